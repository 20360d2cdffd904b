/*
 * Wraps the store_tabs layout in one object holding typed references to its views. The inflate
 * methods load the layout and pass its root to bind, which looks up eleven child views by ID and
 * hands them, with the root cast to LinearLayout, to the private constructor. getRoot returns that
 * root. The lookups run in a fixed order and stop at the first view that is absent, throwing an
 * exception that names its ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.viewpagerindicator.TabPageIndicator;

public final class StoreTabsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, while every child view is a public final
   * field set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final EditText priceFrom;

  @NonNull
  public final EditText priceTo;

  /**
   * Looked up under R.id.search_btn, so the field name does not match the ID name.
   */
  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final EditText searchbox;

  private StoreTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionBtn,
      @NonNull Button cancelBtn, @NonNull TextView headerTxt, @NonNull TabPageIndicator indicator,
      @NonNull Button likeBtn, @NonNull ViewPager pager, @NonNull EditText priceFrom,
      @NonNull EditText priceTo, @NonNull Button searchBtn, @NonNull LinearLayout searchView,
      @NonNull EditText searchbox) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cancelBtn = cancelBtn;
    this.headerTxt = headerTxt;
    this.indicator = indicator;
    this.likeBtn = likeBtn;
    this.pager = pager;
    this.priceFrom = priceFrom;
    this.priceTo = priceTo;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.searchbox = searchbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs; passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.store_tabs, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreTabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found;
    // only a full set of views reaches the return inside it.
    missingId: {
      id = R.id.actionBtn;
      // Searches the views under rootView for the ID; a null result means the layout in use lacks
      // that view.
      ImageButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      Button likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.priceFrom;
      EditText priceFrom = ViewBindings.findChildViewById(rootView, id);
      if (priceFrom == null) {
        break missingId;
      }

      id = R.id.priceTo;
      EditText priceTo = ViewBindings.findChildViewById(rootView, id);
      if (priceTo == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchbox;
      EditText searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new StoreTabsBinding((LinearLayout) rootView, actionBtn, cancelBtn, headerTxt,
          indicator, likeBtn, pager, priceFrom, priceTo, searchBtn, searchView, searchbox);
    }
    // If, say, priceTo is absent, id still holds R.id.priceTo here, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
