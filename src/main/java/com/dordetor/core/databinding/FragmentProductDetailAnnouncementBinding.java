/*
 * Binds a RelativeLayout root to ten required children: a RecyclerView, a HorizontalScrollView, a
 * ViewSwitcher and seven TextViews. inflate builds the hierarchy and hands it to bind. bind looks
 * up each child by id in a fixed order, and the private constructor runs only once every lookup
 * has succeeded. A missing child stops bind at the first absent id and raises a
 * NullPointerException carrying that id's resource name, so a caller never receives a binding with
 * a null field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentProductDetailAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor; a binding always points at one
   * inflated hierarchy.
   */
  @NonNull
  public final RecyclerView anRecycleView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final TextView sellerbyTV;

  @NonNull
  public final TextView sellernameTV;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtGeneral;

  @NonNull
  public final TextView txtPromotion;

  @NonNull
  public final TextView txtUrgent;

  @NonNull
  public final TextView txtVacation;

  /**
   * Found by id like the other children; bind requires it under the root.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  private FragmentProductDetailAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView anRecycleView, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull TextView sellerbyTV, @NonNull TextView sellernameTV, @NonNull TextView txtAll,
      @NonNull TextView txtGeneral, @NonNull TextView txtPromotion, @NonNull TextView txtUrgent,
      @NonNull TextView txtVacation, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.anRecycleView = anRecycleView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.sellerbyTV = sellerbyTV;
    this.sellernameTV = sellernameTV;
    this.txtAll = txtAll;
    this.txtGeneral = txtGeneral;
    this.txtPromotion = txtPromotion;
    this.txtUrgent = txtUrgent;
    this.txtVacation = txtVacation;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says; the parent contributes only layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_product_detail_announcement, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from anRecycleView to viewSwitcher; the first null breaks out with id still set,
    // and the later lookups are skipped. With txtAll and txtVacation both missing, only txtAll is
    // reported.
    missingId: {
      id = R.id.anRecycleView;
      RecyclerView anRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (anRecycleView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.sellerbyTV;
      TextView sellerbyTV = ViewBindings.findChildViewById(rootView, id);
      if (sellerbyTV == null) {
        break missingId;
      }

      id = R.id.sellernameTV;
      TextView sellernameTV = ViewBindings.findChildViewById(rootView, id);
      if (sellernameTV == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtGeneral;
      TextView txtGeneral = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneral == null) {
        break missingId;
      }

      id = R.id.txtPromotion;
      TextView txtPromotion = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotion == null) {
        break missingId;
      }

      id = R.id.txtUrgent;
      TextView txtUrgent = ViewBindings.findChildViewById(rootView, id);
      if (txtUrgent == null) {
        break missingId;
      }

      id = R.id.txtVacation;
      TextView txtVacation = ViewBindings.findChildViewById(rootView, id);
      if (txtVacation == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // All ten children have been found by this point; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentProductDetailAnnouncementBinding((RelativeLayout) rootView, anRecycleView,
          horizontalScrollView1, sellerbyTV, sellernameTV, txtAll, txtGeneral, txtPromotion,
          txtUrgent, txtVacation, viewSwitcher);
    }
    // Runs only after a break; the message gives the resource name of the single failed id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
