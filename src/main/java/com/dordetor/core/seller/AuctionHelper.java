package com.dordetor.core.seller;

import java.util.LinkedHashMap;

/**
 * Shared names for the successful-auction search: the extra keys the search screen hands back to
 * the auction list (and receives again to refill its form), and the payment filter codes.
 */
public class AuctionHelper {

    /**
     * Intent extra keys of the auction search form.
     */
    public static class Keys {
        public static final String PRODUCT_ID = "AUC_PRODUCT_ID";
        public static final String SELLER_ID = "AUC_SELLER_ID";
        public static final String EMAIL = "AUC_EMAIL";
        public static final String TRANS_ID = "AUC_TRANS_ID";
        public static final String WINNER_NAME = "AUC_WINNER_NAME";
        public static final String HANDPHONE = "AUC_HANDPHONE";
        public static final String TITLE = "AUC_TITLE";
        public static final String ADV_SEARCH = "AUC_ADV_SEARCH";
        public static final String ACHIEVES = "AUC_ACHIEVES";
        public static final String NPB = "AUC_NPB";
        public static final String PAYMENT_METHOD = "AUC_PAYMENT_METHOD";
    }

    /**
     * Payment filter code (sent as FilterBy) mapped to its display name, in dialog order. Index 0
     * is "All", which the search screen treats as no filter.
     */
    public static LinkedHashMap<String, String> getPaymentMethods() {
        LinkedHashMap<String, String> paymentMethods = new LinkedHashMap<>();
        paymentMethods.put("NONE", "All");
        paymentMethods.put("B", "Maybank2U");
        paymentMethods.put("E", "CIMB");
        paymentMethods.put("N", "ATM Bank In");
        paymentMethods.put("L", "PayPal");
        paymentMethods.put("Y", "Netpay");
        paymentMethods.put("A", "AmEx");
        paymentMethods.put("O", "Case On Collection(COC)");
        paymentMethods.put("Q", "Cheque");
        paymentMethods.put("C", "CreditCard");
        paymentMethods.put("D", "Diners");
        paymentMethods.put("M", "Master");
        paymentMethods.put("X", "Maxis M-money");
        paymentMethods.put("P", "MicroPay");
        paymentMethods.put("S", "TT/Wire");
        paymentMethods.put("T", "Visa");
        paymentMethods.put("V", "Others :");
        return paymentMethods;
    }
}
