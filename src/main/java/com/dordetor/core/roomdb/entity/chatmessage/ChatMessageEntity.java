/*
 * Maps one stored chat message to a row of the chat_message table, with every column kept as text
 * except the numeric id. ChatMessageViewModel fills each field from an incoming message, stamps
 * userId with the signed-in user and stores dateCreated after reformatting it, and later turns
 * rows back into thread models. Each text field starts as "", so a field whose setter is skipped
 * is stored as an empty string rather than null.
 */
package com.dordetor.core.roomdb.entity.chatmessage;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index covers chatId alone, so a chatId can be stored only once in the whole table,
 * whatever its userId, and inserting a chatId that is already present fails at the database.
 */
@Entity(
        tableName = "chat_message",
        indices = {
                @Index(value = {"chatId"}, unique = true)
        }
)
public class ChatMessageEntity {

    // Left null on a new entity so the database assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    // The key that isChatExists looks up; media rows store the same chatId to link back to this
    // message.
    @NonNull
    private String chatId = "" ;
    @NonNull
    private String type = "" ;
    @NonNull
    private String fromM = "" ;
    @NonNull
    private String toM = "" ;
    @NonNull
    private String subject = "" ;
    @NonNull
    private String reference = "" ;
    @NonNull
    private String referenceType = "" ;
    @NonNull
    private String body = "" ;
    @NonNull
    private String threadId = "" ;
    // Read state kept as text; updateAllToReadMessage writes the string "true".
    @NonNull
    private String isRead = "" ;
    // Filled from the user name cached by the view model, not from the message itself.
    @NonNull
    private String userId = "" ;
    // Text in the Utils.getLocalDBDateFormat() pattern; getChatMessage parses it back with that
    // same format and leaves out any row it cannot parse.
    @NonNull
    private String dateCreated = "" ;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @NonNull
    public String getChatId() {
        return chatId;
    }

    public void setChatId(@NonNull String chatId) {
        this.chatId = chatId;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getFromM() {
        return fromM;
    }

    public void setFromM(@NonNull String fromM) {
        this.fromM = fromM;
    }

    @NonNull
    public String getToM() {
        return toM;
    }

    public void setToM(@NonNull String toM) {
        this.toM = toM;
    }

    @NonNull
    public String getSubject() {
        return subject;
    }

    public void setSubject(@NonNull String subject) {
        this.subject = subject;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    public void setBody(@NonNull String body) {
        this.body = body;
    }

    @NonNull
    public String getReference() {
        return reference;
    }

    public void setReference(@NonNull String reference) {
        this.reference = reference;
    }

    @NonNull
    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(@NonNull String referenceType) {
        this.referenceType = referenceType;
    }

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @NonNull
    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(@NonNull String threadId) {
        this.threadId = threadId;
    }

    @NonNull
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(@NonNull String isRead) {
        this.isRead = isRead;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
