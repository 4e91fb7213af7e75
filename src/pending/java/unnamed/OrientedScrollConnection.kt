/*
 * Lets an anchored drag state take part in nested scrolling along the one axis chosen by
 * orientation. Each scroll delta is read from a packed offset and turned into a new offset by
 * offsetForDelta. That offset is stored in offsetState, and the change from the stored value is
 * reported as consumed through toOffset. Flings call settle: before the child only for negative
 * velocity while above the lowest anchor, and after the child always.
 */
package unnamed

public class OrientedScrollConnection(private val scrollState: AnchoredDragState, private val orientation: Config2) : NestedScrollConnection {
    override fun onPreScroll(source: NestedScrollSource, available: Long): Long {
        // Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        val availableY = Float.fromBits((if (orientation == Config2.Horizontal) available shr 32 else available and 0xFFFFFFFFL).toInt())
        // Only negative deltas from a drag are taken before the child; positive deltas or non-drag
        // sources get 0L.
        val canScrollForward = availableY < 0 && source == NestedScrollSource.Drag

        return if (canScrollForward) {
            val consumed = scrollState.offsetForDelta(availableY)
            // A NaN stored offset counts as 0. So with a stored 100 and offsetForDelta returning
            // 70, the reported consumption is -30.
            val prevConsumed = if (!scrollState.offsetState.floatValue.isNaN()) scrollState.offsetState.floatValue else 0f
            scrollState.offsetState.floatValue = consumed

            toOffset(consumed - prevConsumed)
        } else {
            0L
        }
    }

    public fun toOffset(offset: Float): Long {
        val x = if (orientation == Config2.Horizontal) offset else 0f
        val y = if (orientation == Config2.Vertical) offset else 0f

        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun onPostScroll(source: NestedScrollSource, consumed: Long, available: Long): Long {
        if (source == NestedScrollSource.Drag) {
            val availableY = Float.fromBits((if (orientation == Config2.Horizontal) available shr 32 else 0xFFFFFFFFL and available).toInt())

            val consumedToScroll = scrollState.offsetForDelta(availableY)
            val prevConsumed = if (scrollState.offsetState.floatValue.isNaN()) 0f else scrollState.offsetState.floatValue
            scrollState.offsetState.floatValue = consumedToScroll

            return toOffset(consumedToScroll - prevConsumed)

        }
        return 0L
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = if (orientation == Config2.Horizontal) available.x else available.y
        val currentOffset = scrollState.currentOffset()
        val canScrollForward = toFling < 0 &&
            currentOffset > (scrollState.anchors().positions.values.minOrNull() ?: Float.NaN)
        return if (canScrollForward) {
            scrollState.settle(toFling)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val toFling = if (orientation == Config2.Horizontal) available.x else available.y
        scrollState.settle(toFling)
        return available
    }
}
