/*
 * Shows two swipeable pages, a watch list and a list of followed stores, in a ViewPager with tabs
 * above it. onCreate stores the host activity and reads the optional "following" argument.
 * onViewCreated then builds the pager adapter, links the tabs to the pager, narrows each tab
 * indicator to its title and, when that argument is true, selects the second tab. The inner
 * adapter reads its titles through the stored activity, so it must be built after onCreate.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.core.chat.MainChatActivity;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.store.SellerDetailActivity;

import java.util.Locale;

public class WatchlistAndFollowingFragment extends Fragment {

    private Activity _instance;
    private ViewPager pager;

    /**
     * Lets the inner adapter reach the activity stored in onCreate; before onCreate runs this
     * returns null.
     */
    static Activity getInstance(WatchlistAndFollowingFragment fragment) {
        return fragment._instance;
    }

    private MyPagerAdapter adapter;
    private TabLayout tabs;

    /**
     * These four hooks let a subclass supply other activity classes and other page fragments; the
     * adapter calls the fragment hooks when it creates a page.
     */
    protected Class<?> getProductDetailActivity() {
        return ProductDetailNewActivity.class;
    }

    protected Class<?> getStoreActivity() {
        return SellerDetailActivity.class;
    }

    protected Fragment getFollowingFragment() {
        return new FollowingFragment();
    }

    protected Fragment getWatchListFragment() {
        return new WatchListFavouriteFragment();
    }

    /**
     * True makes the second page, the following page, selected once the tabs are built.
     */
    private boolean following = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = getActivity();
        // The key check keeps the default false when arguments exist but lack the key.
        if (getArguments() != null && getArguments().containsKey("following")) {
            following = getArguments().getBoolean("following");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_watchlist_following, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

        // Get the ViewPager and set it's PagerAdapter so that it can display items
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager nests the page fragments inside this fragment, so their
        // lifecycle follows it.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);

        // Create a tab with text corresponding to the page title defined by the adapter.
        MainChatActivity.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        MainChatActivity.tabLayout.setupWithViewPager(pager);
        // 100 pixels at the outer edges and between tabs; with two tabs, each gets 100 on both
        // sides.
        wrapTabIndicatorToTitle(MainChatActivity.tabLayout, 100, 100);
        // Index 1 is the page the adapter fills from getFollowingFragment.
        if (following) MainChatActivity.tabLayout.getTabAt(1).select();
    }


    private void setMargin(final ViewGroup.MarginLayoutParams lp, final int marginStart, final int marginEnd) {
        lp.setMarginStart(marginStart);
        lp.setMarginEnd(marginEnd);
    }

    /**
     * Takes the TabLayout's first child, the strip with one view per tab, and removes each tab's
     * minimum width and side padding so the indicator spans only the title. The first tab gets
     * externalMargin at its start, the last at its end, and every other side gets internalMargin.
     * Nothing changes if that child is not a ViewGroup.
     */
    private void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            final int childCount = ((ViewGroup) tabStrip).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.setMinimumWidth(0);
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                // setting custom margin between tabs
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // A single tab matches this branch first, so it gets externalMargin only at
                    // its start.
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
            // Changed margins on existing layout params take effect only after a new layout pass.
            tabLayout.requestLayout();
        }
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Built in onViewCreated, after onCreate has stored the activity; the array order fixes
         * tab order and must match the cases in getItem.
         */
        private final String[] TITLES = {
                getInstance(WatchlistAndFollowingFragment.this).getString(R.string.title_section9),
                getInstance(WatchlistAndFollowingFragment.this).getString(R.string.favor_store)
        };

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Locale.ENGLISH keeps the upper-casing the same whatever the device language.
            return TITLES[position].toUpperCase(Locale.ENGLISH);
        }

        @Override
        public Fragment getItem(int tabIndex) {
            switch (tabIndex) {
                case 0:
                    return getWatchListFragment();
                case 1:
                    return getFollowingFragment();
                default:
                    // Not reached for the pager's positions, since getCount is the length of
                    // TITLES, which is 2.
                    return null;
            }
        }
    }

}
