/*
 * Finds the views of the shoppingcart_item_composer layout and holds them as typed, non-null
 * fields. The inflate overloads build the tree from the layout, attach it to a parent only on
 * request, and pass it to bind, which can also be used on a tree inflated elsewhere. bind looks up
 * twenty-seven child ids in a fixed order and builds the binding only when each one is found. The
 * headerIncl view is wrapped in an ItemComposerHeaderBinding. The root field is the outer view
 * itself rather than a looked-up child.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShoppingcartItemComposerBinding implements ViewBinding {
    /**
     * The outer LinearLayout as passed to bind. The public root field holds the same object, so
     * getRoot() and root are interchangeable.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout RelativeLayout1;

    @NonNull
    public final Button checkOutBtn;

    @NonNull
    public final LinearLayout chkItem;

    /**
     * Holds the binding of the included headerIncl view, created inside bind once that view is
     * found, so the header's own views are reached as fields of this object.
     */
    @NonNull
    public final ItemComposerHeaderBinding headerIncl;

    @NonNull
    public final TextView productId;

    @NonNull
    public final ImageView productImg;

    @NonNull
    public final LinearLayout productItem;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productOption;

    /**
     * Not looked up by id. bind fills it by casting rootView, so it is always the same object as
     * getRoot() and can never cause the missing-view exception.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TableRow tableRow;

    @NonNull
    public final TableRow tableRow0;

    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TableRow tableRow3;

    @NonNull
    public final TableRow tableRow4;

    @NonNull
    public final TableRow tableRowOption;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView txtCost;

    @NonNull
    public final TextView txtIDs;

    @NonNull
    public final TextView txtOptLabel;

    @NonNull
    public final TextView txtOption;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtProductBasePrice;

    @NonNull
    public final TextView txtProductGST;

    @NonNull
    public final TextView txtQuantity;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView view1;

    /**
     * Typed as a plain View, so the lookup accepts whatever view class carries the view32 id.
     */
    @NonNull
    public final View view32;

    private ShoppingcartItemComposerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout RelativeLayout1, @NonNull Button checkOutBtn,
            @NonNull LinearLayout chkItem, @NonNull ItemComposerHeaderBinding headerIncl,
            @NonNull TextView productId, @NonNull ImageView productImg,
            @NonNull LinearLayout productItem, @NonNull TextView productName,
            @NonNull TextView productOption, @NonNull LinearLayout root,
            @NonNull TableRow tableRow, @NonNull TableRow tableRow0, @NonNull TableRow tableRow1,
            @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
            @NonNull TableRow tableRowOption, @NonNull TextView textView4,
            @NonNull TextView txtCost, @NonNull TextView txtIDs, @NonNull TextView txtOptLabel,
            @NonNull TextView txtOption, @NonNull TextView txtPrice,
            @NonNull TextView txtProductBasePrice, @NonNull TextView txtProductGST,
            @NonNull TextView txtQuantity, @NonNull TextView txtTitle, @NonNull TextView view1,
            @NonNull View view32) {
        this.rootView = rootView;
        this.RelativeLayout1 = RelativeLayout1;
        this.checkOutBtn = checkOutBtn;
        this.chkItem = chkItem;
        this.headerIncl = headerIncl;
        this.productId = productId;
        this.productImg = productImg;
        this.productItem = productItem;
        this.productName = productName;
        this.productOption = productOption;
        this.root = root;
        this.tableRow = tableRow;
        this.tableRow0 = tableRow0;
        this.tableRow1 = tableRow1;
        this.tableRow3 = tableRow3;
        this.tableRow4 = tableRow4;
        this.tableRowOption = tableRowOption;
        this.textView4 = textView4;
        this.txtCost = txtCost;
        this.txtIDs = txtIDs;
        this.txtOptLabel = txtOptLabel;
        this.txtOption = txtOption;
        this.txtPrice = txtPrice;
        this.txtProductBasePrice = txtProductBasePrice;
        this.txtProductGST = txtProductGST;
        this.txtQuantity = txtQuantity;
        this.txtTitle = txtTitle;
        this.view1 = view1;
        this.view32 = view32;
    }

    /**
     * Returns the outer LinearLayout, which is identical to the root field. If inflate ran with
     * attachToParent false, the caller still has to add it to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's layout_ attributes are not resolved against
     * any parent, and the view comes back detached.
     */
    @NonNull
    public static ShoppingcartItemComposerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attach false, so it returns the layout root rather than parent,
     * which is what bind needs. Attaching is done afterwards with addView, so parent must be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static ShoppingcartItemComposerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shoppingcart_item_composer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingcartItemComposerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, keeping its id.
        int id;
        // Each step stores id before searching, so the exception names the first missing id in
        // this order. Later missing views go unreported until that one is present.
        missingId: {
            id = R.id.RelativeLayout1;
            // This is the first check. If RelativeLayout1 is absent, nothing else is looked up and
            // the message names RelativeLayout1.
            LinearLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (RelativeLayout1 == null) {
                break missingId;
            }

            id = R.id.checkOutBtn;
            Button checkOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkOutBtn == null) {
                break missingId;
            }

            id = R.id.chkItem;
            LinearLayout chkItem = ViewBindings.findChildViewById(rootView, id);
            if (chkItem == null) {
                break missingId;
            }

            id = R.id.headerIncl;
            // Fetched as a plain View because only its binding is kept. The null check has to come
            // before ItemComposerHeaderBinding.bind, which receives this view as its root.
            View headerIncl = ViewBindings.findChildViewById(rootView, id);
            if (headerIncl == null) {
                break missingId;
            }
            ItemComposerHeaderBinding binding_headerIncl = ItemComposerHeaderBinding.bind(headerIncl);

            id = R.id.product_id;
            TextView productId = ViewBindings.findChildViewById(rootView, id);
            if (productId == null) {
                break missingId;
            }

            id = R.id.product_img;
            ImageView productImg = ViewBindings.findChildViewById(rootView, id);
            if (productImg == null) {
                break missingId;
            }

            id = R.id.productItem;
            LinearLayout productItem = ViewBindings.findChildViewById(rootView, id);
            if (productItem == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_option;
            TextView productOption = ViewBindings.findChildViewById(rootView, id);
            if (productOption == null) {
                break missingId;
            }

            // This cast runs in the middle of the lookups. A rootView that is not a LinearLayout
            // fails here with ClassCastException before tableRow and the later ids are checked,
            // though earlier missing ids are still reported first.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tableRow;
            TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
            if (tableRow == null) {
                break missingId;
            }

            id = R.id.tableRow0;
            TableRow tableRow0 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow0 == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tableRow3;
            TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow3 == null) {
                break missingId;
            }

            id = R.id.tableRow4;
            TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow4 == null) {
                break missingId;
            }

            id = R.id.tableRowOption;
            TableRow tableRowOption = ViewBindings.findChildViewById(rootView, id);
            if (tableRowOption == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.txtCost;
            TextView txtCost = ViewBindings.findChildViewById(rootView, id);
            if (txtCost == null) {
                break missingId;
            }

            id = R.id.txtIDs;
            TextView txtIDs = ViewBindings.findChildViewById(rootView, id);
            if (txtIDs == null) {
                break missingId;
            }

            id = R.id.txtOptLabel;
            TextView txtOptLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtOptLabel == null) {
                break missingId;
            }

            id = R.id.txtOption;
            TextView txtOption = ViewBindings.findChildViewById(rootView, id);
            if (txtOption == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtProductBasePrice;
            TextView txtProductBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtProductBasePrice == null) {
                break missingId;
            }

            id = R.id.txtProductGST;
            TextView txtProductGST = ViewBindings.findChildViewById(rootView, id);
            if (txtProductGST == null) {
                break missingId;
            }

            id = R.id.txtQuantity;
            TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantity == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view32;
            // This is the last lookup; reaching the return below means all twenty-seven ids
            // resolved.
            View view32 = ViewBindings.findChildViewById(rootView, id);
            if (view32 == null) {
                break missingId;
            }

            // rootView is cast a second time for the private field. Both casts yield the one
            // object stored in both rootView and root.
            return new ShoppingcartItemComposerBinding((LinearLayout) rootView, RelativeLayout1,
                    checkOutBtn, chkItem, binding_headerIncl, productId, productImg, productItem,
                    productName, productOption, root, tableRow, tableRow0, tableRow1, tableRow3,
                    tableRow4, tableRowOption, textView4, txtCost, txtIDs, txtOptLabel, txtOption,
                    txtPrice, txtProductBasePrice, txtProductGST, txtQuantity, txtTitle, view1,
                    view32);
        }
        // Reached only through a break. getResourceName turns the saved int id into
        // package:type/entry text, so a missing txtPrice gives a NullPointerException message
        // ending in id/txtPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
