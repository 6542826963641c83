/*
 * Builds an array indexed by AppTheme ordinal that gives LIGHT, DARK and BLACK the labels 1, 2 and
 * 3. Any other constant keeps 0.
 */
package x8;

import com.me.browser.AppTheme;

// Maps AppTheme ordinals to switch case labels.
public abstract class AppThemeSwitchMap {
   public static final int[] ordinalMap = new int[AppTheme.values().length];

   static {
      try {
         ordinalMap[AppTheme.LIGHT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}

      try {
         ordinalMap[AppTheme.DARK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}

      try {
         ordinalMap[AppTheme.BLACK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}

   }
}
