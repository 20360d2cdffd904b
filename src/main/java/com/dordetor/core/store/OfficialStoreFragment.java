/*
 * Shows official stores in a paged grid, loading 60 per page from the store API. onCreateView
 * binds the views, fires the first request through getAPI and then builds the grid adapter. Each
 * response arrives in onReceiveHttpCallBack, which turns the returned JSON items into StoreModel
 * rows, advances currentPage and switches between the list, the error panel and the adapter's
 * load-failed state. Later pages are requested when the adapter's load-more listener fires, and
 * tapping a store opens the class given by getStoreActivityClass. The request is asynchronous, and
 * the handler relies on setOfficialAdapter having run before the response is handled.
 */
package com.dordetor.core.store;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.StoreModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to as parent fragment to handle the
 * recyclerview to display the stores list
 */
public class OfficialStoreFragment extends Fragment implements HttpCallBack {

    /**
     * Static, so it is shared by every instance of this fragment; onDestroyView clears it only
     * while it still points at this instance's list.
     */
    public static RecyclerView recyclerView;
    private View errorParent;
    private ViewSwitcher switcher;
    private ProgressWheel progressWheel;

    private GridLayoutManager gridLayoutManager;
    /**
     * Set in onDestroy so that a response arriving after the fragment is gone is dropped instead
     * of touching its views.
     */
    private boolean cancelHttpCallBack = false;
    /**
     * Request code passed to HttpGetAsync and matched in onReceiveHttpCallBack to pick out the
     * store-list response.
     */
    private static final int GET_OFFICIAL_STORE = 1212;
    public View view;

    public ArrayList<StoreModel> storeList = new ArrayList<>();
    public ArrayList<ProductModel.Product> productStoreList = new ArrayList<>();
    /**
     * Next page to ask for. It starts at 1 and goes up by one only after a response whose code is
     * 200, so a failed page keeps the same number for the next request.
     */
    private int currentPage = 1;
    OfficialStoreAdapter officialStoreAdapter;

    public OfficialStoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_official_store, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        switcher = (ViewSwitcher) view.findViewById(R.id.switcher);
        errorParent = view.findViewById(R.id.error_parent);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        // getAPI runs before the adapter exists, and the response handler uses
        // officialStoreAdapter directly, so setOfficialAdapter must finish before the response is
        // handled.
        getAPI();
        setOfficialAdapter();
        return view;
    }

    public void getAPI() {

        // The spinner is shown only for the first page; later pages show no spinner here.
        if (currentPage == 1) {
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();
        }

        String[] url = new String[1];
        // Example: with currentPage 3 the query is page=3&ItemsPerPage=60, appended to the shared
        // API domain.
        url[0] = Shared.dordetorAPIDomain + "/v2/storeapi/GetLMallOfficialStore?page=" + currentPage + "&ItemsPerPage=60";
        HttpGetAsync mIconDwn = new HttpGetAsync(getActivity(), this, GET_OFFICIAL_STORE);
        // The helper's crouton is turned off for this request; failures are shown by this
        // fragment's own callback instead.
        mIconDwn.setShowCrouton(false);
        mIconDwn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Compares against this view's own list, so a newer instance that has already replaced the
        // static field is not cleared.
        if (view != null && recyclerView == view.findViewById(R.id.rv)) {
            recyclerView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelHttpCallBack = true;
    }

    @Override
    public void onReceiveHttpCallBack(String response, int requestType) {
        if (!cancelHttpCallBack) {
            try {
                if (requestType == GET_OFFICIAL_STORE) {
                    // The spinner is stopped for every response of this type, whatever the page or
                    // the outcome.
                    progressWheel.stopSpinning();

                    // When the utility check returns true, the response is handled as a connection
                    // problem: the error panel with its image and text is shown, and tapping the
                    // panel hides it and calls getAPI again for the same page.
                    if (Utils.checkAndAlertIfResultReturnConnectionProb(OfficialStoreFragment.this.getActivity(), response, true)) {
                        errorParent.setVisibility(View.VISIBLE);
                        ImageView imageView = (ImageView) view.findViewById(R.id.failToLoadIV);
                        TextView textView = (TextView) view.findViewById(R.id.failToLoadTV);
                        if (textView != null) {
                            textView.setText(getString(R.string.fail_to_load));
                        }
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }

                        if (errorParent.getVisibility() == View.VISIBLE) {
                            errorParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    errorParent.setVisibility(View.GONE);
                                    getAPI();
                                }
                            });
                        }
                        imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));


                    } else {
                        JSONObject orderObj = new JSONObject(response);

                        // The response is parsed a second time only to read "code"; only 200
                        // counts as success, and any other code marks the adapter's last row as
                        // load failed.
                        int code = new JSONObject(response).getInt("code");
                        if (code == 200) {
                            // Incremented before the items are parsed, so after any 200 response
                            // the next getAPI asks for the following page, even if parsing the
                            // items below throws.
                            currentPage++;
                            // Child 1 of the switcher is the list side; child 0 is switched back
                            // to when nothing has been loaded.
                            switcher.setDisplayedChild(1);

                            JSONArray jsonArray = orderObj.getJSONObject("data").getJSONArray("LMallStore");

                            // Runs when the page has items or the list is still empty. Example:
                            // page 1 with 0 items and an empty list enters and shows the error
                            // panel; page 4 with 0 items after 180 stores skips everything,
                            // leaving the adapter untouched.
                            if (jsonArray.length() > 0 || officialStoreAdapter.storeList.isEmpty()) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temp = jsonArray.getJSONObject(i);
                                    // Each item must carry all five string keys; a missing one
                                    // throws JSONException, which ends the loop and keeps the rows
                                    // already added.
                                    String userID = temp.getString("UserID");
                                    String store_url = temp.getString("StoreURL");
                                    String banner_url = temp.getString("BannerURL");
                                    String store_image = temp.getString("StoreImageURL");
                                    String official_store_name = temp.getString("OfficialStoreName");

                                    StoreModel storeModel = new StoreModel();
                                    storeModel.setStoreId(userID);
                                    storeModel.setStoreUrl(store_url);
                                    storeModel.setBannerUrl(banner_url);
                                    storeModel.setStoreImageUrl(store_image);
                                    storeModel.setOfficialStoreName(official_store_name);
                                    officialStoreAdapter.storeList.add(storeModel);
                                    officialStoreAdapter.addItem(officialStoreAdapter.getItemCount() - 1);
                                }

                                // setLoaded is called once per processed page, after all of its
                                // rows are added.
                                officialStoreAdapter.setLoaded();

                                //evaluate the store list if it is first time load
                                //don't let the store list is empty
                                if (officialStoreAdapter.storeList.isEmpty()) {
                                    switcher.setDisplayedChild(0);
                                    errorParent.setVisibility(View.VISIBLE);
                                    ImageView imageView = (ImageView) view.findViewById(R.id.failToLoadIV);
                                    TextView textView = (TextView) view.findViewById(R.id.failToLoadTV);
                                    if (textView != null) {
                                        textView.setText(getString(R.string.fail_to_load));
                                    }
                                    if (imageView != null) {
                                        imageView.setVisibility(View.VISIBLE);
                                    }

                                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                                } else {
                                    // Clears the failed state of the last row, then installs a
                                    // retry listener that does the same.
                                    officialStoreAdapter.setLoadFailed(false);
                                    officialStoreAdapter.notifyItemChanged(officialStoreAdapter.getItemCount() - 1);
                                    officialStoreAdapter.setOnRetryListener(new OfficialStoreAdapter.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            officialStoreAdapter.setLoadFailed(false);
                                            officialStoreAdapter.notifyItemChanged(officialStoreAdapter.getItemCount() - 1);
                                        }
                                    });

                                }
                                // A full refresh follows the per-row notifications, so every row
                                // is rebound after the page.
                                officialStoreAdapter.notifyDataSetChanged();

                            }

                        } else {
                            //Adapter set load failed
                            officialStoreAdapter.setLoadFailed(true);
                            officialStoreAdapter.notifyItemChanged(officialStoreAdapter.getItemCount() - 1);

                            officialStoreAdapter.setOnRetryListener(new OfficialStoreAdapter.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    officialStoreAdapter.setLoadFailed(false);
                                    officialStoreAdapter.notifyItemChanged(officialStoreAdapter.getItemCount() - 1);
                                }
                            });

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setOfficialAdapter() {

        // The width comes from the application context held by the Facebook SDK, not from the
        // activity. Example: a width of 720 gives 4 columns; 600 or less gives 2.
        int screenWidth = Utils.getScreenWidth(FacebookSdk.getApplicationContext());

        int intColumnSize = 2;

        if (screenWidth > 600) {
            intColumnSize = 4;
        }

        gridLayoutManager = new GridLayoutManager(getActivity(), intColumnSize, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter is given the fragment's storeList and the list view; the response handler
        // later adds rows through the adapter's storeList field.
        officialStoreAdapter = new OfficialStoreAdapter(getActivity(), storeList, recyclerView);
        recyclerView.setAdapter(officialStoreAdapter);

        officialStoreAdapter.setOnLoadMoreListener(new OfficialStoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more fetches whatever page currentPage holds at that moment.
                getAPI();
            }
        });

        officialStoreAdapter.setOnOfficialClickListener(new OfficialStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is resolved through the adapter, so it must index the adapter's
                // current items.
                StoreModel storeModel = officialStoreAdapter.getItem(position);
                String storeID = storeModel.getStoreId();

                Intent intent = new Intent(getActivity(), getStoreActivityClass());
                // Every "@1" in the store ID is removed before it is passed on, so "5123@1"
                // becomes "5123"; P_TYPE is always "lmall".
                intent.putExtra("STORE_ID", storeID.replace("@1", ""));
                intent.putExtra("P_TYPE", "lmall");
                startActivity(intent);
            }
        });

    }

    /**
     * Subclasses can override this to open a different store screen; here it returns
     * SellerDetailActivity.
     */
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }
}
