/*
 * Suspends while invoking the given lineup task once, without using its result.
 */
package se.velrivik.livescore.nike_tab

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.platform.Task

private suspend fun loadLineupPlayers(
    loadPlayers: Task<Map<Position, List<Player>>>,
) {
    loadPlayers()
}
