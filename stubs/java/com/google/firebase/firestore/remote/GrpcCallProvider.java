// Plain stand-in for Firestore's internal GrpcCallProvider (firebase-firestore, not served): only
// the members that the kept library leftovers in app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;

import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;

public final class GrpcCallProvider {
    public static void a(GrpcCallProvider provider, ManagedChannel channel) {
    }

    public static void b(GrpcCallProvider provider, ManagedChannel channel) {
    }

    public static Object c(GrpcCallProvider provider, MethodDescriptor method, Task task) {
        return null;
    }

    public static void e(GrpcCallProvider provider, ManagedChannel channel) {
    }

    public static void f(GrpcCallProvider provider, ManagedChannel channel) {
    }

    public static void g(GrpcCallProvider provider, ManagedChannel channel) {
    }
}
