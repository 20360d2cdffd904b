/*
 * Shows a filter screen for a product listing: it restores each filter row from a Bundle of extras
 * and writes the user's choices back into the fragment's own arguments Bundle, as FilterModel
 * parcelables and strings. Tapping a row opens a refine pane as a child fragment in the content
 * frame, and the pane receives that same arguments Bundle tagged with the filter it serves.
 * updateLayoutValue copies values from a Bundle onto the row labels and, for tag facets, merges
 * each facet's selection into one comma-joined value. Apply checks the price range, pushes the
 * arguments into the hosting activity's intent and asks that activity to search again; Reset
 * clears the inputs and removes the matching argument keys.
 */
package com.dordetor.core.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.model.AttributesModel;
import com.dordetor.core.model.FilterModel;
import com.dordetor.core.model.TagFacestModel;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductListingFilterMultiPaneFragment extends androidx.fragment.app.Fragment {

    /**
     * Found in onCreateView; row clicks place child panes into the view with this same id.
     */
    private FrameLayout contentFrame;
    /**
     * True for one second after a row click, and further row clicks are ignored while it is set.
     */
    private boolean isReplacing = false;
    /**
     * Posts the delayed reset of isReplacing; it is set back to null once that runs, so the next
     * click creates a new one.
     */
    private Handler mHandler;
    private EditText minPriceTV, maxPriceTV, sellerIdET;
    private View categoryRow, priceRangeRow, conditionRow, itemLocationRow, shipWithinRow,
            freeShipRow, sellerRow, starSellerRow, brandRow, auctionRow;
    private LinearLayout attrParent;
    private LinearLayout tagLL;
    /**
     * Value labels of the tag facet rows, in the same order as tagFacestModels, so attrpos indexes
     * both lists.
     */
    private ArrayList<TextView> attributeTV = new ArrayList<TextView>();
    private SwitchCompat freeShipSC, starSellerSC;
    /**
     * Stays true until the first updateLayoutValue call that sees "TagFacest" builds the facet
     * rows; Apply sets it back to true.
     */
    private boolean isFirstTime = true;
    /**
     * Index of the facet row opened last; updateLayoutValue writes the returned selection onto
     * attributeTV at this index.
     */
    private int attrpos = 0;
    /**
     * The Bundle last passed to updateLayoutValue; Reset and the facet merge read and change it
     * directly.
     */
    Bundle activityIntent;
    private ArrayList<TagFacestModel> tagFacestModels = new ArrayList<>();
    /**
     * Selected value per facet name, plus a "PREVIOUS" entry; the non-empty values are joined into
     * TagFacest_SELECTED.
     */
    private HashMap<String, String> tagNames = new HashMap<>();

    /**
     * Asks for options menu callbacks; onCreate repeats the same request.
     */
    public ProductListingFilterMultiPaneFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu, so it holds just what product_listing_filter_menu
        // inflates.
        menu.clear();
        inflater.inflate(R.menu.product_listing_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_listing_filter, container, false);

        AppBarLayout appBar = rootView.findViewById(R.id.app_bar_layout);
        ViewCompat.setOnApplyWindowInsetsListener(appBar, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Pads the app bar's top by the system bar height so the toolbar sits below the
                // status bar, and keeps the other three paddings as they were; returning the
                // insets unconsumed lets other views still receive them.
                Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), inset.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
        // The toolbar becomes the activity's action bar, so its cross icon and menu actions arrive
        // in onOptionsItemSelected.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.filter_by_cap));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_xcross_wht));
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        contentFrame = rootView.findViewById(R.id.content_frame);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();

        // The cross icon goes through the back dispatcher, the same as a system back press.
        if (itemId == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        else if(itemId == R.id.reset_action){

            // Reset only clears the form and the argument keys; no search runs until Apply.
            minPriceTV.setText("");
            maxPriceTV.setText("");
            sellerIdET.setText("");
            // Unchecking a switch fires its listener, which stores an empty FilterModel in the
            // arguments; the removals below run after that, so those keys end up absent.
            freeShipSC.setChecked(false);
            starSellerSC.setChecked(false);
            TextView tvCate = categoryRow.findViewById(R.id.txt_category);
            tvCate.setText("All");
            ((TextView)conditionRow.findViewById(R.id.txt_condition)).setText("All");
            ((TextView)itemLocationRow.findViewById(R.id.txt_item_location)).setText("All");
            ((TextView)shipWithinRow.findViewById(R.id.txt_ship_within)).setText("All");
            // The brand and facet labels reset only when the bundle offers that filter and also
            // holds a selection; the selection key is removed from activityIntent itself.
            if (activityIntent.containsKey("FilterBrand") && activityIntent.containsKey("FilterBrand_SELECTED")) {
                ((TextView) brandRow.findViewById(R.id.txt_brand)).setText("All");
                activityIntent.remove("FilterBrand_SELECTED");
            }
            if (activityIntent.containsKey("TagFacest") && activityIntent.containsKey("TagFacest_SELECTED")) {
                for (int i = 0; i < attributeTV.size(); i++) {
                    attributeTV.get(i).setText("All");
                }
                activityIntent.remove("TagFacest_SELECTED");
                // Drops every merged facet value, so the next facet pick starts from that facet
                // alone.
                tagNames.clear();
            }
            getArguments().remove("FilterBrand_SELECTED");
            getArguments().remove("FilterCondition");
            getArguments().remove("FilterItemLocation");
            getArguments().remove("FilterFreeShip");
            getArguments().remove("FillerStarSeller");
            getArguments().remove("FilterShipWithin");
            // The picked category goes too, or Apply copies it over resetAllFilter's "All".
            getArguments().remove("P_CATEGORY_ID");
            getArguments().remove("P_CATEGORY_NAME");

            return true;
        }

        else if(item.getItemId() == R.id.apply_action){
            // fm keeps the typed min text as its name and the normalized number as its value, and
            // fm2 does the same for max; updateLayoutValue shows the name back in the fields.
            FilterModel fm = new FilterModel();
            FilterModel fm2 = new FilterModel();
            String minPriceStr = minPriceTV.getText().toString().trim(),
                    maxPriceStr = maxPriceTV.getText().toString().trim();
            fm.setFilterName(minPriceStr);
            fm2.setFilterName(maxPriceStr);
            minPriceStr = Utils.priceStrToFloatStr(minPriceStr);
            maxPriceStr = Utils.priceStrToFloatStr(maxPriceStr);
            // Text that does not parse as a float after normalizing counts as 0, meaning no bound.
            double minP = Utils.isFloat(minPriceStr) ? Double.parseDouble(minPriceStr) : 0,
                    maxP = Utils.isFloat(maxPriceStr) ? Double.parseDouble(maxPriceStr) : 0;
            // A max of 0 means open-ended, so any min passes. Example: min "10" and max "" give
            // minP 10 and maxP 0, which is accepted and stored as "10.00" and ""; min 50 with max
            // 20 fails and shows the warning.
            if(maxP>=minP || maxP==0) {
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale,
                // so 10 becomes "10.00".
                fm.setFilterValue(minP>0?String.format(Locale.ENGLISH, "%.2f", minP) :"");
                fm2.setFilterValue(maxP>0?String.format(Locale.ENGLISH, "%.2f", maxP) :"");
                getArguments().putParcelable("FilterMinPrice", fm);
                getArguments().putParcelable("FilterMaxPrice", fm2);
                // The seller id is saved even when empty, so emptying the field clears an earlier
                // value.
                getArguments().putString("P_STORE_ID",sellerIdET.getText().toString().trim());
                // The host is matched by a class-name substring and then cast to
                // ProductListingActivity2; any other host skips the search and just goes back.
                if (getActivity().getClass().getSimpleName().contains("ProductListingActivity")) {
                    // Resetting these makes the next updateLayoutValue call build the facet rows
                    // again instead of updating a label by an old index.
                    isFirstTime = true;
                    attributeTV.clear();
                    attrpos = 0;
                    // Call reset filter
                    ((ProductListingActivity2) getActivity()).resetAllFilter();
                    // Runs after resetAllFilter so these argument values overwrite the reset ones;
                    // the calls that follow then search with the merged extras and the shared
                    // auctiontype.
                    getActivity().getIntent().putExtras(getArguments());
                    ((ProductListingActivity2) getActivity()).doFilterSearch();
                    // get list
                    ((ProductListingActivity2) getActivity()).getSearchResult(ProductListingActivity2.auctiontype);
                    // Clear if any filter attributes are applied
                    ((ProductListingActivity2) getActivity()).clearFilterAttributes();
                }
                // The filter screen closes for any host once the range is valid.
                getActivity().onBackPressed();
            }
            else
            {
                // With an invalid range nothing is saved and the screen stays open, with focus on
                // the min field.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.warning));
                builder.setMessage("Min Price should not greater than Max Price.")
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_alert_warning))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                minPriceTV.requestFocus();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputes the shared static auctiontype from the auction label each time the screen
        // resumes: text containing "Sale" gives "Sale", otherwise "All" gives "", and anything
        // else gives "Std". "Sale" is tested first, so a label holding both words yields "Sale".
        TextView txtAuction = auctionRow.findViewById(R.id.txt_auction);
        if(txtAuction.getText().toString().contains("Sale")){
            ProductListingActivity2.auctiontype="Sale";
        }
        else if(txtAuction.getText().toString().contains("All")){
            ProductListingActivity2.auctiontype="";
        }
        else{
            ProductListingActivity2.auctiontype="Std";
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping this ends the current activity and starts ProductListingActivity2 with the
        // current intent extras.
        TextView searchInAuction = view.findViewById(R.id.tv_search_in_auction);
        searchInAuction.setText("Search Sale");
        searchInAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                Intent productListingIntent = new Intent(getActivity(), ProductListingActivity2.class);
                productListingIntent.putExtras(getActivity().getIntent().getExtras());
                startActivity(productListingIntent);
            }
        });


        // Rows are looked up before updateLayoutValue runs, since it writes into them.
        auctionRow = view.findViewById(R.id.row_auction);

        categoryRow = view.findViewById(R.id.row_category);
        priceRangeRow = view.findViewById(R.id.row_price_range);
        conditionRow = view.findViewById(R.id.row_condition);
        itemLocationRow = view.findViewById(R.id.row_item_location);
        shipWithinRow = view.findViewById(R.id.row_ship_within);
        freeShipRow = view.findViewById(R.id.row_free_shipping);
        starSellerRow = view.findViewById(R.id.row_star__seller);
        sellerRow = view.findViewById(R.id.row_seller);
        tagLL = view.findViewById(R.id.tagLL);

        freeShipSC = view.findViewById(R.id.switch_free_ship);
        starSellerSC = view.findViewById(R.id.switch_star_seller);

        minPriceTV = priceRangeRow.findViewById(R.id.txt_min_price);
        maxPriceTV = priceRangeRow.findViewById(R.id.txt_max_price);
        sellerIdET = sellerRow.findViewById(R.id.etxt_seller_id);

        brandRow  = view.findViewById(R.id.row_brand);
        // Attribute Parent
        attrParent = view.findViewById(R.id.attribute_parent);

        // Adds one row per attribute in the "FilterAttr" extra, and none if the list is absent.
        // Each row's plain tag is its index i, which updateLayoutValue uses to find the row again.
        ArrayList<AttributesModel> alAttr  = getActivity().getIntent().getParcelableArrayListExtra("FilterAttr");
        for(int i=0; alAttr!=null && i<alAttr.size();i++) {
            View attrView = LayoutInflater.from(getActivity()).inflate(R.layout.row_attributes, attrParent, false);
            String title = alAttr.get(i).getName();
            alAttr.get(i).getAttrList();

            ((TextView) attrView.findViewById(R.id.txt_attr_title)).setText(title);
            attrView.setTag(R.string.tag_key_type, "FilterAttr");
            attrView.setTag(i);
            // Stores a pane instance on the row once; every click of this row reuses that same
            // instance.
            attrView.setTag(R.string.tag_key_category_id, getRefineAttributesFragment());
            attrView.setOnClickListener(onRowClickListener());
            attrParent.addView(attrView);
        }

        // Runs before the switch listeners are attached, so restoring a checked switch here writes
        // nothing into the arguments.
        updateLayoutValue(getActivity().getIntent().getExtras());

        // The whole row toggles the switch; performClick flips it and fires the change listener
        // below.
        freeShipRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeShipSC.performClick();
            }
        });

        freeShipSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked stores the value "Y" and unchecked stores "", under the same key the
                // restore code reads.
                FilterModel fm = new FilterModel();
                fm.setFilterName("");
                fm.setFilterValue(isChecked ? "Y" : "");
                getArguments().putParcelable("FilterFreeShip", fm);
            }
        });

        starSellerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starSellerSC.performClick();
            }
        });

        starSellerSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FilterModel fm = new FilterModel();
                fm.setFilterName("");
                fm.setFilterValue(isChecked ? "Y" : "");
                getArguments().putParcelable("FillerStarSeller", fm);
            }
        });

        // Read after updateLayoutValue has filled the label: 0 marks no chosen category ("All" in
        // any case) and 1 a chosen one, stored as the row's plain tag.
        String tapTitle = ((TextView) categoryRow.findViewById(R.id.txt_category)).getText().toString();
        int iTitle = (tapTitle.equalsIgnoreCase("All")) ? 0: 1;

        // Each row carries two keyed tags that onRowClickListener reads: the filter key, used as
        // the fragment tag and the "TAG" argument, and the pane to show. Brand and attribute rows
        // use the attributes pane; the other rows use the refine filter pane.
        auctionRow.setTag(R.string.tag_key_type, "FilterAuction");
        auctionRow.setTag(R.string.tag_key_category_id, getRefineFilterFragment());
        auctionRow.setOnClickListener(onRowClickListener());

        categoryRow.setTag(R.string.tag_key_type, "FilterCategory");
        categoryRow.setTag(R.string.tag_key_category_id, getRefineFilterFragment());
        categoryRow.setTag(iTitle);
        categoryRow.setOnClickListener(onRowClickListener());

        conditionRow.setTag(R.string.tag_key_type, "FilterCondition");
        conditionRow.setTag(R.string.tag_key_category_id, getRefineFilterFragment());
        conditionRow.setOnClickListener(onRowClickListener());

        itemLocationRow.setTag(R.string.tag_key_type, "FilterItemLocation");
        itemLocationRow.setTag(R.string.tag_key_category_id, getRefineFilterFragment());
        itemLocationRow.setOnClickListener(onRowClickListener());

        shipWithinRow.setTag(R.string.tag_key_type, "FilterShipWithin");
        shipWithinRow.setTag(R.string.tag_key_category_id, getRefineFilterFragment());
        shipWithinRow.setOnClickListener(onRowClickListener());

        brandRow.setTag(R.string.tag_key_type, "FilterBrand");
        brandRow.setTag(R.string.tag_key_category_id, getRefineAttributesFragment());
        brandRow.setOnClickListener(onRowClickListener());
    }

    /**
     * Each call returns a new listener, but all of them share the isReplacing and mHandler fields.
     */
    private View.OnClickListener onRowClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: the first click sets isReplacing and schedules its reset 1000 ms
                // later, and clicks in that window do nothing even if no pane was opened.
                if(!isReplacing){
                    if(mHandler == null)mHandler  = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isReplacing = false;
                            mHandler = null;
                        }
                    }, 1000);

                    isReplacing = true;
                    FragmentManager fm = getChildFragmentManager();
                    // A pane opens only when the child back stack is empty, so at most one refine
                    // pane shows at a time and a row tap while one is open is ignored.
                    if(fm.getBackStackEntryCount() == 0){
                        String fragmentTag = (String)v.getTag(R.string.tag_key_type);
                        Fragment fragment = (Fragment)v.getTag(R.string.tag_key_category_id);
                        // -1 means the row has no facet index; only TagFacest rows set
                        // tag_key_attribute_id.
                        int fragment_attrpos = -1;
                        if(v.getTag(R.string.tag_key_attribute_id)!=null)
                            fragment_attrpos = (Integer)v.getTag(R.string.tag_key_attribute_id);
                        // The pane gets this fragment's own arguments object with TAG and possibly
                        // ATTR_POS added, and those keys stay in the arguments afterwards.
                        Bundle args = getArguments();
                        args.putString("TAG", fragmentTag);
                        if(fragment_attrpos!=-1) {
                            args.putInt("ATTR_POS", fragment_attrpos);
                            // attrpos remembers which facet label updateLayoutValue should update
                            // when a selection comes back.
                            attrpos = fragment_attrpos;
                        }
                        fragment.setArguments(args);
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.moveinfromright, android.R.anim.slide_out_right,
                                R.anim.moveinfromright, android.R.anim.slide_out_right);
                        ft.replace(R.id.content_frame, fragment, fragmentTag);
                        // Added to the back stack so that back pops the pane and shows the filter
                        // list again, and so that the count check above sees a pane as open.
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
            }
        };
    }

    /**
     * Each key is applied only when present, so absent keys leave the current label as it is; a
     * null bundle changes nothing but is still stored.
     */
    public void updateLayoutValue(Bundle intent) {
        activityIntent = intent;
        if(intent!=null) {
            if (intent.containsKey("FilterCategory")) {
                String cat = activityIntent.getString("P_CATEGORY_NAME");
                // A missing or blank category name shows as "All".
                cat = cat == null || cat.trim().isEmpty() ? "All" : cat;
                ((TextView) categoryRow.findViewById(R.id.txt_category)).setText(cat);
            }
            if (intent.containsKey("FilterCondition")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterCondition");
                ((TextView) conditionRow.findViewById(R.id.txt_condition)).setText(fm.getFilterName());
            }
            if (intent.containsKey("FilterAuction")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterAuction");
                ((TextView) auctionRow.findViewById(R.id.txt_auction)).setText(fm.getFilterName());
                // Also sets the shared static auctiontype from the saved filter value.
                ProductListingActivity2.auctiontype = fm.getFilterValue();
            }
            if (intent.containsKey("FilterItemLocation")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterItemLocation");
                ((TextView) itemLocationRow.findViewById(R.id.txt_item_location)).setText(fm.getFilterName());
            }
            if (intent.containsKey("FilterShipWithin")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterShipWithin");
                ((TextView) shipWithinRow.findViewById(R.id.txt_ship_within)).setText(fm.getFilterName());
            }
            if (intent.containsKey("FilterMinPrice")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterMinPrice");
                minPriceTV.setText(fm.getFilterName());
            }
            if (intent.containsKey("FilterMaxPrice")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterMaxPrice");
                maxPriceTV.setText(fm.getFilterName());
            }
            if (intent.containsKey("FilterFreeShip")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterFreeShip");
                // Only the value "Y" checks the switch; any other value leaves it as it was and
                // never unchecks it.
                if(fm!=null && fm.getFilterValue().equals("Y"))
                    freeShipSC.setChecked(true);
            }
            if (intent.containsKey("FillerStarSeller")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FillerStarSeller");
                if(fm!=null && fm.getFilterValue().equals("Y"))
                    starSellerSC.setChecked(true);
            }
            if (intent.containsKey("P_STORE_ID")) {
                sellerIdET.setText(activityIntent.getString("P_STORE_ID"));
            }
            if (intent.containsKey("FilterBrand") && activityIntent.containsKey("FilterBrand_SELECTED")) {
                FilterModel fm = (FilterModel) activityIntent.getParcelable("FilterBrand_SELECTED");
                // The label shows the count of comma-separated brand values, so "3,7,9" gives "3
                // selected"; a blank value gives "All", because the trim test catches "" splitting
                // into one element.
                String[] brands = fm.getFilterValue().split(",");
                ((TextView) brandRow.findViewById(R.id.txt_brand)).setText(fm.getFilterValue().trim().length() > 0 ? brands.length + " selected" : "All");
            }
            if (intent.containsKey("FilterAttr_SELECTED")) {
                FilterModel fm = intent.getParcelable("FilterAttr_SELECTED");
                if (fm != null) {
                    String selectedValue = fm.getFilterValue();
                    // The value must contain digits~digits, and the first number minus one is the
                    // plain tag of an attribute row built in onViewCreated. Example: "3~15" finds
                    // the row tagged 2, whose txt_brand label gets the filter name; no match, or
                    // no such row, changes nothing.
                    Matcher m = Pattern.compile("(\\d+)~(\\d+)").matcher(selectedValue);
                    if (m.find()) {
                        String attrPos = m.group(1).toString();
                        m.group(2);
                        LLog.i("wwwww", "test: " + (Integer.parseInt(attrPos) - 1));
                        View attr = attrParent.findViewWithTag(Integer.parseInt(attrPos) - 1);
                        if (attr != null) {
                            ((TextView) attr.findViewById(R.id.txt_brand)).setText(fm.getFilterName());
                        }
                    }
                }
            }
            // Facet rows are built on the first call that sees "TagFacest"; later calls treat the
            // bundle as a returned selection for the facet at attrpos.
            if (intent.containsKey("TagFacest") && !isFirstTime) {
                if (intent.containsKey("TagFacest_SELECTED")) {

                    FilterModel fm = intent.getParcelable("TagFacest_SELECTED");
                    // Uses the same count rule as brands, so "5,8" gives "2 selected" and blank
                    // gives "All"; the raw value goes into tagNames under the facet's name and
                    // replaces that facet's earlier pick.
                    String brands[] = fm.getFilterValue().split(",");
                    TextView tv = attributeTV.get(attrpos);
                    String nameType = tagFacestModels.get(attrpos).getName();
                    tagNames.put(nameType, fm.getFilterValue());
                    tv.setText(fm.getFilterValue().trim().length() > 0 ? brands.length + " selected" : "All");
                    // A "TagFacest_PREVIOUS" value is merged under the fixed key "PREVIOUS".
                    if(intent.containsKey("TagFacest_PREVIOUS")){
                        FilterModel fmt = intent.getParcelable("TagFacest_PREVIOUS");
                        tagNames.put("PREVIOUS",fmt.getFilterValue());
                    }

                    //  build one FilterTag value
                    String filterTag ="";
                    // Joins every non-empty stored value with commas, so {Color:"5,8", Size:"",
                    // PREVIOUS:"2"} gives "5,8,2" or "2,5,8", since a HashMap keeps no set order.
                    // The result replaces TagFacest_SELECTED in activityIntent as both name and
                    // value.
                    Iterator it = tagNames.keySet().iterator();
                    while(it.hasNext()){
                        String key = (String)it.next();
                        String value = tagNames.get(key);
                        if(!value.isEmpty()) {
                            if (!filterTag.isEmpty()) {
                                filterTag += ",";
                            }
                            filterTag += value;
                        }
                    }
                    FilterModel fmt = new FilterModel();
                    fmt.setFilterValue(filterTag);
                    fmt.setFilterName(filterTag);
                    activityIntent.putParcelable("TagFacest_SELECTED", fmt);
                }
            }
            else if(intent.containsKey("TagFacest") && isFirstTime) {
                isFirstTime = false;
                // Builds one row per facet, with a title weighted 9 and a right-aligned value
                // label weighted 1 that starts at "All". The value label is added to attributeTV
                // at the facet's index i, which also goes into tag_key_attribute_id for the click
                // handler.
                tagFacestModels = activityIntent.getParcelableArrayList("TagFacest");
                for (int i = 0; i < tagFacestModels.size(); i++) {

                    String facestName = tagFacestModels.get(i).getName();
                    LinearLayout ll = (LinearLayout) getLayoutInflater(null).inflate(R.layout.row_attribute_dynamic, null);
                    TextView titleTv = new TextView(getActivity());
                    TableRow.LayoutParams lps = new TableRow.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT, 9f);
                    titleTv.setTextColor(getResources().getColor(R.color.black));
                    titleTv.setLayoutParams(lps);
                    // Text sizes are set in raw pixels from the dimension resource, so no further
                    // scaling applies.
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.product_listing_filter_text_size));
                    titleTv.setText(facestName);

                    TextView valueTv = new TextView(getActivity());
                    valueTv.setLayoutParams(new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1f));
                    valueTv.setGravity(Gravity.RIGHT);
                    valueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.product_listing_filter_text_size));
                    valueTv.setText("All");
                    attributeTV.add(valueTv);

                    ll.addView(titleTv);
                    ll.addView(valueTv);
                    ll.setTag(R.string.tag_key_type, "TagFacest");
                    ll.setTag(R.string.tag_key_attribute_id, i);
                    ll.setTag(R.string.tag_key_category_id, getRefineAttributesFragment());
                    ll.setOnClickListener(onRowClickListener());
                    tagLL.addView(ll);
                }
            }
        }
    }

    /**
     * Factories for the panes that rows open; they are protected, so a subclass can return other
     * fragments.
     */
    protected Fragment getRefineFilterFragment() {
        return new ProductListingRefineFilterFragment();
    }

    protected Fragment getRefineAttributesFragment() {
        return new ProductListingRefineAttributesFragment();
    }

    protected Fragment getAttributeFragment() {
        return new ProductListingFilterDetailFragment();
    }
}
