/*
 * Hosts this app's WatchListFavouriteFragment in the core watch list screen, creating a new
 * fragment on every call, and onCreate only delegates to the base class.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class WatchListFavouriteActivity extends com.dordetor.core.profile.WatchListFavouriteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getWatchListFavorFragment() {
        return new WatchListFavouriteFragment();
    }
}
