/*
 * Shows one level of a category tree as a list, with a shopping-cart count badge in the toolbar.
 * Rows arrive as a CategoryList parcel in the starting intent. Tapping a row that has "Category
 * Level 3" or "Category Level 4" children starts another CategoryActivity for that sublist, while
 * a leaf row opens ProductListingActivity2. On each resume the cart data is requested at most once
 * a minute; the HTTP callback parses it on a background thread, stores the count in the
 * "pref_shopping_cart" file and posts the badge text back to the UI thread through a Handler.
 */
package com.dordetor.core.category;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.product.ProductListingActivity2;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.shoppingcart.ShoppingCartNewFragment;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CategoryActivity extends AppCompatActivity implements HttpCallBack {

    public final static String CATEGORY_DATA = "CATEGORY_DATA";
    public final static String CATEGORY_ID = "CATEGORY_ID";
    public final static String CATEGORY_NAME = "CATEGORY_NAME";
    public final static String CATEGORY_OBJ = "CATEGORY_OBJ";
    public final static String PREV_CATEGORY = "PREV_CATEGORY";
    /**
     * Rows for this level, taken from the CATEGORY_DATA extra; stays null when that extra is
     * absent, and then the list gets no adapter or click listener.
     */
    ArrayList<?> categoryArryList;
    public CategoryActivityAdapter categoryListAdapter;
    protected ListView categoryList;
    /**
     * Set in onCreate and used as the Context for the adapter, cart helpers and click listener; it
     * is null before onCreate runs.
     */
    protected CategoryActivity _instance;
    protected Menu optionsMenu;
    TextView cartNotif;
    /**
     * Written by setCartCount on a worker thread and read back through getNotifCount inside a
     * Runnable posted to the UI thread.
     */
    private int notifCount = 0;
    /**
     * Built during field initialisation on the thread that creates the activity, which is the main
     * thread, so runnables posted here run where views may be touched.
     */
    private Handler handler = new Handler();
    public final static String SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID";
    public final static String SELECTED_CATEGORY_NAME = "SELECTED_CATEGORY_NAME";
    public final static int REQUEST_CODE = 456;
    public final static int SHOPNOW_RESULT = 7832;

    /**
     * The click listener reads rows through categoryListAdapter, so the field is assigned before
     * the listener is attached.
     */
    private void reloadListView(ArrayList<?> al_category) {
        Object[] objList = al_category.toArray();
        categoryListAdapter = new CategoryActivityAdapter(_instance, objList);
        categoryList.setAdapter(categoryListAdapter);
        setCategoryListListener();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
            // Pads the app bar's top by the system-bar inset so the toolbar sits below the status
            // bar; other padding is kept and the insets are returned unconsumed so child views
            // still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                    Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(view.getPaddingLeft(), systemInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                    return windowInsets;
                }
            });
    }

    protected void createMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.category_menu, menu);
        optionsMenu = menu;

        // The cart menu item uses a custom action view, so its clicks come from the inner "wrap"
        // view rather than onOptionsItemSelected.
        View cartItemLayout = MenuItemCompat.getActionView(menu
                .findItem(R.id.cart));

        cartItemLayout.findViewById(R.id.wrap).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityResultToShoppingCart();
                    }
                });

        cartNotif = (TextView) cartItemLayout.findViewById(R.id.txtNotif);
        // Shows the count saved by the last setCartCount, or 0 if none was ever saved, so the
        // badge has a value before any cart request returns.
        SharedPreferences sharedPref = getSharedPreferences("pref_shopping_cart", Context.MODE_PRIVATE);
        notifCount = sharedPref.getInt("ShoppingCartCount", 0);
        cartNotif.setText(notifCount + "");
    }

    protected void loadProductList(String catId, String catName) {

        // A null or empty name becomes "All" so the product screen always receives a title.
        if (catName == null || catName.equals("")) {
            catName = "All";
        }
        Intent processPage = new Intent(getApplicationContext(), ProductListingActivity2.class);

        processPage.setAction("com.dordetor.fashion.product.BROWSE");
        processPage.putExtra("P_CATEGORY_ID", catId);
        processPage.putExtra("P_CATEGORY_NAME", catName);
        startActivity(processPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_category_lvl_2);

        // The locale is applied before any views read string resources.
        Shared.setLocaleLanguage(getBaseContext());
        _instance =  this;

        categoryList = (ListView) findViewById(R.id.categoryList);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(CATEGORY_DATA)) {
                // A missing CategoryList leaves categoryArryList null and the screen shows an
                // empty list.
                CategoryList cO = (CategoryList) getIntent().getExtras().getParcelable(CATEGORY_DATA);

                categoryArryList = cO.getCategoryArryList();
            }
        }

        setupToolbar();

        if (categoryArryList != null) {
            reloadListView(categoryArryList);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        createMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(final String result, int reqCode) {
        switch (reqCode) {
            // Only the cart-data request code is handled, and only when the result is not a
            // connection problem. Its result is parsed off the UI thread.
            case ShoppingCartNewFragment.CARTDATAREQUEST:
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
                    processCartDataBg(result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but updateCartCount only sends a request when its one-minute
        // window has passed.
        updateCartCount();
    }

    /**
     * Runs on the worker thread started by processCartDataBg; any parsing or counting failure is
     * only logged and leaves the badge unchanged.
     */
    void processCartData(String result) {
        try {
             ShoppingCartData.processCartData(_instance,result);
             setCartCount();
        } catch (Exception e) {
            String debugMessage = ErrorMessage.CONNECTIVITY_ISSUE;
            Utils.printException(e);
        }
    }

    void processCartDataBg(final String result) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                processCartData(result);
            }
        });
        // Minimum priority keeps the cart parsing from competing with UI work.
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    /**
     * Recomputes the count through ShoppingCartData, then rewrites the preference file; clear()
     * removes every other key in "pref_shopping_cart", leaving only ShoppingCartCount. commit()
     * blocks, which is acceptable because this runs off the UI thread.
     */
    void setCartCount() {
        try {
            ShoppingCartData.getDataCartCountByNetPayType(CategoryActivity.this);
            this.notifCount = ShoppingCartData.getProductCount();
            SharedPreferences sharedPref = this.getSharedPreferences("pref_shopping_cart", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.clear();
            editor.putInt("ShoppingCartCount", this.notifCount);
            editor.commit();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // cartNotif is only set once createMenu has run, so a result arriving
                        // before the menu exists updates the stored count but not the badge.
                        if (cartNotif != null) {
                            cartNotif.setText(getNotifCount(CategoryActivity.this) + "");
                        }
                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                }
            });
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    static int getNotifCount(CategoryActivity category) {
        return category.notifCount;
    }

    protected void setCategoryListListener() {
        categoryList.setOnItemClickListener(new OnCategoryItemClickListener());
    }

    protected void startActivityResultToShoppingCart() {
        Intent toShopping = new Intent(this, ShoppingCartActivity.class);
        // SHOPNOW_RESULT tags the cart screen's result; child category screens use REQUEST_CODE
        // instead.
        startActivityForResult(toShopping, SHOPNOW_RESULT);
    }

    // Get Shopping Cart Data
    void updateCartCount() {
        // A stored time of 0 means no request was ever scheduled. For a resume at time t that is
        // due, the request is sent and t + 60 s is stored; a resume at t + 30 s is skipped and one
        // at t + 65 s sends again.
        long nextShoppingCountTime = Shared.getNextShoppingCountTime(_instance);
        Calendar calendar = Calendar.getInstance();
        if (nextShoppingCountTime == 0
                || nextShoppingCountTime < calendar.getTimeInMillis()) {
            calendar.add(Calendar.MINUTE, 1);// +1min
            ShoppingCartNewFragment.getShoppingCartData(_instance,this, false);
            Shared.setNextShoppingCountTime(_instance,
                    calendar.getTimeInMillis());
        }
    }

    final class OnCategoryItemClickListener implements
            ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View v, int position,
                                long id) {
            // Each adapter item is a HashMap of one category row as parsed from the server data.
            HashMap<String, Object> temp = (HashMap<String, Object>) categoryListAdapter
                    .getItem(position);
            String categoryName = (String) temp.get("Category Name");

            String categoryId = (String) temp.get("CategoryID");
            // Holds the label used for the product screen: the string resource that
            // CategoryActivityAdapter.catName maps this id to, or the server's "Category Name"
            // when the id is unmapped.
            String catID = CategoryActivityAdapter.catName.containsKey(categoryId) ? _instance.getString(CategoryActivityAdapter.catName.get(categoryId)) : categoryName;

            // Level 3 is checked first, so a row holding both child lists opens its Level 3
            // children; a present but null or empty child list ignores the tap.
            if (temp.containsKey("Category Level 3")) {
                ArrayList<?> subCategState = (ArrayList<?>) temp
                        .get("Category Level 3");
                if (subCategState != null && subCategState.size() > 0) {
                    CategoryList cOS = new CategoryList();
                    cOS.setCategoryArryList(subCategState);

                    Intent subCategoryActivity = new Intent(getApplicationContext(),
                            CategoryActivity.class);
                    subCategoryActivity.putExtra(CATEGORY_DATA, cOS);
                    subCategoryActivity.putExtra(CATEGORY_ID, categoryId);
                    subCategoryActivity.putExtra(CATEGORY_NAME, categoryName);
                    startActivityForResult(subCategoryActivity, REQUEST_CODE);
                }
            } else if (temp.containsKey("Category Level 4")) {
                ArrayList<?> subCategState = (ArrayList<?>) temp
                        .get("Category Level 4");
                if (subCategState != null && subCategState.size() > 0) {
                    CategoryList cOS = new CategoryList();
                    cOS.setCategoryArryList(subCategState);

                    Intent subCategoryActivity = new Intent(getApplicationContext(),
                            CategoryActivity.class);
                    subCategoryActivity.putExtra(CATEGORY_DATA, cOS);
                    subCategoryActivity.putExtra(CATEGORY_ID, categoryId);
                    subCategoryActivity.putExtra(CATEGORY_NAME, categoryName);
                    startActivityForResult(subCategoryActivity, REQUEST_CODE);
                }
            } else {
                // A leaf row needs both an id and a name to open products; otherwise this screen
                // closes with RESULT_CANCELED.
                if (categoryId != null && categoryName != null) {
                    loadProductList(categoryId, catID);
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        }
    }





}
