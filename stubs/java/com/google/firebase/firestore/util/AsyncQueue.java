// Plain stand-in for Firestore's internal AsyncQueue (firebase-firestore, not served): only the
// members that the kept library leftovers in firestore/callbacks, app/tasks, app/async and
// app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AsyncQueue {
    public static Object a(TaskCompletionSource source, Task task) {
        return null;
    }

    public static void f(Throwable error) {
    }

    public static final class DelayedTask {
        public static void a(DelayedTask task) {
        }
    }
}
