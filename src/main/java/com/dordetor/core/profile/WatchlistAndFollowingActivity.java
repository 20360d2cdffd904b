package com.dordetor.core.profile;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dordetor.core.R;
import com.dordetor.core.TrackedActivity;
import com.dordetor.library.common.Shared;

/**
 * Hosts the watch list and followed stores tabs. The launching extras become the fragment's
 * arguments, so "following" = true opens the followed stores tab. The layout's toolbar is set as
 * the action bar, so the theme must have none.
 */
public class WatchlistAndFollowingActivity extends TrackedActivity {

    private static final String TAG_FRAGMENT = "WATCHLIST_FOLLOWING";

    protected Fragment watchListAndFollowingFragment;

    /**
     * Subclasses return the app's own combined fragment. Each call returns a new instance.
     */
    protected Fragment getWatchListAndFollowingFragment() {
        return new WatchlistAndFollowingFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.setLocaleLanguage(getBaseContext());
        setContentView(R.layout.activity_watchlist_bookmark);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState != null) {
            watchListAndFollowingFragment = fragmentManager.findFragmentByTag(TAG_FRAGMENT);
        } else {
            watchListAndFollowingFragment = getWatchListAndFollowingFragment();
            watchListAndFollowingFragment.setArguments(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .replace(R.id.mainWatchBookmarkFrameLayout, watchListAndFollowingFragment, TAG_FRAGMENT)
                    .commit();
        }
    }
}
