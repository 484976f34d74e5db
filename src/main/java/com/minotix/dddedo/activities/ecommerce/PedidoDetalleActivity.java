/*
 * Shows the products of one order, identified by the "param_ref" Intent extra. onCreate sets up a
 * vertical list and starts AsynkTaskPedidoDetalle2 with that reference and this activity as the
 * DetalleInterface callback. The task reports back through loadProducto and the progress-dialog
 * methods.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPedidoDetalle2;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterResumenProd;
import com.minotix.dddedo.interfaces.Ecommerce.DetalleInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ResumenProductVO;

import java.util.List;

public class PedidoDetalleActivity extends AppCompatActivity implements DetalleInterface {

    /**
     * The order reference is read once from the Intent and passed unchanged to both the detail
     * task and the adapter.
     */
    private String param_ref;
    private RecyclerView recyclerPedidosDetalle;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido_detalle);
        Utils.buttonBack(this, true);
        progressDialog = new ProgressDialog(this);
        Intent intent = getIntent();
        // If the extra is missing, getStringExtra returns null and that null is what the task and
        // adapter receive.
        param_ref = intent.getStringExtra("param_ref");
        recyclerPedidosDetalle = (RecyclerView) findViewById(R.id.recyclerPedidosDetalle);
        recyclerPedidosDetalle.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPedidosDetalle.setLayoutManager(llm);
        // Called after the layout manager is attached, so the adapter set later in loadProducto
        // can be laid out.
        consultaProductos();
    }

    private void consultaProductos() {
        // No connectivity check precedes this request. Results arrive through loadProducto.
        new AsynkTaskPedidoDetalle2(this, param_ref,this).execute();
    }

    /**
     * Each call swaps in a new AdapterResumenProd built from the order reference and the given
     * product list, with this activity as its callback.
     */
    @Override
    public void loadProducto(List<ResumenProductVO> resumenProductVOS) {
        AdapterResumenProd adapterResumenProd = new AdapterResumenProd(this, param_ref, resumenProductVOS, this);
        recyclerPedidosDetalle.setAdapter(adapterResumenProd);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Back and outside touches cannot close the dialog. Only dismissProgressDialog removes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check means a call while no dialog is visible does nothing.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
