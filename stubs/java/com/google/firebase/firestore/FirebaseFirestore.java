// Stand-in for Firebase Firestore (not served by any registry): one in-memory document store
// per FirebaseApp, holding each document's fields under its path "collection/document".
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final Map<String, FirebaseFirestore> instancias = new HashMap<>();

    final Map<String, Map<String, Object>> documentos = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore db = instancias.get(app.getName());
        if (db == null) {
            db = new FirebaseFirestore();
            instancias.put(app.getName(), db);
        }
        return db;
    }

    public CollectionReference collection(String coleccion) {
        return new CollectionReference(this, coleccion);
    }
}
