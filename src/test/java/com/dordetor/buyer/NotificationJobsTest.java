/*
 * Hands push messages straight to GcmIntentService.onMessageReceived and inspects what
 * Robolectric's notification manager recorded: title, channel, the saved tap intent, and the
 * activities DirectNavigateScreen starts from it. The same pushes must appear in MainActivity's
 * notification history list, newest first, and each row must reopen its own screen. The reminder
 * tests place an unpaid order through HTTP calls to the API and member domains in Shared, sign in
 * so a NotificationSchedulerJob request is scheduled, then run that request in-process. Per-user
 * settings switches must silence promotion pushes and the payment reminder.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.jobs.NotificationSchedulerJob;
import com.dordetor.library.common.Shared;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;
import com.ixveria.dikkop.push.DikkopNotificationChannel;
import com.ixveria.dordetor.gcm.GcmIntentService;
import com.ixveria.dordetor.profile.MyBuyNowOrderDetailActivityNew;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/** Pushes in both forms, the notification history list, the pending-payment reminder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends ShopTestBase {

    /**
     * Runs before each test rather than once for the class, because Robolectric builds a new
     * application for every test.
     */
    @Before
    public void sdkOnThisApp() {
        AccountJobsTest.useThisAppInSdks();
    }

    /**
     * Each push carries two data fields: an Alert JSON whose Title and Body fill the notification,
     * and a Dordetor JSON naming the screen to open with its data. The tests compare the Dordetor
     * string verbatim with the extra saved in the tap intent.
     */
    private static final String ORDER_PUSH_ALERT = "{\"Title\":\"Order shipped\",\"Body\":\"Order 4711 is on its way.\"}";
    private static final String ORDER_PUSH_SCREEN = "{\"ScreenName\":\"OrderDetailPage\",\"ScreenData\":{\"ORDER_ID\":\"4711\"}}";
    private static final String NEXT_PUSH_ALERT = "{\"Title\":\"Order delivered\",\"Body\":\"Order 4712 is delivered.\"}";
    private static final String NEXT_PUSH_SCREEN = "{\"ScreenName\":\"OrderDetailPage\",\"ScreenData\":{\"ORDER_ID\":\"4712\"}}";

    @Test
    public void twoPushesShowNotificationsThatOpenTheirOwnOrderAndAreListedInTheHistory() {
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Alert", ORDER_PUSH_ALERT).addData("Dordetor", ORDER_PUSH_SCREEN).build());
        // Taken right after the first push, while it is still the last entry, because the second
        // push adds another notification.
        Notification n = latestNotification();
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Alert", NEXT_PUSH_ALERT).addData("Dordetor", NEXT_PUSH_SCREEN).build());
        // The second notification is found by its title rather than by position, so this check
        // does not depend on the order in which the shadow lists notifications.
        Notification next = shadowOf(notifications()).getAllNotifications().stream()
                .filter(x -> "Order delivered".equals(x.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // The second tap intent must carry the 4712 screen data, while the first (checked below)
        // carries 4711, so each notification keeps its own payload.
        assertEquals(NEXT_PUSH_SCREEN, shadowOf(next.contentIntent).getSavedIntent().getStringExtra("Dordetor"));

        assertEquals("Order shipped", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DikkopNotificationChannel.CHANNEL_NOTI_ORDER_STATUS_UPDATE, n.getChannelId());
        // tapping it: DirectNavigateScreen opens MainActivity and the order on top
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DirectNavigateScreen.class.getName(), tap.getComponent().getClassName());
        // getNextStartedActivity hands back started intents oldest first, so the order detail must
        // have been started before MainActivity.
        DirectNavigateScreen direct = Robolectric.buildActivity(DirectNavigateScreen.class, tap).setup().get();
        Intent order = shadowOf(direct).getNextStartedActivity();
        assertEquals(MyBuyNowOrderDetailActivityNew.class.getName(), order.getComponent().getClassName());
        assertEquals("4711", order.getStringExtra("ORDER_ID"));
        assertEquals(MainActivity.class.getName(), shadowOf(direct).getNextStartedActivity().getComponent().getClassName());

        // the history: MainActivity's Notifications item lists both, newest first and dated today; a tap on the older row opens it again
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        passTime();
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        // The message is built before settle() is called, since Java evaluates arguments left to
        // right; it is only read on failure and reports the stored history count, the user name
        // and the list's visibility and item count. The condition needs more than one child view,
        // that is, both history rows laid out.
        assertTrue("history " + new com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryViewModel(
                        (android.app.Application) context()).getNotificationlists().size() + " user '" + com.dordetor.core.user.User.getUserName(context())
                        + "' shown " + (rows(main) == null ? "none" : rows(main).getVisibility() + "/" + rows(main).getAdapter().getItemCount()),
                AccountJobsTest.settle(() -> rows(main) != null && rows(main).getChildCount() > 1));
        RecyclerView rows = rows(main);
        // Row 0 holds the later push, so the list is ordered newest first.
        assertEquals("Order delivered", ((TextView) rows.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Order shipped", ((TextView) rows.getChildAt(1).findViewById(R.id.notification_title)).getText().toString());
        // The expected date is today's, formatted as dd/MM/yyyy with an English locale, so the
        // stored entry must be dated when the push was received.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertEquals(today, ((TextView) rows.getChildAt(1).findViewById(R.id.notification_date)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.card_wrapper).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        // A tap on the older row must start DirectNavigateScreen again with the first push's exact
        // screen data, with LOCAL set to true because the tap comes from the history.
        assertEquals(DirectNavigateScreen.class.getName(), again.getComponent().getClassName());
        assertEquals(ORDER_PUSH_SCREEN, again.getStringExtra("Dordetor"));
        assertTrue(again.getBooleanExtra("LOCAL", false));
    }

    @Test
    public void anOldFormPromotionPushOpensMainActivityUnlessPromotionsAreOff() {
        // Old-form alert: it has no Title, but a LocKey and a LocArgs array instead; the expected
        // title, Weekend sale, is the second LocArgs element.
        String alert = "{\"LocKey\":\"NF_PROMOTION_MESSAGE\",\"LocArgs\":[\"MSG\",\"Weekend sale\"],\"Body\":\"Up to 50% off.\"}";
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("Alert", alert).build());
        Notification n = latestNotification();
        assertEquals("Weekend sale", n.extras.getString(Notification.EXTRA_TITLE));
        // With no Dordetor screen data, the tap opens MainActivity directly rather than
        // DirectNavigateScreen.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // the signed-in user switched promotions off (kept in "<user>_Settings"): nothing is shown
        signIn("alice", "alice123");
        // commit() writes synchronously, unlike apply(), so the switch is stored before the next
        // push is handled.
        context().getSharedPreferences("alice_Settings", Context.MODE_PRIVATE).edit().putBoolean("notifications_promotion_reminder", false).commit();
        // Clearing the first notification lets the emptiness check below see only what the second
        // push produced.
        notifications().cancelAll();
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("Alert", alert).build());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void aPushWithoutAnAlertShowsNothing() {
        // Screen data alone, with no Alert field, so there is nothing to title a notification.
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("Dordetor", ORDER_PUSH_SCREEN).build());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void thePendingPaymentReminderJobPostsItsNotification() throws Exception {
        // The unpaid order is placed before signing in, so it already exists when the job that
        // sign-in schedules runs.
        placeOrderAsBob();
        signIn("bob", "bob12345");
        // signing in scheduled the reminder job; it runs as the job service would run it
        Set<JobRequest> pending = JobManager.instance().getAllJobRequestsForTag(NotificationSchedulerJob.TAG);
        // Exactly one request under the tag; a second one scheduled by the same sign-in would fail
        // here.
        assertEquals(1, pending.size());
        runJob(pending.iterator().next());

        // Polls for up to 20 seconds for a notification under id 9231, the same id the later
        // checks read.
        assertTrue(waitFor(() -> shadowOf(notifications()).getNotification(9231) != null, 20000));
        Notification n = shadowOf(notifications()).getNotification(9231);
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text must be forget_make_payment, a space, an unchecked middle part, another space,
        // then pending_orders; printing the text as the message shows what was actually posted.
        assertTrue(text, text.startsWith(context().getString(R.string.forget_make_payment) + " "));
        assertTrue(text, text.endsWith(" " + context().getString(R.string.pending_orders)));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PopUpPaymentDialogActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification", tap.getStringExtra("action"));
    }

    @Test
    public void theReminderStaysQuietWhenSwitchedOff() throws Exception {
        placeOrderAsBob();
        signIn("bob", "bob12345");
        // The switch is turned off after sign-in but before the job runs, so the job must read the
        // setting at the time it runs.
        context().getSharedPreferences("bob_Settings", Context.MODE_PRIVATE).edit().putBoolean("notifications_mybuynoworder_reminder", false).commit();
        runJob(JobManager.instance().getAllJobRequestsForTag(NotificationSchedulerJob.TAG).iterator().next());
        // The condition never holds, so waitFor serves only as a two-second pause, giving the job
        // time to post before its absence is checked.
        waitFor(() -> false, 2000);
        assertNull(shadowOf(notifications()).getNotification(9231));
    }

    // ------------------------------------------------------------------ steps

    private static void push(RemoteMessage message) {
        // setupService creates the service and runs its onCreate; the message then goes straight
        // to onMessageReceived instead of through Firebase delivery.
        GcmIntentService service = Robolectric.setupService(GcmIntentService.class);
        service.onMessageReceived(message);
        // A short pause after each push for any notification work the service finishes after
        // onMessageReceived returns.
        waitFor(() -> false, 300);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification latestNotification() {
        java.util.List<Notification> all = shadowOf(notifications()).getAllNotifications();
        assertTrue(!all.isEmpty());
        // The last entry is treated as the newest; an empty list fails the assertion first instead
        // of throwing an index exception.
        return all.get(all.size() - 1);
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.notificationRV);
    }

    private static void runJob(JobRequest request) {
        // Runs the request in-process through the job library's common proxy, as its job service
        // would; a null result fails the test. The JobCat is the library's logger, tagged with
        // this class's name.
        assertNotNull(new JobProxy.Common(context(), new JobCat("NotificationJobsTest"), request.getJobId()).executeJobRequest(request, null));
    }

    /** Bob buys one phone (not paid yet) through the shop's cart endpoints, as the app's checkout would. */
    private static void placeOrderAsBob() throws Exception {
        // A password grant against the member domain's OAuth2 token endpoint yields the access
        // token that both cart calls pass as their last argument.
        String token = new JSONObject(AccountJobsTest.http("POST", Shared.lMemberDomain + "/oauth2/token",
                "grant_type=password&client_id=x&username=bob&password=bob12345", null)).getString("access_token");
        // Adds one unit of product 100000002 to the cart (CAction=A), then places the order for
        // that single product; both calls must answer code 200 inside the JSON body.
        assertEquals(200, new JSONObject(AccountJobsTest.http("POST", Shared.dordetorAPIDomain + "/v2/cartapi/cartaction",
                "CAction=A&ProductId=100000002&Qty=1", token)).getInt("code"));
        assertEquals(200, new JSONObject(AccountJobsTest.http("POST", Shared.dordetorAPIDomain + "/v2/cartapi/placeorderreceipt",
                "SingleProductID=100000002", token)).getInt("code"));
    }
}
