/* Stand-in for Cloud Firestore (not served): a small in-process document store, empty at start, answering through play-services-tasks Tasks. Only the members the app calls. */
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
