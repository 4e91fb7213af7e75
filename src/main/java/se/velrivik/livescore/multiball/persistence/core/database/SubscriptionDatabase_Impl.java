/*
 * Implements the Room database that stores subscriptions in a single subscription table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens that
 * schema at version 1, then hands it to the configured SQLite factory. The invalidation tracker
 * watches the same table and clearAllTables empties it. subscriptionDao hands out one lazily
 * created DAO that all callers share.
 */
package se.velrivik.livescore.multiball.persistence.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import se.velrivik.livescore.multiball.persistence.core.database.dao.SubscriptionDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.SubscriptionDao_Impl;

public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {
  /**
   * volatile so that threads taking the unlocked fast path see a DAO that is fully built once
   * another thread publishes it inside the synchronized block.
   */
  private volatile SubscriptionDao _subscriptionDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers hear only about changes to subscription.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscription");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since the delete and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `subscription`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the write-ahead log is checkpointed even when the delete fails.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction on this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`productId` TEXT NOT NULL, `status` TEXT NOT NULL, `endDate` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that the helper later checks against the first hash passed to
        // RoomOpenHelper below, so this literal and that argument must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8c679b5214b83043a747b0fb9da6ccf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `subscription`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run after the table has been dropped, so they see a database with no
            // subscription table.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(4);
        // The column arguments are name, type, not-null flag, primary-key position, default value
        // and origin. productId alone has primary-key position 1.
        _columnsSubscription.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
        _columnsSubscription.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "subscription");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails validation, and the message carries both the expected and the found layouts.
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription(se.velrivik.livescore.multiball.persistence.core.database.entities.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d8c679b5214b83043a747b0fb9da6ccf", "ba715580f4e249adc57b9c02d2f18c30");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      // Double-checked locking: the second null test under the lock stops two threads that both
      // saw null from each creating a DAO.
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }
}
