/*
 * Maps a tournament to a competition type and fetches that competition's data, decoding the body
 * by its content type and then converting it to the domain form. resolveCompetition returns null
 * when no rule matches. fetchCompetitionData hands back a Result, so errors thrown while decoding
 * or converting come back as a failed Result rather than escaping.
 */
package unnamed

import com.zenromex.client.core.UnpackError
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

private val uefaClubMenIds = listOf(1593L, 656L, 1163891089L)
private val uefaClubWomenIds = listOf(639L)

/**
 * The id lists are checked before the region, so a listed id wins even when its region is 125. For
 * region 125, only M and F yield a type and any other sex gives null.
 */
fun resolveCompetition(tournament: Tournament): CompetitionType? {
    // Try to resolve based on tournament id
    if (tournament.id in uefaClubMenIds) return CompetitionType.UefaClubMen
    if (tournament.id in uefaClubWomenIds) return CompetitionType.UefaClubWomen
    if (tournament.region.id == 125L) {
        return when (tournament.sex) {
            Sex.M -> CompetitionType.FifaWorldMen
            Sex.F -> CompetitionType.FifaWorldWomen
            else -> null
        }
    }
    return null
}

suspend fun fetchCompetitionData(
    client: ApiClient,
    competitionType: CompetitionType
): Result<Any?> {
    return client.request(CompetitionRequest(competitionType, 5))
        .mapCatching { response ->
            try {
                val contentType = response.contentType()
                    ?: error("No content type specified")

                if (contentType.match(binaryContentType())) {
                    decodeBinary(
                        response.readBytes(),
                        ResponseDto.serializer()
                    )
                } else if (contentType.match(ContentTypes.Json)) {
                    val text = response.readText(Charsets.UTF_8)
                    withContext(decodingContext(), JsonResponseDecoder(text, null, 24))
                } else {
                    error("Unsupported content type")
                }
            } catch (e: Throwable) {
                println("Can't deserialize response: $response")
                e.printStackTrace()
                throw UnpackError(response, e)
            }
        }
        .mapCatching { it.toDomain() }
}
