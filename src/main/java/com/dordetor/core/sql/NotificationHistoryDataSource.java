/*
 * Stores and lists rows of notification_history in the app's Room database, keyed to the current
 * user name. When that name is empty, the fixed marker user_not_login is used instead, so entries
 * made while signed out share one owner. createNotification and getNotificationlists call open()
 * themselves. delete uses the database field as it stands, so open() must have run before it.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationHistoryDataSource  {
    private  Context ctx;
    private SupportSQLiteOpenHelper dbHelper;
    private SupportSQLiteDatabase database;
    private String user_not_login = "USER_NOT_LOGIN";

    public NotificationHistoryDataSource(Context ctx) {
        this.ctx = ctx;
        dbHelper = AppRoomDatabase.getInstance(ctx).getOpenHelper();
    }

    public void createNotification(String title, String message, String content) {
        Date newDate = new Date();
        String userId = User.getUserName(ctx);
        String user = userId.isEmpty() ? user_not_login : userId;

        // The time is stored twice: as Date.toString text for display and as getTime()
        // milliseconds. The list query sorts on the milliseconds because the text form does not
        // order by time.
        String strDate = newDate.toString();
        ContentValues contentValues = new ContentValues();
        contentValues.put("title",title);
        contentValues.put("message",message);
        contentValues.put("content",content);
        contentValues.put("userId",user);
        contentValues.put("dateCreated",strDate);
        contentValues.put("dateCreatedInMillis",newDate.getTime());

        this.open();
        database.insert("notification_history", SQLiteDatabase.CONFLICT_NONE, contentValues);
        this.close();
    }

    public boolean delete(Integer id) {
        String userId = User.getUserName(ctx);
        // The id is concatenated into the SQL. A null Integer gives "id=null", which matches no
        // row, so the method returns false.
        int rowAffected = database.delete("notification_history","id"+"="+id+" AND userId=?",new Object[]{userId.isEmpty() ? user_not_login : userId});
        if ( rowAffected > 0 ) {
            return true;
        } else {
            return false;
        }
    }

    public List<NotificationHistory> getNotificationlists() {
        String userId = User.getUserName(ctx);
        String user = userId.isEmpty() ? user_not_login : userId;
        List<NotificationHistory> result = new ArrayList<NotificationHistory>();

        String selectQuery = "SELECT  * FROM notification_history WHERE userId=? ORDER BY dateCreatedInMillis DESC";
        this.open();
        Cursor cursor = database.query(selectQuery, new Object[]{user});
        if (cursor.getCount()>0) {

            cursor.moveToFirst();

            do {
                // Columns are read by position and index 4 is skipped, so a change in the table's
                // column order shifts every field.
                NotificationHistory history = new NotificationHistory(this.ctx, cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(5),cursor.getLong(6));
                result.add(history);
            } while (cursor.moveToNext());

        }
        cursor.close();
        this.close();

        return result;
    }

    public void open() {
        this.database = dbHelper.getWritableDatabase();
    }

    public void close() {

    }
}
