/*
 * Fetches the card feed through the client and decodes it by the response's content type,
 * MessagePack or JSON, returning every failure as a Result instead of throwing. Two helpers read a
 * link's host and check that a link has a title and a URL.
 */
package se.velrivik.livescore.nike_tab

import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePackMapper

suspend fun getNikeFeed(client: ForzaClient): Result<NikeFeed> {
    val response = client.request {
        url("https://storage.women-tab.example/cards.json")
    }.getOrElse {
        return Result.failure(it)
    }

    // A missing or unsupported content type, or any decode failure, is wrapped in an UnpackError
    // together with the response. A failed request has already returned its own error unchanged.
    return try {
        val contentType = checkNotNull(response.contentType()) {
            "No content type specified"
        }
        Result.success(if (contentType.match(messagePack)) {
            messagePackMapper.readValue(response.readBytes(), NikeFeed::class.java)
        } else if (contentType.match(ContentType.Application.Json)) {
            json.decodeFromString<NikeFeed>(response.bodyAsText())
        } else {
            error("Unsupported content type")
        })
    } catch (throwable: Throwable) {
        Result.failure(UnpackError(response, throwable))
    }
}

fun NikeCard.Action.Link.getSource(): String? {
    return url.toHttpUrlOrNull()?.host
}

fun NikeCard.Action.Link.isValid(): Boolean {
    return title.isNotBlank() && url.isNotBlank()
}
