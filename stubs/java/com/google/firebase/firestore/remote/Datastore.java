// Plain stand-in for Firestore's internal Datastore (firebase-firestore, not served): only the
// members that the kept library leftover app/callbacks names. No job of the app runs them.
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class Datastore {
    public static Object a(Datastore datastore, HashMap map, Task task) {
        return null;
    }
}
