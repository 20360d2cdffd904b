/*
 * Shows a dialog with a horizontal list of products saved for comparison in a local database, and
 * can add the current product to that list when it opens. onAttach keeps the activity and onCreate
 * keeps the arguments. onCreateView loads the stored rows into the adapter, then calls
 * addCompareItem only when a product map and option spinner were passed to the constructor, and
 * the stored list is capped at numOfProductDisplayed entries by dropping the last one. Reset wipes
 * both the compare and option tables and closes the dialog, while onResume reloads from the
 * database and closes the dialog when no rows remain.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.ProductCompare;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.dordetor.core.sql.ProductCompareOptionsDataSource;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class ProductSummaryCompareDialogFragment extends DialogFragment {
    private Activity _instance;
    /**
     * This is the cap on stored compare entries, and with a value of 3, adding a fourth product
     * drops the last one in addCompareItem.
     */
    public static final int numOfProductDisplayed = 3;
    private RecyclerView compareList;
    Bundle bundle;
    protected HashMap<?, ?> productHM;
    protected Spinner pOptSpinner;
    protected ImageView closeDialogIV;
    TextViewRoboto resetListBtn;
    TextViewRoboto compareFullBtn;
    TextViewRoboto dialogTitleTV;
    List<ProductCompare> prodCompList;
    private ProductCompareSummaryListRecyclerAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _instance  = activity;
    }

    /**
     * These values exist only on this instance, so when the framework recreates the fragment
     * through the no-argument constructor both stay null and no product is added.
     */
    public ProductSummaryCompareDialogFragment(HashMap<?, ?> pHM,Spinner pOptSp){
        productHM=pHM;
        pOptSpinner=pOptSp;
    }
    public ProductSummaryCompareDialogFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that addCompareItem can read P_ID from it later.
        bundle= this.getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.product_compare_scroll_list,null);
        compareList = rootView.findViewById(R.id.compareListRecycleView);
        resetListBtn = rootView.findViewById(R.id.resetListBtn);
        compareFullBtn = rootView.findViewById(R.id.compareFullBtn);
        dialogTitleTV = rootView.findViewById(R.id.title);
        closeDialogIV = rootView.findViewById(R.id.img_close_dialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_instance);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        compareList.setLayoutManager(layoutManager);


        // This source stays open while the listeners below are set and is closed at the end of
        // setup, and each click handler opens its own sources.
        ProductCompareDataSource ds = new ProductCompareDataSource(_instance);
        ds.open();
        prodCompList = ds.getSimpleProductCompareList(_instance);

        adapter=new ProductCompareSummaryListRecyclerAdapter(_instance,prodCompList, this);

        compareList.setAdapter(adapter);
        adapter.notifyItemRangeInserted(0,adapter.prodCompList.size());
        // Both values come only from the two-argument constructor, so this runs only when the
        // dialog was opened to add the product being viewed.
        if(productHM!=null&&pOptSpinner!=null) {
            addCompareItem();
        }

        resetListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // When the list is empty, reset does nothing and the dialog stays open; otherwise
                // the on-screen list is cleared before the stored rows in both tables are deleted,
                // and then the dialog closes.
                if(adapter.prodCompList.size()>0) {
                    adapter.prodCompList.clear();
                    adapter.notifyDataSetChanged();
                    ProductCompareDataSource ds = new ProductCompareDataSource(_instance);
                    ds.open();
                    ds.deleteAllProductCompare(_instance);
                    ds.close();

                    ProductCompareOptionsDataSource optds = new ProductCompareOptionsDataSource(_instance);
                    optds.open();
                    optds.deleteAllProductCompareOptions(_instance);
                    optds.close();

                    ProductSummaryCompareDialogFragment.this.dismiss();
                }
            }
        });

        compareFullBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent prodCompareIntent = new Intent(_instance, getProductCompareFullListActivity());
                startActivity(prodCompareIntent);
            }
        });
        ds.close();

        closeDialogIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ProductSummaryCompareDialogFragment.this.dismiss();
            }
        });

        return rootView;
    }

    // Reload the compare list whenever the dialog comes back to the foreground
    @Override
    public void onResume() {
            super.onResume();
        // Swapping in a fresh list picks up rows that changed while the dialog was hidden, and an
        // empty result closes the dialog so it is not left on screen with nothing to show.
        ProductCompareDataSource ds = new ProductCompareDataSource(_instance);
        ds.open();
         adapter.prodCompList=ds.getSimpleProductCompareList(_instance);
        adapter.notifyDataSetChanged();
        if(adapter.prodCompList.size()==0)
            this.dismiss();
        ds.close();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Protected so that a subclass can point the full-compare button at another activity.
     */
    protected Class<?> getProductCompareFullListActivity() {
        return ProductCompareFullListActivity.class;
    }

    private void addCompareItem() {
        // P_ID comes from the arguments, while the other fields come from productHM; each map
        // value is cast to String, and the title is capitalized and stripped of HTML markup.
        String P_ID = bundle.getString("P_ID");

        String producttitle = Html.fromHtml(Utils.capitalize((String) productHM.get("producttitle"))).toString();
        String price = (String) productHM.get("price");
        String brand = (String) productHM.get("Brand");
        String CategoryID = (String) productHM.get("CategoryID1");
        String CategoryIDName = (String) productHM.get("CategoryIDName1");
        String shippingmethod = (String) productHM.get("shippingmethod");
        String shippingchargesPeninsular = (String) productHM.get("shippingchargesPeninsular");
        String shippingchargesSabah = (String) productHM.get("shippingchargesSabah");
        String shippingchargesSarawak = (String) productHM.get("shippingchargesSarawak");
        String shippingchargesInternational = (String) productHM.get("shippingchargesInternational");
        String paymentmethod = (String) productHM.get("paymentmethod");
        String isFreeShipping = (String) productHM.get("isFreeShipping");

        // The productOptions entry is expected to hold one String-to-String map per variant.
        ArrayList<?> productOptionsList = ((ArrayList<?>) productHM.get("productOptions"));
        Object[] pAO = productOptionsList.toArray();

        ProductCompareOptionsDataSource optds = new ProductCompareOptionsDataSource(_instance);
        optds.open();
        // This runs before the existence check and the insert loop below, and it is keyed by the
        // same P_ID.
        optds.deleteProductCompareOptionsByProductId(_instance, P_ID);

        if (!optds.isProductExists(_instance, P_ID) && pAO.length > 0 && productOptionsList.size() > 0) {
            ArrayList<HashMap<String, String>> mArrayProductHM = new ArrayList<>();

            for (int i = 0; i < pAO.length; i++) {
                HashMap<String, String> mapProductOptionsList = (HashMap<String, String>) pAO[i];

                String productSize = mapProductOptionsList.get("SKU");
                // Variants without a SKU are skipped, and the SKU text is capitalized and stripped
                // of markup, like the title, before it is stored with the variant id, price and
                // quantity.
                if (productSize != null) {
                    productSize = Html.fromHtml(Utils.capitalize(productSize)).toString();
                    String variantID = mapProductOptionsList.get("VariantID");
                    String productOptQty = mapProductOptionsList.get("Qty");
                    String productOptPrice = mapProductOptionsList.get("Price");

                    optds.createProductCompareOptions(_instance, variantID, P_ID, productSize, productOptPrice, productOptQty);
                }
            }
        }
        optds.close();

        ProductCompareDataSource ds = new ProductCompareDataSource(_instance);
        ds.open();
        ProductCompareOptionsDataSource cmpOptds = new ProductCompareOptionsDataSource(_instance);
        cmpOptds.open();

        // The spinner's selected position is stored with the row, and a false result leaves the
        // on-screen list unchanged.
        boolean isInserted = ds.createProductCompare(_instance, P_ID, producttitle,price,brand,CategoryID,CategoryIDName,shippingmethod,shippingchargesPeninsular,shippingchargesSabah,shippingchargesSarawak,shippingchargesInternational,paymentmethod,isFreeShipping, pOptSpinner.getSelectedItemPosition());
        if(isInserted){
            prodCompList=ds.getSimpleProductCompareList(_instance);
            // The first row returned is taken to be the new product and is placed at the top of
            // the on-screen list.
            ProductCompare prod=prodCompList.get(0);
            adapter.prodCompList.add(0,prod);
            // For example, with the cap of 3, stored rows A, B and C plus the new D make four
            // rows, so the last row returned is deleted from both tables and the on-screen list
            // drops its last entry, leaving three.
            if(prodCompList.size()==numOfProductDisplayed+1) {
                ProductCompare prodItem = prodCompList.get(prodCompList.size()-1);
                // Drop the last item once the list exceeds the displayed limit
                String productId = prodItem.getProductId();
                ds.deleteProductCompareByProductId(productId, _instance);
                cmpOptds.deleteProductCompareOptionsByProductId(_instance,productId);
                adapter.prodCompList.remove(adapter.prodCompList.size()-1);
                adapter.notifyItemRemoved(adapter.prodCompList.size()-1);
            }
            adapter.notifyItemInserted(0);
            adapter.notifyItemRangeChanged(0,adapter.prodCompList.size());
            // Scrolls back to the start so that the new card is in view.
            compareList.smoothScrollToPosition(0);
        }
        ds.close();
        cmpOptds.close();
    }
}
