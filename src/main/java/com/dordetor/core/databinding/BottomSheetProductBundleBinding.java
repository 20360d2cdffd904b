/*
 * Binds the product bundle bottom sheet. inflate loads bottom_sheet_product_bundle and passes the
 * view to bind, which checks that the root is a RelativeLayout and then looks up sixteen required
 * child views in a fixed order. When every lookup succeeds, the binding holds the root twice
 * (rootView and productBundleBottomSheet) plus the sixteen children as public final fields. The
 * first lookup that finds nothing stops the search and throws with that view's resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.layout.FlowLayout;

/**
 * 捆绑产品
 */

public final class BottomSheetProductBundleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same RelativeLayout as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final RelativeLayout productBundleBottomSheet;

    @NonNull
    public final FrameLayout productBundleIconCrossIcon;

    @NonNull
    public final ImageView productBundleImg;

    @NonNull
    public final FrameLayout productBundleKeywordLayout;

    @NonNull
    public final FrameLayout productBundleOptionFrameLayout;

    @NonNull
    public final TextView productBundlePriceTxt;

    @NonNull
    public final TextView productBundleTitleTxt;

    @NonNull
    public final TextView productBundleTotalText;

    @NonNull
    public final Button productBundlebtnAdd;

    @NonNull
    public final Button productBundlebtnMinus;

    @NonNull
    public final FrameLayout productBundledetailFrame;

    @NonNull
    public final EditText productBundleetQuantity;

    /**
     * FlowLayout comes from a library package rather than the Android framework. The view at ID
     * productBundleoptionKeywordWrapper must be that class, or the assignment in bind fails.
     */
    @NonNull
    public final FlowLayout productBundleoptionKeywordWrapper;

    @NonNull
    public final TextView productBundlequantityLeftText;

    @NonNull
    public final TextView productBundlesearchTitle;

    /**
     * This field and productBundleviewTitleSeparator are typed as plain View, so any widget with
     * their IDs is accepted.
     */
    @NonNull
    public final View productBundletransparentlayout;

    @NonNull
    public final View productBundleviewTitleSeparator;

    /**
     * The constructor is private, so instances come only from bind, which has already confirmed
     * that all sixteen children exist.
     */
    private BottomSheetProductBundleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout productBundleBottomSheet,
            @NonNull FrameLayout productBundleIconCrossIcon, @NonNull ImageView productBundleImg,
            @NonNull FrameLayout productBundleKeywordLayout,
            @NonNull FrameLayout productBundleOptionFrameLayout,
            @NonNull TextView productBundlePriceTxt, @NonNull TextView productBundleTitleTxt,
            @NonNull TextView productBundleTotalText, @NonNull Button productBundlebtnAdd,
            @NonNull Button productBundlebtnMinus,
            @NonNull FrameLayout productBundledetailFrame,
            @NonNull EditText productBundleetQuantity,
            @NonNull FlowLayout productBundleoptionKeywordWrapper,
            @NonNull TextView productBundlequantityLeftText,
            @NonNull TextView productBundlesearchTitle, @NonNull View productBundletransparentlayout,
            @NonNull View productBundleviewTitleSeparator) {
        this.rootView = rootView;
        this.productBundleBottomSheet = productBundleBottomSheet;
        this.productBundleIconCrossIcon = productBundleIconCrossIcon;
        this.productBundleImg = productBundleImg;
        this.productBundleKeywordLayout = productBundleKeywordLayout;
        this.productBundleOptionFrameLayout = productBundleOptionFrameLayout;
        this.productBundlePriceTxt = productBundlePriceTxt;
        this.productBundleTitleTxt = productBundleTitleTxt;
        this.productBundleTotalText = productBundleTotalText;
        this.productBundlebtnAdd = productBundlebtnAdd;
        this.productBundlebtnMinus = productBundlebtnMinus;
        this.productBundledetailFrame = productBundledetailFrame;
        this.productBundleetQuantity = productBundleetQuantity;
        this.productBundleoptionKeywordWrapper = productBundleoptionKeywordWrapper;
        this.productBundlequantityLeftText = productBundlequantityLeftText;
        this.productBundlesearchTitle = productBundlesearchTitle;
        this.productBundletransparentlayout = productBundletransparentlayout;
        this.productBundleviewTitleSeparator = productBundleviewTitleSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetProductBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetProductBundleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here only sets layout parameters. With attachToParent false the view
        // is returned detached, and with true it is added by addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_product_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetProductBundleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // If the root is not a RelativeLayout, this cast throws ClassCastException before any
            // child is searched.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            // Lookups run in this fixed order, so when several views are missing the message names
            // the earliest. For example, if productBundleImg and productBundlebtnAdd are both
            // absent, id stops at R.id.productBundleImg and the later checks never run.
            id = R.id.productBundleIconCrossIcon;
            // The lookup is generic and returns whatever view carries the ID. If that view's class
            // differs from the declared local type, the implicit cast on assignment throws
            // ClassCastException rather than taking the missing-view path.
            FrameLayout productBundleIconCrossIcon = ViewBindings.findChildViewById(rootView, id);
            if (productBundleIconCrossIcon == null) {
                break missingId;
            }

            id = R.id.productBundleImg;
            ImageView productBundleImg = ViewBindings.findChildViewById(rootView, id);
            if (productBundleImg == null) {
                break missingId;
            }

            id = R.id.productBundleKeywordLayout;
            FrameLayout productBundleKeywordLayout = ViewBindings.findChildViewById(rootView, id);
            if (productBundleKeywordLayout == null) {
                break missingId;
            }

            id = R.id.productBundleOptionFrameLayout;
            FrameLayout productBundleOptionFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (productBundleOptionFrameLayout == null) {
                break missingId;
            }

            // Resource IDs keep their underscores, as in productBundlePrice_txt, while the fields
            // use the joined form, productBundlePriceTxt. Searching a layout for a field name may
            // therefore not find its ID.
            id = R.id.productBundlePrice_txt;
            TextView productBundlePriceTxt = ViewBindings.findChildViewById(rootView, id);
            if (productBundlePriceTxt == null) {
                break missingId;
            }

            id = R.id.productBundleTitle_txt;
            TextView productBundleTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (productBundleTitleTxt == null) {
                break missingId;
            }

            id = R.id.productBundle_total_text;
            TextView productBundleTotalText = ViewBindings.findChildViewById(rootView, id);
            if (productBundleTotalText == null) {
                break missingId;
            }

            id = R.id.productBundlebtnAdd;
            Button productBundlebtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (productBundlebtnAdd == null) {
                break missingId;
            }

            id = R.id.productBundlebtnMinus;
            Button productBundlebtnMinus = ViewBindings.findChildViewById(rootView, id);
            if (productBundlebtnMinus == null) {
                break missingId;
            }

            id = R.id.productBundledetailFrame;
            FrameLayout productBundledetailFrame = ViewBindings.findChildViewById(rootView, id);
            if (productBundledetailFrame == null) {
                break missingId;
            }

            id = R.id.productBundleetQuantity;
            EditText productBundleetQuantity = ViewBindings.findChildViewById(rootView, id);
            if (productBundleetQuantity == null) {
                break missingId;
            }

            id = R.id.productBundleoptionKeywordWrapper;
            // FlowLayout is the only child type here that is not an Android framework widget.
            FlowLayout productBundleoptionKeywordWrapper = ViewBindings.findChildViewById(rootView, id);
            if (productBundleoptionKeywordWrapper == null) {
                break missingId;
            }

            id = R.id.productBundlequantity_left_text;
            TextView productBundlequantityLeftText = ViewBindings.findChildViewById(rootView, id);
            if (productBundlequantityLeftText == null) {
                break missingId;
            }

            id = R.id.productBundlesearch_title;
            TextView productBundlesearchTitle = ViewBindings.findChildViewById(rootView, id);
            if (productBundlesearchTitle == null) {
                break missingId;
            }

            id = R.id.productBundletransparentlayout;
            View productBundletransparentlayout = ViewBindings.findChildViewById(rootView, id);
            if (productBundletransparentlayout == null) {
                break missingId;
            }

            id = R.id.productBundleview_title_separator;
            View productBundleviewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (productBundleviewTitleSeparator == null) {
                break missingId;
            }

            // The root goes in twice, first as rootView and then as productBundleBottomSheet,
            // followed by the children in constructor order. Several neighbours share a type, such
            // as the two FrameLayouts productBundleKeywordLayout and
            // productBundleOptionFrameLayout or the two Buttons productBundlebtnAdd and
            // productBundlebtnMinus. Swapping them would still compile but would bind the wrong
            // view to a field.
            return new BottomSheetProductBundleBinding((RelativeLayout) rootView, relativeLayout,
                    productBundleIconCrossIcon, productBundleImg, productBundleKeywordLayout,
                    productBundleOptionFrameLayout, productBundlePriceTxt, productBundleTitleTxt,
                    productBundleTotalText, productBundlebtnAdd, productBundlebtnMinus,
                    productBundledetailFrame, productBundleetQuantity,
                    productBundleoptionKeywordWrapper, productBundlequantityLeftText,
                    productBundlesearchTitle, productBundletransparentlayout,
                    productBundleviewTitleSeparator);
        }
        // Only a break reaches this line, so id holds the lookup that failed. The message ends in
        // id/ followed by that entry name, for example id/productBundlebtnMinus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
