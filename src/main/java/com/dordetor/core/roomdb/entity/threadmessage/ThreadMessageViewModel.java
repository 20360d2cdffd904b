/*
 * Sits between callers and the thread_message DAO. It converts dates between the incoming 12-hour
 * text, the local database format and a display format, and it scopes each query to the name from
 * User.getUserName. Writes go through createThreadMessage, which inserts a thread only if its
 * threadId is not yet stored for that user, and through updateThreadMessageDate. Reads turn
 * Cursors into ThreadModel objects and close the Cursors. Every DAO call here runs on the calling
 * thread.
 */
package com.dordetor.core.roomdb.entity.threadmessage;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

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

public class ThreadMessageViewModel extends AndroidViewModel {
    private ThreadMessageDao threadMessageDao;
    private AppRoomDatabase appRoomDatabase;

    /**
     * oriFormat reads incoming text on a 12-hour clock, where hh needs the AM/PM marker a, so 02
     * with PM parses as 14:00; newFormat is the display form and drops seconds.
     */
    SimpleDateFormat oriFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
    SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    /**
     * Captured once in the constructor; only updateThreadMessageDate uses it, and the other
     * methods read the user name again on each call.
     */
    String userId;

    public ThreadMessageViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        threadMessageDao = appRoomDatabase.threadMessageDao();
        userId = User.getUserName(application);
    }

    public void createThreadMessage(Context context, String threadId, String type, String fromM, String toM, String subject,
                                    String reference, String referenceType, String dateCreated, String messageType) {
        try {
            // An unparseable dateCreated throws ParseException, which skips the insert and is only
            // logged.
            Date dateCreated2 = oriFormat.parse(dateCreated);
            String newDate = dbFormat.format(dateCreated2);
            String userId = User.getUserName(context);
            // The check uses threadId alone for this user, so a later call with the same threadId
            // leaves the first row unchanged and does not update it.
            if (!isThreadExists(context, threadId)) {
                ThreadMessageEntity threadMessageEntity = new ThreadMessageEntity();
                threadMessageEntity.setThreadId(threadId);
                threadMessageEntity.setType(type);
                threadMessageEntity.setFromM(fromM);
                threadMessageEntity.setToM(toM);
                threadMessageEntity.setSubject(subject);
                threadMessageEntity.setReference(reference);
                threadMessageEntity.setReferenceType(referenceType);
                threadMessageEntity.setUserId(userId);
                threadMessageEntity.setDateCreated(newDate);
                threadMessageEntity.setMessageType(messageType);
                threadMessageDao.insertThread(threadMessageEntity);
            }
        } catch (ParseException e) {
            Utils.printException(e);
        }
    }

    public List<ThreadModel> getThreadMessage(Context context, int perPage, int currentPage, String messageType) {
        String userId = User.getUserName(context);
        // currentPage goes to the SQL OFFSET, so it counts rows to skip, not pages.
        Cursor cr = threadMessageDao.getThreadMessage(userId, messageType, perPage, currentPage);
        List<ThreadModel> list = new ArrayList<>();
        if (cr.getCount() > 0) {
            cr.moveToFirst();

            do {
                try {
                    // Column 8 holds datetime(dateCreated); a row whose date fails to parse is
                    // logged and left out, so the list can be shorter than perPage.
                    Date d = dbFormat.parse(cr.getString(8));
                    String date = newFormat.format(d);

                    // Columns 0 to 6 fill the model in query order, with an empty string placed
                    // after subject, and messageType comes from column 9; userId at column 7 is
                    // not passed on.
                    ThreadModel model = new ThreadModel(cr.getString(0), cr.getString(1), cr.getString(2), cr.getString(3),
                            cr.getString(4), "", cr.getString(5), cr.getString(6),
                            date, cr.getString(9), 0);

                    list.add(model);
                } catch (ParseException ex) {
                    Utils.printException(ex);
                }
            } while (cr.moveToNext());
        }

        cr.close();
        return list;
    }

    public ThreadModel getThreadMessageByReference(Context context, String reference, String referenceType) {
        String userId = User.getUserName(context);
        Cursor cr = threadMessageDao.getThreadMessageByReference(reference, referenceType, userId);

        ThreadModel model = null;
        if (cr.getCount() > 0) {
            cr.moveToFirst();

            // Each matching row is parsed, but model is overwritten each time, so the last row in
            // Cursor order wins; null comes back when nothing matches or when every row's date
            // fails to parse.
            do {
                try {
                    // SELECT * puts id at column 0, so these indices are one higher than in
                    // getThreadMessage, and column 9 is the raw dateCreated, not passed through
                    // datetime().
                    Date d = dbFormat.parse(cr.getString(9));
                    String date = newFormat.format(d);

                    model = new ThreadModel(cr.getString(1), cr.getString(2), cr.getString(3), cr.getString(4),
                            cr.getString(5), "", cr.getString(6), cr.getString(7),
                            date, cr.getString(10), 0);
                } catch (ParseException ex) {
                    Utils.printException(ex);
                }
            } while (cr.moveToNext());
        }

        cr.close();
        return model;
    }

    public boolean isThreadExists(Context context, String threadId) {
        String userId = User.getUserName(context);
        boolean result = false;
        try {
            Cursor c = threadMessageDao.isThreadExistsCursor(threadId, userId);
            if (c.getCount() > 0) {
                result = true;
            }
            c.close();
        } catch (Exception e) {
            Utils.printException(e);
        }

        return result;
    }

    public boolean isThreadReferenceExists(Context context, String reference, String referenceType) {
        String userId = User.getUserName(context);
        boolean result = false;
        try {
            Cursor c = threadMessageDao.isThreadReferenceExistsCursor(reference, referenceType, userId);
            if(c.getCount() > 0) {
                result = true;
            }
            c.close();
        } catch (Exception e) {
            Utils.printException(e);
        }

        return result;
    }

    public void updateThreadMessageDate(Context context, String threadId, String newDate) {
        try {
            Date d = oriFormat.parse(newDate);
            String date = dbFormat.format(d);
            // The DAO also updates rows whose userId is empty, alongside rows owned by the
            // captured userId.
            threadMessageDao.updateThreadMessage(date, threadId, userId);
        } catch (ParseException e) {
            Utils.printException(e);
        }
    }

    public static class InsertAsyncTask extends AsyncTask<ThreadMessageEntity, Void, Void> {

        ThreadMessageDao threadMessageDao;

        public InsertAsyncTask(ThreadMessageDao threadMessageDao) {
            this.threadMessageDao = threadMessageDao;
        }

        @Override
        protected Void doInBackground(ThreadMessageEntity... threadMessageEntities) {
            // Only the first entity passed to execute is inserted; calling it with no entity
            // throws ArrayIndexOutOfBoundsException on the background thread.
            threadMessageDao.insertThread(threadMessageEntities[0]);
            return null;
        }

    }
}
