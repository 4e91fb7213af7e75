package se.velrivik.livescore.platform.components.team

import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.HomeResponse
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamTournamentsResponse
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.messagePackMapper

/**
 * Sends the team id as the team_ids query parameter to the home endpoint, then keeps only the
 * matches listed under that same id.
 */
suspend fun ForzaClient.currentTeamMatches(teamId: Long): Result<List<Match>> = request {
    url("https://api.matchdata.example/v1/home")
    parameter("team_ids", teamId)
}.mapCatching { response ->
    val rawResponse = try {
        // The null check runs first, so the !! in the later branches does not throw for a missing
        // content type; such a response fails with the "No content type specified" error instead.
        when {
            response.contentType() == null ->
                throw IllegalStateException("No content type specified")
            response.contentType()!!.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), HomeResponse::class.java)
            response.contentType()!!.match(ContentType.Application.Json) ->
                json.decodeFromString<HomeResponse>(response.bodyAsText())
            else ->
                throw IllegalStateException("Unsupported content type")
        }
    } catch (e: Throwable) {
        // Catches every failure in the try, including the two IllegalStateExceptions above, and
        // rethrows it as UnpackError carrying the response. mapCatching then turns it into a
        // failed Result rather than letting it reach the caller.
        throw UnpackError(response, e)
    }

    // Mapping runs outside the try, so its errors are not wrapped in UnpackError, though
    // mapCatching still returns them as a failed Result.
    rawResponse.toCurrentTeamMatches(teamId)
}

/**
 * Decodes the body as TeamMatchesResponse, using the same content-type dispatch as
 * currentTeamMatches.
 */
suspend fun ForzaClient.recentMatches(teamId: Long): Result<List<Match>> = request {
    url("https://api.matchdata.example/v1/teams/$teamId/recent_matches")
}.mapCatching { response ->
    val rawResponse = try {
        when {
            response.contentType() == null ->
                throw IllegalStateException("No content type specified")
            response.contentType()!!.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), TeamMatchesResponse::class.java)
            response.contentType()!!.match(ContentType.Application.Json) ->
                json.decodeFromString<TeamMatchesResponse>(response.bodyAsText())
            else ->
                throw IllegalStateException("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }

    rawResponse.toMatches()
}

suspend fun ForzaClient.team(id: Long): Result<Team> = request{
    url("https://api.matchdata.example/v1/teams/$id")
}.mapCatching { response ->
    val rawResponse = try {
        when {
            response.contentType() == null ->
                throw IllegalStateException("No content type specified")
            response.contentType()!!.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), TeamResponse::class.java)
            response.contentType()!!.match(ContentType.Application.Json) ->
                json.decodeFromString<TeamResponse>(response.bodyAsText())
            else ->
                throw IllegalStateException("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }

    rawResponse.toTeam()
}

fun HomeResponse.toCurrentTeamMatches(teamId: Long): List<Match> {
    // A null teamMatches map and a missing key both give an empty list. For example, teamMatches
    // {5: [...]} with teamId 7 yields no matches rather than an error.
    val matches = home.teamMatches?.get(teamId) ?: emptyList()
    return matches.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

private fun TeamMatchesResponse.toMatches(): List<Match> {
    return matches.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

private fun TeamResponse.toTeam(): Team {
    return team.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

/**
 * Used only by tournamentsOfTeam, after its body is decoded as TeamTournamentsResponse.
 */
private fun TeamTournamentsResponse.toTournaments(): List<Tournament> {
    return tournaments.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
}

/**
 * Same decode-then-map flow as the other fetches, against the team's tournaments endpoint.
 */
suspend fun ForzaClient.tournamentsOfTeam(teamId: Long): Result<List<Tournament>> = request {
    url("https://api.matchdata.example/v1/teams/$teamId/tournaments")
}.mapCatching { response ->
    val rawResponse = try {
        when {
            response.contentType() == null ->
                throw IllegalStateException("No content type specified")
            response.contentType()!!.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), TeamTournamentsResponse::class.java)
            response.contentType()!!.match(ContentType.Application.Json) ->
                json.decodeFromString<TeamTournamentsResponse>(response.bodyAsText())
            else ->
                throw IllegalStateException("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }

    rawResponse.toTournaments()
}
