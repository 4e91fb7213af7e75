/*
 * A list row for a merged conversation: equality and hash use all three fields, but the list key
 * depends only on partId.
 */
package unnamed

class MergedConversationRow(val description: String?, val conversationId: String?, val partId: String) :
    ListItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MergedConversationRow) return false

        if (description != other.description) return false
        if (conversationId != other.conversationId) return false
        if (partId != other.partId) return false

        return true
    }

    /**
     * Two rows with the same partId but different descriptions share this key yet are not equal.
     */
    override fun getKey(): String = "merged_conversation_row_$partId"

    override fun hashCode(): Int {
        // A null field hashes as 0, and the fields are folded with 31 in the same order equals
        // compares them.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + partId.hashCode()
        return result
    }

    override fun toString(): String =
        "MergedConversationRow(description=$description, conversationId=$conversationId, partId=$partId)"
}
