/*
 * Finds the three views of the shoppingcart_item_composer2 layout (checkOutBtn, item and
 * order_total) and holds them as non-null fields. The inflate overloads build the tree from the
 * layout, attach it to a parent only on request, and pass it to bind. bind builds the binding only
 * when all three views are found; otherwise it throws, naming the first missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShoppingcartItemComposer2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button checkOutBtn;

    @NonNull
    public final LinearLayout item;

    @NonNull
    public final TextView orderTotal;

    private ShoppingcartItemComposer2Binding(@NonNull LinearLayout rootView,
            @NonNull Button checkOutBtn, @NonNull LinearLayout item, @NonNull TextView orderTotal) {
        this.rootView = rootView;
        this.checkOutBtn = checkOutBtn;
        this.item = item;
        this.orderTotal = orderTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingcartItemComposer2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingcartItemComposer2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach false, so it returns the layout root that bind
        // expects. Attaching is done instead by addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.shoppingcart_item_composer2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingcartItemComposer2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, keeping its id.
        int id;
        // The checks run in field order, so if checkOutBtn and order_total are both missing, only
        // checkOutBtn's id reaches the exception.
        missingId: {
            id = R.id.checkOutBtn;
            Button checkOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkOutBtn == null) {
                break missingId;
            }

            id = R.id.item;
            LinearLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = R.id.order_total;
            TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
            if (orderTotal == null) {
                break missingId;
            }

            // The cast requires rootView to be the layout's outer LinearLayout; any other view
            // type throws ClassCastException.
            return new ShoppingcartItemComposer2Binding((LinearLayout) rootView, checkOutBtn, item,
                    orderTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
