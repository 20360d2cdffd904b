/*
 * Builds StoreModel lists from store-item JSON, either from an already parsed array
 * (GetCustomStoreList) or from a full response string whose "data" array is capped at
 * PRODUCT_LIMIT items (GetStoreList). Both map the same short keys onto StoreModel setters and
 * default the currency to "RM" when "cr" is absent. Both also set shipping only when it is present
 * and non-zero, and tag each item with type "data". On a JSONException both print the trace, show
 * an error AlertView on the given activity and still return the items parsed before the failure.
 * GetStoreList also shows or hides the placeholder and list views according to the response code.
 */
package com.dordetor.core.Controller;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreModel;
import com.dordetor.library.util.AlertView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreController {
    /**
     * Upper bound on items taken from a GetStoreList response; entries beyond it are ignored.
     */
    private final int PRODUCT_LIMIT = 14;
    private Activity _instance;

    /**
     * Item keys are abbreviated and map as the setters below show: "tt" title, "c1"/"c2" category
     * ids, "pi" product id, "si" seller id, "ht" hits, "dc" discount, "rp" retail price, "pr"
     * price, "at" auction type.
     */
    public ArrayList<StoreModel> GetCustomStoreList(JSONArray jsonArr, Activity activity){
        ArrayList<StoreModel> listITems = new ArrayList<>();
        _instance = activity;
        try {
            for(int i=0; i<jsonArr.length(); i++){
                StoreModel store = new StoreModel();
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                String time_left = jsonObj.getString("time_left");
                String start_date = jsonObj.getString("sdate");
                String end_date = jsonObj.getString("cdate");
                String title = jsonObj.getString("tt");
                String category_id1 = jsonObj.getString("c1");
                String category_id2 = jsonObj.getString("c2");
                String product_id = jsonObj.getString("pi");
                String img_url = jsonObj.getString("img");
                String vi = jsonObj.getString("vi");
                Uri prod_url = Uri.parse(vi);
                // Forces a web scheme on "vi". When it has no scheme, or one other than http/https
                // (compared case-insensitively), the scheme is replaced with https and the rest of
                // the Uri is kept, so an "ftp" link becomes "https" with the same host and path.
                if (prod_url.getScheme()==null || (!(prod_url.getScheme().equalsIgnoreCase("https")) && !(prod_url.getScheme().equalsIgnoreCase("http")))){
                    prod_url = prod_url.buildUpon().scheme("https").build();
                    vi = prod_url.toString();
                }
                int quantity = jsonObj.getInt("qty");
                String seller_id = jsonObj.getString("si");
                int hits = jsonObj.getInt("ht");
                int watchList = jsonObj.getInt("watch_list");
                boolean is_netPay = jsonObj.getBoolean("is_netpay");
                // Shipping stays at StoreModel's own default unless the key exists and is
                // non-zero; a 0.0 value is treated like a missing one.
                if (jsonObj.has("shipping") && jsonObj.getDouble("shipping") != 0.0)
                    store.setShipping(jsonObj.getDouble("shipping"));
                int discount = jsonObj.getInt("dc");
                double retail_price = jsonObj.getDouble("rp");
                String at = jsonObj.getString("at");
                // Default currency, overridden only when "cr" is present.
                String currency = "RM";
                if (jsonObj.has("cr"))
                    currency = jsonObj.getString("cr");
                String type = "data";
                double price = jsonObj.getDouble("pr");

                store.setStartDate(start_date);
                store.setClosingDate(end_date);
                store.setTitle(title);
                store.setCategoryId1(category_id1);
                store.setCategoryId2(category_id2);
                store.setProductId(product_id);
                store.setImgURL(img_url);
                store.setVi(vi);
                store.setQuantity(quantity);
                store.setSellerId(seller_id);
                store.setHits(hits);
                store.setWatchList(watchList);
                store.setNetPay(is_netPay);
                store.setDiscount(discount);
                store.setRetailPrice(retail_price);
                store.setAuctionType(at);
                store.setCurrency(currency);
                store.setType(type);
                store.setPrice(price);

                listITems.add(store);
            }
        } catch (JSONException e) {
            // Items parsed before the bad entry stay in the list returned below. The alert uses
            // the activity passed in and registers this controller as its callback.
            e.printStackTrace();

            final AlertView alertView = new AlertView(activity, activity.getString(R.string.comm_whoops), activity.getString(R.string.error_occur_while_fetching_data), AlertView.AlertType.ERROR, 0);
            alertView.setCallBack(this);
            alertView.show();
        }

        return listITems;
    }

    /**
     * Unlike GetCustomStoreList, this method stores "vi" exactly as received, without the scheme
     * check.
     */
    public ArrayList<StoreModel> GetStoreList(RecyclerView recyclerView, TextView placeholder_text, String response, Activity activity) {
        ArrayList<StoreModel> listITems = new ArrayList<>();

        _instance = activity;
        try {
            JSONObject jsonObj = new JSONObject(response);

            if (jsonObj.getInt("code") == 200) {
                JSONArray data = jsonObj.getJSONArray("data");
                // Caps the loop at PRODUCT_LIMIT, so 20 items give 14 and 5 items give 5.
                int length = data.length();
                if (length > PRODUCT_LIMIT)
                    length = PRODUCT_LIMIT;
                else if (data.length() < PRODUCT_LIMIT)
                    length = data.length();

                for (int i = 0; i < length; i++) {
                    StoreModel store = new StoreModel();
                    JSONObject jsonObj1 = data.getJSONObject(i);
                    String time_left = jsonObj1.getString("time_left");
                    String start_date = jsonObj1.getString("sdate");
                    String end_date = jsonObj1.getString("cdate");
                    String tt = jsonObj1.getString("tt");
                    String c1 = jsonObj1.getString("c1");
                    String c2 = jsonObj1.getString("c2");
                    String pi = jsonObj1.getString("pi");
                    String img = jsonObj1.getString("img");
                    String vi = jsonObj1.getString("vi");
                    int quantity = jsonObj1.getInt("qty");
                    String si = jsonObj1.getString("si");
                    int ht = jsonObj1.getInt("ht");
                    int watch_list = jsonObj1.getInt("watch_list");
                    boolean is_netpay = jsonObj1.getBoolean("is_netpay");
                    if (jsonObj1.has("shipping") && jsonObj1.getDouble("shipping") != 0.0)
                        store.setShipping(jsonObj1.getDouble("shipping"));
                    int discount = jsonObj1.getInt("dc");
                    double retail_price = jsonObj1.getDouble("rp");
                    String at = jsonObj1.getString("at");
                    String currency = "RM";
                    if (jsonObj1.has("cr"))
                        currency = jsonObj1.getString("cr");
                    String type = "data";
                    double price = jsonObj1.getDouble("pr");

                    store.setStartDate(start_date);
                    store.setClosingDate(end_date);
                    store.setTitle(tt);
                    store.setCategoryId1(c1);
                    store.setCategoryId2(c2);
                    store.setProductId(pi);
                    store.setImgURL(img);
                    store.setVi(vi);
                    store.setQuantity(quantity);
                    store.setSellerId(si);
                    store.setHits(ht);
                    store.setWatchList(watch_list);
                    store.setNetPay(is_netpay);
                    store.setDiscount(discount);
                    store.setRetailPrice(retail_price);
                    store.setAuctionType(at);
                    store.setCurrency(currency);
                    store.setType(type);
                    store.setPrice(price);

                    listITems.add(store);
                }

                // The placeholder is shown whenever a 200 response is parsed, even one with no
                // items.
                placeholder_text.setVisibility(View.VISIBLE);

                return listITems;
            } else if (jsonObj.getInt("code") != 200) {
                // A missing "description" throws JSONException and so leads to the error alert;
                // the value is not otherwise used.
                String description = jsonObj.getString("description");
                // Leaves the views alone once the activity is finishing; otherwise both the
                // placeholder and the list are hidden and an empty list is returned.
                if (!activity.isFinishing()) {
                    placeholder_text.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            final AlertView alertView = new AlertView(activity, activity.getString(R.string.comm_whoops), activity.getString(R.string.error_occur_while_fetching_data), AlertView.AlertType.ERROR, 0);
            alertView.setCallBack(this);
            alertView.show();
        }

        // Reached on a non-200 code (empty list) or after a JSONException (the items parsed so
        // far), including when "code" itself is missing.
        return listITems;
    }
}
