/*
 * Holds the short string codes for order states in two inner classes, one for sales orders and one
 * for the user's own purchases. Several codes, such as "N", "C", "R", "XB", "XS", "FP", "FF" and
 * "S", appear in both, sometimes under different constant names, so compare against the class that
 * matches the screen being handled.
 */
package com.dordetor.library.order;

public class OrderStatus {

    /**
     * A non-static inner class may declare these static fields only because each one is a
     * compile-time String constant, and callers read them as OrderStatus.SalesOrder.X without an
     * instance.
     */
    public class SalesOrder{
        public static final String ORDER_NOT_CONFIRMED = "N";
        public static final String ORDER_CONFIRMED = "C";
        public static final String ORDER_PAYMENT_REJECTED = "R";
        public static final String ORDER_BUYER_PAID = "P";
        /**
         * "PNET" and "US" exist only in this class, not in MyPurchaseOrder.
         */
        public static final String ORDER_BUYER_PAID_VIA_NETPAY = "PNET";
        public static final String ORDER_UPDATE_SHIPMENT = "US";

        public static final String ORDER_BUYER_CANCELLED = "XB";
        public static final String ORDER_SELLER_CANCELLED = "XS";

        public static final String ORDER_PARTIAL_REFUNDED = "FP";
        public static final String ORDER_FULL_REFUNDED = "FF";
        public static final String ORDER_SELLER_SHIPPED = "S";
    }

    public class MyPurchaseOrder {

        public static final String ORDER_NOT_CONFIRMED = "N";
        /**
         * The same "C" is SalesOrder.ORDER_CONFIRMED, and "R" below is
         * SalesOrder.ORDER_PAYMENT_REJECTED.
         */
        public static final String ORDER_MAKE_PAYMENT = "C";
        public static final String ORDER_BUYER_PAID = "P";
        public static final String ORDER_SELLER_REJECT_PAYMENT = "R";
        public static final String ORDER_BUYER_CANCELLED = "XB";
        public static final String ORDER_SELLER_CANCELLED = "XS";

        public static final String ORDER_PARTIAL_REFUNDED = "FP";
        public static final String ORDER_FULL_REFUNDED = "FF";
        /**
         * "F" is a separate code from "FP" and "FF", so exact string matches keep all three apart.
         */
        public static final String ORDER_SELLER_REFUND = "F";

        public static final String ORDER_SELLER_SHIPPED = "S";
        public static final String ORDER_COURIER_DELIVERED = "CD";
        public static final String ORDER_BUYER_RECEIVED = "BR";
        public static final String ORDER_BUYER_NOT_RECEIVED = "BN";
        public static final String ORDER_INVALID_TRACKING_ID = "IT";

        /**
         * The bare "X" differs from "XB" and "XS", and the e-voucher codes that follow exist only
         * here.
         */
        public static final String ORDER_CANCELLED = "X";
        public static final String ORDER_EVOUCHER_AVAILABLE = "AV";
        public static final String ORDER_EVOUCHER_REDEEMED = "RD";
        public static final String ORDER_EVOUCHER_EXPIRED = "EX";
        public static final String ORDER_REDEEM_VOUCHER = "REV";
    }
}
