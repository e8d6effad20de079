// Plain stand-in for ImmutableSortedMap (firebase-database-collection, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.database.collection;

public final class ImmutableSortedMap {
}
