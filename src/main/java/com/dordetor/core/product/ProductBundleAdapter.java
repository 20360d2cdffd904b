/*
 * Binds a list of bundle items to rows that show the title, price, thumbnail, a struck-through
 * original price and a select or N/A state. The rows share their ProductDetailBundleModel objects
 * with the rest of the screen and write to them: binding clears the selection of unavailable
 * items, and clicks toggle the selected flag. After each toggle, and whenever any row attaches to
 * the window, every selected valid item is totalled into price, saving and count, and the results
 * are pushed to the ProductBundlingSecView instance. Selecting an item that has variants but no
 * chosen variant, or tapping its option area, makes the instance open its options panel for that
 * position.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailBundleModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductBundleAdapter extends RecyclerView.Adapter<ProductBundleAdapter.MyViewHolder> {
    /**
     * The models are the same objects the caller holds, so selection and variant changes made here
     * are visible to it.
     */
    private List<ProductDetailBundleModel> basicValueModelList;
    private Context context;
    /**
     * Receives the totals and the options-panel requests made by this adapter.
     */
    private ProductBundlingSecView instance;

    /**
     * These are accumulators that should be zero between recounts. Each recount adds into them,
     * pushes the results to the instance and resets them to 0.
     */
    private double newTotalPrice;
    private double newSavedPrice;
    private int newItemAmount;

    private BottomSheetBehavior productBundleBottomSheet;

    public ProductBundleAdapter(ProductBundlingSecView instance, Context context, List<ProductDetailBundleModel> basicValueModelList, BottomSheetBehavior productBundleBottomSheet) {
        this.context = context;
        this.basicValueModelList = basicValueModelList;
        this.instance = instance;
        this.productBundleBottomSheet = productBundleBottomSheet;
    }

    @Override
    public int getItemCount() {
        return basicValueModelList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView productbundletitle_text_view;

        public TextView productbundleprice_text_view;

        public LinearLayout productbundlebutton_linear_layout;

        public ImageView productbundlemainoption_image_view;

        public LinearLayout productbundleplus_linear_layout;

        public TextView productbundleselect_text_view;

        public TextView product_bundle_original_price_text_view;

        public ImageView productbundledone_image_view;

        public TextView productna_text_view;

        public TextView productbundle_select_option;

        public LinearLayout productbundleselectoption_linear_layout;

        public MyViewHolder(View view) {
            super(view);
            productbundletitle_text_view = (TextView) view.findViewById(R.id.product_bundle_title_text_view);
            productbundleprice_text_view = (TextView) view.findViewById(R.id.product_bundle_price_text_view);
            productbundlebutton_linear_layout = (LinearLayout) view.findViewById(R.id.product_bundle_button_linear_layout);
            productbundlemainoption_image_view = (ImageView) view.findViewById(R.id.product_bundle_main_option_image_view);
            productbundleplus_linear_layout = (LinearLayout) view.findViewById(R.id.product_bundle_plus_linear_layout);
            productbundleselect_text_view = (TextView) view.findViewById(R.id.product_select_text_view);
            product_bundle_original_price_text_view = (TextView) view.findViewById(R.id.product_bundle_original_price_text_view);
            productbundledone_image_view = (ImageView) view.findViewById(R.id.product_bundle_done_image_view);
            productna_text_view = (TextView) view.findViewById(R.id.product_n_a_text_view);
            productbundle_select_option = (TextView) view.findViewById(R.id.product_bundle_select_option_text_view);
            productbundleselectoption_linear_layout = (LinearLayout) view.findViewById(R.id.product_bundle_select_option_linear_layout);
        }
    }

    /**
     * Rebinding the row reapplies the selection marks, the option label and the variant price from
     * the model.
     */
    public void notifyChangeItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * The value set here is the starting count for the next recount, which adds the selected items
     * to it and then resets it to 0.
     */
    public void setNewItemAmount(int amount){
        this.newItemAmount = amount;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ProductDetailBundleModel model = basicValueModelList.get(position);
        if (model != null) {
            holder.productbundletitle_text_view.setText(Utils.htmlDecode(model.getProducttitle()));
            holder.productbundleprice_text_view.setText(Utils.moneyFormat(model.getPrice(), "RM", true));

            // Loads the product thumbnail by product ID, showing a placeholder until the image
            // arrives.
            final Picasso picassoOk = Picasso.with(context);
            picassoOk.load(Shared.getThumbnailImageUrl(model.getProductID(), context))
                    .placeholder(R.drawable.ic_place_holder)
                    .into(holder.productbundlemainoption_image_view);

            // The plus sign joins a row to the next one, so it is hidden on the last row. With 3
            // items, position 2 hides it.
            if(position >= (basicValueModelList.size() - 1)){
                holder.productbundleplus_linear_layout.setVisibility(View.GONE);
            }else {
                holder.productbundleplus_linear_layout.setVisibility(View.VISIBLE);
            }

            // The original price is shown struck through only when it is nonzero and above the
            // price. Price 10 with original 15 shows it; original 0 or 8 leaves the view
            // INVISIBLE, so it still takes up space.
            if(model.getOriginalprice() != 0 && model.getOriginalprice() > model.getPrice()){
                holder.product_bundle_original_price_text_view.setVisibility(View.VISIBLE);
                holder.product_bundle_original_price_text_view.setText(Utils.moneyFormat(model.getOriginalprice(), "RM", true));
                holder.product_bundle_original_price_text_view.setPaintFlags(holder.product_bundle_original_price_text_view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                holder.product_bundle_original_price_text_view.setVisibility(View.INVISIBLE);
            }

            // Clears any listener left from an earlier bind of this recycled holder. Unavailable
            // rows stay without a click handler.
            holder.productbundlebutton_linear_layout.setOnClickListener(null);
            // An invalid bundle item shows N/A and has its selection and chosen variant cleared on
            // the model itself. This keeps it out of every total.
            if(!model.isIsvalidbundle()){
                holder.productbundledone_image_view.setVisibility(View.INVISIBLE);
                holder.productbundleselect_text_view.setVisibility(View.INVISIBLE);
                holder.productna_text_view.setVisibility(View.VISIBLE);
                holder.productna_text_view.setClickable(false);
                holder.productna_text_view.setFocusable(false);
                model.setSelected(false);
                model.setSelectedVariants(null);
            }else{
                // The item is treated as unavailable when either the bundle quantity or the
                // product quantity is below 1. The same clearing applies.
                if(model.getBundlequantity() < 1 || model.getProductquantity() < 1){
                    holder.productbundledone_image_view.setVisibility(View.INVISIBLE);
                    holder.productbundleselect_text_view.setVisibility(View.INVISIBLE);
                    holder.productna_text_view.setVisibility(View.VISIBLE);
                    holder.productna_text_view.setClickable(false);
                    holder.productna_text_view.setFocusable(false);
                    model.setSelected(false);
                    model.setSelectedVariants(null);
                }else{
                    if(model.isSelected()){
                        holder.productbundledone_image_view.setVisibility(View.VISIBLE);
                        holder.productbundleselect_text_view.setVisibility(View.INVISIBLE);
                    }else{
                        holder.productbundledone_image_view.setVisibility(View.INVISIBLE);
                        holder.productbundleselect_text_view.setVisibility(View.VISIBLE);
                    }
                    holder.productna_text_view.setVisibility(View.INVISIBLE);
                    holder.productbundlebutton_linear_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selecting an item with variants but no chosen variant opens the
                            // options panel for this position. The panel starts with the first
                            // variant's image, and its price is base plus that variant's price,
                            // for example 20 + 5 = 25.
                            if(!model.isSelected()){
                                holder.productbundledone_image_view.setVisibility(View.VISIBLE);
                                holder.productbundleselect_text_view.setVisibility(View.INVISIBLE);
                                model.setSelected(true);
                                if(model.getVariants() != null && model.getVariants().size() > 0 && model.getSelectedVariants() == null) {
                                    instance.toggleProductBundle((model.getVariants().get(0).getImgurl1().trim()), (model.getVariants().get(0).getPrice() + model.getPrice()));
                                    instance.setSelectedProductBundlePosition(position);
                                    instance.toggleProductConfirmBtn();
                                    instance.showOptionsView(model.getPrice());
                                    instance.setProductBundlePrice_txt(Utils.moneyFormat(model.getPrice(), "RM", true));
                                    instance.setProductBundleTitle(Utils.htmlDecode(model.getProducttitle()));
                                }
                            }else{
                                // Deselecting only flips the flag; any chosen variant stays on the
                                // model and is counted again if the item is reselected.
                                holder.productbundledone_image_view.setVisibility(View.INVISIBLE);
                                holder.productbundleselect_text_view.setVisibility(View.VISIBLE);
                                model.setSelected(false);
                            }

                            // Recount all selected valid items. For example, prices 10 and 20 with
                            // originals 15 and 18 give total 30, saved 5 and count 2. Only items
                            // whose original price exceeds the price add to the saving. Like
                            // onViewAttachedToWindow, this pass also adds the chosen variant's
                            // price.
                            for(int i = 0; i < getItemCount(); i++){
                                if(basicValueModelList.get(i).isSelected() && basicValueModelList.get(i).isIsvalidbundle()){
                                    newTotalPrice+= basicValueModelList.get(i).getSelectedVariants() == null ? basicValueModelList.get(i).getPrice() : (basicValueModelList.get(i).getPrice() + basicValueModelList.get(i).getSelectedVariants().getPrice());
                                    double variancePrice = basicValueModelList.get(i).getOriginalprice() - basicValueModelList.get(i).getPrice();
                                    if(variancePrice > 0){
                                        newSavedPrice+=(basicValueModelList.get(i).getOriginalprice() - basicValueModelList.get(i).getPrice());
                                    }
                                    newItemAmount++;
                                }
                            }
                            // The instance receives the fresh totals before the accumulators are
                            // cleared for the next pass.
                            instance.setBundlePrice(newTotalPrice);
                            instance.setBundleSave(newSavedPrice);
                            instance.setBundleButton(newItemAmount);
                            newTotalPrice = 0;
                            newSavedPrice = 0;
                            newItemAmount = 0;
                        }
                    });
                }

            }

            // Without a chosen variant the row shows the generic "select option" text and keeps
            // the base price set above.
            if(model.getSelectedVariants() == null){
                holder.productbundle_select_option.setText(context.getString(R.string.select_option_product_bundle));
            }else{
                // The label drops the SKU's last character, so the SKU "A1X" shows as "OPTION :
                // A1". The price then becomes base plus variant, for example 20 + 5 shows as RM
                // 25.
                holder.productbundle_select_option.setText("OPTION : " + model.getSelectedVariants().getSku().substring(0, model.getSelectedVariants().getSku().length() - 1));
                holder.productbundleprice_text_view.setText(Utils.moneyFormat(model.getSelectedVariants().getPrice() + model.getPrice(), "RM", true));
            }

            // The option area appears only for items with at least one variant. This check calls
            // getVariants() without a null test, unlike the click handler above.
            if(model.getVariants().size() >= 1){
                holder.productbundleselectoption_linear_layout.setVisibility(View.VISIBLE);
                holder.productbundleselectoption_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop only acts at i == position, so a tap opens the options panel
                        // for this row's model. As in the select path, the panel starts with the
                        // first variant's image and base-plus-variant price.
                        for(int i = 0; i < getItemCount(); i++) {
                            if (i == position && basicValueModelList.get(i).getVariants().size() >= 1) {
                                instance.toggleProductBundle((model.getVariants().get(0).getImgurl1().trim()), (model.getVariants().get(0).getPrice() + model.getPrice()));
                                instance.setSelectedProductBundlePosition(i);
                                instance.toggleProductConfirmBtn();
                                instance.showOptionsView(model.getPrice());
                                instance.setProductBundlePrice_txt(Utils.moneyFormat(model.getPrice(), "RM", true));
                                instance.setProductBundleTitle(Utils.htmlDecode(model.getProducttitle()));
                            }
                        }
                    }
                });
            }else{
                holder.productbundleselectoption_linear_layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_bundle_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        for(int i = 0; i < getItemCount(); i++){
            if(basicValueModelList.get(i).isSelected() && basicValueModelList.get(i).isIsvalidbundle()){
                newTotalPrice+= basicValueModelList.get(i).getSelectedVariants() == null ? basicValueModelList.get(i).getPrice() : (basicValueModelList.get(i).getPrice() + basicValueModelList.get(i).getSelectedVariants().getPrice());
                double variancePrice = basicValueModelList.get(i).getOriginalprice() - basicValueModelList.get(i).getPrice();
                if(variancePrice > 0){
                    newSavedPrice+=(basicValueModelList.get(i).getOriginalprice() - basicValueModelList.get(i).getPrice());
                }
                newItemAmount++;
            }
        }
        instance.setBundlePrice(newTotalPrice);
        instance.setBundleSave(newSavedPrice);
        instance.setBundleButton(newItemAmount);
        newTotalPrice = 0;
        newSavedPrice = 0;
        newItemAmount = 0;
    }
}
