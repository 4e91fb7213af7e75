/*
 * Holds the Compose-observable state for a favourite-team view and fills it from the network and
 * the local database. suggestTeam picks a team, load fetches that team and then its tournament,
 * recent form and current matches in parallel, and startAutoUpdates keeps refreshing the matches
 * on a fixed interval. Only this class writes tournament, matches and lastMatchForm, while team
 * can also be set from outside.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.awaitFirstOrDefault
import kotlin.time.Duration.Companion.seconds
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.matchForm
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.model.currentMatches
import se.velrivik.livescore.profile.model.popularTeams
import se.velrivik.livescore.profile.model.recentMatches
import se.velrivik.livescore.profile.model.team
import se.velrivik.livescore.profile.model.tournamentsOfTeam

class FavoriteTeamState(
    private val homeTeamDao: HomeTeamDao,
    private val followedTeamDao: FollowedTeamDao,
    private val dataSettings: DataSettings,
    private val client: ForzaClient,
) {
    // Teams to pick from at random when no other suggestion is available.
    private val teamIds = listOf(
        19578L, 27048L, 5644L, 39569L, 55935L,
        5398L, 5891L, 54629L, 14982L, 27508L,
        5059232L, 11981L, 7007315L, 7276L, 29925L,
        6803L, 44631L, 23429L, 11322L, 9363L,
    )

    /**
     * Publicly settable, unlike the other state fields. startAutoUpdates reads it on every tick,
     * so replacing it changes which team's matches are refreshed.
     */
    var team: Team? by mutableStateOf(null)

    var tournament: Tournament? by mutableStateOf(null)
        private set

    var matches: List<Match>? by mutableStateOf(null)
        private set

    var lastMatchForm: List<Form>? by mutableStateOf(null)
        private set

    /**
     * Writes matches only on success. A failed call leaves the previous list in place and returns
     * the failure to the caller.
     */
    private suspend fun loadCurrentMatches(team: Team) = client
        .currentMatches(team.id, null)
        .onSuccess { matches = it.teamMatches }

    /**
     * Puts both a failed request (via getOrThrow) and any exception from matchForm into one
     * Result.
     */
    private suspend fun loadLastMatchForm(teamId: Long) = runCatching {
        matchForm(client.recentMatches(teamId).getOrThrow(), teamId)
    }

    /**
     * Takes only the first emission of the followed-team stream. An error or an empty stream both
     * give an empty list.
     */
    suspend fun followedTeams(): List<Team> = runCatching {
        followedTeamDao.observeFollowedTeams()
            .map { it.map(FollowedTeam::toDomain) }
            .awaitFirstOrDefault(emptyList())
    }.getOrDefault(emptyList())

    suspend fun load(teamId: Long) {
        runCatching {
            client.team(teamId)
                .onSuccess { team = it }
                .map { fetchedTeam ->
                    coroutineScope {
                        listOf(
                            async {
                                // minByOrNull picks the lowest priority value: priorities 3 and 1
                                // give the second tournament. An empty list sets tournament to
                                // null.
                                client.tournamentsOfTeam(fetchedTeam.id).onSuccess { tournaments ->
                                    tournament = tournaments.minByOrNull { it.priority }
                                }
                            },
                            async { loadLastMatchForm(fetchedTeam.id).onSuccess { lastMatchForm = it } },
                            async { loadCurrentMatches(fetchedTeam) }
                        ).awaitAll()
                    }
                }
                .mapCatching { results -> results.forEach { it.getOrThrow() } }
        }
            .onSuccess { eh.a_2.a("favorite team load finished") }
            .onFailure { eh.a_2.e(it, "favorite team load error") }
    }

    /**
     * Refreshes the current team's matches, waits updateInterval seconds and then repeats. It
     * skips the refresh while team is null and never returns on its own, so it stops only when the
     * calling coroutine is cancelled during delay.
     */
    suspend fun startAutoUpdates() {
        team?.let { loadCurrentMatches(it) }
        delay(dataSettings.updateInterval.seconds)
        startAutoUpdates()
    }

    /**
     * Example: with no followed teams and an empty home-team list, the chain falls through to
     * popular teams. If that request fails, getOrNull gives null and a random id from teamIds is
     * fetched, which can still leave team null.
     */
    suspend fun suggestTeam() {
        // The first emission of this stream is awaited only when there is no followed team. Unlike
        // followedTeams, awaitFirst throws if the stream completes without emitting.
        val homeTeams = homeTeamDao.getHomeTeams()
            .map { list -> list.map { it.toDomain() } }
        val followedTeams = followedTeams()

        // Followed teams first, then home teams, popular teams and finally a random known team.
        team = followedTeams.firstOrNull()
            ?: homeTeams.awaitFirst().firstOrNull()
            ?: client.popularTeams().map { it.firstOrNull() }.getOrNull()
            ?: client.team(teamIds.random()).getOrNull()
    }

    companion object {
        /**
         * Builds an instance wired to the ProfileMock dependencies instead of real ones.
         */
        fun mock(): FavoriteTeamState = FavoriteTeamState(
            followedTeamDao = ProfileMock.followedTeamDao,
            homeTeamDao = ProfileMock.homeTeamDao,
            dataSettings = ProfileMock.dataSettings,
            client = ProfileMock.forzaClient
        )
    }
}
