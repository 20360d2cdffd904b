/*
 * Portrait host screen for a store's product list. On first creation it adds the fragment returned
 * by getFragment under the tag SELLER_PRODUCT_LIST, with the intent extras as its arguments;
 * subclasses supply that fragment and may swap the cart screen. The action bar shows a cart badge
 * read from shared preferences and opens the cart or a search fragment. onStart sends a tracking
 * event with the store id.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.search.SearchManager;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class StoreProductListingActivity extends AppCompatActivity {
  /**
   * Null when the intent has no STORE_ID. It is sent as part of the tracking event.
   */
  protected  String storeId;
  private    TextView cartNotif;
  private    int      notifCount = 0;

  /**
   * Subclasses override this to open a different cart screen.
   */
  protected Class<?> getShoppingCartActivityClass() {
    return ShoppingCartActivity.class;
  }

  @Override
  public void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();
    // Back closes pushed fragments first and finishes the activity only when the back stack is
    // empty.
    if (fm.getBackStackEntryCount() > 0)
           fm.popBackStack();
        else {
          super.onBackPressed();
        }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_store_profile);

    Shared.setLocaleLanguage(getBaseContext());

    if (getIntent() != null &&
        getIntent().hasExtra("STORE_ID")) {
      storeId = getIntent().getStringExtra("STORE_ID");
    }

    // After recreation the fragment manager restores the existing fragment, so adding one again
    // would create a duplicate. storeId is read before this return so it is set in both cases.
    if (savedInstanceState != null) return;
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Fragment fragment;
    // The base getFragment returns null, so without an override the NullPointerException from
    // setArguments is caught here and no fragment is added.
    try {
      fragment = getFragment();
      fragment.setArguments(getIntent().getExtras());
      fragmentTransaction.add(R.id.mainFrameLayout, fragment, "SELLER_PRODUCT_LIST");
      fragmentTransaction.commit();
    } catch (Exception e) {
      Utils.printException(e);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.product, menu);

    // The cart item uses a custom action view. Its wrap area opens the cart for a result with
    // SHOPNOW_RESULT.
    final View actionView = MenuItemCompat.getActionView(menu.findItem(R.id.menu_cart));
    actionView.findViewById(R.id.wrap).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(StoreProductListingActivity.this, getShoppingCartActivityClass());
        startActivityForResult(intent, StoreProductListingFragment.SHOPNOW_RESULT);
      }
    });

    cartNotif = (TextView) actionView.findViewById(R.id.txtNotif);
    // Read from pref_shopping_cart under ShoppingCartCount, defaulting to 0, each time the menu is
    // created.
    notifCount = getSharedPreferences("pref_shopping_cart", Context.MODE_PRIVATE).getInt("ShoppingCartCount", 0);
    cartNotif.setText("" + notifCount);

    return true;
  }

  /**
   * Subclasses must return the fragment this screen hosts.
   */
  protected Fragment getFragment(){
    return null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // Home reports RESULT_CANCELED and then goes back, which pops a fragment when one is stacked
      // instead of finishing.
      setResult(Activity.RESULT_CANCELED);
      onBackPressed();
      return true;

    } else if (id == R.id.action_search_2) {
      searchFragment();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Exceptions from tracking are logged so they cannot stop the activity from starting.
    try {
      Track.startReportActivity(this, this);
      Track.getInstance(getApplication()).sendEvent("seller_store", "show_store_product", storeId, 0L);
    } catch (Exception e) {
      Utils.printException(e);
    }
  }

  protected void searchFragment() {
    SearchManager searchManager = new SearchManager();
    // The search fragment is placed in the SearchFrameLayout container of this screen.
    searchManager.searchFragment(this, R.id.SearchFrameLayout);
  }

}
