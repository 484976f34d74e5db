// Stand-in for Firebase Firestore (not served by any registry): reads and writes one document
// of the in-memory store. Each call returns a Task already completed through a
// TaskCompletionSource, so the callers' listeners run as they do with the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore db;
    private final String ruta;

    DocumentReference(FirebaseFirestore db, String ruta) {
        this.db = db;
        this.ruta = ruta;
    }

    /** Snapshot of the document as it is now; its data is null when the document doesn't exist. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> fuente = new TaskCompletionSource<>();
        synchronized (db) {
            Map<String, Object> datos = db.documentos.get(ruta);
            fuente.setResult(new DocumentSnapshot(datos == null ? null : new HashMap<>(datos)));
        }
        return fuente.getTask();
    }

    /** Changes the given fields (pairs of name and value); fails when the document doesn't exist. */
    public Task<Void> update(String campo, Object valor, Object... otrosCamposYValores) {
        TaskCompletionSource<Void> fuente = new TaskCompletionSource<>();
        synchronized (db) {
            Map<String, Object> datos = db.documentos.get(ruta);
            if (datos == null) {
                fuente.setException(new Exception("NOT_FOUND: document " + ruta + " does not exist"));
                return fuente.getTask();
            }
            datos.put(campo, valor);
            for (int i = 0; i < otrosCamposYValores.length; i += 2) {
                datos.put((String) otrosCamposYValores[i], otrosCamposYValores[i + 1]);
            }
        }
        fuente.setResult(null);
        return fuente.getTask();
    }
}
