/*
 * Shows a list of promotion images that follows the repository's promotions LiveData, and opens a
 * product dialog when an image is tapped. The constructor registers the observer. Each emission
 * replaces the whole backing list and rebinds every row. The constructor's tipo picks one row
 * layout for the whole list, while each promotion's own type picks which dialog its image opens.
 * Picasso loads each image and then drops its cached copy, so the next bind fetches it again.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.BaseProductosEntity;
import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;
import com.minotix.dddedo.database.Entities.PromocionesEntity;
import com.minotix.dddedo.database.Entities.PromocionesProductEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.dialogos.DialogoPromoMixta;
import com.minotix.dddedo.dialogos.DialogoTipo3;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPromociones extends RecyclerView.Adapter<AdapterPromociones.ViewHolder> {

    private Activity activity;
    private int width;
    private int heigth;
    private ArrayList<PromocionesEntity> promociones;
    private ArrayList<PromocionesProductEntity> promocionesMix;
    private ArrayList<PromocionesAdicionalEntity> promocionesAdicional;
    private EcommerceRepository repository;
    private LifecycleOwner owner;
    /**
     * Layout selector fixed at construction: 1 inflates item_promos, and any other value inflates
     * item_promos_mas for every row.
     */
    private int tipo;
    Fragment fragment;

    public AdapterPromociones(Activity activity, LifecycleOwner owner, int width, int height, int tipo, Fragment fragment){
        this.owner = owner;
        this.activity = activity;
        this.width = width;
        this.heigth = height;
        promociones = new ArrayList<>();
        promocionesMix = new ArrayList<>();
        promocionesAdicional = new ArrayList<>();
        repository = Utils.getInstanceRepository(activity.getApplicationContext());
        this.tipo = tipo;
        this.fragment=fragment;
        // The observer is attached here, so owner must already be usable when the adapter is
        // built; LiveData only delivers while that owner is active.
        setObserver();
    }


    private void setObserver(){

        repository.getPromocionesProdRepository().getAll().observe(owner, new Observer<List<PromocionesEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesEntity> promocionesEntities) {
                // Clear then addAll swaps in the full new snapshot, and notifyDataSetChanged
                // rebinds all rows instead of diffing.
                promociones.clear();
                promociones.addAll(promocionesEntities);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public AdapterPromociones.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type argument is ignored, so every row uses the same layout.
        if(tipo == 1){
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promos, viewGroup, false);
            return new AdapterPromociones.ViewHolder(v);
        }else{
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promos_mas, viewGroup, false);
            return new AdapterPromociones.ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(AdapterPromociones.ViewHolder viewHolder, int i) {

        final PromocionesEntity promocionesEntity = promociones.get(i);
        // This local shadows the layout field tipo; it is the promotion's own type and only drives
        // the click dispatch below.
        final int tipo = promocionesEntity.getTypePromo();
        final String skuPadre = promocionesEntity.getSku();
        String imagen = promocionesEntity.getImagen();

        // fit() waits until the ImageView is measured and scales to its bounds; notfound is shown
        // if loading fails.
        Picasso.with(activity)
                .load(imagen)
                .fit()
                .error(R.drawable.notfound)
                .into(viewHolder.img_promo);
        // Removes this URL from Picasso's memory cache, so a later bind loads it from the source
        // again.
        Picasso.with(activity)
                .invalidate(imagen);


        viewHolder.img_promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dispatch by promotion type: 1 and 4 open DialogProducto with the entity, 2 opens
                // the mixed dialog keyed by the parent SKU, and any other value (3, 0, 7…) falls
                // through to DialogoTipo3.
                if(tipo == 1 || tipo == 4){
                    showDialogProduct(promocionesEntity);
                }else if(tipo == 2){
                    // Only the SKU and type are passed, so the mixed dialog has to look up its own
                    // contents; tipo is always 2 on this path.
                    showDialogProductMixt(skuPadre, tipo);
                }else{
                    showDialogProductTipo3(promocionesEntity);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return promociones.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView img_promo;
        private CardView cardImg;

        public ViewHolder(View itemView) {
            super(itemView);

            img_promo = itemView.findViewById(R.id.img_promo);
            cardImg = itemView.findViewById(R.id.cardImg);

        }

    }

    /**
     * A PromocionesEntity is passed in here, so it is usable as a BaseProductosEntity. The
     * transparent window background lets the dialog layout's own shape show through.
     */
    private void showDialogProduct(BaseProductosEntity entity){
        DialogProducto mDialog = new DialogProducto(activity, entity);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(true);
        mDialog.show();
    }

    private void showDialogProductMixt(String promo, int tipo){
        DialogoPromoMixta mDialog = new DialogoPromoMixta(activity, owner, promo, tipo);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other two dialogs, this one cannot be dismissed with back or an outside
        // touch, so it must be closed from its own controls.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    private void showDialogProductTipo3(BaseProductosEntity entity){
        DialogoTipo3 mDialog = new DialogoTipo3(activity, entity, owner);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(true);
        mDialog.show();
    }
}
