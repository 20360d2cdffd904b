package com.dordetor.core

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.dordetor.core.model.ProductModel

/**
 * Deals with logging products, events e.g. view, click and screen tracking.
 */
class Analytics private constructor(context: Context) {

    /**
     * Only the application context is kept, so this process-wide singleton never holds on to the
     * Activity or other short-lived context it was first created from.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    /**
     * Sends a hit containing details of a bid placed on a product.
     *
     * @param pId               Product ID (SKU)
     * @param name              Product name
     * @param bidAmount         Bid amount
     */
    fun logBidEvent(pId: String?, name: String?, bidAmount: Double = 0.0) {
        // A bid amount left out is reported as a value of 0.0.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, bidAmount)
        firebaseAnalytics.logEvent("bid_product", bundle)
    }

    /**
     * Sends a hit containing details of a product being added to a shopping cart.
     *
     * @param pId               Product ID (SKU)
     * @param name              Product name
     * @param category          Product category
     * @param variant           Product variant
     * @param brand             Product brand
     * @param price             Product price
     * @param quantity          Quantity of the product in cart
     * @param currency          Product currency
     * @param itemAt            Product location
     */
    fun logProductAddToCart(pId: String?, name: String?, category: String?, variant: String?, brand: String?, price: Double = 0.0, quantity: Long, currency: String?, itemAt: String?) {
        // A null currency stays null here, because "RM".equals on a null receiver is false. "rm"
        // and "Rm" also become "MYR".
        val finalCurrency = if (currency.equals("RM", ignoreCase = true)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pId)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, itemAt)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        // VALUE is the line total. For example, price 12.50 and quantity 3 give 37.5, and quantity
        // 0 gives 0.0.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price * quantity)
        firebaseAnalytics.logEvent("add_to_cart", bundle)
    }

    fun logAppOpen() {
        val bundle = Bundle()
        firebaseAnalytics.logEvent("app_open", bundle)
    }

    /**
     * Sends a hit containing details of a product being added to the wishlist.
     *
     * @param productId         Product ID (SKU)
     * @param category          Product category
     * @param name              Product name
     * @param price             Product price
     * @param quantity          Quantity of the product
     * @param currency          Product currency, "RM" is sent as "MYR"
     */
    fun logAddToWishlistEvent(productId: String?, category: String?, name: String?, price: Double, quantity: Long, currency: String?) {
        // This match is case-sensitive, so only an exact "RM" becomes "MYR" and "rm" is sent as
        // given. A null currency stays null.
        val finalCurrency = if (currency.equals("RM", ignoreCase = false)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        // VALUE is the unit price alone. Quantity is sent in its own key and does not scale it.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        firebaseAnalytics.logEvent("add_to_wishlist", bundle)
    }

    @JvmOverloads
    fun logCheckoutOption(products: List<ProductModel.Product>? = ArrayList(), step: Long, option: String?, optionAction: String?) {}

    fun logPromotionClickEvent() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "PROMO_1234")
        firebaseAnalytics.logEvent("select_content", bundle)
    }

    /**
     * Sends a hit containing details of a product being removed from a shopping cart.
     *
     * @param pId               Product ID (SKU)
     * @param name              Product name
     * @param category          Product category
     * @param variant           Product variant
     * @param brand             Product brand
     * @param price             Product price
     * @param quantity          Quantity of the product in cart
     * @param currency          Product currency
     */
    fun logProductRemoveFromCart(pId: String?, name: String?, category: String?, variant: String?, brand: String?, price: Double = 0.0, quantity: Long, currency: String?) {
        // Same mapping as for add_to_cart, so both cart events report the same currency code.
        val finalCurrency = if (currency.equals("RM", ignoreCase = true)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        // Same line-total rule as add_to_cart. For example, price 8.0 and quantity 2 give 16.0.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price * quantity)
        firebaseAnalytics.logEvent("remove_from_cart", bundle)
    }

    /**
     * Sends a hit indicating a purchase was made for the products provided.
     *
     * @param products          Product or list of products in the checkout
     * @param transactionId     Transaction Id
     * @param affiliation       Affiliation
     * @param revenue           Revenue
     * @param tax               Taxes
     * @param shipping          Shipping fee
     * @param couponCode        Coupon code
     * @param currency          Currency code, "RM" is sent as "MYR"
     */
    fun logProductPurchases(products: List<ProductModel.Product>, transactionId: String?, affiliation: String?, revenue: Double, tax: Double, shipping: Double, couponCode: String?, currency: String?) {
        val finalCurrency = if (currency.equals("RM", ignoreCase = true)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.COUPON, couponCode)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, affiliation)
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping)
        bundle.putDouble(FirebaseAnalytics.Param.TAX, tax)
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        // VALUE is the revenue as passed in. Tax and shipping go in their own keys and are not
        // added to it.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        firebaseAnalytics.logEvent("purchase", bundle)
    }

    fun logProductCheckout(currency: String?, total: Double) {
        // A null currency is sent as null, and "RM" in any letter case becomes "MYR".
        val finalCurrency = if (currency.equals("RM", ignoreCase = true)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, total)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * The defaults come before the required type, so a Kotlin caller that skips them must name
     * type.
     */
    @JvmOverloads
    fun logSearchEvent(searchTerm: String? = null, category: String? = null, type: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    fun logViewSearchResultEvent(searchTerm: String?, category: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
    }

    fun logSelectKeywordFromAppIndexing(keyword: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product_search")
        // "source" is a custom key. It tells app-indexing selections apart from the other
        // select_content events, which share the event name and content types.
        bundle.putString("source", "app_indexing")
        firebaseAnalytics.logEvent("select_content", bundle)
    }

    fun logSelectProductFromAppIndexing(pId: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pId)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
        bundle.putString("source", "app_indexing")
        firebaseAnalytics.logEvent("select_content", bundle)
    }

    fun logShareEvent(type: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    fun logSignInEvent(method: String?, success: Boolean) {
        var method = method
        val bundle = Bundle()
        // The single-letter codes are matched case-sensitively. Any other value, including null,
        // is sent unchanged as the method.
        if (method.equals("l", ignoreCase = false))
            method = "Dordetor"
        else if (method.equals("g", ignoreCase = false))
            method = "Google"
        else if (method.equals("f", ignoreCase = false))
            method = "Facebook"

        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, success)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun logSignUpEvent(method: String?) {
        var method = method
        val bundle = Bundle()
        // Same code mapping as logSignInEvent. Keep the two in step so login and sign_up report
        // the same method names.
        if (method.equals("l", ignoreCase = false))
            method = "Dordetor"
        else if (method.equals("g", ignoreCase = false))
            method = "Google"
        else if (method.equals("f", ignoreCase = false))
            method = "Facebook"

        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
    }

    /**
     * Sends a hit containing details about a product click.
     *
     * @param pId               Product ID (SKU)
     * @param name              Product name
     * @param category          Product category
     * @param brand             Product brand
     * @param price             Product price
     * @param currency          Product currency
     * @param position          Product position in our own grid
     */
    fun logProductClickEvent(pId: String?, name: String?, category: String?, brand: String?, price: Double = 0.0, currency: String?, position: Long? = null) {
        val finalCurrency = if (currency.equals("RM", ignoreCase = true)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        // INDEX is left out rather than sent as 0 when no position is known. A missing position
        // then cannot be read as the first slot.
        if (position != null) {
            bundle.putLong(FirebaseAnalytics.Param.INDEX, position)
        }
        // For a single click, VALUE mirrors PRICE.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * Sends a hit containing details of a product details view.
     *
     * @param pId               Product ID (SKU)
     * @param name              Product name
     * @param category          Product category
     * @param brand             Product brand
     * @param price             Product price
     * @param currency          Product currency
     * @param itemAt            Product location
     */
    fun logProductDetailView(pId: String?, name: String?, category: String?, brand: String?, price: Double = 0.0, currency: String?, itemAt: String?) {
        val finalCurrency = if (currency.equals("RM", ignoreCase = true)) "MYR" else currency
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, finalCurrency)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, itemAt)
        // VALUE and PRICE both carry the single item price.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /**
     * Sends a hit for a list of products being shown. Only the list name is sent.
     *
     * @param products             Products shown in the list
     * @param productActionList    Name of the list
     * @param positions            Positions of the products in the list
     */
    fun logProductImpressions(products: ArrayList<ProductModel.Product>, productActionList: String?, positions: ArrayList<Long>? = null) {
        val bundle = Bundle()
        // The list name is carried under the ITEM_CATEGORY key.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productActionList)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    /**
     * Sets the screen name for screen hits.
     *
     * @param activity Activity object
     * @param screenName String: Screen name to be sent for the next screen hit.
     * @param screenClassOverride String: Override for the screen class to be sent for the next screen hit.
     */
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClassOverride)
    }

    /**
     * Sets the user ID property.
     *
     * @param userId User ID.
     */
    fun setUserID(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    companion object : SingletonHolder<Analytics, Context>(::Analytics) {
        @JvmStatic
        override fun getInstance(context: Context): Analytics {
            return super.getInstance(context)
        }
    }
}
