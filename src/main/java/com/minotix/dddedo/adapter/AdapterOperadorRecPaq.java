/*
 * Shows a filterable grid or list of operator entries, each with a logo and a type label, and
 * hands the tapped entry to the AdapterMenuNew callback. The full list and the displayed list
 * start as the same object; filter replaces only the displayed one, so the full list is never
 * changed. Row height is set so that the rows created share the parent's measured height.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.AdapterMenuNew;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterOperadorRecPaq extends RecyclerView.Adapter<AdapterOperadorRecPaq.ViewHolder> {

	private List<SubServiciosPrincipalesVO> datosConvenio;
	/**
	 * Starts as the same list reference as datosConvenio; filter swaps in a new list, so the two
	 * diverge only after filtering.
	 */
	private List<SubServiciosPrincipalesVO> mFilteredList;
	private Activity activity;
	private AdapterMenuNew adapterMenuNew;
	int height;

	public AdapterOperadorRecPaq(Activity activity, List<SubServiciosPrincipalesVO> datosConvenio, AdapterMenuNew adapterMenuNew) {
		this.activity = activity;
		this.datosConvenio = datosConvenio;
		this.mFilteredList = datosConvenio;
		this.adapterMenuNew = adapterMenuNew;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_enviar_giros, parent, false);
		// Each row gets an equal share of the parent's height, e.g. 900 px over 3 entries gives
		// 300 px. This runs only when a holder is created, so recycled holders keep the height
		// from their creation.
		height = parent.getMeasuredHeight()/ mFilteredList.size();
		view.setMinimumHeight(height);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		final SubServiciosPrincipalesVO datoConv = mFilteredList.get(position);

		holder.txtMenuEnviarGiro.setText(datoConv.getTipo());
		Drawable drawable = activity.getResources().getDrawable(R.drawable.hm_recargas);
		// These locals take the hm_recargas drawable's intrinsic size, so every logo is drawn at
		// that drawable's size.
		int height = drawable.getIntrinsicHeight();
		int width = drawable.getIntrinsicWidth();
		int drawable2;
		drawable2 = activity.getResources().getIdentifier(Utils.getNumber(datoConv.getLogo()), "drawable", activity.getPackageName());

		Picasso.with(activity)
				.load(drawable2)
				.resize(width, height)
				.into(holder.imgMenuEnviarGiro);

		holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click hands the bound entry to the callback; the adapter itself starts no
				// screen.
				adapterMenuNew.realizaIntent(datoConv);
			}
		});

	}

	@Override
	public int getItemCount() {
		return mFilteredList.size();
	}

	public void filter(String text) {
		// Lowercasing both sides makes the match case-insensitive, e.g. "REC" matches a service
		// named "Recargas".
		text = text.toLowerCase();

		mFilteredList = new ArrayList<>();
		if(datosConvenio != null){
			// Empty text restores every entry. Matching uses getServicio, while rows display
			// getTipo, so a hit may not show the typed text.
			if (text.length() == 0) {
				mFilteredList.addAll(datosConvenio);
			} else {
				for (SubServiciosPrincipalesVO item : datosConvenio) {
					if (item.getServicio()
							.toLowerCase().contains(text)) {
						mFilteredList.add(item);
					}
				}
			}
		} else {
			// When the full list is null, the displayed list stays empty and an error toast is
			// shown instead.
			Toast.makeText(activity, activity.getString(R.string.errorGeneral), Toast.LENGTH_SHORT).show();
		}

		notifyDataSetChanged();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout layoutMenu;
		private ImageView imgMenuEnviarGiro;
		private TextView txtMenuEnviarGiro;

		public ViewHolder(View itemView) {
			super(itemView);

			layoutMenu = (LinearLayout) itemView.findViewById(R.id.layoutMenu);
			imgMenuEnviarGiro = (ImageView) itemView.findViewById(R.id.imgMenuEnviarGiro);
			txtMenuEnviarGiro = (TextView) itemView.findViewById(R.id.txtMenuEnviarGiro);

			// The typeface is set once per holder at creation, not on every bind.
			txtMenuEnviarGiro.setTypeface(Tipografia.HelveticaNeueLight(activity));

		}
	}
}
