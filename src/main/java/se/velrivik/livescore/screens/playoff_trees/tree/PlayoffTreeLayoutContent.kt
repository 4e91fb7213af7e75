/*
 * Places the tree's rounds in a vertically centered row and overrides the layout direction seen by
 * the round composables with the one the caller passes in.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree

/** Row of rounds laid out with the given layout direction. */
@Composable
internal fun PlayoffTreeLayoutContent(
    direction: LayoutDirection,
    tree: PlayoffTree,
    boxScope: BoxWithConstraintsScope,
) {
    run {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because the provider sits inside the Row, the Row places its children using the
            // inherited direction, and only the rounds' own contents read the supplied one.
            CompositionLocalProvider(
                values = *arrayOf(
                    LocalLayoutDirection provides direction
                ),
                content = { TreeRoundsContent(
                    tree = tree,
                    boxScope = boxScope
                ) }
            )
        }
    }
}
