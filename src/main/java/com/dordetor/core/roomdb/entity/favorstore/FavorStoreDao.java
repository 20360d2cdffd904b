/*
 * Declares the Room queries on the favor_store table. Reads are per user and return raw cursors
 * that the caller must close. The writes insert a whole entity, delete one user's store or the
 * whole table, and update a store's figures.
 */
package com.dordetor.core.roomdb.entity.favorstore;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface FavorStoreDao {

    @Query("DELETE FROM favor_store")
    void deleteAllStores();

    @Query("DELETE FROM favor_store WHERE storeName=:storeName AND userId=:userId ")
    void deleteStoreByName(String storeName, String userId);

    @Query("SELECT  * FROM favor_store WHERE userId=:userId")
    Cursor getFavorStoresCursor(String userId);

    /**
     * The name is wrapped in % wildcards, so "shoe" also matches "Big Shoes", since SQLite LIKE
     * ignores ASCII case. A null name makes the pattern NULL and matches nothing.
     */
    @Query("SELECT * FROM favor_store WHERE storeName LIKE '%' || :storeName || '%' AND userId=:userId")
    Cursor getSelectedStore(String storeName, String userId);

    @Insert
    void insertStore(FavorStoreEntity favorStore);

    /**
     * Returns one row holding 1 when the name and user pair exists, and none otherwise; callers
     * test getCount.
     */
    @Query("SELECT 1 FROM favor_store WHERE storeName=:storeName AND userId=:userId ")
    Cursor isStoreExists(String storeName, String userId);

    @Query("UPDATE favor_store SET storeRating=:rating, feedback=:feedback, totalProduct=:totalProduct, imgUrl=:imgUrl, totalNewArrival=:totalNewArrival, totalBestSeller=:totalBestSeller, totalPromotion=:totalPromotion WHERE storeName=:storeName")
    void update(String storeName, Double rating, int feedback, int totalProduct, String imgUrl, int totalNewArrival, int totalBestSeller, int totalPromotion);
}
