package se.velrivik.livescore.platform.components.search

import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodeURLQueryComponent
import kotlinx.serialization.decodeFromString

import se.velrivik.livescore.domain.Player;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.multiball.api.model.entities.Entity;
import se.velrivik.livescore.multiball.api.model.entities.Tournament;
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates;
import se.velrivik.livescore.multiball.api.model.mappers.toDomain;
import se.velrivik.livescore.multiball.api.model.response.SearchResponse;
import se.velrivik.livescore.platform.network.ForzaClient;
import se.velrivik.livescore.platform.network.UnpackError;
import se.velrivik.livescore.platform.network.json;
import se.velrivik.livescore.platform.network.messagePack;
import se.velrivik.livescore.platform.network.messagePackMapper;
import se.velrivik.livescore.multiball.api.model.entities.Player as PlayerEntity;
import se.velrivik.livescore.multiball.api.model.entities.Team as TeamEntity;

/**
 * Chooses the mapper by the type string. An unknown type, or an entity whose class does not match
 * its tag, yields null rather than throwing: type "team" holding a PlayerEntity fails the safe
 * cast and gives null.
 */
fun Entity<*>.toDomain(baseUrl: String, templates: ImageTemplates?): Any? = when (type) {
    "team" -> (entity as? TeamEntity)?.toDomain(baseUrl, templates)
    "player" -> (entity as? PlayerEntity)?.toDomain(baseUrl, templates)
    "tournament" -> (entity as? Tournament)?.toDomain(baseUrl, templates)
    else -> null
}

suspend fun ForzaClient.search(query: String): Result<Search> = request {
    url("https://api.zenromex.net/v1/search?types=player,team,tournament&query=${query.encodeURLQueryComponent()}")
}.mapCatching { response ->
    // Decode the body as MessagePack or JSON depending on the content type
    try {
        // A missing Content-Type header fails here and is wrapped below like any other decode
        // failure.
        val contentType = response.contentType() ?: error("No content type specified")
        when {
            contentType.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), SearchResponse::class.java)
            contentType.match(ContentType.Application.Json) ->
                json.decodeFromString<SearchResponse>(response.bodyAsText())
            else -> error("Unsupported content type")
        }
    } catch (e: Throwable) {
        // The wrapper carries the response along with the cause, and mapCatching turns this throw
        // into a failed Result.
        throw UnpackError(response, e)
    }
}.mapCatching { it.toSearchResult() }

/**
 * Asks only for players, so only hits.players is mapped and any top hit is ignored.
 */
suspend fun ForzaClient.searchPlayer(query: String): Result<List<Player>> = request {
    url("https://api.zenromex.net/v1/search?types=player&query=${query.encodeURLQueryComponent()}")
}.mapCatching { response ->
    // Decode the body as MessagePack or JSON depending on the content type
    try {
        val contentType = response.contentType() ?: error("No content type specified")
        when {
            contentType.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), SearchResponse::class.java)
            contentType.match(ContentType.Application.Json) ->
                json.decodeFromString<SearchResponse>(response.bodyAsText())
            else -> error("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }
}.mapCatching { it.toPlayerList() }

/**
 * Asks only for teams and maps only hits.teams, the same way searchPlayer handles players.
 */
suspend fun ForzaClient.searchTeam(query: String): Result<List<Team>> = request {
    url("https://api.zenromex.net/v1/search?types=team&query=${query.encodeURLQueryComponent()}")
}.mapCatching { response ->
    // Decode the body as MessagePack or JSON depending on the content type
    try {
        val contentType = response.contentType() ?: error("No content type specified")
        when {
            contentType.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), SearchResponse::class.java)
            contentType.match(ContentType.Application.Json) ->
                json.decodeFromString<SearchResponse>(response.bodyAsText())
            else -> error("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }
}.mapCatching { it.toTeamList() }

/**
 * Each list is built on its own, and a list absent from the response becomes empty instead of
 * failing the whole result.
 */
private fun SearchResponse.toSearchResult(): Search = Search(
    topHit = toTopHit(),
    players = toPlayerList(),
    teams = toTeamList(),
    tournaments = toTournamentList()
)

/**
 * Returns Any? because the entity mapper may give a team, player or tournament domain object, or
 * null when there is no top hit or the type is not recognised.
 */
private fun SearchResponse.toTopHit(): Any? {
    val urlTemplates = urlTemplates
    return topHit?.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

private fun SearchResponse.toPlayerList(): List<Player> {
    val urlTemplates = urlTemplates
    // Unlike toTopHit, this uses a hard cast, so an entity of another class throws
    // ClassCastException, which the caller's mapCatching turns into a failed Result.
    return hits.players?.map {
        (it.entity as PlayerEntity).toDomain(urlTemplates.baseUrl, urlTemplates.templates)
    }.orEmpty()
}

private fun SearchResponse.toTeamList(): List<Team> {
    val urlTemplates = urlTemplates
    return hits.teams?.map {
        (it.entity as TeamEntity).toDomain(urlTemplates.baseUrl, urlTemplates.templates)
    }.orEmpty()
}

/**
 * The full package name is needed because Tournament alone refers to the imported entity class.
 */
private fun SearchResponse.toTournamentList(): List<se.velrivik.livescore.domain.Tournament> {
    val urlTemplates = urlTemplates
    return hits.tournaments?.map {
        (it.entity as Tournament).toDomain(urlTemplates.baseUrl, urlTemplates.templates)
    }.orEmpty()
}
