/*
 * Binds the feedback layout to typed fields. The CoordinatorLayout root holds an AppBarLayout and
 * Toolbar, a ScrollView, five EditTexts, three TextViews, a LinearLayout and a RecyclerView. Both
 * inflate methods end in bind, which resolves all thirteen children by id, one after another, and
 * throws on the first one that is absent. None of the children is taken from the root itself, so
 * each can be reported missing. After construction, every field is non-null and final.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class FeedbackBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText contactFld;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final EditText fullnameFld;

  @NonNull
  public final LinearLayout linearLayoutProductList;

  @NonNull
  public final EditText orderId;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView uploadImageRv;

  @NonNull
  public final EditText usernameFld;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after all thirteen
   * lookups succeed.
   */
  private FeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull EditText contactFld, @NonNull EditText description,
      @NonNull TextView descriptionTitle, @NonNull EditText fullnameFld,
      @NonNull LinearLayout linearLayoutProductList, @NonNull EditText orderId,
      @NonNull ScrollView scroll, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull RecyclerView uploadImageRv, @NonNull EditText usernameFld) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contactFld = contactFld;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.fullnameFld = fullnameFld;
    this.linearLayoutProductList = linearLayoutProductList;
    this.orderId = orderId;
    this.scroll = scroll;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.uploadImageRv = uploadImageRv;
    this.usernameFld = usernameFld;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the layout's own root with the parent's layout
    // parameters; the addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each lookup stores its id before searching, so a break carries the failed id to the error
    // path. For example, if toolbar is the first absent view, id is R.id.toolbar at the break, and
    // uploadImage_rv and usernameFld are never searched.
    missingId: {
      // The lookup order sets which id is reported when several are missing: app_bar_layout first,
      // usernameFld last.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contactFld;
      EditText contactFld = ViewBindings.findChildViewById(rootView, id);
      if (contactFld == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.fullnameFld;
      EditText fullnameFld = ViewBindings.findChildViewById(rootView, id);
      if (fullnameFld == null) {
        break missingId;
      }

      id = R.id.linearLayoutProductList;
      LinearLayout linearLayoutProductList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProductList == null) {
        break missingId;
      }

      id = R.id.orderId;
      EditText orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadImage_rv;
      RecyclerView uploadImageRv = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageRv == null) {
        break missingId;
      }

      id = R.id.usernameFld;
      EditText usernameFld = ViewBindings.findChildViewById(rootView, id);
      if (usernameFld == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new FeedbackBinding((CoordinatorLayout) rootView, appBarLayout, contactFld,
          description, descriptionTitle, fullnameFld, linearLayoutProductList, orderId, scroll,
          textView1, textView2, toolbar, uploadImageRv, usernameFld);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
