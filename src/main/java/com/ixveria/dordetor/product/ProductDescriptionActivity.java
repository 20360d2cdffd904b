/*
 * Wraps the core product description screen with this package's cart class and its own toolbar and
 * menu key handling. Toolbar items go first to the shared Common handler. Only when that returns
 * false does the screen handle home, favourite, share and cart itself, using product fields
 * inherited from the base. On devices whose brand is "LGE", a menu key press is consumed on key
 * down, and the options menu opens on key up.
 */
package com.ixveria.dordetor.product;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.product.ProductHelper;

public class ProductDescriptionActivity extends com.dordetor.core.product.ProductDescriptionActivity {

    protected Class<?> getShoppingCartActivityClass()
    {
        return ShoppingCartActivity.class;
    }

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        boolean res;

        // res keeps the shared handler's answer, so a true result is returned untouched and none
        // of the branches below run.
        if (!(res = Common.OnOptionItemSelected(this, item))) {

            ProductHelper helper = new ProductHelper();
            helper.setContext(this);

            // Handle item selection
            if (item.getItemId() == android.R.id.home) {

                setResult(RESULT_CANCELED);
                super.onBackPressed();
                return true;
            } else if (item.getItemId() == R.id.action_favorite) {
                // The last argument is the constant 0, where the detail screen passes its
                // productPosition.
                helper.addToFavorite(productId, item, productTitle,
                        productImgURL, productPrice, productSellerId, productType, productTimeLeft, productBuyNow, productPreOrder
                        , productHits, productBidCount, 0);
                return true;
            } else if (item.getItemId() == R.id.action_share) {

                helper.shareProduct(productTitle, productURL);
                return true;
            }
            else if (item.getItemId() == R.id.menu_cart) {
                // The target comes from getShoppingCartActivityClass, so a subclass that overrides
                // it changes the screen this item opens.
                startActivity(new Intent(this, getShoppingCartActivityClass()));
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return res;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // On an "LGE" brand device the menu key is consumed on release here, after onKeyDown has
        // swallowed the press, so this handler alone opens the options menu.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if ("LGE".equalsIgnoreCase(Build.BRAND)) {
                openOptionsMenu();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if ("LGE".equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
