package com.dordetor.core.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.QNA;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.Utils;

import java.util.List;

/**
 * One adapter, two row layouts chosen by revamp for its whole lifetime.
 */
public class ProductDetailQnAAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<QNA> mDataset;
	private Activity _instance;
	private boolean revamp;

	// Provide a suitable constructor (depends on the kind of dataset)
	public ProductDetailQnAAdapter(List<QNA> myDataset, Activity instance, boolean revamp) {
		mDataset = myDataset;
		_instance = instance;
		this.revamp = revamp;
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView askerText;
		TextView askerName;
		TextView askerQuestion;
		TextView sellerText;
		TextView sellerName;
		TextView sellerAnswer;
		BezelImageView sellerTextBackground;
		LinearLayout seller_answer_layout;
		ImageView sellerImage;

		TextView qna_username;
		TextView qna_question;
		TextView qna_seller_answer;
		LinearLayout qna_question_layout;

		/**
		 * Only the views of the chosen layout are looked up and the others stay null, so binding
		 * must branch on the same revamp flag.
		 */
		public ViewHolder(View v, boolean revamp) {
			super(v);

			if (!revamp){
				askerText = (TextView) v.findViewById(R.id.asker_text);
				askerName = (TextView) v.findViewById(R.id.asker_name);
				askerQuestion = (TextView) v.findViewById(R.id.asker_question);
				sellerText = (TextView) v.findViewById(R.id.seller_text);
				sellerName = (TextView) v.findViewById(R.id.seller_name);
				sellerAnswer = (TextView) v.findViewById(R.id.seller_answer);
				sellerTextBackground = (BezelImageView) v.findViewById(R.id.seller_text_circle);
				seller_answer_layout = (LinearLayout) v.findViewById(R.id.seller_answer_layout);
				sellerImage = (ImageView) v.findViewById(R.id.seller_store_icon);
			}
			else{
				qna_username = (TextView) v.findViewById(R.id.qna_user_name);
				qna_question = (TextView) v.findViewById(R.id.qna_question);
				qna_seller_answer = (TextView) v.findViewById(R.id.qna_answer);
				qna_question_layout = (LinearLayout) v.findViewById(R.id.qna_question_layout);
			}
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		if (!revamp){
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_qna_list_item, parent, false);
			ViewHolder vh = new ViewHolder(v, revamp);
			return vh;
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_qna_list_item_revamp, parent, false);
			ViewHolder vh = new ViewHolder(v, revamp);
			return vh;
		}
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// - get element from your dataset at this position
		// - replace the contents of the view with that element
		ViewHolder viewHolder = (ViewHolder) holder;
		QNA qna = mDataset.get(position);
		if (!revamp){
			// The avatar letter is the upper-cased first character, so an empty user ID throws
			// StringIndexOutOfBoundsException.
			viewHolder.askerText.setText(String.valueOf(qna.getUserId().charAt(0)).toUpperCase());
			viewHolder.askerName.setText(qna.getUserId());
			viewHolder.askerQuestion.setText(qna.getQuestion());

			Utils.setProfilePhotoForSellerRow(_instance.getApplicationContext(), viewHolder.sellerImage, R.color.transparent, qna.getSellerId(), viewHolder.sellerText, viewHolder.sellerTextBackground);

			viewHolder.sellerText.setText(String.valueOf(qna.getSellerId().charAt(0)).toUpperCase());

			// Removes every "@1" from the shown seller name, so "shop@1" shows as "shop".
			viewHolder.sellerName.setText(String.valueOf(qna.getSellerId()).replace("@1",""));

			// An unanswered question comes as the text "null" in any letter case, and the answer
			// block is then hidden. getAnswer must not return null here.
			if(qna.getAnswer().equalsIgnoreCase("null")){
				viewHolder.seller_answer_layout.setVisibility(View.GONE);
			} else {
				viewHolder.seller_answer_layout.setVisibility(View.VISIBLE);
				viewHolder.sellerAnswer.setText(qna.getAnswer());
			}
		} else {
			viewHolder.qna_username.setText(qna.getUserId());
			viewHolder.qna_question.setText(qna.getQuestion());
			// In the revamp layout, no answer hides qna_question_layout.
			if(qna.getAnswer().equalsIgnoreCase("null")){
				viewHolder.qna_question_layout.setVisibility(View.GONE);
			} else {
				viewHolder.qna_question_layout.setVisibility(View.VISIBLE);
				viewHolder.qna_seller_answer.setText(qna.getAnswer());
			}
		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return mDataset.size();
	}
}
