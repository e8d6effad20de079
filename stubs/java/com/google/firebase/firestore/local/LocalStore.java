// Plain stand-in for Firestore's internal LocalStore (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.local;

import com.google.firebase.Timestamp;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Set;

public final class LocalStore {
    public static void a(LocalStore store) {
    }

    public static void b(LocalStore store, BundleMetadata metadata) {
    }

    public static void c(LocalStore store) {
    }

    public static void d(LocalStore store) {
    }

    public static Object e(LocalStore store, LruGarbageCollector collector) {
        return null;
    }

    public static void g(LocalStore store, ByteString token) {
    }

    public static Object h(LocalStore store, ImmutableSortedMap documents, TargetData targetData) {
        return null;
    }

    public static Object k(LocalStore store, BundleMetadata metadata) {
        return null;
    }

    public static Object l(LocalStore store, Set keys, List mutations, Timestamp time) {
        return null;
    }

    public static Object m(LocalStore store, String name) {
        return null;
    }

    public static void n(LocalStore store, List list) {
    }

    public static Object o(LocalStore store, MutationBatchResult result) {
        return null;
    }

    public static Object p(LocalStore store, RemoteEvent event, SnapshotVersion version) {
        return null;
    }

    public static void r(LocalStore store, List list) {
    }

    /**
     * Gives null in this stub, whereas Firestore's LocalStore returns the current user's index
     * manager.
     */
    public IndexManager getIndexManagerForCurrentUser() {
        return null;
    }

    public Object getLocalDocumentsForCurrentUser() {
        return null;
    }
}
