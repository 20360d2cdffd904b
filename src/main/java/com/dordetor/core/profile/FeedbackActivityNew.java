/*
 * Shows a portrait screen listing five feedback categories, each row built from an icon, a title
 * and an explanation, and opens FeedbackActivity for the row the user taps. onCreate sets up the
 * toolbar, the status-bar padding and the two string arrays. onStart then builds the list from
 * those arrays, so the arrays must exist first. Icons, title and subTitle are parallel arrays:
 * index i of each makes up row i.
 */
package com.dordetor.core.profile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.library.common.Shared;

public class FeedbackActivityNew extends AppCompatActivity {

    /**
     * Points at this activity once onCreate has run and stays null before that; getInstance and
     * the adapter read it.
     */
    private FeedbackActivityNew instance;
    RecyclerView feedbackRv;
    FeedbackAdapter feedbackAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Order must match title and subTitle below, because the adapter reads the same index from all
     * three arrays.
     */
    private int[] Icons = new int[] { R.drawable.ic_order_issue, R.drawable.ic_payment_issue, R.drawable.ic_technical_issue, R.drawable.ic_feedback_gray, R.drawable.ic_general};
    private String[] title;
    private String[] subTitle;

    /**
     * Returns the given activity's own instance field, which is that same activity after onCreate
     * and null before it.
     */
    static FeedbackActivityNew getInstance(FeedbackActivityNew activity) {
        return activity.instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_new);

        // Must be set before onStart runs, because setfeedbackAdapter hands instance to the
        // adapter, which uses it to inflate rows.
        instance = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Safe to dereference here because setSupportActionBar was just given a toolbar; this
        // shows the up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // Push the app bar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @Override
            @NonNull
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Replaces the existing top padding with the status-bar height rather than adding
                // to it, so the padding stays the same when insets are dispatched again.
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), view.getPaddingBottom());
                // Returning the insets unconsumed lets other views still receive them.
                return insets;
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        feedbackRv = (RecyclerView) findViewById(R.id.rv);

        // Both arrays hold five entries in the same category order as Icons, and the adapter's row
        // count comes from title.length.
        title =  new String[]{getString(R.string.feedback_order_issue), getString(R.string.feedback_payment_issue), getString(R.string.feedback_technical_application_issue), getString(R.string.feedback_feedback_suggestion),getString(R.string.feedback_other)};
        subTitle =  new String[]{getString(R.string.feedback_order_issue_explain), getString(R.string.feedback_payment_issue_explain), getString(R.string.feedback_technical_application_issue_explain), getString(R.string.feedback_feedback_suggestion_explain),getString(R.string.feedback_other_explain)};
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to this screen replaces the layout manager and
        // adapter with new ones.
        setfeedbackAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setfeedbackAdapter(){

        mLayoutManager = new LinearLayoutManager(this);
        feedbackRv.setLayoutManager(mLayoutManager);
        feedbackAdapter = new FeedbackAdapter(instance, title, subTitle, Icons);
        feedbackRv.setAdapter(feedbackAdapter);


        // This handler receives taps on a row's listBar. The adapter holds it per instance.
        feedbackAdapter.setOnItemLongClickListener(new FeedbackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                super.onItemClick(v, i);

                // i is the tapped row's adapter position, so tapping the payment row (index 1)
                // sends 1 under the "POSITION" extra.
                Intent intent = new Intent(getInstance(FeedbackActivityNew.this), FeedbackActivity.class);
                intent.putExtra("POSITION", i);
                getInstance(FeedbackActivityNew.this).startActivity(intent);

            }
        });

    }
}
