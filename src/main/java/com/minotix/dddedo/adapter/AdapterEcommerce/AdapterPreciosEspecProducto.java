/*
 * Shows special-price products with their discount details and a cart quantity stepper for each
 * product, backed by the shared repository. The constructor starts observing the repository's
 * special-price list through LiveData tied to the owner's lifecycle. Each change refills and
 * redraws all rows, then reports the new count to PreciosEspInterface. Binding formats the product
 * texts, then reads the cart entry for the product's SKU and provider to choose between the buy
 * button and the plus/minus controls. Every cart change goes through addCarrito, which writes
 * through the cart repository and then re-reads the same entry to refresh the quantity and the
 * controls.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.interfaces.Ecommerce.PreciosEspInterface;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPreciosEspecProducto extends RecyclerView.Adapter<AdapterPreciosEspecProducto.ViewHolder> {

    /**
     * Fetched once from Utils with the application context, and used both by the observer and by
     * every cart lookup and write.
     */
    private EcommerceRepository repository;
    /**
     * Owned by the adapter and never replaced: it is cleared and refilled in place on each
     * LiveData change, and starts empty until the first delivery.
     */
    private ArrayList<PreciosEspecProductsEntity> productoArrayList;
    private Activity activity;
    private LifecycleOwner owner;
    private PreciosEspInterface preciosEspInterface;
    Fragment fragment;

    /**
     * Observation starts inside the constructor, so owner must already be usable as a lifecycle
     * owner when the adapter is created.
     */
    public AdapterPreciosEspecProducto(Activity activity, LifecycleOwner owner, String title, PreciosEspInterface preciosEspInterface, Fragment f) {
        this.activity = activity;
        this.owner = owner;
        fragment = f;
        this.repository = Utils.getInstanceRepository(activity.getApplicationContext());
        this.productoArrayList = new ArrayList<>();
        this.preciosEspInterface = preciosEspInterface;
        setObserver(title);
    }

    private void setObserver(String title) {
        // LiveData delivers on the main thread and only while owner is at least started, and it
        // detaches when owner is destroyed. A value already held is delivered on attach, so
        // existing data fills the list at once.
        repository.getPreciosEspecProdRepository().getAll().observe(owner, new Observer<List<PreciosEspecProductsEntity>>() {
            @Override
            public void onChanged(@Nullable List<PreciosEspecProductsEntity> lista) {

                // Clearing before addAll makes the rows mirror the latest list exactly, with
                // nothing left over from the previous one.
                productoArrayList.clear();
                productoArrayList.addAll(lista);
                notifyDataSetChanged();

                // The count is read after the refill, so an empty list reports 0.
                preciosEspInterface.validaNohayDatos(getItemCount());
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_cart_prod, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreciosEspecProductsEntity producto = productoArrayList.get(position);


        double d = producto.getDescuento();

        String t_marca = activity.getResources().getString(R.string.marca).concat(": ").concat(producto.getMarca());
        // Shows the discount value followed by a percent sign, with no other formatting.
        String texDcto = activity.getResources().getString(R.string.descuento).concat(": ").concat(producto.getDescuento()+"%");

        String tipo = "";
        // Content and unit are joined with no space; for example, a content of 500 and a unit of g
        // give 500g.
        tipo = producto.getContenido()+producto.getUnidad();

        holder.textNombreProducto.setText(producto.getNombre());
        holder.textPrecio.setText(activity.getString(R.string.valor).concat(": ").concat(Utils.nf().format(producto.getValorConDcto())));
        // The image is loaded like in the other adapters: fit to the view, notfound on error, then
        // evicted from Picasso's memory cache.
        Picasso.with(fragment.getContext()).load(producto.getImagen()).fit().error(R.drawable.notfound).into(holder.imgProducto);
        Picasso.with(fragment.getContext()).invalidate(producto.getImagen());
        holder.textContenido.setText(tipo);
        holder.textPrecioAnt.setText("Antes: ".concat(Utils.nf().format(producto.getValor())));
        holder.textDescripcion.setText(producto.getDescripcion());
        holder.textMarca.setText(t_marca);
        holder.textDescuento.setText(texDcto);
        double valorFinal=0.0;
        // Savings are the list price minus the discounted price; for example, 10000 and 8500 give
        // 1500 before formatting.
        valorFinal = producto.getValor()-producto.getValorConDcto();
        holder.textAhorro.setText("Ahorre: ".concat(Utils.nf().format(valorFinal)));

        // All three are reset to visible first because holders are reused. A holder that last
        // showed a product without a discount would otherwise keep them hidden.
        holder.textDescuento.setVisibility(View.VISIBLE);
        holder.textPrecioAnt.setVisibility(View.VISIBLE);
        holder.textAhorro.setVisibility(View.VISIBLE);

        // This is an exact comparison with 0.0, so any non-zero discount, however small, keeps the
        // three texts shown.
        if(d == 0.0){
            holder.textDescuento.setVisibility(View.GONE);
            holder.textPrecioAnt.setVisibility(View.GONE);
            holder.textAhorro.setVisibility(View.GONE);
        }

        // The cart is read on every bind, so a reused holder shows this product's quantity and
        // controls rather than the previous product's.
        getCantidad(producto, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);


        // Hides the buy button first, adds one unit (true), then forces the stepper visible.
        // addCarrito's refresh has already set both controls from the stored cart entry by then.
        holder.newButtonComprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.newButtonComprar.setVisibility(View.GONE);
                addCarrito(true, producto, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
                holder.newButtons.setVisibility(View.VISIBLE);
            }
        });

        holder.btnmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCarrito(true, producto, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
            }
        });

        // Passes false where buy and plus pass true. Whatever the repository does at low
        // quantities, getCantidad shows the buy button again only if no cart entry exists
        // afterwards.
        holder.btnmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCarrito(false, producto, holder.textcantidad2, holder.newButtonComprar, holder.newButtons);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productoArrayList.size();
    }

    /**
     * newButtons starts hidden at inflation, but getCantidad sets both controls on every bind
     * anyway.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView itemCart;
        private ImageView imgProducto;
        private TextView textNombreProducto;
        private TextView textPrecio;
        private TextView textDescuento;
        private LinearLayout newButtons;
        private TextView textAhorro;
        private TextView textContenido;
        private TextView textPrecioAnt;
        ImageView newButtonComprar;
        private TextView textcantidad2;
        ImageView btnmenos, btnmas;
        private TextView textDescripcion, textMarca;

        public ViewHolder(View view) {
            super(view);

            itemCart = view.findViewById(R.id.itemCart);
            imgProducto = view.findViewById(R.id.imgProducto);
            textNombreProducto = view.findViewById(R.id.textNombreProducto);
            textPrecio = view.findViewById(R.id.textPrecio);
            textDescuento = view.findViewById(R.id.textDescuento);
            newButtons = view.findViewById(R.id.newButtons);
            textAhorro = view.findViewById(R.id.textAhorro);
            newButtons.setVisibility(View.GONE);

            textContenido = view.findViewById(R.id.textContenido);
            textPrecioAnt = view.findViewById(R.id.textPrecioAnt);
            textDescripcion = view.findViewById(R.id.textDescripcion);
            textMarca = view.findViewById(R.id.textMarca);
            newButtonComprar = view.findViewById(R.id.newButtonComprar);
            textcantidad2 = view.findViewById(R.id.textcantidad2);
            btnmenos = view.findViewById(R.id.btnmenos);
            btnmas = view.findViewById(R.id.btnmas);
        }
    }

    /**
     * Opens a DialogProducto for the product over a transparent window background.
     * setCancelable(false) stops Back and outside taps from closing it, so the dialog's own views
     * must close it.
     */
    private void showDialogProduct(PreciosEspecProductsEntity producto){

        DialogProducto dialog= new DialogProducto(activity, producto);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Looks up the cart entry by SKU and provider. When none exists, it builds a new CarritoEntity
     * from the product's fields, with false, 0 and 0 in the three places after the brand image.
     * type comes from the caller: true from buy and plus, false from minus.
     */
    private void addCarrito(boolean type, PreciosEspecProductsEntity item, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons){
        CarritoEntity carrito = repository.getCarritoRepository().getCarrito(item.getSku(), item.getProveedor());
        CarritoEntity carritoEntity;
        if (carrito == null) {
            carritoEntity = new CarritoEntity(item.getSku(), item.getNombre(), item.getValor(), item.getCantidad(), item.getImagen(), item.getProveedor(), item.getDescuento(), item.getContenido(), item.getUnidad(), item.getMarca(), item.getValorConDcto(), item.getDescripcion(), item.getCantidadDisponible(), item.getIvaProducto(), item.getCategoriaNivel1(), item.getCategoriaNivel1Imagen(), item.getCategoriaNivel2(), item.getCategoriaNivel2Imagen(), item.getProveedorImagen(), item.getMarcaImagen(), false, 0, 0, item.getImpoconsumo(), item.getZona());
        }else{
            carritoEntity = carrito;
        }

        // The quantity is re-read right after this call, so the refresh shows the change only if
        // addRemoveProducto has stored it by the time it returns.
        repository.getCarritoRepository().addRemoveProducto(carritoEntity, type, false);
        getCantidad(item, textcantidad2, newButtonComprar, newButtons);
    }

    /**
     * A missing cart entry shows 0 and the buy button. Any existing entry shows its stored
     * quantity and the stepper, even when that quantity is 0.
     */
    private void getCantidad(PreciosEspecProductsEntity item, TextView textcantidad2, ImageView newButtonComprar, LinearLayout newButtons) {
        CarritoEntity carrito = repository.getCarritoRepository().getCarrito(item.getSku(), item.getProveedor());

        int qty = 0;
        if (carrito != null) {
            qty = carrito.getCant();
        }

        textcantidad2.setText(String.valueOf(qty));

        if(carrito == null){
            newButtons.setVisibility(View.GONE);
            newButtonComprar.setVisibility(View.VISIBLE);
        }else{
            newButtons.setVisibility(View.VISIBLE);
            newButtonComprar.setVisibility(View.GONE);
        }
    }



}
