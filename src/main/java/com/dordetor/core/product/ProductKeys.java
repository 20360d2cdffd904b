/*
 * Shared string constants used as Intent or Bundle extra keys between product screens, plus a few
 * action names and literal values. Most keys use a "P_" prefix, so each key must stay unique among
 * the extras that travel together.
 */
package com.dordetor.core.product;

public class ProductKeys {

        // product list
        public static final String ID = "P_ID";
        /**
         * Extra keys for passing one product's listing fields and search parameters between
         * screens.
         */
        public static final String TITLE = "P_TITLE";
        public static final String PRICE = "P_PRICE";
        public static final String STORE_ID = "P_STORE_ID";
        public static final String BUY_NOW = "P_BUY_NOW";
        public static final String TYPE = "P_TYPE";
        public static final String THREAD = "P_THREAD";
        public static final String TIME_LEFT = "P_TIME_LEFT";
        public static final String HITS = "P_HITS";
        public static final String DESCRIPTION = "P_DESCRIPTION";
        public static final String CATEGORY_ID = "P_CATEGORY_ID";
        public static final String CATEGORY_NAME = "P_CATEGORY_NAME";
        public static final String SEARCH_DISC_START = "P_SEARCH_DISC_START";
        public static final String SEARCH_DISC_END = "P_SEARCH_DISC_END";
        public static final String CATEGORY_LEVEL = "P_CATEGORY_LEVEL";
        public static final String SEARCH_CONDITION = "P_SEARCH_CONDITION";
        public static final String KEYWORD_TO_SEARCH = "P_KEYWORD_TO_SEARCH";
        public static final String URL = "P_URL";
        public static final String BROWSE_TYPE = "P_BROWSE_TYPE";

        // favorite product
        public static final String POSITION = "P_POSITION";
        public static final String SELLER_ID = "P_SELLER_ID";

        // CNY promotion
        public static final String CNY_PROMOTION_TYPE = "CNY2015";
        public static final String CNY_COUPON_CODE = "CNYTEST001";

        public static final String BRANDS = "P_BRANDS";
        public static final String PAYMENT_METHODS = "P_PAYMENT_METHODS";
        public static final String SHIPPING_METHODS = "P_SHIPPING_METHODS";
        public static final String FREE_SHIPPING = "P_FREE_SHIPPING";

        /**
         * One key for each shipping-fee region, passed as a separate extra.
         */
        public static final String SHIPPING_FEE_INTERNATIONAL = "P_SHIPPING_FEE_INTERNATIONAL";
        public static final String SHIPPING_FEE_SABAH = "P_SHIPPING_FEE_SABAH";
        public static final String SHIPPING_FEE_SARAWAK = "P_SHIPPING_FEE_SARAWAK";
        public static final String SHIPPING_FEE_WEST_MAL = "P_SHIPPING_FEE_WEST_MAL";

        // product detail
        public static final String IMAGE_URL = "P_IMAGE_URL";
        /**
         * Keys read by the product detail screen, alongside IMAGE_URL, which ProductImageFragment
         * reads from its arguments.
         */
        public static final String HTTP_REFERRER = "P_HTTP_REFERRER";
        public static final String CNY_COUPON_PRODUCT = "P_CNY_COUPON_PRODUCT";

        // search
        public static final String PRE_ORDER = "P_PRE_ORDER";

        public static final String BIDS_COUNT = "P_BIDS_COUNT";

        public static final String SEARCH_PRICE_START = "P_SEARCH_PRICE_START";
        public static final String SEARCH_PRICE_END = "P_SEARCH_PRICE_END";

        public static final String SORT = "P_SORT";
        public static final String SEARCH_FILTER = "P_SEARCH_FILTER";

        /**
         * These are qualified action-style strings rather than "P_" keys, so they can be used as
         * Intent actions.
         */
        public static final String BROWSE_ACTION_NORMAL = "com.dordetor.fashion.product.BROWSE";
        public static final String BROWSE_ACTION_SEARCH = "com.dordetor.fashion.product.SEARCH";
        public static final String CATEGORY_STORE = "com.dordetor.fashion.product.STORE";

        public static final String ORDER_ID = "P_ORDER_ID";

        /**
         * A bare key without the "P_" prefix.
         */
        public static final String NA_NETPAY = "NA_NETPAY";

}
