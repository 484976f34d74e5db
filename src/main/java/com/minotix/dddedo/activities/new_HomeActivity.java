package com.minotix.dddedo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.ForceUpdateChecker;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceValidaVersion;

/**
 * Inicio de la tienda despues del login: aloja en main_fragment_placeholder las pantallas de la
 * barra de navegacion inferior.
 */
public class new_HomeActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener, InterfaceValidaVersion {

    /** La version instalada es valida para pedir productos y promociones. */
    public static Boolean VALIDAV = true;
    public static boolean viewIsAtHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_home);
        viewIsAtHome = true;
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyDialogTheme));
        alertDialog.setTitle(getString(R.string.youAreNotUpdatedTitle));
        alertDialog.setMessage(getString(R.string.youAreNotUpdatedMessage));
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
}
