/*
 * Declares the contract for per-user follow data. It exposes Compose State lists of followed
 * teams, players, matches and tournaments, along with home teams and a recent-searches holder. It
 * also has one follow method per entity kind. Each method takes the target, a flag that adds or
 * removes the follow, and a source string.
 */
package se.velrivik.livescore.platform.components

import androidx.compose.runtime.State

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch
import se.velrivik.livescore.platform.components.user.RecentSearches

interface UserState {

    val followedTeams: State<List<Team>>

    val followedPlayers: State<List<PlayerContract>>

    val followedMatches: State<List<FollowedMatch>>

    val followedTournaments: State<List<TournamentContract>>

    val homeTeams: State<List<Team>>

    val recentSearches: RecentSearches

    fun followTeam(team: TeamContract, follow: Boolean, source: String)

    fun followPlayer(player: PlayerContract, follow: Boolean, source: String)

    fun followMatch(match: MatchContract, follow: Boolean, source: String)

    fun followTournament(tournament: TournamentContract, follow: Boolean, source: String)
}
