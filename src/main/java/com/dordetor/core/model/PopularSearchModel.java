/*
 * Holds one popular-search entry (display text, a type code, and the type-specific keyword, price
 * range, category, seller, promo link or product id) and rebuilds the stored popular-search list
 * from a JSON response. constructPopularData empties the Room-backed PopularSearchViewModel first,
 * then parses each item into a model and a stored row, and returns whatever that view model's
 * getPopularSearch yields. The string fields filled per type default to "", so branches can pass
 * the unused columns straight through. A separate timestamp kept in private SharedPreferences lets
 * callers decide when to reload the list.
 */
package com.dordetor.core.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchViewModel;
import com.dordetor.core.search.SearchFragment;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularSearchModel {
    private static final String FILENAME = "popularsearchsharedpref";
    private static final String LASTSHOWN_KEY = "lastshown";
    /**
     * Values the JSON "Type" field is compared against to choose how "Value" is interpreted.
     */
    public static final String KEY_TYPE_PROMO = "PROMO";
    public static final String KEY_TYPE_CATEGORY = "CAT";
    public static final String KEY_TYPE_PROD = "PROD";
    public static final String KEY_TYPE_STORE = "STORE";
    public static final String KEY_TYPE_KEYWORD = "KW_FILT";

    /**
     * Keys of the response: a "Keywords" array whose objects carry "Keyword" (display text),
     * "Type" and "Value".
     */
    private static final String KEY_PARENT_KEYWORDS = "Keywords";
    private static final String KEY_KEYWORD = "Keyword";
    private static final String KEY_TYPE = "Type";
    private static final String KEY_VALUE = "Value";

    /**
     * Keys inside the nested JSON string carried in "Value" when the type is KW_FILT; any of them
     * may be absent.
     */
    private static final String KEY_FILTER_KEYWORDS = "KEYWORD";
    private static final String KEY_FILTER_PRICE_FROM = "PRICE_FROM";
    private static final String KEY_FILTER_PRICE_TO = "PRICE_TO";
    private static final String KEY_FILTER_CATEGORY = "CATEGORY";
    private static final String KEY_FILTER_CATEGORY_NAME = "CATEGORY_NAME";
    private static final String KEY_FILTER_SELLER = "SELLER";

    private String displayKeyword;
    private String type;
    /**
     * Starting at "" rather than null lets constructPopularData pass this instance's values as
     * blank columns for the types that do not use them, and lets getters return "" for unset
     * filters.
     */
    private String keyword = "", priceFrom = "", priceTo = "", categoryId = "", categoryName = "", sellerId ="", promoUrl = "", productId = "";
    private String value;

    /**
     * Returns 0 when no time has been saved yet, so callers comparing against the current time
     * treat the list as due for loading.
     */
    public static long getNextLoadPopularSearchTime(Activity context)
    {
        SharedPreferences share = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        long time = share.getLong(LASTSHOWN_KEY, 0);
        return time;
    }

    /**
     * Set the next time this activity shall load the popular search
     */
    public static void setNextLoadPopularSearchTime(Activity context, long time) {
        SharedPreferences share = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();

        editor.putLong(LASTSHOWN_KEY, time);
        // commit writes synchronously, so a read straight after this call sees the new time; its
        // boolean result is not checked.
        editor.commit();
    }

    /**
     * Deletion happens before parsing, so an invalid or unparsable response leaves the store empty
     * rather than stale. The list built in data is not what is returned; the result comes from the
     * view model after the inserts.
     */
    public List<PopularSearchModel> constructPopularData(Context mcontext, String response, SearchFragment fragment) {

        List<PopularSearchModel> data = new ArrayList<>();
        PopularSearchViewModel popularSearchViewModel = new ViewModelProvider(fragment).get(PopularSearchViewModel.class);
        try {
            popularSearchViewModel.deleteAllPopularSearch();
            // If the response is not valid JSON, the loop is skipped and the already cleared store
            // is queried as is.
            if (Utils.isJSONValid(response)) {
                JSONObject rootObj = new JSONObject(response);
                JSONArray keywordsArray = rootObj.getJSONArray(KEY_PARENT_KEYWORDS);
                // A missing "Keyword", "Type" or "Value" key throws to the outer catch and ends
                // the loop there; rows stored for earlier items stay.
                for(int i=0;i< keywordsArray.length();i++)
                {
                    String value = keywordsArray.getJSONObject(i).getString(KEY_VALUE);
                    PopularSearchModel model = new PopularSearchModel();
                    String displayKeyword = keywordsArray.getJSONObject(i).getString(KEY_KEYWORD);
                    String type = keywordsArray.getJSONObject(i).getString(KEY_TYPE);
                    model.setDisplayKeyword(displayKeyword);
                    model.setType(type);
                    // Only the five known type codes insert a row; an unknown type still produces
                    // a model in data with just display text and type.
                    if(type.equals(KEY_TYPE_KEYWORD)){
                        // This inner catch keeps one malformed "Value" from ending the loop; the
                        // model is still added to data but no row is stored for it.
                        try {
                            //add search filter data
                            JSONObject valueObj = new JSONObject(value);
                            String keyword = valueObj.has(KEY_FILTER_KEYWORDS) ? valueObj.getString(KEY_FILTER_KEYWORDS) : "";
                            String priceFrom = valueObj.has(KEY_FILTER_PRICE_FROM) ? valueObj.getString(KEY_FILTER_PRICE_FROM) : "";
                            String priceTo = valueObj.has(KEY_FILTER_PRICE_TO) ? valueObj.getString(KEY_FILTER_PRICE_TO) : "";
                            String categoryId = valueObj.has(KEY_FILTER_CATEGORY) ? valueObj.getString(KEY_FILTER_CATEGORY) : "";
                            String categoryName = valueObj.has(KEY_FILTER_CATEGORY_NAME) ? valueObj.getString(KEY_FILTER_CATEGORY_NAME) : "";
                            String sellerId = valueObj.has(KEY_FILTER_SELLER) ? valueObj.getString(KEY_FILTER_SELLER) : "";

                            model.setKeyword(keyword);
                            model.setPriceFrom(priceFrom);
                            model.setPriceTo(priceTo);
                            model.setCategoryId(categoryId);
                            // When a keyword is present, the stored category name is prefixed with
                            // it, e.g. keyword "shoes" and name "Men" give "shoes - Men"; an empty
                            // keyword keeps "Men".
                            categoryName = (!keyword.isEmpty()) ? keyword+" - "+categoryName : categoryName;
                            model.setCategoryName(categoryName);
                            model.setSellerId(sellerId);

                            // The local filter values shadow the fields here, while promoUrl and
                            // productId come from this instance and stay "" unless set on it.
                            popularSearchViewModel.createPopularSearch(displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, sellerId, promoUrl, productId);
                        }catch (JSONException e){
                            Utils.printException(e);
                        }

                    }else if(type.equals(KEY_TYPE_CATEGORY)){
                        model.setCategoryId(value);
                        model.setCategoryName(displayKeyword);
                        popularSearchViewModel.createPopularSearch(displayKeyword, type, keyword, priceFrom, priceTo, value, displayKeyword, sellerId, promoUrl, productId);
                    }else if(type.equals(KEY_TYPE_PROMO)){
                        model.setPromoUrl(value);
                        popularSearchViewModel.createPopularSearch(displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, sellerId, value, productId);
                    }else if(type.equals(KEY_TYPE_PROD)){
                        model.setProductId(value);
                        popularSearchViewModel.createPopularSearch(displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, sellerId, promoUrl, value);
                    }else if(type.equals(KEY_TYPE_STORE)){
                        model.setSellerId(value);
                        popularSearchViewModel.createPopularSearch(displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, value, promoUrl, productId);
                    }
                    data.add(model);
                }

            }
        } catch (JSONException e) {
            Utils.printException(e);
        }
        return popularSearchViewModel.getPopularSearch();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDisplayKeyword() {
        return displayKeyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPriceFrom() {
        return priceFrom;
    }

    public String getPriceTo() {
        return priceTo;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getType() {
        return type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDisplayKeyword(String displayKeyword) {
        this.displayKeyword = displayKeyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPriceFrom(String priceFrom) {
        this.priceFrom = priceFrom;
    }

    public void setPriceTo(String priceTo) {
        this.priceTo = priceTo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
