/*
 * Implements QNADao over a RoomDatabase. The constructor prepares three reusable statement
 * helpers: an insert adapter, an update adapter and a shared delete statement. Each bind copies
 * entity getters into positional parameters, binding SQL NULL when a getter returns null. Writes
 * run inside their own transaction, which commits only if the statement completes. Reads build a
 * RoomSQLiteQuery, bind their arguments in placeholder order and return the database Cursor
 * directly, leaving iteration and closing to the caller.
 */
package com.dordetor.core.roomdb.entity.qna;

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
public final class QNADao_Impl implements QNADao {
  private final RoomDatabase __db;

  // Holds the insert SQL and its binder for QNAEntity. The parameter order in bind must match the
  // column list in createQuery one for one.
  private final EntityInsertionAdapter<QNAEntity> __insertionAdapterOfQNAEntity;

  private final EntityDeletionOrUpdateAdapter<QNAEntity> __updateAdapterOfQNAEntity;

  // One compiled DELETE reused across calls through acquire and release, rather than being
  // compiled each time deleteProduct runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  public QNADao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQNAEntity = new EntityInsertionAdapter<QNAEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting a threadDetailId that already exists fails with a constraint
        // error instead of replacing the stored row.
        return "INSERT OR ABORT INTO `qna` (`threadDetailId`,`threadId`,`productId`,`question`,`answer`,`qDate`,`aDate`,`sellerId`,`buyerId`,`isAnswered`,`transLog`,`status`,`qnaCategory`,`dateCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QNAEntity value) {
        // Entity fields start as empty strings, so the null branches here are reached only when a
        // setter was given null.
        if (value.getThreadDetailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getThreadDetailId());
        }
        if (value.getThreadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThreadId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getQDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQDate());
        }
        if (value.getADate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getADate());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSellerId());
        }
        if (value.getBuyerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuyerId());
        }
        if (value.getIsAnswered() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsAnswered());
        }
        if (value.getTransLog() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTransLog());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getQnaCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQnaCategory());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateCreated());
        }
      }
    };
    this.__updateAdapterOfQNAEntity = new EntityDeletionOrUpdateAdapter<QNAEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourteen SET parameters are followed by a fifteenth for the WHERE key. An update
        // whose threadDetailId matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `qna` SET `threadDetailId` = ?,`threadId` = ?,`productId` = ?,`question` = ?,`answer` = ?,`qDate` = ?,`aDate` = ?,`sellerId` = ?,`buyerId` = ?,`isAnswered` = ?,`transLog` = ?,`status` = ?,`qnaCategory` = ?,`dateCreated` = ? WHERE `threadDetailId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QNAEntity value) {
        if (value.getThreadDetailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getThreadDetailId());
        }
        if (value.getThreadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThreadId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getQDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQDate());
        }
        if (value.getADate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getADate());
        }
        if (value.getSellerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSellerId());
        }
        if (value.getBuyerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuyerId());
        }
        if (value.getIsAnswered() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsAnswered());
        }
        if (value.getTransLog() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTransLog());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getQnaCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQnaCategory());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateCreated());
        }
        // Binds the key a second time for the WHERE clause. The row is located by the entity's
        // current threadDetailId, so this call cannot change a row's key.
        if (value.getThreadDetailId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThreadDetailId());
        }
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qna WHERE  productId=? ";
        return _query;
      }
    };
  }

  @Override
  public void insertQNA(QNAEntity qnaEntity) {
    // Fails fast when called from inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on a duplicate key, setTransactionSuccessful is skipped
      // and endTransaction rolls the write back.
      __insertionAdapterOfQNAEntity.insert(qnaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQNATable(QNAEntity qnaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed returned by handle is discarded, so callers cannot tell whether
      // any row matched.
      __updateAdapterOfQNAEntity.handle(qnaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    // A null productId binds SQL NULL, and productId=NULL is never true, so a null argument
    // deletes nothing.
    if (productId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, which returns it to the shared
      // helper for the next call.
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  @Override
  public Cursor getOldProductId() {
    final String _sql = "SELECT productId from qna WHERE dateCreated IN ( SELECT MIN(DATETIME(dateCreated)) FROM qna)";
    // The second argument is the number of placeholders to bind, here zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public Cursor isThreadDetailIdExists(String threadDetailId) {
    final String _sql = "SELECT 1 FROM qna WHERE threadDetailId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (threadDetailId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, threadDetailId);
    }
    // The query yields at most one row because threadDetailId is the primary key. An empty cursor
    // means the id is absent.
    return __db.query(_statement);
  }

  @Override
  public Cursor is50Product() {
    final String _sql = "SELECT * FROM qna GROUP BY productId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public Cursor getThreadDetailIdExists(String threadDetailId) {
    // Same lookup as isThreadDetailIdExists, but returns every column of the matching row.
    final String _sql = "SELECT * FROM qna WHERE threadDetailId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (threadDetailId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, threadDetailId);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor getQNAItem(String productId) {
    // Rows whose qDate cannot be parsed by datetime() sort as NULL, which places them after all
    // valid dates in descending order.
    final String _sql = "SELECT threadDetailId, threadId, question, answer, qDate, aDate, sellerId, buyerId, isAnswered, transLog, status, qnaCategory FROM qna WHERE productId=? ORDER BY datetime(qDate) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (productId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productId);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor getQNAItemFilter(String productId, String filter) {
    final String _sql = "SELECT threadDetailId, threadId, question, answer, qDate, aDate, sellerId, buyerId, isAnswered, transLog, status, qnaCategory FROM qna WHERE productId=? AND qnaCategory =? ORDER BY datetime(qDate) DESC";
    // Two placeholders, bound in order: productId first, then the exact qnaCategory value to
    // match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (productId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productId);
    }
    if (filter == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, filter);
    }
    return __db.query(_statement);
  }

  // Returns an empty list because every qna column maps directly to a String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
