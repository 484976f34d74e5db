/*
 * Lists the extra promotion items for one parent SKU and lets the user add or remove each one from
 * the cart, up to the cap `cantidadAdicional`. The constructor subscribes to the repository's
 * LiveData for that SKU, and each emission replaces the row list and redraws the list. Binding
 * fills each row and wires the minus and plus buttons to `addCarrito`. `addCarrito` looks up the
 * cart row or builds one, checks the running total from `sumaAdicionales` against the cap, and
 * refreshes the shown quantity from the cart. `validaCantidades` uses the same total to tell
 * callers whether the cap has been reached exactly.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;
import com.minotix.dddedo.interfaces.InterfacePromoAdicional;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPromoAdicional extends RecyclerView.Adapter<AdapterPromoAdicional.ViewHolder>
        implements InterfacePromoAdicional {
    /**
     * Rows shown by the list. The observer refills this same instance and never reassigns it, so
     * `getItemCount` and bind positions always read the latest emission.
     */
    private ArrayList<PromocionesAdicionalEntity> promocionAdicional;
    private Activity activity;
    private EcommerceRepository repository;
    private String skuPadre;
    private LifecycleOwner owner;
    /**
     * Cap on the extra units across all listed items; a plus click is refused once the running
     * total would pass it.
     */
    private int cantidadAdicional;
    /**
     * Result of the last `sumaAdicionales` call made from a click, which includes its `+1`.
     */
    private int totalAdicionales;
    /**
     * Accumulator shared by `sumaAdicionales` calls: mode 2 resets it before summing, mode 1 adds
     * to it without resetting.
     */
    private int cantidadTotal;

    public AdapterPromoAdicional(Activity activity, LifecycleOwner owner, String skuPadre, int cantidadAdicional) {
        this.activity = activity;
        this.skuPadre = skuPadre;
        this.owner = owner;
        this.cantidadAdicional = cantidadAdicional;

        repository = Utils.getInstanceRepository(activity.getApplicationContext());
        promocionAdicional = new ArrayList<>();

        // Observation starts here, so the list stays empty until the first emission and follows
        // the owner's lifecycle.
        setObserver(skuPadre);
    }

    private void setObserver(String skuPadre) {

        repository.getPromocionesAdicionalRepository().getAll(skuPadre).observe(owner, new Observer<List<PromocionesAdicionalEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesAdicionalEntity> promocionesAdicionalEntities) {
                // Clear and `addAll` keep the same list instance; `notifyDataSetChanged` redraws
                // every row because no diff is computed.
                promocionAdicional.clear();
                promocionAdicional.addAll(promocionesAdicionalEntities);

                AdapterPromoAdicional.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promocion_adicional, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final PromocionesAdicionalEntity itemAdicionales = promocionAdicional.get(position);
        // With a discount of 15 this reads as the localized discount label followed by ": 15%".
        String strDcto = activity.getString(R.string.descuento).concat(": ").concat(itemAdicionales.getDescuento() + "%");
        String strPrecio = "Valor: ".concat(Utils.nf().format(itemAdicionales.getValorConDcto()));
        // Content and unit are joined with no separator, so 500 and "g" give "500g".
        String strContenido = itemAdicionales.getContenido() + itemAdicionales.getUnidad();
        String urlLogo = itemAdicionales.getImagen();

        Picasso.with(activity).load(urlLogo).fit().into(holder.imgProducto);
        // Drops Picasso's cached image for this URL, so the next bind of this image fetches it
        // again instead of reusing the cache.
        Picasso.with(activity).invalidate(urlLogo);
        holder.textNombreProducto.setText(itemAdicionales.getNombre());
        holder.textContenido.setText(strContenido);
        holder.textPrecio.setText(strPrecio);
        // OR-ing adds strikethrough to the view's existing paint flags; this view only ever shows
        // the old price, so the flag is never cleared.
        holder.textPrecioAnt.setPaintFlags(holder.textPrecioAnt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.textPrecioAnt.setText(Utils.nf().format(itemAdicionales.getValor()));
        holder.textDescripcion.setText(itemAdicionales.getDescripcion());
        holder.textMarca.setText(itemAdicionales.getMarca());
        // Placeholder only: `getCantidad` at the end of the bind overwrites it with the cart's
        // count.
        holder.textcantidad.setText(String.valueOf(itemAdicionales.getCantidad()));
        // Saving is list price minus discounted price, for example 10000 - 8500 = 1500, shown
        // after "Ahorre: " in the shared number format.
        double double1 = itemAdicionales.getValor() - itemAdicionales.getValorConDcto();
        String strAhorro = "Ahorre: ".concat(Utils.nf().format(double1));
        holder.textAhorro.setText(strAhorro);
        holder.textDescuento.setText(strDcto);

        // Holders are recycled, so both branches set visibility. Without the else branch, a row
        // with a discount could keep views hidden by an earlier row that had none.
        if (itemAdicionales.getDescuento() == 0){
            holder.textDescuento.setVisibility(View.GONE);
            holder.textPrecioAnt.setVisibility(View.GONE);
            holder.textAhorro.setVisibility(View.GONE);
        } else {
            holder.textDescuento.setVisibility(View.VISIBLE);
            holder.textPrecioAnt.setVisibility(View.VISIBLE);
            holder.textAhorro.setVisibility(View.VISIBLE);
        }

        if (itemAdicionales != null) {

            // Each bind replaces the listeners, and they capture this row's entity and holder, so
            // a recycled holder never acts on the item it showed before.
            holder.btnminus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    addCarrito(false, holder, itemAdicionales);
                }
            });

            holder.btnplus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    addCarrito(true, holder, itemAdicionales);
                }
            });
        }
        // The counter shows the cart's quantity, not the entity's own `cantidad`.
        getCantidad(holder.textcantidad, itemAdicionales);
    }

    @Override
    public int getItemCount() {
        return promocionAdicional.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProducto;
        private TextView textNombreProducto;
        private TextView textContenido;
        private TextView textDescuento;
        private TextView textPrecio;
        private TextView textPrecioAnt;
        private TextView textDescripcion;
        private TextView textMarca;
        private TextView textcantidad;
        private TextView textValTotProd;
        private TextView textAhorro;
        private ImageView btnminus;
        private ImageView btnplus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgProducto = itemView.findViewById(R.id.imgProducto);
            textNombreProducto = itemView.findViewById(R.id.textNombreProducto);
            textContenido = itemView.findViewById(R.id.textContenido);
            textDescuento = itemView.findViewById(R.id.textDescuento);
            textPrecio = itemView.findViewById(R.id.textPrecio);
            textPrecioAnt = itemView.findViewById(R.id.textPrecioAnt);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
            textMarca = itemView.findViewById(R.id.textMarca);
            textcantidad = itemView.findViewById(R.id.textcantidad);
            textValTotProd = itemView.findViewById(R.id.textValTotProd);
            textAhorro = itemView.findViewById(R.id.textAhorro);
            btnminus = itemView.findViewById(R.id.btnminus);
            btnplus = itemView.findViewById(R.id.btnplus);
        }
    }

    /**
     * When no cart row exists for this SKU and provider, one is built from the promo entity with
     * false, 2 and 0. The same value 2 is what `AdapterPromoMixta.limpiarAdicionales` passes to
     * `deletePromo`.
     */
    private void addCarrito(boolean addCant, ViewHolder holder, PromocionesAdicionalEntity itemAdicional) {

        CarritoEntity carrito = repository.getCarritoRepository().getCarrito(itemAdicional.getSku(), itemAdicional.getProveedor());

        if (carrito == null) {
            carrito = new CarritoEntity(
                    itemAdicional.getSku(),
                    itemAdicional.getNombre(),
                    itemAdicional.getValor(),
                    itemAdicional.getCantidad(),
                    itemAdicional.getImagen(),
                    itemAdicional.getProveedor(),
                    itemAdicional.getDescuento(),
                    itemAdicional.getContenido(),
                    itemAdicional.getUnidad(),
                    itemAdicional.getMarca(),
                    itemAdicional.getValorConDcto(),
                    itemAdicional.getDescripcion(),
                    itemAdicional.getCantidadDisponible(),
                    itemAdicional.getIvaProducto(),
                    itemAdicional.getCategoriaNivel1(),
                    itemAdicional.getCategoriaNivel1Imagen(),
                    itemAdicional.getCategoriaNivel2(),
                    itemAdicional.getCategoriaNivel2Imagen(),
                    itemAdicional.getProveedorImagen(),
                    itemAdicional.getMarcaImagen(),
                    false, 2, 0, itemAdicional.getImpoconsumo(), itemAdicional.getZona());
        }
        // The total is recomputed over every listed item on each click and includes the `+1` for
        // the unit being added. With a cap of 3 and 2 units in the cart, the total is 3, which is
        // at most 3, so the add goes ahead. With 3 units the total is 4 and the toast is shown
        // instead.
        totalAdicionales = sumaAdicionales(itemAdicional, 2);

        // A removal is not checked against the cap. Any lower bound on the quantity is left to
        // `addRemoveProducto`.
        if (!addCant) {
            repository.getCarritoRepository().addRemoveProducto(carrito, addCant, false);
            getCantidad(holder.textcantidad, itemAdicional);

        } else if (totalAdicionales <= cantidadAdicional) {

            repository.getCarritoRepository().addRemoveProducto(carrito, addCant, false);
            getCantidad(holder.textcantidad, itemAdicional);

        } else {
            Toast.makeText(activity, "No tienes mas productos adicionales", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows 0 when the cart has no row for this SKU and provider.
     */
    private void getCantidad(TextView textcantidad, PromocionesAdicionalEntity promoxls) {
        int cant = 0;
        CarritoEntity carrito = repository.getCarritoRepository().getCarrito(promoxls.getSku(), promoxls.getProveedor());
        if (carrito != null) {
            cant = carrito.getCant();
        }
        textcantidad.setText(String.valueOf(cant));
    }

    @Override
    public boolean validaCantidades() {
        int cantTotal = 0;

        PromocionesAdicionalEntity itemAdicional = promocionAdicional.get(0);
        cantTotal = sumaAdicionales(itemAdicional, 2);


        int total = cantTotal - 1;

        if (cantidadAdicional == total) {
            return true;
        }
        return false;
    }

    /**
     * Mode 1 adds one item's cart count to `cantidadTotal` without resetting it. Mode 2 resets it
     * and sums the cart counts of every listed item. Any other mode returns the current
     * `cantidadTotal` plus 1.
     */
    private int sumaAdicionales(PromocionesAdicionalEntity itemAdicional, int cantOtrosAdi) {
        int cantAdicional = 0;

        // si es 1 hace uno hasta cantAdidcional
        if (cantOtrosAdi == 1) {
            CarritoEntity carrito = repository.getCarritoRepository().getCarrito(itemAdicional.getSku(), itemAdicional.getProveedor());

            if (carrito == null) {
                cantAdicional = 0;
            } else {
                cantAdicional = carrito.getCant();
            }

            cantidadTotal += cantAdicional;

        } else if (cantOtrosAdi == 2) {
            // si es 2 hace para todos los productos
            cantidadTotal = 0;
            for (int i = 0; i < promocionAdicional.size(); i++) {

                PromocionesAdicionalEntity item = promocionAdicional.get(i);
                CarritoEntity carrito = repository.getCarritoRepository().getCarrito(item.getSku(), item.getProveedor());

                if (carrito == null) {
                    cantAdicional = 0;

                } else {
                    cantAdicional = carrito.getCant();

                }
                cantidadTotal += cantAdicional;
            }
        }
        // The `+1` counts the unit about to be added, which lets the `<=` check in `addCarrito`
        // reach the cap exactly but not pass it.
        return cantidadTotal + 1;
    }
}
