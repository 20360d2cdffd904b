/*
 * Shows the user's favourite stores in a grid, loaded synchronously from FavorStoreViewModel. The
 * list is loaded in both onStart and onResume, and each load goes through setupFavorStoreList.
 * That method creates the adapter on first use and afterwards swaps in the new list. The edit FAB
 * toggles the adapter's editing flag, which shows delete buttons. A delete tap goes through a
 * confirmation dialog to removeFromList, which deletes the store by name through the view model
 * and from the adapter list. On finish, the current count is compared with the count passed in the
 * intent, and a changed count is reported back as RESULT_OK.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavorStoreActivity extends AppCompatActivity {

    public enum RequestType {
        REQUESTTYPE_NONE,
        REQUESTTYPE_GETWATCHLIST,
        REQUESTTYPE_REMOVEFROMWATCHLIST
    }

    FavorStoreAdapter favorStoreAdapter;
    RelativeLayout listFAB;
    FloatingActionButton fab_edit;
    RecyclerView favorStoreList;

    FavorStoreActivity _instance;
    Utils utils;

    LinearLayout noSeller;

    RequestType requestType;
    ViewSwitcher switcher;

    /**
     * Name of the most recently deleted store, used as the key for the view-model delete.
     */
    String removedStoreName;

    Menu headerMenu;

    /**
     * List loaded in onResume. finish() compares its size with the count passed in the intent.
     */
    List<FavorStore> favorStores;

    /**
     * Cleared on each removal, so it holds only the latest removed store.
     */
    ArrayList<FavorStore> removedStores = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favorstore_main);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Applied before the getString calls below so titles use the saved language.
        Shared.setLocaleLanguage(this.getBaseContext());
        utils = new Utils();
        _instance = this;
        setTitle(getString(R.string.title_favor_seller));

        switcher = (ViewSwitcher) findViewById(R.id.watchlistSwitcher);
        favorStoreList = (RecyclerView) findViewById(R.id.list);
        noSeller = (LinearLayout) findViewById(R.id.no_seller);
        fab_edit = (FloatingActionButton) findViewById(R.id.fab_edit);
        listFAB = findViewById(R.id.list_FAB);

        requestType = RequestType.REQUESTTYPE_NONE;

        // The header view may be absent from this layout. The resulting exception is logged and
        // does not stop setup.
        try {
            ((TextView) findViewById(R.id.headerTxt))
                    .setText(_instance.getString(R.string.title_favor_seller));
        } catch (Exception e) {
            Utils.printException(e);
        }

        // edit
        fab_edit = (FloatingActionButton) findViewById(R.id.fab_edit);
        fab_edit.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_edit_24dp));
        fab_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEditingMode();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When headerMenu is null, this override does nothing and the screen stays open.
        if (headerMenu != null) {
            boolean isEditing = favorStoreAdapter.getIsEditing();
            if (isEditing) {
                startEditingMode();
            } else {
                setResult(Activity.RESULT_CANCELED);
                super.onBackPressed();
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed either way. In edit mode it only leaves edit mode; otherwise it closes
        // the screen with RESULT_CANCELED, which finish() may replace.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (favorStoreAdapter != null && favorStoreAdapter.getIsEditing()) {
                startEditingMode();
            } else {
                setResult(Activity.RESULT_CANCELED);
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The action-bar up button follows the same rule as the back key.
        if (itemId == android.R.id.home) {
            if (favorStoreAdapter != null &&
                    favorStoreAdapter.getIsEditing()) {
                startEditingMode();
            } else {
                setResult(Activity.RESULT_CANCELED);
                super.onBackPressed();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Reloads on every return to the screen, so removals made elsewhere are reflected. This
        // also sets the field that finish() reads.
        favorStores = new ViewModelProvider(this)
                .get(FavorStoreViewModel.class)
                .getFavorStoresCursor();
        setupFavorStoreList(favorStores);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onResume follows and loads again, so the list is set up twice each time the screen
        // starts.
        this.getWatchlistData();

        Track.startReportActivity(this, this);

        Track.getInstance(this.getApplication()).sendEvent("favorstore", "view", "", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    @Override
    public void finish() {
        // The count is compared as text with a string extra. For example, with "5" passed in and 4
        // stores now listed, "4" differs from "5" and SIZE_CHANGED=true is returned. A missing
        // extra is null, which never matches, so RESULT_OK is set in that case too.
        if (!Integer.toString(favorStores.size()).
                equals(getIntent().getStringExtra("FAVOURITE_SELLER_SIZE"))) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("SIZE_CHANGED", true);
            intent.putExtra("RESULT", bundle);
            this.setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    // Custom list functions.

    public void getWatchlistData() {
        // Loads into a local list, so the favorStores field is left as it was.
        Utils.log("GetWatchlistData");
        FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
        List<FavorStore> favorStores = favorStoreViewModel.getFavorStoresCursor();
        setupFavorStoreList(favorStores);

    }

    /**
     * With stores, it shows the grid and the edit FAB; with none, it shows the empty view. The
     * adapter is created only once, and later calls assign its public list and refresh. Both
     * listeners are set again on every call.
     */
    public void setupFavorStoreList(List<FavorStore> auctions) {
        if (auctions.size() > 0) {
            int columnCount = 3;
            int screenSize = utils.getScreenWidth(this.getApplicationContext());
            // A width of 720 gives 6 columns, and 600 or less gives 3.
            if (screenSize > 600) {
                columnCount = 6;
            }
            favorStoreList.setLayoutManager(new GridLayoutManager(_instance, columnCount, GridLayoutManager.VERTICAL, false));
            noSeller.setVisibility(View.GONE);
            listFAB.setVisibility(View.VISIBLE);
            if (favorStoreList.getAdapter() == null) {
                this.favorStoreAdapter = new FavorStoreAdapter(this, auctions);
                favorStoreList.setAdapter(this.favorStoreAdapter);
            } else {
                favorStoreAdapter.favorStoresData = auctions;
                favorStoreAdapter.notifyDataSetChanged();
            }

            this.favorStoreAdapter.SetOnItemClickListener(this.favorStoreItemClickListener());
            switcher.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));

            favorStoreAdapter.setOnDeleteClickListener(new FavorStoreAdapter.OnDeleteClickListener() {

                @Override
                public void onItemClick(int position, View v) {
                    super.onItemClick(position, v);
                    confirmRemoveItems(position);
                }
            });

        } else {
            // The empty list is handed to the adapter. Its count then reports 1, and that row
            // binds nothing.
            if (favorStoreAdapter != null) {
                favorStoreAdapter.favorStoresData = auctions;
                favorStoreAdapter.notifyDataSetChanged();
            }
            noFavSellerView();
        }

        // Moves from the loading view to the content only while the loading view is showing, so
        // repeat calls don't flip it back.
        if (findViewById(R.id.loadingLayout) == switcher.getCurrentView()) {
            switcher.showNext();
        }
    }

    protected FavorStoreAdapter.OnItemClickListener favorStoreItemClickListener() {
        return new OnFavorStoreItemClickListener();
    }

    private final class OnFavorStoreItemClickListener implements
            FavorStoreAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View v, int pos) {
            try {
                final String storeId = favorStoreAdapter.getStoreId(pos);
                if (storeId == null || storeId.isEmpty()) {
                    return;
                }
                Track.getInstance(getApplication()).sendEvent("favorstore", "browse_store", storeId, 0);
                Intent i = new Intent(_instance, getStoreActivity());
                i.putExtra("STORE_ID", storeId);
                _instance.startActivity(i);
            } catch (Exception e) {
                Utils.printException(e);
            }
        }
    }

    /**
     * Subclasses can return a different screen to open on a tile tap.
     */
    protected Class<?> getStoreActivity() {
        return StoreActivity.class;
    }

    /**
     * The dialog can only be closed by a button. "No" sends a tracking event; "Yes" removes the
     * store at the position captured when the tile was bound.
     */
    public void confirmRemoveItems(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
        builder.setMessage(getString(R.string.delete_favor_seller_confirmation))
                .setCancelable(false)
                .setNegativeButton(_instance.getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // To send Ga report event
                        Track.getInstance(_instance.getApplication()).sendEvent("watchlist", "view", "", 0);
                        dialog.cancel();
                    }
                })
                .setPositiveButton(_instance.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        removeFromList(position);
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The store is read before removal because its name is the delete key. The view-model delete
     * runs before the adapter list changes. Only a NullPointerException is caught here.
     */
    public void removeFromList(final int position) {

        removedStores.clear();

        try {
            FavorStore removedStore = favorStoreAdapter.favorStoresData.get(position);

            removedStores.add(removedStore);

            removedStoreName = removedStore.getStoreName();
            FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
            favorStoreViewModel.deleteStore(_instance, removedStoreName);

            favorStoreAdapter.favorStoresData.remove(position);
            favorStoreAdapter.notifyItemRemoved(position);
            // Later tiles are rebound so that their delete listeners capture the new positions.
            // With 5 stores and position 1 removed, the count is 4 and positions 1 to 3 rebind.
            favorStoreAdapter.notifyItemRangeChanged(position, favorStoreAdapter.getItemCount() - position);

            if (favorStoreAdapter.favorStoresData.size() <= 0) {
                noFavSellerView();
            }

            // The OK action has an empty handler, so tapping it only dismisses the snackbar.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.coor_fab_favseller),
                            getString(R.string.seller_have_removed_from_favourite_seller), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
            snackbar.show();
        } catch (NullPointerException e) {
            Utils.printException(e);
        }
    }

    public void noFavSellerView() {
        noSeller.setVisibility(View.VISIBLE);
        listFAB.setVisibility(View.GONE);
    }

    /**
     * Toggles edit mode and swaps the FAB icon between edit and done. The full rebind then shows
     * or hides each tile's delete button. It needs favorStoreAdapter to exist, and
     * setupFavorStoreList creates it only for a non-empty list.
     */
    public void startEditingMode() {
        if (!favorStoreAdapter.getIsEditing()) {
            favorStoreAdapter.setIsEditing(true);
            fab_edit.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_done_primary_color));
        } else {
            favorStoreAdapter.setIsEditing(false);
            fab_edit.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_edit_24dp));
        }
        favorStoreAdapter.notifyDataSetChanged();
    }

}
