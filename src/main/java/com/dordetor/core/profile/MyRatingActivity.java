/*
 * Hosts the rating screen by setting the layout and locale, then, on a fresh start, adding the
 * fragment from getMyRatingFragment to the main frame under a fixed tag. On recreation it adds
 * nothing, because the fragment manager restores the fragment it had. The home button maps to back
 * navigation.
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

public class MyRatingActivity extends AppCompatActivity {

    private static final String TAG_FRAGMENT = "RATINGS";

    protected Fragment ratingFragment;

    /**
     * Subclasses can override this to supply a different rating fragment, and both the stored and
     * the displayed fragment come from it.
     */
    protected Fragment getMyRatingFragment() {
        return new MyRatingFragment();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myrating);
        Shared.setLocaleLanguage(getBaseContext());
        // Builds ratingFragment with empty arguments. The fragment added below is a separate
        // instance from this one.
        setMyRatingFragment();

        // A non-null state means the fragment manager restores the earlier fragment, so adding
        // another would stack a duplicate in the frame.
        if (savedInstanceState != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try{
            Fragment detailFragment = getMyRatingFragment();
            transaction.add(R.id.mainMyRatingFrameLayout, detailFragment, TAG_FRAGMENT);
            transaction.commit();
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

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setMyRatingFragment() {
        Bundle args = new Bundle();
        ratingFragment = getMyRatingFragment();
        ratingFragment.setArguments(args);
    }
}
