/*
 * ArrayAdapter that renders TareasClienteAliadoVO tasks for MiCompadreLoDesafiaActivity. Each row
 * fills its text fields with labelled values and loads a photo with Picasso from the task's
 * example-photo value. Tapping the photo calls the hosting activity's mostrarImgGrande with that
 * same value, which is why the constructor takes the concrete activity rather than a plain
 * Context. Of the eight text views, only the description stays visible; the other seven are hidden
 * after being filled.
 */
package com.minotix.dddedo.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.MiCompadreLoDesafiaActivity;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.TareasClienteAliadoVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterTareasMiCompadreLoDesafia extends ArrayAdapter<TareasClienteAliadoVO> {
    private LayoutInflater inflate;
    private List<TareasClienteAliadoVO> listaTareasClienteAliadoVO;
    MiCompadreLoDesafiaActivity contexto;
    static Singleton single = Singleton.getInstance();

    public AdapterTareasMiCompadreLoDesafia(MiCompadreLoDesafiaActivity context, List<TareasClienteAliadoVO> listaTareasClienteAliadoVO) {
        super(context, R.layout.item_tareas_mi_compadre_lo_desafia, listaTareasClienteAliadoVO);
        this.inflate = LayoutInflater.from(context);
        this.listaTareasClienteAliadoVO = listaTareasClienteAliadoVO;
        this.contexto = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_tareas_mi_compadre_lo_desafia, parent, false);
        }

        TextView txtId = (TextView) convertView.findViewById(R.id.txtId);
        TextView txtDescripcion = (TextView) convertView.findViewById(R.id.txtDescripcion);
        TextView txtFechaVigenciaInicio = (TextView) convertView.findViewById(R.id.txtFechaVigenciaInicio);
        TextView txtFechaVigenciaFin = (TextView) convertView.findViewById(R.id.txtFechaVigenciaFin);
        TextView txtCreacionUsuario = (TextView) convertView.findViewById(R.id.txtCreacionUsuario);
        TextView txtFechaCreacion = (TextView) convertView.findViewById(R.id.txtFechaCreacion);
        TextView txtModificacionUsuario = (TextView) convertView.findViewById(R.id.txtModificacionUsuario);
        TextView txtFechaModificacion = (TextView) convertView.findViewById(R.id.txtFechaModificacion);
        ImageView imgFotoEjemplo = (ImageView) convertView.findViewById(R.id.imgFotoEjemplo);

        //Set typeface
        Typeface tipoFuente = Tipografia.HelveticaNeueLight(this.contexto);
        txtId.setTypeface(tipoFuente);
        txtDescripcion.setTypeface(tipoFuente);
        txtFechaVigenciaInicio.setTypeface(tipoFuente);
        txtFechaVigenciaFin.setTypeface(tipoFuente);
        txtCreacionUsuario.setTypeface(tipoFuente);
        txtFechaCreacion.setTypeface(tipoFuente);
        txtModificacionUsuario.setTypeface(tipoFuente);
        txtFechaModificacion.setTypeface(tipoFuente);

        //Set text
        txtId.setText("Id: " + getItem(position).getId());
        txtDescripcion.setText(getItem(position).getDescripcion());
        txtFechaVigenciaInicio.setText("Fecha Vigencia Inicio: " + getItem(position).getFechaVigenciaInicio());
        txtFechaVigenciaFin.setText("Fecha Vigencia Fin: " + getItem(position).getFechaVigenciaFin());
        txtCreacionUsuario.setText("Creacion Usuario: " + getItem(position).getCreacionUsuario());
        txtFechaCreacion.setText("Fecha Creación: " + getItem(position).getFechaCreacion());
        txtModificacionUsuario.setText("Fecha Modificacion Usuario: " + getItem(position).getModificacionUsuario());
        txtFechaModificacion.setText("Fecha Modificacion: " + getItem(position).getFechaModificacion());

        //Set imagen
        Picasso.with(this.contexto).load(getItem(position).getFotoEjemplo()).into(imgFotoEjemplo);
        // A new listener is attached on every bind, replacing the one a recycled row carried for
        // its earlier position.
        imgFotoEjemplo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contexto.mostrarImgGrande(getItem(position).getFotoEjemplo());
            }
        });

        // No path sets these views back to VISIBLE, so they stay hidden on reused rows too; only
        // txtDescripcion and the photo are shown.
        txtId.setVisibility(View.GONE);
        txtFechaCreacion.setVisibility(View.GONE);
        txtFechaVigenciaInicio.setVisibility(View.GONE);
        txtFechaVigenciaFin.setVisibility(View.GONE);
        txtCreacionUsuario.setVisibility(View.GONE);
        txtModificacionUsuario.setVisibility(View.GONE);
        txtFechaModificacion.setVisibility(View.GONE);

        return convertView;
    }
}
