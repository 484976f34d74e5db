/*
 * Extends the DdeDescuento coupon callbacks with a menu string, a ServiciosVO click handler and a
 * floating-button action that takes an Activity.
 */
package com.minotix.dddedo.interfaces;

import android.app.Activity;

import com.minotix.dddedo.vo.ServiciosVO;

public interface InterfaceHome extends DdeDescuento {

    void showMenu(String menu);
    void onClickListener(ServiciosVO item);
    void intentFloatingButton(Activity activity);

}
