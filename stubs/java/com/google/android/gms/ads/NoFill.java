/* Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls. Every load answers on the main looper with a no-fill error. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts an answer to the main looper, as the SDK answers asynchronously. */
public final class NoFill {
    public static LoadAdError error() {
        return new LoadAdError();
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void fail(AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(error()));
    }
}
