package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dordetor.core.chat.ConversationDB;
import com.dordetor.core.chat.LocalBinder;
import com.dordetor.core.chat.MyService;
import com.dordetor.core.chat.XMPP;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.user.User;
import com.dordetor.stub.Ejabberd;
import com.ixveria.dordetor.chat.ChatActivity;
import com.ixveria.dordetor.chat.MainChatActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.security.Security;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Chat with a seller through the chat server of stubs/xmpp (ejabberd for chat.example). The shop stand-in answers
 * checkout version 5, which turns the chat on; the buyer's side is the app, the seller's side a plain XMPP client.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest extends ShopTestBase {

    private XMPPTCPConnection seller;
    /** The bound service; its binder holds it only weakly. */
    private MyService service;
    private final List<Message> sellerGot = new CopyOnWriteArrayList<>();

    @Before
    public void chatServerSide() throws Exception {
        System.setProperty("stub.checkout.version", "5");
        // The host's key store: XMPP.java asks for the key store type BKS, which a plain JVM lacks.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        // What the system does for a bound service: create it and hand its binder to the caller.
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(MyService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class), new LocalBinder<>(service));
    }

    @After
    public void closeSeller() {
        System.clearProperty("stub.checkout.version");
        if (seller != null) {
            seller.disconnect();
        }
    }

    @Test
    public void buyerChatsWithTheSellerFromAProduct() throws Exception {
        String nonce = Long.toString(System.nanoTime(), 36);
        String earlier = "Welcome to Gadget Mart " + nonce;
        sellerOnline();
        // Sent while the buyer's app is not connected: the buyer gets it from the archive.
        Ejabberd.issueToken("alice");
        Message hello = new Message(JidCreate.entityBareFrom("alice@" + Ejabberd.DOMAIN), Message.Type.chat);
        hello.setBody(earlier);
        seller.sendStanza(hello);

        signIn("alice", "alice123");
        // Any screen coming to the front fetches the chat token and binds MyService, which logs in.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("the buyer's chat logs in", waitFor(() -> XMPP.xmppConnectionStatus == 3, 30000));
        // The app's task swiped away while the chat is connected: the service binds itself again and the chat stays on.
        service.onTaskRemoved(new Intent(context(), MainActivity.class));
        assertEquals("alice@chat.example", User.getJabberID(context()));
        // The login fetches the archive into the local conversations.
        assertTrue(waitFor(() -> { ConversationDB db = ConversationDB.getInstance(context()); db.open(); return db.numberOfRows() > 0; }, 20000));

        // The product page's chat button asks the shop for the seller's chat id and opens the chat with it.
        Intent product = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", "100000001");
        ActivityController<ProductDetailNewActivity> detail = Robolectric.buildActivity(ProductDetailNewActivity.class, product).setup();
        View chatButton = detail.get().findViewById(R.id.llImageViewBtnPMWrapper);
        assertTrue(waitFor(chatButton::hasOnClickListeners, 20000));
        passTime();
        chatButton.performClick();
        Intent[] started = new Intent[1];
        assertTrue("the chat screen opens", waitFor(() -> (started[0] = shadowOf(detail.get()).getNextStartedActivity()) != null
                && ChatActivity.class.getName().equals(started[0].getComponent().getClassName()), 20000));
        Intent open = started[0];
        assertEquals("gadgetmart@chat.example", open.getStringExtra("Jid"));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity chat = controller.get();
        assertTrue("the chat shows the archived message", waitFor(() -> shows(earlier), 20000));

        String text = "Is the black one in stock? " + nonce;
        ((EditText) chat.findViewById(R.id.messageEditText)).setText(text);
        chat.findViewById(R.id.sendMessageButton2).performClick();
        assertTrue("the seller receives the text", waitFor(() -> sellerReceived(text) != null, 20000));
        assertTrue("the chat shows the sent text", waitFor(() -> shows(text), 10000));

        // An image: the upload menu, the camera, a small photo; the seller gets a link to the uploaded file.
        assertTrue(shadowOf(chat).clickMenuItem(R.id.action_upload));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        takePhoto(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue("the seller receives the image as a link", waitFor(() -> sellerReceived("upload.chat.example:5443/upload/") != null, 30000));
        String reply = "Yes, it is " + nonce;
        Message answer = new Message(JidCreate.entityBareFrom("alice@" + Ejabberd.DOMAIN), Message.Type.chat);
        answer.setBody(reply);
        seller.sendStanza(answer);
        assertTrue("the chat shows the seller's reply", waitFor(() -> shows(reply), 20000));
        // A long press beside a message and a drag over the next one (the list lets rows be dragged) leave the chat open.
        dragOverNextRow(chat);
        assertTrue(shows(reply));
        controller.pause().stop().destroy();

        // The conversation list (a chat notification opens it): the seller's row with the last message; a tap opens it.
        MainChatActivity inbox = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        assertTrue(waitFor(() -> texts(layOut(inbox)).contains(reply), 10000));
        assertTrue(texts(layOut(inbox)).contains("gadgetmart"));
        View row = JobSteps.rowOf(JobSteps.findText(inbox.getWindow().getDecorView(), reply));
        row.performClick();
        Intent again = shadowOf(inbox).getNextStartedActivity();
        assertEquals("gadgetmart@chat.example", again.getStringExtra("Jid"));
        ActivityController<ChatActivity> reopened = Robolectric.buildActivity(ChatActivity.class, again).setup();
        assertTrue("the conversation shows its messages", waitFor(() -> shows(earlier) && shows(text) && shows(reply), 20000));
        // A chat with another seller opens on top; back on this one, a text still goes to gadgetmart.
        reopened.pause().stop();
        Robolectric.buildActivity(ChatActivity.class, new Intent(context(), ChatActivity.class)
                .putExtra("User", "homeliving@chat.example").putExtra("Jid", "homeliving@chat.example")).setup().pause().stop().destroy();
        reopened.restart().resume();
        String back = "And the white one? " + nonce;
        ((EditText) reopened.get().findViewById(R.id.messageEditText)).setText(back);
        reopened.get().findViewById(R.id.sendMessageButton2).performClick();
        assertTrue("gadgetmart receives the text sent after going back", waitFor(() -> sellerReceived(back) != null, 20000));

        // A store page's chat button (official stores have none) opens the chat with the store's seller.
        Activity store = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(context(), SellerDetailActivity.class).putExtra("STORE_ID", "homeliving")).setup().get();
        View storeChat = store.findViewById(com.dordetor.core.R.id.chat_linear);
        assertTrue(JobSteps.waitForScreen(storeChat::isShown, 15000));
        passTime();
        storeChat.performClick();
        assertTrue(waitFor(() -> (started[0] = JobSteps.started(store, "ChatActivity")) != null, 15000));
        assertEquals("homeliving@chat.example", started[0].getStringExtra("Jid"));

        // Profile tab -> My order -> alice's order from homeliving: its chat button opens the chat with the order attached.
        MyBuyNowOrderActivity orders = fromProfile(R.id.icon1, MyBuyNowOrderActivity.class);
        ListView list = orders.findViewById(com.dordetor.core.R.id.list);
        assertTrue(waitFor(() -> !orders.STATUS_LOADING && list.getAdapter().getCount() > 0, 10000));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        Activity order = Robolectric.buildActivity(MyBuyNowOrderDetailActivityNew.class, detailIntent).setup().get();
        assertTrue(waitFor(() -> order.findViewById(com.dordetor.core.R.id.imageViewBtnPM) != null, 10000));
        passTime();
        order.findViewById(com.dordetor.core.R.id.imageViewBtnPM).performClick();
        assertTrue(waitFor(() -> (started[0] = JobSteps.started(order, "ChatActivity")) != null, 15000));
        assertEquals("homeliving@chat.example", started[0].getStringExtra("Jid"));
        assertTrue(started[0].getStringExtra("orderDetailChatModel").contains(detailIntent.getStringExtra("ORDER_ID")));
    }

    /** A 64x64 JPEG as a camera writes it (with an orientation tag). */
    private static void takePhoto(String path) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, (x * 4) << 16 | (y * 4) << 8 | 0x80);
            }
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
        exif.saveAttributes();
    }

    /** Holds the last-but-one row of the chat's list down beside its bubble and moves the finger down past the last row. */
    private static void dragOverNextRow(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.msgListView);
        layOut(chat);
        View row = list.getChildAt(list.getChildCount() - 2), next = list.getChildAt(list.getChildCount() - 1);
        float x = 5f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 3; step++) {
            float dy = step * (next.getHeight() + row.getHeight() / 2f) / 3f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the chat screen's list holds a message with this body. */
    private static boolean shows(String body) {
        if (ChatActivity.mChatAdapter == null || ChatActivity.mChatAdapter.getCursor() == null) {
            return false;
        }
        Cursor c = ChatActivity.mChatAdapter.getCursor();
        int column = c.getColumnIndex("body");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            if (body.equals(c.getString(column))) {
                return true;
            }
        }
        return false;
    }

    /** The first message the seller got whose XML holds the text. */
    private Message sellerReceived(String text) {
        for (Message m : sellerGot) {
            if (m.toXML().toString().contains(text)) {
                return m;
            }
        }
        return null;
    }

    /** The seller's own client, logged in with a token of the chat server. */
    private void sellerOnline() throws Exception {
        String token = Ejabberd.issueToken("gadgetmart");
        assertNotNull("the chat server issues tokens", token);
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(Ejabberd.DOMAIN)
                .setHostAddress(InetAddress.getByName("127.0.0.1"))
                .setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .addEnabledSaslMechanism("X-OAUTH2")
                .build();
        seller = new XMPPTCPConnection(config);
        seller.addAsyncStanzaListener((Stanza s) -> {
            if (((Message) s).getBody() != null) {
                sellerGot.add((Message) s);
            }
        }, stanza -> stanza instanceof Message);
        seller.connect();
        seller.login("gadgetmart", token);
    }
}
