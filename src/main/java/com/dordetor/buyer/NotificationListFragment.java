/*
 * Lists notification history from NotificationHistoryViewModel and lets the user delete selected
 * rows or all rows through the options menu. setupView loads the list, switches between the
 * RecyclerView and the empty message and installs a NotificationListAdapter; the adapter reports
 * each selection change through onClick, which copies the selected ids and swaps the delete and
 * clear-all menu items with the cart and search items. The menu item fields are assigned in
 * onPrepareOptionsMenu, so onClick and the dialogs depend on that having run. Deletions remove
 * each row from storage, this fragment's list and the adapter's separate copy, then notify the
 * RecyclerView.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryViewModel;
import com.dordetor.core.sql.NotificationHistory;

import java.util.HashMap;
import java.util.List;

public class NotificationListFragment extends Fragment implements NotificationListAdapter.NotificationListener {
    private Activity _instance;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int NOTIFICATIONFRAGMENT_LOGIN_RESULT = 1003;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView noNotificationTV;

    /**
     * This fragment's copy of the adapter's selected ids, replaced on each onClick callback.
     */
    private HashMap<Integer, Integer> deleteHash = new HashMap<>();
    private MenuItem item, item_clear_all, item_shopping_cart, item_search;

    /**
     * The list the adapter was built from; the adapter copies it, so deletions must update both.
     */
    List<NotificationHistory> notificationlists;

    /**
     * A ViewModelProvider scoped to this fragment supplies the ViewModel, and its list is returned
     * as is.
     */
    private List<NotificationHistory> getNotificationlists() {
        NotificationHistoryViewModel notificationHistoryViewModel = new ViewModelProvider(this).get(NotificationHistoryViewModel.class);
        return notificationHistoryViewModel.getNotificationlists();
    }

    /**
     * Reloads data and builds a new adapter on each call, so a selection held by an earlier
     * adapter is not carried over.
     */
    private void setupView() {
        notificationlists = getNotificationlists();

        // An empty list hides the RecyclerView and shows noNotificationTV instead.
        if (notificationlists.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noNotificationTV.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noNotificationTV.setVisibility(View.VISIBLE);
        }
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this._instance);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // specify an adapter
        mAdapter = new NotificationListAdapter(notificationlists, _instance, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful login result rebuilds the list; any other result finishes the host activity
        // and starts it again with the same intent.
        if (requestCode == NOTIFICATIONFRAGMENT_LOGIN_RESULT) {
            if (resultCode == Activity.RESULT_OK)
            {
                setupView();
            } else {
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }
        }
    }

    @Override
    public void onClick(HashMap deleteHash) {
        // Copied so later toggles in the adapter do not change this map until the next callback.
        this.deleteHash = new HashMap<>(deleteHash);

        // One or more selected ids show delete and clear-all and hide cart and search; zero
        // selected ids do the opposite.
        if (this.deleteHash.size() > 0) {
            item.setVisible(true);
            item_clear_all.setVisible(true);
            item_shopping_cart.setVisible(false);
            item_search.setVisible(false);
        } else {
            item.setVisible(false);
            item_clear_all.setVisible(false);
            item_shopping_cart.setVisible(true);
            item_search.setVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Needed so this fragment's onPrepareOptionsMenu is called.
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.activity_notification_list, container, false);

        // _instance must be set before setupView, which passes it to the layout manager and the
        // adapter.
        _instance = this.getActivity();

        mRecyclerView = (RecyclerView) v.findViewById(R.id.notificationRV);
        noNotificationTV = (TextView) v.findViewById(R.id.noNotificationTV);

        setupView();

        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The four items are looked up each time the menu is prepared, and their listeners are
        // attached again.
        item = menu.findItem(R.id.action_delete);
        item_shopping_cart = menu.findItem(R.id.cart);
        item_search = menu.findItem(R.id.action_search_2);
        item_clear_all = menu.findItem(R.id.item_clear_all);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // For each selected id, a linear search finds the matching row's index;
                        // the row is deleted from storage and, when that succeeds, removed at the
                        // same index from this list and from the adapter's copy, which also drops
                        // the id from the adapter's map.
                        for (Integer key : deleteHash.keySet()) {
                            int keyInt = key;
                            int pos = 0;
                            for (int i = 0; i < notificationlists.size(); i++) {
                                if (notificationlists.get(i).getId() == keyInt) {
                                    pos = i;
                                }
                            }
                            boolean deleteSuccess = notificationlists.get(pos).delete();
                            if (deleteSuccess) {
                                notificationlists.remove(pos);
                                ((NotificationListAdapter) mRecyclerView.getAdapter()).removeItem(pos, keyInt);
                                // Notified once per removal so the RecyclerView animates each row
                                // out.
                                mAdapter.notifyItemRemoved(pos);
                            }
                        }
                        // The menu returns to the cart and search state whatever the individual
                        // delete results were.
                        deleteHash.clear();
                        item.setVisible(false);
                        item_clear_all.setVisible(false);
                        item_shopping_cart.setVisible(true);
                        item_search.setVisible(true);
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {

                    }
                });
                // The count comes from this fragment's copy, e.g. three selected rows give "delete
                // this 3 items".
                builder.setMessage("Are you sure you want to delete this " + deleteHash.size() + " items?");

                AlertDialog dialog = builder.create();
                dialog.show();
                // Returning false leaves the click unconsumed after the dialog is shown.
                return false;
            }
        });

        item_clear_all.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Each successful storage delete removes the adapter's first row, so the
                        // adapter list shrinks from the front; this fragment's list is cleared
                        // only after the loop, so i still indexes it during the loop.
                        for (int i = 0; i < notificationlists.size(); i++) {
                            boolean deleteSuccess = notificationlists.get(i).delete();
                            if (deleteSuccess) {
                                ((NotificationListAdapter) mRecyclerView.getAdapter()).removeItemPosition(0);
                                mAdapter.notifyItemRemoved(0);
                            }
                        }
                        notificationlists.clear();
                        ((NotificationListAdapter) mRecyclerView.getAdapter()).clearDeleteHash();
                        deleteHash.clear();
                        item.setVisible(false);
                        item_clear_all.setVisible(false);
                        item_shopping_cart.setVisible(true);
                        item_search.setVisible(true);

                        // Shows the empty message directly instead of calling setupView again.
                        mRecyclerView.setVisibility(View.GONE);
                        noNotificationTV.setVisibility(View.VISIBLE);
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {

                    }
                });
                builder.setMessage("Are you sure you want to delete all this item?");

                AlertDialog dialog = builder.create();
                dialog.show();
                return false;
            }
        });

        // Restores menu visibility from the last copied selection each time the menu is prepared.
        if (this.deleteHash != null && this.deleteHash.size() > 0) {
            item.setVisible(true);
            item_clear_all.setVisible(true);
            item_shopping_cart.setVisible(false);
            item_search.setVisible(false);
        } else {
            item.setVisible(false);
            item_clear_all.setVisible(false);
            item_shopping_cart.setVisible(true);
            item_search.setVisible(true);
        }
    }
}
