/*
 * Displays a fixed, caller-supplied list of order line items with prices, discount, quantities and
 * totals. There is no observer: the list is used as given, and rows change only when the caller
 * notifies the adapter. For each row, onBindViewHolder works out the unit discount and net unit
 * price from the price and discount percentage. It then multiplies the net price by the requested
 * and delivered quantities. For example, price 10000 with 15% gives a discount of 1500 and a net
 * of 8500. With 3 requested and 2 delivered, the totals are 25500 and 17000.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.DetalleInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ResumenProductVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterResumenProd extends RecyclerView.Adapter<AdapterResumenProd.ViewHolder> {

    private Activity activity;
    private String param_referencia;
    private List<ResumenProductVO> listProduct;
    private DetalleInterface detalleInterface;

    /**
     * The list is kept by reference, so later changes to it only appear once the caller triggers a
     * rebind.
     */
    public AdapterResumenProd(Activity activity, String param_referencia, List<ResumenProductVO> listProd, DetalleInterface detalleInterface){
        this.activity = activity;
        this.param_referencia = param_referencia;
        listProduct = listProd;
        this.detalleInterface = detalleInterface;
    }

    @NonNull
    @Override
    public AdapterResumenProd.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_resum_prod, viewGroup, false);
        return new AdapterResumenProd.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterResumenProd.ViewHolder viewHolder, int i) {

        ResumenProductVO productVO = listProduct.get(i);

        // Dividing by 100.0d keeps the arithmetic in floating point even if the percentage is an
        // integer type; with 15 this gives a factor of 0.15.
        double descuento = productVO.getValor() * (productVO.getDescuento() / 100.0d);

        double netoUnitarioSolicitado = productVO.getValor() - descuento;
        // Requested total = net unit price × requested quantity; a quantity of 0 gives a total of
        // 0.
        double totalSolicitado = netoUnitarioSolicitado * productVO.getCantidadSolicitada();

        // Uses the same formula as the requested line, so both totals share one unit price and
        // differ only by quantity.
        double netoUnitarioEntregado = productVO.getValor() - descuento;
        double totalEntregado = netoUnitarioEntregado * productVO.getCantidadEntregada();

        // Both totals go into one TextView, separated by a newline.
        String totales = "Valor Total Solicitado: "+Utils.nf().format(totalSolicitado)+"\nValor Total Entregado: "+Utils.nf().format(totalEntregado);

        String precio= "Valor Producto: "+Utils.nf().format(productVO.getValor());

        // Requested and delivered quantities are shown raw, on two lines of the same view.
        String cantidad = "Cantidad Solicitada: " + productVO.getCantidadSolicitada() + "\nCantidad Entregada: " + productVO.getCantidadEntregada();
        String textDescuento = activity.getString(R.string.descuento).concat(": ").concat(productVO.getDescuento() + "%");
        String contenido = productVO.getContenido() + productVO.getUnidadMedida();

        String imagen = productVO.getImagen();
        // No error drawable is set here, so a failed load just leaves the image view without a
        // picture.
        Picasso.with(activity)
                .load(imagen)
                .into(viewHolder.imgProducto);
        // Drops this URL from Picasso's memory cache so it is fetched again on the next bind.
        Picasso.with(activity)
               .invalidate(imagen);



        viewHolder.textNombreProducto.setText(productVO.getProducto());
        // The content line is always hidden in this list, whatever the product has.
        viewHolder.textContenido.setVisibility(View.GONE);
        viewHolder.textPrecio.setText(precio);
        viewHolder.textPrecioTotal.setText(totales);
        viewHolder.textDescripcion.setText(productVO.getDescripcion());
        viewHolder.textMarca.setText(productVO.getMarca());
        viewHolder.textDescuento.setText(textDescuento);
        viewHolder.txtcantidad.setText(cantidad);
        // concat throws a NullPointerException if the payment method is null.
        viewHolder.textMetodoPago.setText("Metodo de pago: ".concat(productVO.getMetodoPago()));

        // Savings shown are per unit, not multiplied by quantity: the example gives "Ahorre" 1500,
        // not 4500.
        double ahorrado = descuento;
        String ahorro2 = "Ahorre: ".concat(Utils.nf().format(ahorrado));
        viewHolder.textAhorro.setText(ahorro2);


        // Only an exact 0.0 discount hides the discount, previous-price and savings lines. Any
        // nonzero value shows them.
        if (productVO.getDescuento() == 0.0){
            viewHolder.textDescuento.setVisibility(View.GONE);
            viewHolder.textPrecioAnt.setVisibility(View.GONE);
            viewHolder.textAhorro.setVisibility(View.GONE);
        } else {
            viewHolder.textDescuento.setVisibility(View.VISIBLE);
            viewHolder.textPrecioAnt.setVisibility(View.VISIBLE);
            viewHolder.textAhorro.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return listProduct.size();
    }


    /**
     * Each holder looks up every child view once; most fields are package-visible so the outer
     * adapter can set them directly.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgProducto;
        TextView textNombreProducto;
        TextView textContenido;
        TextView textPrecio;
        TextView textDescuento;
        TextView textPrecioAnt;
        TextView textPrecioTotal;
        TextView textDescripcion;
        TextView textMarca;
        TextView textMetodoPago;
        TextView txtcantidad;
        private TextView textAhorro;


        public ViewHolder(@NonNull View v) {
            super(v);

            imgProducto = v.findViewById(R.id.imgProducto);
            textNombreProducto = v.findViewById(R.id.textNombreProducto);
            textContenido = v.findViewById(R.id.textContenido);
            textDescuento = v.findViewById(R.id.textDescuento);
            textPrecio = v.findViewById(R.id.textPrecio);
            textPrecioAnt = v.findViewById(R.id.textPrecioAnt);
            textPrecioTotal = v.findViewById(R.id.textPrecioTotal);
            textDescripcion = v.findViewById(R.id.textDescripcion);
            textMarca = v.findViewById(R.id.textMarca);
            txtcantidad = v.findViewById(R.id.txtcantidad);
            textAhorro = v.findViewById(R.id.textAhorro);
            textMetodoPago = v.findViewById(R.id.textMetodoPago);


        }

    }
}
