/*
 * Stores and reads notification subscriptions in the Room table notification_subscription, where a
 * row is matched by entity id, entity type and notification category and also carries a pending
 * action. The three converter fields turn entity types, categories and pending actions into column
 * strings before binding and back into objects after reading. Every write runs inside its own
 * transaction, either through an entity adapter or through a reusable shared statement that is
 * acquired, bound, executed and released. Every read filters on pending_action and returns an
 * RxJava Observable that re-runs its query each time Room reports a change to
 * notification_subscription.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

import se.velrivik.livescore.domain.notifications.NotificationCategory;
import se.velrivik.livescore.domain.notifications.NotificationEntityType;
import se.velrivik.livescore.multiball.persistence.core.database.converters.NotificationCategoryConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.NotificationEntityTypeConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.PendingNotificationSubscriptionActionConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscription;
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscriptionIdAndTypeHolder;
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction;

/**
 * Implements the abstract DAO with fixed SQL. Each statement binds its placeholders in the order
 * they appear in the SQL text, not in the order of the method parameters.
 */
@SuppressWarnings("unchecked")
public final class NotificationSubscriptionDao_Impl extends NotificationSubscriptionDao {
  /**
   * The single database every adapter, statement and query in this class uses for transactions,
   * statement compilation and change tracking.
   */
  private final RoomDatabase database;

  /**
   * Shared by binding and reading, so a type must convert the same way both ways for a stored row
   * to be found again by the same value.
   */
  private final NotificationEntityTypeConverter entityTypeConverter = new NotificationEntityTypeConverter();

  private final NotificationCategoryConverter categoryConverter = new NotificationCategoryConverter();

  private final PendingNotificationSubscriptionActionConverter pendingActionConverter = new PendingNotificationSubscriptionActionConverter();

  /**
   * INSERT OR REPLACE makes insertion an upsert: a new row that clashes with an existing row on a
   * unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<NotificationSubscription> insertionAdapter;

  /**
   * Matches a row only by entity id, entity type and category, so the pending action of the passed
   * object has no effect on which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationSubscription> deletionAdapter;

  /**
   * Uses the same three key columns as the deletion adapter to find the row to update.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationSubscription> updateAdapter;

  /**
   * Each shared statement is compiled once and then reused by every call to its method; the caller
   * must release it after use.
   */
  private final SharedSQLiteStatement deletePendingActionStatement;

  private final SharedSQLiteStatement updatePendingActionsStatement;

  private final SharedSQLiteStatement updateAllForEntityStatement;

  private final SharedSQLiteStatement updateAllPendingActionsStatement;

  /**
   * All adapters and statements are created here, but SQL is compiled only when they are first
   * used.
   */
  public NotificationSubscriptionDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationSubscription>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders follow the column list, so bind() fills indexes 1 to 4 in that
        // same order.
        return "INSERT OR REPLACE INTO `notification_subscription` (`entity_id`,`entity_type`,`notification_category`,`pending_action`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSubscription value) {
        // The entity id is a primitive long and is always bound. Each converted string may be
        // null, in which case SQL NULL is bound instead.
        stmt.bindLong(1, value.getEntityId());
        final String _tmp = entityTypeConverter.toTable(value.getEntityType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = categoryConverter.toTable(value.getNotificationCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = pendingActionConverter.toTable(value.getPendingAction());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationSubscription>(__db) {
      @Override
      public String createQuery() {
        // In SQL, a comparison with NULL is never true. If a converter returns null for the type
        // or category, this delete therefore matches no row.
        return "DELETE FROM `notification_subscription` WHERE `entity_id` = ? AND `entity_type` = ? AND `notification_category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSubscription value) {
        stmt.bindLong(1, value.getEntityId());
        final String _tmp = entityTypeConverter.toTable(value.getEntityType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = categoryConverter.toTable(value.getNotificationCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationSubscription>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 are the new values and 5 to 7 locate the row. Both groups come from
        // the same object, so the key columns are set to the values they already have. For
        // example, subscription (42, TEAM, GOAL, ADD) updates the row (42, TEAM, GOAL) and in
        // practice changes only its pending_action to ADD.
        return "UPDATE OR ABORT `notification_subscription` SET `entity_id` = ?,`entity_type` = ?,`notification_category` = ?,`pending_action` = ? WHERE `entity_id` = ? AND `entity_type` = ? AND `notification_category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSubscription value) {
        stmt.bindLong(1, value.getEntityId());
        final String _tmp = entityTypeConverter.toTable(value.getEntityType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = categoryConverter.toTable(value.getNotificationCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = pendingActionConverter.toTable(value.getPendingAction());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // These are the WHERE values. They repeat the key from indexes 1 to 3, so an object whose
        // key has no row updates nothing.
        stmt.bindLong(5, value.getEntityId());
        final String _tmp_3 = entityTypeConverter.toTable(value.getEntityType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = categoryConverter.toTable(value.getNotificationCategory());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
      }
    };
    // Deletes every row whose pending action equals the bound value, across all entities and
    // categories.
    this.deletePendingActionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_subscription WHERE pending_action = ?";
        return _query;
      }
    };
    this.updatePendingActionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes before the WHERE placeholder. The target action is therefore
        // bound at index 1 and the source action at index 2.
        final String _query = "UPDATE notification_subscription SET pending_action = ? WHERE pending_action = ?";
        return _query;
      }
    };
    this.updateAllForEntityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notification_subscription SET pending_action = ? WHERE entity_id = ? AND entity_type = ?";
        return _query;
      }
    };
    this.updateAllPendingActionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it rewrites the pending action of every row in the table.
        final String _query = "UPDATE notification_subscription SET pending_action = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written, so the list is stored entirely
   * or not at all.
   */
  @Override
  public void insertNotificationSubscriptions(final List<NotificationSubscription> subscriptions) {
    // Room's guard against running this blocking call inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(subscriptions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes each subscription in turn within one transaction. An item with no matching row deletes
   * nothing and raises no error; the count of deleted rows is discarded.
   */
  @Override
  public void removeNotificationSubscriptions(final List<NotificationSubscription> subscriptions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handleMultiple(subscriptions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes all subscriptions that carry the given pending action, whatever their entity or
   * category.
   */
  @Override
  public void deleteNotificationSubscriptionsWithPendingAction(
      final PendingNotificationSubscriptionAction action) {
    database.assertNotSuspendingTransaction();
    // The statement is shared across calls, so it is bound only after being acquired.
    final SupportSQLiteStatement _stmt = deletePendingActionStatement.acquire();
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(action);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement returns for reuse
      // even when execution throws.
      deletePendingActionStatement.release(_stmt);
    }
  }

  /**
   * UPDATE OR ABORT stops at a constraint violation. The exception leaves this method before
   * setTransactionSuccessful, so updates already made for earlier items in the list are rolled
   * back.
   */
  @Override
  public void updateSubscriptions(final List<NotificationSubscription> subscriptions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(subscriptions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Moves rows from one pending action to another. For example, fromAction ADD and toAction NONE
   * turns every ADD row into NONE and leaves rows with other actions unchanged.
   */
  @Override
  public void updatePendingActions(final PendingNotificationSubscriptionAction fromAction,
      final PendingNotificationSubscriptionAction toAction) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updatePendingActionsStatement.acquire();
    int _argIndex = 1;
    // toAction goes first because its placeholder is the SET value at index 1; fromAction fills
    // the WHERE value at index 2.
    final String _tmp = pendingActionConverter.toTable(toAction);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = pendingActionConverter.toTable(fromAction);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updatePendingActionsStatement.release(_stmt);
    }
  }

  /**
   * Sets one pending action on every category row of a single entity, identified by its id and
   * converted type.
   */
  @Override
  public void updateAllPendingActionsForEntity(
      final PendingNotificationSubscriptionAction pendingAction, final long entityId,
      final NotificationEntityType entityType) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAllForEntityStatement.acquire();
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(pendingAction);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, entityId);
    _argIndex = 3;
    final String _tmp_1 = entityTypeConverter.toTable(entityType);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAllForEntityStatement.release(_stmt);
    }
  }

  /**
   * Overwrites the pending action of every row with the same value.
   */
  @Override
  public void updatePendingActionForAll(
      final PendingNotificationSubscriptionAction pendingAction) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAllPendingActionsStatement.acquire();
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(pendingAction);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAllPendingActionsStatement.release(_stmt);
    }
  }

  /**
   * Lists full subscriptions whose pending action differs from the given one, ordered by the
   * stored entity type string. If the action converts to null, pending_action != NULL is never
   * true and every emission is an empty list.
   */
  @Override
  public Observable<List<NotificationSubscription>> getAllNotificationSubscriptionsExceptForAction(
      final PendingNotificationSubscriptionAction action) {
    final String _sql = "SELECT * FROM notification_subscription WHERE pending_action != ? ORDER BY entity_type";
    // The query is acquired and bound once, when this method is called. The observable then reuses
    // the same bound statement for every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(action);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The false argument runs the callable without a transaction. The table array lists what Room
    // watches, so any write to notification_subscription, including those made by this DAO,
    // triggers a new query and a new list.
    return RxRoom.createObservable(database, false, new String[]{"notification_subscription"}, new Callable<List<NotificationSubscription>>() {
      @Override
      public List<NotificationSubscription> call() throws Exception {
        // Opens a fresh cursor on each run. The finally block below closes it even if a conversion
        // throws partway through the rows.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // SELECT * does not fix the column order, so columns are looked up by name. A missing
          // column throws instead of reading the wrong index.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfNotificationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_category");
          final int _cursorIndexOfPendingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_action");
          // Presizes the list to the row count, so an empty result yields an empty list rather
          // than null.
          final List<NotificationSubscription> _result = new ArrayList<NotificationSubscription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationSubscription _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final NotificationEntityType _tmpEntityType;
            final String _tmp;
            // A SQL NULL is passed to the converter as null rather than read as a string; what the
            // converter returns for null is up to the converter.
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntityType);
            }
            _tmpEntityType = entityTypeConverter.toEntity(_tmp);
            final NotificationCategory _tmpNotificationCategory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotificationCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNotificationCategory);
            }
            _tmpNotificationCategory = categoryConverter.toEntity(_tmp_1);
            final PendingNotificationSubscriptionAction _tmpPendingAction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPendingAction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPendingAction);
            }
            _tmpPendingAction = pendingActionConverter.toEntity(_tmp_2);
            _item = new NotificationSubscription(_tmpEntityId,_tmpEntityType,_tmpNotificationCategory,_tmpPendingAction);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back to Room only when the callable is garbage-collected,
      // because the observable may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one id-and-type pair per distinct entity whose type is in the given list and whose
   * pending action differs from the given one. DISTINCT collapses the several category rows of one
   * entity into one pair.
   */
  @Override
  public Observable<List<NotificationSubscriptionIdAndTypeHolder>> getAllNotificationSubscriptionsInTypesExceptForAction(
      final PendingNotificationSubscriptionAction action, final List<? extends NotificationEntityType> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT entity_id, entity_type FROM notification_subscription WHERE pending_action != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND entity_type IN (");
    // The IN list gets one placeholder per type. For two types the SQL ends in "IN (?,?)" and
    // _argCount is 3: the action is bound at index 1 and the types at 2 and 3. With an empty list,
    // _argCount is 1.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(action);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Types start at index 2 because index 1 is the pending action placeholder written earlier in
    // the SQL.
    _argIndex = 2;
    for (NotificationEntityType _item : types) {
      final String _tmp_1 = entityTypeConverter.toTable(_item);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    return RxRoom.createObservable(database, false, new String[]{"notification_subscription"}, new Callable<List<NotificationSubscriptionIdAndTypeHolder>>() {
      @Override
      public List<NotificationSubscriptionIdAndTypeHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<NotificationSubscriptionIdAndTypeHolder> _result = new ArrayList<NotificationSubscriptionIdAndTypeHolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationSubscriptionIdAndTypeHolder _item;
            final long _tmpId;
            // The SELECT names exactly entity_id then entity_type, so fixed positions 0 and 1 are
            // read instead of looking up column names.
            _tmpId = _cursor.getLong(0);
            final NotificationEntityType _tmpType;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpType = entityTypeConverter.toEntity(_tmp);
            _item = new NotificationSubscriptionIdAndTypeHolder(_tmpId,_tmpType);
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
   * Emits the categories one entity is subscribed to, leaving out rows with the given pending
   * action.
   */
  @Override
  public Observable<List<NotificationCategory>> getNotificationCategoriesForEntityExceptForPendingAction(
      final long entityId, final NotificationEntityType entityType,
      final PendingNotificationSubscriptionAction action) {
    final String _sql = "SELECT notification_category FROM notification_subscription WHERE entity_type = ? AND entity_id = ? AND pending_action != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound in SQL order: entity type at index 1, id at 2 and action at 3, which differs from the
    // order of the method parameters.
    final String _tmp = entityTypeConverter.toTable(entityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, entityId);
    _argIndex = 3;
    final String _tmp_1 = pendingActionConverter.toTable(action);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return RxRoom.createObservable(database, false, new String[]{"notification_subscription"}, new Callable<List<NotificationCategory>>() {
      @Override
      public List<NotificationCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<NotificationCategory> _result = new ArrayList<NotificationCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationCategory _item;
            final String _tmp;
            // Only one column is selected, so each category is read from position 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = categoryConverter.toEntity(_tmp);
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
  public Observable<List<Long>> getAllEntityIdsForTypeExceptForPendingAction(
      final NotificationEntityType entityType,
      final PendingNotificationSubscriptionAction action) {
    // Emits the distinct ids of entities of one type whose rows do not carry the given action. In
    // SQLite, == means the same as =.
    final String _sql = "SELECT DISTINCT entity_id FROM notification_subscription WHERE pending_action != ? AND entity_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(action);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = entityTypeConverter.toTable(entityType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return RxRoom.createObservable(database, false, new String[]{"notification_subscription"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL entity_id is passed on as a null element instead of being read as 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
   * The inverse filter of the "except" queries: only rows whose pending action equals the given
   * one. A null converted action matches no row.
   */
  @Override
  public Observable<List<NotificationSubscription>> getNotificationSubscriptionsByPendingAction(
      final PendingNotificationSubscriptionAction action) {
    final String _sql = "SELECT * FROM notification_subscription WHERE pending_action = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = pendingActionConverter.toTable(action);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createObservable(database, false, new String[]{"notification_subscription"}, new Callable<List<NotificationSubscription>>() {
      @Override
      public List<NotificationSubscription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The same name-based column mapping as the other SELECT * query, so both build
          // NotificationSubscription objects identically.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfNotificationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_category");
          final int _cursorIndexOfPendingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_action");
          final List<NotificationSubscription> _result = new ArrayList<NotificationSubscription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationSubscription _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final NotificationEntityType _tmpEntityType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntityType);
            }
            _tmpEntityType = entityTypeConverter.toEntity(_tmp);
            final NotificationCategory _tmpNotificationCategory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotificationCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNotificationCategory);
            }
            _tmpNotificationCategory = categoryConverter.toEntity(_tmp_1);
            final PendingNotificationSubscriptionAction _tmpPendingAction;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPendingAction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPendingAction);
            }
            _tmpPendingAction = pendingActionConverter.toEntity(_tmp_2);
            _item = new NotificationSubscription(_tmpEntityId,_tmpEntityType,_tmpNotificationCategory,_tmpPendingAction);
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
   * Returns an empty list, so this DAO needs no converter instances supplied by the database; its
   * three converters are created directly in the fields above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
