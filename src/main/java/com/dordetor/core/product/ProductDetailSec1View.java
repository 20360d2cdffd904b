/*
 * Fills the top section of a product detail screen from one ProductDetailModel: an image carousel,
 * price and stock or bid figures, location, condition, weight, tax and shipping rows, share
 * buttons and three pairs of favorite icons. initProductImageData must run before show, because
 * the pager adapter and the "n/N" page label both read the page count it sets; otherwise the count
 * keeps its starting value of 5. show finds every widget in the host activity by id, so the
 * activity's layout must already be set. It picks a buy-now or an auction layout from the auction
 * type and calls setAuctionDetailsView for auctions. Favorite clicks go through ProductHelper and
 * report the change through static flags on ProductDetailNewActivity.
 */
package com.dordetor.core.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailExtraImageModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ProductOptionModel;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.user.User;
import com.dordetor.library.image.PhotoViewerActivity;
import com.dordetor.library.util.IntentParcelable;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Locale;

public class ProductDetailSec1View  {
	private ProductDetailModel productData;
	/**
	 * Passed unchanged as the position argument of every addToFavorite call made from the favorite
	 * icons.
	 */
	private int productPosition;
	private Activity _instance;
	private FragmentManager fragmentManager;
    private AppCompatActivity appCompatActivity;
    /**
     * Price label supplied by the caller rather than looked up by id; for "SALE" items show writes
     * either the formatted price or the info-only text into it.
     */
    TextView v_priceperunit;
	// section1
	private int NUM_PAGES = 5;
	private ViewPager mPager;
	/**
	 * Filled by initProductImageData and read by the pager adapter and the photo viewer intent; it
	 * stays null when the product has no option list.
	 */
	public ArrayList<String> imageURLs;
	private PagerAdapter mPagerAdapter;

	/**
	 * Points at the page most recently inflated by the adapter; each instantiateItem call
	 * overwrites it, so it cannot stand for any particular page later on.
	 */
	private View imageLayout;

	private TextView bidwatchlistsTV;
	private TextView watchlistsTV;
	private TextView gstChargeTV;

	/**
	 * Header pair of favorite icons; exactly one of the pair is visible, and the click handlers in
	 * show swap them together with the content and option pairs.
	 */
	ImageView favourite;
	ImageView notfavourite;
	
	/**
	 * The cast to AppCompatActivity throws ClassCastException for any other Activity; show needs
	 * that type to build its ViewModelProvider.
	 */
	public ProductDetailSec1View(Activity inastance, FragmentManager fragmentManager, ProductDetailModel productData, TextView f_priceperunit){
		_instance = inastance;
        appCompatActivity = (AppCompatActivity) inastance;
		this.fragmentManager = fragmentManager;
		this.productData = productData;
		this.v_priceperunit = f_priceperunit;

	}
	
	/**
	 * Used by the notice-board row's click handler as the target class of its intent.
	 */
	public Class<?> getProductDetailAnnouncementActivity() {
        return ProductDetailNoticeBoardActivity.class;
    }
	
    /**
     * Builds the carousel list in two passes: extra images come first, then option images, but the
     * option images are added only when there is more than one option. Empty option URLs and URLs
     * already in the list are skipped. Example: extras e1 (numbered) and e2 (no number), options
     * a, b, a give [e1, a, b] and a page count of 3.
     */
    public void initProductImageData(){
		ArrayList<ProductOptionModel> productOptions = productData.getProductOptions();
		if (productOptions != null){
			imageURLs = new ArrayList<String>();
			if (productData.getExtraImages() != null && productData.getExtraImages().size() != 0){
				ArrayList<ProductDetailExtraImageModel> extraImages = productData.getExtraImages();
				for (int i = 0; i < extraImages.size(); i++){
					ProductDetailExtraImageModel extraImageModel = extraImages.get(i);
					// An extra image is kept only when its image number is set; the URL itself is
					// not checked for null or duplicates here.
					if (extraImageModel.getImageNumber() != null)
						imageURLs.add(extraImageModel.getImgUrl());
				}
			}
			if (productOptions.size() > 1){ 
				for(int i = 0; i < productOptions.size(); i++){
					String optionImageUrl = productOptions.get(i).getImgURL();
	    			if (optionImageUrl != null && ! optionImageUrl.equals("") && ! imageURLs.contains(optionImageUrl))
	    				imageURLs.add(optionImageUrl);
	    		}
			}
			// The pager's getCount and both paging-label writes in show read this value.
			NUM_PAGES = imageURLs.size();
		}
    }
    
    /**
     * Fills the three auction price rows, each "RM " plus the formatted amount, and shows or hides
     * the highest-bidder row. Any exception, such as a missing view, is printed and the remaining
     * rows are left as they are.
     */
    public void setAuctionDetailsView() {
		try {
			String startPrice = productData.getPrice();
			String increment = productData.getBidincrement();
			String highestBid = productData.getCurrentprice();
			String highestBidder = productData.getBuyerid();
			
			TextView startPriceTV = (TextView)_instance.findViewById(R.id.startPriceTV);
			TextView bidIncrementTV = (TextView)_instance.findViewById(R.id.bidIncrementTV);
			TextView highestBidTV = (TextView)_instance.findViewById(R.id.highestBidTV);
			
			startPriceTV.setText("RM " + Utils.moneyFormat(startPrice));
			bidIncrementTV.setText("RM " + Utils.moneyFormat(increment));
			highestBidTV.setText("RM "+Utils.moneyFormat(highestBid));
			
			LinearLayout highestBidderLL = ((LinearLayout)_instance.findViewById(R.id.highestBidderLL));
			// A bidder id shorter than five characters, such as "abc", counts as no bidder and
			// hides the row.
			if(highestBidder != null && !highestBidder.equals("") && highestBidder.length() >= 5){
				highestBidderLL.setVisibility(View.VISIBLE);
				((TextView)_instance.findViewById(R.id.highestBidderTV)).setText("(" + Utils.capitalize(highestBidder) + ")");
			}else{
				highestBidderLL.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Utils.printException(e);
			return;
		}
	}
	
	/**
	 * Sets up the whole section in one pass inside a single try block; the first exception, for
	 * example a null auction type at the toUpperCase call, is printed and every later step is
	 * skipped.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void show(){
		try {
			mPager = (ViewPager) _instance.findViewById(R.id.productImagePager);

			mPagerAdapter = new ProductImagePagerAdapter();
			mPager.setPageTransformer(true, new ZoomOutPageTransformer());

			mPager.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View v, MotionEvent event) {
                    // Disallow the touch request for parent scroll on touch of child view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event unconsumed, so the pager still gets it and
                    // swipes; only the parent's interception is blocked.
                    return false;
                }
            });

			mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
				    TextView productImagePagingTV = (TextView)_instance.findViewById(R.id.productImagePagingTV);
		            // Positions are zero-based, so selecting page 0 of 3 shows "1/3".
		            productImagePagingTV.setText((position + 1) + "/" + NUM_PAGES);
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			mPager.setAdapter(mPagerAdapter);
			// The first page's label is written directly here instead of waiting for the
			// page-change listener.
			TextView productImagePagingTV = (TextView)_instance.findViewById(R.id.productImagePagingTV);
            productImagePagingTV.setText("1/" + NUM_PAGES);
			
			String productAuctionType = productData.getAuctiontype().toUpperCase(Locale.getDefault());
			
			CirclePageIndicator pagerIndicator = (CirclePageIndicator)_instance.findViewById(R.id.indicator);
            pagerIndicator.setViewPager(mPager);
            // The dot indicator is shown only when there are at least two images; with one image
            // or none it is hidden.
            if (imageURLs != null && imageURLs.size() > 1){
            	pagerIndicator.setVisibility(View.VISIBLE);
            	pagerIndicator.setPageColor(_instance.getResources().getColor(R.color.white));
            	pagerIndicator.setFillColor(_instance.getResources().getColor(R.color.primary_dordetor));
            	pagerIndicator.setStrokeColor(_instance.getResources().getColor(R.color.grey));
            }else{
            	pagerIndicator.setVisibility(View.GONE);
            }
			
			View buyNowLayout = _instance.findViewById(R.id.section1BuyNow);
			View biddingLayout = _instance.findViewById(R.id.section1Auction);
			Button bidBtn = ((Button)_instance.findViewById(R.id.bidBtn));
			gstChargeTV = ((TextView)_instance.findViewById(R.id.gstChargeTV));
			
			watchlistsTV = ((TextView)_instance.findViewById(R.id.watchlistCountValueTV));
			bidwatchlistsTV = ((TextView)_instance.findViewById(R.id.bidwatchlistCountValueTV));


			//得到多少已賣出numbes
			String bids =productData.getBids();
			// Only "SALE" and "STD" are handled; any other type leaves both layouts at their
			// layout defaults.
			if (productAuctionType.equals("SALE") ){
				final View v1 = buyNowLayout;
				final View v2 = biddingLayout;

				v1.setVisibility(View.VISIBLE);
				v2.setVisibility(View.GONE);
				
				// The sold count is written only when it is a valid string other than "0";
				// otherwise soldNumTV keeps its layout text.
				if (Utils.isValidStr(bids) && !bids.equals("0")) {

					TextView soldNumTV = (TextView)_instance.findViewById(R.id.soldNumTV);
					SpannableString uiSold = new SpannableString(bids);

					// The bold span covers the whole count string, from index 0 to its length.
					uiSold.setSpan(new StyleSpan(Typeface.BOLD), 0, bids.length(), 0);
					soldNumTV.setText(uiSold);
				}
			}else if (productAuctionType.equals("STD")){
				final View v1 = biddingLayout;
				final View v2 =buyNowLayout;

				v2.setVisibility(View.GONE);
				v1.setVisibility(View.VISIBLE);

				bidBtn.setVisibility(View.VISIBLE);
				((TextView)_instance.findViewById(R.id.bidNumTV)).setText(bids);
			}


			// set values for section 1 details
			
			TextView productIdTV = (TextView)_instance.findViewById(R.id.productIdTV);
			TextView productTitleTV = (TextView)_instance.findViewById(R.id.productTitleTV);
			TextView productSubtitleTV = (TextView)_instance.findViewById(R.id.productSubtitleTV);
			ImageView img_share =(ImageView)_instance.findViewById(R.id.img_share);

			LinearLayout shareWappWchatLL=(LinearLayout)_instance.findViewById(R.id.share_wapp_wchat);
			LinearLayout contentShareWappWchatLL=(LinearLayout)_instance.findViewById(R.id.content_share_wapp_wchat);

			// Both share rows open the same dialog with the product title and URL as arguments
			// under the keys "title" and "url".
			shareWappWchatLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					ProductShareDialogFragment estimatedDialogFragment = new ProductShareDialogFragment();       //顯示對話框

					Bundle bundle = new Bundle();

					String producttitle=productData.getProducttitle();
					String myurl=productData.getMyurl();

					bundle.putString("title", producttitle);
					bundle.putString("url", myurl);

					estimatedDialogFragment.setArguments(bundle);
					estimatedDialogFragment.show(fragmentManager, "estimatedDialog");
				}
			});
			contentShareWappWchatLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					ProductShareDialogFragment estimatedDialogFragment = new ProductShareDialogFragment();       //顯示對話框

					Bundle bundle = new Bundle();

					String producttitle=productData.getProducttitle();
					String myurl=productData.getMyurl();

					bundle.putString("title", producttitle);
					bundle.putString("url", myurl);

					estimatedDialogFragment.setArguments(bundle);
					estimatedDialogFragment.show(fragmentManager, "estimatedDialog");
				}
			});


				final ImageView questionIV = (ImageView)_instance.findViewById(R.id.questionIV);
				questionIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EstimateExplainDialogFragment estimatedDialogFragment=new EstimateExplainDialogFragment();       //顯示對話框
						estimatedDialogFragment.show(fragmentManager,"estimateExplainDialog");
					}
				});

				// auctions show the free shipping label inside the bidding section
				final TextView freeShipTV = (TextView)(productAuctionType.equals("STD") ? biddingLayout : buyNowLayout).findViewById(R.id.freeShipTV);

			//sharing
			img_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);
					String productTitle = productData.getProducttitle();
					String productUrl = productData.getMyurl();
					// The title has its HTML characters removed for the share text, but the
					// analytics event below logs the raw title joined to the URL with "/".
					Intent intent = helper.getShareIntent(Utils.removeHTMLCharacter(productTitle), productUrl);
					_instance.startActivity(intent);

					Analytics.getInstance(_instance.getApplicationContext()).logShareEvent(productTitle + "/" + productUrl);
				}
			});



			// These final copies are read later by the favorite click handlers, so the values
			// added to favorites are the ones present when show ran.
			final String productId = productData.getProductid();
			final String productTitle = Utils.removeHTMLCharacter(productData.getProducttitle());
			final String productSubtitle = Utils.htmlDecode(productData.getTag());
			final String productPrice = productData.getCurrentprice();
			final boolean isFreeShipping = productData.getIsFreeShipping();
			final String productGSTType = productData.getGSTType();
			
			final String productItemAt = productData.getItemAt();
			final boolean isOverseaProduct = productData.getOverseaProduct();
			final String productCondition = productData.getCondition();
			final String productWeight = productData.getWeight();
			final String watchlist = productData.getWatchlists();

			final String sellerID = productData.getSellerid();
			final String productViews = productData.getViews();
			final String productBids = productData.getBids();
			final String productType = productData.getAuctiontype();
			final String productIMGURL = productData.getImgurl4Small();
			
			TextView itemAtTV = (TextView)_instance.findViewById(R.id.itemAt);
			TextView conditionTV = (TextView)_instance.findViewById(R.id.condition);

			TextView weightTV = (TextView)_instance.findViewById(R.id.weight);
			LinearLayout weightLL = (LinearLayout)_instance.findViewById(R.id.weightWrapper);

			ImageView questionIV2 = (ImageView)_instance.findViewById(R.id.questionIV2);
			TextView internationalShipTV = (TextView)_instance.findViewById(R.id.internationalShipTV);
			
			questionIV2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					InternationAddressExplainDialogFragment internationAddressExplainDialogFragment=new InternationAddressExplainDialogFragment();       //顯示對話框
					internationAddressExplainDialogFragment.show(fragmentManager,"internationAddress");
				}
			});
			
			// For overseas items, a location containing "OTHERS" in any case is shown with
			// "OTHERS" replaced by "Oversea" and a "From " prefix, so "OTHERS" becomes "From
			// Oversea". The overseas help icon and the international shipping label are shown only
			// on this branch.
			if (isOverseaProduct){
				if (productItemAt.toUpperCase().contains("OTHERS")){
					itemAtTV.setText("From " + productItemAt.replace("OTHERS", "Oversea"));
				}else{
					itemAtTV.setText(productItemAt);
				}
				questionIV2.setVisibility(View.VISIBLE);
				internationalShipTV.setVisibility(View.VISIBLE);
			} else {
				itemAtTV.setText(productItemAt);
				questionIV2.setVisibility(View.GONE);
				internationalShipTV.setVisibility(View.GONE);
			}

			conditionTV.setText(productCondition);
			// A null or empty weight hides the whole weight row instead of showing a blank value.
			if (productWeight != null && !productWeight.equals("")){
				weightTV.setText(productWeight);
			}else{
				weightLL.setVisibility(View.GONE);
			}
			
			watchlistsTV.setText(watchlist);
			bidwatchlistsTV.setText(watchlist);
			productIdTV.setText(productId);
			// The title is capitalized and then parsed as HTML, so any markup left after
			// removeHTMLCharacter is rendered rather than shown as text.
			productTitleTV.setText(Html.fromHtml(Utils.capitalize(productTitle)));
			// The subtitle row is hidden when the decoded tag is empty.
			if (!productSubtitle.equals("")){
				productSubtitleTV.setText(productSubtitle);
			}else{
				productSubtitleTV.setVisibility(View.GONE);
			}
			if (productAuctionType.equals("SALE")) {
				// Commas are removed before parsing, so "1,250.00" reads as 1250.0; a price of
				// zero or less shows the info-only text in dark grey instead.
				if (Double.valueOf(productPrice.replace(",", "")) > 0 )
					v_priceperunit.setText(Utils.moneyFormat(productPrice, productData.getCurrency(), true));
				else {
					v_priceperunit.setText(_instance.getApplicationContext().getResources().getString(R.string.info_only));
					v_priceperunit.setTextColor(_instance.getResources().getColor(R.color.dark_grey));
				}

				final String msrp = productData.getMsrp();
				final String discountAmount = productData.getDiscountAmount();
				productData.getDiscountPercentage();

				final TextView oriPriceTV = (TextView)_instance.findViewById(R.id.oriPriceTV);
				final TextView saveInfoTV = (TextView)_instance.findViewById(R.id.saveInfoTV);
				double msrpprice = 0;
				double salesprice = 0;

				// Dots and commas are stripped before parsing, so only the sign of the discount matters here.
				// For example, "12.50" becomes 1250 and "0.00" becomes 0, and 0 hides the savings
				// row.
				int disp = Integer.parseInt(discountAmount.replace(",", "").replaceAll("\\.", ""));

				//采用productcurrentprice作为售价
				msrpprice= Double.parseDouble(msrp.replace(",", ""));
				salesprice = Double.parseDouble(productPrice.replace(",", ""));


				// The struck-through original price and the savings line are hidden when the MSRP
				// string equals the price string, the discount is not positive, or the MSRP is not
				// above the sale price. Example: MSRP "100.00", price "80.00" and discount "20.00"
				// give disp 2000 and 100 > 80, so both rows are shown.
				if (msrp.equals(productPrice) || (disp <= 0) || msrpprice <= salesprice) {

					saveInfoTV.setVisibility(View.GONE);
					oriPriceTV.setVisibility(View.GONE);
				}else {
					oriPriceTV.setVisibility(View.VISIBLE);
					String formatedmsrp = "RM " + Utils.moneyFormat(msrp);
					SpannableString strikethroughSpan = new SpannableString(formatedmsrp);
					// The strikethrough span covers the whole "RM ..." string, from index 0 to its
					// length.
					strikethroughSpan.setSpan(new StrikethroughSpan(), 0, formatedmsrp.length(), 0);
					oriPriceTV.setText(strikethroughSpan, TextView.BufferType.SPANNABLE);
					saveInfoTV.setText(_instance.getString(R.string.comm_save) + " RM " + Utils.moneyFormat(discountAmount));
				}
			}else if(productAuctionType.equals("STD")){
				// Auction items get their start price, increment, highest bid and bidder rows
				// here.
				setAuctionDetailsView();
			}

			// The three known GST texts are matched case-insensitively and each gets a fixed
			// label; any other text hides the label, and a null type leaves it as laid out.
			if (productGSTType != null){
	    		gstChargeTV.setVisibility(View.VISIBLE);
			    if (productGSTType.toLowerCase(Locale.ENGLISH).equals("standard-rated item (6%)")){
				    gstChargeTV.setText("Price includes GST (6%)");
			    }else if (productGSTType.toLowerCase(Locale.ENGLISH).equals("zero rated (0%)")){
				    gstChargeTV.setText("Zero rated item GST (0%)");
			    }else if (productGSTType.toLowerCase(Locale.ENGLISH).equals("exempted item (0%)")){
				    gstChargeTV.setText("Exempted item GST (0%)");
			    }else{
				    gstChargeTV.setVisibility(View.GONE);
			    }
			}
			
			// freeShipTV comes from the layout chosen earlier by auction type.
			if (isFreeShipping){
				freeShipTV.setText(_instance.getString(R.string.product_free_shipping));
			}else{
				freeShipTV.setVisibility(View.GONE);
			}
				
			favourite = ((ImageView)_instance.findViewById(R.id.product_favorite));
			notfavourite = ((ImageView)_instance.findViewById(R.id.product_not_favorite));

			final ImageView content_favourite = (ImageView)_instance.findViewById(R.id.content_product_favorite);
			final ImageView content_notfavourite = (ImageView)_instance.findViewById(R.id.content_product_not_favorite);

			final ImageView option_favourite = (ImageView)_instance.findViewById(R.id.option_product_favorite);
			final ImageView option_notfavourite = (ImageView)_instance.findViewById(R.id.option_product_not_favorite);
            // The view model is scoped to the host activity, and its answer sets the starting
            // state of all three icon pairs at once.
            FavorProductViewModel favorProductViewModel = new ViewModelProvider(appCompatActivity).get(FavorProductViewModel.class);
            if (favorProductViewModel.isProductExists(_instance, productId)) {
				favourite.setVisibility(View.VISIBLE);
				notfavourite.setVisibility(View.GONE);

				content_favourite.setVisibility(View.VISIBLE);
				content_notfavourite.setVisibility(View.GONE);

				option_favourite.setVisibility(View.VISIBLE);
				option_notfavourite.setVisibility(View.GONE);

            } else {

				notfavourite.setVisibility(View.VISIBLE);
				favourite.setVisibility(View.GONE);

				content_notfavourite.setVisibility(View.VISIBLE);
				content_favourite.setVisibility(View.GONE);

				option_notfavourite.setVisibility(View.VISIBLE);
				option_favourite.setVisibility(View.GONE);

            }

		    //图片点击收藏
			favourite.setOnClickListener(new View.OnClickListener() {
	    		// Removing a favorite calls ProductHelper first. The icons and the static flags
	    		// change only for a logged-in user, so a logged-out tap leaves the filled icons
	    		// showing.
	    		public void onClick(View v) {
    				ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);
    				helper.removeFavorite(_instance, productId);
					helper.removeFavorite(_instance, productId);
    				if (User.isLoggedIn(_instance)){
    					ProductDetailNewActivity.favchange = true;
    					// favchange marks that the favorite state changed on this screen, and
    					// isfav records the new state for ProductDetailNewActivity.
    					ProductDetailNewActivity.isfav = false;
                        favourite.setVisibility(View.GONE);
                        notfavourite.setVisibility(View.VISIBLE);

						content_favourite.setVisibility(View.GONE);
						content_notfavourite.setVisibility(View.VISIBLE);
						option_favourite.setVisibility(View.GONE);
						option_notfavourite.setVisibility(View.VISIBLE);
    				}
	    		}
	    	});
			// These final locals refer to the same views as the originals; the option and content
			// handlers use them and the originals interchangeably.
			final ImageView finalContent_notfavourite = content_notfavourite;
			final ImageView finalOption_favourite = option_favourite;

			// Same behavior as the header icon: remove through ProductHelper, then flip all three
			// pairs only when logged in.
			option_favourite.setOnClickListener(new View.OnClickListener() {
	    		public void onClick(View v) {
    				ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);
    				helper.removeFavorite(_instance, productId);
					helper.removeFavorite(_instance, productId);
    				if (User.isLoggedIn(_instance)){
						ProductDetailNewActivity.favchange = true;
						ProductDetailNewActivity.isfav = false;
                        favourite.setVisibility(View.GONE);
                        notfavourite.setVisibility(View.VISIBLE);
						content_favourite.setVisibility(View.GONE);
						finalContent_notfavourite.setVisibility(View.VISIBLE);
						finalOption_favourite.setVisibility(View.GONE);
						option_notfavourite.setVisibility(View.VISIBLE);
    				}
	    		}
	    	});
			final ImageView finalOption_notfavourite1 = option_notfavourite;
			// The content-area filled icon behaves like the other two remove handlers.
			content_favourite.setOnClickListener(new View.OnClickListener() {
	    		public void onClick(View v) {
    				ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);
    				helper.removeFavorite(_instance, productId);
					helper.removeFavorite(_instance, productId);
    				if (User.isLoggedIn(_instance)){
						ProductDetailNewActivity.favchange = true;
						ProductDetailNewActivity.isfav = false;
                        favourite.setVisibility(View.GONE);
                        notfavourite.setVisibility(View.VISIBLE);

						content_favourite.setVisibility(View.GONE);
						finalContent_notfavourite.setVisibility(View.VISIBLE);
						finalOption_favourite.setVisibility(View.GONE);
						finalOption_notfavourite1.setVisibility(View.VISIBLE);
    				}
	    		}
	    	});


			// Adding passes the values captured when show ran, with null and empty strings for the
			// arguments this screen does not supply. As with removal, the icons and flags change
			// only when the user is logged in.
			notfavourite.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);
                    helper.addToFavorite(productId, null, productTitle, productIMGURL, productPrice, sellerID, productType, "", "", "", productViews, productBids, productPosition);

                    if (User.isLoggedIn(_instance)) {
                        ProductDetailNewActivity.favchange = true;
                        ProductDetailNewActivity.isfav = true;

						favourite.setVisibility(View.VISIBLE);
						notfavourite.setVisibility(View.GONE);
						content_favourite.setVisibility(View.VISIBLE);
						content_notfavourite.setVisibility(View.GONE);
						option_favourite.setVisibility(View.VISIBLE);
						option_notfavourite.setVisibility(View.GONE);
                    }
                }
            });
			// Option-area add icon; same call and same icon updates as the header add handler.
			option_notfavourite.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);

					helper.addToFavorite(productId, null, productTitle, productIMGURL, productPrice, sellerID, productType, "", "", "", productViews, productBids, productPosition);

					if (User.isLoggedIn(_instance)) {
						ProductDetailNewActivity.favchange = true;
						ProductDetailNewActivity.isfav = true;

						favourite.setVisibility(View.VISIBLE);
						notfavourite.setVisibility(View.GONE);
						content_favourite.setVisibility(View.VISIBLE);
						content_notfavourite.setVisibility(View.GONE);
						option_favourite.setVisibility(View.VISIBLE);
						option_notfavourite.setVisibility(View.GONE);
					}
				}
			});
			// Content-area add icon; identical to the other two add handlers.
			content_notfavourite.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ProductHelper helper = new ProductHelper();
					helper.setContext(_instance);

					helper.addToFavorite(productId, null, productTitle, productIMGURL, productPrice, sellerID, productType, "", "", "", productViews, productBids, productPosition);

					if (User.isLoggedIn(_instance)) {
						ProductDetailNewActivity.favchange = true;
						ProductDetailNewActivity.isfav = true;

						favourite.setVisibility(View.VISIBLE);
						notfavourite.setVisibility(View.GONE);
						content_favourite.setVisibility(View.VISIBLE);
						content_notfavourite.setVisibility(View.GONE);
						option_favourite.setVisibility(View.VISIBLE);
						option_notfavourite.setVisibility(View.GONE);
					}
				}
			});
			// opens the seller's notice board
			RelativeLayout anRL = ((RelativeLayout)_instance.findViewById(R.id.anRL));

	    	anRL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The seller id is read from productData at click time and passed under
					// ProductDetailNoticeBoardActivity.SELLERID.
					Intent intent = new Intent(v.getContext(), getProductDetailAnnouncementActivity());
					String sellerId = productData.getSellerid();
					intent.putExtra(ProductDetailNoticeBoardActivity.SELLERID, sellerId);
					v.getContext().startActivity(intent);
				}
			});
		} catch (Exception e) {
			Utils.printException(e);
		}
	}
	
	/**
	 * Serves one inflated product_image layout per page. Each page view is also the key object the
	 * pager tracks.
	 */
	private class ProductImagePagerAdapter extends PagerAdapter {
		/**
		 * Taken from the host activity when the adapter is created, so show must run after the
		 * activity exists.
		 */
		private LayoutInflater inflater=_instance.getLayoutInflater();

		public ImageView imageView;
        @Override
		public int getCount(){
			// Reads the shared count set by initProductImageData, so the adapter's page count and
			// the "n/N" label use the same number.
			return NUM_PAGES;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
			// instantiateItem returns the page view itself as its key, so identity is a plain
			// equality check.
			return view.equals(obj);
		}
		
		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, final int position){
			// Inflated with attachToRoot false because the view is added to the container
			// explicitly below.
			imageLayout = inflater.inflate(R.layout.product_image, container, false);
			imageView = (ImageView)imageLayout.findViewById(R.id.productIV);
			// The click handler captures this local instead of the imageView field, because the
			// field is overwritten each time another page is built and would then point at a
			// different page.
			final ImageView pageImageView = imageView;
			
			// With no image list, the page is still added but gets neither an image load nor a
			// click handler.
			if (imageURLs != null){
				String imageURL = imageURLs.get(position);
				if (imageURL != null && imageView != null){
					try {
						// Picasso shows the placeholder drawable until the URL loads; load errors
						// thrown here are printed and the page stays on the placeholder.
						Picasso.with(imageView.getContext()).load(imageURL).placeholder(R.drawable.ic_place_holder).into(imageView);
						
					} catch (Exception e) {
						Utils.printException(e);
					}
				}
				imageLayout.setOnClickListener(new View.OnClickListener() {
		    		public void onClick(View v) {
		    			// The photo viewer opens only once the page has a drawable, which is at
		    			// least the placeholder after Picasso's into call.
		    			if (pageImageView != null && pageImageView.getDrawable() != null){
		    				try {
			    				Intent intent = new Intent(_instance, PhotoViewerActivity.class);
								IntentParcelable data = new IntentParcelable();
								data.setArrayList(imageURLs);
			    				intent.putExtra("PHOTOS", data);
			    				// The viewer receives the full URL list and this page's index, so
			    				// it opens on the tapped image; request code 1 is used for the
			    				// result.
			    				intent.putExtra("CURRENT_INDEX", position);
			    				intent.setSourceBounds(pageImageView.getDrawable().getBounds());
                                _instance.startActivityForResult(intent, 1);

								Utils.logToCrashlyticsCustomLog("ProductDetailSec1View",
										"Product Id : " + productData.getProductid());

		    				} catch (NullPointerException npe) {
		    					Utils.printException(npe);
		    				}
		    			}
		    		}
		    	});
			}
			
			// Inserted at index 0 of the container; the pager places pages by its own layout, not
			// by child order.
			container.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			// Removes the page view that instantiateItem returned for this position.
			container.removeView((View) object);
		}
		 
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
	 
		@Override
		public Parcelable saveState() {
			// Returning null saves no adapter state, and restoreState above ignores whatever it
			// receives.
			return null;
		}
	}
}
