/*
 * Shows a seller one auction order and lets them record its shipment: the date it was sent, the
 * courier and a tracking number. On creation it requests the order detail for the static
 * selected_id, and onReceiveHttpCallBack routes each response by its request tag. A detail
 * response fills the buyer fields through setupView; a shipment response shows a result dialog.
 * The date, courier and tracking values come from a date picker, a courier choice list and a text
 * field (or a barcode scan), and are kept in fields. The floating button checks those fields
 * before confirming and sending the update; the last courier chosen is stored per user in
 * SharedPreferences.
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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AuctionUpdateShipmentActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {
    /**
     * Request tags passed to HttpGetAsync; onReceiveHttpCallBack compares the returned tag against
     * them to decide whether the XML is an order detail or a shipment-update reply.
     */
    final int GET_AUC_DETAIL_CODE = 8432;
    final int AUC_UPDATE_SHIPMENT_CODE = 2639;
    /**
     * Tag given to every error AlertView; onAlertDialogOKClick finishes the activity when it sees
     * this tag.
     */
    final int ALERT_FAIL_FINISH_CODE = 5324;
    /**
     * Camera permission request code; onRequestPermissionsResult matches it before deciding
     * whether to scan.
     */
    final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    private String Order_Status = null;
    private String Order_Date = null;
    private String entered_tracking;
    private ScrollView scrollView;
    /**
     * Static holder with a single slot for the parsed order detail. It is filled by the detail
     * response and read by setupView, so its content can outlive one instance of this activity.
     */
    public static Object[] bnOrderDetailObj;
    /**
     * Order id used in every request and message on this screen; the code reads it statically, so
     * it must be set before onCreate runs readXML.
     */
    public static String selected_id;
    private TextView mDateDisplay;
    static final int DATE_DIALOG_ID = 0;
    /**
     * Chosen shipping date in Calendar form, so mMonth is zero-based (January is 0). A year of 0
     * is treated as no date yet.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    Dialog loadingDialog;
    AlertDialog.Builder loadingBuilder;
    ViewSwitcher switcher;
    DatePickerDialog datePickerDialog;

    private ViewGroup updateShipmentWrap;
    private View selectedView;
    private String selected_courier;
    /**
     * Position of the chosen courier in the dialog list: -1 means none chosen, and 0 is the "None"
     * entry, which validation rejects.
     */
    private int selected_courier_index = -1;

    private ViewGroup selectDateWrap;
    private ImageView selectDateIconIV;
    private TextView selectDateContentTxt;
    private TextView selectDateTitleTxt;
    private TextView selectDateIconActionTxt;
    private View selectDateIconActionWrapper;

    private ViewGroup selectCourierWrap;
    private ImageView selectCourierIconIV;
    private TextView selectCourierContentTxt;
    private TextView selectCourierTitleTxt;
    private TextView selectCourierIconActionTxt;

    private ViewGroup trackingCodeWrap;
    private ImageView trackingCodeIconIV;
    private TextView trackingCodeContentTxt;
    private TextView trackingCodeTitleTxt;
    private TextView trackingCodeIconActionTxt;

    private FloatingActionButton btnFab;
    /**
     * Not read or written anywhere in the methods here.
     */
    private float fabTranslationY;

    /**
     * Posts to a Handler on the current thread, so the button appears and plays its scale
     * animation with overshoot after the caller has returned.
     */
    private void animateFABBtn() {
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                btnFab.setVisibility(View.VISIBLE);
                Animation mSlideUp = AnimationUtils.loadAnimation(AuctionUpdateShipmentActivity.this, R.anim.scale);
                mSlideUp.setInterpolator(new OvershootInterpolator());
                btnFab.startAnimation(mSlideUp);
            }

        });
    }

    /**
     * Returns true for null or zero-length input; a string of only spaces is not treated as empty
     * here.
     */
    private boolean isEmptyString(String s) {
        if (s == null || s == "" || s.length() <= 0 || s.trim() == null)
            return true;
        return false;
    }

    private void requestCameraPermissionDialog() {
        ActivityCompat.requestPermissions(AuctionUpdateShipmentActivity.this,
                new String[] {Manifest.permission.CAMERA},
                MY_PERMISSIONS_REQUEST_CAMERA);
    }

    /**
     * Non-cancelable dialog with a single button. When backToPrevious is true, pressing it also
     * closes this screen, which is how a successful shipment update leaves the page.
     */
    private void show_dialog(String title, String content, final boolean backToPrevious) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content).setTitle(title).setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (backToPrevious) {
                            AuctionUpdateShipmentActivity.this.finish();
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Converts the zero-based month for display; for example, day 3 and month 11 produce "3-12-"
     * followed by the year in the selected-date text.
     */
    private void updateDisplay(int year, int month, int day) {
        int monthD        = month + 1;
        selectDateContentTxt.setText(getString(R.string.strSelectedDate, day + "-" + monthD + "-" + year + " "));
    }

    /**
     * Stores the picked date in the shared fields that the confirmation message, the validation
     * and the picker's cancel handler all read, then refreshes the label.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear  = year;
            mMonth = monthOfYear;
            mDay   = dayOfMonth;

            Utils.log(mYear + " // " + mMonth + " // " + mDay);
            updateDisplay(year, monthOfYear, dayOfMonth);
        }
    };

    /**
     * Scans straight away when the camera permission is already held; otherwise the scan waits
     * until onRequestPermissionsResult reports a grant.
     */
    protected void checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissionDialog();
        } else {
            scanBarCode();
        }
    }

    /**
     * Protected so a subclass can open a different detail screen; goToOrderDetail uses whatever
     * class this returns.
     */
    protected Class<?> getAuctionDetailActivity() {
       return AuctionDetailActivity.class;
    }

    /**
     * Passes the id both through the target's static field and as an extra. Order_Status and
     * Order_Date stay null until setupView has run.
     */
    public void goToOrderDetail(View v) {
        AuctionDetailActivity.selected_id = selected_id;
        Intent orderDetail = new Intent(getApplicationContext(), getAuctionDetailActivity());
        orderDetail.putExtra("AUCTION_ID", selected_id);
        orderDetail.putExtra("AUCTION_STATUS", Order_Status);
        orderDetail.putExtra("AUCTION_DATE", Order_Date);
        startActivity(orderDetail);
    }

    /**
     * Request code 0 is the one scanBarCode uses. A scanned code is written into the tracking
     * field, and its TextWatcher then copies it into entered_tracking. Portrait is locked again
     * whether or not the scan succeeded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                if (contents != null) {
                    EditText tracking_no;
                    tracking_no = (EditText) findViewById(R.id.trackingNo_fld);
                    tracking_no.setText(contents);
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only ALERT_FAIL_FINISH_CODE closes the screen; any other tag just dismisses the dialog.
     */
    public void onAlertDialogOKClick(int tag, DialogInterface dialog, Object value) {
        dialog.dismiss();
        switch (tag) {
            case ALERT_FAIL_FINISH_CODE:
                finish();
                break;
        }
    }

    /**
     * Locks portrait again after any configuration change, for example after returning from the
     * scanner.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Builds the form, restores the remembered courier, sets today as the default date, wires the
     * fields and the button, and then starts the detail request, whose reply reveals the form
     * through setupView.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auction_update_shipment);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.update_shipment));

        switcher = (ViewSwitcher)findViewById(R.id.buyNowOrderShipmentSwitcher);
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        updateShipmentWrap = (ViewGroup)findViewById(R.id.update_shipment_wrapper);

        selectDateWrap= (ViewGroup)findViewById(R.id.selectDateWrap);
        selectCourierWrap= (ViewGroup)findViewById(R.id.selectCourierWrap);
        trackingCodeWrap= (ViewGroup)findViewById(R.id.trackingCodeWrap);
        // The tracking row itself is not clickable; input happens in its EditText and through its
        // scan icon.
        trackingCodeWrap.setClickable(false);

        selectDateIconIV = selectDateWrap.findViewById(R.id.img_icon);
        selectDateContentTxt = selectDateWrap.findViewById(R.id.txt_content);
        selectDateTitleTxt = selectDateWrap.findViewById(R.id.txt_title);
        selectDateIconActionTxt = selectDateWrap.findViewById(R.id.image_today);
        selectDateIconActionWrapper = selectDateWrap.findViewById(R.id.today_date_wrapper);

        selectCourierIconIV = selectCourierWrap.findViewById(R.id.img_icon);
        selectCourierContentTxt = selectCourierWrap.findViewById(R.id.txt_content);
        selectCourierTitleTxt = selectCourierWrap.findViewById(R.id.txt_title);
        selectCourierIconActionTxt = selectCourierWrap.findViewById(R.id.image_scan);

        trackingCodeIconIV = trackingCodeWrap.findViewById(R.id.img_icon);
        trackingCodeContentTxt = trackingCodeWrap.findViewById(R.id.txt_content);
        trackingCodeTitleTxt = trackingCodeWrap.findViewById(R.id.txt_title);
        trackingCodeIconActionTxt = trackingCodeWrap.findViewById(R.id.image_scan);

        btnFab = (FloatingActionButton) findViewById(R.id.btn_fab);

        selectDateTitleTxt.setText(getString(R.string.shipping_date));
        selectDateContentTxt.setText(getString(R.string.select_date));
        // The tag picks the handler in onRowClickListener: DATE_DIALOG_ID (0) opens the date
        // picker and 1 opens the courier list.
        selectDateWrap.setTag(DATE_DIALOG_ID);
        selectDateWrap.setOnClickListener(onRowClickListener());

        selectCourierTitleTxt.setText(getString(R.string.courier));
        selectCourierContentTxt.setText(getString(R.string.select_courier));
        selectCourierWrap.setTag(1);
        selectCourierWrap.setOnClickListener(onRowClickListener());

        SharedPreferences sharedPreferences = getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The courier key is suffixed with the user name, so each account keeps its own last
        // courier.
        String COURIER_TYPE = sharedPreferences.getString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_COURIER_TYPE + "_" + User.getUserName(this), "");

        // Rewrites the "Pos Laju" and "Citilink" spellings to the forms that showCourierDialog
        // saves, then writes the normalized value back.
        if (COURIER_TYPE.contains("Pos Laju")) {
            COURIER_TYPE = "Poslaju";
        } else if (COURIER_TYPE.contains("Citilink")) {
            COURIER_TYPE = "Citylink";
        }

        editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_COURIER_TYPE + "_" + User.getUserName(this), COURIER_TYPE);
        editor.commit();

        if (!COURIER_TYPE.isEmpty()) {
            selectCourierContentTxt.setText(COURIER_TYPE);
            // indexOf returns -1 when the stored name is not in CourierService's list, which
            // leaves the choice dialog with no checked item.
            selected_courier_index = Arrays
                    .asList(CourierService.get_courier_list()).indexOf(COURIER_TYPE);
            selected_courier = COURIER_TYPE;
        }

        // Sets today as the default shipping date, so mYear is non-zero and the date check passes
        // unless the user picks something else.
        final Calendar calendar = Calendar.getInstance();
        mYear  = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay   = calendar.get(Calendar.DAY_OF_MONTH);
        updateDisplay(mYear, mMonth, mDay);

        EditText trackingNo_fld = (EditText) trackingCodeWrap.findViewById(R.id.trackingNo_fld);
        trackingCodeTitleTxt.setText(getString(R.string.shipping_tracking_id));
        trackingCodeIconActionTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkCameraPermissions();
            }

        });
        trackingNo_fld.setVisibility(View.VISIBLE);
        // Returns false so the EditText still handles the touch itself, taking focus and opening
        // the keyboard.
        trackingNo_fld.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Scroll to the bottom once the keyboard has had time to appear
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Handler mHandler = new Handler();

                    mHandler.postDelayed(new Runnable() {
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

        EditText txt_track = (EditText) findViewById(R.id.trackingNo_fld);
        // entered_tracking is the only copy of the tracking text that the button, the validation
        // and updateShipment read.
        txt_track.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                entered_tracking = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Builds a confirmation dialog but shows it only when the date, courier and tracking
        // number are all set. Otherwise vallidateShipment reports the first missing input. "Ship
        // Now" sends the update.
        btnFab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedView = v;
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(AuctionUpdateShipmentActivity.this);
                // set title
                alertDialogBuilder.setTitle("Confirmation");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Are you sure you want to ship order " + selected_id + " using "
                                + selected_courier + " , with tracking #" + entered_tracking + " on "
                                + (mMonth + 1) + "/" + mDay + "/" + mYear)
                        .setCancelable(false)
                        .setPositiveButton("Ship Now", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                updateShipment(selectedView);
                            }
                        })
                        .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.dismiss();
                            }
                        });
                androidx.appcompat.app.AlertDialog showDialog = alertDialogBuilder.create();
                // These checks mirror vallidateShipment: a non-zero year, a courier name, a
                // courier index other than "None" (0), and tracking text that is not empty.
                if (mYear != 0 && selected_courier != null
                        && !selected_courier.equals("") && selected_courier_index != 0) {
                    if (!isEmptyString(entered_tracking)) {

                        showDialog.show();
                        return;
                    }
                }
                vallidateShipment(); // tells the user which input is missing
            }

        });

        selectDateIconIV.setImageResource(R.drawable.ic_event_24dp);
        selectCourierIconIV.setImageResource(R.drawable.ic_local_shipping_24dp);
        trackingCodeIconIV.setImageResource(R.drawable.ic_gps_fixed_24dp);

        // Starts the detail request; its reply arrives with tag GET_AUC_DETAIL_CODE.
        readXML();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                if(mYear == 0) {
                    final Calendar calendar = Calendar.getInstance();
                    mYear  = calendar.get(Calendar.YEAR);
                    mMonth = calendar.get(Calendar.MONTH);
                    mDay   = calendar.get(Calendar.DAY_OF_MONTH);
                }
                datePickerDialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        datePickerDialog.updateDate(mYear, mMonth, mDay);
                    }
                });
                return datePickerDialog;
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        switch(item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses the plist XML into a map and branches on the tag. A parse error, a null value or any
     * other exception each shows a finishing error alert with its own code suffix, so the user
     * leaves a screen that could not be loaded or updated.
     */
    public void onReceiveHttpCallBack(String xml, int tag) {
        try {
            // http callback function
            HashMap<?, ?> ht = (HashMap<?, ?>) Plist.objectFromXml(xml);
            // The shipment reply reads Error and Message from the first ConfirmTransaction entry.
            // "0" marks the auction as shipped and shows a success dialog that closes the screen;
            // "1" shows the server message; any other code shows a generic error. In each case the
            // screen stays open unless the update succeeded.
            if (tag == AUC_UPDATE_SHIPMENT_CODE) {
                ArrayList<?> orderDetailArr = (ArrayList<?>) ht
                        .get("ConfirmTransaction");
                Object[] orderDetailObj = orderDetailArr.toArray();
                HashMap<?, ?> hashTBleDetailObj = (HashMap<?, ?>) orderDetailObj[0];
                final String ErrorCode = (String) hashTBleDetailObj.get("Error");
                final String Message = (String) hashTBleDetailObj.get("Message");

                final Handler handler = new Handler();
                // The result is shown after 2000 ms, and only if the activity is not already
                // finishing.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            if (ErrorCode.equals("0")) {
                                AuctionActivity.aucStatus = AuctionActivity.AuctionStatus.SHIPPED_COMPLETE;

                                show_dialog(
                                        getApplicationContext().getString(R.string.comm_successful),
                                        Message, true);
                            } else if (ErrorCode.equals("1")) {
                                show_dialog(
                                        getApplicationContext().getString(R.string.comm_whoops),
                                        Message, false);
                            } else {
                                show_dialog(
                                        getApplicationContext().getString(R.string.comm_whoops),
                                        getApplicationContext()
                                                .getString(
                                                        R.string.error_occur_while_updating_order),
                                        false);
                            }
                        }
                    }

                }, 2000);

            } else if (tag == GET_AUC_DETAIL_CODE) {
                // Each Transaction entry overwrites slot 0, so only the last entry is kept; an
                // empty list leaves the slot as it was.
                ArrayList<?> orderDetailArr = (ArrayList<?>) ht.get("Transaction");
                if (bnOrderDetailObj == null) {
                    bnOrderDetailObj = new Object[1];
                }
                Object[] orderDetailObj = orderDetailArr.toArray();
                for (int len = 0; len < orderDetailObj.length; len++) {
                    HashMap<?, ?> hashTBleDetailObj = (HashMap<?, ?>) orderDetailObj[len];

                    bnOrderDetailObj[0] = hashTBleDetailObj;
                }

                if (bnOrderDetailObj.length > 0) {
                    HashMap<?, ?> hashTBleDetailObj = (HashMap<?, ?>) bnOrderDetailObj[0];
                    // A reply without an Error key counts as success ("0"), so the view is built.
                    // Error "1" shows the server message in an alert that closes the screen, and
                    // any other code does nothing.
                    String ErrorCode = "0";
                    String Message = "";
                    if (hashTBleDetailObj.containsKey("Error")) {
                        ErrorCode = (String) hashTBleDetailObj.get("Error");
                        Message = (String) hashTBleDetailObj.get("Message");
                    }

                    if (ErrorCode.equals("1")) {
                        if (!isFinishing()) {
                            AlertView alert = new AlertView(this, getString(R.string.comm_whoops),
                                    Message, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                            alert.setCallBack(this);
                            alert.show();
                        }
                    } else if (ErrorCode.equals("0")) {
                        setupView();
                    }
                }
            }

        } catch (XmlParseException ex) {
            String errMsg = ErrorMessage.XMLPARSE_EX + "\n" + "Code : 0610";
            if (!isFinishing()) {
                AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg,
                        AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            }
        } catch (NullPointerException ex) {
            String errMsg = ErrorMessage.NULLPOINTER_EX + "\n" + "Code : 0611";
            if (!isFinishing()) {
                AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg,
                        AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            }
        } catch (Exception ex) {
            String errMsg = ErrorMessage.EXCEPTIONS + "\n" + "Code : 0612";
            if (!isFinishing()) {
                AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg,
                        AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    scanBarCode();

                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.CAMERA)) {
                        AlertDialog passwordReader = new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.permission_denied))
                                .setMessage(
                                        getString(R.string.camera_barcode_explain_msg))
                                .setNegativeButton(
                                        getString(R.string.im_sure),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                dialog.cancel();
                                            }
                                        })
                                .setPositiveButton(getString(R.string.re_try),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                // retry
                                                requestCameraPermissionDialog();
                                            }
                                        }).create();
                        passwordReader.show();
                    } else {

                        Snackbar.make(
                                findViewById(R.id.coor_layout),
                                R.string.camera_permission_require_msg,
                                Snackbar.LENGTH_LONG)
                                .setActionTextColor(
                                        ContextCompat.getColor(
                                                AuctionUpdateShipmentActivity.this,
                                                R.color.green_analogous))
                                .setAction(R.string.title_activity_settings,
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts(
                                                        "package",
                                                        getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        }).show();

                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Writes today's day of the month onto the date row's icon; 1 is the fallback if reading
        // the calendar throws.
        int today = 1;
        try{
            today=Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }catch (Exception e){}
        selectDateIconActionTxt.setText(String.valueOf(today));

        // Reapplies the app's chosen locale each time the screen comes to the front.
        Shared.setLocaleLanguage(getBaseContext());
    }

    protected View.OnClickListener onRowClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set as an int in onCreate, so the unboxing cast matches; a row
                // without a tag is not expected here.
                int tag = (int) view.getTag();
                switch (tag) {
                    case DATE_DIALOG_ID: {
                        showDatePickerDialog(view);
                        break;
                    }
                    case 1: {
                        showCourierDialog(view);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking reporting is started in onStart and stopped in onStop, so the two calls stay
        // paired over the visible lifetime.
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    public void readXML() {
        // Sends the user name, login token and selected_id as query parameters; the caller is
        // passed as the callback, and the tag routes the reply to the detail branch.
        String url = Shared.dordetorDomain
                + "/Auc/XML/Member/lAuctionDetail.asp?isBuyerSeller=Seller&MyUID="
                + User.getUserName(getApplicationContext()) + "&MyGUID="
                + User.getUserLoginToken(getApplicationContext()) + "&TransID="
                + selected_id;
        HttpGetAsync getOrders = new HttpGetAsync(this, this, GET_AUC_DETAIL_CODE);
        // Turns off the request's own status popup; errors are reported through this activity's
        // alerts instead.
        getOrders.setShowCrouton(false);
        getOrders.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public void scanBarCode() {
        // Hands the scan to an external activity through an implicit intent, limited to
        // one-dimensional barcodes; the reply returns to onActivityResult with request code 0.
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "ONE_D_MODE");
        startActivityForResult(intent, 0);
    }

    /**
     * Fills the order fields from slot 0 of bnOrderDetailObj and keeps Order_Date and Order_Status
     * for goToOrderDetail. It then advances the ViewSwitcher to its next child. An order not
     * archived reveals the update form and the button; an archived one shows only a feedback link
     * instead.
     */
    public void setupView() {
        HashMap<?, ?> orderItem = (HashMap<?, ?>) bnOrderDetailObj[0];

        TextView orderId_txt = (TextView) findViewById(R.id.orderId_text);
        orderId_txt.setText(": " + selected_id);
        TextView orderDate_txt = (TextView) findViewById(R.id.orderDate_text);
        Order_Date =(String) orderItem.get("transDate");
        orderDate_txt.setText(": " + Order_Date);

        TextView orderStatus_txt = (TextView) findViewById(R.id.orderStatus_text);
        Order_Status = (String) orderItem.get("orderStatus");
        orderStatus_txt.setText(": " + Order_Status);

        orderStatus_txt.setTextColor(Shared.getAuctionStatusColorWithStatus(
                this, Order_Status));
        orderStatus_txt.setTypeface(null, Typeface.BOLD);

        // Every status is bold except "Not Confirmed", which is drawn in normal weight.
        if (Order_Status.equals("Not Confirmed")) {
            orderStatus_txt.setTypeface(null, Typeface.NORMAL);
        }

        String archiveStatus = "";
        if (orderItem.containsKey("archiveStatus")) {
            archiveStatus = (String) orderItem.get("archiveStatus");
        }

        // The address comes with HTML line breaks, which are turned into newlines for the
        // TextView.
        String shippingAddress = ((String) orderItem
                .get("BuyerShippingAddress")).replace("<br>", "\n");
        TextView shippingAddr_txt = (TextView) findViewById(R.id.shippingAddr_text);
        shippingAddr_txt.setText(shippingAddress);
        TextView shippingPhone_txt = (TextView) findViewById(R.id.shippingPhone_text);
        shippingPhone_txt.setText(": " + (String) orderItem.get("BuyerPhone"));
        TextView shippingEmail_txt = (TextView) findViewById(R.id.ShippingEmail_text);
        shippingEmail_txt.setText(": "
                + (String) orderItem.get("BuyerEmailAddress"));

        switcher.showNext();

        // A missing archiveStatus defaults to "", so the order is treated as not archived and
        // stays editable.
        if (!archiveStatus.equals("OrderArchived")) {
            animateFABBtn();

            updateShipmentWrap.setVisibility(View.VISIBLE);
        } else {
            TextView inquiry_feedback = (TextView) findViewById(R.id.txt_feedback_inquiry);
            inquiry_feedback.setVisibility(View.VISIBLE);

            String content = getString(R.string.inquiry_feedback_question);
            SpannableString spanString = new SpannableString(content);
            spanString.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            inquiry_feedback.setText(spanString);
            inquiry_feedback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the feedback screen with the order id prefilled as extra text.
                    Intent orderDetail = new Intent(
                            AuctionUpdateShipmentActivity.this,
                            FeedbackActivity.class);

                    orderDetail.putExtra("Extra_Info", "Order Id : " + selected_id + "\n");

                    startActivity(orderDetail);
                }
            });
        }

    }

    public void showCourierDialog(View view) {
        // Index 0 ("None") is a real entry, but validation treats it as no courier chosen.
        final CharSequence[] items = {"None", "Abx Express", "Airpak Express", "Citilink",
                "Gdex", "Kangaroo", "Nationwide", "Pos Express", "Pos Laju", "SecureExpress",
                "Skynet", "Sure-Reach Express",  "TA-Q-BIN", "TNT", "Others" };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_courier));
        builder.setSingleChoiceItems(items, selected_courier_index,
                new DialogInterface.OnClickListener() {
                    // Updates the label, the name that will be sent and the checked index at once.
                    // Only the saved preference uses the normalized "Poslaju"/"Citylink"
                    // spellings; selected_courier keeps the spelling shown in the list.
                    public void onClick(DialogInterface dialog, int item) {
                        selectCourierContentTxt.setText(items[item]);
                        selected_courier = items[item].toString();
                        selected_courier_index = item;

                        SharedPreferences
                                sharedPreferences = getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, 0);
                        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

                        if (items[item].toString().contains("Pos Laju")) {
                            items[item] = "Poslaju";
                        } else if (items[item].toString().contains("Citilink")) {
                            items[item] = "Citylink";
                        }

                        editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_COURIER_TYPE + "_" +
                            User.getUserName(AuctionUpdateShipmentActivity.this), items[item].toString());
                        editor.commit();
                    }

                });
        // The OK button only closes the list; the choice has already been stored when the item was
        // tapped.
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills in today's date only when no year is set yet; otherwise the picker opens on the date
     * last chosen.
     */
    public void showDatePickerDialog(View view) {
        if (mYear == 0) {
            final Calendar calendar = Calendar.getInstance();
            mYear  = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            updateDisplay(mYear, mMonth, mDay);
        }
        showDialog(DATE_DIALOG_ID);
    }

    /**
     * Sends the order id, courier name and tracking number with the ITEMSENT action. The reply
     * comes back with tag AUC_UPDATE_SHIPMENT_CODE and is handled in onReceiveHttpCallBack after
     * its delay.
     */
    public void updateShipment(View view) {
        String url = Shared.lMemberDomain
                + "/Auc/XML/Member/lAuctionUpdate.asp?MyUID="
                + User.getUserName(getApplicationContext()) + "&MyGUID="
                + User.getUserLoginToken(getApplicationContext()) + "&TransID="
                + selected_id + "&Do=ITEMSENT&Courier=" + selected_courier
                + "&ShipmentTracking=" + entered_tracking;

        String formatDate = mMonth + "/" + mDay + "/" + mYear;
        formatDate = formatDate.replace("/", "%2F");

        Track tracker = Track.getInstance(getApplication());
        // Records an analytics event for the shipment update, labelled with the order id.
        tracker.sendEvent("Successful Auction", "Update Shipment", selected_id, 0L);
        Utils.urlencode(url);

        HttpGetAsync updateShipmentAsync = new HttpGetAsync(this, this, AUC_UPDATE_SHIPMENT_CODE);
        // Marks this request for the secure protocol, unlike the detail request.
        updateShipmentAsync.setSecureProtocol(true);
        updateShipmentAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

    }

    /**
     * Checks date, then courier, then tracking number, and shows a dialog only for the first
     * missing input. Each dialog leaves the screen open so the user can correct it.
     */
    public void vallidateShipment() {
        // mMonth is zero-based, so January (0) is a valid month
        if (mYear == 0 || mDay==0) {
            show_dialog(getString(R.string.comm_whoops)
                    , getString(R.string.please_select_shipping_date), false);
        } else if (selected_courier == null || selected_courier.equals("")
                || selected_courier_index == 0) {
            show_dialog(getString(R.string.comm_whoops)
                    , getString(R.string.please_select_courier_service_used), false);
        } else if (isEmptyString(entered_tracking)) {
            show_dialog(getString(R.string.comm_whoops)
                    , getString(R.string.please_fill_in_tracking_no), false);
            return;
        }
    }
}
