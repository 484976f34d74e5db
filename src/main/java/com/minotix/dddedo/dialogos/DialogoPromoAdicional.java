/*
 * Shows a dialog with a horizontal list of add-on products for a parent SKU. It lets the user
 * leave only once the add-on quantities pass validation. The constructor stores the activity,
 * lifecycle owner, SKU and add-on count, and builds an AdapterPromoAdicional that it keeps as the
 * InterfacePromoAdicional used by both buttons. onCreate builds a second AdapterPromoAdicional
 * from the same arguments and attaches it to the RecyclerView. Both buttons ask validaCantidades
 * first: one only closes the dialog, the other also opens CartActivity, and a failed check shows a
 * toast instead.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.CartActivity;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPromoAdicional;
import com.minotix.dddedo.interfaces.InterfacePromoAdicional;
import com.minotix.dddedo.util.Utils;

public class DialogoPromoAdicional extends Dialog {

    private RecyclerView recycler_promocion_adicional;

    TextView txtseguircomprando;
    TextView txtircarrito;

    private String skuPadre;
    private LifecycleOwner owner;

    private EcommerceRepository repository;
    /**
     * Instance created in the constructor, and the only one whose validaCantidades is queried by
     * the buttons.
     */
    InterfacePromoAdicional interfacePromoAdicional;

    private Activity activity;
    private AdapterPromoAdicional adapterPromoAdicional;
    /**
     * Number of add-on products to choose, as counted by DialogoPromoMixta, and handed unchanged
     * to each adapter.
     */
    private int cantidadAdicional;

    public DialogoPromoAdicional(Activity activity, LifecycleOwner owner, String skuPadre, int cantidadAdicional) {
        super(activity);
        this.skuPadre = skuPadre;
        this.activity = activity;
        this.owner = owner;
        this.cantidadAdicional = cantidadAdicional;
        this.repository =  Utils.getInstanceRepository(activity);

        // Built here rather than in onCreate, so the validation object exists before the dialog is
        // shown.
        interfacePromoAdicional = new AdapterPromoAdicional(activity,owner,skuPadre,cantidadAdicional);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_promocion_adicional);

        txtseguircomprando = (TextView) findViewById(R.id.txtseguircomprando);
        txtircarrito = (TextView) findViewById(R.id.txtircarrito);

        recycler_promocion_adicional = (RecyclerView) findViewById(R.id.recycler_promocion_adicional);
        // Separate instance from the one in the constructor, and the one the user interacts with
        // in the list.
        adapterPromoAdicional = new AdapterPromoAdicional(activity,owner,skuPadre,cantidadAdicional);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Items scroll sideways, so several add-ons share one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler_promocion_adicional.setLayoutManager(linearLayoutManager);
        recycler_promocion_adicional.setAdapter(adapterPromoAdicional);

        txtseguircomprando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate for closing: while validaCantidades returns false, the dialog stays open
                // and only the toast appears.
                if (interfacePromoAdicional.validaCantidades()){
                    dismissProgressDialog();
                }else {
                    Toast.makeText(activity, "Elije todos los productos adicionales", Toast.LENGTH_SHORT).show();
                }

            }
        });

        txtircarrito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interfacePromoAdicional.validaCantidades()){
                    // Closes the dialog first and then starts the cart screen from the host
                    // activity, so the dialog is not left over the cart.
                    dismissProgressDialog();
                    Intent intent = new Intent(activity, CartActivity.class);
                    activity.startActivity(intent);
                }else {
                    Toast.makeText(activity, "Elije todos los productos adicionales", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Dismisses only while showing, so a second call or a call after the dialog has closed does
     * nothing.
     */
    public void dismissProgressDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
