/*
 * Binds the activity_store2 layout to typed references for its ScrollView root, seven TextViews
 * and a CKGridView. Either inflate overload passes the new tree to bind, which searches for the
 * eight children in a fixed order and builds the binding only when all of them are found. The
 * first missing child stops the search, and its resource name goes into the thrown
 * NullPointerException. The fields are final and set once in the private constructor, so a binding
 * always holds the views found at bind time.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKGridView;

public final class ActivityStore2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView feedbackScoreTV;

  @NonNull
  public final TextView modeBestTV;

  @NonNull
  public final TextView modeFeatureTV;

  @NonNull
  public final TextView modeLatestTV;

  @NonNull
  public final TextView positiveFeedbackTV;

  @NonNull
  public final CKGridView productGV;

  @NonNull
  public final TextView storeNameTV;

  @NonNull
  public final TextView textView5;

  private ActivityStore2Binding(@NonNull ScrollView rootView,
      @NonNull TextView feedbackScoreTV, @NonNull TextView modeBestTV,
      @NonNull TextView modeFeatureTV, @NonNull TextView modeLatestTV,
      @NonNull TextView positiveFeedbackTV, @NonNull CKGridView productGV,
      @NonNull TextView storeNameTV, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.feedbackScoreTV = feedbackScoreTV;
    this.modeBestTV = modeBestTV;
    this.modeFeatureTV = modeFeatureTV;
    this.modeLatestTV = modeLatestTV;
    this.positiveFeedbackTV = positiveFeedbackTV;
    this.productGV = productGV;
    this.storeNameTV = storeNameTV;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the ScrollView root, not the parent, is returned and passed to bind; the
    // addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStore2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the field order shown; if the first five are found but productGV is not,
    // id holds R.id.productGV, and storeNameTV and textView5 are never searched.
    missingId: {
      id = R.id.feedbackScoreTV;
      TextView feedbackScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScoreTV == null) {
        break missingId;
      }

      id = R.id.modeBestTV;
      TextView modeBestTV = ViewBindings.findChildViewById(rootView, id);
      if (modeBestTV == null) {
        break missingId;
      }

      id = R.id.modeFeatureTV;
      TextView modeFeatureTV = ViewBindings.findChildViewById(rootView, id);
      if (modeFeatureTV == null) {
        break missingId;
      }

      id = R.id.modeLatestTV;
      TextView modeLatestTV = ViewBindings.findChildViewById(rootView, id);
      if (modeLatestTV == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackTV;
      TextView positiveFeedbackTV = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackTV == null) {
        break missingId;
      }

      id = R.id.productGV;
      // productGV is assigned as a CKGridView, so a view with this id of another class throws
      // ClassCastException instead of reaching the missing-id branch.
      CKGridView productGV = ViewBindings.findChildViewById(rootView, id);
      if (productGV == null) {
        break missingId;
      }

      id = R.id.storeNameTV;
      TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTV == null) {
        break missingId;
      }

      // textView5 is the last required view; finding it means every lookup succeeded.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityStore2Binding((ScrollView) rootView, feedbackScoreTV, modeBestTV,
          modeFeatureTV, modeLatestTV, positiveFeedbackTV, productGV, storeNameTV, textView5);
    }
    // getResourceName turns the stored int id into its package:type/name text, so the message
    // names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
