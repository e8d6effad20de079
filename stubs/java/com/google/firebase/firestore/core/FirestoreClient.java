// Plain stand-in for Firestore's internal FirestoreClient (firebase-firestore, not served): only
// the members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;

import java.util.Map;

public final class FirestoreClient {
    public static void c(FirestoreClient client, QueryListener listener) {
    }

    public static void d(FirestoreClient client) {
    }

    public static void e(FirestoreClient client, QueryListener listener) {
    }

    public static void j(FirestoreClient client, EventListener listener) {
    }

    public static void k(FirestoreClient client) {
    }

    public static void m(TaskCompletionSource source, Map map) {
    }

    public static void o(FirestoreClient client, EventListener listener) {
    }

    public static void r(TaskCompletionSource source, Exception error) {
    }

    public static void t(FirestoreClient client) {
    }

    public static void v(FirestoreClient client) {
    }
}
