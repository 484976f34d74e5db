/*
 * Shows the errand-helper screen with two image buttons and, on opening, asks a background task
 * for the suggested amount tied to the logged-in phone number. The task is given this activity
 * twice, as context and as its MiCompadre callback. Its answer arrives in
 * retornoConsultarValorSugerido, which shows either a banner with the amount that stays until
 * closed, or a toast. Taps lead to other screens, and some first write routing values into the
 * shared Singleton so the next screen can read them. The progress dialog is created in onCreate
 * before the task starts, and onDestroy closes it.
 */
package com.minotix.dddedo.activities.menuInicial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskConsultarValorSugerido;
import com.minotix.dddedo.activities.ActivityCanalSeguros;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.activities.ActivityTerminos;
import com.minotix.dddedo.activities.PlanExequialActivity;
import com.minotix.dddedo.interfaces.MiCompadre;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class MiCompadreActivity extends Activity implements View.OnClickListener, MiCompadre{
    private TextView textTitulo;
    private TextView textDesc;
    private TextView textSolMand;
    private TextView textRecMand;

    private ImageView imgRecMandado;
    private ImageView imgSolMandado;

    private RelativeLayout layoutActivityMiCompadre;
    Context context = this;

    /**
     * Static, so every instance of this screen uses the same Singleton reference; values written
     * here remain there after the activity is gone, for whichever screen reads them next.
     */
    static Singleton single = Singleton.getInstance();

    /**
     * Holds the last amount passed to retornoConsultarValorSugerido. It stays 0, the int default,
     * until the first callback, and is overwritten even when the query fails.
     */
    int valorSugeridoAyudaCompadre;
    ProgressDialog progressDialog;

    //NUMERO CELULAR DEL USUARIO LOGUEADO
    String origen;

    /**
     * Both fields are reassigned each time crearMostrarSnackbarPersonalizado builds a banner, so
     * they refer only to the most recent one.
     */
    Button      btnCerrarSnackbar;
    TextView    txtDescripcionSnackBarAyudante;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_compadre);
        Utils.buttonBack(this, true);
        // Created before the task starts so that showProgressDialog and dismissProgressDialog have
        // an instance to work on.
        progressDialog =new ProgressDialog(this);
        // Must run before the next two calls, which dereference the view fields this step fills in
        // and would throw NullPointerException on nulls.
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();

        //CONSULTAMOS VALOR SUGERIDO PARA AYUDA ENTRE CELULARES
        origen = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        // The activity is passed both as Context and as the MiCompadre listener, so the result
        // comes back through retornoConsultarValorSugerido. An AsyncTask instance can execute only
        // once, so a repeat query needs a new task.
        AsynktaskConsultarValorSugerido task = new AsynktaskConsultarValorSugerido(this, origen, this);
        task.execute();

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the flag to "no" every time this screen returns to the front. It holds "si" only
        // between an errand-receive tap and the opening of the form or the next resume.
        single.setVieneCompadre("no");
    }
    //FUNCION NECESARIA PARA EL CLICK DEL BOTON


    @Override
    public void onClick(View v) {
        // Only the two image views get this listener, set in fijarEscuchadoresComponentesGraficos.
        // Any other id falls through the switch with no action.
        switch (v.getId()) {
            case R.id.imgRecMandado:
                // These are the same five Singleton values the txtRecibirMandado handler sets in
                // crearSnackCompadreAyuda. Keep both in step. They are set before startActivity so
                // they are in place when the next screen opens.
                single.setIdServicioDerivado("17");
                single.setIdServicioPrincipal("3");
                single.setVieneCompadre("si");
                single.setNombreCategoria("transferencia");
                single.setValorRecarga("0");
                startActivity(new Intent(this, ActivityRecargaOperadorNuevo.class));
            break;
            case R.id.imgSolMandado:
                // Unlike the receive branch, this path writes nothing to the Singleton before
                // opening the terms screen.
                startActivity(new Intent(context, ActivityTerminos.class));

            break;
        }
    }

    /**
     * Looks up all seven views in activity_mi_compadre; each id must exist in that layout or the
     * later calls on these fields fail.
     */
    private void asociarComponentesGraficos(){
        textTitulo          = findViewById(R.id.textTitulo);
        textDesc            = findViewById(R.id.textDesc);
        textSolMand         = findViewById(R.id.textSolMand);
        textRecMand         = findViewById(R.id.textRecMand);
        imgRecMandado            = findViewById(R.id.imgRecMandado);
        imgSolMandado          = findViewById(R.id.imgSolMandado);
        layoutActivityMiCompadre         = findViewById(R.id.layoutActivityMiCompadre);

    }

    /**
     * Bold goes to the title and light to the three body labels; the image views take no typeface.
     */
    private void fijarTipografiaEnComponentesGraficos(){
        Typeface fontLight=Tipografia.HelveticaNeueLight(getApplicationContext());
        Typeface fontBold=Tipografia.HelveticaNeueBd(getApplicationContext());

        textTitulo.setTypeface(fontBold);
        textDesc.setTypeface(fontLight);
        textSolMand.setTypeface(fontLight);
        textRecMand.setTypeface(fontLight);


    }

    private void fijarEscuchadoresComponentesGraficos (){
        imgRecMandado.setOnClickListener(this);
        imgSolMandado.setOnClickListener(this);
    }

    /**
     * Builds a Snackbar lasting 15000 ms and replaces its content with custom_snackbar_con_menu.
     * The default text is hidden, the background made transparent and the padding removed so only
     * the inflated view shows. Each entry dismisses the banner before starting its screen, and the
     * PlanExequialActivity entry also sets the plan option to 1 in the Singleton.
     */
    private void crearMostrarSnackbarPersonalizadoMenu() {
        final Snackbar snackbarPersonalizado = Snackbar.make(layoutActivityMiCompadre, "", 15000);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarPersonalizado.getView();
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setPadding(0, 0, 0, 0);
        View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar_con_menu, null);

        TextView txtPlanExequial = snackView.findViewById(R.id.txtMenuPlanExequial);
        TextView txtSeguros = snackView.findViewById(R.id.txtMenuSeguros);

        Typeface fontRegular = Tipografia.HelveticaNeueRoman(getApplicationContext());

        txtPlanExequial.setTypeface(fontRegular);
        txtSeguros.setTypeface(fontRegular);

        txtPlanExequial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
                single.setOpcionPlanExequial("1");
                startActivity(new Intent(context, PlanExequialActivity.class));
            }
        });
        txtSeguros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
                startActivity(new Intent(context, ActivityCanalSeguros.class));
            }
        });

        // Index 0 places the inflated view ahead of the Snackbar's own children inside its layout.
        layout.addView(snackView, 0);
        snackbarPersonalizado.show();
    }

    /**
     * Built the same way as crearMostrarSnackbarPersonalizadoMenu but from
     * snack_bar_compadre_ayuda. One entry opens the terms screen, and the other dismisses the
     * banner and then takes the same receive route as the imgRecMandado tap in onClick.
     */
    private void crearSnackCompadreAyuda() {
        final Snackbar snackbarPersonalizado = Snackbar.make(layoutActivityMiCompadre, "", 15000);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarPersonalizado.getView();
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setPadding(0, 0, 0, 0);
        View snackView = getLayoutInflater().inflate(R.layout.snack_bar_compadre_ayuda, null);

        TextView txtSoliMandado = snackView.findViewById(R.id.txtSnackSoliMandado);
        TextView txtRecibirMandado = snackView.findViewById(R.id.txtSnackRecibirMandado);

        Typeface fontRegular = Tipografia.HelveticaNeueRoman(getApplicationContext());

        txtSoliMandado.setTypeface(fontRegular);
        txtRecibirMandado.setTypeface(fontRegular);

        txtSoliMandado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
                startActivity(new Intent(context, ActivityTerminos.class));
            }
        });
        txtRecibirMandado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
                single.setIdServicioDerivado("17");
                single.setIdServicioPrincipal("3");
                single.setVieneCompadre("si");
                single.setNombreCategoria("transferencia");
                single.setValorRecarga("0");
                startActivity(new Intent(MiCompadreActivity.this, ActivityRecargaOperadorNuevo.class));
            }
        });

        layout.addView(snackView, 0);
        snackbarPersonalizado.show();
    }

    //MOSTRAMOS EN UN SNACKBAR EL VALOR SUGERIDO
    @Override
    public void retornoConsultarValorSugerido(String respuesta, String descripcion, int valor) {

        valorSugeridoAyudaCompadre = valor;

        // Exact, case-sensitive match: any other text, including a differently cased OK, leads to
        // the toast. respuesta must not be null, since equals is called on it.
        if(respuesta.equals("Consulta OK")) {
            crearMostrarSnackbarPersonalizado(valorSugeridoAyudaCompadre);
        }else{
            showToastLong(getResources().getString(R.string.consultaValorSugerido));
        }

    }

    private void crearMostrarSnackbarPersonalizado(int valorRecarga) {


        // LENGTH_INDEFINITE keeps this banner on screen until the close button dismisses it,
        // unlike the 15000 ms menu banners.
        final Snackbar snackbarPersonalizado = Snackbar.make(layoutActivityMiCompadre, "",Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarPersonalizado.getView();
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setPadding(0, 0, 0, 0);
        View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);

        btnCerrarSnackbar = (Button) snackView.findViewById(R.id.btnCerrarSnackbar);
        // A single space, so the button carries no readable caption.
        btnCerrarSnackbar.setText(" ");
        btnCerrarSnackbar.setOnClickListener(new View.OnClickListener() {
            @Override            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
            }
        });

        txtDescripcionSnackBarAyudante   = (TextView) snackView.findViewById(R.id.txtDescripcionSnackBarAyudante);
        Typeface fontRegular = Tipografia.HelveticaNeueRoman(getApplicationContext());
        txtDescripcionSnackBarAyudante.setTypeface(fontRegular);
        // The amount is passed through Utils.formatearValorNumerico before being appended to the
        // fixed Spanish sentence.
        txtDescripcionSnackBarAyudante.setText("En este momento puedo llevarte hasta $ " + Utils.formatearValorNumerico(valorRecarga));
        layout.addView(snackView, 0);
        snackbarPersonalizado.show();
    }

    public void showToastLong(String mensaje) {
        Toast.makeText(this,mensaje, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // The cancel flags are applied after show, yet they still block the back key and outside
        // taps, so only dismissProgressDialog closes the dialog.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The null and isShowing checks make this a no-op when no dialog is on screen, for example
        // when called from onDestroy.
        if(progressDialog != null){
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog together with the activity so it is not left attached to a destroyed
        // window.
        dismissProgressDialog();
    }


}
