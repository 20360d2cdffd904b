/*
 * Binds the views of the fragment_register layout to typed, final fields, so callers reach each
 * widget without their own id lookups. Instances come from inflate, which inflates the layout and
 * hands its root to bind, or from bind directly on a view that is already inflated. The
 * constructor is private, so these are the only ways in. bind looks up all 37 child views by id in
 * a fixed order and throws on the first one that is absent, so a returned instance holds only
 * non-null references. getRoot gives back the top-level RelativeLayout that the caller attaches or
 * returns.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dordetor.core.R;

/**
 * Instances are immutable holders: every field is final and is set once by the private
 * constructor, with no further state or behaviour.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout rather than View
   * because bind casts the root to that class before building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once bind returns, because bind returns only after every lookup
   * has succeeded.
   */
  @NonNull
  public final Button btnDordetorRegister;

  @NonNull
  public final CheckBox chkReceiveNewsletter;

  @NonNull
  public final EditText etxtRegisterBirthday;

  @NonNull
  public final EditText etxtRegisterConfirmPassword;

  @NonNull
  public final EditText etxtRegisterEmail;

  @NonNull
  public final EditText etxtRegisterFullname;

  @NonNull
  public final EditText etxtRegisterPassword;

  @NonNull
  public final EditText etxtRegisterPhoneNo;

  @NonNull
  public final EditText etxtRegisterUsername;

  /**
   * femaleWrap and maleWrap are RelativeLayouts and genderWrapper is a LinearLayout. Each field
   * type must match the widget class the layout declares for that id, or the lookup in bind fails
   * with a cast error.
   */
  @NonNull
  public final RelativeLayout femaleWrap;

  @NonNull
  public final LinearLayout genderWrapper;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgConfirmPassword;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgFullName;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgSelectDate;

  @NonNull
  public final ImageView imgSelectedFemale;

  @NonNull
  public final ImageView imgSelectedMale;

  @NonNull
  public final ImageView imgUsername;

  @NonNull
  public final RelativeLayout maleWrap;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilContact;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextView txtAccountDetailsTitle;

  @NonNull
  public final TextView txtFemale;

  @NonNull
  public final TextView txtMale;

  @NonNull
  public final TextView txtPersonalDetailsTitle;

  @NonNull
  public final TextView txtSelectGenderTitle;

  @NonNull
  public final TextView txtTermConditionTitle;

  /**
   * The parameter order matches the field order and the single call in bind. Many neighbouring
   * parameters share a type (seven EditTexts, twelve ImageViews, seven TextInputLayouts), so
   * swapping two of them at the call site would still compile and silently bind the wrong widget.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDordetorRegister,
      @NonNull CheckBox chkReceiveNewsletter, @NonNull EditText etxtRegisterBirthday,
      @NonNull EditText etxtRegisterConfirmPassword, @NonNull EditText etxtRegisterEmail,
      @NonNull EditText etxtRegisterFullname, @NonNull EditText etxtRegisterPassword,
      @NonNull EditText etxtRegisterPhoneNo, @NonNull EditText etxtRegisterUsername,
      @NonNull RelativeLayout femaleWrap, @NonNull LinearLayout genderWrapper,
      @NonNull ImageView imgBirthday, @NonNull ImageView imgConfirmPassword,
      @NonNull ImageView imgContact, @NonNull ImageView imgEmail, @NonNull ImageView imgFemale,
      @NonNull ImageView imgFullName, @NonNull ImageView imgMale, @NonNull ImageView imgPassword,
      @NonNull ImageView imgSelectDate, @NonNull ImageView imgSelectedFemale,
      @NonNull ImageView imgSelectedMale, @NonNull ImageView imgUsername,
      @NonNull RelativeLayout maleWrap, @NonNull TextInputLayout tilBirthday,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilContact,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUsername,
      @NonNull TextView txtAccountDetailsTitle, @NonNull TextView txtFemale,
      @NonNull TextView txtMale, @NonNull TextView txtPersonalDetailsTitle,
      @NonNull TextView txtSelectGenderTitle, @NonNull TextView txtTermConditionTitle) {
    // These are plain reference assignments with no checks; the non-null guarantee comes from
    // bind, the only caller.
    this.rootView = rootView;
    this.btnDordetorRegister = btnDordetorRegister;
    this.chkReceiveNewsletter = chkReceiveNewsletter;
    this.etxtRegisterBirthday = etxtRegisterBirthday;
    this.etxtRegisterConfirmPassword = etxtRegisterConfirmPassword;
    this.etxtRegisterEmail = etxtRegisterEmail;
    this.etxtRegisterFullname = etxtRegisterFullname;
    this.etxtRegisterPassword = etxtRegisterPassword;
    this.etxtRegisterPhoneNo = etxtRegisterPhoneNo;
    this.etxtRegisterUsername = etxtRegisterUsername;
    this.femaleWrap = femaleWrap;
    this.genderWrapper = genderWrapper;
    this.imgBirthday = imgBirthday;
    this.imgConfirmPassword = imgConfirmPassword;
    this.imgContact = imgContact;
    this.imgEmail = imgEmail;
    this.imgFemale = imgFemale;
    this.imgFullName = imgFullName;
    this.imgMale = imgMale;
    this.imgPassword = imgPassword;
    this.imgSelectDate = imgSelectDate;
    this.imgSelectedFemale = imgSelectedFemale;
    this.imgSelectedMale = imgSelectedMale;
    this.imgUsername = imgUsername;
    this.maleWrap = maleWrap;
    this.tilBirthday = tilBirthday;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilContact = tilContact;
    this.tilEmail = tilEmail;
    this.tilFullName = tilFullName;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.txtAccountDetailsTitle = txtAccountDetailsTitle;
    this.txtFemale = txtFemale;
    this.txtMale = txtMale;
    this.txtPersonalDetailsTitle = txtPersonalDetailsTitle;
    this.txtSelectGenderTitle = txtSelectGenderTitle;
    this.txtTermConditionTitle = txtTermConditionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance every time; the binding holds no other state to refresh.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here with attach set to false, so it is used only to build the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same lookup path runs whether or not the root now
    // has a parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an inflated fragment_register layout and must be a
   * RelativeLayout. The method either returns a fully populated binding or throws; it never
   * returns a partial one.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in the order written, so only the first absent id is reported. For example, if
    // both chk_receive_newsletter and txt_male are missing, the message names only
    // chk_receive_newsletter, and fixing it then reveals txt_male on the next run.
    missingId: {
      // id is reassigned before each lookup so that, whenever a break happens, it still holds the
      // id that failed; the error path below relies on this.
      id = R.id.btn_dordetor_register;
      // findChildViewById is generic in its return type, so assigning to a Button adds an implicit
      // cast. A view that exists under this id but has another class throws ClassCastException
      // here instead of taking the missing-view path.
      Button btnDordetorRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnDordetorRegister == null) {
        break missingId;
      }

      id = R.id.chk_receive_newsletter;
      CheckBox chkReceiveNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveNewsletter == null) {
        break missingId;
      }

      id = R.id.etxt_register_birthday;
      EditText etxtRegisterBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterBirthday == null) {
        break missingId;
      }

      id = R.id.etxt_register_confirm_password;
      EditText etxtRegisterConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etxt_register_email;
      EditText etxtRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterEmail == null) {
        break missingId;
      }

      id = R.id.etxt_register_fullname;
      EditText etxtRegisterFullname = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterFullname == null) {
        break missingId;
      }

      id = R.id.etxt_register_password;
      EditText etxtRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterPassword == null) {
        break missingId;
      }

      id = R.id.etxt_register_phone_no;
      EditText etxtRegisterPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterPhoneNo == null) {
        break missingId;
      }

      id = R.id.etxt_register_username;
      EditText etxtRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (etxtRegisterUsername == null) {
        break missingId;
      }

      id = R.id.female_wrap;
      RelativeLayout femaleWrap = ViewBindings.findChildViewById(rootView, id);
      if (femaleWrap == null) {
        break missingId;
      }

      id = R.id.gender_wrapper;
      LinearLayout genderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (genderWrapper == null) {
        break missingId;
      }

      id = R.id.img_birthday;
      ImageView imgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.img_confirm_password;
      ImageView imgConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmPassword == null) {
        break missingId;
      }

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

      id = R.id.img_female;
      ImageView imgFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.img_full_name;
      ImageView imgFullName = ViewBindings.findChildViewById(rootView, id);
      if (imgFullName == null) {
        break missingId;
      }

      id = R.id.img_male;
      ImageView imgMale = ViewBindings.findChildViewById(rootView, id);
      if (imgMale == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_select_date;
      ImageView imgSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDate == null) {
        break missingId;
      }

      id = R.id.img_selected_female;
      ImageView imgSelectedFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFemale == null) {
        break missingId;
      }

      id = R.id.img_selected_male;
      ImageView imgSelectedMale = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedMale == null) {
        break missingId;
      }

      id = R.id.img_username;
      ImageView imgUsername = ViewBindings.findChildViewById(rootView, id);
      if (imgUsername == null) {
        break missingId;
      }

      id = R.id.male_wrap;
      RelativeLayout maleWrap = ViewBindings.findChildViewById(rootView, id);
      if (maleWrap == null) {
        break missingId;
      }

      id = R.id.til_birthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_contact;
      TextInputLayout tilContact = ViewBindings.findChildViewById(rootView, id);
      if (tilContact == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.txt_account_details_title;
      TextView txtAccountDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txt_female;
      TextView txtFemale = ViewBindings.findChildViewById(rootView, id);
      if (txtFemale == null) {
        break missingId;
      }

      id = R.id.txt_male;
      TextView txtMale = ViewBindings.findChildViewById(rootView, id);
      if (txtMale == null) {
        break missingId;
      }

      id = R.id.txt_personal_details_title;
      TextView txtPersonalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txt_select_gender_title;
      TextView txtSelectGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectGenderTitle == null) {
        break missingId;
      }

      id = R.id.txt_term_condition_title;
      TextView txtTermConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTermConditionTitle == null) {
        break missingId;
      }

      // The cast of the root is checked only after every child lookup has passed. A wrong root
      // class therefore shows up as a ClassCastException, and only when no child is missing.
      return new FragmentRegisterBinding((RelativeLayout) rootView, btnDordetorRegister,
          chkReceiveNewsletter, etxtRegisterBirthday, etxtRegisterConfirmPassword, etxtRegisterEmail,
          etxtRegisterFullname, etxtRegisterPassword, etxtRegisterPhoneNo, etxtRegisterUsername,
          femaleWrap, genderWrapper, imgBirthday, imgConfirmPassword, imgContact, imgEmail,
          imgFemale, imgFullName, imgMale, imgPassword, imgSelectDate, imgSelectedFemale,
          imgSelectedMale, imgUsername, maleWrap, tilBirthday, tilConfirmPassword, tilContact,
          tilEmail, tilFullName, tilPassword, tilUsername, txtAccountDetailsTitle, txtFemale,
          txtMale, txtPersonalDetailsTitle, txtSelectGenderTitle, txtTermConditionTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, for example an id that was renamed or
    // removed in one layout variant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
