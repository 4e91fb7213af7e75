/*
 * Stores and reads notification rows in the SQLite table notification_entity through Room. The
 * constructor builds three write statements: an insert-or-replace, a delete keyed on id and type,
 * and a delete of every row. Each write method runs its statement in its own transaction. Enum and
 * list fields pass through the three converter fields both when written and when read back. Query
 * methods bind their arguments at call time and return RxJava streams that run the SQL on
 * subscription; the Observables re-run when the table changes, while the Maybe and Single run once
 * per subscription.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.domain.notifications.NotificationEntityType;
import se.velrivik.livescore.domain.notifications.NotificationStatus;
import se.velrivik.livescore.domain.notifications.RelatedEntity;
import se.velrivik.livescore.multiball.persistence.core.database.converters.NotificationEntityTypeConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.NotificationStatusConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.RelatedEntitiesConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationEntity;

/**
 * Every field is final and fixed at construction; all methods share the converters and the
 * prepared write statements.
 */
public final class NotificationEntityDao_Impl implements NotificationEntityDao {
  /**
   * Used for transactions, for cursor queries, and for the change tracking behind the Observable
   * results.
   */
  private final RoomDatabase database;

  /**
   * Writes one or many entities with the INSERT OR REPLACE built in the constructor, binding
   * columns in the order id, type, name, status, related_entities, icon_url.
   */
  private final EntityInsertionAdapter<NotificationEntity> insertionAdapter;

  /**
   * Converts NotificationEntityType to and from the text in the type column; the insert, the
   * delete and every query use it, so written and queried values share one form.
   */
  private final NotificationEntityTypeConverter notificationEntityTypeConverter = new NotificationEntityTypeConverter();

  /**
   * Converts NotificationStatus to and from the status column text; used when binding inserts,
   * when reading rows, and when binding the status filter.
   */
  private final NotificationStatusConverter notificationStatusConverter = new NotificationStatusConverter();

  /**
   * Turns the related entity list into one string for the related_entities column, and back again
   * when rows are read.
   */
  private final RelatedEntitiesConverter relatedEntitiesConverter = new RelatedEntitiesConverter();

  /**
   * Deletes the row matching both id and type of the given entity; the entity's other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationEntity> deletionAdapter;

  /**
   * Reusable statement that empties the table; acquired and released around each use in
   * removeAllNotificationEntities.
   */
  private final SharedSQLiteStatement clearAllStatement;

  /**
   * The SQL is fixed here, so a schema change must update these column lists together with the
   * column reads in the query methods.
   */
  public NotificationEntityDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of raising
        // a constraint error, so inserting the same notification twice updates it. Placeholder
        // order must match the bind indices below.
        return "INSERT OR REPLACE INTO `notification_entity` (`id`,`type`,`name`,`status`,`related_entities`,`icon_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEntity value) {
        // Indices start at 1. The id is a primitive long and is always bound, while every other
        // column is bound as NULL when its value or converted string is null.
        statement.bindLong(1, value.getId());
        // The type is stored as converter text, not as the enum itself; a null from the converter
        // becomes SQL NULL.
        final String _tmp = notificationEntityTypeConverter.toTable(value.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final String _tmp_1 = notificationStatusConverter.toTable(value.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // The whole list is written as one string column; a null string leaves related_entities
        // NULL.
        final String _tmp_2 = relatedEntitiesConverter.convertToString(value.getRelatedEntities());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIconUrl());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationEntity>(database) {
      @Override
      public String createQuery() {
        // Both id and type must match, so two notifications that share an id but differ in type
        // are deleted separately. A type that converts to null binds NULL, and because NULL = NULL
        // is not true in SQL, such an entity deletes nothing.
        return "DELETE FROM `notification_entity` WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEntity value) {
        // Only id and type are bound; name, status and the other fields of the passed entity do
        // not affect which row is removed.
        statement.bindLong(1, value.getId());
        final String _tmp = notificationEntityTypeConverter.toTable(value.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // A shared statement lets this delete be compiled once and reused across calls.
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM notification_entity";
        return _query;
      }
    };
  }

  /**
   * The converters used here are created in the field initialisers, so this reports no extra
   * converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertNotificationEntity(final NotificationEntity notificationEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // no partial write remains.
    database.beginTransaction();
    try {
      insertionAdapter.insert(notificationEntity);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run; otherwise it rolls
      // back.
      database.endTransaction();
    }
  }

  @Override
  public void insertNotificationEntities(final List<NotificationEntity> notificationEntities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities are inserted in one transaction, so if any row fails, the rows already
      // written in this call are rolled back too. An empty list commits with no change.
      insertionAdapter.insert(notificationEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void removeNotificationEntity(final NotificationEntity notificationEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Issues the delete for the entity's id and type; a missing row is not an error.
      deletionAdapter.handle(notificationEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void removeNotificationEntities(final List<NotificationEntity> notificationEntities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs one delete per entity inside a single transaction, so the list is removed completely
      // or not at all.
      deletionAdapter.handleMultiple(notificationEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void removeAllNotificationEntities() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the finally block, so the
    // shared compiled statement returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes every row. The Observables from the observe methods below re-run after this change
      // to the table.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAllStatement.release(_stmt);
    }
  }

  @Override
  public Observable<List<NotificationEntity>> observeAllNotificationEntities() {
    // Rows are ordered by the stored type text, so entities of the same type come out together;
    // this SQL does not set the order within one type.
    final String _sql = "SELECT * FROM notification_entity ORDER BY type";
    // Taken from Room's pool once per call to this method and reused by every re-run of the
    // callable, which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the query result on subscription and again whenever notification_entity changes; the
    // false flag runs the query outside a transaction.
    return RxRoom.createObservable(database, false, new String[]{"notification_entity"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        // The query runs again on each re-run, so each emission is a new list reflecting the table
        // at that moment.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indices are looked up once per query rather than once per row; a missing column throws
          // instead of reading the wrong one.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _columnIndexOfRelatedEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "related_entities");
          final int _columnIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // Capacity is set to the row count; an empty table gives an empty list rather than null.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            // The id is read without a null check because the entity field is a primitive long.
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final NotificationEntityType _tmpType;
            final String _tmp;
            // A NULL column is passed to the converter as null instead of being read with
            // getString; what the converter returns for null decides the entity's value.
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_columnIndexOfType);
            }
            _tmpType = notificationEntityTypeConverter.toEntity(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName);
            }
            final NotificationStatus _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfStatus);
            }
            _tmpStatus = notificationStatusConverter.toEntity(_tmp_1);
            final List<RelatedEntity> _tmpRelatedEntities;
            final String _tmp_2;
            if (_cursor.isNull(_columnIndexOfRelatedEntities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfRelatedEntities);
            }
            // Parses the whole related list from the one stored string.
            _tmpRelatedEntities = relatedEntitiesConverter.convertFromString(_tmp_2);
            final String _tmpIconUrl;
            if (_cursor.isNull(_columnIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_columnIndexOfIconUrl);
            }
            // Constructor arguments follow the column order id, type, name, status, related
            // entities, icon URL.
            _item = new NotificationEntity(_tmpId,_tmpType,_tmpName,_tmpStatus,_tmpRelatedEntities,_tmpIconUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception from a converter or the constructor does not leak
          // the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected, since until then the
        // Observable may re-run this same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<NotificationEntity>> observeNotificationEntitiesWithType(
      final NotificationEntityType type) {
    // Filters by one type with no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM notification_entity WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound when the method is called, not at subscription. A type that converts
    // to null binds NULL, and because NULL never equals anything in SQL, the list is always empty.
    final String _tmp = notificationEntityTypeConverter.toTable(type);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Re-runs on every change to notification_entity, including changes to rows of other types, so
    // it may emit an unchanged list.
    return RxRoom.createObservable(database, false, new String[]{"notification_entity"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        // Uses the same row-to-entity mapping as observeAllNotificationEntities.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _columnIndexOfRelatedEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "related_entities");
          final int _columnIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final NotificationEntityType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType);
            }
            _tmpType = notificationEntityTypeConverter.toEntity(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName);
            }
            final NotificationStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfStatus);
            }
            _tmpStatus = notificationStatusConverter.toEntity(_tmp_2);
            final List<RelatedEntity> _tmpRelatedEntities;
            final String _tmp_3;
            if (_cursor.isNull(_columnIndexOfRelatedEntities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfRelatedEntities);
            }
            _tmpRelatedEntities = relatedEntitiesConverter.convertFromString(_tmp_3);
            final String _tmpIconUrl;
            if (_cursor.isNull(_columnIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_columnIndexOfIconUrl);
            }
            _item = new NotificationEntity(_tmpId,_tmpType,_tmpName,_tmpStatus,_tmpRelatedEntities,_tmpIconUrl);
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
  public Observable<List<NotificationEntity>> observeNotificationEntities(final long id,
      final NotificationEntityType type) {
    // Matches on id and type together, the same pair the delete statement uses, and returns every
    // row with that pair as a list.
    final String _sql = "SELECT * FROM notification_entity WHERE id = ? AND type = ?";
    // Sized for two bind arguments, which are filled in below in placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    final String _tmp = notificationEntityTypeConverter.toTable(type);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    // Emits an empty list, not nothing, when no row matches, and emits again after later inserts
    // or deletes on the table.
    return RxRoom.createObservable(database, false, new String[]{"notification_entity"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _columnIndexOfRelatedEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "related_entities");
          final int _columnIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final NotificationEntityType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType);
            }
            _tmpType = notificationEntityTypeConverter.toEntity(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName);
            }
            final NotificationStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfStatus);
            }
            _tmpStatus = notificationStatusConverter.toEntity(_tmp_2);
            final List<RelatedEntity> _tmpRelatedEntities;
            final String _tmp_3;
            if (_cursor.isNull(_columnIndexOfRelatedEntities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfRelatedEntities);
            }
            _tmpRelatedEntities = relatedEntitiesConverter.convertFromString(_tmp_3);
            final String _tmpIconUrl;
            if (_cursor.isNull(_columnIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_columnIndexOfIconUrl);
            }
            _item = new NotificationEntity(_tmpId,_tmpType,_tmpName,_tmpStatus,_tmpRelatedEntities,_tmpIconUrl);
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
  public Maybe<NotificationEntity> getNotificationEntity(final long id,
      final NotificationEntityType type) {
    // Uses the same filter as observeNotificationEntities but is evaluated once per subscription
    // rather than tracked.
    final String _sql = "SELECT * FROM notification_entity WHERE id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    final String _tmp = notificationEntityTypeConverter.toTable(type);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    // Maybe.fromCallable completes without a value when the callable returns null, so a missing
    // row reaches subscribers as an empty completion, not an error. Each subscription runs the
    // query again.
    return Maybe.fromCallable(new Callable<NotificationEntity>() {
      @Override
      public NotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _columnIndexOfRelatedEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "related_entities");
          final int _columnIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final NotificationEntity _result;
          // Only the first matching row is mapped; any further rows with the same id and type are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final NotificationEntityType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType);
            }
            _tmpType = notificationEntityTypeConverter.toEntity(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName);
            }
            final NotificationStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfStatus);
            }
            _tmpStatus = notificationStatusConverter.toEntity(_tmp_2);
            final List<RelatedEntity> _tmpRelatedEntities;
            final String _tmp_3;
            if (_cursor.isNull(_columnIndexOfRelatedEntities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfRelatedEntities);
            }
            _tmpRelatedEntities = relatedEntitiesConverter.convertFromString(_tmp_3);
            final String _tmpIconUrl;
            if (_cursor.isNull(_columnIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_columnIndexOfIconUrl);
            }
            _result = new NotificationEntity(_tmpId,_tmpType,_tmpName,_tmpStatus,_tmpRelatedEntities,_tmpIconUrl);
          } else {
            // This null becomes the Maybe's empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only once the callable is collected, since every subscription reuses this bound
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<NotificationEntity>> getNotificationEntitiesWithStatus(
      final NotificationStatus status) {
    // Filters by status with no ORDER BY, and the result is not tracked for later changes.
    final String _sql = "SELECT * FROM notification_entity WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The status is bound at call time; a status that converts to null binds NULL and matches no
    // row.
    final String _tmp = notificationStatusConverter.toTable(status);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Runs the query once per subscription and emits the whole list; an empty result is an empty
    // list, not an error.
    return RxRoom.createSingle(new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _columnIndexOfRelatedEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "related_entities");
          final int _columnIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final NotificationEntityType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType);
            }
            _tmpType = notificationEntityTypeConverter.toEntity(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_columnIndexOfName);
            }
            final NotificationStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfStatus);
            }
            _tmpStatus = notificationStatusConverter.toEntity(_tmp_2);
            final List<RelatedEntity> _tmpRelatedEntities;
            final String _tmp_3;
            if (_cursor.isNull(_columnIndexOfRelatedEntities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfRelatedEntities);
            }
            _tmpRelatedEntities = relatedEntitiesConverter.convertFromString(_tmp_3);
            final String _tmpIconUrl;
            if (_cursor.isNull(_columnIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_columnIndexOfIconUrl);
            }
            _item = new NotificationEntity(_tmpId,_tmpType,_tmpName,_tmpStatus,_tmpRelatedEntities,_tmpIconUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound statement serves every subscription, so it returns to the pool only when
        // the callable is collected.
        _statement.release();
      }
    });
  }
}
