// Plain stand-in for Firestore's internal core.View (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.core;

public final class View {
    public static int a(View view, DocumentViewChange first, DocumentViewChange second) {
        return 0;
    }
}
