/*
 * A timer task that checks the network and posts a DialogShowDismissTask to the UI thread. The
 * task shows the dialog when offline and dismisses it when online. Action 0 asks
 * ConnectivityManager directly. Any other action needs the host to be a Player and asks
 * AdManager.isNetworkConnected instead. Once the activity is finishing, nothing is posted.
 */
package app.player.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.prilavel.castlevideos.NetPrime.Player.Player;

import java.util.Objects;
import java.util.TimerTask;

import ads.AdManager;
import app.dispatch.TaskDispatcher;

public final class NetworkCheckTask extends TimerTask {
    public final int action;
    public final NetworkCheckActivity activity;
    public final TaskDispatcher target;

    public NetworkCheckTask(NetworkCheckActivity activity, TaskDispatcher dispatcher, int action) {
        this.action = action;
        this.activity = activity;
        this.target = dispatcher;
    }

    @Override
    public final void run() {
        // run executes on the Timer's background thread, so every dialog change goes through
        // runOnUiThread.
        int action = this.action;
        TaskDispatcher dispatcher = this.target;
        NetworkCheckActivity host = this.activity;
        switch (action) {
            case 0:
                if (!host.activity.isFinishing()) {
                    ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean connected = false;
                    if (cm != null) {
                        Network net = cm.getActiveNetwork();
                        if (net != null) {
                            NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                            // The device counts as connected only if the active network has
                            // cellular, Wi-Fi or Ethernet transport. A null manager, network or
                            // capabilities object leaves connected false.
                            if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                connected = true;
                            }
                        }
                    }
                    DialogShowDismissTask task;
                    if (connected) {
                        // Action 1 dismisses only a showing dialog, so each online tick with no
                        // dialog open changes nothing.
                        task = new DialogShowDismissTask(dispatcher, 1);
                    } else {
                        Objects.requireNonNull(dispatcher);
                        task = new DialogShowDismissTask(dispatcher, 0);
                    }
                    host.runOnUiThread(task);
                    return;
                }
                return;
            default:
                // This cast throws ClassCastException if the host activity is not a Player.
                Player player = (Player) host;
                if (!player.isFinishing()) {
                    DialogShowDismissTask task;
                    // Actions 2 and 3 mirror 0 and 1: show the dialog when offline, dismiss it
                    // when online.
                    if (!AdManager.isNetworkConnected(player)) {
                        Objects.requireNonNull(dispatcher);
                        task = new DialogShowDismissTask(dispatcher, 2);
                    } else {
                        task = new DialogShowDismissTask(dispatcher, 3);
                    }
                    player.runOnUiThread(task);
                    return;
                }
                return;
        }
    }
}
