/*
 * Implements StorageDatabase on Room with two tables keyed by a file and key pair: a preferences
 * table of text values tagged with a type, and a blob table of binary values. createOpenHelper
 * supplies the version, create, drop and validation steps that RoomOpenHelper calls while opening
 * the file. The invalidation tracker watches both tables, and clearAllTables empties them
 * together. The two DAO getters create their implementations lazily, at most once each, sharing
 * this database instance.
 */
package se.velrivik.livescore.multiball.persistence.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferencesDao;
import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferencesDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao;
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao_Impl;

public final class StorageDatabase_Impl extends StorageDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is fully visible to threads
   * reading it on the unlocked fast path.
   */
  private volatile DbSharedPreferencesDao _dbSharedPreferencesDao;

  private volatile BlobStorageDao _blobStorageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version that RoomOpenHelper compares with the version stored in the file to
    // decide whether to create, migrate or just open it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // value is the only nullable column here, which matches notNull false in the validation
        // below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_shared_preferences_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `type` TEXT NOT NULL)");
        // The unique index allows at most one row per file and key pair, so the same key may
        // repeat only across different files.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_db_shared_preferences_record_file_key` ON `db_shared_preferences_record` (`file`, `key`)");
        // Unlike the preferences table, value here is a required BLOB, so every row must carry
        // bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blob_storage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file` TEXT NOT NULL, `key` TEXT NOT NULL, `value` BLOB NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_blob_storage_table_file_key` ON `blob_storage_table` (`file`, `key`)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens to
        // confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b928ac10d00e5f7b1de718fb08b10e58')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, and the registered callbacks are then told
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `db_shared_preferences_record`");
        _db.execSQL("DROP TABLE IF EXISTS `blob_storage_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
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
        // mDatabase is set before the invalidation tracker is initialized and before the callbacks
        // run, so both already see the open database.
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
        // Runs before any migration step and strips Room's FTS sync triggers from the database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected schema of each table with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the type, a notNull flag and a primary key position,
        // followed by a default and an origin; only id has position 1, which marks it as the key.
        final HashMap<String, TableInfo.Column> _columnsDbSharedPreferencesRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsDbSharedPreferencesRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbSharedPreferencesRecord.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
        _columnsDbSharedPreferencesRecord.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsDbSharedPreferencesRecord.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsDbSharedPreferencesRecord.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbSharedPreferencesRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbSharedPreferencesRecord = new HashSet<TableInfo.Index>(1);
        _indicesDbSharedPreferencesRecord.add(new TableInfo.Index("index_db_shared_preferences_record_file_key", true, Arrays.asList("file", "key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDbSharedPreferencesRecord = new TableInfo("db_shared_preferences_record", _columnsDbSharedPreferencesRecord, _foreignKeysDbSharedPreferencesRecord, _indicesDbSharedPreferencesRecord);
        // TableInfo.read inspects the live table. If, say, a file lacks the type column, the two
        // infos differ and opening fails with both shapes in the message.
        final TableInfo _existingDbSharedPreferencesRecord = TableInfo.read(_db, "db_shared_preferences_record");
        // Returning at the first mismatch means the blob table is not checked once the preferences
        // table has failed.
        if (! _infoDbSharedPreferencesRecord.equals(_existingDbSharedPreferencesRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "db_shared_preferences_record(se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferenceRecord).\n"
                  + " Expected:\n" + _infoDbSharedPreferencesRecord + "\n"
                  + " Found:\n" + _existingDbSharedPreferencesRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsBlobStorageTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBlobStorageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBlobStorageTable.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
        _columnsBlobStorageTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        // value is expected NOT NULL here, so a blob table with a nullable value column would fail
        // validation.
        _columnsBlobStorageTable.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlobStorageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlobStorageTable = new HashSet<TableInfo.Index>(1);
        _indicesBlobStorageTable.add(new TableInfo.Index("index_blob_storage_table_file_key", true, Arrays.asList("file", "key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBlobStorageTable = new TableInfo("blob_storage_table", _columnsBlobStorageTable, _foreignKeysBlobStorageTable, _indicesBlobStorageTable);
        final TableInfo _existingBlobStorageTable = TableInfo.read(_db, "blob_storage_table");
        if (! _infoBlobStorageTable.equals(_existingBlobStorageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "blob_storage_table(se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageTable).\n"
                  + " Expected:\n" + _infoBlobStorageTable + "\n"
                  + " Found:\n" + _existingBlobStorageTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b928ac10d00e5f7b1de718fb08b10e58", "4d389e3b526296b66bee817ed9abb62b");
    // The file name and this callback go into the helper configuration, and the factory from the
    // configuration decides which SQLite helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both entity tables are observed, and the two maps stay empty because there are no FTS shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_shared_preferences_record","blob_storage_table");
  }

  @Override
  public void clearAllTables() {
    // The deletes, checkpoint and VACUUM all block, so a call from the main thread is rejected
    // unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `db_shared_preferences_record`");
      _db.execSQL("DELETE FROM `blob_storage_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the emptied pages into the main file before VACUUM compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if clearAllTables runs within an outer
      // transaction the tables are emptied but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, which lets Room
    // check that they were supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DbSharedPreferencesDao.class, DbSharedPreferencesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlobStorageDao.class, BlobStorageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking: the unlocked read serves the common case. If two threads both see
   * null, the second one to enter the lock finds the first thread's instance and returns it
   * instead of building another.
   */
  @Override
  public DbSharedPreferencesDao dbSharedPreferencesDao() {
    if (_dbSharedPreferencesDao != null) {
      return _dbSharedPreferencesDao;
    } else {
      synchronized(this) {
        if(_dbSharedPreferencesDao == null) {
          _dbSharedPreferencesDao = new DbSharedPreferencesDao_Impl(this);
        }
        return _dbSharedPreferencesDao;
      }
    }
  }

  /**
   * Uses the same lazy, once-only creation as dbSharedPreferencesDao and locks on the same
   * database instance.
   */
  @Override
  public BlobStorageDao blobStorageDao() {
    if (_blobStorageDao != null) {
      return _blobStorageDao;
    } else {
      synchronized(this) {
        if(_blobStorageDao == null) {
          _blobStorageDao = new BlobStorageDao_Impl(this);
        }
        return _blobStorageDao;
      }
    }
  }
}
