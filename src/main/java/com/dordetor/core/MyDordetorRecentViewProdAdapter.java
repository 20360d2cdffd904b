/*
 * Adapts a list of recently viewed products to a RecyclerView that shows at most eleven rows.
 * Unless noBox is set, row 0 is a summary card with a count and the rest are product thumbnails;
 * with noBox every row is a thumbnail, shrunk to a fixed square. onCreateViewHolder inflates a
 * layout for the view type chosen by getItemViewType. onBindViewHolder loads each thumbnail with
 * Picasso and forwards card taps, with the row position, to the registered OnItemClickListener.
 */
package com.dordetor.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.library.common.Shared;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyDordetorRecentViewProdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private static final int TYPE_BOX = 1;
    private static final int TYPE_IMAGE = 2;
    private OnItemClickListener mItemClickListener;
    public List<RecentViewedProduct> recentViewedProductsData;
    boolean noBox = false;

    public MyDordetorRecentViewProdAdapter(Context context, List<RecentViewedProduct> recentViewedProductsData, boolean noBox) {
        this.recentViewedProductsData = recentViewedProductsData;
        // Keeps the application context rather than the caller's; it serves string lookups and
        // thumbnail URL building.
        this.context = context.getApplicationContext();
        this.noBox = noBox;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public View vi;
        public ImageView pIMG;
        public CardView card_view;

        public ImageHolder(View v) {
            super(v);
            vi = v;
            pIMG = (ImageView) vi.findViewById(R.id.prodImg);
            card_view = (CardView) vi.findViewById(R.id.card_view);
        }
    }

    public static class BoxHolder extends RecyclerView.ViewHolder {
        public View vi;
        public CardView boxView;
        public TextView text;

        public BoxHolder(View v) {
            super(v);
            vi = v;
            boxView = (CardView) vi.findViewById(R.id.card_view);
            text = (TextView) vi.findViewById(R.id.text);
        }
    }

    /**
     * Abstract with an empty default, so a subclass overrides only onItemClick; one must be
     * registered through SetOnItemClickListener before any card is tapped, since the click
     * handlers call it without a null check.
     */
    public static abstract class OnItemClickListener {
        public void onItemClick(View view, int position) {
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BOX:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_my_dordetor_recent_view_box, parent, false);
                return new BoxHolder(view);
            case TYPE_IMAGE:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_dordetor_recent_view_image, parent, false);
                return new ImageHolder(view1);
        }
        // Reached only for view types other than the two that getItemViewType returns.
        return null;
    }

    public Object getItem(int index) {
        // Returns null on an empty list; an index past the end of a non-empty list still throws.
        if (recentViewedProductsData.size() > 0 ) {
            return recentViewedProductsData.get(index);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        if (recentViewedProductsData == null){
            return 0;
        } else if (recentViewedProductsData.size() > 11){
            return 11;
        } else{
            return recentViewedProductsData.size();
        }
    }

    @Override
    public long getItemId(int position) {
        if (recentViewedProductsData.size() > 0) {
            RecentViewedProduct items = (RecentViewedProduct) getItem(position);
            // The product id serves as the row id.
            return items.getProductId();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if(noBox){
            return TYPE_IMAGE;
        }
        // In box mode position 0 takes the summary card, so list entry 0 is never shown as a
        // thumbnail and images cover entries 1..10 at most.
        switch (position) {
            case 0:
                return TYPE_BOX;
            default:
                return TYPE_IMAGE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            // The count is the whole list size minus the leading entry, not the capped row count.
            // For 15 products the box reads 15, while only 10 images appear.
            case TYPE_BOX:
                ((BoxHolder) viewHolder).text.setText(recentViewedProductsData.size() - 1 + "\n" + context.getString(R.string.recently_viewed));
                ((BoxHolder) viewHolder).boxView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured when this holder was bound.
                        mItemClickListener.onItemClick(v, position);
                    }
                });
                break;
            case TYPE_IMAGE:
                RecentViewedProduct items1 = recentViewedProductsData.get(position);
                // Null entries get no image, no size change and no click handler.
                if(items1 != null) {
                    try {
                        int prodId = items1.getProductId();
                        String prodImageURL = items1.getImgURL();

                        // Entries without a stored URL fall back to a thumbnail URL built from the
                        // product id; if that is also null, no load is started.
                        if (prodImageURL == null) {
                            prodImageURL = Shared.getThumbnailImageUrl(prodId, context.getApplicationContext());
                        }
                        if (prodImageURL != null) {
                            Picasso.with(((ImageHolder) viewHolder).pIMG.getContext())
                                    .load(prodImageURL)
                                    .placeholder(R.drawable.ic_place_holder)
                                    .into(((ImageHolder) viewHolder).pIMG);
                        }
                        if (noBox) {
                            ViewGroup.LayoutParams params = ((ImageHolder) viewHolder).card_view.getLayoutParams();
                            // Layout params are in pixels, so the noBox square is 250 px on each
                            // side whatever the screen density.
                            params.height = 250;
                            params.width = 250;
                            ((ImageHolder) viewHolder).card_view.setLayoutParams(params);
                            ((ImageHolder) viewHolder).card_view.setCardElevation(0);
                        }
                        ((ImageHolder) viewHolder).card_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemClickListener.onItemClick(v, position);
                            }
                        });

                    } catch (Exception ex) {
                        // On any failure above, cancels a pending load into this view so it cannot
                        // overwrite the placeholder, then attaches the click handler so the tile
                        // stays tappable.
                        Picasso.with(((ImageHolder) viewHolder).pIMG.getContext()).cancelRequest(((ImageHolder) viewHolder).pIMG);
                        ((ImageHolder) viewHolder).pIMG.setImageResource(R.drawable.ic_place_holder);
                        ((ImageHolder) viewHolder).card_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemClickListener.onItemClick(v, position);
                            }
                        });
                    }
                }
                break;
        }
    }
}
