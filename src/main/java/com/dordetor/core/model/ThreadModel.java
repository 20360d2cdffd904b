/*
 * Holds one message or thread, strips separator and footer text from bodies, and writes new
 * threads and chats into Room-backed view models. syncThreadMessage checks each incoming thread
 * against stored threads. It inserts new ones, refreshes the date of known ones, and records the
 * outcome in two static flags that getNewChanges and getUpdateChanges read back. syncChatMessage
 * makes the same insert-if-missing pass for chat messages but reports only through its return
 * value. Both sync methods need a Context that is an AppCompatActivity, since they obtain
 * activity-scoped view models.
 */
package com.dordetor.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageViewModel;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageViewModel;
import com.dordetor.core.sql.ThreadMessageDataSource;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class ThreadModel implements Parcelable{
    // Message Type
    public static final String MESSAGE_TYPE_INBOX = "inbox";
    public static final String MESSAGE_TYPE_OUTBOX = "outbox";

    // Merchants
    public static final int DORDETOR_ANDROID_NONE = 0;
    public static final int DORDETOR_ANDROID_ORDER = 5;
    public static final int DORDETOR_ANDROID_PRODUCT = 6;

    // To check on any update
    private static boolean newChanges = false;
    private static boolean updateChanges = false;

    public String id;
    public String type;
    public String from;
    public String to;
    public String subject;
    public String reference;
    public String referenceType;
    public String body;
    public String createdDate;
    public String messageType;
    public int partnerId;

    public List<MessageMedia> messageMediaList;

    public ThreadModel(String id, String type, String from, String to, String subject, String body, String reference, String referenceType, String createdDate, String messageType, int partnerId) {
        // Delegates with an empty, unmodifiable list, so adding media to an instance made here
        // throws; assign a new list instead.
        this(id, type, from, to, subject, body, reference, referenceType, createdDate, messageType, partnerId, Collections.<MessageMedia>emptyList());
    }

    public ThreadModel(String id, String type, String from, String to, String subject, String body, String reference, String referenceType, String createdDate, String messageType, int partnerId,
                       List<MessageMedia> messageMediaList) {
        this.id = id;
        this.type = type;
        this.from = from;
        this.to = to;
        this.subject = subject;
        this.reference = reference;
        this.referenceType = referenceType;
        // The body is cleaned once here; instances read from a Parcel keep the body exactly as it
        // was written.
        this.body = setBody(body);
        this.createdDate = createdDate;
        this.messageType = messageType;
        this.partnerId = partnerId;
        this.messageMediaList = messageMediaList;
    }

    /**
     * Reads the eleven values in the exact order writeToParcel writes them, so any change to one
     * side must be made to the other; messageMediaList is not read here and stays null.
     */
    protected ThreadModel(Parcel in) {
        // Read from Parcel
        id = in.readString();
        type = in.readString();
        from = in.readString();
        to = in.readString();
        subject = in.readString();
        body = in.readString();
        reference = in.readString();
        referenceType = in.readString();
        createdDate = in.readString();
        messageType = in.readString();
        partnerId = in.readInt();
    }


    public static final Creator<ThreadModel> CREATOR = new Creator<ThreadModel>() {
        @Override
        public ThreadModel createFromParcel(Parcel in) {
            return new ThreadModel(in);
        }

        @Override
        public ThreadModel[] newArray(int size) {
            return new ThreadModel[size];
        }
    };



    public static boolean getNewChanges() { return  newChanges; }

    public static boolean getUpdateChanges() { return  updateChanges; }

    // Cleaning Body
    public static String setBody(String body) {
        // Keeps only the text after the last separator, e.g. "quoted text<separator>new reply"
        // gives "new reply"; with no separator, split returns the whole body. Because split drops
        // trailing empty strings, a body ending in the separator yields the text before it. A null
        // body throws NullPointerException.
        String[] parts = body.split(Pattern.quote("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^-"));
        String message = parts[parts.length-1];
        // The same last-part rule is applied to a second, asterisk separator on what is left.
        String[] parts2 = message.split(Pattern.quote("*******************************************************************"));
        message = parts2[parts2.length-1];
        // Pattern.quote makes replaceAll remove every literal occurrence of each footer line;
        // surrounding whitespace is left in place.
        message = message.replaceAll(Pattern.quote("*** This PM was sent using www.dordetor.com.my ***"), "");
        message = message.replaceAll(Pattern.quote("*** This PM was sent using www.lmall.my ***"), "");
        return message;
    }

    // SyncChat with DB
    public static boolean syncChatMessage(Context context, List<ThreadModel> listChatMessages, String purchaseInfo) {

        // Throws ClassCastException unless the context is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) context;
        ChatMessageViewModel chatMessageViewModel = new ViewModelProvider(activity).get(ChatMessageViewModel.class);
        // This local flag shadows the static one, so chat syncing never changes what getNewChanges
        // returns.
        boolean newChanges = false;

        for (ThreadModel chat : listChatMessages) {
            // If not exist, just create chat
            if(!chatMessageViewModel.isChatExists(context, chat.id) ) {
                // Passes the body through setBody again, together with the literal "true" flag and
                // the chat's media list.
                chatMessageViewModel.createChatMessage(context, chat.id, chat.type, chat.from, chat.to, chat.subject, setBody(chat.body),
                                                       chat.reference, chat.referenceType, chat.createdDate, purchaseInfo, "true",chat.messageMediaList   );
                newChanges = true;
            }
        }
        return newChanges;
    }

    // SyncThread with DB
    public static boolean syncThreadMessage(Context context, List<ThreadModel> listInboxThreads, String purchaseInfo) {
        // Opened before the loop and closed after it.
        ThreadMessageDataSource ds = new ThreadMessageDataSource(context);
        ds.open();
        // Reset first so that a sync with an empty list reports no changes.
        newChanges = false;
        updateChanges = false;
        AppCompatActivity activity = (AppCompatActivity) context;

        ThreadMessageViewModel threadMessageViewModel = new ViewModelProvider(activity).get(ThreadMessageViewModel.class);

        // Compare to DB and insert/update if necessary
        for (int i=0; i < listInboxThreads.size();i++) {
            // If thread not exist, then add into database
            if(!threadMessageViewModel.isThreadExists(context, listInboxThreads.get(i).id) ) {

                // For Seller App
                if (!Shared.isSellerApp(context) || User.getUserName(context).equals(Shared.getSellerIdFromPackageName(context))) {
                    // In a non-seller build, or when the signed-in user name equals the seller id
                    // taken from the package name, every new thread is stored.
                    threadMessageViewModel.createThreadMessage(context, listInboxThreads.get(i).id, listInboxThreads.get(i).type , listInboxThreads.get(i).from, listInboxThreads.get(i).to,
                                                               listInboxThreads.get(i).subject,  listInboxThreads.get(i).reference, listInboxThreads.get(i).referenceType,
                                                               listInboxThreads.get(i).createdDate, purchaseInfo);
                } else {
                    // Check which order is added
                    if (Shared.getSellerIdFromPackageName(context).equals(listInboxThreads.get(i).from)) {
                        // Otherwise only threads whose sender equals that seller id are stored.
                        threadMessageViewModel.createThreadMessage(context, listInboxThreads.get(i).id, listInboxThreads.get(i).type , listInboxThreads.get(i).from, listInboxThreads.get(i).to,
                                                                  listInboxThreads.get(i).subject,  listInboxThreads.get(i).reference, listInboxThreads.get(i).referenceType,
                                                                  listInboxThreads.get(i).createdDate, purchaseInfo);
                    }
                }
                // Set for every unknown thread id, even when the seller check above skipped the
                // insert.
                newChanges = true;
            } else {
                // If thread message exists, update the thread with latest createDate
                threadMessageViewModel.updateThreadMessageDate(context, listInboxThreads.get(i).id, listInboxThreads.get(i).createdDate);
                // Every known thread marks an update, because updateThreadMessageDate is called
                // whether or not the date differs.
                updateChanges = true;
            }
        }
        ds.close();
        // Returns only the insert flag; callers read updates through getUpdateChanges.
        return newChanges;
    }

    @Override
    public String toString() {
        // The media list is left out of this text.
        return (new StringBuilder()).append("{ThreadModel: {id:").append(id).append(", type:").append(type).append(", from:").append(from).append(", to:").append(to).append(", subject:")
                .append(subject).append(", body:").append(body).append(", reference:").append(reference).append(", referenceType:").append(referenceType).append(", createdDate: ").append(createdDate)
                .append(", messageType :").append(messageType).append(", partnerId :").append(partnerId).append("}}").toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(subject);
        dest.writeString(body);
        dest.writeString(reference);
        dest.writeString(referenceType);
        dest.writeString(createdDate);
        dest.writeString(messageType);
        dest.writeInt(partnerId);
    }


    /**
     * A media value paired with how that value is given; the source type crosses the parcel as a
     * string rather than as the enum.
     */
    public static class MessageMedia implements Parcelable {
        public MediaSourceType mediaSourceType;
        public String mediaValue;
        protected MessageMedia(Parcel in) {
            mediaValue = in.readString();
           // The type string is read after the value, matching writeToParcel.
           String  mediaSrcType = in.readString();

            // "base64" and "url" map to their types; null or any other string, including the empty
            // string written for the other type, becomes mediaSourceTypeOther.
            MediaSourceType  mediaSourceType = MediaSourceType.mediaSourceTypeOther;
            if (mediaSrcType != null) {
                if (mediaSrcType.equals("base64")) {
                    mediaSourceType = MediaSourceType.mediaSourceTypeBase64;
                } else  if (mediaSrcType.equals("url")) {
                    mediaSourceType = MediaSourceType.mediaSourceTypeURL;
                }
            }
            this.mediaSourceType = mediaSourceType;
        }

        /**
         * Leaves both fields null, so callers set them directly.
         */
        public MessageMedia() {

        }
        public static final Creator<MessageMedia> CREATOR = new Creator<MessageMedia>() {
            @Override
            public MessageMedia createFromParcel(Parcel in) {
                return new MessageMedia(in);
            }

            @Override
            public MessageMedia[] newArray(int size) {
                return new MessageMedia[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mediaValue);
            // Other, or a null type, is written as "", which reads back as mediaSourceTypeOther,
            // so every type round-trips through a parcel.
            String sourceTypeStr = "";
            if (mediaSourceType == MediaSourceType.mediaSourceTypeBase64) {
                sourceTypeStr = "base64";
            } else if (mediaSourceType == MediaSourceType.mediaSourceTypeURL) {
                sourceTypeStr = "url";
            }
            dest.writeString(sourceTypeStr);
        }
    }

    /**
     * Only base64 and URL have their own string form in the parcel; any other kind travels as
     * mediaSourceTypeOther.
     */
    public enum MediaSourceType {
        mediaSourceTypeOther,
        mediaSourceTypeBase64,
        mediaSourceTypeURL
    }
}
