/*
 * Runnable that hands control on by calling the stored completion listener's onCompleted each time
 * run is invoked; the listener must be non-null by then.
 */
package ads;

import listeners.AdCompletionListener;

/**
 * Leaves the splash screen after its delay. Code 1 means ads are off, 0 the normal path; both go
 * on the same way.
 */
public final class ActionRunnable implements Runnable {
    public final AdCompletionListener listener;

    public ActionRunnable(AdCompletionListener listener, int code) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onCompleted();
    }
}
