package se.velrivik.livescore.profile.model

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent

import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.api.model.entities.Player as EntityPlayer
import se.velrivik.livescore.multiball.api.model.entities.Team as EntityTeam
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.HomeResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerInfoResponse
import se.velrivik.livescore.multiball.api.model.response.PlayersResponse
import se.velrivik.livescore.multiball.api.model.response.PopularTeamsResponse
import se.velrivik.livescore.multiball.api.model.response.SearchResponse
import se.velrivik.livescore.multiball.api.model.response.SingleMatchResponse
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamTournamentsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType

/**
 * The mapper is built on first use and then reused by every pack and unpack call, so encoding and
 * decoding always share the same settings.
 */
internal val objectMapper by lazy {
    val messagepackFactory = MessagePackFactory()
    val exTypeDeser = ExtensionTypeCustomDeserializers()
    // MessagePack extension type codes are bound to deserializers here: DATE values go through the
    // timestamp deserializer, and CALENDAR_DATE values through the date deserializer.
    exTypeDeser.addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
    exTypeDeser.addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
    messagepackFactory.extTypeCustomDesers = exTypeDeser
    // Extra fields from the server are ignored instead of failing the decode. An unrecognised enum
    // value becomes that enum's declared default. Snake_case wire keys map to camelCase
    // properties, so a key "base_url" fills the property baseUrl.
    ObjectMapper(messagepackFactory).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
}

/**
 * Uses the same mapper, so outgoing keys are snake_case too, and the body is labelled
 * application/msgpack.
 */
internal fun <T> T.pack(): ByteArrayContent = ByteArrayContent(
    objectMapper.writeValueAsBytes(this),
    ContentType("application", "msgpack")
)

// Decodes the msgpack body of a successful response; decoding failures are wrapped in UnpackError.
internal suspend inline fun <reified T : Any> Result<HttpResponse>.unpack(): Result<T> =
    runCatching {
        // If the Result is already a failure, this rethrows it and runCatching captures it again
        // as is, so it is never wrapped in UnpackError.
        val response = getOrThrow()
        try {
            // The reified T supplies the target class at each call site.
            objectMapper.readValue(response.readBytes(), T::class.java)
        } catch (t: Throwable) {
            // Wraps failures from reading the body or from decoding it, so callers can tell a
            // malformed payload apart from a failed request.
            throw UnpackError(response, t)
        }
    }

/**
 * Because the transform runs in mapCatching, anything it throws becomes a failed Result that is
 * not wrapped in UnpackError. For example, unpack<TeamResponse, Team> { it.toTeam() } returns a
 * Result<Team>.
 */
internal suspend inline fun <reified T : Any, reified R : Any> Result<HttpResponse>.unpack(transform: (T) -> R): Result<R> =
    unpack<T>().mapCatching(transform)

internal fun PlayerInfoResponse.toPlayer(): Player {
    return toDomain(player, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun PlayersResponse.toPlayerList(): List<Player> {
    return toDomain(players, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun SearchResponse.toPlayerList(): List<Player> {
    // If there are no player hits, the result is an empty list. Each hit's entity is cast to the
    // entity Player type, and a hit holding another type throws ClassCastException.
    return hits.players?.map { toDomain(it.entity as EntityPlayer, urlTemplates.baseUrl, urlTemplates.imageTemplates) }
        ?: emptyList()
}

internal fun SearchResponse.toTeamList(): List<Team> {
    // Same as the player search: no team hits gives an empty list, and each entity is cast to the
    // entity Team type.
    return hits.teams?.map { toDomain(it.entity as EntityTeam, urlTemplates.baseUrl, urlTemplates.imageTemplates) }
        ?: emptyList()
}

internal fun TeamResponse.toTeam(): Team {
    return toDomain(team, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun TeamsResponse.toTeamList(): List<Team> {
    return toDomain(teams, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun TournamentResponse.toTournament(): Tournament {
    return toDomain(tournament, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun TournamentsResponse.toTournamentList(): List<Tournament> {
    return toDomain(tournaments, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun HomeResponse.toCurrentMatches(teamId: Long?, playerId: Long?): CurrentMatches {
    // Gives null when the player map is absent or has no entry for playerId. A null playerId
    // counts as no entry unless the map holds a null key.
    val followedPlayerMatches = home.playerMatches?.get(playerId)?.let {
        toDomain(
            it,
            urlTemplates.baseUrl,
            urlTemplates.imageTemplates
        )
    }
    // The team lookup follows the same rule, keyed by teamId.
    val followedTeamMatches = home.teamMatches?.get(teamId)?.let { toDomain(it, urlTemplates.baseUrl, urlTemplates.imageTemplates) }

    // orEmpty turns a missing side into an empty value. Team matches are passed first and player
    // matches second.
    return CurrentMatches(followedTeamMatches.orEmpty(), followedPlayerMatches.orEmpty())
}

internal fun PopularTeamsResponse.toTeamList(): List<Team> {
    return toDomain(popularTeams, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun TeamTournamentsResponse.toTournaments(): List<Tournament> {
    return toDomain(tournaments, urlTemplates.baseUrl, urlTemplates.imageTemplates)
}

internal fun TeamMatchesResponse.toMatches(): List<Match> = toDomain(matches, urlTemplates.baseUrl, urlTemplates.imageTemplates)

/**
 * Converts the single match payload held in data into a MatchInfo.
 */
internal fun SingleMatchResponse.toMatch(): MatchInfo = toDomain(data, urlTemplates.baseUrl, urlTemplates.imageTemplates)
