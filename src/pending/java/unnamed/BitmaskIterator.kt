package unnamed

/**
 * Emits the overflow values first, then each set bit as base plus its offset, in ascending order
 * within each mask.
 */
class BitmaskIterator(private val set: SparseLongSet) {

    suspend fun FlowCollectorScope.invoke() {
        // Local copies of the set's fields
        val upper = set.upperBits
        val base = set.base
        val lower = set.lowerBits
        val overflow = set.overflow

        // Values kept outside the bitmasks come first
        if (overflow != null) {
            for (value in overflow) {
                emit(value)
            }
        }

        // Lower mask: base + 0..63
        if (lower != 0L) {
            for (bit in 0 until 64) {
                if ((1L shl bit) and lower != 0L) emit(base + bit)
            }
        }

        // Upper mask: base + 64..127
        if (upper == 0L) return

        for (bit in 0 until 64) {
            // For example, bit 3 of the upper mask emits base + 67.
            if ((1L shl bit) and upper != 0L) emit(base + 64L + bit)
        }
    }
}
