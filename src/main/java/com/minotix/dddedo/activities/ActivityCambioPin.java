package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskCambiarPin;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Descripción: En esta actividad se realizará el cambio del PIN, cuando
 *              el usuario accede por primera vez al inicio de sesión y por decision propia.
 **/
public class ActivityCambioPin extends Activity implements View.OnClickListener,View.OnLongClickListener{

    EditText editPinNuevo, editPinActual;
    Button btnConfirmarPinCambio;
    TextView txtPinActual, txtNuevoPin;
    ProgressDialog progressDialog;
    private Singleton single = Singleton.getInstance();
    //Primera vez Iniciando sesión con una contraseña Generada.
    Boolean value = false;
    //PIN ENCRIPTADO.
    String pinNuevo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambio_pin);
        /**
         *  Saber si vengo con el extra de Primera vez Iniciando sesión,
         *  si ha entrado por obligación.
         */
        Bundle extras = getIntent().getExtras();
        if( extras != null && extras.getBoolean("Obligatorio") == true){
            value = true;
        }
        if(value == false){
            Utils.buttonBack(this, true);
        }else {
            Utils.buttonBack(this, false);
        }

        Log.e("TAG", "ActivityCambioPin");
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Botón atrás: solo permite salir si el cambio de pin no es obligatorio.
     */
    @Override
    public void onBackPressed() {
        if(value == false){
            super.onBackPressed();
        }else {
            Utils.toastGenerico(getApplicationContext(), "Requiere cambio de pin para continuar");
        }
    }

    /**
     * Guarda el nuevo pin y sale de la página; si el cambio era obligatorio, vuelve al Login.
     * @param mensaje Mensaje que se muestra al usuario.
     */
    public void salirPin(String mensaje){
        SharedPreferencesDDDEDO.setPin(this, pinNuevo);
        Utils.toastGenerico(getApplicationContext(), mensaje);
        if (value == true){
            Utils.retornarLogin(this);
        }else {
            finish();
        }
    }

    /**
     * Eventos que escuchan un clic en una vista.
     * @param view La vista que se ha pulsado.
     */
    @Override
    public void onClick(View view) {
        //Botón Confirmar Cambio de Pin.
        if(view.getId() == R.id.btnConfirmarPinCambio){
            //Los dos campos están llenos y no son la misma información.
            if(!editPinActual.getText().toString().equals("") && !editPinNuevo.getText().toString().equals("")){
                if(editPinActual.getText().toString().equals(editPinNuevo.getText().toString())){
                    Utils.toastGenerico(getApplicationContext(), "Digite un pin diferente al anterior");
                }else {
                    armarJsonCambioPin(encriptacionMD5("TEXTO_PLACEHOLDER", editPinActual.getText().toString().trim()
                            , Constans.llave_encriptacion), pinNuevo = encriptacionMD5("TEXTO_PLACEHOLDER", editPinNuevo.getText().toString().trim()
                            , Constans.llave_encriptacion));
                }
            }else{
                Utils.toastGenerico(getApplicationContext(), "Por favor digite todos los datos");
            }
        }
    }

    /**
     * Eventos que escuchan una pulsacion larga en una vista.
     * @param view La vista que se ha pulsado.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()){
            //Mostrar u Ocultar el contenido del EditText Contraseña Actual.
            case R.id.editPinActual:
                if(editPinActual.getTransformationMethod() == null){
                    editPinActual.setTransformationMethod(new PasswordTransformationMethod());
                }else {
                    editPinActual.setTransformationMethod(null);
                }
                break;
            //Mostrar u Ocultar el contenido del EditText Nueva Contraseña
            case R.id.editPinNuevo:
                if(editPinNuevo.getTransformationMethod() == null){
                    editPinNuevo.setTransformationMethod(new PasswordTransformationMethod());
                }else {
                    editPinNuevo.setTransformationMethod(null);
                }
                break;
        }
        return false;
    }

    /**
     * Método que arma el json que pide el servicio para el cambio de Pin.
     */
    public void armarJsonCambioPin(String pinAntiguoEncriptado, String pinNuevoEncriptado){

        JSONObject consulta = new JSONObject();
        try {
            consulta.put("Usuario", SharedPreferencesDDDEDO.getUsuario(getApplicationContext()));
            consulta.put("CAntigua", pinAntiguoEncriptado);
            consulta.put("CNueva", pinNuevoEncriptado);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject tipo = new JSONObject();
        try {
            tipo.put("TipoTx", "0");
            tipo.put("ServicioTx", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject servicio = new JSONObject();
        try {
            servicio.put("IdServicioPrincipal", single.getIdServicioPrincipal());
            servicio.put("IdServicioDerivado", single.getIdServicioDerivado());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
            json.put("Token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
            json.put("Consulta", consulta);
            json.put("Tipo", tipo);
            json.put("Servicio", servicio);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //CONVIERTO EL OBJECT EN EL STRING DE JSON QUE SE MANDARÁ AL WEB SERVICE.
        String jsonTexto = json.toString();

        if (Utils.haveInternet(getApplicationContext())) {
            AsynktaskCambiarPin cambioPin = new AsynktaskCambiarPin(this, jsonTexto);
            cambioPin.execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    /**
     * Método que asocia algunos de los componentes gráficos dados,
     * con los que se encuentran dentro del panel de la actividad.
     */
    private void asociarComponentesGraficos(){
        editPinActual = (EditText) findViewById(R.id.editPinActual);
        editPinNuevo = (EditText) findViewById(R.id.editPinNuevo);
        txtPinActual = (TextView) findViewById(R.id.txtPinActual);
        txtNuevoPin = (TextView) findViewById(R.id.txtNuevoPin);
        btnConfirmarPinCambio = (Button) findViewById(R.id.btnConfirmarPinCambio);
    }

    /**
     * Método que se encarga de fijar los listeners a
     * los botones que se encuentran en el panel de la app.
     */
    private void fijarEscuchadoresComponentesGraficos(){
        btnConfirmarPinCambio.setOnClickListener(this);
        editPinActual.setOnLongClickListener(this);
        editPinNuevo.setOnLongClickListener(this);
    }

    /**
     * Método que se encarga de establecer el tipo de letra a los
     * componentes gráficos en los paneles respectivos de la app.
     */
    private void fijarTipografiaEnComponentesGraficos(){
        editPinActual.setTransformationMethod(new PasswordTransformationMethod());
        editPinNuevo.setTransformationMethod(new PasswordTransformationMethod());
        Typeface tipoLetra1 = Tipografia.HelveticaNeueLight(getApplicationContext());
        Typeface tipoLetra2 = Tipografia.HelveticaNeueRoman(getApplicationContext());
        txtPinActual.setTypeface(tipoLetra2);
        txtNuevoPin.setTypeface(tipoLetra2);
        editPinActual.setTypeface(tipoLetra1);
        editPinNuevo.setTypeface(tipoLetra1);
        btnConfirmarPinCambio.setTypeface(tipoLetra1);
    }

    /**
     * Cifrado TripleDES (llave derivada con MD5) de un PIN.
     * @param texto Texto que también se cifra, pero cuyo resultado no se devuelve.
     * @param pin El PIN que vamos a encriptar.
     * @param clave Clave de la que se deriva la llave.
     * @return El PIN cifrado en Base64, o cadena vacía si falla.
     */
    private static String encriptacionMD5(String texto, String pin, String clave) {
        List<String> resultados = new ArrayList<String>();
        try
        {
            MessageDigest md = MessageDigest.getInstance("md5");
            //Llave de encriptación Material.
            byte[] digestOfPassword = md.digest(clave.getBytes("utf-8"));
            if (digestOfPassword.length == 16) {
                //Se completa a 24 bytes repitiendo los primeros 8.
                byte[] keyPlanned = new byte[24];
                System.arraycopy(digestOfPassword, 0, keyPlanned, 0, 16);
                System.arraycopy(digestOfPassword, 0, keyPlanned, 16, 8);
                digestOfPassword = keyPlanned;
            }
            //Llave de encriptación planeada.
            SecretKeySpec llave = new SecretKeySpec(digestOfPassword, "DESede");
            //Vector inicial.
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            //Cifrador DESede.
            Cipher cifrador = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cifrador.init(Cipher.ENCRYPT_MODE, llave, iv);
            //ENCRIPTACIÓN TEXTO Y PIN.
            byte[] plainTextBytes = cifrador.doFinal(texto.getBytes("utf-8"));
            byte[] pinTextBytes = cifrador.doFinal(pin.getBytes("utf-8"));
            resultados.add(Base64.encodeToString(plainTextBytes, Base64.DEFAULT).trim());
            resultados.add(Base64.encodeToString(pinTextBytes, Base64.DEFAULT).trim());
            return Base64.encodeToString(pinTextBytes, Base64.DEFAULT).trim();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Establece las propiedades que tendrá el progressDialog que se use
     * */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Si el progressDialog está en uso lo cierra
     * */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
