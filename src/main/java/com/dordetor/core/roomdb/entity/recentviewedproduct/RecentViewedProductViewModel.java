/*
 * Links product-detail data to the recent-viewed table. It records a viewed product, refreshes its
 * timestamp, reads the list and search suggestions, removes entries and finds the most-viewed
 * category. The user name is read once at construction and used as the userId filter for each DAO
 * call and for each stored row. Every call runs synchronously on the calling thread, and each read
 * copies its Cursor into plain objects before closing it.
 */
package com.dordetor.core.roomdb.entity.recentviewedproduct;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.model.ProductDetailExtraImageModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.SuggestionsModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecentViewedProductViewModel extends AndroidViewModel {
    private String userId;
    private RecentViewedProductDao recentViewedProductDao;
    private AppRoomDatabase appRoomDatabase;

    public RecentViewedProductViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        recentViewedProductDao = appRoomDatabase.recentViewedProductDao();
        // Fixed for the life of this view model, so a later change of user is not picked up.
        this.userId = User.getUserName(application);
    }

    public void deleteProduct(final String productId) {
        recentViewedProductDao.deleteProduct(this.userId, productId);
    }

    public String getMaxViewProduct() {
        String categoryId = "";
        try {
            // LIMIT 1 allows at most one row, so the loop keeps that row's categoryId; with no
            // rows the result stays empty.
            Cursor cursor = recentViewedProductDao.getMaxViewProductCursor(userId);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    categoryId = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Any failure is logged and the empty string is returned.
            Utils.printException(e);
        }
        return categoryId;
    }

    public List<RecentViewedProduct> getProducts() {
        List<RecentViewedProduct> products = new ArrayList<>();
        Cursor cursor;
        // Columns are read by position 0 to 14, so this relies on SELECT * returning recentId,
        // productId and the rest in table order. There is no try block here, so query errors reach
        // the caller.
        cursor = recentViewedProductDao.getProductsCursor(this.userId);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                RecentViewedProduct recentViewedProduct = new RecentViewedProduct();

                recentViewedProduct.setRecentId(cursor.getInt(0));
                recentViewedProduct.setProductId(cursor.getInt(1));
                recentViewedProduct.setProductName(cursor.getString(2));
                recentViewedProduct.setClosingDate(cursor.getString(3));
                recentViewedProduct.setCurrentPrice(cursor.getString(4));
                recentViewedProduct.setImgURL(cursor.getString(5));
                recentViewedProduct.setIsBuyNow(cursor.getString(6));
                recentViewedProduct.setIsPreOrder(cursor.getString(7));
                recentViewedProduct.setNormalPrice(cursor.getString(8));
                recentViewedProduct.setSellerId(cursor.getString(9));
                recentViewedProduct.setTimeLeft(cursor.getString(10));
                recentViewedProduct.setType(cursor.getString(11));
                recentViewedProduct.setCategoryId(cursor.getString(12));
                recentViewedProduct.setUserId(cursor.getString(13));
                recentViewedProduct.setDateCreated(cursor.getString(14));
                products.add(recentViewedProduct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return products;
    }

    public List<SuggestionsModel> getRecentViewedSuggestions(String keyword) {
        Cursor cursor;
        List<SuggestionsModel> finalList = new ArrayList<>();

        // Wrapping in % makes "pho" match any name containing it, case-insensitively for ASCII
        // letters. A null keyword becomes the literal pattern "%null%".
        cursor = recentViewedProductDao.getRecentViewedSuggestionsCursor("%" + keyword + "%", this.userId);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SuggestionsModel model = new SuggestionsModel();
                model.setProductId(cursor.getString(0));
                // Column 1, the product name, serves both as the shown text and as the query text.
                model.setDisplay1(cursor.getString(1));
                model.setQuery(cursor.getString(1));
                model.setImgURL(cursor.getString(2));
                finalList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return finalList;
    }

    public void insertRecentViewedProd(ProductDetailModel pdd) {
        try {
            // storeValue can throw, for example on a non-numeric product id; that failure, like an
            // insert error, is logged and nothing is stored.
            recentViewedProductDao.insertRecentVieweProduct(storeValue(pdd));
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    public boolean isProductExists(String productId) {
        Cursor cursor;
        boolean result = false;
        try {
            // Only the row count matters. Any exception leaves the result false.
            cursor = recentViewedProductDao.isProductExistsCursor(productId, this.userId);

            if (cursor.getCount() > 0) {
                result = true;
            }
            cursor.close();
        } catch (Exception e) {
        }
        return result;
    }

    public RecentViewedProductEntity storeValue(ProductDetailModel pdd) {
        // dateCreated is stored in the local DB date format, which the DAO orders by datetime().
        String dateCreated = Utils.getLocalDBDateFormat().format(new Date());

        RecentViewedProductEntity recentViewedProductEntity = new RecentViewedProductEntity();
        // Integer.parseInt throws on a null or non-numeric id, which stops the entity from being
        // built.
        recentViewedProductEntity.setProductId(Integer.parseInt(pdd.getProductid()));
        recentViewedProductEntity.setProductName(pdd.getProducttitle());
        recentViewedProductEntity.setClosingDate(pdd.getClosingdate());
        recentViewedProductEntity.setCategoryId(pdd.getCategoryID1());
        recentViewedProductEntity.setNormalPrice(pdd.getPrice());
        recentViewedProductEntity.setCurrentPrice(pdd.getCurrentprice());
        recentViewedProductEntity.setSellerId(pdd.getSellerid());
        recentViewedProductEntity.setTimeLeft(pdd.getClosinginseconds());
        String image = "";
        // Only the first extra image is kept; with none, the URL stays empty.
        if(pdd.getExtraImages().size() > 0) {
            image = ((ProductDetailExtraImageModel) pdd.getExtraImages().get(0)).getImgUrl();
        }
        recentViewedProductEntity.setImgURL(image);

        String auctiontype = pdd.getAuctiontype();
        // For example, "Pre-Order Auction" sets isPreOrder to "yes", any other non-empty type such
        // as "Buy Now" sets isBuyNow, and an empty type leaves both flags empty.
        if (auctiontype.indexOf("Pre-Order") >= 0) {
            recentViewedProductEntity.setIsPreOrder("yes");
        } else if (!auctiontype.equals("")) {
            recentViewedProductEntity.setIsBuyNow("yes");
        }
        recentViewedProductEntity.setUserId(this.userId);
        recentViewedProductEntity.setDateCreated(dateCreated);
        return recentViewedProductEntity;
    }

    public void updateRecentViewedproduct(ProductDetailModel pdd) {
        Cursor cursor;
        // Taken once before the loop, so every matched row gets the same dateCreated.
        String dateNow = Utils.getLocalDBDateFormat().format(new Date());
        String productID = pdd.getProductid();
        try {
            cursor = recentViewedProductDao.getProductExistsCursor(productID, this.userId);
            // A null cursor or a SQLiteException ends the call with no change; other exceptions
            // propagate.
            if(cursor == null) {
                return;
            }
        }catch (SQLiteException sqLiteException) {
            Utils.printException(sqLiteException);
            return;
        }
        // Each matching row, whether this user's or a shared one, is copied with its recentId so
        // the update's WHERE recentId clause targets exactly that row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                RecentViewedProductEntity recentViewedProductEntity = new RecentViewedProductEntity();
                recentViewedProductEntity.setRecentId(cursor.getInt(0));
                recentViewedProductEntity.setProductId(cursor.getInt(1));
                recentViewedProductEntity.setProductName(cursor.getString(2));
                recentViewedProductEntity.setClosingDate(cursor.getString(3));
                recentViewedProductEntity.setCurrentPrice(cursor.getString(4));
                recentViewedProductEntity.setImgURL(cursor.getString(5));
                recentViewedProductEntity.setIsBuyNow(cursor.getString(6));
                recentViewedProductEntity.setIsPreOrder(cursor.getString(7));
                recentViewedProductEntity.setNormalPrice(cursor.getString(8));
                recentViewedProductEntity.setSellerId(cursor.getString(9));
                recentViewedProductEntity.setTimeLeft(cursor.getString(10));
                recentViewedProductEntity.setType(cursor.getString(11));
                recentViewedProductEntity.setCategoryId(cursor.getString(12));
                // Overwrites userId with the current user, so a shared row with an empty userId
                // becomes this user's row after the update.
                recentViewedProductEntity.setUserId(this.userId);
                // The new timestamp moves the product to the front of the newest-first order used
                // by getProducts.
                recentViewedProductEntity.setDateCreated(dateNow);
                recentViewedProductDao.updateRecentViewProdTable(recentViewedProductEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
