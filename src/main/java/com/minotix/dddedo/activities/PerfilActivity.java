/*
 * Shows the user's profile: after the back button and typefaces are set, getData fills the ID,
 * first name and email fields from the user data saved in SharedPreferencesDDDEDO.
 */
package com.minotix.dddedo.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class PerfilActivity extends AppCompatActivity {

    private EditText edtNombreUsuario;
    private EditText edtCorreo;
    private EditText edtCIdentificacion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);

        Utils.buttonBack(this, true);

        TextView textTitulo = findViewById(R.id.textTitulo);
        TextView textNumUsuario = findViewById(R.id.textNumUsuario);
        TextView textIdentificacion = findViewById(R.id.textIdentificacion);
        TextView textCorreo = findViewById(R.id.textCorreo);

        edtNombreUsuario = findViewById(R.id.edtNombreUsuario);
        edtCIdentificacion = findViewById(R.id.edtCIdentificacion);
        edtCorreo = findViewById(R.id.edtCorreo);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));
        textNumUsuario.setTypeface(Tipografia.HelveticaNeueLight(this));
        textIdentificacion.setTypeface(Tipografia.HelveticaNeueLight(this));
        textCorreo.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtNombreUsuario.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtCIdentificacion.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtCorreo.setTypeface(Tipografia.HelveticaNeueLight(this));

        getData();
    }

    /**
     * Identification is shown as stored, while first name and email are lowercased, so "ANA" shows
     * as "ana". The stored map must hold "primerNombre" and "correo", because toLowerCase is
     * called on their values directly.
     */
    private void getData(){
        HashMap<String, String> datos = SharedPreferencesDDDEDO.getDatosUsuario(this);
        edtCIdentificacion.setText(datos.get("identificacion"));
        edtNombreUsuario.setText(  datos.get("primerNombre").toLowerCase());
        edtCorreo.setText(datos.get("correo").toLowerCase());
    }
}
