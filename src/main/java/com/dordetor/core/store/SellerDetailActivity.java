/*
 * Base store screen: it reads STORE_ID from the intent, adds the fragment returned by getFragment
 * into the main frame, shows a cart icon with a count from shared preferences, and hands STORE_ID
 * back to the caller when it finishes. Subclasses supply the fragment and may replace the product
 * listing and cart activities through the protected class hooks.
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
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class SellerDetailActivity extends AppCompatActivity {

    /**
     * Request code used when the shopping cart is opened for a result.
     */
    public static final int SHOPNOW_RESULT = 7832;
    private ArrayList<String> imageURLs = new ArrayList<>();
    public int NUM_PAGES;
    protected String storeId;
    public int notifCount = 0;
    TextView cartNotif;
    protected Menu menu;

    /**
     * Returns null here, so this class adds no fragment; a subclass must override it to show any
     * content.
     */
    protected Fragment getFragment() {
        return null;
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        Bundle returnData = new Bundle();
        returnData.putString("STORE_ID", storeId);
        result.putExtra("RESULT", returnData);
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    protected Class<?> getStoreProductListingActivityClass() {

        // Writes a custom log line before returning the listing class.
        Utils.logToCrashlyticsCustomLog("STORE_PAGE", "calling store product listing page");
        return StoreProductListingActivity.class;

    }

    protected Class<?> getShoppingCartActivityClass() {
        return ShoppingCartActivity.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_store_profile);
        Shared.setLocaleLanguage(getBaseContext());

        // storeId stays null when the extra is absent.
        if (getIntent() != null) {
            if (getIntent().hasExtra("STORE_ID")) {
                storeId = getIntent().getStringExtra("STORE_ID");
            }
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        try {
            // Skipped after recreation because the fragment manager restores the earlier fragment,
            // which would otherwise be added twice; errors while adding are logged and ignored.
            if (savedInstanceState == null && getFragment() != null) {
                Fragment storefrag = getFragment();
                storefrag.setArguments(getIntent().getExtras());
                ft.add(R.id.mainFrameLayout, storefrag, "SELLER_DETAIL");
                ft.commit();
            }
        } catch (Exception e) {
            Utils.printException(e);
        }

        Utils.logToCrashlyticsCustomLog("STORE_PAGE", "page created");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;

        MenuItem itemCart = menu.findItem(R.id.menu_cart);
        View actionView = MenuItemCompat.getActionView(itemCart);
        // The listener goes on the action view's wrap child, so taps on the custom cart view open
        // the cart with SHOPNOW_RESULT.
        actionView.findViewById(R.id.wrap).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SellerDetailActivity.this, getShoppingCartActivityClass()), SHOPNOW_RESULT);
            }
        });

        cartNotif = (TextView) actionView.findViewById(R.id.txtNotif);

        // The badge shows the stored "ShoppingCartCount", or 0 when none was saved; it is read
        // only when the menu is created.
        notifCount = getSharedPreferences("pref_shopping_cart", Context.MODE_PRIVATE).getInt("ShoppingCartCount", 0);
        cartNotif.setText(notifCount + "");

        return true;
    }

    /**
     * Adds three fixed image addresses and sets NUM_PAGES to the list size, so each call appends
     * three more (3, then 6).
     */
    public void showImage() {
        imageURLs.add("https://cdn.example/Malaysia/sealed-box-apple-iphone-x-64gb-256gb-turbo-sim-sampleshop-1712-28-SampleShop@1.jpg");
        imageURLs.add("https://cdn.example/Malaysia/sealed-box-apple-iphone-x-64gb-256gb-turbo-sim-sampleshop-1712-28-SampleShop@2.jpg");
        imageURLs.add("https://cdn.example/UserImages/Items/1712/28/SampleShop@8.jpg");
        NUM_PAGES = imageURLs.size();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home sets RESULT_CANCELED and then runs the superclass back handling.
                setResult(Activity.RESULT_CANCELED);
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
