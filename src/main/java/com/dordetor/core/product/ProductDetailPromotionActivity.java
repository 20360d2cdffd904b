/*
 * Shows a product's coupons in a vertical list. onCreate takes the coupon list from the intent and
 * passes it to ProductDetailPromotionAdapter, and any options-menu selection acts as Back.
 */
package com.dordetor.core.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailCouponModel;

import java.util.ArrayList;

public class ProductDetailPromotionActivity extends AppCompatActivity {

    /**
     * Used twice: as the extras key of the nested Bundle, and as the key of the coupon list inside
     * that Bundle.
     */
    static final String KEY = "ProductDetailPromotionActivity";

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_promotion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get the data from intent
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must put the list in a Bundle stored under KEY, since the list is not read
        // from the extras directly.
        Bundle encapsulatedBundle = bundle.getBundle(KEY);
        ArrayList<ProductDetailCouponModel> couponList = encapsulatedBundle.getParcelableArrayList(KEY);

        // Coupon list recycleView
        mRecyclerView = (RecyclerView) findViewById(R.id.promotion_recycle_view);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ProductDetailPromotionAdapter(couponList, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        // Any menu item, including the toolbar's home button, closes the screen as Back does and
        // reports the item as handled.
        super.onBackPressed();
        return true;
    }

}
