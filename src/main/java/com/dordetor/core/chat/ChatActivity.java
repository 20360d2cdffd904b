/*
 * Runs a one-to-one chat screen. It loads the stored conversation for the contact whose JID
 * arrives in the launching intent and shows it through a cursor-backed ChatAdapter in a
 * RecyclerView. It sends typed text, emoji and picked or captured photos through the shared XMPP
 * instance. Each edit to the message box restarts a timer that drives XMPP chat states. Product or
 * order JSON from the intent is attached to the next message sent, then cleared. Several views,
 * the adapter and the current activity sit in static fields; onStart and onStop set and clear the
 * active flag and the activity reference.
 */
package com.dordetor.core.chat;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.store.SellerDetailActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smackx.chatstates.ChatState;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Implements HttpCallBack for the chat token response, and both emoji listener interfaces so the
 * EmojiconsFragment placed in the emojicons frame can write into the message box.
 */
public class ChatActivity extends AppCompatActivity implements HttpCallBack, EmojiconsFragment.OnEmojiconBackspaceClickedListener, EmojiconGridFragment.OnEmojiconClickedListener {

    TextView suggest1, suggest2, suggest3, suggest4, suggest5;
    /**
     * Static, so it is shared by every ChatActivity instance. It is set from the "Jid" extra in
     * onCreate and again in onStart. It is the receiver for sends, typing states and uploads, and
     * the key for the message cursor.
     */
    static String getUserJID;
    public static RecyclerView mMsgRecyclerView;
    EditText mMsgEditText;
    ImageButton sendMessageButton2, btnMic;
    public static ChatAdapter mChatAdapter;
    private ConversationDB conversationDb;
    private XMPP xmpp;
    public static String[] titles;
    public static String title;
    /**
     * True only between onStart and onStop of the most recently started instance.
     */
    public static boolean active = false;
    LinearLayout suggestionLayout;
    /**
     * Action code that onReceiveHttpCallBack matches before parsing a token response.
     */
    private static final int OAUTH_TOKEN_RESULT = 1005;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Cursor cursor;
    public static ProgressDialog progressDialog;
    public static WrapContentLinearLayoutManager layoutManager;
    private Random random;

    /**
     * Raw JSON strings from the intent. sendNewMessage attaches at most one of them to an outgoing
     * message, and the send click nulls both afterwards.
     */
    private String productDetailChatModel = null;
    private String orderDetailChatModel = null;

    /**
     * Tracks whether "composing" has been sent without a later "paused" or "active". This way a
     * run of keystrokes sends composing once rather than on every edit.
     */
    private boolean isTyping;
    private Timer timer;
    /**
     * Milliseconds without an edit before the paused state is sent.
     */
    private static final long DELAY = 3000;
    SharedPreference sharedPreference;
    int notification;
    String getUser;
    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * File URI chosen when the camera option is picked. ProcessUploadCamera reads it back after
     * result 112, so it must still be set when that result arrives.
     */
    private Uri mImageCaptureUri;
    private String[] filePathColumn;
    private Uri selectedImage;
    private Bitmap bitmap;
    private static View viewMain;
    public static TextView tvName, tvStatus;

    public static View containerView;
    private static int iSoftkeyboardHeight;
    public static ImageView imageView;
    public static LinearLayout lLayout;
    public FrameLayout frame;
    private Fragment frag;
    public static ArrayList chatlist;
    private BroadcastReceiver broadcastReceiver;

    private TextWatcher onTextChangedListenerTW = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            // Cancelling the pending task on every edit restarts the quiet window. For example,
            // keystrokes at 0 s and 2 s send paused at about 5 s, not 3 s.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // Whitespace-only text counts as empty. It sends active at once, schedules no timer
            // and clears isTyping, so the next real character sends composing again.
            if (s.toString().trim().isEmpty()) {
                xmpp.setTypingStatus(ChatState.active, getUserJID);
                btnMic.setVisibility(View.GONE);
                sendMessageButton2.setVisibility(View.VISIBLE);
                isTyping = false;
                return;
            } else {
                btnMic.setVisibility(View.GONE);
                sendMessageButton2.setVisibility(View.VISIBLE);
                timer = new Timer();

                // Composing goes out only on the transition from not typing to typing.
                if (!isTyping) {
                    isTyping = true;
                    xmpp.setTypingStatus(ChatState.composing, getUserJID);
                }
                // The TimerTask runs on the Timer's own background thread, not the UI thread, and
                // captures the text as it was at this edit.
                timer.schedule(isStopTyping(s.toString()), DELAY);

            }

        }
    };

    /**
     * Offers Camera or Gallery. Camera writes into a file in the external storage root and starts
     * capture with request 112. Gallery opens the MediaStore image picker with request 111.
     * onActivityResult routes both results to the upload methods.
     */
    private void UploadFile() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Please choose one.");
        alert.setCancelable(true);
        alert.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A fixed file name, so each capture overwrites the one before.
                File file = new File(Environment.getExternalStorageDirectory(), "temp1.jpg");
                mImageCaptureUri = Uri.fromFile(file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                startActivityForResult(cameraIntent, 112);
            }
        }).setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 111);

            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.setTitle("Upload Photo");
        alertDialog.show();
    }

    /**
     * Checks storage and camera permissions one by one. If any is missing, it asks for only the
     * missing ones with request 1111 and returns false. It returns true only when all three are
     * already granted.
     */
    private boolean checkPermissions() {
        int result;
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE"};
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1111);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1111 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    /**
     * Shows the message on the activity held in the static activity field, which onStart sets and
     * onStop clears.
     */
    public static void onCrouton(String message, Style style) {
        Crouton.makeText(activity, message, style).show();
    }

    /**
     * Builds and sends an outgoing ChatMessage with a random id, this user's JID as sender and the
     * given JID as receiver. Blank or whitespace-only text is dropped without sending. Status 1 is
     * the value the long-press menu treats as eligible for Resend.
     */
    private void sendNewMessage(String messageText, String senderJID) {
        if (!messageText.trim().isEmpty()) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setMsgid(Util.getRandomString());
            chatMessage.setBody(messageText);
            chatMessage.setMine(true);
            chatMessage.setSender(User.getJabberID(getApplicationContext()));
            chatMessage.setReceiver(senderJID);
            chatMessage.setMessageStatus(1);
            String jsonObject = null;
            String msgType = null;
            // If both extras arrived, the product JSON wins and the order JSON is not sent.
            if (productDetailChatModel != null) {
                jsonObject = productDetailChatModel;
                msgType = "PRODUCTDETAIL";
            } else if (orderDetailChatModel != null) {
                jsonObject = orderDetailChatModel;
                msgType = "ORDERDETAIL";
            }
            if (jsonObject != null) {
                chatMessage.setJsonbody(jsonObject);
                chatMessage.setMsgType(msgType);
            }
            // The same instant is stored twice: as epoch milliseconds and as a string from
            // Util.ConvertToTZFormat.
            final Calendar instance = Calendar.getInstance();
            final long postedDate = instance.getTimeInMillis();
            chatMessage.setDatePosted(postedDate);
            String date = Util.ConvertToTZFormat(postedDate);
            chatMessage.setDate(date);
            xmpp.sendMessage(chatMessage);
            mMsgRecyclerView.smoothScrollToPosition(mChatAdapter.getItemCount());
        }
    }

    /**
     * Handles a gallery pick. It resolves the content URI to a file path through the MediaStore
     * DATA column, reads EXIF orientation, decodes the image, then passes the path to
     * xmpp.uploadFile with the current contact JID.
     */
    public void ProcessUpload(Intent data) {
        File pickedFile = new File(data.getData().getPath());
        long fileSizeKb = pickedFile.length() / 1024;
        selectedImage = data.getData();
        filePathColumn = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        // The query returns the picked image's row, and its DATA column holds the filesystem path
        // that the later steps use.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(picturePath);
        } catch (IOException e) {
            Utils.printException(e);
            e.printStackTrace();
        }

        // Falls back to ORIENTATION_UNDEFINED when the EXIF reader could not be created.
        int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
        System.out.println("Orientation Tag is:" + orientation);

        String filePath = picturePath;
        System.out.println("Path Of the Image " + filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves both dimensions. For example, 4000x3000 decodes as 2000x1500,
        // a quarter of the pixels.
        options.inSampleSize = 2;

        Bitmap photo = BitmapFactory.decodeFile(filePath, options);

        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 JPEG. The byte count is logged under the "size" tag.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            Log.d("size", String.valueOf(bytes.toByteArray().length));
        } catch (IOException e) {
            Utils.printException(e);
            e.printStackTrace();
        }
        Runtime.getRuntime().gc();
        try {
            // Any exception from the upload is caught and reported, so a failed upload does not
            // escape onActivityResult.
            xmpp.uploadFile(filePath, getUserJID);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Same pipeline as ProcessUpload, but the path comes straight from the file URI set in
     * UploadFile's camera branch, with no MediaStore lookup.
     */
    public void ProcessUploadCamera() {
        File f = new File(mImageCaptureUri.getPath());
        selectedImage = mImageCaptureUri;
        ExifInterface ei = null;
        String picturePath = selectedImage.getPath();
        try {
            ei = new ExifInterface(picturePath);
        } catch (IOException e) {
            Utils.printException(e);
            e.printStackTrace();
        }

        int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
        System.out.println("Orientation Tag is:" + orientation);

        String filePath = picturePath;
        System.out.println("Path Of the Image " + filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;

        Bitmap photo = BitmapFactory.decodeFile(filePath, options);

        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        } catch (IOException e) {
            Utils.printException(e);
            e.printStackTrace();
        }
        Runtime.getRuntime().gc();
        try {
            xmpp.uploadFile(filePath, getUserJID);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Protected class lookups for the navigation targets, so a subclass can route to different
     * screens by overriding them.
     */
    protected Class<?> getMyBuyNowOrderDetailNewActivityClass() {

        return MyBuyNowOrderDetailActivityNew.class;
    }

    protected Class<?> getProductDetailNewActivityClass() {

        return ProductDetailNewActivity.class;
    }

    protected Class<?> getStoreActivityClass() {

        return SellerDetailActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the gallery pick and 112 the camera capture; non-OK results are ignored. Any
        // other code, such as 12333 from the order screen, falls through with no action.
        switch (requestCode) {
            case 111:
                if (resultCode == RESULT_OK) {
                    ProcessUpload(data);
                }
                break;
            case 112:
                if (resultCode == RESULT_OK) {
                    ProcessUploadCamera();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open emoji panel; only a second press leaves the screen.
        if (frame.getVisibility() == View.VISIBLE) {
            frame.setVisibility(View.GONE);
        } else {

            super.onBackPressed();
        }
    }

    /**
     * Handles the send button and the five suggestion views by id. A suggestion only copies its
     * text into the box and does not send it.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sendMessageButton2) {
            try {
                // A NullPointerException from subscribe is logged and the send still proceeds.
                xmpp.subscribe(getUserJID);
            } catch (NullPointerException e) {
                Utils.printException(e);
                Log.e("Error", e.getMessage());
            }
            sendNewMessage(mMsgEditText.getText().toString(), getUserJID);
            mMsgEditText.setText("");
            // Clearing both JSON fields after a send means later messages go out as plain text.
            productDetailChatModel = null;
            orderDetailChatModel = null;
            suggestionLayout.setVisibility(View.GONE);
        } else if (id == R.id.suggest1) {
            mMsgEditText.setText(suggest1.getText().toString());
        } else if (id == R.id.suggest2) {
            mMsgEditText.setText(suggest2.getText().toString());
        } else if (id == R.id.suggest3) {
            mMsgEditText.setText(suggest3.getText().toString());
        } else if (id == R.id.suggest4) {
            mMsgEditText.setText(suggest4.getText().toString());
        } else if (id == R.id.suggest5) {
            mMsgEditText.setText(suggest5.getText().toString());
        }

    }

    /**
     * Setup order matters: the DB is opened before the message cursor is taken, and the adapter is
     * built on that cursor. The status updates near the end then swap in a fresh cursor so the
     * adapter shows the updated rows.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat2);

        viewMain = findViewById(R.id.container).getRootView();

        isTyping = false;

        suggestionLayout = (LinearLayout) findViewById(R.id.suggestionlayout);
        ImageButton emojicon = (ImageButton) findViewById(R.id.btnEmoji);
        suggest1 = (TextView) findViewById(R.id.suggest1);
        suggest2 = (TextView) findViewById(R.id.suggest2);
        suggest3 = (TextView) findViewById(R.id.suggest3);
        suggest4 = (TextView) findViewById(R.id.suggest4);
        suggest5 = (TextView) findViewById(R.id.suggest5);

        sendMessageButton2 = (ImageButton) findViewById(R.id.sendMessageButton2);
        btnMic = (ImageButton) findViewById(R.id.btnMic);
        random = new Random();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        conversationDb = ConversationDB.getInstance(this);
        xmpp = XMPP.getInstance(this);
        new Gson();
        String getChatListModel = getIntent().getStringExtra("ChatListModel");

        productDetailChatModel = getIntent().getStringExtra("productDetailChatModel");
        orderDetailChatModel = getIntent().getStringExtra("orderDetailChatModel");
        notification = getIntent().getIntExtra("notification", 0);
        getUserJID = getIntent().getStringExtra("Jid");
        conversationDb.open();
        // Uses the JID read from the intent just above.
        this.cursor = conversationDb.getMessagesCursor(getUserJID);
        if (getIntent().hasExtra("User")) {
            getUser = getIntent().getStringExtra("User");
            // title stays non-null ("" when the User extra is absent), so the split further down
            // never runs on null.
            title = getUser;
        } else {
            title = "";
        }
        layoutManager = new WrapContentLinearLayoutManager(this);
        // Stacking from the end keeps the newest messages anchored at the bottom of the list.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);


        mMsgRecyclerView = (RecyclerView) findViewById(R.id.msgListView);
        mMsgRecyclerView.setLayoutManager(layoutManager);

        mChatAdapter = new ChatAdapter(this, cursor, mMsgRecyclerView);
        mChatAdapter.setHasStableIds(false);
        mChatAdapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {


            @Override
            public void onMyBuyNowOrderDetailViewClick(ChatAdapter.ProductDetailViewHolder holder, int position, String order_id, String order_date) {
                super.onMyBuyNowOrderDetailViewClick(holder, position, order_id, order_date);

                Intent intent = new Intent(ChatActivity.this.getApplicationContext(), getMyBuyNowOrderDetailNewActivityClass());
                intent.putExtra("ORDER_ID", order_id);
                intent.putExtra("ORDER_DATE", order_date);

                startActivityForResult(intent, 12333);
            }

            @Override
            public void onProductViewClick(ChatAdapter.ProductDetailViewHolder holder, int position, ProductModel.Product product) {
                super.onProductViewClick(holder, position, product);

                int p_position = cursor.getPosition();
                String P_ID = product.getProductId();
                Intent intent = new Intent(ChatActivity.this, getProductDetailNewActivityClass());
                intent.putExtra("P_ID", P_ID);
                intent.putExtra("P_POSITION", p_position);
                ChatActivity.this.startActivity(intent);
            }


        });
        mChatAdapter.setOnItemLongClickListener(new ChatAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final ChatMessage message, int position) {
                super.onItemLongClick(message, position);

                // Copy is always item 0. Resend is added as item 1 only for status 1, so index 1
                // exists only in that case, and the status check is repeated on click.
                ArrayList<String> repeatArray = new ArrayList<>(2);
                final int status = message.getMessageStatus();
                repeatArray.add("Copy");
                if (status == 1) {
                    repeatArray.add("Resend");
                }

                final CharSequence[] items = repeatArray.toArray(new CharSequence[repeatArray.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        Log.d("Selection", String.valueOf(item));
                        switch (item) {
                            case 0:
                                Context context = getApplicationContext();

                                String messageBody = message.getBody();
                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the message body as plain text with no label and confirms
                                // with a toast.
                                ClipData clip = ClipData.newPlainText(null, messageBody);
                                if (clipboard != null) {
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context, messageBody + " " + context.getString(R.string.has_been_copied), Toast.LENGTH_LONG).show();

                                }
                                break;
                            case 1:
                                if (status == 1) {
                                    resendMessage(message);
                                }
                                break;

                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        });
        mMsgRecyclerView.setAdapter(mChatAdapter);
        frag = new EmojiconsFragment();
        mMsgEditText = (EditText) findViewById(R.id.messageEditText);
        btnMic.setVisibility(View.GONE);
        sendMessageButton2.setVisibility(View.VISIBLE);
        frame = (FrameLayout) findViewById(R.id.emojicons);
        frame.setVisibility(View.GONE);
        mMsgEditText.addTextChangedListener(onTextChangedListenerTW);
        // Touching the box closes the emoji panel. Returning false lets the EditText still handle
        // the touch for focus, cursor and keyboard.
        mMsgEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    frame.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Places the emoji fragment into the emojicons frame, which stays hidden until the emoji
        // button opens it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, frag)
                .commit();
        emojicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel hides the soft keyboard so the two don't overlap; closing it
                // does not bring the keyboard back.
                if (frame.getVisibility() == View.GONE) {
                    frame.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mMsgEditText.getApplicationWindowToken(), 0);
                } else {
                    frame.setVisibility(View.GONE);
                }
            }
        });


        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.customactionbarchat);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View v = getSupportActionBar().getCustomView();
        BezelImageView ivAvatar = v.findViewById(R.id.ivavatar);
        tvName = (TextView) v.findViewById(R.id.tvName);
        tvStatus = (TextView) v.findViewById(R.id.tvStatus);
        // The title is split on underscores, and only the first part is used as the shown name,
        // the avatar key and the STORE_ID extra. For example, "shop42_john" shows "shop42".
        if (!title.equals("")) {
            titles = title.split("_");
            String T_ID = titles[0];
            tvName.setText(T_ID);
        } else {
            // A single empty element keeps titles[0] valid for the avatar and the name click.
            titles = new String[]{""};
            tvName.setText("");
        }

        Utils.setProfilePhoto(this, ivAvatar, R.drawable.ic_person_24dp, titles[0]);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivity.this, getStoreActivityClass());
                intent.putExtra("STORE_ID", titles[0]);
                startActivity(intent);
            }
        });


        containerView = findViewById(R.id.container);
        imageView = (ImageView) findViewById(R.id.expanded_image);

        // Marks this contact's messages read and updates sent status using the User extra rather
        // than the JID. It then runs deleteRow and swaps in a new cursor so the list reflects
        // these changes.
        conversationDb.open();
        conversationDb.updateAllMessageStatustoRead(getUserJID);
        conversationDb.updateAllMessageStatustoSent(getUser);
        conversationDb.deleteRow();
        mChatAdapter.swapCursor(conversationDb.getMessagesCursor(getUserJID), mChatAdapter.getItemCount());
        mMsgRecyclerView.smoothScrollToPosition(mChatAdapter.getItemCount());
        // Attaches swipe and drag handling through SimpleItemTouchHelperCallback, which acts on
        // the adapter.
        final SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mChatAdapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mMsgRecyclerView);
        // The suggestion row stays visible only when a product or order JSON came with the intent.
        if (productDetailChatModel == null && orderDetailChatModel == null) {
            suggestionLayout.setVisibility(View.GONE);
        }
        // When authenticated, the header shows "connected" and is refined to online or offline
        // after 2000 ms. While connecting it shows "connecting". In any other state the chat
        // service is bound through Util.doBindService.
        if (XMPP.xmppConnectionStatus == XMPP.XMPP_CONNECTION_STATUS_AUTHENTICATED) {
            tvStatus.setText(getResources().getString(R.string.connected));

            final Handler handler = new Handler();
            // The Handler was created on the main thread in onCreate, so this runnable also runs
            // there and may update tvStatus.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (XMPP.roster != null) {
                            // bareFrom throws XmppStringprepException for a JID it cannot prepare,
                            // which is caught. If the roster is still null, the header keeps
                            // "connected".
                            boolean isAvailable = XMPP.roster.getPresence(JidCreate.bareFrom(getUserJID)).isAvailable();
                            tvStatus.setText(isAvailable ? getResources().getString(R.string.online) : getResources().getString(R.string.offline));
                        }

                    } catch (XmppStringprepException e) {
                        Utils.printException(e);
                    }
                }
            }, 2000);

        } else if (XMPP.xmppConnectionStatus == XMPP.XMPP_CONNECTION_STATUS_CONNECTING) {
            tvStatus.setText(getResources().getString(R.string.connecting));
        } else {
            Util.doBindService(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.chat_upload, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reopens the DB and runs the same deleteRow as onCreate when the screen is destroyed.
        conversationDb.open();
        conversationDb.deleteRow();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Routes the emoji panel's backspace and emoji picks into the message box, which also
        // triggers the typing-state watcher.
        EmojiconsFragment.backspace(mMsgEditText);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(mMsgEditText, emojicon);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The upload item opens the Camera or Gallery dialog; the home arrow finishes the screen.
        if (id == R.id.action_upload) {
            UploadFile();
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onReceiveHttpCallBack(String response, int action) {
        // Only the token action is handled. A response with code 200 stores the token and jabberid
        // in static Util fields. Other codes or malformed JSON leave the stored values unchanged.
        if (action == OAUTH_TOKEN_RESULT) {
            Log.d("TOKENNN", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    JSONObject jObject = jsonObject.getJSONObject("data");
                    String chatToken = jObject.getString("token");
                    String jabberId = jObject.getString("jabberid");
                    Util.ChatToken = chatToken;
                    Util.JabberId = jabberId;
                }
            } catch (JSONException e1) {
                Utils.printException(e1);
                e1.printStackTrace();
            }
        }
    }


    public void readData(int i, int RESULT_OK, Intent data) {

    }

    // Sends the "paused" (or "active" for empty text) chat state once typing stops.
    private TimerTask isStopTyping(final String message) {
        // Runs on the Timer thread and clears isTyping so the next edit sends composing again. The
        // current caller schedules it only for non-blank text, so the paused branch is the one
        // taken.
        return new TimerTask() {

            @Override
            public void run() {
                ChatState typingState = message.isEmpty() ? ChatState.active : ChatState.paused;
                xmpp.setTypingStatus(typingState, getUserJID);
                isTyping = false;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-reads the JID on every start because the static field is shared and may hold another
        // instance's contact.
        getUserJID = getIntent().getStringExtra("Jid");
        active = true;
        activity = this;
    }

    /**
     * Static reference to the started instance. It is non-null only between onStart and onStop,
     * and onCrouton depends on it.
     */
    public static ChatActivity activity = null;

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        activity = null;
    }

    /**
     * Sends the same ChatMessage object again, with its original id and dates. A failure shows a
     * "Connection Lost" crouton instead of propagating.
     */
    public void resendMessage(ChatMessage chatMessage) {
        try {
            xmpp.sendMessage(chatMessage);
        } catch (Exception e) {
            Utils.printException(e);
            Crouton.makeText(this, "Connection Lost", Style.ALERT).show();
        }
    }

}
