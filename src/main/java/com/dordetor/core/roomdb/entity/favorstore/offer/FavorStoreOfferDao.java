/*
 * Room query declarations for the offer table: insert one entity, test whether an id exists,
 * update or delete the row matching both id and storeId, read one store's rows as a Cursor, and
 * empty the table.
 */
package com.dordetor.core.roomdb.entity.favorstore.offer;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface FavorStoreOfferDao {

    @Insert
    void insertOffer(FavorStoreOfferEntity favorStoreOffer);

    /**
     * Filters on id alone, in any store; the caller must close the returned Cursor.
     */
    @Query("SELECT 1 FROM offer WHERE id=:id ")
    Cursor isOfferExists(int id);

    @Query("UPDATE offer SET value=:value, endDate=:endDate, discountType=:discountType, qualifiedItemSubtotal=:qualifiedItemSubtotal, couponCode=:couponCode WHERE id=:id AND storeId=:storeId")
    void update(int id, String storeId, double value, String endDate, String discountType, double qualifiedItemSubtotal, String couponCode );

    @Query("DELETE FROM offer WHERE id=:id AND storeId=:storeId")
    void deleteOffer(int id, String storeId);

    @Query("SELECT  * FROM offer WHERE storeId=:storeId")
    Cursor getOfferCursor(String storeId);

    @Query("DELETE FROM offer")
    void deleteAll();

}
