/*
 * List item pairing a count indicator, an unread-count string and a label, and reporting itself as
 * always enabled.
 */
package unnamed

class MessagesItem(
    val totalCountIndicator: CountIndicator,
    val unreadMessagesCount: String,
    override val label: TextValue
) : ListItem() {
    override val enabled: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesItem) return false

        if (totalCountIndicator != other.totalCountIndicator) return false
        if (unreadMessagesCount != other.unreadMessagesCount) return false
        if (label != other.label) return false

        return true
    }

    /**
     * Folds the indicator, the unread count and the constant true with multiplier 31, then adds
     * the label hash last; equals skips enabled because it never varies.
     */
    override fun hashCode(): Int {
        val result = ArcBuilderKt.hashBoolean(
            true,
            LongHash.hashString(totalCountIndicator.hashCode() * 31, 31, unreadMessagesCount),
            31
        )
        return label.hashCode() + result
    }

    override fun toString(): String {
        return "Messages(totalCountIndicator=$totalCountIndicator, unreadMessagesCount=$unreadMessagesCount, enabled=true, label=$label)"
    }
}
