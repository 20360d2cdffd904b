/*
 * Binds the checkoutaddr_item layout: a LinearLayout root holding a CardView, five TextViews and
 * three Buttons. inflate builds the tree, and bind looks up all nine children in a fixed order,
 * stopping at the first absent one. Only a full set of views reaches the constructor, so every
 * public field of a returned binding refers to a real view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class CheckoutaddrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine child fields are public final, so callers can set text or listeners on them directly
   * but cannot repoint them.
   */
  @NonNull
  public final CardView CardView1;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final Button chooseAddrBtn;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final Button setDefaultBtn;

  /**
   * Ten positional arguments, five TextViews and three Buttons among them. The order must match
   * the return call in bind, since swapping, say, removeBtn and setDefaultBtn would still compile.
   */
  private CheckoutaddrItemBinding(@NonNull LinearLayout rootView, @NonNull CardView CardView1,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull Button chooseAddrBtn,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView phone,
      @NonNull Button removeBtn, @NonNull Button setDefaultBtn) {
    this.rootView = rootView;
    this.CardView1 = CardView1;
    this.address1 = address1;
    this.address2 = address2;
    this.chooseAddrBtn = chooseAddrBtn;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.removeBtn = removeBtn;
    this.setDefaultBtn = setDefaultBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutaddrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the view to parent when asked; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static CheckoutaddrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkoutaddr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutaddrItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. If address1 and address2 exist but chooseAddrBtn does not, id
      // stays at R.id.chooseAddrBtn and the five later lookups never run.
      id = R.id.CardView_1;
      CardView CardView1 = ViewBindings.findChildViewById(rootView, id);
      if (CardView1 == null) {
        break missingId;
      }

      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.chooseAddrBtn;
      // The Button type comes from this local's declaration; a view of an unrelated class under
      // this id throws ClassCastException on assignment.
      Button chooseAddrBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddrBtn == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.setDefaultBtn;
      Button setDefaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultBtn == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; all nine children have already passed their null
      // checks.
      return new CheckoutaddrItemBinding((LinearLayout) rootView, CardView1, address1, address2,
          chooseAddrBtn, email, name, phone, removeBtn, setDefaultBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
