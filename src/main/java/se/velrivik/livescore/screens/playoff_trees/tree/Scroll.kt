/*
 * Pans a playoff tree that is larger than its viewport and snaps it horizontally to pages.
 * treeGestures stacks clipping, xyScroll and pager around the content. Drags reach ScrollLogic
 * through TreeScrollState.updateState, the layout step clamps and applies the stored xOffset and
 * yOffset, and pager animates xOffset to a page boundary once scrollInProgress turns false.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import kotlin.math.roundToInt

private fun Modifier.pager(
    state: TreeScrollState,
    pagesCount: Int,
) = composed {
    var currentPage by remember { mutableStateOf(0) }
    var pageWidth by remember { mutableStateOf(0f) }

    // Once scrolling stops, snap the horizontal offset to the nearest page.
    LaunchedEffect(state.scrollInProgress, pageWidth) {
        // The effect is keyed on scrollInProgress, so a new drag restarts it, cancelling any
        // running snap animation and exiting here.
        if (state.scrollInProgress) return@LaunchedEffect
        if (pageWidth == 0f) return@LaunchedEffect
        // For example, a pageWidth of 400 and an xOffset of -650 give 1.625, which rounds to page
        // 2, so the target is -800.
        currentPage = (abs(state.xOffset) / pageWidth).roundToInt()
        val a = Animatable(state.xOffset)
        a.animateTo(-pageWidth * currentPage) {
            state.xOffset = value
        }
    }

    // This sits inside xyScroll's layout, so it sees the content measured without a maximum, and
    // pageWidth is that full width split evenly by pagesCount.
    onSizeChanged { size ->
        pageWidth = size.width.toFloat() / pagesCount
    }
}


@Composable
private fun rememberScrollLogic(): ScrollLogic {
    val scope = rememberCoroutineScope()
    val flingSpec = rememberSplineBasedDecay<Float>()
    // ScrollLogic is built once and keeps this first scope and decay spec across recompositions.
    return remember {
        ScrollLogic(scope, flingSpec)
    }
}

fun Modifier.treeGestures(
    state: TreeScrollState,
    pagesCount: Int,
) = composed {
    val logic = rememberScrollLogic()

    Modifier
        .clipToBounds()
        .xyScroll(state, logic)
        .pager(state, pagesCount)
}

private fun Modifier.xyScroll(
    state: TreeScrollState,
    logic: ScrollLogic,
) = pointerInput(Unit) {
    // Each callback hands a Drag event to ScrollLogic, and drags are consumed so enclosing gesture
    // handlers do not also react.
    detectDragGestures(
        onDragStart = {
            with(logic) { state.updateState(Drag.Started) }
        },
        onDragEnd = {
            with(logic) { state.updateState(Drag.Ended) }
        },
        onDragCancel = {
            with(logic) { state.updateState(Drag.Cancelled) }
        },
        onDrag = { change, dragAmount ->
            with(logic) { state.updateState(Drag.Dragged(change, dragAmount)) }
            change.consumeAllChanges()
        }
    )
}.layout { measurable, constraints ->
    // Measure without a maximum size so the content may exceed the viewport and be scrolled.
    val placeable = measurable.measure(
        constraints.copy(
            maxWidth = Constraints.Infinity,
            maxHeight = Constraints.Infinity
        )
    )

    val width = minOf(placeable.width, constraints.maxWidth)
    val height = minOf(placeable.height, constraints.maxHeight)

    val xStart = 0f
    // For example, content 1200 wide in a 400 viewport gives an xEnd of 800, allowing xOffset from
    // -800 to 0.
    val xEnd = placeable.width.toFloat() - width
    val yStart = 0f
    val yEnd = placeable.height.toFloat() - height

    layout(width, height) {
        // Clamping on every placement keeps offsets written by drags, flings or snaps within the
        // content's bounds.
        state.xOffset = state.xOffset.coerceIn(-xEnd, xStart)
        state.yOffset = state.yOffset.coerceIn(-yEnd, yStart)
        placeable.placeRelativeWithLayer(state.xOffset.roundToInt(), state.yOffset.roundToInt())
    }
}
