/*
 * Emits one Round per tree round in list order, each with its title by index, its legs, flags
 * marking the first and last rounds, and a width equal to the enclosing box's minimum width.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree
import se.velrivik.livescore.screens.playoff_trees.legs

/** Lays out one column per round, each as wide as the box's minimum width. */
@Composable
internal fun TreeRoundsContent(
    tree: PlayoffTree,
    boxScope: BoxWithConstraintsScope,
) {
    run {
        for ((index, round) in tree.rounds.withIndex()) {
            // With a single round, index 0 is both the first and the last, so both flags are true.
            Round(
                title = tree.roundTitle(index),
                legs = round.legs(),
                firstRound = index == 0,
                lastRound = index == tree.rounds.lastIndex,
                modifier = Modifier.width(boxScope.minWidth)
            )
        }
    }
}
