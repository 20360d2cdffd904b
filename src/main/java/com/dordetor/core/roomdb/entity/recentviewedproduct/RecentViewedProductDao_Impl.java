/*
 * Implements the recent-viewed DAO on a RoomDatabase. Insert and update go through entity adapters
 * that bind all fifteen columns from a RecentViewedProductEntity. Delete reuses one shared
 * compiled statement. Each read builds a pooled RoomSQLiteQuery, binds its arguments by position
 * and returns the open Cursor. Writes run inside an explicit transaction that commits only when
 * the statement returns normally; an exception skips setTransactionSuccessful, so endTransaction
 * rolls the change back. A null String argument is bound as SQL NULL, and since userId = NULL is
 * never true, such a call matches only rows whose userId is empty.
 */
package com.dordetor.core.roomdb.entity.recentviewedproduct;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class RecentViewedProductDao_Impl implements RecentViewedProductDao {
  /**
   * Shared by the three statement holders below and by every read method.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentViewedProductEntity> __insertionAdapterOfRecentViewedProductEntity;

  private final EntityDeletionOrUpdateAdapter<RecentViewedProductEntity> __updateAdapterOfRecentViewedProductEntity;

  /**
   * One compiled DELETE reused across calls. Each acquire must be paired with a release, which
   * deleteProduct does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  public RecentViewedProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentViewedProductEntity = new EntityInsertionAdapter<RecentViewedProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. The fifteen
        // placeholders are filled by bind in this same column order.
        return "INSERT OR ABORT INTO `recent_viewed_product` (`recentId`,`productId`,`productName`,`closingDate`,`currentPrice`,`imgURL`,`isBuyNow`,`isPreOrder`,`normalPrice`,`sellerId`,`timeLeft`,`type`,`categoryId`,`userId`,`dateCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentViewedProductEntity value) {
        if (value.getRecentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecentId());
        }
        // productId is a primitive int, so it needs no null check and is always bound as an
        // integer.
        stmt.bindLong(2, value.getProductId());
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getClosingDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClosingDate());
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentPrice());
        }
        if (value.getImgURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgURL());
        }
        if (value.getIsBuyNow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsBuyNow());
        }
        if (value.getIsPreOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsPreOrder());
        }
        if (value.getNormalPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNormalPrice());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSellerId());
        }
        if (value.getTimeLeft() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimeLeft());
        }
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateCreated());
        }
      }
    };
    this.__updateAdapterOfRecentViewedProductEntity = new EntityDeletionOrUpdateAdapter<RecentViewedProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the entity, so any field left at its default overwrites
        // the stored value. The row is chosen by recentId alone.
        return "UPDATE OR ABORT `recent_viewed_product` SET `recentId` = ?,`productId` = ?,`productName` = ?,`closingDate` = ?,`currentPrice` = ?,`imgURL` = ?,`isBuyNow` = ?,`isPreOrder` = ?,`normalPrice` = ?,`sellerId` = ?,`timeLeft` = ?,`type` = ?,`categoryId` = ?,`userId` = ?,`dateCreated` = ? WHERE `recentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentViewedProductEntity value) {
        if (value.getRecentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecentId());
        }
        stmt.bindLong(2, value.getProductId());
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getClosingDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClosingDate());
        }
        if (value.getCurrentPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentPrice());
        }
        if (value.getImgURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgURL());
        }
        if (value.getIsBuyNow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsBuyNow());
        }
        if (value.getIsPreOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsPreOrder());
        }
        if (value.getNormalPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNormalPrice());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSellerId());
        }
        if (value.getTimeLeft() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimeLeft());
        }
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateCreated());
        }
        // Parameter 16 fills the WHERE recentId. When recentId is null, the comparison is never
        // true and no row changes.
        if (value.getRecentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRecentId());
        }
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_viewed_product WHERE productId=? AND (userId=? OR userId='')";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to a String, int or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertRecentVieweProduct(RecentViewedProductEntity recentViewedProductEntity) {
    // Room's check that the call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentViewedProductEntity.insert(recentViewedProductEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecentViewProdTable(RecentViewedProductEntity recentViewedProductEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an entity that
      // matches no row raises no error.
      __updateAdapterOfRecentViewedProductEntity.handle(recentViewedProductEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(String userId, String productId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which must go back through release even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    // Bound in SQL placeholder order, productId first, although the method signature takes userId
    // first.
    if (productId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, productId);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      // Removes every matching row at once, including a copy of the product stored with an empty
      // userId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the next call can reuse the compiled
      // statement.
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  @Override
  public Cursor getProductsCursor(String userId) {
    final String _sql = "SELECT  * FROM recent_viewed_product WHERE (userId=? OR userId='') ORDER BY datetime(dateCreated) DESC";
    // Takes a pooled query object sized for one argument. The count must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs on the calling thread, and the caller owns the returned Cursor and must close
    // it.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public Cursor isProductExistsCursor(String productId, String userId) {
    final String _sql = "SELECT 1 FROM recent_viewed_product WHERE productId=? AND (userId=? OR userId='') ";
    // Two arguments, bound in placeholder order: productId, then userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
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
  public Cursor getProductExistsCursor(String productId, String userId) {
    final String _sql = "SELECT * FROM recent_viewed_product WHERE productId=? AND (userId=? OR userId='') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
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
  public Cursor getRecentViewedSuggestionsCursor(String keyword, String userId) {
    // The keyword is bound unchanged as a LIKE pattern, so any % or _ it contains act as
    // wildcards.
    final String _sql = "SELECT productId, productName,imgURL, dateCreated FROM recent_viewed_product WHERE productName LIKE ? AND (userId=? OR userId='')GROUP BY productName ORDER BY datetime(dateCreated) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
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
  public Cursor getMaxViewProductCursor(String userId) {
    // Rows with an empty categoryId are excluded before counting. With no qualifying rows, the
    // Cursor is empty.
    final String _sql = "SELECT categoryId FROM recent_viewed_product WHERE (userId=? OR userId='') AND categoryId != '' GROUP BY categoryId ORDER BY count(categoryId) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }
}
