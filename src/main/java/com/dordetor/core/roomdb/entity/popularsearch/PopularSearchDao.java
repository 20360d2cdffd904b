/*
 * Declares the three operations on the popular_search table: insert one row, read every row as a
 * raw Cursor, and delete every row.
 */
package com.dordetor.core.roomdb.entity.popularsearch;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface PopularSearchDao {

    @Insert
    public void insertPopularSearch(PopularSearchEntity popularSearchEntity);

    /**
     * Columns come back in this fixed order, without popularId or dateCreated; callers read them
     * by position, so reordering this list shifts every field they read.
     */
    @Query("SELECT displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, sellerId, promoUrl, productId FROM popular_search")
    public Cursor getPopularSearchCursor();

    @Query("DELETE FROM popular_search")
    public void deleteAll();
}
