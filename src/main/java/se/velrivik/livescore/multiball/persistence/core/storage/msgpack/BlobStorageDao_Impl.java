/*
 * Stores byte-array values as rows of blob_storage_table, each with a file name, a key and a blob.
 * It works like the preference store, with no type column, and uses bindBlob and getBlob for the
 * value. The constructor builds one insert adapter and two delete statements once, and each write
 * call runs in its own transaction. Reads come in three forms: all rows of a file, the first row
 * for a file and key, and an RxJava Observable that reruns the file-and-key query whenever
 * blob_storage_table changes.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.msgpack;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BlobStorageDao_Impl extends BlobStorageDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter compiled once and reused by every insertRecord call.
   */
  private final EntityInsertionAdapter<BlobStorageTable> __insertionAdapterOfBlobStorageTable;

  private final SharedSQLiteStatement __deleteAdapterOfDeleteFile;

  private final SharedSQLiteStatement __deleteAdapterOfDeleteRecord;

  public BlobStorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlobStorageTable = new EntityInsertionAdapter<BlobStorageTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the id. An id of 7 is kept, and OR
        // REPLACE removes any conflicting existing row first.
        return "INSERT OR REPLACE INTO `blob_storage_table` (`id`,`file`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlobStorageTable value) {
        // Parameter order is 1 id, 2 file, 3 key, 4 value. A null byte array is stored as SQL
        // NULL, not as an empty blob.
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
          stmt.bindBlob(4, value.getValue());
        }
      }
    };
    this.__deleteAdapterOfDeleteFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blob_storage_table WHERE file = ?";
        return _query;
      }
    };
    this.__deleteAdapterOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blob_storage_table WHERE file = ? AND `key` = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes every row of one file inside a transaction. A null file is bound as NULL and so
   * matches no row.
   */
  @Override
  public void deleteFile(final String file) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAdapterOfDeleteFile.acquire();
    if (file == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, file);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAdapterOfDeleteFile.release(_stmt);
    }
  }

  /**
   * Deletes only the rows that match both file and key. The shared statement is released after
   * endTransaction so the next call can reuse it.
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
   * Returns all rows of one file, in an order the query does not set. An unknown file gives an
   * empty list.
   */
  @Override
  public List<BlobStorageTable> getAllRecordsFromFile(final String file) {
    final String _sql = "SELECT * FROM blob_storage_table WHERE file = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (file == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, file);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name before iterating, so a schema without one of them throws at
      // once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<BlobStorageTable> _result = new ArrayList<BlobStorageTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlobStorageTable _item;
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
        // The value column is read as raw bytes. A NULL value gives a null array, not an empty
        // one.
        final byte[] _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getBlob(_cursorIndexOfValue);
        }
        _item = new BlobStorageTable(_tmpId,_tmpFile,_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the first matching row, and null when no row matches, so callers must check for
   * null. If several rows share a file and key, the query does not fix which one comes back.
   */
  @Override
  public BlobStorageTable getRecordFromFile(final String file, final String key) {
    final String _sql = "SELECT * FROM blob_storage_table WHERE file = ? AND `key`= ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final BlobStorageTable _result;
      if (_cursor.moveToFirst()) {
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
        final byte[] _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getBlob(_cursorIndexOfValue);
        }
        _result = new BlobStorageTable(_tmpId,_tmpFile,_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Upserts one row in its own transaction and returns the row id that insertAndReturnId reports.
   */
  @Override
  public long insertRecord(final BlobStorageTable blobTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBlobStorageTable.insertAndReturnId(blobTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Arguments are bound once, here, rather than on each emission, so every rerun of the query uses
   * the same file and key.
   */
  @Override
  public Observable<List<BlobStorageTable>> observeChanges(final String file, final String key) {
    final String _sql = "SELECT * FROM blob_storage_table WHERE file = ? AND `key`= ?";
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
    // The table list names the table whose changes trigger a rerun, and false means the query is
    // not wrapped in a transaction. Any change to blob_storage_table runs call again and emits a
    // fresh list, even a change to another file or key.
    return RxRoom.createObservable(__db, false, new String[]{"blob_storage_table"}, new Callable<List<BlobStorageTable>>() {
      // The query is reused on every change, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BlobStorageTable> call() throws Exception {
        // call may run many times, so only the cursor is closed here. The pooled query object is
        // kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list has one entry per matching row, so when the key is absent an empty list is
          // emitted rather than nothing.
          final List<BlobStorageTable> _result = new ArrayList<BlobStorageTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlobStorageTable _item;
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
            final byte[] _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getBlob(_cursorIndexOfValue);
            }
            _item = new BlobStorageTable(_tmpId,_tmpFile,_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
