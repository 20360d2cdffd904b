/*
 * Shows a list of categories, fetching it through CategoryData when none is held and keeping it
 * across recreation by parceling it into the saved-state bundle under "CAT_OBJ". The rows live in
 * categoryArryList: the lifecycle callbacks restore it, the load callback appends to it, and
 * setupGrid hands it to a fresh CategoryFragmentAdapter whenever a list view exists. The static
 * allowLoad flag, shared by every instance, gates fetching. It is true while a fetch is still
 * needed, and false once one is running or has filled the list. A row tap either opens
 * CategoryActivity with that row's level-2 children or falls through to loadProductList.
 */
package com.dordetor.core.category;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.core.category.CategoryHelper.Keys;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryFragment extends Fragment implements CategoryData.CategoryDataInterface,
        AlertView.AlertViewListener {
    public ListView categoryListView;
    View baseView;
    protected ArrayList<HashMap<?, ?>> categoryArryList;
    AlertDialog.Builder loadingBuilder;
    Dialog loadingDialog;
    CategoryFragment categoryMainActivity;
    static boolean allowLoad;
    TextView categoryTxt;
    private Activity _instance;
    /**
     * Single object handed out by getInstance; instances the framework creates through the public
     * constructor still share the static allowLoad and selectedCategoryPostion with it.
     */
    private static CategoryFragment categoryFragment;
    /**
     * Position of the row last tapped, written in the click listener before any navigation starts.
     */
    public static int selectedCategoryPostion;


    public CategoryFragment() {
    }



    /**
     * Lazily creates one fragment on the first call and returns that same object on every call
     * after.
     */
    public static CategoryFragment getInstance(boolean freshLoad) {

        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }
        return categoryFragment;
    }

    /**
     * Callback from CategoryData. Received rows are appended to the existing list rather than
     * replacing it, then the grid is rebuilt and allowLoad is cleared. If the result is null or
     * empty nothing else happens and allowLoad stays true, so the next onResume with an empty list
     * fetches again.
     */
    @Override
    public void OnCategoryDataLoaded(ArrayList<HashMap<?, ?>> tmpObjCategoryDataList) {
        allowLoad = true;
        if (tmpObjCategoryDataList != null && tmpObjCategoryDataList.size() > 0) {
            int categoryCount = tmpObjCategoryDataList.size();
            for (int i = 0; i < categoryCount; i++) {
                HashMap<?, ?> categoryItem = tmpObjCategoryDataList.get(i);
                categoryArryList.add(categoryItem);
            }

            if (categoryArryList != null && categoryArryList.size() > 0) {

                setupGrid();
                allowLoad = false;

            } else {
                String errorMsg = ErrorMessage.NULLPOINTER_EX + "/nCode : 0205";
                if (!_instance.isFinishing()) {
                    AlertView alert = new AlertView(_instance, _instance.getString(R.string.comm_whoops),
                            errorMsg, AlertView.AlertType.ERROR, 0);
                    alert.setCallBack(this);
                    alert.show();
                }

            }
        }

    }

    /**
     * Clears allowLoad before starting the request, so an onResume that runs while the fetch is
     * pending does not start a second one. The fragment must be attached, since _instance is the
     * context passed on. Results arrive in OnCategoryDataLoaded.
     */
    public void getCategory() {
        allowLoad = false;
        CategoryData categoryData = new CategoryData(_instance, this);
        categoryData.loadCategoryData();
    }

    public ArrayList<HashMap<?, ?>> getCategoryArryList() {
        return categoryArryList;
    }

    /**
     * Restores the list again from the saved bundle, but only when the saved copy has rows. It
     * then sets allowLoad to match: true when the list is empty so onResume will fetch, false when
     * rows are already held.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (savedInstanceState != null && savedInstanceState.containsKey("CAT_OBJ")) {
            CategoryList categoryData = savedInstanceState.getParcelable("CAT_OBJ");
            if (categoryData.getCategoryArryList().size() > 0) {
                categoryArryList = (ArrayList<HashMap<?, ?>>) categoryData.getCategoryArryList();
            }
        }

        if (categoryArryList.size() == 0) {

            allowLoad = true;

        } else {
            allowLoad = false;
        }
    }

    @Override
    public void onAlertDialogOKClick(int tag, DialogInterface dialog, Object alertActionType) {
        dialog.dismiss();


    }

    /**
     * _instance is the context for CategoryData, the adapter and alerts; it is set here and
     * cleared in onDetach, so those calls need the fragment attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _instance = activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        _instance = null;
    }

    /**
     * Drops view references because the fragment can outlive its view; setupGrid then returns
     * early until a new view is made.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        baseView = null;
        categoryListView = null;
        categoryTxt = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryMainActivity = this;
        // Starts with an empty list so later size checks never meet null; a saved "CAT_OBJ"
        // replaces it with the parceled rows.
        categoryArryList = new ArrayList<HashMap<?, ?>>();
        if (savedInstanceState != null && savedInstanceState.containsKey("CAT_OBJ")) {
            CategoryList categoryData = savedInstanceState.getParcelable("CAT_OBJ");
            categoryArryList = (ArrayList<HashMap<?, ?>>) categoryData.getCategoryArryList();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        baseView = inflater.inflate(R.layout.fragment_category, container, false);

        categoryListView = (ListView) baseView.findViewById(R.id.categoryList);


        return baseView;
    }

    /**
     * Fetches only when allowLoad is set and no rows are held. It also attaches an adapter if the
     * current list view has none, for example after the view was rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (allowLoad && categoryArryList.size() == 0) {
            getCategory();
        }
        if (categoryListView != null && categoryListView.getAdapter() == null) {
            setupGrid();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only a non-empty list. An empty one leaves no "CAT_OBJ", so the recreated fragment
        // starts empty and fetches again.
        if (categoryArryList.size() > 0) {
            CategoryList data = new CategoryList();
            data.setCategoryArryList(categoryArryList);
            outState.putParcelable("CAT_OBJ", data);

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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the adapter as soon as the view exists, even with an empty list, so rows restored
        // from state show at once.
        if (categoryArryList != null) {

            setupGrid();
        }
    }

    protected void setCategoryListListener() {
        categoryListView.setOnItemClickListener(new OnCategoryItemClickListener());
    }

    /**
     * Builds a new adapter over the same list object on each call rather than notifying an old
     * one. It does nothing while there is no list view, as before onCreateView or after
     * onDestroyView.
     */
    public void setupGrid() {
        if (categoryListView == null) {
            return;
        }
        CategoryFragmentAdapter categoryGridAdapter = new CategoryFragmentAdapter(_instance, categoryArryList);
        categoryListView.setAdapter(categoryGridAdapter);
        setCategoryListListener();

    }


    protected void shouldResetCategoryCache() {

    }

    /**
     * Empty hook, reached for rows without level-2 children and as the fallback when the level-2
     * branch throws.
     */
    public void loadProductList(String categoryId, String categoryName) {
    }


    /**
     * Maps a tapped row back to categoryArryList by position; this works because the adapter shows
     * that same list in the same order.
     */
    final class OnCategoryItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                HashMap<?, ?> categoryItem = categoryArryList.get(position);
                final String categoryName = (String) categoryItem.get("Category Name");
                final String categoryId = (String) categoryItem.get("CategoryID");


                /******************* Check if there is level 2
                 * category. If there is then display it.
                 *******************/
                try {
                    selectedCategoryPostion = position;
                    // A "Category Level 2" entry holds the child rows. They are wrapped in a
                    // CategoryList so they can travel as a Parcelable extra together with the
                    // parent's id and name.
                    if (categoryItem.containsKey("Category Level 2")) {
                        @SuppressWarnings("unchecked") final ArrayList<Object> level2categoryArryList = (ArrayList<Object>) categoryItem
                                .get("Category Level 2");

                        final CategoryList categoryList = new CategoryList();
                        categoryList.setCategoryArryList(level2categoryArryList);
                        Intent intent = new Intent(getActivity(), CategoryActivity.class);
                        intent.putExtra(Keys.CATEGORY_DATA, categoryList);
                        intent.putExtra(Keys.CATEGORY_ID, categoryId);
                        intent.putExtra(Keys.CATEGORY_NAME, categoryName);
                        startActivity(intent);
                    } else {
                        loadProductList(categoryId, categoryName);
                    }

                } catch (final Exception ex) {
                    // Any failure in the level-2 branch, such as the children not being an
                    // ArrayList, still opens the product list for the tapped category.
                    Utils.printException(ex);
                    loadProductList(categoryId, categoryName);

                }
            } catch (final Exception ex) {
                // Reached when the row lookup or the name or id casts fail; after logging, the tap
                // is ignored.
                Utils.printException(ex);
            }
        }
    }
}
