/*
 * Room-backed storage for chat messages, with each implementation method binding its arguments
 * into SQL over the one database handle given to the constructor. Writes run inside explicit
 * transactions, while the two Cursor-returning reads run without one. The paged read first loads
 * one page of messages and collects their distinct chatIds. It then fills every message's media
 * list with a single IN query through the private relation helper. Finally it rewinds the cursor
 * and pairs each row with its list. The insert adapter and the UPDATE statement are built once in
 * the constructor and reused by every call.
 */
package com.dordetor.core.roomdb.entity.chatmessage;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordetor.core.roomdb.entity.messagemedia.ChatMessageWithMedia;
import com.dordetor.core.roomdb.entity.messagemedia.MessageMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Maps each ChatMessageDao method to SQL on the given database. Every Cursor returned here
 * belongs to the caller, who must close it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  // Every query, insert and transaction in this class goes through this handle.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds one entity's thirteen fields into it on each insert.
  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatTable;

  // The two statements are only described here; Room compiles each one when it is first acquired.
  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a second row with the same chatId fail on the unique index and throw.
        return "INSERT OR ABORT INTO `chat_message` (`id`,`chatId`,`type`,`fromM`,`toM`,`subject`,`reference`,`referenceType`,`body`,`threadId`,`isRead`,`userId`,`dateCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 13 follow the column list in createQuery, so changing the order
      // on one side alone would write values into the wrong columns. A null field is bound as SQL
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        // id is an Integer, so it is widened to long when it is bound.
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
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        if (value.getThreadId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThreadId());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIsRead());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateCreated());
        }
      }
    };
    // One compiled UPDATE is shared across calls; acquire and release must pair.
    this.__preparedStmtOfUpdateChatTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_message SET isRead=? WHERE threadId=? AND userId=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to String or Integer, so no type converter is needed.
    return Collections.emptyList();
  }

  // If the insert throws, for example on a duplicate chatId, setTransactionSuccessful is skipped.
  // endTransaction then rolls back and the exception reaches the caller.
  @Override
  public void insertChatMessage(final ChatMessageEntity chatMessageEntity) {
    // Throws when called from inside a suspending (coroutine) Room transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessageEntity.insert(chatMessageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isRead on every message of one thread for one user. Because threadId=NULL is never true
  // in SQL, a null threadId or userId updates no rows.
  @Override
  public void updateChatTable(final String threadId, final String userId, final String isRead) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement, or a fresh one when another caller already holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatTable.acquire();
    // Placeholders are numbered in query order: isRead comes first, then threadId and userId.
    int _argIndex = 1;
    if (isRead == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isRead);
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
    // The arguments are bound before the transaction starts, so only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateChatTable.release(_stmt);
    }
  }

  // Page arithmetic example: limit 20 with offset 40 skips the 40 newest rows and returns the 41st
  // to 60th newest. A null threadId or userId matches no rows, so the result is an empty list.
  @Override
  public List<ChatMessageWithMedia> getChatMessage0(final String threadId, final String userId,
      final int limit, final int offset) {
    final String _sql = "SELECT * FROM chat_message WHERE threadId=? AND userId=? ORDER BY datetime(dateCreated) DESC LIMIT ? OFFSET ?";
    // The 4 is the number of placeholders in _sql, which the binds below fill in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    // SQLite treats a negative LIMIT as no limit, so limit -1 returns every remaining row.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The messages and their media are read in one transaction, so both come from the same state
    // of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Indexes are looked up once, before either pass; a missing column throws instead of
        // reading the wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfFromM = CursorUtil.getColumnIndexOrThrow(_cursor, "fromM");
        final int _cursorIndexOfToM = CursorUtil.getColumnIndexOrThrow(_cursor, "toM");
        final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
        // First pass: one empty media list per chatId on this page.
        final ArrayMap<String, ArrayList<MessageMediaEntity>> _collectionMessageMedias = new ArrayMap<String, ArrayList<MessageMediaEntity>>();
        // The map key set removes duplicates, so two rows sharing a chatId get one list and one IN
        // placeholder. Rows with a null chatId get no entry.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfChatId);
          if (_tmpKey != null) {
            if (!_collectionMessageMedias.containsKey(_tmpKey)) {
              _collectionMessageMedias.put(_tmpKey, new ArrayList<MessageMediaEntity>());
            }
          }
        }
        // Rewinds to before the first row. Without this the second loop's first moveToNext would
        // return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // One query fills all the lists in place, instead of one media query per message.
        __fetchRelationshipmessageMediaAscomDordetorCoreRoomdbEntityMessagemediaMessageMediaEntity(_collectionMessageMedias);
        // Sized to the page's row count, which is the number of items added below.
        final List<ChatMessageWithMedia> _result = new ArrayList<ChatMessageWithMedia>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChatMessageWithMedia _item;
          final ChatMessageEntity _tmpChatMessage;
          // A message object is built unless all thirteen columns are NULL. In that case the item
          // carries a null chatMessage but still gets a media list.
          if (!(_cursor.isNull(_cursorIndexOfId) &&
              _cursor.isNull(_cursorIndexOfChatId) &&
              _cursor.isNull(_cursorIndexOfType) &&
              _cursor.isNull(_cursorIndexOfFromM) &&
              _cursor.isNull(_cursorIndexOfToM) &&
              _cursor.isNull(_cursorIndexOfSubject) &&
              _cursor.isNull(_cursorIndexOfReference) &&
              _cursor.isNull(_cursorIndexOfReferenceType) &&
              _cursor.isNull(_cursorIndexOfBody) &&
              _cursor.isNull(_cursorIndexOfThreadId) &&
              _cursor.isNull(_cursorIndexOfIsRead) &&
              _cursor.isNull(_cursorIndexOfUserId) &&
              _cursor.isNull(_cursorIndexOfDateCreated))) {
            _tmpChatMessage = new ChatMessageEntity();
            final Integer _tmpId;
            // The isNull check keeps a NULL id as null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _tmpChatMessage.setId(_tmpId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            _tmpChatMessage.setChatId(_tmpChatId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _tmpChatMessage.setType(_tmpType);
            final String _tmpFromM;
            if (_cursor.isNull(_cursorIndexOfFromM)) {
              _tmpFromM = null;
            } else {
              _tmpFromM = _cursor.getString(_cursorIndexOfFromM);
            }
            _tmpChatMessage.setFromM(_tmpFromM);
            final String _tmpToM;
            if (_cursor.isNull(_cursorIndexOfToM)) {
              _tmpToM = null;
            } else {
              _tmpToM = _cursor.getString(_cursorIndexOfToM);
            }
            _tmpChatMessage.setToM(_tmpToM);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _tmpChatMessage.setSubject(_tmpSubject);
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            _tmpChatMessage.setReference(_tmpReference);
            final String _tmpReferenceType;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpReferenceType = null;
            } else {
              _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _tmpChatMessage.setReferenceType(_tmpReferenceType);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _tmpChatMessage.setBody(_tmpBody);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            _tmpChatMessage.setThreadId(_tmpThreadId);
            final String _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getString(_cursorIndexOfIsRead);
            }
            _tmpChatMessage.setIsRead(_tmpIsRead);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _tmpChatMessage.setUserId(_tmpUserId);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _tmpChatMessage.setDateCreated(_tmpDateCreated);
          } else {
            _tmpChatMessage = null;
          }
          ArrayList<MessageMediaEntity> _tmpMessageMediasCollection = null;
          final String _tmpKey_1;
          // The list is looked up by chatId, so rows with equal chatIds share the same list
          // object.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfChatId);
          if (_tmpKey_1 != null) {
            _tmpMessageMediasCollection = _collectionMessageMedias.get(_tmpKey_1);
          } else {
            // A row with a null chatId has no map entry, so it gets its own empty list rather than
            // null.
            _tmpMessageMediasCollection = new ArrayList<MessageMediaEntity>();
          }
          _item = new ChatMessageWithMedia();
          _item.setChatMessage(_tmpChatMessage);
          _item.setMessageMedias(_tmpMessageMediasCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; an exception before this point ends
        // the transaction unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released even on failure. The returned list keeps no
        // reference to either.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Only rows whose isRead is exactly the text 'false' match; NULL or any other text is excluded.
  // datetime() yields NULL for a date it cannot parse, and SQLite sorts NULL first in ascending
  // order, so such rows come first.
  @Override
  public Cursor getUnreadChatMessage(final String threadId, final String userId) {
    final String _sql = "SELECT body FROM chat_message WHERE threadId=? AND userId=? AND isRead='false' ORDER BY datetime(dateCreated) ASC";
    // The 2 is the placeholder count for threadId and userId.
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
    // Returned open; the caller must close it.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  // An empty cursor means no match, and a null chatId or userId always gives an empty one. The
  // caller tests the row count or moveToFirst and then closes the cursor.
  @Override
  public Cursor isChatExists(final String chatId, final String userId) {
    // Only whether a row exists matters, so SELECT 1 reads no column data.
    final String _sql = "SELECT 1 FROM chat_message WHERE chatId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs outside any transaction, unlike the paged read.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  /**
   * Fills each list in the map with the message_media rows whose chatId is the list's key. SQLite
   * takes at most 999 bound values, so a larger map is fetched in chunks.
   */
  private void __fetchRelationshipmessageMediaAscomDordetorCoreRoomdbEntityMessagemediaMessageMediaEntity(
      final ArrayMap<String, ArrayList<MessageMediaEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means there are no chatIds to look up, so no query is run and nothing changes.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // recursiveFetchArrayMap splits an oversized map into chunks of at most MAX_BIND_PARAMETER_CNT
    // keys and calls this method for each chunk. For example, 2500 keys become chunks of 999, 999
    // and 502. Each chunk holds the same list objects, so filling a chunk fills _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipmessageMediaAscomDordetorCoreRoomdbEntityMessagemediaMessageMediaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key; three keys give "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`chatId`,`type`,`image` FROM `message_media` WHERE `chatId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in set iteration order. The rows are matched back by chatId, so that order
    // does not affect the result.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. In that case the method returns with every
      // list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order written into the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfChatId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfImage = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_tmpKey != null) {
          // Rows whose chatId is not a key of the map are skipped.
          final ArrayList<MessageMediaEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MessageMediaEntity _item_1;
            _item_1 = new MessageMediaEntity();
            final Integer _tmpId;
            // Only id is checked for NULL; the string columns are read directly with getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            _item_1.setChatId(_tmpChatId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item_1.setImage(_tmpImage);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed and released in finally, so an exception while mapping does not leak the cursor or
      // the query.
      _cursor.close();
      _stmt.release();
    }
  }
}
