/*
 * Builds the buyer's profile screen as a RecyclerView of typed rows, and adjusts those rows to
 * login and merchant state. onCreate fills profileRowModels with the default row order. onStart
 * hands that list to an RVAdapter and wires three click listeners that open screens by row type,
 * header view id or product position. onResume, which runs after onStart each time the screen
 * returns, inserts or removes the login, user-info, merchant and sell rows. It also requests the
 * user's rating, which onReceiveHttpCallBack parses and stores in shared preferences.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixveria.dordetor.messaging.QNAListActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.dordetor.core.profile.AddressActivity;
import com.ixveria.dordetor.profile.FeedbackActivityNew;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.ixveria.dordetor.profile.MyRatingActivity;
import com.dordetor.core.profile.MyReviewActivity;
import com.dordetor.core.profile.MyVoucherActivity;
import com.dordetor.core.profile.RecentViewedProdActivity;
import com.ixveria.dordetor.profile.WatchlistAndFollowingActivity;
import com.ixveria.dordetor.seller.AuctionActivity;
import com.ixveria.dordetor.seller.BuyNowOrderActivity;
import com.ixveria.dordetor.settings.SettingsActivity;
import com.dordetor.core.RVAdapter;
import com.dordetor.core.Track;
import com.dordetor.core.model.ProfileRowModel;
import com.dordetor.core.model.UserRatingModel;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.DordetorSharedPreferences;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDordetorProfileFragment extends Fragment implements HttpCallBack {
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ViewSwitcher productSwitcher;

    /**
     * Ordered rows the adapter shows. Each row's type selects what it draws and which click branch
     * handles it, and onResume finds rows by fixed indices 1 to 3 in this list.
     */
    private ArrayList<ProfileRowModel> profileRowModels = new ArrayList<>();
    /**
     * Request code used only when the profile photo opens LoginActivity for a logged-out user;
     * onActivityResult reacts to it.
     */
    private static final int PROFILE_LOGIN_RESULT = 1004;
    public View view;
    protected boolean isLoadingData;

    public int positionNumber;
    private User user;
    public RecyclerView recyclerView;
    private RVAdapter adapter;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    ViewSwitcher switcher;
    Toolbar toolbar;
    public TextView profileName;
    private String userId;
    /**
     * Last request and result codes delivered to onActivityResult, kept after the callback
     * returns.
     */
    private int requestCode = 0;
    private int resultCode = 0;

    public BezelImageView user_profile_photo;
    public RelativeLayout whole_profile_layout;

    /**
     * Builds the logged-out row layout once per fragment instance, so rows added later by onResume
     * are not reset by configuration-free returns to the screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoadingData = false;

        LLog.i("positionNumberTest: " + positionNumber);

        ProfileRowModel rowModel0 = new ProfileRowModel();
        rowModel0.setRowType(0);

        ProfileRowModel rowModel1 = new ProfileRowModel();
        rowModel1.setRowType(1);

        ProfileRowModel rowModel2 = new ProfileRowModel();
        rowModel2.setRowType(2);

        ProfileRowModel rowModel3 = new ProfileRowModel();
        rowModel3.setIconResId(R.drawable.ic_help_outline_24px);
        rowModel3.setRowType(3);
        rowModel3.setTitle(getString(R.string.help_center));

        ProfileRowModel rowModelSellOnDordetor = new ProfileRowModel();
        rowModelSellOnDordetor.setIconResId(R.drawable.ic_baseline_store_mall_directory_24dp);
        rowModelSellOnDordetor.setRowType(10);
        rowModelSellOnDordetor.setTitle(getString(R.string.sell_on_dordetor_my));

        ProfileRowModel rowModel4 = new ProfileRowModel();
        rowModel4.setIconResId(R.drawable.ic_record_voice_over_black_24px);
        rowModel4.setRowType(4);
        rowModel4.setTitle(getString(R.string.feedback_enquiry));

        ProfileRowModel rowModel5 = new ProfileRowModel();
        rowModel5.setIconResId(R.drawable.ic_star_black_24px);
        rowModel5.setRowType(5);
        rowModel5.setTitle(getString(R.string.profile_rate_app));

        ProfileRowModel rowModel6 = new ProfileRowModel();
        rowModel6.setIconResId(R.drawable.ic_share_grey_24px);
        rowModel6.setRowType(6);
        rowModel6.setTitle(getString(R.string.share_this_app));

        ProfileRowModel rowModel7 = new ProfileRowModel();
        rowModel7.setIconResId(R.drawable.ic_settings_black_24px);
        rowModel7.setRowType(7);
        rowModel7.setTitle(getString(R.string.profile_settings));

        // Starting order is types [0,1,2,3,4,5,6,7]; the index checks in onResume depend on types
        // 0 and 2 staying at the head of this list.
        profileRowModels.add(rowModel0);
        profileRowModels.add(rowModel1);
        profileRowModels.add(rowModel2);
        profileRowModels.add(rowModel3);
        profileRowModels.add(rowModel4);
        profileRowModels.add(rowModel5);
        profileRowModels.add(rowModel6);
        profileRowModels.add(rowModel7);

    }

    /**
     * Binds only the RecyclerView here; its layout manager and adapter are set in onStart through
     * setRVAdapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_profile_test, container, false);

        recyclerView = view.findViewById(R.id.rv);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Edits profileRowModels in place on every resume, so each branch first checks the type at an
     * index and changes it only when needed, keeping repeated resumes from stacking duplicate
     * rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setCurrentMenu("PROFILE");
        // handle visibility of user profile infomation row
        if (User.isLoggedIn(FacebookSdk.getApplicationContext())) {
            // The rating that My Rating shows is saved by onReceiveHttpCallBack.
            new HttpGetAsync(FacebookSdk.getApplicationContext(), this, 1583).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    Utils.urlencode(Shared.lMemberDomain + "/Auc/XML/UserRating.asp?MyUID=" + User.getUserName(getActivity())));
            // handle user profile info row
            if (profileRowModels.size() > 1) {
                // Worked case from a fresh list [0,1,2,3,...]: index 2 holds type 2, so the type 1
                // row at index 1 is removed, giving [0,2,3,...], and a type 8 row goes in at index
                // 2, giving [0,2,8,3,4,5,6,7]. On later resumes index 2 already holds 8 and this
                // is skipped.
                if (profileRowModels.get(2).getRowType() != 8) {
                    // We need to set this only once after login, otherwise row will be created multiple times
                    profileRowModels.remove(1);
                    ProfileRowModel rowModel2 = new ProfileRowModel();
                    rowModel2.setRowType(8);
                    profileRowModels.add(2, rowModel2);
                }
            }

            // We wont be needing seller on dordetor row for logged in user
            if (profileRowModels.size() > 2) {
                // Drops a sell row left at index 3, so the merchant check below decides afresh
                // which row sits there. For a non-merchant list [0,2,8,10,3,...], the 10 is
                // removed here and added back below.
                ProfileRowModel rowModelSellOnDordetor = profileRowModels.get(3);
                if (rowModelSellOnDordetor.getRowType() == 10) {
                    profileRowModels.remove(rowModelSellOnDordetor);
                }
            }

            // A merchant gets a type 9 row at index 3, as in [0,2,8,9,3,...]. Anyone else gets the
            // type 10 sell row there instead.
            if (User.isMerchant.equals("Yes")) {
                // handle merchant account row
                if (profileRowModels.size() > 2) {
                    if (profileRowModels.get(3).getRowType() != 9) {
                        ProfileRowModel rowModel2 = new ProfileRowModel();
                        rowModel2.setRowType(9);
                        profileRowModels.add(3, rowModel2);
                    }
                }
            } else {
                if (profileRowModels.size() > 2) {
                    if (profileRowModels.get(3).getRowType() != 10) {
                        ProfileRowModel rowModelSellOnDordetor = new ProfileRowModel();
                        rowModelSellOnDordetor.setIconResId(R.drawable.ic_baseline_store_mall_directory_24dp);
                        rowModelSellOnDordetor.setRowType(10);
                        rowModelSellOnDordetor.setTitle(getString(R.string.sell_on_dordetor_my));
                        profileRowModels.add(3, rowModelSellOnDordetor);
                    }
                }
            }

        } else {
            // Undoes the logged-in layout. From [0,2,8,10,3,...], the 8 at index 2 is removed,
            // leaving [0,2,10,3,...]. Index 1 then holds 2, so a type 1 row is inserted, giving
            // [0,1,2,10,3,...], and the sell row is already at index 3.
            if (profileRowModels.size() > 1) {
                ProfileRowModel profileRowModel = profileRowModels.get(2);
                if (profileRowModel.getRowType() == 8) {
                    profileRowModels.remove(profileRowModel);
                }
            }
            // Reads index 2 again because removing the type 8 row shifts a merchant's type 9 row
            // from index 3 down into index 2.
            if (profileRowModels.size() > 1) {
                ProfileRowModel profileRowModel = profileRowModels.get(2);
                if (profileRowModel.getRowType() == 9) {
                    profileRowModels.remove(profileRowModel);
                }
            }
            if (profileRowModels.size() > 0) {
                if (profileRowModels.get(1).getRowType() != 1) {
                    // we need to add this row as soon as logout event success
                    ProfileRowModel rowModel1 = new ProfileRowModel();
                    rowModel1.setRowType(1);
                    profileRowModels.add(1, rowModel1);
                }
            }
            // A fresh logged-out list [0,1,2,3,...] has type 3 at index 3, so the sell row is
            // inserted there, giving [0,1,2,10,3,4,5,6,7].
            if (profileRowModels.size() > 2) {
                if (profileRowModels.get(3).getRowType() != 10) {
                    ProfileRowModel rowModelSellOnDordetor = new ProfileRowModel();
                    rowModelSellOnDordetor.setIconResId(R.drawable.ic_baseline_store_mall_directory_24dp);
                    rowModelSellOnDordetor.setRowType(10);
                    rowModelSellOnDordetor.setTitle(getString(R.string.sell_on_dordetor_my));
                    profileRowModels.add(3, rowModelSellOnDordetor);
                }
            }

        }

    }

    /**
     * After a successful login started from the profile photo, opens MyProfileActivity. A login
     * that ends any other way restarts the host activity instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestCode = requestCode;
        this.resultCode = resultCode;

        if (requestCode == PROFILE_LOGIN_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                startActivityForResult(intent, 958);
            } else {
                // restart the hosting activity
                if (getActivity() != null) {
                    // Finishes the host and starts it again with its own launch intent, so the
                    // whole screen is rebuilt from scratch.
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        }
    }

    /**
     * Fragment onStart runs before onResume, so the adapter is built from the row list as it
     * stands before that resume's row edits. A new adapter is created on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        setRVAdapter();
    }


    /**
     * Tracking is reported on every stop; any exception from it is printed rather than thrown, so
     * stopping the fragment goes on.
     */
    @Override
    public void onStop() {
        Utils.logOnlyInDevelopment("ActivityEvent", "onStop");
        super.onStop();
        try {
            Track.startReportActivity(getActivity(), getActivity());
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Creates the adapter from profileRowModels plus the recently viewed products read from the
     * view model, and attaches the click handlers.
     */
    public void setRVAdapter() {
        RecentViewedProductViewModel recentViewedProductViewModel;
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated onStart
        // calls get the same instance.
        recentViewedProductViewModel = new ViewModelProvider(this).get(RecentViewedProductViewModel.class);
        List<RecentViewedProduct> recentAllProducts = recentViewedProductViewModel.getProducts();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new RVAdapter(FacebookSdk.getApplicationContext(), profileRowModels, recentAllProducts);
        recyclerView.setAdapter(adapter);

        // Dispatches on the row's type rather than its position, because onResume shifts rows
        // around. Types 0, 1, 2, 8 and 9 fall through to default and do nothing here.
        adapter.setOnItemLongClickListener(new RVAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                super.onItemLongClick(position);
                // Looks up the clicked position directly in profileRowModels, the same list passed
                // to the adapter.
                int rowType = profileRowModels.get(position).getRowType();
                switch (rowType) {
                    case 3: // help center
                        String helpCenterUrl = DordetorAPI.getHelpCenter();
                        Intent webPage = new Intent(Intent.ACTION_VIEW);
                        webPage.setData(Uri.parse(helpCenterUrl));
                        startActivity(webPage);
                        break;
                    case 4: // feedback enquiry
                        Intent intent = new Intent(getActivity(), FeedbackActivityNew.class);
                        startActivityForResult(intent, 933);
                        break;
                    case 5: // rate this app
                        if (getActivity() != null)
                            Shared.openPlayStore(getActivity());
                        break;
                    case 6: // share this app
                        Intent shareintent = new Intent(Intent.ACTION_SEND);
                        shareintent.setType("text/plain");
                        // Sends plain text through the system share chooser; getActivity() is
                        // checked before starting it because the fragment may be detached.
                        shareintent.putExtra(Intent.EXTRA_TEXT, "Hey friends, introduce you the Malaysia Mobile Shopping App - " + "http://www.marketplace.example/Apps/Apps.asp");
                        if (getActivity() != null)
                            getActivity().startActivity(Intent.createChooser(shareintent, "Share via"));
                        break;
                    case 7: // settings
                        startActivityForResult(new Intent(getActivity(), SettingsActivity.class), 933);
                        break;
                    case 10: // sell on dordetor
                        // This path is appended to Shared.dordetorDomain. Its utm_ query parameters
                        // tag the visit for campaign tracking.
                        final String LISTINGTOOLDOMAINP = "/WebStore/pricing.asp?utm_source=marketfp&utm_medium=link&utm_campaign=webstoresignup&utm_content=110118&utm_term=webstoresignupmarketfp";

                        String url = Shared.dordetorDomain+LISTINGTOOLDOMAINP;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        break;
                    default:
                        break;
                }
            }
        });

        // Handles taps on views inside the header rows, identified by view id rather than by row.
        adapter.setOnIconLongClickListener(new RVAdapter.onIconClickListener() {
            @Override
            public void onItemLongClick(int viewId) {
                super.onItemLongClick(viewId);
                switch (viewId) {
                    case R.id.user_profile_photo_layout:
                        // The photo opens the profile for a logged-in user; otherwise it starts
                        // login with PROFILE_LOGIN_RESULT so that onActivityResult can follow up.
                        if (User.isLoggedIn(FacebookSdk.getApplicationContext())) {
                            Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                            startActivityForResult(intent, 958);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, PROFILE_LOGIN_RESULT);
                        }
                        break;

                    // The login button uses request code 958, not PROFILE_LOGIN_RESULT, so
                    // onActivityResult takes no action on its result.
                    case R.id.loginBtn:
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), LoginActivity.class);
                        startActivityForResult(intent, 958);
                        break;

                    // Opens the same LoginActivity with an extra asking for the register form; it
                    // is started without a result callback.
                    case R.id.signupBtn:
                        Intent register_intent = new Intent(getActivity(), LoginActivity.class);
                        register_intent.putExtra("REGISTERFROMMYLELONG", "register");
                        startActivity(register_intent);
                        break;

                    case R.id.icon1: // My order
                        Intent myOrderintent = new Intent(getActivity(), MyBuyNowOrderActivity.class);
                        startActivityForResult(myOrderintent, 958);
                        break;

                    case R.id.icon4:
                        Intent buyNowOrderIntent = new Intent(getActivity(), BuyNowOrderActivity.class);
                        startActivityForResult(buyNowOrderIntent, 958);

                        break;

                    case R.id.icon5:
                        Intent auctionIntent = new Intent(getActivity(), AuctionActivity.class);
                        startActivityForResult(auctionIntent, 958);
                        break;

                    case R.id.icon6: // My messages
                        Intent qnaListIntent = new Intent(getActivity(), QNAListActivity.class);
                        startActivityForResult(qnaListIntent, 909);
                        break;

                    case R.id.icon7: // Voucher
                        Intent voucherIntent = new Intent(getActivity(), MyVoucherActivity.class);
                        startActivityForResult(voucherIntent, 909);
                        break;

                    case R.id.icon3: // My address
                        Intent addressIntent = new Intent(getActivity(), AddressActivity.class);
                        startActivityForResult(addressIntent, 958);
                        break;
                    case R.id.icon2: // Watchlist & Following
                        Intent watch = new Intent(getActivity(), WatchlistAndFollowingActivity.class);
                        // Passing false for "following" asks WatchlistAndFollowingActivity for its
                        // watchlist side rather than the following side.
                        watch.putExtra("following", false);
                        startActivity(watch);
                        break;
                    case R.id.icon8: // My Review
                        Intent review = new Intent(getActivity(), MyReviewActivity.class);
                        startActivityForResult(review, 958);

                        break;
                    case R.id.icon9: // My Rating
                        Intent rating = new Intent(getActivity(), MyRatingActivity.class);
                        startActivityForResult(rating, 958);
                        break;
                }
            }
        });

        // Handles the horizontal recently-viewed strip: position 0 opens the full recently-viewed
        // list, and any other position opens that product.
        adapter.setOnHoriItemLongClickListener(new RVAdapter.OnHoriItemLongClickListener() {
            @Override
            public void onHoriItemLongClick(int position, long prodId) {
                super.onHoriItemLongClick(position, prodId);
                if(position == 0) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), RecentViewedProdActivity.class);
                    startActivityForResult(intent, 958);
                } else {
                    try {
                    // The id becomes a decimal string, for example 12345L becomes "12345", used
                    // both as the tracking label and as the P_ID extra.
                    String productId = Long.toString(prodId);
                    if (getActivity() != null) {
                        Track track = Track.getInstance(getActivity().getApplication());
                        track.sendEvent("recent_viewed_product", "browse_product", productId, 0L);

                        Intent productDetailIntent = new Intent(FacebookSdk.getApplicationContext(), ProductDetailNewActivity.class);
                        productDetailIntent.putExtra("P_ID", productId);
                        startActivity(productDetailIntent);
                    }
                    }
                    catch (Exception ex){
                        Utils.printException(ex);
                    }
                }

            }
        });

    }

    /**
     * Handles the rating request sent from onResume; requestCode is not checked, since that is the
     * only request this fragment sends.
     */
    @Override
    public void onReceiveHttpCallBack(String response, int requestCode) {
        // Leaves the stored rating unchanged when the helper reports a connection problem in the
        // response.
        if (Utils.checkAndAlertIfResultReturnConnectionProb(response)) {
            return;
        }
        try {
            // The plist root is cast to a HashMap for UserRatingModel. Positive feedback and score
            // are saved with the current time in milliseconds; a parse failure is printed and
            // nothing is saved.
            UserRatingModel rateModel = new UserRatingModel((HashMap<?, ?>) Plist.objectFromXml(response));
            new DordetorSharedPreferences(FacebookSdk.getApplicationContext()).saveRate(rateModel.getPositiveFeedback(), rateModel.getFeedbackScore(), System.currentTimeMillis());
        } catch (XmlParseException e) {
            Utils.printException(e);
        }
    }
}
