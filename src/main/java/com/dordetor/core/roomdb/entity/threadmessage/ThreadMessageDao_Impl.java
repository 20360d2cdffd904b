/*
 * Implements thread_message access on a RoomDatabase. The constructor builds a reusable insert
 * adapter and a shared update statement. Each read binds its arguments into a pooled query and
 * returns the open Cursor. Both writes run in a transaction that is marked successful only after
 * the statement finishes, so a thrown error rolls the write back. Every String argument follows
 * one rule: a Java null binds SQL NULL and anything else binds as text, and since NULL never
 * satisfies an equality test, a null filter value matches no row through that comparison.
 */
package com.dordetor.core.roomdb.entity.threadmessage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ThreadMessageDao_Impl implements ThreadMessageDao {
  /**
   * Database that runs every statement; its transactions wrap the insert and the update.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and is reused for each insert, binding the entity's fields by column
   * position.
   */
  private final EntityInsertionAdapter<ThreadMessageEntity> __insertionAdapterOfThreadMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThreadMessage;

  public ThreadMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadMessageEntity = new EntityInsertionAdapter<ThreadMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a repeated id, fail this one statement
        // with an exception and undo only its own changes.
        return "INSERT OR ABORT INTO `thread_message` (`id`,`threadId`,`type`,`fromM`,`toM`,`subject`,`reference`,`referenceType`,`userId`,`dateCreated`,`messageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadMessageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Positions 2 to 11 follow the column list in the INSERT text; reordering one side without
        // the other would store values in the wrong columns.
        if (value.getThreadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThreadId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFromM() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromM());
        }
        if (value.getToM() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToM());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getReference() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReference());
        }
        if (value.getReferenceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReferenceType());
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
        if (value.getMessageType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessageType());
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated date updates reuse a
    // single statement.
    this.__preparedStmtOfUpdateThreadMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE thread_message SET dateCreated=? WHERE  threadId=? AND (userId=? OR userId='')";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to String or Integer, so no type converter is
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertThread(ThreadMessageEntity threadMessageEntity) {
    // Room rejects a blocking call made from inside a coroutine transaction before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    try {
      __insertionAdapterOfThreadMessageEntity.insert(threadMessageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateThreadMessage(String date, String threadId, String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must go back through release, which the finally block does even when
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThreadMessage.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (threadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, threadId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Arguments are bound before the transaction begins; the changed-row count from
    // executeUpdateDelete is not returned to the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateThreadMessage.release(_stmt);
    }
  }

  @Override
  public Cursor getThreadMessage(String userId, String messageType, int limit, int page) {
    // datetime(dateCreated) normalizes stored text to SQLite's YYYY-MM-DD HH:MM:SS form, so the
    // DESC order is chronological; text SQLite cannot read becomes NULL, and NULLs sort last in
    // DESC order.
    final String _sql = "SELECT threadId, type, fromM, toM, subject, reference, referenceType, userId, datetime(dateCreated),messageType FROM thread_message WHERE userId=? AND messageType=? ORDER BY datetime(dateCreated) DESC LIMIT? OFFSET ?";
    // Four placeholders, filled by index 1 to 4 in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (messageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    // The Cursor is returned open, and the caller owns it and must close it.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getThreadMessageByReference(String reference, String referenceType,
      String userId) {
    // SELECT * returns the columns in table order, starting with id, so readers index the Cursor
    // by that order.
    final String _sql = "SELECT * FROM thread_message WHERE reference=? AND referenceType=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor isThreadExistsCursor(String threadId, String userId) {
    // SELECT 1 yields one row per match, which is enough for callers that only test whether the
    // count is above zero.
    final String _sql = "SELECT 1 FROM thread_message WHERE threadId=? AND userId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor isThreadReferenceExistsCursor(String reference, String referenceType,
      String userId) {
    // The same presence test as isThreadExistsCursor, keyed on the reference and referenceType
    // pair instead of threadId.
    final String _sql = "SELECT 1 FROM thread_message where reference=? AND referenceType=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }
}
