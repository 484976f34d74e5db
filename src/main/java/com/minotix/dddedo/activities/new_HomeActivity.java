package com.minotix.dddedo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;

/**
 * Inicio de la tienda despues del login: aloja en main_fragment_placeholder las pantallas de la
 * barra de navegacion inferior.
 */
public class new_HomeActivity extends AppCompatActivity {

    /** La version instalada es valida para pedir productos y promociones. */
    public static Boolean VALIDAV = true;
    public static boolean viewIsAtHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_home);
        viewIsAtHome = true;
    }
}
