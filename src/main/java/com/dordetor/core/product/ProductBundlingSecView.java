/*
 * Drives the bundle section of a product detail screen. It shows a horizontal list of items from
 * the first bundle option and a summary of bundle price, savings and selected count. A bottom
 * sheet lets the user pick a variant and quantity for one bundle item. init must run first: it
 * looks up the views, sums the valid items, attaches the adapter (which is handed this object) and
 * wires the listeners. selectedProductBundlePosition and selectedView tie the sheet to one item.
 * Confirming writes the chosen variant into the shared model list. The add-item button turns
 * selected items into BundleDetailsModel entries and hands off to the activity's add-to-cart
 * listener.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.R;
import com.dordetor.core.model.BundleDetailsModel;
import com.dordetor.core.model.BundleVariantsModel;
import com.dordetor.core.model.ProductBundleDetailModel;
import com.dordetor.core.model.ProductDetailBundleModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.library.drawables.layout.FlowLayout;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Every access to bundle items goes through get(0) of getProductDetailBundleOptions(), so only the
 * first bundle option is ever shown or sent.
 */
public class ProductBundlingSecView {

    protected ProductDetailNewActivity _instance;
    protected ProductDetailModel productData;
    protected ThreadModel thread;
    private String mainproductPrice;
    /**
     * totalprice and savedPrice are running sums filled in init. setBundlePrice and setBundleSave
     * reset them to 0.00 after showing them, so the getters return 0.00 once init finishes, and
     * null when the product has no bundle options.
     */
    private Double totalprice;
    private Double savedPrice;
    /**
     * Index into the first option's item list of the item the sheet is editing. It is read by the
     * quantity buttons, the confirm button and showOptionsView.
     */
    private int selectedProductBundlePosition;
    private EditText productBundleQuantity;
    private TextView productBundlequantity_left_text;
    //Product Bundle
    private RelativeLayout productBundleBottomSheet;
    /**
     * Controls the bundle item sheet. It is separate from behavior below, which drives the option
     * sheet that is only passed on to bundleAddToCart.
     */
    private BottomSheetBehavior productBundleBehavior;
    private TextView productBundleTitle_txt;
    private ImageView productBundleImg;
    private TextView productBundlePrice_txt;
    private TextView productBundle_total_text;
    private Button productBundlebtnMinus;
    private Button productBundlebtnAdd;
    private FlowLayout productBundleoptionKeywordWrapper;
    private FrameLayout productBundleIconCrossIcon;
    private LinearLayout productConfirmBtn;
    private RelativeLayout productBundleDimBg;
    /**
     * The tag TextView picked in the option list; its tag holds the BundleVariantsModel. Null
     * means nothing is picked, and the confirm button ignores clicks while it is null.
     */
    private TextView selectedView;
    private CardView product_bundle_card_view;

    //Adapter
    private ProductBundleAdapter productbundleAdapter;
    private RecyclerView productBundleRecycler;
    //New Item button onclick
    private CardView productbundleadditem_card_view;
    private TextView bundlebuttontext;
    /**
     * Count of valid items from init; setBundleButton shows it and then sets it back to 0.
     */
    private int totalitemselected;
    private LinearLayout producbundleadditem_linear_layout;
    private AlertDialog.Builder builder;

    //BUndle payload
    public static ArrayList<BundleDetailsModel> bundleDetailsModelArrayList;
    private BundleDetailsModel model;

    private TextView bundlesavetext;
    private TextView bundlepricetext;

    //Option setup
    private RelativeLayout OptionFrameWrapper;
    private BottomSheetBehavior behavior;
    private RelativeLayout dimBg;
    private TextView tvOpt;

    /**
     * Only stores references and resets the selection; no view is looked up until init runs.
     */
    public ProductBundlingSecView(ProductDetailNewActivity instance, ProductDetailModel productModel, ThreadModel threadModel) {
        this._instance = instance;
        this.productData = productModel;
        this.thread = threadModel;
        selectedView = null;
        selectedProductBundlePosition = 0;
        mainproductPrice = productData.getPrice();
        bundleDetailsModelArrayList = new ArrayList<>();

    }

    /**
     * Steps the quantity field up or down, keeping it between 1 and the item's bundle quantity,
     * then shows unit price times quantity. Text that fails Utils.isFloat counts as 1. Example:
     * field "2", max 3, price 10.0. Add gives 3 and a total of 30.0. Add again keeps 3 because 4 >
     * 3. Minus from 1 keeps 1 because 0 is not above 0.
     */
    private void productBundleButtonClick(View btnView) {
        String qty = productBundleQuantity.getText().toString();
        int convertQty;
        if (Utils.isFloat(qty)) {
            convertQty = Integer.parseInt(qty);
        } else {
            convertQty = 1;
        }
        // Price and limit come from the item at selectedProductBundlePosition, so that index must
        // already point at the item shown in the sheet.
        double bundlePrice = productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(selectedProductBundlePosition).getPrice();
        int maxBundleItemQty = productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(selectedProductBundlePosition).getBundlequantity();
        if (btnView.getId() == R.id.productBundlebtnAdd) {
            // increase
            int increasedQty = convertQty + 1;
            if (increasedQty <= maxBundleItemQty) {
                productBundleQuantity.setText(String.valueOf(increasedQty));
                convertQty = increasedQty;
            }
        } else if (btnView.getId() == R.id.productBundlebtnMinus) {
            // reduction
            int reducedQty = convertQty - 1;
            if (reducedQty > 0) {
                productBundleQuantity.setText(String.valueOf(reducedQty));
                convertQty = reducedQty;
            }
        }
        // This local shadows the field of the same name, so the bundle summary totals are left
        // untouched.
        double totalprice = bundlePrice * convertQty;
        String finprice = Utils.moneyFormat(totalprice, productData.getCurrency(), true);
        productBundle_total_text.setText(finprice);
    }

    @SuppressLint("NewApi")
    private CardView setupCardView(Integer qty) {
        CardView cv = new CardView(_instance);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) _instance.getResources().getDimension(R.dimen.tag_margin);
        lp.setMargins(margin, margin, margin, margin);

        cv.setCardElevation(_instance.getResources().getDimension(R.dimen.tag_elevation));
        cv.setLayoutParams(lp);
        cv.setClickable(true);
        if (qty > 0) {
            cv.setBackground(_instance.getResources().getDrawable(R.drawable.cv_border_primary_dordetor));
        } else {
            cv.setBackground(_instance.getResources().getDrawable(R.drawable.cv_border_primary_dordetor_soldout));
        }
        cv.setUseCompatPadding(true);

        return cv;
    }

    public Double getSavedPrice() {
        return savedPrice;
    }

    public int getSelectedProductBundlePosition() {
        return selectedProductBundlePosition;
    }

    public Double getTotalprice() {
        return totalprice;
    }

    /**
     * Every view field is assigned here, so the other view methods depend on this running first.
     * It hides the bundle sheet. With at least one bundle option it sums the valid items, fills
     * the summary, attaches the adapter and wires the listeners; otherwise it only hides the
     * bundle card.
     */
    public void init() {
        productBundleBottomSheet = _instance.findViewById(R.id.product_bundle_bottom_sheet);
        productBundleBehavior = BottomSheetBehavior.from(productBundleBottomSheet);
        // Hidden before the branch so the sheet starts out of sight whether or not bundles exist.
        productBundleBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        if(productData.getProductDetailBundleOptions().size() >= 1) {

            totalprice = 0.00;
            savedPrice = 0.00;

            // compose the bundle layout shown below the basic detail layout
            productBundleRecycler = _instance.findViewById(R.id.product_bundling_recycler_view);
            bundlebuttontext = _instance.findViewById(R.id.bundle_button_text);
            bundlesavetext = _instance.findViewById(R.id.bundle_save_text);
            bundlepricetext = _instance.findViewById(R.id.bundle_price_text);

            productbundleadditem_card_view = _instance.findViewById(R.id.product_bundle_add_item_card_view);
            producbundleadditem_linear_layout = _instance.findViewById(R.id.produc_bundle_add_item_linear_layout);
            // compose the product bundle option shown after clicked on add item
            productBundleImg = _instance.findViewById(R.id.productBundleImg);
            productBundleTitle_txt = _instance.findViewById(R.id.productBundleTitle_txt);
            productBundlePrice_txt = _instance.findViewById(R.id.productBundlePrice_txt);
            productBundleIconCrossIcon = _instance.findViewById(R.id.productBundleIconCrossIcon);
            productBundlequantity_left_text = _instance.findViewById(R.id.productBundlequantity_left_text);
            productBundle_total_text = _instance.findViewById(R.id.productBundle_total_text);
            productBundlebtnMinus = _instance.findViewById(R.id.productBundlebtnMinus);
            productBundlebtnAdd = _instance.findViewById(R.id.productBundlebtnAdd);
            productBundleQuantity = _instance.findViewById(R.id.productBundleetQuantity);

            // Option starts
            productBundleoptionKeywordWrapper = _instance.findViewById(R.id.productBundleoptionKeywordWrapper);
            product_bundle_card_view = _instance.findViewById(R.id.product_bundle_card_view);
            productBundleDimBg = _instance.findViewById(R.id.productBundleDimBg);

            productConfirmBtn = _instance.findViewById(R.id.productConfirmBtn);
            // The confirm button stays hidden until the bundle sheet reaches the expanded state.
            productConfirmBtn.setVisibility(View.GONE);

            OptionFrameWrapper = _instance.findViewById(R.id.design_bottom_sheet);
            dimBg = _instance.findViewById(R.id.dimBg);
            dimBg.setVisibility(View.GONE);
            tvOpt = _instance.findViewById(R.id.tvOpt);

            // The option sheet also starts hidden; this class never opens it itself.
            behavior = BottomSheetBehavior.from(OptionFrameWrapper);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            if (!productData.getProductDetailBundleOptions().isEmpty()) {

                //Setup Customized Option tab
                product_bundle_card_view.setVisibility(View.VISIBLE);


                // An item counts only when it is valid and both its bundle quantity and product
                // quantity are at least 1. Its price adds to the total, and any positive gap from
                // its original price adds to the saving. Example: prices 8.0 and 5.0 with
                // originals 10.0 and 5.0 give totalprice 13.0, savedPrice 2.0 and a count of 2.
                for (int i = 0; i < productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().size(); i++) {
                    if (productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).isIsvalidbundle() &&
                            productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getBundlequantity() >= 1 &&
                            productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getProductquantity() >= 1) {
                        totalitemselected += 1;
                        totalprice += productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getPrice();
                        if ((productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getOriginalprice() - productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getPrice()) > 0.00) {
                            savedPrice += productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getOriginalprice() - productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i).getPrice();
                        }
                    }

                }

                // Product Option end
            } else {
                // Hide Option if no data
                product_bundle_card_view.setVisibility(View.GONE);
            }

            productBundleRecycler.setHasFixedSize(true);
            productBundleRecycler.setLayoutManager(new LinearLayoutManager(_instance.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            productBundleRecycler.setNestedScrollingEnabled(false);
            // The adapter gets this object, the bundle sheet behavior and the same model list the
            // confirm handler writes to, so selection flags are shared between them.
            productbundleAdapter = new ProductBundleAdapter(this, _instance.getApplicationContext(), productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels(), productBundleBehavior);
            productBundleRecycler.setAdapter(productbundleAdapter);

            if (productData == null) {
                productbundleAdapter.notifyDataSetChanged();
            }

            // Each of these setters resets the value it reads, so they consume the totals computed
            // above.
            setBundlePrice(totalprice);
            setBundleSave(savedPrice);
            setBundleButton(totalitemselected);

            productBundleBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_EXPANDED: {
                            // The dim background and the confirm button appear together when the
                            // sheet reaches expanded.
                            if (productBundleDimBg.getVisibility() != View.VISIBLE) {
                                productBundleDimBg.setVisibility(View.VISIBLE);
                                productConfirmBtn.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                        case BottomSheetBehavior.STATE_COLLAPSED: {
                            // Collapsed is turned straight into hidden, so the sheet does not rest
                            // in the collapsed state.
                            productBundleBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        break;
                        case BottomSheetBehavior.STATE_DRAGGING:
                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            break;
                        case BottomSheetBehavior.STATE_HALF_EXPANDED:
                            break;
                        case BottomSheetBehavior.STATE_HIDDEN: {
                            // if there is any variants changes and user dismiss the screen without confirm, then clear the selected option.

                            for (int i = 0; i < productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().size(); i++) {
                                ProductDetailBundleModel checkmodel = productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i);
                                if (checkmodel.getVariants().size() > 0 && checkmodel.getSelectedVariants() == null) {
                                    selectedView = null;
                                }
                            }
                            productBundleDimBg.setVisibility(View.GONE);
                            productConfirmBtn.setVisibility(View.GONE);
                        }
                        break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            productConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Acts only once a tag has been picked. It hides the sheet first, then stores
                    // the tag's BundleVariantsModel on the item at selectedProductBundlePosition
                    // and marks that item selected. It clears the pick before refreshing the
                    // adapter.
                    if (selectedView != null && selectedView.getTag() != null) {
                        toggleProductBundle();
                        productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(selectedProductBundlePosition).setSelectedVariants(((BundleVariantsModel) (selectedView.getTag())));
                        productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(selectedProductBundlePosition).setSelected(true);
                        selectedView = null;
                        productbundleAdapter.notifyDataSetChanged();
                        productbundleAdapter.notifyChangeItem(selectedProductBundlePosition);
                    }
                }
            });

            builder = new AlertDialog.Builder(_instance);
            // add to cart button being clicked in product bundle
            producbundleadditem_linear_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cleared first so entries from an earlier click are not sent again.
                    bundleDetailsModelArrayList.clear();
                    boolean isSelected = false;
                    // Each selected item becomes a BundleDetailsModel with quantity 1, carrying
                    // the variant id when one was stored. A selected item that has variants but
                    // none chosen shows an error and stops the loop with isSelected false. So
                    // bundleAddToCart runs only when at least one item is selected and none is
                    // missing its variant.
                    for (int i = 0; i < productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().size(); i++) {
                        ProductDetailBundleModel checkmodel = productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(i);
                        if (checkmodel.isSelected()) {
                            if (checkmodel.getVariants().size() >= 1 && checkmodel.getSelectedVariants() == null) {
                                String errorMsg = "Please select a product option for this product , " + Utils.htmlDecode(checkmodel.getProducttitle()) + " in bundle set.";
                                AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops), errorMsg, AlertView.AlertType.ERROR, 0);
                                alertView.setCallBack(this);
                                alertView.show();

                                isSelected = false;
                                break;

                            } else {
                                if (checkmodel.getSelectedVariants() != null) {

                                    BundleVariantsModel selectedVariants = checkmodel.getSelectedVariants();
                                    model = new BundleDetailsModel(checkmodel.getBundedetailID(), 1, selectedVariants.getId());
                                } else {
                                    model = new BundleDetailsModel(checkmodel.getBundedetailID(), 1);
                                }

                                bundleDetailsModelArrayList.add(model);
                                isSelected = true;
                            }
                        }
                    }
                    if (isSelected) {
                        _instance.getOnAddToCartClickListener().bundleAddToCart(productData, behavior, ProductBundlingSecView.this, tvOpt);
                    }
                }
            });

            productBundleDimBg.setVisibility(View.GONE);
            // Tapping the dim area or the cross icon closes the sheet through toggleProductBundle.
            productBundleDimBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleProductBundle();
                }
            });

            productBundleIconCrossIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleProductBundle();
                }
            });

            // Both quantity buttons go through productBundleButtonClick, which tells them apart by
            // view id.
            productBundlebtnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productBundleButtonClick(productBundlebtnMinus);
                }
            });

            productBundlebtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productBundleButtonClick(productBundlebtnAdd);
                }
            });
        }
        else
        {
            // Without bundle options only the card is hidden. The other view fields stay
            // unassigned, so the remaining view methods cannot be used in this case.
            CardView product_bundle_card_view = _instance.findViewById(R.id.product_bundle_card_view);
            product_bundle_card_view.setVisibility(View.GONE);
        }


    }

    /**
     * Uses the active card color and a plural label for one or more items, and dark grey with the
     * no-item text for none. It then zeroes totalitemselected and the adapter's new item amount so
     * the next count starts from zero.
     */
    void setBundleButton(int itemselected) {
        productbundleadditem_card_view.setCardBackgroundColor(ContextCompat.getColor(_instance.getApplicationContext(), itemselected >= 1 ? R.color.netpay_orange : R.color.dark_grey));
        String bundlebuttontext_lbl_txt;
        if (itemselected > 0) {
            bundlebuttontext_lbl_txt = _instance.getResources().getQuantityString(R.plurals.number_of_purchase_in_bundle_item_selected, itemselected);
        } else {
            bundlebuttontext_lbl_txt = _instance.getString(R.string.option_no_item_added);
        }
        bundlebuttontext.setText(bundlebuttontext_lbl_txt);
        totalitemselected = 0;
        // Reset new item number to zero
        productbundleAdapter.setNewItemAmount(0);

    }

    /**
     * A positive sum gets the main product's current price added before formatting with the "RM"
     * label. Example: 13.0 with a current price of 20 shows 33.0 in the bundle_price string. Zero
     * or less shows the prompt to pick at least one product. totalprice is reset to 0.00 either
     * way.
     */
    public void setBundlePrice(double price) {
        String finalprice = "";
        if (price > 0.00) {
            price = price + Double.valueOf(productData.getCurrentprice());
            finalprice = Utils.moneyFormat(price, "RM", true);
            bundlepricetext.setText(_instance.getResources().getString(R.string.bundle_price, finalprice));
        } else {
            bundlepricetext.setText(_instance.getResources().getString(R.string.please_select_at_least_one_product));
        }
        totalprice = 0.00;
    }

    /**
     * The saving label shows only for amounts of at least 1, so a saving of 0.50 hides it.
     * savedPrice is reset afterwards.
     */
    public void setBundleSave(double price) {
        String finalprice = Utils.moneyFormat(price, "RM", true);
        if (price >= 1) {
            bundlesavetext.setVisibility(View.VISIBLE);
            bundlesavetext.setText(_instance.getResources().getString(R.string.you_save, finalprice));
        } else {
            bundlesavetext.setVisibility(View.GONE);
        }
        savedPrice = 0.00;

    }

    public void setProductBundlePrice_txt(String productBundlePrice_txt) {
        this.productBundlePrice_txt.setText(productBundlePrice_txt);
    }

    public void setProductBundleTitle(String productBundleTitle) {
        this.productBundleTitle_txt.setText(productBundleTitle);
    }

    /**
     * Chooses which item the sheet, quantity buttons and option list work on; set it before
     * calling showOptionsView.
     */
    void setSelectedProductBundlePosition(int selectedProductBundlePosition) {
        this.selectedProductBundlePosition = selectedProductBundlePosition;
    }

    /**
     * Rebuilds the variant tags for the item at selectedProductBundlePosition inside the flow
     * layout; an item with no variants leaves the layout as it is. Variants with a null sku are
     * skipped. A tag with stock of 0 or less is greyed, disabled and placed on the sold-out
     * border. The tag whose variant id matches selectedView's is drawn as selected. The price
     * argument is carried into every tag's click handler.
     */
    public void showOptionsView(double pricewithoutvalidatebundle) {

        ArrayList<BundleVariantsModel> variants = productData.getProductDetailBundleOptions().get(0).getProductBundleDetailModels().get(selectedProductBundlePosition).getVariants();
        if (variants == null || variants.size() <= 0) {
            return;
        }

        List<String> distinctTitles = new ArrayList<>();
        distinctTitles.add(_instance.getString(R.string.comm_choose_option));

        productBundleoptionKeywordWrapper.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) _instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < variants.size(); i++) {

            BundleVariantsModel variant = variants.get(i);

            String skuval = variant.getSku();
            if (skuval == null) {
                continue;
            }

            // The sku is capitalized and passed through Html.fromHtml so entities show as plain
            // text; a trailing "|" is then dropped from the label.
            String product_keyword_text = Html.fromHtml(Utils.capitalize(skuval)).toString();

            int afterQtyChanges = variant.getQuantity();
            distinctTitles.add(product_keyword_text);
            CardView cv = setupCardView(variant.getQuantity());
            final View view = inflater.inflate(R.layout.tag_button, null);
            final TextView btnTag = view.findViewById(R.id.btn_tag);
            if (product_keyword_text.trim().endsWith("|")) {
                product_keyword_text = product_keyword_text.substring(0, product_keyword_text.length() - 1);
            }
            btnTag.setText(product_keyword_text);
            // The variant is stored as the tag so the click handler and the confirm button can
            // read it back.
            btnTag.setTag(variant);

            if (afterQtyChanges <= 0) {
                btnTag.setTextColor(ContextCompat.getColor(_instance.getApplicationContext(), R.color.black_with_20_opacity));
            }

            // Matching by variant id rather than by view keeps the selection across rebuilds,
            // since each rebuild creates new TextViews.
            if (selectedView != null && selectedView.getTag() != null && ((BundleVariantsModel) selectedView.getTag()).getId() == variant.getId()) {
                btnTag.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.primary_dordetor));
                cv.setBackground(_instance.getApplicationContext().getResources().getDrawable(R.drawable.cv_border_primary_dordetor_selected));

            }
            // Out-of-stock tags are disabled, so their click handler does not fire.
            btnTag.setEnabled((afterQtyChanges > 0));
            cv.addView(view);
            final double _pricewithoutvalidatebundle = pricewithoutvalidatebundle;
            btnTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // Any new pick resets the quantity field to 1.
                    productBundleQuantity.setText(String.valueOf(1));
                    BundleVariantsModel selectedVariant = (BundleVariantsModel) v.getTag();
                    if (selectedVariant != null) {
                        int itemQty = 0;
                        String itemQuantity = String.valueOf(selectedVariant.getQuantity());
                        if (Utils.isFloat(itemQuantity)) {
                            itemQty = Integer.parseInt(itemQuantity);
                        }
                        if (itemQty > 0) {
                            CardView parent = (CardView) v.getParent();
                            // The previous pick is restyled as unselected before the new one is
                            // marked.
                            if (selectedView != null) {
                                ((CardView) (selectedView.getParent())).setBackground(_instance.getApplicationContext().getResources().getDrawable(R.drawable.cv_border_primary_dordetor));
                                selectedView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.black_with_44_opacity));
                            }

                            if (itemQty <= 0) {
                                productBundlequantity_left_text.setVisibility(View.VISIBLE);
                                productBundlequantity_left_text.setText(R.string.product_sold_out);
                                productBundlequantity_left_text.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.red));
                            } else {
                                // Ten or fewer in stock shows the items-left count in the buying
                                // color; more than ten hides the label.
                                if (itemQty <= 10) {
                                    productBundlequantity_left_text.setVisibility(View.VISIBLE);
                                    productBundlequantity_left_text.setText(_instance.getApplicationContext().getResources().getString(R.string.items_left, String.valueOf(selectedVariant.getQuantity())));
                                    productBundlequantity_left_text.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.buying));
                                } else {
                                    productBundlequantity_left_text.setVisibility(View.GONE);
                                }

                            }

                            // The unit price is the passed-in price plus the variant's
                            // getPricewithoutgst. Both are turned into strings and parsed as
                            // float, with 0 for any part that fails Utils.isFloat. Example: 12.0
                            // and 3.5 give 15.5. qty is read from the left-count label's text and
                            // stays 1 when that text is not numeric.
                            String pricesin17String = String.valueOf(_pricewithoutvalidatebundle);
                            String pricesin11String = String.valueOf(selectedVariant.getPricewithoutgst());
                            float pricesin17 = 0f, pricesin11 = 0;
                            if (Utils.isFloat(pricesin17String)) {
                                pricesin17 = Float.parseFloat(pricesin17String);
                            }
                            if (Utils.isFloat(pricesin11String)) {
                                pricesin11 = Float.parseFloat(pricesin11String);
                            }
                            String productqty = productBundlequantity_left_text.getText().toString();
                            int qty = 1;
                            if (Utils.isFloat(productqty)) {
                                qty = Integer.parseInt(productqty);
                            }

                            float productPricePrice = (pricesin11 + pricesin17);
                            float totalPrice = (qty * productPricePrice);
                            String formattedProductprice = Utils.moneyFormat(productPricePrice, productData.getCurrency(), true);
                            String formatteTotalprice = Utils.moneyFormat(totalPrice, productData.getCurrency(), true);
                            productBundlePrice_txt.setText(formattedProductprice);
                            productBundle_total_text.setText(formatteTotalprice);

                            // The clicked view becomes selectedView. The whole list is then
                            // rebuilt, and the selected styling is reapplied by id during the
                            // rebuild.
                            selectedView = ((TextView) v);
                            selectedView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.primary_dordetor));
                            parent.setBackground(_instance.getApplicationContext().getResources().getDrawable(R.drawable.cv_border_primary_dordetor_selected));
                            productBundleoptionKeywordWrapper.removeAllViews();
                            showOptionsView(_pricewithoutvalidatebundle);
                        }
                    }
                }
            });
            productBundleoptionKeywordWrapper.addView(cv);
        }

        productBundleoptionKeywordWrapper.setVisibility(View.VISIBLE);
    }


    /**
     * Closes the sheet when it is expanded. From any other state it opens the sheet, loads the
     * image with a placeholder and shows the given price as the total. The image value is prefixed
     * with "https:", so a value starting with "//" becomes an https URL.
     */
    public void toggleProductBundle(String bundle_imageurl, double Prices) {

        if (productBundleBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            productBundleBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            productBundleBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            String TopImgUrl = "https:" + bundle_imageurl;
            Picasso.with(_instance.getApplicationContext()).load(TopImgUrl).placeholder(R.drawable.ic_place_holder).into(productBundleImg);
            String totalPrice = Utils.moneyFormat(Prices, "RM", true);
            productBundle_total_text.setText(totalPrice);
        }
    }

    /**
     * Flips the confirm button between GONE and VISIBLE; an INVISIBLE button counts as shown and
     * is set to GONE.
     */
    public void toggleProductConfirmBtn() {

        if (productConfirmBtn.getVisibility() == View.GONE) {
            productConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            productConfirmBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the bundle sheet. When it was showing, the change reaches the hidden branch of the
     * sheet callback, which also hides the dim background and the confirm button.
     */
    public void toggleProductBundle() {
        productBundleBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
