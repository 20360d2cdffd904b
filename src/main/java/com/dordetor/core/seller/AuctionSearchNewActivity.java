/*
 * Gathers auction search criteria as AuctionSearchActivity does, but also carries them both ways.
 * onCreate pre-fills the fields, checkboxes, advanced toggle and payment label from intent extras
 * keyed by AuctionHelper.Keys. searchAuction writes the applied values back under those same keys,
 * alongside the AUC_SEARCH_STR query fragment. Payment options come from
 * AuctionHelper.getPaymentMethods, whose key order fixes each option's position. selectedPayment
 * holds a position, which onCreate, showPaymentDialog and searchAuction each convert to or from a
 * key by walking the keys in order. A search can start from the action-bar search item as well as
 * from a view.
 */
package com.dordetor.core.seller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;

import java.util.LinkedHashMap;
import java.util.Set;

public class AuctionSearchNewActivity extends AppCompatActivity {

	EditText productIdFld, userIdFld, emailFld, transIdFld, winnerFld, titleFld, handphoneFld;
	CheckBox achieveChk,nbpChk;
	ToggleButton advSearchToggleBtn;
	
	AlertDialog.Builder sortBuilder;
	Dialog sortDialog;
	AlertDialog.Builder paymentBuilder;
	Dialog paymentDialog;
	AlertDialog.Builder statusBuilder;
	Dialog statusDialog;
	String selectedSortName,selectedPaymentName, selectedStatusName;
	
	/**
	 * selectedPayment is a position in getPaymentMethods' key order, not a key. Position 0 adds no
	 * payment filter.
	 */
	int selectedStatus = 0;
	int selectedPayment = 0;
	int selectedSort = 0;
	
	@Override
	public void  onBackPressed() {
		super.onBackPressed();
		// Resets the static order status shared with BuyNowOrderActivity to NONE whenever this
		// screen is left by back.
		BuyNowOrderActivity.bnoStatus = BuyNowOrderActivity.BuyNowOrderStatus.NONE;
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.auction_search);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Shared.setLocaleLanguage(getBaseContext());
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The up arrow shown here is handled in onOptionsItemSelected, which routes it through
		// onBackPressed.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Successful Auction Search");
		advSearchToggleBtn = (ToggleButton) findViewById(R.id.toggleButton);
		final LinearLayout aucAdvSearchView = (LinearLayout) findViewById(R.id.aucAdvSearchView);
		advSearchToggleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Is the toggle on?
				boolean on = advSearchToggleBtn.isChecked();
				
				if (on) {
					aucAdvSearchView.setVisibility(View.VISIBLE);
				} else {
					aucAdvSearchView.setVisibility(View.GONE);
					}
			}
		});
		
		productIdFld = (EditText) findViewById(R.id.productIdFld);
		userIdFld = (EditText) findViewById(R.id.buyerFld);
		emailFld = (EditText) findViewById(R.id.emailFld);
		transIdFld = (EditText) findViewById(R.id.transIdFld);
		winnerFld = (EditText) findViewById(R.id.winnerFld);
		titleFld = (EditText) findViewById(R.id.titleFld);
		handphoneFld = (EditText) findViewById(R.id.handphoneFld);
		achieveChk = (CheckBox) findViewById(R.id.achieveChk);
		nbpChk = (CheckBox) findViewById(R.id.nbpChk);
		
		// Each extra is applied only if it is present, so a launch without extras leaves the
		// layout's defaults in place.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (! extras.isEmpty()) {
				if (extras.containsKey(AuctionHelper.Keys.PRODUCT_ID)) {
					String productID = extras.getString(AuctionHelper.Keys.PRODUCT_ID);
					productIdFld.setText(productID);
				}
				if (extras.containsKey(AuctionHelper.Keys.SELLER_ID)) {
					String sellerID = extras.getString(AuctionHelper.Keys.SELLER_ID);
					userIdFld.setText(sellerID);
				}
				if (extras.containsKey(AuctionHelper.Keys.EMAIL)) {
					String sellerEmail = extras.getString(AuctionHelper.Keys.EMAIL);
					emailFld.setText(sellerEmail);
				}
				if (extras.containsKey(AuctionHelper.Keys.TRANS_ID)) {
					String transID = extras.getString(AuctionHelper.Keys.TRANS_ID);
					transIdFld.setText(transID);
				}
				if (extras.containsKey(AuctionHelper.Keys.WINNER_NAME)) {
					String winnerName = extras.getString(AuctionHelper.Keys.WINNER_NAME);
					winnerFld.setText(winnerName);
				}
				if (extras.containsKey(AuctionHelper.Keys.HANDPHONE)) {
					String winnerHandPhone = extras.getString(AuctionHelper.Keys.HANDPHONE);
					handphoneFld.setText(winnerHandPhone);
				}
				if (extras.containsKey(AuctionHelper.Keys.TITLE)) {
					String productTitle = extras.getString(AuctionHelper.Keys.TITLE);
					titleFld.setText(productTitle);
				}
				// toggle() flips the button's current state rather than setting it, so the button
				// ends up checked only if the layout starts it unchecked. Visibility is set by
				// hand because toggle() does not fire the click listener.
				if (extras.containsKey(AuctionHelper.Keys.ADV_SEARCH)) {
					boolean advSearch = extras.getBoolean(AuctionHelper.Keys.ADV_SEARCH);
					if (advSearch) {
						advSearchToggleBtn.toggle();
						aucAdvSearchView.setVisibility(View.VISIBLE);
					}
					else {
						aucAdvSearchView.setVisibility(View.GONE);
					}
				}
				if (extras.containsKey(AuctionHelper.Keys.ACHIEVES)){
					boolean archive = extras.getBoolean(AuctionHelper.Keys.ACHIEVES);
					achieveChk.setChecked(archive);
				}
				if (extras.containsKey(AuctionHelper.Keys.NPB)){
					boolean npb = extras.getBoolean(AuctionHelper.Keys.NPB);
					nbpChk.setChecked(npb);
				}
				// The extra holds a payment key, and the label shows that key's value from
				// getPaymentMethods. selectedPayment is set here to that key's index, and again
				// from this same extra when showPaymentDialog first builds its list.
				if (extras.containsKey(AuctionHelper.Keys.PAYMENT_METHOD)){
					// payName is null when payKey is not a key in the map, and in that case
					// selectedPayment keeps its earlier value.
					String payKey = extras.getString(AuctionHelper.Keys.PAYMENT_METHOD);
					LinkedHashMap<String, String> paymentMethods = AuctionHelper.getPaymentMethods();
					String payName = paymentMethods.get(payKey);
					int payIndex = 0;
					for (String key : paymentMethods.keySet()) {
						if (key.equals(payKey)) {
							selectedPayment = payIndex;
							selectedPaymentName = payName;
						}
						payIndex++;
					}
					TextView aucPaymentTxt = (TextView)findViewById(R.id.aucPaymentTxt);
					aucPaymentTxt.setText(payName);
				}
			}
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The inflated menu supplies the action_search item that onOptionsItemSelected maps to
		// searchAuction.
		getMenuInflater().inflate(R.menu.my_buynoworder, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
        	// Goes through this class's onBackPressed, so the up arrow also resets bnoStatus.
        	onBackPressed();
            return true;
        } else if ( itemId == R.id.action_search) {
		    // searchAuction never reads its View argument, so passing null is accepted.
		    searchAuction(null);
		    return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
	}
	
	@Override
    public void onStart()
    {
    	super.onStart();
    	Track.startReportActivity(this, this);
    }
	
	
	@Override
    public void onStop()
    {
    	super.onStop();
    	Track.stopReportActivity(this, this);
    }
	
	
	public void searchAuction(View view) {
		String productId = productIdFld.getText().toString(); 
		String buyerId = userIdFld.getText().toString();
		String email = emailFld.getText().toString();
		String transId = transIdFld.getText().toString();
		String winnerName = winnerFld.getText().toString();
		String title = titleFld.getText().toString();
		String handphone = handphoneFld.getText().toString();
		String searchStr = "";
		
		// resultIntent mirrors each applied filter under the keys that onCreate reads. Passing
		// these extras back in reopens the screen with the same entries, except the status choice,
		// which is never written.
		Intent resultIntent = new Intent();
		// The status clause is assigned with =, so it must stay first or it would erase earlier
		// clauses. Example: selectedStatus 3 gives "&FilterByStatus=PM".
		if (selectedStatus > 0) {
			String[] statusCodeArry = {"NONE","BC","SC","PM","PR", "IS", "IR", "WI", "FI", "RR", "RF", "RS"};
			searchStr = "&FilterByStatus="+statusCodeArry[selectedStatus] ;
			
		}
		// The text filters are added, and stored in the result, only when they are non-empty.
		// Values are URI-encoded in the fragment but stored raw in the extras.
		if( ! Validation.isEmptyString(productId)) {
			searchStr += "&SearchByProductID="+Uri.encode(productId);
			resultIntent.putExtra(AuctionHelper.Keys.PRODUCT_ID, productId);
		}
		if( ! Validation.isEmptyString(buyerId)) {
			searchStr += "&SearchByBuyerID="+Uri.encode(buyerId);
			resultIntent.putExtra(AuctionHelper.Keys.SELLER_ID, buyerId);
		}
		
		if( ! Validation.isEmptyString(email)) {
			searchStr += "&SearchByEmailAdd="+Uri.encode(email);
			resultIntent.putExtra(AuctionHelper.Keys.EMAIL, email);
		}
		
		// The two checkbox flags and ADV_SEARCH are written as true or false every time. The text
		// fields are written only when they are non-empty.
		if (achieveChk.isChecked()) {
			searchStr += "&FilterByArchive=E";
			resultIntent.putExtra(AuctionHelper.Keys.ACHIEVES, true);
		} else {
			resultIntent.putExtra(AuctionHelper.Keys.ACHIEVES, false);
		}
		
		if (nbpChk.isChecked()) {
			searchStr += "&FilterByNPB=Y";
			resultIntent.putExtra(AuctionHelper.Keys.NPB, true);
		} else {
			resultIntent.putExtra(AuctionHelper.Keys.NPB, false);
		}
		
		// While the toggle is off, the advanced fields and the payment choice are left out of both
		// the fragment and the extras.
		if (advSearchToggleBtn.isChecked()) {
			resultIntent.putExtra(AuctionHelper.Keys.ADV_SEARCH, true);
			if( ! Validation.isEmptyString(transId)) {
				searchStr += "&SearchByTransID="+Uri.encode(transId);
				resultIntent.putExtra(AuctionHelper.Keys.TRANS_ID, transId);
			}
			
			if( ! Validation.isEmptyString(winnerName)) {
				searchStr += "&SearchByBuyerName="+Uri.encode(winnerName);
				resultIntent.putExtra(AuctionHelper.Keys.WINNER_NAME, winnerName);
			}
			
			if( ! Validation.isEmptyString(title)) {
				searchStr += "&SearchByTitle="+Uri.encode(title);
				resultIntent.putExtra(AuctionHelper.Keys.TITLE, title);
			}
			if( ! Validation.isEmptyString(handphone)) {
				searchStr += "&SearchByBuyerHP="+Uri.encode(handphone);
				resultIntent.putExtra(AuctionHelper.Keys.HANDPHONE, handphone);
			}
			// Walks the keys in insertion order and stops when count reaches selectedPayment,
			// leaving payName as the key at that position. For example, selectedPayment 2 stops on
			// the third key. The fragment carries the key, not the display label. If
			// selectedPayment were past the end, the loop would finish on the last key.
			if (selectedPayment > 0) {
				int count = 0;

				LinkedHashMap<String, String> filterArry = AuctionHelper.getPaymentMethods();
				Set<String> keys = filterArry.keySet();
				String payName = "";
				for( String key : keys ){
					payName = key;
					
					if( count == selectedPayment ) {
						break;
					}

					count++;
				}
				searchStr += "&FilterBy="+payName;
				resultIntent.putExtra(AuctionHelper.Keys.PAYMENT_METHOD, payName);
			}
		} else {
			resultIntent.putExtra(AuctionHelper.Keys.ADV_SEARCH, false);
		}
		// When no clause was added, searchStr still refers to the "" literal and this check fails.
		// No result is set and the screen stays open. Any non-empty fragment is returned with
		// RESULT_OK and the activity finishes.
		if( searchStr != null && searchStr != "" ) {
			resultIntent.putExtra("AUC_SEARCH_STR", searchStr);
			setResult(RESULT_OK, resultIntent);
			finish();
		}
		
	}
	
	
	public void showPaymentDialog(View view) {
		
		// The list is built only on the first call; later calls reuse the same dialog and its
		// checked item.
		if (paymentDialog == null) {
			paymentDialog = new Dialog(this);
			paymentBuilder = new AlertDialog.Builder(this);
			
			// The labels are the map's values in key order, so list position i matches the
			// position that searchAuction turns back into a key.
			LinkedHashMap<String, String> filterArry = AuctionHelper.getPaymentMethods();
			Set<String> keys = filterArry.keySet();
			String[] paymentArry = new String[keys.size()];
			final TextView aucPaymentTxt = (TextView)findViewById(R.id.aucPaymentTxt);
			Bundle extras = getIntent().getExtras();
			String payKey = "";
			// On first build, the PAYMENT_METHOD extra sets selectedPayment again, so the list
			// opens with the pre-filled method checked. Later openings keep whatever the user
			// picked.
			if (extras != null && extras.containsKey(AuctionHelper.Keys.PAYMENT_METHOD)) {
				payKey  = extras.getString(AuctionHelper.Keys.PAYMENT_METHOD);
			}
			int i = 0;
			for( String key : keys ){
				paymentArry[i] = filterArry.get(key);
				if( payKey.equals(key)  ) {
					selectedPayment = i;
					selectedPaymentName = paymentArry[i];
				}
				i++;
			}
			
			paymentBuilder.setTitle("Payment Methods");
			paymentBuilder.setSingleChoiceItems(paymentArry, selectedPayment,new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int item) {
			    	// A tap stores the position and updates the on-screen label at once. The OK
			    	// button only closes the dialog.
			    	selectedPayment = item;
			        selectedPaymentName = paymentArry[item];
			        aucPaymentTxt.setText(selectedPaymentName);
			    }
			});
			
			
			paymentBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			    	dialog.cancel();
			    }
			});
			paymentDialog = paymentBuilder.create();
		}
		paymentDialog.show();
		
	}
	
	public void showStatusDialog(View view) {
		
		// Built once, like the payment dialog. The chosen position feeds the status clause in
		// searchAuction but is not written to the result extras.
		if (statusDialog == null) {
			statusDialog = new Dialog(this);
			statusBuilder = new AlertDialog.Builder(this);
			String[] statusArry = {"All","Buyer Confirmed", "Seller Confirmed","Payment Make","Payment Received",
					"Item Sent","Item Received","Wrong Item","Faulty Item","Received but return",
					"Refund Money","Resend Item"};
			
			final TextView bnoStatusTxt = (TextView)findViewById(R.id.buyNowOrderStatus);
			statusBuilder.setTitle("Auction Status");
			statusBuilder.setSingleChoiceItems(statusArry, selectedStatus,new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int item) {
			    	selectedStatus = item;
			        selectedStatusName = statusArry[item];
			        bnoStatusTxt.setText(selectedStatusName);
			    }
			});
			statusBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			    	dialog.cancel();
			    }
			});
			statusDialog = statusBuilder.create();
		}
		statusDialog.show();
		
	}
	

}
