/*
 * Runnable that walks the monitor's listener list on behalf of a network callback. Kind 0 tells
 * each listener the network is available; any other kind touches each listener without calling it.
 */
package network2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver;

public final class CallbackNotifier implements Runnable {
    public final int kind;
    public final NetworkMonitor monitor;

    public CallbackNotifier(NetworkMonitor networkMonitor, int i) {
        this.kind = i;
        this.monitor = networkMonitor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kotlin-generated null check on the captured monitor; a null monitor throws here
                // before the list is read.
                Intrinsics.checkNotNullParameter(this.monitor, "this$0");
                // The list is iterated directly, so listeners must not be added or removed while
                // this runs or the iterator throws ConcurrentModificationException.
                Iterator it = this.monitor.callbacks.iterator();
                while (it.hasNext()) {
                    ((NetworkObserver.Listener) it.next()).onNetworkAvailable();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.monitor, "this$0");
                Iterator it2 = this.monitor.callbacks.iterator();
                while (it2.hasNext()) {
                    ((NetworkObserver.Listener) it2.next()).getClass();
                }
                return;
        }
    }
}
