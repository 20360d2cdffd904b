/*
 * Lets a logged-in buyer pick, add or edit a shipping address during checkout, then confirms the
 * chosen address with the server. onCreate normalises the seller id extra, builds the list and
 * starts a GET for the saved addresses. Every server reply arrives in onReceiveHttpCallBack, is
 * parsed from plist XML and is routed by its request code to the matching process method. Tapping
 * a row opens the address form in edit mode or posts the address for confirmation otherwise, and
 * the form reports back through onActivityResult. A single seller id and a comma-separated list of
 * several ids use different endpoints and different result handlers.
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
import android.widget.Toast;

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
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CheckOutAddrNewActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {
    /**
     * Request codes passed to the HTTP tasks and matched in onReceiveHttpCallBack, so each reply
     * reaches the right handler: address list, single-seller confirm, or multi-seller confirm.
     */
    public static final int GET_ADDR_CODE = 4892;
    /**
     * Alert action code; when the alert's OK button is pressed, onAlertDialogOKClick cancels the
     * result and closes the screen.
     */
    protected static final int ALERT_FAIL_FINISH_CODE = 3547;
    protected static final int CONFIRM_ADDR_CODE = 2947;
    protected static final int CONFIRM_MULTIPLE_ADDR_CODE = 2949;
    /**
     * Static flag that closes the screen in onResume when it is true; onCreate clears it, so each
     * new instance starts with it false.
     */
    public static boolean isSuccessfulCheckOut = false;

    protected CheckOutAddrNewAdapter coaAdapter;
    protected ProgressDialog loadingDialog;
    /**
     * Raw address entries from the last successful address reply, each a HashMap that setupList
     * turns into an AddressModel.
     */
    protected Object[] addrObj;
    /**
     * Filled from the saved instance state in onCreate before the adapter is built, so a rotation
     * or recreation shows the earlier list before the server reply arrives.
     */
    protected ArrayList<AddressModel> addressList = new ArrayList();
    protected ListView list;
    /**
     * Comma-separated seller ids with any "@" suffix removed in onCreate; its comma count picks
     * the single or multiple endpoint.
     */
    protected String sellerId;
    /**
     * Address id of the most recent submitAddress call, kept so startConfirmCheckOutActivity can
     * forward it to the confirm screen.
     */
    protected String addId;
    private AddFloatingActionButton addAddressFABButton;
    /**
     * Captured in onCreateOptionsMenu and null until then; setIsEditAddress does nothing while it
     * is null.
     */
    private Menu optionsMenu;

    /**
     * Shows the add-address button after a 500 ms delay and scales it in with an overshoot, so the
     * button pops in once the screen is visible.
     */
    private void animateFABBtn() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAddressFabButton(CheckOutAddrNewActivity.this).setVisibility(View.VISIBLE);

                //Animation
                Animation scaleAnim = AnimationUtils.loadAnimation(CheckOutAddrNewActivity.this, R. anim. scale);
                scaleAnim.setInterpolator(new OvershootInterpolator());
                Animation.AnimationListener animListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removes the finished animation so the button keeps its normal state and
                        // responds to later visibility changes.
                        getAddressFabButton(CheckOutAddrNewActivity.this).clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                };
                scaleAnim.setAnimationListener(animListener);
                getAddressFabButton(CheckOutAddrNewActivity.this).startAnimation(scaleAnim);
            }
        }, 500);
    }

    /**
     * Static, so it takes the activity both as context and as receiver of the HTTP reply, which
     * comes back tagged GET_ADDR_CODE. The request is sent only when both the stored user name and
     * the login token are non-empty; otherwise an error alert is shown, and its OK closes the
     * screen.
     */
    public static void getAddressesData(Activity activity, String sellerIdParam) {
        Shared shared = new Shared(activity);
        String myDevId = shared.get_udid(activity);

        String myUserId = "";
        String myGuidId = "";
        myUserId = User.getUserName(activity.getApplicationContext());
        myGuidId = User.getUserLoginToken(activity.getApplicationContext());

        boolean isLoggedIn = true;
        if(myUserId == null || myUserId.length() <= 0) {
            isLoggedIn = false;
        }
        if(myGuidId == null || myGuidId.length() <= 0) {
            isLoggedIn = false;
        }

        if(isLoggedIn) {
            String[] urlArray = new String[1];

            String tempURL = Shared.dordetorDomain + "/Auc/XML/BuyNow/lPlaceOrder";

            // Several sellers switch the endpoint, for example "12,34" gives lPlaceOrderM.asp
            // while "12" gives lPlaceOrder.asp.
            String[] sellerIdsArr = sellerIdParam.split(",");
            if(sellerIdsArr != null && sellerIdsArr.length > 1) {
                tempURL += "M";
            }
            tempURL += ".asp?MyDID=" + myDevId + "&SellerID=" + sellerIdParam + "&MyUID=" + myUserId + "&MyGUID=" + myGuidId;


            // The whole URL, query string included, goes through Utils.urlencode before the GET
            // starts on the thread pool.
            urlArray[0] = Utils.urlencode(tempURL);
            new HttpGetAsync(activity, activity, GET_ADDR_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
        } else {
            //CUSTOM ALERT VIEW
            String errorMessage = activity.getString(R.string.please_login_before_access_auction_record);
            // Skips the alert while the activity is finishing, since a dialog cannot be shown on a
            // closing window.
            if (!activity.isFinishing()) {
                AlertView alert = new AlertView(activity, activity.getString(R.string.comm_whoops), errorMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(activity);
                alert.show();
            }
        }

    }

    /**
     * Static accessor to the private FAB field, used from the delayed runnable and the animation
     * listener.
     */
    static AddFloatingActionButton getAddressFabButton(CheckOutAddrNewActivity activity) {
        return activity.addAddressFABButton;
    }

    /**
     * Rebuilds the adapter's list from addrObj in server order. It clears the list first, so
     * repeated replies replace the rows instead of appending to them. A key missing from an entry
     * leaves that field null.
     */
    private void setupList() {
        coaAdapter.addressList.clear();

        for (int i = 0; i < addrObj.length; i++) {
            HashMap<?, ?> map = (HashMap<?, ?>) addrObj[i];
            String ID = (String) map.get("AddID");
            String ContactTitle = (String) map.get("ContactTitle");
            String ContactName = (String) map.get("ContactName");
            String Address1 = (String) map.get("Address1");
            String Address2 = (String) map.get("Address2");
            String City = (String) map.get("City");
            String PostCode = (String) map.get("PostCode");
            String StateID = (String) map.get("StateID");
            String CountryID = (String) map.get("CountryID");
            String PhoneDay = (String) map.get("PhoneDay");
            String PhoneNight = (String) map.get("PhoneNight");
            String EmailAddress = (String) map.get("EmailAddress");

            AddressModel addr = new AddressModel(ID, ContactTitle, ContactName, Address1, Address2, City, PostCode, StateID, CountryID, PhoneDay, PhoneNight, EmailAddress);
            coaAdapter.addressList.add(addr);
        }

    }

    /**
     * Opens the address form with no ADDRESS_ACTION extra, which the form answers with ADD_ADDR.
     * The button's screen X position and colour are passed only when a view is given; the NEW_ADDR
     * start path passes null and so sends neither.
     */
    protected void addNewAddress(View view) {
        Intent addNewAddrIntent = new Intent(CheckOutAddrNewActivity.this, getShipAddrFormActivityClass());
        addNewAddrIntent.putExtra("SELLER_ID", sellerId);
        if(view != null) {
            int[] coordinate = new int[2];

            view.getLocationOnScreen(coordinate);
            addNewAddrIntent.putExtra("FABX", coordinate[0]);
            addNewAddrIntent.putExtra("FABColorNormal", addAddressFABButton.getColorNormal());
        }
        // The add and edit forms share this request code; onActivityResult tells them apart by the
        // ADDR_ACTION extra in the result.
        startActivityForResult(addNewAddrIntent, 0x37a);
    }

    /**
     * Builds the list view and adapter only on the first call, so calling it again keeps the
     * current adapter and click handler.
     */
    public void createAddrList() {
        try {
            if (list == null) {
                list = findViewById(R.id.addrlist);
            }

            if (coaAdapter == null) {
                coaAdapter = new CheckOutAddrNewAdapter(CheckOutAddrNewActivity.this, addressList);

                list.setAdapter(coaAdapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                        // A row tap edits the address while the adapter is in editing mode and
                        // submits it for confirmation otherwise.
                        if (coaAdapter.getItem(position) != null) {
                            if(coaAdapter.getIsEditingMode()) {
                                editAddress(position);
                            } else {
                                submitAddress(position);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Opens the form in UPDATE mode with every field of the tapped address preloaded. The form
     * sends the edited values back under other keys (ContactName, Address1 and so on), which
     * onActivityResult reads.
     */
    public void editAddress(int position) {
        String myUserId = User.getUserName(getApplicationContext());
        String myGuidId = User.getUserLoginToken(getApplicationContext());

        AddressModel addr = coaAdapter.addressList.get(position);
        Intent newAddrIntent = new Intent(CheckOutAddrNewActivity.this, getShipAddrFormActivityClass());
        newAddrIntent.putExtra("ADDRESS_ACTION","UPDATE");
        newAddrIntent.putExtra("SELLER_ID", sellerId);
        newAddrIntent.putExtra("ADDRESS_ID", addr.getID());
        newAddrIntent.putExtra("RECIPIENT_NAME", addr.getName());
        newAddrIntent.putExtra("RECIPIENT_ADDR_1", addr.getAddr1());
        newAddrIntent.putExtra("RECIPIENT_ADDR_2", addr.getAddr2());
        newAddrIntent.putExtra("RECIPIENT_CITY", addr.getCity());
        newAddrIntent.putExtra("RECIPIENT_POST_CODE", addr.getPostCode());
        newAddrIntent.putExtra("RECIPIENT_PHONE_HOME", addr.getPhone());
        newAddrIntent.putExtra("RECIPIENT_PHONE", addr.getPhoneNight());
        newAddrIntent.putExtra("RECIPIENT_EMAIL", addr.getEmail());
        newAddrIntent.putExtra("RECIPIENT_STATE", addr.getState());
        newAddrIntent.putExtra("RECIPIENT_COUNTRY", addr.getCountry());
        startActivityForResult(newAddrIntent, 0x37a);
    }

    /**
     * Protected hooks that choose the confirm screen and the address form, so a subclass can swap
     * either target without changing the flow.
     */
    protected Class<?> getConfirmCheckOutActivity() {
        return ConfirmCheckoutJSONNewActivity.class;
    }

    protected Class<?> getShipAddrFormActivityClass() {
        return ShipAddrFormActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the address form is handled; a cancelled form leaves the
        // list and the mode unchanged.
        if(requestCode == 0x37a && resultCode == RESULT_OK) {
            String addAction = data.getStringExtra("ADDR_ACTION");
            String addrID = data.getStringExtra("ID");
            String emailAddress = data.getStringExtra("EmailAddress");
            String recipientName = data.getStringExtra("ContactName");
            String recipientAddr1 = data.getStringExtra("Address1");
            String recipientAddr2 = data.getStringExtra("Address2");
            String recipientCity = data.getStringExtra("City");
            String recipientState = data.getStringExtra("StateID");
            String recipientPostCode = data.getStringExtra("PostCode");
            String recipientCountry = data.getStringExtra("CountryID");
            String recipientPhoneHome = data.getStringExtra("HomePhone");
            String recipientPhone = data.getStringExtra("MobilePhone");

            String updateSuccessMsg = "";
            // Edits update the first row whose id matches the returned ID in place; when no row
            // matches, nothing changes but the toast still shows.
            if(addAction.equals("EDIT_ADDR")) {
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).getID().equals(addrID)) {
                        addressList.get(i).setEmail(emailAddress);
                        addressList.get(i).setName(recipientName);
                        addressList.get(i).setAddr1(recipientAddr1);
                        addressList.get(i).setAddr2(recipientAddr2);
                        addressList.get(i).setCity(recipientCity);
                        addressList.get(i).setState(recipientState);
                        addressList.get(i).setPostCode(recipientPostCode);
                        addressList.get(i).setCountry(recipientCountry);
                        addressList.get(i).setPhone(recipientPhoneHome);
                        addressList.get(i).setPhoneNight(recipientPhone);
                        break;
                    }
                }
                // After an edit the screen leaves editing mode, restoring the add button and the
                // Edit title, the same as the off branch of setIsEditAddress.
                if(coaAdapter.getIsEditingMode()) {
                    MenuItem editAddrMenuItem = optionsMenu.findItem(R.id.action_edit_addr);
                    coaAdapter.setIsEditingMode(false);

                    addAddressFABButton.setVisibility(View.VISIBLE);

                    editAddrMenuItem.setTitle(getString(R.string.action_edit));
                }
                coaAdapter.notifyDataSetChanged();

                updateSuccessMsg = getString(R.string.address_successful_modified);

            } else if(addAction.equals("ADD_ADDR")) {
                // A new address goes to the top of the list with an empty contact title, and
                // submitAddress(0) confirms it at once, so adding an address also selects it for
                // checkout.
                AddressModel addressModel = new AddressModel(addrID, "", recipientName, recipientAddr1, recipientAddr2, recipientCity, recipientPostCode, recipientState, recipientCountry, recipientPhoneHome, recipientPhone, emailAddress);
                coaAdapter.addressList.add(0, addressModel);
                coaAdapter.notifyDataSetChanged();

                submitAddress(0);

                updateSuccessMsg = getString(R.string.address_successful_added);
            }

            // When ADDR_ACTION is neither value, the message stays empty and an empty toast is
            // shown.
            Toast.makeText(this, updateSuccessMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAlertDialogOKClick(int action, DialogInterface dialog, Object data) {
        dialog.dismiss();

        // Only ALERT_FAIL_FINISH_CODE closes the screen; any other action just dismisses the
        // dialog.
        switch(action) {
            case ALERT_FAIL_FINISH_CODE:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While editing, Back leaves editing mode instead of leaving the screen; the home button
        // takes the same path through onOptionsItemSelected.
        if(coaAdapter != null && coaAdapter.getIsEditingMode()) {
            setIsEditAddress(optionsMenu);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locks the screen back to portrait after any configuration change, matching the lock set
        // in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkoutaddr_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_choose_address));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());

        list = findViewById(R.id.addrlist);

        // Add Address FAB Button
        addAddressFABButton = (AddFloatingActionButton) findViewById(R.id.add_address_fab_btn);
        addAddressFABButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addNewAddress(v);
            }
        });

        View rootLayoutView = findViewById(R.id.check_out_header_parent);
        View txtStep2 = rootLayoutView.findViewById(R.id.txt_second_step);
        // Enables the second step marker in the checkout header, showing the address step as the
        // current one.
        txtStep2.setEnabled(true);

        animateFABBtn();

        isSuccessfulCheckOut = false;
        Bundle extrasBundle = getIntent().getExtras();
        sellerId = extrasBundle.getString("SELLER_ID");

        try {
            // Strips everything after "@" from each seller id, for example "12@a,34@b" becomes
            // "12,34". Each id is followed by a comma, so a non-empty result always ends with one,
            // and only that last comma is removed. Any exception here leaves sellerId as it came
            // in.
            String[] sellerIdsArr = sellerId.split(",");
            String newSellerIdStr = "";
            if(sellerIdsArr != null) {
                for(int i=0; i<sellerIdsArr.length; i++) {
                    newSellerIdStr += sellerIdsArr[i].split("@")[0] + ",";
                }
            }

            if(!newSellerIdStr.isEmpty() && newSellerIdStr.charAt(newSellerIdStr.length() - 1) == ',') {
                newSellerIdStr = newSellerIdStr.substring(0, newSellerIdStr.length() - 1);
                sellerId = newSellerIdStr;
            }
        } catch(Exception ex) {
            Utils.printException(ex);
        }

        // The restored list must be in place before createAddrList, because the adapter is built
        // with it.
        if(savedInstanceState != null && savedInstanceState.containsKey("address_list")) {
            addressList = savedInstanceState.getParcelableArrayList("address_list");
        }

        createAddrList();
        // The address list is fetched again even after a restore, so the server copy replaces the
        // saved rows when the reply arrives.
        getAddressesData(CheckOutAddrNewActivity.this, sellerId);
        // With a true NEW_ADDR extra the form opens straight away, on top of this screen, without
        // a source view.
        if(extrasBundle.containsKey("NEW_ADDR") && extrasBundle.getBoolean("NEW_ADDR")) {
            addNewAddress(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.checkout_addr, menu);
        // Keeps the menu so edit-mode toggles can change the Edit item's title.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if(item.getItemId() == R.id.action_add_addr) {
            return true;
        } else if(item.getItemId() == R.id.action_edit_addr) {
            setIsEditAddress(optionsMenu);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(String result, int uniqueID) {
        String errorMessage = "";
        try {
            HashMap<?, ?> map = null;
            // Every reply is parsed as plist XML into a map before routing, so a malformed body
            // lands in the XML parse catch.
            map = (HashMap<?, ?>) Plist.objectFromXml(result);

            if (uniqueID == GET_ADDR_CODE)
                processAddrResult(map);
            else if (uniqueID == CONFIRM_ADDR_CODE)
                processResult(map);
            else if (uniqueID == CONFIRM_MULTIPLE_ADDR_CODE)
                processResultM(map);

        } catch (XmlParseException e) {
            // Each failure type gets its own error code in the message. The alert in finally
            // closes the screen when its OK is pressed.
            errorMessage = ErrorMessage.XMLPARSE_EX + "\n" + "Code : 0406";
        } catch (NullPointerException e) {
            errorMessage = ErrorMessage.NULLPOINTER_EX + "\n" + "Code : 0407";
        } catch (Exception e) {
            errorMessage = ErrorMessage.EXCEPTIONS + "\n" + "Code : 0408";
            Utils.printException(e);
        } finally {
            // The alert shows only when an error was caught and the activity is still alive; a
            // successful parse leaves errorMessage empty.
            if (!errorMessage.equals("") && !isFinishing()) {
                //AlertView
                AlertView alert = new AlertView(CheckOutAddrNewActivity.this, getString(R.string.comm_whoops), errorMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(CheckOutAddrNewActivity.this);
                alert.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes this screen when the static checkout flag is true, for example on returning here
        // after a completed checkout.
        if (isSuccessfulCheckOut == true) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LLog.d("debugapp", "address = "+ coaAdapter.addressList.size());
        // Saves the adapter's rows under the key onCreate restores from; this needs coaAdapter to
        // exist, which createAddrList ensures in onCreate.
        outState.putParcelableArrayList("address_list", coaAdapter.addressList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop reporting are paired in onStart and onStop, so each visible period is
        // reported once.
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    /**
     * Handles the address-list reply. The first element of the Error array holds the code and
     * message: "0" loads the Addresses array into the list, "1" shows a warning that closes the
     * screen when dismissed, and any other code is ignored.
     */
    public void processAddrResult(HashMap<?, ?> map) {
        if (map != null) {
            ArrayList<?> errorArrayMap = (ArrayList<?>) map.get("Error");
            HashMap<?, ?> infoMap = (HashMap<?, ?>) errorArrayMap.toArray()[0];
            String errorCode = (String) infoMap.get("Error");
            String message = (String) infoMap.get("Message");

            if (errorCode.equals("0")) {
                String AddressesKey = "Addresses";
                if (map.containsKey(AddressesKey)) {
                    try {
                        ArrayList<?> tempArray = (ArrayList<?>) map.get(AddressesKey);
                        // Replaced by the array on the next line; setupList then reads the
                        // addresses from addrObj.
                        addrObj = new Object[0];
                        addrObj = tempArray.toArray();

                        setupList();
                        coaAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        Utils.printException(ex);
                    }
                }
            } else if (errorCode.equals("1")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.warning));
                builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Single-seller confirm reply. With error "0" and OutOfStockFound "0", this screen closes and
     * the confirm screen opens with the whole reply. Out of stock "1" shows the server's text and
     * closes the screen on Yes. Error "1" shows the message and keeps the user here so another
     * address can be picked.
     */
    public void processResult(HashMap<?, ?> map) {
        ArrayList<?> errorArrayMap = (ArrayList<?>) map.get("Error");
        HashMap<?, ?> infoMap = (HashMap<?, ?>) errorArrayMap.toArray()[0];
        String errorCode = (String) infoMap.get("Error");
        String message = (String) infoMap.get("Message");

        if (errorCode.equals("0")) {
            String outOfStockFound = (String) map.get("OutOfStockFound");

            if (outOfStockFound.equals("0")) {
                // This screen is finished before the confirm screen starts, so Back from the
                // confirm screen does not return here.
                finish(); // Close the current activity.
                startConfirmCheckOutActivity(map, getConfirmCheckOutActivity());
            } else if (outOfStockFound.equals("1")) {
                String outOfStockText = (String) map.get("OutOfStockDisplayText");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Warning");
                builder.setMessage(outOfStockText).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
                builder.create().show();
            }
        } else if (errorCode.equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage(message).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Multi-seller confirm result. Checkout goes ahead only if no seller reports OutOfStockFound
     * "1". The first such seller shows one warning, using the display text from the top-level map
     * rather than the seller's entry. Values other than "0" and "1" neither block nor warn.
     */
    public void processResultM(HashMap<?, ?> map) {
        if (map != null && map.containsKey("Error")) {
            ArrayList<?> errorArrayMap = (ArrayList<?>) map.get("Error");
            HashMap<?, ?> infoMap = (HashMap<?, ?>) errorArrayMap.toArray()[0];
            String errorCode = (String) infoMap.get("Error");
            String message = (String) infoMap.get("Message");
            // A reply without an error code is dropped silently; no dialog appears and the screen
            // stays open.
            if (errorCode == null) {
                return;
            }

            if (errorCode.equals("0")) {
                String sellerKey = "Sellers";
                ArrayList<?> tempArray = (ArrayList<?>) map.get(sellerKey);
                Object[] sellers = tempArray.toArray();
                boolean canCheckOut = true;
                for (int i = 0; i < sellers.length; i++) {
                    // Reuses infoMap for each seller entry; the top-level message was already read
                    // above.
                    infoMap = (HashMap<?, ?>) sellers[i];
                    String outOfStockFound = (String) infoMap.get("OutOfStockFound");

                    if (outOfStockFound.equals("0")) {
                        continue;
                    } else if (outOfStockFound.equals("1")) {
                        String outOfStockText = (String) map.get("OutOfStockDisplayText");
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.warning));
                        builder.setMessage(outOfStockText).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        // The out-of-stock warning is shown only while the activity is alive, but
                        // checkout is blocked in either case.
                        if(!isFinishing()) {
                            builder.create().show();
                        }

                        canCheckOut = false;
                        break;
                    }
                }

                if (canCheckOut) {
                    finish(); // Close the current activity.
                    startConfirmCheckOutActivity(map, getConfirmCheckOutActivity());
                    return;
                }
            } else if (errorCode.equals("1")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Warning");
                builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Toggles editing mode: entering it hides the add button and shows Done, leaving it shows the
     * button and Edit. Nothing happens before the adapter or the menu exists.
     */
    protected void setIsEditAddress(Menu menu) {
        if(coaAdapter != null && menu != null) {
            MenuItem editAddrMenuItem = menu.findItem(R.id.action_edit_addr);
            if(coaAdapter.getIsEditingMode()) {
                coaAdapter.setIsEditingMode(false);

                addAddressFABButton.setVisibility(View.VISIBLE);

                editAddrMenuItem.setTitle(getString(R.string.action_edit));
            } else {
                coaAdapter.setIsEditingMode(true);

                addAddressFABButton.setVisibility(View.GONE);

                editAddrMenuItem.setTitle(getString(R.string.action_done));
            }
            // The list is refreshed so the rows redraw in the new mode.
            coaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards the whole server reply as ORDER_DICT, together with the normalised seller ids and
     * the address id kept by submitAddress.
     */
    protected void startConfirmCheckOutActivity(HashMap<?, ?> map, Class<?> className) {
        Intent intent = new Intent(CheckOutAddrNewActivity.this, className);
        intent.putExtra("ORDER_DICT", map);
        intent.putExtra("SELLER_ID", sellerId);
        intent.putExtra("AddID", addId);
        startActivityForResult(intent, 0x312);
    }

    /**
     * Posts the chosen address to the confirm endpoint as form fields and records its id in the
     * addId field for the confirm screen.
     */
    public void submitAddress(int position) {
        String myUserId = User.getUserName(getApplicationContext());
        String myGuidId = User.getUserLoginToken(getApplicationContext());
        String myDevId = Shared.getUDID(getApplicationContext());
        String addId = coaAdapter.addressList.get(position).getID();

        int HTTPCallBackId = CheckOutAddrNewActivity.CONFIRM_ADDR_CODE;

        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<List<NameValuePair>>();

        List<NameValuePair> nvp = new ArrayList<NameValuePair>();
        nvp.add(new BasicNameValuePair("MyUID", myUserId));
        nvp.add(new BasicNameValuePair("MyGUID", myGuidId));
        nvp.add(new BasicNameValuePair("MyDID", myDevId));
        nvp.add(new BasicNameValuePair("SellerID", sellerId));
        nvp.add(new BasicNameValuePair("AddID", addId));
        this.addId = addId;
        nameValuePairs.add(nvp);

        String tempURL = Shared.dordetorDomain + "/Auc/XML/BuyNow/lPlaceOrder_Confirm";

        // More than one seller id switches to lPlaceOrder_ConfirmM.asp and tags the reply
        // CONFIRM_MULTIPLE_ADDR_CODE, so processResultM handles it; for example "12,34" takes this
        // path, while "12" goes to lPlaceOrder_Confirm.asp and processResult.
        String[] sellerIdsArr = sellerId.split(",");
        if (sellerIdsArr != null && sellerIdsArr.length > 1) {
            tempURL += "M";
            HTTPCallBackId = CheckOutAddrNewActivity.CONFIRM_MULTIPLE_ADDR_CODE;
        }
        tempURL += ".asp";

        String[] urls = {tempURL};
        HttpPostAsync hpa = new HttpPostAsync(CheckOutAddrNewActivity.this, CheckOutAddrNewActivity.this, HTTPCallBackId);
        // The form fields and URLs are set on the task before it runs.
        hpa.setNameValuePairs(nameValuePairs);
        hpa.setURLs(urls);
        hpa.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }
}
