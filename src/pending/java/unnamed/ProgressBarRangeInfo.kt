/*
 * Holds a progress value with its range and step count, compared by value.
 */
package unnamed

class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int
) {
    init {
        // Only NaN is rejected, and current is not checked against range. With NaN, current !=
        // other.current would hold even for identical fields.
        if (current.isNaN()) {
            failPrecondition("current must not be NaN")
        }
    }

    companion object {
        /**
         * A zero value over the empty 0..0 range, with no steps.
         */
        val ZERO =
            ProgressBarRangeInfo(
                0f,
                0f..0f,
                0
            )
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        if (current != other.current) return false
        if (range != other.range) return false
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }
}
