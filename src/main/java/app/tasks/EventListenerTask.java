/*
 * Defers one FirestoreClient static call, taking a client and an event listener, as a Runnable so
 * it can be handed to an executor or queue. The kind set at construction picks the call: 0 runs
 * FirestoreClient.o, and any other value runs FirestoreClient.j.
 */
package app.tasks;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.FirestoreClient;

public final class EventListenerTask implements Runnable {

    public final int kind;
    public final FirestoreClient client;
    public final EventListener listener;

    public EventListenerTask(FirestoreClient firestoreClient, EventListener eventListener, int i) {
        this.kind = i;
        this.client = firestoreClient;
        this.listener = eventListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirestoreClient.o(this.client, this.listener);
                return;
            default:
                FirestoreClient.j(this.client, this.listener);
                return;
        }
    }
}
