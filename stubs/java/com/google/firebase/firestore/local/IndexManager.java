// Plain stand-in for Firestore's internal IndexManager (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.FieldIndex;

public interface IndexManager {
    void addFieldIndex(FieldIndex index);

    void deleteFieldIndex(FieldIndex index);
}
