/*
 * Feeds a RecyclerView with a fixed run of row kinds: position 0 is a favourite-store title, 1 a
 * horizontal favourite-store row, 2 the watchlist title, and every later position a watchlist
 * product card, all read from watchlistData by adapter position. The two favourite rows are
 * created hidden and no bind case touches them, so only the watchlist title and cards change on
 * bind. The watchlist title's Edit and Done buttons flip isEditing and rebind from position 2
 * onward, which shows a delete icon on each card and stops card clicks. Callers plug in behaviour
 * through the abstract listener classes, whose methods do nothing unless overridden.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.dordetor.core.R;
import com.dordetor.core.sql.FavorProduct;
import com.dordetor.core.sql.FavorProductDataSource;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WatchListFavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private static final int TYPE_WatchList = 4;
    private static final int TYPE_WatchList_TITLE = 3;
    private static final int TYPE_FAV = 1;
    private static final int TYPE_FAV_TITLE = 2;

    /**
     * Static, so each new adapter replaces the inflater for every instance; onCreateViewHolder
     * inflates from the parent's context instead.
     */
    private static LayoutInflater inflater = null;
    /**
     * Backs both the row count and the cards; card positions index this list directly, so entries
     * 0 to 2 share positions with the title and favourite rows.
     */
    public List<FavorProduct> watchlistData;
    WatchlistFavorStoreSwipeAdapter watchlistFavorStoreSwipeAdapter;
    public List<FavorStore> favorStoreArray;
    FavorProductDataSource favorProductDS;
    public RecyclerView recyclerView;
    String[] items;
    private Activity _instance;
    private OnViawAllClickListener mViawAllClickListener;
    private OnItemRemovedClickListener mRemoveClickListener;
    public OnWatchlistItemClickListener mWatchlistItemClickListener;
    private OnHoriItemLongClickListener mHoriItemLongClickListener;
    /**
     * Read by VerticalHolder; reassigned on each watchlist bind.
     */
    OnWatchlistItemClickListener mWatchlistItemStoreClickListener;
    /**
     * True while the watchlist is in delete mode; starts false and is changed by the title's Edit
     * and Done buttons or by setIsEditing.
     */
    private boolean isEditing;

    /**
     * Holds one watchlist product card; the whole card view is the click target.
     */
    public class VerticalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView pTitle, pPrice, pSeller, pType, pTimeLeft;
        public ImageView pIMG;
        public ImageView deleteImg;
        public View vi;
        CardView watchListProdCard;

        public VerticalHolder(View v) {
            super(v);

            vi = v;
            pIMG = (ImageView) v.findViewById(R.id.pImg);
            pTitle = (TextView) v.findViewById(R.id.pTitle_txt);
            pPrice = (TextView) v.findViewById(R.id.pPrice_txt);
            pSeller = (TextView) v.findViewById(R.id.pSeller_txt);
            deleteImg = (ImageView) v.findViewById(R.id.deleteImg);
            watchListProdCard = (CardView) v.findViewById(R.id.watchListProdCard);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mWatchlistItemStoreClickListener != null) {
                mWatchlistItemStoreClickListener.onWatchlistItemClick(v, getPosition());
            }
        }
    }

    /**
     * Static accessors let nested and anonymous classes reach the private listeners; each returns
     * null until the matching setter has been called.
     */
    static OnHoriItemLongClickListener getHoriItemLongClickListener(WatchListFavouriteAdapter watchListFavouriteAdapter) {
        return watchListFavouriteAdapter.mHoriItemLongClickListener;
    }

    static OnItemRemovedClickListener getRemoveClickListener(WatchListFavouriteAdapter watchListFavouriteAdapter) {
        return watchListFavouriteAdapter.mRemoveClickListener;
    }

    /**
     * Wraps the favourite-store row: a nested RecyclerView plus a no-seller layout, neither of
     * which this adapter's bind code touches.
     */
    public static class HorizontalHolder extends RecyclerView.ViewHolder {

        RecyclerView favouriteRv;
        LinearLayout noSeller;

        public View vi;

        public HorizontalHolder(View v) {
            super(v);
            vi = v;
            favouriteRv = (RecyclerView) itemView.findViewById(R.id.favourite_rv);
            noSeller = (LinearLayout) itemView.findViewById(R.id.no_seller);
        }

    }

    /**
     * Returns a new forwarding listener on each call, for handing to the store swipe adapter.
     */
    protected WatchlistFavorStoreSwipeAdapter.OnItemClickListener favorStoreItemClickListener() {
        return new OnFavorStoreItemClickListener();
    }

    /**
     * Turns a store click into an onHoriItemLongClick call carrying the store id that
     * watchlistFavorStoreSwipeAdapter reports for that position; does nothing when no such
     * listener is set.
     */
    private final class OnFavorStoreItemClickListener implements WatchlistFavorStoreSwipeAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            if (mHoriItemLongClickListener != null) {
                String text = watchlistFavorStoreSwipeAdapter.getStoreId(position);
                mHoriItemLongClickListener.onHoriItemLongClick(position, text);
            }
        }
    }

    /**
     * Used for both title rows; the Edit and Done layouts are shown one at a time by the watchlist
     * title bind.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView separatorTitle;
        LinearLayout viewAllLayout;
        public View vi;
        LinearLayout editLayout, doneLayout;

        public HeaderHolder(View v) {
            super(v);
            vi = v;
            separatorTitle = v.findViewById(R.id.separatorTitle);
            viewAllLayout = v.findViewById(R.id.viewAllLayout);
            editLayout = v.findViewById(R.id.editLayout);
            doneLayout = v.findViewById(R.id.doneLayout);
        }

    }

    /**
     * Keeps the given lists and RecyclerView by reference, so later changes to those lists appear
     * once the adapter is notified.
     */
    public WatchListFavouriteAdapter(Activity activity, List<FavorProduct> watchlistData, List<FavorStore> favorStoreArray, RecyclerView rcv) {
        _instance = activity;
        recyclerView = rcv;
        this.watchlistData = watchlistData;
        this.favorStoreArray = favorStoreArray;
        inflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isEditing = false;
    }

    /**
     * returns the number of records
     */
    @Override
    public int getItemCount() {
        // At least one row is reported even for a null or empty list; with five items the count is
        // five, positions 0 to 4.
        int count = 1;
        if (watchlistData != null && watchlistData.size() > 0) {
            count = watchlistData.size();
        }
        return count;
    }

    /**
     * returns the data of a row
     */
    public Object getItem(int position) {
        // Null for a null or empty list; for a non-empty list an out-of-range position makes
        // List.get throw.
        if (watchlistData != null && watchlistData.size() > 0) {
            return watchlistData.get(position);
        }
        return null;
    }

    /**
     * returns the ID of a row
     */
    @Override
    public long getItemId(int position) {
        long Id = 0L;
        // The id is parsed from the watch id string; a position past the list end gives 0, and a
        // non-numeric watch id makes Long.parseLong throw NumberFormatException.
        if (watchlistData != null && watchlistData.size() > position) {
            String favId = watchlistData.get(position).getWatchId();
            Id = Long.parseLong(favId);
        }
        return Id;
    }

    /**
     * returns the view type of a row
     */
    @Override
    public int getItemViewType(int position) {
        // With a GridLayoutManager the span lookup is installed again on every call: watchlist
        // cards take 1 span, every other row takes 2, or 4 when Utils.getScreenWidth reports more
        // than 600, so title and favourite rows span wider than a single card.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    int colUnit = 2;
                    if (getItemViewType(position) != TYPE_WatchList) {
                        if (Utils.getScreenWidth(FacebookSdk.getApplicationContext()) > 600) {
                            colUnit = 4;
                        }
                        return colUnit;
                    }
                    return 1;
                }
            });
        }
        // Row kind depends only on position: with five items, positions 0, 1 and 2 are the
        // favourite title, favourite row and watchlist title, and 3 and 4 are cards.
        switch (position) {
            case 0:
                return TYPE_FAV_TITLE;
            case 1:
                return TYPE_FAV;
            case 2:
                return TYPE_WatchList_TITLE;
            default:
                return TYPE_WatchList;
        }
    }

    /**
     * Null when the list is null or the position is past its end.
     */
    public String getProductId(int position) {
        String Id = null;
        if ((watchlistData != null) && (watchlistData.size() > position)) {
            Id = watchlistData.get(position).getProductId();
        }
        return Id;
    }

    /**
     * Putting the data into the list view
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only the watchlist card and watchlist title are bound; the favourite rows keep the
        // hidden state given in onCreateViewHolder.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_WatchList:
                if (watchlistData != null && watchlistData.size() > 0) {
                    // The card reads watchlistData at the raw adapter position, e.g. position 3
                    // shows the fourth entry.
                    FavorProduct p = watchlistData.get(position);
                    if (p != null) {
                        // Any exception while filling the card, such as from a null seller id or
                        // image URL, is caught and printed, leaving the card partly filled.
                        try {
                            String pTitle = p.getProductTitle();
                            String pPrice = p.getPrice();
                            String pSeller = p.getSellerId();
                            // The title has HTML characters stripped, is capitalized, then
                            // rendered through Html.fromHtml; the price is formatted by
                            // Utils.moneyFormat with "RM", and the seller id loses any "@1".
                            final String ptag = Utils.removeHTMLCharacter(pTitle);

                            ((VerticalHolder) holder).pTitle.setText(Html.fromHtml(Utils.capitalize(ptag)));
                            ((VerticalHolder) holder).pPrice.setText(Utils.moneyFormat(pPrice, "RM", true));
                            ((VerticalHolder) holder).pSeller.setText(pSeller.replace("@1", ""));

                            final String IMG_URL = p.getProductImgURL();
                            // A URL that is blank after trimming shows the placeholder directly;
                            // otherwise Picasso shows the placeholder until the image loads.
                            if (IMG_URL.trim().length() == 0) {
                                ((VerticalHolder) holder).pIMG.setImageResource(R.drawable.ic_place_holder);
                            } else {
                                Picasso.with(((VerticalHolder) holder).pIMG.getContext()).load(IMG_URL).placeholder(R.drawable.ic_place_holder).into(((VerticalHolder) holder).pIMG);
                            }

                            // One field serves every card rather than each holder, so the latest
                            // card bind decides clicks for all cards: null in edit mode, the
                            // caller's watchlist listener otherwise.
                            mWatchlistItemStoreClickListener = mWatchlistItemClickListener;
                            if (isEditing) {
                                // In edit mode the delete icon calls the remove listener with the
                                // position captured at this bind, which stays until the card is
                                // rebound.
                                mWatchlistItemStoreClickListener = null;
                                ((VerticalHolder) holder).deleteImg.setVisibility(View.VISIBLE);
                                ((VerticalHolder) holder).deleteImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (getRemoveClickListener(WatchListFavouriteAdapter.this) != null) {
                                            getRemoveClickListener(WatchListFavouriteAdapter.this).onItemRemovedClick(v, position);
                                        }
                                    }
                                });
                            } else {
                                mWatchlistItemStoreClickListener = mWatchlistItemClickListener;
                                ((VerticalHolder) holder).deleteImg.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Utils.printException(e);
                        }
                    }
                } else {
                    ((VerticalHolder) holder).watchListProdCard.setVisibility(View.GONE);
                }

                break;

            case TYPE_WatchList_TITLE:
                ((HeaderHolder) holder).separatorTitle.setText(R.string.profile_my_watchlist);
                ((HeaderHolder) holder).viewAllLayout.setVisibility(View.GONE);

                // Edit and Done appear only when the list holds more than three entries, i.e. at
                // least one card at position 3 or beyond; otherwise both stay hidden.
                if (watchlistData.size() > 3) {
                    if (isEditing) {
                        ((HeaderHolder) holder).doneLayout.setVisibility(View.VISIBLE);
                        ((HeaderHolder) holder).editLayout.setVisibility(View.GONE);
                    } else {
                        ((HeaderHolder) holder).editLayout.setVisibility(View.VISIBLE);
                        ((HeaderHolder) holder).doneLayout.setVisibility(View.GONE);
                    }

                    ((HeaderHolder) holder).editLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setIsEditing(true);
                            // Rebinds from the watchlist title onward so the title swaps Edit for
                            // Done and each card shows its delete icon, passing getItemCount as
                            // the range size.
                            notifyItemRangeChanged(2, WatchListFavouriteAdapter.this.getItemCount());

                        }
                    });

                    ((HeaderHolder) holder).doneLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Leaving edit mode rebinds the same range, hiding the delete icons
                            // and restoring card clicks.
                            setIsEditing(false);
                            notifyItemRangeChanged(2, WatchListFavouriteAdapter.this.getItemCount());

                        }
                    });
                } else {
                    ((HeaderHolder) holder).editLayout.setVisibility(View.GONE);
                    ((HeaderHolder) holder).doneLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        // Each case returns only when parent is non-null; a null parent falls through the later
        // cases to the final null return.
        switch (viewType) {
            case TYPE_FAV_TITLE:
            case TYPE_WatchList_TITLE:
                if (parent != null) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.watchlist_favorseller_header, parent, false);

                    // The favourite title is sized to its content and hidden; the watchlist title
                    // keeps the layout params from inflation.
                    if (viewType == TYPE_FAV_TITLE) {
                        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        v.setVisibility(View.GONE);
                        return new HeaderHolder(v);
                    } else {
                        return new HeaderHolder(v);
                    }
                }
            case TYPE_FAV:
                if (parent != null) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_swipelist_favourite_layout, parent, false);
                    // The favourite-store row is created hidden and wrap-content, and no bind case
                    // later shows it.
                    v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    v.setVisibility(View.GONE);
                    return new HorizontalHolder(v);
                }
            case TYPE_WatchList:
                if (parent != null) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gridview_watchlist, parent, false);
                    return new VerticalHolder(v);
                }
        }
        return null;
    }

    public boolean getIsEditing() {
        return isEditing;
    }

    /**
     * Only stores the flag; the adapter must be notified before the title and cards reflect it, as
     * the Edit and Done handlers do.
     */
    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    /**
     * set the on view all click listener
     */
    public void setOnViewAllClickListener(OnViawAllClickListener listener) {
        // Replaces any earlier view-all listener; null clears it.
        mViawAllClickListener = listener;
    }

    /**
     * Listener types are abstract classes with empty default methods, so a caller overrides only
     * what it needs and an unset method does nothing.
     */
    public abstract static class OnViawAllClickListener {
        //implement the method
        public void onViewAllClick(View v) {
        }
    }

    public abstract static class OnItemRemovedClickListener {
        //implement the method
        public void onItemRemovedClick(View v, int tag) {
        }
    }

    /**
     * The id passed on is the store id for a plain click on a favourite store.
     */
    public abstract static class OnHoriItemLongClickListener {
        //implement the method
        public void onHoriItemLongClick(int position, String id) {
        }
    }

    /**
     * The tag passed on is the card's adapter position, which is also its index into
     * watchlistData.
     */
    public static abstract class OnWatchlistItemClickListener {
        //implement the method
        public void onWatchlistItemClick(View v, int tag) {
        }
    }

    /**
     * Also read by OnFavorStoreItemClickListener; while null, store clicks are not forwarded.
     */
    public void setOnHoriItemLongClickListener(OnHoriItemLongClickListener listener) {
        mHoriItemLongClickListener = listener;
    }

    /**
     * Used by the delete icon in edit mode; while null, delete taps do nothing.
     */
    public void setItemRemovedClickListener(OnItemRemovedClickListener listener) {
        mRemoveClickListener = listener;
    }

    /**
     * Reaches cards only after their next bind, since each card bind copies it into
     * mWatchlistItemStoreClickListener.
     */
    public void setOnWatchlistItemClickListener(OnWatchlistItemClickListener listener) {
        mWatchlistItemClickListener = listener;
    }


}
