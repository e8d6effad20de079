// Plain stand-in for Firestore's ListenerRegistration (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
