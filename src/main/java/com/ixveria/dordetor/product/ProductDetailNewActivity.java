/*
 * Specialises the core product detail screen. It names this package's login, checkout, cart,
 * voucher map and detail activities for the base, places the search fragment and builds the page
 * sections. The compare item starts an asynchronous GET of lDetail.asp for the current product,
 * tagged with COMPARE_CODE. onReceiveHttpCallBack picks that code out of the replies, parses the
 * plist and shows a compare dialog, and passes any other code to the base. Toolbar items follow
 * the description screen's order: the shared Common handler, then the local branches, then the
 * base.
 */
package com.ixveria.dordetor.product;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Spinner;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.search.SearchManager;
import com.ixveria.dordetor.shoppingcart.ConfirmCheckoutJSONNewActivity;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.product.ProductDetailSec2View;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.HashMap;
import java.util.List;

public class ProductDetailNewActivity extends com.dordetor.core.product.ProductDetailNewActivity {

    /** The product as lDetail.asp gives it, for the compare dialog. */
    private static final int COMPARE_CODE = 7985;

    @Override
    protected Class<?> getEVoucherMapActivityClass() {
        return EVoucherMapActivity.class;
    }

    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    protected Class<?> getProductDetailNewActivity() {
        return ProductDetailNewActivity.class;
    }

    public Class<?> getConfirmCheckOutActivityClass()
    {
        return ConfirmCheckoutJSONNewActivity.class;
    }

    protected Class<?> getShoppingCartActivityClass()
    {
        return ShoppingCartActivity.class;
    }

    @Override
    protected void searchFragment() {

        SearchManager SM = new SearchManager();
        SM.searchFragment(this, R.id.SearchFrameLayout);
    }

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        boolean res;
        // A true result from the shared handler skips every local branch, compare included.
        if (!(res = Common.OnOptionItemSelected(this, item))) {
            ProductHelper helper = new ProductHelper();
            helper.setContext(this);

            // Handle item selection
            if (item.getItemId() == android.R.id.home) {
                super.setResult(RESULT_CANCELED);
                super.onBackPressed();
                return true;
            } else if (item.getItemId() == R.id.action_favorite) {
                helper.addToFavorite(productId, item, productTitle,
                        productIMGURL, price, sellerId, type, timeLeft, buyNow, preOrder
                        , hits, bidCount, productPosition);
                return true;
            } else if (item.getItemId() == R.id.action_share) {

                helper.shareProduct(productTitle, productURL);
                return true;
            } else if (item.getItemId() == R.id.action_compare) {
                // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of
                // queuing on the default serial executor. COMPARE_CODE is the request code that
                // onReceiveHttpCallBack checks for.
                new HttpGetAsync(this, this, COMPARE_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        Shared.dordetorDomain + "/auc/XML/lDetail.asp?productid=" + productId);
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return res;
    }

    /** The compare dialog adds the product that lDetail.asp answered, with its option spinner. */
    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        // Only replies tagged COMPARE_CODE are handled here. Every other request code goes to the
        // base, so the base's own requests still reach it.
        if (requestCode != COMPARE_CODE) {
            super.onReceiveHttpCallBack(result, requestCode);
            return;
        }
        try {
            // Expects the plist root to be a map whose "Detail" entry is a list, and takes its
            // first element as the product. If the root has no "Detail" key, the list is empty or
            // the shape differs, an exception is thrown and caught below, so no dialog appears.
            HashMap<?, ?> product = (HashMap<?, ?>) ((List<?>) ((HashMap<?, ?>) Plist.objectFromXml(result)).get("Detail")).get(0);
            // The option spinner is looked up in this activity's layout and handed to the dialog
            // with the parsed product. findViewById gives null if the layout has no pOptSpinner.
            ProductSummaryCompareDialogFragment compare = new ProductSummaryCompareDialogFragment(product, (Spinner) findViewById(R.id.pOptSpinner));
            Bundle args = new Bundle();
            // The current product's id goes in the arguments under P_ID, apart from the compared
            // product given to the constructor.
            args.putString("P_ID", productId);
            compare.setArguments(args);
            compare.show(getSupportFragmentManager(), "compare");
        } catch (Exception e) {
            Utils.printException(e);
        }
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

        // Swallowing the menu key press on "LGE" brand devices leaves opening the options menu to
        // onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if ("LGE".equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void constructView(final ProductDetailModel productDetailModel) {

        try {
            // Sections are built in order inside one try, so an exception in any section stops
            // every later section and is only printed.
            ProductDetailSec1View productDetailSec1View = new ProductDetailSec1View(this, getSupportFragmentManager(),
                    productDetailModel, v_priceperunit);

            productDetailSec1View.initProductImageData();
            productDetailSec1View.show();


            ProductDetailSec2View productDetailSec2View = new ProductDetailSec2View(this, productDetailModel,
                    getSupportFragmentManager(), v_priceperunit, null, null);

            // Section 2 gets section 1's imageURLs as they stand once section 1's
            // initProductImageData and show have run.
            productDetailSec2View.show(productDetailSec1View.imageURLs);

            ProductDetailSec4View productDetailSec4View = new ProductDetailSec4View(this, getSupportFragmentManager(),
                    productDetailModel, thread);

            productDetailSec4View.show();

            // The bundling section here is the core class itself, built with this activity's
            // thread, and it is set up with init rather than show.
            final com.dordetor.core.product.ProductBundlingSecView productBundlingSecView = new com.dordetor.core.product.ProductBundlingSecView
                    (this, productDetailModel, thread);
             productBundlingSecView.init();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
}
