/*
 * Binds each PaquetesVONew to a row showing the package name and its formatted value. A tap writes
 * the package's raw value and id into the shared Singleton and then starts
 * ActivityDigitarNumeroRecarga, so both fields are set before the next screen opens.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityDigitarNumeroRecarga;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PaquetesVONew;

import java.util.ArrayList;

/**
 * Esta clase es para el recycler view donde se muestran los paquetes con su valor.
 * Al seleccionar uno se guardan su valor y su id y se abre la pantalla para digitar el número de recarga.
 */
public class AdapterDetCatPqtesNew extends RecyclerView.Adapter<AdapterDetCatPqtesNew.ViewHolder> {

    /**
     * Process-wide instance, so the last tapped row overwrites whatever value and id were stored
     * before.
     */
    private Singleton single = Singleton.getInstance();
    private Activity activity;
    private ArrayList<PaquetesVONew> arrayDetcategoriasVONews;

    public AdapterDetCatPqtesNew(Activity activity, ArrayList<PaquetesVONew> arrayDetcategoriasVONews) {
        this.activity = activity;
        this.arrayDetcategoriasVONews = arrayDetcategoriasVONews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adadpter_categoriasnew, parent, false);
        ViewHolder viewHolder = new ViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final PaquetesVONew paquetesVONew = arrayDetcategoriasVONews.get(position);
        // The value string is parsed as a double before formatting: "15000" becomes 15000.0 and is
        // formatted by Utils.nf(). A non-numeric value throws NumberFormatException while binding.
        holder.textValor.setText(Utils.nf().format(Double.parseDouble(paquetesVONew.getValor())));
        holder.txtCategoriaAdapter.setText(paquetesVONew.getPaquete());

        holder.linearDatos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw string is stored, not the formatted text shown on screen.
                single.setValorRecarga(paquetesVONew.getValor());

                single.setIdProductoBolsa(paquetesVONew.getIdpaquete());
                // Started only after both Singleton fields are written.
                activity.startActivity(new Intent(activity, ActivityDigitarNumeroRecarga.class));
            }
        });

    }
    @Override
    public int getItemCount() {
        return arrayDetcategoriasVONews.size();
    }
    /**
     * Inner class so it can use the outer activity to load typefaces, which are applied once per
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout linearDatos;
        TextView txtCategoriaAdapter,  textValor;

        public ViewHolder(View itemView) {
            super(itemView);
            //layout for the whole item
            linearDatos =  itemView.findViewById(R.id.linearDatos);
            //textview to show the name of the package
            txtCategoriaAdapter =  itemView.findViewById(R.id.txtCiudad);
            // Light typeface for the package name and bold for the value.
            txtCategoriaAdapter.setTypeface(Tipografia.HelveticaNeueLight(activity));

            textValor = itemView.findViewById(R.id.textValor);
            textValor.setTypeface(Tipografia.HelveticaNeueBd(activity));
        }
    }
}
