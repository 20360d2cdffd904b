package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SqliteDBHelper extends SQLiteOpenHelper {

    /**
     * Table names as SQL identifiers. Only TBL_NOTIFICATION_HISTORY and TBL_THREAD_MESSAGE are
     * read in this class, where they are joined into the v11 and v12 statements and passed to
     * isColumnExists. They are instance fields, so reading them needs a helper object.
     */
    public final String TBL_FAVOR_STORE = "favor_store";
    public final String TBL_FAVOR_PRODUCT = "favor_product";
    public final String TBL_FAVOR_PRODUCT_UPDATE = "favor_product_update";
    public final String TBL_RECENT_VIEWED_PRODUCT = "recent_viewed_product";
    public final String TBL_RECENT_SEARCHED_KEYWORD = "recent_searched_keyword";
    public final String TBL_FAVOR_PRODUCT_BOOKMARK = "favor_product_bookmark";
    public final String TBL_THREAD_MESSAGE = "thread_message";
    public final String TBL_CHAT_MESSAGE = "chat_message";
    public final String TBL_QNA = "qna";
    public final String TBL_PRODUCT_COMPARE = "product_compare";
    public final String TBL_NOTIFICATION_HISTORY = "notification_history";
    public final String TBL_PRODUCT_COMPARE_OPTIONS = "product_compare_options";
    public final String TBL_CATEGORY_SUGGESTION = "category_suggestion";
    public final String TBL_POPULAR_SEARCH = "popular_search";

    /**
     * File name opened by the one-argument constructor. getDBName returns its own local value and
     * never writes this field; to open the package-dependent name, pass that result to the
     * two-argument constructor.
     */
    public static String dbName = "dordetor_fashion_android.db";
    /**
     * Passed to SQLiteOpenHelper. When the stored database is older it calls onUpgrade with the
     * stored version and this value, and when the stored one is newer it calls onDowngrade.
     */
    public static final int dbVersion = 16;

    public SqliteDBHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    /**
     * Same version, with a file name chosen by the caller, for example the result of getDBName.
     */
    public SqliteDBHelper(Context context, String name) {
        super(context, name, null, dbVersion);
    }

    /**
     * Get database name according to package name.
     *
     * @param context application context
     * @return database name
     */
    public static String getDBName(Context context) {
        // The package name must match exactly. "com.dordetor.fashion" gives
        // "dordetor_fashion_android.db"; any other package id, including one with an added suffix,
        // gives "dordetor_android.db".
        String packageName = context.getPackageName();
        String dbName = "dordetor_android.db";
        if (packageName.equals("com.dordetor.fashion")) {
            dbName = "dordetor_fashion_android.db";
        }
        return dbName;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Logs one line per version step, and each line shows the starting version. Going from 14
        // to 16 logs "OLDVERSION : 14 UPGRADING TO 15 ..." and then "OLDVERSION : 14 UPGRADING TO
        // 16 ...". No statement is run on the database here.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            Log.i("SQLITE DATABASE", "OLDVERSION : " + oldVersion + " UPGRADING TO " + version + " ...");
        }
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade. Here a
     * newer stored version is only logged, and the file opens with its schema unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.i("SQLITE DATABASE", "Downgrading FROM " + oldVersion + " TO " + newVersion + " ...");
    }

    /**
     * Version 1 favor_store. storeId is an INTEGER PRIMARY KEY, so it aliases the rowid, and an
     * insert with no id gets the next rowid.
     */
    private void createFavorStoreTblV1(SQLiteDatabase database) {
        final String FAVOR_STORE_TABLE_CREATE = "create table if not exists favor_store(storeId integer primary key, storeName text not null,userId text not null,dateCreated text not null);";
        database.execSQL(FAVOR_STORE_TABLE_CREATE);
    }

    /**
     * Version 3 favor_product, keyed by a text watchId. Like every create statement here it uses
     * IF NOT EXISTS, so it does nothing when a favor_product table of any shape is already
     * present.
     */
    private void createFavorProductTblV3(SQLiteDatabase database) {
        final String FAVOR_PRODUCT_TABLE_CREATE = "create table if not exists favor_product(watchId text primary key, productId text not null,userId text not null,dateCreated text not null);";
        database.execSQL(FAVOR_PRODUCT_TABLE_CREATE);
    }

    /**
     * Version 4 layout for a fresh table. An existing version 3 table is brought to these columns
     * by alterFavorProductTblAddColumnV4, because IF NOT EXISTS here would skip it. productImgURL
     * has no declared type; SQLite accepts this and gives the column no type affinity.
     */
    private void createFavorProductTblV4(SQLiteDatabase database) {
        final String createFavorTableV4 = "create table if not exists favor_product(watchId text primary key, productId text not null,bookmarkId integer not null, productTitle text not null, price text not null, sellerId text not null, type text not null, timeLeft text not null, buyNow text not null, preOrder text not null, hits text not null, bidCount text not null, productImgURL not null, userId text not null,dateCreated text not null);";
        database.execSQL(createFavorTableV4);
    }

    /**
     * Version 2 recent_viewed_product uses productId as the INTEGER PRIMARY KEY, so it holds at
     * most one row per product id.
     */
    private void createRecentViewedProductTblV2(SQLiteDatabase database) {
        final String createRecentViewedProductTbl = "create table if not exists recent_viewed_product(productId integer primary key, productName text not null,closingDate text not null,currentPrice text not null,imgURL text not null,isBuyNow text not null,isPreOrder text not null,normalPrice text not null,sellerId text not null,timeLeft text not null,type text not null,userId text not null,dateCreated text not null);";
        database.execSQL(createRecentViewedProductTbl);
    }

    /**
     * Version 4 moves the key to a new recentId and adds categoryId, so one productId may appear
     * in several rows. alterRecentViewedProductTblAddColumnChangePrimaryKeyV4 converts an existing
     * version 2 table to this shape.
     */
    private void createRecentViewedProductTblV4(SQLiteDatabase database) {
        final String createRecentViewedProductTblV4 = "create table if not exists recent_viewed_product(recentId integer primary key, productId integer not null, productName text not null,closingDate text not null,currentPrice text not null,imgURL text not null,isBuyNow text not null,isPreOrder text not null,normalPrice text not null,sellerId text not null,timeLeft text not null,type text not null,categoryId text not null, userId text not null,dateCreated text not null);";
        database.execSQL(createRecentViewedProductTblV4);
    }

    /**
     * AUTOINCREMENT keeps keywordId from reusing the ids of deleted rows. searchCount is the only
     * column in this table that may be null.
     */
    private void createRecentSearchedKeywordTblV2(SQLiteDatabase database) {
        final String createRecentSearchedKeywordTbl = "create table if not exists recent_searched_keyword(keywordId integer primary key autoincrement, keyword text not null,searchCount integer,userId text not null,dateCreated text not null);";
        database.execSQL(createRecentSearchedKeywordTbl);
    }

    /**
     * Version 5 thread_message. createThreadMessageTblV12 is the same plus messageType, which is
     * the column alterThreadMessageTblV12 adds to an existing table.
     */
    private void createThreadMessageTblV5(SQLiteDatabase database) {
        final String createThreadMessageTblV5 = "CREATE TABLE IF NOT EXISTS thread_message(id INTEGER PRIMARY KEY AUTOINCREMENT, threadId TEXT NOT NULL, type TEXT NOT NULL, fromM TEXT NOT NULL, toM TEXT NOT NULL, subject TEXT NOT NULL, reference TEXT NOT NULL, referenceType TEXT NOT NULL, userId TEXT NOT NULL,dateCreated TEXT NOT NULL);";
        database.execSQL(createThreadMessageTblV5);
    }

    private void createThreadMessageTblV12(SQLiteDatabase database) {
        final String createThreadMessageTblV12 = "CREATE TABLE IF NOT EXISTS thread_message(id INTEGER PRIMARY KEY AUTOINCREMENT, threadId TEXT NOT NULL, type TEXT NOT NULL, fromM TEXT NOT NULL, toM TEXT NOT NULL, subject TEXT NOT NULL, reference TEXT NOT NULL, referenceType TEXT NOT NULL, userId TEXT NOT NULL,dateCreated TEXT NOT NULL,messageType TEXT NOT NULL);";
        database.execSQL(createThreadMessageTblV12);
    }

    /**
     * chat_message has the same sender, recipient, subject and reference columns as
     * thread_message, plus body, threadId and a text isRead column.
     */
    private void createChatMessageTblV5(SQLiteDatabase database) {
        final String createChatMessageTblV5 = "CREATE TABLE IF NOT EXISTS chat_message(id INTEGER PRIMARY KEY AUTOINCREMENT, chatId TEXT NOT NULL, type TEXT NOT NULL, fromM TEXT NOT NULL, toM TEXT NOT NULL, subject TEXT NOT NULL, reference TEXT NOT NULL, referenceType TEXT NOT NULL, body TEXT NOT NULL, threadId TEXT NOT NULL, isRead TEXT NOT NULL, userId TEXT NOT NULL,dateCreated TEXT NOT NULL);";

        database.execSQL(createChatMessageTblV5);
    }

    private void createFavorProductBookmarkTblV4(SQLiteDatabase database) {
        final String createFavorProductBookmarkTblV4 = "CREATE TABLE IF NOT EXISTS favor_product_bookmark(bookmarkId INTEGER PRIMARY KEY, bookmarkName TEXT NOT NULL, userId TEXT NOT NULL,dateCreated TEXT NOT NULL);";
        database.execSQL(createFavorProductBookmarkTblV4);
    }

    /**
     * qna is keyed by the text threadDetailId and every column is NOT NULL. A second row with the
     * same threadDetailId fails unless the insert names a conflict mode.
     */
    private void createQnaTblV6(SQLiteDatabase database) {
        final String createQnaTblV6 = "create table if not exists qna(threadDetailId text primary key, threadId text not null, productId text not null, question text not null, answer text not null, qDate text not null, aDate text not null, sellerId text not null, buyerId text not null, isAnswered text not null, transLog text not null, status text not null, qnaCategory text not null, dateCreated text not null );";

        database.execSQL(createQnaTblV6);
    }

    /**
     * Version 7 product_compare. The version 9 layout is this plus selectedPosition, either
     * created fresh by createProductCompareTblV9 or added by alterProductCompareTblV9.
     */
    private void createProductCompareTblV7(SQLiteDatabase database) {
        final String createProductCompareTblV7 = "create table if not exists product_compare(compareId integer primary key, productId text not null, productTitle text not null, price text not null, availableOptions text not null, brand text not null, categoryId text not null, categoryName text not null, shippingMethod text not null, shippingPeninsularFee text not null, shippingSabahFee text not null, shippingSarawakFee text not null, shippingInternationalFee text not null, paymentMethod text not null, isFreeShipping text not null, userId text not null,dateCreated text not null);";

        database.execSQL(createProductCompareTblV7);
    }

    /**
     * SQLite needs a non-null default to add a NOT NULL column to a table that has rows, so
     * existing comparisons get selectedPosition 0. It must run once per table, because a second
     * run fails with a duplicate column error.
     */
    private void alterProductCompareTblV9(SQLiteDatabase database) {
        final String alterProductCompareV9 = "ALTER TABLE product_compare ADD COLUMN selectedPosition INTEGER DEFAULT 0 NOT NULL ";
        database.execSQL(alterProductCompareV9);
    }

    /**
     * productId here is plain text with no foreign key constraint to product_compare.
     */
    private void createProductCompareOptionsTblV9(SQLiteDatabase database) {
        final String createProductOptionsTblV9 = "create table if not exists product_compare_options(optId integer primary key, variantId text not null, productId text not null, options text not null, optionsPrice text not null, quantity text not null, userId text not null,dateCreated text not null);";

        database.execSQL(createProductOptionsTblV9);
    }

    private void createProductCompareTblV9(SQLiteDatabase database) {
        final String createProductCompareTblV9 = "create table if not exists product_compare(compareId integer primary key, productId text not null, productTitle text not null, price text not null, availableOptions text not null, brand text not null, categoryId text not null, categoryName text not null, shippingMethod text not null, shippingPeninsularFee text not null, shippingSabahFee text not null, shippingSarawakFee text not null, shippingInternationalFee text not null, paymentMethod text not null, isFreeShipping text not null, selectedPosition integer not null, userId text not null,dateCreated text not null);";

        database.execSQL(createProductCompareTblV9);
    }

    /**
     * Every column is NOT NULL, so an insert must give a value, even an empty string, for each
     * filter field.
     */
    private void createPopularSearchTableV8(SQLiteDatabase database) {
        final String createPopularSearchTableV8 = "create table if not exists popular_search(popularId integer primary key, displayKeyword text not null, type text not null, keyword text not null, priceFrom text not null, priceTo text not null, categoryId text not null, categoryName text not null, sellerId text not null, promoUrl text not null, productId text not null, dateCreated text not null);";

        database.execSQL(createPopularSearchTableV8);
    }


    /**
     * categoryId is the INTEGER PRIMARY KEY, so there is one suggestion row per category, with
     * separate display and query names.
     */
    private void createCategorySuggestionTableV8(SQLiteDatabase database) {
        final String createCategorySuggestionTableV8 = "create table if not exists category_suggestion(categoryId integer primary key, categoryNameDisplay text not null, categoryNameQuery text not null, dateCreated text not null);";

        database.execSQL(createCategorySuggestionTableV8);
    }

    /**
     * Brings a version 3 favor_product up to the version 4 columns with one ALTER per column,
     * because SQLite's ADD COLUMN takes a single column. Each NOT NULL column needs a default for
     * rows already present, so old rows get bookmarkId 1 and empty strings elsewhere. There is no
     * existence check, so a second run stops at the first duplicate column.
     */
    private void alterFavorProductTblAddColumnV4(SQLiteDatabase database) {
        final String sqlColumnV4 = "ALTER TABLE favor_product ADD COLUMN bookmarkId INTEGER DEFAULT 1 NOT NULL ";
        final String sqlColumn1V4 = "ALTER TABLE favor_product ADD COLUMN productTitle TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn2V4 = "ALTER TABLE favor_product ADD COLUMN price TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn3V4 = "ALTER TABLE favor_product ADD COLUMN sellerId TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn4V4 = "ALTER TABLE favor_product ADD COLUMN type TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn5V4 = "ALTER TABLE favor_product ADD COLUMN timeLeft TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn6V4 = "ALTER TABLE favor_product ADD COLUMN buyNow TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn7V4 = "ALTER TABLE favor_product ADD COLUMN preOrder TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn8V4 = "ALTER TABLE favor_product ADD COLUMN hits TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn9V4 = "ALTER TABLE favor_product ADD COLUMN bidCount TEXT DEFAULT '' NOT NULL ";
        final String sqlColumn10V4 = "ALTER TABLE favor_product ADD COLUMN productImgURL TEXT DEFAULT '' NOT NULL ";
        database.execSQL(sqlColumnV4);
        database.execSQL(sqlColumn1V4);
        database.execSQL(sqlColumn2V4);
        database.execSQL(sqlColumn3V4);
        database.execSQL(sqlColumn4V4);
        database.execSQL(sqlColumn5V4);
        database.execSQL(sqlColumn6V4);
        database.execSQL(sqlColumn7V4);
        database.execSQL(sqlColumn8V4);
        database.execSQL(sqlColumn9V4);
        database.execSQL(sqlColumn10V4);
    }

    /**
     * Changes the primary key, which ALTER TABLE cannot do, by a rebuild: create the version 4
     * shape under a temp name, copy the rows, drop the original, then rename. The order matters.
     * Dropping before copying would lose the rows, and renaming before dropping would collide with
     * the existing name.
     */
    private void alterRecentViewedProductTblAddColumnChangePrimaryKeyV4(SQLiteDatabase database) {
        final String createTempTableV4 = "CREATE TABLE if not exists recent_viewed_product_TEMP(recentId integer primary key, productId integer not null, productName text not null,closingDate text not null,currentPrice text not null,imgURL text not null,isBuyNow text not null,isPreOrder text not null,normalPrice text not null,sellerId text not null,timeLeft text not null,type text not null,categoryId text not null,userId text not null,dateCreated text not null);";
        // recentId is left out of the column list, so each copied row gets a fresh rowid as its
        // key. categoryId is filled with '' because version 2 had no such column.
        final String copyDataFromOriginalTable = "INSERT INTO recent_viewed_product_TEMP(productId, productName, closingDate, currentPrice, imgURL, isBuyNow, isPreOrder, normalPrice, sellerId, timeLeft, type, categoryId, userId, dateCreated)SELECT productId, productName, closingDate, currentPrice, imgURL, isBuyNow, isPreOrder, normalPrice, sellerId, timeLeft, type, '', userId, dateCreated FROM recent_viewed_product;";
        final String dropOriginalTable = "DROP TABLE recent_viewed_product;";
        final String renameTable = "ALTER TABLE recent_viewed_product_TEMP RENAME TO recent_viewed_product;";

        database.execSQL(createTempTableV4);
        database.execSQL(copyDataFromOriginalTable);
        database.execSQL(dropOriginalTable);
        database.execSQL(renameTable);
    }

    /**
     * Rebuilds favor_product with productId as the text primary key, dropping watchId, bookmarkId,
     * type, buyNow and preOrder. The copy has no conflict clause, so two source rows with the same
     * productId make the INSERT throw, and the old table is never dropped.
     */
    private void alterFavorProductTblV13(SQLiteDatabase database) {
        final String createTempTableV13 = "create table if not exists favor_product_TEMP(productId text primary key, productTitle text not null, price text not null, sellerId text not null, timeLeft text not null, hits text not null, bidCount text not null, productImgURL not null, userId text not null, dateCreated text not null);";
        // productImgUrl resolves to the productImgURL column, because SQLite matches column names
        // without regard to case.
        final String copyDataFromOriginalTable = "INSERT INTO favor_product_TEMP(productId, productTitle, price, sellerId, timeLeft, hits, bidCount, productImgUrl, userId, dateCreated)SELECT productId, productTitle, price, sellerId, timeLeft, hits, bidCount, productImgUrl, userId, dateCreated FROM favor_product;";
        final String dropOriginalTable = "DROP TABLE favor_product;";
        final String renameTable = "ALTER TABLE favor_product_TEMP RENAME TO favor_product;";

        database.execSQL(createTempTableV13);
        database.execSQL(copyDataFromOriginalTable);
        database.execSQL(dropOriginalTable);
        database.execSQL(renameTable);
    }

    /**
     * Version 10 notification_history. Version 11 adds dateCreatedInMillis, either in a fresh
     * table from createNotificationHistoryTbV11 or added to an existing one by
     * alterNotificationHistoryTblV11.
     */
    private void createNotificationHistoryTbV10(SQLiteDatabase database) {
        final String createNotificationHistoryTblV10 = "create table if not exists notification_history(id integer primary key autoincrement not null, title text not null, message text not null, content text not null, userId text not null,dateCreated text not null);";
        database.execSQL(createNotificationHistoryTblV10);
    }

    private void createNotificationHistoryTbV11(SQLiteDatabase database) {
        final String createNotificationHistoryTbV11 = "create table if not exists notification_history(id integer primary key autoincrement not null, title text not null, message text not null, content text not null, userId text not null,dateCreated text not null,dateCreatedInMillis INTEGER NOT NULL);";
        database.execSQL(createNotificationHistoryTbV11);
    }

    private void alterNotificationHistoryTblV11(SQLiteDatabase database) {
        // v11 Add column
        if (!isColumnExists(database, TBL_NOTIFICATION_HISTORY, "dateCreatedInMillis")) {
            // The default is the clock reading taken when this string is built, written in as a
            // literal. So every existing row starts with the upgrade instant until the pass below
            // replaces it.
            final String alterNotificationCompareTblV11 = "ALTER TABLE " + TBL_NOTIFICATION_HISTORY + " ADD COLUMN dateCreatedInMillis INTEGER DEFAULT " + System.currentTimeMillis() + " NOT NULL ";
            database.execSQL(alterNotificationCompareTblV11);
        }

        // Runs even when the column already existed, so a repeat call derives the millis again
        // from each row's text date. Rows whose date fails to parse keep whatever value they had,
        // which is the upgrade instant after a fresh addition.
        updateNotificationHistoryColumnDateCreatedDataV11(database);
    }

    private void alterThreadMessageTblV12(SQLiteDatabase database) {
        // v12 Add column
        if (!isColumnExists(database, TBL_THREAD_MESSAGE, "messageType")) {
            final String alterThreadMessageTblV12 = "ALTER TABLE " + TBL_THREAD_MESSAGE + " ADD COLUMN messageType TEXT DEFAULT 'inbox' NOT NULL ";
            database.execSQL(alterThreadMessageTblV12);
        } else {
            // Reached when messageType is already present; the table is left as it is.
            Log.i("SQLITE DATABASE", "TBL_THREAD_MESSAGE : failed to alter");
        }
    }

    /**
     * Sets dateCreatedInMillis from the text dateCreated of each notification row, one update per
     * row, matched by id.
     */
    private void updateNotificationHistoryColumnDateCreatedDataV11(SQLiteDatabase database) {
        // read every record's id and text date
        final String selectQuery = "SELECT id, dateCreated FROM " + TBL_NOTIFICATION_HISTORY;
        final Cursor cursor = database.rawQuery(selectQuery, null);

        // date formatter
        DateFormat origFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH);
        // Strict parsing rejects out-of-range fields such as day 32 instead of rolling them into
        // the next month, so those rows are skipped.
        origFormat.setLenient(false);
        long dateCreatedInMillis;

        // An empty table skips the loop. moveToFirst comes before the do-while because the cursor
        // starts before the first row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(0);
                String dateCreated = cursor.getString(1);

                try {
                    // convert to milliseconds in long
                    Date date = origFormat.parse(dateCreated);
                    dateCreatedInMillis = date.getTime();

                    // create values and update record
                    final ContentValues values = new ContentValues();
                    values.put("dateCreatedInMillis", dateCreatedInMillis);
                    // Only the row with this id is changed, so each row gets its own parsed value.
                    database.update(TBL_NOTIFICATION_HISTORY, values, "id=?", new String[]{Integer.toString(id)});
                } catch (ParseException e) {
                    // ignore if date cannot be parsed
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private boolean isColumnExists(SQLiteDatabase database, String tblName, String columnName) {
        Cursor cursor = null;
        List<String> columns = new ArrayList<>();

        try {
            cursor = database.rawQuery("PRAGMA table_info(" + tblName + ")", null);
            int labelIndex = cursor.getColumnIndexOrThrow("name");

            while (cursor.moveToNext()) {
                columns.add(cursor.getString(labelIndex));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return columns.contains(columnName);
    }

    /**
     * On finalization, closes any database this helper opened, then runs the superclass finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

}
