/*
 * Immutable snapshot of a conversation screen's client state: pending messages, composer and
 * bottom sheet state, network results, unread counts, uploads and transcription status. Its one
 * method derives the set of part uuids already present in the loaded conversation.
 */
package unnamed

import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.OpenMessengerResponse
import io.intercom.android.sdk.models.Part

internal data class ConversationClientState(
    val pendingMessages: Map<String, Part>,
    val conversation: Conversation?,
    val conversationId: String?,
    val currentlyTypingState: CurrentlyTypingState,
    val composerState: ComposerState,
    val bottomSheetState: BottomSheetState,
    val launchMode: LaunchMode,
    val lastNetworkCall: ApiResult?,
    val articleMetadata: ArticleMetadata?,
    val networkState: Sentinel,
    val failedAttributeIdentifiers: List<AttributeIdentifier>,
    val loadingAttributeIdentifiers: List<AttributeIdentifier>,
    val finStreamingData: FinStreamingData,
    val openMessengerResponse: OpenMessengerResponse?,
    val unreadConversationsCount: Int,
    val unreadTicketsCount: Int,
    val floatingIndicatorState: FloatingIndicatorState,
    val newMessageId: String?,
    val isConversationScrolled: Boolean,
    val dismissedPrivacyNotice: Boolean,
    val pushNotificationsBannerState: PushNotificationsBannerState?,
    val voiceTranscriptionState: LoadState<TranscriptionResult>,
    val mediaUploadItems: List<MediaUploadItem>
) {
    /**
     * Returns an empty set when conversation is null; null or blank uuids are dropped and
     * duplicates collapse, so parts with uuids "a", "", null, "a" give {"a"}.
     */
    fun getPartUuids(): Set<String> {
        return conversation
            ?.parts()
            ?.mapNotNull { it.uuid?.takeUnless { it.isBlank() } }
            ?.toSet()
            ?: emptySet()
    }
}
