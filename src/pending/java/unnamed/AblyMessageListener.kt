/*
 * Turns each realtime channel message into a conversation event and passes it to the conversation
 * scope. NewComment payloads are parsed from JSON with Gson, and the message name and the
 * resulting event are logged on either side of the parse.
 */
package unnamed

import com.google.gson.Gson
import io.ably.lib.realtime.Channel
import io.ably.lib.types.Message
import io.intercom.android.sdk.m5.conversation.data.AblyMessage

class AblyMessageListener(
    private val manager: ChannelOwner,
    private val listener: ConversationScope,
) : Channel.MessageListener {
    /**
     * Only "NewComment" is parsed. Any other name, or a parse failure, is forwarded as Unknown, so
     * the listener always gets exactly one event per message.
     */
    override fun onMessage(message: Message) {
        intercomAblyLabel.log("AblyManager: Received message: ${message.name}")
        val event: AblyEvent =
            if (message.name == "NewComment") {
                try {
                    val ablyMessage = Gson().fromJson(message.data.toString(), AblyMessage::class.java)
                    // The built part is read only for isAdmin and participantId, while the event
                    // carries the unbuilt part from the payload.
                    val conversationPart = ablyMessage.eventData.conversationPart.build()
                    NewComment(
                        conversationId = ablyMessage.eventData.conversationId.toString(),
                        activeAdminId = if (conversationPart.isAdmin) conversationPart.participantId else "",
                        conversationPart = ablyMessage.eventData.conversationPart,
                    )
                } catch (e: Exception) {
                    println("AblyManager: JSON parsing error: ${e.message}")
                    e.printStackTrace()
                    AblyEvents.Unknown
                }
            } else {
                AblyEvents.Unknown
            }
        intercomAblyLabel.log("AblyManager: Parsed event: $event")
        // Runs synchronously, on the same thread that called onMessage.
        listener.onEvent(event)
    }
}
