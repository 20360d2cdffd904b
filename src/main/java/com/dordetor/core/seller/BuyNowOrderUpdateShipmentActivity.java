/*
 * Lets a seller record the shipment of one buy-now order. On creation it requests the order detail
 * over HTTP and fills the order, address and payment views. It then shows a form for shipping
 * date, courier and tracking number. Both network calls run through HttpGetAsync and come back to
 * onReceiveHttpCallBack, which tells them apart by request code and parses each reply as a plist.
 * The floating button checks the three inputs, asks for confirmation and sends the update, and the
 * alert listener then finishes the activity with a result. The date, courier and tracking fields
 * are shared state: the pickers, the scanner and the text watcher write them, and the update URL
 * reads them.
 */
package com.dordetor.core.seller;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.profile.FeedbackActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.CourierService;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.PreferencesKeyName;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Acts as its own HTTP callback and alert listener, so every request and alert started here
 * reports back into this same instance.
 */
public class BuyNowOrderUpdateShipmentActivity extends AppCompatActivity
		implements HttpCallBack, AlertView.AlertViewListener {
	private ImageView selectDateIconIV;
	private TextView selectDateContentTxt, selectDateTitleTxt;
	private TextView selectDateIconActionTxt;
	private View selectDateIconActionWrapper;
	private ViewGroup selectDateWrap;

	private ViewGroup updateShipmentWrap;

	private ImageView selectCourierIconIV;
	private TextView selectCourierContentTxt, selectCourierTitleTxt;
	private TextView selectCourierIconActionTxt;
	private ViewGroup selectCourierWrap;
	private TextView trackingCodeContentTxt, trackingCodeTitleTxt;
	private EditText trackingIdET;
	private TextView trackingCodeIconActionTxt;
	private ImageView trackingCodeIconIV;
	private ViewGroup trackingCodeWrap;
	private FloatingActionButton btnFab;

	/**
	 * Courier name taken from the list or from the saved default. It stays null until one of these
	 * is set, and the submit check then rejects it.
	 */
	private String selected_courier;
	/**
	 * Position of the chosen courier in CourierService.get_courier_list(). It is -1 when nothing
	 * matched. The submit checks reject 0 but not -1.
	 */
	private int selected_courier_index = -1;

	/**
	 * Also used as the date row's view tag, so a row click and showDialog share one id. The
	 * courier row uses the literal tag 1.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Request codes passed to HttpGetAsync. onReceiveHttpCallBack compares against them to tell
	 * the detail reply from the update reply.
	 */
	final int GET_BUYNOW_DETAIL_CODE = 9775;
	final int BUYNOW_UPDATE_SHIPTMENT_CODE = 1872;
	/**
	 * Alert codes returned in onAlertDialogOKClick. The ERROR code only dismisses the alert,
	 * FINISH cancels and closes, and SUCCESS closes with RESULT_OK.
	 */
	final int ALERT_ERROR_CODE = 3283;
	final int ALERT_ERROR_FINISH_CODE = 8712;
	final int ALERT_SUCCESS_UPDATE_SHIPMENT_CODE = 4896;
	private TextView mDateDisplay;
	/**
	 * Date parts in Calendar form, so mMonth is 0-based. mYear 0 is treated as "no date", but
	 * onCreate presets today so it is normally non-zero.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Static, so it is shared by every instance of this activity. Slot 0 holds the detail map that
	 * setupView reads.
	 */
	public static Object[] bnOrderDetailObj;
	protected String selected_id;
	private String Order_Status;
	private String Status_Key;
	private String Order_Date;
	private ScrollView scrollView;
	ViewSwitcher switcher;
	AlertDialog.Builder loadingBuilder;
	Dialog loadingDialog;
	private View selectedView;
	private float fabTranslationY;
	private TextView orderId_view;
	private TextView orderDate_view;
	/**
	 * Kept in sync by the text watcher. It stays null until the tracking field changes, whether by
	 * typing or by a scan result.
	 */
	private String entered_tracking;
	DatePickerDialog datePickerDialog;

	/**
	 * Shares the value 0 with the scanner's startActivityForResult code. They do not clash because
	 * permission results and activity results arrive in different callbacks.
	 */
	final int MY_PERMISSIONS_REQUEST_CAMERA = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.buynoworder_update_shipment);

		// Forces portrait. onConfigurationChanged and the scanner result both apply it again.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setTitle(getString(R.string.update_shipment));
		DisplayHomeAsUpEnabled(true);

		switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderShipmentSwitcher);

		scrollView = (ScrollView) findViewById(R.id.scrollView1);

		updateShipmentWrap = (ViewGroup) findViewById(R.id.update_shipment_wrapper);

		selectDateWrap = (ViewGroup) findViewById(R.id.selectDateWrap);
		selectCourierWrap = (ViewGroup) findViewById(R.id.selectCourierWrap);
		trackingCodeWrap = (ViewGroup) findViewById(R.id.trackingCodeWrap);
		trackingCodeWrap.setClickable(false);

		// The three rows reuse one row layout, so the same ids are looked up inside each wrapper
		// rather than on the whole window.
		selectDateIconIV = (ImageView) selectDateWrap.findViewById(R.id.img_icon);
		selectDateContentTxt = (TextView) selectDateWrap.findViewById(R.id.txt_content);
		selectDateTitleTxt = (TextView) selectDateWrap.findViewById(R.id.txt_title);
		selectDateIconActionTxt = (TextView) selectDateWrap.findViewById(R.id.image_today);
		selectDateIconActionWrapper = selectDateWrap.findViewById(R.id.today_date_wrapper);

		selectCourierIconIV = (ImageView) selectCourierWrap.findViewById(R.id.img_icon);
		selectCourierContentTxt = (TextView) selectCourierWrap.findViewById(R.id.txt_content);
		selectCourierTitleTxt = (TextView) selectCourierWrap.findViewById(R.id.txt_title);
		selectCourierIconActionTxt = (TextView) selectCourierWrap.findViewById(R.id.image_scan);

		trackingCodeIconIV = (ImageView) trackingCodeWrap.findViewById(R.id.img_icon);
		trackingCodeContentTxt = (TextView) trackingCodeWrap.findViewById(R.id.txt_content);
		trackingCodeTitleTxt = (TextView) trackingCodeWrap.findViewById(R.id.txt_title);
		trackingCodeIconActionTxt = (TextView) trackingCodeWrap.findViewById(R.id.image_scan);
		btnFab = (FloatingActionButton) findViewById(R.id.btn_fab);

		selectDateTitleTxt.setText(getString(R.string.shipping_date));
		selectDateContentTxt.setText(getString(R.string.select_date));

		// The tags drive onRowClickListener: DATE_DIALOG_ID opens the date picker and 1 opens the
		// courier list.
		selectDateWrap.setTag(DATE_DIALOG_ID);
		selectDateWrap.setOnClickListener(onRowClickListener());

		selectCourierTitleTxt.setText(getString(R.string.courier));
		selectCourierContentTxt.setText(getString(R.string.select_courier));

		selectCourierWrap.setTag(1);
		selectCourierWrap.setOnClickListener(onRowClickListener());

		// The default courier is stored per user, keyed by the courier-type key plus "_" plus the
		// user name.
		final SharedPreferences pref = getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, 0);
		SharedPreferences.Editor editor = pref.edit();

		String defaultCourier = pref.getString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_COURIER_TYPE + "_" + User.getUserName(this), "");
		// Older spellings are rewritten and stored back. For example, a saved "Pos Laju Express"
		// contains "Pos Laju", becomes "Poslaju" and is committed under the same key.
		if (defaultCourier.contains("Pos Laju"))
			defaultCourier = "Poslaju";
		else if (defaultCourier.contains("Citilink"))
			defaultCourier = "Citylink";
		editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_COURIER_TYPE + "_" + User.getUserName(this), defaultCourier);
		editor.commit();
		if (!defaultCourier.isEmpty()) {
			selectCourierContentTxt.setText(defaultCourier);
			// Finds the stored name in the courier list, giving -1 if the list has no exact match.
			// The row text is still set to the stored name.
			selected_courier_index = Arrays.asList(CourierService.get_courier_list()).indexOf(defaultCourier);
			selected_courier = defaultCourier;
		}

		// Presets today's date, so the date row shows a value and mYear is non-zero before the
		// user opens the picker.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDisplay(mYear, mMonth, mDay);

		trackingIdET = (EditText) trackingCodeWrap.findViewById(R.id.trackingNo_fld);
		trackingCodeTitleTxt.setText(getString(R.string.shipping_tracking_id));
		// The scan action first checks the camera permission; scanBarCode runs only once the
		// permission is held.
		trackingCodeIconActionTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkCameraPermissions();
			}
		});

		trackingIdET.setVisibility(View.VISIBLE);
		// When the finger lifts, this waits 500 ms and then scrolls to the bottom. Returning false
		// lets the EditText still handle the touch, so it gains focus and shows its cursor.
		trackingIdET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollView.fullScroll(View.FOCUS_DOWN);
						}
					}, 500);
				}
				return false;
			}
		});
		trackingCodeContentTxt.setVisibility(View.GONE);
		trackingCodeIconActionTxt.setVisibility(View.VISIBLE);

		trackingIdET.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Runs for typed text and also for setText from onActivityResult, so a scanned
				// code reaches entered_tracking the same way typed text does.
				entered_tracking = s.toString();
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		btnFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The tapped view is kept in a field so the dialog's positive button can pass it
				// to updateShipment.
				selectedView = v;

				androidx.appcompat.app.AlertDialog.Builder alert;
				alert = new androidx.appcompat.app.AlertDialog.Builder(BuyNowOrderUpdateShipmentActivity.this);
				alert.setTitle("Confirmation");

				// The date is shown month first with the month shifted to 1-based. For example,
				// mMonth 2 and mDay 9 give "3/9/" followed by the year.
				alert.setMessage("Are you sure you want to ship order " + selected_id + " using "
						+ selected_courier + " , with tracking #" + entered_tracking + " on "
						+ (mMonth + 1) + "/" + mDay + "/" + mYear);
				alert.setCancelable(false);

				alert.setPositiveButton("Ship Now", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						updateShipment(selectedView);
					}
				});
				alert.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});

				Dialog alertDialog = alert.create();

				// Repeats the checks in vallidateShipment. If any fails, that method shows the
				// first failing message instead of the confirmation dialog.
				if (mYear != 0 && selected_courier != null && !selected_courier.equals("")
						&& selected_courier_index != 0
						&& !isEmptyString(entered_tracking)) {
					alertDialog.show();
				} else {
					vallidateShipment();
				}
			}
		});

		fabTranslationY = ViewHelper.getTranslationY(btnFab);
		selectDateIconIV.setImageResource(R.drawable.ic_event_24dp);
		selectCourierIconIV.setImageResource(R.drawable.ic_local_shipping_24dp);
		trackingCodeIconIV.setImageResource(R.drawable.ic_gps_fixed_24dp);

		// P_ID is the order id used in both requests. A failure here is only logged, so the
		// switcher stays on its first child and the form never appears.
		try {
			selected_id = getIntent().getStringExtra("P_ID");
			readXML();
		} catch (Exception e) {
			Utils.printException(e);
		}
	}

	/**
	 * Posting to a Handler runs the animation on a later pass of the main loop. The button is made
	 * visible before the scale animation with overshoot starts.
	 */
	private void animateFABBtn() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				btnFab.setVisibility(View.VISIBLE);
				Animation expandIn = AnimationUtils.loadAnimation(BuyNowOrderUpdateShipmentActivity.this, R.anim.scale);
				expandIn.setInterpolator(new OvershootInterpolator());
				btnFab.startAnimation(expandIn);
			}
		});
	}

	/**
	 * Treats null and zero length as empty. A string of only spaces has a non-zero length and is
	 * not treated as empty.
	 */
	private boolean isEmptyString(String string) {
		if (string == null || string == "" || string.length() <= 0
				|| string.trim() == null) {
			return true;
		} else {
			return false;
		}
	}

	protected void checkCameraPermissions() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {

			requestCameraPermissionDialog();

		} else {
			scanBarCode();
		}
	}

	private void requestCameraPermissionDialog() {
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.CAMERA},
				MY_PERMISSIONS_REQUEST_CAMERA);
	}

	/**
	 * A grant opens the scanner. A denial where the system still allows a rationale shows a retry
	 * dialog. Otherwise a snackbar links to this app's settings screen.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_CAMERA: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					scanBarCode();
				} else {
					// This returns false once the user has chosen not to be asked again. In that
					// case only the settings screen can grant the permission.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.CAMERA)) {

						new AlertDialog.Builder(this)
								.setTitle(getString(R.string.permission_denied))
								.setMessage(getString(R.string.camera_barcode_explain_msg))
								.setNegativeButton(getString(R.string.im_sure), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int i) {
										dialog.cancel();
									} } )
								.setPositiveButton(getString(R.string.re_try), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int i) {
										requestCameraPermissionDialog();
									} } )
								.create().show();

					} else {

						Snackbar.make(findViewById(R.id.coor_layout), R.string.camera_permission_require_msg, Snackbar.LENGTH_LONG)
								.setActionTextColor(ContextCompat.getColor(this, R.color.green_analogous)).setAction(R.string.title_activity_settings, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								intent.setData(Uri.fromParts("package", getPackageName(), null));
								startActivity(intent);
							}
						}).show();
					}
				}
			}
		}
	}

	/**
	 * Always enables the Up arrow; the argument is not read.
	 */
	private void DisplayHomeAsUpEnabled(boolean value) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Respond to the action bar's Up/Home button
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Request code 0 is the barcode scanner started in scanBarCode.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				String contents = intent.getStringExtra("SCAN_RESULT");
				if (contents != null) {
					EditText et = (EditText) trackingCodeWrap.findViewById(R.id.trackingNo_fld);
					// Setting the field's text fires the text watcher, which copies the scanned
					// code into entered_tracking.
					et.setText(contents);

				}
			}
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}
	}

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The picker's month is 0-based, the same as Calendar, so it is stored unchanged.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			Utils.log(mYear + " // " + mMonth + " // " + mDay);
			updateDisplay(year, monthOfYear, dayOfMonth);
		}
	};

	/**
	 * Shows the date day first with a 1-based month. For example, day 9 and month index 2 give
	 * "9-3-" followed by the year and a space, passed as the argument to strSelectedDate.
	 */
	private void updateDisplay(int year, int month, int dayOfMonth) {
		selectDateContentTxt.setText(getString(R.string.strSelectedDate, dayOfMonth + "-"
				+ (month + 1) + "-" + year + " "));
	}

	@Override
	public void onAlertDialogOKClick(int alertCode, DialogInterface dialog, Object tag) {
		// The alert is dismissed for every code. Only the success and finish codes go on to end
		// the activity.
		dialog.dismiss();
		if (alertCode == ALERT_SUCCESS_UPDATE_SHIPMENT_CODE) {
			Intent data = new Intent();
			// The caller receives STATUS "Shipped-Completed" with RESULT_OK.
			data.putExtra("STATUS", "Shipped-Completed");
			setResult(RESULT_OK, data);
			finish();
		} else if (alertCode == ALERT_ERROR_FINISH_CODE) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Managed dialogs are built once per id and then reused by showDialog. Without the cancel
	 * listener, a date scrolled to but cancelled would show the next time the picker opens.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				if (mYear == 0) {
					final Calendar c = Calendar.getInstance();
					mYear = c.get(Calendar.YEAR);
					mMonth = c.get(Calendar.MONTH);
					mDay = c.get(Calendar.DAY_OF_MONTH);
				}
				datePickerDialog = new DatePickerDialog(BuyNowOrderUpdateShipmentActivity.this,
						mDateSetListener, mYear, mMonth, mDay);
				datePickerDialog.setOnCancelListener(new DatePickerDialog.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Resets the reused picker to the last date that was actually set.
						datePickerDialog.updateDate(mYear, mMonth, mDay);
					}
				});
				return datePickerDialog;
		}
		return null;
	}

	/**
	 * Preselects the courier whose name equals the row text; -1 leaves nothing selected. Each tap
	 * applies the choice at once, and OK only closes the list.
	 */
	public void showCourierDialog(View v) {

        CharSequence[] items = CourierService.get_courier_list();
		selected_courier_index = Arrays.asList(items).indexOf(
				selectCourierContentTxt.getText().toString());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(
				BuyNowOrderUpdateShipmentActivity.this);
		builder.setTitle(getString(R.string.select_courier));

		builder.setSingleChoiceItems(items,
				selected_courier_index,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						// The row text and selected_courier take the list's spelling, because they
						// are set before the entry is rewritten below.
						selectCourierContentTxt.setText(items[which]);
						selected_courier = items[which].toString();
						selected_courier_index = which;

						SharedPreferences.Editor editor = getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, 0).edit();
						// Only the saved preference gets the rewritten name. The rewrite replaces
						// the entry in the items array itself.
						if (items[which].toString().contains("Pos Laju"))
							items[which] = "Poslaju";
						else if (items[which].toString().contains("Citilink"))
							items[which] = "Citylink";
						editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_COURIER_TYPE + "_" + User.getUserName(BuyNowOrderUpdateShipmentActivity.this), items[which].toString());
						editor.commit();
					}
				});

		builder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						dialog.cancel();
					}
				});
		builder.create().show();
	}

	/**
	 * Sends the update as a GET request carrying the user name, login token, order id, courier,
	 * tracking number and shipping date. The reply arrives in onReceiveHttpCallBack under
	 * BUYNOW_UPDATE_SHIPTMENT_CODE.
	 */
	public void updateShipment(View v) {
		Track.getInstance(getApplication()).sendEvent("BuyNow Order", "Update Shipment", selected_id, 0L);

		String url;
		String member_id = User.getUserName(getApplicationContext());
		String member_josn = User.getUserLoginToken(getApplicationContext());
		url = Shared.lMemberDomain + "/Auc/XML/Member/lBuyNowUpdate.asp?MyUID="
				+ member_id + "&MyGUID=" + member_josn + "&OID=" + selected_id
				+ "&Do=UpdateShipment" + "&Courier=" + selected_courier
				+ "&ShipmentTrackingID=" + entered_tracking;
		// Utils.urlencode is applied to everything built so far. The date is added afterwards with
		// its slashes replaced by %2F by hand, so "3/9/" followed by the year becomes "3%2F9%2F"
		// followed by the year.
		url = Utils.urlencode(url);
		String shipmentDate = mMonth + 1 + "/" + mDay + "/" + mYear;
		shipmentDate = shipmentDate.replace("/", "%2F");
		url += "&ShipmentDate=" + shipmentDate;

		HttpGetAsync get_service = new HttpGetAsync(
				BuyNowOrderUpdateShipmentActivity.this,
				BuyNowOrderUpdateShipmentActivity.this, BUYNOW_UPDATE_SHIPTMENT_CODE);

		get_service.setSecureProtocol(true);
		get_service.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	/**
	 * Starts an external scanner through an implicit intent limited to one-dimensional barcodes.
	 * If no app handles the intent, the exception is caught and an error alert is shown instead.
	 */
	public void scanBarCode() {
		try {
			Track.getInstance(getApplication()).sendEvent("BuyNow Order", "Scan Barcode", selected_id, 0L);

			Intent intent = new Intent("com.google.zxing.client.android.SCAN");
			intent.putExtra("SCAN_MODE", "ONE_D_MODE");

			// Request code 0 is the one onActivityResult checks for.
			startActivityForResult(intent, 0);
		} catch (Exception e) {
			String msg = getString(R.string.error_occurs_while_open_barcode_scanner);
			if (!isFinishing()) {
				AlertView alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Overridable so a subclass can open a different detail screen from goToOrderDetail.
	 */
	protected Class<?> getBuyNowOrderDetailActivity() {
		return BuyNowOrderDetailActivity.class;
	}

	/**
	 * Every row that uses this listener must carry an Integer tag, because the cast below fails on
	 * a missing tag or a tag of another type.
	 */
	protected View.OnClickListener onRowClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row's tag tells which picker to open.
				int tag = (int) v.getTag();
				switch (tag) {
					case DATE_DIALOG_ID:
						showDatePickerDialog(v);
						break;
					case 1:
						showCourierDialog(v);
						break;
					default:
						break;
				}
			}
		};
	}


	/**
	 * Order_Status and Order_Date are set only by setupView. Before the detail reply arrives they
	 * are passed as null.
	 */
	public void goToOrderDetail(View view) {
		// called when the order detail button is pressed
		Intent intent = new Intent(this, getBuyNowOrderDetailActivity());

		intent.putExtra("P_ID", selected_id);
		intent.putExtra("ORDER_ID", selected_id);
		intent.putExtra("ORDER_STATUS", Order_Status);
		intent.putExtra("ORDER_STATUS_KEY", Status_Key);
		intent.putExtra("ORDER_DATE", Order_Date);

		startActivity(intent);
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

	/**
	 * Asks for the order detail in the seller view. Any popup on a failed connection is turned off
	 * with setShowCrouton(false).
	 */
	public void readXML() {
		String url = "";
		String member_id = User.getUserName(getApplicationContext());
		String member_josn = User.getUserLoginToken(getApplicationContext());
		url = Shared.lMemberDomain + "/Auc/XML/Member/lBuyNowDetail.asp?"
				+ "isBuyerSeller=Seller&MyUID=" + member_id + "&MyGUID="
				+ member_josn + "&OID=" + selected_id;

		HttpGetAsync get_service = new HttpGetAsync(
				BuyNowOrderUpdateShipmentActivity.this,
				BuyNowOrderUpdateShipmentActivity.this,
				GET_BUYNOW_DETAIL_CODE);
		get_service.setShowCrouton(false);
		get_service.setSecureProtocol(true);
		get_service.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Puts today's day of the month on the date row's icon, falling back to 1 if the Calendar
		// read throws.
		int day = 1;
		try {
			Calendar cal = Calendar.getInstance();
			day = cal.get(Calendar.DAY_OF_MONTH);
		} catch (Exception e) {
		}
		selectDateIconActionTxt.setText(String.valueOf(day));

		Shared.setLocaleLanguage(getBaseContext());
	}


	/**
	 * Connection problems are handled first by Utils. After that the reply is parsed as a plist,
	 * and any parse failure shows an alert with the finish code, so the activity closes. The
	 * request code then picks how the parsed map is read.
	 */
	public void onReceiveHttpCallBack(String StringResult,
									  int serverFileName) {
		// Check if server is success or not
		if (Utils.checkAndAlertIfResultReturnConnectionProb(
				BuyNowOrderUpdateShipmentActivity.this, StringResult, true)) {
			return;
		}


		AlertView alert;
		Object bnOrderObj = null;
		// On an XmlParseException the alert is shown and the method returns here.
		try {
			bnOrderObj = Plist.objectFromXml(StringResult);
		} catch (XmlParseException e) {
			Utils.printException(e);
			String msg = ErrorMessage.XMLPARSE_EX + "\nCode : 0623";
			if (!isFinishing()) {
				alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_ERROR_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}
			return;
		} catch (Throwable e) {
			String msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0624";
			if (!isFinishing()) {
				alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_ERROR_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}
			return;
		}

		if (bnOrderObj == null) {
			String msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0624";

			if (!isFinishing()) {
				alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_ERROR_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}

			return;
		}

		HashMap mapObj = null;
		String errorStr = "";
		// The detail reply must hold a non-empty "Order" list. Its first map gives Error and
		// Message, and the order rows are read from the top-level "OrderDetails" key instead.
		if (serverFileName == GET_BUYNOW_DETAIL_CODE) {

			mapObj = (HashMap) bnOrderObj;
			mapObj = (HashMap) ((ArrayList) mapObj.get("Order")).toArray()[0];

			errorStr = (String) mapObj.get("Error");

			String message = (String) mapObj.get("Message");

			// Error "1" shows the server's message and closes the activity on OK. Any other value
			// goes on to read the details.
			if (errorStr.equals("1")) // Error
			{
				if (!isFinishing()) {
					alert = new AlertView(
							BuyNowOrderUpdateShipmentActivity.this,
							getString(R.string.comm_whoops), message,
							AlertView.AlertType.ERROR, ALERT_ERROR_FINISH_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			} else {
				mapObj = (HashMap) bnOrderObj;

				if (mapObj.containsKey("OrderDetails")) {
					ArrayList<Object> orderObjArray = (ArrayList) mapObj.get("OrderDetails");
					// An empty or missing detail list returns without an alert, leaving the
					// loading view in place.
					if (orderObjArray == null || orderObjArray.isEmpty()
							|| orderObjArray.size() <= 0) {
						return;
					}
					if (bnOrderDetailObj == null) {
						bnOrderDetailObj = new Object[1];
					}
					try {
						Object[] array = orderObjArray.toArray();
						// Each map overwrites slot 0, so only the last row is kept. With three
						// rows, slot 0 ends holding the third.
						for (int a = 0; a < array.length; a++) {
							HashMap map = (HashMap) array[a];

							bnOrderDetailObj[0] = map;
						}
						// The array is created with length 1, so this test passes and setupView
						// runs whenever the list was non-empty.
						if (bnOrderDetailObj.length > 0) {
							setupView();
						}


					} catch (Exception e) {
						Utils.printException(e);
						String msg = getString(R.string.problem_occurs_try_again_or_enquiry);

						if (!isFinishing()) {
							alert = new AlertView(
									BuyNowOrderUpdateShipmentActivity.this,
									getString(R.string.comm_whoops), msg,
									AlertView.AlertType.ERROR, ALERT_ERROR_FINISH_CODE);
							alert.setCallBack(this);
							alert.show();
						}
					}
				}
			}
		} else if (serverFileName == BUYNOW_UPDATE_SHIPTMENT_CODE) {
			mapObj = (HashMap) bnOrderObj;

			mapObj = (HashMap) ((ArrayList) mapObj.get("ConfirmOrder"))
					.toArray()[0];

			errorStr = (String) mapObj.get("Error");
			String Message = (String) mapObj.get("Message");

			if (errorStr.equals("0")) // Success
			{
				if (!isFinishing()) {
					alert = new AlertView(
							BuyNowOrderUpdateShipmentActivity.this,
							getString(R.string.comm_successful), Message,
							AlertView.AlertType.SUCCESS,
							ALERT_SUCCESS_UPDATE_SHIPMENT_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			} else if (errorStr.equals("1")) // Error
			{
				if (!isFinishing()) {
					alert = new AlertView(
							BuyNowOrderUpdateShipmentActivity.this,
							getString(R.string.comm_whoops), Message,
							AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			} else {
				String msg = getString(R.string.error_occur_while_updating_order);

				if (!isFinishing()) {
					alert = new AlertView(
							BuyNowOrderUpdateShipmentActivity.this,
							getString(R.string.comm_whoops), msg,
							AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
					alert.setCallBack(this);
					alert.show();
				}
			}
		}

	}

	/**
	 * Status_Key comes from the intent extra ORDER_STATUS_KEY, not from the reply, and must be
	 * present for the equals calls below. Key "C" shows "Pending Payment", and key "N" uses a
	 * normal typeface instead of bold.
	 */
	public void setupView() {
		final HashMap map = (HashMap) bnOrderDetailObj[0];

		orderId_view = (TextView) findViewById(R.id.orderId_text);
		orderId_view.setText(": " + selected_id);
		orderDate_view = (TextView) findViewById(R.id.orderDate_text);

		Order_Date = (String) map.get("orderDate");
		orderDate_view.setText(": " + Order_Date);

		Order_Status = (String) map.get("orderStatus");
		Status_Key = getIntent().getStringExtra("ORDER_STATUS_KEY");

		TextView orderStatus_view = (TextView) findViewById(R.id.orderStatus_text);
		orderStatus_view.setText(": "
				+ (Status_Key.equals("C") ? "Pending Payment" : Order_Status));
		orderStatus_view.setTextColor(Shared.getBuyNowOrderStatusColorWithStatusNewSales(this, Status_Key));
		orderStatus_view.setTypeface(null, Typeface.BOLD);
		if (Status_Key.equals("N"))
			orderStatus_view.setTypeface(null, Typeface.NORMAL);

		String archiveStatus = "";
		if (map.containsKey("archiveStatus")) {
			archiveStatus = (String) map.get("archiveStatus");
		}
		// address
		TextView shipping_name_view = (TextView) findViewById(R.id.shippingName_text);
		shipping_name_view.setText((String) map.get("shippingName"));
		TextView shipping_address1_view = (TextView) findViewById(R.id.shippingAddress1_text);
		shipping_address1_view.setText((String) map.get("shippingAddress1"));
		TextView shipping_address2_view = (TextView) findViewById(R.id.shippingAddress2_text);
		shipping_address2_view.setText((String) map.get("shippingAddress2"));
		TextView shipping_city_view = (TextView) findViewById(R.id.shippingCity_text);
		shipping_city_view.setText((String) map.get("shippingCity"));
		TextView shipping_postcode_view = (TextView) findViewById(R.id.shippingPostCode_text);
		shipping_postcode_view.setText((String) map.get("shippingPostCode"));
		TextView shipping_state_view = (TextView) findViewById(R.id.shippingState_text);
		shipping_state_view.setText((String) map.get("shippingState"));
		TextView shipping_country_view = (TextView) findViewById(R.id.shippingCountry_text);
		shipping_country_view.setText((String) map.get("shippingCountry"));
		// Phone
		TextView shipping_phone_view = (TextView) findViewById(R.id.shippingPhone_text);
		shipping_phone_view.setText(": "
				+ (String) map.get("shippingPhone"));
		// Email
		TextView shipping_email_text = (TextView) findViewById(R.id.ShippingEmail_text);
		shipping_email_text.setText(": "
				+ (String) map.get("ShippingEmail"));

		// Moves the switcher from its first child to the order content, so this must run only once
		// per detail load.
		switcher.showNext();

		// Only an order that is not archived gets the shipment form and the button. An archived
		// order shows an underlined link to the feedback screen that carries the order id.
		if (!archiveStatus.equals("OrderArchived")) {
			animateFABBtn();
			updateShipmentWrap.setVisibility(View.VISIBLE);
		} else {
			TextView txtFeedbackInquiry = (TextView) findViewById(R.id.txt_feedback_inquiry);
			txtFeedbackInquiry.setVisibility(View.VISIBLE);
			String inqFeedback = getString(R.string.inquiry_feedback_question);
			SpannableString content = new SpannableString(inqFeedback);
			content.setSpan(new UnderlineSpan(), 0, inqFeedback.length(), 0);
			txtFeedbackInquiry.setText(content);
			txtFeedbackInquiry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BuyNowOrderUpdateShipmentActivity.this, getFeedbackActivityClass());
					intent.putExtra("Extra_Info", "Order Id : " + selected_id + "\n");
					startActivity(intent);
				}
			});
		}

		// The payment section is filled only when the reply has a PaymentDate key and Utils
		// accepts the payment method. Missing values and the "1/1/1900" date are shown as the none
		// string.
		if (map.containsKey("PaymentDate")) {
			String PaymentDate = (String) map.get("PaymentDate");
			String paymentMethod = (String) map.get("PaymentMethod");
			String paymentReceiptID = (String) map.get("PaymentReceiptID");
			final String paymentImage = (String) map.get("PaymentImage");
			String updatePaymentDate = (String) map.get("UpdatePaymentDate");

			if (Utils.isValidStrWithSymbols(paymentMethod)) {
				if (PaymentDate == null || PaymentDate.length() == 0
						|| PaymentDate.equals("1/1/1900")) {
					PaymentDate = getString(R.string.none);
				}
				if (paymentMethod == null || paymentMethod.length() == 0) {
					paymentMethod = getString(R.string.none);
				} else {
					// The payment detail wrapper becomes visible only when a payment method is
					// present.
					findViewById(R.id.vert_payment_detail_wrapper).setVisibility(View.VISIBLE);
				}
				if (paymentReceiptID == null || paymentReceiptID.length() == 0) {
					paymentReceiptID = getString(R.string.none);
				}
				if (updatePaymentDate == null || updatePaymentDate.length() == 0
						|| updatePaymentDate.equals("1/1/1900")) {
					updatePaymentDate = getString(R.string.none);
				}

				TextView paymentDate_view = (TextView) findViewById(R.id.paymentDate_text);
				paymentDate_view.setText(PaymentDate);
				TextView paymentMethod_view = (TextView) findViewById(R.id.paymentMethod_text);
				paymentMethod_view.setText(paymentMethod);
				TextView paymentReference_view = (TextView) findViewById(R.id.paymentReference_text);
				paymentReference_view.setText(paymentReceiptID);
				if (paymentImage != null && !paymentImage.equals("")) {
					Utils.log("Payment Image : " + paymentImage);
					Uri uri = Uri.parse(paymentImage);

					String notGoogleStr = paymentImage;
					// When the image link's host ends with google.com, the text shows its "url"
					// query parameter. The click still opens the full paymentImage value.
					if (uri.getHost() != null && uri.getHost().endsWith("google.com")) {
						notGoogleStr = uri.getQueryParameter("url");
					}
					paymentReference_view.setText(": " + notGoogleStr);
					paymentReference_view.setPaintFlags(paymentReference_view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					paymentReference_view.setClickable(true);
					paymentReference_view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(BuyNowOrderUpdateShipmentActivity.this, PaymentProofActivity.class);
							intent.putExtra("PAYMENT_IMG_URL", paymentImage);
							startActivity(intent);
						}
					});
				} else {
					// Without an image, a real receipt id is underlined but has no click listener.
					if (paymentReceiptID != null && !paymentReceiptID.equals(getString(R.string.none))) {
						paymentReference_view.setPaintFlags(paymentReference_view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}
				}

				TextView paymentUpdate_text = (TextView) findViewById(R.id.paymentUpdate_text);
				paymentUpdate_text.setText(updatePaymentDate);

				String sellerConfirmedOrder = (String) map.get("sellerConfirmedOrder");
			}
		}
	}

	protected Class<?> getFeedbackActivityClass() {
		return FeedbackActivity.class;
	}

    /**
     * The mYear check covers the case where no date was preset. The dialog itself comes from
     * onCreateDialog.
     */
    public void showDatePickerDialog(View v) {
        if(mYear == 0) {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            updateDisplay(mYear, mMonth, mDay);
        }

        showDialog(DATE_DIALOG_ID);
    }

	/**
	 * Checks date, then courier, then tracking number, and shows only the first failing message.
	 * When every check passes it shows nothing; the button calls it only after its own check has
	 * failed.
	 */
	public void vallidateShipment() {
		if (mYear == 0) {
			String msg = getString(R.string.please_select_shipping_date);
			if (!isFinishing()) {
				AlertView alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops),
						msg, AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		} else if (selected_courier == null || selected_courier.equals("")
				|| selected_courier_index == 0) {
			String msg = getString(R.string.please_select_courier_service_used);
			if (!isFinishing()) {
				AlertView alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops),
						msg, AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		} else if (isEmptyString(entered_tracking)) {
			String msg = getString(R.string.please_fill_in_tracking_no);
			if (!isFinishing()) {
				AlertView alert = new AlertView(
						BuyNowOrderUpdateShipmentActivity.this,
						getString(R.string.comm_whoops),
						msg, AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		}
	}

}
