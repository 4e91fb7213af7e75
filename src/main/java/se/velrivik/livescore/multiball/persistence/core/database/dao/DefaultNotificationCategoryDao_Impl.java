/*
 * Stores and reads the one-column `default_notification_category` table of notification categories
 * through Room. Every category passes through NotificationCategoryConverter: toTable turns it into
 * the text bound to the `category` column on insert and delete, and toEntity turns that text back
 * into a category on read. Writes run inside a database transaction, so a list is stored or
 * removed as one unit. The two blocking writes run on the caller's thread, while the Completable
 * insert and the Single and Observable reads do no work until subscribed.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.domain.notifications.NotificationCategory;
import se.velrivik.livescore.multiball.persistence.core.database.converters.NotificationCategoryConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.DefaultNotificationCategory;

public final class DefaultNotificationCategoryDao_Impl extends DefaultNotificationCategoryDao {
  /**
   * Database that every statement, transaction and change notification in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing key is overwritten instead of
   * failing the insert.
   */
  private final EntityInsertionAdapter<DefaultNotificationCategory> __insertionAdapterOfDefaultNotificationCategory;

  /**
   * One instance serves the insert, delete and read paths, so a category is written and read back
   * in the same text form.
   */
  private final NotificationCategoryConverter __notificationCategoryConverter = new NotificationCategoryConverter();

  /**
   * Deletes by comparing the converted `category` text, so a row is removed only when its stored
   * text equals what toTable returns now.
   */
  private final EntityDeletionOrUpdateAdapter<DefaultNotificationCategory> __deletionAdapterOfDefaultNotificationCategory;

  public DefaultNotificationCategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultNotificationCategory = new EntityInsertionAdapter<DefaultNotificationCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `default_notification_category` (`category`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DefaultNotificationCategory entity) {
        // When the converter returns null the parameter is bound as SQL NULL.
        final String _tmp = __notificationCategoryConverter.toTable(entity.getCategory());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDefaultNotificationCategory = new EntityDeletionOrUpdateAdapter<DefaultNotificationCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `default_notification_category` WHERE `category` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DefaultNotificationCategory entity) {
        // If the converter returns null here, the query becomes `category = NULL`, which never
        // matches a row in SQL, so nothing is deleted.
        final String _tmp = __notificationCategoryConverter.toTable(entity.getCategory());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
      }
    };
  }

  @Override
  public void addDefaultNotificationCategory(final List<DefaultNotificationCategory> categories) {
    // Fails fast inside a suspending transaction, because this method blocks its caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list item goes through the same compiled statement. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row in the list.
      __insertionAdapterOfDefaultNotificationCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDefaultNotificationCategories(
      final List<DefaultNotificationCategory> notificationCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item. An empty list deletes nothing, but a
      // transaction is still opened and committed.
      __deletionAdapterOfDefaultNotificationCategory.handleMultiple(notificationCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DefaultNotificationCategory>> getDefaultNotificationCategories() {
    final String _sql = "SELECT * FROM default_notification_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable once per subscription and emits one snapshot of the table.
    // The acquired statement is captured here and reused by every subscription.
    return RxRoom.createSingle(new Callable<List<DefaultNotificationCategory>>() {
      @Override
      public List<DefaultNotificationCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks the column up by name and throws if the result set has no `category` column.
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<DefaultNotificationCategory> _result = new ArrayList<DefaultNotificationCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DefaultNotificationCategory _item;
            final NotificationCategory _tmpCategory;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategory);
            }
            // A NULL column reaches toEntity as null, so the converter decides what category a
            // NULL row gets.
            _tmpCategory = __notificationCategoryConverter.toEntity(_tmp);
            _item = new DefaultNotificationCategory(_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertDefaultNotificationCategories(
      final List<DefaultNotificationCategory> categories) {
    // Nothing is written until the Completable is subscribed, and each subscription reruns the
    // insert in a fresh transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDefaultNotificationCategory.insert(categories);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Observable<List<DefaultNotificationCategory>> observeDefaultNotificationCategories() {
    final String _sql = "SELECT * FROM default_notification_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries and emits a new list each time Room's invalidation tracker reports a write to
    // default_notification_category. The false flag means the query runs outside a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"default_notification_category"}, new Callable<List<DefaultNotificationCategory>>() {
      @Override
      public List<DefaultNotificationCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<DefaultNotificationCategory> _result = new ArrayList<DefaultNotificationCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DefaultNotificationCategory _item;
            final NotificationCategory _tmpCategory;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategory);
            }
            _tmpCategory = __notificationCategoryConverter.toEntity(_tmp);
            _item = new DefaultNotificationCategory(_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because the converter is created inside this class, so no converter has to be supplied
   * from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
