/*
 * Converts one API table row into a domain TournamentTableEntry. It turns the row's numeric
 * promotion id into a PromotionType and converts the nested team using the same base URL and image
 * templates. All other counters pass through unchanged, by position, into the domain constructor.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.PromotionType
import se.velrivik.livescore.domain.TournamentTableEntry
import se.velrivik.livescore.multiball.api.model.entities.TableEntry
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

fun TableEntry.toDomain(baseUrl: String, imageTemplates: ImageTemplates): TournamentTableEntry {
    // Numeric promotion ids from the API; ids not listed here fall back to UNKNOWN
    val promotionType = when (promotionId) {
        // A missing id stays null, so the entry has no promotion at all. A present but unlisted
        // id, such as 3 or 10, becomes UNKNOWN just as 0 does.
        null -> null
        0 -> PromotionType.UNKNOWN
        1 -> PromotionType.CHAMPIONS_LEAGUE
        2 -> PromotionType.CHAMPIONS_LEAGUE_QUALIFICATION
        4 -> PromotionType.UEFA_CUP_QUALIFICATION
        5 -> PromotionType.PROMOTION
        6 -> PromotionType.PROMOTION_PLAYOFFS
        7 -> PromotionType.RELEGATION
        8 -> PromotionType.RELEGATION_PLAYOFFS
        9 -> PromotionType.PLAYOFFS
        11 -> PromotionType.QUALIFICATION_PLAYOFFS
        14 -> PromotionType.QUALIFYING_ROUND
        15 -> PromotionType.FINAL_ROUND
        16 -> PromotionType.COPA_LIBERTADORES
        17 -> PromotionType.COPA_SUDAMERICANA
        18 -> PromotionType.CONFEDERATION_CUP
        19 -> PromotionType.QUALIFIED
        22 -> PromotionType.TOP_SIX
        23 -> PromotionType.RELEGATION_ROUND
        24 -> PromotionType.PLACEMENT_MATCHES
        25 -> PromotionType.AFC_CHAMPIONS_LEAGUE
        26 -> PromotionType.UEFA_EUROPA_LEAGUE
        27 -> PromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION
        28 -> PromotionType.RELEGATION_PLAYOFF
        29 -> PromotionType.PROMOTION_PLAYOFF
        30 -> PromotionType.SEMIFINAL
        33 -> PromotionType.NEXT_GROUP_PHASE
        34 -> PromotionType.INTERNATIONAL_COMPETITION
        35 -> PromotionType.PROMOTION_ROUND
        36 -> PromotionType.AFC_CUP
        38 -> PromotionType.CHAMPIONS_ROUND
        40 -> PromotionType.FINALS
        42 -> PromotionType.FINAL_FOUR
        44 -> PromotionType.CHAMPIONSHIPS_ROUND
        else -> PromotionType.UNKNOWN
    }
    // This local shadows the row's team property, so from here on team means the converted domain
    // team.
    val team = team.toDomain(baseUrl, imageTemplates)
    // The arguments are positional, so this order must match TournamentTableEntry's constructor.
    // Note that change comes first here but second in the legacy mapper.
    return TournamentTableEntry(change, draws, games, goalDiff, goalsFor, goalsAgainst, losses, points, position, promotionType, team, trend, wins)
}
