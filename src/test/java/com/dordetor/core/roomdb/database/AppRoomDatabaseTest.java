/*
 * Checks the app's Room database under Robolectric, once on a new install and three times on files
 * left at older schema versions. Before each test AppRoomDatabase's static instance is cleared by
 * reflection, so getInstance and the ViewModels open the database again instead of reusing one
 * from an earlier test. The install test writes one row through each ViewModel or DAO and reads it
 * back, and polls where the writes run in the background. The migration tests build the file at an
 * old version with a plain SupportSQLiteOpenHelper, fill it with raw ContentValues and close it,
 * and only then let the app open it, so Room upgrades it from that version before the rows are
 * read.
 */
package com.dordetor.core.roomdb.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.roomdb.entity.chatmessage.ChatMessageViewModel;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.roomdb.entity.favorproductbookmark.FavorProductBookmarkViewModel;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferViewModel;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryViewModel;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductViewModel;
import com.dordetor.core.roomdb.entity.notificationhistory.NotificationHistoryViewModel;
import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchViewModel;
import com.dordetor.core.roomdb.entity.qna.QNAEntity;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordViewModel;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductEntity;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.core.roomdb.entity.threadmessage.ThreadMessageViewModel;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.dordetor.core.sql.ProductCompareOptionsDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Room database: a fresh install opens and every DAO stores and reads through the app's
 * ViewModels; an installed older database is migrated with the app's migrations and keeps its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoomDatabaseTest {

    /**
     * The old-version files are written under this name, so it must match the name AppRoomDatabase
     * opens. Otherwise Room would create a separate empty database and the migration tests would
     * find no rows.
     */
    private static final String DB_FILE = "dordetor_android.db";
    private Application app;

    @Before
    public void noOpenDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = AppRoomDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, which is allowed because the field is static; the second
        // null is the new value.
        instance.set(null, null);
    }

    /** The background inserts (AsyncTask) finish on another thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with a 20 ms sleep each time, about five seconds in all. Each
        // round runs the tasks posted to the main looper, so work handed back to the main thread
        // (such as an AsyncTask's completion) gets done.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition that never turns true fails the test
        // here instead of letting it go on.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void freshInstallOpensAndEveryDaoStoresAndReads() throws Exception {
        FavorStoreViewModel stores = new FavorStoreViewModel(app);
        // createStore writes in the background, so the row is polled for rather than asserted at
        // once. The same holds for the offer, product, category and keyword writes below.
        stores.createStore(app, "Gadget Mart", 4.5, 10, 3, "img.jpg", 1, 2, 3);
        waitFor(() -> stores.isStoreExists(app, "Gadget Mart"));

        FavorStoreOfferViewModel offers = new FavorStoreOfferViewModel(app);
        offers.createOffer(app, 7, "gadgetmart", 5.0, "2030-01-01", "amount", 50.0, "SAVE5");
        waitFor(() -> offers.isOfferExists(app, 7));

        FavorStoreProductViewModel storeProducts = new FavorStoreProductViewModel(app);
        storeProducts.createProducts(app, 1001, "gadgetmart", "Phone", "RM", 99.0, "p.jpg", 120.0, 21.0, 17, 0, 5);
        // The product is looked up by the same id and seller pair it was stored with.
        waitFor(() -> storeProducts.isProductExists(app, 1001, "gadgetmart"));

        FavorStoreProductCategoryViewModel categories = new FavorStoreProductCategoryViewModel(app);
        categories.createProductsWithCategory(app, 1001, "promotion");
        waitFor(() -> categories.isProductExists(app, 1001));

        RecentSearchedKeywordViewModel keywords = new RecentSearchedKeywordViewModel(app);
        keywords.enterKey("red shoe");
        waitFor(() -> keywords.isKeywordExists("red shoe"));

        ThreadMessageViewModel threads = new ThreadMessageViewModel(app);
        threads.createThreadMessage(app, "T1", "inbox", "bob", "alice", "Hi", "1001", "6",
                "01/02/2024 01:05:00 PM", "inbox");
        // Asserted with no polling, so this check relies on createThreadMessage finishing its
        // write before it returns. The chat, favourite and bookmark checks below rely on the same
        // thing.
        assertTrue(threads.isThreadExists(app, "T1"));

        ThreadModel.MessageMedia media = new ThreadModel.MessageMedia();
        media.mediaSourceType = ThreadModel.MediaSourceType.mediaSourceTypeURL;
        media.mediaValue = "https://img/1.jpg";
        ChatMessageViewModel chats = new ChatMessageViewModel(app);
        assertTrue(chats.createChatMessage(app, "C1", "inbox", "bob", "alice", "Hi", "Hello", "1001", "6",
                "01/02/2024 01:05:00 PM", "T1", "false", Collections.singletonList(media)));
        assertTrue(chats.isChatExists(app, "C1"));
        // The media list goes to its own DAO, keyed by the chat id. Reading "C1" back and getting
        // the URL from getImage shows the media row was stored along with the message.
        assertEquals("https://img/1.jpg",
                AppRoomDatabase.getInstance(app).messageMediaDao().getMessageMedias("C1").getImage());

        FavorProductViewModel favorites = new FavorProductViewModel(app);
        favorites.enterProduct(app, "777", "Lamp", "45.00", "homeliving", "3d", "10", "0", "l.jpg");
        assertTrue(favorites.isProductExists(app, "777"));

        FavorProductBookmarkViewModel bookmarks = new FavorProductBookmarkViewModel(app);
        assertTrue(bookmarks.createBookmark(app, "Gifts"));
        assertTrue(bookmarks.isBookmarkExists(app, "Gifts"));

        // QNAViewModel's date pattern uses Android-only letters (c, L), so the DAO serves here
        QNAEntity question = new QNAEntity();
        question.setThreadDetailId("D1");
        AppRoomDatabase.getInstance(app).qnaDao().insertQNA(question);
        // Uses the cursor check in qnaExists because the DAO returns a Cursor rather than a
        // boolean.
        assertTrue(qnaExists("D1"));

        NotificationHistoryViewModel notifications = new NotificationHistoryViewModel(app);
        notifications.createNotification("Sale", "50% off", "{}");
        // A count of exactly 1 relies on the notification table being empty before this insert.
        assertEquals(1, notifications.getNotificationlists().size());

        PopularSearchViewModel popular = new PopularSearchViewModel(app);
        popular.createPopularSearch("Shoes", "keyword", "shoes", "", "", "", "", "", "", "");
        assertEquals(1, popular.getPopularSearch().size());

        RecentViewedProductEntity viewed = new RecentViewedProductEntity();
        viewed.setProductId(1001);
        viewed.setProductName("Phone");
        // Stored through the DAO with an int id, then found through the ViewModel by that id as a
        // string, 1001 to "1001".
        AppRoomDatabase.getInstance(app).recentViewedProductDao().insertRecentVieweProduct(viewed);
        assertTrue(new RecentViewedProductViewModel(app).isProductExists("1001"));
    }

    private boolean qnaExists(String threadDetailId) {
        // Try-with-resources closes the cursor. A count of exactly 1 is required, so a duplicate
        // row for the id also makes this return false.
        try (Cursor c = AppRoomDatabase.getInstance(app).qnaDao().isThreadDetailIdExists(threadDetailId)) {
            return c.getCount() == 1;
        }
    }

    /** Makes the database file at an old version: version 1's table, then the app's own steps up to version. */
    private SupportSQLiteDatabase installOldDatabase(int version, Migration... steps) {
        // Opens the file with the framework helper instead of Room, so no Room schema check or
        // migration runs. When the file is new, onCreate builds it and the helper records the
        // given version.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(DB_FILE)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // Version 1 holds only the favor store table. Every later table
                                // comes from replaying the steps in order, each one expecting the
                                // schema the step before it left.
                                RoomHelper.createFavorStoreTblV1(db);
                                for (Migration step : steps) {
                                    step.migrate(db);
                                }
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // The file is created, and onCreate run, only when a database is first requested here.
        return helper.getWritableDatabase();
    }

    /**
     * Takes column and value pairs and stores each value in its string form, for example 1 becomes
     * "1"; SQLite's column affinity turns it back into a number for numeric columns. An odd-length
     * list throws when it reaches the missing value. CONFLICT_ABORT makes a constraint clash throw
     * instead of replacing a row.
     */
    private static void insert(SupportSQLiteDatabase db, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        db.insert(table, SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Test
    public void version3DatabaseIsMigratedWithItsRows() throws Exception {
        // Version 3 is version 1 plus the 1-to-2 and 2-to-3 steps.
        SupportSQLiteDatabase old = installOldDatabase(3, AppRoomDatabase.getMigration1To2(),
                AppRoomDatabase.getMigration2To3());
        insert(old, "favor_store", "storeId", 1, "storeName", "Gadget Mart", "userId", "", "dateCreated", "d");
        insert(old, "recent_viewed_product", "productId", 1001, "productName", "Phone", "closingDate", "",
                "currentPrice", "99", "imgURL", "", "isBuyNow", "yes", "isPreOrder", "", "normalPrice", "120",
                "sellerId", "gadgetmart", "timeLeft", "", "type", "", "userId", "", "dateCreated", "d");
        insert(old, "favor_product", "watchId", "W1", "productId", "777", "userId", "", "dateCreated", "d");
        insert(old, "recent_searched_keyword", "keyword", "red shoe", "searchCount", 1, "userId", "",
                "dateCreated", "d");
        // Closing releases the file so that the app's own open, in the first assertion below,
        // upgrades it from version 3.
        old.close();

        assertTrue(new FavorStoreViewModel(app).isStoreExists(app, "Gadget Mart"));
        assertTrue(new RecentViewedProductViewModel(app).isProductExists("1001"));
        assertTrue(new FavorProductViewModel(app).isProductExists(app, "777"));
        assertTrue(new RecentSearchedKeywordViewModel(app).isKeywordExists("red shoe"));
    }

    @Test
    public void version12DatabaseKeepsItsRowsAndOneFavoriteAProduct() throws Exception {
        SupportSQLiteDatabase old = installOldDatabase(12, AppRoomDatabase.getMigration1To2(),
                AppRoomDatabase.getMigration2To3(), AppRoomDatabase.getMigration3To4(),
                AppRoomDatabase.getMigration4To5(), AppRoomDatabase.getMigration5To6(),
                AppRoomDatabase.getMigration6To7(), AppRoomDatabase.getMigration7To8(),
                AppRoomDatabase.getMigration8To9(), AppRoomDatabase.getMigration9To10(),
                AppRoomDatabase.getMigration10To11(), AppRoomDatabase.getMigration11To12());
        // Two favourites share product 777. After the upgrade exactly one is left, the one titled
        // "Lamp", which is both the later insert and the later dateCreated.
        insert(old, "favor_product", "watchId", "W1", "productId", "777", "productTitle", "Old lamp",
                "userId", "", "dateCreated", "2023-01-01");
        insert(old, "favor_product", "watchId", "W2", "productId", "777", "productTitle", "Lamp",
                "userId", "", "dateCreated", "2024-01-01");
        // The qna, thread and chat rows give every column of the version 12 tables a value. The
        // assertions below then read them through the app after the upgrade.
        insert(old, "qna", "threadDetailId", "D1", "threadId", "T1", "productId", "1001", "question", "Colour?",
                "answer", "Black", "qDate", "", "aDate", "", "sellerId", "gadgetmart", "buyerId", "alice",
                "isAnswered", "yes", "transLog", "", "status", "A", "qnaCategory", "product", "dateCreated", "d");
        insert(old, "thread_message", "threadId", "T1", "type", "inbox", "fromM", "bob", "toM", "alice",
                "subject", "Hi", "reference", "", "referenceType", "", "userId", "", "dateCreated", "d");
        insert(old, "chat_message", "chatId", "C1", "type", "inbox", "fromM", "bob", "toM", "alice",
                "subject", "Hi", "reference", "", "referenceType", "", "body", "Hello", "threadId", "T1",
                "isRead", "false", "userId", "", "dateCreated", "d");
        old.close();

        FavorProductViewModel favorites = new FavorProductViewModel(app);
        assertEquals(1, favorites.getFavorProducts(app).size());
        assertEquals("Lamp", favorites.getFavorProducts(app).get(0).getProductTitle());
        assertTrue(qnaExists("D1"));
        assertTrue(new ThreadMessageViewModel(app).isThreadExists(app, "T1"));
        assertTrue(new ChatMessageViewModel(app).isChatExists(app, "C1"));
    }

    @Test
    public void version13DatabaseGetsBackTheCompareTablesItsNextStepDrops() throws Exception {
        // Built at version 13 and closed straight away. No rows are needed, because the test only
        // checks that the compare tables can be written and read once the app has the file.
        installOldDatabase(13, AppRoomDatabase.getMigration1To2(), AppRoomDatabase.getMigration2To3(),
                AppRoomDatabase.getMigration3To4(), AppRoomDatabase.getMigration4To5(), AppRoomDatabase.getMigration5To6(),
                AppRoomDatabase.getMigration6To7(), AppRoomDatabase.getMigration7To8(), AppRoomDatabase.getMigration8To9(),
                AppRoomDatabase.getMigration9To10(), AppRoomDatabase.getMigration10To11(),
                AppRoomDatabase.getMigration11To12(), AppRoomDatabase.getMigration12To13()).close();

        ProductCompareDataSource compare = new ProductCompareDataSource(app);
        // Each data source is opened before its create and read calls.
        compare.open();
        assertTrue(compare.createProductCompare(app, "100000006", "Pan", "79.0", "Chef", "2", "Home", "Courier",
                "8.0", "", "", "", "NetPay", "N", 0));
        assertEquals("Pan", compare.getSimpleProductCompareList(app).get(0).getProductTitle());
        ProductCompareOptionsDataSource options = new ProductCompareOptionsDataSource(app);
        options.open();
        // Option row for the same product id, "100000006", as the compare row above.
        options.createProductCompareOptions(app, "31", "100000006", "Black", "0", "5");
        assertEquals("Black", options.getProductCompareOptionsByProductId(app, "100000006").get(0).getProductAvailableOptions());
    }
}
