/*
 * Shows the watch list and favourites screen. onCreate applies the stored locale, enables the Up
 * arrow and, on first creation, adds a fragment from getWatchListFavorFragment to the frame under
 * the tag WATCHLIST_FAVOURITE. After a recreation the fragment manager restores that fragment
 * instead, and subclasses can override the factory.
 */
package com.dordetor.core.profile;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class WatchListFavouriteActivity extends AppCompatActivity {
    protected Fragment watchListFavouriteFragment;
    private String TAG_FRAGMENT = "WATCHLIST_FAVOURITE";

    protected Fragment getWatchListFavorFragment() {
        return new WatchListFavouriteFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchlist_bookmark);
        Shared.setLocaleLanguage(getBaseContext());

        // getSupportActionBar depends on the activity theme providing an action bar, because no
        // toolbar is set here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stores a fragment with an empty argument Bundle in the field; the fragment added below
        // is a separate instance from the same factory.
        setWatchFavFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        try {
            Fragment fragment = getWatchListFavorFragment();
            if (savedInstanceState == null) {
                fragmentTransaction.add(R.id.mainWatchBookmarkFrameLayout, fragment, TAG_FRAGMENT);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setWatchFavFragment() {
        Bundle arguments = new Bundle();
        watchListFavouriteFragment = getWatchListFavorFragment();
        watchListFavouriteFragment.setArguments(arguments);
    }

}
