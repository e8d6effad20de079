/*
 * Runnable that forwards an activity layout event to the stub's callback. It carries four edge
 * values, a state int and an extras bundle, and passes them in constructor order.
 */
package customtabs;

import android.os.Bundle;

public final class LayoutTask implements Runnable {
    public final CallbackStub stub;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int state;
    public final Bundle extras;

    public LayoutTask(CallbackStub callbackStub, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.stub = callbackStub;
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.state = i5;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The values pass through unchanged, so the constructor order must match this call.
        this.stub.callback.onActivityLayout(this.left, this.top, this.right, this.bottom, this.state, this.extras);
    }
}
