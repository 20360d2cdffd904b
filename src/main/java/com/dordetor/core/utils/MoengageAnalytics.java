/*
 * Holds, as private string constants, the event names and attribute keys used for user-action
 * tracking, grouped under comments by the event they belong to. Static entry points each take a
 * Context plus the details of one action, such as viewing a product, changing the cart, paying,
 * cancelling an order or rating a seller.
 */
package com.dordetor.core.utils;

import android.content.Context;

import com.dordetor.core.model.ConfirmCheckoutOrderModel;
import com.dordetor.core.model.ConfirmCheckoutOrderResultListModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * Moengage event and attribute names. The tracking methods are currently no-ops.
 */
public class MoengageAnalytics {

    /**
     * Each constant's value is the exact key sent to the tracking service, so changing a value
     * renames the event or attribute there, while renaming the constant does not.
     */
    private static final String user_id = "user_id";

    /**
     * user_login, abandon_cart, proceed_to_checkout
     **/
    private static final String user_login = "user_login";
    /**
     * Attribute keys listed after an event name belong to that event group.
     */
    private static final String cart_amount = "cart_amount";
    private static final String abandon_cart = "abandon_cart";
    private static final String go_make_payment = "go_make_payment";
    private static final String proceed_to_checkout = "proceed_to_checkout";

    /**
     * view_product, add_to_wishlist, search_product
     **/
    private static final String view_product = "view_product";
    /**
     * Constant names and their values differ in places: prod_id holds "product_id", prod_name
     * holds "product_name", cat_id holds "category_id" and cat_name holds "category_name".
     */
    private static final String prod_id = "product_id";
    private static final String quantity = "quantity";
    private static final String prod_name = "product_name";
    private static final String cat_id = "category_id";
    private static final String cat_name = "category_name";
    private static final String seller_id = "seller_id";
    private static final String seller_name = "seller_name";
    private static final String price = "price";

    private static final String add_to_wishlist = "add_to_wishlist";

    private static final String search_product = "search_product";
    /**
     * search_keyword is an event name and keyword is the attribute key for the typed text, so the
     * two are separate strings.
     */
    private static final String search_keyword = "search_keyword";
    private static final String keyword = "keyword";

    /**
     * view_category
     **/
    private static final String view_category = "view_category";

    /**
     * rated_seller, add_to_fav_seller
     **/
    private static final String rated_seller = "rated_seller";
    private static final String overall_rating = "overall_rating";
    private static final String listing_accuracy = "listing_accuracy";


    private static final String add_to_fav_seller = "add_to_fav_seller";


    /**
     * buy_now
     **/
    private static final String buynow = "buy_now";
    private static final String subtotal = "subtotal";
    private static final String total_price = "total_price";

    private static final String shipped_complete = "shipped_complete";

    private static final String trade_again = "trade_again";
    private static final String remark = "remark";

    /**
     * make_payment
     **/
    private static final String makePayment = "make_payment";
    private static final String order_id = "order_id";
    private static final String delivery_on_time = "delivery_on_time";
    private static final String purchase_mode = "purchase_mode";
    private static final String purchase_date = "purchase_date";
    private static final String order_city = "order_city";
    private static final String order_pin = "order_pin";
    private static final String payment_success = "payment_success";
    private static final String payment_fail = "payment_fail";

    /**
     * cancel_order
     **/
    private static final String cancel_order = "cancel_order";

    /**
     * Coupon
     **/
    private static final String coupon_code_applied = "coupon_applied";
    private static final String coupon_code_name = "coupon_name";
    private static final String coupon_code_amount = "coupon_amount";

    private static final String purchase_amount = "purchase_amount";

    /**
     * These four keys sit outside the commented groups; their values match their constant names.
     */
    private static final String android_purchase = "android_purchase";
    private static final String payment_cancel = "payment_cancel";
    private static final String add_to_cart = "add_to_cart";
    private static final String remove_from_cart = "remove_from_cart";

    private Context _ctx;

    public static void userLogin(Context ctx) {

    }

    public static void abandon_cart(Context ctx) {


    }

    public static void viewProduct(Context ctx, String prodId,
                                   String productName, String sellerId, String sellerName,
                                   Double productPrice) {


    }

    public static void addToWishlist(Context ctx, String prodId,
                                     String productName, String catId, String categoryName,
                                     Double price) {

    }

    /**
     * makePayment, paymentFailed and paymentSuccess take the same parameter list, so one order's
     * details can be passed to whichever outcome applies.
     */
    public static void makePayment(Context ctx, boolean deliverOnTimeYN,
                                   String city, int postalCode, String orderId,
                                   Date purchaseDate, ArrayList<ConfirmCheckoutOrderModel> cartList) {

    }

    public static void paymentFailed(Context ctx, boolean deliverOnTimeYN,
                                     String city, int postalCode, String orderId,
                                     Date purchaseDate, ArrayList<ConfirmCheckoutOrderModel> cartList) {

    }

    public static void paymentSuccess(Context ctx, boolean deliverOnTimeYN,
                                      String city, int postalCode, String orderId,
                                      Date purchaseDate, ArrayList<ConfirmCheckoutOrderModel> cartList) {

    }

    public static void goMakePayment(Context ctx, String orderid) {

    }

    public static void cancelOrder(Context ctx, String orderid, String reason) {

    }

    public static void searchKeyword(Context ctx, String keyword) {

    }

    public static void searchProduct(Context ctx, String keyword,
                                     String catid) {


    }

    public static void ratedSeller(Context ctx, String userid, String seller,
                                   String ldrating, String trating, String rating, String trade) {


    }

    /**
     * The parameters seller_id, seller_name and cat_id shadow the constants of the same names
     * inside this method.
     */
    public static void addToFavouriteSeller(Context ctx, String seller_id, String seller_name,
                                            String cat_id) {


    }

    public static void removeFromWish(Context ctx, String prodid) {

    }

    public static void viewCategory(Context ctx, String catid, String catname) {

    }

    public static void shippedCompleted(Context ctx, String orderid) {

    }

    /**
     * BuyNow combines the product fields used by addToCart with payment details: net pay,
     * subtotal, the trade-again flag, a subject string and a payment code.
     */
    public static void BuyNow(Context ctx, String productTitle, String catName, String productId, String sellerName, Double minPrice, int quantity,
                              int netPay, double subtotal, boolean checkBoxTradeAgain, String strSubject, int paymentCode) {
    }

    /**
     * androidPurchase takes amounts as boxed Double, so a caller may pass null for any of them.
     */
    public static void androidPurchase(Context ctx, String paymentID, Double total, Double subtotal,
                                       Double couponValue, String payCode) {

    }

    public static void proceedToCheckout(Context ctx, ArrayList<ConfirmCheckoutOrderResultListModel> cartList) {


    }

    public static void addToCart(Context ctx, String productTitle, String catName, String prodID, String sellerName, Double price, int quantity) {

    }

    public static void removeFromCart(Context ctx, String productTitle, String catName, String prodID, String sellerName, Double price, int quantity) {

    }

    public static void addToWish(Context ctx, String productId) {

    }

}
