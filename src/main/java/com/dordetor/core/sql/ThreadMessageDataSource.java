/*
 * Reads and writes thread_message rows for the signed-in user through the raw
 * SupportSQLiteDatabase of the app's Room database. The constructor only fetches the open helper;
 * open() must run before any query or write, since they all use the database field it sets.
 * Incoming dates in month/day/year 12-hour form are converted to the Utils.getLocalDBDateFormat()
 * format for storage. On reading, dates are normalised by SQLite datetime(), parsed back with that
 * format and reformatted for display. Every read, check and update filters by the name from
 * User.getUserName, and inserts store it as userId.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ThreadMessageDataSource {


    private SupportSQLiteOpenHelper dbHelper;
    private SupportSQLiteDatabase database;

    /**
     * Parses incoming dates: two-digit month and day, four-digit year, and a 12-hour clock with an
     * AM/PM marker.
     */
    SimpleDateFormat oriFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
    /**
     * Storage format, also used to parse the datetime(dateCreated) column on reads, so reads
     * succeed only when this pattern parses what datetime() returns.
     */
    SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
    /**
     * Display format for read results: day, short month name, year and 12-hour time without
     * seconds.
     */
    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);


    public ThreadMessageDataSource(Context context) {
        dbHelper = AppRoomDatabase.getInstance(context).getOpenHelper();
    }

    /**
     * Fetches the writable database from Room's open helper; until this runs, the database field
     * is null.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Does nothing, so the database stays open.
     */
    public void close() {
    }


    /**
     * Inserts one thread for the current user unless a row with this threadId already exists for
     * that user. The date is parsed first, so an unparseable dateCreated logs the exception and
     * inserts nothing.
     */
    public void createThreadMessage(Context context,
                                    String threadId,
                                    String type,
                                    String from,
                                    String to,
                                    String subject,
                                    String reference,
                                    String referenceType,
                                    String dateCreated,
                                    String messageType) {

        try {
            Date date = oriFormat.parse(dateCreated);
            String formattedDate = dbFormat.format(date);

            String currentUser = User.getUserName(context);

            // The duplicate check is per user, so the same threadId can be stored once for each
            // user name. If the check itself throws, isThreadExists returns false and the insert
            // goes ahead.
            if(!(isThreadExists(context, threadId))){
                ContentValues values = new ContentValues();
                values.put("threadId", threadId);
                values.put("type", type);
                values.put("fromM", from);
                values.put("toM", to);
                values.put("subject", subject);
                values.put("reference", reference);
                values.put("referenceType", referenceType);
                values.put("userId", currentUser);
                values.put("dateCreated", formattedDate);
                values.put("messageType", messageType);


                // CONFLICT_NONE adds no conflict clause; id is filled by AUTOINCREMENT.
                database.insert("thread_message", SQLiteDatabase.CONFLICT_NONE, values);
            }
        } catch (ParseException e) {
            Utils.printException(e);
        }
    }

    /**
     * Returns one page of the current user's threads of the given messageType, newest first by the
     * normalised date.
     */
    public List<ThreadModel> getThreadMessage(Context context, int limit, int offset, String type) {
        String currentUser = User.getUserName(context);

        List<ThreadModel> thread = new ArrayList<>();

        // limit and offset are ints joined into the SQL. With limit 20 and offset 40, the query
        // returns the 41st to 60th rows in that order.
        String sql =
                "SELECT threadId, type, fromM, toM, subject, reference, referenceType, userId, datetime(dateCreated),messageType" +
                        " FROM thread_message" +
                        " WHERE userId=? AND messageType=?" +
                        " ORDER BY datetime(dateCreated) DESC" +
                        " LIMIT " + limit + " OFFSET " + offset;
        Cursor cursor = database.query(sql, new Object[]{currentUser, type});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String threadId = cursor.getString(0);
                // Column 1 is the type column; it goes into the second ThreadModel argument, and
                // column 9, messageType, goes into the tenth. Column 7, userId, is selected but
                // not read.
                String messageType = cursor.getString(1);
                String fromM = cursor.getString(2);
                String toM = cursor.getString(3);
                String subject = cursor.getString(4);
                String body = "";
                String reference = cursor.getString(5);
                String referenceType = cursor.getString(6);
                // A row whose date does not parse is logged and left out, so a page can hold fewer
                // than limit threads.
                try {
                    Date date = dbFormat.parse(cursor.getString(8));
                    String dateString = newFormat.format(date);
                    ThreadModel threadModel =
                            new ThreadModel(threadId, messageType, fromM, toM, subject, body, reference,
                                            referenceType, dateString, cursor.getString(9), 0);
                    thread.add(threadModel);
                } catch (ParseException e) {
                    Utils.printException(e);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        return thread;
    }

    /**
     * True when at least one row has this threadId for the current user. Any exception is logged
     * and reported as false.
     */
    public boolean isThreadExists(Context context, String threadId) {
        String userId = User.getUserName(context);

        boolean threadExist = false;

        try {
            Cursor exist =
                    database.query(
                            "select 1 from thread_message where threadId=? AND userId=?",
                            new Object[]{threadId, userId});

            if (exist.getCount() > 0) {
                threadExist = true;
            }
            exist.close();
        } catch (Exception e) {
            Utils.printException(e);
        }

        return threadExist;
    }

    /**
     * The same check as isThreadExists, keyed on reference and referenceType instead of threadId.
     */
    public boolean isThreadReferenceExists(Context context, String reference, String referenceType) {
        String userId = User.getUserName(context);

        boolean threadExist = false;

        try {
            Cursor exist =
                    database.query(
                            "select 1 from thread_message where reference=? AND " +
                                    "referenceType = ? AND " +
                                    "userId=?",
                            new Object[]{reference, referenceType, userId});

            if (exist.getCount() > 0) {
                threadExist = true;
            }
            exist.close();
        } catch (Exception e) {
            Utils.printException(e);
        }

        return threadExist;
    }

    /**
     * Returns a thread with this reference and referenceType for the current user, or null when
     * none matches. When several rows match, the loop keeps going, so the last row in cursor order
     * whose date parses wins. A row that fails to parse leaves the earlier result in place.
     */
    public ThreadModel getThreadMessageByReference(Context context, String reference, String referenceType) {
        String currentUser = User.getUserName(context);

        ThreadModel threadModel = null;

        String sql =
                "SELECT threadId, type, fromM, toM, subject, reference, referenceType, userId, datetime(dateCreated),messageType" +
                        " FROM thread_message" +
                        " WHERE userId=? AND reference=? AND referenceType=?";
        Cursor cursor = database.query(sql, new Object[]{currentUser, reference, referenceType});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String threadId = cursor.getString(0);
                String type = cursor.getString(1);
                String fromM = cursor.getString(2);
                String toM = cursor.getString(3);
                String subject = cursor.getString(4);
                String body = "";
                String ref = cursor.getString(5);
                String refType = cursor.getString(6);
                try {
                    Date date = dbFormat.parse(cursor.getString(8));
                    String dateString = newFormat.format(date);
                    threadModel =
                            new ThreadModel(threadId, type, fromM, toM, subject, body, ref, refType,
                                            dateString, cursor.getString(9), 0);
                } catch (ParseException e) {
                    Utils.printException(e);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        return threadModel;
    }

    /**
     * Converts the date with the same two formats as createThreadMessage, so updated rows sort by
     * datetime(dateCreated) alongside inserted ones.
     */
    public void updateThreadMessageDate(Context context, String threadId, String dateCreated) {

        try {
            Date date = oriFormat.parse(dateCreated);
            String formattedDate = dbFormat.format(date);

            String currentUser = User.getUserName(context);

            ContentValues values = new ContentValues();
            values.put("dateCreated", formattedDate);

            // Every row of this user with that threadId is updated, and a
            // parse failure leaves the stored date unchanged.
            database.update("thread_message",
                            SQLiteDatabase.CONFLICT_NONE,
                            values,
                            "threadId = ? AND userId=?",
                            new Object[]{threadId, currentUser});
        } catch (ParseException e) {
            Utils.printException(e);
        }


    }

}
