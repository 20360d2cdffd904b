/*
 * Runs the shopping cart screen and starts checkout from it. It fetches the cart as JSON over
 * HTTP, turns each order result list into a group of seller and product details for the
 * RecyclerView adapter, and switches between the loading, empty, error and list layouts. Every
 * network response comes back through onReceiveHttpCallBack and is routed by request code.
 * Checkout runs in this order: startCheckout picks the sellers and may ask for a shipping method;
 * then the address list is fetched and one address is chosen automatically; then a place-order
 * confirm request is posted, and a valid reply opens the confirm activity. The steps share state
 * through fields such as chosenSeller, addressSeller, addId, dataModel, cartList, firstload and
 * isLoadingData.
 */
package com.dordetor.core.shoppingcart;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.AddressModel;
import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.model.ConfirmCheckoutOrderModel;
import com.dordetor.core.model.ConfirmCheckoutOrderResultListModel;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.ShoppingCartModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.PreferencesKeyName;
import com.dordetor.library.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives every HTTP result as an HttpCallBack, and OK clicks on its own AlertView dialogs as an
 * AlertViewListener. The request code passed to each HTTP task decides which handler parses the
 * result.
 */
public class ShoppingCartNewFragment extends Fragment implements HttpCallBack, AlertView.AlertViewListener {

    Button btnShopNow;
    ImageView sadCart;
    public View errorParent;
    public ProgressWheel progressWheel;
    public TextView failToLoadTV;
    public TextView failToLoadTV2;
    public ImageView failToLoadIV;
    RelativeLayout loadingLayout;
    RelativeLayout emptyLayout;


    /**
     * Public so the static getShoppingCartData can tag its request. onReceiveHttpCallBack sends
     * results with this code to processCartDataResponseNew.
     */
    public static final int CARTDATAREQUEST = 2123;
    /**
     * The single-seller and multi-seller address codes both go to processAddrList. Both confirm
     * codes go to processResultNew.
     */
    private static final int GET_ADDR_CODE = 9789;
    private static final int CONFIRM_ADDR_CODE = 1323;
    private static final int GET_MULTISELLER_ADDR_CODE = 9790;
    private static final int CONFIRM_MULTIPLE_ADDR_CODE = 1324;
    /**
     * Host activity, taken in onCreate. It is used for preference access, connection-problem
     * alerts and isFinishing checks, and it is cast to ShoppingCartListener in onViewCreated.
     */
    Activity _instance;
    /**
     * One entry per currency group that has at least one seller. It is replaced on each usable
     * cart response and walked by startCheckout.
     */
    List<ShoppingCartModel.SCCartDetail> cartList;
    /**
     * One seller id, or several ids separated by commas, set by startCheckout. Its comma count
     * picks the single or multi-seller request codes and the IsM flag in submitAddrListNew.
     */
    private String chosenSeller = "";
    RecyclerView mShoppingCartList;

    ShoppingCartAdapter adapter;

    /**
     * Overwritten both when cart data is parsed and when a confirm response arrives. getList2
     * reads its config, so it must already hold the model built from the response being converted.
     */
    private ConfirmCheckoutDataModel dataModel;
    /**
     * The alerts raised in processAddrList pass 0 instead, so pressing OK on them only dismisses
     * them.
     */
    protected final int ALERT_FAIL_FINISH_CODE = 3324;

    private TextView announcementTV;
    private ImageView closePrecaution;
    private View precautionWrapper;
    private View wrapper;

    /**
     * Created fresh in startCheckout. shippingMethod(Boolean) dismisses it, so that method relies
     * on startCheckout having run first.
     */
    private DialogFragment shippingMethod;
    /**
     * Copy of chosenSeller that getAddressesData splits on commas to pick its request code.
     */
    private String addressSeller;
    /**
     * ID of the address chosen in submitAddrListNew. It is forwarded as the "AddID" extra to the
     * confirm activity.
     */
    private String addId;

    /**
     * True while a cart request is in flight, so that onResume does not start a second one.
     * processCartDataResponseNew clears it.
     */
    public boolean isLoadingData;
    private Activity addressActivity;

    /**
     * Set by checkAddrListNew to "address_auto_fill" or "address_add_new".
     */
    private String addressOptionGlobal;

    public Activity tempActivity;

    private int scrollY = 0;
    /**
     * Set from SystemClock.elapsedRealtime() each time the fragment resumes.
     */
    long firstViewTime = 0L;


    private static ShoppingCartNewFragment shoppingCartFragment;

    /**
     * Creates the instance lazily and returns the same object on every later call.
     */
    public static ShoppingCartNewFragment getInstance() {

        if (shoppingCartFragment == null) {

            shoppingCartFragment = new ShoppingCartNewFragment();
        }
        return shoppingCartFragment;
    }


    /**
     * Must be implemented by the host activity. cartData receives cartList.size(), the number of
     * currency groups, not the number of products.
     */
    public interface ShoppingCartListener {
        void cartData(int cartSize);
    }

    private ShoppingCartListener listener;
    /**
     * True until the first cart response is handled. Until then, getCartData returns an empty list
     * on a connection problem; afterwards it returns null so the list already shown is kept.
     */
    private boolean firstload = true;


    @Override
    public void onReceiveHttpCallBack(String jsonResult, int requestCode) {

        boolean errorByInvalidPrice = false;

        if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, jsonResult, errorByInvalidPrice)) {

            if (requestCode == CARTDATAREQUEST) {

                processCartDataResponseNew(jsonResult);

            } else if (requestCode == GET_ADDR_CODE || requestCode == GET_MULTISELLER_ADDR_CODE) {

                if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, jsonResult, true)) {
                    Utils.logToCrashlyticsCustomLog("SHOPPING CART", "calling add code api");
                    processAddrList(jsonResult, requestCode);
                }

            } else {
                // A failure while parsing a confirm response is only logged; no dialog is shown.
                try {
                    if (requestCode == CONFIRM_ADDR_CODE || requestCode == CONFIRM_MULTIPLE_ADDR_CODE) {
                        errorByInvalidPrice = true;
                        if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, jsonResult, errorByInvalidPrice)) {
                            processResultNew(jsonResult);
                        }
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }


        } else {
            // Hides the loading, empty and list views and shows errorParent. Its click listener,
            // set in onViewCreated, retries getShoppingCartData.
            loadingLayout.setVisibility(View.GONE);
            progressWheel.stopSpinning();
            emptyLayout.setVisibility(View.GONE);
            mShoppingCartList.setVisibility(View.GONE);
            errorParent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the user's saved addresses. The request code is chosen from addressSeller: "12,34"
     * splits into two ids and gives GET_MULTISELLER_ADDR_CODE, while "12" or a null addressSeller
     * keeps GET_ADDR_CODE. The request is only sent when both user name and login token are
     * non-empty; otherwise a Crouton asks the user to log in.
     */
    public void getAddressesData(Activity activity) {

        this.addressActivity = activity;
        Shared shared = new Shared(addressActivity);
        String MyDID = shared.get_udid(addressActivity);
        String userName = User.getUserName(addressActivity.getApplicationContext());
        String loginToken = User.getUserLoginToken(addressActivity.getApplicationContext());
        int REQUEST_CODE = GET_ADDR_CODE;
        // check Is it multiple sellers!
        if (addressSeller != null) {
            String[] addr = addressSeller.split(",");
            if (addr.length > 1) {
                REQUEST_CODE = GET_MULTISELLER_ADDR_CODE;
            }
        }
        if (userName != null && userName.length() > 0 && loginToken != null && loginToken.length() > 0) {

            HttpGetAsync http = new HttpGetAsync(getActivity(), this, REQUEST_CODE);
            String address = DordetorAPI.getAddress();
            // No Crouton on failure, but a progress dialog is shown while the request runs. The
            // bearer token comes from local storage.
            http.setShowCrouton(false);

            http.setSecureProtocol(true);
            http.setShowDialog(true);
            String token = new UserToken(getActivity()).getTokenFromLocal().getAccess_token();
            http.addHeaderField("Authorization", "Bearer " + token);
            http.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);

        } else {

            Crouton.clearCroutonsForActivity(addressActivity);
            Crouton.makeText(addressActivity, addressActivity.getString(R.string.please_login_before_access_auction_record), Style.ALERT).show();

        }
    }

    /**
     * Public and non-final, so a subclass can swap the collect screen that shippingMethod(false)
     * opens.
     */
    public Class<?> getShippingCollectCo() {
        return ShippingCollectCoActivity.class;
    }

    protected void addNewAddress() {
        openAddressPageWithNewAddr(true);
    }

    /**
     * Passes NEW_ADDR and the current chosenSeller. It is started without expecting a result.
     * processResultNew calls it with false when the confirm API answers with code 2001.
     */
    protected void openAddressPageWithNewAddr(boolean isNewAddr) {

        Intent i = new Intent(getActivity(), getCheckOutAddrActivityClass());
        i.putExtra("NEW_ADDR", isNewAddr);
        i.putExtra("SELLER_ID", chosenSeller);
        startActivity(i);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopReportActivity in onStop, so each visible period is reported as a start
        // and a stop.
        Track.startReportActivity(getActivity(), getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(getActivity(), getActivity());
    }


    /**
     * Picks the stored default address, or else the last one, posts it for order confirmation and
     * records that the address was filled automatically. Any exception is logged and nothing is
     * submitted.
     */
    private void checkAddrListNew(ArrayList<AddressModel> addresses) {
        if (addresses == null || addresses.size() == 0)
            return;

        try {
            if (addresses.size() > 0) {
                int selectedPos = getDefaultAddressPositionNew(addresses);

                AddressModel addressMap = addresses.get(selectedPos);
                submitAddrListNew(addressMap);
                addressOptionGlobal = "address_auto_fill";

            } else {
                this.addNewAddress();
                addressOptionGlobal = "address_add_new";
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }

    }

    /**
     * Expects an object with "code", a "data" array and "description". On code 200, each array
     * element becomes an AddressModel. A non-empty list goes to checkAddrListNew, and an empty one
     * opens the new-address page. Any other code uses "description" as the error text.
     */
    void processAddrList(String response, int requestCode) {

        String errorMsg = "";
        Utils.logToCrashlyticsCustomLog("SHOPPING CART", "before parsing the json data to get required information from JSON objects");
        try {
            JSONObject jsonObj = new JSONObject(response);
            Utils.logToCrashlyticsCustomLog("SHOPPING CART", "Parsing the json data to get required information from JSON objects to process address list");
            int code = jsonObj.getInt("code");
            if (code == 200) {

                // Each element of this "data" array is an address object, parsed in order by
                // AddressModel.
                JSONArray bankNameArray = jsonObj.getJSONArray("data");
                ArrayList<AddressModel> addresses = new ArrayList<>();
                for (int i = 0; i < bankNameArray.length(); i++) {
                    JSONObject object = bankNameArray.getJSONObject(i);
                    AddressModel address = new AddressModel(object);
                    addresses.add(address);
                }


                if (addresses.size() != 0) {

                    this.checkAddrListNew(addresses);

                } else {

                    this.addNewAddress();

                }

            } else {
                errorMsg = jsonObj.getString("description");
            }
        } catch (NullPointerException ex) {
            // The codes 0407 and 0408 are appended to the message to tell a null failure from any
            // other parse failure.
            errorMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0407";
            Utils.printException(ex);
        } catch (Exception e) {
            errorMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0408";
            Utils.printException(e);
        } finally {
            // Shows an alert only if an error was recorded and the host is not finishing. Request
            // code 0 means OK only dismisses it.
            if (!errorMsg.equals("") && !_instance.isFinishing()) {
                AlertView alert = new AlertView(getActivity(), getString(R.string.comm_whoops), errorMsg, AlertView.AlertType.ERROR, 0);
                alert.setCallBack(this);
                alert.show();
            }
        }
    }

    /**
     * A new dialog per checkout. A subclass can override this to supply its own dialog.
     */
    public DialogFragment getShippingMethodDialog() {
        return new ShoppingCartShippingMethodDialogFragment();
    }


    /**
     * On first load it always uses the parsed list, even an empty one. Later, a null result from
     * getCartData (a connection problem) leaves the current list and layout as they are. The
     * groups are copied into new SCCartDetail objects with four fields set before the adapter gets
     * them. After that the loading flag is cleared, the listener is told the group count, and the
     * announcement banner is updated.
     */
    void processCartDataResponseNew(String response) {

        if (firstload) {
            cartList = getCartData(response);
            firstload = false;
            List<ShoppingCartModel.SCCartDetail> list = new ArrayList<>();
            for (int i = 0; i < cartList.size(); i++) {
                ShoppingCartModel.SCCartDetail shoppingCartDetail = new ShoppingCartModel.SCCartDetail();
                shoppingCartDetail.setIsNetPay(cartList.get(i).getIsNetPay());
                shoppingCartDetail.setNetPayStr(cartList.get(i).getNetPayStr());
                shoppingCartDetail.setScSellerDetail(cartList.get(i).getScSellerDetail());
                shoppingCartDetail.setTradeCurrency(cartList.get(i).getTradeCurrency());

                list.add(shoppingCartDetail);
            }
            // The adapter is refreshed before checkCountAndChangeLayout, which reads
            // adapter.getItemCount() to choose the empty or list layout.
            adapter.changedRangeItem(list);
            checkCountAndChangeLayout();
        } else {
            if (getCartData(response) != null) {
                cartList = getCartData(response);
                firstload = false;
                List<ShoppingCartModel.SCCartDetail> list = new ArrayList<>();
                for (int i = 0; i < cartList.size(); i++) {
                    ShoppingCartModel.SCCartDetail shoppingCartDetail = new ShoppingCartModel.SCCartDetail();
                    shoppingCartDetail.setIsNetPay(cartList.get(i).getIsNetPay());
                    shoppingCartDetail.setNetPayStr(cartList.get(i).getNetPayStr());
                    shoppingCartDetail.setScSellerDetail(cartList.get(i).getScSellerDetail());
                    shoppingCartDetail.setTradeCurrency(cartList.get(i).getTradeCurrency());

                    list.add(shoppingCartDetail);
                }
                adapter.changedRangeItem(list);
                checkCountAndChangeLayout();
            } else {
                LLog.d("debugapp", "cart is empty = ");
            }
        }

        // Cleared here, so the next onResume may request the cart again.
        isLoadingData = false;

        listener.cartData(cartList.size());

        //to show precaution
        try {
            // Reads data.Announcement.AnnouncementMessage. The banner shows only when that message
            // is non-empty and the cart has at least one group. If a key is missing, the exception
            // is logged and the banner is left as it was.
            JSONObject mainObj = new JSONObject(response);
            JSONObject dataObj = mainObj.getJSONObject("data");

            JSONObject announcementObj = dataObj.getJSONObject("Announcement");
            String precaution = announcementObj.getString("AnnouncementMessage");
            if (precaution != null && !precaution.isEmpty() && cartList.size() > 0) {
                showPrecaution(precaution);
            } else {
                wrapper.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LLog.d("debugapp", "FAIL = ");
            Utils.printException(e);
        }

        // Passes the adapter's static listSellerID back in, after the list has been replaced.
        adapter.refresh_chk(ShoppingCartAdapter.listSellerID);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the attaching activity in a public field of its own, separate from _instance,
        // which is set in onCreate.
        this.tempActivity = activity;
    }

    /**
     * A new close listener is attached each time the banner is shown, replacing the previous one.
     */
    private void showPrecaution(String precaution) {
        announcementTV.setText(precaution);
        wrapper.setVisibility(View.VISIBLE);

        closePrecaution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClosePrecaution();
            }
        });
    }

    /**
     * Does nothing unless the wrapper is visible. The fade runs over the first 400 ms. The height
     * collapse starts 300 ms in and ends at 700 ms, and both use the set's shared
     * accelerate-decelerate interpolator. When the set ends, the wrapper is set to GONE.
     */
    private void animateClosePrecaution() {
        if (wrapper.getVisibility() == View.VISIBLE) {
            final int initialHeight = precautionWrapper.getMeasuredHeight();
            // The cast requires precautionWrapper's parent to be a FrameLayout.
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) precautionWrapper.getLayoutParams();

            Animation a = new AlphaAnimation(1, 0);
            a.setDuration(400);

            Animation anime = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Shrinks the height in step with the animation. With a starting height of 120
                    // px and an interpolated time of 0.25, the height becomes (int)(120 * 0.75) =
                    // 90 px; at time 1 it becomes 0.
                    layoutParams.height = (int) (initialHeight * (1 - interpolatedTime));
                    precautionWrapper.setLayoutParams(layoutParams);
                }

                @Override
                public boolean willChangeBounds() {
                    // Tells the animation framework that this animation changes the view's bounds,
                    // not just how it is drawn.
                    return true;
                }

            };

            anime.setDuration(400);
            anime.setStartOffset(300);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(new AccelerateDecelerateInterpolator());

            animationSet.addAnimation(a);
            animationSet.addAnimation(anime);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    wrapper.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            precautionWrapper.startAnimation(animationSet);
        }
    }

    /**
     * Must run before any cart response is handled, because processCartDataResponseNew and
     * checkCountAndChangeLayout use the adapter. The activity classes come from getters that a
     * subclass can override.
     */
    public void setAdapter() {
        mShoppingCartList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        cartList = new ArrayList<>();
        adapter = new ShoppingCartAdapter(this, cartList);
        mShoppingCartList.setAdapter(adapter);
        adapter.setProductDetailNewActivityClass(getProductDetailNewActivityClass());
        adapter.setLoginActivityClass(getLoginActivityClass());
    }

    /**
     * Parses the confirm-order reply. On code 200, a valid checkout is tracked and then opens the
     * confirm activity with the raw JSON. An invalid one shows "description" in a warning dialog.
     * Code 2001 opens the address page to pick an existing address, and any other code shows the
     * same kind of warning. If "code" or "description" is missing, the exception is caught and
     * logged.
     */
    public void processResultNew(String jsonResult) {
        try {
            JSONObject mainObj = new JSONObject(jsonResult);
            int code = mainObj.getInt("code");
            String RESULT = mainObj.getString("description");
            if (code == 200) {

                dataModel = new ConfirmCheckoutDataModel(jsonResult);

                if (dataModel.getValidToCheckOut()) {
                    sendTrackCheckout(dataModel.getOrderResultList());
                    startConfirmCheckOutActivityNew(jsonResult, getConfirmCheckOutActivityClass());

                } else {
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setTitle(getString(R.string.warning));
                        alertDialog
                                .setMessage(RESULT)
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        // The dialog is skipped if the host activity is finishing.
                        if (!_instance.isFinishing())
                            alertDialog.create().show();
                    }

                }
            } else if (code == 2001) {
                openAddressPageWithNewAddr(false);
            } else {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

                alertDialog.setTitle(getString(R.string.warning));
                alertDialog
                        .setMessage(RESULT)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });
                if (!_instance.isFinishing())
                    alertDialog.create().show();
                LLog.d("debugapp", "Error : ShoppingCartNewFragment : processResult : " + RESULT);

            }
        } catch (Exception e) {
            LLog.d("debugapp", "Error : ShoppingCartNewFragment : processResult : " + e.toString());
            Utils.printException(e);
        }

    }

    /**
     * Sends the map as a Serializable extra, together with the chosen seller and address id. It
     * uses startActivityForResult on the fragment with request code 786, so the result comes back
     * to this fragment.
     */
    protected void startConfirmCheckOutActivity(HashMap<?, ?> orderDictionary, Class<?> activity) {
        if (getActivity() != null) {
            Intent confirmCheckoutActivity = new Intent(getActivity(), activity);
            confirmCheckoutActivity.putExtra("ORDER_DICT", orderDictionary);
            confirmCheckoutActivity.putExtra("SELLER_ID", chosenSeller);
            confirmCheckoutActivity.putExtra("AddID", addId);
            startActivityForResult(confirmCheckoutActivity, 786);
        }

    }

    /**
     * Same as the map version, but ORDER_DICT carries the raw JSON string. processResultNew uses
     * this one.
     */
    protected void startConfirmCheckOutActivityNew(String data, Class<?> activity) {
        if (getActivity() != null) {
            Intent confirmCheckoutActivity = new Intent(getActivity(), activity);
            confirmCheckoutActivity.putExtra("ORDER_DICT", data);
            confirmCheckoutActivity.putExtra("SELLER_ID", chosenSeller);
            confirmCheckoutActivity.putExtra("AddID", addId);
            startActivityForResult(confirmCheckoutActivity, 786);
        }
    }

    /**
     * Builds one SCCartDetail per order result list. IsNetPay is "Y" or "N", the sellers come from
     * getList2, and the trade currency is copied over. A group is kept only if it has at least one
     * seller. If an exception occurs, whatever was built so far is returned.
     */
    private List<ShoppingCartModel.SCCartDetail> getCartData(String jsonResult) {
        List<ShoppingCartModel.SCCartDetail> listTotal = new ArrayList<>();
        try {
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, jsonResult, false)) {

                dataModel = new ConfirmCheckoutDataModel(jsonResult);
                ArrayList<ConfirmCheckoutOrderResultListModel> orderResultListModels = dataModel.getOrderResultList();
                if (null != orderResultListModels) {

                    int countTotal = 0;
                    for (int j = 0; j < orderResultListModels.size(); j++) {
                        ConfirmCheckoutOrderResultListModel resultList = orderResultListModels.get(j);
                        if (resultList.isNetPay()) {
                            ShoppingCartModel.SCCartDetail shoppingCartDetail = new ShoppingCartModel.SCCartDetail();
                            shoppingCartDetail.setIsNetPay("Y");
                            List<ShoppingCartModel.SCSellerDetail> scSellerDetailList = getList2(resultList);
                            shoppingCartDetail.setScSellerDetail(scSellerDetailList);

                            shoppingCartDetail.setTradeCurrency(resultList.getTradeCurrency());
                            // Counts sellers, not products. For example, result lists with 2
                            // sellers and 0 sellers give countTotal = 2, and only the first group
                            // is kept.
                            countTotal += shoppingCartDetail.getScSellerDetail().size();
                            if (!scSellerDetailList.isEmpty()) {

                                listTotal.add(shoppingCartDetail);
                            }

                        } else {
                            ShoppingCartModel.SCCartDetail shoppingCartDetail = new ShoppingCartModel.SCCartDetail();
                            shoppingCartDetail.setIsNetPay("N");
                            List<ShoppingCartModel.SCSellerDetail> scSellerDetailList = getList2(resultList);
                            shoppingCartDetail.setScSellerDetail(scSellerDetailList);
                            shoppingCartDetail.setTradeCurrency(resultList.getTradeCurrency());
                            countTotal += shoppingCartDetail.getScSellerDetail().size();
                            if (!scSellerDetailList.isEmpty()) {
                                listTotal.add(shoppingCartDetail);
                            }

                        }
                    }

                    String KEY = "ShoppingCartStoreCount";
                    SharedPreferences shoppingCartSharedPref = _instance.getSharedPreferences("pref_shopping_cart_store", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = shoppingCartSharedPref.edit();
                    // clear() removes every key in this preferences file before the count is
                    // written. commit() writes the file synchronously on the calling thread.
                    edit.clear();
                    edit.putInt(KEY, countTotal);
                    edit.commit();
                }

            } else {
                // Null tells processCartDataResponseNew to keep the list already shown. On first
                // load, an empty list is returned so the empty layout can be decided.
                if (!firstload) {
                    return null;
                }

            }
        } catch (Exception e) {
            try {
                Utils.printException(e);
            } catch (Exception ex) {
                Utils.printException(ex);
            }
        }

        return listTotal;
    }


    /**
     * Each element must be a HashMap whose "AddID" value is a String, or the casts throw. The
     * default is the last index, or -1 if the list is empty.
     */
    private int getDefaultAddressPosition(ArrayList<?> addresses) {
        int selectedIndex = addresses.size() - 1;
        SharedPreferences sp = _instance.getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, Context.MODE_PRIVATE);
        String user = User.getUserName(_instance);
        String key = PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID + "_" + user;
        String defaultID = sp.getString(key, "");

        if (defaultID != null && !defaultID.isEmpty()) {
            for (int i = 0; i < addresses.size(); i++) {
                if (((String) ((HashMap<?, ?>) addresses.get(i)).get("AddID")).equals(defaultID)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        return selectedIndex;
    }


    /**
     * The stored default id is read under a key made of the address-id prefix, "_" and the user
     * name, so each user keeps their own default. With three addresses and no stored id, it
     * returns 2. If the stored id matches the first address, it returns 0.
     */
    private int getDefaultAddressPositionNew(ArrayList<AddressModel> addresses) {
        int selectedIndex = addresses.size() - 1;
        SharedPreferences sp = _instance.getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, Context.MODE_PRIVATE);
        String user = User.getUserName(_instance);
        String key = PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID + "_" + user;
        String defaultID = sp.getString(key, "");

        if (defaultID != null && !defaultID.isEmpty()) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).getID().equals(defaultID)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        return selectedIndex;
    }


    // Stops at the first failure and returns the sellers built so far.
    private List<ShoppingCartModel.SCSellerDetail> getList2(ConfirmCheckoutOrderResultListModel resultList) {
        List<ShoppingCartModel.SCSellerDetail> detailList = new ArrayList<>();
        try {
            ArrayList<ConfirmCheckoutOrderModel> orderModels = resultList.getOrders();
            for (int i = 0; i < orderModels.size(); i++) {
                ConfirmCheckoutOrderModel confirmCheckoutOrderModel = orderModels.get(i);

                double total = 0.0;
                // A total that does not parse as a float after normalization counts as 0.0.
                String totalStr = Utils.priceStrToFloatStr(String.valueOf(confirmCheckoutOrderModel.getTotalPrice()));
                if (Utils.isFloat(totalStr)) {
                    total = Double.parseDouble(totalStr);
                }
                List<ConfirmCheckoutProductModel> pList = confirmCheckoutOrderModel.getProducts();
                List<ShoppingCartModel.SCProductDetail> detailProductList = new ArrayList<>();


                String sellerId = confirmCheckoutOrderModel.getSellerId();
                // replace removes every occurrence of "@1", so "abc@1" becomes "abc". That bare id
                // is what startCheckout matches against chosenSeller.
                sellerId = sellerId.replace("@1", "");

                boolean startSeller = confirmCheckoutOrderModel.getStarSeller();
                ArrayList<String> shipping = confirmCheckoutOrderModel.getShippingTypes();
                double totalAdjustmentValue = confirmCheckoutOrderModel.getTotalAdjustmentValue();
                // Read from the dataModel field, so every product of every seller gets the same
                // GST display flag.
                Boolean showGST = dataModel.getConfig().getShowGST();
                for (int p = 0; p < pList.size(); p++) {
                    ConfirmCheckoutProductModel productModel = pList.get(p);
                    String prodid = String.valueOf(productModel.getProductID());
                    String prodTitle = productModel.getProductTitle();

                    String prodImage = productModel.getProductImage();
                    int prodQty = productModel.getProductQty();
                    String maxQuantityStr = String.valueOf(productModel.getProductQtyLeft());
                    String productOption = productModel.getProductOption();
                    String variantId = String.valueOf(productModel.getProductVariantID());
                    String endDate = String.valueOf(productModel.getClosingDate());
                    String cartId = String.valueOf(productModel.getCartID());
                    Boolean isFreeGift = productModel.getFreeGift();

                    if (null != productModel.getBundleDetailPurchaseModel()) {
                        productModel.getBundleDetailPurchaseModel().getBundlePurcahseID();
                        productModel.getBundleDetailPurchaseModel().getBundlePurchaseDetailsModels();
                    }

                    String userMsg = "";
                    // Only the first product message is used; if there are none, it stays empty.
                    if (productModel.getProductMessage().size() > 0) {

                        userMsg = (String) productModel.getProductMessage().get(0);
                    }


                    String price1Str = "0.00";
                    price1Str = String.valueOf(productModel.getProductPrice());

                    String normalPriceStr = "0.00";
                    // This string skips the priceStrToFloatStr normalization given to the other
                    // prices, so it is parsed from the raw String.valueOf form.
                    normalPriceStr = String.valueOf(productModel.getProductPrice());

                    String price2Str = "0.00";
                    price2Str = String.valueOf(productModel.getProductSubTotal());

                    String price3Str = "0.00";
                    price3Str = String.valueOf(productModel.getProductSubTotalBeforeDiscount());

                    StringBuilder offerMsg = new StringBuilder();

                    // Each adjustment is a JSON string, and their OfferMarketingMsg values are
                    // joined with newlines: "A" and "B" become "A\nB". If one item fails, the text
                    // appended so far is kept and the product is still built.
                    try {
                        List<String> adjustList = productModel.getOrderItemAdjustments();
                        String split = "";
                        for (String item : adjustList) {
                            JSONObject itemObj = new JSONObject(item);
                            offerMsg.append(split).append(itemObj.getString("OfferMarketingMsg"));
                            split = "\n";
                        }
                    } catch (Exception e) {
                        Utils.printException(e);
                    }

                    String subTotalGstStr = String.valueOf(productModel.getProductSubTotalGST());

                    price1Str = Utils.priceStrToFloatStr(price1Str);
                    subTotalGstStr = Utils.priceStrToFloatStr(subTotalGstStr);
                    price2Str = Utils.priceStrToFloatStr(price2Str);
                    price3Str = Utils.priceStrToFloatStr(price3Str);

                    double price1 = (Utils.isFloat(price1Str)) ? Double.parseDouble(price1Str) : 0.00;
                    // The normalized string only decides whether the value is valid. The value
                    // stored is the raw GST getter result, not the parsed string.
                    double gstPrice = (Utils.isFloat(subTotalGstStr)) ? productModel.getProductSubTotalGST() : 0.00;
                    double price2 = (Utils.isFloat(price2Str)) ? Double.parseDouble(price2Str) : 0.00;
                    double price3 = (Utils.isFloat(price3Str)) ? Double.parseDouble(price3Str) : 0.00;

                    double normalPrice = (Utils.isFloat(normalPriceStr)) ? Double.parseDouble(normalPriceStr) : 0.00;

                    ShoppingCartModel.SCProductDetail productDetail = new ShoppingCartModel.SCProductDetail();
                    productDetail.setProductImgUrl(prodImage);
                    productDetail.setProductId(prodid);
                    productDetail.setTitle(prodTitle);
                    productDetail.setPrice(price1);
                    productDetail.setNormalPrice(normalPrice);
                    productDetail.setQuantity(prodQty);
                    productDetail.setSubtotal(price2);
                    productDetail.setSubtotalbeforediscout(price3);
                    productDetail.setVariantId(variantId);
                    productDetail.setOption(productOption);
                    productDetail.setGstPrice(gstPrice);
                    productDetail.setShowGST(showGST);
                    productDetail.setMaxQuantity(maxQuantityStr);
                    productDetail.setCartId(cartId);
                    productDetail.setClosingDate(endDate);
                    productDetail.setProductMsg(userMsg);
                    // The user-name slot carries the product's extra-variants HTML, and the IC
                    // slot is always empty.
                    productDetail.setUserName(productModel.getExtraVariantsHtml());
                    productDetail.setUserIC("");
                    productDetail.setOfferMsg(offerMsg.toString());
                    productDetail.setIsFreeGift(isFreeGift);

                    if (null != productModel.getBundleDetailPurchaseModel()) {
                        productDetail.setBundlePurchaseID(productModel.getBundleDetailPurchaseModel().getBundlePurcahseID());
                        productDetail.setBundlePurchaseDetailsModels(productModel.getBundleDetailPurchaseModel().getBundlePurchaseDetailsModels());

                    }

                    detailProductList.add(productDetail);

                }
                // Sellers are added in the order the orders appear, each with its products already
                // built.
                ShoppingCartModel.SCSellerDetail sellerDetail = new ShoppingCartModel.SCSellerDetail();
                sellerDetail.setSellerId(sellerId);
                sellerDetail.setTotalPrice(total);
                sellerDetail.setScProductDetails(detailProductList);
                sellerDetail.setShippingTypes(shipping);
                sellerDetail.setTotalAdjustmentValue(totalAdjustmentValue);
                sellerDetail.setStarSeller(startSeller);
                detailList.add(sellerDetail);

            }
        } catch (Exception e) {
            LLog.d("debugapp", "ShoppingCartNewFragment : getList2 = " + e.toString());
            Utils.printException(e);
        }

        return detailList;

    }


    /**
     * Only ALERT_FAIL_FINISH_CODE finishes the activity. Every other alert is just dismissed.
     */
    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface d, Object data) {
        d.dismiss();

        switch (requestCode) {
            case ALERT_FAIL_FINISH_CODE:
                getActivity().finish();
                break;
        }

    }


    /**
     * seller may be a comma-separated list of seller ids. Membership is an exact match on one of
     * those ids.
     */
    void startCheckout(String seller) {

        this.chosenSeller = seller;

        double totalPrice = 0;

        /**
         * Tracking action
         * */
        ArrayList<ProductModel.Product> productModels = new ArrayList<>();
        String cntry = null;
        boolean hasClickPF = false;
        // cntry is overwritten on each group, so analytics logs the currency of the last group.
        for (int j = 0; j < cartList.size(); j++) {
            cntry = cartList.get(j).getTradeCurrency();
            List<ShoppingCartModel.SCSellerDetail> sellerList = cartList.get(j).getScSellerDetail();

            for (int i = 0; i < sellerList.size(); i++) {
                ShoppingCartModel.SCSellerDetail sellerDetails = sellerList.get(i);
                // Added before the membership test, so totalPrice covers every seller in the cart,
                // not just the chosen ones.
                totalPrice += sellerDetails.getTotalPrice();
                // Wrapping both sides in commas prevents partial matches. For ",12,34,", seller
                // "34" matches through ",34," while seller "3" does not.
                if (("," + chosenSeller + ",").contains("," + sellerDetails.getSellerId() + ",")) {
                    List<ShoppingCartModel.SCProductDetail> productList = sellerDetails.getScProductDetails();

                    for (int z = 0; z < sellerDetails.getShippingTypes().size(); z++) {
                        // Click-and-collect is only considered when exactly one seller is chosen.
                        // Any shipping type equal to "C" then sets hasClickPF.
                        if (!this.chosenSeller.contains(",")) {
                            String ship = (String) sellerDetails.getShippingTypes().get(z);
                            if (ship.equals("C"))
                                hasClickPF = true;
                        }
                    }

                    for (int k = 0; k < productList.size(); k++) {
                        ShoppingCartModel.SCProductDetail scProductDetail = productList.get(k);

                        String productID = scProductDetail.getProductId();
                        String itemName = scProductDetail.getTitle();
                        String itemCategory = scProductDetail.getOption();
                        double price = scProductDetail.getSubtotal();
                        int quantity = scProductDetail.getQuantity();
                        String brand = scProductDetail.getBrand();
                        String currency = scProductDetail.getCurrency();
                        try {
                            ProductModel.Product order = new ProductModel.Product();
                            order.setProductId(productID);
                            order.setTitle(itemName);
                            order.setOption(itemCategory);
                            order.setPrice(price);
                            order.setQuantity(quantity);
                            order.setBrand(brand);
                            order.setCurrency(currency);
                            productModels.add(order);
                        } catch (Exception e) {
                            Utils.printException(e);
                        }

                    }
                }
            }
        }

        // Skipped when the fragment has no context, for example after it has been detached.
        if (getContext() != null)
            Analytics.getInstance(getContext().getApplicationContext())
                    .logProductCheckout(cntry, totalPrice);


        // addressSeller is copied here because getAddressesData decides between single and
        // multi-seller requests from it, not from chosenSeller.
        shippingMethod = getShippingMethodDialog();
        addressSeller = chosenSeller;

        if (hasClickPF) {
            shippingMethod.show(getChildFragmentManager(), "estimatedDialog");
        } else {
            getAddressesData(getActivity());
        }

    }


    /**
     * Stops all loading indicators and hides the error view. It then shows the bouncing empty cart
     * when the adapter has no items, and the list otherwise.
     */
    void checkCountAndChangeLayout() {

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        progressWheel.stopSpinning();
        errorParent.setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            animateSadCart();
            emptyLayout.setVisibility(View.VISIBLE);
            mShoppingCartList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            mShoppingCartList.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the view to the container.
        View v = inflater.inflate(R.layout.shoppingcart_main_new, container, false);

        return v;
    }

    /**
     * Uses the spring's current value as the sad cart's X and Y scale. A value of 0.7, for
     * example, draws the image at 70% of its size. It only applies when the API check allows
     * setScaleX and setScaleY.
     */
    private class SpringListener extends SimpleSpringListener {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onSpringUpdate(Spring spring) {
            if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                float val = (float) spring.getCurrentValue();
                float mappedVal = val;
                sadCart.setScaleX(mappedVal);
                sadCart.setScaleY(mappedVal);
            }
        }


    }

    private BaseSpringSystem mSpringSystem;
    private SpringListener mSpringListener;

    private Spring mScaleSpring;

    /**
     * Builds the spring used to scale the empty-cart image, with Origami tension 100 and friction
     * 3. It also takes _instance from getActivity(), which is available because the fragment is
     * already attached by onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSpringSystem = SpringSystem.create();
        mSpringListener = new SpringListener();


        mScaleSpring = mSpringSystem.createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 3));

        _instance = getActivity();
        isLoadingData = false;
    }

    /**
     * Casts the host to ShoppingCartListener, logging the failure if the cast fails. It installs
     * the toolbar as the action bar with an up arrow, binds the views and pads for system bars.
     * Finally it creates the adapter and wires the retry, shop-now and press-animation handlers.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {


        try {
            listener = (ShoppingCartListener) _instance;
        } catch (Exception e) {
            Utils.printException(e);
        }


        wrapper = v.findViewById(R.id.wrapper);
        FrameLayout.LayoutParams wparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        Toolbar toolbar = v.findViewById(R.id.toolbar);

        AppCompatActivity mActivity = (AppCompatActivity) getActivity();
        if (mActivity != null)
        {
            mActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = mActivity.getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setElevation(0);
                actionBar.setTitle(getString(R.string.title_shopping_cart));
            }
        }

        // The 2 is in pixels, not dp, because setMargins takes raw pixel values.
        wparams.setMargins(0,0,0,2);

        wrapper.setLayoutParams(wparams);


        closePrecaution = v.findViewById(R.id.announcementClose);
        precautionWrapper = v.findViewById(R.id.precautionWrapper);
        announcementTV = v.findViewById(R.id.announcementTV);
        sadCart = v.findViewById(R.id.sadCart);
        btnShopNow = v.findViewById(R.id.btnShopNow);
        emptyLayout = v.findViewById(R.id.emptyLayout);
        mShoppingCartList = v.findViewById(R.id.recy_shopping_cart_list);

        failToLoadIV = v.findViewById(R.id.failToLoadIV);
        failToLoadTV = v.findViewById(R.id.failToLoadTV);
        failToLoadTV2 = v.findViewById(R.id.failToLoadTV2);
        errorParent = v.findViewById(R.id.error_parent);
        progressWheel = v.findViewById(R.id.progress_wheel);
        loadingLayout = v.findViewById(R.id.loading);


        errorParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getShoppingCartData();
            }
        });

        //set pading for bottom when there is bottom navigation bar

        AppBarLayout appBarLayout = v.findViewById(R.id.app_bar_layout);

        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
                // Only the top system-bar inset is applied, as top padding, so the app bar sits
                // below the status bar. The insets are returned unchanged.
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

                // Apply the insets paddings to the view.
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());

                return windowInsetsCompat;
            }
        });


        ViewCompat.setOnApplyWindowInsetsListener(mShoppingCartList, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
                // The bottom inset becomes bottom padding so the last list row is not hidden
                // behind the navigation bar.
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

                // Apply the insets paddings to the view.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);

                return windowInsetsCompat;
            }
        });

        Utils.logToCrashlyticsCustomLog("SHOPPING CART", "page created");

        ViewGroup parent_top = v.findViewById(R.id.check_out_header_parent);
        View txt_1st_step = parent_top.findViewById(R.id.txt_first_step);
        // Marks the first step of the checkout header as enabled.
        txt_1st_step.setEnabled(true);
        setAdapter();
        btnShopNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells the caller with RESULT_OK that the user chose to keep shopping, then
                // closes the cart.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        // Pressing shrinks the image toward 0.3 scale and releasing springs it back to 0.7.
        // Returning true consumes every touch event.
        sadCart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScaleSpring.setEndValue(0.3);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mScaleSpring.setEndValue(0.7);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces portrait on any configuration change.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        firstViewTime = SystemClock.elapsedRealtime();
        super.onResume();

        // Skips the fetch while an earlier cart request is still in flight.
        if (!isLoadingData) {
            ShoppingCartNewFragment.this.getShoppingCartData();
        }

        // Added here and removed in onPause, so spring updates only change the image while the
        // fragment is resumed.
        mScaleSpring.addListener(mSpringListener);

    }

    /**
     * After 600 ms on the calling thread's looper, the image is made visible and springs to 0.7
     * scale. A spring still at 0 is first placed at 0.3, so it grows from there instead of from
     * nothing.
     */
    void animateSadCart() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {

                sadCart.setVisibility(View.VISIBLE);
                if (mScaleSpring.getCurrentValue() == 0) {
                    mScaleSpring.setCurrentValue(0.3);
                }
                mScaleSpring.setEndValue(0.7);

            }
        };

        handler.postDelayed(r, 600);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScaleSpring.removeListener(mSpringListener);
    }

    /**
     * Public so a subclass can replace the address screen used by openAddressPageWithNewAddr.
     */
    public Class<?> getCheckOutAddrActivityClass() {
        return CheckOutAddrActivity.class;
    }

    public Class<?> getConfirmCheckOutActivityClass() {
        return ConfirmCheckoutJSONNewActivity.class;
    }

    /**
     * Dismisses the dialog created in startCheckout. Delivery continues to the address fetch;
     * otherwise the collect screen opens with SELLER_ID set to chosenSeller.
     */
    public void shippingMethod(Boolean isDelivery) {
        shippingMethod.dismiss();
        if (isDelivery) {
            getAddressesData(getActivity());
        } else {
            Intent intent = new Intent(_instance, getShippingCollectCo());
            intent.putExtra("SELLER_ID", chosenSeller);
            startActivity(intent);
        }
    }

    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    public Class<?> getStoreActivity() {
        return StoreActivity.class;
    }

    void sendTrackCheckout(ArrayList<ConfirmCheckoutOrderResultListModel> orderDict) {
    }

    /**
     * Posts the order confirmation for the chosen address. For "12,34" it sends two Seller pairs,
     * IsM=true and request code CONFIRM_MULTIPLE_ADDR_CODE. A single id sends IsM=false and
     * CONFIRM_ADDR_CODE. ShippingType is always "S", and the bearer token comes from local
     * storage.
     */
    void submitAddrListNew(AddressModel addrMap) {
        String MyDID = Shared.getUDID(_instance);
        String accessKey = new UserToken(getContext()).getTokenFromLocal().getAccess_token();

        addId = addrMap.getID();

        String[] sellersChk = chosenSeller.split(",");

        int REQUEST_CODE = CONFIRM_ADDR_CODE;
        boolean isM = false;

        if (sellersChk.length > 1) {
            REQUEST_CODE = CONFIRM_MULTIPLE_ADDR_CODE;
            isM = true;
        }

        String address = DordetorAPI.getPlaceOrderConfirm();
        HttpPostAsync http = new HttpPostAsync(_instance, this, REQUEST_CODE);
        ArrayList<List<NameValuePair>> nameValuePairsList = new ArrayList<>();
        List<NameValuePair> nameValuePairs = new ArrayList<>();

        for (String aSellersChk : sellersChk) {
            nameValuePairs.add(new BasicNameValuePair("Seller", aSellersChk));
        }

        nameValuePairs.add(new BasicNameValuePair("IsM", String.valueOf(isM)));
        nameValuePairs.add(new BasicNameValuePair("AddressID", addId));
        nameValuePairs.add(new BasicNameValuePair("MyDID", MyDID));
        nameValuePairs.add(new BasicNameValuePair("ShippingType", "S"));

        // The one pair list goes inside an outer list, next to the one-element URL array given to
        // setURLs.
        nameValuePairsList.add(nameValuePairs);

        http.addHeaderField("Authorization", "Bearer " + accessKey);
        http.setNameValuePairs(nameValuePairsList);
        http.setSecureProtocol(true);
        http.setURLs(new String[]{address});
        http.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
    }

    /**
     * Static so other callers can request the cart with their own callback. The device id is added
     * as the MyDID query parameter, and the whole URL is then encoded. isFromActivity chooses
     * between the activity and the application context for the task. The Authorization header is
     * added only for a logged-in user, so a guest's cart is requested by device id alone.
     */
    public static void getShoppingCartData(Activity activity, Object callback, boolean isFromActivity) {
        Shared sh = new Shared(activity);
        String contactDetail = sh.get_udid(activity);
        String url = DordetorAPI.getShoppingCart() + "?MyDID=" + contactDetail;
        url = Utils.urlencode(url);
        HttpGetAsync http;
        if (isFromActivity) {
            http = new HttpGetAsync(activity, callback, CARTDATAREQUEST);
        } else {
            http = new HttpGetAsync(activity.getApplicationContext(), callback, CARTDATAREQUEST);
        }
        if (User.isLoggedIn(activity.getApplication())) {

            String token = new UserToken(activity).getTokenFromLocal().getAccess_token();
            http.addHeaderField("Authorization", "Bearer " + token);
        }
        http.setSecureProtocol(true);
        http.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public void getShoppingCartData() {
        // Set before the request is sent, so an onResume during the call does not start a second
        // one.
        isLoadingData = true;
        ShoppingCartNewFragment.getShoppingCartData(getActivity(), this, true);
    }

}
