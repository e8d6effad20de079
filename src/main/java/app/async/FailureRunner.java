/*
 * Runs one of three static calls chosen by kind, casting target to that call's parameter: 0 passes
 * a Throwable to AsyncQueue.f, 1 a DelayedTask to AsyncQueue.DelayedTask.a, and any other kind a
 * RuntimeException to Util.a.
 */
package app.async;

import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Util;

public final class FailureRunner implements Runnable {

    public final int kind;

    public final Object target;

    public FailureRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                AsyncQueue.f((Throwable) obj);
                return;
            case 1:
                AsyncQueue.DelayedTask.a((AsyncQueue.DelayedTask) obj);
                return;
            default:
                Util.a((RuntimeException) obj);
                return;
        }
    }
}
