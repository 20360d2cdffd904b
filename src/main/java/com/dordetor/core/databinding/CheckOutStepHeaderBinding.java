/*
 * Binds the check-out step header layout: a LinearLayout root and four step TextViews. inflate
 * builds the tree, and bind finds the four text views in a fixed order. bind fails on the first
 * missing one and otherwise hands all four to the private constructor.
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

public final class CheckOutStepHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final LinearLayout checkOutHeaderParent;

  @NonNull
  public final TextView txtFirstStep;

  @NonNull
  public final TextView txtFourthStep;

  @NonNull
  public final TextView txtSecondStep;

  @NonNull
  public final TextView txtThirdStep;

  /**
   * Parameter order is first, fourth, second, third, matching the lookup order in bind. All four
   * are TextViews, so reordering only one side would still compile and silently swap the step
   * labels.
   */
  private CheckOutStepHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkOutHeaderParent, @NonNull TextView txtFirstStep,
      @NonNull TextView txtFourthStep, @NonNull TextView txtSecondStep,
      @NonNull TextView txtThirdStep) {
    this.rootView = rootView;
    this.checkOutHeaderParent = checkOutHeaderParent;
    this.txtFirstStep = txtFirstStep;
    this.txtFourthStep = txtFourthStep;
    this.txtSecondStep = txtSecondStep;
    this.txtThirdStep = txtThirdStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutStepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutStepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_out_step_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutStepHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root itself carries this id, and findChildViewById looks only below the root, so the
      // view is taken by cast. It cannot fail as a missing view; a root that is not a LinearLayout
      // throws ClassCastException instead.
      LinearLayout checkOutHeaderParent = (LinearLayout) rootView;

      id = R.id.txt_first_step;
      TextView txtFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstStep == null) {
        break missingId;
      }

      id = R.id.txt_fourth_step;
      TextView txtFourthStep = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthStep == null) {
        break missingId;
      }

      id = R.id.txt_second_step;
      TextView txtSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondStep == null) {
        break missingId;
      }

      id = R.id.txt_third_step;
      TextView txtThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdStep == null) {
        break missingId;
      }

      return new CheckOutStepHeaderBinding((LinearLayout) rootView, checkOutHeaderParent,
          txtFirstStep, txtFourthStep, txtSecondStep, txtThirdStep);
    }
    // id holds the last lookup tried; if first and fourth are found but second is not, the message
    // names txt_second_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
