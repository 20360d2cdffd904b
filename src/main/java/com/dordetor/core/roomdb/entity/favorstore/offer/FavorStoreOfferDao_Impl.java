/*
 * Implements FavorStoreOfferDao on a RoomDatabase. The constructor prepares one insertion adapter
 * and three reusable statements. Each write binds its arguments, runs in its own transaction and
 * commits only if execution returns normally. The two reads bind into a pooled RoomSQLiteQuery and
 * return the open Cursor for the caller to close. A null storeId is bound as SQL NULL, and since
 * storeId=NULL is never true in SQL, such calls match no rows.
 */
package com.dordetor.core.roomdb.entity.favorstore.offer;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FavorStoreOfferDao_Impl implements FavorStoreOfferDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the mapping from entity getters to its eight positional parameters.
   */
  private final EntityInsertionAdapter<FavorStoreOfferEntity> __insertionAdapterOfFavorStoreOfferEntity;

  /**
   * Each of these three holds one SQL text; acquire hands out a compiled statement to bind, and
   * release returns it so later calls reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOffer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavorStoreOfferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorStoreOfferEntity = new EntityInsertionAdapter<FavorStoreOfferEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated offerId primary key, abort this
        // statement and throw, so the surrounding transaction ends without being marked successful
        // and is rolled back.
        return "INSERT OR ABORT INTO `offer` (`offerId`,`id`,`storeId`,`value`,`endDate`,`discountType`,`qualifiedItemSubtotal`,`couponCode`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorStoreOfferEntity value) {
        // A null offerId goes in as NULL, so SQLite picks the new primary key instead of the
        // caller.
        if (value.getOfferId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOfferId());
        }
        // The remaining columns follow the same rule: null becomes NULL, otherwise the value is
        // bound with its matching type, in parameter slots 1 to 8 in the column order listed
        // above.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDiscountType());
        }
        if (value.getQualifiedItemSubtotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getQualifiedItemSubtotal());
        }
        if (value.getCouponCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCouponCode());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offer SET value=?, endDate=?, discountType=?, qualifiedItemSubtotal=?, couponCode=? WHERE id=? AND storeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOffer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer WHERE id=? AND storeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room's check against misuse inside a suspending transaction; it runs before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. release comes after it in
      // finally, so the shared statement is returned even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteOffer(int id, String storeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOffer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOffer.release(_stmt);
    }
  }

  @Override
  public Cursor getOfferCursor(String storeId) {
    final String _sql = "SELECT  * FROM offer WHERE storeId=?";
    // Pooled query with one argument slot; the result holds every column of offer, in table order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public void insertOffer(FavorStoreOfferEntity favorStoreOffer) {
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction. The key that SQLite assigns is not reported back,
    // because the method returns void.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorStoreOfferEntity.insert(favorStoreOffer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor isOfferExists(int id) {
    // Each matching row holds only the constant 1, so getCount() > 0 tells the caller the id
    // exists.
    final String _sql = "SELECT 1 FROM offer WHERE id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public void update(int id, String storeId, double value, String endDate, String discountType,
      double qualifiedItemSubtotal, String couponCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Slots follow the SQL, not the parameter list: the SET values take 1 to 5, and id and storeId
    // take 6 and 7. For update(7, "s1", 2.5, ...), slot 1 gets 2.5 and slot 6 gets 7.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, value);
    _argIndex = 2;
    if (endDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    if (discountType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, discountType);
    }
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, qualifiedItemSubtotal);
    _argIndex = 5;
    if (couponCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, couponCode);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 7;
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }
}
