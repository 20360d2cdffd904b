/*
 * Turns push payloads into Android notifications. process(Map) takes the "Alert" entry, parses it
 * as JSON and, in processNotificationPayload, dispatches on its LocKey to the promotion, old chat
 * or new chat handler, with LocArgs as positional arguments and Body as the text. The chat paths
 * read unread messages from local storage and post inbox-style notifications. An "NL" promotion is
 * asynchronous: promoNotification stores the request address in the URL field and starts a fetch
 * with this object as HttpCallBack, and onReceiveHttpCallBack later builds the EDM intent from the
 * response and posts it through sendNotification.
 */
package com.ixveria.dordetor.gcm;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixveria.dordetor.chat.MainChatActivity;
import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.messaging.ChatActivityOld;
import com.ixveria.dordetor.promotion.EdmNLActivity;
import com.dordetor.core.promotion.EdmProductActivity;
import com.dordetor.buyer.HomeWebFragment;
import com.dordetor.buyer.MainActivity;
import com.dordetor.core.NotificationPreference.NotificationPreferences;
import com.dordetor.core.R;
import com.dordetor.core.chat.ChatMessage;
import com.dordetor.core.chat.ConversationDB;
import com.dordetor.core.chat.Util;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageViewModel;
import com.dordetor.core.user.User;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHandler implements HttpCallBack {

    /**
     * Keys of the Alert JSON: LocKey picks the handler, LocArgs is the positional argument array,
     * and Body is the text that is shown.
     */
    public static final String NOTIFICATION_KEY = "LocKey";
    public static final String NOTIFICATION_ARGS = "LocArgs";
    public static final String NOTIFICATION_BODY = "Body";

    public final static int PROMO_NOTIF_ID = 0;
    public final static int NEW_MESSAGE_NOTIF_ID = 9776;
    public final static String CHAT_CHANNEL_ID = "CHAT_CHANNEL_ID";


    public final static String NOTIFICATION_CHANNEL_CHAT_V1 = "NOTIFICATION_CHANNEL_CHAT_V1";


    private final Context ctx;
    /**
     * Shared between promoNotification and onReceiveHttpCallBack. It is written just before the
     * fetch starts and read when the response arrives, so the callback passes on whichever address
     * was set last. It stays "" until an "NL" promotion arrives.
     */
    private String URL = "";

    public NotificationHandler(Context parCtx) {
        ctx = parCtx;
    }

    /**
     * Only a non-null map that holds an "Alert" key goes any further; any other input is silently
     * ignored.
     */
    public void process(Map<String, String> data) {
        if (data != null) {
            if (data.containsKey("Alert")) {
                String msg = data.get("Alert");
                processNotificationPayload(msg);
            }
        }
    }

    public void process(Bundle data) {
        if (data != null) {
            if (data.containsKey("Alert")) {
                String msg = data.getString("Alert");
            }
        }
    }

    /**
     * The payload is ignored unless it has both LocKey and LocArgs, and a LocKey matching none of
     * the three types is dropped. A missing Body becomes the literal "body". Malformed JSON, or a
     * LocArgs value that is not an array, throws JSONException, which is only logged.
     */
    private void processNotificationPayload(String msg) {
        try {
            JSONObject js = new JSONObject(msg);
            if (js.has(NOTIFICATION_KEY) && js.has(NOTIFICATION_ARGS)) {

                String messageToDisplay = js.optString(NOTIFICATION_BODY, "body");
                JSONArray lac = js.getJSONArray(NOTIFICATION_ARGS);
                String locKey = js.optString(NOTIFICATION_KEY);

                // Enum toString returns the constant name, so LocKey must equal that name exactly,
                // for example "NF_PROMOTION_MESSAGE". Promotions show only when the promotion
                // preference is on.
                if (locKey.equals(NotificationType.type.NF_PROMOTION_MESSAGE.toString())) {
                    if (NotificationPreferences.getPromotionPreferences(ctx))
                        promoNotification(lac, messageToDisplay);
                } else if (locKey.equals(NotificationType.type.NF_PRIVATE_MESSAGE.toString())) {
                    // No NotificationPreferences check is made here; chatNotification applies its
                    // own per-user reminder setting instead.
                    chatNotification(lac, messageToDisplay);
                } else if (locKey.equals(NotificationType.type.NF_PRIVATE_MESSAGE_V2.toString())) {
                    if (NotificationPreferences.getChatNotificationPreferences(ctx))
                        chatNotificationNew(lac, messageToDisplay);
                }
            }
        } catch (JSONException e) {
            Utils.printException(e);
        }
    }

    /**
     * Reads LocArgs positionally: index 2 is the sender, 3 the recipient and 6 a domain appended
     * after "@". For example, with "u1" at 2, "u2" at 3 and "d" at 6, the sender is "u1@d" and the
     * receiver "u2@d". Fewer than seven elements throws JSONException, which is caught, so nothing
     * is shown.
     */
    void chatNotificationNew(JSONArray lac, String messageToDisplay) {
        try {
            String timeStamp = lac.getString(5);
            String sender = lac.getString(2);
            String mail_sender = sender + "@" + lac.getString(6);
            String recipient = "" + lac.getString(3);
            String chatid = recipient;
            String mail_recipient = chatid + "@" + lac.getString(6);
            String permission = lac.getString(5);
            ChatMessage chat = new ChatMessage();
            chat.setBody(messageToDisplay);
            chat.setSender(mail_sender);
            chat.setReceiver(mail_recipient);
            // All three timestamps come from the device clock at arrival; none of them uses a
            // payload value.
            chat.setDatePosted(Util.ConvertToLong(new Date().getTime()));
            chat.setDateCreate(Util.ConvertToLong(new Date().getTime()));
            chat.setDate(Util.ConvertToTZFormat(new Date().getTime()));
            sendNotification2(chat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the store app's market scheme first. If no activity can handle that,
     * ActivityNotFoundException makes it fall back to the web store page.
     */
    protected void processAppUpdate() {
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.buyer")));
        } catch (ActivityNotFoundException anfe) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.buyer")));
        }

    }

    protected void processBuyNowOrder(String ordernum, String status) {
        // Upper-casing first makes the status comparisons below case-insensitive.
        status = status.toUpperCase(Locale.getDefault());
        if (status.equals("NOT CONFIRMED")) {
            return;
        }
        if (status.equals("CONFIRMED") || status.equals("BUYER PAID") || status.equals("UPDATE SHIPMENT")) {
            return;
        }
        if (status.equals("SELLER CONFIRMED")) {
            return;
        }
        if (status.equals("PAYMENT REJECTED")) {
            return;
        }
    }

    protected void processSuccessfulAuction(String ordernum, String status) {
        // Same upper-casing as processBuyNowOrder, so auction statuses also match regardless of
        // case.
        status = status.toUpperCase(Locale.getDefault());
        if (status.equals("CONFIRM AUCTION")) {
            return;
        }
        if (status.equals("CONFIRMED") || status.equals("CONFIRM PAYMENT")) {
            return;
        }
        if (status.equals("BUYER PAID")) {
            return;
        }
        if (status.equals("UPDATE SHIPMENT")) {
            return;
        }
    }

    /**
     * LocArgs[0] picks the kind of promotion. "NL" starts an HTTP fetch, and its notification is
     * posted later from onReceiveHttpCallBack. "MSG" posts straight away, with LocArgs[1] as the
     * title and MainActivity as the target. Any other value does nothing.
     */
    protected void promoNotification(JSONArray lac, String messageToDisplay) {
        try {

            if (lac.getString(0).equals("NL")) {
                URL = "http://www.marketplace.example/shop/edm/nls/2533?cat2=1051";
                // Request ID 0 is the only ID that onReceiveHttpCallBack handles.
                UrlHelper.processURL(ctx, this, URL, 0);
            } else if (lac.getString(0).equals("MSG")) {
                Intent intent = new Intent(ctx, MainActivity.class);
                // Passing id 0 with a null chatJid selects the promo branch of sendNotification,
                // which swaps in a time-based id.
                sendNotification(intent, messageToDisplay, lac.getString(1), 0, null);
            }
        } catch (JSONException e) {
            Utils.printException(e);
        }
    }

    /**
     * LocArgs positions 0 to 6 are thread id, sender, recipient, chat id, subject, timestamp and
     * permission. Something happens only when a user is logged in, that user's name equals the
     * recipient, and the chat id is not already stored. Otherwise the message is dropped.
     */
    protected void chatNotification(JSONArray lac, String messageToDisplay) {
        try {
            String threadId = lac.getString(0);
            String sender = lac.getString(1);
            String recipient = lac.getString(2);
            String chatid = lac.getString(3);
            String subject = lac.getString(4);
            String timeStamp = lac.getString(5);
            String permission = lac.getString(6);

            // Converts a month-first, 12-hour timestamp with seconds into a day, month-name and
            // time form without seconds. A timestamp in any other shape throws ParseException,
            // which is caught below, so nothing is shown.
            DateFormat dateIn = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            DateFormat dateOut = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
            Date dateJobs = dateIn.parse(timeStamp);
            String newDate = dateOut.format(dateJobs);

            ChatMessageViewModel viewModel = new ChatMessageViewModel((Application) ctx.getApplicationContext());

            if (User.isLoggedIn(ctx)) {
                if (User.getUserName(ctx).equals(recipient)) {
                    ThreadModel threadmodel = new ThreadModel(threadId, "chat", sender, recipient, subject, messageToDisplay, permission, "", newDate, "inbox", 0);
                    // This check against stored chats keeps an already known chat id from
                    // producing a second notification or broadcast.
                    if (!viewModel.isChatExists(ctx, chatid)) {

                        // Settings live in a per-user file named "<username>_Settings". The
                        // reminder flag defaults to true when it has never been set.
                        String SHARED_PREF = User.getUserName(ctx) + "_Settings";
                        SharedPreferences app_config = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
                        boolean checkboxNotificationsPrivateMessage = app_config.getBoolean("notifications_private_message_reminder", true);

                        if (checkboxNotificationsPrivateMessage) {
                            Intent resultIntent = new Intent(ctx, ChatActivityOld.class);
                            resultIntent.putExtra("thread", threadmodel);
                            resultIntent.putExtra("notification", "notification");
                            // The thread id is parsed as an int and used as both the notification
                            // id and the PendingIntent request code, so each thread replaces only
                            // its own notification.
                            sendNotification(resultIntent, messageToDisplay, sender, Integer.parseInt(threadId), threadId);
                        }

                        // The broadcast goes out even when the reminder setting is off. Its action
                        // is the payload's permission string, so only receivers registered for
                        // that action get the chat id and thread.
                        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(ctx);
                        Intent intent = new Intent(permission);
                        intent.putExtra("id", chatid);
                        intent.putExtra("notiThread", threadmodel);
                        broadcaster.sendBroadcast(intent);
                    }

                }

            }

        } catch (JSONException e) {
            Utils.printException(e);
        } catch (ParseException e) {
            Utils.printException(e);
        }
    }

    /**
     * Builds and posts one notification. A null chatJid means a promotion or plain message, where
     * id 0 is swapped for a time-based id. A non-null chatJid builds a chat inbox view from that
     * chat's unread messages.
     */
    private void sendNotification(Intent intent, String msg, String title, int id, String chatJid) {

        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        int flag = 0;
        // FLAG_IMMUTABLE is added only from API 23, the level at which it first exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // The notification id is the request code, so each thread keeps its own extras. Promos use
        // request code 0, and with FLAG_UPDATE_CURRENT the latest promo's extras replace earlier ones.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, id, intent, flag);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx)
                        .setLargeIcon(Shared.getLargeIconNotificationDrawableBitmap(ctx))
                        .setSmallIcon(Shared.getSmallIconNotificationResId())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        if (chatJid == null) {
            // The PendingIntent above was already created with request code 0. Only the
            // notification id changes here, truncated from milliseconds to int, so successive
            // promos show side by side instead of replacing each other.
            if (id == 0) {
                id = (int) System.currentTimeMillis();
                mBuilder.setContentTitle(title)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setLights(Color.BLUE, 1000, 500)
                        .setVibrate(new long[]{0, 50, 200, 50})
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg);

                mBuilder.setChannelId("NOTI_CHANNEL_ID_PROMO");
            }
        } else {

            ChatMessageViewModel viewModel = new ChatMessageViewModel((Application) ctx.getApplicationContext());

            // Unread messages for this one chat, as stored locally; the list's size drives the
            // count in the title and the badge number.
            List<String> unreadMsg = viewModel.getUnreadChatMessage(ctx, chatJid);

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

            int maxLength = 4;
            int listSize = unreadMsg.size();
            int startIndex = (listSize < maxLength ? 0 : listSize - maxLength);

            for (int i = startIndex; i < listSize; i++) {
                inboxStyle.addLine(title + ": " + unreadMsg.get(i));
            }

            if (unreadMsg.size() > maxLength) {
                inboxStyle.setSummaryText("+ " + (unreadMsg.size() - maxLength) + " " + ctx.getString(R.string.more_message));
            }

            mBuilder.setTicker(ctx.getString(R.string.new_message_from) + " " + title)
                    .setNumber(unreadMsg.size())
                    .setContentText(title + ": " + msg)
                    .setContentTitle(ctx.getString(R.string.you_have) + " " + unreadMsg.size() + " " + ctx.getString(R.string.unread_message))
                    .setStyle(inboxStyle)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

                    .setVibrate(new long[]{0, 300, 200, 250})
                    .setLights(Color.YELLOW, 2000, 2000);

            mBuilder.setChannelId("NOTI_CHANNEL_ID_CHAT_V1");

        }
        mBuilder.setColor(ContextCompat.getColor(ctx, com.dordetor.buyer.R.color.primary_dordetor));
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        // Reusing a notification id replaces the existing notification instead of adding another
        // one.
        mNotificationManager.notify(id, mBuilder.build());
    }

    /**
     * The sender jid is cut at the first "/", and that prefix is cut again at the first "_". For
     * example, "ab_c@d/r" gives parts2 "ab_c@d" and facebookId "ab". facebookId becomes the title
     * and an extra, and parts2 seeds the request code and the sender lookup.
     */
    public void sendNotification2(ChatMessage cm) {
        String parts = cm.getSender();
        String parts2 = parts.split("/")[0];
        String facebookId = parts2.split("_")[0];
        int senderid = 0;

        Intent intent = new Intent(ctx, MainChatActivity.class);
        intent.putExtra("User", facebookId);
        intent.putExtra("Jid", parts2);
        intent.putExtra("notification", 1);


        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        int flag = 0;
        // The request code is taken from the sender jid, so FLAG_CANCEL_CURRENT cancels only the
        // same sender's earlier PendingIntent, and that sender's newest extras are delivered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }


        // hashCode of the sender jid is the request code, so PendingIntents from different senders
        // stay separate.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, parts2.hashCode(), intent, flag);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx)

                .setLargeIcon(Shared.getLargeIconNotificationDrawableBitmap(ctx))
                .setSmallIcon(Shared.getSmallIconNotificationResId())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        ConversationDB cdb = ConversationDB.getInstance(ctx);
        cdb.open();

        cm.setMsgid(Util.getRandomString());

        // The unread list covers the whole logged-in user, not only this sender. The senderid
        // looked up from the database becomes the notification id, so each sender keeps a single
        // notification.
        List<String> unreadMsg = cdb.getUnreadMessageList(User.getUserName(ctx));
        senderid = cdb.getSenderId(parts2);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        inboxStyle.setBigContentTitle(facebookId);

        int maxLength = 4;
        // This works out to min(size, 4), taking entries from the start of the list. With 7
        // unread, four lines are added and the summary reads "+ 3". With 2 unread, both are added.
        int listSize = (unreadMsg.size() > maxLength ? (unreadMsg.size() < maxLength ? 0 : maxLength) : unreadMsg.size());

        for (int i = 0; i < listSize; i++) {
            inboxStyle.addLine(cm.getSenderName() + ": " + unreadMsg.get(i));
        }

        // The incoming message's body is always added as the last line, without a sender prefix.
        inboxStyle.addLine(cm.getBody());

        if (unreadMsg.size() > maxLength) {
            inboxStyle.setSummaryText("+ " + (unreadMsg.size() - maxLength) + " " + ctx.getString(R.string.more_message));
        }

        mBuilder.setTicker(ctx.getString(R.string.new_message_from) + " " + cm.getSender())
                .setNumber(unreadMsg.size())
                .setContentText(cm.getBody())
                .setContentTitle(facebookId)
                .setStyle(inboxStyle)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{0, 200, 100, 100, 0})
                .setLights(Color.YELLOW, 2000, 2000);

        mBuilder.setChannelId("NOTI_CHANNEL_ID_CHAT_V1");

        mBuilder.setColor(ContextCompat.getColor(ctx, com.dordetor.buyer.R.color.primary_dordetor));
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(senderid, mBuilder.build());
    }



    /**
     * Handles the response to the "NL" promotion fetch; only request ID 0 is processed. Each
     * section gives a banner and a product list. One section opens the single-product screen, and
     * more than one opens the newsletter screen. With zero sections, no notification is posted.
     */
    @Override
    public void onReceiveHttpCallBack(String json, int requestID) {
        Utils.logOnlyInDevelopment("dsa", json);
        try {
            JSONObject jsonroot = new JSONObject(json);

            if (requestID == 0) {
                JSONArray jsonsections = jsonroot.getJSONArray("sections");
                String header = jsonroot.getString("header");
                String bgcolor = jsonroot.getString("bgcolor");

                ArrayList<EdmModel.Section> sections = new ArrayList<EdmModel.Section>();

                int sectionLen = jsonsections.length();
                for (int i = 0; i < sectionLen; i++) {
                    JSONObject object = jsonsections.getJSONObject(i);
                    JSONArray jsonproducts = object.getJSONArray("products");

                    EdmModel.Section section = new EdmModel.Section();
                    section.banner = object.getString("banner");
                    section.products = HomeWebFragment.convertToProductList(jsonproducts);

                    sections.add(section);
                }

                if (sectionLen > 0) {
                    Intent intent = null;
                    //section 1, means single product
                    if (sectionLen == 1) {
                        intent = new Intent(ctx, EdmProductActivity.class);
                    } else {
                        intent = new Intent(ctx, EdmNLActivity.class);
                    }

                    intent.putExtra("E_HEADER", header);
                    intent.putExtra("E_BGCOLOR", bgcolor);
                    // The sections travel through static state on EdmModel rather than in the
                    // intent, so the target activity reads whatever set this last.
                    EdmModel.setSection(sections);
                    intent.putExtra("E_API_BASE_URL", URL);
                    intent.putExtra("E_NLTYPE", EdmKeys.NLType.NLTypeDynamic);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Id 0 with a null chatJid takes the promo branch, so the notification gets a
                    // time-based id.
                    sendNotification(intent, "PROMO", "Marketplace.example", 0, null);
                }
            }



        } catch (NullPointerException e) {
            Utils.printException(e);
            String errMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
            if (!errMsg.equals("")) {
                AlertView alertView = new AlertView(ctx,
                        ctx.getString(com.dordetor.buyer.R.string.comm_whoops),
                        errMsg,
                        AlertView.AlertType.ERROR,
                        0
                );
                // The alert reports back to this handler through the HttpCallBack interface.
                alertView.setCallBack(NotificationHandler.this);
                alertView.show();
            }
        } catch (Exception e) {
            String errMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0208";
            Utils.printException(e);
            if (!errMsg.equals("")) {
                AlertView alertView = new AlertView(ctx,
                        ctx.getString(com.dordetor.buyer.R.string.comm_whoops),
                        errMsg,
                        AlertView.AlertType.ERROR,
                        0
                );
                alertView.setCallBack(NotificationHandler.this);
                alertView.show();
            }
        }
    }
}
