package com.minotix.dddedo.vo;

/**
 * Compadre (asesor) asignado a una solicitud de efectivo: su posicion (coordenadaX latitud,
 * coordenadaY longitud), su nombre y su linea. La lista se guarda en el Singleton para el mapa.
 */
public class DatosCompadreVO {

    String coordenadaX;
    String coordenadaY;
    String nombreAsesor;
    String lineaVendedor;

    public String getCoordenadaX() {
        return coordenadaX;
    }

    public void setCoordenadaX(String coordenadaX) {
        this.coordenadaX = coordenadaX;
    }

    public String getCoordenadaY() {
        return coordenadaY;
    }

    public void setCoordenadaY(String coordenadaY) {
        this.coordenadaY = coordenadaY;
    }

    public String getNombreAsesor() {
        return nombreAsesor;
    }

    public void setNombreAsesor(String nombreAsesor) {
        this.nombreAsesor = nombreAsesor;
    }

    public String getLineaVendedor() {
        return lineaVendedor;
    }

    public void setLineaVendedor(String lineaVendedor) {
        this.lineaVendedor = lineaVendedor;
    }
}
