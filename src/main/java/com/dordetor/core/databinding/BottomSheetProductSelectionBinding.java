/*
 * Wraps the views of layout bottom_sheet_product_selection in typed, final fields. Both inflate
 * methods inflate that layout and pass its root to bind, which looks up each required id under the
 * root and, only if all are found, calls the private constructor, so each field of an instance is
 * non-null. The root is a CoordinatorLayout returned both by getRoot and as coorProdList. A
 * missing id ends bind with a NullPointerException that names it.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BottomSheetProductSelectionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; coorProdList holds the same reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * Not found by id: bind assigns the root itself, so this and getRoot() are one view.
   */
  @NonNull
  public final CoordinatorLayout coorProdList;

  /**
   * bind only checks that this CheckBox exists; it reads and sets no checked state.
   */
  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final FrameLayout layoutButton;

  @NonNull
  public final RecyclerView listViewProductSelection;

  @NonNull
  public final RelativeLayout productselection;

  @NonNull
  public final RelativeLayout selectAllProducts;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvProducts;

  /**
   * Only bind calls this, with all lookups done; it stores each argument as given. Several
   * parameters share a type, such as the three RelativeLayouts, so their order must match the call
   * in bind.
   */
  private BottomSheetProductSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnProceed, @NonNull CoordinatorLayout coorProdList,
      @NonNull CheckBox itemCheck, @NonNull ImageView ivClearSearchText,
      @NonNull FrameLayout layoutButton, @NonNull RecyclerView listViewProductSelection,
      @NonNull RelativeLayout productselection, @NonNull RelativeLayout selectAllProducts,
      @NonNull View separator1, @NonNull View separator2, @NonNull RelativeLayout topBar,
      @NonNull TextView tvProducts) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.coorProdList = coorProdList;
    this.itemCheck = itemCheck;
    this.ivClearSearchText = ivClearSearchText;
    this.layoutButton = layoutButton;
    this.listViewProductSelection = listViewProductSelection;
    this.productselection = productselection;
    this.selectAllProducts = selectAllProducts;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.topBar = topBar;
    this.tvProducts = tvProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root; throws NullPointerException for the first
   * required id not found and ClassCastException if the root or a found view has another class
   * than its field.
   */
  @NonNull
  public static BottomSheetProductSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast; it runs after btnProceed is found, so a
      // non-CoordinatorLayout root with no btnProceed reports the missing id instead of a
      // ClassCastException.
      CoordinatorLayout coorProdList = (CoordinatorLayout) rootView;

      id = R.id.itemCheck;
      CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.ivClearSearchText;
      ImageView ivClearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchText == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      FrameLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.listViewProductSelection;
      RecyclerView listViewProductSelection = ViewBindings.findChildViewById(rootView, id);
      if (listViewProductSelection == null) {
        break missingId;
      }

      id = R.id.productselection;
      RelativeLayout productselection = ViewBindings.findChildViewById(rootView, id);
      if (productselection == null) {
        break missingId;
      }

      id = R.id.selectAllProducts;
      RelativeLayout selectAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (selectAllProducts == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView and coorProdList are
      // passed as the same object.
      return new BottomSheetProductSelectionBinding((CoordinatorLayout) rootView, btnProceed,
          coorProdList, itemCheck, ivClearSearchText, layoutButton, listViewProductSelection,
          productselection, selectAllProducts, separator1, separator2, topBar, tvProducts);
    }
    // Runs only on a break, so id holds the failing lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
