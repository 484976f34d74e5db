/*
 * Main screen after login. It swaps the bottom-navigation tabs into main_fragment_placeholder and
 * does the start-up work in onCreate. That work sends the push token, then either opens promotions
 * for users who came from the SMS link or sends the login number, then requests roles, logs an
 * analytics event and runs a forced-update check. ForceUpdateChecker reports back through
 * onUpdateNeeded, which shows a blocking dialog that leads to the store. validaVersion stores its
 * flag in the static VALIDAV. On back, stacked screens are popped first, then the app returns to
 * the home tab, and from home the task is closed.
 */
package com.minotix.dddedo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.ForceUpdateChecker;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskCambioPwd;
import com.minotix.dddedo.Servicios.AsyncTaskTokenPush;
import com.minotix.dddedo.Servicios.AsynkTaskFuncRoles;
import com.minotix.dddedo.fragment.new_HomeFragment;
import com.minotix.dddedo.interfaces.InterfaceValidaVersion;
import com.minotix.dddedo.activities.Marketplace.HomeMarketPlace;
import com.minotix.dddedo.fragment.new_MicuentaFragment;
import com.minotix.dddedo.fragment.new_SoporteFragment;
import com.minotix.dddedo.fragment.new_SuperVecinoFragment;
import com.minotix.dddedo.pojo.HabilitaFuncionalidades.FuncRoles;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;
import com.minotix.dddedo.vo.TokenPush;

/**
 * Inicio de la tienda despues del login: aloja en main_fragment_placeholder las pantallas de la
 * barra de navegacion inferior y hace el trabajo de arranque (token push, aviso de ingreso de la
 * linea, roles, analitica; quien llega por el SMS va a las promociones).
 */
public class new_HomeActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener, InterfaceValidaVersion {

    /** La version instalada es valida para pedir productos y promociones. */
    public static Boolean VALIDAV = true;
    public static boolean viewIsAtHome;

    private BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_home);
        navigation = findViewById(R.id.navigation);
        // Every menu selection goes through abrirPestana, including the ones made in code with
        // setSelectedItemId.
        navigation.setOnNavigationItemSelectedListener(this::abrirPestana);
        // Home is selected only on first creation. After a recreation the FragmentManager restores
        // the visible screen, and selecting again would replace it.
        if (savedInstanceState == null) navigation.setSelectedItemId(R.id.navigation_home);

        // The token is sent on every creation, whichever branch follows.
        validarJsonTokenPush();
        // Quien llega por el enlace del SMS va a las promociones.
        if (SharedPreferencesDDDEDO.comeFromSms(this)) {
            startActivity(new Intent(this, ActivityDdePromos.class));
        } else {
            updateToken();
        }
        obtieneRoles();
        FirebaseAnalytics.getInstance(this).logEvent("home_dddedo", null);
        // The check runs asynchronously, and a needed update arrives later through onUpdateNeeded.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyDialogTheme));
        alertDialog.setTitle(getString(R.string.youAreNotUpdatedTitle));
        alertDialog.setMessage(getString(R.string.youAreNotUpdatedMessage));
        // The dialog is not cancelable, so it can only be left through the update button.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void validaVersion(Boolean versionOK) {
        VALIDAV = versionOK;
    }

    /** Cada pestana pone su pantalla en main_fragment_placeholder, sin lo apilado antes. */
    private boolean abrirPestana(MenuItem item) {
        // A menu id with no case leaves fragment null. Returning false then tells
        // BottomNavigationView not to mark the item as selected.
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.navigation_home: fragment = new new_HomeFragment(); break;
            case R.id.navigation_supervecino: fragment = new new_SuperVecinoFragment(); break;
            case R.id.navigation_micuenta: fragment = new new_MicuentaFragment(); break;
            case R.id.navigation_soporte: fragment = new new_SoporteFragment(); break;
            case R.id.navigation_market: fragment = new HomeMarketPlace(); break;
        }
        if (fragment == null) return false;
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so each tab
        // starts with nothing stacked.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_placeholder, fragment).commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Lo apilado y la pantalla de main_fragment_placeholder dicen donde se esta.
        FragmentManager fm = getSupportFragmentManager();
        // For example, on a pushed detail screen back pops it. On the home tab with nothing
        // stacked it closes the task. On Soporte it selects home, which passes through
        // abrirPestana.
        if (fm.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (fm.findFragmentById(R.id.main_fragment_placeholder) instanceof new_HomeFragment) {
            // finishAffinity finishes this activity and the ones below it in the same task.
            finishAffinity();
        } else {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    private void validarJsonTokenPush() {
        // Only fields marked @Expose are written to the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        TokenPush vo = new TokenPush();
        vo.setUsuario(SharedPreferencesDDDEDO.getDatosUsuario(this).get(Constans.MAP_IDUSUARIO));
        // FirebaseInstanceId.getToken returns null while no token has been generated yet.
        vo.setToken(FirebaseInstanceId.getInstance().getToken());
        new AsyncTaskTokenPush(this, gson.toJson(vo)).execute();
    }

    private void updateToken() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        CodigoPublicidad vo = new CodigoPublicidad();
        // The login phone number is sent in the codigo field of a CodigoPublicidad.
        vo.setCodigo(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        new AsyncTaskCambioPwd(this, gson.toJson(vo)).execute();
    }

    private void obtieneRoles() {
        FuncRoles funcRoles = new FuncRoles();
        funcRoles.setCanal("App");
        funcRoles.setCredenciales("YOUR_CREDENTIALS");
        // A fixed ".999" suffix is appended to the formatted date and time.
        funcRoles.setFecha(Utils.determinarFechaHora() + ".999");
        funcRoles.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        new AsynkTaskFuncRoles(this, gson.toJson(funcRoles)).execute();
    }
}
