/*
 * Sends a GIF search and writes its outcome into a shared MutableStateFlow. Also reports a
 * conversation as opened without waiting for the reply. Both calls send a JSON map that includes
 * the client's common parameters.
 */
package unnamed

import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.GifResponse
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GifRepository(val api: AudioUploadRequestBuilder) {

    suspend fun searchGifs(state: MutableStateFlow<ConversationClientState>, query: String) {
        // A blank query sends no query key, so only the visitor and common parameters go out.
        val queryParams = if (query.isNotBlank()) {
            mapOf("query" to query)
        } else {
            emptyMap()
        }
        val appContainer = AppContainer.getInstance()
        val requestParams = appContainer.visitorRepository.toMap()
        appContainer.apiClientProvider.get().addCommonParams(requestParams)
        requestParams.putAll(queryParams)
        val body = JsonHelper.toJson(requestParams).toRequestBody("application/json; charset=utf-8".toMediaType())
        val params = api.repository.fetchGifs(body)
        // These outcomes show an empty GIF list. Any other result that is not a success is logged,
        // and the state is left unchanged.
        if (params is IdleResult || params is NetworkError || params is LoadingResult) {
            state.update { it.copy(bottomSheetState = GifResults(emptyList())) }
            return
        }
        if (params !is ApiSuccess<*>) {
            ErrorLogger.unexpectedResult()
            return
        }
        // Throws if the response has no results list.
        state.update { it.copy(bottomSheetState = GifResults(Objects.requireNonNull((params.body as GifResponse).results()))) }
    }

    fun markConversationOpened(conversation: Conversation) {
        // Only these two notification states are reported, and the reply goes to the shared
        // callback rather than back to the caller.
        if (conversation.notificationStatus in listOf("delivered", "renotifying")) {
            val id = conversation.id
            val interactions = arrayOf("opened")
            val apiClient = api.apiClient
            val body = HashMap<String, Any?>()
            body["user"] = apiClient.userIdentity.toMap()
            body["interactions"] = interactions
            apiClient.addCommonParams(body)
            apiClient.service
                .updateConversation(id, JsonHelper.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .enqueue(apiClient.callback)
        }
    }
}
