/*
 * Builds a lookup array indexed by ConnectivityState ordinal, mapping IDLE, CONNECTING, READY and
 * TRANSIENT_FAILURE to labels 1 to 4. The array is sized to all constants, so any other constant,
 * such as SHUTDOWN, keeps label 0.
 */
package channellog;

import io.grpc.ConnectivityState;

// Maps ConnectivityState ordinals to switch case labels.
public abstract class ConnectivityStateSwitchMap {
   public static final int[] ordinalMap = new int[ConnectivityState.values().length];

   static {
      // Each assignment catches NoSuchFieldError, so a constant missing from the runtime enum
      // leaves its slot at 0 instead of failing class initialization.
      try {
         ordinalMap[ConnectivityState.IDLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ConnectivityState.CONNECTING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ConnectivityState.READY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ConnectivityState.TRANSIENT_FAILURE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

   }
}
