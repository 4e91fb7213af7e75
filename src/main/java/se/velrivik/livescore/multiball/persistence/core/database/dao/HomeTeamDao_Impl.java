/*
 * Maps HomeTeam objects to and from the flat home_team table. On write, the nested Region (with
 * its background and flag Images), the badge and background Images and the Analytics are flattened
 * into 23 prefixed columns; on read they are rebuilt from those columns. Every write runs inside a
 * transaction that is begun, marked successful and ended in a finally block, so a failure rolls
 * the write back. The Completable methods do nothing until subscribed, while the void methods and
 * getHomeTeamIds run at once on the calling thread. Both queries sort by local_priority, then
 * priority, then name, and getHomeTeams emits a fresh list whenever home_team changes.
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
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.domain.Sex;
import se.velrivik.livescore.multiball.persistence.core.database.converters.IntListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Analytics;
import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Image;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Region;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class HomeTeamDao_Impl extends HomeTeamDao {
  /**
   * A single converter instance serves both the insert binding and the read path, turning the main
   * color list into one text column and back.
   */
  private final IntListConverter __intListConverter = new IntListConverter();

  private final RoomDatabase __db;

  /**
   * Builds one INSERT statement and binds each HomeTeam into it; insertHomeTeam and
   * insertHomeTeams both use it.
   */
  private final EntityInsertionAdapter<HomeTeam> __insertionAdapterOfHomeTeam;

  private final EntityDeletionOrUpdateAdapter<HomeTeam> __deletionAdapterOfHomeTeam;

  /**
   * Shared statements are compiled once and reused. Every acquire must be matched by a release,
   * otherwise later callers cannot reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveHomeTeamById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHomeTeamLocalPriorityById;

  public HomeTeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeTeam = new EntityInsertionAdapter<HomeTeam>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, inserting an id that already exists replaces the whole row, so
        // any field that is null on the new object becomes NULL rather than keeping the old value.
        // The placeholder order must match bind indexes 1 to 23 below, and adding a column means
        // changing both.
        return "INSERT OR REPLACE INTO `home_team` (`id`,`name`,`sex_nullable`,`age_group`,`is_national`,`main_color`,`priority`,`local_priority`,`region_id`,`region_name`,`region_background_tiny`,`region_background_thumbnail`,`region_background_full`,`region_flag_tiny`,`region_flag_thumbnail`,`region_flag_full`,`badge_tiny`,`badge_thumbnail`,`badge_full`,`background_tiny`,`background_thumbnail`,`background_full`,`analytics_followersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeTeam value) {
        // The id is a primitive and is always bound. Each nullable field binds NULL in its own
        // slot, which keeps the later indexes in place.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(3);
        } else {
          // Sex is stored as the constant's name through __Sex_enumToString, and the read side
          // must parse exactly that text back.
          stmt.bindString(3, __Sex_enumToString(value.getSex()));
        }
        if (value.getAgeGroup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAgeGroup());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read side treats any non-zero value as true.
        _tmp = value.isNational() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The converter's result decides the slot: a null result stores NULL in main_color,
        // otherwise its text is stored.
        String _tmp_1 = __intListConverter.convertToString(value.getMainColor());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPriority());
        }
        // local_priority is a primitive long, so it never binds NULL, unlike priority just above.
        stmt.bindLong(8, value.getLocalPriority());
        final Region _tmpRegion = value.getRegion();
        // A present region binds its id and name in slots 9 and 10. Each of its two images then
        // fills three slots of its own, or three NULLs if that image is null.
        if (_tmpRegion != null) {
          stmt.bindLong(9, _tmpRegion.getId());
          if (_tmpRegion.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpRegion.getName());
          }
          final Image _tmpRegionBackgroundImage = _tmpRegion.getBackgroundImage();
          if (_tmpRegionBackgroundImage != null) {
            if (_tmpRegionBackgroundImage.getTiny() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpRegionBackgroundImage.getTiny());
            }
            if (_tmpRegionBackgroundImage.getThumbnail() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpRegionBackgroundImage.getThumbnail());
            }
            if (_tmpRegionBackgroundImage.getFull() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpRegionBackgroundImage.getFull());
            }
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final Image _tmpRegionFlagImage = _tmpRegion.getFlagImage();
          if (_tmpRegionFlagImage != null) {
            if (_tmpRegionFlagImage.getTiny() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpRegionFlagImage.getTiny());
            }
            if (_tmpRegionFlagImage.getThumbnail() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpRegionFlagImage.getThumbnail());
            }
            if (_tmpRegionFlagImage.getFull() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpRegionFlagImage.getFull());
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // A null region sets all eight region columns, 9 to 16, to NULL. The read side turns
          // that all-NULL group back into a null Region.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The badge uses slots 17 to 19 and the background uses 20 to 22, each in the order tiny,
        // thumbnail, full, matching the column list.
        final Image _tmpBadgeImage = value.getBadgeImage();
        if (_tmpBadgeImage != null) {
          if (_tmpBadgeImage.getTiny() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpBadgeImage.getTiny());
          }
          if (_tmpBadgeImage.getThumbnail() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpBadgeImage.getThumbnail());
          }
          if (_tmpBadgeImage.getFull() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpBadgeImage.getFull());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final Image _tmpBackgroundImage = value.getBackgroundImage();
        if (_tmpBackgroundImage != null) {
          if (_tmpBackgroundImage.getTiny() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpBackgroundImage.getTiny());
          }
          if (_tmpBackgroundImage.getThumbnail() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpBackgroundImage.getThumbnail());
          }
          if (_tmpBackgroundImage.getFull() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpBackgroundImage.getFull());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // A null Analytics and an Analytics with a null follower count both store NULL in slot 23,
        // so the read side cannot tell them apart.
        final Analytics _tmpAnalytics = value.getAnalytics();
        if (_tmpAnalytics != null) {
          if (_tmpAnalytics.getFollowersCount() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpAnalytics.getFollowersCount());
          }
        } else {
          stmt.bindNull(23);
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the passed HomeTeam have no effect.
    this.__deletionAdapterOfHomeTeam = new EntityDeletionOrUpdateAdapter<HomeTeam>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `home_team` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeTeam value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfRemoveHomeTeamById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the same row as the deletion adapter, but keyed by a raw id, so no HomeTeam
        // object is needed.
        final String _query = "DELETE FROM home_team WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHomeTeamLocalPriorityById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new priority and the second is the id, which is why
        // updateHomeTeamLocalPriorityById binds localPriority at index 1.
        final String _query = "UPDATE home_team SET local_priority = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertHomeTeam(final HomeTeam homeTeam) {
    // fromCallable defers the insert until subscription, and each subscription repeats it. An
    // exception skips setTransactionSuccessful, so endTransaction rolls back and the Completable
    // reports onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @SuppressWarnings("unchecked")
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeTeam.insert(homeTeam);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertHomeTeams(final List<HomeTeam> homeTeams) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @SuppressWarnings("unchecked")
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so either every row is written or none
          // is.
          __insertionAdapterOfHomeTeam.insert(homeTeams);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeHomeTeam(final HomeTeam homeTeam) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @SuppressWarnings("unchecked")
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row whose id matches the entity. If no such row exists, nothing is deleted
          // and no error is raised.
          __deletionAdapterOfHomeTeam.handle(homeTeam);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeHomeTeamById(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @SuppressWarnings("unchecked")
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally after endTransaction, so it returns to reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveHomeTeamById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveHomeTeamById.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateHomeTeamLocalPriorityById(final long id, final long localPriority) {
    // Runs synchronously on the caller's thread, after checking that the caller is not inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHomeTeamLocalPriorityById.acquire();
    _stmt.bindLong(1, localPriority);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // If no row has this id, zero rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHomeTeamLocalPriorityById.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void updateHomeTeamsLocalPriorityById(final List<Long> homeTeamIds) {
    __db.beginTransaction();
    try {
      // Any exception from the base method skips setTransactionSuccessful, so every write it made
      // is rolled back together.
      super.updateHomeTeamsLocalPriorityById(homeTeamIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<HomeTeam>> getHomeTeams() {
    // The sort is local_priority ascending, then priority, then name. SQLite puts NULLs first in
    // ascending order. Example: rows (local 0, priority 5), (local 0, priority NULL) and (local 1,
    // priority 1) come out as the NULL-priority row, then priority 5, then local 1.
    final String _sql = "SELECT * from home_team ORDER BY local_priority, priority, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and again each time Room's invalidation tracker
    // reports a change to home_team, emitting a new list each time.
    return RxRoom.createObservable(__db, false, new String[]{"home_team"}, new Callable<List<HomeTeam>>() {
      @Override
      public List<HomeTeam> call() throws Exception {
        // The cursor is closed after every run. The statement is kept for later re-runs and
        // released only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter.
          // A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_nullable");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
          final int _cursorIndexOfIsNational = CursorUtil.getColumnIndexOrThrow(_cursor, "is_national");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "main_color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLocalPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "local_priority");
          // The _1, _2 and _3 suffixes tell apart the region, region flag, badge and background
          // column groups, which share field names.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
          final int _cursorIndexOfTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_tiny");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_thumbnail");
          final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_full");
          final int _cursorIndexOfTiny_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_tiny");
          final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_thumbnail");
          final int _cursorIndexOfFull_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_full");
          final int _cursorIndexOfTiny_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_tiny");
          final int _cursorIndexOfThumbnail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_thumbnail");
          final int _cursorIndexOfFull_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_full");
          final int _cursorIndexOfTiny_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "background_tiny");
          final int _cursorIndexOfThumbnail_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "background_thumbnail");
          final int _cursorIndexOfFull_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "background_full");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_followersCount");
          final List<HomeTeam> _result = new ArrayList<HomeTeam>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeTeam _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Sex _tmpSex;
            // Sex is passed to the helper without an isNull check. Unrecognized text makes the
            // helper throw, which fails that emission of the observable.
            _tmpSex = __Sex_stringToEnum(_cursor.getString(_cursorIndexOfSex));
            final Integer _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getInt(_cursorIndexOfAgeGroup);
            }
            final boolean _tmpIsNational;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNational);
            _tmpIsNational = _tmp != 0;
            final List<Integer> _tmpMainColor;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMainColor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMainColor);
            }
            // The converter receives null when main_color is NULL, so what a missing color list
            // becomes depends on the converter.
            _tmpMainColor = __intListConverter.convertFromString(_tmp_1);
            final Long _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            }
            final long _tmpLocalPriority;
            _tmpLocalPriority = _cursor.getLong(_cursorIndexOfLocalPriority);
            final Region _tmpRegion;
            // A Region is built when any of the eight region columns is non-NULL. When all eight
            // are NULL, as bind writes them for a null region, the Region stays null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final Image _tmpBackgroundImage;
              // An Image is null only when all three size columns are NULL. So an Image written
              // with all three fields null reads back as null, not as an empty Image.
              if (_cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull)) {
                _tmpBackgroundImage = null;
              } else {
                final String _tmpTiny;
                if (_cursor.isNull(_cursorIndexOfTiny)) {
                  _tmpTiny = null;
                } else {
                  _tmpTiny = _cursor.getString(_cursorIndexOfTiny);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpFull;
                if (_cursor.isNull(_cursorIndexOfFull)) {
                  _tmpFull = null;
                } else {
                  _tmpFull = _cursor.getString(_cursorIndexOfFull);
                }
                _tmpBackgroundImage = new Image(_tmpTiny,_tmpThumbnail,_tmpFull);
              }
              final Image _tmpFlagImage;
              if (_cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1)) {
                _tmpFlagImage = null;
              } else {
                final String _tmpTiny_1;
                if (_cursor.isNull(_cursorIndexOfTiny_1)) {
                  _tmpTiny_1 = null;
                } else {
                  _tmpTiny_1 = _cursor.getString(_cursorIndexOfTiny_1);
                }
                final String _tmpThumbnail_1;
                if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                  _tmpThumbnail_1 = null;
                } else {
                  _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail_1);
                }
                final String _tmpFull_1;
                if (_cursor.isNull(_cursorIndexOfFull_1)) {
                  _tmpFull_1 = null;
                } else {
                  _tmpFull_1 = _cursor.getString(_cursorIndexOfFull_1);
                }
                _tmpFlagImage = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
              }
              _tmpRegion = new Region(_tmpId_1,_tmpName_1,_tmpBackgroundImage,_tmpFlagImage);
            }  else  {
              _tmpRegion = null;
            }
            final Image _tmpBadgeImage;
            // The badge group follows the same all-NULL rule as the region images.
            if (_cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2)) {
              _tmpBadgeImage = null;
            } else {
              final String _tmpTiny_2;
              if (_cursor.isNull(_cursorIndexOfTiny_2)) {
                _tmpTiny_2 = null;
              } else {
                _tmpTiny_2 = _cursor.getString(_cursorIndexOfTiny_2);
              }
              final String _tmpThumbnail_2;
              if (_cursor.isNull(_cursorIndexOfThumbnail_2)) {
                _tmpThumbnail_2 = null;
              } else {
                _tmpThumbnail_2 = _cursor.getString(_cursorIndexOfThumbnail_2);
              }
              final String _tmpFull_2;
              if (_cursor.isNull(_cursorIndexOfFull_2)) {
                _tmpFull_2 = null;
              } else {
                _tmpFull_2 = _cursor.getString(_cursorIndexOfFull_2);
              }
              _tmpBadgeImage = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
            }
            final Image _tmpBackgroundImage_1;
            // The team background group follows the same all-NULL rule.
            if (_cursor.isNull(_cursorIndexOfTiny_3) && _cursor.isNull(_cursorIndexOfThumbnail_3) && _cursor.isNull(_cursorIndexOfFull_3)) {
              _tmpBackgroundImage_1 = null;
            } else {
              final String _tmpTiny_3;
              if (_cursor.isNull(_cursorIndexOfTiny_3)) {
                _tmpTiny_3 = null;
              } else {
                _tmpTiny_3 = _cursor.getString(_cursorIndexOfTiny_3);
              }
              final String _tmpThumbnail_3;
              if (_cursor.isNull(_cursorIndexOfThumbnail_3)) {
                _tmpThumbnail_3 = null;
              } else {
                _tmpThumbnail_3 = _cursor.getString(_cursorIndexOfThumbnail_3);
              }
              final String _tmpFull_3;
              if (_cursor.isNull(_cursorIndexOfFull_3)) {
                _tmpFull_3 = null;
              } else {
                _tmpFull_3 = _cursor.getString(_cursorIndexOfFull_3);
              }
              _tmpBackgroundImage_1 = new Image(_tmpTiny_3,_tmpThumbnail_3,_tmpFull_3);
            }
            final Analytics _tmpAnalytics;
            // Analytics is built only when the follower count is non-NULL. Analytics(null) written
            // through bind therefore reads back as a null Analytics.
            if (!_cursor.isNull(_cursorIndexOfFollowersCount)) {
              final Long _tmpFollowersCount;
              if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                _tmpFollowersCount = null;
              } else {
                _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
              }
              _tmpAnalytics = new Analytics(_tmpFollowersCount);
            }  else  {
              _tmpAnalytics = null;
            }
            // The constructor's argument order differs from the column order: region comes before
            // priority and localPriority.
            _item = new HomeTeam(_tmpId,_tmpName,_tmpSex,_tmpAgeGroup,_tmpIsNational,_tmpMainColor,_tmpRegion,_tmpPriority,_tmpLocalPriority,_tmpBadgeImage,_tmpBackgroundImage_1,_tmpAnalytics);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized by the garbage
      // collector, not when a subscriber disposes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> getHomeTeamIds() {
    // Uses the same ordering as getHomeTeams, so the ids come out in the same order as that list.
    final String _sql = "SELECT id from home_team ORDER BY local_priority, priority, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread, after checking that the caller is not inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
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
      // This query runs only once, so the statement is released right away instead of in finalize.
      _statement.release();
    }
  }

  /**
   * Maps each of the three constants to its name and null to null. This text is what ends up
   * stored, so it must stay in step with __Sex_stringToEnum.
   */
  private String __Sex_enumToString(Sex _value) {
    if (_value == null) return null;
    switch (_value) {
      case MALE:
      return "MALE";
      case FEMALE:
      return "FEMALE";
      case MIXED:
      return "MIXED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of __Sex_enumToString. Stored text other than the three names, such as "OTHER",
   * throws IllegalArgumentException.
   */
  private Sex __Sex_stringToEnum(String _value) {
    if (_value == null) return null;
    switch (_value) {
      case "MALE":
      return Sex.MALE;
      case "FEMALE":
      return Sex.FEMALE;
      case "MIXED":
      return Sex.MIXED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reports no converters provided from outside. IntListConverter is created directly in a field
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
