/*
 * Binds a list of sub-service items into a RecyclerView. Each row shows the item's title and an
 * icon, and the icon's drawable is looked up by name from the item's logo. Taps are routed by the
 * item's derived-service id. Ids 201801 and 201802 open their own activities unless the static
 * new_HomeFragment.estadoMenu flag is set, in which case a toast is shown instead. 201802 also
 * needs the "juegos_azar" role read from shared preferences. Every other id opens
 * OperadorPaqRecActivity with the item's service name and the unfiltered list as extras.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityWPlay;
import com.minotix.dddedo.activities.Activity_MiJugada;
import com.minotix.dddedo.activities.OperadorPaqRecActivity;
import com.minotix.dddedo.fragment.new_HomeFragment;
import com.minotix.dddedo.interfaces.AdapterMenuNew;
import com.minotix.dddedo.interfaces.InterfaceHome;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterSectionList extends RecyclerView.Adapter<AdapterSectionList.ViewHolder> {
    private Context context;
    private ArrayList<SubServiciosPrincipalesVO> itemModel;
    private InterfaceHome interfaceHome;
    /**
     * Full list, passed as the "data" extra on every operator click; itemModel, not this list,
     * decides what rows are displayed.
     */
    private ArrayList<SubServiciosPrincipalesVO> subServiciosPrincipalesNofilter;
    private AdapterMenuNew adapterMenuNew;

    public AdapterSectionList(Context context, ArrayList<SubServiciosPrincipalesVO> itemModel, AdapterMenuNew adapterMenuNew, ArrayList<SubServiciosPrincipalesVO> subServiciosPrincipalesNofilter) {
        this.context = context;
        this.itemModel = itemModel;
        this.adapterMenuNew = adapterMenuNew;
        this.subServiciosPrincipalesNofilter = subServiciosPrincipalesNofilter;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_item_menuop, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Final so the click listener created below can capture this row's item.
        final SubServiciosPrincipalesVO singleItem = itemModel.get(i);

        viewHolder.tvTitle.setText(singleItem.getServicio());

        // The hm_recargas drawable is loaded only for its intrinsic size, so every icon is resized
        // to that reference image's width and height.
        Drawable icono = context.getResources().getDrawable(R.drawable.hm_recargas);
        int alto = icono.getIntrinsicHeight();
        int ancho = icono.getIntrinsicWidth();

        // getIdentifier returns 0 when no drawable has the resolved name, which selects the else
        // branch below.
        int imageResource = context.getResources().getIdentifier(Utils.getNumber(singleItem.getLogo()), "drawable", context.getPackageName());

        if (imageResource != 0) {
            Picasso.with(context).load(imageResource).resize(ancho, alto).into(viewHolder.itemImage);
        } else {
            // Cancelling any pending Picasso load and clearing the image keeps a recycled holder
            // from showing, or later receiving, a previous item's icon.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageDrawable(null);
        }

        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // equals is called on the item's id, so every item must carry a non-null
                // derived-service id.
                if (singleItem.getIdServicioDerivado().equals("201801")) {
                    // The static flag is read at tap time, not bind time, so a change to it takes
                    // effect without rebinding.
                    if (new_HomeFragment.estadoMenu) {
                        Toast.makeText(context, "Opcion no disponible en tu zona", Toast.LENGTH_SHORT).show();
                    } else {
                        context.startActivity(new Intent(context, Activity_MiJugada.class));
                    }
                } else {
                    if (singleItem.getIdServicioDerivado().equals("201802")) {
                        if (new_HomeFragment.estadoMenu) {
                            Toast.makeText(context, "Opcion no disponible en tu zona", Toast.LENGTH_SHORT).show();
                        } else {

                            // Even with the menu flag clear, this id also needs the "juegos_azar"
                            // role to be true.
                            if (habilitaWplay(context)) {
                                context.startActivity(new Intent(context, ActivityWPlay.class));
                            } else {
                                Toast.makeText(context, "Opcion no disponible en tu zona", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {

                        // Any id other than the two above falls through to the operator screen.
                        Intent intent = new Intent(context, OperadorPaqRecActivity.class);
                        intent.putExtra("OPERADOR", singleItem.getServicio());
                        intent.putExtra("data", subServiciosPrincipalesNofilter);
                        context.startActivity(intent);

                    }

                }

            }
        });


    }


    /**
     * Reads the "juegos_azar" entry of the role map stored by SharedPreferencesDDDEDO and casts it
     * to Boolean. The false initializer is overwritten, so only the stored value is returned.
     */
    private boolean habilitaWplay(Context context) {
        Boolean dataRoles = false;

        dataRoles = (Boolean) SharedPreferencesDDDEDO.getDataRoles(context).get("juegos_azar");


        return dataRoles;
    }


    @Override
    public int getItemCount() {
        return itemModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        protected ImageView itemImage;
        protected LinearLayout layoutItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            layoutItem = (LinearLayout) itemView.findViewById(R.id.layoutItem);

            // The typeface is set once per holder, at creation, so recycled rows keep it without
            // reapplying it on bind. context is the adapter's field, reachable because ViewHolder
            // is an inner class.
            tvTitle.setTypeface(Tipografia.HelveticaNeueLight(context));

        }
    }
}
