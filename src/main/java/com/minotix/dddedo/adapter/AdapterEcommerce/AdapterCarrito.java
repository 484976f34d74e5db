/*
 * Lists cart entries in a RecyclerView, choosing one of three row layouts per entry and filling
 * each row with name, prices, quantity, line total and savings. The caller pushes the cart
 * contents through addAll, which replaces the list and redraws everything. A LiveData observer
 * registered in the constructor keeps a separate list of type-3 promo entries and also redraws on
 * every change. The plus and minus buttons hand the row's entity to the repository's
 * addRemoveProducto, and the adapter's own list changes only on the next addAll.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterCarrito extends RecyclerView.Adapter<AdapterCarrito.ViewHolder>{

    /**
     * Entries shown as rows, in caller order; it starts empty, so getItemCount is 0 until addAll
     * runs.
     */
    private List<CarritoEntity> itemsCarrito = new ArrayList<>();
    private Activity activity;
    private EcommerceRepository repository;
    private LifecycleOwner owner;
    private List<CarritoEntity> productosPromot3Entities = new ArrayList<>();

    /**
     * The observer is attached here, so owner must be the lifecycle the adapter lives in; LiveData
     * stops delivering once that owner is destroyed.
     */
    public AdapterCarrito(Activity activity, LifecycleOwner owner){
        this.activity = activity;
        this.owner = owner;
        repository = Utils.getInstanceRepository(activity.getApplicationContext());
        setObserver();
    }

    private void setObserver(){
        repository.getCarritoRepository().getAllPromoT3().observe(owner, new Observer<List<CarritoEntity>>() {
            @Override
            public void onChanged(@Nullable List<CarritoEntity> carritoEntities) {
                productosPromot3Entities.clear();
                productosPromot3Entities.addAll(carritoEntities);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears and then copies, so the adapter keeps its own list and later changes to the argument
     * do not show until addAll is called again.
     */
    public void addAll(List<CarritoEntity> list){
        itemsCarrito.clear();
        itemsCarrito.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // The promotion flag is tested first, so an entry that is both a promotion and type 3 gets
        // view type 0, not 2; estadoPromocion false with typeProduct 3 gives 2, and typeProduct 1
        // gives 1.
        CarritoEntity carItem = itemsCarrito.get(position);
        if (carItem.isEstadoPromocion()) {
            return 0; // es promo
        } else if (carItem.getTypeProduct() == 3) {
            return 2; // es promo t3
        } else {
            return 1; // es logistico
        }
    }

    @NonNull
    @Override
    public AdapterCarrito.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // View types map to layouts as 0 for promo, 2 for type-3 promo and anything else for
        // product; onBindViewHolder writes to every holder view, so each layout needs all the ids
        // the ViewHolder looks up.
        if(viewType == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_carrito_promo, parent, false);
        else if(viewType == 2)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_cart_promot3, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_carrito_prod, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCarrito.ViewHolder holder, int position) {

        final CarritoEntity itemCart = itemsCarrito.get(position);

        double cantidad = itemCart.getCant();
        double valorunidxcantidad = itemCart.getValorConDcto();
        // The line total is quantity times discounted unit price: 3 units at 2500 give 7500.
        double total = cantidad * valorunidxcantidad;
        double descuento = itemCart.getDescuento();
        String marcaTxt = activity.getResources().getString(R.string.marca).concat(": ").concat(itemCart.getMarca());
        String descuentoTxt = descuento + "%";
        String contenidoTxt = itemCart.getContenido() + itemCart.getUnidad();
        // Savings per unit is list price minus discounted price; for example, 3000 minus 2500
        // shows 500.
        double ahorro = itemCart.getValorunit() - itemCart.getValorConDcto();
        String ahorroTxt = "Ahorre: ".concat(Utils.nf().format(ahorro));

        holder.textNombreProducto.setText(itemCart.getNameProd());
        holder.textPrecio.setText(activity.getString(R.string.valor).concat(": ").concat(Utils.nf().format(itemCart.getValorConDcto())));
        holder.textcantidad2.setText(String.valueOf(itemCart.getCant()));
        holder.textValTotProd.setText(Utils.nf().format(total));
        holder.textContenido.setText(contenidoTxt);
        holder.textPrecioAnt.setText("Antes: ".concat(Utils.nf().format(itemCart.getValorunit())));
        holder.textDescripcion.setText(itemCart.getDescripcion());
        holder.textMarca.setText(marcaTxt);
        holder.textAhorro.setText(ahorroTxt);

        // Promotion and type-3 rows always get the red button background, while other rows get
        // blue here and may switch to yellow below.
        if(itemCart.isEstadoPromocion() || itemCart.getTypeProduct()==3){
            holder.newButtons.setBackgroundResource(R.drawable.add_more_rojo);
        } else {
            holder.newButtons.setBackgroundResource(R.drawable.add_more_azul);
        }

        // A recycled holder may still be hidden from an earlier zero-discount row, so both views
        // are made visible again before the check.
        holder.textPrecioAnt.setVisibility(View.VISIBLE);
        holder.textAhorro.setVisibility(View.VISIBLE);

        // With no discount the old price and savings are hidden, and plain product rows switch
        // from blue to yellow while promotion rows stay red.
        if(descuento==0){
            holder.textPrecioAnt.setVisibility(View.GONE);
            holder.textAhorro.setVisibility(View.GONE);

            if(itemCart.isEstadoPromocion() || itemCart.getTypeProduct()==3){
                holder.newButtons.setBackgroundResource(R.drawable.add_more_rojo);
            } else {
                holder.newButtons.setBackgroundResource(R.drawable.add_more_amarillo);
            }

        }

        String url = itemCart.getUrl();

        Picasso.with(activity).load(url).into(holder.imgProducto);

        Picasso.with(activity).invalidate(url);

        if(itemCart!=null) {
            // Listeners are set again on each bind so a recycled holder acts on the entity now at
            // this position; minus passes false and plus passes true.
            holder.btnmenos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCarrito(itemCart, false);
                }
            });
            holder.btnmas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCarrito(itemCart, true);
                }
            });
        }
    }

    private void addCarrito(CarritoEntity producto, boolean flag){
        repository.getCarritoRepository().addRemoveProducto(producto, flag, true);
    }

    @Override
    public int getItemCount() {
        return itemsCarrito.size();
    }

    /**
     * One holder type serves all three layouts through shared view ids; framProd is looked up but
     * not used while binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProducto;
        private TextView textNombreProducto;
        private TextView textPrecio;
        private TextView textcantidad2;
        private TextView textAhorro;
        private TextView textValTotProd;
        private ImageView btnmenos;
        private ImageView btnmas;
        private TextView textContenido;
        private TextView textPrecioAnt;
        private TextView textDescripcion;
        private TextView textMarca;
        private LinearLayout newButtons;
        private RelativeLayout framProd;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            imgProducto = itemView.findViewById(R.id.imgProducto);
            textNombreProducto = itemView.findViewById(R.id.textNombreProducto);
            textPrecio = itemView.findViewById(R.id.textPrecio);
            textcantidad2 = itemView.findViewById(R.id.textcantidad2);
            textAhorro = itemView.findViewById(R.id.textAhorro);
            textValTotProd = itemView.findViewById(R.id.textValTotProd);
            btnmenos = itemView.findViewById(R.id.btnmenos);
            btnmas = itemView.findViewById(R.id.btnmas);
            textContenido = itemView.findViewById(R.id.textContenido);
            textPrecioAnt = itemView.findViewById(R.id.textPrecioAnt);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
            textMarca = itemView.findViewById(R.id.textMarca);
            newButtons = itemView.findViewById(R.id.newButtons);
            framProd = itemView.findViewById(R.id.framProd);
        }
    }

}
