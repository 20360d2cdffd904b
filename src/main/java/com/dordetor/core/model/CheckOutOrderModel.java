/*
 * Holds six strings for a checkout order: an order id, a seller id and four flag-like strings. All
 * are set once in the constructor and exposed only through getters, so an instance does not change
 * after creation.
 */
package com.dordetor.core.model;

public class CheckOutOrderModel {
    private String OrderID;
    private String SellerID;
    private String SellerConfirmedOrder;
    private String SellerAcceptPaypal;
    private String SellerAcceptNetPay;
    private String UseNetPay;

    /**
     * Arguments are stored as given, null included; the flag strings are not parsed or checked.
     */
    public CheckOutOrderModel(String OrderID, String SellerID, String SellerConfirmedOrder,
                              String SellerAcceptPaypal, String SellerAcceptNetPay, String UseNetPay){
        this.OrderID = OrderID;
        this.SellerID = SellerID;
        this.SellerConfirmedOrder = SellerConfirmedOrder;
        this.SellerAcceptPaypal = SellerAcceptPaypal;
        this.SellerAcceptNetPay = SellerAcceptNetPay;
        this.UseNetPay = UseNetPay;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getSellerAcceptNetPay() {
        return SellerAcceptNetPay;
    }

    public String getSellerAcceptPaypal() {
        return SellerAcceptPaypal;
    }

    public String getSellerConfirmedOrder() {
        return SellerConfirmedOrder;
    }

    public String getSellerID() {
        return SellerID;
    }

    public String getUseNetPay() {
        return UseNetPay;
    }
}
