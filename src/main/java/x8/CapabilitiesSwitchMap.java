package x8;

import com.me.browser.Capabilities;

// Maps Capabilities ordinals to switch case labels.
public abstract class CapabilitiesSwitchMap {
   public static final int[] ordinalMap = new int[Capabilities.values().length];

   static {
      // Only FULL_INCOGNITO gets a label; every other ordinal stays 0.
      try {
         ordinalMap[Capabilities.FULL_INCOGNITO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}

   }
}
