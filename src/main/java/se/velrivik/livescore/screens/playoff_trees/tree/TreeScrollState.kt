/*
 * Keeps the tree's scroll offsets and scrolling flag in Compose state, so readers recompose or
 * redraw when ScrollLogic changes them.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class TreeScrollState(initialOffset: Offset = Offset(x = 0f, y = 0f)) {
    var xOffset by mutableStateOf(initialOffset.x)
    var yOffset by mutableStateOf(initialOffset.y)

    var scrollInProgress by mutableStateOf(false)
}
