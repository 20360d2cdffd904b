/*
 * Shows the signed-in user's reviews in three swipeable tabs, fetched from the review API with a
 * bearer token. onCreateView builds one shared reviewList and gives it to a static adapter on each
 * tab fragment. It then wires the pager and tabs and starts the first fetch. Switching tabs,
 * pull-to-refresh, tapping the error view or tapping a no-result view each adjust from_review or
 * pageno and call getAllReview again. Its answer comes back in onReceiveHttpCallBack, which
 * refills reviewList, attaches the adapter of the tab then showing, and toggles the progress,
 * error, header and empty views. Taps on a row or its image go to onReviewClick or onImageClick,
 * which start the review screen or the photo viewer.
 */
package com.dordetor.core.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.core.model.ReviewModel;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.image.PhotoViewerActivity;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.IntentParcelable;
import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the three review tabs (All, Pending review, Reviewed). All three tab adapters wrap the
 * single reviewList, so each fetch replaces the contents shown by every tab. Each request takes
 * the next REV_CODE, so only the response to the latest one is routed back.
 */
public class MyReviewFragment extends Fragment implements HttpCallBack {
    private TabLayout tabLayout;
    private ViewPager viewpager;
    private View view;
    protected static Fragment myReviewFragment;
    private ImageView failToLoadIV;
    private ProgressWheel progressWheel;
    private RelativeLayout progress_background;
    private RelativeLayout error_parent;
    private List<ReviewModel> reviewList;
    /**
     * Request code counter. getAllReview pre-increments it, so the first request carries 8001 and
     * the next 8002. onReceiveHttpCallBack accepts only a code equal to the current value, so
     * after the second request a late 8001 reply is dropped.
     */
    private int REV_CODE = 8000;
    /**
     * Filter sent as the from query parameter: "all", "UnReviewed" or "Reviewed", chosen by
     * onPageSelected from the tab position.
     */
    private String from_review;
    /**
     * Page asked for by the next request. It is set back to 1 by a tab change, pull-to-refresh and
     * a tap on a no-result view, and it goes up by one after each response whose code is 200.
     */
    private int pageno ;
    /**
     * Page size sent with every request; onCreateView sets it to 50.
     */
    private int viewperpage;
    private SwipeRefreshLayout swipeContainer;
    private FrameLayout step_header_wrapper;
    private MyReviewListingAdapter.OnReviewClickListener mOnReviewClickListener;
    private MyReviewListingAdapter.MyReviewViewHolder holder;

    /**
     * Returns null here. onReviewClick uses whatever this returns as the target class of its
     * Intent, so a subclass can override it to supply the review screen.
     */
    protected Class<?> getMyBuyNowProductReviewActivityClass() {
        return null;
    }


    /**
     * Shows the progress overlay and sends one GET built from the current from_review, viewperpage
     * and pageno. With the values from onCreateView, the query ends in
     * from=all&viewperpage=50&pageno=1. The full URL goes through Utils.urlencode before it is
     * executed.
     */
    private void getAllReview() {
        progressWheel.setVisibility(View.VISIBLE);
        progress_background.setVisibility(View.VISIBLE);
        // getActivity() must be non-null when this runs. The response comes back to this fragment
        // tagged with the pre-incremented REV_CODE.
        final HttpGetAsync httpget = new HttpGetAsync(getActivity().getApplicationContext(), this, ++REV_CODE);
        String url = Shared.dordetorDomain + "/api/v2/reviewapi/GetMyReview?from=" + from_review + "&viewperpage=" + viewperpage + "&pageno=" + pageno;
        String geturl = Utils.urlencode(url);
        // The access token is read from local storage on every call, so a token saved since the
        // last request is picked up.
        httpget.addHeaderField("Authorization", "Bearer " + new UserToken(getActivity().getApplicationContext()).getTokenFromLocal().getAccess_token());
        httpget.setShowCrouton(false);
        httpget.setShowErrorCrouton(false);
        httpget.execute(geturl);

    }


    /**
     * Refreshes the three static tab adapters after reviewList changes. Those adapters are
     * assigned in onCreateView, so this must not run before that.
     */
    private void notifyalldataset() {

        MyReviewedFragment.MyReviewListingAdapter.notifyDataSetChanged();
        MyPendingReviewFragment.MyReviewListingAdapter.notifyDataSetChanged();
        MyAllReviewFragment.MyReviewListingAdapter.notifyDataSetChanged();

    }


    /**
     * The order of addFragment calls fixes the positions that onPageSelected and
     * onReceiveHttpCallBack rely on: 0 is All, 1 is Pending review, 2 is Reviewed.
     */
    private void setupViewPager(ViewPager viewpager2) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new MyAllReviewFragment(), "All");
        adapter.addFragment(new MyPendingReviewFragment(), "Pending review");
        adapter.addFragment(new MyReviewedFragment(), "Reviewed");
        viewpager2.setAdapter(adapter);
    }

    /**
     * Builds a new adapter over reviewList only to reuse its checkFirstOrSecondReview answer for
     * the given position.
     */
    public boolean checkFirstOrSecondReview(int position) {
        return new MyReviewListingAdapter(getActivity(), getActivity().getApplicationContext(), reviewList).checkFirstOrSecondReview(position);
    }

    /**
     * Turns a no-result view into a retry button. A tap empties the list, goes back to page 1,
     * hides the view and fetches the current filter again. A null view is skipped without a
     * listener.
     */
    public void noReviewReset(final View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Clearing and notifying before the fetch keeps the tabs from showing old rows
                // while the request runs.
                reviewList.clear();
                notifyalldataset();
                pageno = 1;
                view.setVisibility(View.GONE);
                progressWheel.setVisibility(View.VISIBLE);
                progress_background.setVisibility(View.VISIBLE);
                getAllReview();
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These fields are set before any listener is registered, because the listeners and the
        // first getAllReview read from_review, pageno, viewperpage and reviewList.
        view = inflater.inflate(R.layout.fragment_my_review, container, false);

        from_review = "all";
        pageno = 1;
        viewperpage = 50;
        reviewList = new ArrayList<>();
        failToLoadIV = view.findViewById(R.id.failToLoadIV);
        swipeContainer = view.findViewById(R.id.swipe_container);
        // Pull-to-refresh restarts at page 1 with the current filter and hides the pager until
        // onReceiveHttpCallBack shows it again. The listener uses progressWheel and
        // progress_background, which are assigned just below; this works because the listener only
        // runs on a later swipe.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageno = 1;
                reviewList.clear();
                notifyalldataset();
                viewpager.setVisibility(View.INVISIBLE);
                progress_background.setVisibility(view.VISIBLE);
                progressWheel.setVisibility(View.VISIBLE);
                getAllReview();
            }
        });
        progressWheel = view.findViewById(R.id.progress_wheel);
        progressWheel.setVisibility(view.VISIBLE);
        progress_background = view.findViewById(R.id.progress_background);
        progress_background.setVisibility(View.VISIBLE);
        step_header_wrapper = view.findViewById(R.id.step_header_wrapper);
        step_header_wrapper.setVisibility(view.INVISIBLE);
        error_parent = view.findViewById(R.id.error_parent);
        error_parent.setVisibility(view.INVISIBLE);
        error_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry acts only while the error view is showing. It clears the list and fetches
                // again without changing from_review or pageno.
                if (error_parent.getVisibility() == view.VISIBLE) {
                    progress_background.setVisibility(view.VISIBLE);
                    progressWheel.setVisibility(view.VISIBLE);
                    error_parent.setVisibility(view.INVISIBLE);
                    reviewList.clear();
                    notifyalldataset();
                    getAllReview();
                }
            }
        });
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        Toolbar mToolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        // Pads the top of the app bar by the system bar inset so the toolbar sits below the status
        // bar. The other paddings are kept, and the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), systemInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
        // All three adapters share the one reviewList, so a change to it shows in every tab after
        // a notify. They are stored in the tab fragments' static fields before setupViewPager
        // creates those fragments.
        MyAllReviewFragment.MyReviewListingAdapter = new MyReviewListingAdapter(getActivity(), getActivity().getApplicationContext(), reviewList);
        MyPendingReviewFragment.MyReviewListingAdapter = new MyReviewListingAdapter(getActivity(), getActivity().getApplicationContext(), reviewList);
        MyReviewedFragment.MyReviewListingAdapter = new MyReviewListingAdapter(getActivity(), getActivity().getApplicationContext(), reviewList);
        // Each adapter gets its own listener instance, but every instance looks rows up through
        // the All tab's adapter, which is built on the same list.
        MyAllReviewFragment.MyReviewListingAdapter.setOnReviewClickListener(

                onReviewClick()


        );

        MyPendingReviewFragment.MyReviewListingAdapter.setOnReviewClickListener(

                onReviewClick()

        );
        MyReviewedFragment.MyReviewListingAdapter.setOnReviewClickListener(

                onReviewClick()

        );

        MyAllReviewFragment.MyReviewListingAdapter.setOnImageClickListener(onImageClick());

        MyPendingReviewFragment.MyReviewListingAdapter.setOnImageClickListener(onImageClick());

        MyReviewedFragment.MyReviewListingAdapter.setOnImageClickListener(onImageClick());

        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        setupViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Stops any nested scroll in progress on the swipe container on each scroll step
                // of the pager.
                swipeContainer.stopNestedScroll();
            }
            @Override
            public void onPageSelected(int i) {
                progress_background.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.INVISIBLE);
                pageno = 1;
                if (i == 0) {
                    from_review = "all";
                } else if (i == 1) {
                    from_review = "UnReviewed";
                } else if (i == 2) {
                    from_review = "Reviewed";
                }
                getAllReview();
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewpager);

        // The first fetch uses the "all" filter and page 1, set above.
        getAllReview();
        return view;

    }

    /**
     * Opens the photo viewer with only the tapped review's single image, starting at index 0, with
     * the thumbnail drawable's bounds as the source bounds. Nothing happens once the fragment is
     * detached.
     */
    public MyReviewListingAdapter.OnImageClickListener onImageClick() {
        return new MyReviewListingAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(MyReviewListingAdapter.MyReviewViewHolder holder, int position) {
                super.onImageClick(holder, position);
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PhotoViewerActivity.class);
                    IntentParcelable intentParcelable = new IntentParcelable();
                    // The row is read through the All tab's adapter, which wraps the same
                    // reviewList as the other two tabs.
                    ReviewModel reviewModel = MyAllReviewFragment.MyReviewListingAdapter.getItem(position);
                    ArrayList<String> photoArrayList = new ArrayList<String>() {{
                        add(reviewModel.getImgUrl());
                    }};
                    intentParcelable.setArrayList(photoArrayList);
                    intent.putExtra("PHOTOS", intentParcelable);
                    intent.putExtra("CURRENT_INDEX", 0);
                    intent.setSourceBounds(holder.review_product_image.getDrawable().getBounds());
                    getActivity().startActivityForResult(intent, 1);
                    // Logs the review and product ids of the tapped row.
                    Utils.logToCrashlyticsCustomLog("MyReviewListingAdapter", "Review Id: " + reviewModel.getReviewId() + " Product Id : " + reviewModel.getProductId());
                }
            }
        };

    }

    /**
     * Ignored once the fragment is detached (getActivity is null) or when the code is not
     * REV_CODE, as for an earlier request of a tab left since. The list is cleared before parsing,
     * so a response replaces the list rather than appending to it.
     */
    @Override
    public void onReceiveHttpCallBack(String responseBody, int httpcode) {
        if (getActivity() != null) {
            if (httpcode == REV_CODE) {

                try {
                    // Every accepted response first shows the pager, empties the list and stops
                    // the refresh spinner, whatever the outcome. A failed response therefore
                    // leaves all tabs empty.
                    viewpager.setVisibility(View.VISIBLE);
                    reviewList.clear();
                    MyReviewedFragment.MyReviewListingAdapter.notifyDataSetChanged();
                    MyPendingReviewFragment.MyReviewListingAdapter.notifyDataSetChanged();
                    MyAllReviewFragment.MyReviewListingAdapter.notifyDataSetChanged();
                    swipeContainer.setRefreshing(false);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // Success depends on the code field in the body, not on the HTTP status. A
                    // missing code or data key makes org.json throw JSONException, which lands in
                    // the catch block below.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The page counter goes up only on success. For example, a first reply for
                        // page 1 leaves pageno at 2 for the next request that doesn't reset it.
                        pageno++;

                        JSONObject jsonObjectdata =jsonObject.getJSONObject("data");
                        JSONChecker.getKeyNullCheckInt(jsonObjectdata, "CurPage");
                        JSONChecker.getKeyNullCheckInt(jsonObjectdata, "TotalRow");
                        // A null result takes the no-result branch, just as an empty array does.
                        JSONArray jsonArray= JSONChecker.getKeyNullCheckJSONArray(jsonObjectdata, "ReviewList");
                        if (jsonArray!= null && jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is parsed by ReviewModel. An element that is not an
                                // object makes getJSONObject throw, which sends the whole response
                                // to the error path.
                                ReviewModel reviewModel = new ReviewModel(jsonArray.getJSONObject(i));
                                reviewList.add(reviewModel);
                            }

                            // Only the visible tab's recycler gets its adapter attached here, and
                            // its no-result view, shown after an empty tab, is hidden. The
                            // positions follow the order in setupViewPager, and any position other
                            // than 0 or 1 goes to Reviewed.
                            if (viewpager.getCurrentItem() == 0) {
                                MyAllReviewFragment.allRecycleView.setAdapter(MyAllReviewFragment.MyReviewListingAdapter);
                                MyAllReviewFragment.all_no_result_valid.setVisibility(View.GONE);
                                MyAllReviewFragment.MyReviewListingAdapter.notifyDataSetChanged();

                            } else if (viewpager.getCurrentItem() == 1) {
                                MyPendingReviewFragment.pendingRecycleView.setAdapter(MyPendingReviewFragment.MyReviewListingAdapter);
                                MyPendingReviewFragment.pending_no_result_valid.setVisibility(View.GONE);
                                MyPendingReviewFragment.MyReviewListingAdapter.notifyDataSetChanged();

                            } else {

                                MyReviewedFragment.review_reviewed_list.setAdapter(MyReviewedFragment.MyReviewListingAdapter);
                                MyReviewedFragment.reviewed_no_result_valid.setVisibility(View.GONE);
                                MyReviewedFragment.MyReviewListingAdapter.notifyDataSetChanged();

                            }

                        } else {
                            // With no reviews, each tab's no-result view is set up as a retry
                            // button and then shown. Each view is null-checked before use.
                            noReviewReset(MyPendingReviewFragment.pending_no_result_valid);
                            noReviewReset(MyAllReviewFragment.all_no_result_valid);
                            noReviewReset(MyReviewedFragment.reviewed_no_result_valid);
                            View all_no_result_valid = MyAllReviewFragment.all_no_result_valid;
                            if (all_no_result_valid != null) {
                                all_no_result_valid.setVisibility(View.VISIBLE);
                            }
                            View pending_no_result_valid = MyPendingReviewFragment.pending_no_result_valid;
                            if (pending_no_result_valid  != null) {
                                pending_no_result_valid .setVisibility(View.VISIBLE);
                            }
                            View reviewed_no_result_valid = MyReviewedFragment.reviewed_no_result_valid;
                            if (reviewed_no_result_valid != null) {
                                reviewed_no_result_valid.setVisibility(View.VISIBLE);
                            }

                        }
                        // The header is shown and the error view hidden after any code-200 reply,
                        // whether or not it held rows.
                        step_header_wrapper.setVisibility(View.VISIBLE);
                        error_parent.setVisibility(View.INVISIBLE);

                    } else {
                        // A non-200 code shows the error view with the no-connection icon; tapping
                        // that view retries.
                        error_parent.setVisibility(View.VISIBLE);
                        failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                        step_header_wrapper.setVisibility(View.INVISIBLE);
                    }

                } catch (JSONException e) {
                    error_parent.setVisibility(View.VISIBLE);
                    failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                    step_header_wrapper.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                    // Besides the error view, a parse failure also pops an alert whose callback is
                    // this fragment.
                    AlertView alertView = new AlertView(getActivity().getApplicationContext(), getString(R.string.comm_whoops), getString(R.string.error_occur_while_fetching_data), AlertView.AlertType.ERROR, 0);
                    alertView.setCallBack(this);
                    alertView.show();

                }
                // Runs after both the success path and the JSONException path to hide the loading
                // overlay.
                progressWheel.setVisibility(View.INVISIBLE);
                progress_background.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the class from getMyBuyNowProductReviewActivityClass for the tapped row. It passes the
     * order detail id as a String under "odid" and the review and product ids as ints under "rid"
     * and "pid". Under "secondreview" it passes the boolean from checkFirstOrSecondReview. Nothing
     * happens once the fragment is detached.
     */
    public MyReviewListingAdapter.OnReviewClickListener onReviewClick() {
        return new MyReviewListingAdapter.OnReviewClickListener() {
            @Override
            public void onReviewClick(int position) {
                super.onReviewClick(position);
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), getMyBuyNowProductReviewActivityClass());
                    LLog.d("position" + position);
                    ReviewModel reviewModel = MyAllReviewFragment.MyReviewListingAdapter.getItem(position);
                    String odid = String.valueOf(reviewModel.getOrderDetailsId());
                    int rid = reviewModel.getReviewId();
                    int pid = reviewModel.getProductId();
                    intent.putExtra("odid", odid);
                    intent.putExtra("rid", rid);
                    intent.putExtra("pid", pid);
                    intent.putExtra("secondreview", checkFirstOrSecondReview(position));
                    getActivity().startActivity(intent);
                }
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both. A position past the end throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    class ViewPagerAdapter  extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();


    public ViewPagerAdapter (FragmentManager manager) {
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

    /**
     * Must be called before the adapter is set on the pager, as setupViewPager does, because
     * getCount reads the list size.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

}

}
