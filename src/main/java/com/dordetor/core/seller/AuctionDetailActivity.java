/*
 * Shows a seller's view of one completed auction transaction, fetched from the member service and
 * laid out as header, buyer, payment, shipping, remarks, product and GST sections. onCreate binds
 * the views, fills the header from intent extras and starts the request keyed by the static
 * selected_id. The reply arrives in onReceiveHttpCallBack, which stores the parsed transaction map
 * in a single-slot array and either shows an alert that closes the screen or calls setupView.
 * setupView computes the money fields, then hands them to the GST panel and the product row. The
 * click handlers read that same slot 0 later, so they work only after a successful reply.
 */
package com.dordetor.core.seller;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import com.dordetor.library.util.ImageDownload;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Receives the HTTP reply through HttpCallBack and the OK press of its error alerts through
 * AlertView.AlertViewListener; both callbacks are handled on this one screen.
 */
public class AuctionDetailActivity extends AppCompatActivity implements HttpCallBack,AlertView.AlertViewListener{

	/**
	 * Set to this in onCreate; it is used as the Context for dialogs, toasts, strings and
	 * inflation.
	 */
	private AuctionDetailActivity _instance;
	/**
	 * Public and static, so the last parsed reply outlives this instance and is shared by every
	 * instance; onReceiveHttpCallBack points it at the same array as orderDetailObj.
	 */
	public static Object[] bnOrderDetailObj;
	/**
	 * This screen's own reply, read by the view setup and the click handlers.
	 */
	private Object[] orderDetailObj;

    /**
     * Request code given to every error alert in this class, so pressing OK on any of them
     * finishes the activity in onAlertDialogOKClick.
     */
    private final int ALERT_FAIL_FINISH_CODE = 7983;
	
	private View paymentSummaryHeader;
	
	private View trackItemWrapper, commentRemarkWrapper, shippingDetailsWrapper, orderedProductWrapper, orderSummaryWrapper, orderDetailWrapper,sellerInfoWrapper;
	
	private View titleOrderSummaryRow, titleSellerInfoRow, titleTrackItemRow, titleCommentRemarkRow;
	
	private View titleShippingDetailRow,titleOrderedProductRow, titlePaymentDetailRow;
 
	ViewSwitcher switcher;
	
	protected ScrollView scroll;
	
	private View sellerStoreTV;
	
	private TextView orderMessageTV, buyerRemarkTV, shippingPhoneTV, shippingEmailTV;
	
	private TextView buyerNameTV, buyerContactNoTV, buyerEmailTV, buyerIdTV;
	
	private TextView paymentDateTV, paymentMethodTV, paymentReferenceTV, paymentUpdatedOnTV;
	
	/**
	 * Currency label passed to Utils.moneyFormat when the net total is formatted; the product and
	 * GST lines write "RM" directly.
	 */
	private String currency = "RM";
	
	/**
	 * Filled by setupView and copied into the GST model by constructGSTView, so they must be set
	 * before that call; itemBasePrice, shippingBasePrice and shippingGST keep their earlier values
	 * when a reply lacks a numeric value for them.
	 */
	private double itemBasePrice, itemGSTAmt, total, shippingBasePrice, shippingGST, shippingFee, netTotal;
	
	/**
	 * The exclude flags are only ever set to true in setupView, never cleared.
	 */
	private boolean isShowGST, isItemExcludeGST = false, isShippingExcludeGST = false;
	
	Object[] bnOrderProductObj = null;
	
	private ViewGroup productLayoutWrap;
	
	ViewSwitcher productSwitcher;

	private boolean firstLoad = true;

	//	date string (month day year), hour(12hr format), minutes, seconds, AM/PM
	String inputLoadedDateStr = "M/dd/yyyy h:mm:ss a";
	// date string(month day year) hour(12hr format) minutes, AM/PM
	String outputDateStr = "M/dd/yyyy h:mm a";

	/**
	 * Transaction id used in the request URL and in the email subject and body; it must be set
	 * before this activity starts, because onCreate sends the request straight away.
	 */
	public static String selected_id;

	private View gstView;

	private Toolbar toolbar;
	View toolbarParent;
	private TextView toolbarWrap;
	Dialog loadingDialog;
	AlertDialog.Builder loadingBuilder;

	/**
	 * The order matters: the layout is set before any lookup, the header is prefilled from the
	 * intent before the request is sent, and readXML goes last so that no reply can reach
	 * setupView before its views are bound.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.auction_detail);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(getBaseContext());
		toolbarParent = findViewById(R.id.toolbar_parent);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Safe to dereference because setSupportActionBar was called on the line before.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        _instance = this;

        setTitle(getString(R.string.title_successful_auction_details));

		// The parent layout handed to GSTViewModel, which builds the GST breakdown inside it.
		gstView = findViewById(R.id.parent_layout);

		switcher = (ViewSwitcher) findViewById(R.id.auctionDetailSwitcher);

		scroll = (ScrollView) findViewById(R.id.scrollview);
		
		orderSummaryWrapper = findViewById(R.id.order_summary_wrapper);
		sellerInfoWrapper = findViewById(R.id.seller_info_wrapper);
		trackItemWrapper = findViewById(R.id.tracking_info_wrapper);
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
		
		titlePaymentDetailRow = findViewById(R.id.payment_details_title);
		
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

		View buyerDetailWrapper = findViewById(R.id.buyer_details_wrapper);
        // Seller screen: the buyer block is shown and the seller info block is hidden.
        buyerDetailWrapper.setVisibility(View.VISIBLE);

        titleSellerInfoRow.setVisibility(View.GONE);
        sellerInfoWrapper.setVisibility(View.GONE);
		
		preSetupOrderDetailColor();
		
		readXML();
	}

	/**
	 * Reasserts portrait after any configuration change, matching the request made in onCreate.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The toolbar's up arrow behaves exactly like the back key.
		if(item.getItemId()==android.R.id.home){
            super.onBackPressed();
            return true;
        }
        else
        	return super.onOptionsItemSelected(item);	
	}
	
	@Override
    public void onStart() {
        super.onStart();
        // Paired with stopReportActivity in onStop so that the tracking calls bracket the time the
        // screen is visible.
        Track.startReportActivity(this, this);
    };

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this,this);
    };

    /**
     * Toggles the group between VISIBLE and GONE and rotates the arrow; the drawable is the
     * opposite one, so after opening the icon becomes ic_expand_less and after closing
     * ic_expand_more.
     */
    protected View.OnClickListener onExpandCollapse(final View expandCollapseGroup, final ImageView expandIV) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandCollapseGroup.getVisibility() == View.VISIBLE) {
                    expandCollapseGroup.setVisibility(View.GONE);
                    rotateExpandIcon(AuctionDetailActivity.this, expandIV, R.drawable.ic_expand_more);

                } else {
                    expandCollapseGroup.setVisibility(View.VISIBLE);
                    rotateExpandIcon(AuctionDetailActivity.this, expandIV, R.drawable.ic_expand_less);
                }
            }
        };
    }

    /**
     * Static entry point that only forwards to the instance method on the given activity.
     */
    static void rotateExpandIcon(AuctionDetailActivity activity, ImageView expandIV, int drawableResId) {
        activity.setRotateAnimation(expandIV, drawableResId);
    }

    private void setRotateAnimation(final ImageView expandIV, final int drawableResId) {
        // Rotates 0 to 180 degrees around the icon's centre (0.5 of its own width and height).
        Animation anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f); //Rotates the icon in the middle
        anim.setDuration(200); //Rotates within 200 milliseconds
        anim.setFillEnabled(true);

        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	expandIV.setImageResource(drawableResId);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        expandIV.startAnimation(anim);

    }

	
	/**
	 * Builds the request from the stored user name, the login token and selected_id; the reply
	 * comes back through onReceiveHttpCallBack with request code 0.
	 */
	public void readXML(){
		
		String buyerId = User.getUserName(getApplicationContext());
		String session = User.getUserLoginToken(getApplicationContext());
		
		String[] url = {Shared.lMemberDomain + "/Auc/XML/Member/lAuctionDetail.asp?" + "isBuyerSeller=Seller&MyUID=" + buyerId + "&MyGUID=" +session+ "&TransID=" +selected_id };
		HttpGetAsync reader = new HttpGetAsync(this, this,0);
		reader.setShowCrouton(false);
		reader.setSecureProtocol(true);
		// THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
		// behind them on the serial executor.
		reader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,url);
	}
	
	@Override
	public void onAlertDialogOKClick(int requestCode, DialogInterface dialog,Object extra_data) {

		// The dialog is dismissed for every request code; only the failure code also closes the
		// screen.
		dialog.dismiss();

		if (requestCode == ALERT_FAIL_FINISH_CODE){
			finish();}
	}
	
	/**
	 * Every failure path ends in the same finishing alert, each with its own code: 0604 for XML
	 * parse errors, 0605 for null references and 0606 for anything else, such as a bad cast.
	 * Because setupView runs inside this try, its errors are also reported here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onReceiveHttpCallBack(String data, int request) {
		
		try {
			HashMap<?, ?> xmlMap = (HashMap<?, ?>) Plist.objectFromXml(data);	    	
	    	// If the plist lacks a Transaction list, resultsList is null and the toArray call
	    	// below throws, which shows the 0605 alert.
	    	ArrayList<?> resultsList = (ArrayList<?>) xmlMap.get("Transaction");
	    	
	    	// Each reply gets a fresh single slot, kept by this screen and also published in
	    	// bnOrderDetailObj. Every reader in this class takes slot 0.
	    	orderDetailObj = new Object[1];
	    	bnOrderDetailObj = orderDetailObj;
			
			Object[] arr = resultsList.toArray();
			
			if (arr != null) {
				// Each Transaction entry overwrites slot 0, so only the last entry is kept. An
				// empty list leaves slot 0 empty.
				for (int i = 0, size = arr.length; i < size; i++) {
					HashMap<?, ?> map = (HashMap<?, ?>) arr[i];
					bnOrderDetailObj[0] = map;
				}
			}
	    	
	    	// Defaults: a map without an Error key counts as success and goes to setupView.
	    	String error = "0", message = "";
			
			// The array is created with one slot above, so this test always passes; an empty
			// Transaction list leaves slot 0 null, and containsKey then throws into the
			// null-reference handler.
			if(bnOrderDetailObj.length > 0){
				HashMap<?, ?> map = (HashMap<?, ?>) bnOrderDetailObj[0];
				
				if(map.containsKey("Error")){
					error = (String) map.get("Error");
					message = (String) map.get("Message");
				}
				
				// Only "1" and "0" are acted on; any other Error value leaves the loading view on
				// screen with no alert.
				if(error.equals("1")){

                    // An alert is not shown once the activity is finishing, since its window may
                    // already be gone.
                    if( (this._instance.isFinishing() == false)){
                        AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), message, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alertView.setCallBack(this);
                        alertView.show();
                    }

				}else if(error.equals("0")){

					setupView();

                }
			}
		} catch (XmlParseException e) {
            final String errMessage = ErrorMessage.XMLPARSE_EX + "\nCode : 0604";
			Utils.printException(e);

			if( (this.isFinishing() == false)){
                AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alertView.setCallBack(this);
                alertView.show();
            }

		} catch (NullPointerException e) {
            final String errMessage = ErrorMessage.NULLPOINTER_EX + "\nCode : 0605";
			Utils.printException(e);

			if( (this.isFinishing() == false)){
                AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alertView.setCallBack(this);
                alertView.show();
            }

		} catch (Exception e) {
            final String errMessage = ErrorMessage.EXCEPTIONS + "\nCode : 0606";
			Utils.printException(e);

			if( (this.isFinishing() == false)){
                AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alertView.setCallBack(this);
                alertView.show();
            }

		}
	}
	
	
	/**
	 * Fills the product views placed directly in the activity layout and, when ItemGSTAmt is
	 * numeric, stores it in itemGSTAmt. ProductID must parse as an int and be at least six
	 * characters long, or parseInt or substring throws.
	 */
	private void constructProductDetails(HashMap<?, ?> productObj, NumberFormat moneyFormat, float unitPrice, float basePrice, float totalPrice) {

		ImageView productIV = (ImageView) findViewById(R.id.product_img);
		String productId_str = (String) productObj.get("ProductID");

		// the second folder of the thumbnail path depends on the product id
		String thumbURL = Integer.parseInt(productId_str) > 99681125
				? Shared.lThumbnailDomain + productId_str.substring(0, 3) + "/" + productId_str.substring(3, 6) + "/" + productId_str + ".jpg"
				: Shared.lThumbnailDomain + productId_str.substring(0, 3) + "/" + productId_str.substring(3, 5) + "/" + productId_str + ".jpg";

		ImageDownload imageDownload = new ImageDownload();
		// Download failures are swallowed, leaving the image view as it was.
		try {
			imageDownload.downloadfile(thumbURL, productIV);
		} catch (Exception e) {
		}

		TextView productIdTV = (TextView) findViewById(R.id.pId_text);
		productIdTV.setText((String) productObj.get("ProductID"));
		productIdTV.setVisibility(View.VISIBLE);

		String title_str_filted = Utils.removeHTMLCharacter((String) productObj.get("Title"));
		((TextView) findViewById(R.id.product_name)).setText(Html.fromHtml(Utils.capitalize(title_str_filted)));

		String productQtyPriceStr = (String) productObj.get("Quantity") + " x RM " + moneyFormat.format(unitPrice);
		((TextView) findViewById(R.id.product_qtyAndPrice)).setText(productQtyPriceStr);
		((TextView) findViewById(R.id.product_price)).setText("RM " + moneyFormat.format(totalPrice));
		((TextView) findViewById(R.id.product_option)).setVisibility(View.GONE);

		String productGST_str = (String) productObj.get("ItemGSTAmt");
		TextView productGSTTV = (TextView) findViewById(R.id.product_gst);
		if (productGST_str != null && Utils.isFloat(productGST_str)) {
			itemGSTAmt = Double.parseDouble(productGST_str);
		}
	}

	/**
	 * Inflates one product row without attaching it; the caller adds it. Quantity and ProductID
	 * must parse as ints, otherwise NumberFormatException reaches setupAdapterList, which logs it
	 * and adds no row.
	 */
	private View setupProduct(HashMap<?, ?> productObj, int position) {

		String productId_str = (String) productObj.get("ProductID");
		String title_str = (String) productObj.get("Title");
		String productQuantity_str = (String) productObj.get("Quantity");
		String productPriceUnit_str = (String) productObj.get("ItemBasePrice");
		String productOption_str = (String) productObj.get("ProductOption");
		String productGST_str = (String) productObj.get("ItemGSTAmt");
		// The line price is also read from ItemBasePrice, so the unit price and the price column
		// show the same value.
		String productPrice_str = (String) productObj.get("ItemBasePrice");

		View wrapper = LayoutInflater.from(_instance).inflate(R.layout.buynoworder_product_item, null, false);
		ImageView productIV = (ImageView) wrapper.findViewById(R.id.product_img);

		TextView productIdTV = (TextView) wrapper.findViewById(R.id.pId_text);
		TextView productNameTV = (TextView) wrapper.findViewById(R.id.product_name);
		TextView productQtyPriceTV = (TextView) wrapper.findViewById(R.id.product_qtyAndPrice);
		TextView productPriceTV = (TextView) wrapper.findViewById(R.id.product_price);
		TextView productOptionTV = (TextView) wrapper.findViewById(R.id.product_option);
		TextView productGSTTV = (TextView) wrapper.findViewById(R.id.product_gst);

		//将data转换成MoneyFormat
		String productQtyPriceStr = Integer.parseInt(productQuantity_str) + " x RM " + Utils.moneyFormat(productPriceUnit_str);
		String productPrice = Utils.moneyFormat(String.valueOf(productPrice_str));
		String title_str_filted = Utils.removeHTMLCharacter(title_str);
		int productId_int = Integer.parseInt((String) productObj.get("ProductID"));

		productNameTV.setText(Html.fromHtml(Utils.capitalize(title_str_filted)));
		productIdTV.setText(productId_str);
		productQtyPriceTV.setText(productQtyPriceStr);

		if (isShowGST) {
			productGSTTV.setVisibility(View.VISIBLE);
			// A missing or empty ItemGSTAmt shows "(GST: RM 0.00)" instead of failing.
			productGSTTV.setText("(GST: RM " + (productGST_str != null && !productGST_str.isEmpty() ? Utils.moneyFormat(productGST_str) : "0.00") + ")");
		} else {
			// INVISIBLE keeps the GST line's space in the row, so the layout does not shift when
			// GST is hidden.
			productGSTTV.setVisibility(View.INVISIBLE);
		}


		productPriceTV.setText("RM " + productPrice);
		productOptionTV.setVisibility(View.GONE);

		String thumbURL = Shared.getThumbnailImageUrl(productId_int, getApplicationContext());
		// A null URL from Shared leaves the placeholder image; the tag records which URL the view
		// was loaded with.
		if (thumbURL != null) {
			productIV.setTag(thumbURL);
			Picasso.with(productIV.getContext()).load(thumbURL).into(productIV);
		}

		// position indexes orderDetailObj, which has one slot, so only 0 reaches a product.
		wrapper.setOnClickListener(onClickProduct(position));

		return wrapper;
	}

	protected View.OnClickListener onClickProduct(final int position) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intentToProductDetailActivity(position);
			}
		};		
	}

	/**
	 * Reads ProductID from the given slot and passes it as the "P_ID" extra; any error, such as an
	 * index out of range or a missing ID, is only logged.
	 */
	protected void intentToProductDetailActivity(int position) {
		try {		
			String productId = (String) ((HashMap)orderDetailObj[position]).get("ProductID");
			Intent i = new Intent(this, getProductDetailActivityClass());
			i.putExtra("P_ID", productId);
			
			startActivity(i);
			
		} catch (Exception e) {
			Utils.printException(e);
		}
	} 

	/**
	 * Protected, so a subclass can point product taps at a different detail activity.
	 */
	protected Class<?> getProductDetailActivityClass() {
		return ProductDetailNewActivity.class;
	}
	
	
	/**
	 * Replaces the content of R.id.frame with a courier web fragment carrying the bundle; the fade
	 * animations cover enter, exit and both pop directions, and the back stack entry lets back
	 * return to the detail.
	 */
	protected void getWebFragment(Bundle bundle){
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment courier = new CourierWebViewFragment();
		courier.setArguments(bundle);
		ft.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
		ft.replace(R.id.frame, courier);
		ft.addToBackStack(null);
		ft.commit();
		
	}
	
	
	/**
	 * Runs only after a reply with Error "0". It fills every section from slot 0 and sets the
	 * money fields and flags that constructGSTView and setupProduct read, so those two calls must
	 * stay after the GST flag and totals are computed.
	 */
	@TargetApi(11)
	@SuppressWarnings("deprecation")
	public void setupView(){
		
		final HashMap<?, ?> buyNowOrderMap = (HashMap<?, ?>) orderDetailObj[0];
		
		TextView multiple_orderId_text = (TextView)findViewById(R.id.multiple_orderId_text);
		TextView single_orderId_text = (TextView)findViewById(R.id.single_orderId_text);		
				
		// Both order-id views get the same TransID, overwriting the intent value set by
		// preSetupOrderDetailColor.
		multiple_orderId_text.setText( (String) buyNowOrderMap.get("TransID"));
		single_orderId_text.setText( (String) buyNowOrderMap.get("TransID"));

		TextView totalAmountTV = (TextView) findViewById(R.id.totalAmount);
		
		//check GST suitable
		if (buyNowOrderMap.containsKey("DisplayGST")) {
			// Only an exact "Y" enables GST display; any other value or a missing key hides it.
			isShowGST = buyNowOrderMap.get("DisplayGST").equals("Y");
		} else 
			isShowGST = false;
		
		TextView date_orderCreated = (TextView) findViewById(R.id.orderDate_text);
		
		String date = (String) buyNowOrderMap.get("transDate");
		// turn date to string type according to our format
		DateFormat inputDF = new SimpleDateFormat(inputLoadedDateStr, Locale.ENGLISH);
		DateFormat outputDF = new SimpleDateFormat(outputDateStr, Locale.ENGLISH);

		try {
			// Drops the seconds and keeps the 12-hour clock; if the text does not match the input
			// pattern, the raw server string is shown.
			date = outputDF.format(inputDF.parse(date));
		} catch (ParseException e) {
			Utils.printException(e);
		}
		date_orderCreated.setText(date);
		
		String orderStatus_set = (String)buyNowOrderMap.get("orderStatus");		
		
		TextView orderStatusTV = (TextView)findViewById(R.id.orderStatus_text);
		
		orderStatusTV.setText(orderStatus_set);
		
		setupToolbarStatusColor(orderStatus_set);
		orderStatusTV.setTypeface(null, Typeface.BOLD);
		
		// "Not Confirmed" is shown in normal weight; every other status stays bold.
		if( orderStatus_set.equals("Not Confirmed")) {
			orderStatusTV.setTypeface(null, Typeface.NORMAL);
		}
		
		
		TextView buyerId = (TextView) findViewById(R.id.buyerId_text);
		buyerId.setText( (String) buyNowOrderMap.get("buyerID"));
		
		String buyerName = (String) buyNowOrderMap.get("BuyerName");
		TextView buyerName_text = (TextView) findViewById(R.id.buyerName_text);
		buyerName_text.setText(buyerName);
		
		String buyerContactNo = "";
		buyerContactNo = (String) buyNowOrderMap.get("BuyerPhone");
		TextView contactNo_text = (TextView) findViewById(R.id.contactNo_text);
		// check string if null type from webservice
		if (buyerContactNo == null || buyerContactNo.equals("")) {
			buyerContactNo = _instance.getString(R.string.none);
		} else {
			contactNo_text.setPaintFlags(contactNo_text.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG);
		}
		contactNo_text.setText(buyerContactNo);

		String buyerEmail = "";
		buyerEmail = (String) buyNowOrderMap.get("BuyerEmailAddress");
		TextView email_text = (TextView) findViewById(R.id.email_text);
		// check string if null type from webservice
		if (buyerEmail == null || buyerEmail.equals("")) {
			buyerEmail = _instance.getString(R.string.none);
		} else {
			email_text.setPaintFlags(email_text.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG);
		}
		email_text.setText(buyerEmail);
		
		
		//here to get the value of prices
		String productQuantity_str = (String)buyNowOrderMap.get("Quantity");
		String productPrice_str = (String)buyNowOrderMap.get("ItemPrice");
		String productPriceUnit_str = (String) buyNowOrderMap.get("ItemBasePrice");
		String couponDiscount_str = (String) buyNowOrderMap.get("CouponDiscount");
		String shippingFee_str = (String) buyNowOrderMap.get("ShippingFees");
		String payPalAmount_str = (String) buyNowOrderMap.get("PayPalAmount");
		String isGSTSeller_str = (String) buyNowOrderMap.get("isGSTSeller");
		String showItemGST_str = (String) buyNowOrderMap.get("ShowItemGST");
		String showShippingGST_str = (String) buyNowOrderMap.get("ShowShippingGST");
		String shippingBasePrice_str = (String) buyNowOrderMap.get("ShippingBasePrice");
		String shippingGST_str = (String) buyNowOrderMap.get("ShippingChargesTaxAmount");
		

		
		int quantity = 0;
		double price = 0;
		double couponDiscount = 0;
		
		
		// Each amount is parsed only when it is present and passes Utils.isFloat; otherwise the
		// local default of 0 stands.
		if (productQuantity_str != null && Utils.isFloat(productQuantity_str)) {
			quantity = Integer.parseInt(productQuantity_str);
		}

		if (productPrice_str != null && Utils.isFloat(productPrice_str)) {
			price = Double.parseDouble(productPrice_str);
		}
		
		if (couponDiscount_str != null && Utils.isFloat(couponDiscount_str)) {
			couponDiscount = Double.parseDouble(couponDiscount_str);
		}

		if ((productPriceUnit_str != null) && (Utils.isFloat(productPriceUnit_str))) {
			itemBasePrice = Double.parseDouble(productPriceUnit_str);
		}
		
		if (shippingBasePrice_str != null && Utils.isFloat(shippingBasePrice_str)) {
			shippingBasePrice = Double.parseDouble(shippingBasePrice_str);
		}
		
		if (shippingGST_str != null && Utils.isFloat(shippingGST_str)) {
			shippingGST = Double.parseDouble(shippingGST_str);
		}
		
		// shippingFee is reset here, unlike the other fields, so a missing ShippingFees counts as
		// 0 in the net total.
		shippingFee = 0;
		double paypal = 0;
		
		if (payPalAmount_str != null && Utils.isFloat(payPalAmount_str)) {
			paypal = Double.parseDouble(payPalAmount_str);
		}
		
		if (shippingFee_str != null && Utils.isFloat(shippingFee_str)) {
			shippingFee = Double.parseDouble(shippingFee_str);
		}
		

		// Example: Quantity 2, ItemPrice 10.50, ShippingFees 5 and CouponDiscount 1 give total
		// 21.0 and netTotal 21.0 + 5 - 1 = 25.0.
		total = (double)quantity * price;
		netTotal = total + shippingFee - couponDiscount;
		
		String totalFormat = Utils.moneyFormat(netTotal, currency, true);
		totalAmountTV.setText(totalFormat);
		
		// For a GST seller, ShowItemGST and ShowShippingGST decide each part: null, empty or "N"
		// zeroes the GST amount; "A" zeroes it and marks that part as excluding GST; any other
		// value keeps the amount. For a non-GST seller both amounts become 0.
		if (isGSTSeller_str != null && isGSTSeller_str.equalsIgnoreCase("Y")) {
			if (showItemGST_str==null || showItemGST_str.equals("N") || showItemGST_str.isEmpty()) {
				itemGSTAmt = 0;
			} else if (showItemGST_str.equals("A")) {
				isItemExcludeGST = true;
				itemGSTAmt = 0;
			}
			
			if (showShippingGST_str==null || showShippingGST_str.equals("N") || showShippingGST_str.isEmpty()) {
				shippingGST = 0;
			} else if (showShippingGST_str.equals("A")) {
				isShippingExcludeGST = true;
				shippingGST = 0;
			}
		} else {
			itemGSTAmt = shippingGST = 0;
		}
		
		DecimalFormat dF = new DecimalFormat("0.00");
		
		// Built after the GST rules above so that the panel sees the zeroed amounts and the
		// exclude flags.
		constructGSTView(gstView);
		
		setupAdapterList();
		
		String paymetDateStr = (String) buyNowOrderMap.get("PaymentDate");
		String paymentMethodStr = (String) buyNowOrderMap.get("PaymentMethod");
		String paymentReceiptIdStr = (String) buyNowOrderMap.get("PaymentReceiptID");
		String updatePaymentDateStr = (String) buyNowOrderMap.get("UpdatePaymentDate");
		
		// PaymentDate, PaymentMethod, PaymentReceiptID and UpdatePaymentDate must all be present,
		// or these calls throw into the reply's null-reference handler. A date of 1/1/1900 is
		// treated as no date.
		if (paymetDateStr.equals("1/1/1900") || paymetDateStr.length() == 0) {
			paymetDateStr = "-";
		}
		
		if ((paymentMethodStr.length() == 0)) {
			paymentMethodStr = "-";
		}
		
		if ((paymentReceiptIdStr.length() == 0)) {
			paymentReceiptIdStr = "-";
		}
		
		if ((updatePaymentDateStr.length() == 0)
				|| (updatePaymentDateStr.equals("1/1/1900"))) {
			updatePaymentDateStr = "-";
		}
		
		// The reference test matches only when the "-" literal was assigned above, so the payment
		// title row hides exactly when the method was empty.
		if (paymentMethodStr == "-") {
			titlePaymentDetailRow.setVisibility(View.GONE);
		} else {
			titlePaymentDetailRow.setVisibility(View.VISIBLE);
		}
		
		TextView paymentDate = (TextView) findViewById(R.id.paymentDate_text);
		paymentDate.setText(paymetDateStr);

		TextView paymentMethod = (TextView) findViewById(R.id.paymentMethod_text);
		paymentMethod.setText(paymentMethodStr);

		TextView paymentReference = (TextView) findViewById(R.id.paymentReference_text);
		paymentReference.setText(paymentReceiptIdStr);
		
		if (!paymentReceiptIdStr.equals(_instance.getString(R.string.none)))
			paymentReference.setPaintFlags(paymentReference.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG);
		
		
		// Tapping the reference opens the raw PaymentReceiptID as a URI with ACTION_VIEW; it also
		// sets the activity result, and failures such as no handler are ignored.
		paymentReference.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse((String) buyNowOrderMap.get("PaymentReceiptID")));
					AuctionDetailActivity.this.setResult(Activity.RESULT_OK, i);
					startActivity(i);
					
				} catch (Exception e) {
					
				}
				
			}
		});
		
		TextView paymentUpdate = (TextView) findViewById(R.id.paymentUpdate_text);
		paymentUpdate.setText(updatePaymentDateStr);
		
		
		String dateShip = (String) buyNowOrderMap.get("ShippingDate");
		String shipMethod = (String) buyNowOrderMap.get("ShippingMethod");
		String updateShipDate = (String) buyNowOrderMap.get("UpdateShipmentDate");
		String trackId = (String) buyNowOrderMap.get("ShipmentTrackingID");
		
		Button trackBtn = findViewById(R.id.txt_check_status);
		RelativeLayout trackBtnSeparator = findViewById(R.id.txt_check_status_separator);
		// The track button and its separator appear only for shipping methods that CourierService
		// accepts.
		boolean isCourierServiceAvailable = CourierService.isValidCourierShowStatus(shipMethod);
		trackBtn.setVisibility(isCourierServiceAvailable ? View.VISIBLE : View.GONE);
		trackBtnSeparator.setVisibility(isCourierServiceAvailable ? View.VISIBLE : View.GONE);
		// These finals capture the raw server values before the "-" placeholders below are
		// assigned, so the courier page never gets a placeholder.
		final String shippingMethodStr = shipMethod;
		final String trackingNoStr = trackId;
		trackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the courier page only when both the method and the tracking number are
				// non-blank, passing trimmed copies.
				if ((shippingMethodStr != null && !shippingMethodStr.trim().isEmpty())
						&& (trackingNoStr != null && !trackingNoStr.trim().isEmpty())) {
					Bundle bundle = new Bundle();
					bundle.putString("COURIER", shippingMethodStr.trim());
					bundle.putString("TRACKING_NO", trackingNoStr.trim());
					getWebFragment(bundle);
				}
			}
		});

		// With no tracking id, the whole shipping block shows "-"; a ShippingDate of 1/1/1900 is
		// also shown as "-".
		if (trackId == null || trackId.length() == 0) {
			dateShip = "-";
			shipMethod = "-";
			updateShipDate = "-";
			trackId = "-";
		}
		
		if (dateShip.equals("1/1/1900")) {
			dateShip = "-";
		}
		
		// True only when trackId holds the "-" literal assigned above, which hides the tracking
		// title row.
		if (trackId == "-") {
			titleTrackItemRow.setVisibility(View.GONE);
		} else {
			titleTrackItemRow.setVisibility(View.VISIBLE);
		}
		
		TextView shippingDate = (TextView) findViewById(R.id.shippingDate_text);
		shippingDate.setText(dateShip);

		TextView shippingMethod = (TextView) findViewById(R.id.shippingMethod_text);
		shippingMethod.setText(shipMethod);

		TextView trackingNo = (TextView) findViewById(R.id.trackingNo_text);
		trackingNo.setText(trackId);
		// The tag, not the visible text, is what OnCopyItemClickListener copies; the copy button
		// carries the same tag.
		trackingNo.setTag(trackId);
		trackingNo.setClickable(true);
		trackingNo.setOnClickListener(new OnCopyItemClickListener()); // copies the tracking number on click

		ImageButton trackingNoCopyIB = (ImageButton) findViewById(R.id.trackingNoCopyIB);
		trackingNoCopyIB.setTag(trackId);
		trackingNoCopyIB.setOnClickListener(new OnCopyItemClickListener());
		
		TextView shippingUpdate = (TextView) findViewById(R.id.shippingUpdate_text);
		shippingUpdate.setText(" "+updateShipDate);
		
		TextView shippingName = (TextView) findViewById(R.id.shippingName_text);
		
		// An empty address hides the whole shipping section; otherwise each "<br>" becomes a line
		// break. A missing key throws into the reply's error handler.
		String shippingNameStr = (String)buyNowOrderMap.get("BuyerShippingAddress");		
		if (shippingNameStr.equals("")) {
			
			shippingDetailsWrapper.setVisibility(View.GONE);
			titleShippingDetailRow.setVisibility(View.GONE);
			
		} else {
		
			TextView shippingPhone = (TextView) findViewById(R.id.shippingPhone_text);
			TextView shippingEmail = (TextView) findViewById(R.id.ShippingEmail_text);
			shippingNameStr = shippingNameStr.replace("<br>", "\n");
			
			TextView shippingAddress1 = (TextView) findViewById(R.id.shippingAddress1_text);
			shippingName.setText(shippingNameStr);
			shippingPhone.setText( (String)buyNowOrderMap.get("ShippingPhone"));
			shippingEmail.setText( (String)buyNowOrderMap.get("ShippingEmail"));			

		}
		

		
		TextView orderMsg_text = (TextView) findViewById(R.id.orderMsg_text);
		TextView status_order_msg = (TextView) findViewById(R.id.status_order_msg);

		String sellerRemarks = Utils.htmlDecode((String)buyNowOrderMap.get("SellerRemarks"));
		// A non-null remark is shown in brackets, so "Packed" becomes "(Packed)"; the next check
		// hides the line when the remark is empty.
		status_order_msg.setText(!(sellerRemarks != null || !sellerRemarks.isEmpty()) ? "" : "(" + sellerRemarks + ")");

		if (sellerRemarks.isEmpty()) {
			status_order_msg.setVisibility(View.GONE);
		}

		orderMsg_text.setText(sellerRemarks.isEmpty() ? getString(R.string.no_order_msg) : sellerRemarks);
		
		TextView buyerRemark_text = (TextView) findViewById(R.id.buyerRemark_text);

		String buyerRemarks = (String)buyNowOrderMap.get("BuyerRemarks");
		// A null or empty buyer remark falls back to the "no buyer remark" string.
		buyerRemark_text.setText(buyerRemarks == null || buyerRemarks.isEmpty() ? getString(R.string.no_buyer_remark) : buyerRemarks);

		// Moves the switcher on by one child only after every field above is filled.
		switcher.showNext();
		
		// Gives the detail parent a default LayoutTransition so that later visibility changes,
		// such as expanding a section, animate.
		if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
			ViewGroup parent = (ViewGroup) findViewById(R.id.detail_parent);
			parent.setLayoutTransition(new LayoutTransition());
		}
		
	}

	/**
	 * Lets the header show id, status, date and status colour from the intent extras "AUCTION_ID",
	 * "AUCTION_STATUS" and "AUCTION_DATE" while the request runs; a missing extra leaves an empty
	 * string, and setupView later overwrites these views.
	 */
	protected void preSetupOrderDetailColor(){
		
		if(getIntent() == null){
			return;
		}
		
		String orderId = "";
		
		if (getIntent().hasExtra("AUCTION_ID")) {
			orderId = getIntent().getStringExtra("AUCTION_ID");			
		} 
		
		String orderStatus = "";
		
		if (getIntent().hasExtra("AUCTION_STATUS")) {
			orderStatus = getIntent().getStringExtra("AUCTION_STATUS");
		}
		
		String creationDate = "";
		
		if (getIntent().hasExtra("AUCTION_DATE")) {	
			creationDate = getIntent().getStringExtra("AUCTION_DATE");
			// turn date to string type according to our format
			DateFormat inputDF = new SimpleDateFormat(inputLoadedDateStr, Locale.ENGLISH);
			DateFormat outputDF = new SimpleDateFormat(outputDateStr, Locale.ENGLISH);

			try {
				// Same conversion as in setupView; a date that cannot be parsed is shown
				// unchanged.
				creationDate = outputDF.format(inputDF.parse(creationDate));
			} catch (ParseException e) {
				Utils.printException(e);
			}
		}
	
		TextView multipleOrderId = (TextView) findViewById(R.id.multiple_orderId_text);
		TextView singleOrderId = (TextView) findViewById(R.id.single_orderId_text);
		TextView orderStatusTV = (TextView) findViewById(R.id.orderStatus_text);
		TextView orderDateTV = (TextView) findViewById(R.id.orderDate_text);
		
		orderDateTV.setText(creationDate);
		orderStatusTV.setText(orderStatus);		
		multipleOrderId.setText(orderId);
		singleOrderId.setText(orderId);
		
		setupToolbarStatusColor(orderStatus);
		
	}
	
	/**
	 * Looks up the colour for the status text through Shared and applies it to the status view;
	 * toolbarWrap is reassigned to that view on every call.
	 */
	@TargetApi(21)
	protected void setupToolbarStatusColor(String orderStatus) {
		
		int pickUpStatus = 0;
		pickUpStatus = Shared.getAuctionStatusColorWithStatus(this, orderStatus);
		Shared.darkenColor(pickUpStatus);
		toolbarWrap = (TextView) findViewById(R.id.orderStatus_text);
		toolbarWrap.setTextColor(pickUpStatus);
		
	}
	
	/**
	 * Rebuilds the product area from slot 0; removeAllViews keeps a repeated call from stacking
	 * duplicate rows. The fade runs and child 1 is shown even when the slot is null, and any
	 * exception is only logged.
	 */
	protected void setupAdapterList() {
		
		try {
			
			HashMap<?, ?> productObj = (HashMap<?, ?>) orderDetailObj[0];
			
			if (productObj != null) {
				productLayoutWrap.removeAllViews();
				View setupProduct = setupProduct(productObj, 0);
				productLayoutWrap.addView(setupProduct);
			}
			
			productSwitcher.startAnimation(AnimationUtils.loadAnimation(AuctionDetailActivity.this, R.anim.fadein));
			productSwitcher.setDisplayedChild(1);
			
		} catch (Exception e) {
			Utils.printException(e);
		}
		
	}

	/**
	 * Copies the money fields into a GSTModel for GSTViewModel to draw; the total GST is the sum
	 * of both parts, so item GST 1.20 and shipping GST 0.30 give 1.50.
	 */
	private void constructGSTView(View _parent_layout) {

		GSTModel gstModel = new GSTModel();

		gstModel.setIsItemExcludeGST(isItemExcludeGST);
		gstModel.setIsShippingExcludeGST(isShippingExcludeGST);
		gstModel.setSubtotalPrice(itemBasePrice);
		gstModel.setSubtotalGST(itemGSTAmt);
		gstModel.setShowGST(isShowGST);
		gstModel.setSubtotalTotal(total);
		gstModel.setShippingBasePrice(shippingBasePrice);
        gstModel.setShippingGST(shippingGST);
        gstModel.setShippingTotal(shippingFee);
		gstModel.setTotalGSTAmt(itemGSTAmt + shippingGST);
		gstModel.setGrandTotal(netTotal);
		
		int multiply = 2;
		
		GSTViewModel gstViewModel = new GSTViewModel(_instance, _parent_layout, multiply, gstModel, true);
		gstViewModel.constructGSTView();
		
	}
	
	/**
	 * Copies the tag of the clicked view to the clipboard and confirms with a toast; the tag must
	 * be set, as setupView does for the tracking text and its copy button.
	 */
	private final class OnCopyItemClickListener implements View.OnClickListener {

		@SuppressWarnings("deprecation")
		@TargetApi(11)
		@Override
		public void onClick(View v) {
			String textPlain = v.getTag().toString();
			// Nothing is copied when the text fails Utils.isValidStrWithSymbols or equals the
			// "none" string.
			if (Utils.isValidStrWithSymbols(textPlain) && !textPlain.equals(_instance.getString(R.string.none))) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(textPlain);
				
				Toast.makeText(_instance,
						_instance.getString(R.string.comm_tracking_code_copied),
						Toast.LENGTH_LONG).show();
			}
		}
	} 

	/**
	 * Public with a View parameter, the signature a layout onClick attribute needs. Dashes are
	 * stripped, so "012-345" dials "012345"; a missing BuyerPhone or a call before a successful
	 * reply throws.
	 */
	public void contactBuyer(View v) {
		final String phoneNum = ((String) ((HashMap)orderDetailObj[0]).get("BuyerPhone")).replace("-", "");
		dialPhoneNumber(phoneNum);
	}
	
	/**
	 * ACTION_DIAL only opens the dialer with the number filled in and places no call; the
	 * resolveActivity check skips devices with no dialer, and the catch logs the rare case where
	 * the activity disappears in between.
	 */
	public void dialPhoneNumber(String phoneNumber) {
	    Intent intent = new Intent(Intent.ACTION_DIAL);
	    intent.setData(Uri.parse("tel:" + phoneNumber));
	    if (intent.resolveActivity(getPackageManager()) != null) {
	        try {
	        	startActivity(intent);
	        } catch(ActivityNotFoundException ex) {
	        	LLog.d("AuctionDetailAcitivy", String.valueOf(ex));
	        }
	    }
	}
	

	/**
	 * setCancelable(false) means only the yes or no buttons close the dialog. Yes opens a chooser
	 * for a plain-text message to the buyer's email, with selected_id in the subject and body.
	 */
	public void emailBuyer(View v) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage(
						_instance.getString(R.string.comm_are_email_to_buyer))
				.setCancelable(false)
				.setNegativeButton(_instance.getString(R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
								dialog.cancel();
							}
						})
				.setPositiveButton(_instance.getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, close the dialog
								// and open a mail chooser addressed to the buyer
								dialog.cancel();
								String[] sendTo = { (String) ((HashMap)orderDetailObj[0]).get("BuyerEmailAddress") };
								
								Intent send = new Intent(
										android.content.Intent.ACTION_SEND);
								send.setType("text/plain");
								send.putExtra(android.content.Intent.EXTRA_EMAIL, sendTo);
								send.putExtra(android.content.Intent.EXTRA_SUBJECT, "Inform about Bidmart Successful Auction #" + selected_id);
								send.putExtra(android.content.Intent.EXTRA_TEXT, "Inform about Bidmart Successful Auction #" + selected_id);
								startActivity(Intent.createChooser(send,"Send mail..."));
								
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		
	}
	
	// returns the stored instance of the given activity
	static AuctionDetailActivity getInstance(AuctionDetailActivity context) {
		return context._instance;
	}


}
