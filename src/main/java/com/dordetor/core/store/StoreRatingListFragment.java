/*
 * Shows a paged, filterable list of ratings for the id passed as P_STORE_ID, optionally narrowed
 * by P_ID, and opens RatingPostActivity to reply to or follow up on a rating. onViewCreated builds
 * the adapter and starts the first load. getRatingList turns page, filterBy and productId into a
 * request, and onReceiveHttpCallBack parses the response into StoreRatingModel rows, advances page
 * and shows errors. Reaching the end of the list appends a null placeholder row and fetches the
 * next page. The nested FilterRatingFragment writes filterBy and clearPage on this fragment and
 * reloads, then asks it through OnFragmentTouched to remove the panel.
 */
package com.dordetor.core.store;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.StoreRatingModel;
import com.dordetor.library.common.OnFragmentTouched;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreRatingListFragment extends Fragment implements HttpCallBack, OnFragmentTouched {

    /**
     * Request code passed to startActivityForResult for RatingPostActivity, so onActivityResult
     * can tell that activity's result apart from any other.
     */
    private static final int ACTIVITY_RESULT_REPLY_CODE = 4924;
    private   View errorParent;
    private RecyclerView ratingListRV;
    private FloatingActionButton filterFAB;
    private StoreRatingAdapter adapter;
    /**
     * Sent as the PID query value, so it stays empty unless a P_ID argument replaces it.
     */
    private String productId = "";
    private String storeId;
    /**
     * Next page to request. It starts at 1, goes up by one only after a response with code 200,
     * and goes back to 1 when clearPage is consumed, so a failed load retries the same page.
     */
    private int page = 1;
    /**
     * One-letter filter code, compared case-insensitively against G, N and B in getRatingList. Any
     * other value requests all ratings.
     */
    private String filterBy = "";
    private ViewSwitcher switcher;
    private ImageView failToLoadIV;
    /**
     * Set by the filter panel before it reloads. The next getRatingList empties the list, resets
     * page and clears this flag again, so it affects exactly one request.
     */
    public boolean clearPage = false;
    private ViewGroup contentParent;
    private String ratingViewType = "STORE";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public StoreRatingListFragment() {

    }

    /**
     * Each call sends one GET for the current page. The response arrives asynchronously in
     * onReceiveHttpCallBack, matched by identifier 9021.
     */
    private void getRatingList() {

        // Reset happens before the URL is built, so a filter change always starts from page 1 with
        // an empty list and the first switcher child showing.
        if (clearPage) {
            page = 1;
            adapter.ratingList.clear();
            adapter.notifyDataSetChanged();
            clearPage = false;
            switcher.setDisplayedChild(0);
        }

        String filterName;

        // Maps the one-letter code to the API's filter name. For example, filterBy "g" with page 3
        // yields FilterBy=GoodRatings&P=3, while "" or "X" yields FilterBy= with no value.
        if (filterBy.equalsIgnoreCase("G")) {
            filterName = "GoodRatings";
        } else if (filterBy.equalsIgnoreCase("N")) {
            filterName = "NeutralRatings";
        } else if (filterBy.equalsIgnoreCase("B")) {
            filterName = "BadRatings";
        } else {
            filterName = "";
        }

        String url = Shared.dordetorAPIDomain + "/v1/Rating?UserID=" + storeId + "&P=" + page + "&FilterBy=" + filterName
                + "&PID=" + productId;

        // The identifier 9021 is the value onReceiveHttpCallBack checks before parsing, so it must
        // match there.
        HttpGetAsync httpGetAsync = new HttpGetAsync(this.getActivity(), this, 9021);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == ACTIVITY_RESULT_REPLY_CODE) {

            /*
                Post
                    Add the new items to the top of the list.

                Reply or Follow Up
                    Replace the item with the same rating id.

             */

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.hasExtra("POST_TYPE") && data.hasExtra("NEW_RATING_LIST")) {

                        ArrayList<StoreRatingModel> list = data.getParcelableArrayListExtra("NEW_RATING_LIST");

                        String postType = data.getStringExtra("POST_TYPE");
                        // Items are inserted one at a time at index 0, so a returned list [A, B]
                        // ends up displayed as B, A above the existing rows.
                        if (postType.equalsIgnoreCase("post")) {
                            for (StoreRatingModel ratingModel : list) {
                                adapter.ratingList.add(0, ratingModel);
                                adapter.addItem(0);
                            }

                        } else if (postType.equalsIgnoreCase("reply") ||
                                postType.equalsIgnoreCase("followup")) {
                            for (StoreRatingModel ratingModel : list) {

                                /*

                                    Get item position.

                                 */

                                int itemIndex = -1;

                                // Linear search by the adapter's item id for the row whose
                                // ratingId matches. When nothing matches, itemIndex stays -1 and
                                // the returned model is dropped.
                                for (int ri = 0; ri < adapter.getItemCount(); ri++) {
                                    long ratingId = adapter.getItemId(ri);

                                    if (ratingId == ratingModel.ratingId) {
                                        itemIndex = ri;
                                        break;
                                    }
                                }

                                if (itemIndex != -1) {
                                    adapter.ratingList.set(itemIndex, ratingModel);
                                    adapter.notifyItemChanged(itemIndex);
                                }

                            }

                        }

                    }
                }

            }

        }

        // Reached for every request code, including ones this fragment does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rating_feedback, container, false);

        ratingListRV = (RecyclerView) view.findViewById(R.id.recy_rating_list);
        filterFAB = (FloatingActionButton) view.findViewById(R.id.fab_filter);
        switcher = (ViewSwitcher) view.findViewById(R.id.switcher);
        contentParent = (ViewGroup) view.findViewById(R.id.coor_fab);
        errorParent = view.findViewById(R.id.error_parent);

        // Tapping the error panel hides it and repeats the request with the unchanged page and
        // filter.
        errorParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                getRatingList();
            }
        });
        failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);

        return view;

    }

    @Override
    public void onFragmentTouched(Fragment fragment, float x, float y) {
        /*
            This will be returned from FilterRatingFragment.
            Remove the fragment.
         */
        try {
            // Only the filter panel is handled. Any other fragment passed in is ignored, and
            // exceptions from the animation or transaction are only logged.
            if (fragment instanceof FilterRatingFragment) {
                final FilterRatingFragment theFragment = (FilterRatingFragment) fragment;
                if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {

                    Animator unrevealAnimator = theFragment.prepareUnrevealAnimator(x, y);
                    unrevealAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The panel is removed only after the unreveal animation ends, so the
                            // card stays visible while it shrinks. executePendingTransactions
                            // applies the removal at once instead of leaving it queued.
                            getChildFragmentManager().beginTransaction().remove(theFragment).commit();
                            getChildFragmentManager().executePendingTransactions();

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    unrevealAnimator.start();
                } else {
                    getChildFragmentManager().beginTransaction().remove(theFragment).commit();
                    getChildFragmentManager().executePendingTransactions();
                }

            }
        } catch (Exception e) {
            Utils.printException(e);
        }

    }

    @Override
    public void onReceiveHttpCallBack(String result, int identifier) {
        // Skips the response when the fragment is no longer attached to an activity, because the
        // handlers below need getActivity and getString.
        if (getActivity() != null) {

            boolean hasConnectionProblem = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), result, true);
            if (!hasConnectionProblem) {

                if (identifier == 9021) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int httpCode = jsonObject.getInt("code");
                        String description = jsonObject.getString("description");

                        if (httpCode == 200) {

                            // Incremented before parsing the rows, so the next load-more asks for
                            // the following page even if this one returned no rows.
                            page++;

                            switcher.setDisplayedChild(1);

                            jsonObject = jsonObject.getJSONObject("data");

                            int total = jsonObject.getInt("Total");

                            // Drops the last row, which is the null placeholder appended by the
                            // load-more listener. On a first or filtered load the list is empty,
                            // so nothing is removed.
                            if (adapter.getItemCount() > 0) {
                                adapter.ratingList.remove(adapter.getItemCount() - 1);
                                adapter.notifyItemRemoved(adapter.getItemCount());
                            }

                            JSONArray jsonArray = jsonObject.getJSONArray("Comments");

                            int total_pull = jsonArray.length();

                            if (total_pull > 0) {

                                for (int i = 0; i < total_pull; i++) {

                                    JSONObject c = jsonArray.getJSONObject(i);

                                    // The columns f1 to f21 are read positionally. getString
                                    // throws JSONException when a key is absent, which sends the
                                    // whole response to the catch block below.
                                    long ratingId = c.getLong("f1");
                                    String datePosted = c.getString("f2");
                                    String productId = c.getString("f3");
                                    String rating = c.getString("f7");
                                    String fromUserId = c.getString("f11");
                                    String toUserId = c.getString("f12");
                                    String commentMsg = c.getString("f13");
                                    String replyMsg = c.getString("f14");
                                    String followUpMsg = c.getString("f15");
                                    String fromTable = c.getString("f21");

                                    StoreRatingModel storeRatingModel = new StoreRatingModel();
                                    storeRatingModel.ratingType = 1;
                                    storeRatingModel.ratingId = ratingId;
                                    storeRatingModel.datePosted = datePosted;
                                    storeRatingModel.productId = productId;
                                    storeRatingModel.fromUserId = fromUserId;
                                    storeRatingModel.toUserId = toUserId;
                                    storeRatingModel.commentMsg = commentMsg;

                                    // getString returns the text "null" for a JSON null, so that
                                    // text is filtered out. replyMsg then stays null, and
                                    // onReplyClick relies on that to choose reply over followup.
                                    if (replyMsg != null && !replyMsg.equalsIgnoreCase("null")) {
                                        storeRatingModel.replyMsg = replyMsg;
                                    }

                                    if (followUpMsg != null && !followUpMsg.equalsIgnoreCase("null")) {
                                        storeRatingModel.followUpMsg = followUpMsg;
                                    }

                                    storeRatingModel.fromTable = fromTable;

                                    storeRatingModel.rating = rating;
                                    adapter.ratingList.add(storeRatingModel);
                                    // Each row is appended to the end and announced at its own
                                    // position, keeping the server's order.
                                    adapter.addItem(adapter.getItemCount() - 1);

                                }

                                // Only reached when this page brought rows. An empty page shows a
                                // snackbar instead.
                                adapter.setLoaded();

                            } else {
                                Snackbar.make(contentParent,R.string.no_rating_found,Snackbar.LENGTH_LONG).show();
                            }

                        } else {

                            // With nothing loaded yet, the full-screen error panel is shown.
                            // Otherwise the footer row is switched to a failed state with a retry
                            // action, so the rows already shown stay visible.
                            if (adapter.ratingList.isEmpty()) {
                                switcher.setDisplayedChild(0);
                                errorParent.setVisibility(View.VISIBLE);
                                ImageView failIcon = (ImageView) errorParent.findViewById(R.id.failToLoadIV);
                                TextView failText = (TextView) errorParent.findViewById(R.id.failToLoadTV);
                                if (failText != null) {
                                    failText.setText(getString(R.string.fail_to_load));
                                }
                                if (failIcon != null) {
                                    failIcon.setVisibility(View.VISIBLE);
                                }

                                failIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                            } else {

                                adapter.setLoadFailed(true);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                                adapter.setOnRetryListener(new StoreRatingAdapter.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        adapter.setLoadFailed(false);
                                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                                        getRatingList();
                                    }
                                });
                            }

                        }

                    } catch (JSONException e) {

                        // A malformed response shows the error panel without its icon and with a
                        // fixed message carrying code 0101, whether or not rows were already
                        // shown.
                        Utils.printException(e);

                        switcher.setDisplayedChild(0);
                        errorParent.setVisibility(View.VISIBLE);
                        ImageView failIcon = (ImageView) errorParent.findViewById(R.id.failToLoadIV);
                        if (failIcon != null) {
                            failIcon.setVisibility(View.GONE);
                        }
                        TextView failText = (TextView) errorParent.findViewById(R.id.failToLoadTV);
                        if (failText != null) {
                            failText.setText(String.format("Error %s\nError retrieve list. Please contact to our support if this happen again."
                                    , "0101"));
                        }
                    }

                }

            } else {

                // Connection problems take the same two paths as a non-200 code: full error panel
                // when the list is empty, failed footer with retry otherwise.
                if (adapter.ratingList.isEmpty()) {
                    switcher.setDisplayedChild(0);
                    errorParent.setVisibility(View.VISIBLE);
                    ImageView failIcon = (ImageView) errorParent.findViewById(R.id.failToLoadIV);
                    TextView failText = (TextView) errorParent.findViewById(R.id.failToLoadTV);
                    if (failText != null) {
                        failText.setText(getString(R.string.fail_to_load));
                    }
                    if (failIcon != null) {
                        failIcon.setVisibility(View.VISIBLE);
                    }

                    failIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                } else {

                    adapter.setLoadFailed(true);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    adapter.setOnRetryListener(new StoreRatingAdapter.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            adapter.setLoadFailed(false);
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                            getRatingList();
                        }
                    });
                }

            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager llManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        ratingListRV.setLayoutManager(llManager);
        // The adapter starts with an empty list that this fragment mutates directly through
        // adapter.ratingList.
        adapter = new StoreRatingAdapter((AppCompatActivity) this.getActivity(), new ArrayList<StoreRatingModel>(), ratingListRV);

        if (getArguments() != null && getArguments().containsKey("P_TYPE")) {
            adapter.ratingViewFrom = getArguments().getInt("P_TYPE");
        }

        adapter.setOnLoadMoreListener(new StoreRatingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Guarded so load-more cannot fire before the first page has rows. The null entry
                // added here is the placeholder that a successful response removes.
                if (adapter.getItemCount() > 0) {
                    adapter.ratingList.add(null);
                    adapter.addItem(adapter.getItemCount() - 1);
                    getRatingList();
                }
            }
        });

        adapter.setOnReplyClickListener(new StoreRatingAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(View view, int position) {

                if (getActivity() != null && adapter != null) {
                    StoreRatingModel ratingModel = adapter.getItem(position);

                    Intent intent = new Intent(getActivity(), RatingPostActivity.class);

                    intent.putExtra("RATE_TO", ratingModel.fromTable);
                    intent.putExtra("RATING_ID", String.valueOf(ratingModel.ratingId));

                    // A rating with no reply yet opens the reply action, and one that already has
                    // a reply opens followup. The RESPONDER extras are sent only in the second
                    // case.
                    if (ratingModel.replyMsg == null) {
                        intent.putExtra("ACTION_TYPE", "reply");
                    } else {
                        intent.putExtra("ACTION_TYPE", "followup");
                    }

                    intent.putExtra("POSTER", ratingModel.fromUserId);
                    intent.putExtra("POSTER_MESSAGE", ratingModel.commentMsg);
                    intent.putExtra("POSTER_DATE", ratingModel.getFormattedDatePosted());

                    if (ratingModel.replyMsg != null && !ratingModel.replyMsg.equalsIgnoreCase("null")) {
                        intent.putExtra("RESPONDER", ratingModel.toUserId);
                        intent.putExtra("RESPONDER_MESSAGE", ratingModel.replyMsg);
                    }

                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult under ACTIVITY_RESULT_REPLY_CODE.
                    startActivityForResult(intent, ACTIVITY_RESULT_REPLY_CODE);
                }

            }
        });
        ratingListRV.setAdapter(adapter);

        if (getArguments() != null) {

            // productId must be set before the first getRatingList below, because that call reads
            // it into the URL.
            if (getArguments().containsKey("P_ID")) {
                productId = getArguments().getString("P_ID");
            }

            if (getArguments().containsKey("P_STORE_ID")) {
                /*
                    The list is only loaded once a store id was given.
                 */
                storeId = getArguments().getString("P_STORE_ID");
                getRatingList();
            }
        }

        filterFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment fragment = new FilterRatingFragment();
                Bundle bundle = new Bundle();
                // left + (right - left) equals getRight(), and the cy line equals getBottom(). For
                // example, left 900 and right 1040 give cx 1040. The panel uses these as the
                // centre for its reveal and unreveal animations.
                bundle.putInt("cx", filterFAB.getLeft() + (filterFAB.getRight() - filterFAB.getLeft()));
                bundle.putInt("cy", filterFAB.getTop() + (filterFAB.getBottom() - filterFAB.getTop()));
                fragment.setArguments(bundle);
                fragmentManager.beginTransaction().add(R.id.filter_fragment_container, fragment, "FilterFragment").commit();

                // Stops any fling so the list does not keep scrolling, and possibly trigger
                // load-more, under the panel.
                ratingListRV.stopScroll();
            }
        });

    }


    /**
     * Overlay panel with good, neutral, bad and all choices. It opens with a circular reveal and
     * is removed by its parent after an unreveal, triggered by a choice or by a touch anywhere on
     * its root.
     */
    public static class FilterRatingFragment extends Fragment {

        private OnFragmentTouched listener;

        private CardView cardView;

        public FilterRatingFragment() {
        }

        /**
         * Moves the centre into the parent's coordinates, then returns the distance to the
         * farthest of the view's four corners, truncated to int. For example, a view at
         * (0,0)-(400,300) with centre (100,50) gives corner distances 111, 304, 269 and 390, so it
         * returns 390.
         */
        private int getEnclosingCircleRadius(View view, int cX, int cY) {
            cX += view.getLeft();
            cY += view.getTop();

            int distance01 = (int) Math.hypot(cX - view.getLeft(), cY - view.getTop());
            int distance02 = (int) Math.hypot(view.getRight() - cX, cY - view.getTop());
            int distance03 = (int) Math.hypot(cX - view.getLeft(), view.getBottom() - cY);
            int distance04 = (int) Math.hypot(view.getRight() - cX, view.getBottom() - cY);

            return Collections.max(Arrays.asList(distance01, distance02, distance03, distance04));
        }

        private View.OnClickListener onFilterClick() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Removal is requested before the parent reloads, so the unreveal starts while
                    // the new request is built.
                    removeFragment();
                    if (getParentFragment() instanceof StoreRatingListFragment) {
                    /*
                        Set new filter from the tag of the clicked view:
                        G - Good Feedback
                        N - Neutral Feedback
                        B - Bad Feedback
                        anything else - All feedback
                     */
                        StoreRatingListFragment parent = (StoreRatingListFragment) getParentFragment();
                        // Setting clearPage before reloading makes getRatingList empty the list
                        // and restart at page 1 with the new filter.
                        parent.clearPage = true;

                        String filterTag = (String) view.getTag();
                        setFilterBy(parent, filterTag);

                        reloadRatingList(parent);
                    }

                    /*
                        Send to Analytics
                     */
                    try {
                        // The view tag is read again here and mapped to a readable label. Any
                        // exception, for example from a view without a tag, is caught so it cannot
                        // interrupt the filter change above.
                        String filterType = (String) view.getTag();
                        String filterLabel;
                        if (filterType.equalsIgnoreCase("G")) {
                            filterLabel = "Good";
                        } else if (filterType.equalsIgnoreCase("N")) {
                            filterLabel = "Neutral";
                        } else if (filterType.equalsIgnoreCase("B")) {
                            filterLabel = "Bad";
                        } else {
                            filterLabel = "All";
                        }
                        if (getActivity() != null) {
                            Track track = Track.getInstance(getActivity().getApplication());
                            track.sendEvent("rating", "filter", filterLabel, 0);
                        }
                    } catch (Exception e) {
                        Utils.printException(e);
                    }

                }
            };
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);

            // The listener is set only when the parent implements OnFragmentTouched. Without it,
            // removeFragment does nothing.
            if (getParentFragment() instanceof OnFragmentTouched) {
                listener = (OnFragmentTouched) getParentFragment();
            }

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_filter_rating, container, false);

            cardView = (CardView) view.findViewById(R.id.cardView);
            ImageView img_good = (ImageView) view.findViewById(R.id.img_good_rating);
            ImageView img_neutral = (ImageView) view.findViewById(R.id.img_neutral_rating);
            ImageView img_bad = (ImageView) view.findViewById(R.id.img_bad_rating);
            Button btn_all = (Button) view.findViewById(R.id.btn_all);

            // Each choice gets its own listener instance, and they differ only in the tag of the
            // view they receive.
            img_good.setOnClickListener(onFilterClick());
            img_neutral.setOnClickListener(onFilterClick());
            img_bad.setOnClickListener(onFilterClick());
            btn_all.setOnClickListener(onFilterClick());

            if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                cardView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                            // The listener removes itself on the first layout, so the reveal plays
                            // once. Its radius, hypot(right, bottom), reaches the far corner of
                            // the card measured from its parent's origin.
                            v.removeOnLayoutChangeListener(this);
                            int cx = getArguments().getInt("cx");
                            int cy = getArguments().getInt("cy");
                            int finalRadius = (int) Math.hypot(right, bottom);
                            Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);

                            anim.setInterpolator(new DecelerateInterpolator(2f));
                            anim.setDuration(1000);
                            anim.start();
                        }
                    }
                });
            }

            // Any touch that reaches the root, outside the clickable choices, closes the panel and
            // is consumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    removeFragment();
                    return true;
                }
            });

            return view;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public Animator prepareUnrevealAnimator(float x, float y) {
            int cX = (int) x;
            int cY = (int) y;

            int finalRadius = getEnclosingCircleRadius(cardView, cX, cY);
            Animator anim = ViewAnimationUtils.createCircularReveal(cardView, cX, cY, finalRadius, 0);
            anim.setInterpolator(new AccelerateInterpolator(2f));
            anim.setDuration(300);

            return anim;
        }

        /**
         * The listener is cleared after the first call, so further touches or clicks during the
         * unreveal cannot ask the parent to remove the fragment a second time.
         */
        public void removeFragment() {
            if (listener != null) {
                int cx = getArguments().getInt("cx");
                int cy = getArguments().getInt("cy");
                listener.onFragmentTouched(this, cx, cy);
                listener = null;
            }
        }
    }

    static StoreRatingAdapter getAdapter(StoreRatingListFragment fragment) {
        return fragment.adapter;
    }

    static FloatingActionButton getFilterFAB(StoreRatingListFragment fragment) {
        return fragment.filterFAB;
    }

    static RecyclerView getRatingListRV(StoreRatingListFragment fragment) {
        return fragment.ratingListRV;
    }

    /**
     * Used by the nested filter panel to reach this fragment's private state. The new value takes
     * effect only on the next getRatingList call.
     */
    static void setFilterBy(StoreRatingListFragment fragment, String filterBy) {
        fragment.filterBy = filterBy;
    }

    static void reloadRatingList(StoreRatingListFragment fragment) {
        fragment.getRatingList();
    }

}
