/*
 * Binds the user_input_dialog_box layout: a LinearLayout root holding six EditText fields and one
 * TextView. bind casts the root first, then looks up the six EditTexts and the TextView in order,
 * throwing on the first one missing. On success the root appears both as rootView and as
 * customDialogLayoutDesignUserInput.
 */
package com.dordetor.buyer.databinding;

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

import com.dordetor.buyer.R;

/**
 * The binding holds view references and no text or state of its own; whatever the fields show or
 * contain lives in the views themselves.
 */
public final class UserInputDialogBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  /**
   * The six EditText fields are looked up one by one under separate ids edDigit1 to edDigit6; the
   * binding itself imposes no relation between them.
   */
  @NonNull
  public final EditText edDigit1;

  @NonNull
  public final EditText edDigit2;

  @NonNull
  public final EditText edDigit3;

  @NonNull
  public final EditText edDigit4;

  @NonNull
  public final EditText edDigit5;

  @NonNull
  public final EditText edDigit6;

  @NonNull
  public final TextView verificationError;

  private UserInputDialogBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull EditText edDigit1,
      @NonNull EditText edDigit2, @NonNull EditText edDigit3, @NonNull EditText edDigit4,
      @NonNull EditText edDigit5, @NonNull EditText edDigit6,
      @NonNull TextView verificationError) {
    this.rootView = rootView;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.edDigit1 = edDigit1;
    this.edDigit2 = edDigit2;
    this.edDigit3 = edDigit3;
    this.edDigit4 = edDigit4;
    this.edDigit5 = edDigit5;
    this.edDigit6 = edDigit6;
    this.verificationError = verificationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the dialog root is what
    // comes back; passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.user_input_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputDialogBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      // Lookups run edDigit1 through edDigit6 and then verificationError; with edDigit3 and
      // verificationError both absent, the error names edDigit3.
      id = R.id.edDigit1;
      EditText edDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (edDigit1 == null) {
        break missingId;
      }

      id = R.id.edDigit2;
      EditText edDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (edDigit2 == null) {
        break missingId;
      }

      id = R.id.edDigit3;
      EditText edDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (edDigit3 == null) {
        break missingId;
      }

      id = R.id.edDigit4;
      EditText edDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (edDigit4 == null) {
        break missingId;
      }

      id = R.id.edDigit5;
      EditText edDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (edDigit5 == null) {
        break missingId;
      }

      id = R.id.edDigit6;
      EditText edDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (edDigit6 == null) {
        break missingId;
      }

      id = R.id.verificationError;
      TextView verificationError = ViewBindings.findChildViewById(rootView, id);
      if (verificationError == null) {
        break missingId;
      }

      return new UserInputDialogBoxBinding((LinearLayout) rootView,
          customDialogLayoutDesignUserInput, edDigit1, edDigit2, edDigit3, edDigit4, edDigit5,
          edDigit6, verificationError);
    }
    // Reached only by a break, with id left at the failing lookup's value, so the message names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
