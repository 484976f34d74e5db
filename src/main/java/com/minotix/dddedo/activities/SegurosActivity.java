/*
 * Menu screen with two images: one opens PlanExequialActivity and the other opens
 * ActivityCanalSeguros.
 */
package com.minotix.dddedo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;

public class SegurosActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView imgexequial,imgseguros;
    /**
     * Process-wide shared state, used here to hand the chosen plan option to the next screen.
     */
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seguros);
        Utils.buttonBack(this, true);

        imgexequial = (ImageView)findViewById(R.id.imgexequial);
        imgseguros = (ImageView)findViewById(R.id.imgseguros);

        imgexequial.setOnClickListener(this);
        imgseguros.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Views are matched by reference against the two fields, so a click from any other view
        // does nothing.
        if(v == imgexequial) {
            // The option is stored in the Singleton before the launch, so it is already set when
            // PlanExequialActivity starts.
            single.setOpcionPlanExequial("1");
            startActivity(new Intent(this, PlanExequialActivity.class));
        }
        if(v == imgseguros) {
            startActivity(new Intent(this, ActivityCanalSeguros.class));
        }
    }
}
