/*
 * Converts a lineup API response into the legacy MatchLineup entity, and that entity's Lineup into
 * the domain Lineup. toMatchLineup sends team1 to the home side and team2 to the away side through
 * buildTeamLineupFromResponse, which fills fresh pitch and bench lists via
 * addPlayersFromResponseToList.
 */
package se.velrivik.livescore.screens.lineup.mappers

import se.velrivik.livescore.legacy.api.model.entities.Lineup
import se.velrivik.livescore.legacy.api.model.entities.MatchLineup
import se.velrivik.livescore.legacy.api.model.entities.Player
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition
import se.velrivik.livescore.legacy.api.model.mappers.toDomain
import se.velrivik.livescore.legacy.api.model.responses.LineupResponse
import se.velrivik.livescore.legacy.api.model.responses.PlayerResponse
import se.velrivik.livescore.legacy.api.model.responses.TeamLineupResponse

private fun addPlayersFromResponseToList(
    playerResponseList: List<PlayerResponse?>?,
    playerList: MutableList<Player>
) {
    // A null list and null entries are skipped, and the target list is only appended to, never
    // cleared.
    playerResponseList?.filterNotNull()?.forEach { playerResponse ->
        val player = Player()
        // A missing player id becomes 0 instead of staying null.
        player.id = playerResponse.playerId ?: 0L
        player.name = playerResponse.playerName
        player.playerPosition = PlayerPosition.fromString(playerResponse.playerPosition)
        player.shirtNumber = playerResponse.shirtNumber

        playerList.add(player)
    }
}

private fun buildTeamLineupFromResponse(teamLineupResponse: TeamLineupResponse?): Lineup? =
    if (teamLineupResponse == null) {
        null
    } else {
        Lineup().apply {
            this.pitch = mutableListOf<Player>().also { addPlayersFromResponseToList(teamLineupResponse.pitch, it) }
            this.bench = mutableListOf<Player>().also { addPlayersFromResponseToList(teamLineupResponse.bench, it) }
            this.captainId = teamLineupResponse.captainId
            this.formation = teamLineupResponse.formation
            this.meta = teamLineupResponse.meta
        }
    }

/**
 * The formation is split on hyphens, so "4-4-2" becomes [4, 4, 2]; a part that is not an integer
 * makes toInt throw NumberFormatException.
 */
internal fun Lineup.toDomain(playerThumbnailImageTemplate: String, playerFullImageTemplate: String) = se.velrivik.livescore.domain.Lineup(
    pitch.toDomain(playerThumbnailImageTemplate, playerFullImageTemplate),
    bench.toDomain(playerThumbnailImageTemplate, playerFullImageTemplate),
    formation?.split("-")?.map { it.toInt() },
    captainId
)

fun LineupResponse.toMatchLineup() = MatchLineup().apply {
    this.homeTeamLineup = buildTeamLineupFromResponse(team1)
    this.awayTeamLineup = buildTeamLineupFromResponse(team2)
}
