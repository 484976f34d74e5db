package com.minotix.dddedo.pojo.CanjearPremios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Canje de premios: la tienda que canjea y los premios del carrito.
 */
public class CanjearMarket {
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("items")
    @Expose
    private List<ItemsMarket> items;

    public void setUser(String user) {
        this.user = user;
    }

    public void setItems(List<ItemsMarket> items) {
        this.items = items;
    }
}
