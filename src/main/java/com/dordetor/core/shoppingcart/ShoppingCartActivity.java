/*
 * Hosts the shopping cart screen: it locks the screen to portrait, applies the shared locale, and
 * adds the cart fragment to the content frame on first creation only. Leaving by back or by the
 * toolbar home button clears the cached cart group before finishing. Start and stop are reported
 * through Track as a matching pair.
 */
package com.dordetor.core.shoppingcart;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;

public class ShoppingCartActivity extends AppCompatActivity {

    /**
     * Overridable hook for the fragment placed in the frame; the default is
     * ShoppingCartNewFragment.
     */
    protected Fragment getShoppingCartFragment() {
        return new ShoppingCartNewFragment();
    }

    @Override
    public void onBackPressed() {

        // Clearing the current cart group first means anything that reads ShoppingCartData next
        // gets an empty list rather than the old group.
        ShoppingCartData.reloadShoppingCartData();
        super.onBackPressed();
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        // On recreation the fragment manager restores the fragment added earlier, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        final Fragment shoppingCartFragment = getShoppingCartFragment();

        Bundle bundle = new Bundle();
        // The fragment gets an empty argument bundle.
        shoppingCartFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, shoppingCartFragment).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }
}
