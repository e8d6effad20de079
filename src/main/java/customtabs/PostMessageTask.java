/*
 * Forwards a string message with extras to the stub's callback, either as an extra callback or as
 * a posted message, chosen by kind.
 */
package customtabs;

import android.os.Bundle;

public final class PostMessageTask implements Runnable {
    public final int kind;
    public final CallbackStub stub;
    public final String message;
    public final Bundle extras;

    public PostMessageTask(CallbackStub callbackStub, String str, Bundle bundle, int i) {
        this.kind = i;
        this.stub = callbackStub;
        this.message = str;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls extraCallback; any other value calls onPostMessage with the same message
        // and extras.
        switch (this.kind) {
            case 0:
                this.stub.callback.extraCallback(this.message, this.extras);
                return;
            default:
                this.stub.callback.onPostMessage(this.message, this.extras);
                return;
        }
    }
}
