/* Stand-in for Cloud Firestore (not served): a small in-process document store, empty at start, answering through play-services-tasks Tasks. Only the members the app calls. */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Boolean getBoolean(String field) {
        return data == null ? null : (Boolean) data.get(field);
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }
}
