/*
 * Shows the account screen: a header that switches between a logged-in profile with rating and a
 * login prompt, above a sectioned menu whose rows open profile, seller and app screens.
 * onCreateView inflates the views and attaches SectionComposerAdapter, which flattens
 * MyDordetorFragmentData.getAllData() into one run of positions. onResume refreshes user status,
 * header and a sampled background bitmap that onPause recycles, so the two stay paired. The rating
 * comes from preferences when fresh, otherwise from an HTTP reply that onReceiveHttpCallBack
 * parses and showProfileRating saves and displays.
 */
package com.dordetor.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dordetor.core.model.SidebarModel;
import com.dordetor.core.model.UserRatingModel;
import com.dordetor.core.profile.AddressActivity;
import com.dordetor.core.profile.FavorStoreActivity;
import com.dordetor.core.profile.FeedbackActivity;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyReviewActivity;
import com.dordetor.core.profile.RecentViewedProdActivity;
import com.dordetor.core.profile.SettingsActivity;
import com.dordetor.core.profile.WatchlistActivity;
import com.dordetor.core.seller.AuctionActivity;
import com.dordetor.core.seller.BuyNowOrderActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.DordetorSharedPreferences;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.AmazingAdapter;
import com.dordetor.library.drawables.AmazingListView;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyDordetorFragment extends Fragment implements HttpCallBack {
    /**
     * Exactly one of these two header blocks is visible; onResume picks which by the login state.
     */
    RelativeLayout userProfile, notLoggedin;
    TextView txtUsername, txtScore, txtPositive;
    Button btnLogin;
    ImageView imgProfile;
    private static MyDordetorFragment myDordetorFragment;
    private String userId;
    private User user;
    /**
     * Both background fields are created in onResume and released in onPause, so each resume
     * builds a fresh bitmap.
     */
    BitmapDrawable bitmapDrawable;
    Bitmap blurBG;
    /**
     * Request code for the rating fetch; loadProfileRatingHttp passes it to HttpGetAsync and
     * onReceiveHttpCallBack only parses replies carrying it.
     */
    protected final int USER_PROFILE_CODE = 1583;

    /**
     * menuItemClickListener compares a row's flat list position with these values, so the order of
     * items across all sections must line up with them.
     */
    public static final int PROFILE_MY_ADDRESS = 0;
    public static final int PROFILE_MY_PURCHASE = 1;
    public static final int PROFILE_MY_WATCHLIST = 2;
    public static final int PROFILE_FAVOR_STORE = 3;
    public static final int PROFILE_RECENT_VIEWED = 4;
    public static final int PROFILE_SALES_ORDER = 5;
    public static final int PROFILE_SUCCESS_AUCTION = 6;
    public static final int PROFILE_MANAGE_QNA = 7;
    public static final int PROFILE_APP_SETTINGS = 8;
    public static final int PROFILE_APP_FEEDBACK = 9;
    public static final int PROFILE_APP_RATE = 10;
    public static final int PROFILE_APP_SHARE = 11;
    public static final int PROFILE_MY_REVIEW = 12;

    /**
     * Returns the one static instance, creating it on the first call; every later call returns
     * that same object.
     */
    public static MyDordetorFragment getInstance() {
        if (myDordetorFragment == null) {
            myDordetorFragment = new MyDordetorFragment();
        }
        return myDordetorFragment;
    }


    /**
     * Needs initViews to have run first, since both text views are only assigned there.
     */
    private void setProfileRating(String positiverating, String feedbackrating) {
        txtPositive.setText(positiverating);
        txtScore.setText(feedbackrating);
    }

    /**
     * Returns milliseconds since local midnight: the zone and daylight offsets are added to UTC
     * epoch time and the sum is taken modulo one day. For example, at 20:00 UTC with an offset of
     * 8 hours, (20h + 8h) mod 24h gives 4h, that is 14,400,000.
     */
    public long getCurrentTime() {
        Calendar Cal = Calendar.getInstance();
        long offset = Cal.get(Calendar.ZONE_OFFSET)
                + Cal.get(Calendar.DST_OFFSET);
        long dayMil = (Cal.getTimeInMillis() + offset) % (24 * 60 * 60 * 1000);
        return dayMil;
    }

    AmazingListView lsComposer;
    SectionComposerAdapter adapter;
    ViewGroup wrap_parent;

    /**
     * Presents the list of sections as one flat position range: section i covers the positions
     * after the items of all earlier sections.
     */
    class SectionComposerAdapter extends AmazingAdapter {

        /**
         * Read once, when the adapter is constructed; every position lookup below walks this list.
         */
        List<Pair<SidebarModel, List<MyDordetorFragmentComposer>>> all = MyDordetorFragmentData.getAllData();

        @Override
        protected void bindSectionHeader(View view, int position,
                                         boolean displaySectionHeader) {
            // Title is taken from the section the position falls in; otherwise the whole included
            // header view is hidden.
            if (displaySectionHeader) {
                view.findViewById(R.id.header).setVisibility(View.VISIBLE);
                TextView lSectionTitle = (TextView) view
                        .findViewById(R.id.header);
                // A failure loading the font asset is only logged, so the title is still set in
                // the default typeface.
                try {
                    lSectionTitle.setTypeface(Typeface.createFromAsset(
                            getActivity().getAssets(),
                            "fonts/Roboto/Roboto-Regular.ttf"));
                } catch (Exception e) {
                    Utils.printException(e);
                }

                lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
            } else {
                view.findViewById(R.id.headerIncl).setVisibility(View.GONE);
            }
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {

            TextView lSectionHeader = (TextView) header
                    .findViewById(R.id.header);
            ImageView icon = (ImageView) header.findViewById(R.id.icon);
            View color = header.findViewById(R.id.color_bar);
            try {
                lSectionHeader.setTypeface(Typeface.createFromAsset(
                        getActivity().getAssets(),
                        "fonts/Roboto/Roboto-Regular.ttf"));
                lSectionHeader
                        .setText(getSections()[getSectionForPosition(position)]);
                color.setBackgroundColor(all.get(getSectionForPosition(position)).first.getColor());
                icon.setImageResource(all.get(getSectionForPosition(position)).first.getIcon());
            } catch (Exception e) {
                Utils.printException(e);
            }

        }

        @Override
        public View getAmazingView(final int position, View convertView,
                                   ViewGroup parent) {
            // A new item_composer row is inflated on each call.
            View res = getActivity().getLayoutInflater().inflate(
                    R.layout.item_composer, null);
            TextView lTitle = (TextView) res.findViewById(R.id.navTitle);
            ImageView icon = (ImageView) res.findViewById(R.id.icon);
            View color = res.findViewById(R.id.color_bar);
            try {
                lTitle.setTypeface(Typeface.createFromAsset(getActivity()
                        .getAssets(), "fonts/Roboto/Roboto-Light.ttf"));
            } catch (Exception e) {
                Utils.printException(e);
            }
            int section = getSectionForPosition(position);
            // The color bar and icon are set from the section's SidebarModel only when the section
            // index is below the list size.
            if (section < all.size()) {
                color.setBackgroundColor(all.get(section).first.getColor());
                icon.setImageResource(all.get(section).first.getIcon());
            }

            lTitle.setText(getItem(position).name);
            final LinearLayout ll = (LinearLayout) res
                    .findViewById(R.id.item);
            // ACTION_DOWN paints the pressed color and any other action restores the normal one;
            // returning false leaves the event unconsumed so the click listener below still fires.
            ll.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                        ll.setBackgroundResource(R.color.drawer_selected);
                    } else {
                        ll.setBackgroundResource(R.color.drawer_background);
                    }
                    return false;
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (User.isLoggedIn(getActivity()
                            .getApplicationContext())) {
                        menuItemClickListener(position);
                    } else {
                        menuItemClickListener(position);
                    }

                }
            });

            return res;
        }

        /**
         * No paging; the whole list is held in memory.
         */
        @Override
        protected void onNextPageRequested(int page) {
        }

        /**
         * Sums the item counts of every section; for sections of 3 and 4 items this gives 7.
         */
        @Override
        public int getCount() {
            int total = 0;
            for (int i = 0; i < all.size(); i++)
                total += all.get(i).second.size();
            return total;
        }

        @Override
        public int getPositionForSection(int section) {
            if (section < 0)
                section = 0;
            if (section >= all.size())
                section = all.size() - 1;
            int c = 0;
            for (int i = 0; i < all.size(); i++) {
                if (section == i) {
                    return c;
                }
                c += all.get(i).second.size();
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            int c = 0;
            for (int i = 0; i < all.size(); i++) {
                if (position >= c && position < c + all.get(i).second.size()) {
                    return i;
                }
                c += all.get(i).second.size();
            }
            return -1;
        }

        @Override
        public MyDordetorFragmentComposer getItem(int position) {
            int c = 0;
            for (int i = 0; i < all.size(); i++) {
                if (position >= c && position < c + all.get(i).second.size()) {
                    return all.get(i).second.get(position - c);
                }
                c += all.get(i).second.size();
            }
            return null;

        }

        @Override
        public String[] getSections() {
            String[] res = new String[all.size()];
            for (int i = 0; i < all.size(); i++) {
                res[i] = all.get(i).first.getTitle();
            }
            return res;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    void getProfileRating() {

        DordetorSharedPreferences pref = new DordetorSharedPreferences(getContext());
        SharedPreferences getRate = pref.getRate();
        String positive = getRate.getString("positiverating", "");
        String rate = getRate.getString("feedbackrating", "");
        long currTime = System.currentTimeMillis();
        // A missing "time" entry reads as 0, so the interval equals the current epoch time and the
        // first call after install always fetches.
        long timeinterval = currTime - pref.getRate().getLong("time", 0);

        // Cached rating is refreshed after two hours
        if (timeinterval > 60 * 60 * 2 * 1000) {
            loadProfileRatingHttp();
        } else {
            setProfileRating(positive, rate);
        }

    }


    /**
     * Must run before onResume or any rating display, because it assigns every header view used
     * later.
     */
    void initViews(View rootView) {

        userProfile = (RelativeLayout) rootView.findViewById(R.id.user_profile);
        txtUsername = (TextView) rootView.findViewById(R.id.username);

        txtScore = (TextView) rootView.findViewById(R.id.txtScore);
        txtPositive = (TextView) rootView.findViewById(R.id.txtPositive);
        btnLogin = (Button) rootView.findViewById(R.id.btnLogin);
        notLoggedin = (RelativeLayout) rootView.findViewById(R.id.not_loggedin);
        imgProfile = (ImageView) rootView.findViewById(R.id.imgProfile);
        Utils.setProfilePhoto(this.getActivity(), imgProfile, R.drawable.ic_person_24dp, User.getUserName(this.getActivity()));
        // Opens whatever screen getLoginActivityClass returns, with request code 933.
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(),
                        getLoginActivityClass()), 933);

            }
        });
    }

    /**
     * Subclasses can swap the login screen; both the login button and the logged-out menu fallback
     * use this.
     */
    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    /**
     * Requests the rating for the stored user name; the reply comes back through
     * onReceiveHttpCallBack tagged with USER_PROFILE_CODE.
     */
    protected void loadProfileRatingHttp() {
        String url = Shared.lMemberDomain + "/Auc/XML/UserRating.asp?MyUID="
                + User.getUserName(this.getActivity());

        HttpGetAsync HTTPRating = new HttpGetAsync(this.getActivity(), this, USER_PROFILE_CODE);

        try {
            HTTPRating.setSecureProtocol(true);
            // Runs on the thread pool so it does not wait behind other AsyncTasks, and the whole
            // URL, including the query, goes through Utils.urlencode.
            HTTPRating.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Utils.urlencode(url));
        } catch (Exception e) {

        }
    }

    /**
     * Routes a tapped row by its flat position; logged-in users reach every screen, while
     * logged-out users get only the screens that need no account.
     */
    protected void menuItemClickListener(int position) {
        if (User.isLoggedIn(getActivity()
                .getApplicationContext())) {
            // User is logged in
            switch (position) {
                case PROFILE_MY_ADDRESS:
                    // User Address
                    startActivityForResult(new Intent(getActivity(),
                            AddressActivity.class), 958);
                    break;
                case PROFILE_MY_PURCHASE:
                    // User Purchase List
                    startActivityForResult(
                            new Intent(getActivity(),
                                    MyBuyNowOrderActivity.class),
                            958);
                    break;
                case PROFILE_MY_WATCHLIST:
                    // User Watch List
                    Intent intent = new Intent(getActivity(),
                            WatchlistActivity.class);

                    startActivityForResult(intent,
                            958);
                    break;
                case PROFILE_FAVOR_STORE:
                    // Favorited Store List
                    startActivityForResult(
                            new Intent(getActivity(),
                                    FavorStoreActivity.class),
                            958);
                    break;
                case PROFILE_RECENT_VIEWED:
                    // Recent Viewed Product
                    startActivityForResult(new Intent(getActivity(),
                            RecentViewedProdActivity.class),
                            933);
                    break;
                case PROFILE_SALES_ORDER:
                    // User Selling Order List
                    if (com.dordetor.core.user.User.doc == null) {
                        user.getUserStatus(
                                userId,
                                getActivity());
                        Toast.makeText(getActivity(),
                                "Reconnecting", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        // Only the exact string "Yes" counts as a merchant; any other value shows
                        // the store member dialog.
                        if (User.isMerchant
                                .equals("Yes")) {
                            startActivityForResult(new Intent(
                                            getActivity(),
                                            BuyNowOrderActivity.class),
                                    958);
                            break;
                        } else {
                            showStoreMemberDialog();
                            break;
                        }
                    }
                case PROFILE_SUCCESS_AUCTION:
                    // Open Auction Order
                    if (com.dordetor.core.user.User.doc == null) {
                        user.getUserStatus(
                                userId,
                                getActivity());
                        Toast.makeText(getActivity(),
                                "Reconnecting", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        if (User.isMerchant
                                .equals("Yes")) {
                            startActivityForResult(new Intent(
                                            getActivity(),
                                            AuctionActivity.class),
                                    958);
                            break;
                        } else {
                            showStoreMemberDialog();
                            break;
                        }
                    }
                case PROFILE_MANAGE_QNA:
                    // Manage Q & A Product
                    if (User.isMerchant
                            .equals("Yes")) {

                    } else {
                        showStoreMemberDialog();
                    }
                    break;
                case PROFILE_MY_REVIEW:
                    // My Product Reveiw
                    startActivityForResult(new Intent(
                            getActivity(),
                            MyReviewActivity.class), 923);
                    break;
                case PROFILE_APP_SETTINGS:
                    startActivityForResult(new Intent(
                            getActivity(),
                            SettingsActivity.class), 966);
                    break;
                case PROFILE_APP_FEEDBACK:
                    startActivityForResult(new Intent(
                            getActivity(),
                            FeedbackActivity.class), 966);
                    break;
                case PROFILE_APP_RATE:
                    // With the default of true this opens the store page; a subclass returning
                    // false makes the row share the app link instead.
                    if (getAppStoreRateVisibility()) {
                        Shared.openPlayStore(getActivity());
                    } else {
                        Intent s = new Intent(android.content.Intent.ACTION_SEND);
                        s.setType("text/plain");
                        s.putExtra(Intent.EXTRA_TEXT, "Hey friends, introduce you the Malaysia Mobile Shopping App - " + "http://www.marketplace.example/Apps/Apps.asp");
                        getActivity().startActivity(Intent.createChooser(s, "Share via"));
                    }
                    break;
                case PROFILE_APP_SHARE:
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey friends, introduce you the Malaysia Mobile Shopping App - " + "http://www.marketplace.example/Apps/Apps.asp");
                    getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    break;
            }
        } else {
            // User not logged in
            switch (position) {
                case PROFILE_RECENT_VIEWED:
                    // Recent Viewed Product
                    startActivityForResult(new Intent(getActivity(),
                            RecentViewedProdActivity.class),
                            933);
                    break;
                case PROFILE_APP_SETTINGS:
                         startActivityForResult(new Intent(
                                        getActivity(),
                                        SettingsActivity.class), 966);
                    break;
                case PROFILE_APP_FEEDBACK:
                    startActivityForResult(new Intent(
                            getActivity(),
                            FeedbackActivity.class), 966);
                    break;
                case PROFILE_APP_RATE:
                    if (getAppStoreRateVisibility()) {
                        Shared.openPlayStore(getActivity());
                    } else {
                        Intent s = new Intent(android.content.Intent.ACTION_SEND);
                        s.setType("text/plain");
                        s.putExtra(Intent.EXTRA_TEXT, "Hey friends, introduce you the Malaysia Mobile Shopping App - " + "http://www.marketplace.example/Apps/Apps.asp");
                        getActivity().startActivity(Intent.createChooser(s, "Share via"));
                    }
                    break;
                case PROFILE_APP_SHARE:
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey friends, introduce you the Malaysia Mobile Shopping App - " + "http://www.marketplace.example/Apps/Apps.asp");
                    getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    break;
                default:
                    startActivityForResult(new Intent(getActivity(),
                            getLoginActivityClass()), 933);
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getActivity()
                .setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views must be initialized before the adapter is attached, since the list lives inside
        // this layout.
        View rootView = inflater.inflate(R.layout.fragment_mylelong, container,
                false);
        initViews(rootView);


        // The data object gets the rate visibility and context before the adapter is built, and
        // the adapter reads its sections through the static getAllData() at construction.
        MyDordetorFragmentData da = new MyDordetorFragmentData();
        da.setAppStoreRateVisibility(getAppStoreRateVisibility());

        da.setContext(getActivity());

        lsComposer = (AmazingListView) rootView
                .findViewById(R.id.lsComposer);

        wrap_parent = (ViewGroup) rootView.findViewById(R.id.wrap);

        // Inflated with the list as parent for layout parameters but not attached; the list draws
        // it as its pinned header.
        lsComposer.setPinnedHeaderView(LayoutInflater.from(getActivity())
                .inflate(R.layout.item_composer_header_mylelong, lsComposer, false));
        lsComposer.setAdapter(adapter = new SectionComposerAdapter());

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(blurBG != null){
            blurBG.recycle();
            blurBG = null;
        }
        if(bitmapDrawable != null){
            bitmapDrawable.getBitmap().recycle();
            bitmapDrawable = null;
        }
        wrap_parent.setBackgroundDrawable(null);

    }

    @Override
    public void onReceiveHttpCallBack(String response, final int requestCode) {

        if (getActivity() == null) {
            return;
        }
        boolean hasError = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(),
                response, false);
        if (hasError) {
            return;
        }

        if (requestCode == USER_PROFILE_CODE) {

            try {
                // The reply is a plist whose top-level "Error" entry is a list; its first map
                // carries the status code.
                HashMap<?, ?> obj = (HashMap<?, ?>) Plist.objectFromXml(response);

                if (obj.containsKey("Error")) {
                    Object errorObj = obj.get("Error");
                    ArrayList<?> list = (ArrayList<?>) errorObj;
                    if (list != null) {

                        HashMap<?, ?> error = (HashMap<?, ?>) list.toArray()[0];
                        if (error.containsKey("Error")) {
                            String errorCode = (String) error.get("Error");
                            String errorMsg = (String) error.get("Message");

                            // Code "0" means success and the whole top-level map goes on to
                            // showProfileRating; any other code is ignored.
                            if (errorCode.equals("0")) {
                                showProfileRating(obj);

                            }
                        }
                    }
                }
            } catch (XmlParseException e) {
                Utils.printException(e);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = User.getUserName(getActivity()
                .getApplicationContext());
        // With a stored user name, the "dordetor_session" user reloads its status; any exception
        // is ignored and the old status remains.
        if (userId != null) {
            try {
                user = User.getInstance("dordetor_session");
                user.getUserStatus(userId,
                        getActivity());
            } catch (Exception e) {

            }
            if (User.isMerchant.equals("Yes")) {

            }
        }

        // Logged-in users see the profile block and the rating, cached or fetched.
        if (User.isLoggedIn(getActivity())) {
            txtUsername.setText(User.getUserName(getActivity()));
            txtUsername.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });


            userProfile.setVisibility(View.VISIBLE);
            notLoggedin.setVisibility(View.GONE);
            Utils.setProfilePhoto(this.getActivity(), imgProfile, R.drawable.ic_person_24dp, User.getUserName(this.getActivity()));
            getProfileRating();
        } else {
            userProfile.setVisibility(View.GONE);
            notLoggedin.setVisibility(View.VISIBLE);
        }

        // The background is decoded at the screen width and a height of 500 so it is sampled down
        // rather than loaded at full size.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = 500;

        blurBG = Utils.decodeSampledBitmapFromResource(getResources(), R.drawable.ic_blurredbg, width, height);
        bitmapDrawable = new BitmapDrawable(getResources(), blurBG);

        wrap_parent.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * Returning true sends the rate row to Shared.openPlayStore; a subclass returning false makes
     * that row share instead. The same value is passed to MyDordetorFragmentData.
     */
    protected boolean getAppStoreRateVisibility() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Stores the parsed rating with the current time, which restarts the two-hour cache window,
     * then reads it back so the display shows exactly what was saved.
     */
    void showProfileRating(HashMap<?, ?> obj) {
        UserRatingModel rateModel = new UserRatingModel(obj);

        DordetorSharedPreferences pref = new DordetorSharedPreferences(getContext());
        pref.saveRate(rateModel.getPositiveFeedback(), rateModel.getFeedbackScore(), System.currentTimeMillis());

        SharedPreferences getRate = pref.getRate();
        String positive = getRate.getString("positiverating", null);
        String rate = getRate.getString("feedbackrating", null);

        setProfileRating(positive, rate);
    }
    /**
     * Shows a three-button dialog: the neutral button opens the web store start page, the positive
     * one the pricing page, and the negative one closes it.
     */
    public void showStoreMemberDialog() {
        // Each feature line is indented with a dash so the list reads as bullets in the dialog.
        String message = getString(R.string.store_member_feature_message) + "\n";
        message += "   - " + getString(R.string.store_member_view_know_more) + "\n";
        message += "   - " + getString(R.string.store_member_join_webstore) + "\n";

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Marketplace.example " + getString(R.string.webstore));
        alertDialog.setIcon(R.drawable.ic_alert_info);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.view), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String url = Shared.dordetorDomain + "/WebStore/default.asp";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.join), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Checked because the dialog can outlive the fragment's attachment to its
                // activity.
                if (getActivity() != null) {
                    String url = Shared.dordetorDomain + "/WebStore/pricing.asp";
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getActivity().startActivity(browserIntent);
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();

    }
}
