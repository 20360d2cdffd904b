/*
 * Shows one buy-now order from the seller's side. Each onResume calls readXML, which requests the
 * order from the member server. onReceiveHttpCallBack parses the reply as a plist and stores the
 * map in the static bnOrderDetailObj. It then calls setupView (header, buyer, payment, shipping
 * and remarks), then constructGSTView (price breakdown), then setupAdapterList (one row per
 * product). setupView parses the amounts into instance fields that constructGSTView reads, so that
 * order matters. Rejecting a payment runs from a confirmation AlertView through
 * onAlertDialogOKClick and rejectPayment to the same callback, which tells the two requests apart
 * by request code.
 */
package com.dordetor.core.seller;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.CourierWebViewFragment;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.GSTModel;
import com.dordetor.core.model.GSTViewModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.CourierService;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as its own HTTP callback, receiving both the detail load and the reject-payment reply, and
 * as the AlertView listener whose OK handler routes on the alert code.
 */
public class BuyNowOrderDetailActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {

	/**
	 * Switches between the loading view and the order content; setupView only advances it while
	 * the loading view is showing.
	 */
	ViewSwitcher switcher;
	protected ScrollView scroll;
	protected String selected_id;
	/**
	 * Set to this in onCreate and used as the Context inside listeners, dialogs and the delayed
	 * reject runnable.
	 */
	BuyNowOrderDetailActivity _instance;
	/**
	 * Holds the parsed order map at index 0. Being static, it outlives this activity and is shared
	 * by every instance. The HTTP callback writes it, and setupView, setupAdapterList,
	 * contactBuyer and emailBuyer read it.
	 */
	public static Object[] bnOrderDetailObj;

	AlertDialog.Builder loadingBuilder;
	Dialog loadingDialog;

	private Toolbar toolbar;
	private TextView toolbarWrap;
	View toolbarParent;
	private RelativeLayout parentView;

	/**
	 * Section bodies found in onCreate; setupView hides or shows some of them depending on which
	 * fields the order has.
	 */
	private View orderSummaryWrapper, sellerInfoWrapper, orderedProductWrapper,
			shippingDetailsWrapper, trackItemWrapper, commentRemarkWrapper;
	/**
	 * Section title rows that are toggled together with their bodies, for example the tracking
	 * title with trackItemWrapper.
	 */
	private View titleOrderSummaryRow, titleSellerInfoRow, titleTrackItemRow,
			titleCommentRemarkRow, titleShippingDetailRow, titleOrderedProductRow, paymentSummaryHeader,
			titlePaymentDetailRow;

	private TextView shippingPhoneTV, shippingEmailTV, orderMessageTV, buyerRemarkTV;
	private TextView buyerIdTV, buyerNameTV, buyerContactNoTV, buyerEmailTV;
	private TextView paymentDateTV, paymentMethodTV, paymentReferenceTV, paymentUpdatedOnTV;

	/**
	 * Child 1 is the product list; setupAdapterList shows it with a fade once the rows are built.
	 */
	ViewSwitcher productSwitcher;
	/**
	 * Holds one inflated row per product; setupAdapterList clears it before refilling, so repeated
	 * loads on resume don't stack rows.
	 */
	private ViewGroup productLayoutWrap;
	/**
	 * Amounts in RM parsed in setupView. Each keeps its earlier value (0 on first load) when the
	 * response lacks the field or it is not a float.
	 */
	private double shippingFee, totalGSTAmt, orderTotal, netTotal;
	/**
	 * GST split of each order component; subtotalGST and subtotalBasePrice are computed from the
	 * product list, and the rest are parsed from the response.
	 */
	private double subtotalGST, subtotalBasePrice, shippingGST, shippingBasePrice, adjustment, adjustmentGST, adjustmentBasePrice,
	couponGST, couponBasePrice, couponValue, promoDiscGST, promoDiscBasePrice, promoDiscTotal;
	/**
	 * The response's CouponCode only when couponValue is above zero, otherwise the literal
	 * "NOCOUPON", which is passed on to GSTModel.
	 */
	private String couponCode;
	/**
	 * True only when the response has DisplayGST equal to "Y"; it controls the per-product GST
	 * line and is passed to GSTModel.
	 */
	private boolean isShowGST;
    /**
     * False only when the order status key is "N"; passed to GSTViewModel.
     */
    private boolean isSellerConfirmed;
    /**
     * Parsed from the ORDER_DATE extra in readXML and used only to derive the TransYear query
     * value.
     */
    private Date orderDate;

	// for http callback
	final int GET_BUYNOW_DETAIL_CODE = 9775, BUYNOW_PAYMENT_REJECT_CODE = 5772;

	// for alert view callback
	final int ALERT_FAIL_FINISH_CODE = 8383, ALERT_REJECT_PAYMENT = 9089;

	/**
	 * The tracking section is forced visible only on the first load that has a tracking ID, so
	 * later reloads on resume leave its visibility alone.
	 */
	private boolean firstLoad = true;

	/**
	 * Copies the amounts that setupView parsed into a GSTModel, and GSTViewModel builds the
	 * breakdown inside wrapperView from it. Called after setupView; calling it earlier would show
	 * zeros or the amounts of a previous load.
	 */
	private void constructGSTView(View wrapperView) {

		// Construct the GST view
		GSTModel gstModel = new GSTModel();

		gstModel.setSubtotalTotal(orderTotal);
		gstModel.setTotalGSTAmt(totalGSTAmt);
		gstModel.setShowGST(isShowGST);
		// For Shipping
		gstModel.setShippingTotal((double) shippingFee);
		gstModel.setShippingGST(shippingGST);
		gstModel.setShippingBasePrice(shippingBasePrice);
		// For Adjustment
		gstModel.setAdjustmentTotal(adjustment);
		gstModel.setAdjustmentGST(adjustmentGST);
		gstModel.setAdjustmentBasePrice(adjustmentBasePrice);

		gstModel.setGrandTotal((double) netTotal);

		double couponPriceTmp=couponValue;

		gstModel.setCouponTotal(couponPriceTmp);
		gstModel.setCouponBasePrice(couponBasePrice);
		gstModel.setCouponGST(couponGST);
		gstModel.setCouponCode(couponCode);
		// Promo Discount
		gstModel.setPromoDiscBasePrice(promoDiscBasePrice);
		gstModel.setPromoDiscGST(promoDiscGST);
		gstModel.setPromoDiscTotal(promoDiscTotal);

		gstModel.setSubtotalGST(subtotalGST);
		gstModel.setSubtotalPrice(subtotalBasePrice);

		GSTViewModel gstViewModel = new GSTViewModel(_instance, wrapperView, 3, gstModel, isSellerConfirmed);
		gstViewModel.constructGSTView();

	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
	 * app resolves the intent, nothing happens, and a failed start is only logged.
	 */
	public void dialPhoneNumber(String phoneNumber)
	{
	    Intent intent = new Intent(Intent.ACTION_DIAL);
	    // A "tel:" URI carries the number to the dialer; contactBuyer has already stripped dashes
	    // from it.
	    intent.setData(Uri.parse("tel:" + phoneNumber));
		if (intent.resolveActivity(getPackageManager()) != null) {
			try{
				startActivity(intent);
			} catch (ActivityNotFoundException anf) {
				LLog.d("BuyNowOrderDetailAcitbity", String.valueOf(anf));
			}
		}
	}

	/**
	 * Static entry used by onExpandCollapse's listener to reach the private rotation method.
	 */
	static void rotateExpandIcon(BuyNowOrderDetailActivity instance, ImageView v, int drawableRes) {
	    instance.setRotateAnimation(v, drawableRes);
	}

	/**
	 * Static entry used by the delayed runnable in the reject-payment callback to open a dialog on
	 * this activity.
	 */
	static void showDialogFor(BuyNowOrderDetailActivity instance, String title, String msg, boolean finishTheActivity) {
		instance.show_dialog(title, msg, finishTheActivity);
	}

    /**
     * Sends the reject request for selected_id using the stored user name and login token. The
     * reply comes back to onReceiveHttpCallBack under BUYNOW_PAYMENT_REJECT_CODE. Reached only
     * from onAlertDialogOKClick after the user confirms.
     */
    private void rejectPayment(){

		String userIdStr = User.getUserName(getApplicationContext());
		String loginTokenStr = User.getUserLoginToken(getApplicationContext());
		StringBuilder sBuilder = new StringBuilder();
		final String bn_url = (sBuilder.append(Shared.lMemberDomain)
				.append("/Auc/XML/Member/lBuyNowUpdate.asp?")
				.append("MyUID=").append(userIdStr).append("&MyGUID=").append(loginTokenStr)
				.append("&OID=").append(selected_id)
				.append("&Do=RejectPayment")).toString();

		String enc_url = Utils.urlencode(bn_url);

		// to show the tab index quickly
		BuyNowOrderActivity.successful_update = false;
		// The list screen's status is set to REJECTED before the server answers; only
		// successful_update, set true when the reply has error "0", records that the server
		// accepted it.
		BuyNowOrderActivity.bnoStatus = BuyNowOrderActivity.BuyNowOrderStatus.REJECTED;

		HttpGetAsync getAuction = new HttpGetAsync(this, this, BUYNOW_PAYMENT_REJECT_CODE);
		getAuction.setSecureProtocol(true);
		// THREAD_POOL_EXECUTOR lets the request run in parallel with other AsyncTasks instead of
		// queuing on the default serial executor.
		getAuction.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, enc_url);
    }

    /**
     * Turns the indicator 180 degrees about its centre over 200 ms and then swaps in the target
     * drawable. Fill-after is not set, so the view snaps back to 0 degrees when the animation
     * ends, and the new icon takes its place at that moment.
     */
    private void setRotateAnimation(final ImageView v, final int drawableRes) {
    	RotateAnimation anim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(200);
		anim.setFillEnabled(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setImageResource(drawableRes);

			}
		});
		v.startAnimation(anim);

    }

    /**
     * Builds one product row from a product map. It fills the title, the "qty x RM price" line,
     * the subtotal, the optional GST and option lines and the thumbnail. Tapping the row opens the
     * product detail for this position. All values are read as Strings, so the response must hold
     * them as text.
     */
    private View setupProduct(HashMap<?, ?> list, int position) {

		String id = (String) list.get("ProductID"),
				title = (String) list.get("ProductTitle"),
				qty = (String) list.get("ProductQty"),
				price = (String) list.get("ProductBasePrice"),
				option = (String) list.get("ProductOption"),
				gst = (String) list.get("ProductGST"),
				subtotal = (String) list.get("ProductSubTotal") ;

		LayoutInflater inflater = LayoutInflater.from(_instance);
		// With a null parent the row's root layout attributes are not applied; addView then gives
		// it the container's default layout params.
		View v = inflater.inflate(R.layout.buynoworder_product_item, null,
				false);

		ImageView product_pic = (ImageView) v.findViewById(R.id.product_img);
		TextView pId = (TextView) v.findViewById(R.id.pId_text),
		product_name = (TextView) v.findViewById(R.id.product_name),
		product_qty_and_price = (TextView) v.findViewById(R.id.product_qtyAndPrice),
		product_price = (TextView) v.findViewById(R.id.product_price),
		product_option = (TextView) v.findViewById(R.id.product_option),
		product_gst = (TextView) v.findViewById(R.id.product_gst),
		tvOfferMarketingMsg = (TextView) v.findViewById(R.id.tvOfferMarketingMsg),
		tvPriceBeforeDiscount = (TextView) v.findViewById(R.id.product_price_before_discount);
		Button review_btn = (Button) v.findViewById(R.id.product_review_button);

		// Discount & Marketing Offer Message.
		tvOfferMarketingMsg.setVisibility(View.GONE);
		tvPriceBeforeDiscount.setVisibility(View.GONE);
		review_btn.setVisibility(View.INVISIBLE);

		// For example qty "2" and price "15.5" give "2 x RM " followed by
		// Utils.moneyFormat("15.5"). A qty that is not an integer throws here, and
		// setupAdapterList's catch stops adding rows.
		String qtyAndPriceFinal = Integer.parseInt(qty) + " x RM " + Utils.moneyFormat(price);
		String totalPriceFormat = Utils.moneyFormat(String.valueOf(subtotal));
		String txTitle = Utils.removeHTMLCharacter(title);

        // ProductID parsed as an int and passed to Shared.getThumbnailImageUrl; a non-numeric ID
        // throws like qty does.
        int categoryId = Integer.parseInt((String) list.get("ProductID"));

		product_name.setText(Html.fromHtml(Utils.capitalize(txTitle)));
		pId.setText(id);
		product_qty_and_price.setText(qtyAndPriceFinal);
        Utils.logToCrashlyticsCustomLog("SALES ORDER", "setupProduct");

		// Set the GSt.
		if(isShowGST){
			// A missing or empty ProductGST is shown as "(GST: RM 0.00)" rather than hiding the
			// line.
			String gstValue = (gst != null && !gst.isEmpty()) ? Utils.moneyFormat(gst) : "0.00";
			product_gst.setVisibility(View.VISIBLE);
			product_gst.setText("(GST: RM " + gstValue + ")");
		} else {
			product_gst.setVisibility(View.GONE);
		}

		product_price.setText("RM "+ totalPriceFormat);
		// The option line appears only for a non-empty ProductOption.
		if(option != null && !option.equals("")){
			product_option.setVisibility(View.VISIBLE);
			product_option.setText(option);
		} else {
			product_option.setVisibility(View.GONE);
		}

		String imgUrl = Shared.getThumbnailImageUrl(categoryId, getApplicationContext());

		// The image is loaded only when a thumbnail URL exists; the tag keeps the URL on the view.
		if(imgUrl != null) {
			product_pic.setTag(imgUrl);
			Picasso.with(product_pic.getContext())
					.load(imgUrl)
					.into(product_pic);
		}
		// position is the index into bnOrderProductObj that intentToProductDetailActivity uses.
		v.setOnClickListener(onClickProduct(position));

		return v;
	}

	/**
	 * Fills every section from the stored order map, parses the amounts used by constructGSTView,
	 * and finally reveals the content. A NullPointerException from a missing required field, such
	 * as the status key or ShippingAddress, reaches the caller's catch, which shows a toast and
	 * finishes.
	 */
	@TargetApi(21)
	@SuppressWarnings("unchecked")
	private void setupView() {

		// The map stored by onReceiveHttpCallBack just before this call.
		HashMap<String, Object> hm = (HashMap<String, Object>) bnOrderDetailObj[0];

		TextView multipleOrderId =  (TextView) findViewById(R.id.multiple_orderId_text);
		TextView singleOrderId =  (TextView) findViewById(R.id.single_orderId_text);
		TextView totalAmount = (TextView) findViewById(R.id.totalAmount);
		multipleOrderId.setText((String)hm.get("OrderID"));
		singleOrderId.setText((String)hm.get("OrderID"));
		TextView orderDate = (TextView) findViewById(R.id.orderDate_text);
		String dateTime = (String) hm.get("OrderDate");

		// Reformats the server's 12-hour date with seconds into the same form without seconds. On
		// a parse failure the raw string stays, and a missing date shows as empty.
		DateFormat inDF = new SimpleDateFormat(inputLoadedDateStr, Locale.ENGLISH);
		DateFormat outDF = new SimpleDateFormat(outputDateStr, Locale.ENGLISH);

        Utils.logToCrashlyticsCustomLog("SALES ORDER", "setupView");
		// Parse OrderData
		if (dateTime != null && !dateTime.isEmpty()){
			try {
			dateTime = outDF.format(inDF.parse(dateTime));
            } catch (ParseException e) {
                Utils.printException(e);
			}
		} else {
			dateTime = "";
		}

		// Order Date field
		orderDate.setText(dateTime);

		// For OrderStatus
		String orderKey;
		// Status values passed in the intent take precedence over those in the response.
		if((getIntent() != null) && getIntent().hasExtra("ORDER_STATUS_KEY")){
			orderKey = getIntent().getStringExtra("ORDER_STATUS_KEY");
		} else {
			orderKey = (String)hm.get("OrderStatusKey");
		}

		String orderStatus;
		if((getIntent() != null) && getIntent().hasExtra("ORDER_STATUS")){
			orderStatus = getIntent().getStringExtra("ORDER_STATUS");
		} else {
			orderStatus = (String)hm.get("OrderStatus");
		}

		// Set Status Order Msg
		TextView orderStatusTV = (TextView) findViewById(R.id.orderStatus_text);

        // The status key sets the text: "C" shows Pending Payment, "S" in any case shows Shipped
        // and hides the reject button, and "N" (below) shows Not Confirmed in normal type. Any
        // other key shows the status text.
        if(orderKey.equals("C")){
            orderStatusTV.setText("Pending Payment");
        } else {
            orderStatusTV.setText(orderStatus);
        }
        Button rejectPaymentBtn = (Button) findViewById(R.id.rejectBtn);

        if(orderKey.equalsIgnoreCase("S")){
			rejectPaymentBtn.setVisibility(View.GONE);
        	orderStatusTV.setText("Shipped");
        }

		// Show the total Amount format.
		totalAmount.setText((String) hm.get("NetTotal"));

		// Colours the status text from the key; the "N" text override that follows runs after it
		// and does not change the colour.
		setupToolbarStatusColor(orderKey);
		if (orderKey.equals("N")) {

			orderStatusTV.setTypeface(null, Typeface.NORMAL);
			orderStatusTV.setText("Not Confirmed");

		}

		// Only the part before the first "@" is shown, for example "abc@def" becomes "abc"; an ID
		// without "@" is shown whole.
		String buyerId = (String) hm.get("BuyerID");
		if(buyerId != null) {
			String[] temp = buyerId.split("@");
			buyerId = temp[0];
		}


		TextView buyerIdText = (TextView) findViewById(R.id.buyerId_text);
		buyerIdText.setText(buyerId);

		((TextView) findViewById(R.id.buyerName_text)).setText((String) hm.get("BillingName"));

		// BillingPhone2 is the primary number, underlined when present, otherwise the "none"
		// string is shown.
		TextView contactNo_tv = (TextView) findViewById(R.id.contactNo_text);
		String contactNoText = (String) hm.get("BillingPhone2");

		if (contactNoText!= null && !contactNoText.equals("")) {
			contactNo_tv.setPaintFlags(contactNo_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		} else {
			contactNoText = _instance.getString(R.string.none);
		}
		contactNo_tv.setText(contactNoText);

		TextView contactNo_tv2 = (TextView) findViewById(R.id.contactNo_text2);
		String contactNoText2 = (String) hm.get("BillingPhone");
		// BillingPhone is appended after " / " only when present; otherwise the view keeps its
		// layout text.
		if(contactNoText2 != null && !contactNoText2.equals("")){
			contactNo_tv2.setPaintFlags(contactNo_tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			contactNo_tv2.setText(" / " + contactNoText2);				
		}

		TextView email_tv = (TextView) findViewById(R.id.email_text);
		String email_text = (String) hm.get("BillingEmail");
		// Underlined when present, otherwise the "none" string replaces it.
		if (email_text != null &&  !email_text.equals("")) {
			email_tv.setPaintFlags(email_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		} else {
			email_text = _instance.getString(R.string.none);
		}
		email_tv.setText(email_text);

		DecimalFormat formatter = new DecimalFormat("#0.00");

        // Any key other than "N" counts as seller-confirmed for the GST breakdown.
        isSellerConfirmed = !orderKey.equals("N");

		// init the field
		final String totalProductPrice = Utils.priceStrToFloatStr((String) hm.get("TotalProductPrice"));
        final String totalGstAmt = (String) hm.get("TotalGSTAmt");
		// For Shipping
		final String shipping = Utils.priceStrToFloatStr((String) hm.get("Shipping"));
		// For base Shipping
		final String shippingBasePriceStr = (String) hm.get("ShippingBasePrice");
		// For GST
		final String shippingGSTStr = (String) hm.get("ShippingGST");

		// For Adjustment
		String adjustmentTmp = Utils.priceStrToFloatStr((String) hm.get("Adjustment"));

        // For Base Adjustment
        String adjustmentBasePriceTmp = (String) hm.get("AdjustmentBasePrice");

        // For GST
        String adjustmentGSTTmp = (String) hm.get("AdjustmentGST");

		// Show the Net Total
		final String netTotalStr = Utils.priceStrToFloatStr((String) hm.get("NetTotal"));

		// For Coupon
		String couponDiscountTmp = (String) hm.get("CouponDiscount");
		// Coupon Base Price
		String couponBasePriceTmp;
		// A missing coupon base price or coupon GST defaults to "0.00", whereas a missing
		// CouponDiscount stays null and leaves couponValue unchanged.
		if(hm.containsKey("CouponBasePrice")) {
			couponBasePriceTmp = (String) hm.get("CouponBasePrice");
		} else {
			couponBasePriceTmp = "0.00";
		}

		// Coupon GST
		String couponGSTTmp;
		if(hm.containsKey("CouponGST")) {
			couponGSTTmp = (String) hm.get("CouponGST");
		} else {
			couponGSTTmp = "0.00";
		}

        // Each value below is parsed only if non-null and Utils.isFloat accepts it; otherwise its
        // field keeps the earlier value.
        String promoDiscBasePriceTmp = (String) hm.get("PromoDiscountBasePrice");
        String promoDiscGSTTmp = (String) hm.get("PromoDiscountGST");
        String promoDiscTotalTmp = (String) hm.get("PromoDiscount");

		// Assign the total GST Amount to be show for the Order Summary
		if (totalGstAmt != null && Utils.isFloat(totalGstAmt))
			totalGSTAmt = Double.parseDouble(totalGstAmt);

		// Product total value
		if (totalProductPrice != null && Utils.isFloat(totalProductPrice))
			orderTotal = Double.parseDouble(totalProductPrice);

		// For Shipping
		if (shipping != null && Utils.isFloat(shipping))
			shippingFee =  Double.parseDouble(shipping);

		// For Shipping Base
        if (shippingBasePriceStr != null && Utils.isFloat(shippingBasePriceStr))
            shippingBasePrice = Double.parseDouble(shippingBasePriceStr);

		// For GST
        if (shippingGSTStr != null && Utils.isFloat(shippingGSTStr))
            shippingGST = Double.parseDouble(shippingGSTStr);

		// For Adjustment
		if (adjustmentTmp != null && Utils.isFloat(adjustmentTmp))
			adjustment = Double.parseDouble(adjustmentTmp);

        // For Adjustment Base Price
        if (adjustmentBasePriceTmp != null && Utils.isFloat(adjustmentBasePriceTmp))
            adjustmentBasePrice = Double.parseDouble(adjustmentBasePriceTmp);

        // For Adjustment GST
        if (adjustmentGSTTmp != null && Utils.isFloat(adjustmentGSTTmp))
            adjustmentGST = Double.parseDouble(adjustmentGSTTmp);

		// For Net Total
		if (netTotalStr != null && Utils.isFloat(netTotalStr))
			netTotal = Double.parseDouble(netTotalStr);

		// For Coupon
		if(couponDiscountTmp != null && Utils.isFloat(couponDiscountTmp))
			couponValue = Double.parseDouble(couponDiscountTmp);

        // Coupon Base Price
        if(couponBasePriceTmp != null && Utils.isFloat(couponBasePriceTmp))
            couponBasePrice = Double.parseDouble(couponBasePriceTmp);

        // Coupon GST
        if(couponGSTTmp != null && Utils.isFloat(couponGSTTmp))
            couponGST = Double.parseDouble(couponGSTTmp);

        // Promo Discount Base Value
        if(promoDiscBasePriceTmp != null && Utils.isFloat(promoDiscBasePriceTmp))
            promoDiscBasePrice = Double.parseDouble(promoDiscBasePriceTmp);

        // Promo Discount  GST
        if(promoDiscGSTTmp != null && Utils.isFloat(promoDiscGSTTmp))
            promoDiscGST = Double.parseDouble(promoDiscGSTTmp);

        // Promo Discount Total
        if(promoDiscTotalTmp != null && Utils.isFloat(promoDiscTotalTmp))
            promoDiscTotal = Double.parseDouble(promoDiscTotalTmp);

        Utils.logToCrashlyticsCustomLog("SALES ORDER", "orderTotal :" + orderTotal);


		// The coupon code is read only for a positive discount; otherwise the "NOCOUPON" marker is
		// passed to the GST view.
		if(couponValue > 0.00) {
			couponCode = (String) hm.get("CouponCode");
		} else {
			couponCode = "NOCOUPON";
		}

        // Exactly "Y" is required, so "y" or a missing key hides GST.
        boolean displayGST = false;
        if((hm.containsKey("DisplayGST")) && (hm.get("DisplayGST").equals("Y"))){
            displayGST = true;
        }
        if(( displayGST)) {
            isShowGST = true;
        } else {
            isShowGST = false;
        }

        // Calculate the Base Price
		ArrayList<HashMap<?, ?>> itemOrderList = (ArrayList<HashMap<?, ?>>) hm.get("Products");

		// Assign and Calculate the SubTotal;
		subtotalGST = 0.00;
		// Sums each product's ProductGST, counting non-float entries as 0. For example GST "1.20"
		// and "0.60" give about 1.8, and with a product total of 21.20 subtotalBasePrice becomes
		// about 19.40. Float parsing adds small rounding error.
		if(itemOrderList != null) {
			for (HashMap<?, ?> product : itemOrderList) {
				String gstStr = Utils.priceStrToFloatStr((String) product.get("ProductGST"));
				subtotalGST += Float.parseFloat((Utils.isFloat(gstStr)) ? gstStr : "0.00");
			}
		}

		// Assigned SubtotalBasePrice
		subtotalBasePrice = orderTotal - subtotalGST;

		// Payment details appear only when the response has a PaymentDate key and
		// Utils.isValidStrWithSymbols accepts the payment method.
		if(hm.containsKey("PaymentDate")){
			String paymentDate = (String) hm.get("PaymentDate");
			String paymentMethod = (String) hm.get("PaymentMethod");
			String paymentReference = (String) hm.get("PaymentReference");
			final String paymentImage = (String) hm.get("PaymentImage");
			String updateDate = (String) hm.get("UpdatePaymentDate");

			// Show the payment details
			if(Utils.isValidStrWithSymbols(paymentMethod)) {
				titlePaymentDetailRow.setVisibility(View.VISIBLE);
				paymentSummaryHeader.setVisibility(View.VISIBLE);

				// Missing dates, or a date equal to the literal compared here, are shown as the
				// "none" string; the update date below is handled the same way.
				if (paymentDate == null || paymentDate.length() == 0 || paymentDate.equals("1/1/1900"))
					paymentDate = _instance.getString(R.string.none);

				if (paymentMethod == null || paymentMethod.length() == 0) {
					paymentMethod = _instance.getString(R.string.none);
				}else if(paymentMethod.equalsIgnoreCase("Netpay")){
					rejectPaymentBtn.setVisibility(View.GONE);
				}

				if (paymentReference == null || paymentReference.length() == 0) {
					paymentReference = _instance.getString(R.string.none);
				}

				if (updateDate == null || updateDate.length() == 0 || updateDate.equals("1/1/1900")) {
					updateDate = _instance.getString(R.string.none);
				}

				((TextView) findViewById(R.id.paymentDate_text)).setText(paymentDate);
				((TextView) findViewById(R.id.paymentMethod_text)).setText(paymentMethod);

				TextView paymentReference_text = (TextView) findViewById(R.id.paymentReference_text);
				paymentReference_text.setText(paymentReference);

				// With a payment image, the reference text becomes ": " plus the image value,
				// underlined, and tapping it opens PaymentProofActivity with that URL. Without
				// one, a real reference is only underlined and has no click handler here.
				if (paymentImage != null && !paymentImage.equals("")) {
					Utils.log("Payment Image : " + paymentImage);
					paymentReference_text.setText(": " + paymentImage);
					paymentReference_text.setPaintFlags(paymentReference_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					paymentReference_text.setClickable(true);
					paymentReference_text.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(_instance, PaymentProofActivity.class);
							intent.putExtra("PAYMENT_IMG_URL", paymentImage);
							startActivity(intent);
						}
					});
				} else if(paymentReference!= null && !paymentReference.equals(_instance.getString(R.string.none))){
					paymentReference_text.setPaintFlags(paymentReference_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				}

				((TextView) findViewById(R.id.paymentUpdate_text)).setText(updateDate);

				String sellerConfirmedField = (String) hm.get("sellerConfirmedOrder");
				View paymentRejectArea = (LinearLayout) findViewById(R.id.paymentRejectArea);
				View paymentRejectSeparator = (RelativeLayout) findViewById(R.id.paymentRejectArea_separator);

				// The reject area is shown whenever payment details are; the button inside may
				// already be hidden for shipped or Netpay orders.
				paymentRejectArea.setVisibility(View.VISIBLE);
				paymentRejectSeparator.setVisibility(View.VISIBLE);
			}
		}

		// shipping details
		String shippingDate = "";
		// Missing shipping fields stay empty strings rather than null, which the check-status
		// listener and the "none" fallbacks rely on.
		if(hm.containsKey("ShippingDate")){
			shippingDate = (String) hm.get("ShippingDate");
		}
		String shippingMethod = "";
		if (hm.containsKey("ShippingMethod")){
			shippingMethod = (String) hm.get("ShippingMethod");
		}
		String shippingTrackingId = "";
		if(hm.containsKey("ShipmentTrackingID")){
			shippingTrackingId = (String) hm.get("ShipmentTrackingID");
		}
		String updateShipment = "";
		if(hm.containsKey("UpdateShipmentDate")){
			updateShipment = (String) hm.get("UpdateShipmentDate");
		}

		final String shippingMethodStr = shippingMethod;
		final String trackingNoStr = shippingTrackingId;

		Button checkStatusBtn = (Button) findViewById(R.id.txt_check_status);
		RelativeLayout checkStatusSep = (RelativeLayout) findViewById(R.id.txt_check_status_separator);

		// Both the button and its separator depend on whether CourierService recognises the
		// shipping method.
		boolean isShowCheckStatus = CourierService.isValidCourierShowStatus(shippingMethod);
		checkStatusBtn.setVisibility(isShowCheckStatus ? View.VISIBLE : View.GONE);
		checkStatusSep.setVisibility(isShowCheckStatus ? View.VISIBLE : View.GONE);

		// Does nothing unless both the courier and the tracking number are non-blank; otherwise it
		// opens the courier web fragment with both values trimmed.
		checkStatusBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if((shippingMethodStr == null || shippingMethodStr.trim().isEmpty()) ||
						(trackingNoStr == null || trackingNoStr.trim().isEmpty()) ){
					return;
				}

				Bundle mBundle = new Bundle();
				mBundle.putString("COURIER", shippingMethodStr.trim());
				mBundle.putString("TRACKING_NO", trackingNoStr.trim());

				getWebFragment(mBundle);
			}
		});

		// The shipping date, method, tracking and update fields are filled only when a tracking ID
		// exists; otherwise they keep their layout text.
		if (Utils.isValidStrWithSymbols(shippingTrackingId)){
			if(firstLoad) {
				trackItemWrapper.setVisibility(View.VISIBLE);
				titleTrackItemRow.setVisibility(View.VISIBLE);
				firstLoad = false;
			}

			if (shippingTrackingId == null || shippingTrackingId.length() == 0) {
				shippingDate = _instance.getString(R.string.none);
				shippingMethod = _instance.getString(R.string.none);
				shippingTrackingId = _instance.getString(R.string.none);
				updateShipment = _instance.getString(R.string.none);
			}

			if (shippingDate == null || shippingDate.isEmpty() || shippingDate.equals("1/1/1900"))
				shippingDate = _instance.getString(R.string.none);
			((TextView) findViewById(R.id.shippingDate_text)).setText(shippingDate);

			if (shippingMethod == null || shippingMethod.isEmpty())
				shippingMethod = _instance.getString(R.string.none);
			((TextView) findViewById(R.id.shippingMethod_text)).setText(shippingMethod);

			// The tag carries the ID to OnCopyItemClickListener; both the text and the copy button
			// copy the same value.
			TextView shippingTrackingTV = (TextView) findViewById(R.id.trackingNo_text);
			shippingTrackingTV.setText(shippingTrackingId);
			shippingTrackingTV.setTag(shippingTrackingId);
			shippingTrackingTV.setClickable(true);
			shippingTrackingTV.setOnClickListener(new OnCopyItemClickListener());

			ImageButton shippingTrackingCopyIB = (ImageButton) findViewById(R.id.trackingNoCopyIB);
			shippingTrackingCopyIB.setTag(shippingTrackingId);
			shippingTrackingCopyIB.setOnClickListener(new OnCopyItemClickListener());

			if (updateShipment == null || updateShipment.isEmpty() || updateShipment.equals("1/1/1900"))
				updateShipment = _instance.getString(R.string.none);
			((TextView) findViewById(R.id.shippingUpdate_text)).setText(" " +
					updateShipment);
		}

		((TextView) findViewById(R.id.shippingName_text))
				.setText((String) hm.get("ShippingName"));

		// An empty address hides the whole shipping section. Otherwise "<br>" tags become line
		// breaks, and the phone and email are shown as given.
		String shippingAddress = (String) hm.get("ShippingAddress");

		if (shippingAddress.equals("")) {
			shippingDetailsWrapper.setVisibility(View.GONE);
			titleShippingDetailRow.setVisibility(View.GONE);
		} else {
			 TextView shippingPhone_tv = (TextView) findViewById(R.id.shippingPhone_text);
				TextView shippingEmail_tv = (TextView) findViewById(R.id.ShippingEmail_text);
				shippingAddress = shippingAddress.replace("<br>", "\n");
				((TextView) findViewById(R.id.shippingAddress1_text))
						.setText(shippingAddress);
				shippingPhone_tv.setText((String) hm.get("ShippingPhone"));
				shippingEmail_tv.setText((String) hm.get("ShippingEmail"));
			
		}
		// for order message
		TextView orderMsg_tv = (TextView) findViewById(R.id.orderMsg_text), statusOrderTV = (TextView) findViewById(R.id.status_order_msg);

		// The decoded seller remark is shown in brackets beside the status and in the message
		// field; when it is empty the bracket view is hidden and a placeholder string is used.
		String orderMsg = Utils.htmlDecode((String) hm.get("SellerRemark"));
		statusOrderTV.setText((orderMsg != null || !orderMsg.isEmpty()) ? ("(" + orderMsg + ")") : "");
		if(orderMsg.isEmpty())
			statusOrderTV.setVisibility(View.GONE);
		orderMsg_tv.setText((orderMsg.isEmpty()) ? getString(R.string.no_order_msg) : orderMsg);

		// An empty BuyerRemark shows a placeholder; otherwise it is HTML-decoded.
		TextView buyerRemarkTV = (TextView) findViewById(R.id.buyerRemark_text);
		String buyerRemark = (String) hm.get("BuyerRemark");
		buyerRemarkTV.setText((buyerRemark.isEmpty()) ? getString(R.string.no_buyer_remark) :
				Utils.htmlDecode((String) hm.get("BuyerRemark")));

		LinearLayout loadingView = (LinearLayout) findViewById(R.id.loadingView);
		// Advances only from the loading view, so a reload on resume does not flip back to
		// loading.
		if(switcher.getCurrentView() == loadingView){
			switcher.showNext();
		}

		ViewGroup parentLayout = (ViewGroup) findViewById(R.id.detail_parent);
		// The transition is set after the first fill, so later visibility changes such as expand
		// and collapse animate and the initial ones do not.
		if (Utils.checkIfCurrentApiIsHigherThanHoneycomb())
			parentLayout.setLayoutTransition(new LayoutTransition()); // Animate the layout changes dynamically
	}
	
	/**
	 * Non-cancellable dialog with a single "Yes" button; finishTheActivity decides whether
	 * pressing it also closes this screen.
	 */
	private void show_dialog(final String title, final String msg, final boolean finishTheActivity) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg).setTitle(title).setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				if(finishTheActivity)
					finish();

			}
		});
		AlertDialog al = alert.create();
		al.show();
	}
	
	/**
	 * The clicked view's tag names the order-map key that holds the number. Dashes are removed, so
	 * "03-1234" dials "031234". A missing or empty number does nothing.
	 */
	public void contactBuyer(View v){
		
		@SuppressWarnings("unchecked")
		String contactNumber = (String) ((HashMap<String, Object>)bnOrderDetailObj[0]).get(v.getTag().toString());

		if(contactNumber != null) {
			contactNumber = contactNumber.replace("-", "");
		}

		if(contactNumber != null && !contactNumber.equals(""))
			dialPhoneNumber(contactNumber);
	}
	
	/**
	 * Asks before emailing and tracks the answer as a Yes or No event. Yes opens a chooser with a
	 * plain-text email to BillingEmail, with the order ID in the subject and body.
	 */
	public void emailBuyer(View v){
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(_instance.getString(R.string.comm_are_email_to_buyer))
		.setCancelable(false)
		.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				Track.getInstance( BuyNowOrderDetailActivity.this.getApplication())
    	    	  .sendEvent("BuyNow Order", "Email Buyer", "No", 0L);
				dialog.cancel();

			}
		})
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.cancel();
				
				Track.getInstance( BuyNowOrderDetailActivity.this.getApplication())
    	    	  .sendEvent("BuyNow Order", "Email Buyer", "Yes", 0L);

				String NameValid = (String) ((HashMap<String, Object>)bnOrderDetailObj[0]).get("BillingEmail");
				String[] recipients = new String[]{NameValid};
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Inform about Acme Order #"+ selected_id);
				i.putExtra(android.content.Intent.EXTRA_TEXT, "Inform about Acme Order #"+ selected_id);
				startActivity(Intent.createChooser(i, "Send mail..."));

			}
		});

		AlertDialog al = alert.create();
		al.show();
		
	}

	/**
	 * Intent to Product Detail Page from BuyNow seller
	 * @return Class
	 */
	protected Class<?> getProductDetailActivityClass() {
		// Being protected, a subclass may return another activity; intentToProductDetailActivity
		// starts whatever class this returns.
		return ProductDetailNewActivity.class;
	}

	/**
	 * Shows the courier tracking web fragment
	 * @param bundle
	 */
	protected void getWebFragment(Bundle bundle) {

		// Replaces the contents of R.id.frame with the courier tracking page and adds it to the
		// back stack, so Back pops it and returns to the order detail. The four animations cover
		// enter, exit, pop-enter and pop-exit.
		final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new CourierWebViewFragment();

		fragment.setArguments(bundle);
		ft.setCustomAnimations( R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);

		ft.replace(R.id.frame, fragment);

		ft.addToBackStack( null );
		ft.commit();

	}

	/**
	 * Intent to the Product Detail page
	 * @param position
	 */
	@SuppressWarnings("unchecked")
	protected void intentToProductDetailActivity(int position) {
		// Opens the product detail only for a ProductID above zero. A bad index, a missing ID or a
		// non-numeric ID throws and is only logged.
		try{
			String productId = (String)((HashMap<String, Object>) bnOrderProductObj[position]).get("ProductID");
		if(Integer.parseInt(productId) > 0) {
			Intent intent = new Intent(this, getProductDetailActivityClass());
		intent.putExtra("P_ID", productId);
		startActivity(intent);
		}
		}catch(Exception e){
			Utils.printException(e);
		}
	}
	
	@Override
	public void onAlertDialogOKClick(int alertCode, DialogInterface dialog, Object data) {
		// The dialog is dismissed first, then the alert code decides between closing the screen
		// and sending the reject request.
		dialog.dismiss();
		if (alertCode == ALERT_FAIL_FINISH_CODE) {
			finish();
        }
        if (alertCode == ALERT_REJECT_PAYMENT) {
			rejectPayment();
        }
    }
	
	/**
	 * Each row gets its own listener that captures its position.
	 */
	protected View.OnClickListener onClickProduct(final int position) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intentToProductDetailActivity(position);
			}
		};
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Forces portrait again after any configuration change.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only wires views and fields here; the order is fetched in onResume, which runs after
		// onCreate.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybuynoworder_detail);
		parentView = (RelativeLayout) findViewById(R.id.parent_layout);

		// Set the orientation to be portrait only.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Shared.setLocaleLanguage(getBaseContext());

		toolbarParent = findViewById(R.id.toolbar_parent);
		toolbar = (Toolbar)  findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Pads the app bar's top by the system-bar inset so the toolbar sits below the status bar;
		// the insets are returned unconsumed for other views.
		ViewCompat.setOnApplyWindowInsetsListener(
				(AppBarLayout) findViewById(R.id.toolbar_layout),
				new OnApplyWindowInsetsListener() {
					@NonNull
					@Override
					public WindowInsetsCompat onApplyWindowInsets(@NonNull View view,
																  @NonNull WindowInsetsCompat insets) {
						Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
						view.setPadding(view.getPaddingLeft(), inset.top, view.getPaddingRight(), view.getPaddingBottom());
						return insets;
					}
				}
		);

		switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderDetailSwitcher);
		scroll = (ScrollView) findViewById(R.id.scrollview);
		_instance = this;
		try{
			// The P_ID extra is the order ID used in both request URLs and in the email subject;
			// it is null when the extra is missing.
			selected_id = getIntent().getStringExtra("P_ID");
		}catch(Exception e){
			Utils.printException(e);
		}
		
		// for expand the summary, seller info,  product, shipment, comment remark details
		orderSummaryWrapper = findViewById(R.id.order_summary_wrapper);
		sellerInfoWrapper = findViewById(R.id.seller_info_wrapper);
		trackItemWrapper  = findViewById(R.id.tracking_info_wrapper);
		commentRemarkWrapper = findViewById(R.id.comment_remark_wrapper);
		shippingDetailsWrapper = findViewById(R.id.shipping_detail_wrapper);
		orderedProductWrapper = findViewById(R.id.ordered_product_wrapper);
		paymentSummaryHeader = findViewById(R.id.paymentInfo_summary);
		
		titleOrderSummaryRow = findViewById(R.id.title_order_summary_row);
		titleSellerInfoRow = findViewById(R.id.title_seller_info_row);
		titleTrackItemRow = findViewById(R.id.title_tracking_info_row);
		titleCommentRemarkRow = findViewById(R.id.commentNremark_title);
		titleShippingDetailRow = findViewById(R.id.shippingDetail_title);
		titleOrderedProductRow = findViewById(R.id.ordered_product);
		titlePaymentDetailRow  = findViewById(R.id.payment_details_title);

        Utils.logToCrashlyticsCustomLog("SALES ORDER", "page created");

		shippingPhoneTV = (TextView) findViewById(R.id.shippingPhone_title);
		shippingEmailTV = (TextView) findViewById(R.id.shippingEmail_title);
		orderMessageTV = (TextView) findViewById(R.id.orderMsg_title);
		buyerRemarkTV = (TextView) findViewById(R.id.buyerRemark_title);
		buyerIdTV = (TextView) findViewById(R.id.buyerId_title);
		buyerNameTV = (TextView) findViewById(R.id.buyerName_title);
		buyerContactNoTV = (TextView) findViewById(R.id.contactNo_title);
		buyerEmailTV = (TextView) findViewById(R.id.email_title);
		paymentDateTV = (TextView) findViewById(R.id.paymentDate_title);
		paymentMethodTV = (TextView) findViewById(R.id.paymentMethod_title);
		paymentReferenceTV = (TextView) findViewById(R.id.paymentReference_title);
		paymentUpdatedOnTV = (TextView) findViewById(R.id.paymentUpdate_title);

		productSwitcher = (ViewSwitcher) findViewById(R.id.buyNowOrderProductSwitcher);
		productLayoutWrap = (ViewGroup) findViewById(R.id.mainLayout);

		// On this screen the buyer details are always shown and the seller section is always
		// hidden.
		View buyer_details_wrapper = findViewById(R.id.buyer_details_wrapper);
		buyer_details_wrapper.setVisibility(View.VISIBLE);
		titleSellerInfoRow.setVisibility(View.GONE);
		sellerInfoWrapper.setVisibility(View.GONE);
	}
	
	/**
	 * Toggles v and rotates the indicator, so a collapsed section ends with the expand-more icon
	 * and an expanded one with expand-less.
	 */
	protected View.OnClickListener onExpandCollapse(final View v, final ImageView imIndicator) {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (v.getVisibility() == View.VISIBLE) {
					v.setVisibility(View.GONE);
                    rotateExpandIcon(BuyNowOrderDetailActivity.this, imIndicator, R.drawable.ic_expand_more);
				} else {
					v.setVisibility(View.VISIBLE);
                    rotateExpandIcon(BuyNowOrderDetailActivity.this, imIndicator, R.drawable.ic_expand_less);
				}
			}
		};
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow behaves like the Back button.
		if(item.getItemId() == android.R.id.home){
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onReceiveHttpCallBack(String callBackString, final int getCode) {
        // Handles both requests. Any NullPointerException, XML parse error or other exception
        // shows an error alert whose OK finishes the activity, unless the activity is already
        // finishing.
        final String logTag = "SALES ORDER";
        Utils.logToCrashlyticsCustomLog(logTag, "calling httpcallback");
        try {
			// A malformed reply throws XmlParseException, which the matching catch turns into
			// error code 0619.
			HashMap<?, ?> objectHmap = (HashMap<?, ?>) Plist.objectFromXml(callBackString);

			if (getCode == GET_BUYNOW_DETAIL_CODE){

				if (objectHmap != null) {
					String errorMsgStr = "", errCodeStr = "0";

					// Reads the first entry of the Error list. A code of "1" with a message shows
					// a warning that finishes on OK, and a code of "1" without a message does
					// nothing. Any other code, including a missing Error key, is rendered as a
					// valid order.
					if (objectHmap.containsKey("Error")) {
						ArrayList<?> errArray = (ArrayList<?>) objectHmap.get("Error");
						Object[] errObj = (Object[]) errArray.toArray();
						if(errObj != null && errObj.length > 0){
							HashMap<?, ?> errDetailObj = (HashMap<?,?>)errObj[0];
							if (errDetailObj.containsKey("Error")) {
								errCodeStr = (String)errDetailObj.get("Error");
							}
							if(errDetailObj.containsKey("Message")) {
								errorMsgStr = (String)errDetailObj.get("Message");
							}
						}
					}
					
					if(errCodeStr.equals("1")){
						if(!errorMsgStr.equals("") && !isFinishing()) {
							AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops),
									errorMsgStr, AlertView.AlertType.WARNING, ALERT_FAIL_FINISH_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					} else {

						try {
							// Created lazily; later loads overwrite index 0 in the same shared
							// array.
							if(bnOrderDetailObj == null){
								bnOrderDetailObj = new Object[1];
							}

							bnOrderDetailObj[0] = objectHmap;
							// setupView must run first because it parses the amounts that
							// constructGSTView reads.
							setupView();
                            constructGSTView(parentView);
							setupAdapterList();
						} catch (NullPointerException ne) {
							Utils.printException(ne);
							Toast.makeText(this, "Error Code : 0630.\n"+ ErrorMessage.NULLPOINTER_EX, Toast.LENGTH_SHORT).show();
							finish();
						}
					}
				}

			} else if(getCode == BUYNOW_PAYMENT_REJECT_CODE){

				if (objectHmap != null) {
					// The reject reply's ConfirmOrder list must hold at least one map with Error
					// and Message; if it is missing, the outer catch reports it.
					ArrayList<?> msSellerConfirms = (ArrayList<?>) objectHmap.get("ConfirmOrder");
					HashMap<?, ?> settings = (HashMap<?, ?>) msSellerConfirms.toArray()[0];
					
					final String errorCode = (String) settings.get("Error");
					final String message   = (String) settings.get("Message");

				    // Waits one second before reacting and skips the dialog if the activity is
				    // already finishing. Error "0" marks successful_update and closes the screen
				    // after the dialog. Error "1" shows the server message, and any other code
				    // shows a generic message, both leaving the screen open.
				    final Handler handler = new Handler();
				    handler.postDelayed(new Runnable() {
				      @Override
				      public void run() {
							
				    	  	if (!_instance.isFinishing()) {
				    	  		if (errorCode.equals("0")) {
				    	  			BuyNowOrderActivity.successful_update = true;
				    	  			showDialogFor(BuyNowOrderDetailActivity.this, "Payment Rejected", message, true);
				    	  		} else if(errorCode.equals("1")){
				    	  			showDialogFor(BuyNowOrderDetailActivity.this,
											_instance.getString(R.string.comm_whoops), message, false);
				    	  		} else {
                                    showDialogFor(BuyNowOrderDetailActivity.this,
											_instance.getString(R.string.comm_whoops), "Error occur while updating the order." +
                                                    "Please do let our customer service know about this.", false);
				    	  		}
				    	  	}
				      }
				    }, 1000);
				}

			}

		} catch (NullPointerException ne) {
            Utils.printException(ne);
			// Each catch uses its own code (0618, 0619, 0620) and the same finishing alert code.
			String msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0618";

			if(!_instance.isFinishing()){
				AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops),
						msg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}

		} catch (XmlParseException xpe) {
            Utils.printException(xpe);
			String msg = ErrorMessage.XMLPARSE_EX + "\nCode : 0619";

			if(!_instance.isFinishing()){
				AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops),
						msg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}

		}catch(Exception e){
            Utils.printException(e);
			String msg = ErrorMessage.EXCEPTIONS + "\nCode : 0620";

			if(!_instance.isFinishing()){
				AlertView alert = new AlertView(this, _instance.getString(R.string.comm_whoops),
						msg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		}

	}

	/**
	 * Patterns for the server's order dates: an unpadded month and a 12-hour time with seconds and
	 * an AM/PM marker.
	 */
	String inputLoadedDateStr = "M/dd/yyyy h:mm:ss a", inputLoadedDateStrNew = "yyyy-MM-dd'T'HH:mm:ss" ;

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so returning from another screen refreshes the order.
		readXML();

	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Reporting starts here and stops in onStop, so it covers the time the screen is visible.
		Track.startReportActivity(this, _instance);
		
	}

	/**
	 * Confirmation with Yes and No buttons; only OK, via ALERT_REJECT_PAYMENT, leads to
	 * rejectPayment.
	 */
	public void paymentReject(View v){

		AlertView alert = new AlertView(this, getString(R.string.comm_confirmation),
				getString(R.string.confirm_to_reject_the_payment),
				AlertView.AlertType.WARNING , getString(R.string.yes), getString(R.string.no), ALERT_REJECT_PAYMENT);
		alert.setCallBack(this);
		alert.show();

	}

	/**
	 * Fills the header from intent extras, mapping "Confirmed" to "Pending Payment". Here
	 * setupToolbarStatusColor receives the status text rather than the one-letter key that
	 * setupView passes.
	 */
	protected void preSetupOrderDetailColor(){

		if(getIntent() != null){

			TextView orderId = (TextView) findViewById(R.id.orderId_text);
			TextView orderStatus = (TextView) findViewById(R.id.orderStatus_text);
			TextView orderDate = (TextView) findViewById(R.id.orderDate_text);

			String orderIdStr = "", orderStatusStr = "", orderDateStr = "";
			if(getIntent().hasExtra("ORDER_ID")) {
				orderIdStr = getIntent().getStringExtra("ORDER_ID");
			}
			if(getIntent().hasExtra("ORDER_STATUS")) {
				orderStatusStr = getIntent().getStringExtra("ORDER_STATUS");
			}
			if(getIntent().hasExtra("ORDER_DATE")){
				orderDateStr = getIntent().getStringExtra("ORDER_DATE");

                DateFormat inDF = new SimpleDateFormat(inputLoadedDateStr, Locale.ENGLISH);
                DateFormat outDF = new SimpleDateFormat(outputDateStr, Locale.ENGLISH);

                // An unparsable ORDER_DATE is shown as received.
                if(orderDateStr != null){
                    try {
                        orderDateStr = outDF.format(inDF.parse(orderDateStr));
                    } catch (ParseException e) {
                        Utils.printException(e);
                    }
                    orderDate.setText(orderDateStr);
                }

            }

            if(orderStatusStr.equals("Confirmed")){
                orderStatusStr = "Pending Payment";
            }
			orderStatus.setText(orderStatusStr);
			orderId.setText(orderIdStr);
			setupToolbarStatusColor(orderStatusStr);

        }
	}

	@Override
	public void onStop() {
		super.onStop();
		
		Track.stopReportActivity(this, _instance);
		
	}

	public void readXML(){
		
		// Builds the order request from the stored user name, login token and selected_id. When an
		// ORDER_DATE extra exists it adds a TransYear parameter. The reply arrives under
		// GET_BUYNOW_DETAIL_CODE, with the Crouton notice turned off.
		String userIdStr = User.getUserName(this);
		String loginTokenStr = User.getUserLoginToken(this);
		StringBuilder sBuilder = new StringBuilder();
		
		final String bn_url = (sBuilder.append(Shared.lMemberDomain)
				.append("/Auc/XML/BuyNow/lShowOrder.asp?").append("MyUID=").append(userIdStr)
				.append("&MyGUID=").append(loginTokenStr)
				.append("&OrderID=").append(selected_id)).toString();

		// Add the transaction year to the request

		if(getIntent().hasExtra("ORDER_DATE")) {

			SimpleDateFormat inDF = new SimpleDateFormat(inputLoadedDateStrNew, Locale.ENGLISH);
			SimpleDateFormat inDF2 = new SimpleDateFormat(inputLoadedDateStr, Locale.ENGLISH);

			SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormat, Locale.ENGLISH);
			String currentDate = getIntent().getStringExtra("ORDER_DATE");

			try {
				// ORDER_DATE is parsed with inputLoadedDateStr, then with currentDateFormat. On
				// failure orderDate keeps any value from an earlier resume, and the year comes from it.
				orderDate = inDF2.parse(currentDate);
			} catch (Exception ex) {
				try {
					orderDate = sdf.parse(currentDate);
				} catch (Exception ex2) {
					LLog.d("Wrong Date");
				}
			}
			String yearOfDate = "";
			// The year comes from the parsed date; only when no date is available does the
			// TRANS_YEAR extra supply it.
			if(orderDate != null) {

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(orderDate);
				yearOfDate = String.valueOf(calendar.get(Calendar.YEAR));
			}

			// Check if passed from intent
			if(yearOfDate.isEmpty() && (getIntent() != null) && getIntent().hasExtra("TRANS_YEAR")){
				yearOfDate = getIntent().getStringExtra("TRANS_YEAR");
			}

			// If neither source gives a year, the request is sent with an empty TransYear value.
			final String bn_url2 = bn_url + "&TransYear=" + yearOfDate;
			HttpGetAsync getBNDetail = new HttpGetAsync(this, this, GET_BUYNOW_DETAIL_CODE);
			getBNDetail.setShowCrouton(false);
			getBNDetail.setSecureProtocol(true);
			getBNDetail.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bn_url2);

		} else {
			HttpGetAsync getBNDetail = new HttpGetAsync(this, this, GET_BUYNOW_DETAIL_CODE);
			getBNDetail.setShowCrouton(false);
			getBNDetail.setSecureProtocol(true);
			getBNDetail.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bn_url);
		}
	}

	/**
	 * Output pattern without seconds; the same pattern also serves as the fallback input pattern
	 * in readXML.
	 */
	String outputDateStr = "M/dd/yyyy h:mm a";
	String currentDateFormat = "M/dd/yyyy h:mm a";

	@SuppressWarnings("unchecked")
	protected void setupAdapterList() {
		
		try{

			// A response without Products, or with an empty list, leaves bnOrderProductObj as it
			// was, so the previous load's rows are rebuilt.
			HashMap<String, Object> hm = (HashMap<String, Object>) bnOrderDetailObj[0];

			if (hm.containsKey("Products")) {
				ArrayList<?> productObj = (ArrayList<?>) hm.get("Products");
				if(productObj != null) {
					if(productObj.size() > 0) {
						bnOrderProductObj = productObj.toArray();
					}
				}
			}

			// For Product
			if(bnOrderProductObj != null) {

				// Remove first to avoid duplicate views
				productLayoutWrap.removeAllViews();

				// dynamically add the products views instead of hard-code each view
				for (int x = 0; x < bnOrderProductObj.length; x++) {
					View innerLayout = setupProduct((HashMap<?, ?>) bnOrderProductObj[x], x);
					productLayoutWrap.addView(innerLayout);
				}
			}

			// The product list is shown with a fade even when there are no products; any exception
			// while building rows is only logged.
			productSwitcher.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
			productSwitcher.setDisplayedChild(1);
		} catch (Exception e){
            Utils.printException(e);
		}
	}

	/**
	 * Product maps in response order; each row's position indexes this array.
	 */
	Object[] bnOrderProductObj = null;

	// for changing the order status text color
	@TargetApi(21)
	protected void setupToolbarStatusColor(String orderStatus){

		// The colour from Shared is applied only to the order status text; toolbarWrap holds that
		// TextView.
		int colorStatus = Shared.getBuyNowOrderStatusColorWithStatusNewSales(this, orderStatus);

		Shared.darkenColor(colorStatus);
		
		toolbarWrap = (TextView) findViewById(R.id.orderStatus_text);
		toolbarWrap.setTextColor(colorStatus);

	}
	
	/**
	 * Copies the tapped view's tag, the tracking ID, to the clipboard and shows a confirmation
	 * Crouton. Values that fail Utils.isValidStrWithSymbols, or that equal the "none" string, are
	 * ignored.
	 */
	private final class OnCopyItemClickListener implements View.OnClickListener {
		
		@Override
	    @TargetApi(11)
		public void onClick(View v) {

			String tagVal = v.getTag().toString();
			if(Utils.isValidStrWithSymbols(tagVal)
					&& !tagVal.equals(_instance.getString(R.string.none)) ) {
			    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			    ClipData clip = ClipData.newPlainText("simple text",tagVal);
			    clipboard.setPrimaryClip(clip);

                Crouton.makeText(_instance, _instance.getString(R.string.comm_tracking_code_copied),
						Style.INFO).show();
			}
		}

	}
	
}
