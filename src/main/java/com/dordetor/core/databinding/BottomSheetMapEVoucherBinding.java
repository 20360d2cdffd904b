/*
 * Binds the e-voucher bottom-sheet layout. inflate loads bottom_sheet_map_e_voucher and passes the
 * view to bind, which requires a RelativeLayout root and one ListView child. Both the rootView
 * field and the bottomSheet field refer to that root, and the list sits in eVoucherRecyclerView.
 * If the list is absent, bind throws a NullPointerException that names its ID.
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
 * 电子券
 */

public final class BottomSheetMapEVoucherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomSheet;

    /**
     * Holds the ListView found under the ID e_voucher_recycler_view.
     */
    @NonNull
    public final ListView eVoucherRecyclerView;

    private BottomSheetMapEVoucherBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomSheet, @NonNull ListView eVoucherRecyclerView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.eVoucherRecyclerView = eVoucherRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMapEVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMapEVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it size the inflated view, but attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_map_e_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMapEVoucherBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // If the root is not a RelativeLayout, the cast fails with ClassCastException before
            // the list is searched.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.e_voucher_recycler_view;
            ListView eVoucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view below the root has this ID. The break skips the return
            // and falls through to the exception.
            if (eVoucherRecyclerView == null) {
                break missingId;
            }

            return new BottomSheetMapEVoucherBinding((RelativeLayout) rootView, relativeLayout,
                    eVoucherRecyclerView);
        }
        // Only a break reaches this point, so id is e_voucher_recycler_view and the message ends
        // in id/e_voucher_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
