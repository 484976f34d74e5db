/*
 * Requires all four text fields (after trimming) and a chosen account type, then copies them into
 * the shared Singleton and closes. The account type is stored as the visible label of the chosen
 * radio button, not its id. No result intent is set, so the Singleton is the only way the data
 * leaves this screen.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

/**
 * Datos de la cuenta donde se consigna el efectivo pedido (opcion "2" de ActivityCompadreRecargado).
 * Los guarda en el Singleton y se cierra; MiCompadreLoAyudaActivity envia entonces la solicitud.
 * Salir sin confirmar deja la opcion en "0", y no se envia nada.
 */
public class ActivityBancoRecargado extends Activity {

    private Singleton single = Singleton.getInstance();
    EditText editBanco, editCedula, editCuenta, editTitular;
    RadioGroup radioTipoCuenta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banco_recargado);
        Utils.buttonBack(this, true);

        editBanco = findViewById(R.id.editBanco);
        editCedula = findViewById(R.id.editCedulaBanco);
        editCuenta = findViewById(R.id.editCuentaBanco);
        editTitular = findViewById(R.id.editTitularBanco);
        radioTipoCuenta = findViewById(R.id.radioTipoCuenta);
        Button btnConfirmar = findViewById(R.id.btnConfirmarBanco);
        btnConfirmar.setTypeface(Tipografia.HelveticaNeueLight(this));

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when no option is selected, which the check
                // below treats the same as an empty field.
                int tipo = radioTipoCuenta.getCheckedRadioButtonId();
                if (editBanco.getText().toString().trim().isEmpty() || editCedula.getText().toString().trim().isEmpty()
                        || editCuenta.getText().toString().trim().isEmpty() || editTitular.getText().toString().trim().isEmpty() || tipo == -1) {
                    Utils.toastGenerico(getApplicationContext(), getString(R.string.completar_campos_continuar));
                    return;
                }
                single.setBancoRecar(editBanco.getText().toString().trim());
                single.setCedulaRecar(editCedula.getText().toString().trim());
                single.setCuentaRecar(editCuenta.getText().toString().trim());
                single.setTitularRecar(editTitular.getText().toString().trim());
                // The checked id is resolved against this activity's layout and the button's label
                // text is what gets stored.
                single.setTipoCuentaRecar(((RadioButton) findViewById(tipo)).getText().toString());
                // finish() does not go through onBackPressed, so on confirmation opcionRecargado
                // keeps whatever value it had before this screen opened.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reset before the normal back handling, so leaving with the back button always discards
        // the choice, even if some fields were already filled.
        single.setOpcionRecargado("0");
        super.onBackPressed();
    }
}
