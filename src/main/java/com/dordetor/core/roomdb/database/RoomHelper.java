package com.dordetor.core.roomdb.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no instance state; every method is static and package-private, takes an open
 * SupportSQLiteDatabase and runs its statements immediately, so the caller alone decides which
 * steps run and in what order.
 */
class RoomHelper {
    /**
     * Log tag shared by the debug lines for skipped ALTERs and by the row count reported after the
     * favor_product rebuild that removes duplicates.
     */
    private static final String TAG = "RoomHelper";

    /**
     * Creates notification_history without dateCreatedInMillis; IF NOT EXISTS makes the call a
     * no-op when the table is already there, whatever columns it has.
     */
    static void createNotificationHistoryTbV10(SupportSQLiteDatabase database) {
        final String sql = "CREATE TABLE IF NOT EXISTS notification_history(id           INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title        TEXT    NOT NULL, message      TEXT    NOT NULL, content      TEXT    NOT NULL, userId       TEXT    NOT NULL, dateCreated  TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    /**
     * Same table with dateCreatedInMillis as a required INTEGER; because of IF NOT EXISTS this
     * never adds the column to an existing table, which is what alterNotificationHistoryTblV11
     * does.
     */
    static void createNotificationHistoryTbV11(SupportSQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS notification_history(id                   INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title                TEXT    NOT NULL, message              TEXT    NOT NULL, content              TEXT    NOT NULL, userId               TEXT    NOT NULL, dateCreated          TEXT    NOT NULL, dateCreatedInMillis  INTEGER NOT NULL);";
        database.execSQL(sql);
    }

    /**
     * Adds dateCreatedInMillis if it is missing, then fills it from the text dateCreated of every
     * row. The data pass runs even when the column already existed, so the values are derived
     * again on every call.
     */
    static void alterNotificationHistoryTblV11(SupportSQLiteDatabase database) {
        String colName = "dateCreatedInMillis";
        if (isColumnNotExists(database, "notification_history", colName)) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so
            // the current clock is concatenated in as a literal; every existing row starts with
            // that same millisecond value until the update pass overwrites it.
            String alterSql = "ALTER TABLE notification_history ADD COLUMN "
                    + colName + " INTEGER DEFAULT " + System.currentTimeMillis() + " NOT NULL ";

            database.execSQL(alterSql);
        }
        // Must come after the ALTER, because the update writes into dateCreatedInMillis and would
        // fail on a table without that column.
        updateNotificationHistoryColumnDateCreatedDataV11(database);
    }

    /**
     * Adds a nullable dateCreatedInMillis with no default, so existing recent_searched_keyword
     * rows read NULL in it until something writes a value.
     */
    static void alterRecentSearchedKeywordTblAddColumnV13(SupportSQLiteDatabase database) {
        String colName = "dateCreatedInMillis";
        // check first, adding a column that already exists would fail
        if (isColumnNotExists(database, "recent_searched_keyword", colName)) {
            database.execSQL("ALTER TABLE recent_searched_keyword ADD COLUMN dateCreatedInMillis INTEGER ");
        } else {
            // Reached when the column is already present; the table is left as it is and only a
            // debug line is written, so a repeated call changes nothing.
            LLog.d(TAG, "AppRoomDatabase.RECENT_SEARCHED_KEYWORD_ADD_COL : failed to alter");
        }
    }

    static void alterThreadMessageTblV12(SupportSQLiteDatabase database) {
        if (isColumnNotExists(database, "thread_message", "messageType")) {
            // Existing thread_message rows get messageType 'inbox'; the non-null default is what
            // lets SQLite add a NOT NULL column to a table that already has rows.
            database.execSQL("ALTER TABLE thread_message ADD COLUMN messageType TEXT DEFAULT 'inbox' NOT NULL ");
        } else {
            LLog.d(TAG, "AppRoomDatabase.TBL_THREAD_MESSAGE : failed to alter");
        }
    }

    private static boolean isColumnNotExists(SupportSQLiteDatabase database, String tablename, String colName) {
        Cursor c = null;
        try {
            String sql = "PRAGMA table_info(" + tablename + ")";
            c = database.query(sql);
            // getColumnIndexOrThrow throws IllegalArgumentException if the result has no name
            // column, rather than handing back -1 for the reads below.
            int index = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                if (c.getString(index).equals(colName)) {
                    return false;
                }
            }
        } finally {
            // The finally closes the cursor on the early false return as well as when the query or
            // a read throws.
            if (c != null) {
                c.close();
            }
        }
        return true;
    }

    /**
     * Walks every notification_history row, parses its dateCreated text and writes the matching
     * epoch milliseconds into dateCreatedInMillis of the row with the same id.
     */
    private static void updateNotificationHistoryColumnDateCreatedDataV11(SupportSQLiteDatabase database) {
        String sql = "SELECT id, dateCreated FROM notification_history";
        Cursor cursor = database.query(sql);
        // The pattern expects weekday and month abbreviations, a two-digit day, 24-hour time, the
        // literal GMT, an RFC 822 offset and a year; Locale.ENGLISH keeps the day and month names
        // parseable whatever the device locale. A value with offset +0800 yields the instant eight
        // hours before its clock time in UTC.
        DateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH);
        // Non-lenient parsing throws ParseException for out-of-range fields such as day 32 or hour
        // 25, instead of rolling them into the next month or day.
        sdf.setLenient(false);

        // The count is checked first because on an empty result the do-while would otherwise read
        // from a cursor with no current row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                // Column positions follow the SELECT list: 0 is id and 1 is dateCreated.
                int id = cursor.getInt(0);
                String dateCreated = cursor.getString(1);
                try {
                    Date date = sdf.parse(dateCreated);
                    long dateInMillis = date.getTime();

                    ContentValues values = new ContentValues();
                    values.put("dateCreatedInMillis", dateInMillis);
                    // The id is passed as a bound argument for the id=? placeholder, so exactly
                    // the row being read is updated.
                    String[] args = new String[]{Integer.toString(id)};
                    // CONFLICT_NONE makes the update a plain UPDATE with no ON CONFLICT clause.
                    database.update("notification_history", SQLiteDatabase.CONFLICT_NONE, values, "id=?", args);
                } catch (ParseException e) {
                    // rows with an unparseable date keep the default value
                }
            } while (cursor.moveToNext());
        }
        // The read cursor stays open on notification_history for the whole loop while the updates
        // write to that table, and is closed only afterwards.
        cursor.close();
    }

    static void alterProductCompareTblV9(SupportSQLiteDatabase database) {
        // Existing product_compare rows get selectedPosition 0. There is no existence check, so
        // running this on a table that already has the column makes SQLite reject it as a
        // duplicate column.
        database.execSQL("ALTER TABLE product_compare ADD COLUMN selectedPosition INTEGER DEFAULT 0 NOT NULL ");
    }

    /**
     * First product_compare layout, without selectedPosition; compareId is an INTEGER PRIMARY KEY,
     * so SQLite assigns a rowid value when an insert leaves it out.
     */
    static void createProductCompareTblV7(SupportSQLiteDatabase database) {
        final String sql = "CREATE TABLE IF NOT EXISTS product_compare(compareId                    INTEGER PRIMARY KEY , productId                    TEXT    NOT NULL, productTitle                 TEXT    NOT NULL, price                        TEXT    NOT NULL, availableOptions             TEXT    NOT NULL, brand                        TEXT    NOT NULL, categoryId                   TEXT    NOT NULL, categoryName                 TEXT    NOT NULL, shippingMethod               TEXT    NOT NULL, shippingPeninsularFee        TEXT    NOT NULL, shippingSabahFee             TEXT    NOT NULL, shippingSarawakFee           TEXT    NOT NULL, shippingInternationalFee     TEXT    NOT NULL, paymentMethod                TEXT    NOT NULL, isFreeShipping               TEXT    NOT NULL, userId                       TEXT    NOT NULL, dateCreated                  TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    /**
     * Adds selectedPosition as a required INTEGER with no default, so inserts into a table created
     * this way must supply it, unlike rows migrated by alterProductCompareTblV9, which get 0.
     */
    static void createProductCompareTblV9(SupportSQLiteDatabase database) {
        final String sql = "CREATE TABLE IF NOT EXISTS product_compare(compareId                    INTEGER PRIMARY KEY, productId                    TEXT    NOT NULL, productTitle                 TEXT    NOT NULL, price                        TEXT    NOT NULL, availableOptions             TEXT    NOT NULL, brand                        TEXT    NOT NULL, categoryId                   TEXT    NOT NULL, categoryName                 TEXT    NOT NULL, shippingMethod               TEXT    NOT NULL, shippingPeninsularFee        TEXT    NOT NULL, shippingSabahFee             TEXT    NOT NULL, shippingSarawakFee           TEXT    NOT NULL, shippingInternationalFee     TEXT    NOT NULL, paymentMethod                TEXT    NOT NULL, isFreeShipping               TEXT    NOT NULL, selectedPosition             INTEGER NOT NULL, userId                       TEXT    NOT NULL, dateCreated                  TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    /**
     * product_compare_options is keyed by optId and keeps the option price and quantity as TEXT.
     */
    static void createProductCompareOptionsTblV9(SupportSQLiteDatabase database) {
        final String sql = "CREATE TABLE IF NOT EXISTS product_compare_options(optId            INTEGER PRIMARY KEY, variantId        TEXT    NOT NULL, productId        TEXT    NOT NULL, options          TEXT    NOT NULL, optionsPrice     TEXT    NOT NULL, quantity         TEXT    NOT NULL, userId           TEXT    NOT NULL,dateCreated      TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    static void dropProductCompareOptionsTblV9(SupportSQLiteDatabase database) {
        // DROP TABLE without IF EXISTS makes SQLite raise an error when the table is absent, so
        // this may only run where product_compare_options was created earlier.
        String sql = "DROP TABLE product_compare_options;";
        database.execSQL(sql);
    }

    static void dropProductCompareTblV14(SupportSQLiteDatabase database) {
        // As with the other drops, product_compare must exist or the statement fails.
        String sql = "DROP TABLE product_compare;";
        database.execSQL(sql);
    }

    static void dropCategorySuggestionTableV14(SupportSQLiteDatabase database) {
        // category_suggestion must exist, as created by createCategorySuggestionTableV8, or the
        // statement fails.
        String sql = "DROP TABLE category_suggestion;";
        database.execSQL(sql);
    }

    static void createQnaTblV6(SupportSQLiteDatabase database) {
        // threadDetailId is a TEXT PRIMARY KEY without NOT NULL, which SQLite allows to hold NULL;
        // alterQnaTblV13 rebuilds the table to add that constraint.
        final String sql = "CREATE TABLE IF NOT EXISTS qna(threadDetailId   TEXT PRIMARY KEY, threadId         TEXT NOT NULL, productId        TEXT NOT NULL, question         TEXT NOT NULL, answer           TEXT NOT NULL, qDate            TEXT NOT NULL, aDate            TEXT NOT NULL, sellerId         TEXT NOT NULL, buyerId          TEXT NOT NULL, isAnswered       TEXT NOT NULL, transLog         TEXT NOT NULL, status           TEXT NOT NULL, qnaCategory      TEXT NOT NULL, dateCreated      TEXT NOT NULL );";
        database.execSQL(sql);
    }

    /**
     * SQLite cannot add a constraint to an existing column, so the table is rebuilt: create
     * qna_TEMP with the stricter key, copy every row, drop the old table and rename the copy. The
     * copy must run before the drop, and a row whose threadDetailId is NULL makes the INSERT fail
     * on the new NOT NULL rule.
     */
    static void alterQnaTblV13(SupportSQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS qna_TEMP(threadDetailId   TEXT PRIMARY KEY NOT NULL, threadId         TEXT NOT NULL, productId        TEXT NOT NULL, question         TEXT NOT NULL, answer           TEXT NOT NULL, qDate            TEXT NOT NULL, aDate            TEXT NOT NULL, sellerId         TEXT NOT NULL, buyerId          TEXT NOT NULL, isAnswered       TEXT NOT NULL, transLog         TEXT NOT NULL, status           TEXT NOT NULL, qnaCategory      TEXT NOT NULL, dateCreated      TEXT NOT NULL );";
        database.execSQL(sql);

        sql = "INSERT INTO qna_TEMP(threadDetailId,threadId ,productId ,question, answer,qDate ,aDate ,sellerId ,buyerId,isAnswered,transLog,status ,qnaCategory ,dateCreated )SELECT threadDetailId, threadId, productId, question, answer, qDate,aDate, sellerId, buyerId, isAnswered, transLog, status, qnaCategory,dateCreated FROM qna;";
        database.execSQL(sql);

        sql = "DROP TABLE qna;";
        database.execSQL(sql);

        sql = "ALTER TABLE qna_TEMP RENAME TO qna;";
        // After the rename the table carries the name qna again, so later statements and queries
        // need no change.
        database.execSQL(sql);
    }

    static void createFavorProductTblV3(SupportSQLiteDatabase database) {
        // Minimal favor_product keyed by watchId; the other columns arrive through
        // alterFavorProductTblAddColumnV4.
        final String sql = "CREATE TABLE IF NOT EXISTS favor_product(watchId      TEXT PRIMARY KEY, productId    TEXT NOT NULL,userId       TEXT NOT NULL,dateCreated  TEXT NOT NULL);";
        database.execSQL(sql);
    }

    static void createFavorProductTblV4(SupportSQLiteDatabase database) {
        // Full favor_product layout, the same columns that alterFavorProductTblAddColumnV4
        // produces from the minimal one, for a table that does not exist yet.
        final String favorProductSql = "CREATE TABLE IF NOT EXISTS favor_product(watchId          TEXT    PRIMARY KEY, productId        TEXT    NOT NULL,bookmarkId       INTEGER NOT NULL, productTitle     TEXT    NOT NULL, price            TEXT    NOT NULL, sellerId         TEXT    NOT NULL, type             TEXT    NOT NULL, timeLeft         TEXT    NOT NULL, buyNow           TEXT    NOT NULL, preOrder         TEXT    NOT NULL, hits             TEXT    NOT NULL, bidCount         TEXT    NOT NULL, productImgURL    TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";

        database.execSQL(favorProductSql);
    }

    /**
     * SQLite's ALTER TABLE adds one column per statement, so each of the eleven columns gets its
     * own execSQL. Existing rows get bookmarkId 1 and an empty string in every added TEXT column,
     * the defaults that NOT NULL requires. With no existence check, a column that is already
     * present stops the run at its statement.
     */
    static void alterFavorProductTblAddColumnV4(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE favor_product ADD COLUMN bookmarkId INTEGER DEFAULT 1 NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN productTitle TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN price TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN sellerId TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN type TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN timeLeft TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN buyNow TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN preOrder TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN hits TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN bidCount TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);

        sql = "ALTER TABLE favor_product ADD COLUMN productImgURL TEXT DEFAULT '' NOT NULL ";

        database.execSQL(sql);
    }

    static void createFavorProductBookmarkTblV4(SupportSQLiteDatabase database) {
        // Bookmark groups keyed by an INTEGER bookmarkId, which favor_product rows carry in their
        // own bookmarkId column.
        final String favorProductBookmarkSql = "CREATE TABLE IF NOT EXISTS favor_product_bookmark(bookmarkId       INTEGER PRIMARY KEY, bookmarkName     TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";

        database.execSQL(favorProductBookmarkSql);
    }

    /**
     * Rebuilds favor_product with productId as its only key. watchId, bookmarkId, type, buyNow and
     * preOrder are left out of the new table and so are dropped.
     */
    static void alterFavorProductTblV13(SupportSQLiteDatabase database) {

        String sql = "CREATE TABLE IF NOT EXISTS favor_product_TEMP(productId        TEXT    PRIMARY KEY NOT NULL,productTitle     TEXT    NOT NULL, price            TEXT    NOT NULL, sellerId         TEXT    NOT NULL, timeLeft         TEXT    NOT NULL, hits             TEXT    NOT NULL, bidCount         TEXT    NOT NULL, productImgURL    TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";
        database.execSQL(sql);

        // keeps only the most recently created row per product
        sql = "INSERT INTO favor_product_TEMP(productId,productTitle ,price,sellerId,timeLeft,hits,bidCount,productImgURL ,userId,dateCreated )SELECT productId, productTitle, price, sellerId, timeLeft, hits, bidCount, productImgURL,userId , dateCreated FROM favor_product f1 WHERE ROWID in(    SELECT ROWID    FROM favor_product f2    WHERE f2.productId = f1.productId    ORDER BY f2.dateCreated desc LIMIT 1)";

        // For each row the subquery picks the ROWID of the row with the greatest dateCreated among
        // rows with the same productId, and the row is copied only if it is that one. Three rows
        // for one product from different users collapse to one, as the single-column key requires,
        // or the INSERT would fail. dateCreated is TEXT, so greatest means last in string order,
        // where '9' sorts after '10'.
        database.execSQL(sql);

        sql = "DROP TABLE favor_product;";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_product_TEMP RENAME TO favor_product;";
        database.execSQL(sql);

        String checkDuplicateRemoved = "SELECT * FROM favor_product";
        // Reads every row of the rebuilt table to count them and passes the count as text to
        // Utils.logToCrashlyticsCustomLog under TAG; the cursor is closed before the call.
        Cursor cursor = database.query(checkDuplicateRemoved);
        int count = cursor.getCount();
        cursor.close();
        Utils.logToCrashlyticsCustomLog(TAG, String.valueOf(count));
    }

    /**
     * The primary key becomes productId and userId, so each user keeps a row of their own for the
     * same product. Every row is copied over.
     */
    static void alterFavorProductTblV18(SupportSQLiteDatabase database) {

        String sql = "CREATE TABLE IF NOT EXISTS favor_product_TEMP(productId        TEXT    NOT NULL,productTitle     TEXT    NOT NULL, price            TEXT    NOT NULL, sellerId         TEXT    NOT NULL, timeLeft         TEXT    NOT NULL, hits             TEXT    NOT NULL, bidCount         TEXT    NOT NULL, productImgURL    TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL, PRIMARY KEY(productId, userId));";
        database.execSQL(sql);

        // While the source table still has productId as its only key, every (productId, userId)
        // pair is already unique, so this copy cannot hit a key conflict.
        sql = "INSERT INTO favor_product_TEMP(productId,productTitle ,price,sellerId,timeLeft,hits,bidCount,productImgURL ,userId,dateCreated )SELECT productId, productTitle, price, sellerId, timeLeft, hits, bidCount, productImgURL,userId , dateCreated FROM favor_product";
        database.execSQL(sql);

        sql = "DROP TABLE favor_product;";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_product_TEMP RENAME TO favor_product;";
        database.execSQL(sql);
    }

    static void createRecentViewedProductTblV2(SupportSQLiteDatabase database) {
        // productId is the INTEGER PRIMARY KEY here, so each product has at most one row.
        final String sql = "CREATE TABLE IF NOT EXISTS recent_viewed_product(productId        INTEGER PRIMARY KEY, productName      TEXT    NOT NULL, closingDate      TEXT    NOT NULL, currentPrice     TEXT    NOT NULL, imgURL           TEXT    NOT NULL, isBuyNow         TEXT    NOT NULL, isPreOrder       TEXT    NOT NULL, normalPrice      TEXT    NOT NULL, sellerId         TEXT    NOT NULL, timeLeft         TEXT    NOT NULL, type             TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    static void createRecentViewedProductTblV4(SupportSQLiteDatabase database) {
        // recentId becomes the INTEGER PRIMARY KEY and productId an ordinary column, so the same
        // product can appear in several rows; categoryId is new.
        final String sql = "CREATE TABLE IF NOT EXISTS recent_viewed_product(recentId         INTEGER PRIMARY KEY, productId        INTEGER NOT NULL, productName      TEXT    NOT NULL,closingDate      TEXT    NOT NULL,currentPrice     TEXT    NOT NULL,imgURL           TEXT    NOT NULL,isBuyNow         TEXT    NOT NULL,isPreOrder       TEXT    NOT NULL,normalPrice      TEXT    NOT NULL,sellerId         TEXT    NOT NULL,timeLeft         TEXT    NOT NULL,type             TEXT    NOT NULL,categoryId       TEXT    NOT NULL, userId           TEXT    NOT NULL,dateCreated      TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    static void alterRecentViewedProductTblAddColumnChangePrimaryKeyV4(SupportSQLiteDatabase database) {

        String sql = "CREATE TABLE IF NOT EXISTS recent_viewed_product_TEMP(recentId         INTEGER PRIMARY KEY, productId        INTEGER NOT NULL, productName      TEXT    NOT NULL, closingDate      TEXT    NOT NULL, currentPrice     TEXT    NOT NULL, imgURL           TEXT    NOT NULL, isBuyNow         TEXT    NOT NULL, isPreOrder       TEXT    NOT NULL, normalPrice      TEXT    NOT NULL, sellerId         TEXT    NOT NULL, timeLeft         TEXT    NOT NULL, type             TEXT    NOT NULL, categoryId       TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";
        database.execSQL(sql);

        // recentId is left out of the column list, so SQLite gives each copied row a new rowid
        // value, and categoryId is filled with the literal '' because the old table has no such
        // column.
        sql = "INSERT INTO recent_viewed_product_TEMP(productId, productName, closingDate, currentPrice, imgURL, isBuyNow, isPreOrder, normalPrice, sellerId, timeLeft, type, categoryId, userId, dateCreated)SELECT productId, productName, closingDate, currentPrice, imgURL, isBuyNow, isPreOrder, normalPrice, sellerId, timeLeft, type, '', userId, dateCreated FROM recent_viewed_product;";
        database.execSQL(sql);

        sql = "DROP TABLE recent_viewed_product;";
        database.execSQL(sql);

        sql = "ALTER TABLE recent_viewed_product_TEMP RENAME TO recent_viewed_product;";
        database.execSQL(sql);
    }

    static void createChatMessageTblV5(SupportSQLiteDatabase database) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        final String sql = "CREATE TABLE IF NOT EXISTS chat_message(id               INTEGER PRIMARY KEY AUTOINCREMENT, chatId           TEXT NOT NULL, type             TEXT NOT NULL, fromM            TEXT NOT NULL, toM              TEXT NOT NULL, subject          TEXT NOT NULL, reference        TEXT NOT NULL, referenceType    TEXT NOT NULL, body             TEXT NOT NULL, threadId         TEXT NOT NULL, isRead           TEXT NOT NULL, userId           TEXT NOT NULL, dateCreated      TEXT NOT NULL);";
        database.execSQL(sql);
    }

    static void createThreadMessageTblV5(SupportSQLiteDatabase database) {
        final String threadMessageSql = "CREATE TABLE IF NOT EXISTS thread_message(id               INTEGER PRIMARY KEY AUTOINCREMENT, threadId         TEXT    NOT NULL, type             TEXT    NOT NULL, fromM            TEXT    NOT NULL, toM              TEXT    NOT NULL, subject          TEXT    NOT NULL, reference        TEXT    NOT NULL, referenceType    TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";
        database.execSQL(threadMessageSql);
    }

    static void createThreadMessageTblV12(SupportSQLiteDatabase database) {
        // Same as createThreadMessageTblV5 plus a required messageType with no default, so inserts
        // into a table created this way must supply it.
        final String threadMessageSql = "CREATE TABLE IF NOT EXISTS thread_message(id               INTEGER PRIMARY KEY AUTOINCREMENT, threadId         TEXT    NOT NULL, type             TEXT    NOT NULL, fromM            TEXT    NOT NULL, toM              TEXT    NOT NULL, subject          TEXT    NOT NULL, reference        TEXT    NOT NULL, referenceType    TEXT    NOT NULL, userId           TEXT    NOT NULL, dateCreated      TEXT    NOT NULL, messageType      TEXT    NOT NULL);";
        database.execSQL(threadMessageSql);
    }

    static void alterChatMessageTblV16(SupportSQLiteDatabase database) {
        // Creation fails if existing rows share a chatId, or if the index already exists, since
        // there is no IF NOT EXISTS. SQLite requires the parent column of a foreign key to be a
        // primary key or to carry a unique index, so message_media's reference to
        // chat_message(chatId) relies on this index.
        String sql = "CREATE UNIQUE INDEX `index_chat_message_chatId` ON `chat_message` (`chatId`)";
        database.execSQL(sql);
    }

    static void createMessageMediaTblV16(SupportSQLiteDatabase database) {
        // Each media row points at one chat message by chatId, and UNIQUE allows at most one media
        // row per message. ON DELETE CASCADE removes the media row along with its message, which
        // SQLite enforces only while foreign keys are switched on for the connection.
        String sql = "CREATE TABLE IF NOT EXISTS message_media(id             INTEGER PRIMARY KEY AUTOINCREMENT, chatId         TEXT NOT NULL UNIQUE, type           TEXT NOT NULL, image          TEXT NOT NULL,FOREIGN KEY (chatId) REFERENCES chat_message(chatId)ON DELETE CASCADE);";
        database.execSQL(sql);

        sql = "CREATE INDEX IF NOT EXISTS `index_message_media_chatId` ON `message_media` (`chatId`)";
        database.execSQL(sql);
    }

    static void alterRecentSearchedKeywordTblV2(SupportSQLiteDatabase database) {
        // Rebuild that makes keywordId and searchCount NOT NULL. keywordId values are copied
        // explicitly, so existing ids are kept; a row whose searchCount is NULL, which
        // createRecentSearchedKeywordTblV2 allows, makes the INSERT fail.
        String sql = "CREATE TABLE IF NOT EXISTS recent_searched_keyword_TEMP(keywordId    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, keyword      TEXT NOT NULL, searchCount  INTEGER NOT NULL, userId       TEXT NOT NULL, dateCreated  TEXT NOT NULL);";
        database.execSQL(sql);

        sql = "INSERT INTO recent_searched_keyword_TEMP(keywordId, keyword, searchCount, userId, dateCreated)SELECT keywordId, keyword, searchCount,userId, dateCreated FROM recent_searched_keyword;";
        database.execSQL(sql);

        sql = "DROP TABLE recent_searched_keyword;";
        database.execSQL(sql);

        sql = "ALTER TABLE recent_searched_keyword_TEMP RENAME TO recent_searched_keyword;";
        database.execSQL(sql);
    }

    static void createRecentSearchedKeywordTblV2(SupportSQLiteDatabase database) {
        // searchCount is nullable in this layout; the rebuild in alterRecentSearchedKeywordTblV2
        // makes it required.
        String sql = "CREATE TABLE IF NOT EXISTS recent_searched_keyword(keywordId    INTEGER PRIMARY KEY AUTOINCREMENT, keyword      TEXT NOT NULL, searchCount  INTEGER, userId       TEXT NOT NULL, dateCreated  TEXT NOT NULL);";
        database.execSQL(sql);
    }

    static void createFavorStoreTblV1(SupportSQLiteDatabase database) {
        // storeId is the INTEGER PRIMARY KEY, so each store has at most one row.
        String sql = "CREATE TABLE IF NOT EXISTS favor_store(storeId      INTEGER PRIMARY KEY, storeName    TEXT    NOT NULL, userId       TEXT    NOT NULL, dateCreated  TEXT    NOT NULL);";
        database.execSQL(sql);
    }

    static void createProductCategory(SupportSQLiteDatabase database) {
        // Creates favor_store_product_category keyed by an INTEGER id, with a required
        // categoryType text.
        String sql = "CREATE TABLE IF NOT EXISTS favor_store_product_category(id                       INTEGER PRIMARY KEY NOT NULL, categoryType             TEXT NOT NULL);";
        database.execSQL(sql);
    }

    static void createProductsTblV15(SupportSQLiteDatabase database) {
        // price, normalPrice and discountedAmount are stored as REAL floating-point values, while
        // discountedPercentage, bidCount and categoryId are integers.
        String sql = "CREATE TABLE IF NOT EXISTS favor_store_products(id                       INTEGER PRIMARY KEY AUTOINCREMENT, productId                INTEGER NOT NULL,  storeId                  TEXT NOT NULL, title                    TEXT NOT NULL, currency                 TEXT NOT NULL, price                    REAL NOT NULL, productImg               TEXT NOT NULL, normalPrice              REAL NOT NULL, discountedAmount         REAL NOT NULL, discountedPercentage     INTEGER NOT NULL, bidCount                 INTEGER NOT NULL, categoryId               INTEGER NOT NULL);";
        database.execSQL(sql);
    }

    /**
     * Seven ADD COLUMN statements, one per column as SQLite requires; each NOT NULL column needs
     * the non-null default given here, and existing favor_store rows receive it. With no existence
     * check, a column that is already present stops the run at its statement.
     */
    static void alterFavorStoreTblV15(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE favor_store ADD COLUMN storeRating REAL DEFAULT '' NOT NULL ";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_store ADD COLUMN feedback INTEGER DEFAULT '' NOT NULL ";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_store ADD COLUMN totalProduct INTEGER DEFAULT '' NOT NULL ";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_store ADD COLUMN imgUrl TEXT DEFAULT '' NOT NULL ";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_store ADD COLUMN totalNewArrival INTEGER DEFAULT '' NOT NULL ";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_store ADD COLUMN totalBestSeller INTEGER DEFAULT '' NOT NULL ";
        database.execSQL(sql);

        sql = "ALTER TABLE favor_store ADD COLUMN totalPromotion INTEGER DEFAULT '' NOT NULL ";
        database.execSQL(sql);
    }

    static void createOfferTblV15(SupportSQLiteDatabase database) {
        // offerId is the autoincrementing key; the separate id column is a required integer that
        // each insert must supply.
        String sql = "CREATE TABLE IF NOT EXISTS offer(offerId                   INTEGER PRIMARY KEY AUTOINCREMENT, id                       INTEGER NOT NULL, storeId                  TEXT NOT NULL, value                    REAL NOT NULL, endDate                  TEXT NOT NULL, discountType             TEXT NOT NULL, qualifiedItemSubtotal    REAL NOT NULL, couponCode               TEXT NOT NULL);";
        database.execSQL(sql);
    }

    static void createPopularSearchTableV8(SupportSQLiteDatabase database) {
        // Every field of a popular search entry, the price bounds included, is stored as required
        // TEXT, keyed by an INTEGER popularId.
        final String popularSearchTblSql = "CREATE TABLE IF NOT EXISTS popular_search(popularId        INTEGER PRIMARY KEY, displayKeyword   TEXT    NOT NULL, type             TEXT    NOT NULL, keyword          TEXT    NOT NULL, priceFrom        TEXT    NOT NULL, priceTo          TEXT    NOT NULL, categoryId       TEXT    NOT NULL, categoryName     TEXT    NOT NULL, sellerId         TEXT    NOT NULL, promoUrl         TEXT    NOT NULL, productId        TEXT    NOT NULL, dateCreated      TEXT    NOT NULL);";

        database.execSQL(popularSearchTblSql);
    }

    static void createCategorySuggestionTableV8(SupportSQLiteDatabase database) {
        // category_suggestion is keyed by an INTEGER categoryId and is removed again by
        // dropCategorySuggestionTableV14.
        final String categorySuggestionSql = "CREATE TABLE IF NOT EXISTS category_suggestion(categoryId           INTEGER PRIMARY KEY, categoryNameDisplay  TEXT NOT NULL, categoryNameQuery    TEXT NOT NULL, dateCreated          TEXT NOT NULL);";

        database.execSQL(categorySuggestionSql);
    }
}
