package com.dordetor.core.roomdb.entity.favorstore.products;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface FavorStoreProductDao {
    @Insert
    void insertProduct(FavorStoreProductEntity favorStoreProductEntity);

    @Query("SELECT  * FROM favor_store_products WHERE storeId=:storeId")
    Cursor getProductsCursor(String storeId);

    /**
     * The storeName parameter is matched against the storeId column; every listed column is
     * overwritten, including categoryId.
     */
    @Query("UPDATE favor_store_products SET title=:title, currency=:currency, " +
            "price=:price, productImg=:productImg, normalPrice=:normalPrice, " +
            "discountedAmount=:discountedAmount, discountedPercentage=:discountedPercentage, " +
            "bidCount=:bidCount, categoryId=:categoryId WHERE storeId=:storeName AND productId=:productId")
    void update(String storeName, int productId, String title, String currency, double price, String productImg,
                double normalPrice, double discountedAmount, int discountedPercentage, int bidCount, int categoryId);

    @Query("DELETE FROM favor_store_products WHERE productId=:productId AND storeId=:storeId ")
    void deleteProductByName(int productId, String storeId);

    @Query("DELETE FROM favor_store_products")
    void deleteAll();

    @Query("SELECT 1 FROM favor_store_products WHERE productId=:productId AND storeId=:storeId ")
    Cursor isProductExists(int productId, String storeId);

    /**
     * LIKE without wildcards matches the whole string, and SQLite's LIKE ignores ASCII case, so a
     * stored 'promotion' also matches.
     */
    @Query("SELECT * FROM favor_store_products t1 INNER JOIN favor_store_product_category t2" +
            " ON t1.categoryId=t2.id WHERE t1.storeId=:storeId" +
            " AND t2.categoryType LIKE 'Promotion'")
    Cursor getPromotionProductsCursor(String storeId);

    @Query("SELECT * FROM favor_store_products t1 INNER JOIN favor_store_product_category t2" +
            " ON t1.categoryId=t2.id WHERE t1.storeId=:storeId" +
            " AND t2.categoryType LIKE 'New Arrival'")
    Cursor getNewArrivalProductsCursor(String storeId);

    @Query("SELECT * FROM favor_store_products t1 INNER JOIN favor_store_product_category t2" +
            " ON t1.categoryId=t2.id WHERE t1.storeId=:storeId" +
            " AND t2.categoryType LIKE 'Best Seller'")
    Cursor getBestSellerProductsCursor(String storeId);
}
