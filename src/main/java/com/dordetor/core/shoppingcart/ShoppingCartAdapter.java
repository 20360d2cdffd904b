/*
 * Shows shopping-cart groups in a RecyclerView. Each row is one cart group flagged net-pay or not;
 * inside it the adapter inflates one view per seller, and inside each seller one view per product.
 * For net-pay groups, each seller checkbox mirrors the model's isChecked flag. The two select-all
 * boxes, the per-seller listeners and toogle_chk_all keep those flags, the shared grandPrice and
 * the static listSellerID in step. Quantity changes post a cart update over HTTP, and the reply
 * makes the fragment refetch the cart. Checkout and product-page taps need the activity classes
 * passed to the setters first.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ShoppingCartModel.SCCartDetail;
import com.dordetor.core.model.ShoppingCartModel.SCProductDetail;
import com.dordetor.core.model.ShoppingCartModel.SCSellerDetail;
import com.dordetor.core.product.ProductDetailOptionSpinnerAdapter;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.OnSingleClickListener;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own HttpCallBack for cart-update replies and as the listener of the error dialog
 * that those replies can open.
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> implements HttpCallBack, AlertView.AlertViewListener {

    /**
     * Request code given to every HttpPostAsync this adapter starts; onReceiveHttpCallBack ignores
     * replies that carry any other code.
     */
    private final int UPDATECART_CODE = 8090;

    /**
     * Holds the fixed views of one cart-group row; the seller views are not kept here but rebuilt
     * inside sellerListWrapper on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView isNetPayTitleTV;
        public TextView titleMsgTV;
        public LinearLayout sellerListWrapper;
        /**
         * chk_all and chk_all2 are two select-all boxes for the same group; every path that
         * changes one also sets the other to match.
         */
        private CheckBox chk_all;
        private CheckBox chk_all2;
        public Button combineCheckOutButton;
        public ViewGroup sellerTotalWrapper;
        public TextView subtotalTitleLabelTV;
        public TextView sellerTotalTV;
        public ViewGroup parentView;

        public ViewHolder(View v) {
            super(v);
            // The row root is kept as a ViewGroup so seller views can be inflated against it to
            // get layout parameters.
            parentView = (ViewGroup) v;
            isNetPayTitleTV = (TextView) v.findViewById(R.id.txt_is_net_pay);
            titleMsgTV = (TextView) v.findViewById(R.id.txt_title_message);
            sellerListWrapper = (LinearLayout) v.findViewById(R.id.seller_list_wrapper);
            combineCheckOutButton = (Button) v.findViewById(R.id.combineCheckOutBtn);
            sellerTotalWrapper = (ViewGroup) v.findViewById(R.id.vert_seller_total);
            subtotalTitleLabelTV = (TextView) v.findViewById(R.id.txt_subtotal_title);
            sellerTotalTV = (TextView) v.findViewById(R.id.txt_seller_total);
            chk_all = (CheckBox) v.findViewById(R.id.chk_all);
            chk_all2 = (CheckBox) v.findViewById(R.id.chk_all2);
        }
    }

    /**
     * Host activity taken from the fragment in the constructor, so the fragment must already be
     * attached; it is used for inflation, resources, dialogs and starting activities.
     */
    private Activity _instance;
    /**
     * Cart groups in display order; changedRangeItem replaces it outright, while the other item
     * methods change it in place.
     */
    private List<SCCartDetail> list;
    private ShoppingCartNewFragment fragment;
    /**
     * Shared by every row rather than held per group: it holds the checked-seller total of
     * whichever net-pay group was set up or changed last, and toogle_chk_all sets it to zero when
     * clearing.
     */
    private double grandPrice;
    /**
     * Set from the group being bound in setupSellerList and read by every price format that
     * follows, so a row's prices use its own currency only because setup runs before formatting.
     */
    String tradeCurrency;
    /**
     * Points at the checkbox of the seller view being built and is reassigned on each pass, so the
     * listeners reach their box through the CompoundButton argument instead.
     */
    private CheckBox sellerIdCheckBox;
    private Class<?> productDetailNewActivityClass;
    /**
     * Like the two avatar fields below, reassigned for each seller view; the Picasso callback
     * copies them into final locals first.
     */
    private BezelImageView profile_text_background;
    private TextView profile_image_text;
    private BezelImageView profile_image;
    private static CheckBox sharedChkAll2;
    private static CheckBox sharedChkAll;

    /**
     * Ids of sellers whose isChecked flag is set, across all groups; cleared and rebuilt after a
     * select-all tap, a seller check change or a quantity change. Being static, it is shared by
     * every adapter instance.
     */
    public static ArrayList<String> listSellerID = new ArrayList<>();
    /**
     * Target of the login Intent; it must be set through setLoginActivityClass before a logged-out
     * user taps either checkout button.
     */
    private Class<?> loginActivityClass;

    /**
     * Keeps the given list itself with no copy, so removeItem, addItem and clearItem also change
     * the caller's list.
     */
    public ShoppingCartAdapter(ShoppingCartNewFragment shoppingCartNewFragment, List<SCCartDetail> myDataset) {
        _instance = shoppingCartNewFragment.getActivity();
        list = myDataset;
        fragment = shoppingCartNewFragment;
    }

    /**
     * Marks as checked every seller, in every group, whose id appears in select_sellerID. It only
     * sets flags, never clears them, so sellers not named keep their current state; the full
     * rebind then rebuilds boxes and totals from the flags.
     */
    public void refresh_chk(ArrayList<String> select_sellerID) {
        for (int select = 0; select < select_sellerID.size(); select++) {

        }

        // Loops over groups, then sellers, then ids; an id matching sellers in two groups checks
        // both, and an empty id list changes nothing.
        for (int indexList = 0; indexList < list.size(); indexList++) {
            for (int indexSName = 0; indexSName < list.get(indexList).getScSellerDetail().size(); indexSName++) {
                for (int indexSID = 0; indexSID < select_sellerID.size(); indexSID++) {
                    if (list.get(indexList).getScSellerDetail().get(indexSName).getSellerId().equals(select_sellerID.get(indexSID))) {
                        list.get(indexList).getScSellerDetail().get(indexSName).setIsChecked(true);
                    }
                }

            }
        }

        notifyDataSetChanged();

    }

    /**
     * Exact, case-sensitive match: only "Y" counts as net-pay, so "y" or an empty string do not; a
     * null flag throws NullPointerException.
     */
    private boolean isNetPay(String isNetpay) {
        return isNetpay.equals("Y");
    }

    /**
     * position must be a current index; list.remove throws otherwise, before any notice is sent.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(SCCartDetail shoppingCartItem) {
        list.add(shoppingCartItem);
        // After the add the new row is last, so its index is the new count minus one, e.g. 3 rows
        // become 4 and index 3 is announced as inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    public void clearItem() {
        // The count is read before clearing because getItemCount returns 0 afterwards; e.g. with 4
        // rows, 4 rows from index 0 are announced as removed.
        int s = getItemCount();
        list.clear();
        notifyItemRangeRemoved(0, s);
    }

    /**
     * A shorter list falls back to a full refresh, since a range-changed notice alone cannot drop
     * rows. A longer list changes the rows that were there and inserts the rest.
     */
    public void changedRangeItem(List<SCCartDetail> shoppingCartItem) {
        if (shoppingCartItem.size() < list.size()) {
            list = shoppingCartItem;
            notifyDataSetChanged();
        } else {
            int s = getItemCount();
            list = shoppingCartItem;
            notifyItemRangeChanged(0, s);
            // For 3 old rows and 5 new ones, rows 0 to 2 are marked changed and 2 rows starting at
            // index 3 are inserted; equal sizes insert zero rows.
            notifyItemRangeInserted(s, shoppingCartItem.size() - s);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout; whether it shows net-pay or separate checkout is decided at
        // bind time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Binds one group: builds the two styled titles, rebuilds the seller list, then shows the
     * total and wires the select-all boxes. Because holders are recycled, each step must overwrite
     * whatever an earlier binding of another group left behind.
     */
    private void getView(final ViewHolder holder, int position) {

        final SCCartDetail scCartDetail = list.get(position);

        scCartDetail.getNetPayStr();
        final String netPayStr = scCartDetail.getIsNetPay();
        SpannableStringBuilder titleMsg = new SpannableStringBuilder();
        SpannableStringBuilder isNetDidOut = new SpannableStringBuilder();

        // The default wording is for net-pay groups; the branch below swaps in the
        // separate-checkout wording and the "Non-" prefix for the label.
        String isCombineNetPay = "Products with ";
        String combineEndTag = " are now combined into a single payment to ease your purchase";

        String pnorNonPay = "";

        // Other groups hide both select-all boxes; the else branch must show them again because a
        // holder can move between the two kinds of group.
        if (!isNetPay(netPayStr)) {
            holder.chk_all.setVisibility(View.GONE);
            holder.chk_all2.setVisibility(View.GONE);
            isCombineNetPay = "For purchase without ";
            combineEndTag = ", you may proceed to checkout separately";
            pnorNonPay = "Non-";
        } else {
            holder.chk_all.setVisibility(View.VISIBLE);
            holder.chk_all2.setVisibility(View.VISIBLE);
        }

        SpannableString pnorNonPayStr = new SpannableString(pnorNonPay);
        SpannableString netInStr = new SpannableString("Net");
        // The same colored, bold pair of words goes into both the long title and the short label,
        // once in each, between the prefix and suffix chosen above.
        netInStr.setSpan(new ForegroundColorSpan(_instance.getResources().getColor(R.color.netpay_purple)), 0, 3, 0);

        netInStr.setSpan(new StyleSpan(Typeface.BOLD), 0, netInStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString payInStr = new SpannableString("Pay");
        payInStr.setSpan(new ForegroundColorSpan(_instance.getResources().getColor(R.color.netpay_orange)), 0, 3, 0);

        payInStr.setSpan(new StyleSpan(Typeface.BOLD), 0, payInStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleMsg.append(isCombineNetPay);
        titleMsg.append(netInStr);
        titleMsg.append(payInStr);
        titleMsg.append(combineEndTag);

        // SpannableStringBuilder.append copies the spans of what it appends, so each builder
        // carries its own copy of the styled pair.
        isNetDidOut.append(pnorNonPayStr);
        isNetDidOut.append(netInStr);
        isNetDidOut.append(payInStr);

        holder.isNetPayTitleTV.setText(isNetDidOut, TextView.BufferType.SPANNABLE);
        holder.titleMsgTV.setText(titleMsg, TextView.BufferType.SPANNABLE);

        setRobotoTypeFace(holder.isNetPayTitleTV);
        setRobotoTypeFace(holder.titleMsgTV);

        // The int overloads apply the bold face only when passed 1.
        setRobotoTypeFace(holder.subtotalTitleLabelTV, 1);
        setRobotoTypeFace(holder.sellerTotalTV, 1);

        // Must run before the total is shown: it sets tradeCurrency and, for net-pay groups,
        // grandPrice, and the next line reads both.
        setupSellerList(holder, scCartDetail);

        holder.sellerTotalTV.setText(Utils.moneyFormat(grandPrice, tradeCurrency, true));
        // Click listeners rather than checked-change listeners, so the setChecked calls made while
        // binding and toggling never re-enter toogle_chk_all.
        holder.chk_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toogle_chk_all(holder.chk_all, holder.chk_all2, 1);
            }
        });
        holder.chk_all2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toogle_chk_all(holder.chk_all, holder.chk_all2, 2);
            }
        });
    }

    /**
     * Applies a select-all tap to every net-pay group in the adapter, not only the tapped row.
     * which says which box was tapped; the two branches are otherwise identical. After changing
     * the flags it rebuilds listSellerID and rebinds all rows, which recomputes grandPrice from
     * the flags.
     */
    public void toogle_chk_all(CheckBox chk_all, CheckBox chk_all2, int which) {
        // Cumulative across all groups and sellers and never reset in the loops: once one seller
        // not matching the logged-in user name is seen, that seller and every later one are
        // checked. E.g. sellers [own, A, B]: own leaves both boxes unchecked, then A and B are
        // checked and both boxes set.
        int countNetPay = 0;
        if (which == 1) {
            if (chk_all.isChecked()) {
                for (int indexList = 0; indexList < list.size(); indexList++) {
                    if (isNetPay(list.get(indexList).getIsNetPay())) {
                        for (int indexSName = 0; indexSName < list.get(indexList).getScSellerDetail().size(); indexSName++) {

                            if (!list.get(indexList).getScSellerDetail().get(indexSName).getSellerId().equals(User.getUserName(_instance))) {
                                countNetPay++;
                            }

                            if (countNetPay > 0) {
                                chk_all.setChecked(true);
                                chk_all2.setChecked(true);
                                list.get(indexList).getScSellerDetail().get(indexSName).setIsChecked(true);
                            } else {
                                chk_all.setChecked(false);
                                chk_all2.setChecked(false);
                            }
                        }
                    }
                }

            } else {
                // Clearing unchecks every seller in every net-pay group and zeroes the shared
                // total; the rebind at the end then recomputes totals from the cleared flags.
                chk_all2.setChecked(false);
                chk_all.setChecked(false);
                for (int indexList = 0; indexList < list.size(); indexList++) {
                    if (isNetPay(list.get(indexList).getIsNetPay())) {
                        for (int indexSName = 0; indexSName < list.get(indexList).getScSellerDetail().size(); indexSName++) {
                            list.get(indexList).getScSellerDetail().get(indexSName).setIsChecked(false);
                            grandPrice = 0.0;
                        }
                    }
                }

            }
        } else {
            if (chk_all2.isChecked()) {
                for (int indexList = 0; indexList < list.size(); indexList++) {
                    if (isNetPay(list.get(indexList).getIsNetPay())) {
                        for (int indexSName = 0; indexSName < list.get(indexList).getScSellerDetail().size(); indexSName++) {

                            if (!list.get(indexList).getScSellerDetail().get(indexSName).getSellerId().equals(User.getUserName(_instance))) {
                                countNetPay++;
                            }
                            if (countNetPay > 0) {
                                chk_all.setChecked(true);
                                chk_all2.setChecked(true);
                                list.get(indexList).getScSellerDetail().get(indexSName).setIsChecked(true);
                            } else {
                                chk_all.setChecked(false);
                                chk_all2.setChecked(false);
                            }
                        }
                    }
                }
            } else {
                chk_all2.setChecked(false);
                chk_all.setChecked(false);
                for (int indexList = 0; indexList < list.size(); indexList++) {
                    if (isNetPay(list.get(indexList).getIsNetPay())) {
                        for (int indexSName = 0; indexSName < list.get(indexList).getScSellerDetail().size(); indexSName++) {
                            list.get(indexList).getScSellerDetail().get(indexSName).setIsChecked(false);
                            grandPrice = 0.0;
                        }
                    }
                }

            }
        }
        // Rebuilt from every group, not only net-pay ones, so it matches the model's isChecked
        // flags after the change.
        listSellerID.clear();
        for (SCCartDetail cartDetail : list) {
            List<SCSellerDetail> sellerDetailList = cartDetail.getScSellerDetail();
            for (SCSellerDetail sellerD : sellerDetailList) {
                if (sellerD.getIsChecked()) {
                    listSellerID.add(sellerD.getSellerId());
                }
            }
        }
        // The seller checkboxes are not touched directly; rebinding rebuilds every seller view
        // from the updated flags.
        notifyDataSetChanged();

    }


    /**
     * Inflates one view per seller into sellerListWrapper, emptied first because a recycled holder
     * still holds the previous group's sellers. For each seller it wires the checkbox (net-pay
     * only), restores its state, loads the avatar, shows subtotal, discount and star badge, then
     * builds the product views.
     */
    private void setupSellerList(final ViewHolder holder, SCCartDetail scCartDetail) {
        holder.sellerListWrapper.removeAllViews();

        final List<SCSellerDetail> sellerList = scCartDetail.getScSellerDetail();
        final String netPayStr = scCartDetail.getIsNetPay();
        tradeCurrency = scCartDetail.getTradeCurrency();

        for (int idx = 0; idx < sellerList.size(); idx++) {

            View sellerListView = LayoutInflater.from(_instance).inflate(R.layout.shopping_cart_seller_list_item,
                    holder.parentView, false);
            LLog.d("TESTTT", "test");

            // Reset on every pass, and nothing between here and the check below changes it, so
            // that check always clears both select-all boxes before this seller's state is
            // restored.
            grandPrice = 0;
            sellerIdCheckBox = (CheckBox) sellerListView.findViewById(R.id.chk_seller);

            if (isNetPay(netPayStr)) {
                // The tag is the seller's index in sellerList; the listener uses it to reach the
                // model entry behind this box.
                sellerIdCheckBox.setTag(idx);
                sellerIdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int seller_index = (Integer) buttonView.getTag();
                        // The type tag is set only by setupProductItemList when one of this
                        // seller's products is sold out. Such a seller cannot stay checked: a
                        // check shows the warning and is undone, and the flag is kept false.
                        if (buttonView.getTag(R.string.tag_key_type) != null) {
                            if (((String) buttonView.getTag(R.string.tag_key_type)).equalsIgnoreCase("sold_out")) {
                                if (isChecked) {
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_instance);
                                    dialogBuilder.setTitle(_instance.getString(R.string.warning))
                                            .setMessage("Item(s) has sold out. Please remove it from the Shopping Cart.")
                                            .setIcon(R.drawable.ic_alert_warning)
                                            .setPositiveButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    AlertDialog down_alert = dialogBuilder.create();
                                    down_alert.show();

                                }
                                // Undoing a check re-enters this listener once with isChecked
                                // false, which skips the dialog and ends there because the box is
                                // already unchecked.
                                sellerList.get(seller_index).setIsChecked(false);
                                buttonView.setChecked(false);
                            }
                        } else {
                            String sellerID = (String) buttonView.getTag(R.string.tag_key_seller_id);
                            sellerList.get(seller_index).setIsChecked(isChecked);

                            // autoChecked compares the checked sellers with the sellers not owned
                            // by the logged-in user, so the select-all boxes show whether every
                            // selectable seller is checked.
                            if (autoChecked(sellerList)) {
                                holder.chk_all.setChecked(true);
                                holder.chk_all2.setChecked(true);

                            } else {
                                holder.chk_all.setChecked(false);
                                holder.chk_all2.setChecked(false);
                            }
                        }
                        // Recomputed from this group's flags only and shown in its total field;
                        // the shared field now holds this group's total.
                        grandPrice = checkedTotal(sellerList);

                        holder.sellerTotalTV.setText(Utils.moneyFormat(grandPrice, tradeCurrency, true));
                        // Also runs for the programmatic changes made while binding, so the list
                        // follows every change to the flags.
                        listSellerID.clear();
                        for (SCCartDetail cartDetail : list) {
                            List<SCSellerDetail> sellerDetailList = cartDetail.getScSellerDetail();
                            for (SCSellerDetail sellerD : sellerDetailList) {
                                if (sellerD.getIsChecked()) {
                                    listSellerID.add(sellerD.getSellerId());
                                }
                            }
                        }
                    }
                });
            }

            if (grandPrice == 0) {
                holder.chk_all.setChecked(false);
                holder.chk_all2.setChecked(false);
            }
            // The listener is already attached, so restoring a checked seller runs it: the flag is
            // rewritten, the total shown and the select-all boxes set from autoChecked. A new
            // checkbox starts unchecked, so restoring an unchecked seller fires nothing.
            sellerIdCheckBox.setChecked(sellerList.get(idx).getIsChecked());

            LinearLayout subtotal_star_seller = (LinearLayout) sellerListView.findViewById(R.id.star_seller);
            final TextView sellerIdTV = (TextView) sellerListView.findViewById(R.id.txt_seller_id);
            TextView subTotalTV = (TextView) sellerListView.findViewById(R.id.subtotal);
            Button individualCheckoutBtn = (Button) sellerListView.findViewById(R.id.btn_individual_checkout);
            TextView totalTitleTV = (TextView) sellerListView.findViewById(R.id.txt_total_title);
            ViewGroup sellerIdWrapper = (ViewGroup) sellerListView.findViewById(R.id.horz_seller_id_wrapper);
            final TextView totalDiscountTV = (TextView) sellerListView.findViewById(R.id.txt_total_discount);

            profile_image = (BezelImageView) sellerListView.findViewById(R.id.profile_image);
            profile_text_background = (BezelImageView) sellerListView.findViewById(R.id.profile_text_background);
            profile_image_text = (TextView) sellerListView.findViewById(R.id.profile_image_text);

            // onIndividualCheckOutListener reads the seller index back from this tag.
            individualCheckoutBtn.setTag(idx);
            individualCheckoutBtn.setOnClickListener(onIndividualCheckOutListener(sellerList));
            // Set again on each pass with the same sellerList, so whichever listener ends up set
            // behaves the same.
            holder.combineCheckOutButton.setOnClickListener(onCombineCheckOutClickListener(sellerList));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The multiply applies before the cast. A density of 2.75 gives 96 px, and 3.0 gives
            // 105 px.
            final int padding = (int) (_instance.getResources().getDisplayMetrics().density * 35);

            // The avatar request carries the seller id in its query string and loads into
            // profile_image in the background.
            String imageUrl = "https://www.marketplace.example/api/v1/avatarapi/getavatar?UserID=" + sellerList.get(idx).getSellerId();
            // The fields are reassigned on the next pass, so the callback needs its own final
            // copies to hide this seller's letter placeholder.
            final BezelImageView sellerTextBackground = profile_text_background;
            final TextView sellerImageText = profile_image_text;
            Picasso.with(fragment._instance.getApplicationContext())
                    .load(imageUrl)
                    .into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {
                            sellerTextBackground.setVisibility(View.INVISIBLE);
                            sellerImageText.setVisibility(View.INVISIBLE);
                        }

                        // When loading fails, the initial letter and its background stay visible.
                        @Override
                        public void onError() {

                        }
                    });

            // First character of the seller id in upper case, e.g. "abc" shows "A"; an empty id
            // throws StringIndexOutOfBoundsException.
            String text = String.valueOf(sellerList.get(idx).getSellerId().charAt(0)).toUpperCase();
            profile_image_text.setText(text);

            // Net-pay sellers share the group's combined checkout button and total. Both branches
            // set every visibility they touch, because the group-level views carry over between
            // bindings.
            if (netPayStr.equals("Y")) {
                individualCheckoutBtn.setVisibility(View.GONE);
                holder.combineCheckOutButton.setVisibility(View.VISIBLE);
                holder.sellerTotalWrapper.setVisibility(View.VISIBLE);
                sellerIdCheckBox.setVisibility(View.VISIBLE);
                sellerIdTV.setVisibility(View.VISIBLE);
                sellerIdTV.setText(sellerList.get(idx).getSellerId());

                // Compared ignoring case. If the box was restored as checked, setChecked(false)
                // runs the listener and clears the model flag as well; disabling stops the user
                // from checking it again.
                if (sellerList.get(idx).getSellerId().equalsIgnoreCase(User.getUserName(_instance))) {
                    sellerIdCheckBox.setChecked(false);
                    sellerIdCheckBox.setEnabled(false);

                }

                sellerIdWrapper.setPadding(padding, 0, 0, 0);

            } else {
                individualCheckoutBtn.setVisibility(View.VISIBLE);
                holder.combineCheckOutButton.setVisibility(View.GONE);
                holder.sellerTotalWrapper.setVisibility(View.GONE);
                sellerIdCheckBox.setVisibility(View.GONE);

                sellerIdTV.setVisibility(View.VISIBLE);
                sellerIdTV.setText(sellerList.get(idx).getSellerId());

                sellerIdCheckBox.setTag(R.string.tag_key_seller_id, sellerList.get(idx).getSellerId());

                // A seller matching the logged-in user name gets a disabled, recolored button; the
                // else branch restores both so nothing carries over from earlier state.
                if (sellerList.get(idx).getSellerId().equalsIgnoreCase(User.getUserName(_instance))) {
                    individualCheckoutBtn.setEnabled(false);
                    individualCheckoutBtn.setBackgroundColor(ContextCompat.getColor(individualCheckoutBtn.getContext(), R.color.remove_action_button));

                } else {
                    individualCheckoutBtn.setEnabled(true);
                    individualCheckoutBtn.setBackgroundColor(ContextCompat.getColor(individualCheckoutBtn.getContext(), R.color.primary_call_action));
                }

                sellerIdWrapper.setPadding(0, 0, 0, 0);
            }

            setRobotoTypeFace(sellerIdTV);
            setRobotoTypeFace(subTotalTV, 1);
            setRobotoTypeFace(individualCheckoutBtn, 1);
            setRobotoTypeFace(sellerIdCheckBox);
            setRobotoTypeFace(holder.combineCheckOutButton, 1);
            setRobotoTypeFace(totalTitleTV, 1);


            try {
                // If the currency format throws, the subtotal falls back to a fixed prefix and two
                // decimals in English digits, e.g. 12.5 is shown as 12.50 after the prefix.
                subTotalTV.setText(Utils.moneyFormat(sellerList.get(idx).getTotalPrice(), tradeCurrency, true));
            } catch (Exception e) {
                subTotalTV.setText(String.format(Locale.ENGLISH, "RM%1$.2f", sellerList.get(idx).getTotalPrice()));
                Utils.printException(e);
            }

            subtotal_star_seller.setVisibility(sellerList.get(idx).getStarSeller() ? View.VISIBLE : View.GONE);

            // Only a positive adjustment shows the discount line; zero or a negative value hides
            // it.
            double discount = sellerList.get(idx).getTotalAdjustmentValue();
            if (discount > 0) {
                totalDiscountTV.setVisibility(View.VISIBLE);
                String discountStr = "(After Discount" + Utils.moneyFormat(discount, tradeCurrency, false) + ")";
                totalDiscountTV.setText(discountStr);
            } else {
                totalDiscountTV.setVisibility(View.GONE);
            }

            // This seller's checkbox is passed along so a sold-out product can tag and uncheck it.
            setupProductItemList(sellerListView, sellerList.get(idx).getScProductDetails(), subTotalTV, sellerIdCheckBox);
            holder.sellerListWrapper.addView(sellerListView);
        }
        // After the loop, net-pay groups take their total from the restored flags; for other
        // groups the field keeps the loop's reset value.
        if (isNetPay(netPayStr)) {
            grandPrice = checkedTotal(sellerList);
        }
    }

    /**
     * Sums getTotalPrice over checked sellers, e.g. checked 10.00 and 25.50 with an unchecked 8.00
     * gives 35.50; an empty or all-unchecked list gives 0.
     */
    private static double checkedTotal(List<SCSellerDetail> sellerList) {
        double total = 0;
        for (int i = 0; i < sellerList.size(); i++) {
            if (sellerList.get(i).getIsChecked()) {
                total = total + sellerList.get(i).getTotalPrice();
            }
        }
        return total;
    }


    /**
     * True when the number of checked sellers in sellerList equals its count of sellers not
     * matching the logged-in user name. That count is added once per net-pay group in the adapter,
     * so with one net-pay group and sellers [A, B, own] it is 2, and checking A and B returns
     * true.
     */
    public boolean autoChecked(List<SCSellerDetail> sellerList) {
        int totalNetPay1 = 0;
        for (int indexList = 0; indexList < list.size(); indexList++) {
            if (isNetPay(list.get(indexList).getIsNetPay())) {
                for (int indexSName = 0; indexSName < sellerList.size(); indexSName++) {
                    if (!sellerList.get(indexSName).getSellerId().equals(User.getUserName(_instance))) {
                        totalNetPay1++;
                    }
                }
            }
        }

        int selectedSellerID = 0;
        for (int i = 0; i < sellerList.size(); i++) {
            if (sellerList.get(i).getIsChecked()) {
                selectedSellerID++;
            }

        }
        return selectedSellerID == totalNetPay1;
    }

    /**
     * The list parameter shadows the adapter's list field: inside this method it is the seller's
     * products. Each product view is inflated, filled and appended to the seller's
     * product_item_list.
     */
    private void setupProductItemList(View sellerListView, List<SCProductDetail> list, final TextView subTotalTV, CheckBox sellerIdCheckBox) {
        LinearLayout productListLayout = (LinearLayout) sellerListView.findViewById(R.id.product_item_list);

        for (int j = 0; j < list.size(); j++) {
            View productListItemView = LayoutInflater.from(_instance).inflate(R.layout.shopping_cart_product_list_item2,
                    productListLayout, false);

            final String productName = list.get(j).getTitle();
            final String productID = list.get(j).getProductId();
            final double productPrice = list.get(j).getNormalPrice();
            final int productQty = list.get(j).getQuantity();
            final String productQtyLeft = list.get(j).getMaxQuantity();
            final double totalPrice = list.get(j).getSubtotal();
            final double subTotalBefore = list.get(j).getSubtotalbeforediscout();
            final String marketingMsg = list.get(j).getOfferMsg();
            // HTML entities in the option text are decoded before display; the product name below
            // gets the same treatment.
            final String productOption = Utils.htmlDecode(list.get(j).getOption());
            final double gst_inclusive_price = list.get(j).getGstPrice();
            final String productMsg = list.get(j).getProductMsg();
            final String productSeller = list.get(j).getUserName();
            final String productImgUrl = list.get(j).getProductImgUrl();
            list.get(j).getUserIC();

            final Boolean isFreeGift = list.get(j).getIsFreeGift();
            final Boolean isShowGST = list.get(j).getShowGST();

            ViewGroup itemWrapper = (ViewGroup) productListItemView.findViewById(R.id.frame_product_parent);
            TextView productNameTV = (TextView) productListItemView.findViewById(R.id.txt_product_title);
            TextView productIdTV = (TextView) productListItemView.findViewById(R.id.txt_product_id);
            TextView productPriceTV = (TextView) productListItemView.findViewById(R.id.txt_product_price);
            Spinner productQtySpinner = (Spinner) productListItemView.findViewById(R.id.drop_product_quantity);
            TextView productQtyTV = (TextView) productListItemView.findViewById(R.id.text_product_quantity);
            CardView productQtyCardView = (CardView) productListItemView.findViewById(R.id.card_quantity);
            TextView productOptionTV = (TextView) productListItemView.findViewById(R.id.txt_product_option);
            TextView gstPriceTV = (TextView) productListItemView.findViewById(R.id.txt_product_gst);
            TextView totalPriceTV = (TextView) productListItemView.findViewById(R.id.txt_product_subtotal);
            TextView subTotalBeforeTV = (TextView) productListItemView.findViewById(R.id.txt_product_subtotal_before);
            TextView marketingOfferTV = (TextView) productListItemView.findViewById(R.id.tvOfferMarketingMsg);
            // The strike-through marks the pre-discount subtotal, which is shown only when it
            // differs from the final subtotal.
            subTotalBeforeTV.setPaintFlags(subTotalBeforeTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            TextView editProductTV = (TextView) productListItemView.findViewById(R.id.txt_edit_product);
            TextView productMsgTV = (TextView) productListItemView.findViewById(R.id.txt_product_msg);

            TextView productSellerTV = (TextView) productListItemView.findViewById(R.id.txt_variant_1);
            TextView productVariantPriceTV = (TextView) productListItemView.findViewById(R.id.txt_variant_2);

            ImageView productImageView = (ImageView)productListItemView.findViewById(R.id.img_product);

            //VIEWS FOR BUNDLE PURCHASES
            RecyclerView productBundleListRecyclerView = (RecyclerView) productListItemView.findViewById(R.id.product_bundle_list_recycler_view);
            // Each product view has its own nested list for bundle items, filled only when the
            // product has a bundle id.
            productBundleListRecyclerView.setLayoutManager(new LinearLayoutManager(_instance.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            LinearLayout bundlesetlinearlayout = (LinearLayout) productListItemView.findViewById(R.id.product_bundle_set_linear_layout);

            // The placeholder shows until Picasso finishes loading the product image.
            Picasso.with(_instance)
                    .load(productImgUrl)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(productImageView);


            setRobotoTypeFace(productNameTV, 1);
            setRobotoTypeFace(productIdTV);
            setRobotoTypeFace(productPriceTV);
            setRobotoTypeFace(productOptionTV);
            setRobotoTypeFace(gstPriceTV);
            setRobotoTypeFace(editProductTV);
            setRobotoTypeFace(totalPriceTV);
            setRobotoTypeFace(subTotalBeforeTV);
            setRobotoTypeFace(productMsgTV);


            // An empty user name hides both variant lines; otherwise the value is rendered as
            // HTML, using the mode argument only on API levels that offer it.
            if (productSeller.equals("")) {
                productSellerTV.setVisibility(View.GONE);
                productVariantPriceTV.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productSellerTV.setText(Html.fromHtml(productSeller, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productSellerTV.setText(Html.fromHtml(productSeller));
                }
            }

            //IF THERE ARE BUNDLE PURCHASES FOR THIS PRODUCT
            if (list.get(j).getBundlePurchaseID() != 0) {
                bundlesetlinearlayout.setVisibility(View.VISIBLE);

                // The bundle adapter receives the host activity, the product's bundle models, this
                // adapter and the product model.
                ShoppingCartProductBundleAdapter shoppingBundleAdapter = new ShoppingCartProductBundleAdapter(this._instance,
                        list.get(j).getBundlePurchaseDetailsModels(),
                        this,
                        list.get(j));

                productBundleListRecyclerView.setAdapter(shoppingBundleAdapter);

            } else {
                bundlesetlinearlayout.setVisibility(View.GONE);
            }


            productNameTV.setText(Utils.htmlDecode(productName));
            productNameTV.setTag(R.string.tag_product_id, productID);
            // Ids containing a hyphen get no id text, so the view keeps what the freshly inflated
            // layout gives it.
            if (!productID.contains("-"))
                productIdTV.setText("(ID: " + productID + ")");
            productPriceTV.setText(Utils.moneyFormat(productPrice, tradeCurrency, true));
            // The option label prefix is added only when the option is not blank, so a blank
            // option leaves the line empty.
            String strDescribeOption = productOption.trim().isEmpty() ? "" : _instance.getString(R.string.option) + " ";
            productOptionTV.setText(strDescribeOption + productOption);

            // Hidden GST is INVISIBLE rather than GONE, so it still takes up its space in the
            // layout.
            if (isShowGST) {
                gstPriceTV.setVisibility(View.VISIBLE);
                gstPriceTV.setText("(GST:" + Utils.moneyFormat(gst_inclusive_price, tradeCurrency, true) + ")");
            } else {
                gstPriceTV.setVisibility(View.INVISIBLE);
            }
            subTotalBeforeTV.setText(Utils.moneyFormat(subTotalBefore, tradeCurrency, true));
            totalPriceTV.setText(Utils.moneyFormat(totalPrice, tradeCurrency, true));

            // Compared ignoring case; one sold-out product is enough to tag the whole seller and
            // uncheck it, after which the listener keeps the seller's flag false.
            if (productMsg.equalsIgnoreCase("Sold out")) {
                productMsgTV.setTextColor(ContextCompat.getColor(_instance, R.color.red));
                sellerIdCheckBox.setTag(R.string.tag_key_type, "sold_out");
                sellerIdCheckBox.setChecked(false);
            }

            productMsgTV.setText(productMsg);

            // Exact double comparison: any difference at all shows the struck-through earlier
            // price and the offer message.
            if (totalPrice == subTotalBefore) {
                subTotalBeforeTV.setVisibility(View.GONE);
                marketingOfferTV.setVisibility(View.GONE);
            } else {
                marketingOfferTV.setText(marketingMsg);
                marketingOfferTV.setVisibility(View.VISIBLE);
                subTotalBeforeTV.setVisibility(View.VISIBLE);
            }

            // Options run from 1 to the max quantity capped at 20, then the current quantity if
            // above 20, then "..." if the max exceeds 20. E.g. quantity 3, max 50: "1" to "20" and
            // "...", index 2 selected. Quantity 25, max 50: "1" to "20", "25", "..."; index 24 is
            // capped at 20, which is "25".
            int selectedPosition = productQty - 1;

            // parseInt throws NumberFormatException for a non-numeric max quantity, and nothing
            // here catches it.
            int actualQty = Integer.parseInt(productQtyLeft);
            int MAX_NUMBER = 20;
            boolean hasMore = false;

            if (actualQty > MAX_NUMBER) {
                actualQty = MAX_NUMBER;
                hasMore = true;
            }

            List<String> quantityOptions = new ArrayList<>();

            // A zero quantity gets the single entry "0", and further down neither a selection nor
            // a listener.
            if (productQty > 0) {

                for (int idx = 1; idx <= actualQty; idx++) {
                    quantityOptions.add(String.valueOf(idx));
                }

                if (productQty > MAX_NUMBER) {
                    quantityOptions.add(String.valueOf(productQty));
                }

                if (hasMore) {
                    quantityOptions.add("...");
                }

            } else
                quantityOptions.add("0");

            ProductDetailOptionSpinnerAdapter quantityAdapter = new ProductDetailOptionSpinnerAdapter(
                    _instance, R.layout.simple_spinner_multiline_item, quantityOptions);

            productQtySpinner.setAdapter(quantityAdapter);

            if (selectedPosition > MAX_NUMBER) {
                selectedPosition = MAX_NUMBER;
            }

            if (productQty > 0) {
                productQtySpinner.setSelection(selectedPosition);
                productQtySpinner.setOnItemSelectedListener(onQuantitySelected(list.get(j), selectedPosition, quantityOptions.size()));
            }

            // Free gifts show a plain quantity and no way to edit; other products get the spinner,
            // the edit link, click and long-click on the item to edit, and a title tap that opens
            // the product page.
            if (isFreeGift) {
                productQtyCardView.setVisibility(View.GONE);
                editProductTV.setVisibility(View.GONE);
                productQtyTV.setVisibility(View.VISIBLE);

            } else {
                productQtyCardView.setVisibility(View.VISIBLE);
                editProductTV.setVisibility(View.VISIBLE);
                productQtyTV.setVisibility(View.GONE);

                editProductTV.setOnClickListener(onProductEditClickListener(list.get(j)));
                itemWrapper.setOnClickListener(onProductEditClickListener(list.get(j)));
                itemWrapper.setOnLongClickListener(onProductLongClickListener(list.get(j)));
                productNameTV.setOnClickListener(onProductTitleClickListener());
            }

            productListLayout.addView(productListItemView);
        }

    }

    /**
     * Builds {"BundleDetails": [...]} with one object per bundle model holding BundleDetailID,
     * Quantity (the quantity to buy) and VariantID. A JSONException on one entry drops only that
     * entry; no bundle models gives an empty array.
     */
    public JSONObject constructJSONObject(SCProductDetail scProductDetail) {

        JSONObject finalBundleObject = new JSONObject();
        JSONArray bundleArray = new JSONArray();

        for (int i = 0; i < scProductDetail.getBundlePurchaseDetailsModels().size(); i++) {
            try {
                JSONObject individualBundleObject = new JSONObject();
                individualBundleObject.put("BundleDetailID", scProductDetail.getBundlePurchaseDetailsModels().get(i).getBundleDetailID());
                individualBundleObject.put("Quantity", scProductDetail.getBundlePurchaseDetailsModels().get(i).getBundleQuantityToBuy());
                individualBundleObject.put("VariantID", scProductDetail.getBundlePurchaseDetailsModels().get(i).getBundleVariantID());

                bundleArray.put(individualBundleObject);
            } catch (JSONException e) {
                Utils.printException(e);
            }
        }

        try {
            finalBundleObject.put("BundleDetails", bundleArray);
        } catch (JSONException e1) {
            Utils.printException(e1);
        }

        return finalBundleObject;

    }

    /**
     * Checks out a single seller whose index comes from the button's tag; logged-out users are
     * sent to the login activity instead.
     */
    private OnSingleClickListener onIndividualCheckOutListener(final List<SCSellerDetail> sellerList) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int postion = (int) v.getTag();
                final String sellerID = sellerList.get(postion).getSellerId();
                if (User.isLoggedIn(_instance.getApplicationContext())) {
                    fragment.startCheckout(sellerID);
                } else {
                    Intent i = new Intent(_instance, getLoginActivityClass());
                    _instance.startActivity(i);
                }
            }
        };
    }

    /**
     * Joins the ids of checked sellers with commas and drops the trailing comma, e.g. checked A
     * and C give "A,C". With nothing checked it only shows a toast.
     */
    private OnSingleClickListener onCombineCheckOutClickListener(final List<SCSellerDetail> sellerList) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String combinedSellerIdList = "";

                for (SCSellerDetail sellerDetail : sellerList) {
                    if (sellerDetail.getIsChecked()) {
                        combinedSellerIdList += sellerDetail.getSellerId() + ",";
                    }
                }

                if (!combinedSellerIdList.isEmpty()) {
                    char lastChar = combinedSellerIdList.charAt(combinedSellerIdList.length() - 1);
                    if (lastChar == ',') {
                        combinedSellerIdList = combinedSellerIdList.substring(0, combinedSellerIdList.length() - 1);
                    }

                    if (User.isLoggedIn(_instance.getApplicationContext())) {
                        fragment.startCheckout(combinedSellerIdList);
                    } else {
                        Intent i = new Intent(_instance, getLoginActivityClass());
                        _instance.startActivity(i);
                    }
                } else {
                    Toast.makeText(_instance,
                                   _instance.getString(R.string.please_select_at_least_one_store), Toast.LENGTH_LONG).show();

                }
            }
        };
    }

    /**
     * Opens the product page for the id stored in the title view's tag; needs
     * setProductDetailNewActivityClass to have been called.
     */
    private View.OnClickListener onProductTitleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productId = (String) v.getTag(R.string.tag_product_id);
                Intent intent = new Intent(_instance, getProductDetailNewActivityClass());
                intent.putExtra("P_ID", productId);
                _instance.startActivity(intent);
            }
        };
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private View.OnLongClickListener onProductLongClickListener(final SCProductDetail scProductDetail) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                editProduct(scProductDetail);
                return true;
            }
        };
    }

    private View.OnClickListener onProductEditClickListener(final SCProductDetail scProductDetail) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editProduct(scProductDetail);
            }
        };
    }

    /**
     * Opens the item editor with the product's fields as extras. Prices go as strings through
     * String.valueOf, e.g. 12.5 becomes "12.5"; quantity goes as an int and the GST flag as a
     * Boolean, and PRO_TYPE is always "main". Started on the host activity for a result under
     * request code 958.
     */
    private void editProduct(SCProductDetail prod) {

        Intent intent = new Intent(_instance, ShoppingCartItemDetailActivity.class);

        String img_URL = prod.getProductImgUrl();
        String title = prod.getTitle();
        int qty = prod.getQuantity();
        String prod_id = prod.getProductId();
        String price = String.valueOf(prod.getNormalPrice());
        String subtotal = String.valueOf(prod.getSubtotal());
        String base_price = String.valueOf(prod.getPrice());
        String gst_price = String.valueOf(prod.getGstPrice());
        Boolean isShowGST = prod.getShowGST();
        String max_qty = prod.getMaxQuantity();
        String closingDate = prod.getClosingDate();
        String cartID = prod.getCartId();
        String optionName = prod.getOption();
        String optionID = prod.getVariantId();
        String productMsg = prod.getProductMsg();
        String category_name = prod.getCategoryName1();
        String category_id = prod.getCategory1();

        intent.putExtra("IMG_URL", img_URL);
        intent.putExtra("PRO_NAME", title);
        intent.putExtra("PRO_QTY", qty);
        intent.putExtra("PRO_ID", prod_id);
        intent.putExtra("PRO_PRICE", price);
        intent.putExtra("PRO_SUBTOTAL", subtotal);
        intent.putExtra("PRO_BASEPRICE", base_price);
        intent.putExtra("PRO_SUBTOTALGST", gst_price);
        intent.putExtra("PRO_ISSHOWGST", isShowGST);
        intent.putExtra("PRO_QTYLEFT", max_qty);
        intent.putExtra("PRO_CLOSEDATE", closingDate);
        intent.putExtra("PRO_CARTID", cartID);
        intent.putExtra("PRO_OPTNAME", optionName);
        intent.putExtra("PRO_OPTID", optionID);
        intent.putExtra("PRO_MSG", productMsg);
        intent.putExtra("PRO_CAT_NAME", category_name);
        intent.putExtra("PRO_CAT_ID", category_id);
        intent.putExtra("PRO_TYPE", "main");

        _instance.startActivityForResult(intent, 958);
    }


    /**
     * originalPos is the selected index at bind time and listSize the number of spinner entries.
     */
    private AdapterView.OnItemSelectedListener onQuantitySelected(final SCProductDetail scProductDetail, final int originalPos,
                                                                  final int listSize) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // An index of 20 or more that is the last entry is either "..." or the current
                // quantity above 20; it opens the editor and puts the spinner back on originalPos.
                if (position >= 20 && position == listSize - 1) {
                    editProduct(scProductDetail);
                    parent.setSelection(originalPos);
                } else {
                    // Re-selecting the bound index, such as the reset just above or the spinner's
                    // first report, sends no update.
                    if (position != originalPos) {

                        final String itemSelected = (String) parent.getItemAtPosition(position);
                        /**
                         * Refresh the checked seller ids after the user updates the product quantity
                         */
                        listSellerID.clear();
                        for (SCCartDetail cartDetail : list) {
                            List<SCSellerDetail> detailList = cartDetail.getScSellerDetail();
                            for (SCSellerDetail sellerD : detailList) {
                                if (sellerD.getIsChecked()) {
                                    listSellerID.add(sellerD.getSellerId());
                                }
                            }
                        }
                        // The entry text is the quantity, e.g. "7" posts Qty 7; "..." is always
                        // the last entry at index 20 or more, so it never reaches parseInt.
                        updateCartQty(scProductDetail, Integer.parseInt(itemSelected));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object data) {
        dialog.dismiss();
    }

    /**
     * Loads the font from assets on every call, so each bind repeats the load for every styled
     * view.
     */
    private void setRobotoTypeFace(TextView textView) {
        Typeface roboto = Typeface.createFromAsset(_instance.getAssets(), "fonts/Roboto/Roboto-Light.ttf");
        textView.setTypeface(roboto);
    }

    /**
     * Only bold value 1 is handled; any other value leaves the view's typeface as it is.
     */
    private void setRobotoTypeFace(TextView textView, int bold) {

        switch (bold) {
            case 1:
                Typeface roboto = Typeface.createFromAsset(_instance.getAssets(), "fonts/Roboto/Roboto-Bold.ttf");
                textView.setTypeface(roboto);
                break;
        }
    }

    /**
     * The CheckBox and Button overloads behave like the TextView ones; Java picks among them by
     * the argument's static type.
     */
    private void setRobotoTypeFace(CheckBox view) {
        Typeface roboto = Typeface.createFromAsset(_instance.getAssets(), "fonts/Roboto/Roboto-Light.ttf");
        view.setTypeface(roboto);
    }

    private void setRobotoTypeFace(CheckBox view, int bold) {

        switch (bold) {
            case 1:
                Typeface roboto = Typeface.createFromAsset(_instance.getAssets(), "fonts/Roboto/Roboto-Bold.ttf");
                view.setTypeface(roboto);
                break;
        }
    }

    private void setRobotoTypeFace(Button view) {
        Typeface roboto = Typeface.createFromAsset(_instance.getAssets(), "fonts/Roboto/Roboto-Light.ttf");
        view.setTypeface(roboto);
    }

    private void setRobotoTypeFace(Button view, int bold) {

        switch (bold) {
            case 1:
                Typeface roboto = Typeface.createFromAsset(_instance.getAssets(), "fonts/Roboto/Roboto-Bold.ttf");
                view.setTypeface(roboto);
                break;
        }
    }

    /**
     * Posts a quantity update for one cart line and returns at once; the reply reaches
     * onReceiveHttpCallBack under UPDATECART_CODE. It sends the new quantity, action U, device id,
     * variant id, cart id and product id. An exception while building or starting the request is
     * printed and the method returns.
     */
    public void updateCartQty(SCProductDetail scProductDetail, int qtySelected) {
        try {
            Shared shared = new Shared(_instance);
            String my_udid = shared.get_udid(_instance);
            String productID = scProductDetail.getProductId();
            String cartQty = String.valueOf(qtySelected);
            scProductDetail.getClosingDate();
            String cartOption = scProductDetail.getVariantId();
            String cartID = scProductDetail.getCartId();

            LLog.i("wwwww", "QTY: " + cartQty);
            String UPDATECART_URL = Shared.dordetorAPIDomain + "/v2/cartapi/cartaction";

            ArrayList<List<NameValuePair>> params_to_post = new ArrayList<List<NameValuePair>>();
            List<NameValuePair> urlParameter = new ArrayList<NameValuePair>();

            // A missing variant is sent as "0".
            if (cartOption == null)
                cartOption = "0";


            urlParameter.add(new BasicNameValuePair("Qty", cartQty));
            urlParameter.add(new BasicNameValuePair("CAction", "U"));

            urlParameter.add(new BasicNameValuePair("MyDID", my_udid));

            urlParameter.add(new BasicNameValuePair("VId", cartOption));
            urlParameter.add(new BasicNameValuePair("CartId", cartID));
            urlParameter.add(new BasicNameValuePair("ProductId", productID));
            params_to_post.add(urlParameter);

            HttpPostAsync update_product_post = new HttpPostAsync(_instance, this, UPDATECART_CODE);

            update_product_post.setNameValuePairs(params_to_post);
            update_product_post.setSecureProtocol(true);
            // The bearer token is added only for logged-in users; guests send only the device id
            // parameter.
            if (User.isLoggedIn(_instance.getApplicationContext())) {
                update_product_post.addHeaderField("Authorization", "Bearer " + new UserToken(_instance).getTokenFromLocal().getAccess_token());

            }
            update_product_post.setURLs(new String[]{UPDATECART_URL});
            // The thread-pool executor lets several updates run at the same time rather than
            // queuing one after another.
            update_product_post.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, UPDATECART_URL);

        } catch (Exception e) {
            Utils.printException(e);
        }

    }



    /**
     * Handles cart-update replies only. A JSON code of 200 triggers
     * ShoppingCartData.reloadShoppingCartData; any other code shows the description in an error
     * dialog unless the activity is finishing. Parse errors, such as a missing field, are printed.
     * Either way the fragment then refetches the cart.
     */
    @Override
    public void onReceiveHttpCallBack(String result_string, int requestCode) {
        if(requestCode == UPDATECART_CODE){
            try {
                JSONObject result = new JSONObject(result_string);
                final int code = result.getInt("code");
                if (code == HttpURLConnection.HTTP_OK) {
                    ShoppingCartData.reloadShoppingCartData();
                } else {
                    String description = result.getString("description");

                    if(!_instance.isFinishing()){
                        AlertView alertView = new AlertView(_instance, _instance.getString(R.string.comm_whoops),
                                description, AlertView.AlertType.ERROR, 1);
                        alertView.setCallBack(this);
                        alertView.show();
                    }

                }

            } catch (Exception e) {
                LLog.d("error", "ShoppingCartAdapter : onReceiveHttpCallBack");
                Utils.printException(e);
            }
            fragment.getShoppingCartData();
        }

    }

    /**
     * Sends the same request as updateCartQty, but with the product's own quantity, plus a
     * bundleinfo parameter holding constructJSONObject's JSON when the product has bundle models.
     */
    public void updateBundleProductQuantity(SCProductDetail scProductDetail) {
        try {
            Shared shared = new Shared(_instance);
            String my_udid = shared.get_udid(_instance);
            String productID = scProductDetail.getProductId();
            String cartQty = String.valueOf(scProductDetail.getQuantity());
            scProductDetail.getClosingDate();
            String cartOption = scProductDetail.getVariantId();
            String cartID = scProductDetail.getCartId();

            LLog.i("wwwww", "QTY: " + cartQty);
            String UPDATECART_URL = Shared.dordetorAPIDomain + "/v2/cartapi/cartaction";

            ArrayList<List<NameValuePair>> params_to_post = new ArrayList<List<NameValuePair>>();
            List<NameValuePair> urlParameter = new ArrayList<NameValuePair>();

            if (cartOption == null)
                cartOption = "0";


            urlParameter.add(new BasicNameValuePair("Qty", cartQty));
            urlParameter.add(new BasicNameValuePair("CAction", "U"));

            urlParameter.add(new BasicNameValuePair("MyDID", my_udid));

            urlParameter.add(new BasicNameValuePair("VId", cartOption));
            urlParameter.add(new BasicNameValuePair("CartId", cartID));
            urlParameter.add(new BasicNameValuePair("ProductId", productID));

            // With no bundle models the request has no bundleinfo at all, rather than an empty
            // array.
            if(scProductDetail.getBundlePurchaseDetailsModels().size() > 0) {
                urlParameter.add(new BasicNameValuePair("bundleinfo", constructJSONObject(scProductDetail).toString()));
            }

            params_to_post.add(urlParameter);

            HttpPostAsync update_product_post = new HttpPostAsync(_instance, this, UPDATECART_CODE);

            update_product_post.setNameValuePairs(params_to_post);
            update_product_post.setSecureProtocol(true);
            if (User.isLoggedIn(_instance.getApplicationContext())) {
                update_product_post.addHeaderField("Authorization", "Bearer " + new UserToken(_instance).getTokenFromLocal().getAccess_token());

            }
            update_product_post.setURLs(new String[]{UPDATECART_URL});
            update_product_post.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, UPDATECART_URL);

        } catch (Exception e) {
            Utils.printException(e);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All binding work happens in getView, which rebuilds the row's seller and product views
        // from scratch on every bind.
        getView(holder, position);
    }

    private Class<?> getLoginActivityClass() {
        return loginActivityClass;
    }

    public Class<?> getProductDetailNewActivityClass() {
        return productDetailNewActivityClass;
    }

    /**
     * The class is used as the Intent target as given; set it before any logged-out checkout tap.
     */
    public void setLoginActivityClass(Class<?> loginActivityClass) {
        this.loginActivityClass = loginActivityClass;
    }

    /**
     * Needed before any product title tap, which uses it as the Intent target.
     */
    public void setProductDetailNewActivityClass(Class<?> productDetailNewActivityClass) {
        this.productDetailNewActivityClass = productDetailNewActivityClass;
    }
}
