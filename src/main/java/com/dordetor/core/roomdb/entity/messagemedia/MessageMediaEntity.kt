/*
 * Room table message_media, with one row per media item attached to a chat message. Each row's
 * chatId must match an existing chat message, and deleting that message also deletes its media
 * rows.
 */
package com.dordetor.core.roomdb.entity.messagemedia

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageEntity

@Entity(
    tableName = "message_media",
    foreignKeys = [ForeignKey(
        entity = ChatMessageEntity::class,
        parentColumns = ["chatId"],
        childColumns = ["chatId"],
        onDelete = ForeignKey.CASCADE
    )
    ]
    , indices=[Index("chatId")]
)
class MessageMediaEntity {
    /**
     * Stays null until insert, and Room then assigns the next generated key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    var chatId: String = ""

    var type: String = ""

    var image: String = ""
}
