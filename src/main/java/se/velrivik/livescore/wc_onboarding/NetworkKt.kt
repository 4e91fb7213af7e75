/*
 * Fetches team and match data from a remote match feed through extension functions on ForzaClient,
 * and turns each response into domain objects. Every fetch follows the same path: build a URL,
 * send it through request and unwrap the result with getOrThrow, pick a decoder from the response
 * content type, then map the decoded response with a toTeamList extension. Each function wraps
 * that whole path in runCatching, so network, decoding and mapping failures come back as a failed
 * Result rather than a thrown exception. Decoding failures are rethrown as UnpackError carrying
 * the response.
 */
package se.velrivik.livescore.wc_onboarding

import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.api.model.entities.Team as EntityTeam
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.PopularTeamsResponse
import se.velrivik.livescore.multiball.api.model.response.SearchResponse
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.messagePackMapper

suspend fun ForzaClient.worldPopularTeams(): Result<List<Team?>> =
    kotlin.runCatching {
        // getOrThrow turns a failed request into an exception, and the surrounding runCatching
        // turns that back into this function's failed Result.
        val res = request { url("https://api.matchfeed.example/v1/startup_guide") }.getOrThrow()
        // Decode the body as MessagePack or JSON depending on the response content type
        val body = try {
            // A response without a Content-Type header cannot be routed to a decoder, so it fails
            // here and ends up as an UnpackError through the catch below.
            val contentType = res.contentType() ?: error("No content type specified")
            when {
                // MessagePack is tested before JSON. Bytes go to messagePackMapper with a class
                // token, while JSON text goes through the kotlinx json instance with a reified
                // type.
                contentType.match(messagePack) -> messagePackMapper.readValue(res.readBytes(), PopularTeamsResponse::class.java)
                contentType.match(ContentType.Application.Json) -> json.decodeFromString<PopularTeamsResponse>(res.bodyAsText())
                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            // Every decode failure, including the missing or unsupported content type errors
            // above, is rewrapped together with the response so callers can see what the server
            // sent.
            throw UnpackError(res, e)
        }
        // Mapping runs outside the try, so a mapping failure reaches the Result as its own
        // exception, not as an UnpackError.
        body.toTeamList()
    }

suspend fun ForzaClient.popularTeams(country: String, sex: String): Result<List<Team?>> = kotlin.runCatching {
    val res = request {
        // The country and sex values are placed into the query string exactly as given.
        url("https://api.matchfeed.example/v2/teams/popular?country_code=$country&sex=$sex")
    }.getOrThrow()
    // Decode the body as MessagePack or JSON depending on the response content type
    val body = try {
        val contentType = res.contentType() ?: error("No content type specified")
        when {
            contentType.match(messagePack) -> messagePackMapper.readValue(res.readBytes(), TeamsResponse::class.java)
            contentType.match(ContentType.Application.Json) -> json.decodeFromString<TeamsResponse>(res.bodyAsText())
            else -> error("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(res, e)
    }
    body.toTeamList()
}

suspend fun ForzaClient.searchTeam(query: String): Result<List<Team?>> {
    return runCatching {
        // The query is URL-encoded first, so spaces or an ampersand in the search text stay inside
        // the query parameter instead of splitting the query string.
        val res = request { url("https://api.matchfeed.example/v1/search?types=team&query=${query.encodeURLParameter()}") }.getOrThrow()
        // Decode the body as MessagePack or JSON depending on the response content type
        val body = try {
            val contentType = res.contentType() ?: error("No content type specified")
            when {
                contentType.match(messagePack) -> messagePackMapper.readValue(res.readBytes(), SearchResponse::class.java)
                contentType.match(ContentType.Application.Json) -> json.decodeFromString<SearchResponse>(res.bodyAsText())
                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            throw UnpackError(res, e)
        }
        body.toTeamList()
    }
}

suspend fun ForzaClient.teams(ids: List<Long>): Result<List<Team?>> {
    return runCatching {
        // Ids are joined with commas, so listOf(3L, 17L) becomes ids=3,17. An empty list sends
        // ids= with no values.
        val res = request { url("https://api.matchfeed.example/v1/teams?ids=${ids.joinToString(",")}") }.getOrThrow()
        // Decode the body as MessagePack or JSON depending on the response content type
        val body = try {
            val contentType = res.contentType() ?: error("No content type specified")
            when {
                contentType.match(messagePack) -> messagePackMapper.readValue(res.readBytes(), TeamsResponse::class.java)
                contentType.match(ContentType.Application.Json) -> json.decodeFromString<TeamsResponse>(res.bodyAsText())
                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            throw UnpackError(res, e)
        }
        body.toTeamList()
    }
}


suspend fun ForzaClient.matchesOfTournament(tournamentId: Long): Result<List<MatchContract>> {
    return runCatching {
        val res = request { url("https://api.matchfeed.example/v1/tournaments/${tournamentId}/matches") }.getOrThrow()
        // Decode the body as MessagePack or JSON depending on the response content type
        val body = try {
            val contentType = res.contentType() ?: error("No content type specified")
            when {
                contentType.match(messagePack) -> messagePackMapper.readValue(res.readBytes(), TeamMatchesResponse::class.java)
                contentType.match(ContentType.Application.Json) -> json.decodeFromString<TeamMatchesResponse>(res.bodyAsText())
                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            throw UnpackError(res, e)
        }
        // This overload maps the tournament's matches into a list of MatchContract, not teams.
        body.toTeamList()
    }
}

/**
 * A null teams list yields an empty result. Each hit's entity is cast to the API team type, so a
 * hit carrying another kind of entity throws ClassCastException, which runCatching turns into a
 * failed Result.
 */
private fun SearchResponse.toTeamList() = this.hits.teams.orEmpty().map { entity ->
    val team = entity.entity as EntityTeam
    team.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

fun PopularTeamsResponse.toTeamList() = this.popularTeams.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun TeamsResponse.toTeamList() = this.teams.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun TeamMatchesResponse.toTeamList(): List<MatchContract> = this.matches.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
