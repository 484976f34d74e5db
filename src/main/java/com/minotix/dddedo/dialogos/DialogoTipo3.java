/*
 * Shows one product's type 3 promotion and lets the user add or remove that promotion bundle in
 * the cart. The constructor calls setObserver, which subscribes to the promotion rows for the
 * product's SKU. onStart registers the same observer again, and onStop removes it. Each change
 * copies the rows into productosMixta and refreshes the quantity display. The buy, plus and minus
 * buttons call addCarrito, which totals the rows into prices and a discount and creates a cart row
 * for the SKU with type 3 when none exists. It then hands the row to addRemoveProducto and
 * refreshes the display.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.BaseProductosEntity;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.PromocionesProductEntity;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DialogoTipo3 extends Dialog{

    ImageView newButtonComprar;
    ImageView btnmas;
    ImageView btnmenos;

    private PromocionesProductEntity promocionesProductEntity;
    private TextView textcantidad2;
    private TextView textcantidad;
    private BaseProductosEntity productoEntity;
    private LifecycleOwner owner;
    private EcommerceRepository repository;
    /**
     * Snapshot of the latest promotion rows, replaced on each change and read by addCarrito to
     * compute the bundle totals.
     */
    private ArrayList<PromocionesProductEntity> productosMixta;
    private Context context;
    private ImageView ivProductoImg;
    private ImageView ivMas;
    private ImageView ivMenos;
    private LinearLayout newButtons;
    /**
     * The LiveData and its observer are kept as fields so onStop can remove exactly the observer
     * that was added.
     */
    private LiveData<List<PromocionesProductEntity>> promocionesLiveData;
    private Observer<List<PromocionesProductEntity>> promocionesObserver;

    public DialogoTipo3(@NonNull Context context, BaseProductosEntity productoEntity, LifecycleOwner owner) {
        super(context);
        this.context = context;
        this.owner = owner;
        this.productoEntity = productoEntity;
        this.productosMixta = new ArrayList<>();
        this.repository = Utils.getInstanceRepository(context);
        // Subscribes as soon as the dialog object exists, before onCreate has bound any views.
        setObserver(productoEntity.getSku());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_promo_tipo3);

        newButtons =  (LinearLayout) findViewById(R.id.newButtons);
        newButtonComprar =  (ImageView) findViewById(R.id.newButtonComprar);
        textcantidad2 =  (TextView) findViewById(R.id.textcantidad2);
        btnmenos =  (ImageView) findViewById(R.id.btnmenos);
        btnmas =  (ImageView) findViewById(R.id.btnmas);
        textcantidad =  (TextView) findViewById(R.id.textcantidad);
        ivProductoImg = (ImageView) findViewById(R.id.imgProducto);
        ivMas = (ImageView) findViewById(R.id.btnplus);
        ivMenos = (ImageView) findViewById(R.id.btnminus);

        // Shows the product image, falling back to the notfound drawable if loading fails.
        Picasso.with(context).load(productoEntity.getImagen()).
                error(R.drawable.notfound).
                into(ivProductoImg);



        newButtonComprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the buy button for the plus/minus row after adding one unit. getCantidad
                // inside addCarrito then sets the same visibility from the cart's state.
                newButtonComprar.setVisibility(View.GONE);
                addCarrito(true);
                newButtons.setVisibility(View.VISIBLE);
            }
        });

        btnmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCarrito(true);
            }
        });

        btnmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCarrito(false);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Adding the same observer again with the same owner is accepted by LiveData and does not
        // create a second subscription.
        promocionesLiveData.observe(owner, promocionesObserver);
    }

    @Override
    protected void onStop() {
        // Removed before super.onStop, so no change is delivered to a stopped dialog.
        promocionesLiveData.removeObserver(promocionesObserver);
        super.onStop();
    }

    private void setObserver(String sku) {
        promocionesLiveData = repository.getPromocionesProductRepository().getAll(sku);
        promocionesObserver = new Observer<List<PromocionesProductEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesProductEntity> promocionesProductEntities) {
                // Clear then addAll, so rows dropped from the source do not linger in the list.
                productosMixta.clear();
                productosMixta.addAll(promocionesProductEntities);

               getCantidad();
            }
        };
        promocionesLiveData.observe(owner, promocionesObserver);
    }


    private void addCarrito(boolean aumentar) {

        double valor  =  0.0;
        double valorDcto = 0.0;
        int descuento  =  0;

        // Sums each row times its minimum units. For example, rows with valor 1000 × 2 and 500 × 1
        // give valor 2500. The discount is truncated to int after each addition.
        for (int i = 0; i <productosMixta.size(); i++) {
            promocionesProductEntity = productosMixta.get(i);
            valor += promocionesProductEntity.getValor() * promocionesProductEntity.getUnidadesMinimas();
            valorDcto += promocionesProductEntity.getValorConDcto() * promocionesProductEntity.getUnidadesMinimas();
            descuento = (int) (descuento + promocionesProductEntity.getDescuento() * promocionesProductEntity.getUnidadesMinimas());
        }

        // The cart row is looked up by SKU and type 3, and the totals above are used only when no
        // row exists yet.
        CarritoEntity carritoEntity = repository.getCarritoRepository().getCarritoT3(productoEntity.getSku(),3);
        if (carritoEntity == null) {
            // The 3 among the last arguments matches the type used in the getCarritoT3 lookups, so
            // later lookups find this row.
            carritoEntity = new CarritoEntity(productoEntity.getSku(), productoEntity.getNombre(), valor, productoEntity.getCantidad(), productoEntity.getImagen(),
                    productoEntity.getProveedor(), productoEntity.getDescuento(), productoEntity.getContenido(),
                    productoEntity.getUnidad(), productoEntity.getMarca(), valorDcto, productoEntity.getDescripcion(), productoEntity.getCantidadDisponible(),
                    descuento, productoEntity.getCategoriaNivel1(), productoEntity.getCategoriaNivel1Imagen(), productoEntity.getCategoriaNivel2(),
                    productoEntity.getCategoriaNivel2Imagen(), productoEntity.getProveedorImagen(), productoEntity.getMarcaImagen(),
                    false,3,1,productoEntity.getImpoconsumo(),productoEntity.getZona());
        }

        // aumentar true adds a unit and false removes one; the entity passed is either the stored
        // row or the new one built above.
        repository.getCarritoRepository().addRemoveProducto(carritoEntity, aumentar,false);
        // Re-reads the cart so the displayed count and buttons reflect the change just made.
        getCantidad();
    }

    /**
     * Reads the type 3 cart row for the SKU and updates textcantidad2, newButtons and
     * newButtonComprar, all of which are bound in onCreate.
     */
    private void getCantidad() {
        CarritoEntity carritoEntity = repository.getCarritoRepository().getCarritoT3(productoEntity.getSku(),3);
        // With no cart row, the quantity shown is 0.
        int cantidad = (carritoEntity == null) ? 0 : carritoEntity.getCant();
        textcantidad2.setText(String.valueOf(cantidad));
        // With no row, the buy button is visible; once a row exists, the plus/minus row replaces
        // it.
        if (carritoEntity == null){
            newButtons.setVisibility(View.GONE);
            newButtonComprar.setVisibility(View.VISIBLE);
        }else {
            newButtons.setVisibility(View.VISIBLE);
            newButtonComprar.setVisibility(View.GONE);
        }
    }

}
