/*
 * Describes a sixteen-table SQLite schema to Room and hands out the DAO objects. createOpenHelper
 * wraps a RoomOpenHelper delegate in the configured SupportSQLiteOpenHelper: a new file gets every
 * table plus the identity row in room_master_table, each open turns on foreign keys and sets up
 * invalidation tracking, and after migrations each table is read back with TableInfo.read and
 * compared with its expected description. The same table list appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * or renamed in one of them has to change in all five. Each DAO getter builds its instance on the
 * first call, under a lock shared by all getters.
 */
package com.dordetor.core.roomdb.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageDao;
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageDao_Impl;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductDao;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductDao_Impl;
import com.dordetor.core.roomdb.entity.favorproductbookmark.FavorProductBookmarkDao;
import com.dordetor.core.roomdb.entity.favorproductbookmark.FavorProductBookmarkDao_Impl;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreDao;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreDao_Impl;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferDao;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferDao_Impl;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryDao;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryDao_Impl;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductDao;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductDao_Impl;
import com.dordetor.core.roomdb.entity.messagemedia.MessageMediaDao;
import com.dordetor.core.roomdb.entity.messagemedia.MessageMediaDao_Impl;
import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryDao;
import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryDao_Impl;
import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchDao;
import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchDao_Impl;
import com.dordetor.core.roomdb.entity.qna.QNADao;
import com.dordetor.core.roomdb.entity.qna.QNADao_Impl;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordDao;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordDao_Impl;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductDao;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductDao_Impl;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageDao;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room.databaseBuilder loads for AppRoomDatabase: the schema of every entity at dbVersion,
 * the check of a migrated database against it, and the DAO instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Each DAO field starts null and is written once, inside synchronized(this), by its getter.
  // volatile lets the unlocked null check in the getter see a fully constructed instance once
  // another thread has published it; without it a reader could see the reference before the
  // object's own fields are set.
  private volatile RecentSearchedKeywordDao _recentSearchedKeywordDao;
  private volatile PopularSearchDao _popularSearchDao;
  private volatile RecentViewedProductDao _recentViewedProductDao;
  private volatile FavorProductDao _favorProductDao;
  private volatile FavorProductBookmarkDao _favorProductBookmarkDao;
  private volatile FavorStoreDao _favorStoreDao;
  private volatile ThreadMessageDao _threadMessageDao;
  private volatile ChatMessageDao _chatMessageDao;
  private volatile QNADao _qnaDao;
  private volatile NotificationHistoryDao _notificationHistoryDao;
  private volatile FavorStoreOfferDao _favorStoreOfferDao;
  private volatile FavorStoreProductDao _favorStoreProductDao;
  private volatile FavorStoreProductCategoryDao _favorStoreProductCategoryDao;
  private volatile MessageMediaDao _messageMediaDao;

  // Room calls this while initializing the database, with the builder's configuration; the
  // returned helper opens the file only when a connection is first requested, so none of the
  // delegate methods below run before the first read or write.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 18 is the schema version: when the file holds a lower version, RoomOpenHelper runs the
    // builder's migrations and then onValidateSchema, and with no migration path it can drop and
    // recreate the tables if the builder allows destructive migration. The first string passed
    // after this delegate must equal the value written into room_master_table, and the stored
    // value is checked on each open, so the two have to change together or an existing file fails
    // to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      // Runs for a new file and again after a destructive drop. IF NOT EXISTS lets it run over a
      // file that already has some of these tables without failing, but an existing table with a
      // different shape is left as it is, which only validation catches.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // keywordId is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row
        // inserted with a null keywordId gets the next id; AUTOINCREMENT also stops the ids of
        // deleted rows being handed out again. searchCount and dateCreatedInMillis accept NULL,
        // the other three columns reject it, so an entity with a null keyword fails its insert
        // with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searched_keyword` (`keywordId` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL, `searchCount` INTEGER, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `dateCreatedInMillis` INTEGER)");
        // Prices and ids here are NOT NULL TEXT, so SQL comparisons on priceFrom or priceTo are
        // textual: '9' sorts after '10' unless a query casts them. No column is unique, so one
        // keyword can be stored in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `popular_search` (`popularId` INTEGER PRIMARY KEY AUTOINCREMENT, `displayKeyword` TEXT NOT NULL, `keyword` TEXT NOT NULL, `priceFrom` TEXT NOT NULL, `priceTo` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `promoUrl` TEXT NOT NULL, `productId` TEXT NOT NULL, `type` TEXT NOT NULL, `dateCreated` TEXT NOT NULL)");
        // Same key rule as recent_searched_keyword, with recentId. productId is INTEGER here but
        // TEXT in favor_product, qna and popular_search, so ids moved between these tables change
        // type. No unique constraint covers productId or userId, so the table itself accepts the
        // same product twice for one user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_viewed_product` (`recentId` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `closingDate` TEXT NOT NULL, `currentPrice` TEXT NOT NULL, `imgURL` TEXT NOT NULL, `isBuyNow` TEXT NOT NULL, `isPreOrder` TEXT NOT NULL, `normalPrice` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `timeLeft` TEXT NOT NULL, `type` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL)");
        // The key is the pair (productId, userId): ("55", "u1") and ("55", "u2") are two rows,
        // while a second ("55", "u1") conflicts with the first. Both key columns are NOT NULL,
        // unlike most of the single-column keys in this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favor_product` (`productId` TEXT NOT NULL, `productTitle` TEXT NOT NULL, `price` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `timeLeft` TEXT NOT NULL, `hits` TEXT NOT NULL, `bidCount` TEXT NOT NULL, `productImgURL` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, PRIMARY KEY(`productId`, `userId`))");
        // storeId alone is the key, with no userId in it, so each store has at most one row
        // whichever user saved it, and a second save of the same store conflicts with the first.
        // storeRating is REAL and the totals are INTEGER, all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favor_store` (`storeId` INTEGER, `storeName` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `storeRating` REAL NOT NULL, `feedback` INTEGER NOT NULL, `totalProduct` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `totalNewArrival` INTEGER NOT NULL, `totalBestSeller` INTEGER NOT NULL, `totalPromotion` INTEGER NOT NULL, PRIMARY KEY(`storeId`))");
        // Rows get an auto id and threadId is not unique, so several rows can share one thread.
        db.execSQL("CREATE TABLE IF NOT EXISTS `thread_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `threadId` TEXT NOT NULL, `type` TEXT NOT NULL, `fromM` TEXT NOT NULL, `toM` TEXT NOT NULL, `subject` TEXT NOT NULL, `reference` TEXT NOT NULL, `referenceType` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `messageType` TEXT NOT NULL)");
        // threadId is held as plain text with no foreign key to thread_message, so the two tables
        // are linked only by matching values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chatId` TEXT NOT NULL, `type` TEXT NOT NULL, `fromM` TEXT NOT NULL, `toM` TEXT NOT NULL, `subject` TEXT NOT NULL, `reference` TEXT NOT NULL, `referenceType` TEXT NOT NULL, `body` TEXT NOT NULL, `threadId` TEXT NOT NULL, `isRead` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL)");
        // The unique index allows one row per chatId and is what lets message_media reference
        // chatId: SQLite requires a referenced parent column to be a primary key or carry a unique
        // index, and reports a foreign key mismatch otherwise, so without this index writes to
        // message_media would fail while foreign keys are on.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_chatId` ON `chat_message` (`chatId`)");
        // Keyed by the text threadDetailId with no auto id, so each row needs its id before the
        // insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `qna` (`threadDetailId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `productId` TEXT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `qDate` TEXT NOT NULL, `aDate` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `buyerId` TEXT NOT NULL, `isAnswered` TEXT NOT NULL, `transLog` TEXT NOT NULL, `status` TEXT NOT NULL, `qnaCategory` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, PRIMARY KEY(`threadDetailId`))");
        // The only auto key declared NOT NULL; its validation entry marks id notNull to match, and
        // the two must agree. dateCreatedInMillis is NOT NULL here but nullable in
        // recent_searched_keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `content` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `dateCreatedInMillis` INTEGER NOT NULL)");
        // bookmarkName is not unique, so two bookmarks of one user may share a name and differ
        // only by bookmarkId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favor_product_bookmark` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT, `bookmarkName` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL)");
        // offerId is the local auto key while id is a separate NOT NULL integer kept with the
        // offer, so the same id can appear in several rows. storeId is TEXT here but INTEGER in
        // favor_store, and no foreign key ties offers to stores, so the database itself does not
        // remove a store's offers when its favor_store row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer` (`offerId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `storeId` TEXT NOT NULL, `value` REAL NOT NULL, `endDate` TEXT NOT NULL, `discountType` TEXT NOT NULL, `qualifiedItemSubtotal` REAL NOT NULL, `couponCode` TEXT NOT NULL)");
        // Same shape as offer: a local auto id, with productId and storeId kept as values and no
        // foreign key, storeId again as TEXT. Prices and the discounted amount are REAL, the
        // percentage, bid count and category INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favor_store_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER NOT NULL, `storeId` TEXT NOT NULL, `title` TEXT NOT NULL, `currency` TEXT NOT NULL, `price` REAL NOT NULL, `productImg` TEXT NOT NULL, `normalPrice` REAL NOT NULL, `discountedAmount` REAL NOT NULL, `discountedPercentage` INTEGER NOT NULL, `bidCount` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL)");
        // A two-column table keyed by id alone, NOT NULL and without AUTOINCREMENT, holding one
        // categoryType text per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favor_store_product_category` (`id` INTEGER NOT NULL, `categoryType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each media row must name an existing chat_message.chatId: with foreign keys on,
        // inserting a row whose chatId is absent from chat_message fails, and deleting a
        // chat_message row deletes its media rows with it. ON UPDATE NO ACTION means changing a
        // chatId that still has media fails at the end of the statement instead of carrying the
        // new value over.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chatId` TEXT NOT NULL, `type` TEXT NOT NULL, `image` TEXT NOT NULL, FOREIGN KEY(`chatId`) REFERENCES `chat_message`(`chatId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique because one chat can have several media rows; it lets the cascade and lookups
        // by chatId find child rows without scanning the whole table for each deleted chat_message
        // row.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_media_chatId` ON `message_media` (`chatId`)");
        // compareId is an INTEGER PRIMARY KEY without AUTOINCREMENT, so a null id still gets the
        // next rowid, but after the highest row is deleted its id can go to the next insert.
        // selectedPosition is the only other non-text column; the price and every shipping fee are
        // stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_compare` (`compareId` INTEGER, `selectedPosition` INTEGER NOT NULL, `productId` TEXT NOT NULL, `productTitle` TEXT NOT NULL, `price` TEXT NOT NULL, `availableOptions` TEXT NOT NULL, `brand` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `shippingMethod` TEXT NOT NULL, `shippingPeninsularFee` TEXT NOT NULL, `shippingSabahFee` TEXT NOT NULL, `shippingSarawakFee` TEXT NOT NULL, `shippingInternationalFee` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `isFreeShipping` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, PRIMARY KEY(`compareId`))");
        // Same key rule as product_compare, with optId; productId links an option row to a
        // compared product by value only, with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_compare_options` (`optId` INTEGER, `variantId` TEXT NOT NULL, `productId` TEXT NOT NULL, `options` TEXT NOT NULL, `optionsPrice` TEXT NOT NULL, `quantity` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, PRIMARY KEY(`optId`))");
        // room_master_table is not an entity: it holds the identity row and appears in neither the
        // drop list nor the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE at the fixed id 42 keeps a single row however often this runs, so the
        // stored value is always the latest one written.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc5c5d13a4b5c0498ac721b54521dd8f')");
      }

      // Used for destructive migration and removes every entity table with all of its data. IF
      // EXISTS lets it run on a file where some tables were never created; room_master_table stays
      // and is rewritten when createAllTables runs next.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `recent_searched_keyword`");
        db.execSQL("DROP TABLE IF EXISTS `popular_search`");
        db.execSQL("DROP TABLE IF EXISTS `recent_viewed_product`");
        db.execSQL("DROP TABLE IF EXISTS `favor_product`");
        db.execSQL("DROP TABLE IF EXISTS `favor_store`");
        db.execSQL("DROP TABLE IF EXISTS `thread_message`");
        db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        db.execSQL("DROP TABLE IF EXISTS `qna`");
        db.execSQL("DROP TABLE IF EXISTS `notification_history`");
        db.execSQL("DROP TABLE IF EXISTS `favor_product_bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `offer`");
        db.execSQL("DROP TABLE IF EXISTS `favor_store_products`");
        db.execSQL("DROP TABLE IF EXISTS `favor_store_product_category`");
        db.execSQL("DROP TABLE IF EXISTS `message_media`");
        db.execSQL("DROP TABLE IF EXISTS `product_compare`");
        db.execSQL("DROP TABLE IF EXISTS `product_compare_options`");
        // The callback list is read once into a local and is null when the builder registered no
        // callbacks. onDestructiveMigration runs after all the drops, so callbacks see no entity
        // tables, and before RoomOpenHelper creates the tables again.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created file, after the tables and the identity row exist, so a
      // callback here can insert starting rows; later opens do not reach it.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on each open, after any create or migration step has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        // message_media references chat_message, so foreign keys are enforced on every connection.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before the builder's migrations; dropFtsSyncTriggers removes Room's FTS sync
      // triggers, and this schema declares no FTS tables, as the empty shadow-table map in
      // createInvalidationTracker shows.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no sync triggers to put back after migrating.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the tables in creation order and returns at the first mismatch, so the message
      // names only that table even when several differ; the result is valid only once all sixteen
      // match. RoomOpenHelper turns an invalid result into an exception, so the database does not
      // open with a schema the DAOs do not expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, type, notNull, primary key position (0 for a column outside the
        // key, otherwise its place in the key), default value, and where the description came
        // from; the map's initial size is the column count, here 6.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchedKeyword = new HashMap<String, TableInfo.Column>(6);
        // notNull is false because the CREATE statement omits NOT NULL on keywordId; changing one
        // side without the other makes this check fail after the next migration.
        _columnsRecentSearchedKeyword.put("keywordId", new TableInfo.Column("keywordId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchedKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchedKeyword.put("searchCount", new TableInfo.Column("searchCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchedKeyword.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchedKeyword.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchedKeyword.put("dateCreatedInMillis", new TableInfo.Column("dateCreatedInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets are expectations too: an index that a migration adds to
        // this table makes the comparison fail just as a missing column would.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchedKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchedKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchedKeyword = new TableInfo("recent_searched_keyword", _columnsRecentSearchedKeyword, _foreignKeysRecentSearchedKeyword, _indicesRecentSearchedKeyword);
        // Reads the live table's columns, foreign keys and indices from the database; a table that
        // does not exist yields no columns, so the comparison fails.
        final TableInfo _existingRecentSearchedKeyword = TableInfo.read(db, "recent_searched_keyword");
        if (!_infoRecentSearchedKeyword.equals(_existingRecentSearchedKeyword)) {
          // The message names the table and the entity class, then both descriptions; for example,
          // a migration that left searchCount NOT NULL shows notNull=true under Found against
          // false under Expected.
          return new RoomOpenHelper.ValidationResult(false, "recent_searched_keyword(com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordEntity).\n"
                  + " Expected:\n" + _infoRecentSearchedKeyword + "\n"
                  + " Found:\n" + _existingRecentSearchedKeyword);
        }
        // Twelve columns, one key column, and no indices or foreign keys, as in the CREATE
        // statement for popular_search.
        final HashMap<String, TableInfo.Column> _columnsPopularSearch = new HashMap<String, TableInfo.Column>(12);
        _columnsPopularSearch.put("popularId", new TableInfo.Column("popularId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("displayKeyword", new TableInfo.Column("displayKeyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("priceFrom", new TableInfo.Column("priceFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("priceTo", new TableInfo.Column("priceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("sellerId", new TableInfo.Column("sellerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("promoUrl", new TableInfo.Column("promoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularSearch.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularSearch = new TableInfo("popular_search", _columnsPopularSearch, _foreignKeysPopularSearch, _indicesPopularSearch);
        final TableInfo _existingPopularSearch = TableInfo.read(db, "popular_search");
        if (!_infoPopularSearch.equals(_existingPopularSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "popular_search(com.dordetor.core.roomdb.entity.popularsearch.PopularSearchEntity).\n"
                  + " Expected:\n" + _infoPopularSearch + "\n"
                  + " Found:\n" + _existingPopularSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentViewedProduct = new HashMap<String, TableInfo.Column>(15);
        _columnsRecentViewedProduct.put("recentId", new TableInfo.Column("recentId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // productId is expected as INTEGER, matching its CREATE statement, although favor_product
        // holds the same name as TEXT.
        _columnsRecentViewedProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("closingDate", new TableInfo.Column("closingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("currentPrice", new TableInfo.Column("currentPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("imgURL", new TableInfo.Column("imgURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("isBuyNow", new TableInfo.Column("isBuyNow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("isPreOrder", new TableInfo.Column("isPreOrder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("normalPrice", new TableInfo.Column("normalPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("sellerId", new TableInfo.Column("sellerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("timeLeft", new TableInfo.Column("timeLeft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentViewedProduct.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentViewedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentViewedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentViewedProduct = new TableInfo("recent_viewed_product", _columnsRecentViewedProduct, _foreignKeysRecentViewedProduct, _indicesRecentViewedProduct);
        final TableInfo _existingRecentViewedProduct = TableInfo.read(db, "recent_viewed_product");
        if (!_infoRecentViewedProduct.equals(_existingRecentViewedProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_viewed_product(com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductEntity).\n"
                  + " Expected:\n" + _infoRecentViewedProduct + "\n"
                  + " Found:\n" + _existingRecentViewedProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorProduct = new HashMap<String, TableInfo.Column>(10);
        // Position 1 here and 2 for userId describe the composite key in order; a table declared
        // as PRIMARY KEY(userId, productId) would report swapped positions and fail this check.
        _columnsFavorProduct.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("productTitle", new TableInfo.Column("productTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("sellerId", new TableInfo.Column("sellerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("timeLeft", new TableInfo.Column("timeLeft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("hits", new TableInfo.Column("hits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("bidCount", new TableInfo.Column("bidCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("productImgURL", new TableInfo.Column("productImgURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProduct.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorProduct = new TableInfo("favor_product", _columnsFavorProduct, _foreignKeysFavorProduct, _indicesFavorProduct);
        final TableInfo _existingFavorProduct = TableInfo.read(db, "favor_product");
        if (!_infoFavorProduct.equals(_existingFavorProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "favor_product(com.dordetor.core.roomdb.entity.favorProduct.FavorProductEntity).\n"
                  + " Expected:\n" + _infoFavorProduct + "\n"
                  + " Found:\n" + _existingFavorProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorStore = new HashMap<String, TableInfo.Column>(11);
        // storeId is key position 1 with notNull false, mirroring the CREATE statement that gives
        // it no NOT NULL.
        _columnsFavorStore.put("storeId", new TableInfo.Column("storeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("storeRating", new TableInfo.Column("storeRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("feedback", new TableInfo.Column("feedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("totalProduct", new TableInfo.Column("totalProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("totalNewArrival", new TableInfo.Column("totalNewArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("totalBestSeller", new TableInfo.Column("totalBestSeller", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStore.put("totalPromotion", new TableInfo.Column("totalPromotion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorStore = new TableInfo("favor_store", _columnsFavorStore, _foreignKeysFavorStore, _indicesFavorStore);
        final TableInfo _existingFavorStore = TableInfo.read(db, "favor_store");
        if (!_infoFavorStore.equals(_existingFavorStore)) {
          return new RoomOpenHelper.ValidationResult(false, "favor_store(com.dordetor.core.roomdb.entity.favorstore.FavorStoreEntity).\n"
                  + " Expected:\n" + _infoFavorStore + "\n"
                  + " Found:\n" + _existingFavorStore);
        }
        // thread_message expects eleven columns and nothing else; its threadId is checked only as
        // NOT NULL text.
        final HashMap<String, TableInfo.Column> _columnsThreadMessage = new HashMap<String, TableInfo.Column>(11);
        _columnsThreadMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("fromM", new TableInfo.Column("fromM", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("toM", new TableInfo.Column("toM", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("reference", new TableInfo.Column("reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("referenceType", new TableInfo.Column("referenceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThreadMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThreadMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThreadMessage = new TableInfo("thread_message", _columnsThreadMessage, _foreignKeysThreadMessage, _indicesThreadMessage);
        final TableInfo _existingThreadMessage = TableInfo.read(db, "thread_message");
        if (!_infoThreadMessage.equals(_existingThreadMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "thread_message(com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageEntity).\n"
                  + " Expected:\n" + _infoThreadMessage + "\n"
                  + " Found:\n" + _existingThreadMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("fromM", new TableInfo.Column("fromM", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("toM", new TableInfo.Column("toM", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("reference", new TableInfo.Column("reference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("referenceType", new TableInfo.Column("referenceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("isRead", new TableInfo.Column("isRead", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(1);
        // The expected index is unique, on chatId alone, ascending; a migration that creates it
        // without UNIQUE or over other columns fails here, and message_media's foreign key depends
        // on that uniqueness.
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_chatId", true, Arrays.asList("chatId"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message(com.dordetor.core.roomdb.entity.chatmessage.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsQna = new HashMap<String, TableInfo.Column>(14);
        // threadDetailId is the sole key column and, unlike the auto ids, is notNull true.
        _columnsQna.put("threadDetailId", new TableInfo.Column("threadDetailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("qDate", new TableInfo.Column("qDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("aDate", new TableInfo.Column("aDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("sellerId", new TableInfo.Column("sellerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("buyerId", new TableInfo.Column("buyerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("isAnswered", new TableInfo.Column("isAnswered", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("transLog", new TableInfo.Column("transLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("qnaCategory", new TableInfo.Column("qnaCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQna.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQna = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQna = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQna = new TableInfo("qna", _columnsQna, _foreignKeysQna, _indicesQna);
        final TableInfo _existingQna = TableInfo.read(db, "qna");
        if (!_infoQna.equals(_existingQna)) {
          return new RoomOpenHelper.ValidationResult(false, "qna(com.dordetor.core.roomdb.entity.qna.QNAEntity).\n"
                  + " Expected:\n" + _infoQna + "\n"
                  + " Found:\n" + _existingQna);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationHistory = new HashMap<String, TableInfo.Column>(7);
        // notNull true matches the NOT NULL on notification_history.id, the only auto key declared
        // that way.
        _columnsNotificationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationHistory.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationHistory.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationHistory.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationHistory.put("dateCreatedInMillis", new TableInfo.Column("dateCreatedInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationHistory = new TableInfo("notification_history", _columnsNotificationHistory, _foreignKeysNotificationHistory, _indicesNotificationHistory);
        final TableInfo _existingNotificationHistory = TableInfo.read(db, "notification_history");
        if (!_infoNotificationHistory.equals(_existingNotificationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_history(com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryEntity).\n"
                  + " Expected:\n" + _infoNotificationHistory + "\n"
                  + " Found:\n" + _existingNotificationHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorProductBookmark = new HashMap<String, TableInfo.Column>(4);
        _columnsFavorProductBookmark.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProductBookmark.put("bookmarkName", new TableInfo.Column("bookmarkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProductBookmark.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorProductBookmark.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorProductBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorProductBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorProductBookmark = new TableInfo("favor_product_bookmark", _columnsFavorProductBookmark, _foreignKeysFavorProductBookmark, _indicesFavorProductBookmark);
        final TableInfo _existingFavorProductBookmark = TableInfo.read(db, "favor_product_bookmark");
        if (!_infoFavorProductBookmark.equals(_existingFavorProductBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "favor_product_bookmark(com.dordetor.core.roomdb.entity.favorproductbookmark.FavorProductBookmarkEntity).\n"
                  + " Expected:\n" + _infoFavorProductBookmark + "\n"
                  + " Found:\n" + _existingFavorProductBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsOffer = new HashMap<String, TableInfo.Column>(8);
        // offerId is at key position 1 while id, the next entry, is a plain NOT NULL column: only
        // offerId is unique.
        _columnsOffer.put("offerId", new TableInfo.Column("offerId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("discountType", new TableInfo.Column("discountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("qualifiedItemSubtotal", new TableInfo.Column("qualifiedItemSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("couponCode", new TableInfo.Column("couponCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffer = new TableInfo("offer", _columnsOffer, _foreignKeysOffer, _indicesOffer);
        final TableInfo _existingOffer = TableInfo.read(db, "offer");
        if (!_infoOffer.equals(_existingOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "offer(com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferEntity).\n"
                  + " Expected:\n" + _infoOffer + "\n"
                  + " Found:\n" + _existingOffer);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorStoreProducts = new HashMap<String, TableInfo.Column>(12);
        _columnsFavorStoreProducts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("productImg", new TableInfo.Column("productImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("normalPrice", new TableInfo.Column("normalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("discountedAmount", new TableInfo.Column("discountedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("discountedPercentage", new TableInfo.Column("discountedPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("bidCount", new TableInfo.Column("bidCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProducts.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorStoreProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorStoreProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorStoreProducts = new TableInfo("favor_store_products", _columnsFavorStoreProducts, _foreignKeysFavorStoreProducts, _indicesFavorStoreProducts);
        final TableInfo _existingFavorStoreProducts = TableInfo.read(db, "favor_store_products");
        if (!_infoFavorStoreProducts.equals(_existingFavorStoreProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "favor_store_products(com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductEntity).\n"
                  + " Expected:\n" + _infoFavorStoreProducts + "\n"
                  + " Found:\n" + _existingFavorStoreProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorStoreProductCategory = new HashMap<String, TableInfo.Column>(2);
        // notNull true matches the NOT NULL on this table's id.
        _columnsFavorStoreProductCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorStoreProductCategory.put("categoryType", new TableInfo.Column("categoryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorStoreProductCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorStoreProductCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorStoreProductCategory = new TableInfo("favor_store_product_category", _columnsFavorStoreProductCategory, _foreignKeysFavorStoreProductCategory, _indicesFavorStoreProductCategory);
        final TableInfo _existingFavorStoreProductCategory = TableInfo.read(db, "favor_store_product_category");
        if (!_infoFavorStoreProductCategory.equals(_existingFavorStoreProductCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "favor_store_product_category(com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryEntity).\n"
                  + " Expected:\n" + _infoFavorStoreProductCategory + "\n"
                  + " Found:\n" + _existingFavorStoreProductCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageMedia = new HashMap<String, TableInfo.Column>(4);
        _columnsMessageMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageMedia.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageMedia.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageMedia.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageMedia = new HashSet<TableInfo.ForeignKey>(1);
        // The foreign key is given as referenced table, ON DELETE action, ON UPDATE action, then
        // child and parent column lists; a migration that recreates message_media without ON
        // DELETE CASCADE fails here.
        _foreignKeysMessageMedia.add(new TableInfo.ForeignKey("chat_message", "CASCADE", "NO ACTION", Arrays.asList("chatId"), Arrays.asList("chatId")));
        final HashSet<TableInfo.Index> _indicesMessageMedia = new HashSet<TableInfo.Index>(1);
        // The child index is expected to be non-unique; a unique one would also fail, since
        // uniqueness is part of the comparison.
        _indicesMessageMedia.add(new TableInfo.Index("index_message_media_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
        final TableInfo _infoMessageMedia = new TableInfo("message_media", _columnsMessageMedia, _foreignKeysMessageMedia, _indicesMessageMedia);
        final TableInfo _existingMessageMedia = TableInfo.read(db, "message_media");
        if (!_infoMessageMedia.equals(_existingMessageMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "message_media(com.dordetor.core.roomdb.entity.messagemedia.MessageMediaEntity).\n"
                  + " Expected:\n" + _infoMessageMedia + "\n"
                  + " Found:\n" + _existingMessageMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsProductCompare = new HashMap<String, TableInfo.Column>(18);
        // compareId has notNull false at position 1, like the other keys declared without NOT
        // NULL.
        _columnsProductCompare.put("compareId", new TableInfo.Column("compareId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("selectedPosition", new TableInfo.Column("selectedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("productTitle", new TableInfo.Column("productTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("availableOptions", new TableInfo.Column("availableOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("shippingMethod", new TableInfo.Column("shippingMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("shippingPeninsularFee", new TableInfo.Column("shippingPeninsularFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("shippingSabahFee", new TableInfo.Column("shippingSabahFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("shippingSarawakFee", new TableInfo.Column("shippingSarawakFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("shippingInternationalFee", new TableInfo.Column("shippingInternationalFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("isFreeShipping", new TableInfo.Column("isFreeShipping", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompare.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCompare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCompare = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCompare = new TableInfo("product_compare", _columnsProductCompare, _foreignKeysProductCompare, _indicesProductCompare);
        final TableInfo _existingProductCompare = TableInfo.read(db, "product_compare");
        if (!_infoProductCompare.equals(_existingProductCompare)) {
          return new RoomOpenHelper.ValidationResult(false, "product_compare(com.dordetor.core.roomdb.entity.productcompare.ProductCompareEntity).\n"
                  + " Expected:\n" + _infoProductCompare + "\n"
                  + " Found:\n" + _existingProductCompare);
        }
        final HashMap<String, TableInfo.Column> _columnsProductCompareOptions = new HashMap<String, TableInfo.Column>(8);
        // optId follows the same rule as compareId; the remaining seven columns are all NOT NULL
        // text.
        _columnsProductCompareOptions.put("optId", new TableInfo.Column("optId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("variantId", new TableInfo.Column("variantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("optionsPrice", new TableInfo.Column("optionsPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCompareOptions.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCompareOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCompareOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCompareOptions = new TableInfo("product_compare_options", _columnsProductCompareOptions, _foreignKeysProductCompareOptions, _indicesProductCompareOptions);
        final TableInfo _existingProductCompareOptions = TableInfo.read(db, "product_compare_options");
        if (!_infoProductCompareOptions.equals(_existingProductCompareOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "product_compare_options(com.dordetor.core.roomdb.entity.productcompareoptions.ProductCompareOptionsEntity).\n"
                  + " Expected:\n" + _infoProductCompareOptions + "\n"
                  + " Found:\n" + _existingProductCompareOptions);
        }
        // Reached only when all sixteen comparisons matched; the message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc5c5d13a4b5c0498ac721b54521dd8f", "b966869fd7a3e45aab41e55df8eb568a");
    // The helper opens the file named by config.name through the callback above; a null name gives
    // an in-memory database whose tables last only as long as it stays open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is the framework's unless the builder supplied another, so the SQLite
    // implementation behind every connection is whatever that factory provides.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS tables and no views; the names that
    // follow are the only tables observers can watch, and observing a table missing from them
    // fails.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_searched_keyword","popular_search","recent_viewed_product","favor_product","favor_store","thread_message","chat_message","qna","notification_history","favor_product_bookmark","offer","favor_store_products","favor_store_product_category","message_media","product_compare","product_compare_options");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because emptying
    // every table and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `recent_searched_keyword`");
      _db.execSQL("DELETE FROM `popular_search`");
      _db.execSQL("DELETE FROM `recent_viewed_product`");
      _db.execSQL("DELETE FROM `favor_product`");
      _db.execSQL("DELETE FROM `favor_store`");
      _db.execSQL("DELETE FROM `thread_message`");
      // While foreign keys are enforced, clearing chat_message also removes every message_media
      // row through ON DELETE CASCADE, before message_media's own DELETE runs.
      _db.execSQL("DELETE FROM `chat_message`");
      _db.execSQL("DELETE FROM `qna`");
      _db.execSQL("DELETE FROM `notification_history`");
      _db.execSQL("DELETE FROM `favor_product_bookmark`");
      _db.execSQL("DELETE FROM `offer`");
      _db.execSQL("DELETE FROM `favor_store_products`");
      _db.execSQL("DELETE FROM `favor_store_product_category`");
      _db.execSQL("DELETE FROM `message_media`");
      _db.execSQL("DELETE FROM `product_compare`");
      _db.execSQL("DELETE FROM `product_compare_options`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older releases, since this connection would otherwise stay
        // without foreign key checks.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file so VACUUM can reclaim the
      // freed pages; the returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // around this call, such as clearAllTables called within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing; Room
    // matches these against the converter instances given to the builder and reports one that a
    // DAO needs but was not given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentSearchedKeywordDao.class, RecentSearchedKeywordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopularSearchDao.class, PopularSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentViewedProductDao.class, RecentViewedProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavorProductDao.class, FavorProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavorProductBookmarkDao.class, FavorProductBookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavorStoreDao.class, FavorStoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThreadMessageDao.class, ThreadMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QNADao.class, QNADao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationHistoryDao.class, NotificationHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavorStoreOfferDao.class, FavorStoreOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavorStoreProductDao.class, FavorStoreProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavorStoreProductCategoryDao.class, FavorStoreProductCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageMediaDao.class, MessageMediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so each version step up to 18 needs a migration given
    // to the builder or the destructive fallback, otherwise opening an older file fails.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RecentSearchedKeywordDao recentSearchedKeywordDao() {
    // Fast path: the volatile read needs no lock, so once the DAO exists no further call takes the
    // lock.
    if (_recentSearchedKeywordDao != null) {
      return _recentSearchedKeywordDao;
    } else {
      // Every getter locks this same database object, so first calls to different DAOs on
      // different threads wait for one another briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked check and taking the lock; without this a second instance could be created and
        // replace the first.
        if(_recentSearchedKeywordDao == null) {
          _recentSearchedKeywordDao = new RecentSearchedKeywordDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance this thread saw while holding
        // it.
        return _recentSearchedKeywordDao;
      }
    }
  }

  @Override
  public PopularSearchDao popularSearchDao() {
    if (_popularSearchDao != null) {
      return _popularSearchDao;
    } else {
      synchronized(this) {
        if(_popularSearchDao == null) {
          _popularSearchDao = new PopularSearchDao_Impl(this);
        }
        return _popularSearchDao;
      }
    }
  }

  @Override
  public RecentViewedProductDao recentViewedProductDao() {
    if (_recentViewedProductDao != null) {
      return _recentViewedProductDao;
    } else {
      synchronized(this) {
        if(_recentViewedProductDao == null) {
          _recentViewedProductDao = new RecentViewedProductDao_Impl(this);
        }
        return _recentViewedProductDao;
      }
    }
  }

  // Writes issued through this DAO's table meet its (productId, userId) key, so a repeated pair
  // conflicts whatever query sends it.
  @Override
  public FavorProductDao favorProductDao() {
    if (_favorProductDao != null) {
      return _favorProductDao;
    } else {
      synchronized(this) {
        if(_favorProductDao == null) {
          _favorProductDao = new FavorProductDao_Impl(this);
        }
        return _favorProductDao;
      }
    }
  }

  @Override
  public FavorProductBookmarkDao favorProductBookmarkDao() {
    if (_favorProductBookmarkDao != null) {
      return _favorProductBookmarkDao;
    } else {
      synchronized(this) {
        if(_favorProductBookmarkDao == null) {
          _favorProductBookmarkDao = new FavorProductBookmarkDao_Impl(this);
        }
        return _favorProductBookmarkDao;
      }
    }
  }

  // favor_store allows one row per storeId, so a repeated store conflicts regardless of user.
  @Override
  public FavorStoreDao favorStoreDao() {
    if (_favorStoreDao != null) {
      return _favorStoreDao;
    } else {
      synchronized(this) {
        if(_favorStoreDao == null) {
          _favorStoreDao = new FavorStoreDao_Impl(this);
        }
        return _favorStoreDao;
      }
    }
  }

  @Override
  public ThreadMessageDao threadMessageDao() {
    if (_threadMessageDao != null) {
      return _threadMessageDao;
    } else {
      synchronized(this) {
        if(_threadMessageDao == null) {
          _threadMessageDao = new ThreadMessageDao_Impl(this);
        }
        return _threadMessageDao;
      }
    }
  }

  // Rows removed from chat_message through any DAO take their message_media rows with them while
  // foreign keys are on.
  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public QNADao qnaDao() {
    if (_qnaDao != null) {
      return _qnaDao;
    } else {
      synchronized(this) {
        if(_qnaDao == null) {
          _qnaDao = new QNADao_Impl(this);
        }
        return _qnaDao;
      }
    }
  }

  @Override
  public NotificationHistoryDao notificationHistoryDao() {
    if (_notificationHistoryDao != null) {
      return _notificationHistoryDao;
    } else {
      synchronized(this) {
        if(_notificationHistoryDao == null) {
          _notificationHistoryDao = new NotificationHistoryDao_Impl(this);
        }
        return _notificationHistoryDao;
      }
    }
  }

  // The offer table has no foreign key to favor_store, so offers written here stay until removed
  // by a query of their own.
  @Override
  public FavorStoreOfferDao favorStoreOfferDao() {
    if (_favorStoreOfferDao != null) {
      return _favorStoreOfferDao;
    } else {
      synchronized(this) {
        if(_favorStoreOfferDao == null) {
          _favorStoreOfferDao = new FavorStoreOfferDao_Impl(this);
        }
        return _favorStoreOfferDao;
      }
    }
  }

  @Override
  public FavorStoreProductDao favorStoreProductDao() {
    if (_favorStoreProductDao != null) {
      return _favorStoreProductDao;
    } else {
      synchronized(this) {
        if(_favorStoreProductDao == null) {
          _favorStoreProductDao = new FavorStoreProductDao_Impl(this);
        }
        return _favorStoreProductDao;
      }
    }
  }

  @Override
  public FavorStoreProductCategoryDao favorStoreProductCategoryDao() {
    if (_favorStoreProductCategoryDao != null) {
      return _favorStoreProductCategoryDao;
    } else {
      synchronized(this) {
        if(_favorStoreProductCategoryDao == null) {
          _favorStoreProductCategoryDao = new FavorStoreProductCategoryDao_Impl(this);
        }
        return _favorStoreProductCategoryDao;
      }
    }
  }

  // Inserts into message_media fail unless their chatId already exists in chat_message, whichever
  // DAO issues them, because onOpen enforces foreign keys.
  @Override
  public MessageMediaDao messageMediaDao() {
    if (_messageMediaDao != null) {
      return _messageMediaDao;
    } else {
      synchronized(this) {
        if(_messageMediaDao == null) {
          _messageMediaDao = new MessageMediaDao_Impl(this);
        }
        return _messageMediaDao;
      }
    }
  }
}
