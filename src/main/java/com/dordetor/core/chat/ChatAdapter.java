/*
 * Binds chat messages from a database cursor into RecyclerView rows, drawing each as a text
 * bubble, an image, a product card or an order card depending on the message's URL, JSON body and
 * type string. onCreateViewHolder builds the row views, onBindViewHolder reads one ChatMessage
 * from the cursor and fills the holder, and taps leave through the two listener classes at the
 * bottom. Tapping an image runs zoomImageFromThumb, which animates a full-size ImageView held in a
 * static field of ChatActivity. showDialog downloads a remote image through a Picasso Target that
 * writes it to external storage on a worker thread and records the saved name in ConversationDB.
 * Ticked message ids live in listSelected, kept in step with each row's checkbox.
 */
package com.dordetor.core.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallBack so getProductData can pass this adapter as the request callback, and
 * ItemTouchHelperAdapter so drag and swipe gestures reach onItemMove and onItemDismiss.
 */
public class ChatAdapter extends CursorRecyclerViewAdapter<RecyclerView.ViewHolder> implements HttpCallBack , ItemTouchHelperAdapter {

    /**
     * Singleton obtained in the constructor; the Picasso download target opens it and writes the
     * saved image name back to the message's row.
     */
    private ConversationDB conversationDb;
    /**
     * directory is the app-private folder from getDir, used to resolve local image names while
     * binding; myImageFile is overwritten on every bind of a local image and carries no per-row
     * state.
     */
    File directory, myImageFile;
    ContextWrapper contextWrapper;
    /**
     * The zoom animation now running, or null; zoomImageFromThumb and the expanded image's click
     * handler cancel it before starting another, and each set's end and cancel callbacks clear it.
     */
    private Animator mCurrentAnimator;
    /**
     * Refreshed from the system short animation time at the start of each zoom.
     */
    private int mShortAnimationDuration;
    /**
     * Static, so shared by every adapter instance; _view is reassigned by each new
     * ProductDetailViewHolder and holds the most recently created row view.
     */
    public static View _view;
    public static TextView tvStatus;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public boolean isSelectMode = false;

    /**
     * The Activity is kept because binding reads resource strings and the Picasso and dialog calls
     * need it. getDir creates the private imageDir folder when it does not exist yet, so local
     * image names can be resolved during binding.
     */
    public ChatAdapter(Activity context, Cursor cursor, RecyclerView recyclerView) {
        super (context, cursor);
        this.context = context;
        this.cursor = cursor;
        contextWrapper = new ContextWrapper(context);
        directory = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE);
        conversationDb = ConversationDB.getInstance(context);
    }
    /**
     * getItemViewType(int) and onItemMove work on this reference to the constructor's cursor; both
     * fields are set only after super(...) has returned.
     */
    Activity context;
    Cursor cursor;

    /**
     * Message ids of rows whose checkbox is ticked; onBindViewHolder reads it to restore each
     * checkbox, and the checkbox listener adds or removes the row's id.
     */
    public List<String> listSelected = new ArrayList<>();

    /**
     * Only one listener is held, so a later call replaces the earlier one; null turns off the
     * buy-button and order-card callbacks.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * With no listener set, a long press on the bubble returns false and the event is left
     * unconsumed.
     */
    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * One holder type serves every message row: it finds the bubble, image, product card, order
     * card, checkbox and buy button views once, and onBindViewHolder shows or hides the parts each
     * message needs.
     */
    public static class ProductDetailViewHolder extends RecyclerView.ViewHolder   {
        public TextView titleTV, priceTV, datetime,
                sellerTV, soldCountTV,typeTV,tvCount,timeLeftTV,normalPrice_txt;
        public LinearLayout LNetpay,lSeller,lFav;
        public ImageView imageIV;
        private ImageView imageFav,imageShare;
        public ImageButton pActionSpinner;
        public View parent;

        public TextView mBubbleTextView;
        TextView mStatus;
        TextView mTime;
        LinearLayout mBubbleParentLinearLayout;
        FrameLayout mBubbleFrameLayout;
        LinearLayout productLayout;
        LinearLayout orderLayout;
        CheckBox chkBox;
        Button btnBuy;

        private ImageView imageView;
        TextView orderId;
        TextView orderDate;
        TextView orderTotal;

        public ProductDetailViewHolder(final View parent) {
            super(parent);
            this.parent = parent;
            // Publishes this row view through the static field each time a holder is created.
            _view = parent;
            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            imageIV = (ImageView) parent.findViewById(R.id.pImg);
            titleTV = (TextView) parent.findViewById(R.id.pTitle_txt);
            priceTV = (TextView) parent.findViewById(R.id.pPrice_txt);
            normalPrice_txt = (TextView) parent.findViewById(R.id.normalPrice_txt);
            datetime = (TextView) itemView.findViewById(R.id.datetime);

            mBubbleTextView = (TextView) itemView.findViewById(R.id.message_text);
            mStatus = (TextView) itemView.findViewById(R.id.mStatus);
            mTime = (TextView) itemView.findViewById(R.id.mTime);

            mBubbleParentLinearLayout = (LinearLayout) itemView.findViewById(R.id.bubble_layout_parent);

            mBubbleFrameLayout = (FrameLayout) itemView.findViewById(R.id.bubble_layout);

            productLayout = (LinearLayout) itemView.findViewById(R.id.productLayout);

            orderLayout = (LinearLayout) itemView.findViewById(R.id.orderLayout);

            chkBox = (CheckBox) itemView.findViewById(R.id.checkBox);

            btnBuy = (Button) itemView.findViewById(R.id.btnBuy);

            orderId = (TextView) parent.findViewById(R.id.orderId);
            orderDate = (TextView) parent.findViewById(R.id.orderDate);
            orderTotal = (TextView) parent.findViewById(R.id.orderTotal);
        }
    }

    /**
     * Static bridge that builds a download target from an adapter reference; showDialog calls it
     * with ChatAdapter.this.
     */
    static Target createPicassoTarget(ChatAdapter chatAdapter, Context context, String folder, String image, String msgtid) {
        return chatAdapter.picassoImageTarget(context, folder, image,msgtid);
    }
    /**
     * Builds a Picasso Target that saves the loaded bitmap as a JPEG named imageName inside
     * imageDir on external storage, then stores imageName against message id in ConversationDB.
     * The folder is created up front with mkdirs so the later write has a parent directory. A
     * failed load and the prepare step do nothing.
     */
    private Target picassoImageTarget(Context context, final String imageDir, final String imageName, final String id) {
        Log.d("picassoImageTarget", " picassoImageTarget");
        ContextWrapper cw = new ContextWrapper(context);
        final File directory = new File(Environment.getExternalStorageDirectory(), imageDir);
        if (!directory.exists()){
            directory.mkdirs();
        }
        final File directories = new File(Environment.getExternalStorageDirectory(), imageDir);
        return new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // Picasso calls onBitmapLoaded on the main thread, so compressing, writing the
                // file and updating the database are moved to a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final File myImageFile = new File (directories, imageName);
                        Log.d("Pathh",myImageFile.getPath());
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(myImageFile);
                            // Quality 100 is the highest JPEG quality that compress accepts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached even when writing the file failed, so the message row gets
                        // imageName in either case.
                        conversationDb.open();
                        conversationDb.updateURLID(id, imageName);
                        LLog.i("image", "image saved to >>>" + myImageFile.getAbsolutePath());
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) { }
        };
    }

    /**
     * Maps the numeric status stored with a message to its label: 0 Unread, 1 Unsend, 2 Sent, 3
     * Read. Any other value gives null, which TextView.setText shows as empty text.
     */
    public String MessageStatus(int Messagestatus) {
        String status;
        switch (Messagestatus) {
            case 1:
                status = "Unsend";
                break;
            case 0:
                status = "Unread";
                break;
            case 2:
                status = "Sent";
                break;
            case 3:
                status = "Read";
                break;
            default:
                status = null;
                System.out.println("Not in 10, 20 or 30");
                break;
        }
        return status;
    }

    /**
     * Reads the row's type column: the string "1" gives view type 0, the header in
     * onCreateViewHolder, and any other value gives 1. A null type throws NullPointerException
     * from equals.
     */
    @Override
    public int getItemViewType(Cursor cursor) {
        String type = cursor.getString(cursor.getColumnIndex("type"));
        if (type.equals("1")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Builds the listing-detail URL from Shared.dordetorDomain and the product id, e.g. id 42 ends
     * in lDetail.asp?productid=42, and fetches it on the thread-pool executor so it can run
     * alongside other requests. The response is delivered to onReceiveHttpCallBack with request
     * code 7822, and the crouton is switched off so no banner appears for it.
     */
    protected void getProductData(int productid){
        String url = Shared.dordetorDomain + "/auc/XML/lDetail.asp?productid="+productid;
        HttpGetAsync task = new HttpGetAsync(context, this, 7822);
        task.setResizeCroutonMarginWithResId(R.id.crouton_handle);
        task.setShowCrouton(false);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    public void onReceiveHttpCallBack(String response, int requestCode) {
    }


    /**
     * Binds the message on the row the cursor is on: status text, body and times, image, sender
     * alignment, product or order card, checkbox, date label and status visibility, in that order.
     * Later steps override visibility set by earlier ones, so reordering them changes what a row
     * shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        final ChatMessage message = ChatMessage.fromCursor(cursor);

        if (holder instanceof ProductDetailViewHolder) {
            final ProductDetailViewHolder productDetailViewHolder = (ProductDetailViewHolder) holder;
            int messageStatus = message.getMessageStatus();

            productDetailViewHolder.mStatus.setText(MessageStatus(messageStatus));


            // The long-press handler captures this bind's message and reports the holder's layout
            // position at press time; it returns true only when a listener took the event.
            View.OnLongClickListener onLongClickListener=new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if(mItemLongClickListener!=null){
                        mItemLongClickListener.onItemLongClick(message, productDetailViewHolder.getLayoutPosition());
                        // when long hit, callback function
                        return true;
                    }
                    return false;
                }
            };
            productDetailViewHolder.mBubbleFrameLayout.setOnLongClickListener(onLongClickListener);




            // A NullPointerException in this block skips its remaining lines, so the message id
            // tag on the date view may stay unset for that row.
            try {
                productDetailViewHolder.mBubbleTextView.setText(message.getBody());
                productDetailViewHolder.datetime.setText(Util.ConvertTZToNormalStringDate(message.getDatePosted()));
                productDetailViewHolder.mTime.setText(Util.ConvertTZToNormalStringTime(message.getDatePosted()));
                productDetailViewHolder.datetime.setTag(message.getMsgid());
            } catch (NullPointerException e) { }
            // A non-null URL makes this an image message: the picture is shown and the text bubble
            // hidden.
            if (message.getUrl() != null) {

                productDetailViewHolder.imageView.setVisibility(View.VISIBLE);
                productDetailViewHolder.mBubbleTextView.setVisibility(View.GONE);
                File path = new File(Util.IMAGE_PATH+message.getUrl());
                // A URL containing "http" is loaded from the network; anything else is taken as a
                // file name inside the private imageDir folder, e.g. "a.jpg" loads imageDir/a.jpg.
                if(message.getUrl().contains("http")){
                    Picasso.with(context).load(message.getUrl()).into(productDetailViewHolder.imageView);
                }else{
                    myImageFile = new File (directory, message.getUrl());
                    Picasso.with(context).load(myImageFile).into(productDetailViewHolder.imageView);
                }

                // Copied into finals so the click listener below captures this message's id and
                // URL.
                final String tempImgUrl = message.getUrl();
                final String tempmsgid = message.getMsgid();

                productDetailViewHolder.mBubbleTextView.setText("Attachment Image");

                // The image's long press returns false, leaving the event unconsumed.
                productDetailViewHolder.imageView.setLongClickable(true);
                productDetailViewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });

                productDetailViewHolder.imageView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        zoomImageFromThumb(productDetailViewHolder.imageView, tempmsgid, tempImgUrl);
                    }
                });

            }else{
                productDetailViewHolder.imageView.setVisibility(View.GONE);
                productDetailViewHolder.mBubbleTextView.setVisibility(View.VISIBLE);
            }

            // A sender that does not contain ChatActivity.title is placed on the right with
            // bublexml, any other on the left with bublexml2; the block before the checkbox
            // repeats this test and sets the final gravity, colours and layout params.
            if (!message.getSender().contains(ChatActivity.title)) {
                productDetailViewHolder.mBubbleParentLinearLayout.setGravity(Gravity.RIGHT);
                productDetailViewHolder.mBubbleFrameLayout.setBackgroundResource(R.drawable.bublexml);
            } else {
                productDetailViewHolder.mBubbleFrameLayout.setBackgroundResource(R.drawable.bublexml2);
                productDetailViewHolder.mBubbleParentLinearLayout.setGravity(Gravity.LEFT);

            }
            // A JSON body marks a card message; the type string picks a product card or an order
            // card. A type matching neither leaves both card layouts as a recycled holder had
            // them, and a null type throws NullPointerException here.
            if ((message.getJsonbody()) != null) {
                if (message.getMsgType().contains("PRODUCTDETAIL")) {
                    productDetailViewHolder.productLayout.setVisibility(View.VISIBLE);
                    productDetailViewHolder.orderLayout.setVisibility(View.GONE);
                    // Final because the buy button's listener hands this same object to
                    // onProductViewClick.
                    final ProductModel.Product productModel = new ProductModel.Product();

                    Log.d("Testttaa", message.getJsonbody());

                    try {
                        // Each key is optional: a missing id, title or currency becomes null, a
                        // missing price or normalPrice 0, a missing isNetPay false, and the
                        // variantId key fills the seller id. Malformed JSON is logged and stops
                        // filling the model at the failing step.
                        JSONObject productObj = new JSONObject(message.getJsonbody());
                        if (productObj.has("id")) {
                            productModel.setProductId(productObj.getString("id"));
                        } else {
                            productModel.setProductId(null);
                        }
                        if (productObj.has("title")) {
                            productModel.setTitle(productObj.getString("title"));
                        } else {
                            productModel.setTitle(null);
                        }
                        if (productObj.has("price")) {
                            productModel.setPrice(productObj.getDouble("price"));
                        } else {
                            productModel.setPrice(0);
                        }
                        if (productObj.has("normalPrice")) {
                            productModel.setNormalPrice(productObj.getDouble("normalPrice"));
                        } else {
                            productModel.setNormalPrice(0);
                        }
                        if (productObj.has("currency")) {
                            productModel.setCurrency(productObj.getString("currency"));
                        } else {
                            productModel.setCurrency(null);
                        }

                        if (productObj.has("isNetPay")) {
                            productModel.setIsNetPay(productObj.getBoolean("isNetPay"));
                        } else {
                            productModel.setIsNetPay(false);
                        }

                        if (productObj.has("variantId")) {
                            productModel.setSellerId(productObj.getString("variantId"));
                        } else {
                            productModel.setSellerId(null);
                        }

                    } catch (JSONException e) {
                        Utils.printException(e);
                    }
                    final String productID = productModel.getProductId();
                    final String title = productModel.getTitle();
                    final double price = productModel.getPrice();
                    // Formats currency then price with grouping and two decimals in English
                    // digits, e.g. currency USD and price 1234.5 give "USD 1,234.50"; a null
                    // currency prints as "null".
                    final String priceFormat = String.format(Locale.ENGLISH, "%s %,.2f", productModel.getCurrency(), productModel.getPrice());
                    final String soldFormat = String.format(Locale.ENGLISH, "%d %s", productModel.getNumOfSold(), context.getString(R.string.sold));

                    final String sellerId = productModel.getSellerId();
                    final boolean isNetPay = productModel.isNetPay();
                    final String normalPriceFormat = String.format(Locale.ENGLISH, "%s %,.2f", productModel.getCurrency(), productModel.getNormalPrice());


                    productDetailViewHolder.titleTV.setText(Html.fromHtml(Utils.capitalize(title)));
                    productDetailViewHolder.priceTV.setText(priceFormat);
                    // The struck-through normal price is shown only when it is positive and above
                    // the selling price, e.g. normal 150 against price 120. The visibility chosen
                    // here is replaced after the body checks below, where any positive normal
                    // price makes the view VISIBLE and zero makes it INVISIBLE.
                    if (productModel.getNormalPrice() == 0 || productModel.getNormalPrice() <= price) {
                        productDetailViewHolder.normalPrice_txt.setVisibility(View.GONE);
                        // Clearing the text keeps a recycled row from showing an earlier product's
                        // normal price.
                        productDetailViewHolder.normalPrice_txt.setText(null, TextView.BufferType.SPANNABLE);
                    } else {
                        productDetailViewHolder.normalPrice_txt.setVisibility(View.VISIBLE);
                        // BufferType.SPANNABLE makes getText return a Spannable, which the cast
                        // below needs; the span covers the whole formatted string.
                        productDetailViewHolder.normalPrice_txt.setText(normalPriceFormat, TextView.BufferType.SPANNABLE);
                        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                        Spannable spannable = (Spannable) productDetailViewHolder.normalPrice_txt.getText();
                        spannable.setSpan(STRIKE_THROUGH_SPAN, 0, normalPriceFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    productDetailViewHolder.datetime.setText(Util.ConvertTZToNormalStringDate(message.getDatePosted()));
                    productDetailViewHolder.mTime.setText(Util.ConvertTZToNormalStringTime(message.getDatePosted()));
                    // A card sent without body text hides the bubble, date, time and status,
                    // leaving only the card.
                    if(message.getBody() == null){
                        productDetailViewHolder.mBubbleFrameLayout.setVisibility(View.GONE);
                        productDetailViewHolder.datetime.setVisibility(View.GONE);
                        productDetailViewHolder.mTime.setVisibility(View.GONE);
                        productDetailViewHolder.mStatus.setVisibility(View.GONE);
                    }else{
                        productDetailViewHolder.mBubbleTextView.setText(message.getBody());
                        productDetailViewHolder.mBubbleFrameLayout.setVisibility(View.VISIBLE);
                        productDetailViewHolder.datetime.setVisibility(View.VISIBLE);
                        productDetailViewHolder.mStatus.setVisibility(View.VISIBLE);
                        productDetailViewHolder.mTime.setVisibility(View.VISIBLE);
                    }
                    // set discount txt visible
                    productDetailViewHolder.normalPrice_txt.setVisibility(productModel.getNormalPrice() > 0 ? View.VISIBLE : View.INVISIBLE);

                    // set main img
                    int idVal = productID != null ? Integer.parseInt(productID) : 0;
                    // idVal is parsed from the product id string, so a non-numeric id throws
                    // NumberFormatException and a missing id uses 0. The thumbnail loads with a
                    // placeholder and is skipped when Shared returns null.
                    String url = Shared.getThumbnailImageUrl(idVal, context);
                    if (url == null || url.isEmpty()) {
                        url = Shared.getThumbnailImageUrl(idVal, context);
                    }
                    if (url != null) {
                        Picasso.with(context)
                                .load(url)
                                .placeholder(R.drawable.ic_place_holder)
                                .into(productDetailViewHolder.imageIV);
                    }

                    // The listener is set again on every bind, so a tap reports the current
                    // product and the holder's position at tap time.
                    productDetailViewHolder.btnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onProductViewClick(productDetailViewHolder, productDetailViewHolder.getLayoutPosition(), productModel);
                            }
                        }
                    });

                }else if (message.getMsgType().contains("ORDERDETAIL")) {
                    productDetailViewHolder.orderLayout.setVisibility(View.VISIBLE);
                    productDetailViewHolder.productLayout.setVisibility(View.GONE);

                    try {
                        // Unlike the product card, every order key is required: a missing id,
                        // orderDate, orderTotal or currency throws JSONException before any view
                        // is set, so the texts and click listener stay as a recycled holder had
                        // them.
                        JSONObject orderObject = new JSONObject(message.getJsonbody());

                        String strOrderId = orderObject.getString("id");
                        String strOderDate = orderObject.getString("orderDate");
                        String strOrderTotal = orderObject.getString("orderTotal");
                        String strCurrency = orderObject.getString("currency");

                        productDetailViewHolder.orderId.setText(strOrderId);
                        productDetailViewHolder.orderDate.setText(strOderDate);
                        // The total is shown as currency, a space and the total string, e.g. "USD
                        // 99.00".
                        productDetailViewHolder.orderTotal.setText(strCurrency + " " + strOrderTotal);

                        productDetailViewHolder.orderLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemClickListener != null) {
                                    // The raw order date string is converted with
                                    // Util.ConvertTZToMyBuyNowOrderDetailFormat before it reaches
                                    // the listener.
                                    mItemClickListener.onMyBuyNowOrderDetailViewClick(productDetailViewHolder, productDetailViewHolder.getLayoutPosition(), strOrderId, Util.ConvertTZToMyBuyNowOrderDetailFormat(strOderDate));
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(message.getBody() == null){
                        productDetailViewHolder.mBubbleFrameLayout.setVisibility(View.GONE);
                        productDetailViewHolder.datetime.setVisibility(View.GONE);
                        productDetailViewHolder.mTime.setVisibility(View.GONE);
                        productDetailViewHolder.mStatus.setVisibility(View.GONE);
                    }else{
                        productDetailViewHolder.mBubbleTextView.setText(message.getBody());
                        productDetailViewHolder.mBubbleFrameLayout.setVisibility(View.VISIBLE);
                        productDetailViewHolder.datetime.setVisibility(View.VISIBLE);
                        productDetailViewHolder.mStatus.setVisibility(View.VISIBLE);
                        productDetailViewHolder.mTime.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                // Plain text or image message: both cards hidden, bubble and time shown.
                productDetailViewHolder.productLayout.setVisibility(View.GONE);
                productDetailViewHolder.orderLayout.setVisibility(View.GONE);
                productDetailViewHolder.mBubbleFrameLayout.setVisibility(View.VISIBLE);
                productDetailViewHolder.mTime.setVisibility(View.VISIBLE);
            }



            //Alignment of message bubble and color, gravity (left and right side)
            LinearLayout.LayoutParams layoutParams;
            // Final alignment for the row: a sender without ChatActivity.title goes to END with
            // white text on bublexml, otherwise START with dark grey text on bublexml2. END and
            // START follow the layout direction. New LayoutParams are built on each bind, so no
            // params object is shared between rows.
            if (!message.getSender().contains(ChatActivity.title)) {

                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.END;
                productDetailViewHolder.mBubbleParentLinearLayout.setGravity(Gravity.END);
                productDetailViewHolder.productLayout.setGravity(Gravity.END);
                productDetailViewHolder.orderLayout.setGravity(Gravity.END);
                productDetailViewHolder.mBubbleFrameLayout.setBackgroundResource(R.drawable.bublexml);
                productDetailViewHolder.mBubbleTextView.setTextColor(Color.WHITE);
                productDetailViewHolder.mBubbleTextView.setLayoutParams(layoutParams);
                productDetailViewHolder.mTime.setTextColor(Color.DKGRAY);
                productDetailViewHolder.mTime.setLayoutParams(layoutParams);

                productDetailViewHolder.mBubbleTextView.setGravity(Gravity.START);
            } else {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.START;
                productDetailViewHolder.mBubbleParentLinearLayout.setGravity(Gravity.START);
                productDetailViewHolder.productLayout.setGravity(Gravity.START);
                productDetailViewHolder.orderLayout.setGravity(Gravity.START);
                productDetailViewHolder.mBubbleFrameLayout.setBackgroundResource(R.drawable.bublexml2);
                productDetailViewHolder.mBubbleParentLinearLayout.setGravity(Gravity.START);

                productDetailViewHolder.mBubbleTextView.setTextColor(Color.DKGRAY);
                productDetailViewHolder.mTime.setTextColor(Color.DKGRAY);
                productDetailViewHolder.mBubbleTextView.setGravity(Gravity.START);
                productDetailViewHolder.mTime.setLayoutParams(layoutParams);
                productDetailViewHolder.mBubbleTextView.setLayoutParams(layoutParams);
            }
            if (message.getMsgType() != null && !message.getMsgType().contains("TEXT") && !message.getMsgType().contains("IMAGE")) {
                message.getMsgType().contains("PRODUCTDETAIL");
            }

            // The old listener is removed before setChecked so restoring the state of a recycled
            // holder does not fire the previous message's listener and change listSelected.
            productDetailViewHolder.chkBox.setOnCheckedChangeListener(null);
            productDetailViewHolder.chkBox.setChecked(listSelected.contains(message.getMsgid()));
            // The new listener captures this bind's message, so ticking adds its id and unticking
            // removes one occurrence of it.
            productDetailViewHolder.chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck){
                        listSelected.add(message.getMsgid());
                    }else if(!isCheck){
                        listSelected.remove(message.getMsgid());
                    }
                }
            });

            // Shows the date label only when this row's day differs from the previous row's.
            // Column 4 of this row and of the row before is converted to a date string; two rows
            // converting to the same day hide the second row's label, while position 0 has no
            // previous row and keeps it. moveToNext puts the cursor back on this row after the
            // previous one is read.
            String date = null;
            String dateOld = null;
            try {
                date = Util.ConvertTZToNormalStringDate(cursor.getLong(4));
                if (cursor.getPosition() > 0 && cursor.moveToPrevious()){
                    dateOld = Util.ConvertTZToNormalStringDate(cursor.getLong(4));
                    cursor.moveToNext();
                }
                if (dateOld != null && dateOld.equals(date)) {
                    productDetailViewHolder.datetime.setVisibility(View.GONE);
                } else {
                    productDetailViewHolder.datetime.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e){

            }

            // Status whether message is sent
            if(message.getMessageStatus() != 1) {
                // Runs last and settles the status label: only status 1, labelled "Unsend" by
                // MessageStatus, keeps it visible, and every other status hides it, whatever the
                // body checks set.
                productDetailViewHolder.mStatus.setVisibility(View.GONE);
            }else{
                productDetailViewHolder.mStatus.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Animates ChatActivity.imageView from the thumbnail's on-screen rectangle to the bounds of
     * ChatActivity.containerView; those static views must hold views before a thumbnail is tapped.
     * Tapping the expanded image runs the reverse animation and restores the thumbnail.
     */
    private void zoomImageFromThumb(final ImageView imageView, final String msgId, final String imageUrl) {
        mShortAnimationDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Cancelling first keeps a half-finished zoom from driving the same view as the new one.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        final ImageView expandedImageView = ChatActivity.imageView;
        expandedImageView.setImageDrawable(imageView.getDrawable());

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        imageView.getGlobalVisibleRect(startBounds);
        ChatActivity.containerView.getGlobalVisibleRect(finalBounds, globalOffset);
        // Subtracting the container's global offset turns both rectangles into coordinates
        // relative to the container, the frame the X and Y animations use.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        final float startScale;
        // Stretches the start rectangle to the container's aspect ratio, so uniform scaling does
        // not distort the image. Example: a 200x100 thumbnail and a 1000x2000 container give
        // ratios 0.5 and 2, so the else branch runs: startScale = 200/1000 = 0.2, startHeight =
        // 0.2*2000 = 400, deltaHeight = (400-100)/2 = 150, and the start rectangle grows 150 up
        // and 150 down.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // Hiding the thumbnail makes it look as if the thumbnail itself grows into the expanded
        // image.
        imageView.setAlpha(0f);
        expandedImageView.setVisibility(View.VISIBLE);

        // A top-left pivot makes scaling grow from the same corner that the X and Y animations
        // move, so that corner follows startBounds.left and top.
        expandedImageView.setPivotX(0f);
        expandedImageView.setPivotY(0f);

        // X, Y and both scales run together on a decelerating curve over the short animation time.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                        startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAnimator = null;
            }
        });
        set.start();
        // Stored after start so a second tap, or a tap on the expanded image, can cancel it.
        mCurrentAnimator = set;

        // Upon clicking the zoomed-in image, it should zoom back down
        // to the original bounds and show the thumbnail instead of
        // the expanded image.
        expandedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentAnimator != null) {
                    mCurrentAnimator.cancel();
                }

                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                // Each ObjectAnimator gets only an end value, so it starts from the property's
                // current value; a tap during the zoom-in reverses from wherever that zoom
                // stopped.
                set.play(ObjectAnimator
                        .ofFloat(expandedImageView, View.X, startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView,
                                        View.Y,startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView,
                                        View.SCALE_X, startScale))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView,
                                        View.SCALE_Y, startScale));
                set.setDuration(mShortAnimationDuration);
                set.setInterpolator(new DecelerateInterpolator());
                // End and cancel both restore the thumbnail's alpha and hide the expanded view, so
                // an interrupted zoom-out still brings the thumbnail back.
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imageView.setAlpha(1f);
                        expandedImageView.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        imageView.setAlpha(1f);
                        expandedImageView.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }
                });
                set.start();
                mCurrentAnimator = set;
            }
        });


        // A long press on the expanded image returns false, so it is not consumed.
        expandedImageView.setLongClickable(true);
        expandedImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                return false;
            }
        });

    }
    /**
     * Asks before downloading a remote image. On Yes the file name is the part after the last '/',
     * e.g. .../pics/cat.jpg gives cat.jpg (a URL with no '/' is used whole), prefixed with
     * Util.bin2hex of receiver_sender and an underscore; the file goes to the Marketplace folder
     * on external storage and its name is written to the message's row. Back and outside taps do
     * not close the dialog, only its buttons do.
     */
    public void showDialog(final ChatMessage msg, final String imgurl){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("You want to download image?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        int lastIndex = imgurl.lastIndexOf('/');
                        String FILENAME = imgurl.substring(lastIndex + 1);

                        String directory_name = (msg.getReceiver()+"_"+msg.getSender());
                        Picasso.with(context).load(imgurl).into(createPicassoTarget(ChatAdapter.this, context, "Marketplace", Util.bin2hex(directory_name)+ "_" + FILENAME, msg.getMsgid()));

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * View type 0 inflates chatheader into a VHHeader, type 1 inflates chatbubbleproduct2 into a
     * ProductDetailViewHolder, and any other type throws. onBindViewHolder fills only
     * ProductDetailViewHolder rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chatheader, parent, false);
            vh = new VHHeader(v);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbubbleproduct2, parent, false);
            vh = new ProductDetailViewHolder(v);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return vh;
    }

    /**
     * Every path returns 1, so onCreateViewHolder is asked for a ProductDetailViewHolder for each
     * row. Moving the constructor's cursor to position is a side effect, so code that relies on
     * the cursor's position must move it again after this call.
     */
    @Override
    public int getItemViewType(int position) {
        if (cursor.moveToPosition(position)) {
            final ChatMessage message = ChatMessage.fromCursor(cursor);
            if (message.getMsgType() != null) {
                if (message.getMsgType().contains("IMAGE")) {
                    return 1;
                } else if (message.getMsgType().contains("TEXT")) {
                    return 1;
                } else if (message.getMsgType().contains("PRODUCTDETAIL")) {
                    return 1;
                }
            }
            return 1;
        }
        return 1;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Row n is always row n of the cursor, which cannot be reordered, so a dragged row is not
        // moved and drops back where it was.
        if (!(cursor instanceof List)) {
            return false;
        }
        // Adjacent swaps carry the item one step at a time: moving from 2 to 5 swaps (2,3), (3,4),
        // (4,5), so the item ends at 5 and rows 3 to 5 each shift up by one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap((List<?>)cursor, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap((List<?>)cursor, i, i - 1);
            }
        }
        // Notified after the data changes so RecyclerView animates the row into its new slot;
        // returning true reports the move as done.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * A swipe-dismiss changes no data and sends no notification.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Holder for view type 0; only its date text view is looked up, and onBindViewHolder does not
     * fill it.
     */
    public static class VHHeader extends RecyclerView.ViewHolder{
        TextView datetime;
        public VHHeader(View itemView) {
            super(itemView);
            datetime = (TextView)itemView.findViewById(R.id.datetime);
        }
    }

    /**
     * Abstract with empty default methods, so a caller overrides only the callbacks it needs; the
     * adapter calls them from the buy button and the order card.
     */
    public static abstract class OnItemClickListener {
        public void onProductViewClick(ProductDetailViewHolder productDetailViewHolder, int position, ProductModel.Product productModel) {

        }

        public void onMyBuyNowOrderDetailViewClick(ProductDetailViewHolder productDetailViewHolder, int position, String strOrderId, String strOrderDate) {

        }
    }

    /**
     * Receives the bound message and the row's layout position when a message bubble is
     * long-pressed.
     */
    public static abstract class OnItemLongClickListener {

        public void onItemLongClick(ChatMessage messageInfo, int position){

        }
    }


}
