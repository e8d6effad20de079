/*
 * Forwards one of four Custom Tabs callback events, with its extras bundle, to the stub's callback
 * when run.
 */
package customtabs;

import android.os.Bundle;

public final class CallbackDispatcher implements Runnable {
    public final int kind;
    public final CallbackStub stub;
    public final Bundle extras;

    public CallbackDispatcher(CallbackStub callbackStub, Bundle bundle, int i) {
        this.kind = i;
        this.stub = callbackStub;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind picks the event: 0 is unminimized, 1 is message channel ready, 2 is warmup
        // completed, and any other value is minimized.
        switch (this.kind) {
            case 0:
                this.stub.callback.onUnminimized(this.extras);
                return;
            case 1:
                this.stub.callback.onMessageChannelReady(this.extras);
                return;
            case 2:
                this.stub.callback.onWarmupCompleted(this.extras);
                return;
            default:
                this.stub.callback.onMinimized(this.extras);
                return;
        }
    }
}
