/*
 * Shows the user's recently viewed products in a portrait grid, with an edit mode for deleting
 * entries one at a time. The list is loaded through RecentViewedProductViewModel on every onStart
 * and handed to setupProductList. That method creates RecentViewedProdAdapter on the first call
 * and only swaps its data afterwards, so every method that touches the adapter needs onStart to
 * have run first. The floating button and the toolbar's up button toggle the adapter's editing
 * flag. In edit mode a card's delete icon opens a confirmation dialog, and a confirmed removal
 * deletes the row through the view model, drops it from the adapter's list and shows a snackbar.
 * Tapping a card outside edit mode opens the product detail screen with that product's id.
 */
package com.dordetor.core.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecentViewedProdActivity extends AppCompatActivity
{
    ViewSwitcher switcher;
    Utils utils;
    Button selectAllBtn, actionBtn;
    /**
     * Holds this activity so the anonymous listeners can use it as a Context; it is set in
     * onCreate before any listener that reads it is created.
     */
    RecentViewedProdActivity _instance;
    /**
     * Created by the first setupProductList call, which runs from onStart, so it is still null
     * during onCreate and must not be used before onStart.
     */
    RecentViewedProdAdapter recentViewedProdAdapter;
    public int tickPosition;
    RecentViewedProduct recentviewproduct;
    Menu headerMenu;
    RecyclerView productList;
    Boolean newArray = false;
    ArrayList<String> tickedProducts = new ArrayList<String>();
    /**
     * Cleared at the start of every removal, so it holds at most the one product removed last.
     */
    ArrayList<RecentViewedProduct> recentProductRemoved = new ArrayList<>();
    FloatingActionButton fab_edit;
    private GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_viewed_product_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        // The app bar receives the system bar insets so its content can sit below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener()
        {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets)
            {
                Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the top padding takes the system bar height; left, right and bottom keep
                // their layout values.
                v.setPadding(v.getPaddingLeft(), inset.top, v.getPaddingRight(), v.getPaddingBottom());
                // Returning the insets unchanged leaves them available to other views instead of
                // consuming them.
                return insets;
            }
        });

        utils = new Utils();
        _instance = this;
        switcher = findViewById(R.id.productSwitcher);
        productList = findViewById(R.id.list);

        int screenWidth = Utils.getScreenWidth(getApplicationContext());
        // Wide screens get four grid columns and narrow ones two: a reported width of 720 gives 4,
        // and exactly 600 gives 2 because the test is strictly greater.
        int columns = screenWidth > 600 ? 4 : 2;

        productList.setLayoutManager(new GridLayoutManager(_instance, columns, RecyclerView.VERTICAL, false));

        fab_edit = findViewById(R.id.fab_edit);
        fab_edit.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_edit_24dp));
        // The same button enters and leaves edit mode; startEditingMode also swaps its icon
        // between edit and done.
        fab_edit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startEditingMode();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {

            // While editing, the up button leaves edit mode instead of closing the screen:
            // startEditingMode flips the flag off and restores the edit icon, then doneAction
            // clears the ticked list and redraws the cards.
            if (recentViewedProdAdapter.getIsEditing())
            {
                startEditingMode();
                doneAction();
            }
            else
            {
                // Outside edit mode the screen closes and the caller receives RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                onBackPressed();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reloads the list on each start, so rows added while another screen was in front appear
        // without recreating the activity.
        getRecentViewedProducts();
        Track.startReportActivity(this, this);
        Track.getInstance(getApplication()).sendEvent("recent_viewed_product", "view", "", 0L);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    // Methods

    public void confirmRemoveItems(final int position)
    {
        // Asks before deleting the card at position, the index captured when that card was bound.
        // The dialog cannot be dismissed by back or outside taps, so one of the two buttons must
        // be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
        builder.setMessage(getString(R.string.delete_product_confirmation))
                .setCancelable(false)
                .setNegativeButton(_instance.getString(R.string.no), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Declining only sends a tracking event and closes the dialog; the list is
                        // untouched.
                        Track.getInstance(_instance.getApplication())
                                .sendEvent(
                                        "watchlist",
                                        "view",
                                        "", 0L);
                        dialog.cancel();
                    }
                })
                .setPositiveButton(_instance.getString(R.string.yes), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Confirming runs the whole removal (stored row, adapter list, empty
                        // check, snackbar) before the dialog closes.
                        removeFromList(position);
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void doneAction()
    {
        // Ends edit mode without touching the fab icon, so callers that also need the icon reset
        // call startEditingMode first, as the up button does.
        tickedProducts.clear();
        recentViewedProdAdapter.setIsEditing(false);
        recentViewedProdAdapter.notifyDataSetChanged();
    }

    public void getRecentViewedProducts()
    {
        // ViewModelProvider scoped to this activity returns the same view model instance on every
        // call, so loads and removals share one object.
        RecentViewedProductViewModel recentViewedProductViewModel = new ViewModelProvider(this)
                .get(RecentViewedProductViewModel.class);

        // getProducts returns a plain list, so the products are in hand on this thread before the
        // adapter is filled.
        List<RecentViewedProduct> recentViewedProducts = recentViewedProductViewModel.getProducts();
        setupProductList(recentViewedProducts);
    }

    public void removeFromList(int position)
    {
        recentProductRemoved.clear();
        try
        {
            // The position comes from the adapter's delete click, fixed when the card was bound.
            RecentViewedProduct product = recentViewedProdAdapter.recentViewedProductsData.get(position);

            recentProductRemoved.add(product);
            RecentViewedProductViewModel recentViewedProductViewModel = new ViewModelProvider(this)
                    .get(RecentViewedProductViewModel.class);
            // The stored row is deleted by product id, converted to a string, before the in-memory
            // list changes.
            recentViewedProductViewModel.deleteProduct(String.valueOf(product.getProductId()));

            recentViewedProdAdapter.recentViewedProductsData.remove(position);
            recentViewedProdAdapter.notifyItemRemoved(position);
            // Rebinding every card from position to the end refreshes the positions captured by
            // their delete listeners. With five cards and position 1 removed, the count becomes 4
            // and cards 1 to 3 are rebound.
            recentViewedProdAdapter.notifyItemRangeChanged(position, recentViewedProdAdapter.getItemCount() - position);

            // Switches to the empty view once the last card is gone.
            checkAdapterIsEmpty();

            // Snackbar
            Snackbar.make(findViewById(R.id.coor_layout), getString(R.string.product_have_removed_from_recent), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.ok), new View.OnClickListener()
                    {
                        // The action has no work of its own; tapping it just dismisses the
                        // snackbar.
                        @Override
                        public void onClick(View v)
                        {

                        }
                    }).show();
        }
        catch (NullPointerException e)
        {
            // A NullPointerException anywhere in the removal is logged, and the remaining steps
            // are skipped.
            Utils.printException(e);
        }
    }

    public void setupProductList(List<RecentViewedProduct> recentViewedProducts)
    {
        // The first call attaches a new adapter; later calls, one per onStart, keep it and replace
        // only its list.
        if (productList.getAdapter() == null)
        {
            recentViewedProdAdapter = new RecentViewedProdAdapter(this, recentViewedProducts);
            productList.setAdapter(recentViewedProdAdapter);
        }
        else
        {
            recentViewedProdAdapter.recentViewedProductsData = recentViewedProducts;
            recentViewedProdAdapter.notifyDataSetChanged();
        }

        // Both listeners are set again on every load, and each set replaces the previous one.
        recentViewedProdAdapter.SetOnItemClickListener(
                recentViewItemClickListener(ProductDetailNewActivity.class));

        Animation fadein = AnimationUtils.loadAnimation(_instance, R.anim.fadein);
        // The fade plays on the whole switcher, so it covers the list and the empty view alike.
        switcher.startAnimation(fadein);

        // Check adapter is empty?
        checkAdapterIsEmpty();

        // The adapter's delete icon reports here, and the removal waits for the user's
        // confirmation.
        recentViewedProdAdapter.setItemRemovedClickListener(new RecentViewedProdAdapter.OnItemRemovedClickListener()
        {
            @Override
            public void onItemRemovedClick(View itemView, int position)
            {
                super.onItemRemovedClick(itemView, position);
                confirmRemoveItems(position);
            }
        });
    }

    public void startEditingMode()
    {
        // Toggles edit mode and shows a done icon while editing and an edit icon otherwise.
        if (!recentViewedProdAdapter.getIsEditing())
        {
            recentViewedProdAdapter.setIsEditing(true);
            fab_edit.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_done_primary_color));
        }
        else
        {
            recentViewedProdAdapter.setIsEditing(false);
            fab_edit.setImageDrawable(ContextCompat.getDrawable(_instance, R.drawable.ic_edit_24dp));
        }

        // A full refresh is needed because each card's delete icon and tap handling are decided
        // only during binding.
        recentViewedProdAdapter.notifyDataSetChanged();
    }

    // Listeners

    protected RecentViewedProdAdapter.OnItemClickListener recentViewItemClickListener(Class<?> productDetailNewActivityClass)
    {
        // The target activity class is a parameter, so this listener opens whichever screen is
        // passed; setupProductList passes ProductDetailNewActivity.
        return new OnRecentViewItemClickListener(productDetailNewActivityClass);
    }

    private final class OnRecentViewItemClickListener
            implements RecentViewedProdAdapter.OnItemClickListener
    {
        private Class<?> productDetailNewActivityClass;

        public OnRecentViewItemClickListener(Class<?> productDetailNewActivityClass)
        {
            this.productDetailNewActivityClass = productDetailNewActivityClass;
        }

        public void onItemClick(View view, int position)
        {
            try
            {
                // The adapter's getItemId returns the product id at this position, or 0 when the
                // list is empty, and it is sent as a string under the P_ID extra.
                long selectedID = recentViewedProdAdapter.getItemId(position);
                String pId = Long.toString(selectedID);

                Track.getInstance(RecentViewedProdActivity.this.getApplication())
                        .sendEvent("recent_viewed_product", "browse_product", pId, 0L);

                Intent i = new Intent(getApplicationContext(), productDetailNewActivityClass);
                i.putExtra("P_ID", pId);
                startActivity(i);
            }
            catch (Exception e)
            {
                // Any failure while building or starting the intent is logged, and the tap then
                // does nothing.
                Utils.printException(e);
            }
        }
    }

    // Check adapter is empty or not
    private void checkAdapterIsEmpty()
    {
        TextView msgTxt = findViewById(R.id.msgTxt);

        // Child 0 of the switcher is shown while there are cards, and child 1 when there are none.
        if (recentViewedProdAdapter.getItemCount() > 0)
        {
            switcher.setDisplayedChild(0);
        }
        else
        {
            switcher.setDisplayedChild(1);
        }
    }
}
