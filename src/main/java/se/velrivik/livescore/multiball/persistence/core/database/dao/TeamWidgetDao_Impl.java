/*
 * Stores, loads and removes a single widget row by appWidgetId, running each call through Room's
 * coroutine executor. insertTeamWidget passes the widget to an insertion adapter whose bind fills
 * 210 positional parameters in column-list order. On the way, enums become their constant names,
 * and lists and dates become text or numbers through the converters. getTeamWidget reverses this
 * by column name and rebuilds the team, both matches and their nested values. The private enum
 * helpers work in pairs, so the text a write stores is the only text a read accepts. The
 * string-list converter is taken lazily from the database rather than created here.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import se.velrivik.livescore.domain.CalendarDateContract;
import se.velrivik.livescore.domain.DisabledFeature;
import se.velrivik.livescore.domain.EliminatedSide;
import se.velrivik.livescore.domain.MatchStatus;
import se.velrivik.livescore.domain.Sex;
import se.velrivik.livescore.domain.StatusDetail;
import se.velrivik.livescore.multiball.persistence.core.database.converters.CalendarDateConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.DisabledFeaturesListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.IntListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.StringListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Analytics;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Image;
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchTime;
import se.velrivik.livescore.multiball.persistence.core.database.entities.RedCards;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Region;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Score;
import se.velrivik.livescore.multiball.persistence.core.database.entities.ScoreHolder;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Season;
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget;
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetMatch;
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetTeam;
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetTournament;

/**
 * Room's implementation of TeamWidgetDao over the `TeamWidget` table that DefaultDatabase_Impl
 * creates (one row per app widget, keyed by appWidgetId; the team and both matches are embedded
 * columns with the prefixes team_, matchPrevious_ and matchUpcoming_). Every value is bound as a
 * statement parameter. The embedded team, matches, score, season, images and analytics read back
 * as null when all of their columns are NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamWidgetDao_Impl implements TeamWidgetDao {
  // The database that every statement, query and transaction here runs against; it also supplies
  // the string-list converter on first use.
  private final RoomDatabase __db;

  // Created once in the constructor. It compiles the INSERT from createQuery and calls bind with
  // each widget passed to insertTeamWidget.
  private final EntityInsertionAdapter<TeamWidget> __insertionAdapterOfTeamWidget;

  // This converter and the two below are created here with no arguments, unlike the string-list
  // converter, which must come from the database builder. This one turns a team's main-color
  // integer list into one text column and back.
  private final IntListConverter __intListConverter = new IntListConverter();

  // Turns a match's disabled-feature list into one text value on write (toTable) and back into a
  // list on read (toEntity).
  private final DisabledFeaturesListConverter __disabledFeaturesListConverter = new DisabledFeaturesListConverter();

  // Maps a season's start and end dates to a long column value on write (toTable) and back on read
  // (toEntity).
  private final CalendarDateConverter __calendarDateConverter = new CalendarDateConverter();

  // Supplied to the builder (addTypeConverter), fetched from the database on first use.
  private StringListConverter __stringListConverter;

  // The reusable DELETE by appWidgetId: acquire hands out a compiled statement and release gives
  // it back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeamWidget;

  // Only prepares the insertion adapter and the delete statement; no SQL reaches the database
  // until one of the DAO methods runs.
  public TeamWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamWidget = new EntityInsertionAdapter<TeamWidget>(__db) {
      // The column list in this query fixes what each bind index means. Index n in bind fills the
      // n-th column named here, so adding, removing or moving a column means renumbering every
      // index after it. The 210 columns are 3 plain ones, then 21 for the team, then 93 for each
      // of the two matches.
      @Override
      public String createQuery() {
        // @Insert without a conflict strategy: a row with the same appWidgetId makes it fail.
        return "INSERT OR ABORT INTO `TeamWidget` (`appWidgetId`,`nextUpdateTimeInMs`,`teamId`,`team_id`,`team_name`,`team_sex_nullable`,`team_ageGroup`,`team_isNational`,`team_mainColor`,`team_region_id`,`team_region_name`,`team_region_background_tiny`,`team_region_background_thumbnail`,`team_region_background_full`,`team_region_flag_tiny`,`team_region_flag_thumbnail`,`team_region_flag_full`,`team_badgeImage_tiny`,`team_badgeImage_thumbnail`,`team_badgeImage_full`,`team_backgroundImage_tiny`,`team_backgroundImage_thumbnail`,`team_backgroundImage_full`,`team_analytics_followersCount`,`matchPrevious_id`,`matchPrevious_attendance`,`matchPrevious_eliminatedSide`,`matchPrevious_hasLiveScores`,`matchPrevious_hasVideos`,`matchPrevious_kickoffAtInMs`,`matchPrevious_round`,`matchPrevious_series`,`matchPrevious_stages`,`matchPrevious_status`,`matchPrevious_statusDetail`,`matchPrevious_disabledFeatures`,`matchPrevious_homeTeam_id`,`matchPrevious_homeTeam_name`,`matchPrevious_homeTeam_sex_nullable`,`matchPrevious_homeTeam_ageGroup`,`matchPrevious_homeTeam_isNational`,`matchPrevious_homeTeam_mainColor`,`matchPrevious_homeTeam_region_id`,`matchPrevious_homeTeam_region_name`,`matchPrevious_homeTeam_region_background_tiny`,`matchPrevious_homeTeam_region_background_thumbnail`,`matchPrevious_homeTeam_region_background_full`,`matchPrevious_homeTeam_region_flag_tiny`,`matchPrevious_homeTeam_region_flag_thumbnail`,`matchPrevious_homeTeam_region_flag_full`,`matchPrevious_homeTeam_badgeImage_tiny`,`matchPrevious_homeTeam_badgeImage_thumbnail`,`matchPrevious_homeTeam_badgeImage_full`,`matchPrevious_homeTeam_backgroundImage_tiny`,`matchPrevious_homeTeam_backgroundImage_thumbnail`,`matchPrevious_homeTeam_backgroundImage_full`,`matchPrevious_homeTeam_analytics_followersCount`,`matchPrevious_awayTeam_id`,`matchPrevious_awayTeam_name`,`matchPrevious_awayTeam_sex_nullable`,`matchPrevious_awayTeam_ageGroup`,`matchPrevious_awayTeam_isNational`,`matchPrevious_awayTeam_mainColor`,`matchPrevious_awayTeam_region_id`,`matchPrevious_awayTeam_region_name`,`matchPrevious_awayTeam_region_background_tiny`,`matchPrevious_awayTeam_region_background_thumbnail`,`matchPrevious_awayTeam_region_background_full`,`matchPrevious_awayTeam_region_flag_tiny`,`matchPrevious_awayTeam_region_flag_thumbnail`,`matchPrevious_awayTeam_region_flag_full`,`matchPrevious_awayTeam_badgeImage_tiny`,`matchPrevious_awayTeam_badgeImage_thumbnail`,`matchPrevious_awayTeam_badgeImage_full`,`matchPrevious_awayTeam_backgroundImage_tiny`,`matchPrevious_awayTeam_backgroundImage_thumbnail`,`matchPrevious_awayTeam_backgroundImage_full`,`matchPrevious_awayTeam_analytics_followersCount`,`matchPrevious_matchTime_length`,`matchPrevious_matchTime_current`,`matchPrevious_matchTime_added`,`matchPrevious_redCards_home`,`matchPrevious_redCards_away`,`matchPrevious_score_aggregate_home`,`matchPrevious_score_aggregate_away`,`matchPrevious_score_current_home`,`matchPrevious_score_current_away`,`matchPrevious_score_extraTime_home`,`matchPrevious_score_extraTime_away`,`matchPrevious_score_firstHalf_home`,`matchPrevious_score_firstHalf_away`,`matchPrevious_score_secondHalf_home`,`matchPrevious_score_secondHalf_away`,`matchPrevious_score_penaltyShootout_home`,`matchPrevious_score_penaltyShootout_away`,`matchPrevious_tournament_id`,`matchPrevious_tournament_name`,`matchPrevious_tournament_priority`,`matchPrevious_tournament_localPriority`,`matchPrevious_tournament_sex_nullable`,`matchPrevious_tournament_ageGroup`,`matchPrevious_tournament_badge_tiny`,`matchPrevious_tournament_badge_thumbnail`,`matchPrevious_tournament_badge_full`,`matchPrevious_tournament_region_id`,`matchPrevious_tournament_region_name`,`matchPrevious_tournament_region_background_tiny`,`matchPrevious_tournament_region_background_thumbnail`,`matchPrevious_tournament_region_background_full`,`matchPrevious_tournament_region_flag_tiny`,`matchPrevious_tournament_region_flag_thumbnail`,`matchPrevious_tournament_region_flag_full`,`matchPrevious_tournament_currentSeason_id`,`matchPrevious_tournament_currentSeason_name`,`matchPrevious_tournament_currentSeason_starts_on`,`matchPrevious_tournament_currentSeason_ends_on`,`matchPrevious_tournament_analytics_followersCount`,`matchUpcoming_id`,`matchUpcoming_attendance`,`matchUpcoming_eliminatedSide`,`matchUpcoming_hasLiveScores`,`matchUpcoming_hasVideos`,`matchUpcoming_kickoffAtInMs`,`matchUpcoming_round`,`matchUpcoming_series`,`matchUpcoming_stages`,`matchUpcoming_status`,`matchUpcoming_statusDetail`,`matchUpcoming_disabledFeatures`,`matchUpcoming_homeTeam_id`,`matchUpcoming_homeTeam_name`,`matchUpcoming_homeTeam_sex_nullable`,`matchUpcoming_homeTeam_ageGroup`,`matchUpcoming_homeTeam_isNational`,`matchUpcoming_homeTeam_mainColor`,`matchUpcoming_homeTeam_region_id`,`matchUpcoming_homeTeam_region_name`,`matchUpcoming_homeTeam_region_background_tiny`,`matchUpcoming_homeTeam_region_background_thumbnail`,`matchUpcoming_homeTeam_region_background_full`,`matchUpcoming_homeTeam_region_flag_tiny`,`matchUpcoming_homeTeam_region_flag_thumbnail`,`matchUpcoming_homeTeam_region_flag_full`,`matchUpcoming_homeTeam_badgeImage_tiny`,`matchUpcoming_homeTeam_badgeImage_thumbnail`,`matchUpcoming_homeTeam_badgeImage_full`,`matchUpcoming_homeTeam_backgroundImage_tiny`,`matchUpcoming_homeTeam_backgroundImage_thumbnail`,`matchUpcoming_homeTeam_backgroundImage_full`,`matchUpcoming_homeTeam_analytics_followersCount`,`matchUpcoming_awayTeam_id`,`matchUpcoming_awayTeam_name`,`matchUpcoming_awayTeam_sex_nullable`,`matchUpcoming_awayTeam_ageGroup`,`matchUpcoming_awayTeam_isNational`,`matchUpcoming_awayTeam_mainColor`,`matchUpcoming_awayTeam_region_id`,`matchUpcoming_awayTeam_region_name`,`matchUpcoming_awayTeam_region_background_tiny`,`matchUpcoming_awayTeam_region_background_thumbnail`,`matchUpcoming_awayTeam_region_background_full`,`matchUpcoming_awayTeam_region_flag_tiny`,`matchUpcoming_awayTeam_region_flag_thumbnail`,`matchUpcoming_awayTeam_region_flag_full`,`matchUpcoming_awayTeam_badgeImage_tiny`,`matchUpcoming_awayTeam_badgeImage_thumbnail`,`matchUpcoming_awayTeam_badgeImage_full`,`matchUpcoming_awayTeam_backgroundImage_tiny`,`matchUpcoming_awayTeam_backgroundImage_thumbnail`,`matchUpcoming_awayTeam_backgroundImage_full`,`matchUpcoming_awayTeam_analytics_followersCount`,`matchUpcoming_matchTime_length`,`matchUpcoming_matchTime_current`,`matchUpcoming_matchTime_added`,`matchUpcoming_redCards_home`,`matchUpcoming_redCards_away`,`matchUpcoming_score_aggregate_home`,`matchUpcoming_score_aggregate_away`,`matchUpcoming_score_current_home`,`matchUpcoming_score_current_away`,`matchUpcoming_score_extraTime_home`,`matchUpcoming_score_extraTime_away`,`matchUpcoming_score_firstHalf_home`,`matchUpcoming_score_firstHalf_away`,`matchUpcoming_score_secondHalf_home`,`matchUpcoming_score_secondHalf_away`,`matchUpcoming_score_penaltyShootout_home`,`matchUpcoming_score_penaltyShootout_away`,`matchUpcoming_tournament_id`,`matchUpcoming_tournament_name`,`matchUpcoming_tournament_priority`,`matchUpcoming_tournament_localPriority`,`matchUpcoming_tournament_sex_nullable`,`matchUpcoming_tournament_ageGroup`,`matchUpcoming_tournament_badge_tiny`,`matchUpcoming_tournament_badge_thumbnail`,`matchUpcoming_tournament_badge_full`,`matchUpcoming_tournament_region_id`,`matchUpcoming_tournament_region_name`,`matchUpcoming_tournament_region_background_tiny`,`matchUpcoming_tournament_region_background_thumbnail`,`matchUpcoming_tournament_region_background_full`,`matchUpcoming_tournament_region_flag_tiny`,`matchUpcoming_tournament_region_flag_thumbnail`,`matchUpcoming_tournament_region_flag_full`,`matchUpcoming_tournament_currentSeason_id`,`matchUpcoming_tournament_currentSeason_name`,`matchUpcoming_tournament_currentSeason_starts_on`,`matchUpcoming_tournament_currentSeason_ends_on`,`matchUpcoming_tournament_analytics_followersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every index from 1 to 210 gets either a value or an explicit NULL on every path through
      // this method, so each widget is written as a complete row. Nested objects are unpacked
      // depth-first in column order, and a null object at any level sends NULL to all the columns
      // beneath it.
      @Override
      public void bind(SupportSQLiteStatement stmt, TeamWidget value) {
        // Indices 1 to 3 are plain non-null values: the widget id, the next update time in
        // milliseconds, and the team id. The team id is stored apart from the embedded team's own
        // id, which goes in index 4.
        stmt.bindLong(1, value.getAppWidgetId());
        stmt.bindLong(2, value.getNextUpdateTimeInMs());
        stmt.bindLong(3, value.getTeamId());
        // Team block, indices 4 to 24. When the team is null, the else branch further down binds
        // NULL to all 21 of these. That all-NULL block is exactly what getTeamWidget looks for
        // when it decides the team is missing.
        final TeamWidgetTeam _tmpTeam_1 = value.getTeam();
        if (_tmpTeam_1 != null) {
          // The id here and isNational at index 8 are bound for every non-null team. A stored team
          // therefore always has some non-NULL columns and never reads back as null.
          stmt.bindLong(4, _tmpTeam_1.getId());
          final String _tmp_2 = _tmpTeam_1.getName();
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          // The team's sex goes into team_sex_nullable as its constant name, for example FEMALE
          // becomes "FEMALE", and a null sex becomes NULL. The older team_sex column was dropped
          // by the 18-to-19 migration, so only this column is written.
          final String _tmp_3 = __Sex_enumToString(_tmpTeam_1.getSex());
          if (_tmp_3 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_3);
          }
          // The age group is a nullable Integer. Null goes in as NULL; any other value is widened
          // to a long, so 21 is stored as 21.
          if (_tmpTeam_1.getAgeGroup() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpTeam_1.getAgeGroup());
          }
          // Booleans are stored as 1 or 0, and getTeamWidget reads any non-zero value back as
          // true.
          final int _tmpBool_4 = _tmpTeam_1.isNational() ? 1 : 0;
          stmt.bindLong(8, _tmpBool_4);
          // The main-color list becomes one text value through IntListConverter; if the converter
          // returns null, the column is NULL.
          final String _tmp_5 = __intListConverter.convertToString(_tmpTeam_1.getMainColor());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_5);
          }
          // Team region, indices 10 to 17: id at 10 and name at 11, then the background image at
          // 12–14 and the flag image at 15–17. Each image is laid out as tiny, thumbnail, full.
          final Region _tmpRegion_6 = _tmpTeam_1.getRegion();
          if (_tmpRegion_6 != null) {
            stmt.bindLong(10, _tmpRegion_6.getId());
            final String _tmp_7 = _tmpRegion_6.getName();
            if (_tmp_7 == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmp_7);
            }
            // A missing image binds NULL to its three columns. An image whose three strings are
            // all null binds the same three NULLs, so on read both cases come back as a null
            // Image.
            final Image _tmpBackgroundImage_8 = _tmpRegion_6.getBackgroundImage();
            if (_tmpBackgroundImage_8 != null) {
              final String _tmp_9 = _tmpBackgroundImage_8.getTiny();
              if (_tmp_9 == null) {
                stmt.bindNull(12);
              } else {
                stmt.bindString(12, _tmp_9);
              }
              final String _tmp_10 = _tmpBackgroundImage_8.getThumbnail();
              if (_tmp_10 == null) {
                stmt.bindNull(13);
              } else {
                stmt.bindString(13, _tmp_10);
              }
              final String _tmp_11 = _tmpBackgroundImage_8.getFull();
              if (_tmp_11 == null) {
                stmt.bindNull(14);
              } else {
                stmt.bindString(14, _tmp_11);
              }
            } else {
              stmt.bindNull(12);
              stmt.bindNull(13);
              stmt.bindNull(14);
            }
            // Region flag image at 15 (tiny), 16 (thumbnail) and 17 (full), following the same
            // three-column pattern as the background above.
            final Image _tmpFlagImage_12 = _tmpRegion_6.getFlagImage();
            if (_tmpFlagImage_12 != null) {
              final String _tmp_13 = _tmpFlagImage_12.getTiny();
              if (_tmp_13 == null) {
                stmt.bindNull(15);
              } else {
                stmt.bindString(15, _tmp_13);
              }
              final String _tmp_14 = _tmpFlagImage_12.getThumbnail();
              if (_tmp_14 == null) {
                stmt.bindNull(16);
              } else {
                stmt.bindString(16, _tmp_14);
              }
              final String _tmp_15 = _tmpFlagImage_12.getFull();
              if (_tmp_15 == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmp_15);
              }
            } else {
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
          } else {
            // With no region, all eight region columns, 10 to 17, are NULL. The read side still
            // builds a Region in this case, because it does no all-NULL test for regions and
            // builds one whenever the team exists.
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
          // The team's badge image goes in 18–20 and its background image in 21–23, both bound the
          // same way as the region images.
          final Image _tmpBadgeImage_16 = _tmpTeam_1.getBadgeImage();
          if (_tmpBadgeImage_16 != null) {
            final String _tmp_17 = _tmpBadgeImage_16.getTiny();
            if (_tmp_17 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmp_17);
            }
            final String _tmp_18 = _tmpBadgeImage_16.getThumbnail();
            if (_tmp_18 == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmp_18);
            }
            final String _tmp_19 = _tmpBadgeImage_16.getFull();
            if (_tmp_19 == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmp_19);
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          final Image _tmpBackgroundImage_20 = _tmpTeam_1.getBackgroundImage();
          if (_tmpBackgroundImage_20 != null) {
            final String _tmp_21 = _tmpBackgroundImage_20.getTiny();
            if (_tmp_21 == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmp_21);
            }
            final String _tmp_22 = _tmpBackgroundImage_20.getThumbnail();
            if (_tmp_22 == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmp_22);
            }
            final String _tmp_23 = _tmpBackgroundImage_20.getFull();
            if (_tmp_23 == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmp_23);
            }
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
          // Followers count at 24. A null Analytics and an Analytics with a null count both bind
          // NULL, so an Analytics holding a null count reads back as a null Analytics rather than
          // Analytics(null).
          final Analytics _tmpAnalytics_24 = _tmpTeam_1.getAnalytics();
          if (_tmpAnalytics_24 != null) {
            if (_tmpAnalytics_24.getFollowersCount() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindLong(24, _tmpAnalytics_24.getFollowersCount());
            }
          } else {
            stmt.bindNull(24);
          }
        } else {
          // No team: NULL for the whole team block, 4 through 24, which is 21 parameters. Indices
          // 1 to 3 above are still set.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Previous-match block, indices 25 to 117, 93 columns in all. The match's own fields come
        // first at 25–36, then the home team at 37–57, the away team at 58–78, match time at
        // 79–81, red cards at 82–83, score at 84–95 and tournament at 96–117.
        final TeamWidgetMatch _tmpMatchPrevious_25 = value.getMatchPrevious();
        if (_tmpMatchPrevious_25 != null) {
          // The id here and the kickoff time at 30 are longs bound unconditionally. Attendance at
          // 26 and round at 31 are nullable and bind NULL when absent.
          stmt.bindLong(25, _tmpMatchPrevious_25.getId());
          if (_tmpMatchPrevious_25.getAttendance() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpMatchPrevious_25.getAttendance());
          }
          // The eliminated side is stored as its constant name: HOME_TEAM, AWAY_TEAM or NONE. A
          // null side binds NULL, which is distinct from the NONE constant and reads back as null.
          final String _tmp_26 = __EliminatedSide_enumToString(_tmpMatchPrevious_25.getEliminatedSide());
          if (_tmp_26 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_26);
          }
          // hasLiveScores at 28 and hasVideos at 29 are stored as 1 or 0. They are always bound
          // when the match exists, which is one reason a stored match never reads back as null.
          final int _tmpBool_27 = _tmpMatchPrevious_25.getHasLiveScores() ? 1 : 0;
          stmt.bindLong(28, _tmpBool_27);
          final int _tmpBool_28 = _tmpMatchPrevious_25.getHasVideos() ? 1 : 0;
          stmt.bindLong(29, _tmpBool_28);
          stmt.bindLong(30, _tmpMatchPrevious_25.getKickoffAtInMs());
          if (_tmpMatchPrevious_25.getRound() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpMatchPrevious_25.getRound());
          }
          // Series at 32 is free text, and a null series binds NULL.
          final String _tmp_29 = _tmpMatchPrevious_25.getSeries();
          if (_tmp_29 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_29);
          }
          // Stages at 33 go through the string-list converter fetched from the database, not a
          // field created by this class. See __getStringListConverter for how it is obtained.
          final String _tmp_30 = __getStringListConverter().convertToString(_tmpMatchPrevious_25.getStages());
          if (_tmp_30 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_30);
          }
          // Status at 34 and status detail at 35 are stored as constant names, for example "LIVE"
          // and "SECOND_HALF". Each may be null, which binds NULL.
          final String _tmp_31 = __MatchStatus_enumToString(_tmpMatchPrevious_25.getStatus());
          if (_tmp_31 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_31);
          }
          final String _tmp_32 = __StatusDetail_enumToString(_tmpMatchPrevious_25.getStatusDetail());
          if (_tmp_32 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_32);
          }
          // The disabled features become one text value at 36 through toTable; if toTable returns
          // null, the column is NULL.
          final String _tmp_33 = __disabledFeaturesListConverter.toTable(_tmpMatchPrevious_25.getDisabledFeatures());
          if (_tmp_33 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_33);
          }
          // Home team, indices 37 to 57. It uses the same 21-column layout as the widget's team at
          // 4–24, shifted by 33. For example, its sex is at 39 (6 + 33) and its followers count is
          // at 57 (24 + 33).
          final TeamWidgetTeam _tmpHomeTeam_34 = _tmpMatchPrevious_25.getHomeTeam();
          if (_tmpHomeTeam_34 != null) {
            stmt.bindLong(37, _tmpHomeTeam_34.getId());
            final String _tmp_35 = _tmpHomeTeam_34.getName();
            if (_tmp_35 == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmp_35);
            }
            // The home team's sex goes into matchPrevious_homeTeam_sex_nullable as a constant
            // name. The unsuffixed column was dropped in the 18-to-19 migration.
            final String _tmp_36 = __Sex_enumToString(_tmpHomeTeam_34.getSex());
            if (_tmp_36 == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmp_36);
            }
            if (_tmpHomeTeam_34.getAgeGroup() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindLong(40, _tmpHomeTeam_34.getAgeGroup());
            }
            final int _tmpBool_37 = _tmpHomeTeam_34.isNational() ? 1 : 0;
            stmt.bindLong(41, _tmpBool_37);
            final String _tmp_38 = __intListConverter.convertToString(_tmpHomeTeam_34.getMainColor());
            if (_tmp_38 == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmp_38);
            }
            // Home team region, indices 43 to 50: id at 43 and name at 44, background image at
            // 45–47, flag image at 48–50.
            final Region _tmpRegion_39 = _tmpHomeTeam_34.getRegion();
            if (_tmpRegion_39 != null) {
              stmt.bindLong(43, _tmpRegion_39.getId());
              final String _tmp_40 = _tmpRegion_39.getName();
              if (_tmp_40 == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmp_40);
              }
              final Image _tmpBackgroundImage_41 = _tmpRegion_39.getBackgroundImage();
              if (_tmpBackgroundImage_41 != null) {
                final String _tmp_42 = _tmpBackgroundImage_41.getTiny();
                if (_tmp_42 == null) {
                  stmt.bindNull(45);
                } else {
                  stmt.bindString(45, _tmp_42);
                }
                final String _tmp_43 = _tmpBackgroundImage_41.getThumbnail();
                if (_tmp_43 == null) {
                  stmt.bindNull(46);
                } else {
                  stmt.bindString(46, _tmp_43);
                }
                final String _tmp_44 = _tmpBackgroundImage_41.getFull();
                if (_tmp_44 == null) {
                  stmt.bindNull(47);
                } else {
                  stmt.bindString(47, _tmp_44);
                }
              } else {
                stmt.bindNull(45);
                stmt.bindNull(46);
                stmt.bindNull(47);
              }
              final Image _tmpFlagImage_45 = _tmpRegion_39.getFlagImage();
              if (_tmpFlagImage_45 != null) {
                final String _tmp_46 = _tmpFlagImage_45.getTiny();
                if (_tmp_46 == null) {
                  stmt.bindNull(48);
                } else {
                  stmt.bindString(48, _tmp_46);
                }
                final String _tmp_47 = _tmpFlagImage_45.getThumbnail();
                if (_tmp_47 == null) {
                  stmt.bindNull(49);
                } else {
                  stmt.bindString(49, _tmp_47);
                }
                final String _tmp_48 = _tmpFlagImage_45.getFull();
                if (_tmp_48 == null) {
                  stmt.bindNull(50);
                } else {
                  stmt.bindString(50, _tmp_48);
                }
              } else {
                stmt.bindNull(48);
                stmt.bindNull(49);
                stmt.bindNull(50);
              }
            } else {
              stmt.bindNull(43);
              stmt.bindNull(44);
              stmt.bindNull(45);
              stmt.bindNull(46);
              stmt.bindNull(47);
              stmt.bindNull(48);
              stmt.bindNull(49);
              stmt.bindNull(50);
            }
            // The home team's badge goes in 51–53 and its background image in 54–56, each stored
            // as tiny, thumbnail, full.
            final Image _tmpBadgeImage_49 = _tmpHomeTeam_34.getBadgeImage();
            if (_tmpBadgeImage_49 != null) {
              final String _tmp_50 = _tmpBadgeImage_49.getTiny();
              if (_tmp_50 == null) {
                stmt.bindNull(51);
              } else {
                stmt.bindString(51, _tmp_50);
              }
              final String _tmp_51 = _tmpBadgeImage_49.getThumbnail();
              if (_tmp_51 == null) {
                stmt.bindNull(52);
              } else {
                stmt.bindString(52, _tmp_51);
              }
              final String _tmp_52 = _tmpBadgeImage_49.getFull();
              if (_tmp_52 == null) {
                stmt.bindNull(53);
              } else {
                stmt.bindString(53, _tmp_52);
              }
            } else {
              stmt.bindNull(51);
              stmt.bindNull(52);
              stmt.bindNull(53);
            }
            final Image _tmpBackgroundImage_53 = _tmpHomeTeam_34.getBackgroundImage();
            if (_tmpBackgroundImage_53 != null) {
              final String _tmp_54 = _tmpBackgroundImage_53.getTiny();
              if (_tmp_54 == null) {
                stmt.bindNull(54);
              } else {
                stmt.bindString(54, _tmp_54);
              }
              final String _tmp_55 = _tmpBackgroundImage_53.getThumbnail();
              if (_tmp_55 == null) {
                stmt.bindNull(55);
              } else {
                stmt.bindString(55, _tmp_55);
              }
              final String _tmp_56 = _tmpBackgroundImage_53.getFull();
              if (_tmp_56 == null) {
                stmt.bindNull(56);
              } else {
                stmt.bindString(56, _tmp_56);
              }
            } else {
              stmt.bindNull(54);
              stmt.bindNull(55);
              stmt.bindNull(56);
            }
            // The home team's followers count is at 57. It is NULL both when Analytics is missing
            // and when its count is null.
            final Analytics _tmpAnalytics_57 = _tmpHomeTeam_34.getAnalytics();
            if (_tmpAnalytics_57 != null) {
              if (_tmpAnalytics_57.getFollowersCount() == null) {
                stmt.bindNull(57);
              } else {
                stmt.bindLong(57, _tmpAnalytics_57.getFollowersCount());
              }
            } else {
              stmt.bindNull(57);
            }
          } else {
            // No home team: 21 NULLs, covering 37 through 57.
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
          }
          // Away team, indices 58 to 78. This is the team layout shifted by 54 from 4–24, so for
          // example the name is at 59 (5 + 54) and the region id is at 64 (10 + 54).
          final TeamWidgetTeam _tmpAwayTeam_58 = _tmpMatchPrevious_25.getAwayTeam();
          if (_tmpAwayTeam_58 != null) {
            stmt.bindLong(58, _tmpAwayTeam_58.getId());
            final String _tmp_59 = _tmpAwayTeam_58.getName();
            if (_tmp_59 == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmp_59);
            }
            final String _tmp_60 = __Sex_enumToString(_tmpAwayTeam_58.getSex());
            if (_tmp_60 == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmp_60);
            }
            if (_tmpAwayTeam_58.getAgeGroup() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindLong(61, _tmpAwayTeam_58.getAgeGroup());
            }
            final int _tmpBool_61 = _tmpAwayTeam_58.isNational() ? 1 : 0;
            stmt.bindLong(62, _tmpBool_61);
            final String _tmp_62 = __intListConverter.convertToString(_tmpAwayTeam_58.getMainColor());
            if (_tmp_62 == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmp_62);
            }
            // Away team region, indices 64 to 71: background image at 66–68 and flag image at
            // 69–71.
            final Region _tmpRegion_63 = _tmpAwayTeam_58.getRegion();
            if (_tmpRegion_63 != null) {
              stmt.bindLong(64, _tmpRegion_63.getId());
              final String _tmp_64 = _tmpRegion_63.getName();
              if (_tmp_64 == null) {
                stmt.bindNull(65);
              } else {
                stmt.bindString(65, _tmp_64);
              }
              final Image _tmpBackgroundImage_65 = _tmpRegion_63.getBackgroundImage();
              if (_tmpBackgroundImage_65 != null) {
                final String _tmp_66 = _tmpBackgroundImage_65.getTiny();
                if (_tmp_66 == null) {
                  stmt.bindNull(66);
                } else {
                  stmt.bindString(66, _tmp_66);
                }
                final String _tmp_67 = _tmpBackgroundImage_65.getThumbnail();
                if (_tmp_67 == null) {
                  stmt.bindNull(67);
                } else {
                  stmt.bindString(67, _tmp_67);
                }
                final String _tmp_68 = _tmpBackgroundImage_65.getFull();
                if (_tmp_68 == null) {
                  stmt.bindNull(68);
                } else {
                  stmt.bindString(68, _tmp_68);
                }
              } else {
                stmt.bindNull(66);
                stmt.bindNull(67);
                stmt.bindNull(68);
              }
              final Image _tmpFlagImage_69 = _tmpRegion_63.getFlagImage();
              if (_tmpFlagImage_69 != null) {
                final String _tmp_70 = _tmpFlagImage_69.getTiny();
                if (_tmp_70 == null) {
                  stmt.bindNull(69);
                } else {
                  stmt.bindString(69, _tmp_70);
                }
                final String _tmp_71 = _tmpFlagImage_69.getThumbnail();
                if (_tmp_71 == null) {
                  stmt.bindNull(70);
                } else {
                  stmt.bindString(70, _tmp_71);
                }
                final String _tmp_72 = _tmpFlagImage_69.getFull();
                if (_tmp_72 == null) {
                  stmt.bindNull(71);
                } else {
                  stmt.bindString(71, _tmp_72);
                }
              } else {
                stmt.bindNull(69);
                stmt.bindNull(70);
                stmt.bindNull(71);
              }
            } else {
              stmt.bindNull(64);
              stmt.bindNull(65);
              stmt.bindNull(66);
              stmt.bindNull(67);
              stmt.bindNull(68);
              stmt.bindNull(69);
              stmt.bindNull(70);
              stmt.bindNull(71);
            }
            // The away team's badge goes in 72–74 and its background image in 75–77.
            final Image _tmpBadgeImage_73 = _tmpAwayTeam_58.getBadgeImage();
            if (_tmpBadgeImage_73 != null) {
              final String _tmp_74 = _tmpBadgeImage_73.getTiny();
              if (_tmp_74 == null) {
                stmt.bindNull(72);
              } else {
                stmt.bindString(72, _tmp_74);
              }
              final String _tmp_75 = _tmpBadgeImage_73.getThumbnail();
              if (_tmp_75 == null) {
                stmt.bindNull(73);
              } else {
                stmt.bindString(73, _tmp_75);
              }
              final String _tmp_76 = _tmpBadgeImage_73.getFull();
              if (_tmp_76 == null) {
                stmt.bindNull(74);
              } else {
                stmt.bindString(74, _tmp_76);
              }
            } else {
              stmt.bindNull(72);
              stmt.bindNull(73);
              stmt.bindNull(74);
            }
            final Image _tmpBackgroundImage_77 = _tmpAwayTeam_58.getBackgroundImage();
            if (_tmpBackgroundImage_77 != null) {
              final String _tmp_78 = _tmpBackgroundImage_77.getTiny();
              if (_tmp_78 == null) {
                stmt.bindNull(75);
              } else {
                stmt.bindString(75, _tmp_78);
              }
              final String _tmp_79 = _tmpBackgroundImage_77.getThumbnail();
              if (_tmp_79 == null) {
                stmt.bindNull(76);
              } else {
                stmt.bindString(76, _tmp_79);
              }
              final String _tmp_80 = _tmpBackgroundImage_77.getFull();
              if (_tmp_80 == null) {
                stmt.bindNull(77);
              } else {
                stmt.bindString(77, _tmp_80);
              }
            } else {
              stmt.bindNull(75);
              stmt.bindNull(76);
              stmt.bindNull(77);
            }
            // The away team's followers count is at 78, the last column of its 21-column block.
            final Analytics _tmpAnalytics_81 = _tmpAwayTeam_58.getAnalytics();
            if (_tmpAnalytics_81 != null) {
              if (_tmpAnalytics_81.getFollowersCount() == null) {
                stmt.bindNull(78);
              } else {
                stmt.bindLong(78, _tmpAnalytics_81.getFollowersCount());
              }
            } else {
              stmt.bindNull(78);
            }
          } else {
            // No away team: 58 through 78 are NULL.
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
            stmt.bindNull(78);
          }
          // Match time, indices 79 to 81. The length is an int bound whenever a match time exists;
          // the current minute and the added time are nullable.
          final MatchTime _tmpMatchTime_82 = _tmpMatchPrevious_25.getMatchTime();
          if (_tmpMatchTime_82 != null) {
            stmt.bindLong(79, _tmpMatchTime_82.getLength());
            if (_tmpMatchTime_82.getCurrent() == null) {
              stmt.bindNull(80);
            } else {
              stmt.bindLong(80, _tmpMatchTime_82.getCurrent());
            }
            if (_tmpMatchTime_82.getAdded() == null) {
              stmt.bindNull(81);
            } else {
              stmt.bindLong(81, _tmpMatchTime_82.getAdded());
            }
          } else {
            // No match time: all three columns are NULL. The read side does no all-NULL test for
            // the match time, so it still builds a MatchTime from these columns.
            stmt.bindNull(79);
            stmt.bindNull(80);
            stmt.bindNull(81);
          }
          // Red cards: home at 82 and away at 83, both plain ints with no NULL case when the
          // object exists.
          final RedCards _tmpRedCards_83 = _tmpMatchPrevious_25.getRedCards();
          if (_tmpRedCards_83 != null) {
            stmt.bindLong(82, _tmpRedCards_83.getHome());
            stmt.bindLong(83, _tmpRedCards_83.getAway());
          } else {
            stmt.bindNull(82);
            stmt.bindNull(83);
          }
          // Score, indices 84 to 95, stored as six home/away pairs in this order: aggregate 84/85,
          // current 86/87, extra time 88/89, first half 90/91, second half 92/93, penalty shootout
          // 94/95. A missing part binds NULL to its pair, and on read a pair with both sides NULL
          // gives a null part.
          final Score _tmpScore_84 = _tmpMatchPrevious_25.getScore();
          if (_tmpScore_84 != null) {
            final ScoreHolder _tmpAggregate_85 = _tmpScore_84.getAggregate();
            if (_tmpAggregate_85 != null) {
              stmt.bindLong(84, _tmpAggregate_85.getHome());
              stmt.bindLong(85, _tmpAggregate_85.getAway());
            } else {
              stmt.bindNull(84);
              stmt.bindNull(85);
            }
            final ScoreHolder _tmpCurrent_86 = _tmpScore_84.getCurrent();
            if (_tmpCurrent_86 != null) {
              stmt.bindLong(86, _tmpCurrent_86.getHome());
              stmt.bindLong(87, _tmpCurrent_86.getAway());
            } else {
              stmt.bindNull(86);
              stmt.bindNull(87);
            }
            final ScoreHolder _tmpExtraTime_87 = _tmpScore_84.getExtraTime();
            if (_tmpExtraTime_87 != null) {
              stmt.bindLong(88, _tmpExtraTime_87.getHome());
              stmt.bindLong(89, _tmpExtraTime_87.getAway());
            } else {
              stmt.bindNull(88);
              stmt.bindNull(89);
            }
            final ScoreHolder _tmpFirstHalf_88 = _tmpScore_84.getFirstHalf();
            if (_tmpFirstHalf_88 != null) {
              stmt.bindLong(90, _tmpFirstHalf_88.getHome());
              stmt.bindLong(91, _tmpFirstHalf_88.getAway());
            } else {
              stmt.bindNull(90);
              stmt.bindNull(91);
            }
            final ScoreHolder _tmpSecondHalf_89 = _tmpScore_84.getSecondHalf();
            if (_tmpSecondHalf_89 != null) {
              stmt.bindLong(92, _tmpSecondHalf_89.getHome());
              stmt.bindLong(93, _tmpSecondHalf_89.getAway());
            } else {
              stmt.bindNull(92);
              stmt.bindNull(93);
            }
            final ScoreHolder _tmpPenaltyShootout_90 = _tmpScore_84.getPenaltyShootout();
            if (_tmpPenaltyShootout_90 != null) {
              stmt.bindLong(94, _tmpPenaltyShootout_90.getHome());
              stmt.bindLong(95, _tmpPenaltyShootout_90.getAway());
            } else {
              stmt.bindNull(94);
              stmt.bindNull(95);
            }
          } else {
            // No score: all twelve score columns are NULL, so getTeamWidget returns a null Score
            // for this match.
            stmt.bindNull(84);
            stmt.bindNull(85);
            stmt.bindNull(86);
            stmt.bindNull(87);
            stmt.bindNull(88);
            stmt.bindNull(89);
            stmt.bindNull(90);
            stmt.bindNull(91);
            stmt.bindNull(92);
            stmt.bindNull(93);
            stmt.bindNull(94);
            stmt.bindNull(95);
          }
          // Tournament, indices 96 to 117: id 96, name 97, priority 98, local priority 99, sex
          // 100, age group 101, badge 102–104, region 105–112, current season 113–116, followers
          // count 117. This is column order; the TeamWidgetTournament constructor on the read side
          // takes the same values in a different order.
          final TeamWidgetTournament _tmpTournament_91 = _tmpMatchPrevious_25.getTournament();
          if (_tmpTournament_91 != null) {
            stmt.bindLong(96, _tmpTournament_91.getId());
            final String _tmp_92 = _tmpTournament_91.getName();
            if (_tmp_92 == null) {
              stmt.bindNull(97);
            } else {
              stmt.bindString(97, _tmp_92);
            }
            // Priority and local priority are plain longs and are never NULL while the tournament
            // exists.
            stmt.bindLong(98, _tmpTournament_91.getPriority());
            stmt.bindLong(99, _tmpTournament_91.getLocalPriority());
            // The tournament's sex is stored by constant name in
            // matchPrevious_tournament_sex_nullable, just like the team sexes.
            final String _tmp_93 = __Sex_enumToString(_tmpTournament_91.getSex());
            if (_tmp_93 == null) {
              stmt.bindNull(100);
            } else {
              stmt.bindString(100, _tmp_93);
            }
            if (_tmpTournament_91.getAgeGroup() == null) {
              stmt.bindNull(101);
            } else {
              stmt.bindLong(101, _tmpTournament_91.getAgeGroup());
            }
            // The tournament badge goes in 102–104 as tiny, thumbnail, full; a null badge binds
            // NULL to all three.
            final Image _tmpBadge_94 = _tmpTournament_91.getBadge();
            if (_tmpBadge_94 != null) {
              final String _tmp_95 = _tmpBadge_94.getTiny();
              if (_tmp_95 == null) {
                stmt.bindNull(102);
              } else {
                stmt.bindString(102, _tmp_95);
              }
              final String _tmp_96 = _tmpBadge_94.getThumbnail();
              if (_tmp_96 == null) {
                stmt.bindNull(103);
              } else {
                stmt.bindString(103, _tmp_96);
              }
              final String _tmp_97 = _tmpBadge_94.getFull();
              if (_tmp_97 == null) {
                stmt.bindNull(104);
              } else {
                stmt.bindString(104, _tmp_97);
              }
            } else {
              stmt.bindNull(102);
              stmt.bindNull(103);
              stmt.bindNull(104);
            }
            // Tournament region, indices 105 to 112: id, name, background image at 107–109, flag
            // image at 110–112.
            final Region _tmpRegion_98 = _tmpTournament_91.getRegion();
            if (_tmpRegion_98 != null) {
              stmt.bindLong(105, _tmpRegion_98.getId());
              final String _tmp_99 = _tmpRegion_98.getName();
              if (_tmp_99 == null) {
                stmt.bindNull(106);
              } else {
                stmt.bindString(106, _tmp_99);
              }
              final Image _tmpBackgroundImage_100 = _tmpRegion_98.getBackgroundImage();
              if (_tmpBackgroundImage_100 != null) {
                final String _tmp_101 = _tmpBackgroundImage_100.getTiny();
                if (_tmp_101 == null) {
                  stmt.bindNull(107);
                } else {
                  stmt.bindString(107, _tmp_101);
                }
                final String _tmp_102 = _tmpBackgroundImage_100.getThumbnail();
                if (_tmp_102 == null) {
                  stmt.bindNull(108);
                } else {
                  stmt.bindString(108, _tmp_102);
                }
                final String _tmp_103 = _tmpBackgroundImage_100.getFull();
                if (_tmp_103 == null) {
                  stmt.bindNull(109);
                } else {
                  stmt.bindString(109, _tmp_103);
                }
              } else {
                stmt.bindNull(107);
                stmt.bindNull(108);
                stmt.bindNull(109);
              }
              final Image _tmpFlagImage_104 = _tmpRegion_98.getFlagImage();
              if (_tmpFlagImage_104 != null) {
                final String _tmp_105 = _tmpFlagImage_104.getTiny();
                if (_tmp_105 == null) {
                  stmt.bindNull(110);
                } else {
                  stmt.bindString(110, _tmp_105);
                }
                final String _tmp_106 = _tmpFlagImage_104.getThumbnail();
                if (_tmp_106 == null) {
                  stmt.bindNull(111);
                } else {
                  stmt.bindString(111, _tmp_106);
                }
                final String _tmp_107 = _tmpFlagImage_104.getFull();
                if (_tmp_107 == null) {
                  stmt.bindNull(112);
                } else {
                  stmt.bindString(112, _tmp_107);
                }
              } else {
                stmt.bindNull(110);
                stmt.bindNull(111);
                stmt.bindNull(112);
              }
            } else {
              stmt.bindNull(105);
              stmt.bindNull(106);
              stmt.bindNull(107);
              stmt.bindNull(108);
              stmt.bindNull(109);
              stmt.bindNull(110);
              stmt.bindNull(111);
              stmt.bindNull(112);
            }
            // Current season, indices 113 to 116: id and name, then the start and end dates, each
            // turned into a long by the calendar-date converter. Both dates are converted
            // unconditionally whenever a season is present.
            final Season _tmpCurrentSeason_108 = _tmpTournament_91.getCurrentSeason();
            if (_tmpCurrentSeason_108 != null) {
              stmt.bindLong(113, _tmpCurrentSeason_108.getId());
              final String _tmp_109 = _tmpCurrentSeason_108.getName();
              if (_tmp_109 == null) {
                stmt.bindNull(114);
              } else {
                stmt.bindString(114, _tmp_109);
              }
              stmt.bindLong(115, __calendarDateConverter.toTable(_tmpCurrentSeason_108.getStartsOn()));
              stmt.bindLong(116, __calendarDateConverter.toTable(_tmpCurrentSeason_108.getEndsOn()));
            } else {
              stmt.bindNull(113);
              stmt.bindNull(114);
              stmt.bindNull(115);
              stmt.bindNull(116);
            }
            // The tournament's followers count is at 117, the last column of the previous-match
            // block.
            final Analytics _tmpAnalytics_110 = _tmpTournament_91.getAnalytics();
            if (_tmpAnalytics_110 != null) {
              if (_tmpAnalytics_110.getFollowersCount() == null) {
                stmt.bindNull(117);
              } else {
                stmt.bindLong(117, _tmpAnalytics_110.getFollowersCount());
              }
            } else {
              stmt.bindNull(117);
            }
          } else {
            // No tournament: 96 through 117 are NULL, 22 parameters in all.
            stmt.bindNull(96);
            stmt.bindNull(97);
            stmt.bindNull(98);
            stmt.bindNull(99);
            stmt.bindNull(100);
            stmt.bindNull(101);
            stmt.bindNull(102);
            stmt.bindNull(103);
            stmt.bindNull(104);
            stmt.bindNull(105);
            stmt.bindNull(106);
            stmt.bindNull(107);
            stmt.bindNull(108);
            stmt.bindNull(109);
            stmt.bindNull(110);
            stmt.bindNull(111);
            stmt.bindNull(112);
            stmt.bindNull(113);
            stmt.bindNull(114);
            stmt.bindNull(115);
            stmt.bindNull(116);
            stmt.bindNull(117);
          }
        } else {
          // No previous match: NULL across its whole 93-column block, 25 through 117.
          // getTeamWidget treats exactly this all-NULL block as a missing match.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
          stmt.bindNull(96);
          stmt.bindNull(97);
          stmt.bindNull(98);
          stmt.bindNull(99);
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
          stmt.bindNull(106);
          stmt.bindNull(107);
          stmt.bindNull(108);
          stmt.bindNull(109);
          stmt.bindNull(110);
          stmt.bindNull(111);
          stmt.bindNull(112);
          stmt.bindNull(113);
          stmt.bindNull(114);
          stmt.bindNull(115);
          stmt.bindNull(116);
          stmt.bindNull(117);
        }
        // Upcoming-match block, indices 118 to 210. It uses the previous-match layout shifted by
        // 93: the id is at 118 (25 + 93), the home team at 130–150, the away team at 151–171,
        // match time at 172–174, red cards at 175–176, score at 177–188 and tournament at 189–210.
        final TeamWidgetMatch _tmpMatchUpcoming_111 = value.getMatchUpcoming();
        if (_tmpMatchUpcoming_111 != null) {
          stmt.bindLong(118, _tmpMatchUpcoming_111.getId());
          if (_tmpMatchUpcoming_111.getAttendance() == null) {
            stmt.bindNull(119);
          } else {
            stmt.bindLong(119, _tmpMatchUpcoming_111.getAttendance());
          }
          // The eliminated side is at 120 as a constant name or NULL, and the two flags follow at
          // 121 and 122 as 1 or 0.
          final String _tmp_112 = __EliminatedSide_enumToString(_tmpMatchUpcoming_111.getEliminatedSide());
          if (_tmp_112 == null) {
            stmt.bindNull(120);
          } else {
            stmt.bindString(120, _tmp_112);
          }
          final int _tmpBool_113 = _tmpMatchUpcoming_111.getHasLiveScores() ? 1 : 0;
          stmt.bindLong(121, _tmpBool_113);
          final int _tmpBool_114 = _tmpMatchUpcoming_111.getHasVideos() ? 1 : 0;
          stmt.bindLong(122, _tmpBool_114);
          // The kickoff time is at 123, always bound; the round is at 124 and the series at 125,
          // both nullable.
          stmt.bindLong(123, _tmpMatchUpcoming_111.getKickoffAtInMs());
          if (_tmpMatchUpcoming_111.getRound() == null) {
            stmt.bindNull(124);
          } else {
            stmt.bindLong(124, _tmpMatchUpcoming_111.getRound());
          }
          final String _tmp_115 = _tmpMatchUpcoming_111.getSeries();
          if (_tmp_115 == null) {
            stmt.bindNull(125);
          } else {
            stmt.bindString(125, _tmp_115);
          }
          // Stages at 126 go through the string-list converter from the database, as in the
          // previous match.
          final String _tmp_116 = __getStringListConverter().convertToString(_tmpMatchUpcoming_111.getStages());
          if (_tmp_116 == null) {
            stmt.bindNull(126);
          } else {
            stmt.bindString(126, _tmp_116);
          }
          // Status at 127 and status detail at 128 are stored as constant names, and disabled
          // features at 129 as converter text.
          final String _tmp_117 = __MatchStatus_enumToString(_tmpMatchUpcoming_111.getStatus());
          if (_tmp_117 == null) {
            stmt.bindNull(127);
          } else {
            stmt.bindString(127, _tmp_117);
          }
          final String _tmp_118 = __StatusDetail_enumToString(_tmpMatchUpcoming_111.getStatusDetail());
          if (_tmp_118 == null) {
            stmt.bindNull(128);
          } else {
            stmt.bindString(128, _tmp_118);
          }
          final String _tmp_119 = __disabledFeaturesListConverter.toTable(_tmpMatchUpcoming_111.getDisabledFeatures());
          if (_tmp_119 == null) {
            stmt.bindNull(129);
          } else {
            stmt.bindString(129, _tmp_119);
          }
          // Upcoming home team, indices 130 to 150. This is the team layout shifted by 126 from
          // 4–24, so for example its sex is at 132 and its isNational flag at 134.
          final TeamWidgetTeam _tmpHomeTeam_120 = _tmpMatchUpcoming_111.getHomeTeam();
          if (_tmpHomeTeam_120 != null) {
            stmt.bindLong(130, _tmpHomeTeam_120.getId());
            final String _tmp_121 = _tmpHomeTeam_120.getName();
            if (_tmp_121 == null) {
              stmt.bindNull(131);
            } else {
              stmt.bindString(131, _tmp_121);
            }
            final String _tmp_122 = __Sex_enumToString(_tmpHomeTeam_120.getSex());
            if (_tmp_122 == null) {
              stmt.bindNull(132);
            } else {
              stmt.bindString(132, _tmp_122);
            }
            if (_tmpHomeTeam_120.getAgeGroup() == null) {
              stmt.bindNull(133);
            } else {
              stmt.bindLong(133, _tmpHomeTeam_120.getAgeGroup());
            }
            final int _tmpBool_123 = _tmpHomeTeam_120.isNational() ? 1 : 0;
            stmt.bindLong(134, _tmpBool_123);
            final String _tmp_124 = __intListConverter.convertToString(_tmpHomeTeam_120.getMainColor());
            if (_tmp_124 == null) {
              stmt.bindNull(135);
            } else {
              stmt.bindString(135, _tmp_124);
            }
            // Upcoming home team region, indices 136 to 143: background image at 138–140 and flag
            // image at 141–143.
            final Region _tmpRegion_125 = _tmpHomeTeam_120.getRegion();
            if (_tmpRegion_125 != null) {
              stmt.bindLong(136, _tmpRegion_125.getId());
              final String _tmp_126 = _tmpRegion_125.getName();
              if (_tmp_126 == null) {
                stmt.bindNull(137);
              } else {
                stmt.bindString(137, _tmp_126);
              }
              final Image _tmpBackgroundImage_127 = _tmpRegion_125.getBackgroundImage();
              if (_tmpBackgroundImage_127 != null) {
                final String _tmp_128 = _tmpBackgroundImage_127.getTiny();
                if (_tmp_128 == null) {
                  stmt.bindNull(138);
                } else {
                  stmt.bindString(138, _tmp_128);
                }
                final String _tmp_129 = _tmpBackgroundImage_127.getThumbnail();
                if (_tmp_129 == null) {
                  stmt.bindNull(139);
                } else {
                  stmt.bindString(139, _tmp_129);
                }
                final String _tmp_130 = _tmpBackgroundImage_127.getFull();
                if (_tmp_130 == null) {
                  stmt.bindNull(140);
                } else {
                  stmt.bindString(140, _tmp_130);
                }
              } else {
                stmt.bindNull(138);
                stmt.bindNull(139);
                stmt.bindNull(140);
              }
              final Image _tmpFlagImage_131 = _tmpRegion_125.getFlagImage();
              if (_tmpFlagImage_131 != null) {
                final String _tmp_132 = _tmpFlagImage_131.getTiny();
                if (_tmp_132 == null) {
                  stmt.bindNull(141);
                } else {
                  stmt.bindString(141, _tmp_132);
                }
                final String _tmp_133 = _tmpFlagImage_131.getThumbnail();
                if (_tmp_133 == null) {
                  stmt.bindNull(142);
                } else {
                  stmt.bindString(142, _tmp_133);
                }
                final String _tmp_134 = _tmpFlagImage_131.getFull();
                if (_tmp_134 == null) {
                  stmt.bindNull(143);
                } else {
                  stmt.bindString(143, _tmp_134);
                }
              } else {
                stmt.bindNull(141);
                stmt.bindNull(142);
                stmt.bindNull(143);
              }
            } else {
              stmt.bindNull(136);
              stmt.bindNull(137);
              stmt.bindNull(138);
              stmt.bindNull(139);
              stmt.bindNull(140);
              stmt.bindNull(141);
              stmt.bindNull(142);
              stmt.bindNull(143);
            }
            // The upcoming home team's badge goes in 144–146 and its background image in 147–149.
            final Image _tmpBadgeImage_135 = _tmpHomeTeam_120.getBadgeImage();
            if (_tmpBadgeImage_135 != null) {
              final String _tmp_136 = _tmpBadgeImage_135.getTiny();
              if (_tmp_136 == null) {
                stmt.bindNull(144);
              } else {
                stmt.bindString(144, _tmp_136);
              }
              final String _tmp_137 = _tmpBadgeImage_135.getThumbnail();
              if (_tmp_137 == null) {
                stmt.bindNull(145);
              } else {
                stmt.bindString(145, _tmp_137);
              }
              final String _tmp_138 = _tmpBadgeImage_135.getFull();
              if (_tmp_138 == null) {
                stmt.bindNull(146);
              } else {
                stmt.bindString(146, _tmp_138);
              }
            } else {
              stmt.bindNull(144);
              stmt.bindNull(145);
              stmt.bindNull(146);
            }
            final Image _tmpBackgroundImage_139 = _tmpHomeTeam_120.getBackgroundImage();
            if (_tmpBackgroundImage_139 != null) {
              final String _tmp_140 = _tmpBackgroundImage_139.getTiny();
              if (_tmp_140 == null) {
                stmt.bindNull(147);
              } else {
                stmt.bindString(147, _tmp_140);
              }
              final String _tmp_141 = _tmpBackgroundImage_139.getThumbnail();
              if (_tmp_141 == null) {
                stmt.bindNull(148);
              } else {
                stmt.bindString(148, _tmp_141);
              }
              final String _tmp_142 = _tmpBackgroundImage_139.getFull();
              if (_tmp_142 == null) {
                stmt.bindNull(149);
              } else {
                stmt.bindString(149, _tmp_142);
              }
            } else {
              stmt.bindNull(147);
              stmt.bindNull(148);
              stmt.bindNull(149);
            }
            // The upcoming home team's followers count is at 150; a missing Analytics and a null
            // count both give NULL.
            final Analytics _tmpAnalytics_143 = _tmpHomeTeam_120.getAnalytics();
            if (_tmpAnalytics_143 != null) {
              if (_tmpAnalytics_143.getFollowersCount() == null) {
                stmt.bindNull(150);
              } else {
                stmt.bindLong(150, _tmpAnalytics_143.getFollowersCount());
              }
            } else {
              stmt.bindNull(150);
            }
          } else {
            // No upcoming home team: 130 through 150 are NULL.
            stmt.bindNull(130);
            stmt.bindNull(131);
            stmt.bindNull(132);
            stmt.bindNull(133);
            stmt.bindNull(134);
            stmt.bindNull(135);
            stmt.bindNull(136);
            stmt.bindNull(137);
            stmt.bindNull(138);
            stmt.bindNull(139);
            stmt.bindNull(140);
            stmt.bindNull(141);
            stmt.bindNull(142);
            stmt.bindNull(143);
            stmt.bindNull(144);
            stmt.bindNull(145);
            stmt.bindNull(146);
            stmt.bindNull(147);
            stmt.bindNull(148);
            stmt.bindNull(149);
            stmt.bindNull(150);
          }
          // Upcoming away team, indices 151 to 171. This is the team layout shifted by 147, so for
          // example its name is at 152 and its region id at 157.
          final TeamWidgetTeam _tmpAwayTeam_144 = _tmpMatchUpcoming_111.getAwayTeam();
          if (_tmpAwayTeam_144 != null) {
            stmt.bindLong(151, _tmpAwayTeam_144.getId());
            final String _tmp_145 = _tmpAwayTeam_144.getName();
            if (_tmp_145 == null) {
              stmt.bindNull(152);
            } else {
              stmt.bindString(152, _tmp_145);
            }
            final String _tmp_146 = __Sex_enumToString(_tmpAwayTeam_144.getSex());
            if (_tmp_146 == null) {
              stmt.bindNull(153);
            } else {
              stmt.bindString(153, _tmp_146);
            }
            if (_tmpAwayTeam_144.getAgeGroup() == null) {
              stmt.bindNull(154);
            } else {
              stmt.bindLong(154, _tmpAwayTeam_144.getAgeGroup());
            }
            final int _tmpBool_147 = _tmpAwayTeam_144.isNational() ? 1 : 0;
            stmt.bindLong(155, _tmpBool_147);
            final String _tmp_148 = __intListConverter.convertToString(_tmpAwayTeam_144.getMainColor());
            if (_tmp_148 == null) {
              stmt.bindNull(156);
            } else {
              stmt.bindString(156, _tmp_148);
            }
            // Upcoming away team region, indices 157 to 164: background image at 159–161 and flag
            // image at 162–164.
            final Region _tmpRegion_149 = _tmpAwayTeam_144.getRegion();
            if (_tmpRegion_149 != null) {
              stmt.bindLong(157, _tmpRegion_149.getId());
              final String _tmp_150 = _tmpRegion_149.getName();
              if (_tmp_150 == null) {
                stmt.bindNull(158);
              } else {
                stmt.bindString(158, _tmp_150);
              }
              final Image _tmpBackgroundImage_151 = _tmpRegion_149.getBackgroundImage();
              if (_tmpBackgroundImage_151 != null) {
                final String _tmp_152 = _tmpBackgroundImage_151.getTiny();
                if (_tmp_152 == null) {
                  stmt.bindNull(159);
                } else {
                  stmt.bindString(159, _tmp_152);
                }
                final String _tmp_153 = _tmpBackgroundImage_151.getThumbnail();
                if (_tmp_153 == null) {
                  stmt.bindNull(160);
                } else {
                  stmt.bindString(160, _tmp_153);
                }
                final String _tmp_154 = _tmpBackgroundImage_151.getFull();
                if (_tmp_154 == null) {
                  stmt.bindNull(161);
                } else {
                  stmt.bindString(161, _tmp_154);
                }
              } else {
                stmt.bindNull(159);
                stmt.bindNull(160);
                stmt.bindNull(161);
              }
              final Image _tmpFlagImage_155 = _tmpRegion_149.getFlagImage();
              if (_tmpFlagImage_155 != null) {
                final String _tmp_156 = _tmpFlagImage_155.getTiny();
                if (_tmp_156 == null) {
                  stmt.bindNull(162);
                } else {
                  stmt.bindString(162, _tmp_156);
                }
                final String _tmp_157 = _tmpFlagImage_155.getThumbnail();
                if (_tmp_157 == null) {
                  stmt.bindNull(163);
                } else {
                  stmt.bindString(163, _tmp_157);
                }
                final String _tmp_158 = _tmpFlagImage_155.getFull();
                if (_tmp_158 == null) {
                  stmt.bindNull(164);
                } else {
                  stmt.bindString(164, _tmp_158);
                }
              } else {
                stmt.bindNull(162);
                stmt.bindNull(163);
                stmt.bindNull(164);
              }
            } else {
              stmt.bindNull(157);
              stmt.bindNull(158);
              stmt.bindNull(159);
              stmt.bindNull(160);
              stmt.bindNull(161);
              stmt.bindNull(162);
              stmt.bindNull(163);
              stmt.bindNull(164);
            }
            // The upcoming away team's badge goes in 165–167 and its background image in 168–170.
            final Image _tmpBadgeImage_159 = _tmpAwayTeam_144.getBadgeImage();
            if (_tmpBadgeImage_159 != null) {
              final String _tmp_160 = _tmpBadgeImage_159.getTiny();
              if (_tmp_160 == null) {
                stmt.bindNull(165);
              } else {
                stmt.bindString(165, _tmp_160);
              }
              final String _tmp_161 = _tmpBadgeImage_159.getThumbnail();
              if (_tmp_161 == null) {
                stmt.bindNull(166);
              } else {
                stmt.bindString(166, _tmp_161);
              }
              final String _tmp_162 = _tmpBadgeImage_159.getFull();
              if (_tmp_162 == null) {
                stmt.bindNull(167);
              } else {
                stmt.bindString(167, _tmp_162);
              }
            } else {
              stmt.bindNull(165);
              stmt.bindNull(166);
              stmt.bindNull(167);
            }
            final Image _tmpBackgroundImage_163 = _tmpAwayTeam_144.getBackgroundImage();
            if (_tmpBackgroundImage_163 != null) {
              final String _tmp_164 = _tmpBackgroundImage_163.getTiny();
              if (_tmp_164 == null) {
                stmt.bindNull(168);
              } else {
                stmt.bindString(168, _tmp_164);
              }
              final String _tmp_165 = _tmpBackgroundImage_163.getThumbnail();
              if (_tmp_165 == null) {
                stmt.bindNull(169);
              } else {
                stmt.bindString(169, _tmp_165);
              }
              final String _tmp_166 = _tmpBackgroundImage_163.getFull();
              if (_tmp_166 == null) {
                stmt.bindNull(170);
              } else {
                stmt.bindString(170, _tmp_166);
              }
            } else {
              stmt.bindNull(168);
              stmt.bindNull(169);
              stmt.bindNull(170);
            }
            // The upcoming away team's followers count is at 171.
            final Analytics _tmpAnalytics_167 = _tmpAwayTeam_144.getAnalytics();
            if (_tmpAnalytics_167 != null) {
              if (_tmpAnalytics_167.getFollowersCount() == null) {
                stmt.bindNull(171);
              } else {
                stmt.bindLong(171, _tmpAnalytics_167.getFollowersCount());
              }
            } else {
              stmt.bindNull(171);
            }
          } else {
            // No upcoming away team: 151 through 171 are NULL.
            stmt.bindNull(151);
            stmt.bindNull(152);
            stmt.bindNull(153);
            stmt.bindNull(154);
            stmt.bindNull(155);
            stmt.bindNull(156);
            stmt.bindNull(157);
            stmt.bindNull(158);
            stmt.bindNull(159);
            stmt.bindNull(160);
            stmt.bindNull(161);
            stmt.bindNull(162);
            stmt.bindNull(163);
            stmt.bindNull(164);
            stmt.bindNull(165);
            stmt.bindNull(166);
            stmt.bindNull(167);
            stmt.bindNull(168);
            stmt.bindNull(169);
            stmt.bindNull(170);
            stmt.bindNull(171);
          }
          // Upcoming match time: length at 172 is always bound while the match time exists;
          // current at 173 and added time at 174 may be NULL.
          final MatchTime _tmpMatchTime_168 = _tmpMatchUpcoming_111.getMatchTime();
          if (_tmpMatchTime_168 != null) {
            stmt.bindLong(172, _tmpMatchTime_168.getLength());
            if (_tmpMatchTime_168.getCurrent() == null) {
              stmt.bindNull(173);
            } else {
              stmt.bindLong(173, _tmpMatchTime_168.getCurrent());
            }
            if (_tmpMatchTime_168.getAdded() == null) {
              stmt.bindNull(174);
            } else {
              stmt.bindLong(174, _tmpMatchTime_168.getAdded());
            }
          } else {
            stmt.bindNull(172);
            stmt.bindNull(173);
            stmt.bindNull(174);
          }
          // Upcoming red cards: home at 175 and away at 176.
          final RedCards _tmpRedCards_169 = _tmpMatchUpcoming_111.getRedCards();
          if (_tmpRedCards_169 != null) {
            stmt.bindLong(175, _tmpRedCards_169.getHome());
            stmt.bindLong(176, _tmpRedCards_169.getAway());
          } else {
            stmt.bindNull(175);
            stmt.bindNull(176);
          }
          // Upcoming score, indices 177 to 188, in pairs: aggregate 177/178, current 179/180,
          // extra time 181/182, first half 183/184, second half 185/186, penalty shootout 187/188.
          final Score _tmpScore_170 = _tmpMatchUpcoming_111.getScore();
          if (_tmpScore_170 != null) {
            final ScoreHolder _tmpAggregate_171 = _tmpScore_170.getAggregate();
            if (_tmpAggregate_171 != null) {
              stmt.bindLong(177, _tmpAggregate_171.getHome());
              stmt.bindLong(178, _tmpAggregate_171.getAway());
            } else {
              stmt.bindNull(177);
              stmt.bindNull(178);
            }
            final ScoreHolder _tmpCurrent_172 = _tmpScore_170.getCurrent();
            if (_tmpCurrent_172 != null) {
              stmt.bindLong(179, _tmpCurrent_172.getHome());
              stmt.bindLong(180, _tmpCurrent_172.getAway());
            } else {
              stmt.bindNull(179);
              stmt.bindNull(180);
            }
            final ScoreHolder _tmpExtraTime_173 = _tmpScore_170.getExtraTime();
            if (_tmpExtraTime_173 != null) {
              stmt.bindLong(181, _tmpExtraTime_173.getHome());
              stmt.bindLong(182, _tmpExtraTime_173.getAway());
            } else {
              stmt.bindNull(181);
              stmt.bindNull(182);
            }
            final ScoreHolder _tmpFirstHalf_174 = _tmpScore_170.getFirstHalf();
            if (_tmpFirstHalf_174 != null) {
              stmt.bindLong(183, _tmpFirstHalf_174.getHome());
              stmt.bindLong(184, _tmpFirstHalf_174.getAway());
            } else {
              stmt.bindNull(183);
              stmt.bindNull(184);
            }
            final ScoreHolder _tmpSecondHalf_175 = _tmpScore_170.getSecondHalf();
            if (_tmpSecondHalf_175 != null) {
              stmt.bindLong(185, _tmpSecondHalf_175.getHome());
              stmt.bindLong(186, _tmpSecondHalf_175.getAway());
            } else {
              stmt.bindNull(185);
              stmt.bindNull(186);
            }
            final ScoreHolder _tmpPenaltyShootout_176 = _tmpScore_170.getPenaltyShootout();
            if (_tmpPenaltyShootout_176 != null) {
              stmt.bindLong(187, _tmpPenaltyShootout_176.getHome());
              stmt.bindLong(188, _tmpPenaltyShootout_176.getAway());
            } else {
              stmt.bindNull(187);
              stmt.bindNull(188);
            }
          } else {
            // No upcoming score: all twelve columns from 177 to 188 are NULL, so the Score reads
            // back as null.
            stmt.bindNull(177);
            stmt.bindNull(178);
            stmt.bindNull(179);
            stmt.bindNull(180);
            stmt.bindNull(181);
            stmt.bindNull(182);
            stmt.bindNull(183);
            stmt.bindNull(184);
            stmt.bindNull(185);
            stmt.bindNull(186);
            stmt.bindNull(187);
            stmt.bindNull(188);
          }
          // Upcoming tournament, indices 189 to 210: id 189, name 190, priority 191, local
          // priority 192, sex 193, age group 194, badge 195–197, region 198–205, season 206–209,
          // followers count 210.
          final TeamWidgetTournament _tmpTournament_177 = _tmpMatchUpcoming_111.getTournament();
          if (_tmpTournament_177 != null) {
            stmt.bindLong(189, _tmpTournament_177.getId());
            final String _tmp_178 = _tmpTournament_177.getName();
            if (_tmp_178 == null) {
              stmt.bindNull(190);
            } else {
              stmt.bindString(190, _tmp_178);
            }
            stmt.bindLong(191, _tmpTournament_177.getPriority());
            stmt.bindLong(192, _tmpTournament_177.getLocalPriority());
            final String _tmp_179 = __Sex_enumToString(_tmpTournament_177.getSex());
            if (_tmp_179 == null) {
              stmt.bindNull(193);
            } else {
              stmt.bindString(193, _tmp_179);
            }
            if (_tmpTournament_177.getAgeGroup() == null) {
              stmt.bindNull(194);
            } else {
              stmt.bindLong(194, _tmpTournament_177.getAgeGroup());
            }
            final Image _tmpBadge_180 = _tmpTournament_177.getBadge();
            if (_tmpBadge_180 != null) {
              final String _tmp_181 = _tmpBadge_180.getTiny();
              if (_tmp_181 == null) {
                stmt.bindNull(195);
              } else {
                stmt.bindString(195, _tmp_181);
              }
              final String _tmp_182 = _tmpBadge_180.getThumbnail();
              if (_tmp_182 == null) {
                stmt.bindNull(196);
              } else {
                stmt.bindString(196, _tmp_182);
              }
              final String _tmp_183 = _tmpBadge_180.getFull();
              if (_tmp_183 == null) {
                stmt.bindNull(197);
              } else {
                stmt.bindString(197, _tmp_183);
              }
            } else {
              stmt.bindNull(195);
              stmt.bindNull(196);
              stmt.bindNull(197);
            }
            // Upcoming tournament region, indices 198 to 205: background image at 200–202 and flag
            // image at 203–205.
            final Region _tmpRegion_184 = _tmpTournament_177.getRegion();
            if (_tmpRegion_184 != null) {
              stmt.bindLong(198, _tmpRegion_184.getId());
              final String _tmp_185 = _tmpRegion_184.getName();
              if (_tmp_185 == null) {
                stmt.bindNull(199);
              } else {
                stmt.bindString(199, _tmp_185);
              }
              final Image _tmpBackgroundImage_186 = _tmpRegion_184.getBackgroundImage();
              if (_tmpBackgroundImage_186 != null) {
                final String _tmp_187 = _tmpBackgroundImage_186.getTiny();
                if (_tmp_187 == null) {
                  stmt.bindNull(200);
                } else {
                  stmt.bindString(200, _tmp_187);
                }
                final String _tmp_188 = _tmpBackgroundImage_186.getThumbnail();
                if (_tmp_188 == null) {
                  stmt.bindNull(201);
                } else {
                  stmt.bindString(201, _tmp_188);
                }
                final String _tmp_189 = _tmpBackgroundImage_186.getFull();
                if (_tmp_189 == null) {
                  stmt.bindNull(202);
                } else {
                  stmt.bindString(202, _tmp_189);
                }
              } else {
                stmt.bindNull(200);
                stmt.bindNull(201);
                stmt.bindNull(202);
              }
              final Image _tmpFlagImage_190 = _tmpRegion_184.getFlagImage();
              if (_tmpFlagImage_190 != null) {
                final String _tmp_191 = _tmpFlagImage_190.getTiny();
                if (_tmp_191 == null) {
                  stmt.bindNull(203);
                } else {
                  stmt.bindString(203, _tmp_191);
                }
                final String _tmp_192 = _tmpFlagImage_190.getThumbnail();
                if (_tmp_192 == null) {
                  stmt.bindNull(204);
                } else {
                  stmt.bindString(204, _tmp_192);
                }
                final String _tmp_193 = _tmpFlagImage_190.getFull();
                if (_tmp_193 == null) {
                  stmt.bindNull(205);
                } else {
                  stmt.bindString(205, _tmp_193);
                }
              } else {
                stmt.bindNull(203);
                stmt.bindNull(204);
                stmt.bindNull(205);
              }
            } else {
              stmt.bindNull(198);
              stmt.bindNull(199);
              stmt.bindNull(200);
              stmt.bindNull(201);
              stmt.bindNull(202);
              stmt.bindNull(203);
              stmt.bindNull(204);
              stmt.bindNull(205);
            }
            // Upcoming current season, indices 206 to 209; when a season is present, both dates
            // pass through the calendar-date converter.
            final Season _tmpCurrentSeason_194 = _tmpTournament_177.getCurrentSeason();
            if (_tmpCurrentSeason_194 != null) {
              stmt.bindLong(206, _tmpCurrentSeason_194.getId());
              final String _tmp_195 = _tmpCurrentSeason_194.getName();
              if (_tmp_195 == null) {
                stmt.bindNull(207);
              } else {
                stmt.bindString(207, _tmp_195);
              }
              stmt.bindLong(208, __calendarDateConverter.toTable(_tmpCurrentSeason_194.getStartsOn()));
              stmt.bindLong(209, __calendarDateConverter.toTable(_tmpCurrentSeason_194.getEndsOn()));
            } else {
              stmt.bindNull(206);
              stmt.bindNull(207);
              stmt.bindNull(208);
              stmt.bindNull(209);
            }
            // Followers count at 210, the final parameter of the statement.
            final Analytics _tmpAnalytics_196 = _tmpTournament_177.getAnalytics();
            if (_tmpAnalytics_196 != null) {
              if (_tmpAnalytics_196.getFollowersCount() == null) {
                stmt.bindNull(210);
              } else {
                stmt.bindLong(210, _tmpAnalytics_196.getFollowersCount());
              }
            } else {
              stmt.bindNull(210);
            }
          } else {
            // No upcoming tournament: 189 through 210 are NULL.
            stmt.bindNull(189);
            stmt.bindNull(190);
            stmt.bindNull(191);
            stmt.bindNull(192);
            stmt.bindNull(193);
            stmt.bindNull(194);
            stmt.bindNull(195);
            stmt.bindNull(196);
            stmt.bindNull(197);
            stmt.bindNull(198);
            stmt.bindNull(199);
            stmt.bindNull(200);
            stmt.bindNull(201);
            stmt.bindNull(202);
            stmt.bindNull(203);
            stmt.bindNull(204);
            stmt.bindNull(205);
            stmt.bindNull(206);
            stmt.bindNull(207);
            stmt.bindNull(208);
            stmt.bindNull(209);
            stmt.bindNull(210);
          }
        } else {
          // No upcoming match: NULL across 118 through 210, the 93-column block that the read side
          // treats as a missing match.
          stmt.bindNull(118);
          stmt.bindNull(119);
          stmt.bindNull(120);
          stmt.bindNull(121);
          stmt.bindNull(122);
          stmt.bindNull(123);
          stmt.bindNull(124);
          stmt.bindNull(125);
          stmt.bindNull(126);
          stmt.bindNull(127);
          stmt.bindNull(128);
          stmt.bindNull(129);
          stmt.bindNull(130);
          stmt.bindNull(131);
          stmt.bindNull(132);
          stmt.bindNull(133);
          stmt.bindNull(134);
          stmt.bindNull(135);
          stmt.bindNull(136);
          stmt.bindNull(137);
          stmt.bindNull(138);
          stmt.bindNull(139);
          stmt.bindNull(140);
          stmt.bindNull(141);
          stmt.bindNull(142);
          stmt.bindNull(143);
          stmt.bindNull(144);
          stmt.bindNull(145);
          stmt.bindNull(146);
          stmt.bindNull(147);
          stmt.bindNull(148);
          stmt.bindNull(149);
          stmt.bindNull(150);
          stmt.bindNull(151);
          stmt.bindNull(152);
          stmt.bindNull(153);
          stmt.bindNull(154);
          stmt.bindNull(155);
          stmt.bindNull(156);
          stmt.bindNull(157);
          stmt.bindNull(158);
          stmt.bindNull(159);
          stmt.bindNull(160);
          stmt.bindNull(161);
          stmt.bindNull(162);
          stmt.bindNull(163);
          stmt.bindNull(164);
          stmt.bindNull(165);
          stmt.bindNull(166);
          stmt.bindNull(167);
          stmt.bindNull(168);
          stmt.bindNull(169);
          stmt.bindNull(170);
          stmt.bindNull(171);
          stmt.bindNull(172);
          stmt.bindNull(173);
          stmt.bindNull(174);
          stmt.bindNull(175);
          stmt.bindNull(176);
          stmt.bindNull(177);
          stmt.bindNull(178);
          stmt.bindNull(179);
          stmt.bindNull(180);
          stmt.bindNull(181);
          stmt.bindNull(182);
          stmt.bindNull(183);
          stmt.bindNull(184);
          stmt.bindNull(185);
          stmt.bindNull(186);
          stmt.bindNull(187);
          stmt.bindNull(188);
          stmt.bindNull(189);
          stmt.bindNull(190);
          stmt.bindNull(191);
          stmt.bindNull(192);
          stmt.bindNull(193);
          stmt.bindNull(194);
          stmt.bindNull(195);
          stmt.bindNull(196);
          stmt.bindNull(197);
          stmt.bindNull(198);
          stmt.bindNull(199);
          stmt.bindNull(200);
          stmt.bindNull(201);
          stmt.bindNull(202);
          stmt.bindNull(203);
          stmt.bindNull(204);
          stmt.bindNull(205);
          stmt.bindNull(206);
          stmt.bindNull(207);
          stmt.bindNull(208);
          stmt.bindNull(209);
          stmt.bindNull(210);
        }
      }
    };
    // A DELETE with one placeholder, bound later to the widget id. Because appWidgetId keys the
    // table, it removes at most one row.
    this.__preparedStmtOfDeleteTeamWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TeamWidget WHERE appWidgetId = ?";
        return _query;
      }
    };
  }

  // Inserts one widget as a suspend call. CoroutinesRoom.execute with inTransaction true runs the
  // callable on Room's executor and suspends the caller until it finishes. The callable opens its
  // own transaction around the insert and returns the SQLite row id of the new row. If the insert
  // throws, the finally ends the transaction uncommitted and the exception reaches the caller.
  @Override
  public Object insertTeamWidget(final TeamWidget teamWidget, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful has to run after the insert and before endTransaction. If it is
        // skipped, endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTeamWidget.insertAndReturnId(teamWidget);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on an exception, so the transaction never stays open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Loads the widget with the given appWidgetId and rebuilds the full object; returns null when no
  // row matches. It runs with inTransaction false, using a pooled query object that the finally
  // below releases.
  @Override
  public Object getTeamWidget(final int id, final Continuation<? super TeamWidget> continuation) {
    final String _sql = "SELECT * FROM TeamWidget WHERE appWidgetId = ? LIMIT 1";
    // Acquired from Room's pool with one argument slot, which the single ? fills at index 1 with
    // the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Passed to CoroutinesRoom.execute so the read can be cancelled together with the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeamWidget>() {
      @Override
      public TeamWidget call() throws Exception {
        // maybeCopy is false, so the cursor is used as the query returns it rather than copied
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, because SELECT * gives no fixed positions, so the
          // physical column order of the table does not matter here. getColumnIndexOrThrow throws
          // when a name is missing, so a table lacking, say, team_sex_nullable makes every read
          // fail. All 210 lookups run even when no row comes back.
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfNextUpdateTimeInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUpdateTimeInMs");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeam_id = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfTeam_name = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
          // The read uses the _nullable sex column, the same one bind writes; the original sex
          // column no longer exists after the 18-to-19 migration.
          final int _cursorIndexOfTeam_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "team_sex_nullable");
          final int _cursorIndexOfTeam_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "team_ageGroup");
          final int _cursorIndexOfTeam_isNational = CursorUtil.getColumnIndexOrThrow(_cursor, "team_isNational");
          final int _cursorIndexOfTeam_mainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "team_mainColor");
          final int _cursorIndexOfTeam_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_id");
          final int _cursorIndexOfTeam_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_name");
          final int _cursorIndexOfTeam_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_background_tiny");
          final int _cursorIndexOfTeam_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_background_thumbnail");
          final int _cursorIndexOfTeam_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_background_full");
          final int _cursorIndexOfTeam_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_flag_tiny");
          final int _cursorIndexOfTeam_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_flag_thumbnail");
          final int _cursorIndexOfTeam_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "team_region_flag_full");
          final int _cursorIndexOfTeam_badgeImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "team_badgeImage_tiny");
          final int _cursorIndexOfTeam_badgeImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "team_badgeImage_thumbnail");
          final int _cursorIndexOfTeam_badgeImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "team_badgeImage_full");
          final int _cursorIndexOfTeam_backgroundImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "team_backgroundImage_tiny");
          final int _cursorIndexOfTeam_backgroundImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "team_backgroundImage_thumbnail");
          final int _cursorIndexOfTeam_backgroundImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "team_backgroundImage_full");
          final int _cursorIndexOfTeam_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "team_analytics_followersCount");
          // The previous-match columns start here, each carrying the matchPrevious_ prefix that
          // the INSERT used.
          final int _cursorIndexOfMatchPrevious_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_id");
          final int _cursorIndexOfMatchPrevious_attendance = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_attendance");
          final int _cursorIndexOfMatchPrevious_eliminatedSide = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_eliminatedSide");
          final int _cursorIndexOfMatchPrevious_hasLiveScores = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_hasLiveScores");
          final int _cursorIndexOfMatchPrevious_hasVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_hasVideos");
          final int _cursorIndexOfMatchPrevious_kickoffAtInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_kickoffAtInMs");
          final int _cursorIndexOfMatchPrevious_round = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_round");
          final int _cursorIndexOfMatchPrevious_series = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_series");
          final int _cursorIndexOfMatchPrevious_stages = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_stages");
          final int _cursorIndexOfMatchPrevious_status = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_status");
          final int _cursorIndexOfMatchPrevious_statusDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_statusDetail");
          final int _cursorIndexOfMatchPrevious_disabledFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_disabledFeatures");
          final int _cursorIndexOfMatchPrevious_homeTeam_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_id");
          final int _cursorIndexOfMatchPrevious_homeTeam_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_name");
          final int _cursorIndexOfMatchPrevious_homeTeam_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_sex_nullable");
          final int _cursorIndexOfMatchPrevious_homeTeam_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_ageGroup");
          final int _cursorIndexOfMatchPrevious_homeTeam_isNational = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_isNational");
          final int _cursorIndexOfMatchPrevious_homeTeam_mainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_mainColor");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_id");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_name");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_background_tiny");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_background_thumbnail");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_background_full");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_flag_tiny");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_flag_thumbnail");
          final int _cursorIndexOfMatchPrevious_homeTeam_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_region_flag_full");
          final int _cursorIndexOfMatchPrevious_homeTeam_badgeImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_badgeImage_tiny");
          final int _cursorIndexOfMatchPrevious_homeTeam_badgeImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_badgeImage_thumbnail");
          final int _cursorIndexOfMatchPrevious_homeTeam_badgeImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_badgeImage_full");
          final int _cursorIndexOfMatchPrevious_homeTeam_backgroundImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_backgroundImage_tiny");
          final int _cursorIndexOfMatchPrevious_homeTeam_backgroundImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_backgroundImage_thumbnail");
          final int _cursorIndexOfMatchPrevious_homeTeam_backgroundImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_backgroundImage_full");
          final int _cursorIndexOfMatchPrevious_homeTeam_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_homeTeam_analytics_followersCount");
          final int _cursorIndexOfMatchPrevious_awayTeam_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_id");
          final int _cursorIndexOfMatchPrevious_awayTeam_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_name");
          final int _cursorIndexOfMatchPrevious_awayTeam_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_sex_nullable");
          final int _cursorIndexOfMatchPrevious_awayTeam_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_ageGroup");
          final int _cursorIndexOfMatchPrevious_awayTeam_isNational = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_isNational");
          final int _cursorIndexOfMatchPrevious_awayTeam_mainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_mainColor");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_id");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_name");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_background_tiny");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_background_thumbnail");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_background_full");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_flag_tiny");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_flag_thumbnail");
          final int _cursorIndexOfMatchPrevious_awayTeam_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_region_flag_full");
          final int _cursorIndexOfMatchPrevious_awayTeam_badgeImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_badgeImage_tiny");
          final int _cursorIndexOfMatchPrevious_awayTeam_badgeImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_badgeImage_thumbnail");
          final int _cursorIndexOfMatchPrevious_awayTeam_badgeImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_badgeImage_full");
          final int _cursorIndexOfMatchPrevious_awayTeam_backgroundImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_backgroundImage_tiny");
          final int _cursorIndexOfMatchPrevious_awayTeam_backgroundImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_backgroundImage_thumbnail");
          final int _cursorIndexOfMatchPrevious_awayTeam_backgroundImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_backgroundImage_full");
          final int _cursorIndexOfMatchPrevious_awayTeam_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_awayTeam_analytics_followersCount");
          final int _cursorIndexOfMatchPrevious_matchTime_length = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_matchTime_length");
          final int _cursorIndexOfMatchPrevious_matchTime_current = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_matchTime_current");
          final int _cursorIndexOfMatchPrevious_matchTime_added = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_matchTime_added");
          final int _cursorIndexOfMatchPrevious_redCards_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_redCards_home");
          final int _cursorIndexOfMatchPrevious_redCards_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_redCards_away");
          final int _cursorIndexOfMatchPrevious_score_aggregate_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_aggregate_home");
          final int _cursorIndexOfMatchPrevious_score_aggregate_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_aggregate_away");
          final int _cursorIndexOfMatchPrevious_score_current_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_current_home");
          final int _cursorIndexOfMatchPrevious_score_current_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_current_away");
          final int _cursorIndexOfMatchPrevious_score_extraTime_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_extraTime_home");
          final int _cursorIndexOfMatchPrevious_score_extraTime_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_extraTime_away");
          final int _cursorIndexOfMatchPrevious_score_firstHalf_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_firstHalf_home");
          final int _cursorIndexOfMatchPrevious_score_firstHalf_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_firstHalf_away");
          final int _cursorIndexOfMatchPrevious_score_secondHalf_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_secondHalf_home");
          final int _cursorIndexOfMatchPrevious_score_secondHalf_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_secondHalf_away");
          final int _cursorIndexOfMatchPrevious_score_penaltyShootout_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_penaltyShootout_home");
          final int _cursorIndexOfMatchPrevious_score_penaltyShootout_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_score_penaltyShootout_away");
          final int _cursorIndexOfMatchPrevious_tournament_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_id");
          final int _cursorIndexOfMatchPrevious_tournament_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_name");
          final int _cursorIndexOfMatchPrevious_tournament_priority = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_priority");
          final int _cursorIndexOfMatchPrevious_tournament_localPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_localPriority");
          final int _cursorIndexOfMatchPrevious_tournament_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_sex_nullable");
          final int _cursorIndexOfMatchPrevious_tournament_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_ageGroup");
          final int _cursorIndexOfMatchPrevious_tournament_badge_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_badge_tiny");
          final int _cursorIndexOfMatchPrevious_tournament_badge_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_badge_thumbnail");
          final int _cursorIndexOfMatchPrevious_tournament_badge_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_badge_full");
          final int _cursorIndexOfMatchPrevious_tournament_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_id");
          final int _cursorIndexOfMatchPrevious_tournament_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_name");
          final int _cursorIndexOfMatchPrevious_tournament_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_background_tiny");
          final int _cursorIndexOfMatchPrevious_tournament_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_background_thumbnail");
          final int _cursorIndexOfMatchPrevious_tournament_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_background_full");
          final int _cursorIndexOfMatchPrevious_tournament_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_flag_tiny");
          final int _cursorIndexOfMatchPrevious_tournament_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_flag_thumbnail");
          final int _cursorIndexOfMatchPrevious_tournament_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_region_flag_full");
          final int _cursorIndexOfMatchPrevious_tournament_currentSeason_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_currentSeason_id");
          final int _cursorIndexOfMatchPrevious_tournament_currentSeason_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_currentSeason_name");
          final int _cursorIndexOfMatchPrevious_tournament_currentSeason_starts_on = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_currentSeason_starts_on");
          final int _cursorIndexOfMatchPrevious_tournament_currentSeason_ends_on = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_currentSeason_ends_on");
          final int _cursorIndexOfMatchPrevious_tournament_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPrevious_tournament_analytics_followersCount");
          // The upcoming-match columns start here, with the matchUpcoming_ prefix, and mirror the
          // previous-match names one for one.
          final int _cursorIndexOfMatchUpcoming_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_id");
          final int _cursorIndexOfMatchUpcoming_attendance = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_attendance");
          final int _cursorIndexOfMatchUpcoming_eliminatedSide = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_eliminatedSide");
          final int _cursorIndexOfMatchUpcoming_hasLiveScores = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_hasLiveScores");
          final int _cursorIndexOfMatchUpcoming_hasVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_hasVideos");
          final int _cursorIndexOfMatchUpcoming_kickoffAtInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_kickoffAtInMs");
          final int _cursorIndexOfMatchUpcoming_round = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_round");
          final int _cursorIndexOfMatchUpcoming_series = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_series");
          final int _cursorIndexOfMatchUpcoming_stages = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_stages");
          final int _cursorIndexOfMatchUpcoming_status = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_status");
          final int _cursorIndexOfMatchUpcoming_statusDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_statusDetail");
          final int _cursorIndexOfMatchUpcoming_disabledFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_disabledFeatures");
          final int _cursorIndexOfMatchUpcoming_homeTeam_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_id");
          final int _cursorIndexOfMatchUpcoming_homeTeam_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_name");
          final int _cursorIndexOfMatchUpcoming_homeTeam_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_sex_nullable");
          final int _cursorIndexOfMatchUpcoming_homeTeam_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_ageGroup");
          final int _cursorIndexOfMatchUpcoming_homeTeam_isNational = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_isNational");
          final int _cursorIndexOfMatchUpcoming_homeTeam_mainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_mainColor");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_id");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_name");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_background_tiny");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_background_thumbnail");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_background_full");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_flag_tiny");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_flag_thumbnail");
          final int _cursorIndexOfMatchUpcoming_homeTeam_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_region_flag_full");
          final int _cursorIndexOfMatchUpcoming_homeTeam_badgeImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_badgeImage_tiny");
          final int _cursorIndexOfMatchUpcoming_homeTeam_badgeImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_badgeImage_thumbnail");
          final int _cursorIndexOfMatchUpcoming_homeTeam_badgeImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_badgeImage_full");
          final int _cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_backgroundImage_tiny");
          final int _cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_backgroundImage_thumbnail");
          final int _cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_backgroundImage_full");
          final int _cursorIndexOfMatchUpcoming_homeTeam_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_homeTeam_analytics_followersCount");
          final int _cursorIndexOfMatchUpcoming_awayTeam_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_id");
          final int _cursorIndexOfMatchUpcoming_awayTeam_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_name");
          final int _cursorIndexOfMatchUpcoming_awayTeam_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_sex_nullable");
          final int _cursorIndexOfMatchUpcoming_awayTeam_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_ageGroup");
          final int _cursorIndexOfMatchUpcoming_awayTeam_isNational = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_isNational");
          final int _cursorIndexOfMatchUpcoming_awayTeam_mainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_mainColor");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_id");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_name");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_background_tiny");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_background_thumbnail");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_background_full");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_flag_tiny");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_flag_thumbnail");
          final int _cursorIndexOfMatchUpcoming_awayTeam_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_region_flag_full");
          final int _cursorIndexOfMatchUpcoming_awayTeam_badgeImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_badgeImage_tiny");
          final int _cursorIndexOfMatchUpcoming_awayTeam_badgeImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_badgeImage_thumbnail");
          final int _cursorIndexOfMatchUpcoming_awayTeam_badgeImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_badgeImage_full");
          final int _cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_backgroundImage_tiny");
          final int _cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_backgroundImage_thumbnail");
          final int _cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_backgroundImage_full");
          final int _cursorIndexOfMatchUpcoming_awayTeam_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_awayTeam_analytics_followersCount");
          final int _cursorIndexOfMatchUpcoming_matchTime_length = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_matchTime_length");
          final int _cursorIndexOfMatchUpcoming_matchTime_current = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_matchTime_current");
          final int _cursorIndexOfMatchUpcoming_matchTime_added = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_matchTime_added");
          final int _cursorIndexOfMatchUpcoming_redCards_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_redCards_home");
          final int _cursorIndexOfMatchUpcoming_redCards_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_redCards_away");
          final int _cursorIndexOfMatchUpcoming_score_aggregate_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_aggregate_home");
          final int _cursorIndexOfMatchUpcoming_score_aggregate_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_aggregate_away");
          final int _cursorIndexOfMatchUpcoming_score_current_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_current_home");
          final int _cursorIndexOfMatchUpcoming_score_current_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_current_away");
          final int _cursorIndexOfMatchUpcoming_score_extraTime_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_extraTime_home");
          final int _cursorIndexOfMatchUpcoming_score_extraTime_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_extraTime_away");
          final int _cursorIndexOfMatchUpcoming_score_firstHalf_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_firstHalf_home");
          final int _cursorIndexOfMatchUpcoming_score_firstHalf_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_firstHalf_away");
          final int _cursorIndexOfMatchUpcoming_score_secondHalf_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_secondHalf_home");
          final int _cursorIndexOfMatchUpcoming_score_secondHalf_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_secondHalf_away");
          final int _cursorIndexOfMatchUpcoming_score_penaltyShootout_home = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_penaltyShootout_home");
          final int _cursorIndexOfMatchUpcoming_score_penaltyShootout_away = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_score_penaltyShootout_away");
          final int _cursorIndexOfMatchUpcoming_tournament_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_id");
          final int _cursorIndexOfMatchUpcoming_tournament_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_name");
          final int _cursorIndexOfMatchUpcoming_tournament_priority = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_priority");
          final int _cursorIndexOfMatchUpcoming_tournament_localPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_localPriority");
          final int _cursorIndexOfMatchUpcoming_tournament_sex_nullable = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_sex_nullable");
          final int _cursorIndexOfMatchUpcoming_tournament_ageGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_ageGroup");
          final int _cursorIndexOfMatchUpcoming_tournament_badge_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_badge_tiny");
          final int _cursorIndexOfMatchUpcoming_tournament_badge_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_badge_thumbnail");
          final int _cursorIndexOfMatchUpcoming_tournament_badge_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_badge_full");
          final int _cursorIndexOfMatchUpcoming_tournament_region_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_id");
          final int _cursorIndexOfMatchUpcoming_tournament_region_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_name");
          final int _cursorIndexOfMatchUpcoming_tournament_region_background_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_background_tiny");
          final int _cursorIndexOfMatchUpcoming_tournament_region_background_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_background_thumbnail");
          final int _cursorIndexOfMatchUpcoming_tournament_region_background_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_background_full");
          final int _cursorIndexOfMatchUpcoming_tournament_region_flag_tiny = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_flag_tiny");
          final int _cursorIndexOfMatchUpcoming_tournament_region_flag_thumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_flag_thumbnail");
          final int _cursorIndexOfMatchUpcoming_tournament_region_flag_full = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_region_flag_full");
          final int _cursorIndexOfMatchUpcoming_tournament_currentSeason_id = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_currentSeason_id");
          final int _cursorIndexOfMatchUpcoming_tournament_currentSeason_name = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_currentSeason_name");
          final int _cursorIndexOfMatchUpcoming_tournament_currentSeason_starts_on = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_currentSeason_starts_on");
          final int _cursorIndexOfMatchUpcoming_tournament_currentSeason_ends_on = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_currentSeason_ends_on");
          final int _cursorIndexOfMatchUpcoming_tournament_analytics_followersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUpcoming_tournament_analytics_followersCount");
          final TeamWidget _result;
          // moveToFirst returns false on an empty result, which yields null. Since appWidgetId is
          // the key and the query has LIMIT 1, at most one row is read.
          if(_cursor.moveToFirst()) {
            final int _tmpAppWidgetId_1;
            // The three plain columns are read with no NULL test, because bind always writes them.
            _tmpAppWidgetId_1 = _cursor.getInt(_cursorIndexOfAppWidgetId);
            final long _tmpNextUpdateTimeInMs_2;
            _tmpNextUpdateTimeInMs_2 = _cursor.getLong(_cursorIndexOfNextUpdateTimeInMs);
            final long _tmpTeamId_3;
            _tmpTeamId_3 = _cursor.getLong(_cursorIndexOfTeamId);
            final TeamWidgetTeam _tmpTeam_4;
            // The team is null only when all 21 team columns are NULL, which matches the block
            // bind writes for a null team. A written team always has a non-NULL id and isNational,
            // so any team that was stored takes the else branch.
            if (_cursor.isNull(_cursorIndexOfTeam_id) && _cursor.isNull(_cursorIndexOfTeam_name) && _cursor.isNull(_cursorIndexOfTeam_sex_nullable) && _cursor.isNull(_cursorIndexOfTeam_ageGroup) && _cursor.isNull(_cursorIndexOfTeam_isNational) && _cursor.isNull(_cursorIndexOfTeam_mainColor) && _cursor.isNull(_cursorIndexOfTeam_region_id) && _cursor.isNull(_cursorIndexOfTeam_region_name) && _cursor.isNull(_cursorIndexOfTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_region_background_full) && _cursor.isNull(_cursorIndexOfTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_region_flag_full) && _cursor.isNull(_cursorIndexOfTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_badgeImage_full) && _cursor.isNull(_cursorIndexOfTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_backgroundImage_full) && _cursor.isNull(_cursorIndexOfTeam_analytics_followersCount)) {
              _tmpTeam_4 = null;
            } else {
              final long _tmpId_5;
              // The team id is read with getLong and no NULL test; the nullable fields after it
              // each check isNull first.
              _tmpId_5 = _cursor.getLong(_cursorIndexOfTeam_id);
              final String _tmpName_6;
              if (_cursor.isNull(_cursorIndexOfTeam_name)) {
                _tmpName_6 = null;
              } else {
                _tmpName_6 = _cursor.getString(_cursorIndexOfTeam_name);
              }
              final Sex _tmpSex_7;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfTeam_sex_nullable)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfTeam_sex_nullable);
              }
              // Turns the stored constant name back into a Sex. NULL gives null, and any text
              // other than MALE, FEMALE or MIXED throws. For example, a lowercase "female" such as
              // the API model uses would throw.
              _tmpSex_7 = __Sex_stringToEnum(_tmp_8);
              final Integer _tmpAgeGroup_9;
              if (_cursor.isNull(_cursorIndexOfTeam_ageGroup)) {
                _tmpAgeGroup_9 = null;
              } else {
                _tmpAgeGroup_9 = _cursor.getInt(_cursorIndexOfTeam_ageGroup);
              }
              final boolean _tmpIsNational_10;
              final int _tmp_11 = _cursor.getInt(_cursorIndexOfTeam_isNational);
              // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false.
              _tmpIsNational_10 = _tmp_11 != 0;
              final List<Integer> _tmpMainColor_12;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTeam_mainColor)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTeam_mainColor);
              }
              // When the column is NULL, the converter receives null; what it returns in that case
              // is up to IntListConverter.
              _tmpMainColor_12 = __intListConverter.convertFromString(_tmp_13);
              final Region _tmpRegion_14;
              final long _tmpId_15;
              // The region has no all-NULL test like the images below; it is built whenever the
              // team is, with its id read by getLong even if the region columns were written as
              // NULL.
              _tmpId_15 = _cursor.getLong(_cursorIndexOfTeam_region_id);
              final String _tmpName_16;
              if (_cursor.isNull(_cursorIndexOfTeam_region_name)) {
                _tmpName_16 = null;
              } else {
                _tmpName_16 = _cursor.getString(_cursorIndexOfTeam_region_name);
              }
              final Image _tmpBackgroundImage_17;
              // An image is null only when all three of its sizes are NULL. If any one is set, an
              // Image is built with the others left null; for example, only a full path gives
              // Image(null, null, full).
              if (_cursor.isNull(_cursorIndexOfTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_region_background_full)) {
                _tmpBackgroundImage_17 = null;
              } else {
                final String _tmpTiny_18;
                if (_cursor.isNull(_cursorIndexOfTeam_region_background_tiny)) {
                  _tmpTiny_18 = null;
                } else {
                  _tmpTiny_18 = _cursor.getString(_cursorIndexOfTeam_region_background_tiny);
                }
                final String _tmpThumbnail_19;
                if (_cursor.isNull(_cursorIndexOfTeam_region_background_thumbnail)) {
                  _tmpThumbnail_19 = null;
                } else {
                  _tmpThumbnail_19 = _cursor.getString(_cursorIndexOfTeam_region_background_thumbnail);
                }
                final String _tmpFull_20;
                if (_cursor.isNull(_cursorIndexOfTeam_region_background_full)) {
                  _tmpFull_20 = null;
                } else {
                  _tmpFull_20 = _cursor.getString(_cursorIndexOfTeam_region_background_full);
                }
                final Image _tmpImage_21 = new Image(_tmpTiny_18,_tmpThumbnail_19,_tmpFull_20);
                _tmpBackgroundImage_17 = _tmpImage_21;
              }
              final Image _tmpFlagImage_22;
              if (_cursor.isNull(_cursorIndexOfTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_region_flag_full)) {
                _tmpFlagImage_22 = null;
              } else {
                final String _tmpTiny_23;
                if (_cursor.isNull(_cursorIndexOfTeam_region_flag_tiny)) {
                  _tmpTiny_23 = null;
                } else {
                  _tmpTiny_23 = _cursor.getString(_cursorIndexOfTeam_region_flag_tiny);
                }
                final String _tmpThumbnail_24;
                if (_cursor.isNull(_cursorIndexOfTeam_region_flag_thumbnail)) {
                  _tmpThumbnail_24 = null;
                } else {
                  _tmpThumbnail_24 = _cursor.getString(_cursorIndexOfTeam_region_flag_thumbnail);
                }
                final String _tmpFull_25;
                if (_cursor.isNull(_cursorIndexOfTeam_region_flag_full)) {
                  _tmpFull_25 = null;
                } else {
                  _tmpFull_25 = _cursor.getString(_cursorIndexOfTeam_region_flag_full);
                }
                final Image _tmpImage_26 = new Image(_tmpTiny_23,_tmpThumbnail_24,_tmpFull_25);
                _tmpFlagImage_22 = _tmpImage_26;
              }
              // The Region constructor takes id, name, background image and flag image, in that
              // order.
              final Region _tmpRegion_27 = new Region(_tmpId_15,_tmpName_16,_tmpBackgroundImage_17,_tmpFlagImage_22);
              _tmpRegion_14 = _tmpRegion_27;
              final Image _tmpBadgeImage_28;
              // The badge and background images follow the same three-size rule: null only if
              // tiny, thumbnail and full are all NULL.
              if (_cursor.isNull(_cursorIndexOfTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_badgeImage_full)) {
                _tmpBadgeImage_28 = null;
              } else {
                final String _tmpTiny_29;
                if (_cursor.isNull(_cursorIndexOfTeam_badgeImage_tiny)) {
                  _tmpTiny_29 = null;
                } else {
                  _tmpTiny_29 = _cursor.getString(_cursorIndexOfTeam_badgeImage_tiny);
                }
                final String _tmpThumbnail_30;
                if (_cursor.isNull(_cursorIndexOfTeam_badgeImage_thumbnail)) {
                  _tmpThumbnail_30 = null;
                } else {
                  _tmpThumbnail_30 = _cursor.getString(_cursorIndexOfTeam_badgeImage_thumbnail);
                }
                final String _tmpFull_31;
                if (_cursor.isNull(_cursorIndexOfTeam_badgeImage_full)) {
                  _tmpFull_31 = null;
                } else {
                  _tmpFull_31 = _cursor.getString(_cursorIndexOfTeam_badgeImage_full);
                }
                final Image _tmpImage_32 = new Image(_tmpTiny_29,_tmpThumbnail_30,_tmpFull_31);
                _tmpBadgeImage_28 = _tmpImage_32;
              }
              final Image _tmpBackgroundImage_33;
              if (_cursor.isNull(_cursorIndexOfTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfTeam_backgroundImage_full)) {
                _tmpBackgroundImage_33 = null;
              } else {
                final String _tmpTiny_34;
                if (_cursor.isNull(_cursorIndexOfTeam_backgroundImage_tiny)) {
                  _tmpTiny_34 = null;
                } else {
                  _tmpTiny_34 = _cursor.getString(_cursorIndexOfTeam_backgroundImage_tiny);
                }
                final String _tmpThumbnail_35;
                if (_cursor.isNull(_cursorIndexOfTeam_backgroundImage_thumbnail)) {
                  _tmpThumbnail_35 = null;
                } else {
                  _tmpThumbnail_35 = _cursor.getString(_cursorIndexOfTeam_backgroundImage_thumbnail);
                }
                final String _tmpFull_36;
                if (_cursor.isNull(_cursorIndexOfTeam_backgroundImage_full)) {
                  _tmpFull_36 = null;
                } else {
                  _tmpFull_36 = _cursor.getString(_cursorIndexOfTeam_backgroundImage_full);
                }
                final Image _tmpImage_37 = new Image(_tmpTiny_34,_tmpThumbnail_35,_tmpFull_36);
                _tmpBackgroundImage_33 = _tmpImage_37;
              }
              final Analytics _tmpAnalytics_38;
              // Analytics is null whenever the count is NULL. The inner test repeats the same
              // check, so an Analytics is only ever built here with a non-null count.
              if (_cursor.isNull(_cursorIndexOfTeam_analytics_followersCount)) {
                _tmpAnalytics_38 = null;
              } else {
                final Long _tmpFollowersCount_39;
                if (_cursor.isNull(_cursorIndexOfTeam_analytics_followersCount)) {
                  _tmpFollowersCount_39 = null;
                } else {
                  _tmpFollowersCount_39 = _cursor.getLong(_cursorIndexOfTeam_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_40 = new Analytics(_tmpFollowersCount_39);
                _tmpAnalytics_38 = _tmpAnalytics_40;
              }
              // The constructor order is id, name, sex, age group, isNational, main color, region,
              // badge, background, analytics, which differs from the column order above.
              final TeamWidgetTeam _tmpTeamWidgetTeam_41 = new TeamWidgetTeam(_tmpId_5,_tmpName_6,_tmpSex_7,_tmpAgeGroup_9,_tmpIsNational_10,_tmpMainColor_12,_tmpRegion_14,_tmpBadgeImage_28,_tmpBackgroundImage_33,_tmpAnalytics_38);
              _tmpTeam_4 = _tmpTeamWidgetTeam_41;
            }
            final TeamWidgetMatch _tmpMatchPrevious_42;
            // The previous match is null only when all 93 of its columns are NULL, exactly the
            // block bind writes for a null match. A written match always has its id, kickoff time
            // and both flags set, so it never reads back as null.
            if (_cursor.isNull(_cursorIndexOfMatchPrevious_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_attendance) && _cursor.isNull(_cursorIndexOfMatchPrevious_eliminatedSide) && _cursor.isNull(_cursorIndexOfMatchPrevious_hasLiveScores) && _cursor.isNull(_cursorIndexOfMatchPrevious_hasVideos) && _cursor.isNull(_cursorIndexOfMatchPrevious_kickoffAtInMs) && _cursor.isNull(_cursorIndexOfMatchPrevious_round) && _cursor.isNull(_cursorIndexOfMatchPrevious_series) && _cursor.isNull(_cursorIndexOfMatchPrevious_stages) && _cursor.isNull(_cursorIndexOfMatchPrevious_status) && _cursor.isNull(_cursorIndexOfMatchPrevious_statusDetail) && _cursor.isNull(_cursorIndexOfMatchPrevious_disabledFeatures) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_sex_nullable) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_ageGroup) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_isNational) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_mainColor) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_analytics_followersCount) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_sex_nullable) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_ageGroup) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_isNational) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_mainColor) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_analytics_followersCount) && _cursor.isNull(_cursorIndexOfMatchPrevious_matchTime_length) && _cursor.isNull(_cursorIndexOfMatchPrevious_matchTime_current) && _cursor.isNull(_cursorIndexOfMatchPrevious_matchTime_added) && _cursor.isNull(_cursorIndexOfMatchPrevious_redCards_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_redCards_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_aggregate_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_aggregate_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_current_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_current_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_extraTime_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_extraTime_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_firstHalf_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_firstHalf_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_secondHalf_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_secondHalf_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_penaltyShootout_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_penaltyShootout_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_priority) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_localPriority) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_sex_nullable) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_ageGroup) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_full) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_starts_on) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_ends_on) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_analytics_followersCount)) {
              _tmpMatchPrevious_42 = null;
            } else {
              final long _tmpId_43;
              // The id and kickoff time are read unconditionally; attendance is a nullable Long
              // and round a nullable Integer.
              _tmpId_43 = _cursor.getLong(_cursorIndexOfMatchPrevious_id);
              final Long _tmpAttendance_44;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_attendance)) {
                _tmpAttendance_44 = null;
              } else {
                _tmpAttendance_44 = _cursor.getLong(_cursorIndexOfMatchPrevious_attendance);
              }
              final EliminatedSide _tmpEliminatedSide_45;
              final String _tmp_46;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_eliminatedSide)) {
                _tmp_46 = null;
              } else {
                _tmp_46 = _cursor.getString(_cursorIndexOfMatchPrevious_eliminatedSide);
              }
              // Turns the stored name back into an EliminatedSide. NULL gives null, and any text
              // other than the three constant names throws IllegalArgumentException.
              _tmpEliminatedSide_45 = __EliminatedSide_stringToEnum(_tmp_46);
              final boolean _tmpHasLiveScores_47;
              final int _tmp_48 = _cursor.getInt(_cursorIndexOfMatchPrevious_hasLiveScores);
              // Both flags read true for any non-zero value, matching the 1 and 0 that bind
              // writes.
              _tmpHasLiveScores_47 = _tmp_48 != 0;
              final boolean _tmpHasVideos_49;
              final int _tmp_50 = _cursor.getInt(_cursorIndexOfMatchPrevious_hasVideos);
              _tmpHasVideos_49 = _tmp_50 != 0;
              final long _tmpKickoffAtInMs_51;
              _tmpKickoffAtInMs_51 = _cursor.getLong(_cursorIndexOfMatchPrevious_kickoffAtInMs);
              final Integer _tmpRound_52;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_round)) {
                _tmpRound_52 = null;
              } else {
                _tmpRound_52 = _cursor.getInt(_cursorIndexOfMatchPrevious_round);
              }
              final String _tmpSeries_53;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_series)) {
                _tmpSeries_53 = null;
              } else {
                _tmpSeries_53 = _cursor.getString(_cursorIndexOfMatchPrevious_series);
              }
              final List<String> _tmpStages_54;
              final String _tmp_55;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_stages)) {
                _tmp_55 = null;
              } else {
                _tmp_55 = _cursor.getString(_cursorIndexOfMatchPrevious_stages);
              }
              // The string-list converter is fetched from the database on first use, so a read
              // works even before any write, as long as the builder supplied the converter.
              _tmpStages_54 = __getStringListConverter().convertFromString(_tmp_55);
              final MatchStatus _tmpStatus_56;
              final String _tmp_57;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_status)) {
                _tmp_57 = null;
              } else {
                _tmp_57 = _cursor.getString(_cursorIndexOfMatchPrevious_status);
              }
              // Status and status detail go back through their stringToEnum helpers, so
              // unrecognised text throws rather than turning into null.
              _tmpStatus_56 = __MatchStatus_stringToEnum(_tmp_57);
              final StatusDetail _tmpStatusDetail_58;
              final String _tmp_59;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_statusDetail)) {
                _tmp_59 = null;
              } else {
                _tmp_59 = _cursor.getString(_cursorIndexOfMatchPrevious_statusDetail);
              }
              _tmpStatusDetail_58 = __StatusDetail_stringToEnum(_tmp_59);
              final List<DisabledFeature> _tmpDisabledFeatures_60;
              final String _tmp_61;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_disabledFeatures)) {
                _tmp_61 = null;
              } else {
                _tmp_61 = _cursor.getString(_cursorIndexOfMatchPrevious_disabledFeatures);
              }
              // The disabled features are restored by toEntity from the text that toTable wrote; a
              // NULL column passes null to it.
              _tmpDisabledFeatures_60 = __disabledFeaturesListConverter.toEntity(_tmp_61);
              final TeamWidgetTeam _tmpHomeTeam_62;
              final long _tmpId_63;
              // Unlike the widget's own team, the home team has no all-NULL test; it is built
              // whenever the match is, starting from its id via getLong.
              _tmpId_63 = _cursor.getLong(_cursorIndexOfMatchPrevious_homeTeam_id);
              final String _tmpName_64;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_name)) {
                _tmpName_64 = null;
              } else {
                _tmpName_64 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_name);
              }
              final Sex _tmpSex_65;
              final String _tmp_66;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_sex_nullable)) {
                _tmp_66 = null;
              } else {
                _tmp_66 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_sex_nullable);
              }
              // The home team's sex reads through the same helper as the widget team's, so the
              // same three names are the only accepted text.
              _tmpSex_65 = __Sex_stringToEnum(_tmp_66);
              final Integer _tmpAgeGroup_67;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_ageGroup)) {
                _tmpAgeGroup_67 = null;
              } else {
                _tmpAgeGroup_67 = _cursor.getInt(_cursorIndexOfMatchPrevious_homeTeam_ageGroup);
              }
              final boolean _tmpIsNational_68;
              final int _tmp_69 = _cursor.getInt(_cursorIndexOfMatchPrevious_homeTeam_isNational);
              _tmpIsNational_68 = _tmp_69 != 0;
              final List<Integer> _tmpMainColor_70;
              final String _tmp_71;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_mainColor)) {
                _tmp_71 = null;
              } else {
                _tmp_71 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_mainColor);
              }
              _tmpMainColor_70 = __intListConverter.convertFromString(_tmp_71);
              final Region _tmpRegion_72;
              final long _tmpId_73;
              _tmpId_73 = _cursor.getLong(_cursorIndexOfMatchPrevious_homeTeam_region_id);
              final String _tmpName_74;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_name)) {
                _tmpName_74 = null;
              } else {
                _tmpName_74 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_name);
              }
              final Image _tmpBackgroundImage_75;
              // The home team's region images, badge and background each become null only when all
              // three of their size columns are NULL.
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_full)) {
                _tmpBackgroundImage_75 = null;
              } else {
                final String _tmpTiny_76;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_tiny)) {
                  _tmpTiny_76 = null;
                } else {
                  _tmpTiny_76 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_background_tiny);
                }
                final String _tmpThumbnail_77;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_thumbnail)) {
                  _tmpThumbnail_77 = null;
                } else {
                  _tmpThumbnail_77 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_background_thumbnail);
                }
                final String _tmpFull_78;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_background_full)) {
                  _tmpFull_78 = null;
                } else {
                  _tmpFull_78 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_background_full);
                }
                final Image _tmpImage_79 = new Image(_tmpTiny_76,_tmpThumbnail_77,_tmpFull_78);
                _tmpBackgroundImage_75 = _tmpImage_79;
              }
              final Image _tmpFlagImage_80;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_full)) {
                _tmpFlagImage_80 = null;
              } else {
                final String _tmpTiny_81;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_tiny)) {
                  _tmpTiny_81 = null;
                } else {
                  _tmpTiny_81 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_flag_tiny);
                }
                final String _tmpThumbnail_82;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_thumbnail)) {
                  _tmpThumbnail_82 = null;
                } else {
                  _tmpThumbnail_82 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_flag_thumbnail);
                }
                final String _tmpFull_83;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_region_flag_full)) {
                  _tmpFull_83 = null;
                } else {
                  _tmpFull_83 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_region_flag_full);
                }
                final Image _tmpImage_84 = new Image(_tmpTiny_81,_tmpThumbnail_82,_tmpFull_83);
                _tmpFlagImage_80 = _tmpImage_84;
              }
              final Region _tmpRegion_85 = new Region(_tmpId_73,_tmpName_74,_tmpBackgroundImage_75,_tmpFlagImage_80);
              _tmpRegion_72 = _tmpRegion_85;
              final Image _tmpBadgeImage_86;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_full)) {
                _tmpBadgeImage_86 = null;
              } else {
                final String _tmpTiny_87;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_tiny)) {
                  _tmpTiny_87 = null;
                } else {
                  _tmpTiny_87 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_tiny);
                }
                final String _tmpThumbnail_88;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_thumbnail)) {
                  _tmpThumbnail_88 = null;
                } else {
                  _tmpThumbnail_88 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_thumbnail);
                }
                final String _tmpFull_89;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_full)) {
                  _tmpFull_89 = null;
                } else {
                  _tmpFull_89 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_badgeImage_full);
                }
                final Image _tmpImage_90 = new Image(_tmpTiny_87,_tmpThumbnail_88,_tmpFull_89);
                _tmpBadgeImage_86 = _tmpImage_90;
              }
              final Image _tmpBackgroundImage_91;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_full)) {
                _tmpBackgroundImage_91 = null;
              } else {
                final String _tmpTiny_92;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_tiny)) {
                  _tmpTiny_92 = null;
                } else {
                  _tmpTiny_92 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_tiny);
                }
                final String _tmpThumbnail_93;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_thumbnail)) {
                  _tmpThumbnail_93 = null;
                } else {
                  _tmpThumbnail_93 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_thumbnail);
                }
                final String _tmpFull_94;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_full)) {
                  _tmpFull_94 = null;
                } else {
                  _tmpFull_94 = _cursor.getString(_cursorIndexOfMatchPrevious_homeTeam_backgroundImage_full);
                }
                final Image _tmpImage_95 = new Image(_tmpTiny_92,_tmpThumbnail_93,_tmpFull_94);
                _tmpBackgroundImage_91 = _tmpImage_95;
              }
              final Analytics _tmpAnalytics_96;
              // The home team's Analytics is null exactly when the count column is NULL, as for
              // the widget team.
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_analytics_followersCount)) {
                _tmpAnalytics_96 = null;
              } else {
                final Long _tmpFollowersCount_97;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_homeTeam_analytics_followersCount)) {
                  _tmpFollowersCount_97 = null;
                } else {
                  _tmpFollowersCount_97 = _cursor.getLong(_cursorIndexOfMatchPrevious_homeTeam_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_98 = new Analytics(_tmpFollowersCount_97);
                _tmpAnalytics_96 = _tmpAnalytics_98;
              }
              // The home team is assembled in the same argument order as the widget team: id,
              // name, sex, age group, isNational, main color, region, badge, background,
              // analytics.
              final TeamWidgetTeam _tmpTeamWidgetTeam_99 = new TeamWidgetTeam(_tmpId_63,_tmpName_64,_tmpSex_65,_tmpAgeGroup_67,_tmpIsNational_68,_tmpMainColor_70,_tmpRegion_72,_tmpBadgeImage_86,_tmpBackgroundImage_91,_tmpAnalytics_96);
              _tmpHomeTeam_62 = _tmpTeamWidgetTeam_99;
              final TeamWidgetTeam _tmpAwayTeam_100;
              final long _tmpId_101;
              // The away team reads the matchPrevious_awayTeam_ columns with the same rules as the
              // home team, and is likewise always built.
              _tmpId_101 = _cursor.getLong(_cursorIndexOfMatchPrevious_awayTeam_id);
              final String _tmpName_102;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_name)) {
                _tmpName_102 = null;
              } else {
                _tmpName_102 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_name);
              }
              final Sex _tmpSex_103;
              final String _tmp_104;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_sex_nullable)) {
                _tmp_104 = null;
              } else {
                _tmp_104 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_sex_nullable);
              }
              _tmpSex_103 = __Sex_stringToEnum(_tmp_104);
              final Integer _tmpAgeGroup_105;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_ageGroup)) {
                _tmpAgeGroup_105 = null;
              } else {
                _tmpAgeGroup_105 = _cursor.getInt(_cursorIndexOfMatchPrevious_awayTeam_ageGroup);
              }
              final boolean _tmpIsNational_106;
              final int _tmp_107 = _cursor.getInt(_cursorIndexOfMatchPrevious_awayTeam_isNational);
              _tmpIsNational_106 = _tmp_107 != 0;
              final List<Integer> _tmpMainColor_108;
              final String _tmp_109;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_mainColor)) {
                _tmp_109 = null;
              } else {
                _tmp_109 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_mainColor);
              }
              _tmpMainColor_108 = __intListConverter.convertFromString(_tmp_109);
              final Region _tmpRegion_110;
              final long _tmpId_111;
              _tmpId_111 = _cursor.getLong(_cursorIndexOfMatchPrevious_awayTeam_region_id);
              final String _tmpName_112;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_name)) {
                _tmpName_112 = null;
              } else {
                _tmpName_112 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_name);
              }
              final Image _tmpBackgroundImage_113;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_full)) {
                _tmpBackgroundImage_113 = null;
              } else {
                final String _tmpTiny_114;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_tiny)) {
                  _tmpTiny_114 = null;
                } else {
                  _tmpTiny_114 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_background_tiny);
                }
                final String _tmpThumbnail_115;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_thumbnail)) {
                  _tmpThumbnail_115 = null;
                } else {
                  _tmpThumbnail_115 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_background_thumbnail);
                }
                final String _tmpFull_116;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_background_full)) {
                  _tmpFull_116 = null;
                } else {
                  _tmpFull_116 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_background_full);
                }
                final Image _tmpImage_117 = new Image(_tmpTiny_114,_tmpThumbnail_115,_tmpFull_116);
                _tmpBackgroundImage_113 = _tmpImage_117;
              }
              final Image _tmpFlagImage_118;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_full)) {
                _tmpFlagImage_118 = null;
              } else {
                final String _tmpTiny_119;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_tiny)) {
                  _tmpTiny_119 = null;
                } else {
                  _tmpTiny_119 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_flag_tiny);
                }
                final String _tmpThumbnail_120;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_thumbnail)) {
                  _tmpThumbnail_120 = null;
                } else {
                  _tmpThumbnail_120 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_flag_thumbnail);
                }
                final String _tmpFull_121;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_region_flag_full)) {
                  _tmpFull_121 = null;
                } else {
                  _tmpFull_121 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_region_flag_full);
                }
                final Image _tmpImage_122 = new Image(_tmpTiny_119,_tmpThumbnail_120,_tmpFull_121);
                _tmpFlagImage_118 = _tmpImage_122;
              }
              final Region _tmpRegion_123 = new Region(_tmpId_111,_tmpName_112,_tmpBackgroundImage_113,_tmpFlagImage_118);
              _tmpRegion_110 = _tmpRegion_123;
              final Image _tmpBadgeImage_124;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_full)) {
                _tmpBadgeImage_124 = null;
              } else {
                final String _tmpTiny_125;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_tiny)) {
                  _tmpTiny_125 = null;
                } else {
                  _tmpTiny_125 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_tiny);
                }
                final String _tmpThumbnail_126;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_thumbnail)) {
                  _tmpThumbnail_126 = null;
                } else {
                  _tmpThumbnail_126 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_thumbnail);
                }
                final String _tmpFull_127;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_full)) {
                  _tmpFull_127 = null;
                } else {
                  _tmpFull_127 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_badgeImage_full);
                }
                final Image _tmpImage_128 = new Image(_tmpTiny_125,_tmpThumbnail_126,_tmpFull_127);
                _tmpBadgeImage_124 = _tmpImage_128;
              }
              final Image _tmpBackgroundImage_129;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_full)) {
                _tmpBackgroundImage_129 = null;
              } else {
                final String _tmpTiny_130;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_tiny)) {
                  _tmpTiny_130 = null;
                } else {
                  _tmpTiny_130 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_tiny);
                }
                final String _tmpThumbnail_131;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_thumbnail)) {
                  _tmpThumbnail_131 = null;
                } else {
                  _tmpThumbnail_131 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_thumbnail);
                }
                final String _tmpFull_132;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_full)) {
                  _tmpFull_132 = null;
                } else {
                  _tmpFull_132 = _cursor.getString(_cursorIndexOfMatchPrevious_awayTeam_backgroundImage_full);
                }
                final Image _tmpImage_133 = new Image(_tmpTiny_130,_tmpThumbnail_131,_tmpFull_132);
                _tmpBackgroundImage_129 = _tmpImage_133;
              }
              final Analytics _tmpAnalytics_134;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_analytics_followersCount)) {
                _tmpAnalytics_134 = null;
              } else {
                final Long _tmpFollowersCount_135;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_awayTeam_analytics_followersCount)) {
                  _tmpFollowersCount_135 = null;
                } else {
                  _tmpFollowersCount_135 = _cursor.getLong(_cursorIndexOfMatchPrevious_awayTeam_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_136 = new Analytics(_tmpFollowersCount_135);
                _tmpAnalytics_134 = _tmpAnalytics_136;
              }
              // The away team is complete here; the match-level parts follow.
              final TeamWidgetTeam _tmpTeamWidgetTeam_137 = new TeamWidgetTeam(_tmpId_101,_tmpName_102,_tmpSex_103,_tmpAgeGroup_105,_tmpIsNational_106,_tmpMainColor_108,_tmpRegion_110,_tmpBadgeImage_124,_tmpBackgroundImage_129,_tmpAnalytics_134);
              _tmpAwayTeam_100 = _tmpTeamWidgetTeam_137;
              // The match time has no all-NULL test: a MatchTime is always built, with its length
              // from getInt and the current minute and added time as nullable Integers.
              final MatchTime _tmpMatchTime_138;
              final int _tmpLength_139;
              _tmpLength_139 = _cursor.getInt(_cursorIndexOfMatchPrevious_matchTime_length);
              final Integer _tmpCurrent_140;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_matchTime_current)) {
                _tmpCurrent_140 = null;
              } else {
                _tmpCurrent_140 = _cursor.getInt(_cursorIndexOfMatchPrevious_matchTime_current);
              }
              final Integer _tmpAdded_141;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_matchTime_added)) {
                _tmpAdded_141 = null;
              } else {
                _tmpAdded_141 = _cursor.getInt(_cursorIndexOfMatchPrevious_matchTime_added);
              }
              final MatchTime _tmpMatchTime_142 = new MatchTime(_tmpLength_139,_tmpCurrent_140,_tmpAdded_141);
              _tmpMatchTime_138 = _tmpMatchTime_142;
              // Red cards are always built too, with both sides read by getInt.
              final RedCards _tmpRedCards_143;
              final int _tmpHome_144;
              _tmpHome_144 = _cursor.getInt(_cursorIndexOfMatchPrevious_redCards_home);
              final int _tmpAway_145;
              _tmpAway_145 = _cursor.getInt(_cursorIndexOfMatchPrevious_redCards_away);
              final RedCards _tmpRedCards_146 = new RedCards(_tmpHome_144,_tmpAway_145);
              _tmpRedCards_143 = _tmpRedCards_146;
              final Score _tmpScore_147;
              // The score is null only when all twelve score columns are NULL, the block bind
              // writes for a null Score.
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_aggregate_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_aggregate_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_current_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_current_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_extraTime_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_extraTime_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_firstHalf_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_firstHalf_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_secondHalf_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_secondHalf_away) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_penaltyShootout_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_penaltyShootout_away)) {
                _tmpScore_147 = null;
              } else {
                final ScoreHolder _tmpAggregate_148;
                // A pair is null only when both sides are NULL. If just one side is NULL, a
                // ScoreHolder is still built, with that side read by getInt.
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_aggregate_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_aggregate_away)) {
                  _tmpAggregate_148 = null;
                } else {
                  final int _tmpHome_149;
                  _tmpHome_149 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_aggregate_home);
                  final int _tmpAway_150;
                  _tmpAway_150 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_aggregate_away);
                  final ScoreHolder _tmpScoreHolder_151 = new ScoreHolder(_tmpHome_149,_tmpAway_150);
                  _tmpAggregate_148 = _tmpScoreHolder_151;
                }
                final ScoreHolder _tmpCurrent_152;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_current_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_current_away)) {
                  _tmpCurrent_152 = null;
                } else {
                  final int _tmpHome_153;
                  _tmpHome_153 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_current_home);
                  final int _tmpAway_154;
                  _tmpAway_154 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_current_away);
                  final ScoreHolder _tmpScoreHolder_155 = new ScoreHolder(_tmpHome_153,_tmpAway_154);
                  _tmpCurrent_152 = _tmpScoreHolder_155;
                }
                final ScoreHolder _tmpExtraTime_156;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_extraTime_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_extraTime_away)) {
                  _tmpExtraTime_156 = null;
                } else {
                  final int _tmpHome_157;
                  _tmpHome_157 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_extraTime_home);
                  final int _tmpAway_158;
                  _tmpAway_158 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_extraTime_away);
                  final ScoreHolder _tmpScoreHolder_159 = new ScoreHolder(_tmpHome_157,_tmpAway_158);
                  _tmpExtraTime_156 = _tmpScoreHolder_159;
                }
                final ScoreHolder _tmpFirstHalf_160;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_firstHalf_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_firstHalf_away)) {
                  _tmpFirstHalf_160 = null;
                } else {
                  final int _tmpHome_161;
                  _tmpHome_161 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_firstHalf_home);
                  final int _tmpAway_162;
                  _tmpAway_162 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_firstHalf_away);
                  final ScoreHolder _tmpScoreHolder_163 = new ScoreHolder(_tmpHome_161,_tmpAway_162);
                  _tmpFirstHalf_160 = _tmpScoreHolder_163;
                }
                final ScoreHolder _tmpSecondHalf_164;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_secondHalf_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_secondHalf_away)) {
                  _tmpSecondHalf_164 = null;
                } else {
                  final int _tmpHome_165;
                  _tmpHome_165 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_secondHalf_home);
                  final int _tmpAway_166;
                  _tmpAway_166 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_secondHalf_away);
                  final ScoreHolder _tmpScoreHolder_167 = new ScoreHolder(_tmpHome_165,_tmpAway_166);
                  _tmpSecondHalf_164 = _tmpScoreHolder_167;
                }
                final ScoreHolder _tmpPenaltyShootout_168;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_score_penaltyShootout_home) && _cursor.isNull(_cursorIndexOfMatchPrevious_score_penaltyShootout_away)) {
                  _tmpPenaltyShootout_168 = null;
                } else {
                  final int _tmpHome_169;
                  _tmpHome_169 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_penaltyShootout_home);
                  final int _tmpAway_170;
                  _tmpAway_170 = _cursor.getInt(_cursorIndexOfMatchPrevious_score_penaltyShootout_away);
                  final ScoreHolder _tmpScoreHolder_171 = new ScoreHolder(_tmpHome_169,_tmpAway_170);
                  _tmpPenaltyShootout_168 = _tmpScoreHolder_171;
                }
                // The Score constructor takes aggregate, current, extra time, first half, second
                // half and penalty shootout, the same order as the columns.
                final Score _tmpScore_172 = new Score(_tmpAggregate_148,_tmpCurrent_152,_tmpExtraTime_156,_tmpFirstHalf_160,_tmpSecondHalf_164,_tmpPenaltyShootout_168);
                _tmpScore_147 = _tmpScore_172;
              }
              // The tournament has no all-NULL test and is built whenever the match is.
              final TeamWidgetTournament _tmpTournament_173;
              final long _tmpId_174;
              _tmpId_174 = _cursor.getLong(_cursorIndexOfMatchPrevious_tournament_id);
              final String _tmpName_175;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_name)) {
                _tmpName_175 = null;
              } else {
                _tmpName_175 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_name);
              }
              final long _tmpPriority_176;
              // Priority and local priority are read with getLong and no NULL test, matching bind,
              // which always writes them for a present tournament.
              _tmpPriority_176 = _cursor.getLong(_cursorIndexOfMatchPrevious_tournament_priority);
              final long _tmpLocalPriority_177;
              _tmpLocalPriority_177 = _cursor.getLong(_cursorIndexOfMatchPrevious_tournament_localPriority);
              final Sex _tmpSex_178;
              final String _tmp_179;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_sex_nullable)) {
                _tmp_179 = null;
              } else {
                _tmp_179 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_sex_nullable);
              }
              // The tournament's sex uses the same name-to-enum helper as the teams.
              _tmpSex_178 = __Sex_stringToEnum(_tmp_179);
              final Integer _tmpAgeGroup_180;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_ageGroup)) {
                _tmpAgeGroup_180 = null;
              } else {
                _tmpAgeGroup_180 = _cursor.getInt(_cursorIndexOfMatchPrevious_tournament_ageGroup);
              }
              // The badge is null only when its three size columns are all NULL.
              final Image _tmpBadge_181;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_full)) {
                _tmpBadge_181 = null;
              } else {
                final String _tmpTiny_182;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_tiny)) {
                  _tmpTiny_182 = null;
                } else {
                  _tmpTiny_182 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_badge_tiny);
                }
                final String _tmpThumbnail_183;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_thumbnail)) {
                  _tmpThumbnail_183 = null;
                } else {
                  _tmpThumbnail_183 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_badge_thumbnail);
                }
                final String _tmpFull_184;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_badge_full)) {
                  _tmpFull_184 = null;
                } else {
                  _tmpFull_184 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_badge_full);
                }
                final Image _tmpImage_185 = new Image(_tmpTiny_182,_tmpThumbnail_183,_tmpFull_184);
                _tmpBadge_181 = _tmpImage_185;
              }
              // The tournament region is always built, like the team regions, with its two images
              // following the three-size rule.
              final Region _tmpRegion_186;
              final long _tmpId_187;
              _tmpId_187 = _cursor.getLong(_cursorIndexOfMatchPrevious_tournament_region_id);
              final String _tmpName_188;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_name)) {
                _tmpName_188 = null;
              } else {
                _tmpName_188 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_name);
              }
              final Image _tmpBackgroundImage_189;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_full)) {
                _tmpBackgroundImage_189 = null;
              } else {
                final String _tmpTiny_190;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_tiny)) {
                  _tmpTiny_190 = null;
                } else {
                  _tmpTiny_190 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_background_tiny);
                }
                final String _tmpThumbnail_191;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_thumbnail)) {
                  _tmpThumbnail_191 = null;
                } else {
                  _tmpThumbnail_191 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_background_thumbnail);
                }
                final String _tmpFull_192;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_background_full)) {
                  _tmpFull_192 = null;
                } else {
                  _tmpFull_192 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_background_full);
                }
                final Image _tmpImage_193 = new Image(_tmpTiny_190,_tmpThumbnail_191,_tmpFull_192);
                _tmpBackgroundImage_189 = _tmpImage_193;
              }
              final Image _tmpFlagImage_194;
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_full)) {
                _tmpFlagImage_194 = null;
              } else {
                final String _tmpTiny_195;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_tiny)) {
                  _tmpTiny_195 = null;
                } else {
                  _tmpTiny_195 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_flag_tiny);
                }
                final String _tmpThumbnail_196;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_thumbnail)) {
                  _tmpThumbnail_196 = null;
                } else {
                  _tmpThumbnail_196 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_flag_thumbnail);
                }
                final String _tmpFull_197;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_region_flag_full)) {
                  _tmpFull_197 = null;
                } else {
                  _tmpFull_197 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_region_flag_full);
                }
                final Image _tmpImage_198 = new Image(_tmpTiny_195,_tmpThumbnail_196,_tmpFull_197);
                _tmpFlagImage_194 = _tmpImage_198;
              }
              final Region _tmpRegion_199 = new Region(_tmpId_187,_tmpName_188,_tmpBackgroundImage_189,_tmpFlagImage_194);
              _tmpRegion_186 = _tmpRegion_199;
              final Season _tmpCurrentSeason_200;
              // The season is null only when all four of its columns are NULL. Otherwise both
              // dates are converted from getLong with no NULL test, since bind writes both
              // whenever a season exists.
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_id) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_name) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_starts_on) && _cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_ends_on)) {
                _tmpCurrentSeason_200 = null;
              } else {
                final long _tmpId_201;
                _tmpId_201 = _cursor.getLong(_cursorIndexOfMatchPrevious_tournament_currentSeason_id);
                final String _tmpName_202;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_currentSeason_name)) {
                  _tmpName_202 = null;
                } else {
                  _tmpName_202 = _cursor.getString(_cursorIndexOfMatchPrevious_tournament_currentSeason_name);
                }
                final CalendarDateContract _tmpStartsOn_203;
                // The calendar-date converter turns the stored long back into a date, reversing
                // the toTable call on write.
                _tmpStartsOn_203 = __calendarDateConverter.toEntity(_cursor.getLong(_cursorIndexOfMatchPrevious_tournament_currentSeason_starts_on));
                final CalendarDateContract _tmpEndsOn_204;
                _tmpEndsOn_204 = __calendarDateConverter.toEntity(_cursor.getLong(_cursorIndexOfMatchPrevious_tournament_currentSeason_ends_on));
                final Season _tmpSeason_205 = new Season(_tmpId_201,_tmpName_202,_tmpStartsOn_203,_tmpEndsOn_204);
                _tmpCurrentSeason_200 = _tmpSeason_205;
              }
              final Analytics _tmpAnalytics_206;
              // The tournament's Analytics is null exactly when its count column is NULL.
              if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_analytics_followersCount)) {
                _tmpAnalytics_206 = null;
              } else {
                final Long _tmpFollowersCount_207;
                if (_cursor.isNull(_cursorIndexOfMatchPrevious_tournament_analytics_followersCount)) {
                  _tmpFollowersCount_207 = null;
                } else {
                  _tmpFollowersCount_207 = _cursor.getLong(_cursorIndexOfMatchPrevious_tournament_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_208 = new Analytics(_tmpFollowersCount_207);
                _tmpAnalytics_206 = _tmpAnalytics_208;
              }
              // TeamWidgetTournament takes id, name, badge, priority, local priority, region, sex,
              // age group, season and analytics. Badge and region come earlier here than in the
              // column order.
              final TeamWidgetTournament _tmpTeamWidgetTournament_209 = new TeamWidgetTournament(_tmpId_174,_tmpName_175,_tmpBadge_181,_tmpPriority_176,_tmpLocalPriority_177,_tmpRegion_186,_tmpSex_178,_tmpAgeGroup_180,_tmpCurrentSeason_200,_tmpAnalytics_206);
              _tmpTournament_173 = _tmpTeamWidgetTournament_209;
              // TeamWidgetMatch takes id, home team, away team, attendance, eliminated side, both
              // flags, kickoff, match time, red cards, round, score, series, stages, status,
              // status detail, tournament and disabled features. Disabled features come last here
              // but at index 36 in the columns.
              final TeamWidgetMatch _tmpTeamWidgetMatch_210 = new TeamWidgetMatch(_tmpId_43,_tmpHomeTeam_62,_tmpAwayTeam_100,_tmpAttendance_44,_tmpEliminatedSide_45,_tmpHasLiveScores_47,_tmpHasVideos_49,_tmpKickoffAtInMs_51,_tmpMatchTime_138,_tmpRedCards_143,_tmpRound_52,_tmpScore_147,_tmpSeries_53,_tmpStages_54,_tmpStatus_56,_tmpStatusDetail_58,_tmpTournament_173,_tmpDisabledFeatures_60);
              _tmpMatchPrevious_42 = _tmpTeamWidgetMatch_210;
            }
            final TeamWidgetMatch _tmpMatchUpcoming_211;
            // The upcoming match is null only when all 93 matchUpcoming_ columns are NULL,
            // mirroring the previous-match test above.
            if (_cursor.isNull(_cursorIndexOfMatchUpcoming_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_attendance) && _cursor.isNull(_cursorIndexOfMatchUpcoming_eliminatedSide) && _cursor.isNull(_cursorIndexOfMatchUpcoming_hasLiveScores) && _cursor.isNull(_cursorIndexOfMatchUpcoming_hasVideos) && _cursor.isNull(_cursorIndexOfMatchUpcoming_kickoffAtInMs) && _cursor.isNull(_cursorIndexOfMatchUpcoming_round) && _cursor.isNull(_cursorIndexOfMatchUpcoming_series) && _cursor.isNull(_cursorIndexOfMatchUpcoming_stages) && _cursor.isNull(_cursorIndexOfMatchUpcoming_status) && _cursor.isNull(_cursorIndexOfMatchUpcoming_statusDetail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_disabledFeatures) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_sex_nullable) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_ageGroup) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_isNational) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_mainColor) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_analytics_followersCount) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_sex_nullable) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_ageGroup) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_isNational) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_mainColor) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_analytics_followersCount) && _cursor.isNull(_cursorIndexOfMatchUpcoming_matchTime_length) && _cursor.isNull(_cursorIndexOfMatchUpcoming_matchTime_current) && _cursor.isNull(_cursorIndexOfMatchUpcoming_matchTime_added) && _cursor.isNull(_cursorIndexOfMatchUpcoming_redCards_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_redCards_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_aggregate_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_aggregate_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_current_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_current_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_extraTime_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_extraTime_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_firstHalf_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_firstHalf_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_secondHalf_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_secondHalf_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_penaltyShootout_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_penaltyShootout_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_priority) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_localPriority) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_sex_nullable) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_ageGroup) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_full) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_starts_on) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_ends_on) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_analytics_followersCount)) {
              _tmpMatchUpcoming_211 = null;
            } else {
              final long _tmpId_212;
              // The upcoming match id and kickoff time are read unconditionally, and its
              // attendance and round only when non-NULL.
              _tmpId_212 = _cursor.getLong(_cursorIndexOfMatchUpcoming_id);
              final Long _tmpAttendance_213;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_attendance)) {
                _tmpAttendance_213 = null;
              } else {
                _tmpAttendance_213 = _cursor.getLong(_cursorIndexOfMatchUpcoming_attendance);
              }
              final EliminatedSide _tmpEliminatedSide_214;
              final String _tmp_215;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_eliminatedSide)) {
                _tmp_215 = null;
              } else {
                _tmp_215 = _cursor.getString(_cursorIndexOfMatchUpcoming_eliminatedSide);
              }
              // The upcoming match's eliminated side, status and status detail follow the same
              // name-to-enum rule, throwing on unknown text.
              _tmpEliminatedSide_214 = __EliminatedSide_stringToEnum(_tmp_215);
              final boolean _tmpHasLiveScores_216;
              final int _tmp_217 = _cursor.getInt(_cursorIndexOfMatchUpcoming_hasLiveScores);
              _tmpHasLiveScores_216 = _tmp_217 != 0;
              final boolean _tmpHasVideos_218;
              final int _tmp_219 = _cursor.getInt(_cursorIndexOfMatchUpcoming_hasVideos);
              _tmpHasVideos_218 = _tmp_219 != 0;
              final long _tmpKickoffAtInMs_220;
              _tmpKickoffAtInMs_220 = _cursor.getLong(_cursorIndexOfMatchUpcoming_kickoffAtInMs);
              final Integer _tmpRound_221;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_round)) {
                _tmpRound_221 = null;
              } else {
                _tmpRound_221 = _cursor.getInt(_cursorIndexOfMatchUpcoming_round);
              }
              final String _tmpSeries_222;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_series)) {
                _tmpSeries_222 = null;
              } else {
                _tmpSeries_222 = _cursor.getString(_cursorIndexOfMatchUpcoming_series);
              }
              final List<String> _tmpStages_223;
              final String _tmp_224;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_stages)) {
                _tmp_224 = null;
              } else {
                _tmp_224 = _cursor.getString(_cursorIndexOfMatchUpcoming_stages);
              }
              // The upcoming stages use the same lazily fetched string-list converter as the
              // previous match.
              _tmpStages_223 = __getStringListConverter().convertFromString(_tmp_224);
              final MatchStatus _tmpStatus_225;
              final String _tmp_226;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_status)) {
                _tmp_226 = null;
              } else {
                _tmp_226 = _cursor.getString(_cursorIndexOfMatchUpcoming_status);
              }
              _tmpStatus_225 = __MatchStatus_stringToEnum(_tmp_226);
              final StatusDetail _tmpStatusDetail_227;
              final String _tmp_228;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_statusDetail)) {
                _tmp_228 = null;
              } else {
                _tmp_228 = _cursor.getString(_cursorIndexOfMatchUpcoming_statusDetail);
              }
              _tmpStatusDetail_227 = __StatusDetail_stringToEnum(_tmp_228);
              final List<DisabledFeature> _tmpDisabledFeatures_229;
              final String _tmp_230;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_disabledFeatures)) {
                _tmp_230 = null;
              } else {
                _tmp_230 = _cursor.getString(_cursorIndexOfMatchUpcoming_disabledFeatures);
              }
              _tmpDisabledFeatures_229 = __disabledFeaturesListConverter.toEntity(_tmp_230);
              final TeamWidgetTeam _tmpHomeTeam_231;
              final long _tmpId_232;
              // The upcoming home team is built whenever the match is, reading the
              // matchUpcoming_homeTeam_ columns by name.
              _tmpId_232 = _cursor.getLong(_cursorIndexOfMatchUpcoming_homeTeam_id);
              final String _tmpName_233;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_name)) {
                _tmpName_233 = null;
              } else {
                _tmpName_233 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_name);
              }
              final Sex _tmpSex_234;
              final String _tmp_235;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_sex_nullable)) {
                _tmp_235 = null;
              } else {
                _tmp_235 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_sex_nullable);
              }
              _tmpSex_234 = __Sex_stringToEnum(_tmp_235);
              final Integer _tmpAgeGroup_236;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_ageGroup)) {
                _tmpAgeGroup_236 = null;
              } else {
                _tmpAgeGroup_236 = _cursor.getInt(_cursorIndexOfMatchUpcoming_homeTeam_ageGroup);
              }
              final boolean _tmpIsNational_237;
              final int _tmp_238 = _cursor.getInt(_cursorIndexOfMatchUpcoming_homeTeam_isNational);
              _tmpIsNational_237 = _tmp_238 != 0;
              final List<Integer> _tmpMainColor_239;
              final String _tmp_240;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_mainColor)) {
                _tmp_240 = null;
              } else {
                _tmp_240 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_mainColor);
              }
              _tmpMainColor_239 = __intListConverter.convertFromString(_tmp_240);
              final Region _tmpRegion_241;
              final long _tmpId_242;
              _tmpId_242 = _cursor.getLong(_cursorIndexOfMatchUpcoming_homeTeam_region_id);
              final String _tmpName_243;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_name)) {
                _tmpName_243 = null;
              } else {
                _tmpName_243 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_name);
              }
              final Image _tmpBackgroundImage_244;
              // The upcoming home team's images become null only when all three of their size
              // columns are NULL.
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_full)) {
                _tmpBackgroundImage_244 = null;
              } else {
                final String _tmpTiny_245;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_tiny)) {
                  _tmpTiny_245 = null;
                } else {
                  _tmpTiny_245 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_background_tiny);
                }
                final String _tmpThumbnail_246;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_thumbnail)) {
                  _tmpThumbnail_246 = null;
                } else {
                  _tmpThumbnail_246 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_background_thumbnail);
                }
                final String _tmpFull_247;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_background_full)) {
                  _tmpFull_247 = null;
                } else {
                  _tmpFull_247 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_background_full);
                }
                final Image _tmpImage_248 = new Image(_tmpTiny_245,_tmpThumbnail_246,_tmpFull_247);
                _tmpBackgroundImage_244 = _tmpImage_248;
              }
              final Image _tmpFlagImage_249;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_full)) {
                _tmpFlagImage_249 = null;
              } else {
                final String _tmpTiny_250;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_tiny)) {
                  _tmpTiny_250 = null;
                } else {
                  _tmpTiny_250 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_tiny);
                }
                final String _tmpThumbnail_251;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_thumbnail)) {
                  _tmpThumbnail_251 = null;
                } else {
                  _tmpThumbnail_251 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_thumbnail);
                }
                final String _tmpFull_252;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_full)) {
                  _tmpFull_252 = null;
                } else {
                  _tmpFull_252 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_region_flag_full);
                }
                final Image _tmpImage_253 = new Image(_tmpTiny_250,_tmpThumbnail_251,_tmpFull_252);
                _tmpFlagImage_249 = _tmpImage_253;
              }
              final Region _tmpRegion_254 = new Region(_tmpId_242,_tmpName_243,_tmpBackgroundImage_244,_tmpFlagImage_249);
              _tmpRegion_241 = _tmpRegion_254;
              final Image _tmpBadgeImage_255;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_full)) {
                _tmpBadgeImage_255 = null;
              } else {
                final String _tmpTiny_256;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_tiny)) {
                  _tmpTiny_256 = null;
                } else {
                  _tmpTiny_256 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_tiny);
                }
                final String _tmpThumbnail_257;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_thumbnail)) {
                  _tmpThumbnail_257 = null;
                } else {
                  _tmpThumbnail_257 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_thumbnail);
                }
                final String _tmpFull_258;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_full)) {
                  _tmpFull_258 = null;
                } else {
                  _tmpFull_258 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_badgeImage_full);
                }
                final Image _tmpImage_259 = new Image(_tmpTiny_256,_tmpThumbnail_257,_tmpFull_258);
                _tmpBadgeImage_255 = _tmpImage_259;
              }
              final Image _tmpBackgroundImage_260;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_full)) {
                _tmpBackgroundImage_260 = null;
              } else {
                final String _tmpTiny_261;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_tiny)) {
                  _tmpTiny_261 = null;
                } else {
                  _tmpTiny_261 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_tiny);
                }
                final String _tmpThumbnail_262;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_thumbnail)) {
                  _tmpThumbnail_262 = null;
                } else {
                  _tmpThumbnail_262 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_thumbnail);
                }
                final String _tmpFull_263;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_full)) {
                  _tmpFull_263 = null;
                } else {
                  _tmpFull_263 = _cursor.getString(_cursorIndexOfMatchUpcoming_homeTeam_backgroundImage_full);
                }
                final Image _tmpImage_264 = new Image(_tmpTiny_261,_tmpThumbnail_262,_tmpFull_263);
                _tmpBackgroundImage_260 = _tmpImage_264;
              }
              final Analytics _tmpAnalytics_265;
              // The upcoming home team's Analytics is null exactly when its count is NULL.
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_analytics_followersCount)) {
                _tmpAnalytics_265 = null;
              } else {
                final Long _tmpFollowersCount_266;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_homeTeam_analytics_followersCount)) {
                  _tmpFollowersCount_266 = null;
                } else {
                  _tmpFollowersCount_266 = _cursor.getLong(_cursorIndexOfMatchUpcoming_homeTeam_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_267 = new Analytics(_tmpFollowersCount_266);
                _tmpAnalytics_265 = _tmpAnalytics_267;
              }
              final TeamWidgetTeam _tmpTeamWidgetTeam_268 = new TeamWidgetTeam(_tmpId_232,_tmpName_233,_tmpSex_234,_tmpAgeGroup_236,_tmpIsNational_237,_tmpMainColor_239,_tmpRegion_241,_tmpBadgeImage_255,_tmpBackgroundImage_260,_tmpAnalytics_265);
              _tmpHomeTeam_231 = _tmpTeamWidgetTeam_268;
              final TeamWidgetTeam _tmpAwayTeam_269;
              final long _tmpId_270;
              // The upcoming away team follows the same rules through the matchUpcoming_awayTeam_
              // columns.
              _tmpId_270 = _cursor.getLong(_cursorIndexOfMatchUpcoming_awayTeam_id);
              final String _tmpName_271;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_name)) {
                _tmpName_271 = null;
              } else {
                _tmpName_271 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_name);
              }
              final Sex _tmpSex_272;
              final String _tmp_273;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_sex_nullable)) {
                _tmp_273 = null;
              } else {
                _tmp_273 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_sex_nullable);
              }
              _tmpSex_272 = __Sex_stringToEnum(_tmp_273);
              final Integer _tmpAgeGroup_274;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_ageGroup)) {
                _tmpAgeGroup_274 = null;
              } else {
                _tmpAgeGroup_274 = _cursor.getInt(_cursorIndexOfMatchUpcoming_awayTeam_ageGroup);
              }
              final boolean _tmpIsNational_275;
              final int _tmp_276 = _cursor.getInt(_cursorIndexOfMatchUpcoming_awayTeam_isNational);
              _tmpIsNational_275 = _tmp_276 != 0;
              final List<Integer> _tmpMainColor_277;
              final String _tmp_278;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_mainColor)) {
                _tmp_278 = null;
              } else {
                _tmp_278 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_mainColor);
              }
              _tmpMainColor_277 = __intListConverter.convertFromString(_tmp_278);
              final Region _tmpRegion_279;
              final long _tmpId_280;
              _tmpId_280 = _cursor.getLong(_cursorIndexOfMatchUpcoming_awayTeam_region_id);
              final String _tmpName_281;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_name)) {
                _tmpName_281 = null;
              } else {
                _tmpName_281 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_name);
              }
              final Image _tmpBackgroundImage_282;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_full)) {
                _tmpBackgroundImage_282 = null;
              } else {
                final String _tmpTiny_283;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_tiny)) {
                  _tmpTiny_283 = null;
                } else {
                  _tmpTiny_283 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_background_tiny);
                }
                final String _tmpThumbnail_284;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_thumbnail)) {
                  _tmpThumbnail_284 = null;
                } else {
                  _tmpThumbnail_284 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_background_thumbnail);
                }
                final String _tmpFull_285;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_background_full)) {
                  _tmpFull_285 = null;
                } else {
                  _tmpFull_285 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_background_full);
                }
                final Image _tmpImage_286 = new Image(_tmpTiny_283,_tmpThumbnail_284,_tmpFull_285);
                _tmpBackgroundImage_282 = _tmpImage_286;
              }
              final Image _tmpFlagImage_287;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_full)) {
                _tmpFlagImage_287 = null;
              } else {
                final String _tmpTiny_288;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_tiny)) {
                  _tmpTiny_288 = null;
                } else {
                  _tmpTiny_288 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_tiny);
                }
                final String _tmpThumbnail_289;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_thumbnail)) {
                  _tmpThumbnail_289 = null;
                } else {
                  _tmpThumbnail_289 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_thumbnail);
                }
                final String _tmpFull_290;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_full)) {
                  _tmpFull_290 = null;
                } else {
                  _tmpFull_290 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_region_flag_full);
                }
                final Image _tmpImage_291 = new Image(_tmpTiny_288,_tmpThumbnail_289,_tmpFull_290);
                _tmpFlagImage_287 = _tmpImage_291;
              }
              final Region _tmpRegion_292 = new Region(_tmpId_280,_tmpName_281,_tmpBackgroundImage_282,_tmpFlagImage_287);
              _tmpRegion_279 = _tmpRegion_292;
              final Image _tmpBadgeImage_293;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_full)) {
                _tmpBadgeImage_293 = null;
              } else {
                final String _tmpTiny_294;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_tiny)) {
                  _tmpTiny_294 = null;
                } else {
                  _tmpTiny_294 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_tiny);
                }
                final String _tmpThumbnail_295;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_thumbnail)) {
                  _tmpThumbnail_295 = null;
                } else {
                  _tmpThumbnail_295 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_thumbnail);
                }
                final String _tmpFull_296;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_full)) {
                  _tmpFull_296 = null;
                } else {
                  _tmpFull_296 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_badgeImage_full);
                }
                final Image _tmpImage_297 = new Image(_tmpTiny_294,_tmpThumbnail_295,_tmpFull_296);
                _tmpBadgeImage_293 = _tmpImage_297;
              }
              final Image _tmpBackgroundImage_298;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_full)) {
                _tmpBackgroundImage_298 = null;
              } else {
                final String _tmpTiny_299;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_tiny)) {
                  _tmpTiny_299 = null;
                } else {
                  _tmpTiny_299 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_tiny);
                }
                final String _tmpThumbnail_300;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_thumbnail)) {
                  _tmpThumbnail_300 = null;
                } else {
                  _tmpThumbnail_300 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_thumbnail);
                }
                final String _tmpFull_301;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_full)) {
                  _tmpFull_301 = null;
                } else {
                  _tmpFull_301 = _cursor.getString(_cursorIndexOfMatchUpcoming_awayTeam_backgroundImage_full);
                }
                final Image _tmpImage_302 = new Image(_tmpTiny_299,_tmpThumbnail_300,_tmpFull_301);
                _tmpBackgroundImage_298 = _tmpImage_302;
              }
              final Analytics _tmpAnalytics_303;
              // The upcoming away team's Analytics is null exactly when its count is NULL.
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_analytics_followersCount)) {
                _tmpAnalytics_303 = null;
              } else {
                final Long _tmpFollowersCount_304;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_awayTeam_analytics_followersCount)) {
                  _tmpFollowersCount_304 = null;
                } else {
                  _tmpFollowersCount_304 = _cursor.getLong(_cursorIndexOfMatchUpcoming_awayTeam_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_305 = new Analytics(_tmpFollowersCount_304);
                _tmpAnalytics_303 = _tmpAnalytics_305;
              }
              final TeamWidgetTeam _tmpTeamWidgetTeam_306 = new TeamWidgetTeam(_tmpId_270,_tmpName_271,_tmpSex_272,_tmpAgeGroup_274,_tmpIsNational_275,_tmpMainColor_277,_tmpRegion_279,_tmpBadgeImage_293,_tmpBackgroundImage_298,_tmpAnalytics_303);
              _tmpAwayTeam_269 = _tmpTeamWidgetTeam_306;
              final MatchTime _tmpMatchTime_307;
              final int _tmpLength_308;
              // The upcoming match time and red cards are always built, reading their columns with
              // getInt.
              _tmpLength_308 = _cursor.getInt(_cursorIndexOfMatchUpcoming_matchTime_length);
              final Integer _tmpCurrent_309;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_matchTime_current)) {
                _tmpCurrent_309 = null;
              } else {
                _tmpCurrent_309 = _cursor.getInt(_cursorIndexOfMatchUpcoming_matchTime_current);
              }
              final Integer _tmpAdded_310;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_matchTime_added)) {
                _tmpAdded_310 = null;
              } else {
                _tmpAdded_310 = _cursor.getInt(_cursorIndexOfMatchUpcoming_matchTime_added);
              }
              final MatchTime _tmpMatchTime_311 = new MatchTime(_tmpLength_308,_tmpCurrent_309,_tmpAdded_310);
              _tmpMatchTime_307 = _tmpMatchTime_311;
              final RedCards _tmpRedCards_312;
              final int _tmpHome_313;
              _tmpHome_313 = _cursor.getInt(_cursorIndexOfMatchUpcoming_redCards_home);
              final int _tmpAway_314;
              _tmpAway_314 = _cursor.getInt(_cursorIndexOfMatchUpcoming_redCards_away);
              final RedCards _tmpRedCards_315 = new RedCards(_tmpHome_313,_tmpAway_314);
              _tmpRedCards_312 = _tmpRedCards_315;
              final Score _tmpScore_316;
              // The upcoming score is null only when all twelve of its columns are NULL; each pair
              // is then null only when both sides are NULL.
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_aggregate_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_aggregate_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_current_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_current_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_extraTime_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_extraTime_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_firstHalf_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_firstHalf_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_secondHalf_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_secondHalf_away) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_penaltyShootout_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_penaltyShootout_away)) {
                _tmpScore_316 = null;
              } else {
                final ScoreHolder _tmpAggregate_317;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_aggregate_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_aggregate_away)) {
                  _tmpAggregate_317 = null;
                } else {
                  final int _tmpHome_318;
                  _tmpHome_318 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_aggregate_home);
                  final int _tmpAway_319;
                  _tmpAway_319 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_aggregate_away);
                  final ScoreHolder _tmpScoreHolder_320 = new ScoreHolder(_tmpHome_318,_tmpAway_319);
                  _tmpAggregate_317 = _tmpScoreHolder_320;
                }
                final ScoreHolder _tmpCurrent_321;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_current_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_current_away)) {
                  _tmpCurrent_321 = null;
                } else {
                  final int _tmpHome_322;
                  _tmpHome_322 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_current_home);
                  final int _tmpAway_323;
                  _tmpAway_323 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_current_away);
                  final ScoreHolder _tmpScoreHolder_324 = new ScoreHolder(_tmpHome_322,_tmpAway_323);
                  _tmpCurrent_321 = _tmpScoreHolder_324;
                }
                final ScoreHolder _tmpExtraTime_325;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_extraTime_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_extraTime_away)) {
                  _tmpExtraTime_325 = null;
                } else {
                  final int _tmpHome_326;
                  _tmpHome_326 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_extraTime_home);
                  final int _tmpAway_327;
                  _tmpAway_327 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_extraTime_away);
                  final ScoreHolder _tmpScoreHolder_328 = new ScoreHolder(_tmpHome_326,_tmpAway_327);
                  _tmpExtraTime_325 = _tmpScoreHolder_328;
                }
                final ScoreHolder _tmpFirstHalf_329;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_firstHalf_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_firstHalf_away)) {
                  _tmpFirstHalf_329 = null;
                } else {
                  final int _tmpHome_330;
                  _tmpHome_330 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_firstHalf_home);
                  final int _tmpAway_331;
                  _tmpAway_331 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_firstHalf_away);
                  final ScoreHolder _tmpScoreHolder_332 = new ScoreHolder(_tmpHome_330,_tmpAway_331);
                  _tmpFirstHalf_329 = _tmpScoreHolder_332;
                }
                final ScoreHolder _tmpSecondHalf_333;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_secondHalf_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_secondHalf_away)) {
                  _tmpSecondHalf_333 = null;
                } else {
                  final int _tmpHome_334;
                  _tmpHome_334 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_secondHalf_home);
                  final int _tmpAway_335;
                  _tmpAway_335 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_secondHalf_away);
                  final ScoreHolder _tmpScoreHolder_336 = new ScoreHolder(_tmpHome_334,_tmpAway_335);
                  _tmpSecondHalf_333 = _tmpScoreHolder_336;
                }
                final ScoreHolder _tmpPenaltyShootout_337;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_score_penaltyShootout_home) && _cursor.isNull(_cursorIndexOfMatchUpcoming_score_penaltyShootout_away)) {
                  _tmpPenaltyShootout_337 = null;
                } else {
                  final int _tmpHome_338;
                  _tmpHome_338 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_penaltyShootout_home);
                  final int _tmpAway_339;
                  _tmpAway_339 = _cursor.getInt(_cursorIndexOfMatchUpcoming_score_penaltyShootout_away);
                  final ScoreHolder _tmpScoreHolder_340 = new ScoreHolder(_tmpHome_338,_tmpAway_339);
                  _tmpPenaltyShootout_337 = _tmpScoreHolder_340;
                }
                final Score _tmpScore_341 = new Score(_tmpAggregate_317,_tmpCurrent_321,_tmpExtraTime_325,_tmpFirstHalf_329,_tmpSecondHalf_333,_tmpPenaltyShootout_337);
                _tmpScore_316 = _tmpScore_341;
              }
              final TeamWidgetTournament _tmpTournament_342;
              final long _tmpId_343;
              // The upcoming tournament is always built, with its priorities read by getLong.
              _tmpId_343 = _cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_id);
              final String _tmpName_344;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_name)) {
                _tmpName_344 = null;
              } else {
                _tmpName_344 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_name);
              }
              final long _tmpPriority_345;
              _tmpPriority_345 = _cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_priority);
              final long _tmpLocalPriority_346;
              _tmpLocalPriority_346 = _cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_localPriority);
              final Sex _tmpSex_347;
              final String _tmp_348;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_sex_nullable)) {
                _tmp_348 = null;
              } else {
                _tmp_348 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_sex_nullable);
              }
              _tmpSex_347 = __Sex_stringToEnum(_tmp_348);
              final Integer _tmpAgeGroup_349;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_ageGroup)) {
                _tmpAgeGroup_349 = null;
              } else {
                _tmpAgeGroup_349 = _cursor.getInt(_cursorIndexOfMatchUpcoming_tournament_ageGroup);
              }
              final Image _tmpBadge_350;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_full)) {
                _tmpBadge_350 = null;
              } else {
                final String _tmpTiny_351;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_tiny)) {
                  _tmpTiny_351 = null;
                } else {
                  _tmpTiny_351 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_badge_tiny);
                }
                final String _tmpThumbnail_352;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_thumbnail)) {
                  _tmpThumbnail_352 = null;
                } else {
                  _tmpThumbnail_352 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_badge_thumbnail);
                }
                final String _tmpFull_353;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_badge_full)) {
                  _tmpFull_353 = null;
                } else {
                  _tmpFull_353 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_badge_full);
                }
                final Image _tmpImage_354 = new Image(_tmpTiny_351,_tmpThumbnail_352,_tmpFull_353);
                _tmpBadge_350 = _tmpImage_354;
              }
              final Region _tmpRegion_355;
              final long _tmpId_356;
              _tmpId_356 = _cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_region_id);
              final String _tmpName_357;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_name)) {
                _tmpName_357 = null;
              } else {
                _tmpName_357 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_name);
              }
              final Image _tmpBackgroundImage_358;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_full)) {
                _tmpBackgroundImage_358 = null;
              } else {
                final String _tmpTiny_359;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_tiny)) {
                  _tmpTiny_359 = null;
                } else {
                  _tmpTiny_359 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_background_tiny);
                }
                final String _tmpThumbnail_360;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_thumbnail)) {
                  _tmpThumbnail_360 = null;
                } else {
                  _tmpThumbnail_360 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_background_thumbnail);
                }
                final String _tmpFull_361;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_background_full)) {
                  _tmpFull_361 = null;
                } else {
                  _tmpFull_361 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_background_full);
                }
                final Image _tmpImage_362 = new Image(_tmpTiny_359,_tmpThumbnail_360,_tmpFull_361);
                _tmpBackgroundImage_358 = _tmpImage_362;
              }
              final Image _tmpFlagImage_363;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_tiny) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_thumbnail) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_full)) {
                _tmpFlagImage_363 = null;
              } else {
                final String _tmpTiny_364;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_tiny)) {
                  _tmpTiny_364 = null;
                } else {
                  _tmpTiny_364 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_flag_tiny);
                }
                final String _tmpThumbnail_365;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_thumbnail)) {
                  _tmpThumbnail_365 = null;
                } else {
                  _tmpThumbnail_365 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_flag_thumbnail);
                }
                final String _tmpFull_366;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_region_flag_full)) {
                  _tmpFull_366 = null;
                } else {
                  _tmpFull_366 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_region_flag_full);
                }
                final Image _tmpImage_367 = new Image(_tmpTiny_364,_tmpThumbnail_365,_tmpFull_366);
                _tmpFlagImage_363 = _tmpImage_367;
              }
              final Region _tmpRegion_368 = new Region(_tmpId_356,_tmpName_357,_tmpBackgroundImage_358,_tmpFlagImage_363);
              _tmpRegion_355 = _tmpRegion_368;
              final Season _tmpCurrentSeason_369;
              // The upcoming season is null only when its four columns are all NULL; both dates
              // are converted otherwise.
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_id) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_name) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_starts_on) && _cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_ends_on)) {
                _tmpCurrentSeason_369 = null;
              } else {
                final long _tmpId_370;
                _tmpId_370 = _cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_currentSeason_id);
                final String _tmpName_371;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_currentSeason_name)) {
                  _tmpName_371 = null;
                } else {
                  _tmpName_371 = _cursor.getString(_cursorIndexOfMatchUpcoming_tournament_currentSeason_name);
                }
                final CalendarDateContract _tmpStartsOn_372;
                _tmpStartsOn_372 = __calendarDateConverter.toEntity(_cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_currentSeason_starts_on));
                final CalendarDateContract _tmpEndsOn_373;
                _tmpEndsOn_373 = __calendarDateConverter.toEntity(_cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_currentSeason_ends_on));
                final Season _tmpSeason_374 = new Season(_tmpId_370,_tmpName_371,_tmpStartsOn_372,_tmpEndsOn_373);
                _tmpCurrentSeason_369 = _tmpSeason_374;
              }
              final Analytics _tmpAnalytics_375;
              if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_analytics_followersCount)) {
                _tmpAnalytics_375 = null;
              } else {
                final Long _tmpFollowersCount_376;
                if (_cursor.isNull(_cursorIndexOfMatchUpcoming_tournament_analytics_followersCount)) {
                  _tmpFollowersCount_376 = null;
                } else {
                  _tmpFollowersCount_376 = _cursor.getLong(_cursorIndexOfMatchUpcoming_tournament_analytics_followersCount);
                }
                final Analytics _tmpAnalytics_377 = new Analytics(_tmpFollowersCount_376);
                _tmpAnalytics_375 = _tmpAnalytics_377;
              }
              // The upcoming tournament and match use the same constructor orders as the previous
              // ones.
              final TeamWidgetTournament _tmpTeamWidgetTournament_378 = new TeamWidgetTournament(_tmpId_343,_tmpName_344,_tmpBadge_350,_tmpPriority_345,_tmpLocalPriority_346,_tmpRegion_355,_tmpSex_347,_tmpAgeGroup_349,_tmpCurrentSeason_369,_tmpAnalytics_375);
              _tmpTournament_342 = _tmpTeamWidgetTournament_378;
              final TeamWidgetMatch _tmpTeamWidgetMatch_379 = new TeamWidgetMatch(_tmpId_212,_tmpHomeTeam_231,_tmpAwayTeam_269,_tmpAttendance_213,_tmpEliminatedSide_214,_tmpHasLiveScores_216,_tmpHasVideos_218,_tmpKickoffAtInMs_220,_tmpMatchTime_307,_tmpRedCards_312,_tmpRound_221,_tmpScore_316,_tmpSeries_222,_tmpStages_223,_tmpStatus_225,_tmpStatusDetail_227,_tmpTournament_342,_tmpDisabledFeatures_229);
              _tmpMatchUpcoming_211 = _tmpTeamWidgetMatch_379;
            }
            // TeamWidget takes the widget id, next update time, team id, team, previous match and
            // upcoming match. The team and either match may each be null.
            final TeamWidget _tmpTeamWidget_380 = new TeamWidget(_tmpAppWidgetId_1,_tmpNextUpdateTimeInMs_2,_tmpTeamId_3,_tmpTeam_4,_tmpMatchPrevious_42,_tmpMatchUpcoming_211);
            _result = _tmpTeamWidget_380;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both run even
          // when an enum helper or converter throws partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Removes the widget's row inside a transaction. An id with no row deletes nothing and is not an
  // error. The shared statement is acquired, bound and then released in the finally, so it goes
  // back even when the delete fails.
  @Override
  public Object deleteTeamWidget(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire hands out the compiled DELETE; the single parameter is then bound at index 1 to
        // the id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamWidget.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows were removed, here 0 or 1, and the count is
          // not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after endTransaction, and both run whether or not the
          // delete succeeded.
          __preparedStmtOfDeleteTeamWidget.release(_stmt);
        }
      }
    }, continuation);
  }

  // The write side of the Sex mapping: null stays null so bind writes NULL, and each constant maps
  // to its own name. The default branch is only reached by a Sex constant not listed in this
  // switch.
  private String __Sex_enumToString(final Sex _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case MALE: return "MALE";
      case FEMALE: return "FEMALE";
      case MIXED: return "MIXED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The read side of the Sex mapping, accepting only the exact upper-case names that
  // __Sex_enumToString writes. For example, "MIXED" becomes Sex.MIXED, while "Mixed" or "" throws
  // IllegalArgumentException.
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

  // Stores an EliminatedSide by constant name. A null side gives null and is bound as NULL, which
  // is kept separate from the NONE constant.
  private String __EliminatedSide_enumToString(final EliminatedSide _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case HOME_TEAM: return "HOME_TEAM";
      case AWAY_TEAM: return "AWAY_TEAM";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reads an EliminatedSide back from its stored name. NULL becomes null, "NONE" becomes
  // EliminatedSide.NONE, and any other text throws.
  private EliminatedSide __EliminatedSide_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "HOME_TEAM": return EliminatedSide.HOME_TEAM;
      case "AWAY_TEAM": return EliminatedSide.AWAY_TEAM;
      case "NONE": return EliminatedSide.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stores a MatchStatus as BEFORE, LIVE or AFTER, and null as null.
  private String __MatchStatus_enumToString(final MatchStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case BEFORE: return "BEFORE";
      case LIVE: return "LIVE";
      case AFTER: return "AFTER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reads a MatchStatus back from one of its three names and throws on any other text, so a stored
  // status has to match these constants exactly.
  private MatchStatus __MatchStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "BEFORE": return MatchStatus.BEFORE;
      case "LIVE": return MatchStatus.LIVE;
      case "AFTER": return MatchStatus.AFTER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stores each of the 16 StatusDetail constants by its own name, for example HALFTIME_PAUSE as
  // "HALFTIME_PAUSE". A constant not listed here throws instead of being written.
  private String __StatusDetail_enumToString(final StatusDetail _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case POSTPONED: return "POSTPONED";
      case CANCELLED: return "CANCELLED";
      case SUSPENDED: return "SUSPENDED";
      case DELAYED: return "DELAYED";
      case ABANDONED: return "ABANDONED";
      case INTERRUPTED: return "INTERRUPTED";
      case FIRST_HALF: return "FIRST_HALF";
      case HALFTIME_PAUSE: return "HALFTIME_PAUSE";
      case SECOND_HALF: return "SECOND_HALF";
      case AWAITING_EXTRA_TIME: return "AWAITING_EXTRA_TIME";
      case EXTRA_TIME_FIRST_HALF: return "EXTRA_TIME_FIRST_HALF";
      case EXTRA_TIME_HALFTIME_PAUSE: return "EXTRA_TIME_HALFTIME_PAUSE";
      case EXTRA_TIME_SECOND_HALF: return "EXTRA_TIME_SECOND_HALF";
      case AWAITING_PENALTY_SHOOTOUT: return "AWAITING_PENALTY_SHOOTOUT";
      case EXTRA_TIME: return "EXTRA_TIME";
      case PENALTY_SHOOTOUT: return "PENALTY_SHOOTOUT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The inverse of __StatusDetail_enumToString, covering the same 16 names. A row holding any
  // other text makes getTeamWidget throw instead of returning the widget.
  private StatusDetail __StatusDetail_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "POSTPONED": return StatusDetail.POSTPONED;
      case "CANCELLED": return StatusDetail.CANCELLED;
      case "SUSPENDED": return StatusDetail.SUSPENDED;
      case "DELAYED": return StatusDetail.DELAYED;
      case "ABANDONED": return StatusDetail.ABANDONED;
      case "INTERRUPTED": return StatusDetail.INTERRUPTED;
      case "FIRST_HALF": return StatusDetail.FIRST_HALF;
      case "HALFTIME_PAUSE": return StatusDetail.HALFTIME_PAUSE;
      case "SECOND_HALF": return StatusDetail.SECOND_HALF;
      case "AWAITING_EXTRA_TIME": return StatusDetail.AWAITING_EXTRA_TIME;
      case "EXTRA_TIME_FIRST_HALF": return StatusDetail.EXTRA_TIME_FIRST_HALF;
      case "EXTRA_TIME_HALFTIME_PAUSE": return StatusDetail.EXTRA_TIME_HALFTIME_PAUSE;
      case "EXTRA_TIME_SECOND_HALF": return StatusDetail.EXTRA_TIME_SECOND_HALF;
      case "AWAITING_PENALTY_SHOOTOUT": return StatusDetail.AWAITING_PENALTY_SHOOTOUT;
      case "EXTRA_TIME": return StatusDetail.EXTRA_TIME;
      case "PENALTY_SHOOTOUT": return StatusDetail.PENALTY_SHOOTOUT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fetches the string-list converter from the database the first time it is needed and keeps it
  // in the field. synchronized lets bind and the read path share one fetch without racing on the
  // field.
  private synchronized StringListConverter __getStringListConverter() {
    if (__stringListConverter == null) {
      __stringListConverter = __db.getTypeConverter(StringListConverter.class);
    }
    return __stringListConverter;
  }

  // Names the converter classes this DAO expects the database builder to supply, here only
  // StringListConverter, so Room can check that an instance was given.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(StringListConverter.class);
  }
}
