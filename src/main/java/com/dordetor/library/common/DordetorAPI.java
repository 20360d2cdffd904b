/*
 * Builds endpoint addresses by appending fixed paths to host strings held in Shared. Each getter
 * concatenates when it is called, so the result reflects the Shared values at that moment. Three
 * hosts are used, a member host, an API host and a main site host, chosen per endpoint, and a few
 * getters return fixed absolute addresses that ignore Shared. Callers add query values and request
 * bodies themselves.
 */
package com.dordetor.library.common;

public class DordetorAPI {
    /**
     * Login and logout go to the member host under api/v1 paths, while the cookie-based login in
     * getLoginCookie uses the API host.
     */
    public static String getLogin() {
        return Shared.lMemberDomain + "/api/v1/login";
    }

    public static String getLogoutApi() {
        return Shared.lMemberDomain + "/api/v1/account/logout";
    }

    /**
     * Product, cart, order, address and profile endpoints use the API host with versioned paths.
     */
    public static String getProductDetail() {
        return Shared.dordetorAPIDomain + "/v2/productapi/getproductdetail";
    }

    public static String getCollectCoCenterByCoordinate() {
        return Shared.dordetorDomain + "/service/collectco/centers/bycoordinate";
    }

    public static String getCollectCoCenterByKeyword() {
        return Shared.dordetorDomain + "/service/collectco/centers/bykeyword";
    }

    public static String getAddress() {
        return Shared.dordetorAPIDomain + "/v2/memberapi/address";
    }

    public static String getFavouriteSellerAPI() {
        return Shared.lMemberDomain + "/api/v2/memberapi/favouriteseller";
    }

    public static String getRateSellerAPI() {
        return Shared.lMemberDomain + "/api/v2/rateseller";
    }

    public static String getShoppingCart() {
        return Shared.dordetorAPIDomain + "/v2/cartapi/shoppingcart";
    }

    public static String getPlaceOrderConfirm() {
        return Shared.dordetorAPIDomain + "/v2/cartapi/placeorderconfirm";
    }

    public static String getPlaceOrderReceipt() {
        return Shared.dordetorAPIDomain + "/v2/cartapi/placeorderreceipt";
    }

    /**
     * Unlike the other member-host endpoints, this path has no api segment.
     */
    public static String getNetPayPayment() {
        return Shared.lMemberDomain + "/payment/netpaypayment";
    }

    public static String getPaymentMethodDetails() {
        return Shared.dordetorDomain + "/api/PaymentMethodDetails";
    }

    public static String getAccountProfile() {
        return Shared.dordetorAPIDomain + "/v2/account/profile";
    }

    public static String getChangePasswordAPI() {
        return Shared.lMemberDomain + "/api/v2/account/changepassword";
    }

    public static String getVerifyPhoneNumberAPI() {
        return Shared.lMemberDomain + "/api/v2/account/hp/verify";
    }

    public static String getSMSCode() {
        return Shared.lMemberDomain + "/api/v2/account/hp/sendcode";
    }

    public static String getChangePhoneNumberAPI() {
        return Shared.lMemberDomain + "/api/v2/account/hp/change";
    }

    /**
     * Ends with an open UserID query parameter, so the caller must append the user id directly.
     */
    public static String getProfilePicAPI() {
        return Shared.dordetorAPIDomain + "/v1/avatarapi/getavatar?UserID=";
    }

    public static String getEjabberdToken() {
        return Shared.dordetorAPIDomain + "/v2/memberapi/getJabberToken";
    }

    public static String getMyBuyNowOrderList() {
        return Shared.dordetorAPIDomain + "/v2/orderapi/GetMyPurchaseList";
    }

    public static String getMyBuyNowOrderDetail() {
        return Shared.dordetorAPIDomain + "/v2/orderapi/showorder";
    }

    public static String getBuyerCancel() {
        return Shared.dordetorAPIDomain + "/v2/orderapi/buyercancel";
    }

    public static String getSellerConfirm() {
        return Shared.dordetorAPIDomain + "/v2/orderapi/confirmorder";
    }

    public static String getSellerCancel() {
        return Shared.dordetorAPIDomain + "/v2/orderapi/sellercancel";
    }

    /**
     * Fixed absolute address that does not depend on the Shared hosts.
     */
    public static String getUnreadMsgCounter() {
        return "https://www.dordetor.com.my/PM/GetUnreadCount";
    }

    public static String getJabberId() {
        return Shared.dordetorAPIDomain + "/v2/memberapi/GetMerchantJabberId";
    }

    public static String getLoginCookie() {
        return Shared.dordetorAPIDomain + "/account/login";
    }

    /**
     * Also a fixed address, on a separate help host.
     */
    public static String getHelpCenter() {
        return "https://help.dordetor.my/";
    }

    public static String getSalesOrderList() {
        return Shared.dordetorAPIDomain + "/v2/orderapi/GetSalesOrderList";
    }

    /**
     * Served from the main site host, not the API host.
     */
    public static String getUserRating() {
        return Shared.dordetorDomain + "/Auc/XML/UserRating.asp";
    }
}
