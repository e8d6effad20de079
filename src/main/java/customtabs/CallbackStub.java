/*
 * Binder stub for Custom Tabs callbacks that holds the app's callback and a handler bound to the
 * main thread.
 */
package customtabs;

import android.os.Handler;
import android.os.Looper;

import android.support.customtabs.ICustomTabsCallback;

import androidx.browser.customtabs.CustomTabsCallback;

public abstract class CallbackStub extends ICustomTabsCallback.Stub {
    public final CustomTabsCallback callback;
    public final Handler mainHandler;

    public CallbackStub(CustomTabsCallback callback) {
        this.callback = callback;
        // Registering this object under the interface descriptor lets an in-process query return
        // it directly instead of a proxy.
        attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
