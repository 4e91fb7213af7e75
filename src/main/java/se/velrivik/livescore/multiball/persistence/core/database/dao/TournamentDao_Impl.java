/*
 * Stores and reads followed tournaments in the `followed_tournament` table, one flat row per
 * tournament. On writes, the nested badge image, region (with its background and flag images),
 * current season and analytics are spread into prefixed columns. On reads, the same columns are
 * turned back into nested objects. Reads come in three forms: a coroutine query, a blocking id
 * query, and an RxJava observable that re-runs when the table changes. Writes are deferred
 * `Completable`s or blocking calls, and each one runs inside a transaction on the shared
 * `RoomDatabase`. The reusable statement objects are all built once in the constructor and share
 * that database handle.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import se.velrivik.livescore.domain.CalendarDateContract;
import se.velrivik.livescore.domain.Sex;
import se.velrivik.livescore.multiball.persistence.core.database.converters.CalendarDateConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Analytics;
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Image;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Region;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Season;

/**
 * Concrete data access object for followed tournaments. Every query and write goes through the
 * single `__db` handle, and every statement is prepared from the fixed column list `id` …
 * `analytics_followersCount`, so adding a field to `FollowedTournament` means changing the insert
 * SQL, the update SQL, both bind methods and both read loops together.
 */
@SuppressWarnings("unchecked")
public final class TournamentDao_Impl extends TournamentDao {
  /**
   * Database handle shared by all adapters, prepared statements and queries here; every
   * transaction begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for the 22-column `INSERT OR REPLACE`; used for both single and list inserts.
   */
  private final EntityInsertionAdapter<FollowedTournament> __insertionAdapterOfFollowedTournament;

  /**
   * One converter instance used both when binding season dates (`toTable`) and when reading them
   * back (`toEntity`), so the long stored in the start/end columns must round-trip through this
   * same pair.
   */
  private final CalendarDateConverter __calendarDateConverter = new CalendarDateConverter();

  /**
   * Adapter that deletes a row by matching only the entity's id; the other fields of the passed
   * object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<FollowedTournament> __deletionAdapterOfFollowedTournament;

  /**
   * Adapter for the full-row `UPDATE OR ABORT`, matched on id; used by
   * `updateFollowedTournaments`.
   */
  private final EntityDeletionOrUpdateAdapter<FollowedTournament> __updateAdapterOfFollowedTournament;

  /**
   * Reusable compiled `DELETE ... WHERE id = ?` for callers that have only an id, not a whole
   * entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable compiled statement that changes only `local_priority` for one id, leaving every other
   * column as it is.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalPriority;

  /**
   * Builds every adapter and shared statement up front against the same database. Nothing is
   * executed here; each SQL string is compiled the first time its adapter or statement is used.
   */
  public TournamentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowedTournament = new EntityInsertionAdapter<FollowedTournament>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means inserting a tournament whose id already exists overwrites the old row
        // instead of failing. The 22 placeholders are bound by position in `bind`, so their order
        // must match this column list exactly.
        return "INSERT OR REPLACE INTO `followed_tournament` (`id`,`name`,`priority`,`local_priority`,`sex_nullable`,`age_group`,`background_tiny`,`background_thumbnail`,`background_full`,`regionid`,`regionname`,`regionbackground_tiny`,`regionbackground_thumbnail`,`regionbackground_full`,`regionflag_tiny`,`regionflag_thumbnail`,`regionflag_full`,`current_seasonid`,`current_seasonname`,`current_seasonstarts_on`,`current_seasonends_on`,`analytics_followersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedTournament value) {
        // The id is a primitive long and always bound; names and other nullable fields are checked
        // first because `bindString` cannot take null, so they need `bindNull` instead.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPriority());
        stmt.bindLong(4, value.getLocalPriority());
        final String _tmp;
        // The enum is stored by its name, e.g. `Sex.MALE` becomes "MALE"; a null sex stays null
        // and is bound as SQL NULL.
        _tmp = __Sex_enumToString(value.getSex());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getAgeGroup() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAgeGroup());
        }
        // The badge image is flattened into three columns (7–9). If the badge object itself is
        // null, all three are bound as NULL, which is the same as a badge whose three fields are
        // all null. The read side cannot tell these two cases apart.
        final Image _tmpBadge = value.getBadge();
        if (_tmpBadge != null) {
          if (_tmpBadge.getTiny() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBadge.getTiny());
          }
          if (_tmpBadge.getThumbnail() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBadge.getThumbnail());
          }
          if (_tmpBadge.getFull() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBadge.getFull());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The region fills eight columns (10–17): id, name, then three background-image columns
        // and three flag-image columns. Its nested images follow the same null rule as the badge.
        final Region _tmpRegion = value.getRegion();
        if (_tmpRegion != null) {
          // The region id is a primitive long, so whenever a region is present column 10 is
          // non-null. The read side relies on that to build a `Region` even when its name and both
          // images are null.
          stmt.bindLong(10, _tmpRegion.getId());
          if (_tmpRegion.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRegion.getName());
          }
          final Image _tmpBackgroundImage = _tmpRegion.getBackgroundImage();
          if (_tmpBackgroundImage != null) {
            if (_tmpBackgroundImage.getTiny() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBackgroundImage.getTiny());
            }
            if (_tmpBackgroundImage.getThumbnail() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpBackgroundImage.getThumbnail());
            }
            if (_tmpBackgroundImage.getFull() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpBackgroundImage.getFull());
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          final Image _tmpFlagImage = _tmpRegion.getFlagImage();
          if (_tmpFlagImage != null) {
            if (_tmpFlagImage.getTiny() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpFlagImage.getTiny());
            }
            if (_tmpFlagImage.getThumbnail() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpFlagImage.getThumbnail());
            }
            if (_tmpFlagImage.getFull() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpFlagImage.getFull());
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
        } else {
          // A missing region nulls all eight region columns, including those of its nested images,
          // so no stale values from an earlier row remain after an `INSERT OR REPLACE`.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The current season fills columns 18–21: its id, its name, and its start and end dates
        // converted to longs.
        final Season _tmpCurrentSeason = value.getCurrentSeason();
        if (_tmpCurrentSeason != null) {
          stmt.bindLong(18, _tmpCurrentSeason.getId());
          if (_tmpCurrentSeason.getName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentSeason.getName());
          }
          // Dates are stored as long values produced by the shared converter; the read loops
          // decode them with `toEntity` on the same instance.
          stmt.bindLong(20, __calendarDateConverter.toTable(_tmpCurrentSeason.getStartsOn()));
          stmt.bindLong(21, __calendarDateConverter.toTable(_tmpCurrentSeason.getEndsOn()));
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Analytics holds a single nullable follower count in column 22. A null `Analytics` and an
        // `Analytics` with a null count both end up as NULL here.
        final Analytics _tmpAnalytics = value.getAnalytics();
        if (_tmpAnalytics != null) {
          if (_tmpAnalytics.getFollowersCount() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpAnalytics.getFollowersCount());
          }
        } else {
          stmt.bindNull(22);
        }
      }
    };
    this.__deletionAdapterOfFollowedTournament = new EntityDeletionOrUpdateAdapter<FollowedTournament>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so deleting a stale copy of a tournament still removes the
        // current row with that id.
        return "DELETE FROM `followed_tournament` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedTournament value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFollowedTournament = new EntityDeletionOrUpdateAdapter<FollowedTournament>(__db) {
      @Override
      public String createQuery() {
        // 23 placeholders: the 22 SET values in the same order as the insert, then the id again
        // for the WHERE clause. `OR ABORT` makes a constraint conflict fail the statement instead
        // of replacing a row.
        return "UPDATE OR ABORT `followed_tournament` SET `id` = ?,`name` = ?,`priority` = ?,`local_priority` = ?,`sex_nullable` = ?,`age_group` = ?,`background_tiny` = ?,`background_thumbnail` = ?,`background_full` = ?,`regionid` = ?,`regionname` = ?,`regionbackground_tiny` = ?,`regionbackground_thumbnail` = ?,`regionbackground_full` = ?,`regionflag_tiny` = ?,`regionflag_thumbnail` = ?,`regionflag_full` = ?,`current_seasonid` = ?,`current_seasonname` = ?,`current_seasonstarts_on` = ?,`current_seasonends_on` = ?,`analytics_followersCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedTournament value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPriority());
        stmt.bindLong(4, value.getLocalPriority());
        final String _tmp;
        _tmp = __Sex_enumToString(value.getSex());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getAgeGroup() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAgeGroup());
        }
        final Image _tmpBadge = value.getBadge();
        if (_tmpBadge != null) {
          if (_tmpBadge.getTiny() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBadge.getTiny());
          }
          if (_tmpBadge.getThumbnail() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBadge.getThumbnail());
          }
          if (_tmpBadge.getFull() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBadge.getFull());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final Region _tmpRegion = value.getRegion();
        if (_tmpRegion != null) {
          stmt.bindLong(10, _tmpRegion.getId());
          if (_tmpRegion.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRegion.getName());
          }
          final Image _tmpBackgroundImage = _tmpRegion.getBackgroundImage();
          if (_tmpBackgroundImage != null) {
            if (_tmpBackgroundImage.getTiny() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBackgroundImage.getTiny());
            }
            if (_tmpBackgroundImage.getThumbnail() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpBackgroundImage.getThumbnail());
            }
            if (_tmpBackgroundImage.getFull() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpBackgroundImage.getFull());
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          final Image _tmpFlagImage = _tmpRegion.getFlagImage();
          if (_tmpFlagImage != null) {
            if (_tmpFlagImage.getTiny() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpFlagImage.getTiny());
            }
            if (_tmpFlagImage.getThumbnail() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpFlagImage.getThumbnail());
            }
            if (_tmpFlagImage.getFull() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpFlagImage.getFull());
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        final Season _tmpCurrentSeason = value.getCurrentSeason();
        if (_tmpCurrentSeason != null) {
          stmt.bindLong(18, _tmpCurrentSeason.getId());
          if (_tmpCurrentSeason.getName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentSeason.getName());
          }
          stmt.bindLong(20, __calendarDateConverter.toTable(_tmpCurrentSeason.getStartsOn()));
          stmt.bindLong(21, __calendarDateConverter.toTable(_tmpCurrentSeason.getEndsOn()));
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final Analytics _tmpAnalytics = value.getAnalytics();
        if (_tmpAnalytics != null) {
          if (_tmpAnalytics.getFollowersCount() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpAnalytics.getFollowersCount());
          }
        } else {
          stmt.bindNull(22);
        }
        // Placeholder 23 is the WHERE id. Because placeholder 1 sets `id` to the same value, the
        // row keeps its primary key; updating an entity whose id matches no row changes nothing.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but bound from a raw id by
        // `removeFollowedTournamentById`.
        final String _query = "DELETE FROM followed_tournament WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new local priority and parameter 2 is the id;
        // `updateFollowedTournamentLocalPriority` binds them in that order.
        final String _query = "UPDATE followed_tournament SET local_priority = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are declared for this DAO beyond the `CalendarDateConverter` field it
   * creates for itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each `Sex` constant to its exact uppercase name for the `sex_nullable` column. Null maps
   * to null. A constant not listed here throws `IllegalArgumentException`, which makes the whole
   * insert or update fail inside its transaction.
   */
  private String __Sex_enumToString(Sex _value) {
    if (_value == null) {
      return null;
    } else {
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
  }

  /**
   * Reverse of `__Sex_enumToString`, and case-sensitive: "MALE" maps to `Sex.MALE`, but "male" or
   * any unlisted text throws `IllegalArgumentException`. That aborts the whole list read, not just
   * one row. A NULL column maps to a null sex.
   */
  private Sex __Sex_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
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
  }

  /**
   * Suspending query: the returned `Object` is either the finished list or the coroutine-suspended
   * marker, with the result delivered through `continuation`. The SQL runs off the caller's thread
   * via `CoroutinesRoom.execute`.
   */
  @Override
  public Object getFollowedTournaments(Continuation<? super List<FollowedTournament>> continuation) {
    // Sorts by local priority first, then priority, then name, all ascending. For rows (0, 5,
    // "B"), (0, 5, "A") and (1, 0, "C"), given as (local priority, priority, name), the order is
    // A, B, C.
    final String _sql = "SELECT * from followed_tournament ORDER BY local_priority, priority, name";
    // Acquired with zero bind arguments; this statement object is released in the `finally` below
    // once the single run is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine cancel the running SQLite query instead of waiting for
    // it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the query is not wrapped in a transaction; it reads whatever is committed when
    // the cursor runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FollowedTournament>>() {
      @Override
      public List<FollowedTournament> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the row loop, so `SELECT *` column
          // order does not matter. A missing column throws immediately rather than failing on the
          // first row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLocalPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "local_priority");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_nullable");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
          final int _cursorIndexOfTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "background_tiny");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "background_thumbnail");
          final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "background_full");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionid");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionname");
          final int _cursorIndexOfTiny_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackground_tiny");
          final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackground_thumbnail");
          final int _cursorIndexOfFull_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackground_full");
          final int _cursorIndexOfTiny_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflag_tiny");
          final int _cursorIndexOfThumbnail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflag_thumbnail");
          final int _cursorIndexOfFull_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflag_full");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonid");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonname");
          final int _cursorIndexOfStartsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonstarts_on");
          final int _cursorIndexOfEndsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonends_on");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_followersCount");
          // Pre-sizing to the cursor's row count avoids growing the list while rows are added; an
          // empty table gives an empty list, never null.
          final List<FollowedTournament> _result = new ArrayList<FollowedTournament>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowedTournament _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            final long _tmpLocalPriority;
            _tmpLocalPriority = _cursor.getLong(_cursorIndexOfLocalPriority);
            final Sex _tmpSex;
            final String _tmp;
            // Read without a NULL check; a NULL column becomes a null `Sex` through
            // `__Sex_stringToEnum`.
            _tmp = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = __Sex_stringToEnum(_tmp);
            final Integer _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getInt(_cursorIndexOfAgeGroup);
            }
            final Image _tmpBadge;
            // A badge is built only if at least one of its three columns is non-null. A stored
            // badge whose three fields were all null therefore comes back as a null badge, not as
            // an `Image` of nulls.
            if (_cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull)) {
              _tmpBadge = null;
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
              _tmpBadge = new Image(_tmpTiny,_tmpThumbnail,_tmpFull);
            }
            final Region _tmpRegion;
            // The region is null only if all eight region columns are NULL. A region stored with
            // id 3 and no name or images has a non-null `regionid`, so it comes back as `Region(3,
            // null, null, null)`.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1) && _cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2)) {
              _tmpRegion = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final Image _tmpBackgroundImage;
              // The background and flag images are each rebuilt independently with the same
              // all-three-null rule, so a region can come back with a flag but no background.
              if (_cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1)) {
                _tmpBackgroundImage = null;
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
                _tmpBackgroundImage = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
              }
              final Image _tmpFlagImage;
              if (_cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2)) {
                _tmpFlagImage = null;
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
                _tmpFlagImage = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
              }
              _tmpRegion = new Region(_tmpId_1,_tmpName_1,_tmpBackgroundImage,_tmpFlagImage);
            }
            final Season _tmpCurrentSeason;
            // The season is null only when its id, name and both date columns are all NULL; any
            // one present value rebuilds the whole season.
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStartsOn) && _cursor.isNull(_cursorIndexOfEndsOn)) {
              _tmpCurrentSeason = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
              }
              final CalendarDateContract _tmpStartsOn;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartsOn);
              // Start and end dates are decoded with the same converter that encoded them on
              // insert.
              _tmpStartsOn = __calendarDateConverter.toEntity(_tmp_1);
              final CalendarDateContract _tmpEndsOn;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndsOn);
              _tmpEndsOn = __calendarDateConverter.toEntity(_tmp_2);
              _tmpCurrentSeason = new Season(_tmpId_2,_tmpName_2,_tmpStartsOn,_tmpEndsOn);
            }
            final Analytics _tmpAnalytics;
            // A NULL follower count yields a null `Analytics`, so the inner null check never takes
            // its null branch. An `Analytics` stored with a null count reads back as null
            // analytics.
            if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
              _tmpAnalytics = null;
            } else {
              final Long _tmpFollowersCount;
              if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                _tmpFollowersCount = null;
              } else {
                _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
              }
              _tmpAnalytics = new Analytics(_tmpFollowersCount);
            }
            // Argument order here (badge third, region sixth, sex seventh) differs from the column
            // order used in `bind`; keep both in step with the `FollowedTournament` constructor
            // when fields change.
            _item = new FollowedTournament(_tmpId,_tmpName,_tmpBadge,_tmpPriority,_tmpLocalPriority,_tmpRegion,_tmpSex,_tmpAgeGroup,_tmpCurrentSeason,_tmpAnalytics);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is acquired for this one call, so it is released together with the
          // cursor; the `finally` covers both normal return and a thrown conversion error.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public List<Long> getFollowedTournamentsIds() {
    // Returns only ids, in the same order as `getFollowedTournaments`, so ids and full rows line
    // up by position.
    final String _sql = "SELECT id from followed_tournament ORDER BY local_priority, priority, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call blocks on the calling thread. The check throws if it is made from a thread whose
    // transaction was opened by a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // `id` is always bound with `bindLong`, so the null branch is a guard; a null entry would
        // show up as a null element in the list.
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
      _statement.release();
    }
  }

  @Override
  public Completable insertFollowedTournament(final FollowedTournament tournament) {
    // Nothing is written when this method returns. The insert runs on each subscription, on
    // whatever scheduler the subscriber chooses, and completes or errors once.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is committed only if `setTransactionSuccessful` is reached. If `bind`
        // throws, for example on an unknown `Sex`, `endTransaction` rolls it back and the
        // `Completable` emits the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowedTournament.insert(tournament);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertFollowedTournaments(final List<FollowedTournament> tournaments) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All tournaments are inserted inside one transaction, so a failure on any element
          // leaves none of the list written; an empty list commits an empty transaction.
          __insertionAdapterOfFollowedTournament.insert(tournaments);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<FollowedTournament>> observeFollowedTournaments() {
    final String _sql = "SELECT * from followed_tournament ORDER BY local_priority, priority, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observable re-runs the callable each time `followed_tournament` is invalidated by a
    // write, emitting a fresh sorted list; `false` means each run is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"followed_tournament"}, new Callable<List<FollowedTournament>>() {
      @Override
      public List<FollowedTournament> call() throws Exception {
        // The same row-to-object mapping as `getFollowedTournaments`, with identical null rules;
        // the two must be kept in sync.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLocalPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "local_priority");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_nullable");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
          final int _cursorIndexOfTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "background_tiny");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "background_thumbnail");
          final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "background_full");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionid");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionname");
          final int _cursorIndexOfTiny_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackground_tiny");
          final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackground_thumbnail");
          final int _cursorIndexOfFull_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackground_full");
          final int _cursorIndexOfTiny_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflag_tiny");
          final int _cursorIndexOfThumbnail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflag_thumbnail");
          final int _cursorIndexOfFull_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflag_full");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonid");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonname");
          final int _cursorIndexOfStartsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonstarts_on");
          final int _cursorIndexOfEndsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_seasonends_on");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_followersCount");
          final List<FollowedTournament> _result = new ArrayList<FollowedTournament>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowedTournament _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            final long _tmpLocalPriority;
            _tmpLocalPriority = _cursor.getLong(_cursorIndexOfLocalPriority);
            final Sex _tmpSex;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = __Sex_stringToEnum(_tmp);
            final Integer _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getInt(_cursorIndexOfAgeGroup);
            }
            final Image _tmpBadge;
            if (_cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull)) {
              _tmpBadge = null;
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
              _tmpBadge = new Image(_tmpTiny,_tmpThumbnail,_tmpFull);
            }
            final Region _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1) && _cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2)) {
              _tmpRegion = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final Image _tmpBackgroundImage;
              if (_cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1)) {
                _tmpBackgroundImage = null;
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
                  _tmpFull_1= null;
                } else {
                  _tmpFull_1 = _cursor.getString(_cursorIndexOfFull_1);
                }
                _tmpBackgroundImage = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
              }
              final Image _tmpFlagImage;
              if (_cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2)) {
                _tmpFlagImage = null;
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
                _tmpFlagImage = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
              }
              _tmpRegion = new Region(_tmpId_1,_tmpName_1,_tmpBackgroundImage,_tmpFlagImage);
            }
            final Season _tmpCurrentSeason;
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStartsOn) && _cursor.isNull(_cursorIndexOfEndsOn)) {
              _tmpCurrentSeason = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
              }
              final CalendarDateContract _tmpStartsOn;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartsOn);
              _tmpStartsOn = __calendarDateConverter.toEntity(_tmp_1);
              final CalendarDateContract _tmpEndsOn;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndsOn);
              _tmpEndsOn = __calendarDateConverter.toEntity(_tmp_2);
              _tmpCurrentSeason = new Season(_tmpId_2,_tmpName_2,_tmpStartsOn,_tmpEndsOn);
            }
            final Analytics _tmpAnalytics;
            if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
              _tmpAnalytics = null;
            } else {
              final Long _tmpFollowersCount;
              if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                _tmpFollowersCount = null;
              } else {
                _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
              }
              _tmpAnalytics = new Analytics(_tmpFollowersCount);
            }
            _item = new FollowedTournament(_tmpId,_tmpName,_tmpBadge,_tmpPriority,_tmpLocalPriority,_tmpRegion,_tmpSex,_tmpAgeGroup,_tmpCurrentSeason,_tmpAnalytics);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here because the callable runs again on every table change
          // and needs `_statement` each time.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable object is garbage-collected, since the
        // observable may query again at any point before that.
        _statement.release();
      }
    });
  }

  @Override
  public Completable removeFollowedTournament(final FollowedTournament tournament) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the entity's id alone; if no row has that id the transaction still commits
          // and the `Completable` completes normally.
          __deletionAdapterOfFollowedTournament.handle(tournament);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeFollowedTournamentById(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and released
        // in `finally` so the next caller can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // Removing an id that is not in the table affects zero rows and is not treated as an
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateFollowedTournamentLocalPriority(final long id, final long localPriority) {
    // Unlike the `Completable` writers, this runs at once and blocks the calling thread, and it
    // rejects being called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalPriority.acquire();
    // Binding order matters: `localPriority` goes to placeholder 1 (SET) and `id` to placeholder 2
    // (WHERE); swapping them would update the wrong row or none at all.
    _stmt.bindLong(1, localPriority);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalPriority.release(_stmt);
    }
  }

  @Override
  public Completable updateFollowedTournaments(final List<FollowedTournament> tournaments) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each tournament is updated by id with `UPDATE OR ABORT`; ids with no matching row are
          // skipped rather than inserted. All updates share one transaction, so a conflict on any
          // of them rolls back the whole list.
          __updateAdapterOfFollowedTournament.handleMultiple(tournaments);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateFollowedTournamentsLocalPriority(final List<Long> list) {
    // The inherited implementation runs inside one transaction here, so all of its writes commit
    // together or, if it throws, are rolled back together.
    __db.beginTransaction();
    try {
      super.updateFollowedTournamentsLocalPriority(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
