/*
 * Loads a paged catalog search and shows the products in a RecyclerView that can switch between
 * grid, list and card layouts, with a spinner to change the sort order. onCreateView builds the
 * views and a new adapter. onViewCreated attaches the adapter and registers the load-more,
 * layout-switch and filter handlers. getSearchResult sends one HTTP request, and its reply arrives
 * in onReceiveHttpCallBack. The fields pageNum, clearPage and sortBy carry paging state between
 * these calls: a new sort sets clearPage so the next request empties the list and starts again at
 * page 1, and a successful reply advances the page.
 */
package com.dordetor.core.product;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingFragment extends Fragment implements HttpCallBack {

    /**
     * Sort keys sent to the server as the Sort query parameter; the spinner maps its positions
     * onto these in the order listed in onCreateView.
     */
    private static final String SORT_PROD_ORDERS = "orders";
    private static final String SORT_PROD_LATEST = "latest";
    private static final String SORT_PROD_PRICE_LOW_TO_HIGH = "priceasc";
    private static final String SORT_PROD_PRICE_HIGH_TO_LOW = "pricedesc";
    private static final String SORT_PROD_WISHLIST = "wishlist";

    /**
     * Each instance has its own adapter. Each onCreateView replaces it with a new, empty adapter.
     */
    public ProductListingAdapter adapter;

    /**
     * Request code for the filter screen opened from the filter icon.
     */
    private static final int FILTER_CODE = 7634;

    private RecyclerView productListRV;
    private GridLayoutManager gridLayoutManager;
    private Toolbar toolbar;
    private Spinner sortingSpinner;

    /**
     * Child 0 is shown on a sort change and when a connection problem leaves the list empty; child
     * 1 is shown after a reply with code 200.
     */
    private ViewSwitcher switcher;

    /**
     * Next page to request. It starts at 1, goes back to 1 on a cleared search and only rises
     * after a reply with code 200, so a retry after a failure asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Set by a sort change and used up by the next getSearchResult, which empties the list before
     * it builds the request.
     */
    private boolean clearPage = false;

    /**
     * Defaults to the first sort key, matching spinner position 0.
     */
    private String sortBy = SORT_PROD_ORDERS;

    public ProductListingFragment() {

    }

    /**
     * Flips the icon by scaling its width to -1 over 90 ms. When that ends, it scales back to 1
     * over 90 ms and Picasso loads the new drawable with the old one as placeholder, so the image
     * changes while the view turns back. The activity check skips the load if the fragment was
     * detached during the animation.
     */
    private void flipAnimation(final ImageView view, final int fromImgRes, final int toImgRes) {
        ViewPropertyAnimator.animate(view).scaleX(-1.0f).setDuration(90).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewPropertyAnimator.animate(view).scaleX(1.0f).setDuration(90).start();

                if (getActivity() != null) {
                    Picasso.with(getActivity())
                            .load(toImgRes).placeholder(fromImgRes)
                            .into(view);
                }
            }
        }).start();
    }

    /**
     * Protected, so a subclass can send login, product detail and store navigation to its own
     * activities; the adapter setup and the item click read these.
     */
    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    protected Class<?> getStoreActivityClass() {
        return StoreActivity.class;
    }

    /**
     * Builds the catalog URL from sortBy and pageNum and runs the request on the thread-pool
     * executor with tag 1234, which onReceiveHttpCallBack matches. For sortBy "latest" and pageNum
     * 3 the query is Sort=latest&TheKeyword=2%20wheel&D=3.
     */
    public void getSearchResult() {
        // The list is emptied and the page reset here, right before the request is built, so the
        // new request is always for page 1.
        if (clearPage) {
            pageNum = 1;
            adapter.productList.clear();
            adapter.notifyDataSetChanged();
            clearPage = false;
        }

        String urlStr = Shared.dordetorAPIDomain + "/v1/catalog?";
        urlStr = urlStr + "Sort="+ sortBy;
        urlStr = urlStr + "&TheKeyword=2%20wheel";
        urlStr = urlStr + "&D=" + pageNum;
        HttpGetAsync req = new HttpGetAsync(getActivity(), this, 1234);
        req.setShowCrouton(true);
        req.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 is the product detail screen opened by an item click; on return every row
        // is rebound.
        if (requestCode == 2) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_listing, container, false);

        //toolbar
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        toolbar.setSubtitleTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey2));

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        //res
        productListRV = (RecyclerView) rootView.findViewById(R.id.recy_product_listing);
        sortingSpinner = (Spinner) rootView.findViewById(R.id.drop_sorting);

        //logic
        gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        productListRV.setLayoutManager(gridLayoutManager);
        // A fixed size lets the RecyclerView skip relaying itself out when items are inserted or
        // removed.
        productListRV.setHasFixedSize(true);
        switcher = (ViewSwitcher) rootView.findViewById(R.id.switcher);

        // The adapter starts empty; rows come from onReceiveHttpCallBack and from the null entry
        // that onLoadMore adds.
        ArrayList<ProductModel.Product> dataList = new ArrayList<ProductModel.Product>();
        adapter = new ProductListingAdapter((AppCompatActivity) getActivity(),
                ProductListingFragment.this,
                dataList, productListRV);
        adapter.setOnItemClickListener(new ProductListingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                LLog.i("wwwww", pos+":pos");
                // The product id goes to the detail screen under the extra key P_ID, and request
                // code 2 makes onActivityResult rebind the list on return.
                String prodID = adapter.getItem(pos).getProductId();
                Intent intent = new Intent(getActivity(), getProductDetailNewActivityClass());
                intent.putExtra("P_ID", prodID);
                startActivityForResult(intent, 2);
            }
        });

        // 3. set adaptor type
        adapter.setLoginActivityClass(getLoginActivityClass());
        adapter.setShowMenuVisitStore(true, getStoreActivityClass());
        adapter.setLayoutViewType(0); // grid

        //spin
        final String[] sortOptionKey = {
                SORT_PROD_ORDERS,
                SORT_PROD_LATEST,
                SORT_PROD_PRICE_LOW_TO_HIGH,
                SORT_PROD_PRICE_HIGH_TO_LOW,
                SORT_PROD_WISHLIST};
        // Labels pair with sortOptionKey by index, so both arrays must keep the same order and
        // length.
        final String[] sortOptionLabels = {
                "Relevance",
                "Latest",
                "Price: Low - High",
                "Price: High - Low",
                "Wishlist" };
        ArrayAdapter<String> spinAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sortOptionLabels);
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortingSpinner.setAdapter(spinAdapter);
        // The selection is set with animation off, before the listener is attached.
        sortingSpinner.setSelection(0, false);
        sortingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // A new sort restarts from the top: clearPage makes getSearchResult empty the list
                // and reset the page, and the list scrolls back to the first row.
                sortBy = sortOptionKey[pos];
                clearPage = true;
                switcher.setDisplayedChild(0);
                productListRV.scrollToPosition(0);
                getSearchResult();
                LLog.i("wwwww", "called>>");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return rootView;
    }

    @Override
    public void onReceiveHttpCallBack(String returnString, int tag) {
        // Only replies to the catalog request, tag 1234, are handled.
        if (tag == 1234) {
            try {
                // On a connection problem with nothing loaded, the switcher shows child 0. With
                // rows already shown, the last row is marked failed and gets a retry handler that
                // clears the mark and repeats the request for the same page, because pageNum was
                // not advanced.
                if (Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), returnString, true)) {
                    //connection problem
                    if (adapter.productList.isEmpty()) {
                        switcher.setDisplayedChild(0);
                    } else {
                        adapter.setLoadFailed(true);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                adapter.setLoadFailed(false);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);;
                                getSearchResult();
                            }
                        });
                    }
                } else {
                    JSONObject uberObj = new JSONObject(returnString);
                    int uberCode = uberObj.getInt("code");
                    // A reply whose code is not 200 takes the failed-row and retry route whether
                    // or not any rows are loaded.
                    if (uberCode != 200) {
                        adapter.setLoadFailed(true);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                adapter.setLoadFailed(false);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);;
                                getSearchResult();
                            }
                        });
                    } else {
                        // The page moves on as soon as code 200 arrives, before the products are
                        // parsed, so a JSONException further down still leaves pageNum advanced.
                        pageNum = pageNum + 1;
                        switcher.setDisplayedChild(1);
                        JSONObject dataObj = uberObj.getJSONObject("data");
                        JSONArray listArr = dataObj.getJSONArray("Products");

                        //remove the "LOADING more>>"
                        if (adapter.getItemCount() > 0) {
                            adapter.productList.remove(adapter.getItemCount() - 1);
                            adapter.notifyItemRemoved(adapter.getItemCount());
                        }

                        // An empty Products array adds no rows and leaves the toolbar and the
                        // adapter's loaded state as they were.
                        if (listArr.length() > 0) {
                            int allStore = dataObj.getInt("Total");
                            // getString needs an attached fragment, so a reply that arrives after
                            // detach adds no products and skips setLoaded.
                            if (getActivity() != null) {
                                toolbar.setTitle("demostore42");
                                // Total is the server's full match count, not the size of this
                                // page; a Total of 37 shows "37 " followed by the items string.
                                toolbar.setSubtitle(String.format("%d " + getString(R.string.items), allStore));

                                for (int k = 0; k < listArr.length(); k++) {
                                    JSONObject dataItemObj = listArr.getJSONObject(k);
                                    String productID = dataItemObj.getString("ProductID");
                                    String title = dataItemObj.getString("Title");
                                    String status = dataItemObj.getString("Status");
                                    String startDate = dataItemObj.getString("StartDate");
                                    String closingDate = dataItemObj.getString("closingdate");
                                    String currency = dataItemObj.getString("Currency");
                                    double price = dataItemObj.getDouble("Price");
                                    double effectivePrice = dataItemObj.getDouble("EffectivePrice");
                                    String quantity = dataItemObj.getString("Quantity");
                                    String hasReservePrice = dataItemObj.getString("HasReservePrice");
                                    String condition = dataItemObj.getString("Condition");
                                    String hits = dataItemObj.getString("Hits");
                                    int bidCount = dataItemObj.getInt("BidCount");
                                    String currentBid = dataItemObj.getString("CurrentBid");
                                    String lastBidDateTime = dataItemObj.getString("LastBidDateTime");
                                    String autoCloseSeconds = dataItemObj.getString("AutoCloseSeconds");
                                    String userID = dataItemObj.getString("UserID");
                                    // Every "@1" in the seller id is removed, e.g. "abc@1" becomes
                                    // "abc".
                                    userID = userID.replace("@1", "");
                                    String stateId = dataItemObj.getString("StateID");
                                    String auctionType = dataItemObj.getString("AuctionType");
                                    String status3 = dataItemObj.getString("Status3");
                                    String itemTag = dataItemObj.getString("Tag");
                                    String group3 = dataItemObj.getString("Group3");
                                    String group6 = dataItemObj.getString("Group6");
                                    String group1 = dataItemObj.getString("Group1");
                                    String nGroup11 = dataItemObj.getString("NGroup11");
                                    String nGroup12 = dataItemObj.getString("NGroup12");
                                    String nGroup13 = dataItemObj.getString("NGroup13");
                                    String image = dataItemObj.getString("Image");
                                    String timeLeftInMinute = dataItemObj.getString("TimeLeftInMinute");
                                    String stateName = dataItemObj.getString("StateName");
                                    JSONArray productTags = dataItemObj.getJSONArray("ProductTags");
                                    String normalPrice = dataItemObj.getString("NormalPrice");
                                    String discountAmount = dataItemObj.getString("DiscountedAmount");
                                    String discountPercent = dataItemObj.getString("DiscountedPercentage");
                                    String archived = dataItemObj.getString("Archived");
                                    String whoPay = dataItemObj.getString("WhoPay");
                                    String inWatchListCount = dataItemObj.getString("InWatchListCount");

                                    //new product
                                    ProductModel.Product newProduct = new ProductModel.Product();
                                    // Only the id, cleaned title, price, seller, auction type,
                                    // currency and the bid count (stored as the sold count) go
                                    // into the model.
                                    newProduct.setProductId(productID);
                                    newProduct.setTitle(Utils.removeHTMLCharacter(title));
                                    newProduct.setPrice(price);
                                    newProduct.setSellerId(userID);
                                    newProduct.setAuctionType(auctionType);
                                    newProduct.setNumOfSold(bidCount);
                                    newProduct.setCurrency(currency);

                                    adapter.productList.add(newProduct);
                                    // The new product is at the last index, so count minus one
                                    // inserts just that row.
                                    adapter.addItem(adapter.getItemCount() - 1);
                                }

                                // Called once, after all of the page's rows are added.
                                adapter.setLoaded();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A missing key or a wrong type stops the rest of the page; rows added before the
                // failing item stay in the list.
                Utils.printException(e);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is attached here, after onCreateView has created both productListRV and the
        // adapter.
        super.onViewCreated(view, savedInstanceState);

        // 4. connect to recycerview
        productListRV.setAdapter(adapter);

        // 5. load more item -- set listener
        adapter.setOnLoadMoreListener(new ProductListingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null entry stands for the loading row at the end of the list; the reply
                // handler removes the last row before it adds the new page.
                adapter.productList.add(null);
                adapter.addItem(adapter.getItemCount() - 1);
                getSearchResult();
            }
        });

        final ImageView switchIV = (ImageView)view.findViewById(R.id.switchIV);
        View switchLayoutWrapperIV = (View)view.findViewById(R.id.switch_layout_wrapper);
        switchLayoutWrapperIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no layout change was chosen; this skips the icon flip when the first
                // row has none of the three known types.
                int fromImgRes = -1;
                int toImgRes = -1;

                // view type 5 is the loading row
                if (adapter.getItemCount() > 0 && adapter.getItemViewType(0) != 5) {
                    if (adapter.getItemViewType(0) == 0) { //switch to view type list
                        adapter.setLayoutViewType(2);
                        fromImgRes = R.drawable.ic_menu_toggle_tiling;
                        toImgRes = R.drawable.ic_credit_card_black_24dp;
                        LLog.i("wwwww", "GRID to LIST");
                    } else if (adapter.getItemViewType(0) == 2) {//switch to card type view
                        adapter.setLayoutViewType(-2);
                        fromImgRes = R.drawable.ic_credit_card_black_24dp;
                        toImgRes = R.drawable.ic_menu_toggle_gallery;
                        LLog.i("wwwww", "LIST to CARD");

                    } else if (adapter.getItemViewType(0) == -2) { //swith to grid
                        adapter.setLayoutViewType(0);
                        fromImgRes = R.drawable.ic_menu_toggle_gallery;
                        toImgRes = R.drawable.ic_menu_toggle_tiling;
                        LLog.i("wwwww", "CARD to GRID");
                    }

                    // Rebinds every product row so each one picks up the new layout type.
                    adapter.notifyItemRangeChanged(0, adapter.productList.size());

                    if (fromImgRes != -1) {
                        flipAnimation(switchIV, fromImgRes, toImgRes);
                    }
                }
            }
        });

        ImageView filterIV = (ImageView) view.findViewById(R.id.filterIV);

        filterIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result under FILTER_CODE.
                Intent intent = new Intent(getActivity(), ProductListingFilterActivity.class);
                startActivityForResult(intent, FILTER_CODE);
            }
        });
    }
}
