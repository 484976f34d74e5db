/*
 * RecyclerView list of PSP service categories whose taps hand the row's item to a BusqTipoServ
 * callback. Two methods change what is shown. filter rebuilds mFilteredList from datosTipoServ
 * with a case-insensitive substring match on the category name and redraws everything. animateTo
 * edits datosTipoServ in place toward a new list through removals, then additions, then moves,
 * sending a fine-grained notification for each step. Binding and item count read mFilteredList,
 * which the constructor sets to the same list object as datosTipoServ.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.BusqTipoServ;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.TipoServiciosPSPVO;

import java.util.ArrayList;

public class AdapterTipoBusqServPSP extends RecyclerView.Adapter<AdapterTipoBusqServPSP.ViewHolder> {
    private ArrayList<TipoServiciosPSPVO> datosTipoServ;
    private ArrayList<TipoServiciosPSPVO> mFilteredList;
    private Activity activity;
    private BusqTipoServ busqTipoServ;

    public AdapterTipoBusqServPSP(Activity activity, ArrayList<TipoServiciosPSPVO> datosTipoServ, BusqTipoServ busqTipoServ) {
        this.activity = activity;
        this.datosTipoServ = datosTipoServ;
        this.busqTipoServ = busqTipoServ;
        // Until filter runs, both fields refer to one list, so the in-place edits made by
        // animateTo are what the rows display.
        mFilteredList = datosTipoServ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adadpter_categorias, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final TipoServiciosPSPVO datoTipoServ = mFilteredList.get(i);

        viewHolder.txtCategoriaAdapter.setText(datoTipoServ.getNombreCategoria());

        viewHolder.linearDatos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                busqTipoServ.realizaIntent(datoTipoServ);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    /**
     * Order matters. Example: current [A,B,C] and target [C,A]. Removal drops B, giving [A,C], and
     * no additions follow. The move pass runs from the end of the target: A is found at 0 but
     * wanted at 1, so moving it gives [C,A]. C is then already at 0.
     */
    public void animateTo(ArrayList<TipoServiciosPSPVO> datosTipoServ) {
        applyAndAnimateRemovals(datosTipoServ);
        applyAndAnimateAdditions(datosTipoServ);
        applyAndAnimateMovedItems(datosTipoServ);
    }

    private void applyAndAnimateRemovals(ArrayList<TipoServiciosPSPVO> newModels) {
        // Iterating from the end keeps the indexes of items not yet visited valid after each
        // removal.
        for (int i = this.datosTipoServ.size() - 1; i >= 0; i--) {
            final TipoServiciosPSPVO model = this.datosTipoServ.get(i);
            // contains relies on TipoServiciosPSPVO.equals; without an override that is identity,
            // so only the same instances count as present.
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<TipoServiciosPSPVO> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final TipoServiciosPSPVO model = newModels.get(i);
            if (!datosTipoServ.contains(model)) {
                // Each missing item is inserted at its index in the target list; any ordering
                // still wrong afterwards is left to the move pass.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<TipoServiciosPSPVO> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final TipoServiciosPSPVO model = newModels.get(toPosition);
            final int fromPosition = datosTipoServ.indexOf(model);
            // indexOf returns -1 for items not present; an item already at its target index needs
            // no move.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private TipoServiciosPSPVO removeItem(int position) {
        final TipoServiciosPSPVO model = datosTipoServ.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, TipoServiciosPSPVO model) {
        datosTipoServ.add(position, model);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        // Removing and then inserting at toPosition leaves the item at toPosition in either
        // direction, which matches what notifyItemMoved reports.
        final TipoServiciosPSPVO model = datosTipoServ.remove(fromPosition);
        datosTipoServ.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void filter(String newText) {
        // Both the query and each name are lowercased with the default locale, so matching follows
        // the device's case rules.
        final String text = newText.toLowerCase();
        mFilteredList = new ArrayList<>();
        // Example: names Gas, Agua and Gasolina with query "GA" keep Gas and Gasolina. Both
        // branches build a fresh list, so after any filter call mFilteredList no longer shares the
        // list object with datosTipoServ.
        if (text.length() != 0) {
            for (TipoServiciosPSPVO datoTipoServ : datosTipoServ) {
                if (datoTipoServ.getNombreCategoria().toLowerCase().contains(text)) {
                    mFilteredList.add(datoTipoServ);
                }
            }
        } else {
            mFilteredList.addAll(datosTipoServ);
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtCategoriaAdapter;
        private LinearLayout linearDatos;

        public ViewHolder(View itemView) {
            super(itemView);

            linearDatos = (LinearLayout) itemView.findViewById(R.id.linearDatos);
            // The category name is shown in the view with id txtCiudad from the
            // adadpter_categorias layout.
            txtCategoriaAdapter = (TextView) itemView.findViewById(R.id.txtCiudad);

            txtCategoriaAdapter.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }
}
