package network2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives system network callbacks and moves the work to the main thread by posting a
 * CallbackNotifier for each event. Listener notification therefore never runs on the connectivity
 * callback thread.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Handler handler;
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
        // The handler is tied to the main looper, so posted notifiers run in order on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Kind 0 makes the notifier call onNetworkAvailable on every listener.
        this.handler.post(new CallbackNotifier(this.monitor, 0));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Kind 1 is posted for a lost network.
        this.handler.post(new CallbackNotifier(this.monitor, 1));
    }
}
