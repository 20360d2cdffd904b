/*
 * Gives typed, non-null references to 39 child views of the R.layout.activity_address_form layout.
 * Callers use either inflate overload, and both hand the inflated root to bind. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent and throws naming it, and
 * otherwise passes them all to the private constructor. The fields are final, so they keep
 * pointing at the views found at bind time even if the hierarchy changes later. getRoot returns
 * the LinearLayout root for the caller to display.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dordetor.core.R;

public final class ActivityAddressFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitleTV;

  @NonNull
  public final CardView addressWrapper;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout cityPostParent;

  @NonNull
  public final TextView contactTitleTV;

  @NonNull
  public final CardView contactWrapper;

  @NonNull
  public final EditText etxtAddress1;

  @NonNull
  public final EditText etxtAddress2;

  @NonNull
  public final EditText etxtCity;

  @NonNull
  public final EditText etxtEmail;

  @NonNull
  public final EditText etxtHomePhone;

  @NonNull
  public final EditText etxtMobilePhone;

  @NonNull
  public final EditText etxtName;

  @NonNull
  public final EditText etxtPostCode;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final TextView openTV;

  @NonNull
  public final TextView openTitleTV;

  @NonNull
  public final CardView openWrapper;

  @NonNull
  public final RelativeLayout remarkDescWrapper;

  @NonNull
  public final TextView remarkTitleTV;

  @NonNull
  public final CardView remarkWrapper;

  @NonNull
  public final TextView remarksTV;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final FrameLayout suggestionWrapper;

  @NonNull
  public final TextInputLayout tilAddress1;

  @NonNull
  public final TextInputLayout tilAddress2;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilHomePhone;

  @NonNull
  public final TextInputLayout tilMobilePhone;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPostCode;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewMapTV;

  /**
   * The parameter order must match the argument order of the single call in bind. Many parameters
   * share a type, such as nine TextInputLayout and eight EditText, so swapped arguments would
   * still compile and silently bind one view under another's name.
   */
  private ActivityAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitleTV, @NonNull CardView addressWrapper,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout cityPostParent,
      @NonNull TextView contactTitleTV, @NonNull CardView contactWrapper,
      @NonNull EditText etxtAddress1, @NonNull EditText etxtAddress2, @NonNull EditText etxtCity,
      @NonNull EditText etxtEmail, @NonNull EditText etxtHomePhone,
      @NonNull EditText etxtMobilePhone, @NonNull EditText etxtName,
      @NonNull EditText etxtPostCode, @NonNull ImageView imgContact, @NonNull ImageView imgEmail,
      @NonNull ImageView imgName, @NonNull ImageView imgPlace, @NonNull TextView openTV,
      @NonNull TextView openTitleTV, @NonNull CardView openWrapper,
      @NonNull RelativeLayout remarkDescWrapper, @NonNull TextView remarkTitleTV,
      @NonNull CardView remarkWrapper, @NonNull TextView remarksTV, @NonNull Spinner spCountry,
      @NonNull Spinner spState, @NonNull FrameLayout suggestionWrapper,
      @NonNull TextInputLayout tilAddress1, @NonNull TextInputLayout tilAddress2,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilHomePhone, @NonNull TextInputLayout tilMobilePhone,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPostCode,
      @NonNull TextInputLayout tilRemark, @NonNull Toolbar toolbar, @NonNull TextView viewMapTV) {
    // Only assigns. No view is checked here because bind has already rejected every null before
    // calling this.
    this.rootView = rootView;
    this.addressTitleTV = addressTitleTV;
    this.addressWrapper = addressWrapper;
    this.appBarLayout = appBarLayout;
    this.cityPostParent = cityPostParent;
    this.contactTitleTV = contactTitleTV;
    this.contactWrapper = contactWrapper;
    this.etxtAddress1 = etxtAddress1;
    this.etxtAddress2 = etxtAddress2;
    this.etxtCity = etxtCity;
    this.etxtEmail = etxtEmail;
    this.etxtHomePhone = etxtHomePhone;
    this.etxtMobilePhone = etxtMobilePhone;
    this.etxtName = etxtName;
    this.etxtPostCode = etxtPostCode;
    this.imgContact = imgContact;
    this.imgEmail = imgEmail;
    this.imgName = imgName;
    this.imgPlace = imgPlace;
    this.openTV = openTV;
    this.openTitleTV = openTitleTV;
    this.openWrapper = openWrapper;
    this.remarkDescWrapper = remarkDescWrapper;
    this.remarkTitleTV = remarkTitleTV;
    this.remarkWrapper = remarkWrapper;
    this.remarksTV = remarksTV;
    this.spCountry = spCountry;
    this.spState = spState;
    this.suggestionWrapper = suggestionWrapper;
    this.tilAddress1 = tilAddress1;
    this.tilAddress2 = tilAddress2;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilHomePhone = tilHomePhone;
    this.tilMobilePhone = tilMobilePhone;
    this.tilName = tilName;
    this.tilPostCode = tilPostCode;
    this.tilRemark = tilRemark;
    this.toolbar = toolbar;
    this.viewMapTV = viewMapTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. With false, the
    // inflater returns the layout root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_address_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a true flag together with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id of the first missing
    // view, which the error path at the end turns into a message.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with a single
    // break, instead of repeating the throw after each check.
    missingId: {
      id = R.id.addressTitleTV;
      // findChildViewById searches under rootView. The declared type of the local decides the
      // cast, so a view with this id but a different class fails with ClassCastException rather
      // than counting as missing.
      TextView addressTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTV == null) {
        break missingId;
      }

      id = R.id.addressWrapper;
      CardView addressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressWrapper == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      // AppBarLayout comes from the Material components library and CardView from AndroidX. They
      // are looked up exactly like the platform widgets, and only their declared class differs.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.city_post_parent;
      LinearLayout cityPostParent = ViewBindings.findChildViewById(rootView, id);
      if (cityPostParent == null) {
        break missingId;
      }

      id = R.id.contactTitleTV;
      TextView contactTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleTV == null) {
        break missingId;
      }

      id = R.id.contactWrapper;
      CardView contactWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactWrapper == null) {
        break missingId;
      }

      // The eight EditText lookups run in this order, and each missing one ends the search. A
      // layout lacking both etxt_city and etxt_email reports only etxt_city, because it is checked
      // first.
      id = R.id.etxt_address_1;
      EditText etxtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etxtAddress1 == null) {
        break missingId;
      }

      id = R.id.etxt_address_2;
      EditText etxtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etxtAddress2 == null) {
        break missingId;
      }

      id = R.id.etxt_city;
      EditText etxtCity = ViewBindings.findChildViewById(rootView, id);
      if (etxtCity == null) {
        break missingId;
      }

      id = R.id.etxt_email;
      EditText etxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtEmail == null) {
        break missingId;
      }

      id = R.id.etxt_home_phone;
      EditText etxtHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (etxtHomePhone == null) {
        break missingId;
      }

      id = R.id.etxt_mobile_phone;
      EditText etxtMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etxtMobilePhone == null) {
        break missingId;
      }

      id = R.id.etxt_name;
      EditText etxtName = ViewBindings.findChildViewById(rootView, id);
      if (etxtName == null) {
        break missingId;
      }

      id = R.id.etxt_post_code;
      EditText etxtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtPostCode == null) {
        break missingId;
      }

      // These are four ImageView lookups. Their position in the sequence affects only which
      // missing id gets reported, not what is bound.
      id = R.id.img_contact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_place;
      ImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.openTV;
      TextView openTV = ViewBindings.findChildViewById(rootView, id);
      if (openTV == null) {
        break missingId;
      }

      id = R.id.openTitleTV;
      TextView openTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (openTitleTV == null) {
        break missingId;
      }

      // The card containers are looked up after their title and body TextViews, so a layout
      // missing both openTV and openWrapper reports openTV.
      id = R.id.openWrapper;
      CardView openWrapper = ViewBindings.findChildViewById(rootView, id);
      if (openWrapper == null) {
        break missingId;
      }

      id = R.id.remark_desc_wrapper;
      RelativeLayout remarkDescWrapper = ViewBindings.findChildViewById(rootView, id);
      if (remarkDescWrapper == null) {
        break missingId;
      }

      id = R.id.remarkTitleTV;
      TextView remarkTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTV == null) {
        break missingId;
      }

      id = R.id.remarkWrapper;
      CardView remarkWrapper = ViewBindings.findChildViewById(rootView, id);
      if (remarkWrapper == null) {
        break missingId;
      }

      id = R.id.remarksTV;
      TextView remarksTV = ViewBindings.findChildViewById(rootView, id);
      if (remarksTV == null) {
        break missingId;
      }

      // Both spinners must be present for bind to succeed, but bind only guarantees that they
      // exist and have the right type. It does not set adapters or selections.
      id = R.id.sp_country;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.sp_state;
      Spinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.suggestionWrapper;
      FrameLayout suggestionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (suggestionWrapper == null) {
        break missingId;
      }

      // The TextInputLayout lookups are separate from the EditText ones. A layout that keeps
      // etxt_address_1 but drops til_address1 still fails, with til_address1 named in the message.
      id = R.id.til_address1;
      TextInputLayout tilAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress1 == null) {
        break missingId;
      }

      id = R.id.til_address2;
      TextInputLayout tilAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress2 == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_home_phone;
      TextInputLayout tilHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (tilHomePhone == null) {
        break missingId;
      }

      id = R.id.til_mobile_phone;
      TextInputLayout tilMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tilMobilePhone == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_post_code;
      TextInputLayout tilPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostCode == null) {
        break missingId;
      }

      id = R.id.til_remark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      // The local is the AndroidX Toolbar, so a platform android.widget.Toolbar carrying this id
      // would fail the cast instead of binding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewMapTV;
      TextView viewMapTV = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTV == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout, and the arguments must stay in constructor order.
      return new ActivityAddressFormBinding((LinearLayout) rootView, addressTitleTV, addressWrapper,
          appBarLayout, cityPostParent, contactTitleTV, contactWrapper, etxtAddress1, etxtAddress2,
          etxtCity, etxtEmail, etxtHomePhone, etxtMobilePhone, etxtName, etxtPostCode, imgContact,
          imgEmail, imgName, imgPlace, openTV, openTitleTV, openWrapper, remarkDescWrapper,
          remarkTitleTV, remarkWrapper, remarksTV, spCountry, spState, suggestionWrapper,
          tilAddress1, tilAddress2, tilCity, tilEmail, tilHomePhone, tilMobilePhone, tilName,
          tilPostCode, tilRemark, toolbar, viewMapTV);
    }
    // getResourceName gives the full resource name for the id left over from the failed lookup, so
    // the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to handle a layout missing a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
