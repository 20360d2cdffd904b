/*
 * Hosts the product-compare list fragment and handles add-to-cart requests that the fragment sends
 * through ProductListener. processAddToCart builds the cart URL and starts an asynchronous GET
 * tagged ADD_TO_CART_CODE. The reply comes back to onReceiveHttpCallBack, which checks
 * connectivity, parses the plist XML, shows any server error message and passes add-to-cart
 * replies to ShoppingCartServices. The fragment is kept in the saved state under "prodCompareFrag"
 * so it survives recreation, and analytics reporting starts and stops with the activity.
 */
package com.dordetor.core.product;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.ProductExtraVariantsType;
import com.dordetor.core.services.ShoppingCartServices;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductCompareFullListActivity extends AppCompatActivity implements HttpCallBack, ProductListener {
    Fragment prodCompareFrag;
    /**
     * Tags add-to-cart requests so their replies can be recognised in onReceiveHttpCallBack.
     */
    private final int ADD_TO_CART_CODE = 7962;


    /**
     * On recreation the fragment manager's existing instance is fetched under the key that
     * onSaveInstanceState writes. Otherwise a new fragment is made and given the launching
     * intent's extras.
     */
    protected void createFragment(Bundle savedInstanceState, FragmentManager f) {
        if (savedInstanceState != null) {
            prodCompareFrag = f.getFragment(savedInstanceState, "prodCompareFrag");
        } else {
            prodCompareFrag = getProductCompareFragment();
            prodCompareFrag.setArguments(getIntent().getExtras());
        }
    }

    /**
     * Subclasses can override this to host a different compare fragment, and
     * getShoppingCartActivity to pick the cart screen opened after adding.
     */
    protected Fragment getProductCompareFragment() {
        return new ProductCompareFullListDraggableSwipeableFragment();
    }

    public Class<?> getShoppingCartActivity() {
        return ShoppingCartActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_compare_full_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // The locale is applied before the fragment is attached, so the fragment's strings use it.
        Shared.setLocaleLanguage(getBaseContext());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager f = getSupportFragmentManager();

        createFragment(savedInstanceState, f);

        // Either the restored or the new fragment is placed in FrameLayout1, replacing whatever is
        // there.
        FragmentTransaction t = f.beginTransaction();
        t.replace(R.id.FrameLayout1, prodCompareFrag);
        t.commit();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onReceiveHttpCallBack(String result, int callBackCode) {
        HashMap<String, Object> hm;
        try {
            String errMsg;
            errMsg = getString(R.string.cant_get_product_try_again);
            // When the result signals a connection problem, the alert text depends on whether a
            // network is available, and the activity closes.
            if (Utils.checkAndAlertIfResultReturnConnectionProb(this, result, Utils.isNetworkAvailable(this) ? errMsg : getString(R.string.unable_detect_internet))) {
                finish();
                return;
            }
            hm = (HashMap<String, Object>) Plist.objectFromXml(result);
            // A result that parses to null is ignored without closing the screen.
            if (hm == null) return;
        } catch (NullPointerException npe) {
            Utils.printException(npe);
            String errMsg = getString(R.string.cant_get_product_try_again);
            Toast.makeText(this, Utils.isNetworkAvailable(this) ? errMsg : getString(R.string.unable_detect_internet), Toast.LENGTH_SHORT).show();
            finish();
            return;
        } catch (Exception e) {
            Utils.printException(e);
            return;
        }

        // A server error is a list of maps; only the first entry's "Message" is shown. finish()
        // does not return, so the add-to-cart step below still runs for that reply.
        if (hm.containsKey("Error")) {
            ArrayList<Object> aH = (ArrayList<Object>) hm.get("Error");
            HashMap<String, String> errHM = (HashMap<String, String>) aH.get(0);
            if (errHM.containsKey("Message")) {
                String msg = errHM.get("Message");
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        if (callBackCode == ADD_TO_CART_CODE) {
            // The parsed reply, this activity and the cart activity class are passed on, and
            // ShoppingCartServices handles the result from there.
            ShoppingCartServices.addToCartResponseResult(this, this, hm, getShoppingCartActivity());
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fragment under the key that createFragment reads back.
        getSupportFragmentManager().putFragment(outState, "prodCompareFrag", prodCompareFrag);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Reporting starts on every onStart, together with a view_compare_list event, and
            // stops in onStop. Failures are only logged.
            Track.startReportActivity(this, this);
            Track.getInstance(getApplication()).sendEvent("product", "view_compare_list", "product_compare_list", 0L);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            Track.stopReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }


    /**
     * Of the ProductListener callbacks, only processAddToCart does work in this activity; the
     * others are left empty.
     */
    @Override
    public void doneFavourite(int position) {
        // may not used here here
    }

    @Override
    public void startRefreshHandler() {
        // may not used here here
    }

    @Override
    public void stopRefreshHandler(boolean immediateStopNow) {
        // may not used here here
    }

    @Override
    public void processBid(String productId, String productSellerId, double productPrice, double incrementBidPrice) {
        // may not used here here
    }

    @Override
    public void processAddToCart(String productId, String productSellerId, String productType, String productInfo, String extraVariants, ProductExtraVariantsType.Reload1 optionsMap, ProductExtraVariantsType.Sim1 optionsSelectedMap, String buyNowPrice, String postData, Double shipExtraCost) {
        // The URL uses the product ID, type, info and extra variants, with null for its last two
        // arguments. The request runs on the shared thread pool, and the reply arrives in
        // onReceiveHttpCallBack tagged ADD_TO_CART_CODE.
        String processPayUrl;
        processPayUrl = ShoppingCartServices.getAddToCartUrl(this, productId, productType, productInfo, extraVariants, null, null);
        new HttpGetAsync(this, this, ADD_TO_CART_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, processPayUrl);
    }
}
