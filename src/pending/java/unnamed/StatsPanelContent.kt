/*
 * Renders a stats panel as an object that implements a composable PanelScope lambda, with all of
 * its state captured by the constructor. The panel is a clickable Column that carries a
 * close-panel content description. Inside it, a remembered TimelineHeader serves as the select
 * callback for PlayersData, and an ItemsHeader is placed at the mini map's x offset.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

private class StatsPanelContent(
    private val panelVisibility: Long,
    private val selectedPlayer: SelectedPlayerState,
    private val coroutineScope: CoroutineScope,
    private val lazyStaggeredGridState: PlayerGridState,
    private val screenMetrics: IntRange,
    private val textConstants: TextConstants,
    private val interactionHandlers: InteractionHandlers,
    private val obstacles: PanelObstacles,
    private val miniMap: MiniMap
) : @Composable PanelScope.() -> Unit {

    @Composable
    override fun invoke(scope: PanelScope) {
        val closeDescription = stringResource(R.string.close_panel)
        // Keyed on the localized text, so the semantics lambda is rebuilt only when that string
        // changes, for example after a locale switch.
        val onCloseClick: SemanticsPropertyReceiver.() -> Unit = remember(closeDescription) {
            { contentDescription = closeDescription }
        }
        val boxModifier = Modifier.clickableModifier(false, onCloseClick)

        Column(modifier = boxModifier) {
            // Rebuilt only when one of these five inputs changes. panelVisibility,
            // interactionHandlers, obstacles and miniMap are not keys, so changes to them reuse
            // the existing TimelineHeader.
            val onSelectCallback = remember(
                selectedPlayer,
                coroutineScope,
                lazyStaggeredGridState,
                screenMetrics,
                textConstants
            ) {
                TimelineHeader(
                    coroutineScope,
                    selectedPlayer,
                    lazyStaggeredGridState,
                    screenMetrics,
                    textConstants
                )
            }

            // The height is 336 dp less LayoutDimensions.headerHeight, so a taller header leaves
            // less room for the player list.
            PlayersData(
                Modifier
                    .height(336.dp - LayoutDimensions.headerHeight)
                    .padding(horizontal = 12.dp),
                panelVisibility,
                onSelectCallback,
                interactionHandlers,
                obstacles,
                screenMetrics,
                miniMap
            )

            // Emitted after PlayersData, so the Column lays it out below the list.
            ItemsHeader(xOffsetDp = miniMap.xOffset)
        }
    }
}
