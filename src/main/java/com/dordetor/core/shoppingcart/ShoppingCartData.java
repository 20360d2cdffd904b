/*
 * Turns parsed checkout orders into cart rows grouped by seller, using static state shared by
 * every caller. processCartData fills typeList with one Object[] of ConfirmCheckoutOrderModel per
 * result group. Callers then point shoppingCartObj at a group, directly or through
 * getDataCartCountByNetPayType, before calling getAll, getFlattenedData or getRows. Each section
 * lists its products and then one total row. productCount grows by one per product row built and
 * is reset only by getAll and getDataCartCountByNetPayType.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Pair;

import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.model.ConfirmCheckoutOrderModel;
import com.dordetor.core.model.ConfirmCheckoutOrderResultListModel;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.library.util.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShoppingCartData {

    public static final String TAG = "ShoppingCartData";
    /**
     * Set by the instance getAllData and used by getAll to write the store count; it stays null
     * until then.
     */
    public static Activity shoppingCartActivity;
    /**
     * The current group of orders, each element cast to ConfirmCheckoutOrderModel; null means
     * there is no cart.
     */
    public static Object[] shoppingCartObj;
    public static List<Object[]> typeList;
    private static int productCount;

    public List<Pair<String, List<ShoppingCartComposer>>> getAllData(Activity activity) {
        shoppingCartActivity = activity;

        return getAll();
    }

    public static List<Pair<String, List<ShoppingCartComposer>>> getAll() {
        productCount = 0;
        List<Pair<String, List<ShoppingCartComposer>>> allData = new ArrayList<Pair<String, List<ShoppingCartComposer>>>();
        // A null group gives an empty list and no preference write; an empty array writes a count
        // of 0.
        if (shoppingCartObj != null) {
            if (shoppingCartObj.length > 0) {
                int secCount = shoppingCartObj.length;
                for (int i = 0; i < secCount; i++)
                    allData.add(getOneSection(i, shoppingCartActivity));
            }

            if (shoppingCartActivity != null) {
                SharedPreferences sharedPrefStore = shoppingCartActivity.getSharedPreferences("pref_shopping_cart_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefStore.edit();
                // Clearing first removes every other key in this preference file, so only the
                // store count is left; commit writes synchronously.
                editor.clear();
                editor.putInt("ShoppingCartStoreCount", shoppingCartObj.length).commit();
            }
        }
        return allData;
    }

    /**
     * Points shoppingCartObj at each group in turn, so productCount ends as the total over all
     * groups. The flattened rows are thrown away, and shoppingCartObj is left at the last group.
     */
    public static void getDataCartCountByNetPayType(Activity activity) {
        productCount = 0;
        for (int a = 0; typeList != null && a < typeList.size(); a++) {
            shoppingCartObj = typeList.get(a);
            getFlattenedData(activity);
        }

    }

    /**
     * Returns the rows of all sections in seller order, total rows included. For example, two
     * sellers with 3 and 1 products give 3+1+1+1 = 6 rows.
     */
    public static List<ShoppingCartComposer> getFlattenedData(Activity activity) {
        List<ShoppingCartComposer> flattenedData = new ArrayList<ShoppingCartComposer>();
        if (shoppingCartObj != null) {
            int secCount = shoppingCartObj.length;
            for (int i = 0; i < secCount; i++) {
                flattenedData.addAll(getOneSection(i, activity).second);

            }
        }
        return flattenedData;
    }

    public static Pair<String, List<ShoppingCartComposer>> getOneSection(int pos,
                                                                         Activity activity) {


        // Titles are the seller id up to the first "@", so "abc@def" becomes "abc"; an id without
        // "@" is kept whole.
        String[] secTitles = new String[shoppingCartObj.length];
        for (int a = 0; a < shoppingCartObj.length; a++) {
            String sellerName = ((ConfirmCheckoutOrderModel) shoppingCartObj[a]).getSellerId();
            sellerName = sellerName.split("@")[0];
            secTitles[a] = sellerName;
        }

        // Only row pos is used, with one slot per product plus one for the total row.
        ShoppingCartComposer[][] cartLists = new ShoppingCartComposer[pos + 1][((ArrayList<ConfirmCheckoutProductModel>) ((ConfirmCheckoutOrderModel) shoppingCartObj[pos]).getProducts()).size() + 1];
        NumberFormat df2 = new DecimalFormat("0.00");

        for (int b = 0; b < ((ArrayList<ConfirmCheckoutProductModel>) ((ConfirmCheckoutOrderModel) shoppingCartObj[pos]).getProducts()).size(); b++) {

            ConfirmCheckoutProductModel tempProduct = ((ConfirmCheckoutOrderModel) shoppingCartObj[pos]).getProducts().get(b);
            productCount++;
            String pId = String.valueOf(tempProduct.getProductID());
            String pName = tempProduct.getProductTitle();
            String pQty = String.valueOf(tempProduct.getProductQty());
            String pPrice = String.valueOf(tempProduct.getProductPrice());
            String pSubtotal = String.valueOf(tempProduct.getProductSubTotal());
            // Uses the first message, or "0" when the list is null or empty.
            String pMsg = tempProduct.getProductMessage() != null ? tempProduct.getProductMessage() != null && tempProduct.getProductMessage().size() != 0 ? tempProduct.getProductMessage().get(0) : "0" : "0";
            String pImgURL = tempProduct.getProductImage();
            String pOptId = String.valueOf(tempProduct.getProductVariantID());
            String pOptName = tempProduct.getProductOption();
            String pQtyLeft = String.valueOf(tempProduct.getProductQtyLeft());
            String pCartId = String.valueOf(tempProduct.getCartID());
            String pCloseDate = String.valueOf(tempProduct.getClosingDate());
            // The base price comes from the same getter as pPrice, so both hold the product price.
            String pBasePrice = String.valueOf(tempProduct.getProductPrice());
            String pGST = String.valueOf(tempProduct.getProductGST());

            cartLists[pos][b] = (new ShoppingCartComposer(pId, pName, pQty, pBasePrice, pGST,
                    pPrice, pSubtotal, pMsg, pImgURL, pOptId, pOptName, pQtyLeft, pCartId, pCloseDate));

        }

        // The total goes through its string form and is formatted to two decimals, so 12.5 shows
        // as "RM 12.50". The other price columns of this row hold just "RM ".
        float total = Float.parseFloat(String.valueOf(((ConfirmCheckoutOrderModel) shoppingCartObj[pos]).getTotalPrice()));

        // Last row of each section holds the seller's total
        cartLists[pos][((ArrayList<ConfirmCheckoutProductModel>) ((ConfirmCheckoutOrderModel) shoppingCartObj[pos]).getProducts()).size()] =
                (new ShoppingCartComposer("9999", secTitles[pos], "", "RM ",
                        "RM ", "RM " + df2.format(total), "RM ", "", "",
                        "", "", "", "", ""));

        return new Pair<String, List<ShoppingCartComposer>>(secTitles[pos],
                Arrays.asList(cartLists[pos]));

    }

    /**
     * Same five-row paging as the address form, applied to the current group. Every call also
     * adds to productCount.
     */
    public static Pair<Boolean, List<ShoppingCartComposer>> getRows(int pg) {
        // Passes a null activity, which getOneSection does not read.
        final List<ShoppingCartComposer> flattenedData = getFlattenedData(null);

        if (pg == 1) {
            // multiple rows
            return new Pair<Boolean, List<ShoppingCartComposer>>(5 < flattenedData.size(), flattenedData.subList(0, Math.min(5, flattenedData.size())));
        }
        SystemClock.sleep(2000); // simulate delay for loading
        // multiple rows
        final int endIndex = pg * 5;
        return new Pair<Boolean, List<ShoppingCartComposer>>(endIndex < flattenedData.size(), flattenedData.subList((pg - 1) * 5, Math.min(endIndex, flattenedData.size())));
    }

    public static void processCartData(final Activity activity, String result) {

        try {
            // Only a result that passes the connection check is parsed; otherwise typeList keeps
            // its earlier groups.
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(activity, result, false)) {
                // Parsing runs before typeList is cleared, so a parse exception leaves the old
                // groups in place. An exception while copying leaves typeList partly filled.
                ConfirmCheckoutDataModel model = new ConfirmCheckoutDataModel(result);
                if (typeList != null) {
                    typeList.clear();
                } else {
                    typeList = new ArrayList<>();
                }


                if (model.getOrderResultList() != null && model.getOrderResultList().size() > 0) {
                    for (int b = 0; b < model.getOrderResultList().size(); b++) {
                        ArrayList<ConfirmCheckoutOrderModel> shoppingCartObj = ((ConfirmCheckoutOrderResultListModel) model.getOrderResultList().get(b)).getOrders();
                        typeList.add(shoppingCartObj.toArray());
                    }
                }

            }
        } catch (NullPointerException npex) {
            Utils.printException(npex);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    public static int getProductCount() {
        return productCount;
    }

    /**
     * Drops only the current group; typeList and productCount stay as they were.
     */
    public static void reloadShoppingCartData() {
        shoppingCartObj = null;
    }
}
