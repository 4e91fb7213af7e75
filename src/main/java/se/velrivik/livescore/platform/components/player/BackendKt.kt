/*
 * Fetches either a player's current matches or a player's details, then decodes and maps the
 * response into domain objects. Each public function makes one request through the client and
 * decodes the body with unpack. It then maps the decoded model with a mapper. Both steps run
 * inside mapCatching, so a thrown exception becomes a failed Result rather than escaping to the
 * caller.
 */
package se.velrivik.livescore.platform.components.player

import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.serializer
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.HomeResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.messagePackMapper

/**
 * The id is sent as the player_ids query parameter, and the same id is later used as the key into
 * the home payload's playerMatches.
 */
suspend fun currentPlayerMatches(client: ForzaClient, playerId: Long): Result<List<Match>> {
    val response = client.request {
        url("https://api.scorefeed.example/v1/home")
        parameter(key = "player_ids", value = playerId)
    }
        .mapCatching { it.unpack<HomeResponse>() }
    return response.mapCatching { it.toCurrentPlayerMatches(playerId) }
}

suspend fun player(client: ForzaClient, id: Long): Result<Player> {
    val response = client.request { url("https://api.scorefeed.example/v1/players/$id") }
        .mapCatching { it.unpack<PlayerResponse>() }
    return response.mapCatching { it.toPlayer() }
}

// Decodes the body according to its content type; any failure is wrapped in UnpackError.
private suspend inline fun <reified T> HttpResponse.unpack(): T = try {
    // A response without a Content-Type header fails here and is wrapped like any other decode
    // error.
    val contentType = contentType() ?: error("No content type specified")
    when {
        // MessagePack decoding goes through T::class.java, so type arguments of T are not seen on
        // this path, while the JSON path uses the reified serializer.
        contentType.match(messagePack) -> messagePackMapper.readValue(readBytes(), T::class.java)
        contentType.match(ContentType.Application.Json) ->
            json.decodeFromString(json.serializersModule.serializer<T>(), bodyAsText())
        else -> error("Unsupported content type")
    }
} catch (e: Throwable) {
    // The response is kept with the cause, and the caller's mapCatching turns this into a failed
    // Result.
    throw UnpackError(this, e)
}

fun HomeResponse.toCurrentPlayerMatches(playerId: Long): List<Match> {
    val templates = urlTemplates
    // A missing or null entry for playerId yields an empty list through orEmpty, not a failure.
    val matches = home
        .playerMatches
        ?.get(playerId)
        .orEmpty()
        .toDomain(templates.imageTemplates, templates.baseUrl)
    return matches
}

private fun PlayerResponse.toPlayer(): Player {
    val templates = urlTemplates
    // This mapper takes baseUrl first, the reverse of the match mapper's argument order.
    return player.toDomain(templates.baseUrl, templates.imageTemplates)
}
