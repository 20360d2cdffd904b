/*
 * Binds the redemption_instruction layout, a LinearLayout root with one required text view, and
 * exposes the root and that text view as typed fields. Inflating and binding both end in bind,
 * which throws if the text view is absent.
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

public final class RedemptionInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final TextView redemptionInstructionText;

  private RedemptionInstructionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout desc,
      @NonNull TextView redemptionInstructionText) {
    this.rootView = rootView;
    this.desc = desc;
    this.redemptionInstructionText = redemptionInstructionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater only reads layout parameters from parent.
    // A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.redemption_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // desc is the root view itself, not a child. desc and getRoot() return the same
      // LinearLayout, and this assignment needs no lookup or null check.
      LinearLayout desc = (LinearLayout) rootView;

      id = R.id.redemption_instruction_text;
      // This is the only child searched for. If it is missing, id still holds its ID for the error
      // message after the block.
      TextView redemptionInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (redemptionInstructionText == null) {
        break missingId;
      }

      return new RedemptionInstructionBinding((LinearLayout) rootView, desc,
          redemptionInstructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
