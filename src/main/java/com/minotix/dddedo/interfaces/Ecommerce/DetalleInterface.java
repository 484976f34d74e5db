/*
 * Progress dialog toggles, plus loadProducto, which hands the implementer a List of
 * ResumenProductVO items.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import com.minotix.dddedo.vo.ResumenProductVO;

import java.util.List;

public interface DetalleInterface {

    void showProgressDialog();
    void dismissProgressDialog();
    void loadProducto(List<ResumenProductVO> list);
}
