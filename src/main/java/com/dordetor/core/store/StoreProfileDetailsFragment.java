/*
 * Shows a store's feedback summary and rating tables in a fragment, and reveals a rating card with
 * an animation. onCreateView looks up every text view and hides the card 500 px below its layout
 * spot. A caller then passes a map of string values to updateProfileData. It counts the feedback
 * score and the positive-feedback figure from the last shown values to the new ones, fills the
 * other counts as plain text, and after 500 ms fades and slides the card into place. The start
 * values persist in fields between calls, so each update animates from the previous one.
 */
package com.dordetor.core.store;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class StoreProfileDetailsFragment extends Fragment {
	/**
	 * Start value of the next positive-feedback animation. It begins at 100 from onCreate and is
	 * then overwritten with each target, so an update animates from what is already on screen.
	 */
	private float initialFlt;
	/**
	 * Duration in milliseconds of both count animations.
	 */
	private final int raiseCountTime = 800;
	/**
	 * Start value of the next feedback-score animation: 0 at first, then the last target shown.
	 */
	private int initialValue;

	private TextView feedbackScoreTV, 
					 positiveFeedbackTV,
					 mrSellerGoodTV,
					 mrSellerBadTV,
					 mrSellerNeutralTV,
					 mrBuyerGoodTV,
					 mrBuyerBadTV,
					 mrBuyerNeutralTV,
					 mrTotalGoodTV,
					 mrTotalBadTV,
					 mrTotalNeutralTV,
					 trDelOnTimeYesTV,
					 trDelOnTimeNoTV,
					 trDelOnTimeSosoTV,
					 trTradeAgainYesTV,
					 trTradeAgainNoTV,
					 trTradeAgainSosoTV,
					 trListAccurateYesTV,
					 trListAccurateNoTV,
					 trListAccurateSosoTV;

	private CardView cardRatingRecord;

    public StoreProfileDetailsFragment() {

    }

    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_store_profile_details, container, false);

		feedbackScoreTV = root.findViewById(R.id.feedbackscore);
		positiveFeedbackTV = root.findViewById(R.id.positivefeedback);
		mrSellerGoodTV = root.findViewById(R.id.mr_s_good);
		mrSellerBadTV = root.findViewById(R.id.mr_s_bad);
		mrSellerNeutralTV = root.findViewById(R.id.mr_s_neutral);
		mrBuyerGoodTV = root.findViewById(R.id.mr_b_good);
		mrBuyerBadTV = root.findViewById(R.id.mr_b_bad);
		mrBuyerNeutralTV = root.findViewById(R.id.mr_b_neutral);
		mrTotalGoodTV = root.findViewById(R.id.mr_t_good);
		mrTotalBadTV = root.findViewById(R.id.mr_t_bad);
		mrTotalNeutralTV = root.findViewById(R.id.mr_t_neutral);
		trDelOnTimeYesTV = root.findViewById(R.id.tr_d_yes);
		trDelOnTimeNoTV = root.findViewById(R.id.tr_d_no);
		trDelOnTimeSosoTV = root.findViewById(R.id.tr_d_soso);
		trTradeAgainYesTV = root.findViewById(R.id.tr_w_yes);
		trTradeAgainNoTV = root.findViewById(R.id.tr_w_no);
		trTradeAgainSosoTV = root.findViewById(R.id.tr_w_soso);
		trListAccurateYesTV = root.findViewById(R.id.tr_l_yes);
		trListAccurateNoTV = root.findViewById(R.id.tr_l_no);
		trListAccurateSosoTV = root.findViewById(R.id.tr_l_soso);

        cardRatingRecord = root.findViewById(R.id.card_rating_record);

		// The card starts fully transparent and 500 px lower than its layout position; the delayed
		// animation in updateProfileData undoes this by animating alpha to 1 and translationY to
		// 0.
		ViewHelper.setAlpha(cardRatingRecord, 0);
		ViewHelper.setTranslationY(cardRatingRecord, ViewHelper.getTranslationY(cardRatingRecord) + 500.0f);

		return root;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Example: with 100 here and a first positive feedback of "98.5", the figure counts down
		// from 100.00 to 98.50, while the score counts up from 0.
		initialFlt = 100.0f;
		initialValue = 0;
	}

	/**
	 * Must run after onCreateView, since it writes to the views found there. Every value is cast
	 * to String, so other value types throw ClassCastException. FeedbackScore must parse as an int
	 * and Positive Feedback as a float, or parsing throws. The nine rating counts and nine trade
	 * answers are shown exactly as given, without parsing.
	 */
	public void updateProfileData(HashMap<?, ?> profMap) {
		String feedbackScore = (String) profMap.get("FeedbackScore");
		String positiveFeedback = (String) profMap.get("Positive Feedback");

		String mrSellerGood = (String) profMap.get("RatingBySellerGood");
		String mrSellerBad = (String) profMap.get("RatingBySellerBad");
		String mrSellerNeutral = (String) profMap.get("RatingBySellerNeutral");
		String mrBuyerGood = (String) profMap.get("RatingByBuyerGood");
		String mrBuyerBad = (String) profMap.get("RatingByBuyerBad");
		String mrBuyerNeutral = (String) profMap.get("RatingByBuyerNeutral");
		String mrTotalGood = (String) profMap.get("RatingByTotalGood");
		String mrTotalBad = (String) profMap.get("RatingByTotalBad");
		String mrTotalNeutral = (String) profMap.get("RatingByTotalNeutral");

		int targetFeedbackScore = Integer.parseInt(feedbackScore);
		float targetPositiveFeedback = Float.parseFloat(positiveFeedback);

		// Both animations start from the stored values before those are replaced. A first call
		// with score "42" counts 0 to 42, and a later call with "45" counts 42 to 45.
		runInt(feedbackScoreTV, initialValue, targetFeedbackScore);
		runFloat(positiveFeedbackTV, initialFlt, targetPositiveFeedback);
		initialValue = targetFeedbackScore;
		initialFlt = targetPositiveFeedback;

		mrSellerGoodTV.setText(mrSellerGood);
		mrSellerBadTV.setText(mrSellerBad);
		mrSellerNeutralTV.setText(mrSellerNeutral);
		mrBuyerGoodTV.setText(mrBuyerGood);
		mrBuyerBadTV.setText(mrBuyerBad);
		mrBuyerNeutralTV.setText(mrBuyerNeutral);
		mrTotalGoodTV.setText(mrTotalGood);
		mrTotalBadTV.setText(mrTotalBad);
		mrTotalNeutralTV.setText(mrTotalNeutral);


		String trDelOnTimeYes = (String) profMap.get("DeliverOnTimeYes");
		String trDelOnTimeNo = (String) profMap.get("DeliverOnTimeNo");
		String trDelOnTimeSoso = (String) profMap.get("DeliverOnTimeSoso");
		String trTradeAgainYes = (String) profMap.get("WillTradeAgainYes");
		String trTradeAgainNo = (String) profMap.get("WillTradeAgainNo");
		String trTradeAgainSoso = (String) profMap.get("WillTradeAgainSoso");
		String trListAccurateYes = (String) profMap.get("ListingAccuracyYes");
		String trListAccurateNo = (String) profMap.get("ListingAccuracyNo");
		String trListAccurateSoso = (String) profMap.get("ListingAccuracySoso");

		trDelOnTimeYesTV.setText(trDelOnTimeYes);
		trDelOnTimeNoTV.setText(trDelOnTimeNo);
		trDelOnTimeSosoTV.setText(trDelOnTimeSoso);
		trTradeAgainYesTV.setText(trTradeAgainYes);
		trTradeAgainNoTV.setText(trTradeAgainNo);
		trTradeAgainSosoTV.setText(trTradeAgainSoso);
		trListAccurateYesTV.setText(trListAccurateYes);
		trListAccurateNoTV.setText(trListAccurateNo);
		trListAccurateSosoTV.setText(trListAccurateSoso);

		// The reveal is skipped when the fragment has no activity. Otherwise a Handler on the
		// calling thread starts it 500 ms later. Calling again replays it toward the same end
		// state, so the card stays visible.
		if (getActivity() != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ViewPropertyAnimator.animate(cardRatingRecord)
                            .setInterpolator(new DecelerateInterpolator())
                            .alpha(1)
							.translationY(0);
                }
            }, 500);
        }
	}

	/**
	 * Animates a float over raiseCountTime and shows each frame with at least one integer digit
	 * and exactly two decimals, so 98.456 shows as "98.46" and 0.5 as "0.50".
	 */
	private void runFloat(final TextView _view, float pValue1, final float pValue2) {
		ValueAnimator animator = ValueAnimator.ofFloat(pValue1, pValue2);
		animator.setDuration(raiseCountTime);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator _animator) {
				NumberFormat formatter = new DecimalFormat("##0.00");
				_view.setText(formatter.format(Float.parseFloat(_animator.getAnimatedValue().toString())));
			}
		});
		animator.start();
	}

	/**
	 * Counts an integer from pValue1 to pValue2 over raiseCountTime and writes each frame's value
	 * as plain text, so the last frame shows pValue2.
	 */
	private void runInt(final TextView _view, int pValue1, int pValue2) {
		ValueAnimator animator = ValueAnimator.ofInt(pValue1, pValue2);
		if (animator != null) {
			animator.setDuration(raiseCountTime);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					_view.setText(animation.getAnimatedValue().toString());
				}
			});
			animator.start();
		}
	}
}
