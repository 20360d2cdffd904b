/*
 * Defines the app's Room database: sixteen entity classes stored in one SQLite file at schema
 * version 18. Older installs reach version 18 through a chain of seventeen upgrade migrations.
 * Each migration logs its from and to versions through Utils.logToCrashlyticsCustomLog, then calls
 * RoomHelper to create, alter or drop the tables for that step. getInstance builds the database
 * once with every migration registered and hands the same object to all callers. Room's generated
 * subclass implements the abstract DAO accessors. The migration fields must be initialized before
 * the array that lists them, and their order in the class keeps that true.
 */
package com.dordetor.core.roomdb.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageDao;
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageEntity;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductDao;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductEntity;
import com.dordetor.core.roomdb.entity.favorproductbookmark.FavorProductBookmarkDao;
import com.dordetor.core.roomdb.entity.favorproductbookmark.FavorProductBookmarkEntity;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreDao;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreEntity;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferDao;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferEntity;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryDao;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryEntity;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductDao;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductEntity;
import com.dordetor.core.roomdb.entity.messagemedia.MessageMediaDao;
import com.dordetor.core.roomdb.entity.messagemedia.MessageMediaEntity;
import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryDao;
import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryEntity;
import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchDao;
import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchEntity;
import com.dordetor.core.roomdb.entity.productcompare.ProductCompareEntity;
import com.dordetor.core.roomdb.entity.productcompareoptions.ProductCompareOptionsEntity;
import com.dordetor.core.roomdb.entity.qna.QNADao;
import com.dordetor.core.roomdb.entity.qna.QNAEntity;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordDao;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordEntity;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductDao;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductEntity;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageDao;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageEntity;
import com.dordetor.library.util.Utils;

import java.util.Locale;

/**
 * Room checks the tables it finds after opening or migrating against these entity classes, so
 * every table a RoomHelper step leaves behind must match its entity's columns and keys, or opening
 * fails. The version can be taken from dbVersion only because that field is a compile-time
 * constant, which annotation values require.
 */
@Database(
        entities = {
                RecentSearchedKeywordEntity.class,
                PopularSearchEntity.class,
                RecentViewedProductEntity.class,
                FavorProductEntity.class,
                FavorStoreEntity.class,
                ThreadMessageEntity.class,
                ChatMessageEntity.class,
                QNAEntity.class,
                NotificationHistoryEntity.class,
                FavorProductBookmarkEntity.class,
                FavorStoreOfferEntity.class,
                FavorStoreProductEntity.class,
                FavorStoreProductCategoryEntity.class,
                MessageMediaEntity.class,
                ProductCompareEntity.class,
                ProductCompareOptionsEntity.class
        },
        version = AppRoomDatabase.dbVersion)
public abstract class AppRoomDatabase extends RoomDatabase {

    // Table names as compile-time string constants, usable in annotation values and SQL strings;
    // nothing in this class reads them.
    public static final String TBL_RECENT_SEARCHED_KEYWORD = "recent_searched_keyword";
    public static final String TBL_RECENT_VIEWED_PRODUCT = "recent_viewed_product";
    public static final String TBL_FAVOR_PRODUCT = "favor_product";
    public static final String TBL_FAVOR_PRODUCT_BOOKMARK = "favor_product_bookmark";
    public static final String TBL_FAVOR_STORE = "favor_store";
    public static final String TBL_THREAD_MESSAGE = "thread_message";
    public static final String TBL_CHAT_MESSAGE = "chat_message";
    public static final String TBL_QNA = "qna";
    // category_suggestion is dropped in 13 to 14 and has no entity. product_compare and
    // product_compare_options, dropped there too, come back in 16 to 17.
    public static final String TBL_PRODUCT_COMPARE = "product_compare";
    public static final String TBL_PRODUCT_COMPARE_OPTIONS = "product_compare_options";
    public static final String TBL_CATEGORY_SUGGESTION = "category_suggestion";
    public static final String TBL_POPULAR_SEARCH = "popular_search";
    public static final String TBL_NOTIFICATION_HISTORY = "notification_history";

    // These four names belong to the favor-store offer, product and product-category tables and
    // the message-media table, whose helpers are called in the 14 to 15 and 15 to 16 steps.
    public static final String TBL_OFFER = "offer";
    public static final String TBL_PRODUCTS = "favor_store_products";
    public static final String TBL_PRODUCT_CATEGORY = "favor_store_product_category";
    public static final String TBL_MESSAGE_MEDIA = "message_media";

    // Name of the database file; changing it makes Room open or create a separate file, so
    // existing rows stay in the old one and the migration chain starts over from an empty
    // database.
    private static final String DORDETOR_DB_FILE_NAME = "dordetor_android.db";
    // Must equal the endVersion of the last entry in ALL_UPGRADE_MIGRATIONS (17 to 18 gives 18).
    // Raising it without adding a migration that ends at the new number leaves existing installs
    // with no path, and Room then fails to open the database because no destructive fallback is
    // configured.
    public static final int dbVersion = 18;
    // Assigned only inside the synchronized getInstance and never cleared, so every caller after
    // the first gets this same object.
    private static AppRoomDatabase instance; // singleton
    private static final String TAG = AppRoomDatabase.class.getSimpleName();

    // Package-private accessors like this one return the shared Migration object; each migrate
    // body calls its own accessor to read the start and end versions the object was built with.
    static Migration getMigration1To2() {
        return VERSION_1_2;
    }

    // Room runs this only when the file on disk is at version 1; for such an install it chains all
    // seventeen steps, 1 to 2 through 17 to 18, before the first query is served.
    private static final Migration VERSION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // getMigration1To2() returns this very object, so the log receives 1 and 2; the static
            // field is already assigned by the time Room calls migrate.
            AppRoomDatabase.logMigrationVersions(getMigration1To2().startVersion, getMigration1To2().endVersion);
            // Create recent_viewed_product table
            // Create recent_searched_keyword table
            RoomHelper.createRecentViewedProductTblV2(database);
            RoomHelper.createRecentSearchedKeywordTblV2(database);
        }
    };

    static Migration getMigration2To3() {
        return VERSION_2_3;
    }

    private static final Migration VERSION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration2To3().startVersion, getMigration2To3().endVersion);
            // create favor_product table
            RoomHelper.createFavorProductTblV3(database);
        }
    };

    static Migration getMigration3To4() {
        return VERSION_3_4;
    }

    private static final Migration VERSION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration3To4().startVersion, getMigration3To4().endVersion);
            // alter recent_viewed_product table - change primary key
            RoomHelper.alterRecentViewedProductTblAddColumnChangePrimaryKeyV4(database);
            // create the new table favor_product_bookmark
            RoomHelper.createFavorProductBookmarkTblV4(database);
            // alter the table favor_product - add new column
            RoomHelper.alterFavorProductTblAddColumnV4(database);
        }
    };

    static Migration getMigration4To5() {
        return VERSION_4_5;
    }

    private static final Migration VERSION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration4To5().startVersion, getMigration4To5().endVersion);
            // create the new tables thread_message & chat_message
            RoomHelper.createThreadMessageTblV5(database);
            RoomHelper.createChatMessageTblV5(database);
        }
    };

    static Migration getMigration5To6() {
        return VERSION_5_6;
    }

    private static final Migration VERSION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration5To6().startVersion, getMigration5To6().endVersion);
            //create the new table qna
            RoomHelper.createQnaTblV6(database);
        }
    };

    static Migration getMigration6To7() {
        return VERSION_6_7;
    }

    private static final Migration VERSION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration6To7().startVersion, getMigration6To7().endVersion);
            // create the new table product_compare
            RoomHelper.createProductCompareTblV7(database);
        }
    };

    static Migration getMigration7To8() {
        return VERSION_7_8;
    }

    private static final Migration VERSION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration7To8().startVersion, getMigration7To8().endVersion);
            RoomHelper.createCategorySuggestionTableV8(database);
            RoomHelper.createPopularSearchTableV8(database);
        }
    };

    static Migration getMigration8To9() {
        return VERSION_8_9;
    }

    private static final Migration VERSION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration8To9().startVersion, getMigration8To9().endVersion);
            RoomHelper.createProductCompareOptionsTblV9(database);
            RoomHelper.alterProductCompareTblV9(database);
        }
    };

    static Migration getMigration9To10() {
        return VERSION_9_10;
    }

    private static final Migration VERSION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration9To10().startVersion, getMigration9To10().endVersion);
            RoomHelper.createNotificationHistoryTbV10(database);
        }
    };

    static Migration getMigration10To11() {
        return VERSION_10_11;
    }

    // Altered here one step after it is created in 9 to 10; an install at 9 runs both steps back
    // to back in the same upgrade.
    private static final Migration VERSION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration10To11().startVersion, getMigration10To11().endVersion);
            // Alter notification_history table
            RoomHelper.alterNotificationHistoryTblV11(database);
        }
    };

    static Migration getMigration11To12() {
        return VERSION_11_12;
    }

    private static final Migration VERSION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration11To12().startVersion, getMigration11To12().endVersion);
            // Alter thread_message table
            RoomHelper.alterThreadMessageTblV12(database);
        }
    };

    static Migration getMigration12To13() {
        return VERSION_12_13;
    }

    private static final Migration VERSION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration12To13().startVersion, getMigration12To13().endVersion);
            // Alter favor_product, qna table
            RoomHelper.alterFavorProductTblV13(database);
            RoomHelper.alterQnaTblV13(database);

            RoomHelper.alterRecentSearchedKeywordTblAddColumnV13(database);
        }
    };

    static Migration getMigration13To14() {
        return VERSION_13_14;
    }

    // Some steps here are undone later: the compare tables dropped in this step are created again
    // in 16 to 17, so an install at 13 passes through both the drop and the re-creation.
    private static final Migration VERSION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration13To14().startVersion, getMigration13To14().endVersion);
            // Drop category_suggestion, product_compare table
            RoomHelper.dropCategorySuggestionTableV14(database);
            RoomHelper.dropProductCompareTblV14(database);
            RoomHelper.dropProductCompareOptionsTblV9(database);
        }
    };

    static Migration getMigration14To15() {
        return VERSION_14_15;
    }

    private static final Migration VERSION_14_15 = new Migration(14,15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration14To15().startVersion, getMigration14To15().endVersion);
            // The existing favor_store table is altered first, then the three favor-store child
            // tables are created within the same step.
            RoomHelper.alterFavorStoreTblV15(database);
            RoomHelper.createOfferTblV15(database);
            RoomHelper.createProductsTblV15(database);
            RoomHelper.createProductCategory(database);
        }
    };

    static Migration getMigration15To16() {
        return VERSION_15_16;
    }

    private static final Migration VERSION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration15To16().startVersion, getMigration15To16().endVersion);

            RoomHelper.createMessageMediaTblV16(database);
            RoomHelper.alterChatMessageTblV16(database);
        }
    };

    static Migration getMigration16To17() {
        return VERSION_16_17;
    }

    private static final Migration VERSION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration16To17().startVersion, getMigration16To17().endVersion);
            // Re-creates the compare tables with the helpers named for version 9, so the tables
            // they build must still match ProductCompareEntity and ProductCompareOptionsEntity. An
            // install last upgraded to 16 had these tables dropped in 13 to 14.
            RoomHelper.createProductCompareTblV9(database);
            RoomHelper.createProductCompareOptionsTblV9(database);
        }
    };

    static Migration getMigration17To18() {
        return VERSION_17_18;
    }

    private static final Migration VERSION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppRoomDatabase.logMigrationVersions(getMigration17To18().startVersion, getMigration17To18().endVersion);
            // favor_product keyed by productId and userId, keeping its rows
            RoomHelper.alterFavorProductTblV18(database);
        }
    };

    // Room searches these steps for a path from the on-disk version up to dbVersion. The array is
    // declared after every VERSION_ field because static initializers run in text order; moved
    // above them, it would hold nulls.
    private static final Migration[] ALL_UPGRADE_MIGRATIONS = new Migration[]{
            VERSION_1_2,
            VERSION_2_3,
            VERSION_3_4,
            VERSION_4_5,
            VERSION_5_6,
            VERSION_6_7,
            VERSION_7_8,
            VERSION_8_9,
            VERSION_9_10,
            VERSION_10_11,
            VERSION_11_12,
            VERSION_12_13,
            VERSION_13_14,
            VERSION_14_15,
            VERSION_15_16,
            VERSION_16_17,
            VERSION_17_18};


    // Empty, so passing it to addMigrations registers nothing. A file whose version is above
    // dbVersion therefore has no downgrade path, and Room refuses to open it.
    private static final Migration[] ALL_DOWNGRADE_MIGRATIONS = new Migration[]{};


    // Builds the database on the first call and returns the cached one afterwards. It is
    // synchronized so two threads racing on first use cannot build two instances. Only the first
    // call's Context is used; later arguments are ignored.
    public static synchronized AppRoomDatabase getInstance(Context context) {
        if (instance == null) {
            // Logged only once, on the call that actually builds the database.
            Utils.logToCrashlyticsCustomLog(TAG, "Initialize AppRoomDatabase");
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread, so DAO calls from UI code succeed but block that thread. build() only
            // configures the database; Room applies any needed migrations when the database is
            // first opened, not here.
            instance = Room.databaseBuilder(context, AppRoomDatabase.class, DORDETOR_DB_FILE_NAME)
                    .allowMainThreadQueries()
                    .addMigrations(
                            ALL_UPGRADE_MIGRATIONS
                    )
                    .addMigrations(
                            ALL_DOWNGRADE_MIGRATIONS
                    )
                    .build();
        }
        return instance;
    }

    // Entry point the migration objects call; it only forwards its two versions to logMigration.
    static void logMigrationVersions(int startVersion, int endVersion) {
        logMigration(startVersion, endVersion);
    }

    // Chooses a verb from the direction of the step: 9 and 10 give "Upgrading", 10 and 9 give
    // "Downgrading", and equal versions leave the verb empty.
    private static void logMigration(int fromVersion, int endVersion) {
        String action;
        if (fromVersion > endVersion) {
            action = "Downgrading";
        } else if (endVersion > fromVersion) {
            action = "Upgrading";
        } else {
            action = "";
        }
        // %1s, %2d and %3d are minimum field widths, not argument positions. For 9 to 10 the
        // message is "Upgrading database from  9 to  10", and an empty verb is padded to a single
        // space.
        String message = String.format(Locale.ENGLISH, "%1s database from %2d to %3d", action, fromVersion, endVersion);
        Utils.logToCrashlyticsCustomLog(TAG, message);
    }

    // Room's generated subclass supplies these accessors; the two product-compare entities have no
    // accessor here.
    public abstract RecentSearchedKeywordDao recentSearchedKeywordDao();

    public abstract PopularSearchDao popularSearchDao();

    public abstract RecentViewedProductDao recentViewedProductDao();

    public abstract FavorProductDao favorProductDao();

    public abstract FavorProductBookmarkDao favorProductBookmarkDao();

    public abstract FavorStoreDao favorStoreDao();

    public abstract ThreadMessageDao threadMessageDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract QNADao qnaDao();

    public abstract NotificationHistoryDao notificationHistoryDao();

    // The three favor-store child DAOs come from the same database object as the others, so they
    // use its single underlying SQLite connection setup.
    public abstract FavorStoreOfferDao favorStoreOfferDao();
    public abstract FavorStoreProductDao favorStoreProductDao();
    public abstract FavorStoreProductCategoryDao favorStoreProductCategoryDao();

    public abstract MessageMediaDao messageMediaDao();

}
