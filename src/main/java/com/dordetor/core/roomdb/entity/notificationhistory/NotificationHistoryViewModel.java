/*
 * Records and lists notifications per user through NotificationHistoryDao, and deletes them by id.
 * The user name is read once when the view model is built and reused by createNotification and
 * getNotificationlists, while delete reads it afresh on every call. An empty user name is replaced
 * by USER_NOT_LOGIN, so notifications made while logged out are stored and listed under that
 * placeholder. Every DAO call runs on the calling thread.
 */
package com.dordetor.core.roomdb.entity.notificationhistory;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.NotificationHistory;
import com.dordetor.core.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationHistoryViewModel extends AndroidViewModel {
    private NotificationHistoryDao notificationHistoryDao;
    private AppRoomDatabase appRoomDatabase;
    private String user_not_login = "USER_NOT_LOGIN";
    private Context ctx;
    /**
     * Set in the constructor. Once replaced by the placeholder, it keeps that value for this view
     * model's lifetime.
     */
    String userId;

    public NotificationHistoryViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        notificationHistoryDao = appRoomDatabase.notificationHistoryDao();
        userId = User.getUserName(application);
        ctx = application;

    }

    public void createNotification (String title, String message, String content) {
        // One Date supplies both the readable text and the millisecond value, so the two describe
        // the same instant.
        Date date = new Date();
        String dateCreated = date.toString();
        if (userId.isEmpty()) {
            userId = user_not_login;
        }
        NotificationHistoryEntity notificationHistoryEntity = new NotificationHistoryEntity();
        notificationHistoryEntity.setTitle(title);
        notificationHistoryEntity.setMessage(message);
        notificationHistoryEntity.setContent(content);
        notificationHistoryEntity.setUserId(userId);
        notificationHistoryEntity.setDateCreated(dateCreated);
        notificationHistoryEntity.setDateCreatedInMillis(date.getTime());
        notificationHistoryDao.insertStore(notificationHistoryEntity);
    }

    public boolean delete (Integer id) {
        String _userName = User.getUserName(ctx);
        if (_userName.isEmpty()) {
            _userName = user_not_login;
        }
        notificationHistoryDao.deleteById(id, _userName);
        // Returns true whether or not a row matched.
        return true;
    }

    public List<NotificationHistory> getNotificationlists(){
        if (userId.isEmpty()) {
            userId = user_not_login;
        }
        List<NotificationHistory> _list = new ArrayList<>();
        Cursor cursorList = notificationHistoryDao.getNotificationlists(userId);

        if (cursorList.getCount() > 0) {
            cursorList.moveToFirst();

            do {
                // Columns are read by position in the order the insert statement lists them: 0 id,
                // 1 title, 2 message, 3 content, 5 dateCreated, 6 dateCreatedInMillis. Column 4,
                // userId, is skipped, and a change to the table's column order would misplace
                // these values.
                NotificationHistory notificationHistory = new NotificationHistory(ctx,
                    cursorList.getInt(0),
                    cursorList.getString(1),
                    cursorList.getString(2),
                    cursorList.getString(3),
                    cursorList.getString(5),
                    cursorList.getLong(6));

                _list.add(notificationHistory);
            } while(cursorList.moveToNext());
        }
        cursorList.close();
        return _list;
    }
}
