/*
 * Holds one cart row as ready-to-show strings. A row is either a product line built from a
 * checkout product, or a seller total row whose pId is "9999" and whose pPrice holds the formatted
 * total. Fields are public and mutable, and nothing checks their values.
 */
package com.dordetor.core.shoppingcart;

public class ShoppingCartComposer {

    public static final String TAG = "ShoppingCartComposer";

    public String pId;
    public String pName;
    public String pQty;
    public String pBasePrice;
    public String pGST;
    public String pPrice;
    public String pSubtotal;
    public String pMsg;
    public String pImgURL;
    public String pOptId;
    public String pOptName;
    public String pQtyLeft;
    public String pCartId;
    public String pCloseDate;

    /**
     * Takes the fourteen values in field order and stores each unchanged, so a swapped argument
     * lands in the wrong field without any error.
     */
    public ShoppingCartComposer(String pId, String pName, String pQty, String pBasePrice,
                                String pGST, String pPrice, String pSubtotal, String pMsg,
                                String pImgURL, String pOptId, String pOptName,
                                String pQtyLeft, String pCartId, String pCloseDate) {
        this.pId = pId;
        this.pName = pName;
        this.pQty = pQty;
        this.pBasePrice = pBasePrice;
        this.pGST = pGST;
        this.pPrice = pPrice;
        this.pSubtotal = pSubtotal;
        this.pMsg = pMsg;
        this.pImgURL = pImgURL;
        this.pOptId = pOptId;
        this.pOptName = pOptName;
        this.pQtyLeft = pQtyLeft;
        this.pCartId = pCartId;
        this.pCloseDate = pCloseDate;
    }
}
