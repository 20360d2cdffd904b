/*
 * Keeps a single XMPP client session for the app and moves chat messages between the server, the
 * local conversation database and the chat screens' static views. getInstance builds the TCP
 * connection and its listeners once; connect() opens it on a worker thread; the connected callback
 * logs in; the authenticated callback then syncs the message archive, resends unacknowledged
 * messages, enables carbons and sets up the roster. Live and carbon-copied messages go through
 * processMessage, while archive pages go through processMAMMessage; both write to ConversationDB
 * and notify registered listeners. Outgoing messages are stored first, and their ids stay in
 * unsendStanzaIds until the server acknowledges them. Every UI update is posted to a main-looper
 * Handler, because the network callbacks run on other threads.
 */
package com.dordetor.core.chat;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.dordetor.core.R;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.LLog;
import com.dordetor.smack.custom.packet.DordetorRef;
import com.dordetor.smack.custom.packet.DordetorTempIdElement;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.chat2.OutgoingChatMessageListener;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.roster.SubscribeListener;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.ReaderListener;
import org.jivesoftware.smack.util.dns.dnsjava.DNSJavaResolver;
import org.jivesoftware.smackx.carbons.CarbonCopyReceivedListener;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.ChatStateListener;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.forward.packet.Forwarded;
import org.jivesoftware.smackx.mam.MamManager;
import org.jivesoftware.smackx.mam.element.MamFinIQ;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.rsm.packet.RSMSet;
import org.jivesoftware.smackx.sid.element.StanzaIdElement;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jivesoftware.smackx.vcardtemp.provider.VCardProvider;
import org.jivesoftware.smackx.xdata.FormField;
import org.jivesoftware.smackx.xdata.packet.DataForm;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;
import org.jxmpp.util.XmppDateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements ReaderListener only so that read() can log raw incoming XML.
 */
public class XMPP implements ReaderListener {

    public final static String TAG = "XMPP";

    /**
     * Used as both the TCP host and the XMPP domain of the connection.
     */
    private String serverAddress;
    private Context context;
    /**
     * Created once in initialiseConnection and never replaced, so every listener registered there
     * stays attached for the life of the singleton.
     */
    public XMPPTCPConnection connection;
    private XMPPTCPConnectionConfiguration.Builder config;
    /**
     * Set by getInstance; the private constructors reach it only through getInstance.
     */
    private static XMPP instance;
    /**
     * Bare JID string of the logged-in account, filled in by login(). It is used as the sender of
     * outgoing image messages and as the key for the conversation-list queries in sendMessage.
     */
    public static String user;
    public static boolean isCounted = false;
    public static int count = 0;
    public static final int XMPP_CONNECTION_STATUS_NOT_CONNECTED = 0;
    public static final int XMPP_CONNECTION_STATUS_CONNECTING = 1;
    public static final int XMPP_CONNECTION_STATUS_CONNECTED = 2;
    public static final int XMPP_CONNECTION_STATUS_AUTHENTICATED = 3;

    /**
     * Static status code that the connection listener callbacks and the connect() worker thread
     * both write. connect() reads it to skip a second attempt while one is still in CONNECTING.
     */
    public static int xmppConnectionStatus;
    /**
     * Bound to the main looper in init(); runOnUIThread and runOnUIThreadWithDelayed post through
     * it, so queued UI work runs in posting order.
     */
    private Handler handler;
    /**
     * Ids of messages sent but not yet acknowledged by the server. Every access synchronizes on
     * the list itself, because sendMessage, resendUnsendMessage and the acknowledgement thread run
     * on different threads.
     */
    private ArrayList<String> unsendStanzaIds = new ArrayList<>();

    /**
     * Copy-on-write, so listeners can be added or removed from any thread while the UI thread
     * iterates over them without a ConcurrentModificationException.
     */
    private final Set<OnXMPPMessageReceiveListener> xmppMessageReceiveListeners = new CopyOnWriteArraySet<>();
    /**
     * JIDs whose vCard lookup has already started. getVCardNameDetailFrom checks and adds entries
     * under this list's lock, so each JID is fetched at most once per instance.
     */
    public ArrayList<EntityBareJid> checkedEntityBareJidVCards = new ArrayList<>();
    public ConversationDB conversationDb;
    public static ContactDB contactDB;
    public static Roster roster;

    /**
     * Does not call init(), so an instance built this way has no handler, connection or databases.
     */
    protected XMPP() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The application context is
     * stored, so the singleton holds no Activity; on every later call the context argument is
     * ignored.
     */
    public static synchronized XMPP getInstance(final Context context) {
        if (instance == null) {
            instance = new XMPP(context.getApplicationContext());
        }
        return instance;
    }

    private XMPP(final Context context) {
        this(context, "chat.example");
    }

    private XMPP(final Context context, final String serverAddress) {
        this.serverAddress = serverAddress;
        this.context = context;
        this.init();
    }


    /**
     * The handler is created before the connection so that it exists by the time any listener
     * posts UI work. The databases are fetched after the listeners are registered, which is safe
     * because no callback fires until connect() runs.
     */
    private void init() {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        this.initialiseConnection();
        conversationDb = ConversationDB.getInstance(context);
        contactDB = ContactDB.getInstance(context);
    }

    /**
     * Does nothing once a connection exists, so calling it again never registers duplicate
     * listeners.
     */
    private void initialiseConnection() {

        if (connection == null) {
            config = XMPPTCPConnectionConfiguration.builder();
            // Requires TLS: if the server does not offer STARTTLS, the connect attempt fails
            // instead of falling back to plain text.
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            config.setHost(this.serverAddress);
            config.setPort(5222);
            // The Smack debugger is switched on only when the shared development flag is set.
            config.setDebuggerEnabled(Shared.isDevelopmentEnvironment);
            try {
                config.setXmppDomain(this.serverAddress);
            } catch (XmppStringprepException e) {
                com.dordetor.library.util.Utils.printException(e);
            }
            // Sends the DNS lookups that resolve the server through the dnsjava resolver.
            DNSJavaResolver.setup();
            // With resumption off, a dropped stream is not resumed. After a reconnect the client
            // logs in to a fresh session, and the authenticated callback runs its full setup
            // again.
            XMPPTCPConnection.setUseStreamManagementResumptionDefault(false);
            // BKS is the Bouncy Castle keystore format that Android supports for TLS trust
            // material.
            config.setKeystoreType("BKS");
            // Mechanisms on this list are never chosen during SASL negotiation, so login succeeds
            // only with some other mechanism that both client and server offer.
            SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1");
            SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5");
            SASLAuthentication.blacklistSASLMechanism("EXTERNAL");
            SASLAuthentication.blacklistSASLMechanism("ANONYMOUS");
            SASLAuthentication.blacklistSASLMechanism("PLAIN");
            SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5");
            SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1-PLUS");
            // Providers are registered before the connection is built, so the custom extensions
            // are parsed into typed objects from the first stanza onward.
            addProvider();
            connection = new XMPPTCPConnection(config.build());
            XMPPConnectionListener connectionListener = new XMPPConnectionListener();
            connection.addConnectionListener(connectionListener);
            ChatManager chatmanager = ChatManager.getInstanceFor(connection);
            // Each incoming message is handled on its own new thread, so database writes and
            // archive-related work never block Smack's listener thread.
            chatmanager.addIncomingListener(new IncomingChatMessageListener() {
                @Override
                public void newIncomingMessage(EntityBareJid from, Message message, Chat chat) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Chat-state notifications update the typing indicator even when the
                            // message has no body; processMessage later ignores such bodyless
                            // messages.
                            if (message.hasExtension(ChatStateExtension.NAMESPACE)) {
                                ChatState chatState = ((ChatStateExtension) message.getExtension(ChatStateExtension.NAMESPACE)).getChatState();
                                updateStatusOfUser(chatState, message);
                            }
                            // delayed (offline) messages are picked up from the archive instead
                            DelayInformation delayInformation = message.hasExtension("delay", "urn:xmpp:delay")
                                    ? (DelayInformation) message.getExtension("delay", "urn:xmpp:delay") : null;
                            if (delayInformation != null) {
                                return;
                            }
                            processMessage(message);
                        }
                    }).start();
                }
            });

            ChatManager.getInstanceFor(connection).addOutgoingListener(new OutgoingChatMessageListener() {
                @Override
                public void newOutgoingMessage(EntityBareJid to, Message message, Chat chat) {

                }
            });
            CarbonManager carbonManager = CarbonManager.getInstanceFor(connection);
            // Carbons are copies of messages that other clients of the same account sent or
            // received. Both directions go through processMessage, which decides from the sender
            // whether a message is our own.
            carbonManager.addCarbonCopyReceivedListener(new CarbonCopyReceivedListener() {
                @Override
                public void onCarbonCopyReceived(CarbonExtension.Direction direction, final Message carbonCopy, Message wrappingMessage) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            processMessage(carbonCopy);
                        }
                    }).start();

                }
            });

            ChatStateListener chatStateListener = new ChatStateListener() {
                @Override
                public void stateChanged(org.jivesoftware.smack.chat.Chat chat, ChatState chatState, Message message) {

                }

                @Override
                public void processMessage(org.jivesoftware.smack.chat.Chat chat, Message message) {

                }
            };

            // Part of the legacy chat API. It removes itself after its first message, so only the
            // first message of each remotely created chat is checked here for a chat state.
            final ChatMessageListener chatStateMessageListener = new ChatMessageListener() {
                @Override
                public void processMessage(org.jivesoftware.smack.chat.Chat chat, Message message) {
                    if (message.hasExtension(ChatStateExtension.NAMESPACE)) {
                        ChatState chatState = ((ChatStateExtension) message.getExtension(ChatStateExtension.NAMESPACE)).getChatState();
                        updateStatusOfUser(chatState, message);
                    }
                    chat.removeMessageListener(this);
                }
            };


            // Attaches the one-shot chat-state listener only to chats that the remote party
            // created.
            ChatManagerListener chatManagerListener = new ChatManagerListener() {
                @Override
                public void chatCreated(final org.jivesoftware.smack.chat.Chat chat, boolean createdLocally) {
                    if (!createdLocally) {
                        chat.addMessageListener(chatStateMessageListener);
                    }
                }
            };
            org.jivesoftware.smack.chat.ChatManager.getInstanceFor(connection).addChatListener(chatManagerListener);

            // Logs the retry countdown and the failures of automatic reconnection; connection
            // status is tracked separately by XMPPConnectionListener.
            ReconnectionManager.getInstanceFor(connection).addReconnectionListener(new ReconnectionListener() {
                @Override
                public void reconnectingIn(int seconds) {
                    LLog.d("wwwww", "reconnectionManager reconnectingIn " + seconds);
                }

                @Override
                public void reconnectionFailed(Exception e) {
                    LLog.d("wwwww", "reconnectionManager reconnectionFailed " + e.getMessage());
                }
            });

        }
    }

    /**
     * Turns connection lifecycle callbacks into xmppConnectionStatus codes. The connected and
     * authenticated callbacks also drive login and session setup.
     */
    public class XMPPConnectionListener implements ConnectionListener {

        @Override
        public void reconnectionFailed(Exception e) {
            LLog.d(TAG, "ReconnectionFailed!");
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
            LLog.d("xmppConnectionStatus10",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
        }

        @Override
        public void reconnectingIn(int seconds) {
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
            LLog.d("xmppConnectionStatus9",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
            LLog.d(TAG, "ReconnectingIn " + seconds);

        }

        @Override
        public void reconnectionSuccessful() {
            LLog.d(TAG, "ReconnectionSuccessful");
            // The status is set to CONNECTED first and then raised to AUTHENTICATED if login has
            // already completed. Without the second check, a reconnected and logged-in session
            // would be reported as merely connected.
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_CONNECTED;
            LLog.d("xmppConnectionStatus11",String.valueOf(XMPP_CONNECTION_STATUS_CONNECTED));
            if (connection.isAuthenticated()) {
                xmppConnectionStatus = XMPP_CONNECTION_STATUS_AUTHENTICATED;
                LLog.d("xmppConnectionStatus12",String.valueOf(XMPP_CONNECTION_STATUS_AUTHENTICATED));
            }


        }

        @Override
        public void connectionClosed() {
            LLog.d(TAG, "ConnectionCLosed!");
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
            LLog.d("xmppConnectionStatus7",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            com.dordetor.library.util.Utils.printException(e);
            LLog.d(TAG, "ConnectionClosedOn Error!");
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
            LLog.d("xmppConnectionStatus8",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));

        }

        @Override
        public void connected(XMPPConnection connection) {
            LLog.d(TAG, "Connected!");
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_CONNECTED;
            LLog.d("xmppConnectionStatus6",String.valueOf(XMPP_CONNECTION_STATUS_CONNECTED));

            if (!connection.isAuthenticated()) {
                OAuth();
                login();
            }
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {

            LLog.d(TAG, "Authenticated!");
            // Automatic reconnection is switched on only here, after the first successful
            // authentication.
            ReconnectionManager.getInstanceFor(XMPP.this.connection).enableAutomaticReconnection();
            // successLogin starts the archive sync on its own thread, while resendUnsendMessage
            // and MessageCarbon run after it on this thread. The status text is set to "connected"
            // before the stored messages are resent.
            successLogin();
            setConnectionStatusText(context.getApplicationContext().getString(R.string.connected));
            resendUnsendMessage();
            MessageCarbon();
            xmppConnectionStatus = XMPP_CONNECTION_STATUS_AUTHENTICATED;
            LLog.d("xmppConnectionStatus13",String.valueOf(XMPP_CONNECTION_STATUS_AUTHENTICATED));
            // setConnectionStatusText wrote the status into tvName. About 2000 ms later this puts
            // the user's name back, and it checks again that the activity is still active at that
            // moment.
            if (MainChatActivity.active) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (MainChatActivity.active) {
                                MainChatActivity.tvName.setText(User.getUserName(MainChatActivity.activity));
                            }
                        } catch (Exception e) {
                            com.dordetor.library.util.Utils.printException(e);
                        }
                    }
                }, 2000);
            }
            // The roster is set up last, after carbons are enabled and unsent messages are queued.
            setupRoster();
        }
    }

    @Nullable
    public EntityBareJid getConnectedUserEntityBareJid() {
        if (!isAuthenticated()) {
            return null;
        }

        XMPPConnection connection = this.connection;
        return connection.getUser().asEntityBareJid();
    }


    /**
     * Syncs the archive on a worker thread. If stored messages exist, it pages backward in pages
     * of 25 from the oldest stored message's date until the archive reports it is complete, then
     * fetches everything from the newest stored date onward. With an empty database it pages
     * backward from now. The backward pass finishes before the forward query starts.
     */
    private void successLogin() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                conversationDb.open();
                boolean bool = conversationDb.numberOfRows() > 0;
                if (bool) {
                    long oldestDateTime = conversationDb.getOldestMessage().getDatePosted();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(oldestDateTime);
                    Date oldestDate = calendar.getTime();
                    retrieveMAMBefore(oldestDate, 25, true, true);
                    calendar.setTimeInMillis(conversationDb.getLatestDateTime());
                    Date newestDate = calendar.getTime();
                    retrieveMAMAfter(newestDate);
                } else {
                    Date date = Calendar.getInstance().getTime();
                    retrieveMAMBefore(date, 25, true, true);
                }

            }
        };
        new Thread(runnable).start();
    }

    /**
     * Does nothing when no user is logged in. The attempt runs on a new thread because
     * connection.connect() blocks on network I/O.
     */
    public void connect() {
        if (!User.isLoggedIn(context.getApplicationContext())) {
            return;
        }
        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    if (isConnected() || xmppConnectionStatus == XMPP_CONNECTION_STATUS_CONNECTING) {
                        return;
                    }
                    // Marked CONNECTING before the blocking call, so another connect() made
                    // meanwhile returns early at the check above.
                    xmppConnectionStatus = XMPP_CONNECTION_STATUS_CONNECTING;
                    LLog.d("xmppConnectionStatus1",String.valueOf(XMPP_CONNECTION_STATUS_CONNECTING));
                    setConnectionStatusText(context.getResources().getString(R.string.connecting));
                    try {
                        // Each exception type below resets the status to NOT_CONNECTED and shows
                        // the connection-error text on both chat screens.
                        connection.connect();
                    } catch (IOException e) {
                        xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
                        LLog.d("xmppConnectionStatus2",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
                        setConnectionStatusText(context.getString(R.string.connection_error));
                        com.dordetor.library.util.Utils.printException(e);
                    } catch (SmackException e) {
                        xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
                        LLog.d("xmppConnectionStatus3",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
                        setConnectionStatusText(context.getString(R.string.connection_error));
                        com.dordetor.library.util.Utils.printException(e);
                    } catch (XMPPException e) {
                        xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
                        LLog.d("xmppConnectionStatus4",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
                        setConnectionStatusText(context.getString(R.string.connection_error));
                        com.dordetor.library.util.Utils.printException(e);
                    } catch (InterruptedException e) {
                        xmppConnectionStatus = XMPP_CONNECTION_STATUS_NOT_CONNECTED;
                        LLog.d("xmppConnectionStatus5",String.valueOf(XMPP_CONNECTION_STATUS_NOT_CONNECTED));
                        setConnectionStatusText(context.getString(R.string.connection_error));
                        com.dordetor.library.util.Utils.printException(e);
                    } finally {

                        // Brings the status back in line with the connection's real state. A
                        // connect that succeeded ends as CONNECTED, or as AUTHENTICATED if the
                        // login done in the connected callback has already finished.
                        if (connection.isConnected()) {
                            xmppConnectionStatus = XMPP_CONNECTION_STATUS_CONNECTED;
                        }
                        if (connection.isAuthenticated()) {
                            xmppConnectionStatus = XMPP_CONNECTION_STATUS_AUTHENTICATED;
                        }
                    }
                } catch (Exception e) {
                    com.dordetor.library.util.Utils.printException(e);
                }
            }
        };
        Thread runThread = new Thread(runnable);
        runThread.start();
    }

    /**
     * Logs in with the stored Jabber ID, reduced to its bare form, and the stored XMPP token as
     * the password. On success it stores the server-confirmed bare JID and sends a ping every 30
     * seconds. Failures are only printed, and xmppConnectionStatus is not changed.
     */
    public void login() {
        try {
            Jid jid = JidCreate.from(User.getJabberID(context));
            connection.login(jid.asBareJid().toString(), User.getXmppToken(context));
            LLog.i("LOGIN", "Yey! We're connected to the Xmpp server!");
            user = this.connection.getUser().asBareJid().toString();
            User.setJabberID(context, user);
            final PingManager pingManager = PingManager.getInstanceFor(connection);
            pingManager.setPingInterval(30);
        } catch (XMPPException | SmackException | IOException e) {

            com.dordetor.library.util.Utils.printException(e);
        } catch (final Exception e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * Asks the upload service for a slot sized to the file and named after the text following the
     * last '/'; for example, "/x/y/pic.jpg" gives "pic.jpg". When the slot is granted, the PUT URL
     * is handed to UploadImageToServer; a denial is only logged.
     */
    public void uploadFile(final String filepath, final String recipient) {
        LLog.d(TAG, recipient);
        File file = new File(filepath);
        long number = Util.getFolderSize(file);
        UploadIQStanza uploadIQStanza = new UploadIQStanza(connection);
        try {
            final String filename = filepath.substring(filepath.lastIndexOf("/") + 1);
            uploadIQStanza.requestSlot("upload.chat.example", filename, number, new UploadIQStanza.SlotGrantedListener() {
                @Override
                public void slotGranted(String put, String get) {
                    LLog.d(TAG, put);
                    UploadImageToServer(filepath, filename, put, recipient);
                }

                @Override
                public void slotDenied(String reason) {
                    LLog.d(TAG, reason);
                }
            });
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }

    }

    /**
     * Uploads the file on an AsyncTask, then reads the XML response. The "uri" attribute of the
     * first thumbnail element becomes the image URL of a new outgoing message, which is saved
     * through SavedImageAsync and then sent by OutOFBandData. If the response has no thumbnail
     * element, nothing is stored or sent.
     */
    public void UploadImageToServer(final String sourceImageFile, final String destinationFileName, final String requestUrl, final String recipient) {

        class AsyncTaskUploadClass extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LLog.d(TAG, "----");
            }

            @Override
            protected String doInBackground(String... params) {
                HttpUploadImage httpUploadInstance = new HttpUploadImage();
                HashMap<String, String> HashMapParams = new HashMap<>();
                // The indexes follow the execute() call below: params[0] is the local file path
                // and params[2] is the upload URL.
                return httpUploadInstance.ImageHttpRequest(params[2], params[0]);
            }

            @Override
            protected void onPostExecute(final String finalData) {
                super.onPostExecute(finalData);
                LLog.d(TAG, "----");
                LLog.d(TAG, "----" + finalData);
                // Dismissed before the response is parsed, so the progress dialog closes even when
                // parsing fails.
                ChatActivity.progressDialog.dismiss();

                try {
                    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    InputSource src = new InputSource();
                    src.setCharacterStream(new StringReader(finalData));
                    Document doc = builder.parse(src);
                    doc.getDocumentElement().normalize();
                    Node node = doc.getElementsByTagName("thumbnail").item(0);
                    // Random string that becomes the message id here and the stanza id of the
                    // message OutOFBandData sends.
                    String currentDateTimeString = Util.getRandomString();
                    if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                        Element eElement = (Element) node;
                        String url = eElement.getAttribute("uri");
                        ChatMessage newMessage = new ChatMessage();
                        newMessage.setBody("\ud83d\udcf8 Attachment Image");
                        newMessage.setReceiver(recipient);
                        newMessage.setMine(true);
                        newMessage.setSender(user);
                        newMessage.setDatePosted(Util.ConvertToLong(new Date().getTime()));
                        newMessage.setDateCreate(Util.ConvertToLong(new Date().getTime()));
                        newMessage.setUrl(url);
                        newMessage.setMsgid(currentDateTimeString);
                        // Status 2 is the same code processMessage and processMAMMessage give to
                        // messages sent by this account.
                        newMessage.setMessageStatus(2);
                        conversationDb.open();
                        SavedImageAsync saveImage = new SavedImageAsync(new SavedImageAsync.DoneDownload() {
                            @Override
                            public void success(ChatMessage msg, ConversationDB conversationDB) {
                                // Runs only after the image has been saved, so the message is sent
                                // with the URL and id of the stored message.
                                OutOFBandData(recipient, msg.getUrl(), msg.getMsgid());
                            }
                        }, newMessage, conversationDb);
                        saveImage.execute(url);
                        LLog.d(TAG, url);
                    }
                } catch (ParserConfigurationException e) {
                    com.dordetor.library.util.Utils.printException(e);
                } catch (SAXException e) {
                    com.dordetor.library.util.Utils.printException(e);
                } catch (IOException e) {
                    com.dordetor.library.util.Utils.printException(e);
                }
            }
        }
        AsyncTaskUploadClass AsyncTaskUploadClassOBJ = new AsyncTaskUploadClass();
        AsyncTaskUploadClassOBJ.execute(sourceImageFile, destinationFileName, requestUrl, recipient);
    }

    /**
     * If the string cannot be parsed as a JID, the error is printed and no presence is sent.
     */
    public void subscribe(final String jid) {
        Jid jidBare = null;
        try {
            jidBare = JidCreate.from(jid);
        } catch (XmppStringprepException e) {
            com.dordetor.library.util.Utils.printException(e);
            return;
        }
        Stanza presence = new Presence(Presence.Type.subscribe);
        presence.setTo(jidBare);
        try {
            connection.sendStanza(presence);
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * Sends the subscription request straight away; the roster's subscribe listener uses this to
     * subscribe back to anyone who subscribes to us.
     */
    public void subscribe(final Jid jidBar) {
        Stanza presence = new Presence(Presence.Type.subscribe);
        presence.setTo(jidBar);
        try {
            connection.sendStanza(presence);
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * A value without '@' gets the fixed chat domain appended, so "alice" becomes alice at that
     * domain. A value that already contains '@' is used as it is.
     */
    public void unsubscribe(final String jid) {
        Jid jidBare = null;
        try {
            if (!jid.contains("@"))
                jidBare = JidCreate.from(jid + "@chat.example");
            else
                jidBare = JidCreate.from(jid);
        } catch (XmppStringprepException e) {
            com.dordetor.library.util.Utils.printException(e);
            e.printStackTrace();
        }

        Stanza presence = new Presence(Presence.Type.unsubscribe);
        presence.setTo(jidBare);
        try {
            connection.sendStanza(presence);
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * Sends presence of type unsubscribed, which in XMPP cancels or refuses the other party's
     * subscription to our presence. This differs from unsubscribe, which stops our own
     * subscription to theirs.
     */
    public void unsubscribed(final String jid) {
        Jid jidBare = null;
        try {
            jidBare = JidCreate.from(jid);
        } catch (XmppStringprepException e) {
            com.dordetor.library.util.Utils.printException(e);
            e.printStackTrace();
        }

        Stanza presence = new Presence(Presence.Type.unsubscribed);
        presence.setTo(jidBare);
        try {
            connection.sendStanza(presence);
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * Sends a chat message whose out-of-band extension carries the uploaded file's URL, using
     * msgid as the stanza id so that it matches the stored row. It is sent only when
     * authenticated; after sending, the open chat's list is reloaded from the database.
     */
    public void OutOFBandData(final String to, String url, String msgid) {
        Jid jidFrom = null;
        Jid jidTo = null;
        try {
            jidTo = JidCreate.from(to);
            jidFrom = JidCreate.from(connection.getUser());
        } catch (XmppStringprepException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
        Message message = new Message();
        message.setBody("\ud83d\udcf8 Attachment Image");
        message.setStanzaId(msgid);
        // The "url" value set below is written as a url child element of this x element.
        DefaultExtensionElement oobExtension = new DefaultExtensionElement("x", "jabber:x:oob");
        ExtensionElement refExtension = new ExtensionElement() {

            @Override
            public String getElementName() {
                return "x";
            }

            @Override
            public String getNamespace() {
                return "dordetor:x:ref";
            }

            @Override
            public CharSequence toXML() {
                StringBuffer buf = new StringBuffer();
                buf.append("<").append(getElementName()).append(" ");
                buf.append("xmlns=\"").append(getNamespace()).append(">");
                buf.append("<ref type='prod'>");
                buf.append("{\n" +
                        "                \"id\":\"1234567\", \n" +
                        "                \"title\":\"this is &#29986;&#21697; &#128522;\", \n" +
                        "                \"price\":50.00,\n" +
                        "                \"currency\":\"RM\",\n" +
                        "                \"isNetPay\":true,\n" +
                        "                \"variantId\":11919,\n" +
                        "                \"variantName\":\"Blue &#128522;\"\n" +
                        "            }");
                buf.append("</ref>");
                buf.append("</" + getElementName() + ">");
                return buf;
            }
        };
        oobExtension.setValue("url", url);
        message.addExtension(oobExtension);
        // The sender is the connection's full JID, including its resource.
        message.setFrom(jidFrom);
        message.setTo(jidTo);
        message.setType(Message.Type.chat);

        try {
            if (connection.isAuthenticated()) {
                connection.sendStanza(message);
                if (ChatActivity.mChatAdapter != null) {
                    conversationDb.open();
                    ChatActivity.mChatAdapter.swapCursor(conversationDb.getMessagesCursor(ChatActivity.title));
                    LLog.d(TAG, "Chat");
                }
            }
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }

        // The registered parser logs each start tag's name. It returns null as soon as it reaches
        // an end tag at depth 3, or when the document ends.
        ProviderManager.addIQProvider("query", "jabber:iq:oob", new IQProvider<IQMessageArchive>() {
            @Override
            public IQMessageArchive parse(XmlPullParser parser, int initialDepth) throws IOException, XmlPullParserException {
                int eventType = parser.next();
                String name;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            name = parser.getName();
                            LLog.d(TAG, "wwww " + name);
                            break;
                        case XmlPullParser.END_TAG:
                            if (parser.getDepth() == 3) {
                                return null;
                            }
                            break;
                        default:
                            break;
                    }
                    eventType = parser.next();
                }
                return null;
            }
        });
    }

    /**
     * processMessage and processMAMMessage cast the ref and tempid extensions to their own
     * classes, which relies on these providers being registered. The MAM query and vCard IQs also
     * get their parsers here.
     */
    private void addProvider() {

        ProviderManager.addExtensionProvider("x", "dordetor:x:ref", new DordetorRef.Provider());
        ProviderManager.addExtensionProvider("tempid", "dordetor:xmpp:tempid", new DordetorTempIdElement.Provider());
        ProviderManager.addIQProvider("query", "urn:xmpp:mam:tmp", new MessageArchiveProvider());
        ProviderManager.addIQProvider("vCard", "vcard-temp", new VCardProvider());
    }

    /**
     * Disconnecting does network I/O, so it runs on a new thread.
     */
    public void disconnect() {
        Runnable disconnectRunnable = new Runnable() {
            public void run() {
                connection.disconnect();
            }
        };
        Thread runThread = new Thread(disconnectRunnable);
        runThread.start();
    }

    @Override
    public void read(String elem) {
        LLog.d(TAG, "---" + elem);
    }

    protected void chatChanged() {

        LLog.d(TAG, "core");
    }

    /**
     * Works only while stream management is enabled; otherwise no acknowledgement arrives and the
     * id stays in unsendStanzaIds. The listener is keyed by this message's stanza id and fires
     * when the server acknowledges that stanza.
     */
    private void acknowledgementFromServer(Message message) throws StreamManagementException.StreamManagementNotEnabledException {
        if (connection != null && connection.isSmEnabled()) {


            final String stanzaId = message.getStanzaId();
            connection.addStanzaIdAcknowledgedListener(stanzaId, new StanzaListener() {
                @Override
                public void processStanza(Stanza stanza) throws SmackException.NotConnectedException {
                    // The listener is removed first, so it handles exactly one acknowledgement.
                    connection.removeStanzaIdAcknowledgedListener(stanzaId);
                    if (!connection.isConnected()) {
                        throw new SmackException.NotConnectedException();
                    } else {
                        Thread updateDBMessageStatus = new Thread(new Runnable() {
                            public void run() {
                                // Marks the stored row as delivered, then frees the id so
                                // resending no longer treats it as pending.
                                conversationDb.updateMessageStatusbyID(stanzaId);


                                //release send message
                                synchronized (unsendStanzaIds) {
                                    if (unsendStanzaIds.contains(stanzaId)) {
                                        unsendStanzaIds.remove(stanzaId);
                                    }
                                }
                                // The conversation is looked up by the recipient's bare JID, and
                                // the query runs on this worker thread, not on the UI thread.
                                final Cursor cursor = conversationDb.getMessagesCursor(message.getTo().asBareJid().toString());

                                runOnUIThreadWithDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ChatActivity.mChatAdapter != null) {

                                            // Defaults to the last adapter item and then scans
                                            // from the last row back for the acknowledged id in
                                            // column 0. For example, with 10 rows and the match at
                                            // position 7, index is 7; with no match, it stays at
                                            // 9.
                                            int index = ChatActivity.mChatAdapter.getItemCount() - 1;
                                            if (cursor.moveToLast()) {
                                                do {
                                                    String stanzaIdMob = cursor.getString(0);
                                                    if (stanzaIdMob.equalsIgnoreCase(message.getStanzaId())) {
                                                        index = cursor.getPosition();
                                                        break;
                                                    }
                                                } while (cursor.moveToPrevious());

                                            }
                                            // The cursor is rewound after the scan so that the
                                            // adapter receives it at its first row.
                                            cursor.moveToFirst();
                                            ChatActivity.mChatAdapter.swapCursorItemChanged(cursor, index);

                                        } else {
                                            // When no chat adapter exists, the cursor is closed
                                            // here because nothing else takes it over.
                                            cursor.close();
                                        }
                                    }
                                }, 500);
                            }
                        });
                        updateDBMessageStatus.start();
                    }
                }
            });

        }
    }

    /**
     * Runs on a new thread. The message type is mapped to an order or product ref extension, and a
     * tempid extension carrying the sender's JID is added. The message is stored locally unless
     * its id is already pending, and it goes on the wire only while the connection is
     * authenticated; otherwise it stays stored until a later resend.
     */
    public void sendMessage(final ChatMessage chatMessage) {
        class SendMessageRunnable implements Runnable {
            @Override
            public void run() {
                final String body = chatMessage.getBody();
                DordetorRef.RefType refType = null;
                if (chatMessage.getMsgType() != null) {
                    // "ORDERDETAIL" and "PRODUCTDETAIL" are the only types that add a ref
                    // extension; any other type, or null, sends plain text.
                    if (chatMessage.getMsgType().equals("ORDERDETAIL")) {
                        refType = DordetorRef.RefType.order;
                    } else if (chatMessage.getMsgType().equals("PRODUCTDETAIL")) {
                        refType = DordetorRef.RefType.product;
                    }
                }
                DordetorRef ref = null;
                if (refType != null) {
                    ref = new DordetorRef();
                    ref.setRefType(refType);
                    ref.setJsonContent(chatMessage.getJsonbody());
                }
                Jid jidTo = null;
                EntityBareJid jidSender = null;
                try {
                    jidTo = JidCreate.entityBareFrom(chatMessage.getReceiver());
                    jidSender = JidCreate.entityBareFrom(User.getJabberID(context));
                } catch (XmppStringprepException e) {
                    com.dordetor.library.util.Utils.printException(e);
                }
                if (jidTo != null) {
                    try {
                        ChatManager chatmanager = ChatManager.getInstanceFor(connection);
                        Message newMessage = new Message();
                        newMessage.setBody(body);
                        newMessage.setStanzaId(chatMessage.getMsgid());
                        newMessage.setType(Message.Type.chat);
                        if (ref != null) {
                            newMessage.addExtension(ref);
                        }

                        DordetorTempIdElement tempIdElement = new DordetorTempIdElement();
                        tempIdElement.setTempId(newMessage.setStanzaId());
                        tempIdElement.setByJid(jidSender);
                        newMessage.addExtension(tempIdElement);

                        boolean isExistingUnsendMessage;
                        // Checking and adding are done under one lock. A resend from
                        // resendUnsendMessage has already added its id, so here it finds the id
                        // and skips creating a second database row and contact entry.
                        synchronized (unsendStanzaIds) {
                            isExistingUnsendMessage = unsendStanzaIds.contains(newMessage.getStanzaId());
                            if (!(isExistingUnsendMessage)) {
                                unsendStanzaIds.add(newMessage.getStanzaId());
                            }
                        }
                        if (!(isExistingUnsendMessage)) {
                            conversationDb.open();
                            conversationDb.addMessage(chatMessage);
                            EntityBareJid to = jidTo.asEntityBareJidIfPossible();
                            EntityBareJid from = null;
                            if (jidSender != null) {
                                from = jidSender.asEntityBareJidIfPossible();
                            }
                            if (from != null && to != null) {
                                // The arguments are the contact, then our own JID, so the
                                // conversation list is keyed by the other party.
                                conversationDb.addContact(jidTo.toString(), from.toString(), null, chatMessage);
                            }

                            if (ChatActivity.mChatAdapter != null) {
                                final Cursor cursor = conversationDb.getMessagesCursor(ChatActivity.getUserJID);
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ChatActivity.mChatAdapter.swapCursor(cursor, ChatActivity.mChatAdapter.getItemCount());
                                        ChatActivity.mMsgRecyclerView.smoothScrollToPosition(ChatActivity.mChatAdapter.getItemCount());
                                    }
                                });

                            }


                        }
                        // A chat object is obtained even when offline, but it is used only under
                        // the connected and authenticated check below.
                        Chat chat = chatmanager.chatWith(jidTo.asEntityBareJidIfPossible());
                        if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                            if (chat != null) {
                                chat.send(newMessage);
                                if (ChatActivity.mChatAdapter != null) {
                                    runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final Cursor cursor = conversationDb.getMessagesCursor(ChatActivity.getUserJID);
                                            if (!isExistingUnsendMessage) {
                                                ChatActivity.mChatAdapter.swapCursor(cursor, ChatActivity.mChatAdapter.getItemCount());
                                            } else if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                    });
                                }
                                // Registers the one-time acknowledgement handler for this stanza
                                // id.
                                acknowledgementFromServer(newMessage);
                                conversationDb.open();
                                // Both conversation lists are queried on this worker thread; only
                                // the swap into the fragments' lists happens on the UI thread.
                                final List chatAllListLatest = conversationDb.getSender(user, "all");
                                final List chatUnreadListLatest = conversationDb.getSender(user, "unread");
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (FrontChatFragment.frontChatAdapter != null) {
                                            LLog.d(TAG, "FrontChatFragment");
                                            FrontChatFragment.chatList.clear();
                                            FrontChatFragment.chatList.addAll(chatAllListLatest);
                                            FrontChatFragment.frontChatAdapter.notifyDataSetChanged();
                                        }
                                        if (UnreadMessageFragment.frontChatAdapter != null) {
                                            LLog.d(TAG, "UnreadMessageFragment");
                                            UnreadMessageFragment.chatList.clear();
                                            UnreadMessageFragment.chatList.addAll(chatUnreadListLatest);
                                            int index = 0;
                                            // keep only one entry per recipient
                                            for (int outer = 0; outer < UnreadMessageFragment.chatList.size(); outer++) {
                                                for (int inner = outer + 1; inner < UnreadMessageFragment.chatList.size(); inner++) {
                                                    if (UnreadMessageFragment.chatList.get(outer).getRecipient().equals(UnreadMessageFragment.chatList.get(inner).getRecipient())) {
                                                        index = inner;
                                                        UnreadMessageFragment.chatList.remove(index);
                                                        inner--;
                                                    }
                                                }
                                            }
                                            UnreadMessageFragment.frontChatAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    } catch (SmackException e) {
                        com.dordetor.library.util.Utils.printException(e);
                    } catch (InterruptedException e) {
                        com.dordetor.library.util.Utils.printException(e);
                    }
                }
            }
        }

        Runnable sendMessageThread = new SendMessageRunnable();
        Thread runThread = new Thread(sendMessageThread);
        runThread.start();
    }

    /**
     * Stores one live or carbon-copied message and notifies the UI. It stops if either address has
     * no bare form, and it stores nothing when the body is null, for example a pure chat-state
     * message, or when the own JID is missing or invalid.
     */
    private void processMessage(Message message) {
        ChatMessage newMessage = new ChatMessage();
        String body = message.getBody();
        DordetorRef.RefType refType = null;
        Jid jidTo = message.getTo().asEntityBareJidIfPossible();
        Jid jidFrom = message.getFrom().asEntityBareJidIfPossible();
        if (jidTo == null || jidFrom == null) {
            return;
        }

        String to = jidTo.toString();
        String from = jidFrom.toString();
        String originMessageId = message.getStanzaId();
        String selfJIDString = User.getJabberID(context);
        Jid jidSelf = null;
        if (selfJIDString != null) {
            try {
                 jidSelf = JidCreate.from(selfJIDString);
            } catch (XmppStringprepException e) {
                com.dordetor.library.util.Utils.printException(e);
            }
        }
        if (body != null && jidSelf != null) {
            newMessage.setSender(from);
            newMessage.setReceiver(to);
            newMessage.setBody(body);

            // Only bare JIDs are compared, so a carbon copy of our own message from another
            // resource counts as mine and gets status 2.
            boolean isMine = jidFrom.equals(jidSelf.asBareJid());
            newMessage.setMine(isMine);
            newMessage.setMessageStatus(isMine ? 2 : 0);
            // The message id is chosen in this order: server stanza-id, then the tempid extension,
            // then the stanza's own id. For example, a message carrying both stanza-id "s1" and
            // tempid "t1" is stored as "s1".
            if (message.hasExtension("stanza-id", "urn:xmpp:sid:0")) {
                StanzaIdElement stanzaIdElement = (StanzaIdElement) message.getExtension("stanza-id", "urn:xmpp:sid:0");
                originMessageId = stanzaIdElement.getId();
            } else if (message.hasExtension("tempid", "dordetor:xmpp:tempid")) {
                DordetorTempIdElement tempIdEx = (DordetorTempIdElement) message.getExtension("tempid", "dordetor:xmpp:tempid");
                originMessageId = tempIdEx.getTempId();
            }
            if (originMessageId != null) {
                newMessage.setMsgid(originMessageId);
            }
            // Both dates are the local time of receipt, not a server timestamp.
            long date = System.currentTimeMillis();
            newMessage.setDateCreate(date);
            newMessage.setDatePosted(date);
            newMessage.setDate(Util.ConvertToTZFormat(date));
            String jsonBody = null;
            if (message.hasExtension("x", "dordetor:x:ref")) {
                DordetorRef refEx = (DordetorRef) message.getExtension("x", "dordetor:x:ref");
                refType = refEx.getRefType();
                jsonBody = refEx.getJsonContent();
            }
            if (refType != null) {
                // Product maps to "PRODUCTDETAIL" and order maps to "ORDERDETAIL"; any other ref
                // type sets a null message type.
                String type = (refType == DordetorRef.RefType.product) ? "PRODUCTDETAIL" : ((refType == DordetorRef.RefType.order) ? "ORDERDETAIL" : null);
                newMessage.setMsgType(type);
            }

            if (jsonBody != null) {
                newMessage.setJsonbody(jsonBody);
            }

            newMessage.setArchived(false);
            conversationDb.open();
            // the contact is the other party of the conversation
            Jid argumentTo;
            if (isMine) {
                argumentTo = jidTo;
            } else {
                argumentTo = jidFrom;
            }
            EntityBareJid contactBareJid = argumentTo.asEntityBareJidIfPossible();
            EntityBareJid selfBareJid = jidSelf.asEntityBareJidIfPossible();

            conversationDb.addMessage(newMessage);
            if (selfBareJid != null && contactBareJid != null) {
                conversationDb.addContact(argumentTo.toString(), selfBareJid.toString(), null, newMessage);
            }

            // Whenever the chat screen is active, the new row is marked read by its id, and the
            // conversation for ChatActivity.getUserJID is reloaded.
            if (ChatActivity.active) {
                conversationDb.open();
                conversationDb.updateMessageStatustoReadbyId(newMessage.getMsgid());
                final Cursor cursor = conversationDb.getMessagesCursor(ChatActivity.getUserJID);
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread, because the activity may have closed
                        // between posting and running.
                        if (ChatActivity.active) {
                            ChatActivity.mChatAdapter.swapCursor(cursor, ChatActivity.mChatAdapter.getItemCount());
                        }
                    }
                });

            }

            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (MainChatActivity.active) {
                        MainChatActivity.refreshdata(context);
                    }
                }
            });


            final Message finalMessage = message;

            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    for (OnXMPPMessageReceiveListener listener : xmppMessageReceiveListeners) {
                        listener.onReceivedIncomingMessage(finalMessage);
                    }
                }
            });

        }

    }


    /**
     * Fetches a single page only, without progress, since isNotified is false.
     */
    private void retrieveMAMBefore(Date date, int pageSize) {
        retrieveMAMBefore(date, pageSize, false, false);
    }

    /**
     * Builds a MAM form with FORM_TYPE "urn:xmpp:mam:1" and an "end" field, so only messages up to
     * the given date match. The empty RSM "before" value requests the last page, meaning the
     * newest matching messages. While isNotified is set, earlier pages are fetched until the
     * server marks the result complete.
     */
    private void retrieveMAMBefore(final Date date, final int pageSize, final boolean isNotified, final boolean showDownloadProgress) {

        try {
            MamManager mamManager = MamManager.getInstanceFor(connection);

            String beforeDate = XmppDateTime.formatXEP0082Date(date);
            RSMSet rsmSet = new RSMSet(pageSize, "", RSMSet.PageDirection.before);

            DataForm dataform = new DataForm(DataForm.Type.submit);
            FormField TypeField = new FormField("FORM_TYPE");
            TypeField.setType(FormField.Type.hidden);
            TypeField.addValue("urn:xmpp:mam:1");
            dataform.addField(TypeField);
            FormField startDateField = new FormField("end");
            startDateField.addValue(beforeDate);
            dataform.addField(startDateField);
            MamManager.MamQueryResult mamQueryResult = mamManager.page(dataform, rsmSet);
            MamFinIQ mamFin = mamQueryResult.mamFin;
            List<Forwarded> forwardedMessages = mamQueryResult.forwardedMessages;
            processMAMForwardedMessage(forwardedMessages);
            // The total comes from the first page's RSM count and is reused for every later page's
            // percentage.
            int totalCount = mamFin.getRSMSet().getCount();
            int downloadCount = forwardedMessages.size();

            if (!mamFin.isComplete()) {
                // The float cast avoids integer division. For example, 25 of 200 gives 0.125 and
                // shows "12%", where integer division would give 0.
                int percentage = (int) (((float) downloadCount / totalCount) * 100);
                if (MainChatActivity.active) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (showDownloadProgress) {
                                if (MainChatActivity.CDownload != null) {
                                    MainChatActivity.CDownload.setVisibility(View.VISIBLE);
                                    MainChatActivity.tvCount1.setText(String.format(Locale.getDefault(), "%d%%", percentage));
                                }
                            }
                            MainChatActivity.refreshdata(context);
                        }
                    });
                }
            } else {
                if (MainChatActivity.active) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MainChatActivity.CDownload != null) {
                                MainChatActivity.CDownload.setVisibility(View.GONE);
                                MainChatActivity.refreshdata(context);
                            }
                        }
                    });
                }
            }
            // The open conversation is reloaded after each page, so archive history appears as it
            // arrives.
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (ChatActivity.active) {
                        conversationDb.open();
                        final Cursor cursor = conversationDb.getMessagesCursor(ChatActivity.getUserJID);
                        ChatActivity.mChatAdapter.swapCursor(cursor, ChatActivity.mChatAdapter.getItemCount());
                        ChatActivity.mMsgRecyclerView.smoothScrollToPosition(ChatActivity.mChatAdapter.getItemCount());
                    }
                }
            });


            // Each pass asks for the page before the previous result. After downloading 50 of 200,
            // for example, the progress reads "25%".
            while (!mamFin.isComplete() && isNotified) {
                mamQueryResult = mamManager.pagePrevious(mamQueryResult, pageSize);
                mamFin = mamQueryResult.mamFin;
                forwardedMessages = mamQueryResult.forwardedMessages;
                processMAMForwardedMessage(forwardedMessages);
                downloadCount += forwardedMessages.size();

                if (!mamFin.isComplete()) {
                    final int percentage = (int) (((float) downloadCount / totalCount) * 100);
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MainChatActivity.active) {
                                MainChatActivity.CDownload.setVisibility(View.VISIBLE);
                                MainChatActivity.tvCount1.setText(String.format(Locale.getDefault(), "%d%%", percentage));
                                MainChatActivity.refreshdata(context);
                            }
                        }
                    });
                } else {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MainChatActivity.active) {
                                MainChatActivity.CDownload.setVisibility(View.GONE);
                                MainChatActivity.refreshdata(context);
                            }
                        }
                    });
                }

                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ChatActivity.active) {
                            conversationDb.open();
                            final Cursor cursor = conversationDb.getMessagesCursor(ChatActivity.getUserJID);
                            ChatActivity.mChatAdapter.swapCursor(cursor, ChatActivity.mChatAdapter.getItemCount());
                            ChatActivity.mMsgRecyclerView.smoothScrollToPosition(ChatActivity.mChatAdapter.getItemCount());
                        }
                    }
                });
            }
        } catch (SmackException.NoResponseException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (XMPPException.XMPPErrorException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (SmackException.NotLoggedInException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * Fetches every archived message from the given date onward in one query. They are processed
     * as not archived, so listeners are notified of each one.
     */
    private void retrieveMAMAfter(Date date) {
        try {
            MamManager mamManager = MamManager.getInstanceFor(connection);
            MamManager.MamQueryResult mamQueryResult = mamManager.queryArchiveWithStartDate(date);
            List<Forwarded> forwardedMessages = mamQueryResult.forwardedMessages;
            processLatestMAMForwardedMessage(forwardedMessages);
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (MainChatActivity.active) {
                        MainChatActivity.refreshdata(context);
                    }

                    if (ChatActivity.active) {
                        conversationDb.open();
                        final Cursor cursor = conversationDb.getMessagesCursor(ChatActivity.getUserJID);
                        ChatActivity.mChatAdapter.swapCursor(cursor, ChatActivity.mChatAdapter.getItemCount());
                        ChatActivity.mMsgRecyclerView.smoothScrollToPosition(ChatActivity.mChatAdapter.getItemCount());
                    }
                }
            });
        } catch (SmackException.NoResponseException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (XMPPException.XMPPErrorException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (SmackException.NotConnectedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (SmackException.NotLoggedInException e) {
            com.dordetor.library.util.Utils.printException(e);
        }

    }


    /**
     * History pages are stored as archived, which gives other people's messages status 3 and skips
     * listener notification.
     */
    private void processMAMForwardedMessage(List<Forwarded> forwardedMessages) {
        processMAMMessage(forwardedMessages, true);
    }

    /**
     * Newer messages are stored as not archived, so processMAMMessage notifies the listeners of
     * each one.
     */
    private void processLatestMAMForwardedMessage(List<Forwarded> forwardedMessages) {
        processMAMMessage(forwardedMessages, false);
    }

    /**
     * Converts archived forwarded messages to ChatMessage rows, skipping any without a stanza id.
     * Contacts are updated one message at a time, while messages are inserted in one bulk call at
     * the end. Listeners hear about the messages only when isArchived is false.
     */
    private void processMAMMessage(final List<Forwarded> forwardedMessages, boolean isArchived) {
        List<ChatMessage> chatMessages = new ArrayList<>();

        Iterator<Forwarded> iterator = forwardedMessages.iterator();
        while (iterator.hasNext()) {
            Forwarded forwarded = iterator.next();
            final Message message = (Message) forwarded.getForwardedStanza();
            DelayInformation delay = forwarded.getDelayInformation();
            String originMessageId = message.getStanzaId();
            if (originMessageId == null) {
                continue;
            }
            DordetorRef.RefType refType = null;
            String jsonBody = null;
            if (message.hasExtension("x", "dordetor:x:ref")) {
                DordetorRef ref = (DordetorRef) message.getExtension("x", "dordetor:x:ref");
                refType = ref.getRefType();
                jsonBody = ref.getJsonContent();
            }

            ChatMessage chatMessage = new ChatMessage();
            Jid jidFrom = message.getFrom().asEntityBareJidIfPossible();
            Jid jidTo = message.getTo().asEntityBareJidIfPossible();
            EntityBareJid jidSelf = connection.getUser().asEntityBareJid();

            String from = jidFrom.toString();
            String to = jidTo.toString();
            String body = message.getBody();
            // The posted time is the archive's delay stamp, while the creation time below is the
            // local time of processing.
            long date = delay.getStamp().getTime();

            chatMessage.setReceiver(to);
            chatMessage.setSender(from);
            chatMessage.setStanzaId(originMessageId);
            chatMessage.setMsgid(originMessageId);
            chatMessage.setBody(body);
            chatMessage.setDateCreate(System.currentTimeMillis());
            chatMessage.setDatePosted(date);
            chatMessage.setDate(Util.ConvertToTZFormat(date));

            chatMessage.setArchived(isArchived);
            // Status is 2 when we sent the message. A message from someone else gets 3 when the
            // batch is archived or that sender's conversation is open; otherwise it stays 0.
            int status = 0;
            if (jidFrom.equals(jidSelf)) {
                status = 2;
            } else {
                if (isArchived || (ChatActivity.active && jidFrom.equals(ChatActivity.getUserJID))) {
                    status = 3;
                }
            }
            chatMessage.setMessageStatus(status);
            if (refType != null) {
                String type = (refType == DordetorRef.RefType.product) ? "PRODUCTDETAIL" : ((refType == DordetorRef.RefType.order) ? "ORDERDETAIL" : null);
                chatMessage.setMsgType(type);
            }
            if (jsonBody != null) {
                chatMessage.setJsonbody(jsonBody);
            }
            chatMessages.add(chatMessage);

            Jid jidArgumentTo;
            Jid jidArgumentFrom;

            String selfJid = User.getJabberID(context);

            // A substring test, so a stored own JID with a resource still matches its bare form;
            // for example, "me@host/phone" contains "me@host". The pair is then ordered so that
            // addContact always receives the contact first and ourselves second.
            if (selfJid.contains(from)) {
                jidArgumentFrom = jidFrom;
                jidArgumentTo = jidTo;

            } else {
                jidArgumentFrom = jidTo;
                jidArgumentTo = jidFrom;

            }
            conversationDb.open();
            conversationDb.addContact(jidArgumentTo.toString(), jidArgumentFrom.toString(), null, chatMessage);

        }

        // Skips the database call when every forwarded message was filtered out.
        if (chatMessages.size() > 0) {
            conversationDb.open();
            conversationDb.AddMessageBulking(chatMessages);
        }

        if (!isArchived) {
            // Each forwarded message gets its own UI post, so listeners receive them one by one in
            // archive order.
            for (final Forwarded forwarded : forwardedMessages) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        for (OnXMPPMessageReceiveListener listener : xmppMessageReceiveListeners) {
                            listener.onReceivedIncomingMessage((Message) forwarded.getForwardedStanza());
                        }
                    }
                });
            }
        }
    }

    /**
     * Prefers the current delay element and falls back to the legacy jabber:x:delay one; returns
     * null when neither is present.
     */
    public static Date getDelay(Stanza message) {
        DelayInformation delayInformation = (DelayInformation) message
                .getExtension("delay", "urn:xmpp:delay");
        if (delayInformation == null) {
            delayInformation = (DelayInformation) message
                    .getExtension("x", "jabber:x:delay");
        }
        return (delayInformation == null) ? null : delayInformation.getStamp();
    }

    public interface MyListener {
        void callback(final String address, final String body);
    }

    /**
     * Add a chat listener so you can "listen" for any new XMPP message or chat state.
     *
     * @param listener
     */
    public void addOnXMPPMessageReceiveListener(OnXMPPMessageReceiveListener listener) {
        // The backing set ignores duplicates, so registering the same listener twice still
        // delivers each event once.
        xmppMessageReceiveListeners.add(listener);
    }

    public void removeOnXMPPMessageReceiveListener(OnXMPPMessageReceiveListener listener) {
        xmppMessageReceiveListeners.remove(listener);
    }

    /**
     * Both callbacks are empty, so a subclass overrides only the events it uses.
     */
    public static abstract class OnXMPPMessageReceiveListener {
        public void onReceivedIncomingMessage(Message message) {

        }

        public void onReceivedChatState(ChatState chatState, Message message) {

        }

    }

    /**
     * Sends the chat state through the legacy chat API. If the connection is not authenticated, it
     * calls login() instead, and this state is not sent.
     */
    public void setTypingStatus(final ChatState chatState, final String jid) {
        LLog.d(TAG, String.valueOf(connection.isAuthenticated()));
        Jid jidBare = null;
        try {
            jidBare = JidCreate.from(jid);
        } catch (XmppStringprepException e) {
            com.dordetor.library.util.Utils.printException(e);
        }

        if (jidBare != null) {
            try {
                if (connection.isAuthenticated()) {
                    org.jivesoftware.smack.chat.ChatManager chatManager = org.jivesoftware.smack.chat.ChatManager.getInstanceFor(connection);
                    org.jivesoftware.smack.chat.Chat chat = chatManager.createChat(jidBare.asEntityBareJidIfPossible());
                    ChatStateManager.getInstance(connection).setCurrentState(chatState, chat);

                } else {
                    login();
                }

            } catch (SmackException.NotConnectedException e) {
                LLog.e(TAG, "msg Not sent!-Not Connected!" + e.getMessage());
                com.dordetor.library.util.Utils.printException(e);
            } catch (Exception e) {
                LLog.e(TAG, "msg Not sent!" + e.getMessage());
                com.dordetor.library.util.Utils.printException(e);

            }
        }

    }

    /**
     * Maps composing to "typing...", active and paused to "online", and any other state to an
     * empty string, then shows it on the open chat screen. Listeners get the raw state only while
     * the main chat screen is active.
     */
    private void updateStatusOfUser(final ChatState chatState, final Message message) {
        if (ChatActivity.active) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    String status = "online";
                    switch (chatState) {
                        case composing:
                            status = "typing...";
                            break;
                        case active:
                            break;
                        case paused:
                            break;
                        default:
                            status = "";
                    }

                    if (ChatActivity.tvStatus != null) {
                        ChatActivity.tvStatus.setText(status);
                    }
                }
            });
        }
        if (MainChatActivity.active) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    for (OnXMPPMessageReceiveListener listener : xmppMessageReceiveListeners) {
                        listener.onReceivedChatState(chatState, message);
                    }
                }
            });
        }
    }

    interface LoginListener {
        void loginListener();
    }


    /**
     * Posts to the main-looper handler, so the runnable runs on the UI thread after any work
     * already queued.
     */
    private void runOnUIThread(Runnable runnable) {
        handler.post(runnable);
    }

    private void runOnUIThreadWithDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * Writes the same text to both screens' status views. Each view is null-checked because either
     * screen may not exist.
     */
    private void setConnectionStatusText(final String statusText) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (MainChatActivity.tvName != null) {
                    MainChatActivity.tvName.setText(statusText);
                }
            }
        });
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (ChatActivity.tvStatus != null) {
                    ChatActivity.tvStatus.setText(statusText);
                }
            }
        });

    }

    /**
     * Reads unsent messages from the database on a worker thread. On the UI thread it then adds
     * each id to unsendStanzaIds before calling sendMessage, which makes sendMessage resend
     * without storing a duplicate row. Each sendMessage call starts its own thread.
     */
    private void resendUnsendMessage() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                conversationDb.open();
                final ArrayList<ChatMessage> list = conversationDb.getUnsendMessge(connection.getUser().asBareJid());
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < list.size(); i++) {
                            ChatMessage chatMessage = list.get(i);
                            synchronized (unsendStanzaIds) {
                                unsendStanzaIds.add(chatMessage.getMsgid());
                            }
                            sendMessage(chatMessage);
                        }
                    }
                });
            }
        };
        Thread runThread = new Thread(runnable);
        runThread.start();
    }

    /**
     * Strips the resource and lowercases the sender before comparing it to the stored JID. For
     * example, "Me@Host/phone" becomes "me@host"; the method returns 2 when that is our own JID
     * and 0 otherwise.
     */
    public int CheckMessageStatus(String _from) {
        String jidSender = _from.split("/")[0].toLowerCase();
        LLog.d(TAG, User.getJabberID(context));
        LLog.d(TAG, jidSender);
        return jidSender.equalsIgnoreCase(User.getJabberID(context)) ? 2 : 0;
    }

    /**
     * Sets the roster to accept every subscription request automatically and to subscribe back to
     * the requester. The subscribe listener returns no answer of its own. Presence changes of
     * other users trigger a vCard name lookup and update the open chat's online or offline text.
     */
    private void setupRoster() {
        roster = Roster.getInstanceFor(connection);

        roster.isLoaded();

        roster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        roster.addSubscribeListener(new SubscribeListener() {
            @Override
            public SubscribeAnswer processSubscribe(Jid from, Presence subscribeRequest) {
                subscribe(from);
                return null;
            }
        });
        RosterListener rosterListener = new RosterListener() {
            public void presenceChanged(final Presence presence) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        EntityBareJid entityBareJid = presence.getFrom().asEntityBareJidIfPossible();
                        // Our own presence is ignored, and getVCardNameDetailFrom fetches each
                        // contact's vCard at most once.
                        if (entityBareJid != null && !entityBareJid.equals(connection.getUser().asEntityBareJid())) {
                            getVCardNameDetailFrom(entityBareJid);
                            if (ChatActivity.tvStatus != null) {
                                EntityBareJid chatUserJID = null;
                                try {
                                    chatUserJID = JidCreate.entityBareFrom(ChatActivity.getUserJID);
                                } catch (XmppStringprepException e) {

                                }
                                // The status text changes only when the presence belongs to the
                                // contact of the conversation that is currently open.
                                if (chatUserJID != null && entityBareJid.equals(chatUserJID)) {
                                    String status = presence.isAvailable() ? context.getApplicationContext().getString(R.string.online) : context.getApplicationContext().getString(R.string.offline);
                                    ChatActivity.tvStatus.setText(status);
                                }

                            }
                        }
                    }
                });

            }

            @Override
            public void entriesAdded(Collection<Jid> jids) {

            }

            @Override
            public void entriesUpdated(Collection<Jid> jids) {

            }

            @Override
            public void entriesDeleted(Collection<Jid> jids) {

            }
        };
        final RosterListener finalRosterListener = rosterListener;
        roster.addRosterListener(finalRosterListener);
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /*
    @return true if connected and authenticated
    @return false if not connected nor authenticated
     */
    public boolean isAuthenticated() {
        // True only when the connection exists, is connected and is authenticated.
        return this.isConnected() && connection.isAuthenticated();
    }

    //    Message Carbon
    public void MessageCarbon() {
        try {
            if (CarbonManager.getInstanceFor(connection).isSupportedByServer()) {
                CarbonManager.getInstanceFor(connection).enableCarbons();
            }
        } catch (XMPPException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (SmackException e) {
            com.dordetor.library.util.Utils.printException(e);
        } catch (InterruptedException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
    }

    /**
     * Returns how many elements with the given tag name the XML contains, or 0 when it cannot be
     * parsed. For example, "<a><b/><b/></a>" with "b" returns 2.
     */
    public int isElementExists(String xmlString, String elementName) {
        NodeList elements = null;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            InputSource src = new InputSource();
            src.setCharacterStream(new StringReader(xmlString));
            Document doc = null;
            try {
                doc = builder.parse(src);
                elements = doc.getElementsByTagName(elementName);
            } catch (SAXException e) {
                com.dordetor.library.util.Utils.printException(e);
            } catch (IOException e) {
                com.dordetor.library.util.Utils.printException(e);
            }

        } catch (ParserConfigurationException e) {
            com.dordetor.library.util.Utils.printException(e);
        }
        return elements != null ? elements.getLength() : 0;
    }

    /**
     * Runs OAuth.testConnection on the current connection; the connected callback calls this just
     * before login().
     */
    public void OAuth() {
        OAuth auth = new OAuth();
        auth.testConnection(connection);
    }

    /**
     * Runs on a new thread. The check and the add happen under one lock, so two quick presence
     * events for the same JID start only one fetch. A JID stays marked even if its fetch fails,
     * and the contact name is updated only when the vCard has a full-name (FN) field.
     */
    private void getVCardNameDetailFrom(final EntityBareJid userJid) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (checkedEntityBareJidVCards) {
                    if (userJid == null || checkedEntityBareJidVCards.contains(userJid)) {
                        return;
                    }

                    checkedEntityBareJidVCards.add(userJid);
                }

                VCardManager vCardManager = VCardManager.getInstanceFor(connection);
                VCard vCard = null;
                try {
                    vCard = vCardManager.loadVCard(userJid);
                } catch (SmackException | XMPPException | InterruptedException e) {
                    com.dordetor.library.util.Utils.printException(e);
                }

                String name = null;
                if (vCard != null) {
                    name = vCard.getField("FN");
                }
                if (name != null) {
                    conversationDb.open();
                    conversationDb.updateContactName(name, userJid);
                }
            }
        };
        Thread runThread = new Thread(runnable);
        runThread.start();

    }

}
