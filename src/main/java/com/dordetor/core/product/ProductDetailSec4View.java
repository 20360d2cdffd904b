/*
 * Fills the lower part of a product detail screen from one ProductDetailModel: the description
 * launcher, shipping and payment method lists, flat shipping fees or a combine-shipping bottom
 * sheet, the coupon sheet and strip, and the seller's store summary. The owning Activity
 * constructs it and then calls show(), which looks up the views by id, wires every click listener
 * and bottom-sheet callback, stores state such as shippingChargesModel, sellerId and couponList,
 * and starts the seller profile request. Most other members read views or fields that show()
 * assigns, so show() has to run before them. Network replies return through onReceiveHttpCallBack,
 * which uses the request code to either fill the seller views and keep storeProfileDetailModel for
 * the store click listener, or build a chat payload and open the chat screen.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.dordetor.core.R;
import com.dordetor.core.chat.ChatActivity;
import com.dordetor.core.model.CouponModel;
import com.dordetor.core.model.ProductDetailChatModel;
import com.dordetor.core.model.ProductDetailCouponModel;
import com.dordetor.core.model.ProductDetailLShippingCharges;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ProductOptionModel;
import com.dordetor.core.model.StoreProfileDetailModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.store.SellerDetailActivity;
import com.dordetor.core.store.StoreCouponListingAdapter;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.Global;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.layout.FlowLayout;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallBack so the HttpGetAsync and HttpPostAsync helpers built here can be given
 * this instance and report each reply together with the request code they were created with.
 */
public class ProductDetailSec4View implements HttpCallBack {

    /**
     * Request codes handed to the HTTP helpers and passed back to onReceiveHttpCallBack to choose
     * the parsing branch; getJabberId uses SEND_CHAT_FEEDBACK_CODE and getUserProfile uses
     * STORE_PROFILE_DETAIL.
     */
    private static final int SEND_CHAT_FEEDBACK_CODE = 8002;
    private static final int STORE_FEEDBACK_CODE = 8000;
    private final int STORE_PROFILE_DETAIL = 8001;
    /**
     * The location tag currently drawn as selected in the combine-shipping sheet. Whichever tag is
     * stored here is switched back to the unselected style before a newly tapped tag takes its
     * place, so at most one tag looks selected.
     */
    private TextView selectedView = null;
    StoreProfileDetailModel storeProfileDetailModel;
    /**
     * Assigned in show() from productData.getShippingCharges(). It is then read by the flat fee
     * text, the first-kg label, the sheet builder and every location tag listener.
     */
    ArrayList<ProductDetailLShippingCharges> shippingChargesModel;
    protected Activity _instance;
    protected String pId;
    /**
     * Controls the coupon bottom sheet. show() starts it hidden, and its callback turns any
     * collapse into hidden.
     */
    private BottomSheetBehavior behavior;
    /**
     * Controls the combine-shipping bottom sheet. It is opened by the combine-shipping row and
     * closed by the dim background and the cross icon.
     */
    private BottomSheetBehavior combineShippingBottomSheet;
    public static String description = "";
    private ListView couponCardListView;
    /**
     * Set to "Y" or "N" by the profile reply, following storeProfileDetailModel.isStarSeller().
     */
    String starSeller;
    private NestedScrollView nestedScrollView;
    private LinearLayout webviewRelative;
    private LinearLayout description_layout;
    private TextView product_description_button;
    private TextView feel_free_text;
    private TextView starText;
    private TextView descTV;
    private RatingBar starRatingBar;

    protected ProductDetailModel productData;
    protected ThreadModel thread;
    private TextView product_description_TV;
    private FragmentManager fragmentManager;
    /**
     * Created empty in show() and filled by updateCoupon. The list view adapter and the horizontal
     * recycler adapter both receive this same list.
     */
    private ArrayList<CouponModel> couponList;
    private RelativeLayout combineShippingDimBg;
    private RelativeLayout couponDimBg;
    private View storeWrapperLayout;
    /**
     * Assigned in show() from productData. getUserProfile puts it in the request URL and the
     * fallback avatar load uses it, so both depend on show() having run first.
     */
    private String sellerId;
    private CardView cv;
    private RecyclerView product_detail_coupon_recycler;
    private TextView courierSK;
    private TextView courierSH;
    private TextView courierPM;
    private TextView courierInter;

    /**
     * Stores references only. No view lookup or request happens until show() is called.
     */
    public ProductDetailSec4View(Activity instance, FragmentManager fm, ProductDetailModel productData,
                                 ThreadModel thread) {

        this._instance = instance;
        this.productData = productData;
        this.fragmentManager = fm;
        this.thread = thread;

    }

    /**
     * Multiplies dp by the screen density and rounds to the nearest pixel; with density 2.625, 3
     * dp gives 7.875, which rounds to 8 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * this._instance.getResources().getDisplayMetrics().density);
    }

    /**
     * Builds one listener per location tag. The captured location name decides which
     * shipping-charge entries are passed to setValues, and the tapped view then becomes
     * selectedView. For example, tapping the "Sarawak" tag scans the whole list and calls
     * setValues for every entry whose location is exactly "Sarawak". If several entries match, the
     * last one's fees stay on screen. A name other than the four listed still highlights the tag
     * but leaves the fee texts unchanged.
     */
    private View.OnClickListener onTagBtnClick(final String locationname) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String location = locationname;

                // The tag selected before is returned to dark grey text on the plain border, so
                // that only the tag tapped now shows the selected colours.
                if (selectedView != null) {
                    selectedView
                            .setTextColor(_instance.getApplicationContext().getResources().getColor(
                                    R.color.dark_grey));
                    selectedView.setBackground(_instance.getResources().getDrawable(
                            R.drawable.shipping_location_border));
                }

                switch (v.getId()) {

                    default:
                        break;
                }

                // Locations are matched with String.equals, so the case and spelling must match
                // the server value exactly, including the comma in "Sabah, Labuan".
                if (location.equals("Peninsular Malaysia")) {
                    for (ProductDetailLShippingCharges modles : shippingChargesModel) {
                        if (modles.getLocation().equals("Peninsular Malaysia")) {
                            setValues(modles);
                        }
                    }
                } else if (location.equals("Sabah, Labuan")) {
                    for (ProductDetailLShippingCharges modles : shippingChargesModel) {
                        if (modles.getLocation().equals("Sabah, Labuan")) {
                            setValues(modles);
                        }
                    }
                }

                else if (location.equals("Sarawak")) {
                    for (ProductDetailLShippingCharges modles : shippingChargesModel) {
                        if (modles.getLocation().equals("Sarawak")) {
                            setValues(modles);
                        }
                    }
                }

                else if (location.equals("International")) {
                    for (ProductDetailLShippingCharges modles : shippingChargesModel) {
                        if (modles.getLocation().equals("International")) {
                            setValues(modles);
                        }
                    }
                }

                // The cast relies on this listener being attached to a TextView, which is how
                // setCombineShipmentPlace uses it.
                selectedView = (TextView) v;
                selectedView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.white));
                selectedView.setBackground(_instance.getResources().getDrawable(
                        R.drawable.selected_shipping_location_border));
            }
        };
    }

    /**
     * Rebuilds the location tags each time the combine-shipping sheet opens. removeAllViews runs
     * first so repeated opening does not pile up duplicate tags. The first entry starts selected,
     * and its charges are loaded into setValues.
     */
    private void setCombineShipmentPlace() {
        FlowLayout wrapper = (FlowLayout) _instance.findViewById(R.id.flow_popular_keyword_wrapper);
        wrapper.removeAllViews();
        courierInter.setText(_instance.getApplicationContext().getString(R.string.ship_within_malaysia));
        // A single pass over the charges both fills the four courier summary lines with each
        // region's first-quantity fee and adds one tappable tag per entry. The tags appear in list
        // order.
        for (ProductDetailLShippingCharges modles : shippingChargesModel) {
            if (modles.getLocation().equals("Peninsular Malaysia")) {
                courierPM.setText(_instance.getApplicationContext()
                        .getString(R.string.by_courier_to_peninsular_malaysia,
                                Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true)));
            }
            if (modles.getLocation().equals("Sabah, Labuan")) {
                courierSH.setText(_instance.getApplicationContext()
                        .getString(R.string.by_courier_to_sabah, Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true)));
            }
            if (modles.getLocation().equals("Sarawak")) {
                courierSK.setText(_instance.getApplicationContext()
                        .getString(R.string.by_courier_to_sarawak, Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true)));
            }
            // courierInter starts with the within-Malaysia text and shows the international fee
            // when the list has an International entry.
            if (modles.getLocation().equals("International")) {
                courierInter
                        .setText(_instance.getApplicationContext().getString(R.string.by_courier_to_international,
                                Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true)));
            }
            String location = modles.getLocation();
            LayoutInflater adInflater = _instance.getLayoutInflater();
            // The row layout is inflated with no parent. Only its location_text view is used, and
            // it is moved into a new CardView that goes into the FlowLayout.
            View addView = adInflater.inflate(R.layout.combine_shipping_location, null);
            cv = setupCardView();
            TextView txtView = (TextView) addView.findViewById(R.id.location_text);
            // The entry found at position 0 by indexOf starts selected and has its fees shown, so
            // the sheet opens with the first location's charges. indexOf compares with equals, so
            // it reports the first equal entry.
            if (shippingChargesModel.indexOf(modles) == 0) {
                selectedView = txtView;
                txtView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.white));
                txtView.setBackground(_instance.getApplicationContext().getResources()
                        .getDrawable(R.drawable.selected_shipping_location_border));
                setValues(modles);
            } else {
                txtView.setTextColor(_instance.getApplicationContext().getResources().getColor(R.color.dark_grey));
                txtView.setBackground(_instance.getApplicationContext().getResources().getDrawable(
                        R.drawable.shipping_location_border));

            }
            txtView.setText(location);
            cv.addView(txtView);
            wrapper.addView(cv);
            // The listener captures this entry's location string, which onTagBtnClick later
            // compares against the known region names.
            txtView.setOnClickListener(onTagBtnClick(location));

        }
    }

    /**
     * Tints one layer of the rating bar's drawable in place through DrawableCompat.
     * onReceiveHttpCallBack calls it once for each of the three rating layers.
     */
    private void setRatingStarColor(Drawable drawable, @ColorInt int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * Returns a new CardView on each call and also stores it in the cv field. The card wraps its
     * content, gets the tag_margin dimension on all four sides, and uses the theme's selectable
     * background as its foreground so a touch shows feedback.
     */
    @SuppressLint("NewApi")
    private CardView setupCardView() {
        cv = new CardView(_instance);
        FlowLayout.LayoutParams cardViewParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) _instance.getResources().getDimension(R.dimen.tag_margin);
        _instance.getResources().getDimension(R.dimen.tag_elevation);
        cardViewParams.setMargins(margin, margin, margin, margin);
        cv.setLayoutParams(cardViewParams);
        cv.setForeground(getSelectedItemDrawable());
        cv.setClickable(true);
        return cv;
    }

    /**
     * Reads back the product values that show() stored as tags on descTV and passes them as string
     * extras to the description screen. The full description text goes to the Global singleton
     * rather than into the intent. Calling this before show() would fail because descTV is still
     * unset.
     */
    private void showAllDescriptionInNewPage() {
        Intent intent = new Intent(_instance, getProductDescriptionActivityClass());
        intent.putExtra("P_ID", (String) descTV.getTag(R.string.tag_product_id));
        intent.putExtra("P_TITLE", (String) descTV.getTag(R.string.tag_product_title));
        intent.putExtra("P_URL", (String) descTV.getTag(R.string.tag_product_url));
        intent.putExtra("P_IMAGE_URL", (String) descTV.getTag(R.string.tag_product_img_url));
        intent.putExtra("P_PRICE", (String) descTV.getTag(R.string.tag_product_price));
        intent.putExtra("P_SELLER_ID", (String) descTV.getTag(R.string.tag_product_seller_id));
        intent.putExtra("P_TYPE", (String) descTV.getTag(R.string.tag_product_type));
        intent.putExtra("P_TIME_LEFT", (String) descTV.getTag(R.string.tag_product_time_left));
        intent.putExtra("P_BUY_NOW", (String) descTV.getTag(R.string.tag_product_buy_now));
        intent.putExtra("P_PRE_ORDER", (String) descTV.getTag(R.string.tag_product_pre_order));
        intent.putExtra("P_HITS", (String) descTV.getTag(R.string.tag_product_hits));
        intent.putExtra("P_BIDS_COUNT", (String) descTV.getTag(R.string.tag_product_bid_count));

        Global.getInstance().setProductDescriptionData((String) descTV.getTag(R.string.tag_product_description));

        _instance.startActivity(intent);
    }

    /**
     * Converts each ProductDetailCouponModel into a CouponModel (empty first argument, then
     * description, code and expiry date) and appends it to couponList, then attaches both adapters
     * to that list. The list is not cleared here, so a second call in the same show() run would
     * add every coupon twice; show() creates a new list before calling this.
     */
    private void updateCoupon() {
        for (int i = 0; i < productData.getLCoupon().size(); i++) {
            couponList.add(new CouponModel("", ((ProductDetailCouponModel) productData.getLCoupon().get(i)).getDesc(),
                    ((ProductDetailCouponModel) productData.getLCoupon().get(i)).getCode(),
                    ((ProductDetailCouponModel) productData.getLCoupon().get(i)).getExpiryDate()));
        }

        StoreCouponListingAdapter couponAdapter = new StoreCouponListingAdapter(_instance.getApplicationContext(), couponList);
        couponCardListView.setAdapter(couponAdapter);

        ProductCouponAdapter productCouponAdapter = new ProductCouponAdapter(_instance.getApplicationContext(), couponList);
        product_detail_coupon_recycler.setAdapter(productCouponAdapter);
    }

    /**
     * Returns a listener that opens the full description page. show() attaches it to the
     * description button's parent frame.
     */
    public View.OnClickListener descriptionClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllDescriptionInNewPage();
            }
        };
    }

    /**
     * Hides the combine-shipping sheet only when it is fully expanded, so a tap in any other state
     * does nothing. Moving to hidden fires the sheet's callback, which hides the dim background.
     */
    public View.OnClickListener dismissCombineShippingBottomSheet() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (combineShippingBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    combineShippingBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        };
    }


    /**
     * Overridable hook so a subclass can open a different chat screen once the chat id is
     * returned.
     */
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    public void getJabberId(String user_id) {
        if (User.isLoggedIn(_instance)) {
            HttpPostAsync chatToFeedback = new HttpPostAsync(_instance, this, SEND_CHAT_FEEDBACK_CODE);
            String url = DordetorAPI.getJabberId();
            String token = new UserToken(_instance).getTokenFromLocal().getAccess_token();
            chatToFeedback.addHeaderField("Authorization", "Bearer " + token);
            ArrayList<List<NameValuePair>> nvp = new ArrayList<List<NameValuePair>>();
            List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
            nvpList.add(new BasicNameValuePair("userid", user_id + "@1"));
            nvp.add(nvpList);
            chatToFeedback.setNameValuePairs(nvp);
            chatToFeedback.setSecureProtocol(true);
            String[] urls = new String[]{url};
            chatToFeedback.setURLs(urls);
            chatToFeedback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
        }
    }

    /**
     * Overridable hook for the screen opened by showAllDescriptionInNewPage.
     */
    protected Class<?> getProductDescriptionActivityClass() {
        return ProductDescriptionActivity.class;
    }

    /**
     * Resolves the theme attribute selectableItemBackground into a drawable. The TypedArray is
     * recycled after the drawable is read, and each call returns its own drawable, so every card
     * gets its own ripple.
     */
    public Drawable getSelectedItemDrawable() {
        int[] attrs = {R.attr.selectableItemBackground};
        TypedArray typedArray = _instance.obtainStyledAttributes(attrs);
        Drawable selectedItemDrawable = typedArray.getDrawable(0);
        typedArray.recycle();

        return selectedItemDrawable;
    }

    /**
     * Overridable hook for the store screen that show() passes to storeClickListener.
     */
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }


    /**
     * Requests the seller's member details for the current sellerId, with a bearer token read
     * through the Facebook SDK's application context. Both success and error crouton messages are
     * turned off, so a failed request shows nothing here. The reply is handled by the
     * STORE_PROFILE_DETAIL branch of onReceiveHttpCallBack.
     */
    public void getUserProfile() {
        String apiURL = Shared.lMemberDomain + "/api/v2/members/details?userid=";
        String[] textValue = new String[]{Utils.urlencode(apiURL + sellerId)};
        HttpGetAsync getStoreAsync = new HttpGetAsync(_instance, this, STORE_PROFILE_DETAIL);
        String token = new UserToken(FacebookSdk.getApplicationContext()).getTokenFromLocal().getAccess_token();
        getStoreAsync.addHeaderField("Authorization", "Bearer " + token);
        getStoreAsync.setShowCrouton(false);
        getStoreAsync.setShowErrorCrouton(false);
        getStoreAsync.execute(textValue);
    }

    /**
     * Sends each reply to a branch chosen by requestCode. Replies that the utility check flags as
     * connection problems stop at the first line, after it has shown its alert. Each branch looks
     * up its target views through the Activity at the moment the reply arrives.
     */
    @Override
    public void onReceiveHttpCallBack(final String result, final int requestCode) {
        if (Utils.checkAndAlertIfResultReturnConnectionProb(_instance,result,true)) return;

        if (requestCode == STORE_FEEDBACK_CODE) {
            HashMap<String, Object> hash = null;
            try {
                // Parses the reply as a plist XML dictionary. Any parse failure leaves hash null,
                // and that skips all view updates for this reply.
                hash = (HashMap<String, Object>) Plist.objectFromXml(result);
            } catch (XmlParseException e) {
                String errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
            } catch (NullPointerException e) {
                String errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
            } catch (Exception e) {
                String errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
            }
            if (null != (hash)) {

                //from Error XML
                ArrayList<Object> errorList = (ArrayList<Object>) hash.get("Error");
                // The Error key holds an array whose first element is a dictionary with its own
                // Error and Message strings. An Error value of "0" is treated as success.
                HashMap<String, String> errorHash = (HashMap<String, String>) (errorList.toArray())[0];
                String error = (String) errorHash.get("Error");
                String errMsg = (String) errorHash.get("Message");


                if (null != (error) && error.equals("0")) {
                    TextView total_product = (TextView) _instance.findViewById(R.id.total_product);
                    ImageView starIcon = (ImageView) _instance.findViewById(R.id.staricon);
                    TextView rating_percentage = (TextView) _instance.findViewById(R.id.rating_percentage);
                    TextView actual_feedback = (TextView) _instance.findViewById(R.id.actual_feedback);

                    LinearLayout content_share_wapp_wchat = (LinearLayout) _instance
                            .findViewById(R.id.content_share_wapp_wchat);
                    LinearLayout share_wapp_wchat = (LinearLayout) _instance
                            .findViewById(R.id.share_wapp_wchat);

                    // The score and percentage are concatenated as objects with a suffix, so a
                    // FeedbackScore of 250 shows "250+" and a Positive Feedback of 98 shows "98%".
                    String actualFeedback = hash.get("FeedbackScore") + "+";
                    String feedbackRating = hash.get("Positive Feedback") + "%";
                    String msg = (String) hash.get("Message");
                    String totalItem = (String) hash.get("ItemPosted");
                    String starSeller = (String) hash.get("StarSeller");

                    rating_percentage.setText(feedbackRating);
                    actual_feedback.setText(actualFeedback);

                    // This starSeller is a local variable, so the starSeller field is left
                    // unchanged in this branch.
                    if (starSeller.equals("Y")) {
                        starIcon.setVisibility(View.VISIBLE);
                    } else {
                        starIcon.setVisibility(View.INVISIBLE);
                    }

                    // The share row and its content are hidden for one site id and for eVoucher
                    // variants, and shown in every other case.
                    if (hash.get("SiteId").equals("lmall")) {
                        share_wapp_wchat.setVisibility(View.GONE);
                        content_share_wapp_wchat.setVisibility(View.GONE);
                    } else {
                        if (productData.getVariantTypeDetail().equalsIgnoreCase("eVoucher")) {
                            share_wapp_wchat.setVisibility(View.GONE);
                            content_share_wapp_wchat.setVisibility(View.GONE);
                        } else {
                            share_wapp_wchat.setVisibility(View.VISIBLE);
                            content_share_wapp_wchat.setVisibility(View.VISIBLE);
                        }
                    }

                    // An empty ItemPosted string hides the product count instead of showing it
                    // formatted into the view_products string.
                    if (!totalItem.isEmpty()) {
                        total_product.setText(_instance.getApplicationContext().getResources().getString(R.string.view_products, totalItem));
                    } else
                        total_product.setVisibility(View.INVISIBLE);

                    // set FeedbackRating to rating bar with tint
                    float ratingStar = (Float.valueOf(feedbackRating.replace("%", "")) / 100) * 5;
                    // The percentage is scaled onto five stars: "90%" becomes 90 / 100 × 5 = 4.5,
                    // which shows as "4.5" and is set as the bar's rating.
                    starText.setText(String.format("%.1f", ratingStar));
                    starRatingBar.setVisibility(View.VISIBLE);

                    // The cast expects the RatingBar progress drawable to be a LayerDrawable. On a
                    // standard rating bar, layers 0, 1 and 2 are the background, the secondary
                    // progress and the progress.
                    LayerDrawable stars = (LayerDrawable) starRatingBar.getProgressDrawable();

                    // set rating
                    starRatingBar.setRating(ratingStar);

                    // Layer 2 holds the filled stars and gets the star rating colour; the two
                    // lower layers get the translucent primary colour.
                    setRatingStarColor(stars.getDrawable(2),
                            ContextCompat.getColor(_instance.getApplicationContext(), R.color.starRate_color));

                    // for half filled starIcon
                    setRatingStarColor(stars.getDrawable(1),
                            ContextCompat.getColor(_instance.getApplicationContext(), R.color.primary_dordetor_trans));

                    // for empty starIcon
                    setRatingStarColor(stars.getDrawable(0),
                            ContextCompat.getColor(_instance.getApplicationContext(), R.color.primary_dordetor_trans));
                }
            } else {
                String errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
            }
        }else if(requestCode == STORE_PROFILE_DETAIL){
            // The reply is JSON with a numeric code. Only code 200 updates the views, and any
            // exception anywhere in this branch is logged by the catch at the end, leaving the
            // views not yet reached with their earlier content.
            try {
                JSONObject rootJson = new JSONObject(result);
                int code = rootJson.getInt("code");
                if (code == 200) {
                    JSONObject dataJson = rootJson.getJSONObject("data");
                    // Kept as a field so storeClickListener can forward these details to the store
                    // screen without asking for them again.
                    storeProfileDetailModel = new StoreProfileDetailModel(dataJson);

                    TextView total_product = (TextView) _instance.findViewById(R.id.total_product);
                    ImageView starIcon = (ImageView) _instance.findViewById(R.id.staricon);
                    TextView rating_percentage = (TextView) _instance.findViewById(R.id.rating_percentage);
                    TextView actual_feedback = (TextView) _instance.findViewById(R.id.actual_feedback);
                    TextView storeinfo = (TextView) _instance.findViewById(R.id.storeinfo);
                    TextView seller_text_icon = (TextView) _instance.findViewById(R.id.seller_text_icon);
                    BezelImageView seller_circle = (BezelImageView) _instance.findViewById(R.id.seller_circle);
                    BezelImageView seller_image_icon = (BezelImageView) _instance.findViewById(R.id.seller_image_icon);

                    LinearLayout share_wapp_wchat = (LinearLayout)
                            _instance.findViewById(R.id.share_wapp_wchat);

                    TextView totalFollower = (TextView) _instance.findViewById(R.id.totalFollower);

                    // The joined date is parsed with the ISO-like pattern and reformatted to its
                    // year alone. If parsing fails the exception is logged and date stays empty,
                    // so the store info shows the "since" text with nothing after it.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    SimpleDateFormat year = new SimpleDateFormat("yyyy");

                    String date = "";
                    try {
                        date = year.format(formatter.parse(storeProfileDetailModel.getJoinedDate()));
                    } catch (ParseException e) {
                        Utils.printException(e);
                    }

                    // Store Info
                    if (storeProfileDetailModel.isMerchant()) {
                        // Only merchant stores show the store wrapper layout; other sellers have
                        // it removed from the layout.
                        storeWrapperLayout.setVisibility(View.VISIBLE);
                    } else {
                        storeWrapperLayout.setVisibility(View.GONE);
                    }

                    // Store Info
                    storeinfo.setText(_instance.getString(R.string.since) + " " + date);

                    // Total Product
                    total_product.setText(String.valueOf(storeProfileDetailModel.getTotalActiveProduct()));


                    // Seller Feedback Score
                    actual_feedback.setText(storeProfileDetailModel.getFeedbackScore());

                    // Seller Feedback Rating
                    rating_percentage.setText(storeProfileDetailModel.getPositiveFeedback());

                    // Seller Followers
                    int follower = storeProfileDetailModel.getTotalFollowers();
                    // Counts above one million are divided by 1E06 and get "M", counts above one
                    // thousand are divided by 1000.0 and get "K", and smaller counts are shown as
                    // they are. For example 2500000 gives "2.5M" and 1500 gives "1.5K".
                    // String.valueOf does not round, so 1234 gives "1.234K". Exactly 1000 stays
                    // "1000" because the test is strictly greater.
                    String getFollowerValue = "";
                    if (follower > 1000000) {
                        Double followerValue = follower / 1E06;
                        getFollowerValue = String.valueOf(followerValue) + "M";
                    } else if (follower > 1000) {
                        Double followerValue = follower / 1000.0;
                        getFollowerValue = String.valueOf(followerValue) + "K";
                    } else {
                        getFollowerValue = String.valueOf(follower);
                    }
                    totalFollower.setText(getFollowerValue + " " + _instance.getString(R.string.followers));

                    // Seller Logo
                    if (storeProfileDetailModel.getStoreLogo() != null &&
                            !storeProfileDetailModel.getStoreLogo().isEmpty()) {
                        // When the store has a logo, it is loaded into the image icon, and on
                        // success the image is shown while the circle and letter placeholders are
                        // hidden. Without a logo, an avatar looked up by sellerId is loaded
                        // instead; its success hides the circle and letter but does not change the
                        // image's own visibility. In both cases a failed load leaves the
                        // placeholders as they were.
                        String image1 = storeProfileDetailModel.getStoreLogo();
                        Picasso.with(FacebookSdk.getApplicationContext())
                                .load(image1)
                                .into(seller_image_icon, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        seller_image_icon.setVisibility(View.VISIBLE);
                                        seller_circle.setVisibility(View.INVISIBLE);
                                        seller_text_icon.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    } else{
                        Picasso.with(FacebookSdk.getApplicationContext())
                                .load("https://www.shop.example/api/v1/avatarapi/getavatar?UserID=" + sellerId)
                                .into(seller_image_icon, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        seller_circle.setVisibility(View.INVISIBLE);
                                        seller_text_icon.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    }

                    // Star Seller Icon
                    if (storeProfileDetailModel.isStarSeller()) {
                        // The starSeller field is updated here alongside the icon.
                        starIcon.setVisibility(View.VISIBLE);
                        starSeller = "Y";
                    } else {
                        starIcon.setVisibility(View.INVISIBLE);
                        starSeller = "N";
                    }

                    // Share on Whatsapp/WeChat
                    if (storeProfileDetailModel.getMerchantType().equals("lmall")) {
                        // The share row is hidden for one merchant type and for eVoucher variants,
                        // as in the XML branch, but this branch has no separate content view to
                        // hide.
                        share_wapp_wchat.setVisibility(View.GONE);

                    } else {
                        if (productData.getVariantTypeDetail().equalsIgnoreCase("eVoucher")) {
                            share_wapp_wchat.setVisibility(View.GONE);
                        } else {
                            share_wapp_wchat.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                Utils.printException(e);
            }
        } else if (requestCode == SEND_CHAT_FEEDBACK_CODE) {
            // Builds the chat payload from productData before the reply is checked. Thousands
            // separators are removed before parsing, so a price of "1,299.00" becomes 1299.0. The
            // currency is fixed to RM.
            ProductDetailChatModel model = new ProductDetailChatModel();
            model.setId(productData.getProductid());
            model.setTitle(productData.getProducttitle());
            model.setPrice(Double.parseDouble(productData.getPrice().replace(",", "")));
            model.setNormalPrice(Double.parseDouble(productData.getMsrp().replace(",", "")));
            model.setCurrency("RM");

            Spinner pOptSpinner = (Spinner) _instance.findViewById(R.id.pOptSpinner);
            // Spinner position 0 counts as no variant. Position n maps to product option n − 1, so
            // selecting position 2 sends the VariantID and SKU of option 1. Otherwise the variant
            // id is 0 and the name is empty.
            if (pOptSpinner.getCount() > 0 && pOptSpinner.getSelectedItemPosition() > 0) {
                model.setVariantId(Integer.parseInt(((ProductOptionModel) productData.getProductOptions()
                        .get(pOptSpinner.getSelectedItemPosition() - 1))
                        .getVariantID()));

                model.setVariantName(((ProductOptionModel) productData.getProductOptions()
                        .get(pOptSpinner.getSelectedItemPosition() - 1))
                        .getSKU());
            }else{
                model.setVariantId(0);
                model.setVariantName("");
            }
            try {
                JSONObject root = new JSONObject(result);
                int toInt = root.getInt("code");
                // On code 200 the data string is the chat id, and it is passed as both the User
                // and the Jid extra. The model travels as Gson JSON, and the chat screen is
                // started for a result with request code 0.
                if (toInt == 200) {
                    String jid = root.getString("data");
                    Intent intent = new Intent(_instance, getChatActivityClass());
                    intent.putExtra("User", jid);
                    intent.putExtra("Jid", jid);
                    intent.putExtra("productDetailChatModel", new Gson().toJson(model));
                    _instance.startActivityForResult(intent, 0);
                }
            } catch (JSONException e) {
                Utils.printException(e);
            }
        }
    }

    /**
     * Lists the comma-separated payment methods from the bundle, one grey "- method" TextView
     * each. Rows are added only when the container is still empty, so calling this again does not
     * duplicate them. The split does not trim, so "Card, Bank" gives "- Card" and "-  Bank". Any
     * exception is swallowed and leaves the list as it was.
     */
    public void paymentTVView(Bundle bundle) {
        try {
            ViewGroup paymenthodLL = (LinearLayout) _instance.findViewById(R.id.paymentMethodLL);
            HashMap<String, String> hash = new HashMap<String, String>();
            hash.put("P_PAYMENT_METHODS", bundle.getString("P_PAYMENT_METHODS"));

            if (bundle.containsKey("P_PAYMENT_METHODS")) {
                String value = bundle.getString("P_PAYMENT_METHODS");
                if (value != null) {
                    String[] strArray = value.split(",");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (paymenthodLL.getChildCount() == 0) {
                        for (String paymentMethod : strArray) {
                            TextView text = new TextView(_instance.getApplicationContext());
                            text.setLayoutParams(params);
                            text.setTextColor(Color.parseColor("#656565"));
                            text.setText("- " + paymentMethod);
                            paymenthodLL.addView(text);
                        }
                    }
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Writes one location's fees into the combine-shipping sheet. The first-quantity fee fills the
     * orange label and the quantity-one cell, and the subsequent fee fills the quantity-two and
     * quantity-three cells. For example, with a first fee of 8 and a subsequent fee of 2, the
     * cells read 8, 2, 2, formatted in RM.
     */
    public void setValues(ProductDetailLShippingCharges modles) {

        TextView first_unit_combine_shipping = (TextView) _instance.findViewById(R.id.first_unit_combine_shipping);
        TextView subsequent_unit_combine_shipping = (TextView) _instance
                .findViewById(R.id.subsequent_unit_combine_shipping);
        TextView orange_first_unit = (TextView) _instance.findViewById(R.id.orange_first_unit);
        TextView combine_shipping_quantity_one = (TextView) _instance.findViewById(R.id.combine_shipping_quantity_one);
        TextView combine_shipping_quantity_two = (TextView) _instance.findViewById(R.id.combine_shipping_quantity_two);
        TextView combine_shipping_quantity_three = (TextView) _instance
                .findViewById(R.id.combine_shipping_quantity_three);

        orange_first_unit.setText(Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true));
        combine_shipping_quantity_one.setText(Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true));
        combine_shipping_quantity_two.setText(Utils.moneyFormat(modles.getSubsequentQtyFee(), "RM", true));
        combine_shipping_quantity_three.setText(Utils.moneyFormat(modles.getSubsequentQtyFee(), "RM", true));

        // The first-unit and subsequent-unit lines are updated only for products without free
        // shipping, and a fee of zero or less shows "-". For free-shipping products these two
        // lines keep their earlier text.
        if (!productData.getIsFreeShipping()) {
            if (modles.getFirstQtyFee() > 0.00)
                first_unit_combine_shipping.setText(Utils.moneyFormat(modles.getFirstQtyFee(), "RM", true));
            else
                first_unit_combine_shipping.setText("-");
            if (modles.getSubsequentQtyFee() > 0.00)
                subsequent_unit_combine_shipping.setText(Utils.moneyFormat(modles.getSubsequentQtyFee(), "RM", true));
            else
                subsequent_unit_combine_shipping.setText("-");
        }
    }

    /**
     * Lists the comma-separated shipping methods in the same way paymentTVView lists payment
     * methods. It adds nothing once the container has children, and any exception leaves the list
     * unchanged.
     */
    public void shipTVView(Bundle bundle) {
        try {
            ViewGroup shippingLL = (LinearLayout) _instance.findViewById(R.id.shippingMethodLL);
            _instance.getString(R.string.comm_none_first_cap);

            if (bundle.containsKey("P_SHIPPING_METHODS")) {
                String value = bundle.getString("P_SHIPPING_METHODS");
                if (value != null) {
                    String[] strArray = value.split(",");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (shippingLL.getChildCount() == 0) {
                        for (String shippingMethod : strArray) {
                            TextView text = new TextView(_instance.getApplicationContext());
                            text.setLayoutParams(params);
                            text.setTextColor(Color.parseColor("#656565"));
                            text.setText("- " + shippingMethod);
                            shippingLL.addView(text);
                        }
                    }
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Sets up this whole section in one pass: it resolves the views, configures the two recyclers
     * and both bottom sheets with their dim backgrounds, fills the seller row and description
     * tags, renders the shipping, payment and coupon parts, and starts the seller profile request.
     * The fields assigned here are what the listeners and the HTTP reply handler use later.
     */
    public void show() {
        nestedScrollView = (NestedScrollView) _instance.findViewById(R.id.nestedScrollView);
        product_description_TV = (TextView) _instance.findViewById(R.id.product_description_TV);
        webviewRelative = (LinearLayout) _instance.findViewById(R.id.webview_container);
        description_layout = (LinearLayout) _instance.findViewById(R.id.description_linear_layout);

        RelativeLayout promotion_wrapper = (RelativeLayout) _instance.findViewById(R.id.promotion_wrapper);

        this.descTV = (TextView) _instance.findViewById(R.id.txtDescViewMore);

        LinearLayout descLayout = (LinearLayout) _instance.findViewById(R.id.desc);

        FrameLayout button_parent = (FrameLayout) _instance.findViewById(R.id.product_description_button_parent);
        product_description_button = (TextView) _instance.findViewById(R.id.product_description_button);
        LinearLayout descriptionEnlargeParent = (LinearLayout)
                _instance.findViewById(R.id.product_description_enlarge_parent);

        CoordinatorLayout mainLayout = (CoordinatorLayout) _instance.findViewById(R.id.mainLayout);
        RelativeLayout bottomSheet = (RelativeLayout) _instance.findViewById(R.id.bottom_sheet);
        feel_free_text = (TextView) _instance.findViewById(R.id.feel_free_title);
        couponCardListView = (ListView) _instance.findViewById(R.id.coupon_list_view);
        starText = (TextView) _instance.findViewById(R.id.starText);
        RecyclerView qnaListRecyclerView = (RecyclerView) _instance.findViewById(R.id.qnaList);
        product_detail_coupon_recycler = (RecyclerView) _instance.findViewById(R.id.product_detail_coupon_recycler);
        combineShippingBottomSheet = BottomSheetBehavior
                .from(_instance.findViewById(R.id.bottom_sheet_combine_shipment));
        combineShippingDimBg = (RelativeLayout) _instance.findViewById(R.id.combineshippingDimBg);
        // Both dim backgrounds start gone. They are made visible just before their sheet expands
        // and hidden again by the sheet callbacks.
        combineShippingDimBg.setVisibility(View.GONE);
        couponDimBg = (RelativeLayout) _instance.findViewById(R.id.couponDimBg);
        couponDimBg.setVisibility(View.GONE);
        ImageView crossSign = (ImageView) _instance.findViewById(R.id.combine_shipping_cross);
        starRatingBar = (RatingBar) _instance.findViewById(R.id.starRatingBar);

        qnaListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_instance.getApplicationContext());
        qnaListRecyclerView.setLayoutManager(linearLayoutManager);

        product_detail_coupon_recycler.setHasFixedSize(true);
        // Coupons scroll horizontally. Nested scrolling is turned off so the strip does not take
        // vertical scroll gestures from the NestedScrollView it sits in.
        product_detail_coupon_recycler.setLayoutManager(new LinearLayoutManager(_instance, LinearLayoutManager.HORIZONTAL, false));
        product_detail_coupon_recycler.setNestedScrollingEnabled(false);

        courierInter = (TextView) _instance.findViewById(R.id.courier_international);
        courierSK = (TextView) _instance.findViewById(R.id.courier_sarawak);
        courierSH = (TextView) _instance.findViewById(R.id.courier_sabah);
        courierPM = (TextView) _instance.findViewById(R.id.courier_pm);

        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN); //set the initial position
        bottomSheet.setOnClickListener(new View.OnClickListener() { //expand bottom sheet while clicking anywhere on it
            @Override
            public void onClick(View view) {
                if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                } else
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() { //hide bottom sheet while clicking anywhere on screen except bottom sheet
            @Override
            public void onClick(View v) {
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        couponDimBg.setOnClickListener(new View.OnClickListener() { //hide bottom sheet while clicking anywhere on screen except bottom sheet
            @Override
            public void onClick(View v) {
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        combineShippingDimBg.setOnClickListener(dismissCombineShippingBottomSheet());

        crossSign.setOnClickListener(dismissCombineShippingBottomSheet());

        promotion_wrapper.setOnClickListener(new View.OnClickListener() { //show bottom sheet while click coupon wrapper
            @Override
            public void onClick(View v) {
                // The dim background is shown before the coupon sheet is toggled. The sheet
                // callback hides it again once the sheet reaches the hidden state.
                if (couponDimBg.getVisibility() == View.GONE) {
                    couponDimBg.setVisibility(View.VISIBLE);
                }
                if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // A collapse of the coupon sheet is turned straight into hidden, so the sheet rests only
        // in the expanded or hidden state. Reaching hidden removes the dim background.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        couponDimBg.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // The combine-shipping sheet behaves the same way, but its dim background is also cleared
        // at the moment of collapse, before the sheet is set to hidden.
        combineShippingBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        combineShippingDimBg.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        combineShippingDimBg.setVisibility(View.GONE);
                        combineShippingBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        TextView sellerStoreTV = (TextView) _instance.findViewById(R.id.sellerStoreTV);
        storeWrapperLayout = _instance.findViewById(R.id.store_wrapper_layout);
        View storeWrapper = _instance.findViewById(R.id.storeWrapper);
        // A new empty list on each show() call, so updateCoupon starts from no coupons.
        couponList = new ArrayList<CouponModel>();

        String imgurl4Small = productData.getImgurl4Small();
        String price = productData.getPrice();
        this.sellerId = productData.getSellerid();
        String auctiontype = productData.getAuctiontype();
        String views = productData.getViews();
        String bids = productData.getBids();
        final String productid = productData.getProductid();
        final String producttitle = productData.getProducttitle();
        final String sellerid = productData.getSellerid();

        String desc = productData.getDesc();

        String storeWideProductContent = "";
        if (productData.getStoreWideProductContent() != null)
            storeWideProductContent = productData.getStoreWideProductContent();
        String richMedia = "";
        if (productData.getRichMedia() != null)
            richMedia = productData.getRichMedia();
        final String myurl = productData.getMyurl();
        String shippingmethod = productData.getShippingmethod();
        String paymentmethod = productData.getPaymentmethod();
        pId = productid;

        String currentLangString = Locale.getDefault().getLanguage().toString();
        // Only when the device language is "ms" is the store label prefixed with the comm_store
        // string. In other languages it shows the capitalized seller id alone.
        boolean lang = currentLangString.equals("ms");

        if (lang) {
            sellerStoreTV.setText(_instance.getString(R.string.comm_store) + Utils.capitalize(sellerid));
        } else {
            sellerStoreTV.setText(Utils.capitalize(sellerid), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) sellerStoreTV.getText();
        }

        /***
         * CONCATENATE THE PRODUCT RELATED CONTENT TO DISPLAY THE COMPLETE
         * CONTENT ON THE DESCRIPTION
         */
        if (desc.isEmpty()) {
            // An empty description is replaced with the no-description message. Rich media and
            // store-wide content are then each appended after a "</br>" separator when they are
            // not empty, and the joined text is stored as the description tag.
            desc = _instance.getString(R.string.product_no_description_for_this_product);
        }
        if (!richMedia.isEmpty()) {
            desc += "</br>" + richMedia;
        }
        if (!storeWideProductContent.isEmpty()) {
            desc += "</br>" + storeWideProductContent;
        }

        ImageView sellerImageIcon = (ImageView) _instance.findViewById(R.id.seller_image_icon);
        BezelImageView sellerCircle = (BezelImageView) _instance.findViewById(R.id.seller_circle);
        TextView sellerTextIcon = (TextView) _instance.findViewById(R.id.seller_text_icon);
        Utils.setProfilePhotoForSellerRow(_instance.getApplicationContext(), sellerImageIcon, R.color.transparent,
                sellerId, sellerTextIcon, sellerCircle);
        // The letter placeholder is the first character of the seller id in upper case, so
        // "shopabc" shows "S".
        sellerTextIcon.setText(String.valueOf(sellerId.toUpperCase().charAt(0)));

        // storeClickListener reads the seller id back from this tag when the store wrapper is
        // tapped.
        storeWrapper.setTag(R.string.tag_seller, sellerid);

        storeWrapper.setOnClickListener(storeClickListener(getStoreActivityClass()));

        // These tags are the data source for showAllDescriptionInNewPage. The time-left, buy-now
        // and pre-order tags are set to empty strings.
        descTV.setTag(R.string.tag_product_id, productid);
        descTV.setTag(R.string.tag_product_title, producttitle);
        descTV.setTag(R.string.tag_product_url, myurl);

        descTV.setTag(R.string.tag_product_description, desc);
        descTV.setTag(R.string.tag_product_img_url, imgurl4Small);
        descTV.setTag(R.string.tag_product_price, price);
        descTV.setTag(R.string.tag_product_seller_id, sellerId);
        descTV.setTag(R.string.tag_product_type, auctiontype);
        descTV.setTag(R.string.tag_product_time_left, "");
        descTV.setTag(R.string.tag_product_buy_now, "");
        descTV.setTag(R.string.tag_product_pre_order, "");
        descTV.setTag(R.string.tag_product_hits, views);
        descTV.setTag(R.string.tag_product_bid_count, bids);

        descLayout.setTag(R.string.tag_product_id, productid);
        descLayout.setTag(R.string.tag_product_title, producttitle);
        descLayout.setTag(R.string.tag_product_url, myurl);

        descLayout.setTag(R.string.tag_product_description, desc);
        descLayout.setTag(R.string.tag_product_img_url, imgurl4Small);
        descLayout.setTag(R.string.tag_product_price, price);
        descLayout.setTag(R.string.tag_product_seller_id, sellerId);
        descLayout.setTag(R.string.tag_product_type, auctiontype);
        descLayout.setTag(R.string.tag_product_time_left, "");
        descLayout.setTag(R.string.tag_product_buy_now, "");
        descLayout.setTag(R.string.tag_product_pre_order, "");
        descLayout.setTag(R.string.tag_product_hits, views);
        descLayout.setTag(R.string.tag_product_bid_count, bids);

        button_parent.setOnClickListener(descriptionClickListener());

        descriptionEnlargeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllDescriptionInNewPage();
            }
        });


        // shipTVView and paymentTVView each read just their own method key from this bundle.
        Bundle bundle1 = new Bundle();
        bundle1.putString("P_ID", producttitle);
        bundle1.putString("P_TITLE", productid);
        bundle1.putString("P_URL", myurl);
        bundle1.putString("P_PAYMENT_METHODS", paymentmethod);
        bundle1.putString("P_SHIPPING_METHODS", shippingmethod);

        shipTVView(bundle1);

        LinearLayout shippingTV = (LinearLayout) _instance.findViewById(R.id.shipping_wrapper);
        View combineShippingLinearLayout = (LinearLayout) _instance.findViewById(R.id.combineShipping);
        shippingChargesModel = (ArrayList<ProductDetailLShippingCharges>) productData.getShippingCharges();
        // The shipping wrapper's children are removed before the shipping information is shown
        // again.
        shippingTV.removeAllViews();

        TextView shippingFee = (TextView) _instance.findViewById(R.id.txt_shipping_fee);
        LinearLayout shippingPriceLL = (LinearLayout) _instance.findViewById(R.id.ll_shipping_price);
        View view_separator = (View) _instance.findViewById(R.id.view_separator);
        String mMoneySign = productData.getCurrency();

        double finalAmtShipping = 0;
        // With combine shipping, the flat fee line and its separator are hidden. The combine row
        // rebuilds the sheet's tags and fees from shippingChargesModel on every tap, then shows
        // the dim background and expands the sheet.
        if (productData.getCombineShipping()) {
            view_separator.setVisibility(View.GONE);
            shippingPriceLL.setVisibility(View.GONE);
            combineShippingLinearLayout.setVisibility(View.VISIBLE);
            combineShippingLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCombineShipmentPlace();
                    if (combineShippingDimBg.getVisibility() == View.GONE) {
                        combineShippingDimBg.setVisibility(View.VISIBLE);
                    }
                    combineShippingBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });

        } else {
            view_separator.setVisibility(View.VISIBLE);
            shippingPriceLL.setVisibility(View.VISIBLE);
            combineShippingLinearLayout.setVisibility(View.GONE);
            // Without combine shipping, the fee text gets one "location : amount" line per entry,
            // using the product's currency sign. The index check adds a newline after every line
            // except the last, so two entries give exactly two lines with no trailing break.
            StringBuilder shippingText = new StringBuilder();
            int index = 0;
            int size = shippingChargesModel.size();
            for (ProductDetailLShippingCharges item : shippingChargesModel) {
                String location = item.getLocation();
                finalAmtShipping = item.getTotalShipping();

                shippingText.append(location).append(" : ").append(Utils.moneyFormat(finalAmtShipping, mMoneySign,
                        /* showDecimalPlaces = */true));

                if (index != size - 1) {
                    shippingText.append("\n");
                }

                index++;
            }
            shippingFee.setText(shippingText.toString());
        }

        paymentTVView(bundle1);

        // Store Coupon
        getUserProfile();

        // The coupon wrapper and card appear, and updateCoupon runs, only when the product has at
        // least one coupon; otherwise the wrapper is removed from the layout.
        if (productData.getLCoupon() != null && productData.getLCoupon().size() > 0) {
            promotion_wrapper.setVisibility(View.VISIBLE);
            CardView promotion_card_wrapper = (CardView) _instance.findViewById(R.id.promotion_card_wrapper);
            promotion_card_wrapper.setVisibility(View.VISIBLE);
            updateCoupon();
        } else promotion_wrapper.setVisibility(View.GONE);

        boolean oversea = productData.getOverseaProduct();
        ImageView img_item_at = (ImageView) _instance.findViewById(R.id.img_item_at);
        // Overseas products show a plane icon and others a truck icon next to the delivery period
        // and origin texts.
        if (oversea)
            img_item_at.setImageResource(R.drawable.ic_flight_takeoff_24dp);
        else
            img_item_at.setImageResource(R.drawable.ic_local_shipping_24dp);

        TextView delivered_period_text = (TextView) _instance.findViewById(R.id.delivered_period_text);
        delivered_period_text.setText(productData.getDeliveredPeriod());
        TextView delivered_form_text = (TextView) _instance.findViewById(R.id.delivered_form_text);
        delivered_form_text.setText(productData.getItemAt());

        TextView fristKgRMTV = (TextView) _instance.findViewById(R.id.first_kg_RM);
        ImageView iv_weight = (ImageView) _instance.findViewById(R.id.iv_weight);

        boolean combineOrNot = productData.getCombineShipping();
        // The first-kg fee and its weight icon appear only for combine-shipping products with at
        // least one charge entry. The label uses the first entry's first-quantity fee.
        if (shippingChargesModel.size() > 0 && combineOrNot) {
            fristKgRMTV.setVisibility(View.VISIBLE);
            iv_weight.setVisibility(View.VISIBLE);
            fristKgRMTV.setText(_instance.getApplicationContext().getResources().getString(R.string.first_kg_RM,
                    Utils.moneyFormat(shippingChargesModel.get(0).getFirstQtyFee(), "RM", true)));

        } else {
            fristKgRMTV.setVisibility(View.GONE);
            iv_weight.setVisibility(View.GONE);
        }


    }

    /**
     * Opening the store needs a network connection. If the current activity was started with the
     * STORE category, it just finishes, returning to the store screen it came from instead of
     * stacking a new one. The store details are sent along once the profile request has filled
     * storeProfileDetailModel; until then, or if that request failed, the store page loads them.
     */
    public View.OnClickListener storeClickListener(final Class<?> sellerDetailActivityClass) {
        View.OnClickListener storeClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.checkNetworkAvailableAndAlert(_instance)) {
                    // The seller id comes from the tag show() placed on the store wrapper, not
                    // from the sellerId field.
                    String sellerid = (String) v.getTag(R.string.tag_seller);

                    if (_instance.getIntent() != null) {
                        if (_instance.getIntent().hasCategory("com.dordetor.fashion.product.STORE")) {
                            _instance.finish();
                            return;
                        }
                    }

                    Intent intent = new Intent(_instance, sellerDetailActivityClass);
                    intent.putExtra("STORE_ID", sellerid);
                    // Send store detail info
                    if (storeProfileDetailModel != null) {
                        // STORE_DETAIL_API marks that the following extras carry the profile
                        // values already loaded, including the raw joined date string and the
                        // follower count as an int.
                        intent.putExtra("STORE_DETAIL_API", true);
                        intent.putExtra("STORE_INFO", storeProfileDetailModel.getJoinedDate());
                        intent.putExtra("STAR_SELLER", storeProfileDetailModel.isStarSeller());
                        intent.putExtra("FEEDBACK_SCORE", storeProfileDetailModel.getFeedbackScore());
                        intent.putExtra("FEEDBACK_RATING", storeProfileDetailModel.getPositiveFeedback());
                        intent.putExtra("TOTAL_FOLLOWER", storeProfileDetailModel.getTotalFollowers());
                        intent.putExtra("MERCHANT_TYPE", storeProfileDetailModel.getMerchantType());
                    }
                    _instance.startActivity(intent);
                }
            }
        };
        return storeClickListener;
    }
}
