/*
 * Write-only registration request: callers fill it through setters and Gson reads the private
 * fields by reflection, so it needs no getters. Every field carries @Expose, so a Gson built to
 * skip fields without that annotation still sends all of them. Fields that are never set stay
 * null, and Gson leaves null fields out of the JSON unless serializeNulls is enabled.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Datos de registro de una nueva tienda.
 */
public class RegistroUsuarioVO {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("secondName")
    @Expose
    private String secondName;

    @SerializedName("firstLastName")
    @Expose
    private String firstLastName;

    @SerializedName("secondLastName")
    @Expose
    private String secondLastName;

    @SerializedName("identificationNumber")
    @Expose
    private String identificationNumber;

    /**
     * Kept as a string, so a phone number keeps any leading zeros or plus sign.
     */
    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Longitude and latitude are strings, so they are sent as JSON strings, not numbers, in
     * whatever format the caller gives.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("neighborhood")
    @Expose
    private String neighborhood;

    @SerializedName("imei")
    @Expose
    private String imei;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("establishment")
    @Expose
    private String establishment;

    @SerializedName("distributorMsisdn")
    @Expose
    private String distributorMsisdn;

    /**
     * By default Gson writes a byte array as a JSON array with one signed number per byte: bytes
     * 0x41 and 0xFF become [65,-1]. Each byte takes two to five characters, so an image is sent at
     * several times its binary size.
     */
    @SerializedName("frontIdentificationImage")
    @Expose
    private byte[] frontIdentificationImage;

    @SerializedName("backIdentificationImage")
    @Expose
    private byte[] backIdentificationImage;

    /**
     * Each setter only assigns the value and checks nothing, so null or empty input has to be
     * caught before these calls.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setFirstLastName(String firstLastName) {
        this.firstLastName = firstLastName;
    }

    public void setSecondLastName(String secondLastName) {
        this.secondLastName = secondLastName;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setEstablishment(String establishment) {
        this.establishment = establishment;
    }

    public void setDistributorMsisdn(String distributorMsisdn) {
        this.distributorMsisdn = distributorMsisdn;
    }

    /**
     * Stores the array it is given without copying it, so any change the caller makes to that
     * array before serialization is sent as well.
     */
    public void setFrontIdentificationImage(byte[] frontIdentificationImage) {
        this.frontIdentificationImage = frontIdentificationImage;
    }

    public void setBackIdentificationImage(byte[] backIdentificationImage) {
        this.backIdentificationImage = backIdentificationImage;
    }
}
