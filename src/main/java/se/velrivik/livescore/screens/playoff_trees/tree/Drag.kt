/*
 * Models the phases of a drag as events; only Dragged carries data, the pointer change and its
 * drag offset, while the other three are stateless singletons.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal sealed class Drag {
    object Started : Drag()

    data class Dragged(
        val change: PointerInputChange,
        val dragAmount: Offset,
    ) : Drag()

    object Ended : Drag()

    object Cancelled : Drag()
}
