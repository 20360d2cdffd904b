/*
 * Declares the favourite-product table operations for the signed-in user. Every query and the
 * delete match either the given userId or an empty userId, so rows saved with no user are shared
 * by all users. The methods that return a Cursor leave closing it to the caller.
 */
package com.dordetor.core.roomdb.entity.favorProduct;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface FavorProductDao {
    @Insert
    void insertFavorProduct(FavorProductEntity favorProductEntity);

    @Update
    void updateProductTable(FavorProductEntity favorProductEntity);

    /**
     * Removes the user's own row and also any row for the same product stored with an empty
     * userId.
     */
    @Query("DELETE FROM favor_product WHERE  productId=:productId AND (userId=:userId OR userId='')")
    void deleteProductCursor(String productId, String userId);

    @Query("SELECT * FROM favor_product WHERE productId=:productId AND (userId=:userId OR userId='')")
    public Cursor getProductExistsCursor(String productId, String userId);

    @Query("SELECT 1 FROM favor_product WHERE productId=:productId AND (userId=:userId OR userId='')")
    public Cursor isProductExistsCursor(String productId, String userId);

    /**
     * Newest first by datetime(dateCreated). Date.toString() text that older versions stored gives
     * NULL there, so those rows come last.
     */
    @Query("SELECT * FROM favor_product WHERE (userId=:userId OR userId='') " +
            " ORDER BY datetime(dateCreated) DESC")
    public Cursor getFavorProductsCursor(String userId);


}
