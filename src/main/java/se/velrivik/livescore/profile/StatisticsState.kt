/*
 * Holds Compose state for a user's statistics screen. loadStatistics fetches the user's statistics
 * through the client, substitutes default stats when the server reports NotFound, then loads the
 * teams and tournaments its consumption entries refer to. The join date, app opens, streak and top
 * lists are derived values, so readers recompose when the statistics, the caches or timeSpan
 * change. Until loadStatistics has filled the caches, the top lists hold one null per entry as
 * placeholders.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.NotFound
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.model.UserStatistics
import se.velrivik.livescore.profile.model.statistics
import se.velrivik.livescore.profile.model.teams
import se.velrivik.livescore.profile.model.tournaments

class StatisticsState(
    userIdCache: UserIdCache,
    private val forzaClient: ForzaClient
) {
    /**
     * Resolved on first use, so a missing cached id throws IllegalArgumentException only when
     * loadStatistics first needs it.
     */
    private val userId by lazy { requireNotNull(userIdCache.id) { "No user id exists" } }

    private var statistics: UserStatistics? by mutableStateOf(null)

    private var topTeamsCache by mutableStateOf<List<Team>>(emptyList())
    private var topTournamentsCache by mutableStateOf<List<Tournament>>(emptyList())
    /**
     * Set to 0.5 when loading starts and raised by 0.25 after each finished lookup, reaching 1.0
     * once both teams and tournaments are loaded.
     */
    var progress by mutableStateOf(0f)
        private set

    private val userStats by derivedStateOf { statistics?.userStats }

    var timeSpan by mutableStateOf<UserStatistics.Consumption.TimeSpan>(UserStatistics.Consumption.TimeSpan.AllTime)

    /**
     * Reformats the stored date, e.g. 2021-03-05 becomes 05 Mar 2021 in an English locale; if
     * parsing throws or yields null, the raw string is shown instead.
     */
    val userSince by derivedStateOf {
        try {
            statistics?.userStats?.userSince?.let {
                dateFormat.parse(it)?.let {
                    newFormat.format(it)
                }
            }
        } catch (e: Throwable) {
            null
        } ?: userStats?.userSince
    }

    /**
     * Weekly selects the weekly count; every other time span falls back to the all-time count.
     */
    val openedApp: Int? by derivedStateOf {
        if (timeSpan == UserStatistics.Consumption.TimeSpan.Weekly) {
            userStats?.openedAppWeekly
        } else {
            userStats?.openedAppAllTime
        }
    }

    val bestStreak: Int? by derivedStateOf {
        if (timeSpan == UserStatistics.Consumption.TimeSpan.Weekly) {
            userStats?.bestStreakWeekly
        } else {
            userStats?.bestStreakAllTime
        }
    }

    val topTeams by derivedStateOf {
        // Only entries of the selected time span count. Their largest viewCount is given to every
        // Counter, e.g. views 10 and 4 both get max 10. Each entry's team must be present in the
        // cache, or the lookup throws.
        statistics?.let { topConsumptions(it, UserStatistics.Consumption.Type.Team, timeSpan) }?.let { consumption ->
            val max = consumption.map { it.viewCount }.maxOrNull() ?: return@let emptyList()
            if (topTeamsCache.isEmpty()) {
                consumption.map { null }
            } else {
                consumption
                    .associateWith { topTeamsCache.firstOrNull { team -> team.id == it.entityId }!! }
                    .map { Counter(it.value, it.key, max) }
                    .sortedByDescending { it.views }
            }
        } ?: emptyList()
    }

    val topTournaments by derivedStateOf {
        // Works like topTeams, but matches entries against the tournament cache.
        statistics?.let { topConsumptions(it, UserStatistics.Consumption.Type.Tournament, timeSpan) }?.let { consumption ->
            val max = consumption.map { it.viewCount }.maxOrNull() ?: return@let emptyList()
            if (topTournamentsCache.isEmpty()) {
                consumption.map { null }
            } else {
                consumption
                    .associateWith { topTournamentsCache.firstOrNull { tournament -> tournament.id == it.entityId }!! }
                    .map { Counter(it.value, it.key, max) }
                    .sortedByDescending { it.views }
            }
        } ?: emptyList()
    }

    companion object {
        /**
         * The first pattern reads server dates; the second renders userSince for display.
         */
        private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
        private val newFormat by lazy { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }

        /**
         * Used when the server has no record: the join date is today, every counter is 1 and there
         * are no consumption entries, so both top lists stay empty.
         */
        val newUserStats by lazy {
            UserStatistics(
                userStats = UserStatistics.UserStats(dateFormat.format(Date()), 1, 1, 1, 1, 1, 1),
                consumption = emptyList()
            )
        }

        fun mock(): StatisticsState = ProfileMock.run { StatisticsState(userIdCache, forzaClient) }
    }

    private suspend fun loadTopTeams(stats: UserStatistics): List<Team> {
        // No time span is passed, so ids from every span are fetched in one call; getOrThrow
        // rethrows a failure, which mapCatching in loadStatistics turns into a failed Result.
        val consumption = topConsumptions(stats, UserStatistics.Consumption.Type.Team)

        return teams(forzaClient, consumption.map { it.entityId }).getOrThrow()
    }

    private suspend fun loadTopTournaments(stats: UserStatistics): List<Tournament> {
        val consumption = topConsumptions(stats, UserStatistics.Consumption.Type.Tournament)

        return tournaments(forzaClient, consumption.map { it.entityId }).getOrThrow()
    }

    private fun topConsumptions(
        statistics: UserStatistics,
        type: UserStatistics.Consumption.Type,
        timeSpan: UserStatistics.Consumption.TimeSpan? = null
    ): List<UserStatistics.Consumption> {
        val list = statistics
            .consumption
            .filter { it.entityType == type.value }
            .filter { item -> item.viewCount > 0 }

        // A null timeSpan keeps every entry that passed the type and positive-viewCount filters.
        return list.filter { timeSpan == null || it.timeSpan == timeSpan.value }
    }

    val followedTeamsCount: Int
        /**
         * Composable because it reads the user from the composition's LocalUser.
         */
        @Composable get() = LocalUser.current.followedTeams.value.size

    val followedTournamentsCount: Int
        @Composable get() = LocalUser.current.followedTournaments.value.size

    suspend fun loadStatistics(): Result<UserStatistics> {
        // Runs a loading step and advances the progress by a quarter once it is done
        suspend fun <T> progress(block: suspend () -> T): T {
            return block().also { progress += 0.25f }
        }

        progress = 0.5f

        // NotFound becomes newUserStats, and any other error stays a failure. statistics is
        // assigned before the lookups, so the header values show while teams load; a failed lookup
        // still leaves earlier assignments in place.
        val result = statistics(forzaClient, userId).recoverCatching {
            if (it is NotFound) newUserStats else throw it
        }.mapCatching {
            statistics = it
            topTeamsCache = progress {
                loadTopTeams(it)
            }
            topTournamentsCache = progress {
                loadTopTournaments(it)
            }
            it
        }

        return result
    }
}
