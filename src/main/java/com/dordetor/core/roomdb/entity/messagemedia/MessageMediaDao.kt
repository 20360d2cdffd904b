/*
 * Room access to the message_media table. It inserts one media row at a time and looks media up by
 * the chatId of their chat message.
 */
package com.dordetor.core.roomdb.entity.messagemedia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MessageMediaDao {
    @Insert
    fun insertMessageMedia(messageMediaEntity: MessageMediaEntity?)

    @Query("SELECT * FROM message_media WHERE chatId = :chatId")
    fun getMessageMedias(chatId : String) : MessageMediaEntity
}
