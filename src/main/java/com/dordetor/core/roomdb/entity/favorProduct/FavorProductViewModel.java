/*
 * Keeps the signed-in user's product watchlist in the Room database: rows are inserted from a
 * FavorProduct or from loose fields, read back as FavorProduct objects, deleted, or saved again
 * with a new date. The user id is read once at construction and scopes every DAO call except
 * deleteProductByWatchId, which looks the name up from the Context instead. Both insert paths call
 * isProductExists first, so a product already stored for this user is skipped rather than stored
 * twice. Cursors are read by column positions 0 to 9, so those positions must match the column
 * order the DAO queries return.
 */
package com.dordetor.core.roomdb.entity.favorProduct;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavorProductViewModel extends AndroidViewModel {
    private AppRoomDatabase appRoomDatabase;
    private FavorProductDao favorProductDao;
    /**
     * Read once in the constructor and reused by the DAO calls below; it is not refreshed if the
     * signed-in user changes later.
     */
    String userId;

    public FavorProductViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        favorProductDao = appRoomDatabase.favorProductDao();
        userId = User.getUserName(application);
    }

    /**
     * Copies the fields of product into a new entity stamped with the cached user and the current
     * date, and inserts it only when no row exists yet for that product id and user.
     */
    public void createProductWatchlist(Context context, FavorProduct product){
        // Stored in the local DB date format, not as epoch millis.
        String dateCreated = Utils.getLocalDBDateFormat().format(new Date());
        // A failed existence check returns false, so a query error leads to an insert attempt
        // rather than a skip.
        if (!isProductExists(context, product.getProductId())) {
            FavorProductEntity favorProductEntity = new FavorProductEntity();
            favorProductEntity.setProductId(product.getProductId());
            favorProductEntity.setProductTitle(product.getProductTitle());
            favorProductEntity.setPrice(product.getPrice());
            favorProductEntity.setSellerId(product.getSellerId());
            favorProductEntity.setTimeLeft(product.getTimeLeft());
            favorProductEntity.setHits(product.getHits());
            favorProductEntity.setBidCount(product.getBidCount());
            favorProductEntity.setProductImgURL(product.getProductImgURL());
            favorProductEntity.setUserId(userId);
            favorProductEntity.setDateCreated(dateCreated);
            favorProductDao.insertFavorProduct(favorProductEntity);
        }
    }

    /**
     * Deletes only the row that matches both productId and the user id cached at construction.
     */
    public void deleteProduct(Context context, String productId) {
        favorProductDao.deleteProductCursor(productId, userId);
    }

    /**
     * Unlike deleteProduct, the user name is looked up from the given Context at call time, and
     * watch_id is passed in the product-id position of deleteProductCursor.
     */
    public void deleteProductByWatchId(Context context, String watch_id) {
        String userName = User.getUserName(context);
        favorProductDao.deleteProductCursor(watch_id, userName);
    }

    /**
     * Same insert-if-absent path as createProductWatchlist, but takes each column as a separate
     * string instead of a FavorProduct.
     */
    public void enterProduct(Context context, String productId, String productTitle, String price, String sellerId,
                             String timeLeft, String hits, String bidCount, String productImgUrl) {
        String dateCreated = Utils.getLocalDBDateFormat().format(new Date());
        if (!isProductExists(context, productId)) {
            FavorProductEntity favorProductEntity = new FavorProductEntity();
            favorProductEntity.setProductId(productId);
            favorProductEntity.setProductTitle(productTitle);
            favorProductEntity.setPrice(price);
            favorProductEntity.setSellerId(sellerId);
            favorProductEntity.setTimeLeft(timeLeft);
            favorProductEntity.setHits(hits);
            favorProductEntity.setBidCount(bidCount);
            favorProductEntity.setProductImgURL(productImgUrl);
            favorProductEntity.setUserId(userId);
            favorProductEntity.setDateCreated(dateCreated);
            favorProductDao.insertFavorProduct(favorProductEntity);
        }
    }

    /**
     * Returns every watchlist row for the cached user as FavorProduct objects; an empty cursor
     * yields an empty list rather than null.
     */
    public List<FavorProduct> getFavorProducts(Context context) {
        FavorProduct favorProduct;
        List<FavorProduct> product = new ArrayList<>();

        Cursor cursor = favorProductDao.getFavorProductsCursor(userId);
        // The count check guards the do-while, which would otherwise read from an empty cursor
        // before testing moveToNext.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do{
                favorProduct = new FavorProduct();
                // Positions assume the query returns productId, title, price, sellerId, timeLeft,
                // hits, bidCount, image URL, userId and dateCreated in that order.
                favorProduct.setProductId(cursor.getString(0));
                favorProduct.setProductTitle(cursor.getString(1));
                favorProduct.setPrice(cursor.getString(2));
                favorProduct.setSellerId(cursor.getString(3));
                favorProduct.setTimeLeft(cursor.getString(4));
                favorProduct.setHits(cursor.getString(5));
                favorProduct.setBidCount(cursor.getString(6));
                favorProduct.setProductImgURL(cursor.getString(7));
                favorProduct.setUserId(cursor.getString(8));
                favorProduct.setDateCreated(cursor.getString(9));
                product.add(favorProduct);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return product;
    }

    /**
     * True when the DAO cursor has at least one row for this product id and user; any exception is
     * logged and reported as false.
     */
    public boolean isProductExists(Context context, String productId) {
        boolean b = false;
        try {
            Cursor cursor = favorProductDao.isProductExistsCursor(productId, userId);
            if(cursor.getCount() > 0) {
                b = true;
            }
            cursor.close();
        } catch (Exception e) {
            Utils.printException(e);
        }
        return b;
    }

    /**
     * Reads every stored row for this product and user again and writes each one back through
     * updateProductTable with only dateCreated replaced by the current time.
     */
    public void updateProduct(Context context, String productId) {
        String dateCreated = Utils.getLocalDBDateFormat().format(new Date());
        Cursor cursor;
        try {
            cursor = favorProductDao.getProductExistsCursor(productId, userId);
            // A null cursor or an SQLiteException ends the method with no update; any other
            // Throwable is rethrown to the caller.
            if (cursor == null) {
                return;
            }
        } catch (SQLiteException sqe) {
            Utils.printException(sqe);
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                FavorProductEntity favorProductEntity = new FavorProductEntity();
                favorProductEntity.setProductId(cursor.getString(0));
                favorProductEntity.setProductTitle(cursor.getString(1));
                favorProductEntity.setPrice(cursor.getString(2));
                favorProductEntity.setSellerId(cursor.getString(3));
                favorProductEntity.setTimeLeft(cursor.getString(4));
                favorProductEntity.setHits(cursor.getString(5));
                favorProductEntity.setBidCount(cursor.getString(6));
                favorProductEntity.setProductImgURL(cursor.getString(7));
                favorProductEntity.setUserId(cursor.getString(8));
                // The stored date is overwritten with the time of this call, while the other
                // columns keep the values just read.
                favorProductEntity.setDateCreated(dateCreated);
                favorProductDao.updateProductTable(favorProductEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }



}
