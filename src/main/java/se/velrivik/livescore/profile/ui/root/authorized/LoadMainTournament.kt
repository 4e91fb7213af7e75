/*
 * Loads a team's tournaments and stores the one with the lowest priority value in the given
 * Compose state.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.runtime.MutableState
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.platform.components.team.tournamentsOfTeam
import se.velrivik.livescore.platform.network.ForzaClient

suspend fun loadMainTournament(
    state: MutableState<Tournament?>,
    client: ForzaClient,
    team: TeamContract
) {
    val resultTournaments = client.tournamentsOfTeam(team.id)
    // A failed request counts as no tournaments, so the state becomes null.
    val tournaments: List<Tournament> = resultTournaments.getOrDefault(emptyList())

    state.value = tournaments.minByOrNull { it.priority }
}
