/*
 * Shows the values of one filter facet as a checkable list inside a parent filter screen, and
 * writes the user's choice back into the parent fragment's arguments. onViewCreated reads this
 * fragment's "TAG" argument to pick the source list: brand and tag-facet lists allow several
 * checks, and any other attribute list allows one. Starting checks come from a stored "_SELECTED"
 * FilterModel in the parent's arguments, matched by filter value against each row. Each tap
 * rewrites that entry and calls updateLayoutValue on the parent, which is cast to
 * ProductListingFilterMultiPaneFragment, so this fragment must be a child of that type.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.core.model.AttributesModel;
import com.dordetor.core.model.FilterModel;
import com.dordetor.core.model.TagFacestModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListingRefineAttributesFragment extends Fragment {
    /**
     * Assigned in onViewCreated and read again by onResume and by the click listener.
     */
    private ListView list;
    /**
     * Rows shown by the adapter. The adapter holds this same reference, so a list position maps
     * straight to an index here.
     */
    private ArrayList<FilterModel> attrList;
    /**
     * Set to true only for the brand and tag-facet branches. It picks both the row layout and the
     * ListView choice mode, and it decides how a tap is saved.
     */
    private boolean isMultipleSelect = false;
    /**
     * These are the positions to check. They are filled in onViewCreated, updated on each tap in
     * multiple-select mode, and applied again in onResume, so the checks come back when the
     * fragment returns to the foreground.
     */
    private List<Integer> selectedListG = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Empties the options menu passed in, so items added before this fragment do not show
        // while the list is up.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_listing_filter_filter_settings, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated runs before onResume, so attrList and list are set by this point. Clearing
        // every row first means only the positions in selectedListG end up checked.
        for (int i = 0; i < attrList.size(); i++) {
            list.setItemChecked(i, false);
        }
        for (int i : selectedListG) {
            list.setItemChecked(i, true);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Close Keyboard Automatically */
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard that is open on this view's window.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        list = view.findViewById(R.id.filter_list);
        Bundle bundle = getArguments();   /* Get FilterAttrs */
        attrList = new ArrayList<>();
        List<Integer> selectedList = new ArrayList<>();

        // With no "TAG" argument, attrList stays empty and no row is checked.
        if (bundle != null && bundle.containsKey("TAG")) {
            String Key = bundle.getString("TAG");
            if (Key != null) {
                // Every branch below reads the parent's arguments, so this fragment must have a
                // parent fragment.
                Bundle bundleParent = getParentFragment().getArguments();  /* Get parent fragment arguments */
                if (Key.equalsIgnoreCase("FilterBrand")) {
                    isMultipleSelect = true;
                    if (bundleParent != null && bundleParent.containsKey("FilterBrand")) {
                        attrList = bundleParent.getParcelableArrayList("FilterBrand");
                        if (bundleParent.containsKey("FilterBrand_SELECTED")) {
                            FilterModel s = bundleParent.getParcelable("FilterBrand_SELECTED");
                            // A stored value of "12,15" splits into "12" and "15", and each row
                            // whose own value equals one of them is checked. If a token appears
                            // twice, its index is added twice, which only checks the same row
                            // twice.
                            String d[] = s.getFilterValue().split(",");
                            for (int j = 0; attrList != null && j < attrList.size(); j++) {
                                for (int i = 0; i < d.length; i++) {
                                    if (d[i].equals(attrList.get(j).getFilterValue())) {
                                        selectedList.add(j);
                                    }
                                }
                            }
                        }
                    }
                } else if (Key.equalsIgnoreCase("TagFacest")) {
                    isMultipleSelect = true;
                    if (bundleParent != null && bundleParent.containsKey("TagFacest")) {
                        ArrayList<TagFacestModel> resultList = bundleParent.getParcelableArrayList("TagFacest");
                        // This fragment's own "ATTR_POS" argument selects which facet group in the
                        // parent's list supplies the rows.
                        attrList = resultList.get(getArguments().getInt("ATTR_POS")).getFilterModels();

                        if (bundleParent.containsKey("TagFacest_SELECTED")) {

                            FilterModel s = bundleParent.getParcelable("TagFacest_SELECTED");
                            String d[] = s.getFilterValue().split(",");
                            for (int j = 0; attrList != null && j < attrList.size(); j++) {
                                for (int i = 0; i < d.length; i++) {
                                    if (d[i].equals(attrList.get(j).getFilterValue())) {
                                        selectedList.add(j);
                                    }
                                }
                            }

                        }
                    }
                } else if (bundleParent != null && bundleParent.containsKey("FilterAttr")) {
                    // For this branch isMultipleSelect stays false, and the row matching the
                    // stored pick starts checked.
                    int pos = getArguments().getInt("ATTR_POS");
                    // Uses the same "ATTR_POS" index, here into the parent's attribute groups.
                    AttributesModel attr = bundleParent.<AttributesModel>getParcelableArrayList("FilterAttr").get(pos);
                    attrList = attr.getAttrList();
                    // The stored key is built from the tag, so a TAG of "Size" reads
                    // "Size_SELECTED".
                    if (bundleParent.containsKey(Key + "_SELECTED")) {
                        FilterModel s = bundleParent.getParcelable(Key + "_SELECTED");
                        for (int j = 0; s != null && attrList != null && j < attrList.size(); j++) {
                            if (s.getFilterValue().equals(attrList.get(j).getFilterValue())) {
                                selectedList.add(j);
                                // Single-choice mode checks only the first row that matches.
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Replaces the positions onResume will restore with the ones found above.
        selectedListG = selectedList;

        int ResLayoutChoiceMode = isMultipleSelect ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice;
        // Multiple mode lets the ListView track several checked positions, and the tap handler
        // reads them back from it.
        list.setChoiceMode(isMultipleSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        AttributesAdapter adapter = new AttributesAdapter(getActivity(), ResLayoutChoiceMode, attrList);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple mode the whole selection is rebuilt from the ListView's checked
                // positions after each tap. With rows 0 and 2 checked and values "a" and "c", FV
                // becomes "a,c" and selectedListG becomes [0, 2].
                if (isMultipleSelect) {
                    int listSize = ProductListingRefineAttributesFragment.this.list.getCount();
                    SparseBooleanArray checkedItems = ProductListingRefineAttributesFragment.this.list.getCheckedItemPositions();
                    String FV = "";
                    selectedListG = new ArrayList<>();
                    for (int i = 0; i < listSize; i++) {
                        if (checkedItems.get(i)) { /* iterate all the checked items */
                            FV += attrList.get(i).getFilterValue() + ",";
                            selectedListG.add(i);
                        }
                    }
                    // Drops the trailing comma. If nothing is checked, FV stays empty.
                    FV = (!FV.isEmpty()) ? FV.substring(0, FV.length() - 1) : FV;

                    FilterModel f = new FilterModel();
                    f.setFilterName(FV);
                    // The joined string is stored as both name and value. This is the comma form
                    // that onViewCreated splits when the fragment is opened again.
                    f.setFilterValue(FV);

                    /* Pass filterModel obj sentValue to PLF fragment */
                    getParentFragment().getArguments().putParcelable(getArguments().getString("TAG") + "_SELECTED", f);

                } else {
                    // In single mode the row's own model is stored, and the screen closes right
                    // away.
                    FilterModel f = attrList.get(position);
                    if (getParentFragment().getArguments() != null) {
                        /* Pass filterModel obj sentValue to PLF fragment */
                        getParentFragment().getArguments().putParcelable(getArguments().getString("TAG") + "_SELECTED", f);
                        // Only single mode goes back after a tap. Multiple mode stays open so more
                        // rows can be toggled.
                        getActivity().onBackPressed();
                    }
                }

                /* Build and Update layout value */
                ProductListingFilterMultiPaneFragment plf = (ProductListingFilterMultiPaneFragment) getParentFragment();
                // Runs on every tap in both modes. In single mode it runs after the back press has
                // been requested.
                plf.updateLayoutValue(getParentFragment().getArguments());

            }
        });
    }

    /**
     * Rows show the filter name plus a count. The view is looked up as android.R.id.text1, which
     * the single-choice and multiple-choice platform layouts provide.
     */
    public class AttributesAdapter extends ArrayAdapter<FilterModel> {
        public ArrayList<FilterModel> attrList;
        private int resource;

        public AttributesAdapter(Context context, int resource, ArrayList<FilterModel> pAttrList) {
            super(context, resource, pAttrList);
            this.attrList = pAttrList;
            this.resource = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            }
            FilterModel s = getItem(position);
            String FN = s.getFilterName();
            String FC = s.getFilterCount();
            // A count of "-1" means no count is shown. Name "Red" with count "4" shows as "Red
            // (4)".
            FN += (FC.equals("-1") ? "" : " (" + FC + ")");

            CheckedTextView ctv = convertView.findViewById(android.R.id.text1);
            ctv.setText(FN);

            return convertView;
        }

        @Override
        public FilterModel getItem(int position) {
            // Reads from this adapter's own field, which is the list passed in at construction.
            return attrList.get(position);
        }
    }
}
