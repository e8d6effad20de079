/*
 * Holds a single callback, fixed at construction, to be told when connectivity returns.
 */
package connectivity;

/**
 * Owner of a ConnectivityReceiver; its callback hears when the connection comes back.
 */
public final class ConnectivityMonitor {
    public final Callback callback;

    public ConnectivityMonitor(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConnectionRestored();
    }
}
