/*
 * Reads and writes news rows in the SQLite table app_news through a Room database. Each write
 * method (insert, update, delete, clear) runs inside its own transaction on the shared database,
 * using SQL statement holders built once in the constructor. Each read method runs a SELECT and
 * turns every cursor row into an AppNews from six columns: is_read is mapped from an integer to a
 * boolean, and SQL NULL becomes Java null. The observe methods hand the app_news table name and a
 * re-runnable query Callable to v0_2, and getSingleAppNews throws EmptyResultSetException when no
 * row matches.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.q_2;
import androidx.room.r_2;
import androidx.room.t0_2;
import androidx.room.v0_2;
import androidx.room.y0_2;

import b2.b_2;
import b2.c_2;

import c2.k_2;

import io.reactivex.a_2;
import io.reactivex.p_2;
import io.reactivex.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.multiball.persistence.core.database.entities.AppNews;

/**
 * Concrete implementation of the abstract AppNewsDao. All SQL text and column bindings live here,
 * while the logic behind insertOnlyNewAppNews stays in the superclass and is only wrapped in a
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppNewsDao_Impl extends AppNewsDao {
  // Shared by every method: transactions are opened on it and every cursor is queried through it.
  private final RoomDatabase database;

  // Holds INSERT OR IGNORE, so SQLite skips a row that breaks a table constraint, such as a
  // duplicate key, instead of failing the whole batch.
  private final r_2<AppNews> insertionAdapter;

  private final q_2<AppNews> deletionAdapter;

  private final q_2<AppNews> updateAdapter;

  private final y0_2 cleanTableStatement;

  // Builds the four statement holders once, each tied to the same database, so later calls reuse
  // them instead of re-creating the SQL.
  public AppNewsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new r_2<AppNews>(database) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `app_news` (`id`,`is_read`,`created_at`,`updated_at`,`html`,`headline`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, AppNews entity) {
        stmt.W(1, entity.getId());
        final int _tmp;
        // is_read is stored as an integer, with true as 1 and false as 0. The readers below treat
        // any non-zero value as true.
        _tmp = entity.isRead() ? 1 : 0;
        stmt.W(2, _tmp);
        // Each nullable field has its own branch, so a missing value is stored as SQL NULL and
        // only present values reach the else branch. The same pattern repeats for positions 4 to
        // 6.
        if (entity.getCreatedAt() == null) {
          stmt.g0(3);
        } else {
          stmt.W(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.g0(4);
        } else {
          stmt.W(4, entity.getUpdatedAt());
        }
        if (entity.getHtml() == null) {
          stmt.g0(5);
        } else {
          stmt.P(5, entity.getHtml());
        }
        if (entity.getHeadline() == null) {
          stmt.g0(6);
        } else {
          stmt.P(6, entity.getHeadline());
        }
      }
    };
    this.deletionAdapter = new q_2<AppNews>(database) {
      @Override
      public String d() {
        return "DELETE FROM `app_news` WHERE `id` = ?";
      }

      @Override
      public void g(k_2 stmt, AppNews entity) {
        // Only the id is bound, and the other fields of the entity are ignored, so an outdated
        // AppNews object still deletes the row with that id.
        stmt.W(1, entity.getId());
      }
    };
    this.updateAdapter = new q_2<AppNews>(database) {
      @Override
      public String d() {
        // With UPDATE OR REPLACE, if the new values collide with another row on a unique
        // constraint, SQLite removes the colliding row instead of aborting the update.
        return "UPDATE OR REPLACE `app_news` SET `id` = ?,`is_read` = ?,`created_at` = ?,`updated_at` = ?,`html` = ?,`headline` = ? WHERE `id` = ?";
      }

      @Override
      public void g(k_2 stmt, AppNews entity) {
        stmt.W(1, entity.getId());
        final int _tmp;
        _tmp = entity.isRead() ? 1 : 0;
        stmt.W(2, _tmp);
        if (entity.getCreatedAt() == null) {
          stmt.g0(3);
        } else {
          stmt.W(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.g0(4);
        } else {
          stmt.W(4, entity.getUpdatedAt());
        }
        if (entity.getHtml() == null) {
          stmt.g0(5);
        } else {
          stmt.P(5, entity.getHtml());
        }
        if (entity.getHeadline() == null) {
          stmt.g0(6);
        } else {
          stmt.P(6, entity.getHeadline());
        }
        // Position 7 is the WHERE id and takes the same value as position 1, so a row keeps its
        // id. For example, an entity with id 42 runs SET id = 42, … WHERE id = 42, and if no row
        // has id 42 nothing changes.
        stmt.W(7, entity.getId());
      }
    };
    this.cleanTableStatement = new y0_2(database) {
      @Override
      public String d() {
        // There is no WHERE clause, so every row of app_news is removed.
        final String _query = "DELETE FROM app_news";
        return _query;
      }
    };
  }

  @Override
  public void insertNews(final List<AppNews> news) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written inside one transaction. An empty list commits a transaction that
      // changes nothing.
      insertionAdapter.h(news);
      // If the adapter throws, this line is skipped and endTransaction in the finally block rolls
      // back, so no part of the list is kept.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertOnlyNewAppNews(final List<AppNews> news) {
    database.beginTransaction();
    try {
      // The superclass logic runs inside the transaction opened here, so its reads and writes
      // commit or roll back together.
      super.insertOnlyNewAppNews(news);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public a_2 updateNews(final List<AppNews> news) {
    // The update body sits in a Callable, so it runs when that Callable is invoked rather than
    // inside updateNews itself. The Void result is always null.
    return a_2.r(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.i(news);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void removeNews(final List<AppNews> news) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each entity is deleted by id within the single transaction, so a failure partway through
      // rolls back the deletions that already ran.
      deletionAdapter.i(news);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in the finally block
    // after endTransaction, so it is returned even when running it throws.
    final k_2 _stmt = cleanTableStatement.a();
    database.beginTransaction();
    try {
      _stmt.l();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      cleanTableStatement.f(_stmt);
    }
  }

  @Override
  public List<AppNews> getAllNews() {
    // A blocking read on the calling thread, with a query that takes no arguments.
    final String _sql = "SELECT * FROM app_news";
    final t0_2 _statement = t0_2.c(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(database, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not
      // depend on the column order that SELECT * returns.
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIsRead = b_2.e(_cursor, "is_read");
      final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updated_at");
      final int _cursorIndexOfHtml = b_2.e(_cursor, "html");
      final int _cursorIndexOfHeadline = b_2.e(_cursor, "headline");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<AppNews> _result = new ArrayList<AppNews>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppNews _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any non-zero integer counts as read, which matches the 1 written for true.
        _tmpIsRead = _tmp != 0;
        final Long _tmpCreatedAt;
        // isNull is checked first because getLong on a NULL column cannot return null. The check
        // keeps an absent timestamp distinct from a real 0.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpHtml;
        if (_cursor.isNull(_cursorIndexOfHtml)) {
          _tmpHtml = null;
        } else {
          _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
        }
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        // The constructor arguments follow the column order used in the bindings: id, is_read,
        // created_at, updated_at, html, headline.
        _item = new AppNews(_tmpId,_tmpIsRead,_tmpCreatedAt,_tmpUpdatedAt,_tmpHtml,_tmpHeadline);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public p_2<List<AppNews>> observeAllNews() {
    final String _sql = "SELECT * FROM app_news";
    final t0_2 _statement = t0_2.c(_sql, 0);
    // The statement is built once outside the Callable and reused on every run. The array names
    // app_news as the table this query reads.
    return v0_2.a(database, false, new String[]{"app_news"}, new Callable<List<AppNews>>() {
      @Override
      public List<AppNews> call() throws Exception {
        // Repeats the mapping from getAllNews, but the statement is not released here because a
        // later run needs it again.
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsRead = b_2.e(_cursor, "is_read");
          final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updated_at");
          final int _cursorIndexOfHtml = b_2.e(_cursor, "html");
          final int _cursorIndexOfHeadline = b_2.e(_cursor, "headline");
          final List<AppNews> _result = new ArrayList<AppNews>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppNews _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpHtml;
            if (_cursor.isNull(_cursorIndexOfHtml)) {
              _tmpHtml = null;
            } else {
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            _item = new AppNews(_tmpId,_tmpIsRead,_tmpCreatedAt,_tmpUpdatedAt,_tmpHtml,_tmpHeadline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this Callable is garbage collected, not after
      // each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public p_2<List<AppNews>> observeAllUnreadNews() {
    // Matches only rows whose is_read holds 0, which is what the writers store for false.
    final String _sql = "SELECT * FROM app_news WHERE is_read = 0";
    final t0_2 _statement = t0_2.c(_sql, 0);
    return v0_2.a(database, false, new String[]{"app_news"}, new Callable<List<AppNews>>() {
      @Override
      public List<AppNews> call() throws Exception {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsRead = b_2.e(_cursor, "is_read");
          final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updated_at");
          final int _cursorIndexOfHtml = b_2.e(_cursor, "html");
          final int _cursorIndexOfHeadline = b_2.e(_cursor, "headline");
          final List<AppNews> _result = new ArrayList<AppNews>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppNews _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpHtml;
            if (_cursor.isNull(_cursorIndexOfHtml)) {
              _tmpHtml = null;
            } else {
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            _item = new AppNews(_tmpId,_tmpIsRead,_tmpCreatedAt,_tmpUpdatedAt,_tmpHtml,_tmpHeadline);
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
  public p_2<List<AppNews>> observeAllNewsAfterDate(final long createdAt) {
    // The bound is inclusive, and rows with a NULL created_at never match because comparing NULL
    // gives no true result. For example, with createdAt 1000, rows at 1000 and 1500 match but a
    // row at 999 does not.
    final String _sql = "SELECT * FROM app_news WHERE created_at >= ?";
    final t0_2 _statement = t0_2.c(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once when this method is called, so every later run of the Callable
    // filters with the same createdAt.
    _statement.W(_argIndex, createdAt);
    return v0_2.a(database, false, new String[]{"app_news"}, new Callable<List<AppNews>>() {
      @Override
      public List<AppNews> call() throws Exception {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsRead = b_2.e(_cursor, "is_read");
          final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updated_at");
          final int _cursorIndexOfHtml = b_2.e(_cursor, "html");
          final int _cursorIndexOfHeadline = b_2.e(_cursor, "headline");
          final List<AppNews> _result = new ArrayList<AppNews>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppNews _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpHtml;
            if (_cursor.isNull(_cursorIndexOfHtml)) {
              _tmpHtml = null;
            } else {
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            _item = new AppNews(_tmpId,_tmpIsRead,_tmpCreatedAt,_tmpUpdatedAt,_tmpHtml,_tmpHeadline);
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
  public p_2<List<AppNews>> observeAllUnreadNewsAfterDate(final long createdAt) {
    // Applies both filters: is_read must be 0 and created_at must be at least the bound, with the
    // same inclusive and NULL rules as observeAllNewsAfterDate.
    final String _sql = "SELECT * FROM app_news WHERE is_read = 0 AND created_at >= ?";
    final t0_2 _statement = t0_2.c(_sql, 1);
    int _argIndex = 1;
    // Bound once at call time, just as in observeAllNewsAfterDate.
    _statement.W(_argIndex, createdAt);
    return v0_2.a(database, false, new String[]{"app_news"}, new Callable<List<AppNews>>() {
      @Override
      public List<AppNews> call() throws Exception {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsRead = b_2.e(_cursor, "is_read");
          final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updated_at");
          final int _cursorIndexOfHtml = b_2.e(_cursor, "html");
          final int _cursorIndexOfHeadline = b_2.e(_cursor, "headline");
          final List<AppNews> _result = new ArrayList<AppNews>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppNews _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpHtml;
            if (_cursor.isNull(_cursorIndexOfHtml)) {
              _tmpHtml = null;
            } else {
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            _item = new AppNews(_tmpId,_tmpIsRead,_tmpCreatedAt,_tmpUpdatedAt,_tmpHtml,_tmpHeadline);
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
  public y_2<AppNews> getSingleAppNews(final long id) {
    final String _sql = "SELECT * FROM app_news WHERE id = ?";
    // The id is bound into the statement here, before the Callable is created.
    final t0_2 _statement = t0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, id);
    return v0_2.c(new Callable<AppNews>() {
      @Override
      public AppNews call() throws Exception {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsRead = b_2.e(_cursor, "is_read");
          final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = b_2.e(_cursor, "updated_at");
          final int _cursorIndexOfHtml = b_2.e(_cursor, "html");
          final int _cursorIndexOfHeadline = b_2.e(_cursor, "headline");
          final AppNews _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpHtml;
            if (_cursor.isNull(_cursorIndexOfHtml)) {
              _tmpHtml = null;
            } else {
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            _result = new AppNews(_tmpId,_tmpIsRead,_tmpCreatedAt,_tmpUpdatedAt,_tmpHtml,_tmpHeadline);
          } else {
            // Setting null here routes the no-row case into the check below.
            _result = null;
          }
          // When no row matches, this throws EmptyResultSetException with the query in its message
          // instead of returning null, so callers must handle that exception for a missing id.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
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

  // Returns an empty list because every column maps to long, int or String, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
