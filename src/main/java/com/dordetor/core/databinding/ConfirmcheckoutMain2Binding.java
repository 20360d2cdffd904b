/*
 * Gathers the views of the confirmcheckout_main_2 layout, under a RelativeLayout root, into final
 * public fields. Both inflate overloads build the layout without letting the inflater attach it,
 * optionally add it to a parent themselves, and then call bind. bind resolves seventeen required
 * children one after another and throws a NullPointerException naming the first absent id. If
 * every child is found, bind passes them all to the private constructor. getRoot returns the root
 * view the caller should place on screen.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ConfirmcheckoutMain2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final Button btnChange;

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

  /**
   * Typed as plain View, so callers get only View methods without a cast, and bind accepts a child
   * of any view class under this id.
   */
  @NonNull
  public final View view3;

  /**
   * Only bind calls this constructor, after every argument has passed a null check; the fields are
   * not changed afterwards.
   */
  private ConfirmcheckoutMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView addressCardView, @NonNull Button btnChange, @NonNull RelativeLayout order,
      @NonNull Button placeOrderBtn, @NonNull ScrollView scrollView1,
      @NonNull RelativeLayout shippingAddressLayout, @NonNull TextView textView2,
      @NonNull TextView textView8, @NonNull TextView total, @NonNull TextView txtAddress1,
      @NonNull TextView txtAddress2, @NonNull TextView txtContact, @NonNull TextView txtEmail,
      @NonNull TextView txtName, @NonNull TextView txtPostCode, @NonNull TextView txtStateCountry,
      @NonNull View view3) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.btnChange = btnChange;
    this.order = order;
    this.placeOrderBtn = placeOrderBtn;
    this.scrollView1 = scrollView1;
    this.shippingAddressLayout = shippingAddressLayout;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.total = total;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtContact = txtContact;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPostCode = txtPostCode;
    this.txtStateCountry = txtStateCountry;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is not attached and its XML layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static ConfirmcheckoutMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmcheckoutMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.confirmcheckout_main_2, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ConfirmcheckoutMain2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block makes every failed lookup jump to the throw with id set to the id just
    // tried; only the final return bypasses it.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and returns null if
      // rootView is not a ViewGroup.
      id = R.id.addressCardView;
      CardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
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

      // Example: if total is missing, the eight lookups before it succeed, id stays at R.id.total,
      // and the error names that resource.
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

      // Any View subclass satisfies this lookup, since the result is kept only as a View.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if the root has another type, after
      // all seventeen children were found.
      return new ConfirmcheckoutMain2Binding((RelativeLayout) rootView, addressCardView, btnChange,
          order, placeOrderBtn, scrollView1, shippingAddressLayout, textView2, textView8, total,
          txtAddress1, txtAddress2, txtContact, txtEmail, txtName, txtPostCode, txtStateCountry,
          view3);
    }
    // getResourceName converts the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a missing txtEmail is reported
    // under its own resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
