/*
 * An activity that only shows the product listing filter layout and holds no logic of its own.
 */
package com.dordetor.core.product;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;

public class ProductListingFilterActivity extends AppCompatActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.fragment_product_listing_filter);
        }
}
