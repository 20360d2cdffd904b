/*
 * Binds favourite stores to grid tiles, each showing the capitalised name and the name's first
 * letter as a placeholder. It also loads a profile picture from the API base URL joined with the
 * name, and hides the letter once the picture loads. In edit mode, each tile shows a delete button
 * instead of the favourite icon and reports its bind position to OnDeleteClickListener. Tile taps
 * go through the ViewHolder to the adapter's OnItemClickListener. An empty list still reports one
 * item, and that row binds nothing.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class FavorStoreAdapter extends RecyclerView.Adapter<FavorStoreAdapter.ViewHolder> {

    /**
     * Public so FavorStoreActivity can replace or shrink it directly; it must call a notify method
     * afterwards.
     */
    public List<FavorStore> favorStoresData;
    /**
     * Held per adapter instance and set by its constructor.
     */
    private LayoutInflater inflater = null;
    private FavorStoreActivity _instance;
    private boolean isEditing;

    public FavorStoreAdapter(FavorStoreActivity mContext, List<FavorStore> favorStoresData) {
        this._instance = mContext;
        this.favorStoresData = favorStoresData;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isEditing = false;
    }

    @Override
    public FavorStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout parameters from the XML are not applied.
        View view = _instance.getLayoutInflater().inflate(R.layout.favorstore_itemlist, null);
        FavorStoreAdapter.ViewHolder viewHolder = new FavorStoreAdapter.ViewHolder(view);
        // The holder needs this link to reach mItemClickListener when its tile is tapped.
        viewHolder.adapter = this;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Guards the single placeholder row that getItemCount reports for an empty list.
        if (favorStoresData != null && favorStoresData.size() > 0) {
            FavorStore favorStoreData = favorStoresData.get(position);
            try {
                favorStoreData.getStoreId();
                String sellerName = favorStoreData.getStoreName();

                holder.pTitle.setText(Html.fromHtml(Utils.capitalize(sellerName)));

                // Made visible again on each bind because a recycled holder may have hidden the
                // letter after an earlier successful load.
                holder.prodImg_text_layout.setVisibility(View.VISIBLE);
                holder.prodImg_text.setVisibility(View.VISIBLE);

                // The first character of the name is the placeholder initial. An empty name shows
                // no initial.
                String s = sellerName.isEmpty() ? "" : new StringBuilder().
                        append(sellerName.charAt(0)).toString();
                holder.prodImg_text.setText(s.toUpperCase());
                setProfilePic(_instance, holder.pProfileImg, 0, sellerName, holder);

                // The delete listener captures this bind's position, which is why removals rebind
                // the tiles that follow.
                if (isEditing) {
                    holder.imgFav.setVisibility(View.GONE);
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                    holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mDeleteClickListener != null) {
                                mDeleteClickListener.onItemClick(position, v);
                            }
                        }
                    });
                } else {
                    holder.imgFav.setVisibility(View.VISIBLE);
                    holder.deleteLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("FavorStoreAdapter", "Failed to bind store at position " + position, e);
            }
        }
    }

    /**
     * Starts an asynchronous load into prodImg. For the name "abc", the URL is the profile-picture
     * base followed by "abc". On error, the initial letter stays visible. A zero emptyResourceId
     * sets no placeholder or error image.
     */
    public static void setProfilePic(final Context mContextInterface,
                                     BezelImageView prodImg, final int emptyResourceId, String name,
                                     final ViewHolder holder) {
        Callback picassoLoadCallback = new Callback() {

            @Override
            public void onSuccess() {
                // hide the initial letter once the picture has loaded
                holder.prodImg_text.setVisibility(View.GONE);
                holder.prodImg_text_layout.setVisibility(View.GONE);
            }

            @Override
            public void onError() {

            }
        };
        String profilePicAPI = DordetorAPI.getProfilePicAPI();

        RequestCreator req = Picasso.with(mContextInterface).load(
                profilePicAPI + name);

        if (emptyResourceId != 0) {
            req.placeholder(emptyResourceId).error(emptyResourceId);
        }
        req.into(prodImg, picassoLoadCallback);
    }

    @Override
    public int getItemCount() {
        // An empty list counts as one item. A null list throws here.
        if (favorStoresData.size() == 0) {
            return 1;
        }

        return favorStoresData.size();
    }

    public Object getItem(int position) {
        if (favorStoresData.size() > 0) {
            return favorStoresData.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Returns the store ID of the item at the position, or 0 for an empty list.
        if (favorStoresData.size() > 0) {
            final FavorStore favorStore = (FavorStore) getItem(position);

            return favorStore.getStoreId();
        }
        return 0;
    }

    /**
     * Returns the store's name, which callers use as the ID, or null when the list is empty.
     */
    public String getStoreId(int position) {
        if (favorStoresData.size() > 0) {
            final FavorStore favorStore = (FavorStore) getItem(position);

            return favorStore.getStoreName();
        }
        return null;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public boolean getIsEditing() {
        return this.isEditing;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public ImageView pIMG, imgFav, pTickImg;
        public BezelImageView pProfileImg, prodImg_text_layout;
        public RelativeLayout deleteLayout;
        public TextView pTitle, prodImg_text;
        public View vi;
        FavorStoreAdapter adapter;

        /**
         * The whole tile is registered as the click target, so a tap anywhere on it reaches
         * onClick.
         */
        public ViewHolder(View v) {
            super(v);
            vi = v;
            pIMG = (ImageView) v.findViewById(R.id.pImg);
            pTitle = (TextView) v.findViewById(R.id.pStoreName);
            deleteLayout = v.findViewById(R.id.deleteLayout);
            imgFav = v.findViewById(R.id.imgFav);
            pProfileImg = v.findViewById(R.id.prodImg);
            prodImg_text = (TextView) v.findViewById(R.id.prodImg_text);
            prodImg_text_layout = (BezelImageView) v.findViewById(R.id.prodImg_text_layout);

            vi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener of this tile's adapter is used; it must be set before a tile is tapped.
            adapter.mItemClickListener.onItemClick(v, this.getPosition());
        }
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int Postion);
    }

    OnItemClickListener mItemClickListener;

    public void SetOnItemClickListener(
            final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * A base class with a no-op default, so implementers override only what they need.
     * FavorStoreActivity calls super and then shows the confirmation dialog.
     */
    public static abstract class OnDeleteClickListener {
        public void onItemClick(int position, View v) {
        }
    }

    private OnDeleteClickListener mDeleteClickListener;

    public void setOnDeleteClickListener(final OnDeleteClickListener mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }
}
