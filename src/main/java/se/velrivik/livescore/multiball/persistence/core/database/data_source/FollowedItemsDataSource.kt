package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Completable as a_2
import io.reactivex.Observable as q_2
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.TournamentContract

interface FollowedItemsDataSource {

    fun observeFollowedItems(): q_2<GetFollowedItemsResult>

    fun observeFollowedTournaments(): q_2<GetFollowedItemsResult>

    fun observeFollowedTeams(): q_2<GetFollowedItemsResult>

    fun observeFollowedPlayers(): q_2<GetFollowedItemsResult>

    fun addFollowedTournament(tournament: TournamentContract): a_2

    fun addFollowedTournaments(tournaments: List<Tournament>): a_2

    fun removeFollowedTournament(tournamentId: Long): a_2

    fun addFollowedTeam(team: TeamContract): a_2

    fun addFollowedTeams(teams: List<Team>): a_2

    fun removeFollowedTeam(teamId: Long): a_2

    /**
     * Takes event ids as well as the player id, so callers must pass both.
     */
    fun removeFollowedPlayer(playerId: Long, eventIds: List<Long>): a_2

    fun updateFollowedTournamentsPriority(ids: List<Long>): q_2<InsertFollowedItemsResult>

    /**
     * These three methods return nothing, unlike the other mutators, so callers get no handle to
     * wait on; a failure can only reach them as a thrown exception.
     */
    fun addFollowedMatchSynchronously(match: MatchToFollowBundle)

    fun addFollowedPlayerSynchronously(player: PlayerContract)

    fun removeFollowedMatchSynchronously(eventId: Long)
}
