/*
 * Turns opening the favorite player into a no-argument click callback. Each call reads the current
 * state and calls openPlayer only when a player is present; otherwise it does nothing.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.components.player.player

internal class OpenFavoritePlayerAction(
    private val favoritePlayerState: State<Result<PlayerContract>>,
    private val openPlayer: (PlayerContract) -> Unit,
) : () -> Unit {
    override fun invoke() {
        favoritePlayerState.player?.let(openPlayer)
    }
}
