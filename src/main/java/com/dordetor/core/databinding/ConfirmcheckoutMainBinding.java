/*
 * Binds the confirmcheckout_main layout to typed references for its 48 child views. The inflate
 * methods inflate that layout and pass its root to bind. bind looks up each id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. When
 * every view is found, the private constructor stores them in final public fields, which callers
 * use directly, and getRoot returns the RelativeLayout root. No field is ever null, because an
 * instance can only come out of bind after all 48 lookups succeed.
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
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Immutable holder: every reference is set once in the constructor and never reassigned, so one
 * instance stays tied to the single view tree it was bound from. Binding a new tree, such as a
 * fresh inflate, needs a new instance.
 */
public final class ConfirmcheckoutMainBinding implements ViewBinding {
  /**
   * Holds the same object that bind received. It is typed as RelativeLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText couponFld;

  @NonNull
  public final LinearLayout couponSelectionList;

  @NonNull
  public final TextView couponSelectionTxt;

  @NonNull
  public final TextView couponTxt;

  @NonNull
  public final TextView couponTxt2;

  @NonNull
  public final LinearLayout couponView;

  @NonNull
  public final RelativeLayout hintView;

  @NonNull
  public final TextView ncdesc;

  /**
   * Typed as RelativeLayout because bind looks it up with that declared type. A change of widget
   * type in the layout must be matched here and in bind.
   */
  @NonNull
  public final RelativeLayout order;

  @NonNull
  public final LinearLayout orderedProductLayout;

  @NonNull
  public final Button placeOrderBtn;

  @NonNull
  public final EditText remarkFld;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout shippingAddressLayout;

  @NonNull
  public final TextView shippingBaseTV;

  @NonNull
  public final TextView shippingBaseTitleTV;

  @NonNull
  public final TextView shippingGSTTV;

  @NonNull
  public final TextView shippingGSTTitleTV;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalGSTAmtTV;

  @NonNull
  public final TextView totalGSTAmtTitleTV;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtAddress2;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPaypal;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtStateCountry;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final Button validateBtn;

  /**
   * view1, view2 and view3 are typed as plain View, so only base View methods are available
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Last in lookup order, so it is reported as missing only when all 47 earlier ids were found.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher1;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter.
   * The parameter order must match the argument list at the end of bind exactly, since many
   * parameters share a type and a swap would still compile.
   */
  private ConfirmcheckoutMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange,
      @NonNull Button button1, @NonNull EditText couponFld,
      @NonNull LinearLayout couponSelectionList, @NonNull TextView couponSelectionTxt,
      @NonNull TextView couponTxt, @NonNull TextView couponTxt2, @NonNull LinearLayout couponView,
      @NonNull RelativeLayout hintView, @NonNull TextView ncdesc, @NonNull RelativeLayout order,
      @NonNull LinearLayout orderedProductLayout, @NonNull Button placeOrderBtn,
      @NonNull EditText remarkFld, @NonNull ScrollView scrollView1,
      @NonNull RelativeLayout shippingAddressLayout, @NonNull TextView shippingBaseTV,
      @NonNull TextView shippingBaseTitleTV, @NonNull TextView shippingGSTTV,
      @NonNull TextView shippingGSTTitleTV, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView total, @NonNull TextView totalGSTAmtTV, @NonNull TextView totalGSTAmtTitleTV,
      @NonNull TextView txtAddress1, @NonNull TextView txtAddress2, @NonNull TextView txtContact,
      @NonNull TextView txtDiscount, @NonNull TextView txtEmail, @NonNull TextView txtName,
      @NonNull TextView txtPaypal, @NonNull TextView txtShipping, @NonNull TextView txtStateCountry,
      @NonNull TextView txtStore, @NonNull TextView txtSubTotal, @NonNull TextView txtTotal,
      @NonNull Button validateBtn, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull ViewSwitcher viewSwitcher1) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // returned early on any missing view.
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.button1 = button1;
    this.couponFld = couponFld;
    this.couponSelectionList = couponSelectionList;
    this.couponSelectionTxt = couponSelectionTxt;
    this.couponTxt = couponTxt;
    this.couponTxt2 = couponTxt2;
    this.couponView = couponView;
    this.hintView = hintView;
    this.ncdesc = ncdesc;
    this.order = order;
    this.orderedProductLayout = orderedProductLayout;
    this.placeOrderBtn = placeOrderBtn;
    this.remarkFld = remarkFld;
    this.scrollView1 = scrollView1;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingBaseTV = shippingBaseTV;
    this.shippingBaseTitleTV = shippingBaseTitleTV;
    this.shippingGSTTV = shippingGSTTV;
    this.shippingGSTTitleTV = shippingGSTTitleTV;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.total = total;
    this.totalGSTAmtTV = totalGSTAmtTV;
    this.totalGSTAmtTitleTV = totalGSTAmtTitleTV;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtContact = txtContact;
    this.txtDiscount = txtDiscount;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPaypal = txtPaypal;
    this.txtShipping = txtShipping;
    this.txtStateCountry = txtStateCountry;
    this.txtStore = txtStore;
    this.txtSubTotal = txtSubTotal;
    this.txtTotal = txtTotal;
    this.validateBtn = validateBtn;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewSwitcher1 = viewSwitcher1;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout parameters declared on the root element
   * are therefore not resolved against any parent.
   */
  @NonNull
  public static ConfirmcheckoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. Passing
   * a parent with false still lets the inflater use it for the root's layout parameters without
   * adding the root.
   */
  @NonNull
  public static ConfirmcheckoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. This way the inflated
    // root itself is the return value, rather than the parent the inflater would return if it
    // attached.
    View root = inflater.inflate(R.layout.confirmcheckout_main, parent, false);
    // The root is added only after inflation, and before bind runs. A bind failure therefore still
    // leaves the root attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the bind result, so a missing view makes inflate throw as well.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView and fails fast on the first miss. rootView must
   * also be a RelativeLayout, or the cast at construction throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static ConfirmcheckoutMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labelled block: a break skips the constructor call and falls through to the error path. At
    // that point id still holds the id that was just looked up and found absent.
    missingId: {
      // Example: if btnChange and button1 are found but couponFld is not, the break happens with
      // id equal to R.id.couponFld, and only that name appears in the message.
      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      // Each null check must follow its own lookup before id is overwritten by the next one.
      // Otherwise the error would name the wrong view.
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.couponFld;
      EditText couponFld = ViewBindings.findChildViewById(rootView, id);
      if (couponFld == null) {
        break missingId;
      }

      id = R.id.couponSelectionList;
      LinearLayout couponSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectionList == null) {
        break missingId;
      }

      id = R.id.couponSelectionTxt;
      TextView couponSelectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectionTxt == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.couponTxt2;
      TextView couponTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt2 == null) {
        break missingId;
      }

      id = R.id.couponView;
      LinearLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.hintView;
      RelativeLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ncdesc;
      TextView ncdesc = ViewBindings.findChildViewById(rootView, id);
      if (ncdesc == null) {
        break missingId;
      }

      id = R.id.order;
      RelativeLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.orderedProductLayout;
      LinearLayout orderedProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderedProductLayout == null) {
        break missingId;
      }

      id = R.id.placeOrderBtn;
      Button placeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderBtn == null) {
        break missingId;
      }

      id = R.id.remarkFld;
      EditText remarkFld = ViewBindings.findChildViewById(rootView, id);
      if (remarkFld == null) {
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

      id = R.id.shippingBaseTV;
      TextView shippingBaseTV = ViewBindings.findChildViewById(rootView, id);
      if (shippingBaseTV == null) {
        break missingId;
      }

      id = R.id.shippingBaseTitleTV;
      TextView shippingBaseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (shippingBaseTitleTV == null) {
        break missingId;
      }

      id = R.id.shippingGSTTV;
      TextView shippingGSTTV = ViewBindings.findChildViewById(rootView, id);
      if (shippingGSTTV == null) {
        break missingId;
      }

      id = R.id.shippingGSTTitleTV;
      TextView shippingGSTTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (shippingGSTTitleTV == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalGSTAmtTV;
      TextView totalGSTAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (totalGSTAmtTV == null) {
        break missingId;
      }

      id = R.id.totalGSTAmtTitleTV;
      TextView totalGSTAmtTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (totalGSTAmtTitleTV == null) {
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

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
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

      id = R.id.txtPaypal;
      TextView txtPaypal = ViewBindings.findChildViewById(rootView, id);
      if (txtPaypal == null) {
        break missingId;
      }

      id = R.id.txtShipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txtStateCountry;
      TextView txtStateCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtStateCountry == null) {
        break missingId;
      }

      id = R.id.txtStore;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.validateBtn;
      Button validateBtn = ViewBindings.findChildViewById(rootView, id);
      if (validateBtn == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Adding a view means adding a lookup in this chain, a constructor parameter and a field,
      // all in matching order.
      id = R.id.viewSwitcher1;
      ViewSwitcher viewSwitcher1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher1 == null) {
        break missingId;
      }

      // Reached only if every lookup above returned non-null. All 48 locals are in scope here
      // because they are declared inside the labelled block.
      return new ConfirmcheckoutMainBinding((RelativeLayout) rootView, btnChange, button1, couponFld,
          couponSelectionList, couponSelectionTxt, couponTxt, couponTxt2, couponView, hintView,
          ncdesc, order, orderedProductLayout, placeOrderBtn, remarkFld, scrollView1,
          shippingAddressLayout, shippingBaseTV, shippingBaseTitleTV, shippingGSTTV,
          shippingGSTTitleTV, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, total, totalGSTAmtTV, totalGSTAmtTitleTV, txtAddress1, txtAddress2,
          txtContact, txtDiscount, txtEmail, txtName, txtPaypal, txtShipping, txtStateCountry,
          txtStore, txtSubTotal, txtTotal, validateBtn, view1, view2, view3, viewSwitcher1);
    }
    // Converts the numeric id into its resource name, a package:type/entry string, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a caller never gets a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
