/*
 * Holds a notification's external reference, total amount and date, all set through the only
 * constructor.
 */
package com.minotix.dddedo.vo;

public class notificacionTotalVO {


    String externalReference;
    /**
     * The total is an int, so it cannot hold fractional amounts and has no overflow check.
     */
    int amountTotal;
    /**
     * The date is kept as the raw string, without any parsing or format check.
     */
    String date;

    public notificacionTotalVO(String externalReference, int amountTotal, String date) {
        this.externalReference = externalReference;
        this.amountTotal = amountTotal;
        this.date = date;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
