/*
 * Stores, looks up and deletes one user's recently viewed products in the "recent_viewed_product"
 * table, reached through the open helper of the shared Room database. open() must run before any
 * other method, because every query goes through the database field it assigns, which is null
 * until then. Each operation filters rows by the user name from User.getUserName, so each user
 * sees only their own rows; suggestions also include rows whose userId is empty. The two insert
 * overloads and the update turn a product's type text into "yes"/"no" flags the same way and write
 * the same fourteen columns. Most methods catch and log exceptions, so callers get an empty or
 * default result instead of an error.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.model.ProductDetailExtraImageModel;
import com.dordetor.core.model.ProductDetailModel;
import com.dordetor.core.model.SuggestionsModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecentViewedProdDataSource {

    /**
     * Null until open() assigns it; set once and reused by every query.
     */
    private SupportSQLiteDatabase database;

    private SupportSQLiteOpenHelper dbHelper;

    public RecentViewedProdDataSource(Context context) {
        // Only keeps the helper; no database connection is opened here.
        dbHelper = AppRoomDatabase.getInstance(context).getOpenHelper();
    }

    public boolean deleteProduct(Context ctx, String id) {
        String userId = User.getUserName(ctx);
        // Throws NumberFormatException on a non-numeric id. The id is parsed to an int so it can
        // be placed straight into the WHERE clause as a number.
        int lota_id = Integer.parseInt(id);
        // True when at least one row of this user for the product was removed.
        return database.delete("recent_viewed_product",
                "productId=" + lota_id + " AND userId=?", new Object[]{userId}) > 0;
    }

    public String getMaxViewProduct(Context ctx){
        String userId = User.getUserName(ctx);
        String categoryId = "";
        try {
            // Counts this user's rows per non-empty category and keeps the single most frequent
            // one; for categories seen 3, 5 and 1 times, the second one is returned.
            Cursor c = database.query("SELECT categoryId FROM recent_viewed_product WHERE userId = ? AND categoryId != ''"
                            + " GROUP BY categoryId ORDER BY count(categoryId) DESC LIMIT 1",
                    new Object[]{userId});
            // With LIMIT 1 the loop runs at most once; with no rows, or on any exception, the
            // empty string set above is returned.
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    categoryId = c.getString(0);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e){
            Utils.printException(e);
        }
        return categoryId;
    }

    public List<RecentViewedProduct> getProducts(Context ctx) {
        String userId = User.getUserName(ctx);
        List<RecentViewedProduct> list = new ArrayList<RecentViewedProduct>();
        // Newest first, because dateCreated is parsed with SQLite's datetime() rather than
        // compared as text.
        String selectQuery = "SELECT  * FROM recent_viewed_product WHERE userId=? ORDER BY datetime(dateCreated) DESC";

        Cursor cursor = database.query(selectQuery, new Object[]{userId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                RecentViewedProduct product = new RecentViewedProduct();
                // Reads by position, so this mapping relies on the table's column order. Column 0
                // is skipped, and so recentId is never set here.
                product.setProductId(cursor.getInt(1));
                product.setProductName(cursor.getString(2));
                product.setClosingDate(cursor.getString(3));
                product.setCurrentPrice(cursor.getString(4));
                product.setImgURL(cursor.getString(5));
                product.setIsBuyNow(cursor.getString(6));
                product.setIsPreOrder(cursor.getString(7));
                product.setNormalPrice(cursor.getString(8));
                product.setSellerId(cursor.getString(9));
                product.setTimeLeft(cursor.getString(10));
                product.setType(cursor.getString(11));
                product.setCategoryId(cursor.getString(12));
                product.setUserId(cursor.getString(13));
                product.setDateCreated(cursor.getString(14));

                list.add(product);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public List<SuggestionsModel> getRecentViewedSuggestions(Context ctx, String queryStr) {
        String userId = User.getUserName(ctx);
        List<SuggestionsModel> list = new ArrayList<>();
        String query = "SELECT productId, productName,imgURL, dateCreated FROM recent_viewed_product"
                + " WHERE";

        ArrayList<String> tmpList = new ArrayList<>();

        // A blank query adds no name filter, so every suggestion row is returned. A null queryStr
        // throws here.
        if (!queryStr.trim().isEmpty()) {
            query = query + " productName LIKE ? AND ";
            // The arguments are added in the same order as their placeholders. For "shoe" the
            // query ends "productName LIKE ? AND (userId=? OR userId='')" with arguments
            // ["%shoe%", userId].
            tmpList.add("%" + queryStr + "%");
        }
        query = query
                + " (userId=? OR userId='') GROUP BY productName ORDER BY datetime(dateCreated) DESC ";
        tmpList.add(userId);


        final String[] array = tmpList.toArray(new String[tmpList.size()]);
        Cursor cursor = database.query(query, array);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SuggestionsModel model = new SuggestionsModel();
                model.setProductId(cursor.getString(0));
                model.setDisplay1(cursor.getString(1));
                // The product name serves as both the display text and the query text of the
                // suggestion.
                model.setQuery(cursor.getString(1));
                model.setImgURL(cursor.getString(2));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    public void insertRecentVieweProd(Context ctx, RecentViewedProduct product) {
        try {
            String productId = String.valueOf(product.getProductId());
            String productName = product.getProductName();
            String closingDate = product.getClosingDate();
            String productImg = product.getImgURL();
            String productType = product.getType();
            String categoryId = product.getCategoryId();

            // A type containing "Pre-Order" gives isBuyNow "no" and isPreOrder "yes". An empty
            // type gives "no"/"no". Any other type gives "yes"/"no". A null type throws, and the
            // exception is logged below.
            int isAuctionProd = productType.indexOf("Pre-Order");
            String isBuyNow = "yes";
            String isPreOrder = "no";
            String normalPrice = product.getNormalPrice();
            String currentPrice = product.getCurrentPrice();

            if (isAuctionProd >= 0) {
                isBuyNow = "no";
                isPreOrder = "yes";
            } else if (productType.equals("")) {
                isBuyNow = "no";
            }

            String sellerId = product.getSellerId();
            String closingSecond = product.getTimeLeft();

            String userId = User.getUserName(ctx);

            // The stored date is taken from the product as given, unlike the ProductDetailModel
            // overload, which stamps the current time.
            String dateCreated = product.getDateCreated();

            // Skips the insert when this user already has a row for the product, so repeat views
            // do not add duplicates.
            if (!isProductExists(ctx, productId)) {

                int id = Integer.parseInt(productId);

                ContentValues cv = new ContentValues();
                cv.put("productId", id);
                cv.put("productName", productName);
                cv.put("imgURL", productImg);
                cv.put("isBuyNow", isBuyNow);
                cv.put("isPreOrder", isPreOrder);
                cv.put("currentPrice", currentPrice);
                cv.put("normalPrice", normalPrice);
                cv.put("sellerId", sellerId);
                cv.put("timeLeft", closingSecond);
                cv.put("type", productType);
                cv.put("categoryId", categoryId);
                cv.put("userId", userId);
                cv.put("closingDate", closingDate);
                cv.put("dateCreated", dateCreated);
                database.insert("recent_viewed_product", SQLiteDatabase.CONFLICT_NONE, cv);
            }


        } catch (Exception ex) {
            // Any failure, such as a non-numeric productId or a null field, is only logged, and
            // nothing is written.
            Utils.printException(ex);
        }
    }

    public boolean isProductExists(Context ctx, String productId) {
        boolean flag = false;
        String userId = User.getUserName(ctx);
        try {
            Cursor cursor =database.query("select 1 from recent_viewed_product"
                            + " where productId=?"
                            + " AND "
                            + "userId=?",
                    new Object[]{productId, userId});
            // Returns true as soon as one matching row exists. On any query exception, flag stays
            // false, which lets the insert methods go on to insert.
            if (cursor.getCount() > 0) {
                flag = true;
            }
            cursor.close();
        } catch (Exception e) {
            // Ignore
        }
        return flag;
    }

    public void open() {
        // Must be called before any other method of this class.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Leaves the database handle and the helper untouched.
     */
    public void close() {
    }

    /**
     * Overwrites this user's row for the product and stamps dateCreated with the current time in
     * the local DB date format. No row is inserted when none matches.
     */
    public void updateRecentViewedproduct(Context ctx, ProductDetailModel product) {

        try {

            // Generate Date
            Date date = new Date();
            java.lang.String dateCreated = Utils.getLocalDBDateFormat().format(date);

            String productId = product.getProductid();
            String productName = product.getProducttitle();
            String closingDate = product.getClosingdate();
            String productImg = "";
            // Uses the first extra image as the row's image; with no extra images, imgURL is
            // stored as "".
            if(product.getExtraImages().size() > 0){
                ProductDetailExtraImageModel extraImage = (ProductDetailExtraImageModel) product.getExtraImages().get(0);
                productImg = extraImage.getImgUrl();
            }
            String productType = product.getAuctiontype();
            String categoryId = product.getCategoryID1();

            int isAuctionProd = productType.indexOf("Pre-Order");
            String isBuyNow = "yes";
            String isPreOrder = "no";
            String normalPrice = product.getPrice();
            String currentPrice = product.getCurrentprice();

            if (isAuctionProd >= 0) {
                isBuyNow = "no";
                isPreOrder = "yes";
            } else if (productType.equals("")) {
                isBuyNow = "no";
            }

            String sellerId = product.getSellerid();
            String closingSecond = product.getClosinginseconds();
            String userId = User.getUserName(ctx);

            // A non-numeric productId throws here, and the method logs the exception without
            // updating.
            int id = Integer.parseInt(productId);

            ContentValues cv = new ContentValues();
            cv.put("productId", id);
            cv.put("productName", productName);
            cv.put("imgURL", productImg);
            cv.put("isBuyNow", isBuyNow);
            cv.put("isPreOrder", isPreOrder);
            cv.put("currentPrice", currentPrice);
            cv.put("normalPrice", normalPrice);
            cv.put("sellerId", sellerId);
            cv.put("timeLeft", closingSecond);
            cv.put("type", productType);
            cv.put("categoryId", categoryId);
            cv.put("userId", userId);
            cv.put("closingDate", closingDate);
            cv.put("dateCreated", dateCreated);
            // Matches only this user's row for the numeric product id; when no row matches, zero
            // rows change and nothing is inserted.
            database.update("recent_viewed_product", SQLiteDatabase.CONFLICT_NONE, cv,
                "productId=" + id + " AND userId=?", new Object[]{userId});
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Takes the product-detail form of a product, builds the row like updateRecentViewedproduct
     * does, and stamps dateCreated with the current time.
     */
    public void insertRecentVieweProd(Context ctx, ProductDetailModel product) {
        try {
            // Generate Date
            Date date = new Date();

            String productId = product.getProductid();
            String productName = product.getProducttitle();
            String closingDate = product.getClosingdate();
            String productImg = "";

            if(product.getExtraImages().size() > 0){
                ProductDetailExtraImageModel extraImage = (ProductDetailExtraImageModel) product.getExtraImages().get(0);
                productImg = extraImage.getImgUrl();
            }
            String productType = product.getAuctiontype();
            String categoryId = product.getCategoryID1();

            int isAuctionProd = productType.indexOf("Pre-Order");
            String isBuyNow = "yes";
            String isPreOrder = "no";
            String normalPrice = product.getPrice();
            String currentPrice = product.getCurrentprice();

            if (isAuctionProd >= 0) {
                isBuyNow = "no";
                isPreOrder = "yes";
            } else if (productType.equals("")) {
                isBuyNow = "no";
            }

            String sellerId = product.getSellerid();
            String closingSecond = product.getClosinginseconds();
            String userId = User.getUserName(ctx);
            // The local DB date format is the one that getProducts and the suggestion query sort
            // on through datetime().
            java.lang.String dateCreated = Utils.getLocalDBDateFormat().format(date);

            // Once a row exists, this method leaves it unchanged; updateRecentViewedproduct is the
            // call that refreshes its fields and date.
            if (!isProductExists(ctx, productId)) {

                int id = Integer.parseInt(productId);


                // Create Insert field.
                ContentValues cv = new ContentValues();
                cv.put("productId", id);
                cv.put("productName", productName);
                cv.put("imgURL", productImg);
                cv.put("isBuyNow", isBuyNow);
                cv.put("isPreOrder", isPreOrder);
                cv.put("currentPrice", currentPrice);
                cv.put("normalPrice", normalPrice);
                cv.put("sellerId", sellerId);
                cv.put("timeLeft", closingSecond);
                cv.put("type", productType);
                cv.put("categoryId", categoryId);
                cv.put("userId", userId);
                cv.put("closingDate", closingDate);
                cv.put("dateCreated", dateCreated);
                database.insert("recent_viewed_product", SQLiteDatabase.CONFLICT_NONE, cv);
            }


        } catch (Exception ex) {
            // Logs any failure, such as a null type, missing extra images or a non-numeric id, and
            // writes nothing.
            Utils.printException(ex);
        }
    }

}
