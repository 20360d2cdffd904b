/*
 * Binds each QNA row to a list item and asks the owning fragment for the next page of questions.
 * getView reuses rows through a ViewHolder kept in the view tag. It hides the answer block for
 * unanswered rows, reformats the stored dates for display, and changes the labels and icons when
 * the signed-in user is the seller. When the last row is drawn, it raises the fragment's public
 * page counter and calls getQNA. The dataEmpty and requestedSize fields keep that request from
 * firing again while no new rows have arrived.
 */
package com.ixveria.dordetor.messaging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordetor.buyer.R;
import com.dordetor.core.sql.QNA;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QNAListAdapter extends ArrayAdapter<QNA> {

	int page;
	private Activity _instance;
	List<QNA> qnaList;
	LayoutInflater inflater;
	/**
	 * The fragment sets this flag: true after the server reports no more data, and false once a
	 * page of rows arrives.
	 */
	private boolean dataEmpty = false;
	/**
	 * The list size at which the last next-page request fired, or -1 when none has fired since the
	 * last clear.
	 */
	private int requestedSize = -1;
	private QNAListFragment qnaNewListFragment;
	/**
	 * Parses the "yyyy-MM-dd HH:mm:ss" strings that the fragment stores in each QNA.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); // PARSE STRING TO DATE
	SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH); // DISPLAY FORMAT
	public QNAListAdapter(Activity instance, int resource, List<QNA> qnaList, QNAListFragment qnaNewListFragment) {
		super(instance, resource, qnaList);

		this._instance = instance;
		this.inflater = (LayoutInflater) _instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.qnaList = qnaList;
		this.qnaNewListFragment = qnaNewListFragment;

	}

	/**
	 * This counter is separate from the fragment's page field, which is the one that drives
	 * requests.
	 */
	public int getPage() {
		return page;
	}

	/**
	 * A cleared list (a reload from page 1) may fetch the next page again from its last row.
	 */
	@Override
	public void clear() {
		super.clear();
		requestedSize = -1;
	}

	@SuppressLint({ "NewApi", "ViewHolder", "SimpleDateFormat" }) 
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position,View convertView,ViewGroup parent) {
		
		// Get the current QnA item
		QNA q = getItem(position);
		ViewHolder holder;
		
		// CHeck if a view can be reused, if not specify how the view should display
		if(convertView == null){
			// Inflation happens only when no recycled view is passed in, so the findViewById
			// lookups run once per row view.
			convertView = _instance.getLayoutInflater().inflate(R.layout.qna_item_list, null);
			
			holder = new ViewHolder();

			holder.qnaQTV = (TextView) convertView.findViewById(android.R.id.text1);
			holder.qnaATV = (TextView) convertView.findViewById(android.R.id.text2);
			holder.qDateTV = (TextView) convertView.findViewById(R.id.qDate);               
			holder.aDateTV = (TextView) convertView.findViewById(R.id.aDate);               
			holder.replyTV = (TextView) convertView.findViewById(R.id.reply);
			holder.sellerTV = (TextView) convertView.findViewById(R.id.seller);
			holder.userTV = (TextView) convertView.findViewById(R.id.buyer);
			holder.questionWrapper = (RelativeLayout) convertView.findViewById(R.id.questionWrapper);
			holder.answerWrapper = (RelativeLayout) convertView.findViewById(R.id.answerWrapper);
			holder.separator = convertView.findViewById(R.id.separator);
			holder.productTitleTV = (TextView) convertView.findViewById(R.id.productTitle);
			holder.qImage = (ImageView) convertView.findViewById(R.id.qImage);
			holder.qImage2 = (ImageView) convertView.findViewById(R.id.qImage2);
			holder.aImage = (ImageView) convertView.findViewById(R.id.aImage);
			holder.aImage2 = (ImageView) convertView.findViewById(R.id.aImage2);

			convertView.setTag(holder);
		} 
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.qnaQTV.setText(Utils.htmlDecode(q.getQuestion()));

		// An answer equal to the text "null" marks an unanswered question, so the answer block and
		// its separator are hidden.
		if(q.getAnswer().equals("null")) {
			holder.answerWrapper.setVisibility(View.GONE);
			holder.separator.setVisibility(View.GONE);
		} else {
			holder.answerWrapper.setVisibility(View.VISIBLE);
			holder.separator.setVisibility(View.VISIBLE);
			holder.qnaATV.setText(Utils.htmlDecode(q.getAnswer()));
		}

		String qDate = null;
		String aDate = null;
		// A ParseException leaves qDate or aDate null, and that null value is still passed to
		// generatePostTime.
		try {
			Date dq = sdf.parse(q.getQDate());
			qDate = newFormat.format(dq);
			
			if(!q.getADate().equals("null")) {
				Date da = sdf.parse(q.getADate());
				aDate = newFormat.format(da);
			}

			
		} 
		catch (ParseException e) {
			
			Utils.printException(e);
		}
		
		holder.qDateTV.setText(Utils.generatePostTime(qDate, _instance));
		if(aDate != null) {
			holder.aDateTV.setText(Utils.generatePostTime(aDate, _instance));
		}

		// A "null" product title becomes empty text; the title is shown in userTV, while
		// productTitleTV is hidden.
		String productTitle = q.getProductTitle().equals("null") ? "" : q.getProductTitle();
		holder.productTitleTV.setText(productTitle);

		// Strips every "@1" from the seller and buyer ids before they are compared or shown.
		String seller = q.getSellerId().replace("@1", "");
		String buyer = q.getUserId().replace("@1", "");
		
		holder.productTitleTV.setVisibility(View.GONE);

		holder.userTV.setText(Utils.htmlDecode(productTitle));
		holder.qImage.setVisibility(View.GONE);
		holder.qImage2.setVisibility(View.VISIBLE);
		
		// When the signed-in user is the seller, the row reads "Reply to <buyer>" and shows
		// aImage2; otherwise it shows the seller and aImage.
		if(seller.equals(User.getUserName( _instance))) {
			holder.sellerTV.setText("Reply to " + buyer);
			
			holder.aImage.setVisibility(View.GONE);
			holder.aImage2.setVisibility(View.VISIBLE);
		} else {
			holder.sellerTV.setText(seller);
			
			holder.aImage.setVisibility(View.VISIBLE);
			holder.aImage2.setVisibility(View.GONE);
		}
		

		// Next page fires only at the last row, while more data may exist, and only once per list
		// size. With 30 rows, drawing row 29 sets requestedSize to 30 and moves the fragment to
		// page 2. Redrawing row 29 does nothing until the list grows to 60, when row 59 asks for
		// page 3.
		if (position == (qnaList.size()-1) && !dataEmpty && qnaList.size() != requestedSize) {
			requestedSize = qnaList.size();
			qnaNewListFragment.page++;
			qnaNewListFragment.getQNA();
		}
		
		return convertView;
	}
	
	public static class ViewHolder {
		TextView qnaQTV;
		TextView qnaATV;
		TextView qDateTV;
		TextView aDateTV;
		TextView replyTV;
		TextView sellerTV;
		TextView userTV;
		RelativeLayout questionWrapper;
		RelativeLayout answerWrapper;
		View separator;
		TextView productTitleTV;
		ImageView qImage2;
		ImageView qImage;
		ImageView aImage;
		ImageView aImage2;
	}
	
	public void isDataEmpty(boolean dataEmpty) {
		this.dataEmpty = dataEmpty;
	}
	
	public void setPage(int p) {
		page = p;
	}

}
