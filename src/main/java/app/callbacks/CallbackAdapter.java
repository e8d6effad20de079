package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.GrpcCallProvider;

import java.util.HashMap;

import t9.b2_2;

/**
 * One class adapts three callback interfaces. Only then() branches on kind; execute() and invoke()
 * pass kind on as an int argument. Each interface casts owner and payload to different types, so
 * both must match the interface the instance is used through.
 */
public final class CallbackAdapter implements Continuation, SynchronizationGuard.CriticalSection, ListenerSet.Event{

    /**
     * The adaptation kind
     */
    public final int kind;

    /**
     * The owning object
     */
    public final Object owner;

    /**
     * The target/data payload
     */
    public final Object payload;

    /**
     * Constructor for CallbackAdapter
     */
    public CallbackAdapter(final int kind, final Object owner, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object then(Task task) {
        int __kind = kind;
        Object __payload = payload;
        Object __owner = owner;

        // Kind 0 goes to Datastore and every other value goes to GrpcCallProvider, so a mismatched
        // owner or payload fails with a ClassCastException.
        switch (__kind) {
            case 0: return Datastore.a((Datastore) __owner, (HashMap) __payload, task);
            default: return GrpcCallProvider.c((GrpcCallProvider) __owner, (b2_2) __payload, task);
        }
    }

    @Override
    public Object execute() {
        return Uploader.h((Uploader) owner, (TransportContext) payload, kind);
    }

    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) owner, (MediaItem) payload, kind, (AnalyticsListener) listener);
    }
}
