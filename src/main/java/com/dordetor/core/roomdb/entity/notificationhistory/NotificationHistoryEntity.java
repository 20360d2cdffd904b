/*
 * Describes one row of notification_history: the text of a notification, the user it belongs to,
 * and when it was created, as both text and milliseconds.
 */
package com.dordetor.core.roomdb.entity.notificationhistory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification_history")
public class NotificationHistoryEntity {
    /**
     * An id of 0, the default, is written as NULL by the insert statement, so the database assigns
     * a new key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @NonNull
    private String title = "";

    @NonNull
    private String message = "";

    @NonNull
    private String content = "";

    /**
     * A row with an empty userId can be deleted by any user through deleteById.
     */
    @NonNull
    private String userId = "";

    @NonNull
    private String dateCreated = "";

    /**
     * Sort key for the per-user list, which is ordered by this value descending, newest first.
     */
    private long dateCreatedInMillis;

    @NonNull
    public String getContent() {
        return content;
    }

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    public long getDateCreatedInMillis() {
        return dateCreatedInMillis;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setContent(@NonNull String content) {
        this.content = content;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateCreatedInMillis(long dateCreatedInMillis) {
        this.dateCreatedInMillis = dateCreatedInMillis;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(@NonNull String message) {
        this.message = message;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
