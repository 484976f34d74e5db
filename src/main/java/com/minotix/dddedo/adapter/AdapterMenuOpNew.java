/*
 * RecyclerView adapter for a sectioned menu: each outer row shows a title from titulosMenu and may
 * hold a nested grid of menu items. The caller supplies the items through setData, which replaces
 * the list and refreshes all rows. At bind time, row 0 gets a three-column grid of items 0 to 8
 * and row 1 a two-column grid holding item 15. Every other row has its nested adapter cleared.
 * Each nested AdapterSectionList gets its slice, the full list and the AdapterMenuNew callback.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.AdapterMenuNew;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.List;

public class AdapterMenuOpNew extends RecyclerView.Adapter<AdapterMenuOpNew.ViewHolder> {
    private ArrayList<String> titulosMenu;
    private Context context;
    /**
     * Stays null until setData is called; onBindViewHolder reads it without a check, so setData
     * must come before any row is bound.
     */
    private ArrayList<SubServiciosPrincipalesVO>listBalanceTemp;
    private com.minotix.dddedo.interfaces.AdapterMenuNew adapterMenuNew;

    public AdapterMenuOpNew(Context context,ArrayList<String> titulosMenu, AdapterMenuNew adapterMenuNew){
        this.context = context;
        this.titulosMenu = titulosMenu;
        this.adapterMenuNew = adapterMenuNew;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_menuop, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Replaces the full item list and redraws every row, since each section's slice is cut from
     * this list during bind.
     */
    public void setData(ArrayList<SubServiciosPrincipalesVO> lestItemsVOS){

        this.listBalanceTemp = lestItemsVOS;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final String tituloMenu =  titulosMenu.get(position);
        final List<SubServiciosPrincipalesVO> subMenuItems =  listBalanceTemp;

        holder.itemTitle.setText(tituloMenu);

        if (position == 0) {
            ArrayList<SubServiciosPrincipalesVO> subServiciosPrincipalesVOS = new ArrayList<SubServiciosPrincipalesVO>();

            // subList(0,9) copies items 0 through 8, nine entries that fill three rows of the
            // three-column grid. The list must hold at least 9 items, or subList throws
            // IndexOutOfBoundsException.
            subServiciosPrincipalesVOS.addAll(subMenuItems.subList(0,9));
            AdapterSectionList sectionListDataAdapter = new AdapterSectionList(context, subServiciosPrincipalesVOS,adapterMenuNew, listBalanceTemp);

            holder.recycler_view_list.setHasFixedSize(true);
            // The nested grid gets a new layout manager on every bind, because a recycled holder
            // may carry the other section's column count.
            GridLayoutManager layoutManager = new GridLayoutManager(context,3);

            layoutManager.setOrientation(RecyclerView.VERTICAL);

            holder.recycler_view_list.setLayoutManager(layoutManager);

            holder.recycler_view_list.setAdapter(sectionListDataAdapter);
        }else  if (position == 1) {
            ArrayList<SubServiciosPrincipalesVO> subServiciosPrincipalesVOS = new ArrayList<SubServiciosPrincipalesVO>();

            // subList(15,16) takes only the item at index 15, so this section needs at least 16
            // items in the list.
            subServiciosPrincipalesVOS.addAll(subMenuItems.subList(15,16));

            AdapterSectionList sectionListDataAdapter = new AdapterSectionList(context, subServiciosPrincipalesVOS,adapterMenuNew, listBalanceTemp);

            holder.recycler_view_list.setHasFixedSize(true);

            GridLayoutManager layoutManager = new GridLayoutManager(context,2);

            layoutManager.setOrientation(RecyclerView.VERTICAL);

            holder.recycler_view_list.setLayoutManager(layoutManager);

            holder.recycler_view_list.setAdapter(sectionListDataAdapter);
        } else {
            // Clearing the adapter keeps a recycled holder from showing a grid left over from row
            // 0 or row 1.
            holder.recycler_view_list.setAdapter(null);
        }

    }


    @Override
    public int getItemCount() {
        return titulosMenu.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        protected TextView itemTitle;
        protected RecyclerView recycler_view_list;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
            // The bold typeface is set once per holder, and the holder reaches context through the
            // enclosing adapter.
            itemTitle.setTypeface(Tipografia.HelveticaNeueBd(context));
        }

    }
}
