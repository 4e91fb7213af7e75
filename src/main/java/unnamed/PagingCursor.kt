/*
 * Serializable cursor with an optional after token; cursors are equal when their tokens match, and
 * EMPTY carries no token.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
class PagingCursor(
    val after: String? = null,
) {

    override fun equals(other: Any?): Boolean =
        this === other || (other is PagingCursor && after == other.after)

    override fun hashCode(): Int = after.hashCode()

    override fun toString(): String = "Paging(after=$after)"

    companion object {
        val EMPTY: PagingCursor = PagingCursor()
    }
}
