/*
 * Binds the core buy-now order detail screen to concrete activity classes for order products, the
 * e-voucher map and list, feedback, product and seller pages, payment options, product review and
 * both chat screens. Each of these classes is returned by one getter override. The only behaviour
 * of its own is back navigation, which depends on how the screen was opened. The lifecycle
 * overrides just delegate to the base class.
 */
package com.ixveria.dordetor.profile;

import android.content.Intent;
import android.os.Bundle;

import com.ixveria.dordetor.chat.ChatActivity;
import com.ixveria.dordetor.messaging.ChatActivityOld;
import com.ixveria.dordetor.product.EVoucherMapActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.dordetor.core.shoppingcart.PaymentOptionsActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.buyer.MainActivity;
import com.dordetor.core.profile.FeedbackActivity;
import com.dordetor.core.profile.MyBuyNowOrderProductActivity;
import com.dordetor.core.profile.MyBuyNowProductReviewActivity;

public class MyBuyNowOrderDetailActivityNew extends com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew {

    @Override
    protected Class<?> getMyBuyNowOrderProductActivityClass() {
        return MyBuyNowOrderProductActivity.class;
    }

    @Override
    protected Class<?> getEVoucherMapActivityClass() {
        return EVoucherMapActivity.class;
    }

    @Override
    protected Class<?> getFeedbackActivityClass() {
        return FeedbackActivity.class;
    }

    @Override
    protected Class<?> getProductDetailActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }

    @Override
    protected Class<?> getEVoucherActivity() {
        return EVoucherActivity.class;
    }

    @Override
    protected Class<?> getPaymentOptionsActivityClass() {
        return PaymentOptionsActivity.class;
    }

    @Override
    protected Class<?> getMyBuyNowProductReview() {
        return MyBuyNowProductReviewActivity.class;
    }

    @Override
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    protected Class<?> getChatActivityOldClass() {
        return ChatActivityOld.class;
    }

    @Override
    public void onBackPressed() {
        // A SharedIntent key in the launch extras makes back go to MainActivity instead of the
        // previous screen; only the key's presence is checked, not its value.
        if (getIntent().getExtras().containsKey("SharedIntent")) {
            Intent navigateIntent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, every activity above it,
            // this one included, is closed instead of a new copy being stacked on top.
            navigateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(navigateIntent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
