/*
 * Shows the Q&A threads of the signed-in user as a buyer or as a seller, chosen by the
 * "fromQNAIntent" argument, with a filter, pull-to-refresh and paging. Every load goes through
 * getQNA, then loginCookie, then a cookie login whose callback (COOKIE_LOGIN_CODE) starts
 * processQnaList. The list response (LOAD_QNA_CODE) is parsed into QNA objects in the adapter. The
 * flags isResetAdapter and isLoading are shared across these steps: the first decides whether rows
 * are replaced from page 1, and the second blocks filter changes and duplicate list requests while
 * one is pending. While the fragment is resumed, a handler redraws the rows every minute.
 */
package com.ixveria.dordetor.messaging;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordetor.buyer.R;
import com.dordetor.core.sql.QNA;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class QNAListFragment extends Fragment implements HttpCallBack {

	private Activity _instance;
	
	private ListView list;
	private RelativeLayout emptyView;

	private Bundle bundle;
	
	private static final int LIMIT = 30;
	/**
	 * These request codes route both activity results and HTTP callbacks; each code must stay
	 * distinct within its kind.
	 */
	private static final int LOGIN_RESULT = 4352;
	private static final int QNA_REQ = 5344;
	private static final int INTENT_QNA_ADD_QUEST = 2929;
	private static final int COOKIE_LOGIN_CODE = 1234;
	private static final int LOAD_QNA_CODE = 2234;
	private QNAListAdapter adapter;
	/**
	 * Public because the adapter increments it before calling getQNA for the next page. It is
	 * reset to 1 on any reload and appended to the request URL.
	 */
	public int page = 1;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	final Handler swipeRefreshHandler = new Handler();

	/**
	 * category and type become URL path segments and are replaced only through the filter dialog
	 * result.
	 */
	private String category = "all";   //default all
	private String type = "answered"; //default answered
	/**
	 * True when the next response should replace all rows starting at page 1. Every finished or
	 * failed response sets it back to false, so later page loads append instead.
	 */
	private boolean isResetAdapter = true;
	/**
	 * Set after the list request is sent and cleared when its response or an error is handled.
	 * While true, the filter dialog does not open and the cookie-login callback does not start
	 * another list request.
	 */
	private boolean isLoading = false;
	/**
	 * API dates are parsed with this format and rewritten by newFormat into the pattern that the
	 * adapter parses again.
	 */
	SimpleDateFormat sdf = Utils.getAPIDateFormat(); // PARSE API DATE
	SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); // FORMAT DATE TO STRING
	
	public static final int QNA_DIALOG_FRAG_CODE = 1111;
	private TextView filterTV;
	
	//Update time per minute
	final Handler handler = new Handler();
	private final int MINUTES = 1 * 60000; // 1 Minute
	/**
	 * Redraws the rows every minute so the relative post times stay current. It reposts itself,
	 * starts in onResume and is removed in onPause.
	 */
	private Runnable runnable = new Runnable() {
	    public void run() {
	        //This will be executed every 1 minute
	    	adapter.notifyDataSetChanged();
	    	handler.postDelayed(this, MINUTES);
	    	Utils.logOnlyInDevelopment("wwwww2", "notify~");
	    }
	};
	
	private void updateTimePerMinute() {
		//start it with:
		handler.postDelayed(runnable, MINUTES);
	}
	
	/**
	 * On a reset, page returns to 1 and the rows are cleared; the adapter's clear also resets its
	 * next-page guard. Without a reset, as when paging, the rows are kept. Either way the spinner
	 * is shown and the login step runs. This method needs adapter and mSwipeRefreshLayout, so it
	 * must not run before onActivityCreated.
	 */
	public void getQNA() {
		if(isResetAdapter) {
			page = 1;
			adapter.clear();
			adapter.notifyDataSetChanged();			

		}
		if (!mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(true);
		}
		loginCookie();
		
	}
	
	private void loginCookie() {
		// A missing or empty stored password logs the user out and opens the login screen; an OK
		// result there comes back as LOGIN_RESULT and retries this method.
		if (User.getUserPassword(_instance.getApplicationContext()) == null || 
				User.getUserPassword(_instance.getApplicationContext()).isEmpty()) {
			mSwipeRefreshLayout.setRefreshing(false);
			User.logout(_instance.getApplicationContext());
			startActivityForResult(new Intent(_instance, LoginActivity.class), LOGIN_RESULT);
		} else {
			User.loginCookie(_instance, this, COOKIE_LOGIN_CODE);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        this._instance = activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bundle = this.getArguments();
		setHasOptionsMenu(true);
		
		// The arguments must hold a "fromQNAIntent" string. Seller mode retitles the action bar,
		// which requires an AppCompatActivity host, and starts on the "unanswered" list.
		if (bundle.getString("fromQNAIntent").equals("seller")) {
			ActionBar ab = ((AppCompatActivity)_instance).getSupportActionBar();
			ab.setTitle(_instance.getString(R.string.profile_manage_qna));
			type = "unanswered"; //seller
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(com.dordetor.core.R.menu.refresh, menu);
	    super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_qna_list_2, container, false);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
		list = (ListView) rootView.findViewById(android.R.id.list);
		emptyView = (RelativeLayout) rootView.findViewById(android.R.id.empty);
		ImageView noqna = (ImageView)rootView.findViewById(R.id.imageView1);
		  Picasso.with(getActivity().getApplicationContext())
		        .load(com.dordetor.core.R.drawable.ic_qnamain)
		        .into(noqna);
		filterTV = (TextView)rootView.findViewById(R.id.filterTV);
		
		return rootView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The adapter starts with an empty list and is filled only through add calls in the list
		// callback.
		adapter = new QNAListAdapter(_instance, R.layout.qna_list, new ArrayList<QNA>() ,this);
		list.setAdapter(adapter);
		list.setEmptyView(emptyView);
		// Records the top offset of the first visible child. Pull-to-refresh is disabled during a
		// touch scroll and is re-enabled when scrolling stops, only if that offset is at least 0.
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
		    
		    int topPosition;


		    @SuppressLint("NewApi")
			@Override
		    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		        
		        if (list.getAdapter() == null) {
		            topPosition = 0;
		        }
		        // Get the number of the first entry visible plus top
		        // position of the child, inverted (negative).
		        else if (list.getAdapter().getCount() == 0) {
		            topPosition = 0;
		        } else {
		            View item = list.getChildAt(0);
		            topPosition = item.getTop();
		        }
		    }

		    @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		        // If scrolling has begun set mSwipeRefreshLayout setEnabled to false 
		        // so it doesn't respond to dragging while the user is scrolling.
		        // otherwise, it is ok to set it setEnabled to true 
		        // when topPosition is greater than or equal to 0.
		        switch (scrollState) {
		            case SCROLL_STATE_IDLE:
		                //scrolling has stopped 
		                mSwipeRefreshLayout.setEnabled(topPosition >= 0);
		                break;
		            case SCROLL_STATE_TOUCH_SCROLL:
		                //scrolling has begun
		                mSwipeRefreshLayout.setEnabled(false);
		                break;
		            case SCROLL_STATE_FLING:
		                break;
		        }
		    }
		});
		
	    // The first load waits for layout so the refresh spinner can be shown; the listener
	    // removes itself so it fires once.
	    mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
	            new ViewTreeObserver.OnGlobalLayoutListener() {
	        @Override public void onGlobalLayout() {
	        	getQNA();

	        	mSwipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	        }
	    });
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case QNA_DIALOG_FRAG_CODE:
				// A filter result is ignored while a load is pending, and it reloads from page 1
				// only if the category or type actually changed.
				if(resultCode == Activity.RESULT_OK && !isLoading) {
					String newCategory = data.getExtras().getString("category");
					String newType = data.getExtras().getString("type");
					
					if(!newCategory.equals(category) || !newType.equals(type)) {
						category = newCategory;
						type = newType;
						isResetAdapter = true;
						getQNA();
					}
				}
				break;
			case LOGIN_RESULT :
				if(resultCode == Activity.RESULT_OK) {
					loginCookie();
				}
				break;
			// The question screen is started from the item click listener with this code.
			case INTENT_QNA_ADD_QUEST :
				// RESULT_FIRST_USER from the question screen clears the rows and fetches again;
				// RESULT_CANCELED only redraws.
				if (resultCode == Activity.RESULT_FIRST_USER) {
					adapter.clear();
					adapter.notifyDataSetInvalidated();
					isResetAdapter = true;
					getQNA();
				} else if (resultCode == Activity.RESULT_CANCELED) {
					adapter.notifyDataSetInvalidated();
				}
				break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(runnable);
	}

	/**
	 * Checks run in order: a connection problem stops here, then a plist XML reply with an "Error"
	 * key stops here. XML that fails to parse falls through to JSON parsing and ends in the catch
	 * block. Each of these exits turns off isResetAdapter, isLoading and the spinner.
	 */
	@Override
	public void onReceiveHttpCallBack(String result, int requestCode) {
		LLog.logLargeMessage("wwwww", result);
		try {
			// stop here on connection problems
			if(Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, true)) {
				isResetAdapter = false;
				isLoading = false;
				mSwipeRefreshLayout.setRefreshing(false);
				return;
			}
			
			if (result.startsWith("<?xml")) {
				HashMap<?, ?> resultCheck = null;
				try {
					resultCheck = (HashMap<?, ?>) Plist.objectFromXml(result);

					if (resultCheck.containsKey("Error")) {
						isResetAdapter = false;
						isLoading = false;
						mSwipeRefreshLayout.setRefreshing(false);
						return;
					} 
				} catch (XmlParseException e) {}	
			}
			
			if(requestCode == COOKIE_LOGIN_CODE) {
				// The spinner is turned off here, and processQnaList turns it back on if the login
				// returned code "200".
				mSwipeRefreshLayout.setRefreshing(false);
				
				if(!isLoading) {
					JSONObject json = new JSONObject(result);
					
					if (json.has("code")) {
						String code = json.getString("code");
						
						if (code.equals("200")) {
							processQnaList();
							isLoading = true;
						}
					}
				}
				
			} else if(requestCode == LOAD_QNA_CODE) {
				JSONObject jsonObject = new JSONObject(result);
				
				if (jsonObject.has("code")) {
					String code = jsonObject.getString("code");
					
					if (code.equals("300")) {
						adapter.isDataEmpty(true);
					}
					
				} else {
					String jsonStr = jsonObject.getString("QNAList");
					JSONArray json = new JSONArray(jsonStr);
					
					// The reset is applied again here so the rows are replaced at the moment the
					// new page arrives.
					if (isResetAdapter) {
						page = 1;
						adapter.clear();
						adapter.notifyDataSetChanged();
					}
					
					// Rows arrived, so paging at the last row is allowed again.
					adapter.isDataEmpty(false);
					for (int i = 0; i < json.length(); i++) {
						JSONObject qnaJson = json.getJSONObject(i);
						String questionID = qnaJson.getString("ThreadID");
						String threadDetailID = qnaJson.getString("ThreadDetailID");
						String question = qnaJson.getString("Question");
						String questionTmp = Utils.htmlDecode(question);
						String answerTmp = Utils.htmlDecode(qnaJson.getString("Answer"));
						String qDate = qnaJson.getString("Qdate");
						String aDate = qnaJson.getString("ADate");
						String seller = qnaJson.getString("SellerID");
						seller = seller.replace("@1", "");
						String buyer = qnaJson.getString("UserID");
						buyer = buyer.replace("@1", "");
						String viewedStr = qnaJson.getString("Viewed");
						String isAnswered = qnaJson.getString("Answered");
						String transLog = qnaJson.getString("TransLog");
						String status = qnaJson.getString("Status");
						String qnaCategory = qnaJson.getString("QnACategory");
						String productID = qnaJson.getString("ProductID");
						String productTitle = qnaJson.getString("ProductTitle");
						String productURL = qnaJson.getString("ProductUrl");
						
						// A date that fails to parse throws; the catch block ends the load, and
						// any rows already added in this loop stay in the adapter.
						Date dq = sdf.parse(qDate);
						qDate = newFormat.format(dq);
						
						if(!aDate.equals("null")) {
							Date da = sdf.parse(aDate);
							aDate = newFormat.format(da);
						}
		
						// The argument order here must match the QNA constructor: the thread
						// detail id comes before the thread id, and viewed comes after category.
						adapter.add(new QNA(threadDetailID, questionID, questionTmp, answerTmp, qDate, aDate,
								seller, buyer, isAnswered, transLog, status, qnaCategory, viewedStr, productID, productTitle, productURL));
					}
					
					adapter.notifyDataSetChanged();
				}
				
				// Reached after every list response, with rows or with a code. This makes later
				// loads append as pages.
				isResetAdapter = false;
				isLoading = false;
				mSwipeRefreshLayout.setRefreshing(false);
			}
		} catch (Exception e) {
			Utils.printException(e);
			isResetAdapter = false;
			isLoading = false;
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateTimePerMinute();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    int id = item.getItemId();
	    // The refresh menu item reloads everything from page 1.
	    if (id == com.dordetor.core.R.id.refresh) {
	    	isResetAdapter = true;
	    	getQNA();
	    	return true;
	    }
	    return super.onOptionsItemSelected(item);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mSwipeRefreshLayout.setOnRefreshListener(
	            new SwipeRefreshLayout.OnRefreshListener() {
			        	@Override
	                 public void onRefresh() {
	                	// Pull-to-refresh reloads everything from page 1.
	                	isResetAdapter = true;
		        		getQNA();
	                }
	            }
	    );
		

	    mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1,
	            R.color.swipe_color_2, R.color.swipe_color_3,
	            R.color.swipe_color_4);
	    
	      
		list.setOnItemClickListener(itemClickListener);
		filterTV.setOnClickListener(onClickFilterListener);
	}

	 private View.OnClickListener onClickFilterListener = new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 if(!isLoading) { // ignore while loading
				 // The dialog receives the current filter and returns its choice to
				 // onActivityResult through the target fragment and QNA_DIALOG_FRAG_CODE.
				 Bundle bundle = new Bundle();
				 bundle.putString("category", category);
				 bundle.putString("type", type);
				 
				 QNAFilterDialogFragment dialog = new QNAFilterDialogFragment();
				 dialog.setArguments(bundle);
				 dialog.setTargetFragment(QNAListFragment.this, QNA_DIALOG_FRAG_CODE);
				 dialog.show(getFragmentManager(), "dialog");
			 }
		 }
	 };
	 
	 private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
	 	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	     			    		
			// Passes the row's fields to the question screen as extras. The stored question and
			// answer are HTML-decoded once more here, and the dates go in the stored "yyyy-MM-dd
			// HH:mm:ss" form.
			Intent intent = new Intent(_instance, QNAAskAnswerActivity.class);
			
			QNA qna = adapter.getItem(position);
			String threadDetailID = qna.getThreadDetailId();
			String threadID = qna.getThreadId();
			String question = Utils.htmlDecode(qna.getQuestion());
			String answer = Utils.htmlDecode(qna.getAnswer());
			String qDate = qna.getQDate();
			String aDate = qna.getADate();
			String seller = qna.getSellerId();
			String buyer = qna.getUserId();
			String isAnswered = qna.getIsAnswered();
			String transLog = qna.getTransLog();
			String status = qna.getStatus();
			String qnaCategory = qna.getQnaCategory();
			String productID = qna.getProductId();
			
			intent.putExtra("ThreadDetailId", threadDetailID);
			intent.putExtra("ThreadId", threadID);
			intent.putExtra("Question", question);
			intent.putExtra("Answer", answer);
			intent.putExtra("QDate", qDate);
			intent.putExtra("ADate", aDate);
			intent.putExtra("Seller", seller);
			intent.putExtra("Buyer", buyer);
			intent.putExtra("IsAnswered", isAnswered);
			intent.putExtra("TransLog", transLog);
			intent.putExtra("Status", status);
			intent.putExtra("QNACategory", qnaCategory);
			intent.putExtra("ProductId", productID);
			
			// The role is passed along only when the arguments hold it.
			if (bundle.containsKey("fromQNAIntent"))
			intent.putExtra("fromQNAIntent", bundle.getString("fromQNAIntent"));
			
			startActivityForResult(intent, INTENT_QNA_ADD_QUEST);
		}
	};

	 /**
	  * Requests one page of the list. For a buyer with type "answered", category "all" and page 2,
	  * the path ends in "/QnA/List/QNAUser/answered/all/2". A role other than buyer or seller adds
	  * no endpoint segment. The whole URL is URL-encoded into the single task parameter.
	  */
	 private void processQnaList() {
			mSwipeRefreshLayout.setRefreshing(true);
			
			String url = Shared.dordetorAPIDomain + "/QnA/List/";
			
			if(bundle.getString("fromQNAIntent").equals("buyer")){
				url += "QNAUser";
			} else if(bundle.getString("fromQNAIntent").equals("seller")){
				url += "QNAAdmin";
			}
			
			String[] params = new String[]{Utils.urlencode(url + "/" + type + "/" + category + "/" + page)};

			HttpGetAsync async = new HttpGetAsync(_instance, this, LOAD_QNA_CODE);
			async.setShowCrouton(false);
			// The login cookies obtained in loginCookie are sent with the request; the reply comes
			// back as LOAD_QNA_CODE.
			async.addHeaderField("Cookie", User.getLoginCredentialCookies(_instance));
			async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		}
}
