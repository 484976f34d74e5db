/*
 * Pairs a campaign name with a list of detalleCampania entries, which hold that campaign's coupon
 * counts and path.
 */
package com.minotix.dddedo.vo;

import java.util.List;

public class consultaCupones {



    private String campania;
    private List<detalleCampania> detalleCampania;



    /**
     * Stores the given list reference without copying, so changes the caller makes to it are
     * visible here.
     */
    public consultaCupones(String campania, List<com.minotix.dddedo.vo.detalleCampania> detalleCampania) {
        this.campania = campania;
        this.detalleCampania = detalleCampania;
    }

    public String getCampania() {
        return campania;
    }

    public void setCampania(String campania) {
        this.campania = campania;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<com.minotix.dddedo.vo.detalleCampania> getDetalleCampania() {
        return detalleCampania;
    }

    public void setDetalleCampania(List<com.minotix.dddedo.vo.detalleCampania> detalleCampania) {
        this.detalleCampania = detalleCampania;
    }








}
