/*
 * Progress toggles plus changeCamera, which receives a Google Maps utility ClusterManager holding
 * DatosMapa items.
 */
package com.minotix.dddedo.interfaces;

import com.google.maps.android.clustering.ClusterManager;
import com.minotix.dddedo.vo.DatosMapa;

public interface MapEfecty {
    void showProgressDialog();
    void dismissProgressDialog();
    void changeCamera(ClusterManager<DatosMapa> mClusterManager);
}
