/*
 * Builds a barcode detector for all formats and a camera source sized to the screen, starting the
 * camera once the preview surface exists and permission is granted, and stopping it when the
 * surface is destroyed. The detector's processor runs off the UI thread; the first detection sets
 * leido and posts the value to codigoLeido on the UI thread, so later frames are ignored.
 * codigoLeido picks the next screen from the mode read once in onCreate, starts it and closes the
 * scanner.
 */
package com.minotix.dddedo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Psp.ActivityCorrespRecaudoMan1;
import com.minotix.dddedo.util.Singleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lee un codigo de barras con la camara (Play services Vision, como ActivityCaptureQR). Para el
 * pago de facturas abre ActivityCorrespRecaudoMan1 con CODIGO_BARRAS; para el registro en MiJugada
 * (Singleton vieneGirosDddedo "registro_mijugada") toma de la cedula el numero, los apellidos y el
 * nombre y abre el formulario de registro.
 */
public class ActivityCapture extends AppCompatActivity {

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private SurfaceView cameraView;
    private CameraSource cameraSource;
    private Singleton single = Singleton.getInstance();
    /**
     * Once set to true it stays true for the life of this activity, so only one scanned value is
     * ever handled.
     */
    private boolean leido = false;
    private boolean registroMiJugada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lector_qr);
        cameraView = findViewById(R.id.camera_view);
        // Activity_MiJugada marks its registration right before opening this screen.
        registroMiJugada = "registro_mijugada".equals(single.getVieneGirosDddedo());
        // Cleared right away so the MiJugada mode does not carry over to a later scan opened from
        // another flow.
        single.setVieneGirosDddedo("");

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The requested preview size is the screen's pixel size; CameraSource uses the supported
        // camera size closest to it.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setAutoFocusEnabled(true)
                .build();
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                iniciarCamara();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Pairs with the start in surfaceCreated; the camera itself is only released in
                // onDestroy.
                cameraSource.stop();
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // valueAt(0) takes the first entry of the sparse array, so when a frame holds
                // several codes only that one is used.
                if (barcodes.size() > 0 && !leido) {
                    leido = true;
                    final String codigo = barcodes.valueAt(0).displayValue;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            codigoLeido(codigo);
                        }
                    });
                }
            }
        });
    }

    private void iniciarCamara() {
        // Without permission this only asks for it and returns; onRequestPermissionsResult calls
        // back here on a grant, otherwise the preview stays empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            return;
        }
        try {
            cameraSource.start(cameraView.getHolder());
        } catch (IOException ie) {
            Log.e("CAMERA SOURCE", ie.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result, as when the request dialog is dismissed, does nothing and
        // leaves the screen without a camera.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            iniciarCamara();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    private void codigoLeido(String codigo) {
        Intent intent;
        if (registroMiJugada) {
            // Cedula: numero, primer apellido, segundo apellido y nombre, en ese orden.
            List<String> datos = new ArrayList<>();
            // Splits the scanned text into runs of digits or runs of letters, with Ñ and ñ counted
            // as letters; any other character, including other accented letters, only ends a run.
            Matcher partes = Pattern.compile("[0-9]+|[A-Za-zÑñ]+").matcher(codigo);
            while (partes.find()) datos.add(partes.group());
            int i = 0;
            while (i < datos.size() && !datos.get(i).matches("\\d+")) i++;
            // Any position past the end of the list yields an empty string, so a short or empty
            // scan still opens the registration form, with blanks.
            single.setNumCedula(i < datos.size() ? datos.get(i).replaceFirst("^0+", "") : "");
            single.setStrApellidoUno(i + 1 < datos.size() ? datos.get(i + 1) : "");
            single.setStreApellidoDos(i + 2 < datos.size() ? datos.get(i + 2) : "");
            single.setStrNombre(i + 3 < datos.size() ? datos.get(i + 3) : "");
            intent = new Intent(this, ActivityRegistroMiJugada.class);
        } else {
            intent = new Intent(this, ActivityCorrespRecaudoMan1.class);
            // Forwards the ID_EMPRESA_CONV extra this screen received, unchanged and possibly
            // null, together with the raw scanned value.
            intent.putExtra("ID_EMPRESA_CONV", getIntent().getStringExtra("ID_EMPRESA_CONV"));
            intent.putExtra("CODIGO_BARRAS", codigo);
        }
        startActivity(intent);
        // Closing the scanner here means back from the next screen does not return to it.
        finish();
    }
}
