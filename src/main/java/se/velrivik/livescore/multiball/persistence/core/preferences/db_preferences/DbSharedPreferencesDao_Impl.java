/*
 * Stores preference entries as rows of db_shared_preferences_record and reads them back, either by
 * file or by file and key. Each row holds a file name, a key, a string value and a type string.
 * Writes use one insert adapter and two delete statements that the constructor builds once and
 * every call shares, and each write runs in its own database transaction. Reads map cursor rows
 * into DbSharedPreferenceRecord objects or value strings. deleteAndInsertRecords runs the parent
 * class's version in one transaction, so whatever it writes commits or rolls back together.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences;

import android.database.Cursor;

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
import java.util.Map;
import java.util.Set;

/**
 * Holds one database handle and three write helpers that are compiled once. Reads build their
 * SELECT on each call from a pooled query object.
 */
public final class DbSharedPreferencesDao_Impl extends DbSharedPreferencesDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter for a whole record. Its SQL is compiled once and reused by every insertRecord
   * call.
   */
  private final EntityInsertionAdapter<DbSharedPreferenceRecord> __insertionAdapterOfDbSharedPreferenceRecord;

  /**
   * Reusable statement that removes every row of one file. Each use is bracketed by acquire and
   * release.
   */
  private final SharedSQLiteStatement __deleteAdapterOfDeleteFile;

  private final SharedSQLiteStatement __deleteAdapterOfDeleteRecord;

  public DbSharedPreferencesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSharedPreferenceRecord = new EntityInsertionAdapter<DbSharedPreferenceRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the id for the database to assign.
        // An id of 5 stays 5, and OR REPLACE removes any existing row that conflicts with the new
        // one before inserting it.
        return "INSERT OR REPLACE INTO `db_shared_preferences_record` (`id`,`file`,`key`,`value`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSharedPreferenceRecord value) {
        // Parameter indexes follow the column order in the INSERT: 1 id, 2 file, 3 key, 4 value, 5
        // type. A string field that is null is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getFile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFile());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    this.__deleteAdapterOfDeleteFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_shared_preferences_record WHERE file = ?";
        return _query;
      }
    };
    this.__deleteAdapterOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_shared_preferences_record WHERE file = ? AND `key` = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * If the parent method throws, setTransactionSuccessful is skipped and endTransaction rolls back
   * every change made since beginTransaction.
   */
  @Override
  public void deleteAndInsertRecords(final String file, final Map<String, ?> map,
      final Set<String> removedKeys) {
    __db.beginTransaction();
    try {
      super.deleteAndInsertRecords(file, map, removedKeys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFile(final String file) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls. It is released in the finally block after
    // the transaction ends so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __deleteAdapterOfDeleteFile.acquire();
    // A null file is bound as SQL NULL. Because "file = NULL" is never true in SQL, that call
    // deletes no rows.
    if (file == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, file);
    }
    __db.beginTransaction();
    try {
      // A file with no rows is not an error; the table is simply left unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapterOfDeleteFile.release(_stmt);
    }
  }

  /**
   * Removes the rows that match both file and key, and does nothing when none match. A null file
   * or key matches no row, because the comparison is "=".
   */
  @Override
  public void deleteRecord(final String file, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAdapterOfDeleteRecord.acquire();
    if (file == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, file);
    }
    if (key == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapterOfDeleteRecord.release(_stmt);
    }
  }

  /**
   * Returns every record of one file, in whatever order the database yields them, since the query
   * sets none. An unknown file gives an empty list, not null.
   */
  @Override
  public List<DbSharedPreferenceRecord> getAllRecordsFromFile(final String file) {
    final String _sql = "SELECT * FROM db_shared_preferences_record WHERE file = ?";
    // Takes a pooled query object with one argument slot. It goes back to the pool in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (file == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, file);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<DbSharedPreferenceRecord> _result = new ArrayList<DbSharedPreferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbSharedPreferenceRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new DbSharedPreferenceRecord(_tmpId,_tmpFile,_tmpKey,_tmpValue,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the value column of every row matching file and key as a list, not as a single string.
   * The list is empty when the key is absent, and an element is null when the stored value is
   * NULL.
   */
  @Override
  public List<String> getRecordFromFile(final String file, final String key) {
    final String _sql = "SELECT value FROM db_shared_preferences_record WHERE file = ? AND `key`= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (file == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, file);
    }
    if (key == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Upserts one record in its own transaction and returns the row id that insertAndReturnId
   * reports for it.
   */
  @Override
  public long insertRecord(final DbSharedPreferenceRecord dbSharedPreferenceRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDbSharedPreferenceRecord.insertAndReturnId(dbSharedPreferenceRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
