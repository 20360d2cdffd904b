/*
 * Holds typed references to the views of the activity_confirm_checkout_main_new layout, so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which always end in bind, or hands an already inflated root to bind
 * directly. bind resolves twenty-nine IDs in a fixed order beneath the root. It either builds the
 * instance from all of them or throws when one cannot be found, so a returned binding never holds
 * a null view. All fields are final and set once in the private constructor, so the binding keeps
 * the same view objects for its whole lifetime.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

/**
 * Meets the ViewBinding contract by returning from getRoot the CoordinatorLayout that bind
 * received.
 */
public final class ActivityConfirmCheckoutMainNewBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to CoordinatorLayout; if the layout's root is another
   * type, bind throws ClassCastException before any instance exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final RelativeLayout dordetorApplyVoucher;

  @NonNull
  public final CardView dordetorVoucherCV;

  @NonNull
  public final RelativeLayout dordetorVoucherRL;

  @NonNull
  public final LinearLayout multipleSellerWrapper;

  @NonNull
  public final RelativeLayout order;

  @NonNull
  public final Button placeOrderBtn;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout shippingAddressLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView titleVoucher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtAddress2;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPostCode;

  @NonNull
  public final TextView txtStateCountry;

  @NonNull
  public final View view3;

  @NonNull
  public final Button voucherBtn;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final EditText voucherET;

  @NonNull
  public final LinearLayout voucherInput;

  @NonNull
  public final LinearLayout voucherSelectionList;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no lookup of its own.
   */
  private ActivityConfirmCheckoutMainNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView addressCardView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnChange, @NonNull RelativeLayout dordetorApplyVoucher,
      @NonNull CardView dordetorVoucherCV, @NonNull RelativeLayout dordetorVoucherRL,
      @NonNull LinearLayout multipleSellerWrapper, @NonNull RelativeLayout order,
      @NonNull Button placeOrderBtn, @NonNull ScrollView scrollView1,
      @NonNull RelativeLayout shippingAddressLayout, @NonNull TextView textView2,
      @NonNull TextView textView8, @NonNull TextView titleVoucher, @NonNull Toolbar toolbar,
      @NonNull TextView total, @NonNull TextView txtAddress1, @NonNull TextView txtAddress2,
      @NonNull TextView txtContact, @NonNull TextView txtEmail, @NonNull TextView txtName,
      @NonNull TextView txtPostCode, @NonNull TextView txtStateCountry, @NonNull View view3,
      @NonNull Button voucherBtn, @NonNull TextView voucherCode, @NonNull EditText voucherET,
      @NonNull LinearLayout voucherInput, @NonNull LinearLayout voucherSelectionList) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.appBarLayout = appBarLayout;
    this.btnChange = btnChange;
    this.dordetorApplyVoucher = dordetorApplyVoucher;
    this.dordetorVoucherCV = dordetorVoucherCV;
    this.dordetorVoucherRL = dordetorVoucherRL;
    this.multipleSellerWrapper = multipleSellerWrapper;
    this.order = order;
    this.placeOrderBtn = placeOrderBtn;
    this.scrollView1 = scrollView1;
    this.shippingAddressLayout = shippingAddressLayout;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.titleVoucher = titleVoucher;
    this.toolbar = toolbar;
    this.total = total;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtContact = txtContact;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPostCode = txtPostCode;
    this.txtStateCountry = txtStateCountry;
    this.view3 = view3;
    this.voucherBtn = voucherBtn;
    this.voucherCode = voucherCode;
    this.voucherET = voucherET;
    this.voucherInput = voucherInput;
    this.voucherSelectionList = voucherSelectionList;
  }

  /**
   * Returns the same CoordinatorLayout on every call; it is the view the caller must place on
   * screen when inflate was called without attaching.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it through getRoot.
   */
  @NonNull
  public static ActivityConfirmCheckoutMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCheckoutMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, because inflating with true
    // would return the parent instead of the inflated root that bind needs; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_confirm_checkout_main_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the inflated root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each ID with ViewBindings.findChildViewById, which searches the descendants of
   * rootView and returns null when none match; id is reassigned before each lookup so that after a
   * break it still holds the ID that was not found.
   */
  @NonNull
  public static ActivityConfirmCheckoutMainNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks out to the shared error
    // path below, and the only normal exit is the return at the end of the block.
    missingId: {
      // The lookup order matters only for the error message: if both txtEmail and voucherET were
      // missing, txtEmail is checked first, so its name is the one reported.
      id = R.id.addressCardView;
      CardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      // Here and for multiple_seller_wrapper the resource ID uses underscores while the field uses
      // camel case, so anything that searches by ID must use the underscore form.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.dordetorApplyVoucher;
      RelativeLayout dordetorApplyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dordetorApplyVoucher == null) {
        break missingId;
      }

      id = R.id.dordetorVoucherCV;
      CardView dordetorVoucherCV = ViewBindings.findChildViewById(rootView, id);
      if (dordetorVoucherCV == null) {
        break missingId;
      }

      id = R.id.dordetorVoucherRL;
      RelativeLayout dordetorVoucherRL = ViewBindings.findChildViewById(rootView, id);
      if (dordetorVoucherRL == null) {
        break missingId;
      }

      id = R.id.multiple_seller_wrapper;
      LinearLayout multipleSellerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (multipleSellerWrapper == null) {
        break missingId;
      }

      id = R.id.order;
      RelativeLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.placeOrderBtn;
      Button placeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderBtn == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.shippingAddressLayout;
      RelativeLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleVoucher;
      TextView titleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (titleVoucher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txtAddress1;
      TextView txtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txtAddress2;
      TextView txtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress2 == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPostCode;
      TextView txtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostCode == null) {
        break missingId;
      }

      id = R.id.txtStateCountry;
      TextView txtStateCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtStateCountry == null) {
        break missingId;
      }

      // view3 is looked up as a plain View, so a view of any class with this ID satisfies the
      // check.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.voucherBtn;
      Button voucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (voucherBtn == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherET;
      EditText voucherET = ViewBindings.findChildViewById(rootView, id);
      if (voucherET == null) {
        break missingId;
      }

      id = R.id.voucherInput;
      LinearLayout voucherInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherInput == null) {
        break missingId;
      }

      id = R.id.voucherSelectionList;
      LinearLayout voucherSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectionList == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The arguments must follow the
      // constructor's parameter order because many share a type: swapping two TextViews would
      // still compile but bind the wrong views.
      return new ActivityConfirmCheckoutMainNewBinding((CoordinatorLayout) rootView,
          addressCardView, appBarLayout, btnChange, dordetorApplyVoucher, dordetorVoucherCV,
          dordetorVoucherRL, multipleSellerWrapper, order, placeOrderBtn, scrollView1,
          shippingAddressLayout, textView2, textView8, titleVoucher, toolbar, total,
          txtAddress1, txtAddress2, txtContact, txtEmail, txtName, txtPostCode,
          txtStateCountry, view3, voucherBtn, voucherCode, voucherET, voucherInput,
          voucherSelectionList);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding, and
    // the failure surfaces at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
