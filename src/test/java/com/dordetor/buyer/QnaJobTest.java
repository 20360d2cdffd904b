/*
 * Walks product questions and answers through the app and the shop server. A signed-in buyer asks
 * about a laptop from the product Q&A screen, finds the question under My Q&A's Unanswered filter,
 * and sees it under Answered once a seller replies over plain HTTP. askForm opens the product Q&A
 * screen and follows its Ask button to the form, filter drives My Q&A's filter dialog, and
 * productQna reads the product's question list straight from the server. sellerAnswers sets the
 * default cookie handler aside around the seller's login and reply. Other tests cover the form's
 * refusals and the local Q&A store after its oldest product is deleted.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dordetor.core.roomdb.entity.qna.QNAViewModel;
import com.dordetor.library.common.Shared;
import com.ixveria.dordetor.messaging.QNAActivity;
import com.ixveria.dordetor.messaging.QNAAskAnswerActivity;
import com.ixveria.dordetor.messaging.QNAListActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Ask a product question, find it in My Q&A through the filter, see the seller's answer; what the form refuses. */
@RunWith(RobolectricTestRunner.class)
public class QnaJobTest extends ShopTestBase {
    @Before
    public void freshDatabase() throws Exception {
        JobSteps.freshDatabase();
    }
    /**
     * The laptop's product id, shared by the form's extras, the server list path and the local
     * store.
     */
    private static final String LAPTOP = "100000004";

    @Test
    public void askSeeInMyQnaThenTheAnswer() throws Exception {
        signIn("alice", "alice123");
        String question = "Does the laptop come with a charger?";

        Activity ask = askForm();
        ((Spinner) ask.findViewById(R.id.catSpinner)).setSelection(1);
        ((EditText) ask.findViewById(R.id.qnaET)).setText(question);
        // Send is a menu item, so it is clicked through the activity shadow rather than through a
        // view.
        shadowOf(ask).clickMenuItem(R.id.action_send);
        // The form finishes itself once the question is accepted; polling isFinishing covers the
        // network round trip.
        assertTrue(JobSteps.waitForScreen(ask::isFinishing, 15000));
        assertEquals(ask.getString(R.string.question_has_been_sent), ShadowToast.getTextOfLatestToast());
        // The server's own list for the product must now hold the question, proving it was stored
        // and not only shown.
        assertTrue(productQna().contains(question));

        // My Q&A opens on answered questions; the filter's "Unanswered" shows the new one
        FragmentActivity mine = Robolectric.buildActivity(QNAListActivity.class, new Intent(context(), QNAListActivity.class)).setup().get();
        // Two seconds pass with a condition that never holds, so the default list has loaded
        // before the question's absence is checked.
        JobSteps.waitForScreen(() -> false, 2000);
        // findText returns null when no view shows the text; the new question must not be on the
        // answered list My Q&A opens with.
        assertNull(JobSteps.findText(mine.getWindow().getDecorView(), question));
        filter(mine, R.id.type_unanswered);
        JobSteps.waitForText(mine, question);

        // the seller answers; My Q&A's answered list shows question and answer
        String answer = "Yes, a 65W charger is in the box.";
        sellerAnswers(question, answer);
        // Switching the filter to Answered reloads the list after the seller's reply has been
        // stored.
        filter(mine, R.id.type_answered);
        JobSteps.waitForText(mine, answer);
        JobSteps.waitForText(mine, question);
    }

    @Test
    public void formRefusesNoCategoryAndEmptyQuestion() throws Exception {
        signIn("alice", "alice123");
        // The server list is captured first, so the end of the test can show that nothing new was
        // posted.
        String before = productQna();
        Activity ask = askForm();

        // no category picked: the form says so
        ((EditText) ask.findViewById(R.id.qnaET)).setText("Is it new?");
        shadowOf(ask).clickMenuItem(R.id.action_send);
        // With no category chosen, the form shows a toast instead of sending.
        assertEquals(ask.getString(com.dordetor.core.R.string.please_select_category), ShadowToast.getTextOfLatestToast());

        // a category and only blanks: nothing is sent, the form stays
        ShadowToast.reset();
        ((Spinner) ask.findViewById(R.id.catSpinner)).setSelection(2);
        ((EditText) ask.findViewById(R.id.qnaET)).setText("   ");
        // The toasts were reset just before, so any toast seen from here on comes from this blank
        // send.
        shadowOf(ask).clickMenuItem(R.id.action_send);
        JobSteps.waitForScreen(() -> false, 2000);
        // A question of blanks only is neither sent nor toasted: the form stays open, no toast
        // appears and the server list is unchanged.
        assertFalse(ask.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, productQna());
    }

    @Test
    public void anUpdatedQuestionStillCountsForTheOldestProduct() {
        // the store of product Q&A the product screens fill: a question stored, then stored again updated
        QNAViewModel qna = new QNAViewModel(RuntimeEnvironment.getApplication());
        // Both calls take the same product, thread and question fields; the update adds an answer
        // and its date and changes one flag from N to Y.
        qna.createQNA(context(), LAPTOP, "D1", "T1", "Is it new?", "", "2024-01-02T13:05:00", "null", "gadgetmart", "alice", "N", "", "A", "1");
        qna.updateQNA(context(), LAPTOP, "D1", "T1", "Is it new?", "Yes", "2024-01-02T13:05:00", "2024-01-03T09:00:00", "gadgetmart", "alice", "Y", "", "A", "1");
        // when the store is full its oldest product goes: here the only one
        qna.deleteOldestProduct();
        // The update must not shield the product from the oldest-product deletion: nothing stays
        // stored under "A" for the laptop afterwards.
        assertTrue(qna.getQNAItem("A", LAPTOP).isEmpty());
    }

    // ------------------------------------------------------------------ steps

    /** Product Q&A (as product detail opens it), its Ask button, and the form that opens. */
    private static Activity askForm() {
        // The extras are the ones product detail passes: product id, seller id and title.
        Intent product = new Intent(context(), QNAActivity.class).putExtra("P_ID", LAPTOP)
                .putExtra("P_SELLER_ID", "gadgetmart").putExtra("P_TITLE", "Ultrabook 14 inch i5 16GB");
        Activity qna = Robolectric.buildActivity(QNAActivity.class, product).setup().get();
        View askButton = qna.findViewById(R.id.btnAskSeller);
        // The Ask button may only show once the screen's data has loaded, so its visibility is
        // awaited before the click.
        assertTrue(JobSteps.waitForScreen(askButton::isShown, 10000));
        askButton.performClick();
        Intent form = shadowOf(qna).getNextStartedActivity();
        assertEquals(QNAAskAnswerActivity.class.getName(), form.getComponent().getClassName());
        Activity ask = Robolectric.buildActivity(QNAAskAnswerActivity.class, form).setup().get();
        passTime();
        return ask;
    }

    /** Opens My Q&A's filter, picks the type tile and presses Filter. */
    private static void filter(FragmentActivity mine, int typeTile) {
        // The pauses let the list load before the filter opens, and let the dialog be added before
        // it is looked up by its "dialog" tag.
        JobSteps.waitForScreen(() -> false, 1000);
        mine.findViewById(R.id.filterTV).performClick();
        JobSteps.waitForScreen(() -> false, 500);
        DialogFragment dialog = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("dialog");
        // requireView throws if the dialog's view is not yet created, which the pause before the
        // lookup guards against.
        View tiles = dialog.requireView();
        tiles.findViewById(typeTile).performClick();
        tiles.findViewById(R.id.btnFilter).performClick();
    }

    private static String productQna() {
        // A plain GET of the product's question list on the server; the JSON array body is parsed
        // in sellerReplies.
        return JobSteps.get(Shared.dordetorAPIDomain + "/QnA/List/" + LAPTOP);
    }

    /** The seller (on the shop's web side) signs in and replies to the thread. */
    private static void sellerAnswers(String question, String answer) throws Exception {
        // the seller's browser is not the app: keep its cookie out of the app's cookie store
        java.net.CookieHandler appCookies = java.net.CookieHandler.getDefault();
        // With no default handler, HttpURLConnection neither sends nor stores cookies for these
        // requests, so the seller's session stays apart from the buyer's.
        java.net.CookieHandler.setDefault(null);
        try {
            sellerReplies(question, answer);
        } finally {
            // Restored in finally, so the app's cookie handler comes back even if a request or an
            // assertion fails.
            java.net.CookieHandler.setDefault(appCookies);
        }
    }

    private static void sellerReplies(String question, String answer) throws Exception {
        HttpURLConnection login = post(Shared.dordetorAPIDomain + "/account/login", "UserName=gadgetmart&Password=seller123", null);
        String cookie = "";
        // Only the auth cookie is kept, cut at its first semicolon to drop its attributes; if
        // several match, the last one wins, and if none match, cookie stays empty.
        for (String c : login.getHeaderFields().get("Set-Cookie")) {
            cookie = c.startsWith("DORDETOR_AUTH=") ? c.split(";")[0] : cookie;
        }
        JSONArray threads = new JSONArray(productQna());
        String thread = "";
        // Threads are matched by exact question text; a later match overwrites an earlier one, and
        // with no match the reply goes out with an empty thread id.
        for (int i = 0; i < threads.length(); i++) {
            if (threads.getJSONObject(i).getString("Question").equals(question)) {
                thread = threads.getJSONObject(i).getString("ThreadID");
            }
        }
        // The answer goes URL-encoded in the Question field; the Reply action and the thread id
        // tell the server which thread it answers.
        HttpURLConnection reply = post(Shared.dordetorAPIDomain + "/QnA/List/QNAAction", "Question=" + URLEncoder.encode(answer, "UTF-8")
                + "&ProductID=" + LAPTOP + "&DataAction=Reply&ThreadId=" + thread, cookie);
        // The server's reply body must contain the quoted string "200".
        assertTrue(body(reply).contains("\"200\""));
    }

    private static HttpURLConnection post(String url, String form, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A null cookie sends no Cookie header, as at login.
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer, so headers and
        // body are ready when the caller reads them.
        c.getResponseCode();
        return c;
    }

    private static String body(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies the whole stream, and the bytes are then decoded as UTF-8.
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
