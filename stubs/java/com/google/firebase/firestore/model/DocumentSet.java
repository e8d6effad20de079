// Plain stand-in for Firestore's internal DocumentSet (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.model;

import java.util.Comparator;

public final class DocumentSet {
    public static int a(Comparator comparator, Document first, Document second) {
        return 0;
    }
}
