/*
 * Converts a domain TournamentTableEntry back to the legacy entry. Each PromotionType maps to the
 * legacy constant with the same name, and the team is converted through toLegacyTeam. The
 * remaining fields are passed by position into the legacy constructor.
 */
package se.velrivik.livescore.multiball.mappers

import se.velrivik.livescore.domain.PromotionType
import se.velrivik.livescore.domain.TournamentTableEntry
import se.velrivik.livescore.legacy.api.model.entities.PromotionType as LegacyPromotionType
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry as LegacyTournamentTableEntry

fun TournamentTableEntry.toLegacyTableEntry(): LegacyTournamentTableEntry {
    // This when has no else branch, so it must cover every PromotionType constant. Adding a
    // constant breaks compilation until a case is added here. A null promotion stays null.
    val promotionType = when (promotionType) {
        null -> null
        // API ids with no listed mapping also arrive here as UNKNOWN, so the original numeric id
        // cannot be recovered.
        PromotionType.UNKNOWN -> LegacyPromotionType.UNKNOWN
        PromotionType.CHAMPIONS_LEAGUE -> LegacyPromotionType.CHAMPIONS_LEAGUE
        PromotionType.CHAMPIONS_LEAGUE_QUALIFICATION -> LegacyPromotionType.CHAMPIONS_LEAGUE_QUALIFICATION
        PromotionType.UEFA_CUP_QUALIFICATION -> LegacyPromotionType.UEFA_CUP_QUALIFICATION
        PromotionType.PROMOTION -> LegacyPromotionType.PROMOTION
        PromotionType.PROMOTION_PLAYOFFS -> LegacyPromotionType.PROMOTION_PLAYOFFS
        PromotionType.RELEGATION -> LegacyPromotionType.RELEGATION
        PromotionType.RELEGATION_PLAYOFFS -> LegacyPromotionType.RELEGATION_PLAYOFFS
        PromotionType.PLAYOFFS -> LegacyPromotionType.PLAYOFFS
        PromotionType.QUALIFICATION_PLAYOFFS -> LegacyPromotionType.QUALIFICATION_PLAYOFFS
        PromotionType.QUALIFYING_ROUND -> LegacyPromotionType.QUALIFYING_ROUND
        PromotionType.FINAL_ROUND -> LegacyPromotionType.FINAL_ROUND
        PromotionType.COPA_LIBERTADORES -> LegacyPromotionType.COPA_LIBERTADORES
        PromotionType.COPA_SUDAMERICANA -> LegacyPromotionType.COPA_SUDAMERICANA
        PromotionType.CONFEDERATION_CUP -> LegacyPromotionType.CONFEDERATION_CUP
        PromotionType.QUALIFIED -> LegacyPromotionType.QUALIFIED
        PromotionType.TOP_SIX -> LegacyPromotionType.TOP_SIX
        PromotionType.RELEGATION_ROUND -> LegacyPromotionType.RELEGATION_ROUND
        PromotionType.PLACEMENT_MATCHES -> LegacyPromotionType.PLACEMENT_MATCHES
        PromotionType.AFC_CHAMPIONS_LEAGUE -> LegacyPromotionType.AFC_CHAMPIONS_LEAGUE
        PromotionType.UEFA_EUROPA_LEAGUE -> LegacyPromotionType.UEFA_EUROPA_LEAGUE
        PromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION -> LegacyPromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION
        // RELEGATION_PLAYOFF and RELEGATION_PLAYOFFS are separate constants on both sides, coming
        // from API ids 28 and 8. They must not be merged.
        PromotionType.RELEGATION_PLAYOFF -> LegacyPromotionType.RELEGATION_PLAYOFF
        // PROMOTION_PLAYOFF and PROMOTION_PLAYOFFS likewise stay distinct, coming from ids 29 and
        // 6.
        PromotionType.PROMOTION_PLAYOFF -> LegacyPromotionType.PROMOTION_PLAYOFF
        PromotionType.SEMIFINAL -> LegacyPromotionType.SEMIFINAL
        PromotionType.NEXT_GROUP_PHASE -> LegacyPromotionType.NEXT_GROUP_PHASE
        PromotionType.INTERNATIONAL_COMPETITION -> LegacyPromotionType.INTERNATIONAL_COMPETITION
        PromotionType.PROMOTION_ROUND -> LegacyPromotionType.PROMOTION_ROUND
        PromotionType.AFC_CUP -> LegacyPromotionType.AFC_CUP
        PromotionType.CHAMPIONS_ROUND -> LegacyPromotionType.CHAMPIONS_ROUND
        PromotionType.FINALS -> LegacyPromotionType.FINALS
        PromotionType.FINAL_FOUR -> LegacyPromotionType.FINAL_FOUR
        PromotionType.CHAMPIONSHIPS_ROUND -> LegacyPromotionType.CHAMPIONSHIPS_ROUND
    }
    // The legacy constructor takes position first, then change, points and goalDiff. This order
    // differs from the domain constructor, so every argument must be checked against its
    // parameter. A null team gives a null legacy team.
    return LegacyTournamentTableEntry(position, change, points, goalDiff, games, promotionType, wins, draws, losses, goalsFor, goalsAgainst, trend, team?.toLegacyTeam())
}
