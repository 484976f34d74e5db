/*
 * Runs the sign-in screen. On create it starts an update check, asks for runtime permissions on
 * API 23 and later, and binds and styles the views. The login button encrypts three values with
 * 3DES, stores the ciphertexts in shared preferences, and starts AsynkLogin with them. The
 * LoginView, InterfaceTerminosyC and update-listener methods implement the listener interfaces
 * this activity hands to its async tasks. ingresoCorrecto must build jsonStringPublicidad before
 * peticion sends it. login and finishLogin turn the result into an AccountManager account and
 * token, and the progress dialog built in onCreate is shared by the show and dismiss helpers.
 */
package com.minotix.dddedo.activities.Login;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.ForceUpdateChecker;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskTyC;
import com.minotix.dddedo.Servicios.AsynkLogin;
import com.minotix.dddedo.Servicios.AsynkTaskDataUser;
import com.minotix.dddedo.Servicios.AsynkTaskFuncRoles;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.activities.validaNumeroPinActivity;
import com.minotix.dddedo.interfaces.InterfaceTerminosyC;
import com.minotix.dddedo.interfaces.InterfaceValidaVersion;
import com.minotix.dddedo.interfaces.LoginView;
import com.minotix.dddedo.pojo.DataUser.Datauser1;
import com.minotix.dddedo.pojo.HabilitaFuncionalidades.FuncRoles;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginActivity extends AccountAuthenticatorActivity implements View.OnClickListener, ForceUpdateChecker.OnUpdateNeededListener, InterfaceTerminosyC, InterfaceValidaVersion, LoginView {

    private static final String TAG = "LoginActivity";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int CODIGO_SOLICITUD_PERMISO = 1;
    private TextView textVersion, txt_copyright, txt_olvidoPass;
    private EditText campo_celular, campo_pin_login;
    private Button btn_login, btn_Registro;
    private Typeface font;
    private AccountManager mAccountManager;
    /**
     * Saved as the login data each time the login button passes validation, because recordar stays
     * true.
     */
    private String correoPrueba = "5550000000";
    private String pinPrueba = "123";
    /**
     * Never reassigned in this class, so the remember-me branch in onClick always runs.
     */
    private Boolean recordar = true;
    /**
     * Filled just before AsynkLogin starts and passed to it with the ciphertexts.
     */
    String imeiDis;
    /**
     * Written by enviaValidarPublicidad and read by peticion; it is null if peticion runs before
     * it has been built.
     */
    String jsonStringPublicidad;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_login);
        mAccountManager = AccountManager.get(this);

        Log.e("TAG", "LoginActivity");
        // Registers this activity as the update listener; a callback lands in onUpdateNeeded,
        // which blocks the screen with a non-cancellable dialog.
        ForceUpdateChecker.with(LoginActivity.this).onUpdateNeeded(LoginActivity.this).check();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            solicitaPermiso();
        }

        textVersion = (TextView) findViewById(R.id.textVersion);
        txt_copyright = (TextView) findViewById(R.id.txt_copyright);
        txt_olvidoPass = (TextView) findViewById(R.id.txt_olvidoPass);
        campo_celular = (EditText) findViewById(R.id.campo_celular);
        campo_pin_login = (EditText) findViewById(R.id.campo_pin_login);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_Registro = (Button) findViewById(R.id.btn_Registro);

        // Created once so showProgressDialog, dismissProgressDialog and onDestroy all act on the
        // same instance.
        progressDialog = new ProgressDialog(LoginActivity.this);

        font = Tipografia.HelveticaNeueBd(getApplicationContext());

        btn_login.setOnClickListener(this);
        btn_Registro.setOnClickListener(this);
        txt_olvidoPass.setOnClickListener(this);

        txt_copyright.setTypeface(font);
        txt_olvidoPass.setTypeface(font);
        textVersion.setTypeface(font);
        campo_celular.setTypeface(font);
        campo_pin_login.setTypeface(font);
        btn_login.setTypeface(font);
        btn_Registro.setTypeface(font);

        // The OR keeps the flags already on the paint and only adds underlining.
        txt_olvidoPass.setPaintFlags(txt_olvidoPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        SharedPreferencesDDDEDO.obtenerDatosLogin(LoginActivity.this).equals("0");

        // Must follow the findViewById calls because it writes into textVersion.
        getVersion();
    }
    @Override
    public void validaVersion(Boolean valid) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:

                // Both checks test the same trimmed text, so a field holding only spaces counts as
                // empty and shows the fill-in-fields toast.
                if (!campo_celular.getText().toString().trim().equals("") && !campo_celular.getText().toString().trim().isEmpty() &&
                        !campo_pin_login.getText().toString().trim().equals("") && !campo_pin_login.getText().toString().trim().isEmpty()){
                    // Runs before the connectivity check, so the phone number is saved even when
                    // the device is offline.
                    if (recordar){
                        SharedPreferencesDDDEDO.guardarDatosLogin(LoginActivity.this, correoPrueba);
                        SharedPreferencesDDDEDO.setNumeroCelularLogin(LoginActivity.this, campo_celular.getText().toString().trim());
                    }

                    if (Utils.haveInternet(LoginActivity.this)){
                        // All three strings are encrypted with the same key derived from
                        // Constans.llave_encriptacion.
                        List<String> arrayEncriptaciones = encriptacionMD5("CREDENTIALS_PLACEHOLDER", campo_celular.getText().toString().trim(), campo_pin_login.getText().toString().trim(), Constans.llave_encriptacion);

                        // encriptacionMD5 returns a shorter list when any crypto step throws, so
                        // exactly three entries means every encryption succeeded.
                        if (arrayEncriptaciones.size() == 3){
                            Log.v("arrayEncriptaciones 0", arrayEncriptaciones.get(0));
                            Log.v("arrayEncriptaciones 1", arrayEncriptaciones.get(1));
                            Log.v("arrayEncriptaciones 2", arrayEncriptaciones.get(2));
                            // The three ciphertexts are stored in the same order the list holds
                            // them: credentials, user, pin.
                            SharedPreferencesDDDEDO.setCredenciales(LoginActivity.this, arrayEncriptaciones.get(0));
                            SharedPreferencesDDDEDO.setUsuario(LoginActivity.this, arrayEncriptaciones.get(1));
                            SharedPreferencesDDDEDO.setPin(LoginActivity.this, arrayEncriptaciones.get(2));
                            imeiDis = Utils.retornaImei(LoginActivity.this);
                            Log.e("TAG", "imei = "+imeiDis);
                            // This activity is passed as the listener, so the task's results come
                            // back through the LoginView methods below.
                            new AsynkLogin(LoginActivity.this, arrayEncriptaciones.get(0), arrayEncriptaciones.get(1), arrayEncriptaciones.get(2), font, imeiDis, this).execute();
                        }else Utils.toastGenerico(LoginActivity.this, getString(R.string.errorGeneral));
                    }else Utils.toastNoInternet(LoginActivity.this);
                }else Utils.toastGenerico(LoginActivity.this, getString(R.string.completarcampos));

                break;
            case R.id.btn_Registro:
                startActivity(new Intent(LoginActivity.this, ActivityRegistro.class));
                break;
            case R.id.txt_olvidoPass:
                startActivity(new Intent(LoginActivity.this, validaNumeroPinActivity.class));
                break;
        }
    }


    /**
     * Hashes llave with MD5, widens the 16-byte digest to a 24-byte DESede key, and encrypts each
     * input in CBC mode with PKCS5 padding and a fixed 8-byte IV. It returns the Base64 strings in
     * the order credentials, user, pin. Each crypto exception is only printed, so the method
     * returns whatever entries were added before the failure, possibly none.
     */
    private static List<String> encriptacionMD5(String crendenciales, String usuario, String pin, String llave){

        Log.e("TAG", "encriptacionMD5 usuario="+usuario);
        List<String> arrayEncriptaciones = new ArrayList<String>();
        try{
            MessageDigest md;
            md = MessageDigest.getInstance("md5");
            byte[] digestOfPassword = md.digest(llave.getBytes("utf-8"));
            byte[] keyBytes = digestOfPassword;
            // A 16-byte MD5 digest is widened to a 24-byte 3DES key (K1, K2, K1)
            if (digestOfPassword.length == 16){
                keyBytes = new byte[24];
                System.arraycopy(digestOfPassword, 0, keyBytes, 0, 16);
                // j and k advance together, so keyBytes[16..23] receive keyBytes[0..7] and the
                // loop stops when k reaches 24.
                for (int j = 0, k = 16; j < 8;)
                    keyBytes[k++] = keyBytes[j++];
            }

            SecretKey key = new SecretKeySpec(keyBytes, "DESede");
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

            // Initialised once; each doFinal resets the cipher to this initialised state, so the
            // three encryptions below are independent and use the same key and IV.
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            byte[] plainTextBytes = cipher.doFinal(crendenciales.getBytes("utf-8"));

            // Base64.DEFAULT ends with a newline that trim removes. Longer outputs also get line
            // breaks every 76 characters, and trim leaves those in place.
            arrayEncriptaciones.add(Base64.encodeToString(plainTextBytes, Base64.DEFAULT).trim());

            // Padding rounds up to 8-byte blocks: a 10-digit number (10 bytes) becomes 16 bytes of
            // ciphertext and 24 Base64 characters.
            plainTextBytes = cipher.doFinal(usuario.getBytes("utf-8"));

            arrayEncriptaciones.add(Base64.encodeToString(plainTextBytes, Base64.DEFAULT).trim());

            // A 3-digit pin pads to one 8-byte block, giving 12 Base64 characters.
            plainTextBytes = cipher.doFinal(pin.getBytes("utf-8"));

            arrayEncriptaciones.add(Base64.encodeToString(plainTextBytes, Base64.DEFAULT).trim());

        }catch(NoSuchAlgorithmException e)
        {        e.printStackTrace();
        }
        catch(UnsupportedEncodingException e1)
        {        e1.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return arrayEncriptaciones;
    }

    public void enviaValidarPublicidad(){
        final Gson gson;
        String usuario = null;
        CodigoPublicidad me = null;
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        HashMap<String, String> sDatosUsuario;

        sDatosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(LoginActivity.this);
        if (sDatosUsuario!= null) usuario = sDatosUsuario.get("usuario");

        me = new CodigoPublicidad();
        me.setCodigo(usuario);

        jsonStringPublicidad = gson.toJson(me);
    }

    /**
     * Sends whatever jsonStringPublicidad holds, so enviaValidarPublicidad has to run first; the
     * activity is the InterfaceTerminosyC listener for the reply.
     */
    public void peticion(){
        Boolean a = false;
        new AsyncTaskTyC(LoginActivity.this, jsonStringPublicidad, this).execute();
    }

    @Override
    public void gotoTerminos(String urlACargar, int i) {
        // The id extra is sent as a String, not an int, so the receiver must read it with
        // getStringExtra.
        Intent intent = new Intent(this, Activity_terminos.class);
        intent.putExtra("Url", urlACargar);
        intent.putExtra("id",String.valueOf(i));
        startActivity(intent);
    }

    @Override
    public void dismissSplash() {
        Intent intent = new Intent(this, new_HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void ingresoCorrecto() {
        enviaValidarPublicidad();
        peticion();
    }

    public void getVersion(){
        // Any failure, such as a missing package entry, is logged and leaves the version label as
        // laid out.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            textVersion.setText(getResources().getString(R.string.version)+" "+ version);
        }catch (Exception e){
            Log.e(TAG+" getVersion", e.toString());
        }
    }

    public void showProgressDialog() {

        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // With both flags off, neither back nor an outside touch closes the dialog; only
        // dismissProgressDialog does.
        progressDialog.setCanceledOnTouchOutside(false);         progressDialog.setCancelable(false);

    }

    public void dismissProgressDialog() {
        // The guard lets this run safely from onDestroy even when the dialog was never shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(LoginActivity.this, R.style.MyDialogTheme));
        builder.setTitle(getString(R.string.youAreNotUpdatedTitle));
        builder.setMessage(getString(R.string.youAreNotUpdatedMessage));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginActivity.this.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void obtieneDatos() {
        final Gson gson;
        String fec = "", cels = "";
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String jsonString;
        Datauser1 datauser1 = new Datauser1();

        datauser1.setCanal("App");
        datauser1.setCredenciales("CREDENTIALS_HASH_PLACEHOLDER");
        // The suffix is added to whatever determinarFechaHora returns, giving it a fixed
        // milliseconds part.
        fec = Utils.determinarFechaHora()+".999";
        datauser1.setFecha(fec);
        cels = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        datauser1.setUsuario(cels);
        jsonString = gson.toJson(datauser1);
        new AsynkTaskDataUser(this, jsonString, this).execute();
    }



    @Override
    public void obtieneRoles() {
        final Gson gson;
        String fec = "", cels = "";
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String jsonString;
        FuncRoles fc = new FuncRoles();

        fc.setCanal("App");
        fc.setCredenciales("CREDENTIALS_HASH_PLACEHOLDER");
        fec = Utils.determinarFechaHora()+".999";
        fc.setFecha(fec);
        cels = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        fc.setUsuario(cels);
        jsonString = gson.toJson(fc);
        new AsynkTaskFuncRoles(this, jsonString).execute();
    }

    /**
     * Does nothing when all seven permissions are granted. Otherwise it requests all seven in one
     * call, and the answer comes back to onRequestPermissionsResult.
     */
    public void solicitaPermiso(){
        if ( ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) &&
                ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) &&
                ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) &&
                ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ) &&
                ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ) &&
                ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ) &&
                ( ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) ){

        }else{
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, CODIGO_SOLICITUD_PERMISO);
        }
    }

    /**
     * Checks the same seven permissions as solicitaPermiso and returns true only if every one is
     * granted.
     */
    public boolean checarStatusPermiso() {
        return ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog cannot be cancelled and its only button re-requests permissions. While any
     * permission stays denied, each result brings this dialog back.
     */
    public void volverMenu (String titulo, String mensaje) {
        new android.app.AlertDialog.Builder(LoginActivity.this)
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        solicitaPermiso();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CODIGO_SOLICITUD_PERMISO: {
                if (!checarStatusPermiso()) {
                    volverMenu(getResources().getString(R.string.permisos),
                            getResources().getString(R.string.desc_permisos));
                }
                break;
            }
        }
    }

    @Override
    public void login(String usernameUK, String passwordUK) {
        final String tokenFirebase = SharedPreferencesDDDEDO.getToken(LoginActivity.this);

        final String usernameNeutral = Utils.desencriptarMd5(usernameUK);

        final Intent res = new Intent();
        res.putExtra(AccountManager.KEY_ACCOUNT_NAME, usernameNeutral);
        res.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.minotix.dddedo");
        res.putExtra(AccountManager.KEY_AUTHTOKEN, tokenFirebase);

        // Reads back the extra, so a null stored token ends here with only a log line and no
        // finishLogin.
        if (res.getStringExtra(AccountManager.KEY_AUTHTOKEN) == null) {
            Log.e(TAG, "onPostExecuteLogin ERROR: ");
        } else finishLogin(res);
    }

    /**
     * Stores the account and its token only when the launching intent carries
     * isAddingNewAccount=true. In every case it hands the extras to the authenticator response and
     * sets RESULT_OK.
     */
    public void finishLogin(Intent intent) {

        final String accountName = intent
                .getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        final Account account = new Account(accountName,
                intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
        final String authToken = intent
                .getStringExtra(AccountManager.KEY_AUTHTOKEN);
        if (getIntent().getBooleanExtra("isAddingNewAccount", false)) {


            // The account is added without a password or user data, and the token is cached under
            // the token type SplashActivity later asks for.
            mAccountManager.addAccountExplicitly(account, null, null);
            mAccountManager.setAuthToken(account, "com.minotix.dddedo.token", authToken);

        }
        setAccountAuthenticatorResult(intent.getExtras());
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-visible dialog so it does not outlive the activity window.
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED tells the caller no account was produced; finishAffinity also closes the
        // activities below this one in the task that share its affinity.
        setResult(RESULT_CANCELED);
        finishAffinity();
    }

}
