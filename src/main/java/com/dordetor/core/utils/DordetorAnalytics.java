/*
 * Reports a product-detail view to the analytics server. The product is converted into an
 * LAProductDetail, and its query string is appended to the analytics domain's /pv/new path. An
 * HttpGetAsync then sends that GET request. The static helper wraps the given Context in a one-off
 * instance, and the reply arrives in onReceiveHttpCallBack tagged with PROD_DETAIL_CODE, where it
 * is not acted on.
 */
package com.dordetor.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.lelonganalytics.LAProductDetail;
import com.dordetor.core.model.lelonganalytics.DordetorAnalyticsService;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;

public class DordetorAnalytics implements HttpCallBack {
    private final int PROD_DETAIL_CODE = 3530;

    private Context _ctx;

    public DordetorAnalytics(Context ctx) {
        _ctx = ctx;
    }

    public static void SendProductDetailView(Context ctx, ProductModel.Product product) {
        DordetorAnalytics analytics = new DordetorAnalytics(ctx);
        analytics.SendProductDetailView(product);
    }

    @SuppressLint("NewApi")
    public void SendProductDetailView(ProductModel.Product product) {
        /** Send Product Information **/
        DordetorAnalyticsService la = new DordetorAnalyticsService(_ctx);
        LAProductDetail pd = la.ConvertToLAProductDetail(product);

        String web_service_url = Shared.dordetorAnalyticsDomain + "/pv/new?" + pd.toQueryString();

        // THREAD_POOL_EXECUTOR runs this request alongside other AsyncTasks instead of queueing it
        // behind them on the default serial executor.
        new HttpGetAsync(_ctx, this, PROD_DETAIL_CODE).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, web_service_url);
    }

    @Override
    public void onReceiveHttpCallBack(String result, int code) {

    }
}
