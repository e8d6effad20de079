/* Stand-in for Cloud Firestore (not served): a small in-process document store, empty at start, answering through play-services-tasks Tasks. Only the members the app calls. */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("Users/abc") to its fields. */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    /**
     * Needs no FirebaseApp here; the real getInstance throws if the default app is not
     * initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new NullPointerException("Provided collection path must not be null.");
        }
        return new CollectionReference(this, collectionPath);
    }
}
