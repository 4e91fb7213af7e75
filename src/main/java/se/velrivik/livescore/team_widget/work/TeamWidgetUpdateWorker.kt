package se.velrivik.livescore.team_widget.work

import android.content.Context
import android.os.PowerManager
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget
import se.velrivik.livescore.team_widget.TeamGlanceAppWidget
import se.velrivik.livescore.team_widget.extension.getAppWidgetId
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource
import se.velrivik.livescore.team_widget.loader.TeamWidgetRepository
import se.velrivik.livescore.team_widget.state.TeamWidgetStateCreator
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.getExhaustive
import logging.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal class TeamWidgetUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
    private val dispatchers: CoroutineDispatchers,
    timeProvider: TimeProvider,
    private val glanceAppWidgetManager: GlanceAppWidgetManager,
    private val teamWidgetWorkScheduler: TeamWidgetWorkScheduler,
    private val teamWidgetRepository: TeamWidgetRepository,
    private val teamWidgetDataSource: TeamWidgetDataSource,
    private val teamWidgetStateCreator: TeamWidgetStateCreator,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : CoroutineWorker(appContext, params) {

    private val context = appContext
    /**
     * Captured once when the worker is built, so every comparison and computed time in one run
     * uses the same "now".
     */
    private val startTimeInMs = timeProvider.now()

    /**
     * Calculates the next update time (in Unix ms) for the team widget.
     *
     * The calculation is based on the upcoming match, or on the previous match if there is no upcoming one:
     *   * **Match is [MatchStatus.BEFORE]** - the match hasn't started yet.
     *     * The next update time is set to the kickoff time of the match.
     *   * **Match is [MatchStatus.LIVE]** - the match is ongoing.
     *     * If the match has live scores, the next update time is set to 1 minute from the current time.
     *     * Otherwise, the next update time is set to 1 hour after the kickoff time of the match, or 1 minute
     *     from the current time, whichever is greater.
     *   * **Any other case** - the next update time is set to 1 day from the current time.
     */
    private fun calculateNextUpdateTimeInMs(
        previous: MatchContract?,
        upcoming: MatchContract?,
    ): Long {
        val match = upcoming ?: previous
        return getExhaustive(
            when (match?.status) {
                // A non-null status means match is non-null, so the !! cannot fail here or in the
                // LIVE branch.
                MatchStatus.BEFORE -> match!!.kickoffAtInMs
                MatchStatus.LIVE -> {
                    val oneMinuteFromNow = startTimeInMs + TimeUnit.MINUTES.toMillis(1)
                    when (match!!.hasLiveScores) {
                        true -> oneMinuteFromNow
                        // For example, kickoff at 15:00 and a run at 15:10 give max(15:11, 16:00)
                        // = 16:00; a run at 16:30 gives 16:31.
                        false -> maxOf(oneMinuteFromNow, match.kickoffAtInMs + TimeUnit.HOURS.toMillis(1))
                    }
                }
                else -> startTimeInMs + TimeUnit.DAYS.toMillis(1)
            },
        )
    }

    private suspend fun createTeamWidget(
        appWidgetId: Int,
        teamId: Long,
    ): TeamWidget {
        val (previous, upcoming) = teamWidgetRepository.getMatches(teamId)
        // previous is checked first; team stays null when the id is neither home nor away in
        // either match.
        val team = previous?.getTeam(teamId) ?: upcoming?.getTeam(teamId)
        val nextUpdateTimeInMs = calculateNextUpdateTimeInMs(previous, upcoming)

        return teamWidgetDataSource.insertTeamWidget(
            appWidgetId = appWidgetId,
            nextUpdateTimeInMs = nextUpdateTimeInMs,
            teamId = teamId,
            team = team,
            matchPrevious = previous,
            matchUpcoming = upcoming,
        )
    }

    private fun MatchContract.getTeam(teamId: Long): TeamContract? {
        if (this.homeTeam.id == teamId) return homeTeam
        if (this.awayTeam.id == teamId) return awayTeam
        return null
    }

    private fun getPowerManager() = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    private fun trackError(exception: Throwable) {
        Logger.d(exception)
        when (exception) {
            is HttpException -> analyticsEngine.track(NetworkError(exception))
            is IOException -> {
                // ignore
            }

            else -> {
                if (buildInfo.isDebug) {
                    // In debug builds, errors other than HTTP and IO are rethrown out of doWork
                    // instead of being tracked.
                    throw exception
                }
                analyticsEngine.track(NonFatalError(exception))
            }
        }
    }

    private suspend fun updateTeamWidget(glanceId: GlanceId): Long {
        val appWidgetId = glanceId.getAppWidgetId()
        // A missing stored widget yields -1, which is smaller than any real time, so min() in
        // updateTeamWidgets picks it and doWork then returns retry.
        val userTeamWidget = teamWidgetDataSource.getTeamWidget(appWidgetId = appWidgetId) ?: return -1
        // Skips the network load while the stored update time is still ahead, but returns that
        // time so it still takes part in the minimum.
        if (startTimeInMs < userTeamWidget.nextUpdateTimeInMs) {
            return userTeamWidget.nextUpdateTimeInMs
        }
        // Prepare data for state
        val newTeamWidget = createTeamWidget(appWidgetId = appWidgetId, teamId = userTeamWidget.teamId)
        // Create the state for updating the widget
        val state = teamWidgetStateCreator.createTeamWidgetState(teamWidget = newTeamWidget)
        // Update widget composition with fresh data
        TeamGlanceAppWidget.updateTeamWidgetStateAndComposition(
            context = context,
            glanceId = glanceId,
            teamWidgetState = state,
        )
        val nextUpdateTimeInMs = newTeamWidget.nextUpdateTimeInMs
        return nextUpdateTimeInMs
    }

    private suspend fun updateTeamWidgets(glanceIds: List<GlanceId>): Long {
        // first() needs a non-empty list; doWork returns before this call when there are no
        // widgets.
        var nextUpdateTimeInMs = updateTeamWidget(glanceId = glanceIds.first())
        glanceIds.drop(1).forEach { glanceId ->
            nextUpdateTimeInMs = min(nextUpdateTimeInMs, updateTeamWidget(glanceId))
        }
        return nextUpdateTimeInMs
    }

    override suspend fun doWork(): Result = withContext(dispatchers.io) {
        try {
            val glanceIds = glanceAppWidgetManager.getGlanceIds(TeamGlanceAppWidget::class.java)

            // Stop working and remove all scheduled work if there are no widgets
            if (glanceIds.isEmpty()) {
                // With no widgets left, all scheduled update work is cancelled so the worker stops
                // running.
                teamWidgetWorkScheduler.cancelAllUpdateWork()
                return@withContext Result.success()
            }

            // Ensure that there is always a periodic work running when there are existing widgets.
            teamWidgetWorkScheduler.ensureUpdatePeriodicWork()

            // Check if the device is interactive or not.
            // If not interactive, register a receiver for interactivity changes and stop here.
            if (!getPowerManager().isInteractive) {
                // Returns success without updating; the receiver is registered so updates can
                // resume once the device becomes interactive.
                TeamWidgetInteractivityReceiver.register(context)
                return@withContext Result.success()
            }

            val nextUpdateTimeInMs = updateTeamWidgets(glanceIds)

            // Only a time in the future gets a one-time work scheduled; otherwise WorkManager
            // retries the whole run.
            if (startTimeInMs < nextUpdateTimeInMs) {
                teamWidgetWorkScheduler.replaceUpdateOneTimeWork(nextUpdateTimeInMs)
                Result.success()
            } else {
                Result.retry()
            }
        } catch (exception: Exception) {
            // Any failure, including one from a single widget, ends the loop early and retries the
            // whole run.
            trackError(exception)
            Result.retry()
        }
    }
}
