/*
 * Resolves one stored recent search by id, choosing the team, player or tournament lookup from its
 * Type and returning that lookup's Result as is.
 */
package se.velrivik.livescore.platform.components.user

import kotlin.Result
import se.velrivik.livescore.platform.components.player.player
import se.velrivik.livescore.platform.components.team.team
import se.velrivik.livescore.platform.components.tournament.tournament

internal class RecentSearchFetcher(
    private val type: Type,
    private val impl: RecentSearches.Impl,
    private val id: Long
) {
    suspend fun fetch(): Result<Any> {
        return when (type) {
            Type.Team -> impl.client.team(id)
            Type.Player -> player(impl.client, id)
            Type.Tournament -> impl.client.tournament(id)
        }
    }
}
