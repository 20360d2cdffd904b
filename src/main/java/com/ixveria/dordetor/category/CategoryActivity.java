/*
 * Shows one level of the category tree and sends each tapped row either to a deeper copy of this
 * activity or to the product listing. The click listener reads the row's map from the inherited
 * adapter. When the row has a non-empty level 3 or level 4 list, it opens another CategoryActivity
 * with that list. Otherwise it calls loadProductList, which starts ProductListingActivity. The
 * options menu lets Common handle each item first, and only then checks for the search action.
 */
package com.ixveria.dordetor.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.ixveria.dordetor.common.Common;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.ixveria.dordetor.search.SearchManager;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.category.CategoryActivityAdapter;
import com.dordetor.core.category.CategoryList;
import com.dordetor.core.utils.MoengageAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryActivity extends com.dordetor.core.category.CategoryActivity {

    private void searchFragment() {
        // A new SearchManager is built on each call and given this activity and the
        // SearchFrameLayout id as the container for the search fragment.
        SearchManager searchManager = new SearchManager();
        searchManager.searchFragment(this, R.id.SearchFrameLayout);
    }

    @Override
    public void loadProductList(String catId, String catName) {
        // A null or empty name becomes the literal All, so the listing always gets a non-empty
        // name; the id is passed on unchanged, even when null.
        if(catName == null || catName.equals("")) {
            catName = "All";
        }
        Intent i = new Intent(getApplicationContext(), ProductListingActivity.class);
        i.setAction("com.dordetor.fashion.product.BROWSE");
        i.putExtra("P_CATEGORY_ID", catId);
        i.putExtra("P_CATEGORY_NAME", catName);
        // The analytics event uses the same id and resolved name as the intent extras, and is
        // recorded before the listing starts under request code 444.
        MoengageAnalytics.viewCategory(_instance, catId, catName);
        startActivityForResult(i, 444);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Common gets the first chance at every item. Only when it returns false is the search
        // action checked, and any other item returns false so default handling goes on.
        if(Common.OnOptionItemSelected(this, item)) {
            return true;
        }
        // Anything over here can override the main Actionbar
        if(item.getItemId() == R.id.action_search_2) {
            this.searchFragment();
            return true;
        }

        return false;
    }

    @Override
    protected void setCategoryListListener() {
        categoryList.setOnItemClickListener(new OnCategoryItemClickListener());
    }

    @Override
    protected void startActivityResultToShoppingCart() {
        startActivityForResult(new Intent(this, ShoppingCartActivity.class), SHOPNOW_RESULT);
    }

    final class OnCategoryItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * If the ArrayList contain Category Level 3, it shall continue browse else it shall return back to ProductListingActivity
         * to retrieve the specific the Product List.
         */
        @Override
        public void onItemClick(AdapterView<?> av, View v, int categoryPosition, long id) {
            // Each row is read from the inherited adapter by position and cast to a map keyed by
            // strings such as CategoryID; a row of another type would throw ClassCastException.
            HashMap<?, ?> selectedCat = (HashMap<?, ?>) categoryListAdapter.getItem(categoryPosition);
            String categoryName = (String) selectedCat.get("Category Name");
            String catId = (String) selectedCat.get("CategoryID");
            String newCatnameForAnalysisParam = categoryName;

            //Map Category name for certain category
            Map<String, Integer> catNameResourceMap = CategoryActivityAdapter.catName;
            // The override changes only the name used for the product listing and analytics;
            // deeper levels still get the raw Category Name. For example, if catId is a key in the
            // map, that string resource's text goes to loadProductList instead.
            if(catNameResourceMap.containsKey(catId)) {
                newCatnameForAnalysisParam = _instance.getString(catNameResourceMap.get(catId));
            }
            // Level 3 is checked before level 4, and the branches exclude each other. A row with a
            // level 3 key never consults level 4, and a row with either key never reaches
            // loadProductList. When the key is present but its list is null or empty, the tap does
            // nothing.
            if(selectedCat.containsKey("Category Level 3")) {
                ArrayList<?> array_Cat = (ArrayList<?>) selectedCat.get("Category Level 3");

                if(array_Cat != null && array_Cat.size() > 0) {

                    CategoryList catList = new CategoryList();
                    catList.setCategoryArryList(array_Cat);

                    // The child screen gets the nested list wrapped in a CategoryList, plus this
                    // row's id and raw name, and is started for a result under REQUEST_CODE.
                    Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
                    i.putExtra("CATEGORY_DATA", catList);
                    i.putExtra("CATEGORY_ID", catId);
                    i.putExtra("CATEGORY_NAME", categoryName);
                    startActivityForResult(i, REQUEST_CODE);

                    return;
                }
            } else if(selectedCat.containsKey("Category Level 4")) {
                // Shall continue to level 4 if categories contain level 4 categories
                ArrayList<?> array_Cat = (ArrayList<?>) selectedCat.get("Category Level 4");
                if(array_Cat != null && array_Cat.size() > 0) {
                    CategoryList catList = new CategoryList();
                    catList.setCategoryArryList(array_Cat);

                    Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
                    i.putExtra("CATEGORY_DATA", catList);
                    i.putExtra("CATEGORY_ID", catId);
                    i.putExtra("CATEGORY_NAME", categoryName);
                    startActivityForResult(i, REQUEST_CODE);

                    return;
                }
            } else {
                // A leaf row missing its id or name closes this screen with RESULT_CANCELED
                // instead of opening a listing.
                if(catId == null || categoryName == null) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // No extra layer of selection, load now
                    loadProductList(catId, newCatnameForAnalysisParam);
                }
            }
            return;
        }

    }

}
