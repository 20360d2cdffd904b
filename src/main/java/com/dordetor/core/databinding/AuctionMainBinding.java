/*
 * Gives typed access to the auction_main layout, whose root is a ViewSwitcher. The root holds a
 * LinearLayout, a ListView, a HorizontalScrollView and many TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up each required child by ID, uses the root itself as
 * auctionSwitcher, and constructs the holder only when every lookup succeeds. getRoot returns the
 * ViewSwitcher, which is also exposed publicly as auctionSwitcher.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionMainBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final TextView all;

  /**
   * Same object as the private rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ViewSwitcher auctionSwitcher;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtCost;

  private AuctionMainBinding(@NonNull ViewSwitcher rootView, @NonNull TextView all,
      @NonNull ViewSwitcher auctionSwitcher, @NonNull TextView forgotPasswordText,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView list,
      @NonNull LinearLayout mainLayout, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView txtContact, @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.all = all;
    this.auctionSwitcher = auctionSwitcher;
    this.forgotPasswordText = forgotPasswordText;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.list = list;
    this.mainLayout = mainLayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtContact = txtContact;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; use the three-argument form to attach it or to get container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView. The parent is passed to inflate
    // only for layout params; attachment happens in the separate step.
    View root = inflater.inflate(R.layout.auction_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // all is looked up before the root is cast. A root missing this child reports R.id.all. A
      // root that has it but is not a ViewSwitcher fails at the cast below with
      // ClassCastException.
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      // The root itself is taken as auctionSwitcher without a lookup, so it needs no null check.
      // id is not changed by this step.
      ViewSwitcher auctionSwitcher = (ViewSwitcher) rootView;

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list;
      // The ListView is resolved like the other children. The holder attaches no adapter or
      // listener to it.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The numbered TextViews are checked in declaration order (10, 11, 3 through 8), not numeric
      // order. If textView10 and textView3 were both missing, only textView10 would be named.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both arguments refer to the same
      // ViewSwitcher.
      return new AuctionMainBinding((ViewSwitcher) rootView, all, auctionSwitcher,
          forgotPasswordText, horizontalScrollView1, list, mainLayout, textView10, textView11,
          textView3, textView4, textView5, textView6, textView7, textView8, txtContact, txtCost);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
