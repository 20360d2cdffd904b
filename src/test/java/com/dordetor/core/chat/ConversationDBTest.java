/*
 * Exercises ConversationDB, the singleton message and contact store behind chat, and the two
 * chat-list fragments that read from it. Each test starts from a new singleton through reflection,
 * builds messages with the message helper, and checks counts and lists after adds and status
 * updates. Statuses are plain ints: in these tests 0 counts as unread for a received message and 1
 * as unsent for one of ME's own.
 */
package com.dordetor.core.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The chat store: messages in (once per id), unread counts per contact, message statuses, and the two chat tabs over it. */
@RunWith(RobolectricTestRunner.class)
public class ConversationDBTest {

    private static final String ME = "alice@chat.example";
    private static final String BOB = "bob@chat.example";
    /**
     * Set afresh in freshStore before every test.
     */
    private ConversationDB db;

    @Before
    public void freshStore() throws Exception {
        // The private static instance field survives from test to test, so it is cleared through
        // reflection. getInstance then builds a store bound to this test's application.
        Field instance = ConversationDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        db = ConversationDB.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    private static ChatMessage message(String id, String from, String to, String body, long posted, int status) {
        ChatMessage m = new ChatMessage();
        m.setMsgid(id);
        m.setSender(from);
        m.setReceiver(to);
        m.setBody(body);
        m.setDatePosted(posted);
        m.setMessageStatus(status);
        // mine is derived from the sender, so only messages from ME are marked as ME's own.
        m.setMine(from.equals(ME));
        return m;
    }

    @Test
    public void receivedMessagesCountAsUnreadUntilRead() {
        ChatMessage first = message("m1", BOB, ME, "Is it in stock?", 1000, 0);
        db.addMessage(first);
        // The same id m1, with a different body and status, must be ignored. That is why three
        // rows are counted below, not four.
        db.addMessage(message("m1", BOB, ME, "duplicate from the archive", 1000, 3));
        db.AddMessageBulking(Arrays.asList(message("m2", BOB, ME, "Hello?", 2000, 0),
                message("m3", ME, BOB, "Yes", 3000, 2)));
        db.addContact(BOB, ME, "Bob", first);

        assertEquals(3, db.numberOfRows());
        // The upper-case JID still finds BOB's two status-0 messages, m1 and m2; m3 is ME's own.
        assertEquals(2, db.getUnreadMessage("BOB@chat.example"));
        // A partial name is passed here, and the result holds the unread bodies in posting order.
        assertEquals(Arrays.asList("Is it in stock?", "Hello?"), db.getUnreadMessageList("alice"));
        assertEquals(1, db.getSender(ME, "unread").size());
        // The cursor holds both directions of the conversation, BOB's two messages and ME's reply.
        try (Cursor c = db.getMessagesCursor(BOB)) {
            assertEquals(3, c.getCount());
        }

        db.updateMessageStatustoReadbyId("m1");
        // Marking m1 read by id leaves only m2 unread, and the next call clears the rest for the
        // contact.
        assertEquals(1, db.getUnreadMessage(BOB));
        db.updateAllMessageStatustoRead(BOB);
        assertEquals(0, db.getUnreadMessage(BOB));
        assertTrue(db.getSender(ME, "unread").isEmpty());

        // the contact keeps its latest message: an older archive page does not replace it
        db.addContact(BOB, ME, null, message("m2", BOB, ME, "Hello?", 2000, 3));
        // first (posted at 1000) is older than m2 (2000), so the contact keeps m2's body.
        db.addContact(BOB, ME, null, first);
        assertEquals("Hello?", db.getSender(ME, "all").get(0).getBody());
    }

    private static int shownRows(androidx.fragment.app.Fragment tab) {
        androidx.appcompat.app.AppCompatActivity host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's view synchronously, so the list can be read straight
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(com.dordetor.core.R.id.msgListView);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void allTabListsEveryConversationAndUnreadTabOnlyUnreadOnes() {
        ChatMessage fromBob = message("b1", BOB, ME, "Hi", 1000, 0);
        ChatMessage fromCarol = message("c1", "carol@chat.example", ME, "Thanks", 2000, 3);
        db.addMessage(fromBob);
        db.addMessage(fromCarol);
        db.addContact(BOB, ME, "Bob", fromBob);
        db.addContact("carol@chat.example", ME, "Carol", fromCarol);

        assertEquals(2, shownRows(new com.ixveria.dordetor.chat.FrontChatFragment()));
        // Carol's message has status 3, so only BOB's status-0 conversation counts as unread.
        assertEquals(1, shownRows(new com.ixveria.dordetor.chat.UnreadMessageFragment()));
        // Both fragments keep their rows in static chatList fields, read here after each tab was
        // shown.
        assertEquals(BOB, UnreadMessageFragment.chatList.get(0).getRecipientJid());
        assertEquals(2, FrontChatFragment.chatList.size());
    }

    @Test
    public void unsentMessagesBecomeSent() throws Exception {
        db.addMessage(message("u1", ME, BOB, "first", 1000, 1));
        db.addMessage(message("u2", ME, "carol@chat.example", "second", 2000, 1));
        // Both of ME's status-1 messages count as unsent, although they went to different
        // contacts.
        assertEquals(2, db.getUnsendMessge(JidCreate.bareFrom(ME)).size());

        db.updateMessageStatusbyID("u1");
        // One message is cleared by id and the other through a partial contact name, and together
        // they must leave nothing unsent.
        db.updateAllMessageStatustoSent("carol");
        assertTrue(db.getUnsendMessge(JidCreate.bareFrom(ME)).isEmpty());
    }
}
