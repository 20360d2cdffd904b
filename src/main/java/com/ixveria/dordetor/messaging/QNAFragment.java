/*
 * Lists the questions and answers for one product, showing stored rows at once and then refreshing
 * them from the server. getQNA first calls showQNA, which fills the adapter from qnaViewModel
 * using the filter and product id, then starts an HTTP GET. Its reply reaches
 * onReceiveHttpCallBack, which writes each returned entry through the view model and calls showQNA
 * again. Tapping a row, the ask button or the menu item opens the ask/answer screen, or the login
 * screen when no user is signed in, and that screen's result decides whether the list is fetched
 * again. The product id, seller id and filter come from the fragment arguments, and the seller id
 * is compared with the current user to hide asking.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProvider;

import com.dordetor.buyer.R;
import com.dordetor.core.roomdb.entity.qna.QNAViewModel;
import com.dordetor.core.sql.QNA;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QNAFragment extends ListFragment implements HttpCallBack{

	private Activity _instance;
    private QNAAdapter adapter;
    private List<QNA> qnaList = new ArrayList<QNA>();
    private QNAViewModel qnaViewModel;
    private Button btnAskSeller;
    private ArrayList<QNA> qna = new ArrayList<QNA>();
    /**
     * Request codes that route replies: QNA_REQ_CODE tags the HTTP call, while the other two tell
     * onActivityResult which screen returned.
     */
    private int QNA_REQ_CODE = 9090, INTENT_QNA_ADD_QUEST = 2929, LOGIN_CODE = 1221;
    private Bundle bundle;
    private String filter;
    String productId;
    /**
     * sdf reads the server's date text and newFormat writes the shorter display form, which drops
     * the seconds and uses slashes.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);

    public QNAFragment() {

    }

    /**
     * Set in onDestroy so an HTTP reply that arrives afterwards is dropped before it touches the
     * adapter or the activity.
     */
    private boolean cancelHttpCallBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	_instance = getActivity();
    	_instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        qnaViewModel = new ViewModelProvider(this).get(QNAViewModel.class);

    	this.setHasOptionsMenu(true);
    	// Retained across configuration changes, so the fields survive them.
    	setRetainInstance(true);

        // Arguments must carry "P_ID" and "P_SELLER_ID"; later code calls equals on the seller id,
        // so it must be present.
        Bundle bundle = getArguments();
        productId = bundle.getString("P_ID");
        this.bundle = bundle;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	inflater.inflate(com.dordetor.core.R.menu.qna_menu, menu);
    	// A seller viewing their own product cannot ask; the same comparison hides btnAskSeller in
    	// onViewCreated.
    	if(getArguments().getString("P_SELLER_ID").equals(User.getUserName(getActivity()))){
    		MenuItem item = menu.findItem(com.dordetor.core.R.id.ask_seller);
			item.setVisible(false);
    	}else{
    		MenuItem item = menu.findItem(com.dordetor.core.R.id.ask_seller);
    		item.setVisible(true);
    	}
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        
    	if (item.getItemId() == com.dordetor.core.R.id.ask_seller) {
    		addNewQuestionAction();
    		return true;
    	}
    	return super.onOptionsItemSelected(item);
    }

    /**
     * Signed-in users go to the ask screen with the current filter, product and seller. Others are
     * sent to login, whose result only invalidates the list and does not reopen the ask screen.
     */
    private void addNewQuestionAction()
	{

		if(User.isLoggedIn(_instance))
		{
			Intent i = new Intent(_instance, QNAAskAnswerActivity.class);
			i.putExtra("filter", filter);
	        i.putExtra("ProductId", productId);
	        i.putExtra("Seller", bundle.getString("P_SELLER_ID"));
	        startActivityForResult(i, INTENT_QNA_ADD_QUEST);
		}
		else
			startActivityForResult(new Intent(_instance, LoginActivity.class), LOGIN_CODE);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qna, null);
        btnAskSeller = (Button) view.findViewById(R.id.btnAskSeller);

        ImageView qna = view.findViewById(R.id.imageView1);
        Picasso.with(getActivity().getApplicationContext()).load(com.dordetor.core.R.drawable.ic_qnamain).into(qna);

        return view;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
    	_instance = getActivity();
    	// The adapter must exist before getQNA runs below, because showQNA clears and refills it.
    	adapter = new QNAAdapter(_instance, R.layout.qna_item, qna);
    	ListView lv = getListView();
        lv.setTextFilterEnabled(true);
        setListAdapter(adapter);
    	
        if(bundle.getString("P_SELLER_ID").equals(User.getUserName(getActivity())))
			btnAskSeller.setVisibility(Button.GONE);
		else
		{
			btnAskSeller.setVisibility(Button.VISIBLE);
			btnAskSeller.setOnClickListener(new Button.OnClickListener(){

				@Override
				public void onClick(View clickedView) {
					addNewQuestionAction();
				}
				
			});

		}

        // Read before getQNA so that the first showQNA call already applies the filter.
        filter = bundle.getString("filter");

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				String threadDetailId, threadId, question, answer, qDate, aDate, sellerId, userId, isAnswered, transLog, status, qnaCategory;
				Intent i = new Intent(_instance, QNAAskAnswerActivity.class);

				// Each field of the tapped row is copied into its own extra for the ask/answer
				// screen, with question and answer HTML-decoded first.
				QNA item = adapter.getItem(position);
                threadDetailId = item.getThreadDetailId();
                threadId = item.getThreadId();
                question = item.getQuestion();
                question = Utils.htmlDecode(question);
                answer = item.getAnswer();
                answer = Utils.htmlDecode(answer);
                qDate = item.getQDate();
                aDate = item.getADate();
                sellerId = item.getSellerId();
                userId = item.getUserId();
                isAnswered = item.getIsAnswered();
                transLog = item.getTransLog();
                status = item.getStatus();
                qnaCategory = item.getQnaCategory();

                // Dates are converted from sdf's pattern to newFormat's. An answer date held as
                // the text "null" is left as is, and on a parse error any value not yet converted
                // is passed unchanged.
                Date now = null;
                try {
                    now = sdf.parse(qDate);

                    qDate = newFormat.format(now);

                    if (!aDate.equals("null")) {
                        now = sdf.parse(aDate);
                        aDate = newFormat.format(now);
                    }
                } catch (ParseException e) {
                    Utils.printException(e);
                }

                i.putExtra("ThreadDetailId", threadDetailId);
                i.putExtra("ThreadId", threadId);
                i.putExtra("Question", question);
                i.putExtra("Answer", answer);
                i.putExtra("QDate", qDate);
                i.putExtra("ADate", aDate);
                i.putExtra("Seller", sellerId);
                i.putExtra("Buyer", userId);
                i.putExtra("IsAnswered", isAnswered);
                i.putExtra("TransLog", transLog);
                i.putExtra("Status", status);
                i.putExtra("QNACategory", qnaCategory);
                i.putExtra("ProductId", productId);
                startActivityForResult(i, INTENT_QNA_ADD_QUEST);
			}
		});
        
        getQNA();

    }

    @Override
    public void onReceiveHttpCallBack(String result, int reqCode) {

        JSONObject qnaJson ;
        JSONArray arr ;
        List<QNA> qna = new ArrayList<QNA>();

        if(cancelHttpCallBack)
            return;

        if(reqCode == QNA_REQ_CODE){
            try {
                // Only a reply that the connection check accepts and that is not the empty object
                // "{}" is processed; otherwise the rows already shown stay.
                if(!Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, false) && !result.equals("{}")){

                    arr = new JSONArray(result);

                    // Called with this product's id before the loop writes each returned entry.
                    qnaViewModel.deleteAllQnAByProductId(productId);

                    for(int i=0;i<arr.length();i++){
                        qnaJson = arr.getJSONObject(i);
                        String threadDetailId = qnaJson.getString("ThreadDetailID");
                        String threadId = qnaJson.getString("ThreadID");
                        String question = Utils.htmlDecode(qnaJson.getString("Question"));
                        String answer = Utils.htmlDecode(qnaJson.getString("Answer"));
                        String qDate = qnaJson.getString("Qdate");
                        String aDate = qnaJson.getString("ADate");
                        String sellerId = qnaJson.getString("SellerID");
                        String userId = qnaJson.getString("UserID");
                        String answered = qnaJson.getString("Answered");
                        String transLog = qnaJson.getString("TransLog");
                        String status = qnaJson.getString("Status");
                        String qnaCategory = qnaJson.getString("QnACategory");

                        // An entry whose thread detail id is already known goes to updateQNA, and
                        // any other goes to createQNA.
                        if(qnaViewModel.isThreadDetailIdExists(_instance, threadDetailId)) {
                            qnaViewModel.updateQNA(_instance, productId, threadDetailId, threadId, question, answer, qDate,aDate, sellerId, userId,
                                    answered, transLog, status, qnaCategory);
                        } else {
                            qnaViewModel.createQNA(_instance, productId, threadDetailId, threadId, question, answer, qDate,aDate, sellerId, userId,
                                    answered, transLog, status, qnaCategory);
                        }
                    }

                    // Checked only after every entry in the reply has been written.
                    if (qnaViewModel.is50Product(_instance, productId)) {
                        qnaViewModel.deleteOldestProduct();
                    }

                    // The display is refreshed only on success; on a JSON or null pointer error
                    // the exception is logged and the adapter keeps its earlier rows.
                    showQNA();

                }
            } catch (JSONException e) {
                Utils.printException(e);
            } catch (NullPointerException e) {
                Utils.printException(e);
            }
        }

    }

    /**
     * Stored rows are shown first so the list is filled while the request runs; the reply arrives
     * in onReceiveHttpCallBack tagged with QNA_REQ_CODE.
     */
    private void getQNA() {
        showQNA();

        // The whole URL, domain included, goes through Utils.urlencode.
        String urlArray[] =  { Utils.urlencode(Shared.dordetorAPIDomain + "/QnA/List/"+productId) };

        new HttpGetAsync(_instance, this, QNA_REQ_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);  //Get QNA Detail from server

    }

    /**
     * Clears the adapter before refilling it from the view model, so repeated calls do not stack
     * duplicate rows.
     */
    private void showQNA() {
        adapter.clear();
        qnaList = qnaViewModel.getQNAItem(filter, productId);
        for (int i = 0; i < qnaList.size(); i++) {
            adapter.add(qnaList.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    @Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) { 
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    if(requestCode == INTENT_QNA_ADD_QUEST)
	    {
	        // RESULT_FIRST_USER from the ask/answer screen leads to a full refetch, while a cancel
	        // only invalidates the current view.
	        if (resultCode == Activity.RESULT_FIRST_USER) {
	            adapter.clear();
                adapter.notifyDataSetInvalidated();
                getQNA();
	        }
	        else if (resultCode == Activity.RESULT_CANCELED) {
	            adapter.notifyDataSetInvalidated();
	        }
	    }
	    else if (requestCode == LOGIN_CODE) {
	        if (resultCode == Activity.RESULT_OK) {
	        	adapter.notifyDataSetInvalidated();
	        }
	    }
	}

    @Override
    public void onDestroy() {
        // Set before super so that any reply arriving later is ignored.
        cancelHttpCallBack = true;
        super.onDestroy();
    }

}
