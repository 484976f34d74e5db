/*
 * Turns a numeric code typed by the user into a 100 by 100 QR bitmap shown in imageViewQR.
 * onCreate binds the views first, then attaches the click listener, then sets typefaces; the last
 * two steps use the fields bound in the first, so this order is required. A tap on the continue
 * button runs three checks in turn: non-blank text, a numeric value, and a non-null bitmap from
 * Utils.transformarStringACodigoQR. A failed check shows a toast instead of the image.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class ConsultarPagoNequiActivity extends Activity implements View.OnClickListener{

    TextView txtEncabezadoConsultarPagoNequi,txtNumeroCodigoQR;
    EditText editNumeroCodigoQR;
    Button btnContinuarConsultarPagoNequi;
    Context contexto = this;
    ImageView imageViewQR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultar_pago_nequi);
        // Hides the soft keyboard only when some view already has focus; otherwise nothing is
        // done.
        if (getCurrentFocus() != null){
            InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
    }

    private void asociarComponentesGraficos(){
        txtEncabezadoConsultarPagoNequi = findViewById(R.id.txtEncabezadoConsultarPagoNequi);
        txtNumeroCodigoQR = findViewById(R.id.txtNumeroCodigoQR);
        editNumeroCodigoQR = findViewById(R.id.editNumeroCodigoQR);
        btnContinuarConsultarPagoNequi = findViewById(R.id.btnContinuarConsultarPagoNequi);
        imageViewQR = findViewById(R.id.imageViewQR);
    }

    private void fijarEscuchadoresComponentesGraficos(){
        btnContinuarConsultarPagoNequi.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos() {

        Typeface fuenteLight = Tipografia.HelveticaNeueLight(getApplicationContext());
        Typeface fuenteRoman = Tipografia.HelveticaNeueRoman(getApplicationContext());
        Typeface fuenteBd = Tipografia.HelveticaNeueBd(getApplicationContext());

        txtEncabezadoConsultarPagoNequi.setTypeface(fuenteLight);
        txtNumeroCodigoQR.setTypeface(fuenteRoman);
        editNumeroCodigoQR.setTypeface(fuenteLight);
        btnContinuarConsultarPagoNequi.setTypeface(fuenteLight);
    }

    @Override
    public void onClick(View v) {

        // The activity is registered as listener only on the continue button, so this single case
        // handles its clicks.
        switch (v.getId()){
            case R.id.btnContinuarConsultarPagoNequi:

                //Validacion campos vacios
                if(!editNumeroCodigoQR.getText().toString().trim().equals("") &&
                        !editNumeroCodigoQR.getText().toString().trim().isEmpty()){

                    //Validacion campo numero
                    if(Utils.esValorNumerico(editNumeroCodigoQR.getText().toString().trim())){

                        //Validacion transformacion String a codigo QR
                        if(Utils.transformarStringACodigoQR(editNumeroCodigoQR.getText().toString().trim(),100,100)!=null){
                            // The trimmed text is encoded again here rather than reusing the
                            // bitmap from the null check; both calls use the same text and size.
                            imageViewQR.setImageBitmap(Utils.transformarStringACodigoQR(editNumeroCodigoQR.getText().toString().trim(),100,100));
                        }else{
                            // Reached when the helper returns null for a value that already passed
                            // the numeric check.
                            Utils.toastGenerico(contexto,"Hubo un error en la tranformación del número digitado");
                        }

                    }else{
                        // Text that passes the blank check but that Utils.esValorNumerico rejects
                        // ends here, and no image is set.
                        Utils.toastGenerico(getApplicationContext(),"Este campo debe llenarse con un valor númerico");
                    }
                }else{
                    Utils.toastGenerico(getApplicationContext(),"Debe digitar un número");
                }
                break;
        }
    }
}
