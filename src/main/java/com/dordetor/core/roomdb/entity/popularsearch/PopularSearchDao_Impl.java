/*
 * Implements PopularSearchDao on top of a RoomDatabase by building two reusable SQL statements
 * once in the constructor. One insert statement, with a binder that maps entity getters to twelve
 * positional parameters, and one delete statement are built there. Inserts and deletes each run
 * inside their own database transaction that is committed only if the statement finishes. Reads
 * skip the transaction and hand the caller an open Cursor, which the caller must close.
 */
package com.dordetor.core.roomdb.entity.popularsearch;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PopularSearchDao_Impl implements PopularSearchDao {
  /**
   * Shared by every method; all statements and transactions run against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopularSearchEntity> __insertionAdapterOfPopularSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PopularSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Holds the compiled INSERT and calls bind for each entity before executing it.
    this.__insertionAdapterOfPopularSearchEntity = new EntityInsertionAdapter<PopularSearchEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash on popularId throw and undo only this statement; the column order
        // here, with type eleventh, differs from the SELECT order used for reads.
        return "INSERT OR ABORT INTO `popular_search` (`popularId`,`displayKeyword`,`keyword`,`priceFrom`,`priceTo`,`categoryId`,`categoryName`,`sellerId`,`promoUrl`,`productId`,`type`,`dateCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularSearchEntity value) {
        if (value.getPopularId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPopularId());
        }
        // Each remaining field follows the same pattern, with parameter index N matching the N-th
        // column named in createQuery, so adding a column means updating both places in step.
        if (value.getDisplayKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayKeyword());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getPriceFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPriceFrom());
        }
        if (value.getPriceTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriceTo());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSellerId());
        }
        if (value.getPromoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPromoUrl());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductId());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateCreated());
        }
      }
    };
    // The DELETE is compiled once and shared, so repeated calls reuse the same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM popular_search";
        return _query;
      }
    };
  }

  @Override
  public void insertPopularSearch(PopularSearchEntity popularSearchEntity) {
    // Room's check that no suspending transaction is active on this thread, made before a blocking
    // one is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopularSearchEntity.insert(popularSearchEntity);
      // Without this call, endTransaction rolls the insert back, which is also what happens when
      // insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; an already empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Cursor getPopularSearchCursor() {
    final String _sql = "SELECT displayKeyword, type, keyword, priceFrom, priceTo, categoryId, categoryName, sellerId, promoUrl, productId FROM popular_search";
    // Zero bind arguments, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread and returns a live cursor; closing it is left to the caller.
    return __db.query(_statement);
  }

  /**
   * An empty list means this DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
