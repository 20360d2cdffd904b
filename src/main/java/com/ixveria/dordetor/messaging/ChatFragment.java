/*
 * Chat screen for one message thread: it shows the thread's messages in a bottom-stacked list,
 * lets the user send text or pick a camera or gallery image, and lets them copy a message by long
 * press. Rows are read from a local store through the view model, and the server is asked for the
 * same page with the result coming back in onReceiveHttpCallBack. That method parses the response
 * tree, syncs it into the store and redraws from the store. Sending posts to the server and then
 * reloads only the newest row. A set of shared flags (isPostNewMessage, isLoadMoreButtonClick,
 * showBottomList, isReceivedMessage, isSendEnabled) tells the shared load, draw and scroll methods
 * which case they are in. Local broadcasts tagged with the thread's reference append rows that
 * arrive while the screen is resumed.
 */
package com.ixveria.dordetor.messaging;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.TransitionInflater;

import com.google.gson.Gson;
import com.ixveria.dordetor.common.PrecautionSharedPref;
import com.ixveria.dordetor.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.chat.MediaViewerFragment;
import com.dordetor.core.model.Attributes;
import com.dordetor.core.model.Child;
import com.dordetor.core.model.Data;
import com.dordetor.core.model.PMessagesResponse;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageViewModel;
import com.dordetor.core.user.User;
import com.dordetor.library.drawables.AnimatedFloatingActionButton;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.SpeechHelper;
import com.dordetor.library.util.Utils;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconsFragment;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParserException;

public class ChatFragment extends ListFragment implements HttpCallBack, AdapterView.OnItemLongClickListener {
	/**
	 * Request ids passed to HttpGetAsync and HttpPostAsync; onReceiveHttpCallBack uses them to
	 * tell a thread load from a post result.
	 */
	private static final int MSG_KEY = 8987;
	private static final int POST_MSG_KEY = 8982;
	/**
	 * Request codes for the camera and gallery activities, matched again in onActivityResult.
	 */
	public static final int CAMERA_KEY = 4592;
	public static final int GALLERY_KEY = 9876;
	/**
	 * Page size for both the server request and the local store read; showChatMessage shows "load
	 * earlier" only when a full page of this size came back.
	 */
	private static final int LIMIT = 30;
	/**
	 * currentPage is the server page number, starting at 1. offsetPage is the row offset into the
	 * local store and grows by LIMIT on each "load earlier".
	 */
	private int currentPage = 1;
	private int offsetPage = 0;
	private boolean isPostNewMessage = false;
	private boolean isReceivedMessage = false;
	private boolean isLoadMoreButtonClick = false;
	private boolean isSendEnabled = true;

	/**
	 * Set in onDestroy so a response that arrives after the fragment is gone does not redraw the
	 * list.
	 */
	private boolean cancelHttpCallBack = false;
	boolean first = false;
	boolean showBottomList = true;

	Activity act;
	ListView list;
	View headerView;
	Button btnLoadMore;
	ImageButton btnSend, btnAdd, btnSpeech, btnCamera;
	public EmojiconEditText txtMessage;
	public FrameLayout frame;
	ProgressWheel postProgress;
	AnimatedFloatingActionButton btnFAB;
	Fragment frag;
    public String mCurrentPath = "";
    ActionMode mActionMode = null;
	
	/**
	 * Backing rows handed to the adapter and saved in onSaveInstanceState.
	 */
	ArrayList<ThreadModel> messages = new ArrayList<ThreadModel>();
	ChatAdapter adapter;
	String messageId;
	public String messageType;
    private ThreadModel thread;

	private int mLastFirstVisibleItem;
	
	/**
	 * Last batch read from the local store. The next network response removes it from the adapter,
	 * and updateItemChanges uses its size to keep the scroll position after older rows are
	 * prepended.
	 */
	List<ThreadModel> chatMessage=new ArrayList<>();
	
    ImageView closePrecaution;
	View wrapper;
	View precautionWrapper;

	View precautionHeader;

	public ChatFragment() {}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restores the camera file path and, when it was saved, the message rows from the state
		// bundle.
		if (savedInstanceState != null) {
			mCurrentPath = savedInstanceState.getString("path");
			if (savedInstanceState.containsKey("data")) {
				messages = savedInstanceState.getParcelableArrayList("data");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a camera shot the file at mCurrentPath is added to the gallery, and after a
		// gallery pick the chosen content URI replaces mCurrentPath. Both paths then run the
		// new-item animation.
		if (requestCode == CAMERA_KEY && resultCode == Activity.RESULT_OK) {
			Utils.logOnlyInDevelopment("sada", "RESULT OK");
			Utils.logOnlyInDevelopment("sada", mCurrentPath);
			ImageHelper.galleryAddPic(act, mCurrentPath);
			postNewItem();
		}
		if (requestCode == GALLERY_KEY && resultCode == Activity.RESULT_OK) {
			mCurrentPath = data.getData().toString();
			postNewItem();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept as the context for the whole fragment; onCreate already uses it, so attach must
		// come first.
		act = activity;
	}
	
	ChatMessageViewModel chatMessageViewModel;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		chatMessageViewModel = new ViewModelProvider(this).get(ChatMessageViewModel.class);
		setHasOptionsMenu(true);
		// The retained instance keeps the adapter, rows and flags across configuration changes,
		// and the screen is locked to portrait.
		setRetainInstance(true);
		act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (bundle != null) {
			mCurrentPath = bundle.getString("path");
			if (bundle.containsKey("data")) {
				messages = bundle.getParcelableArrayList("data");
			}
		}
		// The adapter is built on the messages list, so rows restored from the bundle show at
		// once.
		adapter = new ChatAdapter(act, com.dordetor.buyer.R.layout.chat_item, android.R.id.text1, messages);
		adapter.setOnItemMediaClickedListener(new ChatAdapter.OnItemMediaClickedListener() {
            @Override
            public void onItemMediaSelected(@NotNull View view, int position, int mediaIndex) {
                Log.d("wwwww", position + " " + mediaIndex);
                // Opens the tapped message's media in a full-screen viewer at the same message and
                // media index. The list is copied into an ArrayList for newInstance, and the
                // tapped view becomes a shared element when it has a transition name. The viewer
                // is added above the chat and put on the back stack, so back returns to the chat.
                if (adapter != null) {
                    ThreadModel threadModel = adapter.getItem(position);
                    if (threadModel != null) {
                        List<ThreadModel.MessageMedia> tempList = threadModel.messageMediaList;
                        ArrayList<ThreadModel.MessageMedia> messageMediaList = new ArrayList<>(tempList.size());
                        messageMediaList.addAll(tempList);
                        Fragment frag = (Fragment) MediaViewerFragment.Companion.newInstance(
                                messageMediaList,
                                position,
                                mediaIndex
                        );
                        TransitionInflater inflater = TransitionInflater.from(getContext().getApplicationContext());
                        frag.setEnterTransition(inflater.inflateTransition(android.R.transition.fade));

                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        String name = ViewCompat.getTransitionName(view);
                        if (name != null) {
                            transaction.addSharedElement(view, name);
                        }
                        transaction
                                .setReorderingAllowed(true)
                                .add(com.dordetor.buyer.R.id.FrameLayout1, frag)
                                .addToBackStack(null)
                                .commit();
                    }
                }
            }
        });
    }

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The details item shows only for a thread with a reference that is non-empty, not "0" and
		// not of type "order", and only when the current user is the thread's recipient.
		ThreadModel thread = getArguments().getParcelable("thread");
		inflater.inflate(R.menu.chat, menu);
		if (!thread.reference.isEmpty() && !thread.reference.equals("0") && !thread.referenceType.equals("order")&&thread.to.equals(User.getUserName(act))) {
			menu.findItem(com.dordetor.buyer.R.id.details).setVisible(true);
		} else {
			menu.findItem(com.dordetor.buyer.R.id.details).setVisible(false);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The header holds the "load earlier" button and is added to the list in onViewCreated.
		View view = inflater.inflate(com.dordetor.buyer.R.layout.fragment_chat, container, false);
		headerView = inflater.inflate(com.dordetor.buyer.R.layout.chat_list_header, null, false);
		txtMessage = (EmojiconEditText) view.findViewById(com.dordetor.buyer.R.id.txtMessage);
		btnSend = (ImageButton) view.findViewById(com.dordetor.buyer.R.id.btnSend);
		btnAdd = (ImageButton) view.findViewById(com.dordetor.buyer.R.id.btnAdd);
		btnSpeech = (ImageButton) view.findViewById(com.dordetor.buyer.R.id.btnSpeech);
		btnCamera = (ImageButton) view.findViewById(com.dordetor.buyer.R.id.btnCamera);
		postProgress = (ProgressWheel) view.findViewById(com.dordetor.buyer.R.id.postProgress);
		frame = (FrameLayout) view.findViewById(com.dordetor.buyer.R.id.emojicons);
		btnLoadMore = (Button) headerView.findViewById(com.dordetor.buyer.R.id.btnLoadMore);
		btnFAB = (AnimatedFloatingActionButton) view.findViewById(com.dordetor.buyer.R.id.btnFAB_bottom);
		closePrecaution = view.findViewById(com.dordetor.buyer.R.id.closePrecaution);
		precautionWrapper = view.findViewById(com.dordetor.buyer.R.id.precautionWrapper);
		wrapper = view.findViewById(com.dordetor.buyer.R.id.wrapper);
		// Emoji picker, placed into the emojicons frame by setupViews.
		frag = new EmojiconsFragment();

		setupViews();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelHttpCallBack = true;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The list header takes position 0, so the first message row arrives here as 1 and is
		// passed on as 0.
		return copyMessage(position - 1);
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case com.dordetor.buyer.R.id.details:
			showDetails();
			return true;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		hideSoftKeyboard(act);
		// Paired with the registration in onResume, so broadcasts reach this screen only while it
		// is in the foreground.
		LocalBroadcastManager.getInstance(act).unregisterReceiver(mMessageReceiver);
	}

	@Override
	public void onReceiveHttpCallBack(String result, int id) {
		LLog.logLargeMessage("chatfragment", result);
		if (id == MSG_KEY) {
			// The body is handled only when the helper reports no connection problem; the false
			// argument is passed through unchanged.
			if (!Utils.checkAndAlertIfResultReturnConnectionProb(act, result, false)) {
				Gson gson = new Gson();
				PMessagesResponse pmResponse = gson.fromJson(result, PMessagesResponse.class);

				if (pmResponse.getCode() == 200) {
					List<ThreadModel> mList = new ArrayList<>();
					Data data = pmResponse.getData();
					// The response is a tree: a "messages" root whose "message" children carry id,
					// type, from and to as attributes, and subject, body, reference, createdon and
					// images as child tags. Unknown tags are skipped, and missing tags stay as
					// empty strings.
					if (data.getTagName().equals("messages")) {
						List<Child> childList = data.getChilds();
						for (Child message : childList) {
							if (message.getTagName().equals("message")) {
								Attributes attributes = message.getAttributes();
								int msgId = attributes.getId();
								String requestType = attributes.getType();
								String from = attributes.getFrom();
								String to = attributes.getTo();

								String subject = "";
								String messageBody = "";
								String referenceType = "";
								String reference = "";
								String createdOn = "";
								List<ThreadModel.MessageMedia> messageMediaList = new ArrayList<>();

								List<Child> messageContentList = message.getChilds();
								if (messageContentList != null) {
									for (Child messageContent : messageContentList) {
										if (messageContent.getTagName().equals("subject")) {
											subject = messageContent.getTagValue();
										} else if (messageContent.getTagName().equals("body")) {
											messageBody = messageContent.getTagValue();
										} else if (messageContent.getTagName().equals("reference")) {
											referenceType = messageContent.getAttributes().getType();
											reference = messageContent.getTagValue();
										} else if (messageContent.getTagName().equals("createdon")) {
											createdOn = messageContent.getTagValue();
										} else if (messageContent.getTagName().equals("images")) {
											List<Child> imageChildList = messageContent.getChilds();
											if (imageChildList != null) {
												for (Child imageChild : imageChildList) {
													if (imageChild.getTagName().equals("image")) {
														Attributes imageAttr = imageChild.getAttributes();
														String type = imageAttr.getType();
														ThreadModel.MessageMedia messageMedia = null;
														// An image of type "url" keeps its tag value as a
														// URL. An image of type "base64" is a data URI that
														// is split apart before its payload is kept.
														if (type.equalsIgnoreCase("url")) {
															messageMedia = new ThreadModel.MessageMedia();
															messageMedia.mediaSourceType = ThreadModel.MediaSourceType.mediaSourceTypeURL;
															messageMedia.mediaValue = imageChild.getTagValue();
														} else if (type.equalsIgnoreCase("base64")) {
															/* Base64
															 * data:image/jpeg;base64,XXXXXXX
															 */
															messageMedia = new ThreadModel.MessageMedia();
															messageMedia.mediaSourceType = ThreadModel.MediaSourceType.mediaSourceTypeBase64;
															String base64Data[] = new String[0];
															String base64 = imageChild.getTagValue();
															if (base64 != null) {
																// Trace for "data:image/jpeg;base64,AAAA": the comma
																// split gives the header "data:image/jpeg;base64"
																// and the payload "AAAA". The colon split keeps
																// "image/jpeg;base64", the semicolon split gives
																// mime "image/jpeg" and encoding "base64", and the
																// "image" category lets the trimmed last part "AAAA"
																// become the value.
																base64Data = base64.split(",");
															}
															if (base64Data.length > 0) {
																String mimeTypeString = base64Data[0];
																String mimeTypeStringArray[] = mimeTypeString.split(":");
																if(mimeTypeStringArray.length > 1) {
																	mimeTypeString = mimeTypeStringArray[mimeTypeStringArray.length - 1];
																	mimeTypeStringArray = mimeTypeString.split(";");
																	String mimeType = mimeTypeStringArray[0];
																	String contentType = mimeTypeStringArray[1];
																	if(contentType.equals("base64")) {
																		mimeTypeStringArray = mimeType.split("/");
																		String mimeTypeCategory = mimeTypeStringArray[0];
																		if(mimeTypeCategory.equals("image")) {
																			messageMedia.mediaValue = base64Data[base64Data.length-1].trim();
																		}
																	}
																}
															}
														}
														if (messageMedia != null) {
															messageMediaList.add(messageMedia);
														}
													}
												}
											}
										}
									}
								}
								// Each parsed message is tagged as "inbox" with 0 in the
								// constructor, whatever box was requested.
								mList.add(new ThreadModel(String.valueOf(msgId), requestType, from, to, subject, messageBody, reference, referenceType, createdOn, "inbox", 0, messageMediaList));
							}
						}
					}

					// Network results go into the local store first, and the adapter is then
					// refilled from that store. The rows getMessages already showed from the
					// store are taken out first (on page 1 the whole list is cleared) so they are
					// not inserted twice. A reload after a post keeps them, because it only
					// appends the newest row.
					if (ThreadModel.syncChatMessage(act,mList,thread.id)) {
						if (currentPage == 1 && !isPostNewMessage) {
							adapter.clear();
						} else if (!isPostNewMessage) {
							for (ThreadModel shown : chatMessage) {
								adapter.remove(shown);
							}
						}
						// The adapter is still cleared or pruned above, but redrawing is skipped
						// once the fragment has been destroyed.
						if (!cancelHttpCallBack) {
							showChatMessage();
						}
					}
				}
			}
		} else if (id == POST_MSG_KEY) {
			// Post results go to processPostMsg, which also starts the reload.
			processPostMsg(result);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver's action filter is the thread's reference, so only broadcasts sent for this
		// thread arrive. thread is set in onViewCreated, which runs before onResume.
		LocalBroadcastManager.getInstance(act).registerReceiver(mMessageReceiver, new IntentFilter(thread.reference));
	}

	@Override
	public void onSaveInstanceState(Bundle outstate) {
		super.onSaveInstanceState(outstate);
		outstate.putString("path", mCurrentPath);
		// Lists of 200 or more rows are not put in the bundle. After a restore they are read again
		// from the local store, because getMessages redraws when the adapter is empty.
		if (messages.size() < 200) {
			outstate.putParcelableArrayList("data", messages);
		}
		outstate.putParcelable("listState", getListView().onSaveInstanceState());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		list = getListView();
		list.setBackgroundColor(getResources().getColor(com.dordetor.buyer.R.color.primary_background));
		list.setDividerHeight(0);
		list.setOnItemLongClickListener(this);
		// Stacking from the bottom with normal transcript mode keeps the newest row at the bottom
		// and follows new rows only while the user is already at the end.
		list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
		list.setStackFromBottom(true);
		
		// The header is not selectable, which is why row positions elsewhere are shifted by the
		// header count.
		list.addHeaderView(headerView, null, false);
		setListAdapter(adapter);
		Parcelable listState = savedInstanceState != null ? savedInstanceState.getParcelable("listState") : null;
		if (listState != null) {
			list.onRestoreInstanceState(listState);
		}

		mLastFirstVisibleItem = list.getFirstVisiblePosition();

		// The input stays unfocusable until it is first touched (see setupViews), so the keyboard
		// does not open with the screen.
		txtMessage.setFocusable(false);

		btnFAB.attachToListView(getListView());
		btnFAB.setHideDirection(0);
		showPrecaution();

		btnFAB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Jumps, then smooth-scrolls, to the last message row.
				getListView().setSelection(adapter.getCount() - list.getHeaderViewsCount());
				getListView().smoothScrollToPosition(adapter.getCount() - list.getHeaderViewsCount());
			}
		});

		Bundle extras = getArguments();
		if (getArguments() != null) {
			messageType = getArguments().getString("messageType", "inbox");
		} else {
			messageType = "inbox";
		}
		// The code after this reads thread unconditionally, so the arguments have to carry
		// "thread". When opened from a notification addressed to another user, the screen shows an
		// error and closes.
		if (extras.containsKey("thread")) {
			thread = extras.getParcelable("thread");
			if (extras.containsKey("notification")) {
				if (!thread.to.equals(User.getUserName(act))) {
					Toast.makeText(act, act.getString(R.string.invalid_user), Toast.LENGTH_LONG).show();
					act.finish();
				}
			}
		} else if (extras.containsKey("id")) {
			messageId = extras.getString("id");
		}

		// A "first" thread is new: the title is the recipient without "@1" and nothing is loaded.
		// Otherwise the title is the other party as seen from the outbox or inbox, and loading
		// starts.
		if (extras.containsKey("first") && extras.getBoolean("first")) {
			first = true;
			act.setTitle(thread.to.replace("@1", ""));
		} else {
			if (messageType.equals("outbox")) {
				act.setTitle(thread.to);
			} else {
				act.setTitle(thread.from);
			}
			getMessages();
		}
		
		// Marks the thread read in the store and clears its notification, whose id is the thread
		// id parsed as an int.
		if (!thread.id.isEmpty()) {
			chatMessageViewModel.updateAllToReadMessage(act,thread.id);
			NotificationManager notificationManager = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(Integer.parseInt(thread.id));
		}

		closePrecaution.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				animateClosePrecaution();
			}
		});


	}
	/********************************************/
	/***************** INTERNAL *****************/
	/********************************************/
	void btnAddClick() {
		// Toggles the emoji frame; opening it also hides the soft keyboard so the two do not
		// overlap.
		if (frame.getVisibility() == FrameLayout.GONE) {
			frame.setVisibility(FrameLayout.VISIBLE);
			InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(txtMessage.getApplicationWindowToken(), 0);
			return;
		} else {
			frame.setVisibility(FrameLayout.GONE);
		}
	}

	void btnCameraClick() {

		new AlertDialog.Builder(act).setTitle(getString(R.string.send_image))
				.setItems(new String[] { getString(R.string.take_photo_from_camera), getString(R.string.choose_existing_photo_from_gallery) }, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int position) {
						if (position == 0) {
							File photoFile = ImageHelper.dispatchTakePictureIntent(ChatFragment.this);
							if (photoFile != null) {
								mCurrentPath = photoFile.getAbsolutePath();
							}
						} else {
							Intent img_i = new Intent(Intent.ACTION_GET_CONTENT);
							img_i.setType("image/*");
							if (img_i.resolveActivity(act.getPackageManager()) != null) {
								startActivityForResult(img_i, GALLERY_KEY);
							}
						}
					}
				}).setNegativeButton(getString(com.dordetor.buyer.R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).create().show();
	};

	void copySelectedItemMessage() {
		copyMessage(getListView().getSelectedItemPosition());
	}

	@TargetApi(11)
	private boolean copyMessage(int position) {
		if(adapter != null) {
			// The index is shifted by header count minus one. With the one header, a long press on
			// the first message gives position 0 here and adapter item 0.
			ThreadModel model = adapter.getItem(position - (list.getHeaderViewsCount() - 1));
			// Only messages with a non-blank body are copied. Devices above Honeycomb use the
			// content clipboard, older ones the text clipboard.
			if (model != null && !model.body.trim().isEmpty()) {
				if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
					android.content.ClipboardManager cb = (android.content.ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
					cb.setPrimaryClip(ClipData.newPlainText("simple text", model.body));
				} else {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(model.body);
				}
				Crouton.makeText(act, "Message has been copied to clipboard", Style.INFO).show();
				return true;
			}
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}

	/**
	 * Fade out and collapse the precaution banner
	 */
	private void animateClosePrecaution() {
		// The visibility check makes this a no-op once the banner is gone, for example when the
		// 10-second timer fires after a manual close.
		if (wrapper.getVisibility() == View.VISIBLE) { // check if it still visible
			final int height = precautionWrapper.getMeasuredHeight();
			final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) precautionWrapper.getLayoutParams();

			final Animation a = new AlphaAnimation(1.0f, 0.0f);
			a.setDuration(400);

			// Shrink the banner's height down to zero
			Animation squeeze = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					// Height goes linearly from the measured height to zero. With height 120 and
					// interpolatedTime 0.5 the banner is 60 px tall.
					layoutParams.height = (int) (height * (1 - interpolatedTime));
					precautionWrapper.setLayoutParams(layoutParams);
					lastAnimationUpdateTime = System.nanoTime();
				}

				@Override
				public boolean willChangeBounds() {
					return true;
				}
			};

			// The fade runs from 0 to 400 ms and the squeeze from 300 to 700 ms, both under the
			// set's shared accelerate-decelerate interpolator. The wrapper is hidden when the set
			// ends.
			squeeze.setDuration(400);
			squeeze.setStartOffset(300);

			AnimationSet set = new AnimationSet(true);
			set.setInterpolator(new AccelerateDecelerateInterpolator());
			set.addAnimation(a);
			set.addAnimation(squeeze);

			set.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					wrapper.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			precautionWrapper.startAnimation(set);

		}
	}

	long lastAnimationUpdateTime;

	/**
	 * Load earlier messages
	 */
	private void loadMessageEarlier() {
		// Trace: from page 1 at offset 0, one click asks the server for page 2 and the store for
		// rows 30 to 59. showBottomList false makes updateItemChanges hold the position instead of
		// jumping to the end.
		isLoadMoreButtonClick = true;
		showBottomList = false;
		offsetPage += 30;
		currentPage++;
		btnLoadMore.setVisibility(Button.GONE);
		getMessages();
	}

	public void getMessages() {

		// Shows whatever is stored locally right away, unless a recreated view already holds the
		// retained rows. The request below refreshes it, and onReceiveHttpCallBack redraws from
		// the store.
		if(!isPostNewMessage && (isLoadMoreButtonClick || adapter.getCount() == 0)) {
			isLoadMoreButtonClick = false;
			showChatMessage();
		}
		
		String url = "https://messaging.example/api/thread/" + thread.id;
		// A normal load asks for currentPage with 30 rows. After a post only page 1 with 1 row is
		// asked for, which is the newest message. Outbox loads also name the receiver.
		if (!isPostNewMessage) {
			url += "?page=" + currentPage + "&limit=30";
		} else {
			url += "?page=1&limit=1";
		}
		url += "&type=" + messageType;
		if (messageType.equals("outbox")) {
			url += "&receiver=" + thread.to;
		}
		// The response returns through onReceiveHttpCallBack with MSG_KEY. The Authorization
		// header is added only for a logged-in user.
		HttpGetAsync get = new HttpGetAsync(act, this, MSG_KEY);
		get.addHeaderField("Content-Type", "application/json");
		if (User.isLoggedIn(act)) {
			get.addHeaderField("Authorization", "Basic " + ThreadsFragment.getApiKey(act));
		}
		get.setSecureProtocol(true);
		get.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { url });
	}

	public void hideSoftKeyboard(Activity activity) {
		// Hide soft keyboard
		if (activity.getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// On a broadcast for this thread: clear the thread's notification, mark the thread
			// read, and append the row carried as "notiThread". A toast appears when the last row
			// is not in view.
			NotificationManager notificationManager = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(Integer.parseInt(thread.id));
			intent.hasExtra("id");
			ThreadModel mList = intent.getParcelableExtra("notiThread");
			chatMessageViewModel.updateAllToReadMessage(act,thread.id);
			adapter.insert(mList, adapter.getCount());
			// With showBottomList false and isReceivedMessage true, updateItemChanges only resets
			// the flag and does not move the list; transcript mode handles following.
			showBottomList = false;
			isReceivedMessage = true;
			if (getListView().getLastVisiblePosition() < adapter.getCount() - 1) {
				Toast.makeText(act, act.getString(R.string.you_have_received_new_message), Toast.LENGTH_LONG).show();
			}
			updateItemChanges();
		}

	};


	void postNewImage() {
		File imgFile = new File(mCurrentPath);
		postNewItem();
	}

	void postNewItem() {
		// Starts the adapter's new-message animation and refreshes the list; no request is sent
		// from here.
		adapter.newMessageAnimate();
		updateItemChanges();
	}

	/**
	 * Post a new message or reply to the server
	 */
	void postNewText() {
		Track.getInstance(act.getApplication()).sendEvent("Message", "Post", "", 0);
		String userId = User.getUserName(act);
		ArrayList<List<NameValuePair>> mList = new ArrayList<List<NameValuePair>>();
		List<NameValuePair> mData = new ArrayList<NameValuePair>();
		mData.add(new BasicNameValuePair("SenderName", userId));
		// The recipient is the other party: when the current user is thread.from the post goes to
		// thread.to, otherwise to thread.from, in both cases without "@1".
		if (userId.equals(thread.from)) {
			mData.add(new BasicNameValuePair("RecipientName", thread.to.replace("@1", "")));
		} else {
			mData.add(new BasicNameValuePair("RecipientName", thread.from.replace("@1", "")));
		}
		mData.add(new BasicNameValuePair("ThreadId", thread.id));
		mData.add(new BasicNameValuePair("Subject", thread.subject));
		// The body is URI-encoded before it is added as a form field.
		mData.add(new BasicNameValuePair("Body", Utils.uriencode(txtMessage.getText().toString())));
		mData.add(new BasicNameValuePair("ReferenceNum", thread.reference));
		mList.add(mData);

		String url = "";
		// The first message of a thread goes to the create endpoint with PartnerID, and replies go
		// to the thread endpoint with BoxType. For a first message that is sent, processPostMsg
		// closes the screen instead of reloading.
		if (first) {
			url = "https://messaging.example/" + "api/message";
			mData.add(new BasicNameValuePair("PartnerID", String.valueOf(thread.partnerId)));
		} else {
			url = "https://messaging.example/" + "api/message/reply/" + thread.id;
			mData.add(new BasicNameValuePair("BoxType", String.valueOf(thread.messageType)));
			// A reply names as MessageId the newest row, searched from the end, that is addressed
			// to the current user or has an empty recipient. With no such row, no MessageId is
			// sent.
			if (adapter.getCount() != 0) {
				for (int i = adapter.getCount() - 1; i >= 0; i--) {
					ThreadModel model = adapter.getItem(i);
					if (model.to.isEmpty() || model.to.equalsIgnoreCase(User.getUserName(act))) {
						mData.add(new BasicNameValuePair("MessageId", model.id));
						break;
					}
				}
			}
		}
		// The result returns through onReceiveHttpCallBack with POST_MSG_KEY, and no progress
		// dialog is shown.
		HttpPostAsync post = new HttpPostAsync(act, this, POST_MSG_KEY);
		post.addHeaderField("Authorization", "Basic " + ThreadsFragment.getApiKey(act));
		post.setNameValuePairs(mList);
		post.setShowDialog(false);
		post.setURLs(new String[] { url });
		post.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { url });

		// isPostNewMessage makes the reload after the post fetch only the newest row.
		// isSendEnabled false keeps the text watcher from showing the send button while the
		// spinner is up.
		isPostNewMessage = true;
		isSendEnabled = false;

		postProgress.setVisibility(ProgressWheel.VISIBLE);
		btnSend.setVisibility(ImageButton.GONE);


	}

	void processPostMsg(String result) {
		showBottomList = true;
		// The string "IOEXCEPTION" is the failure result. A successful first message closes the
		// screen with a toast.
		if (first && !result.equals("IOEXCEPTION")) {
			showSuccessDialogAndCloseAct();
		}
		
		postProgress.setVisibility(ProgressWheel.GONE);
		btnSpeech.setVisibility(ImageButton.VISIBLE);
		// On success the input is cleared. On failure the text stays, the send button comes back
		// when there is text, and the post flag is cleared so the reload below is a full page.
		if (!result.equals("IOEXCEPTION")) {
			txtMessage.getEditableText().clear();
		} else {
			if (txtMessage.getText().length() > 0) {
				btnSend.setVisibility(ImageButton.VISIBLE);
				btnSpeech.setVisibility(ImageButton.GONE);
			}
			isPostNewMessage = false;
			result = "";
		}

		isSendEnabled = true;

		MessagesXmlParser parser = new MessagesXmlParser();
		try {
			parser.parsePostMessageResponse(new ByteArrayInputStream(result.getBytes(Charset.forName("UTF-8"))));
		} catch (XmlPullParserException e) {
			Utils.printException(e);
		} catch (IOException e) {
			Utils.printException(e);
		}
		// Replies reload; after a success this fetches and appends just the new row.
		if (!first) {
			getMessages(); // reload message
		}
	}

	void removeFromList(int index) {
		messages.remove(index);
		updateItemChanges();
	}

	void removeSelectedItemFromList() {
		removeFromList(getListView().getSelectedItemPosition());
	}

	void setupViews() {
		btnLoadMore.setBackgroundColor(act.getResources().getColor(com.dordetor.buyer.R.color.light_grey));
		// Alpha is on the 0 to 255 scale, so 150 is about 59% opaque. The button stays hidden
		// until showChatMessage finds a full page.
		btnLoadMore.getBackground().setAlpha(150); // 0-255
		btnLoadMore.setVisibility(Button.GONE);
		btnLoadMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMessageEarlier();
			}
		});
		postProgress.setVisibility(ProgressWheel.GONE);
		frame.setVisibility(FrameLayout.GONE);
		// The emoji picker is hosted by the activity's fragment manager in the emojicons frame,
		// which starts hidden.
		getActivity().getSupportFragmentManager().beginTransaction().replace(com.dordetor.buyer.R.id.emojicons, frag).commit();
		// Send stays hidden until the text watcher sees non-blank input.
		btnSend.setVisibility(ImageButton.GONE);
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				postNewText();
			}
		});

		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnAddClick();
			}
		});

		btnSpeech.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SpeechHelper.run(act);
			}
		});

		txtMessage.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// A touch closes the emoji frame and makes the input focusable. Returning false
				// lets the normal touch handling open the keyboard.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					frame.setVisibility(FrameLayout.GONE);
				}
				txtMessage.setFocusableInTouchMode(true);
				return false;
			}
		});

		txtMessage.addTextChangedListener(onTextChangedListenerTW);

		btnCamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btnCameraClick();
			}
		});
	}

	void showDetails() {
		// A "product" reference opens a detail dialog, and an "order" reference opens the order
		// screen with the reference as ORDER_ID. Other types do nothing.
		if (thread.referenceType.equals("product")) {
			ProductDetailDialogFragment frag = new ProductDetailDialogFragment(thread.reference, thread);
			frag.show(getActivity().getSupportFragmentManager(), "dialog");
		} else if (thread.referenceType.equals("order")) {
			Intent intent = new Intent(act,MyBuyNowOrderDetailActivityNew.class);
			intent.putExtra("ORDER_ID", thread.reference);
			startActivity(intent);
		}
	}

	void showSuccessDialogAndCloseAct() {
		Toast.makeText(act, act.getString(R.string.message_has_been_sent), Toast.LENGTH_LONG).show();
		act.finish();
	}
	
	void updateItemChanges(){
		adapter.notifyDataSetChanged();
		
		// Three cases. Bottom mode scrolls to the end. After a received message only the flag is
		// reset. Otherwise the list jumps past the rows just prepended: first visible 1, 30 new
		// rows and 1 header give selection 31.
		if(showBottomList) {
			getListView().smoothScrollToPosition(adapter.getCount());
		} else if(!showBottomList && isReceivedMessage) {
			isReceivedMessage = false;
		} else {
			showBottomList = false;
			getListView().setSelection(getListView().getFirstVisiblePosition() + chatMessage.size() + (list.getHeaderViewsCount() - 1));
		}	
	}

	private void showChatMessage() {
		// After a post, one row at offset 0 is read from the store and appended at the end, and
		// the post flag is cleared.
		if(isPostNewMessage) {
			chatMessage=chatMessageViewModel.getChatMessage(act,thread.id,1,0);
			isPostNewMessage = false;
			adapter.insert(chatMessage.get(0), adapter.getCount());
		} else {
			// Each stored row is inserted at the top in turn, so a batch read as [r3, r2, r1] ends
			// as r1, r2, r3 ahead of the rows already shown. "Load earlier" shows only when the
			// batch is a full LIMIT, since a shorter one means no more rows.
			chatMessage=chatMessageViewModel.getChatMessage(act,thread.id,LIMIT,offsetPage);
			if(chatMessage.size() > 0) {
				
				for(int i=0; i < chatMessage.size(); i++) {
					adapter.insert(chatMessage.get(i), 0);
				}
				
				if(chatMessage.size() >= LIMIT) {
					btnLoadMore.setVisibility(Button.VISIBLE);
				} else {
					btnLoadMore.setVisibility(Button.GONE);
				}
				
				updateItemChanges();
			} else {
				btnLoadMore.setVisibility(Button.GONE);
			}
		}
	}

	private void showChatMessage(List<ThreadModel> list) {

		if(list.size() > 0) {
			
			for(int i=0; i < list.size(); i++) {
				adapter.insert(list.get(i), 0);
			}
			
			if(list.size() >= LIMIT) {
				btnLoadMore.setVisibility(Button.VISIBLE);
			} else {
				btnLoadMore.setVisibility(Button.GONE);
			}
			
			
		} else {
			btnLoadMore.setVisibility(Button.GONE);
		}
		updateItemChanges();
	}

	private TextWatcher onTextChangedListenerTW = new TextWatcher() {

		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Non-blank text swaps speech and camera for send. Blank text brings camera back, and
			// brings speech back and hides send only while no post is in flight.
			if (txtMessage.getText().toString().trim().length() > 0) {
				if (isSendEnabled) {
					btnSpeech.setVisibility(ImageButton.GONE);
					btnCamera.setVisibility(ImageButton.GONE);
					btnSend.setVisibility(ImageButton.VISIBLE);
				}
			} else {
				btnCamera.setVisibility(ImageButton.VISIBLE);
				if (isSendEnabled) {
					btnSpeech.setVisibility(ImageButton.VISIBLE);
					btnSend.setVisibility(ImageButton.GONE);
				}
			}
		}
	};

	private void showPrecaution() {
		// The stored value is the earliest time the safety banner may show again, and 0 means
		// never stored. A banner that shows closes itself after 10 seconds, and the next time is
		// set to one day from now.
		long value = PrecautionSharedPref.getNextPrecautionShowTime(act);
		Calendar calendar = Calendar.getInstance();
		/**
		 * First time Check if not exists, if true then show it Store next
		 * value
		 */
		if (value == 0) {
			calendar.add(Calendar.DATE, 1);
			wrapper.setVisibility(View.VISIBLE);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					animateClosePrecaution();
				}
			}, 10000);
			PrecautionSharedPref.setNextPrecautionShowTime(act, calendar.getTimeInMillis());
		} else {
			//Show if it's time
			if (value < calendar.getTimeInMillis()) {
				wrapper.setVisibility(View.VISIBLE);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						animateClosePrecaution();
					}
				}, 10000);
				calendar.add(Calendar.DATE, 1);
				PrecautionSharedPref.setNextPrecautionShowTime(act, calendar.getTimeInMillis());
			}
		}

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {}
}
