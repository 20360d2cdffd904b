/*
 * Receives Firebase Cloud Messaging callbacks for incoming messages, token refreshes, deleted
 * messages and send errors. Each data payload is routed by DikkopUtil.isPushFromDordetor. Matching
 * payloads go to PushManager's push handler and are then saved to NotificationHistory, with the
 * title and body read from the "Alert" field. All other payloads go to NotificationHandler. A
 * refreshed token is first stored through FcmPreferences and then passed to
 * FCMRegistrationSchedulerJob so it can be sent to the server.
 */
package com.ixveria.dordetor.gcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixveria.dikkop.PushManager;
import com.ixveria.dikkop.util.DikkopUtil;
import com.dordetor.core.fcm.FcmPreferences;
import com.dordetor.core.jobs.FCMRegistrationSchedulerJob;
import com.dordetor.core.sql.NotificationHistory;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

public class GcmIntentService extends FirebaseMessagingService {

    private static final String TAG = "GcmIntentService";

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LLog.d(TAG, "Deleted messages on server");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        String from = message.getFrom();
        String messageType = message.getMessageType();
        String to = message.getTo();

        Map<String, String> data = message.getData();

        LLog.d(TAG, "FROM: " + from + ", TO: " + to + ", MessageType: " + messageType);

        LLog.d(TAG, data.toString());

        // Only one of the two branches runs for a message, so a payload is never handled by both
        // PushManager and NotificationHandler.
        if (DikkopUtil.isPushFromDordetor(data)) {
            LLog.d(TAG, "Store New Payload");
            PushManager.getInstance().getPushHandler().handlePushPayload(getApplicationContext(), data);

            try {
                JSONObject object = new JSONObject();
                // The whole data map is serialised as the stored payload, so the history entry
                // keeps every key and not only the alert.
                for (String key: data.keySet())
                    object.put(key, data.get(key));

                String payload = object.toString();
                // "Alert" must hold a JSON object with Title and Body. If the field is missing or
                // malformed, the exception is caught and no history row is saved, but the push
                // handler above has already run.
                JSONObject alert = new JSONObject(data.get("Alert"));
                String title = alert.getString("Title");
                String body = alert.getString("Body");

                //Save the notification
                new NotificationHistory(this,title,body,payload).save();
            } catch(Exception e) {
                Utils.printException(e);
            }

        } else {
            LLog.d(TAG, "Store Older Payload");
            new NotificationHandler(this).process(data);

        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        LLog.d(TAG, "Refreshed token: " + token);
        // The token is saved before the registration job runs, so a stored token exists even when
        // sending it is delayed.
        FcmPreferences.putRegistrationIdPreference(getApplicationContext(), token);
        sendRegistrationToServer(token);
    }

    @Override
    public void onSendError(String messageId, Exception e) {
        super.onSendError(messageId, e);
        LLog.d(TAG, "Send error: " + messageId + " " + e.getMessage());
    }

    private void sendRegistrationToServer(String token) {
        FCMRegistrationSchedulerJob.runJobImmediately(token);
    }

    private void interceptMoengagePayload(Map<String,String> dataMap){
        // Only acts when both keys exist and the target activity is DirectNavigateScreen. Any
        // other payload is ignored and nothing is saved.
        if (dataMap.containsKey("gcm_activityName")&&
                dataMap.containsKey("SCREEN")&&
                dataMap.get("gcm_activityName").equals("com.dordetor.buyer.DirectNavigateScreen")){
            //Always add the SCREEN information into the notification history

            String screenName = dataMap.get("SCREEN");
            JSONObject screenJSON = new JSONObject();
            try {
                screenJSON.put("SCREEN",screenName);
                // The shipped event is reported only for the OrderDetailPage screen when an
                // ORDER_ID is present.
                if (screenName.equals("OrderDetailPage")&&dataMap.containsKey("ORDER_ID")){
                    String orderId = dataMap.get("ORDER_ID");
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 3);
                    MoengageAnalytics.shippedCompleted(this, orderId);
                }

                // The data keys are copied after SCREEN, so the stored JSON keeps the full
                // payload. The SCREEN key is written again with the same value.
                for (String key: dataMap.keySet())
                    screenJSON.put(key, dataMap.get(key));

                LLog.d("debugapp","obj = "+screenJSON.toString());
            } catch(Exception e) {
                Utils.printException(e);
            }

            //Save the notification
            String payload = screenJSON.toString();
            // The title and text come from the gcm_title and gcm_alert keys, which may be null if
            // the payload lacks them.
            String title = dataMap.get("gcm_title");
            String msg = dataMap.get("gcm_alert");
            new NotificationHistory(this,title,msg,payload).save();
        }
    }
}
