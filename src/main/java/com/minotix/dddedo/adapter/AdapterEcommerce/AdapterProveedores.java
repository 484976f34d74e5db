/*
 * Lists the providers of one category, read from the repository's LiveData, and opens that
 * provider's product screen when a card is tapped. The constructor fixes the category and
 * registers the observer. Each emission replaces the backing list and refreshes every row. The tap
 * replaces the activity's main fragment container and pushes the change onto the back stack, so
 * back returns to this list.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.ProveedorProdFragment;
import com.minotix.dddedo.activities.ecommerce.ProveedoresFragment;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.ProveedorEntity;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterProveedores extends RecyclerView.Adapter<AdapterProveedores.SingleItemRowHolder> {

    private ArrayList<ProveedorEntity> proveedorArrayList ;
    private Context context;
    private EcommerceRepository repository;
    int tipo;
    private LifecycleOwner owner;
    ProveedoresFragment proveedoresFragment;



    /**
     * categoria is used once, for the observer query, so changing the category means building a
     * new adapter.
     */
    public AdapterProveedores(Context c, LifecycleOwner owner, String categoria, int tipo,ProveedoresFragment proveedoresFragment) {
        this.context = c;
        this.owner = owner;
        proveedorArrayList = new ArrayList<>();
        this.tipo=tipo;
        this.proveedoresFragment=proveedoresFragment;
        repository = Utils.getInstanceRepository(context);
        setObserveerCategoria(categoria);
    }


        private void setObserveerCategoria(String categoria){
        // Each emission holds the full provider list for the category; clear plus addAll replaces
        // the snapshot, and notifyDataSetChanged rebinds everything.
        repository.getProveedorRepository().getAll(categoria).observe(owner, new Observer<List<ProveedorEntity>>() {
            @Override
            public void onChanged(@Nullable List<ProveedorEntity> proveedorEntities) {
                proveedorArrayList.clear();
                proveedorArrayList.addAll(proveedorEntities);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // tipo 1 inflates with a null root, so the layout_* attributes on the XML root are dropped
        // and the RecyclerView supplies default params. Any other tipo inflates against the parent
        // without attaching.
        if(tipo==1) {
            // This uses the list_single_itemprovs layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_itemprovs, null);
            return new SingleItemRowHolder(v);
        }else{
            // This uses the compact list_single_itemprovsmin layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_itemprovsmin, parent, false);
            return new SingleItemRowHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, int position) {
        final ProveedorEntity proveedor = proveedorArrayList.get(position);

        // The provider name goes into the text view and the logo into the image view, with
        // notfound shown if loading fails.
        holder.textProve.setText(proveedor.getNombre());
        Picasso.with(context)
                .load(proveedor.getImagen())
                .error(R.drawable.notfound)
                .into(holder.itemImage);


        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's context must be an AppCompatActivity, since it supplies the support
                // fragment manager; any other context type makes this cast throw
                // ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                // The provider captured at bind time supplies the id and name for the new
                // fragment.
                ProveedorProdFragment fragment = ProveedorProdFragment.newInstance(proveedor.getId(), proveedor.getNombre());
                replaceFragment(fragment, activity);
            }
        });
    }



    private void replaceFragment(Fragment fragment, AppCompatActivity activity){
        // addToBackStack(null) records the replace with no name, so back pops to this list.
        // commit() applies the change asynchronously.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_placeholder, fragment).addToBackStack(null).commit();
    }


    @Override
    public int getItemCount() {
        return proveedorArrayList.size();
    }


    /**
     * Views are looked up once per holder and reused across rebinds.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView textProve;
        protected ImageView itemImage;
        protected CardView cardItem;



        public SingleItemRowHolder(View view) {
            super(view);

            this.cardItem = view.findViewById(R.id.cardItem);
            this.itemImage = view.findViewById(R.id.itemImage);
            this.textProve = view.findViewById(R.id.textProve);


        }
    }
}
