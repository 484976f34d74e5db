/*
 * Lists product search results from the repository's LiveData and lets the user add or remove each
 * product in the cart from its row. After every emission the new item count is sent to
 * ProductosInterface, so the host can react to an empty result. Rows use one of two layouts,
 * picked by whether the product has a discount. The buy, plus and minus buttons all go through
 * addCarrito. It writes through the cart repository and then re-reads the cart entry to redraw the
 * quantity and decide between showing the buy button and the stepper.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.Color;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.SearchEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchProducto extends RecyclerView.Adapter<AdapterSearchProducto.ViewHolder> {

    private ArrayList<SearchEntity> productoArrayList;
    private Activity activity;
    private EcommerceRepository repository;
    private LifecycleOwner owner;
    private ProductosInterface productosInterface;


    public AdapterSearchProducto(Activity activity, LifecycleOwner owner,ProductosInterface productosInterface){
        this.activity=activity;
        this.owner=owner;
        this.productosInterface=productosInterface;
        // The repository is taken from the application context.
        repository = Utils.getInstanceRepository(activity.getApplicationContext());

        productoArrayList = new ArrayList<>();
        // The observer is attached in the constructor, so results arrive as soon as the owner is
        // active.
        setObserver();
    }

    private void setObserver(){

        repository.getSearchRepository().getAll().observe(owner, new Observer<List<SearchEntity>>() {

            @Override
            public void onChanged(@Nullable List<SearchEntity> allProductos) {
                // Replaces the whole snapshot, then refreshes all rows.
                productoArrayList.clear();
                productoArrayList.addAll(allProductos);
                notifyDataSetChanged();
                // Runs after the refresh, with the new size (possibly 0), so the host can show or
                // hide its no-data state.
                productosInterface.validaNohayDatos(getItemCount());
            }
        });
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int tipo) {
        View v;
        if(tipo == 0){
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_item_cart_prod2, viewGroup, false);

        }else{
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_item_cart_prod2_ahorra, viewGroup, false);

        }
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact 0.0 discount gives type 0: 0.0 gives 0, while 5 or 0.5 gives 1. Holders
        // are then only recycled between rows of the same type.
        if(productoArrayList.get(position).getDescuento() == 0.0){
            return  0;
        }
        return  1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {


        final SearchEntity producto = productoArrayList.get(i);

        String marca = activity.getResources().getString(R.string.marca).concat(": ").concat(producto.getMarca());
        String descuento = activity.getResources().getString(R.string.descuento).concat(": ").concat(producto.getDescuento() + "%");
        String contenido = producto.getContenido() + producto.getUnidad();

        // Savings = list price − discounted price, e.g. 12000 − 10200 = 1800.
        double ahorro = producto.getValor() - producto.getValorConDcto();
        String prodAhorro = "Ahorre: ".concat(Utils.nf().format(ahorro));


        viewHolder.textNombreProducto.setText(producto.getNombre());
        // The main price shown is the discounted value; the list price goes to the "Antes" line.
        viewHolder.textPrecio.setText(activity.getString(R.string.valor).concat(": ").concat(Utils.nf().format(producto.getValorConDcto())));
        viewHolder.textAhorro.setText(prodAhorro);
        viewHolder.textDescuento.setText(descuento);
        // Loads the product image without an error drawable, then drops the URL from Picasso's
        // memory cache so the next bind reloads it.
        Picasso.with(activity)
               .load(producto.getImagen())
               .into(viewHolder.imgProducto);
        Picasso.with(activity)
               .invalidate(producto.getImagen());
        viewHolder.textContenido.setText(contenido);

        String antes ="Antes: ".concat(Utils.nf().format(producto.getValor()));
        viewHolder.textPrecioAnt.setText(antes);

        viewHolder.textDescripcion.setText(producto.getDescripcion());
        viewHolder.textMarca.setText(marca);

            // Holders are recycled, so all three lines are first made visible again. They are then
            // hidden only for a zero discount; without this reset, a holder once used for a
            // zero-discount row would keep them hidden.
            viewHolder.textDescuento.setVisibility(View.VISIBLE);
            viewHolder.textPrecioAnt.setVisibility(View.VISIBLE);
                viewHolder.textAhorro.setVisibility(View.VISIBLE);
            if(producto.getDescuento() == 0.0){
                viewHolder.textDescuento.setVisibility(View.GONE);
                viewHolder.textPrecioAnt.setVisibility(View.GONE);
                viewHolder.textAhorro.setVisibility(View.GONE);
            }



        // Sets the initial count and button state from the cart entry that exists at bind time.
        getCantidad(producto,viewHolder.textcantidad2, viewHolder.newButtonComprar, viewHolder.newButtons);

        viewHolder.newButtonComprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the buy button right away; getCantidad inside addCarrito then sets both
                // controls again from the cart entry it reads back.
                viewHolder.newButtonComprar.setVisibility(View.GONE);
                addCarrito(true, producto,viewHolder.textcantidad2, viewHolder.newButtonComprar, viewHolder.newButtons);
                viewHolder.newButtons.setVisibility(View.VISIBLE);

            }
        });

        viewHolder.btnmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus passes true, which is forwarded to addRemoveProducto as the add/remove
                // flag.
                addCarrito(true, producto, viewHolder.textcantidad2, viewHolder.newButtonComprar, viewHolder.newButtons);
            }
        });

        viewHolder.btnmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus passes false through the same path; the re-read afterwards decides whether
                // the stepper stays visible.
                addCarrito(false, producto,viewHolder.textcantidad2,viewHolder.newButtonComprar,viewHolder.newButtons);
            }
        });

    }

    @Override
    public int getItemCount() {
        return productoArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgProducto;
        private TextView textNombreProducto;
        private TextView textPrecio;
        private TextView textDescuento;
        private TextView textContenido;
        private TextView textPrecioAnt;
        private TextView textDescripcion;
        private TextView textMarca;
        private CardView itemCart;
        private TextView textAhorro;


        /**
         * Container for the minus/count/plus stepper, shown in place of the buy button once the
         * product is in the cart.
         */
        private LinearLayout newButtons;
        private TextView textcantidad2;
        ImageView newButtonComprar;
        ImageView btnmenos;
        ImageView btnmas;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemCart = itemView.findViewById(R.id.itemCart);

            imgProducto = itemView.findViewById(R.id.imgProducto);
            textNombreProducto = itemView.findViewById(R.id.textNombreProducto);
            textPrecio = itemView.findViewById(R.id.textPrecio);
            textDescuento = itemView.findViewById(R.id.textDescuento);
            textContenido = itemView.findViewById(R.id.textContenido);
            textPrecioAnt = itemView.findViewById(R.id.textPrecioAnt);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
            textMarca = itemView.findViewById(R.id.textMarca);
            textAhorro = itemView.findViewById(R.id.textAhorro);
            newButtons = itemView.findViewById(R.id.newButtons);
            textAhorro = itemView.findViewById(R.id.textAhorro);
            newButtonComprar = itemView.findViewById(R.id.newButtonComprar);

            textcantidad2 = itemView.findViewById(R.id.textcantidad2);

            btnmenos = itemView.findViewById(R.id.btnmenos);
            btnmas = itemView.findViewById(R.id.btnmas);

        }
    }

    private void showDialogProduct(SearchEntity entity){
        DialogProducto mDialog = new DialogProducto(activity, entity);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * The cart entry is keyed by SKU plus provider. An existing entry is reused; otherwise a new
     * one is built from the search result. After the repository call, the cart is read again, so
     * the row shows whatever the repository now holds.
     */
    private void addCarrito(boolean value, SearchEntity producto, TextView textcantidad, ImageView newButtonComprar, LinearLayout newButtons) {

        CarritoEntity entity = repository.getCarritoRepository().getCarrito(producto.getSku(), producto.getProveedor());

        // New entries copy the product fields from the search result, start with the quantity the
        // search result reports, and use the literals false, 0 and 0 for the three cart-only
        // fields.
        CarritoEntity newEntity = entity != null ? entity : new CarritoEntity(producto.getSku(), producto.getNombre(), producto.getValor(), producto.getCantidad(), producto.getImagen(), producto.getProveedor(), producto.getDescuento(), producto.getContenido(), producto.getUnidad(), producto.getMarca(), producto.getValorConDcto(), producto.getDescripcion(), producto.getCantidadDisponible(), producto.getIvaProducto(), producto.getCategoriaNivel1(), producto.getCategoriaNivel1Imagen(), producto.getCategoriaNivel2(), producto.getCategoriaNivel2Imagen(), producto.getProveedorImagen(), producto.getMarcaImagen(), false, 0, 0, producto.getImpoconsumo(), producto.getZona());

        // value says whether to add or remove; the third argument is always false from this
        // adapter.
        repository.getCarritoRepository().addRemoveProducto(newEntity, value, false);
        getCantidad(producto, textcantidad, newButtonComprar, newButtons);
    }

        /**
         * Reads the cart entry synchronously. With no entry, it shows 0 and the buy button; with
         * an entry (e.g. cant 2), it shows "2" and the stepper, and hides the buy button.
         */
        private void getCantidad(SearchEntity producto, TextView textcantidad, ImageView newButtonComprar, LinearLayout newButtons) {

            CarritoEntity entity = repository.getCarritoRepository().getCarrito(producto.getSku(), producto.getProveedor());
        textcantidad.setText(String.valueOf(entity == null ? 0 : entity.getCant()));

        if (entity == null){
            newButtons.setVisibility(View.GONE);
            newButtonComprar.setVisibility(View.VISIBLE);

        } else {
            newButtons.setVisibility(View.VISIBLE);
            newButtonComprar.setVisibility(View.GONE);
        }
    }
}
