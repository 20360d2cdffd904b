/*
 * Shows a bottom sheet with two shipping choices, standard delivery and self pickup, and reports
 * the tap to the enclosing ShoppingCartNewFragment through shippingMethod(true) or
 * shippingMethod(false). The click listeners are set on the view returned by onCreateView.
 * setupDialog makes its own inflation of the same layout the dialog's content, then hooks a sheet
 * callback that dismisses the fragment once the sheet is swiped hidden.
 */
package com.dordetor.core.shoppingcart;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dordetor.core.R;

public class ShoppingCartShippingMethodDialogFragment extends BottomSheetDialogFragment {
    Context _instance;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _instance = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shipping_method_dialog_fragment, null);
        RelativeLayout standardDeliveryRL = (RelativeLayout) v.findViewById(R.id.standardDeliveryRL);
        RelativeLayout selfpickupRL = (RelativeLayout) v.findViewById(R.id.selfpickupRL);
        standardDeliveryRL.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    standardDelivery(Boolean.TRUE);
                }
            }
        );
        selfpickupRL.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    standardDelivery(Boolean.FALSE);
                }
            }
        );
        return v;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.shipping_method_dialog_fragment, null);
        dialog.setContentView(contentView);

        // The inflated view's parent is the sheet container inside the dialog's CoordinatorLayout,
        // and that container's layout params hold the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Dismissing on STATE_HIDDEN ends the fragment together with the sheet, instead of leaving an
     * invisible dialog showing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback
            = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
        }
    };

    /**
     * Must be shown through a ShoppingCartNewFragment's child fragment manager; otherwise
     * getParentFragment() returns null or another type, and the cast or the call fails. True
     * selects standard delivery and false selects self pickup.
     */
    public void standardDelivery(Boolean standard) {
        ShoppingCartNewFragment parentFragment = (ShoppingCartNewFragment)getParentFragment();
        if ( standard ) {
            parentFragment.shippingMethod(Boolean.TRUE);
        } else {
            parentFragment.shippingMethod(Boolean.FALSE);
        }
    }
}
