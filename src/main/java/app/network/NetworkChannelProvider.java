/*
 * Wraps another j_2 so that each i produced by if__3 comes back inside a NetworkAwareChannel built
 * with the current context field. try__2 hands back the wrapped delegate.
 */
package app.network;

import android.content.Context;

import grpc.internal.finally__2;
import grpc.internal.i;
import grpc.internal.j_2;
import grpc.internal.k_2;

import app.io.source.ActivityLoadTask;

public final class NetworkChannelProvider extends finally__2 {
   private final j_2 delegate;
   public Context context;

   static {
      // Instantiate the bundled channel provider once; failures to create it are ignored.
      k_2 provider = null;
      try {
         // asSubclass throws if ActivityLoadTask is not a k_2. That failure, or any constructor
         // failure, leaves provider null, so for__3 is skipped.
         Class<? extends k_2> providerClass = ActivityLoadTask.class.asSubclass(k_2.class);
         provider = providerClass.getConstructor().newInstance();
      } catch (Exception e) {
      }
      if (provider != null) {
         provider.for__3();
      }
   }

   public NetworkChannelProvider(j_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final i if__3() {
      return new NetworkAwareChannel(delegate.if__3(), context);
   }

   @Override
   public final j_2 try__2() {
      return delegate;
   }
}
