/*
 * Implements FavorProductBookmarkDao on a RoomDatabase using Room's statement adapters. Insert,
 * update and delete each first assert that the caller is not inside a suspending transaction, then
 * run in their own transaction, which is committed only when the statement finishes without
 * throwing. Query methods bind their arguments into a RoomSQLiteQuery and return the open Cursor,
 * leaving closing to the caller. Binding follows one pattern throughout: a null Java value binds
 * SQL NULL, and any other value binds by its type at the 1-based position of its placeholder.
 */
package com.dordetor.core.roomdb.entity.favorproductbookmark;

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
public final class FavorProductBookmarkDao_Impl implements FavorProductBookmarkDao {
  // Database that every statement and query in this class runs against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by insertStore.
  private final EntityInsertionAdapter<FavorProductBookmarkEntity> __insertionAdapterOfFavorProductBookmarkEntity;

  // Binds the UPDATE used by updateTable, which finds the row by its bookmarkId.
  private final EntityDeletionOrUpdateAdapter<FavorProductBookmarkEntity> __updateAdapterOfFavorProductBookmarkEntity;

  // Shared compiled DELETE reused across deleteBookmark calls; each acquire must be paired with a
  // release so the statement can be used again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  public FavorProductBookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorProductBookmarkEntity = new EntityInsertionAdapter<FavorProductBookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint clash, such as an existing bookmarkId, throw instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `favor_product_bookmark` (`bookmarkId`,`bookmarkName`,`userId`,`dateCreated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorProductBookmarkEntity value) {
        // A null bookmarkId binds NULL, so SQLite assigns the next key for the INTEGER primary
        // key; createBookmark sets 1 explicitly only for the first row.
        if (value.getBookmarkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBookmarkId());
        }
        if (value.getBookmarkName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookmarkName());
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
      }
    };
    this.__updateAdapterOfFavorProductBookmarkEntity = new EntityDeletionOrUpdateAdapter<FavorProductBookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // bookmarkId appears twice: position 1 sets it and position 5 selects the row, so both get
        // the same value and the key stays unchanged.
        return "UPDATE OR ABORT `favor_product_bookmark` SET `bookmarkId` = ?,`bookmarkName` = ?,`userId` = ?,`dateCreated` = ? WHERE `bookmarkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorProductBookmarkEntity value) {
        if (value.getBookmarkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBookmarkId());
        }
        if (value.getBookmarkName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookmarkName());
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
        // A null id here matches no row, since bookmarkId = NULL is never true in SQL, so the
        // update does nothing.
        if (value.getBookmarkId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBookmarkId());
        }
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favor_product_bookmark WHERE bookmarkId =? AND (userId=? OR userId='')";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertStore(FavorProductBookmarkEntity favorProductBookmarkEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorProductBookmarkEntity.insert(favorProductBookmarkEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTable(FavorProductBookmarkEntity favorProductBookmarkEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for the given entity; if no row has its bookmarkId, nothing changes
      // and no error is raised.
      __updateAdapterOfFavorProductBookmarkEntity.handle(favorProductBookmarkEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmark(int bookmarkId, String userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before binding and given back in the finally
    // block, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
    int _argIndex = 1;
    // bookmarkId is a primitive int, so it is bound directly with no null check.
    _stmt.bindLong(_argIndex, bookmarkId);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The transaction opens after binding, so only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  @Override
  public Cursor getBookmark(String userId) {
    final String _sql = "SELECT  * FROM favor_product_bookmark WHERE userId=? OR userId= 'default' ORDER BY bookmarkId ASC ";
    // The second argument is the number of ? placeholders to bind, here one for userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cursor is returned open; FavorProductBookmarkViewModel.getBookmark reads it and then
    // closes it.
    return __db.query(_statement);
  }

  @Override
  public Cursor getBookmarkExists(String bookmarkName, String userId) {
    final String _sql = "SELECT * FROM favor_product_bookmark WHERE bookmarkName=? AND (userId=? OR userId ='default') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookmarkName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookmarkName);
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
  public Cursor getBookmarkId(String bookmarkName, String userId) {
    // Ascending order with LIMIT 1 returns only the lowest bookmarkId when the same name exists
    // under both the user and 'default'.
    final String _sql = "SELECT bookmarkId FROM favor_product_bookmark WHERE bookmarkName =? AND (userId=? OR userId= 'default') ORDER BY bookmarkId ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookmarkName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookmarkName);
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
  public Cursor getBookmarkNameNoCurrent(int bookmarkId, String userId) {
    final String _sql = "SELECT bookmarkName FROM favor_product_bookmark WHERE bookmarkId <>?  AND (userId=?  OR userId= 'default') ORDER BY bookmarkId ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The row with this id is left out, and all other names the user can see come back in id
    // order.
    _statement.bindLong(_argIndex, bookmarkId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor isBookmarkExists(String bookmarkName, String userId) {
    // Selects the constant 1, so callers only test whether the cursor has any rows.
    final String _sql = "SELECT 1 FROM favor_product_bookmark WHERE bookmarkName=? AND (userId=? OR userId = 'default') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookmarkName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookmarkName);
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
  public Cursor isDefaultExist() {
    final String _sql = "SELECT 1 FROM favor_product_bookmark WHERE bookmarkId = 1";
    // There are no placeholders, so the query is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }
}
