/*
 * Value holder for a title, an integer trailing icon and an optional linked conversation id,
 * compared field by field.
 */
package unnamed

class ConversationEndedCta(
    val title: ActualString,
    val trailingIcon: Int,
    val linkedConversationId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationEndedCta) return false

        if (title != other.title) return false
        if (trailingIcon != other.trailingIcon) return false
        if (linkedConversationId != other.linkedConversationId) return false

        return true
    }

    /**
     * Hashes title through its value while equals compares whole titles, so the two stay
     * consistent only while equal titles have equal values; a null id adds 0, giving (31 * h +
     * icon) * 31 for a title hash h.
     */
    override fun hashCode(): Int {
        var result = title.value.hashCode()
        result = 31 * result + trailingIcon
        result = 31 * result + (linkedConversationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("ConversationEndedCta(")
            append("title=")
            append(title)
            append(", ")
            append("trailingIcon=")
            append(trailingIcon)
            append(", ")
            append("linkedConversationId=")
            append(linkedConversationId)
            append(')')
        }.toString()
    }
}
