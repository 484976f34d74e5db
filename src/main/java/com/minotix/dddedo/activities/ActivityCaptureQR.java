/*
 * Scans QR and other barcodes from the camera, marks each newly read code as redeemed in
 * Firestore, and shows the outcome in a dialog. onCreate calls initQR, which connects a barcode
 * detector to a camera source that previews on the surface view. The camera starts when the
 * surface is created if camera permission is held, or from onRequestPermissionsResult once the
 * user grants it. Each detection passes a duplicate filter on token and tokenanterior, guarded by
 * the activity's lock, before redimirCupon updates the document and respuestaQR shows the reply. A
 * background thread clears the filter five seconds later so the same code can be processed again.
 */
package com.minotix.dddedo.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.firestore.DocumentReference;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.dialogos.DialogoRespuestaExitosa;
import com.minotix.dddedo.fragment.new_ingresecuponFragment;
import com.minotix.dddedo.interfaces.Comunidad.QueryInterface;

import java.io.IOException;

public class ActivityCaptureQR extends AppCompatActivity {
    private SurfaceView cameraView;
    private CameraSource cameraSource;
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    QueryInterface queryInterface;
    /**
     * Latest value read from a barcode; it is written only inside the activity lock.
     */
    private String token="";
    /**
     * Last code sent for redemption. An empty value means none is pending, so the next read of any
     * code counts as new. The detector callback and the reset thread both use it, so it is only
     * touched under the activity lock.
     */
    private String tokenanterior="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lector_qr);

        queryInterface = new new_ingresecuponFragment();

        cameraView = findViewById(R.id.camera_view);
        initQR();
    }

    public void initQR() {
        /*Activo QR*/
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // The preview size is requested from the screen's pixel size, e.g. 1080 by 2340; the
        // camera source picks the supported size closest to it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Camera Source
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(width, height)
                .setAutoFocusEnabled(true)
                .build();


        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Without camera permission the camera is not started here. On Android 6.0 and
                // later a request is made and the start happens in onRequestPermissionsResult; on
                // older versions nothing is requested.
                if (ActivityCompat.checkSelfPermission(ActivityCaptureQR.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                    return;
                }
                try {
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException ie) {
                    Log.e("CAMERA SOURCE", ie.getMessage());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stopping when the surface goes away keeps the camera from drawing into a surface
                // that no longer exists; surfaceCreated starts it again when the view returns.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                    final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no barcode are ignored; when several appear, only the first in the
                // array is used.
                if (barcodes.size() > 0) {
                    final String leido = barcodes.valueAt(0).displayValue;
                    boolean nuevo;
                    // Compare-and-set under the activity lock, so a read arriving while the reset
                    // thread runs sees a consistent tokenanterior. Example: reading code A twice
                    // within five seconds sets nuevo to true the first time and false the second.
                    synchronized (ActivityCaptureQR.this) {
                        token = leido;
                        nuevo = !token.equals(tokenanterior);
                        if (nuevo) {
                            tokenanterior = token;
                        }
                    }
                    if (nuevo) {
                        Log.i("token", leido);
                        // Redemption starts only for a new code, so a code held in front of the
                        // camera is not sent on every frame.
                        redimirCupon(leido);
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // wait needs the Runnable's own monitor; nothing notifies it,
                                    // so it returns after the 5000 ms timeout.
                                    synchronized (this) {
                                        wait(5000);
                                        // after 5 seconds the same code can be read again
                                        synchronized (ActivityCaptureQR.this) {
                                            // The reset clears the filter only if no other code
                                            // was read in the meantime; if code B replaced A, A's
                                            // timer leaves B's entry alone.
                                            if (leido.equals(tokenanterior)) {
                                                tokenanterior="";
                                            }
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    Log.e("Error", "Waiting didnt work!!");
                                    e.printStackTrace();
                                }
                            }

                        }).start();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the camera only when the first result of this request is a grant. A denial, or an
        // empty result array from a cancelled request, leaves the preview off.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(cameraView.getHolder());
            } catch (IOException ie) {
                Log.e("CAMERA SOURCE", ie.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            // also releases the barcode detector
            cameraSource.release();
        }
    }

    public void redimirCupon(String token) {
        // The scanned text is used directly as the document id in the redemptionCodes collection.
        DocumentReference docRef = SplashActivity.dbFirestore.collection("redemptionCodes").document(token);

// Update the status field
        docRef
                .update("status", "redeemed")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    // update fails when the document does not exist, so an unknown code reaches
                    // onFailure. A failed task also completes, which is why the success dialog is
                    // shown only when task.isSuccessful() holds.
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            System.out.println("Entro aca");
                            respuestaQR("El código ha sido ingresado exitosamente");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        System.out.println("Sale error");
                        // The dialog text carries the exception's toString, including its class
                        // name.
                        respuestaQR("Error: " + e);
                    }
                });

    }

    public void respuestaQR(String msj){

        // The dialog is non-cancelable and has a transparent window background, so only its own
        // layout shows and a back press does not dismiss it.
        DialogoRespuestaExitosa dialogo = new DialogoRespuestaExitosa(this,msj);
        dialogo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogo.setCancelable(false);
        dialogo.show();
    }

}
