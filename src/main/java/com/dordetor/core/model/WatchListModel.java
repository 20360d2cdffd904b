/*
 * Brings the local favourite-product store in line with a server watch-list response.
 * syncWatchListDB first deletes stored products whose product id and watch id pair is missing from
 * the response. It then inserts response products not yet stored and updates those that are,
 * leaving out other sellers' products in a seller build. The constructor's Context must be an
 * AppCompatActivity, because the view model is scoped to it.
 */
package com.dordetor.core.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.library.common.Shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WatchListModel extends BaseModel {

    private Context _context;
    AppCompatActivity appCompatActivity;

    public WatchListModel(Context context) {
        _context = context;
        // Throws ClassCastException unless the context is an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) context;
    }

    @SuppressWarnings("unchecked")
    public void syncWatchListDB(ArrayList<?> Response) {
        // A null response changes nothing, while an empty list makes the first pass delete every
        // stored product.
        if (Response != null) {
            Object[] responseObject = Response.toArray();

            FavorProductViewModel ppm = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);
            List<FavorProduct> fps = ppm.getFavorProducts(_context.getApplicationContext());

            for (int i = 0; i < fps.size(); i++) {
                String productIdDB = fps.get(i).getProductId();
                String watchIdDB = fps.get(i).getWatchId();
                boolean exist = false;
                // Stops at the first response entry matching both ids. A stored product is kept
                // only when both WatchID and productID match, and entries missing either key never
                // match.
                for (int j = 0; j < Response.size() && !exist; j++) {
                    if (responseObject != null) {
                        // Each element must be a HashMap of strings; anything else throws
                        // ClassCastException.
                        HashMap<String, String> newValue = (HashMap<String, String>) responseObject[j];
                        String watchId = newValue.get("WatchID");
                        String productId = newValue.get("productID");

                        if (productId != null && watchId != null) {
                            if ((productId.equals(productIdDB)) && (watchId.equals(watchIdDB))) {
                                exist = true;
                            }
                        }
                    }
                }

                if (!exist) {
                    // Deletes by product id alone.
                    ppm.deleteProduct(_context, productIdDB);
                }
            }

            for (int i = 0; i < Response.size(); i++) {
                if (responseObject != null) {
                    HashMap<String, String> newValue = (HashMap<String, String>) responseObject[i];
                    String productId = newValue.get("productID");
                    String productTitle = newValue.get("productTitle");
                    String price = newValue.get("Price");
                    String sellerId = newValue.get("SellerId");
                    String timeLeft = newValue.get("TimeLeft");
                    String hits = newValue.get("Hits");
                    String bidCount = newValue.get("BidCount");
                    String productImage = newValue.get("productImg");

                    //For Seller App disable product that doesnt belongs to seller
                    if(sellerId != null){
                        // Entries without SellerId are skipped. Every "@1" is removed before the
                        // comparison, so "shop@1" matches seller "shop".
                        if(!Shared.isSellerApp(_context) || Shared.getSellerIdFromPackageName(_context).equals(sellerId.replace("@1",""))) {
                            // Existing products are passed to updateProduct by id only; their
                            // title, price and other values from the response are not handed over.
                            if (!ppm.isProductExists(_context.getApplicationContext(), productId)) {
                                // Add the product to the database
                                ppm.enterProduct(_context.getApplicationContext(), productId, productTitle, price, sellerId, timeLeft, hits, bidCount, productImage);
                            } else {
                                // Update the product that exist within the database
                                ppm.updateProduct(_context.getApplicationContext(), productId);
                            }
                        }
                    }
                }
            }
        }
    }
}
