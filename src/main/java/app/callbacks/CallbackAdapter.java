package app.callbacks;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.GrpcCallProvider;

import java.util.HashMap;

import io.grpc.MethodDescriptor;

/**
 * One class adapts two callback interfaces. Only then() branches on kind; invoke() passes kind on
 * as an int argument. Each interface casts owner and payload to different types, so
 * both must match the interface the instance is used through.
 */
public final class CallbackAdapter implements Continuation, ListenerSet.Event{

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
            default: return GrpcCallProvider.c((GrpcCallProvider) __owner, (MethodDescriptor) __payload, task);
        }
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onMediaItemTransition((AnalyticsListener.EventTime) owner, (MediaItem) payload, kind);
    }
}
