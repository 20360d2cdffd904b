/*
 * Wraps the view tree inflated from the activity_my_profile layout in an object with typed, final
 * references to a profile form: its EditTexts and several TextInputLayout wrappers, divider rows,
 * two buttons, icons, the profile image and the toolbar. The inflate overloads funnel into bind,
 * which resolves thirty child views one by one in a fixed order. Every one is required, so the
 * first absent ID aborts the whole binding with an exception naming it. The root must be a
 * CoordinatorLayout and is reached only through getRoot().
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dordetor.buyer.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

/**
 * The constructor is private, so instances come only from bind or inflate, and each field is set
 * once. Adding a view means extending the fields, the constructor and bind together, keeping the
 * argument order matched.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final RelativeLayout divider1;

  @NonNull
  public final RelativeLayout divider2;

  @NonNull
  public final RelativeLayout divider3;

  @NonNull
  public final RelativeLayout divider4;

  @NonNull
  public final RelativeLayout dividerPhone;

  @NonNull
  public final Button editPhoneNumberButton;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final TextInputLayout etAddress1Layout;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final TextInputLayout etAddress2Layout;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final TextInputLayout etCityLayout;

  /**
   * etDOB, etGender and etName have no wrapper field here, unlike etAddress1, etAddress2, etCity,
   * etPhone and etPostCode, which each pair with a TextInputLayout.
   */
  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextInputLayout etPhoneLayout;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final TextInputLayout etPostCodeLayout;

  @NonNull
  public final EditText etState;

  /**
   * Although it shares the _layout naming of the TextInputLayout fields, bind requires this one to
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout etStateLayout;

  @NonNull
  public final ImageView iconVerify;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final LinearLayout lState;

  @NonNull
  public final LinearLayout myProfileWrapper;

  @NonNull
  public final BezelImageView profileImage;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus thirty children in exactly the order bind passes them. Many neighbouring
   * parameters share a type: four RelativeLayout dividers, runs of EditTexts and TextInputLayouts.
   * The compiler cannot catch a swapped pair, so a swap would silently assign views to the wrong
   * fields.
   */
  private ActivityMyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnVerify,
      @NonNull RelativeLayout divider1, @NonNull RelativeLayout divider2,
      @NonNull RelativeLayout divider3, @NonNull RelativeLayout divider4,
      @NonNull RelativeLayout dividerPhone, @NonNull Button editPhoneNumberButton,
      @NonNull EditText etAddress1, @NonNull TextInputLayout etAddress1Layout,
      @NonNull EditText etAddress2, @NonNull TextInputLayout etAddress2Layout,
      @NonNull EditText etCity, @NonNull TextInputLayout etCityLayout, @NonNull EditText etDOB,
      @NonNull EditText etGender, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextInputLayout etPhoneLayout, @NonNull EditText etPostCode,
      @NonNull TextInputLayout etPostCodeLayout, @NonNull EditText etState,
      @NonNull LinearLayout etStateLayout, @NonNull ImageView iconVerify,
      @NonNull ImageView imgDownArrow, @NonNull LinearLayout lState,
      @NonNull LinearLayout myProfileWrapper, @NonNull BezelImageView profileImage,
      @NonNull TextView textView9, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnVerify = btnVerify;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerPhone = dividerPhone;
    this.editPhoneNumberButton = editPhoneNumberButton;
    this.etAddress1 = etAddress1;
    this.etAddress1Layout = etAddress1Layout;
    this.etAddress2 = etAddress2;
    this.etAddress2Layout = etAddress2Layout;
    this.etCity = etCity;
    this.etCityLayout = etCityLayout;
    this.etDOB = etDOB;
    this.etGender = etGender;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneLayout = etPhoneLayout;
    this.etPostCode = etPostCode;
    this.etPostCodeLayout = etPostCodeLayout;
    this.etState = etState;
    this.etStateLayout = etStateLayout;
    this.iconVerify = iconVerify;
    this.imgDownArrow = imgDownArrow;
    this.lState = lState;
    this.myProfileWrapper = myProfileWrapper;
    this.profileImage = profileImage;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the root stays detached until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build matching layout params. Attaching is done
    // separately below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Each lookup searches the descendants of rootView, not rootView itself. The generic result
      // is cast on assignment, so a view with this ID but another class throws ClassCastException
      // rather than breaking out to the message below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // The dividers are checked in number order, and the chain stops at the first null. For
      // example, a layout lacking both divider2 and divider3 reports only divider2.
      id = R.id.divider1;
      RelativeLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      RelativeLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      RelativeLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      RelativeLayout divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.dividerPhone;
      RelativeLayout dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_number_button;
      Button editPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.etAddress1;
      EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      // Each wrapper is fetched by its own ID after its EditText, not found as the EditText's
      // parent, so both views must carry IDs in the layout.
      id = R.id.etAddress1_layout;
      TextInputLayout etAddress1Layout = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1Layout == null) {
        break missingId;
      }

      id = R.id.etAddress2;
      EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.etAddress2_layout;
      TextInputLayout etAddress2Layout = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2Layout == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCity_layout;
      TextInputLayout etCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCityLayout == null) {
        break missingId;
      }

      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etGender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhone_layout;
      TextInputLayout etPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLayout == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.etPostCode_layout;
      TextInputLayout etPostCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPostCodeLayout == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      // This ID must resolve to a LinearLayout, unlike the other _layout IDs, which must be
      // TextInputLayouts. Changing its type in the layout means changing this line, the field and
      // the constructor parameter together.
      id = R.id.etState_layout;
      LinearLayout etStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (etStateLayout == null) {
        break missingId;
      }

      id = R.id.icon_verify;
      ImageView iconVerify = ViewBindings.findChildViewById(rootView, id);
      if (iconVerify == null) {
        break missingId;
      }

      id = R.id.imgDownArrow;
      ImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.lState;
      LinearLayout lState = ViewBindings.findChildViewById(rootView, id);
      if (lState == null) {
        break missingId;
      }

      id = R.id.my_profile_wrapper;
      LinearLayout myProfileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (myProfileWrapper == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The view with this ID must be a BezelImageView. A plain ImageView under the same ID fails
      // the cast on assignment.
      BezelImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The root is cast here, so a root that is not
      // a CoordinatorLayout fails with ClassCastException, and only after every child was found.
      return new ActivityMyProfileBinding((CoordinatorLayout) rootView, appBarLayout, btnVerify,
          divider1, divider2, divider3, divider4, dividerPhone, editPhoneNumberButton, etAddress1,
          etAddress1Layout, etAddress2, etAddress2Layout, etCity, etCityLayout, etDOB, etGender,
          etName, etPhone, etPhoneLayout, etPostCode, etPostCodeLayout, etState, etStateLayout,
          iconVerify, imgDownArrow, lState, myProfileWrapper, profileImage, textView9, toolbar);
    }
    // id holds the ID whose lookup returned null. getResourceName gives its package:type/name
    // form, so a missing etCity yields a message ending in ":id/etCity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
