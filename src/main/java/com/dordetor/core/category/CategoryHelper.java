/*
 * Holds the intent-extra keys and request code shared by the category screens, plus a reusable
 * click listener that walks category rows down through their levels. The listener reads a row from
 * any Adapter and opens CategoryActivity with the first child level it finds. For a row with no
 * child level, it calls a static loadProductList on a given class through reflection, or it
 * cancels and closes the activity when the id or name is missing.
 */
package com.dordetor.core.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class CategoryHelper {

    /**
     * Keys for the extras and bundle entries that carry category data, ids and names between
     * screens.
     */
    public static final class Keys {
        public static final String CATEGORY_OBJ = "CATEGORY_OBJ", CATEGORY_DATA = "CATEGORY_DATA", CATEGORY_ID = "CATEGORY_ID", CATEGORY_NAME = "CATEGORY_NAME";
        public static final String SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID", SELECTED_CATEGORY_NAME = "SELECTED_CATEGORY_NAME";
        public static final String PREV_CATEGORY = "PREV_CATEGORY";
    }

    public static final class Codes {
        /**
         * Request code passed with the level-3 and level-4 launches, so the starting activity can
         * match their results.
         */
        public static final int REQUEST_CODE = 456;
    }

    public static final class OnCategoryItemClickListener implements AdapterView.OnItemClickListener {
        private Activity mActivity;
        private Adapter mAdapter;
        /**
         * Class searched by reflection for a public loadProductList(String, String) when a leaf
         * row is tapped.
         */
        private Class<?> parentClass;

        public OnCategoryItemClickListener(Activity activity, Adapter mAdapter, Class<?> parentCls) {
            this.mActivity = activity;
            this.mAdapter = mAdapter;
            parentClass = parentCls;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Assumes the adapter's items are HashMaps, as CategoryFragmentAdapter returns.
            HashMap<?, ?> categoryItem = (HashMap<?, ?>) mAdapter.getItem(position);
            final String categoryName = (String) categoryItem.get("Category Name");
            final String categoryId = (String) categoryItem.get("CategoryID");

            /*
             * Check if there is level 2 category. If there is then display it.
             *******************/

            if (categoryItem.containsKey("Category Level 2")) {
                // Levels are checked in the order 2, 3, 4, and only the first key present is used.
                // Level 2 starts CategoryActivity without awaiting a result, unlike levels 3 and
                // 4, and is taken even when its list is empty.
                @SuppressWarnings("unchecked")
                final ArrayList<Object> level2categoryArryList = (ArrayList<Object>) categoryItem.get("Category Level 2");

                final CategoryList categoryList = new CategoryList();
                categoryList.setCategoryArryList(level2categoryArryList);
                Intent intent = new Intent(mActivity, CategoryActivity.class);
                intent.putExtra(Keys.CATEGORY_DATA, categoryList);
                intent.putExtra(Keys.CATEGORY_ID, categoryId);
                intent.putExtra(Keys.CATEGORY_NAME, categoryName);
                mActivity.startActivity(intent);
            } else if (categoryItem.containsKey("Category Level 3")) {
                @SuppressWarnings("unchecked")
                final ArrayList<Object> lvl3CategoryList = (ArrayList<Object>) categoryItem.get("Category Level 3");
                // A null or empty level-3 list does nothing: no screen opens and the current
                // activity stays.
                if (lvl3CategoryList != null && lvl3CategoryList.size() > 0) {
                    /******************* Create category list from hash map. Go to level 3 *******************/
                    final CategoryList categoryList = new CategoryList();
                    categoryList.setCategoryArryList(lvl3CategoryList);

                    Intent intent = new Intent(mActivity, CategoryActivity.class);
                    intent.putExtra(Keys.CATEGORY_DATA, categoryList);
                    intent.putExtra(Keys.CATEGORY_ID, categoryId);
                    intent.putExtra(Keys.CATEGORY_NAME, categoryName);

                    // The result comes back under Codes.REQUEST_CODE to mActivity.
                    mActivity.startActivityForResult(intent, Codes.REQUEST_CODE);
                }
            } else if (categoryItem.containsKey("Category Level 4")) {
                @SuppressWarnings("unchecked")
                final ArrayList<Object> lvl4CategoryList = (ArrayList<Object>) categoryItem.get("Category Level 4");
                if (lvl4CategoryList != null && lvl4CategoryList.size() > 0) {
                    /******************* Create category list from hash map. Go to level 4 *******************/
                    final CategoryList categoryList = new CategoryList();
                    categoryList.setCategoryArryList(lvl4CategoryList);

                    Intent intent = new Intent(mActivity, CategoryActivity.class);
                    intent.putExtra(Keys.CATEGORY_DATA, categoryList);
                    intent.putExtra(Keys.CATEGORY_ID, categoryId);
                    intent.putExtra(Keys.CATEGORY_NAME, categoryName);

                    mActivity.startActivityForResult(intent, Codes.REQUEST_CODE);
                }
            } else {
                // Leaf row: when both id and name are present, the product list is opened through
                // parentClass.
                if (categoryId != null && categoryName != null) {
                    try {
                        Method m = parentClass.getMethod("loadProductList", String.class, String.class);
                        // invoke gets a null receiver, so loadProductList must be a static method
                        // on parentClass.
                        m.invoke(null, categoryId, categoryName);
                    } catch (final NoSuchMethodException e) {
                        Utils.printException(e);
                    } catch (final IllegalArgumentException e) {
                        Utils.printException(e);
                    } catch (final IllegalAccessException e) {
                        Utils.printException(e);
                    } catch (final InvocationTargetException e) {
                        Utils.printException(e);
                    }
                } else {
                    // Without an id or name the screen closes as cancelled, handing control back
                    // to whoever started it for a result.
                    mActivity.setResult(Activity.RESULT_CANCELED);
                    mActivity.finish();
                }
            }
        }
    }
}
