/*
 * Binds the ship_pay_sec_2 layout to typed public fields. The layout's RelativeLayout root holds a
 * LinearLayout, a TableLayout, seven TableRows and seven TextViews. Both inflate overloads build
 * the view tree and end in bind, and callers with an already inflated view can call bind directly.
 * bind looks up every required child by id and passes them all to the private constructor. The
 * fields are final and set once, so the binding reflects the tree as it was at bind time. If any
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShipPaySec2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so it is the same
   * object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final TableLayout TableLayout01;

  @NonNull
  public final TableRow TableRow01;

  @NonNull
  public final TableRow TableRow02;

  @NonNull
  public final TableRow TableRow03;

  @NonNull
  public final TableRow TableRow04;

  @NonNull
  public final TableRow TableRow05;

  @NonNull
  public final TableRow TableRow06;

  @NonNull
  public final TableRow TableRow07;

  @NonNull
  public final TextView shippingFeeInternationalText;

  @NonNull
  public final TextView shippingFeeSabahText;

  @NonNull
  public final TextView shippingFeeSarawakText;

  @NonNull
  public final TextView shippingFeeWestText;

  @NonNull
  public final TextView shippingMethodText;

  @NonNull
  public final TextView shippingMethodTitleText;

  @NonNull
  public final TextView shippingText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private ShipPaySec2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull RelativeLayout RelativeLayout01,
      @NonNull TableLayout TableLayout01, @NonNull TableRow TableRow01,
      @NonNull TableRow TableRow02, @NonNull TableRow TableRow03, @NonNull TableRow TableRow04,
      @NonNull TableRow TableRow05, @NonNull TableRow TableRow06, @NonNull TableRow TableRow07,
      @NonNull TextView shippingFeeInternationalText, @NonNull TextView shippingFeeSabahText,
      @NonNull TextView shippingFeeSarawakText, @NonNull TextView shippingFeeWestText,
      @NonNull TextView shippingMethodText, @NonNull TextView shippingMethodTitleText,
      @NonNull TextView shippingText) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.RelativeLayout01 = RelativeLayout01;
    this.TableLayout01 = TableLayout01;
    this.TableRow01 = TableRow01;
    this.TableRow02 = TableRow02;
    this.TableRow03 = TableRow03;
    this.TableRow04 = TableRow04;
    this.TableRow05 = TableRow05;
    this.TableRow06 = TableRow06;
    this.TableRow07 = TableRow07;
    this.shippingFeeInternationalText = shippingFeeInternationalText;
    this.shippingFeeSabahText = shippingFeeSabahText;
    this.shippingFeeSarawakText = shippingFeeSarawakText;
    this.shippingFeeWestText = shippingFeeWestText;
    this.shippingMethodText = shippingMethodText;
    this.shippingMethodTitleText = shippingMethodTitleText;
    this.shippingText = shippingText;
  }

  /**
   * Declared with the narrower RelativeLayout return type, which Java allows when overriding
   * ViewBinding.getRoot, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipPaySec2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no LayoutParams are generated for the root, so
    // layout_width and layout_height on the layout's root element are not applied until the caller
    // adds it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipPaySec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent
    // type, but attachToRoot is false so inflate returns the layout root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.ship_pay_sec_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null; a null parent makes this call
      // throw NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and reports only the first one missing; for example, if
   * TableRow03 and shipping_text are both absent, the message names TableRow03, because the block
   * is left at that check and later ids are never tried.
   */
  @NonNull
  public static ShipPaySec2Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.LinearLayout01;
      // findChildViewById searches the root's descendants but not the root itself, and its result
      // is cast to the declared type, so a view of another class with this id throws
      // ClassCastException rather than taking the missing-view path.
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      // This cast comes after the LinearLayout01 lookup, so a missing LinearLayout01 is reported
      // first, and a root that is not a RelativeLayout fails with ClassCastException only once
      // that child was found.
      RelativeLayout RelativeLayout01 = (RelativeLayout) rootView;

      id = R.id.TableLayout01;
      TableLayout TableLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (TableLayout01 == null) {
        break missingId;
      }

      id = R.id.TableRow01;
      // Each TableRow id is checked on its own, and the search runs from the root rather than from
      // TableLayout01, so a row with this id is accepted wherever it sits in the tree.
      TableRow TableRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.TableRow02;
      TableRow TableRow02 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow02 == null) {
        break missingId;
      }

      id = R.id.TableRow03;
      TableRow TableRow03 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow03 == null) {
        break missingId;
      }

      id = R.id.TableRow04;
      TableRow TableRow04 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow04 == null) {
        break missingId;
      }

      id = R.id.TableRow05;
      TableRow TableRow05 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow05 == null) {
        break missingId;
      }

      id = R.id.TableRow06;
      TableRow TableRow06 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow06 == null) {
        break missingId;
      }

      id = R.id.TableRow07;
      TableRow TableRow07 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow07 == null) {
        break missingId;
      }

      id = R.id.shipping_fee_international_text;
      TextView shippingFeeInternationalText = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeInternationalText == null) {
        break missingId;
      }

      id = R.id.shipping_fee_sabah_text;
      TextView shippingFeeSabahText = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeSabahText == null) {
        break missingId;
      }

      id = R.id.shipping_fee_sarawak_text;
      TextView shippingFeeSarawakText = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeSarawakText == null) {
        break missingId;
      }

      id = R.id.shipping_fee_west_text;
      TextView shippingFeeWestText = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeWestText == null) {
        break missingId;
      }

      id = R.id.shipping_method_text;
      TextView shippingMethodText = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodText == null) {
        break missingId;
      }

      id = R.id.shipping_method_title_text;
      TextView shippingMethodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitleText == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      // By this point the same cast on the same object has already succeeded above, so this cast
      // cannot fail.
      return new ShipPaySec2Binding((RelativeLayout) rootView, LinearLayout01, RelativeLayout01,
          TableLayout01, TableRow01, TableRow02, TableRow03, TableRow04, TableRow05, TableRow06,
          TableRow07, shippingFeeInternationalText, shippingFeeSabahText, shippingFeeSarawakText,
          shippingFeeWestText, shippingMethodText, shippingMethodTitleText, shippingText);
    }
    // Reached only through a break; getResourceName turns the failed constant into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
