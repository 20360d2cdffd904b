/*
 * Renders the checkout address list in a ListView and drives each row's actions. getView binds
 * each AddressModel into a recycled row. It reads the per-user default address id from
 * SharedPreferences to style the default button. It also switches the row buttons between
 * ship-here and edit/remove according to isEditingMode. Deleting runs as a chain: remove click,
 * confirmation AlertView, User.loginCookie, then an HTTP DELETE, with each step's result routed
 * back by request code into onAlertDialogOKClick and onReceiveHttpCallBack. selectedAddrId,
 * selectedPos and isLoading carry state between those steps, and isLoading makes further remove
 * clicks do nothing until the chain ends.
 */
package com.dordetor.core.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dordetor.core.R;
import com.dordetor.core.model.AddressModel;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.PreferencesKeyName;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class CheckOutAddrNewAdapter extends BaseAdapter implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener {
    /**
     * Request codes that tag callbacks for the cookie login reply, the DELETE reply and the delete
     * confirmation dialog; onReceiveHttpCallBack and onAlertDialogOKClick branch on them.
     */
    private static final int COOKIE_LOGIN_CODE = 1234;
    private static final int DELETE_ADDRESS_CODE = 2234;
    private final static int DELETE_ADDRESS_CONFIRMATION_CODE = 3169;
    private LayoutInflater inflater = null;
    /**
     * Held by reference and changed in place: a successful delete removes an entry from this same
     * list.
     */
    public ArrayList<AddressModel> addressList;
    CheckOutAddrNewActivity checkOutAddrActivity;
    /**
     * Id and position of the address chosen for removal, set on remove click and read later by
     * processRemoveAddr and by the DELETE reply.
     */
    private String selectedAddrId;
    private int selectedPos;
    /**
     * Set by a default-button click so that the next bind of the new default row animates its
     * color change once.
     */
    private boolean justSelectDefaultAddr = false;
    /**
     * True from delete confirmation until the DELETE reply or a failed login reply; while true,
     * remove clicks are ignored and default clicks leave selectedAddrId alone.
     */
    private boolean isLoading = false;
    private boolean isEditingMode;
    /**
     * Holds this adapter as the callback object handed to User.loginCookie.
     */
    private Object callBackListener;
    private Activity activity;

    /**
     * act must be a CheckOutAddrNewActivity, or the cast below throws ClassCastException.
     */
    public CheckOutAddrNewAdapter(Activity act, ArrayList<AddressModel> addrList) {
        activity = act;
        addressList = addrList;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkOutAddrActivity = (CheckOutAddrNewActivity) activity;
        callBackListener = this;
    }

    /**
     * Counts only addresses; getView draws the add-address row only when asked for a position
     * equal to this size.
     */
    public int getCount() {
        return addressList.size();
    }

    public boolean getIsEditingMode() {
        return isEditingMode;
    }

    public void setIsEditingMode(boolean isEditingMode) {
        this.isEditingMode = isEditingMode;
    }

    /**
     * Returns null rather than throwing for a position at or past the end of the list, or for a
     * null entry.
     */
    public Object getItem(int position) {
        if (addressList != null && addressList.size() > position && addressList.get(position) != null) {
            return addressList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Allow clicking on Edit button to calls editAddress() from CheckOutAddrNewActivity
     * if we are in editing mode. Else, calls submitAddress() from CheckOutAddrNewActivity.
     *
     * @param position position of the element within ListView
     */
    private void editOrSubmitAddress(int position) {
        if (getIsEditingMode()) {
            checkOutAddrActivity.editAddress(position);
        } else {
            checkOutAddrActivity.submitAddress(position);
        }
    }

    /**
     * Each row gets its own listener that captures its model and position, so a recycled view
     * reports the row it was last bound to.
     */
    private View.OnClickListener onEditSubmitButtonClick(final AddressModel addr, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.log("Selected Addr ID : " + addr.getID());
                editOrSubmitAddress(position);
            }
        };
    }

    /**
     * Reads the row position from the button tag set in getView and records the target before
     * asking for confirmation; the delete itself starts only in onAlertDialogOKClick.
     */
    private View.OnClickListener onRemoveClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoading) {
                    int position = (Integer) view.getTag();
                    selectedAddrId = addressList.get(position).getID();
                    selectedPos = position;
                    AlertView alertView = new AlertView(getActivity(CheckOutAddrNewAdapter.this),
                            getActivity(CheckOutAddrNewAdapter.this).getString(R.string.comm_confirmation),
                            getActivity(CheckOutAddrNewAdapter.this).getString(R.string.delete_address_confirmation),
                            AlertView.AlertType.WARNING,
                            getActivity(CheckOutAddrNewAdapter.this).getString(R.string.yes),
                            getActivity(CheckOutAddrNewAdapter.this).getString(R.string.no),
                            DELETE_ADDRESS_CONFIRMATION_CODE
                    );
                    alertView.setCallBack(CheckOutAddrNewAdapter.this);
                    alertView.show();
                }
            }
        };
    }

    /**
     * Builds the delete URL from the stored username, login token, device id and selectedAddrId,
     * adds the login cookies, and sends the request as DELETE; the reply comes back to
     * onReceiveHttpCallBack with DELETE_ADDRESS_CODE.
     */
    private void processRemoveAddr() {
        String username = User.getUserName(checkOutAddrActivity.getApplicationContext());
        String loginToken = User.getUserLoginToken(checkOutAddrActivity.getApplicationContext());
        String udid = Shared.getUDID(checkOutAddrActivity.getApplicationContext());
        String url = Shared.dordetorAPIDomain + "/v1/account/address?MyUID=" + username + "&MyGUID=" + loginToken + "&MyDID=" + udid + "&ID=" + selectedAddrId;

        HttpGetAsync sendGet = new HttpGetAsync(checkOutAddrActivity, this, DELETE_ADDRESS_CODE);
        String cookies = User.getLoginCredentialCookies(checkOutAddrActivity);
        sendGet.addHeaderField("Cookie", cookies);
        sendGet.setRequestType("DELETE");
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // on the default serial executor.
        sendGet.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Sets each interpolated ARGB value as the button background on every animation frame.
     */
    private ValueAnimator.AnimatorUpdateListener updateColorAnimation(final Button btn) {
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                btn.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        };
    }

    /**
     * Returns the position unchanged.
     */
    public long getCurrentBid(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetTextI18n")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;

        // Inflates the row and looks up its child views only for a new row; recycled rows reuse
        // the ViewHolder stored in their tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.checkoutaddr_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) vi.findViewById(R.id.name);
            holder.address1View = (TextView) vi.findViewById(R.id.address1);
            holder.address2View = (TextView) vi.findViewById(R.id.address2);
            holder.phoneView = (TextView) vi.findViewById(R.id.phone);
            holder.emailView = (TextView) vi.findViewById(R.id.email);
            holder.shipToThisAddrBtn = (Button) vi.findViewById(R.id.chooseAddrBtn);
            holder.setDefaultAddrBtn = (Button) vi.findViewById(R.id.setDefaultBtn);
            holder.removeAddrBtn = (Button) vi.findViewById(R.id.removeBtn);
            holder.cardView = (CardView) vi.findViewById(R.id.CardView_1);

            vi.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // A position inside the list with a non-null entry is bound as an address row.
        if (addressList.size() > 0 && addressList.size() > position && addressList.get(position) != null) {
            try {
                // Visibility is restored because a recycled view may have been hidden by the catch
                // block or by the add-address branch below.
                holder.nameView.setVisibility(View.VISIBLE);
                holder.address1View.setVisibility(View.VISIBLE);
                holder.address2View.setVisibility(View.VISIBLE);
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.emailView.setVisibility(View.VISIBLE);

                AddressModel addrModel = addressList.get(position);
                String addrID = addrModel.getID();
                String addrTitle = addrModel.getTitle();
                String addrName = Utils.htmlDecode(addrModel.getName());
                String addrAddr1 = Utils.htmlDecode(addrModel.getAddr1());
                String addrAddr2 = Utils.htmlDecode(addrModel.getAddr2());
                String addrCity = Utils.htmlDecode(addrModel.getCity());
                String addrPostCode = addrModel.getPostCode();
                String addrState = addrModel.getState();
                String addrCountry = addrModel.getCountry();
                String addrPhone = addrModel.getPhone();
                String addrPhoneNight = addrModel.getPhoneNight();
                String addrEmail = addrModel.getEmail();

                if (holder.nameView == null) {
                    Utils.log("Holder Name == NULL");
                }

                holder.nameView.setText(Utils.capitalize(addrName));
                addrAddr1 = Utils.capitalize(addrAddr1);
                // Address line two is appended to line one only when non-empty, e.g. "12 main st"
                // and "block b" give "12 main st, block b" before capitalizing.
                if (addrAddr2 != null && addrAddr2.length() > 0) {
                    addrAddr1 += ", " + Utils.capitalize(addrAddr2);
                }
                holder.address1View.setText(addrAddr1);
                String address2Text = "";
                String[] states = Shared.get_states();
                // State and country are stored as numeric strings. A non-numeric value makes
                // parseInt throw, and the catch below hides the row's text and detaches its
                // buttons.
                int addrStateIndex = Integer.parseInt(addrState);
                int addrCountryIndex = Integer.parseInt(addrCountry);
                // The second line reads "postcode city, state, country", e.g. "10000 springfield,
                // " followed by the state name picked from the states array through
                // Shared.get_state_key_by_id and the name from Shared.get_country_name.
                address2Text = addrPostCode + " " + addrCity + ", ";
                address2Text += states[Shared.get_state_key_by_id(addrStateIndex)] + ", " + Shared.get_country_name(addrCountryIndex);
                holder.address2View.setText(Utils.capitalize(address2Text));
                holder.phoneView.setText(addrPhone);
                holder.emailView.setText(addrEmail);
                holder.shipToThisAddrBtn.setOnClickListener(onEditSubmitButtonClick(addrModel, position));

                // Colors are boxed as Integer because ValueAnimator.ofObject takes objects, which
                // ArgbEvaluator interpolates as ARGB values.
                final Integer colorPrimaryCallAction = activity.getResources().getColor(R.color.secondary_call_action);
                final Integer colorGrey = activity.getResources().getColor(R.color.darker_grey);

                // The default address id is stored per user, under the address-id key followed by
                // "_" and the username.
                SharedPreferences pref = activity.getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, Activity.MODE_PRIVATE);
                String selected_addr_id = pref.getString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID + "_" + User.getUserName(checkOutAddrActivity), "");

                // With no default saved, every row offers set-as-default in the call-action color.
                if (selected_addr_id == null || selected_addr_id.isEmpty()) {
                    holder.setDefaultAddrBtn.setEnabled(true);
                    holder.setDefaultAddrBtn.setText(checkOutAddrActivity.getString(R.string.set_as_default_cap));
                    holder.setDefaultAddrBtn.setBackgroundColor(colorPrimaryCallAction);
                } else if (addrID.equals(selected_addr_id)) {
                    holder.setDefaultAddrBtn.setEnabled(false);
                    holder.setDefaultAddrBtn.setText(checkOutAddrActivity.getString(R.string.default_cap));

                    if (justSelectDefaultAddr) {
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorPrimaryCallAction, colorGrey);
                        colorAnimation.addUpdateListener(updateColorAnimation(holder.setDefaultAddrBtn));
                        colorAnimation.start();
                        justSelectDefaultAddr = false;
                    } else {
                        holder.setDefaultAddrBtn.setBackgroundColor(colorGrey);
                    }
                } else {
                    holder.setDefaultAddrBtn.setEnabled(true);
                    holder.setDefaultAddrBtn.setText(checkOutAddrActivity.getString(R.string.set_as_default_cap));
                    holder.setDefaultAddrBtn.setBackgroundColor(colorPrimaryCallAction);
                }

                // The address id travels on the button tag, so the click handler reads the id of
                // the row that was clicked.
                holder.setDefaultAddrBtn.setTag(R.string.tag_addr_id, addrID);
                holder.setDefaultAddrBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        justSelectDefaultAddr = true;
                        String address_id = (String) v.getTag(R.string.tag_addr_id);
                        if (!isLoading) {
                            // While a delete is loading, selectedAddrId is left unchanged so
                            // processRemoveAddr still sends the id chosen for removal.
                            selectedAddrId = address_id;
                        }
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID + "_" + User.getUserName(checkOutAddrActivity), address_id);
                        // commit writes synchronously, so the rebind started by
                        // notifyDataSetChanged reads the new default id.
                        editor.commit();
                        notifyDataSetChanged();
                    }
                });

                // Both branches set every button's visibility and text because rows are recycled
                // between modes.
                if (getIsEditingMode()) {
                    holder.setDefaultAddrBtn.setVisibility(View.GONE);
                    holder.shipToThisAddrBtn.setText(checkOutAddrActivity.getString(R.string.action_edit));
                    holder.shipToThisAddrBtn.setBackgroundColor(checkOutAddrActivity.getResources().getColor(R.color.secondary_call_action));
                    holder.removeAddrBtn.setVisibility(View.VISIBLE);
                    // onRemoveClickListener reads this position tag to find the address.
                    holder.removeAddrBtn.setTag(position);
                    holder.removeAddrBtn.setOnClickListener(onRemoveClickListener());
                } else {
                    holder.setDefaultAddrBtn.setVisibility(View.VISIBLE);
                    holder.shipToThisAddrBtn.setText(checkOutAddrActivity.getString(R.string.address_ship_here));
                    holder.shipToThisAddrBtn.setBackgroundColor(checkOutAddrActivity.getResources().getColor(R.color.primary_call_action));
                    holder.removeAddrBtn.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Utils.printException(e);
                holder.nameView.setVisibility(View.GONE);
                holder.address1View.setVisibility(View.GONE);
                holder.address2View.setVisibility(View.GONE);
                holder.phoneView.setVisibility(View.GONE);
                holder.emailView.setVisibility(View.GONE);
                holder.shipToThisAddrBtn.setOnClickListener(null);
                holder.setDefaultAddrBtn.setOnClickListener(null);
                holder.removeAddrBtn.setOnClickListener(null);
            }
        } else if (addressList.size() == position) {
            holder.nameView.setVisibility(View.GONE);
            holder.address1View.setVisibility(View.GONE);
            holder.address2View.setVisibility(View.GONE);
            holder.phoneView.setVisibility(View.GONE);
            holder.emailView.setVisibility(View.GONE);

            // The label is replaced only when the list is empty; otherwise the row keeps the label
            // from its layout or from its last bind.
            if (addressList.size() == 0) {
                holder.shipToThisAddrBtn.setText("Add new address");
            }

            holder.shipToThisAddrBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(CheckOutAddrNewAdapter.this), ShipAddrFormActivity.class);
                    intent.putExtra("SELLER_ID", checkOutAddrActivity.sellerId);
                    // Started from the adapter's activity with request code 890, so the result
                    // goes to that activity's onActivityResult.
                    getActivity(CheckOutAddrNewAdapter.this).startActivityForResult(intent, 890);
                }
            });
        }
        return vi;
    }

    @Override
    public void onReceiveHttpCallBack(String up_result, int requestCode) {
        if (requestCode == COOKIE_LOGIN_CODE) {
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(activity, up_result, true)) {
                try {
                    JSONObject json = new JSONObject(up_result);
                    if (json.has("code") && json.getString("code").equals("200")) {
                        processRemoveAddr();
                        isLoading = true;
                        return;
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
            isLoading = false;
        } else if (requestCode == DELETE_ADDRESS_CODE) {
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(activity, up_result, false)) {
                try {
                    JSONObject json = new JSONObject(up_result);
                    if (json.has("code") && json.getString("code").equals("200")) {
                        // Removes by the position saved at remove click, so the list must not be
                        // reordered while the delete is pending.
                        addressList.remove(selectedPos);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
            isLoading = false;
        }
    }

    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object data) {

        switch (requestCode) {
            case DELETE_ADDRESS_CONFIRMATION_CODE:
                isLoading = true;
                User.loginCookie(checkOutAddrActivity, callBackListener, COOKIE_LOGIN_CODE);
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    @Override
    public void onAlertDialogCancelClick(int requestCode, DialogInterface dialog, Object data) {
        dialog.cancel();
    }

    private Activity getActivity(CheckOutAddrNewAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Caches the child views of one row so recycled rows skip findViewById; getView fills only the
     * name, address, phone, email, button and card fields.
     */
    public static class ViewHolder {
        public TextView nameView;
        public TextView addrTitleView;
        public TextView cityView;
        public TextView postcodeView;
        public TextView stateAndCountryView;
        public TextView address1View;
        public TextView address2View;
        public TextView phoneView;
        public TextView emailView;
        public Button shipToThisAddrBtn;
        public Button setDefaultAddrBtn;
        public Button removeAddrBtn;
        public CardView cardView;
    }
}
