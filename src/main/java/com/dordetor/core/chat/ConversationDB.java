package com.dordetor.core.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.jxmpp.jid.BareJid;
import org.jxmpp.jid.EntityBareJid;

/**
 * Local store of the XMPP chat: every message sent or received, and the contact list with the
 * latest message per contact. One instance per process; every method may be called from any
 * thread.
 * <p>
 * Message status: 0 unread (received), 1 not sent yet, 2 sent, 3 read. Jids are compared without
 * regard to case.
 */
public class ConversationDB {

    private static final String DATABASE_NAME = "conversation.db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_MESSAGE = "message";
    // The column order is part of the cursor contract: ChatAdapter reads the posting time at
    // index 4 and XMPP the message id at index 0.
    public static final String COLUMN_MSGID = "msgid";
    public static final String COLUMN_SENDER = "sender";
    public static final String COLUMN_RECEIVER = "receiver";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_DATE_POSTED = "date_posted";
    public static final String COLUMN_DATE_CREATE = "date_create";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_STATUS = "status";
    /**
     * Row kind read by ChatAdapter.getItemViewType(Cursor): "1" is a header row, every stored
     * message is "0".
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_MSG_TYPE = "msg_type";
    public static final String COLUMN_JSONBODY = "jsonbody";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_MINE = "mine";
    public static final String COLUMN_ARCHIVED = "archived";
    public static final String COLUMN_STANZA_ID = "stanza_id";

    private static final String CREATE_TABLE_MESSAGE = "CREATE TABLE " + TABLE_MESSAGE + " ("
            + COLUMN_MSGID + " TEXT UNIQUE, "
            + COLUMN_SENDER + " TEXT COLLATE NOCASE, "
            + COLUMN_RECEIVER + " TEXT COLLATE NOCASE, "
            + COLUMN_BODY + " TEXT, "
            + COLUMN_DATE_POSTED + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_DATE_CREATE + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_DATE + " TEXT, "
            + COLUMN_STATUS + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_TYPE + " TEXT NOT NULL DEFAULT '0', "
            + COLUMN_MSG_TYPE + " TEXT, "
            + COLUMN_JSONBODY + " TEXT, "
            + COLUMN_URL + " TEXT, "
            + COLUMN_MINE + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_ARCHIVED + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_STANZA_ID + " TEXT)";

    /**
     * Receiver is the given user: the jid itself, or a jid whose local part is the user name or
     * starts with the name and "_" (the chat screens pass the part before the first "_").
     */
    private static final String RECEIVER_IS_USER = "(" + COLUMN_RECEIVER + " = ? OR "
            + COLUMN_RECEIVER + " LIKE ? ESCAPE '\\' OR " + COLUMN_RECEIVER + " LIKE ? ESCAPE '\\')";

    private static ConversationDB instance;

    private final SQLiteOpenHelper helper;
    final ContactDB contactDB;

    private ConversationDB(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(CREATE_TABLE_MESSAGE);
                db.execSQL(ContactDB.CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        contactDB = new ContactDB(helper);
    }

    public static synchronized ConversationDB getInstance(Context context) {
        if (instance == null) {
            instance = new ConversationDB(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens the database file, creating it on first use. Later calls reuse the open connection.
     */
    public void open() {
        helper.getWritableDatabase();
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * Stores the message. A message whose id is already stored is left as it is, so a message
     * that comes back from the archive keeps its status and image.
     */
    public void addMessage(ChatMessage message) {
        db().insertWithOnConflict(TABLE_MESSAGE, null, toValues(message), SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Stores the messages in one transaction, skipping ids already stored.
     */
    public void AddMessageBulking(List<ChatMessage> messages) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (ChatMessage message : messages) {
                db.insertWithOnConflict(TABLE_MESSAGE, null, toValues(message), SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Messages exchanged with the jid, oldest first, with an "_id" column last.
     */
    public Cursor getMessagesCursor(String jid) {
        return db().rawQuery("SELECT *, rowid AS _id FROM " + TABLE_MESSAGE + " WHERE " + COLUMN_SENDER + " = ? OR "
                + COLUMN_RECEIVER + " = ? ORDER BY " + COLUMN_DATE_POSTED + " ASC, rowid ASC", new String[]{jid, jid});
    }

    public int numberOfRows() {
        return (int) DatabaseUtils.queryNumEntries(db(), TABLE_MESSAGE);
    }

    /**
     * Posting time of the newest message, 0 when there is none.
     */
    public long getLatestDateTime() {
        return DatabaseUtils.longForQuery(db(), "SELECT MAX(" + COLUMN_DATE_POSTED + ") FROM " + TABLE_MESSAGE, null);
    }

    /**
     * The message posted first, or null when none is stored.
     */
    public ChatMessage getOldestMessage() {
        Cursor cursor = db().rawQuery("SELECT * FROM " + TABLE_MESSAGE + " ORDER BY " + COLUMN_DATE_POSTED
                + " ASC, rowid ASC LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? ChatMessage.fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Messages of the account still waiting to be sent (status 1), oldest first.
     */
    public ArrayList<ChatMessage> getUnsendMessge(BareJid self) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT * FROM " + TABLE_MESSAGE + " WHERE " + COLUMN_SENDER + " = ? AND "
                + COLUMN_STATUS + " = 1 ORDER BY " + COLUMN_DATE_POSTED + " ASC, rowid ASC", new String[]{self.toString()});
        try {
            while (cursor.moveToNext()) {
                list.add(ChatMessage.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Number of unread messages from the jid.
     */
    public int getUnreadMessage(String jid) {
        return (int) DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM " + TABLE_MESSAGE + " WHERE "
                + COLUMN_SENDER + " = ? AND " + COLUMN_STATUS + " = 0", new String[]{jid});
    }

    /**
     * Bodies of the unread messages the user received, oldest first.
     */
    public List<String> getUnreadMessageList(String user) {
        List<String> list = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT " + COLUMN_BODY + " FROM " + TABLE_MESSAGE + " WHERE " + COLUMN_STATUS
                + " = 0 AND " + RECEIVER_IS_USER + " ORDER BY " + COLUMN_DATE_POSTED + " ASC, rowid ASC", userArgs(user));
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Marks every unread message from the jid as read.
     */
    public void updateAllMessageStatustoRead(String jid) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, 3);
        db().update(TABLE_MESSAGE, values, COLUMN_SENDER + " = ? AND " + COLUMN_STATUS + " = 0", new String[]{jid});
    }

    /**
     * Marks the messages to the user that are still waiting to be sent as sent. A null user
     * matches nothing.
     */
    public void updateAllMessageStatustoSent(String user) {
        if (user == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, 2);
        db().update(TABLE_MESSAGE, values, COLUMN_STATUS + " = 1 AND " + RECEIVER_IS_USER, userArgs(user));
    }

    /**
     * The server acknowledged the message: it is sent.
     */
    public void updateMessageStatusbyID(String msgid) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, 2);
        db().update(TABLE_MESSAGE, values, COLUMN_MSGID + " = ?", new String[]{msgid});
    }

    /**
     * Marks the message read when it is an unread received message.
     */
    public void updateMessageStatustoReadbyId(String msgid) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, 3);
        db().update(TABLE_MESSAGE, values, COLUMN_MSGID + " = ? AND " + COLUMN_STATUS + " = 0", new String[]{msgid});
    }

    /**
     * Points the image message at the saved file name.
     */
    public void updateURLID(String msgid, String imageName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, imageName);
        db().update(TABLE_MESSAGE, values, COLUMN_MSGID + " = ?", new String[]{msgid});
    }

    /**
     * Deletes the rows that carry nothing to show: no body, no product or order reference and no
     * image (such as archived messages that only had a chat state).
     */
    public void deleteRow() {
        db().delete(TABLE_MESSAGE, COLUMN_BODY + " IS NULL AND " + COLUMN_JSONBODY + " IS NULL AND "
                + COLUMN_URL + " IS NULL", null);
    }

    /**
     * Adds the contact jid of account owner or updates its latest message with the given one.
     */
    public void addContact(String jid, String owner, String name, ChatMessage message) {
        contactDB.addContact(jid, owner, name, message);
    }

    public void updateContactName(String name, EntityBareJid jid) {
        contactDB.updateContactName(name, jid.toString());
    }

    /**
     * Row id of the contact, 0 when it is not stored.
     */
    public int getSenderId(String jid) {
        return contactDB.getSenderId(jid);
    }

    /**
     * Every conversation, latest first.
     */
    public List<ChatListModel> getAllCotacts() {
        return contactDB.getContacts(null, false);
    }

    /**
     * Conversations with unread messages, latest first.
     */
    public List<ChatListModel> getUnreadContact() {
        return contactDB.getContacts(null, true);
    }

    /**
     * Conversations of the account: "unread" keeps those with unread messages, anything else
     * ("all") returns them all. Latest first.
     */
    public List<ChatListModel> getSender(String owner, String filter) {
        return contactDB.getContacts(owner, "unread".equals(filter));
    }

    private static ContentValues toValues(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_MSGID, message.getMsgid());
        values.put(COLUMN_SENDER, message.getSender());
        values.put(COLUMN_RECEIVER, message.getReceiver());
        values.put(COLUMN_BODY, message.getBody());
        values.put(COLUMN_DATE_POSTED, message.getDatePosted());
        values.put(COLUMN_DATE_CREATE, message.getDateCreate());
        values.put(COLUMN_DATE, message.getDate());
        values.put(COLUMN_STATUS, message.getMessageStatus());
        values.put(COLUMN_MSG_TYPE, message.getMsgType());
        values.put(COLUMN_JSONBODY, message.getJsonbody());
        values.put(COLUMN_URL, message.getUrl());
        values.put(COLUMN_MINE, message.isMine() ? 1 : 0);
        values.put(COLUMN_ARCHIVED, message.isArchived() ? 1 : 0);
        values.put(COLUMN_STANZA_ID, message.getStanzaId());
        return values;
    }

    private static String[] userArgs(String user) {
        String escaped = user.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        return new String[]{user, escaped + "@%", escaped + "\\_%"};
    }
}
