/*
 * Holds a beneficiary's name, age and relationship as strings, with accessors and no validation.
 */
package com.minotix.dddedo.vo;

public class DatosBeneficiariosVO {

    /**
     * The three fields start as empty strings, so the getters return "" rather than null unless a
     * setter is given null.
     */
    String nombreBeneficiario = "";
    /**
     * Age is a free string, with no numeric parsing or range check.
     */
    String edadBeneficiario = "";
    String parentescoBeneficiario = "";


    public String getNombreBeneficiario() {
        return nombreBeneficiario;
    }

    public void setNombreBeneficiario(String nombreBeneficiario) {
        this.nombreBeneficiario = nombreBeneficiario;
    }

    public String getEdadBeneficiario() {
        return edadBeneficiario;
    }

    public void setEdadBeneficiario(String edadBeneficiario) {
        this.edadBeneficiario = edadBeneficiario;
    }

    public String getParentescoBeneficiario() {
        return parentescoBeneficiario;
    }

    public void setParentescoBeneficiario(String parentescoBeneficiario) {
        this.parentescoBeneficiario = parentescoBeneficiario;
    }
}
