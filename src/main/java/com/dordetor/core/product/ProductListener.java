/*
 * Callbacks that a product screen implements; ProductHelper calls doneFavourite with the cached
 * row position after it updates the local wishlist.
 */
package com.dordetor.core.product;

import com.dordetor.core.model.ProductExtraVariantsType;

public interface ProductListener {

    void doneFavourite(int position);

    /**
     * Receives the full set of values an add-to-cart needs, including the reload and SIM variant
     * selections and the shipping amount.
     */
    void processAddToCart(String productID, String sellerID, String productTitle,
                          String productPrice, String productType,
                          ProductExtraVariantsType.Reload1 reload1,
                          ProductExtraVariantsType.Sim1 sim1,
                          String buyNow, String preOrder, Double SettoShipping);

    void processBid(String productID, String sellerID, double price, double currentPrice);

    /**
     * The start and stop pair lets the host control a repeating refresh; the stop call's flag says
     * whether a new timer should be created.
     */
    void startRefreshHandler();
    void stopRefreshHandler(boolean needToCreateTimer);
}
