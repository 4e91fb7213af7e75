/*
 * Stores and reads match media rows in the `media` table of a Room database. Write SQL is prepared
 * once in the constructor, as entity adapters and shared statements. Each write method wraps its
 * work in begin, mark-successful and end, so a failure part way through rolls the whole batch
 * back. Reads either run once on the calling thread or become RxJava Observables through RxRoom,
 * which re-run the query whenever the `media` table changes. Two writes return a Completable, so
 * their SQL runs only when subscribed. Mapping stores booleans as integers 1 or 0 and keeps NULL
 * text columns as null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.multiball.persistence.core.database.entities.Media;
import se.velrivik.livescore.multiball.persistence.core.database.entities.MediaToWithoutHasBeenViewed;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MediaDao_Impl extends MediaDao {
  /**
   * The database behind every transaction here; every adapter and shared statement below is bound
   * to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

  private final EntityDeletionOrUpdateAdapter<Media> __deletionAdapterOfMedia;

  private final EntityDeletionOrUpdateAdapter<MediaToWithoutHasBeenViewed> __updateAdapterOfMediaToWithoutHasBeenViewed;

  private final SharedSQLiteStatement __preparedStmtOfCleanExpired;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsViewed;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose id already exists is replaced whole, including
    // has_been_viewed, which is taken from the entity being written.
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `media` (`id`,`content_type`,`created_at`,`match_id`,`official`,`thumbnail_url`,`title`,`url`,`has_been_viewed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        // Placeholder positions 1 to 9 follow the column list in the query text, so adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        if (value.getContentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentType());
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getMatchId());
        final int _tmp;
        // Booleans are written as 1 or 0, and the readers below treat any nonzero value as true.
        _tmp = value.getOfficial() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasBeenViewed() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // Deletion matches on id alone; the other fields of the Media passed in are ignored.
    this.__deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `media` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // This update writes every column except has_been_viewed, so refreshing a row's content keeps
    // the user's viewed flag. Rows whose id is not in the table are left out, not inserted.
    this.__updateAdapterOfMediaToWithoutHasBeenViewed = new EntityDeletionOrUpdateAdapter<MediaToWithoutHasBeenViewed>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `media` SET `id` = ?,`content_type` = ?,`created_at` = ?,`match_id` = ?,`official` = ?,`thumbnail_url` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaToWithoutHasBeenViewed value) {
        stmt.bindLong(1, value.getId());
        if (value.getContentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentType());
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getMatchId());
        final int _tmp;
        _tmp = value.getOfficial() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        // Position 9 is the WHERE key and repeats the id from position 1, so for id 42 the
        // statement is SET id = 42 ... WHERE id = 42 and the key never moves.
        stmt.bindLong(9, value.getId());
      }
    };
    // Compiled once and reused; callers must pair acquire with release so the single statement is
    // not bound by two callers at once.
    this.__preparedStmtOfCleanExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is inclusive: with a bound value of 1000, rows with created_at 999 or 1000
        // are deleted and 1001 is kept.
        final String _query = "DELETE FROM media WHERE created_at <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsViewed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag whatever its current value; an unknown id changes no rows and raises no
        // error.
        final String _query = "UPDATE media SET has_been_viewed = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertMedia$app(final List<Media> media) {
    // Room's guard is checked before the blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so either every row is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedia.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaWithoutHasBeenViewed$app(
      final List<MediaToWithoutHasBeenViewed> media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element inside the one transaction.
      __updateAdapterOfMediaToWithoutHasBeenViewed.handleMultiple(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.Observable<Integer> observeMediaCountForMatch(final long matchId) {
    final String _sql = "SELECT COUNT(*) FROM media WHERE match_id = ?";
    // The statement is bound once, at call time, and that same match id is reused on every later
    // re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    // RxRoom re-runs the callable after any write that touches the `media` table; false means the
    // query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"media"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even when nothing matches, giving 0 for a match with no media.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits until this callable is garbage-collected, because the observable may
      // re-query any number of times until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Observable<List<Media>> observeMediaForMatch(final long matchId) {
    // Results come newest first by created_at.
    final String _sql = "SELECT * FROM media where match_id = ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    return RxRoom.createObservable(__db, false, new String[] {"media"}, new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not position, so SELECT * order does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
          final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "official");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfHasBeenViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_viewed");
          // Pre-sized to the row count so the list does not regrow while rows are added.
          final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Media _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpMatchId;
            _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
            final boolean _tmpOfficial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOfficial);
            // Any nonzero stored value reads back as true.
            _tmpOfficial = _tmp != 0;
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpHasBeenViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenViewed);
            _tmpHasBeenViewed = _tmp_1 != 0;
            // Arguments follow the Media constructor's parameter order, which is not the order of
            // the lookups above.
            _item = new Media(_tmpId,_tmpContentType,_tmpCreatedAt,_tmpMatchId,_tmpOfficial,_tmpThumbnailUrl,_tmpTitle,_tmpUrl,_tmpHasBeenViewed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Media> getAllMedia() {
    // Runs synchronously on the calling thread with no ORDER BY, so row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "official");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHasBeenViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_viewed");
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Media _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpMatchId;
        _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
        final boolean _tmpOfficial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfficial);
        _tmpOfficial = _tmp != 0;
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpHasBeenViewed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenViewed);
        _tmpHasBeenViewed = _tmp_1 != 0;
        _item = new Media(_tmpId,_tmpContentType,_tmpCreatedAt,_tmpMatchId,_tmpOfficial,_tmpThumbnailUrl,_tmpTitle,_tmpUrl,_tmpHasBeenViewed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are freed even when mapping throws part way.
      _statement.release();
    }
  }

  @Override
  public Completable markMediaAsViewed(final long id) {
    // Nothing runs until subscription, and each new subscription runs the update again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken here and handed back in the finally block below, after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsViewed.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkAsViewed.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insertSingleMedia(final Media media) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs on subscription with the same replace-on-id rule as insertMedia$app, for one row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMedia.insert(media);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void removeMedia(final List<Media> media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id; ids not present are skipped without error.
      __deletionAdapterOfMedia.handleMultiple(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMediaInTransaction(final List<Media> media) {
    // Whatever the parent body does runs inside this transaction, so all of it commits or rolls
    // back as one.
    __db.beginTransaction();
    try {
      super.insertMediaInTransaction(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanExpiredMedia(final long creationTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally, so it
    // returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanExpired.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, creationTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanExpired.release(_stmt);
    }
  }
}
