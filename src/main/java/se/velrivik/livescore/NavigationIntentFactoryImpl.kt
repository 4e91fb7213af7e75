/*
 * Maps each navigation request to an Intent by handing it to a static builder on the target
 * screen's activity. On the way it turns domain objects into the bundles those builders take,
 * through toBundle and toMatchBundle. The only state it keeps is a single calendar reset callback.
 * registerResetCalendarDayListener installs that callback and resetCalendarDay fires it, so both
 * calls must reach the same instance for a reset to take effect.
 */
package se.velrivik.livescore

import se.velrivik.livescore.ad_system.coupons.ui.CouponBottomSheetActivity
import android.content.Context
import android.content.Intent
import se.velrivik.livescore.activities.AdActivity
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.activities.settings.SettingsActivity
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity
import se.velrivik.livescore.activities.settings.view.CalendarSettingsActivity
import se.velrivik.livescore.activities.settings.view.MatchSettingsActivity
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsActivity
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationCenterActivity
import se.velrivik.livescore.multiball.screens.notification_settings.toBundle
import se.velrivik.livescore.screens.entity.EntityActivity
import se.velrivik.livescore.screens.fixtures.FixturesActivity
import se.velrivik.livescore.screens.leader_boards.LeaderBoardActivity
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableActivity
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.screens.playoff_trees.PlayoffTreeActivity
import se.velrivik.livescore.subscriptions.SubscriptionActivity
import se.velrivik.livescore.utils.uikit.models.toMatchBundle

/**
 * The app's screens as Intents, each built by the screen's own intent builder with the extras it
 * reads. Teams, tournaments and players open the entity screen. The calendar tab registers the
 * listener that resetCalendarDay calls while it is shown.
 */
class NavigationIntentFactoryImpl : NavigationIntentFactory {

    /**
     * Holds one listener at a time: registering another replaces it, and registering null clears
     * it.
     */
    private var resetCalendarDayListener: (() -> Unit)? = null

    /**
     * The table is opened as a tournament table (TableOf.TOURNAMENT), the only kind this method
     * passes.
     */
    override fun leagueTable(context: Context, tournamentId: Long): Intent =
        LeagueTableActivity.intent(context, tournamentId, TableOf.TOURNAMENT)

    override fun playoffTree(context: Context, tournamentId: Long, name: String, subName: String): Intent =
        PlayoffTreeActivity.intent(context, tournamentId, name, subName)

    /**
     * seasonId may be null and is passed through unchanged.
     */
    override fun leaderBoard(context: Context, tournamentId: Long, homeName: String, seasonId: Int?): Intent =
        LeaderBoardActivity.intent(context, tournamentId, homeName, seasonId)

    // The title is the referral: the screen the coupon is opened from.
    override fun couponScreenIntent(context: Context, id: String, title: String): Intent =
        CouponBottomSheetActivity.intent(context, id, title)

    /**
     * A plain explicit intent with no extras; the other screens here are built through their
     * activity's own builder.
     */
    override fun settingsIntent(context: Context): Intent =
        Intent(context, SettingsActivity::class.java)

    override fun resetCalendarDay() {
        // Has no effect when no listener is registered, for example while the calendar tab is not
        // shown.
        resetCalendarDayListener?.invoke()
    }

    override fun registerResetCalendarDayListener(resetCalendarDayListener: (() -> Unit)?) {
        // The lambda stays referenced here until it is replaced or cleared with null.
        this.resetCalendarDayListener = resetCalendarDayListener
    }

    override fun matchSettingsScreenIntent(context: Context, subParent: String): Intent =
        MatchSettingsActivity.intent(context, subParent)

    override fun calendarSettingsScreenIntent(context: Context, subParent: String): Intent =
        CalendarSettingsActivity.intent(context, subParent)

    /**
     * Builds through createIntent, the builder name ThemeSettingsActivity exposes, rather than
     * intent.
     */
    override fun themeSettingsFromDeeplinkIntent(context: Context, subParent: String): Intent =
        ThemeSettingsActivity.createIntent(context, subParent)

    override fun notificationCenterScreenIntent(context: Context, subParent: String): Intent =
        NotificationCenterActivity.intent(context, subParent)

    /**
     * toBundle turns the notification screen data into a Bundle before it reaches the builder,
     * which takes that bundle and the display name.
     */
    override fun entityNotificationsScreenIntent(context: Context, subParent: NotificationScreenIntentData, name: String): Intent =
        EntityNotificationsActivity.intent(context, subParent.toBundle(), name)

    override fun teamScreenIntent(context: Context, team: TeamContract, name: String): Intent =
        EntityActivity.teamIntent(context, team, name)

    /**
     * underTeamName is handed to the entity screen along with the tournament's id, name and
     * optional season.
     */
    override fun tournamentScreenIntent(context: Context, tournamentId: Long, tournamentName: String, seasonId: Int?, underTeamName: String): Intent =
        EntityActivity.tournamentIntent(context, tournamentId, tournamentName, seasonId, underTeamName)

    /**
     * Only the player's id, name and subName reach the intent; teamId, position, absences and
     * suspensions are accepted but not passed to playerIntent.
     */
    override fun playerScreenIntent(context: Context, playerId: Long, playerName: String, teamId: Long?, position: String?, absences: List<Absence>, suspensions: List<Suspension>, subName: String): Intent =
        EntityActivity.playerIntent(context, playerId, playerName, subName)

    override fun subscriptionScreenCloseAdIntent(context: Context): Intent =
        SubscriptionActivity.closeAdIntent(context)

    /**
     * toMatchBundle flattens the match into a bundle, and isNewMatch is forwarded unchanged.
     */
    override fun matchInfoIntent(context: Context, subParent: String, data: MatchContract, isNewMatch: Boolean): Intent =
        MatchInfoActivity.intent(context, subParent, data.toMatchBundle(), isNewMatch)

    /**
     * The fixtures screen has two entry builders, one keyed by team id and one by tournament id,
     * each with an optional season.
     */
    override fun fixturesFromTeamIntent(context: Context, teamId: Long, teamName: String, seasonId: Int?): Intent =
        FixturesActivity.intentFromTeam(context, teamId, teamName, seasonId)

    override fun fixturesFromTournamentIntent(context: Context, tournamentId: Long, tournamentName: String, seasonId: Int?): Intent =
        FixturesActivity.intentFromTournament(context, tournamentId, tournamentName, seasonId)

    /**
     * All seven arguments go to createIntent in the same order, so swapping two of the String
     * parameters here would still compile but would pass the wrong values.
     */
    override fun adScreenIntent(context: Context, adId: String, subParent: String, adType: String, adPosition: String, openFrom: String, adParent: String): Intent =
        AdActivity.createIntent(context, adId, subParent, adType, adPosition, openFrom, adParent)
}
