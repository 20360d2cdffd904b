/*
 * Shows one seller's store page: a header with avatar or banner, join year, feedback figures and
 * follower count, plus follow, chat, search and category controls above a two-tab pager. onCreate
 * sends the store-information, location and business-hour requests, whose responses only fill
 * fields that the profile screen later receives as intent extras. onCreateView builds the views
 * and requests the member profile. Every response returns through onReceiveHttpCallBack, which
 * picks its branch by request code. A merchant profile fills the header, picks chat or banner by
 * merchant type, and then asks for the category list. Several protected methods return null or do
 * nothing here, and a subclass can supply behaviour through them.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.chat.ChatActivity;
import com.dordetor.core.model.EvoucherOutletModel;
import com.dordetor.core.model.StoreCategoryModel;
import com.dordetor.core.model.StoreDetailsModel;
import com.dordetor.core.model.StoreProfileDetailModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.sql.ThreadMessageDataSource;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.drawables.ui.widget.CustomViewPager;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SellerDetailFragment extends Fragment implements HttpCallBack {

    /**
     * Request codes are handed to each HttpGetAsync or HttpPostAsync and come back with its
     * response, and onReceiveHttpCallBack picks its branch by comparing against them, so every
     * code in use must stay distinct. ADD_STORES_CODE has no branch there, so nothing reads the
     * body of a follow request.
     */
    private static final int GET_STORES_CODE = 1001;
    private static final int ADD_STORES_CODE = 1002;
    private static final int REMOVE_STORES_CODE = 1003;
    private static final int GET_INFO_CODE = 10001;
    private static final int GET_BUSINESS_HOURS_CODE = 4012;
    private static final int GET_LOCATION_CODE = 4010;
    private static final int favorStoreNewArrival = 1;
    private static final int favorStoreBestSeller = 2;
    private static final int favorStorePromotion = 3;
    private static final int STORE_FEEDBACK_CODE = 8000;
    private static final int GET_CATEGORY_LIST_CODE = 2319;
    private static final int SEND_CHAT_FEEDBACK_CODE = 8673;
    private static final int STORE_PROFILE_DETAIL = 8001;

    /**
     * Filled only by the business-hours response (its "Name" value) and sent to the profile
     * screen; it stays null until that response has been parsed.
     */
    private String businessName;
    private String companyAbout;
    /**
     * Each instance of this fragment keeps its own store id, set from its arguments.
     */
    public String storeId;
    private String storePolicy;
    private String storeTermsConditions;
    private String storeDelivery;
    private String storeLogo;

    private EvoucherOutletModel location;
    private ArrayList<EvoucherOutletModel> locationList;
    /**
     * Null when the Payment section has no AcceptedBanks array, and empty when the array has no
     * entries. The profile-click listeners leave out the STORE_PAYMENT extra only in the null
     * case, so an empty list is still sent.
     */
    private ArrayList<StoreDetailsModel.Payment.AcceptedBanks> storeBankList;
    /**
     * Rebuilt on each store-information response and holds at most one entry, built from the
     * single ContactUs object.
     */
    private ArrayList<StoreDetailsModel.ContactUs> contactList;
    /**
     * The list is replaced on every business-hours response. businessValidity is reused as the
     * loop's current entry, so after parsing it refers to the last day added.
     */
    private ArrayList<StoreDetailsModel.BusinessHours.ValidityHour> businessValidityHours;
    private StoreDetailsModel.BusinessHours.ValidityHour businessValidity;
    private RatingBar starRatingBar;
    /**
     * Comes from the MERCHANT_TYPE argument, the feedback response's SiteId or the profile
     * response, and a later source overwrites an earlier one. Store search does nothing while it
     * is null, and the value "lmall" hides chat and shows the banner.
     */
    protected String merchantType;
    private TextView positiveFeedBackRating, tvStoreId, chatOrMessage;
    private TextView positiveFeedbackScore;
    private TextView totalFollower;
    private TextView followButton, storeInfoView, feedback_title;
    private TextView biggerIconText, profilePictureText;
    /**
     * Set only by a merchant profile response. Until then it is false, which the feedback branch
     * and the STAR_SELLER extra both read.
     */
    private boolean isStarSeller;
    private FrameLayout profileImageCardView;
    private ImageView biggerProfile;
    /**
     * Parsed from the locally stored checkout version in onCreateView. Both the chat label and the
     * chat click use it: 5 or below takes the jabber-id path, and anything higher opens the thread
     * screen.
     */
    private int checkoutver;
    protected static Fragment sellerDetailFragment;
    private View baseView;
    private BezelImageView profile, profile_text_background;
    private TextView tvViewProfile;
    private LinearLayout sticky_bottom, chatLinear, starSellerLinear, categoryLinear;
    /**
     * True only when the arguments carry STORE_DETAIL_API set to true. In that case the header is
     * filled from the *Parse argument values before any network response, and the flag is passed
     * on to both tab fragments.
     */
    private boolean storeDetailAPI = false;
    // Set once a merchant profile has arrived; tabs made after that load themselves.
    protected boolean profileLoaded = false;
    /**
     * Header values passed in through the arguments. They are read only when STORE_DETAIL_API is
     * present, and storeInfoParse must be a date in the yyyy-MM-dd'T'HH:mm:ss form for the join
     * year to show.
     */
    private String storeInfoParse;
    private int totalFollowerParse;
    private boolean starSellerParse;
    private String feedbackScoreParse, feedbackRatingParse;

    private ArrayList<FavorStore.Offers> listOffer = new ArrayList<>();
    private ArrayList<FavorStore.Products> listProducts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured once here and used later for window settings, intents and
        // request contexts, even after the view is rebuilt.
        _instance = getActivity();

        // storeId stays null when no STORE_ID argument is given, and every request below would
        // then carry "null" as the user id.
        if (getArguments() != null) {
            if (getArguments().containsKey("STORE_ID")) {
                storeId = getArguments().getString("STORE_ID");
            }
        }

        // The optional header values are read only inside this branch. Without STORE_DETAIL_API
        // they keep their defaults, and the header waits for the profile response.
        if (getArguments() != null && getArguments().containsKey("STORE_DETAIL_API")) {
            storeDetailAPI = getArguments().getBoolean("STORE_DETAIL_API");
            if (getArguments().containsKey("STORE_INFO")) {
                storeInfoParse = getArguments().getString("STORE_INFO");
            }
            if (getArguments().containsKey("STAR_SELLER")) {
                starSellerParse = getArguments().getBoolean("STAR_SELLER");
            }
            if (getArguments().containsKey("FEEDBACK_SCORE")) {
                feedbackScoreParse = getArguments().getString("FEEDBACK_SCORE");
            }
            if (getArguments().containsKey("FEEDBACK_RATING")) {
                feedbackRatingParse = getArguments().getString("FEEDBACK_RATING");
            }
            if (getArguments().containsKey("TOTAL_FOLLOWER")) {
                totalFollowerParse = getArguments().getInt("TOTAL_FOLLOWER");
            }
            if (getArguments().containsKey("MERCHANT_TYPE")) {
                merchantType = getArguments().getString("MERCHANT_TYPE");
            }
        } else {
            storeDetailAPI = false;
        }

        // storeHelper is made only when an activity is attached. onCreateView and onStart call it
        // without a null check, so they rely on this having run with an activity.
        if (_instance!= null){
            storeHelper = new StoreHelper(_instance);
        }

        // These three requests start before any view exists, which works because their response
        // branches only store data in fields and touch no views.
        getStoreInfo(storeId);
        getLocation(storeId);
        getBusinessHours(storeId);
        
        // Records a view of the seller profile with the store id as the label and a value of 0. A
        // NullPointerException from the tracker is logged and does not stop creation.
        try {
            if (getActivity() != null){
                Track t = Track.getInstance(getActivity().getApplication());
                t.sendEvent("seller_store",
                        "view_seller_profile",storeId, 0L);
            }
        }catch (NullPointerException e){
            Utils.printException(e);
        }
    }

    /**
     * Static accessors like this read a field from the instance they are given. The anonymous
     * listeners pass SellerDetailFragment.this to reach the current field values when they fire.
     */
    private static View getBaseView(SellerDetailFragment target) {
        return target.baseView;
    }

    private static TextView getBiggerIconText(SellerDetailFragment target) {
        return target.biggerIconText;
    }

    private static String getBusinessName(SellerDetailFragment target) {
        return target.businessName;
    }

    /**
     * Shows the store id's first character in upper case on both placeholder texts, so "shopx"
     * shows "S". Nothing is set when storeId is null.
     */
    private void checkProfilePicture() {
        if (storeId != null) {
            biggerIconText.setText(String.valueOf(storeId.charAt(0)).toUpperCase());
            profilePictureText.setText(String.valueOf(storeId.charAt(0)).toUpperCase());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view reference below is taken from this inflated layout. A second onCreateView
        // call replaces them all, while the fields filled by network data persist.
        baseView = inflater.inflate(com.dordetor.core.R.layout.fragment_seller_detail, container, false);
        mToolbar = baseView.findViewById(com.dordetor.core.R.id.main_toolbar);
        // Makes this layout's toolbar the activity's action bar with an up arrow and an empty
        // title, and turns on this fragment's options menu.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (null != activity) {
            activity.setSupportActionBar(mToolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            activity.setTitle("");
        }
        setHasOptionsMenu(true);

        profileImageCardView = baseView.findViewById(com.dordetor.core.R.id.profileImageCardView);
        followButton = baseView.findViewById(com.dordetor.core.R.id.followText);
        storeSearchET = baseView.findViewById(com.dordetor.core.R.id.etxt_store_search);
        biggerProfile = baseView.findViewById(com.dordetor.core.R.id.bigger_icon);
        biggerIconText = baseView.findViewById(com.dordetor.core.R.id.bigger_icon_text);
        profilePictureText = baseView.findViewById(com.dordetor.core.R.id.profile_image_text);
        tvViewProfile = baseView.findViewById(com.dordetor.core.R.id.storedetailsinfo);
        starSellerLinear = baseView.findViewById(com.dordetor.core.R.id.star_seller_layout);
        chatLinear = baseView.findViewById(com.dordetor.core.R.id.chat_linear);
        categoryLinear = baseView.findViewById(com.dordetor.core.R.id.category_linear);
        sticky_bottom = baseView.findViewById(com.dordetor.core.R.id.sticky_bottom);
        swipeRefreshLayout = baseView.findViewById(com.dordetor.core.R.id.swipeContainer);
        starRatingBar = baseView.findViewById(com.dordetor.core.R.id.starRatingBar);
        tvStoreId = baseView.findViewById(com.dordetor.core.R.id.tvStoreId);
        chatOrMessage = baseView.findViewById(com.dordetor.core.R.id.chatOrMessage);
        profile = baseView.findViewById(com.dordetor.core.R.id.profile_image);
        profile_text_background = baseView.findViewById(com.dordetor.core.R.id.profile_text_background);
        totalFollower = baseView.findViewById(com.dordetor.core.R.id.totalFollower);
        errorParent = baseView.findViewById(com.dordetor.core.R.id.error_parent);
        failToLoadTV = baseView.findViewById(com.dordetor.core.R.id.failToLoadTV);
        failToLoadTV2 = baseView.findViewById(com.dordetor.core.R.id.failToLoadTV2);
        positiveFeedBackRating = baseView.findViewById(com.dordetor.core.R.id.positive_feedback_rating);
        positiveFeedbackScore = baseView.findViewById(com.dordetor.core.R.id.positive_feedback_score);
        storeInfoView = baseView.findViewById(com.dordetor.core.R.id.storeinfo);
        feedback_title = baseView.findViewById(com.dordetor.core.R.id.feedback_title);

        // The second failure text acts as a retry link that repeats only the profile request.
        failToLoadTV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserProfile();
            }
        });

        // searchET is looked up with the same id as storeSearchET, so both fields hold the same
        // view. Its hint is the search string formatted with the store id.
        searchET = baseView.findViewById(com.dordetor.core.R.id.etxt_store_search);
        searchET.setHint(getString(R.string.search_in_store_name, storeId));

        // The follow button's look and tag come from the locally stored favourite state: "yes" and
        // Following when the store is a favourite, otherwise "no" and Follow.
        mToolbar.setBackgroundColor(getResources().getColor(com.dordetor.core.R.color.transparent));
        if (storeHelper.checkFavorite(storeId)) {
            setUnFollowDrawable();
        } else {
            setFollowDrawable();
        }
        // Clicks do nothing when no user is logged in or when the logged-in user is the store
        // itself. Otherwise the tag decides the action: "no" calls setUnFollow, which shows
        // Following and sends the add request, and "yes" calls setFollow, which shows Follow and
        // sends the delete request.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    if (User.isLoggedIn(getContext().getApplicationContext())){
                        if (User.getUserName(getContext().getApplicationContext()).equals(storeId)) {
                            return;
                        }
                        if (getFollowButton(SellerDetailFragment.this).getTag() == "no") {
                            setUnFollow();
                        } else {
                            setFollow();
                        }
                    }
                }
            }
        });

        // Lays the content out behind the status bar, clears the translucent-status flag and sets
        // the status bar colour to 0, which is fully transparent, so the header shows through it.
        _instance.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        SellerDetailFragment.setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        _instance.getWindow().setStatusBarColor(0);


        // Opens the store profile screen with whatever the info, location and hours responses have
        // stored so far. Values that have not arrived are sent as null, and the three lists are
        // left out while they are null.
        profileImageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    Intent intent = new Intent(getContext().getApplicationContext(), StoreProfileActivity.class);
                    intent.putExtra("STORE_ID", storeId);
                    intent.putExtra("STAR_SELLER", isStarSeller(SellerDetailFragment.this));
                    intent.putExtra("STORE_LOGO", getStoreLogo(SellerDetailFragment.this));
                    intent.putExtra("COMPANY_ABOUT", getCompanyAbout(SellerDetailFragment.this));
                    intent.putExtra("STORE_DELIVERY", getStoreDelivery(SellerDetailFragment.this));
                    intent.putExtra("STORE_BUSINESS_NAME", getBusinessName(SellerDetailFragment.this));
                    intent.putExtra("STORE_VALIDITY", getBusinessValidityHours(SellerDetailFragment.this));
                    intent.putExtra("TERMS_CONDITIONS", getStoreTermsConditions(SellerDetailFragment.this));
                    intent.putExtra("POLICY", getStorePolicy(SellerDetailFragment.this));
                    if (getStoreBankList(SellerDetailFragment.this) != null) {
                        intent.putExtra("STORE_PAYMENT", getStoreBankList(SellerDetailFragment.this));
                    }
                    if (getLocationList(SellerDetailFragment.this) != null) {
                        intent.putExtra("outletInTab", getLocationList(SellerDetailFragment.this));
                    }
                    if (getContactList(SellerDetailFragment.this) != null) {
                        intent.putExtra("STORE_CONTACT", getContactList(SellerDetailFragment.this));
                    }
                    startActivity(intent);
                }
            }
        });

        // Sends exactly the same extras as the profile image click, so a change to one listener
        // has to be made in the other as well.
        tvViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    Intent intent = new Intent(getContext().getApplicationContext(), StoreProfileActivity.class);
                    intent.putExtra("STORE_ID", storeId);
                    intent.putExtra("STAR_SELLER", isStarSeller(SellerDetailFragment.this));
                    intent.putExtra("STORE_LOGO", getStoreLogo(SellerDetailFragment.this));
                    intent.putExtra("COMPANY_ABOUT", getCompanyAbout(SellerDetailFragment.this));
                    intent.putExtra("STORE_DELIVERY", getStoreDelivery(SellerDetailFragment.this));
                    intent.putExtra("STORE_BUSINESS_NAME", getBusinessName(SellerDetailFragment.this));
                    intent.putExtra("STORE_VALIDITY", getBusinessValidityHours(SellerDetailFragment.this));
                    intent.putExtra("TERMS_CONDITIONS", getStoreTermsConditions(SellerDetailFragment.this));
                    intent.putExtra("POLICY", getStorePolicy(SellerDetailFragment.this));
                    if (getStoreBankList(SellerDetailFragment.this) != null) {
                        intent.putExtra("STORE_PAYMENT", getStoreBankList(SellerDetailFragment.this));
                    }
                    if (getLocationList(SellerDetailFragment.this) != null) {
                        intent.putExtra("outletInTab", getLocationList(SellerDetailFragment.this));
                    }
                    if (getContactList(SellerDetailFragment.this) != null) {
                        intent.putExtra("STORE_CONTACT", getContactList(SellerDetailFragment.this));
                    }
                    startActivity(intent);
                }
            }
        });

        // Starts with the letter placeholder showing and the image view hidden. A later image load
        // succeeding is what hides the placeholder.
        tvStoreId.setText(storeId);
        checkProfilePicture();
        biggerProfile.setBackgroundColor(getResources().getColor(R.color.primary_dordetor));
        profile.setVisibility(View.GONE);
        profile_text_background.setVisibility(View.VISIBLE);
        profilePictureText.setVisibility(View.VISIBLE);

        // With header values from the arguments, the join year, feedback and follower count are
        // shown at once instead of waiting for the profile response.
        if (storeDetailAPI) {
            // The stored date is cut down to its year, so "2015-06-01T10:00:00" gives "2015". A
            // ParseException is logged and leaves year empty, so only the since text shows.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            String year = "";
            try {
                year = yearFormat.format(format.parse(storeInfoParse));
            } catch (ParseException e) {
                Utils.printException(e);
            }

            storeInfoView.setText(getString(R.string.since) + " " + year);
            feedback_title.setVisibility(View.VISIBLE);
            positiveFeedbackScore.setText(" | " + feedbackScoreParse);
            positiveFeedBackRating.setText("" + feedbackRatingParse);
            String total = "";
            // The follower count is divided by 1,000,000 above a million and by 1,000 above a
            // thousand, keeping the fraction, so 2500 becomes "2.5K", 1234 becomes "1.234K",
            // 1500000 becomes "1.5M", and exactly 1000 stays "1000".
            if (totalFollowerParse > 1000000) {
                total = String.valueOf(((double) totalFollowerParse / 1000000)) + "M";
            } else if (totalFollowerParse > 1000) {
                total = String.valueOf(((double) totalFollowerParse / 1000)) + "K";
            } else {
                total = String.valueOf(totalFollowerParse);
            }
            totalFollower.setText(total + " Followers");

            if (getContext() != null) {
                // Loads the avatar for the store id into the profile view. On success the letter
                // placeholder and its background are hidden, and on error both stay as they are.
                Picasso.with(getContext().getApplicationContext()).load("https://www.shop.example/api/v1/avatarapi/getavatar?UserID=" + storeId).into(profile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        getProfileTextBackground(SellerDetailFragment.this).setVisibility(View.INVISIBLE);
                        getProfilePictureText(SellerDetailFragment.this).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }

        // Requested on every view creation. Its response is the main source for the header, the
        // star-seller flag and merchantType.
        getUserProfile();

        pager = (CustomViewPager) baseView.findViewById(com.dordetor.core.R.id.pager);

        tabLayout = baseView.findViewById(com.dordetor.core.R.id.tabs);
        // noConnection is read only here, when the view is built. A later connection failure hides
        // the error views through the callback but does not remove tabs that already exist.
        if (!noConnection) {
            tabLayout.setVisibility(View.VISIBLE);
            errorParent.setVisibility(View.GONE);
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Paging is turned off on every scroll callback, including scrolls started by
                    // selecting a tab.
                    pager.setPagingEnabled(false);
                    // Only the first child fragment is checked. When it is a SellerHomeFragment
                    // with a banner adapter, its handler runs while position 0 is the scrolled
                    // page and stops for any other page.
                    if (getChildFragmentManager().getFragments().get(0) instanceof SellerHomeFragment) {
                        SellerHomeFragment fragment = (SellerHomeFragment) getChildFragmentManager().getFragments().get(0);
                        if (fragment.bannerAdapter != null) {
                            if (position == 0) {
                                fragment.startHandler();
                            } else {
                                fragment.stopHandler();
                            }
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Enable or disable refreshing of page while swipe left/right
                    if (getSwipeRefreshLayout(SellerDetailFragment.this) != null) {
                        // Pull-to-refresh is allowed only while the pager is idle, so a sideways
                        // drag between tabs cannot also start a refresh.
                        getSwipeRefreshLayout(SellerDetailFragment.this).setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                    }
                }
            };
            pager.addOnPageChangeListener(mOnPageChangeListener);
            // The adapter uses the child fragment manager, so the tab fragments live inside this
            // fragment, which is why the scroll listener looks among getChildFragmentManager's
            // fragments.
            adapterPager = new StoreAdapter(getChildFragmentManager());
            pager.setAdapter(adapterPager);
            tabLayout.setupWithViewPager(pager);

            adapterPager.notifyDataSetChanged();
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // A refresh waits 200 ms and then repeats only the profile request. Any snackbar left from
        // a failed feedback load is dismissed straight away.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserProfile();
                    }
                }, 200);
                if (getSnackbar(SellerDetailFragment.this) != null) {
                    getSnackbar(SellerDetailFragment.this).dismiss();
                }
            }
        });
        // The bottom bar stays hidden until a response shows chat or a non-empty category list.
        sticky_bottom.setVisibility(View.GONE);
        storeSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action starts the search, with or without a KeyEvent. With an event,
                // any ACTION_DOWN also starts it.
                // Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The search runs only once merchantType is known, from the arguments or a
                    // response. The keyword is the trimmed field text, and browse type "L" is the
                    // same value the listing tab receives.
                    if (storeId != null && merchantType != null ) {
                        Intent intent = new Intent(_instance, getStoreProductListingActivityClass());
                        intent.putExtra("P_STORE_ID", storeId);
                        intent.putExtra("P_BROWSE_TYPE", "L");
                        intent.putExtra("P_TYPE", merchantType);
                        if (getStoreSearchET(SellerDetailFragment.this).getText() != null) {
                            intent.putExtra("P_KEYWORD_TO_SEARCH", getStoreSearchET(SellerDetailFragment.this).getText().toString().trim());
                            startActivity(intent);
                        }
                    }
                }
                return false;
            }
        });

        // The number is parsed from the local checkout-version string. Versions 5 and below label
        // the button with the chat string, and higher versions use "PM Seller".
        if (getContext() != null) {
            CheckOutVersion checkOutVersion = new CheckOutVersion(getContext().getApplicationContext());
            String checkOutVersionLocal = checkOutVersion.getCheckOutVersionLocal();

            checkoutver = Integer.parseInt(checkOutVersionLocal);
            if (checkoutver <= 5) {
                chatOrMessage.setText(getString(R.string.chat_with_seller_all_cap));
            } else {
                chatOrMessage.setText("PM Seller");
            }
        }
        // Logged-out users are sent to login, and messaging your own store shows a toast and
        // stops. Otherwise the checkout version chooses between asking for a jabber id, which
        // opens chat when the response arrives, and opening the thread screen directly.
        chatLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    if (User.isLoggedIn(getContext().getApplicationContext())) {
                        if (User.getUserName(getContext().getApplicationContext()).equals(storeId)) {
                            Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.unable_to_send_message_to_yourself), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (checkoutver <= 5) {
                            getJabberId(storeId);
                            getChatOrMessage(SellerDetailFragment.this).setText(getString(R.string.chat_with_seller_all_cap));
                        } else {
                            getChatOrMessage(SellerDetailFragment.this).setText("PM Seller");
                            // The thread data source is opened before the thread screen is started
                            // and closed after, within the same click.
                            ThreadMessageDataSource threadHelper = new ThreadMessageDataSource(getContext().getApplicationContext());
                            threadHelper.open();

                            // The thread is built from the current user's name and the store id,
                            // with "PM " plus the store id among its fields. Marked "first", it is
                            // passed to whatever class getChatActivityOldClass returns.
                            ThreadModel model = new ThreadModel("", "chat", User.getUserName(getContext().getApplicationContext()), storeId, "PM " + storeId, "", "", "", "", "inbox", 0);

                            Intent intent = new Intent(_instance, getChatActivityOldClass());
                            intent.putExtra("first", true);
                            intent.putExtra("thread", model);
                            startActivity(intent);

                            threadHelper.close();
                        }
                    } else {
                        startActivity(new Intent(getContext().getApplicationContext(), LoginActivity.class));
                    }
                }
            }
        });
        return baseView;
    }

    /**
     * Supplies the two tabs. getItem builds each fragment from this fragment's current storeId,
     * storeDetailAPI and merchantType at the moment the pager asks for it.
     */
    public class StoreAdapter extends FragmentPagerAdapter {
        /**
         * The titles come from resources in a field initializer, so the adapter may only be built
         * while the fragment is attached. The count is therefore 2.
         */
        private final String[] TITLES = {getString(R.string.home).toUpperCase(),
                getString(R.string.all_listing)};

        public StoreAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 occur because getCount is 2. The fragments come from
            // getHomeFragment and getProductListFragment, which must return non-null, because
            // setArguments is called on the result straight away.
            Fragment f = null;

            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("P_STORE_ID", storeId);
                    bundle.putBoolean("STORE_DETAIL_API", isStoreDetailAPI(SellerDetailFragment.this));
                    f = getHomeFragment();
                    f.setArguments(bundle);
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putString("P_STORE_ID", storeId);
                    bundle.putString("P_BROWSE_TYPE", "L");
                    bundle.putBoolean("STORE_DETAIL_API", isStoreDetailAPI(SellerDetailFragment.this));
                    bundle.putString("MERCHANT_TYPE", merchantType);
                    // The listing tab receives this fragment's own tag, along with the merchant
                    // type that was known when the tab was built.
                    bundle.putString("TAG", getTag());

                    f = getProductListFragment();
                    f.setArguments(bundle);
                    break;
                default:
                    break;
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased with the English locale, so the result does not depend on the
            // device language.
            return TITLES[position].toUpperCase(Locale.ENGLISH);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, onReceiveHttpCallBack returns at once, so responses to requests still in
        // flight do not touch the destroyed fragment.
        cancelHttpCallBack = true;
        if (pager != null) {
            pager.removeOnPageChangeListener(mOnPageChangeListener);
        }
    }

    private TabLayout tabLayout;

    /**
     * Sets the start and end margins, which follow layout direction, rather than left and right.
     */
    private void setMargin(ViewGroup.MarginLayoutParams layoutParams, int startMargin, int endMargin) {
        layoutParams.setMarginStart(startMargin);
        layoutParams.setMarginEnd(endMargin);
    }

    /**
     * Treats the TabLayout's first child as the tab strip and does nothing if that child is not a
     * ViewGroup. Each tab loses its minimum width and horizontal padding and gets margins, then
     * the layout is requested again.
     */
    public void wrapTabIndicatorToTitle(TabLayout layout, int externalMargin, int internalMargin) {
        View tabStrip = layout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // With three tabs and margins 16 and 4, the margins are 16/4, 4/4 and 4/16.
                    // With a single tab only the first case applies, so its end margin is the
                    // internal one.
                    if (i == 0) {
                        setMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        setMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        setMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }
            layout.requestLayout();
        }
    }

    /**
     * Fetches the store's about, payment, delivery, contact and terms sections from the main
     * domain's v2 store information endpoint. Only the URL query carries the user id.
     */
    public void getStoreInfo(final String user_id) {
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("userid", user_id));
        nameValuePairs.add(param);

        String[] urlArray = new String[1];
        urlArray[0] = Shared.dordetorDomain + "/api/v2/store/information?userid=" + user_id;

        HttpGetAsync asyncTask = new HttpGetAsync(getActivity(), this, GET_INFO_CODE);
        asyncTask.setShowCrouton(false);

        UserToken token = new UserToken(getContext());
        token.getTokenFromLocal().getAccess_token();
        asyncTask.setSecureProtocol(true);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
    }

    /**
     * Fetches the store's outlet list from the API domain. The response fills locationList, which
     * is sent to the profile screen as "outletInTab".
     */
    public void getLocation(final String user_id) {
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("userid", user_id));
        nameValuePairs.add(param);

        String[] urlArray = new String[1];
        urlArray[0] = Shared.dordetorAPIDomain + "/v2/store/location?userid=" + user_id;

        HttpGetAsync asyncTask = new HttpGetAsync(getActivity(), this, GET_LOCATION_CODE);
        asyncTask.setShowCrouton(false);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
    }

    /**
     * Fetches the store's opening hours per day and its business name from the API domain.
     */
    public void getBusinessHours(final String user_id) {
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("userid", user_id));
        nameValuePairs.add(param);

        String[] urlArray = new String[1];
        urlArray[0] = Shared.dordetorAPIDomain + "/v2/store/businesshour?userid=" + user_id;

        HttpGetAsync asyncTask = new HttpGetAsync(getActivity(), this, GET_BUSINESS_HOURS_CODE);
        asyncTask.setShowCrouton(false);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
    }

    private int totalNewArrivals = 0, totalBestSellers = 0, totalDiscounts = 0;

    /**
     * The activity captured in onCreate, used by later requests and intents instead of calling
     * getActivity again.
     */
    Activity _instance;

    /**
     * Sets or clears the given bits in the window's flags and then applies them. With flags 0b0110
     * and bits 0b0100, on gives 0b0110 and off gives 0b0010.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    private Toolbar mToolbar;

    @Override
    public void onStart() {
        // The follow look is read again from local storage each time the fragment starts, so a
        // change made on another screen shows on return.
        if (storeHelper.checkFavorite(storeId)) {
            setUnFollowDrawable();
        } else {
            setFollowDrawable();
        }
        super.onStart();
    }


    private TextView failToLoadTV, failToLoadTV2;
    /**
     * cancelHttpCallBack is set in onDestroy. noConnection is set when a response is a connection
     * problem or the id is not a merchant, and decides whether tabs are built.
     */
    private boolean cancelHttpCallBack = false, noConnection = false;
    private boolean stopApi = false;

    private List<String> updatedFavorStores;
    private List<FavorStore> favorStores;

    public RelativeLayout errorParent;

    private StoreAdapter adapterPager;


    private ViewPager.OnPageChangeListener mOnPageChangeListener;


    private Snackbar snackbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    public CustomViewPager pager;

    private EditTextLossFocus storeSearchET, searchET;
    /**
     * Answers whether the store is a local favourite. Created in onCreate only when an activity is
     * attached.
     */
    private StoreHelper storeHelper;
    private int currentPage = 1;

    /**
     * Protected so a subclass can swap the activity class. The product-detail class is not started
     * within this class.
     */
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    /**
     * The activity started by a store search, with the store id, browse type "L", the merchant
     * type and the keyword.
     */
    protected Class<?> getStoreProductListingActivityClass() {
        return StoreProductListingActivity.class;
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        // Responses that arrive after onDestroy are dropped here, before any parsing.
        if (cancelHttpCallBack) {
            return;
        }
        // Parsing happens only when the helper finds no connection problem in the result.
        // Otherwise the final else shows the error panel, whatever the request code was.
        if (!Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), result, true)) {
            if (requestCode == GET_INFO_CODE) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    JSONObject data = json.getJSONObject("data");
                    // org.json throws when a key is missing, so a section lacking any field it
                    // reads ends in the catch below. Fields set by earlier sections keep their
                    // values, and the sections after it are not read.
                    if (code == 200 && data != null) {
                        if (data.has("AboutUs")) {
                            JSONObject obj = data.getJSONObject("AboutUs");
                            String storeLogo = obj.getString("StoreLogo");
                            String CompanyAbout = obj.getString("CompanyAbout");
                            StoreDetailsModel.AboutUs aboutUs = new StoreDetailsModel.AboutUs();
                            if (storeLogo != null) {
                                aboutUs.setStoreLogo(storeLogo);
                            }
                            if (CompanyAbout != null) {
                                aboutUs.setCompanyAbout(CompanyAbout);
                            }
                            this.storeLogo = aboutUs.getStoreLogo();
                            this.companyAbout = aboutUs.getCompanyAbout();

                        }
                        if (data.has("Payment")) {
                            JSONObject paymentData = data.getJSONObject("Payment");
                            storeBankList = new ArrayList<>();
                            // optJSONArray gives null when the key is missing or not an array.
                            // That turns the list into null so the payment extra is left out.
                            if (paymentData.optJSONArray("AcceptedBanks") == null) {
                                storeBankList = null;
                            } else {
                                JSONArray listBank = paymentData.optJSONArray("AcceptedBanks");
                                if (listBank.length() != 0) {
                                    for (int i = 0; i < listBank.length(); i++) {
                                        JSONObject bankObject = listBank.getJSONObject(i);
                                        String bankShortDesc = bankObject.getString("BankShortDesc");
                                        StoreDetailsModel.Payment.AcceptedBanks acceptedBanks = new StoreDetailsModel.Payment.AcceptedBanks();
                                        acceptedBanks.setBankShortDesc(bankShortDesc);
                                        storeBankList.add(acceptedBanks);
                                    }
                                }
                            }

                        }
                        if (data.has("Delivery")) {
                            JSONObject delivery = data.getJSONObject("Delivery");
                            String deliveryContent = delivery.getString("DeliveryContent");
                            StoreDetailsModel.Delivery deliveryModel = new StoreDetailsModel.Delivery();
                            if (deliveryContent != null) {
                                deliveryModel.setDeliveryContent(deliveryContent);
                            }
                            this.storeDelivery = deliveryModel.getDeliveryContent();
                        }
                        if (data.has("ContactUs")) {
                            JSONObject contactUs = data.getJSONObject("ContactUs");
                            String contactPerson = contactUs.getString("ContactPerson");
                            String companyName = contactUs.getString("CompanyName");
                            String address1 = contactUs.getString("Address1");
                            String address2 = contactUs.getString("Address2");
                            String city = contactUs.getString("City");
                            String postcode = contactUs.getString("Postcode");
                            String state = contactUs.getString("State");
                            String country = contactUs.getString("Country");
                            String hand_phone = contactUs.getString("HandPhone");
                            String office_phone = contactUs.getString("OfficePhone");
                            String company_reg_no = contactUs.getString("CompanyRegNo");

                            // A new list replaces any earlier one, so repeated responses do not
                            // add duplicate contacts.
                            contactList = new ArrayList<>();
                            StoreDetailsModel.ContactUs model = new StoreDetailsModel.ContactUs();
                            model.setContactPerson(contactPerson);
                            model.setCompanyName(companyName);
                            model.setAddress1(address1);
                            model.setAddress2(address2);
                            model.setCity(city);
                            model.setPostcode(postcode);
                            model.setState(state);
                            model.setCountry(country);
                            model.setHandphone(hand_phone);
                            model.setOfficephone(office_phone);
                            model.setCompanyregno(company_reg_no);
                            contactList.add(model);
                        }
                        if (data.has("TermsConditions")) {
                            JSONObject termsConditions = data.getJSONObject("TermsConditions");
                            String termsNCondition = termsConditions.getString("TermsNCondition");
                            String policy = termsConditions.getString("Policy");
                            StoreDetailsModel.TermsConditions term = new StoreDetailsModel.TermsConditions();
                            if (termsNCondition != null) {
                                term.setTermsConditions(termsNCondition);
                            }
                            if (policy != null) {
                                term.setPolicy(policy);
                            }
                            this.storeTermsConditions = term.getTermsConditions();
                            this.storePolicy = term.getPolicy();

                        }
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }

            } else if (requestCode == GET_LOCATION_CODE) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200) {
                        // Each response rebuilds locationList. A response without data or
                        // StoreLocation ends in the catch and leaves the previous list in place.
                        JSONArray storeLocation = json.getJSONObject("data").getJSONArray("StoreLocation");
                        locationList = new ArrayList<>();
                        if (storeLocation.length() != 0) {
                            for (int i = 0; i < storeLocation.length(); i++) {
                                JSONObject obj = storeLocation.getJSONObject(i);
                                String latitude = obj.getString("Latitude");
                                String longitude = obj.getString("Longitude");
                                String storeName = obj.getString("StoreName");
                                String addressLine1 = obj.getString("AddressLine1");
                                String postcode = obj.getString("Postcode");
                                String city = obj.getString("City");
                                String country = obj.getString("Country");
                                String contact = obj.getString("Contact");

                                // Outlets whose latitude or longitude reads as the text "null" are
                                // skipped. Others are parsed to doubles, and a non-numeric value
                                // throws, which stops the rest of the list from being added.
                                if (!(latitude.equals("null")) && !(longitude.equals("null"))) {
                                    LatLng location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                                    EvoucherOutletModel models = new EvoucherOutletModel();
                                    models.setOutletLatitude(latitude);
                                    models.setOutletLongitude(longitude);
                                    models.setOutletLatLng(location);
                                    models.setOutletName(storeName);
                                    models.setOutletAddress1(addressLine1);
                                    models.setOutletPostcode(postcode);
                                    models.setOutletCity(city);
                                    models.setOutletCountry(country);
                                    models.setOutletPhoneNo(contact);
                                    locationList.add(models);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            } else if (requestCode == GET_BUSINESS_HOURS_CODE) {
                // The hours and the business name go to the profile's contact tab (STORE_VALIDITY, STORE_BUSINESS_NAME).
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") == 200) {
                        JSONObject hours = json.getJSONObject("data");
                        JSONArray days = hours.getJSONArray("ValidityHour");
                        // The list is replaced before the loop. If a day entry lacks a key, the
                        // catch leaves a partly filled list and businessName unchanged.
                        businessValidityHours = new ArrayList<>();
                        for (int i = 0; i < days.length(); i++) {
                            businessValidity = new StoreDetailsModel.BusinessHours.ValidityHour();
                            businessValidity.setDayOfWeeks(days.getJSONObject(i).getString("DayOfWeeks"));
                            businessValidity.setValidityStartHour(days.getJSONObject(i).getString("ValidityStartHour"));
                            businessValidity.setValidityEndHour(days.getJSONObject(i).getString("ValidityEndHour"));
                            businessValidityHours.add(businessValidity);
                        }
                        // The name is read after the days, so it is set only when every day entry
                        // parsed.
                        businessName = hours.getString("Name");
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            } else if (requestCode == REMOVE_STORES_CODE) {
                // Any non-connection-problem response to the delete request removes the store from
                // the local favourites. The response body is not checked.
                FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                favorStoreViewModel.deleteStore(getContext(), storeId);
            }else if (requestCode == STORE_FEEDBACK_CODE) {
                // The feedback response is XML in plist form. A parse failure leaves responseMap
                // null and reaches the final else of this branch.
                swipeRefreshLayout.setRefreshing(false);
                HashMap<String, Object> responseMap = null;
                try {
                    responseMap = (HashMap<String, Object>) Plist.objectFromXml(result);
                } catch (XmlParseException e) {
                    String connectivityIssue = ErrorMessage.CONNECTIVITY_ISSUE;
                } catch (NullPointerException e) {
                    String connectivityIssue = ErrorMessage.CONNECTIVITY_ISSUE;
                } catch (Exception e) {
                    String connectivityIssue = ErrorMessage.CONNECTIVITY_ISSUE;
                }
                if (responseMap != null) {
                    ArrayList<HashMap<String, String>> error = (ArrayList<HashMap<String, String>>) responseMap.get("Error");
                    // Only the first entry of the "Error" list is read. An error code of "0"
                    // counts as success, and any other code or a missing code shows the retry
                    // snackbar.
                    HashMap<String, String> information = error.toArray(new HashMap[0])[0];
                    String errorCode = information.get("Error");
                    String errorMessage = information.get("Message");

                    if (errorCode != null && errorCode.equals("0")) {
                        // The score gets "+" and the positive share gets "%", so 120 and 98 show
                        // as "120+" and "98%".
                        String feedBackScore = responseMap.get("FeedbackScore") + "+";
                        String positiveFeedback = responseMap.get("Positive Feedback") + "%";
                        String storeInfo = (String) responseMap.get("Message");
                        String itemPosted = (String) responseMap.get("ItemPosted");
                        merchantType = (String) responseMap.get("SiteId");
                        TextView feedbackRating = baseView.findViewById(com.dordetor.core.R.id.positive_feedback_rating);
                        TextView feedbackScore = baseView.findViewById(com.dordetor.core.R.id.positive_feedback_score);
                        TextView storeInfoTV = baseView.findViewById(com.dordetor.core.R.id.storeinfo);
                        storeInfoTV.setText(storeInfo);
                        feedbackScore.setText(feedBackScore);
                        feedbackRating.setText("" + positiveFeedback);

                        // For "lmall" stores chat is hidden and the small banner, when present,
                        // replaces the big icon. Other merchant types show the bottom bar with
                        // chat.
                        if (merchantType.equals("lmall")) {
                            chatLinear.setVisibility(View.GONE);
                            String filePath = (String) responseMap.get("SmallBanner");
                            if (filePath != null && !filePath.isEmpty()) {
                                if (filePath.startsWith("https://")) {
                                    if (getContext() != null) {
                                        Picasso.with(getContext().getApplicationContext())
                                                .load(filePath)
                                                .into(biggerProfile, new com.squareup.picasso.Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        getBiggerIconText(SellerDetailFragment.this).setVisibility(View.GONE);
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                    }
                                } else {
                                    String newFilePath = filePath;

                                    if (filePath.startsWith("http://")) {
                                        newFilePath = filePath.replace("http://", "https://");
                                    } else if (filePath.startsWith("//")) {
                                        newFilePath = "https:" + filePath;
                                    }
                                    if (getContext() != null) {
                                        Picasso.with(getContext().getApplicationContext()).load(newFilePath)
                                                .into(biggerProfile, new com.squareup.picasso.Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        getBiggerIconText(SellerDetailFragment.this).setVisibility(View.GONE);
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                    }
                                }
                            }
                        } else {
                            sticky_bottom.setVisibility(View.VISIBLE);
                            chatLinear.setVisibility(View.VISIBLE);
                        }

                        // This reads the flag the profile response last stored, because this
                        // response does not carry it.
                        if (isStarSeller) {
                            starSellerLinear.setVisibility(View.VISIBLE);
                        } else {
                            starSellerLinear.setVisibility(View.INVISIBLE);
                        }
                        // Success asks for the category list and then calls the update hook.
                        getCategoryList();
                        update();
                    } else {
                        // Waits 500 ms, then shows an indefinite snackbar on the page's parent
                        // layout whose OK action repeats the profile request. The snackbar is kept
                        // so a refresh can dismiss it.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() != null) {
                                    snackbar = Snackbar
                                            .make(getBaseView(SellerDetailFragment.this).findViewById(com.dordetor.core.R.id.parentSellerRelative),
                                                    getContext().getApplicationContext().getString(com.dordetor.core.R.string.error_occur_while_load_store), Snackbar.LENGTH_INDEFINITE)
                                            .setAction(getString(R.string.ok), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    getUserProfile();
                                                }
                                            });
                                    snackbar.show();
                                }
                            }
                        }, 500);
                    }
                } else {
                    String connectivityIssue = ErrorMessage.CONNECTIVITY_ISSUE;
                }
            } else if (requestCode == GET_CATEGORY_LIST_CODE) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200) {
                        // The category button appears, and turns on the bottom bar, only when the
                        // data array has entries. Its click opens the filter with the parsed
                        // model, and an empty array hides the button.
                        JSONArray array = json.getJSONArray("data");
                        StoreCategoryModel storeCategoryModel = new StoreCategoryModel();
                        storeCategoryModel.setParseCategoryArray(array);
                        if (array != null && array.length() > 0) {
                            sticky_bottom.setVisibility(View.VISIBLE);
                            categoryLinear.setVisibility(View.VISIBLE);
                            categoryLinear.setOnClickListener(onOpenFragmentClick(storeCategoryModel));
                        } else {
                            categoryLinear.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            } else if (requestCode == STORE_PROFILE_DETAIL) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200) {
                        JSONObject object = json.getJSONObject("data");
                        StoreProfileDetailModel storeProfileDetailModel = new StoreProfileDetailModel(object);
                        // Only a merchant profile fills the header. Any other account shows the
                        // error panel instead.
                        if (storeProfileDetailModel.isMerchant()) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                            String date = "";
                            try {
                                // The joined date is cut to its year with the English locale. A
                                // ParseException is logged and leaves the year empty.
                                date = yearFormat.format(format.parse(storeProfileDetailModel.getJoinedDate()));
                            } catch (ParseException e) {
                                Utils.printException(e);
                            }

                            storeInfoView.setText(getResources().getString(R.string.since) + " " + date);
                            feedback_title.setVisibility(View.VISIBLE);
                            positiveFeedbackScore.setText(" | " + storeProfileDetailModel.getFeedbackScore());
                            positiveFeedBackRating.setText("" + storeProfileDetailModel.getPositiveFeedback());
                            String total = "";
                            int totalFollowers = storeProfileDetailModel.getTotalFollowers();
                            // Same scaling as the argument path: 2500 followers show "2.5K". Here
                            // the suffix comes from the followers string resource, not a fixed
                            // word.
                            if (totalFollowers > 1000000) {
                                total = String.valueOf(((double) totalFollowers / 1000000)) + "M";
                            } else if (totalFollowers > 1000) {
                                total = String.valueOf(((double) totalFollowers / 1000)) + "K";
                            } else {
                                total = String.valueOf(totalFollowers);
                            }
                            totalFollower.setText(total + " " + getResources().getString(R.string.followers));
                            if (getContext() != null) {
                                // A non-empty store logo is preferred. Without one, the avatar for
                                // the store id is loaded instead, and only the logo's success
                                // callback makes the image view visible again after it was set to
                                // GONE.
                                if (storeProfileDetailModel.getStoreLogo() != null && !storeProfileDetailModel.getStoreLogo().isEmpty()) {
                                    Picasso.with(getContext().getApplicationContext()).load(storeProfileDetailModel.getStoreLogo()).into(profile, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            getProfile(SellerDetailFragment.this).setVisibility(View.VISIBLE);
                                            getProfileTextBackground(SellerDetailFragment.this).setVisibility(View.INVISIBLE);
                                            getProfilePictureText(SellerDetailFragment.this).setVisibility(View.INVISIBLE);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                } else {
                                    Picasso.with(getContext().getApplicationContext()).load("https://www.shop.example/api/v1/avatarapi/getavatar?UserID=" + storeId).into(profile, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            getProfileTextBackground(SellerDetailFragment.this).setVisibility(View.INVISIBLE);
                                            getProfilePictureText(SellerDetailFragment.this).setVisibility(View.INVISIBLE);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }
                            }
                            // Logs the store id and merchant type to Crashlytics before the
                            // merchant type is used below.
                            Utils.logToCrashlyticsCustomLog("STORE_PAGE_DETAIL", storeId);
                            merchantType = storeProfileDetailModel.getMerchantType();
                            Utils.logToCrashlyticsCustomLog("STORE_PAGE_DETAIL", merchantType);
                            // Same banner rules as the feedback branch, except that a missing
                            // banner puts back the letter icon and the primary background colour.
                            if (merchantType.equals("lmall")) {
                                chatLinear.setVisibility(View.GONE);
                                String smallBanner = storeProfileDetailModel.getSmallerbannerUrl();
                                if (getContext() != null) {
                                    if (smallBanner != null && !smallBanner.isEmpty()) {
                                        if (smallBanner.startsWith("https://")) {
                                            Picasso.with(getContext().getApplicationContext()).load(smallBanner).into(biggerProfile, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    getBiggerIconText(SellerDetailFragment.this).setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } else {
                                            String newFilePath = smallBanner;

                                            if (smallBanner.startsWith("http://")) {
                                                newFilePath = smallBanner.replace("http://", "https://");
                                            } else if (smallBanner.startsWith("//")) {
                                                newFilePath = "https:" + smallBanner;
                                            }

                                            Picasso.with(getContext().getApplicationContext()).load(newFilePath).into(biggerProfile, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    getBiggerIconText(SellerDetailFragment.this).setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        }
                                    } else {
                                        biggerIconText.setVisibility(View.VISIBLE);
                                        biggerProfile.setBackgroundColor(getResources().getColor(R.color.primary_dordetor));
                                    }
                                }
                            } else {
                                sticky_bottom.setVisibility(View.VISIBLE);
                                chatLinear.setVisibility(View.VISIBLE);
                            }
                            // This is where isStarSeller is set. The STAR_SELLER extra on a later
                            // profile click reads it.
                            if (storeProfileDetailModel.isStarSeller()) {
                                starSellerLinear.setVisibility(View.VISIBLE);
                                isStarSeller = true;

                            } else {
                                starSellerLinear.setVisibility(View.INVISIBLE);
                                isStarSeller = false;
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            getCategoryList();
                            // The flag is raised before update runs, so update and anything it
                            // triggers see the profile as loaded.
                            profileLoaded = true;
                            update();

                        } else {
                            // For a non-merchant id the error panel shows the id with a
                            // not-a-store message, hides the retry link and sets noConnection.
                            swipeRefreshLayout.setRefreshing(false);
                            errorParent.setVisibility(View.VISIBLE);
                            failToLoadTV.setText(storeId+" is not a store/merchant");
                            failToLoadTV2.setVisibility(View.GONE);
                            noConnection = true;
                            hideHomeView();
                        }
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        // A non-200 code passes the server's description to the stopLoad hook.
                        stopLoad(json.getString("description"));
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }

            }else if (requestCode == SEND_CHAT_FEEDBACK_CODE) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200) {
                        // The jid arrives as the data string and is passed as both "User" and
                        // "Jid" to the chat activity.
                        String jid = json.getString("data");
                        if (getContext() != null){
                            Intent intent = new Intent(getContext().getApplicationContext(), getChatActivityClass());
                            intent.putExtra("User", jid);
                            intent.putExtra("Jid", jid);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    Utils.printException(e);
                }
            }
        } else {
            // The connection-problem path for every request code: it stops the refresh spinner,
            // shows the error panel, sets noConnection and calls the hideHomeView hook.
            swipeRefreshLayout.setRefreshing(false);

            errorParent.setVisibility(View.VISIBLE);
            noConnection = true;
            hideHomeView();
        }
    }

    /**
     * Hook for a failed profile response, which receives the server's description. It does nothing
     * here.
     */
    protected void stopLoad(String keyword) {

    }

    /**
     * Hook called when the page has no usable store, either after a connection failure or for a
     * non-merchant id. It does nothing here.
     */
    protected void hideHomeView() {

    }

    /**
     * Hook called after a successful profile or feedback response. It does nothing here.
     */
    protected void update() {

    }

    private Snackbar getSnackbar(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.snackbar;
    }

    private SwipeRefreshLayout getSwipeRefreshLayout(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.swipeRefreshLayout;
    }

    private ArrayList<StoreDetailsModel.Payment.AcceptedBanks> getStoreBankList(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storeBankList;
    }

    private ArrayList<EvoucherOutletModel> getLocationList(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.locationList;
    }

    private ArrayList<StoreDetailsModel.ContactUs> getContactList(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.contactList;
    }

    private BezelImageView getProfile(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.profile;
    }

    private BezelImageView getProfileTextBackground(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.profile_text_background;
    }

    private TextView getProfilePictureText(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.profilePictureText;
    }

    private ArrayList getBusinessValidityHours(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.businessValidityHours;
    }

    private boolean isStoreDetailAPI(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storeDetailAPI;
    }

    private String getStoreLogo(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storeLogo;
    }

    private String getCompanyAbout(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.companyAbout;
    }

    private String getStoreDelivery(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storeDelivery;
    }

    private String getStorePolicy(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storePolicy;
    }

    private String getStoreTermsConditions(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storeTermsConditions;
    }

    private TextView getChatOrMessage(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.chatOrMessage;
    }

    private EditTextLossFocus getStoreSearchET(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.storeSearchET;
    }

    private TextView getFollowButton(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.followButton;
    }

    private boolean isStarSeller(SellerDetailFragment sellerDetailFragment) {
        return sellerDetailFragment.isStarSeller;
    }

    /**
     * Despite the name, this is the unfollow action: it shows the Follow look and sends the delete
     * request.
     */
    private void setFollow() {
        setFollowDrawable();
        removeStores(storeId);
    }

    /**
     * Both layers of the transition are the same drawable, so the 3000 ms transition ends looking
     * like it started. The "no" tag is what the follow click checks.
     */
    private void setFollowDrawable() {
        Drawable followBorder = getResources().getDrawable(R.drawable.follow_border);
        followButton.setTag("no");
        followButton.setText(getResources().getString(R.string.follow));
        followButton.setTextColor(getResources().getColor(R.color.white));

        TransitionDrawable fromTrans = new TransitionDrawable(new Drawable[]{followBorder, followBorder});
        followButton.setBackground(fromTrans);
        fromTrans.startTransition(3000);
    }

    /**
     * The follow action: it shows the Following look at once and sends the add request, without
     * waiting for the server.
     */
    private void setUnFollow() {
        setUnFollowDrawable();
        addStores(storeId);
    }

    /**
     * Sets tag "yes", the following text and primary-colour text, so the next click removes the
     * store.
     */
    private void setUnFollowDrawable() {
        Drawable unfollowBorder = getResources().getDrawable(R.drawable.unfollow_border);
        followButton.setTag("yes");
        followButton.setText(getResources().getString(R.string.following));
        followButton.setTextColor(getResources().getColor(R.color.primary_dordetor));

        TransitionDrawable fromTrans = new TransitionDrawable(new Drawable[]{unfollowBorder, unfollowBorder});
        followButton.setBackground(fromTrans);
        fromTrans.startTransition(3000);
    }

    /**
     * POSTs SellerID with an empty Desc and IsPrivate "0" to the favourite-seller endpoint, with
     * the local access token as a bearer header.
     */
    public void addStores(String id) {
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("SellerID", id));
        param.add(new BasicNameValuePair("Desc", ""));
        param.add(new BasicNameValuePair("IsPrivate", "0"));
        nameValuePairs.add(param);

        String[] urlArray = new String[1];
        urlArray[0] = DordetorAPI.getFavouriteSellerAPI();

        UserToken token = new UserToken(getContext());
        String access_token = token.getTokenFromLocal().getAccess_token();
        HttpPostAsync asyncTask = new HttpPostAsync(getActivity(), this, ADD_STORES_CODE);
        asyncTask.addHeaderField("Authorization", "Bearer " + access_token);
        asyncTask.setNameValuePairs(nameValuePairs);
        asyncTask.setURLs(urlArray);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
    }

    /**
     * Sends a DELETE to the favourite-seller endpoint with sellerId as a query parameter and a
     * bearer token. Its response triggers the local favourite removal in the callback.
     */
    public void removeStores(String sellerId) {
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("SellerId", sellerId));
        nameValuePairs.add(param);

        String[] urlArray = new String[1];
        urlArray[0] = DordetorAPI.getFavouriteSellerAPI() + "?sellerId=" + sellerId;

        HttpGetAsync asyncTask = new HttpGetAsync(getActivity(), this, REMOVE_STORES_CODE);
        asyncTask.setShowCrouton(false);
        asyncTask.setRequestType("DELETE");
        UserToken token = new UserToken(getContext());
        asyncTask.addHeaderField("Authorization", "Bearer " + token.getTokenFromLocal().getAccess_token());
        asyncTask.setSecureProtocol(false);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
    }

    /**
     * Runs only for a logged-in user with a context. It POSTs the store id to the jabber-id
     * endpoint, and the SEND_CHAT_FEEDBACK_CODE response opens chat.
     */
    public void getJabberId(final String user_id) {
        if (getContext() != null) {

            if (User.isLoggedIn(getContext().getApplicationContext())) {
                String[] urlArray = new String[1];
                urlArray[0] = DordetorAPI.getJabberId();

                Shared shared = new Shared(_instance);
                String udid = shared.get_udid(getContext().getApplicationContext());
                UserToken token = new UserToken(getContext().getApplicationContext());
                String access_token = token.getTokenFromLocal().getAccess_token();
                HttpPostAsync asyncTask = new HttpPostAsync(getContext().getApplicationContext(), this, SEND_CHAT_FEEDBACK_CODE);
                asyncTask.addHeaderField("Authorization", "Bearer " + access_token);
                ArrayList<List<NameValuePair>> nameValuePairsPost = new ArrayList<>();
                List<NameValuePair> paramPost = new ArrayList<>();
                // The store id is sent with "@1" appended, so "shopx" is posted as "shopx@1".
                paramPost.add(new BasicNameValuePair("userid", user_id + "@1"));
                nameValuePairsPost.add(paramPost);
                asyncTask.setNameValuePairs(nameValuePairsPost);
                asyncTask.setSecureProtocol(true);
                asyncTask.setURLs(urlArray);
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);

            }
        }
    }

    /**
     * The chat activity opened with the jid from the jabber-id response. It is protected so it can
     * be replaced.
     */
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    /**
     * The activity started for newer checkout versions. It returns null here, so a subclass has to
     * supply a class for that path to start an activity.
     */
    protected Class<?> getChatActivityOldClass() {
        return null;
    }

    /**
     * Requests the member details for storeId with the local bearer token, with no crouton for
     * progress or errors. It does nothing when the fragment has no context.
     */
    public void getUserProfile() {
        if (getContext() != null) {
            String[] urlArray = new String[1];
            urlArray[0] = Utils.urlencode(Shared.lMemberDomain + "/api/v2/members/details?userid=" + storeId);
            HttpGetAsync asyncTask = new HttpGetAsync(_instance, this, STORE_PROFILE_DETAIL);
            UserToken token = new UserToken(getContext().getApplicationContext());
            String access_token = token.getTokenFromLocal().getAccess_token();
            asyncTask.addHeaderField("Authorization", "Bearer " + access_token);
            asyncTask.setShowCrouton(false);
            asyncTask.setShowErrorCrouton(false);
            // Unlike the other requests, this one uses execute, so it runs on AsyncTask's default
            // serial executor rather than the thread pool.
            asyncTask.execute(urlArray);
        }
    }

    /**
     * Builds the category click handler around the parsed model. It fills the activity's intent
     * extras with the store id, merchant type, browse type "C" and the model, then opens the
     * filter.
     */
    protected View.OnClickListener onOpenFragmentClick(final StoreCategoryModel categoryModel) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                Bundle bundle = _instance.getIntent().getExtras();

                // When the activity was started without extras, the click does nothing.
                if (bundle != null) {
                    bundle.putString("STORE_ID", storeId);
                    bundle.putString("P_TYPE", merchantType);
                    bundle.putString("P_STORE_ID", storeId);
                    bundle.putString("P_BROWSE_TYPE", "C");
                    bundle.putParcelable("categoryModel", categoryModel);

                    openFragment(bundle);
                }
            }
        };
    }

    /**
     * Puts a StoreFilterFragment into the categoryFilter container of this fragment's own fragment
     * manager and adds it to the back stack, so Back removes it with the slide-down animation.
     */
    protected void openFragment(Bundle bundle) {
        FragmentManager fm = getFragmentManager();
        Fragment f = new StoreProductListingFragment.StoreFilterFragment();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            f.setArguments(bundle);
            ft.setCustomAnimations(R.anim.fragment_slide_in_up, R.anim.fragment_slide_out_down, R.anim.fragment_slide_in_up, R.anim.fragment_slide_out_down);
            ft.replace(R.id.categoryFilter, f, "TAG_FILTER_FRAGMENT");
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Fragment for tab 0. It returns null here, and the adapter needs a non-null result.
     */
    protected Fragment getHomeFragment() {
        return null;
    }

    /**
     * Fragment for tab 1, the listing. It returns null here, and the adapter needs a non-null
     * result.
     */
    protected Fragment getProductListFragment() {
        return null;
    }

    /**
     * Requests the v1 category list for storeId. Both successful header paths call this before
     * update.
     */
    private void getCategoryList() {
        String urlArray[] = new String[1];
        urlArray[0] = Shared.dordetorAPIDomain + "/v1/store/categorylist/" + storeId;

        HttpGetAsync asyncTask = new HttpGetAsync(_instance, this, GET_CATEGORY_LIST_CODE);
        asyncTask.setShowCrouton(false);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
    }
}
