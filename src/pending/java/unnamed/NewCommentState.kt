/*
 * Carries a conversation id, creator, ticket id and optional Part.Builder, and passes the id and
 * StateKind.NewComment up to CommentState; equality, hashing and printing use all four properties.
 */
package unnamed

import io.intercom.android.sdk.models.Part

internal class NewCommentState(
    override val conversationId: String,
    val createdByUser: String,
    val ticketId: String,
    val partBuilder: Part.Builder?,
) : CommentState(conversationId, StateKind.NewComment) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewCommentState) return false

        return conversationId == other.conversationId &&
                createdByUser == other.createdByUser &&
                ticketId == other.ticketId &&
                partBuilder == other.partBuilder
    }

    /**
     * Combines the four properties with multiplier 31; a null partBuilder contributes 0, so states
     * with null builders and equal strings hash alike.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = result * 31 + createdByUser.hashCode()
        result = result * 31 + ticketId.hashCode()
        return result * 31 + (partBuilder?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NewComment(conversationId=$conversationId, createdByUser=$createdByUser, ticketId=$ticketId, partBuilder=$partBuilder)"
    }
}
