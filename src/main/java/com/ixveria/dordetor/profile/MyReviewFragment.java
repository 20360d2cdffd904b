/*
 * Connects the core review list to the product review activity and builds instances with their
 * arguments attached.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import com.dordetor.core.profile.MyBuyNowProductReviewActivity;

public class MyReviewFragment extends com.dordetor.core.profile.MyReviewFragment {

    public static Fragment getInstance(Bundle args) {
        // Overwrites the inherited static field with each new instance.
        myReviewFragment = new MyReviewFragment();
        myReviewFragment.setArguments(args);
        return myReviewFragment;
    }

    @Override
    protected Class<?> getMyBuyNowProductReviewActivityClass() {
        return MyBuyNowProductReviewActivity.class;
    }
}
