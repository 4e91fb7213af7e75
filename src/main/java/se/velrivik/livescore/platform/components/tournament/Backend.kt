package se.velrivik.livescore.platform.components.tournament

import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.coroutineContext
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.TournamentResponse
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.messagePackMapper

/**
 * Image URLs in the domain model are built from the base URL and templates sent in this same
 * response.
 */
private fun TournamentResponse.toTournament(): Tournament {
    return tournament.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

/**
 * Failures from the request, decoding or toTournament all come back as a failed Result instead of
 * being thrown.
 */
public suspend fun ForzaClient.tournament(id: Long): Result<Tournament> = runCatching {
    // A request failure is rethrown as is, not wrapped in UnpackError.
    val response = request { url("https://api.scoreboard.example/v1/tournaments/$id") }.getOrThrow()
    // Any failure while reading or decoding the body is reported as an unpack error for this response
    try {
        val contentType = response.contentType() ?: error("No content type specified")
        val match = when {
            // MessagePack is checked before JSON. A missing or other content type fails as
            // UnpackError.
            contentType.match(messagePack) -> messagePackMapper.readValue(response.readBytes(), TournamentResponse::class.java)
            contentType.match(ContentType.Application.Json) -> json.decodeFromString<TournamentResponse>(response.bodyAsText())
            else -> error("Unsupported content type")
        }
        match
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }
}.mapCatching { it.toTournament() }.also {
    // A cancelled caller gets its cancellation rather than a failed Result (the request reports a
    // cancellation as a ConnectionProblem), so no failure reaches the caller's state.
    coroutineContext.ensureActive()
}
