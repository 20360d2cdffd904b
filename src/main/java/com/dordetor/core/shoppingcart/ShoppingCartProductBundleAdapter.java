/*
 * Binds the bundle items of one cart product into rows showing title, option SKU, warning,
 * per-unit price, subtotal, thumbnail and a quantity spinner. Choosing a new number in the spinner
 * rescales the item's total by its unit price, writes quantity and total back into the model, and
 * asks the owning ShoppingCartAdapter to update the parent product. Tapping the row, its edit
 * label or the "..." spinner entry opens ShoppingCartItemDetailActivity for a result, carrying the
 * item's data. The values used to build each spinner live in fields that every bind overwrites, so
 * they describe only the row most recently bound.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.BundlePurchaseDetailsModel;
import com.dordetor.core.model.ShoppingCartModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartProductBundleAdapter extends RecyclerView.Adapter<ShoppingCartProductBundleAdapter.MyViewHolder> {
    /**
     * Items shown, indexed by adapter position; editBundleProduct looks items up in
     * scProductDetail's own bundle list by the same index, so both lists must hold the items in
     * the same order.
     */
    private List<BundlePurchaseDetailsModel> list;
    /**
     * Held as an Activity rather than a plain Context because editBundleProduct calls
     * startActivityForResult, so the result comes back to this activity.
     */
    private Activity context;
    private String pOptionName;
    /**
     * Per-bind scratch values: selectedItemQuantity and selectionPos are reset from the model at
     * the start of every onBindViewHolder.
     */
    private int currentItem, selectedItemQuantity, selectionPos;
    private ArrayList<String> qtyStringlist;
    private double totalPrice;
    private ArrayAdapter<String> stringArrayAdapter;
    /**
     * Notified after a spinner change so the enclosing cart row can refresh the parent product.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Parent cart product that owns these bundle items; it also supplies the category, closing
     * date and GST fields sent to the detail screen.
     */
    private ShoppingCartModel.SCProductDetail scProductDetail;

    public ShoppingCartProductBundleAdapter(Activity context, List<BundlePurchaseDetailsModel> list, ShoppingCartAdapter shoppingCartAdapter, ShoppingCartModel.SCProductDetail scProductDetail) {
        this.context = context;
        this.list = list;
        this.qtyStringlist = new ArrayList<>();
        // Placeholder only; onBindViewHolder replaces it with the model's quantity before it is
        // read.
        this.selectedItemQuantity = 1;
        this.shoppingCartAdapter = shoppingCartAdapter;
        this.scProductDetail = scProductDetail;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public Spinner product_bundle_quantity_spinner;
        public TextView product_bundle_title;
        public TextView product_bundle_option_id;
        public TextView product_bundle_price;
        public TextView product_bundle_edit;
        public TextView product_bundle_option, product_bundle_message;
        public TextView product_bundle_txt_product_subtotal;
        public ImageView img_product_bundle;
        public LinearLayout product_bundle_main_wrapper;

        public MyViewHolder(View view) {
            super(view);
            product_bundle_quantity_spinner = (Spinner) view.findViewById(R.id.product_bundle_drop_product_quantity);
            product_bundle_title = (TextView) view.findViewById(R.id.product_bundle_title);
            product_bundle_option_id = (TextView) view.findViewById(R.id.product_bundle_option_id);
            product_bundle_price = (TextView) view.findViewById(R.id.product_bundle_price);
            product_bundle_edit = (TextView) view.findViewById(R.id.txt_edit_product_bundle);
            product_bundle_txt_product_subtotal = (TextView) view.findViewById(R.id.product_bundle_txt_product_subtotal);
            img_product_bundle = (ImageView) view.findViewById(R.id.img_product_bundle);
            product_bundle_option = (TextView) view.findViewById(R.id.product_bundle_option);
            product_bundle_message = (TextView) view.findViewById(R.id.product_bundle_message);
            product_bundle_main_wrapper = (LinearLayout) view.findViewById(R.id.product_bundle_main_wrapper);
        }


    }

    /**
     * Creates the light Roboto face from the app assets on each call and applies it to the view.
     */
    private void setRobotoTypeFace(TextView tv) {
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/Roboto/Roboto-Light.ttf");
        tv.setTypeface(typeface);
    }

    /**
     * Only Typeface.BOLD has an effect; any other style value leaves the view's typeface as it
     * was.
     */
    private void setRobotoTypeFace(TextView tv, int typeface) {
        if (typeface == Typeface.BOLD) {
            Typeface typeface1 = Typeface.createFromAsset(this.context.getAssets(),
                    "fonts/Roboto/Roboto-Bold.ttf");
            tv.setTypeface(typeface1);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ShoppingCartProductBundleAdapter.MyViewHolder myViewHolder, final int position) {
        final BundlePurchaseDetailsModel model = list.get(position);
        // Stores the current index on the model so click listeners created now, but run later,
        // read it at click time.
        model.setPositioninlist(position);

        setRobotoTypeFace(myViewHolder.product_bundle_txt_product_subtotal);
        setRobotoTypeFace(myViewHolder.product_bundle_title, Typeface.BOLD);
        setRobotoTypeFace(myViewHolder.product_bundle_edit);

        // The spinner index is one less than the quantity because the entries start at "1".
        this.selectedItemQuantity = model.getBundleQuantityToBuy();
        this.selectionPos = model.getBundleQuantityToBuy() - 1;

        // At most 20 numbered entries are offered; larger stock adds a "..." entry instead.
        // Example: stock 30 and quantity 5 give "1".."20","..." with index 4 selected.
        int spinnerLimit = 20;
        boolean more_qty = false;
        int maxQtyAvailable = model.getMaxQtyAvailable();

        if (maxQtyAvailable > spinnerLimit) {
            maxQtyAvailable = spinnerLimit;
            more_qty = true;
        }

        qtyStringlist = new ArrayList<>();


        if (this.selectedItemQuantity > 0) {

            for (int i = 1; i <= maxQtyAvailable; i++) {
                qtyStringlist.add(String.valueOf(i));
            }

            // Keeps a quantity above the limit selectable. Example: quantity 25 with stock 30
            // gives "1".."20","25","..."; selectionPos 24 is capped to 20 below, which is the "25"
            // entry.
            if (this.selectedItemQuantity > spinnerLimit) {
                qtyStringlist.add(String.valueOf(this.selectedItemQuantity));
            }

            // "..." opens the edit screen for quantities beyond the spinner limit
            if (more_qty) {
                qtyStringlist.add("...");
            }
        } else {
            // A quantity of 0 offers the single entry "0", which equals the stored quantity, so
            // selecting it never triggers a price recalculation.
            qtyStringlist.add("0");
        }

        if (this.selectionPos > spinnerLimit) {
            this.selectionPos = spinnerLimit;
        }

        myViewHolder.product_bundle_main_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBundleProduct(scProductDetail, model.getPositioninlist());
            }
        });

        // A new ArrayAdapter over the list just built; the field is overwritten on the next bind,
        // so each spinner holds on to its own adapter only through setAdapter.
        stringArrayAdapter = new ArrayAdapter<String>(context.getApplicationContext(), R.layout.product_bundle_spinner_item, qtyStringlist);
        myViewHolder.product_bundle_quantity_spinner.setAdapter(stringArrayAdapter);
        myViewHolder.product_bundle_quantity_spinner.setSelection(selectionPos);

        // Android also reports a selection for the initial setSelection; that choice equals the
        // stored quantity, so the inequality check below leaves the model untouched.
        myViewHolder.product_bundle_quantity_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "..." is a link to the detail screen, not a quantity, so it has to be caught
                // before Integer.parseInt.
                if ("...".equals(parent.getItemAtPosition(position))) {
                    editBundleProduct(scProductDetail, model.getPositioninlist());
                } else {
                    String qtyStr = parent.getSelectedItem().toString();

                    if (qtyStr.equalsIgnoreCase("...")) {
                        editBundleProduct(scProductDetail, model.getPositioninlist());
                        return;
                    }

                    if (model.getBundleQuantityToBuy() != Integer.parseInt(qtyStr)) {
                        // Rescales by the old unit price: a total of 30.00 at quantity 3 is 10.00
                        // each, so choosing 5 gives 50.00. Quantity and total are written before
                        // the cart adapter is notified so that it reads the new values.
                        totalPrice = ((model.getTotalBundlePricePaid() / model.getBundleQuantityToBuy()) * Integer.parseInt(qtyStr));
                        model.setTotalBundlePricePaid(totalPrice);
                        model.setBundleQuantityToBuy(Integer.parseInt(qtyStr));

                        shoppingCartAdapter.updateBundleProductQuantity(scProductDetail);
                        // The subtotal view is updated directly because the row is not rebound
                        // after the change.
                        myViewHolder.product_bundle_txt_product_subtotal.setText(String.valueOf(Utils.moneyFormat(totalPrice, "RM", true)));
                    }

                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // A missing or empty SKU hides the option label with INVISIBLE, which keeps its layout
        // space.
        if (model.getBundleSKU() != null) {
            if (!model.getBundleSKU().isEmpty()) {
                myViewHolder.product_bundle_option.setVisibility(View.VISIBLE);
                myViewHolder.product_bundle_option.setText(String.valueOf(model.getBundleSKU()));
            } else {
                myViewHolder.product_bundle_option.setVisibility(View.INVISIBLE);
            }
        } else {
            myViewHolder.product_bundle_option.setVisibility(View.INVISIBLE);
        }

        // The warning text follows the same rule; getWarningMsg() is dereferenced without a null
        // check, so it is expected to be a string, possibly empty.
        if (!model.getWarningMsg().isEmpty()) {
            myViewHolder.product_bundle_message.setVisibility(View.VISIBLE);
            myViewHolder.product_bundle_message.setText(String.valueOf(model.getWarningMsg()));
        } else {
            myViewHolder.product_bundle_message.setVisibility(View.INVISIBLE);
        }


        myViewHolder.product_bundle_title.setText(Utils.htmlDecode(model.getBundleProductTitle()));

        myViewHolder.product_bundle_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener uses the position captured at bind time, while the other two
                // listeners read the index stored on the model.
                editBundleProduct(scProductDetail,position);
            }
        });

        myViewHolder.product_bundle_option_id.setText(context.getString(R.string.id_colon_bracket, String.valueOf(model.getBundleProductID())));

        // The per-unit price is the total divided by the quantity, so 30.00 for 3 shows 10.00; a
        // quantity of 0 shows the total itself, which avoids dividing by zero.
        if(model.getBundleQuantityToBuy() > 0){
        myViewHolder.product_bundle_price.setText(context.getString(R.string.bundle_per_any_unit, Utils.moneyFormat((model.getTotalBundlePricePaid() / model.getBundleQuantityToBuy()), "RM", true), model.getBundleQuantityToBuy()));    
        }else{
            myViewHolder.product_bundle_price.setText(context.getString(R.string.bundle_per_any_unit, Utils.moneyFormat((model.getTotalBundlePricePaid()), "RM", true), model.getBundleQuantityToBuy()));
        }

        myViewHolder.product_bundle_txt_product_subtotal.setText(Utils.moneyFormat((model.getTotalBundlePricePaid()), "RM", true));


        // Picasso loads the thumbnail asynchronously and shows the placeholder until the image
        // arrives.
        Picasso.with(context.getApplicationContext())
                .load(Shared.getThumbnailImageUrl(model.getBundleProductID(), context.getApplicationContext()))
                .placeholder(R.drawable.ic_place_holder)
                .into(myViewHolder.img_product_bundle);
    }

    /**
     * Reads the item from scProductDetail's bundle list by position and packs its fields as string
     * extras, with the GST flag as a Boolean, for the detail screen.
     */
    private void editBundleProduct(ShoppingCartModel.SCProductDetail scProductDetail, int position) {
        Intent intent = new Intent(context, ShoppingCartItemDetailActivity.class);
        BundlePurchaseDetailsModel model = scProductDetail.getBundlePurchaseDetailsModels().get(position);

        String imgUrl = Shared.getThumbnailImageUrl(model.getBundleProductID(), context.getApplicationContext());
        String proName = model.getBundleProductTitle();
        String proQty = String.valueOf(model.getBundleQuantityToBuy());
        String proId = String.valueOf(model.getBundleProductID());
        String proPrice = String.valueOf(model.getTotalBundlePricePaid());
        // PRO_SUBTOTAL and PRO_BASEPRICE both carry the unit price, or the total when the quantity
        // is 0, while PRO_PRICE carries the full total.
        String proSubTotal = String.valueOf(model.getBundleQuantityToBuy() > 0 ? model.getTotalBundlePricePaid() / model.getBundleQuantityToBuy() : model.getTotalBundlePricePaid());
        String proBasePrice = proSubTotal;
        String proSubTotalGst = String.valueOf(scProductDetail.getGstPrice());
        Boolean isShowGst = scProductDetail.getShowGST();
        String proQtyLeft = String.valueOf(model.getMaxQtyAvailable());
        String proCloseDate = scProductDetail.getClosingDate();
        String proCartId = String.valueOf(model.getBundleCartID());

        // pOptionName stays null when there is no SKU, so the extra holds null rather than the
        // text "null" that String.valueOf(null) would give.
        if (model.getBundleSKU() != null) {
            pOptionName = String.valueOf(model.getBundleSKU());
        } else {
            pOptionName = null;
        }

        String proOptId = String.valueOf(model.getBundleVariantID());
        String proMsg = model.getWarningMsg();
        String proCatName = scProductDetail.getCategoryName1();
        String proCatId = scProductDetail.getCategory1();

        intent.putExtra("IMG_URL", imgUrl);
        intent.putExtra("PRO_NAME", proName);
        intent.putExtra("PRO_QTY", proQty);
        intent.putExtra("PRO_ID", proId);
        intent.putExtra("PRO_PRICE", proPrice);
        intent.putExtra("PRO_SUBTOTAL", proSubTotal);
        intent.putExtra("PRO_BASEPRICE", proBasePrice);
        intent.putExtra("PRO_SUBTOTALGST", proSubTotalGst);
        intent.putExtra("PRO_ISSHOWGST", isShowGst);
        intent.putExtra("PRO_QTYLEFT", proQtyLeft);
        intent.putExtra("PRO_CLOSEDATE", proCloseDate);
        intent.putExtra("PRO_CARTID", proCartId);
        intent.putExtra("PRO_OPTNAME", pOptionName);
        intent.putExtra("PRO_OPTID", proOptId);
        intent.putExtra("PRO_MSG", proMsg);
        intent.putExtra("PRO_CAT_NAME", proCatName);
        intent.putExtra("PRO_CAT_ID", proCatId);
        intent.putExtra("PRO_TYPE", "bundle");
        intent.putExtra("MAIN_PRO_ID", scProductDetail.getProductId());

        // The result arrives in the hosting activity's onActivityResult under request code 958,
        // which that handler must match.
        this.context.startActivityForResult(intent, 958);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_bundle_shopping_cart_item, parent, false);

        return new MyViewHolder(itemView);
    }
}
