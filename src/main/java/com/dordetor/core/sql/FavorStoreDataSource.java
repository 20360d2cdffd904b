/*
 * Runs raw SQL on the favor_store table through the open helper of the app's Room database. Every
 * read, existence check and delete is limited to rows whose userId is the current user name. The
 * database field is set only by open(), so open() must run before any other method. Both create
 * methods first call isStoreExists, so this class never gives one user two stores with the same
 * name.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavorStoreDataSource  {
    /**
     * Taken from the Room singleton in the constructor; no connection exists until open() calls
     * getWritableDatabase.
     */
    private SupportSQLiteOpenHelper dbHelper;
    private SupportSQLiteDatabase database;

    public FavorStoreDataSource(Context ctx) {
        dbHelper = AppRoomDatabase.getInstance(ctx).getOpenHelper();
    }

    /**
     * Inserts a store for the current user with counters at 0, rating 0.0 and an empty image URL.
     * The timestamp is the current time in the local database date format. Does nothing if the
     * name already exists for that user.
     */
    public void createStore(Context ctx,String storeName) {

        Date newDate = new Date();
        String userId = User.getUserName(ctx);
        String strDate = Utils.getLocalDBDateFormat().format(newDate);

        if(!this.isStoreExists(ctx,storeName)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("storeName",storeName);
            contentValues.put("userId",userId);
            contentValues.put("dateCreated",strDate);
            contentValues.put("storeRating",0.0);
            contentValues.put("feedback",0);
            contentValues.put("totalProduct",0);
            contentValues.put("imgUrl","");
            contentValues.put("totalNewArrival",0);
            contentValues.put("totalBestSeller",0);
            contentValues.put("totalPromotion",0);
            database.insert("favor_store", SQLiteDatabase.CONFLICT_NONE, contentValues);
        }
    }

    /**
     * Only the name and dateCreated are taken from favorStore. Its userId, counters, rating and
     * image are ignored; the owner becomes the current user and the same zero defaults as
     * createStore are written.
     */
    public void createStoreByFavorstore(Context ctx,FavorStore favorStore) {

        Date newDate = new Date();
        String userId = User.getUserName(ctx);
        String strDate = newDate.toString();

        if(!this.isStoreExists(ctx,favorStore.getStoreName())) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("storeName",favorStore.getStoreName());
            contentValues.put("userId",userId);
            contentValues.put("dateCreated",favorStore.getDateCreated());
            contentValues.put("storeRating",0.0);
            contentValues.put("feedback",0);
            contentValues.put("totalProduct",0);
            contentValues.put("imgUrl","");
            contentValues.put("totalNewArrival",0);
            contentValues.put("totalBestSeller",0);
            contentValues.put("totalPromotion",0);
            database.insert("favor_store", SQLiteDatabase.CONFLICT_NONE, contentValues);
        }
    }

    public boolean deleteStoreById(Context ctx, String storeId) {
        String userId = User.getUserName(ctx);
        // storeId is parsed before it goes into the SQL. "12" gives storeId=12, while a
        // non-numeric value throws NumberFormatException before any delete. The user id is still
        // bound as a parameter.
        int rowAffected = database.delete("favor_store","storeId"+"="+Integer.parseInt(storeId)+" AND userId=?",new Object[]{userId});
        if ( rowAffected > 0 ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean deleteStoreByName(Context ctx, String storeName) {
        String userId = User.getUserName(ctx);
        int rowAffected = database.delete("favor_store","storeName=? AND userId=?",new Object[]{storeName, userId});
        if ( rowAffected > 0 ) {
            return true;
        } else {
            return false;
        }
    }

    public List<FavorStore> getFavorStores(Context ctx) {
        String userId = User.getUserName(ctx);
        List<FavorStore> result = new ArrayList<FavorStore>();

        String selectQuery = "SELECT  * FROM favor_store WHERE userId=? ORDER BY datetime(dateCreated) DESC";
        // Rows come newest first by SQLite datetime() of the stored text. The loop reads columns 0
        // to 3 by position as id, name, user and date, so it depends on that column order.
        Cursor cursor = database.query(selectQuery, new Object[]{userId});
        if (cursor.getCount()>0) {

            cursor.moveToFirst();

            do {
                FavorStore store = new FavorStore();
                store.setStoreId(cursor.getInt(0));
                store.setStoreName(cursor.getString(1));
                store.setUserId(cursor.getString(2));
                store.setDateCreated(cursor.getString(3));

                result.add(store);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return result;
    }
    public boolean isStoreExists(Context ctx ,String storeName ) {
        String userId = User.getUserName(ctx);
        boolean result = false;

        // Any exception is swallowed and returned as false, so a failed lookup looks the same as a
        // missing store.
        try {
            String selectQuery = "select 1 from favor_store where storeName=? AND userId=?";
            Cursor cursor = database.query(selectQuery, new Object[]{storeName, userId});
            if (cursor.getCount()>0) {
                result = true;
            }
            cursor.close();
        } catch (Exception e) {
        }

        return result;
    }

    public void open() {
        this.database = dbHelper.getWritableDatabase();
    }

    public void close() {

    }
}
