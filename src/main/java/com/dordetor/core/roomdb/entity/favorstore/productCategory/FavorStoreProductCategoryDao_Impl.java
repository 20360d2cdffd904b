/*
 * Implements the category DAO against a RoomDatabase. The insert goes through an insertion adapter
 * that binds an entity's two columns. Each delete reuses one shared prepared statement, which is
 * acquired, bound, run inside a transaction and released. Reads build a RoomSQLiteQuery and return
 * its Cursor unread. A write commits only when setTransactionSuccessful runs before
 * endTransaction, so an exception rolls it back.
 */
package com.dordetor.core.roomdb.entity.favorstore.productCategory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavorStoreProductCategoryDao_Impl implements FavorStoreProductCategoryDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and binds one entity to it; the same adapter serves every insert.
  private final EntityInsertionAdapter<FavorStoreProductCategoryEntity> __insertionAdapterOfFavorStoreProductCategoryEntity;

  // Cached statement handed out by acquire() and taken back by release(); each acquire must be
  // paired with a release so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  public FavorStoreProductCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorStoreProductCategoryEntity = new EntityInsertionAdapter<FavorStoreProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: inserting an id that is already stored leaves the stored row as it is.
        return "INSERT OR IGNORE INTO `favor_store_product_category` (`id`,`categoryType`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorStoreProductCategoryEntity value) {
        // Index 1 is id and index 2 is categoryType, following the column list in createQuery; a
        // null value binds SQL NULL instead of throwing on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategoryType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryType());
        }
      }
    };
    this.__preparedStmtOfDeleteProductByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favor_store_product_category WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favor_store_product_category";
        return _query;
      }
    };
  }

  // Lists no type converters, since both columns are plain integer and text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertProductWithCategory(FavorStoreProductCategoryEntity favorstoreProductCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    // The single-row insert still runs in a transaction so it is committed only when
    // setTransactionSuccessful has been reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorStoreProductCategoryEntity.insert(favorstoreProductCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProductByName(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductByName.acquire();
    int _argIndex = 1;
    // The id fills the only placeholder, index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction ends, so the shared statement comes back even
      // when the delete throws.
      __preparedStmtOfDeleteProductByName.release(_stmt);
    }
  }

  @Override
  public void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  @Override
  public Cursor getProductsCursor() {
    final String _sql = "SELECT * FROM favor_store_product_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The caller owns this Cursor and must close it; an empty table gives a cursor whose count is
    // 0.
    return __db.query(_statement);
  }

  @Override
  public Cursor isProductExists(int id) {
    final String _sql = "SELECT 1 FROM favor_store_product_category WHERE id=? ";
    // The second argument is the placeholder count, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.query(_statement);
  }
}
