/*
 * Drives a RecyclerView that lists payment options in groups that can be collapsed. mConstDataset
 * keeps the full ordered list. mDataset holds what is shown: the top header, every group header,
 * and the children of expanded groups. Tapping a header rotates its arrow and either inserts that
 * group's children from mConstDataset or removes them from mDataset, finding the group by header
 * name. Tapping a child row passes its model to the hosting activity through Callbacks.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.PaymentOptionsItemModel;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class PaymentOptionsAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	/**
	 * The rows currently displayed. getItemCount and every bind read from this list, and expanding
	 * or collapsing changes it in place.
	 */
	private ArrayList<PaymentOptionsItemModel> mDataset = new ArrayList<PaymentOptionsItemModel>();
	/**
	 * The full list in its original order. It is used to find a group's children and their order
	 * when expanding.
	 */
	private ArrayList<PaymentOptionsItemModel> mConstDataset;
	private String orderId;
	private int HEADER = 0;
	private int CHILDREN = 1;
	private int TOPHEADER = 3;
	/**
	 * Taken from the context activity. When it is null, child row clicks do nothing.
	 */
	private Callbacks mCallbacks;
	private boolean editable = true;
	private String currency = "RM";
	private boolean isNetPay = false;
	private String finance_charge;
	private String payable_amount;
	private FragmentManager fragmentManager;
	Activity _instance;

	public static interface Callbacks
	{
		public void onButtonClicked(PaymentOptionsItemModel mItem);
	}

	public PaymentOptionsAdapterNew(ArrayList<PaymentOptionsItemModel> mData, String orderId, Activity context, String currency, String finance_charge,
			String payable_amount, Activity instance, FragmentManager fm, final Boolean isNetPay)
	{
		for (int i = 0; i < mData.size(); i++)
		{
			PaymentOptionsItemModel mItem = mData.get(i);
			// Headers are kept even when their flag is false. For a header, getVisible means the
			// group is expanded, so a false flag shows it collapsed with no children.
			if (mItem.getVisible() || mItem.getType().equals("header"))
			{
				mDataset.add(mItem);
			}
		}
		// The copy is shallow, so both lists share the item objects. A setVisible call on a header
		// in mDataset also changes it in mConstDataset.
		mConstDataset = new ArrayList<PaymentOptionsItemModel>(mData);
		this.orderId = orderId;
		this.finance_charge = finance_charge;
		this.payable_amount = payable_amount;
		// The context must implement Callbacks, or this cast throws ClassCastException.
		this.mCallbacks = (Callbacks) context;
		this.currency = currency;
		this._instance = instance;
		this.fragmentManager = fm;
		this.isNetPay = isNetPay;
	}

	@Override
	public int getItemCount()
	{
		return mDataset.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// "header" and "topheader" are matched exactly. Every other type string binds as a child
		// option row.
		if (mDataset.get(position).getType().equals("header"))
		{
			return HEADER;
		}
		else if (mDataset.get(position).getType().equals("topheader"))
		{
			return TOPHEADER;
		}
		else
		{
			return CHILDREN;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof itemViewHolder)
		{
			final itemViewHolder itemHolder = (itemViewHolder) holder;
			PaymentOptionsItemModel item = mDataset.get(position);

			itemHolder.paymentAmtText.setText(currency.toUpperCase() + " " + Utils.moneyFormat(item.getValue()));
			itemHolder.payment_options_item_wrapper.setOnClickListener(onClickListener(item));
			itemHolder.paymentOptImg.setImageResource(item.getImage());
			// getPaymentAnnouncement must not return null, because equals is called on it. An
			// empty string hides the announcement.
			if (!item.getPaymentAnnouncement().equals(""))
			{
				itemHolder.announcement.setText(item.getPaymentAnnouncement());
				itemHolder.announcement.setVisibility(View.VISIBLE);
			}
			else
			{
				itemHolder.announcement.setVisibility(View.GONE);
			}
			// Only a status of "A", in any case, hides the status label. Every other value shows
			// it.
			if (item.getStatus().toUpperCase().equals("A"))
			{
				itemHolder.status.setVisibility(View.GONE);
			}
			else
			{
				itemHolder.status.setVisibility(View.VISIBLE);
			}

		}
		else if (holder instanceof topHeaderViewHolder)
		{
			topHeaderViewHolder itemHolder = (topHeaderViewHolder) holder;
			// The id is wrapped in bold tags, and the string is passed through Utils.htmlDecode
			// before it is shown.
			String orderTxt = "Order ID <b>" + orderId + "</b> ";
			itemHolder.orderMsg.setText(Utils.htmlDecode(orderTxt));
			// Turns on the fourth step in the embedded checkout header.
			itemHolder.checkOutStepHeader.findViewById(R.id.txt_fourth_step).setEnabled(true);

			itemHolder.financeCharge.setText(": " + Utils.moneyFormat(finance_charge, currency, true) + " " + _instance.getString(R.string.gst_notice));

			itemHolder.payableAmount.setText(": " + Utils.moneyFormat(payable_amount, currency, true));
			if (isNetPay)
			{
				itemHolder.finance_wrapper.setVisibility(View.GONE);
			}
			else
			{
				itemHolder.finance_wrapper.setVisibility(View.GONE);
			}
			itemHolder.questionIV.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					PaymentHandlingExplainDialog paymentHandlingExplainDialog = new PaymentHandlingExplainDialog();
					paymentHandlingExplainDialog.show(fragmentManager, "paymentHandlingDialog");
				}
			});
		}
		else
		{
			// header
			final headerViewHolder itemHolder = (headerViewHolder) holder;
			final PaymentOptionsItemModel item = mDataset.get(position);
			itemHolder.headerTitle.setText(item.getName());
			itemHolder.iconView.setImageResource(item.getImage());
			// The tag records the arrow state for onExpandCollapse: "more" means expanded and
			// "less" means collapsed. A recycled header row gets it set again on every bind.
			if (item.getVisible())
			{
				itemHolder.imageView.setTag("more");
				itemHolder.imageView.setImageResource(R.drawable.ic_expand_less);
			}
			else
			{
				itemHolder.imageView.setTag("less");
				itemHolder.imageView.setImageResource(R.drawable.ic_expand_more);
			}
			// Only a header named exactly "Online Banking (FPX)" shows the extra account-type
			// line.
			if (item.getName().equals("Online Banking (FPX)"))
			{
				itemHolder.tabInfo.setText(_instance.getResources().getString(R.string.credit_saving_debit_account));
				itemHolder.tabInfo.setVisibility(View.VISIBLE);
			}
			else
			{
				itemHolder.tabInfo.setVisibility(View.GONE);
			}
			if (!item.getPaymentAnnouncement().equals(""))
			{
				itemHolder.announcement.setText(item.getPaymentAnnouncement());
				itemHolder.announcement.setVisibility(View.VISIBLE);
			}
			else
			{
				itemHolder.announcement.setVisibility(View.GONE);
			}

			// The header name is stored as the click key. getPosition, getPositionConstant and
			// getSize all find the group by that name, and where names repeat they use the last
			// match.
			itemHolder.headerWrapper.setTag(item.getName());
			itemHolder.headerWrapper.setOnClickListener(onExpandCollapse(itemHolder.imageView));
		}

	}

	protected View.OnClickListener onClickListener(final PaymentOptionsItemModel item)
	{
		return new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (mCallbacks != null)
				{
					mCallbacks.onButtonClicked(item);
				}
			}
		};
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == HEADER)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_options_header, parent, false);
			ImageView expandIV = ((ImageView) view.findViewById(R.id.title_expandIV));
			// This starting tag is always replaced when the row is bound.
			expandIV.setTag("more");
			return new headerViewHolder(view);
		}
		else if (viewType == TOPHEADER)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_options_top_header, parent, false);
			return new topHeaderViewHolder(view);
		}
		else
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_options_item, parent, false);
			return new itemViewHolder(view);
		}

	}

	public static class topHeaderViewHolder extends RecyclerView.ViewHolder
	{
		public View checkOutStepHeader;
		public TextView orderMsg;
		public TextView payableAmount;
		public TextView financeCharge;
		public ImageView questionIV;
		public LinearLayout finance_wrapper;

		public topHeaderViewHolder(View view)
		{
			super(view);
			this.orderMsg = (TextView) view.findViewById(R.id.orderMsg);
			this.payableAmount = (TextView) view.findViewById(R.id.payableAmount);
			this.financeCharge = (TextView) view.findViewById(R.id.financeAmount);
			this.checkOutStepHeader = (View) view.findViewById(R.id.check_out_header_parent);
			this.questionIV = (ImageView) view.findViewById(R.id.questionIV);
			this.finance_wrapper = (LinearLayout) view.findViewById(R.id.finance_wrapper);

		}
	}

	public static class headerViewHolder extends RecyclerView.ViewHolder
	{
		public TextView headerTitle;
		public ImageView imageView;
		public ImageView iconView;
		public CardView headerWrapper;
		public TextView announcement;
		public TextView tabInfo;

		public headerViewHolder(View view)
		{
			super(view);
			this.headerTitle = (TextView) view.findViewById(R.id.headerTitle);
			this.imageView = (ImageView) view.findViewById(R.id.title_expandIV);
			this.iconView = (ImageView) view.findViewById(R.id.icon);
			this.headerWrapper = (CardView) view.findViewById(R.id.headerWrapper);
			this.announcement = (TextView) view.findViewById(R.id.announcement);
			this.tabInfo = (TextView) view.findViewById(R.id.tabInfo);
		}
	}

	public static class itemViewHolder extends RecyclerView.ViewHolder
	{
		public TextView recommended;
		public ImageView paymentOptImg;
		public TextView paymentAmtText;
		public TextView status;
		public CardView payment_options_item_wrapper;
		public TextView announcement;

		public itemViewHolder(View view)
		{
			super(view);
			this.paymentOptImg = (ImageView) view.findViewById(R.id.paymentOptImg);
			this.paymentAmtText = (TextView) view.findViewById(R.id.paymentAmtText);
			this.payment_options_item_wrapper = (CardView) view.findViewById(R.id.payment_options_item_wrapper);
			this.recommended = (TextView) view.findViewById(R.id.recommended);
			this.status = (TextView) view.findViewById(R.id.active);
			this.announcement = (TextView) view.findViewById(R.id.announcement);
		}
	}

	/**
	 * v is the header wrapper, so its tag is the header name. The arrow's tag decides which way to
	 * toggle, and it is flipped before the list changes.
	 */
	protected View.OnClickListener onExpandCollapse(final ImageView expandIV)
	{
		return new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (expandIV.getTag().equals("less"))
				{
					setRotateAnimation(expandIV, R.drawable.ic_expand_less);
					expandIV.setTag("more");
					expandContent(v.getTag().toString());
				}
				else
				{
					setRotateAnimation(expandIV, R.drawable.ic_expand_more);
					expandIV.setTag("less");
					minimizeContent(v.getTag().toString());
				}
			}
		};
	}

	/**
	 * Example: mConstDataset [T, H1, a, b, H2, c] with mDataset [T, H1, H2, c] and tag H1. Then
	 * size is 2, positionConstant is 1, position is 2 and i is 3. b is inserted at 2, then a is
	 * inserted at 2, giving [T, H1, a, b, H2, c]. Every child is inserted whatever its own visible
	 * flag.
	 */
	private void expandContent(String tag)
	{
		int size = getSize(tag);
		int positionConstant = getPositionConstant(tag);
		int position = getPosition(tag);
		int i = (positionConstant + size);
		// position - 1 is the header's index in mDataset. Marking it visible keeps a later rebind
		// showing the expanded arrow.
		mDataset.get(position - 1).setVisible(true);
		// Insert children in reverse order at the same position so they end up in original order
		for (int index = 0; index < size; index++)
		{
			PaymentOptionsItemModel item = mConstDataset.get(i);
			mDataset.add(position, item);
			notifyItemInserted(position);
			i = i - 1;
		}
	}

	/**
	 * Returns the index just after the last row with this name, which is the slot for the group's
	 * first child. If no row matches, it returns 1.
	 */
	private int getPosition(String tag)
	{
		int position = 0;
		for (int i = 0; i < mDataset.size(); i++)
		{
			PaymentOptionsItemModel item = mDataset.get(i);
			if (item.getName().equals(tag))
			{
				position = i;
			}
		}
		position = position + 1;
		return position;
	}

	/**
	 * Returns the index of the last matching item in the full list, or 0 if none matches.
	 */
	private int getPositionConstant(String tag)
	{
		int position = 0;
		for (int i = 0; i < mConstDataset.size(); i++)
		{
			PaymentOptionsItemModel item = mConstDataset.get(i);
			if (item.getName().equals(tag))
			{
				position = i;
			}
		}
		return position;
	}

	/**
	 * Counts the non-header items that follow the named header until the next header. For [T, H1,
	 * a, b, H2, c] with tag H1 the count is 2. T is not counted because it comes before any
	 * header.
	 */
	private int getSize(String tag)
	{
		int size = 0;
		boolean hitted = false;
		for (int i = 0; i < mConstDataset.size(); i++)
		{
			PaymentOptionsItemModel item = mConstDataset.get(i);
			if (item.getType().equals("header") && item.getName().equals(tag))
			{
				hitted = true;
			}
			else if (item.getType().equals("header") && !item.getName().equals(tag))
			{
				hitted = false;
			}
			else
			{
				if (hitted)
				{
					size = size + 1;
				}
			}
		}
		return size;
	}

	/**
	 * Each removal at the same index moves the next child into that slot. For example, [T, H1, a,
	 * b, H2, c] with tag H1 removes a and then b at index 2. This relies on exactly getSize
	 * children being shown straight after the header.
	 */
	private void minimizeContent(String tag)
	{
		int size = getSize(tag);
		int position = getPosition(tag);

		mDataset.get(position - 1).setVisible(false);
		for (int i = 0; i < size; i++)
		{
			mDataset.remove(position);
			notifyItemRemoved(position);
		}
	}

	private void setRotateAnimation(final ImageView expandIV, final int imgResource)
	{
		// The arrow turns half a turn about its centre over 200 ms.
		RotateAnimation anim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		anim.setDuration(200);
		anim.setFillEnabled(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());

		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The drawable is swapped only when the animation ends, so the old arrow turns
				// first and the new one then appears.
				expandIV.setImageResource(imgResource);
			}
		});
		expandIV.startAnimation(anim);
	}

}
