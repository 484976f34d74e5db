/*
 * RecyclerView adapter for catalog products. Each card shows the product's name, its unit price
 * formatted with the NumberFormat from Utils.nf, and an image loaded by Picasso from the product's
 * URL, with the notfound drawable on error. The constructor does not supply a product list.
 * initData must be called to create an empty list before the adapter is measured or bound. The
 * list field has package access, and reloadView redraws the cards after its contents change.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.pojo.Catalogo.Producto;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;

public class AdapterSubcatalogos extends RecyclerView.Adapter<AdapterSubcatalogos.SubcatalogoViewHolder> {
    Context context;
    /**
     * Null until initData runs; getItemCount and onBindViewHolder both dereference it.
     */
    ArrayList<Producto> productos;
    /**
     * Created once per adapter, so every card shares the same formatter.
     */
    NumberFormat formatter;

    public AdapterSubcatalogos(Context context) {
        this.context = context;
        formatter = Utils.nf();

    }

    @NonNull
    @Override
    public SubcatalogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cardview_producto, parent, false);
        return new SubcatalogoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SubcatalogoViewHolder holder, int position) {
        Producto p = productos.get(position);
        holder.tvNombre.setText(p.getNombre());
        holder.tvPrecio.setText(formatter.format(p.getValor_unitario()));
        // error swaps in the notfound drawable when the image at the product URL cannot be loaded.
        Picasso.with(context)
                .load(p.getUrl_imagen())
                .error(R.drawable.notfound)
                .into(holder.ivProducto);
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }

    /**
     * Full redraw, with no per-item notifications, for use after productos has been changed
     * directly.
     */
    public void reloadView() {
        this.notifyDataSetChanged();
    }

    /**
     * The quantity, add and plus/minus views are looked up here, but onBindViewHolder sets only
     * name, price and image.
     */
    public class SubcatalogoViewHolder extends RecyclerView.ViewHolder {
        TextView tvNombre;
        TextView tvPrecio;
        TextView tvCantidad;
        Button btnAgregar;
        ImageView ivMenos, ivMas, ivProducto;
        LinearLayout llCantidad, llAgregar;

        public SubcatalogoViewHolder(@NonNull View v) {
            super(v);
            tvNombre = (TextView)v.findViewById(R.id.tvProductoNombre);
            tvPrecio = (TextView)v.findViewById(R.id.tvProductoPrecio);
            tvCantidad = (TextView)v.findViewById(R.id.tvProductoCantidad);
            btnAgregar = (Button)v.findViewById(R.id.btnProductoAgregar);
            ivMas = (ImageView)v.findViewById(R.id.btnProductoMas);
            ivMenos = (ImageView)v.findViewById(R.id.btnProductoMenos);
            ivProducto = (ImageView)v.findViewById(R.id.ivProductoImagen);
            llAgregar = (LinearLayout)v.findViewById(R.id.llProductoAgregar);
            llCantidad = (LinearLayout)v.findViewById(R.id.llProductoCantidad);
        }
    }

    /**
     * Replaces any existing list with a new empty one; call reloadView afterwards if rows are
     * already on screen.
     */
    public void initData() {
        productos = new ArrayList<>();
    }
}
