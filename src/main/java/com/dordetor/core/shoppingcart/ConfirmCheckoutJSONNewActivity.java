/*
 * Runs the final checkout confirmation screen. It parses the order JSON from the launching intent
 * and builds one card per seller order, each with product rows and coupon pickers, plus the
 * address card, the voucher panel and the tax breakdown. A coupon or voucher check posts every
 * seller's checked coupon and the voucher to the confirm endpoint, and processCouponResult redraws
 * the totals from the JSON it gets back. Placing an order goes through a confirmation alert;
 * sendPlaceOrder posts the order, and processOrderResult then opens the payment screen or shows a
 * dialog saying the seller must confirm. Both requests read the orders list, the per-seller field
 * lists and the selectedCouponCodes map that setupCheckoutLayout fills during onCreate, so they
 * only work after it has run.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.BundlePurchaseDetailsModel;
import com.dordetor.core.model.CheckOutOrderModel;
import com.dordetor.core.model.CheckoutOrderModelData;
import com.dordetor.core.model.CollectcoModel;
import com.dordetor.core.model.ConfirmCheckOutCouponModel;
import com.dordetor.core.model.ConfirmCheckoutAddressModel;
import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.model.ConfirmCheckoutDiscountVoucherModel;
import com.dordetor.core.model.ConfirmCheckoutOrderModel;
import com.dordetor.core.model.ConfirmCheckoutOrderResultListModel;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.core.model.GSTModel;
import com.dordetor.core.model.GSTViewModel;
import com.dordetor.core.model.OrderModel;
import com.dordetor.core.model.PaymentTrackModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.VoucherCodeListModel;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.AlertView.AlertType;
import com.dordetor.library.util.AlertView.AlertViewCancelListener;
import com.dordetor.library.util.AlertView.AlertViewListener;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network responses arrive through onReceiveHttpCallBack, keyed by the request code each
 * HttpPostAsync is built with. AlertView button presses arrive through the two alert listener
 * methods, and only the place-order confirmation code leads to further work.
 */
public class ConfirmCheckoutJSONNewActivity extends AppCompatActivity implements HttpCallBack, AlertViewListener, AlertViewCancelListener {
	ConfirmCheckoutDataModel data;
	/**
	 * The activity itself, stored in onCreate so that listeners, dialogs and intents built later
	 * have a context to use.
	 */
	ConfirmCheckoutJSONNewActivity confirmCheckOutActivity;
	ConfirmCheckoutAddressModel address;
	Button btnChange;
	
	/**
	 * Starts as STANDARD and is replaced by the STATUS intent extra. sendPlaceOrder,
	 * sendVerifyCoupon and the change button compare it against COLLECTCO and STANDARD.
	 */
	private String status = "STANDARD";
	/**
	 * Voucher code last sent for checking. It is emptied when the server rejects it or when
	 * removeVoucher runs, and it is sent with the order only when not empty.
	 */
	String voucher = "";
	/**
	 * Set by sendVerifyCoupon when the voucher field is checked, so that processCouponResult
	 * reports on the voucher instead of a seller coupon. It is reset there after the report.
	 */
	boolean isCheckVoucher = false;
	/**
	 * Request code for the check-update call. onReceiveHttpCallBack only compares request codes,
	 * so this one just has to differ from the others.
	 */
	private final int CHECKOUT_VERSION = 88889;
	/**
	 * Index of the seller order whose coupon is being checked, taken from the validate button's
	 * tag. It is -5 when the voucher button was pressed, and processCouponResult leaves the
	 * per-seller discount lists alone for negative values.
	 */
	int verifyingCouponIndex;
	/**
	 * Discount totals copied from the latest server result, before updateDiscount pushes them into
	 * the GST model.
	 */
	double discount = 0.0, discountGst = 0.0, discountBasePrice = 0.0;
	/**
	 * Sums of every product subtotal and subtotal GST across all seller orders. totalGST is later
	 * passed to the payment screen as TAX.
	 */
	double totalPrice = 0.0;
	double totalGST = 0.0;

	private TextView totalTV;
	private TextView productPriceBeforeDiscountTxt;
	HashMap<?,?> orderHashMap;
	HashMap<String,Bitmap> pImgHashMap;
	String currentcoupon;
	/**
	 * Parallel lists with one slot per seller order. setupCheckoutLayout adds the slots, and the
	 * slot at verifyingCouponIndex is overwritten after each coupon check.
	 */
	ArrayList<Double> couponDiscountList, couponDiscountGSTList, couponDiscountBasePriceList;
	/**
	 * Coupon and remark fields, one per seller order, in the same order as the orders list.
	 * sendPlaceOrder and sendVerifyCoupon index them by order position.
	 */
	List<EditText> couponETList, remarkETList;

	TextView couponTxt, couponTxt2, couponSelectionTxt;
	/**
	 * Applied-coupon labels, one per seller order. They are hidden before each request, and
	 * processCouponResult shows them again for orders that come back with a coupon.
	 */
	ArrayList<TextView> couponList = new ArrayList<TextView>();
	private View view;
	/**
	 * Lets onWindowFocusChanged scroll to the top on the first focus gain only.
	 */
	private boolean firstLoad = true;
	/**
	 * Tracking entries that onPurchaseCompleted matches to placed orders by seller id. They are
	 * forwarded to the payment screen when the list is not empty.
	 */
	ArrayList<PaymentTrackModel> paymentTrackList;
	/**
	 * Seller orders of the last result list handled by setupCheckoutLayout. The place-order and
	 * coupon requests both iterate it to build their Seller and Coupon pairs.
	 */
	ArrayList<ConfirmCheckoutOrderModel> orders;
	/**
	 * One entry per seller order: the parsed shipping fee, or an empty string when the fee did not
	 * parse as a float.
	 */
	ArrayList<String> totalShippingAmtList;
	/**
	 * Taken from the latest seller order. When false, the total label shows *NC instead of the
	 * grand total.
	 */
	boolean isSellerConfirm = true;
	/**
	 * Server result code that both response handlers answer by opening verifyPhone.
	 */
	private Integer VERIFY_PHONE = 1013;
	
	/**
	 * Coupon row container of the most recently built seller card. Each card's listeners keep
	 * their own local references, so this field only points at the last card.
	 */
	LinearLayout couponSelectionList;
	/**
	 * Holds, for each seller order, the index of the chosen coupon, with -1 meaning none. The
	 * coupon dialog uses this value as its pre-checked item.
	 */
	int selectedItem = -1;
	List<Integer> selectedItemList;
    double shippingFeeTotal;
    /**
     * Request codes for the place-order and coupon calls, which onReceiveHttpCallBack routes back,
     * followed by the alert codes passed to AlertView.
     */
    protected final int CONFIRM_ORDER_CODE = 8329;
	protected final int VERIFY_COUPON_CODE = 5638;
	protected final int ALERT_FAIL_CODE = 2343;
	protected final int ALERT_SUCCESS_COUPON_VALID_CODE = 3248;
	protected final int ALERT_PLACE_ORDER_CONFIRMATION = 9835;

	/**
	 * Built by constructGSTView. updateDiscount does nothing while this is still null.
	 */
	GSTViewModel gstView;

	/**
	 * Recreated for every seller order in setupCheckoutLayout. constructGSTView and updateDiscount
	 * therefore work on the model made for the last order of the result list.
	 */
	GSTModel GST;
	double subtotalTotal;
	double grandTotal;
	double shipGSTTotal;
	double shipBasePriceTotal;
    double finance_charge;
    double shippingGSTTotal;
    double shippingBasePriceTotal;
    double tGstAmt;
    double grandTotalStr;
    double gTotal;
    double shipTotal;
    OrderModel order;

    /**
     * Voucher radio buttons, kept in the same order as the voucher rows so that a row's tag
     * indexes this list.
     */
    final ArrayList<RadioButton> vradioButtons = new ArrayList<RadioButton>();
    /**
     * Products of every seller order, gathered in onPurchaseCompleted and handed to the payment
     * screen.
     */
    private ArrayList<ConfirmCheckoutProductModel> confirmCheckoutProductModelsNew = new ArrayList<>();
    /**
     * Coupon reported for the last seller order handled in onPurchaseCompleted, or "-" when there
     * is none. It is also passed to the payment screen.
     */
    private String verifiedCoupon = "";

    private LayoutInflater inflater;
	/**
	 * Products gathered while the rows are built. The list is cleared first so that a rebuild does
	 * not duplicate entries.
	 */
	private List<ProductModel.Product> trackProducts = new ArrayList<>();
    
    /**
     * Sends the check-update request only when a network is available, and its response reaches
     * the CHECKOUT_VERSION branch of onReceiveHttpCallBack. Without a network nothing is sent and
     * nothing is reported.
     */
    private void checkoutversion() {
    	
    	Date date = new Date();
		Timestamp ts = new Timestamp(date.getTime());
		
		SharedPreferences settings = getSharedPreferences(User.KEY, Activity.MODE_PRIVATE);
		
		boolean hasNetwork = Utils.isNetworkAvailable(this);
		
		if(hasNetwork){
			String urls = Shared.getCheckUpdateFullUrl(this);
			HttpPostAsync checkoutversionPostAsync = new HttpPostAsync(this, this, CHECKOUT_VERSION);
			checkoutversionPostAsync.setSecureProtocol(true);
			checkoutversionPostAsync.setURLs(new String[]{urls});
			checkoutversionPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
		}
		
	}

	/**
	 * Fills the GST model from one result list's before-discount figures and grand totals, then
	 * rebuilds the tax breakdown inside the root view. It needs GST to be created and view to be
	 * set first. When the result has no voucher group, the voucher amounts are zeroed and the code
	 * emptied, so a removed voucher disappears from the breakdown.
	 */
	private void constructGSTView(ConfirmCheckoutOrderResultListModel resultListModel) {
		subtotalTotal = resultListModel.getTotalOrdersPrice();
		
        GST.setSubtotalPrice(resultListModel.getTotalOrdersBasePriceBeforeDiscount());
        GST.setShowGST(data.getConfig().getShowGST());
        GST.setSubtotalGST(resultListModel.getTotalOrderGSTBeforeDiscount());
        GST.setSubtotalTotal(resultListModel.getTotalOrdersPriceBeforeDiscount());
        GST.setShippingBasePrice(resultListModel.getTotalOrderBaseShippingBeforeDiscount());
        GST.setShippingGST(resultListModel.getTotalOrderShippingGSTBeforeDiscount());
        GST.setTradeCurrency(resultListModel.getTradeCurrency());
        GST.setShippingTotal(resultListModel.getTotalOrderShippingBeforeDiscount());
        GST.setGrandTotal(resultListModel.getTotalOrdersPriceWithShipping());
        GST.setTotalGSTAmt(resultListModel.getTotalOrdersGSTWithShippingGST());

        if(resultListModel.getVoucherGroup() != null){
			final ConfirmCheckoutDiscountVoucherModel responseProcessing = resultListModel.getVoucherGroup().getDiscountVoucher();
			final double discountVoucherBasePrice = responseProcessing.getBaseValue();
			final double discountVoucherGST = responseProcessing.getGSTValue();
			final double discountVoucherTotal = responseProcessing.getValue();
						
			GST.setVoucherBasePrice(discountVoucherBasePrice);
			GST.setVoucherCode(responseProcessing.getVoucherCode());
			GST.setVoucherGST(discountVoucherGST);
			GST.setVoucherTotal(discountVoucherTotal);
		}
		else{
			GST.setVoucherBasePrice(0.0);
			GST.setVoucherCode("");
			GST.setVoucherGST(0.0);
			GST.setVoucherTotal(0.0);
		}
			// A new GSTViewModel is made on each call, so updateDiscount always works on the view
			// built from the latest result.
			gstView = new GSTViewModel(this, view, 1, GST, isSellerConfirm);
			gstView.constructGSTView();



	}

    /**
     * Reports the purchase once the server accepts the order. It reloads the cart, then for each
     * seller order builds analytics products, picks the coupon to report and copies the order id
     * and totals into the matching tracking entry. Errors in the tracking match are swallowed; any
     * other error is only printed. In both cases the caller goes on to the payment step.
     */
    private void onPurchaseCompleted(final String orderID,final ArrayList<CheckOutOrderModel> checkOutOrderList) {
        try{
                
                reloadShoppingCartData();
                double total;
                for (int i = 0; i < orders.size(); i++) {
                    final ConfirmCheckoutOrderModel temp = orders.get(i);
                    final ArrayList<ConfirmCheckoutProductModel> prds = temp.getProducts();
                    final String sellerId = temp.getSellerId();
                    // Collected across all seller orders for the payment screen.
                    confirmCheckoutProductModelsNew.addAll(temp.getProducts());
                    total = temp.getTotalPrice();
                    List<ProductModel.Product> products = new ArrayList<>();

                    for (int j = 0; j < prds.size(); j++) {
                        ConfirmCheckoutProductModel prd = prds.get(j);
                        String id = String.valueOf(prd.getProductID());
                        String name = Utils.removeHTMLCharacter(prd.getProductTitle());
                        String option = "-";
                        if(prd.getProductOption() != null && !prd.getProductOption().isEmpty()){
                            option = Utils.removeHTMLCharacter(prd.getProductOption());
                        }
                        double price = prd.getProductSubTotal();
                        int qty = prd.getProductQty();

						ProductModel.Product product = new ProductModel.Product();
						product.setProductId(id);
						product.setTitle(name);
						// The subtotal covers the whole quantity, so the unit price is subtotal
						// divided by quantity. For example, 30.0 for 3 items gives 10.0.
						product.setPrice(price / qty);
						product.setOption(option);
						product.setQuantity(qty);
						product.setCurrency(temp.getTradeCurrency());
						products.add(product);
                    }

                    // The reported coupon starts as "-". It becomes the last checked code with @1
                    // removed when that code contains @1. The coupon stored for this seller then
                    // wins when present; for seller "shopA@1" the map is looked up as "shopA".
                    verifiedCoupon = "-";
                    if(selectedCouponCode.contains("@1")){
                        verifiedCoupon = selectedCouponCode.replace("@1", "");
                    }
                    if(selectedCouponCodes.containsKey(sellerId.replace("@1", ""))){
                        verifiedCoupon = selectedCouponCodes.get(sellerId.replace("@1", ""));
                    }

                    // Tax and shipping come from checkout-wide fields, so every seller order
                    // reports the same values.
                    double tax = tGstAmt;
                    double shipping = shipTotal;

					Analytics.getInstance(getApplicationContext()).logCheckoutOption(products, 2L, orderID, "place_order");

					MoengageAnalytics.androidPurchase(getApplicationContext(), orderID, total, tax, shipping, verifiedCoupon);
					
					
					try{
						
						// Links each tracking entry to the placed order of the same seller,
						// comparing ids case-insensitively with @1 removed. Because of the break,
						// the first matching order wins.
						for(PaymentTrackModel payment:paymentTrackList){
							
							if(sellerId.replace("@1", "").equalsIgnoreCase(payment.sellerId)){
								for(CheckOutOrderModel checkOutOrder:checkOutOrderList){
									
									String tempSellerId = checkOutOrder.getSellerID();
									// SellerID is optional in the order response, so an order
									// without one is never matched.
									if(tempSellerId!=null){
										if(tempSellerId.replace("@1", "").equalsIgnoreCase(payment.sellerId)){
											payment.orderId = checkOutOrder.getOrderID();
											payment.total = total;
											payment.totalGST = tax;
											payment.shipping = shipping;
											payment.coupon = verifiedCoupon;
											break;
										}
									}
									
								}
							}
						}

					}catch(Exception e){
						
					}
					
                }
            
            
        }catch(Exception e){
            Utils.printException(e);
        }
    }
    
	/**
	 * Applies the bold Roboto asset for Typeface.BOLD and the light one for -1. Any other code
	 * leaves the current typeface. The font is loaded from assets on every call.
	 */
	private void setRobotoTypeFace(TextView textView, int styleCode) {
		if (styleCode == Typeface.BOLD) {
			Typeface tf = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "fonts/Roboto/Roboto-Bold.ttf");
			textView.setTypeface(tf);
		} else if (styleCode == -1) {
			Typeface tf = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "fonts/Roboto/Roboto-Light.ttf");
			textView.setTypeface(tf);
		}
	}

	/**
	 * Builds the whole confirmation layout from the parsed data. First comes the address card,
	 * then one seller card per order of every result list, with product rows, coupon pickers and
	 * shipping sums, and finally the tax view, voucher panel and totals for each result list. It
	 * appends to lists created in onCreate, so it must run after they exist.
	 */
	private void setupCheckoutLayout(ConfirmCheckoutDataModel data) {
		ViewGroup parentLayout = (ViewGroup) findViewById(R.id.multiple_seller_wrapper);
		final Intent i = getIntent();
		selectedItemList = new ArrayList<Integer>(); 
		remarkETList = new ArrayList<EditText>();
		couponETList = new ArrayList<EditText>();
		ConfirmCheckoutAddressModel address = data.getAddress();
		// Without an address the card is hidden. Later requests then send SingleProductID, taken
		// from the first product of the first order, instead of AddressID.
		if (address != null) {
			this.address = address;
			setAddress(address);
		}else{
			CardView addressCardView = findViewById(R.id.addressCardView);
			addressCardView.setVisibility(View.GONE);
		}
		ArrayList<ConfirmCheckoutOrderResultListModel> orderResultList = data.getOrderResultList();

		MoengageAnalytics.proceedToCheckout(this, orderResultList);

		trackProducts.clear();

		// The outer loop runs over result lists, the middle loop over each list's seller orders,
		// and the inner loop over each order's products.
		for (int k = 0; k < orderResultList.size(); k++) {
			ConfirmCheckoutOrderResultListModel resultListModel = orderResultList
					.get(k);
			ArrayList<ConfirmCheckoutOrderModel> orderList = resultListModel
					.getOrders();
			// Overwritten for each result list, so after the loop this holds the last list's
			// orders.
			orders = orderList;
			for (int j = 0; j < orderList.size(); j++) {
				ConfirmCheckoutOrderModel orderModel = orderList.get(j);
				final ArrayList<ConfirmCheckoutProductModel> prodList = orderModel
						.getProducts();
				// Each seller order gets a -1 slot (no coupon chosen) here and zeroed discount
				// slots below, all at the same index.
				selectedItemList.add(-1);
				
				GST = new GSTModel();

				View childLayout2 = LayoutInflater.from(this).inflate(R.layout.confirm_check_out_seller_list,parentLayout,false);
				final EditText couponFld = (EditText) childLayout2.findViewById(R.id.couponFld);
				final EditText remarkFld = (EditText) childLayout2.findViewById(R.id.remarkFld);
				remarkETList.add(remarkFld);
				couponETList.add(couponFld);
				couponTxt = (TextView) childLayout2.findViewById(R.id.couponTxt);
				couponTxt2 = (TextView) childLayout2.findViewById(R.id.couponTxt2);
				couponList.add(couponTxt2);
				couponSelectionTxt = (TextView) childLayout2.findViewById(R.id.couponSelectionTxt);
				couponSelectionList = (LinearLayout) childLayout2.findViewById(R.id.couponSelectionList);
				ViewSwitcher viewSwitcher = (ViewSwitcher) childLayout2
	            .findViewById(R.id.viewSwitcher1);
				// The tags carry the order index j. onValidateButtonClickListener reads it into
				// verifyingCouponIndex, and sendVerifyCoupon uses it to find the seller.
				viewSwitcher.setTag(j);
				RelativeLayout hintView = (RelativeLayout) childLayout2.findViewById(R.id.hintView);
				Button validateBtn = (Button) childLayout2.findViewById(R.id.validateBtn);
				validateBtn.setTag(j);
				// A final copy of j, captured by this card's listeners so they update the right
				// selectedItemList slot.
				final int indexPos = j;
				couponDiscountList.add(0.0);
				couponDiscountGSTList.add(0.0);
				couponDiscountBasePriceList.add(0.0);
				couponFld.setTag(indexPos);
				// Each validate button checks the coupon field of its own card.
				validateBtn.setOnClickListener(onValidateButtonClickListener(couponFld));
				inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				LinearLayout layoutOrderedProduct = (LinearLayout) childLayout2.findViewById(R.id.orderedProductLayout);
				final TextView txtStore = (TextView) childLayout2.findViewById(R.id.txtStore);
				// SELLER_ID must be present in the launching intent, because it is upper-cased
				// here.
				String[] sellerName = i.getStringExtra("SELLER_ID").toUpperCase(Locale.ENGLISH).split(",");
				// The seller id is shown with any @1 suffix removed.
				txtStore.setText(getString(R.string.checkout_order_from_cap)+" "+orderModel.getSellerId().replace("@1", ""));
				
				LinearLayout extraSellerInfo = (LinearLayout) childLayout2.findViewById(R.id.star_seller);
						
				if(orderModel.getStarSeller()){
					extraSellerInfo.setVisibility(View.VISIBLE);
				}
				else{
					extraSellerInfo.setVisibility(View.GONE);
				}				
				
				ArrayList<String> remarkArr = new ArrayList<String>();
				for (int l = 0; l < prodList.size(); l++) {
					ConfirmCheckoutProductModel productModel = prodList.get(l);


					View childLayout = inflater.inflate(R.layout.confirmcheckout_product_item,null);

					TextView productName = (TextView) childLayout.findViewById(R.id.product_name);
					TextView productId = (TextView) childLayout.findViewById(R.id.product_id);
					TextView productQtyAndPrice = (TextView) childLayout.findViewById(R.id.product_qtyAndPrice);
					this.productPriceBeforeDiscountTxt = (TextView) childLayout.findViewById(R.id.product_price_before_discount);
                    TextView offerMarketingMsg = (TextView) childLayout.findViewById(R.id.tvOfferMarketingMsg);
					TextView productPrice = (TextView) childLayout.findViewById(R.id.product_price);
					TextView productOption = (TextView) childLayout.findViewById(R.id.product_option);
					TextView productGST = (TextView) childLayout.findViewById(R.id.product_gst);
					TextView extraVariants = (TextView)childLayout.findViewById(R.id.extra_variant_1);
					LinearLayout bundleProductLayout = (LinearLayout) childLayout.findViewById(R.id.product_bundle_set_linear_layout);

					// Bundle rows are added only when the bundle model exists and has at least one
					// entry; otherwise the bundle area is hidden.
					if(productModel.getBundleDetailPurchaseModel() !=null && productModel.getBundleDetailPurchaseModel().getBundlePurchaseDetailsModels().size() >0) {
						bundleProductLayout.setVisibility(View.VISIBLE);

						ArrayList<BundlePurchaseDetailsModel> bundlePurchaseDetailsModels = productModel.getBundleDetailPurchaseModel().getBundlePurchaseDetailsModels();

						for (int m = 0; m < bundlePurchaseDetailsModels.size(); m++) {
							BundlePurchaseDetailsModel bModel = bundlePurchaseDetailsModels.get(m);

							View bundleLayout = inflater.inflate(R.layout.product_list_item_product_bundle,null);

							ImageView bundleProductImg = (ImageView) bundleLayout.findViewById(R.id.product_img);
							TextView bundleProductName = (TextView) bundleLayout.findViewById(R.id.product_name);
							TextView bundleProductId = (TextView) bundleLayout.findViewById(R.id.product_id);
							TextView bundleProductOption = (TextView) bundleLayout.findViewById(R.id.product_option);
							TextView bundleProductQtyandPrice = (TextView) bundleLayout.findViewById(R.id.product_qtyAndPrice);
							TextView bundleProductPrice = (TextView) bundleLayout.findViewById(R.id.product_price);

							setRobotoTypeFace(bundleProductName,Typeface.BOLD);

							bundleProductName.setText(Utils.htmlDecode(bModel.getBundleProductTitle()));
							bundleProductId.setText(getApplicationContext().getResources().getString(R.string.id_colon_bracket, String.valueOf(bModel.getBundleProductID())));
							if(bModel.getBundleSKU()!=null && !bModel.getBundleSKU().isEmpty()){
								bundleProductOption.setText(bModel.getBundleSKU());
							}
							// The per-unit bundle price is total paid divided by quantity, so 50.0
							// paid for 2 shows 25.00 x 2. These bundle amounts use the fixed
							// currency string written here, not the order's trade currency.
							bundleProductQtyandPrice.setText(Utils.moneyFormat(bModel.getTotalBundlePricePaid() / bModel.getBundleQuantityToBuy(), "RM", true) + " x " + String.valueOf(bModel.getBundleQuantityToBuy()));
							bundleProductPrice.setText(Utils.moneyFormat(bModel.getTotalBundlePricePaid(), "RM", true));
							// Picasso shows the placeholder until the thumbnail for the bundle
							// product id has loaded.
							Picasso.with(getApplicationContext()).load(Shared.getThumbnailImageUrl(bModel.getBundleProductID(), getApplicationContext()))
									.placeholder(R.drawable.ic_place_holder).into(bundleProductImg);

							bundleProductLayout.addView(bundleLayout);
						}
					}
					else{
						bundleProductLayout.setVisibility(View.GONE);
					}

					String productNameStr = Utils.removeHTMLCharacter(productModel.getProductTitle());
					productName.setText(Html.fromHtml(Utils.capitalize(productNameStr)));
                    // The offer line comes from the first item adjustment, parsed as JSON. Any
                    // failure, such as an empty adjustment list, unparsable JSON or a missing
                    // OfferMarketingMsg key, hides the label.
                    try{
                        JSONObject adjustment = new JSONObject(productModel.getOrderItemAdjustments().get(0));
                        String offerMsg = adjustment.getString("OfferMarketingMsg");

                        offerMarketingMsg.setText(offerMsg);
                        offerMarketingMsg.setVisibility(View.VISIBLE);

                    }catch (Exception e){
                        offerMarketingMsg.setVisibility(View.GONE);
                    }

					productQtyAndPrice.setText(Utils.moneyFormat(productModel.getProductPrice(), orderModel.getTradeCurrency(), true) + " x " + productModel.getProductQty());
					productPrice.setText(Utils.moneyFormat(productModel.getProductSubTotal(), orderModel.getTradeCurrency(), true));
                    productPriceBeforeDiscountTxt.setText(Utils.moneyFormat(productModel.getProductSubTotalBeforeDiscount(), orderModel.getTradeCurrency(), true));
                    // Adds strike-through to the existing paint flags instead of replacing them.
                    // The old price is shown only when the subtotal differs from the pre-discount
                    // subtotal, for example 45.00 struck through beside 40.00.
                    productPriceBeforeDiscountTxt.setPaintFlags(productPriceBeforeDiscountTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    if(productModel.getProductSubTotal() != productModel.getProductSubTotalBeforeDiscount()){
                        productPriceBeforeDiscountTxt.setVisibility(View.VISIBLE);
                    }else{
                        productPriceBeforeDiscountTxt.setVisibility(View.GONE);
                    }
					// When the option is empty or the id is negative, the option and id labels
					// keep the visibility set in the layout.
					if(!productModel.getProductOption().equals("")){
						productOption.setText(productModel.getProductOption());
						productOption.setVisibility(View.VISIBLE);
					}
					if(productModel.getProductID() >= 0){
						productId.setText(getString(R.string.id_colon_bracket,String.valueOf(productModel.getProductID())));
					}

					if (data.getConfig().getShowGST()) {
						productGST.setVisibility(View.VISIBLE);
						productGST.setText("(" + getString(R.string.gst) + ": " + Utils.moneyFormat(productModel.getProductGST(), orderModel.getTradeCurrency(), true) + ")");
					} else {
						productGST.setVisibility(View.GONE);
					}
					
					String extraProductVariantHTML = productModel.getExtraVariantsHtml();
					if(extraProductVariantHTML != null && !extraProductVariantHTML.isEmpty()){ 
							// From API 24 the flagged form of Html.fromHtml is used; older
							// versions only offer the single-argument form.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								extraVariants.setText(Html.fromHtml(extraProductVariantHTML, Html.FROM_HTML_MODE_LEGACY));
							} else {
								extraVariants.setText(Html.fromHtml(extraProductVariantHTML));
							}
								extraVariants.setVisibility(View.VISIBLE);
							
					}
					

					Double productPriceTotal = productModel.getProductSubTotal();

					Double productSubTotalGST = productModel.getProductSubTotalGST();
					// Running totals across every product of every seller order; totalGST becomes
					// the TAX extra.
					totalPrice += productPriceTotal;
					totalGST += productSubTotalGST;

					final String productImgURL = productModel.getProductImage();

					final ImageView productImg = (ImageView) childLayout.findViewById(R.id.product_img);
					productImg.setTag(productImgURL);

					// The row is added only if the Picasso call does not throw, so a failure here
					// leaves that product out of the card.
					try {
						
						Picasso.with(productImg.getContext()).load(productImgURL).into(productImg);
						layoutOrderedProduct.addView(childLayout);
					} catch (Exception e) {
						Utils.printException(e);
					}
					
					ProductModel.Product product = new ProductModel.Product();
					product.setCurrency(orderModel.getTradeCurrency());
					product.setProductId(String.valueOf(productModel.getProductID()));
					product.setTitle(productNameStr);
					// For tracking, the option field carries the variant id as text, not the
					// option description.
					product.setOption(String.valueOf(productModel.getProductVariantID()));
					product.setQuantity(productModel.getProductQty());
					product.setPrice(productModel.getProductPrice());

					trackProducts.add(product);
				}
				
				// The fee is normalized to a float string. A parsable value is added to
				// shippingFeeTotal and recorded; otherwise an empty entry keeps the list aligned
				// with the orders.
				String strShipFee = String.valueOf(orderModel.getShippingFee());
				strShipFee = Utils.priceStrToFloatStr(strShipFee);				
				
				if(Utils.isFloat(strShipFee)){
						shippingFeeTotal += Float.parseFloat(strShipFee);
						totalShippingAmtList.add(strShipFee);
				}else{
					totalShippingAmtList.add("");
				}
				
				String strShipFeeGST = Utils.priceStrToFloatStr("1");
				if(Utils.isFloat(strShipFeeGST)){
					shippingGSTTotal += Float.parseFloat(strShipFeeGST);
				}
				
				String strShipFeeBasePrice = Utils.priceStrToFloatStr("2");
				if(Utils.isFloat(strShipFeeBasePrice)){
					shippingBasePriceTotal += Float.parseFloat(strShipFeeBasePrice);
				}
				
				// tGstAmt is reset to zero for each order, and this is the value
				// onPurchaseCompleted later reports as tax.
				tGstAmt = 0;
				String strGrandTotal = Utils.priceStrToFloatStr("4");
				if(Utils.isFloat(strGrandTotal)){
					if(Utils.isFloat(strShipFee)){
					grandTotal += Float.parseFloat(strGrandTotal);
					}
				}
									
				// Reflects the latest order. When the seller has not confirmed, the ncdesc note is
				// hidden.
				isSellerConfirm = orderModel.getSellerConfirmOrder();
				if(isSellerConfirm == false)
					((TextView) findViewById(R.id.ncdesc)).setVisibility(View.INVISIBLE);
				
				ArrayList<ConfirmCheckOutCouponModel> couponModelList = orderModel.getCoupons();
				// Coupon controls are built only for orders that offer coupons; orders without any
				// keep the hint view.
				if(couponModelList.size() > 0){
					couponSelectionTxt.setVisibility(View.VISIBLE);
					final ArrayList<SpannableString> abbrList = new ArrayList<>();
					final ArrayList<SpannableString> fullCList = new ArrayList<>();

					for(int m=0;m < couponModelList.size();m++)
					{
						ConfirmCheckOutCouponModel couponModelItem = couponModelList.get(m);
						String cp = couponModelItem.getCoupon();
						cp = Utils.removeHTMLCharacter(cp);
						String cd = couponModelItem.getCouponDescription();
						cd = Utils.removeHTMLCharacter(cd);

						if(cp != null){
							// Each entry is the code, then the description on the next line. For
							// "SAVE5" and "5 off", the bold span covers 0 to 5 and the italic span
							// runs from 6 to the end, skipping the newline.
							String text = cp + "\n" + cd;
							SpannableString ss1=  new SpannableString(text);
							ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, cp.length(), 0);// set bold
							ss1.setSpan(new StyleSpan(Typeface.ITALIC), cp.length()+1, text.length(), 0);// set italic

							// The inline radio list is filled only while the coupon index m
							// is below 3. The dialog list fullCList always receives every coupon
							// that has a code.
							if(m<3){
								abbrList.add(ss1);
							}

							fullCList.add(ss1);
						}
					}
					
					
					// These radio buttons are local to this seller card, so a selection here never
					// touches another seller's coupons.
					final List<RadioButton> radioButtons = new ArrayList<RadioButton>();
					for(int m = 0; m < abbrList.size(); m++) {
						View singleItem = getLayoutInflater().inflate(R.layout.coupon_list_item, couponSelectionList, false);
						TextView couponTV = (TextView) singleItem.findViewById(R.id.couponTV);
						RadioButton radiobtn = (RadioButton) singleItem.findViewById(R.id.radiobtn);
						couponTV.setText(abbrList.get(m));
						radioButtons.add(radiobtn);
						couponSelectionList.addView(singleItem);	
						singleItem.setTag(m);
						singleItem.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Row tags are positions in abbrList, which skips coupons with a
								// null code, and they are used as positions in couponModelList.
								int position = (Integer) v.getTag();
								if(couponModelList.size() > position){
									selectedItemList.set(indexPos, position);

									Toast toast = Toast.makeText(confirmCheckOutActivity, getApplicationContext().getString(R.string.comm_coupon_selected), Toast.LENGTH_SHORT);
									toast.show();
									
									ConfirmCheckOutCouponModel couponItem = couponModelList.get(position);
								    if(couponItem != null && couponItem.getCoupon() != null){
								    	
								    	couponFld.setText(couponItem.getCoupon());
								    	// Checks the tapped row's radio and clears the rest on
								    	// this card.
								    	for(int n = 0;n<radioButtons.size();n++){
											if(n==position)
											{
												radioButtons.get(n).setChecked(true);
											}
											else
											{
												radioButtons.get(n).setChecked(false);
											}
										}
								    }
								}					
							}
						});
					}
					
					couponSelectionTxt.setOnClickListener(new View.OnClickListener() {							
						@Override
						public void onClick(View v) {							
							SpannableString[] allCouponArr = fullCList.toArray(new SpannableString[0]);									
							AlertDialog.Builder builder = new AlertDialog.Builder(confirmCheckOutActivity);
							builder.setTitle(getApplicationContext().getString(R.string.comm_choose_coupon));
							// The pre-checked item is this order's stored choice; -1 leaves no
							// item checked.
							builder.setSingleChoiceItems(allCouponArr, selectedItemList.get(indexPos), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int position) {
									Toast toast = Toast.makeText(confirmCheckOutActivity, getApplicationContext().getString(R.string.comm_coupon_selected), Toast.LENGTH_SHORT);
									toast.show();
									
									// Picking item 4 in the dialog fills the field and records 4.
									// It also unchecks all three inline radios, since none of them
									// has that index.
									if(couponModelList.size() > position){
										ConfirmCheckOutCouponModel couponModelItem = couponModelList.get(position);
									    if(couponModelItem != null && couponModelItem.getCoupon() != null){
									    	couponFld.setText(couponModelItem.getCoupon());
									    }
									}	

									selectedItemList.set(indexPos, position);
									for(int n = 0;n<radioButtons.size();n++){
										if(n==position)
										{
											radioButtons.get(n).setChecked(true);
										}
										else
										{
											radioButtons.get(n).setChecked(false);
										}
									}
									dialog.dismiss();
								}
							});
							AlertDialog couponListAlert = builder.create();
							couponListAlert.show();
						}
					});
					// Flips the card's view switcher from the hint to the coupon panel.
					showCouponView(hintView);
				}
				

				parentLayout.addView(childLayout2);
			}			
			// Runs once per result list after its seller cards are added, using the GST model of
			// that list's last order.
			constructGSTView(resultListModel);
            // The voucher card is set up only when the config enables vouchers.
            if(data.getConfig().getVoucherEnabled()) {
                voucherSpinner(resultListModel.getVoucherCodeListModel());
            }
			calcTotal(resultListModel);
			
			discountBasePrice = resultListModel.getTotalBaseDiscount();
			discountGst = resultListModel.getTotalDiscountGST();
			discount = resultListModel.getTotalDiscount();
			double grandTotal = resultListModel.getTotalOrdersGSTWithShippingGST();
			// Uses verifyingCouponIndex, which is 0 on first load because no coupon has been
			// checked yet.
			couponDiscountList.set(verifyingCouponIndex, discount);
			couponDiscountGSTList.set(verifyingCouponIndex, discountGst);
			couponDiscountBasePriceList.set(verifyingCouponIndex, discountBasePrice);
			updateDiscount(discountBasePrice, discount, discountGst, grandTotal);
		}
	}

    /**
     * Writes the discount figures into the GST model as floats, refreshes the total label and
     * tells the tax view to redraw. Nothing happens until constructGSTView has created gstView.
     * The label shows GST.getGrandTotal(), or *NC when the seller has not confirmed.
     */
    private void updateDiscount(double discountBasePrice, double discount, double discountGst, double grandTotal) {
        if(gstView != null){
			GST.setDiscountTotal((float) discount);
			GST.setDiscountGST((float) discountGst);
			GST.setDiscountBasePrice((float) discountBasePrice);
			if(isSellerConfirm == true)
			totalTV.setText(Utils.moneyFormat(GST.getGrandTotal(), GST.getTradeCurrency(),
                        true));
			else
			totalTV.setText("*NC");
			gstView.updateDiscountValue();
		}
	}

	/**
	 * Asks the user to verify their phone. The positive button opens the verification page through
	 * ACTION_VIEW; the negative button just closes the dialog.
	 */
	private void verifyPhone(){
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage(R.string.coupon_require_phone)
				.setTitle(R.string.unverified_phone);

		b.setPositiveButton(R.string.validate, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//verify user phone number
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/Account/hp/verify"));
				startActivity(intent);
			}
		});
		b.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});

		AlertDialog dialog = b.create();
		dialog.show();
	}

	/**
	 * Sets up the voucher card: the header toggles the slide panel, the validate button checks the
	 * voucher field, and each offered voucher becomes a radio row. Tapping a checked row unchecks
	 * it and calls removeVoucher. Tapping an unchecked row checks it and starts validation by
	 * clicking the validate button, so one tap either applies or removes a voucher.
	 */
	private void voucherSpinner(final ArrayList<VoucherCodeListModel> voucherCodeListModel) {
		final Button voucherBtn = (Button) findViewById(R.id.voucherBtn);

		RelativeLayout couponTxt = (RelativeLayout) findViewById(R.id.dordetorApplyVoucher);
		// The header switches the voucher panel between GONE and VISIBLE on each tap.
		couponTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RelativeLayout slideRL = (RelativeLayout) findViewById(R.id.dordetorVoucherRL);
				if(slideRL.getVisibility() == View.GONE){
					slideRL.setVisibility(View.VISIBLE);
				}else{
					slideRL.setVisibility(View.GONE);
				}
			}
		});

		// tag -5 marks the voucher field, as opposed to a seller's coupon field index
		voucherBtn.setTag(-5);

		final EditText vcText = (EditText) findViewById(R.id.voucherET);
		vcText.setTag(-5);

		voucherBtn.setOnClickListener(onValidateButtonClickListener(vcText));

		CardView cv = (CardView) findViewById(R.id.dordetorVoucherCV);
		cv.setVisibility(View.VISIBLE);

		// A null or empty voucher list leaves the card with only the manual entry field.
		if(voucherCodeListModel!=null && voucherCodeListModel.size()>0){
			for(int i = 0;i<voucherCodeListModel.size();i++){
				final VoucherCodeListModel voucherCodeList = voucherCodeListModel.get(i);
				String vcode = voucherCodeList.getVoucherCode();
				String vdesc = voucherCodeList.getDiscountDesc();

				LinearLayout list = (LinearLayout) findViewById(R.id.voucherSelectionList);
				View v = getLayoutInflater().inflate(R.layout.voucher_list_item, list, false);
				TextView vTV = (TextView) v.findViewById(R.id.couponTV);
				RadioButton radBtn = (RadioButton) v.findViewById(R.id.radiobtn);
				// Same format as the seller coupons: the code in bold, then the description in
				// italic after the newline.
				String text = vcode + "\n" + vdesc;
				SpannableString ss1=  new SpannableString(text);
				ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, vcode.length(), 0); // set bold
				ss1.setSpan(new StyleSpan(Typeface.ITALIC), vcode.length()+1, text.length(), 0); // set italic
				vTV.setText(ss1);
				vradioButtons.add(radBtn);
				list.addView(v);
				v.setTag(i);
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The row's tag indexes both the voucher list and vradioButtons.
						int position = (Integer) v.getTag();
						VoucherCodeListModel vc = voucherCodeListModel.get(position);

						Toast toast = Toast.makeText(confirmCheckOutActivity, getApplicationContext().getString(R.string.comm_voucher_selected), Toast.LENGTH_SHORT);
						toast.show();

						vcText.setText(vc.getVoucherCode());
						for(int n = 0;n<vradioButtons.size();n++){
							if(n==position)
							{
								if(vradioButtons.get(n).isChecked()){
									vradioButtons.get(n).setChecked(false);
									removeVoucher();
								}else{
									vradioButtons.get(n).setChecked(true);
									voucherBtn.performClick();
								}
							}
							else
							{
								vradioButtons.get(n).setChecked(false);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Caches shipping, grand total and finance charge from the result for the payment extras. It
	 * then writes the grand total, or *NC when the seller has not confirmed, into the total label.
	 * The label reads GST, so constructGSTView must run first for the same result.
	 */
	void calcTotal(ConfirmCheckoutOrderResultListModel rlm) {
		
        shipTotal 	= rlm.getTotalOrderShippingBeforeDiscount()	;
        grandTotalStr  = rlm.getTotalOrdersPriceWithShipping();
        finance_charge = rlm.getTotalNetPayCharges();
        if(isSellerConfirm == true)
        {
        	totalTV.setText(Utils.moneyFormat(GST.getGrandTotal(), GST.getTradeCurrency(), true));
        }
        else
        	totalTV.setText("*NC");
	}

	/**
	 * These protected and public class hooks name the screens this activity opens; a subclass can
	 * return other screens for them.
	 */
	protected Class<?> getMyBuyNowOrderDetailActivityClass() {
		return MyBuyNowOrderDetailActivityNew.class;
	}
	protected Class<?> getMyBuyNowOrderActivityClass() {
		return MyBuyNowOrderActivity.class;
	}
	protected Class<?> getPaymentOptionsActivityClass(){

		return PaymentOptionsActivity.class;
	}

    public Class<?> getCheckOutAddrActivityClass(){
        return CheckOutAddrActivity.class;
    }

    public Class<?> getShippingCollectCoActivityClass (){
		return ShippingCollectCoActivity.class;
	}
	
	
	

	@Override
	public void onAlertDialogCancelClick(int requestCode, DialogInterface dialog,
			Object data) {
		dialog.dismiss();
	}

	/**
	 * Only the place-order confirmation code starts sendPlaceOrder; every code closes its dialog.
	 */
	@Override
	public void onAlertDialogOKClick(int requestCode, DialogInterface dialogInterface,
			Object data) {

		switch (requestCode) {
			case ALERT_PLACE_ORDER_CONFIRMATION:
				sendPlaceOrder();
				break;
		}

		dialogInterface.dismiss();
	}

	

	

	/**
	 * Forces portrait again after any configuration change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Sets up the toolbar, inset padding, portrait lock and locale, then creates the shared lists,
	 * parses ORDER_DICT and builds the layout. The lists, totalTV and view must be set before
	 * setupCheckoutLayout, because it appends to the lists, writes the total label and passes view
	 * to the tax view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_checkout_main_new);
        
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

		ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
				Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
				// Replaces the toolbar's top padding with the system bar inset, so the toolbar
				// sits below the status bar.
				view.setPadding(view.getPaddingLeft(),statusBarInsets.top,view.getPaddingRight(),view.getPaddingBottom());

				return windowInsets;
			}
		});

		RelativeLayout orderLayout = (RelativeLayout) findViewById(R.id.order);

		ViewCompat.setOnApplyWindowInsetsListener(orderLayout, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {

				Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
				// Adds the bottom system bar inset to the order bar's existing padding, so the
				// place-order bar stays clear of the navigation bar.
				view.setPadding(view.getPaddingLeft(),view.getPaddingTop(),view.getPaddingRight(),
						navigationBarInsets.bottom + view.getPaddingBottom());

				return windowInsets;
			}
		});

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(this.getBaseContext());
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		totalTV = (TextView) findViewById(R.id.total);
		couponDiscountList = new ArrayList<Double>();
		couponDiscountGSTList = new ArrayList<Double>();
		couponDiscountBasePriceList = new ArrayList<Double>();
		totalShippingAmtList = new ArrayList<String>();
		confirmCheckOutActivity = this;
		// The list is only created when it is still null.
		if(paymentTrackList == null) {
			paymentTrackList = new ArrayList<>();
		}
		view = findViewById(R.id.parent_layout);

		final Intent i = this.getIntent();

		String orderDict = i.getStringExtra("ORDER_DICT");
		
		// A STATUS extra replaces the default STANDARD and relabels the step for self pickup.
		if(i.hasExtra("STATUS")){
			status = i.getStringExtra("STATUS");
			TextView text = (TextView) findViewById(R.id.textView8);
			text.setText(getResources().getString(R.string.collect_co_self_pickup));
		}
		
		// ConfirmCheckoutDataModel parses the ORDER_DICT JSON, and setupCheckoutLayout builds
		// every view from it.
		data = new ConfirmCheckoutDataModel(orderDict);
		setupCheckoutLayout(data);
		
		View chkHeader = findViewById(R.id.check_out_header_parent);
		// Enables the third step view in the checkout header.
		chkHeader.findViewById(R.id.txt_third_step).setEnabled(true);

		setupBtnChange();
        
        // Runs once, after the first layout pass. It pads the scroll view by the action bar height
        // at the top and by the root view's height at the bottom, then removes itself.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                
                ScrollView scrollView = (ScrollView)findViewById(R.id.scrollView1);
                scrollView.setPadding(0, Utils.getActionBarHeight(confirmCheckOutActivity), 0, view.getHeight());
                
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
	}

	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The toolbar up arrow behaves like the back button.
		switch(item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Routes each response by its request code. A failure ends in a warning alert carrying an
	 * error code: 0431 for a null pointer and 0432 for other exceptions, replaced by 0433 and the
	 * connectivity message when no network is available. No alert is shown while the activity is
	 * finishing.
	 */
	@Override
	public void onReceiveHttpCallBack(String result, int urlPosition) {
		try{
			if(urlPosition == CONFIRM_ORDER_CODE) {
				LLog.i("wwwwwresult",result);
				processOrderResult(result);
			} else if (urlPosition == VERIFY_COUPON_CODE) {
				processCouponResult(result);
			}else if(urlPosition  == CHECKOUT_VERSION){

				JSONObject jsonResult;
				String filterLvl = null;
				jsonResult = new JSONObject(result);
				// getString throws when CheckOutVersion is missing, which lands in the generic
				// error branch below.
				filterLvl = jsonResult.getString("CheckOutVersion");
				CheckOutVersion CheckOutVersionCond = new CheckOutVersion(this);
			
			}
			
		}catch(NullPointerException ex){
			Utils.printException(ex);
			String errorCode = "0431";
			String errorResult = "";
			errorResult = ErrorMessage.NULLPOINTER_EX;
			errorResult = errorResult + "\nError Code : "+errorCode;
			
			if(!errorResult.equals("")){
				boolean isNetAvailable = Utils.isNetworkAvailable(this);
				if(!isNetAvailable){
					errorCode = "0433";
					errorResult = ErrorMessage.CONNECTIVITY_ISSUE + "\nError Code : " + errorCode;
				}
				if (!isFinishing()){
					AlertView alert = new AlertView(this, getApplicationContext().getString(R.string.comm_whoops), errorResult,
							AlertType.WARNING, 0);
					alert.setCallBack(this);
					alert.show();
				}
			}	
		}catch(Exception ex){
			Utils.printException(ex);
			String errorCode = "0432";
			String errorResult = "";
			errorResult = ErrorMessage.EXCEPTIONS;			
			errorResult = errorResult + "\nError Code : "+errorCode;
			
			if(!errorResult.equals("")){
				boolean isNetAvailable = Utils.isNetworkAvailable(this);
				if(!isNetAvailable){
					errorCode = "0433";
					errorResult = ErrorMessage.CONNECTIVITY_ISSUE + "\nError Code : " + errorCode;
				}
				if (!isFinishing()){
					AlertView alert = new AlertView(this, getApplicationContext().getString(R.string.comm_whoops), errorResult,
							AlertType.WARNING, 0);
					alert.setCallBack(this);
					alert.show();
				}				
			}	
		}
		
	}

	

	@Override
	public void onStart() {
		super.onStart();
        Track.startReportActivity(this, this);
    }



	@Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

	HashMap<String, String> selectedCouponCodes = new HashMap<String, String>();
	String selectedCouponCode = "";
	/**
	 * Stores the button's tag before anything else, so processCouponResult knows which seller slot
	 * to update. An empty field only logs a tracking event, shows an error and refocuses the
	 * field; no request is sent.
	 */
	public OnClickListener onValidateButtonClickListener(final EditText et) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				verifyingCouponIndex = (int) v.getTag();
				if (et.getText().toString().isEmpty()){
					Track.getInstance(getApplication()).sendEvent("shoppingcart", "checkout", "validate_coupon", 0l);
					String error = getString(R.string.comm_enter_coupon_code);
					if (!isFinishing()) {
						AlertView alert = new AlertView(ConfirmCheckoutJSONNewActivity.this,
								getString(R.string.comm_whoops), error,
								AlertType.ERROR, ALERT_FAIL_CODE);
						alert.setCallBack(this);
						alert.show();
					}
					et.requestFocus();	
				}else
					sendVerifyCoupon(et);				
			}
		};
	}

	/**
	 * The first time the window gains focus, scrolls the page back to its top.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && firstLoad) {
			((ScrollView)findViewById(R.id.scrollView1)).smoothScrollTo(0, 0);		
			firstLoad = false;
		} 			
	}
	
	/**
	 * Shows a confirmation that cannot be cancelled by touching outside it. Its OK button reaches
	 * onAlertDialogOKClick with ALERT_PLACE_ORDER_CONFIRMATION, which sends the order.
	 */
	public void place_order(View v) {
		AlertView alertView = new AlertView(this, getApplicationContext().getString(R.string.comm_confirmation),
				getApplicationContext().getString(R.string.comm_are_detail_correct), AlertType.QUESTION,
				getApplicationContext().getString(R.string.place_order),
				getApplicationContext().getString(R.string.comm_go_back), ALERT_PLACE_ORDER_CONFIRMATION);
		alertView.setCallBack(this);
		alertView.setIsCancelable(false);
		alertView.setGreyNegativeButton(true);
		alertView.show();
	}

	/**
	 * Handles the coupon or voucher check response. On code 200 the JSON replaces data,
	 * applied-coupon labels are shown per order, one alert reports on the voucher or the coupon,
	 * and the tax view and totals are rebuilt. For other codes it shows verifyPhone for
	 * VERIFY_PHONE or the server's description; any exception is only logged.
	 */
	protected void processCouponResult(String result) {
		try {
			JSONObject jsonResult = new JSONObject(result);
			int code = jsonResult.getInt("code");
			String description = jsonResult.getString("description");

			// Only a 200 response rebuilds the model and views; other codes keep the current
			// figures on screen.
			if (code == 200) {
				data = new ConfirmCheckoutDataModel(result);
				ArrayList<ConfirmCheckoutOrderResultListModel> orderResultList = data
						.getOrderResultList();
				for (int k = 0; k < orderResultList.size(); k++) {
					ConfirmCheckoutOrderResultListModel resultListModel = orderResultList
							.get(k);
					ArrayList<ConfirmCheckoutOrderModel> orderList = resultListModel
							.getOrders();
					Boolean isCoupon = false;
					 // isCoupon becomes true when any order comes back carrying the code last
					 // entered in a seller field.
					 for(int j = 0;j<orderList.size();j++){
					 ConfirmCheckoutOrderModel orderModel = orderList.get(j);
				
					 if(!orderModel.getCouponCode().isEmpty()){
				
							// couponList is indexed here by j, the order position within this
							// result list.
							TextView couponView = couponList.get(j);
							couponView.setVisibility(View.VISIBLE);
							String currency = orderModel.getTradeCurrency();
							
							double couponVal = orderModel.getCouponValue();
				
							couponView.setText(getString(R.string.applied_coupon_amount) + Utils.moneyFormat(couponVal, currency, true));
				
							if(orderModel.getCouponCode().equals(currentcoupon)){
								isCoupon = true;
							}
						}
					}
				
				// A voucher check takes priority over the coupon report. With no voucher group and
				// an empty voucher, as after removeVoucher, no alert appears. A rejected non-empty
				// voucher is cleared and its radios are unchecked.
				if(isCheckVoucher){
						if(resultListModel.getVoucherGroup()!=null)
						{
							AlertView alert = new AlertView(ConfirmCheckoutJSONNewActivity.this,
									getString(R.string.comm_successful),
									getString(R.string.voucher_is_valid), AlertType.SUCCESS,
									ALERT_SUCCESS_COUPON_VALID_CODE);
							alert.setCallBack(this);
							alert.show();
							TextView voucherTV = (TextView) findViewById(R.id.voucherCode);
							voucherTV.setText(voucher);
						}
						else{
							if(!voucher.equals("")){
								AlertView alert = new AlertView(ConfirmCheckoutJSONNewActivity.this,
										getString(R.string.comm_whoops),
										getString(R.string.voucher_is_invalid), AlertType.ERROR,
										ALERT_FAIL_CODE);
								alert.setCallBack(this);
								alert.show();
								voucher = "";
								TextView voucherTV = (TextView) findViewById(R.id.voucherCode);
								voucherTV.setText(voucher);
								for (int i = 0; i < vradioButtons.size(); i++) {
									vradioButtons.get(i).setChecked(false);
								}
							}							
						}
						isCheckVoucher = false;						
					}
					else if(isCoupon) {
						if (!isFinishing()){
							AlertView alert = new AlertView(ConfirmCheckoutJSONNewActivity.this,
									getString(R.string.comm_successful),
									getString(R.string.coupon_is_valid), AlertType.SUCCESS,
									ALERT_SUCCESS_COUPON_VALID_CODE);
							alert.setCallBack(this);
							alert.show();
						}	
					} else {
						if (!isFinishing()){
							AlertView alert = new AlertView(ConfirmCheckoutJSONNewActivity.this,
									getString(R.string.comm_whoops),
									getString(R.string.coupon_is_invalid), AlertType.ERROR,
									ALERT_FAIL_CODE);
							alert.setCallBack(this);
							alert.show();
						}					
					}			
					
					constructGSTView(resultListModel);
					calcTotal(resultListModel);
					
					discountBasePrice = resultListModel.getTotalBaseDiscount();
					discountGst = resultListModel.getTotalDiscountGST();
					discount = resultListModel.getTotalDiscount();
					double grandTotal = resultListModel.getTotalOrdersGSTWithShippingGST();					
					// Voucher checks carry -5 here, so the per-seller discount lists change only
					// after seller coupon checks.
					if(verifyingCouponIndex >= 0){
						couponDiscountList.set(verifyingCouponIndex, discount);
						couponDiscountGSTList.set(verifyingCouponIndex, discountGst);
						couponDiscountBasePriceList.set(verifyingCouponIndex, discountBasePrice);
					}
					updateDiscount(discountBasePrice, discount, discountGst, grandTotal);
				}
			} else {
				if(code==VERIFY_PHONE){
					//prompt msg to notify user about phone not verified 
					verifyPhone();
				}else{
					if (!isFinishing()) {
						AlertView alert = new AlertView(this,
								getString(R.string.comm_whoops), description,
								AlertType.ERROR, ALERT_FAIL_CODE);
						alert.setCallBack(this);
						alert.show();
					}
				}
			}
		} catch (Exception ex) {
			LLog.d("debugapp", "ConfirmCheckoutJSONNewActivity : processCouponResult : " + ex.toString());
		}
		
	}

	/**
	 * Handles the place-order response. On code 200 it collects each placed order, joins their ids
	 * and reports the purchase. It then opens the payment screen when the seller confirmation flag
	 * is Y, or otherwise shows a success dialog that leads to the orders. For other codes it shows
	 * verifyPhone or the server's description; exceptions are only logged.
	 */
	protected void processOrderResult(String result) {
		try {
			LLog.d("debugapp", "result = " + result);
			JSONObject jsonResult = new JSONObject(result);
			int code = jsonResult.getInt("code");
			// This local data is a JSON object and hides the data field of the same name.
			if (code == 200) {
				JSONObject data = jsonResult.getJSONObject("data");
				
				JSONArray orderList = data.getJSONArray("OrderList");
				ArrayList<CheckOutOrderModel> orderModelList = new ArrayList<>();
				for (int i = 0; i < orderList.length(); i++) {
					JSONObject temp = orderList.getJSONObject(i);

                    Boolean isStarSeller = false; 
					if(temp.has("StarSeller")){

						isStarSeller = temp.getBoolean("StarSeller");
					}

                    
                    String SellerId = null;
					if(temp.has("SellerID")){
						SellerId = temp.getString("SellerID");
					}
					
					// OrderID and UseNetPay are read as ints and turned into strings, and SellerID
					// may be null.
					orderModelList.add(new CheckOutOrderModel(
							String.valueOf(temp.getInt("OrderID")), SellerId, temp
							.getString("SellerConfirmOrder"), temp
							.getString("SellerAcceptPayPal"), temp
							.getString("SellerAcceptNetPay"), String
							.valueOf(temp.getInt("UseNetPay"))));
				}
                // The netpay price, master id and total order price from the response feed the
                // payment extras.
                double netpay = data.getDouble("TotalNetpayPrice");
                int masterId = data.getInt("MasterID");
				CheckoutOrderModelData orderData = new CheckoutOrderModelData(
						netpay, String.valueOf(masterId), orderModelList, data.getDouble("TotalOrderPrice"));

				String sellerConfirmOrder = "Y";
				String sellerAcceptNetPay = "Y";
				String orderIDList = "";
				// sellerConfirmOrder ends as the last order's value, because the loop's first line
				// overwrites it each time. sellerAcceptNetPay becomes N once any order has N, and
				// keeps it.
				for (CheckOutOrderModel order : orderModelList) {
					sellerConfirmOrder = order.getSellerConfirmedOrder();
					orderIDList += order.getOrderID() + ", ";
					if (!sellerConfirmOrder.equals("N"))
						sellerConfirmOrder = order.getSellerConfirmedOrder();
					if (!sellerAcceptNetPay.equals("N"))
						sellerAcceptNetPay = order.getSellerAcceptNetPay();
				}
				
				// Drops the trailing separator: "101, 102, " becomes "101, 102", and removing the
				// spaces below gives "101,102".
				if(!orderIDList.isEmpty()){
					orderIDList = orderIDList.substring(0, orderIDList.length() - 2);
				}
				
				final String orderIDs = orderIDList.replace(" ", "");		
				
				final Intent i = getIntent();
				// SELLER_ID from the launching intent is forwarded to the payment screen and split
				// on commas in the success dialog.
				String sellerID = i.getStringExtra("SELLER_ID");
				double orderNetPrice = orderData.getTotalNetpayPrice();

				String orderResultText = getApplicationContext().getString(R.string.comm_successful_place_order) + " ( "
						+ orderIDs + "). ";
				// The message gets a payment hint when net pay is not accepted but the seller
				// confirmed, or a waiting note when the seller has not confirmed.
				if (sellerAcceptNetPay.equals("N")
						&& sellerConfirmOrder.equals("Y"))
					orderResultText += "Please make payment from My Purchase.";
				else if (sellerConfirmOrder.equals("N"))
					orderResultText += getApplicationContext().getString(R.string.comm_waiting_seller_confirm);

				String masterID = orderData.getMasterID();
				
				// The master id, when present, is the order id given to analytics; otherwise the
				// joined ids are used.
				onPurchaseCompleted(masterID != null ? masterID : orderIDs, orderModelList);

                if (sellerConfirmOrder.equals("Y") ) {

					Intent paymentIntent = new Intent(
							confirmCheckOutActivity,
							getPaymentOptionsActivityClass());
					paymentIntent.putExtra("ORDER_ID", orderIDs);
					paymentIntent.putExtra("SELLER_ID", sellerID);
					
					// NET_TOTAL is the net pay total when net pay is accepted, and otherwise the
					// total order price from the response.
					if (sellerAcceptNetPay.equals("Y")) {
						double netpayAmout = orderNetPrice;
						LLog.d("debugapp", "netTotalStr = "+netpayAmout + " NETPAY_AMT"+ netpayAmout);
						paymentIntent.putExtra("NET_TOTAL", netpayAmout);
                        paymentIntent.putExtra("NETPAY_AMT", netpayAmout);
					} else {
						LLog.d("debugapp", "totalorder = "+orderData.getTotalOrderPrice());
						paymentIntent.putExtra("NET_TOTAL", orderData.getTotalOrderPrice());
					}
					
					paymentIntent.putExtra("TAX", totalGST);
					paymentIntent.putExtra("SHIPPING_FEE", shippingFeeTotal);
					paymentIntent.putExtra("VOUCHER", voucher);
					paymentIntent.putExtra("FINANCE_CHARGE", finance_charge);
					
					paymentIntent.putExtra("PAYPAL_AMT", (String)null);
					paymentIntent.putExtra("IS_PAYPAL_SELLER", "N");										
					paymentIntent.putExtra("IS_NETPAY_SELLER", sellerAcceptNetPay);
					paymentIntent.putExtra("skippreload", true);

					// MASTER_ID is sent only when the value is not null and not "0".
					if (masterID != null && !masterID.equals("0"))
						paymentIntent.putExtra("MASTER_ID", masterID);
					paymentIntent.putExtra("displayDialog", true);
					paymentIntent.putParcelableArrayListExtra("OrderResultModels", orders);

					// The tracking and product extras are added only when their lists are not
					// empty.
					if(paymentTrackList != null && paymentTrackList.size() > 0) {
						paymentIntent.putParcelableArrayListExtra("TRACK_TRANSACTION", paymentTrackList);
					}
					
					if(confirmCheckoutProductModelsNew != null && confirmCheckoutProductModelsNew.size() > 0) {

						paymentIntent.putExtra("verifiedCoupon", verifiedCoupon);
						paymentIntent.putParcelableArrayListExtra("confirmCheckoutProductModelsNew", confirmCheckoutProductModelsNew);
					}

					// Without an address, the payment screen gets the first product of the first
					// order, the same product the requests sent as SingleProductID.
					if(address == null){

						List<ConfirmCheckoutProductModel> products =  orders.get(0).getProducts();
						paymentIntent.putExtra("SingleProductId", products.get(0).getProductID());
					}
					
					confirmCheckOutActivity.startActivity(paymentIntent);
					// Closes this screen once the payment screen is started, so back navigation
					// from payment does not land here.
					finish();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(getApplicationContext().getString(R.string.comm_successful));
					builder.setMessage(orderResultText)
					.setCancelable(false).setIcon(R.drawable.ic_alert_success)
					.setPositiveButton(getApplicationContext().getString(R.string.yes),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface alert, int id) {
									alert.dismiss();
									CheckOutAddrNewActivity.isSuccessfulCheckOut = true;

                                    // More than one comma-separated id in SELLER_ID sends the user
                                    // to the order list instead of a single order's details.
                                    String[] checkOrderArr = sellerID.split(",");
									Class<?> destinationActivity = getMyBuyNowOrderDetailActivityClass();
									if(checkOrderArr.length > 1) {
										destinationActivity = getMyBuyNowOrderActivityClass();
									}
                                    
									Shared.promptViewOrderDetail(confirmCheckOutActivity,
											destinationActivity,
											orderIDs,
											confirmCheckOutActivity.getString(R.string.do_you_want_to_continue_checkout),
											confirmCheckOutActivity.getString(R.string.continue_checkout),
											confirmCheckOutActivity.getString(R.string.view_order_details));
								}
							});
					// The dialog is shown only while the activity is not finishing.
					if (!isFinishing()) {
						AlertDialog alert = builder.create();
						alert.show();
					}
				}
			} else {
				if(code==VERIFY_PHONE){
					//prompt msg to notify user about phone not verified 
					verifyPhone();
				}else{
					String description = jsonResult.getString("description");
					if (!isFinishing()) {
						AlertView alert = new AlertView(this, getApplicationContext().getString(R.string.comm_whoops),
								description, AlertType.ERROR,
								ALERT_FAIL_CODE);
						alert.setCallBack(this);
						alert.show();
					}
				}	
			}
		} catch (Exception ex) {
			LLog.d("debugapp", "ConfirmCheckoutJSONNewActivity : processOrderResult : " + ex.toString());
		}

	}

	/**
	 * A protected hook around the static cart reload, which a subclass can override.
	 */
	protected void reloadShoppingCartData() {
		ShoppingCartData.reloadShoppingCartData();
	}

	/**
	 * Clears the field and the voucher, then checks again with an empty voucher so the server
	 * prices the checkout without it.
	 */
	public void removeVoucher(){
		EditText vcText = (EditText) findViewById(R.id.voucherET);
		vcText.setText("");
		voucher = "";
		sendVerifyCoupon(vcText);
	}

	/**
	 * Builds and posts the order, first clearing the stored P_CNY_COUPON_PRODUCT preferences. For
	 * each seller order it sends Seller, Coupon and Remark, then an address or single product id,
	 * fixed flags and the voucher when one is set. A remark over 150 characters stops the whole
	 * send before any request. The response returns through CONFIRM_ORDER_CODE to
	 * processOrderResult.
	 */
	protected void sendPlaceOrder() {

	    SharedPreferences.Editor editorToRemove = getSharedPreferences("P_CNY_COUPON_PRODUCT", Context.MODE_PRIVATE).edit();
		editorToRemove.clear();
		editorToRemove.commit();

		String userName = User.getUserName(getApplicationContext());
		String udid = Shared.getUDID(getApplicationContext());
		String tempCouponStr = "";
		String tempRemarkStr = "";
		String MyUID = userName;
		String MyDid = udid;
		String MyAppID = "AA";
		// The token is read from local storage on each call and sent as the bearer header.
		String access_token = new UserToken(this).getTokenFromLocal().getAccess_token();
		
		if(address!=null){
			String AddressTitle = address.getAddressTitle();
			String ShippingName = address.getContactName();
			String ShippingAddress1 = address.getAddress1();
			String ShippingAddress2 = address.getAddress2();
			String ShippingCity = address.getCity();
			String ShippingState = address.getState();
			String ShippingCountry = address.getCountryName();
			String ShippingPostCode = address.getPostCode();
			String ShippingPhone1 = address.getPhoneDay();
			String ShippingPhone2 = address.getPhoneNight();
			String ShippingEmail = address.getEmailAddress();
		
			// Logs the shipping details and the seller count when an address is present.
			LLog.i(
				"wwwww2", 
				"MyUID: " + MyUID + "\n" +
				"MyDID: " + MyDid + "\n" +
				"AddressTitle: " + AddressTitle + "\n" +
				"ShippingName: " + ShippingName + "\n" +
				"ShippingAddress1: " + ShippingAddress1 + "\n" +
				"ShippingAddress2: " + ShippingAddress2 + "\n" +
				"ShippingCity: " + ShippingCity + "\n" +
				"ShippingState: " + ShippingState + "\n" +
				"ShippingCountry: " + ShippingCountry + "\n" +
				"ShippingPostCode: " + ShippingPostCode + "\n" +
				"ShippingPhone1: " + ShippingPhone1 + "\n" +
				"ShippingPhone2: " + ShippingPhone2 + "\n" +
				"ShippingEmail: " + ShippingEmail + "\n" +
				"Channel: " + MyAppID + "\n" +
				"SellerCount: " + String.valueOf(orders.size())
			);
		}

		ArrayList<List<NameValuePair>> namevalue = new ArrayList<List<NameValuePair>>();
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// One Seller, Coupon and Remark group per seller order, in the order of the orders list;
		// the names repeat for each seller.
		for (int j = 0; j < orders.size(); j++) {
			ConfirmCheckoutOrderModel order = orders.get(j);

			EditText couponTxtFld = couponETList.get(j);
			EditText remarkTxtFld = remarkETList.get(j);
			
			if(Utils.isValidStrWithSpace(couponTxtFld.getText().toString())){
				tempCouponStr = couponTxtFld.getText().toString();
			}
			
			// The remark is reset for each order, and text that fails isValidStrWithSymbols is
			// sent as empty.
			tempRemarkStr = "";
			if(Utils.isValidStrWithSymbols(remarkTxtFld.getText().toString())){
				tempRemarkStr = remarkTxtFld.getText().toString();
				// Returns on both paths, so no request goes out when any remark exceeds 150
				// characters.
				if(tempRemarkStr.length() > 150){
					if (!isFinishing()) {
						AlertView alert = new AlertView(this, getString(R.string.comm_whoops),
								getString(R.string.remark_allowed_update_to_150), AlertType.ERROR,
								0);
						alert.setCallBack(this);
						alert.show();
						return;
					}	
					return;
				}
			}
			
			String sellerId = order.getSellerId().replace("@1", "");			
			TextView couponView = couponList.get(j);
			// Hides the applied-coupon label before sending.
			couponView.setVisibility(View.GONE);
			
			// The Coupon sent comes from selectedCouponCodes, not from the field, so only a code
			// that went through a check is sent.
			String couponCode = "";
			if(selectedCouponCodes.containsKey(sellerId)){
				couponCode = selectedCouponCodes.get(sellerId);
			}
			
			nameValuePairs.add(new BasicNameValuePair("Seller", sellerId));
			nameValuePairs.add(new BasicNameValuePair("Coupon", couponCode));
			nameValuePairs.add(new BasicNameValuePair("Remark", tempRemarkStr));
		}
		
		// Exactly one of AddressID and SingleProductID is sent.
		if(address != null){
			nameValuePairs.add(new BasicNameValuePair("AddressID", String.valueOf(address.getID())));
		}
		else{
			List<ConfirmCheckoutProductModel> prod = orders.get(0).getProducts();
			int prodID = prod.get(0).getProductID();
			nameValuePairs.add(new BasicNameValuePair("SingleProductID", String.valueOf(prodID)));
		}
		// Fixed request flags; ShippingType is S here.
		nameValuePairs.add(new BasicNameValuePair("IsM", "true"));
		nameValuePairs.add(new BasicNameValuePair("MyDID", udid));
		nameValuePairs.add(new BasicNameValuePair("ShippingType", "S"));
		
		// For collect orders, the contact fields come from the address, and a second ShippingType
		// entry, C, is appended after the S one.
		if(status.equals("COLLECTCO")){
			nameValuePairs.add(new BasicNameValuePair("ContactName", address.getContactName()));
			nameValuePairs.add(new BasicNameValuePair("MobilePhone", address.getPhoneDay()));
			nameValuePairs.add(new BasicNameValuePair("EmailAddress", address.getEmailAddress()));
			nameValuePairs.add(new BasicNameValuePair("ShippingType", "C"));
		}
		
		
		if(!voucher.isEmpty()){
			nameValuePairs.add(new BasicNameValuePair("DiscountVoucherCode", voucher));
		}

		namevalue.add(nameValuePairs);
		// The bearer token from local storage authorizes the call.
		String cURL = DordetorAPI.getPlaceOrderReceipt();
		HttpPostAsync orderPost = new HttpPostAsync(this, this, CONFIRM_ORDER_CODE);
		orderPost.setNameValuePairs(namevalue);
		orderPost.addHeaderField("Authorization", "Bearer "+access_token);	
		orderPost.setSecureProtocol(true);
		orderPost.setURLs(new String[]{cURL});
		orderPost.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cURL);		
	}

	/**
	 * Records what is being checked, then posts all seller coupons and the voucher to the confirm
	 * endpoint, so the server prices the whole checkout at once. A seller field (tag 0 or more)
	 * stores its code in selectedCouponCodes and currentcoupon; the voucher field (tag -5) sets
	 * voucher and isCheckVoucher. Nothing is sent when orders is null. The response goes to
	 * processCouponResult through VERIFY_COUPON_CODE.
	 */
	protected void sendVerifyCoupon(EditText et) {
		if (orders != null) {
			
			String udid = Shared.getUDID(this);
			int indexOfET = (int) et.getTag();
			String SellerId = "";
			// A tag of -5 marks the voucher field; any other tag is a seller index into orders.
			if(indexOfET != -5){
				SellerId = orders.get(indexOfET).getSellerId().replace("@1", "");
				String couponcode = et.getText().toString();
				currentcoupon = couponcode;
				selectedCouponCodes.put(SellerId, couponcode);
			}else{
				voucher = et.getText().toString();
				isCheckVoucher = true;
			}
			String access_token = new UserToken(this).getTokenFromLocal().getAccess_token();
			
			ArrayList<List<NameValuePair>> namevalue = new ArrayList<List<NameValuePair>>();
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			// Every seller is sent, with an empty Coupon when none was checked, so checking one
			// coupon keeps the others applied.
			for (int j = 0; j < orders.size(); j++) {
				ConfirmCheckoutOrderModel order = orders.get(j);
				SellerId = order.getSellerId().replace("@1", "");
				TextView couponView = couponList.get(j);
				couponView.setVisibility(View.GONE);
				String couponCode = "";
				if(selectedCouponCodes.containsKey(SellerId)){
					couponCode = selectedCouponCodes.get(SellerId);
				}
				nameValuePairs.add(new BasicNameValuePair("Seller", SellerId));
				nameValuePairs.add(new BasicNameValuePair("Coupon", couponCode));
			}
			
			if(!voucher.isEmpty()){
				nameValuePairs.add(new BasicNameValuePair("DiscountVoucherCode", voucher));
			}

			nameValuePairs.add(new BasicNameValuePair("IsM", "true"));
			
			if(address != null){
				nameValuePairs.add(new BasicNameValuePair("AddressID", String.valueOf(address.getID())));
			}
			else{
				List<ConfirmCheckoutProductModel> prod = orders.get(0).getProducts();
				int prodID = prod.get(0).getProductID();
				nameValuePairs.add(new BasicNameValuePair("SingleProductID", String.valueOf(prodID)));
			}			
			nameValuePairs.add(new BasicNameValuePair("MyDID", udid));
			
			if(status.equals("COLLECTCO")){
				nameValuePairs.add(new BasicNameValuePair("ContactName", address.getContactName()));
				nameValuePairs.add(new BasicNameValuePair("MobilePhone", address.getPhoneDay()));
				nameValuePairs.add(new BasicNameValuePair("EmailAddress", address.getEmailAddress()));
				nameValuePairs.add(new BasicNameValuePair("ShippingType", "C"));
			}
			
			namevalue.add(nameValuePairs);
			// Stores the raw field text, including the empty text that removeVoucher sends.
			selectedCouponCode = et.getText().toString();

			String cURL = DordetorAPI.getPlaceOrderConfirm();

			HttpPostAsync setCoupon = new HttpPostAsync(this, this, VERIFY_COUPON_CODE);
			setCoupon.setNameValuePairs(namevalue);
			setCoupon.addHeaderField("Authorization", "Bearer "+access_token);	
			setCoupon.setSecureProtocol(true);
			setCoupon.setURLs(new String[]{cURL});
			setCoupon.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cURL);
		}
	}

	/**
	 * Fills the address card. For phones, when both are present the card shows "day / night",
	 * otherwise whichever one exists; null, empty and the literal text "null" all count as absent.
	 * The last line is the state name looked up from the state id, a comma, then the country name.
	 */
	void setAddress(ConfirmCheckoutAddressModel address){
		
		String name = address.getContactName();
		String number = "";
		if((address.getPhoneDay()!=null && !"null".equals(address.getPhoneDay()) && !address.getPhoneDay().isEmpty()) && (address.getPhoneNight()!=null && !"null".equals(address.getPhoneNight()) && !address.getPhoneNight().isEmpty()))
			number = address.getPhoneDay() + " / " + address.getPhoneNight();
		else if(address.getPhoneDay()!=null && !"null".equals(address.getPhoneDay()) && !address.getPhoneDay().isEmpty())
			number = address.getPhoneDay();
		else if(address.getPhoneNight()!=null && !"null".equals(address.getPhoneNight()) && !address.getPhoneNight().isEmpty())
			number = address.getPhoneNight();

		String email = address.getEmailAddress();
		String add1 = address.getAddress1();
		String add2 = address.getAddress2();
		String postCode = address.getPostCode();
		String city = address.getCity();
		int stateID = address.getStateID();
		// Postcode and city share one line, for example "10000 Town".
		String lineAdd3 = postCode + " " +city;
		String lineAdd4 = Shared.get_state_name(Shared.get_state_key_by_id(stateID));
		lineAdd4 += ", " + Shared.get_country_name(address.getCountryID());
		
		TextView txtName = (TextView) findViewById(R.id.txtName);
		TextView txtContact = (TextView) findViewById(R.id.txtContact);
		TextView txtEmail = (TextView) findViewById(R.id.txtEmail);
		TextView txtAddress1 = (TextView) findViewById(R.id.txtAddress1);
		TextView txtAddress2 = (TextView) findViewById(R.id.txtAddress2);
		TextView txtPostCode = (TextView) findViewById(R.id.txtPostCode);
		TextView txtStateCountry = (TextView) findViewById(R.id.txtStateCountry);
		
		txtName.setText(name);
		txtContact.setText(number);
		txtEmail.setText(email);
		txtAddress1.setText(add1);
		txtAddress2.setText(add2);
		txtPostCode.setText(lineAdd3);
		txtStateCountry.setText(lineAdd4);
		
		
		
	}
	
	/**
	 * The change button goes back to the address screen for STANDARD, or to the collect screen for
	 * COLLECTCO, forwarding SELLER_ID and the pickup extras. It closes this screen in every case,
	 * including any other status.
	 */
	void setupBtnChange(){
		btnChange = (Button) findViewById(R.id.btnChange);		
		btnChange.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getStatus reads this instance's status field.
				if(getStatus(ConfirmCheckoutJSONNewActivity.this).equals("STANDARD")){
                    Intent myIntent = new Intent(ConfirmCheckoutJSONNewActivity.this, getCheckOutAddrActivityClass());
                    myIntent.putExtra("SELLER_ID", (String)getIntent().getStringExtra("SELLER_ID"));
                    startActivity(myIntent);
				}else if(getStatus(ConfirmCheckoutJSONNewActivity.this).equals("COLLECTCO")){
					Intent i = new Intent(ConfirmCheckoutJSONNewActivity.this, getShippingCollectCoActivityClass());
					i.putExtra("SELLER_ID", (String)getIntent().getStringExtra("SELLER_ID"));
					i.putExtra("SELF_PICK_UP_DATA", (CollectcoModel)getIntent().getParcelableExtra("SELF_PICK_UP_DATA"));
					i.putExtra("SELF_PICK_UP_EMAIL_ADDRESS", (String)getIntent().getStringExtra("SELF_PICK_UP_EMAIL_ADDRESS"));
					i.putExtra("SELF_PICK_UP_CONTACT_NAME", (String)getIntent().getStringExtra("SELF_PICK_UP_CONTACT_NAME"));
					i.putExtra("SELF_PICK_UP_MOBILE_PHONE", (String)getIntent().getStringExtra("SELF_PICK_UP_MOBILE_PHONE"));
					startActivity(i);
				}
				
				finish();
			}
		});
	}
	/**
	 * Static accessors for the status and root view of a given instance.
	 */
	static String getStatus(ConfirmCheckoutJSONNewActivity inst){
		return inst.status;
	}
	static View getView(ConfirmCheckoutJSONNewActivity inst){
		return inst.view;
	}

	/**
	 * Flips the switcher holding v to its next child with a fade-in, and ignores a null view. The
	 * view's parent must be a ViewSwitcher, or the cast fails.
	 */
	public void showCouponView(View v){ 
		if(v != null){
			ViewSwitcher switcher = (ViewSwitcher)v.getParent();
			final Animation in = AnimationUtils.loadAnimation(this,R.anim.fadein);
	
			switcher.startAnimation(in);
			
			switcher.showNext();
		}
	 }
	
}
