/*
 * Stores and reads product question-and-answer rows in the local Room database through QNADao,
 * converting date strings from the API format to the local DB format on the way in. The
 * constructor fetches the shared database instance and its DAO once, and every method then goes
 * through that DAO; cursor queries are walked from the first row and closed afterwards. createQNA
 * calls isThreadDetailIdExists before inserting, so each thread detail id is stored at most once,
 * while updateQNA rewrites rows that already exist. The three date formatters are instance fields
 * shared by all calls on one view model.
 */
package com.dordetor.core.roomdb.entity.qna;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.QNA;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QNAViewModel extends AndroidViewModel {
    SimpleDateFormat sdf = Utils.getAPIDateFormat();
    /**
     * Pattern of the text Date.toString produces, so updateQNA can parse that text back into a
     * Date before reformatting it with dbFormat.
     */
    SimpleDateFormat oriFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
    SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
    String userId;
    private AppRoomDatabase appRoomDatabase;
    private QNADao qnaDao;

    public QNAViewModel(@NonNull Application application) {
        super(application);

        appRoomDatabase = AppRoomDatabase.getInstance(application);
        qnaDao = appRoomDatabase.qnaDao();
        userId = User.getUserName(application);


    }

    public void createQNA(final Context context, String productId, String threadDetailId, final String threadId, final String question, String answer, String qDate, String aDate, final String sellerId, final String buyerId, final String isAnswered, final String transLog, final String status, final String qnaCategory) {


        Date today = new Date();
        // The creation stamp uses the current time in the DB format, independent of the question
        // and answer dates.
        String dateCreated = dbFormat.format(today.getTime());
        try {

            // If qDate fails to parse, neither date is converted; if only aDate fails, qDate is
            // already in DB format and aDate keeps the API text. The row is still inserted in both
            // cases.
            Date date = sdf.parse(qDate);
            qDate = dbFormat.format(date);
            // The literal text "null" marks an unanswered question; it is stored unchanged instead
            // of being parsed.
            if (!aDate.equals("null")) {
                date = sdf.parse(aDate);
                aDate = dbFormat.format(date);
            }

        } catch (ParseException e) {
            Utils.printException(e);
        }
        User.getUserName(context);
        // An existing thread detail id makes the whole call a no-op; it does not update the stored
        // row.
        if (!isThreadDetailIdExists(context, threadDetailId)) {
            QNAEntity qnaRM = new QNAEntity();

                qnaRM.setThreadDetailId(threadDetailId);
                qnaRM.setThreadId(threadId);
                qnaRM.setProductId(productId);
                qnaRM.setQuestion(question);
                qnaRM.setAnswer(answer);
                qnaRM.setqDate(qDate);
                qnaRM.setaDate(aDate);
                qnaRM.setSellerId(sellerId);
                qnaRM.setBuyerId(buyerId);
                qnaRM.setIsAnswered(isAnswered);
                qnaRM.setTransLog(transLog);
                qnaRM.setStatus(status);
                qnaRM.setQnaCategory(qnaCategory);
                qnaRM.setDateCreated(dateCreated);

                qnaDao.insertQNA(qnaRM);


        }
    }

    public void deleteAllQnAByProductId(String productId) {
        qnaDao.deleteProduct(productId);

    }

    /**
     * Deletes every question row of each product id the cursor returns, walking the cursor from
     * its first row; an empty cursor deletes nothing.
     */
    public void deleteOldestProduct() {
        Cursor cursor = qnaDao.getOldProductId();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                String productId = cursor.getString(0);
                qnaDao.deleteProduct(productId);


            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    public List<QNA> getQNAItem(String isAnswered, String productId) {
        Cursor cursor;
        List<QNA> qnaList = new ArrayList<>();
        // Any case of "A" skips the answered filter and returns all rows for the product; any
        // other value is passed to the filter query.
        if (!isAnswered.equalsIgnoreCase("A")) {
            cursor = qnaDao.getQNAItemFilter(productId, isAnswered);


        } else {
            cursor = qnaDao.getQNAItem(productId);

        }

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                // Columns 0 to 11 are passed positionally, so the query's column order must match
                // the QNA constructor's parameter order. An empty cursor yields an empty list.
                qnaList.add(new QNA(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)
                        , cursor.getString(9), cursor.getString(10), cursor.getString(11)));


            } while (cursor.moveToNext());
        }
        cursor.close();


        return qnaList;
    }

    public boolean is50Product(final Context context, String productId) {
        boolean is50Product = false;
        try {
            Cursor cursor = qnaDao.is50Product();


            // True only above 50 rows: exactly 50 rows gives false, 51 gives true. Any exception,
            // including a failed query, also yields false.
            if (cursor.getCount() > 50) {
                is50Product = true;

            }
            cursor.close();

        } catch (Exception e) {


        }
        return is50Product;
    }

    public boolean isThreadDetailIdExists(final Context context, String threadId) {
        User.getUserName(context);


        boolean isExist = false;
        try {

            // The argument is matched by the thread detail id query; any exception is swallowed
            // and reported as not existing.
            Cursor cursor = qnaDao.isThreadDetailIdExists(threadId);


            if (cursor.getCount() > 0) {
                isExist = true;

            }
            cursor.close();

        } catch (Exception e) {


        }
        return isExist;
    }

    /**
     * Overwrites every row stored under threadDetailId. The stored threadDetailId and threadId
     * (columns 0 and 1) are kept, and dateCreated gets the current time in the DB format.
     */
    public void updateQNA(final Context context, final String productId, String threadDetailId, final String threadId, String question, final String answer, final String qDate, String aDate, final String sellerId, final String buyerId, final String isAnswered, final String transLog, final String status, final String qnaCategory) {

        // Date.toString text, which oriFormat parses and dbFormat reformats; if parsing fails, the
        // ParseException is ignored and rows get the raw toString text as dateCreated.
        String currentTime = new Date().toString();

        Cursor cursor = null;
        try {

            cursor = qnaDao.getThreadDetailIdExists(threadDetailId);


            Date date = oriFormat.parse(currentTime);
            currentTime = dbFormat.format(date);
        } catch (SQLiteException e) {
            Utils.printException(e);
        } catch (ParseException ignored) {

        } finally {
            // The rewrite runs in finally, so rows are still updated when the time conversion
            // failed; only a query failure, which leaves cursor null, skips it.
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        QNAEntity qnaRM = new QNAEntity();

                        qnaRM.setThreadDetailId(cursor.getString(0));
                        qnaRM.setThreadId(cursor.getString(1));
                        qnaRM.setProductId(productId);
                        qnaRM.setQuestion(question);
                        qnaRM.setAnswer(answer);
                        qnaRM.setqDate(qDate);
                        qnaRM.setaDate(aDate);
                        qnaRM.setSellerId(sellerId);
                        qnaRM.setBuyerId(buyerId);
                        qnaRM.setIsAnswered(isAnswered);
                        qnaRM.setTransLog(transLog);
                        qnaRM.setStatus(status);
                        qnaRM.setQnaCategory(qnaCategory);
                        qnaRM.setDateCreated(currentTime);

                        // Each row read under threadDetailId gets the same caller-supplied values,
                        // so several matching rows end up identical apart from their ids.
                        qnaDao.updateQNATable(qnaRM);

                    } while (cursor.moveToNext());
                }
                cursor.close();

            }
        }
    }


}
