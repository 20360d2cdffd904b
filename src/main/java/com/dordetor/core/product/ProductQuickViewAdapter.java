/*
 * Shows product images by URL in a RecyclerView, loaded with Picasso with a stub placeholder.
 * Tapping an image moves a bound ViewPager to the same index. bindViewPager must be called before
 * any tap, because the click handler uses pager directly.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductQuickViewAdapter extends RecyclerView.Adapter<ProductQuickViewAdapter.ViewHolder> {

  private List<String> imgUrl;
  private Activity _instance;
  private ViewPager pager;

  public ProductQuickViewAdapter(Activity _instance, List<String> imgUrl) {
    this._instance = _instance;
    this.imgUrl = imgUrl;

  }

  public void bindViewPager(ViewPager mView) {
    this.pager = mView;
  }

  /**
   * Appends to the list passed to the constructor. The RecyclerView only shows the new item after
   * one of its notify methods is called.
   */
  public void addItems(String img) {
    this.imgUrl.add(img);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImg;

    public ViewHolder(View view) {
      super(view);
      productImg = view.findViewById(R.id.product_img);
    }
  }

  private View.OnClickListener onImageClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The tag is the position set in constructView, unboxed from an Integer, so image 2 moves
        // the pager to page 2.
        int mPosition = (int) view.getTag();
        pager.setCurrentItem(mPosition);
      }
    };
  }

  private void constructView(ViewHolder holder, int position) {
    String url = imgUrl.get(position);

    Picasso.with(_instance)
        .load(url)
        .placeholder(R.drawable.stub)
        .into(holder.productImg);
    // The tag is reset on each bind, so a recycled holder reports its current position rather than
    // an earlier one.
    holder.productImg.setTag(position);
    // A new listener is attached on each bind. It reads the position from the tag, not from a
    // captured value.
    holder.productImg.setOnClickListener(onImageClickListener());

  }


  @Override
  public ProductQuickViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_quickview_image_item, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    constructView(holder, position);
  }

  @Override
  public int getItemCount() {
    return imgUrl.size();
  }
}
