/*
 * Shows one product's details in a dialog and lets the user add it to the cart or change its
 * quantity there. onCreate fills the labels from the BaseProductosEntity, hides the discount
 * labels when the discount is zero, loads the image with Picasso and syncs the quantity controls.
 * The buy, plus and minus buttons all go through addCarrito. It writes to the cart repository and
 * then calls getCantidad to re-read the stored entry, so the displayed count comes from the
 * repository, not from a local counter.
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
import androidx.appcompat.app.AppCompatDelegate;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.BaseProductosEntity;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

public class DialogProducto extends Dialog {

    private TextView textcantidad2, txtDescripcion, txtProductoPrecio, txtProductoNombre, txtProductoDescuento, textPrecioAnt
            , textContenido, textMarca, textAhorro;
    private ImageView ivProductoImg, btnmenos, btnmas, newButtonComprar;
    private LinearLayout newButtons;
    /**
     * Obtained once in the constructor and shared by every cart read and write in this dialog.
     */
    private EcommerceRepository repository;
    private BaseProductosEntity productoEntity;
    private Context context;

    public DialogProducto(@NonNull Context context, BaseProductosEntity productoEntity) {
        super(context);
        this.context = context;
        this.productoEntity = productoEntity;
        repository = Utils.getInstanceRepository(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on AppCompat's vector-from-resources support before the layout below is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_dialog_producto);
        ivProductoImg = (ImageView) findViewById(R.id.ivProductoImg);
        newButtons = (LinearLayout) findViewById(R.id.newButtons);
        textAhorro = (TextView) findViewById(R.id.textAhorro);
        newButtonComprar = (ImageView) findViewById(R.id.newButtonComprar);
        textcantidad2 = (TextView) findViewById(R.id.textcantidad2);
        btnmenos = (ImageView) findViewById(R.id.btnmenos);
        btnmas = (ImageView) findViewById(R.id.btnmas);
        txtProductoNombre = (TextView) findViewById(R.id.txtProductoNombre);
        textAhorro = (TextView) findViewById(R.id.textAhorro);
        txtProductoPrecio = (TextView) findViewById(R.id.txtProductoPrecio);
        txtProductoDescuento = (TextView) findViewById(R.id.txtProductoDescuento);
        txtDescripcion = (TextView) findViewById(R.id.txtDescripcion);
        textContenido = (TextView) findViewById(R.id.textContenido);
        textMarca = (TextView) findViewById(R.id.textMarca);
        textPrecioAnt = (TextView) findViewById(R.id.textPrecioAnt);

        txtProductoNombre.setText(productoEntity.getNombre());

        // Savings is list price minus discounted price. For 10000 and 8000 the label reads Ahorre:
        // followed by 2000, as formatted by Utils.nf().
        double ahorro = productoEntity.getValor() - productoEntity.getValorConDcto();
        String valor = "Valor: ".concat(Utils.nf().format(productoEntity.getValorConDcto()));
        String ahorrar = "Ahorre: ".concat(Utils.nf().format(ahorro));
        // The int cast truncates, so a fractional discount such as 12.7 shows as 12%.
        String descuento = (int) productoEntity.getDescuento() + "%";

        txtProductoPrecio.setText(valor);
        txtDescripcion.setText(productoEntity.getDescripcion());

        textAhorro.setText(ahorrar);
        txtProductoDescuento.setText(descuento);

        String marca = productoEntity.getMarca();
        // Content and unit are joined with no separator between them.
        String contenido = productoEntity.getContenido() + productoEntity.getUnidad();
        textContenido.setText(contenido);
        String antes = "Antes: ".concat(Utils.nf().format(productoEntity.getValor()));
        textPrecioAnt.setText(antes);
        textMarca.setText(marca);

        // All three discount labels are first made visible, so their state depends only on the
        // discount. They are then hidden together when the discount is exactly zero.
        txtProductoDescuento.setVisibility(View.VISIBLE);
        textPrecioAnt.setVisibility(View.VISIBLE);
        textAhorro.setVisibility(View.VISIBLE);

        if (productoEntity.getDescuento() == 0) {
            textAhorro.setVisibility(View.GONE);
            txtProductoDescuento.setVisibility(View.GONE);
            textPrecioAnt.setVisibility(View.GONE);
        }


        // If the image fails to load, the notfound drawable is shown instead.
        Picasso.with(context).load(productoEntity.getImagen())
                .error(R.drawable.notfound)
                .into(ivProductoImg);

        // Sets the initial count from what the cart already holds, and picks between the buy
        // button and the plus/minus row.
        getCantidad(productoEntity, textcantidad2, newButtonComprar, newButtons);

        newButtonComprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the buy button before the write. After addCarrito has refreshed the views,
                // the plus/minus row is forced visible.
                newButtonComprar.setVisibility(View.GONE);
                addCarrito(true, productoEntity, textcantidad2, newButtonComprar, newButtons);
                newButtons.setVisibility(View.VISIBLE);
            }
        });


        btnmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCarrito(true, productoEntity, textcantidad2, newButtonComprar, newButtons);
            }
        });

        btnmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCarrito(false, productoEntity, textcantidad2, newButtonComprar, newButtons);
            }
        });

    }

    /**
     * Finds the cart entry by SKU and provider, and builds a new entity from the product's fields
     * when none exists. It then passes that entity and the add flag to addRemoveProducto and
     * refreshes the views. A new entity is built for minus clicks too; what happens to it is
     * decided by the repository.
     */
    private void addCarrito(boolean add, BaseProductosEntity productoEntity, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {

        CarritoEntity carritoEntity = repository.getCarritoRepository().getCarrito(productoEntity.getSku(), productoEntity.getProveedor());

        if (carritoEntity == null) {
            carritoEntity = new CarritoEntity(productoEntity.getSku(),
                    productoEntity.getNombre(),
                    productoEntity.getValor(),
                    productoEntity.getCantidad(),
                    productoEntity.getImagen(),
                    productoEntity.getProveedor(),
                    productoEntity.getDescuento(),
                    productoEntity.getContenido(),
                    productoEntity.getUnidad(),
                    productoEntity.getMarca(),
                    productoEntity.getValorConDcto(),
                    productoEntity.getDescripcion(),
                    productoEntity.getCantidadDisponible(),
                    productoEntity.getIvaProducto(),
                    productoEntity.getCategoriaNivel1(),
                    productoEntity.getCategoriaNivel1Imagen(),
                    productoEntity.getCategoriaNivel2(),
                    productoEntity.getCategoriaNivel2Imagen(),
                    productoEntity.getProveedorImagen(),
                    productoEntity.getMarcaImagen(),
                    true,
                    0,
                    0,
                    productoEntity.getImpoconsumo(),
                    productoEntity.getZona());
        }
        repository.getCarritoRepository().addRemoveProducto(carritoEntity, add, false);

        // Re-reading after the write keeps the count on screen equal to what the repository
        // stored.
        getCantidad(productoEntity, textcantidad2, newButtonComprar, newButtons);
    }

    /**
     * A missing entry shows 0 with the buy button. Any existing entry, even one whose count is 0,
     * shows its count with the plus/minus row.
     */
    private void getCantidad(BaseProductosEntity productoEntity, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {
        CarritoEntity carritoEntity = repository.getCarritoRepository().getCarrito(productoEntity.getSku(), productoEntity.getProveedor());
        int cantidad = carritoEntity == null ? 0 : carritoEntity.getCant();
        textcantidad2.setText(String.valueOf(cantidad));

        if (carritoEntity == null) {
            newButtons.setVisibility(View.GONE);
            newButtonComprar.setVisibility(View.VISIBLE);
        } else {
            newButtons.setVisibility(View.VISIBLE);
            newButtonComprar.setVisibility(View.GONE);
        }
    }
}
