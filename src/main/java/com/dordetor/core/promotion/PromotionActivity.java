/*
 * Hosts a stack of web-page fragments for a promotion URL given in the launching intent. onCreate
 * reads the title and URL extras. onUrlClick, called from a fragment, adds a fragment for each
 * further URL on top of the previous one with a back-stack entry, and the toolbar home button pops
 * those entries one at a time. processUrl, processCallback and the protected class getters are
 * hooks. In this class processUrl returns false, so onCreate finishes at once and link clicks add
 * nothing unless a subclass overrides it. The static helpers turn a JSON product array into
 * Product objects.
 */
package com.dordetor.core.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.library.util.HttpCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionActivity extends AppCompatActivity
implements PromotionFragment.OnUrlClickListener, HttpCallBack {
   /**
    * Returns null in this class; subclasses can override it to give the screen started for
    * home-page URLs.
    */
   protected Class<?> getMainActivityClass() {
      return null;
   }
   protected Class<?> getPromotionActivityClass() {
      return com.dordetor.core.promotion.PromotionActivity.class;
   }
   protected Fragment getPromotionFragment() {
      return new PromotionFragment();
   }

   public static String URL_KEY = "promotion_url_key";
   public static String TITLE_KEY = "promotion_title_key";
   public static String TIME_KEY = "promotion_time_key";

   /**
    * Holds the application context, used to build the intent for the main screen.
    */
   private Context _instance;
   /**
    * Static, so the counter is shared by all instances in the process and keeps rising across
    * them; it only keeps back-stack names distinct.
    */
   public static int count;
   protected int NEWSLETTER_CODE = 5684643;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      _instance = getApplicationContext();
      setContentView(R.layout.activity_promotion);

      Bundle b = getIntent().getExtras();
      // Both extras are read without a null check on the bundle, so the launching intent has to
      // carry extras.
      String title = b.getString(TITLE_KEY);
      String url = b.getString(URL_KEY);
      setTitle(title);

      Bundle bundle = new Bundle();
      if(processUrl(url)) {
         // The four exact forms of the home address (http or https, with or without a trailing
         // slash) start the main screen instead of a web page. This activity is not finished on
         // that path.
         if(url.equals("http://www.shop.example/") ||
            url.equals("https://www.shop.example/") ||
            url.equals("http://www.shop.example") ||
            url.equals("https://www.shop.example")) {
            Intent intent = new Intent(_instance, getMainActivityClass());
            startActivity(intent);
         }
         // After a recreation the fragment manager has restored the pages already.
         else if (savedInstanceState == null) {
            bundle.putString(URL_KEY, url);
            // Here the time key is the creation time; pages added from onUrlClick get the
            // finishTime passed in instead.
            bundle.putLong(TIME_KEY, System.currentTimeMillis());
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            Fragment promotionFragment = getPromotionFragment();

            promotionFragment.setArguments(bundle);
            fragmentManager.add(R.id.webview_fragment, promotionFragment);
            fragmentManager.commit();
         }
      }
      else {
         finish();
      }


   }

   /**
    * Hook deciding whether a URL is shown here. Returning false makes onCreate finish the activity
    * and makes onUrlClick ignore the link.
    */
   protected boolean processUrl(String url) {
      return false;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case android.R.id.home:
            // The home button marks the result as cancelled, then closes the top stacked page if
            // there is one, otherwise acts like Back for the activity. The switch does not return,
            // so super.onOptionsItemSelected still runs.
            setResult(RESULT_CANCELED);
            int fragmentCount = getSupportFragmentManager().getBackStackEntryCount();
            if(fragmentCount > 0) {
               getSupportFragmentManager().popBackStack();
            }
            else {
               super.onBackPressed();
            }
            break;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onReceiveHttpCallBack(String result, int httpRequestCode) {
      // Forwards every HTTP response to processCallback, which does nothing in this class.
      processCallback(result,httpRequestCode);
   }

   protected void processCallback(String result, int httpRequestCode) {
   }

   @Override
   public void onUrlClick(String url, long startTime, long finishTime) {
      if(processUrl(url)) {
         Bundle bundle = new Bundle();
         bundle.putString(URL_KEY, url);
         bundle.putLong(TIME_KEY, finishTime);
         FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
         Fragment promotionFragment = getPromotionFragment();
         promotionFragment.setArguments(bundle);

         // New pages slide in from below while the page underneath fades out. Because add is used,
         // the earlier fragment stays under the new one, so popping the back stack reveals it.
         fragmentManager.setCustomAnimations(
            R.anim.fragment_slide_in_up,
            R.anim.fadeout);
         fragmentManager.add(R.id.webview_fragment, promotionFragment);
         fragmentManager.addToBackStack("fragment_" + count); // unique name per back stack entry
         // Example: the first link click records the entry "fragment_0" and sets count to 1.
         count++;
         fragmentManager.commit();
      }
   }

   @Override
   public void setActivityTitle(String title) {
      setTitle(title);
   }


   /**
    * All eleven string fields are read before any setter runs, so a missing one throws before the
    * id is set. PrdUrl and SoldOut are read after the setters, so missing either leaves a product
    * that is partly filled but has its id. Example: "CurrenctPrice":"12.50" becomes a price of
    * 12.5.
    */
   private static ProductModel.Product convertToProduct(JSONObject productJson) {
      ProductModel.Product product = new ProductModel.Product();
      try {
         String productId = productJson.getString("ProductId");
         String title = productJson.getString("Title");
         String price = productJson.getString("CurrenctPrice");
         String normalPrice = productJson.getString("NormalPrice");
         String discountedAmount = productJson.getString("DiscountedAmount");
         String discountedPercent = productJson.getString("DiscountedPercent");
         String thumbnailUrl = productJson.getString("ImgUrl");
         String currency = productJson.getString("Currency");
         String sellerId = productJson.getString("SellerId");
         String hits = productJson.getString("Hits");
         String itemSold = productJson.getString("ItemSold");

         product.setProductId(productId);
         product.setTitle(title);
         product.setPrice(Double.parseDouble(price));
         product.setNormalPrice(Double.parseDouble(normalPrice));
         product.setDiscountedAmount(Double.parseDouble(discountedAmount));
         product.setDiscountedPercent(Double.parseDouble(discountedPercent));
         product.setThumbnailUrl(thumbnailUrl);
         product.setCurrency(currency);
         product.setUrl(productJson.getString("PrdUrl"));
         product.setSoldOut(productJson.getBoolean("SoldOut"));
         product.setSellerId(sellerId);
         product.setNumOfView(Integer.parseInt(hits));
         product.setNumOfSold(Integer.parseInt(itemSold));
      } catch (JSONException e) {}
      return product;
   }

   /**
    * A JSONException ends the loop, and the products read so far are returned. The result is never
    * null. An empty product (a key other than PrdUrl or SoldOut missing) is left out.
    */
   public static ArrayList<ProductModel.Product> convertToProductList(JSONArray productsJson) {
      ArrayList<ProductModel.Product> products = new ArrayList<ProductModel.Product>();
      try {
         // Double.parseDouble and Integer.parseInt in convertToProduct can throw
         // NumberFormatException. Neither catch handles it, so it leaves this method.
         int length = productsJson.length();
         for (int i = 0; i < length; i++) {
            JSONObject productJson = productsJson.getJSONObject(i);
            ProductModel.Product product = convertToProduct(productJson);
            if (product.getProductId() != null) {
               products.add(product);
            }
         }
      }
      catch (JSONException e) {
         // do nothing
      }

      return products;
   }

}
