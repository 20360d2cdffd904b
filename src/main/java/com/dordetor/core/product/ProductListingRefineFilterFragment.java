/*
 * Shows a single-choice list for one filter of the parent filter screen, and saves the tapped row
 * into the parent fragment's arguments. For the condition, auction and ship-within filters, the
 * rows are built from paired label and value arrays, with each value passed through
 * Utils.uriencode. Item location gets a leading "All" row followed by the states from Shared. Any
 * other tag takes the parent's "FilterCategory" list. The row checked at the start is the one
 * whose value matches the FilterModel stored under the tag; for categories it is the parent's
 * "ATTR_POS". A tap stores the pick, refreshes the parent ProductListingFilterMultiPaneFragment
 * and goes back.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.os.Bundle;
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
import com.dordetor.core.model.FilterModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class ProductListingRefineFilterFragment extends Fragment {
    /**
     * Kept on the fragment instance and cleared in onViewCreated, so a rebuilt view does not show
     * the rows twice.
     */
    ArrayList<FilterModel> stringlist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Empties the options menu passed in, so items added before this fragment do not show
        // here.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Close Keyboard Automatically */
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard that is open on this view's window.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        ListView list = view.findViewById(R.id.filter_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Bundle bundle = getArguments();   /* Get FilterAttrs */

        if(stringlist==null){
            stringlist = new ArrayList<>();
        }

        stringlist.clear();
        // Stays 0 when nothing stored matches, so the first row, "All" in the fixed lists, is the
        // one checked.
        int checkedPosition = 0;

        if (bundle != null && bundle.containsKey("TAG")) {
            String Key = bundle.getString("TAG");
            if (Key != null) {
                Bundle bundleArgu = getParentFragment().getArguments();  /* Get parent fragment arguments */
                FilterModel selectedFM = null;

                // Here the pick is stored under the tag itself, with no "_SELECTED" suffix. The
                // click handler below writes it under the same key.
                if (bundleArgu != null && bundleArgu.containsKey(getArguments().getString("TAG"))) {
                    selectedFM = bundleArgu.getParcelable(getArguments().getString("TAG"));
                }

                if (Key.equalsIgnoreCase("FilterCondition")) {
                    String[] FilterCondition = {"All", "New", "Old"};
                    // Runs parallel to the label array: index i in both arrays is the same option,
                    // and "All" has an empty value.
                    String[] FVS = {"", "N", "O"};
                    for (int i = 0; i < FilterCondition.length; i++) {
                        FilterModel filterModel = new FilterModel();
                        filterModel.setFilterValue(Utils.uriencode(FVS[i]));
                        filterModel.setFilterName(FilterCondition[i]);
                        stringlist.add(filterModel);
                        // Both sides go through Utils.uriencode, because the stored value came
                        // from a row built the same way.
                        if (selectedFM != null && selectedFM.getFilterValue().equals(Utils.uriencode(FVS[i]))) {
                            checkedPosition = i;
                        }
                    }
                } else if (Key.equalsIgnoreCase("FilterAuction")) {
                    String[] FilterCondition = {"All", "Sale", "Auction"};
                    String[] FVS = {"", "Sale", "Std"};
                    for (int i = 0; i < FilterCondition.length; i++) {
                        FilterModel filterModel = new FilterModel();
                        filterModel.setFilterValue(Utils.uriencode(FVS[i]));
                        filterModel.setFilterName(FilterCondition[i]);
                        stringlist.add(filterModel);
                        if (selectedFM != null && selectedFM.getFilterValue().equals(Utils.uriencode(FVS[i]))) {
                            checkedPosition = i;
                        }
                    }
                } else if (Key.equalsIgnoreCase("FilterItemLocation")) {
                    // Row 0 is the added "All" row, and state i becomes row i + 1.
                    String[] FilterCondition = Shared.get_states();

                    FilterModel filterModel = new FilterModel();
                    filterModel.setFilterValue("");
                    filterModel.setFilterName("All");
                    stringlist.add(filterModel);

                    for (int i = 0; i < FilterCondition.length; i++) {
                        FilterModel fm = new FilterModel();
                        // The stored value is the state id for index i, not the state label.
                        fm.setFilterValue(Utils.uriencode(String.valueOf(Shared.get_state_id(i))));
                        fm.setFilterName(FilterCondition[i]);
                        stringlist.add(fm);
                        if (selectedFM != null && selectedFM.getFilterValue().equals(Utils.uriencode(String.valueOf(Shared.get_state_id(i)))))
                            checkedPosition = i + 1;
                    }
                } else if (Key.equalsIgnoreCase("FilterShipWithin")) {
                    String[] FilterCondition = {"All", "1 working day", "2 working days", "1-3 days",
                            "3-5 days", "5-7 days", "7-10 days",
                            "2 weeks", "3 weeks", "4 weeks", "5 weeks"
                    };
                    // Same pairing as above. "1 working day" is saved as the encoded form of "01
                    // day".
                    String[] FVS = {"", "01 day", "02 days", "01-03 days", "03-05 days",
                            "05-07 days", "07-10 days", "2 weeks", "3 weeks", "4 weeks", "5 weeks"
                    };
                    for (int i = 0; i < FilterCondition.length; i++) {
                        FilterModel fm = new FilterModel();
                        fm.setFilterValue(Utils.uriencode(FVS[i]));
                        fm.setFilterName(FilterCondition[i]);
                        stringlist.add(fm);
                        if (selectedFM != null && selectedFM.getFilterValue().equals(Utils.uriencode(FVS[i])))
                            checkedPosition = i;
                    }
                } else if (bundleArgu != null && bundleArgu.containsKey("FilterCategory")) {
                    ArrayList<FilterModel> fcLinkList = bundleArgu.getParcelableArrayList("FilterCategory");
                    if (fcLinkList != null) {
                        for (FilterModel listFC : fcLinkList) {
                            stringlist.add(listFC);
                        }
                    }
                    // Read from the parent's arguments, not this fragment's, unlike the stored
                    // picks above.
                    checkedPosition = bundleArgu.getInt("ATTR_POS");
                }
            }
        }

        if (stringlist != null) {
            // This project layout must contain a CheckedTextView with id android.R.id.text1, since
            // getView looks it up by that id.
            FilterAdapter adapter = new FilterAdapter(getActivity(), R.layout.simple_list_item_single_choice, stringlist
                    , getArguments().getString("TAG")
            );

            list.setAdapter(adapter);
            // Set after the adapter is attached, so the position refers to the rows just added.
            list.setItemChecked(checkedPosition, true);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    FilterModel f = stringlist.get(position);
                    if (getParentFragment().getArguments() != null && getArguments() != null
                            && getArguments().containsKey("TAG")) {
                        String Key = getArguments().getString("TAG");
                        if (Key != null) {
                            // A category pick is saved as separate id and name strings instead of
                            // a FilterModel.
                            if (Key.equalsIgnoreCase("FilterCategory")) {
                                getParentFragment().getArguments().putString("P_CATEGORY_ID", f.getFilterValue());
                                getParentFragment().getArguments().putString("P_CATEGORY_NAME", f.getFilterName());
                            } else {
                                /* Pass filterModel obj sentValue to PLF fragment */
                                getParentFragment().getArguments().putParcelable(getArguments().getString("TAG"), f);
                            }
                        }
                    }

                    /* Build and Update layout value */
                    ProductListingFilterMultiPaneFragment plf = (ProductListingFilterMultiPaneFragment) getParentFragment();
                    // Refreshes the parent from its updated arguments before the back press closes
                    // this list.
                    plf.updateLayoutValue(getParentFragment().getArguments());
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * Rows show the name with an optional count. For the category tag they also get a left indent
     * that depends on the depth of the category link.
     */
    public class FilterAdapter extends ArrayAdapter<FilterModel> {
        public ArrayList<FilterModel> filterList;
        private int resource;
        private String tag;

        public FilterAdapter(Context context, int resource, ArrayList<FilterModel> filterList, String tag) {
            super(context, resource, filterList);
            this.filterList = filterList;
            this.resource = resource;
            this.tag = tag;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            }
            FilterModel s = getItem(position);

            String FN = s.getFilterName();
            String FC = s.getFilterCount();
            // A null count shows the name alone. Otherwise "Shoes" with count "12" becomes
            // "Shoes(12)", with no space.
            FN = (FC != null) ? FN + "(" + FC + ")" : FN;

            CheckedTextView ctv = convertView.findViewById(android.R.id.text1);
            ctv.setText(FN);

            if (tag.equalsIgnoreCase("FilterCategory")) {
                // The link's slash-separated pieces measure depth. A link that splits into three
                // or more pieces counts as nested.
                String[] catLinkList = s.getFilterCatLink().split("/");

                int padding_in_dp = 6;
                // The cast applies after the multiply. At a density of 2.625 this gives
                // 15 px, and the extra indent is 52 px.
                int padding_in_px = (int) (getContext().getResources().getDisplayMetrics().density * padding_in_dp);
                int padding_in_px2 = (int) (getContext().getResources().getDisplayMetrics().density * padding_in_dp);
                int extraLip = (int) (getContext().getResources().getDisplayMetrics().density * 20);
                int lip = 0;

                /* Indent nested categories */
                if (position > 1) {
                    if (catLinkList.length > 2) {
                        lip = extraLip;
                    }
                }
                // The left padding is set on every bind, with lip back at 0 for a flat row, so a
                // recycled view does not keep an old indent. The top and bottom padding are left
                // as they are.
                ctv.setPadding(
                        padding_in_px + lip,
                        ctv.getPaddingTop(),
                        padding_in_px2,
                        ctv.getPaddingBottom()
                );
            }

            return convertView;
        }

        @Override
        public FilterModel getItem(int position) {
            // Reads from this adapter's own list, which is the same object as stringlist in the
            // fragment.
            return filterList.get(position);
        }
    }
}
