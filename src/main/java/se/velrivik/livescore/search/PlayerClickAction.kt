/*
 * Handles a click on a player row by reporting the player together with the row's position among
 * the holder's items.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.components.player.player

private class PlayerClickAction(
    private val state: State<Result<PlayerContract>>,
    private val onItemClick: (PlayerContract, Int) -> Unit,
    private val holder: Holder<State<Result<PlayerContract>>>,
) : () -> Unit {
    override fun invoke() = clickPlayer()
    private fun clickPlayer() {
        // Nothing is reported when player is null; the position is found by looking up this same
        // state in holder.items.
        state.player?.let { onItemClick(it, holder.items.indexOf(state)) }
    }
}
