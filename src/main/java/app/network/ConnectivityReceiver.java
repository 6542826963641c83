/*
 * Reacts to connectivity broadcasts by tracking whether the active network is connected. It calls
 * return__3 on the owner's delegate only when the state changes from disconnected to connected.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver extends BroadcastReceiver {
   public final NetworkAwareChannel owner;
   public boolean wasConnected = false;

   public ConnectivityReceiver(NetworkAwareChannel owner) {
      this.owner = owner;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

      // wasConnected starts false, so the first broadcast that finds a connected network also
      // triggers return__3.
      boolean previouslyConnected = wasConnected;
      boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
      wasConnected = isConnected;

      if (isConnected && !previouslyConnected) {
         owner.delegate.return__3();
      }
   }
}
