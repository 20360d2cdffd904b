/*
 * Binds an array of address maps to card rows on a checkout address screen and sends each row's
 * button presses back to the owning activity. getView turns the HashMap at each position into an
 * AddressModel, formats a name line, a street line and a postcode/city/state/country line, and
 * marks the row whose id matches the per-user default-address preference. The editing-mode flag
 * switches the main button between edit and ship-here and shows the remove button. Removal starts
 * a cookie login whose reply comes back through onReceiveHttpCallBack, with isLoading blocking
 * overlapping requests.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.PreferencesKeyName;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements HttpCallBack itself, so the login reply started by a remove click comes back to this
 * adapter's onReceiveHttpCallBack.
 */
public class CheckOutAddrAdapter extends BaseAdapter implements HttpCallBack {

    /**
     * Request codes that tag HTTP replies; onReceiveHttpCallBack branches on which one a reply
     * carries.
     */
    private static final int DELETE_ADDRESS_CODE = 2234;
    private static final int COOKIE_LOGIN_CODE = 1234;

    /**
     * The same object as activity, cast once in the constructor; used for resources, preferences,
     * sellerId and the edit and submit calls.
     */
    CheckOutAddrActivity checkOutAddrActivity;

    /**
     * Each non-null element must be a HashMap that AddressModel accepts; getView casts it, and any
     * failure falls into the catch branch.
     */
    public Object[] addr_dict;
    private Activity activity;
    private LayoutInflater inflater = null;
    private boolean isEditingMode;
    /**
     * Set by a set-default click and cleared by the next bind of the default row, so the colour
     * fade runs once rather than on every redraw.
     */
    private boolean justSelectDefaultAddr =false;

    public CheckOutAddrAdapter(Activity activity, Object[] addr_dict) {
        this.activity = activity;
        this.addr_dict = addr_dict;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws ClassCastException unless the activity is a CheckOutAddrActivity.
        checkOutAddrActivity = (CheckOutAddrActivity)activity;
        // Held as Object so it can be passed to User.loginCookie as the callback target.
        callBackListener = this;
    }

    public static class ViewHolder{
        public TextView nameView;
        public TextView address1View;
        public TextView address2View;
        public TextView cityView;
        public TextView postcodeView;
        public TextView stateAndCountryView;
        public TextView phoneView;
        public TextView emailView;
        public TextView addrTitleView;
        public Button shipToThisAddrBtn;
        public Button setDefaultAddrBtn;
        public Button removeAddrBtn;
        public CardView cardView;

    }
    @Override
    public int getCount() {
        // Needs a non-null addr_dict; getItem is the only accessor that checks for null.
        return addr_dict.length;
    }

    public boolean getIsEditingMode()
    {
        return isEditingMode;
    }


    @Override
    public Object getItem(int position) {
        // Returns null for a null array, a position past the end or a null element; position 3 in
        // a three-element array gives null.
        if (addr_dict != null){
            if (addr_dict.length > position){
                Object obj = addr_dict[position];
                if (obj != null) {
                    return obj;
                }
            }
        }

        return null;

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; getCurrentBid returns the position instead.
        return 0;
    }

    public long getCurrentBid(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;

        // A row is inflated once and its child views are cached in a ViewHolder stored as the tag,
        // so a recycled row reuses those lookups.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.checkoutaddr_item, null);

            holder = new ViewHolder();
            holder.nameView     = (TextView)vi.findViewById(R.id.name);
            holder.address1View = (TextView)vi.findViewById(R.id.address1);
            holder.address2View = (TextView)vi.findViewById(R.id.address2);
            holder.phoneView    = (TextView)vi.findViewById(R.id.phone);
            holder.emailView    = (TextView)vi.findViewById(R.id.email);
            holder.shipToThisAddrBtn = (Button)vi.findViewById(R.id.chooseAddrBtn);
            holder.setDefaultAddrBtn            = (Button)vi.findViewById(R.id.setDefaultBtn);
            holder.removeAddrBtn   = (Button)vi.findViewById(R.id.removeBtn);
            holder.cardView                     = (CardView)vi.findViewById(R.id.CardView_1);

            vi.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only a non-null element in range is bound; a null element skips to the trailing check
        // and leaves the recycled view as it was.
        if (addr_dict.length > 0  && addr_dict.length >position && addr_dict[position] != null){
            try {

                // Reset to visible because a recycled view may have been hidden by the catch
                // branch or the add-address branch.
                holder.nameView.setVisibility(View.VISIBLE);
                holder.address1View.setVisibility(View.VISIBLE);
                holder.address2View.setVisibility(View.VISIBLE);
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.emailView.setVisibility(View.VISIBLE);

                AddressModel addModel = new AddressModel((HashMap)addr_dict[position]);

                final String addrId = addModel.getID();
                addModel.getTitle();
                final String name = addModel.getName();
                final String address1 = addModel.getAddr1();
                final String address2 = addModel.getAddr2();
                final String city = addModel.getCity();
                final String postcode = addModel.getPostCode();
                final String state = addModel.getState();
                final String country = addModel.getCountry();
                final String phone = addModel.getPhone();
                addModel.getPhoneNight();
                final String email = addModel.getEmail();


                if (holder.nameView == null){
                    Utils.log("Holder Name == NULL");
                }
                holder.nameView.setText(Utils.capitalize(name));
                // address1 and address2 are joined with ", " after capitalizing; a null or empty
                // address2 leaves address1 on its own.
                String addr = Utils.capitalize(address1);
                if (address2 != null && address2.length() > 0)
                    addr += ", " + Utils.capitalize(address2);


                holder.address1View.setText(addr);

                String[] states = Shared.get_states();
                // State and country are stored as numeric strings; a non-number throws
                // NumberFormatException, which the catch turns into a blanked row.
                int st = Integer.parseInt(state);
                int cn = Integer.parseInt(country);

                // The state id is mapped to an index into the get_states array, and the whole
                // "postcode city, state, country" string is then capitalized.
                holder.address2View.setText(Utils.capitalize(postcode + " " + city +", " + states[Shared.get_state_key_by_id(st)] +", " + Shared.get_country_name(cn)));

                holder.phoneView.setText(phone);
                holder.emailView.setText(email);
                // The listener captures this row's model and position, so each bind gives a
                // recycled view a new listener for its current row.
                holder.shipToThisAddrBtn.setOnClickListener(onEditSubmitButtonClick(addModel, position));

                Integer colorSecondary = checkOutAddrActivity.getResources().getColor(R.color.secondary_call_action);
                Integer colorGrey = checkOutAddrActivity.getResources().getColor(R.color.darker_grey);

                // The default address id is kept under the key name plus "_" plus the user name,
                // so each user on the device has a separate default.
                final SharedPreferences pref = checkOutAddrActivity.getSharedPreferences(PreferencesKeyName.PREF_USER_PRACTICE, Context.MODE_PRIVATE);
                String addrIdFromPreference = pref.getString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID +"_"+ User.getUserName(checkOutAddrActivity),"");
                // An empty stored id means no default yet, so every row offers set-as-default.
                if(addrIdFromPreference != null && !addrIdFromPreference.isEmpty()){
                    if (addrId.equals(addrIdFromPreference)) {

                        holder.setDefaultAddrBtn.setEnabled(false);
                        holder.setDefaultAddrBtn.setText(checkOutAddrActivity.getString(R.string.default_cap));

                        // Only the row just picked fades from the secondary colour to grey; a
                        // later bind of that row sets grey directly.
                        if(justSelectDefaultAddr){
                            ValueAnimator anim = ValueAnimator.ofObject( new ArgbEvaluator(), colorSecondary, colorGrey);
                            anim.addUpdateListener(updateColorAnimation(holder.setDefaultAddrBtn));
                            anim.start();
                            justSelectDefaultAddr =false;
                        }else {
                            holder.setDefaultAddrBtn.setBackgroundColor(colorGrey);
                        }

                    } else {

                        holder.setDefaultAddrBtn.setEnabled(true);
                        holder.setDefaultAddrBtn.setText(checkOutAddrActivity.getString(R.string.set_as_default_cap));
                        holder.setDefaultAddrBtn.setBackgroundColor(colorSecondary);

                    }
                }else {
                    holder.setDefaultAddrBtn.setEnabled(true);
                    holder.setDefaultAddrBtn.setText(checkOutAddrActivity.getString(R.string.set_as_default_cap));
                    holder.setDefaultAddrBtn.setBackgroundColor(colorSecondary);
                }



                // The id is stored on the button under a tag key and read back at click time.
                holder.setDefaultAddrBtn.setTag(R.string.tag_addr_id, addrId);
                holder.setDefaultAddrBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag tells the next bind of the new default row to play the fade.
                        justSelectDefaultAddr = true;
                        selectedAddrId = (String )v.getTag(R.string.tag_addr_id);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PreferencesKeyName.PREF_USER_PRACTICE_KEY_ADDRESS_ID +"_"+ User.getUserName(checkOutAddrActivity), selectedAddrId);
                        // commit() updates the preference before notifyDataSetChanged re-binds
                        // every row, and each bind reads the stored id again, so the old default
                        // row goes back to set-as-default.
                        editor.commit();
                        notifyDataSetChanged();
                    }
                });

                // In editing mode the main button becomes edit and the remove button carries
                // addrId as its plain tag, which onRemoveClickListener reads back.
                if (getIsEditingMode()) {
                    holder.setDefaultAddrBtn.setVisibility(View.GONE);
                    holder.shipToThisAddrBtn.setText(checkOutAddrActivity.getString(R.string.action_edit));
                    holder.shipToThisAddrBtn.setBackgroundColor(checkOutAddrActivity.getResources().getColor(R.color.secondary_call_action));

                    holder.removeAddrBtn.setVisibility(View.VISIBLE);
                    holder.removeAddrBtn.setTag(addrId);
                    holder.removeAddrBtn.setOnClickListener(onRemoveClickListener());

                }else{
                    holder.setDefaultAddrBtn.setVisibility(View.VISIBLE);
                    holder.shipToThisAddrBtn.setText(checkOutAddrActivity.getString(R.string.address_ship_here));
                    holder.shipToThisAddrBtn.setBackgroundColor(checkOutAddrActivity.getResources().getColor(R.color.primary_call_action));
                    holder.removeAddrBtn.setVisibility(View.GONE);
                }

            }
            catch (Exception ex) {
                // Malformed address data hides the row's text and detaches its buttons
                holder.nameView.setVisibility(View.GONE);
                holder.address1View.setVisibility(View.GONE);
                holder.address2View.setVisibility(View.GONE);
                holder.phoneView.setVisibility(View.GONE);
                holder.emailView.setVisibility(View.GONE);
                holder.shipToThisAddrBtn.setOnClickListener(null);
                holder.setDefaultAddrBtn.setOnClickListener(null);
                holder.removeAddrBtn.setOnClickListener(null);
                return vi;
            }
        }
        // A position equal to the array length is the slot after the last address, for example
        // position 3 with three addresses; its text is hidden and the main button opens the
        // address form.
        if (addr_dict.length == position){

            holder.nameView.setVisibility(View.GONE);
            holder.address1View.setVisibility(View.GONE);
            holder.address2View.setVisibility(View.GONE);
            holder.phoneView.setVisibility(View.GONE);
            holder.emailView.setVisibility(View.GONE);

            // The label changes only when there are no addresses at all.
            if (addr_dict.length == 0){
                holder.shipToThisAddrBtn.setText("Add new address");
            }

            holder.shipToThisAddrBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ShipAddrFormActivity.class);

                    // The form gets the activity's seller id under SELLER_ID; its result returns
                    // to the activity under request code 890.
                    intent.putExtra("SELLER_ID", checkOutAddrActivity.sellerId);

                    activity.startActivityForResult(intent, 890);
                }

            });


        }

        return vi;
    }

    /**
     * Applies each interpolated ARGB value to the given button's background for as long as the
     * animation runs.
     */
    private ValueAnimator.AnimatorUpdateListener updateColorAnimation(final Button setDefaultAddrBtn) {
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                setDefaultAddrBtn.setBackgroundColor((Integer)animation.getAnimatedValue());

            }
        };
    }

    private boolean isLoading = false;
    /**
     * Holds the id from the most recent set-default or remove click.
     */
    private String selectedAddrId;
    private Object callBackListener;
    private View.OnClickListener onRemoveClickListener()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LLog.i("wwwww", "start");
                // Blocks a second removal while one is in progress. isLoading is cleared by the
                // cookie login reply or a DELETE_ADDRESS_CODE response.
                if (isLoading) return;
                LLog.i("wwwww", "proc");

                // Reads the plain tag set while binding in editing mode and keeps it for the step
                // after login.
                selectedAddrId = (String)v.getTag();
                // The reply arrives in onReceiveHttpCallBack tagged with COOKIE_LOGIN_CODE.
                User.loginCookie(checkOutAddrActivity, callBackListener ,COOKIE_LOGIN_CODE);

                isLoading =true;


            }
        };
    }

    /**
     * The mode is checked at click time, not bind time, so the same row index goes to editAddress
     * or submitAddress depending on the current flag.
     */
    private void editOrSubmitAddress(int r_index)
    {
        if (getIsEditingMode())
            checkOutAddrActivity.editAddress(r_index);
        else
            checkOutAddrActivity.submitAddress(r_index);
    }

    private  View.OnClickListener onEditSubmitButtonClick(final AddressModel addModel, final int r_index)
    {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id is only logged; the activity gets the row index.
                String addrId = addModel.getID();
                Utils.log("Selected Addr ID : "+ addrId);
                editOrSubmitAddress(r_index);
            }
        };
    }


    private void processRemoveAddr()
    {

    }
    @Override
    public void onReceiveHttpCallBack(String result ,int requestCode) {

        try{
            // isLoading is cleared before parsing, so a malformed or non-200 reply still allows
            // another remove; only a "code" of the string "200" goes on to processRemoveAddr.
            if (requestCode == COOKIE_LOGIN_CODE ) {
                isLoading = false;
                JSONObject json = new JSONObject(result);
                if (!json.has("code"))
                    return;
                if (!json.getString("code").equals("200"))
                    return;
                processRemoveAddr();
            } else if (requestCode == DELETE_ADDRESS_CODE){
                isLoading = false;
            }

        } catch (Exception e) {
            // Any parsing or runtime error is logged here and not passed on.
            Utils.printException(e);

        }
    }

    /**
     * Rows keep their old mode until the list is redrawn, for example through
     * notifyDataSetChanged, because this setter does not trigger a redraw itself.
     */
    public void setIsEditingMode(boolean value) {
        isEditingMode = value;
    }
}
