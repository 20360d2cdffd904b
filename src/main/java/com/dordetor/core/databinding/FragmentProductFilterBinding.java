/*
 * Wraps the fragment_product_filter layout in typed references to its root LinearLayout and 22
 * child views. Both inflate overloads build the view tree and hand it to bind. bind looks up every
 * required child by resource id, in a fixed order, and passes them to the private constructor. If
 * any id has no matching descendant, bind throws a NullPointerException naming that id, so no
 * instance ever holds a null view field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentProductFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton anyRB;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * The five checkedTextView fields are CheckBox objects whatever their names say. The type
   * declared in bind decides the cast, so a view of another type under that id fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkedTextView1;

  @NonNull
  public final CheckBox checkedTextView2;

  @NonNull
  public final CheckBox checkedTextView3;

  @NonNull
  public final CheckBox checkedTextView4;

  @NonNull
  public final CheckBox checkedTextView5;

  /**
   * doneBtn and resetBtn are typed as TextView, so only TextView members are reachable without a
   * further cast.
   */
  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final RadioButton newRB;

  @NonNull
  public final EditText priceEndET;

  @NonNull
  public final TextView priceRangeTV;

  @NonNull
  public final EditText priceStartET;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final EditText sellerIdET;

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
  public final TextView txtCost;

  @NonNull
  public final RadioButton usedRB;

  /**
   * Private, so bind is the only way in, and it calls this only once every lookup has succeeded.
   */
  private FragmentProductFilterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton anyRB,
      @NonNull Spinner categorySpinner, @NonNull CheckBox checkedTextView1,
      @NonNull CheckBox checkedTextView2, @NonNull CheckBox checkedTextView3,
      @NonNull CheckBox checkedTextView4, @NonNull CheckBox checkedTextView5,
      @NonNull TextView doneBtn, @NonNull RadioButton newRB, @NonNull EditText priceEndET,
      @NonNull TextView priceRangeTV, @NonNull EditText priceStartET,
      @NonNull RadioGroup radioGroup1, @NonNull TextView resetBtn, @NonNull EditText sellerIdET,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView txtCost,
      @NonNull RadioButton usedRB) {
    this.rootView = rootView;
    this.anyRB = anyRB;
    this.categorySpinner = categorySpinner;
    this.checkedTextView1 = checkedTextView1;
    this.checkedTextView2 = checkedTextView2;
    this.checkedTextView3 = checkedTextView3;
    this.checkedTextView4 = checkedTextView4;
    this.checkedTextView5 = checkedTextView5;
    this.doneBtn = doneBtn;
    this.newRB = newRB;
    this.priceEndET = priceEndET;
    this.priceRangeTV = priceRangeTV;
    this.priceStartET = priceStartET;
    this.radioGroup1 = radioGroup1;
    this.resetBtn = resetBtn;
    this.sellerIdET = sellerIdET;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.txtCost = txtCost;
    this.usedRB = usedRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; the root was fixed when bind built the instance.
    return rootView;
  }

  @NonNull
  public static FragmentProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build the root's layout params from, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. Passing parent still
    // lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_product_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's id.
    int id;
    // Lookups run in field order from anyRB to usedRB, so only the first absent view is reported.
    // For example, if both newRB and usedRB are absent, the lookup breaks at newRB and the message
    // names newRB.
    missingId: {
      id = R.id.anyRB;
      // findChildViewById searches rootView's descendants, not rootView itself. The generic result
      // is cast to the declared type at this assignment.
      RadioButton anyRB = ViewBindings.findChildViewById(rootView, id);
      if (anyRB == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.checkedTextView1;
      CheckBox checkedTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView1 == null) {
        break missingId;
      }

      id = R.id.checkedTextView2;
      CheckBox checkedTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView2 == null) {
        break missingId;
      }

      id = R.id.checkedTextView3;
      CheckBox checkedTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView3 == null) {
        break missingId;
      }

      id = R.id.checkedTextView4;
      CheckBox checkedTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView4 == null) {
        break missingId;
      }

      id = R.id.checkedTextView5;
      CheckBox checkedTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView5 == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.newRB;
      RadioButton newRB = ViewBindings.findChildViewById(rootView, id);
      if (newRB == null) {
        break missingId;
      }

      id = R.id.priceEndET;
      EditText priceEndET = ViewBindings.findChildViewById(rootView, id);
      if (priceEndET == null) {
        break missingId;
      }

      id = R.id.priceRangeTV;
      TextView priceRangeTV = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTV == null) {
        break missingId;
      }

      id = R.id.priceStartET;
      EditText priceStartET = ViewBindings.findChildViewById(rootView, id);
      if (priceStartET == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sellerIdET;
      EditText sellerIdET = ViewBindings.findChildViewById(rootView, id);
      if (sellerIdET == null) {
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

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.usedRB;
      RadioButton usedRB = ViewBindings.findChildViewById(rootView, id);
      if (usedRB == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentProductFilterBinding((LinearLayout) rootView, anyRB, categorySpinner,
          checkedTextView1, checkedTextView2, checkedTextView3, checkedTextView4, checkedTextView5,
          doneBtn, newRB, priceEndET, priceRangeTV, priceStartET, radioGroup1, resetBtn, sellerIdET,
          textView3, textView4, textView5, textView6, textView7, txtCost, usedRB);
    }
    // Turns the numeric id into its full name in package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
