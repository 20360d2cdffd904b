/*
 * Room result type that holds one chat message row together with every message_media row whose
 * chatId equals that message's chatId, loaded by Room in one query.
 */
package com.dordetor.core.roomdb.entity.messagemedia

import androidx.room.Embedded
import androidx.room.Relation
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageEntity

class ChatMessageWithMedia {
    @Embedded
    var chatMessage: ChatMessageEntity? = null

    // Specify the connection between the ChatMessageEntity and MessageMediaEntity
    @Relation(
        entity = MessageMediaEntity::class,
        parentColumn = "chatId",
        entityColumn = "chatId"
    )
    var messageMedias: List<MessageMediaEntity>? = null
}
