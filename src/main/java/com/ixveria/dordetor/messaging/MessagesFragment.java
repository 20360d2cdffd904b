/*
 * Shows a two-tab pager holding the private-message inbox and the question-and-answer list, with
 * tab titles and colours taken from the host activity. When the view is created for a signed-out
 * user, the fragment launches the login screen. A successful login rebuilds this fragment by
 * detaching and reattaching it, while any other result finishes the host activity and starts it
 * again with its original intent. On each resume the host is cast to MainActivity and told the
 * current menu.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.buyer.MainActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.drawables.PagerSlidingTabStrip;

public class MessagesFragment extends Fragment {
    public static final String TAG = "MessagesFragment";

    /**
     * Request code that onActivityResult checks to pick out the login screen's result.
     */
    private static final int MESSAGESFRAGMENT_LOGIN_RESULT = 1001;

    ActionBar actionbar;
    /**
     * Captured in onCreate. MyPagerAdapter's titles and the tab colours read from it, so the
     * adapter must not be built before onCreate has run.
     */
    private Activity _instance;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MessagesFragment.
     */
    public static MessagesFragment newInstance() {
        MessagesFragment fragment = new MessagesFragment();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);
        if (requestcode == MESSAGESFRAGMENT_LOGIN_RESULT)
            if (resultcode == Activity.RESULT_OK) {
                // Detaching and reattaching runs onCreateView and onViewCreated again, so the
                // pager is rebuilt and the login check repeats with the new login state.
                getFragmentManager()
                        .beginTransaction()
                        .detach(MessagesFragment.this)
                        .attach(MessagesFragment.this)
                        .commit();
            } else {
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _instance = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setCurrentMenu("MESSAGES");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The login screen is started without returning early, so the tabs and pager below are
        // still set up behind it.
        if (!User.isLoggedIn(getActivity())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, MESSAGESFRAGMENT_LOGIN_RESULT);
        }
        Resources r = getResources();
        // Converts 14 sp to pixels using the display metrics; at a scaled density of 2.0 this
        // gives 28, which is cast to int for the tab text size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, r.getDisplayMetrics());

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        //Set the pager with an adapter
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        tabs.setIndicatorColor(_instance.getResources().getColor(R.color.white));
        tabs.setTextColor(_instance.getResources().getColor(R.color.white));
        tabs.setTextSize((int) px);
        tabs.setShouldExpand(true);

        // Bind the tabs to the ViewPager
        tabs.setViewPager(pager);
    }

    /**
     * Supplies two pages whose titles and fragments share the same position index: 0 is the inbox
     * and 1 is the question-and-answer list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {_instance.getString(com.dordetor.core.R.string.message_inbox_pm),
                _instance.getString(com.dordetor.core.R.string.qna)};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        /**
         * Position 0 gets a ThreadsFragment with messageType "inbox", and position 1 gets a
         * QNAListFragment with fromQNAIntent "buyer". Since getCount is 2, the null return is
         * reached only for positions outside that range.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new ThreadsFragment();
                    Bundle args = new Bundle();
                    args.putString("messageType", "inbox");
                    fragment.setArguments(args);
                    return fragment;
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("fromQNAIntent", "buyer");
                    fragment = new QNAListFragment();
                    fragment.setArguments(bundle);
                    return fragment;
            }

            return null;
        }
    }
}
