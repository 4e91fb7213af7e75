/*
 * Value holder for a rank with a title and subtitle, compared by all three fields.
 */
package unnamed

class RankedLabel(val rank: Int, val title: String, val subtitle: String) {
    override fun equals(other: Any?): Boolean =
        other is RankedLabel && rank == other.rank && title == other.title && subtitle == other.subtitle

    override fun hashCode(): Int = 31 * (31 * rank + title.hashCode()) + subtitle.hashCode()
}
