/*
 * Points the core e-voucher screen at this app's buy-now order detail activity.
 */
package com.ixveria.dordetor.profile;

public class EVoucherActivity extends com.dordetor.core.profile.EVoucherActivity {

    @Override
    protected Class<?> getMyBuyNowOrderDetailActivityClass() {
        return MyBuyNowOrderDetailActivityNew.class;
    }

}
