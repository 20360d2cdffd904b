/*
 * Declares the Room queries on the favor_product_bookmark table. Lookups match rows owned by the
 * given user or stored under the 'default' user id, while deleteBookmark instead accepts an empty
 * user id. Results come back as raw Cursors that callers must read by column position and close.
 */
package com.dordetor.core.roomdb.entity.favorproductbookmark;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface FavorProductBookmarkDao {
    @Insert
    void insertStore(FavorProductBookmarkEntity favorProductBookmarkEntity);

    @Query("DELETE FROM favor_product_bookmark WHERE bookmarkId =:bookmarkId AND (userId=:userId OR userId='')")
    void deleteBookmark(int bookmarkId, String userId);

    @Query("SELECT  * FROM favor_product_bookmark WHERE userId=:userId OR userId= 'default' ORDER BY bookmarkId ASC ")
    Cursor getBookmark(String userId);

    @Query("SELECT * FROM favor_product_bookmark WHERE bookmarkName=:bookmarkName AND (userId=:userId OR userId ='default') ")
    Cursor getBookmarkExists(String bookmarkName, String userId);

    @Query("SELECT bookmarkId FROM favor_product_bookmark WHERE bookmarkName =:bookmarkName AND (userId=:userId OR userId= 'default') ORDER BY bookmarkId ASC LIMIT 1")
    Cursor getBookmarkId(String bookmarkName, String userId);

    @Query("SELECT bookmarkName FROM favor_product_bookmark WHERE bookmarkId <>:bookmarkId  AND (userId=:userId  OR userId= 'default') ORDER BY bookmarkId ASC ")
    Cursor getBookmarkNameNoCurrent(int bookmarkId, String userId);

    @Query("SELECT 1 FROM favor_product_bookmark WHERE bookmarkName=:bookmarkName AND (userId=:userId OR userId = 'default') ")
    Cursor isBookmarkExists(String bookmarkName, String userId);

    /**
     * Checks for the row with bookmarkId 1 whatever its user; createBookmark uses this to decide
     * whether the first bookmark is still to be created.
     */
    @Query("SELECT 1 FROM favor_product_bookmark WHERE bookmarkId = 1")
    Cursor isDefaultExist();

    @Update
    void updateTable(FavorProductBookmarkEntity favorProductBookmarkEntity);


}
