/*
 * Opens the player held in a Compose State when it is invoked, for use as a click handler.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.runtime.State

import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.components.player.player

internal class PlayerOpenAction(
    private val playerState: State<Result<PlayerContract>>,
    private val openPlayer: (PlayerContract) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The state is read at click time, and a null player leaves the callback uncalled.
        playerState.player?.also {  openPlayer(it) }
    }
}
