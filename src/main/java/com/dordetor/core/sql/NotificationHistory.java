/*
 * Holds one notification history entry and can save or delete itself through a
 * NotificationHistoryViewModel built from the Application context. Only the two constructors that
 * take a Context set ctx. On objects from the other two, save() and delete() throw
 * NullPointerException.
 */
package com.dordetor.core.sql;

import android.app.Application;
import android.content.Context;

import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryViewModel;

public class NotificationHistory {

    private int id;
    private String title;
    private String message;
    private String content;
    private String date;
    private long dateInMillis;
    private Context ctx;

    /**
     * The full form, used by NotificationHistoryDataSource when reading rows; it carries both the
     * text date and its milliseconds.
     */
    public NotificationHistory(Context ctx ,  int id , String title, String message, String content, String date, long dateInMillis) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.content = content;
        this.date = date;
        this.dateInMillis = dateInMillis;
        this.ctx = ctx;
    }


    /**
     * Leaves ctx null and dateInMillis 0.
     */
    public NotificationHistory(int id, String title, String message, String content, String date) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.content = content;
        this.date = date;
    }

    public NotificationHistory(String title, String message, String content, String date) {
        this.title = title;
        this.message = message;
        this.content = content;
        this.date = date;
    }

    /**
     * Builds an unsaved entry for save(); id stays 0 and date stays null.
     */
    public NotificationHistory(Context ctx, String title, String message, String content) {
        this.title = title;
        this.message = message;
        this.content = content;
        this.ctx = ctx;
    }

    /**
     * Deletes by this.id, so an entry whose id was never set asks to delete id 0.
     */
    public boolean delete() {
        NotificationHistoryViewModel historyViewModel = new NotificationHistoryViewModel((Application) this.ctx.getApplicationContext());
        return historyViewModel.delete(this.id);
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public long getDateInMillis() {
        return dateInMillis;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sends only title, message and content. This object's id and date are not sent and are not
     * updated afterwards.
     */
    public void save() {
        NotificationHistoryViewModel historyViewModel = new NotificationHistoryViewModel((Application) this.ctx.getApplicationContext());
        historyViewModel.createNotification(this.title,this.message,this.content);
    }
}
