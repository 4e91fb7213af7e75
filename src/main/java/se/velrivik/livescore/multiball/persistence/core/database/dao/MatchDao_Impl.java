/*
 * Stores and reads followed matches in the followed_match table, whose three columns (id,
 * creation_time, kickoff_at) are bound and read as longs. The bulk insert is a deferred
 * Completable, while the single insert and the delete by id run at once in a transaction on the
 * calling thread. Both queries return observables that re-run and emit whenever followed_match
 * changes.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class MatchDao_Impl implements MatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowedMatch> __insertionAdapterOfFollowedMatch;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFollowedMatchById;

  public MatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowedMatch = new EntityInsertionAdapter<FollowedMatch>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, following a match whose id is already stored overwrites its
        // creation_time and kickoff_at.
        return "INSERT OR REPLACE INTO `followed_match` (`id`,`creation_time`,`kickoff_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedMatch value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreationTime());
        stmt.bindLong(3, value.getKickoffAt());
      }
    };
    this.__preparedStmtOfRemoveFollowedMatchById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM followed_match WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertFollowedMatches(final List<FollowedMatch> matches) {
    // On subscription the whole list is inserted in one transaction, so an exception rolls back
    // every row and reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @SuppressWarnings("unchecked")
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowedMatch.insert(matches);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertFollowedMatch(final FollowedMatch match) {
    // Runs synchronously on the caller's thread, after checking that the caller is not inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowedMatch.insert(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFollowedMatchById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction. It is released in finally, so it
    // returns to reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFollowedMatchById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // If no row has this id, zero rows are deleted and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFollowedMatchById.release(_stmt);
    }
  }

  @Override
  public Observable<List<FollowedMatch>> getFollowedMatchesForDate(final String date) {
    // A null date binds NULL, and kickoff_at = NULL is never true in SQL, so that case always
    // emits an empty list.
    final String _sql = "SELECT * from followed_match WHERE kickoff_at = ?";
    // The date is bound once, here, so every re-run of the observable uses the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    // Emits on subscription and again each time Room reports a change to followed_match.
    return RxRoom.createObservable(__db, false, new String[]{"followed_match"}, new Callable<List<FollowedMatch>>() {
      @Override
      public List<FollowedMatch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");
          final List<FollowedMatch> _result = new ArrayList<FollowedMatch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FollowedMatch _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpKickoffAt;
            _tmpKickoffAt = _cursor.getLong(_cursorIndexOfKickoffAt);
            _item = new FollowedMatch(_tmpId,_tmpCreationTime,_tmpKickoffAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when the callable is garbage-collected, not when the subscription
        // is disposed.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<FollowedMatch>> getAllFollowedMatches() {
    // There is no WHERE or ORDER BY, so every row is returned, in whatever order SQLite yields.
    final String _sql = "SELECT * from followed_match";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"followed_match"}, new Callable<List<FollowedMatch>>() {
      @Override
      public List<FollowedMatch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");
          final List<FollowedMatch> _result = new ArrayList<FollowedMatch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FollowedMatch _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpKickoffAt;
            _tmpKickoffAt = _cursor.getLong(_cursorIndexOfKickoffAt);
            _item = new FollowedMatch(_tmpId,_tmpCreationTime,_tmpKickoffAt);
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

  /**
   * Reports no converters provided from outside, since all three columns map directly to longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
