/*
 * Wraps the profile, sign-in and catalogue endpoints as suspend functions that return a Result
 * instead of throwing. Each function builds one request on a ForzaClient and, if the request
 * itself fails, hands back that failure. Otherwise it decodes the body by its Content-Type as
 * MessagePack or JSON, using the shared messagePackMapper and json instances, and wraps any
 * decoding error in UnpackError together with the response. Catalogue lookups then turn their
 * response wrappers into domain Player, Team or Tournament values, while the two profile calls use
 * authorizedRequest and route every failure through PhoneAuth.Error.fromProfileError.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.request.bearerAuth
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.ByteArrayContent
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.multiball.api.model.response.PlayersResponse
import se.velrivik.livescore.multiball.api.model.response.PopularTeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse
import se.velrivik.livescore.platform.network.Cookie
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.OtpToken
import se.velrivik.livescore.platform.network.PhoneAuth
import se.velrivik.livescore.platform.network.UnpackError
import se.velrivik.livescore.platform.network.json
import se.velrivik.livescore.platform.network.messagePack
import se.velrivik.livescore.platform.network.messagePackMapper

/**
 * Posts the phone number and one-time code, sends the OTP token string as the bearer credential,
 * and yields the Cookie the server returns. Apart from the endpoint it is identical to
 * finalizeSignUp, so a change to the body or the decoding usually belongs in both.
 */
suspend fun finalizeSignIn(client: ForzaClient, otpToken: String, phoneNumber: String, otp: String): Result<Cookie> {
    val response = client.request {
        method = HttpMethod.Post
        url("https://accounts.example/api/v1/profiles/token/verification")
        bearerAuth(otpToken)
        // The request body is always MessagePack-encoded and labelled with the messagePack content
        // type, whatever format the response comes back in.
        setBody(ByteArrayContent(messagePackMapper.writeValueAsBytes(OtpData(phoneNumber = phoneNumber, otp = otp)), messagePack))
    }.getOrElse {
        // The non-local return exits with the client's failure untouched, so transport errors are
        // never wrapped in UnpackError; only failures after a response exists are.
        return Result.failure(it)
    }

    return try {
        // A response without a Content-Type header throws here and ends up as an UnpackError,
        // rather than being decoded by guesswork.
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            // MessagePack is tried before JSON. ContentType.match compares type and subtype, so a
            // response header with extra parameters such as a charset still matches.
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), Cookie::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<Cookie>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        // Catching Throwable turns a missing header, an unsupported type and any deserialisation
        // exception into one failure that keeps the response alongside the cause.
        Result.failure(UnpackError(response, e))
    }
}

/**
 * Uses the same body, bearer token and decoding as finalizeSignIn but targets a separate
 * verification endpoint, and it also yields a Cookie.
 */
suspend fun finalizeSignUp(client: ForzaClient, otpToken: String, phoneNumber: String, otp: String): Result<Cookie> {
    val response = client.request {
        method = HttpMethod.Post
        url("https://accounts.example/api/v1/profiles/verification")
        bearerAuth(otpToken)
        setBody(ByteArrayContent(messagePackMapper.writeValueAsBytes(OtpData(phoneNumber = phoneNumber, otp = otp)), messagePack))
    }.getOrElse {
        return Result.failure(it)
    }

    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), Cookie::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<Cookie>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure(UnpackError(response, e))
    }
}

/**
 * Fetches the current profile through authorizedRequest, whose lambda receives the access token
 * used as the bearer credential. Decoding runs inside mapCatching, so the UnpackError thrown for a
 * bad body becomes a failed Result instead of escaping.
 */
suspend fun getProfile(client: ForzaClient): Result<ProfileData> =
    client.authorizedRequest { accessToken ->
        url("https://accounts.example/api/v1/profiles/me")
        bearerAuth(accessToken)
    }.mapCatching { response ->
        try {
            val contentType = checkNotNull(response.contentType()) { "No content type specified" }
            when {
                contentType.match(messagePack) -> {
                    messagePackMapper.readValue(response.readBytes(), ProfileData::class.java)
                }

                contentType.match(ContentType.Application.Json) -> {
                    json.decodeFromString<ProfileData>(response.bodyAsText())
                }

                else -> error("Unsupported content type")
            }
        } catch (e: Throwable) {
            throw UnpackError(response, e)
        }
    }.recoverCatching {
        // recoverCatching runs on every failure, whether it comes from the request or from
        // decoding. The exception thrown from fromProfileError becomes the new failure, and a
        // success passes through unchanged.
        throw PhoneAuth.Error.fromProfileError(it)
    }

/**
 * Loads one player by id and maps the decoded PlayerResponse to a domain Player. An exception from
 * toPlayer is captured by mapCatching and returned as a plain failure, without the UnpackError
 * wrapper.
 */
suspend fun player(client: ForzaClient, id: Long): Result<Player> {
    val response = client.request {
        url("https://api.example/v1/players/$id")
    }.getOrElse {
        return Result.failure(it)
    }
    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), PlayerResponse::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<PlayerResponse>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        // The explicit type argument is required because the try expression feeds straight into
        // mapCatching, which leaves failure no expected type to infer from.
        Result.failure<PlayerResponse>(UnpackError(response, e))
    }.mapCatching(PlayerResponse::toPlayer)
}

/**
 * Requests several players in one call and maps the PlayersResponse to a list of domain players.
 */
suspend fun players(client: ForzaClient, ids: List<Long>): Result<List<Player>> {
    val response = client.request {
        // The ids are joined with commas, so [3, 7] gives ids=3,7 and an empty list sends an empty
        // ids value. The list is neither deduplicated nor limited in size.
        url("https://api.example/v1/players?ids=${ids.joinToString(",")}")
    }.getOrElse {
        return Result.failure(it)
    }
    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), PlayersResponse::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<PlayersResponse>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure<PlayersResponse>(UnpackError(response, e))
    }.mapCatching(PlayersResponse::toPlayerList)
}

/**
 * Fetches the popular teams, which takes no parameters, and converts the response with toTeamList.
 */
suspend fun popularTeams(client: ForzaClient): Result<List<Team>> {
    val response = client.request {
        url("https://api.example/v1/teams/popular")
    }.getOrElse {
        return Result.failure(it)
    }

    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), PopularTeamsResponse::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<PopularTeamsResponse>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure<PopularTeamsResponse>(UnpackError(response, e))
    }.mapCatching(PopularTeamsResponse::toTeamList)
}

/**
 * Starts a sign-in for a phone number and returns the OtpToken the server issues. No bearer
 * credential is sent, unlike the finalize calls.
 */
suspend fun signIn(client: ForzaClient, phoneNumber: String): Result<OtpToken> {
    val response = client.request {
        method = HttpMethod.Post
        url("https://accounts.example/api/v1/profiles/token")
        // SignInData carries only the phone number and is encoded as MessagePack.
        setBody(ByteArrayContent(messagePackMapper.writeValueAsBytes(SignInData(phoneNumber)), messagePack))
    }.getOrElse {
        return Result.failure(it)
    }

    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), OtpToken::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<OtpToken>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure(UnpackError(response, e))
    }
}

/**
 * Creates a profile with a phone number and favourite team and player ids, and returns an OtpToken
 * just as signIn does.
 */
suspend fun signUp(
    client: ForzaClient,
    phoneNumber: String,
    favouriteTeamId: Long,
    favouritePlayerId: Long
): Result<OtpToken> {
    val response = client.request {
        method = HttpMethod.Post
        url("https://accounts.example/api/v1/profiles")
        // The body reuses ProfileData, the same type that getProfile decodes and updateProfile
        // sends.
        setBody(
            ByteArrayContent(
                messagePackMapper.writeValueAsBytes(
                    ProfileData(
                        phoneNumber = phoneNumber,
                        favouriteTeamId = favouriteTeamId,
                        favouritePlayerId = favouritePlayerId
                    )
                ),
                messagePack
            )
        )
    }.getOrElse {
        return Result.failure(it)
    }

    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), OtpToken::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<OtpToken>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure(UnpackError(response, e))
    }
}

/**
 * Loads statistics for a user without an access token. The userId is inserted into the path
 * exactly as given, with no encoding.
 */
suspend fun statistics(client: ForzaClient, userId: String): Result<UserStatistics> {
    val response = client.request {
        url("https://accounts.example/api/v1/statistics/$userId")
    }.getOrElse {
        return Result.failure(it)
    }

    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), UserStatistics::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<UserStatistics>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure(UnpackError(response, e))
    }
}

/**
 * Looks up a single team by an id placed in the path, and maps the decoded TeamResponse to a
 * domain Team with toTeam.
 */
suspend fun team(client: ForzaClient, id: Long): Result<Team> {
    val response = client.request {
        url("https://api.example/v1/teams/$id")
    }.getOrElse {
        return Result.failure(it)
    }
    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), TeamResponse::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<TeamResponse>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure<TeamResponse>(UnpackError(response, e))
    }.mapCatching(TeamResponse::toTeam)
}

/**
 * Looks up teams in a batch, joining the ids with commas as players does, and maps the
 * TeamsResponse with toTeamList.
 */
suspend fun teams(client: ForzaClient, ids: List<Long>): Result<List<Team>> {
    val response = client.request {
        url("https://api.example/v1/teams?ids=${ids.joinToString(",")}")
    }.getOrElse {
        return Result.failure(it)
    }
    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), TeamsResponse::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<TeamsResponse>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure<TeamsResponse>(UnpackError(response, e))
    }.mapCatching(TeamsResponse::toTeamList)
}

/**
 * Looks up tournaments in a batch with the same comma-joined ids query, and maps the
 * TournamentsResponse with toTournamentList.
 */
suspend fun tournaments(client: ForzaClient, ids: List<Long>): Result<List<Tournament>> {
    val response = client.request {
        url("https://api.example/v1/tournaments?ids=${ids.joinToString(",")}")
    }.getOrElse {
        return Result.failure(it)
    }
    return try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                messagePackMapper.readValue(response.readBytes(), TournamentsResponse::class.java)
            }

            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<TournamentsResponse>(response.bodyAsText())
            }

            else -> error("Unsupported content type")
        }.let(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure<TournamentsResponse>(UnpackError(response, e))
    }.mapCatching(TournamentsResponse::toTournamentList)
}

/**
 * Replaces the current profile with a PUT through authorizedRequest. The parameters are spelled
 * favorite while ProfileData uses favourite, and the values are passed straight across.
 */
suspend fun updateProfile(
    client: ForzaClient,
    phoneNumber: String,
    favoriteTeamId: Long,
    favoritePlayerId: Long
): Result<ProfileData> =
    client.authorizedRequest { accessToken ->
        method = HttpMethod.Put
        url("https://accounts.example/api/v1/profiles/me")
        bearerAuth(accessToken)
        // The whole ProfileData is sent, so every update resubmits the phone number along with
        // both favourites.
        setBody(
            ByteArrayContent(
                messagePackMapper.writeValueAsBytes(
                    ProfileData(
                        phoneNumber = phoneNumber,
                        favouriteTeamId = favoriteTeamId,
                        favouritePlayerId = favoritePlayerId
                    )
                ),
                messagePack
            )
        )
    }.map{
        // The response body is not read; the submitted values are returned.
        ProfileData(
            phoneNumber = phoneNumber,
            favouriteTeamId = favoriteTeamId,
            favouritePlayerId = favoritePlayerId
        )
    }.recoverCatching {
        // As in getProfile, every failure, including one from the request itself, is converted by
        // fromProfileError before it reaches the caller.
        throw PhoneAuth.Error.fromProfileError(it)
    }
