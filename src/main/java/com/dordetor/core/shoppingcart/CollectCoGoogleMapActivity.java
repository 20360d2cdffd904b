/*
 * Lets the user find a collection centre on a Google map and returns the chosen one to the calling
 * activity. Typing in the search box is debounced, then sent as a keyword request whose results
 * fill a suggestion list. Picking a suggestion moves the camera, requests nearby centres by
 * coordinate and shows the centre's details in a bottom sheet. Those nearby centres become markers
 * that can also be tapped to select them. The ship-here button returns the selected model as the
 * activity result. Both HTTP replies arrive through onReceiveHttpCallBack and are told apart by
 * their request code.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;
import com.dordetor.core.model.ColleccoOpeningHoursModel;
import com.dordetor.core.model.CollectcoModel;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.OnSingleClickListener;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectCoGoogleMapActivity extends AppCompatActivity implements OnMapReadyCallback, HttpCallBack {
    /**
     * Sent as the radius query parameter of the nearby-centre request whenever findNearest is
     * called without an explicit radius.
     */
    private static final double DEFAULT_MAP_SEARCH_RADIUS = 10;
    /**
     * Debounce delay in milliseconds before a typed keyword is sent; Timer.schedule reads this
     * value as milliseconds.
     */
    private final long DELAY = 800;
    /**
     * Request codes handed to HttpGetAsync and passed back to onReceiveHttpCallBack, which uses
     * them to route a reply to suggestion parsing or marker drawing.
     */
    private int COLLECTCO_SUGGESTION = 74589;
    private int COLLECTCO_NEAREST = 74590;
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout bottom_wrapper;
    private RelativeLayout bottomSheetParent;
    private FloatingActionButton ship_here;
    private ProgressWheel spinner;
    private EditTextLossFocus searchTxt;
    private RecyclerView suggestionsRV;
    private CardView searchWrapper;
    private ImageView clearIC;
    private TextView marker_opening_hours, marker_address, marker_title, addressTV, remarkTV;
    private LinearLayout openingHoursParent;
    private Timer timer;
    private GoogleMap mMap;
    private CollectCoSearchAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Centre currently shown in the sheet, set from a suggestion tap or a marker tap; ship_here
     * returns it and setMarker compares marker coordinates against it.
     */
    private CollectcoModel selectedcollectcoModel;
    /**
     * Keyword suggestions in the same order as the adapter rows, so a row position indexes
     * straight into this list.
     */
    private ArrayList<CollectcoModel> collectcoModels = new ArrayList<>();
    /**
     * Centres drawn as markers; the values in mHashMap are indexes into this list, so both must be
     * rebuilt together.
     */
    private ArrayList<CollectcoModel> collectcoModelsNearest = new ArrayList<>();
    /**
     * Marker of the selected centre; while it is null the sheet callbacks skip the camera and
     * padding changes.
     */
    private Marker selectedmarker;
    private boolean istyped = true;
    private Activity _instance = this;
    /**
     * Maps each drawn marker to its index in collectcoModelsNearest so a marker tap can find its
     * model.
     */
    private HashMap<Marker, Integer> mHashMap = new HashMap<Marker, Integer>();
    /**
     * Last colour scheme applied to the sheet header, kept so repeated calls with the same state
     * do no work.
     */
    private boolean isExpandSheet;

    private boolean isDisplaySheet() {
        return bottomSheetParent.getVisibility() == View.VISIBLE;
    }

    /**
     * Back works in steps: an expanded sheet collapses, any other visible sheet is hidden and the
     * map's markers removed, and only with no sheet showing does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (isDisplaySheet()) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                mMap.clear();
                setShowBottomSheet(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passing zero for both animations closes the activity without an exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Cancels the debounce timer so a pending search task cannot fire after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_collectco_google_map);
        spinner = findViewById(R.id.progressBar1);
        searchTxt = findViewById(R.id.edit_text_search);
        ship_here = findViewById(R.id.marker_ship_here);
        suggestionsRV = findViewById(R.id.suggestionRV);
        searchWrapper = findViewById(R.id.search_wrapper);
        clearIC = findViewById(R.id.clear);
        marker_opening_hours = findViewById(R.id.marker_opening_hours);
        marker_address = findViewById(R.id.marker_address);
        marker_title = findViewById(R.id.marker_title);
        bottom_wrapper = findViewById(R.id.bottom_wrapper);
        bottomSheetParent = findViewById(R.id.bottomSheetLayout);
        addressTV = findViewById(R.id.txt_address);
        remarkTV = findViewById(R.id.txt_remark);
        openingHoursParent = findViewById(R.id.ll_opening_hours);

        // The search bar's icon is turned into a back arrow and acts as the back button, since the
        // toolbar is hidden in initViews.
        ImageView tvCancel = (ImageView) findViewById(R.id.image_search);
        tvCancel.setImageResource(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        initViews();

        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
            Utils.setTranslucentStatusBar(getWindow());
        }

        // The sheet starts hidden; it is only shown once a centre has been selected.
        setShowBottomSheet(false);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; mMap stays null until then.
        mapFragment.getMapAsync(this);

        // Giving the search box focus collapses an open sheet so it does not cover the typing
        // area.
        searchTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isSheetVisible(CollectCoGoogleMapActivity.this) && hasFocus) {
                    getBottomSheetBehavior(CollectCoGoogleMapActivity.this).setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit cancels any pending search first, so emptying the box also drops a
                // search that was queued for the old text.
                try {
                    if (timer != null)
                        timer.cancel();
                    // The trimmed text is searched; the clear icon is shown only while there is
                    // something to clear.
                    String mSearch = getSearchTxt(CollectCoGoogleMapActivity.this).getText().toString().trim();
                    if (!mSearch.isEmpty()) {
                        triggerSearchInput(CollectCoGoogleMapActivity.this, mSearch);
                        getClearIC(CollectCoGoogleMapActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getClearIC(CollectCoGoogleMapActivity.this).setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });
        // Pressing search on the keyboard runs the search at once, bypassing the debounce, then
        // drops focus and hides the keyboard.
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only react to IME actions or key-down events
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Fires for the IME search action or for any key-down event with non-empty
                    // text, so a hardware Enter press on "ab" triggers a search for "ab";
                    // returning true consumes the event.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN))
                            && !v.getText().toString().isEmpty()) {
                        triggerSearchInput(CollectCoGoogleMapActivity.this, v.getText().toString());
                        getSearchTxt(CollectCoGoogleMapActivity.this).clearFocus();
                        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(getSearchTxt(CollectCoGoogleMapActivity.this).getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

        searchWrapper.setVisibility(View.VISIBLE);

        // Empties both the adapter and its backing list before clearing the text; the text change
        // then runs afterTextChanged, which hides the icon too.
        clearIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter(CollectCoGoogleMapActivity.this).clearItemList();
                getCollectcoModels(CollectCoGoogleMapActivity.this).clear();
                getSearchTxt(CollectCoGoogleMapActivity.this).setText("");
                getClearIC(CollectCoGoogleMapActivity.this).setVisibility(View.INVISIBLE);
                getSuggestionsRV(CollectCoGoogleMapActivity.this).setVisibility(View.GONE);
            }
        });

        adapter = new CollectCoSearchAdapter(new ArrayList<CollectcoModel>());
        mLayoutManager = new LinearLayoutManager(this);
        suggestionsRV.setLayoutManager(mLayoutManager);
        suggestionsRV.setAdapter(adapter);
        // Selecting a suggestion commits to that centre and switches the screen from search to
        // map-and-sheet mode.
        adapter.SetOnItemClickListener(new CollectCoSearchAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // The row position indexes collectcoModels directly, which holds only because the
                // adapter was filled from that same list.
                setSelectedModel(CollectCoGoogleMapActivity.this, getCollectcoModels(CollectCoGoogleMapActivity.this).get(position));
                LatLng latLng = new LatLng(getSelectedModel(CollectCoGoogleMapActivity.this).getLat(), getSelectedModel(CollectCoGoogleMapActivity.this).getLng());
                updateMap(CollectCoGoogleMapActivity.this, latLng);
                // Starts the nearby-centre request; its reply draws the markers, including one for
                // this selected centre.
                findNearestFrom(CollectCoGoogleMapActivity.this, latLng);
                updateInfo(CollectCoGoogleMapActivity.this, getSelectedModel(CollectCoGoogleMapActivity.this));
                getAdapter(CollectCoGoogleMapActivity.this).clearItemList();
                getCollectcoModels(CollectCoGoogleMapActivity.this).clear();
                View view = getInstance(CollectCoGoogleMapActivity.this).getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                getSuggestionsRV(CollectCoGoogleMapActivity.this).setVisibility(View.GONE);
                setTyped(CollectCoGoogleMapActivity.this, false);
                setShowBottomSheet(CollectCoGoogleMapActivity.this, true);
                // Runs after the sheet is made visible, because the header height it reads is only
                // available once the sheet is laid out.
                updateSheetPeekHeight(CollectCoGoogleMapActivity.this);
                getSearchTxt(CollectCoGoogleMapActivity.this).clearFocus();
            }
        });
        searchTxt.requestFocus();
    }

    /**
     * These static accessors take the activity as an argument and let the anonymous listener
     * classes reach its private fields and methods.
     */
    static Activity getInstance(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity._instance;
    }

    static CollectCoSearchAdapter getAdapter(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.adapter;
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar is configured and then hidden, so only the home-as-up handling in
        // onOptionsItemSelected stays relevant.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.collect_co_title));
        getSupportActionBar().hide();

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetParent);

        // A peek height of zero keeps the collapsed sheet out of sight until updateSheetPeekHeight
        // sets it to the header height.
        bottomSheetBehavior.setPeekHeight(0);

        // Tapping the header expands the sheet to show the full details.
        bottom_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBottomSheetBehavior(CollectCoGoogleMapActivity.this).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Any drag while a marker is selected applies the expanded colours; settling in
                // the collapsed state switches them back.
                if (getSelectedMarker(CollectCoGoogleMapActivity.this) != null)
                    setBottomSheetContentColor(CollectCoGoogleMapActivity.this, true);
            }

            @Override
            public void onStateChanged(@NonNull final View bottomSheet, int newState) {
                // Layout is re-requested on the next frame so the sheet's content is measured
                // again after the state change.
                bottomSheet.post(new Runnable() {
                    @Override
                    public void run() {
                        bottomSheet.requestLayout();
                        bottomSheet.invalidate();
                    }
                });
                // Without a selected centre there is nothing to frame, so only the relayout above
                // happens.
                if (getSelectedModel(CollectCoGoogleMapActivity.this) == null)
                    return;
                LatLng latlng = new LatLng(getSelectedModel(CollectCoGoogleMapActivity.this).getLat(), getSelectedModel(CollectCoGoogleMapActivity.this).getLng());

                // Expanded: the map is padded between the search bar and the full sheet, zoomed in
                // to level 17 on the centre, and gestures are disabled so dragging acts on the
                // sheet.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (getSelectedMarker(CollectCoGoogleMapActivity.this) == null)
                        return;
                    getSelectedMarker(CollectCoGoogleMapActivity.this).showInfoWindow();
                    getMap(CollectCoGoogleMapActivity.this).setPadding(0, getSearchWrapper(CollectCoGoogleMapActivity.this).getHeight(), 0, getBottomSheetParent(CollectCoGoogleMapActivity.this).getHeight());
                    getMap(CollectCoGoogleMapActivity.this).animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17), 1000, null);

                    getMap(CollectCoGoogleMapActivity.this).getUiSettings().setAllGesturesEnabled(false);
                    setBottomSheetContentColor(CollectCoGoogleMapActivity.this, true);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (getSelectedMarker(CollectCoGoogleMapActivity.this) == null)
                        return;
                    getSelectedMarker(CollectCoGoogleMapActivity.this).showInfoWindow();
                    // Collapsed: the bottom padding shrinks to the header height, the zoom returns
                    // to level 14 and map gestures are enabled again.
                    getMap(CollectCoGoogleMapActivity.this).setPadding(0, getSearchWrapper(CollectCoGoogleMapActivity.this).getHeight(), 0, getBottomWrapper(CollectCoGoogleMapActivity.this).getHeight());
                    getMap(CollectCoGoogleMapActivity.this).animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14), 1000, null);
                    getMap(CollectCoGoogleMapActivity.this).getUiSettings().setAllGesturesEnabled(true);
                    setBottomSheetContentColor(CollectCoGoogleMapActivity.this, false);
                }

            }

        });

        // Returns the selected centre to the caller: the model is put as a Parcelable under
        // "RESULT" inside a Bundle, which is itself stored under the extra "RESULT".
        ship_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("RESULT", getSelectedModel(CollectCoGoogleMapActivity.this));
                i.putExtra("RESULT", bundle);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    static void setSelectedMarker(CollectCoGoogleMapActivity collectCoGoogleMapActivity, Marker marker) {
        collectCoGoogleMapActivity.selectedmarker = marker;
    }

    static void findNearestFrom(CollectCoGoogleMapActivity collectCoGoogleMapActivity, LatLng position) {
        collectCoGoogleMapActivity.findNearest(position);
    }

    private void findNearest(LatLng position) {
        findNearest(position, DEFAULT_MAP_SEARCH_RADIUS);
    }

    static void triggerSearchInput(CollectCoGoogleMapActivity collectCoGoogleMapActivity, String mSearch) {
        collectCoGoogleMapActivity.getSearchInput(mSearch);
    }

    static boolean isSheetVisible(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.isDisplaySheet();
    }

    static void triggerUserSearch(CollectCoGoogleMapActivity collectCoGoogleMapActivity, String mSearch) {
        collectCoGoogleMapActivity.loadUserSearch(mSearch);
    }

    /**
     * Debounces keyword searches: each call replaces the pending task, so a request is sent only
     * once the text has stayed unchanged for DELAY. The text must be non-empty after trimming and
     * at least two characters long, so typing "a" schedules nothing while "ab" does.
     */
    private void getSearchInput(final String mSearch) {
        if (!searchTxt.getText().toString().trim().isEmpty() && searchTxt.length() >= 2) {
            if (timer != null) {
                timer.cancel();
            }
            // A cancelled Timer cannot schedule again, so a fresh one is created for every
            // keystroke.
            timer = new Timer();
            timer.schedule(isStopTyping(mSearch), DELAY);
        }
    }


    /**
     * The task runs on the Timer's background thread, which is why the view change is posted to
     * the UI thread while loadUserSearch is called directly.
     */
    private TimerTask isStopTyping(final String mSearch) {
        return new TimerTask() {
            @Override
            public void run() {
                if (!mSearch.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSuggestionsRV(CollectCoGoogleMapActivity.this).setVisibility(View.GONE);
                        }
                    });
                    triggerUserSearch(CollectCoGoogleMapActivity.this, mSearch);
                }
            }
        };

    }


    static BottomSheetBehavior getBottomSheetBehavior(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.bottomSheetBehavior;
    }

    static RelativeLayout getBottomSheetParent(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.bottomSheetParent;
    }

    static LinearLayout getBottomWrapper(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.bottom_wrapper;
    }

    /**
     * Sends the keyword request, which the keyword passes through Utils.uriencode before being
     * appended as the keyword parameter. It can run on the Timer thread, so all view and map work
     * is posted with runOnUiThread.
     */
    private void loadUserSearch(String mSearch) {
        String userUrl = DordetorAPI.getCollectCoCenterByKeyword() + "?keyword=" + Utils.uriencode(mSearch);
        HttpGetAsync async = new HttpGetAsync(this, this, COLLECTCO_SUGGESTION);
        async.setShowCrouton(false);
        // Clears the previous results, the map, the nearby list and the marker index together so
        // no stale marker keeps an index into the emptied list.
        if (collectcoModels != null && mHashMap != null && collectcoModelsNearest != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCollectcoModels(CollectCoGoogleMapActivity.this).clear();
                    getMap(CollectCoGoogleMapActivity.this).clear();
                    getCollectcoModelsNearest(CollectCoGoogleMapActivity.this).clear();
                    getMarkerIndexMap(CollectCoGoogleMapActivity.this).clear();
                }
            });
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSpinner(CollectCoGoogleMapActivity.this).setVisibility(View.VISIBLE);
            }
        });

        // Runs on the shared thread pool so concurrent requests are not queued behind one another
        // on the serial executor.
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userUrl);
    }

    static ImageView getClearIC(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.clearIC;
    }

    static ArrayList<CollectcoModel> getCollectcoModels(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.collectcoModels;
    }

    static ArrayList<CollectcoModel> getCollectcoModelsNearest(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.collectcoModelsNearest;
    }

    static HashMap<Marker, Integer> getMarkerIndexMap(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.mHashMap;
    }

    static GoogleMap getMap(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.mMap;
    }

    static EditTextLossFocus getSearchTxt(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.searchTxt;
    }

    static CardView getSearchWrapper(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.searchWrapper;
    }

    static void setBottomSheetContentColor(CollectCoGoogleMapActivity collectCoGoogleMapActivity, boolean isExpand) {
        collectCoGoogleMapActivity.setBottomSheetContentColor(isExpand);
    }

    /**
     * Repaints the sheet header for the expanded or collapsed look: expanded uses a primary-colour
     * header with white text and a white button with a primary-tinted icon, collapsed swaps these
     * back.
     */
    private void setBottomSheetContentColor(boolean isExpand) {
        if (isExpandSheet == isExpand) return;

        isExpandSheet = isExpand;

        if (isExpand) {
            bottom_wrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dordetor));
            marker_title.setTextColor(ContextCompat.getColor(this, R.color.white));
            marker_address.setTextColor(ContextCompat.getColor(this, R.color.white));
            ship_here.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            DrawableCompat.setTintList(DrawableCompat.wrap(ship_here.getDrawable()),
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_dordetor)));
        } else {
            bottom_wrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            marker_title.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
            marker_address.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
            ship_here.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_dordetor)));
            DrawableCompat.setTintList(DrawableCompat.wrap(ship_here.getDrawable()),
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        }
    }

    /**
     * Adds one titled marker at the model's coordinates and returns it so the caller can record
     * its index.
     */
    private Marker setMarker(CollectcoModel collectcoModel) {
        LatLng package_center = new LatLng(collectcoModel.getLat(), collectcoModel.getLng());
        return mMap.addMarker(new MarkerOptions().position(package_center)
                .title(collectcoModel.getName()));
    }

    static void setShowBottomSheet(CollectCoGoogleMapActivity collectCoGoogleMapActivity, boolean isShow) {
        collectCoGoogleMapActivity.setShowBottomSheet(isShow);
    }

    /**
     * Shows or hides the sheet, the ship-here button and the top shadow as one unit.
     */
    private void setShowBottomSheet(boolean isShow) {
        bottomSheetParent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ship_here.setVisibility(isShow ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottom_sheet_top_shadow).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    static CollectcoModel getSelectedModel(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.selectedcollectcoModel;
    }

    static Marker getSelectedMarker(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.selectedmarker;
    }

    static void updateInfo(CollectCoGoogleMapActivity collectCoGoogleMapActivity, CollectcoModel model) {
        collectCoGoogleMapActivity.updateInfo(model);
    }

    /**
     * Fills the sheet from a model: title, "city, state" line, address, remark and one inflated
     * row per opening-hours entry.
     */
    private void updateInfo(CollectcoModel model) {
        marker_title.setText(model.getName());
        marker_address.setText(model.getCity() + ", " + model.getState());

        String opening_hours = "";
        String remark = model.getRemark();

        addressTV.setText(model.getAddress());
        // A missing or blank remark is shown as "-".
        remarkTV.setText(remark == null || remark.trim().isEmpty() ? "-" : remark);

        // Old rows are removed first so selecting another centre does not stack its hours under
        // the previous ones.
        openingHoursParent.removeAllViews();

        ArrayList<ColleccoOpeningHoursModel> openingHours = model.getOpening_hours();

        for (int i = 0; i < openingHours.size(); i++) {
            ColleccoOpeningHoursModel c = openingHours.get(i);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_collectco_opening_hours, null, true);

            TextView week = view.findViewById(R.id.txt_week);
            TextView time = view.findViewById(R.id.txt_opening_hours);
            week.setText(Utils.capitalize(c.getDay()));

            // An open value of "undefined" marks the day as closed; such days are left out of the
            // summary text.
            if (c.getOpen() != null && c.getOpen().equals("undefined")) {
                time.setText(getString(R.string.closed_cap));
            } else {
                // With open "09:00" and close "18:00", the row reads "09:00 - 18:00" and the
                // summary gains a line "<day> : 09:00 until 18:00".
                opening_hours += Utils.capitalize(c.getDay()) + " : " + c.getOpen() + " until " + c.getClose() + "\n";
                time.setText(c.getOpen() + " - " + c.getClose());
            }

            openingHoursParent.addView(view);
        }

        marker_opening_hours.setText(opening_hours);
    }

    static void updateMap(CollectCoGoogleMapActivity collectCoGoogleMapActivity, LatLng latLng) {
        collectCoGoogleMapActivity.updateMap(latLng);
    }

    /**
     * Animates to zoom level 14 over 1000 ms and collapses the sheet so the header stays visible.
     */
    private void updateMap(LatLng latLng) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14), 1000, null);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    static void updateSheetPeekHeight(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        collectCoGoogleMapActivity.updateSheetPeekHeight();
    }

    /**
     * Sets the collapsed sheet height to the header's height so only the header peeks above the
     * map.
     */
    private void updateSheetPeekHeight() {
        bottom_wrapper.requestLayout();
        bottom_wrapper.invalidate();
        // If the header has not been laid out yet, getHeight returns 0 and the listener below
        // supplies the real height.
        bottomSheetBehavior.setPeekHeight((bottom_wrapper.getHeight()));
        if (bottom_wrapper.getHeight() == 0) {
            // Not laid out yet: take the header height once the layout pass has run.
            bottom_wrapper.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    getBottomSheetBehavior(CollectCoGoogleMapActivity.this).setPeekHeight(bottom - top);
                }
            });
        }
        // Collapsing afterwards makes the sheet settle at the new peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    static ProgressWheel getSpinner(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.spinner;
    }

    static RecyclerView getSuggestionsRV(CollectCoGoogleMapActivity collectCoGoogleMapActivity) {
        return collectCoGoogleMapActivity.suggestionsRV;
    }

    static void setTyped(CollectCoGoogleMapActivity collectCoGoogleMapActivity, boolean typed) {
        collectCoGoogleMapActivity.istyped = typed;
    }

    static void setSelectedModel(CollectCoGoogleMapActivity collectCoGoogleMapActivity, CollectcoModel collectcoModel) {
        collectCoGoogleMapActivity.selectedcollectcoModel = collectcoModel;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this callback mMap is null, so map work from other paths depends on it having run.
        mMap = googleMap;

        // Move the camera to the default location
        LatLng defaultLocation = new LatLng(3.139, 101.6869);
        // Starts at a fixed default coordinate and zoom level 14 before any centre is selected.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(14);
        mMap.animateCamera(zoom);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);

        // Tapping a marker selects its centre: the index from mHashMap finds the model in
        // collectcoModelsNearest, which then fills and shows the sheet.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int index = getMarkerIndexMap(CollectCoGoogleMapActivity.this).get(marker);
                setSelectedMarker(CollectCoGoogleMapActivity.this, marker);
                CollectcoModel model = getCollectcoModelsNearest(CollectCoGoogleMapActivity.this).get(index);
                setSelectedModel(CollectCoGoogleMapActivity.this, model);
                updateInfo(CollectCoGoogleMapActivity.this, getSelectedModel(CollectCoGoogleMapActivity.this));
                setShowBottomSheet(CollectCoGoogleMapActivity.this, true);
                getBottomSheetBehavior(CollectCoGoogleMapActivity.this).setState(BottomSheetBehavior.STATE_COLLAPSED);
                updateSheetPeekHeight(CollectCoGoogleMapActivity.this);
                // Returning false keeps the map's default marker handling, which centres the
                // camera on the marker and opens its info window.
                return false;
            }
        });

        // A tap on empty map collapses the sheet back to its header.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                getBottomSheetBehavior(CollectCoGoogleMapActivity.this).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both replies are expected as a JSON object with a "data" array. The spinner is hidden before
     * parsing, so a malformed reply only logs and leaves the previous views in place.
     */
    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if (requestCode == COLLECTCO_SUGGESTION) {
            try {
                spinner.setVisibility(View.INVISIBLE);
                JSONObject mRootObj = new JSONObject(result);
                JSONArray mJSONArray = mRootObj.getJSONArray("data");
                collectcoModels.clear();

                if (mJSONArray.length() > 0) {

                    for (int i = 0; i < mJSONArray.length(); i++) {

                        JSONObject json = mJSONArray.getJSONObject(i);
                        CollectcoModel c = new CollectcoModel(json);
                        collectcoModels.add(c);
                        // Setting i to the length ends the loop after index 3, so at most four
                        // suggestions are kept; ten results give four rows.
                        if (i == 3) {
                            i = mJSONArray.length();// stop adding
                        }

                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSuggestionsRV(CollectCoGoogleMapActivity.this).setVisibility(View.VISIBLE);
                            // The adapter receives the same list that item clicks index, keeping
                            // rows and models aligned.
                            getAdapter(CollectCoGoogleMapActivity.this).changeItemList(getCollectcoModels(CollectCoGoogleMapActivity.this));
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSuggestionsRV(CollectCoGoogleMapActivity.this).setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception e) {
                LLog.d("debugapp", "NOT A VALID JSON FORM || " + e.toString());
            }
        } else if (requestCode == COLLECTCO_NEAREST) {
            try {
                spinner.setVisibility(View.INVISIBLE);
                JSONObject mRootObj = new JSONObject(result);
                JSONArray mJSONArray = mRootObj.getJSONArray("data");
                // The selected model is appended after the server results, so it is drawn and
                // indexed like any other centre; an empty array draws nothing, the selected centre
                // included.
                collectcoModelsNearest.clear();

                if (mJSONArray.length() > 0) {

                    for (int i = 0; i < mJSONArray.length(); i++) {

                        JSONObject json = mJSONArray.getJSONObject(i);
                        CollectcoModel c = new CollectcoModel(json);
                        collectcoModelsNearest.add(c);
                    }

                    collectcoModelsNearest.add(selectedcollectcoModel); // add current selected model

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setMarker(CollectCoGoogleMapActivity.this, getCollectcoModelsNearest(CollectCoGoogleMapActivity.this));
                        }
                    });
                }
            } catch (Exception e) {
                LLog.d("debugapp", "NOT A VALID JSON FORM || " + e.toString());
            }
        }
    }

    /**
     * Requests centres within radius of a point, with the coordinates and radius appended as lat,
     * lng and radius query parameters.
     */
    private void findNearest(final LatLng position, double radius) {
        String userUrl = DordetorAPI.getCollectCoCenterByCoordinate() + "?lat=" + position.latitude + "&lng=" + position.longitude + "&radius=" + radius;
        HttpGetAsync async = new HttpGetAsync(this, this, COLLECTCO_NEAREST);
        async.setShowCrouton(false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSpinner(CollectCoGoogleMapActivity.this).setVisibility(View.VISIBLE);
            }
        });

        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userUrl);

        // The suggestions are dropped once a centre has been chosen, since the nearby list
        // replaces them.
        collectcoModels.clear();
    }

    static void setMarker(CollectCoGoogleMapActivity collectCoGoogleMapActivity, ArrayList<CollectcoModel> collectcoModelsNearest) {
        collectCoGoogleMapActivity.setMarker(collectcoModelsNearest);
    }

    /**
     * Draws one marker per nearby centre and records its list index in mHashMap for marker taps.
     */
    private void setMarker(ArrayList<CollectcoModel> collectcoModelsNearest) {

        for (int i = 0; i < collectcoModelsNearest.size(); i++) {
            final CollectcoModel collectcoModel = collectcoModelsNearest.get(i);
            Marker marker = setMarker(collectcoModel);
            mHashMap.put(marker, i);

            // A marker whose coordinates exactly equal the selected model's is treated as the
            // selected one: the camera moves there, its info window opens, and if several match
            // the last one processed becomes selectedmarker.
            if (selectedcollectcoModel.getLat() == collectcoModel.getLat() && selectedcollectcoModel.getLng() == collectcoModel.getLng()) {
                LatLng updated = new LatLng(collectcoModel.getLat(), collectcoModel.getLng());
                updateMap(updated);
                marker.showInfoWindow();
                selectedmarker = marker;
            }
        }
    }
}
