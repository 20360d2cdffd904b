/*
 * Declares the Room data-access contract for the thread_message table: one insert, one date update
 * and four reads that each hand back a raw Cursor, which the caller must close. The update matches
 * rows whose userId equals the given one or is still empty, so a thread stored without a user also
 * gets the new date.
 */
package com.dordetor.core.roomdb.entity.threadmessage;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface ThreadMessageDao {

    @Insert
    void insertThread(ThreadMessageEntity threadMessageEntity);

    @Query(" UPDATE thread_message SET dateCreated=:date WHERE  threadId=:threadId AND (userId=:userId OR userId='')")
    void updateThreadMessage(String date, String threadId, String userId);

    /**
     * LIMIT takes limit as a row count and OFFSET takes page directly as the number of rows to
     * skip, so limit 20 with page 40 returns rows 41 to 60 of the newest-first order.
     */
    @Query("SELECT threadId, type, fromM, toM, subject, reference, referenceType, userId, datetime(dateCreated)," +
            "messageType FROM thread_message WHERE userId=:userId AND messageType=:messageType ORDER BY datetime(dateCreated) DESC " +
            "LIMIT:limit OFFSET :page")
    Cursor getThreadMessage(String userId, String messageType, int limit, int page);

    @Query("SELECT * FROM thread_message WHERE reference=:reference AND referenceType=:referenceType AND userId=:userId")
    Cursor getThreadMessageByReference(String reference, String referenceType, String userId);

    @Query("SELECT 1 FROM thread_message WHERE threadId=:threadId AND userId=:userId ")
    Cursor isThreadExistsCursor(String threadId, String userId);

    @Query("SELECT 1 FROM thread_message where reference=:reference AND referenceType=:referenceType AND userId=:userId")
    Cursor isThreadReferenceExistsCursor(String reference, String referenceType, String userId);
}
