/*
 * Shows voucher outlets as red markers on a Google map, with two bottom sheets layered over it: a
 * list of outlets and a detail panel for one outlet. The outlets come from fragment arguments in
 * onCreateView. The list adapter, the markers and the marker-click lookup all read the same list.
 * onCreateView builds both sheets and gives the adapter both sheet behaviours and this fragment;
 * onMapReady then adds the markers and frames the camera. The field ListBottomStatus records the
 * list sheet's size mode, and each mode change resizes the sheet and, after a short delay, sets
 * the map's bottom padding to match. The detail panel offers dialing, sharing the address and
 * driving directions.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.R;
import com.dordetor.core.model.EvoucherOutletModel;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements HttpCallBack to parse responses tagged GET_OUTLET_DATA; OnMapReadyCallback delivers
 * the map once getMapAsync in onCreateView finishes.
 */
public class EVoucherMapFragment extends Fragment implements HttpCallBack,OnMapReadyCallback{

    /**
     * Tap target for dialing; setOutletDetail replaces its click listener each time it shows an
     * outlet.
     */
    private LinearLayout dial_outlet_linear;
    /**
     * Root view inflated in onCreateView, kept so setOutletDetail can look up the address row
     * later.
     */
    private View view;
    /**
     * Outlets to display, starting empty and replaced by the argument list when one is given; the
     * first entry's location becomes latLng, so order matters.
     */
    private ArrayList <EvoucherOutletModel> dummyOutlets;
    /**
     * Location of the first outlet; when non-null, onMapReady zooms to it instead of fitting all
     * markers into view.
     */
    private LatLng latLng;

    /**
     * Outlet list adapter, which also stores the list's previous sheet state and the selected
     * outlet's location read by back, close and directions.
     */
    private EVoucherMapListAdapter eVoucherMapListAdapter;

    /**
     * Behaviour of the list sheet, shared with the adapter so list taps can move it.
     */
    private BottomSheetBehavior bottomOutletListBehaviour;
    private LinearLayout bottomOutletsList;
    private LinearLayout bottomOutletsDetail;
    private LinearLayout bottom_sheet_outlet_wrapper;

    /**
     * Behaviour of the detail sheet, also handed to the adapter.
     */
    private BottomSheetBehavior bottomOutletDetailBehaviour;
    private GoogleMap mMap;
    //outlet detail
    private TextView outlet_detail_title;
    private TextView outlet_detail_status;
    private TextView outlet_detail_address_1;
    private TextView outlet_detail_phone_no;
    /**
     * Debug labels that echo the current slide offset of the list and detail sheets.
     */
    private TextView bottomListoffset;
    private TextView bottomListoffset1;

    /**
     * Size mode of the list sheet, holding one of the three constants below; closing the detail
     * panel reads it to choose the map padding.
     */
    private int ListBottomStatus;
    /**
     * By screen share: full mode is 9/10 tall, half mode peeks at 1/2, quarter mode is a
     * half-screen sheet peeking at 3/10.
     */
    private int FULLY_EXPAND = 1;
    private int HALF_EXPAND = 2;
    private int QUARTER_EXPAND = 3;

    private Intent intent;

    /**
     * Trimmed phone number of the outlet in the detail panel; the dial listener reads this field
     * when tapped.
     */
    private String currentPhone;

    /**
     * Top padding passed in every map setPadding call.
     */
    private int toolbarHeight;

    /**
     * Zoom level used when animating to the first outlet.
     */
    private static final int zoomCamera = 15;

    /**
     * Request code that onReceiveHttpCallBack matches; responses with other codes are ignored.
     */
    private static int GET_OUTLET_DATA = 1015;


    /**
     * Sets or clears only the given bits in the window's layout flags and writes the params back
     * with setAttributes so the change applies. Example: on=false with FLAG_TRANSLUCENT_STATUS
     * clears that bit and leaves every other flag as it was.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Height of the whole display from system resources, not of this window; every sheet height,
     * peek and map padding below is a fraction of it.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    //create method to handle back button press

    public void onBackPressed() {
        //outlet detail is expanded

            if (bottomOutletDetailBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // Acts only when the detail sheet is expanded; otherwise the call does nothing.
                // Shows the list again and restores it to the state saved in the adapter, then
                // hides the detail sheet, which must be made hideable first for STATE_HIDDEN to
                // take effect.
                bottomOutletsList.setVisibility(View.VISIBLE);
                bottomOutletDetailBehaviour.setHideable(true);
                bottomOutletListBehaviour.setState(eVoucherMapListAdapter.getPreviousState());
                bottomOutletListBehaviour.setHideable(false);
                bottomOutletDetailBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Bottom padding follows the list mode: quarter mode uses 32% of the screen, e.g.
                // 2000/100*32 = 640 px on a 2000 px screen; any other mode uses half, 1000 px.
                if (ListBottomStatus == QUARTER_EXPAND) {
                    //delay 50ms to setpadding
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 100 * 32);
                        }
                    }, 50);
                }else {
                    //delay 50ms to setpadding
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 2);
                        }
                    }, 50);
                }
            }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Empty list so the adapter and map code work on a non-null list when no outlet argument
        // arrives.
        dummyOutlets = new ArrayList<EvoucherOutletModel>(){};


    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map_e_voucher, container, false);
        dial_outlet_linear = view.findViewById(R.id.dial_outlet_linear);

        View dark_transparent_background = view.findViewById(R.id.dark_transparent_background);

        Toolbar toolbar = view.findViewById(R.id.toolbar);


        // The 'outlet' key is checked before 'outletInTab'. With 'outlet', the toolbar becomes the
        // action bar with an up arrow and an empty title and gets 30 px top padding. With
        // 'outletInTab', the toolbar and dark background are hidden. With neither key, the empty
        // list from onCreate stays.
        if(getArguments()!=null)
        {
            if(getArguments().getParcelableArrayList("outlet")!=null)
            {
               dummyOutlets = getArguments().getParcelableArrayList("outlet");

                //show arrow back button
                if(getActivity() != null){
                    ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
                    ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");
                }
                toolbar.setPadding(0,30,0,0);

            }
            else if(getArguments().getParcelableArrayList("outletInTab")!=null)
            {
                dummyOutlets = getArguments().getParcelableArrayList("outletInTab");
                dark_transparent_background.setVisibility(View.GONE);

                toolbar.setVisibility(View.GONE);
            }
        }

        // Only the first outlet is consulted; latLng stays null if that outlet has no location.
        if(dummyOutlets != null && !dummyOutlets.isEmpty())
            latLng = dummyOutlets.get(0).getOutletLatLng();


        //Set Map
        SupportMapFragment mapFragment = (SupportMapFragment ) getChildFragmentManager().findFragmentById(R.id.map);

        /**需要使用getChildFragmentManager()去初始化
        因为使用getFragmentManager()无法找到在Fragment中的mapFragment*/
        if (mapFragment != null) {
            // onMapReady receives the map later; until then mMap is null, which is why every
            // delayed padding task checks it.
            mapFragment.getMapAsync(this);
        }

        RecyclerView recyclerView = view.findViewById(R.id.e_voucher_outlet_recycle_view);
        // The adapter is created only when an activity is attached, and the setter calls further
        // down use it without a null check.
        if(getActivity() != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            eVoucherMapListAdapter = new EVoucherMapListAdapter(getActivity().getApplicationContext(), dummyOutlets);
            recyclerView.setAdapter(eVoucherMapListAdapter);
        }


        if(getActivity() != null){
            // Stable fullscreen layout lets content draw behind the status bar; together with the
            // cleared translucent flag and transparent colour below, the map shows through the
            // status bar.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        if(getActivity() != null){
            setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        bottomOutletsList = view.findViewById(R.id.bottom_sheet_outlet_list);
        bottomOutletListBehaviour = BottomSheetBehavior.from(bottomOutletsList);
        bottomOutletListBehaviour.setHideable(true);

        // List taps are handled by the adapter, so it receives the list sheet behaviour here and
        // the detail behaviour and this fragment below.
        eVoucherMapListAdapter.setBottomOutletListBehaviour(bottomOutletListBehaviour);

        bottomOutletsDetail = view.findViewById(R.id.bottom_sheet_outlet_detail);
        bottom_sheet_outlet_wrapper = view.findViewById(R.id.bottom_sheet_outlet_wrapper);
        bottomOutletDetailBehaviour = BottomSheetBehavior.from(bottomOutletsDetail);
        bottomOutletDetailBehaviour.setHideable(false);

        eVoucherMapListAdapter.setBottomOutletDetaiBehaviour(bottomOutletDetailBehaviour);
        eVoucherMapListAdapter.seteVoucherMapActivity(this);

        bottomListoffset = view.findViewById(R.id.bottomListoffset);
        bottomListoffset1 = view.findViewById(R.id.bottomListoffset1);

        // The view has not been measured yet at this point, so this peek is 0 until
        // setBottomOutletDetailBehaviourToExpand resets it from a real measurement.
        bottomOutletDetailBehaviour.setPeekHeight(bottomOutletsDetail.getMeasuredHeight());
        bottomOutletDetailBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);

        //list height * 9/10
        ViewGroup.LayoutParams layoutParams1 = bottomOutletsList.getLayoutParams();
        // Example: 2000 px gives 1800; division happens first, so 2050 px gives 205*9 = 1845.
        layoutParams1.height = getScreenHeight() / 10 * 9;
        bottomOutletsList.setLayoutParams(layoutParams1);

        // Starts in half mode, peeking at half the screen.
        ListBottomStatus = HALF_EXPAND;
        bottomOutletListBehaviour.setPeekHeight(getScreenHeight()/2);
        LLog.d(String.valueOf(bottomOutletListBehaviour.getState()));
        // Slide offset is 0 at the peek height and 1 when fully expanded, and goes negative while
        // the sheet moves below its peek toward hidden; the mode changes below depend on it.
        bottomOutletListBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                bottomListoffset1.setText(String.valueOf(slideOffset));
                // At or above the peek, the change depends on the current mode.
                if (slideOffset >= 0.0F) {
                    //if listBottxt is half expand
                    if (ListBottomStatus == HALF_EXPAND) {
                        bottomOutletListBehaviour.setHideable(true);
                        if (slideOffset <= -0.0001) {
                            bottomOutletListBehaviour.setHideable(false);
                            ViewGroup.LayoutParams layoutParams = bottomOutletsList.getLayoutParams();
                            layoutParams.height = getScreenHeight() / 2;
                            bottomOutletsList.setLayoutParams(layoutParams);
                            bottomOutletListBehaviour.setPeekHeight(getScreenHeight() / 10 * 3);
                            ListBottomStatus = QUARTER_EXPAND;
                            //delay 50ms to setpadding
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 100 * 32);
                                }
                            }, 50);
                        }
                        else if (slideOffset > 0.5) {
                            // In half mode, dragging past the midpoint switches to full mode: the
                            // sheet grows to 9/10 of the screen while the peek stays at half.
                            ListBottomStatus = FULLY_EXPAND;
                            ViewGroup.LayoutParams layoutParams = bottomOutletsList.getLayoutParams();
                            layoutParams.height = getScreenHeight() / 10 * 9;
                            bottomOutletsList.setLayoutParams(layoutParams);
                            bottomOutletListBehaviour.setPeekHeight(getScreenHeight() / 2);
                        }
                    } else if (ListBottomStatus == QUARTER_EXPAND) {
                        bottomOutletListBehaviour.setHideable(false);
                        // In quarter mode the expanded sheet is half the screen tall, so reaching
                        // offset 1 returns to half mode and lifts the map padding to half the
                        // screen, e.g. 1000 px on a 2000 px screen.
                        if (slideOffset == 1.0f) {
                            ListBottomStatus = HALF_EXPAND;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 2);
                                }
                            }, 50);
                        }

                        else if (slideOffset > 1.0f) {
                            ListBottomStatus = HALF_EXPAND;
                            ViewGroup.LayoutParams layoutParams = bottomOutletsList.getLayoutParams();
                            layoutParams.height = getScreenHeight() / 2;
                            bottomOutletsList.setLayoutParams(layoutParams);
                            bottomOutletListBehaviour.setPeekHeight(getScreenHeight() / 10 * 3);
                            ListBottomStatus = QUARTER_EXPAND;
                            //delay 50ms to setpadding
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 100 * 32);
                                }
                            }, 50);
                        }
                    }
                    else if(ListBottomStatus == FULLY_EXPAND)
                    {
                        bottomOutletListBehaviour.setHideable(false);
                        // From full mode, any slide below fully expanded drops back to half mode;
                        // the height stays at 9/10.
                        if(slideOffset < 1.0f)
                            ListBottomStatus = HALF_EXPAND;
                    }
                } else {
                    // A negative offset means the list is going below its peek. The marker click
                    // expands the detail sheet before hiding the list, so while the detail is
                    // settling or expanded the hide is left alone.
                    if (bottomOutletDetailBehaviour.getState() == BottomSheetBehavior.STATE_SETTLING) {
                        LLog.d("do nothing");
                    } else if (bottomOutletDetailBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        LLog.d("do nothing");
                    } else {
                        // Otherwise the list is held instead of hidden: it becomes non-hideable,
                        // expands as a half-screen sheet peeking at 3/10 (600 px on a 2000 px
                        // screen), enters quarter mode, and the map padding becomes 32% of the
                        // screen.
                        bottomOutletListBehaviour.setHideable(false);
                        bottomOutletListBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                        ViewGroup.LayoutParams layoutParams = bottomOutletsList.getLayoutParams();
                        layoutParams.height = getScreenHeight() / 2;
                        bottomOutletsList.setLayoutParams(layoutParams);
                        bottomOutletListBehaviour.setPeekHeight(getScreenHeight() / 10 * 3);
                        ListBottomStatus = QUARTER_EXPAND;
                        //delay 50ms to setpadding
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 100 * 32);
                            }
                        }, 50);
                    }
                }
            }
        });

        bottomOutletDetailBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                bottomListoffset.setText(String.valueOf(slideOffset));
            }
        });

        //Outlet Detail
        outlet_detail_title = view.findViewById(R.id.outlet_detail_title);
        outlet_detail_status = view.findViewById(R.id.outlet_detail_status);
        outlet_detail_address_1 = view.findViewById(R.id.outlet_detail_address_1);
        outlet_detail_phone_no = view.findViewById(R.id.outlet_detail_phone_no);
        TextView outlet_detail_direction_button = view.findViewById(R.id.outlet_detail_direction_button);
        //onclick outlet_detail_direction_button
        outlet_detail_direction_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open google map with currentLatLng
                LatLng currentoutletLatLng = eVoucherMapListAdapter.getCurrentLatLng();
                // The location comes from the adapter; with none stored, the tap does nothing.
                if(currentoutletLatLng != null){
                    startMapAct(currentoutletLatLng);
                }
            }
        });

        //outlet_detail_cross
        LinearLayout outlet_detail_cross = view.findViewById(R.id.outlet_detail_cross);
        //onclick outlet_detail_cross
        outlet_detail_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the detail panel repeats the onBackPressed steps, but without requiring
                // the detail sheet to be expanded first.
                bottomOutletsList.setVisibility(View.VISIBLE);
                bottomOutletDetailBehaviour.setHideable(true);
                bottomOutletListBehaviour.setState(eVoucherMapListAdapter.getPreviousState());
                bottomOutletListBehaviour.setHideable(false);
                bottomOutletDetailBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (ListBottomStatus == QUARTER_EXPAND) {
                    //delay 50ms to setpadding
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 100 * 32);
                        }
                    }, 50);
                }else {
                    //delay 50ms to setpadding
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 2);
                        }
                    }, 50);
                }
            }
        });

        return view;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        //marker click shows the outlet detail
        googleMap.setOnMarkerClickListener (new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers hold no outlet reference, so the outlet is found by exact position
                // equality. If several outlets share a position the last one wins; if none
                // matches, a blank model is shown.
                EvoucherOutletModel evoucherOutletModel = new EvoucherOutletModel();
                for (int i = 0; i < dummyOutlets.size(); i++) {
                    if (marker.getPosition().equals(dummyOutlets.get(i).getOutletLatLng())) {
                        evoucherOutletModel = dummyOutlets.get(i);
                    }
                }
                // The value 4 is stored as the list's previous state, which closing the detail
                // later passes to setState on the list sheet. The detail is expanded before the
                // list is hidden so the list's slide handler ignores the hide.
                ListBottomStatus = QUARTER_EXPAND;
                eVoucherMapListAdapter.setPreviousState(4);
                setBottomOutletDetailBehaviourToExpand();
                bottomOutletListBehaviour.setHideable(true);
                bottomOutletListBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
                setOutletDetail(evoucherOutletModel);
                setbottomOutletsListInvisible();

                // Returning false keeps the map's default marker handling, which moves the camera
                // to the marker and shows its info window if it has one.
                return false;
            }
        });



        mMap = googleMap;
        // Turns off the map toolbar buttons that would otherwise appear on marker taps.
        mMap.getUiSettings().setMapToolbarEnabled(false);


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        eVoucherMapListAdapter.setmMap(mMap);

        //build bound
        if(dummyOutlets.size() > 0){
            // Outlets without a location get no marker and stay out of the bounds; hasLatLng keeps
            // builder.build from running with no points, which would throw.
            try {
                boolean hasLatLng = false;
                for (EvoucherOutletModel outlet: dummyOutlets) {
                    if (outlet.getOutletLatLng() != null) {
                        if(!hasLatLng){
                            hasLatLng = true;
                        }
                        builder.include(outlet.getOutletLatLng());
                        googleMap.addMarker(new MarkerOptions().position(outlet.getOutletLatLng()).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                    }
                }
                if(hasLatLng){
                    // Bounds padding is a tenth of the screen width, e.g. 108 px on a 1080 px wide
                    // screen.
                    int padding = (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                    // Both branches wait 300 ms before touching the camera and first set the
                    // bottom padding to half the screen, so the framing sits above the half-mode
                    // list. Without a first-outlet location all markers are fitted; otherwise the
                    // camera animates to the first outlet at zoom 15.
                    Handler handler = new Handler();

                    if(latLng == null){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 2);
                                mMap.moveCamera(cu);
                            }
                        }, 300L);
                    }else {
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mMap.setPadding(0, toolbarHeight, 0,getScreenHeight() / 2);
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomCamera));
                            }
                        }, 300L);
                    }
                }
            }catch (Exception e){
                // Any exception while adding markers or building bounds is printed and stops the
                // remaining marker and camera setup.
                Utils.printException(e);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreateView arrives as android.R.id.home and is handled like
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(String req, int requestCode) {
        // A JSON body with code 200 is turned into an EvoucherOutletModel; malformed JSON or a
        // missing code key ends in the catch.
        if (requestCode == GET_OUTLET_DATA) {
            try {
                JSONObject jsonObject = new JSONObject(req);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    new EvoucherOutletModel(jsonObject);
                }
            } catch (Exception e) {
                Utils.printException(e);
            }
        }
    }

    public void setBottomOutletDetailBehaviourToExpand(){
        // Made visible before expanding. Peek and height are both set to the measured height, so
        // the peek and expanded positions show the same full panel.
        bottomOutletsDetail.setVisibility(View.VISIBLE);
        bottomOutletDetailBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomOutletDetailBehaviour.setPeekHeight(bottomOutletsDetail.getMeasuredHeight());
        ViewGroup.LayoutParams layoutParams = bottomOutletsDetail.getLayoutParams();
        layoutParams.height = bottomOutletsDetail.getMeasuredHeight();
        bottomOutletsDetail.setLayoutParams(layoutParams);
        bottomOutletDetailBehaviour.setHideable(false);
        // Records quarter mode so that closing the detail later restores 32% padding.
        ListBottomStatus = QUARTER_EXPAND;
        //delay 50ms to setpadding
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bottom padding equals the wrapper's measured height, read after a 50 ms
                // delay rather than right away.
                if (mMap != null) mMap.setPadding(0, toolbarHeight, 0,bottom_sheet_outlet_wrapper.getMeasuredHeight());
            }
        }, 50);
    }

    public void setOutletDetail(EvoucherOutletModel evoucherOutletModel){
        String shareTitle = evoucherOutletModel.getOutletName();
        bottomOutletDetailBehaviour.setHideable(false);
        outlet_detail_title.setText(evoucherOutletModel.getOutletName());
        outlet_detail_status.setText(evoucherOutletModel.getOutletStatus());
        //trim phone number
        currentPhone = evoucherOutletModel.getOutletPhoneNo().trim();
        outlet_detail_phone_no.setText(currentPhone);

        //dial outlet
        dial_outlet_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so it dials the outlet most recently shown.
                startCallAct(currentPhone);
            }
        });

        //set outlet address
        String outletDetailAddress = evoucherOutletModel.getOutletAddress1();
        if(evoucherOutletModel.getOutletAddress2() != null && !evoucherOutletModel.getOutletAddress2().isEmpty()){
            outletDetailAddress += "\n "+evoucherOutletModel.getOutletAddress2();
        }
        if (evoucherOutletModel.getOutletAddress3() != null && !evoucherOutletModel.getOutletAddress3().isEmpty()){
            outletDetailAddress += "\n "+evoucherOutletModel.getOutletAddress3();
        }
        if (evoucherOutletModel.getOutletAddress4() != null && !evoucherOutletModel.getOutletAddress4().isEmpty()){
            outletDetailAddress += "\n "+evoucherOutletModel.getOutletAddress4();
        }
        if (evoucherOutletModel.getOutletPostcode() != null && !evoucherOutletModel.getOutletPostcode().isEmpty()){
            outletDetailAddress += "\n"+evoucherOutletModel.getOutletPostcode();
        }
        if (evoucherOutletModel.getOutletState() != null && !evoucherOutletModel.getOutletState().isEmpty()){
            outletDetailAddress += " "+evoucherOutletModel.getOutletState();
        }

        outlet_detail_address_1.setText(outletDetailAddress);
        // Copied into a final local so the click listener below can capture it.
        String finalOutletDetailAddress = outletDetailAddress;

        LinearLayout outlet_address_detail = view.findViewById(R.id.outlet_address_detail);
        //onclick: share the outlet address
        outlet_address_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share through the system chooser, with the outlet name as subject and
                // the assembled address as text; any app accepting text/plain can receive it.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, finalOutletDetailAddress);

                startActivity(Intent.createChooser(whatsappIntent, "Share via"));
            }
        });
    }

    public void setbottomOutletsListInvisible(){
        // Hides the list and sets it up for quarter mode, half the screen tall with a 3/10 peek
        // (1000 and 600 px on a 2000 px screen), so restoring it after the detail closes shows the
        // quarter layout.
        bottomOutletListBehaviour.setHideable(true);
        bottomOutletListBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        ListBottomStatus = QUARTER_EXPAND;
        ViewGroup.LayoutParams layoutParams = bottomOutletsList.getLayoutParams();
        layoutParams.height = getScreenHeight() / 2;
        bottomOutletsList.setLayoutParams(layoutParams);
        bottomOutletListBehaviour.setPeekHeight(getScreenHeight() / 10 * 3);
    }

    public void startCallAct(String phone_no) {
        // Does nothing on devices without telephony. ACTION_DIAL only opens the dialer with the
        // number filled in, so no call permission is needed; Uri.fromParts encodes the number as
        // the scheme-specific part.
        if (getActivity() != null && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            try {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone_no, null));
                startActivity(dialIntent);
            } catch (ActivityNotFoundException e) {
                LLog.d("EvoucherMapActivity", String.valueOf(e));
            }
        }
    }

    public void startMapAct(LatLng lng) {
        // Builds a Google Maps navigation URI in driving mode, e.g. q=3.1,101.6&mode=d. The intent
        // is limited to the Google Maps package, so if that app is not installed, resolveActivity
        // returns null and nothing happens.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + lng.latitude + "," + lng.longitude + "&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (getActivity() != null && mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }
}
