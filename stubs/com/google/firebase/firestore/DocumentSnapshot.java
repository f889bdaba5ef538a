/*
 * Stand-in for Cloud Firestore, a server that cannot be had here: a document store kept in this
 * process. Writes are kept and read back by get(); answers are completed play-services Tasks.
 */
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

    /** The field's value, or null when the document or the field is missing. */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
