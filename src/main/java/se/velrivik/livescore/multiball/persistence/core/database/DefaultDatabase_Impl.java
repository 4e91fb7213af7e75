/*
 * Builds and runs the app's local SQLite store: it creates an open helper whose delegate can
 * create, drop, open and check seventeen tables, and it hands out one lazily built DAO per data
 * area. On open, the delegate stores the connection, turns on foreign-key checks, starts the
 * invalidation tracker and only then runs user callbacks. After tables are created or migrated,
 * the helper checks each table against its expected column layout and fails on the first mismatch.
 * clearAllTables empties every table in one transaction, then checkpoints the log and compacts the
 * file. DAO getters cache their instances in volatile fields and share this object's monitor.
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

import se.velrivik.livescore.multiball.persistence.core.database.dao.DefaultNotificationCategoryDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.DefaultNotificationCategoryDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.TeamWidgetDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.TeamWidgetDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao_Impl;
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao;
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao_Impl;

/**
 * The two suppressions only silence compile-time warnings and change nothing at run time. The
 * class is final, so the table list, DAO set and migration list this database exposes are fixed in
 * this file and cannot be changed by subclassing; adding an entity means changing the create,
 * drop, validate, tracker and clear sections together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDatabase_Impl extends DefaultDatabase {
  // Cached DAO for followed teams, filled on the first call to followedTeamDao(). Like every DAO
  // field here it is volatile, so the unlocked null check in its getter sees a fully built
  // instance once another thread has stored it under the lock. Without volatile, the check, lock,
  // recheck pattern could hand out an object whose constructor writes are not yet visible.
  private volatile FollowedTeamDao _followedTeamDao;

  // Holds the home-team DAO once homeTeamDao() first runs; nothing in this class sets it back to
  // null, so the first instance is reused for the life of this database object.
  private volatile HomeTeamDao _homeTeamDao;

  // Holds the tournament DAO; tournamentDao() is the only place in this class that assigns it, and
  // only while holding the monitor of this database.
  private volatile TournamentDao _tournamentDao;

  // Holds the followed-player DAO built by followedPlayerDao(); it stays null until that call, so
  // code must go through the getter rather than read the field.
  private volatile FollowedPlayerDao _followedPlayerDao;

  // Holds the match DAO; it is written once under the lock in matchDao() and read without a lock
  // afterwards, which the volatile modifier makes correct.
  private volatile MatchDao _matchDao;

  // Holds the notification-subscription DAO built on first demand by
  // notificationSubscriptionDao().
  private volatile NotificationSubscriptionDao _notificationSubscriptionDao;

  // Holds the notification-entity DAO built on first demand by notificationEntityDao().
  private volatile NotificationEntityDao _notificationEntityDao;

  // Holds the default-notification-category DAO built on first demand by
  // defaultNotificationCategoryDao().
  private volatile DefaultNotificationCategoryDao _defaultNotificationCategoryDao;

  // Holds the media DAO built on first demand by mediaDao(); like the other DAO fields it is
  // published once and then only read.
  private volatile MediaDao _mediaDao;

  // Holds the theme DAO built on first demand by themeDao().
  private volatile ThemeDao _themeDao;

  // Holds the team-widget DAO built on first demand by teamWidgetDao().
  private volatile TeamWidgetDao _teamWidgetDao;

  // Called by the base class while it sets itself up, before any DAO runs a query. It wraps the
  // schema delegate in a RoomOpenHelper, passes that as the SQLite callback in a configuration
  // built from the caller's context and file name, and lets the configured factory build the
  // helper. Every create, upgrade, downgrade and open event on the file therefore passes through
  // the delegate methods below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with schema version 20; the helper compares this with the version
    // stored in the file to choose between creating tables, running migrations, or a plain open.
    // The two hash strings passed after the delegate are the expected identity hash, which is the
    // same literal written into room_master_table below, and a legacy hash; on opening an existing
    // file the helper compares the stored identity value against them and refuses to open on a
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only for a new or wiped file. Every statement uses CREATE TABLE IF NOT EXISTS, so a
      // second run against tables that already exist leaves them and their rows untouched instead
      // of failing. Column names, types and NOT NULL flags here must match the expectations built
      // in onValidateSchema exactly, because the helper checks the schema right after this method
      // and fails on any difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per followed team, keyed by the team id. The region, badge and background groups
        // each store tiny, thumbnail and full image values as separate nullable TEXT columns,
        // while name, main_color, region_id and region_name are required. is_national is stored as
        // an INTEGER, so code reading it must treat it as a number rather than a SQL boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_team` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sex_nullable` TEXT, `age_group` INTEGER, `is_national` INTEGER NOT NULL, `main_color` TEXT NOT NULL, `region_id` INTEGER NOT NULL, `region_name` TEXT NOT NULL, `region_background_tiny` TEXT, `region_background_thumbnail` TEXT, `region_background_full` TEXT, `region_flag_tiny` TEXT, `region_flag_thumbnail` TEXT, `region_flag_full` TEXT, `badge_tiny` TEXT, `badge_thumbnail` TEXT, `badge_full` TEXT, `background_tiny` TEXT, `background_thumbnail` TEXT, `background_full` TEXT, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Same team layout as followed_team plus two ordering columns: priority may be NULL while
        // local_priority is required. Because both tables use snake_case names such as age_group
        // and is_national, queries written for one work on the other for the shared columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_team` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sex_nullable` TEXT, `age_group` INTEGER, `is_national` INTEGER NOT NULL, `main_color` TEXT NOT NULL, `priority` INTEGER, `local_priority` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `region_name` TEXT NOT NULL, `region_background_tiny` TEXT, `region_background_thumbnail` TEXT, `region_background_full` TEXT, `region_flag_tiny` TEXT, `region_flag_thumbnail` TEXT, `region_flag_full` TEXT, `badge_tiny` TEXT, `badge_thumbnail` TEXT, `badge_full` TEXT, `background_tiny` TEXT, `background_thumbnail` TEXT, `background_full` TEXT, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Unlike the team tables, the embedded region and current-season columns here have no
        // separator between prefix and field, so queries must use names such as regionid,
        // regionname and current_seasonstarts_on exactly as written. The whole current_season
        // group is nullable, so a tournament with no season stored has all four season columns
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_tournament` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `local_priority` INTEGER NOT NULL, `sex_nullable` TEXT, `age_group` INTEGER, `background_tiny` TEXT, `background_thumbnail` TEXT, `background_full` TEXT, `regionid` INTEGER NOT NULL, `regionname` TEXT NOT NULL, `regionbackground_tiny` TEXT, `regionbackground_thumbnail` TEXT, `regionbackground_full` TEXT, `regionflag_tiny` TEXT, `regionflag_thumbnail` TEXT, `regionflag_full` TEXT, `current_seasonid` INTEGER, `current_seasonname` TEXT, `current_seasonstarts_on` INTEGER, `current_seasonends_on` INTEGER, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Smallest table: a match id with two required INTEGER columns, creation_time and
        // kickoff_at. Both are NOT NULL, so an insert must supply numeric values for them; the
        // same id cannot appear twice because it is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_match` (`id` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `kickoff_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Player rows keyed by player id. Most personal fields are nullable, but shirtNumber,
        // position and preferredFoot are required. Unlike the team tables, the whole region group
        // is nullable here, so a player may be stored with region_id NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_player__player` (`id` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `nickName` TEXT, `shirtNumber` INTEGER NOT NULL, `height` INTEGER, `weight` INTEGER, `position` TEXT NOT NULL, `preferredFoot` TEXT NOT NULL, `sex` TEXT, `birthDate` INTEGER, `region_id` INTEGER, `region_name` TEXT, `region_background_tiny` TEXT, `region_background_thumbnail` TEXT, `region_background_full` TEXT, `region_flag_tiny` TEXT, `region_flag_thumbnail` TEXT, `region_flag_full` TEXT, `photo_tiny` TEXT, `photo_thumbnail` TEXT, `photo_full` TEXT, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Teams linked to followed players. This layout uses camelCase names (ageGroup,
        // isNational, mainColor, badgeImage_, backgroundImage_) where followed_team uses
        // snake_case, so the two team tables are not column-compatible even though they hold the
        // same kind of data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_player__team` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sex_nullable` TEXT, `ageGroup` INTEGER, `isNational` INTEGER NOT NULL, `mainColor` TEXT NOT NULL, `region_id` INTEGER NOT NULL, `region_name` TEXT NOT NULL, `region_background_tiny` TEXT, `region_background_thumbnail` TEXT, `region_background_full` TEXT, `region_flag_tiny` TEXT, `region_flag_thumbnail` TEXT, `region_flag_full` TEXT, `badgeImage_tiny` TEXT, `badgeImage_thumbnail` TEXT, `badgeImage_full` TEXT, `backgroundImage_tiny` TEXT, `backgroundImage_thumbnail` TEXT, `backgroundImage_full` TEXT, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Link table between players and teams with a two-column primary key, so a given player
        // and team pair can be stored once. Both foreign keys use ON UPDATE CASCADE, so changing a
        // parent id rewrites the link rows, and ON DELETE NO ACTION, so once foreign keys are on,
        // removing a parent that still has links fails at the end of the statement unless the
        // links go first or the check is deferred.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_player__player_team_cross_ref` (`playerId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, PRIMARY KEY(`playerId`, `teamId`), FOREIGN KEY(`playerId`) REFERENCES `followed_player__player`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`teamId`) REFERENCES `followed_player__team`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        // The primary key spans entity_id, entity_type and notification_category, so one entity
        // may have several rows, one per category. For example (5, 'A', 'X') and (5, 'A', 'Y') can
        // coexist, while a second (5, 'A', 'X') collides. pending_action is required on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_subscription` (`entity_id` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `notification_category` TEXT NOT NULL, `pending_action` TEXT NOT NULL, PRIMARY KEY(`entity_id`, `entity_type`, `notification_category`))");
        // Keyed by the pair (id, type), so the same numeric id may appear once for each type.
        // name, status and related_entities are required TEXT, while icon_url may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_entity` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `related_entities` TEXT NOT NULL, `icon_url` TEXT, PRIMARY KEY(`id`, `type`))");
        // A single-column table where the category text is both the only value and the primary
        // key, so the table behaves as a set of category strings; inserting one that is already
        // present conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `default_notification_category` (`category` TEXT NOT NULL, PRIMARY KEY(`category`))");
        // Media rows keyed by id. match_id is a plain required INTEGER with no foreign key, so
        // rows can refer to matches that are not stored anywhere in this database. official and
        // has_been_viewed are stored as INTEGER flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `match_id` INTEGER NOT NULL, `official` INTEGER NOT NULL, `thumbnail_url` TEXT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `has_been_viewed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is identifier, not id: id is a required INTEGER but not unique, so two
        // themes may share an id but never an identifier. Most colour columns are required
        // INTEGERs, while the cell text colours, the favourite header background, the image paths
        // and the last four background and section colours may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `primaryColor` INTEGER NOT NULL, `primaryDarkColor` INTEGER NOT NULL, `primaryLightColor` INTEGER NOT NULL, `primaryExtraLightColor` INTEGER NOT NULL, `accentColor` INTEGER NOT NULL, `accentDarkColor` INTEGER NOT NULL, `accentLightColor` INTEGER NOT NULL, `accentExtraLightColor` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `secondaryTextColor` INTEGER NOT NULL, `disabledTextColor` INTEGER NOT NULL, `dividerTextColor` INTEGER NOT NULL, `accentTextColor` INTEGER NOT NULL, `accentSecondaryTextColor` INTEGER NOT NULL, `accentDisabledTextColor` INTEGER NOT NULL, `accentDividerTextColor` INTEGER NOT NULL, `cellTextColor` INTEGER, `cellSecondaryTextColor` INTEGER, `cellDisabledTextColor` INTEGER, `matchListTextColor` INTEGER NOT NULL, `matchListSecondaryTextColor` INTEGER NOT NULL, `matchListDisabledTextColor` INTEGER NOT NULL, `matchListDividerTextColor` INTEGER NOT NULL, `matchListFavouriteHeaderBg` INTEGER, `useTextColorForIcons` INTEGER NOT NULL, `backgroundImagePath` TEXT, `splashScreenImagePath` TEXT, `mainBackgroundColor` INTEGER, `cellBackgroundColor` INTEGER, `sectionHeaderBackgroundColor` INTEGER, `sectionHeaderDividerColor` INTEGER, PRIMARY KEY(`identifier`))");
        // Theme metadata keyed by the same kind of identifier as theme, but nothing in the schema
        // links the two tables, so a description may exist without a theme row and the reverse.
        // screenshotUrls is required TEXT, so a list value must be stored in some text form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_description` (`identifier` TEXT NOT NULL, `isStatus` INTEGER NOT NULL, `version` TEXT, `isCommercial` INTEGER NOT NULL, `bundleUrl` TEXT, `name` TEXT, `description` TEXT, `thumbnailUrl` TEXT, `screenshotUrls` TEXT NOT NULL, `advertUrl` TEXT, `requiredAppVersion` INTEGER, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        // One row per widget, keyed by appWidgetId, with 210 columns: 3 plain ones, 21 under
        // team_, 93 under matchPrevious_ and 93 under matchUpcoming_. Only the three plain columns
        // are NOT NULL; every prefixed column is nullable, so a row may have a whole team,
        // previous-match or upcoming-match group left NULL. teamId is required, while team_id
        // belongs to the nullable group, and nothing in the schema ties them together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamWidget` (`appWidgetId` INTEGER NOT NULL, `nextUpdateTimeInMs` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `team_id` INTEGER, `team_name` TEXT, `team_sex_nullable` TEXT, `team_ageGroup` INTEGER, `team_isNational` INTEGER, `team_mainColor` TEXT, `team_region_id` INTEGER, `team_region_name` TEXT, `team_region_background_tiny` TEXT, `team_region_background_thumbnail` TEXT, `team_region_background_full` TEXT, `team_region_flag_tiny` TEXT, `team_region_flag_thumbnail` TEXT, `team_region_flag_full` TEXT, `team_badgeImage_tiny` TEXT, `team_badgeImage_thumbnail` TEXT, `team_badgeImage_full` TEXT, `team_backgroundImage_tiny` TEXT, `team_backgroundImage_thumbnail` TEXT, `team_backgroundImage_full` TEXT, `team_analytics_followersCount` INTEGER, `matchPrevious_id` INTEGER, `matchPrevious_attendance` INTEGER, `matchPrevious_eliminatedSide` TEXT, `matchPrevious_hasLiveScores` INTEGER, `matchPrevious_hasVideos` INTEGER, `matchPrevious_kickoffAtInMs` INTEGER, `matchPrevious_round` INTEGER, `matchPrevious_series` TEXT, `matchPrevious_stages` TEXT, `matchPrevious_status` TEXT, `matchPrevious_statusDetail` TEXT, `matchPrevious_disabledFeatures` TEXT, `matchPrevious_homeTeam_id` INTEGER, `matchPrevious_homeTeam_name` TEXT, `matchPrevious_homeTeam_sex_nullable` TEXT, `matchPrevious_homeTeam_ageGroup` INTEGER, `matchPrevious_homeTeam_isNational` INTEGER, `matchPrevious_homeTeam_mainColor` TEXT, `matchPrevious_homeTeam_region_id` INTEGER, `matchPrevious_homeTeam_region_name` TEXT, `matchPrevious_homeTeam_region_background_tiny` TEXT, `matchPrevious_homeTeam_region_background_thumbnail` TEXT, `matchPrevious_homeTeam_region_background_full` TEXT, `matchPrevious_homeTeam_region_flag_tiny` TEXT, `matchPrevious_homeTeam_region_flag_thumbnail` TEXT, `matchPrevious_homeTeam_region_flag_full` TEXT, `matchPrevious_homeTeam_badgeImage_tiny` TEXT, `matchPrevious_homeTeam_badgeImage_thumbnail` TEXT, `matchPrevious_homeTeam_badgeImage_full` TEXT, `matchPrevious_homeTeam_backgroundImage_tiny` TEXT, `matchPrevious_homeTeam_backgroundImage_thumbnail` TEXT, `matchPrevious_homeTeam_backgroundImage_full` TEXT, `matchPrevious_homeTeam_analytics_followersCount` INTEGER, `matchPrevious_awayTeam_id` INTEGER, `matchPrevious_awayTeam_name` TEXT, `matchPrevious_awayTeam_sex_nullable` TEXT, `matchPrevious_awayTeam_ageGroup` INTEGER, `matchPrevious_awayTeam_isNational` INTEGER, `matchPrevious_awayTeam_mainColor` TEXT, `matchPrevious_awayTeam_region_id` INTEGER, `matchPrevious_awayTeam_region_name` TEXT, `matchPrevious_awayTeam_region_background_tiny` TEXT, `matchPrevious_awayTeam_region_background_thumbnail` TEXT, `matchPrevious_awayTeam_region_background_full` TEXT, `matchPrevious_awayTeam_region_flag_tiny` TEXT, `matchPrevious_awayTeam_region_flag_thumbnail` TEXT, `matchPrevious_awayTeam_region_flag_full` TEXT, `matchPrevious_awayTeam_badgeImage_tiny` TEXT, `matchPrevious_awayTeam_badgeImage_thumbnail` TEXT, `matchPrevious_awayTeam_badgeImage_full` TEXT, `matchPrevious_awayTeam_backgroundImage_tiny` TEXT, `matchPrevious_awayTeam_backgroundImage_thumbnail` TEXT, `matchPrevious_awayTeam_backgroundImage_full` TEXT, `matchPrevious_awayTeam_analytics_followersCount` INTEGER, `matchPrevious_matchTime_length` INTEGER, `matchPrevious_matchTime_current` INTEGER, `matchPrevious_matchTime_added` INTEGER, `matchPrevious_redCards_home` INTEGER, `matchPrevious_redCards_away` INTEGER, `matchPrevious_score_aggregate_home` INTEGER, `matchPrevious_score_aggregate_away` INTEGER, `matchPrevious_score_current_home` INTEGER, `matchPrevious_score_current_away` INTEGER, `matchPrevious_score_extraTime_home` INTEGER, `matchPrevious_score_extraTime_away` INTEGER, `matchPrevious_score_firstHalf_home` INTEGER, `matchPrevious_score_firstHalf_away` INTEGER, `matchPrevious_score_secondHalf_home` INTEGER, `matchPrevious_score_secondHalf_away` INTEGER, `matchPrevious_score_penaltyShootout_home` INTEGER, `matchPrevious_score_penaltyShootout_away` INTEGER, `matchPrevious_tournament_id` INTEGER, `matchPrevious_tournament_name` TEXT, `matchPrevious_tournament_priority` INTEGER, `matchPrevious_tournament_localPriority` INTEGER, `matchPrevious_tournament_sex_nullable` TEXT, `matchPrevious_tournament_ageGroup` INTEGER, `matchPrevious_tournament_badge_tiny` TEXT, `matchPrevious_tournament_badge_thumbnail` TEXT, `matchPrevious_tournament_badge_full` TEXT, `matchPrevious_tournament_region_id` INTEGER, `matchPrevious_tournament_region_name` TEXT, `matchPrevious_tournament_region_background_tiny` TEXT, `matchPrevious_tournament_region_background_thumbnail` TEXT, `matchPrevious_tournament_region_background_full` TEXT, `matchPrevious_tournament_region_flag_tiny` TEXT, `matchPrevious_tournament_region_flag_thumbnail` TEXT, `matchPrevious_tournament_region_flag_full` TEXT, `matchPrevious_tournament_currentSeason_id` INTEGER, `matchPrevious_tournament_currentSeason_name` TEXT, `matchPrevious_tournament_currentSeason_starts_on` INTEGER, `matchPrevious_tournament_currentSeason_ends_on` INTEGER, `matchPrevious_tournament_analytics_followersCount` INTEGER, `matchUpcoming_id` INTEGER, `matchUpcoming_attendance` INTEGER, `matchUpcoming_eliminatedSide` TEXT, `matchUpcoming_hasLiveScores` INTEGER, `matchUpcoming_hasVideos` INTEGER, `matchUpcoming_kickoffAtInMs` INTEGER, `matchUpcoming_round` INTEGER, `matchUpcoming_series` TEXT, `matchUpcoming_stages` TEXT, `matchUpcoming_status` TEXT, `matchUpcoming_statusDetail` TEXT, `matchUpcoming_disabledFeatures` TEXT, `matchUpcoming_homeTeam_id` INTEGER, `matchUpcoming_homeTeam_name` TEXT, `matchUpcoming_homeTeam_sex_nullable` TEXT, `matchUpcoming_homeTeam_ageGroup` INTEGER, `matchUpcoming_homeTeam_isNational` INTEGER, `matchUpcoming_homeTeam_mainColor` TEXT, `matchUpcoming_homeTeam_region_id` INTEGER, `matchUpcoming_homeTeam_region_name` TEXT, `matchUpcoming_homeTeam_region_background_tiny` TEXT, `matchUpcoming_homeTeam_region_background_thumbnail` TEXT, `matchUpcoming_homeTeam_region_background_full` TEXT, `matchUpcoming_homeTeam_region_flag_tiny` TEXT, `matchUpcoming_homeTeam_region_flag_thumbnail` TEXT, `matchUpcoming_homeTeam_region_flag_full` TEXT, `matchUpcoming_homeTeam_badgeImage_tiny` TEXT, `matchUpcoming_homeTeam_badgeImage_thumbnail` TEXT, `matchUpcoming_homeTeam_badgeImage_full` TEXT, `matchUpcoming_homeTeam_backgroundImage_tiny` TEXT, `matchUpcoming_homeTeam_backgroundImage_thumbnail` TEXT, `matchUpcoming_homeTeam_backgroundImage_full` TEXT, `matchUpcoming_homeTeam_analytics_followersCount` INTEGER, `matchUpcoming_awayTeam_id` INTEGER, `matchUpcoming_awayTeam_name` TEXT, `matchUpcoming_awayTeam_sex_nullable` TEXT, `matchUpcoming_awayTeam_ageGroup` INTEGER, `matchUpcoming_awayTeam_isNational` INTEGER, `matchUpcoming_awayTeam_mainColor` TEXT, `matchUpcoming_awayTeam_region_id` INTEGER, `matchUpcoming_awayTeam_region_name` TEXT, `matchUpcoming_awayTeam_region_background_tiny` TEXT, `matchUpcoming_awayTeam_region_background_thumbnail` TEXT, `matchUpcoming_awayTeam_region_background_full` TEXT, `matchUpcoming_awayTeam_region_flag_tiny` TEXT, `matchUpcoming_awayTeam_region_flag_thumbnail` TEXT, `matchUpcoming_awayTeam_region_flag_full` TEXT, `matchUpcoming_awayTeam_badgeImage_tiny` TEXT, `matchUpcoming_awayTeam_badgeImage_thumbnail` TEXT, `matchUpcoming_awayTeam_badgeImage_full` TEXT, `matchUpcoming_awayTeam_backgroundImage_tiny` TEXT, `matchUpcoming_awayTeam_backgroundImage_thumbnail` TEXT, `matchUpcoming_awayTeam_backgroundImage_full` TEXT, `matchUpcoming_awayTeam_analytics_followersCount` INTEGER, `matchUpcoming_matchTime_length` INTEGER, `matchUpcoming_matchTime_current` INTEGER, `matchUpcoming_matchTime_added` INTEGER, `matchUpcoming_redCards_home` INTEGER, `matchUpcoming_redCards_away` INTEGER, `matchUpcoming_score_aggregate_home` INTEGER, `matchUpcoming_score_aggregate_away` INTEGER, `matchUpcoming_score_current_home` INTEGER, `matchUpcoming_score_current_away` INTEGER, `matchUpcoming_score_extraTime_home` INTEGER, `matchUpcoming_score_extraTime_away` INTEGER, `matchUpcoming_score_firstHalf_home` INTEGER, `matchUpcoming_score_firstHalf_away` INTEGER, `matchUpcoming_score_secondHalf_home` INTEGER, `matchUpcoming_score_secondHalf_away` INTEGER, `matchUpcoming_score_penaltyShootout_home` INTEGER, `matchUpcoming_score_penaltyShootout_away` INTEGER, `matchUpcoming_tournament_id` INTEGER, `matchUpcoming_tournament_name` TEXT, `matchUpcoming_tournament_priority` INTEGER, `matchUpcoming_tournament_localPriority` INTEGER, `matchUpcoming_tournament_sex_nullable` TEXT, `matchUpcoming_tournament_ageGroup` INTEGER, `matchUpcoming_tournament_badge_tiny` TEXT, `matchUpcoming_tournament_badge_thumbnail` TEXT, `matchUpcoming_tournament_badge_full` TEXT, `matchUpcoming_tournament_region_id` INTEGER, `matchUpcoming_tournament_region_name` TEXT, `matchUpcoming_tournament_region_background_tiny` TEXT, `matchUpcoming_tournament_region_background_thumbnail` TEXT, `matchUpcoming_tournament_region_background_full` TEXT, `matchUpcoming_tournament_region_flag_tiny` TEXT, `matchUpcoming_tournament_region_flag_thumbnail` TEXT, `matchUpcoming_tournament_region_flag_full` TEXT, `matchUpcoming_tournament_currentSeason_id` INTEGER, `matchUpcoming_tournament_currentSeason_name` TEXT, `matchUpcoming_tournament_currentSeason_starts_on` INTEGER, `matchUpcoming_tournament_currentSeason_ends_on` INTEGER, `matchUpcoming_tournament_analytics_followersCount` INTEGER, PRIMARY KEY(`appWidgetId`))");
        // Stand-alone match layout keyed by id. Its 93 columns match the matchPrevious_ and
        // matchUpcoming_ groups of TeamWidget one for one without the prefix, but here many of
        // them are NOT NULL, such as eliminatedSide, stages, status, the home and away team ids
        // and names, matchTime_length and both red-card counts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamWidgetMatch` (`id` INTEGER NOT NULL, `attendance` INTEGER, `eliminatedSide` TEXT NOT NULL, `hasLiveScores` INTEGER NOT NULL, `hasVideos` INTEGER NOT NULL, `kickoffAtInMs` INTEGER NOT NULL, `round` INTEGER, `series` TEXT, `stages` TEXT NOT NULL, `status` TEXT NOT NULL, `statusDetail` TEXT, `disabledFeatures` TEXT NOT NULL, `homeTeam_id` INTEGER NOT NULL, `homeTeam_name` TEXT NOT NULL, `homeTeam_sex_nullable` TEXT, `homeTeam_ageGroup` INTEGER, `homeTeam_isNational` INTEGER NOT NULL, `homeTeam_mainColor` TEXT NOT NULL, `homeTeam_region_id` INTEGER NOT NULL, `homeTeam_region_name` TEXT NOT NULL, `homeTeam_region_background_tiny` TEXT, `homeTeam_region_background_thumbnail` TEXT, `homeTeam_region_background_full` TEXT, `homeTeam_region_flag_tiny` TEXT, `homeTeam_region_flag_thumbnail` TEXT, `homeTeam_region_flag_full` TEXT, `homeTeam_badgeImage_tiny` TEXT, `homeTeam_badgeImage_thumbnail` TEXT, `homeTeam_badgeImage_full` TEXT, `homeTeam_backgroundImage_tiny` TEXT, `homeTeam_backgroundImage_thumbnail` TEXT, `homeTeam_backgroundImage_full` TEXT, `homeTeam_analytics_followersCount` INTEGER, `awayTeam_id` INTEGER NOT NULL, `awayTeam_name` TEXT NOT NULL, `awayTeam_sex_nullable` TEXT, `awayTeam_ageGroup` INTEGER, `awayTeam_isNational` INTEGER NOT NULL, `awayTeam_mainColor` TEXT NOT NULL, `awayTeam_region_id` INTEGER NOT NULL, `awayTeam_region_name` TEXT NOT NULL, `awayTeam_region_background_tiny` TEXT, `awayTeam_region_background_thumbnail` TEXT, `awayTeam_region_background_full` TEXT, `awayTeam_region_flag_tiny` TEXT, `awayTeam_region_flag_thumbnail` TEXT, `awayTeam_region_flag_full` TEXT, `awayTeam_badgeImage_tiny` TEXT, `awayTeam_badgeImage_thumbnail` TEXT, `awayTeam_badgeImage_full` TEXT, `awayTeam_backgroundImage_tiny` TEXT, `awayTeam_backgroundImage_thumbnail` TEXT, `awayTeam_backgroundImage_full` TEXT, `awayTeam_analytics_followersCount` INTEGER, `matchTime_length` INTEGER NOT NULL, `matchTime_current` INTEGER, `matchTime_added` INTEGER, `redCards_home` INTEGER NOT NULL, `redCards_away` INTEGER NOT NULL, `score_aggregate_home` INTEGER, `score_aggregate_away` INTEGER, `score_current_home` INTEGER, `score_current_away` INTEGER, `score_extraTime_home` INTEGER, `score_extraTime_away` INTEGER, `score_firstHalf_home` INTEGER, `score_firstHalf_away` INTEGER, `score_secondHalf_home` INTEGER, `score_secondHalf_away` INTEGER, `score_penaltyShootout_home` INTEGER, `score_penaltyShootout_away` INTEGER, `tournament_id` INTEGER NOT NULL, `tournament_name` TEXT NOT NULL, `tournament_priority` INTEGER NOT NULL, `tournament_localPriority` INTEGER NOT NULL, `tournament_sex_nullable` TEXT, `tournament_ageGroup` INTEGER, `tournament_badge_tiny` TEXT, `tournament_badge_thumbnail` TEXT, `tournament_badge_full` TEXT, `tournament_region_id` INTEGER NOT NULL, `tournament_region_name` TEXT NOT NULL, `tournament_region_background_tiny` TEXT, `tournament_region_background_thumbnail` TEXT, `tournament_region_background_full` TEXT, `tournament_region_flag_tiny` TEXT, `tournament_region_flag_thumbnail` TEXT, `tournament_region_flag_full` TEXT, `tournament_currentSeason_id` INTEGER, `tournament_currentSeason_name` TEXT, `tournament_currentSeason_starts_on` INTEGER, `tournament_currentSeason_ends_on` INTEGER, `tournament_analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Same 21-column team layout as the team_ group in TeamWidget and as
        // followed_player__team, but with required id, name, isNational, mainColor, region_id and
        // region_name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamWidgetTeam` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sex_nullable` TEXT, `ageGroup` INTEGER, `isNational` INTEGER NOT NULL, `mainColor` TEXT NOT NULL, `region_id` INTEGER NOT NULL, `region_name` TEXT NOT NULL, `region_background_tiny` TEXT, `region_background_thumbnail` TEXT, `region_background_full` TEXT, `region_flag_tiny` TEXT, `region_flag_thumbnail` TEXT, `region_flag_full` TEXT, `badgeImage_tiny` TEXT, `badgeImage_thumbnail` TEXT, `badgeImage_full` TEXT, `backgroundImage_tiny` TEXT, `backgroundImage_thumbnail` TEXT, `backgroundImage_full` TEXT, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Tournament layout that matches the tournament_ sub-group inside TeamWidgetMatch;
        // priority, localPriority and the region id and name are required, while the badge, region
        // image and current-season columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamWidgetTournament` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `localPriority` INTEGER NOT NULL, `sex_nullable` TEXT, `ageGroup` INTEGER, `badge_tiny` TEXT, `badge_thumbnail` TEXT, `badge_full` TEXT, `region_id` INTEGER NOT NULL, `region_name` TEXT NOT NULL, `region_background_tiny` TEXT, `region_background_thumbnail` TEXT, `region_background_full` TEXT, `region_flag_tiny` TEXT, `region_flag_thumbnail` TEXT, `region_flag_full` TEXT, `currentSeason_id` INTEGER, `currentSeason_name` TEXT, `currentSeason_starts_on` INTEGER, `currentSeason_ends_on` INTEGER, `analytics_followersCount` INTEGER, PRIMARY KEY(`id`))");
        // Bookkeeping table used by the helper to record the schema identity; it is created here
        // with the entity tables so the hash row below has somewhere to go on a fresh file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed row id with INSERT OR REPLACE, so repeated runs
        // overwrite that one row instead of adding more. The literal must equal the identity hash
        // passed to RoomOpenHelper with this delegate, or the next open of this file fails its
        // identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0ebaf9e52cd0cd727f2ba166cde14a8')");
      }

      // Called by the helper when a destructive migration is allowed and no migration path exists.
      // It drops every entity table but not room_master_table, then tells each registered callback
      // that the data was destroyed. The helper recreates the schema afterwards through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each drop tolerant of tables that an older schema never had, so dropping
        // from any earlier version does not stop on a missing table.
        _db.execSQL("DROP TABLE IF EXISTS `followed_team`");
        _db.execSQL("DROP TABLE IF EXISTS `home_team`");
        _db.execSQL("DROP TABLE IF EXISTS `followed_tournament`");
        _db.execSQL("DROP TABLE IF EXISTS `followed_match`");
        _db.execSQL("DROP TABLE IF EXISTS `followed_player__player`");
        _db.execSQL("DROP TABLE IF EXISTS `followed_player__team`");
        // The link table is dropped after the two tables it references. Its drop statement must
        // stay in this list, or a stale link table would survive with createAllTables skipping it
        // because of IF NOT EXISTS.
        _db.execSQL("DROP TABLE IF EXISTS `followed_player__player_team_cross_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `default_notification_category`");
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `theme`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_description`");
        _db.execSQL("DROP TABLE IF EXISTS `TeamWidget`");
        _db.execSQL("DROP TABLE IF EXISTS `TeamWidgetMatch`");
        _db.execSQL("DROP TABLE IF EXISTS `TeamWidgetTeam`");
        _db.execSQL("DROP TABLE IF EXISTS `TeamWidgetTournament`");
        // mCallbacks comes from the base class and can be null when no callbacks were added to the
        // builder, hence the guard. The loop indexes by position and reads the size once, so
        // callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file; it does no schema work itself and only
      // forwards the event to each registered callback, which can then seed rows into the freshly
      // created tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration work. Order matters: the connection is
      // stored first, foreign keys are turned on, the invalidation tracker is started on this
      // connection, and only then do user callbacks run, so a callback sees constraints enforced
      // and change tracking ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class; later base-class work on this database
        // object uses this field, so it must be set before the tracker starts and before callbacks
        // run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection for the tables listed in
        // createInvalidationTracker, so observers of those tables are told about writes made
        // through this database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied. It removes FTS sync triggers so migration steps can
      // alter tables without those triggers firing midway.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // The base helper looks up and drops the triggers itself; nothing in this delegate
        // recreates them, since onPostMigrate does no work.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected layout of each of the seventeen tables in the same order as
      // createAllTables and compares it with what is actually in the file. It returns a failed
      // result on the first mismatch and stops there, so a broken later table is not reported
      // until earlier ones match. The helper refuses to open when it gets a failed result, so
      // every column listed here must match its CREATE statement exactly.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The constructor argument is only an initial capacity equal to the column count. For 21
        // entries the map gets 32 slots with a resize threshold of 24, so all 21 puts fit without
        // a resize; adding a column without changing the number still works.
        final HashMap<String, TableInfo.Column> _columnsFollowedTeam = new HashMap<String, TableInfo.Column>(21);
        // Column arguments are name, declared type, NOT NULL flag, primary-key position, default
        // value and origin. Position 1 marks the first key column and 0 means not part of the key;
        // a null default means no DEFAULT clause is expected, and CREATED_FROM_ENTITY marks the
        // entry as describing the entity rather than a read-back table.
        _columnsFollowedTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("sex_nullable", new TableInfo.Column("sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("age_group", new TableInfo.Column("age_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("is_national", new TableInfo.Column("is_national", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("main_color", new TableInfo.Column("main_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_background_tiny", new TableInfo.Column("region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_background_thumbnail", new TableInfo.Column("region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_background_full", new TableInfo.Column("region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_flag_tiny", new TableInfo.Column("region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_flag_thumbnail", new TableInfo.Column("region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("region_flag_full", new TableInfo.Column("region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("badge_tiny", new TableInfo.Column("badge_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("badge_thumbnail", new TableInfo.Column("badge_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("badge_full", new TableInfo.Column("badge_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("background_tiny", new TableInfo.Column("background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("background_thumbnail", new TableInfo.Column("background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("background_full", new TableInfo.Column("background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTeam.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // followed_team declares no foreign keys and no indices, so both sets stay empty; a live
        // table with an extra index or constraint would then fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedTeam = new HashSet<TableInfo.Index>(0);
        // Bundles the expected name, columns, foreign keys and indices into one value for the
        // equality check against the live table.
        final TableInfo _infoFollowedTeam = new TableInfo("followed_team", _columnsFollowedTeam, _foreignKeysFollowedTeam, _indicesFollowedTeam);
        // Reads the table as it exists in the open file, its columns, foreign keys and indices,
        // through the library's schema queries.
        final TableInfo _existingFollowedTeam = TableInfo.read(_db, "followed_team");
        // A table whose columns, types, nullability, key positions, foreign keys or indices differ
        // from the expected layout makes the comparison fail, and the method returns before
        // looking at any later table.
        if (!_infoFollowedTeam.equals(_existingFollowedTeam)) {
          // The failure text names the table and its entity class and prints the expected and
          // found layouts one after the other, so a failed open shows both sides of the difference
          // in one message.
          return new RoomOpenHelper.ValidationResult(false, "followed_team(se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam).\n"
                  + " Expected:\n" + _infoFollowedTeam + "\n"
                  + " Found:\n" + _existingFollowedTeam);
        }
        // home_team check: 23 columns, the followed_team set plus priority and local_priority.
        final HashMap<String, TableInfo.Column> _columnsHomeTeam = new HashMap<String, TableInfo.Column>(23);
        _columnsHomeTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("sex_nullable", new TableInfo.Column("sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("age_group", new TableInfo.Column("age_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("is_national", new TableInfo.Column("is_national", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("main_color", new TableInfo.Column("main_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // priority is checked as nullable and local_priority, just after, as NOT NULL; swapping
        // either flag here or in the CREATE statement makes validation fail on every open.
        _columnsHomeTeam.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("local_priority", new TableInfo.Column("local_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_background_tiny", new TableInfo.Column("region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_background_thumbnail", new TableInfo.Column("region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_background_full", new TableInfo.Column("region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_flag_tiny", new TableInfo.Column("region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_flag_thumbnail", new TableInfo.Column("region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("region_flag_full", new TableInfo.Column("region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("badge_tiny", new TableInfo.Column("badge_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("badge_thumbnail", new TableInfo.Column("badge_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("badge_full", new TableInfo.Column("badge_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("background_tiny", new TableInfo.Column("background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("background_thumbnail", new TableInfo.Column("background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("background_full", new TableInfo.Column("background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTeam.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeTeam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeTeam = new TableInfo("home_team", _columnsHomeTeam, _foreignKeysHomeTeam, _indicesHomeTeam);
        final TableInfo _existingHomeTeam = TableInfo.read(_db, "home_team");
        if (!_infoHomeTeam.equals(_existingHomeTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "home_team(se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam).\n"
                  + " Expected:\n" + _infoHomeTeam + "\n"
                  + " Found:\n" + _existingHomeTeam);
        }
        // followed_tournament check: 22 columns. The map of 22 gets 32 slots and a resize
        // threshold of 24, so no resize happens while it is filled.
        final HashMap<String, TableInfo.Column> _columnsFollowedTournament = new HashMap<String, TableInfo.Column>(22);
        _columnsFollowedTournament.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("local_priority", new TableInfo.Column("local_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("sex_nullable", new TableInfo.Column("sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("age_group", new TableInfo.Column("age_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("background_tiny", new TableInfo.Column("background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("background_thumbnail", new TableInfo.Column("background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("background_full", new TableInfo.Column("background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The region and season names here must match the CREATE statement's joined spelling
        // (regionid, current_seasonid and so on); a version with an underscore would count as a
        // different column.
        _columnsFollowedTournament.put("regionid", new TableInfo.Column("regionid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionname", new TableInfo.Column("regionname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionbackground_tiny", new TableInfo.Column("regionbackground_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionbackground_thumbnail", new TableInfo.Column("regionbackground_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionbackground_full", new TableInfo.Column("regionbackground_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionflag_tiny", new TableInfo.Column("regionflag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionflag_thumbnail", new TableInfo.Column("regionflag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("regionflag_full", new TableInfo.Column("regionflag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("current_seasonid", new TableInfo.Column("current_seasonid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("current_seasonname", new TableInfo.Column("current_seasonname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("current_seasonstarts_on", new TableInfo.Column("current_seasonstarts_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("current_seasonends_on", new TableInfo.Column("current_seasonends_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedTournament.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedTournament = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedTournament = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedTournament = new TableInfo("followed_tournament", _columnsFollowedTournament, _foreignKeysFollowedTournament, _indicesFollowedTournament);
        final TableInfo _existingFollowedTournament = TableInfo.read(_db, "followed_tournament");
        if (!_infoFollowedTournament.equals(_existingFollowedTournament)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_tournament(se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament).\n"
                  + " Expected:\n" + _infoFollowedTournament + "\n"
                  + " Found:\n" + _existingFollowedTournament);
        }
        // followed_match check: only three columns, all NOT NULL, with id as the single key
        // column.
        final HashMap<String, TableInfo.Column> _columnsFollowedMatch = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowedMatch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedMatch.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedMatch.put("kickoff_at", new TableInfo.Column("kickoff_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedMatch = new TableInfo("followed_match", _columnsFollowedMatch, _foreignKeysFollowedMatch, _indicesFollowedMatch);
        final TableInfo _existingFollowedMatch = TableInfo.read(_db, "followed_match");
        if (!_infoFollowedMatch.equals(_existingFollowedMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_match(se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch).\n"
                  + " Expected:\n" + _infoFollowedMatch + "\n"
                  + " Found:\n" + _existingFollowedMatch);
        }
        // followed_player__player check: 23 columns; only id, shirtNumber, position and
        // preferredFoot carry the NOT NULL flag.
        final HashMap<String, TableInfo.Column> _columnsFollowedPlayerPlayer = new HashMap<String, TableInfo.Column>(23);
        _columnsFollowedPlayerPlayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The three name parts are all nullable, so a player row can have none of them set and
        // still validate.
        _columnsFollowedPlayerPlayer.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("shirtNumber", new TableInfo.Column("shirtNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("preferredFoot", new TableInfo.Column("preferredFoot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_id", new TableInfo.Column("region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_name", new TableInfo.Column("region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_background_tiny", new TableInfo.Column("region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_background_thumbnail", new TableInfo.Column("region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_background_full", new TableInfo.Column("region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_flag_tiny", new TableInfo.Column("region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_flag_thumbnail", new TableInfo.Column("region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("region_flag_full", new TableInfo.Column("region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("photo_tiny", new TableInfo.Column("photo_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerPlayer.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedPlayerPlayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedPlayerPlayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedPlayerPlayer = new TableInfo("followed_player__player", _columnsFollowedPlayerPlayer, _foreignKeysFollowedPlayerPlayer, _indicesFollowedPlayerPlayer);
        final TableInfo _existingFollowedPlayerPlayer = TableInfo.read(_db, "followed_player__player");
        if (!_infoFollowedPlayerPlayer.equals(_existingFollowedPlayerPlayer)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_player__player(se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayer).\n"
                  + " Expected:\n" + _infoFollowedPlayerPlayer + "\n"
                  + " Found:\n" + _existingFollowedPlayerPlayer);
        }
        // followed_player__team check: 21 columns with the camelCase names used by its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsFollowedPlayerTeam = new HashMap<String, TableInfo.Column>(21);
        _columnsFollowedPlayerTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("sex_nullable", new TableInfo.Column("sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("ageGroup", new TableInfo.Column("ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("isNational", new TableInfo.Column("isNational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("mainColor", new TableInfo.Column("mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_background_tiny", new TableInfo.Column("region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_background_thumbnail", new TableInfo.Column("region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_background_full", new TableInfo.Column("region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_flag_tiny", new TableInfo.Column("region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_flag_thumbnail", new TableInfo.Column("region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("region_flag_full", new TableInfo.Column("region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("badgeImage_tiny", new TableInfo.Column("badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("badgeImage_thumbnail", new TableInfo.Column("badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("badgeImage_full", new TableInfo.Column("badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("backgroundImage_tiny", new TableInfo.Column("backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("backgroundImage_thumbnail", new TableInfo.Column("backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("backgroundImage_full", new TableInfo.Column("backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedPlayerTeam.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedPlayerTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedPlayerTeam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedPlayerTeam = new TableInfo("followed_player__team", _columnsFollowedPlayerTeam, _foreignKeysFollowedPlayerTeam, _indicesFollowedPlayerTeam);
        final TableInfo _existingFollowedPlayerTeam = TableInfo.read(_db, "followed_player__team");
        if (!_infoFollowedPlayerTeam.equals(_existingFollowedPlayerTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_player__team(se.velrivik.livescore.multiball.persistence.core.database.entities.FpTeam).\n"
                  + " Expected:\n" + _infoFollowedPlayerTeam + "\n"
                  + " Found:\n" + _existingFollowedPlayerTeam);
        }
        // Link table check with its two columns both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFollowedPlayerPlayerTeamCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsFollowedPlayerPlayerTeamCrossRef.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // teamId has key position 2 and playerId position 1, matching PRIMARY KEY(playerId,
        // teamId); reversing the positions would not match a table keyed in that order.
        _columnsFollowedPlayerPlayerTeamCrossRef.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the one table with a non-empty foreign-key set; it holds exactly two entries,
        // one per parent table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedPlayerPlayerTeamCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments run referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns, so this entry must read NO ACTION then CASCADE to match the
        // CREATE statement. Swapping the two actions would make validation fail even though the
        // DDL is unchanged.
        _foreignKeysFollowedPlayerPlayerTeamCrossRef.add(new TableInfo.ForeignKey("followed_player__player", "NO ACTION", "CASCADE",Arrays.asList("playerId"),Arrays.asList("id")));
        _foreignKeysFollowedPlayerPlayerTeamCrossRef.add(new TableInfo.ForeignKey("followed_player__team", "NO ACTION", "CASCADE",Arrays.asList("teamId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFollowedPlayerPlayerTeamCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedPlayerPlayerTeamCrossRef = new TableInfo("followed_player__player_team_cross_ref", _columnsFollowedPlayerPlayerTeamCrossRef, _foreignKeysFollowedPlayerPlayerTeamCrossRef, _indicesFollowedPlayerPlayerTeamCrossRef);
        final TableInfo _existingFollowedPlayerPlayerTeamCrossRef = TableInfo.read(_db, "followed_player__player_team_cross_ref");
        if (!_infoFollowedPlayerPlayerTeamCrossRef.equals(_existingFollowedPlayerPlayerTeamCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_player__player_team_cross_ref(se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayerTeamCrossRef).\n"
                  + " Expected:\n" + _infoFollowedPlayerPlayerTeamCrossRef + "\n"
                  + " Found:\n" + _existingFollowedPlayerPlayerTeamCrossRef);
        }
        // notification_subscription check with its four columns; three of them form the key.
        final HashMap<String, TableInfo.Column> _columnsNotificationSubscription = new HashMap<String, TableInfo.Column>(4);
        // Key positions 1, 2 and 3 on entity_id, entity_type and notification_category follow the
        // column order of PRIMARY KEY in the CREATE statement; pending_action has position 0, so
        // it is not part of the key.
        _columnsNotificationSubscription.put("entity_id", new TableInfo.Column("entity_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSubscription.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSubscription.put("notification_category", new TableInfo.Column("notification_category", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationSubscription.put("pending_action", new TableInfo.Column("pending_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationSubscription = new TableInfo("notification_subscription", _columnsNotificationSubscription, _foreignKeysNotificationSubscription, _indicesNotificationSubscription);
        final TableInfo _existingNotificationSubscription = TableInfo.read(_db, "notification_subscription");
        if (!_infoNotificationSubscription.equals(_existingNotificationSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_subscription(se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscription).\n"
                  + " Expected:\n" + _infoNotificationSubscription + "\n"
                  + " Found:\n" + _existingNotificationSubscription);
        }
        // notification_entity check: key positions 1 and 2 on id and type match PRIMARY KEY(id,
        // type); only icon_url is nullable.
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("related_entities", new TableInfo.Column("related_entities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntity = new TableInfo("notification_entity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final TableInfo _existingNotificationEntity = TableInfo.read(_db, "notification_entity");
        if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_entity(se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationEntity + "\n"
                  + " Found:\n" + _existingNotificationEntity);
        }
        // default_notification_category check: a single TEXT column that is both NOT NULL and the
        // whole key.
        final HashMap<String, TableInfo.Column> _columnsDefaultNotificationCategory = new HashMap<String, TableInfo.Column>(1);
        _columnsDefaultNotificationCategory.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultNotificationCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultNotificationCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultNotificationCategory = new TableInfo("default_notification_category", _columnsDefaultNotificationCategory, _foreignKeysDefaultNotificationCategory, _indicesDefaultNotificationCategory);
        final TableInfo _existingDefaultNotificationCategory = TableInfo.read(_db, "default_notification_category");
        if (!_infoDefaultNotificationCategory.equals(_existingDefaultNotificationCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "default_notification_category(se.velrivik.livescore.multiball.persistence.core.database.entities.DefaultNotificationCategory).\n"
                  + " Expected:\n" + _infoDefaultNotificationCategory + "\n"
                  + " Found:\n" + _existingDefaultNotificationCategory);
        }
        // media check: nine columns, with thumbnail_url the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(9);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("match_id", new TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("official", new TableInfo.Column("official", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("has_been_viewed", new TableInfo.Column("has_been_viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (!_infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(se.velrivik.livescore.multiball.persistence.core.database.entities.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // theme check with 33 columns. The map of 33 gets 64 slots and a resize threshold of 48,
        // so all puts fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(33);
        // id is checked as NOT NULL with key position 0, meaning it is a plain column here,
        // consistent with the CREATE statement keying on identifier.
        _columnsTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // identifier holds key position 1, making it the sole primary key column of theme.
        _columnsTheme.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("primaryColor", new TableInfo.Column("primaryColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("primaryDarkColor", new TableInfo.Column("primaryDarkColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("primaryLightColor", new TableInfo.Column("primaryLightColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("primaryExtraLightColor", new TableInfo.Column("primaryExtraLightColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentColor", new TableInfo.Column("accentColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentDarkColor", new TableInfo.Column("accentDarkColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentLightColor", new TableInfo.Column("accentLightColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentExtraLightColor", new TableInfo.Column("accentExtraLightColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("secondaryTextColor", new TableInfo.Column("secondaryTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("disabledTextColor", new TableInfo.Column("disabledTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("dividerTextColor", new TableInfo.Column("dividerTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentTextColor", new TableInfo.Column("accentTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentSecondaryTextColor", new TableInfo.Column("accentSecondaryTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentDisabledTextColor", new TableInfo.Column("accentDisabledTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("accentDividerTextColor", new TableInfo.Column("accentDividerTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("cellTextColor", new TableInfo.Column("cellTextColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("cellSecondaryTextColor", new TableInfo.Column("cellSecondaryTextColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("cellDisabledTextColor", new TableInfo.Column("cellDisabledTextColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("matchListTextColor", new TableInfo.Column("matchListTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("matchListSecondaryTextColor", new TableInfo.Column("matchListSecondaryTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("matchListDisabledTextColor", new TableInfo.Column("matchListDisabledTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("matchListDividerTextColor", new TableInfo.Column("matchListDividerTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("matchListFavouriteHeaderBg", new TableInfo.Column("matchListFavouriteHeaderBg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("useTextColorForIcons", new TableInfo.Column("useTextColorForIcons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("backgroundImagePath", new TableInfo.Column("backgroundImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("splashScreenImagePath", new TableInfo.Column("splashScreenImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("mainBackgroundColor", new TableInfo.Column("mainBackgroundColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("cellBackgroundColor", new TableInfo.Column("cellBackgroundColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("sectionHeaderBackgroundColor", new TableInfo.Column("sectionHeaderBackgroundColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("sectionHeaderDividerColor", new TableInfo.Column("sectionHeaderDividerColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(_db, "theme");
        if (!_infoTheme.equals(_existingTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "theme(se.velrivik.livescore.multiball.persistence.core.database.entities.Theme).\n"
                  + " Expected:\n" + _infoTheme + "\n"
                  + " Found:\n" + _existingTheme);
        }
        // theme_description check: 12 columns keyed on identifier; isStatus, isCommercial,
        // screenshotUrls and isPremium are the required ones besides the key.
        final HashMap<String, TableInfo.Column> _columnsThemeDescription = new HashMap<String, TableInfo.Column>(12);
        _columnsThemeDescription.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("isStatus", new TableInfo.Column("isStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("isCommercial", new TableInfo.Column("isCommercial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("bundleUrl", new TableInfo.Column("bundleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("screenshotUrls", new TableInfo.Column("screenshotUrls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("advertUrl", new TableInfo.Column("advertUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("requiredAppVersion", new TableInfo.Column("requiredAppVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeDescription.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeDescription = new TableInfo("theme_description", _columnsThemeDescription, _foreignKeysThemeDescription, _indicesThemeDescription);
        final TableInfo _existingThemeDescription = TableInfo.read(_db, "theme_description");
        if (!_infoThemeDescription.equals(_existingThemeDescription)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_description(se.velrivik.livescore.multiball.persistence.core.database.entities.ThemeDescription).\n"
                  + " Expected:\n" + _infoThemeDescription + "\n"
                  + " Found:\n" + _existingThemeDescription);
        }
        // TeamWidget check with 210 columns. A map built for 210 gets 256 slots and a resize
        // threshold of 192, so it resizes once to 512 slots while being filled; the count is only
        // a sizing hint and does not limit the column list.
        final HashMap<String, TableInfo.Column> _columnsTeamWidget = new HashMap<String, TableInfo.Column>(210);
        _columnsTeamWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("nextUpdateTimeInMs", new TableInfo.Column("nextUpdateTimeInMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // teamId is the only required column after the key and nextUpdateTimeInMs; the team_ group
        // that follows is nullable column by column, including team_id and team_isNational.
        _columnsTeamWidget.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_id", new TableInfo.Column("team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_sex_nullable", new TableInfo.Column("team_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_ageGroup", new TableInfo.Column("team_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_isNational", new TableInfo.Column("team_isNational", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_mainColor", new TableInfo.Column("team_mainColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_id", new TableInfo.Column("team_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_name", new TableInfo.Column("team_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_background_tiny", new TableInfo.Column("team_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_background_thumbnail", new TableInfo.Column("team_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_background_full", new TableInfo.Column("team_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_flag_tiny", new TableInfo.Column("team_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_flag_thumbnail", new TableInfo.Column("team_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_region_flag_full", new TableInfo.Column("team_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_badgeImage_tiny", new TableInfo.Column("team_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_badgeImage_thumbnail", new TableInfo.Column("team_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_badgeImage_full", new TableInfo.Column("team_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_backgroundImage_tiny", new TableInfo.Column("team_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_backgroundImage_thumbnail", new TableInfo.Column("team_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_backgroundImage_full", new TableInfo.Column("team_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("team_analytics_followersCount", new TableInfo.Column("team_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Start of the 93 matchPrevious_ columns, in the same order as the TeamWidgetMatch
        // columns. Every one of them is checked as nullable, so a row whose previous-match group
        // is entirely NULL still validates.
        _columnsTeamWidget.put("matchPrevious_id", new TableInfo.Column("matchPrevious_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_attendance", new TableInfo.Column("matchPrevious_attendance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_eliminatedSide", new TableInfo.Column("matchPrevious_eliminatedSide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_hasLiveScores", new TableInfo.Column("matchPrevious_hasLiveScores", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_hasVideos", new TableInfo.Column("matchPrevious_hasVideos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_kickoffAtInMs", new TableInfo.Column("matchPrevious_kickoffAtInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_round", new TableInfo.Column("matchPrevious_round", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_series", new TableInfo.Column("matchPrevious_series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_stages", new TableInfo.Column("matchPrevious_stages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_status", new TableInfo.Column("matchPrevious_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_statusDetail", new TableInfo.Column("matchPrevious_statusDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_disabledFeatures", new TableInfo.Column("matchPrevious_disabledFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_id", new TableInfo.Column("matchPrevious_homeTeam_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_name", new TableInfo.Column("matchPrevious_homeTeam_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_sex_nullable", new TableInfo.Column("matchPrevious_homeTeam_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_ageGroup", new TableInfo.Column("matchPrevious_homeTeam_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_isNational", new TableInfo.Column("matchPrevious_homeTeam_isNational", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_mainColor", new TableInfo.Column("matchPrevious_homeTeam_mainColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_id", new TableInfo.Column("matchPrevious_homeTeam_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_name", new TableInfo.Column("matchPrevious_homeTeam_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_background_tiny", new TableInfo.Column("matchPrevious_homeTeam_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_background_thumbnail", new TableInfo.Column("matchPrevious_homeTeam_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_background_full", new TableInfo.Column("matchPrevious_homeTeam_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_flag_tiny", new TableInfo.Column("matchPrevious_homeTeam_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_flag_thumbnail", new TableInfo.Column("matchPrevious_homeTeam_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_region_flag_full", new TableInfo.Column("matchPrevious_homeTeam_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_badgeImage_tiny", new TableInfo.Column("matchPrevious_homeTeam_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_badgeImage_thumbnail", new TableInfo.Column("matchPrevious_homeTeam_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_badgeImage_full", new TableInfo.Column("matchPrevious_homeTeam_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_backgroundImage_tiny", new TableInfo.Column("matchPrevious_homeTeam_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_backgroundImage_thumbnail", new TableInfo.Column("matchPrevious_homeTeam_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_backgroundImage_full", new TableInfo.Column("matchPrevious_homeTeam_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_homeTeam_analytics_followersCount", new TableInfo.Column("matchPrevious_homeTeam_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_id", new TableInfo.Column("matchPrevious_awayTeam_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_name", new TableInfo.Column("matchPrevious_awayTeam_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_sex_nullable", new TableInfo.Column("matchPrevious_awayTeam_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_ageGroup", new TableInfo.Column("matchPrevious_awayTeam_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_isNational", new TableInfo.Column("matchPrevious_awayTeam_isNational", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_mainColor", new TableInfo.Column("matchPrevious_awayTeam_mainColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_id", new TableInfo.Column("matchPrevious_awayTeam_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_name", new TableInfo.Column("matchPrevious_awayTeam_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_background_tiny", new TableInfo.Column("matchPrevious_awayTeam_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_background_thumbnail", new TableInfo.Column("matchPrevious_awayTeam_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_background_full", new TableInfo.Column("matchPrevious_awayTeam_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_flag_tiny", new TableInfo.Column("matchPrevious_awayTeam_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_flag_thumbnail", new TableInfo.Column("matchPrevious_awayTeam_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_region_flag_full", new TableInfo.Column("matchPrevious_awayTeam_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_badgeImage_tiny", new TableInfo.Column("matchPrevious_awayTeam_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_badgeImage_thumbnail", new TableInfo.Column("matchPrevious_awayTeam_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_badgeImage_full", new TableInfo.Column("matchPrevious_awayTeam_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_backgroundImage_tiny", new TableInfo.Column("matchPrevious_awayTeam_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_backgroundImage_thumbnail", new TableInfo.Column("matchPrevious_awayTeam_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_backgroundImage_full", new TableInfo.Column("matchPrevious_awayTeam_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_awayTeam_analytics_followersCount", new TableInfo.Column("matchPrevious_awayTeam_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_matchTime_length", new TableInfo.Column("matchPrevious_matchTime_length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_matchTime_current", new TableInfo.Column("matchPrevious_matchTime_current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_matchTime_added", new TableInfo.Column("matchPrevious_matchTime_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_redCards_home", new TableInfo.Column("matchPrevious_redCards_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_redCards_away", new TableInfo.Column("matchPrevious_redCards_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_aggregate_home", new TableInfo.Column("matchPrevious_score_aggregate_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_aggregate_away", new TableInfo.Column("matchPrevious_score_aggregate_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_current_home", new TableInfo.Column("matchPrevious_score_current_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_current_away", new TableInfo.Column("matchPrevious_score_current_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_extraTime_home", new TableInfo.Column("matchPrevious_score_extraTime_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_extraTime_away", new TableInfo.Column("matchPrevious_score_extraTime_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_firstHalf_home", new TableInfo.Column("matchPrevious_score_firstHalf_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_firstHalf_away", new TableInfo.Column("matchPrevious_score_firstHalf_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_secondHalf_home", new TableInfo.Column("matchPrevious_score_secondHalf_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_secondHalf_away", new TableInfo.Column("matchPrevious_score_secondHalf_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_penaltyShootout_home", new TableInfo.Column("matchPrevious_score_penaltyShootout_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_score_penaltyShootout_away", new TableInfo.Column("matchPrevious_score_penaltyShootout_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_id", new TableInfo.Column("matchPrevious_tournament_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_name", new TableInfo.Column("matchPrevious_tournament_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_priority", new TableInfo.Column("matchPrevious_tournament_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_localPriority", new TableInfo.Column("matchPrevious_tournament_localPriority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_sex_nullable", new TableInfo.Column("matchPrevious_tournament_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_ageGroup", new TableInfo.Column("matchPrevious_tournament_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_badge_tiny", new TableInfo.Column("matchPrevious_tournament_badge_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_badge_thumbnail", new TableInfo.Column("matchPrevious_tournament_badge_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_badge_full", new TableInfo.Column("matchPrevious_tournament_badge_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_id", new TableInfo.Column("matchPrevious_tournament_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_name", new TableInfo.Column("matchPrevious_tournament_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_background_tiny", new TableInfo.Column("matchPrevious_tournament_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_background_thumbnail", new TableInfo.Column("matchPrevious_tournament_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_background_full", new TableInfo.Column("matchPrevious_tournament_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_flag_tiny", new TableInfo.Column("matchPrevious_tournament_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_flag_thumbnail", new TableInfo.Column("matchPrevious_tournament_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_region_flag_full", new TableInfo.Column("matchPrevious_tournament_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_currentSeason_id", new TableInfo.Column("matchPrevious_tournament_currentSeason_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_currentSeason_name", new TableInfo.Column("matchPrevious_tournament_currentSeason_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_currentSeason_starts_on", new TableInfo.Column("matchPrevious_tournament_currentSeason_starts_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_currentSeason_ends_on", new TableInfo.Column("matchPrevious_tournament_currentSeason_ends_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchPrevious_tournament_analytics_followersCount", new TableInfo.Column("matchPrevious_tournament_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Start of the 93 matchUpcoming_ columns, laid out exactly like the matchPrevious_ group
        // and also nullable throughout.
        _columnsTeamWidget.put("matchUpcoming_id", new TableInfo.Column("matchUpcoming_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_attendance", new TableInfo.Column("matchUpcoming_attendance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_eliminatedSide", new TableInfo.Column("matchUpcoming_eliminatedSide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_hasLiveScores", new TableInfo.Column("matchUpcoming_hasLiveScores", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_hasVideos", new TableInfo.Column("matchUpcoming_hasVideos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_kickoffAtInMs", new TableInfo.Column("matchUpcoming_kickoffAtInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_round", new TableInfo.Column("matchUpcoming_round", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_series", new TableInfo.Column("matchUpcoming_series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_stages", new TableInfo.Column("matchUpcoming_stages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_status", new TableInfo.Column("matchUpcoming_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_statusDetail", new TableInfo.Column("matchUpcoming_statusDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_disabledFeatures", new TableInfo.Column("matchUpcoming_disabledFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_id", new TableInfo.Column("matchUpcoming_homeTeam_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_name", new TableInfo.Column("matchUpcoming_homeTeam_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_sex_nullable", new TableInfo.Column("matchUpcoming_homeTeam_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_ageGroup", new TableInfo.Column("matchUpcoming_homeTeam_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_isNational", new TableInfo.Column("matchUpcoming_homeTeam_isNational", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_mainColor", new TableInfo.Column("matchUpcoming_homeTeam_mainColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_id", new TableInfo.Column("matchUpcoming_homeTeam_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_name", new TableInfo.Column("matchUpcoming_homeTeam_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_background_tiny", new TableInfo.Column("matchUpcoming_homeTeam_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_background_thumbnail", new TableInfo.Column("matchUpcoming_homeTeam_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_background_full", new TableInfo.Column("matchUpcoming_homeTeam_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_flag_tiny", new TableInfo.Column("matchUpcoming_homeTeam_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_flag_thumbnail", new TableInfo.Column("matchUpcoming_homeTeam_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_region_flag_full", new TableInfo.Column("matchUpcoming_homeTeam_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_badgeImage_tiny", new TableInfo.Column("matchUpcoming_homeTeam_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_badgeImage_thumbnail", new TableInfo.Column("matchUpcoming_homeTeam_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_badgeImage_full", new TableInfo.Column("matchUpcoming_homeTeam_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_backgroundImage_tiny", new TableInfo.Column("matchUpcoming_homeTeam_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_backgroundImage_thumbnail", new TableInfo.Column("matchUpcoming_homeTeam_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_backgroundImage_full", new TableInfo.Column("matchUpcoming_homeTeam_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_homeTeam_analytics_followersCount", new TableInfo.Column("matchUpcoming_homeTeam_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_id", new TableInfo.Column("matchUpcoming_awayTeam_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_name", new TableInfo.Column("matchUpcoming_awayTeam_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_sex_nullable", new TableInfo.Column("matchUpcoming_awayTeam_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_ageGroup", new TableInfo.Column("matchUpcoming_awayTeam_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_isNational", new TableInfo.Column("matchUpcoming_awayTeam_isNational", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_mainColor", new TableInfo.Column("matchUpcoming_awayTeam_mainColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_id", new TableInfo.Column("matchUpcoming_awayTeam_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_name", new TableInfo.Column("matchUpcoming_awayTeam_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_background_tiny", new TableInfo.Column("matchUpcoming_awayTeam_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_background_thumbnail", new TableInfo.Column("matchUpcoming_awayTeam_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_background_full", new TableInfo.Column("matchUpcoming_awayTeam_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_flag_tiny", new TableInfo.Column("matchUpcoming_awayTeam_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_flag_thumbnail", new TableInfo.Column("matchUpcoming_awayTeam_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_region_flag_full", new TableInfo.Column("matchUpcoming_awayTeam_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_badgeImage_tiny", new TableInfo.Column("matchUpcoming_awayTeam_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_badgeImage_thumbnail", new TableInfo.Column("matchUpcoming_awayTeam_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_badgeImage_full", new TableInfo.Column("matchUpcoming_awayTeam_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_backgroundImage_tiny", new TableInfo.Column("matchUpcoming_awayTeam_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_backgroundImage_thumbnail", new TableInfo.Column("matchUpcoming_awayTeam_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_backgroundImage_full", new TableInfo.Column("matchUpcoming_awayTeam_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_awayTeam_analytics_followersCount", new TableInfo.Column("matchUpcoming_awayTeam_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_matchTime_length", new TableInfo.Column("matchUpcoming_matchTime_length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_matchTime_current", new TableInfo.Column("matchUpcoming_matchTime_current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_matchTime_added", new TableInfo.Column("matchUpcoming_matchTime_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_redCards_home", new TableInfo.Column("matchUpcoming_redCards_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_redCards_away", new TableInfo.Column("matchUpcoming_redCards_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_aggregate_home", new TableInfo.Column("matchUpcoming_score_aggregate_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_aggregate_away", new TableInfo.Column("matchUpcoming_score_aggregate_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_current_home", new TableInfo.Column("matchUpcoming_score_current_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_current_away", new TableInfo.Column("matchUpcoming_score_current_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_extraTime_home", new TableInfo.Column("matchUpcoming_score_extraTime_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_extraTime_away", new TableInfo.Column("matchUpcoming_score_extraTime_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_firstHalf_home", new TableInfo.Column("matchUpcoming_score_firstHalf_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_firstHalf_away", new TableInfo.Column("matchUpcoming_score_firstHalf_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_secondHalf_home", new TableInfo.Column("matchUpcoming_score_secondHalf_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_secondHalf_away", new TableInfo.Column("matchUpcoming_score_secondHalf_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_penaltyShootout_home", new TableInfo.Column("matchUpcoming_score_penaltyShootout_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_score_penaltyShootout_away", new TableInfo.Column("matchUpcoming_score_penaltyShootout_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_id", new TableInfo.Column("matchUpcoming_tournament_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_name", new TableInfo.Column("matchUpcoming_tournament_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_priority", new TableInfo.Column("matchUpcoming_tournament_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_localPriority", new TableInfo.Column("matchUpcoming_tournament_localPriority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_sex_nullable", new TableInfo.Column("matchUpcoming_tournament_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_ageGroup", new TableInfo.Column("matchUpcoming_tournament_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_badge_tiny", new TableInfo.Column("matchUpcoming_tournament_badge_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_badge_thumbnail", new TableInfo.Column("matchUpcoming_tournament_badge_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_badge_full", new TableInfo.Column("matchUpcoming_tournament_badge_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_id", new TableInfo.Column("matchUpcoming_tournament_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_name", new TableInfo.Column("matchUpcoming_tournament_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_background_tiny", new TableInfo.Column("matchUpcoming_tournament_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_background_thumbnail", new TableInfo.Column("matchUpcoming_tournament_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_background_full", new TableInfo.Column("matchUpcoming_tournament_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_flag_tiny", new TableInfo.Column("matchUpcoming_tournament_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_flag_thumbnail", new TableInfo.Column("matchUpcoming_tournament_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_region_flag_full", new TableInfo.Column("matchUpcoming_tournament_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_currentSeason_id", new TableInfo.Column("matchUpcoming_tournament_currentSeason_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_currentSeason_name", new TableInfo.Column("matchUpcoming_tournament_currentSeason_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_currentSeason_starts_on", new TableInfo.Column("matchUpcoming_tournament_currentSeason_starts_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_currentSeason_ends_on", new TableInfo.Column("matchUpcoming_tournament_currentSeason_ends_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidget.put("matchUpcoming_tournament_analytics_followersCount", new TableInfo.Column("matchUpcoming_tournament_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamWidget = new TableInfo("TeamWidget", _columnsTeamWidget, _foreignKeysTeamWidget, _indicesTeamWidget);
        final TableInfo _existingTeamWidget = TableInfo.read(_db, "TeamWidget");
        // On mismatch the message includes both 210-column layouts, which makes it long; the
        // difference has to be found by comparing the Expected and Found parts.
        if (!_infoTeamWidget.equals(_existingTeamWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "TeamWidget(se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget).\n"
                  + " Expected:\n" + _infoTeamWidget + "\n"
                  + " Found:\n" + _existingTeamWidget);
        }
        // TeamWidgetMatch check: 93 columns, so the map gets 128 slots and a resize threshold of
        // 96 and fills without resizing.
        final HashMap<String, TableInfo.Column> _columnsTeamWidgetMatch = new HashMap<String, TableInfo.Column>(93);
        _columnsTeamWidgetMatch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("attendance", new TableInfo.Column("attendance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // eliminatedSide is NOT NULL here, while its counterparts matchPrevious_eliminatedSide and
        // matchUpcoming_eliminatedSide in TeamWidget are nullable; the two layouts must be kept
        // apart when editing either.
        _columnsTeamWidgetMatch.put("eliminatedSide", new TableInfo.Column("eliminatedSide", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("hasLiveScores", new TableInfo.Column("hasLiveScores", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("hasVideos", new TableInfo.Column("hasVideos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("kickoffAtInMs", new TableInfo.Column("kickoffAtInMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("round", new TableInfo.Column("round", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("stages", new TableInfo.Column("stages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("statusDetail", new TableInfo.Column("statusDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("disabledFeatures", new TableInfo.Column("disabledFeatures", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_id", new TableInfo.Column("homeTeam_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_name", new TableInfo.Column("homeTeam_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_sex_nullable", new TableInfo.Column("homeTeam_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_ageGroup", new TableInfo.Column("homeTeam_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_isNational", new TableInfo.Column("homeTeam_isNational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_mainColor", new TableInfo.Column("homeTeam_mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_id", new TableInfo.Column("homeTeam_region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_name", new TableInfo.Column("homeTeam_region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_background_tiny", new TableInfo.Column("homeTeam_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_background_thumbnail", new TableInfo.Column("homeTeam_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_background_full", new TableInfo.Column("homeTeam_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_flag_tiny", new TableInfo.Column("homeTeam_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_flag_thumbnail", new TableInfo.Column("homeTeam_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_region_flag_full", new TableInfo.Column("homeTeam_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_badgeImage_tiny", new TableInfo.Column("homeTeam_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_badgeImage_thumbnail", new TableInfo.Column("homeTeam_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_badgeImage_full", new TableInfo.Column("homeTeam_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_backgroundImage_tiny", new TableInfo.Column("homeTeam_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_backgroundImage_thumbnail", new TableInfo.Column("homeTeam_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_backgroundImage_full", new TableInfo.Column("homeTeam_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("homeTeam_analytics_followersCount", new TableInfo.Column("homeTeam_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_id", new TableInfo.Column("awayTeam_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_name", new TableInfo.Column("awayTeam_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_sex_nullable", new TableInfo.Column("awayTeam_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_ageGroup", new TableInfo.Column("awayTeam_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_isNational", new TableInfo.Column("awayTeam_isNational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_mainColor", new TableInfo.Column("awayTeam_mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_id", new TableInfo.Column("awayTeam_region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_name", new TableInfo.Column("awayTeam_region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_background_tiny", new TableInfo.Column("awayTeam_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_background_thumbnail", new TableInfo.Column("awayTeam_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_background_full", new TableInfo.Column("awayTeam_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_flag_tiny", new TableInfo.Column("awayTeam_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_flag_thumbnail", new TableInfo.Column("awayTeam_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_region_flag_full", new TableInfo.Column("awayTeam_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_badgeImage_tiny", new TableInfo.Column("awayTeam_badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_badgeImage_thumbnail", new TableInfo.Column("awayTeam_badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_badgeImage_full", new TableInfo.Column("awayTeam_badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_backgroundImage_tiny", new TableInfo.Column("awayTeam_backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_backgroundImage_thumbnail", new TableInfo.Column("awayTeam_backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_backgroundImage_full", new TableInfo.Column("awayTeam_backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("awayTeam_analytics_followersCount", new TableInfo.Column("awayTeam_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // matchTime_length is required while matchTime_current and matchTime_added may be NULL.
        _columnsTeamWidgetMatch.put("matchTime_length", new TableInfo.Column("matchTime_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("matchTime_current", new TableInfo.Column("matchTime_current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("matchTime_added", new TableInfo.Column("matchTime_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("redCards_home", new TableInfo.Column("redCards_home", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("redCards_away", new TableInfo.Column("redCards_away", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_aggregate_home", new TableInfo.Column("score_aggregate_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_aggregate_away", new TableInfo.Column("score_aggregate_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_current_home", new TableInfo.Column("score_current_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_current_away", new TableInfo.Column("score_current_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_extraTime_home", new TableInfo.Column("score_extraTime_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_extraTime_away", new TableInfo.Column("score_extraTime_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_firstHalf_home", new TableInfo.Column("score_firstHalf_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_firstHalf_away", new TableInfo.Column("score_firstHalf_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_secondHalf_home", new TableInfo.Column("score_secondHalf_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_secondHalf_away", new TableInfo.Column("score_secondHalf_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_penaltyShootout_home", new TableInfo.Column("score_penaltyShootout_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("score_penaltyShootout_away", new TableInfo.Column("score_penaltyShootout_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_id", new TableInfo.Column("tournament_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_priority", new TableInfo.Column("tournament_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_localPriority", new TableInfo.Column("tournament_localPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_sex_nullable", new TableInfo.Column("tournament_sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_ageGroup", new TableInfo.Column("tournament_ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_badge_tiny", new TableInfo.Column("tournament_badge_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_badge_thumbnail", new TableInfo.Column("tournament_badge_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_badge_full", new TableInfo.Column("tournament_badge_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_id", new TableInfo.Column("tournament_region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_name", new TableInfo.Column("tournament_region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_background_tiny", new TableInfo.Column("tournament_region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_background_thumbnail", new TableInfo.Column("tournament_region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_background_full", new TableInfo.Column("tournament_region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_flag_tiny", new TableInfo.Column("tournament_region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_flag_thumbnail", new TableInfo.Column("tournament_region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_region_flag_full", new TableInfo.Column("tournament_region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_currentSeason_id", new TableInfo.Column("tournament_currentSeason_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_currentSeason_name", new TableInfo.Column("tournament_currentSeason_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_currentSeason_starts_on", new TableInfo.Column("tournament_currentSeason_starts_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_currentSeason_ends_on", new TableInfo.Column("tournament_currentSeason_ends_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetMatch.put("tournament_analytics_followersCount", new TableInfo.Column("tournament_analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamWidgetMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamWidgetMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamWidgetMatch = new TableInfo("TeamWidgetMatch", _columnsTeamWidgetMatch, _foreignKeysTeamWidgetMatch, _indicesTeamWidgetMatch);
        final TableInfo _existingTeamWidgetMatch = TableInfo.read(_db, "TeamWidgetMatch");
        if (!_infoTeamWidgetMatch.equals(_existingTeamWidgetMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "TeamWidgetMatch(se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetMatch).\n"
                  + " Expected:\n" + _infoTeamWidgetMatch + "\n"
                  + " Found:\n" + _existingTeamWidgetMatch);
        }
        // TeamWidgetTeam check: 21 columns in the camelCase team layout with the required fields
        // set NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTeamWidgetTeam = new HashMap<String, TableInfo.Column>(21);
        _columnsTeamWidgetTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("sex_nullable", new TableInfo.Column("sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("ageGroup", new TableInfo.Column("ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("isNational", new TableInfo.Column("isNational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("mainColor", new TableInfo.Column("mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_background_tiny", new TableInfo.Column("region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_background_thumbnail", new TableInfo.Column("region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_background_full", new TableInfo.Column("region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_flag_tiny", new TableInfo.Column("region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_flag_thumbnail", new TableInfo.Column("region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("region_flag_full", new TableInfo.Column("region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("badgeImage_tiny", new TableInfo.Column("badgeImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("badgeImage_thumbnail", new TableInfo.Column("badgeImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("badgeImage_full", new TableInfo.Column("badgeImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("backgroundImage_tiny", new TableInfo.Column("backgroundImage_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("backgroundImage_thumbnail", new TableInfo.Column("backgroundImage_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("backgroundImage_full", new TableInfo.Column("backgroundImage_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTeam.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamWidgetTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamWidgetTeam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamWidgetTeam = new TableInfo("TeamWidgetTeam", _columnsTeamWidgetTeam, _foreignKeysTeamWidgetTeam, _indicesTeamWidgetTeam);
        final TableInfo _existingTeamWidgetTeam = TableInfo.read(_db, "TeamWidgetTeam");
        if (!_infoTeamWidgetTeam.equals(_existingTeamWidgetTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "TeamWidgetTeam(se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetTeam).\n"
                  + " Expected:\n" + _infoTeamWidgetTeam + "\n"
                  + " Found:\n" + _existingTeamWidgetTeam);
        }
        // TeamWidgetTournament check: 22 columns; priority, localPriority, region_id and
        // region_name are required besides id and name.
        final HashMap<String, TableInfo.Column> _columnsTeamWidgetTournament = new HashMap<String, TableInfo.Column>(22);
        _columnsTeamWidgetTournament.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("localPriority", new TableInfo.Column("localPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("sex_nullable", new TableInfo.Column("sex_nullable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("ageGroup", new TableInfo.Column("ageGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("badge_tiny", new TableInfo.Column("badge_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("badge_thumbnail", new TableInfo.Column("badge_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("badge_full", new TableInfo.Column("badge_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_background_tiny", new TableInfo.Column("region_background_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_background_thumbnail", new TableInfo.Column("region_background_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_background_full", new TableInfo.Column("region_background_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_flag_tiny", new TableInfo.Column("region_flag_tiny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_flag_thumbnail", new TableInfo.Column("region_flag_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("region_flag_full", new TableInfo.Column("region_flag_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("currentSeason_id", new TableInfo.Column("currentSeason_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("currentSeason_name", new TableInfo.Column("currentSeason_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("currentSeason_starts_on", new TableInfo.Column("currentSeason_starts_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("currentSeason_ends_on", new TableInfo.Column("currentSeason_ends_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamWidgetTournament.put("analytics_followersCount", new TableInfo.Column("analytics_followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamWidgetTournament = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamWidgetTournament = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamWidgetTournament = new TableInfo("TeamWidgetTournament", _columnsTeamWidgetTournament, _foreignKeysTeamWidgetTournament, _indicesTeamWidgetTournament);
        final TableInfo _existingTeamWidgetTournament = TableInfo.read(_db, "TeamWidgetTournament");
        if (!_infoTeamWidgetTournament.equals(_existingTeamWidgetTournament)) {
          return new RoomOpenHelper.ValidationResult(false, "TeamWidgetTournament(se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetTournament).\n"
                  + " Expected:\n" + _infoTeamWidgetTournament + "\n"
                  + " Found:\n" + _existingTeamWidgetTournament);
        }
        // Reached only when all seventeen comparisons matched; a true result with no message lets
        // the helper finish opening the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work runs after a migration; onPreMigrate is the only migration hook in this delegate
      // that does anything.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d0ebaf9e52cd0cd727f2ba166cde14a8", "3a8fc3c896db5a38a3d179ca8293cd0b");
    // The helper configuration carries the caller's context, the database name from the builder,
    // and the RoomOpenHelper callback, so every lifecycle event on the file is routed through the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the actual SQLite driver is chosen
    // outside this class; this method only supplies the callback and file name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that watches table writes and notifies observers. Only tables named here
  // are tracked, so a new entity table must also be added to this list or observers of it receive
  // no change events.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table maps to a shadow table and no view depends on tables, so
    // tracking works on the listed table names alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all seventeen entity tables, the same set that createAllTables creates and
    // clearAllTables empties; room_master_table is not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "followed_team","home_team","followed_tournament","followed_match","followed_player__player","followed_player__team","followed_player__player_team_cross_ref","notification_subscription","notification_entity","default_notification_category","media","theme","theme_description","TeamWidget","TeamWidgetMatch","TeamWidgetTeam","TeamWidgetTournament");
  }

  // Deletes every row from all seventeen tables but keeps the tables themselves. All deletes run
  // in one transaction, so either every table is emptied or, if one delete throws, all are rolled
  // back. The finally block then checkpoints the log and, when no outer transaction is still open,
  // compacts the file, and these steps run even after a failure.
  @Override
  public void clearAllTables() {
    // Base-class guard that rejects this call on the main thread unless the database was built to
    // allow main-thread queries; clearing all tables and vacuuming can take a long time.
    super.assertNotMainThread();
    // Getting the writable database also opens the file if it is not open yet, which can trigger
    // create or migration work through the delegate before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins a transaction through the base class rather than on the raw connection, so the base
      // class's transaction bookkeeping and invalidation hooks see it.
      super.beginTransaction();
      // Postpones foreign-key checks until commit for this transaction only; SQLite clears the
      // setting at commit or rollback. The deletes can then run in any order even though the link
      // table references the player and team tables.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `followed_team`");
      _db.execSQL("DELETE FROM `home_team`");
      _db.execSQL("DELETE FROM `followed_tournament`");
      _db.execSQL("DELETE FROM `followed_match`");
      // The link table is emptied before its two parent tables, so even without deferral no
      // remaining link row would point at a deleted parent.
      _db.execSQL("DELETE FROM `followed_player__player_team_cross_ref`");
      _db.execSQL("DELETE FROM `followed_player__player`");
      _db.execSQL("DELETE FROM `followed_player__team`");
      _db.execSQL("DELETE FROM `notification_subscription`");
      _db.execSQL("DELETE FROM `notification_entity`");
      _db.execSQL("DELETE FROM `default_notification_category`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `theme`");
      _db.execSQL("DELETE FROM `theme_description`");
      _db.execSQL("DELETE FROM `TeamWidget`");
      _db.execSQL("DELETE FROM `TeamWidgetMatch`");
      _db.execSQL("DELETE FROM `TeamWidgetTeam`");
      _db.execSQL("DELETE FROM `TeamWidgetTournament`");
      // Reached only if every delete succeeded; if any delete throws, this is skipped and
      // endTransaction rolls the whole set back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, committing on success and rolling back otherwise; it
      // must run before the checkpoint and vacuum below.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file. The returned cursor
      // is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller was already in a transaction,
      // the end call above only closed the inner level, so the compaction is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns one shared tournament DAO per database object, built on first use with this database
  // passed to its constructor.
  @Override
  public TournamentDao tournamentDao() {
    // Fast path: once the field is set it never becomes null again in this class, so later calls
    // return it after one volatile read without taking the lock.
    if (_tournamentDao != null) {
      return _tournamentDao;
    } else {
      // Slow path when the field looked empty. All DAO getters lock this same object, so creating
      // one DAO briefly blocks other getters still on their slow path.
      synchronized(this) {
        // The second check handles a race: if two threads both see null, the first builds and
        // stores the DAO under the lock, and the second finds it set here and returns that same
        // instance, so only one TournamentDao_Impl is ever created.
        if(_tournamentDao == null) {
          _tournamentDao = new TournamentDao_Impl(this);
        }
        return _tournamentDao;
      }
    }
  }

  // Same check, lock, recheck pattern as tournamentDao(), backed by _followedPlayerDao; the
  // instance is created once and returned on every later call.
  @Override
  public FollowedPlayerDao followedPlayerDao() {
    if (_followedPlayerDao != null) {
      return _followedPlayerDao;
    } else {
      synchronized(this) {
        if(_followedPlayerDao == null) {
          _followedPlayerDao = new FollowedPlayerDao_Impl(this);
        }
        return _followedPlayerDao;
      }
    }
  }

  // Lazily creates the followed-team DAO; if its constructor throws, the field stays null and the
  // next call tries again.
  @Override
  public FollowedTeamDao followedTeamDao() {
    if (_followedTeamDao != null) {
      return _followedTeamDao;
    } else {
      synchronized(this) {
        if(_followedTeamDao == null) {
          _followedTeamDao = new FollowedTeamDao_Impl(this);
        }
        return _followedTeamDao;
      }
    }
  }

  // Returns the same HomeTeamDao_Impl for the life of this database object, so callers may keep
  // the reference instead of calling again.
  @Override
  public HomeTeamDao homeTeamDao() {
    if (_homeTeamDao != null) {
      return _homeTeamDao;
    } else {
      synchronized(this) {
        if(_homeTeamDao == null) {
          _homeTeamDao = new HomeTeamDao_Impl(this);
        }
        return _homeTeamDao;
      }
    }
  }

  // Lazily creates the match DAO under the shared lock; once set, calls return without locking.
  @Override
  public MatchDao matchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }

  // Lazily creates the notification-subscription DAO, following the same order of outer check,
  // lock and inner check.
  @Override
  public NotificationSubscriptionDao notificationSubscriptionDao() {
    if (_notificationSubscriptionDao != null) {
      return _notificationSubscriptionDao;
    } else {
      synchronized(this) {
        if(_notificationSubscriptionDao == null) {
          _notificationSubscriptionDao = new NotificationSubscriptionDao_Impl(this);
        }
        return _notificationSubscriptionDao;
      }
    }
  }

  // Lazily creates the notification-entity DAO; concurrent first calls still end up with one
  // shared instance.
  @Override
  public NotificationEntityDao notificationEntityDao() {
    if (_notificationEntityDao != null) {
      return _notificationEntityDao;
    } else {
      synchronized(this) {
        if(_notificationEntityDao == null) {
          _notificationEntityDao = new NotificationEntityDao_Impl(this);
        }
        return _notificationEntityDao;
      }
    }
  }

  // Lazily creates the default-notification-category DAO and caches it in its volatile field.
  @Override
  public DefaultNotificationCategoryDao defaultNotificationCategoryDao() {
    if (_defaultNotificationCategoryDao != null) {
      return _defaultNotificationCategoryDao;
    } else {
      synchronized(this) {
        if(_defaultNotificationCategoryDao == null) {
          _defaultNotificationCategoryDao = new DefaultNotificationCategoryDao_Impl(this);
        }
        return _defaultNotificationCategoryDao;
      }
    }
  }

  // Lazily creates the media DAO; after the first call this getter costs one volatile read.
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  // Lazily creates the theme DAO with this database as its constructor argument.
  @Override
  public ThemeDao themeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }

  // Lazily creates the team-widget DAO; it is the last of the eleven DAO getters, all sharing this
  // object's monitor.
  @Override
  public TeamWidgetDao teamWidgetDao() {
    if (_teamWidgetDao != null) {
      return _teamWidgetDao;
    } else {
      synchronized(this) {
        if(_teamWidgetDao == null) {
          _teamWidgetDao = new TeamWidgetDao_Impl(this);
        }
        return _teamWidgetDao;
      }
    }
  }

  // Returns, for each of the eleven DAO interfaces, the converter classes its implementation
  // declares it needs. The base class uses this map to match those classes against the converter
  // instances supplied when the database was built. A new DAO must get an entry here, or its
  // required converters are not checked.
  @Override
@SuppressWarnings("unchecked")
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is built on each call with the default capacity; the eleven entries fit without
    // any particular sizing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from a static method on the implementation class, so the interface is the
    // key while the list is defined by the implementation.
    _typeConvertersMap.put(FollowedTeamDao.class, FollowedTeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeTeamDao.class, HomeTeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TournamentDao.class, TournamentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowedPlayerDao.class, FollowedPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchDao.class, MatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSubscriptionDao.class, NotificationSubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationEntityDao.class, NotificationEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultNotificationCategoryDao.class, DefaultNotificationCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeDao.class, ThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamWidgetDao.class, TeamWidgetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Supplies the automatic migration steps the helper can apply between schema versions. The list
  // is built fresh on each call.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Six migration objects are created in a fixed order; each is a new instance, so no state
    // carries over between calls.
    return Arrays.asList(new AutoMigration1(), new AutoMigration2(), new AutoMigration3(), new AutoMigration4(), new AutoMigration5(), new AutoMigration6());
  }

  // Declares which spec classes must be supplied for the automatic migrations. The set is empty,
  // so the base class requires no spec objects from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }
}
