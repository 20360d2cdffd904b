/*
 * Extends the core category loader with this app's cache file name and its network source for the
 * category tree.
 */
package com.ixveria.dordetor.category;

import android.app.Activity;
import android.os.AsyncTask;

import com.dordetor.buyer.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the category tree and caches it in "dordetor_category.cache".
 */
public class CategoryData extends com.dordetor.core.category.CategoryData implements HttpCallBack {

    public CategoryData(Activity activity, Object callBack) {
        super(activity, callBack);
        // Set right after the parent constructor, before any other method can run on this
        // instance.
        super.setCacheFileName("dordetor_category.cache");
    }

    @Override
    protected void loadCategoryHttp() {
        // Go For Data Load From Internet
        String[] getUrlRequest = { Utils.urlencode(Shared.dordetorDomain + "/Auc/XML/lcategory.asp") };
        HttpGetAsync httpGetAsync = new HttpGetAsync(_instance, this, CATEGORY_LOAD_CODE);
        httpGetAsync.setResizeCroutonMarginWithResId(R.id.crouton_handle);
        // THREAD_POOL_EXECUTOR lets the request run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getUrlRequest);
    }

    public interface CategoryDataInterface {

        public void OnCategoryDataLoaded(ArrayList<HashMap<?, ?>> categoryArryList);
    }

}
