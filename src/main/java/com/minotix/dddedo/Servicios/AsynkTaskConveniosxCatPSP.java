package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.google.gson.Gson;
import com.minotix.dddedo.interfaces.BusquedaConvenio;
import com.minotix.dddedo.vo.EmpresaConvenioPSPVO;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Consulta las empresas con convenio de un tipo de servicio y las agrega a la lista que la
 * pantalla ya muestra.
 */
public class AsynkTaskConveniosxCatPSP extends AsynkTaskConveniosPSP {

    public AsynkTaskConveniosxCatPSP(ArrayList<EmpresaConvenioPSPVO> convenios, String idCategoria, Activity activity, BusquedaConvenio busquedaConvenio) {
        super(convenios, new Gson().toJson(Collections.singletonMap("id_categoria", idCategoria)), activity, busquedaConvenio);
    }
}
