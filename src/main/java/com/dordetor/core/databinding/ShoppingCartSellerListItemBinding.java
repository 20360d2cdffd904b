/*
 * Finds the views of the shopping_cart_seller_list_item layout and holds them as typed, non-null
 * fields. Either inflate overload builds the view tree from the layout, adds it to a parent only
 * when asked, and passes it to bind. bind can also be used on a tree inflated elsewhere. It looks
 * up fifteen child ids in a fixed order and builds the binding only when every one is found, so
 * callers never get a partly filled instance. The star_seller child is wrapped in its own
 * StarSellerLayoutBinding, so its inner views are reached through starSeller.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class ShoppingCartSellerListItemBinding implements ViewBinding {
    /**
     * The outer LinearLayout of the layout, the same object bind received; it is private and is
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnIndividualCheckout;

    @NonNull
    public final CheckBox chkSeller;

    @NonNull
    public final RelativeLayout frameCheckboxWrapper;

    @NonNull
    public final LinearLayout horzSellerIdWrapper;

    @NonNull
    public final LinearLayout productItemList;

    @NonNull
    public final BezelImageView profileImage;

    @NonNull
    public final FrameLayout profileImageCardView;

    @NonNull
    public final TextView profileImageText;

    @NonNull
    public final BezelImageView profileTextBackground;

    @NonNull
    public final BezelImageView sellerBackground;

    /**
     * Holds the binding of the included star_seller view rather than the raw view. bind builds
     * this binding with StarSellerLayoutBinding.bind, so the included view's contents are reached
     * as starSeller's own fields.
     */
    @NonNull
    public final StarSellerLayoutBinding starSeller;

    @NonNull
    public final TextView subtotal;

    @NonNull
    public final TextView txtSellerId;

    @NonNull
    public final TextView txtTotalDiscount;

    @NonNull
    public final TextView txtTotalTitle;

    private ShoppingCartSellerListItemBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnIndividualCheckout, @NonNull CheckBox chkSeller,
            @NonNull RelativeLayout frameCheckboxWrapper, @NonNull LinearLayout horzSellerIdWrapper,
            @NonNull LinearLayout productItemList, @NonNull BezelImageView profileImage,
            @NonNull FrameLayout profileImageCardView, @NonNull TextView profileImageText,
            @NonNull BezelImageView profileTextBackground,
            @NonNull BezelImageView sellerBackground, @NonNull StarSellerLayoutBinding starSeller,
            @NonNull TextView subtotal, @NonNull TextView txtSellerId,
            @NonNull TextView txtTotalDiscount, @NonNull TextView txtTotalTitle) {
        this.rootView = rootView;
        this.btnIndividualCheckout = btnIndividualCheckout;
        this.chkSeller = chkSeller;
        this.frameCheckboxWrapper = frameCheckboxWrapper;
        this.horzSellerIdWrapper = horzSellerIdWrapper;
        this.productItemList = productItemList;
        this.profileImage = profileImage;
        this.profileImageCardView = profileImageCardView;
        this.profileImageText = profileImageText;
        this.profileTextBackground = profileTextBackground;
        this.sellerBackground = sellerBackground;
        this.starSeller = starSeller;
        this.subtotal = subtotal;
        this.txtSellerId = txtSellerId;
        this.txtTotalDiscount = txtTotalDiscount;
        this.txtTotalTitle = txtTotalTitle;
    }

    /**
     * Returns the outer LinearLayout. When inflate ran with attachToParent false, this is the view
     * the caller still has to place in a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element have no
     * parent to be resolved against, and the root comes back detached.
     */
    @NonNull
    public static ShoppingCartSellerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with attach set to false, so parent only supplies
     * the LayoutParams for the root. The attach step is done here with addView, so that bind
     * always receives the new root rather than the parent. parent must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ShoppingCartSellerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shopping_cart_seller_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingCartSellerListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, keeping its id.
        int id;
        // Each lookup stores id before searching, so the first failing check is the id that gets
        // reported. If several views are missing, only the earliest in this order is named.
        missingId: {
            id = R.id.btn_individual_checkout;
            Button btnIndividualCheckout = ViewBindings.findChildViewById(rootView, id);
            if (btnIndividualCheckout == null) {
                break missingId;
            }

            id = R.id.chk_seller;
            CheckBox chkSeller = ViewBindings.findChildViewById(rootView, id);
            if (chkSeller == null) {
                break missingId;
            }

            id = R.id.frame_checkbox_wrapper;
            RelativeLayout frameCheckboxWrapper = ViewBindings.findChildViewById(rootView, id);
            if (frameCheckboxWrapper == null) {
                break missingId;
            }

            id = R.id.horz_seller_id_wrapper;
            LinearLayout horzSellerIdWrapper = ViewBindings.findChildViewById(rootView, id);
            if (horzSellerIdWrapper == null) {
                break missingId;
            }

            id = R.id.product_item_list;
            LinearLayout productItemList = ViewBindings.findChildViewById(rootView, id);
            if (productItemList == null) {
                break missingId;
            }

            id = R.id.profile_image;
            BezelImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profileImageCardView;
            FrameLayout profileImageCardView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageCardView == null) {
                break missingId;
            }

            id = R.id.profile_image_text;
            TextView profileImageText = ViewBindings.findChildViewById(rootView, id);
            if (profileImageText == null) {
                break missingId;
            }

            id = R.id.profile_text_background;
            BezelImageView profileTextBackground = ViewBindings.findChildViewById(rootView, id);
            if (profileTextBackground == null) {
                break missingId;
            }

            id = R.id.seller_background;
            BezelImageView sellerBackground = ViewBindings.findChildViewById(rootView, id);
            if (sellerBackground == null) {
                break missingId;
            }

            id = R.id.star_seller;
            // Looked up as a plain View because only its binding is kept. The null check must come
            // before bind is called on it.
            View starSeller = ViewBindings.findChildViewById(rootView, id);
            if (starSeller == null) {
                break missingId;
            }
            StarSellerLayoutBinding binding_starSeller = StarSellerLayoutBinding.bind(starSeller);

            id = R.id.subtotal;
            TextView subtotal = ViewBindings.findChildViewById(rootView, id);
            if (subtotal == null) {
                break missingId;
            }

            id = R.id.txt_seller_id;
            TextView txtSellerId = ViewBindings.findChildViewById(rootView, id);
            if (txtSellerId == null) {
                break missingId;
            }

            id = R.id.txt_total_discount;
            TextView txtTotalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalDiscount == null) {
                break missingId;
            }

            id = R.id.txt_total_title;
            TextView txtTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point. The cast assumes the given view is the
            // layout's outer LinearLayout and throws ClassCastException for any other view type.
            return new ShoppingCartSellerListItemBinding((LinearLayout) rootView,
                    btnIndividualCheckout, chkSeller, frameCheckboxWrapper, horzSellerIdWrapper,
                    productItemList, profileImage, profileImageCardView, profileImageText,
                    profileTextBackground, sellerBackground, binding_starSeller, subtotal,
                    txtSellerId, txtTotalDiscount, txtTotalTitle);
        }
        // Reached only through a break. getResourceName turns the failing int id into its
        // package:type/entry form, so a missing chk_seller gives a NullPointerException message
        // ending in id/chk_seller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
