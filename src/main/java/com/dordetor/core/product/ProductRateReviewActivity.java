/*
 * Fetches one product's reviews from the API and lists them. onCreate sets up a portrait screen
 * and a toolbar, and when a "productId" extra is present it starts an asynchronous GET tagged with
 * RATE_REQ_CODE. HttpGetAsync hands the response body to onReceiveHttpCallBack. That method reads
 * data.rVC.Reviews into rvcReviewModel items and shows them in a vertical RecyclerView through
 * ProductRateReviewAdapter, or shows a "No review founds." toast.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.rvcReviewModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRateReviewActivity extends AppCompatActivity implements HttpCallBack {

    private Context ctx;
    /**
     * Tags the review request, so the callback ignores responses carrying any other request code.
     */
    private int RATE_REQ_CODE = 9091;
    private ArrayList<rvcReviewModel> rvcReviewModelArrayList;
    private RecyclerView rateRecycler;
    private ProductRateReviewAdapter productRateReviewAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_rate_review);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The locale is applied before any localized text is shown.
        Shared.setLocaleLanguage(getBaseContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ctx = getApplicationContext();


        rateRecycler = findViewById(R.id.rate_review_recycle);
        if(getIntent().hasExtra("productId"))
            getRateReview(getIntent().getStringExtra("productId"));

        rvcReviewModelArrayList= new ArrayList<>();


    }

    /**
     * The product ID is appended as the ProductID query parameter. The thread-pool executor lets
     * this task run alongside other AsyncTasks instead of queuing on the default serial executor.
     */
    private void getRateReview(String productId) {
        String[] urls = {
                Shared.dordetorAPIDomain
                        + "/v2/productapi/getproductreview?ProductID=" + productId
        };

        HttpGetAsync downloadTask =
                new HttpGetAsync(this,
                        this,
                        RATE_REQ_CODE);
        downloadTask.setShowCrouton(false);
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if(requestCode == RATE_REQ_CODE){
            try {
                // The expected shape is {"code":200,"data":{"rH":{…},"rVC":{"Reviews":[…]}}}. If
                // the JSON is malformed, or any of these keys is missing, a JSONException is
                // thrown, logged, and no toast is shown.
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");

                if(code==200){
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    if(!dataJson.equals(null)){
                        // rH must be present for parsing to continue, but its value is not used.
                        dataJson.getJSONObject("rH");
                        JSONObject jObject = dataJson.getJSONObject("rVC");
                        JSONArray reviewArray = jObject.getJSONArray("Reviews");
                        if(reviewArray.length()>0){
                            for(int y = 0 ; y < reviewArray.length(); y++){
                                JSONObject reviewObject1 = reviewArray.getJSONObject(y);
                                rvcReviewModel reviewModel = new rvcReviewModel(reviewObject1);
                                rvcReviewModelArrayList.add(reviewModel);
                            }

                            // The layout manager and adapter are attached only once at least one
                            // review has been parsed.
                            rateRecycler.setLayoutManager(
                                    new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

                            productRateReviewAdapter = new ProductRateReviewAdapter(
                                    getApplicationContext(),
                                    rvcReviewModelArrayList,
                                    true);
                            rateRecycler.setAdapter(productRateReviewAdapter);
                        }else{
                            Toast.makeText(getApplicationContext(),"No review founds.",Toast.LENGTH_LONG).show();
                        }

                    }else{
                        Toast.makeText(getApplicationContext(),"No review founds.",Toast.LENGTH_LONG).show();
                    }

                }else{
                    // A non-200 code shows the same toast as an empty review list.
                    Toast.makeText(getApplicationContext(),"No review founds.",Toast.LENGTH_LONG).show();
                }

            }catch (JSONException e){
                LLog.d(String.valueOf(e));

            }
        }
    }


}
