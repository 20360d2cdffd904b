package com.dordetor.core.roomdb.entity.threadmessage;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "thread_message")
public class ThreadMessageEntity {
    /**
     * Integer rather than int so a new entity can carry null, which the insert binds as NULL and
     * SQLite replaces with a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    @NonNull
    private String threadId = "";

    @NonNull
    private String type = "";

    @NonNull
    private String fromM = "";

    @NonNull
    private String toM = "";

    @NonNull
    private String subject = "";

    @NonNull
    private String reference = "";

    @NonNull
    private String referenceType = "";

    /**
     * Empty by default; the DAO's date update also matches rows whose userId is still empty.
     */
    @NonNull
    private String userId = "";

    /**
     * Kept as text; queries read it through SQLite's datetime(), which turns any value it cannot
     * parse into NULL.
     */
    @NonNull
    private String dateCreated = "";

    @NonNull
    private String messageType = "";

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    @NonNull
    public String getFromM() {
        return fromM;
    }

    public Integer getId() {
        return id;
    }

    @NonNull
    public String getMessageType() {
        return messageType;
    }

    @NonNull
    public String getReference() {
        return reference;
    }

    @NonNull
    public String getReferenceType() {
        return referenceType;
    }

    @NonNull
    public String getSubject() {
        return subject;
    }

    @NonNull
    public String getThreadId() {
        return threadId;
    }

    @NonNull
    public String getToM() {
        return toM;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setFromM(@NonNull String fromM) {
        this.fromM = fromM;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessageType(@NonNull String messageType) {
        this.messageType = messageType;
    }

    public void setReference(@NonNull String reference) {
        this.reference = reference;
    }

    public void setReferenceType(@NonNull String referenceType) {
        this.referenceType = referenceType;
    }

    public void setSubject(@NonNull String subject) {
        this.subject = subject;
    }

    public void setThreadId(@NonNull String threadId) {
        this.threadId = threadId;
    }

    public void setToM(@NonNull String toM) {
        this.toM = toM;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
