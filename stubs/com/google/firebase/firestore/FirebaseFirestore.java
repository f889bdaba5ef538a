/*
 * Stand-in for Cloud Firestore, a server that cannot be had here: a document store kept in this
 * process. Writes are kept and read back by get(); answers are completed play-services Tasks.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    /** The documents, keyed "collection/document". */
    static final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }
}
