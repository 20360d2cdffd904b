/*
 * Lists the signed-in seller's auction orders page by page and opens a detail, confirm or shipment
 * screen for a tapped order, chosen by its status. A tab tap or a search result clears the adapter
 * and resets the page. getAuctionData then sends a request, and its reply arrives in
 * onReceiveHttpCallBack, which appends rows through setupList. The adapter asks for more by
 * raising page and calling getAuctionData again with the stored condition. Static fields such as
 * selected_index, aucStatus and selectedStatusView hold state across screens, and onDestroy resets
 * them unless a search is under way.
 */
package com.dordetor.core.seller;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class AuctionActivity extends AppCompatActivity implements
		HttpCallBack, AlertView.AlertViewListener {
	/**
	 * Records what the last screen did with the selected order. onResume relabels the tapped row
	 * for CONFIRMED and SHIPPED_COMPLETE, and SEARCHING keeps the list state alive through
	 * onDestroy.
	 */
	public enum AuctionStatus{
		CONFIRMED,
		UPDATE_SHIPMENT,
		SHIPPED_COMPLETE,
		SEARCHING,
		NONE
	}

	public static String urlStr;
	public static String selected_item_id;
	public static String selected_id;
	public static String selected_category;
	protected static boolean SHOW_DETAILS = false;
	public static String categoryName;

	private final int SEARCH_CODE = 9479;
	public static int selected_index = 0;
	/**
	 * Current page, counted from 1. The adapter raises it when it draws the last row of the loaded
	 * pages.
	 */
	public int page = 1;
	/**
	 * Page count taken from the last reply; the adapter stops asking for pages once page reaches
	 * it.
	 */
	public int max_page = 1;
	/**
	 * Starts true and is cleared once a reply is handled. While it is true, the back key is
	 * ignored.
	 */
	public boolean STATUS_LOADING = true;
	public static boolean successful_update = false;
	private final int ALERT_FAIL_FINISH_CODE = 5910;
	private final int ALERT_FAIL_CODE = 8905;

	public static TextView selectedStatusView;
	AuctionAdapter adapter;
	ListView list;
	AuctionActivity auctionActivity;
	AlertDialog.Builder loadingBuilder;
	Dialog loadingDialog;
	TextView categoryTxt;
	HorizontalScrollView statusSV;
	/**
	 * Query suffix starting with "&", reused for every page of the current tab or search.
	 */
	public String condition = "";
	public final static int SUCCESS_RETURN_CODE = 1;
	public static AuctionStatus aucStatus;

	private ViewSwitcher switcher;

    protected Class<?> getAuctionConfirmActivity(){
        return AuctionConfirmActivity.class;
    }

	/**
	 * Fetches one page for the current user. Without a stored user name and login token, it sends
	 * no request and shows an alert whose OK closes the screen. For example, page 2 with condition
	 * "&FilterByStatus=X" gives a URL ending "&PG=2&FilterByStatus=X".
	 */
	public void getAuctionData(String condition) {
		String uid = User.getUserName(getApplicationContext());
		String guid = User.getUserLoginToken(getApplicationContext());
		if (uid == null || uid.length() <= 0 || guid == null
				|| guid.length() <= 0) {
			if(!isFinishing() ){
				AlertView alert = new AlertView(
						this,
						this.getString(R.string.comm_whoops),
						this.getString(R.string.please_login_before_access_auction_record),
						AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		} else {

			String url = Shared.lMemberDomain
					+ "/Auc/XML/Member/lAuction-s.asp";
			url += "?isBuyerSeller=Seller";
			url += "&MyUID=" + uid;
			url += "&MyGUID=" + guid;
			url += "&PG=" + this.page;

			// condition is appended as is, so it must begin with "&", e.g. "&FilterByStatus=...". The
			// whole URL is encoded only after every part is joined.
			if (condition != null && condition.length() > 0) {
				url += condition;
			}
			url = Utils.urlencode(url);
			// The reply to this request is handed to onReceiveHttpCallBack on this activity.
			HttpGetAsync auction = new HttpGetAsync(this, this,
					0);
			auction.setSecureProtocol(true);
			auction.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		}
	}

	protected Class<?> getAuctionDetailActivity(){
		return AuctionDetailActivity.class;
	}

	protected Class<?> getAuctionUpdateShipmentActivity(){
		return AuctionUpdateShipmentActivity.class;
	}

	/**
	 * Selects a status tab: it restyles the old and new tab, clears the loaded rows and reloads
	 * page 1 filtered by the tab's tag. It reads measured widths, so it must run after layout.
	 */
	public void loadAucWithStatus(View view) {
		final HorizontalScrollView statusHLayout = statusSV;
		final int leftOfScreen = view.getWidth()/2;

		// Scrolls to half a tab width left of the tab's left edge; a tab at left 300 with width
		// 200 scrolls to 200.
		statusHLayout.scrollTo(view.getLeft() - leftOfScreen, view.getTop());

		// Removes the previous tab's highlight: no top padding, no indicator and dimmed text.
		if (selectedStatusView != null) {
			TextView selectedTxt = selectedStatusView;
			selectedTxt.setPadding(selectedTxt.getPaddingLeft(), 0, selectedTxt.getPaddingRight(), selectedTxt.getPaddingBottom());
			selectedTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			selectedTxt.setTextColor(this.getResources().getColor(R.color.white_70));				
		}
		
		TextView selectedTxt = (TextView)view;
		selectedTxt.setPadding(selectedTxt.getPaddingLeft(), (int) (this.getResources().getDisplayMetrics().density * 2), selectedTxt.getPaddingRight(), selectedTxt.getPaddingBottom());
		GradientDrawable auctionSDrawable = (GradientDrawable)this.getResources().getDrawable(R.drawable.tab_indicator);
        // The indicator is the tab width less twice its left padding, e.g. 120 - 2×16 = 88 px, and
        // 3 dp high.
        auctionSDrawable.setSize(selectedTxt.getWidth() - selectedTxt.getPaddingLeft() * 2, (int) (this.getResources().getDisplayMetrics().density * 3));
		selectedTxt.setTextColor(this.getResources().getColor(R.color.tab_selected_color));
		selectedTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, auctionSDrawable);
		
		// This field is static, so onDestroy clears it when it belongs to this instance.
		selectedStatusView = selectedTxt;		
		
		if (adapter != null) {
			adapter.resetSuccessAucObjs();
		}
		// Without this reset, the new filter would start at whatever page the previous list had
		// reached.
		page = 1;
		
		String filter = "&FilterByStatus="+view.getTag().toString();		
		condition = filter ;
		getAuctionData(condition);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(resultCode == RESULT_OK){
            if(requestCode == SEARCH_CODE){
                    getIntent().putExtras(data);
                    if (data.hasExtra("AUC_SEARCH_STR")) {
                            adapter.resetSuccessAucObjs();
                            page = 1;
                            condition =data.getStringExtra("AUC_SEARCH_STR");
                            getAuctionData(condition);
                    }
            }
    	}
 	}
	
	@Override
	public void onAlertDialogOKClick(
			int code,
			DialogInterface dialog,
			Object result) {

		dialog.dismiss();
		// Only the login alert closes the screen; the parse-error alert (ALERT_FAIL_CODE) only
		// dismisses.
		if (code == ALERT_FAIL_FINISH_CODE)
			finish();
	}
	
	/**
	 * Back does nothing until the first reply has been handled.
	 */
	@Override
	public void onBackPressed() {
		if(!STATUS_LOADING)
			super.onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		// Portrait is locked again on every configuration change.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auction_main);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(this.getBaseContext());
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
		
		auctionActivity = this;
		switcher = (ViewSwitcher)this.findViewById(R.id.auctionSwitcher);
		statusSV = (HorizontalScrollView)findViewById(R.id.horizontalScrollView1);
		final View all = statusSV.findViewById(R.id.all);			
		// The first fetch waits for the first layout, because loadAucWithStatus needs the All
		// tab's measured width. The listener removes itself, so it runs once.
		all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onGlobalLayout() {
				all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				loadAucWithStatus(all);
			}
		});
		
		// A search string from the launching intent is stored here. When the first layout arrives,
		// loadAucWithStatus replaces condition with the tab filter.
		condition = ""; 
	        try { if (getIntent() != null){
	                if(getIntent().hasExtra("AUC_SEARCH_STR")) {
	                        condition =getIntent().getExtras().getString("AUC_SEARCH_STR");
	             }
	        	}			
	
			page = 1;
			adapter = new AuctionAdapter(
					AuctionActivity.this);
			list = (ListView) findViewById(R.id.list);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@SuppressWarnings("rawtypes")
				@Override
				public void onItemClick(
						AdapterView<?> parent,
						View v, int position, long id) {
					try {
						HashMap dic = (HashMap) adapter
								.getItem(position);
	
						String auc_id = (String) dic
								.get("transID");
						String status  = (String) dic
								.get("orderStatus");
						String auc_date  = (String) dic
								.get("transDate");
	
						// Kept so onResume can relabel this row when the next screen returns.
						selected_index = position;
	
						// Maps the status to a screen. 0, for any status not listed, opens
						// details; 1 opens confirmation; 2 to 4 open the shipment update. For
						// example, "Buyer Paid" gives 3 and goes to the shipment screen.
						int pos = 0;
						if (status.equals("Confirm Auction")) {
							pos = 1;
						} else if (status.equals("Confirmed") || status.equals("Confirm Payment")) {
							pos = 2;
						} else if (status.equals("Buyer Paid")) {
							pos = 3;
						} else if (status.equals("Update Shipment")) {
							pos = 4;
						}
	
						if (pos == 0) {
							// The target screen gets the id both in its static field and in the
							// AUCTION_ID extra.
							AuctionDetailActivity.selected_id = auc_id;
							Intent details = new Intent(
									getApplicationContext(),
					                getAuctionDetailActivity() );
							details.putExtra("AUCTION_ID", auc_id); 
							details.putExtra("AUCTION_STATUS", status); 
							details.putExtra("AUCTION_DATE", auc_date);
							startActivity(details);
						} else if (pos == 1) {
							AuctionConfirmActivity.selected_id = auc_id;
							Intent details = new Intent(
									getApplicationContext(),
					                getAuctionConfirmActivity());
							details.putExtra("AUCTION_ID", auc_id); 
							details.putExtra("AUCTION_STATUS", status); 
							details.putExtra("AUCTION_DATE", auc_date);
							startActivity(details);
						} else if (pos >= 2) {
							AuctionUpdateShipmentActivity.selected_id = auc_id;
							Intent details = new Intent(
									getApplicationContext(),
							        getAuctionUpdateShipmentActivity());
							details.putExtra("AUCTION_ID", auc_id); 
							details.putExtra("AUCTION_STATUS", status); 
							details.putExtra("AUCTION_DATE", auc_date);
							startActivity(details);
						}
					}catch(Exception e){
	
					}
				}
	
			});
	
	        }catch(NullPointerException e) {
	            // After a NullPointerException the condition falls back to sorting by date. Any
	            // other throwable starts a fetch with the current condition and is then rethrown.
	            condition = "&SortBy=ByDate";
		}catch (Throwable t){
			getAuctionData(condition);
			throw t;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my_buynoworder, menu);
	    return true;
	}

	@Override
	public void onDestroy() {
		// While a search screen is open, the adapter, list and static fields stay so the search
		// result can reload into them.
		if(aucStatus != AuctionStatus.SEARCHING){
			successful_update = false;
			selected_index = 0;
	
			if (adapter != null)
				adapter = null;
	
			if (list != null)
				list = null;
		}
		// The static tab view is cleared only if it belongs to this instance, so another live
		// instance keeps its selection.
		if (selectedStatusView != null && selectedStatusView.getContext() == this) {
			selectedStatusView = null;
		}
		
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Up leaves the screen like back, but it skips the loading check in onBackPressed.
	    if (item.getItemId() == android.R.id.home) {
	            // app icon in action bar clicked; goto parent activity.
	            super.onBackPressed();
	            return true;                    
	    }
	    if (item.getItemId() == R.id.action_search) {
	        	searchSuccessfulAuction(null);
	        	return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void onReceiveHttpCallBack(
			String xmlStr, int type) {
		try {
			// The reply is a plist dictionary with a SearchTerm array and an optional Listing
			// array of row maps.
			HashMap dic = (HashMap) Plist.objectFromXml(xmlStr);

			ArrayList list = null;
			// The first SearchTerm entry carries "Page Count" as a string. If SearchTerm is empty,
			// the index exception is caught and an empty list is shown.
			HashMap searchTerm_dic = (HashMap) ((ArrayList)dic.get("SearchTerm")).toArray()[0];
			max_page = Integer.parseInt((String)searchTerm_dic.get("Page Count"));
			if(dic.containsKey("Listing")){
				list = (ArrayList) dic.get("Listing");
				
				// Rows are appended, not replaced, so each page adds to those already shown.
				// Callers clear the adapter before a fresh first page.
				setupList(list);
				if(list.size() == 0)
					Toast.makeText(this, this.getString(R.string.no_successful_auction_record_found), Toast.LENGTH_SHORT).show();
			}else
			{
				setupList(new ArrayList());
				Toast.makeText(this, this.getString(R.string.no_successful_auction_record_found), Toast.LENGTH_SHORT).show();				
			}

		}catch (ArrayIndexOutOfBoundsException ex) {
			setupList(new ArrayList());
			Toast.makeText(this, this.getString(R.string.no_successful_auction_record_found), Toast.LENGTH_SHORT).show();
		}catch (XmlParseException ex) {			
			// After a parse failure no rows are added, and the loading view stays in place.
			if(!isFinishing() ){
				AlertView alert = new AlertView(
						this,
						this.getString(R.string.comm_whoops),
						ErrorMessage.XMLPARSE_EX + "\nCode : 0601",
						AlertView.AlertType.ERROR, ALERT_FAIL_CODE);
				alert.setCallBack(this);
				alert.show();
			}
		}finally
		{
			// Cleared on every outcome, so back works again even after an error.
			STATUS_LOADING = false;
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Updates the tapped row in place without fetching again. Both the bounds check and the
		// instanceof test are needed: with no rows, getCount is 1 and getItem returns the Integer
		// position, not a map.
		if(aucStatus == AuctionStatus.CONFIRMED){
			Object item = (adapter != null && selected_index < adapter.getCount()) ? adapter.getItem(selected_index) : null;
			
			if(item instanceof HashMap){
				((HashMap) item).put("orderStatus", "Confirmed");
				adapter.updateSuccessAucObjStatus(selected_index, "Confirmed");
				adapter.notifyDataSetChanged();
				list.invalidateViews();
			}	
		}
		else if(aucStatus == AuctionStatus.SHIPPED_COMPLETE){
				Object item = (adapter != null && selected_index < adapter.getCount()) ? adapter.getItem(selected_index) : null;
				
				if(item instanceof HashMap){
					((HashMap) item).put("orderStatus", "Shipped-Completed");
					adapter.updateSuccessAucObjStatus(selected_index, "Shipped-Completed");
					adapter.notifyDataSetChanged();
					list.invalidateViews();
				}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Tracking starts here and stops in onStop.
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		
		Track.stopReportActivity(this, this);

	}
	
	public void searchSuccessfulAuction(View v) {
		// Set before the search screen opens, so onDestroy keeps the list state if it runs
		// meanwhile.
		aucStatus = AuctionStatus.SEARCHING;
		Intent intent = new Intent(getApplicationContext(),
				AuctionSearchNewActivity.class);
		// The current extras, including any earlier search terms, go to the search screen.
		intent.putExtras(getIntent());
		 this.startActivityForResult(intent, SEARCH_CODE); 
	}
	
	/**
	 * Appends each map as a row, then switches from the loading view to the list.
	 */
	public void setupList(ArrayList<?> ary) {
		try {
			for (Object obj : ary) {
				adapter.addSuccessAucObj((HashMap)obj);
			}
			adapter.notifyDataSetChanged();

            // Views are invalidated only while there are at most 30 rows.
            if(adapter.getCount() < 31){
				list.invalidateViews();
            }

		} catch (Exception e) {
			Utils.printException(e);
		}
		
		LinearLayout layout_loading =  (LinearLayout)findViewById(R.id.loadingLayout);
		// Switches only while the loading layout is showing, so later pages never switch back to
		// it.
		if(layout_loading == switcher.getCurrentView()){
			switcher.showNext();
		}
		
		STATUS_LOADING = false;
	}
}
