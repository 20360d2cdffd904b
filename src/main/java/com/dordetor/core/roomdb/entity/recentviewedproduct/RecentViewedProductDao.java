/*
 * Declares the Room queries on the recent_viewed_product table. Every read and the delete match
 * rows whose userId equals the given user or is the empty string, so rows saved without a user are
 * seen by every user. Reads return raw Cursors that the caller must close.
 */
package com.dordetor.core.roomdb.entity.recentviewedproduct;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface RecentViewedProductDao {
    @Insert
    void insertRecentVieweProduct(RecentViewedProductEntity recentViewedProductEntity);

    /**
     * Newest first. Date.toString() text that older versions stored gives NULL in datetime(), so
     * those rows come last.
     */
    @Query("SELECT  * FROM recent_viewed_product WHERE (userId=:userId OR userId='') ORDER BY datetime(dateCreated) DESC")
    Cursor getProductsCursor(String userId);

    /**
     * Yields one constant row per match, so only the row count tells whether the product is
     * present.
     */
    @Query("SELECT 1 FROM recent_viewed_product WHERE productId=:productId AND (userId=:userId OR userId='') ")
    Cursor isProductExistsCursor(String productId, String userId);

    @Query("SELECT * FROM recent_viewed_product WHERE productId=:productId AND (userId=:userId OR userId='') ")
    Cursor getProductExistsCursor(String productId, String userId);

    @Update
    void updateRecentViewProdTable(RecentViewedProductEntity recentViewedProductEntity);

    @Query("DELETE FROM recent_viewed_product WHERE productId=:productId AND (userId=:userId OR userId='')")
    void deleteProduct(String userId, String productId);

    @Query("SELECT productId, productName,imgURL, dateCreated FROM recent_viewed_product WHERE productName LIKE :keyword AND (userId=:userId OR userId='')GROUP BY productName ORDER BY datetime(dateCreated) DESC")
    Cursor getRecentViewedSuggestionsCursor(String keyword, String userId);

    /**
     * Counts rows per non-empty categoryId and keeps only the most frequent one. Ties have no
     * defined winner.
     */
    @Query("SELECT categoryId FROM recent_viewed_product WHERE (userId=:userId OR userId='') AND categoryId != '' GROUP BY categoryId ORDER BY count(categoryId) DESC LIMIT 1")
    Cursor getMaxViewProductCursor(String userId);
}
