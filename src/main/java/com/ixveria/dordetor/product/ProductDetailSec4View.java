/*
 * Extends the core fourth product detail section with this package's chat, description and seller
 * screens. In show it wires the chat, Q&A and rating entries after the base has drawn them. show
 * reads the local checkout version into checkoutver. That field decides both the chat label and
 * the path initiateChat takes, so chat relies on show having run first. Chat needs a logged-in
 * user who is not the seller. Version 5 or lower goes through the base's getJabberId, and newer
 * versions open ChatActivityOld with a stored or new product thread.
 */
package com.ixveria.dordetor.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ixveria.dordetor.chat.ChatActivity;
import com.ixveria.dordetor.messaging.ChatActivityOld;
import com.ixveria.dordetor.messaging.QNAActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.product.ProductRatingListActivity;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageViewModel;
import com.dordetor.core.sql.ThreadMessageDataSource;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;

public class ProductDetailSec4View extends com.dordetor.core.product.ProductDetailSec4View {

    /**
     * act and data keep the constructor's activity and model. show and initiateChat look up views
     * and start screens through act.
     */
    Activity act;
    ProductDetailModel data;
    private TextView qAndATV;

    public ProductDetailSec4View(final Activity act, FragmentManager fragmentManager, ProductDetailModel dataList
            , final ThreadModel thread) {
        super(act, fragmentManager, dataList, thread);
        this.act = act;
        data = dataList;
    }

    @Override
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    protected Class<?> getProductDescriptionActivityClass() {
        return ProductDescriptionActivity.class;
    }

    @Override
    public View.OnClickListener descriptionClickListener() {
        return super.descriptionClickListener();
    }

    @Override
    public View.OnClickListener storeClickListener(Class<?> storeActivityClass) {
        // The class argument is ignored, and the base always receives SellerDetailActivity
        // whatever the caller passes.
        return super.storeClickListener(SellerDetailActivity.class);
    }

    @Override
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }

    /**
     * Set only in show. Until then it holds 0, which falls in the <= 5 branch wherever it is read.
     */
    int checkoutver;
    @Override
    public void show() {

        // The base show runs first, and every view below is looked up afterward from act's layout.
        // findViewById gives null for any id absent from that layout, and the calls on that view
        // would then throw.
        super.show();

        LinearLayout llImageViewBtnPMWrapper = (LinearLayout) act.findViewById(R.id.llImageViewBtnPMWrapper);
        LinearLayout contentllImageViewBtnPMWrapper = (LinearLayout) act.findViewById(R.id.contentllImageViewBtnPMWrapper);
        final TextView txtnewchatmessage = (TextView) act.findViewById(R.id.txt_new_chat_message);
        final TextView contenttxtnewchatmessage = (TextView) act.findViewById(R.id.contenttxt_new_chat_message);
        final TextView option_txt_new_chat_message = (TextView) act.findViewById(R.id.option_txt_new_chat_message);
        qAndATV = (TextView)act.findViewById(R.id.qAndATV);
        final TextView ratingTV = (TextView) act.findViewById(R.id.ratingTV);

        ImageView shipmentInfo = (ImageView) act.findViewById(R.id.shipment_info);
        final String sellerId = productData.getSellerid();
        final String productId = productData.getProductid();
        final String productTitle = productData.getProducttitle();

        // The product id, title and seller id are stored as tags on qAndATV, so the Q&A click
        // listener can read them back when it fires.
        qAndATV.setTag(R.string.tag_product_id, productId);
        qAndATV.setTag(R.string.tag_product_title, productTitle);
        qAndATV.setTag(R.string.tag_product_seller_id, sellerId);

        String title;


        String checkoutver_str = new CheckOutVersion(act).getCheckOutVersionLocal();
        // Integer.parseInt throws NumberFormatException if the stored version is null or not a
        // plain integer, which ends show before any label or listener is set. For example, "5"
        // gives 5 and the chat string resource, while "6" gives the fixed "PM Seller" text.
        checkoutver = Integer.parseInt(checkoutver_str);
        if (checkoutver <= 5)
        {
            title = act.getString(com.dordetor.core.R.string.chat);
        }
        else
        {
            title = "PM Seller";
        }

        txtnewchatmessage.setText(title);
        contenttxtnewchatmessage.setText(title);
        option_txt_new_chat_message.setText(title);

        llImageViewBtnPMWrapper.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                initiateChat();

            }
        });

        contentllImageViewBtnPMWrapper.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                initiateChat();

            }
        });

        FrameLayout qTitleLayout = (FrameLayout) act.findViewById(R.id.qna_title_linear_layout);

        qTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent qnaIntent = new Intent(act, QNAActivity.class);
                // The listener reads the tags from the qAndATV field, not from the clicked view v,
                // which is the Q&A title layout.
                qnaIntent.putExtra("P_ID",(String) qAndATV.getTag(R.string.tag_product_id));
                qnaIntent.putExtra("P_SELLER_ID",(String) qAndATV.getTag(R.string.tag_product_seller_id));
                qnaIntent.putExtra("P_TITLE",(String) qAndATV.getTag(R.string.tag_product_title));

                act.startActivity(qnaIntent);

            }
        });

        ratingTV.setTag(R.string.tag_product_id, productId);
        ratingTV.setTag(R.string.tag_product_seller_id, sellerId);
        // The type is stored as the Integer 1. The (int) cast in the listener unboxes it and would
        // throw if the tag were absent.
        ratingTV.setTag(R.string.tag_key_type, 1);

        ratingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent prodInfoIntent = new Intent(act, ProductRatingListActivity.class);
                prodInfoIntent.putExtra("P_ID", (String) v.getTag(R.string.tag_product_id));
                prodInfoIntent.putExtra("P_STORE_ID", (String) v.getTag(R.string.tag_product_seller_id));
                prodInfoIntent.putExtra("P_TYPE", (int) v.getTag(R.string.tag_key_type));

                act.startActivity(prodInfoIntent);

            }
        });
    }

    /**
     * Checks run in order. A user who is not logged in is sent to LoginActivity. A null pId does
     * nothing. A seller viewing their own product gets a toast. Otherwise checkoutver picks the
     * chat path.
     */
    private void initiateChat() {
        if (User.isLoggedIn(act)) {

            if (pId != null) {

                if (!User.getUserName(act).equals(productData.getSellerid())) {

                    if (checkoutver <= 5) {

                        // Version 5 or lower hands the seller id to the base's getJabberId and
                        // does nothing else here.
                        getJabberId(productData.getSellerid());

                    } else {
                        ThreadMessageDataSource TMDS = new ThreadMessageDataSource(_instance);

                        TMDS.open();

                        boolean newmsg = true;

                        // _instance must be an AppCompatActivity, or this cast throws
                        // ClassCastException. The view model is scoped to that activity.
                        final AppCompatActivity viewModelStoreOwner = (AppCompatActivity) _instance;
                        final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner);
                        final ThreadMessageViewModel viewModel = viewModelProvider.get(ThreadMessageViewModel.class);

                        ThreadModel thread;

                        // A stored thread for this pId with reference type "product" is reused and
                        // newmsg becomes false. Otherwise a new ThreadModel is built from the
                        // current user, the seller and this product, and newmsg stays true.
                        if (viewModel.isThreadReferenceExists(_instance, pId, "product"))
                        {
                            newmsg = false;

                            thread = viewModel.getThreadMessageByReference(_instance, pId, "product");
                        }
                        else
                        {
                            thread = new ThreadModel("", "chat", User.getUserName(act),
                                    productData.getSellerid(), productData.getProducttitle(), "", productData.getProductid(),
                                    "product","","inbox",6);
                        }

                        Intent i = new Intent(act, ChatActivityOld.class);
                        // first carries newmsg, true only when no stored thread was found.
                        i.putExtra("first", newmsg);
                        i.putExtra("thread", thread);


                        act.startActivity(i);

                        // The data source opened above is closed only after the chat screen has
                        // been started.
                        TMDS.close();
                    }

                } else {
                    Toast.makeText(_instance, act.getString(R.string.unable_to_send_message_to_yourself), Toast.LENGTH_LONG).show();
                }
            }

        } else {

            Intent i = new Intent(act, LoginActivity.class);

            act.startActivity(i);

        }
    }
}
