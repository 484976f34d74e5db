// Stand-in for Firebase Firestore (not served by any registry): a copy of one document's
// fields taken when it was read from the in-memory store.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> datos;

    DocumentSnapshot(Map<String, Object> datos) {
        this.datos = datos;
    }

    /** The document's fields, or null when the document doesn't exist. */
    public Map<String, Object> getData() {
        return datos;
    }
}
