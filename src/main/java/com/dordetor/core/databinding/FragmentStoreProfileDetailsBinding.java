/*
 * Holds typed references to the views of the fragment_store_profile_details layout so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. Bind resolves every child by id in a fixed order and hands the
 * results to the private constructor. An instance exists only when all forty-four child views were
 * found; the first missing one makes bind throw before anything is constructed. The fields never
 * change afterwards, so each instance stays tied to the one view tree it was built from.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentStoreProfileDetailsBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as a NestedScrollView because bind casts it to that type;
     * getRoot returns it unchanged.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field below is final and set once by the constructor from the lookup of the
     * matching id in bind. None can be null, because bind throws rather than build a binding with
     * a view missing.
     */
    @NonNull
    public final TextView byBuyer;

    @NonNull
    public final TextView bySeller;

    /**
     * Typed as CardView, so the view under this id must be a CardView or subclass. The generic
     * lookup result is cast on assignment in bind, so a view of another class under this id fails
     * there with ClassCastException instead of taking the null-check path.
     */
    @NonNull
    public final CardView cardRatingRecord;

    @NonNull
    public final CardView cardTradeRecord;

    @NonNull
    public final TextView deliverOnTime;

    @NonNull
    public final TextView feedbackTotal;

    @NonNull
    public final TextView feedbackscore;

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

    /**
     * The table rows are looked up from rootView directly, like every other field, so the binding
     * does not depend on where in the tree the rows sit.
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

    @NonNull
    public final TextView willTradeAgain;

    /**
     * Private, so bind is the only way to get an instance, and bind guarantees every argument is
     * non-null. The argument order must match the call in bind exactly: most parameters share the
     * type TextView, so a swap would still compile but would wire fields to the wrong views.
     */
    private FragmentStoreProfileDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextView byBuyer,
            @NonNull TextView bySeller, @NonNull CardView cardRatingRecord, @NonNull CardView cardTradeRecord,
            @NonNull TextView deliverOnTime, @NonNull TextView feedbackTotal, @NonNull TextView feedbackscore,
            @NonNull TextView listingAccuracy, @NonNull TextView memberRating, @NonNull TextView mrBBad,
            @NonNull TextView mrBGood, @NonNull TextView mrBNeutral, @NonNull TextView mrBad,
            @NonNull TextView mrGood, @NonNull TextView mrNeutral, @NonNull TextView mrSBad,
            @NonNull TextView mrSGood, @NonNull TextView mrSNeutral, @NonNull TextView mrTBad,
            @NonNull TextView mrTGood, @NonNull TextView mrTNeutral, @NonNull TextView positivefeedback,
            @NonNull TableRow tableRow1, @NonNull TableRow tableRow1a, @NonNull TableRow tableRow2,
            @NonNull TableRow tableRow2a, @NonNull TableRow tableRow3, @NonNull TableRow tableRow3a,
            @NonNull TableRow tableRow4, @NonNull TableRow tableRow4a, @NonNull TextView trDNo,
            @NonNull TextView trDSoso, @NonNull TextView trDYes, @NonNull TextView trLNo,
            @NonNull TextView trLSoso, @NonNull TextView trLYes, @NonNull TextView trNo, @NonNull TextView trOk,
            @NonNull TextView trSoso, @NonNull TextView trWNo, @NonNull TextView trWSoso,
            @NonNull TextView trWYes, @NonNull TextView tradeRecord, @NonNull TextView willTradeAgain) {
        // Plain assignments with no checks; non-null values are ensured by bind, not by the
        // constructor.
        this.rootView = rootView;
        this.byBuyer = byBuyer;
        this.bySeller = bySeller;
        this.cardRatingRecord = cardRatingRecord;
        this.cardTradeRecord = cardTradeRecord;
        this.deliverOnTime = deliverOnTime;
        this.feedbackTotal = feedbackTotal;
        this.feedbackscore = feedbackscore;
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
        this.willTradeAgain = willTradeAgain;
    }

    /**
     * Returns the same NestedScrollView given to bind, typed more narrowly than ViewBinding's View
     * return so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root has no parent ViewGroup and
     * the caller must attach it itself.
     */
    @NonNull
    public static FragmentStoreProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; with attachToParent false, parent may be null.
     */
    @NonNull
    public static FragmentStoreProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attachment is requested makes LayoutInflater return the inflated
        // layout's own root rather than parent, which is what bind needs. When parent is non-null
        // it still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.fragment_store_profile_details, parent, false);
        // Attachment happens here, before bind runs, so the view is already added to parent by the
        // time bind checks the required ids.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id resolution is left to bind, so a layout missing any required view makes inflate
        // throw the same NullPointerException.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, not only one from inflate, but rootView must be a
     * NestedScrollView containing all forty-four ids. Lookups run in the listed order and stop at
     * the first absent view, so this order decides which id the error names. Example: if by_seller
     * and tr_ok are both absent, by_buyer is found and the by_seller check breaks out. The message
     * then names by_seller, and tr_ok is never looked up.
     */
    @NonNull
    public static FragmentStoreProfileDetailsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Reaching the end of the block means every lookup succeeded and the method has already
        // returned from inside it. The only way past the closing brace is a break.
        missingId: {
            // The id is stored before each lookup so that, if this find returns null, the throw
            // reports this exact id rather than the previous one.
            id = R.id.by_buyer;
            TextView byBuyer = ViewBindings.findChildViewById(rootView, id);
            if (byBuyer == null) {
                break missingId;
            }

            id = R.id.by_seller;
            TextView bySeller = ViewBindings.findChildViewById(rootView, id);
            if (bySeller == null) {
                break missingId;
            }

            id = R.id.card_rating_record;
            CardView cardRatingRecord = ViewBindings.findChildViewById(rootView, id);
            if (cardRatingRecord == null) {
                break missingId;
            }

            id = R.id.card_trade_record;
            CardView cardTradeRecord = ViewBindings.findChildViewById(rootView, id);
            if (cardTradeRecord == null) {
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

            // The rows are checked after the text and card views in the same chain, so a missing
            // row is reported only if every earlier lookup succeeded.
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

            id = R.id.will_trade_again;
            TextView willTradeAgain = ViewBindings.findChildViewById(rootView, id);
            if (willTradeAgain == null) {
                break missingId;
            }

            // The cast to NestedScrollView happens only after all lookups pass. A root of another
            // type with every id present therefore throws ClassCastException here, while a root
            // missing an id throws the NullPointerException first.
            return new FragmentStoreProfileDetailsBinding((NestedScrollView) rootView, byBuyer, bySeller,
                    cardRatingRecord, cardTradeRecord, deliverOnTime, feedbackTotal, feedbackscore,
                    listingAccuracy, memberRating, mrBBad, mrBGood, mrBNeutral, mrBad, mrGood,
                    mrNeutral, mrSBad, mrSGood, mrSNeutral, mrTBad, mrTGood, mrTNeutral,
                    positivefeedback, tableRow1, tableRow1a, tableRow2, tableRow2a, tableRow3,
                    tableRow3a, tableRow4, tableRow4a, trDNo, trDSoso, trDYes, trLNo, trLSoso,
                    trLYes, trNo, trOk, trSoso, trWNo, trWSoso, trWYes, tradeRecord, willTradeAgain);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message identifies the missing view; NullPointerException is thrown even
        // though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
