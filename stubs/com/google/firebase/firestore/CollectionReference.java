/*
 * Stand-in for Cloud Firestore, a server that cannot be had here: a document store kept in this
 * process. Writes are kept and read back by get(); answers are completed play-services Tasks.
 */
package com.google.firebase.firestore;

public class CollectionReference {
    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(name + "/" + id);
    }
}
