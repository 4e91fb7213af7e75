/*
 * Maps followed teams to and from the flat `followed_team` table through Room. Each team's nested
 * parts are spread across prefixed columns when written and rebuilt from them when read: the
 * region with its background and flag images, the badge and background images, and the analytics.
 * Sex is stored as its constant name and the main colour list as text through IntListConverter.
 * Every write returns a Completable that runs in a transaction when subscribed. Reads are a
 * blocking list of ids and an Observable that re-emits the full list, ordered by name, on each
 * table change.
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

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.domain.Sex;
import se.velrivik.livescore.multiball.persistence.core.database.converters.IntListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Analytics;
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Image;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Region;

public final class FollowedTeamDao_Impl implements FollowedTeamDao {
  /**
   * Database that all statements, transactions and invalidation tracking in this class run
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 21 columns with INSERT OR REPLACE, so a team that clashes with a stored key
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<FollowedTeam> __insertionAdapterOfFollowedTeam;

  /**
   * Turns the main colour list into column text and back. The same instance serves both the insert
   * bind and the read, so both directions agree on the format.
   */
  private final IntListConverter __intListConverter = new IntListConverter();

  /**
   * Matches rows on `id` alone, so every other field of the team passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<FollowedTeam> __deletionAdapterOfFollowedTeam;

  /**
   * Reusable delete-by-id statement. Each acquire must be paired with a release so the statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFollowedTeamById;

  public FollowedTeamDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowedTeam = new EntityInsertionAdapter<FollowedTeam>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `followed_team` (`id`,`name`,`sex_nullable`,`age_group`,`is_national`,`main_color`,`region_id`,`region_name`,`region_background_tiny`,`region_background_thumbnail`,`region_background_full`,`region_flag_tiny`,`region_flag_thumbnail`,`region_flag_full`,`badge_tiny`,`badge_thumbnail`,`badge_full`,`background_tiny`,`background_thumbnail`,`background_full`,`analytics_followersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FollowedTeam entity) {
        // Parameters 1 to 21 must stay in the same order as the INSERT column list above. Moving a
        // column in one place but not the other would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Sex is checked for null twice: once here and once inside __Sex_enumToString. Either way,
        // a null sex stores NULL in sex_nullable.
        if (entity.getSex() == null) {
          statement.bindNull(3);
        } else {
          // Sex is stored as its constant name, so Sex.FEMALE binds the text "FEMALE".
          final String _tmp = __Sex_enumToString(entity.getSex());
          if (_tmp == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp);
          }
        }
        // A null age group binds NULL. Otherwise the Integer is unboxed and widened to a long.
        if (entity.getAgeGroup() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgeGroup());
        }
        // The boolean becomes an integer: true binds 1 and false binds 0.
        final int _tmp_1 = entity.isNational() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // IntListConverter decides the text form of the colour list. A null result binds NULL.
        final String _tmp_2 = __intListConverter.convertToString(entity.getMainColor());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final Region _tmpRegion = entity.getRegion();
        // A present region fills parameters 7 to 14. A null region binds NULL to all eight of
        // them, which is exactly the case the read path maps back to a null region.
        if (_tmpRegion != null) {
          statement.bindLong(7, _tmpRegion.getId());
          if (_tmpRegion.getName() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpRegion.getName());
          }
          final Image _tmpBackgroundImage = _tmpRegion.getBackgroundImage();
          // A missing region background image binds NULL to its three size columns.
          if (_tmpBackgroundImage != null) {
            if (_tmpBackgroundImage.getTiny() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpBackgroundImage.getTiny());
            }
            if (_tmpBackgroundImage.getThumbnail() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpBackgroundImage.getThumbnail());
            }
            if (_tmpBackgroundImage.getFull() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpBackgroundImage.getFull());
            }
          } else {
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
          }
          // The flag image follows the same pattern and fills parameters 12 to 14.
          final Image _tmpFlagImage = _tmpRegion.getFlagImage();
          if (_tmpFlagImage != null) {
            if (_tmpFlagImage.getTiny() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpFlagImage.getTiny());
            }
            if (_tmpFlagImage.getThumbnail() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpFlagImage.getThumbnail());
            }
            if (_tmpFlagImage.getFull() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpFlagImage.getFull());
            }
          } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // The badge image and the team background image each use the same tiny, thumbnail and full
        // layout, in parameters 15 to 17 and 18 to 20.
        final Image _tmpBadgeImage = entity.getBadgeImage();
        if (_tmpBadgeImage != null) {
          if (_tmpBadgeImage.getTiny() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpBadgeImage.getTiny());
          }
          if (_tmpBadgeImage.getThumbnail() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpBadgeImage.getThumbnail());
          }
          if (_tmpBadgeImage.getFull() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpBadgeImage.getFull());
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        final Image _tmpBackgroundImage_1 = entity.getBackgroundImage();
        if (_tmpBackgroundImage_1 != null) {
          if (_tmpBackgroundImage_1.getTiny() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpBackgroundImage_1.getTiny());
          }
          if (_tmpBackgroundImage_1.getThumbnail() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpBackgroundImage_1.getThumbnail());
          }
          if (_tmpBackgroundImage_1.getFull() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpBackgroundImage_1.getFull());
          }
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        final Analytics _tmpAnalytics = entity.getAnalytics();
        // Parameter 21 is NULL when the analytics object is missing or when its followers count is
        // null. On read, the two cases cannot be told apart.
        if (_tmpAnalytics != null) {
          if (_tmpAnalytics.getFollowersCount() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpAnalytics.getFollowersCount());
          }
        } else {
          statement.bindNull(21);
        }
      }
    };
    this.__deletionAdapterOfFollowedTeam = new EntityDeletionOrUpdateAdapter<FollowedTeam>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `followed_team` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FollowedTeam entity) {
        // Only the id is bound, so a FollowedTeam with the right id is enough to delete the stored
        // row.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfRemoveFollowedTeamById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity delete, but keyed by a raw id, so callers need not build a
        // FollowedTeam.
        return "DELETE FROM followed_team WHERE id = ?";
      }
    };
  }

  @Override
  public Completable insertFollowedTeam(final FollowedTeam team) {
    // Deferred until subscription. The single insert runs in a transaction, so a failure rolls it
    // back and the error reaches the subscriber.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowedTeam.insert(team);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertFollowedTeams(final List<FollowedTeam> teams) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All teams are written in one transaction. If any insert throws, none of the list is
          // kept.
          __insertionAdapterOfFollowedTeam.insert(teams);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeFollowedTeam(final FollowedTeam team) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, which is ignored here. A team with no
          // stored row still completes normally.
          __deletionAdapterOfFollowedTeam.handle(team);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeFollowedTeamById(final long teamId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The finally block
        // releases it only after endTransaction, so it returns to the pool even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFollowedTeamById.acquire();
        _stmt.bindLong(1, teamId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveFollowedTeamById.release(_stmt);
        }
      }
    });
  }

  @Override
  public List<Long> getFollowedTeamsIds() {
    // Ids come back in the alphabetical order of team names. A table with no rows gives an empty
    // list.
    final String _sql = "SELECT id from followed_team ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the caller's thread, refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is read directly because the query selects only id. A NULL id would appear as a
        // null entry in the list.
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
      // Released right after use, because no callable outlives this method to hold the statement.
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Observable<List<FollowedTeam>> observeFollowedTeams() {
    final String _sql = "SELECT * from followed_team ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query again and emits a new list after each write to followed_team, so the inserts
    // and deletes above push fresh results to subscribers.
    return RxRoom.createObservable(__db, false, new String[] {"followed_team"}, new Callable<List<FollowedTeam>>() {
      @Override
      public List<FollowedTeam> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query run, not once per row. A missing
          // column throws before any row is read.
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_nullable");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "age_group");
          final int _cursorIndexOfIsNational = CursorUtil.getColumnIndexOrThrow(_cursor, "is_national");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "main_color");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
          final int _cursorIndexOfRegionBackgroundImageTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_tiny");
          final int _cursorIndexOfRegionBackgroundImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_thumbnail");
          final int _cursorIndexOfRegionBackgroundImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_full");
          final int _cursorIndexOfRegionFlagImageTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_tiny");
          final int _cursorIndexOfRegionFlagImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_thumbnail");
          final int _cursorIndexOfRegionFlagImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_full");
          final int _cursorIndexOfBadgeImageTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_tiny");
          final int _cursorIndexOfBadgeImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_thumbnail");
          final int _cursorIndexOfBadgeImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_full");
          final int _cursorIndexOfBackgroundImageTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "background_tiny");
          final int _cursorIndexOfBackgroundImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "background_thumbnail");
          final int _cursorIndexOfBackgroundImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "background_full");
          final int _cursorIndexOfAnalyticsFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_followersCount");
          final List<FollowedTeam> _result = new ArrayList<FollowedTeam>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FollowedTeam _item;
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Sex _tmpSex;
            final String _tmp;
            // __Sex_stringToEnum maps a null string to null and throws IllegalArgumentException
            // for any text other than the three stored names. Such a failure ends the whole query
            // run.
            _tmp = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = __Sex_stringToEnum(_tmp);
            final Integer _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getInt(_cursorIndexOfAgeGroup);
            }
            final boolean _tmpIsNational;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNational);
            // Any non-zero integer reads as true: 1 gives true and 0 gives false.
            _tmpIsNational = _tmp_1 != 0;
            final List<Integer> _tmpMainColor;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMainColor)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMainColor);
            }
            // A NULL main_color column is passed to the converter as null, so the converter
            // decides what list a team without colours gets.
            _tmpMainColor = __intListConverter.convertFromString(_tmp_2);
            final Region _tmpRegion;
            // A Region is built if at least one of its eight columns is non-NULL. When all eight
            // are NULL, the team's region is null. For example, a row with only region_name set
            // still yields a Region holding that name and no images.
            if (!(_cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfRegionName) && _cursor.isNull(_cursorIndexOfRegionBackgroundImageTiny) && _cursor.isNull(_cursorIndexOfRegionBackgroundImageThumbnail) && _cursor.isNull(_cursorIndexOfRegionBackgroundImageFull) && _cursor.isNull(_cursorIndexOfRegionFlagImageTiny) && _cursor.isNull(_cursorIndexOfRegionFlagImageThumbnail) && _cursor.isNull(_cursorIndexOfRegionFlagImageFull))) {
              final long _tmpRegionId;
              _tmpRegionId = _cursor.getLong(_cursorIndexOfRegion);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfRegionName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfRegionName);
              }
              final Image _tmpBackgroundImage;
              // An image is null only when all three of its size columns are NULL. With tiny set
              // and the other two NULL, the result is an Image holding tiny and two nulls.
              if (!(_cursor.isNull(_cursorIndexOfRegionBackgroundImageTiny) && _cursor.isNull(_cursorIndexOfRegionBackgroundImageThumbnail) && _cursor.isNull(_cursorIndexOfRegionBackgroundImageFull))) {
                final String _tmpTiny;
                if (_cursor.isNull(_cursorIndexOfRegionBackgroundImageTiny)) {
                  _tmpTiny = null;
                } else {
                  _tmpTiny = _cursor.getString(_cursorIndexOfRegionBackgroundImageTiny);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfRegionBackgroundImageThumbnail)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfRegionBackgroundImageThumbnail);
                }
                final String _tmpFull;
                if (_cursor.isNull(_cursorIndexOfRegionBackgroundImageFull)) {
                  _tmpFull = null;
                } else {
                  _tmpFull = _cursor.getString(_cursorIndexOfRegionBackgroundImageFull);
                }
                _tmpBackgroundImage = new Image(_tmpTiny,_tmpThumbnail,_tmpFull);
              } else {
                _tmpBackgroundImage = null;
              }
              final Image _tmpFlagImage;
              if (!(_cursor.isNull(_cursorIndexOfRegionFlagImageTiny) && _cursor.isNull(_cursorIndexOfRegionFlagImageThumbnail) && _cursor.isNull(_cursorIndexOfRegionFlagImageFull))) {
                final String _tmpTiny_1;
                if (_cursor.isNull(_cursorIndexOfRegionFlagImageTiny)) {
                  _tmpTiny_1 = null;
                } else {
                  _tmpTiny_1 = _cursor.getString(_cursorIndexOfRegionFlagImageTiny);
                }
                final String _tmpThumbnail_1;
                if (_cursor.isNull(_cursorIndexOfRegionFlagImageThumbnail)) {
                  _tmpThumbnail_1 = null;
                } else {
                  _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfRegionFlagImageThumbnail);
                }
                final String _tmpFull_1;
                if (_cursor.isNull(_cursorIndexOfRegionFlagImageFull)) {
                  _tmpFull_1 = null;
                } else {
                  _tmpFull_1 = _cursor.getString(_cursorIndexOfRegionFlagImageFull);
                }
                _tmpFlagImage = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
              } else {
                _tmpFlagImage = null;
              }
              _tmpRegion = new Region(_tmpRegionId,_tmpName_1,_tmpBackgroundImage,_tmpFlagImage);
            } else {
              _tmpRegion = null;
            }
            final Image _tmpBadgeImage;
            // The badge image uses the same all-three-NULL test as the region images.
            if (!(_cursor.isNull(_cursorIndexOfBadgeImageTiny) && _cursor.isNull(_cursorIndexOfBadgeImageThumbnail) && _cursor.isNull(_cursorIndexOfBadgeImageFull))) {
              final String _tmpTiny_2;
              if (_cursor.isNull(_cursorIndexOfBadgeImageTiny)) {
                _tmpTiny_2 = null;
              } else {
                _tmpTiny_2 = _cursor.getString(_cursorIndexOfBadgeImageTiny);
              }
              final String _tmpThumbnail_2;
              if (_cursor.isNull(_cursorIndexOfBadgeImageThumbnail)) {
                _tmpThumbnail_2 = null;
              } else {
                _tmpThumbnail_2 = _cursor.getString(_cursorIndexOfBadgeImageThumbnail);
              }
              final String _tmpFull_2;
              if (_cursor.isNull(_cursorIndexOfBadgeImageFull)) {
                _tmpFull_2 = null;
              } else {
                _tmpFull_2 = _cursor.getString(_cursorIndexOfBadgeImageFull);
              }
              _tmpBadgeImage = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
            } else {
              _tmpBadgeImage = null;
            }
            final Image _tmpBackgroundImage_1;
            // The team's own background image is read from the unprefixed background_* columns,
            // separate from the region's background.
            if (!(_cursor.isNull(_cursorIndexOfBackgroundImageTiny) && _cursor.isNull(_cursorIndexOfBackgroundImageThumbnail) && _cursor.isNull(_cursorIndexOfBackgroundImageFull))) {
              final String _tmpTiny_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageTiny)) {
                _tmpTiny_3 = null;
              } else {
                _tmpTiny_3 = _cursor.getString(_cursorIndexOfBackgroundImageTiny);
              }
              final String _tmpThumbnail_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageThumbnail)) {
                _tmpThumbnail_3 = null;
              } else {
                _tmpThumbnail_3 = _cursor.getString(_cursorIndexOfBackgroundImageThumbnail);
              }
              final String _tmpFull_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageFull)) {
                _tmpFull_3 = null;
              } else {
                _tmpFull_3 = _cursor.getString(_cursorIndexOfBackgroundImageFull);
              }
              _tmpBackgroundImage_1 = new Image(_tmpTiny_3,_tmpThumbnail_3,_tmpFull_3);
            } else {
              _tmpBackgroundImage_1 = null;
            }
            final Analytics _tmpAnalytics;
            // Analytics is created only when the followers count is non-NULL. So an Analytics
            // stored with a null count reads back as a null Analytics, not as an Analytics with a
            // null count.
            if (!(_cursor.isNull(_cursorIndexOfAnalyticsFollowersCount))) {
              final Long _tmpFollowersCount;
              if (_cursor.isNull(_cursorIndexOfAnalyticsFollowersCount)) {
                _tmpFollowersCount = null;
              } else {
                _tmpFollowersCount = _cursor.getLong(_cursorIndexOfAnalyticsFollowersCount);
              }
              _tmpAnalytics = new Analytics(_tmpFollowersCount);
            } else {
              _tmpAnalytics = null;
            }
            // Arguments must follow FollowedTeam's constructor order. Region, both images and
            // analytics may each be null here.
            _item = new FollowedTeam(_tmpTeamId,_tmpName,_tmpSex,_tmpAgeGroup,_tmpIsNational,_tmpMainColor,_tmpRegion,_tmpBadgeImage,_tmpBackgroundImage_1,_tmpAnalytics);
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
   * Used by the insert bind. Each constant maps to its own name; a null argument returns null.
   */
  private String __Sex_enumToString(final Sex _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case MALE: return "MALE";
      case FEMALE: return "FEMALE";
      case MIXED: return "MIXED";
      // Reached for any Sex constant other than the three handled above, which makes the insert
      // fail.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __Sex_enumToString. Stored text must be exactly "MALE", "FEMALE" or "MIXED",
   * matched case-sensitively, so "male" throws.
   */
  private Sex __Sex_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "MALE": return Sex.MALE;
      case "FEMALE": return Sex.FEMALE;
      case "MIXED": return Sex.MIXED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Empty because IntListConverter is created inside this class, so no converter has to be
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
