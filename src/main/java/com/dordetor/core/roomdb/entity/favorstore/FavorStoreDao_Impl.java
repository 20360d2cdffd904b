/*
 * Backs each FavorStoreDao method with a Room statement against the database passed to the
 * constructor. Each write reuses one compiled statement per query: it is acquired, bound, run
 * inside a transaction and then released. Each read builds a RoomSQLiteQuery and hands the open
 * cursor straight to the caller. A null argument is bound as SQL NULL; any other is bound as long,
 * double or string by its Java type. Parameter indexes count from 1 in the order the placeholders
 * appear.
 */
package com.dordetor.core.roomdb.entity.favorstore;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavorStoreDao_Impl implements FavorStoreDao {
    // Database that every statement and transaction here runs against.
    private final RoomDatabase __db;
    // Compiles the INSERT once and binds the eleven entity columns on each insertStore call.
    private final EntityInsertionAdapter<FavorStoreEntity> __insertionAdapterOfFavorStoreEntity;
    // Each of these three holds one reusable compiled statement. acquire hands it out and release
    // returns it, so every acquire below is paired with a release in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;
    private final SharedSQLiteStatement __preparedStmtOfDeleteStoreByName;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllStores;

    public FavorStoreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorStoreEntity = new EntityInsertionAdapter<FavorStoreEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a row whose storeId is already taken fail with a
                // constraint error instead of replacing the existing row. The column order here
                // fixes the bind positions 1 to 11 used below.
                return "INSERT OR ABORT INTO `favor_store` (`storeId`,`storeName`,`userId`,`dateCreated`,`storeRating`,`feedback`,`totalProduct`,`imgUrl`,`totalNewArrival`,`totalBestSeller`,`totalPromotion`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavorStoreEntity value) {
                // Positions follow the column list: storeId 1, storeName 2, userId 3, and so on up
                // to totalPromotion 11. Every field gets a null check because the getters return
                // boxed values. createStore never sets storeId, so it is bound as NULL.
                if (value.getStoreId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getStoreId());
                }
                if (value.getStoreName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStoreName());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getDateCreated() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDateCreated());
                }
                if (value.getStoreRating() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getStoreRating());
                }
                if (value.getFeedback() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getFeedback());
                }
                if (value.getTotalProduct() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTotalProduct());
                }
                if (value.getImgUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImgUrl());
                }
                if (value.getTotalNewArrival() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTotalNewArrival());
                }
                if (value.getTotalBestSeller() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTotalBestSeller());
                }
                if (value.getTotalPromotion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getTotalPromotion());
                }
            }
        };
        // The seven SET values take positions 1 to 7, and the WHERE clause's storeName takes
        // position 8.
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE favor_store SET storeRating=?, feedback=?, totalProduct=?, imgUrl=?, totalNewArrival=?, totalBestSeller=?, totalPromotion=? WHERE storeName=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteStoreByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favor_store WHERE storeName=? AND userId=? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllStores = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favor_store";
                return _query;
            }
        };
    }

    @Override
    public void insertStore(FavorStoreEntity favorStore) {
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking call is not allowed.
        __db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached; otherwise a failed insert is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavorStoreEntity.insert(favorStore);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(String storeName, Double rating, int feedback, int totalProduct,
            String imgUrl, int totalNewArrival, int totalBestSeller, int totalPromotion) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be released in the finally block below so
        // that later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // rating is the only boxed number, so only it and the two strings need a null branch. The
        // int arguments are bound directly as longs.
        if (rating == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, rating);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, feedback);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, totalProduct);
        _argIndex = 4;
        if (imgUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imgUrl);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, totalNewArrival);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, totalBestSeller);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, totalPromotion);
        _argIndex = 8;
        if (storeName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, storeName);
        }
        __db.beginTransaction();
        try {
            // The affected row count is discarded, so an update that matches zero rows is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release runs after endTransaction, and it also runs when execution throws.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public void deleteStoreByName(String storeName, String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStoreByName.acquire();
        int _argIndex = 1;
        if (storeName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, storeName);
        }
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            // A name and user pair with no row deletes nothing and does not fail. A null for
            // either argument matches no row, because = NULL is never true in SQL.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteStoreByName.release(_stmt);
        }
    }

    @Override
    public void deleteAllStores() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStores.acquire();
        __db.beginTransaction();
        try {
            // Clears the table for all users, since the statement has no WHERE clause.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllStores.release(_stmt);
        }
    }

    @Override
    public Cursor getFavorStoresCursor(String userId) {
        final String _sql = "SELECT  * FROM favor_store WHERE userId=?";
        // The second argument is the number of placeholders, and the query object carries the
        // bound values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The cursor is returned open and unread; the caller must close it, as the view model does
        // after copying the rows.
        final Cursor _cursor = __db.query(_statement);
        return _cursor;
    }

    @Override
    public Cursor getSelectedStore(String storeName, String userId) {
        // The placeholder sits between two '%' literals joined with ||, so the bound text is found
        // anywhere in storeName. Any % or _ inside that text also acts as a wildcard.
        final String _sql = "SELECT * FROM favor_store WHERE storeName LIKE '%' || ? || '%' AND userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (storeName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeName);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        return _cursor;
    }

    @Override
    public Cursor isStoreExists(String storeName, String userId) {
        // Selects the constant 1 rather than columns, so only the row count carries the answer.
        final String _sql = "SELECT 1 FROM favor_store WHERE storeName=? AND userId=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (storeName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeName);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        return _cursor;
    }

    // Returns an empty list: no type converters are needed, because every column maps to a String,
    // Double or Integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
