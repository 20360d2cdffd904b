/*
 * Implements the product DAO against a RoomDatabase. The insert binds all twelve entity fields
 * through an insertion adapter. Update, single delete and delete-all each reuse one shared
 * prepared statement: they bind their arguments, run it inside a transaction and release it in
 * finally. The five reads build a RoomSQLiteQuery, bind the store id and, where needed, the
 * product id, and return the raw Cursor. Writes commit only when setTransactionSuccessful runs
 * before endTransaction, so an exception rolls the change back.
 */
package com.dordetor.core.roomdb.entity.favorstore.products;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavorStoreProductDao_Impl implements FavorStoreProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavorStoreProductEntity> __insertionAdapterOfFavorStoreProductEntity;

  // Each shared statement is cached per DAO instance; acquire and release must be paired so the
  // statement is free for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavorStoreProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorStoreProductEntity = new EntityInsertionAdapter<FavorStoreProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the insert on a constraint conflict and undoes only this statement; the
        // column order fixes bind indexes 1 to 12 below.
        return "INSERT OR ABORT INTO `favor_store_products` (`id`,`productId`,`storeId`,`title`,`currency`,`price`,`productImg`,`normalPrice`,`discountedAmount`,`discountedPercentage`,`bidCount`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorStoreProductEntity value) {
        // A null id binds SQL NULL, which lets the integer primary key take the next generated
        // value on insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProductId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        // The null check comes before bindDouble unboxes the Double, so a null price binds NULL
        // rather than throwing.
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPrice());
        }
        if (value.getProductImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductImg());
        }
        if (value.getNormalPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getNormalPrice());
        }
        if (value.getDiscountedAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDiscountedAmount());
        }
        // Integer fields widen to long for bindLong; a discountedPercentage of 25 binds as 25L.
        if (value.getDiscountedPercentage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiscountedPercentage());
        }
        if (value.getBidCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBidCount());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCategoryId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 are the SET values in order, 10 is storeId and 11 is productId; the
        // bind steps below must keep this order.
        final String _query = "UPDATE favor_store_products SET title=?, currency=?, price=?, productImg=?, normalPrice=?, discountedAmount=?, discountedPercentage=?, bidCount=?, categoryId=? WHERE storeId=? AND productId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProductByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favor_store_products WHERE productId=? AND storeId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favor_store_products";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertProduct(FavorStoreProductEntity favorStoreProductEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorStoreProductEntity.insert(favorStoreProductEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String storeName, int productId, String title, String currency, double price,
      String productImg, double normalPrice, double discountedAmount, int discountedPercentage,
      int bidCount, int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (currency == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currency);
    }
    _argIndex = 3;
    // Numeric arguments are primitives and cannot be null, so they bind directly with no null
    // branch.
    _stmt.bindDouble(_argIndex, price);
    _argIndex = 4;
    if (productImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productImg);
    }
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, normalPrice);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, discountedAmount);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, discountedPercentage);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, bidCount);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, categoryId);
    // storeName fills the storeId placeholder in the WHERE clause.
    _argIndex = 10;
    if (storeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeName);
    }
    _argIndex = 11;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      // When no row matches the store and product ids, nothing changes and no error is raised; the
      // affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the statement comes back even when
      // execution throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteProductByName(int productId, String storeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductByName.acquire();
    int _argIndex = 1;
    // productId is index 1 and storeId index 2, matching the order in the WHERE clause.
    _stmt.bindLong(_argIndex, productId);
    _argIndex = 2;
    // A null storeId binds NULL, and storeId=NULL is never true in SQL, so no row is deleted.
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
      __preparedStmtOfDeleteProductByName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every stored product in one statement; rows in favor_store_product_category are
      // left as they are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Cursor getProductsCursor(String storeId) {
    final String _sql = "SELECT  * FROM favor_store_products WHERE storeId=?";
    // The second argument is the placeholder count, here one, for the store id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // The cursor is returned unread; the caller closes it, and when no rows match its count is 0.
    return __db.query(_statement);
  }

  @Override
  public Cursor isProductExists(int productId, String storeId) {
    final String _sql = "SELECT 1 FROM favor_store_products WHERE productId=? AND storeId=? ";
    // Two placeholders: productId at 1 and storeId at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // The count is the number of matching rows and can exceed 1, since duplicate productId and
    // storeId pairs can be inserted.
    return __db.query(_statement);
  }

  @Override
  public Cursor getPromotionProductsCursor(String storeId) {
    // SELECT * over the join returns the twelve product columns, then the category's id and
    // categoryType, so readers that index by position see fourteen columns, two of them named id.
    final String _sql = "SELECT * FROM favor_store_products t1 INNER JOIN favor_store_product_category t2 ON t1.categoryId=t2.id WHERE t1.storeId=? AND t2.categoryType LIKE 'Promotion'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor getNewArrivalProductsCursor(String storeId) {
    // Same join and store filter as the promotion query; only the category type literal differs.
    final String _sql = "SELECT * FROM favor_store_products t1 INNER JOIN favor_store_product_category t2 ON t1.categoryId=t2.id WHERE t1.storeId=? AND t2.categoryType LIKE 'New Arrival'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor getBestSellerProductsCursor(String storeId) {
    // The space is part of the literal, so a stored 'BestSeller' would not match.
    final String _sql = "SELECT * FROM favor_store_products t1 INNER JOIN favor_store_product_category t2 ON t1.categoryId=t2.id WHERE t1.storeId=? AND t2.categoryType LIKE 'Best Seller'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return __db.query(_statement);
  }
}
