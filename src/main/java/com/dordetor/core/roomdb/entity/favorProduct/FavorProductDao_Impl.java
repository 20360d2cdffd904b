/*
 * Implements FavorProductDao on a RoomDatabase. The insert and the update bind every
 * FavorProductEntity field into prepared SQL, the delete reuses one shared statement, and the
 * three queries bind their arguments and return a raw Cursor. Each write runs in its own
 * transaction, and setTransactionSuccessful is called only after the statement returns, so a
 * thrown error rolls the write back. Bind positions follow the column order of each SQL string, so
 * the columns and the bind calls must stay in the same order.
 */
package com.dordetor.core.roomdb.entity.favorProduct;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavorProductDao_Impl implements FavorProductDao {
  // The owning database; every statement and transaction in this class goes through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for one entity; only insertFavorProduct uses it.
  private final EntityInsertionAdapter<FavorProductEntity> __insertionAdapterOfFavorProductEntity;

  // Binds all ten columns plus the productId and userId key for the UPDATE; only
  // updateProductTable uses it.
  private final EntityDeletionOrUpdateAdapter<FavorProductEntity> __updateAdapterOfFavorProductEntity;

  // Holds the compiled DELETE so that repeated calls can reuse it between acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductCursor;

  public FavorProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorProductEntity = new EntityInsertionAdapter<FavorProductEntity>(__db) {
      @Override
      public String createQuery() {
        // productId and userId are the primary key. Inserting a product that this user already
        // has throws a constraint error.
        return "INSERT OR ABORT INTO `favor_product` (`productId`,`productTitle`,`price`,`sellerId`,`timeLeft`,`hits`,`bidCount`,`productImgURL`,`userId`,`dateCreated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorProductEntity value) {
        // A null getter result binds SQL NULL instead of throwing, even though the entity's fields
        // start as "".
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getProductTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductTitle());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerId());
        }
        if (value.getTimeLeft() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeLeft());
        }
        if (value.getHits() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHits());
        }
        if (value.getBidCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBidCount());
        }
        if (value.getProductImgURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductImgURL());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateCreated());
        }
      }
    };
    // The WHERE clause matches the exact key only, unlike the DAO's queries. So with a non-empty
    // userId, a row stored with an empty userId is not updated. If no row matches, nothing changes
    // and no error is raised.
    this.__updateAdapterOfFavorProductEntity = new EntityDeletionOrUpdateAdapter<FavorProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `favor_product` SET `productId` = ?,`productTitle` = ?,`price` = ?,`sellerId` = ?,`timeLeft` = ?,`hits` = ?,`bidCount` = ?,`productImgURL` = ?,`userId` = ?,`dateCreated` = ? WHERE `productId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorProductEntity value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getProductTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductTitle());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerId());
        }
        if (value.getTimeLeft() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeLeft());
        }
        if (value.getHits() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHits());
        }
        if (value.getBidCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBidCount());
        }
        if (value.getProductImgURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductImgURL());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateCreated());
        }
        // Parameters 11 and 12 are the WHERE key and take the same values as parameters 1 and 9,
        // so this update cannot change productId or userId itself.
        if (value.getProductId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
    // Same SQL as the annotation on deleteProductCursor: it removes this user's row for the
    // product and any row with an empty userId.
    this.__preparedStmtOfDeleteProductCursor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favor_product WHERE  productId=? AND (userId=? OR userId='')";
        return _query;
      }
    };
  }

  // The list is empty because every column is bound and read as a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertFavorProduct(FavorProductEntity favorProductEntity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, including the constraint error on a duplicate key, the finally ends
    // the transaction without marking it successful, and the error reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorProductEntity.insert(favorProductEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProductTable(FavorProductEntity favorProductEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this entity; its count of changed rows is not passed back to
      // the caller.
      __updateAdapterOfFavorProductEntity.handle(favorProductEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProductCursor(String productId, String userId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The release in the finally returns the
    // statement for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductCursor.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Can remove two rows: the user's own row and the shared row with an empty userId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductCursor.release(_stmt);
    }
  }

  @Override
  public Cursor getProductExistsCursor(String productId, String userId) {
    final String _sql = "SELECT * FROM favor_product WHERE productId=? AND (userId=? OR userId='')";
    // A pooled query sized for the two bind arguments; bind indexes start at 1.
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
    // Runs outside any transaction; the caller must close the returned cursor.
    return __db.query(_statement);
  }

  @Override
  public Cursor isProductExistsCursor(String productId, String userId) {
    // Selects the constant 1, so only the number of rows is of use. Zero rows means the product is
    // saved neither for this user nor for everyone.
    final String _sql = "SELECT 1 FROM favor_product WHERE productId=? AND (userId=? OR userId='')";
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
    return __db.query(_statement);
  }

  @Override
  public Cursor getFavorProductsCursor(String userId) {
    // Takes one argument only, because the empty-userId match is written into the SQL.
    final String _sql = "SELECT * FROM favor_product WHERE (userId=? OR userId='')  ORDER BY datetime(dateCreated) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.query(_statement);
  }
}
