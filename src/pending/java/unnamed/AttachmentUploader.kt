/*
 * Shows a pending attachment in the conversation as a part in the sending state, uploads it, and
 * then does one of three things. It hands the uploaded data to the message sender, removes the
 * part and emits an error event, or records the failure on the part. Every change to the pending
 * parts map uses a compare-and-set loop on the shared state holder. The loop copies the map, edits
 * the copy, and retries if another writer changed the state in between. The client id keys the
 * pending part through every step.
 */
package unnamed

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Participant

/**
 * Shows a pending attachment as a sending part, uploads it and then either sends it
 * or marks it as failed.
 */
class AttachmentUploader(val messageSender: MessageSender, val uploadRepository: MediaUploader) {
    val userSession: UserIdentity = Injector.get().userIdentity

    /**
     * Suspends during upload and send, and the state holder must hold a ConversationState each
     * time it is read, or the casts below throw.
     */
    suspend fun sendAttachment(uiState: StateFlowHolder, events: EventFlow, pendingAttachment: PendingMedia, clientId: String) {
        val block = when (pendingAttachment) {
            is PendingImage -> {
                // An image becomes a block built from its local uri and its size.
                Block.Builder()
                    .withLocalUri(pendingAttachment.localUri)
                    .withWidth(pendingAttachment.width)
                    .withHeight(pendingAttachment.height)
                    .withType("IMAGE")
            }
            is PendingDocument, is PendingFile -> {
                // A document or file becomes one attachment built from its name, uri string and
                // mime type.
                Block.Builder().withAttachments(listOf(
                        BlockAttachment.create(pendingAttachment.fileName,
                            pendingAttachment.uri.toString(),
                            pendingAttachment.mimeType()))).withType("LOCAL_ATTACHMENT")
            }
        }

        // The creation time is in whole seconds, so 1_700_000_000_123 ms becomes 1_700_000_000.
        val part = Part.Builder().withBlocks(listOf(block))
            .withCreatedAt(System.currentTimeMillis() / 1000L)
            .withParticipantIsAdmin(false)
            .withClientAssignedUuid(clientId).build()
        // The identity is synced before its intercomId is read for the participant below.
        userSession.sync()

        part.setParticipant(Participant.Builder().withId(userSession.intercomId).build())
        part.setMessageState(Part.MessageState.SENDING)

        // If compareAndSet fails because the state moved on, the loop rereads it and rebuilds the
        // map, so no concurrent change is lost.
        do {
            val previous = uiState.value
            val currentState = previous as ConversationState
            val updatedMap = LinkedHashMap<String, PendingPart>()
            updatedMap.putAll(currentState.pendingParts)
            // A repeated clientId replaces the earlier entry, and the LinkedHashMap keeps that
            // key's original position.
            updatedMap[clientId] = PendingPart(part, false, null)
        } while (!uiState.compareAndSet(previous, currentState.copy(updatedMap)))

        when (val uploadResult = uploadRepository.upload(pendingAttachment, -1)) {
            is UploadFailure -> {
                when (val result = uploadResult.error) {
                    is UploadErrorWithMessage -> {
                        // The map is rebuilt without this clientId, so the part disappears from
                        // the conversation.
                        do {
                            val previous = uiState.value
                            val currentState = previous as ConversationState
                            val updatedMap = LinkedHashMap<String, PendingPart>()
                            for (entry in currentState.pendingParts.entries) {
                                if (clientId != entry.key) {
                                    updatedMap[entry.key] = entry.value
                                }
                            }
                        } while (!uiState.compareAndSet(previous, currentState.copy(updatedMap)))
                        // The event is emitted only after the part has been removed.
                        events.emit(UploadErrorEvent(result.message))
                    }
                    is NetworkUploadError,
                    is ServerUploadError,
                    is StorageUploadError,
                    is GenericUploadError -> {
                        // This is read once outside the loop, so if the part is already gone
                        // nothing is marked.
                        val existingPart = (uiState.value as ConversationState).pendingParts[clientId]
                        if (existingPart != null) {
                            // The failure keeps the clientId and the original attachment alongside
                            // the part.
                            val failedPart = existingPart.copy(failedUpload = FailedUpload(clientId, pendingAttachment))
                            do {
                                val previous = uiState.value
                                val currentState = previous as ConversationState
                                val updatedMap = LinkedHashMap<String, PendingPart>()
                                updatedMap.putAll(currentState.pendingParts)
                                updatedMap[clientId] = failedPart
                            } while (!uiState.compareAndSet(previous, currentState.copy(updatedMap)))
                        }
                    }
                }
            }
            is UploadSuccess -> {
                // The uploaded data goes out as a one-element list under the same clientId that
                // keys the pending part.
                messageSender.send(
                    uiState,
                    listOf(uploadResult.data),
                    clientId
                )
            }
        }
    }
}
