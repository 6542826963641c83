/*
 * Checks whether a protobuf enum number is known. Kind 0 tests CalendarPeriod and every other kind
 * tests DayOfWeek, each through forNumber, which returns null for unknown numbers.
 */
package app.location;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;
import com.google.type.DayOfWeek;

public final class EnumValidator implements Internal.EnumVerifier {
   public static final EnumValidator CALENDAR_PERIOD_VERIFIER = new EnumValidator(0);
   public static final EnumValidator DAY_OF_WEEK_VERIFIER = new EnumValidator(1);
   public final int kind;

   public EnumValidator(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean isInRange(int number) {
      // Any kind other than 0, not just 1, falls through to the DayOfWeek check.
      switch(this.kind) {
         case 0:
            return CalendarPeriod.forNumber(number) != null;
         default:
            return DayOfWeek.forNumber(number) != null;
      }
   }
}
