/*
 * Describes one prize item as Gson reads it from and writes it to JSON, with each field exposed
 * under its own key. It holds an sku and item name, a description, an image, a point cost, the
 * available stock, and two category levels that each carry an image. requestedQuantity has a
 * setter only, so it matters on the outgoing side, where CanjearMarket carries a list of these
 * items.
 */
package com.minotix.dddedo.pojo.CanjearPremios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Un premio, como lo envia el canje y como lo devuelven las consultas de premios.
 */
public class ItemsMarket {
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("item")
    @Expose
    private String item;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Points and available quantity are ints. When they are read from JSON that lacks the key,
     * they stay 0.
     */
    @SerializedName("points")
    @Expose
    private int points;
    @SerializedName("availableQuantity")
    @Expose
    private int availableQuantity;
    /**
     * Level 1 and level 2 each pair a category name with its own image key. The two levels are
     * independent fields, so nothing here ties a level-2 category to a level-1 one.
     */
    @SerializedName("itemCategoryLevel1")
    @Expose
    private String itemCategoryLevel1;
    @SerializedName("itemImageCategoryLevel1")
    @Expose
    private String itemImageCategoryLevel1;
    @SerializedName("itemCategoryLevel2")
    @Expose
    private String itemCategoryLevel2;
    @SerializedName("itemImageCategoryLevel2")
    @Expose
    private String itemImageCategoryLevel2;
    /**
     * Has no getter and exists only to be sent. If it is never set, it is written as 0.
     */
    @SerializedName("requestedQuantity")
    @Expose
    private int requestedQuantity;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getItemCategoryLevel1() {
        return itemCategoryLevel1;
    }

    public void setItemCategoryLevel1(String itemCategoryLevel1) {
        this.itemCategoryLevel1 = itemCategoryLevel1;
    }

    public String getItemImageCategoryLevel1() {
        return itemImageCategoryLevel1;
    }

    public void setItemImageCategoryLevel1(String itemImageCategoryLevel1) {
        this.itemImageCategoryLevel1 = itemImageCategoryLevel1;
    }

    public String getItemCategoryLevel2() {
        return itemCategoryLevel2;
    }

    public void setItemCategoryLevel2(String itemCategoryLevel2) {
        this.itemCategoryLevel2 = itemCategoryLevel2;
    }

    public String getItemImageCategoryLevel2() {
        return itemImageCategoryLevel2;
    }

    public void setItemImageCategoryLevel2(String itemImageCategoryLevel2) {
        this.itemImageCategoryLevel2 = itemImageCategoryLevel2;
    }

    public void setRequestedQuantity(int requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }
}
