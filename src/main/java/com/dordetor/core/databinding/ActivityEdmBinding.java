/*
 * Binds activity_edm, whose LinearLayout root must have five descendant views, among them a
 * ScrollView and a CKGridViewH. inflate always hands its result to bind. bind resolves the five
 * IDs in a fixed order and builds the binding only when all are found; otherwise it throws with
 * the name of the first missing one.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKGridViewH;

public final class ActivityEdmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSections;

  @NonNull
  public final LinearLayout loadingLL;

  @NonNull
  public final TextView loadingMsgTV;

  /**
   * Typed as CKGridViewH, so the view with this ID must be that class or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CKGridViewH productGV;

  @NonNull
  public final ScrollView svBase;

  private ActivityEdmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSections,
      @NonNull LinearLayout loadingLL, @NonNull TextView loadingMsgTV,
      @NonNull CKGridViewH productGV, @NonNull ScrollView svBase) {
    this.rootView = rootView;
    this.llSections = llSections;
    this.loadingLL = loadingLL;
    this.loadingMsgTV = loadingMsgTV;
    this.productGV = productGV;
    this.svBase = svBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root. The root is added to parent
    // afterwards only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup breaks out of this block on null, and id keeps the last ID tried. For example,
    // if llSections, loadingLL and loadingMsgTV are found but productGV is not, the error below
    // names productGV.
    missingId: {
      id = R.id.llSections;
      LinearLayout llSections = ViewBindings.findChildViewById(rootView, id);
      if (llSections == null) {
        break missingId;
      }

      id = R.id.loadingLL;
      LinearLayout loadingLL = ViewBindings.findChildViewById(rootView, id);
      if (loadingLL == null) {
        break missingId;
      }

      id = R.id.loadingMsgTV;
      TextView loadingMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsgTV == null) {
        break missingId;
      }

      id = R.id.productGV;
      CKGridViewH productGV = ViewBindings.findChildViewById(rootView, id);
      if (productGV == null) {
        break missingId;
      }

      id = R.id.svBase;
      ScrollView svBase = ViewBindings.findChildViewById(rootView, id);
      if (svBase == null) {
        break missingId;
      }

      return new ActivityEdmBinding((LinearLayout) rootView, llSections, loadingLL, loadingMsgTV,
          productGV, svBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
