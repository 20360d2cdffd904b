/*
 * Collects auction search criteria from text fields, two checkboxes, an advanced section revealed
 * by a toggle, and two single-choice dialogs, then hands them back to the calling activity as one
 * query-string fragment. The dialogs store the chosen position in selectedStatus and
 * selectedPayment, and searchAuction turns each position into a code from an array in the same
 * order. searchAuction takes a View so it can serve as a click handler; nothing in this class
 * calls it. It returns the fragment under the AUC_SEARCH_STR extra with RESULT_OK and then
 * finishes the activity.
 */
package com.dordetor.core.seller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dordetor.core.R;
import com.dordetor.core.Track;

public class AuctionSearchActivity extends Activity {
	
	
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
	 * Positions in the dialog lists. Position 0 is the first entry, "All", and adds no filter.
	 */
	int selectedStatus = 0;
	int selectedPayment = 0;
	int selectedSort = 0;
	@Override
	public void  onBackPressed() {
		super.onBackPressed();
		// Resets the static order status shared with BuyNowOrderActivity to NONE whenever the back
		// key leaves this screen.
		BuyNowOrderActivity.bnoStatus = BuyNowOrderActivity.BuyNowOrderStatus.NONE;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait is requested again on every configuration change, in addition to the request
		// made in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.auction_search);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// The soft keyboard stays hidden when the screen opens, even though the first view holds
		// text fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setTitle("Successful Auction Search");
		advSearchToggleBtn = (ToggleButton) findViewById(R.id.toggleButton);
		final LinearLayout aucAdvSearchView = (LinearLayout) findViewById(R.id.aucAdvSearchView);
		// Only shows or hides the advanced section. searchAuction checks this same toggle to
		// decide whether the advanced fields count.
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
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
        	// Calls super.onBackPressed directly, so the home button closes the screen without the
        	// bnoStatus reset that this class's onBackPressed performs.
        	super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
	}
	
	@Override
    public void onStart()
    {
    	super.onStart();
    	// Reporting starts here and stops in onStop, so each visible period of this screen is
    	// reported as a pair.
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
		// The status clause is assigned with = rather than appended. It must stay the first
		// clause, because moving it later would erase the filters built before it. Example:
		// selectedStatus 3 gives "&FilterByStatus=PM", the code at the same position as "Payment
		// Make" in showStatusDialog's list.
		if (selectedStatus > 0) {
		String[] statusCodeArry = {"NONE","BC","SC","PM","PR", "IS", "IR", "WI", "FI", "RR", "RF", "RS"};
		searchStr = "&FilterByStatus="+statusCodeArry[selectedStatus] ;
		
		}
		// Each text filter is added only when it is non-empty. The value is URI-encoded so that
		// spaces or & in the input can't split the fragment.
		if( ! Validation.isEmptyString(productId)) {
			searchStr += "&SearchByProductID="+Uri.encode(productId);
		}
		if( ! Validation.isEmptyString(buyerId)) {
			searchStr += "&SearchByBuyerID="+Uri.encode(buyerId);
		}
		
		 if( ! Validation.isEmptyString(email)) {
				searchStr += "&SearchByEmailAdd="+Uri.encode(email);
			}
		 
		 if (achieveChk.isChecked()) {
			 searchStr += "&FilterByArchive=E";
		 }
		 
		 if (nbpChk.isChecked()) {
			 searchStr += "&FilterByNPB=Y";
		 }
		 
		 // The advanced values count only while the toggle is checked. Anything typed there and
		 // then hidden is dropped.
		 if (advSearchToggleBtn.isChecked()) {
			 
			 if( ! Validation.isEmptyString(transId)) {
					searchStr += "&SearchByTransID="+Uri.encode(transId);
				}
			 
			 if( ! Validation.isEmptyString(winnerName)) {
					searchStr += "&SearchByBuyerName="+Uri.encode(winnerName);
				}
			 
			 if( ! Validation.isEmptyString(title)) {
					searchStr += "&SearchByTitle="+Uri.encode(title);
				}
			 if( ! Validation.isEmptyString(handphone)) {
					searchStr += "&SearchByBuyerHP="+Uri.encode(handphone);
				}
			 // The dialog position picks the code at the same index in payCodeArray. For example,
			 // selectedPayment 1 gives "&FilterBy=B".
			 if (selectedPayment > 0) {
				 String[] payCodeArray = {"NONE", "B", "E", "N", "L", "Y", "A", "O", "Q", "C", "D", "M", "X", "P", "S", "T", "V", "H"};
				 String payName = payCodeArray[selectedPayment];
				 searchStr += "&FilterBy="+payName;
			 }
		 }
		// searchStr is empty when no filter was chosen, and it is still returned with RESULT_OK.
		setResult(RESULT_OK, new Intent().putExtra("AUC_SEARCH_STR", searchStr));
		finish();
	}
	
	
	public void showPaymentDialog(View view) {
		
		// The dialog is built only once and then reused, so the checked item and the label stay in
		// step across openings.
		if (paymentDialog == null) {
			paymentDialog = new Dialog(this);
			paymentBuilder = new AlertDialog.Builder(this);
			String[] filterArry = {"All","Maybank2U", "CIMB","ATM Bank In","PayPal","Netpay","AmEx",
					"Case On Collection(COC)","Cheque","CreditCard","Diners","Master","Maxis M-money","MicroPay",
					"TT/Wire","Visa","Others :"};
			
			final TextView aucPaymentTxt = (TextView)findViewById(R.id.aucPaymentTxt);
			paymentBuilder.setTitle("BuyNow Order Filter");
			paymentBuilder.setSingleChoiceItems(filterArry, selectedPayment,new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int item) {
			    	// A tap saves the choice and updates the on-screen label at once. The OK
			    	// button only closes the dialog.
			    	selectedPayment = item;
			        selectedPaymentName = filterArry[item];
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
		
		// Built once, like the payment dialog. A tap updates selectedStatus, which searchAuction
		// maps to a status code.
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
