/*
 * Shows the saved product-compare list in a RecyclerView whose rows can be dragged and swiped, and
 * refreshes one saved product when an HTTP reply arrives. onViewCreated first runs init, which
 * builds the adapter and the touch-guard, drag and swipe managers. It then loads the list from
 * ProductCompareDataSource and decides whether to show a one-time showcase overlay. The fragment
 * passes itself to the adapter as the HTTP callback. onReceiveHttpCallBack parses the plist reply
 * and hands the first "Detail" entry to updateProductCompareDB, which rewrites the option and
 * product rows and reloads the list. onActivityResult reloads the list the same way, and
 * onDestroyView releases the managers and adapters.
 */
package com.dordetor.core.product;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.dordetor.core.R;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.dordetor.core.sql.ProductCompareOptionsDataSource;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductCompareFullListDraggableSwipeableFragment extends Fragment implements HttpCallBack {
	
	/**
	 * Request code checked in onActivityResult; a returning result with this code reloads the list
	 * from the database.
	 */
	public static final int DIALOG_FRAGMENT_CODE = 9009;
	
	/**
	 * Unwrapped adapter; its prodCompList is replaced with a fresh database query on every reload,
	 * and mAdapter points to this same object.
	 */
	protected ProductCompareFullListExpandableDraggableSwipeableAdapter adapter;
	private RecyclerView productCompareRV;
	/**
	 * Overlay frame shown at most once, on the first non-empty load; getShowCaseView exposes it to
	 * code in this package.
	 */
	private View showCaseView;

    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the swipe wrapper around the drag wrapper around mAdapter; this outermost wrapper is
     * what the RecyclerView is given.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private LinearLayoutManager mLayoutManager;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	View view = inflater.inflate(R.layout.fragment_product_compare_full_list_2, null);
    	return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {	
    	// init must run first, because it creates the adapter used on the next lines.
    	init(view);
    	
    	ProductCompareDataSource prodCompDS = new ProductCompareDataSource(getActivity());
		prodCompDS.open();
		
		adapter.prodCompList = prodCompDS.getSimpleProductCompareList(getActivity());
		// The list is swapped in whole, then an insert is reported covering every row; with 3
		// saved products this reports positions 0 to 2 as inserted.
		adapter.notifyItemRangeInserted(0, adapter.prodCompList.size());
    	adapter.checkAdapterIsEmpty();

		prodCompDS.close();
		
		// Mode 0 is private to the app; first_time_show defaults to true, so the overlay is
		// eligible until the flag is first written.
		SharedPreferences prefs = getActivity().getSharedPreferences("pref_showcase_productcompare", 0);
		boolean firstTime = prefs.getBoolean("first_time_show", true);

		// The flag is cleared as soon as the overlay is shown, not when it is tapped, so leaving
		// without tapping still prevents a second showing; commit writes it synchronously.
		if(adapter.getItemCount() > 0 && firstTime)
		{
			showCaseView.setVisibility(View.VISIBLE);
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("first_time_show", false);
			editor.commit();
			
			// A tap hides the overlay and drops the swipe-arrow drawable so the image is no longer
			// held.
			showCaseView.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		showCaseView.setVisibility(View.GONE);
		    		ImageView showcaseImg = (ImageView) showCaseView.findViewById(R.id.img_swipe_arrow);
		    		showcaseImg.setImageDrawable(null);
		    	}
		    });
		}
		else
		{
			// When the overlay is not shown, both showcase images are cleared so their drawables
			// are not kept in memory.
			ImageView showcaseImg = (ImageView) showCaseView.findViewById(R.id.img_swipe_arrow);
			showcaseImg.setImageDrawable(null);
    		
			showcaseImg = (ImageView) showCaseView.findViewById(R.id.img_drag);
			showcaseImg.setImageDrawable(null);
		}
    }

    /**
     * Builds the layout manager, the three managers, the adapter and its wrapper chain, then
     * attaches everything to the RecyclerView.
     */
    private void init(View rootView)
    {
    	showCaseView = rootView.findViewById(R.id.frame_showCase);
    	productCompareRV = (RecyclerView) rootView.findViewById(R.id.recy_product_compare_list);
    	
        mLayoutManager = new LinearLayoutManager(getActivity());
        
        productCompareRV.setLayoutManager(mLayoutManager);

        // touch guard manager
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while an item animation is running.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Shadow drawn under the row being dragged; the cast requires the resource to be a
        // nine-patch.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
            (NinePatchDrawable) getResources().getDrawable(R.drawable.material_shadow_z3z));

        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

        final SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();

        // The adapter gets the activity, the RecyclerView and this fragment, plus the activity
        // classes returned by the two overridable getters below.
        adapter = new ProductCompareFullListExpandableDraggableSwipeableAdapter(getActivity(), productCompareRV, this);
        adapter.setCallBackClass(this);
        adapter.setLoginActivityClass(getLoginActivityClass());
        adapter.setProductDetailNewActivityClass(getProductDetailNewActivityClass());
        
        mAdapter = adapter;
        // The drag wrapper must wrap the base adapter first and the swipe wrapper must wrap that;
        // the RecyclerView takes the outer result.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter);      // wrap for dragging
        mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mWrappedAdapter);      // wrap for swiping

        productCompareRV.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        productCompareRV.setItemAnimator(animator);
        
        
        // The item shadow decoration is added only when the helper reports an API level not higher
        // than Lollipop.
        if (!Utils.checkIfCurrentApiIsHigherThanLollipop()) 
    	{
            // Shadow on item
            final ItemShadowDecorator shadow = new ItemShadowDecorator(
                    (NinePatchDrawable) getResources().getDrawable(R.drawable.material_shadow_z1z));
            productCompareRV.addItemDecoration(shadow);
        }
        
		mRecyclerViewTouchActionGuardManager.attachRecyclerView(productCompareRV);
        mRecyclerViewSwipeManager.attachRecyclerView(productCompareRV);
        mRecyclerViewDragDropManager.attachRecyclerView(productCompareRV);
    }
    
    /**
     * Overridable hook; a subclass can hand the adapter a different login activity class.
     */
    protected Class<?> getLoginActivityClass()
    {
    	return LoginActivity.class;
    }
    
    /**
     * Overridable hook for the product detail activity class given to the adapter.
     */
    protected Class<?> getProductDetailNewActivityClass()
    {
    	return ProductDetailNewActivity.class;
    }
    
    /**
     * Takes one product map from a server reply and first rebuilds its option rows, then updates
     * the product row and reloads the list. Any exception inside is logged, and every step after
     * the failing one is skipped.
     */
    private void updateProductCompareDB(HashMap<?, ?> prodDetails)
	{
		if(prodDetails != null)
		{
			try
			{
				String productId = (String) prodDetails.get("productid");
				
				String productName = (String) prodDetails.get("producttitle");
				productName = Utils.capitalize(productName);
				// The title is capitalized, then HTML entities are decoded; for example, "A &amp;
				// B" becomes "A & B".
				productName = Html.fromHtml(productName).toString();
				
				String productPrice = (String)prodDetails.get("currentprice");
				String productBrand = (String)prodDetails.get("Brand");
				String productCategoryId = (String)prodDetails.get("CategoryID1");
				String productCategoryDesc = (String)prodDetails.get("CategoryIDName1");

				String productShippingMeth = (String)prodDetails.get("shippingmethod");
				String productShippingPeninsular = (String)prodDetails.get("shippingchargesPeninsular");
				String productShippingSabah = (String)prodDetails.get("shippingchargesSabah");
				String productShippingSarawak = (String)prodDetails.get("shippingchargesSarawak");
				String productShippingInternational = (String)prodDetails.get("shippingchargesInternational");
				String productPaymentMethod = (String)prodDetails.get("paymentmethod");
				String isFreeShipping = (String)prodDetails.get("isFreeShipping");
					
				ArrayList<?> vOpts = (ArrayList<?>) prodDetails.get("productOptions");
				Object[] options = vOpts.toArray();
				
				ProductCompareOptionsDataSource datasource = new ProductCompareOptionsDataSource(getActivity());
				datasource.open();
				try
				{
				
				// Existing option rows for this product are removed before the existence check
				// below.
				datasource.deleteProductCompareOptionsByProductId(getActivity(), productId);
				
				boolean isExist = datasource.isProductExists(getActivity(), productId);
				
				// Options are recreated only when isProductExists returns false for this product
				// id after the delete.
				if(!isExist)
				{
					if(options.length > 0 && vOpts.size() > 0)
					{
						for(int indx=0; indx < options.length; indx++)
						{
							HashMap<?, ?> option = (HashMap<?, ?>) options[indx];
							
							String prodSKUId  = (String)option.get("SKU");
							
							// Entries without a SKU are skipped; the SKU, capitalized and
							// HTML-decoded, is stored as the variant description.
							if(prodSKUId != null)
							{
								String prodVarDesc = Utils.capitalize(prodSKUId);
								prodVarDesc = Html.fromHtml(prodVarDesc).toString();
								
								String prodVarQty = (String)option.get("Qty");
								String prodVarPrice = (String)option.get("Price");
								String variantId = (String)option.get("VariantID");
								
								datasource.createProductCompareOptions(getActivity(), variantId, productId, prodVarDesc, prodVarPrice, prodVarQty);
							}
						}
					}
				}
				
				}
				finally
				{
					// Runs even if an insert throws; that exception then reaches the outer catch,
					// and the product row is not updated.
					datasource.close();
				}
				
				ProductCompareDataSource prodCompDS = new ProductCompareDataSource(getActivity());
				prodCompDS.open();
				
				try
				{
				prodCompDS.updateProductCompare(getActivity(), productId, productName, productPrice, productBrand, productCategoryId, productCategoryDesc, productShippingMeth, productShippingPeninsular, productShippingSabah, productShippingSarawak, productShippingInternational, productPaymentMethod, isFreeShipping);
				
				// Any row may have changed, so the list is requeried and a full data-set change is
				// reported on the base adapter.
				adapter.prodCompList = prodCompDS.getSimpleProductCompareList(getActivity());
				mAdapter.notifyDataSetChanged();
				
				}
				finally
				{
					prodCompDS.close();
				}
			}
			catch(Exception e)
			{
				Utils.printException(e);
			}
		}
	}


	/**
	 * Clears the drag image, then releases the managers, detaches the animator and adapter, and
	 * releases the wrapper chain. References are nulled so nothing outlives the view. After this,
	 * onPause finds no drag manager and skips cancelDrag.
	 */
	@Override
	public void onDestroyView() {
	    ImageView showcaseImg = (ImageView) showCaseView.findViewById(R.id.img_drag);
	    
	    if(showcaseImg != null)
		{
			showcaseImg.setImageDrawable(null);
		}
	    
	    if (mRecyclerViewDragDropManager != null) {
	        mRecyclerViewDragDropManager.release();
	        mRecyclerViewDragDropManager = null;
	    }

	    if (mRecyclerViewSwipeManager != null) {
	    	mRecyclerViewSwipeManager.release();
	    	mRecyclerViewSwipeManager = null;
	    }

	    if (mRecyclerViewTouchActionGuardManager != null) {
	        mRecyclerViewTouchActionGuardManager.release();
	        mRecyclerViewTouchActionGuardManager = null;
	    }

	    if (productCompareRV != null) {
	        productCompareRV.setItemAnimator(null);
	        productCompareRV.setAdapter(null);
	        productCompareRV = null;
	    }

	    if (mWrappedAdapter != null) {
	        // Releases each wrapper layer in the chain.
	        WrapperAdapterUtils.releaseAll(mWrappedAdapter);
	        mWrappedAdapter = null;
	    }
	    mAdapter = null;
	    mLayoutManager = null;

	    super.onDestroyView();
	}

    @Override
    public void onPause() {
        if (mRecyclerViewDragDropManager != null) {
            // Cancels any drag in progress so no row stays lifted while the fragment is paused.
            mRecyclerViewDragDropManager.cancelDrag();
        }
        super.onPause();
    }

    /**
     * The tag is ignored. The call returns early if the fragment is detached, or if the Utils
     * check reports a connection problem using the chosen message. An "Error" entry and a "Detail"
     * entry in the same reply are both handled.
     */
    @Override
    public void onReceiveHttpCallBack(String data, int tag)
    {
    	try
    	{
    		if(getActivity() == null)
    			return;
			
			String errMsg = getActivity().getString(R.string.cant_get_product_try_again);
			String connectionErrMesg = errMsg;
			
			// The generic "can't get product" text is replaced by the no-internet text when no
			// network is available.
			if(!Utils.isNetworkAvailable(getActivity()))
			{
				connectionErrMesg = getActivity().getString(R.string.unable_detect_internet);
			}
    		
    		boolean ifErrorHaskit = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), data, connectionErrMesg);
    		
    		if(ifErrorHaskit == true)
    		{
    			return;
    		}
    		
    		HashMap<?, ?> prodDetails = (HashMap<?, ?>) Plist.objectFromXml(data);
    		
            if(prodDetails != null)
            {
                if(prodDetails.containsKey("Error"))
				{
					ArrayList<?> arr = (ArrayList<?>) prodDetails.get("Error");
					// Only the first error entry is read, and it is shown only if it has a
					// Message.
					HashMap<?, ?> errors = (HashMap<?, ?>) arr.get(0);

					if(errors.containsKey("Message"))
					{
						String errMesg = (String) errors.get("Message");
						Toast.makeText(getActivity(), errMesg, Toast.LENGTH_SHORT).show();
					}
				}

            	if(prodDetails.containsKey("Detail") )
            	{
            		ArrayList<?> arr = (ArrayList<?>) prodDetails.get("Detail");
            		
            		if(arr != null)
            		{
	            		Object[] objArr = arr.toArray();
	            		
	            		// An empty Detail list ends the call without touching the database.
	            		if(objArr == null || objArr.length == 0)
	            		{
	            			errMsg = ErrorMessage.CONNECTIVITY_ISSUE;
	            			return;
	            		}
	            		// Only the first detail entry is used to update the database.
	            		updateProductCompareDB((HashMap<?, ?>) objArr[0]);
            		}
            	}
            }
    	}
    	catch(NullPointerException e)
    	{
    		// A NullPointerException from parsing or casting shows a toast chosen by network
    		// state; other exceptions are only logged.
    		Utils.printException(e);
    		String msg = getActivity().getString(R.string.cant_get_product_try_again);

    		String connectionErrMesg = msg;
			
			if(!Utils.isNetworkAvailable(getActivity()))
			{
				connectionErrMesg = getActivity().getString(R.string.unable_detect_internet);
			}
    		
    		Toast.makeText(getActivity(), connectionErrMesg, Toast.LENGTH_SHORT).show();
    	}
    	catch(Exception e)
    	{
    		Utils.printException(e);
    	}
    }
    
	/**
	 * Static accessor giving package code the overlay of a given fragment.
	 */
	static View getShowCaseView(ProductCompareFullListDraggableSwipeableFragment aPCFLDDSFrag)
	{
		return aPCFLDDSFrag.showCaseView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// resultCode is not checked, so any return with DIALOG_FRAGMENT_CODE reloads the list;
		// other request codes are ignored.
		switch (requestCode) 
		{
			case DIALOG_FRAGMENT_CODE :
			{
				ProductCompareDataSource prodCompDS = new ProductCompareDataSource(getActivity());
				prodCompDS.open();
				
				adapter.prodCompList = prodCompDS.getSimpleProductCompareList(getActivity());
				mAdapter.notifyDataSetChanged();
				
				prodCompDS.close();
				break;
			}
		}
	}
}
