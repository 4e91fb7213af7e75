/*
 * Groups injuries by player, giving one non-substitute lineup entry per player that carries all
 * their injuries and no suspensions; a null collection yields an empty list.
 */
package se.velrivik.livescore.screens.lineup.mappers

import se.velrivik.livescore.domain.Injury
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

internal fun Collection<Injury>?.toPlayers(
    homeTeam: Boolean
): List<LineupPlayer> = orEmpty().groupBy { it.player }
    .map { (player, injuries) ->
        LineupPlayer(
            player = player,
            eventuallyRegularPlayer = false,
            isHomeTeam = homeTeam,
            substitute = false,
            suspensions = listOf(),
            injuries = injuries
        )
    }
