package com.ixveria.dikkop.util;

public class DikkopConst {

    /**
     * Bundle key whose string value is JSON parsed into PPDordetor.
     */
    public static final String PAYLOAD_DORDETOR_KEY = "Dordetor";

    public static final String SCREEN_NAME_PROMOTION_PAGE = "PromotionPage";

    public static final String SCREEN_NAME_ORDER_DETAIL_PAGE = "OrderDetailPage";

    public static final String SCREEN_NAME_RATE_SELLER_PAGE = "RateSellerPage";
}
