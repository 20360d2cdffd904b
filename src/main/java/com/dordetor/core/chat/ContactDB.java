package com.dordetor.core.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact table of the chat database: one row per other party and owning account, holding the
 * latest message exchanged with it. It lives in ConversationDB's database file, so the unread
 * filters can look at the message table.
 */
public class ContactDB {

    static final String TABLE_CONTACT = "contact";
    static final String COLUMN_ID = "id";
    static final String COLUMN_JID = "jid";
    static final String COLUMN_OWNER = "owner";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_BODY = "body";
    static final String COLUMN_DATE = "date";
    static final String COLUMN_REF = "ref";

    static final String CREATE_TABLE = "CREATE TABLE " + TABLE_CONTACT + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_JID + " TEXT NOT NULL COLLATE NOCASE, "
            + COLUMN_OWNER + " TEXT COLLATE NOCASE, "
            + COLUMN_NAME + " TEXT, "
            + COLUMN_BODY + " TEXT, "
            + COLUMN_DATE + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_REF + " TEXT, "
            + "UNIQUE (" + COLUMN_JID + ", " + COLUMN_OWNER + "))";

    /**
     * A contact with at least one unread (status 0) message from it.
     */
    private static final String HAS_UNREAD = "EXISTS (SELECT 1 FROM " + ConversationDB.TABLE_MESSAGE + " m WHERE m."
            + ConversationDB.COLUMN_SENDER + " = " + TABLE_CONTACT + "." + COLUMN_JID + " AND m."
            + ConversationDB.COLUMN_STATUS + " = 0)";

    private final SQLiteOpenHelper helper;

    ContactDB(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The contact store of the chat database that ConversationDB.getInstance opens.
     */
    public static ContactDB getInstance(Context context) {
        return ConversationDB.getInstance(context).contactDB;
    }

    /**
     * Adds the contact jid of account owner, or updates it. The latest message is replaced only by
     * a message posted at the same time or later, so older archive pages do not overwrite it. A
     * null name keeps the stored one.
     */
    void addContact(String jid, String owner, String name, ChatMessage message) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + COLUMN_ID + ", " + COLUMN_DATE + " FROM " + TABLE_CONTACT
                + " WHERE " + COLUMN_JID + " = ? AND " + COLUMN_OWNER + " = ?", new String[]{jid, owner});
        try {
            ContentValues values = new ContentValues();
            if (name != null) {
                values.put(COLUMN_NAME, name);
            }
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                if (message.getDatePosted() >= cursor.getLong(1)) {
                    putLatestMessage(values, message);
                }
                if (values.size() > 0) {
                    db.update(TABLE_CONTACT, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
                }
            } else {
                values.put(COLUMN_JID, jid);
                values.put(COLUMN_OWNER, owner);
                putLatestMessage(values, message);
                db.insertWithOnConflict(TABLE_CONTACT, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        } finally {
            cursor.close();
        }
    }

    void updateContactName(String name, String jid) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        helper.getWritableDatabase().update(TABLE_CONTACT, values, COLUMN_JID + " = ?", new String[]{jid});
    }

    /**
     * Row id of the contact, 0 when it is not stored.
     */
    int getSenderId(String jid) {
        Cursor cursor = helper.getWritableDatabase().rawQuery("SELECT " + COLUMN_ID + " FROM " + TABLE_CONTACT
                + " WHERE " + COLUMN_JID + " = ? ORDER BY " + COLUMN_ID + " LIMIT 1", new String[]{jid});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Conversations, latest first. owner null means every account; unreadOnly keeps the contacts
     * with unread messages.
     */
    List<ChatListModel> getContacts(String owner, boolean unreadOnly) {
        StringBuilder sql = new StringBuilder("SELECT " + COLUMN_JID + ", " + COLUMN_BODY + ", " + COLUMN_DATE + ", "
                + COLUMN_REF + " FROM " + TABLE_CONTACT + " WHERE 1 = 1");
        List<String> args = new ArrayList<>();
        if (owner != null) {
            sql.append(" AND ").append(COLUMN_OWNER).append(" = ?");
            args.add(owner);
        }
        if (unreadOnly) {
            sql.append(" AND ").append(HAS_UNREAD);
        }
        sql.append(" ORDER BY ").append(COLUMN_DATE).append(" DESC");
        List<ChatListModel> list = new ArrayList<>();
        Cursor cursor = helper.getWritableDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                String jid = cursor.getString(0);
                list.add(new ChatListModel(jid.split("@")[0], jid, cursor.getString(1), cursor.getLong(2),
                        cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static void putLatestMessage(ContentValues values, ChatMessage message) {
        values.put(COLUMN_BODY, message.getBody());
        values.put(COLUMN_DATE, message.getDatePosted());
        values.put(COLUMN_REF, message.getJsonbody());
    }
}
