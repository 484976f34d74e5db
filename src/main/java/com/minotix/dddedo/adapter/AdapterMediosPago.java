/*
 * RecyclerView adapter for the payment-method menu, which splits the parent's height evenly among
 * its MediosPagoVO rows. onCreateViewHolder computes the per-row height into a shared field, and
 * onBindViewHolder applies it to the row layout. Each bind also loads the item's named drawable at
 * the size of hm_recargas and sets its label. A tap passes the item to MedioPago.realizaIntent.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.MedioPago;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.MediosPagoVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterMediosPago extends RecyclerView.Adapter<AdapterMediosPago.ViewHolder> {
    private ArrayList<MediosPagoVO> mediosPagoVO;
    private Activity activity;
    private MedioPago medioPagoInterface;
    /**
     * Shared by every row: the last value computed in onCreateViewHolder is the one each later
     * bind applies.
     */
    private int height;
    private int alto,ancho;

    public AdapterMediosPago(Activity activity,ArrayList<MediosPagoVO>mediosPagoVOS, MedioPago medioPagoInterface){
        this.mediosPagoVO = mediosPagoVOS;
        this.activity = activity;
        this.medioPagoInterface = medioPagoInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enviar_giros, parent, false);
        // The parent's measured height is split evenly: a parent of 900 px with 3 items gives rows
        // at least 300 px tall. The RecyclerView creates holders only while getItemCount() is
        // above zero, so the list size is not zero here. If the parent has not been measured yet,
        // the result is 0 and imposes no minimum.
        height = parent.getMeasuredHeight() / mediosPagoVO.size();
        v.setMinimumHeight(height);
        // set the height.
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final MediosPagoVO mediosPagoVO1 = mediosPagoVO.get(position);
        // The intrinsic size of hm_recargas is the target size for every payment logo, so all
        // icons share that size.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.hm_recargas);
        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();

        // The same minimum height goes on the inner layout so that the tappable area fills the
        // row.
        holder.layoutMenu.setMinimumHeight(height);
        // set the height.
        int id = activity.getResources().getIdentifier(mediosPagoVO1.getLogo(), "drawable", activity.getPackageName());
        Picasso.with(activity)
                .load(id)
                .resize(ancho, alto)
                .into(holder.imgMenuEnviarGiro);


        holder.txtMenuEnviarGiro.setText(mediosPagoVO1.getServicio());

        holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's own item is captured in a final local, so each tap reports the item
                // bound last to that row.
                medioPagoInterface.realizaIntent(mediosPagoVO1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediosPagoVO.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgMenuEnviarGiro;
        private TextView txtMenuEnviarGiro;
        private LinearLayout layoutMenu;


        public ViewHolder(View itemView) {
            super(itemView);

            layoutMenu = (LinearLayout) itemView.findViewById(R.id.layoutMenu);
            imgMenuEnviarGiro = (ImageView) itemView.findViewById(R.id.imgMenuEnviarGiro);
            txtMenuEnviarGiro = (TextView) itemView.findViewById(R.id.txtMenuEnviarGiro);

            txtMenuEnviarGiro.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }
}
