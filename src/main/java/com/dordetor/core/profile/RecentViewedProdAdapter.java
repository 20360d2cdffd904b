/*
 * Binds RecentViewedProduct records into grid cards for RecentViewedProdActivity, which owns the
 * list field and replaces or edits it directly before calling notify methods. Each bind fills the
 * title, price, seller and image. It also uses the editing flag to decide whether the delete icon
 * shows and whether card taps reach the item click listener. Card taps go from the ViewHolder to
 * the adapter's stored listener, and delete taps go to the OnItemRemovedClickListener with the
 * position captured at bind time. Callers must call setIsEditing and then a notify method, because
 * the flag only takes effect when cards are rebound.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecentViewedProdAdapter extends RecyclerView.Adapter<RecentViewedProdAdapter.ViewHolder>
{
    /**
     * Public so the activity can swap the whole list or remove entries; getItemCount treats a null
     * list as empty.
     */
    public List<RecentViewedProduct> recentViewedProductsData;
    /**
     * Read by the ViewHolder. Each bind overwrites it: null while editing, otherwise the item
     * click listener. Whichever card was bound last decides for every card.
     */
    OnItemClickListener mItemStoreClickListener;
    /**
     * Set by SetOnItemClickListener and copied into mItemStoreClickListener on each bind outside
     * edit mode.
     */
    public OnItemClickListener mItemClickListener;
    private OnItemRemovedClickListener mRemoveClickListener;
    private LayoutInflater inflater = null;
    /**
     * Starts false, changes only through setIsEditing, and is read during binding.
     */
    private boolean isEditing;
    private RecentViewedProdActivity _instance;

    // Constructor
    public RecentViewedProdAdapter(RecentViewedProdActivity context, List<RecentViewedProduct> recentViewedProductsData)
    {
        _instance = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.recentViewedProductsData = recentViewedProductsData;
        isEditing = false;
    }

    public RecentViewedProdAdapter.ViewHolder constructView(final RecentViewedProdAdapter.ViewHolder holder, final int position)
    {
        // A null entry skips all filling, and the holder is returned unchanged.
        RecentViewedProduct recentViewedProduct = recentViewedProductsData.get(position);

        if (recentViewedProduct != null)
        {
            // Any exception while filling the card is caught below and stops the remaining steps
            // for that card only.
            try
            {
                int pId = recentViewedProduct.getProductId();
                String pTitle = recentViewedProduct.getProductName();
                String pPrice = recentViewedProduct.getCurrentPrice();
                String pSeller = recentViewedProduct.getSellerId();
                recentViewedProduct.getNormalPrice();
                recentViewedProduct.getType();
                recentViewedProduct.getTimeLeft();
                recentViewedProduct.getIsBuyNow();
                recentViewedProduct.getIsPreOrder();
                String pImageURL = recentViewedProduct.getImgURL();

                // Set data to card views
                // Remove html tags from product title
                pTitle = Utils.removeHTMLCharacter(pTitle);
                // Capitalized product title
                pTitle = Utils.capitalize(pTitle);

                // Convert int to string
                String productId = Integer.toString(pId);

                // The title, already stripped and capitalised, is still passed through
                // Html.fromHtml before display.
                holder.pTitle.setText(Html.fromHtml(pTitle));

                /* Current price & Normal Price & Min Price */
                holder.pPrice.setText(Utils.moneyFormat(pPrice, "RM", true));

                mItemStoreClickListener = this.mItemClickListener;

                // In edit mode the delete icon is shown and wired to the remove listener with this
                // bind's position. That position stays fixed until the card is rebound, which is
                // why a removal in the activity rebinds the cards after it.
                if (isEditing)
                {
                    // remove on click listener
                    mItemStoreClickListener = null;
                    holder.deleteImg.setVisibility(View.VISIBLE);
                    holder.deleteImg.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Without a remove listener, a delete tap does nothing.
                            if (RecentViewedProdAdapter.this.mRemoveClickListener != null)
                                RecentViewedProdAdapter.this.mRemoveClickListener.onItemRemovedClick(v, position);
                        }
                    });
                }
                else
                {
                    mItemStoreClickListener = mItemClickListener;
                    // GONE takes the delete icon out of the layout outside edit mode; its old
                    // click listener stays attached but cannot be tapped while hidden.
                    holder.deleteImg.setVisibility(View.GONE);
                }

                // Store name
                if (pSeller != null)
                    holder.pSeller.setText(pSeller);
                else
                    holder.pSeller.setText("-");

                // Product Image
                if (pImageURL == null)
                {
                    // Without a stored URL, the thumbnail address is built from the product id; if
                    // that also gives null, no image is requested.
                    pImageURL = Shared.getThumbnailImageUrl(pId,
                            holder.pIMG.getContext().getApplicationContext());
                }

                if (pImageURL != null)
                {
                    // Picasso shows the placeholder until the image loads into the card.
                    Picasso.with(holder.pIMG.getContext())
                            .load(pImageURL)
                            .placeholder(R.drawable.ic_place_holder)
                            .into(holder.pIMG);
                }
            }
            catch (Exception e)
            {

            }
        }

        return holder;
    }

    public boolean getIsEditing()
    {
        return isEditing;
    }

    public Object getItem(int position)
    {
        // An empty list gives null; otherwise the position must be in range, or get throws.
        if (recentViewedProductsData.size() > 0)
            return recentViewedProductsData.get(position);
        else
            return null;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero items, so the activity then shows its empty view.
        return recentViewedProductsData == null ? 0 : recentViewedProductsData.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Returns the product id for the position, or 0 for an empty list; the activity reads this
        // to open product details.
        if (recentViewedProductsData.size() > 0)
        {
            final RecentViewedProduct product = (RecentViewedProduct) getItem(position);
            return product.getProductId();
        }
        else
            return 0;
    }

    public void setIsEditing(boolean isEditing)
    {
        this.isEditing = isEditing;
    }

    public void setItemRemovedClickListener(OnItemRemovedClickListener listener)
    {
        this.mRemoveClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecentViewedProdAdapter.ViewHolder holder, int position)
    {
        constructView(holder, position);
    }

    @Override
    public RecentViewedProdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = _instance.getLayoutInflater().inflate(R.layout.recent_viewed_product_item, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public View vi;
        public ImageView pIMG;
        public TextView pTitle;
        public TextView pPrice;
        public TextView pNormalPrice;
        public TextView pSeller;
        public ImageView deleteImg;


        public ViewHolder(View v)
        {
            super(v);
            vi = v;
            pIMG = (ImageView) v.findViewById(R.id.pImg);
            pTitle = (TextView) v.findViewById(R.id.pTitle_txt);
            pPrice = (TextView) v.findViewById(R.id.pPrice_txt);
            pNormalPrice = (TextView) v.findViewById(R.id.normalPrice_txt);
            pSeller = (TextView) v.findViewById(R.id.pSeller_txt);
            deleteImg = v.findViewById(R.id.deleteImg);

            // The whole card view is the tap target and is handled by onClick below.
            vi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // Taps go through the adapter's shared listener, so nothing happens while it is null
            // in edit mode.
            if (mItemStoreClickListener != null)
                mItemStoreClickListener.onItemClick(v, this.getPosition());
        }
    }

    /*  *********************************************************************************************
     ******************************* Start - Listener *********************************************
     ******************************************************************************************** */

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Abstract with an empty default method, so a subclass overrides only what it needs; the
     * activity's subclass calls super and then asks for confirmation.
     */
    public static abstract class OnItemRemovedClickListener
    {
        public void onItemRemovedClick(View itemView, int position)
        {
        }
    }
}
