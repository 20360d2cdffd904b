/*
 * Binds the layout mybuynoworder_search_new to typed references: a CoordinatorLayout root with an
 * app bar, toolbar, scroll view, text fields, spinners, labels and divider views. Callers either
 * call inflate, which creates the layout and hands its root to bind, or call bind on a root they
 * already hold. bind looks up every required child by id in a fixed order and builds the instance
 * only after all of them are found, so no instance has a missing view. Each public field is final
 * and keeps the reference found at bind time.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

/**
 * Holds one reference per required view of the layout; only bind creates instances, through the
 * private constructor.
 */
public final class MybuynoworderSearchNewBinding implements ViewBinding {
  /**
   * The root given to bind, cast to CoordinatorLayout there; private and reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText buyerFld;

  @NonNull
  public final View buyerNameLine;

  @NonNull
  public final LinearLayout buyerNameWrapper;

  @NonNull
  public final EditText buyernameFld;

  @NonNull
  public final TextView buynowid;

  @NonNull
  public final EditText emailFld;

  @NonNull
  public final View emailLine;

  @NonNull
  public final LinearLayout emailWrapper;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final EditText hpFld;

  @NonNull
  public final View hpLine;

  @NonNull
  public final LinearLayout hpWrapper;

  @NonNull
  public final EditText orderIdFld;

  @NonNull
  public final View orderTypeLine;

  @NonNull
  public final LinearLayout ordertypelinear;

  @NonNull
  public final EditText productIdFld;

  @NonNull
  public final RelativeLayout relYearRow;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner sortOrderType;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final Spinner yearSpinner;

  private MybuynoworderSearchNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText buyerFld,
      @NonNull View buyerNameLine, @NonNull LinearLayout buyerNameWrapper,
      @NonNull EditText buyernameFld, @NonNull TextView buynowid, @NonNull EditText emailFld,
      @NonNull View emailLine, @NonNull LinearLayout emailWrapper, @NonNull Spinner filterSpinner,
      @NonNull TextView forgotPasswordText, @NonNull EditText hpFld, @NonNull View hpLine,
      @NonNull LinearLayout hpWrapper, @NonNull EditText orderIdFld, @NonNull View orderTypeLine,
      @NonNull LinearLayout ordertypelinear, @NonNull EditText productIdFld,
      @NonNull RelativeLayout relYearRow, @NonNull ScrollView scrollView1,
      @NonNull Spinner sortOrderType, @NonNull Spinner sortSpinner, @NonNull Toolbar toolbar,
      @NonNull TextView txtCost, @NonNull TextView txtOrderType, @NonNull TextView txtYear,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buyerFld = buyerFld;
    this.buyerNameLine = buyerNameLine;
    this.buyerNameWrapper = buyerNameWrapper;
    this.buyernameFld = buyernameFld;
    this.buynowid = buynowid;
    this.emailFld = emailFld;
    this.emailLine = emailLine;
    this.emailWrapper = emailWrapper;
    this.filterSpinner = filterSpinner;
    this.forgotPasswordText = forgotPasswordText;
    this.hpFld = hpFld;
    this.hpLine = hpLine;
    this.hpWrapper = hpWrapper;
    this.orderIdFld = orderIdFld;
    this.orderTypeLine = orderTypeLine;
    this.ordertypelinear = ordertypelinear;
    this.productIdFld = productIdFld;
    this.relYearRow = relYearRow;
    this.scrollView1 = scrollView1;
    this.sortOrderType = sortOrderType;
    this.sortSpinner = sortSpinner;
    this.toolbar = toolbar;
    this.txtCost = txtCost;
    this.txtOrderType = txtOrderType;
    this.txtYear = txtYear;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not parent; parent,
    // when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.mybuynoworder_search_new, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MybuynoworderSearchNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The lookup order decides which id is reported: if both buyerFld and emailFld are absent,
    // only buyerFld is named, since the block is left at the first null.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView wherever they are nested; the
      // result takes the declared variable type, so an app_bar_layout that is not an AppBarLayout
      // fails here with ClassCastException, not with null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buyerFld;
      EditText buyerFld = ViewBindings.findChildViewById(rootView, id);
      if (buyerFld == null) {
        break missingId;
      }

      id = R.id.buyer_name_line;
      View buyerNameLine = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameLine == null) {
        break missingId;
      }

      id = R.id.buyer_name_wrapper;
      LinearLayout buyerNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameWrapper == null) {
        break missingId;
      }

      // buyernameFld is a separate id from buyerFld above; both must be present.
      id = R.id.buyernameFld;
      EditText buyernameFld = ViewBindings.findChildViewById(rootView, id);
      if (buyernameFld == null) {
        break missingId;
      }

      id = R.id.buynowid;
      TextView buynowid = ViewBindings.findChildViewById(rootView, id);
      if (buynowid == null) {
        break missingId;
      }

      id = R.id.emailFld;
      EditText emailFld = ViewBindings.findChildViewById(rootView, id);
      if (emailFld == null) {
        break missingId;
      }

      id = R.id.email_line;
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      LinearLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.filterSpinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.hpFld;
      EditText hpFld = ViewBindings.findChildViewById(rootView, id);
      if (hpFld == null) {
        break missingId;
      }

      id = R.id.hp_line;
      View hpLine = ViewBindings.findChildViewById(rootView, id);
      if (hpLine == null) {
        break missingId;
      }

      id = R.id.hp_wrapper;
      LinearLayout hpWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hpWrapper == null) {
        break missingId;
      }

      id = R.id.orderIdFld;
      EditText orderIdFld = ViewBindings.findChildViewById(rootView, id);
      if (orderIdFld == null) {
        break missingId;
      }

      id = R.id.order_type_line;
      View orderTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLine == null) {
        break missingId;
      }

      id = R.id.ordertypelinear;
      LinearLayout ordertypelinear = ViewBindings.findChildViewById(rootView, id);
      if (ordertypelinear == null) {
        break missingId;
      }

      id = R.id.productIdFld;
      EditText productIdFld = ViewBindings.findChildViewById(rootView, id);
      if (productIdFld == null) {
        break missingId;
      }

      id = R.id.rel_year_row;
      RelativeLayout relYearRow = ViewBindings.findChildViewById(rootView, id);
      if (relYearRow == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.sortOrderType;
      Spinner sortOrderType = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderType == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the mybuynoworderdetail_toolbar layout; the search stays
      // inside this root, so only this layout's toolbar is bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast still throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new MybuynoworderSearchNewBinding((CoordinatorLayout) rootView, appBarLayout, buyerFld,
          buyerNameLine, buyerNameWrapper, buyernameFld, buynowid, emailFld, emailLine,
          emailWrapper, filterSpinner, forgotPasswordText, hpFld, hpLine, hpWrapper, orderIdFld,
          orderTypeLine, ordertypelinear, productIdFld, relYearRow, scrollView1, sortOrderType,
          sortSpinner, toolbar, txtCost, txtOrderType, txtYear, yearSpinner);
    }
    // id still holds the value set before the failed lookup, so the name is that of the missing
    // view; for a missing buyerFld the message ends with a name of the form package:id/buyerFld.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying the resource name rather than as a null field,
    // so a layout lacking a view is caught at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
