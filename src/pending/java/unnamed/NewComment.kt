/*
 * Holds a comment that has no ticket yet: the conversation it goes to, the user who creates it and
 * a builder for its content part. Equality uses those three constructor values, while ticketId is
 * fixed to the empty string for every instance.
 */
package unnamed

import io.intercom.android.sdk.models.Part

public class NewComment(
    public val conversationId: String,
    public val createdByUser: String,
    public val partBuilder: Part.Builder,

    ) : CommentBase() {
    /**
     * TicketId of this Comment; always empty for a NewComment.
     */
    public override val ticketId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewComment) return false

        if (conversationId != other.conversationId) return false
        if (createdByUser != other.createdByUser) return false
        if (partBuilder != other.partBuilder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + createdByUser.hashCode()
        // ticketId is the same empty string for every NewComment, so this step adds the same
        // amount to every hash and keeps hashing consistent with equals, which skips it.
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + partBuilder.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewComment(" +
                "conversationId=$conversationId, " +
                "createdByUser=$createdByUser, " +
                "ticketId=$ticketId, " +
                "partBuilder=$partBuilder" +
                ")"
    }


}
