/*
 * Map marker data for the Google Maps clustering utility, used as a ClusterItem. The position,
 * title and snippet are fixed when the object is built, because there are no setters.
 */
package com.minotix.dddedo.vo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class DatosMapa implements ClusterItem {
    private double lat;
    private double lng;

    /**
     * Built once from lat and lng in the constructor and final, so it always matches the getLat
     * and getLng values.
     */
    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;

    public DatosMapa(double lat, double lng, String snippet) {
        this.lat = lat;
        this.lng = lng;
        mPosition = new LatLng(lat, lng);
        // Every instance gets this same literal title; only the snippet differs per point.
        mTitle    = "Punto Efecty";
        mSnippet  = snippet;
    }

    /**
     * Autoboxes the primitive field into a Double on each call; the result is never null.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }
}
