/*
 * Stores and queries recent search keywords in the Room table recent_searched_keyword. The
 * constructor builds the write helpers once, and the write methods reuse them. Each write binds
 * its arguments and then runs inside its own transaction, which is ended in finally. Reads come
 * back in one of three forms: a LiveData that reruns a full-table query whenever the table
 * changes, a fully read list, or a raw Cursor that the caller must close. Every query that takes a
 * userId also matches rows whose userId is empty, so those rows count for any user.
 */
package com.dordetor.core.roomdb.entity.recentsearchkeyword;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and four reusable write helpers. All five fields are final and set in
 * the constructor, so one instance serves every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchedKeywordDao_Impl implements RecentSearchedKeywordDao {
  // Database used by every method: it provides transactions, the invalidation tracker behind
  // getKeyword, and raw query execution.
  private final RoomDatabase __db;

  // With INSERT OR REPLACE, an entity whose keywordId already exists replaces that row. A null
  // keywordId lets SQLite assign a new id.
  private final EntityInsertionAdapter<RecentSearchedKeywordEntity> __insertionAdapterOfRecentSearchedKeywordEntity;

  // Rewrites all six columns of the row whose keywordId matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<RecentSearchedKeywordEntity> __updateAdapterOfRecentSearchedKeywordEntity;

  // A shared statement is compiled once and handed out through acquire and release, so each caller
  // must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDateCreatedInMillisById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKeyword;

  // Only builds the helpers; no SQL runs until a method uses them.
  public RecentSearchedKeywordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchedKeywordEntity = new EntityInsertionAdapter<RecentSearchedKeywordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_searched_keyword` (`keywordId`,`keyword`,`searchCount`,`userId`,`dateCreated`,`dateCreatedInMillis`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchedKeywordEntity value) {
        // Null wrapper values are bound as SQL NULL because bindLong and bindString need a present
        // value. Positions 1 to 6 follow the column list in the INSERT text.
        if (value.getKeywordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKeywordId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        if (value.getSearchCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSearchCount());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateCreated());
        }
        if (value.getDateCreatedInMillis() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateCreatedInMillis());
        }
      }
    };
    this.__updateAdapterOfRecentSearchedKeywordEntity = new EntityDeletionOrUpdateAdapter<RecentSearchedKeywordEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation and undoes only this statement's
        // changes.
        return "UPDATE OR ABORT `recent_searched_keyword` SET `keywordId` = ?,`keyword` = ?,`searchCount` = ?,`userId` = ?,`dateCreated` = ?,`dateCreatedInMillis` = ? WHERE `keywordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchedKeywordEntity value) {
        if (value.getKeywordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKeywordId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        if (value.getSearchCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSearchCount());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateCreated());
        }
        if (value.getDateCreatedInMillis() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateCreatedInMillis());
        }
        // Position 7 feeds the WHERE clause and repeats the id bound at position 1, so an update
        // never moves a row to another id. A null id gives keywordId = NULL, which matches no row.
        if (value.getKeywordId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getKeywordId());
        }
      }
    };
    this.__preparedStmtOfUpdateDateCreatedInMillisById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recent_searched_keyword SET dateCreatedInMillis =? WHERE keywordId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllKeyword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the given user's rows and also rows with an empty userId. With a null argument,
        // userId=NULL is never true in SQL, so only the empty-userId rows are deleted.
        final String _query = "DELETE FROM recent_searched_keyword WHERE (userId=? OR userId='')";
        return _query;
      }
    };
  }

  @Override
  public void insertKeyword(final RecentSearchedKeywordEntity recentSearchedKeyword) {
    // Throws if a suspending transaction is open, before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; otherwise
      // endTransaction in finally rolls the insert back.
      __insertionAdapterOfRecentSearchedKeywordEntity.insert(recentSearchedKeyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTable(final RecentSearchedKeywordEntity recentSearchedKeyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once. An entity whose id matches no row changes nothing and raises
      // no error.
      __updateAdapterOfRecentSearchedKeywordEntity.handle(recentSearchedKeyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDateCreatedInMillisById(final Long dateCreatedInMillis, final Integer keywordId) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared. It is released in finally, after endTransaction, so later
    // calls can reuse it even when this update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDateCreatedInMillisById.acquire();
    // Position 1 is the new millis value and position 2 the keywordId in WHERE; a null keywordId
    // updates no row.
    int _argIndex = 1;
    if (dateCreatedInMillis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, dateCreatedInMillis);
    }
    _argIndex = 2;
    if (keywordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, keywordId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDateCreatedInMillisById.release(_stmt);
    }
  }

  @Override
  public void deleteAllKeyword(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKeyword.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllKeyword.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecentSearchedKeywordEntity>> getKeyword() {
    final String _sql = "SELECT * FROM recent_searched_keyword";
    // A pooled query with zero arguments. It is kept for the whole life of the LiveData and
    // released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable reruns each time recent_searched_keyword is invalidated, so observers get a
    // fresh full list after every write to that table. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_searched_keyword"}, false, new Callable<List<RecentSearchedKeywordEntity>>() {
      @Override
      public List<RecentSearchedKeywordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfKeywordId = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordId");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCount");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateCreatedInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreatedInMillis");
          // An empty table yields an empty list, not null.
          final List<RecentSearchedKeywordEntity> _result = new ArrayList<RecentSearchedKeywordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentSearchedKeywordEntity _item;
            _item = new RecentSearchedKeywordEntity();
            final Integer _tmpKeywordId;
            // isNull is checked first because a cursor reads SQL NULL as 0 through getInt, which
            // would look like a real id.
            if (_cursor.isNull(_cursorIndexOfKeywordId)) {
              _tmpKeywordId = null;
            } else {
              _tmpKeywordId = _cursor.getInt(_cursorIndexOfKeywordId);
            }
            _item.setKeywordId(_tmpKeywordId);
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            _item.setKeyword(_tmpKeyword);
            final Integer _tmpSearchCount;
            if (_cursor.isNull(_cursorIndexOfSearchCount)) {
              _tmpSearchCount = null;
            } else {
              _tmpSearchCount = _cursor.getInt(_cursorIndexOfSearchCount);
            }
            _item.setSearchCount(_tmpSearchCount);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _item.setDateCreated(_tmpDateCreated);
            final Long _tmpDateCreatedInMillis;
            if (_cursor.isNull(_cursorIndexOfDateCreatedInMillis)) {
              _tmpDateCreatedInMillis = null;
            } else {
              _tmpDateCreatedInMillis = _cursor.getLong(_cursorIndexOfDateCreatedInMillis);
            }
            _item.setDateCreatedInMillis(_tmpDateCreatedInMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when this Callable is garbage collected. The query cannot be
      // released after one run, because later invalidations run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Cursor getSuggestionsCursor(final String searching, final String userId) {
    // The caller supplies any wildcards in the pattern, and SQLite LIKE ignores ASCII case by
    // default. GROUP BY collapses duplicate keyword text to one row each, ordered by
    // dateCreatedInMillis descending.
    final String _sql = "SELECT  keywordId, keyword, dateCreated FROM recent_searched_keyword WHERE keyword LIKE ? AND (userId=? OR userId='')GROUP BY keyword ORDER BY dateCreatedInMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searching == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searching);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The open Cursor is handed to the caller, who must close it.
    return __db.query(_statement);
  }

  @Override
  public Cursor getExistKeyword(final String keyword, final String userId) {
    // SELECT * returns columns in table order: keywordId, keyword, searchCount, userId,
    // dateCreated, dateCreatedInMillis. Callers can therefore read columns by position.
    final String _sql = "SELECT  * FROM recent_searched_keyword WHERE keyword =? AND (userId=? OR userId='')";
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
    return __db.query(_statement);
  }

  @Override
  public Cursor getKeywordExist(final String keyword, final String userId) {
    // SELECT 1 returns one empty-valued row per match, so only the row count carries meaning.
    final String _sql = "SELECT 1 FROM recent_searched_keyword WHERE keyword=? AND (userId=? OR userId='')";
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
    return __db.query(_statement);
  }

  @Override
  public Cursor getTrimKeywordExist(final String keyword, final String userId) {
    // The stored side is lowercased and has spaces removed; for example, stored 'New York'
    // compares as 'newyork'. The argument must already be normalised the same way. Only the space
    // character is stripped here, not tabs or newlines.
    final String _sql = "SELECT 1 FROM recent_searched_keyword WHERE REPLACE(lower(keyword),' ','')= ? AND (userId=? OR userId='') ";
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
    return __db.query(_statement);
  }

  @Override
  public List<DateCreatedTuple> getAllDateCreatedWithoutMillis() {
    // Selects the rows still lacking millis, which the ViewModel migration then fills in.
    final String _sql = "SELECT keywordId, dateCreated FROM recent_searched_keyword WHERE dateCreatedInMillis IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Cursor-returning methods, this one reads every row itself, then closes the cursor
    // and releases the statement in finally.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DateCreatedTuple> _result = new ArrayList<DateCreatedTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DateCreatedTuple _item;
        _item = new DateCreatedTuple();
        final Integer _tmpKeywordId;
        // Columns are read by position: 0 is keywordId and 1 is dateCreated, in the order of the
        // SELECT list.
        if (_cursor.isNull(0)) {
          _tmpKeywordId = null;
        } else {
          _tmpKeywordId = _cursor.getInt(0);
        }
        _item.setKeywordId(_tmpKeywordId);
        final String _tmpDateCreated;
        if (_cursor.isNull(1)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(1);
        }
        _item.setDateCreated(_tmpDateCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to Integer, Long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
