/*
 * Binds the payment_main layout, rooted in a LinearLayout, to a holder of the paymentMethodLL
 * LinearLayout and three TextViews. The inflate overloads create the view tree and hand it to
 * bind. bind resolves the four children in order and either returns the holder or throws, naming
 * the first absent ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PaymentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentMethodLL;

  @NonNull
  public final TextView productTitleTxt;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private PaymentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentMethodLL, @NonNull TextView productTitleTxt,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.paymentMethodLL = paymentMethodLL;
    this.productTitleTxt = productTitleTxt;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMainBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.paymentMethodLL;
      // findChildViewById returns a view typed by its assignment target, so a view with this ID
      // but another class fails the implicit cast with ClassCastException.
      LinearLayout paymentMethodLL = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLL == null) {
        break missingId;
      }

      id = R.id.productTitleTxt;
      TextView productTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTxt == null) {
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

      // From here on every field is non-null, which the NonNull annotations on the fields rely on.
      return new PaymentMainBinding((LinearLayout) rootView, paymentMethodLL, productTitleTxt,
          textView4, textView5);
    }
    // id holds the ID of the first lookup that failed; for example, a layout lacking both
    // textView4 and textView5 reports only textView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
