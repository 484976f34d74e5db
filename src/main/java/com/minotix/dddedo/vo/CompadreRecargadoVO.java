/*
 * Holds an identifier and a name as strings, with plain accessors and no validation.
 */
package com.minotix.dddedo.vo;

public class CompadreRecargadoVO {

    /**
     * Both fields are package-private, so code in this package can also read and write them
     * without the accessors.
     */
    String Id;
    String Nombre;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }
}
