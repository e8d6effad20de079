/*
 * Runnable that hands a client and a query listener, both fixed at construction, to one static
 * FirestoreClient method chosen by kind: 0 calls e, and any other value calls c.
 */
package app.tasks;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class QueryListenerTask implements Runnable {

    public final int kind;
    public final FirestoreClient client;
    public final QueryListener listener;

    public QueryListenerTask(FirestoreClient firestoreClient, QueryListener queryListener, int i) {
        this.kind = i;
        this.client = firestoreClient;
        this.listener = queryListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirestoreClient.e(this.client, this.listener);
                return;
            default:
                FirestoreClient.c(this.client, this.listener);
                return;
        }
    }
}
