/*
 * Writes, lists and clears rows of popular_search in the app's Room database, with no per-user
 * scoping. Every method uses the database field set by open(), so open() must be called first.
 * Values are stored and read back as text, and the creation time is the current Date.toString.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.model.PopularSearchModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopularSearchDataSource  {
    private SupportSQLiteOpenHelper dbHelper;
    private SupportSQLiteDatabase database;


    public PopularSearchDataSource(Context ctx) {
        dbHelper = AppRoomDatabase.getInstance(ctx).getOpenHelper();
    }

    /**
     * Each argument is written as given; ContentValues accepts null strings. Returns true whenever
     * insert returns, without checking the row id it yields.
     */
    public boolean createPopularSearch(String displayKeyword, String type, String keyword, String priceFrom, String priceTo, String categoryId, String categoryName, String sellerId , String promoUrl , String productId) {

        Date newDate = new Date();

        String strDate = newDate.toString();

        ContentValues contentValues = new ContentValues();
        contentValues.put("displayKeyword",displayKeyword);
        contentValues.put("type",type);
        contentValues.put("keyword",keyword);
        contentValues.put("priceFrom",priceFrom);
        contentValues.put("priceTo",priceTo);
        contentValues.put("categoryId",categoryId);
        contentValues.put("categoryName",categoryName);
        contentValues.put("sellerId",sellerId);
        contentValues.put("promoUrl",promoUrl);
        contentValues.put("productId",productId);
        contentValues.put("dateCreated",strDate);

        database.insert("popular_search", SQLiteDatabase.CONFLICT_NONE, contentValues);

        return true;
    }

    public boolean deleteAllPopularSearch() {

        try {
            // A null where clause removes every row. The result is false both for an already empty
            // table and for any exception, which is logged through Utils.printException.
            int rowAffected = database.delete("popular_search", null, null);
            if (rowAffected > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Utils.printException(e);
            return false;
        }
    }

    public List<PopularSearchModel> getPopularSearch() {

        List<PopularSearchModel> result = new ArrayList<PopularSearchModel>();

        // The select list is explicit, so the indexes 0 to 9 below follow this string; reorder
        // both together. dateCreated is not read back. With no ORDER BY, rows come in whatever
        // order SQLite returns.
        String selectQuery = "SELECT displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, sellerId, promoUrl, productId FROM popular_search";
        Cursor cursor = database.query(selectQuery, null);
        // An empty table yields an empty list, not null.
        if (cursor.getCount()>0) {

            cursor.moveToFirst();

            do {
                PopularSearchModel popSearch = new PopularSearchModel();
                popSearch.setDisplayKeyword(cursor.getString(0));
                popSearch.setType(cursor.getString(1));
                popSearch.setKeyword(cursor.getString(2));
                popSearch.setPriceFrom(cursor.getString(3));
                popSearch.setPriceTo(cursor.getString(4));
                popSearch.setCategoryId(cursor.getString(5));
                popSearch.setCategoryName(cursor.getString(6));
                popSearch.setSellerId(cursor.getString(7));
                popSearch.setPromoUrl(cursor.getString(8));
                popSearch.setProductId(cursor.getString(9));

                result.add(popSearch);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return result;
    }

    public void open() {
        this.database = dbHelper.getWritableDatabase();
    }

    public void close() {

    }
}
