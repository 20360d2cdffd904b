/*
 * Binds saved compare products as thumbnail rows with a remove icon. Tapping the icon deletes the
 * product and its option rows from the two data sources and removes the row from the list. When
 * the list becomes empty, the adapter removes a host view from its container or dismisses a
 * dialog, depending on which constructor was used.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.ProductCompare;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.dordetor.core.sql.ProductCompareOptionsDataSource;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCompareSummaryListRecyclerAdapter extends RecyclerView.Adapter<ProductCompareSummaryListRecyclerAdapter.ViewHolder> {

	/**
	 * Public and used as given; removals change this list in place, so the caller's list passed to
	 * the constructor shrinks too.
	 */
	public List<ProductCompare> prodCompList;
	private Activity _instance;
	private DialogFragment dialog;
	private View productCompareView;
	private LinearLayout container;
	
	/**
	 * Dialog mode: container and productCompareView stay null, so an emptied list dismisses the
	 * dialog.
	 */
	public ProductCompareSummaryListRecyclerAdapter(Activity aInstance, List<ProductCompare> list, DialogFragment aDialog)
	{
		_instance = aInstance;
		prodCompList = list;
		dialog = aDialog;
	}
	
	/**
	 * Inline mode: an emptied list removes compareView from aContainer.
	 */
	public ProductCompareSummaryListRecyclerAdapter(Activity aInstance, List<ProductCompare> list, View compareView, LinearLayout aContainer)
	{
		_instance = aInstance;
		prodCompList = list;
		productCompareView = compareView;
		container = aContainer;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_simple_list_item, parent, false);
		
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		constructView(holder, position);
	}

	/**
	 * The thumbnail URL is looked up from the product id parsed as an integer. A non-numeric id
	 * throws, the exception is logged, and the row is left without an image or click listener.
	 */
	public ViewHolder constructView(final ViewHolder view, int position)
	{
		try
		{
			String imgUrl = Shared.getThumbnailImageUrl(Integer.parseInt(prodCompList.get(position).getProductId()), _instance);
			
			// Picasso loads only when a URL is returned, showing the stub drawable until the image
			// arrives.
			if(imgUrl != null)
				Picasso.with(_instance).load(imgUrl).placeholder(R.drawable.stub).into(view.productIV);
			
			// The position is stored in the tag; on click the holder's current adapter position is
			// used, which is unset while the row is being removed.
			view.removeProdIV.setTag(position);
			
			view.removeProdIV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// The adapter position at click time is used rather than the bound position,
					// so the right row is removed after earlier rows have gone.
					int indx  = view.getAdapterPosition();
					if(indx == RecyclerView.NO_POSITION)
						return;
					
					ProductCompareDataSource datasource = new ProductCompareDataSource(_instance);
					datasource.open();
					
					ProductCompareOptionsDataSource prodCompOptDS = new ProductCompareOptionsDataSource(_instance);
					prodCompOptDS.open();
					
					ProductCompare prodCompare = prodCompList.get(indx);
					
					datasource.deleteProductCompareByProductId(prodCompare.getProductId(), _instance);
					
					prodCompOptDS.deleteProductCompareOptionsByProductId(_instance, prodCompare.getProductId());
					
					// With 3 items and a tap on index 1, the item is removed, removal of 1 is
					// reported, and then a change is reported for 2 items starting at 1.
					prodCompList.remove(indx);
					
					notifyItemRemoved(indx);
					// rebind the following items so their position tags stay current
					notifyItemRangeChanged(indx, getItemCount());
					
					datasource.close();
					prodCompOptDS.close();
					
					// Container mode is checked before dialog mode.
					if(prodCompList.size() == 0)
					{
						if(container != null && productCompareView != null)
						{
							container.removeView(productCompareView);
						}
						else if(dialog != null)
						{
							dialog.dismiss();
						}
					}
				}
			});
		}
		catch(Exception e)
		{
			Utils.printException(e);
		}
		
		return view;
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		if(prodCompList == null)
			return 0;
		
		return prodCompList.size();
	}
		
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		public ImageView productIV;
	    public ImageView removeProdIV;

		
		public ViewHolder(View itemView)
		{
			super(itemView);
			
			productIV = (ImageView) itemView.findViewById(R.id.product_image);
			removeProdIV   = (ImageView) itemView.findViewById(R.id.removeProductIco);
		}
	}
	
	/**
	 * Static accessors giving package code the adapter's private references.
	 */
	static Activity getInstance(ProductCompareSummaryListRecyclerAdapter aPCSLRA)
	{
		return aPCSLRA._instance;
	}
	
	static LinearLayout getContainer(ProductCompareSummaryListRecyclerAdapter aPCSLRA)
	{
		return aPCSLRA.container;
	}
	
	static View getProductCompareView(ProductCompareSummaryListRecyclerAdapter aPCSLRA)
	{
		return aPCSLRA.productCompareView;
	}
	
	static DialogFragment getDialog(ProductCompareSummaryListRecyclerAdapter aPCSLRA)
	{
		return aPCSLRA.dialog;
	}
}
