/*
 * Tracks whether the device has an active connected network across connectivity broadcasts and
 * tells the owning monitor's callback only when connectivity comes back after being absent.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final ConnectivityMonitor owner;
    public boolean connected;

    public ConnectivityReceiver(ConnectivityMonitor owner) {
        this.owner = owner;
        this.connected = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The active network info is null when no network is active, which counts as disconnected.
        NetworkInfo info = ((ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        boolean wasConnected = this.connected;
        boolean connectedNow = info != null && info.isConnected();

        // The new state is stored before the callback runs, so a repeated broadcast while still
        // connected does not notify again.
        this.connected = connectedNow;

        // Notify only on a transition from disconnected to connected.
        if (connectedNow && !wasConnected) {
            owner.callback.onConnectionRestored();
        }
    }
}
