/*
 * Collects personal and identity-document data for a registration form, loads departments and
 * their municipalities from remote services into two linked spinners, and sends the completed
 * registration as a JSON request. onCreate wires the views and starts the department request,
 * whose completion callback triggers the first municipality request. Spinner selections record the
 * chosen codes in fields that validaCampos later checks, together with the text fields and the
 * terms flag. When validation passes, a confirmation dialog is shown; enviaDatos reads the same
 * fields and codes to build the request. Date fields are filled only through a date picker.
 */
package com.minotix.dddedo.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskDepartamentoMJ;
import com.minotix.dddedo.Servicios.AsynkTaskMunicipioMJ;
import com.minotix.dddedo.Servicios.AsynkTaskRegistroMJ;
import com.minotix.dddedo.adapter.AdapterDepartamentosMJ;
import com.minotix.dddedo.adapter.AdapterMunicipiosMJ;
import com.minotix.dddedo.adapter.AdapterTipoDocumento;
import com.minotix.dddedo.dialogos.DialogConfirmarRegistroMiJugada;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;
import com.minotix.dddedo.pojo.MiJugada.ConsultaDpto.CabeceraDptoMj;
import com.minotix.dddedo.pojo.MiJugada.ConsultaDpto.ConsultaDptoMj;
import com.minotix.dddedo.pojo.MiJugada.Municipio.CuerpoMunicipiosMJ;
import com.minotix.dddedo.pojo.MiJugada.Municipio.MunicipiosMJ;
import com.minotix.dddedo.pojo.MiJugada.RegistroMiJugada.CuerpoRegistroMJ;
import com.minotix.dddedo.pojo.MiJugada.RegistroMiJugada.RegistroMJ;
import com.minotix.dddedo.pojo.Origen;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.DepartamentoVO;
import com.minotix.dddedo.vo.MunicipioVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own click and spinner-selection listener, so onClick and onItemSelected tell
 * the sources apart by view id.
 */
public class ActivityRegistroMiJugada extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * The three date fields hold text in year-month-day form written by showCalendar, and
     * enviaDatos sends that text unchanged.
     */
    private EditText edtCorreoElect, edtNumIdentif, edtFechaExp, edtPrimerNombre, edtSdoNombre, edtPrimerApellido,     edtSdoApellido, edtFechaNac, edtFechaVcto;
    private Button btnContinuar;
    private Spinner spinTipoDoc, spinCiudadExp, spinDepartamentoExp;
    private CheckBox checkTerminos;
    private TextView textTerminos;
    private LinearLayout layoutFechaVcto;

    AdapterTipoDocumento adapterTipoDocumento;
    AdapterDepartamentosMJ adapterDeptos;
    AdapterMunicipiosMJ adapterMunicipios;

    /**
     * tipo_doc, CodigodptoExp and CodigociudadExp stay null until their spinner reports a
     * selection, and validaCampos refuses to continue while any of them is null.
     */
    String[] tipo_documento;
    String tipo_doc;
    String CodigociudadExp;
    String CodigodptoExp;
    /**
     * A document-type code equal to this value makes the expiry-date row visible and the expiry
     * date required.
     */
    private static final String ID_CEDULA_EXTRANJERIA="1";
    private static final String CONTRASENA="123456789";

    /**
     * The adapters keep these same list objects, so changing a list and then calling
     * notifyDataSetChanged refreshes the matching spinner.
     */
    ArrayList<DepartamentoVO> departamentos;
    ArrayList<MunicipioVO> municipios;

    /**
     * Mirrors the terms checkbox and is updated only in onClick, so only a tap on the checkbox
     * changes it.
     */
    private boolean checkTerms = false;

    private Singleton single = Singleton.getInstance();

    ProgressDialog progressDialog;

    /**
     * Only fields marked with Gson's Expose annotation are written to JSON, so a request field
     * without that annotation is left out of the request.
     */
    Gson gson;


    /**
     * Reads the prefilled values from the shared Singleton, sets fonts, and attaches listeners
     * before the department request starts, because the request's callback and the spinner events
     * depend on the adapters and lists set up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro_mi_jugada);

        Utils.buttonBack(this,true);

        TextView titulo = findViewById(R.id.textTitulo);
        titulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        progressDialog = new ProgressDialog(this);

        TextView textTipoDoc = findViewById(R.id.textTipoDoc);
        TextView textNumIdentif = findViewById(R.id.textNumIdentif);
        TextView textFechaExp = findViewById(R.id.textFechaExp);
        TextView textPrimerNombre = findViewById(R.id.textPrimerNombre);
        TextView textSdoNombre = findViewById(R.id.texSdoNombre);
        TextView textPrimerApellido = findViewById(R.id.textPrimerApellido);
        TextView textSdoApellido = findViewById(R.id.texSdoApellido);
        TextView textCorreoElect = findViewById(R.id.textCorreoElect);
        TextView textFechaNac = findViewById(R.id.textFechaNac);
        TextView textCiudadExp = findViewById(R.id.textCiudadExp);
        TextView textDepartamentoExp = findViewById(R.id.textDepartamentoExp);
        textTerminos = findViewById(R.id.textTerminos);
        TextView textFechaVcto = findViewById(R.id.textFechaVenc);


        textTipoDoc.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumIdentif.setTypeface(Tipografia.HelveticaNeueLight(this));
        textFechaExp.setTypeface(Tipografia.HelveticaNeueLight(this));
        textPrimerNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        textSdoNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        textPrimerApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        textSdoApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        textCorreoElect.setTypeface(Tipografia.HelveticaNeueLight(this));
        textDepartamentoExp.setTypeface(Tipografia.HelveticaNeueLight(this));
        textFechaNac.setTypeface(Tipografia.HelveticaNeueLight(this));
        textCiudadExp.setTypeface(Tipografia.HelveticaNeueLight(this));
        textTerminos.setTypeface(Tipografia.HelveticaNeueLight(this));
        textFechaVcto.setTypeface(Tipografia.HelveticaNeueLight(this));

        spinTipoDoc = findViewById(R.id.spinTipoDoc);
        spinCiudadExp = findViewById(R.id.spinCiudadExp);
        spinDepartamentoExp = findViewById(R.id.spinDepartamentoExp);
        checkTerminos = findViewById(R.id.checkTerminos);
        edtCorreoElect = findViewById(R.id.edtCorreoElect);
        edtNumIdentif = findViewById(R.id.edtNumIdentif);
        edtFechaExp = findViewById(R.id.edtFechaExp);
        edtPrimerNombre = findViewById(R.id.edtPrimerNombre);
        edtSdoNombre = findViewById(R.id.edtSdoNombre);
        edtPrimerApellido = findViewById(R.id.edtPrimerApellido);
        edtSdoApellido = findViewById(R.id.edtSdoApellido);
        edtFechaNac = findViewById(R.id.edtFechaNac);
        edtFechaVcto = findViewById(R.id.edtFechaVcto);
        layoutFechaVcto = findViewById(R.id.layoutFechaVcto);


        edtCorreoElect.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumIdentif.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtFechaExp.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtPrimerNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtSdoNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtPrimerApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtSdoApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtFechaNac.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtFechaVcto.setTypeface(Tipografia.HelveticaNeueLight(this));

        // Only the identification number, first name and both surnames are prefilled; the second
        // first name, the email and all dates start empty.
        edtNumIdentif.setText(single.getNumCedula());
        edtPrimerNombre.setText(single.getStrNombre());
        edtPrimerApellido.setText(single.getStrApellidoUno());
        edtSdoApellido.setText(single.getStreApellidoDos());

        btnContinuar = findViewById(R.id.btnContinuar);
        btnContinuar.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuar.setOnClickListener(this);

        // Making the date fields non-focusable stops the keyboard from opening, so a tap only
        // reaches onClick, which opens the date picker.
        edtFechaExp.setFocusable(false);
        edtFechaExp.setOnClickListener(this);

        edtFechaNac.setFocusable(false);
        edtFechaNac.setOnClickListener(this);

        edtFechaVcto.setFocusable(false);
        edtFechaVcto.setOnClickListener(this);

        spinTipoDoc.setOnItemSelectedListener(this);

        // Each entry of the document-type array is shown in the spinner, and the adapter supplies
        // the code that onItemSelected reads.
        tipo_documento = getResources().getStringArray(R.array.tipo_doc);
        adapterTipoDocumento = new AdapterTipoDocumento(this, tipo_documento);
        spinTipoDoc.setAdapter(adapterTipoDocumento);

        // The lists start empty; the spinners fill as the remote tasks add items to them.
        departamentos = new ArrayList<>();
        adapterDeptos = new AdapterDepartamentosMJ(this, departamentos);
        spinDepartamentoExp.setAdapter(adapterDeptos);
        spinDepartamentoExp.setOnItemSelectedListener(this);

        municipios = new ArrayList<>();
        adapterMunicipios = new AdapterMunicipiosMJ(this, municipios);
        spinCiudadExp.setAdapter(adapterMunicipios);
        spinCiudadExp.setOnItemSelectedListener(this);

        // This Gson instance is shared by the department request here and by every municipality
        // request in solicitudMunicipios.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        // Without a connection the department request never runs, the department spinner stays
        // empty and CodigodptoExp stays null, so validaCampos cannot pass.
        if (Utils.haveInternet(this)) {
            Origen origen = new Origen();
            origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
            origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

            CabeceraDptoMj cabeceraDptoMj = new CabeceraDptoMj();
            cabeceraDptoMj.setCanal("App");
            cabeceraDptoMj.setFechaSolicitud(Utils.determinarFechaHora());
            cabeceraDptoMj.setOrigen(origen);

            ConsultaDptoMj dpto = new ConsultaDptoMj();
            dpto.setCabeceraDptoMj(cabeceraDptoMj);

            String json = gson.toJson(dpto);

            // The task receives the department list and adapter to fill, and calls finalizaProceso
            // with a department id when it finishes.
            AsynkTaskDepartamentoMJ asynkTaskDepartamentoMJ = new AsynkTaskDepartamentoMJ(ActivityRegistroMiJugada.this,departamentos,json,adapterDeptos, new AsynkTaskDepartamentoMJ.FinalizaTarea() {
                @Override
                public void finalizaProceso(String idDepartamento) {
                    // Loads the municipalities for the department id reported by the task.
                    solicitudMunicipios(idDepartamento);
                }
            });

            asynkTaskDepartamentoMJ.execute();
        }



        // The terms text opens the terms document in a browser, while the checkbox alone changes
        // checkTerms.
        textTerminos.setOnClickListener(this);
        checkTerminos.setOnClickListener(this);

    }

    /**
     * The picker opens on the current date, and fechaCalend decides which of the three fields
     * receives the picked value; an unknown key writes nothing.
     */
    private void showCalendar(final String fechaCalend) {

        final Calendar calendario = Calendar.getInstance();
        int day = calendario.get(Calendar.DAY_OF_MONTH);
        int month = calendario.get(Calendar.MONTH);
        int year = calendario.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                try{
                    SimpleDateFormat df= new SimpleDateFormat("yyyy");
                    SimpleDateFormat dff= new SimpleDateFormat("yy");
                    df.parse(String.valueOf(year));

                    if (fechaCalend.equals("FechaExp")) {
                        // The picker month starts at zero, so one is added, and month and day get
                        // a leading zero below ten; month 2 and day 5 produce "-03-05".
                        edtFechaExp.setText(year + "-" + ((month + 1) < 10 ? "0" : "") + (month + 1) + "-" + (day < 10 ? "0" : "") + day);
                    }else if (fechaCalend.equals("FechaVcto")) {
                        edtFechaVcto.setText(year + "-" + ((month + 1) < 10 ? "0" : "") + (month + 1) + "-" + (day < 10 ? "0" : "") + day);
                    }else if(fechaCalend.equals("FechaNac")){
                        edtFechaNac.setText(year + "-" + ((month + 1) < 10 ? "0" : "") + (month + 1) + "-" + (day < 10 ? "0" : "") + day);
                    }

                }catch (Exception e){
                    // A failure while formatting is only logged, and the field keeps its previous
                    // text.
                    Log.e("Calendar", e.toString());
                }
            }
        }, year, month, day);

        dialog.show();
    }

    /**
     * The three date fields share showCalendar and differ only in the key that names the field to
     * fill.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.edtFechaExp:
                showCalendar("FechaExp");
                break;
            case R.id.btnContinuar:
                validaCampos();
                break;
            case R.id.edtFechaVcto:
                showCalendar("FechaVcto");
                break;
            case R.id.edtFechaNac:
                showCalendar("FechaNac");
                break;
            // Opens the terms document with an implicit view intent, so the device decides which
            // app shows it.
            case R.id.textTerminos:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse("https://docs.example/documentos/Terminos_Condiciones.pdf"));
                startActivity(i);
                break;
            case R.id.checkTerminos:
                // Copies the checkbox state after the click, keeping checkTerms equal to the box.
                if(checkTerminos.isChecked()){
                    checkTerms = true;
                }else{
                    checkTerms = false;
                }
                break;
        }

    }

    /**
     * A spinner reports a selection for its initial item as well as for user choices, which is how
     * tipo_doc and the codes get their first values.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the code of the chosen type from the adapter and shows or hides the expiry-date
        // row for it.
        if(parent.getId() == R.id.spinTipoDoc){
            tipo_doc = adapterTipoDocumento.getCodigoTipoDoc();
            muestraFechaVenc(tipo_doc);
        }

        if(parent.getId() == R.id.spinDepartamentoExp){
            CodigodptoExp =  adapterDeptos.getCodigodepto();
            // Empties the old municipality list before the new request, so cities of the previous
            // department are not offered while the new ones load.
            if (municipios.size() > 0){
                municipios.clear();
                adapterMunicipios.notifyDataSetChanged();
            }
            // Each department change starts a new municipality request for the selected department
            // code.
            solicitudMunicipios(CodigodptoExp);

        }

        if(parent.getId() == R.id.spinCiudadExp){
            // The city code comes from the municipality adapter, so it is null until the
            // municipality spinner has reported a selection.
            CodigociudadExp = adapterMunicipios.getCodigoMunicipio();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows the confirmation dialog only when every required value is present and valid, and
     * otherwise shows the generic incomplete-fields message.
     */
    public void validaCampos(){

        // The conditions are evaluated left to right and stop at the first false one, so
        // validaCorreo and validaFechaVcto run only when every earlier check has passed, and when
        // one of them fails its own message appears before the generic one. Because tipo_doc is
        // checked for null first, validaFechaVcto never sees a null type.
        if(tipo_doc!=null && !edtNumIdentif.getText().toString().isEmpty() && !edtFechaExp.getText().toString().isEmpty()
                && !edtPrimerNombre.getText().toString().isEmpty() && !edtPrimerApellido.getText().toString().isEmpty()
                && !edtCorreoElect.getText().toString().isEmpty() && validaCorreo(edtCorreoElect.getText().toString())
                && !edtFechaNac.getText().toString().isEmpty() && checkTerms && CodigodptoExp!=null
                && CodigociudadExp!=null && validaFechaVcto()){

            // The dialog receives the identification number, and setCancelable(false) keeps it
            // open until one of its own actions closes it.
            DialogConfirmarRegistroMiJugada dialogs = new DialogConfirmarRegistroMiJugada(this, edtNumIdentif.getText().toString());
            dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogs.setCancelable(false);
            dialogs.show();
        }else{
            showMensaje(getResources().getString(R.string.completar_campos_continuar));
        }


    }

    /**
     * Tests the address against the pattern and shows the invalid-email message when it does not
     * match.
     */
    private boolean validaCorreo(String correo){

        final Pattern regexEmail = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        Matcher matcher = regexEmail.matcher(correo);

        if(matcher.find()){
            return true;
        }else{
            showMensaje(getResources().getString(R.string.correo_errado));
            return false;
        }
    }

    public void showMensaje (String mensaje){
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds the registration request from the current form values, selected codes, the stored
     * token and the stored login phone number, then runs the registration task; without a
     * connection it shows the no-connection message and sends nothing.
     */
    public void enviaDatos() {

        if (Utils.haveInternet(this)) {
            Origen origen = new Origen();
            origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
            origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

            Cabecera cabecera = new Cabecera();
            cabecera.setCanal("App");
            cabecera.setToken(SharedPreferencesDDDEDO.getToken(this));
            cabecera.setFechaSolicitud(Utils.determinarFechaHora());
            cabecera.setOrigen(origen);

            CuerpoRegistroMJ cuerpoRegistro = new CuerpoRegistroMJ();
            // Integer.parseInt throws on a null or non-numeric value, so this relies on the city,
            // department and type codes having been set and checked by validaCampos.
            cuerpoRegistro.setCiudadExpedicionId(Integer.parseInt(CodigociudadExp));
            cuerpoRegistro.setCodigoAgencia(468);
            // The same constant is sent as both the password and its confirmation.
            cuerpoRegistro.setConfirmarContrasenia(CONTRASENA);
            cuerpoRegistro.setContrasenia(CONTRASENA);
            cuerpoRegistro.setCorreoElectronico(edtCorreoElect.getText().toString());
            cuerpoRegistro.setDepartamentoExpedicionId(Integer.parseInt(CodigodptoExp));
            cuerpoRegistro.setFechaExpedicion(edtFechaExp.getText().toString());
            cuerpoRegistro.setFechaNacimiento(edtFechaNac.getText().toString());
            cuerpoRegistro.setFechaVencimiento(edtFechaVcto.getText().toString());
            cuerpoRegistro.setIp(Utils.determinarDireccionIpv4Dispositivo());
            cuerpoRegistro.setNumeroIdentificacion(edtNumIdentif.getText().toString());
            cuerpoRegistro.setPrimerApellido(edtPrimerApellido.getText().toString());
            cuerpoRegistro.setPrimerNombre(edtPrimerNombre.getText().toString());
            cuerpoRegistro.setSegundoApellido(edtSdoApellido.getText().toString());
            cuerpoRegistro.setSegundoNombre(edtSdoNombre.getText().toString());
            cuerpoRegistro.setTerminosCondiciones(checkTerms);
            cuerpoRegistro.setTieneCodigoAgencia(true);
            cuerpoRegistro.setTipoIdentificacionId(Integer.parseInt(tipo_doc));
            cuerpoRegistro.setCodigoInterno(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

            RegistroMJ registroMJ = new RegistroMJ();
            registroMJ.setCabecera(cabecera);
            registroMJ.setCuerpo(cuerpoRegistro);

            // A new Gson with the same Expose-only rule is built here instead of using the field.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(registroMJ);

            // The task receives this activity and the JSON text of the request.
            AsynkTaskRegistroMJ asyncRegistroMJ = new AsynkTaskRegistroMJ(ActivityRegistroMiJugada.this, json);
            asyncRegistroMJ.execute();
        } else {
            showMensaje(getResources().getString(R.string.sin_cnx));
        }
    }

    /**
     * The dialog cannot be dismissed by a touch outside or by the back key, so it stays up until
     * dismissProgressDialog is called.
     */
    public void showProgressDialog() {
        String processingMessage = getResources().getString(R.string.msgProgressDialog);
        progressDialog.setMessage(processingMessage);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Checks that the dialog is present and showing, so calling this when nothing is shown does
     * nothing.
     */
    public void dismissProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Closes any progress dialog still showing when the activity is destroyed, so it does not
     * outlive its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    /**
     * Runs for the department id from the department task and again for every department
     * selection, so the same department can be requested more than once.
     */
    public void solicitudMunicipios(String codigoDepto){
        Origen origen = new Origen();
        origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setToken(SharedPreferencesDDDEDO.getToken(this));
        cabecera.setFechaSolicitud(Utils.determinarFechaHora());
        cabecera.setOrigen(origen);

        CuerpoMunicipiosMJ cuerpoMunicipiosMJ = new CuerpoMunicipiosMJ();
        // The department code must be numeric, since parseInt throws otherwise.
        cuerpoMunicipiosMJ.setId(Integer.parseInt(codigoDepto));

        MunicipiosMJ municipiosMJ = new MunicipiosMJ();
        municipiosMJ.setCabecera(cabecera);
        municipiosMJ.setCuerpo(cuerpoMunicipiosMJ);

        String json = gson.toJson(municipiosMJ);

        // The task receives the municipality list and adapter, which are also read by
        // onItemSelected for the city code.
        AsynkTaskMunicipioMJ asyncMunicipiosMJ = new AsynkTaskMunicipioMJ(ActivityRegistroMiJugada.this,municipios,json,adapterMunicipios);
        asyncMunicipiosMJ.execute();
    }

    /**
     * Shows a service response from the given key-value map in a dialog that only its own actions
     * can close.
     */
    public void openDialogRespuestaServicio(HashMap<String, String> param){

        DialogRtaServicios dialogs = new DialogRtaServicios(this, param);
        // Transparent dialog background
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogs.setCancelable(false);
        dialogs.show();
    }

    public void muestraFechaVenc(String documento){
        // Only the expiry-date type code shows the row; every other code hides it.
        layoutFechaVcto.setVisibility(documento.equals(ID_CEDULA_EXTRANJERIA) ? View.VISIBLE : View.GONE);
        // Clearing the field on each type change keeps a date chosen for one type from being sent
        // after the row is hidden for another.
        edtFechaVcto.setText("");
    }

    /**
     * Requires a non-empty expiry date only when the expiry-date type is selected, showing a
     * message when it is missing, and returns true for every other type.
     */
    public boolean validaFechaVcto(){
        boolean validaFecha = true;
        if (tipo_doc.equals(ID_CEDULA_EXTRANJERIA)){
            if (edtFechaVcto.getText().toString().isEmpty()) {
                validaFecha = false;
                showMensaje(getString(R.string.completar_campo_fechaVenc));
            }
        }
        return validaFecha;
    }


}
