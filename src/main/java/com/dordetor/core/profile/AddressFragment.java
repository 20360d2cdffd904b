/*
 * Shows the signed-in user's saved delivery addresses in a RecyclerView and lets the user add,
 * edit, delete and choose a default one. In checkout mode it also sends the tapped address to the
 * cart API to confirm an order. The list comes from an authorised GET made when the view is first
 * created. onViewCreated seeds two header rows (IDs "-1" and "-2"), so the default address sits at
 * index 1 and the other addresses follow the second header. Every HTTP request here is made with
 * this fragment as its callback, so all replies reach onReceiveHttpCallBack, which dispatches on
 * the int code given to the HttpGetAsync or HttpPostAsync instance. The add/edit form reports back
 * through onActivityResult, and an order is only confirmed when seller IDs were passed in the
 * fragment arguments.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;
import com.dordetor.core.model.AddressModel;
import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.shoppingcart.ConfirmCheckoutJSONNewActivity;
import com.dordetor.core.shoppingcart.ShipAddrFormActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.PreferencesKeyName;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HTTP callback and AlertView listener, so each request and each alert carries an
 * int code that the shared handler methods switch on.
 */
public class AddressFragment extends Fragment implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener {

    /**
     * Request codes given to the HTTP helpers; onReceiveHttpCallBack uses them to tell a list
     * fetch from a delete reply.
     */
    public static final int GET_ADDR_CODE = 4892;
    public static final int DELETE_ADDR_CODE = 4894;

    /**
     * Request code for the add/edit form; onActivityResult handles only results that carry this
     * code together with RESULT_OK.
     */
    public static final int ACTIVITY_SHIP_FORM_CODE = 9202;

    /**
     * AlertView request codes: onAlertDialogOKClick sends the delete only for
     * ALERT_CONFIRM_DELETE, and for ALERT_FAILED_GET it only logs before closing the alert.
     */
    public static final int ALERT_CONFIRM_DELETE = 3169;
    public static final int ALERT_FAILED_GET = 3120;

    /**
     * Order-confirm request codes set by submitAddress; both route the reply to processResultNew,
     * and the second is used when sellerId lists more than one seller.
     */
    protected static final int CONFIRM_ADDR_CODE = 2947;
    protected static final int CONFIRM_MULTIPLE_ADDR_CODE = 2949;

    /**
     * The reply to the set-default POST is only logged, because the list has already been
     * reordered locally before the request is sent.
     */
    private static final int SET_DEFAULT_ADDR_CODE = 2948;

    /**
     * When the OK button of an alert with this code is tapped, the host activity is finished.
     */
    protected static final int ALERT_FAIL_FINISH_CODE = 3547;

    private FloatingActionButton addFAB;
    private RecyclerView addressListRV;
    private AddressAdapter adapter;
    private ProgressWheel progressWheel;

    /**
     * ID and position of the row chosen for deletion, set in onDeleteClick and read when the
     * delete is confirmed and again when the delete reply arrives.
     */
    private String selectedAddrId;
    private int selectedPos;
    /**
     * Comma-separated seller IDs from the arguments; null switches the screen to plain
     * address-book mode, in which submitAddress sends nothing.
     */
    protected String sellerId;
    /**
     * Forwarded to the confirm-checkout screen under the AddID extra by both start methods.
     */
    protected String addId;

    protected static Fragment addressFragment = null;

    /**
     * Set when a confirmed delete is sent and cleared once the delete reply has been handled.
     */
    private boolean isLoading;
    /**
     * Bundle keys for the list's scroll state and for the address rows kept across recreation.
     */
    private static final String LAYOUT_MANAGER_STATE_KEY = "LAYOUT_MANAGER_STATE_KEY";
    private static final String LOADED_LIST_KEY = "LOADED_LIST_KEY";

    /**
     * Hook for subclasses to open a different confirm-checkout screen; both confirm paths start
     * the class returned here.
     */
    protected Class<?> getConfirmCheckOutActivity() {
        return ConfirmCheckoutJSONNewActivity.class;
    }

    /**
     * Hook for the add/edit form screen, used both by addNewAddress and by the edit button
     * handler.
     */
    protected Class<?> getShipAddrFormActivityClass() {
        return ShipAddrFormActivity.class;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the scroll position saved in onSaveInstanceState. The rows were already
        // restored in onCreateView, so the layout manager gets its state after the adapter is set.
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(LAYOUT_MANAGER_STATE_KEY);
            if (addressListRV.getLayoutManager() != null) {
                addressListRV.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the form is handled. The form is then expected to put
        // ADDR_ACTION and the address fields into data, under the same names the server uses in
        // the list reply.
        if(requestCode == ACTIVITY_SHIP_FORM_CODE && resultCode == Activity.RESULT_OK){
            String action = data.getStringExtra("ADDR_ACTION");

            String addrId = data.getStringExtra("ID");
            String addrEmail = data.getStringExtra("EmailAddress");

            String addrName = data.getStringExtra("ContactName");
            String addrLine1 = data.getStringExtra("Address1");
            String addrLine2 = data.getStringExtra("Address2");
            String addCity = data.getStringExtra("City");
            String addState = data.getStringExtra("StateID");//ex Johor
            String addZIP = data.getStringExtra("PostCode");//ex 81200
            String addCountry = data.getStringExtra("CountryID");//ex Malaysia
            String addTel = data.getStringExtra("HomePhone");//home
            String addMobile = data.getStringExtra("MobilePhone");//mobile

            String resultMsg = "";

            // An edit updates the matching row in place, found by ID. If no row matches, nothing
            // changes, but the success toast is still shown.
            if (action.equals("EDIT_ADDR")) {
                final int itemCount = adapter.getItemCount();
                for (int index = 0; index < itemCount; index++) {
                    if (adapter.addressList.get(index).getID().equals(addrId)) {
                        adapter.addressList.get(index).setEmail(addrEmail);
                        adapter.addressList.get(index).setName(addrName);
                        adapter.addressList.get(index).setAddr1(addrLine1);
                        adapter.addressList.get(index).setAddr2(addrLine2);
                        adapter.addressList.get(index).setCity(addCity);
                        adapter.addressList.get(index).setState(addState);
                        adapter.addressList.get(index).setPostCode(addZIP);
                        adapter.addressList.get(index).setCountry(addCountry);
                        adapter.addressList.get(index).setPhone(addTel);
                        adapter.addressList.get(index).setPhoneNight(addMobile);

                        adapter.notifyItemChanged(index);
                        break;
                    }
                }
                resultMsg = getString(R.string.address_successful_modified);

            } else if (action.equals("ADD_ADDR")) {
                // A new address gets a random colour from the AddressColor array, the same way the
                // rows loaded from the server do.
                AddressModel address = new AddressModel(addrId, "", addrName,
                        addrLine1, addrLine2, addCity, addZIP,
                        addState, addCountry, addTel, addMobile, addrEmail);

                // random pick
                Random r = new Random();
                int[] addrColorTagList = getResources().getIntArray(R.array.AddressColor);
                address.colorTag = addrColorTagList[r.nextInt(addrColorTagList.length)];

                int position;
                // Index 1 holds either the default address (positive ID) or, if there is no
                // default, the "-2" My addresses header. With a default the list starts [-1,
                // default, -2], so the new row goes to index 3, just under the second header.
                // Without one it starts [-1, -2], and the new row goes to index 2. The ID must be
                // numeric, or parseInt throws.
                if (Integer.parseInt(adapter.addressList.get(1).getID()) > 0) {
                    position = 3;
                } else {
                    position = 2;
                }

                adapter.addressList.add(position, address);
                adapter.notifyItemInserted(position);

                // perform the same as onItemClick() logic
                submitAddress(position);
                resultMsg = getString(R.string.address_successful_added);

            }

            // For an action other than the two handled above, resultMsg stays empty and the toast
            // shows no text.
            Toast.makeText(getContext(), resultMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAlertDialogCancelClick(int requestCode, DialogInterface dialog, Object data) {
        // Cancel only closes the alert, so an unconfirmed delete is never sent.
        dialog.cancel();
    }

    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object data) {
        if (requestCode == ALERT_CONFIRM_DELETE) {
            // selectedAddrId and selectedPos were set in onDeleteClick. The response removes the
            // row whose ID matches selectedAddrId, wherever it is in the list by then.
            isLoading = true;

            // The delete is sent as a DELETE to the address endpoint. User name, login token,
            // device ID and address ID go in the query string, and the bearer token goes in the
            // header.
            try {
                if (getActivity() != null) {
                    String uId = User.getUserName(getActivity().getApplicationContext());
                    String gId = User.getUserLoginToken(getActivity().getApplicationContext());
                    String DID = Shared.getUDID(getActivity().getApplicationContext());

                    final String url = Shared.dordetorAPIDomain + "/v2/memberapi/address?MyUID=" + uId + "&MyGUID=" + gId + "&MyDID=" +
                            DID + "&ID=" + selectedAddrId;

                    HttpGetAsync myGetData = new HttpGetAsync(getActivity(), this, DELETE_ADDR_CODE);
                    myGetData.setRequestType("DELETE");
                    myGetData.setShowCrouton(false);
                    UserToken userToken = new UserToken(getActivity());
                    myGetData.addHeaderField("Authorization", "Bearer " + userToken.getTokenFromLocal().getAccess_token());
                    myGetData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                }
            } catch (Exception e) {
                Utils.printException(e);
            }
            // The spinner keeps running until onReceiveHttpCallBack stops it.
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
        } else if (requestCode == ALERT_FAILED_GET) {
            LLog.d("debug", "Alert Failed Get");
        } else if (requestCode == ALERT_FAIL_FINISH_CODE) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        // Every OK click closes the alert after its branch has run.
        dialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments select the mode: SELLER_ID turns on checkout mode, and NEW_ADDR set to
        // true opens the add form at once, before any view exists.
        Bundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey("SELLER_ID")) {
                sellerId = getArguments().getString("SELLER_ID");
            }

            if (extras.containsKey("NEW_ADDR")) {
                if (extras.getBoolean("NEW_ADDR")) {
                    addNewAddress();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);

        // Toolbar
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The fragment's own toolbar becomes the activity's action bar with an up arrow, which
        // requires the host to be an AppCompatActivity.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar);

        // Pads the toolbar's top by the system-bar inset so its content sits below the status bar.
        // The other paddings are kept, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(),
                        systemInsets.top,
                        v.getPaddingRight(),
                        v.getPaddingBottom()
                );
                return insets;
            }
        });

        addFAB = view.findViewById(R.id.add_address_fab_btn);
        progressWheel = view.findViewById(R.id.progress_wheel);
        addressListRV = view.findViewById(R.id.recy_addr_list);

        ArrayList<AddressModel> loadedList = null;
        // Only a fresh start fetches from the server. After recreation, the rows saved in
        // onSaveInstanceState are used and no request is sent.
        if (savedInstanceState == null) {
            loadedList = new ArrayList<>();
            // The GET has no query parameters; the user is identified by the bearer token alone.
            // The reply handling expects the header rows that onViewCreated seeds into this
            // still-empty list.
            final String[] API_URL = new String[]{
                    String.format(Locale.ENGLISH, "%s/v2/memberapi/address", Shared.dordetorAPIDomain)
            };
            HttpGetAsync addressListRequest = new HttpGetAsync(getActivity(), this, GET_ADDR_CODE);
            addressListRequest.setShowCrouton(false);
            UserToken userToken = new UserToken(getActivity());
            addressListRequest.addHeaderField("Authorization", "Bearer " + userToken.getTokenFromLocal().getAccess_token());
            addressListRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, API_URL);
        } else {
            loadedList = savedInstanceState.getParcelableArrayList(LOADED_LIST_KEY);
        }

        // AddressAdapter is built from loadedList, and every other method reads and edits the rows
        // through adapter.addressList.
        addressListRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new AddressAdapter(loadedList);
        addressListRV.setAdapter(adapter);

        return view;
    }

    @Override
    public void onReceiveHttpCallBack(String result, int httpID) {
        // Replies that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null) {
            return;
        }

        // A true result from the connection check ends handling here. The spinner is stopped
        // through a Runnable posted on a Handler, and the reply is not parsed.
        final boolean checkValidAPIResult = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), result, true);
        if (checkValidAPIResult) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progressWheel.stopSpinning();
                }
            });
            return;
        }

        // Order-confirm replies go to their own parser and skip the code/description handling
        // below, including the finally block that stops the spinner.
        switch (httpID) {
            case CONFIRM_ADDR_CODE:
            case CONFIRM_MULTIPLE_ADDR_CODE:
                processResultNew(result);
                return;
        }

        try {
            JSONObject resultOBJ = new JSONObject(result);
            // A reply without a code is ignored, although the finally block still stops the
            // spinner.
            if (!resultOBJ.has("code")) {
                return;
            }

            int code = resultOBJ.getInt("code");
            // description is required as well; if it is missing, getString throws JSONException,
            // which is printed, and the reply is not processed further.
            String msg = resultOBJ.getString("description");

            if (httpID == SET_DEFAULT_ADDR_CODE) {
                Log.d("resultresult", result);
            } else if (httpID == GET_ADDR_CODE) {
                // Code 200 means the data array holds the user's saved addresses.
                if (code == 200) {
                    JSONArray Data = resultOBJ.getJSONArray("data");
                    int length = Data.length();

                    SharedPreferences sharedPref = getActivity().getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE,
                            Context.MODE_PRIVATE);

                    // random pick address color
                    int[] addrColorTagList = getResources().getIntArray(R.array.AddressColor);

                    // Each entry maps its JSON fields straight onto an AddressModel. A missing key
                    // throws and ends the loop, leaving the rows added so far in the list.
                    for (int index = 0; index < length; index++) {
                        JSONObject account = Data.getJSONObject(index);

                        String getID = account.getString("ID");
                        String getEmail = account.getString("EmailAddress");
                        String getContact = account.getString("ContactName");
                        String getAddress1 = account.getString("Address1");
                        String getAddress2 = account.getString("Address2");
                        String getCity = account.getString("City");
                        String getStateID = account.getString("StateID");
                        String getPostCode = account.getString("PostCode");
                        String getCountryID = account.getString("CountryID");
                        String getPhone = account.getString("HomePhone");
                        String getMobilePhone = account.getString("MobilePhone");

                        String addrId = getID;
                        String addrEmail = getEmail;
                        String addrName = getContact;
                        String addrLine1 = getAddress1;
                        String addrLine2 = getAddress2;
                        String addCity = getCity;
                        String addState = getStateID;//ex Johor
                        String addZIP = getPostCode;//ex 81200
                        String addCountry = getCountryID;//ex Malaysia
                        String addTel = getPhone;//home
                        String addMobile = getMobilePhone;//mobile

                        AddressModel newAddress = new AddressModel(addrId, addrEmail, addrName,
                                addrLine1, addrLine2, addCity, addZIP,
                                addState, addCountry, addTel, addMobile, addrEmail);
                        newAddress.isDefault = account.getBoolean("IsDefaulted");
                        // random pick
                        Random r = new Random();
                        newAddress.colorTag = addrColorTagList[r.nextInt(addrColorTagList.length)];

                        // SET default & MOVE if needed
                        if (newAddress.isDefault) {
                            adapter.addressList.add(1, newAddress);
                            adapter.notifyItemInserted(1);
                        } else {
                            adapter.addressList.add(newAddress);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        }
                    }
                } else {
                    // A non-200 code shows the server's description in an error alert whose OK
                    // only logs.
                    AlertView validationAlert = new AlertView(getActivity(), getString(R.string.comm_whoops), msg, AlertView.AlertType.ERROR, ALERT_FAILED_GET);
                    validationAlert.setCallBack(this);
                    validationAlert.show();
                }
            } else if (httpID == DELETE_ADDR_CODE) {
                // The row is removed by ID rather than by selectedPos, so it is still found if it
                // moved after the tap. If no row matches, the list is left unchanged.
                if (code == 200) {
                    // The row is found by the ID captured when delete was tapped.
                    for (int index = 0; index < adapter.addressList.size(); index++) {
                        String rowId = adapter.addressList.get(index).getID();
                        if (rowId != null && rowId.equals(selectedAddrId)) {
                            adapter.addressList.remove(index);
                            adapter.notifyItemRemoved(index);
                            break;
                        }
                    }
                } else {
                    AlertView validationAlert = new AlertView(getActivity(), getString(R.string.comm_whoops), msg, AlertView.AlertType.ERROR, ALERT_FAILED_GET);
                    validationAlert.setCallBack(this);
                    validationAlert.show();
                }
                // Cleared whether or not the server accepted the delete.
                isLoading = false;
            }
        } catch (JSONException e) {
            Utils.printException(e);
        } finally {
            // Runs on every path past the connection check, including the early return for a reply
            // with no code.
            progressWheel.stopSpinning();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The scroll state and the rows are saved only when a layout manager is set, which
        // onCreateView always does.
        if (addressListRV.getLayoutManager() != null) {
            outState.putParcelable(LAYOUT_MANAGER_STATE_KEY, addressListRV.getLayoutManager().onSaveInstanceState());
            outState.putParcelableArrayList(LOADED_LIST_KEY, adapter.addressList);
        }
        LLog.i("wwwww", "savedinstance");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View containerV = view.findViewById(R.id.frame_content);
        // In checkout mode, the step header is shown with its second step enabled, and the adapter
        // switches to its checkout appearance. Otherwise, the list's top padding and all container
        // padding are removed.
        if (sellerId != null) {
            view.findViewById(R.id.check_out_header_parent).findViewById(R.id.txt_second_step).setEnabled(true);
            view.findViewById(R.id.step_header_wrapper).setVisibility(View.VISIBLE);
            adapter.setIsCheckoutAddressBook(true);
        } else {
            addressListRV.setPadding(addressListRV.getPaddingLeft(),
                    0,
                    addressListRV.getPaddingRight(),
                    addressListRV.getPaddingBottom()
            );
            containerV.setPadding(0, 0, 0, 0);
        }
        // The spinner is started here for the initial fetch. After a restore no request is sent,
        // so it is stopped, as a reply would stop it.
        if (savedInstanceState == null) {
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
        } else {
            progressWheel.stopSpinning();
        }
        animateFABBtn();

        addFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewAddress();
            }
        });

        // The adapter reports row button taps with the adapter position of the tapped row.
        adapter.setOnButtonClickListener(new AddressAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(AddressAdapter.AddressViewHolder addressViewHolder, int position) {
                // Only the row's ID and position are stored here. The request itself is sent from
                // onAlertDialogOKClick if the user confirms.
                if (getActivity() != null) {
                    // setup id for further processing on delete
                    selectedAddrId = adapter.addressList.get(position).getID();
                    selectedPos = position;

                    AlertView confirmAlert = new AlertView(getActivity(), getString(R.string.comm_confirmation),
                            getString(R.string.delete_address_confirmation), AlertView.AlertType.WARNING,
                            getString(R.string.yes), getString(R.string.no), ALERT_CONFIRM_DELETE);
                    confirmAlert.setCallBack(AddressFragment.this);
                    confirmAlert.show();
                }
            }

            @Override
            public void onEditClick(AddressAdapter.AddressViewHolder addressViewHolder, int position) {
                // The form receives the row's current values under RECIPIENT_* keys together with
                // an UPDATE action. Its result comes back under ACTIVITY_SHIP_FORM_CODE to
                // onActivityResult.
                AddressModel address = adapter.addressList.get(position);

                Intent intent = new Intent(getContext(), getShipAddrFormActivityClass());
                intent.putExtra("ADDRESS_ACTION", "UPDATE");
                intent.putExtra("ADDRESS_ID", address.getID());
                intent.putExtra("RECIPIENT_NAME", address.getName());
                intent.putExtra("RECIPIENT_ADDR_1", address.getAddr1());
                intent.putExtra("RECIPIENT_ADDR_2", address.getAddr2());
                intent.putExtra("RECIPIENT_CITY", address.getCity());
                intent.putExtra("RECIPIENT_POST_CODE", address.getPostCode());
                intent.putExtra("RECIPIENT_PHONE_HOME", address.getPhone());//home
                intent.putExtra("RECIPIENT_PHONE", address.getPhoneNight());//mobile
                intent.putExtra("RECIPIENT_EMAIL", address.getEmail());
                intent.putExtra("RECIPIENT_STATE", address.getState());//johor
                intent.putExtra("RECIPIENT_COUNTRY", address.getCountry());//malaysia
                startActivityForResult(intent, ACTIVITY_SHIP_FORM_CODE);
            }

            @Override
            public void onItemClick(AddressAdapter.AddressViewHolder addressViewHolder, int position) {
                // Tapping a row in checkout mode requests an order confirmation for that row's
                // address.
                if (adapter.addressList.get(position) == null) {
                    return;
                }

                submitAddress(position);
            }

            @Override
            public void onSetDefaultClick(AddressAdapter.AddressViewHolder addressViewHolder, int position) {
                // Tapping set-default on the row that already fills the default slot does nothing.
                if (position == AddressAdapter.DEFAULT_ADDRESS_POSITION) {
                    return;
                }

                // The flag is set before the row is moved, so the adapter draws it as default when
                // it is rebound.
                AddressModel newDefault = adapter.addressList.get(position);
                newDefault.isDefault = true;

                AddressModel oldDefault = null;
                // The row in the default slot is read only when the list has at least two rows.
                if (adapter.getItemCount() >= 2) {
                    oldDefault = adapter.addressList
                            .get(AddressAdapter.DEFAULT_ADDRESS_POSITION);
                }

                // store newly selected default address id
                String newDefaultId = newDefault.getID();
                if (getActivity() != null) {
                    SharedPreferences.Editor editor = getActivity()
                            .getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE,
                                    Context.MODE_PRIVATE)
                            .edit();

                    String userName = User.getUserName(getActivity());
                    // The choice is stored locally under a key suffixed with the user name, so
                    // each account on the device keeps its own default.
                    editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID
                            + "_" + userName, newDefaultId);
                    editor.apply();

                    if (oldDefault != null) {
                        // A null or negative ID in the default slot means that slot holds a header
                        // row, so there is no default yet. The chosen row is then moved up into
                        // the slot and the header shifts down by one. Otherwise, the two rows swap
                        // places and the old default loses its flag.
                        if(oldDefault.getID() == null || Long.parseLong(oldDefault.getID()) < 0){
                            adapter.addressList.remove(position);
                            adapter.addressList
                                    .add(AddressAdapter.DEFAULT_ADDRESS_POSITION, newDefault);
                            adapter.notifyItemMoved(position, AddressAdapter.DEFAULT_ADDRESS_POSITION);
                            adapter.notifyItemChanged(AddressAdapter.DEFAULT_ADDRESS_POSITION);
                        }else{
                            oldDefault.isDefault = false;
                            adapter.addressList.set(position, oldDefault);
                            adapter.addressList
                                    .set(AddressAdapter.DEFAULT_ADDRESS_POSITION, newDefault);

                            // Two moves are reported to describe the swap of the two rows,
                            // followed by rebinds so both rows redraw their default state.
                            adapter.notifyItemMoved(position, AddressAdapter.DEFAULT_ADDRESS_POSITION);
                            adapter.notifyItemMoved(AddressAdapter.DEFAULT_ADDRESS_POSITION, position);

                            adapter.notifyItemChanged(AddressAdapter.DEFAULT_ADDRESS_POSITION);
                            adapter.notifyItemChanged(position);
                        }
                    }

                    // smooth scroll to top if the view is too far from default position
                    if (addressListRV.getLayoutManager() != null) {
                        // Scrolls back to the top only when the first visible row is more than one
                        // row past the default slot, so the moved default comes into view.
                        if (((LinearLayoutManager) addressListRV.getLayoutManager()).findFirstVisibleItemPosition() - 1 > AddressAdapter.DEFAULT_ADDRESS_POSITION) {
                            addressListRV.smoothScrollToPosition(0);
                        }
                    }
                }

                // http request: notify server of the newly selected address
                String URL = Shared.dordetorAPIDomain + "/v2/memberapi/setdefaultaddress";
                HttpPostAsync loadUserData = new HttpPostAsync(getActivity(), AddressFragment.this,
                        SET_DEFAULT_ADDR_CODE);

                // pairList holds a single form-pair list, matching the single URL set below.
                ArrayList<List<NameValuePair>> pairList = new ArrayList<>();
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                loadUserData.addHeaderField("Authorization", "Bearer " +
                        new UserToken(getActivity()).getTokenFromLocal().getAccess_token()
                );
                nameValuePairs.add(new BasicNameValuePair("AddressID", newDefaultId));

                pairList.add(nameValuePairs);
                loadUserData.setNameValuePairs(pairList);
                // No progress dialog is shown for this background update.
                loadUserData.setShowDialog(false);
                loadUserData.setURLs(new String[]{URL});
                loadUserData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, URL);
            }
        });

        // seed the two section header rows when the list starts empty
        if(adapter != null && adapter.addressList!= null && adapter.addressList.size() == 0){
            AddressModel defaultAddrModel = new AddressModel();
            defaultAddrModel.ID = "-1";
            defaultAddrModel.title = getString(R.string.default_address);
            adapter.addressList.add(0, defaultAddrModel);

            AddressModel myAddrModel = new AddressModel();
            myAddrModel.ID = "-2";
            myAddrModel.title = getString(R.string.my_addresses);
            adapter.addressList.add(1, myAddrModel);
        }
    }

    private void animateFABBtn() {
        // Shows the add button after a 500 ms delay with an overshooting scale-in. The animation
        // is cleared when it ends, leaving the button in its final state.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reveal FAB with animation
                addFAB.show();
                // Loading the animation needs an activity. If the fragment has been detached by
                // then, the button is shown without it.
                if (getActivity() != null) {
                    Animation reveal = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
                    reveal.setInterpolator(new OvershootInterpolator());
                    reveal.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            addFAB.clearAnimation();
                        }
                    });
                    addFAB.startAnimation(reveal);
                }
            }
        }, 500);
    }

    private void addNewAddress() {
        // Passes sellerId, which may be null, to the form. The result is handled in
        // onActivityResult under ACTIVITY_SHIP_FORM_CODE.
        Intent intent = new Intent(getContext(), getShipAddrFormActivityClass());
        intent.putExtra("SELLER_ID", sellerId);
        startActivityForResult(intent, ACTIVITY_SHIP_FORM_CODE);
    }

    /**
     * Handles the map-based reply: the first map in the Error list carries Error and Message.
     * Error "0" with OutOfStockFound "0" finishes the host and opens the confirm screen with the
     * whole map. OutOfStockFound "1" shows the out-of-stock text in a dialog whose button finishes
     * the host. Error "1" shows Message in a dismiss-only dialog. Other values or missing keys do
     * nothing, and an empty Error list throws on the first-element read.
     */
    public void processResult(HashMap<?, ?> returnHashList) {
        ArrayList tempData = (ArrayList) returnHashList.get("Error");

        if (tempData != null) {
            Object[] tempObj = tempData.toArray();

            if (tempObj != null) {
                HashMap tempListData = (HashMap) tempObj[0];

                String error = (String) tempListData.get("Error");
                String message = (String) tempListData.get("Message");

                if (error != null) {
                    if (error.equals("0")) {
                        String outOfStockFound = (String) returnHashList.get("OutOfStockFound");

                        if (outOfStockFound != null) {
                            if (outOfStockFound.equals("0")) {
                                if(getActivity() != null){
                                    getActivity().finish();
                                }
                                startConfirmCheckOutActivity(returnHashList, getConfirmCheckOutActivity());
                                return;
                            } else if (outOfStockFound.equals("1")) {
                                String outOfStockDisplayText = (String) returnHashList.get("OutOfStockDisplayText");

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Warning");
                                builder.setMessage(outOfStockDisplayText)
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                if(getActivity() != null){
                                                    getActivity().finish();
                                                }
                                            }
                                        });

                                AlertDialog alert = builder.create();
                                alert.show();
                                return;
                            }
                        }
                    } else if (error.equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Warning");
                        builder.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }
    }

    /**
     * Multi-seller version of processResult; it returns at once when there is no Error key. With
     * Error "0", it scans the Sellers list and stops at the first seller whose OutOfStockFound is
     * "1". Only when no seller is out of stock is the host finished and the confirm screen opened.
     * Error "1" shows Message in an OK dialog.
     */
    public void processResultM(HashMap<?, ?> returnHashList) {
        if (returnHashList == null || !returnHashList.containsKey("Error")) {
            return;
        }

        ArrayList tempData = (ArrayList) returnHashList.get("Error");
        boolean isValid = true;
        if (tempData != null) {
            Object[] tempObj = tempData.toArray();

            if (tempObj != null) {
                HashMap tempListData = (HashMap) tempObj[0];

                String error = (String) tempListData.get("Error");
                String message = (String) tempListData.get("Message");

                if (error != null) {
                    if (error.equals("0")) {
                        ArrayList seller = (ArrayList) returnHashList.get("Sellers");
                        if (seller != null) {
                            Object[] sellers = seller.toArray();
                            if (sellers != null) {
                                for (Object obj : sellers) {
                                    HashMap sell = (HashMap) obj;
                                    String outOfStockFound = (String) sell.get("OutOfStockFound");

                                    if (outOfStockFound != null) {
                                        if (outOfStockFound.equals("0")) {
                                        } else if (outOfStockFound.equals("1")) {
                                            isValid = false;
                                            // The dialog text comes from the top-level map, not
                                            // from the seller entry.
                                            String outOfStockDisplayText = (String) returnHashList.get("OutOfStockDisplayText");

                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setTitle(getString(R.string.warning));
                                            builder.setMessage(outOfStockDisplayText)
                                                    .setCancelable(false)
                                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                            // The dialog is skipped if the host is finishing.
                                            // Navigation stays blocked anyway, because isValid is
                                            // already false.
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        if (isValid) {
                            if(getActivity() != null){
                                getActivity().finish();
                            }
                            startConfirmCheckOutActivity(returnHashList, getConfirmCheckOutActivity());
                        }
                    } else if (error.equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Warning");
                        builder.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }
    }

    /**
     * Parses the order-confirm JSON reply. Code 200 with a model that allows checkout opens the
     * confirm screen with the raw reply. Code 200 without that, or any other code, shows
     * description in an OK dialog. Parse or model errors are only logged.
     */
    public void processResultNew(String result) {
        try {
            JSONObject jsn = new JSONObject(result);
            int code = jsn.getInt("code");
            String msg = jsn.getString("description");

            if (code == 200) {
                ConfirmCheckoutDataModel confirmCheckoutDataModel = new ConfirmCheckoutDataModel(result);

                if (confirmCheckoutDataModel.getValidToCheckOut()) {
                    // go to new checkout activity as checking passed
                    startConfirmCheckOutActivityNew(result, getConfirmCheckOutActivity());
                    return;
                } else {
                    // stop and display dialog if not passed
                    if(getActivity() == null){
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.warning));
                    builder.setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                // if error / failed return from backend
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.warning));
                builder.setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

                LLog.d("debugapp", "Error : AddressFragment : processResult : " + msg);
            }
        } catch (Exception e) {
            // when there's an exception from own-side (app)
            LLog.d("debugapp", "Error : AddressFragment : processResult : " + e.toString());
        }
    }

    /**
     * Opens the confirm screen with the map-based reply under ORDER_DICT, plus the seller IDs and
     * addId.
     */
    protected void startConfirmCheckOutActivity(HashMap<?, ?> returnHashList, Class<?> classActivity) {
        Intent intent = new Intent(getActivity(), classActivity);
        intent.putExtra("ORDER_DICT", returnHashList);
        intent.putExtra("SELLER_ID", sellerId);
        intent.putExtra("AddID", addId);
        startActivityForResult(intent, 786);
    }

    /**
     * Uses the same extras as above, but ORDER_DICT carries the raw JSON string. The host activity
     * is finished right after the screen is started, so Back from that screen does not return to
     * this list.
     */
    protected void startConfirmCheckOutActivityNew(String result, Class<?> classActivity) {
        Intent intent = new Intent(getActivity(), classActivity);
        intent.putExtra("ORDER_DICT", result);
        intent.putExtra("SELLER_ID", sellerId);
        intent.putExtra("AddID", addId);
        startActivityForResult(intent, 786);
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * Asks the cart API to confirm an order for the given row's address. sellerId is split on
     * commas: "12" gives one Seller pair, IsM=false and CONFIRM_ADDR_CODE, while "12,34" gives two
     * Seller pairs, IsM=true and CONFIRM_MULTIPLE_ADDR_CODE. Both replies are passed to
     * processResultNew.
     */
    public void submitAddress(int position) {
        // do not place order if no seller ID
        if (sellerId == null || sellerId.trim().isEmpty() || getActivity() == null) {
            // Outside checkout mode, with a blank seller list, or with no activity, nothing is
            // sent.
            return;
        }

        // The device ID goes in the form body, and the access token goes in the Authorization
        // header.
        final String DID = Shared.getUDID(getActivity());
        String token = new UserToken(getContext()).getTokenFromLocal().getAccess_token();

        boolean isMulti = false;
        int reqCode;
        String[] sellerArray = sellerId.split(",");
        // position must index a row of the list; that row's ID is sent as AddressID.
        String addr = adapter.addressList.get(position).getID();

        if (sellerArray.length > 1) {
            isMulti = true;
            reqCode = CONFIRM_MULTIPLE_ADDR_CODE;
        } else {
            reqCode = CONFIRM_ADDR_CODE;
        }

        HttpPostAsync myPostData = new HttpPostAsync(getActivity(), this, reqCode);

        final String url = Shared.dordetorAPIDomain + "/v2/cartapi/placeorderconfirm";

        ArrayList<List<NameValuePair>> pairList = new ArrayList<>();
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        for (String seller : sellerArray) {
            nameValuePairs.add(new BasicNameValuePair("Seller", seller));
        }
        nameValuePairs.add(new BasicNameValuePair("IsM", String.valueOf(isMulti)));
        nameValuePairs.add(new BasicNameValuePair("AddressID", addr));
        nameValuePairs.add(new BasicNameValuePair("MyDID", DID));
        pairList.add(nameValuePairs);

        LLog.d("debugapp", "addrlist = " + addr);
        myPostData.addHeaderField("Authorization", "Bearer " + token);
        myPostData.setNameValuePairs(pairList);
        myPostData.setURLs(new String[]{url});
        myPostData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }
}
