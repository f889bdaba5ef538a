/*
 * Stand-in for Cloud Firestore, a server that cannot be had here: a document store kept in this
 * process. Writes are kept and read back by get(); answers are completed play-services Tasks.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    /** The document as stored now; it does not exist until something is set. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(FirebaseFirestore.documents.get(path)));
    }

    /** Replaces the document with a copy of the data. */
    public Task<Void> set(Map<String, Object> data) {
        FirebaseFirestore.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
