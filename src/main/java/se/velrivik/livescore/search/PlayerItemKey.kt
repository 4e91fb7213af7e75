/*
 * Builds a list key for a player state from the player's id, giving "player(null)" when player is
 * null.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.components.player.player

private object PlayerItemKey : (State<Result<PlayerContract>>) -> String {
    override fun invoke(item: State<Result<PlayerContract>>) = "player(${item.player?.id})"
}
