/*
 * Binds a list of rating entries to a RecyclerView and drives paged loading as the user scrolls.
 * Each non-null model picks its row layout through its ratingType. A null entry stands for a
 * progress row, which shows a spinner or a retry control depending on loadFailed. The scroll
 * listener added in the constructor asks the load-more listener for the next page when the last
 * visible row comes within five of the end, then blocks further requests until setLoaded is
 * called. After setLoadFailed(true) it instead calls the retry listener, at most once every five
 * seconds. ratingViewFrom decides whether rating rows are styled for a store list or a product
 * list.
 */
package com.dordetor.core.store;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreRatingModel;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoreRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * How close to the end a load starts. With 20 rows and row 15 the last visible, 20 <= 15 + 5
	 * triggers it.
	 */
	private int visibleThreshold = 5;
	public static final int RATING_LIST_FROM_STORE = 0;
	public static final int RATING_LIST_FROM_PRODUCT = 1;
	/**
	 * Read on every bind. RATING_LIST_FROM_STORE gives coloured rating badges and product
	 * thumbnails; any other value gives coloured text and rating icons.
	 */
	public int ratingViewFrom = 0;
	public static final int RECYCLER_LAYOUT_STORE = 1;
	public static final int RECYCLER_LAYOUT_PRODUCT = 2;
	public static final int RECYCLER_LAYOUT_PROGRESS = 5;
	/**
	 * True from the moment a page is requested until the owner calls setLoaded. Without it, every
	 * scroll event near the end would request another page.
	 */
	private boolean loading;
	public ArrayList<StoreRatingModel> ratingList;
	private OnRetryListener onRetryListener;
	private OnReplyClickListener mReplyClickListener;
	/**
	 * Cleared for five seconds after each scroll-triggered retry.
	 */
	private boolean canRetry = true;
	private int totalItemCount;
	private int lastVisibleItem;
	private OnItemClickListener mItemClickListener;
	private OnLoadMoreListener onLoadMoreListener;
	public AppCompatActivity _instance;
	private boolean loadFailed;

	public StoreRatingAdapter(AppCompatActivity activity, ArrayList<StoreRatingModel> ratingList, RecyclerView recyclerView) {
		this._instance = activity;
		this.ratingList = ratingList;
		// Stable ids come from getItemId: the model's ratingId, or -1 for a progress row.
		setHasStableIds(true);

		final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				// Only linear layout managers, which include grids, are handled; with any other
				// manager no loading or retry is triggered.
				if ((layoutManager instanceof LinearLayoutManager)) {
					LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
					totalItemCount = linearLayoutManager.getItemCount();
					lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

					if (!loading) {
						if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
							if (onLoadMoreListener != null)
								onLoadMoreListener.onLoadMore();
							// Set even when no listener is registered, so nothing loads until
							// setLoaded is called.
							loading = true;
						}
					}

					// Runs apart from the loading flag. Once a load has failed, scrolling near the
					// end calls onRetry, and canRetry limits that to one call per five seconds.
					if (canRetry && loadFailed && totalItemCount <= (lastVisibleItem + visibleThreshold) && onRetryListener != null) {
						canRetry = false;
						// The no-argument Handler is bound to the thread running the scroll
						// callback, so canRetry is reset on that same thread.
						new Handler().postDelayed(new Runnable() {
							public void run() {
								canRetry = true;
							}
						}, 5000);
						onRetryListener.onRetry();
					}
				}
			}
		};

		recyclerView.addOnScrollListener(scrollListener);
	}

	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof StoreRatingViewHolder) {
			StoreRatingViewHolder storeHolder = (StoreRatingViewHolder) holder;
			StoreRatingModel item = getItem(position);
			// Every "@1" is removed from the ids before capitalizing. These cleaned names are also
			// compared with the signed-in user's name further down.
			String fromUser = Utils.capitalize(item.fromUserId.replace("@1",""));
			String toUser = Utils.capitalize(item.toUserId.replace("@1",""));
			storeHolder.raterPostedDateTV.setText(item.getFormattedDatePosted());
			// CRLF pairs become single newlines before HTML entities are decoded.
			storeHolder.raterCommentTV.setText(String.format("%s", Utils.htmlDecode(item.commentMsg.replace("\r\n", "\n"))));
			storeHolder.raterTV.setText(fromUser);

			String status = item.rating;
			if (ratingViewFrom == RATING_LIST_FROM_STORE) {
				if (status.equalsIgnoreCase("G")) {
					storeHolder.ratingTV.setText("GOOD");
					storeHolder.ratingTV.setBackgroundColor(ContextCompat.getColor(storeHolder.ratingTV.getContext(), R.color.rating_good));
				} else if (status.equalsIgnoreCase("N")) {
					storeHolder.ratingTV.setText("NEUTRAL");
					storeHolder.ratingTV.setBackgroundColor(ContextCompat.getColor(storeHolder.ratingTV.getContext(), R.color.rating_neutral));
				} else if (status.equalsIgnoreCase("B")) {
					storeHolder.ratingTV.setText("BAD");
					storeHolder.ratingTV.setBackgroundColor(ContextCompat.getColor(storeHolder.ratingTV.getContext(), R.color.rating_bad));
				}
				// productId must hold an integer string, or parsing throws. When no thumbnail URL
				// comes back, any pending Picasso load into this recycled view is cancelled so an
				// earlier row's image cannot arrive later, and the placeholder is shown.
				String productUrl = Shared.getThumbnailImageUrl(Integer.parseInt(item.productId), _instance);
				if (productUrl != null) {
					Picasso.with(storeHolder.productIV.getContext())
							.load(productUrl)
							.placeholder(R.drawable.ic_place_holder)
							.into(storeHolder.productIV);
					storeHolder.productIV.setPadding(0, 0, 0, 0);
					storeHolder.productIV.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

						}
					});
				} else {
					Picasso.with(storeHolder.productIV.getContext()).cancelRequest(storeHolder.productIV);
					storeHolder.productIV.setImageResource(R.drawable.ic_place_holder);
				}
			} else {
				// In product mode the image view shows a rating icon instead of a thumbnail. It
				// gets 10 dp of padding, and the label's margins are cleared.
				int ratingDrawable = 0;
				if (status.equalsIgnoreCase("G")) {
					storeHolder.ratingTV.setText("GOOD");
					storeHolder.ratingTV.setTextColor(ContextCompat.getColor(storeHolder.ratingTV.getContext(), R.color.rating_good));
					ratingDrawable = R.drawable.ic_good_rating;
				} else if (status.equalsIgnoreCase("N")) {
					storeHolder.ratingTV.setText("NEUTRAL");
					storeHolder.ratingTV.setTextColor(ContextCompat.getColor(storeHolder.ratingTV.getContext(), R.color.rating_neutral));
					ratingDrawable = R.drawable.ic_neutral_rating;
				} else if (status.equalsIgnoreCase("B")) {
					storeHolder.ratingTV.setText("BAD");
					storeHolder.ratingTV.setTextColor(ContextCompat.getColor(storeHolder.ratingTV.getContext(), R.color.rating_bad));
					ratingDrawable = R.drawable.ic_bad_rating;
				}
				storeHolder.productIV.setImageResource(ratingDrawable);
				storeHolder.raterPostedDateTV.setPadding(0, 0, 0, 0);
				RelativeLayout.LayoutParams ratingLP = (RelativeLayout.LayoutParams) storeHolder.ratingTV.getLayoutParams();
				ratingLP.setMargins(0, 0, 0, 0);
				storeHolder.ratingTV.setLayoutParams(ratingLP);
				int padding = Utils.dpToPx(storeHolder.productIV.getContext(), 10);
				storeHolder.productIV.setPadding(padding, padding, padding, padding);
			}

			// A follow-up is shown only beneath a response, and only when followUpMsg is non-null.
			if (item.replyMsg != null) {
				storeHolder.responderTV.setText("Response");
				storeHolder.responderCommentTV.setText(String.format("%s", Utils.htmlDecode(item.replyMsg)));
				storeHolder.responderWrapper.setVisibility(View.VISIBLE);
				if (item.followUpMsg != null) {
					storeHolder.followupTV.setText("Follow-up");
					storeHolder.followupCommentTV.setText(Utils.htmlDecode(item.followUpMsg));
					storeHolder.followupWrapper.setVisibility(View.VISIBLE);
				} else {
					storeHolder.followupWrapper.setVisibility(View.GONE);
				}
			} else {
				storeHolder.responderWrapper.setVisibility(View.GONE);
			}
			String currentUserName = User.getUserName(_instance.getApplicationContext());
			storeHolder.replyTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read at click time rather than captured at bind time,
					// because the row can move after binding. NO_POSITION means the row has been
					// removed, and the click is ignored.
					int currentPosition = holder.getAdapterPosition();
					if (mReplyClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
						mReplyClickListener.onReplyClick(view, currentPosition);
					}
				}
			});

			// The reply action appears for the rater once a response exists but no follow-up yet,
			// or for the rated user while no response exists. Names match ignoring case. Example:
			// with a response and no follow-up, only the user matching fromUser sees it.
			if (item.replyMsg != null && item.followUpMsg == null && (fromUser.equalsIgnoreCase(currentUserName))) {
				storeHolder.replyActionWrapper.setVisibility(View.VISIBLE);
			} else if (item.replyMsg == null && (toUser.equalsIgnoreCase(currentUserName))) {
				storeHolder.replyActionWrapper.setVisibility(View.VISIBLE);
			} else {
				storeHolder.replyActionWrapper.setVisibility(View.GONE);
			}
		} else if (holder instanceof ProductRatingViewHolder) {
			// product rating rows have nothing to bind
		} else if (holder instanceof ProgressViewHolder) {
			((ProgressViewHolder) holder).switcher.setDisplayedChild(loadFailed ? 1 : 0);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Returns null for any view type other than the three constants, so every model's
		// ratingType must be one of them.
		if (viewType == RECYCLER_LAYOUT_STORE) {
			View storeRatingView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_store_rating, parent, false);
			return new StoreRatingViewHolder(storeRatingView);
		} else if (viewType == RECYCLER_LAYOUT_PRODUCT) {
			View categoryView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_category, parent, false);
			return new ProductRatingViewHolder(categoryView);
		} else if (viewType == RECYCLER_LAYOUT_PROGRESS) {
			View progressWheelView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress_wheel, parent, false);
			return new ProgressViewHolder(progressWheelView);
		} else {
			return null;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry marks the progress row.
		if (ratingList.get(position) != null) {
			return ratingList.get(position).ratingType;
		} else {
			return RECYCLER_LAYOUT_PROGRESS;
		}
	}

	
	@Override
	public int getItemCount() {
		return ratingList.size();
	}

	
	/**
	 * Only notifies the view; the caller must already have inserted the entry into ratingList at
	 * that position.
	 */
	public void addItem(int position) {
		notifyItemInserted(position);
	}

	
	@Override
	public long getItemId(int position) {
		if (ratingList.get(position) == null) {
			return -1;
		} else {
			return ratingList.get(position).ratingId;
		}
	}


	public StoreRatingModel getItem(int position) {
		return ratingList.get(position);
	}
	
	/**
	 * Only stores the flag. A progress row switches between its spinner (child 0) and its retry
	 * view (child 1) the next time it is bound, so the caller must notify a change for that row.
	 */
	public void setLoadFailed(boolean loadFailed) {
		this.loadFailed = loadFailed;
	}

	/**
	 * Re-arms the scroll listener, so the next approach to the end requests another page.
	 */
	public void setLoaded() {
		this.loading = false;
	}

	public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	public void setOnReplyClickListener(OnReplyClickListener mReplyClickListener) {
		this.mReplyClickListener = mReplyClickListener;
	}

	/**
	 * It must be set before a progress row can be clicked.
	 */
	public void setOnRetryListener(OnRetryListener onRetryListener) {
		this.onRetryListener = onRetryListener;
	}

	public static class ProductRatingViewHolder extends RecyclerView.ViewHolder {
		public ProductRatingViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static class StoreRatingViewHolder extends RecyclerView.ViewHolder {
		public TextView ratingTV,
				 		raterPostedDateTV,
						raterTV,
						raterCommentTV,
						responderTV, 
					 	responderCommentTV,
					 	followupTV,
					 	followupCommentTV,
					 	replyTV;
		public RelativeLayout responderWrapper, followupWrapper, replyActionWrapper;
		public ImageView productIV;
		
		public StoreRatingViewHolder(View itemView) {
			super(itemView);

			productIV = itemView.findViewById(R.id.img_product);
			ratingTV = itemView.findViewById(R.id.txt_rating);
			raterPostedDateTV = itemView.findViewById(R.id.txt_date_posted);
			raterTV = itemView.findViewById(R.id.txt_rater);
			raterCommentTV = itemView.findViewById(R.id.txt_rater_comment);
			responderTV = itemView.findViewById(R.id.txt_responder);
			responderCommentTV = itemView.findViewById(R.id.txt_responder_comment);
			responderWrapper = itemView.findViewById(R.id.responder_wrapper);
			followupTV = itemView.findViewById(R.id.txt_followerup);
			followupCommentTV = itemView.findViewById(R.id.txt_followup_comment);
			followupWrapper = itemView.findViewById(R.id.followup_wrapper);
			replyTV = itemView.findViewById(R.id.txt_title_reply);
			replyActionWrapper = itemView.findViewById(R.id.reply_wrapper);
		}
	}

	/**
	 * Inner rather than static so its click handler can reach the adapter's retry listener. A tap
	 * on the retry area calls onRetry directly, without the five-second canRetry limit.
	 */
	public class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ProgressWheel progressWheel;
		public TextView retryTV;
		public ViewSwitcher switcher;
		public FrameLayout retryParent;

		public ProgressViewHolder(View itemView) {
			super(itemView);
			progressWheel = itemView.findViewById(R.id.progress_wheel);
			retryTV = itemView.findViewById(R.id.txt_retry);
			switcher = itemView.findViewById(R.id.switcher);
			retryParent = itemView.findViewById(R.id.retry_parent);
			retryParent.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			onRetryListener.onRetry();
		}

	}

	public interface OnReplyClickListener {
		void onReplyClick(View view, int position);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
	
	/**
	 * Called from the scroll listener when more rows are needed.
	 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	/**
	 * Called after a failed load, either from a scroll near the end or from a tap on the progress
	 * row.
	 */
	public interface OnRetryListener {
		void onRetry();
	}


}
