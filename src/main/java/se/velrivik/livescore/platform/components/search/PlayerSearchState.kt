/*
 * Player search state: a writable searchText and a read-only list of players.
 */
package se.velrivik.livescore.platform.components.search

import se.velrivik.livescore.domain.Player

interface PlayerSearchState {
    val result: List<Player>
    var searchText: String
}
