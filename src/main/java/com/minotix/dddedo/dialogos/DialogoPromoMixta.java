/*
 * Lists the items of a mixed promotion for a parent SKU vertically and lets the user confirm or
 * cancel. tipoPromocion picks what the accept button does: 2 opens DialogoPromoAdicional for the
 * add-ons, and 3 closes once the promotion qualifies. The accept handlers read two pieces of state
 * written from outside through public methods: the add-on count text set by setTextAdicionales,
 * and the cantidadItem flag set by validaCantidadItem. The adapter is given this dialog so it can
 * reach those methods. Cancel empties quantities through the interface and closes. The back button
 * does nothing here.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPromoMixta;
import com.minotix.dddedo.interfaces.InterfacePromoMixta;
import com.minotix.dddedo.util.Utils;

public class DialogoPromoMixta extends Dialog {

    private RecyclerView recyclerViewPromoMixta;
    private LifecycleOwner owner;

    private AdapterPromoMixta adapterPromoMixta;
    private EcommerceRepository repository;
    private Activity activity;
    private InterfacePromoMixta interfacePromoMixta;
    private String skuPadre;
    private int tipoPromocion;

    private TextView txtDialogCancelCerrar;
    private TextView txtDialogAceptarCerrar;
    private TextView txtCantAdicional;

    /**
     * Stays false until validaCantidadItem sets it, and type 3 refuses to close while it is false.
     */
    private boolean cantidadItem = false;

    public DialogoPromoMixta(@NonNull Activity activity, LifecycleOwner owner, String skuPadre, int tipoPromocion) {
        super(activity);
        this.owner = owner;
        this.activity = activity;
        this.skuPadre = skuPadre;
        this.tipoPromocion = tipoPromocion;
         this.repository =  Utils.getInstanceRepository(activity);
         // Interface instance used only by the cancel button; the list itself uses the adapter
         // built in onCreate.
         this.interfacePromoMixta = new AdapterPromoMixta(activity, owner, skuPadre, this, tipoPromocion);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_promocion_mixta);

        recyclerViewPromoMixta = (RecyclerView) findViewById(R.id.recycler_promocion_mixta);
        txtDialogCancelCerrar = (TextView) findViewById(R.id.txtDialogCancelCerrar);
        txtDialogAceptarCerrar = (TextView) findViewById(R.id.txtDialogAceptarCerrar);
        txtCantAdicional = (TextView) findViewById(R.id.txtCantAdicional);

        // Receives this dialog, so rows can call setTextAdicionales and validaCantidadItem on it.
        adapterPromoMixta = new AdapterPromoMixta(activity, owner, skuPadre, this, tipoPromocion);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewPromoMixta.setLayoutManager(linearLayoutManager);
        recyclerViewPromoMixta.setAdapter(adapterPromoMixta);

        txtDialogCancelCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interfacePromoMixta.vaciarCantidades();
                dismissProgressDialog();
            }
        });

        // For any other tipoPromocion, the accept button keeps its layout text and gets no click
        // listener here.
        if (tipoPromocion == 2) {
            txtDialogAceptarCerrar.setText(R.string.productos_adicionales);
            txtDialogAceptarCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Integer.parseInt throws NumberFormatException unless the label holds an
                    // integer, so the label must always contain digits.
                    int cantidadAdicional = Integer.parseInt(String.valueOf(txtCantAdicional.getText()));
                    if ( cantidadAdicional > 0) {
                        // With a label of "2", this dialog closes and DialogoPromoAdicional opens
                        // expecting 2 add-ons. With "0", only the toast is shown.
                        dismissProgressDialog();
                        DialogoPromoAdicional dialogoPromoAdicional = new DialogoPromoAdicional(activity, owner, skuPadre, cantidadAdicional);
                        // A transparent window background lets the layout's own shape show.
                        // Non-cancelable means back or an outside tap cannot close the dialog, so
                        // it closes only through its validated buttons.
                        dialogoPromoAdicional.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogoPromoAdicional.setCancelable(false);
                        dialogoPromoAdicional.show();
                    } else {
                        Toast.makeText(activity, R.string.no_producto_adicional, Toast.LENGTH_SHORT).show();
                    }
                }
            });


        } else if (tipoPromocion == 3) {
            txtDialogAceptarCerrar.setText(R.string.promociones_adquiridas);
            txtDialogAceptarCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int cantidadAdicional = Integer.parseInt(String.valueOf(txtCantAdicional.getText()));
                    // Both conditions are required. For example, a label of "1" with cantidadItem
                    // still false shows the toast and keeps the dialog open.
                    if (cantidadAdicional > 0 && cantidadItem) {
                        dismissProgressDialog();
                    } else {
                        Toast.makeText(activity, R.string.no_aplica_promocion, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // El botón atrás no cierra el diálogo
    }
    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void validaCantidadItem (Boolean cantidadItem){
        this.cantidadItem = cantidadItem;
    }

    /**
     * Dismisses only while showing, so repeated calls are harmless.
     */
    public void dismissProgressDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * txtCantAdicional is bound in onCreate, so this must not be called before the dialog is
     * shown. The value written here is what the accept handlers parse.
     */
    public void setTextAdicionales(int cantidadAdicional){
        txtCantAdicional.setText(String.valueOf(cantidadAdicional));
    }
}
