/*
 * Keeps a local list of favourite-store products in the Room database and turns query cursors into
 * FavorStore.Products lists. The constructor takes the product DAO from the shared AppRoomDatabase
 * instance, and every method goes through that DAO. Inserts go to a background AsyncTask after an
 * existence check, while deletes, updates and reads run on whichever thread calls them. The three
 * listing queries and getProducts each hand their cursor to getProductsByCategory, which maps rows
 * by column position and closes the cursor.
 */
package com.dordetor.core.roomdb.entity.favorstore.products;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavorStoreProductViewModel extends AndroidViewModel {
    /**
     * Taken once in the constructor; every read and write in this class goes through this one DAO.
     */
    private FavorStoreProductDao favorStoreProductDao;
    private AppRoomDatabase appRoomDatabase;

    public FavorStoreProductViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        favorStoreProductDao = appRoomDatabase.favorStoreProductDao();
    }

    /**
     * Adds a row only when none exists for this product id and store id, so repeated calls for the
     * same pair leave one row. The existence check runs on the calling thread, and is repeated on
     * the serial background task just before the insert.
     */
    public void createProducts(Context context, int productId, String storeId, String title, String currency, double price, String productImg, double normalPrice, double discountedAmount, int discountedPercentage, int bidCount, int categoryId) {
        if (!isProductExists(context, productId, storeId)) {
            FavorStoreProductEntity favorStoreProductEntity = new FavorStoreProductEntity();
            favorStoreProductEntity.setProductId(productId);
            favorStoreProductEntity.setStoreId(storeId);
            favorStoreProductEntity.setTitle(title);
            favorStoreProductEntity.setCurrency(currency);
            favorStoreProductEntity.setPrice(price);
            favorStoreProductEntity.setProductImg(productImg);
            favorStoreProductEntity.setNormalPrice(normalPrice);
            favorStoreProductEntity.setDiscountedAmount(discountedAmount);
            favorStoreProductEntity.setDiscountedPercentage(discountedPercentage);
            favorStoreProductEntity.setBidCount(bidCount);
            favorStoreProductEntity.setCategoryId(categoryId);
            // The ids travel with the entity so the task can repeat the check just before
            // inserting; a second call for the same pair that was queued before the first insert
            // ran then finds the row and inserts nothing.
            new InsertAsyncTask(favorStoreProductDao, productId, storeId).execute(favorStoreProductEntity);
        }
    }

    /**
     * Unlike createProducts, this method, deleteProduct and update call the DAO directly on the
     * calling thread.
     */
    public void deleteAll() {
        favorStoreProductDao.deleteAll();
    }

    public void deleteProduct(Context context, int productId, String name) {
        // Removes the row matching both the product id and the store value passed as name.
        favorStoreProductDao.deleteProductByName(productId, name);
    }

    public List<FavorStore.Products> getBestSellerProducts(String storeName) {
        List<FavorStore.Products> products = new ArrayList<>();
        Cursor cursor = favorStoreProductDao.getBestSellerProductsCursor(storeName);
        return getProductsByCategory(products, cursor);
    }

    public List<FavorStore.Products> getNewArrivalProducts(String storeName) {
        List<FavorStore.Products> products = new ArrayList<>();
        Cursor cursor = favorStoreProductDao.getNewArrivalProductsCursor(storeName);
        return getProductsByCategory(products, cursor);
    }

    public List<FavorStore.Products> getProducts(String sotreId) {
        List<FavorStore.Products> products = new ArrayList<>();
        Cursor cursor = favorStoreProductDao.getProductsCursor(sotreId);
        return getProductsByCategory(products, cursor);
    }

    /**
     * Appends one Products object per cursor row to the given list and returns that same list, so
     * with an empty cursor the list comes back as passed in. The cursor is closed before
     * returning, so callers must not use it afterwards.
     */
    public List<FavorStore.Products> getProductsByCategory(List<FavorStore.Products> products, Cursor cursor) {
        if (cursor.getCount() > 0 ) {
            // The count check keeps the do-while from reading an empty cursor, and moveToFirst is
            // needed because the loop body reads a row before moveToNext is called.
            cursor.moveToFirst();
             do {
                 FavorStore.Products _products = new FavorStore.Products();
                 // Columns are read by position, so the query must return them in this order: id,
                 // productId, storeId, title, currency, price, productImg, normalPrice,
                 // discountedAmount, discountedPercentage, bidCount, categoryId. Adding or
                 // reordering a column shifts every later value.
                 _products.setId(cursor.getInt(0));
                 _products.setProductId(cursor.getInt(1));
                 _products.setStoreId(cursor.getString(2));
                 _products.setTitle(cursor.getString(3));
                 _products.setCurrency(cursor.getString(4));
                 _products.setPrice(cursor.getDouble(5));
                 _products.setProductImg(cursor.getString(6));
                 _products.setNormalPrice(cursor.getDouble(7));
                 _products.setDiscountedAmount(cursor.getDouble(8));
                 _products.setDiscountedPercentage(cursor.getInt(9));
                 _products.setBidCount(cursor.getInt(10));
                 _products.setCategoryId(cursor.getInt(11));
                 products.add(_products);
             } while (cursor.moveToNext());
        }
        cursor.close();
        return products;
    }

    public List<FavorStore.Products> getPromotionProducts(String storeName) {
        List<FavorStore.Products> products = new ArrayList<>();
        Cursor cursor = favorStoreProductDao.getPromotionProductsCursor(storeName);
        return getProductsByCategory(products, cursor);
    }

    /**
     * Returns true when the DAO lookup for this product id and store value gives at least one row.
     * Any exception, including one from the query itself, is logged and reported as false, so
     * createProducts goes on to queue an insert.
     */
    public boolean isProductExists(Context context, int productId, String name) {
        boolean exists = false;
        try {
            Cursor cursor = favorStoreProductDao.isProductExists(productId, name);
            if (cursor.getCount() > 0) {
                exists = true;
            }
            cursor.close();
        } catch (Exception e) {
            Utils.printException(e);
        }
        return exists;
    }

    public void update(String storeName, int productId, String title, String currency, double price, String productImg, double normalPrice, double discountedAmount, int discountedPercentage, int bidCount, int categoryId) {
        favorStoreProductDao.update(storeName, productId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, categoryId);
    }

    /**
     * Static and holding only the DAO and the ids, so a running task keeps no reference to the view model.
     */
    private static class InsertAsyncTask extends AsyncTask<FavorStoreProductEntity, Void, Void> {
        FavorStoreProductDao favorStoreProductDao;
        private final int productId;
        private final String storeId;
        private InsertAsyncTask(FavorStoreProductDao favorStoreProductDao, int productId, String storeId) {
            this.favorStoreProductDao = favorStoreProductDao;
            this.productId = productId;
            this.storeId = storeId;
        }

        @Override
        protected Void doInBackground(FavorStoreProductEntity... favorStoreProduct) {
            // Unlike isProductExists, exceptions here are not caught, and only the first entity
            // passed to execute is inserted.
            Cursor cursor = favorStoreProductDao.isProductExists(productId, storeId);
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            if (!exists) {
                favorStoreProductDao.insertProduct(favorStoreProduct[0]);
            }
            return null;
        }
    }
}
