package unnamed

import io.intercom.android.sdk.models.EmptyState
import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * Stores the given empty state; when the messenger response carries a CTA text for new
 * conversations, that text replaces the text of the empty state's action.
 */
suspend fun SearchController.loadEmptyStateCta(emptyState: EmptyState) {
    // The NULL empty state is stored as it is, without fetching messages.
    if (emptyState == EmptyState.NULL) {
        this.emptyState = emptyState
        return
    }

    // Any non-success result, or a missing CTA, yields null, so the empty state's action keeps its
    // original text.
    val ctaText = when (val result = messageController.getMessages()) {
        is ApiSuccess -> (result.body as OpenMessengerResponse).newConversationData?.cta?.text
        else -> null
    }

    this.emptyState = ctaText?.let { text ->
        emptyState.copy(action = emptyState.action.copy(text = text))
    } ?: emptyState
}
