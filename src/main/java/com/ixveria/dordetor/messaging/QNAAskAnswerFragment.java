/*
 * Shows either one question-and-answer thread or a form for asking a new question about a product,
 * and posts the new question or a seller's reply. The arguments read in onCreate decide the mode:
 * getQNA, run from onViewCreated, fills and hides the views, and onCreateOptionsMenu decides
 * whether the send action shows. A send runs sendMessage, then loginCookie, which either opens
 * login for a result or refreshes the session cookie. The cookie response triggers the post, and
 * the post's response closes the activity on success. The fields message, qnaCat, threadId and
 * threadDetailId carry state between these asynchronous steps.
 */
package com.ixveria.dordetor.messaging;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class QNAAskAnswerFragment extends Fragment implements HttpCallBack {

	/**
	 * Set in onAttach, before onCreate runs, and used as the context for every toast, string
	 * lookup and request here.
	 */
	Activity _instance;
	/**
	 * Request codes: LOGIN_RESULT comes back through onActivityResult, and the other two tell the
	 * two HTTP responses apart in onReceiveHttpCallBack.
	 */
	private static final int LOGIN_RESULT = 1100;
	private static final int COOKIE_LOGIN = 1234;
	private static final int LOAD_ASK_ANSWER_CODE = 1236;
	private Bundle bundle;
	private String productId, message, seller, threadDetailId, threadId, qnaCat;
	private TextView questionTV, answerTV, qDateTV, aDateTV, sellerTV, buyerTV, countTV;
	private EditText qnaET;
	private View edittextWrap, qnaWrapper, selectWrap, separator;
	private Menu menu;
	private RelativeLayout aWrap, qWrap;
	private Spinner catSpinner;
	private final int MAX_TEXT_LENGTH = 200;
	/**
	 * catName stays null until getQNA fills it in category-picker mode. Both arrays, and icons
	 * below, are indexed by spinner position, so position 0 is the prompt with an empty key and
	 * position 2 maps to "qna-del".
	 */
	String[] catName, catKey = { "", "qna-prod", "qna-del", "qna-pay", "qna-war" };
	private int[] icons = { R.drawable.empty_drawable, R.drawable.ic_products,
			R.drawable.ic_delivery, R.drawable.ic_payment, R.drawable.ic_warranty };

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the login opened by loginCookie returns here. On success sendMessage rereads the
		// editor and retries from the category check.
		if (requestCode == LOGIN_RESULT) {
			if (resultCode == Activity.RESULT_OK) {
				sendMessage();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		_instance = activity;
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bundle = getArguments();
		// Needs _instance from onAttach. Retaining the instance keeps the parsed arguments and any
		// in-progress state across configuration changes.
		_instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setHasOptionsMenu(true);
		setRetainInstance(true);
		if (bundle != null) {
			if (bundle.containsKey("ProductId")) {
				productId = bundle.getString("ProductId");
			}

			if (bundle.containsKey("Seller")) {
				seller = bundle.getString("Seller");
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_qna_ask_answer, menu);
		this.menu = menu;
		// With an IsAnswered flag, send shows only when the thread is unanswered and the signed-in
		// user is the seller, matched after removing "@1" from the stored name. With no flag the
		// screen asks a new question, so send shows. A "buyer" fromQNAIntent then hides send
		// again, and any fromQNAIntent shows the details action.
		if (bundle != null && bundle.containsKey("IsAnswered")) {
			if (!bundle.getString("IsAnswered").equals("Y") && bundle.getString("Seller").replace("@1", "").equals(User.getUserName(_instance))) {
				menu.findItem(com.dordetor.buyer.R.id.action_send).setVisible(true);
			} else {
				menu.findItem(com.dordetor.buyer.R.id.action_send).setVisible(false);
			}
		} else {
			menu.findItem(com.dordetor.buyer.R.id.action_send).setVisible(true);
		}

		if (bundle != null && bundle.containsKey("fromQNAIntent")) {
			menu.findItem(com.dordetor.buyer.R.id.details).setVisible(true);
			if (bundle.getString("fromQNAIntent").equals("buyer")) {
				menu.findItem(com.dordetor.buyer.R.id.action_send).setVisible(false);
			}
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(com.dordetor.buyer.R.layout.fragment_qna_ask_answer, null);
		questionTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.questionTV);
		answerTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.answerTV);
		qDateTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.qDateTV);
		aDateTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.aDateTV);
		sellerTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.sellerTV);
		buyerTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.buyerTV);
		countTV = (TextView) layout.findViewById(com.dordetor.buyer.R.id.countTV);
		qnaET = (EditText) layout.findViewById(com.dordetor.buyer.R.id.qnaET);
		edittextWrap = layout.findViewById(com.dordetor.buyer.R.id.edittextWrap);
		aWrap = (RelativeLayout) layout.findViewById(com.dordetor.buyer.R.id.aWrap);
		qWrap = (RelativeLayout) layout.findViewById(com.dordetor.buyer.R.id.qWrap);
		qnaWrapper = layout.findViewById(com.dordetor.buyer.R.id.qnaWrapper);
		selectWrap = layout.findViewById(com.dordetor.buyer.R.id.selectWrap);
		catSpinner = (Spinner) layout.findViewById(com.dordetor.buyer.R.id.catSpinner);
		separator = layout.findViewById(com.dordetor.buyer.R.id.separator);

		return layout;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case com.dordetor.buyer.R.id.action_send:
				// The login started here has no request code, so it does not come back to
				// onActivityResult, and the user has to tap send again.
				if (User.isLoggedIn(_instance)) {
					sendMessage();
				} else {
					startActivity(new Intent(_instance, LoginActivity.class));
				}
				return true;

			case com.dordetor.buyer.R.id.details:
				showDetails();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceiveHttpCallBack(String returnString, int type) {
		try {
			// Any connection problem stops the progress indicator and ends handling for both
			// response types.
			if (Utils.checkAndAlertIfResultReturnConnectionProb(_instance, returnString, true)) {
				setSendingActionButtonState(false);
				return;
			}
			// Second step of a send: a 200 from the cookie login means the session is valid, so
			// the question or reply is posted with the fresh cookie.
			if (type == COOKIE_LOGIN) {
				JSONObject response = new JSONObject(returnString);
				if (response.has("code") && response.getString("code").equals("200") ) {
					String url = Shared.dordetorAPIDomain + "/QnA/List/QNAAction";
					ArrayList<List<NameValuePair>> postParameterArray = new ArrayList<List<NameValuePair>>();
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					// message is overwritten with its encoded value and reread from the editor on
					// every send. seller is encoded into a local copy.
					message = Utils.uriencode(message);
					String seller = Utils.uriencode(this.seller);

					// No IsAnswered flag means a new question, sent with the category picked in
					// sendMessage. An unanswered thread sends a Reply tied to the thread ids and
					// to the thread's own category.
					if (!bundle.containsKey("IsAnswered")) {
						nameValuePairs.add(new BasicNameValuePair("Question", message));
						nameValuePairs.add(new BasicNameValuePair("ProductID", productId));
						nameValuePairs.add(new BasicNameValuePair("SellerID", seller));
						nameValuePairs.add(new BasicNameValuePair("DataAction", "Question"));
						nameValuePairs.add(new BasicNameValuePair("QnACategory", qnaCat));
					} else {
						if (!bundle.getString("IsAnswered").equals("Y")) {
							nameValuePairs.add(new BasicNameValuePair("Question", message));
							nameValuePairs.add(new BasicNameValuePair("ProductID", productId));
							nameValuePairs.add(new BasicNameValuePair("SellerID", seller));
							nameValuePairs.add(new BasicNameValuePair("DataAction", "Reply"));
							nameValuePairs.add(new BasicNameValuePair("QnACategory", qnaCat));
							nameValuePairs.add(new BasicNameValuePair("ThreadDetailId", threadDetailId));
							nameValuePairs.add(new BasicNameValuePair("ThreadId", threadId));
						}
					}

					postParameterArray.add(nameValuePairs);
					HttpPostAsync post = new HttpPostAsync(_instance, this, LOAD_ASK_ANSWER_CODE);
					post.setNameValuePairs(postParameterArray);
					post.addHeaderField("Cookie", User.getLoginCredentialCookies(_instance));
					post.setShowDialog(false);
					post.setURLs(new String[] { url });
					// The response comes back to this method under LOAD_ASK_ANSWER_CODE.
					post.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
				} else {
					setSendingActionButtonState(false);
				}
			} else if (type == LOAD_ASK_ANSWER_CODE) {
				// Final step. The indicator is stopped before parsing so that it also stops when
				// the parse fails. A response without a code shows nothing.
				setSendingActionButtonState(false);
				JSONObject response = new JSONObject(returnString);
				if (response.has("code")) {
					if (response.getString("code").equals("200") ) {
						String message;
						// The toast text follows the same rule as the request: any IsAnswered flag
						// means a reply was sent.
						if (bundle.containsKey("IsAnswered")) {
							message = _instance.getString(R.string.reply_has_been_sent);
						} else {
							message = _instance.getString(R.string.question_has_been_sent);
						}
						Toast.makeText(_instance, message, Toast.LENGTH_LONG).show();
						Intent intent = new Intent();
						intent.putExtra("return", "success");
						// RESULT_FIRST_USER with extra "return"="success" tells the caller to refresh.
						_instance.setResult(Activity.RESULT_FIRST_USER, intent);
						_instance.finish();
					} else {
						// Codes other than 200 show the server's description and leave the screen
						// open so the user can send again.
						String description = response.getString("description");
						Toast.makeText(_instance, description, Toast.LENGTH_LONG).show();
					}
				}
			}
		} catch (Exception e) {
			// A parse or other failure resets the send action so it can be used again.
			setSendingActionButtonState(false);
			Utils.printException(e);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The length filter stops input at 200 characters, and the counter starts at "(0/200)" for
		// an empty editor. getQNA runs here because it needs the views bound in onCreateView.
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(MAX_TEXT_LENGTH);
		qnaET.setFilters(filterArray);
		countTV.setText("(" + qnaET.length() + "/" + MAX_TEXT_LENGTH + ")");
		getQNA();
	}

	public void setSendingActionButtonState(boolean state) {
		// The menu is null until onCreateOptionsMenu runs, and the send item may be absent, so
		// both are checked.
		if (menu != null) {
			MenuItem actionMenuItem = menu.findItem(com.dordetor.buyer.R.id.action_send);
			if (actionMenuItem != null) {
				// True swaps the send icon for a progress spinner while a request is in flight.
				// False restores the icon.
				if (state) {
					MenuItemCompat.setActionView(actionMenuItem, com.dordetor.buyer.R.layout.actionbar_indeterminate_progress);
				} else {
					MenuItemCompat.setActionView(actionMenuItem, null);
				}
			}
		}
	}

	private void getQNA() {
		// The listener is registered before any mode check, so the counter tracks typing in every
		// mode.
		qnaET.addTextChangedListener(onTextChangedListener);
		if (bundle != null) {
			// Thread mode: a ThreadDetailId argument means an existing thread is shown from the
			// passed values rather than loaded.
			if (bundle.containsKey("ThreadDetailId")) {
				threadDetailId = bundle.getString("ThreadDetailId");
				threadId = bundle.getString("ThreadId");
				String questionStr = bundle.getString("Question");
				String answerStr = bundle.getString("Answer");
				String qDate = bundle.getString("QDate");
				String aDate = bundle.getString("ADate");
				String seller = bundle.getString("Seller").replace("@1", "");
				String buyer = bundle.getString("Buyer").replace("@1", "");
				String isAnswered = bundle.getString("IsAnswered");
				String transLog = bundle.getString("TransLog");
				String status = bundle.getString("Status");
				String qnaCat = bundle.getString("QNACategory");

				questionTV.setText(questionStr);
				answerTV.setText(answerStr);
				qDateTV.setText(qDate);
				aDateTV.setText(aDate);
				sellerTV.setText(seller);
				// Long-pressing the seller name copies it to the clipboard. It uses the framework
				// ClipboardManager on newer API levels and the older text clipboard otherwise.
				sellerTV.setOnLongClickListener(new View.OnLongClickListener() {
					@TargetApi(Build.VERSION_CODES.HONEYCOMB)
					@Override
					public boolean onLongClick(View view) {
						String text = sellerTV.getText().toString();
						if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
							ClipboardManager clipboard = (ClipboardManager) _instance.getSystemService(Activity.CLIPBOARD_SERVICE);
							ClipData clip = ClipData.newPlainText("simple text", text);
							clipboard.setPrimaryClip(clip);
						} else {
							android.text.ClipboardManager clipboard = (android.text.ClipboardManager) _instance.getSystemService(Activity.CLIPBOARD_SERVICE);
							clipboard.setText(text);
						}
						Toast.makeText(_instance, text + " " + _instance.getString(com.dordetor.buyer.R.string.has_been_copied), Toast.LENGTH_SHORT).show();
						return true;
					}
				});
				buyerTV.setText(buyer);
				qWrap.setVisibility(View.VISIBLE);
				// Stored so that a reply is posted under the thread's category. sendMessage does
				// not overwrite it when IsAnswered is present.
				this.qnaCat = qnaCat;

				// An answered thread shows the answer and no editor. An unanswered thread shows
				// the editor only to its seller, as an answer box.
				if (isAnswered.equals("Y")) {
					edittextWrap.setVisibility(View.GONE);
					aWrap.setVisibility(View.VISIBLE);
					separator.setVisibility(View.VISIBLE);
				} else {
					if (seller.equals(User.getUserName(_instance))) {
						edittextWrap.setVisibility(View.VISIBLE);
						qnaET.setHint(_instance.getString(R.string.type_your_answer_here));
					} else {
						edittextWrap.setVisibility(View.GONE);
					}
					aWrap.setVisibility(View.GONE);
				}
			} else if (bundle.containsKey("filter")) {
				qnaWrapper.setVisibility(View.GONE);
				qWrap.setVisibility(View.GONE);
				aWrap.setVisibility(View.GONE);
				selectWrap.setVisibility(View.VISIBLE);

				catName = new String[] { _instance.getString(R.string.please_select_category), _instance.getString(com.dordetor.buyer.R.string.qna_cat_products), _instance.getString(com.dordetor.buyer.R.string.qna_cat_delivery), _instance.getString(R.string.qna_cat_payment), _instance.getString(R.string.qna_cat_warranty) };

				QNAAskAnswerSpinnerAdapter adapter = new QNAAskAnswerSpinnerAdapter(_instance, com.dordetor.buyer.R.layout.qna_spinner, catName);
				adapter.setIconResources(icons);
				catSpinner.setAdapter(adapter);
			}

			// A "buyer" fromQNAIntent hides the editor in either mode, matching the hidden send
			// action.
			if (bundle.containsKey("fromQNAIntent")) {
				if (bundle.getString("fromQNAIntent").equals("buyer")) {
					edittextWrap.setVisibility(View.GONE);
				}
			}
		} else {
			// Without arguments, neither a thread nor a form is shown.
			qnaWrapper.setVisibility(View.GONE);
			qWrap.setVisibility(View.GONE);
			aWrap.setVisibility(View.GONE);
		}
	}

	private void loginCookie() {
		// With no stored password the session cannot be renewed, so the user is logged out and
		// sent to login for a result. Otherwise the cookie login answers onReceiveHttpCallBack
		// with COOKIE_LOGIN.
		if (User.getUserPassword(_instance.getApplicationContext()) == null || User.getUserPassword(_instance.getApplicationContext()).isEmpty()) {
			User.logout(_instance.getApplicationContext());
			startActivityForResult(new Intent(_instance, LoginActivity.class), LOGIN_RESULT);
		} else {
			User.loginCookie(_instance, this, COOKIE_LOGIN);
		}
	}

	private void sendMessage() {
		// Position 0 is the "please select" prompt, so nothing is sent.
		if (catSpinner.getSelectedItemPosition() == 0) {
			Toast.makeText(_instance, _instance.getString(R.string.please_select_category), Toast.LENGTH_LONG).show();
		} else {
			// Blank or whitespace-only text sends nothing, though the tracking event below still
			// fires.
			if (!qnaET.getText().toString().trim().equals("")) {
				setSendingActionButtonState(true);
				// Line breaks become CRLF, so "a\nb" is sent as "a\r\nb".
				this.message = qnaET.getText().toString().replace("\n", "\r\n");
				// Only a new question takes its category from the spinner. Replies keep the
				// category set in getQNA.
				if (!bundle.containsKey("IsAnswered")) {
					qnaCat = catKey[catSpinner.getSelectedItemPosition()];
				}
				loginCookie();
			}
			Track.getInstance(getActivity().getApplication()).sendEvent("qna", "send_qna", productId, 0L);
		}
	}

	private void showDetails() {
		// Opens the product details as a dialog for the product named in the arguments.
		ProductDetailDialogFragment productDesp = new ProductDetailDialogFragment(productId, null);
		productDesp.show(getActivity().getSupportFragmentManager(), "dialog");
	}

	private TextWatcher onTextChangedListener = new TextWatcher() {
		public void afterTextChanged(Editable s) {}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		// Updates the counter on each change, for example to "(37/200)" after 37 characters.
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			countTV.setText("(" + s.length() + "/" + MAX_TEXT_LENGTH + ")");
		}
	};
}
