/*
 * Shows a two-column grid of products for a listing type passed in the launching intent, loading
 * them in pages from the HTTP API. onCreate sets up an empty adapter and requests the first page.
 * The adapter's load-more callback appends a null footer row, advances the shared position field
 * and requests the next page. onReceiveHttpCallBack parses each response into products, drops the
 * footer, appends the new rows and calls setLoaded so another page can be requested. Tapping a row
 * opens a product detail screen for it.
 */
package com.dordetor.core.promotion;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.product.ProductListingAdapter;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three protected class getters can be overridden by subclasses to launch different detail,
 * store and login screens.
 */
public class FeaturedListingActivity extends AppCompatActivity implements HttpCallBack, ProductListingAdapter.OnItemClickListener

{
   protected Class<?> getProductDetailNewActivityClass() {
      return ProductDetailNewActivity.class;
   }
   protected Class<?> getStoreActivityClass() {
      return StoreActivity.class;
   }
   protected Class<?> getLoginActivityClass() {
      return LoginActivity.class;
   }

   private Toolbar toolbar;
   private GridLayoutManager gridLayoutManager;

   public static final String TITLE_OF_LISTING_EXTRAS = "TITLE_OF_LISTING_EXTRAS";
   public static final String TYPE_OF_LISTING_EXTRAS = "TYPE_OF_LISTING_EXTRAS";
   public static final String TYPE_FEATURED_KEY_PREMIUM_FEATURED = "pf";
   public static final String TYPE_FEATURED_KEY_FEATURED_PRODUCT = "fm";
   public static final String TYPE_FEATURED_KEY_BEST_SELLER = "bsb";
   public static final String TYPE_FEATURED_KEY_LADIES_PRODUCT = "ld";
   public static final String TYPE_FEATURED_KEY_QUICK_ACTION = "qa";

   /**
    * Start index of the page most recently requested; it grows by MAX_NUM_PROD_PER_LOAD on each
    * load-more and is never reset in this class.
    */
   private int position = 0;
   /**
    * Pages hold 60 products, and load-more is allowed while position is below 300. Starting from
    * 0, requests go out at 0, 60, 120, 180, 240 and 300, so at most six pages (360 products) are
    * requested.
    */
   public static final int MAX_NUM_PROD_PER_LOAD = 60;
   public static final int MAX_TOTAL_NUM_PROD_LOAD = 300;
   private RecyclerView productRV;
   private ProductListingAdapter adapter;
   /**
    * Request code passed to HttpGetAsync and checked in onReceiveHttpCallBack to pick out listing
    * responses.
    */
   private static final int GET_LISTING_CODE = 1289;

   /**
    * Example: type "bsb", 60, 120 gives dordetorAPIDomain + "/v1/prod/home/bsb/60/120".
    * THREAD_POOL_EXECUTOR keeps this request from queuing behind other AsyncTasks on the default
    * serial executor.
    */
   private void getFeaturedListing(final String type, final int maxNumOfProd,  final int startInd){
      final String url = Shared.dordetorAPIDomain + "/v1/prod/home/"+type+"/"+maxNumOfProd+"/"+startInd;
      // The activity is both the context and the callback, so the response arrives in
      // onReceiveHttpCallBack tagged with GET_LISTING_CODE.
      HttpGetAsync getAsync = new HttpGetAsync(this,this, GET_LISTING_CODE);
      getAsync.setShowCrouton(true);
      getAsync.setSecureProtocol(true);
      getAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

   }
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_featured_listing);
      Intent intent = getIntent();
      toolbar = (Toolbar) findViewById(R.id.toolbar);
      Resources resources = getResources();
      toolbar.setTitle(resources.getString(R.string.qna_cat_products));
      setSupportActionBar(toolbar);

      productRV = (RecyclerView) findViewById(R.id.recy_product_list);
      gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

      //SetLayoutManager
      productRV.setLayoutManager(gridLayoutManager);
      // The adapter starts with an empty list, and rows are added only by onReceiveHttpCallBack.
      // Null entries in productList serve as the loading footer.
      adapter = new ProductListingAdapter(this, null, new ArrayList<ProductModel.Product>(), productRV);
      adapter.setLayoutViewType(0);
      adapter.setLoginActivityClass(getLoginActivityClass());
      adapter.setShowMenuVisitStore(true, getStoreActivityClass());
      adapter.setOnItemClickListener(this);
      productRV.setAdapter(adapter);

      // Without the type extra no request is made and no load-more listener is set, so the grid
      // stays empty.
      if (intent.hasExtra(TYPE_OF_LISTING_EXTRAS)) {
         final String type = intent.getStringExtra(TYPE_OF_LISTING_EXTRAS);
         getFeaturedListing(type, MAX_NUM_PROD_PER_LOAD, position);

         adapter.setOnLoadMoreListener(new ProductListingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
               // The check runs before the increment. At position 240 it passes and the next page
               // starts at 300, after which no more loads happen.
               if(position < MAX_TOTAL_NUM_PROD_LOAD) {
                  position+=MAX_NUM_PROD_PER_LOAD;
                  // A null entry is appended as the loading footer; it is taken off again when the
                  // response is handled.
                  adapter.productList.add(null);
                  adapter.addItem(adapter.getItemCount()-1);

                  getFeaturedListing(type, MAX_NUM_PROD_PER_LOAD, position);
               }
            }

         });
      }


   }

   @Override
   public void onItemClick(View view, int position) {
      // A position past the end of the adapter opens nothing and only redraws the grid.
      if(adapter.getItemCount() > position) {
         String productId = adapter.getItem(position).getProductId();
         Intent intent = null;
         intent = new Intent(this, getProductDetailNewActivityClass());
         intent.putExtra("P_ID", productId);
         intent.putExtra("P_POSITION", position);
         startActivityForResult(intent, 0);
      }
      else {
         adapter.notifyDataSetChanged();
      }

   }

   @Override
   public void onReceiveHttpCallBack(String result, int httpRequestCode) {
      // Everything below, including the footer cleanup in finally, runs only when this check
      // returns false for the result.
      if (!Utils.checkAndAlertIfResultReturnConnectionProb(this, result, true)) {
         try {
            if (httpRequestCode == GET_LISTING_CODE) {
               JSONObject resultObj = new JSONObject(result);
               if(Utils.checkAndAlertIfResultReturnConnectionProb(this, result, true)) {return;}
               // Responses with a code other than 200 add nothing; the finally block still removes
               // a trailing footer.
               if (resultObj.getInt("code") == 200) {
                  JSONArray POIs = resultObj.getJSONArray("data");
                  // Only a non-empty data array adds products to the list.
                  if(POIs.length() > 0) {
                     // Removes the last row, which after a load-more is the null footer; on the
                     // first page the list is empty and nothing is removed. notifyItemRemoved is
                     // given the new count, which equals the removed index.
                     if (adapter.getItemCount() > 0) {
                        adapter.productList.remove(adapter.getItemCount() - 1);
                        adapter.notifyItemRemoved(adapter.getItemCount());
                     }

                     for (int i = 0; i < POIs.length(); i++) {
                        JSONObject poi = POIs.getJSONObject(i);
                        // getInt throws when the id is missing or not numeric, which stops the
                        // loop. Products added before it stay, and the exception is logged below.
                        // The other fields fall back to defaults through the opt methods.
                        String pi = String.valueOf(poi.getInt("pi"));
                        String tt = poi.optString("tt", "");
                        double pr = poi.optDouble("pr", 0);
                        String cr = poi.optString("cr", "");
                        String c1 = String.valueOf(poi.optInt("c1", 0));
                        String c2 = String.valueOf(poi.optInt("c2", 0));
                        int ht = poi.optInt("ht", 0);
                        // replace removes every occurrence of "@1" in the seller id, not just the
                        // first.
                        String si = poi.optString("si", "").replace("@1", "");
                        String at = poi.optString("at", "");
                        int bc = poi.optInt("bc", 0);
                        poi.optString("mc", "");
                        poi.optInt("cb", 0);

                        // The product page URL and the thumbnail URL are both derived from the
                        // numeric id.
                        String url = Shared.dordetorDomain + "/Auc/Vi.asp?P="+pi;
                        String thumbNailUrl = Shared.getThumbnailImageUrl(Integer.parseInt(pi), getApplicationContext());
                        ProductModel.Product product = new ProductModel.Product();
                        product.setProductId(pi);
                        product.setTitle(tt);
                        product.setPrice(pr);
                        product.setCurrency(cr);
                        product.setCategory1(c1);
                        product.setCategory2(c2);
                        product.setNumOfView(ht);
                        product.setSellerId(si);
                        product.setAuctionType(at);
                        product.setNumOfSold(bc);
                        product.setUrl(url);
                        product.setThumbnailUrl(thumbNailUrl);

                        adapter.productList.add(product);
                        adapter.addItem(adapter.getItemCount() - 1);
                     }
                     // setLoaded lets the adapter issue the next load-more.
                     adapter.setLoaded();
                  }
               }
            }

         } catch (Exception e) {
            LLog.d("EXCEPTION", e.toString());
            Utils.printException(e);
         } finally {
            // This runs after success, empty data, non-200 codes or a parse exception alike. A
            // footer left at the end of the list is removed and the loading state is reset.
            if (httpRequestCode == GET_LISTING_CODE) {
               int last = adapter.getItemCount() - 1;
               if (last >= 0 && adapter.productList.get(last) == null) {
                  adapter.productList.remove(last);
                  adapter.notifyItemRemoved(last);
               }
               adapter.setLoaded();
            }
         }
      }
   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);

   }
}
