/*
 * Checks a typed redemption code against the Firestore "redemptionCodes" collection. If the code
 * exists and is not yet redeemed, it looks up the code's coupon through
 * AsyncTaskConsultasFirestoreCupon and then marks the code redeemed. Control runs from onClick to
 * validarCupon to consultasFirestore, and the task gets this dialog as its CategoriasInterface
 * callback. validarData reads cuponValidado and the cupones list, so it depends on validarCupon
 * having run for the same code. Every outcome is reported through a non-cancelable
 * DialogoRespuestaCupones.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosComunidad.AsyncTaskConsultasFirestoreCupon;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.vo.CuponComunidad;
import com.minotix.dddedo.vo.detalleCupon;

import java.util.ArrayList;
import java.util.Map;

public class DialogoIngresarCupon extends Dialog implements View.OnClickListener, CategoriasInterface {

    private Activity activity;
    private TextView txtAceptar;
    EditText editCodigo;
    ArrayList<detalleCupon> cupones;
    private ProgressDialog progressDialog;
    /**
     * Holds the redemption-code document ID once validarCupon finds it unredeemed. validarData
     * writes to that document, so this must be set before the lookup task reports back.
     */
    String cuponValidado;

    public DialogoIngresarCupon(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_ingresar_cupon);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtAceptar:
                // Blank input is ignored, and the raw, untrimmed text is used as the document ID.
                if (!TextUtils.isEmpty(editCodigo.getText().toString())) {
                    validarCupon(editCodigo.getText().toString());
                }
                break;
        }
    }

    private void asociarComponentesGraficos() {

        editCodigo = (EditText) findViewById(R.id.editCodigo);
        txtAceptar = (TextView) findViewById(R.id.txtAceptar);
        cupones = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtAceptar.setOnClickListener(this);
    }

    public void validarCupon(final String cupon) {
        final String TAG = "Doc";
        // One-element arrays let the anonymous listener below change values declared in this
        // method, since Java only lets such local variables be captured when they are final.
        final Boolean[] redimido = {false};
        final String[] codigoCupon = new String[1];

        // Firestore reads slashes in document() as path separators, so a value like "a/b" would
        // not name a single document. Such input is reported as a nonexistent coupon without
        // querying.
        if (cupon.contains("/")) {
            dismiss();
            respuestaQR("El cupon no existe", null, "Intente nuevamente");
            return;
        }
        final DocumentReference docRef = SplashActivity.dbFirestore.collection("redemptionCodes").document(cupon);
        // On a failed read both listeners fire. This one shows the error dialog, and the
        // completion listener below only logs the error.
        docRef.get().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                dismiss();
                respuestaQR(e.toString(), null, "Error");
            }
        })
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();

                            // getData() returns null when the document does not exist, which is
                            // how an unknown code is detected.
                            Map<String, Object> nuevo = document.getData();

                            if (nuevo != null) {

                                // Fields are scanned without assuming any order. status must equal
                                // the string "redeemed" exactly, and the coupon field's value is
                                // kept as text. If there is no coupon field, codigoCupon stays
                                // null and null is passed on to the lookup.
                                for (Map.Entry<String, Object> entry : nuevo.entrySet()) {
                                    if (entry.getKey().equals("status") && entry.getValue().equals("redeemed")) {
                                        redimido[0] = true;
                                    }
                                    if (entry.getKey().equals("coupon")) {
                                        codigoCupon[0] = entry.getValue().toString();
                                    }

                                }

                                if (redimido[0].equals(true)) {
                                    dismiss();
                                    respuestaQR("El cupon ya fue redimido con anterioridad, por favor validar", null, "¡Alerta!");
                                } else {
                                    // The redemption code is remembered for the later update. The
                                    // lookup, however, uses the coupon value stored inside the
                                    // document, and the two may differ.
                                    cuponValidado = cupon;
                                    consultasFirestore(codigoCupon[0]);
                                }

                            } else {
                                dismiss();
                                respuestaQR("El cupon no existe", null, "Intente nuevamente");
                            }

                        } else {
                            Log.d(TAG, "get failed with ", task.getException());
                        }
                    }
                });
    }

    public void consultasFirestore(String cupon) {

        // Only @Expose fields of CuponComunidad are serialized into the request JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        CuponComunidad cuponComunidad = new CuponComunidad();
        cuponComunidad.setCupon(cupon);

        String datosEntrada = gson.toJson(cuponComunidad);

        AsyncTaskConsultasFirestoreCupon asyncTaskConsultasFirestoreCupones
                = new AsyncTaskConsultasFirestoreCupon(activity, datosEntrada, cupones, (CategoriasInterface) this, 1, null, null);


        asyncTaskConsultasFirestoreCupones.execute();

    }

    public void respuestaQR(String descripcion, String urlImagen, String header) {

        // Opens a new, non-cancelable response dialog over a transparent background; urlImagen is
        // null for errors and alerts.
        final Dialog dialog = new DialogoRespuestaCupones(activity, descripcion, urlImagen, header);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void validarData(Boolean cuponCliente) {

        // The stored user name is written to the redeemedIn field of the code's document.
        String usuario = (String) SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get("usuario");

        // A false result does nothing, and a null Boolean would throw when unboxed.
        if (cuponCliente) {
            // The update runs once per entry in cupones, and every update targets the same
            // cuponValidado document. With two entries, two identical updates are sent and two
            // success dialogs open, each with its entry's image. With an empty list nothing is
            // written.
            for (int i = 0; i < cupones.size(); i++) {
                final detalleCupon detalle = cupones.get(i);

                DocumentReference documentoFirestore = SplashActivity.dbFirestore.collection("redemptionCodes").document(cuponValidado);

                documentoFirestore.update("status", "redeemed", "redeemedIn", usuario)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    System.out.println("Entro aca");
                                    // On success the response dialog is shown before this dialog
                                    // is dismissed. A completion that is not successful is left to
                                    // the failure listener below.
                                    respuestaQR("El código ha sido ingresado exitosamente, ya puede entregar a su cliente el producto en promoción", detalle.getRutaImagen(), "¡Felicidades!");
                                    dismiss();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                System.out.println("Sale error");
                                dismiss();
                                respuestaQR(e.toString(), null, "Error");
                            }
                        });
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Dismissing the input dialog first leaves only the progress dialog on screen while the
        // lookup runs.
        dismiss();
        progressDialog.setMessage(getContext().getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
