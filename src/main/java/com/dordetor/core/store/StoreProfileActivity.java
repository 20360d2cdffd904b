/*
 * Portrait screen that hosts StoreProfileFragment under the tag STORE_PROFILE and passes it the
 * intent extras. Back first closes a filter panel, when one is open, inside the profile fragment's
 * position-1 fragment. The favourite and share menu actions go to StoreHelper with the store id.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class StoreProfileActivity extends AppCompatActivity {

  /**
   * Taken from the STORE_ID extra and null if it is absent. The favourite and share actions use
   * it.
   */
  String storeId;
  /**
   * Read from STAR_SELLER, defaulting to false.
   */
  boolean isStarSeller = false;



  @Override
  public void onBackPressed() {
    Fragment fragment = getSupportFragmentManager()
            .findFragmentByTag("STORE_PROFILE");

    if (fragment != null) {
      StoreProfileFragment storeProfileFragment = (StoreProfileFragment) fragment;

      // The fragment for position 1 is checked for a child tagged FilterFragment. If one is there,
      // back closes it instead of leaving the screen.
      Fragment fragmentProduct = storeProfileFragment.findFragmentByPosition(1);
      FragmentManager childFragmentManager = fragmentProduct.getChildFragmentManager();
      Fragment childfragment = childFragmentManager.findFragmentByTag("FilterFragment");
      if (childfragment != null) {
        StoreRatingListFragment.FilterRatingFragment filterRatingFragment = (StoreRatingListFragment.FilterRatingFragment) childfragment;
        filterRatingFragment.removeFragment();
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_store_profile);

    Shared.setLocaleLanguage(getBaseContext());

    storeId = getIntent().getStringExtra("STORE_ID");
    isStarSeller = getIntent().getBooleanExtra("STAR_SELLER", false);

    // On recreation the fragment manager restores StoreProfileFragment, so it is added only the
    // first time.
    if (savedInstanceState != null) return;
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Fragment fragment;
    try {
        fragment = new StoreProfileFragment();
        fragment.setArguments(getIntent().getExtras());
        fragmentTransaction.add(R.id.mainFrameLayout, fragment, "STORE_PROFILE");
        fragmentTransaction.commit();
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
    // A new StoreHelper is created for each menu selection.
    StoreHelper storeHelper = new StoreHelper(this);

    // Handle item selection
    int id = item.getItemId();
    if (id == android.R.id.home) {
      setResult(Activity.RESULT_CANCELED);
      // Home calls super.onBackPressed directly, so it skips the filter check in onBackPressed.
      super.onBackPressed();
      return true;
    } else if (id == R.id.action_favorite) {
      storeHelper.addFavouriteStore(storeId,item);
      return true;
    } else if (id == R.id.action_share) {
      storeHelper.shareStore(storeId);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
