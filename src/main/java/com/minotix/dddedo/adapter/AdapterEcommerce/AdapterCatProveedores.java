/*
 * Lists every pasillo from the pasillo repository as a titled row, and each row holds a nested
 * RecyclerView driven by its own AdapterProveedores. The constructor subscribes to the pasillo
 * LiveData, and each emission replaces the list and redraws. On bind, tipo picks the inner layout:
 * 1 shows a three-column vertical grid in recycler_view_list, 2 shows a horizontal list in
 * recycler_view_list2, and the other list is hidden.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.ProveedoresFragment;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.PasilloEntity;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterCatProveedores extends RecyclerView.Adapter<AdapterCatProveedores.ViewHolder> {
    private Context context;
    private LifecycleOwner owner;
    private ArrayList<PasilloEntity> pasilloArrayList;
    private EcommerceRepository repository;
    private AdapterProveedores adapterProveedores;
    /**
     * Display mode passed to each nested AdapterProveedores; on bind only the values 1 and 2
     * change the row.
     */
    int tipo;
    ProveedoresFragment proveedoresFragment;

    public AdapterCatProveedores(Context context, LifecycleOwner owner, int tipo,
                                 ProveedoresFragment proveedoresFragment) {
        this.context = context;
        this.owner = owner;
        this.pasilloArrayList = new ArrayList<>();
        this.repository = Utils.getInstanceRepository(context);
        this.tipo = tipo;
        this.proveedoresFragment = proveedoresFragment;
        // Subscribes after every field is set because the callback uses pasilloArrayList and may
        // run as soon as observe is called.
        setObserverProveedor();
    }

    private void setObserverProveedor() {
        repository.getPasilloRepository().getAll().observe(owner, new Observer<List<PasilloEntity>>() {
            @Override
            public void onChanged(@Nullable List<PasilloEntity> pasilloEntities) {
                // Cleared before refilling so the list matches the latest emission exactly, with
                // no duplicates from earlier ones.
                pasilloArrayList.clear();
                pasilloArrayList.addAll(pasilloEntities);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public AdapterCatProveedores.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_provs, parent, false);
        return new AdapterCatProveedores.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCatProveedores.ViewHolder holder, int position) {
        String titularCat = pasilloArrayList.get(position).getNombre();
        // A new nested adapter is built on each bind with this pasillo's id, so a recycled row
        // shows the providers of the pasillo it now holds; the field keeps only the most recently
        // built one.
        adapterProveedores = new AdapterProveedores(context, owner, pasilloArrayList.get(position).getId(),
                tipo, proveedoresFragment);

        // For any tipo other than 1 or 2 neither branch runs, so the title and both nested lists
        // keep whatever an earlier bind left in them.
        if (tipo == 1) {
            holder.recycler_view_list2.setVisibility(View.GONE);
            holder.recycler_view_list.setVisibility(View.VISIBLE);
            holder.itemTitle.setText(titularCat);
            // Three columns in a vertical grid, so for example seven providers fill rows of 3, 3
            // and 1.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            holder.recycler_view_list.setLayoutManager(manager);
            holder.recycler_view_list.setHasFixedSize(true);
            holder.recycler_view_list.setAdapter(adapterProveedores);
        } else if (tipo == 2) {
            holder.recycler_view_list.setVisibility(View.GONE);
            holder.recycler_view_list2.setVisibility(View.VISIBLE);
            holder.itemTitle.setText(titularCat);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Horizontal orientation makes tipo 2 rows scroll sideways.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recycler_view_list2.setLayoutManager(layoutManager);
            holder.recycler_view_list2.setHasFixedSize(true);
            holder.recycler_view_list2.setAdapter(adapterProveedores);
        }
    }

    @Override
    public int getItemCount() {
        return pasilloArrayList.size();
    }

    /**
     * Row views are a title and two nested lists, and bind shows only one of the lists.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recycler_view_list;
        protected RecyclerView recycler_view_list2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            recycler_view_list = itemView.findViewById(R.id.recycler_view_list);
            recycler_view_list2 = itemView.findViewById(R.id.recycler_view_list2);
        }
    }
}
