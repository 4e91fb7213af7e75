/*
 * Sends user input by first recording it as a SENDING pending message in a shared state flow. If
 * no conversation exists yet, it then posts a start-conversation request. The state is updated
 * twice: once to add the pending entry under a random UUID, and again after the request to either
 * flag that entry with an error or replace all pending messages with the returned conversation.
 * When a conversation already exists, send only adds the pending entry and makes no request.
 */
package unnamed

import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Participant
import io.intercom.android.sdk.models.withOrderedComposerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * Handles sending messages
 */
class MessageSender(
     val requestBuilder: AudioUploadRequestBuilder,
     val analytics: Analytics
) {
     val identity: Identity = Injector.get().identity

     suspend fun send(state: MutableStateFlow<ConversationClientState>, input: Input) {
          val blocksConverter = BlocksConverter(BlockMapperFunction(8))
          // The UUID serves as both the pending-map key and the part's client-assigned uuid, so
          // the failure branch can find the same entry.
          val pendingMessageId = UUID.randomUUID().toString()
          // update retries its lambda when the value changes concurrently, so
          // updatePendingMessages may run more than once, each time starting from the latest
          // state.
          state.update { updatePendingMessages(it, pendingMessageId, input, blocksConverter) }

          // Ensure we have a conversation (starting one if necessary)
          val existingConversation = state.value.conversation
          if (existingConversation == null) {
               val conversationId = input.id

               val requestId = state.value.openMessengerResponse?.requestId

               val params = buildMap<String, String> {
                    put("id", conversationId)
                    if (requestId != null) {
                         put("messenger_open_request_id", requestId)
                    }
               }
               // Common request parameters first, then the conversation-specific ones
               val injector = Injector.get()
               val bodyParams = injector.identity.baseParams()
               injector.paramsProvider.get().putInto(bodyParams)
               // putAll runs last, so id and messenger_open_request_id override any same-named
               // keys from the base or provider params.
               bodyParams.putAll(params)

               val startConversationPostBody = JsonUtils.toJson(bodyParams)
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
               val result = requestBuilder.repository.send(startConversationPostBody)

               when (result) {
                    is ApiFailure, is NetworkError, is ServerError -> {
                         analytics.track(MetricEvent.MESSAGE_FAILED)
                         state.update {
                              // If the entry is already gone, the state is returned unchanged
                              // instead of re-adding it.
                              val failed = it.pendingMessages[pendingMessageId] ?: return@update it
                              it.copy(pendingMessages = it.pendingMessages + (pendingMessageId to failed.copy(withError = true)))
                         }
                    }

                    is ApiSuccess -> {
                         analytics.track(MetricEvent.MESSAGE_SENT)
                         val conversation = result.value

                         // Success clears every pending message, not only this one, and passes the
                         // previous conversation to withOrderedComposerState.
                         state.update {
                              it.copy(
                                   pendingMessages = emptyMap(),
                                   conversation = conversation.withOrderedComposerState(it.conversation),
                                   conversationId = conversation.id
                              )
                         }
                    }
               }
          }
     }

     private fun updatePendingMessages(
          currentState: ConversationClientState,
          pendingMessageId: String,
          input: Input,
          blocksConverter: BlocksConverter
     ): ConversationClientState {
          // LinkedHashMap keeps insertion order, so existing pending messages stay first and the
          // new one is appended.
          val updatedPendingMessages =
               LinkedHashMap<String, PendingMessage>().apply {
                    putAll(currentState.pendingMessages)

                    // createdAt is in seconds, for example 12,345 ms becomes 12.
                    val unsubmittedPart = Part.Builder()
                         .withBlocks(blocksConverter.convert(input.blocks))
                         .withCreatedAt(System.currentTimeMillis() / 1000L)
                         .withClientAssignedUuid(pendingMessageId)
                         .build()

                    // The identity is loaded before its id is copied into the participant.
                    identity.load()
                    unsubmittedPart.setParticipant(
                         Participant.Builder()
                              .withId(identity.id)
                              .build()
                    )

                    unsubmittedPart.setMessageState(Part.MessageState.SENDING)
                    put(pendingMessageId, PendingMessage(unsubmittedPart, withError = false, errorMessage = null))
               }

          return currentState.copy(pendingMessages = updatedPendingMessages)
     }
}
