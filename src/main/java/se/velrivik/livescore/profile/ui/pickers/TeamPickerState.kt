/*
 * Supplies a team picker with a merged list of teams to offer, the user's followed teams, and team
 * search. Impl reads followed and home teams from local DAOs and popular teams from the network
 * client. It merges them into one list held in Compose state, so readers recompose when
 * loadPopularTeams assigns it. A companion mock returns preset data.
 */
package se.velrivik.livescore.profile.ui.pickers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.awaitFirstOrDefault

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.model.popularTeams
import se.velrivik.livescore.platform.components.search.searchTeam
import se.velrivik.livescore.profile.model.teams

interface TeamPickerState {
    /**
     * Null until loadPopularTeams finishes, then the success or failure of the latest load.
     */
    val popularTeams: Result<List<Team>>?

    suspend fun followedTeams(): List<Team>
    suspend fun loadPopularTeams()
    suspend fun searchTeams(searchWord: String): List<Team>

    companion object {
        fun mock(): TeamPickerState = object : TeamPickerState {
            // Always a success holding four copies of the same team.
            override val popularTeams: Result<List<Team>> = Result.success(
                listOf(
                    ProfileMock.team,
                    ProfileMock.team,
                    ProfileMock.team,
                    ProfileMock.team,
                ),
            )

            override suspend fun followedTeams(): List<Team> {
                TODO("Not yet implemented")
            }

            override suspend fun loadPopularTeams() {
                TODO("Not yet implemented")
            }

            override suspend fun searchTeams(searchWord: String): List<Team> {
                TODO("Not yet implemented")
            }
        }
    }

    class Impl(
        private val homeTeamDao: HomeTeamDao,
        private val followedTeamDao: FollowedTeamDao,
        private val client: ForzaClient,
    ) : TeamPickerState {
        /**
         * Ids requested through teams() when the popular teams request fails.
         */
        private val popularTeamIds = listOf(
            19578L, 27048L, 5644L, 39569L, 55935L, 5398L,
            5891L, 54629L, 14982L, 27508L, 5059232L, 11981L,
            7007315L, 7276L, 29925L, 6803L, 44631L, 23429L,
            11322L, 9363L,
        )

        /**
         * Only loadPopularTeams writes this, and Compose readers of popularTeams observe each
         * assignment.
         */
        private var _popularTeams by mutableStateOf<Result<List<Team>>?>(null)
        override val popularTeams: Result<List<Team>>?
            get() = _popularTeams

        /**
         * Takes the first emission of the stream as a one-time snapshot. A stream that completes
         * without emitting, or any thrown error, gives an empty list.
         */
        override suspend fun followedTeams(): List<Team> = runCatching {
            followedTeamDao.observeFollowedTeams().map { entities ->
                entities.map { it.toDomain() }
            }.awaitFirstOrDefault(emptyList())
        }.getOrDefault(emptyList())

        override suspend fun loadPopularTeams() {
            _popularTeams = runCatching {
                // If any of the three tasks fails, awaitAll rethrows the failure and runCatching
                // stores it as a failed Result.
                supervisorScope {
                    // Lists are joined in the order followed, home, popular. toSet keeps the first
                    // occurrence, so a followed team that is also popular appears once, in the
                    // followed position.
                    awaitAll(
                        async { followedTeams() },
                        async {
                            // awaitFirst throws if the stream completes empty, which fails the
                            // whole load.
                            homeTeamDao.getHomeTeams()
                                .map { entities -> entities.map { it.toDomain() } }
                                .awaitFirst()
                        },
                        async {
                            // Falls back to the fixed team ids when the popular teams request fails
                            val popular = popularTeams(client)
                            // This request runs even when the popular request succeeds, because
                            // the argument is evaluated first. If both fail, the contribution is
                            // empty.
                            val fallback = teams(client, popularTeamIds)
                            popular.getOrDefault(fallback.getOrDefault(emptyList()))
                        },
                    ).flatten().toSet().toList()
                }
            }
        }

        /**
         * A failed search returns an empty list, the same as finding no matches.
         */
        override suspend fun searchTeams(searchWord: String) =
            client.searchTeam(searchWord).getOrElse { emptyList() }
    }
}
