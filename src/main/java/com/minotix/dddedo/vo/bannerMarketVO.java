package com.minotix.dddedo.vo;

/**
 * Banner del market: la imagen pequena del slider y la grande que se abre al tocarla.
 */
public class bannerMarketVO {

    private String small;
    private String large;

    public String getSmall() {
        return small;
    }

    public String getLarge() {
        return large;
    }
}
