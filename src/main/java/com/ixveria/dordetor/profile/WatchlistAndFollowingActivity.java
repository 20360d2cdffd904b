/*
 * Supplies the core combined watch list and following screen with this app's
 * WatchlistAndFollowingFragment, a new one on each call, and onCreate only delegates.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class WatchlistAndFollowingActivity extends com.dordetor.core.profile.WatchlistAndFollowingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getWatchListAndFollowingFragment() {
        return new WatchlistAndFollowingFragment();
    }

}
