/*
 * Asks the user to confirm a transaction using the shared confirm/cancel layout, with the
 * descripcion_transaccion string as text and the title left as the layout defines it. Confirm
 * calls solBilleteraTpaga on the supplied TpagaBilletera and then dismisses; cancel only
 * dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.TpagaBilletera;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfBilleteraTpaga extends Dialog implements View.OnClickListener {
    private Activity activity;
    /**
     * Must be non-null by the time confirm is tapped; it is the only thing this dialog notifies.
     */
    private TpagaBilletera tpagaBilletera;
    private TextView textDescripcion;
    private TextView textTitulo;
    /**
     * The ids are named for top-ups because dialog_conf_generico is shared; here they mean cancel
     * and confirm.
     */
    private TextView cancelar_recarga;
    private TextView confirmar_recarga;

    public DialogConfBilleteraTpaga(Activity activity, TpagaBilletera tpagaBilletera) {
        super(activity);
        this.activity = activity;
        this.tpagaBilletera = tpagaBilletera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        String descripcion = activity.getResources().getString(R.string.descripcion_transaccion);

        textDescripcion.setText(descripcion);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmar_recarga) {
            // The request starts before dismiss, so if it throws, the dialog stays on screen.
            tpagaBilletera.solBilleteraTpaga();
            dismiss();
        }

        if (v == cancelar_recarga) {
            dismiss();
        }
    }
}
