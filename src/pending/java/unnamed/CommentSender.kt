/*
 * Sends a user's message blocks in one of two ways: as a reply to the conversation already in the
 * state flow, or, when there is no conversation id yet, as the request that creates one. Only one
 * caller at a time may create a conversation, gated by isSending; concurrent callers wait on the
 * state flow for the new id and then reply through sendConversationUpdate. Both requests are JSON
 * bodies built from the app store's base params, headers and a payload, and each outcome is
 * reported to the status tracker.
 */
package unnamed

import com.google.gson.Gson
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * CommentSender sends messages from a user, starting a new Conversation when there is none yet.
 */ class CommentSender(
    private val api: AudioUploadRequestBuilder,
    private val conversationUpdater: ConversationReadMarker,
    private val statusHandler: MessageStatusTracker,
) {
    private val config: AppStore = AppContainer.get().appStore
    private val conversationStore: AppStateStore = AppContainer.get().appStateStore()
    /**
     * Claimed by compareAndSet, so only one caller creates a conversation at a time; every create
     * outcome sets it back to false.
     */
    private val isSending = AtomicBoolean(false)

    suspend fun sendComment(stateFlow: MutableStateFlow<ConversationClientState>, blocks: List<Any>, clientAssignedUuid: String) {
        // Runs before any wait or request. Afterwards, a successful create removes
        // clientAssignedUuid from pendingMessages and each failure passes it to markMessageFailed.
        addPendingMessage(stateFlow, blocks, clientAssignedUuid, config)
        val currentState = stateFlow.value
        val activeConversationId = currentState.conversationId

        // With a known id the compareAndSet is skipped; otherwise the caller that flips isSending
        // to true creates, and any other caller waits below.
        if (activeConversationId != null || isSending.compareAndSet(false, true).not()) {
            // A conversation is being created by another send; wait until it has an id or the
            // create has ended without one.
            val conversationId = stateFlow.value.conversationId
                ?: stateFlow.first { it.conversationId != null || isSending.get().not() }.conversationId
            // Null means the wait ended because the create finished without an id.
            if (conversationId == null) {
                statusHandler.track(MessageStatus.MESSAGE_FAILED)
                markMessageFailed(stateFlow, clientAssignedUuid)
                return
            }
            sendConversationUpdate(stateFlow, conversationId, blocks, clientAssignedUuid)
        } else {
            // Optional context from the messenger-open response and article metadata; each value
            // is put only when non-null.
            val openMessengerResponse = stateFlow.value.openMessengerResponse
            val botIntroId = openMessengerResponse?.botIntroId
            val articleId = stateFlow.value.articleMetadata?.articleId

            val resolutionBotBehaviorVersionId = openMessengerResponse?.resolutionBotBehaviorVersionId
            val composerSuggestions = openMessengerResponse?.composerSuggestions?.suggestions
            val composerSuggestionsSnapshotId = openMessengerResponse?.composerSuggestions?.snapshotId
            val openRequestId = openMessengerResponse?.requestId

            val transport = api.transport
            val parameters: HashMap<String, Any?> = hashMapOf(
                "app_id" to transport.app.appId,
                "user" to transport.userSession.userParams(),
            ).apply {
                // Added first, so the keys put afterwards replace any same-named entry it adds.
                transport.addParams(this)
                put("blocks", blocks)
                put("client_assigned_uuid", clientAssignedUuid)
                if (botIntroId != null) {
                    put("bot_intro", botIntroId)
                }
                if (articleId != null) {
                    put("article_id", articleId)
                }
                if (resolutionBotBehaviorVersionId != null) {
                    put("resolution_bot_behavior_version_id", resolutionBotBehaviorVersionId)
                }
                if (composerSuggestions != null) {
                    // Suggestions are sent as a JSON string made by Gson, not as a nested map.
                    put("composer_suggestions", Gson().toJson(composerSuggestions))
                }
                if (composerSuggestionsSnapshotId != null) {
                    put("snapshot_id", composerSuggestionsSnapshotId)
                }
                if (openRequestId != null) {
                    put("messenger_open_request_id", openRequestId)
                }
            }

            val appContainer = AppContainer.get()
            val requestParams = appContainer.appStore.build()
            appContainer.headers.get().addTo(requestParams)
            // Added last, so payload keys override same-named base params and headers.
            requestParams.putAll(parameters)

            val encodedBody = ResourceUtils.encode(requestParams)
            val requestBody = encodedBody.toRequestBody("application/json; charset=utf-8".toMediaType())
            try {
            // Any non-ApiSuccess response is a failure; if the call throws, the finally block
            // still releases isSending.
            when (val response = api.service.sendCommentRequest(requestBody)) {
                is ApiSuccess -> {
                    statusHandler.track(MessageStatus.MESSAGE_SENT)
                    val conversationResponse = response.body.build()
                    conversationStore.events.emit(NewConversationEvent(conversationResponse.conversation))
                    conversationStore.updateConfig(conversationResponse.config)
                    // Setting conversationId releases the waiting callers, which then reply to
                    // this id.
                    stateFlow.update {
                        it.copy(
                            pendingMessages = stateFlow.value.pendingMessages.toMutableMap().apply {
                                remove(clientAssignedUuid)
                            },
                            conversation = conversationResponse.conversation,
                            conversationId = conversationResponse.conversation.id,
                        )
                    }
                    isSending.set(false)
                }
                else -> {
                    isSending.set(false)
                    statusHandler.track(MessageStatus.MESSAGE_FAILED)
                    markMessageFailed(stateFlow, clientAssignedUuid)
                }
            }
            } finally {
                // Runs on every outcome, including a throw, so a later send can claim creation
                // again.
                isSending.set(false)
            }
        }
    }

    /**
     * Replies on an existing conversation; success marks it read with NEW_COMMENT, and failure
     * marks the pending message failed.
     */
    private suspend fun sendConversationUpdate(
        conversationState: MutableStateFlow<ConversationClientState>,
        conversationId: String,
        blocks: List<Any>,
        clientAssignedUuid: String
    ) {
        // Null when there is no conversation or no admin part, in which case
        // last_admin_part_created_at is left out.
        val lastAdminCreatedAt = conversationState.value.conversation?.parts()?.findLast { it.isAdmin }?.createdAt
        val transport = api.transport
        val userResponsePayload: HashMap<String, Any?> = hashMapOf(
            "app_id" to transport.app.appId,
            "type" to "user",
            "message_type" to "comment",
            "user" to transport.userSession.userParams(),
        ).apply {
            transport.addParams(this)
            put("blocks", blocks)
            put("client_assigned_uuid", clientAssignedUuid)
            lastAdminCreatedAt?.let {
                val formatter = DateTimeFormatter.ISO_INSTANT
                // createdAt is taken as epoch seconds. Multiplying by 1000 gives milliseconds, and
                // ISO_INSTANT renders the result as a UTC timestamp ending in Z.
                val isoTimestamp = Instant.ofEpochMilli(it * 1000).let(formatter::format)
                put("last_admin_part_created_at", isoTimestamp)
            }
        }

        val appContainer = AppContainer.get()
        val requestParams = appContainer.appStore.build()
        appContainer.headers.get().addTo(requestParams)
        requestParams.putAll(userResponsePayload)
        val encodedBody = ResourceUtils.encode(requestParams)
        val requestBody = encodedBody.toRequestBody("application/json; charset=utf-8".toMediaType())
        when (api.service.sendUserResponse(conversationId, requestBody)) {
            is ApiSuccess -> {
                statusHandler.track(MessageStatus.MESSAGE_SENT)
                conversationUpdater.markRead(conversationState, ConversationUpdateType.NEW_COMMENT)
            }
            else -> {
                statusHandler.track(MessageStatus.MESSAGE_FAILED)
                markMessageFailed(conversationState, clientAssignedUuid)
            }
        }
    }

}
