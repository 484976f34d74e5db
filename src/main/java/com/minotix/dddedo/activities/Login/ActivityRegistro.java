/*
 * Collects a new user's registration and sends it as JSON: names, ID number, e-mail, phone, a
 * Bogota address built from spinners and text fields, a payment method, photos of both sides of
 * the ID and the device's GPS position. onCreate binds the views and starts a request for payment
 * methods, whose answer arrives in metodosPago and becomes radio buttons. GPS updates are
 * registered on each resume and removed on pause, and the listener stores the last fix in
 * latitudeGPS and longitudeGPS. The create-account button runs enviarvalidador, which checks
 * fields in a fixed order and then calls enviaValidarPublicidad to serialize a RegistroUsuarioVO
 * and hand it to AsyncTaskRegistroUsuario, which receives this activity for its progress and
 * result callbacks.
 */
package com.minotix.dddedo.activities.Login;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskRegistroUsuario;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskMediodePagoTemp;
import com.minotix.dddedo.dialogos.DialogRegistroUsuario;
import com.minotix.dddedo.interfaces.Ecommerce.interfaceMetodoPago;
import com.minotix.dddedo.interfaces.interfaceRegistro;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.RegistroUsuarioVO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Implements interfaceMetodoPago and interfaceRegistro so the two async tasks it starts can call
 * back with the payment methods, progress state and registration result.
 */
public class ActivityRegistro extends AppCompatActivity implements View.OnClickListener, interfaceMetodoPago, interfaceRegistro {

    LocationManager locationManager;
    ProgressDialog progressDialog;
    Button btCara1, btCara2, btCrearCuenta;
    EditText editName1, editName2, editApel1, editApel2, editCedula, editCorreo, editCelular, editNEstablecimientor, editNTipoVia, editN2, editN1, editDetallesDir;
    RadioGroup rdMetodoPago;
    /**
     * Filled by the spinner and radio listeners and by enviarvalidador; each stays null until its
     * listener or step has run.
     */
    String selectedtext, imeiDis, via, ciudad, barrio, direccion;
    TextView textCara1, textCara2, textFoto;
    /**
     * JPEG bytes of the front ID photo, set in onActivityResult; enviarvalidador refuses to submit
     * while this or the back image is null.
     */
    byte[] frontIdentificationImage = null;
    byte[] backIdentificationImage = null;
    Spinner spCiudad, spBarrio, sptipoVia;
    /**
     * Fixed value sent as the distributor number with every registration.
     */
    final String distributorMsisdn = "0000000029";
    String[] ciudades = new String[]{"Bogota"};
    String[] barrios = new String[]{"Suba", "Engativa", "Fontibon", "Kennedy", "Bosa", "Barrios Unidos", "Teusaquillo", "Puente Aranda", "Soacha", "Ciudad Bolivar", "Usme", "Tunjuelito", "Rafael Uribe", "San Cristóbal", "Antonio Nariño", "Santa Fé", "Candelaria", "Mártires", "Chapinero", "Usaquén",};
    String[] vias = new String[]{"Calle", "Carrera", "Avenida", "Avenida Calle", "Avenida Carrera", "Circular", "Diagonal", "Transversal", "Zona", "Anillo", "Autopista"};
    private Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_registro);
        // Keeps the soft keyboard closed when the screen opens, even though the first view is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        font = Tipografia.HelveticaNeueBd(getApplicationContext());
        bindUI();
        // Runs asynchronously, so the radio group is still empty here and is only filled when
        // metodosPago is called back.
        peticionMetodoPago();
        spCiudad.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, ciudades));
        spBarrio.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, barrios));
        sptipoVia.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, vias));
        // Only used on devices below API 29; on newer ones enviaValidarPublicidad puts the phone
        // number in the IMEI field instead.
        imeiDis = Utils.retornaImei(this);
        spCiudad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen city name is kept as text and sent unchanged as the city in the
                // request.
                ciudad = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spBarrio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                barrio = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sptipoVia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The street type chosen here becomes the first word of direccion, for example
                // "Carrera".
                via = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Must run before the adapters and listeners in onCreate are attached, since it assigns every
     * view field those calls use.
     */
    private void bindUI() {
        editName1 = (EditText) findViewById(R.id.editName1);
        editName2 = (EditText) findViewById(R.id.editName2);
        editApel1 = (EditText) findViewById(R.id.editApel1);
        editApel2 = (EditText) findViewById(R.id.editApel2);
        editCedula = (EditText) findViewById(R.id.editCedula);
        editCorreo = (EditText) findViewById(R.id.editCorreo);
        editCelular = (EditText) findViewById(R.id.editCelular);
        editNTipoVia = (EditText) findViewById(R.id.editNTipoVia);
        editN2 = (EditText) findViewById(R.id.editN2);
        editN1 = (EditText) findViewById(R.id.editN1);
        editDetallesDir = (EditText) findViewById(R.id.editDetallesDir);
        editNEstablecimientor = (EditText) findViewById(R.id.editNEstablecimientor);
        btCara1 = (Button) findViewById(R.id.btCara1);
        btCara2 = (Button) findViewById(R.id.btCara2);
        btCrearCuenta = (Button) findViewById(R.id.btCrearCuenta);
        btCara1.setOnClickListener(this);
        btCara2.setOnClickListener(this);
        btCrearCuenta.setOnClickListener(this);
        spCiudad = (Spinner) findViewById(R.id.spCiudad);
        spBarrio = (Spinner) findViewById(R.id.spBarrio);
        sptipoVia = (Spinner) findViewById(R.id.sptipoVia);
        rdMetodoPago = (RadioGroup) findViewById(R.id.rdMetodoPago);
        textCara1 = (TextView) findViewById(R.id.textCara1);
        textCara2 = (TextView) findViewById(R.id.textCara2);
        textFoto = (TextView) findViewById(R.id.textFoto);
        // Created once and reused by showProgressDialog and dismissProgressDialog for every
        // network call.
        progressDialog = new ProgressDialog(this);
        editName1.setTypeface(font);
        editName2.setTypeface(font);
        editApel1.setTypeface(font);
        editApel2.setTypeface(font);
        editCedula.setTypeface(font);
        editCorreo.setTypeface(font);
        editCelular.setTypeface(font);
        editNTipoVia.setTypeface(font);
        editN2.setTypeface(font);
        editN1.setTypeface(font);
        editDetallesDir.setTypeface(font);
        editNEstablecimientor.setTypeface(font);
        btCara1.setTypeface(font);
        btCara2.setTypeface(font);
        textCara1.setTypeface(font);
        textCara2.setTypeface(font);
        textFoto.setTypeface(font);

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Re-registers for GPS fixes each time the screen is resumed, to match the removal in
        // onPause.
        toggleGPSUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops GPS updates while the screen is not visible; latitudeGPS and longitudeGPS keep
        // their last values.
        locationManager.removeUpdates(locationListenerGPS);
    }

    /**
     * Called from onPostResume, so registration is attempted again every time the screen returns
     * to the foreground. It stops early when the GPS provider is off or location is not permitted.
     */
    public void toggleGPSUpdates() {
        if (!checkLocation())
            return;
        // Activa la localizacion
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Asks for a GPS fix at most every 40000 ms and only after moving at least 10 m; fixes go
        // to locationListenerGPS.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 40000, 10, locationListenerGPS);
    }


    private boolean checkLocation() {
        // Shows the settings prompt when GPS is off, then queries the provider again; the dialog
        // does not block, so this usually returns false and the user must come back to trigger
        // registration in onPostResume.
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    private void showAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Su ubicación esta desactivada.\npor favor active su ubicación ")
                .setPositiveButton("Configuración de ubicación", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Opens the system location settings; returning from there resumes the
                        // activity and retries toggleGPSUpdates.
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }

    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean esCorreoValido(String correo) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        // Uses Android's built-in e-mail pattern, which must match the whole string, so
        // surrounding spaces make the address invalid.
        return pattern.matcher(correo).matches();
    }

    private RadioButton crearRadioButton(String value) {

        RadioButton rdbtn = new RadioButton(this);
        rdbtn.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        rdbtn.setText(value);
        // The tag repeats the label, but the rest of the class reads the label via getText, not
        // the tag.
        rdbtn.setTag(value);
        return rdbtn;
    }

    private void peticionMetodoPago() {
        // Without a connection no request is made and the radio group stays empty, so selectedtext
        // stays null and enviarvalidador shows the payment-method message.
        if (Utils.haveInternet(this)) {
            AsyncTaskMediodePagoTemp asyncTaskMediodePagoTemp = new AsyncTaskMediodePagoTemp(ActivityRegistro.this, this);
            asyncTaskMediodePagoTemp.execute();
        } else {
            Utils.toastNoInternet(this);
        }
    }

    private void peticionVincular(String cadenaJson) {
        if (Utils.haveInternet(this)) {
            // The JSON is built by enviaValidarPublicidad; this activity is passed as the
            // interfaceRegistro callback for the progress dialog and openDialog.
            AsyncTaskRegistroUsuario asyncTaskRegistroUsuario = new AsyncTaskRegistroUsuario(ActivityRegistro.this, cadenaJson, this);
            asyncTaskRegistroUsuario.execute();
        } else {
            Utils.toastNoInternet(this);
        }
    }

    @Override
    public void metodosPago(String[] paymentMethods) {
        // One radio button per method, in the order received; adding them to the RadioGroup gives
        // each an id so the checked id can be looked up.
        for (String str : paymentMethods) {
            RadioButton rb = crearRadioButton(str);
            rdMetodoPago.addView(rb);
        }
        ((RadioButton) rdMetodoPago.getChildAt(0)).setChecked(true);
        int selectedId = rdMetodoPago.getCheckedRadioButtonId();
        RadioButton radioButton = rdMetodoPago.findViewById(selectedId);
        String checked = (String) radioButton.getText();
        selectedtext = checked;

        // Keeps selectedtext in step with the user's choice; the label text is what gets sent as
        // the payment method.
        rdMetodoPago.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = rdMetodoPago.findViewById(checkedId);
                String checked = (String) radioButton.getText();
                selectedtext = checked;
            }
        });
    }

    public void enviaValidarPublicidad() {
        // Only fields of RegistroUsuarioVO marked with @Expose are written to the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        RegistroUsuarioVO datosRegistrar = new RegistroUsuarioVO();
        datosRegistrar.setFirstName(editName1.getText().toString());
        datosRegistrar.setSecondName(editName2.getText().toString());
        datosRegistrar.setFirstLastName(editApel1.getText().toString());
        datosRegistrar.setSecondLastName(editApel2.getText().toString());
        datosRegistrar.setIdentificationNumber(editCedula.getText().toString());
        datosRegistrar.setMsisdn(editCelular.getText().toString());
        datosRegistrar.setEmail(editCorreo.getText().toString());
        datosRegistrar.setAddress(direccion);
        // Coordinates are sent as text, for example 4.65 becomes "4.65"; they are 0.0 until the
        // GPS listener has received a fix.
        datosRegistrar.setLongitude(String.valueOf(longitudeGPS));
        datosRegistrar.setLatitude(String.valueOf(latitudeGPS));
        datosRegistrar.setCity(ciudad);
        datosRegistrar.setNeighborhood(barrio);
        // On API 29 and later the phone number typed by the user is sent in the IMEI field; below
        // that the value read in onCreate is used.
        if (Build.VERSION.SDK_INT >= 29) {
            datosRegistrar.setImei(editCelular.getText().toString());
        } else {
            datosRegistrar.setImei(imeiDis);
        }
        datosRegistrar.setPaymentMethod(selectedtext);
        datosRegistrar.setEstablishment(editNEstablecimientor.getText().toString());
        datosRegistrar.setFrontIdentificationImage(frontIdentificationImage);
        datosRegistrar.setBackIdentificationImage(backIdentificationImage);
        datosRegistrar.setDistributorMsisdn(distributorMsisdn);
        String cadenaJson = gson.toJson(datosRegistrar);
        Log.v("JsonRegistro", cadenaJson);
        // Sends only when both coordinates are non-zero; with latitude 4.65 and longitude still
        // 0.0 the request is blocked and the permissions toast is shown.
        if (longitudeGPS != 0.0 && latitudeGPS != 0.0) {
            peticionVincular(cadenaJson);
        } else {
            Toast.makeText(this, "Verifique permisos de ubicación para continuar", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first problem, so only one field shows
     * an error at a time; the optional fields (second name, second last name, address details) are
     * not checked.
     */
    public void enviarvalidador() {
        boolean cancel = false;
        View focusView = null;
        String name1 = editName1.getText().toString();
        String apel1 = editApel1.getText().toString();
        String cedula = editCedula.getText().toString();
        String correo = editCorreo.getText().toString();
        String celular = editCelular.getText().toString();
        String n1tipoVia = editNTipoVia.getText().toString();
        String n2 = editN2.getText().toString();
        String n1 = editN1.getText().toString();
        String estableciminetoTrabajo = editNEstablecimientor.getText().toString();
        // Empty checks come first; format checks on e-mail, ID number and phone only run once
        // every required field has text.
        if (TextUtils.isEmpty(name1)) {
            editName1.setError("Este campo es requerido");
            focusView = editName1;
            cancel = true;
        } else if (TextUtils.isEmpty(apel1)) {
            editApel1.setError("Este campo es requerido");
            focusView = editApel1;
            cancel = true;
        } else if (TextUtils.isEmpty(cedula)) {
            editCedula.setError("Este campo es requerido");
            focusView = editCedula;
            cancel = true;
        } else if (TextUtils.isEmpty(correo)) {
            editCorreo.setError("Este campo es requerido");
            focusView = editCorreo;
            cancel = true;
        } else if (TextUtils.isEmpty(celular)) {
            editCelular.setError("Este campo es requerido");
            focusView = editCelular;
            cancel = true;
        } else if (TextUtils.isEmpty(estableciminetoTrabajo)) {
            editNEstablecimientor.setError("Este campo es requerido");
            focusView = editNEstablecimientor;
            cancel = true;
        } else if (TextUtils.isEmpty(n1tipoVia)) {
            editNTipoVia.setError("Este campo es requerido");
            focusView = editNTipoVia;
            cancel = true;
        } else if (TextUtils.isEmpty(n1)) {
            editN1.setError("Este campo es requerido");
            focusView = editN1;
            cancel = true;
        } else if (TextUtils.isEmpty(n2)) {
            editN2.setError("Este campo es requerido");
            focusView = editN2;
            cancel = true;
        } else if (!esCorreoValido(correo)) {
            editCorreo.setError("Correo no valido");
            focusView = editCorreo;
            cancel = true;
        } else if (!validarCaracteres(cedula, 4, 2)) {
            editCedula.setError("Verificar caracteres");
            focusView = editCedula;
            cancel = true;
        } else if (!validarCaracteres(celular, 10, 1)) {
            editCelular.setError("Verificar caracteres");
            focusView = editCelular;
            cancel = true;
        }

        if (cancel) {
            // focusView is always set whenever cancel is true, so moving the cursor to the failing
            // field here is safe.
            focusView.requestFocus();
        } else {
            // After the fields pass, the payment method, front photo and back photo are checked in
            // that order, each with its own toast.
            if (selectedtext != null) {
                if (frontIdentificationImage != null) {
                    if (backIdentificationImage != null) {
                        // Builds the address, for example via "Calle", fields "80", "12", "34" and
                        // details "Apto 2" give "Calle 80 # 12 - 34 Apto 2"; it must be set before
                        // enviaValidarPublicidad reads direccion.
                        direccion = via + " " + editNTipoVia.getText().toString() + " # " + editN1.getText().toString() + " - " + editN2.getText().toString() + " " + editDetallesDir.getText().toString();
                        enviaValidarPublicidad();
                    } else {
                        showToast("Verificar Imagen Trasera");
                    }
                } else {
                    showToast("Verificar Imagen Frontal");
                }
            } else {
                showToast(getResources().getString(R.string.messageMetodoPago));
            }
        }
    }


    /**
     * Type 1 means an exact length, type 2 means longer than the limit and at most 10 characters;
     * any other type fails.
     */
    private Boolean validarCaracteres(String cadena, int logintud, int tipoRestriccion) {
        switch (tipoRestriccion) {
            case 1:
                if (cadena.length() != logintud) {
                    return false;
                } else {
                    return true;
                }
            case 2:
                if (cadena.length() > logintud && cadena.length() <= 10) {
                    return true;
                } else {
                    return false;
                }


            default:
                return false;
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openDialog(String retorno) {
        // Called back with the registration result; the dialog gets the first name, that result
        // and the chosen payment method.
        DialogRegistroUsuario customDialog = new DialogRegistroUsuario(this, editName1.getText().toString(), retorno, selectedtext);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed with back or an outside tap, so the user must act inside
        // it.
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Made non-cancelable so the user cannot interact with the form while a request is
        // running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Request codes that tell onActivityResult which side of the ID a returned photo belongs to.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCara1:
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no camera app can handle the intent, the tap does nothing and no error is
                // shown.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }
                break;
            case R.id.btCara2:
                Intent takePictureIntent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent2.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent2, REQUEST_IMAGE_CAPTURE2);
                }
                break;
            case R.id.btCrearCuenta:
                enviarvalidador();
                break;
        }
    }


    double longitudeNetwork, latitudeNetwork;
    /**
     * Start at 0 so enviaValidarPublicidad can tell that no fix has arrived yet.
     */
    double longitudeGPS = 0, latitudeGPS = 0;

    private final LocationListener locationListenerGPS = new LocationListener() {
        public void onLocationChanged(Location location) {
            final double longitude = location.getLongitude();
            final double latitude = location.getLatitude();
            // The fields are written on the UI thread, the same thread where
            // enviaValidarPublicidad reads them.
            runOnUiThread(new Runnable() {
                public void run() {
                    longitudeGPS = longitude;
                    latitudeGPS = latitude;
                }
            });

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Encodes at JPEG quality 100; the result is the byte array sent as an ID image.
     */
    public static byte[] convertImageToByteArray(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return imageBytes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Without an output file, ACTION_IMAGE_CAPTURE returns a small thumbnail bitmap in
                // the "data" extra, and that is what gets stored.
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                try {
                    // A retake replaces the earlier bytes for the same side; the label turns to
                    // the success text and colour.
                    if (requestCode == REQUEST_IMAGE_CAPTURE) {
                        frontIdentificationImage = convertImageToByteArray(imageBitmap);
                        textCara1.setText(R.string.correcto);
                        textCara1.setTextColor(Color.parseColor("#3DE54C"));

                    } else if (requestCode == REQUEST_IMAGE_CAPTURE2) {
                        backIdentificationImage = convertImageToByteArray(imageBitmap);
                        textCara2.setText(R.string.correcto);
                        textCara2.setTextColor(Color.parseColor("#3DE54C"));
                    }
                } catch (IOException e) {
                    // On a compression failure the image field keeps its previous value, which may
                    // be null, and the label is not changed.
                    e.printStackTrace();
                }
            }
        }
    }
}
