package com.dordetor.core.chat;

/**
 * One conversation in the chat lists: the other party and the latest message exchanged with it.
 */
public class ChatListModel {

    private final String recipient;
    private final String recipientJid;
    private final String body;
    private final long date;
    private final String ref;

    /**
     * @param recipient    name shown for the other party
     * @param recipientJid bare jid of the other party
     * @param body         body of the latest message, may be null
     * @param date         posting time of the latest message, in milliseconds
     * @param ref          product or order JSON the latest message refers to, or null
     */
    public ChatListModel(String recipient, String recipientJid, String body, long date, String ref) {
        this.recipient = recipient;
        this.recipientJid = recipientJid;
        this.body = body;
        this.date = date;
        this.ref = ref;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientJid() {
        return recipientJid;
    }

    public String getBody() {
        return body;
    }

    public long getDate() {
        return date;
    }

    public String getRef() {
        return ref;
    }
}
