/*
 * Holds typed references to every input field, label, radio control and the button of the register
 * layout, whose root is a LinearLayout. Callers get an instance by inflating that layout or by
 * passing an already inflated view to bind. bind resolves nineteen child views one after another
 * in a fixed order and builds the object only when all are found, so every public field is
 * non-null once construction succeeds. The fields are final and assigned once in the private
 * constructor, so a binding keeps the views found at bind time.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText birthdayFld;

  @NonNull
  public final TextView birthdayTxt;

  @NonNull
  public final EditText conPasswordFld;

  @NonNull
  public final TextView conPasswordTxt;

  @NonNull
  public final EditText emailFld;

  @NonNull
  public final TextView emailTxt;

  /**
   * femaleRB and maleRB are bound as fields of their own, separate from genderRG. A caller can
   * test either button directly without going through the group.
   */
  @NonNull
  public final RadioButton femaleRB;

  @NonNull
  public final EditText fullnameFld;

  @NonNull
  public final TextView fullnameTxt;

  @NonNull
  public final RadioGroup genderRG;

  @NonNull
  public final TextView genderTxt;

  @NonNull
  public final EditText handphoneFld;

  @NonNull
  public final TextView handphoneTxt;

  @NonNull
  public final RadioButton maleRB;

  @NonNull
  public final EditText passwordFld;

  @NonNull
  public final TextView passwordTxt;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView userIdTxt;

  @NonNull
  public final EditText usernameFld;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText birthdayFld,
      @NonNull TextView birthdayTxt, @NonNull EditText conPasswordFld,
      @NonNull TextView conPasswordTxt, @NonNull EditText emailFld, @NonNull TextView emailTxt,
      @NonNull RadioButton femaleRB, @NonNull EditText fullnameFld, @NonNull TextView fullnameTxt,
      @NonNull RadioGroup genderRG, @NonNull TextView genderTxt, @NonNull EditText handphoneFld,
      @NonNull TextView handphoneTxt, @NonNull RadioButton maleRB, @NonNull EditText passwordFld,
      @NonNull TextView passwordTxt, @NonNull Button registerBtn, @NonNull TextView userIdTxt,
      @NonNull EditText usernameFld) {
    this.rootView = rootView;
    this.birthdayFld = birthdayFld;
    this.birthdayTxt = birthdayTxt;
    this.conPasswordFld = conPasswordFld;
    this.conPasswordTxt = conPasswordTxt;
    this.emailFld = emailFld;
    this.emailTxt = emailTxt;
    this.femaleRB = femaleRB;
    this.fullnameFld = fullnameFld;
    this.fullnameTxt = fullnameTxt;
    this.genderRG = genderRG;
    this.genderTxt = genderTxt;
    this.handphoneFld = handphoneFld;
    this.handphoneTxt = handphoneTxt;
    this.maleRB = maleRB;
    this.passwordFld = passwordFld;
    this.passwordTxt = passwordTxt;
    this.registerBtn = registerBtn;
    this.userIdTxt = userIdTxt;
    this.usernameFld = usernameFld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Suppose birthdayFld through genderTxt are found but handphoneFld is not. Then id equals
    // R.id.handphoneFld at the break, and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.birthdayFld;
      EditText birthdayFld = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFld == null) {
        break missingId;
      }

      id = R.id.birthdayTxt;
      TextView birthdayTxt = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTxt == null) {
        break missingId;
      }

      id = R.id.conPasswordFld;
      EditText conPasswordFld = ViewBindings.findChildViewById(rootView, id);
      if (conPasswordFld == null) {
        break missingId;
      }

      id = R.id.conPasswordTxt;
      TextView conPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (conPasswordTxt == null) {
        break missingId;
      }

      id = R.id.emailFld;
      EditText emailFld = ViewBindings.findChildViewById(rootView, id);
      if (emailFld == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.femaleRB;
      RadioButton femaleRB = ViewBindings.findChildViewById(rootView, id);
      if (femaleRB == null) {
        break missingId;
      }

      id = R.id.fullnameFld;
      EditText fullnameFld = ViewBindings.findChildViewById(rootView, id);
      if (fullnameFld == null) {
        break missingId;
      }

      id = R.id.fullnameTxt;
      TextView fullnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fullnameTxt == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries this ID. If a widget other than a
      // RadioGroup uses it, the assignment fails with a ClassCastException instead of the
      // missing-view error.
      id = R.id.genderRG;
      RadioGroup genderRG = ViewBindings.findChildViewById(rootView, id);
      if (genderRG == null) {
        break missingId;
      }

      id = R.id.genderTxt;
      TextView genderTxt = ViewBindings.findChildViewById(rootView, id);
      if (genderTxt == null) {
        break missingId;
      }

      id = R.id.handphoneFld;
      EditText handphoneFld = ViewBindings.findChildViewById(rootView, id);
      if (handphoneFld == null) {
        break missingId;
      }

      id = R.id.handphoneTxt;
      TextView handphoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (handphoneTxt == null) {
        break missingId;
      }

      id = R.id.maleRB;
      RadioButton maleRB = ViewBindings.findChildViewById(rootView, id);
      if (maleRB == null) {
        break missingId;
      }

      id = R.id.passwordFld;
      EditText passwordFld = ViewBindings.findChildViewById(rootView, id);
      if (passwordFld == null) {
        break missingId;
      }

      id = R.id.passwordTxt;
      TextView passwordTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordTxt == null) {
        break missingId;
      }

      // This layout ID is register_btn, spelled unlike the camel-case IDs around it, so searches
      // for it must use that spelling.
      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.userIdTxt;
      TextView userIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIdTxt == null) {
        break missingId;
      }

      id = R.id.usernameFld;
      EditText usernameFld = ViewBindings.findChildViewById(rootView, id);
      if (usernameFld == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The argument order must match the
      // constructor's parameter order exactly. Many neighbouring parameters share a type, so a
      // swap would still compile and bind the wrong views.
      return new RegisterBinding((LinearLayout) rootView, birthdayFld, birthdayTxt, conPasswordFld,
          conPasswordTxt, emailFld, emailTxt, femaleRB, fullnameFld, fullnameTxt, genderRG,
          genderTxt, handphoneFld, handphoneTxt, maleRB, passwordFld, passwordTxt, registerBtn,
          userIdTxt, usernameFld);
    }
    // The resource name of the first missing ID goes into the message. The exception type is
    // NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
