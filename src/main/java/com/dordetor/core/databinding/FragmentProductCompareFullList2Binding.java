/*
 * Wraps one inflated layout, a FrameLayout root holding a list, an empty-state text and drag and
 * swipe images, in an object whose final fields reach each required view directly. A caller uses
 * inflate, which creates the hierarchy and hands it to bind, or calls bind on a hierarchy it
 * already has. bind looks up every required child before the private constructor runs, so an
 * instance either has all of its views or is never created. The fields are set once and nothing
 * else is stored.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentProductCompareFullList2Binding implements ViewBinding {
  /**
   * Same object as parentLayout, since bind passes the one root view to both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameEmptyView;

  @NonNull
  public final FrameLayout frameShowCase;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgSwipeArrow;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView recyProductCompareList;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final View viewDragArrow;

  private FragmentProductCompareFullList2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameEmptyView, @NonNull FrameLayout frameShowCase,
      @NonNull ImageView imgDrag, @NonNull ImageView imgSwipeArrow,
      @NonNull FrameLayout parentLayout, @NonNull RecyclerView recyProductCompareList,
      @NonNull TextView txtEmptyView, @NonNull View viewDragArrow) {
    this.rootView = rootView;
    this.frameEmptyView = frameEmptyView;
    this.frameShowCase = frameShowCase;
    this.imgDrag = imgDrag;
    this.imgSwipeArrow = imgSwipeArrow;
    this.parentLayout = parentLayout;
    this.recyProductCompareList = recyProductCompareList;
    this.txtEmptyView = txtEmptyView;
    this.viewDragArrow = viewDragArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCompareFullList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCompareFullList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_product_compare_full_list_2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCompareFullList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the failed lookup.
    // Lookups run in field order, so only the first missing view is reported: if img_drag and
    // txt_empty_view are both absent, the error names img_drag.
    missingId: {
      id = R.id.frame_empty_view;
      FrameLayout frameEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (frameEmptyView == null) {
        break missingId;
      }

      id = R.id.frame_showCase;
      FrameLayout frameShowCase = ViewBindings.findChildViewById(rootView, id);
      if (frameShowCase == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_swipe_arrow;
      ImageView imgSwipeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeArrow == null) {
        break missingId;
      }

      // No lookup and no change to id: a root that is not a FrameLayout fails here with a
      // ClassCastException rather than a missing-view error.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.recy_product_compare_list;
      RecyclerView recyProductCompareList = ViewBindings.findChildViewById(rootView, id);
      if (recyProductCompareList == null) {
        break missingId;
      }

      id = R.id.txt_empty_view;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.view_drag_arrow;
      View viewDragArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewDragArrow == null) {
        break missingId;
      }

      return new FragmentProductCompareFullList2Binding((FrameLayout) rootView, frameEmptyView,
          frameShowCase, imgDrag, imgSwipeArrow, parentLayout, recyProductCompareList,
          txtEmptyView, viewDragArrow);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
