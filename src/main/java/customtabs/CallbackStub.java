package customtabs;

import android.os.Handler;
import android.os.Looper;

import tabsipc.CustomTabsServiceBase;
import tabsipc.ServiceInterface;

public final class CallbackStub extends CustomTabsServiceBase {
    public final Callback callback;
    public final Handler mainHandler;

    public CallbackStub(Callback callback) {
        this.callback = callback;
        // Registers this object as the local binder implementation, so queryLocalInterface returns
        // it within the same process.
        attachInterface(this, ServiceInterface.DESCRIPTOR);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
