/*
 * Shows one notice's seller, title, content, dates and category, all read from the intent extras
 * sent by ProductDetailNoticeBoardActivity. Single-letter category codes are turned into localized
 * labels before display.
 */
package com.dordetor.core.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;

public class ProductDetailNoticeBoardDetailActivity extends AppCompatActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail_notice_board_detail);

		try{
			// A failure while enabling the Up arrow is silently ignored, but the next line calls
			// getSupportActionBar() again without a guard.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		catch (Exception e){

		}

		getSupportActionBar().setTitle(getResources().getString(R.string.notice_board));
		
		Intent intent = getIntent();
		// The seller ID is shown as-is in the seller name view.
		String sellerID = intent.getStringExtra(ProductDetailNoticeBoardActivity.SELLERID);
		String title =intent.getStringExtra(ProductDetailNoticeBoardActivity.TITLE);
		String content = intent.getStringExtra(ProductDetailNoticeBoardActivity.CONTENT);
		String sDate = intent.getStringExtra(ProductDetailNoticeBoardActivity.SDATE);
		String eDate = intent.getStringExtra(ProductDetailNoticeBoardActivity.EDATE);
		String category = intent.getStringExtra(ProductDetailNoticeBoardActivity.CATEGORY);
		
		TextView sellernameTV = (TextView) findViewById(R.id.sellernameTV);
		TextView titleTV = (TextView) findViewById(R.id.titleTV);
		TextView contentTV = (TextView) findViewById(R.id.contentTV);
		TextView sDateTV = (TextView) findViewById(R.id.sDateTV);
		TextView eDateTV=   (TextView) findViewById(R.id.eDateTV);
		TextView categoryTV = (TextView)findViewById(R.id.categoryTV);
		
		// The category extra must be present, or equals throws. The codes G, V, U and P map to
		// string resources, and any other value is shown unchanged; for example, "U" shows the
		// urgent label and "X" shows "X".
		if(category.equals("G")){
			category = getResources().getString(R.string.general_noticeboard);
		}
		else if(category.equals("V")){
			category = getResources().getString(R.string.vacation_noticeboard);
		}
		else if(category.equals("U")){
			category = getResources().getString(R.string.urgent_noticeboard);
		}
		else if(category.equals("P")){
			category = getResources().getString(R.string.promotion);
		}
		
		sellernameTV.setText(sellerID);
		titleTV.setText(title);
		contentTV.setText(content);
		sDateTV.setText(sDate);
		
		eDateTV.setText(eDate);
		categoryTV.setText(category);
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every menu item, including the Up arrow, behaves as Back.
		super.onBackPressed();
		return true;
	}
	
	
	
	
}
