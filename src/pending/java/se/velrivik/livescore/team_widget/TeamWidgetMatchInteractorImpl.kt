/*
 * Refreshes one home-screen widget from a team's previous and upcoming matches and sets the alarm
 * for its next refresh. Each bundle from the repository is resolved to a team, whose RGB color
 * picks a theme on the main thread. The RemoteViews are then built and pushed through
 * AppWidgetManager. After a successful push, the next alarm is timed from the upcoming match's
 * status and kickoff. Any error instead shows an empty, default-themed widget and retries in one
 * hour.
 */
package se.velrivik.livescore.team_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.NearestMatchBundle
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.team_widget.helpers.setupUIForMatchRemoteView
import se.velrivik.livescore.team_widget.repository.TeamWidgetRepository
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.findMatchingThemeForColor
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.R

class TeamWidgetMatchInteractorImpl(
        private val teamWidgetRepository: TeamWidgetRepository,
        private val context: Context,
        private val appThemeServiceProxy: AppThemeServiceProxy,
        private val defaultAppTheme: AppTheme,
        private val navigationIntentFactory: NavigationIntentFactory,
        private val widgetAlarmInteractor: WidgetAlarmInteractor,
        private val timeProvider: TimeProvider,
        private val schedulers: SchedulersFactory
) : TeamWidgetMatchInteractor {
    /**
     * switchMapCompletable drops the in-flight update when a newer bundle arrives. doOnError only
     * adds side effects, so the error still reaches the subscriber.
     */
    override fun updateMatches(teamId: Long, widgetId: Int): Completable =
            teamWidgetRepository.getRecentMatches(teamId)
                    .switchMapCompletable { nearestMatchBundle ->
                        val team = nearestMatchBundle
                                .extractTeamFromNearestMatchBundle(teamId) ?: throw IllegalStateException("No matches found for teamId=$teamId")

                        // Null when the team lacks exactly three color components; the default
                        // theme is then used, and the team color falls back to that theme's
                        // primary color.
                        val teamColor = team.getColor()
                        getWidgetTheme(teamColor)
                                .flatMapCompletable { widgetTheme ->
                                    updateWidgetUi(
                                            team = team,
                                            nearestMatchBundle = nearestMatchBundle,
                                            widgetId = widgetId,
                                            appTheme = widgetTheme,
                                            teamColor = teamColor ?: widgetTheme.primaryColor
                                    )
                                }.doOnComplete {
                                    // Runs only after the UI push completes, so a failed push is
                                    // covered by the one-hour alarm set in doOnError instead.
                                    scheduleNextUpdate(nearestMatchBundle, widgetId)
                                }
                    }.doOnError {
                        // Covers a bundle with no team as well as repository and UI failures.
                        showErrorState(widgetId)
                        widgetAlarmInteractor.setAlarm(timeProvider.now() + TimeUnit.HOURS.toMillis(1), widgetId)
                    }

    /**
     * Components are read as red, green, blue; e.g. [255, 0, 0] gives opaque red, 0xFFFF0000. Any
     * other size, including empty, gives null.
     */
    private fun Team.getColor(): Int? =
            if (this.mainColor.size == 3) {
                Color.rgb(this.mainColor[0].toInt(), this.mainColor[1].toInt(), this.mainColor[2].toInt())
            } else {
                null
            }

    /**
     * A known color is matched against all themes, with a fixed uikit color and defaultAppTheme as
     * fallbacks; with no color the default theme is emitted at once.
     */
    private fun getWidgetTheme(teamColor: Int?): Single<AppTheme> {
        val widgetTheme = teamColor
                ?.let {
                    appThemeServiceProxy.allThemes.map { themes ->
                        themes.findMatchingThemeForColor(
                                defaultColor = teamColor,
                                fallbackColor = ContextUtil.getColorCompat(context, R.color.l),
                                fallbackTheme = defaultAppTheme
                        )
                    }
                }
                ?: Single.just(defaultAppTheme)

        // The following flatMapCompletable, and so the RemoteViews build and updateAppWidget, run
        // on the main thread.
        return widgetTheme.observeOn(schedulers.mainThread())
    }

    /**
     * Uses the normal layout with no team and an empty bundle.
     */
    private fun showErrorState(widgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = context.setupUIForMatchRemoteView(
                widgetId = widgetId,
                team = null,
                nearestMatchBundle = NearestMatchBundle(null, null),
                navigationIntentFactory = navigationIntentFactory,
                event = Value.WIDGET.value,
                appTheme = defaultAppTheme,
                teamColor = defaultAppTheme.primaryColor
        )
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * Defers the push until subscription; an exception while building or applying the views
     * becomes the Completable's error.
     */
    private fun updateWidgetUi(
            team: Team,
            nearestMatchBundle: NearestMatchBundle,
            widgetId: Int,
            appTheme: AppTheme,
            teamColor: Int
    ): Completable =
            Completable.fromCallable {
                val awesomeWidgetManager = AppWidgetManager.getInstance(context)
                val remoteViews = context.setupUIForMatchRemoteView(
                        widgetId = widgetId,
                        team = team,
                        nearestMatchBundle = nearestMatchBundle,
                        navigationIntentFactory = navigationIntentFactory,
                        event = Value.WIDGET.value,
                        appTheme = appTheme,
                        teamColor = teamColor
                )
                awesomeWidgetManager.updateAppWidget(widgetId, remoteViews)
            }

    private fun scheduleNextUpdate(nearestMatchBundle: NearestMatchBundle, widgetId: Int) {
        val now = timeProvider.now()
        // With no upcoming match this becomes a large negative number, so only the LIVE and
        // three-hour branches can apply.
        val mSecs = (nearestMatchBundle.upcomingMatch?.kickoffAtInMs ?: -1L) - now
        val diff =
                if (nearestMatchBundle.upcomingMatch?.status == MatchStatus.LIVE) {
                    // Reached only with a non-null upcoming match, since its status just matched
                    // LIVE.
                    if (nearestMatchBundle.upcomingMatch!!.hasLiveScores) {
                        TimeUnit.MINUTES.toMillis(1)
                    } else {
                        TimeUnit.MINUTES.toMillis(15)
                    }
                } else if (nearestMatchBundle.upcomingMatch?.status == MatchStatus.BEFORE &&
                        mSecs > 0 &&
                        TimeUnit.MILLISECONDS.toHours(mSecs) < 4) {
                    // toHours truncates, so a kickoff under four hours away qualifies; e.g. 2.5 h
                    // gives toHours = 2 and an alarm one second after kickoff.
                    mSecs + 1000
                } else if (nearestMatchBundle.upcomingMatch?.status == MatchStatus.BEFORE && mSecs <= 0) {
                    // Kickoff time has passed without the match starting. Schedule a new update in 5 minutes
                    TimeUnit.MINUTES.toMillis(5)
                } else {
                    // Also covers a BEFORE match four or more hours away; e.g. a kickoff in 5 h is
                    // checked again after 3 h.
                    TimeUnit.HOURS.toMillis(3)
                }

        widgetAlarmInteractor.setAlarm(now + diff, widgetId)
    }

    /**
     * Prefers the upcoming match. If the home team's id does not match, the away team is returned
     * without comparing its id, so the result is null only when both matches are absent.
     */
    private fun NearestMatchBundle.extractTeamFromNearestMatchBundle(teamId: Long): Team? {
        val (previousMatch, upcomingMatch) = this
        val match = upcomingMatch ?: previousMatch
        var team: Team? = null
        if (match != null) {
            if (match.homeTeam.id == teamId) {
                team = match.homeTeam
            }

            if (team == null) {
                team = match.awayTeam
            }
        }
        return team
    }
}
