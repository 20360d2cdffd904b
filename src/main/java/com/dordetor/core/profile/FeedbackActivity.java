/*
 * Collects a feedback or refund request from a form and hands it to a mail app as a prefilled
 * email with optional screenshots. onCreate reads the order ID and product list from the intent
 * extras and builds the product rows. For a logged-in user it also starts a background fetch of
 * recent orders, which onReceiveHttpCallBack parses into orderList. The "POSITION" extra picks the
 * subject from subjects and the recipients from emailList, so both arrays share one index order.
 * Picked images are kept twice: as Uris in uris for attaching, and as strings in images for the
 * horizontal strip, whose "addButton" entry opens the picker.
 */
package com.dordetor.core.profile;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.core.model.OrderDetailsModel;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the AlertView listener, so it can close the screen after the success alert, and as the
 * HTTP callback for the order list request tagged GET_ORDER_LIST.
 */
public class FeedbackActivity extends AppCompatActivity implements
		AlertView.AlertViewListener, HttpCallBack {
	/**
	 * onAlertDialogOKClick matches this code to finish the activity after dismissing the dialog.
	 */
	private static final int ALERT_SUCCESS_SEND_FEEDBACK_CODE = 2342;
	EditText fullnameFld;
	EditText usernameFld;
	EditText contactFld;
	EditText orderId;
	RecyclerView uploadImageRV;
	EditText feedbackFld;
	ScrollView scroll;
	Spinner catSpinner;

	private FeedbackActivity _instance;

	final String email = "feedback@shop.example";
	final String email2 = "apps@mail-shop.example";
	final String email3 = "support@payments.example";

	/**
	 * Five subject lines filled in onCreate, indexed by position in the same order as the
	 * recipient arrays in emailList.
	 */
	String subjects[];

	/**
	 * Orders parsed from the server reply, in reply order; only the first five go into the email
	 * body.
	 */
	private ArrayList<OrderDetailsModel> orderList;
	private static final int GET_ORDER_LIST = 2314;
	private ArrayList<ConfirmCheckoutProductModel> productsSelected;
	private static final int SELECT_PICTURE = 10;
	/**
	 * One recipient array per feedback category, indexed by position just like subjects.
	 */
	ArrayList<String[]> emailList;
	public static final String ORDERID = "ORDER_ID";
	public static final String PRODUCTS = "PRODUCT_LIST";
	/**
	 * Serves as both the permission request code and the picker request code;
	 * onRequestPermissionsResult and onActivityResult each match on it.
	 */
	private static int RESULT_LOAD_IMG = 1;

	LinearLayout uploadScreenshot;
	ImageView saveImage;
	private Uri mImageCaptureUri;
	File photoFile;
	/**
	 * Category index from the "POSITION" extra, default 0. It picks the subject and the
	 * recipients, and whether the order ID field is shown (only for 0 and 1).
	 */
	int position;
	/**
	 * Picked image Uris in pick order; attached to the email only when the list is non-empty.
	 */
	ArrayList<Uri> uris = new ArrayList<>();

	/**
	 * Strings shown by the image strip: the "addButton" entry plus the string form of each picked
	 * Uri, kept to at most five entries by addArrayImages.
	 */
	ArrayList<String> images = new ArrayList<>();
	FeedbackImageAdapter feedbackImageAdapter;
	/**
	 * ID and title lines for each selected product, built in onCreate. It stays empty when no
	 * products were passed, and whether it is empty decides the description hint.
	 */
	private String productList = "";

	/**
	 * The reply to this request arrives in onRequestPermissionsResult under RESULT_LOAD_IMG.
	 */
	private void requestGalleryPermissionDialog () {
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RESULT_LOAD_IMG);
	}

	/**
	 * Index i holds the recipients for subjects[i]: order, payment and other, then one shared
	 * array for indexes 3 and 4. Clearing first stops repeated calls from growing the list past
	 * five entries. For example, position 1 (payment issue) puts the payment address first.
	 */
	private void setupEmailList() {
		if (emailList == null) {
			emailList = new ArrayList<>();
		}
		String orderEmails[] = { email, email2 };
		String paymentEmails[] = { email3, email2 };
		String otherEmails[] = { email, email2 };

		String bugfix[] = { email, email2 };
		emailList.clear();
		emailList.add(orderEmails);
		emailList.add(paymentEmails);
		emailList.add(otherEmails);
		emailList.add(bugfix);
		emailList.add(bugfix);
	}

	/**
	 * Resolves a picked image to a file path. For a document Uri, the document ID is split at ":"
	 * and the second part is used as a MediaStore image ID to read the DATA column; "image:42"
	 * would query _ID=42. Any other ID shape, or no matching row, leaves an empty name. A
	 * non-document Uri returns its own path.
	 */
	private String uriToFilename(Uri selectedImage) {
		String filename;

		if (DocumentsContract.isDocumentUri(getApplicationContext(), selectedImage)) {

			String wholeID = DocumentsContract.getDocumentId(selectedImage);
			// Split at colon, use second item in the array
			String[] splits = wholeID.split(":");
			filename = "";
			if (splits.length == 2) {
				String id = splits[1];
				String[] column = { MediaStore.Images.Media.DATA };
				// where id is equal to
				String sel = MediaStore.Images.Media._ID + "=?";
				Cursor cursor = getApplicationContext().getContentResolver().
						query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								column, sel, new String[]{id}, null);
				int columnIndex = cursor.getColumnIndex(column[0]);
				if (cursor.moveToFirst()) {
					filename = cursor.getString(columnIndex);
				}
				cursor.close();
			}
		}
		else {
			filename = selectedImage.getPath();

		}
		// The Uri is recorded whether or not a path was found, so attachments depend on the Uri
		// and not on the returned filename.
		uris.add(selectedImage);
		addArrayImages(String.valueOf(selectedImage));

		return filename;

	}

	/**
	 * With five entries, the front entry is swapped for the new image: [addButton,a,b,c,d] plus e
	 * gives [e,a,b,c,d], and the add entry is gone. Below five, the image goes in at index 1, just
	 * after the front entry: [addButton,u1] plus u2 gives [addButton,u2,u1]. Index 1 needs at
	 * least one entry to be present already.
	 */
	public void addArrayImages(String image) {
		if (images.size() == 5) {
			images.remove(0);
			images.add(0, image);
		}

		if (images.size() < 5) {
			images.add(1, image);
		}


		feedbackImageAdapter.notifyDataSetChanged();

	}

	/**
	 * Cancels any earlier crouton so repeated failed sends don't queue alerts. It then shows the
	 * message, scrolls toward the field, and bounces the field from half size back to full size.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	void alertWithView(String msg, View v) {
		Crouton.cancelAllCroutons();

		Crouton.makeText(this, msg, Style.ALERT).show();
		scroll.smoothScrollTo((int) v.getX(), (int) v.getY());
		v.setScaleX(0.5f);
		v.setScaleY(0.5f);
		v.animate().scaleX(1).scaleY(1).setInterpolator(new BounceInterpolator());
	}


	/**
	 * Opens the picker at once if READ_EXTERNAL_STORAGE is already granted. Otherwise it requests
	 * the permission, and a grant leads back here.
	 */
	protected void checkGallery () {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestGalleryPermissionDialog();
		}
		else {
			openGallery();
		}
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled picks and other request codes are ignored. uriToFilename records the Uri and
		// updates the strip, and mImageCaptureUri is then built from the returned path.
		if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK) {

			Uri selectedImage = data.getData();
			String docuName = uriToFilename(selectedImage);

			mImageCaptureUri = Uri.fromFile(new File(docuName));

		}

	}

	@Override
	public void onAlertDialogOKClick(int what, DialogInterface dialog,
			Object data) {

		// Every OK click dismisses the dialog; only the success code also closes the screen.
		dialog.dismiss();

		if (what == ALERT_SUCCESS_SEND_FEEDBACK_CODE) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feedback);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Pads the app bar's top by the system bar inset so the toolbar sits below the status bar;
		// the other padding is kept.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar_layout), new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets statusBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(v.getPaddingLeft(), statusBarsInset.top, v.getPaddingRight(), v.getPaddingBottom());
				return insets;
			}
		});

		orderList = new ArrayList<>();

		// This order must match the entries in emailList and the "POSITION" values sent by the
		// caller.
		subjects = new String[5];
		subjects[0] = getApplicationContext().getString(
				R.string.feedback_order_issue);
		subjects[1] = getApplicationContext().getString(
				R.string.feedback_payment_issue);
		subjects[2] = getApplicationContext().getString(
				R.string.feedback_technical_application_issue);
		subjects[3] = getApplicationContext().getString(
				R.string.feedback_feedback_suggestion);
		subjects[4] = getApplicationContext().getString(R.string.feedback_other);

		// Starting this screen needs an extras bundle. ORDER_ID and PRODUCT_LIST inside it may be
		// absent, which leaves orderID or productsSelected null.
		Bundle bundle = getIntent().getExtras();
		String orderID = bundle.getString(ORDERID);
		productsSelected = bundle.getParcelableArrayList(PRODUCTS);

		// Fetches page 1 of the user's orders over a secure connection, with croutons turned off.
		// The reply comes to onReceiveHttpCallBack with GET_ORDER_LIST. Logged-out users get no
		// order history in the email.
		if (User.isLoggedIn(getApplicationContext())) {
			String userName = User.getUserName(getApplicationContext());
			String loginToken =  User.getUserLoginToken(getApplicationContext());
			String url = Shared.lMemberDomain
					+ "/Auc/XML/BuyNow/lViewMyOrder.asp?MyUID=" + userName + "&MyGUID=" + loginToken + "&P=1";

			HttpGetAsync hg = new HttpGetAsync(this, this, GET_ORDER_LIST);
			hg.setShowCrouton(false);
			hg.setShowErrorCrouton(false);
			hg.setSecureProtocol(true);
			hg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.feedback));



		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(this.getBaseContext());

		usernameFld = (EditText) findViewById(R.id.usernameFld);
		fullnameFld = (EditText) findViewById(R.id.fullnameFld);
		contactFld = (EditText) findViewById(R.id.contactFld);
		orderId = (EditText) findViewById(R.id.orderId);
		feedbackFld = (EditText) findViewById(R.id.description);

		uploadImageRV = (RecyclerView)findViewById(R.id.uploadImage_rv);
		scroll = (ScrollView) findViewById(R.id.scroll);
		final LinearLayout llProductList = (LinearLayout) findViewById(R.id.linearLayoutProductList);

		// Passed products turn the screen into a refund or return request. Each product gets a row
		// showing its thumbnail, ID and decoded title, and the same ID and title go into
		// productList.
		if (productsSelected != null) {
			getSupportActionBar().setTitle(getString(R.string.refund_or_return));
			StringBuilder sbProductList= new StringBuilder();
			for (ConfirmCheckoutProductModel product : productsSelected) {
				LayoutInflater inflater = LayoutInflater.from(this);
				View view = inflater.inflate(R.layout.item_feedback_product,llProductList,false);
				ImageView ivImage = view.findViewById(R.id.ivImage);
				TextView tvTitle = view.findViewById(R.id.tvTitle);
				TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);
				
				int productID = product.getProductID();
				String productIDStr = String.valueOf(productID);
				String productTitle = Utils.htmlDecode(product.getProductTitle());
				String productIdDesc = "Product ID : "+productIDStr;
				String productTitleDesc = "Product Title : " + productTitle;
				// Each product adds two labelled lines and a blank line, e.g. "Product ID :
				// 7\nProduct Title : Mug\n\n".
				sbProductList.append(productIdDesc)
								.append("\n")
								.append(productTitleDesc)
								.append("\n\n");
				String imageURL = Shared.getThumbnailImageUrl(productID,
						getApplicationContext());
				Picasso.with(this).load(imageURL)
						.placeholder(R.drawable.stubs)
						.into(ivImage);
				tvTitle.setText(productIDStr);
				tvSubtitle.setText(productTitle);
				llProductList.addView(view);
			}
			productList = sbProductList.toString();
		}
		if(!productList.isEmpty()){
			feedbackFld.setHint("Refund / Return reasons");
		}


		feedbackFld.setMovementMethod(new ScrollingMovementMethod());
		// Lets the description box scroll its own text. During a drag in a box whose text is
		// taller than the view, the parent ScrollView is told not to intercept; any other event
		// hands control back. Returning false keeps normal EditText handling.
		feedbackFld.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch( View v, MotionEvent event) {
				boolean scrollable = false;
				EditText editText = (EditText)v;
				// Text height as line count times line height: for example, 6 lines of 40px give
				// 240px, which is then compared with the view height.
				int totalVisibleLines = editText.getLineCount()*editText.getLineHeight();

				if(totalVisibleLines > v.getHeight()){
					scrollable = true;
				} else {
					scrollable = false;
				}

				if (event.getAction() == MotionEvent.ACTION_MOVE && scrollable) {
					// Disallow the touch request for parent scroll on touch of child view
					v.getParent().requestDisallowInterceptTouchEvent(true);
				} else {// Specify that we're done dealing with the touch
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
				return false;
			}

		});

		if ((User.getUserName(getApplicationContext())) != null) {
			usernameFld.setText(User.getUserName(getApplicationContext()));
		}
		position = getIntent().getIntExtra("POSITION", 0);

		// Positions 0 and 1 (order and payment issues) show the order ID field; the others hide
		// it.
		if (position == 0 || position == 1) {
			orderId.setVisibility(View.VISIBLE);
		} else {
			orderId.setVisibility(View.GONE);
		}

		// The order ID is prefilled only on the refund path, when at least one product was passed.
		if (productsSelected != null && productsSelected.size() > 0) {
			orderId.setText(orderID);
		}
		// Must run before any send, because sendFeedback indexes emailList by position.
		setupEmailList();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu);
		// Stores this activity in _instance, which setFeedbackImageAdapter passes to the adapter.
		getMenuInflater().inflate(R.menu.feedback, menu);
		_instance = this;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			// Up navigation returns RESULT_CANCELED to the caller; the send action calls
			// sendFeedback with no view.
			case android.R.id.home:
				setResult(RESULT_CANCELED);
				super.onBackPressed();

				return true;
			case R.id.action_send:
				sendFeedback(null);
				return true;
			default:
				// If we got here, the user's action was not recognized.
				// Invoke the superclass to handle it.
				return super.onOptionsItemSelected(item);

		}
	}
	

	@Override
	public void onReceiveHttpCallBack(String result, int what) {

		// Connection problems end handling here, leaving orderList unchanged.
		if (Utils.checkAndAlertIfResultReturnConnectionProb(this, result, false)) {
			return;
		}
		if (what == GET_ORDER_LIST) {

			try {

				@SuppressWarnings("unchecked")
				HashMap<String, Object> lResultPlistMap = (HashMap<String, Object>) Plist
						.objectFromXml(result);


				if (lResultPlistMap != null) {

					if (lResultPlistMap.containsKey("Orders")) {
						@SuppressWarnings("unchecked")
						ArrayList<HashMap<String, String>> lListOrderList = (ArrayList<HashMap<String, String>>) lResultPlistMap.get("Orders");

						if (lListOrderList != null) {
							OrderDetailsModel lOrderModel = null;
							// A failure partway through the list stops the loop but keeps the
							// orders already added. Failures outside it are caught and ignored, so
							// the email just lists fewer orders or none.
							try {

								for (HashMap<String, String> lOrderMap : lListOrderList) {
									String lOrderID = lOrderMap.get("OrderID");
									String lOrderDate = lOrderMap.get("OrderDate");
									String lOrderStatus = lOrderMap.get("OrderStatus");
									String lSellerID = lOrderMap.get("SellerID");
									lOrderModel = new OrderDetailsModel(lOrderID, lOrderDate, lOrderStatus, lSellerID);

									orderList.add(lOrderModel);

								}

							} catch (Exception e) {
								Utils.printException(e);
							}

						}
					}


				}
			} catch (Exception e) {

			}


		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// RESULT_LOAD_IMG is the code passed by requestGalleryPermissionDialog. On grant,
		// checkGallery runs again and now opens the picker.
		if (requestCode == RESULT_LOAD_IMG) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				checkGallery();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Track.startReportActivity(this,this);
		// Runs on every start and rebuilds the adapter over the same images list, so picks survive
		// a stop and restart.
		setFeedbackImageAdapter();

	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this,this);
	}

	public void openGallery() {
		Intent i;
		// Limits the system document picker to openable images; the result returns to
		// onActivityResult under RESULT_LOAD_IMG.
		i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(i, RESULT_LOAD_IMG);

	}
	
	/**
	 * Checks username, full name, contact and description in that order and stops at the first
	 * failure, with an alert on that field. It then builds the body from: a header with username,
	 * name, contact and order ID; the description, with the product list before it on the refund
	 * path; login state; up to five orders; and device details.
	 */
	public void sendFeedback(View v) {
		String userFld = usernameFld.getText().toString();
		String fullNameFld = fullnameFld.getText().toString();
		String contactDetailFld = contactFld.getText().toString();
		String orderIdStr = orderId.getText().toString();

		String description = feedbackFld.getText().toString();

		// position must be within 0..4, the five entries set by setupEmailList.
		String[] emailS = emailList.get(position);


		if (!Utils.isValidStrWithSpaceDash(userFld)) {
			alertWithView(getString(R.string.feedback_please_enter_username),
					usernameFld);
			return;
		} else if (fullNameFld.equals("") || fullNameFld.length() == 0) {
			alertWithView("Please enter your Fullname", fullnameFld);
			return;
		} else if (contactDetailFld.equals("")
				|| contactDetailFld.length() == 0) {
			alertWithView("Please enter your Contact Number", contactFld);
			return;

		} else if (description.equals("") || description.length() == 0) {
			alertWithView("Please enter your Description", feedbackFld);
			return;

		} else if (Utils.isValidStrWithSpaceDash(userFld)
				&& description.length() > 0) {

			// The subject is the category text for position followed by a fixed app suffix.
			String subject = subjects[position]
					+ "-Dordetor Android App";


			String finalDesc = "";

			if (Utils.isValidStrWithSpaceDash(userFld)) {
				finalDesc = "Dordetor Android App Feedback :\n\n" + "Username : "
						+ userFld + "\n\n";
			} else {
				finalDesc = "Dordetor Android App Feedback :\n\n";
			}

			if (Utils.isValidStrWithSpace(fullNameFld)) {
				finalDesc += "Fullname : " + fullNameFld + "\n\n";
			}
			if (Utils.isValidStrWithSpace(contactDetailFld)) {
				finalDesc += "Contact : " + contactDetailFld + "\n\n";
			}

			if (orderIdStr != null && !orderIdStr.isEmpty()) {
				finalDesc += "Order ID : " + orderIdStr + "\n\n";
			}


			finalDesc += "Description : ";
			// On the refund path, the product block from onCreate comes before the user's own
			// text.
			if (productsSelected != null && productsSelected.size() > 0) {
				finalDesc += "Request Refund / Return.\n\n";
				finalDesc += productList;
				finalDesc+="\n";
				
			}


			finalDesc += description;
			finalDesc += "\n\n";

			PackageInfo pInfo = null;
			try {
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}

			if (User.isLoggedIn(getApplicationContext())) {
				finalDesc = finalDesc
						+ "Logged in as "
						+ User.getUserName(getApplicationContext())
						+ ".";
			} else {
				finalDesc = finalDesc + "User not logged in.";
			}

			int ordersCount = orderList.size();
			// Only the first five orders are listed, numbered from 1; with 8 orders, entries 1 to
			// 5 appear.
			if (ordersCount > 0) {
				finalDesc = finalDesc + "\n--\nLatest Orders";
				if (ordersCount > 5) {
					ordersCount = 5;
				}
				for (int i = 0; i < ordersCount; i++) {

					OrderDetailsModel orderDetailsModel = orderList
							.get(i);
					finalDesc = finalDesc + "\n" + (i + 1)
							+ ". Order ID : "
							+ orderDetailsModel.getOrderID()
							+ "\nOrder Status : "
							+ orderDetailsModel.getOrderStatus()
							+ "\nOrder Date : "
							+ orderDetailsModel.getOrderDate()
							+ "\nSeller : "
							+ orderDetailsModel.getSellerID() + "\n";
				}
			}

			String manufacturer = android.os.Build.MANUFACTURER;

			String model = android.os.Build.MODEL;

			String brand = Build.BRAND;

			String OSVersion = Build.VERSION.RELEASE;


			String appVersion = pInfo.versionName;

			finalDesc += "\n--\n";
			finalDesc += "Device Information\n\n";
			finalDesc += "Manufacturer : " + manufacturer + "\n";
			finalDesc += "Brand : " + brand + "\n";
			finalDesc += "Model : " + model + "\n";
			finalDesc += "Android OS Version : " + OSVersion + "\n";
			finalDesc += "Application Version : " + appVersion + "\n\n";

			// SEND_MULTIPLE allows several screenshots to be attached; recipients, subject and
			// body are prefilled for the mail app.
			Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			intent.setType("text/plain");

			intent.putExtra(Intent.EXTRA_EMAIL, emailS);
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, finalDesc);
			// Screenshots are attached only when at least one image was picked.
			if (uris.size() != 0) {
				intent.putExtra(Intent.EXTRA_STREAM, uris);
			}

			// The chooser only hands the draft to a mail app and does not send it, hence the
			// snackbar reminder that follows. The event is tracked with the entered username.
			startActivity(Intent.createChooser(intent, "Send feedback email via:"));

			Track.getInstance(getApplication()).sendEvent("feedback", "send", userFld, 0);

			// The snackbar's OK action has an empty click handler; it only dismisses the bar.
			if (!isFinishing()) {
				Snackbar.make(findViewById(R.id.scroll),
						"Use mail client to succesfully send the email",
						Snackbar.LENGTH_SHORT)
						.setAction(getString(R.string.ok),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								}).show();
			}

		}
	}
	/**
	 * Lays the strip out horizontally and puts "addButton" at index 0 when the list is empty.
	 * Tapping any item opens the picker through checkGallery, and removing an item drops it from
	 * images and the matching entry in uris.
	 */
	public void setFeedbackImageAdapter() {
		uploadImageRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

		if (images.size() == 0) {
			images.add(0, "addButton");
		}

		feedbackImageAdapter = new FeedbackImageAdapter(_instance, images);
		uploadImageRV.setAdapter(feedbackImageAdapter);

		feedbackImageAdapter.SetOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				checkGallery();
			}
		});

		feedbackImageAdapter.setItemRemovedClickListener(new FeedbackImageAdapter.OnItemRemovedClickListener(){

			@Override
			public void onItemRemovedClick(View view, int position) {
				super.onItemRemovedClick(view, position);

				// uris is in pick order while the strip shows the newest first, so once the row is
				// gone the matching uris entry sits at images.size() - position.
				images.remove(position);
				uris.remove(images.size() - position);

				// If the add entry is still first, the removal is animated and the shifted rows
				// are rebound. Otherwise the strip was full with the add entry replaced, so it is
				// put back: [e,a,b,c,d] minus a gives [addButton,e,b,c,d].
				if (images.get(0) == "addButton") {
					feedbackImageAdapter.notifyItemRemoved(position);
					feedbackImageAdapter.notifyItemRangeChanged(position, feedbackImageAdapter.getItemCount() - position);

				} else {
					images.add(0, "addButton");
					feedbackImageAdapter.notifyDataSetChanged();
				}
			}
		});
	}
}
