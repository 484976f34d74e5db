package com.minotix.dddedo.pojo.HabilitaFuncionalidades;

import com.minotix.dddedo.pojo.DataUser.Datauser1;

/**
 * Cuerpo de la consulta de las funcionalidades habilitadas para el usuario: los mismos campos
 * (canal, credenciales, fecha, usuario) que la consulta de datos del usuario.
 */
public class FuncRoles extends Datauser1 {
}
