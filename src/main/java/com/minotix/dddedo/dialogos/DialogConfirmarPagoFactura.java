/*
 * Confirms payment of a bill whose data arrives as a string map, then hands that same map to a
 * RecaudoManual on acceptance. onCreate inflates dialog_conf_generico, binds and styles its views,
 * and builds the description from the conf_transaccion resource, an optional company line and the
 * amount prefixed with "$". Confirm calls pagarFactura with the map and dismisses, while cancel
 * only dismisses. A separate public helper formats a numeric string with dots as thousands
 * separators.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.RecaudoManual;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;

public class DialogConfirmarPagoFactura extends Dialog implements android.view.View.OnClickListener {

    private Activity activity;
    private TextView textTitulo, textDescripcion, cancelar_recarga, confirmar_recarga;
    /**
     * Expects "valor_factura" to hold an integer string; "EMPRESA" is optional.
     */
    private HashMap<String, String> datosFactura;
    private String mensaje;
    private RecaudoManual recaudoManual;

    public DialogConfirmarPagoFactura(Activity activity, HashMap<String, String> datosFactura,  RecaudoManual recaudoManual) {
        super(activity);
        this.activity = activity;
        this.datosFactura = datosFactura;
        this.recaudoManual = recaudoManual;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, or the feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_generico);
        textTitulo = (TextView) findViewById(R.id.textTitulo);
        textDescripcion = (TextView) findViewById(R.id.textDescripcion);
        cancelar_recarga = (TextView) findViewById(R.id.cancelar_recarga);
        confirmar_recarga = (TextView) findViewById(R.id.confirmar_recarga);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setOnClickListener(this);
        confirmar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar_recarga.setOnClickListener(this);
        String confTransaccion = this.activity.getResources().getString(R.string.conf_transaccion);
        String valor = "$" + Utils.formatearValorNumerico(
                Integer.parseInt(datosFactura.get("valor_factura")));
        // A missing or null company gives a two-line message; otherwise a company line is inserted
        // between the confirmation text and the amount.
        if (datosFactura.get("EMPRESA") == null) {
            mensaje = confTransaccion + "\n por un valor de: " + valor;
        } else {
            mensaje = confTransaccion + "\n empresa: " + datosFactura.get("EMPRESA") + "\n por un valor de: " + valor;
        }
        textDescripcion.setText(mensaje);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmar_recarga) {
            // The map passed in is handed on to pagarFactura before the dialog closes.
            recaudoManual.pagarFactura(datosFactura);
            dismiss();
        }
        if (v == cancelar_recarga) {
            dismiss();
        }
    }

    public String muestraValorenPesos(String valor) {
        // Parses to long, so larger amounts fit than in onCreate, but non-digit input still throws
        // NumberFormatException.
        long valorNl = Long.parseLong(valor);

        DecimalFormat formatoDecimales = new DecimalFormat("#,##0");
        DecimalFormatSymbols formato = new DecimalFormatSymbols();
        // Uses the dot as the grouping separator, so "1234567" is returned as "1.234.567"; the
        // pattern has no fraction digits, and zero is returned as "0".
        formato.setGroupingSeparator('.');
        formatoDecimales.setDecimalFormatSymbols(formato);

        return formatoDecimales.format(valorNl);
    }
}
