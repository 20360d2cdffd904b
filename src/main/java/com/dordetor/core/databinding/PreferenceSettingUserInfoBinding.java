/*
 * Binds the preference_setting_user_info layout: a LinearLayout root with one TextView held in a
 * final field. inflate creates the tree and passes it to bind. bind finds the TextView by id and
 * throws a NullPointerException naming that id if it is absent.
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

public final class PreferenceSettingUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  private PreferenceSettingUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPasswordText) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false; the addView below attaches instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.preference_setting_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSettingUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    // With a single lookup, reaching the code after this block always means forgot_password_text
    // was not found under the root.
    missingId: {
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      return new PreferenceSettingUserInfoBinding((LinearLayout) rootView, forgotPasswordText);
    }
    // The numeric id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
