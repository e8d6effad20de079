/* Stand-in for Cloud Firestore (not served): a small in-process document store, empty at start, answering through play-services-tasks Tasks. Only the members the app calls. */
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        // Joins without the segment checks that real Firestore applies to document paths.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
