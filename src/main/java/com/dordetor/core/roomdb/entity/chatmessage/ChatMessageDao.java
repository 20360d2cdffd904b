package com.dordetor.core.roomdb.entity.chatmessage;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dordetor.core.roomdb.entity.messagemedia.ChatMessageWithMedia;

import java.util.List;

/**
 * Messages of one private-message thread, stored per user. threadId is the thread the message
 * belongs to and userId the account that stored it.
 */
@Dao
public interface ChatMessageDao {

    /**
     * Fails on a chatId that is already stored, because chatId has a unique index.
     */
    @Insert
    void insertChatMessage(ChatMessageEntity chatMessageEntity);

    /**
     * One page of a thread, newest first, each message with its media rows. limit is the page
     * size and offset the number of rows skipped, e.g. limit 1 and offset 0 give the newest
     * message only.
     */
    @Transaction
    @Query("SELECT * FROM chat_message WHERE threadId=:threadId AND userId=:userId ORDER BY datetime(dateCreated) DESC LIMIT :limit OFFSET :offset")
    List<ChatMessageWithMedia> getChatMessage0(String threadId, String userId, int limit, int offset);

    /**
     * Bodies of the thread's unread messages, oldest first. isRead holds the text "true" or
     * "false".
     */
    @Query("SELECT body FROM chat_message WHERE threadId=:threadId AND userId=:userId AND isRead='false' ORDER BY datetime(dateCreated) ASC")
    Cursor getUnreadChatMessage(String threadId, String userId);

    @Query("SELECT 1 FROM chat_message WHERE chatId=:chatId AND userId=:userId")
    Cursor isChatExists(String chatId, String userId);

    @Query("UPDATE chat_message SET isRead=:isRead WHERE threadId=:threadId AND userId=:userId")
    void updateChatTable(String threadId, String userId, String isRead);
}
