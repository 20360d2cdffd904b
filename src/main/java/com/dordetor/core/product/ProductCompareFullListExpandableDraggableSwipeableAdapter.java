/*
 * Shows a list of compared products in a RecyclerView, with rows that expand, can be dragged to
 * reorder and can be swiped away, and keeps the list and its database tables in step. Each row is
 * filled from prodCompList plus option rows read from the database during the bind, and tapping a
 * row animates its height to reveal a hidden grid of details. A drag moves the item in the list
 * and swaps created dates in the database so the new order persists. A right swipe deletes the
 * product and its options from both the list and the database, and stores them in fields so a
 * Snackbar undo can put them back. Buy-now and view-product buttons read the product id from a
 * view tag and start a request or an activity.
 */
package com.dordetor.core.product;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.sql.ProductCompare;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.dordetor.core.sql.ProductCompareOptionsDataSource;
import com.dordetor.library.common.Shared;
import com.dordetor.library.common.ViewUtils;
import com.dordetor.library.drawables.ui.widget.ButtonRoboto;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ProductCompareFullListExpandableDraggableSwipeableAdapter
        extends RecyclerView.Adapter<ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder>
        implements DraggableItemAdapter<ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder>,
        SwipeableItemAdapter<ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder> {
    /**
     * Read on every bind to choose the horizontal slide amount applied to each holder.
     */
    private boolean isPinnedToSwipeLeft = false;
    /**
     * Passed to HttpGetAsync by the buy-now listener, so it must be set through setCallBackClass
     * before that button is tapped.
     */
    private Object callbackClass;
    private Activity activity;
    private Fragment frag;
    private RecyclerView recyclerView;
    /**
     * Undo state for the most recent swipe removal: the product, its option rows and its list
     * index. Each new removal overwrites all three.
     */
    private ProductCompare lastRemovalData;
    private List<ProductCompare> lastRemovalOptionListData;
    /**
     * Set to -1 by onMoveItem, because a reorder makes the stored index stale; undo then appends
     * the row at the end.
     */
    private int lastRemovalPosition;
    private Class<?> loginActivityClass;
    private Class<?> productDetailNewActivityClass;
    /**
     * Must be assigned before the adapter is attached, since getItemCount and every bind
     * dereference it directly.
     */
    public List<ProductCompare> prodCompList;
    public ProductCompareFullListExpandableDraggableSwipeableAdapter() {}
    /**
     * The activity serves for database access, inflation and strings; the fragment's view must
     * hold the empty-state frame; the RecyclerView is handed to every holder and anchors the
     * Snackbar.
     */
    public ProductCompareFullListExpandableDraggableSwipeableAdapter(Activity activity, RecyclerView recyclerView,Fragment frag){
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.frag = frag;

        // Stable ids come from getItemId, which parses each product id, so ids must be numeric and
        // unique within the list.
        setHasStableIds(true);

    }
    /**
     * One product row: a swipeable container, a drag handle, an expand toggle and a details
     * wrapper whose height is measured once and then animated open and shut.
     */
    public static class ViewHolder extends AbstractDraggableSwipeableItemViewHolder implements View.OnClickListener,View.OnLongClickListener {
        private RecyclerView rv;
        public View mainView;

        /**
         * Row height before expansion, captured on the first click; 0 means not yet measured.
         */
        private int mOriginalHeight = 0;
        /**
         * Height of the details wrapper, measured by the global layout listener before the wrapper
         * is hidden; expansion adds this to mOriginalHeight.
         */
        private int mHiddenContentHeight = 0;

        private boolean mIsViewExpanded = false;
        public View mContainer;
        public View mDragHandle;
        public View mDivider;

        final boolean expanded = false;
        /**
         * Lets unpressRunnable post exactly one press flash, only the first time it runs.
         */
        private boolean justLoad = true;

        public ImageView productIV;
        public ImageView expandIV;
        public TextViewRoboto productTitleTV;
        public TextViewRoboto productPriceTV;
        public LinearLayout moreInfoWrapper;
        public android.widget.Spinner productOptSP;

        public ButtonRoboto buyNowBtn;
        public ButtonRoboto viewProductBtn;
        public TextViewRoboto expandTV;
        public View expandWrapper;
        /**
         * Marks the expand wrapper pressed, then posts unpressRunnable 200 ms later, which gives a
         * short pressed flash.
         */
        Runnable pressRunnable = new Runnable() {

            @Override
            public void run() {
                expandWrapper.setPressed(true);
                ViewCompat.postOnAnimationDelayed(expandIV, unpressRunnable,200);
            }
        };

        /**
         * Clears the pressed state; on its first run only, it queues pressRunnable right away and
         * clears justLoad, so the flash never repeats by itself.
         */
        Runnable unpressRunnable = new Runnable() {

            @Override
            public void run() {
                expandWrapper.setPressed(false);
                if(justLoad){
                    ViewCompat.postOnAnimationDelayed(expandIV, pressRunnable, 0);
                    justLoad = false;
                }

            }
        };


        public ViewHolder(View v) {
            super(v);
            mainView = v;
            productIV = (ImageView) v.findViewById(R.id.img_product);
            expandIV = (ImageView) v.findViewById(R.id.img_expand);
            productTitleTV = (TextViewRoboto) v.findViewById(R.id.txt_product_title);
            productPriceTV = (TextViewRoboto) v.findViewById(R.id.txt_product_price);
            moreInfoWrapper = (LinearLayout) v.findViewById(R.id.vert_more_info_wrapper);
            productOptSP = (Spinner) v.findViewById(R.id.drop_product_options);

            buyNowBtn = (ButtonRoboto) v.findViewById(R.id.btn_buyNow);
            viewProductBtn = (ButtonRoboto) v.findViewById(R.id.btn_view_product);
            expandWrapper = (View)v.findViewById(R.id.frame_expand_wrapper);
            expandWrapper.setTag("EXPAND");

            // The wrapper has to be laid out visible once to learn its height. After that first
            // layout pass it is hidden and the drag handle is shown.
            moreInfoWrapper.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener(){
                        @TargetApi(16)
                        @Override
                        public void onGlobalLayout() {
                            mHiddenContentHeight = moreInfoWrapper.getHeight();
                            // Removed on the first call so the measurement happens once; later
                            // layouts of the collapsed row would report a height of 0.
                            moreInfoWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            moreInfoWrapper.setVisibility(View.GONE);
                            mDragHandle.setVisibility(View.VISIBLE);
                        }
                    }
            );

            expandWrapper.setOnClickListener(this);
            expandWrapper.setOnLongClickListener(this);
            expandIV.setImageResource(R.drawable.ic_expand_less);
            // Runs before any view is attached: clears pressed, posts pressRunnable because
            // justLoad is still true, and that pressRunnable sets pressed and posts one more
            // unpress 200 ms later, so a newly created row flashes the toggle once.
            unpressRunnable.run();
            // The icon starts as the "less" drawable, and this first rotation ends with
            // mIsViewExpanded false, so the icon is replaced by the "more" drawable.
            setRotateAnimation(expandIV);
            mContainer = v.findViewById(R.id.container);
            mDragHandle = v.findViewById(R.id.drag_handle);
            mDivider  = v.findViewById(R.id.divider);
            v.setOnClickListener(this);
            mDragHandle.setTag("DRAG");
            mDragHandle.setOnLongClickListener(this);

        }

        /**
         * Spins the icon half a turn over 200 ms around its centre. When the animation ends it
         * picks the drawable from mIsViewExpanded, which onClick has already flipped by then, so
         * the icon shows the new state.
         */
        private void setRotateAnimation(final ImageView expandIV){
            RotateAnimation an = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            an.setDuration(200);
            an.setFillEnabled(true);
            an.setInterpolator(new AccelerateDecelerateInterpolator());
            an.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(mIsViewExpanded){
                        expandIV.setImageResource(R.drawable.ic_expand_less);
                    }else{
                        expandIV.setImageResource(R.drawable.ic_expand_more);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            expandIV.startAnimation(an);
        }


        /**
         * Needed before any click, because the expand animation scrolls through rv when it ends.
         */
        public void attachRVToViewHolder(RecyclerView dv){
            this.rv = dv;
        }

        @Override
        public View getSwipeableContainerView() {
            return mContainer;
        }

        /**
         * Toggles the row between collapsed and expanded. A ValueAnimator writes each intermediate
         * height into the root view's layout params, and clicks are turned off while it runs.
         */
        @Override
        public void onClick(View v) {
            setRotateAnimation(expandIV);
            // A tap on the row body, and not on the toggle, still flashes the toggle as if
            // pressed.
            if(v==mainView){
                pressRunnable.run();
            }

            // Measured lazily on the first tap, once the row has a real laid-out height.
            if(mOriginalHeight == 0){
                mOriginalHeight = mainView.getHeight();
            }

            final ValueAnimator valueAnimator;

            // Expanding shows the wrapper and divider first so the growing height reveals them,
            // e.g. 120 px plus 200 px hidden content animates from 120 to 320.
            if(!mIsViewExpanded){
                moreInfoWrapper.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mIsViewExpanded = true;
                valueAnimator = ValueAnimator.ofInt(mOriginalHeight,mOriginalHeight+mHiddenContentHeight);
            }else{
                // Collapsing hides the details at once and only shrinks the row; the divider stays
                // until the animation ends.
                moreInfoWrapper.setVisibility(View.GONE);
                mIsViewExpanded = false;
                valueAnimator = ValueAnimator.ofInt(mOriginalHeight+mHiddenContentHeight,mOriginalHeight);
            }
            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer i = (Integer) animation.getAnimatedValue();
                    // Setting the height directly and requesting layout on every frame is what
                    // makes the row grow or shrink.
                    mainView.getLayoutParams().height = i.intValue();
                    mainView.requestLayout();
                }
            });



            final View.OnClickListener vClick = this;

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Both click listeners are removed during the animation so a second tap cannot
                    // start a competing animator and flip mIsViewExpanded mid-run.
                    mainView.setOnClickListener(null);
                    expandWrapper.setOnClickListener(null);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if(!mIsViewExpanded){
                        mDivider.setVisibility(View.GONE);
                    }
                    // Scrolls to the row so that freshly revealed details come into view.
                    int position = getAdapterPosition();
                    rv.smoothScrollToPosition(position);
                    // restore click listeners once the animation has ended
                    mainView.setOnClickListener(vClick);
                    expandWrapper.setOnClickListener(vClick);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.start();
        }

        /**
         * Shows a short hint toast beside the long-pressed view, chosen by the tag set in the
         * constructor. Returning true consumes the long press.
         */
        @Override
        public boolean onLongClick(View view) {
            int loc[] = new int[2];
            view.getLocationOnScreen(loc);

            String tag = (String) view.getTag();
            String hint ="";

            if(tag.equals("EXPAND")){
                hint = view.getContext().getApplicationContext().getString(R.string.more_cap);
            }else if(tag.equals("DRAG")){
                hint = view.getContext().getApplicationContext().getString(R.string.drag_cap);
            }

            Toast t = Toast.makeText(view.getContext().getApplicationContext(), hint, Toast.LENGTH_SHORT);
            // Places the toast at the view's left offset and at the vertical middle of the view on
            // screen, e.g. screen top 400 and height 60 give y = 430.
            t.setGravity(Gravity.TOP|Gravity.LEFT, view.getLeft(), loc[1] + view.getHeight()/2);
            t.show();
            return true;
        }
    }

    /**
     * Every holder receives the adapter's RecyclerView here, which onClick later needs.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_full_list_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.attachRVToViewHolder(recyclerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        constructView(holder,position);
    }


    /**
     * Fills a recycled holder from prodCompList and the option rows in the database. Any exception
     * stops the bind at that step and is only logged, so the row can stay partly filled.
     */
    private void constructView(ViewHolder holder, int position){
        try{
            ProductCompare information = prodCompList.get(position);
            // The product id has to parse as an int here; the thumbnail is loaded only when a URL
            // comes back.
            String thumbUrl = Shared.getThumbnailImageUrl(Integer.parseInt(information.getProductId()), activity);
            if(thumbUrl!=null){
                Picasso.with(activity)
                        .load(thumbUrl)
                        .placeholder(R.drawable.stub)
                        .into(holder.productIV);
            }
            holder.productTitleTV.setText(Html.fromHtml(Utils.capitalize(information.getProductTitle())));
            holder.productPriceTV.setText("RM " + Utils.moneyFormat(information.getProductPrice()));
            // The options are read from the database on every bind, on the calling thread.
            ProductCompareOptionsDataSource datasource = new ProductCompareOptionsDataSource(activity);
            datasource.open();
            List<ProductCompare> optionData = datasource.getProductCompareOptionsByProductId(activity,information.getProductId());
            datasource.close();


            List<String> optionList = new ArrayList<String>();
            // Index 0 is a prompt entry, so spinner position p corresponds to optionData entry p -
            // 1.
            optionList.add(activity.getString(R.string.comm_choose_option));
            for(int i = 0; i < optionData.size(); i++){
                String availableOptions = optionData.get(i).getProductAvailableOptions();
                String productOptionsPrice = optionData.get(i).getProductOptionsPrice();
                String soldOut = "";
                String optPrice = "";
                // The quantity has to be an integer string; any other value throws and ends the
                // bind.
                if(Integer.parseInt(optionData.get(i).getProductOptionsQuantity())==0){
                    soldOut = "(" + activity.getString(R.string.product_sold_out) + ")";
                }
                if(!productOptionsPrice.isEmpty() && !productOptionsPrice.equals("0")){
                    optPrice = "(" + productOptionsPrice + ")";
                }
                // An option "Red" priced "+RM5" with quantity "0" becomes "Red(+RM5)" followed by
                // the bracketed sold-out text; a price of "" or "0" adds nothing.
                optionList.add(availableOptions +  optPrice + soldOut);
            }

            // The spinner is shown only when at least one option exists besides the prompt.
            if(optionList.size() > 1){
                float oriPrice = 0.0f;
                if(Utils.isFloat(information.getProductPrice())){
                    oriPrice = Float.parseFloat(Utils.priceStrToFloatStr(information.getProductPrice()));
                }
                ArrayAdapter<String> adapter = new ProductDetailOptionSpinnerAdapter(activity, R.layout.simple_spinner_multiline_item, optionList);
                adapter.setDropDownViewResource(R.layout.simple_spinner_multiline_dropdown_item);
                holder.productOptSP.setAdapter(adapter);
                holder.productOptSP.setVisibility(View.VISIBLE);
                // The listener is attached before the stored selection is restored, so the
                // restored choice also passes through the listener to update the price.
                holder.productOptSP.setOnItemSelectedListener(onOptionItemSelected(oriPrice, optionData,holder.productPriceTV,information.getProductId()));
                int optPosition = information.getProductOptionsSelectedPosition();
                // A stored position past the end of the current options falls back to the prompt
                // entry.
                if(optPosition >= optionList.size()){
                    optPosition = 0;
                }
                holder.productOptSP.setSelection(optPosition);
            }else{
                holder.productOptSP.setVisibility(View.GONE);
            }

            // Entries are deduplicated by their lowercase form, untrimmed. The map keeps
            // first-seen order but the last spelling, so "Cash,COD,cash" yields "cash,COD".
            // Entries equal to "others :" after trimming are dropped.
            LinkedHashMap<String, String> hashmap = new LinkedHashMap<String, String>();
            String[] paymentMethodArr = information.getProductPaymentMethod().split(",");
            int counter = 0;
            for(counter = 0; counter < paymentMethodArr.length;counter++){
                if(!paymentMethodArr[counter].toLowerCase(Locale.ENGLISH).trim().equals("others :")){
                    hashmap.put(paymentMethodArr[counter].toLowerCase(Locale.ENGLISH), paymentMethodArr[counter]);
                }
            }
            String paymentMethod = "";
            Iterator<String> iterator = hashmap.keySet().iterator();
            while(iterator.hasNext()){
                paymentMethod += hashmap.get(iterator.next()) + ",";
            }
            // Drops the separator left after the last entry; an empty result stays empty.
            if (paymentMethod.length() > 0 && paymentMethod.charAt(paymentMethod.length()-1)==',') {
                paymentMethod = paymentMethod.substring(0, paymentMethod.length()-1);
            }

            String shippingWMP = information.getProductShippingPeninsularFee();
            String shippingSabah = information.getProductShippingSabahFee();
            String shippingSarawak = information.getProductShippingSarawakFee();
            String shippingINTL = information.getProductShippingInternationalFee();

            // Each region shows a label and colon, an "RM" prefix when the fee parses as a number,
            // and the formatted amount; a blank fee appears as "-".
            String prodWMPSF = "WM"+":" + (Utils.isFloat(shippingWMP)?"RM":"") + (shippingWMP.trim().isEmpty()?"-":Utils.moneyFormat(shippingWMP));
            String prodSBSF = "SB"+":" +(Utils.isFloat(shippingSabah)?"RM":"") + (shippingSabah.trim().isEmpty()?"-":Utils.moneyFormat(shippingSabah));
            String prodSWSF = "SW"+":" +(Utils.isFloat(shippingSarawak)?"RM":"") + (shippingSarawak.trim().isEmpty()?"-":Utils.moneyFormat(shippingSarawak));
            String prodINTSF ="INTL"+":" + (Utils.isFloat(shippingINTL)?"RM":"") + (shippingINTL.trim().isEmpty()?"-":Utils.moneyFormat(shippingINTL));

            String shippingFee = prodWMPSF + "/ " +prodSBSF + "/ " +prodSWSF + "/ " +prodINTSF;
            String brand = information.getProductBrand();
            String shippingMethod = information.getProductShippingMethod();
            // Labels and values are parallel arrays; index i of one pairs with index i of the
            // other.
            String[] fullMoreDetail = new String[]{
                    activity.getString(R.string.brand),
                    activity.getString(R.string.shipping_fee),
                    activity.getString(R.string.paymentMethod),
                    activity.getString(R.string.shipping_method),
            };

            String[] fullMoreDetailResult = new String[]{
                    brand,
                    shippingFee,
                    paymentMethod,
                    shippingMethod
            };

            // Two detail cells share each horizontal row. An even index starts a new row, and an
            // odd index joins the previous one. The four entries give two rows. This first
            // instance is only a placeholder and is never added. The rows of the holder's
            // previous bind are removed first.
            holder.moreInfoWrapper.removeAllViews();
            LinearLayout layoutRow = new LinearLayout(activity);
            // One params object is shared by every cell; weight 1 splits each row's width evenly
            // between its two cells.
            LinearLayout.LayoutParams layoutRowParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutRowParam.weight = 1;
            for(int i = 0; i < fullMoreDetail.length;i++){
                // Inflated with no parent, so its layout params have to be set explicitly on the
                // next line.
                View moreView = activity.getLayoutInflater().inflate(R.layout.product_compare_full_more_item, null);
                moreView.setLayoutParams(layoutRowParam);
                TextViewRoboto title = (TextViewRoboto)moreView.findViewById(R.id.txt_more_title);
                TextViewRoboto desc = (TextViewRoboto)moreView.findViewById(R.id.txt_more_desc);
                if(fullMoreDetailResult[i].trim().isEmpty()){
                    fullMoreDetailResult[i] = "-";
                }
                title.setText(Html.fromHtml(Utils.capitalize(fullMoreDetail[i])));
                desc.setText(fullMoreDetailResult[i].trim());

                if(i%2==0){
                    layoutRow = new LinearLayout(activity);
                    layoutRow.setOrientation(LinearLayout.HORIZONTAL);
                    layoutRow.addView(moreView);
                    holder.moreInfoWrapper.addView(layoutRow);
                }else{
                    layoutRow.addView(moreView);
                }
            }
            holder.buyNowBtn.setTag(R.string.tag_product_id, information.getProductId());
            // The request code handed to HttpGetAsync depends on whether this product has any
            // options.
            holder.buyNowBtn.setOnClickListener(onClickBuyNow(optionData.size()>0?9602:9600));

            holder.viewProductBtn.setTag(R.string.tag_product_id, information.getProductId());
            holder.viewProductBtn.setOnClickListener(onClickViewProd());

            // Reset on every bind so a recycled holder does not keep the slide offset from the row
            // it showed before.
            holder.setSwipeItemHorizontalSlideAmount(
                    isPinnedToSwipeLeft ? -65536.0f : 0);
        }catch (Exception ex){
            // Covers parse errors and database failures anywhere in the bind.
            Utils.printException(ex);
        }
    }

    /**
     * Restores the last swipe removal: option rows and the product row return to the database, and
     * the item goes back into the list at its old index or at the end.
     */
    private void onItemUndoActionClicked(){
        // Uses the option rows captured in removeItem before they were deleted.
        ProductCompareOptionsDataSource datasourceOptions = new ProductCompareOptionsDataSource(activity);
        datasourceOptions.open();
        datasourceOptions.undoReinsertProductCompareOptions(activity,lastRemovalOptionListData);
        datasourceOptions.close();
        // A reorder since the removal left the position stale (-1); the row then comes back at the
        // end.
        if (lastRemovalPosition < 0) {
            lastRemovalPosition = prodCompList.size();
        }
        prodCompList.add(lastRemovalPosition, lastRemovalData);
        notifyItemInserted(lastRemovalPosition);
        recyclerView.scrollToPosition(lastRemovalPosition);

        // The list is updated and notified before this database write.
        ProductCompareDataSource dsc = new ProductCompareDataSource(activity);
        dsc.open();
        dsc.undoReinsertProductCompare(activity, lastRemovalData);
        dsc.close();
        // Hides the empty-state view again when the restored item is the only one.
        checkAdapterIsEmpty();
        try {
            Track.getInstance(activity.getApplication()).sendEvent("product", "undo_remove", "product_compare_list", 0L);
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Builds a spinner listener that shows the base price adjusted by the chosen option's price
     * and saves the chosen position in the database.
     */
    private AdapterView.OnItemSelectedListener onOptionItemSelected(final float oriPrice,final List<ProductCompare> optionData,final TextViewRoboto productPrice,final String productId){
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt; choosing it leaves the shown price text as it was.
                if(position > 0){
                    String price = optionData.get(position-1).getProductOptionsPrice();
                    String quantity = optionData.get(position-1).getProductOptionsQuantity();
                    // Signs, currency marker and thousands separators are stripped, e.g.
                    // "+RM1,250.50" becomes "1250.50"; a value that still does not parse counts as
                    // 0.
                    String optionPrice = price.replace("+RM", "").replace("-RM","").replace(",", "").trim();
                    float fPrice = 0.0f;
                    if(Utils.isFloat(optionPrice)){
                        fPrice = Float.parseFloat(optionPrice);
                    }
                    String finalPrice = String.valueOf(oriPrice + fPrice);
                    // A leading "-" turns the addition into a subtraction: base 100 with "-RM10"
                    // shows 90, while "+RM12.5" shows 112.5, both passed through moneyFormat.
                    if(price.startsWith("-")){
                        finalPrice = String.valueOf(oriPrice - fPrice);
                    }
                    productPrice.setText("RM " + Utils.moneyFormat(finalPrice));
                }

                // Runs for every position, the prompt included, so the next bind can restore it.
                ProductCompareDataSource dsc = new ProductCompareDataSource(activity);
                dsc.open();
                dsc.updateSelectedPosition(activity, productId, position);
                dsc.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        };
    }
    /**
     * Needs the fragment's view to exist and to contain the empty-state frame; shows it only when
     * the list has no items.
     */
    public void checkAdapterIsEmpty(){
        View view = frag.getView();
        View emptyView = view.findViewById(R.id.frame_empty_view);
        if(getItemCount()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return prodCompList.size();
    }
    @Override
    public long getItemId(int position) {
        // Stable id is the numeric product id; a non-numeric id throws here.
        return Long.parseLong(prodCompList.get(position).getProductId());
    }
    public Class<?> getLoginActivityClass(){
        return loginActivityClass;
    }
    public Class<?> getProductDetailNewActivityClass(){
        return productDetailNewActivityClass;
    }

    /**
     * A drag starts only when the touch lands inside the drag handle. The touch point is first
     * shifted into the container's frame, translation included.
     */
    @Override
    public boolean onCheckCanStartDrag(final ViewHolder holder, final int position, final int x, final int y) {
        final View containerView = holder.mContainer;
        final View dragHandleView = holder.mDragHandle;

        // Translation is rounded to the nearest pixel, e.g. left 10 and translationX 3.4 give an
        // offset of 10 + (int) 3.9 = 13.
        final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
        final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);

        return ViewUtils.hitTest(dragHandleView, x - offsetX, y - offsetY);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(final ViewHolder holder, final int position) {
        // no drag-sortable range specified
        return null;
    }

    @Override
    public void onMoveItem(final int fromPosition, final int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // The list is updated first, so the loop below can read each passed-over item at its index
        // in the new order.
        final ProductCompare fromItem = prodCompList.remove(fromPosition);

        prodCompList.add(toPosition, fromItem);
        // Marks the stored undo index as stale, because positions shifted.
        lastRemovalPosition = -1;

        ProductCompareDataSource dsc = new ProductCompareDataSource(activity);
        dsc.open();
        // The database keeps order through created dates. The moved item swaps dates with each
        // item it passed, one after another, so every item ends with the date of its new place; a
        // swap where either date is missing is left out.
        final int step = toPosition > fromPosition ? 1 : -1;
        // Moving A from 0 to 2 in [A, B, C] leaves [B, C, A]. A swaps dates with B, then with C,
        // so B, C and A end holding the dates A, B and C had before.
        for (int i = fromPosition; i != toPosition; i += step) {
            final ProductCompare toItem = prodCompList.get(i);
            // The moved item's date is read again on each pass because the previous swap changed
            // it.
            String dateFrom = dsc.getDateCreatedByProductId(activity, fromItem.getProductId());
            String dateTo = dsc.getDateCreatedByProductId(activity,toItem.getProductId());
            if(!dateFrom.isEmpty() && !dateTo.isEmpty()){
                dsc.updateSwapProductCompare(activity,dateFrom, fromItem.getProductId(),dateTo,toItem.getProductId());
            }
        }
        dsc.close();
        // The adapter is notified only after the database writes are done.
        notifyItemMoved(fromPosition, toPosition);
        try {
            Track.getInstance(activity.getApplication()).sendEvent("product", "drag_reorder_product", "product_compare_list", 0L);
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    @Override
    public boolean onCheckCanDrop(final int fromPosition, final int toPosition) {
        return false;
    }

    /**
     * Picks the background drawn behind a swiped row from the swipe type. An unmatched type keeps
     * bgRes at 0, which clears the background.
     */
    @Override
    public void onSetSwipeBackground(ViewHolder holder, int position, int type) {
        int bgRes = 0;
        switch (type) {
            // neutral
            case 0:
                bgRes = R.drawable.bg_swipe_item_neutral;
                break;
            // left
            case 1:
                bgRes = R.drawable.bg_swipe_item_left;
                break;
            // right
            case 3:
                bgRes = R.drawable.bg_swipe_item_right;
                break;
        }

        holder.itemView.setBackgroundResource(bgRes);
    }

    /**
     * Maps a swipe result to its follow-up action: one result removes the row, another slides it,
     * and any other returns null, so nothing follows.
     */
    @Override
    public SwipeResultAction onSwipeItem(final ViewHolder holder, final int position, final int result) {
        switch (result) {
            // swipe right
            case 4:
                return new SwipeRightResultAction(this, position);
            // swipe left
            case 2:
                return new SwipeLeftResultAction(this, position);
            // other --- do nothing
            default:
                return null;
        }
    }
    @Override
    public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
        // can swipe both left and right
        return 8194;
    }

    /**
     * Saves the undo state, deletes the product and its options from the database, removes the row
     * and offers a Snackbar undo.
     */
    public void removeItem(int removedPosition,ProductCompare removeData){
        lastRemovalPosition = removedPosition;
        lastRemovalData = removeData;

        ProductCompareDataSource dsc = new ProductCompareDataSource(activity);
        dsc.open();
        dsc.deleteProductCompareByProductId(removeData.getProductId(),activity);
        dsc.close();

        ProductCompareOptionsDataSource datasourceOptions = new ProductCompareOptionsDataSource(activity);
        datasourceOptions.open();
        // The options are read before they are deleted; that saved copy is the only way undo can
        // restore them.
        lastRemovalOptionListData = datasourceOptions.getProductCompareOptionsByProductId(activity,removeData.getProductId());
        datasourceOptions.deleteProductCompareOptionsByProductId(activity,removeData.getProductId());
        datasourceOptions.close();

        // The in-memory list changes only after the database deletes; the removed position must
        // still be valid for prodCompList.
        prodCompList.remove(removedPosition);
        notifyItemRemoved(removedPosition);

        // The undo action reads the shared lastRemoval fields at tap time, so it restores
        // whichever removal came last.
        Snackbar snackbar = Snackbar
                .make(recyclerView, activity.getString(R.string.item_has_been_removed), Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemUndoActionClicked();
                    }
                });

        // Changing action text color
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.green_analogous));
        snackbar.show();
        checkAdapterIsEmpty();
    }
    /**
     * Right-swipe result: once the library performs the action, the item at the swiped position is
     * handed to removeItem.
     */
    private static class SwipeRightResultAction extends SwipeResultActionRemoveItem {
        private ProductCompareFullListExpandableDraggableSwipeableAdapter mAdapter;
        private final int mPosition;

        SwipeRightResultAction(ProductCompareFullListExpandableDraggableSwipeableAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // mPosition is the position from the swipe, so the list must still hold that index
            // when the action runs.
            ProductCompare item = mAdapter.prodCompList.get(mPosition);
            mAdapter.removeItem(mPosition, item);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Left-swipe result: the row slides toward the swiped side; neither the list nor the database
     * is changed here.
     */
    private static class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private ProductCompareFullListExpandableDraggableSwipeableAdapter mAdapter;
        private boolean mSetPinned;
        private final int mPosition;

        SwipeLeftResultAction(ProductCompareFullListExpandableDraggableSwipeableAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            ProductCompare item = mAdapter.prodCompList.get(mPosition);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }
    /**
     * Stored and handed to every later HttpGetAsync started by buy-now.
     */
    public void setCallBackClass(Object callbackClass) {
        this.callbackClass = callbackClass;
    }
    public void setLoginActivityClass(Class<?> activity){
        loginActivityClass = activity;
    }
    public void setProductDetailNewActivityClass(Class<?> activity){
        productDetailNewActivityClass = activity;
    }
    /**
     * Builds the listener that requests the product's detail XML. The product id comes from the
     * button's tag and the result is routed through callbackClass with the given request code.
     */
    public View.OnClickListener onClickBuyNow(final int requestCode){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = (String) view.getTag(R.string.tag_product_id);
                String buyNowUrl = Shared.dordetorDomain + "/auc/XML/lDetail.asp?productid=" + tag;
                HttpGetAsync load = new HttpGetAsync(activity, callbackClass, requestCode);
                // Runs on the shared thread pool, so requests from several taps can run in
                // parallel.
                load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, buyNowUrl);
                // A tracking failure is only logged and does not affect the request already
                // started.
                try {
                    Track.getInstance(activity.getApplication()).sendEvent("product", "buy_now_product_compare", tag, 0L);
                } catch (Exception ex) {
                    Utils.printException(ex);
                }
            }
        };
    }
    /**
     * Opens the product detail activity for the tagged product id, passed as the "P_ID" extra.
     */
    public View.OnClickListener onClickViewProd(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String productId = (String) view.getTag(R.string.tag_product_id);
                // setProductDetailNewActivityClass has to be called before any tap; the intent is
                // built from whatever class it stored.
                Intent prod = new Intent(activity, getProductDetailNewActivityClass());
                prod.putExtra("P_ID", productId);
                activity.startActivity(prod);
                try {
                    Track.getInstance(activity.getApplication()).sendEvent("product", "view_product_product_compare", productId, 0L);
                } catch (Exception ex) {
                    Utils.printException(ex);
                }
            }
        };
    }
}
