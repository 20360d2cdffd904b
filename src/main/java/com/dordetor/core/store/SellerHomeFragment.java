/*
 * Shows a seller's store home tab: a promotional banner slider, a horizontal coupon strip, three
 * product grids and a list of titled custom product groups, each filled from its own HTTP request.
 * onCreateView binds the views and calls setHome, which seeds every list with four placeholder
 * entries and wires the adapters; callHomeMethods then fires the banner, product and coupon
 * requests concurrently on the thread-pool executor. All responses come back through
 * onReceiveHttpCallBack, which tells them apart by the mode request code, refills the shared lists
 * and notifies the matching adapter. The banner pager advances itself through a Handler loop that
 * page scrolls restart and onStop halts, and product taps open a detail activity whose result
 * adjusts watch-list counts.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.dordetor.core.Controller.StoreController;
import com.dordetor.core.R;
import com.dordetor.core.chat.ChatActivity;
import com.dordetor.core.model.CouponModel;
import com.dordetor.core.model.StoreModel;
import com.dordetor.core.model.StorePromotionalBanner;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.WrapHeightViewPager;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every network response through HttpCallBack.onReceiveHttpCallBack. Subclasses can
 * change which activities are launched by overriding the protected get...Class methods, and can
 * handle banner links through processUrl.
 */
public class SellerHomeFragment extends Fragment implements HttpCallBack {

	protected static Fragment storeHomeFragment;
	/**
	 * Host activity, captured in onCreate and used afterwards as the context for requests,
	 * resources, adapters and intents; it is null if read before onCreate runs.
	 */
	Activity _instance;
	/**
	 * Set from the MERCHANT_TYPE argument or by callHomeMethods, and forwarded to the coupon
	 * adapter.
	 */
	public String merchantType;
	public LinearLayout contentHome;
	public LinearLayout listLayout;

	private WrapHeightViewPager bannerViewPager;

	public BannerAdapter bannerAdapter;
	public View errorParent;
	public ImageView failToLoadIV;
	public TextView failToLoadTV;
	public TextView failToLoadTV2;
	private RecyclerView couponRecyleView;
	public ProgressWheel progress_wheel;
	private RecyclerView recyclerView;
	private RecyclerView recyclerView2;
	private RecyclerView recyclerView3;
	private RecyclerView recyclerView4;

	public TextView store_coupon_label;
	public TextView feature_item_label;
	public TextView best_item_label;
	public TextView latest_item_label;

	private StoreListingAdapter3 adapter;
	private StoreListingAdapter3 adapter2;
	private StoreListingAdapter3 adapter3;

	private CouponAdapter couponAdapter;
	public ViewSwitcher switcher;

	/**
	 * Set only when the parent fragment is a SellerDetailFragment; its profileLoaded flag and
	 * merchantType decide whether onCreateView starts loading.
	 */
	SellerDetailFragment parent;
	View baseView;
    private ViewGroup contentParent;

	/**
	 * Store identifier from the P_STORE_ID argument; it is spliced into every request URL and
	 * compared against banner links so that links back to this store are ignored.
	 */
	protected String storeId;

	private ViewGroup sliderWrapper;
	private CirclePageIndicator indicator;

	/**
	 * Request codes handed to each HttpGetAsync and returned as mode in onReceiveHttpCallBack,
	 * where they select the parsing branch; they only need to differ from one another.
	 */
	private final int STORELISTCODE = 8989;
	private final int STORELISTCODE2 = 8990;
	private final int STORELISTCODE3 = 89912;
	private final int STORELISTCODE4 = 8993;
	private final int STORE_COUPON_CODE = 1994;
	private final int STORE_PROMOTION_BANNER = 1995;
	private final int GET_CATEGORY_LIST_CODE = 2319;
	private final int STORE_FEEDBACK_CODE = 8000;
	private final int SEND_CHAT_FEEDBACK_CODE = 8673;

	/**
	 * Backing lists for the three product grids; they are handed to the adapters in setHome and
	 * refilled in place with clear and addAll when responses arrive.
	 */
	public List<StoreModel> storeList = new ArrayList<StoreModel>();
	public List<StoreModel> storeList2 = new ArrayList<StoreModel>();
	public List<StoreModel> storeList3 = new ArrayList<StoreModel>();
	/**
	 * Index of the banner page last selected or auto-advanced to; mRunnable steps it forward and
	 * wraps it to 0 after the last page.
	 */
	private int num = 0;
	/**
	 * Delay in milliseconds between automatic banner advances.
	 */
	private static final int AUTO_SCROLL_DURATION = 2000;
	public ArrayList<StorePromotionalBanner> bannerPromotionList = new ArrayList<>();
	private List<CouponModel> couponList;
	/**
	 * Link target for each banner page, kept in the same order as the ImageViews built in
	 * setBanner so a page position indexes its own link.
	 */
	public ArrayList<String> url = new ArrayList<>();
	private boolean storeDetailAPI = false;

	/**
	 * Query parameters for getCoupon; onCreateView resets them to an empty filter and the first
	 * page of 20 rows, and they are concatenated into the URL as they are.
	 */
	public String couponSearch;
	public String couponSortby;
	public String couponRowsPerPage;
	public String couponPageNum;
	public String couponType;

	public boolean processingUrl = false;
    /**
     * Set in onDestroy so that responses arriving after the fragment is destroyed are dropped
     * before they touch any view or the activity.
     */
    private boolean cancelHttpCallBack = false;

	public SellerHomeFragment() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached once; later code uses this reference rather than calling getActivity again.
		_instance = getActivity();
		// All three arguments are optional. Without STORE_DETAIL_API, nothing loads until the
		// store page's profile has arrived.
		if (getArguments() != null) {
			if (getArguments().containsKey("P_STORE_ID")) {// when only store id passed
				storeId = getArguments().getString("P_STORE_ID");
			}
			if (getArguments().containsKey("STORE_DETAIL_API")) { //if get data from store detail API
				storeDetailAPI = getArguments().getBoolean("STORE_DETAIL_API");
			}
			if(getArguments().containsKey("MERCHANT_TYPE")) {
				merchantType = getArguments().getString("MERCHANT_TYPE");
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// These lookups must come before setHome, which reads contentHome, errorParent,
		// sliderWrapper and indicator from these fields.
		baseView = inflater.inflate(R.layout.fragment_seller_home, container, false);
		switcher = baseView.findViewById(R.id.switcher);
		contentParent = baseView.findViewById(R.id.coor_fab);
		progress_wheel = baseView.findViewById(R.id.progress_wheel);
		listLayout = baseView.findViewById(R.id.listLayout);
		sliderWrapper = baseView.findViewById(R.id.slider_wrapper);
		indicator = baseView.findViewById(R.id.indicator);
		errorParent = baseView.findViewById(R.id.error_parent);
		contentHome = baseView.findViewById(R.id.content_home);
		failToLoadIV = baseView.findViewById(R.id.failToLoadIV);
		failToLoadTV = baseView.findViewById(R.id.failToLoadTV);
		failToLoadTV2 = baseView.findViewById(R.id.failToLoadTV2);

		couponType="";
		couponSearch="";
		couponSortby="";
		couponRowsPerPage="20";
		couponPageNum="1";

		if (getParentFragment() instanceof SellerDetailFragment) {
			parent = (SellerDetailFragment) getParentFragment();
		}
		// setHome must run before any request is sent, because it creates the adapters, list
		// views, labels and pager that the callback branches dereference.
		setHome();
		if(storeDetailAPI){//if get data from store detail API
			callHomeMethods(merchantType);
		} else if (parent != null && parent.profileLoaded) { // update() ran before this tab existed
			callHomeMethods(parent.merchantType);
		}
		return baseView;
	}

	/**
	 * Stores the merchant type and forwards it to the coupon adapter, which exists only after
	 * setHome, then fires the banner, product and coupon loaders. Their responses can arrive in
	 * any order; calling this again reissues every request and the callbacks replace the earlier
	 * results.
	 */
	public void callHomeMethods(String merchantType) {
		this.merchantType=merchantType;
		if(couponAdapter!=null)
			couponAdapter.setMerchant_type(merchantType);
		getBanner();
		getProducts();
		getCoupon();
	}



	/**
	 * Override hook for the activity opened on product taps; it is used by the three grid
	 * listeners, the custom list and the adapters built in setHome.
	 */
	protected Class<?> getProductDetailNewActivityClass(){
		return ProductDetailNewActivity.class;
	};
	/**
	 * Starts four independent GETs under one store path, one per section, each with its own
	 * request code so onReceiveHttpCallBack can route it. For a storeId of 42 the base is the API
	 * domain plus /v1/store/42, and each request appends its own suffix.
	 */
	public void getProducts() {
		HttpGetAsync getFeatureStoreList = new HttpGetAsync(_instance, this, STORELISTCODE);
		HttpGetAsync getBestStoreList = new HttpGetAsync(_instance, this, STORELISTCODE2);
		HttpGetAsync getLatestStoreList = new HttpGetAsync(_instance, this, STORELISTCODE3);
		HttpGetAsync getCustomStoreList = new HttpGetAsync(_instance, this, STORELISTCODE4);
		getFeatureStoreList.setShowCrouton(false);
		getBestStoreList.setShowCrouton(false);
		getLatestStoreList.setShowCrouton(false);
		getCustomStoreList.setShowCrouton(false);

		String baseURL = Shared.dordetorAPIDomain + "/v1/store/" + storeId;
		getFeatureStoreList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, baseURL + "/sfi");
		getBestStoreList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, baseURL + "/bsb");
		getLatestStoreList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, baseURL + "/new");
		getCustomStoreList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, baseURL + "/custom");
	}

	/**
	 * Unlike the product calls, this request carries a bearer token read from the locally stored
	 * user token, and passes the store id as the userid query parameter.
	 */
	public void getBanner() {

		HttpGetAsync bannerApi = new HttpGetAsync(_instance, this, STORE_PROMOTION_BANNER);
		String url = Shared.dordetorAPIDomain + "/v2/store/banners?userid="+storeId;
		UserToken userToken = new UserToken(FacebookSdk.getApplicationContext());
		String token = "Bearer " + userToken.getTokenFromLocal().getAccess_token();
		bannerApi.addHeaderField("Authorization", token);

		bannerApi.setShowCrouton(false);
		bannerApi.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

	}

	public void getCoupon(){
		HttpGetAsync couponApi = new HttpGetAsync(_instance,this,STORE_COUPON_CODE);
		// With the defaults set in onCreateView the query becomes
		// type=&sellerid=<storeId>&search=&sortby=&rowsPerPage=20&pageNum=1.
		String url = Shared.dordetorAPIDomain + "/v2/offerapi/GetCoupons?type="+ couponType+"&sellerid="+storeId+"&search="+couponSearch+"&sortby="+couponSortby+"&rowsPerPage="+couponRowsPerPage+"&pageNum="+couponPageNum;
		couponApi.setShowCrouton(false);
		couponApi.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					Bundle extras = data.getBundleExtra("RESULT");
					String status = extras.getString("STATUS");
					String productId = extras.getString("PRODUCTID");

					if (storeList != null) {
						for (int i = 0; i < storeList.size(); i++) {
							if (storeList.get(i).getProductId().equals(productId)) {
								StoreModel product = storeList.get(i);
								int watchlist = product.getWatchList();
								boolean isAdded = product.isAddedToFavourite;
								int increasement = 0;
								// A FAVOURITE status adds 1 only if the item was not already
								// marked as a favourite (a count of 5 becomes 6, or stays 5 if
								// isAddedToFavourite is set); any other or missing status
								// subtracts 1, so 5 becomes 4.
								if (status != null && status.equals("FAVOURITE")) {
									increasement = isAdded ? 0 : 1;
								} else {
									increasement = -1;
								}
								watchlist = watchlist + increasement;
								storeList.get(i).setWatchList(watchlist);
								adapter.notifyItemChanged(i);
							}
						}
					}
					// Same adjustment for the second grid, redrawn through adapter2.
					if (storeList2 != null) {
						for (int i = 0; i < storeList2.size(); i++) {
							if (storeList2.get(i).getProductId().equals(productId)) {
								StoreModel product = storeList2.get(i);
								int watchlist = product.getWatchList();
								boolean isAdded = product.isAddedToFavourite;
								int increasement = 0;
								if (status != null && status.equals("FAVOURITE")) {
									increasement = isAdded ? 0 : 1;
								} else {
									increasement = -1;
								}
								watchlist = watchlist + increasement;
								storeList2.get(i).setWatchList(watchlist);
								adapter2.notifyItemChanged(i);
							}
						}
					}
					// Same adjustment for the third grid, redrawn through adapter3.
					if (storeList3 != null) {
						for (int i = 0; i < storeList3.size(); i++) {
							if (storeList3.get(i).getProductId().equals(productId)) {
								StoreModel product = storeList3.get(i);
								int watchlist = product.getWatchList();
								boolean isAdded = product.isAddedToFavourite;
								int increasement = 0;
								if (status != null && status.equals("FAVOURITE")) {
									increasement = isAdded ? 0 : 1;
								} else {
									increasement = -1;
								}
								watchlist = watchlist + increasement;
								storeList3.get(i).setWatchList(watchlist);
								adapter3.notifyItemChanged(i);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only sets the flag; requests already in flight still finish, and their results are
		// discarded at the top of onReceiveHttpCallBack.
		cancelHttpCallBack = true;
	}

	@Override
	public void onReceiveHttpCallBack(String result, int mode) {
        if(cancelHttpCallBack)
            return;

		// The connection check runs for every mode. When it returns true, the whole home content
		// is swapped for the error view, no matter which of the six requests failed.
		if (!Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), result, true)) {

			if (mode == STORELISTCODE) { // for featured
				// The parsed list replaces the four placeholders through clear and addAll, so the
				// list object given to adapter in setHome stays the same.
				StoreController storeController = new StoreController();
				ArrayList<StoreModel> myList = storeController.GetStoreList(recyclerView, feature_item_label, result,
						_instance);
				storeList.clear();
				storeList.addAll(myList);

                // A non-empty section gets its heading text, wrap-content size and a transparent
                // background; an empty section hides only the heading, while the grid itself
                // stays.
                if (storeList != null && storeList.size() > 0) {
					feature_item_label.setVisibility(View.VISIBLE);
                    feature_item_label.setText(_instance.getResources().getString(R.string.feature_item_all_cap));
					ViewGroup.LayoutParams layout = feature_item_label.getLayoutParams();
					layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					feature_item_label.setLayoutParams(layout);
					feature_item_label.setBackgroundColor(_instance.getResources().getColor(R.color.transparent));
				} else {
					feature_item_label.setVisibility(View.GONE);
				}

				adapter.notifyDataSetChanged();

			} else if (mode == STORELISTCODE2) { // best key sell
				StoreController storeController = new StoreController();
				ArrayList<StoreModel> myList = storeController.GetStoreList(recyclerView2, best_item_label, result, _instance);
				storeList2.clear();
				storeList2.addAll(myList);

                if (storeList2 != null && storeList2.size() > 0) {
					best_item_label.setVisibility(View.VISIBLE);
                    best_item_label.setText(_instance.getResources().getString(R.string.best_item_all_cap));
					ViewGroup.LayoutParams layout = best_item_label.getLayoutParams();
					layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					best_item_label.setLayoutParams(layout);
					best_item_label.setBackgroundColor(_instance.getResources().getColor(R.color.transparent));
				} else {
					best_item_label.setVisibility(View.GONE);
				}

				adapter2.notifyDataChanged();

			} else if (mode == STORELISTCODE3) { // latest sell
				StoreController storeController = new StoreController();
				ArrayList<StoreModel> myList = storeController.GetStoreList(recyclerView3, latest_item_label, result,
						_instance);
				storeList3.clear();
				storeList3.addAll(myList);

                if (storeList3 != null && storeList3.size() > 0) {
					latest_item_label.setVisibility(View.VISIBLE);
                    latest_item_label.setText(_instance.getResources().getString(R.string.latest_item_all_cap));
					ViewGroup.LayoutParams layout = latest_item_label.getLayoutParams();
					layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					latest_item_label.setLayoutParams(layout);
					latest_item_label.setBackgroundColor(_instance.getResources().getColor(R.color.transparent));
				} else {
					latest_item_label.setVisibility(View.GONE);
				}

				adapter3.notifyDataChanged();

            } else if (mode == STORELISTCODE4) { //CustomStorList
                // Builds one inner list per entry of data.CustomProducts, paired by index with its
                // Title in categoryNames. The adapter is created fresh for each response rather
                // than in setHome, so this section has no placeholder rows.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("code");
                    // The value is not used, but getString throws if description is missing, which
                    // sends the response to the catch block.
                    jsonObject.getString("description");
                    if (resultCode == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray customStoreListArray = data.getJSONArray("CustomProducts");

                        final ArrayList<String> categoryNames = new ArrayList<>();
                        ArrayList<List<StoreModel>> customStoreList = new ArrayList<>();
                        for (int i = 0; i < customStoreListArray.length(); i++) {
                            JSONObject item = customStoreListArray.getJSONObject(i);
                            JSONArray storeProductList = item.getJSONArray("Products");
                            String categoryName = item.getString("Title");
                            StoreController storeController = new StoreController();
                            ArrayList<StoreModel> myList = storeController.GetCustomStoreList(storeProductList, _instance);
                            // This local storeList shadows the field; the per-category lists never
                            // touch the featured grid.
                            List<StoreModel> storeList = new ArrayList<>();
                            categoryNames.add(categoryName);
                            storeList.addAll(myList);
                            customStoreList.add(storeList);

                        }
                        final CustomStoreListAdapter adapter4 = new CustomStoreListAdapter(_instance, this, customStoreList, getProductDetailNewActivityClass(),categoryNames);
                        adapter4.setOnItemClickListener(new CustomStoreListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int i, int childPosition) {

                                // Looks the product up in the adapter's storeListMain by group
                                // index i and by position within that group. Unlike grid taps,
                                // this starts the detail without asking for a result, so
                                // onActivityResult never adjusts counts for these items.
                                String productId = adapter4.storeListMain.get(i).get(childPosition).getProductId();
                                Intent intent = new Intent(_instance, getProductDetailNewActivityClass());
                                intent.putExtra("P_POSITION", childPosition);
                                intent.putExtra("P_ID", productId);
                                SellerHomeFragment.this.startActivity(intent);
                            }
                        });
                        recyclerView4.setAdapter(adapter4);
                        recyclerView4.setHasFixedSize(true);
                        recyclerView4.setLayoutManager(new LinearLayoutManager(_instance, LinearLayoutManager.VERTICAL, false));
                        recyclerView4.setNestedScrollingEnabled(false);
                        adapter4.notifyDataSetChanged();
                    } else {
                        // A non-200 code hides the custom section only while the host activity is
                        // not finishing.
                        if (!_instance.isFinishing()) {
                            recyclerView4.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    // JSON errors here are only logged, and the section keeps whatever it already
                    // showed.
                    e.printStackTrace();
                }
			}else if(mode == STORE_COUPON_CODE){
				// Each element of the data array becomes one CouponModel, after the placeholder
				// coupons are cleared. Fields read with getString, getInt or getBoolean are
				// required, and any missing one sends the whole response to the catch alert; the
				// four qualifying-id arrays and TNC may be null, and desc may be absent.
				try {
					JSONObject jsonObject = new JSONObject(result);
					int resultCode = jsonObject.getInt("code");
					if (resultCode == 200) {
						JSONArray data = jsonObject.getJSONArray("data");
						CouponModel couponModel;
						couponList.clear();
						for (int i = 0; i < data.length(); i++) {

							couponModel = new CouponModel();
							JSONObject item = data.getJSONObject(i);
							couponModel.setId(item.getString("Id"));
							couponModel.setOfferName(item.getString("OfferName"));
							couponModel.setCode(item.getString("OfferCode"));
							couponModel.setAutomicallyAdded(item.getBoolean("AutomaticallyAdded"));
							couponModel.setStateIds(item.getString("StateIds"));
							couponModel.setStoreId(item.getString("StoreId"));
							couponModel.setStartDate(item.getString("StartDate"));
							couponModel.setEndDate(item.getString("EndDate"));
							couponModel.setStatus(item.getString("Status"));
							couponModel.setMaxUses(item.getInt("MaxUses"));
							couponModel.setMaxUsesPerCustomer(item.getInt("MaxUsesPerCustomer"));
							couponModel.setOfferTypeValue(item.getString("OfferTypeValue"));
							couponModel.setDiscountType(item.getString("DiscountType"));
							couponModel.setDiscountValue(item.getInt("DiscountValue"));
							couponModel.setForAllStoreProducts(item.getBoolean("ForAllStoreProducts"));
							if (!item.isNull("QualifyingProductIDsList")) {
								couponModel.setQualifyingProductIDsList(item.getJSONArray("QualifyingProductIDsList"));
							}
							if (!item.isNull("QualifyingExcludedProductIDsList")) {
								couponModel.setexcludedqualifyingproductidslist(item.getJSONArray("QualifyingExcludedProductIDsList"));
							}
							if (!item.isNull("QualifyingStoreCategoryIdsList")) {
								couponModel.setQualifyingStoreCategoryIdsList(item.getJSONArray("QualifyingStoreCategoryIdsList"));
							}
							if (!item.isNull("QualifyingExcludedStoreCategoryIdsList")) {
								couponModel.setQualifyingExcludedStoreCategoryIdsList(item.getJSONArray("QualifyingExcludedStoreCategoryIdsList"));
							}
							couponModel.setshowInPublic(item.getBoolean("ShowInPublic"));
							couponModel.setshowInCheckout(item.getBoolean("ShowInCheckout"));
							couponModel.setminOrderAmt(item.getInt("MinOrderAmt"));
							couponModel.setMaxDiscAmt(item.getInt("MaxDiscAmt"));
							couponModel.setMarketingMessage(item.getString("MarketingMessage"));
							couponModel.setEventId(item.getInt("EventId"));
							couponModel.setFormattedStartDate(item.getString("FormattedStartDate"));
							couponModel.setformattedEndDate(item.getString("FormattedEndDate"));
							couponModel.setCurrency(item.getString("Currency"));
							if (item.has("desc")) {
								couponModel.setDesc(item.getString("desc"));
							}
							if (!item.isNull("TNC")) {
								couponModel.setTnc(item.getString("TNC"));
							}
							couponList.add(couponModel);
						}

						LLog.d(String.valueOf(couponList.size()));
						// With zero coupons the label and the strip are hidden instead of the
						// adapter being refreshed; only a non-empty result notifies couponAdapter
						// and restores the heading.
						if(data.length()>0){
							couponAdapter.notifyDataSetChanged();
							store_coupon_label.setVisibility(View.VISIBLE);
							store_coupon_label.setText(_instance.getResources().getString(R.string.store_coupon));
							ViewGroup.LayoutParams layout = store_coupon_label.getLayoutParams();
							layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
							layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
							store_coupon_label.setLayoutParams(layout);
							store_coupon_label.setBackgroundColor(_instance.getResources().getColor(R.color.transparent));
						}else{
							store_coupon_label.setVisibility(View.GONE);
							couponRecyleView.setVisibility(View.GONE);
						}

					} else {

						jsonObject.getString("description");
						_instance.isFinishing();
					}
				} catch (JSONException e) {
					e.printStackTrace();

					// A malformed coupon response shows an error alert with this fragment as its
					// callback, whereas the other sections only log their parse errors.
					AlertView alert = new AlertView(_instance, getString(R.string.comm_whoops),
							getString(R.string.error_occur_while_fetching_data),
							AlertView.AlertType.ERROR, 0);
					alert.setCallBack(this);
					alert.show();
				}
			}else if(mode == STORE_PROMOTION_BANNER){
				// The list is cleared before the code is checked, so a non-200 reply hides the
				// whole slider and leaves no stale banners behind. Banners whose ImagePath is
				// empty are skipped; for example, three entries with one blank path yield two
				// pages.
				try {
					JSONObject jsonObject = new JSONObject(result);
					bannerPromotionList.clear();
					int resultCode = jsonObject.getInt("code");
					if(resultCode==200) {
						bannerViewPager.setVisibility(View.VISIBLE);
						JSONObject data = jsonObject.getJSONObject("data");
						JSONArray bannerList = data.getJSONArray("PromotionalBanners");
						for (int i = 0; i < bannerList.length(); i++) {
							JSONObject bannerObject = bannerList.getJSONObject(i);
							String thumbnailPath = bannerObject.getString("ThumbnailPath");
							String imagePath = bannerObject.getString("ImagePath");
							String imageTitle = bannerObject.getString("ImageTitle");
							String imageSubText = bannerObject.getString("ImageSubText");
							String imageAlt = bannerObject.getString("ImageAlt");
							String imageLinkTo = bannerObject.getString("ImageLinkTo");

							StorePromotionalBanner promotionalBanner = new StorePromotionalBanner();
							promotionalBanner.setThumbnailPath(thumbnailPath);
							promotionalBanner.setImagePath(imagePath);
							promotionalBanner.setImageTitle(imageTitle);
							promotionalBanner.setImageSubText(imageSubText);
							promotionalBanner.setImageAlt(imageAlt);
							promotionalBanner.setImageLinkTo(imageLinkTo);

							if (imagePath != null && !imagePath.equals("")) {
								bannerPromotionList.add(promotionalBanner);
							}
						}
						setBanner();
					}else{
						sliderWrapper.setVisibility(View.GONE);
					}
				}catch (Exception e){
					// Any exception, including a missing banner field, is only logged; setBanner
					// is not reached, so the slider keeps the placeholder background that setHome
					// gave it.
					Utils.printException(e);
				}
			}
		} else {
            contentHome.setVisibility(View.GONE);
            errorParent.setVisibility(View.VISIBLE);
			// getActivity can be null if the response lands after detach; only the icon is
			// guarded, and the visibility changes above are applied either way.
			if(getActivity()!=null) {
				failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
			}
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the auto-scroll loop so no page changes are posted while the fragment is stopped;
		// it starts again only from the next page-scroll callback.
		stopHandler();
	}

	/**
	 * Turns bannerPromotionList into one ImageView per banner, each loaded asynchronously by
	 * Picasso, and hands the views and their links to a new BannerAdapter. Auto-advance is started
	 * from the indicator's onPageScrolled callback rather than here.
	 */
	public void setBanner() {
		ArrayList<ImageView> imageViews = new ArrayList<>();

		if(!bannerPromotionList.isEmpty()) {
			sliderWrapper.setBackgroundColor(_instance.getResources().getColor(R.color.transparent));
			ViewGroup.LayoutParams layout = sliderWrapper.getLayoutParams();
			layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
			sliderWrapper.setLayoutParams(layout);

			// Rebuilt together with the views, so index i of url always belongs to page i.
			url.clear();
			for (int i=0; i<bannerPromotionList.size(); i++) {
				String link = bannerPromotionList.get(i).getImageLinkTo();
				ImageView view = new ImageView(getActivity());
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				view.setAdjustViewBounds(true);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				url.add(link);
				Picasso.with(getActivity())
						.load(bannerPromotionList.get(i).getImagePath())
						.into(view);
				imageViews.add(view);
			}
		}


		if (!imageViews.isEmpty()) {
			bannerAdapter = new BannerAdapter(imageViews, url);
			bannerViewPager.setAdapter(bannerAdapter);
			indicator.setViewPager(bannerViewPager);
			// The dot indicator is shown only when there are at least two pages.
			if (imageViews.size() > 1) {
				indicator.setVisibility(View.VISIBLE);
			} else {
				indicator.setVisibility(View.GONE);
			}

			indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					num = position;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// Restarting on every scroll callback keeps a single pending runnable and
					// makes the 2000 ms countdown run from the last movement.
					stopHandler();
					startHandler();
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});

			// On finger lift while on the last page or beyond, the pager jumps back to page 0, so
			// dragging past the end wraps around; with 3 pages, num 2 goes to 0. Returning false
			// lets the pager still handle the touch itself.
			bannerViewPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						LLog.d("hema", "UP");
						if (num >= bannerAdapter.getCount() - 1) {
							bannerViewPager.setCurrentItem(0);
							indicator.setCurrentItem(0);
						}
					}
					return false;
				}
			});
		} else {
			sliderWrapper.setVisibility(View.GONE);
			stopHandler();
		}
	}

	/**
	 * Binds the section views, shows the labels and content, and seeds each product list and the
	 * coupon list with four placeholder entries so the grids and strip have rows before data
	 * arrives. It builds new adapters, listeners and layout managers on every call, and
	 * onCreateView runs it before any request is sent.
	 */
	public void setHome() {

		recyclerView = (RecyclerView) baseView.findViewById(R.id.recycler_view);
		recyclerView2 = (RecyclerView) baseView.findViewById(R.id.recycler_view2);
		recyclerView3 = (RecyclerView) baseView.findViewById(R.id.recycler_view3);
		recyclerView4 = (RecyclerView) baseView.findViewById(R.id.recycler_view4);
		couponRecyleView = (RecyclerView) baseView.findViewById(R.id.coupon_list);
		store_coupon_label = (TextView) baseView.findViewById(R.id.store_coupon_label);
		feature_item_label = (TextView) baseView.findViewById(R.id.feature_item_label);
		best_item_label = (TextView) baseView.findViewById(R.id.best_item_label);
		latest_item_label = (TextView) baseView.findViewById(R.id.latest_item_label);
		bannerViewPager = (WrapHeightViewPager) baseView.findViewById(R.id.banner_slider_home);

		store_coupon_label.setVisibility(View.VISIBLE);
		feature_item_label.setVisibility(View.VISIBLE);
		best_item_label.setVisibility(View.VISIBLE);
		latest_item_label.setVisibility(View.VISIBLE);

		contentHome.setVisibility(View.VISIBLE);
		errorParent.setVisibility(View.GONE);

		sliderWrapper.setVisibility(View.VISIBLE);
        sliderWrapper.setBackgroundColor(_instance.getResources().getColor(R.color.light_grey));
        indicator.setVisibility(View.GONE);

		storeList.clear();
		storeList2.clear();
		storeList3.clear();

		couponList = new ArrayList<CouponModel>() {
		};

		// A single instance of each placeholder is added four times, so all four rows in a list
		// share one object.
		StoreModel placeholderStore = new StoreModel();
		placeholderStore.setType("data");

		CouponModel placeholderCoupon = new CouponModel();

		for (int i = 0; i < 4; i++) {
			couponList.add(placeholderCoupon);
			storeList.add(placeholderStore);
			storeList2.add(placeholderStore);
			storeList3.add(placeholderStore);
		}

		adapter = new StoreListingAdapter3(_instance, this, storeList,getProductDetailNewActivityClass());

		adapter2 = new StoreListingAdapter3(_instance, this, storeList2,getProductDetailNewActivityClass());

		adapter3 = new StoreListingAdapter3(_instance, this, storeList3,getProductDetailNewActivityClass());
		couponAdapter = new CouponAdapter(_instance,FacebookSdk.getApplicationContext(), couponList, getStoreProductListingActivityClass());

		adapter.setLoadMoreListener(new StoreListingAdapter3.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				recyclerView.post(new Runnable() {
					@Override
					public void run() {
						storeList.size();
					}
				});
			}
		});
		adapter2.setLoadMoreListener(new StoreListingAdapter3.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				recyclerView2.post(new Runnable() {
					@Override
					public void run() {
						storeList2.size();
					}
				});
			}
		});
		adapter3.setLoadMoreListener(new StoreListingAdapter3.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				recyclerView3.post(new Runnable() {
					@Override
					public void run() {
						storeList3.size();
					}
				});
			}
		});

		// Uses four columns when Utils reports a screen width over 600 and two otherwise; a width
		// of exactly 600, or no context, gives 2.
		int spanCount = 4;
		if (getContext() == null || Utils.getScreenWidth(getContext()) <= 600) {
			spanCount = 2;
		}

		// Each listener reads from the adapter's own productListingModels, so a tap resolves the
		// product id from whatever that adapter holds at tap time.
		adapter.setOnItemClickListener(onItemClickListener(adapter.productListingModels));
		adapter2.setOnItemClickListener(onItemClickListener(adapter2.productListingModels));
		adapter3.setOnItemClickListener(onItemClickListener(adapter3.productListingModels));

		// Each list gets its own layout manager because a RecyclerView cannot share one with
		// another RecyclerView.
		GridLayoutManager featureGridLayoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
		GridLayoutManager latestGridLayoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
		GridLayoutManager bestselGridLayoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
		LinearLayoutManager couponGridLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(featureGridLayoutManager);
		recyclerView.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView.setAdapter(adapter);
		recyclerView.setNestedScrollingEnabled(false);

		recyclerView2.setHasFixedSize(true);
		recyclerView2.setLayoutManager(latestGridLayoutManager);
		recyclerView2.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView2.setAdapter(adapter2);
		recyclerView2.setNestedScrollingEnabled(false);

		recyclerView3.setHasFixedSize(true);
		recyclerView3.setLayoutManager(bestselGridLayoutManager);
		recyclerView3.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView3.setAdapter(adapter3);
		recyclerView3.setNestedScrollingEnabled(false);

		couponRecyleView.setHasFixedSize(true);
		couponRecyleView.setLayoutManager(couponGridLayoutManager);
		couponRecyleView.addItemDecoration(new VerticalLineDecorator(2));
		couponRecyleView.setAdapter(couponAdapter);
		couponRecyleView.setNestedScrollingEnabled(false);
	}

	/**
	 * Drives the banner auto-scroll; startHandler and stopHandler post and remove mRunnable on it.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Reposts itself before advancing, so once started it loops every AUTO_SCROLL_DURATION until
	 * stopHandler removes it; with 3 pages num goes 0, 1, 2 and then back to 0.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			startHandler();
			num++;
			if (num >= bannerAdapter.getCount())
				num = 0;
			bannerViewPager.setCurrentItem(num);
		}
	};

	/**
	 * Does not remove an earlier post, so callers pair it with stopHandler to keep only one
	 * runnable pending.
	 */
	public void startHandler() {

		mHandler.postDelayed(mRunnable, AUTO_SCROLL_DURATION);
	}

	public void stopHandler() {
		mHandler.removeCallbacks(mRunnable);
	}

	/**
	 * The pages are the prebuilt ImageViews themselves, and each view serves as its own key
	 * object, which is why isViewFromObject compares identity.
	 */
	public class BannerAdapter extends PagerAdapter {
		protected ArrayList<ImageView> viewlist;
		protected ArrayList<String> url;

		public BannerAdapter(ArrayList<ImageView> viewlist, ArrayList<String> url) {
			this.viewlist = viewlist;
			this.url = url;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
			return view == o;
		}

		@Override
		public int getCount() {
			return viewlist.size();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, final int position) {
			// The view may still be attached to a parent from an earlier instantiation, and adding
			// a view that already has a parent throws, so it is detached first.
			ImageView iv = viewlist.get(position);
			ViewGroup parent = (ViewGroup) iv.getParent();
			if (parent != null)
				parent.removeView(iv);
			container.addView(iv);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The greedy pattern keeps only what follows the last "store/", so a link
					// ending in store/abc gives abc, and a link without "store/" stays whole.
					// processUrl is called only when that remainder is non-empty and differs,
					// ignoring case, from this store's id with or without a trailing slash.
					String link = url.get(position);
					String storeId = "";
					if(!link.equals("")){
						storeId = link.replaceAll(".+store/", "");
					}
					if(!(storeId.equals("") ) &&
							!storeId.equalsIgnoreCase(SellerHomeFragment.this.storeId)
							&&
							!storeId.equalsIgnoreCase(SellerHomeFragment.this.storeId+"/")){
						processUrl(link);
					}
				}
			});
			return iv;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			// Removes the prebuilt view for this position, which instantiateItem can attach again
			// later.
			container.removeView(viewlist.get(position));
		}
	}


	/**
	 * Builds a grid tap handler bound to one section's list; it opens the detail activity for a
	 * result with request code 2, which onActivityResult consumes.
	 */
	private StoreListingAdapter3.OnItemClickListener onItemClickListener(final List<StoreModel> productList) {
		return new StoreListingAdapter3.OnItemClickListener() {

			@Override
			public void onItemClick(int position) {
				Intent intent = new Intent(_instance, getProductDetailNewActivityClass());
				intent.putExtra("P_POSITION", position);
				intent.putExtra("P_ID", productList.get(position).getProductId());
				startActivityForResult(intent, 2);

			}
		};
	}


	public void hideHomeView() {
		contentHome.setVisibility(View.GONE);
	}

	/**
	 * Override hooks for chat screens; the base class returns null for the old chat activity.
	 */
	protected Class<?> getChatActivityOldClass(){
		return null;
	}
	protected Class<?> getChatActivityClass(){
		return ChatActivity.class;
	}

	/**
	 * Activity class handed to CouponAdapter in setHome.
	 */
	protected Class<?> getStoreProductListingActivityClass(){
		return StoreProductListingActivity.class;
	};

	/**
	 * Receives banner links that point somewhere other than this store; the body is empty here, so
	 * those taps have no effect unless a subclass overrides it.
	 */
	protected void processUrl(String url){

	}
}
