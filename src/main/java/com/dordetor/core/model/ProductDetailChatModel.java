package com.dordetor.core.model;

/**
 * The product a chat is opened about. It travels to the chat screen as Gson JSON, and
 * ChatAdapter reads the keys back by these field names: id, title, price, normalPrice, currency,
 * variantId and variantName.
 */
public class ProductDetailChatModel {

    private String id;
    private String title;
    private double price;
    private double normalPrice;
    private String currency;
    private int variantId;
    private String variantName;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }
}
