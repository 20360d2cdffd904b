/*
 * Shows a store's profile screen: a header with the store id, initial letter, avatar, star-seller
 * badge and rating, above a tab bar and a ViewPager of up to nine sub-pages. Store values arrive
 * as fragment arguments and are copied into static fields by restoreStoreArguments, which
 * onCreate, onCreateView and onStart call before reading them. onViewCreated adds every page, then
 * drops those whose data is empty, and each page is identified by its code rather than its
 * position. onResume requests the rating record over HTTP, and onReceiveHttpCallBack parses the
 * plist reply. On success it caches the map and calls setupList to fill the header and pass the
 * map to the profile page, while a failed request or reply shows an alert whose OK button finishes
 * the host activity.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.chat.MainChatActivity;
import com.dordetor.core.model.EvoucherOutletModel;
import com.dordetor.core.model.StoreDetailsModel;
import com.dordetor.core.product.EVoucherMapFragment;
import com.dordetor.core.product.ProductDetailNoticeBoardFragment;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives HTTP results through HttpCallBack and alert button presses through
 * AlertView.AlertViewListener; getUserProfile and onReceiveHttpCallBack register this fragment for
 * both.
 */
public class StoreProfileFragment extends Fragment implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * These fields are static, so every instance shares them. Each onCreate, onCreateView and
     * onStart that has arguments overwrites them with its own store's values.
     */
    public static String storeId, storeLogo, companyAbout, storeDelivery, storeTermsConditions, storePolicy;
    public static boolean isStarSeller;
    /**
     * Page codes 1000 to 1008 name each tab independently of its position, because removing empty
     * pages shifts positions; getItem, the pruning loops and the tab listener all look pages up by
     * code.
     */
    private final int PROFILE_CODE = 1000;
    private final int FEEDBACK_CODE = 1001;
    private final int ABOUT_CODE = 1002;
    private final int PAYMENT_CODE = 1003;
    private final int DELIVERY_CODE = 1004;
    private final int NEWS_CODE = 1005;
    public final int LOCATION_CODE = 1006;
    private final int CONTACT_CODE = 1007;
    private final int TERMS_CONDITIONS_CODE = 1008;
    /**
     * Task code for the profile request; getUserProfile passes the same value 9324 as a literal,
     * and onReceiveHttpCallBack only reads the reply's Error rows for this code.
     */
    private final int GET_USER_PROFILE_CODE = 9324;
    /**
     * Action code for error alerts; pressing OK on such an alert finishes the host activity in
     * onAlertDialogOKClick.
     */
    private final int ALERT_FAIL_FINISH_CODE = 2349;
    private final int raiseCountTime = 800;
    /**
     * Shared instance handed out by getInstance; newInstance never touches it.
     */
    static StoreProfileFragment storeProductFrmt;
    /**
     * Stays true until setupList has filled the whole header.
     */
    public boolean STATUS_LOADING = true;
    Toolbar toolbar;
    View baseView;
    EditTextLossFocus store_profile_search;
    Activity _instance;
    private ArrayList<StoreDetailsModel.Payment.AcceptedBanks> storePayment;
    private ProductDetailNoticeBoardFragment productDetailNoticeBoardFragment;
    private int initialValue;
    private String businessName;
    private ArrayList<StoreDetailsModel.BusinessHours.ValidityHour> businessValidityHours;
    private ArrayList<StoreDetailsModel.ContactUs> storeContact;
    private ArrayList<EvoucherOutletModel> locationList;
    private float initialFlt;
    public ViewPager pager;
    private ImageView biggerProfile;
    private TextView seller_first_letter, biggerIconText;
    private RatingBar starRatingBar;
    private ImageButton favourButton;
    private CardView cardRatingRecord;
    private StoreHelper storeHelper;
    /**
     * Set only after a reply whose first Error row has code "0", so every onResume before that
     * sends a new request.
     */
    boolean isInfoLoaded;
    Utils utils;
    private AppBarLayout appBar;
    private StoreProfileDetailsFragment storeProfileDetailsFragment;
    StoreRatingListFragment storeRatingListFragment;
    private StoreAboutUsFragment storeAboutUsFragment;
    private StorePaymentFragment storePaymentFragment;
    /**
     * Last successful reply map, reused by onResume to rebuild the header without another request.
     */
    private HashMap<?, ?> storeProfileData;
    private EVoucherMapFragment eVoucherMapFragment;
    private StoreDeliveryFragment storeDeliveryFragment;
    private StoreContactFragment storeContactFragment;
    private StoreTermsConditionsFragment storeTermsConditionsFragment;
    public MyPagerAdapter adapter;

    /**
     * The framework recreates fragments through this no-argument constructor, so store data has to
     * travel in the arguments bundle rather than in constructor parameters.
     */
    public StoreProfileFragment() {

    }

    /**
     * Returns a fresh fragment on each call, unlike getInstance; the caller still has to set the
     * arguments.
     */
    public static Fragment newInstance() {

        return new StoreProfileFragment();
    }


    /**
     * Animates textView from num1 to num2 over 800 ms and writes each frame with two decimals; for
     * example an animated value of 4.5 shows as "4.50", and 0.125 shows as "0.12" under
     * DecimalFormat's default half-even rounding.
     */
    private void runFloat(final TextView textView, float num1, float num2) {
        ValueAnimator va = ValueAnimator.ofFloat(num1, num2);
        int mDuration = 800; //in millis
        va.setDuration(mDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                DecimalFormat format = new DecimalFormat("##0.00");
                // The animated value comes back as an Object, so it is turned into a string and
                // parsed back to a float before formatting.
                textView.setText(format.format(Float.parseFloat(animation.getAnimatedValue().toString())));
            }
        });
        va.start();
    }

    /**
     * Integer counterpart of runFloat: the same 800 ms animation, with each frame's value written
     * as plain digits.
     */
    private void runInt(final TextView textView, int num1, int num2) {
        ValueAnimator va = ValueAnimator.ofInt(num1, num2);
        int mDuration = 800; //in millis
        va.setDuration(mDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        va.start();
    }

    /**
     * Lazily creates one instance, keeps it in a static field and returns it on every later call,
     * so all callers share that fragment.
     */
    public static Fragment getInstance() {
        if (storeProductFrmt == null)
            storeProductFrmt = new StoreProfileFragment();
        return storeProductFrmt;
    }

    /**
     * Copies arguments into fields before any view exists, because getItem later packs them into
     * each page's arguments. STORE_PAYMENT is copied only when present, so a missing key leaves
     * storePayment null; the outlet list, validity hours, contacts and business name are set to
     * null when their keys are absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = getActivity();
        // Runs first so the tracking event below sends this fragment's storeId rather than one
        // left by another instance.
        restoreStoreArguments();
        if (getArguments() != null) {
            if (getArguments().getParcelableArrayList("STORE_PAYMENT") != null)
                storePayment = getArguments().getParcelableArrayList("STORE_PAYMENT");
            locationList = getArguments().getParcelableArrayList("outletInTab");
            businessName = getArguments().getString("STORE_BUSINESS_NAME");
            businessValidityHours = getArguments().getParcelableArrayList("STORE_VALIDITY");
            storeContact = getArguments().getParcelableArrayList("STORE_CONTACT");
        }
        utils = new Utils();
        isInfoLoaded = false;
        initialFlt = 100.0f;
        initialValue = 0;
        // storeHelper answers checkFavorite and receives the addFavouriteStore calls for the
        // favourite button.
        storeHelper = new StoreHelper(_instance);
        // A missing host or a tracker failure only logs the NullPointerException, and setup
        // continues.
        try {
            if (getActivity() != null) {
                Track.getInstance(getActivity().getApplication()).sendEvent("seller_store", "view_seller_profile", storeId, 0L);
            }
        } catch (NullPointerException e) {
            Utils.printException(e);
        }
    }

    /**
     * Clearing before the super call leaves this screen with no options-menu items, including any
     * that were already present.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-reads the arguments because another instance may have overwritten the static fields
        // since onCreate.
        restoreStoreArguments();
        baseView = inflater.inflate(R.layout.fragment_store_profile, container, false);
        toolbar = baseView.findViewById(R.id.toolbar);
        appBar = baseView.findViewById(R.id.appBar);
        // The cast needs the host to be an AppCompatActivity; a null host skips the toolbar setup.
        // An empty title replaces the activity's own.
        AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
        if (compatActivity != null) {
            compatActivity.setSupportActionBar(toolbar);
            if (compatActivity.getSupportActionBar() != null) {
                compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            compatActivity.setTitle("");
        }
        TextView sellerIdTV = baseView.findViewById(R.id.sellerIdTV);
        sellerIdTV.setText(storeId);
        LinearLayout LStarSeller = baseView.findViewById(R.id.LStarSeller);
        if (isStarSeller) {
            LStarSeller.setVisibility(View.VISIBLE);
        } else {
            LStarSeller.setVisibility(View.GONE);
        }
        // Without this call onCreateOptionsMenu is never invoked, and the menu is not cleared.
        setHasOptionsMenu(true);
        return baseView;
    }

    /**
     * Builds the pager and tab bar, then prunes pages. Every page is added first and removed
     * afterwards, so the codes stay in the fixed order profile, feedback, about, payment,
     * delivery, news, location, contact, terms. Profile, feedback and news are never removed,
     * which keeps the profile page at position 0 for setupList.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final float sp = 14;
        float scaledSizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        pager = view.findViewById(R.id.pager);
        seller_first_letter = view.findViewById(R.id.seller_first_letter);
        biggerProfile = view.findViewById(R.id.bigger_icon);
        biggerIconText = view.findViewById(R.id.bigger_icon_text);
        favourButton = view.findViewById(R.id.favourButton);
        adapter = new MyPagerAdapter(getChildFragmentManager());
        // A limit of 8 keeps up to eight pages on each side of the current one alive, so with at
        // most nine pages none is torn down while swiping.
        pager.setOffscreenPageLimit(8);
        pager.setAdapter(adapter);
        BezelImageView sellerImage = baseView.findViewById(R.id.profile_image);
        seller_first_letter.setVisibility(View.VISIBLE);
        // Shows the first character of storeId in upper case as a placeholder, for example
        // "shop42" gives "S"; a null id leaves both letters unset.
        if (storeId != null) {
            seller_first_letter.setText(String.valueOf(storeId.charAt(0)).toUpperCase());
            biggerIconText.setText(String.valueOf(storeId.charAt(0)).toUpperCase());
        }
        Utils.setProfilePhoto(_instance, biggerProfile, R.color.primary_dordetor, storeId, biggerIconText);
        // The tab bar is stored in MainChatActivity's static field, so any code holding that field
        // sees this fragment's tabs, and the lines below reach the tabs only through it.
        MainChatActivity.tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        storeProfileDetailsFragment = new StoreProfileDetailsFragment();
        adapter.addFragment(storeProfileDetailsFragment, _instance.getString(R.string.comm_profile), PROFILE_CODE);

        storeRatingListFragment = new StoreRatingListFragment();
        adapter.addFragment(storeRatingListFragment, _instance.getString(R.string.feedback), FEEDBACK_CODE);

        storeAboutUsFragment = new StoreAboutUsFragment();
        adapter.addFragment(storeAboutUsFragment, _instance.getString(R.string.about), ABOUT_CODE);

        storePaymentFragment = new StorePaymentFragment();
        adapter.addFragment(storePaymentFragment, _instance.getString(R.string.payment), PAYMENT_CODE);

        storeDeliveryFragment = new StoreDeliveryFragment();
        adapter.addFragment(storeDeliveryFragment, _instance.getString(R.string.qna_cat_delivery), DELIVERY_CODE);

        productDetailNoticeBoardFragment = new ProductDetailNoticeBoardFragment();
        adapter.addFragment(productDetailNoticeBoardFragment, _instance.getString(R.string.news), NEWS_CODE);

        eVoucherMapFragment = new EVoucherMapFragment();
        adapter.addFragment(eVoucherMapFragment, _instance.getString(R.string.location), LOCATION_CODE);

        storeContactFragment = new StoreContactFragment();
        adapter.addFragment(storeContactFragment, _instance.getString(R.string.contact), CONTACT_CODE);

        storeTermsConditionsFragment = new StoreTermsConditionsFragment();
        adapter.addFragment(storeTermsConditionsFragment, _instance.getString(R.string.terms_conditions), TERMS_CONDITIONS_CODE);

        // Reports all nine pages before setupWithViewPager, which builds one tab per page from
        // getPageTitle.
        adapter.notifyDataSetChanged();
        MainChatActivity.tabLayout.setupWithViewPager(pager);

        // Each pruning block finds its page by code, drops the fragment and title through
        // removeFragment and the code through codeList, then refreshes; the three lists must
        // shrink together or getPageCode reports the wrong page. About is dropped only when both
        // logo and about text are null, empty or the literal string "null".
        if (storeLogo == null || storeLogo.length() == 0 || storeLogo.equals("null")) {
            if (companyAbout == null || companyAbout.length() == 0 || companyAbout.equals("null")) {
                for (int position = 0; position < adapter.getCount(); position++) {
                    if (adapter.getPageCode(position) == ABOUT_CODE) {
                        adapter.removeFragment(new Fragment(), position);
                        adapter.codeList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Example: with no accepted banks, the payment page at position 3 goes and the delivery
        // page moves from 4 to 3, which is why every lookup is by code.
        if (storePayment == null || storePayment.size() == 0) {
            for (int position = 0; position < adapter.getCount(); position++) {
                if (adapter.getPageCode(position) == PAYMENT_CODE) {
                    adapter.removeFragment(new Fragment(), position);
                    adapter.codeList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (storeDelivery == null || storeDelivery.equals("null") || storeDelivery.length() == 0) {
            for (int position = 0; position < adapter.getCount(); position++) {
                if (adapter.getPageCode(position) == DELIVERY_CODE) {
                    adapter.removeFragment(new Fragment(), position);
                    adapter.codeList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (locationList == null || locationList.size() == 0) {
            for (int position = 0; position < adapter.getCount(); position++) {
                if (adapter.getPageCode(position) == LOCATION_CODE) {
                    adapter.removeFragment(new Fragment(), position);
                    adapter.codeList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if ((storeContact == null || storeContact.size() == 0) && adapter != null) {
            for (int position = 0; position < adapter.getCount(); position++) {
                if (adapter.getPageCode(position) == CONTACT_CODE) {
                    adapter.removeFragment(new Fragment(), position);
                    adapter.codeList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Terms is dropped only when both the terms and the policy text are blank, so either one
        // alone keeps the page.
        if ((storeTermsConditions == null || storeTermsConditions.length() == 0 || storeTermsConditions.equals("null"))
                && (storePolicy == null || storePolicy.length() == 0 || storePolicy.equals("null"))) {
            if (adapter != null) {
                for (int position = 0; position < adapter.getCount(); position++) {
                    if (adapter.getPageCode(position) == TERMS_CONDITIONS_CODE) {
                        adapter.removeFragment(new Fragment(), position);
                        adapter.codeList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (adapter != null) {
            // With fewer than four pages left, for example only profile, feedback and news, the
            // tabs are fixed and stretched to fill the width; otherwise the layout's own tab mode
            // stays.
            if (adapter.getCount() < 4) {
                MainChatActivity.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                MainChatActivity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
        // Zero margins for every tab, applied after pruning so only the remaining tabs are
        // adjusted.
        wrapTabIndicatorToTitle(MainChatActivity.tabLayout, 0, 0);
        // The avatar request is keyed by storeId. A successful load hides the first-letter
        // placeholder and its circle, and on failure both stay visible.
        String userAvatarUrl = "https://www.marketplace.example/api/v1/avatarapi/getavatar?UserID=" + storeId;
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(userAvatarUrl)
                .into(sellerImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        baseView.findViewById(R.id.seller_first_letter).setVisibility(View.GONE);
                        baseView.findViewById(R.id.seller_circle).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });

        //////////Favorite Button//////////
        favourButton.setVisibility(View.GONE);

        // The button is hidden, but its icon and tag still follow storeHelper's saved state; the
        // tag "yes" or "no" is what the click handler reads.
        if (storeHelper.checkFavorite(storeId)) {
            favourButton.setImageResource(R.drawable.ic_menu_love_r);
            favourButton.setTag("yes");
        } else {
            favourButton.setImageResource(R.drawable.ic_menu_love);
            favourButton.setTag("no");
        }

        // Only a logged-in user's click flips the icon and tag; addFavouriteStore is called on
        // every click, logged in or not.
        favourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (User.isLoggedIn(FacebookSdk.getApplicationContext())) {
                    if (favourButton.getTag() == "no") {
                        favourButton.setImageResource(R.drawable.ic_menu_love_r);
                        favourButton.setTag("yes");
                    } else {
                        favourButton.setImageResource(R.drawable.ic_menu_love);
                        favourButton.setTag("no");
                    }
                }

                storeHelper.addFavouriteStore(storeId);
            }
        });

        // A transparent toolbar lets the header views behind it show through.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Looks up the location page's current position on each selection, since pruning may have
        // moved or removed it. If the loop finds no such page, position ends at getCount and the
        // flag stays false. Selecting the location tab collapses the app bar with animation.
        MainChatActivity.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean LOCATION_TAB = false;
                int position = 0;
                for (position = 0; position < adapter.getCount(); position++) {
                    if (adapter.getPageCode(position) == LOCATION_CODE) {
                        LOCATION_TAB = true;
                        break;
                    }
                }

                if (LOCATION_TAB) {
                    if (tab.getPosition() == position) {
                        appBar.setExpanded(false, true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The first resume, and every resume before a successful reply, sends the request; later
     * resumes redraw the header from the cached map.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isInfoLoaded) {
            getUserProfile();
        } else if (storeProfileData != null) {
            setupList(storeProfileData);
        }
    }

    /**
     * Re-syncs the favourite icon and tag from storeHelper each time the fragment starts. The
     * arguments are re-read first so the check uses this instance's storeId, and favourButton
     * already exists because onViewCreated runs before onStart.
     */
    @Override
    public void onStart() {
        restoreStoreArguments();
        if (storeHelper.checkFavorite(storeId)) {
            favourButton.setImageResource(R.drawable.ic_menu_love_r);
            favourButton.setTag("yes");
        } else {
            favourButton.setImageResource(R.drawable.ic_menu_love);
            favourButton.setTag("no");
        }
        super.onStart();
    }

    /**
     * Sets the static store fields from this fragment's own arguments. Missing keys give null.
     */
    private void restoreStoreArguments() {
        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("STORE_ID");
            // getBoolean yields false when the key is absent, so a missing flag hides the
            // star-seller badge.
            isStarSeller = args.getBoolean("STAR_SELLER");
            storeLogo = args.getString("STORE_LOGO");
            companyAbout = args.getString("COMPANY_ABOUT");
            storeDelivery = args.getString("STORE_DELIVERY");
            storeTermsConditions = args.getString("TERMS_CONDITIONS");
            storePolicy = args.getString("POLICY");
        }
    }

    /**
     * Sets start and end margins rather than left and right, so in a right-to-left layout the
     * first tab's external margin lands on its right side.
     */
    private void setMargin(ViewGroup.MarginLayoutParams layoutParams, int startMargin, int endMargin) {
        layoutParams.setMarginStart(startMargin);
        layoutParams.setMarginEnd(endMargin);
    }

    /**
     * Raises cancelHttpCallBack so a reply that arrives after destruction is ignored instead of
     * touching views or showing an alert.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelHttpCallBack = true;

    }

    /**
     * Any exception from Track.stopReportActivity, including one caused by a null host, is only
     * logged.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            Track.stopReportActivity(getActivity(), getActivity());
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Every configuration change requests portrait orientation on the host activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        _instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * Builds the rating URL from Shared.lMemberDomain and storeId, encodes it with Utils.urlencode
     * and runs HttpGetAsync on AsyncTask's thread-pool executor rather than the serial default.
     * The result comes back through onReceiveHttpCallBack with task code 9324.
     */
    public void getUserProfile() {
        String http_url = Shared.lMemberDomain + "/Auc/XML/UserRating.asp?MyUID=" + storeId;
        Utils.log(http_url);
        String encoded_url = Utils.urlencode(http_url);
        HttpGetAsync httpGetAsync = new HttpGetAsync(_instance, this, 9324);
        httpGetAsync.setShowCrouton(false);
        // A failure while starting the task shows an error alert, with separate code strings for
        // null-pointer and other exceptions, and OK then finishes the activity. No alert appears
        // once the activity is already finishing.
        try {
            httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, encoded_url);
        } catch (NullPointerException e) {
            Utils.printException(e);
            String msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0225";
            if (!msg.equals("") && !_instance.isFinishing()) {
                AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), msg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alertView.setCallBack(this);
                alertView.show();
            }
        } catch (Exception e) {

            Utils.printException(e);
            String msg = ErrorMessage.EXCEPTIONS + "\nCode : 0226";
            if (!msg.equals("") && !_instance.isFinishing()) {
                AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), msg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alertView.setCallBack(this);
                alertView.show();
            }
        }
    }

    /**
     * Set only in onDestroy and never reset.
     */
    private boolean cancelHttpCallBack = false;

    /**
     * Parses the plist reply into a map. The finally block runs after both success and parse
     * failure, so every path reaches the alert check at its end.
     */
    @Override
    public void onReceiveHttpCallBack(String xml, int taskCode) {
        if (cancelHttpCallBack) {
            return;
        }

        HashMap map = null;
        String errorMsg = "";
        try {
            // Plist.objectFromXml must yield a HashMap at the top level; any other type makes the
            // cast fail and lands in the generic exception branch.
            map = (HashMap) Plist.objectFromXml(xml);
        } catch (XmlParseException e) {
            errorMsg = ErrorMessage.XMLPARSE_EX + "\nCode : 0227";
        } catch (NullPointerException e) {
            errorMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0228";
        } catch (Exception e) {
            errorMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0229";
        } finally {
            // a failed parse leaves map null, so its message is replaced here
            if (map == null) {
                errorMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0230";
            } else {
                // Only replies to the profile task are examined; for any other task code errorMsg
                // stays empty and no alert appears.
                if (taskCode == GET_USER_PROFILE_CODE) {
                    ArrayList xml_outer_Array = (ArrayList) map.get("Error");
                    if (xml_outer_Array != null) {
                        Object[] rows = xml_outer_Array.toArray();
                        if (rows != null) {
                            // Only the first row of the Error array is read. A reply with no Error
                            // key leaves errorMsg empty, so nothing loads and no alert shows.
                            HashMap current_row = (HashMap) rows[0];
                            String errorCode = (String) current_row.get("Error");
                            errorMsg = (String) current_row.get("Message");
                            // Only the code "0" counts as success. The first row's Message is
                            // assigned before this check and cleared on success, so only a
                            // failure row's Message raises the finishing alert below.
                            if (errorCode != null && errorCode.equals("0")) {
                                errorMsg = "";
                                isInfoLoaded = true;
                                storeProfileData = map;
                                setupList(map);
                            }
                        }
                    }
                }
            }
            // A failing row without a Message also skips the alert; otherwise OK on the alert
            // finishes the activity through onAlertDialogOKClick.
            if (errorMsg != null && !errorMsg.equals("") && !_instance.isFinishing()) {
                AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errorMsg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alertView.setCallBack(this);
                alertView.show();
            }
        }
    }

    /**
     * Every alert is dismissed; only ALERT_FAIL_FINISH_CODE also finishes the host activity.
     */
    @Override
    public void onAlertDialogOKClick(int actionCode, DialogInterface dialogInterface, Object data) {
        dialogInterface.dismiss();
        switch (actionCode) {
            case ALERT_FAIL_FINISH_CODE:
                _instance.finish();
                break;
            default:
                break;
        }
    }


    /**
     * Finds an already created page by the tag that FragmentPagerAdapter gives its fragments,
     * built from the pager id and getItemId, which by default equals the position; for example
     * pager id 7 and position 0 give "android:switcher:7:0". Returns null for a page not yet
     * created.
     */
    public Fragment findFragmentByPosition(int position) {
        FragmentPagerAdapter pagerAdapter = adapter;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":"
                        + pagerAdapter.getItemId(position));
        return fragment;
    }


    /**
     * Keeps three parallel lists indexed by page position: fragments, titles and page codes.
     * getItem picks the fragment by code, so in this adapter mFragmentList only sets getCount.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<Integer> codeList = new ArrayList<>();

        public MyPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Called when a page is first needed. Each case fills a fresh arguments bundle from the
         * outer fragment's fields and sets it on the page before returning it, so a page sees the
         * data as of its creation. The delivery case builds a new StoreDeliveryFragment instead of
         * using the field, and an unknown code returns null.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle;
            switch (getPageCode(position)) {
                case PROFILE_CODE:
                    return storeProfileDetailsFragment;
                case FEEDBACK_CODE:
                    bundle = new Bundle();
                    bundle.putString("P_STORE_ID", storeId);
                    storeRatingListFragment.setArguments(bundle);
                    return storeRatingListFragment;
                case ABOUT_CODE:
                    bundle = new Bundle();
                    bundle.putString("P_STORE_ID", storeId);
                    bundle.putString("STORE_LOGO", storeLogo);
                    bundle.putString("COMPANY_ABOUT", companyAbout);
                    storeAboutUsFragment.setArguments(bundle);
                    return storeAboutUsFragment;
                case PAYMENT_CODE:
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("STORE_PAYMENT", storePayment);
                    storePaymentFragment.setArguments(bundle);
                    return storePaymentFragment;
                case DELIVERY_CODE:
                    bundle = new Bundle();
                    bundle.putString("STORE_DELIVERY", storeDelivery);
                    StoreDeliveryFragment storeDeliveryFragment = new StoreDeliveryFragment();
                    storeDeliveryFragment.setArguments(bundle);
                    return storeDeliveryFragment;
                case NEWS_CODE:
                    bundle = new Bundle();
                    bundle.putString("P_STORE_ID", storeId);
                    productDetailNoticeBoardFragment.setArguments(bundle);
                    return productDetailNoticeBoardFragment;
                case LOCATION_CODE:
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("outletInTab", locationList);
                    eVoucherMapFragment.setArguments(bundle);
                    return eVoucherMapFragment;
                case CONTACT_CODE:
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("STORE_CONTACT", storeContact);
                    bundle.putString("STORE_BUSINESS_NAME", businessName);
                    bundle.putParcelableArrayList("STORE_VALIDITY", businessValidityHours);
                    storeContactFragment.setArguments(bundle);
                    return storeContactFragment;
                case TERMS_CONDITIONS_CODE:
                    bundle = new Bundle();
                    bundle.putString("TERMS_CONDITIONS", storeTermsConditions);
                    bundle.putString("POLICY", storePolicy);
                    storeTermsConditionsFragment.setArguments(bundle);
                    return storeTermsConditionsFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title, int code) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            codeList.add(code);
        }

        /**
         * Removes the entry at pos from the fragment and title lists only; callers remove the same
         * position from codeList themselves so the three lists stay aligned.
         */
        public void removeFragment(Fragment fragment, int pos) {
            mFragmentList.remove(pos);
            mFragmentTitleList.remove(pos);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside codeList, so the codes must be
         * kept in step with the other lists.
         */
        public int getPageCode(int position) {
            return codeList.get(position);
        }
    }

    /**
     * Switches the ViewSwitcher to its second child and stops the spinner. It hands the map to the
     * profile page when position 0 holds a StoreProfileDetailsFragment, and skips it if that page
     * is not yet created. It then fills the intro text, the rating and the banner image.
     */
    public void setupList(final HashMap<?, ?> map) {
        ViewSwitcher switcher = baseView.findViewById(R.id.switcher);
        switcher.setDisplayedChild(1);
        ProgressWheel progressWheel = baseView.findViewById(R.id.progress_wheel);
        progressWheel.stopSpinning();

        Fragment fragment = findFragmentByPosition(0);
        if (fragment instanceof StoreProfileDetailsFragment) {
            StoreProfileDetailsFragment profileFragment = (StoreProfileDetailsFragment) fragment;
            profileFragment.updateProfileData(map);
        }
        String message = (String) map.get("Message");
        String Positive_Feedback = (String) map.get("Positive Feedback");
        String imageUrl = (String) map.get("SmallBanner");

        TextView messageTv = baseView.findViewById(R.id.store_intro);
        starRatingBar = baseView.findViewById(R.id.starRatingBar);
        messageTv.setText(Utils.capitalize(message));
        // Turns a percentage into five stars: "80%" gives 80 / 100 * 5 = 4.0 stars, and "100%"
        // gives 5.0. The value must be present and numeric once "%" is removed.
        float starCount = (Float.valueOf(Positive_Feedback.replace("%", "")) / 100) * 5;
        LayerDrawable stars = (LayerDrawable) starRatingBar.getProgressDrawable();
        starRatingBar.setVisibility(View.VISIBLE);
        starRatingBar.setRating(starCount);
        // Layers 0, 1 and 2 of a RatingBar's progress drawable are the background, the secondary
        // progress and the progress, so filled stars get the rating colour and the rest are grey.
        setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.starRate_color));
        setRatingStarColor(stars.getDrawable(1), ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.grey));
        setRatingStarColor(stars.getDrawable(0), ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.grey));
        if (imageUrl != null && !imageUrl.isEmpty()) {
            if (imageUrl.startsWith("https://") || imageUrl.startsWith("http://")) {
                if (imageUrl.startsWith("http://")) {
                    imageUrl = imageUrl.replace("http://", "https://");
                }
                Picasso.with(FacebookSdk.getApplicationContext())
                        .load(imageUrl)
                        .into(biggerProfile, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                biggerIconText.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            } else {
                if (imageUrl.startsWith("//")) {
                    imageUrl = imageUrl.replace("//", "https://");
                }
                Picasso.with(FacebookSdk.getApplicationContext())
                        .load(imageUrl)
                        .into(biggerProfile, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                biggerIconText.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }
        }

        STATUS_LOADING = false;
    }

    /**
     * Treats the TabLayout's first child as the strip of tab views, and changes nothing if it is
     * not a ViewGroup. The first tab gets externalMargin at its start and internalMargin at its
     * end, the last tab the reverse, and middle tabs internalMargin on both sides; a single tab
     * takes the first-tab branch. With 0 and 0, as passed here, every margin becomes zero.
     */
    public void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View tabView = tabStripGroup.getChildAt(i);
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.setMinimumWidth(0);
                tabView.setPadding(tabView.getPaddingLeft(), tabView.getPaddingTop(), tabView.getPaddingRight(), tabView.getPaddingBottom());

                // setting custom margin between tabs
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    if (i == 0) {
                        // left
                        setMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        // right
                        setMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        // internal
                        setMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }

            // Margin changes take effect only after a new layout pass, hence the request.
            tabLayout.requestLayout();
        }
    }

    private void setRatingStarColor(Drawable drawable, @ColorInt int color) {
        DrawableCompat.setTint(drawable, color);
    }

}
