/*
 * Wraps another i and passes every call through to it, while watching the device network from
 * construction onward. When a ConnectivityManager is available it registers a ConnectivityCallback
 * for the default network; otherwise it falls back to a ConnectivityReceiver for connectivity
 * broadcasts. The resulting Runnable is kept in unregisterCallback. default__3 and throws__3 run
 * it at most once, under lock, before delegating.
 */
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.paging.try_;

import app.codec.ConnectivityCallback;

import io.grpc.ConnectivityState;

import java.util.concurrent.TimeUnit;

import grpc.internal.catch_;
import grpc.internal.goto__2;
import grpc.internal.i;
import grpc.internal.t_2;

public final class NetworkAwareChannel extends i {
   public final i delegate;
   public final Context context;
   public final ConnectivityManager connectivityManager;
   public final Object lock = new Object();

   public Runnable unregisterCallback;

   public NetworkAwareChannel(i delegate, Context context) {
      this.delegate = delegate;
      this.context = context;
      // A null context leaves connectivityManager null and registers nothing, so the channel only
      // forwards calls.
      if (context != null) {
         this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         try {
            // This call must follow the connectivityManager assignment, because
            // registerNetworkCallback picks its branch from that field.
            registerNetworkCallback();
         } catch (SecurityException e) {
            // Without permission to watch the network, the channel works unmonitored.
         }
      } else {
         this.connectivityManager = null;
      }
   }

   @Override
   public final catch_ const__3(t_2 methodDescriptor, goto__2 callOptions) {
      // The call is forwarded unchanged; only default__3 and throws__3 do extra work before
      // delegating.
      return delegate.const__3(methodDescriptor, callOptions);
   }

   @Override
   public final i default__3() {
      synchronized (lock) {
         // Clearing the field inside the lock keeps a later default__3 or throws__3 call from
         // running the Runnable again.
         if (unregisterCallback != null) {
            unregisterCallback.run();
            unregisterCallback = null;
         }
      }
      // The delegate is called only after the lock has been released.
      return delegate.default__3();
   }

   public final void registerNetworkCallback() {
      if (connectivityManager != null) {
         ConnectivityCallback callback = new ConnectivityCallback(this, 2);

         connectivityManager.registerDefaultNetworkCallback(callback);
         unregisterCallback = new try_(26, this, callback);
      } else {

         // This branch is reached when getSystemService returned null for a non-null context.
         ConnectivityReceiver receiver = new ConnectivityReceiver(this);

         IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
         context.registerReceiver(receiver, filter);
         unregisterCallback = new try_(27, this, receiver);
      }
   }

   @Override
   public final boolean public__3(long timeout, TimeUnit timeUnit) throws InterruptedException {
      return delegate.public__3(timeout, timeUnit);
   }

   @Override
   public final void return__3() {
      delegate.return__3();
   }

   @Override
   public final ConnectivityState static__3() {
      return delegate.static__3();
   }

   @Override
   public final void switch__3(ConnectivityState source, com.google.firebase.firestore.remote.goto__2 callback) {
      delegate.switch__3(source, callback);
   }

   @Override
   public final i throws__3() {
      synchronized (lock) {
         if (unregisterCallback != null) {
            unregisterCallback.run();
            unregisterCallback = null;
         }
      }
      return delegate.throws__3();
   }
}
