/*
 * Reads a legacy app's saved state and then deletes it. Three RxJava Singles return ids: pinned
 * match ids, followed team ids paired with home favorite team ids, and tournament ids. Each Single
 * does its read on the disk scheduler the caller passes in. dropMonorailTables deletes a fixed set
 * of tables in one transaction, and removeMonorailSettings deletes a fixed set of preference keys.
 * Nothing here enforces an order, but removeMonorailSettings deletes the home_favorite_teams key
 * that getHomeTeamsIds reads, so the ids must be read before that call.
 */
package se.velrivik.livescore.screens.multiball_migration

import android.content.SharedPreferences
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import se.velrivik.livescore.sql.CategoryDao
import se.velrivik.livescore.sql.CountryDao
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.FollowTeamDao
import se.velrivik.livescore.sql.GoalLiveFeedDao
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.sql.MissedGoalLiveFeedDao
import se.velrivik.livescore.sql.MissedPenaltyLiveFeedDao
import se.velrivik.livescore.sql.PenaltyAwardedLiveFeedDao
import se.velrivik.livescore.sql.PenaltyShotLiveFeedDao
import se.velrivik.livescore.sql.RefereeLiveFeedDao
import se.velrivik.livescore.sql.StoppageTimeFeedDao
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.sql.SubstitutionLiveFeedDao
import se.velrivik.livescore.sql.TeamDao
import se.velrivik.livescore.sql.TournamentDao
import se.velrivik.livescore.sql.UniqueTournamentDao
import logging.Logger

class MonorailMigrationHelper(
    private val settings: SharedPreferences,
    private val dbHelper: DbHelper,
    private val matchDao: MatchDao,
    private val uniqueTournamentDao: UniqueTournamentDao,
    private val followTeamDao: FollowTeamDao
) {
    /**
     * Parses the comma-separated preference, so "12,7" becomes [12, 7], and a missing or empty
     * value gives an empty list. A non-numeric piece, or an empty piece from a trailing comma as
     * in "12,7,", makes toLong throw NumberFormatException.
     */
    private fun getHomeTeamsIds(): List<Long> {
        return settings.getString("home_favorite_teams", null)
            .takeIf { !it.isNullOrEmpty() }
            ?.split(",")
            ?.map { it.toLong() }
            ?: emptyList()
    }

    fun dropMonorailTables() {
        val list = listOf(
                CategoryDao.tableName,
                TeamDao.tableName,
                UniqueTournamentDao.MainTable.tableName,
                UniqueTournamentDao.SelectionTable.tableName,
                SubscriptionDao.tableName,
                MatchDao.MainTable.tableName,
                "media",
                GoalLiveFeedDao.tableName,
                SubstitutionLiveFeedDao.tableName,
                "CardLiveFeed",
                PenaltyShotLiveFeedDao.tableName,
                "match_stats",
                TournamentDao.MainTable.tableName,
                FollowTeamDao.tableName,
                CountryDao.tableName,
                TeamDao.SuitTable.tableName,
                MatchDao.PinnedTable.tableName,
                "matchlivefeed",
                MissedGoalLiveFeedDao.tableName,
                "injurylivefeed",
                PenaltyAwardedLiveFeedDao.tableName,
                StoppageTimeFeedDao.tableName,
                MissedPenaltyLiveFeedDao.tableName,
                RefereeLiveFeedDao.tableName,
                "manager",
                TeamDao.FavouriteTable.tableName,
                "team_news"
            )
		Logger.log( "Tables to remove: $list.")

        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("PRAGMA foreign_keys = OFF;")
            list.forEach {
                // IF EXISTS skips tables that are absent, so a name that never existed on a
                // device, or a repeated call, does not throw.
                db.execSQL("DROP TABLE IF EXISTS $it;")
            }
            db.execSQL("PRAGMA foreign_keys = ON;")
            // The drops are committed only when this is reached. If any execSQL throws, the
            // finally block ends the transaction without the success flag and all the drops roll
            // back.
            db.setTransactionSuccessful()

			Logger.log( "Tables removed successfully.")
        } finally {
            db.endTransaction()
        }
    }

    /**
     * fromCallable defers the DAO query until subscription, and subscribeOn moves it onto
     * diskScheduler instead of the subscribing thread.
     */
    fun getMonorailMatchesIds(diskScheduler: Scheduler): Single<List<Long>> =
        Single
            .fromCallable { matchDao.getPinnedMatchIds() }
            .map { it.toList() }
            .subscribeOn(diskScheduler)

    /**
     * Emits the pair (followed team ids, home favorite team ids) once both reads succeed. An error
     * from either read fails the whole pair.
     */
    fun getMonorailTeamsIds(diskScheduler: Scheduler): Single<Pair<List<Long>, List<Long>>> =
        Singles.zip(
            Single
                .fromCallable { followTeamDao.getFollowedTeamIds() }
                .subscribeOn(diskScheduler)
                .map { it.toList() },
            Single
                .fromCallable { getHomeTeamsIds() }
                .subscribeOn(diskScheduler)
        )

    /**
     * Loads the full tournament records and keeps only each record's id.
     */
    fun getMonorailTournamentsIds(diskScheduler: Scheduler): Single<List<Long>> =
        Single
            .fromCallable { uniqueTournamentDao.getTournaments() }
            .map { it.map { uniqueTournament -> uniqueTournament.id } }
            .subscribeOn(diskScheduler)

    /**
     * commit() writes all the removals as one batch, synchronously on the calling thread. Its
     * boolean result is ignored.
     */
    fun removeMonorailSettings() {
        settings
            .edit()
            .remove("settings.defaultNotificationStatus")
            .remove("settings.defaultNotifications")
            .remove("settings.customizeNotificationStatus")
            .remove("settings.noneNotificationStatus")
            .remove("settings.notifications_one_time_synced")
            .remove("settings.didDeleteMatchTableOnce")
            .remove("home_favorite_teams")
            .remove("home_match_ids")
            .remove("settings.lastActiveMainTab")
            .remove("lastTimeClosedNoConnectionMessage")
            .remove("hasDoneServerFetch")
            .remove("hasPendingSubscriptionUpdate")
            .commit()
    }
}
