package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** Puts and reads documents of the Firestore stand-in, as the outside system that owns them would. */
public class DocumentosPrueba {

    public static void poner(FirebaseFirestore db, String ruta, Map<String, Object> datos) {
        synchronized (db) {
            db.documentos.put(ruta, new HashMap<>(datos));
        }
    }

    public static Map<String, Object> leer(FirebaseFirestore db, String ruta) {
        synchronized (db) {
            return db.documentos.get(ruta);
        }
    }
}
