/*
 * Shows the signed-in user's watchlist and lets the user tick entries and remove them. onCreate
 * opens the local favourite-product store and starts an async GET. The XML reply comes back
 * through onReceiveHttpCallBack, which routes on the request code, syncs the local database
 * through WatchListModel and rebuilds the list from that database. Editing mode is a flag on the
 * adapter, turned on from the menu or by a long press, and ticked watch IDs collect in
 * tickedProducts until removeFromList deletes them locally and sends one remove request.
 * Dismissing the removal success alert triggers a fresh fetch, while dismissing any other alert
 * finishes the activity.
 */
package com.dordetor.core.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.WatchListModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.core.sql.FavorProductDataSource;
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
import java.util.List;

public class WatchlistActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener{
	ViewSwitcher switcher;
	/**
	 * Set in onCreate to this activity and used as the Context for views, alerts, the adapter and
	 * the data source.
	 */
	WatchlistActivity _instance;
	ListView watchlistList;
	/**
	 * Becomes true only when the switcher first moves from the loading layout to the list.
	 */
	boolean adapterIsLoaded = false;
	Menu headerMenu;
	Button actionBtn;
	Button selectAllBtn; 

	private FavorProductDataSource favorProductDS; 
	String[] bookmarkArry;
	int selectedBookmark;
	/**
	 * Set in onDestroy so that replies arriving afterwards are ignored and do not touch views or
	 * the closed data source.
	 */
	private boolean cancelHttpCallBack = false;

	Utils utils;
	/**
	 * Watch IDs, as strings, that are currently ticked. tickProduct and selectAllFromList fill
	 * this list, and removeFromList reads it; doneAction and a removal empty it.
	 */
	ArrayList<String> tickedProducts = new ArrayList<String>();

	WatchlistAdapter watchlistAdapter;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watchlist_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Shared.setLocaleLanguage(getBaseContext());

		utils = new Utils();
		_instance = this;

		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(_instance.getString(R.string.watchlist));
		}

		switcher = (ViewSwitcher) findViewById(R.id.watchlistSwitcher);
		watchlistList = (ListView)findViewById(R.id.list);

		// The store is opened before the first fetch because the reply handler reads from it. It
		// stays open until onDestroy.
		favorProductDS = new FavorProductDataSource(_instance);
		favorProductDS.open();

		getWatchlistData();

	}

    @Override
    protected void onResume()
    {
        super.onResume();
    }

	/**
	 * Builds the list URL from the stored user name and login token. It runs the GET on the
	 * thread-pool executor, so it does not queue behind other AsyncTasks, and the reply arrives in
	 * onReceiveHttpCallBack tagged GETWATCHLIST_CODE. It is also called again after a successful
	 * removal alert is dismissed.
	 */
	public void getWatchlistData(){

		String userId = User.getUserName(getApplicationContext());
		String sessionId = User.getUserLoginToken(getApplicationContext());

		String _url = Shared.dordetorDomain+"/auc/xml/member/lWatchList.asp?MyGUID="+sessionId+"&MyUID="+userId;
		new HttpGetAsync(this,this, GETWATCHLIST_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,_url);
	}

	/**
	 * On the first call this creates the adapter and attaches the click and long-click listeners;
	 * later calls swap the new list into the existing adapter and notify it, so listeners are
	 * attached only once. Every call replays the fade-in on the switcher.
	 */
	public void setupWatchlist(List<FavorProduct> favorProducts){
		if(watchlistList.getAdapter() == null){
	    	watchlistAdapter = new WatchlistAdapter(_instance, favorProducts);
	    	watchlistList.setAdapter(watchlistAdapter);
	    	watchlistList.setOnItemClickListener(watchlistItemClickListener(ProductDetailNewActivity.class));
	    	watchlistList.setOnItemLongClickListener(watchlistItemLongClickListener());

		}else{
			watchlistAdapter.setWatchlistData(favorProducts);
			watchlistAdapter.notifyDataSetChanged();
		}

    	Animation fadeinAnimation = AnimationUtils.loadAnimation(_instance, R.anim.fadein);
    	switcher.startAnimation(fadeinAnimation);

		// ViewSwitcher holds two children, so showNext from the loading layout reveals the list.
		// Guarding on the current view keeps a refresh from flipping back to loading.
		if((LinearLayout)findViewById(R.id.loadingLayout) == switcher.getCurrentView()){
			switcher.showNext();
    		adapterIsLoaded = true;
		}

	}

	/**
	 * Leaves editing mode by dropping all ticks, clearing the adapter flag and notifying the
	 * adapter. Callers restore the menu items themselves.
	 */
	public void doneAction(){
		tickedProducts.clear();
		watchlistAdapter.setIsEditing(false);
		watchlistAdapter.notifyDataSetInvalidated();
		watchlistAdapter.notifyDataSetChanged();
	}


	/**
	 * Works as a toggle. When fewer IDs are ticked than there are rows, it replaces the ticks with
	 * every row's watch ID; otherwise it clears them. Rows whose ID is 0 are skipped. Example:
	 * with 3 rows and 1 ticked, the result is 3 ticks; pressing again clears all. An empty list
	 * has 1 placeholder row with ID 0, so no ticks result.
	 */
	public void selectAllFromList(){
		int totalItems = watchlistList.getAdapter().getCount();

		if(tickedProducts.size() < totalItems){
			tickedProducts.clear();
			for(int i =0; i<totalItems;i++){
				long itemID = watchlistList.getAdapter().getItemId(i);
				if(itemID != 0){
					String objectIDStrig = Long.toString(itemID);
					tickedProducts.add(objectIDStrig);
				}
			}
		}else{
			tickedProducts.clear();
		}
		watchlistAdapter.notifyDataSetChanged();
	}

	/**
	 * Row tap handler. In editing mode it toggles that row's tick. Otherwise it sends a browse
	 * event and opens the given activity with the product ID under the extra P_ID. Any exception
	 * goes to utils.printException and is not rethrown.
	 */
	private final class OnWatchlistItemClickListener implements AdapterView.OnItemClickListener
	{
		private Class<?> productDetailActivityClass;

		public OnWatchlistItemClickListener(Class<?> clazz)
		{
			productDetailActivityClass = clazz;
		}

		@Override
		public void onItemClick(AdapterView<?> parentAdapter, View view, int postion, long id)
		{
			try{
				// Null for the empty-state row, because the adapter returns null for positions
				// past its data.
				String product_ID = watchlistAdapter.getProductId(postion);


				if(watchlistAdapter.getIsEditing()){
					ImageView tickImage = (ImageView) view.findViewById(R.id.checkedIV);
					tickProduct(tickImage);
				}else{
					Track.getInstance(getApplication()).sendEvent("watchlist", "browse_product", product_ID, 0L);

					Intent intent = new Intent(getApplicationContext(), productDetailActivityClass);
					intent.putExtra("P_ID", product_ID);
					startActivity(intent);
				}
			}catch(Exception e){
				utils.printException(e);
			}
		}


	}

	/**
	 * Handles both request types. The reply is parsed as a plist; a parse failure or a null map
	 * shows an error alert with code 0 and returns. A list reply is synced into the local
	 * database, and the screen is then reloaded from the database rather than from the reply
	 * itself. A remove reply shows the Message of the first Successful entry or, failing that, the
	 * first Error entry.
	 */
	@Override
	public void onReceiveHttpCallBack(String result, int requestCode){
		if(!cancelHttpCallBack){

			HashMap<String, Object> hashMap = null;
			String errorString = "";
			try {
				hashMap = (HashMap<String, Object>)  Plist.objectFromXml(result);
			} catch (XmlParseException e) {
				errorString = ErrorMessage.XMLPARSE_EX+"\nCode 0801";
			} catch (NullPointerException nullPointerException) {
				errorString = ErrorMessage.NULLPOINTER_EX+"\nCode 0802";
			} catch (Exception e) {
				errorString = ErrorMessage.EXCEPTIONS+"\nCode 0803";
			}
			finally{
				// a missing result always ends with the generic error
				if (hashMap == null){errorString = ErrorMessage.NULLPOINTER_EX+"\nCode 0804";}
				// Returning from this finally block skips the request-code handling below, so
				// hashMap is always non-null past this point.
				if(!errorString.equals(""))
				{
					//POP UP ERROR
					if(!_instance.isFinishing()){
						AlertView alertView = new AlertView(_instance,_instance.getString(R.string.comm_whoops),errorString,AlertView.AlertType.ERROR, 0);
						alertView.setCallBack(this);
						alertView.show();
					}
					return;
				}
			}

			if(requestCode == GETWATCHLIST_CODE){
				//set UI
				ArrayList<HashMap<String, Object>> listingArray = (ArrayList<HashMap<String, Object>>) hashMap.get("Listing");
				int bookmarkId = getIntent().getIntExtra("BOOKMARK_ID", 0);
				ProductHelper productHelper = new ProductHelper();
				productHelper.setContext(_instance);
				WatchListModel favModel = new WatchListModel(getApplicationContext());
				favModel.syncWatchListDB(listingArray);

				// Reads the list back from the local store after the sync, so the screen reflects
				// the database contents.
				setupWatchlist(favorProductDS.getFavorProducts(_instance));

			}else if(requestCode == REMOVEFROMWATCHLIST_CODE){
				if (hashMap != null) {
					ArrayList<HashMap<String, Object>> successArray = (ArrayList<HashMap<String, Object>>) hashMap.get("Successful");
					ArrayList<HashMap<String, Object>> errorArray = (ArrayList<HashMap<String, Object>>) hashMap.get("Error");

					if(successArray != null){
						HashMap<String, Object> successDic = (HashMap<String, Object>) successArray.toArray()[0];
						errorString = (String)successDic.get("Message");

						if(!_instance.isFinishing()){
							// The success code given here makes onAlertDialogOKClick refetch the
							// list instead of finishing.
							AlertView alertView = new AlertView(_instance,_instance.getString(R.string.comm_successful),errorString,AlertView.AlertType.SUCCESS, ALERT_SUCCESS_REMOVE_ITEM_CODE);
							alertView.setCallBack(this);
							alertView.show();
						}

					}else if(errorArray != null){
						HashMap<String, Object> errorDic = (HashMap<String, Object>) errorArray.toArray()[0];
						errorString = (String)errorDic.get("Message");

						if(!_instance.isFinishing()){
							AlertView alertView = new AlertView(_instance,_instance.getString(R.string.comm_whoops),errorString,AlertView.AlertType.ERROR, 0);
							alertView.setCallBack(this);
							alertView.show();
						}


					}
				}
			}

		}
	}


	@Override
	public void onStart() {
		super.onStart();

		// Reporting starts here and stops in onStop, so it covers only the time the screen is
		// started.
		Track.startReportActivity(this,this);
		Track.getInstance(getApplication()).sendEvent("watchlist", "view", "", 0L);
	}
	@Override
	public void onStop()
	{
		super.onStop();
		Track.stopReportActivity(this,this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.watchlist, menu);
		// Kept so that onOptionsItemSelected, onBackPressed and startEditingMode can show and hide
		// items later.
		headerMenu = menu;
		super.onCreateOptionsMenu(menu);
		return true;
	}

	/**
	 * Home acts like back. In editing mode it restores the Edit item and leaves editing; otherwise
	 * it finishes with RESULT_CANCELED. Delete removes the ticked rows but leaves editing mode on.
	 * Unmatched items fall through to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){

		if(headerMenu != null || adapterIsLoaded){
			MenuItem editBtn = headerMenu.findItem(R.id.action_edit);
			MenuItem selectAllBtn = headerMenu.findItem(R.id.action_select_all);
			MenuItem deleteBtn = headerMenu.findItem(R.id.action_delete);
			MenuItem doneBtn = headerMenu.findItem(R.id.action_done);

		    if (item.getItemId() == android.R.id.home) {
		    	if(watchlistList.getAdapter() != null){
		    		if(watchlistAdapter.getIsEditing()){
		    			selectAllBtn.setVisible(false);
		    			deleteBtn.setVisible(false);
		    			doneBtn.setVisible(false);
		    			editBtn.setVisible(true);

		    			doneAction();
		    		}else{
		    			setResult(RESULT_CANCELED);
		    			// This calls the superclass directly, so this class's onBackPressed
		    			// override with its editing check is bypassed.
		    			super.onBackPressed();
		    		}
		    	}else{
		    		setResult(RESULT_CANCELED);
					super.onBackPressed();
		    	}
		    	return true;

		    } else if (item.getItemId() == R.id.action_edit) {
		        startEditingMode();

		        return true;
		    } else if (item.getItemId() == R.id.action_done) {


		    	selectAllBtn.setVisible(false);
    			deleteBtn.setVisible(false);
    			doneBtn.setVisible(false);
    			editBtn.setVisible(true);

    			doneAction();

		    	return true;
		    } else if (item.getItemId() == R.id.action_select_all) {

		    	selectAllFromList();

		    	return true;
		    } else if (item.getItemId() == R.id.action_delete) {

		    	removeFromList();

		    	return true;
		    }

		}
	    return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		cancelHttpCallBack = true;
		// After this close, no query may run, which is why the reply flag is set first.
		favorProductDS.close();

	}

	/**
	 * Mirrors the home button. When the adapter is in editing mode, back only leaves editing;
	 * otherwise it finishes with RESULT_CANCELED. All of this runs only once the menu has been
	 * created.
	 */
	@Override
	public void onBackPressed(){
		if(headerMenu != null){

			MenuItem editBtn = headerMenu.findItem(R.id.action_edit);
			MenuItem selectAllBtn = headerMenu.findItem(R.id.action_select_all);
			MenuItem deleteBtn = headerMenu.findItem(R.id.action_delete);
			MenuItem doneBtn = headerMenu.findItem(R.id.action_done);

			if(watchlistList.getAdapter() != null){
				if(watchlistAdapter.getIsEditing()){
					selectAllBtn.setVisible(false);
					deleteBtn.setVisible(false);
					doneBtn.setVisible(false);
					editBtn.setVisible(true);
					doneAction();
				}else{
					setResult(RESULT_CANCELED);
					super.onBackPressed();
				}
			}else{
				setResult(RESULT_CANCELED);
				super.onBackPressed();
			}
		}
	}

	/**
	 * Dismisses the dialog, then refetches after a successful removal. For every other code,
	 * including the 0 used by all error alerts, it finishes the activity.
	 */
	@Override
	public void onAlertDialogOKClick(int ALERTTYPE,
			DialogInterface dialogInterface, Object object) {
		dialogInterface.dismiss();
		if(ALERTTYPE == ALERT_SUCCESS_REMOVE_ITEM_CODE){
			getWatchlistData();
		}else{
			finish();
		}
	}

	/**
	 * Swaps the Edit item for Select all, Delete and Done, and sets the adapter's editing flag;
	 * when there is no adapter yet, nothing changes. headerMenu must already exist, because it is
	 * read directly.
	 */
	protected void startEditingMode(){

		MenuItem editBtn = headerMenu.findItem(R.id.action_edit);
		MenuItem selectAllBtn = headerMenu.findItem(R.id.action_select_all);
		MenuItem deleteBtn = headerMenu.findItem(R.id.action_delete);
		MenuItem doneBtn = headerMenu.findItem(R.id.action_done);

		if(watchlistList.getAdapter() != null){
			editBtn.setVisible(false);

			selectAllBtn.setVisible(true);
			deleteBtn.setVisible(true);
			doneBtn.setVisible(true);

			watchlistAdapter.setIsEditing(true);
		}
	}

	protected AdapterView.OnItemClickListener watchlistItemClickListener(Class<?> clazz) {
        return new OnWatchlistItemClickListener(clazz);
    }

	/**
	 * A long press ticks the pressed row before switching editing mode on, so it also starts the
	 * selection. Long-pressing a row that is already ticked unticks it.
	 */
	protected AdapterView.OnItemLongClickListener watchlistItemLongClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
            	ImageView tickImage = (ImageView) view.findViewById(R.id.checkedIV);
				tickProduct(tickImage);

				startEditingMode();

                return true;
            }
        };
    }




    /**
     * Toggles one watch ID, taken from the view's tag that the adapter sets on the tick image. The
     * ID is added and the image shown, or removed and the image hidden. Example: tag "12" when
     * unticked is added and becomes visible; a second tap removes it and hides the image.
     */
    public void tickProduct(View view){
    	Utils.log("Tag : "+view.getTag());
		String watchId = (String) view.getTag();
		if(!tickedProducts.contains(watchId)){
			tickedProducts.add(watchId);

			view.setVisibility(View.VISIBLE);

		}else{
			int position = tickedProducts.indexOf(watchId);
			tickedProducts.remove(position);

			view.setVisibility(View.GONE);
		}
    }

    /**
     * Each ticked watch ID is first deleted from the local store. The IDs are then joined with
     * commas into one Remove request, so ticks 12 and 34 give WatchIds=12,34. Ticks are cleared
     * before the request goes out, and the list reloads only after the success alert is dismissed.
     * With nothing ticked, the method only shows a toast.
     */
    public void removeFromList(){

		if(tickedProducts != null && tickedProducts.size() > 0){

			Object[] selectedIdObjects = tickedProducts.toArray();
			String[] selectedIdArray = new String[selectedIdObjects.length];
			int i = 0;
			for(Object selectedId : selectedIdObjects){
				selectedIdArray[i] = selectedId.toString();

				favorProductDS.deleteProductByWatchId(_instance, selectedIdArray[i]);

				i++;
			}

			//make the arrayList empty
			tickedProducts.clear();

			String removeItems = Utils.implodeArray(selectedIdArray, ",");

			String userId = User.getUserName(getApplicationContext());
			String sessionId = User.getUserLoginToken(getApplicationContext());
			String _url = Shared.dordetorDomain+"/auc/xml/member/lWatchListAction.asp?MyGUID="+sessionId+"&MyUID="+userId+"&do="+"Remove"+"&WatchIds="+removeItems;

			// The whole URL, not just the parameter values, is passed through Utils.urlencode.
			_url = Utils.urlencode(_url);

	    	new HttpGetAsync(this,this, REMOVEFROMWATCHLIST_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,_url);
		}else{
			Toast.makeText(this, _instance.getString(R.string.please_select_at_least_one_item), Toast.LENGTH_SHORT).show();
		}
    }



    /**
     * Request codes given to HttpGetAsync and compared in onReceiveHttpCallBack to tell list
     * replies from remove replies.
     */
    private final int GETWATCHLIST_CODE = 8282;
    private final int REMOVEFROMWATCHLIST_CODE = 8383;

    /**
     * Alert code for the removal success dialog; onAlertDialogOKClick refetches for this code and
     * finishes for any other.
     */
    private final int ALERT_SUCCESS_REMOVE_ITEM_CODE = 8484;
}
