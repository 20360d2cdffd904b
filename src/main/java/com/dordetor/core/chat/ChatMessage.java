package com.dordetor.core.chat;

import android.database.Cursor;

/**
 * One chat message as ConversationDB stores it. messageStatus is 0 unread, 1 not sent yet, 2 sent,
 * 3 read. msgType is "PRODUCTDETAIL" or "ORDERDETAIL" when jsonbody carries a product or order
 * reference, url is set for an image message.
 */
public class ChatMessage {

    private String msgid;
    private String stanzaId;
    private String sender;
    private String receiver;
    private String body;
    private String jsonbody;
    private String msgType;
    private String url;
    private String date;
    private long dateCreate;
    private long datePosted;
    private int messageStatus;
    private boolean mine;
    private boolean archived;

    public ChatMessage() {
    }

    /**
     * Reads the row the cursor stands on; the cursor must come from ConversationDB.
     */
    public static ChatMessage fromCursor(Cursor cursor) {
        ChatMessage message = new ChatMessage();
        message.msgid = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_MSGID));
        message.stanzaId = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_STANZA_ID));
        message.sender = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_SENDER));
        message.receiver = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_RECEIVER));
        message.body = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_BODY));
        message.jsonbody = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_JSONBODY));
        message.msgType = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_MSG_TYPE));
        message.url = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_URL));
        message.date = cursor.getString(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_DATE));
        message.dateCreate = cursor.getLong(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_DATE_CREATE));
        message.datePosted = cursor.getLong(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_DATE_POSTED));
        message.messageStatus = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_STATUS));
        message.mine = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_MINE)) == 1;
        message.archived = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationDB.COLUMN_ARCHIVED)) == 1;
        return message;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getStanzaId() {
        return stanzaId;
    }

    public void setStanzaId(String stanzaId) {
        this.stanzaId = stanzaId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * The name shown for the sender: the part of the jid before "@" and, like the chat list, only
     * up to the first "_". "ali_42@chat.example/phone" gives "ali".
     */
    public String getSenderName() {
        String local = sender.split("/")[0].split("@")[0];
        return local.split("_")[0];
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getJsonbody() {
        return jsonbody;
    }

    public void setJsonbody(String jsonbody) {
        this.jsonbody = jsonbody;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public long getDatePosted() {
        return datePosted;
    }

    public void setDatePosted(long datePosted) {
        this.datePosted = datePosted;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }
}
