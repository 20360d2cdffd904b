/*
 * Lists the labels of a string array in a RecyclerView as a navigation drawer fragment. A touch
 * listener turns taps into drawer listener callbacks, then closes the drawer. Call order matters.
 * onCreate fills the static titles that getData reads in onCreateView. The host must call
 * setDrawerListener and setUp before any tap, because the tap handler uses the listener, drawer
 * layout and container view they store. setUp also installs a drawer toggle that rebuilds the
 * options menu on open and close, and fades the toolbar while sliding.
 */
package com.dordetor.buyer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {

    private static String TAG = "FragmentDrawer";

    private RecyclerView recyclerView;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationDrawerAdapter adapter;
    private View containerView;
    /**
     * This field is static, so every instance shares it. getData reads it and fails with a
     * NullPointerException if no instance has run onCreate yet.
     */
    private static String[] titles = null;
    private FragmentDrawerListener drawerListener;

    /**
     * These static accessors let the anonymous classes below read the instance's fields.
     */
    static View getContainerView(FragmentDrawer from) {
        return from.containerView;
    }

    static FragmentDrawerListener getDrawerListener(FragmentDrawer from) {
        return from.drawerListener;
    }

    static DrawerLayout getDrawerLayout(FragmentDrawer from) {
        return from.mDrawerLayout;
    }

    static ActionBarDrawerToggle getDrawerToggle(FragmentDrawer from) {
        return from.mDrawerToggle;
    }

    public FragmentDrawer() {

    }

    public interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }

    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<>();

        // preparing navigation drawer items
        for (int i = 0; i < titles.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setTitle(titles[i]);
            data.add(navItem);
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance replaces the shared titles with the current resource array.
        titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);

        adapter = new NavigationDrawerAdapter(getActivity(), getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // This needs setDrawerListener and setUp to have run. Otherwise the listener or
                // drawer layout is null and the tap throws.
                getDrawerListener(FragmentDrawer.this).onDrawerItemSelected(view, position);
                getDrawerLayout(FragmentDrawer.this).closeDrawer(getContainerView(FragmentDrawer.this));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        return layout;
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    public void setUp(int fragmentId,  DrawerLayout drawerLayout, final Toolbar toolbar) {
        // The view with this id is looked up in the activity, not in this fragment. It is the view
        // that closes after a tap.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Rebuilding the options menu lets the activity change its items for the new
                // drawer state.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Alpha goes from 1 when the drawer is closed down to 0.5 when it is fully open.
                // For example, offset 0.4 gives 0.8.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Posting defers syncState until the layout's message queue runs it. The toggle's
        // indicator then matches the drawer's state after setup.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                getDrawerToggle(FragmentDrawer.this).syncState();
            }
        });

    }


    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private FragmentDrawer.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final FragmentDrawer.ClickListener clicklistener) {

            this.clickListener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes the detector report a tap when the finger lifts,
                    // and that is when onClick fires.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Thanks to the short-circuit, the detector sees only events with a child under the
            // finger and a listener set. A long press is detected only within that stream.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // The event is never claimed, so the RecyclerView still scrolls and its rows still get
            // their own touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public static interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
