/*
 * Binds the buynoworder_quantity_adjust_item layout, a RelativeLayout root with a TableLayout,
 * four TableRows, an ImageView, five TextViews and an EditText, to typed final fields. inflate
 * builds the tree and defers to bind. bind searches for those twelve children by ID in a fixed
 * order and stops at the first one missing, throwing with its resource name. The RelativeLayout01
 * field is the root itself rather than a child found by lookup.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderQuantityAdjustItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final TableLayout TableLayout01;

  /**
   * The bound rows carry the IDs TableRow01, 02, 03 and 07, and only these four are looked up in
   * bind.
   */
  @NonNull
  public final TableRow TableRow01;

  @NonNull
  public final TableRow TableRow02;

  @NonNull
  public final TableRow TableRow03;

  @NonNull
  public final TableRow TableRow07;

  @NonNull
  public final TextView pIdText;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pOptionText;

  @NonNull
  public final TextView pPriceText;

  @NonNull
  public final TextView pQuantityText;

  @NonNull
  public final TextView pTitleText;

  @NonNull
  public final EditText quantityFld;

  private BuynoworderQuantityAdjustItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull TableLayout TableLayout01,
      @NonNull TableRow TableRow01, @NonNull TableRow TableRow02, @NonNull TableRow TableRow03,
      @NonNull TableRow TableRow07, @NonNull TextView pIdText, @NonNull ImageView pImg,
      @NonNull TextView pOptionText, @NonNull TextView pPriceText,
      @NonNull TextView pQuantityText, @NonNull TextView pTitleText,
      @NonNull EditText quantityFld) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.TableLayout01 = TableLayout01;
    this.TableRow01 = TableRow01;
    this.TableRow02 = TableRow02;
    this.TableRow03 = TableRow03;
    this.TableRow07 = TableRow07;
    this.pIdText = pIdText;
    this.pImg = pImg;
    this.pOptionText = pOptionText;
    this.pPriceText = pPriceText;
    this.pQuantityText = pQuantityText;
    this.pTitleText = pTitleText;
    this.quantityFld = quantityFld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderQuantityAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderQuantityAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the RelativeLayout root that bind casts; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.buynoworder_quantity_adjust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root; the cast runs first, so another type fails with
   * ClassCastException before any child search.
   */
  @NonNull
  public static BuynoworderQuantityAdjustItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view; for
    // example, with TableRow03 absent, the first three lookups succeed and id ends as
    // R.id.TableRow03.
    missingId: {
      RelativeLayout view = (RelativeLayout) rootView;

      id = R.id.TableLayout01;
      // findChildViewById searches all descendants of rootView, so rows nested inside
      // TableLayout01 are still found from the root.
      TableLayout TableLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (TableLayout01 == null) {
        break missingId;
      }

      id = R.id.TableRow01;
      TableRow TableRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.TableRow02;
      TableRow TableRow02 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow02 == null) {
        break missingId;
      }

      id = R.id.TableRow03;
      TableRow TableRow03 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow03 == null) {
        break missingId;
      }

      id = R.id.TableRow07;
      TableRow TableRow07 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow07 == null) {
        break missingId;
      }

      id = R.id.pId_text;
      TextView pIdText = ViewBindings.findChildViewById(rootView, id);
      if (pIdText == null) {
        break missingId;
      }

      id = R.id.pImg;
      // The result is cast to the declared type, so a view with this ID of another class throws
      // ClassCastException instead of yielding null.
      ImageView pImg = ViewBindings.findChildViewById(rootView, id);
      if (pImg == null) {
        break missingId;
      }

      id = R.id.pOption_text;
      TextView pOptionText = ViewBindings.findChildViewById(rootView, id);
      if (pOptionText == null) {
        break missingId;
      }

      id = R.id.pPrice_text;
      TextView pPriceText = ViewBindings.findChildViewById(rootView, id);
      if (pPriceText == null) {
        break missingId;
      }

      id = R.id.pQuantity_text;
      TextView pQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (pQuantityText == null) {
        break missingId;
      }

      id = R.id.pTitle_text;
      TextView pTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pTitleText == null) {
        break missingId;
      }

      id = R.id.quantity_fld;
      EditText quantityFld = ViewBindings.findChildViewById(rootView, id);
      if (quantityFld == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as RelativeLayout01, so both fields hold the same
      // object.
      return new BuynoworderQuantityAdjustItemBinding((RelativeLayout) rootView, view,
          TableLayout01, TableRow01, TableRow02, TableRow03, TableRow07, pIdText, pImg, pOptionText,
          pPriceText, pQuantityText, pTitleText, quantityFld);
    }
    // Reached only after a break; the message carries the full resource name of the ID stored in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
