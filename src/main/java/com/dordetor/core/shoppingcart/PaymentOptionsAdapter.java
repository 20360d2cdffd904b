/*
 * Supplies ListView rows for payment options, each row showing a gateway icon and an amount taken
 * from paymentAmtHM. The row count is the number of map entries, not the number of gateways.
 * Without a "VISA" key the rows are shifted so that only the last two layouts appear. getView
 * fills a recycled row in two passes: the first sets the amount text, the second sets the icon and
 * the recommended label.
 */
package com.dordetor.core.shoppingcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

import java.util.HashMap;

public class PaymentOptionsAdapter extends BaseAdapter
{

	PaymentOptionsActivity paymentOptionsActivity;
	/**
	 * Expected keys are "VISA" (checked only for presence), "NET_TOTAL" and "PAYPAL_AMT". Every
	 * entry adds one row.
	 */
	HashMap<String, String> paymentAmtHM;
	private LayoutInflater inflater = null;
	private static final int HEADER_VIEW = 0;
	private static final int CONTENT_VIEW = 1;

	public PaymentOptionsAdapter(PaymentOptionsActivity paymentOptionsActivity, HashMap<String, String> paymentAmtHM)
	{
		this.paymentOptionsActivity = paymentOptionsActivity;
		this.paymentAmtHM = paymentAmtHM;
		inflater = (LayoutInflater) paymentOptionsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	{
		// For example, a map holding only NET_TOTAL and PAYPAL_AMT gives two rows, which the shift
		// turns into positions 8 and 9.
		return paymentAmtHM.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;
		// A new row is inflated and gets its ViewHolder only when nothing is recycled. A recycled
		// view already carries its holder as its tag.
		if (convertView == null)
		{
			vi = inflater.inflate(R.layout.payment_options_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.paymentOptRecomendedTxt = (TextView) vi.findViewById(R.id.recommended);
			viewHolder.paymentOptImg = (ImageView) vi.findViewById(R.id.paymentOptImg);
			viewHolder.paymentOptAmtTxt = (TextView) vi.findViewById(R.id.paymentAmtText);
			vi.setTag(viewHolder);
		}

		ViewHolder mHolder = (ViewHolder) vi.getTag();
		// Recycled rows may still show the label from an earlier position, so it is hidden here
		// and turned on again only for positions 0 to 2.
		mHolder.paymentOptRecomendedTxt.setVisibility(View.GONE);

		// Without the VISA entry only the last options are shown, so shift the index
		if (!paymentAmtHM.containsKey("VISA"))
		{
			// For example, row 0 becomes 8 (the Dordetor icon) and row 1 becomes 9 (PayPal).
			position += 8;
		}

		// Positions 0 to 8 all show NET_TOTAL. Position 9 shows PAYPAL_AMT and the PayPal icon,
		// but only when that key has a value.
		switch (position)
		{
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			String amount = paymentAmtHM.get("NET_TOTAL");
			mHolder.paymentOptAmtTxt.setText("RM " + Utils.moneyFormat(amount));
			break;
		case 9:
			String paypalAmount = paymentAmtHM.get("PAYPAL_AMT");
			if (paypalAmount != null)
			{
				mHolder.paymentOptAmtTxt.setText("RM " + Utils.moneyFormat(paypalAmount));
				mHolder.paymentOptImg.setImageResource(R.drawable.ic_paypal_gateway);
			}
			else
			{
				break;
			}
		}

		// Picks the icon by position. Position 9 falls through to default, so it keeps the icon
		// set in the first switch.
		switch (position)
		{
		case 0:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_visa_gateway);
			mHolder.paymentOptRecomendedTxt.setVisibility(View.VISIBLE);
			break;
		case 1:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_mastercard_gateway);
			mHolder.paymentOptRecomendedTxt.setVisibility(View.VISIBLE);
			break;
		case 2:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_amex_gateway);
			mHolder.paymentOptRecomendedTxt.setVisibility(View.VISIBLE);
			break;
		case 3:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_maybank_gateway);
			break;
		case 4:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_cimbclicks_gateway);
			break;
		case 5:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_hongleong);
			break;
		case 6:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_public_bank);
			break;
		case 7:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_fpx_gateway);
			break;
		case 8:
			mHolder.paymentOptImg.setImageResource(R.drawable.ic_dordetor_gateway);
			break;

		default:
			break;
		}
		return vi;
	}

	/**
	 * Caches the row's child views so that getView does not call findViewById again for a recycled
	 * row.
	 */
	public static class ViewHolder
	{
		public ImageView paymentOptImg;
		public TextView paymentOptAmtTxt;
		public TextView paymentOptRecomendedTxt;
	}

}
