/*
 * Click handler that opens the feedback screen class chosen by the order detail activity, passing
 * along which order the feedback is about.
 */
package com.dordetor.core.profile;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements android.view.View.OnClickListener {

	final private MyBuyNowOrderDetailActivityNew activity;

	FeedbackClickListener(MyBuyNowOrderDetailActivityNew appCompatActivity) {
		this.activity = appCompatActivity;
	}

	@Override
	public void onClick(View v) {
		Intent feedbackActivity = new Intent(activity._instance, activity.getFeedbackActivityClass());
		// The static selected_id is read at click time, so the text is, e.g., "Order Id : 123"
		// followed by a newline.
		feedbackActivity.putExtra("Extra_Info", "Order Id : " + MyBuyNowOrderDetailActivityNew.selected_id + "\n");

		activity.startActivity(feedbackActivity);
	}


}
