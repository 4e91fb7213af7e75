/*
 * Fetches a single match over HTTP and decodes the body as MessagePack or JSON, chosen by the
 * response's Content-Type. It then maps the body to a MatchContract. Each stage runs inside the
 * Result chain: request failures pass through unchanged, decoding failures become UnpackError, and
 * mapping failures are captured by the last mapCatching.
 */
package se.velrivik.livescore.platform.components.match

import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.SingleMatchResponse
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.messagePackMapper

suspend fun match(client: ForzaClient, matchId: Long): Result<MatchContract> = client.request {
    url("https://api.sports.example/v1/matches/$matchId")
}.mapCatching { response ->
    val data = try {
        // With no Content-Type header, the response is rejected rather than decoded in a guessed
        // format.
        val contentType = response.contentType() ?: error("No content type specified")
        when {
            // MessagePack is tested before JSON. Any other content type falls through to the error
            // branch.
            contentType.match(messagePack) -> messagePackMapper.readValue(response.readBytes(), SingleMatchResponse::class.java)
            contentType.match(ContentType.Application.Json) -> json.decodeFromString<SingleMatchResponse>(response.bodyAsText())
            else -> error("Unsupported content type")
        }
    } catch (e: Throwable) {
        // Any decoding failure is reported together with the response it came from
        throw UnpackError(response, e)
    }

    data
}.mapCatching { toMatch(it) }

private fun toMatch(response: SingleMatchResponse): MatchContract = response.run {
    // Builds the domain match from the payload, using the base and secondary URL templates sent in
    // the same response.
    toDomain(data, urlTemplates.baseUrl, urlTemplates.secondaryUrl)
}
