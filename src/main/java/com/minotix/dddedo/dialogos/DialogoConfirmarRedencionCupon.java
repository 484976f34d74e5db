/*
 * Asks the user to confirm redeeming a coupon whose description is passed in. onCreate sets the
 * layout, binds the views, attaches the listeners and sets the fonts, then writes the description.
 * Binding must run first because the two later helpers use the fields it fills. Confirm notifies
 * the DdeDescuento callback and closes the dialog; cancel only closes it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.DdeDescuento;
import com.minotix.dddedo.util.Tipografia;

public class DialogoConfirmarRedencionCupon extends Dialog implements View.OnClickListener{
    private Activity activity;
    private DdeDescuento ddeDescuento;
    private TextView txtTituloConfirmarRedencionCupon, txtDescripcionCupon, txtCancelarRedencionCupon, txtConfirmarRedencionCupon;
    /**
     * This is shown as the body text, and it is set only after the views are bound.
     */
    private String descripcionCupon;

    public DialogoConfirmarRedencionCupon(Activity activity, String descripcionCupon, DdeDescuento ddeDescuento){
        super(activity);
        this.activity = activity;
        this.ddeDescuento = ddeDescuento;
        this.descripcionCupon = descripcionCupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_confirmar_redencion_cupon);
        // This must come before the next two calls, which dereference the view fields it assigns.
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();

        txtDescripcionCupon.setText(descripcionCupon);

        // Each creation of the dialog is logged at error level under TAG.
        Log.e("TAG", "DialogoConfirmarRedencionCupon" );
    }

    private void asociarComponentesGraficos(){
        txtTituloConfirmarRedencionCupon = findViewById(R.id.txtTituloConfirmarRedencionCupon);
        txtDescripcionCupon = findViewById(R.id.txtDescripcionCupon);
        txtCancelarRedencionCupon = findViewById(R.id.txtCancelarRedencionCupon);
        txtConfirmarRedencionCupon = findViewById(R.id.txtConfirmarRedencionCupon);
    }

    private void fijarEscuchadoresComponentesGraficos(){
        txtCancelarRedencionCupon.setOnClickListener(this);
        txtConfirmarRedencionCupon.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos(){
        // One typeface is fetched once and shared by all four views.
        Typeface typeface = Tipografia.HelveticaNeueLight(activity);
        txtTituloConfirmarRedencionCupon.setTypeface(typeface);
        txtDescripcionCupon.setTypeface(typeface);
        txtCancelarRedencionCupon.setTypeface(typeface);
        txtConfirmarRedencionCupon.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.txtCancelarRedencionCupon:
                // Cancelling doesn't call the callback, so nothing is redeemed.
                dismiss();
                break;
            case R.id.txtConfirmarRedencionCupon:
                // The callback runs before dismiss, while the dialog is still showing.
                ddeDescuento.retornoDialogoConfirmarRedencionCupon();
                dismiss();
                break;
        }
    }
}
