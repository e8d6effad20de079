/* Stand-in for Cloud Firestore (not served): a small in-process document store, empty at start, answering through play-services-tasks Tasks. Only the members the app calls. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        synchronized (firestore) {
            Map<String, Object> data = firestore.documents.get(path);
            source.setResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
        }
        return source.getTask();
    }

    public Task<Void> set(Object data) {
        return write(data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options.merge);
    }

    private Task<Void> write(Object data, boolean merge) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (firestore) {
            // Merge is shallow here, so a nested map replaces the stored one, whereas real
            // Firestore merges nested fields.
            Map<String, Object> fields = merge && firestore.documents.containsKey(path)
                    ? new HashMap<>(firestore.documents.get(path)) : new HashMap<>();
            // Only Map data works here; a POJO throws ClassCastException, whereas real Firestore
            // maps its properties.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            firestore.documents.put(path, fields);
        }
        source.setResult(null);
        return source.getTask();
    }
}
