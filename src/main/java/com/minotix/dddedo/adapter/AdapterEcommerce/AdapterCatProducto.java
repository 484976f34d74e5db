/*
 * Shows one category's products as cards in a RecyclerView and lets the user change each product's
 * cart quantity from the card. The constructor subscribes to that category's product LiveData, and
 * each emission replaces the list, redraws and reports the count to ProductosInterface. Binding
 * picks a layout by discount, fills the text fields, then reads the cart row for the product's sku
 * and proveedor to show either the buy button or the quantity stepper. Buy, plus and minus clicks
 * all go through addCarrito, which writes the cart and re-reads it through getCantidad so the card
 * shows the stored quantity.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.PlaceholderFragment;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterCatProducto extends RecyclerView.Adapter<AdapterCatProducto.ViewHolder>{
    private Activity activity;
    private LifecycleOwner owner;
    private EcommerceRepository repository;
    /**
     * Backing list for the adapter; only the observer fills it, so it stays empty until the first
     * LiveData emission.
     */
    private ArrayList<ProductoEntity> productoArrayList;
    private ProductosInterface productosInterface;
    PlaceholderFragment placeholderFragment;
    /**
     * Target size passed to Picasso's resize for every product image.
     */
    int width,height;

    public AdapterCatProducto(Activity activity, LifecycleOwner owner, int width, int height, String categoria,
                              PlaceholderFragment placeholderFragment, ProductosInterface productosInterface) {
        this.activity = activity;
        this.owner = owner;
        // All product and cart reads and writes in this adapter go through this repository.
        this.repository = Utils.getInstanceRepository(activity.getApplicationContext());
        this.productoArrayList = new ArrayList<>();
        this.productosInterface = productosInterface;
        this.placeholderFragment=placeholderFragment;
        this.width=width;
        this.height=height;
        // Subscribing comes last because LiveData may deliver its current value as soon as observe
        // is called, and the callback needs productoArrayList and productosInterface to be
        // assigned already.
        setObserver(categoria);
    }


    /**
     * Observes the given category's products while owner's lifecycle allows; each emitted list
     * replaces the adapter contents rather than being merged.
     */
    private void setObserver(String categoria) {
        repository.getProductoRepository().getAll(categoria).observe(owner, new Observer<List<ProductoEntity>>() {
            @Override
            public void onChanged(@Nullable List<ProductoEntity> productoEntities) {
                // Clearing before addAll makes the list mirror the latest emission exactly, so
                // products dropped from the source also leave the grid.
                productoArrayList.clear();
                productoArrayList.addAll(productoEntities);
                notifyDataSetChanged();
                // Reports the new size, which is 0 when the category is empty, so the caller can
                // react to having no data.
                productosInterface.validaNohayDatos(getItemCount());
            }
        });
    }

    /**
     * Inflates one of two card layouts from the view type: 0 gives new_item_cart_prod2 and any
     * other value gives new_item_cart_prod2_ahorra.
     */
    @NonNull
    @Override
    public AdapterCatProducto.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_item_cart_prod2, parent, false);

        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_item_cart_prod2_ahorra, parent, false);
        }
        return new AdapterCatProducto.ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // A discount of exactly 0 gives type 0 and the plain card; any other discount, e.g. 10,
        // gives type 1 and the savings card. RecyclerView reuses a holder only for items of the
        // same type.
        ProductoEntity productoEntity = productoArrayList.get(position);
        if (productoEntity.getDescuento() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCatProducto.ViewHolder holder, int position) {
        // Every field is set on each bind because holders are recycled and would otherwise keep a
        // previous product's text.
        ProductoEntity productoEntity = productoArrayList.get(position);

        String marca = activity.getResources().getString(R.string.marca).concat(": ").concat(productoEntity.getMarca());
        // The discount is cast to int before the percent sign is added, so a discount of 15.0
        // shows as "15%".
        String descuento = (int)productoEntity.getDescuento() + "%";
        // Content and unit are joined with no space, e.g. 500 and "ml" give "500ml".
        String contenido =  productoEntity.getContenido()+productoEntity.getUnidad();

        holder.textNombreProducto.setText(productoEntity.getNombre());
        // The main price is the discounted value, formatted by Utils.nf() after the localized
        // valor label.
        String constraValor = activity.getString(R.string.valor).concat(": ")
                .concat(Utils.nf().format(productoEntity.getValorConDcto()));
        holder.textPrecio.setText(constraValor);

        // Savings are list price minus discounted price, e.g. 10000 minus 8500 gives 1500, which
        // is then formatted and prefixed with "Ahorre: ".
        double x = productoEntity.getValor()-productoEntity.getValorConDcto();
        String ahorro = Utils.nf().format(x);
        String cadenamostrar2 = "Ahorre: ".concat(ahorro);

        Picasso.with(activity).load(productoEntity.getImagen()).resize(width,height).into(holder.imgProducto);
        Picasso.with(activity).invalidate(productoEntity.getImagen());

        holder.textContenido.setText(contenido);
        // The previous price uses the undiscounted getValor.
        String valorante = "Antes: ".concat(Utils.nf().format(productoEntity.getValor()));
        holder.textPrecioAnt.setText(valorante);

        holder.textDescripcion.setText(productoEntity.getDescripcion());
        holder.textMarca.setText(marca);
        holder.textAhorro.setText(cadenamostrar2);
        holder.textDescuento.setText(descuento);
        // These are made visible first so that a recycled holder that hid them for an earlier
        // product shows them again; the check below hides them when there is no discount.
        holder.textPrecioAnt.setVisibility(View.VISIBLE);
        holder.textAhorro.setVisibility(View.VISIBLE);

        //oculta precio anterior y ahorre cuando no hay descuento
        if (productoEntity.getDescuento()==0){
            holder.textDescuento.setVisibility(View.GONE);
            holder.textPrecioAnt.setVisibility(View.GONE);
            holder.textAhorro.setVisibility(View.GONE);
        }

        // Shows the quantity and picks the buy button or the stepper from the cart as it stands
        // before any click.
        getCantidad(productoEntity, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);

        // Listeners are replaced on each bind and capture this bind's productoEntity, so a
        // recycled holder always acts on the product it currently shows.
        holder.newButtonComprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buy button is hidden before the cart write, and afterwards the stepper is
                // forced visible, overriding whatever getCantidad chose for newButtons.
                holder.newButtonComprar.setVisibility(View.GONE);
                addCarrito(true, productoEntity, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
                holder.newButtons.setVisibility(View.VISIBLE);
            }
        });

        holder.btnmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus passes true and minus below passes false; addCarrito hands this flag to
                // addRemoveProducto.
                addCarrito(true, productoEntity, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
            }
        });

        holder.btnmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCarrito(false, productoEntity, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productoArrayList.size();
    }

    /**
     * Holds one card's views; the lookups run once here so that binding only sets text, images,
     * visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView itemCart;
        private ImageView imgProducto;
        private TextView textNombreProducto, textPrecio,textAhorro, textDescuento,
                textContenido, textPrecioAnt, textDescripcion, textMarca;
        RelativeLayout framProd;
        RelativeLayout cartRela;
        ImageView newButtonComprar;
        private LinearLayout newButtons;
        private TextView textcantidad2;
        ImageView btnmenos;
        ImageView btnmas;

        public ViewHolder(View itemView) {
            super(itemView);
            itemCart = itemView.findViewById(R.id.itemCart);
            imgProducto = itemView.findViewById(R.id.imgProducto);
            textNombreProducto = itemView.findViewById(R.id.textNombreProducto);
            textPrecio = itemView.findViewById(R.id.textPrecio);
            textAhorro=itemView.findViewById(R.id.textAhorro);
            textDescuento = itemView.findViewById(R.id.textDescuento);
            textNombreProducto.setPadding(0, 0, 0, 0);
            textContenido = itemView.findViewById(R.id.textContenido);
            textPrecioAnt = itemView.findViewById(R.id.textPrecioAnt);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
            textMarca = itemView.findViewById(R.id.textMarca);
            framProd=(RelativeLayout)itemView.findViewById(R.id.framProd);
            cartRela=(RelativeLayout)itemView.findViewById(R.id.cartRela);
            newButtonComprar=(ImageView) itemView.findViewById(R.id.newButtonComprar);
            newButtons=(LinearLayout) itemView.findViewById(R.id.newButtons);
            // The stepper starts hidden; getCantidad sets its real visibility on every bind.
            newButtons.setVisibility(View.GONE);

            textcantidad2 = itemView.findViewById(R.id.textcantidad2);
            btnmenos = itemView.findViewById(R.id.btnmenos);
            btnmas = itemView.findViewById(R.id.btnmas);
        }
    }

    /**
     * Opens DialogProducto for the product with a transparent window background;
     * setCancelable(false) stops back presses and outside touches from dismissing it.
     */
    private void showDialogProduct(ProductoEntity productoEntity) {
        DialogProducto dialogPasillo = new DialogProducto(activity, productoEntity);
        dialogPasillo.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogPasillo.setCancelable(false);
        dialogPasillo.show();
    }

    /**
     * Finds the cart row by sku and proveedor, builds one from the product when none exists,
     * passes it to addRemoveProducto with val, then refreshes the count and buttons through
     * getCantidad.
     */
    private void addCarrito(boolean val, ProductoEntity productoEntity, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {
        CarritoEntity carritoEntity = repository.getCarritoRepository().getCarrito(productoEntity.getSku(), productoEntity.getProveedor());
        if (carritoEntity == null) {
            // A new cart row copies the product's fields; the literal false, 0 and 0 arguments are
            // the same for every new row.
            carritoEntity = new CarritoEntity(productoEntity.getSku(), productoEntity.getNombre(),
                    productoEntity.getValor(), productoEntity.getCantidad(), productoEntity.getImagen(),
                    productoEntity.getProveedor(), productoEntity.getDescuento(), productoEntity.getContenido(),
                    productoEntity.getUnidad(), productoEntity.getMarca(), productoEntity.getValorConDcto(),
                    productoEntity.getDescripcion(), productoEntity.getCantidadDisponible(),
                    productoEntity.getIvaProducto(), productoEntity.getCategoriaNivel1(), productoEntity.getCategoriaNivel1Imagen(),
                    productoEntity.getCategoriaNivel2(), productoEntity.getCategoriaNivel2Imagen(), productoEntity.getProveedorImagen(),
                    productoEntity.getMarcaImagen(), false, 0, 0, productoEntity.getImpoconsumo(), productoEntity.getZona());
        }
        repository.getCarritoRepository().addRemoveProducto(carritoEntity, val, false);
        // The cart is read again after the write, so the shown quantity and button choice come
        // from stored data rather than from a count kept locally.
        getCantidad(productoEntity, textcantidad2, newButtonComprar, newButtons);
    }

    /**
     * With no cart row the count reads 0 and only the buy button shows; with a row its getCant is
     * shown and only the stepper shows, even when that count is 0.
     */
    private void getCantidad(ProductoEntity productoEntity, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {
        CarritoEntity validaCarrito = repository.getCarritoRepository().getCarrito(productoEntity.getSku(), productoEntity.getProveedor());
        int codigos = 0;
        if (validaCarrito != null) {
            codigos = validaCarrito.getCant();
        }
        textcantidad2.setText(String.valueOf(codigos));

        if (validaCarrito == null) {
            newButtons.setVisibility(View.GONE);
            newButtonComprar.setVisibility(View.VISIBLE);
        } else {
            newButtons.setVisibility(View.VISIBLE);
            newButtonComprar.setVisibility(View.GONE);
        }
    }
}
