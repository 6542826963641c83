/*
 * Provides one shared Consumer whose accept ignores every argument, including null.
 */
package x8;

import io.reactivex.rxjava3.functions.Consumer;

public final class IgnoringThrowableConsumer implements Consumer {
   public static final IgnoringThrowableConsumer INSTANCE = new IgnoringThrowableConsumer();

   @Override
   public void accept(Object throwable) {
   }
}
