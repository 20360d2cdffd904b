/*
 * Binds a list of favourite stores to RecyclerView rows. Each row shows the store name, a
 * one-letter badge taken from the name, and a profile picture that Picasso loads from a URL built
 * from the name. The badge stays visible until the picture loads, when the load callback hides it.
 * A row click goes through its holder to the listener set with SetOnItemClickListener, along with
 * the row position. An empty list still yields one row that is left unbound, showing the layout as
 * inflated.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class WatchlistFavorStoreSwipeAdapter extends RecyclerView.Adapter<WatchlistFavorStoreSwipeAdapter.ViewHolder> {
    public List<FavorStore> favorStoresData;
    public Activity _instance;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = _instance.getLayoutInflater();
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View convertView = inflater.inflate(R.layout.adapter_swipelist_favourite, null);
        return new ViewHolder(convertView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView pTitle;
        public BezelImageView pProfileImg, prodImg_text_layout;
        public TextView prodImg_text;
        public View vi;

        public ViewHolder(View parent) {
            super(parent);
            this.vi = parent;
            pTitle = (TextView) itemView.findViewById(R.id.pStoreName);
            pProfileImg = (BezelImageView) itemView.findViewById(R.id.prodImg);
            prodImg_text = (TextView) itemView.findViewById(R.id.prodImg_text);
            prodImg_text_layout = (BezelImageView) itemView.findViewById(R.id.prodImg_text_layout);
            vi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects the row's place when tapped.
            mItemClickListener.onItemClick(v, getPosition());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    OnItemClickListener mItemClickListener;

    public WatchlistFavorStoreSwipeAdapter(Activity instance, List<FavorStore> productData) {
        this._instance = instance;
        this.favorStoresData = productData;
    }


    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Returns null for an empty list; on a non-empty list an out-of-range position throws from
     * List.get.
     */
    public Object getItem(int position) {
        if (favorStoresData.size() > 0) {
            return favorStoresData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (favorStoresData.size() > 0) {
            // Row ids are the numeric store ids; the placeholder row of an empty list gets 0.
            return ((FavorStore) getItem(position)).getStoreId();

        } else {
            return 0;
        }
    }

    /**
     * Returns the store name at the position, or null when the list is empty.
     */
    public String getStoreId(int position) {
        if (favorStoresData.size() > 0) {
            return ((FavorStore) getItem(position)).getStoreName();

        } else {
            return null;
        }
    }

    // An empty list still shows one placeholder row
    @Override
    public int getItemCount() {
        if (favorStoresData.size() == 0) {
            return 1;
        } else {
            return favorStoresData.size();
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The placeholder row from an empty list skips all binding.
        if (favorStoresData != null && favorStoresData.size() > 0) {
            final FavorStore p = favorStoresData.get(position);
            // Any exception here, such as charAt(0) on an empty store name, is logged, and the
            // row's picture and initial letter are cleared.
            try {

                final int storeid = p.getStoreId();
                final String storename = p.getStoreName();
                final String profilePic = String.valueOf(storeid);

                holder.pTitle.setText(Html.fromHtml(Utils.capitalize(storename)));

                // Rows are recycled, so the badge is shown again here in case an earlier
                // successful load on this holder hid it.
                holder.prodImg_text_layout.setVisibility(View.VISIBLE);
                holder.prodImg_text.setVisibility(View.VISIBLE);
                holder.prodImg_text.setText(String.valueOf(storename.charAt(0)).toUpperCase());
                // Placeholder 0 leaves both placeholder and error image unset; the name, not the
                // id, completes the picture URL.
                setProfilePic(_instance, holder.pProfileImg, 0, storename, holder);

            } catch (Exception e) {
                Log.e("WatchlistFavorStore", "Failed to bind store row", e);
                // Cancelling keeps a pending load from an earlier binding of this holder from
                // filling the image afterwards.
                Picasso.with(_instance).cancelRequest(holder.pProfileImg);
                holder.pProfileImg.setImageDrawable(null);
                holder.prodImg_text.setText("");
            }
        }
    }


    /**
     * Loads the picture from the API's profile picture base plus the store name into imageview;
     * the holder lets the success callback hide that row's letter badge. On error nothing changes,
     * so the badge remains.
     */
    public static void setProfilePic(final Context context, final BezelImageView imageview,
                                     final int placeHolder, final String storename, final ViewHolder holder) {
        String pic = DordetorAPI.getProfilePicAPI() + storename;

        RequestCreator requestCreator = Picasso.with(context).load(pic);
        if (placeHolder != 0) {
            requestCreator.placeholder(placeHolder).error(placeHolder);
        }

        requestCreator.into(imageview, new Callback() {

            @Override
            public void onSuccess() {
                holder.prodImg_text.setVisibility(View.GONE);
                holder.prodImg_text_layout.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
            }

        });
    }
}
