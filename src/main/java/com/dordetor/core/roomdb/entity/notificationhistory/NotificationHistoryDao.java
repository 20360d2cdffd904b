/*
 * Declares the Room queries for notification_history: a plain insert, a per-user list sorted
 * newest first by dateCreatedInMillis, and a delete by id that also matches rows with an empty
 * userId.
 */
package com.dordetor.core.roomdb.entity.notificationhistory;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface NotificationHistoryDao {
    @Insert
    void insertStore(NotificationHistoryEntity notificationHistory);

    @Query("SELECT  * FROM notification_history WHERE userId=:userId ORDER BY dateCreatedInMillis DESC")
    Cursor getNotificationlists(String userId);

    @Query("DELETE FROM notification_history WHERE  id=:id AND (userId=:userId OR userId='')")
    void deleteById(Integer id, String userId);
}
