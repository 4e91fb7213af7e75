/*
 * Fetches a single match and a playoff tree through the ForzaClient, decoding each response as
 * MessagePack or JSON according to its Content-Type header. Both functions follow the same path: a
 * failed request is returned unchanged, while decoding errors are wrapped in UnpackError and
 * returned as a Result failure rather than thrown. Match responses are then converted to the
 * domain MatchInfo by toMatch.
 */
package se.velrivik.livescore.screens.playoff_trees

import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.SingleMatchResponse
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.messagePackMapper
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack

suspend fun match(client: ForzaClient, matchId: Long): Result<MatchInfo> {
    val response = client.request {
        url("https://api.livedata.example/v1/matches/$matchId")
    }.getOrElse {
        // A transport failure returns early with the original exception, not an UnpackError.
        return Result.failure(it)
    }

    return kotlin.runCatching {
        // Decode by content type; any failure while reading is wrapped in UnpackError.
        val data: SingleMatchResponse = try {
            // A missing header is treated as a decode error, so it also ends up wrapped in
            // UnpackError.
            val contentType = response.contentType() ?: error("No content type specified")
            when {
                // MessagePack is checked before JSON, and any other content type is rejected
                // rather than guessed.
                contentType.match(messagePack) ->
                    messagePackMapper.readValue(response.readBytes(), SingleMatchResponse::class.java)
                contentType.match(ContentType.Application.Json) ->
                    json.decodeFromString<SingleMatchResponse>(response.bodyAsText())
                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            throw UnpackError(response, e)
        }

        // Mapping runs outside the try, so a toMatch failure becomes a plain Result failure, not
        // an UnpackError.
        return@runCatching toMatch(data)
    }
}

/**
 * Unlike match, the caller supplies the full URL, and the decoded tree is returned without further
 * mapping.
 */
suspend fun playoffTree(client: ForzaClient, url: String): Result<PlayoffTree> {
    val response = client.request {
        url(url)
    }.getOrElse {
        return Result.failure(it)
    }

    return kotlin.runCatching {
        // Decode by content type; any failure while reading is wrapped in UnpackError.
        try {
            val contentType = response.contentType() ?: error("No content type specified")
            when {
                contentType.match(messagePack) ->
                    messagePackMapper.readValue(response.readBytes(), PlayoffTree::class.java)
                contentType.match(ContentType.Application.Json) ->
                    json.decodeFromString<PlayoffTree>(response.bodyAsText())
                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            throw UnpackError(response, e)
        }
    }
}

private fun toMatch(response: SingleMatchResponse): MatchInfo {
    val urlTemplates = response.urlTemplates
    val data = response.data
    return data.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}
