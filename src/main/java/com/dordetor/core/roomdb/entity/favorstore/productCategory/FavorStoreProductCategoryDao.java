/*
 * Room queries for the favor_store_product_category table, which maps an integer id to a category
 * type; reads hand back raw Cursors that the caller must close.
 */
package com.dordetor.core.roomdb.entity.favorstore.productCategory;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface FavorStoreProductCategoryDao {
    @Insert(onConflict = androidx.room.OnConflictStrategy.IGNORE)
    void insertProductWithCategory(FavorStoreProductCategoryEntity favorstoreProductCategoryEntity);

    @Query("SELECT * FROM favor_store_product_category")
    Cursor getProductsCursor();

    @Query("DELETE FROM favor_store_product_category WHERE id=:id ")
    void deleteProductByName(int id);

    @Query("DELETE FROM favor_store_product_category")
    void deleteAllProducts();

    /**
     * Yields one row when the id is stored and none otherwise, so callers test the cursor's count.
     */
    @Query("SELECT 1 FROM favor_store_product_category WHERE id=:id ")
    Cursor isProductExists(int id);

}
