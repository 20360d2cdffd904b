/*
 * Shows the seller-specific list of saved shipping addresses during checkout and sends the one the
 * user picks. Each time the screen resumes, getAddressesData sends a GET request.
 * onReceiveHttpCallBack parses the plist XML reply and uses the request code to route it to
 * processAddrResult, which fills the list through createAddrList. Tapping a row either opens the
 * address form (in edit mode) or posts the address ID through submitAddress, and processResult
 * then opens the confirmation screen or shows a warning. The shared static flag
 * isSuccessfulCheckOut is reset in onCreate and checked in onResume, so a true value makes the
 * screen close instead of reloading.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.AddressModel;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.AddFloatingActionButton;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CheckOutAddrActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * Created lazily by createAddrList, so it stays null until the first address reply arrives;
     * the menu handlers check for null before using it.
     */
    protected CheckOutAddrAdapter coaAdapter;
    /**
     * Raw address entries from the reply's "Addresses" array. editAddress and submitAddress index
     * it by list position, so its order must match the adapter's rows.
     */
    protected Object[] addrObj;
    protected ProgressDialog loadingDialog;
    protected ListView list;
    /**
     * Taken from the SELLER_ID extra, with everything from the first '@' removed in onCreate. It
     * is sent with every request and passed on to the form and confirmation screens.
     */
    protected String sellerId;

    private AddFloatingActionButton addAddressFABButton;
    /**
     * Set in onCreateOptionsMenu; setIsEditAddress does nothing while it is still null.
     */
    private Menu menu;

    /**
     * Request codes that onReceiveHttpCallBack uses to tell the confirm reply from the
     * address-list reply.
     */
    protected static final int CONFIRM_ADDR_CODE = 2947;
    public static final int GET_ADDR_CODE = 4892;
    /**
     * Static, so its value is shared by every instance of this screen and outlives any one of
     * them.
     */
    public static boolean isSuccessfulCheckOut = false;

    /**
     * Alert code that onAlertDialogOKClick turns into a canceled result and closing the screen.
     */
    protected static final int ALERT_FAIL_FINISH_CODE = 3547;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the portrait lock after every configuration change, matching the lock set in
        // onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Waits 500 ms, then makes the add button visible and plays the scale animation with an
     * overshoot. The button only becomes visible when the delayed runnable runs.
     */
    private void animateFABBtn() {
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run() {
                //To help perform scale up animation
                getAddAddressFABButton (CheckOutAddrActivity.this).setVisibility (View.VISIBLE);
                Animation animScale = AnimationUtils.loadAnimation (CheckOutAddrActivity.this, R.anim.scale);
                animScale.setInterpolator(new OvershootInterpolator());
                animScale.setAnimationListener (new Animation.AnimationListener () {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //To remove overlapping animations, you must clear the current animation
                        //or else other animations will stop from not applying
                        getAddAddressFABButton (CheckOutAddrActivity.this).clearAnimation ();
                    }
                });
                getAddAddressFABButton (CheckOutAddrActivity.this).startAnimation (animScale);
            }
        }, 500);
    }

    /**
     * Static, so any Activity can be passed in, but the casts below require that Activity to
     * implement both HttpCallBack and AlertView.AlertViewListener, as this class does.
     */
    public static void getAddressesData (Activity contxt, String sid) {
        Shared shared = new Shared ( contxt );
        String my_did = shared.get_udid(contxt);
        String my_uid = User.getUserName (contxt.getApplicationContext ());
        String my_guid = User.getUserLoginToken (contxt.getApplicationContext ());

        // The request is sent only when both the user name and the login token are non-empty.
        // Otherwise an error alert is shown, and its OK button (ALERT_FAIL_FINISH_CODE) closes the
        // screen.
        if (my_uid != null && my_uid.length() > 0 && my_guid != null && my_guid.length() > 0) {
            String[] urls = new String[1];

            String strBuyAdd = Shared.dordetorDomain + "/Auc/XML/BuyNow/lPlaceOrder.asp?MyDID=" + my_did +
                    "&SellerID=" + sid + "&MyUID=" + my_uid + "&MyGUID=" + my_guid;

            urls[0] = Utils.urlencode(strBuyAdd);

            HttpGetAsync getAddrAsyc = new HttpGetAsync(contxt, (HttpCallBack)contxt, GET_ADDR_CODE);
            // Runs on the thread-pool executor, so this fetch can run alongside other AsyncTasks
            // instead of waiting in the default serial queue.
            getAddrAsyc.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
        } else {
            String message = contxt.getString ( R.string.please_login_before_access_auction_record);
            // Skips the alert when the activity is already finishing, so no dialog is attached to
            // a screen that is going away.
            if (contxt.isFinishing() == false) {
                AlertView alertView = new AlertView ( contxt, contxt.getString ( R.string.comm_whoops ), message, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE );
                alertView.setCallBack ( (AlertView.AlertViewListener)contxt );
                alertView.show ();
            }
        }
    }

    @Override
    public void onAlertDialogOKClick(int code, DialogInterface alrt, Object obj)
    {
        // Every alert is dismissed here; only ALERT_FAIL_FINISH_CODE also ends the screen with
        // RESULT_CANCELED.
        alrt.dismiss();

        switch(code)
        {
            case ALERT_FAIL_FINISH_CODE:
                setResult( RESULT_CANCELED );
                finish();
                break;
        }
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.checkoutaddr_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle ( getString (R.string.title_choose_address) );
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        list = (ListView) findViewById(R.id.addrlist);
        addAddressFABButton = (AddFloatingActionButton) findViewById(R.id.add_address_fab_btn);
        addAddressFABButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewAddress(v);
            }
        });
        animateFABBtn();

        // Clears any true value left from an earlier checkout; otherwise onResume would close this
        // new screen at once.
        isSuccessfulCheckOut = false;
        // The starting intent must carry extras; the SELLER_ID string is cleaned just below.
        sellerId = getIntent().getExtras().getString("SELLER_ID");
        try {
            // Keeps the text before the first '@': "123@abc" becomes "123", and a value without
            // '@' is unchanged. A null value throws inside the try, is logged, and sellerId stays
            // null.
            String[] array = sellerId.split("@");
            sellerId = array[0];
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.checkout_addr, menu);
        // Kept so setIsEditAddress can later swap the edit item's icon.
        this.menu = menu;
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemID = item.getItemId();
        
        // In edit mode, the Up button first leaves edit mode instead of leaving the screen.
        if (itemID == android.R.id.home) {
            if (coaAdapter != null) {
                boolean isEditMode = coaAdapter.getIsEditingMode();
                if (isEditMode) {
                    setIsEditAddress(menu);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
            return true;
        } else if (itemID == R.id.action_add_addr) {
            // The add item is consumed without any action here; new addresses are added through
            // the floating button.
            return true;
        } else if (itemID == R.id.action_edit_addr) {
            setIsEditAddress(menu);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Toggles the adapter's edit mode. Entering it hides the floating add button and shows
     * ic_menu_right on the edit item; leaving restores the button and ic_edit.
     * notifyDataSetChanged makes the rows redraw for the new mode.
     */
    protected void setIsEditAddress(Menu menu) {
        if (coaAdapter != null && menu != null) {
            MenuItem addItem = menu.findItem(R.id.action_edit_addr);
            boolean isEditMode = coaAdapter.getIsEditingMode();
            if (isEditMode) {
                coaAdapter.setIsEditingMode(false);
                addAddressFABButton.setVisibility(View.VISIBLE);
                addItem.setIcon(getResources().getDrawable(R.drawable.ic_edit));
            } else {
                coaAdapter.setIsEditingMode(true);
                addAddressFABButton.setVisibility(View.GONE);
                addItem.setIcon(getResources().getDrawable(R.drawable.ic_menu_right));
            }
            coaAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Opens the address form for a new entry, passing the seller ID, the button's on-screen x
     * position and its normal color. When the form closes, onResume runs again and refetches the
     * addresses, so the list picks up the new entry.
     */
    protected void addNewAddress(View v) {
        Intent intent = new Intent(this, getShipAddrFormActivityClass());
        intent.putExtra("SELLER_ID", sellerId);

        int[] x_y_position = new int[2];
        // getLocationOnScreen fills the array as [x, y]; only x is sent as FABX.
        v.getLocationOnScreen( x_y_position );
        intent.putExtra("FABX", x_y_position[0]);
        intent.putExtra("FABColorNormal", addAddressFABButton.getColorNormal());

        int result_code = 890 ;
        startActivityForResult(intent, result_code);
    }
    /**
     * Overridable hook that lets a subclass supply a different form activity for both adding and
     * editing.
     */
    protected Class<?> getShipAddrFormActivityClass() {
        return ShipAddrFormActivity.class;
    }

    public void editAddress ( int position )
    {
        User.getUserName ( getApplicationContext() );
        User.getUserLoginToken ( getApplicationContext() );
        // position indexes addrObj directly, and the entry must be a HashMap that AddressModel can
        // read.
        AddressModel address = new AddressModel((HashMap<String, Object>)addrObj[position]);

        Intent intent;

        intent = new Intent (this, getShipAddrFormActivityClass ());
        intent.putExtra("ADDRESS_ACTION", "UPDATE");
        intent.putExtra("SELLER_ID", sellerId);
        intent.putExtra("ADDRESS_ID", address.getID() );
        intent.putExtra("RECIPIENT_NAME", address.getName());
        intent.putExtra("RECIPIENT_ADDR_1", address.getAddr1());
        intent.putExtra("RECIPIENT_ADDR_2", address.getAddr2());
        intent.putExtra("RECIPIENT_CITY", address.getCity());
        intent.putExtra("RECIPIENT_POST_CODE", address.getPostCode());
        // getPhone is sent as RECIPIENT_PHONE_HOME and getPhoneNight as RECIPIENT_PHONE; the form
        // reads these keys.
        intent.putExtra("RECIPIENT_PHONE_HOME", address.getPhone());
        intent.putExtra("RECIPIENT_PHONE", address.getPhoneNight());
        intent.putExtra("RECIPIENT_EMAIL", address.getEmail());
        intent.putExtra("RECIPIENT_STATE", address.getState());
        intent.putExtra("RECIPIENT_COUNTRY", address.getCountry());

        // Started without expecting a result; the list refreshes through onResume's reload when
        // the form closes.
        startActivity(intent);
    }
    /**
     * The first call builds the adapter and its click listener. Later calls hand the new array to
     * the adapter's addr_dict and notify it, so the same adapter and listener are reused. A null
     * addrObj becomes an empty array so the adapter always gets an array.
     */
    public void createAddrList ()
    {

        try {
            if (list==null)
                list = (ListView) findViewById(R.id.addrlist);

            if (coaAdapter == null) {
                if (addrObj == null) {
                    addrObj = new Object[0];
                }
                coaAdapter = new CheckOutAddrAdapter(CheckOutAddrActivity.this, addrObj);
                list.setAdapter(coaAdapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                        // Each row click is routed by the current mode: edit mode opens the form,
                        // and normal mode submits the address for checkout.
                        Object object = coaAdapter.getItem(position);
                        if (object != null) {
                            boolean isEditMode = coaAdapter.getIsEditingMode();
                            if (isEditMode) {
                                editAddress(position);
                            } else {
                                submitAddress(position);
                            }
                        }

                    }
                });
            } else {
                coaAdapter.addr_dict = addrObj;
                coaAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
    /**
     * The reply has an "Error" array whose first dictionary holds the "Error" and "Message"
     * strings. Error "0" checks OutOfStockFound: "0" moves on to confirmation, and "1" shows
     * OutOfStockDisplayText, then closes when Yes is tapped. Error "1" shows the message and keeps
     * the screen open. Any other value does nothing, and a missing key throws into
     * onReceiveHttpCallBack's catch blocks.
     */
    public void processResult(HashMap<?,?> h) {
        ArrayList<?> a = (ArrayList<?>) h.get("Error");

        HashMap<?,?> h1 = (HashMap<?,?>) a.toArray()[0];

        String strError = (String) h1.get("Error");
        String strMessage = (String) h1.get("Message");


        if (strError.equals("0")){
            String strDisplayText = (String) h.get("OutOfStockFound");

            if (strDisplayText.equals("0")) { // No Out Of Stock

                // finish() only schedules the close, so the next call still launches the
                // confirmation screen from this activity.
                this.finish();

                startConfirmCheckOutActivity(h, ConfirmCheckoutJSONNewActivity.class);

            } else if (strDisplayText.equals("1")) { // Got Out Of Stock
                strDisplayText = (String) h.get("OutOfStockDisplayText");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Warning");
                builder.setMessage(strDisplayText)
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                CheckOutAddrActivity.this.finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else if (strError.equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage(strMessage)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }


    }

    /**
     * Puts the whole parsed reply into the bundle as a Serializable under ORDER_DICT. HashMap is
     * Serializable, but its values must be too for the bundle to be written. The seller ID travels
     * alongside it.
     */
    protected void startConfirmCheckOutActivity(HashMap<?,?> h, Class<?> class1) {
        Intent intent = new Intent(this, class1);

        //Create the bundle
        Bundle bundle = new Bundle();
        //Add your data to bundle
        bundle.putSerializable("ORDER_DICT", h);

        intent.putExtra("SELLER_ID", sellerId);

        intent.putExtras(bundle);
        startActivityForResult(intent, 786);
    }

    /**
     * Posts the user name, login token, device ID, seller ID and the chosen entry's AddID as form
     * fields to the confirm URL. The reply comes back to onReceiveHttpCallBack with
     * CONFIRM_ADDR_CODE.
     */
    public void submitAddress(int position) {
        String my_uid = User.getUserName(getApplicationContext());
        String my_guid = User.getUserLoginToken(getApplicationContext());
        String my_did = Shared.getUDID(getApplicationContext());

        // Each entry must be a HashMap whose "AddID" value is a String; the cast below relies on
        // that.
        HashMap<String, Object> h = (HashMap<String, Object>)addrObj[position];

        ArrayList<List<NameValuePair>> list_name_value_pairs = new ArrayList<List<NameValuePair>>();
        List<NameValuePair> name_pairs = new ArrayList<NameValuePair>();

        name_pairs.add(new BasicNameValuePair("MyUID", my_uid));
        name_pairs.add(new BasicNameValuePair("MyGUID", my_guid));
        name_pairs.add(new BasicNameValuePair("MyDID", my_did));
        name_pairs.add(new BasicNameValuePair("SellerID", sellerId));
        name_pairs.add(new BasicNameValuePair("AddID", (String)h.get("AddID")));
        list_name_value_pairs.add(name_pairs);

        HttpPostAsync asyn_post = new HttpPostAsync(this, this, CONFIRM_ADDR_CODE);
        asyn_post.setNameValuePairs(list_name_value_pairs);

        String[] string = new String[]{Shared.dordetorDomain + "/Auc/XML/BuyNow/lPlaceOrder_Confirm.asp"};
        asyn_post.setURLs(string);
        // The same one-element array is given to setURLs and to execute. Unlike the address fetch,
        // this uses the default executor.
        asyn_post.execute(string);
    }

    @Override
    public void onReceiveHttpCallBack (String result, int code)
    {
        String message = "";
        try
        {
            // Every reply is read as a plist whose root must be a dictionary; any other root makes
            // the cast throw, which lands in the generic catch.
            HashMap<?,?> h = (HashMap<?,?>)Plist.objectFromXml(result);

            if (code == GET_ADDR_CODE) {
                // Exceptions thrown while handling the parsed reply are caught here too. For
                // example, a missing "Error" key causes a NullPointerException, which ends in the
                // closing error alert.
                processAddrResult(h);
            } else if (code == CONFIRM_ADDR_CODE) {
                processResult(h);
            }

        }
        catch(XmlParseException e)
        {		message =  ErrorMessage.XMLPARSE_EX + "\nCode : 0406";
        }
        catch(NullPointerException e)
        {		message =  ErrorMessage.NULLPOINTER_EX + "\nCode : 0407";
        }
        catch(Exception e)
        {		Utils.printException(e);
            message =  ErrorMessage.EXCEPTIONS + "\nCode : 0408";
        }
        finally {
            // message stays empty on success, so no alert is shown. Any caught failure shows an
            // alert whose OK closes the screen.
            if (message.equals("") == false && isFinishing() == false) {
                AlertView alertView = new AlertView ( this, getString ( R.string.comm_whoops ), message, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE );
                alertView.setCallBack ( this );
                alertView.show ();
            }
        }
    }
    /**
     * A null reply is ignored. Error "0" with an "Addresses" key replaces the list, and without
     * that key nothing changes. Error "1" shows the message and closes the screen on OK. Failures
     * while updating the list are logged, not shown.
     */
    public void processAddrResult(HashMap<?,?> h) {
        if (h != null) {
            ArrayList<?> a = (ArrayList<?>) h.get("Error");

            HashMap<?, ?> h1 = (HashMap<?, ?>) a.toArray()[0];

            String strError = (String) h1.get("Error");
            String strMessage = (String) h1.get("Message");


            if (strError.equals("0")) {
                if (h.containsKey("Addresses")) {
                    try {
                        a = (ArrayList<?>) h.get("Addresses");

                        addrObj = new Object[0];
                        addrObj = a.toArray();
                        createAddrList();

                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                }
            } else if (strError.equals("1")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.warning));
                builder.setMessage(strMessage)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                CheckOutAddrActivity.this.finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        }
    }

    /**
     * Static accessor that the delayed animation runnable uses to reach the private button field.
     */
    static AddFloatingActionButton getAddAddressFABButton(CheckOutAddrActivity checkOutAddress) {
        return checkOutAddress.addAddressFABButton;
    }

    /**
     * Runs on first show and on every return, such as after the address form, so the list is
     * refetched each time unless the checkout flag asks the screen to close.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (isSuccessfulCheckOut) {
            finish();
        } else {
            getAddressesData(CheckOutAddrActivity.this, this.sellerId);
        }
    }
    @Override
    public void onStart()
    {
        super.onStart();
        // Tracking reports are started here and stopped in onStop, so the two calls are always
        // paired with the visible lifetime.
        Track.startReportActivity(this, this);
    }
    @Override
    public void onStop()
    {
        super.onStop();
        Track.stopReportActivity(this, this);
    }
}
