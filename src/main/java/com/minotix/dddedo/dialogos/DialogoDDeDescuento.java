/*
 * Collects a coupon code from the user. Accept with an empty field shows a toast and keeps the
 * dialog open. Accept with any text passes that text to DdeDescuento and closes the dialog. Cancel
 * closes without a callback. onCreate binds the views before attaching the listeners and fonts,
 * because both of those steps use the bound fields.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.DdeDescuento;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class DialogoDDeDescuento extends Dialog implements View.OnClickListener {

    Activity activity;
    DdeDescuento ddeDescuento;
    TextView txtDialogAceptarCodigoCupon, txtDialogCancelCodigoCupon, txtTituloCodigoCupon;
    EditText editCodigoCupon;
    private Singleton single = Singleton.getInstance();
    public DialogoDDeDescuento(Activity activity, DdeDescuento ddeDescuento){
        super(activity);
        this.activity = activity;
        this.ddeDescuento = ddeDescuento;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_d_de_descuento);
        Log.e("TAG", "DialogoDDeDescuento" );
        // This must run before the next two calls, which use the fields it assigns.
        asociarComponentesGraficos();

        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
    }

    private void asociarComponentesGraficos(){
        txtTituloCodigoCupon = (TextView)findViewById(R.id.txtTituloCodigoCupon);
        editCodigoCupon = (EditText)findViewById(R.id.editCodigoCupon);
        txtDialogCancelCodigoCupon = (TextView)findViewById(R.id.txtDialogCancelCodigoCupon);
        txtDialogAceptarCodigoCupon = (TextView)findViewById(R.id.txtDialogAceptarCodigoCupon);
    }

    private void fijarEscuchadoresComponentesGraficos(){
        txtDialogCancelCodigoCupon.setOnClickListener(this);
        txtDialogAceptarCodigoCupon.setOnClickListener(this);
    }
    private void fijarTipografiaEnComponentesGraficos(){
        // The same typeface goes on the input field as well as the labels.
        Typeface typeface = Tipografia.HelveticaNeueLight(activity);
        txtTituloCodigoCupon.setTypeface(typeface);
        editCodigoCupon.setTypeface(typeface);
        txtDialogCancelCodigoCupon.setTypeface(typeface);
        txtDialogAceptarCodigoCupon.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txtDialogCancelCodigoCupon:
                dismiss();
                break;
            case R.id.txtDialogAceptarCodigoCupon:
                // Only a zero-length field is rejected. A field holding just "  " is not empty, so
                // it passes and is sent on as is.
                if(editCodigoCupon.getText().toString().isEmpty()){
                    Utils.toastGenerico(activity, "Debe digitar un número de cupón");
                }else{
                    // The text is passed exactly as typed, with no trimming or parsing.
                    ddeDescuento.retornoDialogoDDeDescuento(editCodigoCupon.getText().toString());
                    // Dismiss runs only on this branch, so after the empty-field toast the user
                    // can type a code and retry.
                    dismiss();
                }
                break;
        }
    }
}
