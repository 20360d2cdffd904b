/*
 * Registers and unregisters app pages for Google Search app indexing through the Play services
 * AppIndex API. A caller builds a client with instantiateAppIndexApiClient. It calls
 * startRegAppIndex when a page is shown and stopRegAppIndex when the page is left, passing the
 * same id, title and page type. Both methods then build the same deep-link URI and view action.
 * Seller apps, and pages lacking an id or a title, are skipped without error.
 */
package com.dordetor.library.util;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.AppIndexApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dordetor.library.common.Shared;

public class GSearchAppIndex {
	
	private static final String appPackageFormat        = "com.example.buyer/";
	private static final String appIndexScheme          = "gsearch_example/";
	private static final String appIndexHost            = "example_android/";
	private static final String googleAppIndexBeginFormat = "android-app://";
	
	
	/**
	 * Values for pageType; each becomes the path segment placed just before the id in the indexed
	 * URI.
	 */
	public static final String PAGE_PRODUCT_DETAIL = "product_detail";
	public static final String PAGE_PRODUCT_LIST = "product_list";
	
	/**
	 * The client is built but not connected here; the start and stop methods connect and
	 * disconnect it.
	 */
	public static GoogleApiClient instantiateAppIndexApiClient(Context context) {
		// Create Google API Client for search registration
    	return new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
    }
	
	@Deprecated
	public static void startRegAppIndex(Context context, GoogleApiClient mClient, String id, String title, String pageType) {
		if(mClient == null)
			throw new NullPointerException("Did you initialise GoogleApiClient?");
		
		boolean  isSellerApp     = Shared.isSellerApp(context);
		
		if(isSellerApp)	// If the current app is a seller app, it is not necessary to add to Google Search
			return;
		
		// The id ends the URI and the title names the action, so if either is null indexing is
		// skipped silently.
		if(id == null || title == null)
			return;
		
		String pagePath = pageType + "/";	// Indicate ID type
		
		// Build the mUri
		// $PAGE_TYPE/$ID
    	Uri mUri = Uri.parse(
    			googleAppIndexBeginFormat +
    			appPackageFormat +
    			appIndexScheme +
    			appIndexHost +
    			pagePath
    		).buildUpon()
    		 .appendPath(id)
    		 .build();
		
		// Connects only when not already connected, so repeated calls reuse one connection.
		if(!mClient.isConnected())
			mClient.connect();
		
		// Register with GSearch
    	Action indexAction = Action.newAction(
    			Action.TYPE_VIEW,
    			title,
    			null,
    			mUri
    		);
    	AppIndexApi mAppIndexApi = AppIndex.AppIndexApi;
    	
    	// Starts the view action for this URI; the result callback takes no action on the returned
    	// status.
    	PendingResult<Status> result = mAppIndexApi.start(mClient, indexAction);
    	result.setResultCallback(
    			new ResultCallback<Status>() {
    				@Override
    				public void onResult(Status status) {
    				}
    			}
    		);
	}
	
	public static void stopRegAppIndex(Context context, GoogleApiClient mClient, String id, String title, String pageType) {
		if(mClient == null)
			throw new NullPointerException("Did you initialise GoogleApiClient?");
		
		boolean  isSellerApp     = Shared.isSellerApp(context);
		
		if(isSellerApp)	// If the current app is a seller app, it is not necessary to add to Google Search
			return;
		
		if(id == null || title == null)
			return;
		
		String pagePath = pageType + "/";	// Indicate ID type
		
		// Build the mUri
		// $PAGE_TYPE/$ID
    	Uri mUri = Uri.parse(
    			googleAppIndexBeginFormat +
    			appPackageFormat +
    			appIndexScheme +
    			appIndexHost +
    			pagePath
    		).buildUpon()
    		 .appendPath(id)
    		 .build();
		
		// Un-register with GSearch
		Action indexAction = Action.newAction(
				Action.TYPE_VIEW,
				title,
				null,
				mUri
			);
		// Ends the view action built from the same URI and title as in startRegAppIndex, then
		// disconnects the client if it is connected.
		AppIndex.AppIndexApi.end(mClient, indexAction);
		
		if(mClient.isConnected())
			mClient.disconnect();
	}
}
