/*
 * Lists agreement companies by description in a RecyclerView and passes a tapped company to the
 * BusquedaConvenio callback. The visible rows can be narrowed in two ways. filter(String) rebuilds
 * mFilteredList from datosConvenio on the calling thread and refreshes every row. The Filter from
 * getFilter rebuilds it inside performFiltering and refreshes in publishResults. Separately,
 * animateTo edits the current mFilteredList in place and sends per-item insert, remove and move
 * notifications.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.BusquedaConvenio;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.EmpresaConvenioPSPVO;

import java.util.ArrayList;

/**
 * Recycler adapter for searchable agreement companies. Every bind and the item count read
 * mFilteredList, and animateTo edits mFilteredList as well.
 */
public class AdapterBusqConvPSP extends RecyclerView.Adapter<AdapterBusqConvPSP.ViewHolder> implements Filterable {

    private Activity activity;
    private BusquedaConvenio busquedaConvenio;
    /**
     * Full set of companies that both filtering paths scan; it is never reassigned after
     * construction.
     */
    private ArrayList<EmpresaConvenioPSPVO> datosConvenio;
    private ArrayList<EmpresaConvenioPSPVO> mFilteredList;
    /**
     * Created once, so every getFilter call returns the same Filter.
     */
    private CustomFilter mFilter;

    public AdapterBusqConvPSP(Activity activity, ArrayList<EmpresaConvenioPSPVO> arraycategoriasVOS, BusquedaConvenio busquedaConvenio) {
        this.activity = activity;
        this.datosConvenio = arraycategoriasVOS;
        // Both fields start as the same list. Until filter() or performFiltering replaces
        // mFilteredList, changes made through animateTo also reach datosConvenio.
        this.mFilteredList = arraycategoriasVOS;
        this.mFilter = new CustomFilter(this);
        this.busquedaConvenio = busquedaConvenio;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adadpter_categorias, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position counts rows of the filtered list, so it only lines up with datosConvenio while
        // the two fields hold the same list.
        final EmpresaConvenioPSPVO datoConv = mFilteredList.get(position);
        holder.txtCategoriaAdapter.setText(datoConv.getDescripcion());
        // A fresh listener is set on every bind and captures datoConv, so a recycled row reports
        // the company it shows now.
        holder.linearDatos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                busquedaConvenio.realizaIntent(datoConv);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDatos;
        private TextView txtCategoriaAdapter;
        public ViewHolder(View itemView) {
            super(itemView);
            linearDatos =  itemView.findViewById(R.id.linearDatos);
            txtCategoriaAdapter = (TextView) itemView.findViewById(R.id.txtCiudad);
            // The typeface is set once per holder because it does not depend on which company is
            // bound.
            txtCategoriaAdapter.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class CustomFilter extends Filter {
        private AdapterBusqConvPSP adapterBusqConvPSP;

        private CustomFilter(AdapterBusqConvPSP adapterBusqConvPSP) {
            super();
            this.adapterBusqConvPSP = adapterBusqConvPSP;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final FilterResults oReturn = new FilterResults();
            String text = constraint.toString();
            // An empty constraint points mFilteredList back at datosConvenio itself rather than a
            // copy, so a later animateTo would edit the full list too.
            if (text.isEmpty()){
                mFilteredList = datosConvenio;
            } else {
                ArrayList<EmpresaConvenioPSPVO> filteredList = new ArrayList<>();
                for (EmpresaConvenioPSPVO row : datosConvenio) {
                    // Descriptions are lowercased but the query is used as given, so "farm"
                    // matches "Farmacia" while "Farm" does not; filter(String) lowercases its
                    // query first.
                    if (row.getDescripcion().toLowerCase().contains(text)) {
                        filteredList.add(row);
                    }
                }
                mFilteredList = filteredList;
            }
            // publishResults ignores these values and only triggers a refresh, because
            // mFilteredList was already replaced above.
            oReturn.values = mFilteredList;
            return oReturn;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapterBusqConvPSP.notifyDataSetChanged();
        }
    }

    /**
     * Reorders mFilteredList to match models in three passes: removals, then additions, then
     * moves. Each pass relies on indices left by the one before it. Item matching uses equals()
     * through contains and indexOf.
     */
    public void animateTo(ArrayList<EmpresaConvenioPSPVO> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Walks from the last index down so removing index i leaves the indices still to visit
     * unchanged.
     */
    private void applyAndAnimateRemovals(ArrayList<EmpresaConvenioPSPVO> newModels) {
        for (int i = mFilteredList.size() - 1; i >= 0; i--) {
            final EmpresaConvenioPSPVO model = mFilteredList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * After removals every remaining item is also in newModels, so inserting each missing model at
     * its target index builds up the order; for example [A, C] with new models [A, B, C] gets B
     * inserted at 1.
     */
    private void applyAndAnimateAdditions(ArrayList<EmpresaConvenioPSPVO> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EmpresaConvenioPSPVO model = newModels.get(i);
            if (!mFilteredList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Scans target positions from last to first and moves each model found elsewhere; for example
     * [B, A] with new models [A, B] moves B from 0 to 1, after which A is already at 0.
     */
    private void applyAndAnimateMovedItems(ArrayList<EmpresaConvenioPSPVO> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EmpresaConvenioPSPVO model = newModels.get(toPosition);
            final int fromPosition = mFilteredList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private EmpresaConvenioPSPVO removeItem(int position) {
        final EmpresaConvenioPSPVO model = mFilteredList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, EmpresaConvenioPSPVO model) {
        mFilteredList.add(position, model);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        // Removing before inserting at toPosition gives the same final order that notifyItemMoved
        // describes to the RecyclerView.
        final EmpresaConvenioPSPVO model = mFilteredList.remove(fromPosition);
        mFilteredList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void filter(String text) {
        text = text.toLowerCase();
        // Always a new list, even for empty text, so after this call mFilteredList no longer
        // shares an object with datosConvenio.
        mFilteredList = new ArrayList<>();

        if(text.length() == 0){
            mFilteredList.addAll(datosConvenio);
        } else{
            for(EmpresaConvenioPSPVO it : datosConvenio){
                if(it.getDescripcion().toLowerCase().contains(text)){
                    mFilteredList.add(it);
                }
            }
        }
        notifyDataSetChanged();
    }
}
