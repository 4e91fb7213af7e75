/*
 * Groups suspensions by player, giving one non-substitute lineup entry per player that carries all
 * their suspensions and no injuries; a null collection yields an empty list.
 */
package se.velrivik.livescore.screens.lineup.mappers

import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

internal fun Collection<Suspension>?.toPlayers(
    homeTeam: Boolean
): List<LineupPlayer> = orEmpty().groupBy { it.player }
    .map { (player, suspension) ->
        LineupPlayer(
            player = player,
            eventuallyRegularPlayer = false,
            isHomeTeam = homeTeam,
            substitute = false,
            suspensions = suspension,
            injuries = listOf()
        )
    }
