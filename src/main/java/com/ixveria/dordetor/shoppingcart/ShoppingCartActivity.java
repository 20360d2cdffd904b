/*
 * Hosts the cart fragment, keeps the screen in portrait, and reports activity start and stop to
 * Track. It implements the fragment's cart listener and keeps the item count that cartData
 * receives. On back navigation that count decides whether an abandoned-cart analytics event is
 * sent.
 */
package com.ixveria.dordetor.shoppingcart;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.dordetor.core.Track;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.utils.MoengageAnalytics;

  public class ShoppingCartActivity extends com.dordetor.core.shoppingcart.ShoppingCartActivity implements ShoppingCartNewFragment.ShoppingCartListener {

  /**
   * Last count reported by the fragment; it stays 0 until cartData is called.
   */
  private int cart_amount = 0;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Forces portrait again after any configuration change.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  protected Fragment getShoppingCartFragment() {
    return new ShoppingCartNewFragment();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    ShoppingCartData.reloadShoppingCartData();
    // Only a non-empty cart counts as abandoned: a count of 2 sends the event, and 0 does not.
    if (cart_amount > 0) {
      MoengageAnalytics.abandon_cart(ShoppingCartActivity.this);
    }
    super.onBackPressed();
    this.finish();
  }

  @Override
  public void onStart() {
    super.onStart();

    Track.startReportActivity(this, ShoppingCartActivity.this);
  }

  @Override
  public void onStop() {
    super.onStop();

    Track.stopReportActivity(this, ShoppingCartActivity.this);
  }

  @Override
  public void cartData(int countCart) {
    cart_amount = countCart;
  }

}
