/*
 * Fetches a team's current matches by its id, passing the request's success or failure through
 * unchanged as a Result.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.components.team.currentTeamMatches
import se.velrivik.livescore.platform.network.ForzaClient

suspend fun loadMatches(
    client: ForzaClient,
    team: TeamContract
): Result<List<Match>> {
    return client.currentTeamMatches(teamId = team.id)
}
