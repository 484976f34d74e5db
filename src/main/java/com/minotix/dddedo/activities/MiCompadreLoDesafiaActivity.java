/*
 * Lists companies with their challenge tasks, reloaded from the server on every resume. Tapping a
 * company swaps in its task list, and tapping a task opens the camera. The returned thumbnail is
 * sent as PNG Base64 inside JSON with the task id, the logged-in line and the description. The
 * chosen task id and description are kept in fields and written to the saved-state bundle, so they
 * survive if the activity is recreated while the camera is open. mostrarImgGrande shows a picture
 * from a URL in a full overlay that the close text hides again.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskEnviarFoto;
import com.minotix.dddedo.Servicios.AsynktaskTareasMiCompadreLoDesafia;
import com.minotix.dddedo.adapter.AdapterEmpresasRetos;
import com.minotix.dddedo.adapter.AdapterTareasMiCompadreLoDesafia;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.MiCompadreDesafiaNuevo;
import com.minotix.dddedo.vo.TareasClienteAliadoVO;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiCompadreLoDesafiaActivity extends AppCompatActivity{

    private Singleton single = Singleton.getInstance();
    int numeroBeneficiarios = 3;
    AdapterTareasMiCompadreLoDesafia adapterTareasMiCompadreLoDesafia;
    List<TareasClienteAliadoVO> listaTareasClienteAliado;
    ListView listViewTareasMiCompadre;
    TextView txtCerrar;
    ListView lvEmpresas;
    List<MiCompadreDesafiaNuevo> listaEmpresas;
    AdapterEmpresasRetos adapterEmpresas;
    AsynktaskTareasMiCompadreLoDesafia asynktaskTareasMiCompadreLoDesafia;
    ProgressDialog progressDialog;
    Context contexto = this;
    ImageView imgDesafioGrande;
    LinearLayout lnContImagen;
    TextView txtCerrarImgGrande;

    /**
     * Request code matched in onActivityResult to recognize the camera result.
     */
    private static final int SOLICITUD_CAPTURA_CAMARA = 1;
    /**
     * Both are empty until a task is tapped. They hold the values that are sent with the next
     * photo.
     */
    String idTarea = "", descripcion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_compadre_lo_desafia2);
        // Restores the task chosen before recreation, so the camera result is sent with the right
        // id.
        if (savedInstanceState != null) {
            idTarea = savedInstanceState.getString("idTarea", "");
            descripcion = savedInstanceState.getString("descripcion", "");
        }

        txtCerrar = (TextView)findViewById(R.id.txtCerrar);
        txtCerrar.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
        txtCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close text undoes a company tap: the company list comes back and the task
                // list hides.
                lvEmpresas.setVisibility(View.VISIBLE);
                listViewTareasMiCompadre.setVisibility(View.GONE);
                txtCerrar.setVisibility(View.GONE);
            }
        });

        listViewTareasMiCompadre = (ListView)findViewById(R.id.listViewTareasMiCompadre);
        fijarTipografiaEncabezado();
        lnContImagen = (LinearLayout)findViewById(R.id.lnContImagen);
        txtCerrarImgGrande = (TextView)findViewById(R.id.txtCerrarImgGrande);
        txtCerrarImgGrande.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lnContImagen.setVisibility(View.GONE);
            }
        });
        imgDesafioGrande = (ImageView)findViewById(R.id.imgDesafioGrande);

        progressDialog = new ProgressDialog(this);

        listaTareasClienteAliado = new ArrayList<TareasClienteAliadoVO>();

        lvEmpresas = (ListView)findViewById(R.id.lvEmpresas);
        listaEmpresas = new ArrayList<MiCompadreDesafiaNuevo>();
        // The adapter wraps this same list instance. The async task receives both the list and the
        // adapter, so what it adds shows up here.
        adapterEmpresas = new AdapterEmpresasRetos(getApplicationContext(), listaEmpresas);
        lvEmpresas.setAdapter(adapterEmpresas);

        lvEmpresas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvEmpresas.setVisibility(View.GONE);
                listViewTareasMiCompadre.setVisibility(View.VISIBLE);
                txtCerrar.setVisibility(View.VISIBLE);
                adapterTareasMiCompadreLoDesafia = null;
                // The field is pointed at the tapped company's task list. The task click handler
                // reads positions from it, and those positions must match the adapter built on the
                // same list.
                listaTareasClienteAliado = listaEmpresas.get(position).getListTareas();

                adapterTareasMiCompadreLoDesafia = new AdapterTareasMiCompadreLoDesafia(MiCompadreLoDesafiaActivity.this, listaEmpresas.get(position).getListTareas());
                listViewTareasMiCompadre.setAdapter(adapterTareasMiCompadreLoDesafia);
                adapterTareasMiCompadreLoDesafia.notifyDataSetChanged();
            }
        });

        listViewTareasMiCompadre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Concatenating with "" turns the values into strings, so a null description is
                // stored as "null".
                idTarea = ""+listaTareasClienteAliado.get(position).getId();
                descripcion = ""+listaTareasClienteAliado.get(position).getDescripcion();

                // No output file is given to the capture intent, so the camera returns a small
                // bitmap in the "data" extra, which onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, SOLICITUD_CAPTURA_CAMARA);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume, including the return from the camera, resets to the company list. The list
        // is cleared before reloading, so entries are not duplicated.
        lvEmpresas.setVisibility(View.VISIBLE);
        listViewTareasMiCompadre.setVisibility(View.GONE);
        txtCerrar.setVisibility(View.GONE);
        listaEmpresas.clear();
        adapterEmpresas.notifyDataSetChanged();

        if (Utils.haveInternet(getApplicationContext())){
            asynktaskTareasMiCompadreLoDesafia = new AsynktaskTareasMiCompadreLoDesafia(MiCompadreLoDesafiaActivity.this, listaEmpresas, adapterEmpresas);
            asynktaskTareasMiCompadreLoDesafia.execute();
        }else{
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("idTarea", idTarea);
        outState.putString("descripcion", descripcion);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG", "requestCode = "+requestCode+ "resultCode = "+resultCode+ "data ="+data);
        // A cancelled capture is ignored. Both the result code and the presence of data
        // are tested.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == SOLICITUD_CAPTURA_CAMARA) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                // PNG is lossless, so the quality argument 100 has no effect on the output.
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                // Base64.DEFAULT inserts line breaks into the encoded text. The server must accept
                // that form.
                String fotoBase64 = Base64.encodeToString(bos.toByteArray(),Base64.DEFAULT);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("idTarea", idTarea);
                    // The logged-in phone number is sent as "lineaAliado" alongside the task
                    // fields.
                    jsonObject.put("lineaAliado", SharedPreferencesDDDEDO.getNumeroCelularLogin(getApplicationContext()));
                    jsonObject.put("foto", fotoBase64);
                    jsonObject.put("descripcion", descripcion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String datos = jsonObject.toString();

                // The photo is sent only when a connection is available. Otherwise it is dropped
                // after a toast, and the user must take it again.
                if (Utils.haveInternet(getApplicationContext())){
                    new AsynkTaskEnviarFoto(MiCompadreLoDesafiaActivity.this, datos).execute();
                }else{
                    Utils.toastNoInternet(getApplicationContext());
                }
            }
        }
    }


    private void fijarTipografiaEncabezado() {
        TextView txtEncabezado = (TextView) findViewById(R.id.txtEncabezadoMiCompadreLoDesafia);
        TextView txtDescripcion = (TextView) findViewById(R.id.txtDescripcionDatosBeneficiarios);

        txtEncabezado.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
        txtDescripcion.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
    }

    /**
     * The argument is passed unchanged to Picasso as the image location to load into the enlarged
     * view.
     */
    public void mostrarImgGrande(String tokenTarea){
        lnContImagen.setVisibility(View.VISIBLE);
        Picasso.with(contexto)
                .load(tokenTarea)
                .into(imgDesafioGrande);
    }


    public void showProgressDialog(){
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog(){
        // The null check lets onDestroy call this safely in every case.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving the activity's window.
        dismissProgressDialog();
    }
}
