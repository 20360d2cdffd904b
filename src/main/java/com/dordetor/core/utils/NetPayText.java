package com.dordetor.core.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordetor.core.R;

/*
	- a customizable way of setting 2 text views to represent the net pay icon

 */
public class NetPayText {
	private Activity _instance;

	/**
	 * Builds two 12sp labels, "Net" in orange and "Pay" in purple, and appends them to textBox.
	 * The application context carries no activity theme, so color and size are set explicitly.
	 */
	public NetPayText(Activity instance,LinearLayout textBox) {
		// shared wrap-content layout params for both text views in the linear layout
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// sets the font color, font size and text of the net text view
		TextView netText = new TextView(
				instance.getApplicationContext());
		netText.setLayoutParams(params);
		netText.setText("Net");
		netText.setTextColor(instance.getResources().getColor(
				R.color.netpay_orange));
		netText.setTextSize(12);

		// sets the font color, font size and text of the pay text view
		TextView payText = new TextView(
				instance.getApplicationContext());
		payText.setLayoutParams(params);
		payText.setText("Pay");
		payText.setTextColor(instance.getResources().getColor(
				R.color.netpay_purple));
		payText.setTextSize(12);

		//if the layout has the views count of more than 1 then it doesnt add it to the box.
		//prevents the reposition of the views upon subsequent reloads
		if(textBox.getChildCount() <= 1){
			// adds the views to the layout
			textBox.addView(netText);
			// A box with 0 or 1 children receives both views, leaving 2 or 3 children. After that,
			// later calls add nothing.
			textBox.addView(payText);
		}
	}
}
