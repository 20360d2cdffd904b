/*
 * Runs the add-to-cart flow of a product detail screen; both a button tap and bundleAddToCart end
 * in addToCart. The constructors fill different subsets of the fields, and addToCart branches on
 * which ones are set. A non-null productBundlingSecView selects bundle mode, a missing reload1 or
 * sim1 opens a number or name dialog, and a present behavior adds an option bottom sheet step.
 * Along the way the flow refuses the seller's own product, updates the option bar totals in the
 * hosting Activity, saves the product's category, and checks that an option with stock is chosen.
 * The Activity must implement ProductListener, whose processAddToCart receives the gathered
 * product id, name, variant, closing date, category and price.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailBundleModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ProductExtraVariantsType;
import com.dordetor.core.model.ProductOptionModel;
import com.dordetor.core.user.User;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class OnAddToCartClickListener implements View.OnClickListener {
    /**
     * The product being bought; when it is null, addToCart does nothing.
     */
    private ProductDetailModel productData;
    /**
     * The hosting Activity supplies the option bar views and is cast to ProductListener to hand
     * off the order, so it must implement that interface.
     */
    private Activity _instance;
    /**
     * Only the constructor that takes a DialogFragment sets this. The dialog is dismissed after a
     * "choose option" toast or after a product without variants is handed off.
     */
    private DialogFragment dialog = null;
    private Spinner optSpinner;
    /**
     * The option bottom sheet. When it is present, a tap that finds it collapsed expands it
     * instead of adding to cart.
     */
    private BottomSheetBehavior behavior;
    /**
     * Phone number and IC name details. While a detail is null, a product of variant type R, or of
     * a type containing S with detail Sim1, opens the matching dialog instead of continuing. Both
     * are passed on to processAddToCart.
     */
    private ProductExtraVariantsType.Reload1 reload1 = null;
    private ProductExtraVariantsType.Sim1 sim1 = null;

    /**
     * Its tag holds the chosen ProductOptionModel; a null tag means no option has been chosen yet.
     */
    private TextView tvOpt;

    private int buttonID;
    /**
     * Used to show the number and name dialogs; constructors that don't take it leave it null.
     */
    private FragmentManager fragmentManager;

    /**
     * A non-null value switches addToCart into bundle mode. Only bundleAddToCart sets it, and
     * nothing here clears it.
     */
    private ProductBundlingSecView productBundlingSecView;

    /**
     * Order details gathered in addToCart and passed to processAddToCart. Each call resets
     * variantId, the category fields and the name before filling them.
     */
    private String variantId,productId,pCloseDate,cat_id, cat_name, prod_name;
    /**
     * The parsed product price; it stays 0.0 when the price is missing or fails to parse.
     */
    private Double price = 0.00;
    /**
     * Running bundle total. It is set back to 0.00 once shown, so the next call starts from zero.
     */
    private Double totalprice = 0.00;

    /**
     * Switches this listener to bundle mode with the given product, sheet, bundle view and option
     * label, then runs addToCart. The activity, fragment manager and other fields keep their
     * values from construction.
     */
    public void bundleAddToCart(ProductDetailModel productDetailModel,
                               BottomSheetBehavior productOptionBehavior, ProductBundlingSecView productBundlingSecView, TextView selectedOptionTV){
        this.productData = productDetailModel;
        this.behavior = productOptionBehavior;
        this.productBundlingSecView = productBundlingSecView;
        this.tvOpt = selectedOptionTV;

        addToCart();
    }

    @Override
    public void onClick(View view) {
        buttonID = view.getId();
        addToCart();
    }


    /**
     * Sets the activity, fragment manager, product, spinner, sheet and option label. reload1 and
     * sim1 stay null, so R and Sim1 products open their dialogs.
     */
    public OnAddToCartClickListener(Activity _instance,
                                    FragmentManager fragmentManager,
                                    ProductDetailModel productData,
                                    Spinner optSpinner,
                                    BottomSheetBehavior behavior,
                                    TextView tvOpt
                                    ){
        this._instance = _instance;
        this.productData = productData;
        this.optSpinner = optSpinner;
        this.fragmentManager = fragmentManager;
        this.tvOpt = tvOpt;
        this.behavior = behavior;
    }

    /**
     * No sheet is given, so once all checks pass the last step adds to cart at once instead of
     * expanding a sheet.
     */
    public OnAddToCartClickListener(Activity _instance, ProductDetailModel productData, Spinner optSpinner, DialogFragment dialog){
        this._instance = _instance;
        this.productData = productData;
        this.optSpinner = optSpinner;
        this.dialog = dialog;
    }

    public OnAddToCartClickListener(Activity _instance, ProductDetailModel productData, Spinner optSpinner){
        this._instance = _instance;
        this.productData = productData;
        this.optSpinner = optSpinner;
    }

    /**
     * Only the activity is set. productData stays null, so addToCart does nothing until
     * bundleAddToCart supplies a product.
     */
    public OnAddToCartClickListener(Activity _instance){
        this._instance = _instance;
    }

    public OnAddToCartClickListener(Activity _instance, ProductDetailModel productData, BottomSheetBehavior behavior, TextView tvOpt){
        this._instance = _instance;
        this.productData = productData;
        this.tvOpt = tvOpt;
        this.behavior = behavior;
    }



    /**
     * Receives the number and IC name details. When they are non-null, they skip the matching
     * dialogs and travel with the order to processAddToCart.
     */
    public OnAddToCartClickListener(Activity _instance, FragmentManager fragmentManager, ProductDetailModel productData,
                                    Spinner optSpinner,
                                    ProductExtraVariantsType.Reload1 numberpick, ProductExtraVariantsType.Sim1 sim, BottomSheetBehavior behavior,
                                    TextView tvOpt){
        this._instance = _instance;
        this.productData = productData;
        this.optSpinner = optSpinner;
        this.reload1 = numberpick;
        this.fragmentManager = fragmentManager;
        this.sim1 = sim;
        this.tvOpt = tvOpt;
        this.behavior = behavior;
    }

    /**
     * Gathers the order from productData and the option views, then returns at the first step that
     * needs the user: a number or name dialog, a toast for a missing option, an alert for no
     * stock, or expanding the sheet. processAddToCart is reached straight away when the first
     * option has no variant id. Otherwise it is reached at the end, when the sheet is expanded or
     * absent.
     */
    public void addToCart(){
        int optionCount;

        if(productData != null){
            // A seller whose id equals the logged-in user name cannot buy their own product; that
            // case ends in the toast at the bottom.
            if(!productData.getSellerid().equals(User.getUserName(_instance))) {
                if (optSpinner != null) {
                    optionCount = optSpinner.getSelectedItemPosition();
                }

                // Reset on every call, so a product without a chosen variant is sent with a null
                // variant id.
                variantId = null;

                ArrayList<ProductOptionModel> optionList = productData.getProductOptions();
                productId = productData.getProductid();
                pCloseDate = productData.getClosingdate();

                cat_id = "";
                cat_name = "";
                prod_name = "";
                price = 0.0;

                if (productData.getCategoryID1() != null && !productData.getCategoryID1().isEmpty()) {
                    cat_id = productData.getCategoryID1();
                }

                if (productData.getCategoryIDName1() != null && !productData.getCategoryIDName1().isEmpty()) {
                    cat_name = productData.getCategoryIDName1();
                }

                if (productData.getProducttitle() != null && !productData.getProducttitle().isEmpty()) {
                    prod_name = productData.getProducttitle();
                }

                // The price text goes through Utils.priceStrToFloatStr before parsing; any
                // exception leaves price at 0.0.
                if (productData.getPrice() != null && !productData.getPrice().isEmpty()) {
                    String temprice = productData.getPrice();
                    try {
                        price = Double.parseDouble(Utils.priceStrToFloatStr(temprice));
                    } catch (Exception e) {

                    }
                }

                // These option bar views are looked up in the Activity's own layout on each call.
                final TextView tvOptionLabel = (TextView) _instance.findViewById(R.id.main_product_option_total_text_label);
                // show total price at option bar
                final TextView mainTotalTV = (TextView) _instance.findViewById(R.id.product_option_total_text);
                final LinearLayout ll_orderqty = (LinearLayout) _instance.findViewById(R.id.product_option_quantity_linear_layout);
                final LinearLayout ll_bundleset = (LinearLayout) _instance.findViewById(R.id.product_bundle_set_linear_layout);
                final RecyclerView mRvBundleSetList = (RecyclerView) _instance.findViewById((R.id.product_bundle_list_recycler_view));

                if (productBundlingSecView != null) {
                    ll_orderqty.setVisibility(View.GONE);
                    ll_bundleset.setVisibility(View.VISIBLE);
                    tvOptionLabel.setText("Bundle Set Price");

                    // For each item of the first bundle option that is both selected and valid,
                    // adds its price plus its chosen variant's price, if any, then adds the
                    // product's current price. Example: items at 10.0 and 5.0, the second with a
                    // 2.0 variant, and a current price of 30.0 give 47.0.
                    for (int i = 0; i < productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().size(); i++) {
                        if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).isSelected() && productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).isIsvalidbundle()) {
                            if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getSelectedVariants() == null) {
                                totalprice = totalprice +  productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getPrice();
                            } else {
                                totalprice = totalprice +  productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getPrice() + productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getSelectedVariants().getPrice();
                            }
                        }
                    }
                    totalprice = totalprice + Double.valueOf(productData.getCurrentprice());
                    mainTotalTV.setText(Utils.moneyFormat(totalprice, productData.getCurrency(), true));
                    // Cleared after display, so the field does not carry this total into the next
                    // call.
                    totalprice = 0.00;

                    // Fills the horizontal strip with selected, valid items whose bundle and
                    // product quantities are both at least 1. This test is stricter than the one
                    // for the total above, so an item can count toward the price yet not appear
                    // here.
                    ArrayList<ProductDetailBundleModel> adapterSelectedBundleSetList = new ArrayList<>();
                    for (int i = 0; i < productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().size(); i ++){
                        if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).isIsvalidbundle()
                        && productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).isSelected()
                        && productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getBundlequantity() >=1
                        && productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getProductquantity() >=1){
                            adapterSelectedBundleSetList.add(productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i));
                        }
                    }

                    ProductOptionBundleSetAdapter mAdapterBundleSet = new ProductOptionBundleSetAdapter(_instance.getApplicationContext(), adapterSelectedBundleSetList);
                    mRvBundleSetList.setLayoutManager(new LinearLayoutManager(_instance.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    mRvBundleSetList.setAdapter(mAdapterBundleSet);
                } else {
                    // Outside bundle mode, the bar returns to the plain total only while the sheet
                    // is not expanded. An expanded sheet is left as it is, and with no sheet
                    // nothing changes.
                    if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        ll_orderqty.setVisibility(View.VISIBLE);
                        ll_bundleset.setVisibility(View.GONE);
                        tvOptionLabel.setText("Total Price");
                    }
                }

                // extra action (check number restriction, name restriction, check option)
                if (optionList != null && optionList.size() > 0 && productData.getProductOptions().size() > 0) {
                    // Entered only when the product has at least one option; the first option
                    // decides whether a variant must be chosen.
                    ProductOptionModel option = optionList.get(0);
                    String category = "";

                    // Picks the most specific non-blank category from ID4 down to ID1, but the
                    // chain stops at the first null. A blank ID4 with ID3 "12" gives "12", while a
                    // null ID4 leaves the category empty whatever the others hold.
                    if (productData.getCategoryID4() != null) {
                        if (!productData.getCategoryID4().trim().isEmpty()) {
                            category = productData.getCategoryID4();
                        } else if (productData.getCategoryID3() != null) {
                            if (!productData.getCategoryID3().trim().isEmpty()) {
                                category = productData.getCategoryID3();
                            } else if (productData.getCategoryID2() != null) {
                                if (!productData.getCategoryID2().trim().isEmpty()) {
                                    category = productData.getCategoryID2();
                                } else if (productData.getCategoryID1() != null) {
                                    if (!productData.getCategoryID1().trim().isEmpty()) {
                                        category = productData.getCategoryID1();
                                    }
                                }
                            }
                        }
                    }
                    // Saved for this product id before any dialog or check can return.
                    ProductCategorySharedPref.addProductCategory(_instance, productId, category);
                    // if its variant type = R, popup dialog to user input number in order to proceed with purchase
                    if (productData.getVariantType()!= null && productData.getVariantType().toString().equals("R") && reload1 == null) {
                        // Variant type R without a number asks for one through a dialog that is
                        // given the product title and URL, then stops here.
                        ProductRequestNumberDialogFragment fragment = new ProductRequestNumberDialogFragment();
                        Bundle bundle = new Bundle();

                        String prodName = productData.getProducttitle();
                        String prodURL = productData.getMyurl();

                        bundle.putString("title", prodName);
                        bundle.putString("url", prodURL);
                        fragment.setArguments(bundle);

                        fragment.show(fragmentManager, "VerifyNumber");
                        return;
                    }

                    //// if its variant type = S, popup dialog to user input name in order to proceed with purchase
                    if (productData.getVariantType() != null && productData.getVariantType().toString().contains("S") && productData.getVariantTypeDetail().toString().equals("Sim1") && sim1 == null) {
                        // A variant type containing S with detail Sim1 and no IC name yet gets the
                        // name dialog instead, and stops.
                        ProductRequestICNameDialogFragment fragment = new ProductRequestICNameDialogFragment();
                        Bundle bundle = new Bundle();

                        String prodName = productData.getProducttitle();
                        String prodURL = productData.getMyurl();

                        bundle.putString("title", prodName);
                        bundle.putString("url", prodURL);
                        fragment.setArguments(bundle);

                        fragment.show(fragmentManager, "RequestName");
                        return;
                    }

                    // tvOpt.getTag() will be null if not selected
                    if (option.getVariantID() != null && !option.getVariantID().isEmpty()) {
                        // The option has a variant id, so a choice is required. With none chosen,
                        // the call always returns, after at most a toast.
                        if (tvOpt.getTag() == null) {
                            String lbl = _instance.getString(R.string.product_please_choose_option);

                            if (!_instance.isFinishing()) {

                                // In bundle mode the toast shows only when check ends true. A
                                // selected item whose variants have none chosen sets false and
                                // stops the loop, an item with a chosen variant sets true, and an
                                // item with an empty variant list is skipped. Example: A selected
                                // with a chosen variant and B selected with no variants gives
                                // true.
                                if (productBundlingSecView != null) {
                                    boolean check = false;
                                    for (int i = 0; i < productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().size(); i ++) {
                                        if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).isSelected()) {
                                            if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getVariants().size()>0) {
                                                if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getSelectedVariants()==null) {
                                                    check=false;
                                                    break;
                                                }
                                            } else if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getVariants()!=null){
                                                continue;
                                            }
                                            check=true;
                                        }
                                    }

                                    if (check) {
                                        Toast.makeText(_instance, lbl, Toast.LENGTH_SHORT).show();
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                } else {
                                    Toast.makeText(_instance, lbl, Toast.LENGTH_SHORT).show();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                            return;
                        } else {
                            // The chosen option's stock text is parsed as an integer, and its
                            // variant id is kept for the order; non-numeric stock throws
                            // NumberFormatException.
                            ProductOptionModel selectedOption = (ProductOptionModel) tvOpt.getTag();
                            int qty = Integer.parseInt(selectedOption.getQty());
                            variantId = selectedOption.getVariantID();

                            // Zero or negative stock stops the order with an error alert that has
                            // this listener as its callback.
                            if (qty <= 0) {
                                String noStockLbl = _instance.getString(R.string.product_no_stock);
                                if (!_instance.isFinishing()) {
                                    AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), noStockLbl,
                                            AlertView.AlertType.ERROR, 0);
                                    alertView.setCallBack(this);
                                    alertView.show();
                                }
                                return;
                            }
                        }
                    } else {
                        // product without variants goes straight to cart
                        ((ProductListener) _instance).processAddToCart(productId, prod_name, variantId, pCloseDate, "ADD_TO_CART", reload1, sim1, cat_id, cat_name, price);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return;
                    }
                }

                /// if its variant type = R, popup dialog to user input number in order to proceed with purchase
                if (productData.getVariantType() != null && productData.getVariantType().toString().equals("R") && reload1 == null) {
                    // Reached only when the product has no options, since the option branch above
                    // already returns for R without a number. The dialog is shown 200 ms later
                    // through a Handler, while the method returns at once.
                    final ProductRequestNumberDialogFragment fragment = new ProductRequestNumberDialogFragment();
                    Bundle bundle = new Bundle();

                    String prodName = productData.getProducttitle();
                    String prodURL = productData.getMyurl();

                    bundle.putString("title", prodName);
                    bundle.putString("url", prodURL);
                    fragment.setArguments(bundle);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            fragment.show(fragmentManager, "VerifyNumber");
                        }
                    }, 200);
                    return;
                }

                //// if its variant type = S, popup dialog to user input name in order to proceed with purchase
                if (productData.getVariantType() != null && productData.getVariantType().toString().contains("S") && productData.getVariantTypeDetail().toString().equals("Sim1") && sim1 == null) {
                    // As with R, this check only fires for products without options; products with
                    // options were handled above.
                    ProductRequestICNameDialogFragment fragment = new ProductRequestICNameDialogFragment();
                    Bundle bundle = new Bundle();

                    String prodName = productData.getProducttitle();
                    String prodURL = productData.getMyurl();

                    bundle.putString("title", prodName);
                    bundle.putString("url", prodURL);
                    fragment.setArguments(bundle);

                    fragment.show(fragmentManager, "RequestName");
                    return;
                }


                // no need to select option if its R; without a sheet the tap adds to cart at once
                if (behavior == null || behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && (productData.getVariantType() == null || !productData.getVariantType().equals("R"))) {
                    ((ProductListener) _instance).processAddToCart(productId, prod_name, variantId, pCloseDate, "ADD_TO_CART", reload1, sim1, cat_id, cat_name, price);
                } else {
                    // Because && binds tighter than ||, this branch runs when a sheet exists and
                    // is collapsed, or when it is expanded for an R product. Expanding it shows
                    // the options, and a later tap that finds it expanded adds to cart unless the
                    // product is R.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            } else {
                Toast.makeText(_instance, _instance.getString(R.string.unable_to_purchase_your_own_product), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
