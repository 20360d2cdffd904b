/*
 * Shows a five-row side menu as a ListFragment and sends each tap to the host activity. A tap
 * creates a fresh fragment and passes it to the host's OnMenuItemClickListener, together with a
 * tag constant from MainActivity. The Messages row is the exception: when the user is not logged
 * in, it opens LoginActivity instead. The position constants are shared by click handling and row
 * drawing, so the visible row order and the action for each row stay aligned. The host must
 * implement the listener, which is checked when the fragment attaches.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.ixveria.dordetor.category.ExpandableCategoryFragment;
import com.ixveria.dordetor.messaging.MessagesFragment;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class DrawerFragment extends ListFragment {

    /**
     * Each constant is both a switch case and an index into the title and subtitle arrays.
     * Reordering them changes what a row shows and what it does.
     */
    private final static int HOME = 0;
    private final static int CATEGORY = 1;
    private final static int PROMOTION = 2;
    private final static int MYLELONG = 3;
    private final static int MESSAGES = 4;
    Context mContext;
    OnMenuItemClickListener mCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is kept here. The adapter reads every row's strings through it.
        mContext = getActivity().getApplicationContext();
        try {
            // A host that does not implement the listener fails at attach time, not at the first
            // tap.
            mCallback = (OnMenuItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMenuItemClickListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before any view or string in this fragment is created.
        if (getActivity() != null)
            Shared.setLocaleLanguage(getActivity().getBaseContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass builds the default layout that contains the android.R.id.list ListView
        // found below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setListAdapter(new MenuListAdapter(getActivity(), R.layout.home_menu_list));

        ListView lv = (ListView) view.findViewById(android.R.id.list);
        // The list's top padding is set to the action bar height. Left, right and bottom padding
        // are copied from the root view.
        lv.setPadding(view.getPaddingLeft(), Utils.getActionBarHeight(getActivity()),
                view.getPaddingRight(), view.getPaddingBottom());
        lv.setBackgroundColor(getResources().getColor(R.color.drawer_background));

        return view;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        switch (position) {
            case HOME:
                Fragment mainFragment = new HomeWebFragment();
                mCallback.onMenuSelected(mainFragment, MainActivity.HOME);
                break;
            case CATEGORY:
                mainFragment = new ExpandableCategoryFragment();
                mCallback.onMenuSelected(mainFragment, MainActivity.CATEGORY);
                break;
            case PROMOTION:
                mainFragment = new PromotionProductFragment();
                mCallback.onMenuSelected(mainFragment, MainActivity.PROMOTION);
                break;
            case MYLELONG:
                mainFragment = new MyDordetorProfileFragment();
                mCallback.onMenuSelected(mainFragment, MainActivity.PROFILE);
                break;
            case MESSAGES:
                // Login is checked at each tap, so a user who logs in later reaches Messages with
                // no reload.
                if (User.isLoggedIn(getActivity())) {
                    mainFragment = new MessagesFragment();
                    mCallback.onMenuSelected(mainFragment, MainActivity.MESSAGES);
                } else {
                    Intent intent = new Intent(getActivity(),
                            LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    // container Activity must implement this interface
    public interface OnMenuItemClickListener {
        public void onMenuSelected(Fragment fragment, String tag);
    }


    /**
     * Never holds any items. Rows are drawn purely from position, with the count fixed by
     * getCount.
     */
    private class MenuListAdapter extends ArrayAdapter<String> {

        Context context;

        public MenuListAdapter(Context context, int resourceId) {
            super(context, resourceId);
            this.context = context;
        }


        public int getCount() {
            // The count is fixed at five, one for each position constant. The adapter's own item
            // list is not used.
            return 5;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Strings are fetched again on every call. The array index follows row position, not
            // resource numbering: row 2 shows title_section5 and row 4 shows title_section7.
            String title1 = mContext.getResources().getString(R.string.title_section1);
            String title2 = mContext.getResources().getString(R.string.title_section2);
            String title3 = mContext.getResources().getString(R.string.title_section5);
            String title4 = mContext.getResources().getString(R.string.title_section6);
            String title5 = mContext.getResources().getString(R.string.title_section7);

            String[] title = new String[]{title1, title2, title3, title4, title5};

            String subTitle1 = mContext.getResources().getString(R.string.sub_latest_news);
            String subTitle2 = mContext.getResources().getString(R.string.sub_pick_choose);
            String subTitle3 = mContext.getResources().getString(R.string.sub_latest_offer);
            String subTitle4 = mContext.getResources().getString(R.string.sub_your_profile);
            String subTitle5 = mContext.getResources().getString(R.string.sub_view_reply);

            String[] subtitle = new String[]{subTitle1, subTitle2, subTitle3, subTitle4, subTitle5};

            ImageView imgIcon;
            TextView txtTitle, txtSubTitle;
            View row = convertView;

            // A recycled row is reused as is, and a new one is inflated only when none is passed
            // in.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.home_menu_list, null);
            }

            imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
            txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            txtSubTitle = (TextView) row.findViewById(R.id.txtSubtitle);

            switch (position) {
                case HOME:
                    imgIcon.setImageResource(R.drawable.ic_home_drawer);
                    txtTitle.setText(title[HOME]);
                    txtSubTitle.setText(subtitle[HOME]);
                    break;
                case CATEGORY:
                    imgIcon.setImageResource(R.drawable.ic_category_drawer);
                    txtTitle.setText(title[CATEGORY]);
                    txtSubTitle.setText(subtitle[CATEGORY]);
                    break;
                case PROMOTION:
                    imgIcon.setImageResource(R.drawable.ic_promotion_drawer);
                    txtTitle.setText(title[PROMOTION]);
                    txtSubTitle.setText(subtitle[PROMOTION]);
                    break;
                case MYLELONG:
                    imgIcon.setImageResource(R.drawable.ic_mylelong_drawer);
                    txtTitle.setText(title[MYLELONG]);
                    txtSubTitle.setText(subtitle[MYLELONG]);
                    break;
                case MESSAGES:
                    imgIcon.setImageResource(R.drawable.ic_message);
                    // Only the Messages row gets the " (BETA)" suffix after its title.
                    txtTitle.setText(title[MESSAGES] + " (BETA)");
                    txtSubTitle.setText(subtitle[MESSAGES]);
                    break;
            }

            return row;

        }
    }


}
