/*
 * Composable function object that draws one squad row from a Loadable<Player>: a loaded player
 * becomes a SquadPlayer with the given style, icon size and options, and any other state shows a
 * SquadPlayerSkeleton of the same style and size.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class AnimatedContentLambda(
    private val style: PlayerRowStyle,
    private val trailingIconSize: Float,
    private val onPlayerClick: (Player) -> Unit,
    private val options: PlayerRowOptions,
    private val content: @Composable (Loadable<Player>) -> Unit,
    private val loadable: Loadable<Player>,
) : @Composable (Loadable<Player>) -> Unit {
    @Composable
    override fun invoke(it: Loadable<Player>) {
        if (it is Loadable.Loaded) {
            val player = it.value
            // The row only reacts to clicks when a real handler was supplied
            val clickEnabled = onPlayerClick != NoOpPlayerClick
            // Keyed on the handler and the player, so the click lambda is rebuilt only when one of
            // them changes.
            val onClick = remember(onPlayerClick, player) { { onPlayerClick(player) } }
            val modifier = Modifier.clickableIf(clickEnabled, onClick)
            SquadPlayer(player, modifier, style, trailingIconSize, options) {
                // The slot receives the loadable captured at construction, not the invoke
                // argument.
                content(loadable)
            }
        } else {
            SquadPlayerSkeleton(style, trailingIconSize)
        }
    }
}
