/*
 * Implements MessageMediaDao against the message_media table. One method inserts a row inside a
 * transaction, and the other loads the first row for a chat id. The constructor builds a reusable
 * insertion adapter whose SQL and binding are defined once, and insertMessageMedia drives it.
 * getMessageMedias binds its argument into a pooled query, maps columns looked up by name into a
 * MessageMediaEntity, and releases the cursor and query afterwards.
 */
package com.dordetor.core.roomdb.entity.messagemedia;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageMediaDao_Impl implements MessageMediaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageMediaEntity> __insertionAdapterOfMessageMediaEntity;

  public MessageMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageMediaEntity = new EntityInsertionAdapter<MessageMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflicting row, such as a repeated primary key, fail the
        // statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `message_media` (`id`,`chatId`,`type`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageMediaEntity value) {
        // Placeholders are numbered from 1 in the column order of the query above. A null field
        // binds SQL NULL rather than being skipped, so the positions never shift.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
  }

  // No type converters are needed, because every column maps to an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertMessageMedia(final MessageMediaEntity messageMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageMediaEntity.insert(messageMediaEntity);
      // Reached only if the insert returned. If it threw, endTransaction runs without this mark
      // and the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageMediaEntity getMessageMedias(final String chatId) {
    final String _sql = "SELECT * FROM message_media WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chatId binds NULL, and chatId = NULL is never true in SQL, so the query then returns
    // no rows and the method returns null.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final MessageMediaEntity _result;
      // Only the first row is mapped. Further rows with the same chatId are ignored, and an empty
      // result gives null.
      if (_cursor.moveToFirst()) {
        _result = new MessageMediaEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _result.setChatId(_tmpChatId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Because these run in finally, the cursor is closed and the pooled query released even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
