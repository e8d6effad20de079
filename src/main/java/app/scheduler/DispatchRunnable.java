package app.scheduler;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

/**
 * One Runnable type whose kind decides which target runs and how the untyped fields are cast, so
 * the constructor's arguments must match the kind.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int param;
    public final Object callback;

    public DispatchRunnable(Object first, Object second, int param, Object callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.param = param;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int arg = this.param;
        Object callback = this.callback;
        Object second = this.second;
        Object first = this.first;
        // kind 0 expects Uploader, TransportContext and a Runnable callback. A mismatch throws
        // ClassCastException when run, not when constructed.
        switch (this.kind) {
            case 0:
                ((Uploader) first).upload((TransportContext) second, arg, (Runnable) callback);
                break;
        }
    }
}
