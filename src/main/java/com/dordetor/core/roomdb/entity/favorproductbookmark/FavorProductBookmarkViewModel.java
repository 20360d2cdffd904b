/*
 * Manages named bookmark groups for the current user on top of FavorProductBookmarkDao. Most reads
 * and the delete look the user name up from the Context passed in, while createBookmark and
 * updateBookmark use the user id cached at construction. The first bookmark created takes row id 1
 * under the 'default' user, which the DAO lookups include for every user; later bookmarks get
 * generated ids and the cached user id. createBookmark skips any name that already exists for the
 * user or under 'default'.
 */
package com.dordetor.core.roomdb.entity.favorproductbookmark;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.FavorProductBookmark;
import com.dordetor.core.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavorProductBookmarkViewModel extends AndroidViewModel {
    private AppRoomDatabase appRoomDatabase;
    private FavorProductBookmarkDao favorProductBookmarkDao;
    /**
     * Read once in the constructor; only createBookmark and updateBookmark use it.
     */
    String userId;

    public FavorProductBookmarkViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        favorProductBookmarkDao = appRoomDatabase.favorProductBookmarkDao();
        userId = User.getUserName(application);
    }

    /**
     * Returns true after inserting a new bookmark, and false when isBookmarkExists already finds
     * the name for this user or 'default'.
     */
    public boolean createBookmark(Context context, String bookmark) {
        boolean res;
        // Uses Date.toString(), not the local DB date format used for watchlist rows.
        String dateCreated = new Date().toString();
        if (!isBookmarkExists(context, bookmark)) {
            ContentValues content = new ContentValues();
            FavorProductBookmarkEntity favorProductBookmarkEntity = new FavorProductBookmarkEntity();
            // When row 1 is missing, this bookmark takes id 1 under 'default' with an empty date,
            // so it shows up in every user's queries; once it exists, later calls insert rows
            // owned by the cached user.
            if (isDefaultExist(context)) {
                favorProductBookmarkEntity.setBookmarkName(bookmark);
                favorProductBookmarkEntity.setUserId(userId);
                favorProductBookmarkEntity.setDateCreated(dateCreated);
            } else {
                favorProductBookmarkEntity.setBookmarkId(1);
                favorProductBookmarkEntity.setBookmarkName(bookmark);
                favorProductBookmarkEntity.setUserId("default");
                favorProductBookmarkEntity.setDateCreated("");
            }
            favorProductBookmarkDao.insertStore(favorProductBookmarkEntity);
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    public void deleteBookmark(Context context, String b_id){
        String userName = User.getUserName(context);
        // Integer.parseInt throws NumberFormatException when b_id is not a decimal integer, and
        // then no row is deleted.
        favorProductBookmarkDao.deleteBookmark(Integer.parseInt(b_id), userName);
    }

    /**
     * Lists this user's bookmarks plus the 'default' ones in ascending id order, read by position
     * as id, name, user id and date.
     */
    public List<FavorProductBookmark> getBookmark(Context context){
        FavorProductBookmark favorProductBookmark;
        String userName = User.getUserName(context);
        List<FavorProductBookmark> bookmark = new ArrayList<>();

        Cursor cursor = favorProductBookmarkDao.getBookmark(userName);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do{
                favorProductBookmark = new FavorProductBookmark();
                favorProductBookmark.setBookmarkId(cursor.getInt(0));
                favorProductBookmark.setBookmarkName(cursor.getString(1));
                favorProductBookmark.setUserId(cursor.getString(2));
                favorProductBookmark.setDateCreated(cursor.getString(3));
                bookmark.add(favorProductBookmark);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return bookmark;
    }

    public boolean isBookmarkExists(Context context, String bookmark) {
        String userName = User.getUserName(context);
        boolean b;
        try {
            Cursor cursor = favorProductBookmarkDao.isBookmarkExists(bookmark, userName);
            // Any query error counts as not found, so createBookmark would then go on to insert.
            b = (cursor.getCount() > 0);
            cursor.close();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * Returns 0 when no bookmark has this name; the query's LIMIT 1 means the loop reads at most
     * one row.
     */
    public int getBookmarkId(Context context, String bookmark) {
        int bookmarkId = 0;
        String userName = User.getUserName(context);

        Cursor cursor = favorProductBookmarkDao.getBookmarkId(bookmark, userName);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                bookmarkId = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bookmarkId;
    }

    /**
     * Returns the names of every visible bookmark except the one with bookmarkId.
     */
    public List<String> getBookmarkNameNoCurrent(Context context, int bookmarkId) {
        String userName = User.getUserName(context);
        List<String> bookmark = new ArrayList<>();

        Cursor cursor = favorProductBookmarkDao.getBookmarkNameNoCurrent(bookmarkId, userName);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do{
                // String.valueOf turns a NULL column into the text "null" rather than a null
                // entry.
                bookmark.add(String.valueOf(cursor.getString(0)));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return bookmark;
    }

    /**
     * True if row 1 exists for any user; a query error returns false, and the next createBookmark
     * then takes the id-1 path.
     */
    public boolean isDefaultExist(Context context){
        boolean b;
        String cb = User.getUserName(context);

        try {
            Cursor cursor = favorProductBookmarkDao.isDefaultExist();
            b = (cursor.getCount() > 0);
            cursor.close();
        }catch (Exception e){
            b = false;
        }
        return b;
    }

    /**
     * Finds rows by bookmark_name and copies the id and user id of the last matching row into an
     * entity stamped with the current time before updating.
     */
    public void updateBookmark(Context context, int id, String bookmark_name) {
        String dateCreated = new Date().toString();
        Cursor cursor = favorProductBookmarkDao.getBookmarkExists(bookmark_name, userId);
        FavorProductBookmarkEntity favorProductBookmarkEntity = new FavorProductBookmarkEntity();
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            do{
                favorProductBookmarkEntity.setBookmarkId(cursor.getInt(0));
                favorProductBookmarkEntity.setBookmarkName(bookmark_name);
                favorProductBookmarkEntity.setUserId(cursor.getString(2));
                favorProductBookmarkEntity.setDateCreated(dateCreated);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // If no row matched, the entity keeps a null bookmarkId and the UPDATE changes no row.
        favorProductBookmarkDao.updateTable(favorProductBookmarkEntity);
    }


}
