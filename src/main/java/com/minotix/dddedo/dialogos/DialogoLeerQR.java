/*
 * Scans QR codes with the camera and runs each newly seen value through the same redemption flow
 * as typed codes. That flow looks up the "redemptionCodes" document, fetches its coupon via
 * AsyncTaskConsultasFirestoreCupon, and marks it redeemed in validarData. initQR wires a
 * BarcodeDetector to a CameraSource that draws its preview on the SurfaceView; the surface
 * callback starts and stops the camera, and the detector's processor feeds validarCupon. onStop
 * releases the camera and onStart rebuilds it. Because dismiss() goes through onStop, showing a
 * result or progress dialog also frees the camera.
 */
package com.minotix.dddedo.dialogos;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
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

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public class DialogoLeerQR extends Dialog implements CategoriasInterface {

    /**
     * This request code is handed to requestPermissions; the grant result is delivered to the
     * activity, not to this dialog.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private Activity activity;
    private ImageButton buttonFlash;
    private SurfaceView cameraView;
    private CameraSource cameraSource;
    /**
     * token holds the latest decoded value, while tokenanterior holds the last value sent to
     * validation and is cleared after five seconds.
     */
    private String token = "";
    ArrayList<detalleCupon> cupones;
    private String tokenanterior = "";
    private ProgressDialog progressDialog;
    private String cuponValidado;
    private Camera camera = null;
    /**
     * Tracks whether the torch is on; it flips only after setParameters succeeds.
     */
    boolean flashmode = false;
    /**
     * Set when onStop releases the camera source, so the next onStart knows it must build a new
     * one. It is false on the first onStart after onCreate, which has already called initQR.
     */
    private boolean camaraLiberada = false;

    public DialogoLeerQR(Activity activity) {
        super(activity);

        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_leer_qr);

        asociarComponentesGraficos();
        initQR();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (camaraLiberada) {
            camaraLiberada = false;
            // release() frees the old source, so initQR builds a new detector and source, and the
            // surface callback starts them once the surface exists.
            initQR();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This also runs on dismiss(), because Dialog calls onStop when it is dismissed.
        cameraSource.release();
        camaraLiberada = true;
    }

    private void asociarComponentesGraficos() {

        cameraView = (SurfaceView) findViewById(R.id.camera_view);
        buttonFlash = (ImageButton) findViewById(R.id.flashButton);
        buttonFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flashOnButton();
            }
        });
        cupones = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
    }

    private void flashOnButton() {
        // The Camera is read from the current cameraSource on every tap, so a source rebuilt by
        // initQR is picked up. Before the camera has started the result is null and the tap does
        // nothing.
        camera = getCamera(cameraSource);
        if (camera != null) {
            try {
                Camera.Parameters param = camera.getParameters();
                // Example: with flashmode false the mode is set to TORCH and flashmode becomes
                // true; the next tap sets OFF and false. If setParameters throws, flashmode is
                // unchanged, so the next tap retries the same mode.
                param.setFlashMode(!flashmode ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(param);
                flashmode = !flashmode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // CameraSource does not expose its Camera, so it is read through reflection.
    private static Camera getCamera(@NonNull CameraSource cameraSource) {
        // Only the first field of type Camera is examined. If that field holds null, the loop
        // stops and null is returned without looking at later fields.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                Camera camera = null;
                try {
                    camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
        return null;
    }

    public void initQR() {
        final BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(activity)
                        .setBarcodeFormats(0)
                        .build();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        // The requested preview size is the screen's pixel size, and the camera may use a
        // supported size close to it.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        cameraSource = new CameraSource.Builder(activity, barcodeDetector)
                .setRequestedPreviewSize(width, height)
                .setAutoFocusEnabled(true)
                .build();

        // Each call to initQR adds another callback to the same holder. Earlier callbacks read
        // cameraSource through the field, so they all act on the newest source.
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {


                // Without the permission on Android 6.0 and up, this asks for it and returns
                // without starting, so the camera starts only on a later surfaceCreated. Below
                // that level nothing is asked and nothing starts.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                        return;
                    }
                } else {
                    try {
                        // start() needs a created surface, which is why it is called here and not
                        // directly in initQR.
                        cameraSource.start(cameraView.getHolder());
                    } catch (IOException ie) {
                        Log.e("CAMERA SOURCE", ie.getMessage());
                    }
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // stop() keeps the source for a later start, unlike the release() in onStop.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> qrcodes = detections.getDetectedItems();

                // When several codes are in view, only the first detected item is used.
                if (qrcodes.size() > 0) {

                    token = qrcodes.valueAt(0).displayValue;

                    // A code that stays in view is reported on every frame. This comparison keeps
                    // it from being validated again until the timer clears tokenanterior, while a
                    // different code is validated at once.
                    if (!token.equals(tokenanterior)) {
                        tokenanterior = token;
                        Log.i("token", token);

                        validarCupon(token);

                        // After five seconds the same code may be read again.
                        new Thread(new Runnable() {

                            public void run() {
                                Looper.prepare();
                                try {
                                    // wait() requires holding the monitor of the object it is
                                    // called on, hence the synchronized block on the Runnable.
                                    // Nothing notifies it, so it simply times out after 5000 ms.
                                    synchronized (this) {
                                        wait(5000);
                                        // Each new code starts its own timer, so an earlier timer
                                        // can clear a later code. For example, if code A is read
                                        // at 0 s and code B at 2 s, A's timer clears tokenanterior
                                        // at 5 s, letting B be read again after 3 s rather than 5.
                                        tokenanterior = "";
                                    }
                                } catch (InterruptedException ex) {
                                    Log.e("Error", "Waiting didnt work!!");
                                    ex.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }

            }
        });


    }

    public void consultasFirestore(String cupon) {

        // This is the same request as the typed-code dialog: the coupon value serialized with only
        // its @Expose fields, plus the cupones list that validarData later reads.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        CuponComunidad cuponComunidad = new CuponComunidad();
        cuponComunidad.setCupon(cupon);

        String datosEntrada = gson.toJson(cuponComunidad);

        AsyncTaskConsultasFirestoreCupon asyncTaskConsultasFirestoreCupones
                = new AsyncTaskConsultasFirestoreCupon(activity, datosEntrada, cupones, (CategoriasInterface) this, 1, null, null);


        asyncTaskConsultasFirestoreCupones.execute();

    }

    public void validarCupon(final String cupon) {
        final String TAG = "Doc";
        final Boolean[] redimido = {false};
        final String[] codigoCupon = new String[1];
        // Lets the completion listener skip its own error dialog when the failure listener has
        // already shown one. This relies on the failure listener, which is registered first,
        // running first.
        final boolean[] errorMostrado = {false};

        // A scanned value containing a slash cannot name a single Firestore document. It is only
        // logged, the scanner stays open, and no dialog is shown.
        if (cupon.contains("/")) {
            Log.d(TAG, "codigo no valido: " + cupon);
            return;
        }
        final DocumentReference docRef = SplashActivity.dbFirestore.collection("redemptionCodes").document(cupon);
        docRef.get().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                errorMostrado[0] = true;
                // dismiss() here also releases the camera through onStop before the error is
                // shown.
                dismiss();
                respuestaQR(e.toString(), null, "Error");
            }
        })
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();

                            Map<String, Object> nuevo = document.getData();

                            // getData() is null when no document has this ID, which is reported as
                            // a nonexistent coupon.
                            if (nuevo != null) {
                                // The fields are scanned without assuming any order, and status
                                // must equal "redeemed" exactly. A missing coupon field leaves
                                // codigoCupon null, and null is then passed to the lookup.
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
                                    // The scanned redemption code is kept for the later update,
                                    // while the lookup uses the coupon value stored in the
                                    // document.
                                    cuponValidado = cupon;
                                    consultasFirestore(codigoCupon[0]);
                                }
                            } else {
                                dismiss();
                                respuestaQR("El cupon no existe", null, "Intente nuevamente");
                            }
                        } else {
                            if (!errorMostrado[0]) {
                                dismiss();
                                respuestaQR(task.getException().toString(), null, "Error");
                            }
                            Log.d(TAG, "get failed with ", task.getException());
                        }
                    }
                });
    }

    public void respuestaQR(String descripcion, String urlImagen, String header) {

        final Dialog dialog = new DialogoRespuestaCupones(activity, descripcion, urlImagen, header);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void validarData(Boolean cuponCliente) {

        // The stored user name is written to redeemedIn; a false result skips the update, and a
        // null Boolean would throw when unboxed.
        String usuario = (String) SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get("usuario");

        if (cuponCliente) {
            // One update is sent per entry in cupones, each to the same cuponValidado document,
            // and each success opens its own dialog with that entry's image. An empty list writes
            // nothing.
            for (int i = 0; i < cupones.size(); i++) {
                final detalleCupon detalle = cupones.get(i);

                DocumentReference documentoFirestore = SplashActivity.dbFirestore.collection("redemptionCodes").document(cuponValidado);

                documentoFirestore.update("status", "redeemed", "redeemedIn", usuario)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    System.out.println("Entro aca");
                                    // The result dialog is shown first and the scanner is
                                    // dismissed afterwards. Failures are handled only by the
                                    // listener below.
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
        // Dismissing the scanner first releases the camera, so no further codes are read while the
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
