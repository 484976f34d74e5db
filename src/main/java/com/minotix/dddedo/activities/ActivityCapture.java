package com.minotix.dddedo.activities;

import android.app.Activity;

/**
 * Lector del documento de identidad (camara). Pertenece a otra area (recargas); aqui solo lo que
 * Activity_MiJugada necesita para abrirlo.
 */
public class ActivityCapture extends Activity {
}
