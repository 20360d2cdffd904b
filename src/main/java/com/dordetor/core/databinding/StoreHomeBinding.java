/*
 * Binds the store_home layout to a holder of fifteen required child views: ten text views, three
 * LinearLayouts, one image view and one GridView, plus the LinearLayout root. Both inflate
 * overloads create the tree and delegate to bind. bind resolves ids in field declaration order and
 * either returns a fully populated holder or throws for the first id it cannot find. The holder
 * keeps no other state, and its final fields are set once by the private constructor.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class StoreHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final LinearLayout feedbackPercentRow;

  @NonNull
  public final LinearLayout feedbackScoreRow;

  @NonNull
  public final TextView feedbackScoreTV;

  @NonNull
  public final TextView feedbackScoreTitle;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView positiveFeedbackTV;

  @NonNull
  public final TextView positiveFeedbackTitle;

  /**
   * Only the grid view itself is bound here, and this class sets no adapter or item content on it.
   */
  @NonNull
  public final GridView productGridView;

  @NonNull
  public final LinearLayout productTotalRow;

  @NonNull
  public final TextView productTotalTV;

  @NonNull
  public final TextView productTotalTitle;

  @NonNull
  public final TextView storeNameTV;

  @NonNull
  public final TextView txtCost;

  /**
   * There are sixteen parameters, many of them same-typed TextViews. Swapping two at the call site
   * compiles but binds the wrong views, so the argument list in bind must keep this order.
   */
  private StoreHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull LinearLayout feedbackPercentRow, @NonNull LinearLayout feedbackScoreRow,
      @NonNull TextView feedbackScoreTV, @NonNull TextView feedbackScoreTitle,
      @NonNull TextView forgotPasswordText, @NonNull ImageView imageView1,
      @NonNull TextView positiveFeedbackTV, @NonNull TextView positiveFeedbackTitle,
      @NonNull GridView productGridView, @NonNull LinearLayout productTotalRow,
      @NonNull TextView productTotalTV, @NonNull TextView productTotalTitle,
      @NonNull TextView storeNameTV, @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.all = all;
    this.feedbackPercentRow = feedbackPercentRow;
    this.feedbackScoreRow = feedbackScoreRow;
    this.feedbackScoreTV = feedbackScoreTV;
    this.feedbackScoreTitle = feedbackScoreTitle;
    this.forgotPasswordText = forgotPasswordText;
    this.imageView1 = imageView1;
    this.positiveFeedbackTV = positiveFeedbackTV;
    this.positiveFeedbackTitle = positiveFeedbackTitle;
    this.productGridView = productGridView;
    this.productTotalRow = productTotalRow;
    this.productTotalTV = productTotalTV;
    this.productTotalTitle = productTotalTitle;
    this.storeNameTV = storeNameTV;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout parameters for it
    // without adding the view, and the addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all;
      // Each step reassigns id before its lookup, so on a null result the break leaves id naming
      // the view that was missing.
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.feedbackPercentRow;
      LinearLayout feedbackPercentRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPercentRow == null) {
        break missingId;
      }

      id = R.id.feedbackScoreRow;
      LinearLayout feedbackScoreRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScoreRow == null) {
        break missingId;
      }

      id = R.id.feedbackScoreTV;
      TextView feedbackScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScoreTV == null) {
        break missingId;
      }

      id = R.id.feedbackScoreTitle;
      TextView feedbackScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScoreTitle == null) {
        break missingId;
      }

      // The resource name differs from the field name here, so a missing view is reported under
      // forgot_password_text, not forgotPasswordText.
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackTV;
      TextView positiveFeedbackTV = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackTV == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackTitle;
      TextView positiveFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.productGridView;
      // The element type comes from the assignment because findChildViewById is generic, so a
      // non-GridView under this id throws ClassCastException instead of the missing-view error.
      GridView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTotalRow;
      LinearLayout productTotalRow = ViewBindings.findChildViewById(rootView, id);
      if (productTotalRow == null) {
        break missingId;
      }

      id = R.id.productTotalTV;
      TextView productTotalTV = ViewBindings.findChildViewById(rootView, id);
      if (productTotalTV == null) {
        break missingId;
      }

      id = R.id.productTotalTitle;
      TextView productTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTotalTitle == null) {
        break missingId;
      }

      id = R.id.storeNameTV;
      TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTV == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned non-null, and the root cast still
      // fails with ClassCastException if the root is not a LinearLayout.
      return new StoreHomeBinding((LinearLayout) rootView, all, feedbackPercentRow, feedbackScoreRow,
          feedbackScoreTV, feedbackScoreTitle, forgotPasswordText, imageView1, positiveFeedbackTV,
          positiveFeedbackTitle, productGridView, productTotalRow, productTotalTV, productTotalTitle,
          storeNameTV, txtCost);
    }
    // For example, a layout lacking txtCost passes the fourteen earlier checks and breaks with id
    // equal to R.id.txtCost. The message then ends with that id's full resource name, which ends
    // in id/txtCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
