/*
 * RecyclerView adapter that lists service phone lines, one card per whastappVO, showing city and
 * number. Tapping a card opens the phone dialer with that line's number already filled in. The
 * holder sets the text typeface once, and each bind sets the text and the click listener.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.whastappVO;

import java.util.List;

public class AdapterLineas extends RecyclerView.Adapter<AdapterLineas.ViewHolder> {

    private List<whastappVO> lineasAtencionList;
    private Activity activity;

    public AdapterLineas(List<whastappVO> lineasAtencionList, Activity activity) {
        this.lineasAtencionList = lineasAtencionList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final whastappVO lineasAtencion = lineasAtencionList.get(position);

        // The two fields appear on separate lines; a city "Cali" with line "123" shows "Ciudad:
        // Cali" above "Linea: 123".
        holder.textubicacion.setText("Ciudad: " +  lineasAtencion.getCiudad()+
                "\nLinea: " +  lineasAtencion.getLinea());

        holder.cardLinea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only fills in the dialer; the user still has to place the call, so
                // no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The raw line string follows the tel: scheme, so whatever getLinea() holds is
                // what the dialer shows.
                intent.setData(Uri.parse("tel:" + lineasAtencion.getLinea()));
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lineasAtencionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardLinea;
        private TextView textubicacion;

        public ViewHolder(View itemView) {
            super(itemView);

            // The view with id linearDatos is cast to CardView, so the adapter_cat layout must
            // declare a CardView under that id.
            cardLinea = (CardView) itemView.findViewById(R.id.linearDatos);

            textubicacion = (TextView) itemView.findViewById(R.id.txtCiudad);

            // The typeface is set once per holder; recycled holders keep it.
            textubicacion.setTypeface(Tipografia.HelveticaNeueLight(activity));

        }
    }
}
