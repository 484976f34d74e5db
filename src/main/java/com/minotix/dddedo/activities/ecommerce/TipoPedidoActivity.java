/*
 * Shows a fixed menu of four order categories in a vertical list. The entries are built in code
 * here rather than read from the server or from a repository, and loadData fills and attaches the
 * adapter once, during onCreate.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterTipoPedidos;
import com.minotix.dddedo.vo.TipoPedido;

import java.util.ArrayList;

public class TipoPedidoActivity extends AppCompatActivity {

    private RecyclerView recyclerTipoPedido;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipo_pedido);

        recyclerTipoPedido = (RecyclerView) findViewById(R.id.recyclerTipoPedido);

        recyclerTipoPedido.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerTipoPedido.setLayoutManager(llm);

        loadData();
    }

    private void loadData() {
        // Each entry pairs an id from 1 to 4 with a key and a label shown to the user. Changing an
        // id or a key changes what AdapterTipoPedidos receives for that row, not just its text.
        ArrayList<TipoPedido> tipoPedidos = new ArrayList<>();
        tipoPedidos.add(new TipoPedido(1, "solicitud", "Pedidos en Curso"));
        tipoPedidos.add(new TipoPedido(2, "pago", "Pedidos Recibidos"));
        tipoPedidos.add(new TipoPedido(3, "cancelacion", "Pedidos Cancelados"));
        tipoPedidos.add(new TipoPedido(4, "notificaciones", "Califíquenos"));

        AdapterTipoPedidos adapterTipoPedidos = new AdapterTipoPedidos(tipoPedidos, this);
        recyclerTipoPedido.setAdapter(adapterTipoPedidos);
    }
}
