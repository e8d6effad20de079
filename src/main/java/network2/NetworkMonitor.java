/*
 * Holds the context, the listener list walked by CallbackNotifier, and an optional network
 * callback.
 */
package network2;

import android.content.Context;

import java.util.ArrayList;

public final class NetworkMonitor {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public NetworkChangeCallback networkCallback;
    public final Context context;
    public final ArrayList callbacks;

    public NetworkMonitor(Context context) {
        this.context = context;
        ArrayList arrayList = new ArrayList();
        this.callbacks = arrayList;
    }
}
