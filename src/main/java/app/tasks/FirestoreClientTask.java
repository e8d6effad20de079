/*
 * Wraps a FirestoreClient in a Runnable that, when run, passes it to one static FirestoreClient
 * method chosen by kind: 0 calls k, 1 calls d, 2 calls v, and any other value calls t.
 */
package app.tasks;

import com.google.firebase.firestore.core.FirestoreClient;

public final class FirestoreClientTask implements Runnable {

    public final int kind;
    public final FirestoreClient client;

    public FirestoreClientTask(FirestoreClient firestoreClient, int i) {
        this.kind = i;
        this.client = firestoreClient;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirestoreClient.k(this.client);
                return;
            case 1:
                FirestoreClient.d(this.client);
                return;
            case 2:
                FirestoreClient.v(this.client);
                return;
            default:
                FirestoreClient.t(this.client);
                return;
        }
    }
}
