/*
 * Exercises the private-message inbox under Robolectric. MainActivity is opened on tab 4, and
 * inboxRows waits for the ThreadsFragment inside MessagesFragment to fill its list. A tapped row's
 * started intent is then used to build ChatActivityOld by hand. Checks that need the other side of
 * a conversation call the messaging API directly with http, using an Authorization value that key
 * derives from a login request. shows searches the list adapter's ThreadModel items rather than
 * rendered rows, so it works before any row is drawn.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.user.User;
import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.messaging.ChatActivityOld;
import com.ixveria.dordetor.messaging.MessagesFragment;
import com.ixveria.dordetor.messaging.ThreadsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Messages tab lists the private-message threads, opens one and sends a reply through the PM API. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageJobTest extends ShopTestBase {

    /**
     * The subject the first inbox row must show for alice, matched exactly.
     */
    private static final String SUBJECT = "Thank you for following Gadget Mart";

    /**
     * The row's view comes from the adapter rather than the laid-out list, so no layout pass is
     * needed. The ThreadModel carried in the intent supplies the id later used to read the
     * seller's side of the thread.
     */
    @Test
    public void threadListsOpensAndTakesAReply() throws Exception {
        signIn("alice", "alice123");
        MainActivity main = messagesTab();
        ListView threads = inboxRows(main);
        View row = threads.getAdapter().getView(0, null, threads);
        assertEquals("gadgetmart", ((TextView) row.findViewById(R.id.txtUsername)).getText().toString());
        assertEquals(SUBJECT, ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());

        threads.performItemClick(row, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivityOld.class.getName(), open.getComponent().getClassName());
        ThreadModel thread = open.getParcelableExtra("thread");

        ChatActivityOld chat = Robolectric.buildActivity(ChatActivityOld.class, open).setup().get();
        ListView messages = chat.findViewById(android.R.id.list);
        assertTrue("the thread shows the seller's message", waitFor(() -> shows(messages, "GADGET20"), 20000));

        TextView text = chat.findViewById(R.id.txtMessage);
        text.setText("Does it apply to phones?");
        View send = chat.findViewById(R.id.btnSend);
        // The send button must already be visible before the reply is sent; a hidden button would
        // make the click test nothing.
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertTrue("the reply shows in the thread", waitFor(() -> shows(messages, "Does it apply to phones?"), 20000));
        // Read from the API with the seller's key, so it proves the reply reached the server and
        // not just the local list.
        assertTrue("the seller's copy of the thread holds the reply", sellerThread(thread.id).contains("Does it apply to phones?"));
        // The shop answers checkout version 6: messages go through these threads and the chat (XMPP) stays off.
        assertNull("no chat token is fetched", User.getXmppToken(context()));
    }

    /**
     * Opens the same first thread, then takes the chat through pause, save, stop and destroy, the
     * order an ended app goes through.
     */
    @Test
    public void aThreadComesBackFromItsSavedStateAfterTheAppWasEnded() throws Exception {
        signIn("alice", "alice123");
        MainActivity main = messagesTab();
        ListView threads = inboxRows(main);
        threads.performItemClick(threads.getAdapter().getView(0, null, threads), 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<ChatActivityOld> chat = Robolectric.buildActivity(ChatActivityOld.class, open).setup();
        assertTrue(waitFor(() -> shows(chat.get().findViewById(android.R.id.list), "GADGET20"), 20000));

        // the system ends the app in the background; the thread screen is rebuilt from its saved state
        Bundle saved = new Bundle();
        chat.pause().saveInstanceState(saved).stop().destroy();
        // The new activity receives the same intent plus the saved bundle through setup(saved), as
        // a rebuilt screen would.
        ChatActivityOld again = Robolectric.buildActivity(ChatActivityOld.class, open).setup(saved).get();
        ListView messages = again.findViewById(android.R.id.list);
        assertTrue("the thread shows the seller's message again", waitFor(() -> shows(messages, "GADGET20"), 20000));
    }

    @Test
    public void aThreadTheBuyerStartedNamesTheSellerInTheInbox() throws Exception {
        // bob wrote to the seller and the seller answered
        String sent = http("https://messaging.example/api/message", key("bob", "bob12345"), "RecipientName=gadgetmart&Subject=Charger+stock&Body=Is+it+in+stock%3F");
        // Pulls the digits between thread tags. Because . does not match line breaks, this only
        // works when the response is on one line; otherwise the whole text would not be replaced.
        String id = sent.replaceAll(".*<thread>(\\d+)</thread>.*", "$1");
        // The seller's reply, sent with the seller's own key, gives the thread an answer from the
        // other side before bob looks at his inbox.
        http("https://messaging.example/api/message/reply/" + id, key("gadgetmart", "seller123"), "Body=Yes%2C+20+left.");

        signIn("bob", "bob12345");
        ListView threads = inboxRows(messagesTab());
        View row = threads.getAdapter().getView(0, null, threads);
        assertEquals("gadgetmart", ((TextView) row.findViewById(R.id.txtUsername)).getText().toString());
        // The row must name the seller and the buyer's own subject, even though bob started the
        // thread.
        assertEquals("Charger stock", ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
    }

    private static MainActivity messagesTab() {
        // The DEFAULT_TAB extra of 4 opens MainActivity directly on the tab these tests read.
        return Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 4)).setup().get();
    }

    /** The Messages tab's inbox list, once it lists threads. */
    private static ListView inboxRows(MainActivity main) {
        // Waits in two stages, since the child fragment appears before its list adapter has rows.
        assertTrue(waitFor(() -> inbox(main) != null, 10000));
        ListView threads = inbox(main).getView().findViewById(android.R.id.list);
        assertTrue("the inbox lists threads", waitFor(() -> threads.getAdapter() != null && threads.getAdapter().getCount() > 0, 20000));
        return threads;
    }

    /**
     * Returns null unless content_frame holds a MessagesFragment with a child ThreadsFragment
     * whose view exists; otherwise returns the first such child.
     */
    private static ThreadsFragment inbox(MainActivity activity) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (tab instanceof MessagesFragment) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ThreadsFragment && f.getView() != null) {
                    return (ThreadsFragment) f;
                }
            }
        }
        return null;
    }

    private static boolean shows(ListView list, String text) {
        // A list with no adapter yet counts as not showing the text, so waitFor keeps polling.
        if (list.getAdapter() == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only ThreadModel items with a non-null body count, and the match is a substring test
            // on that body.
            if (item instanceof ThreadModel && ((ThreadModel) item).body != null && ((ThreadModel) item).body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The thread as the seller reads it from the PM API, signed in with the seller's own key. */
    private static String sellerThread(String id) throws Exception {
        return http("https://messaging.example/api/thread/" + id + "?page=1&limit=30&type=inbox", key("gadgetmart", "seller123"), null);
    }

    /** A member's PM API key (Authorization header), signed in with his own password. */
    private static String key(String user, String password) throws Exception {
        // The login reply is split on " ## " and the second piece, trimmed, is the token. A reply
        // without that separator throws ArrayIndexOutOfBoundsException. The user, "##" and the
        // token are wrapped in the two fixed strings and Base64-encoded with NO_WRAP, so the
        // header value has no line break.
        String login = http("http://www.dordetor.test/Auc/XML/User.asp?MyUID=" + user + "&MyPWD=" + password, null, null);
        String token = login.split(" ## ")[1].trim();
        return "Basic " + Base64.encodeToString(("SALT_PREFIX" + user + "##" + token + "SALT_SUFFIX").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** GET, or POST of the form when there is one. */
    private static String http(String url, String auth, String form) throws Exception {
        // Sends a GET unless a form is given. setDoOutput switches the request to POST with a
        // form-encoded body. HttpURLConnection's getInputStream throws on an error status, so a
        // failed call fails the test. The body is read whole and decoded as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
