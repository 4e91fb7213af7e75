/*
 * Marks an async state as in progress while carrying the previous value. Equality and hash depend
 * only on that value.
 */
package unnamed

class InProgressState(
    val previous: Any?
) : AsyncState {
    companion object {
        @JvmStatic
        fun ofPrevious(previous: Any?): InProgressState {
            return InProgressState(previous)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is InProgressState) {
            return previous == other.previous
        }
        return false
    }

    override fun hashCode(): Int {
        // A null previous hashes to 0 through Kotlin's nullable hashCode, which stays consistent
        // with equals.
        return previous.hashCode()
    }

    override fun toString(): String {
        return "InProgress(prev=$previous)"
    }
}
