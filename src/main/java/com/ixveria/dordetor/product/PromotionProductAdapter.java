/*
 * Backs a GridView of promotion products: it keeps a list of product maps, binds each one to a
 * grid or list row, and fetches further pages over HTTP as the user scrolls. getView drives
 * paging. When the last row is drawn and pages remain, it advances currentPage and calls
 * loadProductData, which builds the page URL and starts an HttpGetAsync. The response reaches
 * onReceiveHttpCallBack, which parses a plist, updates totalPage, appends the items and reports to
 * the fragment through ProductAdapterListener. A URL must be set with setProductDataUrl before
 * loading, and setViewType clears the data and restarts paging at page 1.
 */
package com.ixveria.dordetor.product;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordetor.buyer.R;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Implements HttpCallBack so page responses come back here, and AlertViewListener so OK on a
 * failure alert can close the activity.
 */
public class PromotionProductAdapter extends BaseAdapter implements
		HttpCallBack, AlertView.AlertViewListener {

	/**
	 * Backing rows; each map holds string values keyed by server field names such as "productid".
	 * setItem swaps in the caller's list, and getItem() hands this same list out.
	 */
	private ArrayList<HashMap<?, ?>> productDataArry;
	private LayoutInflater inflater;

	/**
	 * Pages are 1-based; loadProductData refuses to load once currentPage exceeds totalPage, and
	 * totalPage changes only when a response contains items.
	 */
	private int currentPage = 1;
	private int totalPage = 1;
	private Activity _instance;

	/**
	 * Set true when a request starts and false in the response's finally block; getView checks it
	 * so redrawing the last row during a request does not ask for another page.
	 */
	private boolean isLoading;

	private String productDataUrlStr;

	private String category;

	private String auctionType;

	/**
	 * Static accessor used by the anonymous click listeners in constructView to reach the hosting
	 * activity.
	 */
	static Activity getActivity(PromotionProductAdapter adapter) {
		return adapter._instance;
	}

	private Fragment mFragment;

	/**
	 * Request code given to every failure alert; onAlertDialogOKClick finishes the activity when
	 * this code comes back.
	 */
	private final int ALERT_FAIL_FINISH_CODE = 2378;

	/**
	 * The request in flight, if any; loadProductData cancels it before starting another, and the
	 * response callback sets it back to null.
	 */
	HttpGetAsync recentAsyncCall = null;

	/**
	 * Must be implemented by the fragment passed to the constructor, because the response callback
	 * casts mFragment to this type.
	 */
	public interface ProductAdapterListener {
		public void OnNoProductListener();

		public void OnStartLoadDataListener();

		public void OnUpdateResultTotalListener(int total);
	}

	public enum ViewType {
		VIEWTYPE_NONE, VIEWTYPE_LIST, VIEWTYPE_GRID
	}

	/**
	 * Chooses the row layout; each inflated row is tagged with the value in force when it was
	 * built, so rows of the other layout are not reused.
	 */
	ViewType viewType;
	GridView grid;

	public PromotionProductAdapter(Activity a, Fragment f, GridView grid) {
		this.grid = grid;
		_instance = a;
		mFragment = f;
		inflater = (LayoutInflater) _instance
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		productDataArry = new ArrayList<HashMap<?, ?>>();
		isLoading = false;
		viewType = ViewType.VIEWTYPE_GRID;
	}

	public void addItem(HashMap<?, ?> item) {
		productDataArry.add(item);
	}

	public static class ViewHolder {
		public ImageView pIMG;
		public TextView pTitle;
		public TextView pPrice;
		public TextView pType;
		public TextView pSeller;
		public TextView pTimeLeft;
		public ImageButton pActionSpinner;
		public LinearLayout timeLeftRow;
		public TextView pSoldNum;
		public TextView pDiscount;
	}

	/**
	 * Fills the holder from the product at position and returns the same holder. Everything runs
	 * in one try, so a missing field or a non-numeric productid or DiscountPercentage is only
	 * logged, and the row keeps whatever was set before the failure.
	 */
	public ViewHolder constructView(final int position, ViewHolder holder) {
		try {

			HashMap<?, ?> item = (HashMap<?, ?>) getItem(position);

			String ptitle = (String) item.get("producttitle");

			String sellingPrice = (String) item.get("SellingPrice");

			String msrp = (String) item.get("msrp");

			String DiscountPercentage = (String) item.get("DiscountPercentage");
			String DiscountAmount = (String) item.get("DiscountAmount");
			final String sellerid = (String) item.get("sellerid");

			String views = (String) item.get("views");
			String totalSold = (String) item.get("totalSold");

			ptitle = Utils.removeHTMLCharacter(ptitle);

			holder.pTitle.setText(Html.fromHtml(Utils.capitalize(ptitle)));

			holder.pPrice.setText("RM " + Utils.moneyFormat(sellingPrice));
			holder.pSoldNum.setVisibility(View.GONE);

			final String productid = (String) item.get("productid");

			String imgUrl = "";
			// Thumbnail path is the first three digits of productid, then the next three digits
			// for ids above this threshold or the next two otherwise. For example, "12345678"
			// gives "123/45/12345678.jpg", while "123456789" gives "123/456/123456789.jpg".
			if (Integer.parseInt(productid) > 99681125) {
				imgUrl = Shared.getThumbnailURL(_instance)
						+ productid.substring(0, 3) + "/"
						+ productid.substring(3, 6) + "/" + productid + ".jpg";
			} else {
				imgUrl = Shared.getThumbnailURL(_instance)
						+ productid.substring(0, 3) + "/"
						+ productid.substring(3, 5) + "/" + productid + ".jpg";
			}

			if (imgUrl != null) {
				Picasso.with(_instance).load(imgUrl)
						.placeholder(R.drawable.ic_place_holder)
						.into(holder.pIMG);
			}

			// Only grid rows get the action button. Row data is stored as tags on the button so
			// the click handler reads the values of the product currently bound to that recycled
			// view. The four tags set to empty strings keep those toString calls off null.
			if (viewType == ViewType.VIEWTYPE_GRID) {
				holder.pActionSpinner.setTag(R.string.tag_product_id, productid);
				holder.pActionSpinner.setTag(R.string.tag_product_title, ptitle);
				holder.pActionSpinner.setTag(R.string.tag_product_price,
						sellingPrice);
				holder.pActionSpinner.setTag(R.string.tag_product_img_url,
						imgUrl);
				holder.pActionSpinner.setTag(R.string.tag_product_seller_id,
						sellerid);
				holder.pActionSpinner.setTag(R.string.tag_product_type, "");
				holder.pActionSpinner.setTag(R.string.tag_product_time_left, "");
				holder.pActionSpinner.setTag(R.string.tag_product_buy_now, "");
				holder.pActionSpinner
						.setTag(R.string.tag_product_pre_order, "");
				holder.pActionSpinner.setTag(R.string.tag_product_hits, views);
				holder.pActionSpinner.setTag(R.string.tag_product_bid_count,
						totalSold);

				// Opens a popup built from the product_item menu. The watchlist item hands the
				// tagged values, null and this row's position to ProductHelper.addToFavorite, and
				// the share item sends the title with a link built from the domain and productid.
				holder.pActionSpinner.setOnClickListener(new View.OnClickListener() {

					@Override
					@TargetApi(Build.VERSION_CODES.HONEYCOMB)
					public void onClick(final View v) {
						PopupMenu popup = new PopupMenu(getActivity(
								PromotionProductAdapter.this), v);
						MenuInflater inflater = popup.getMenuInflater();
						inflater.inflate(R.menu.product_item,
								popup.getMenu());
						popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem item) {
								// Read at click time, not captured at bind time, because the same
								// button can be rebound to another product after scrolling.
								final String productid = v.getTag(
										R.string.tag_product_id).toString();
								final String ptitle = v.getTag(
										R.string.tag_product_title).toString();
								final String imgUrl = v.getTag(
										R.string.tag_product_img_url).toString();
								final String sellingPrice = v.getTag(
										R.string.tag_product_price).toString();
								final String sellerid = v.getTag(
										R.string.tag_product_seller_id)
										.toString();

								final String producttype = v.getTag(
										R.string.tag_product_type).toString();
								final String timeLeftStr = v.getTag(
										R.string.tag_product_time_left)
										.toString();
								final String buynow_price = v.getTag(
										R.string.tag_product_buy_now)
										.toString();
								final String preorder = v.getTag(
										R.string.tag_product_pre_order)
										.toString();

								final String views = v.getTag(
										R.string.tag_product_hits).toString();
								final String totalSold = v.getTag(
										R.string.tag_product_bid_count)
										.toString();

								String link = Shared.dordetorDomain
										+ "/Auc/vi.asp?p=" + productid;

								ProductHelper productHelper = new ProductHelper();
								productHelper
										.setContext(getActivity(PromotionProductAdapter.this));

								if (item.getItemId() ==R.id.action_add_to_watchlist) {
									productHelper
											.addToFavorite(
													productid,
													null,
													ptitle,
													imgUrl,
													sellingPrice,
													sellerid,
													producttype,
													timeLeftStr,
													buynow_price,
													preorder,
													views,
													totalSold,
													position);
								} else if (item.getItemId() == R.id.action_share) {
									productHelper.shareProduct(ptitle, link);
								}

								return true;
							}
						});

						popup.show();
					}
				});

			}

			// Screen width in dp picks the discount badge text size; at 400dp or more the larger
			// size is used.
			DisplayMetrics displaymetrics = new DisplayMetrics();
			_instance.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			int width = displaymetrics.widthPixels;
			final float dpWidth = width / displaymetrics.density;

			// The badge is hidden at 0%, shows the whole-number saving in RM below 10%, and shows
			// the percentage from 10% upward. For example, percent "5" with amount "3.50" shows
			// "Save\nRM 3" on two lines, amount "0.40" hides it, and percent "25" shows "25%".
			int discountPercent = Integer.parseInt(DiscountPercentage);

			if (discountPercent == 0) {
				holder.pDiscount.setVisibility(View.GONE);
			} else if (discountPercent < 10) {
				holder.pDiscount.setVisibility(View.VISIBLE);

				// String.split takes a regex, so the dot is quoted; an unquoted "." would match
				// every character and leave no parts.
				String[] splitDiscount = (DiscountAmount)
						.split(Pattern.quote("."));

				if (splitDiscount[0].equals("0")
						|| splitDiscount[0].equals("0.00")) {
					holder.pDiscount.setVisibility(View.GONE);
				} else {

					if (dpWidth >= 400) {
						holder.pDiscount.setTextSize(12);
					} else {
						holder.pDiscount.setTextSize(10);
					}

					holder.pDiscount.setLines(2);
					holder.pDiscount.setText("Save\nRM " + splitDiscount[0]);

				}
			} else {
				holder.pDiscount.setVisibility(View.VISIBLE);

				if (dpWidth >= 400) {
					holder.pDiscount.setTextSize(16);
				} else {
					holder.pDiscount.setTextSize(14);
				}

				holder.pDiscount.setLines(1);
				holder.pDiscount.setText(discountPercent + "%");
			}

		} catch (Exception e) {
			Utils.printException(e);
		}
		return holder;
	}

	@Override
	public int getCount() {
		if (productDataArry.size() == 0)
			return 0;
		return productDataArry.size();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	@Override
	public Object getItem(int position) {
		return productDataArry.get(position);
	}

	/**
	 * The row id is the numeric productid; a missing or unparsable id yields 0.
	 */
	@Override
	public long getItemId(int position) {
		HashMap<?, ?> item = (HashMap<?, ?>) getItem(position);
		long productId = 0;
		try {
			productId = Long.parseLong((String) item.get("productid"));
		} catch (Exception e) {

		}
		return productId;
	}

	public long getCurrentBid(int position) {
		return position;
	}

	/**
	 * The last row gets its own type, matching the two types reported by getViewTypeCount, so a
	 * view built for the last row, which may be the paging placeholder, is only recycled into a
	 * last-row position.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == getCount() - 1)
			return 1;
		else
			return 0;
	}

	public String getProductDataUrl() {
		return productDataUrlStr;
	}

	public int getTotalPage() {
		return totalPage;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder = null;

		// Reaching the last row while more pages remain and none is loading shows an empty
		// placeholder instead of the product and requests the next page. The page counter is
		// advanced only here, before loadProductData, so the URL asks for the following page.
		if (productDataArry.size() > 0
				&& productDataArry.size() == (position + 1)
				&& totalPage > currentPage && !isLoading) {

			vi = inflater.inflate(R.layout.product_no_item, null);
			TextView msgTxt = (TextView) vi.findViewById(R.id.msgTxt);
			msgTxt.setText("");
			currentPage++;
			loadProductData();

		} else if (productDataArry.size() > position) {

			if ((vi != null)) {

				// a recycled view built for another layout cannot be reused
				if (convertView != null
						&& (ViewType) convertView
								.getTag(R.string.tag_product_list_layout) != viewType) {
					vi = null;
				}

			}

			if (vi == null) {

				// A null entry in the list gets the loading layout instead of a product row.
				if (productDataArry.get(position) != null) {

					if (viewType == ViewType.VIEWTYPE_LIST) {
						vi = _instance.getLayoutInflater().inflate(
								R.layout.product_item_new, null);
					} else if (viewType == ViewType.VIEWTYPE_GRID) {
						vi = _instance.getLayoutInflater().inflate(
								R.layout.ln_promotion_product_item_grid, null);
					}

					holder = new ViewHolder();
					holder.pIMG = (ImageView) vi.findViewById(R.id.pImg);
					holder.pTitle = (TextView) vi.findViewById(R.id.pTitle_txt);
					holder.pPrice = (TextView) vi.findViewById(R.id.pPrice_txt);
					holder.pType = (TextView) vi.findViewById(R.id.pType_txt);
					holder.pSeller = (TextView) vi
							.findViewById(R.id.pSeller_txt);
					holder.timeLeftRow = (LinearLayout) vi
							.findViewById(R.id.timeLeftRow);
					holder.pTimeLeft = (TextView) vi
							.findViewById(R.id.pTimeLeft_txt);
					holder.pActionSpinner = (ImageButton) vi
							.findViewById(R.id.pActionSpinner);
					holder.pSoldNum = (TextView) vi
							.findViewById(R.id.pSoldNum_txt);
					holder.pDiscount = (TextView) vi
							.findViewById(R.id.discountTV);

					// The holder goes in the default tag for reuse, and the layout type in a keyed
					// tag, which is what the recycling check above compares.
					vi.setTag(holder);
					vi.setTag(R.string.tag_product_list_layout, viewType);

				} else {
					vi = inflater.inflate(R.layout.product_item_loading, null);
				}
			} else {
				holder = (ViewHolder) vi.getTag();
			}

			holder = constructView(position, holder);

		} else {
			// Positions past the end only produce the empty-state layout when the list is empty;
			// otherwise convertView is returned unchanged.
			if (productDataArry.size() == 0) {

				if (vi == null) {
					vi = inflater.inflate(R.layout.product_no_item, null);

					ViewHolder holder1 = new ViewHolder();

				} else {
					ViewHolder holder1 = (ViewHolder) vi.getTag();
				}
			}
		}
		return vi;
	}

	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * Appends "pg=" directly when the URL ends in "?" and "&pg=" otherwise, then "&cat=" when a
	 * category is set. For example, base "list?" on page 2 with category "5" gives
	 * "list?pg=2&cat=5". Any earlier request is cancelled first, so only the newest response
	 * should arrive.
	 */
	public void loadProductData() {
		if (productDataUrlStr != null && currentPage <= totalPage) {
			isLoading = true;
			String lastChar = productDataUrlStr.substring(productDataUrlStr
					.length() - 1);

			String productDataUrlTmp = "";

			if (lastChar.equals("?")) {
				productDataUrlTmp = productDataUrlStr + "pg=" + currentPage;
			} else {
				productDataUrlTmp = productDataUrlStr + "&pg=" + currentPage;
			}

			if (category != null && !category.equals("")) {
				productDataUrlTmp = productDataUrlTmp + "&cat=" + category;
			}

			if (recentAsyncCall != null) {
				recentAsyncCall.cancel(true);
			}

			recentAsyncCall = new HttpGetAsync(_instance, this, 0);
			recentAsyncCall.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					productDataUrlTmp);
		}
	}

	/**
	 * Every alert is dismissed on OK; the failure code also finishes the activity, so a failed
	 * page load closes the screen.
	 */
	@Override
	public void onAlertDialogOKClick(int requestCode, DialogInterface dialog,
			Object tag) {
		dialog.dismiss();
		if (requestCode == ALERT_FAIL_FINISH_CODE) {
			_instance.finish();
		}
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public void onReceiveHttpCallBack(String result, int requestCode) {

		// Animates the grid back to full opacity when any response arrives.
		grid.animate().alpha(1.0f);

		recentAsyncCall = null;

		try {
			HashMap<String, Object> plistDict = (HashMap<String, Object>) Plist
					.objectFromXml(result);
			ArrayList<?> recordCountList = null;
			ArrayList<?> itemArray = null;

			// Counts come from the first entry under "SearchTerm" or "Counter", and each field is
			// looked up with or without a space in its key, defaulting to "0". When neither key
			// exists, nothing is added, but the finally block still refreshes the list.
			if (plistDict.containsKey("SearchTerm")) {
				recordCountList = (ArrayList<?>) plistDict.get("SearchTerm");
			} else if (plistDict.containsKey("Counter")) {
				recordCountList = (ArrayList<?>) plistDict.get("Counter");
			}

			if (recordCountList != null) {
				HashMap<?, ?> recordCountDict = (HashMap<?, ?>) recordCountList
						.toArray()[0];
				String pageCount = "0";
				if (recordCountDict.containsKey("Page Count")) {
					pageCount = (String) recordCountDict.get("Page Count");
				} else if (recordCountDict.containsKey("PageCount")) {
					pageCount = (String) recordCountDict.get("PageCount");
				}

				String recordCount = "0";
				if (recordCountDict.containsKey("Record Count")) {
					recordCount = (String) recordCountDict.get("Record Count");
				} else if (recordCountDict.containsKey("RecordCount")) {
					recordCount = (String) recordCountDict.get("RecordCount");
				}

				// A non-numeric count throws here and falls into the last catch, which shows the
				// generic failure alert.
				int tempTotalPage = Integer.parseInt(pageCount);
				int totalCount = Integer.parseInt(recordCount);
				itemArray = (ArrayList<?>) plistDict.get("List");
				ProductAdapterListener mListener = null;

				if (mFragment != null) {
					mListener = (ProductAdapterListener) mFragment;
				}

				// Items are appended, not replaced, so callers must call resetData before loading
				// a new result set. An empty page leaves totalPage unchanged and reports no
				// products instead.
				if (itemArray.size() > 0) {
					Object[] arry = itemArray.toArray();
					setTotalPage(tempTotalPage);

					for (int i = 0; i < arry.length; i++) {
						HashMap<String, ?> product_map = (HashMap<String, ?>) arry[i];

						addItem(product_map);

					}
					if (mListener != null)
						mListener.OnUpdateResultTotalListener(totalCount);
				} else {
					// search returned 0 results

					if (mListener != null)
						mListener.OnNoProductListener();

				}
			}
		} catch (XmlParseException e) {
			// The three handlers differ only in message. Each alert is shown only if the activity
			// is not already finishing, and carries the failure code so OK closes it.
			String msg = ErrorMessage.XMLPARSE_EX + "\nCode : 0206";

			if (!msg.equals("") && !_instance.isFinishing()) {
				AlertView mAlertView = new AlertView(_instance,
						_instance.getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				mAlertView.setCallBack(this);
				mAlertView.show();
			}
		} catch (NullPointerException e) {
			Utils.printException(e);
			String msg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";

			if (!msg.equals("") && !_instance.isFinishing()) {
				AlertView mAlertView = new AlertView(_instance,
						_instance.getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				mAlertView.setCallBack(this);
				mAlertView.show();
			}
		} catch (Exception e) {
			Utils.printException(e);
			String msg = ErrorMessage.EXCEPTIONS + "\nCode : 0208";

			if (!msg.equals("") && !_instance.isFinishing()) {
				AlertView mAlertView = new AlertView(_instance,
						_instance.getString(R.string.comm_whoops), msg,
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				mAlertView.setCallBack(this);
				mAlertView.show();
			}
		} finally {
			// Runs on success and on failure alike, so the list is redrawn and paging can resume
			// after any response.
			notifyDataSetChanged();
			isLoading = false;
		}
	}

	/**
	 * Clears rows and restarts at page 1; totalPage keeps its last value until the next non-empty
	 * response.
	 */
	public void resetData() {
		productDataArry.clear();
		currentPage = 1;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Adopts the caller's list as the backing list, so later addItem calls change that same list.
	 */
	public void setItem(ArrayList<HashMap<?, ?>> items) {
		this.productDataArry = items;
	}

	public void setProductDataUrl(String urlString) {
		productDataUrlStr = urlString;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Changing the layout also clears data and resets paging, so the caller must load again; no
	 * redraw is triggered here.
	 */
	public void setViewType(ViewType viewType) {
		this.viewType = viewType;

		resetData();
	}

	/**
	 * Returns the backing list itself, so changes to it show up in the adapter.
	 */
	public ArrayList<HashMap<?, ?>> getItem() {
		return productDataArry;
	}

}
