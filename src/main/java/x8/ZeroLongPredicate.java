/*
 * Provides one shared Predicate that is true only for a Long equal to 0. Null gives false, and a
 * non-Long argument throws ClassCastException.
 */
package x8;

import io.reactivex.rxjava3.functions.Predicate;

public final class ZeroLongPredicate implements Predicate {
   public static final ZeroLongPredicate INSTANCE = new ZeroLongPredicate();

   @Override
   public boolean test(Object aLong) {
      boolean result;
      if (aLong != null && (Long)aLong == 0L) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
