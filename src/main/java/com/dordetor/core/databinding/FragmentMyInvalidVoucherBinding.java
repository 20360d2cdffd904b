/*
 * Binds the fragment_my_invalid_voucher layout: an invalid-voucher RecyclerView, plus an
 * empty-state FrameLayout, icon and text under a ConstraintLayout root. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the four views by id in a fixed
 * order and throws on the first one absent, so a returned binding has no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentMyInvalidVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final RecyclerView invalidVoucherList;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final FrameLayout noResultInvalid;

  private FragmentMyInvalidVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTV, @NonNull RecyclerView invalidVoucherList,
      @NonNull ImageView noResultIcon, @NonNull FrameLayout noResultInvalid) {
    this.rootView = rootView;
    this.emptyTV = emptyTV;
    this.invalidVoucherList = invalidVoucherList;
    this.noResultIcon = noResultIcon;
    this.noResultInvalid = noResultInvalid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInvalidVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvalidVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. Attaching happens
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_invalid_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvalidVoucherBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Stops at the first missing view in this order. If emptyTV exists but invalid_voucher_list
    // does not, the break leaves id at R.id.invalid_voucher_list, and the icon and frame are not
    // searched.
    missingId: {
      id = R.id.emptyTV;
      // The result is cast to TextView at this assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.invalid_voucher_list;
      RecyclerView invalidVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (invalidVoucherList == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.no_result_invalid;
      FrameLayout noResultInvalid = ViewBindings.findChildViewById(rootView, id);
      if (noResultInvalid == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentMyInvalidVoucherBinding((ConstraintLayout) rootView, emptyTV,
          invalidVoucherList, noResultIcon, noResultInvalid);
    }
    // Only a break reaches here. getResourceName gives the readable name of the id that failed,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
