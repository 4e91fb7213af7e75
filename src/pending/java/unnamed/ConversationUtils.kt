/*
 * Helpers over an Intercom Conversation: one reports whether any part is something other than a
 * ticket state update, and the other picks a timestamp for the latest activity.
 */
package unnamed

import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.MessageStyle
import io.intercom.android.sdk.models.Part

object ConversationUtils {
    @JvmStatic
    fun hasNonTicketParts(conversation: Conversation) =
        conversation.parts().any { it.messageStyle != MessageStyle.TICKET_STATE_UPDATED }

    // Without any parts, falls back to the newest ticket status date
    @JvmStatic
    fun getLastActivityTime(conversation: Conversation) =
        if (conversation.lastPart() != Part.NULL) {
            conversation.lastPart().createdAt
        } else {
            // maxByOrNull yields null for an empty status list, and a missing ticket or list also
            // yields null, which gives 0L.
            conversation.ticket?.statusList?.maxByOrNull {
                it.createdDate
            }?.createdDate ?: 0L
        }
}
