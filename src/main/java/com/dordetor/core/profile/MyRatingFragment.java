/*
 * Shows the user's seller rating summary and a page of received ratings. onCreateView sets up the
 * toolbar, animates the stored positive percentage and feedback score from shared preferences, and
 * then calls getRatingList, which requests a page from the rating API with action id 9021.
 * onReceiveHttpCallBack parses the JSON comments into StoreRatingModel items and installs a new
 * MyRatingAdapter on the list. The page counter advances only after a response with code 200, so
 * the next request asks for the following page.
 */
package com.dordetor.core.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.model.StoreRatingModel;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.DordetorSharedPreferences;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRatingFragment extends Fragment implements HttpCallBack {
    private RecyclerView recyclerView;
    private TextView tvFeedback;
    private MyRatingAdapter adapter;
    private ViewSwitcher switcher;
    private String url;
    private ArrayList<StoreRatingModel> storeRatingList;
    /**
     * page is the next page to request and starts at 1. initialValue and initialFlt are the
     * starting points for the score animations, and onCreate sets both to 0.
     */
    private int page = 1, initialValue;
    /**
     * filterBy holds a one-letter rating code and productId narrows results to one product. Both
     * are sent with every request, and empty means no filter.
     */
    private String filterBy = "";
    /**
     * When set, the next getRatingList restarts from page 1 and shows the first switcher child.
     */
    private boolean clearPage=false;
    private String productId = "";
    private float initialFlt;



    /**
     * Duration of the score count-up animations, in milliseconds.
     */
    private final int raiseCountTime = 800;

    private void getRatingList(){
        if(clearPage){
            page = 1;
            clearPage = false;
            switcher.setDisplayedChild(0);
        }




        String _filterBy;
        // Matching ignores case, so g or G becomes GoodRatings, and N and B work the same way.
        // Anything else, including the default empty filter, sends an empty FilterBy.
        if(filterBy.equalsIgnoreCase("G")){
            _filterBy="GoodRatings";
        }
        else {
            if(filterBy.equalsIgnoreCase("N")){
                _filterBy="NeutralRatings";
            }
            else{
                if(filterBy.equalsIgnoreCase("B")){
                    _filterBy="BadRatings";
                }
                else {
                    _filterBy="";
                }
            }
        }
        // The activity supplies the user name for the URL and the context for the request, so a
        // detached fragment sends nothing.
        if(getActivity() == null)
            return;
        // For example, on page 2 with filter B the query carries P=2&FilterBy=BadRatings, followed
        // by the product id, which is empty by default.
        String url = Shared.dordetorAPIDomain + "/v1/Rating?UserID=" + User.getUserName(getActivity().getApplicationContext()) +"&P="+page + "&FilterBy="+ _filterBy +"&PID="+productId;
        // 9021 tags this request so onReceiveHttpCallBack can pick out its response.
        HttpGetAsync async = new HttpGetAsync(getActivity(), this, 9021);
        async.setShowCrouton(false);
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    public void onReceiveHttpCallBack(String response, int actionId) {
        // A response arriving after the fragment has detached is dropped.
        if(getActivity() == null)
            return;
        // When the helper reports a connection problem, nothing is parsed and the page counter
        // stays where it is.
        boolean isReturnError = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), response, true);
        if(isReturnError == true)
        {
            return;
        }
        if(actionId == 9021){
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                // Any code other than 200 leaves page unchanged, so the next call asks for the
                // same page again.
                if(code != 200){
                    return;
                }
                // page is incremented before parsing, so a page that later fails to parse still
                // counts as fetched.
                page++;

                JSONObject data = obj.getJSONObject("data");


                // Each response builds a fresh list, so the adapter shows only the latest page
                // instead of appending it to earlier ones.
                storeRatingList = new ArrayList<>();
                JSONArray comments = data.getJSONArray("Comments");
                int len = comments.length();
                // An empty Comments array leaves the previous adapter and the hidden header
                // untouched.
                if(len > 0){
                    for(int i= 0; i < len; i++){
                        JSONObject comment = comments.getJSONObject(i);

                        long ratingId = comment.getLong("f1");
                        String datePosted = comment.getString("f2");
                        String productId = comment.getString("f3");
                        String price = comment.getString("f6");
                        String rating = comment.getString("f7"); //G/N/B
                        String fromUserId = comment.getString("f11");
                        String toUserId = comment.getString("f12");
                        String commentMsg = comment.getString("f13");
                        String replyMsg = comment.getString("f14");
                        String followUpMsg = comment.getString("f15");
                        String fromTable = comment.getString("f21");

                        StoreRatingModel item = new StoreRatingModel();
                        item.ratingId = ratingId;
                        item.datePosted = datePosted;
                        item.productId = productId;
                        item.fromUserId = fromUserId;
                        item.toUserId = toUserId;
                        item.commentMsg = commentMsg;
                        // org.json's getString returns the text null for a JSON null, so that
                        // string is filtered out and the model field is left unset.
                        if(replyMsg != null && !replyMsg.equalsIgnoreCase("null"))
                            item.replyMsg = replyMsg;
                        if(followUpMsg != null && !followUpMsg.equalsIgnoreCase("null"))
                            item.followUpMsg = followUpMsg;
                        item.fromTable = fromTable;
                        item.rating = rating;
                        // Price is parsed only when it is a non-empty string other than null. For
                        // example, 12.5 becomes 12.5, and the adapter renders it as RM12.50.
                        if(price != null && !price.isEmpty() && !price.equalsIgnoreCase("null"))
                            item.price = Double.parseDouble(price);

                        storeRatingList.add(item);
                    }

                    if(storeRatingList != null){
                        // The header appears only once a non-empty page has arrived, since
                        // onCreateView hides it first.
                        tvFeedback.setVisibility(View.VISIBLE);
                        adapter = new MyRatingAdapter(getActivity(), storeRatingList);
                        recyclerView.setAdapter(adapter);
                    }
                }
            } catch (JSONException e) {
                Utils.printException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialFlt = 0;
        initialValue = 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_rating, container, false);
        Toolbar toolbar = (Toolbar)v.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pads the top of the app bar by the system-bar inset so the toolbar sits below the status
        // bar. The other padding stays as laid out.
        ViewCompat.setOnApplyWindowInsetsListener((AppBarLayout) v.findViewById(R.id.app_bar_layout), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat windowInsets) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), insets.top, v.getPaddingRight(), v.getPaddingBottom());
                return windowInsets;
            }
        });
        final TextView tvScore = (TextView)v.findViewById(R.id.score);
        TextView tvRate = (TextView)v.findViewById(R.id.positive_feedback_rating);
        TextView tvGuide = (TextView) v.findViewById(R.id.feedback_guide);
        tvFeedback = (TextView) v.findViewById(R.id.tvFeedback);
        tvGuide.setPaintFlags(tvGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Without a url, the guide link is hidden instead of being given a click target.
        if(url != null) {
            tvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            });
        }else{
            tvGuide.setVisibility(View.GONE);
        }
        if(getActivity() != null) {
            // A stored value may carry a percent sign. For example, 98.5% is stripped to 98.5,
            // which drives both the count-up text and the circular progress.
            SharedPreferences rate = new DordetorSharedPreferences(getActivity().getApplicationContext()).getRate();
            String sellerRating = rate.getString("positiverating", "");
            if(sellerRating != null && !sellerRating.isEmpty()) {
                runFloat(tvRate, this.initialFlt, Float.parseFloat(sellerRating.replace("%", "")));
                CircularProgressBar circularProgressBar = (CircularProgressBar)v.findViewById(R.id.circular);
                // Resetting to 0 first makes the progress bar animate up from empty each time the
                // view is built.
                circularProgressBar.setProgress(0.0f);
                circularProgressBar.setProgressWithAnimation(Float.parseFloat(sellerRating.replace("%", "")));
                // This sets the stored text at once, but the animator's updates run on later
                // frames and finish with the formatted value, for example 98.50%.
                tvRate.setText(sellerRating);
            }
            sellerRating = rate.getString("feedbackrating", "");
            if(sellerRating != null && ! sellerRating.isEmpty()) {
                // feedbackrating is parsed as an integer string. For example, 42 counts up from
                // initialValue 0 to 42.
                runInt(tvScore, this.initialValue, Integer.parseInt(sellerRating));
                tvScore.setText(sellerRating);
            }
        }
        recyclerView = (RecyclerView) v.findViewById(R.id.feedbackList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header stays hidden until onReceiveHttpCallBack installs a non-empty page.
        tvFeedback.setVisibility(View.GONE);

        // getRatingList is called last so the RecyclerView and header exist before any callback
        // touches them.
        getRatingList();
        return v;
    }

    /**
     * Animates from start to end over raiseCountTime. Each frame formats the value with at least
     * one integer digit and exactly two decimals, so 7.5 shows as 7.50%.
     */
    private void runFloat(final TextView tv, float start, float end){
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(raiseCountTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                DecimalFormat df = new DecimalFormat("##0.00");
                tv.setText( df.format(Float.parseFloat(animation.getAnimatedValue().toString())) + "%");

            }
        });

        animator.start();
    }

    private void runInt(final TextView tv, int start, int end){
        // The same count-up for whole numbers, printing each frame's Integer value as it is.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(raiseCountTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText( animation.getAnimatedValue().toString());

            }
        });

        animator.start();
    }


}
