// Plain stand-in for Firestore's internal util.Supplier (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.util;

public interface Supplier {
    Object get();
}
