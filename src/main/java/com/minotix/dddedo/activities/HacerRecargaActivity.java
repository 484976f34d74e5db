/*
 * Collects the phone number for a top-up whose operator and amount arrive as intent extras. The
 * header shows a servicios / recargas / operator path, plus a logo for the operator matching
 * R.string.tigo. Confirming with a non-empty number opens ConfirmarRecargaDialog with the amount
 * and operator joined as one label.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.dialogos.ConfirmarRecargaDialog;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class HacerRecargaActivity extends Activity implements View.OnClickListener{

    TextView txt_header_servicios;
    ImageView img_logo_header;
    TextView label_celular;
    EditText celular;
    Button btn_confirmar;
    String operador;
    String valorRecarga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacer_recarga);
        Log.e("TAG","HacerRecargaActivity");
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Both extras are required: operador is used right away in the header and the logo check,
        // and valorRecarga when building the dialog label.
        operador=getIntent().getExtras().getString("operador");
        valorRecarga=getIntent().getExtras().getString("valorRecarga");

        txt_header_servicios = (TextView)findViewById(R.id.txt_header_servicios);
        txt_header_servicios.setTypeface(Tipografia.HelveticaNeueRoman(getApplicationContext()));
        // With operador "X" the header reads the servicios string, " / ", the recargas string, " /
        // " and then X.
        txt_header_servicios.setText(getString(R.string.servicios).concat(" / ").
                                     concat(getString(R.string.recargas).concat(" / ").
                                            concat(operador)));

        img_logo_header = (ImageView)findViewById(R.id.img_logo_header);
        // Any other operator keeps whatever background the layout gives the logo view.
        if(operador.equals(getString(R.string.tigo))){
            img_logo_header.setBackgroundResource(R.drawable.ico_tigo);
        }

        label_celular = (TextView)findViewById(R.id.label_celular);
        label_celular.setTypeface(Tipografia.HelveticaNeueRoman(getApplicationContext()));

        celular = (EditText)findViewById(R.id.celular);
        celular.setTypeface(Tipografia.HelveticaNeueRoman(getApplicationContext()));

        btn_confirmar = (Button)findViewById(R.id.btn_confirmar);
        btn_confirmar.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
        btn_confirmar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirmar:
                // Only an exactly empty field is rejected; spaces alone pass this check.
                if(celular.getText().toString().equals("")){
                    Utils.toastGenerico(getApplicationContext(),"Número celular requerido");
                }else{
                    // With valorRecarga "5000" and operador "X" the dialog label is "5000 X". The
                    // activity is passed both as the context and as the dialog's last argument.
                    ConfirmarRecargaDialog confirmarRecargaDialog = new ConfirmarRecargaDialog(HacerRecargaActivity.this,valorRecarga.concat(" ").concat(operador),celular.getText().toString(),HacerRecargaActivity.this);
                    confirmarRecargaDialog.show();
                }
            break;
        }
    }
}
