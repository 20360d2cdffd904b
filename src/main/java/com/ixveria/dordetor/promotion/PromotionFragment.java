/*
 * Tells the core promotion fragment to use this app's MainActivity class.
 */
package com.ixveria.dordetor.promotion;

import com.dordetor.buyer.MainActivity;

public class PromotionFragment extends com.dordetor.core.promotion.PromotionFragment {

    @Override
    protected Class<?> getMainActivityClass() {
        return MainActivity.class;
    }
}
