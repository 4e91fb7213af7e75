/*
 * Declares builders that take a Context plus screen-specific ids, names and labels and return an
 * Intent for the caller to launch. The two calendar-day members are the exception: they take no
 * Context and return nothing.
 */
package se.velrivik.livescore.core

import android.content.Context
import android.content.Intent
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.domain.TeamContract

interface NavigationIntentFactory {

    fun leagueTable(context: Context, tournamentId: Long): Intent

    fun playoffTree(context: Context, tournamentId: Long, name: String, subName: String): Intent

    /**
     * seasonId is nullable here, as in the tournament, team-fixtures and tournament-fixtures
     * builders, so callers may pass null for the season.
     */
    fun leaderBoard(
        context: Context,
        tournamentId: Long,
        homeName: String,
        seasonId: Int?
    ): Intent

    fun couponScreenIntent(context: Context, id: String, title: String): Intent

    fun settingsIntent(context: Context): Intent

    /**
     * Works together with registerResetCalendarDayListener. What a reset triggers is decided by
     * the implementation and the registered callback.
     */
    fun resetCalendarDay()

    /**
     * The parameter type is nullable, so the contract allows passing null instead of a callback.
     */
    fun registerResetCalendarDayListener(resetCalendarDayListener: (() -> Unit)?)

    fun matchSettingsScreenIntent(context: Context, subParent: String): Intent

    fun calendarSettingsScreenIntent(context: Context, subParent: String): Intent

    fun themeSettingsFromDeeplinkIntent(context: Context, subParent: String): Intent

    fun notificationCenterScreenIntent(context: Context, subParent: String): Intent

    fun entityNotificationsScreenIntent(context: Context, subParent: NotificationScreenIntentData, name: String): Intent

    fun teamScreenIntent(context: Context, team: TeamContract, name: String): Intent

    fun tournamentScreenIntent(context: Context, tournamentId: Long, tournamentName: String, seasonId: Int?, underTeamName: String): Intent

    /**
     * teamId and position may be null. absences and suspensions are non-null lists that can be
     * empty.
     */
    fun playerScreenIntent(context: Context, playerId: Long, playerName: String, teamId: Long?, position: String?, absences: List<Absence>, suspensions: List<Suspension>, subName: String): Intent

    fun subscriptionScreenCloseAdIntent(context: Context): Intent

    /**
     * Callers that omit isNewMatch get false. An overriding implementation cannot declare a
     * different default.
     */
    fun matchInfoIntent(context: Context, subParent: String, data: MatchContract, isNewMatch: Boolean = false): Intent

    fun fixturesFromTeamIntent(context: Context, teamId: Long, teamName: String, seasonId: Int?): Intent

    fun fixturesFromTournamentIntent(context: Context, tournamentId: Long, tournamentName: String, seasonId: Int?): Intent

    fun adScreenIntent(context: Context, adId: String, subParent: String, adType: String, adPosition: String, openFrom: String, adParent: String): Intent

}
