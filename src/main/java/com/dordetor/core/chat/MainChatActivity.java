/*
 * Runs the chat list screen: a toolbar with the user's name and avatar over a two-page ViewPager
 * of conversation fragments, all chats and unread chats. onCreate stores the views in static
 * fields, builds the pager and registers an XMPP message listener that onDestroy removes. onStart
 * and onStop set and clear the static activity reference and the active flag, and onStop also
 * unregisters the connectivity receiver. onResume calls Util.doBindService and, when the launching
 * intent carries notification=1, requests a chat token over HTTP. The token reply is handled in
 * onReceiveHttpCallBack, which stores it, binds, installs the receiver and opens the chat screen.
 * refreshdata reloads the fragments' shared lists from ConversationDB.
 */
package com.dordetor.core.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.json.JSONException;
import org.json.JSONObject;

public class MainChatActivity extends AppCompatActivity implements HttpCallBack, TabLayout.OnTabSelectedListener {
    private static final String TAG = "MainActivity";
    private static final int OAUTH_TOKEN_RESULT = 1005;
    /**
     * Set in onStart and cleared in onStop, so it is null whenever the screen is stopped;
     * onCrouton shows its messages against it.
     */
    public static Activity activity;

    private Toolbar toolbar;
    /**
     * Static so that the static refreshdata can reach it; it is assigned in onCreate, so
     * refreshdata depends on onCreate having run first.
     */
    private static ConversationDB conversationDb;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Stops installListener from registering the same receiver twice, and lets onStop unregister
     * only what was registered.
     */
    private boolean isRegisteredNetworkBroadcast;
    /**
     * True only between onStart and onStop.
     */
    public static boolean active = false;
    public static TabLayout tabLayout;
    public static TextView tvCount1, tvCount2;
    public static boolean mBounded;
    public static ViewPager viewPager;
    private MyPageAdapter pageAdapter;
    public static LinearLayout CDownload;
    /**
     * Bound to the main looper; onStop removes any pending posts of runnable from it.
     */
    static Handler handler = new Handler(Looper.getMainLooper());
    static Runnable runnable;
    /**
     * Indexed by pager position in MyPageAdapter.getPageTitle, so it must hold at least getCount()
     * entries, which is two.
     */
    private String[] tabTitles = {"All", "Unread"};
    private BezelImageView ivavatar;
    public static TextView tvName, tvStatus;

    int delay = 1000; // delay for 1 sec.

    /**
     * Static accessor that the inner page adapter uses to read this instance's titles.
     */
    static String[] getTabTitles(MainChatActivity activity) {
        return activity.tabTitles;
    }

    /**
     * Creates the connectivity receiver once and keeps it across calls. Each time it is called, it
     * registers the receiver for CONNECTIVITY_CHANGE unless the flag shows it is already
     * registered. The CONNECTED state binds through Util; every other state unbinds. It is called
     * from onResume on the non-notification path and after a chat token arrives.
     */
    private void installListener() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast's "networkInfo" extra is read as a NetworkInfo parcelable, and
                    // its state decides between binding and unbinding.
                    Bundle extras = intent.getExtras();
                    NetworkInfo info = (NetworkInfo) extras
                            .getParcelable("networkInfo");
                    NetworkInfo.State state = info.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        Log.d("network", "Connected");
                        Util.doBindService(MainChatActivity.this);
                    } else {
                        Util.doUnbindService(MainChatActivity.this);
                        Log.d("network", "Disconnect");
                    }

                }
            };
        }

        // onResume can run many times, so this check keeps a single registration in place until
        // onStop resets the flag.
        if (!isRegisteredNetworkBroadcast) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(broadcastReceiver, intentFilter);
            isRegisteredNetworkBroadcast = true;
        }
    }

    @Override
    public void onBackPressed() {

        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Manufacturer", Build.MANUFACTURER);
        setContentView(R.layout.activity_main2);
        conversationDb = ConversationDB.getInstance(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        CDownload = (LinearLayout) findViewById(R.id.cDownload);

        tvCount1 = (TextView) findViewById(R.id.tvCount1);
        tvCount2 = (TextView) findViewById(R.id.tvCount2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        setSupportActionBar(toolbar);
        // Replaces the default title with the customactionbarchat layout. tvName and tvStatus are
        // looked up inside it and kept static, so other code can update them.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.customactionbarchat);

        View view = getSupportActionBar().getCustomView();
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        ivavatar = (BezelImageView) view.findViewById(R.id.ivavatar);
        tvName.setText(User.getUserName(this));
        Utils.setProfilePhoto(this, ivavatar, R.drawable.ic_person_24dp, User.getUserName(this));


        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The status line stays hidden; onResume shows the connection state through tvName
        // instead.
        tvStatus.setVisibility(View.GONE);
        pageAdapter = new MyPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        xmpp = XMPP.getInstance(getApplicationContext());
        // Overrides only the chat-state callback. It calls the base implementation and takes no
        // further action for any state.
        xmppMessageReceiveListener = new XMPP.OnXMPPMessageReceiveListener() {
            @Override
            public void onReceivedChatState(ChatState state, Message message) {
                super.onReceivedChatState(state, message);
                switch (state) {
                    case composing:
                        break;
                }
            }
        };
        // This registration is paired with the removal in onDestroy.
        xmpp.addOnXMPPMessageReceiveListener(xmppMessageReceiveListener);
    }

    private XMPP.OnXMPPMessageReceiveListener xmppMessageReceiveListener;

    /**
     * Relies on the static activity, so it only has a valid target between onStart and onStop.
     */
    public static void onCrouton(String message, Style styleConfirm) {
        Crouton.makeText(activity, message, styleConfirm).show();
    }

    public XMPP xmpp;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xmppMessageReceiveListener != null)
            xmpp.removeOnXMPPMessageReceiveListener(xmppMessageReceiveListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item sets XMPP.isCounted and still falls through to super. Home finishes
        // the screen and consumes the event.
        if (id == R.id.action_settings) {
            XMPP.isCounted = true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the two fragments' static chat lists from ConversationDB, keeping only the first
     * entry for each recipient, then notifies each adapter. Nothing runs unless
     * FrontChatFragment's adapter exists. The all-chats list also needs XMPP.contactDB to be
     * non-null, while the unread list only needs its own adapter.
     */
    public static void refreshdata(Context context) {
        if (FrontChatFragment.frontChatAdapter != null) {
            if (XMPP.contactDB != null) {

                FrontChatFragment.chatList.clear();
                conversationDb.open();
                FrontChatFragment.chatList.addAll(conversationDb.getAllCotacts());


                // Quadratic dedupe by recipient. Removing index j shifts later items down, so j--
                // re-checks the same slot. Trace with recipients [a,b,a,a]: at i=0, j=2 matches
                // and is removed, giving [a,b,a]; j goes back to 2, matches again and is removed,
                // giving [a,b].
                for (int i = 0; i < FrontChatFragment.chatList.size(); i++) {
                    for (int j = i + 1; j < FrontChatFragment.chatList.size();
                         j++) {
                        if (FrontChatFragment.chatList.get(i).getRecipient()
                                .equals(FrontChatFragment.chatList.get(j)
                                        .getRecipient())) {


                            FrontChatFragment.chatList.remove(j);


                            j--;
                        }


                    }
                }

                FrontChatFragment.frontChatAdapter.notifyDataSetChanged();
            }

            // This check is nested inside the all-chats adapter check, so the unread list is
            // refreshed only when that adapter also exists.
            if (UnreadMessageFragment.frontChatAdapter != null) {


                UnreadMessageFragment.chatList.clear();
                conversationDb.open();
                UnreadMessageFragment.chatList.addAll(conversationDb.getUnreadContact());


                // Same first-occurrence dedupe by recipient as above, applied to the unread list.
                for (int i = 0; i < UnreadMessageFragment.chatList.size(); i++) {
                    for (int j = i + 1; j < UnreadMessageFragment.chatList.size();
                         j++) {
                        if (UnreadMessageFragment.chatList.get(i).getRecipient()
                                .equals(UnreadMessageFragment.chatList.get(j)
                                        .getRecipient())) {


                            UnreadMessageFragment.chatList.remove(j);


                            j--;
                        }


                    }
                }
                UnreadMessageFragment.frontChatAdapter.notifyDataSetChanged();


            }
        }

    }

    /**
     * A list-backed pager adapter. addFrag appends to the fragment and title lists together, which
     * keeps position i of both lists in step.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * A fixed two-page adapter: position 0 is all chats and position 1 is unread, and any other
     * position falls back to all chats. Pages come from the protected factory methods, so a
     * subclass can supply other fragments. FragmentPagerAdapter calls getItem only when no
     * fragment for that position is already held by the FragmentManager.
     */
    private class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return getFrontChatFragment();

                case 1:
                    return getUnreadMessageFragment();

                default:
                    return getFrontChatFragment();

            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return MainChatActivity.getTabTitles(MainChatActivity.this)[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    protected Fragment getFrontChatFragment() {
        return new FrontChatFragment();
    }

    /**
     * Sets which activity the token callback opens; subclasses can override it.
     */
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    protected Fragment getUnreadMessageFragment() {
        return new UnreadMessageFragment();
    }

    /**
     * Handles only OAUTH_TOKEN_RESULT, and only when Utils reports no connection problem in the
     * response. It expects JSON shaped like {"code":200,"data":{"token":…,"jabberid":…}}. Any
     * other code is ignored, and JSON errors are only printed.
     */
    @Override
    public void onReceiveHttpCallBack(String response, int requestCode) {
        if (!(Utils.checkAndAlertIfResultReturnConnectionProb(this, response, true))) {
            if (requestCode == OAUTH_TOKEN_RESULT) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        JSONObject xmppjsonobject = json.getJSONObject("data");
                        String token = xmppjsonobject.getString("token");
                        String jabberId = xmppjsonobject.getString("jabberid");

                        // The token and Jabber id are stored in Util's static fields before the
                        // bind call that follows.
                        Util.ChatToken = token;
                        Util.JabberId = jabberId;
                        Log.d("JABBERR", jabberId);
                        // Uses this instance, since the static activity is cleared by onStop.
                        Util.doBindService(MainChatActivity.this);
                        installListener();
                        // Forwards the User and Jid extras to the chat screen with notification=1
                        // and request code 111. Removing them from this intent afterwards makes
                        // the next onResume read notification as 0, so the token request is not
                        // repeated.
                        Intent intent = new Intent(MainChatActivity.this, getChatActivityClass());
                        intent.putExtra("User", getIntent().getStringExtra("User"));
                        intent.putExtra("Jid", getIntent().getStringExtra("Jid"));
                        intent.putExtra("notification", 1);
                        getIntent().removeExtra("notification");
                        getIntent().removeExtra("User");
                        getIntent().removeExtra("Jid");
                        startActivityForResult(intent, 111);


                    }
                } catch (JSONException e) {
                    Utils.printException(e);
                }
            }
        }
    }

    /**
     * Shows the connection state in tvName. When authenticated it shows the "connected" string for
     * 1000 ms and then restores the user name. When connecting it shows "connecting". In any other
     * state it binds once more.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Util.doBindService(MainChatActivity.this);

        int notification = getIntent().getIntExtra("notification", 0);

        if (XMPP.xmppConnectionStatus == XMPP.XMPP_CONNECTION_STATUS_AUTHENTICATED) {
            tvName.setText(getResources().getString(R.string.connected));

            // onResume runs on the main thread, so this Handler posts to the main looper and may
            // touch tvName.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvName.setText(User.getUserName(MainChatActivity.this));

                }
            }, 1000);


        } else if (XMPP.xmppConnectionStatus == XMPP.XMPP_CONNECTION_STATUS_CONNECTING) {
            tvName.setText(getResources().getString(R.string.connecting));
        } else {
            Util.doBindService(MainChatActivity.this);
        }

        // The notification path sends a token request only for a logged-in user whose XMPP expiry
        // time is at or after now; otherwise nothing is sent. The receiver is then installed in
        // the HTTP callback rather than here.
        if (notification == 1) {

            if ((User.isLoggedIn(getApplicationContext()) && User.getXmppExpiredTime(MainChatActivity.this)
                    >= System.currentTimeMillis())) {
                String url = DordetorAPI.getEjabberdToken();
                new Shared(MainChatActivity.this).get_udid(MainChatActivity.this);
                UserToken userToken = new UserToken(MainChatActivity.this);
                String token = userToken.getTokenFromLocal().getAccess_token();
                HttpPostAsync httpPostAsync = new HttpPostAsync(MainChatActivity.this, this,
                        OAUTH_TOKEN_RESULT);
                LLog.d("tokennn",token);

                // The locally stored access token is sent as a Bearer Authorization header.
                httpPostAsync.addHeaderField("Authorization", "Bearer " + token);

                httpPostAsync.setSecureProtocol(true);
                httpPostAsync.setURLs(new String[]{url});
                // Runs on the thread-pool executor, so the request does not queue behind other
                // AsyncTasks on the default serial executor.
                httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            }

        } else {
            installListener();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
        activity = this;
    }

    /**
     * Clears the static activity reference and the active flag, drops pending runnable posts, and
     * unregisters the receiver. An IllegalArgumentException from unregistering is swallowed.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = false;
        activity = null;


        try {
            handler.removeCallbacks(runnable);
            if (broadcastReceiver != null && isRegisteredNetworkBroadcast) {
                unregisterReceiver(broadcastReceiver);
                isRegisteredNetworkBroadcast = false;
            }
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    private void updateUserStatus() {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
