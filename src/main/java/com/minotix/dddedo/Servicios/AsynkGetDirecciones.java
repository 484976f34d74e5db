package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.vo.CompadreRecargadoVO;

import java.util.List;

/**
 * Llena la lista con las direcciones de los puntos de retiro de la ciudad dada (servicio Mi Compadre) y avisa con processFinish; sin respuesta la
 * lista queda vacia.
 */
public class AsynkGetDirecciones extends AsynkGetCiudades {

    public AsynkGetDirecciones(Activity activity, String idCiudad, List<CompadreRecargadoVO> lista, AsynResponse respuesta) {
        super(activity, "idCiudad", idCiudad, "Direcciones", lista, respuesta);
    }
}
