/*
 * Dialog that shows shipping charges per delivery location as a row of tappable tags, plus the fee
 * breakdown for the selected tag. onCreateView reads the charge list and a free-shipping flag from
 * the fragment arguments, wraps one tag per entry in a CardView inside a FlowLayout, highlights
 * the first entry and fills the fee fields through setValues. Tapping a tag resets the old
 * highlight, finds the entry for that location, refills the fields and highlights the new tag.
 * selectedView is the shared state that records which tag is highlighted, so the arguments must be
 * set before the view is created.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailLShippingCharges;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.library.drawables.layout.FlowLayout;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class CombineShippingFragment extends DialogFragment {
    /**
     * Replaced by setupCardView for every tag, so after onCreateView it holds only the last card
     * built.
     */
    public CardView cv;
    ArrayList<ProductDetailLShippingCharges> shippingChargesModel;
    Boolean isFreeShipping = false;
    protected ProductDetailModel productData;
    private TextView txtTotal;
    private TextView weightFirst;
    private TextView shipChargesFirst;
    private TextView weightSubSeq;
    private TextView shipChargesSubSeq;
    /**
     * The highlighted tag; stays null when the charge list is empty, and each click reads and then
     * replaces it.
     */
    private TextView selectedView = null;
    /**
     * Reused for each tag while building; click handlers take the location name as a parameter
     * rather than reading this field.
     */
    private TextView shipping_location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.combine_shipping_table, container, false);

        // The arguments must be present and carry this key as a serializable list, or the cast and
        // the loop below fail.
        shippingChargesModel = (ArrayList<ProductDetailLShippingCharges>)this.getArguments().getSerializable("shippingChargesModel");
        isFreeShipping = this.getArguments().getBoolean("isFreeShipping");
        weightFirst = (TextView) rootView.findViewById(R.id.weightFirst);
        shipChargesFirst = (TextView) rootView.findViewById(R.id.shipChargesFirst);
        weightSubSeq = (TextView) rootView.findViewById(R.id.weightSubSeq);
        shipChargesSubSeq = (TextView) rootView.findViewById(R.id.shipChargesSubSeq);
        txtTotal = (TextView) rootView.findViewById(R.id.txtTotal);

        FlowLayout flowLayout = (FlowLayout)rootView.findViewById(R.id.flow_popular_keyword_wrapper);
        // Clears any existing children so only the generated tags remain.
        flowLayout.removeAllViews();

        for(ProductDetailLShippingCharges shipping: shippingChargesModel){
            String locationname = shipping.getLocation();
            // Inflated without a parent, so only the inner text view is used; it is moved into the
            // card below.
            View convertView = inflater.inflate(R.layout.combine_shipping_location, null);
            cv = setupCardView();
            shipping_location = (TextView)convertView.findViewById(R.id.location_text);
            // The first entry starts selected, with its fees shown.
            if(shippingChargesModel.indexOf(shipping)==0){
                selectedView = shipping_location;
                selectedView.setTextColor(getContext().getResources().getColor(R.color.white));
                shipping_location.setBackground(getActivity().getResources().getDrawable(R.drawable.selected_shipping_location_border));
                setValues(shipping);
            }else{
                shipping_location.setTextColor(getContext().getResources().getColor(R.color.dark_grey));
                shipping_location.setBackground(getActivity().getResources().getDrawable(R.drawable.shipping_location_border));
            }
            shipping_location.setText(locationname);
            cv.addView(shipping_location);
            flowLayout.addView(cv);
            // The location name is captured per tag so the handler can look up the matching entry
            // later.
            shipping_location.setOnClickListener(onTagBtnClick(locationname));
        }
        // Done here, before the dialog receives its content view, because window features can only
        // be requested before that point.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ImageView closebtn = (ImageView) rootView.findViewById(R.id.closebtn);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CombineShippingFragment.this.dismiss();
            }
        });
        return rootView;
    }
    /**
     * Fills the total and the first and subsequent fee rows from one entry. A row is shown only
     * when its fee is above 0; for example, a first fee of 5 and a subsequent fee of 0 shows the
     * first row and hides both subsequent views. With free shipping, all four rows are hidden and
     * the total shows the free-shipping string instead of an amount.
     */
    public void setValues(ProductDetailLShippingCharges shipping){

        if(!isFreeShipping) {
            txtTotal.setText(Utils.moneyFormat(shipping.getTotalShipping(), "RM", true));
            if (shipping.getFirstQtyFee() > 0) {
                weightFirst.setVisibility(View.VISIBLE);
                shipChargesFirst.setVisibility(View.VISIBLE);
                weightFirst.setText(shipping.getFirstQtyDesc());
                shipChargesFirst.setText(":  " + Utils.moneyFormat(shipping.getFirstQtyFee(), "RM", true));
            } else {
                weightFirst.setVisibility(View.GONE);
                shipChargesFirst.setVisibility(View.GONE);
            }
            if (shipping.getSubsequentQtyFee() > 0) {
                shipChargesSubSeq.setVisibility(View.VISIBLE);
                weightSubSeq.setVisibility(View.VISIBLE);
                weightSubSeq.setText(shipping.getSubsequentQtyDesc());
                shipChargesSubSeq.setText(":  " + Utils.moneyFormat(shipping.getSubsequentQtyFee(), "RM", true));
            } else {
                shipChargesSubSeq.setVisibility(View.GONE);
                weightSubSeq.setVisibility(View.GONE);
            }
        }else{
            weightFirst.setVisibility(View.GONE);
            shipChargesFirst.setVisibility(View.GONE);
            shipChargesSubSeq.setVisibility(View.GONE);
            weightSubSeq.setVisibility(View.GONE);
            txtTotal.setText(getActivity().getString(R.string.product_free_shipping));
        }
    }
    /**
     * Builds the click handler for one tag. The previous highlight is reset first, then the name
     * is compared with four fixed location names. For each match, every entry with that location
     * goes through setValues, so the last matching entry wins. A name outside those four leaves
     * the fee fields unchanged, but the tapped tag is still highlighted.
     */
    private View.OnClickListener onTagBtnClick(final String locationname) {

        return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = locationname;
                        if(selectedView != null){
                            selectedView.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.dark_grey));
                            selectedView.setBackground(getActivity().getResources().getDrawable(R.drawable.shipping_location_border));

                        }
                        // The switch has only a default branch, so every view id takes the same
                        // name-based path.
                        switch (v.getId()) {
                            default:

                                if(text.equals("Peninsular Malaysia")){

                                    for(ProductDetailLShippingCharges shipping: shippingChargesModel) {
                                        if(shipping.getLocation().equals("Peninsular Malaysia")){
                                            setValues(shipping);
                                        }
                                    }

                                }else if(text.equals("Sabah, Labuan")){

                                    for(ProductDetailLShippingCharges shipping: shippingChargesModel) {
                                        if(shipping.getLocation().equals("Sabah, Labuan")){
                                            setValues(shipping);
                                        }

                                    }

                                }else if(text.equals("Sarawak")){

                                    for(ProductDetailLShippingCharges shipping: shippingChargesModel) {
                                        if(shipping.getLocation().equals("Sarawak")){
                                            setValues(shipping);
                                        }
                                    }

                                }else if(text.equals("International")){

                                    for(ProductDetailLShippingCharges shipping: shippingChargesModel) {
                                        if(shipping.getLocation().equals("International")){
                                            setValues(shipping);
                                        }
                                    }

                                }
                                    break;
                        }
                        // The listener is attached to the tag's text view, so the cast holds and
                        // that view becomes the new highlight.
                        selectedView = (TextView)v;
                        selectedView.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.white));
                        selectedView.setBackground(getActivity().getResources().getDrawable(R.drawable.selected_shipping_location_border));
                    }
                };
        }
    /**
     * Builds a new wrap-content card with equal margins on all sides from the tag margin
     * dimension, truncated to whole pixels, and also stores it in cv. The elevation value is read
     * but not applied here.
     */
    @SuppressLint("NewApi")
    private CardView setupCardView(){
        cv = new CardView(getActivity());
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT
        );
        float margin = getActivity().getResources().getDimension(R.dimen.tag_margin);
        float elevation = getActivity().getResources().getDimension(R.dimen.tag_elevation);
        params.setMargins((int) margin, (int) margin, (int) margin, (int) margin);
        cv.setLayoutParams(params);
        // Enables the CardView ripple animation on tap,
        cv.setForeground(getSelectedItemDrawable());
        // Marked clickable so the foreground ripple can react to touches.
        cv.setClickable(true);
        return cv;
    }
    /**
     * Resolves the theme's selectableItemBackground attribute into a drawable.
     */
    public Drawable getSelectedItemDrawable() {
        int[] attrs = {R.attr.selectableItemBackground};
        TypedArray ta = getActivity().obtainStyledAttributes(attrs);
        Drawable drawableFromTheme = ta.getDrawable(0);
        // The drawable is read before recycling, because a TypedArray must not be used after
        // recycle.
        ta.recycle();
        return drawableFromTheme;
    }
}
