/*
 * Shows the most-ordered products as cards and lets the user change each one's cart quantity from
 * the card. The constructor subscribes to the repository's most-ordered list; each emission
 * replaces the backing list, redraws and reports the count to MasVendidosInterface. Binding
 * chooses a layout by discount, fills the text, then reads the cart row for the product's sku and
 * proveedor to show the buy button or the quantity stepper. Buy, plus and minus all call
 * addCarrito, which writes the cart and re-reads it so the card shows the stored quantity.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.interfaces.Ecommerce.MasVendidosInterface;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterMasVendProducto extends RecyclerView.Adapter<AdapterMasVendProducto.ViewHolder> {
    private Activity activity;
    private LifecycleOwner owner;
    private EcommerceRepository repository;
    /**
     * Backing list that only the observer fills; it is empty until the first emission.
     */
    private ArrayList<MasPedidoProductsEntity> productoArrayList;
    private MasVendidosInterface masVendidosInterface;
    Fragment fragment;

    public AdapterMasVendProducto(Activity activity, LifecycleOwner owner, String categoria,
                                  MasVendidosInterface masVendidosInterface, Fragment fragment) {
        this.activity = activity;
        this.owner = owner;
        this.fragment = fragment;
        this.repository = Utils.getInstanceRepository(activity.getApplicationContext());
        this.productoArrayList = new ArrayList<>();
        this.masVendidosInterface = masVendidosInterface;
        // Subscribing comes last because LiveData may call back at once, and the callback uses
        // productoArrayList and masVendidosInterface.
        setObserver(categoria);
    }


    /**
     * Observes the full result of getMasPedidProdRepository().getAll() while owner's lifecycle
     * allows; each emission replaces the adapter contents.
     */
    private void setObserver(String categoria) {
        repository.getMasPedidProdRepository().getAll().observe(owner, new Observer<List<MasPedidoProductsEntity>>() {
            @Override
            public void onChanged(@Nullable List<MasPedidoProductsEntity> productoEntities) {
                // Clearing first makes the list mirror the latest emission, so entries that are no
                // longer emitted disappear.
                productoArrayList.clear();
                productoArrayList.addAll(productoEntities);
                notifyDataSetChanged();
                // Passes the new size, 0 when nothing was emitted, so the caller can handle the
                // empty case.
                masVendidosInterface.validaNohayDatos(getItemCount());
            }
        });
    }

    @NonNull
    @Override
    public AdapterMasVendProducto.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // View type 0 inflates the plain card; any other type inflates the savings card.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_item_cart_prod2, parent, false);

        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_item_cart_prod2_ahorra, parent, false);
        }
        return new AdapterMasVendProducto.ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        MasPedidoProductsEntity productoEntity = productoArrayList.get(position);
        // Type is 0 only when the discount is exactly 0, e.g. 20 gives type 1; holders are reused
        // only within a type.
        if (productoEntity.getDescuento() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMasVendProducto.ViewHolder holder, int position) {
        // Every field is rewritten on each bind because recycled holders keep the text of the last
        // product they showed.
        MasPedidoProductsEntity productoEntity = productoArrayList.get(position);

        String marca = activity.getResources().getString(R.string.marca).concat(": ").concat(productoEntity.getMarca());
        // Unlike a cast to int, the discount is appended as it stands, so its text depends on
        // getDescuento's type; a double of 20.0 would read "20.0%".
        String descuento = activity.getResources().getString(R.string.descuento).concat(": ").concat(productoEntity.getDescuento() + "%");
        // Content and unit are joined with no space, e.g. 250 and "g" give "250g".
        String contenido =  productoEntity.getContenido()+productoEntity.getUnidad();

        holder.textNombreProducto.setText(productoEntity.getNombre());
        String constraValor = activity.getString(R.string.valor).concat(": ")
                .concat(Utils.nf().format(productoEntity.getValorConDcto()));
        holder.textPrecio.setText(constraValor);

        // fit() sizes the image to the ImageView's own bounds instead of fixed dimensions, and
        // error() shows the notfound drawable when loading fails.
        Picasso.with(activity).load(productoEntity.getImagen()).fit().error(R.drawable.notfound).into(holder.imgProducto);

        Picasso.with(activity).invalidate(productoEntity.getImagen());

        holder.textContenido.setText(contenido);
        String valorante = "Antes: ".concat(Utils.nf().format(productoEntity.getValor()));
        holder.textPrecioAnt.setText(valorante);

        holder.textDescripcion.setText(productoEntity.getDescripcion());
        holder.textMarca.setText(marca);

        // Savings are list price minus discounted price, e.g. 5000 minus 4000 gives 1000, which
        // Utils.nf() formats.
        double x = productoEntity.getValor()-productoEntity.getValorConDcto();
        String ahorro = Utils.nf().format(x);
        String cadenamostrar2 = "Ahorre: ".concat(ahorro);
        holder.textAhorro.setText(cadenamostrar2);
        holder.textDescuento.setText(descuento);

        //muestra precio anterior y ahorre cuando si hay descuento
        holder.textDescuento.setVisibility(View.VISIBLE);
        // Resetting to visible on every bind undoes any hiding a recycled holder carries from a
        // product without a discount.
        holder.textPrecioAnt.setVisibility(View.VISIBLE);
        holder.textAhorro.setVisibility(View.VISIBLE);

        //oculta precio anterior y ahorre cuando no hay descuento
        if (productoEntity.getDescuento()==0){
            holder.textDescuento.setVisibility(View.GONE);
            holder.textPrecioAnt.setVisibility(View.GONE);
            holder.textAhorro.setVisibility(View.GONE);
        }

        // Sets the quantity text and picks the buy button or the stepper from the cart before any
        // click.
        getCantidad(productoEntity, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);

        // Listeners are replaced on every bind and capture this bind's product, so a recycled card
        // never changes the cart for the product it showed before.
        holder.newButtonComprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buy button is hidden first, and after addCarrito refreshes the card the
                // stepper is forced visible regardless of what getCantidad chose for it.
                holder.newButtonComprar.setVisibility(View.GONE);
                addCarrito(true, productoEntity, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
                holder.newButtons.setVisibility(View.VISIBLE);
            }
        });

        holder.btnmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus sends true and minus below sends false as the flag addCarrito passes to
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
     * Holds one card's views; the lookups run once so that binding only sets content and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView itemCart;
        private ImageView imgProducto;
        private TextView textNombreProducto, textPrecio, textDescuento, textAhorro,
                textContenido, textPrecioAnt, textDescripcion, textMarca;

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
            textDescuento = itemView.findViewById(R.id.textDescuento);
            textAhorro=itemView.findViewById(R.id.textAhorro);
            newButtons=(LinearLayout) itemView.findViewById(R.id.newButtons);
            // The stepper starts hidden until getCantidad decides its visibility on bind.
            newButtons.setVisibility(View.GONE);
            textContenido = itemView.findViewById(R.id.textContenido);
            textPrecioAnt = itemView.findViewById(R.id.textPrecioAnt);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
            textMarca = itemView.findViewById(R.id.textMarca);
            newButtonComprar=(ImageView) itemView.findViewById(R.id.newButtonComprar);
            textcantidad2 = itemView.findViewById(R.id.textcantidad2);
            btnmenos = itemView.findViewById(R.id.btnmenos);
            btnmas = itemView.findViewById(R.id.btnmas);
        }
    }

    /**
     * Opens DialogProducto for the product over a transparent window background;
     * setCancelable(false) keeps back presses and outside touches from closing it.
     */
    private void showDialogProduct(MasPedidoProductsEntity masPedidoProductsEntity) {
        DialogProducto dialogPasillo = new DialogProducto(activity, masPedidoProductsEntity);
        dialogPasillo.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogPasillo.setCancelable(false);
        dialogPasillo.show();
    }

    /**
     * Looks up the cart row by sku and proveedor and, when none exists, builds one from the
     * product's fields with fixed false, 0 and 0 arguments. It then hands the row and val to
     * addRemoveProducto with false as the third argument, and refreshes the card through
     * getCantidad.
     */
    private void addCarrito(boolean val, MasPedidoProductsEntity productoEntity, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {
        CarritoEntity carritoEntity = repository.getCarritoRepository().getCarrito(productoEntity.getSku(), productoEntity.getProveedor());
        if (carritoEntity == null) {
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
        // Re-reading after the write makes the shown count and buttons follow the stored cart
        // rather than a count kept in the view.
        getCantidad(productoEntity, textcantidad2, newButtonComprar, newButtons);
    }

    /**
     * With no cart row the count shows 0 and only the buy button is visible; with a row its
     * getCant is shown and only the stepper is visible, even if that count is 0.
     */
    private void getCantidad(MasPedidoProductsEntity productoEntity, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {
        CarritoEntity carrito2 = repository.getCarritoRepository().getCarrito(productoEntity.getSku(), productoEntity.getProveedor());
        int codigos = 0;
        if (carrito2 != null) {
            codigos = carrito2.getCant();
        }
        textcantidad2.setText(String.valueOf(codigos));

        if (carrito2 == null) {
            newButtons.setVisibility(View.GONE);
            newButtonComprar.setVisibility(View.VISIBLE);
        } else {
            newButtons.setVisibility(View.VISIBLE);
            newButtonComprar.setVisibility(View.GONE);
        }
    }

}
