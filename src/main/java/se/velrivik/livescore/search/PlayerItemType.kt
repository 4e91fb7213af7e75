/*
 * Reports the Player class as the content type for every player state, whatever value it holds.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State
import kotlin.reflect.KClass
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerContract

private object PlayerItemType : (State<Result<PlayerContract>>) -> KClass<Player> {
    override fun invoke(it: State<Result<PlayerContract>>) = Player::class
}
