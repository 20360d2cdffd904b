/*
 * Shows a product quick view inside a titleless dialog: an image pager, the title, the price, a
 * spinner of product options and a buy-now button. The two-argument constructor supplies the
 * activity and the model that every setup step reads. onViewCreated runs setupView, which first
 * collects the distinct option image URLs and sets NUM_PAGES, then wires the pager, and then fills
 * in the title, price and option spinner. Picking an option updates the shown price and the pager
 * page, stores the spinner position in ProductCompareDataSource, and reports the change to the
 * target fragment.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ProductOptionModel;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.dordetor.library.drawables.ui.widget.ButtonRoboto;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;
import com.dordetor.library.image.PhotoViewerActivity;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.IntentParcelable;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductQuickViewDialogFragment extends DialogFragment {
	protected ButtonRoboto buyNowBtn;
	protected ScrollView detailsSV;
	protected Spinner pOptSpinner;
	protected TextViewRoboto productTitleTV;
	protected TextViewRoboto productPriceTV;
	protected ImageView closeIV;
	protected TextViewRoboto productImagePagingTV;
	/**
	 * Activity used to inflate pager pages, read strings, open the photo viewer and open the
	 * database. It is set only by the two-argument constructor.
	 */
	protected Activity _instance;
	protected ProductDetailModel productDetailModel;
	protected ViewPager mPager;
	protected ProductImagePagerAdapter mPagerAdapter;
	
	protected ArrayList<String> imageURLs;
	/**
	 * Starts at 5, but initProductImageData overwrites it with the number of distinct image URLs
	 * before the adapter is created. Both the pager count and the "n/N" label read this value.
	 */
	protected int NUM_PAGES = 5;

    public ProductQuickViewDialogFragment() {
    }

    /**
     * Only this constructor sets the model and the activity. The fragment framework recreates
     * fragments through the empty constructor, which sets neither of them.
     */
    @SuppressLint("ValidFragment")
	public ProductQuickViewDialogFragment(Activity parent, ProductDetailModel productDetailModel) {
    	this.productDetailModel = productDetailModel;
    	this._instance = parent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested before the dialog gets its content, so it is done
        // here on the freshly built dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View v = inflater.inflate(R.layout.dfragment_product_quickview, null);
    	pOptSpinner = (Spinner) v.findViewById(R.id.drop_options);
    	productTitleTV = (TextViewRoboto) v.findViewById(R.id.txt_title);
		productPriceTV = (TextViewRoboto) v.findViewById(R.id.txt_price);
		closeIV = (ImageView) v.findViewById(R.id.img_close_dialog);
		buyNowBtn = (ButtonRoboto) v.findViewById(R.id.btn_buyNow);
		detailsSV = (ScrollView) v.findViewById(R.id.scroll_details);
		
		productImagePagingTV = (TextViewRoboto) v.findViewById(R.id.txt_paging_num);
        return v;
    }
    
    @Override
	public void onStart() {
	    super.onStart();
	    Dialog dialog = getDialog();
	    
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    int deviceWidth = displayMetrics.widthPixels;
	    int deviceHeight = displayMetrics.heightPixels;
	    
	    // The dialog fills the full screen width and two fifths of the height, using integer
	    // division. For example, a 1080x1920 screen gives 1080 x (3840/5) = 1080 x 768.
	    dialog.getWindow().setLayout(deviceWidth, (deviceHeight*2)/5);
	}
    
    @Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Any exception thrown during setup is logged and swallowed. The dialog then stays open
        // with whatever was filled in before the failure.
        try {
        	setupView(view);
        	closeIV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
        }
        catch (Exception e) {
            Utils.printException(e);
        }
    }
    
    /**
     * Keeps URLs in option order and skips null, empty and repeated values. For example, options
     * with a.jpg, "", a.jpg and b.jpg give [a.jpg, b.jpg] and NUM_PAGES 2, while no options at all
     * give NUM_PAGES 0.
     */
    private void initProductImageData() {
		ArrayList<ProductOptionModel> pOptList = productDetailModel.getProductOptions();
		imageURLs = new ArrayList<String>();

		if (pOptList != null && pOptList.size()>0) {
			for (int i = 0; i < pOptList.size(); i++) {
				ProductOptionModel productOptionModel = pOptList.get(i);
				String imgURL = productOptionModel.getImgURL();
				
				if (imgURL != null && !imgURL.equals("")) {
					if (!imageURLs.contains(imgURL)) {
						imageURLs.add(imgURL);
					}
				}
			}
		}
		NUM_PAGES = imageURLs.size();
	}
    
    /**
     * The page count comes from NUM_PAGES and each page comes from imageURLs. Both are set by
     * initProductImageData before this adapter is built, so they stay in step.
     */
    private class ProductImagePagerAdapter extends PagerAdapter {
        /**
         * The inflater is taken from _instance when the adapter is constructed, so _instance must
         * already be set at that point.
         */
        private LayoutInflater inflater =
        		_instance.getLayoutInflater();
        
        public ProductImagePagerAdapter() {
        }
        
        @Override
        public int getCount() {
            return NUM_PAGES;
        }
        
        @Override
        public Object instantiateItem(View view, final int position) {
        	View imageLayout = inflater.inflate(R.layout.product_image, null);
        	final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.productIV);
        	
			String imageURL = imageURLs.get(position);
			
			if (imageURL != null) {
				if(imageView != null) {
					try {
						Picasso.with(imageView.getContext()).load(imageURL).into(imageView);
					}
					catch (Exception e) {
						Utils.printException(e);
					}
				}
	        }
			
			View.OnClickListener ocl = new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     try {
						// A tap opens the photo viewer with every URL under "PHOTOS" and the
						// tapped page under "CURRENT_INDEX". If the image has no drawable yet,
						// getBounds throws a NullPointerException, which is caught and logged, and
						// the viewer does not open.
						Intent intent = new Intent(_instance, PhotoViewerActivity.class);
						IntentParcelable intentParcelable = new IntentParcelable();
						intentParcelable.setArrayList(imageURLs);
						intent.putExtra("PHOTOS", intentParcelable);
						intent.putExtra("CURRENT_INDEX", position);
						intent.setSourceBounds(imageView.getDrawable().getBounds());
						_instance.startActivity(intent);
						Utils.logToCrashlyticsCustomLog(
								"ProductQuickViewDialogFragment", 
								"Product Id : " + productDetailModel.getProductid());
					}
                     catch (NullPointerException ex) {
						Utils.printException(ex);
					}
                 }
             };
             imageLayout.setOnClickListener(ocl);
            
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
        
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
        
        @Override
        public Parcelable saveState() {
            return null;
        }
        
        @Override
        public void startUpdate(View container) {
        }
        
        @Override
        public void finishUpdate(View container) {
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            ((ViewPager) container).removeView(view);
        }
        
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }
    
    
    
    private void setupBuyNowBtn() {
    	buyNowBtn.setOnClickListener(new OnAddToCartClickListener(
    			getActivity(), 
    			productDetailModel,
				pOptSpinner));
	}
    
    /**
     * oriPrice is the product's base price, which option prices are added to or taken from. pId is
     * the key for the stored spinner position.
     */
    private void setupProductOptions(final float oriPrice, final String pId) {
    	final ArrayList<ProductOptionModel> pOptList = productDetailModel.getProductOptions();
		if (pOptList != null && pOptList.size()>0) {
			
			List<String> list = new ArrayList<String>();
			final ArrayList<ProductOptionModel> shownOptList = new ArrayList<ProductOptionModel>();
			
			// The first entry is a placeholder, so spinner position p corresponds to shownOptList
			// index p-1.
			String simplePOUDefault = this._instance.getString(R.string.comm_choose_option);
			list.add(simplePOUDefault);
			
			for (int i = 0; i < pOptList.size(); i++) {
				ProductOptionModel productOptionModel = pOptList.get(i);
				String sku = productOptionModel.getSKU();
				// Options with a null SKU are left out of both list and shownOptList, which keeps
				// the two aligned. An option with price "+RM5.00" and qty "0" gets a label of its
				// SKU, then "(+RM5.00)", then the sold-out text in brackets. A qty that is not
				// numeric makes parseInt throw, and the catch in onViewCreated absorbs it.
				if (sku != null) {
					sku = Html.fromHtml(Utils.capitalize(sku))
							.toString();
					String qty = productOptionModel.getQty();
					String price = productOptionModel.getPrice();
					int iQty = Integer.parseInt(qty);
					
					if(!price.equals("0") 
							&& !price.equals("0.00") 
							&& !price.equals("")) {
						sku += "(" + price + ")";
					}
					
					if(iQty == 0) {
						sku += "(" + this._instance.getString(R.string.product_sold_out) + ")";
					}
					list.add(sku);
					shownOptList.add(productOptionModel);
				}
			}
			
			// list always holds the placeholder, so a size of 1 means no option has a SKU. In that
			// case the spinner gets no adapter.
			if (list.isEmpty() || list.size() == 1) 
				return;
			else {
				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter = new ProductDetailOptionSpinnerAdapter(
						_instance, 
						R.layout.simple_spinner_multiline_item, 
						list);
		        // Drop down layout style
		 
		        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_multiline_dropdown_item);
		 
		        // attaching data adapter to spinner
		        pOptSpinner.setAdapter(dataAdapter);
		        
		        ProductCompareDataSource productCompareDataSource = 
						new ProductCompareDataSource(_instance);
				productCompareDataSource.open();
				// Restores the position saved from earlier selections of this product. A position
				// beyond the list falls back to 0, the placeholder; for example, with 3 options
				// the list size is 4, so a stored 5 becomes 0.
				int defaultSelectedPosition = 
						productCompareDataSource
								.getProductOptionsSelectedPositionByProductId(_instance, 
								pId);
				productCompareDataSource.close();
				
				defaultSelectedPosition = defaultSelectedPosition < list.size() 
						? defaultSelectedPosition 
						: 0;
				pOptSpinner.setSelection(defaultSelectedPosition);
		        
		        pOptSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Position 0 is the placeholder. It skips the price, image and stock
						// steps, but its position is still stored and the target fragment is still
						// notified.
						if (position > 0) {
							ProductOptionModel productOptionModel =
									shownOptList.get(position-1);
							String qty = productOptionModel.getQty();
							String imgURL = productOptionModel.getImgURL();
							String pPrice = productOptionModel.getPrice();
							
							// Strips the sign, currency and thousands separators. For example,
							// "+RM1,200.50" becomes "1200.50" and "-RM3.00" becomes "3.00". If the
							// remainder is not a float, fPPrice stays 0 and the shown price equals
							// oriPrice.
							String pPriceAmount = pPrice.replace("+RM", "").replace("-RM", "").replace(",", "").trim();
							
							float fPPrice = 0f;
							if(Utils.isFloat(pPriceAmount)) {
								fPPrice = Float.parseFloat(pPriceAmount);
							}
							
							// the sign is taken from the unstripped option price
							String price = pPrice.startsWith("-") ? 
									String.valueOf(oriPrice - fPPrice) : 
									String.valueOf(oriPrice + fPPrice);
							
							productPriceTV.setText("RM "
									+ Utils.moneyFormat(price));
							
							int iQty = Integer.parseInt(qty);
							
							if (imgURL != null && imageURLs != null) {
								int size = imageURLs.size();
								
								// Moves the pager to the first page whose URL matches the option's
								// image. If none matches, the current page stays.
								for (int i = 0; i < size; i++) {
									if (imgURL.equals(imageURLs.get(i))) {
										mPager.setCurrentItem(i);
										break;
									}
								}
							}
							
							// Picking a sold-out option shows an error alert, but only while the
							// activity is not finishing.
							if(iQty == 0) {
								String msg = _instance.getString(R.string.product_no_stock);
								if (!_instance.isFinishing()) {
					                AlertView alertView =
					                		new AlertView(_instance, 
					                				_instance.getString(R.string.comm_whoops), 
					                				msg, 
					                				AlertView.AlertType.ERROR, 
					                				0);
					                alertView.setCallBack(this);
					                alertView.show();
								}
							}
						}
						
						// Every selection is saved, including the placeholder, so the same
						// position is restored the next time the dialog opens for this product.
						ProductCompareDataSource productCompareDataSource = 
								new ProductCompareDataSource(_instance);
						productCompareDataSource.open();
						productCompareDataSource
								.updateSelectedPosition(_instance, pId, position);
						productCompareDataSource.close();
						
						// The dialog must have a target fragment set by whoever shows it. That
						// fragment receives RESULT_OK together with the host activity's intent.
						getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
					}
					
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
			}
		}
	}
    
    private void setupProductDetails() {
    	String productId = productDetailModel.getProductid();
    	// The title is HTML-decoded twice, so doubly escaped entities such as "&amp;amp;" end up
    	// as "&".
    	String productTitle = Html.fromHtml(Utils.capitalize(productDetailModel.getProducttitle())).toString();
		productTitle = Html.fromHtml(productTitle).toString();
		
		String price = productDetailModel.getPrice();
		// When price is not a float, fPrice is 0. Otherwise the string is normalised by
		// priceStrToFloatStr before parsing. The raw price string is what gets displayed.
		float fPrice = Utils.isFloat(price) ? 
				Float.parseFloat(Utils.priceStrToFloatStr(price)) : 0f;
		productTitleTV.setText(productTitle);
		productPriceTV.setText("RM "
				+ Utils.moneyFormat(price));
		
		// The option listener uses mPager and imageURLs, so this step has to run after setupView
		// has built the pager.
		setupProductOptions(fPrice, productId);
		setupBuyNowBtn();
	}
    
    private void setupView(final View v) {
    	initProductImageData();
    	
    	mPager = (ViewPager) v.findViewById(R.id.productImagePager);
        mPagerAdapter = new ProductImagePagerAdapter();
        // Stops the parent, such as the enclosing scroll view, from intercepting touches, so
        // horizontal swipes reach the pager. Returning false lets the pager still handle the event
        // itself.
        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            	// The label is 1-based; for example, page index 2 of 5 shows "3/5".
            	productImagePagingTV.setText((position + 1) + "/" + NUM_PAGES);
              }

	          @Override
	          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	          }
	
	          @Override
	          public void onPageScrollStateChanged(int state) {
	
	          }

        });
        mPager.setAdapter(mPagerAdapter);
        // ViewPager does not call onPageSelected for the first page, so the initial label is set
        // here.
        productImagePagingTV.setText("1/" + NUM_PAGES);
    	
    	setupProductDetails();
    }
}
