/*
 * Stores incoming chat messages and their media in the Room database and reads them back as
 * ThreadModel objects for the signed-in user. The constructor caches the database, the chat
 * message DAO and the user name, and every insert, query and update then filters or stamps rows
 * with that cached userId. Dates pass through three formats: incoming text is parsed with
 * oriFormat and stored in the database format, and getChatMessage parses the stored text again and
 * formats it with newFormat for display. Media entries are stored per chatId with a type string of
 * "url", "base64" or "", and mapped back to a MediaSourceType on read.
 */
package com.dordetor.core.roomdb.entity.chatmessage;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.model.ThreadModel.MediaSourceType;
import com.dordetor.core.model.ThreadModel.MessageMedia;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.roomdb.entity.messagemedia.ChatMessageWithMedia;
import com.dordetor.core.roomdb.entity.messagemedia.MessageMediaEntity;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessageViewModel extends AndroidViewModel {

    private ChatMessageDao chatMessageDao;
    private AppRoomDatabase appRoomDatabase;
    /**
     * Read once in the constructor, so this instance does not see a later change of signed-in
     * user.
     */
    String userId;

    /**
     * Pattern of incoming dates: month/day/year, a 12-hour clock with seconds, and an AM/PM
     * marker. It is parsed in English so the marker reads the same on any device locale.
     */
    SimpleDateFormat oriFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

    SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
    /**
     * Display pattern: day, short English month name, year and 12-hour time without seconds. For
     * example, month 3 and day 14 show as "14 Mar" followed by the year and time.
     */
    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    public ChatMessageViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        chatMessageDao = appRoomDatabase.chatMessageDao();
        userId = User.getUserName(application);
    }


    /**
     * Returns true only when the message was not stored yet and its row and every media row were
     * inserted. The date is converted first, so an unparseable dateCreatedStr returns false before
     * anything is written. A chatId already stored for this user also returns false without
     * writing. messageMedias must not be null: if it is, the loop throws and the generic catch
     * returns false after the message row is already inserted.
     */
    public boolean createChatMessage(Context context, String chatId, String type, String fromM,
                                     String toM, String subject, String body, String reference,
                                     String referenceType, String dateCreatedStr, String threadId,
                                     String isRead, List<MessageMedia> messageMedias) {
        try {
            // SimpleDateFormat.parse(String) throws ParseException when no date can be read from
            // the start of the text, which lands in the first catch.
            Date dateCreated = oriFormat.parse(dateCreatedStr);  // parse the date string into a Date object
            String newDateCreated = dbFormat.format(dateCreated);

            if (!isChatExists(context, chatId)) {
                ChatMessageEntity item = new ChatMessageEntity();
                item.setChatId(chatId);
                item.setType(type);
                item.setFromM(fromM);
                item.setToM(toM);
                item.setSubject(subject);
                item.setBody(body);
                item.setReference(reference);
                item.setReferenceType(referenceType);
                item.setThreadId(threadId);
                item.setIsRead(isRead);
                item.setUserId(userId);
                item.setDateCreated(newDateCreated);
                chatMessageDao.insertChatMessage(item);

                // Each media entry becomes its own row, and the shared chatId links it to the
                // message row inserted just above.
                for (MessageMedia messageMedia : messageMedias) {
                    String mediaType = "";
                    // Source types other than URL and Base64 leave mediaType as "", which
                    // getChatMessage maps back to mediaSourceTypeOther.
                    switch (messageMedia.mediaSourceType) {
                        case mediaSourceTypeURL:
                            mediaType = "url"; break;
                        case mediaSourceTypeBase64:
                            mediaType = "base64"; break;
                    }

                    MessageMediaEntity item2 = new MessageMediaEntity();
                    item2.setType(mediaType);
                    item2.setChatId(chatId);
                    item2.setImage(messageMedia.mediaValue);
                    appRoomDatabase.messageMediaDao().insertMessageMedia(item2);
                }
                return true;
            }
        } catch (ParseException e) {
            Utils.printException(e);
        } catch (Exception e) {
            Utils.printException(e);
        }

        // Reached when the chat already exists or when any step threw.
        return false;
    }

    /**
     * Reads one page of this user's messages for fromM, passing limitStart and limitRows straight
     * to the DAO query, and converts each message together with its media. Rows whose stored date
     * does not parse in dbFormat are dropped without notice. Every model gets "inbox" and 0 as
     * fixed arguments.
     */
    public List<ThreadModel> getChatMessage(Context context, String fromM, int limitStart, int limitRows) {
        List<ThreadModel> threadModels = new ArrayList<>();

        List<ChatMessageWithMedia> entities = chatMessageDao.getChatMessage0(fromM, userId, limitStart, limitRows);
        for (ChatMessageWithMedia entity: entities) {
            ChatMessageEntity item = entity.getChatMessage();
            List<MessageMediaEntity> messageMediaEntities = entity.getMessageMedias();

            // A result entry may carry no message; such entries are skipped.
            if (item != null) {
                try {
                    Date dbDate = dbFormat.parse(item.getDateCreated()); // parse the date string into Date object
                    String newDateCreated = newFormat.format(dbDate);

                    List<MessageMedia> messageMedias = new ArrayList<>();
                    if (messageMediaEntities != null) {
                        for (MessageMediaEntity mediaEntity: messageMediaEntities) {
                            String type = mediaEntity.getType();
                            String image = mediaEntity.getImage();

                            MediaSourceType mediaSourceType = MediaSourceType.mediaSourceTypeOther;
                            // The match is exact and case-sensitive, so "" or any other text gives
                            // mediaSourceTypeOther.
                            if (type.equals("url")) {
                                mediaSourceType = MediaSourceType.mediaSourceTypeURL;
                            } else if (type.equals("base64")) {
                                mediaSourceType = MediaSourceType.mediaSourceTypeBase64;
                            }

                            MessageMedia messageMedia = new MessageMedia();
                            messageMedia.mediaSourceType = mediaSourceType;
                            messageMedia.mediaValue = image;
                            messageMedias.add(messageMedia);
                        }
                    }

                    ThreadModel threadModel =  new ThreadModel(item.getChatId(), item.getType(), item.getFromM(), item.getToM(),
                            item.getSubject(), item.getBody(), item.getReference(), item.getReferenceType(), newDateCreated, "inbox", 0, messageMedias);
                    threadModels.add(threadModel);
                } catch (ParseException e) {
                }
            }
        }

        return threadModels;
    }

    /**
     * Returns the first column of each row that the DAO's unread query yields for messageTargetId
     * and this user, in cursor order. An empty cursor gives an empty list.
     */
    public List<String> getUnreadChatMessage(Context context, String messageTargetId) {
        List<String> chatIds = new ArrayList<>();
        Cursor cursor = chatMessageDao.getUnreadChatMessage(messageTargetId, userId);
        // The do-while reads a row before its first moveToNext, so moveToFirst must come first.
        // The count check keeps the loop from running on an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                try {
                    // A row whose first column cannot be read as a string is left out, and the
                    // loop goes on.
                    chatIds.add(cursor.getString(0));
                } catch (Exception ex) {
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return chatIds;
    }

    /**
     * Uses the cached userId field, like the insert in createChatMessage. Any exception
     * reports false, which makes createChatMessage try the insert anyway.
     */
    public boolean isChatExists(Context context, String chatId) {
        try {
            Cursor cursor = chatMessageDao.isChatExists(chatId, userId);
            // Only the number of matching rows matters, not their contents.
            boolean chatExists = cursor.getCount() > 0;
            cursor.close();
            return chatExists;
        } catch (Exception ex) {
            Utils.printException(ex);
            return false;
        }
    }

    /**
     * Marks messages read by writing the text "true" through updateChatTable for messageTargetId
     * and the cached user.
     */
    public void updateAllToReadMessage(Context context, String messageTargetId) {
        String isRead = "true";
        chatMessageDao.updateChatTable(messageTargetId, userId, isRead);
    }
}
