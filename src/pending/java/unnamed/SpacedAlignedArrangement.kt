/*
 * Places children one after another with a fixed gap and can shift the whole block inside leftover
 * space. Both arrange overloads fill outPositions in a single pass and clamp each item and gap so
 * nothing starts past the available size. The optional alignment then moves every position by one
 * offset. equals, hashCode and toString all use the same three fields.
 */
package unnamed

/**
 * Arrangement that places children [spacing] apart. If there is extra space, it is
 * redistributed with the [alignment].
 *
 * @param spacing the spacing between two adjacent items
 * @param alignment the algorithm to align items in the extra space
 */
internal class SpacedAlignedArrangement(
    val spacing: Dp,
    /* whether placement is mirrored in right-to-left layouts */
    val reversed: Boolean,
    val alignment: ExtraSpaceAlignment?,
) : HorizontalArrangement, VerticalArrangement {

    /**
     * Holds the same value as spacing.
     */
    override val spacingCache: Dp = spacing

    /**
     * Combines exactly the fields that equals compares, so equal arrangements have equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = spacing.hashCode()
        result = 31 * result + reversed.hashCode()
        result = 31 * result + (alignment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is SpacedAlignedArrangement &&
            spacing == other.spacing &&
            reversed == other.reversed &&
            alignment == other.alignment)
    }

    override fun arrange(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // The overload without a direction lays out as left-to-right.
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions)
    }

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // An empty sizes array leaves outPositions unchanged and skips alignment as well.
        if (sizes.isEmpty()) return
        val spacingPx = density.roundToPx(spacing)
        var occupied: Int
        var lastSpacing: Int
        // Only reversed arrangements in RTL fill from the right edge; every other case fills from
        // zero.
        if (reversed && layoutDirection == LayoutDirection.Rtl) {
            // place items from the end towards the start
            occupied = totalSize
            lastSpacing = 0
            for (i in sizes.indices) {
                // Example: totalSize 100, sizes [30,30], gap 10 puts item 0 at 70 and item 1 at
                // 30, leaving occupied at 20 after the loop.
                outPositions[i] = kotlin.math.max(0, occupied - sizes[i])
                lastSpacing = kotlin.math.min(spacingPx, outPositions[i])
                occupied = outPositions[i] - lastSpacing
            }
            // The trailing gap is added back before the subtraction, so the example gives 100 -
            // (20 + 10) = 70 occupied.
            occupied = totalSize - (occupied + lastSpacing)
        } else {
            occupied = 0
            lastSpacing = 0
            sizes.forEachIndexed { index, size ->
                outPositions[index] = occupied.coerceAtMost(totalSize - size)
                // A gap shrinks to the room that is left after the item. Example: 100, [30,30],
                // gap 10 gives positions 0 and 40.
                lastSpacing = kotlin.math.min(spacingPx, totalSize - outPositions[index] - size)
                occupied = outPositions[index] + size + lastSpacing
            }
            // The final gap is removed, so the example counts 70 occupied and leaves 30 remaining.
            occupied -= lastSpacing
        }
        alignment?.let { alignment ->
            val remainingSpace = totalSize - occupied
            if (remainingSpace > 0) {
                var alignedBlockStart = alignment.align(remainingSpace, layoutDirection)
                // In reversed RTL the block is anchored at the right, so the offset is taken
                // relative to that edge by subtracting the remaining space.
                if (reversed && layoutDirection == LayoutDirection.Rtl) alignedBlockStart -= remainingSpace
                // A zero offset leaves the positions untouched.
                if (alignedBlockStart != 0) {
                    for (i in outPositions.indices) {
                        outPositions[i] += alignedBlockStart
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // A reversed arrangement prints no prefix, and a non-reversed one prints "Absolute".
        val reversedString = if (reversed) "" else "Absolute"
        return "${reversedString}Arrangement#spacedAligned(${spacing}, $alignment)"
    }
}
