/*
 * Binds the shipaddrform_item_composer2 layout, a LinearLayout root holding eight EditTexts and
 * two TextViews, to typed public fields. Both inflate overloads end in bind. bind looks up the ten
 * children in a fixed order, stops and throws at the first absent one, and otherwise passes them
 * all to the private constructor. The binding keeps only view references; reading or writing text
 * is done on the returned views.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShipaddrformItemComposer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addr1Fld;

  @NonNull
  public final EditText addr2Fld;

  @NonNull
  public final EditText cityFld;

  /**
   * Typed as TextView, so the layout may use a TextView or any subclass such as EditText for this
   * id, whereas the EditText fields accept only an EditText or one of its subclasses.
   */
  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final EditText emailFld;

  @NonNull
  public final EditText handphoneFld;

  @NonNull
  public final EditText homephoneFld;

  @NonNull
  public final EditText postcodeFld;

  @NonNull
  public final EditText recipientNameFld;

  /**
   * The same typing rule as countryTxt applies here.
   */
  @NonNull
  public final TextView stateTxt;

  /**
   * Argument order must match the call in bind; several EditText parameters sit next to each
   * other, so a swapped pair would still compile but fill the wrong fields.
   */
  private ShipaddrformItemComposer2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText addr1Fld, @NonNull EditText addr2Fld, @NonNull EditText cityFld,
      @NonNull TextView countryTxt, @NonNull EditText emailFld, @NonNull EditText handphoneFld,
      @NonNull EditText homephoneFld, @NonNull EditText postcodeFld,
      @NonNull EditText recipientNameFld, @NonNull TextView stateTxt) {
    this.rootView = rootView;
    this.addr1Fld = addr1Fld;
    this.addr2Fld = addr2Fld;
    this.cityFld = cityFld;
    this.countryTxt = countryTxt;
    this.emailFld = emailFld;
    this.handphoneFld = handphoneFld;
    this.homephoneFld = homephoneFld;
    this.postcodeFld = postcodeFld;
    this.recipientNameFld = recipientNameFld;
    this.stateTxt = stateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipaddrformItemComposer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipaddrformItemComposer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayout root instead of parent, while
    // parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.shipaddrform_item_composer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipaddrformItemComposer2Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error message.
    int id;
    // Lookups follow field order, so with several children missing the error names the earliest,
    // for example addr2Fld ahead of postcodeFld.
    missingId: {
      id = R.id.addr1Fld;
      EditText addr1Fld = ViewBindings.findChildViewById(rootView, id);
      if (addr1Fld == null) {
        break missingId;
      }

      id = R.id.addr2Fld;
      EditText addr2Fld = ViewBindings.findChildViewById(rootView, id);
      if (addr2Fld == null) {
        break missingId;
      }

      id = R.id.cityFld;
      EditText cityFld = ViewBindings.findChildViewById(rootView, id);
      if (cityFld == null) {
        break missingId;
      }

      id = R.id.countryTxt;
      TextView countryTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      id = R.id.emailFld;
      EditText emailFld = ViewBindings.findChildViewById(rootView, id);
      if (emailFld == null) {
        break missingId;
      }

      id = R.id.handphoneFld;
      EditText handphoneFld = ViewBindings.findChildViewById(rootView, id);
      if (handphoneFld == null) {
        break missingId;
      }

      id = R.id.homephoneFld;
      EditText homephoneFld = ViewBindings.findChildViewById(rootView, id);
      if (homephoneFld == null) {
        break missingId;
      }

      id = R.id.postcodeFld;
      EditText postcodeFld = ViewBindings.findChildViewById(rootView, id);
      if (postcodeFld == null) {
        break missingId;
      }

      id = R.id.recipientNameFld;
      EditText recipientNameFld = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameFld == null) {
        break missingId;
      }

      id = R.id.stateTxt;
      TextView stateTxt = ViewBindings.findChildViewById(rootView, id);
      if (stateTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new ShipaddrformItemComposer2Binding((LinearLayout) rootView, addr1Fld, addr2Fld,
          cityFld, countryTxt, emailFld, handphoneFld, homephoneFld, postcodeFld,
          recipientNameFld, stateTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
