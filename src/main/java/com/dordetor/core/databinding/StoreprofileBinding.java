/*
 * Gives typed access to the views of the storeprofile layout. Either inflate overload builds the
 * view tree from R.layout.storeprofile and passes its root to bind. bind looks up 47 descendant
 * views by id in a fixed order and hands them, with the root cast to LinearLayout, to the private
 * constructor. The first view that cannot be found stops the lookups, and bind throws a
 * NullPointerException naming that view's resource id. The resulting object holds only final
 * references, so it reflects the tree as it was bound and never looks a view up again.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Every instance comes from bind, so all its view references point into the one tree under
 * getRoot() and none of them is null.
 */
public final class StoreprofileBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant found under the matching id in bind, for example
   * byBuyer from R.id.by_buyer and tableRow1 from R.id.tableRow1. Its declared class is the one
   * the lookup result is cast to.
   */
  @NonNull
  public final TextView byBuyer;

  @NonNull
  public final TextView bySeller;

  @NonNull
  public final TextView deliverOnTime;

  @NonNull
  public final TextView feedbackTotal;

  @NonNull
  public final TextView feedbackscore;

  @NonNull
  public final TextView feedbackscoreTitle;

  @NonNull
  public final TextView listingAccuracy;

  @NonNull
  public final TextView memberRating;

  @NonNull
  public final TextView mrBBad;

  @NonNull
  public final TextView mrBGood;

  @NonNull
  public final TextView mrBNeutral;

  @NonNull
  public final TextView mrBad;

  @NonNull
  public final TextView mrGood;

  @NonNull
  public final TextView mrNeutral;

  @NonNull
  public final TextView mrSBad;

  @NonNull
  public final TextView mrSGood;

  @NonNull
  public final TextView mrSNeutral;

  @NonNull
  public final TextView mrTBad;

  @NonNull
  public final TextView mrTGood;

  @NonNull
  public final TextView mrTNeutral;

  @NonNull
  public final TextView positivefeedback;

  @NonNull
  public final TextView positivefeedbackTitle;

  @NonNull
  public final TextView storeIntro;

  /**
   * The eight rows are typed as TableRow, so code can call TableRow methods on them without
   * casting.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow1a;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow2a;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow3a;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow4a;

  @NonNull
  public final TextView trDNo;

  @NonNull
  public final TextView trDSoso;

  @NonNull
  public final TextView trDYes;

  @NonNull
  public final TextView trLNo;

  @NonNull
  public final TextView trLSoso;

  @NonNull
  public final TextView trLYes;

  @NonNull
  public final TextView trNo;

  @NonNull
  public final TextView trOk;

  @NonNull
  public final TextView trSoso;

  @NonNull
  public final TextView trWNo;

  @NonNull
  public final TextView trWSoso;

  @NonNull
  public final TextView trWYes;

  @NonNull
  public final TextView tradeRecord;

  /**
   * view1 and view2 are typed only as View, so a view of any class with those ids satisfies bind.
   * Only View methods are available on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView willTradeAgain;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. The
   * argument order at the end of bind must match this parameter order. Most parameters share the
   * TextView type, so a swap would still compile and silently bind the wrong views.
   */
  private StoreprofileBinding(@NonNull LinearLayout rootView, @NonNull TextView byBuyer,
      @NonNull TextView bySeller, @NonNull TextView deliverOnTime, @NonNull TextView feedbackTotal,
      @NonNull TextView feedbackscore, @NonNull TextView feedbackscoreTitle,
      @NonNull TextView listingAccuracy, @NonNull TextView memberRating, @NonNull TextView mrBBad,
      @NonNull TextView mrBGood, @NonNull TextView mrBNeutral, @NonNull TextView mrBad,
      @NonNull TextView mrGood, @NonNull TextView mrNeutral, @NonNull TextView mrSBad,
      @NonNull TextView mrSGood, @NonNull TextView mrSNeutral, @NonNull TextView mrTBad,
      @NonNull TextView mrTGood, @NonNull TextView mrTNeutral, @NonNull TextView positivefeedback,
      @NonNull TextView positivefeedbackTitle, @NonNull TextView storeIntro,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow1a, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow2a, @NonNull TableRow tableRow3, @NonNull TableRow tableRow3a,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow4a, @NonNull TextView trDNo,
      @NonNull TextView trDSoso, @NonNull TextView trDYes, @NonNull TextView trLNo,
      @NonNull TextView trLSoso, @NonNull TextView trLYes, @NonNull TextView trNo,
      @NonNull TextView trOk, @NonNull TextView trSoso, @NonNull TextView trWNo,
      @NonNull TextView trWSoso, @NonNull TextView trWYes, @NonNull TextView tradeRecord,
      @NonNull View view1, @NonNull View view2, @NonNull TextView willTradeAgain) {
    this.rootView = rootView;
    this.byBuyer = byBuyer;
    this.bySeller = bySeller;
    this.deliverOnTime = deliverOnTime;
    this.feedbackTotal = feedbackTotal;
    this.feedbackscore = feedbackscore;
    this.feedbackscoreTitle = feedbackscoreTitle;
    this.listingAccuracy = listingAccuracy;
    this.memberRating = memberRating;
    this.mrBBad = mrBBad;
    this.mrBGood = mrBGood;
    this.mrBNeutral = mrBNeutral;
    this.mrBad = mrBad;
    this.mrGood = mrGood;
    this.mrNeutral = mrNeutral;
    this.mrSBad = mrSBad;
    this.mrSGood = mrSGood;
    this.mrSNeutral = mrSNeutral;
    this.mrTBad = mrTBad;
    this.mrTGood = mrTGood;
    this.mrTNeutral = mrTNeutral;
    this.positivefeedback = positivefeedback;
    this.positivefeedbackTitle = positivefeedbackTitle;
    this.storeIntro = storeIntro;
    this.tableRow1 = tableRow1;
    this.tableRow1a = tableRow1a;
    this.tableRow2 = tableRow2;
    this.tableRow2a = tableRow2a;
    this.tableRow3 = tableRow3;
    this.tableRow3a = tableRow3a;
    this.tableRow4 = tableRow4;
    this.tableRow4a = tableRow4a;
    this.trDNo = trDNo;
    this.trDSoso = trDSoso;
    this.trDYes = trDYes;
    this.trLNo = trLNo;
    this.trLSoso = trLSoso;
    this.trLYes = trLYes;
    this.trNo = trNo;
    this.trOk = trOk;
    this.trSoso = trSoso;
    this.trWNo = trWNo;
    this.trWSoso = trWSoso;
    this.trWYes = trWYes;
    this.tradeRecord = tradeRecord;
    this.view1 = view1;
    this.view2 = view2;
    this.willTradeAgain = willTradeAgain;
  }

  /**
   * Narrows ViewBinding's View return type, so callers can use the root as a LinearLayout without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams. The caller must supply them when adding the root to a container.
   */
  @NonNull
  public static StoreprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and that root is what bind must search. Passing parent still lets the root's layout_
    // attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.storeprofile, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a tree inflated elsewhere. The root must be a
   * LinearLayout containing every id below, or an exception is thrown and nothing is returned.
   */
  @NonNull
  public static StoreprofileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The block can only be left by break, since its last statement returns. After a break, id
    // still holds the id of the failed lookup for the message below.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with both by_seller and store_intro absent, the message names by_seller.
      id = R.id.by_buyer;
      // findChildViewById returns the type of the variable it is assigned to. A view with this id
      // that is not a TextView therefore raises ClassCastException here instead of being reported
      // as missing.
      TextView byBuyer = ViewBindings.findChildViewById(rootView, id);
      if (byBuyer == null) {
        break missingId;
      }

      // id is set before each lookup, so a break always leaves it naming the view that was not
      // found. A new view needs a lookup here, a field, a constructor parameter and a matching
      // argument at the return.
      id = R.id.by_seller;
      TextView bySeller = ViewBindings.findChildViewById(rootView, id);
      if (bySeller == null) {
        break missingId;
      }

      id = R.id.deliver_on_time;
      TextView deliverOnTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverOnTime == null) {
        break missingId;
      }

      id = R.id.feedback_total;
      TextView feedbackTotal = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTotal == null) {
        break missingId;
      }

      id = R.id.feedbackscore;
      TextView feedbackscore = ViewBindings.findChildViewById(rootView, id);
      if (feedbackscore == null) {
        break missingId;
      }

      id = R.id.feedbackscore_title;
      TextView feedbackscoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackscoreTitle == null) {
        break missingId;
      }

      id = R.id.listing_accuracy;
      TextView listingAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (listingAccuracy == null) {
        break missingId;
      }

      id = R.id.member_rating;
      TextView memberRating = ViewBindings.findChildViewById(rootView, id);
      if (memberRating == null) {
        break missingId;
      }

      id = R.id.mr_b_bad;
      TextView mrBBad = ViewBindings.findChildViewById(rootView, id);
      if (mrBBad == null) {
        break missingId;
      }

      id = R.id.mr_b_good;
      TextView mrBGood = ViewBindings.findChildViewById(rootView, id);
      if (mrBGood == null) {
        break missingId;
      }

      id = R.id.mr_b_neutral;
      TextView mrBNeutral = ViewBindings.findChildViewById(rootView, id);
      if (mrBNeutral == null) {
        break missingId;
      }

      id = R.id.mr_bad;
      TextView mrBad = ViewBindings.findChildViewById(rootView, id);
      if (mrBad == null) {
        break missingId;
      }

      id = R.id.mr_good;
      TextView mrGood = ViewBindings.findChildViewById(rootView, id);
      if (mrGood == null) {
        break missingId;
      }

      id = R.id.mr_neutral;
      TextView mrNeutral = ViewBindings.findChildViewById(rootView, id);
      if (mrNeutral == null) {
        break missingId;
      }

      id = R.id.mr_s_bad;
      TextView mrSBad = ViewBindings.findChildViewById(rootView, id);
      if (mrSBad == null) {
        break missingId;
      }

      id = R.id.mr_s_good;
      TextView mrSGood = ViewBindings.findChildViewById(rootView, id);
      if (mrSGood == null) {
        break missingId;
      }

      id = R.id.mr_s_neutral;
      TextView mrSNeutral = ViewBindings.findChildViewById(rootView, id);
      if (mrSNeutral == null) {
        break missingId;
      }

      id = R.id.mr_t_bad;
      TextView mrTBad = ViewBindings.findChildViewById(rootView, id);
      if (mrTBad == null) {
        break missingId;
      }

      id = R.id.mr_t_good;
      TextView mrTGood = ViewBindings.findChildViewById(rootView, id);
      if (mrTGood == null) {
        break missingId;
      }

      id = R.id.mr_t_neutral;
      TextView mrTNeutral = ViewBindings.findChildViewById(rootView, id);
      if (mrTNeutral == null) {
        break missingId;
      }

      id = R.id.positivefeedback;
      TextView positivefeedback = ViewBindings.findChildViewById(rootView, id);
      if (positivefeedback == null) {
        break missingId;
      }

      id = R.id.positivefeedback_title;
      TextView positivefeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (positivefeedbackTitle == null) {
        break missingId;
      }

      id = R.id.store_intro;
      TextView storeIntro = ViewBindings.findChildViewById(rootView, id);
      if (storeIntro == null) {
        break missingId;
      }

      // If the view under this id is of another class, this fails with ClassCastException rather
      // than the missing-view message. Changing the row's class in the layout means changing the
      // field type too.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow1a;
      TableRow tableRow1a = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1a == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow2a;
      TableRow tableRow2a = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2a == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow3a;
      TableRow tableRow3a = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3a == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow4a;
      TableRow tableRow4a = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4a == null) {
        break missingId;
      }

      id = R.id.tr_d_no;
      TextView trDNo = ViewBindings.findChildViewById(rootView, id);
      if (trDNo == null) {
        break missingId;
      }

      id = R.id.tr_d_soso;
      TextView trDSoso = ViewBindings.findChildViewById(rootView, id);
      if (trDSoso == null) {
        break missingId;
      }

      id = R.id.tr_d_yes;
      TextView trDYes = ViewBindings.findChildViewById(rootView, id);
      if (trDYes == null) {
        break missingId;
      }

      id = R.id.tr_l_no;
      TextView trLNo = ViewBindings.findChildViewById(rootView, id);
      if (trLNo == null) {
        break missingId;
      }

      id = R.id.tr_l_soso;
      TextView trLSoso = ViewBindings.findChildViewById(rootView, id);
      if (trLSoso == null) {
        break missingId;
      }

      id = R.id.tr_l_yes;
      TextView trLYes = ViewBindings.findChildViewById(rootView, id);
      if (trLYes == null) {
        break missingId;
      }

      id = R.id.tr_no;
      TextView trNo = ViewBindings.findChildViewById(rootView, id);
      if (trNo == null) {
        break missingId;
      }

      id = R.id.tr_ok;
      TextView trOk = ViewBindings.findChildViewById(rootView, id);
      if (trOk == null) {
        break missingId;
      }

      id = R.id.tr_soso;
      TextView trSoso = ViewBindings.findChildViewById(rootView, id);
      if (trSoso == null) {
        break missingId;
      }

      id = R.id.tr_w_no;
      TextView trWNo = ViewBindings.findChildViewById(rootView, id);
      if (trWNo == null) {
        break missingId;
      }

      id = R.id.tr_w_soso;
      TextView trWSoso = ViewBindings.findChildViewById(rootView, id);
      if (trWSoso == null) {
        break missingId;
      }

      id = R.id.tr_w_yes;
      TextView trWYes = ViewBindings.findChildViewById(rootView, id);
      if (trWYes == null) {
        break missingId;
      }

      id = R.id.trade_record;
      TextView tradeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tradeRecord == null) {
        break missingId;
      }

      // Typed as View, so this lookup fails only when the id is absent; any view class is
      // accepted.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 47 views were found.
      id = R.id.will_trade_again;
      TextView willTradeAgain = ViewBindings.findChildViewById(rootView, id);
      if (willTradeAgain == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException, never as the missing-view message.
      return new StoreprofileBinding((LinearLayout) rootView, byBuyer, bySeller, deliverOnTime,
          feedbackTotal, feedbackscore, feedbackscoreTitle, listingAccuracy, memberRating, mrBBad,
          mrBGood, mrBNeutral, mrBad, mrGood, mrNeutral, mrSBad, mrSGood, mrSNeutral, mrTBad,
          mrTGood, mrTNeutral, positivefeedback, positivefeedbackTitle, storeIntro, tableRow1,
          tableRow1a, tableRow2, tableRow2a, tableRow3, tableRow3a, tableRow4, tableRow4a, trDNo,
          trDSoso, trDYes, trLNo, trLSoso, trLYes, trNo, trOk, trSoso, trWNo, trWSoso, trWYes,
          tradeRecord, view1, view2, willTradeAgain);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends in a name such as id/by_buyer rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
