/*
 * Hosts the notice board fragment, passing it this activity's own intent extras, and opens a
 * detail screen for a chosen notice. The detail activity reads the extras sent by
 * constructProductNoticeDetails through the public static key constants declared here.
 */
package com.dordetor.core.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailNoticeBoardModel;
import com.dordetor.library.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ProductDetailNoticeBoardActivity extends AppCompatActivity  {

	/**
	 * These keys are shared with ProductDetailNoticeBoardDetailActivity, so renaming one changes
	 * both sides.
	 */
	static public String SELLERID = "seller_id";
	static public String TITLE = "title";
	static public String CONTENT = "content";
	static public String SDATE = "sDate";
	static public String EDATE = "eDate";
	static public String CATEGORY = "category";
	protected Fragment noticeBoardFragment;

	/* Notice Board variables */
	ArrayList<ProductDetailNoticeBoardModel> noticeBoardList = new ArrayList<>();
	
	
	
	int position;

	String sellerID;

	public ProductDetailNoticeBoardActivity() {
		super();
	}

	/**
	 * A null model does nothing. The start and end dates must be non-null Date values, and each is
	 * formatted as day/month/four-digit year with slashes.
	 */
	public void constructProductNoticeDetails(ProductDetailNoticeBoardModel productNoticeBoardModel){
		if(productNoticeBoardModel != null){
			String sellerID = this.sellerID;
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			String sdate = formatter.format(productNoticeBoardModel.getStartdate());
			String edate = formatter.format(productNoticeBoardModel.getEnddate());
			
			
			
			Intent intent = new Intent(this,ProductDetailNoticeBoardDetailActivity.class);
			intent.putExtra(TITLE, productNoticeBoardModel.getTitle());
			// Passes the store ID read in onCreate, not a field of the notice.
			intent.putExtra(SELLERID, sellerID);
			intent.putExtra(CONTENT, productNoticeBoardModel.getContent());
			intent.putExtra(SDATE, sdate);
			intent.putExtra(EDATE, edate);
			intent.putExtra(CATEGORY, productNoticeBoardModel.getCategory());
			startActivity(intent);

		}
	}

	protected Fragment getProductDetailNoticeBoardFragment() {
		return new ProductDetailNoticeBoardFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product_detail_announcement);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.notice_board));
		
		// Read before the fragment is built, so constructProductNoticeDetails can attach it later.
		sellerID = getIntent().getStringExtra("P_STORE_ID");


		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		try {
			// Construct the notice board fragment with the intent's extras
			final Fragment noticeBoardFragment = new ProductDetailNoticeBoardFragment();
			// The fragment gets exactly the extras this activity was started with.
			noticeBoardFragment.setArguments(getIntent().getExtras());
			// Perform the fragment transaction (show)

			fragmentTransaction.replace(R.id.mainNoticeBoardLayout, noticeBoardFragment,"NOTICE_BOARD");
			fragmentTransaction.commit();

		} catch (Exception ex) {
			Utils.printException(ex);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every menu item, including the Up arrow, behaves as Back.
		super.onBackPressed();
		return true;
	}

	/**
	 * Builds a fresh notice board fragment with empty arguments and only stores it in the field;
	 * it is not committed to any transaction here.
	 */
	public void setWatchFavFragment(){
		Bundle bundle = new Bundle();

		this.noticeBoardFragment = getProductDetailNoticeBoardFragment();
		this.noticeBoardFragment.setArguments(bundle);
	}
}
