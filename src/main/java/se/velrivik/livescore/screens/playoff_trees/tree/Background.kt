/*
 * Draws a playoff round's connector lines behind its content. Entry lines are drawn for every
 * round but the first, and exit lines for every round but the last. Both helpers split the height
 * into legsCount equal slots and center each leg's line in its slot. They stagger line ends by
 * shares of horizontalDrawingSpace and draw through the two shared 10 px line helpers.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Composition-local override colour for these lines; it yields null wherever no value has been
 * provided.
 */
val LocalCustomLinesColor = staticCompositionLocalOf<Color?> { null }

fun Modifier.drawBackgroundForRound(
    isFirstRound: Boolean,
    isLastRound: Boolean,
    legsCount: Int,
    horizontalDrawingSpace: Dp,
    color: Color,
) = drawBehind {
    val bounds = Rect(Offset.Zero, size)
    val horizontalDrawingSpacePx = horizontalDrawingSpace.toPx()

    if (!isFirstRound) {
        drawEntryLines(legsCount, bounds, horizontalDrawingSpacePx, color)
    }

    if (!isLastRound) {
        drawExitLines(legsCount, bounds, horizontalDrawingSpacePx, color)
    }
}

private fun DrawScope.drawEntryLines(
    legsCount: Int,
    bounds: Rect,
    horizontalDrawingSpace: Float,
    color: Color
) {
    val startX = bounds.left - horizontalDrawingSpace
    // Each leg gets an equal slot: a height of 400 with 4 legs gives 100 px slots and line centers
    // at 50, 150, 250 and 350.
    val lineHeight = bounds.height / legsCount
    val halfLineHeight = lineHeight / 2
    val yIncrement = horizontalDrawingSpace * 2 / legsCount

    for (leg in 0 until legsCount) {
        val y = bounds.top + lineHeight * leg + halfLineHeight

        val isFirstHalf = leg < legsCount / 2
        // Staggers line ends only when there are more than two legs, with outer legs at 0 and
        // inner legs stepping inward. With 4 legs and 40 px of space, yIncrement is 20, so legs 0
        // to 3 get 0, 20, 20 and 0.
        val xDiff = when {
            legsCount > 2 && isFirstHalf -> yIncrement * leg
            legsCount > 2 -> yIncrement * (legsCount - leg - 1)
            else -> 0f
        }

        // Line from the left side of the room to the start point.
        val start = Offset(startX + bounds.width / 2, y)
        val end = Offset(startX - xDiff - 10f, y)
        drawHorizontalLine(start, end, color)

        // Line to the next y point.
        if (legsCount > 2 && xDiff == 0f) {
            // Only legs with no stagger get a vertical line, reaching one slot upward in the first
            // half and one slot downward otherwise.
            val lineY =
                if (isFirstHalf) {
                    y - lineHeight
                } else {
                    y + lineHeight
                }

            drawVerticalLine(startX - xDiff - 5f, y, lineY, color)
        }
    }
}

/**
 * Stroke width is a fixed 10 px, not scaled by screen density.
 */
private fun DrawScope.drawHorizontalLine(start: Offset, end: Offset, color: Color) {
    drawLine(
        color = color,
        start = start,
        end = end,
        strokeWidth = 10f,
    )
}

private fun DrawScope.drawVerticalLine(
    x: Float,
    startY: Float,
    endY: Float,
    color: Color
) {
    drawLine(
        color = color,
        start = Offset(x, startY),
        end = Offset(x, endY),
        strokeWidth = 10f,
    )
}

private fun DrawScope.drawExitLines(
    legsCount: Int,
    bounds: Rect,
    horizontalDrawingSpace: Float,
    color: Color,
) {
    val lineHeight: Float = bounds.height / legsCount
    val halfLineHeight = lineHeight / 2

    // Create groups (to which next room they will join next).
    val roomsGroups: List<List<Int>> = (0 until legsCount)
        .groupBy { it / 2 }
        .values
        .filter { it.size >= 2 }

    // Legs pair up as 0-1, 2-3 and so on, and the filter drops an odd last leg, so 5 legs give two
    // groups and leg 4 gets no exit line. With fewer than two legs there are no groups, and the
    // loop never reads this value.
    val xStart = horizontalDrawingSpace * 2 / roomsGroups.size

    roomsGroups.forEachIndexed { i, item ->
        val firstLeg = item[0]
        val secondLeg = item[1]

        val y1 = bounds.top + lineHeight * firstLeg + halfLineHeight
        val y2 = bounds.top + lineHeight * secondLeg + halfLineHeight
        val x =
            if (roomsGroups.size > 2) {
                // Same outer-to-inner stagger per group: with 4 groups the offsets are 0, 1, 1 and
                // 0 steps of xStart. With two or fewer groups every offset is 0.
                xStart * if (i < roomsGroups.size / 2) i else roomsGroups.size - i - 1
            } else {
                0f
            }

        val width = bounds.width
        val startX = bounds.left + horizontalDrawingSpace
        val endX = startX + width
        val centerX = startX + width / 2

        // Line from the left center point to the right sides.
        drawHorizontalLine(
            start = Offset(centerX, y1),
            end = Offset(endX - x, y1),
            color = color,
        )

        drawHorizontalLine(
            start = Offset(centerX, y2),
            end = Offset(endX - x, y2),
            color = color,
        )

        // Line between the two sides.
        drawVerticalLine(
            x = endX - 5f - x,
            startY = y1,
            endY = y2,
            color = color,
        )
    }
}
