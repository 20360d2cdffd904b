/*
 * Implements NotificationHistoryDao over notification_history. The constructor prepares an
 * insertion adapter and a shared delete statement once, and the insert and delete methods reuse
 * them inside transactions. The list method binds the user id into a pooled query and returns the
 * open cursor, leaving the caller to close it.
 */
package com.dordetor.core.roomdb.entity.notificationhistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationHistoryDao_Impl implements NotificationHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationHistoryEntity> __insertionAdapterOfNotificationHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NotificationHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationHistoryEntity = new EntityInsertionAdapter<NotificationHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the default for a new entity, into NULL, so SQLite
        // assigns the next key. For example, id 0 is stored under a fresh id, while id 7 is
        // inserted as 7 and aborts if 7 already exists.
        return "INSERT OR ABORT INTO `notification_history` (`id`,`title`,`message`,`content`,`userId`,`dateCreated`,`dateCreatedInMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationHistoryEntity value) {
        // id and dateCreatedInMillis are primitives and can't be null, so they are bound without a
        // null check.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateCreated());
        }
        stmt.bindLong(7, value.getDateCreatedInMillis());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows stored with an empty userId are removed for any user, provided the id matches.
        final String _query = "DELETE FROM notification_history WHERE  id=? AND (userId=? OR userId='')";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertStore(final NotificationHistoryEntity notificationHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationHistoryEntity.insert(notificationHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Integer id, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared. Releasing it in the finally block hands it back even when
    // the delete throws, so the next call can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Cursor getNotificationlists(final String userId) {
    final String _sql = "SELECT  * FROM notification_history WHERE userId=? ORDER BY dateCreatedInMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cursor is returned open, and the caller must close it, as
    // NotificationHistoryViewModel.getNotificationlists does after reading it.
    final Cursor _result = __db.query(_statement);
    return _result;
  }
}
