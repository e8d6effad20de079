/*
 * Runnable that removes a Firestore listener registration when run; the kind is stored, but every
 * value reaches the single default branch.
 */
package app.tasks;

import com.google.firebase.firestore.ListenerRegistration;

public final class ListenerRemover implements Runnable {

    public final int kind;
    public final ListenerRegistration registration;

    public ListenerRemover(ListenerRegistration listenerRegistration, int i) {
        this.kind = i;
        this.registration = listenerRegistration;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.registration.remove();
                return;
        }
    }
}
