/*
 * Shows questions and answers for one product as five swipeable tabs, each a QNAFragment given a
 * different filter code. onCreate wires up the toolbar, the status-bar padding and the tab strip.
 * The pager adapter builds each tab's fragment from the activity's intent extras plus that tab's
 * filter. The extras must carry "P_ID", which onStart sends in a tracking event, and onStart and
 * onStop bracket activity reporting.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveria.dordetor.common.Common;
import com.dordetor.buyer.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.PagerSlidingTabStrip;

public class QNAActivity extends AppCompatActivity {

    PagerSlidingTabStrip pagerSlidingTabStrip;
    Activity _instance;
    QNAFragment qnaFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qna);
        _instance = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Pads the top of the app bar by the system-bar inset so the toolbar sits below the status
        // bar. The other paddings are kept, and the insets are returned unconsumed so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener((AppBarLayout) findViewById(R.id.app_bar_layout), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }

        });

        Shared.setLocaleLanguage(getBaseContext());
        // Converts 14sp to pixels for the tab text; for example, a scaled density of 2.0 gives
        // 28px, and the int cast below drops any fraction.
        float scaledPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter resolves its tab titles when it is constructed, which is after the locale
        // call above.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        pagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.white));
        pagerSlidingTabStrip.setTextColor(getResources().getColor(R.color.white));
        pagerSlidingTabStrip.setTextSize((int) scaledPixels);
        pagerSlidingTabStrip.setShouldExpand(true);
        // The strip is bound to the pager last, so it reads the adapter's final page count and
        // titles.
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        // different method is handle based on condition in activity

        if (!Common.OnOptionItemSelected(this, item) && item.getItemId() == android.R.id.home) { // Press Back Icon
            setResult(RESULT_CANCELED);
            super.onBackPressed();
            return true;

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Log Activity
        Track.startReportActivity(this, this);
        // Reads "P_ID" from the launch extras, so this activity expects to be started with extras
        // present.
        Track.getInstance(getApplication()).sendEvent("qna", "view_product_qna", this.getIntent().getExtras().getString("P_ID"), 0L);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Log Activity
        Track.stopReportActivity(this, this);

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The title order must match the switch in getItem: index 0 is all, then products,
         * delivery, payment and warranty.
         */
        private final String[] TITLES = {getString(R.string.cat_all),
                getString(R.string.qna_cat_products),
                getString(R.string.qna_cat_delivery),
                getString(com.dordetor.core.R.string.qna_cat_payment),
                getString(com.dordetor.core.R.string.qna_cat_warranty)};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            Bundle newBundle = new Bundle();
            Bundle bundle = _instance.getIntent().getExtras();

            Fragment qnaFrag = new QNAFragment();
            // Filter codes by tab: 0 "a", 1 "qna-prod", 2 "qna-del", 3 "qna-pay", 4 "qna-war".
            // getCount keeps position within 0 to 4, so the null return below is not reached.
            switch (position) {
                case 0:
                    bundle.putString("filter", "a");
                    qnaFrag.setArguments(bundle);
                    return qnaFrag;
                case 1:
                    bundle.putString("filter", "qna-prod");
                    qnaFrag.setArguments(bundle);
                    return qnaFrag;
                case 2:
                    bundle.putString("filter", "qna-del");
                    qnaFrag.setArguments(bundle);
                    return qnaFrag;
                case 3:
                    bundle.putString("filter", "qna-pay");
                    qnaFrag.setArguments(bundle);
                    return qnaFrag;
                case 4:
                    bundle.putString("filter", "qna-war");
                    qnaFrag.setArguments(bundle);
                    return qnaFrag;
            }
            return null;
        }
    }
}
