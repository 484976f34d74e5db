/*
 * Shows fixed terms-and-conditions text in a scrollable view, with accept and decline actions.
 * Decline only closes the screen, while accept closes it and opens MiCompadreLoAyudaActivity. The
 * shared Singleton flag btnsTerminos decides whether the actions appear: "no" hides both and
 * leaves a read-only view. onDestroy writes "si" back, so a "no" set for one viewing does not
 * carry over to the next.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class ActivityTerminos extends Activity {

    TextView txtTerminos;
    /**
     * The same shared instance other screens use. It is read here for the button flag and written
     * again in onDestroy.
     */
    private Singleton single=Singleton.getInstance();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminos);

        //Agregar el botón back al activity.
        Utils.buttonBack(this, true);

        txtTerminos = findViewById(R.id.txtTerminos);
        // The terms are a literal in code rather than a string resource, so changing the wording
        // means editing this text, including its numbering and line breaks.
        txtTerminos.setText("1. El presenta aviso legal establece los términos y condiciones respecto al uso de ¿Sin plata?.\n" +
                "2. ¿Sin plata? consiste en la entrega de dinero del cupo otorgado por Dedo correspondiente al cupo que no sea utilizado en la comercialización del portafolio de productos y servicios de Dedo, con la novedad que a partir de ahora el dinero que no use en la comercialización del mencionado portafolio podrá ser usado por usted como efectivo para sus actividades comerciales, operativas o simplemente para lo que usted necesite. \n" +
                "3. Acepta que EMPRESA EJEMPLO S.A. cobre una suma por costos generados por entrega del dinero solicitado, los cuales no excederán las tasas máximas de usura, establecidas por la Superintendencia Financiera de Colombia.\n" +
                "4. Como Aliado de Dedo, podrá escoger voluntariamente entre estas opciones para recibir el dinero:\n" +
                "a. Mi compadre te hace el mandado: “una persona vinculada a DEDO te hace el mandado de ir hasta tu negocio a llevarte la plata”, este servicio tiene un costo de domicilio que será informado en el momento de la solicitud. Este costo es independiente y no asociado a los intereses que pueden cobrarse por parte de DEDO sobre el dinero objeto del mandado.\n" +
                "5. Las solicitudes podrán ser mínimo de $50.000 y máximo de $1.000.000\n" +
                "6. Como Aliado acepta que cada una de las solicitudes pasará por el debido proceso y filtros pertinentes, de acuerdo al Cupo disponible y al comportamiento de pago con DEDO, esto entre otras políticas que puedan implementarse para el producto.\n" +
                "7. Los costos inherentes a la forma de entrega del desembolso una vez aprobado, serán usados por EMPRESA EJEMPLO para retribuir los siguientes factores: (i) disponibilidad de nuestros agentes recaudadores, quienes le harían entrega del dinero el día que usted requiera en su establecimiento de comercio y recogerían el dinero prestado a su favor la semana inmediatamente posterior a la entrega del dinero en el mismo establecimiento, (ii) costo de recepción de llamada, (iii) disposición del personal encargado de la programación del recaudador y (iv) uso de la plataforma y servicios tecnológicos involucrados, entre otros.\n" +
                "8. Para todas las anteriores opciones, en el momento de la entrega por cualquiera de las vías mencionadas, se realizará una transferencia o débito de su cupo DEDO, por el valor exacto del dinero entregado \n" +
                "9. El dinero producto del desembolso, junto con los costos generado y/o inherentes a la forma de entrega del dinero, serán cobrados por parte de EMPRESA EJEMPLO en la visita habitual de recaudo de la semana siguiente de la entrega del dinero mencionado, garantizando un mínimo de 7 día entre la entrega del efectivo y el recudo.\n" +
                "10. Reconozco y acepto que mientras el pago de esta compensación dure en los términos aquí referidos, el cobro de la misma se tendrá por las partes como pauta de operación adicional a lo especificado en la cláusula tercera del contrato de colaboración empresarial firmado por mí para operar como aliado DEDO, y dicha tarifa será debitada a mi cuenta de transferencias DEDO para cubrir este costo, sin perjuicio de los costos a mi cargo en los apartes referentes a tarifas, consignados en la página web de la compañía: www.empresa-ejemplo.example, y los intereses de mora, y/u otros costos de cobro adicionales por cobro prejurídico y/o jurídico, en los términos acordados en mi Contrato de Colaboración Empresarial previamente referido.\n" +
                "\n" +
                "En mi calidad de aliado activo DEDO, he leído y acepto estos términos y condiciones.");

        // Lets the TextView scroll its own long text without an enclosing ScrollView.
        txtTerminos.setMovementMethod(new ScrollingMovementMethod());

        // Kept as locals because nothing outside onCreate touches these two views again.
        TextView txtTerNoAceptar = findViewById(R.id.txtTerNoAceptar);
        TextView txtTerAceptar = findViewById(R.id.txtTerAceptar);

        // All three views get the light typeface. Each call asks Tipografia for it separately
        // instead of sharing one instance.
        txtTerminos.setTypeface(Tipografia.HelveticaNeueLight(this));
        txtTerNoAceptar.setTypeface(Tipografia.HelveticaNeueLight(this));
        txtTerAceptar.setTypeface(Tipografia.HelveticaNeueLight(this));

        txtTerNoAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts nothing and simply returns to whichever screen opened this one.
                finish();
            }
        });

        txtTerAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling finish before startActivity still launches the next screen. It also
                // removes this screen from the back stack, so pressing back from
                // MiCompadreLoAyudaActivity skips the terms.
                finish();
                Intent intent = new Intent(ActivityTerminos.this,MiCompadreLoAyudaActivity.class);
                startActivity(intent);
            }
        });

        // Only the exact string "no" hides the actions, and "si" or any other value leaves them
        // visible. The listeners set above stay attached but cannot be tapped while the views are
        // GONE.
        if (single.getBtnsTerminos().equals("no")){
            txtTerNoAceptar.setVisibility(View.GONE);
            txtTerAceptar.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the default "si". The next time the terms open, they show both actions unless
        // the flag is set to "no" again first.
        single.setBtnsTerminos("si");
    }

}
