/*
 * Shows a paged list of message threads of one type, fills it from a local store, and refreshes
 * that store from a remote thread list API. Each load runs getThreads, which first draws the
 * stored page through showThreads and then requests the same page over HTTP. onReceiveHttpCallBack
 * then writes the parsed threads into the store and calls showThreads again. The scroll listener,
 * the refresh actions and the response handler share currentPage, offsetPage, isLoading and the
 * reset flag, which keep the API page and the store offset in step. The first load waits for the
 * first layout pass, and while the fragment is resumed a handler redraws the list every minute.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordetor.buyer.R;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageViewModel;
import com.dordetor.core.sql.ThreadMessageDataSource;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ThreadsFragment extends Fragment implements HttpCallBack {

    public static final String urlBase = "https://imapi.market.example/";
    private static final int THREAD_REQ = 5342;
    /**
     * Page size, used both as the API limit and as the step of offsetPage, so page n reads the
     * store from offset (n - 1) * 30.
     */
    private static final int LIMIT = 30;
    private Activity _instance;
    private ListView list;
    /**
     * Stops the scroll listener from asking for another page. showThreads clears it only when it
     * finds stored rows and sets it when a page comes back empty.
     */
    private boolean isLoading = false;
    ThreadMessageDataSource threadMessageDS;
    ThreadsAdapter adapter;
    List<ThreadModel> threads;
    List<ThreadModel> threadsMessage;
    /**
     * currentPage is the 1-based page sent to the API, and offsetPage is the matching row offset
     * into the local store.
     */
    private int currentPage = 1;
    private RelativeLayout emptyView;
    private int offsetPage = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String messageType;

    /**
     * Builds the Basic authorization value from the user name and login token joined by "##"
     * inside fixed prefix and suffix strings. The bytes use the platform default charset and are
     * Base64-encoded without line breaks.
     */
    public static String getApiKey(Activity activity) {
        return Base64.encodeToString(("SALT_PREFIX" + User.getUserName(activity) + "##" + User.getUserLoginToken(activity) + "SALT_SUFFIX").getBytes(), Base64.NO_WRAP);
    }

    private boolean cancelHttpCallBack = false;

    /**
     * Set by the refresh actions, onDestroy and page-one responses; the next showThreads empties
     * the adapter, returns to page one and clears the flag.
     */
    private boolean reset = false;
    final Handler handler = new Handler();
    private final int MINUTES = 60000; // 1 min

    /**
     * Schedules the list to be redrawn every minute so displayed times stay current
     */
    private void updateTimePerMinute() {

        handler.postDelayed(runnable, MINUTES);

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Redraws the rows so displayed times move on, then posts itself again, so it repeats
            // each minute until onPause removes it.
            adapter.notifyDataSetChanged();

            // schedule task again
            handler.postDelayed(this, MINUTES);

            Utils.logOnlyInDevelopment("wwwww2", "notify~");
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        adapter.notifyDataSetChanged();

        // Paired with removeCallbacks in onPause, so each resume queues only one repeating redraw.
        updateTimePerMinute();
    }

    @Override
    public void onPause() {
        super.onPause();

        handler.removeCallbacks(runnable);
    }


    void showThreads() {
        // A pending reset empties the adapter and restarts paging before the store is read, so the
        // read below starts at offset 0.
        if (isResetAdapter()) {
            adapter.clear();
            resetAdapter(false);
            currentPage = 1;
            offsetPage = 0;

        }

        ThreadMessageViewModel threadMessageViewModel = new ViewModelProvider(this).get(ThreadMessageViewModel.class);
        // Reads up to LIMIT stored threads of messageType from offsetPage; with offsetPage 30 this
        // is the second page.
        threadsMessage = threadMessageViewModel.getThreadMessage(_instance, LIMIT, offsetPage, messageType);

        if (threadsMessage.size() != 0) {
            for (int i = 0; i < threadsMessage.size(); i++) {
                adapter.add(threadsMessage.get(i));
            }
            adapter.notifyDataSetChanged();
            isLoading = false;

            /**
             * Open the thread whose subject was passed in the launching intent
             */
            if (_instance.getIntent().hasExtra("SUBJECT")) {
                // Opens the first thread on this page whose subject equals the SUBJECT extra. The
                // extra is removed only after the chat opens, so for a logged-out user it is
                // matched again on later loads.
                for (final ThreadModel thread : threadsMessage) {
                    if (thread.subject.equals(_instance.getIntent().getStringExtra("SUBJECT"))) {
                        if (User.isLoggedIn(_instance)) {
                            Intent chatClicked = new Intent(_instance, ChatActivityOld.class);
                            chatClicked.putExtra("thread", thread);
                            startActivity(chatClicked);
                            _instance.getIntent().removeExtra("SUBJECT");
                        } else {
                            startActivityForResult(new Intent(_instance, LoginActivity.class), 602);
                        }
                        break;
                    }
                }
            }

        } else {
            // An empty page leaves isLoading true, so reaching the list end requests no further
            // pages.
            isLoading = true;
        }

    }

    public void getThreads() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        // Resets the counters before showThreads reads the store and before the URL below is built
        // from currentPage.
        if (isResetAdapter()) {
            currentPage = 1;
            offsetPage = 0;
        }

        // The stored page is drawn at once, before the network reply arrives.
        showThreads();

        HttpGetAsync getThreads = new HttpGetAsync(_instance, this, THREAD_REQ);
        getThreads.setShowCrouton(false);
        getThreads.setSecureProtocol(true);

        if (User.isLoggedIn(_instance)) {
            // The header is only added for a logged-in user; otherwise the request is sent without
            // it.
            getThreads.addHeaderField("Authorization", "Basic " + getApiKey(_instance));
        }

        String url = urlBase + "api/thread/list?page=" + currentPage + "&limit=" + LIMIT + "&type=" + messageType;
        // Without a network connection the spinner stops and only the stored threads stay shown.
        if (Utils.checkNetworkAvailableAndAlert(_instance)) {
            getThreads.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        threads = new ArrayList<ThreadModel>();
        // threads is the list handed to the adapter, and item clicks index into it by position.
        adapter = new ThreadsAdapter(_instance, R.layout.thread_list_new, threads);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            int topPosition;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Once scrolling stops, pull-to-refresh is enabled only when the first
                        // row's top is at or below the list top, meaning the list is at its start.
                        mSwipeRefreshLayout.setEnabled(topPosition >= 0);
                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:
                        mSwipeRefreshLayout.setEnabled(false);
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                if (list.getAdapter() != null && list.getChildCount() != 0) {
                    topPosition = list.getChildAt(0).getTop();

                    // Fires when the last row is visible. For example, first row 25 with 5 visible
                    // of 30 total loads page 2 at offset 30. isLoading is set first so later
                    // scroll events don't request again before the page arrives.
                    if ((visibleItemCount + firstVisibleItem) == totalItemCount && !isLoading) {
                        isLoading = true;


                        currentPage += 1;
                        offsetPage += LIMIT;

                        getThreads();
                    }
                } else {
                    topPosition = 0;
                }
            }
        });

        // The first load waits for the first layout pass, and the listener removes itself so the
        // load runs once.
        mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getThreads();

                mSwipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A logged-out user is sent to login with request code 602 instead of the chat.
                if (User.isLoggedIn(_instance)) {
                    Intent chatClicked = new Intent(_instance, ChatActivityOld.class);
                    chatClicked.putExtra("thread", threads.get(position));
                    chatClicked.putExtra("messageType", messageType);
                    startActivity(chatClicked);
                } else {
                    startActivityForResult(new Intent(_instance, LoginActivity.class), 602);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _instance = getActivity();
        threadMessageDS = new ThreadMessageDataSource(getActivity());

        setHasOptionsMenu(true);

        Bundle extras = getArguments();
        if (extras != null) {
            // Without arguments or a messageType argument, the inbox type is used.
            messageType = extras.getString("messageType", "inbox");
        } else {
            messageType = "inbox";
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.dordetor.core.R.menu.refresh, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_thread_2, container, false);

        list = (ListView) v.findViewById(android.R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        emptyView = (RelativeLayout) v.findViewById(android.R.id.empty);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Marks a reset and stops later HTTP replies from touching the destroyed views.
        resetAdapter(true);
        cancelHttpCallBack = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == com.dordetor.core.R.id.refresh) {

            // The menu refresh behaves like pull-to-refresh: a reset followed by a full reload
            // from page one.
            resetAdapter(true);
            getThreads();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(String response, int request) {
        // After onDestroy every reply is ignored.
        if (cancelHttpCallBack) {
        } else {

            // The response strings timeout and connection end the load with only the spinner
            // stopped, keeping the stored rows on screen.
            if (response.equals("timeout") || response.equals("connection")) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            // A plist carrying an Error key ends the load; a body that fails to parse as a plist
            // falls through to thread parsing.
            try {
                HashMap<String, Object> plist = (HashMap<String, Object>) Plist.objectFromXml(response);
                if (plist.containsKey("Error")) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
            } catch (XmlParseException e) {
            }

            if (request == THREAD_REQ) {
                try {
                    MessagesXmlParser mp = new MessagesXmlParser();
                    List<ThreadModel> list = mp.parseThreads(new ByteArrayInputStream(response.getBytes(Charset.forName("UTF-8"))));

                    // Parsed threads are written to the store first, so the showThreads call below
                    // reads them back.
                    ThreadModel.syncThreadMessage(_instance, list, messageType);

                    // Page one replaces everything: the reset flag makes showThreads clear the
                    // adapter and restart at offset 0. Later pages drop rows from offsetPage
                    // onward, for example rows from 30 on for page 2, so the re-read page isn't
                    // shown twice.
                    if (currentPage == 1) {
                        resetAdapter(true);
                        adapter.clear();
                    } else if (threads.size() > offsetPage) {
                        threads.subList(offsetPage, threads.size()).clear();
                    }

                    showThreads();

                    mSwipeRefreshLayout.setRefreshing(false);

                    Utils.logOnlyInDevelopment("ChatFragment", "API Result : " + response);
                } catch (XmlPullParserException e) {
                    Utils.printException(e);
                    // A parse failure stops the spinner and leaves the already stored rows in
                    // place.
                    mSwipeRefreshLayout.setRefreshing(false);
                } catch (IOException e) {
                    Utils.printException(e);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list.setVisibility(View.VISIBLE);

        // Starts paging at page one before the first layout-triggered load.
        currentPage = 1;

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sets the reset flag so getThreads reloads from page one and
                // showThreads clears the old rows.
                resetAdapter(true);
                getThreads();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);
    }

    private boolean isResetAdapter() {
        return reset;
    }

    private void resetAdapter(boolean value) {
        reset = value;
    }
}
