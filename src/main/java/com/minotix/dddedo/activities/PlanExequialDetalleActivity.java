/*
 * Collects a name, age and relationship for a number of beneficiaries, then hands them off to a
 * background task. The number of beneficiaries is a count read from a shared singleton. onCreate
 * reads that count and the plan option, binds seven fixed input blocks, shows the first blocks up
 * to the count and applies fonts. Tapping the continue button rebuilds listaDatosBeneficiarios
 * from those blocks in order, stopping with a toast at the first block that has an empty field. It
 * then stores the list on the singleton and, when a connection is available, runs
 * AsynktaskPlanExequialDetalle with this activity. The public progress and result methods let code
 * holding this activity show a wait dialog and a message dialog.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskPlanExequialDetalle;
import com.minotix.dddedo.dialogos.DialogConfirmacionPlanExequialDetalle;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.DatosBeneficiariosVO;

import java.util.ArrayList;

public class PlanExequialDetalleActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so every instance of this activity reads and writes the same singleton; both the
	 * beneficiary count and the plan option come from it, and the built list goes back into it.
	 */
	static Singleton single=Singleton.getInstance();
	/**
	 * Created once in onCreate and reused by showProgressDialog and dismissProgressDialog, so
	 * those two must not be called before onCreate has run.
	 */
	ProgressDialog progressDialog;
	/**
	 * Labels for the header, the description and, for each of the seven blocks, its title and the
	 * captions of its three inputs; they only receive fonts, except the header, whose text
	 * onCreate sets.
	 */
	private TextView  txtEncabezadoDetallePlanExequial,txtDescripcionDatosBeneficiarios,
			txtBeneficiario1,txtNombreBeneficiario1,txtEdadBeneficiario1,
			txtParentesco1,txtBeneficiario2,txtNombreBeneficiario2,
			txtEdadBeneficiario2,txtParentesco2,txtBeneficiario3,
	txtNombreBeneficiario3,txtEdadBeneficiario3,txtParentesco3,
			txtBeneficiario4,txtNombreBeneficiario4,txtEdadBeneficiario4,
	txtParentesco4,txtBeneficiario5,txtNombreBeneficiario5,
			txtEdadBeneficiario5,txtParentesco5,txtBeneficiario6,
	txtNombreBeneficiario6,txtEdadBeneficiario6,txtParentesco6,
			txtBeneficiario7,txtNombreBeneficiario7,
	txtEdadBeneficiario7,txtParentesco7;
	private Button btnContinuarDetallePlanExequial;
	/**
	 * Three inputs per block (name, age, relationship), numbered 1 to 7; onClick reads all
	 * twenty-one but validates and stores only those up to the beneficiary count.
	 */
	private EditText editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1,
			editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2,
			editNombreBeneficiario3,editEdadBeneficiario3,editParentesco3,
			editNombreBeneficiario4,editEdadBeneficiario4,editParentesco4,
			editNombreBeneficiario5,editEdadBeneficiario5,editParentesco5,
			editNombreBeneficiario6,editEdadBeneficiario6,editParentesco6,
			editNombreBeneficiario7,editEdadBeneficiario7,editParentesco7;
	/**
	 * One container per beneficiary block; asociarComponentesGraficos makes the first
	 * numeroBeneficiariosPlanExequial of them visible.
	 */
	private LinearLayout layoutBeneficiario1,layoutBeneficiario2,layoutBeneficiario3,layoutBeneficiario4,
	layoutBeneficiario5,layoutBeneficiario6,layoutBeneficiario7;
	/**
	 * Read once in onCreate and never updated afterwards; it decides both how many blocks are
	 * shown and how many are validated and sent, so the two always agree.
	 */
	int numeroBeneficiariosPlanExequial;
	/**
	 * Reused across taps: onClick clears it first, so pressing continue twice does not double the
	 * entries.
	 */
	ArrayList<DatosBeneficiariosVO>listaDatosBeneficiarios;





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plan_exequial_detalle);
		
		   // Runs before any view lookup; asociarComponentesGraficos needs the count set on the
		   // next line, because it decides block visibility from it.
		   Utils.buttonBack(PlanExequialDetalleActivity.this, true);
		 numeroBeneficiariosPlanExequial=single.getNumeroBeneficiariosUsuarioPlanExequial();
		 // Created before any tap can reach onClick, which calls clear() on it without a null
		 // check.
		 listaDatosBeneficiarios=new ArrayList<DatosBeneficiariosVO>();
		 // Binding must come before the listener and font steps, since both dereference the bound
		 // fields and would throw a NullPointerException on unbound ones.
		 asociarComponentesGraficos();
		 fijarEscuchadoresComponentesGraficos();
		 fijarTipografiaEnComponentesGraficos();
		 // Built once here so the public dialog methods share a single instance rather than
		 // stacking new dialogs.
		 progressDialog = new ProgressDialog(PlanExequialDetalleActivity.this);
		// Maps the plan option string to a header title: "1", "2" and "3" each get their own text,
		// and any other value leaves the header as the layout set it.
		if (single.getOpcionPlanExequial().equals("1")){
			txtEncabezadoDetallePlanExequial.setText("Plan Exequial");
		}else if (single.getOpcionPlanExequial().equals("2")){
			txtEncabezadoDetallePlanExequial.setText("Asistencia Hogar");
		}else if (single.getOpcionPlanExequial().equals("3")){
			txtEncabezadoDetallePlanExequial.setText("Plan exequial + Asistencia Hogar ");
		}

	}

	/**
	 * Public entry point that logs the message and shows it in a confirmation dialog; codRpta and
	 * indicador are accepted but not read here.
	 */
	public void retornoPlanExequialDetalle(String mensaje,String codRpta,int indicador){
		Log.e("TAG",""+mensaje);
		DialogConfirmacionPlanExequialDetalle dialog=new DialogConfirmacionPlanExequialDetalle(
				PlanExequialDetalleActivity.this,
				mensaje,
				false);
		// Clears the window's default background so that only the dialog's own content is drawn
		// over the activity.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();
	}



	    @Override
   	    public void onClick(View view) {
		        // Only the continue button is handled; a click from any other view id falls
		        // through the switch and does nothing.
		        switch (view.getId()){
					case R.id.btnContinuarDetallePlanExequial:
						String nombreBendficiario1;
						String edadBeneficiario1;
						String parentescoBenficiario1;
						String nombreBeneficiario2;
						String edadBeneficiario2;
						String parentescoBeneficiario2;
						String nombreBeneficiario3;
						String edadBeneficiario3;
						String parentescoBeneficiario3;
						String nombreBeneficiario4;
						String edadBeneficiario4;
						String parentescoBeneficiario4;
						String nombreBeneficiario5;
						String edadBeneficiario5;
						String parentescoBeneficiario5;
						String nombreBeneficiario6;
						String edadBeneficiario6;
						String parentescoBeneficiario6;
						String nombreBeneficiario7;
						String edadBeneficiario7;
						String parentescoBeneficiario7 ;

						// Clearing first makes each tap start from an empty list, so entries left
						// from an earlier tap that stopped on an empty field are dropped.
						listaDatosBeneficiarios.clear();
						// All seven blocks are read up front regardless of the count; the branches
						// below decide which of these values actually end up in the list.
						nombreBendficiario1=editNombreBeneficiario1.getText().toString();
						edadBeneficiario1=editEdadBeneficiario1.getText().toString();
						parentescoBenficiario1=editParentesco1.getText().toString();

						nombreBeneficiario2=editNombreBeneficiario2.getText().toString();
						edadBeneficiario2=editEdadBeneficiario2.getText().toString();
						parentescoBeneficiario2=editParentesco2.getText().toString();

						nombreBeneficiario3=editNombreBeneficiario3.getText().toString();
						edadBeneficiario3=editEdadBeneficiario3.getText().toString();
						parentescoBeneficiario3=editParentesco3.getText().toString();

						nombreBeneficiario4=editNombreBeneficiario4.getText().toString();
						edadBeneficiario4=editEdadBeneficiario4.getText().toString();
						parentescoBeneficiario4=editParentesco4.getText().toString();

						nombreBeneficiario5=editNombreBeneficiario5.getText().toString();
						edadBeneficiario5=editEdadBeneficiario5.getText().toString();
						parentescoBeneficiario5=editParentesco5.getText().toString();

						nombreBeneficiario6=editNombreBeneficiario6.getText().toString();
						edadBeneficiario6=editEdadBeneficiario6.getText().toString();
						parentescoBeneficiario6=editParentesco6.getText().toString();

						nombreBeneficiario7=editNombreBeneficiario7.getText().toString();
						edadBeneficiario7=editEdadBeneficiario7.getText().toString();
						parentescoBeneficiario7=editParentesco7.getText().toString();




						// Each branch for a count k checks and adds blocks 1 to k in order; a
						// count outside 1 to 7, such as 0, matches no branch, leaves the list
						// empty and still goes on to store and send it.
						if(numeroBeneficiariosPlanExequial==1){
							// With count 1, only the first block matters; if any of its three
							// fields is blank after trimming, the helper shows a toast and the
							// handler returns before touching the singleton or the network.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
							datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
							listaDatosBeneficiarios.add(datosBeneficiariosVO1);
						}else if(numeroBeneficiariosPlanExequial==2){
							// Block 1 is validated and added before block 2 is checked, so if
							// block 2 has an empty field the return leaves one entry in the list,
							// but nothing is stored on the singleton or sent.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
                            datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
							listaDatosBeneficiarios.add(datosBeneficiariosVO1);
							// Example with count 2: block 1 filled, block 2 age left as spaces;
							// trim turns the age into "", the check returns true, a toast appears
							// and the task never starts.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO2=new DatosBeneficiariosVO();
						    datosBeneficiariosVO2.setNombreBeneficiario(nombreBeneficiario2);
							datosBeneficiariosVO2.setEdadBeneficiario(edadBeneficiario2);
							datosBeneficiariosVO2.setParentescoBeneficiario(parentescoBeneficiario2);
							listaDatosBeneficiarios.add(datosBeneficiariosVO2);
						}	else if(numeroBeneficiariosPlanExequial==3){
						// Same pattern for three blocks: each block is checked just before its
						// value object is built, and the first empty block stops the whole
						// handler.
						if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
							return;
						}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
						 datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
						listaDatosBeneficiarios.add(datosBeneficiariosVO1);
						if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2)){
							return;
						}
							DatosBeneficiariosVO datosBeneficiariosVO2=new DatosBeneficiariosVO();
						 datosBeneficiariosVO2.setNombreBeneficiario(nombreBeneficiario2);
							datosBeneficiariosVO2.setEdadBeneficiario(edadBeneficiario2);
							datosBeneficiariosVO2.setParentescoBeneficiario(parentescoBeneficiario2);
							listaDatosBeneficiarios.add(datosBeneficiariosVO2);
						// The third block is checked last; reaching the end of this branch means
						// all three blocks were filled, so the list holds exactly three entries in
						// screen order.
						if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario3,editEdadBeneficiario3,editParentesco3)){
							return;
						}
							DatosBeneficiariosVO datosBeneficiariosVO3=new DatosBeneficiariosVO();
						 datosBeneficiariosVO3.setNombreBeneficiario(nombreBeneficiario3);
							datosBeneficiariosVO3.setEdadBeneficiario(edadBeneficiario3);
							datosBeneficiariosVO3.setParentescoBeneficiario(parentescoBeneficiario3);
							listaDatosBeneficiarios.add(datosBeneficiariosVO3);
					    }else	if(numeroBeneficiariosPlanExequial==4){
							// Four blocks, validated and appended in order 1 to 4; an empty field
							// in block n leaves n-1 entries behind until the next tap clears them.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
							datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
							listaDatosBeneficiarios.add(datosBeneficiariosVO1);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO2=new DatosBeneficiariosVO();
							datosBeneficiariosVO2.setNombreBeneficiario(nombreBeneficiario2);
							datosBeneficiariosVO2.setEdadBeneficiario(edadBeneficiario2);
							datosBeneficiariosVO2.setParentescoBeneficiario(parentescoBeneficiario2);
							listaDatosBeneficiarios.add(datosBeneficiariosVO2);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario3,editEdadBeneficiario3,editParentesco3)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO3=new DatosBeneficiariosVO();
							datosBeneficiariosVO3.setNombreBeneficiario(nombreBeneficiario3);
							datosBeneficiariosVO3.setEdadBeneficiario(edadBeneficiario3);
							datosBeneficiariosVO3.setParentescoBeneficiario(parentescoBeneficiario3);
							listaDatosBeneficiarios.add(datosBeneficiariosVO3);
							// Last check for count 4; after it passes, the list size equals the
							// count, which is what gets stored on the singleton below.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario4,editEdadBeneficiario4,editParentesco4)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO4=new DatosBeneficiariosVO();
							datosBeneficiariosVO4.setNombreBeneficiario(nombreBeneficiario4);
							datosBeneficiariosVO4.setEdadBeneficiario(edadBeneficiario4);
							datosBeneficiariosVO4.setParentescoBeneficiario(parentescoBeneficiario4);
							listaDatosBeneficiarios.add(datosBeneficiariosVO4);

						}else if (numeroBeneficiariosPlanExequial==5){
							// Five blocks, same check-then-add sequence; list order always follows
							// block number, never the order in which the user filled the fields.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
							datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
							listaDatosBeneficiarios.add(datosBeneficiariosVO1);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO2=new DatosBeneficiariosVO();
							datosBeneficiariosVO2.setNombreBeneficiario(nombreBeneficiario2);
							datosBeneficiariosVO2.setEdadBeneficiario(edadBeneficiario2);
							datosBeneficiariosVO2.setParentescoBeneficiario(parentescoBeneficiario2);
							listaDatosBeneficiarios.add(datosBeneficiariosVO2);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario3,editEdadBeneficiario3,editParentesco3)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO3=new DatosBeneficiariosVO();
							datosBeneficiariosVO3.setNombreBeneficiario(nombreBeneficiario3);
							datosBeneficiariosVO3.setEdadBeneficiario(edadBeneficiario3);
							datosBeneficiariosVO3.setParentescoBeneficiario(parentescoBeneficiario3);
							listaDatosBeneficiarios.add(datosBeneficiariosVO3);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario4,editEdadBeneficiario4,editParentesco4)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO4=new DatosBeneficiariosVO();
							datosBeneficiariosVO4.setNombreBeneficiario(nombreBeneficiario4);
							datosBeneficiariosVO4.setEdadBeneficiario(edadBeneficiario4);
							datosBeneficiariosVO4.setParentescoBeneficiario(parentescoBeneficiario4);
							listaDatosBeneficiarios.add(datosBeneficiariosVO4);
							// Block 5 closes this branch; passing it means all five blocks were
							// complete.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario5,editEdadBeneficiario5,editParentesco5)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO5=new DatosBeneficiariosVO();
							datosBeneficiariosVO5.setNombreBeneficiario(nombreBeneficiario5);
							datosBeneficiariosVO5.setEdadBeneficiario(edadBeneficiario5);
							datosBeneficiariosVO5.setParentescoBeneficiario(parentescoBeneficiario5);
							listaDatosBeneficiarios.add(datosBeneficiariosVO5);
						}else if (numeroBeneficiariosPlanExequial==6){
							// Six blocks, handled in the same way; the only difference from the
							// count-5 branch is the extra block 6 check and entry.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
							datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
							listaDatosBeneficiarios.add(datosBeneficiariosVO1);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO2=new DatosBeneficiariosVO();
							datosBeneficiariosVO2.setNombreBeneficiario(nombreBeneficiario2);
							datosBeneficiariosVO2.setEdadBeneficiario(edadBeneficiario2);
							datosBeneficiariosVO2.setParentescoBeneficiario(parentescoBeneficiario2);
							listaDatosBeneficiarios.add(datosBeneficiariosVO2);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario3,editEdadBeneficiario3,editParentesco3)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO3=new DatosBeneficiariosVO();
							datosBeneficiariosVO3.setNombreBeneficiario(nombreBeneficiario3);
							datosBeneficiariosVO3.setEdadBeneficiario(edadBeneficiario3);
							datosBeneficiariosVO3.setParentescoBeneficiario(parentescoBeneficiario3);
							listaDatosBeneficiarios.add(datosBeneficiariosVO3);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario4,editEdadBeneficiario4,editParentesco4)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO4=new DatosBeneficiariosVO();
							datosBeneficiariosVO4.setNombreBeneficiario(nombreBeneficiario4);
							datosBeneficiariosVO4.setEdadBeneficiario(edadBeneficiario4);
							datosBeneficiariosVO4.setParentescoBeneficiario(parentescoBeneficiario4);
							listaDatosBeneficiarios.add(datosBeneficiariosVO4);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario5,editEdadBeneficiario5,editParentesco5)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO5=new DatosBeneficiariosVO();
							datosBeneficiariosVO5.setNombreBeneficiario(nombreBeneficiario5);
							datosBeneficiariosVO5.setEdadBeneficiario(edadBeneficiario5);
							datosBeneficiariosVO5.setParentescoBeneficiario(parentescoBeneficiario5);
							listaDatosBeneficiarios.add(datosBeneficiariosVO5);
							// Final check for count 6; blocks 7 and beyond are ignored even if the
							// user somehow typed into them.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario6,editEdadBeneficiario6,editParentesco6)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO6=new DatosBeneficiariosVO();
							datosBeneficiariosVO6.setNombreBeneficiario(nombreBeneficiario6);
							datosBeneficiariosVO6.setEdadBeneficiario(edadBeneficiario6);
							datosBeneficiariosVO6.setParentescoBeneficiario(parentescoBeneficiario6);
							listaDatosBeneficiarios.add(datosBeneficiariosVO6);
						}else if(numeroBeneficiariosPlanExequial==7){
							// Seven blocks, the largest count handled; each block's three fields
							// must be non-blank for the handler to reach the store-and-send step.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario1,editEdadBeneficiario1,editParentesco1)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO1=new DatosBeneficiariosVO();
							datosBeneficiariosVO1.setNombreBeneficiario(nombreBendficiario1);
							datosBeneficiariosVO1.setEdadBeneficiario(edadBeneficiario1);
							datosBeneficiariosVO1.setParentescoBeneficiario(parentescoBenficiario1);
							listaDatosBeneficiarios.add(datosBeneficiariosVO1);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario2,editEdadBeneficiario2,editParentesco2)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO2=new DatosBeneficiariosVO();
							datosBeneficiariosVO2.setNombreBeneficiario(nombreBeneficiario2);
							datosBeneficiariosVO2.setEdadBeneficiario(edadBeneficiario2);
							datosBeneficiariosVO2.setParentescoBeneficiario(parentescoBeneficiario2);
							listaDatosBeneficiarios.add(datosBeneficiariosVO2);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario3,editEdadBeneficiario3,editParentesco3)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO3=new DatosBeneficiariosVO();
							datosBeneficiariosVO3.setNombreBeneficiario(nombreBeneficiario3);
							datosBeneficiariosVO3.setEdadBeneficiario(edadBeneficiario3);
							datosBeneficiariosVO3.setParentescoBeneficiario(parentescoBeneficiario3);
							listaDatosBeneficiarios.add(datosBeneficiariosVO3);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario4,editEdadBeneficiario4,editParentesco4)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO4=new DatosBeneficiariosVO();
							datosBeneficiariosVO4.setNombreBeneficiario(nombreBeneficiario4);
							datosBeneficiariosVO4.setEdadBeneficiario(edadBeneficiario4);
							datosBeneficiariosVO4.setParentescoBeneficiario(parentescoBeneficiario4);
							listaDatosBeneficiarios.add(datosBeneficiariosVO4);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario5,editEdadBeneficiario5,editParentesco5)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO5=new DatosBeneficiariosVO();
							datosBeneficiariosVO5.setNombreBeneficiario(nombreBeneficiario5);
							datosBeneficiariosVO5.setEdadBeneficiario(edadBeneficiario5);
							datosBeneficiariosVO5.setParentescoBeneficiario(parentescoBeneficiario5);
							listaDatosBeneficiarios.add(datosBeneficiariosVO5);
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario6,editEdadBeneficiario6,editParentesco6)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO6=new DatosBeneficiariosVO();
							datosBeneficiariosVO6.setNombreBeneficiario(nombreBeneficiario6);
							datosBeneficiariosVO6.setEdadBeneficiario(edadBeneficiario6);
							datosBeneficiariosVO6.setParentescoBeneficiario(parentescoBeneficiario6);
							listaDatosBeneficiarios.add(datosBeneficiariosVO6);
							// Block 7 is the last one the layout provides, so this is the deepest
							// point any count can reach.
							if(verificarCampoDeEdicionDeTextoVacio(editNombreBeneficiario7,editEdadBeneficiario7,editParentesco7)){
								return;
							}
							DatosBeneficiariosVO datosBeneficiariosVO7=new DatosBeneficiariosVO();
							datosBeneficiariosVO7.setNombreBeneficiario(nombreBeneficiario7);
							datosBeneficiariosVO7.setEdadBeneficiario(edadBeneficiario7);
							datosBeneficiariosVO7.setParentescoBeneficiario(parentescoBeneficiario7);
							listaDatosBeneficiarios.add(datosBeneficiariosVO7);
						   }

						// Runs only once every required block has passed its check; the list goes
						// to the singleton before the connectivity test, so it is stored even when
						// no connection is available and nothing is sent.
						single.setDatosBeneficiariosPlanExequialVOList(listaDatosBeneficiarios);
						// The task is created and executed only when a connection is detected;
						// otherwise a no-internet toast is shown and the user can tap again after
						// reconnecting.
						if (Utils.haveInternet(getApplicationContext())) {
							// A new task is built on every successful tap and receives this
							// activity, which gives it access to the public dialog methods above
							// and below.
							AsynktaskPlanExequialDetalle asynktaskPlanExequialDetalle =
									new AsynktaskPlanExequialDetalle(this);
							asynktaskPlanExequialDetalle.execute();
						} else {
							Utils.toastNoInternet(getApplicationContext());
						}
						break;
				}
    }

	/**
	 * Returns true when the block is incomplete, so callers stop on true; a value made of spaces
	 * only counts as empty because each field is trimmed before the comparison.
	 */
	public boolean verificarCampoDeEdicionDeTextoVacio(EditText editNombre,EditText editEdad,EditText editParentesco){
		// Logs the raw, untrimmed values of the three fields before they are checked.
		Log.e("TAG"," "+editNombre.getText().toString()+" "+editEdad.getText().toString()+" "+editParentesco.getText().toString());
		// A block fails if any one of name, age or relationship is blank after trimming; for
		// example a name of "  " trims to "" and fails even when age and relationship are filled.
		if((editNombre.getText().toString().trim().equals(""))|| (editNombre.getText().toString().trim().isEmpty())||
				(editEdad.getText().toString().trim().equals(""))|| (editEdad.getText().toString().trim().isEmpty())||
				(editParentesco.getText().toString().trim().equals(""))|| (editParentesco.getText().toString().trim().isEmpty())

				){
			// Uses the application context and a string resource for the toast, then reports
			// failure so the caller can return immediately.
			Utils.toastGenerico(getApplicationContext(),getString(R.string.completar_campos_continuar));
			return true;
		}
		return false;
	}

	/**
	 * Looks up every view of all seven blocks whether or not they will be shown, so later code can
	 * read any field without null checks; it then reveals blocks by count.
	 */
	private void asociarComponentesGraficos(){

		txtEncabezadoDetallePlanExequial=(TextView)findViewById(R.id.txtEncabezadoDetallePlanExequial);
		txtDescripcionDatosBeneficiarios=(TextView)findViewById(R.id.txtDescripcionDatosBeneficiarios);
		btnContinuarDetallePlanExequial=(Button)findViewById(R.id.btnContinuarDetallePlanExequial);
		layoutBeneficiario1=(LinearLayout)findViewById(R.id.layoutBeneficiario1);
		txtBeneficiario1=(TextView)findViewById(R.id.txtBeneficiario1);
	    txtNombreBeneficiario1=(TextView)findViewById(R.id.txtNombreBeneficiario1);
	    txtEdadBeneficiario1=(TextView)findViewById(R.id.txtEdadBeneficiario1);
	    txtParentesco1=(TextView)findViewById(R.id.txtParentesco1);
	    editNombreBeneficiario1=(EditText)findViewById(R.id.editNombreBeneficiario1);
	    editEdadBeneficiario1=(EditText)findViewById(R.id.editEdadBeneficiario1);
	    editParentesco1=(EditText)findViewById(R.id.editParentesco1);
        layoutBeneficiario2=(LinearLayout)findViewById(R.id.layoutBeneficiario2);
		txtBeneficiario2=(TextView)findViewById(R.id.txtBeneficiario2);
		txtNombreBeneficiario2=(TextView)findViewById(R.id.txtNombreBeneficiario2);
		txtEdadBeneficiario2=(TextView)findViewById(R.id.txtEdadBeneficiario2);
		txtParentesco2=(TextView)findViewById(R.id.txtParentesco2);
		editNombreBeneficiario2=(EditText)findViewById(R.id.editNombreBeneficiario2);
		editEdadBeneficiario2=(EditText)findViewById(R.id.editEdadBeneficiario2);
		editParentesco2=(EditText)findViewById(R.id.editParentesco2);
		layoutBeneficiario3=(LinearLayout)findViewById(R.id.layoutBeneficiario3);
		txtBeneficiario3=(TextView)findViewById(R.id.txtBeneficiario3);
		txtNombreBeneficiario3=(TextView)findViewById(R.id.txtNombreBeneficiario3);
		txtEdadBeneficiario3=(TextView)findViewById(R.id.txtEdadBeneficiario3);
		txtParentesco3=(TextView)findViewById(R.id.txtParentesco3);
		editNombreBeneficiario3=(EditText)findViewById(R.id.editNombreBeneficiario3);
		editEdadBeneficiario3=(EditText)findViewById(R.id.editEdadBeneficiario3);
		editParentesco3=(EditText)findViewById(R.id.editParentesco3);
		layoutBeneficiario4=(LinearLayout)findViewById(R.id.layoutBeneficiario4);
		txtBeneficiario4=(TextView)findViewById(R.id.txtBeneficiario4);
		txtNombreBeneficiario4=(TextView)findViewById(R.id.txtNombreBeneficiario4);
		txtEdadBeneficiario4=(TextView)findViewById(R.id.txtEdadBeneficiario4);
		txtParentesco4=(TextView)findViewById(R.id.txtParentesco4);
		editNombreBeneficiario4=(EditText)findViewById(R.id.editNombreBeneficiario4);
		editEdadBeneficiario4=(EditText)findViewById(R.id.editEdadBeneficiario4);
		editParentesco4=(EditText)findViewById(R.id.editParentesco4);
		layoutBeneficiario5=(LinearLayout)findViewById(R.id.layoutBeneficiario5);
		txtBeneficiario5=(TextView)findViewById(R.id.txtBeneficiario5);
		txtNombreBeneficiario5=(TextView)findViewById(R.id.txtNombreBeneficiario5);
		txtEdadBeneficiario5=(TextView)findViewById(R.id.txtEdadBeneficiario5);
		txtParentesco5=(TextView)findViewById(R.id.txtParentesco5);
		editNombreBeneficiario5=(EditText)findViewById(R.id.editNombreBeneficiario5);
		editEdadBeneficiario5=(EditText)findViewById(R.id.editEdadBeneficiario5);
		editParentesco5=(EditText)findViewById(R.id.editParentesco5);
		layoutBeneficiario6=(LinearLayout)findViewById(R.id.layoutBeneficiario6);
		txtBeneficiario6=(TextView)findViewById(R.id.txtBeneficiario6);
		txtNombreBeneficiario6=(TextView)findViewById(R.id.txtNombreBeneficiario6);
		txtEdadBeneficiario6=(TextView)findViewById(R.id.txtEdadBeneficiario6);
		txtParentesco6=(TextView)findViewById(R.id.txtParentesco6);
		editNombreBeneficiario6=(EditText)findViewById(R.id.editNombreBeneficiario6);
		editEdadBeneficiario6=(EditText)findViewById(R.id.editEdadBeneficiario6);
		editParentesco6=(EditText)findViewById(R.id.editParentesco6);
		layoutBeneficiario7=(LinearLayout)findViewById(R.id.layoutBeneficiario7);
		txtBeneficiario7=(TextView)findViewById(R.id.txtBeneficiario7);
		txtNombreBeneficiario7=(TextView)findViewById(R.id.txtNombreBeneficiario7);
		txtEdadBeneficiario7=(TextView)findViewById(R.id.txtEdadBeneficiario7);
		txtParentesco7=(TextView)findViewById(R.id.txtParentesco7);
		editNombreBeneficiario7=(EditText)findViewById(R.id.editNombreBeneficiario7);
		editEdadBeneficiario7=(EditText)findViewById(R.id.editEdadBeneficiario7);
		editParentesco7=(EditText)findViewById(R.id.editParentesco7);


     // Blocks are only ever set visible here, never hidden; blocks beyond the count keep whatever
     // visibility the layout gives them. For example, a count of 3 turns on blocks 1, 2 and 3.
     if (numeroBeneficiariosPlanExequial==0){
		 // sin beneficiarios no se muestra ningun bloque
	 }else if (numeroBeneficiariosPlanExequial==1){
		 // View.VISIBLE and LinearLayout.VISIBLE are the same inherited constant, so the mixed
		 // spellings in these branches behave identically.
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
	 }else if(numeroBeneficiariosPlanExequial==2){
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
		 layoutBeneficiario2.setVisibility(LinearLayout.VISIBLE);
	 }else if(numeroBeneficiariosPlanExequial==3){
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
		 layoutBeneficiario2.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario3.setVisibility(LinearLayout.VISIBLE);
	 }else if(numeroBeneficiariosPlanExequial==4){
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
		 layoutBeneficiario2.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario3.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario4.setVisibility(LinearLayout.VISIBLE);
	 }else if(numeroBeneficiariosPlanExequial==5){
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
		 layoutBeneficiario2.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario3.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario4.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario5.setVisibility(LinearLayout.VISIBLE);
	 }else if(numeroBeneficiariosPlanExequial==6){
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
		 layoutBeneficiario2.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario3.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario4.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario5.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario6.setVisibility(LinearLayout.VISIBLE);
	 }else if(numeroBeneficiariosPlanExequial==7){
		 layoutBeneficiario1.setVisibility(View.VISIBLE);
		 layoutBeneficiario2.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario3.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario4.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario5.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario6.setVisibility(LinearLayout.VISIBLE);
		 layoutBeneficiario7.setVisibility(LinearLayout.VISIBLE);
	 }
}

/**
 * Loads three typefaces once and assigns them by role: light for the header, the input fields and
 * the button, roman for the description and field captions, and bold for each block title.
 */
private void fijarTipografiaEnComponentesGraficos(){
	Typeface typefaceNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());
	Typeface typefaceNeueRoman = Tipografia.HelveticaNeueRoman(getApplicationContext());
	Typeface typefaceNeueBd = Tipografia.HelveticaNeueBd(getApplicationContext());
	// The same three Typeface objects are shared by every view instead of being loaded per view,
	// so the font loader is called exactly three times per onCreate.
	txtEncabezadoDetallePlanExequial.setTypeface(typefaceNeueLight);
	txtDescripcionDatosBeneficiarios.setTypeface(typefaceNeueRoman);
	txtBeneficiario1.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario1.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario1.setTypeface(typefaceNeueRoman);
	txtParentesco1.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario1.setTypeface(typefaceNeueLight);
	editEdadBeneficiario1.setTypeface(typefaceNeueLight);
	editParentesco1.setTypeface(typefaceNeueLight);
	txtBeneficiario2.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario2.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario2.setTypeface(typefaceNeueRoman);
	txtParentesco2.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario2.setTypeface(typefaceNeueLight);
	editEdadBeneficiario2.setTypeface(typefaceNeueLight);
	editParentesco2.setTypeface(typefaceNeueLight);
	txtBeneficiario3.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario3.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario3.setTypeface(typefaceNeueRoman);
	txtParentesco3.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario3.setTypeface(typefaceNeueLight);
	editEdadBeneficiario3.setTypeface(typefaceNeueLight);
	editParentesco3.setTypeface(typefaceNeueLight);
	txtBeneficiario4.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario4.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario4.setTypeface(typefaceNeueRoman);
	txtParentesco4.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario4.setTypeface(typefaceNeueLight);
	editEdadBeneficiario4.setTypeface(typefaceNeueLight);
	editParentesco4.setTypeface(typefaceNeueLight);
	txtBeneficiario5.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario5.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario5.setTypeface(typefaceNeueRoman);
	txtParentesco5.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario5.setTypeface(typefaceNeueLight);
	editEdadBeneficiario5.setTypeface(typefaceNeueLight);
	editParentesco5.setTypeface(typefaceNeueLight);
	txtBeneficiario6.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario6.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario6.setTypeface(typefaceNeueRoman);
	txtParentesco6.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario6.setTypeface(typefaceNeueLight);
	editEdadBeneficiario6.setTypeface(typefaceNeueLight);
	editParentesco6.setTypeface(typefaceNeueLight);
	txtBeneficiario7.setTypeface(typefaceNeueBd);
	txtNombreBeneficiario7.setTypeface(typefaceNeueRoman);
	txtEdadBeneficiario7.setTypeface(typefaceNeueRoman);
	txtParentesco7.setTypeface(typefaceNeueRoman);
	editNombreBeneficiario7.setTypeface(typefaceNeueLight);
	editEdadBeneficiario7.setTypeface(typefaceNeueLight);
	editParentesco7.setTypeface(typefaceNeueLight);
	btnContinuarDetallePlanExequial.setTypeface(typefaceNeueLight);
}

/**
 * The continue button is the only view given this activity as click listener, which is why onClick
 * handles just that one id.
 */
private void fijarEscuchadoresComponentesGraficos(){
	btnContinuarDetallePlanExequial.setOnClickListener(this);
}

	/**
	 * Shows the shared dialog with its resource message and then makes it impossible to dismiss by
	 * touching outside or pressing back, so it stays until dismissProgressDialog is called.
	 */
	public void showProgressDialog() {
		progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
	}


	/**
	 * Safe to call when the dialog is not showing: the isShowing check turns that case into a
	 * no-op instead of calling dismiss on a hidden dialog.
	 */
	public void dismissProgressDialog() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void retornoDialogConfirmacionPlamExequialActivity(){
	}

}
