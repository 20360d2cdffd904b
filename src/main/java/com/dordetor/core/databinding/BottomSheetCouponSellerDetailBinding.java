/*
 * Wraps the coupon bottom-sheet layout in an object that holds its views. inflate loads
 * bottom_sheet_coupon_seller_detail and hands the new view to bind. bind checks that the root is a
 * RelativeLayout and finds the one required ListView below it. It then builds the binding, or
 * throws with the name of the missing ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * 优惠券
 */

public final class BottomSheetCouponSellerDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same RelativeLayout object as rootView, because bind passes the cast root for
     * both.
     */
    @NonNull
    public final RelativeLayout bottomSheet;

    @NonNull
    public final ListView couponListView;

    private BottomSheetCouponSellerDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomSheet, @NonNull ListView couponListView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.couponListView = couponListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCouponSellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCouponSellerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout parameters. The view is attached in the next step
        // only when asked, and the one-argument inflate passes null and false so the view stays
        // detached.
        View root = inflater.inflate(R.layout.bottom_sheet_coupon_seller_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCouponSellerDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this block to the error path below, with id still holding
        // the ID that was searched last.
        missingId: {
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.coupon_list_view;
            ListView couponListView = ViewBindings.findChildViewById(rootView, id);
            if (couponListView == null) {
                break missingId;
            }

            return new BottomSheetCouponSellerDetailBinding((RelativeLayout) rootView,
                    relativeLayout, couponListView);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so a missing list
        // gives a message ending in id/coupon_list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
