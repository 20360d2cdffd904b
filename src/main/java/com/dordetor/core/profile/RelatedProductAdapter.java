/*
 * Binds RelatedProductModel items into cards for ProductDetailNewActivity. Each card gets a title,
 * image, price, an optional struck-through normal price, an optional sold count and the seller
 * name. The activity passes itself and the list to the constructor and is then used for inflating
 * layouts, loading strings and as the Picasso context. Card taps go to the OnItemClickListener
 * registered through setOnItemClickListener, with the holder and its position at the moment of the
 * tap.
 */
package com.dordetor.core.profile;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.RelatedProductModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.ViewHolder>
{
    /**
     * Kept as passed in; getItemCount, getItem and binding all read it directly, so it must not be
     * null.
     */
    private ArrayList<RelatedProductModel> items;

    private OnItemClickListener mItemClickListener;
    private ProductDetailNewActivity _instance;

    public RelatedProductAdapter(ProductDetailNewActivity instance, ArrayList<RelatedProductModel> items)
    {
        this.items = items;
        _instance = instance;
    }

    public RelatedProductModel getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mItemClickListener = listener;
    }

    public RelatedProductAdapter.ViewHolder constructView(final RelatedProductAdapter.ViewHolder holder, final int position)
    {
        // Returns the holder unchanged; onBindViewHolder fills the card itself.
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        constructView(holder, position);

        RelatedProductModel model = items.get(position);
        holder.related_product_title.setText(model.getTitle());

        String imageUrl = "https:" + model.getImgurl();

        Picasso.with(_instance.getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.related_image_view);

        // The main price is the effective price, formatted with the model's currency.
        holder.related_product_price.setText(Utils.moneyFormat(model.getEffectiveprice(), model.getCurrency(), true));

        // If effective price == rsp price, hide the rsp
        if (model.getEffectiveprice() != model.getRsp())
        {
            holder.related_product_normal_price.setPaintFlags(holder.related_product_normal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.related_product_normal_price.setText(_instance.getApplicationContext().getResources().getString(R.string.normal_price, Utils.moneyFormat(model.getRsp(), model.getCurrency(), true)));
        }
        else
        {
            holder.related_product_normal_price.setVisibility(View.INVISIBLE);
        }

        // This check settles the final state of the normal-price view: it is hidden when both
        // prices are equal or the normal price is 0, and otherwise visible and struck through. For
        // example, effective 50 and rsp 80 shows a struck 80, while effective 50 and rsp 0 hides
        // it.
        if (model.getEffectiveprice() == model.getRsp())
        {
            // INVISIBLE keeps the view's space, so cards keep the same layout whether or not a
            // normal price shows.
            holder.related_product_normal_price.setVisibility(View.INVISIBLE);
        }
        else
        {
            if (model.getRsp() == 0)
            {
                holder.related_product_normal_price.setVisibility(View.INVISIBLE);
            }
            else
            {
                holder.related_product_normal_price.setVisibility(View.VISIBLE);
                holder.related_product_normal_price.setPaintFlags(holder.related_product_normal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.related_product_normal_price.setText(_instance.getApplicationContext().getResources().getString(R.string.normal_price, Utils.moneyFormat(model.getRsp(), model.getCurrency(), true)));
            }
        }

        // bidding count
        if (model.getBidcount() != 0)
        {
            // A non-zero bid count is shown through the number_sold string; a count of 0 hides the
            // line but keeps its space.
            holder.related_product_sold_number.setVisibility(View.VISIBLE);
            holder.related_product_sold_number.setText(_instance.getApplicationContext().getResources().getString(R.string.number_sold, model.getBidcount()));
        }
        else
        {
            holder.related_product_sold_number.setVisibility(View.INVISIBLE);
        }

        // seller
        holder.related_seller.setText(_instance.getApplicationContext().getResources().getString(R.string.by_related_seller, model.getUserid().replace("@1", "")));

        holder.related_product_main.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mItemClickListener != null)
                {
                    // getAdapterPosition is read at tap time, so the position reflects the card's
                    // current place even if items moved since binding.
                    mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = _instance.getLayoutInflater().inflate(R.layout.related_product_item, null);
        return new ViewHolder(view);
    }

    /**
     * A static holder that only caches the card's views; all binding stays in the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView related_product_title;
        ImageView related_image_view;
        TextView related_product_price, related_product_normal_price;
        TextView related_product_sold_number;
        TextView related_seller;
        FrameLayout related_product_main;

        public ViewHolder(View view)
        {
            super(view);
            related_product_title = view.findViewById(R.id.related_product_title);
            related_image_view = view.findViewById(R.id.related_image_view);
            related_product_price = view.findViewById(R.id.related_product_price);
            related_product_normal_price = view.findViewById(R.id.related_product_normal_price);
            related_product_sold_number = view.findViewById(R.id.related_product_sold_number);
            related_seller = view.findViewById(R.id.related_seller);
            related_product_main = view.findViewById(R.id.related_product_main);
        }
    }

    /**
     * Abstract with an empty default, so a caller overrides only onItemClick; while no listener is
     * set, taps are ignored.
     */
    public static abstract class OnItemClickListener
    {
        public void onItemClick(ViewHolder holder, int position)
        {
        }
    }
}
