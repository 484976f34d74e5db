/*
 * Shows the products of a mixed promotion for a parent SKU, manages their cart quantities, and
 * works out how many extra items they earn. Two LiveData observers fill `productosMixta`, which
 * holds the rows, and `productosAdicional`, which only supplies the required-units figure; either
 * emission redraws every row. Binding and each plus or minus click run `getCantidad` and
 * `getCantidadAdicional`. These sum cart units across all rows, write the earned extras back into
 * the entities, and then push the per-row average from `goProductosAdicionales` to the owning
 * dialog. Each click also passes the clicked SKU to `limpiarAdicionales`. The extras button opens
 * `DialogoPromoAdicional`, using the row's earned count as its cap.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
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
import com.minotix.dddedo.database.Entities.PromocionesProductEntity;
import com.minotix.dddedo.dialogos.DialogoPromoAdicional;
import com.minotix.dddedo.dialogos.DialogoPromoMixta;
import com.minotix.dddedo.interfaces.InterfacePromoAdicional;
import com.minotix.dddedo.interfaces.InterfacePromoMixta;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPromoMixta extends RecyclerView.Adapter<AdapterPromoMixta.ViewHolder>
        implements InterfacePromoMixta {
    private ArrayList<PromocionesProductEntity> productosMixta;
    private Activity activity;
    private EcommerceRepository repository;
    private String skuPadre;
    private LifecycleOwner owner;
    /**
     * If 2, every row gets the pooled extra count. For any other value, a row's count is set only
     * when its cart quantity divides evenly by its own minimum.
     */
    private int tipoPromocion;
    /**
     * Owning dialog: it receives the average extra count and item validity, and its progress
     * indicator is dismissed before the extras dialog opens.
     */
    DialogoPromoMixta dialogoPromoMixta;
    private ArrayList<PromocionesAdicionalEntity> productosAdicional;
    private InterfacePromoAdicional interfacePromoAdicional;


    public AdapterPromoMixta(Activity activity, LifecycleOwner owner, String skuPadre,
            DialogoPromoMixta dialogoPromoMixta, int tipoPromocion) {
        this.owner = owner;
        this.activity = activity;
        this.skuPadre = skuPadre;
        this.tipoPromocion = tipoPromocion;

        repository = Utils.getInstanceRepository(activity.getApplicationContext());
        productosMixta = new ArrayList<>();
        productosAdicional = new ArrayList<>();
        this.dialogoPromoMixta = dialogoPromoMixta;
        // Built with a cap of 0; its constructor registers its own observer on the same parent
        // SKU.
        interfacePromoAdicional = new AdapterPromoAdicional(activity,owner,skuPadre,0);

        // Either observer may emit first. Until the extras list arrives, `getCantidadAdicional`
        // treats the required units as 0, so every earned count comes out 0.
        setObserverAdicional(skuPadre);
        setObserver(skuPadre);
    }

    private void setObserver(String skuPadre) {

        repository.getPromocionesProductRepository().getAll(skuPadre).observe(owner, new Observer<List<PromocionesProductEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesProductEntity> promocionesentities) {
                // Clear and `addAll` keep the same list instance that `getItemCount` and the loops
                // read.
                productosMixta.clear();
                productosMixta.addAll(promocionesentities);

                AdapterPromoMixta.this.notifyDataSetChanged();

            }
        });
    }

    private void setObserverAdicional(String skuPadre) {
        repository.getPromocionesAdicionalRepository().getAll(skuPadre).observe(owner, new Observer<List<PromocionesAdicionalEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesAdicionalEntity> promocionesAdicionalEntities) {
                productosAdicional.clear();
                productosAdicional.addAll(promocionesAdicionalEntities);

                // A change to the extras list also redraws every row, so each bind recomputes the
                // earned counts with the new required units.
                AdapterPromoMixta.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promocion_mixta, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PromocionesProductEntity itemPromos = productosMixta.get(position);
        String strDcto = activity.getString(R.string.descuento).concat(": ").concat(itemPromos.getDescuento() + "%");
        String strPrecio = "Valor: ".concat(Utils.nf().format(itemPromos.getValorConDcto()));
        String strContenido = itemPromos.getContenido() + itemPromos.getUnidad();
        String urlLogo = itemPromos.getImagen();

        Picasso.with(activity).load(urlLogo).fit().into(holder.imgProducto);
        Picasso.with(activity).invalidate(urlLogo);
        holder.textNombreProducto.setText(itemPromos.getNombre());
        holder.textContenido.setText(strContenido);
        holder.textPrecio.setText(strPrecio);
        holder.textDescuento.setText(strDcto);
        holder.textPrecioAnt.setPaintFlags(holder.textPrecioAnt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.textPrecioAnt.setText(Utils.nf().format(itemPromos.getValor()));
        holder.textDescripcion.setText(itemPromos.getDescripcion());
        holder.textMarca.setText(itemPromos.getMarca());
        holder.textcantidad.setText(String.valueOf(itemPromos.getCantidad()));
        // Placeholder, replaced later in this bind by `getCantidadAdicional`.
        holder.textProducAdicionales.setText(String.valueOf(itemPromos.getCantidadAdicional()));
        double double1 = itemPromos.getValor() - itemPromos.getValorConDcto();
        String strAhorro = "Ahorre: ".concat(Utils.nf().format(double1));
        holder.textAhorro.setText(strAhorro);

        if (itemPromos.getDescuento() == 0) {
            holder.textDescuento.setVisibility(View.GONE);
            holder.textPrecioAnt.setVisibility(View.GONE);
            holder.textAhorro.setVisibility(View.GONE);
        } else {
            holder.textDescuento.setVisibility(View.VISIBLE);
            holder.textPrecioAnt.setVisibility(View.VISIBLE);
            holder.textAhorro.setVisibility(View.VISIBLE);
        }

        if (itemPromos != null) {

            holder.btnminus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCarrito(false, holder, itemPromos);
                }
            });

            holder.btnplus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCarrito(true, holder, itemPromos);
                }
            });
        }
        getCantidad(holder.textcantidad, itemPromos);
        // `getCantidadAdicional` writes `cantidadAdicional` into every row entity, so it must run
        // before `goProductosAdicionales` reads those values on the next line.
        getCantidadAdicional(holder.textProducAdicionales, itemPromos);

        // Runs on every bind, so the dialog's figure is refreshed each time a row is drawn.
        dialogoPromoMixta.setTextAdicionales(goProductosAdicionales());


        holder.buttonProductAdicional.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Reads the count that `getCantidadAdicional` last stored in this entity; a value
                // of zero or less shows the toast instead of opening the extras dialog.
                if (itemPromos.getCantidadAdicional() > 0) {

                    dialogoPromoMixta.dismissProgressDialog();

                    DialogoPromoAdicional dialogoPromoAdicional = new DialogoPromoAdicional(activity, owner, itemPromos.getSku(), itemPromos.getCantidadAdicional());
                    dialogoPromoAdicional.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogoPromoAdicional.show();

                } else {
                    Toast.makeText(activity, "No tienes productos adicionales", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productosMixta.size();
    }

    @Override
    public String skuActual() {

        PromocionesProductEntity itemPromos = null;

        for (int i = 0; i < productosMixta.size(); i++) {
            itemPromos = productosMixta.get(i);
        }
        return null;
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
        private TextView textProducAdicionales;
        private ImageView buttonProductAdicional;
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
            textProducAdicionales = itemView.findViewById(R.id.textProducAdicionales);
            buttonProductAdicional = itemView.findViewById(R.id.buttonProductAdicional);
            textAhorro = itemView.findViewById(R.id.textAhorro);
            btnminus = itemView.findViewById(R.id.btnminus);
            btnplus = itemView.findViewById(R.id.btnplus);
        }
    }

    /**
     * Builds a cart row with 1 where `AdapterPromoAdicional` uses 2. Unlike that adapter, there is
     * no cap check, so both plus and minus go straight to `addRemoveProducto`. The steps after it
     * then refresh the counter, the earned extras and the dialog total.
     */
    private void addCarrito(boolean add, final ViewHolder holder, @NonNull PromocionesProductEntity itemPromos) {

        CarritoEntity carrito = repository.getCarritoRepository().getCarrito(itemPromos.getSku(), itemPromos.getProveedor());
        if (carrito == null) {
            carrito = new CarritoEntity(
                    itemPromos.getSku(),
                    itemPromos.getNombre(),
                    itemPromos.getValor(),
                    itemPromos.getCantidad(),
                    itemPromos.getImagen(),
                    itemPromos.getProveedor(),
                    itemPromos.getDescuento(),
                    itemPromos.getContenido(),
                    itemPromos.getUnidad(),
                    itemPromos.getMarca(),
                    itemPromos.getValorConDcto(),
                    itemPromos.getDescripcion(),
                    itemPromos.getCantidadDisponible(),
                    itemPromos.getIvaProducto(),
                    itemPromos.getCategoriaNivel1(),
                    itemPromos.getCategoriaNivel1Imagen(),
                    itemPromos.getCategoriaNivel2(),
                    itemPromos.getCategoriaNivel2Imagen(),
                    itemPromos.getProveedorImagen(),
                    itemPromos.getMarcaImagen(),
                    false,
                    1,
                    0, itemPromos.getImpoconsumo(), itemPromos.getZona());
        }

        repository.getCarritoRepository().addRemoveProducto(carrito, add, false);
        getCantidad(holder.textcantidad, itemPromos);
        getCantidadAdicional(holder.textProducAdicionales, itemPromos);
        dialogoPromoMixta.setTextAdicionales(goProductosAdicionales());

        // Runs after every plus or minus, so a change in this product's quantity is always
        // followed by the deletion request for its extras.
        limpiarAdicionales(itemPromos.getSku());
    }

    public void limpiarAdicionales(String skuProduct) {
        // Wraps the SKU in % on both sides, the SQL LIKE wildcard form, so "123" becomes "%123%"
        // and matches any value containing 123.
        skuProduct = "%"+skuProduct+"%";
        repository.getCarritoRepository().deletePromo(2, skuProduct);
    }

    private void getCantidad(@NonNull TextView textcantidad, @NonNull PromocionesProductEntity promoxls) {
        int cant = 0;
        CarritoEntity carrito = repository.getCarritoRepository().getCarrito(promoxls.getSku(), promoxls.getProveedor());
        if (carrito != null) {
            cant = carrito.getCant();
        }
        textcantidad.setText(String.valueOf(cant));
    }

    private void getCantidadAdicional(TextView textProducAdicionales, @NonNull PromocionesProductEntity promoxls) {

        // The required units come from the first extras row only; an empty extras list gives 0,
        // and every earned count becomes 0.
        int cantidadObligatoriaAdicional = 0;

        if(productosAdicional.size() != 0) {
            cantidadObligatoriaAdicional = productosAdicional.get(0).getUnidadesObligatorias();
        }

        PromocionesProductEntity itemPromos = promoxls;
        int sumaTotal = 0;

        // Sums the cart units of every mixed row, not just `promoxls`. `promoxls` only matters
        // when the row list is empty.
        for (int i = 0; i < productosMixta.size(); i++) {
            itemPromos = productosMixta.get(i);

            CarritoEntity carrito = repository.getCarritoRepository().getCarrito(itemPromos.getSku(), itemPromos.getProveedor());


            if (carrito != null) {
                sumaTotal += carrito.getCant();
            }
        }

        // After the loop, itemPromos is the last row (or promoxls if the list is empty), so its
        // unidadesObligatorias is the divisor; a zero divisor gives 0. This is
        // integer division: 7 units over 3 gives 2.
        int cociente = itemPromos.getUnidadesObligatorias() == 0 ? 0 : sumaTotal / itemPromos.getUnidadesObligatorias();

        // With 7 units, a divisor of 3 and 1 required extra: the quotient is 2, so 2 extras are
        // earned.
        int cantidadAdicional = cantidadObligatoriaAdicional * cociente;

        for (int i = 0; i < productosMixta.size(); i++) {

            itemPromos = productosMixta.get(i);

            // Type 2 pools the units, so every row gets the same earned count.
            if (tipoPromocion == 2) {
                itemPromos.setCantidadAdicional(cantidadAdicional);

            } else {
                // Rows with a minimum of zero are skipped and keep the count they had before.
                if (itemPromos.getUnidadesMinimas() != 0) {

                    CarritoEntity carrito = repository.getCarritoRepository().getCarrito(itemPromos.getSku(), itemPromos.getProveedor());

                    int cantProducto = 0;
                    if (carrito != null) {
                        cantProducto = carrito.getCant();
                    }

                    // With 6 in the cart and a minimum of 3 the result is 2.0, a whole number, so
                    // the row takes the quotient and the dialog is told the item is valid. With 5
                    // the result is fractional, and the row keeps its old value with no call to
                    // the dialog. An empty cart gives 0.0, which also counts as whole.
                    double resultadoUnidadMinima = (double) cantProducto / itemPromos.getUnidadesMinimas();

                    if (resultadoUnidadMinima % 1 == 0) {

                        dialogoPromoMixta.validaCantidadItem(true);

                        // Stores the pooled quotient from all rows, not this row's own ratio.
                        itemPromos.setCantidadAdicional(cociente);
                    }
                }
            }
        }
        // After the loops `itemPromos` is the last row, or `promoxls` when the list is empty, so
        // the label shows that entity's count. Under type 2 every row holds the same value.
        textProducAdicionales.setText(String.valueOf(itemPromos.getCantidadAdicional()));
    }

    @Override
    public void vaciarCantidades() {

        for ( int i = 0; i < productosMixta.size(); i++){
            PromocionesProductEntity itemPromos = productosMixta.get(i);

            CarritoEntity carrito = repository.getCarritoRepository().getCarrito(itemPromos.getSku(), itemPromos.getProveedor());

            if (carrito != null) {
                repository.getCarritoRepository().delete(carrito);
            }

            limpiarAdicionales(skuPadre);
        }
    }

    @Override
    public int goProductosAdicionales() {

        int sumaProductosAdicionales = 0;

        for( int i =0; i<productosMixta.size(); i++){

            sumaProductosAdicionales += productosMixta.get(i).getCantidadAdicional();
        }

        return sumaProductosAdicionales / productosMixta.size();
    }
}
