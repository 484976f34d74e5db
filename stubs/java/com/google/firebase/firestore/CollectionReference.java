// Stand-in for Firebase Firestore (not served by any registry): names a collection of the
// in-memory store and hands out references to its documents.
package com.google.firebase.firestore;

public class CollectionReference {

    private final FirebaseFirestore db;
    private final String ruta;

    CollectionReference(FirebaseFirestore db, String ruta) {
        this.db = db;
        this.ruta = ruta;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, ruta + "/" + id);
    }
}
