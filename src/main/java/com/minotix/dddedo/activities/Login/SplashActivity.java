/*
 * Shows the splash screen, records push-notification and deep-link data from the launch intent,
 * and waits for the terms request before moving on. onCreate captures title, body, the
 * notification flag and a target class, and builds the advertising JSON. Each onResume subscribes
 * to the package-name topic and sends that JSON. When dismissSplash is called back, it waits four
 * seconds off the main thread, then asks AccountManager for the app's token and passes the
 * captured fields to GetAuthTokenCallback. conexionBd sets up a secondary Firebase app and
 * publishes its Firestore instance statically.
 */
package com.minotix.dddedo.activities.Login;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.ConexionDbFirestore;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskTyC;
import com.minotix.dddedo.accountManager.GetAuthTokenCallback;
import com.minotix.dddedo.interfaces.InterfaceTerminosyC;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;

import java.util.HashMap;

public class SplashActivity extends Activity implements ConexionDbFirestore.InterfaceTerminosyCListener, InterfaceTerminosyC{

    private AccountManager mAccountManager;
    TextView txt_nombre_usuario;
    String cuerpo = "", titulo = "";
    Boolean notificacion = false;
    String title = "", body = "", url = "";
    /**
     * Target class from the "url" extra; it stays null when the extra is absent or names no
     * loadable class.
     */
    Class cls = null;
    String jsonStringPublicidad;
    /**
     * Static so other code can reach it. It stays null until conexionBd runs with four non-empty
     * values.
     */
    public static FirebaseFirestore dbFirestore;

    private FirebaseMessaging mFCMInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_splash);

        Log.e("TAG", "SplashActivity");

        // This activity is registered as the listener, which is how conexionBd receives the
        // Firestore settings.
        ConexionDbFirestore.with(this).onUpdateNeeded(this).check();

        txt_nombre_usuario = (TextView) findViewById(R.id.txt_nombre_usuario);

        HashMap<String, String> sDatosUsuario;
        sDatosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(SplashActivity.this);
        if (sDatosUsuario!= null){
            // A stored name of "0" is treated as no name and hides the label.
            if(!sDatosUsuario.get("nombreP").equals("0")) {
                txt_nombre_usuario.setText(sDatosUsuario.get("nombreP"));
            }else txt_nombre_usuario.setVisibility(View.INVISIBLE);
        }else txt_nombre_usuario.setVisibility(View.INVISIBLE);

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("Prueba Not", "Key: " + key + " Value: " + value);
            }
        }

        Intent firebaseNotificationIntent = getIntent();
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // body and url are read only when a title extra is present.
            if (extras.getString("title") != null) {
                title = extras.getString("title");
                body = extras.getString("body");
                url = extras.getString("url");
            }

            // The key's presence alone sets the flag, whatever its value.
            if (extras.getString("pushnotification") != null) notificacion = true;

            // The url extra is treated as a fully qualified class name.
            if (firebaseNotificationIntent.hasExtra("url")) {
                url = extras.getString("url");
                handleFirebaseNotificationIntent(firebaseNotificationIntent);
            }
        }

        comeSms();
        enviaValidarPublicidad();

        mFCMInteractor = FirebaseMessaging.getInstance();

        mAccountManager = AccountManager.get(this);

    }

    private void handleFirebaseNotificationIntent(Intent intent) {
        String classname = intent.getStringExtra("url");
        startSelectedActivity(classname, intent.getExtras());
    }

    /**
     * Despite its name, it only resolves the class into cls for later use by GetAuthTokenCallback;
     * an unknown name is printed and cls is left unchanged.
     */
    private void startSelectedActivity(String actividad, Bundle bundle) {
        try {
            cls = Class.forName(actividad);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same JSON build as in LoginActivity: a null usuario drops the code field, because Gson omits
     * nulls by default.
     */
    public void enviaValidarPublicidad(){
        final Gson gson;
        String usuario = null;
        CodigoPublicidad me = null;
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        HashMap<String, String> sDatosUsuario;

        sDatosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(SplashActivity.this);
        if (sDatosUsuario!= null) usuario = sDatosUsuario.get("usuario");

        me = new CodigoPublicidad();
        me.setCodigo(usuario);

        jsonStringPublicidad = gson.toJson(me);
    }

    public void peticion(){
        new AsyncTaskTyC(SplashActivity.this, jsonStringPublicidad, this).execute();
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns, so the topic subscription and the terms request
        // repeat on each resume, reusing the JSON built in onCreate.
        super.onResume();
        registerAppClient();
        peticion();
    }

    public void registerAppClient() {
        String appPackageName = getApplicationContext().getPackageName();
        mFCMInteractor.subscribeToTopic(appPackageName);
    }

    private void comeSms(){
        // Only VIEW intents whose data URI contains "/dedopromo" set the came-from-SMS flag; every
        // other launch leaves it untouched.
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        if ( Intent.ACTION_VIEW.equals(action) && data != null && data.toString().contains("/dedopromo")){
            Utils.setVieneDeSms(SplashActivity.this, true);
        }
    }

    @Override
    public void dismissSplash() {
        // The four-second wait runs on a worker thread so the UI thread stays free. An interrupt
        // restores the flag and moves on at once.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Requests the token type cached by LoginActivity.finishLogin. With no
                        // matching account, AccountManager starts the authenticator's add-account
                        // flow.
                        mAccountManager.getAuthTokenByFeatures("com.minotix.dddedo", "com.minotix.dddedo.token",
                                null, SplashActivity.this, null, null,
                                new GetAuthTokenCallback(SplashActivity.this, mAccountManager, notificacion, body, title, cls), null);
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    public void gotoTerminos(String urlACargar, int i) {
        Intent intent = new Intent(this, Activity_terminos.class);
        intent.putExtra("Url", urlACargar);
        intent.putExtra("id",String.valueOf(i));
        startActivity(intent);
    }

    @Override
    public void conexionBd(String projectId, String applicationId, String apiKey, String databaseUrl) {
        // All four values must be non-empty, or no Firestore instance is set.
        if (!projectId.equals("") && !applicationId.equals("") && !apiKey.equals("") && !databaseUrl.equals("")){
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(projectId)
                    .setApplicationId(applicationId)
                    .setApiKey(apiKey)
                    .setDatabaseUrl(databaseUrl)
                    .build();

            // Creates "secondary" only while the default app is the sole one. A second call sees
            // two apps and skips it, since initialising the same name twice throws.
            if (FirebaseApp.getApps(this).size() == 1){
                FirebaseApp.initializeApp(SplashActivity.this, options, "secondary");
            }

            FirebaseApp secondary = FirebaseApp.getInstance("secondary");
            dbFirestore = FirebaseFirestore.getInstance(secondary);
        }
    }
}
