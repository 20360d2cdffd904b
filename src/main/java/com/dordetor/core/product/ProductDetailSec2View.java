/*
 * Drives the second section of a product detail screen through views that already exist in the
 * activity it is given. The constructor looks up those views, fills in purchase-limit text, price
 * and title, and wires an options bottom sheet with a dim background. show() then picks the
 * auction ("STD") or sale ("SALE") layout, and for sales builds option chips and a spinner through
 * showOptionsView. The chosen option is kept in three places: selectedView (the highlighted chip),
 * the tag of OptionFrameWrapper and the tag of tvOpt. resetSelection clears all three and sets the
 * quantity back to 1. The plus and minus buttons read the wrapper tag to cap the quantity and
 * recompute the total. show() must run after the constructor, and bids go through
 * OnBidClickListener.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.R;
import com.dordetor.core.model.MaxMinPurchaseModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ProductExtraVariantsType;
import com.dordetor.core.model.ProductOptionModel;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.common.TimeLeft;
import com.dordetor.library.drawables.layout.FlowLayout;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Although it extends AppCompatActivity, the class is built with a plain constructor around
 * another activity, and every view lookup, resource read and activity call goes through _instance
 * rather than this.
 */
public class ProductDetailSec2View extends AppCompatActivity implements View.OnClickListener
{
	/**
	 * Request code passed to startActivityForResult when a bidder is not logged in; the activity's
	 * result handling has to check for this same value.
	 */
	public final int LOGIN_BIDNOW_CODE=2187;
	/**
	 * Base unit price parsed from the text of v_priceperunit during construction. It stays 0 when
	 * that text is not numeric, and the spinner adds each option's price difference to it.
	 */
	float oriPrice = 0;
	/**
	 * Activity that supplies every view used here. It is also cast to ProductListener for bidding
	 * and refresh control, and checked against ProductDetailNewActivity for the flash-sale timer.
	 */
	private Activity _instance;
	private ProductDetailModel productData;
	private LinearLayout spinnerWrapper;
	private LinearLayout buyNowBtn;
	private LinearLayout contentbuyNowBtn;
	private LinearLayout option_buyNowBtn;
	private LinearLayout forSaleWrapper;
	private LinearLayout contentforSaleWrapper;
	private LinearLayout option_forSaleWrapper;
	private TextView buyNowBtnTxt;
	private TextView contentbuyNowBtnText;
	private FlowLayout optionKeywordWrapper;
	private FragmentManager fragmentManager;
	TextView v_priceperunit;
	Spinner pOptSpinner;
	/**
	 * Set once in the constructor and read by OnBidClickListener. show() declares a local variable
	 * with the same name, so assigning there does not change this field.
	 */
	EditText bidAmtFld;
	private ProductExtraVariantsType.Reload1 reload1;
	private ProductExtraVariantsType.Sim1 sim1;
	
	private FrameLayout keywordLayout;
	private Button btnAdd;
	private Button btnMinus;
	private TextView product_option_total_text;
	private final EditText etQuantity;
	private final ImageView pImg;
	/**
	 * Unit price of the chip last tapped: the option's price plus the product's current price.
	 */
	private float optionPricePerUnit;
	private final TextView pPrice_txt;
	private final TextView quantityLeftText;
	private TextView pTitle_txt;
	private CardView options_wrapper;
	private RelativeLayout OptionFrameWrapper;
	private RelativeLayout dimBg;
	/**
	 * Toggles the options sheet. Its tag holds the selected ProductOptionModel, or null when
	 * nothing is selected, and it is handed to each OnAddToCartClickListener.
	 */
	private final TextView tvOpt;
	/**
	 * Controls the options bottom sheet. Every open, close and collapse in this class goes through
	 * it.
	 */
	private final BottomSheetBehavior behavior;
	
	/**
	 * Set by show(). showOptionsView loads entry 0 into pImg, so the list must be non-empty
	 * whenever options are shown; the spinner also looks up an option's image here to move the
	 * pager.
	 */
	protected ArrayList<String> imageURLs;
	/**
	 * Text view of the chip currently highlighted, or null when none is. Its parent is always a
	 * CardView, because chips are added into cards built by setupCardView.
	 */
	private TextView selectedView = null;

	/**
	 * Parses the base price, looks up all views and fills the fixed texts. It then sets up the
	 * bottom sheet with two callbacks, one to size a spacer and one to manage the dim layer and
	 * reset the selection. It ends by setting the option-card visibility, the price and the title.
	 * Any lookup that returns null makes the constructor throw, because nothing here is guarded.
	 */
	public ProductDetailSec2View(Activity activity
			, ProductDetailModel productData
			, FragmentManager fragmentManager
			, TextView v_priceperunit
			, ProductExtraVariantsType.Reload1 reload1
			, ProductExtraVariantsType.Sim1 sim1)
	{
		_instance = activity;
		this.productData = productData;
		this.v_priceperunit = v_priceperunit;
		this.reload1 = reload1;
		this.sim1 = sim1;

		this.fragmentManager = fragmentManager;

		String oriPriceString = v_priceperunit.getText().toString();
		// Removes the "RM" prefix and thousands separators so the text can be parsed, e.g. "RM
		// 1,234.50" becomes "1234.50" and then 1234.5.
		oriPriceString = oriPriceString.replace("RM", "").replace(",", "").trim();

		if (Utils.isFloat(oriPriceString)) {
			oriPrice = Float.parseFloat(oriPriceString);
		}

		bidAmtFld = (EditText) _instance.findViewById(R.id.bidAmountFld);
		pOptSpinner = (Spinner) _instance.findViewById(R.id.pOptSpinner);
		spinnerWrapper = (LinearLayout) _instance.findViewById(R.id.spinnerWrapper);
		buyNowBtn = (LinearLayout) _instance.findViewById(R.id.buyNowBtn);
		contentbuyNowBtn = (LinearLayout) _instance.findViewById(R.id.contentbuyNowBtn);
		option_buyNowBtn = (LinearLayout) _instance.findViewById(R.id.option_buyNowBtn);
		forSaleWrapper = (LinearLayout) _instance.findViewById(R.id.forSaleWrapper);
		contentforSaleWrapper = (LinearLayout) _instance.findViewById(R.id.contentforSaleWrapper);
		option_forSaleWrapper = (LinearLayout) _instance.findViewById(R.id.option_forSaleWrapper);
		buyNowBtnTxt = (TextView) _instance.findViewById(R.id.buyNowBtnText);
		contentbuyNowBtnText = (TextView) _instance.findViewById(R.id.contentbuyNowBtnText);
		optionKeywordWrapper = (FlowLayout) _instance.findViewById(R.id.optionKeywordWrapper);

		keywordLayout = (FrameLayout) _instance.findViewById(R.id.KeywordLayout);
		btnAdd = (Button) _instance.findViewById(R.id.btnAdd);
		btnMinus = (Button) _instance.findViewById(R.id.btnMinus);
		product_option_total_text = (TextView) _instance.findViewById(R.id.product_option_total_text);
		etQuantity = (EditText) _instance.findViewById(R.id.etQuantity);
		pImg = (ImageView) _instance.findViewById(R.id.pImg);
		pPrice_txt = (TextView) _instance.findViewById(R.id.pPrice_txt);
		quantityLeftText = (TextView) _instance.findViewById(R.id.quantity_left_text);
		pTitle_txt = (TextView) _instance.findViewById(R.id.pTitle_txt);
		options_wrapper = (CardView) _instance.findViewById(R.id.options_wrapper);
		TextView tvPurchaseCriteria = (TextView) _instance.findViewById(R.id.tvPurchaseCriteria);
		TextView tvPurchaseCriteriaOption = (TextView) _instance.findViewById(R.id.tvPurchaseCriteriaOption);

		// Only an OnTransaction minimum is shown; a minimum of any other type adds no text. The
		// maximum is shown for both OnTransaction and PerBuyer, with different wording.
		String vMinQty = null, vMaxQty = null;
		MaxMinPurchaseModel maxMinPurchaseModel = productData.getMaxMinPurchaseModel();
		if(maxMinPurchaseModel != null) {
			if(maxMinPurchaseModel.getMinType() == MaxMinPurchaseModel.Type.OnTransaction)
				vMinQty = "A minimum of " + maxMinPurchaseModel.getMinQty() + " quantities are required";
			if(maxMinPurchaseModel.getMaxType() == MaxMinPurchaseModel.Type.OnTransaction)
				vMaxQty = "Max purchase / order: " + maxMinPurchaseModel.getMaxQty();
			else if(maxMinPurchaseModel.getMaxType() == MaxMinPurchaseModel.Type.PerBuyer)
				vMaxQty = "Max purchase / user: " + maxMinPurchaseModel.getMaxQty();
		}


		String vText = null;
		// Joins the limit lines with a newline only when both exist. Example: a min of 2 and a
		// PerBuyer max of 5 give "A minimum of 2 quantities are required\nMax purchase / user: 5".
		// With no limits vText stays null, and setText(null) shows empty text.
		if(vMinQty != null || vMaxQty != null) {
			vText = "";
			if(vMinQty != null) {
				vText += vMinQty;
				if(vMaxQty != null)
					vText += "\n";
			}
			if(vMaxQty != null) {
				vText += vMaxQty;
			}
		}

		tvPurchaseCriteria.setText(vText);
		tvPurchaseCriteriaOption.setText(vText);

		// Raises the product image above its overlapping siblings in the sheet header.
		pImg.bringToFront();

		CoordinatorLayout mainLayout = (CoordinatorLayout) _instance.findViewById(R.id.mainLayout);
		OptionFrameWrapper = (RelativeLayout) _instance.findViewById(R.id.design_bottom_sheet);

		dimBg = (RelativeLayout) _instance.findViewById(R.id.dimBg);
		dimBg.setVisibility(View.GONE);
		tvOpt = (TextView)_instance.findViewById(R.id.tvOpt);
		FrameLayout closeButtonWrapper = (FrameLayout) _instance.findViewById(R.id.closeButtonWrapper);

		final ViewGroup buynowBottomHeaderContent = (ViewGroup) _instance.findViewById(R.id.buynow_bottom_header_content);
		final View optiontransparentlayout = _instance.findViewById(R.id.optiontransparentlayout);

		// BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
		// CoordinatorLayout with a bottom-sheet behavior. The sheet starts hidden.
		behavior= BottomSheetBehavior.from(OptionFrameWrapper);

		behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

		closeButtonWrapper.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick (View view){
				behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
			}
		});

		// On each expand, copies the header content's measured height onto the transparent spacer
		// so the two match. Any layout exception is logged and does not reach the sheet.
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback(){
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState)
			{
				if (newState == BottomSheetBehavior.STATE_EXPANDED) {
					try {
						int buynow_bottom_header_content_height = buynowBottomHeaderContent.getHeight();
						ViewGroup.LayoutParams layoutParams = optiontransparentlayout.getLayoutParams();
						layoutParams.height = buynow_bottom_header_content_height;
						optiontransparentlayout.setLayoutParams(layoutParams);
						LLog.d("wwwww", "height:" + buynow_bottom_header_content_height);
					} catch (Exception e) {
						LLog.d("wwwww", e.toString());
					}
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset){

			}
		});

		// Tapping the main layout behind the sheet closes it if it is open.
		mainLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick (View view){
				if(behavior.getState()!=BottomSheetBehavior.STATE_HIDDEN)
					behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
			}
		});

		// Title width is half of the screen width in pixels, e.g. 1080 px gives 540.
		pTitle_txt.setWidth((int)((double)_instance.getResources().getDisplayMetrics().widthPixels * (double)0.5));
		tvOpt.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick (View view){
				// The selection is reset before the toggle, so opening or closing the sheet always
				// starts from quantity 1 with no option chosen.
				resetSelection();
				if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
					// Open bottom sheet
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}else {
					behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				}
			}
		});

		// Second callback, which runs for each state change just like the first. Hidden hides the
		// dim layer and resets the selection. Expanded shows the dim layer. Collapsed is turned
		// into hidden at once, so the sheet never rests in a collapsed peek state.
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState)
			{
				switch (newState) {
					case BottomSheetBehavior.STATE_HIDDEN:

						LLog.i("BottomSheetCallback", "BottomSheetBehavior.STATE_HIDDEN");
						dimBg.setVisibility(View.GONE);
						resetSelection();
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
					{
						LLog.i("BottomSheetCallback", "BottomSheetBehavior.STATE_EXPANDED");
						if(dimBg.getVisibility() != View.VISIBLE)
						{
							dimBg.setVisibility(View.VISIBLE);
						}
						break;
					}
					case BottomSheetBehavior.STATE_COLLAPSED: {
						LLog.i("BottomSheetCallback", "BottomSheetBehavior.STATE_COLLAPSED");
						behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
						resetSelection();
						break;
					}
					case BottomSheetBehavior.STATE_DRAGGING:
						LLog.i("BottomSheetCallback", "BottomSheetBehavior.STATE_DRAGGING");
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						LLog.i("BottomSheetCallback", "BottomSheetBehavior.STATE_SETTLING");
						break;
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {

			}
		});

		// The dim layer closes the sheet only while it is visible.
		dimBg.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick (View view){
				if(dimBg.getVisibility() == View.VISIBLE)
					behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
			}
		});
		
		// The option card shows only when the option list is non-null and has at least one entry.
		if (productData.getProductOptions() != null) {
			if (productData.getProductOptions().size() > 0) {
				options_wrapper.setVisibility(View.VISIBLE);
			} else {
				options_wrapper.setVisibility(View.GONE);
			}
		} else {
			options_wrapper.setVisibility(View.GONE);
		}

		btnAdd.setOnClickListener(this);
		btnMinus.setOnClickListener(this);

		// Both numeric branches format the price the same way, and only a null price shows "Info
		// Only". A non-numeric price makes Double.valueOf throw NumberFormatException, which this
		// constructor does not catch.
		if (productData.getPrice() != null && Double.valueOf(productData.getPrice()) > 0) {
			pPrice_txt.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency(), true));
			product_option_total_text.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency(), true));
		} else if (productData.getPrice() != null) {
			pPrice_txt.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency(), true));
			product_option_total_text.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency(), true));
		} else {
			pPrice_txt.setText("Info Only");
			product_option_total_text.setText("Info Only");
		}
		pTitle_txt.setText(Utils.htmlDecode(productData.getProducttitle()));
	}

	/**
	 * Starts the flash-sale countdown only when the host is a ProductDetailNewActivity; for any
	 * other activity this does nothing.
	 */
	private void constructFlashSaleCountdownView() {
		if(_instance instanceof ProductDetailNewActivity) {
			((ProductDetailNewActivity)_instance).initFlashSaleCountDownTimer();
		}
	}

	/**
	 * Protected hook so a subclass can swap the login screen that the bid flow opens.
	 */
	protected Class<?> getLoginActivityClass() {
		return LoginActivity.class;
	}

	/**
	 * Restores the base price texts and the unselected chip style only when a chip is selected.
	 * The quantity, the stock text and the wrapper tag are reset on every call.
	 */
	private void resetSelection() {
		if(selectedView != null) {
			tvOpt.setTag(null);
			pPrice_txt.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency() , true));
			product_option_total_text.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency() , true));
			((CardView)selectedView.getParent()).setBackground(_instance.getApplicationContext().getResources().getDrawable(R.drawable.cv_border_primary_dordetor));
			selectedView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.black_with_44_opacity));

			selectedView = null;
		}
		etQuantity.setText(String.valueOf(1));
		quantityLeftText.setText("");
		quantityLeftText.setVisibility(View.GONE);
		// With the tag cleared, onClick sees no option, so on a product that has options the plus
		// and minus buttons stop changing the quantity until a chip is tapped again.
		OptionFrameWrapper.setTag(null);
	}

	/**
	 * Resolves the theme's selectableItemBackground. The TypedArray is recycled after the drawable
	 * is read, and the returned drawable stays usable.
	 */
	public Drawable getSelectedItemDrawable()
	{
		int[] attrs = new int[]{R.attr.selectableItemBackground};
		TypedArray ta = _instance.obtainStyledAttributes(attrs);
		final Drawable selectedItemDrawable = ta.getDrawable(0);
		ta.recycle();
		return selectedItemDrawable;
	}

	/**
	 * Handles btnAdd and btnMinus. Example: main price 10, option price "+RM 2.50", option stock 3
	 * and quantity 2. Add gives 3 and a total of (10 + 2.5) × 3 = 37.5; a second add is refused
	 * because 4 > 3. Minus never goes below 1. When the product has options but none is selected,
	 * the buttons do nothing and the total is the main price times the current quantity.
	 */
	@Override
	public void onClick(View v) {
		// currentprice must be numeric, otherwise parseDouble throws here before any quantity
		// logic runs.
		double originalPrice = Double.parseDouble(productData.getCurrentprice());
		String etQuantityString = etQuantity.getText().toString();
		int finalQty = 1;

		// The quantity falls back to 1 when the field's text is not numeric.
		if (Utils.isFloat(etQuantityString)) {
			finalQty = Integer.parseInt(etQuantityString);
		}

		float finalPrice;
		int finalProductQty;

		Object pOpt = OptionFrameWrapper.getTag();

		if (pOpt instanceof ProductOptionModel) {
			pOpt = (ProductOptionModel) pOpt;
		} else {
			pOpt = null;
		}

		String ProductMainPrice = productData.getPrice(); // Price
		String ProductMainQty = productData.getQty();	// Quantity

		int OptionSize = 0;

		if (productData.getProductOptions() != null)
		{
			OptionSize = productData.getProductOptions().size();
		}

		// A non-numeric main price counts as 0, and a non-numeric main stock counts as 0. With
		// stock 0, add never increments on a product without options.
		finalPrice = Utils.isFloat(ProductMainPrice) ? Float.parseFloat(ProductMainPrice) : 0;
		finalProductQty = Utils.isFloat(ProductMainQty) ? Integer.parseInt(ProductMainQty) : 0;

		if (OptionSize > 0) {
			if (pOpt != null) {
				ProductOptionModel pOptTmp = (ProductOptionModel) pOpt;

				String ProductOptionPrice = pOptTmp.getPrice(); // Price
				// Strips the "RM" prefix, commas and "+" so that "+RM 1,200.00" parses as 1200.
				if (ProductOptionPrice != null) ProductOptionPrice = ProductOptionPrice.replace("RM", "").replace(",", "").replace("+", "").trim();
				String ProductOptionQty = pOptTmp.getQty();	// Quantity

				float finalOptPrice = Utils.isFloat(ProductOptionPrice) ? Float.parseFloat(ProductOptionPrice) : 0;
				int finalOptionQty = (Utils.isFloat(ProductOptionQty)) ? Integer.parseInt(ProductOptionQty) : 0;

				// Unit price is the main price plus the option's price.
				finalPrice = finalPrice + finalOptPrice; // Total Add Main Product Price & Option Price

				if (v.getId() == R.id.btnAdd) {
					// Stock cap comes from the option's own quantity, not the product's.
					if ((finalQty + 1) <= finalOptionQty) {
						finalQty = finalQty + 1;
						etQuantity.setText(String.valueOf(finalQty));
					}
				} else if (v.getId() == R.id.btnMinus) {
					if ((finalQty - 1) > 0) {
						finalQty = finalQty - 1;
						etQuantity.setText(String.valueOf(finalQty));
					}
				}
			}
		} else {
			if (v.getId() == R.id.btnAdd) {
				if ((finalQty + 1) <= finalProductQty) {
					finalQty = finalQty + 1;
					etQuantity.setText(String.valueOf(finalQty));
				}
			} else if (v.getId() == R.id.btnMinus) {
				if ((finalQty - 1) > 0) {
					finalQty = finalQty - 1;
					etQuantity.setText(String.valueOf(finalQty));
				}
			}
		}

		// Total is unit price times the quantity after this click's change.
		finalPrice = finalPrice*finalQty;

		product_option_total_text.setText(Utils.moneyFormat(finalPrice, productData.getCurrency(), true));
	}

	/**
	 * Fills section 2 according to the auction type. The whole body runs inside one try block, so
	 * the first exception (a missing field, a failed parse, a failed cast) is logged and every
	 * later step is skipped, leaving the screen partly set up.
	 */
	public void show(ArrayList<String> imageURLs)
	{
		try
		{
			this.imageURLs = imageURLs;

			Button bidBtn, contentbidBtn, option_bidBtn;
			TextView aucMsgText;
			TextView timeLeftTV, closingTimeTV;
			RelativeLayout timeLeftRL;
			EditText bidAmtFld;
			View section2Auction = _instance.findViewById(R.id.section2Auction);
			// The auction type is upper-cased with the English locale, so "std" and "Sale" also
			// match. A null type throws and is caught below.
			String auctionType = productData.getAuctiontype().toUpperCase(Locale.ENGLISH);
			if (auctionType.equals("STD"))
			{
				if (section2Auction.getVisibility() == View.GONE)
				{
					section2Auction.setVisibility(View.VISIBLE);
				}

				String currentPrice = productData.getCurrentprice();
				String bidIncrement = productData.getBidincrement();
				// Minimum bid is the current price plus the increment, e.g. 100 + 5 = 105. It
				// appears both in the message and as the field hint.
				float minBidPriceFloat = Float.parseFloat(currentPrice) + Float.parseFloat(bidIncrement);
				String auctionEndingTime = productData.getClosinginseconds();
				String closingDate = productData.getClosingdate();
				float auctionEndingTimeFloat = 0;
				if(auctionEndingTime != null)
					auctionEndingTimeFloat = Float.parseFloat(auctionEndingTime);

				// Bidding stays open while the seconds left exceed -5, and a null closing time
				// counts as 0. Inside this branch, more than 0 seconds shows a countdown, and 0
				// down to just above -5 shows the "checking closing time" text.
				if (auctionEndingTimeFloat > -5)
				{
					bidBtn = (Button) _instance.findViewById(R.id.bidBtn);
					contentbidBtn = (Button) _instance.findViewById(R.id.contentbidBtn);
					option_bidBtn = (Button) _instance.findViewById(R.id.option_bidBtn);

					// Each of the three bid buttons gets its own listener instance. All of them
					// read the same bidAmtFld field.
					bidBtn.setOnClickListener(new OnBidClickListener());
					contentbidBtn.setOnClickListener(new OnBidClickListener());
					option_bidBtn.setOnClickListener(new OnBidClickListener());

					aucMsgText = (TextView) _instance.findViewById(R.id.auc_msg_text);
					aucMsgText.setVisibility(View.VISIBLE);
					aucMsgText.setText("(" + _instance.getString(R.string.enter_first_cap) + " " + Utils.moneyFormat(Float.toString(minBidPriceFloat)) + " " + _instance.getString(R.string.or_more) + ")");

					bidAmtFld = (EditText) _instance.findViewById(R.id.bidAmountFld);
					bidAmtFld.setHint(Utils.moneyFormat(Float.toString(minBidPriceFloat)));
					timeLeftRL = (RelativeLayout) _instance.findViewById(R.id.timeLeftRL);
					timeLeftRL.setVisibility(View.VISIBLE);
					timeLeftTV = (TextView) timeLeftRL.findViewById(R.id.timeLeftTV);
					closingTimeTV = (TextView) timeLeftRL.findViewById(R.id.closingTimeTV);
					if(auctionEndingTimeFloat > 0)
						timeLeftTV.setText(TimeLeft.convertTime(auctionEndingTime));
					else if(auctionEndingTimeFloat > -5)
						timeLeftTV.setText(_instance.getString(R.string.product_checking_closing_time));
					else
						timeLeftRL.setVisibility(View.GONE);
					// Closing date is reformatted from ISO-style "yyyy-MM-dd'T'HH:mm:ss" to a
					// 12-hour display form with AM/PM.
					closingTimeTV.setText(Utils.parseTimeFormat(closingDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd hh:mm:ss a"));

					// Calls stopRefreshHandler(false) only when more than 600 seconds remain;
					// auctions closer to their end keep the activity's refresh handler running.
					// The cast requires the activity to implement ProductListener.
					if (auctionEndingTimeFloat > 600)
					{
						((ProductListener) _instance).stopRefreshHandler(false);
					}
				} else
				{
					((ProductListener) _instance).stopRefreshHandler(false);
					((TextView) _instance.findViewById(R.id.auc_msg_text)).setVisibility(View.GONE);
					((LinearLayout) _instance.findViewById(R.id.bidLL)).setVisibility(View.GONE);
					((TextView) _instance.findViewById(R.id.bidClosedMsgTV)).setVisibility(View.VISIBLE);
					((RelativeLayout) _instance.findViewById(R.id.timeLeftRL)).setVisibility(View.GONE);
				}
			} else if (auctionType.equals("SALE"))
			{
				// Sales never use the auction section, so it is hidden and the refresh handler is
				// stopped.
				section2Auction.setVisibility(View.GONE);

				((ProductListener) _instance).stopRefreshHandler(false);

				boolean isSoldOut = productData.getSoldOut();
				String variantTypeDetail = productData.getAuctiontypedetail();
				TextView qnaTitle = (TextView) _instance.findViewById( R.id.qnaTitle );
				String qnaallCount;
				// A failure while building the Q&A title is logged here and does not stop the rest
				// of the sale setup.
				try {
					qnaallCount = productData.getQnaallCount();
					qnaTitle.setText( _instance.getResources().getString( R.string.qna_long ) + " (" + qnaallCount + ")" );
				} catch (Exception e) {
					LLog.d("ERROR", e.toString());
				}

				// Any occurrence of "Pre-Order" in the type detail selects pre-order styling. A
				// null type detail throws and aborts show().
				int indexOf = variantTypeDetail.indexOf("Pre-Order");
				boolean isBuyNowProduct = new ProductHelper().isBuyNowProduct( productData, _instance );

				// Four outcomes: in stock and pre-order; in stock and a buy-now product according
				// to ProductHelper; in stock otherwise, which shows the for-sale wrappers; or sold
				// out. In every outcome the content buy button stays GONE.
				if (!isSoldOut)
				{
					if(indexOf >= 0) {
						buyNowBtnTxt.setText(_instance.getString(R.string.pre_order));
						contentbuyNowBtnText.setText(_instance.getString(R.string.pre_order));

						buyNowBtn.setBackgroundResource(R.color.preorder_color);
						contentbuyNowBtn.setBackgroundResource(R.color.preorder_color);
						option_buyNowBtn.setBackgroundResource(R.color.preorder_color);

						// Pre-order listeners are built without reload1 and sim1, unlike the
						// buy-now ones.
						buyNowBtn.setOnClickListener(new OnAddToCartClickListener(_instance, fragmentManager, productData, pOptSpinner,behavior, tvOpt));
						buyNowBtn.setVisibility(View.VISIBLE);

						contentbuyNowBtn.setOnClickListener(new OnAddToCartClickListener(_instance, fragmentManager, productData, pOptSpinner,behavior, tvOpt));
						contentbuyNowBtn.setVisibility(View.GONE);

						option_buyNowBtn.setOnClickListener(new OnAddToCartClickListener(_instance, fragmentManager, productData, pOptSpinner,behavior, tvOpt));
						option_buyNowBtn.setVisibility(View.VISIBLE);

						showOptionsView(true);
					} else if(isBuyNowProduct)
					{
						// eVoucher and Reload variants get a red "Buy Now" label; every other
						// buy-now product gets "Add to cart".
						if(productData.getVariantTypeDetail().equals("eVoucher") || productData.getVariantTypeDetail().equals("Reload")) {
							buyNowBtnTxt.setText(_instance.getString(R.string.buyNow));
							buyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.material_red));

							contentbuyNowBtnText.setText(_instance.getString(R.string.buyNow));
							contentbuyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.material_red));

							option_buyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.material_red));
						} else {
							buyNowBtnTxt.setText(_instance.getString(R.string.add_to_cart));
							buyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.buynow_btn_color));

							contentbuyNowBtnText.setText(_instance.getString(R.string.add_to_cart));
							contentbuyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.buynow_btn_color));

							option_buyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.buynow_btn_color));
						}

						// This constructor also takes reload1 and sim1, so the cart handler can
						// use them for reload and SIM variants.
						buyNowBtn.setOnClickListener(new OnAddToCartClickListener(_instance, fragmentManager, productData, pOptSpinner, reload1, sim1,behavior, tvOpt));
						buyNowBtn.setVisibility(View.VISIBLE);

						contentbuyNowBtn.setOnClickListener(new OnAddToCartClickListener(_instance, fragmentManager, productData, pOptSpinner, reload1, sim1,behavior, tvOpt));
						contentbuyNowBtn.setVisibility(View.GONE);

						option_buyNowBtn.setOnClickListener(new OnAddToCartClickListener(_instance, fragmentManager, productData, pOptSpinner, reload1, sim1,behavior, tvOpt));
						option_buyNowBtn.setVisibility(View.VISIBLE);

						forSaleWrapper.setVisibility(View.GONE);
						contentforSaleWrapper.setVisibility(View.GONE);
						option_forSaleWrapper.setVisibility(View.GONE);

						showOptionsView(true);
					} else
					{
						// Neither pre-order nor buy-now: hides the buy buttons, shows the for-sale
						// wrappers and hides the options.
						buyNowBtn.setVisibility(View.GONE);
						contentbuyNowBtn.setVisibility(View.GONE);
						option_buyNowBtn.setVisibility(View.GONE);

						forSaleWrapper.setVisibility(View.VISIBLE);
						contentforSaleWrapper.setVisibility(View.VISIBLE);
						option_forSaleWrapper.setVisibility(View.VISIBLE);

						forSaleWrapper.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View arg0)
							{
							}
						});

						contentforSaleWrapper.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View arg0)
							{
							}
						});

						option_forSaleWrapper.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View arg0)
							{
							}
						});

						showOptionsView(false);
					}
				} else
				{
					// Sold out: the listeners are cleared so taps do nothing, but the options are
					// still built so shoppers can see the variants.
					buyNowBtnTxt.setText(_instance.getString(R.string.product_sold_out));
					buyNowBtnTxt.setTextColor(_instance.getResources().getColor(R.color.dark_grey));
					buyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.light_grey));
					buyNowBtn.setOnClickListener(null);
					buyNowBtn.setVisibility(View.VISIBLE);

					contentbuyNowBtnText.setText(_instance.getString(R.string.product_sold_out));
					contentbuyNowBtnText.setTextColor(_instance.getResources().getColor(R.color.dark_grey));
					contentbuyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.light_grey));
					contentbuyNowBtn.setOnClickListener(null);
					contentbuyNowBtn.setVisibility(View.GONE);

					option_buyNowBtn.setBackgroundColor(_instance.getResources().getColor(R.color.light_grey));
					option_buyNowBtn.setOnClickListener(null);
					option_buyNowBtn.setVisibility(View.VISIBLE);

					showOptionsView(true);
				}

				boolean acceptNetPay = productData.getAcceptNetPay();

				String deliveredPeriod = productData.getDeliveredPeriod();
				TextView deliveryPeriodTV = (TextView) _instance.findViewById(R.id.deliveryPeriodTV);
				// The flash-sale timer is started for every sale product, whatever branch ran
				// above.
				constructFlashSaleCountdownView();

				RelativeLayout deliveryPeriodWrapper = (RelativeLayout) _instance.findViewById(R.id.deliveryPeriodWrapper);
				TextView announcementTV = (TextView) _instance.findViewById(R.id.announcementTV);

				// The delivery row shows only for a non-null, non-empty period.
				if (deliveredPeriod != null && !deliveredPeriod.equals("")) {
					deliveryPeriodWrapper.setVisibility(View.VISIBLE);
					deliveryPeriodTV.setText(deliveredPeriod);
				} else {
					deliveryPeriodWrapper.setVisibility(View.GONE);
				}

				if (acceptNetPay)
				{
					buyNowBtn.getVisibility();
				}
			}
		} catch (Exception e)
		{
			LLog.d("debugapp",  "ProductDetailSec2View Exception "+ e.getMessage());
		}
	}

	/**
	 * With showview true, builds one chip per option with a non-null SKU and a spinner list whose
	 * entry 0 is a placeholder. Otherwise, or when there are no options, the spinner and keyword
	 * layout are hidden. At the end a hidden spinner also hides its wrapper.
	 */
	private void showOptionsView(boolean showview)
	{
		if(showview)
		{
			ArrayList<ProductOptionModel> productOptions;
			productOptions = productData.getProductOptions();
			// Picasso loads the first product image into pImg asynchronously.
			Picasso.with(_instance).load(imageURLs.get(0)).into(pImg);

			if (Double.valueOf(productData.getPrice()) < 0) {
				pPrice_txt.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency() , true));
			} else if (productData.getPrice() != null) {
				pPrice_txt.setText(Utils.moneyFormat(productData.getPrice(), productData.getCurrency() , true));
			} else {
				pPrice_txt.setText("Info Only");
			}
			pTitle_txt.setText(Utils.htmlDecode(productData.getProducttitle()));

			if (productOptions != null && productOptions.size() > 0)
			{
				// The two lists stay parallel with an offset of one: optionList[i + 1] matches
				// spinnerOptions[i], because the placeholder takes index 0.
				List<String> optionList = new ArrayList<String>();
				final List<ProductOptionModel> spinnerOptions = new ArrayList<ProductOptionModel>();
				optionList.add(_instance.getString(R.string.comm_choose_option));
				// Clears old chips so calling show again does not duplicate them.
				optionKeywordWrapper.removeAllViews();

				LayoutInflater vi = (LayoutInflater) _instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				for (int i = 0; i < productOptions.size(); i++) {
					ProductOptionModel pOpt = productOptions.get(i);
					String optionSKU = pOpt.getSKU();
					// Options with a null SKU get neither a chip nor a spinner entry.
					if (optionSKU != null) {
						optionSKU = Utils.capitalize(optionSKU);
						// Html.fromHtml turns markup and entities in the SKU into plain text.
						optionSKU = Html.fromHtml(optionSKU).toString();

						String optionQty = pOpt.getQty();
						String optionPrice = pOpt.getPrice();
						// Stock is parsed with no numeric check, so a non-numeric quantity throws
						// and show() aborts.
						int availableQty = Integer.parseInt(optionQty);
						optionList.add(optionSKU);
						spinnerOptions.add(pOpt);

						// A stock of 0 or less gives the card the sold-out border.
						final CardView cardView = setupCardView(Integer.parseInt(pOpt.getQty()));

						// add TextView via xml file
						View child = vi.inflate(R.layout.tag_button, null);
						TextView cv_tv = child.findViewById(R.id.btn_tag);

						// Remove the trailing "|" of the last option
						if (optionSKU.trim().endsWith("|")) {
							optionSKU = optionSKU.substring(0, optionSKU.length() - 1);
						}

						cv_tv.setText(optionSKU);
						// The tag carries the option model into the click listener.
						cv_tv.setTag(pOpt);

						if (!(availableQty > 0)) {
							cv_tv.setTextColor(ContextCompat.getColor(_instance.getApplicationContext(), R.color.black_with_20_opacity));
						}

						// Chips with no stock are disabled and do not receive clicks.
						cv_tv.setEnabled(availableQty > 0);

						cardView.addView(child);

						cv_tv.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Each tap resets the quantity to 1 before the price is computed,
								// so a new selection's total starts as one unit.
								etQuantity.setText(String.valueOf(1));
								ProductOptionModel productOptionTag = (ProductOptionModel) v.getTag();
								if (productOptionTag != null) {
									String qty = productOptionTag.getQty();
									int availableQty = 0;

									if (Utils.isFloat(qty)) {
										availableQty = Integer.parseInt(qty);
									}

									if (availableQty > 0) {
										CardView cardView = (CardView)v.getParent();

										// Unselect prev selection
										if (selectedView != null) {
											((CardView)selectedView.getParent()).setBackground(_instance.getApplicationContext().getResources().getDrawable(R.drawable.cv_border_primary_dordetor));
											selectedView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.black_with_44_opacity));
										}

										// Stores the option where onClick reads it for the stock
										// cap and the unit price.
										OptionFrameWrapper.setTag(productOptionTag);
										Picasso.with(_instance).load(productOptionTag.getImgURL()).into(pImg);
										if (availableQty <= 0) {
											quantityLeftText.setVisibility(View.VISIBLE);
											quantityLeftText.setText(R.string.product_sold_out);
											quantityLeftText.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.red));
										} else if (availableQty <= 10) {
											quantityLeftText.setVisibility(View.VISIBLE);
											quantityLeftText.setText(_instance.getApplicationContext().getResources().getString(R.string.items_left, String.valueOf(productOptionTag.getQty())));
											quantityLeftText.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.buying));
										} else {
											quantityLeftText.setVisibility(View.GONE);
										}

										// An option price of exactly "0" shows the current price
										// in pPrice_txt only. In that branch the total text and
										// optionPricePerUnit keep their previous values.
										if (productOptionTag.getPrice().equals("0")) {

											pPrice_txt.setText(Utils.moneyFormat(productData.getCurrentprice(), productData.getCurrency(), true));
										} else {
											String priceStr = productOptionTag.getPrice();
											priceStr = priceStr.replace("RM", "").replace(",", "").replace("+", "").trim();
											String priceStr2 = productData.getCurrentprice();
											priceStr2 = priceStr2.replace("RM", "").replace(",", "").trim();
											float newOptionPrice = 0;
											float newOptionPrice2 = 0;
											if (Utils.isFloat(priceStr)) {
												newOptionPrice = Float.parseFloat(priceStr);
											}

											if (Utils.isFloat(priceStr2)) {
												newOptionPrice2 = Float.parseFloat(priceStr2);
											}

											String etQuantityString = etQuantity.getText().toString();
											int finalQty = 1;
											if (Utils.isFloat(etQuantityString)) {
												finalQty = Integer.parseInt(etQuantityString);
											}

											// Example: option "+RM 5.00" and current price "20.00"
											// give 25; with quantity 1 the total is also 25.
											optionPricePerUnit = newOptionPrice + newOptionPrice2;

											float finalPrice = optionPricePerUnit * finalQty;

											String optionPricePerUnitString = Utils.moneyFormat(optionPricePerUnit, productData.getCurrency(), true);
											String finalPriceString = Utils.moneyFormat(finalPrice, productData.getCurrency(), true);

											pPrice_txt.setText(optionPricePerUnitString);
											product_option_total_text.setText(finalPriceString);
										}

										// Records the new selection, highlights it, and mirrors it
										// in tvOpt's tag.
										selectedView = (TextView)v;
										selectedView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.primary_dordetor));
										cardView.setBackground(_instance.getApplicationContext().getResources().getDrawable(R.drawable.cv_border_primary_dordetor_selected));

										tvOpt.setTag(productOptionTag);
									}
								}
							}
						});

						optionKeywordWrapper.addView(cardView);
					}
				}
				optionKeywordWrapper.setVisibility(View.VISIBLE);
				// An adapter is set only when there is at least one real option besides the
				// placeholder.
				if (!optionList.isEmpty() && optionList.size() > 1) {
					ArrayAdapter<String> optionAdapter = new ProductDetailOptionSpinnerAdapter(_instance, R.layout.simple_spinner_multiline_item, optionList);

					optionAdapter.setDropDownViewResource(R.layout.simple_spinner_multiline_dropdown_item);
					pOptSpinner.setAdapter(optionAdapter);
					pOptSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
							// Position p > 0 maps to spinnerOptions[p - 1]. "+RM" is dropped and
							// "-RM" becomes a minus sign, e.g. "-RM 1,000.00" becomes "-1000.00";
							// with oriPrice 1500 the unit price shows as 500.
							if (pos > 0) {
								ProductOptionModel selectedPOpt = spinnerOptions.get(pos - 1);
								String optQuantity = selectedPOpt.getQty();
								String optImgUrl = selectedPOpt.getImgURL();
								String optPrice = selectedPOpt.getPrice();
								String optPriceStr = optPrice.replace("+RM", "").replace("-RM", "-").replace(",", "").replace(" ", "").trim();
								float newOptionPrice = 0;
								if (Utils.isFloat(optPriceStr)) {
									newOptionPrice = Float.parseFloat(optPriceStr);
								}
								String productPriceStr = String.valueOf(oriPrice + newOptionPrice);
								v_priceperunit.setText("RM " + Utils.moneyFormat(productPriceStr));

								int availableQty = Integer.parseInt(optQuantity);

								// Moves the image pager to the first product image whose URL
								// equals the option's image URL; with no match the pager stays
								// where it is.
								if (imageURLs != null) {
									int imageCount = imageURLs.size();
									for (int i = 0; i < imageCount; i++) {
										if (optImgUrl.equals(imageURLs.get(i))) {
											ViewPager viewPager = (ViewPager) _instance.findViewById(R.id.productImagePager);
											viewPager.setCurrentItem(i);
											break;
										}
									}
								}

								// Choosing an option with no stock shows an error alert, unless
								// the activity is finishing.
								if (availableQty <= 0) {
									final String noStockMessageAlertString = _instance.getString(R.string.product_no_stock);
									if (!_instance.isFinishing()) {
										final AlertView alert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), noStockMessageAlertString, AlertView.AlertType.ERROR, 0);
										alert.setCallBack(this);
										alert.show();
									}
								}
							} else if (pos == 0) {
								// The placeholder restores the base unit price.
								v_priceperunit.setText("RM " + Utils.moneyFormat(String.valueOf(oriPrice)));
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				} else {
					pOptSpinner.setVisibility(View.GONE);
					keywordLayout.setVisibility(View.GONE);
				}
			} else {
				pOptSpinner.setVisibility(View.GONE);
				keywordLayout.setVisibility(View.GONE);
			}
		}
		else {
			pOptSpinner.setVisibility(View.GONE);
			keywordLayout.setVisibility(View.GONE);
		}

		if( pOptSpinner.getVisibility() == View.GONE ) {
			spinnerWrapper.setVisibility(View.GONE);
			keywordLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a wrap-content card with margins and elevation taken from dimension resources, and a
	 * border that depends on stock: a normal border above 0, the sold-out border otherwise.
	 */
	@SuppressLint("NewApi")
	private CardView setupCardView(Integer optionqty) {
		final CardView cardView = new CardView(_instance);

		FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int margin = (int) _instance.getResources().getDimension(R.dimen.tag_margin);
		params.setMargins(margin, margin, margin, margin);
		cardView.setCardElevation(_instance.getResources().getDimension(R.dimen.tag_elevation));
		cardView.setLayoutParams(params);
		cardView.setClickable(true);

		if (optionqty > 0) {
			cardView.setBackground(_instance.getResources().getDrawable(R.drawable.cv_border_primary_dordetor));
		} else {
			cardView.setBackground(_instance.getResources().getDrawable(R.drawable.cv_border_primary_dordetor_soldout));
		}

		cardView.setUseCompatPadding(true);
		return cardView;
	}

	/**
	 * Validates the entered bid against current price plus increment, using ProductHelper. An
	 * invalid bid shows an alert and stops. A valid bid goes to the activity's processBid when the
	 * user is logged in, and otherwise opens login carrying the bid details.
	 */
	public class OnBidClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {

			String productId = productData.getProductid();
			String currentPriceString = productData.getCurrentprice();

			String bidincrement = productData.getBidincrement();
			String productName = productData.getProducttitle();
			String productCurrency = productData.getCurrency();
			double currentPriceInDouble = Double.parseDouble(currentPriceString);
			double bidincrementInDouble = Double.parseDouble(bidincrement);

			double minBidPriceDouble = currentPriceInDouble + bidincrementInDouble;

			String enteredBidAmt = bidAmtFld.getText().toString();
			boolean isValid = new ProductHelper().validateBid(bidAmtFld.getText().toString(), minBidPriceDouble);

			if (!isValid) {
				String alertMsg = _instance.getString(R.string.please_enter) + " " + Utils.moneyFormat(minBidPriceDouble, productCurrency, true) + " " + _instance.getString(R.string.or_more);

				if (!_instance.isFinishing()) {
					final AlertView alert = new AlertView(_instance, _instance.getString(R.string.comm_whoops), alertMsg, AlertView.AlertType.ERROR, 0);
					alert.setCallBack(this);
					alert.show();
				}
				return;
			}

			// Parsed only after validation has passed.
			double bidAmt = Double.parseDouble(enteredBidAmt);

			if (User.isLoggedIn(_instance)) {
				((ProductListener) _instance).processBid(productId, productName, bidAmt, minBidPriceDouble);
			} else {
				// Extras carry the product id, the title, the raw bid text and the minimum bid as
				// a double, so the bid can resume when login returns with LOGIN_BIDNOW_CODE.
				Intent intent = new Intent(_instance, getLoginActivityClass());
				intent.putExtra("PRODUCT_ID", productId);
				intent.putExtra("PRODUCT_TITLE", productName);
				intent.putExtra("BID_AMT",  bidAmtFld.getText().toString());
				intent.putExtra("MIN_BID_AMT", minBidPriceDouble);
				_instance.startActivityForResult(intent, LOGIN_BIDNOW_CODE);
			}
		}
	}
}
