/*
 * Shows official stores as cards with a banner, a logo and a name, and runs endless loading from a
 * scroll listener that the constructor attaches to the given RecyclerView. The listener calls
 * onLoadMore when the last visible position comes within visibleThreshold of the end, then sets
 * loading until setLoaded is called. While setLoadFailed(true) is in effect, it calls onRetry at
 * most once every five seconds. addItem only sends the insert notice, so the caller adds the item
 * to storeList first.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreModel;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfficialStoreAdapter extends RecyclerView.Adapter<OfficialStoreAdapter.ViewHolder> {
    private LayoutInflater inflater = null;
    private Activity _instance;
    /**
     * Set to false while the five-second retry cooldown runs.
     */
    private boolean canRetry = true;
    /**
     * A public list shared with the caller, who adds to it before calling addItem.
     */
    public ArrayList<StoreModel> storeList;
    private ArrayList<StoreModel> tempSeenProductList;
    private boolean loadFailed;
    private int firstVisibleItem, lastVisibleItem, totalItemCount;
    /**
     * Blocks further onLoadMore calls until setLoaded clears it.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRetryListener onRetryListener;
    /**
     * Number of positions before the end at which loading starts.
     */
    private int visibleThreshold = 5;
    private OnItemClickListener mItemClickListener;
    RecyclerView recyclerView;

    public OfficialStoreAdapter(Activity activity, ArrayList<StoreModel> storeList,RecyclerView recyclerView) {

        this._instance = activity;
        this.storeList = storeList;
        this.recyclerView = recyclerView;
        inflater = (LayoutInflater) _instance
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //for scrollview
        final GridLayoutManager gridLayoutManager = (GridLayoutManager)recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {

                super.onScrolled(recyclerView2, dx, dy);

                totalItemCount = gridLayoutManager.getItemCount();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

                // With 40 items, a last visible position of 35 triggers loading because 40 <= 40,
                // while 34 does not; the count check keeps an empty list from triggering.
                if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold && totalItemCount > 0) {
                    if (onLoadMoreListener != null) {
                        // Posting runs onLoadMore after this scroll callback returns, so the
                        // listener can change the adapter outside RecyclerView's scroll pass.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onLoadMoreListener.onLoadMore();
                            }
                        });

                    }

                    // Set even when no listener is registered, so loading stays blocked until
                    // setLoaded is called.
                    loading = true;
                }

                // Retry does not depend on the loading flag, only on loadFailed, the cooldown and
                // the same nearness to the end.
                if ( canRetry && loadFailed && totalItemCount <= lastVisibleItem + visibleThreshold ) {
                    if ( onRetryListener != null ) {
                        // Cleared before the delayed reset, so repeated scroll events within 5000
                        // ms do not call onRetry again.
                        canRetry = false;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canRetry = true;
                            }
                        }, 5*1000);

                        // Unlike onLoadMore, onRetry is called directly inside the scroll
                        // callback.
                        onRetryListener.onRetry();
                    }
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView pTitleText;
        ImageView deleteImg,pImg;
        FrameLayout officialStoreLayout;
        public View vi;

        public ViewHolder(View v) {

            super(v);

            vi = v;

            pTitleText = (TextView)itemView.findViewById(R.id.official_txt);
            // deleteImg receives the store logo in onBindViewHolder.
            deleteImg = (ImageView)itemView.findViewById(R.id.deleteImg);
            pImg = (ImageView)itemView.findViewById(R.id.pImg);
            officialStoreLayout = (FrameLayout)itemView.findViewById(R.id.officialStoreLayout);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        // Lets the next scroll near the end call onLoadMore again.
        loading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnOfficialClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        onRetryListener = retryListener;
    }

    public void setLoadFailed(boolean loadFailed) {
        // Stays in effect until the caller passes false.
        this.loadFailed = loadFailed;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = _instance.getLayoutInflater();
        View view = inflater.inflate(R.layout.adapter_official_store,parent,false);

        ViewHolder vh = new ViewHolder(view);

        return vh;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StoreModel row = getItem(position);


        String officialTitle = row.getOfficialStoreName();
        String imgUrl = row.getBannerUrl();
        String logo = row.getStoreImageUrl();
        // The name goes through Utils.removeHTMLCharacter and Utils.capitalize before
        // Html.fromHtml renders any markup left in it.
        String pTitle = Utils.removeHTMLCharacter(officialTitle);
        holder.pTitleText.setText(Html.fromHtml(Utils.capitalize(pTitle)));
        // Picasso loads the image in the background, and a new load into the same ImageView
        // replaces the earlier request, so a reused holder does not show the previous banner.
        Picasso.with(holder.pImg.getContext())
                .load(imgUrl)
                .into(holder.pImg);
        Picasso.with(holder.deleteImg.getContext())
                .load(logo)
                .into(holder.deleteImg);

        holder.officialStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time and skipped if it is NO_POSITION, which
                // happens when the holder is no longer bound.
                int currentPosition = holder.getAdapterPosition();
                if (OfficialStoreAdapter.this.mItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    OfficialStoreAdapter.this.mItemClickListener.onItemClick(view, currentPosition);
                }
            }
        });

    }

    public StoreModel getItem(int location) {

        return storeList.get(location);

    }

    /**
     * Only notifies the insert at filterIndex, so the item has to be in storeList at that index
     * already.
     */
    public void addItem(int filterIndex)
    {
        notifyItemInserted(filterIndex);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Keeps the default single view type, 0.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return storeList.size();
    }

}
