/*
 * Shows today's promotions as image cards that stay in sync with the repository's promotions
 * table. The constructor starts observing that data through the given lifecycle owner; each change
 * replaces the whole list and redraws, so the adapter holds no data of its own until the first
 * change arrives. The type passed in picks one of two card layouts. Tapping a card opens a product
 * dialog for that promotion.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.BaseProductosEntity;
import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPromocionesHoy extends RecyclerView.Adapter<AdapterPromocionesHoy.ViewHolder> {

	private ArrayList<PromocionesHoyEntity> promociones;
	private Activity activity;
	private LifecycleOwner owner;
	private int width;
	private int heigth;
	private int tipo;
	private EcommerceRepository repository;

	public AdapterPromocionesHoy(Activity activity, LifecycleOwner owner, int width, int heigth, int type){
		this.owner = owner;
		this.activity = activity;
		this.width = width;
		this.heigth = heigth;
		promociones = new ArrayList<>();
		// The repository is built from the application context, so it does not hold on to the
		// activity.
		repository = Utils.getInstanceRepository(activity.getApplicationContext());
		this.tipo = type;
		// Observation starts in the constructor, so the owner must already be in a valid lifecycle
		// state when the adapter is created.
		setObserver();

	}

	private void setObserver(){
		repository.getPromocionesHoyRepository().getAll().observe(owner, new Observer<List<PromocionesHoyEntity>>() {
			@Override
			public void onChanged(@Nullable List<PromocionesHoyEntity> promocionesHoyEntities) {
				// Clearing before adding makes each change replace the list rather than append to
				// it.
				promociones.clear();
				promociones.addAll(promocionesHoyEntities);
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		// A type of 1 selects the item_promos layout; any other value selects item_promos_mas.
		if(tipo == 1){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promos, parent, false);
			return new ViewHolder(view);
		} else {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promos_mas, parent, false);
			return new ViewHolder(view);
		}

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final PromocionesHoyEntity promocionesHoyEntity = promociones.get(position);
		promocionesHoyEntity.getTypePromo();
		String urlImagen = promocionesHoyEntity.getImagen();

		Picasso.with(activity)
				.load(urlImagen)
				.fit()
				.error(R.drawable.notfound)
				.into(holder.img_promo);
		// Invalidating the URL removes Picasso's cached copy, so the next bind fetches the image
		// again instead of reusing the stored one.
		Picasso.with(activity).invalidate(urlImagen);

		holder.img_promo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The promotion is passed to the dialog as a BaseProductosEntity, which it
				// extends.
				showDialogProduct(promocionesHoyEntity);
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

			img_promo = (ImageView) itemView.findViewById(R.id.img_promo);
			cardImg = (CardView) itemView.findViewById(R.id.cardImg);

		}
	}

	private void showDialogProduct(BaseProductosEntity productosEntity){
		DialogProducto dialog = new DialogProducto(activity, productosEntity);
		// The transparent window background lets the dialog's own layout shape show instead of the
		// default frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back presses and outside taps do not close the dialog; it closes only through its own
		// controls.
		dialog.setCancelable(false);
		dialog.show();
	}
}
