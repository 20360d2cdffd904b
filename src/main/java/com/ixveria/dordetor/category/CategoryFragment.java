/*
 * Hosts the top level of the category tree in a fragment and keeps a weekly timer for clearing
 * cached category data. Tapping a row opens CategoryActivity with that row's level 2 list, or
 * opens ProductListingActivity when the row has none. The next clear time is stored in private
 * SharedPreferences. shouldResetCategoryCache reads that time; once it is unset or past, it
 * deletes the category cache and all category suggestions on a background thread and moves the
 * time one week ahead.
 */
package com.ixveria.dordetor.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixveria.dordetor.product.ProductListingActivity;
import com.dordetor.core.category.CategoryList;
import com.dordetor.core.sql.CategorySuggestionDataStore;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CategoryFragment extends com.dordetor.core.category.CategoryFragment {

    /**
     * A shared instance that getInstance creates on its first call and returns on every later
     * call; the newOne argument is not read.
     */
    private static CategoryFragment instance;
    private static final String FILENAME   = "categorytimesharedpref";
    private static final String LASTSHOWN_KEY = "lastdelete";

    public static CategoryFragment getInstance(boolean newOne) {
        if (instance == null) {
            instance = new CategoryFragment();
        }
        return instance;
    }

    public void animateList() {
        categoryListView.getLayoutAnimation().start();
    }

    public void getCategory() {
        // A new CategoryData is created on each call, with this fragment as its callback object.
        new CategoryData(getActivity(), this).loadCategoryData();
    }

    protected long getNextCategoryRemoveTime() {
        SharedPreferences shared = getActivity().getSharedPreferences(FILENAME,Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved yet, which shouldResetCategoryCache treats as
        // already due.
        return shared.getLong(LASTSHOWN_KEY, 0);
    }

    @Override
    public void loadProductList(String catId, String catName) {
        // As in CategoryActivity, a null or empty name becomes All. No analytics event is sent on
        // this path, and the listing is started from the fragment with request code 444.
        if (catName == null || catName.equals("")) {
            catName = "All";
        }
        Intent i = new Intent(getActivity().getApplicationContext(), ProductListingActivity.class);
        i.setAction("com.dordetor.fashion.product.BROWSE");
        i.putExtra("P_CATEGORY_ID", catId);
        i.putExtra("P_CATEGORY_NAME", catName);
        startActivityForResult(i, 444);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
    protected void setCategoryListListener() {
        categoryListView.setOnItemClickListener(new OnCategoryItemClickListener());
    }

    protected void setNextCategoryRemoveTime(long nexttime) {
        SharedPreferences.Editor edit = getActivity().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        edit.putLong(LASTSHOWN_KEY, nexttime);
        // commit writes synchronously, so the new time is stored before this method returns.
        edit.commit();
    }

    protected void shouldResetCategoryCache() {
        long nextRemoveCategorySuggestionTime = getNextCategoryRemoveTime();
        Calendar tempTime = Calendar.getInstance();
        // Due when nothing is stored yet or the stored time is earlier than now.
        if(nextRemoveCategorySuggestionTime == 0 || nextRemoveCategorySuggestionTime < tempTime.getTimeInMillis()) {
            ///////////////////////////////////////////
            /* Start of running thread in background */
            ///////////////////////////////////////////
            final Activity activity = getActivity();
            final Runnable r = new Runnable() {

                @Override
                public void run() {

                    // 1) Clear Cache Of Category
                    new CategoryData(activity, this).deleteCache();

                    // 2) Clear Category Suggestion Cache
                    CategorySuggestionDataStore categorySuggestionDataStore = new CategorySuggestionDataStore(activity);
                    // The suggestion store is opened, emptied and closed in that order, all on the
                    // background thread.
                    categorySuggestionDataStore.open();
                    categorySuggestionDataStore.deleteAllCategorySuggestions();
                    categorySuggestionDataStore.close();
                }

            };

            final Thread t = new Thread(r);
            t.start();

            // The next deadline is saved as soon as the thread starts, without waiting for it to
            // finish. Adding one to WEEK_OF_MONTH moves the time by seven days, so a clear on day
            // 0 sets the next one for day 7.
            tempTime.add(Calendar.WEEK_OF_MONTH, 1);
            setNextCategoryRemoveTime(tempTime.getTimeInMillis());
        }
    }

    final class OnCategoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int selectedCategoryPostion, long id) {
            try {
                // Rows come from the fragment's categoryArryList by position rather than from the
                // adapter, so that list's order must match what the ListView shows.
                HashMap<?, ?> selectedCat = (HashMap<?, ?>) categoryArryList.get(selectedCategoryPostion);
                String categoryName = (String) selectedCat.get("Category Name");
                String categoryID = (String) selectedCat.get("CategoryID");
                try {
                    // selected Category
                    CategoryFragment.selectedCategoryPostion = selectedCategoryPostion;
                    // Only the presence of the key is checked, so the level 2 list is passed on
                    // even when it is empty. CategoryActivity is started without asking for a
                    // result.
                    if (selectedCat.containsKey("Category Level 2")) {
                        // Go Deep Inside the Category
                        ArrayList<?> array_Cat = (ArrayList<?>) selectedCat.get("Category Level 2");
                        CategoryList catList = new CategoryList();
                        catList.setCategoryArryList(array_Cat);

                        Intent i = new Intent(getActivity(), CategoryActivity.class);
                        i.putExtra("CATEGORY_DATA", catList);
                        i.putExtra("CATEGORY_ID", categoryID);
                        i.putExtra("CATEGORY_NAME", categoryName);
                        CategoryFragment.this.startActivity(i);
                    } else {
                        loadProductList(categoryID, categoryName);
                    }
                } catch (Exception e) {
                    // If building or starting the drill-down throws, the error is printed and the
                    // product listing for the same row opens instead.
                    Utils.printException(e);
                    loadProductList(categoryID, categoryName);
                }
            } catch (Exception e) {
            }
        }

    }

}
