/*
 * Converts one league table row in both directions between the domain entry and the legacy API
 * entry. The two extension functions share no state and can be called in any order. Each one
 * copies the numeric columns by position, maps the promotion enum constant by constant, and
 * rebuilds the nested team, filling fields the source type lacks with fixed values. A round trip
 * does not restore every value: a domain team with sex MIXED comes back as MALE, and region,
 * images and tagline come from constants rather than from the source.
 */
package se.velrivik.livescore.activities.match.mappers

import android.graphics.Color
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.PromotionType as DomainPromotionType
import se.velrivik.livescore.domain.Team as DomainTeam
import se.velrivik.livescore.domain.TournamentTableEntry as DomainTournamentTableEntry
import se.velrivik.livescore.legacy.api.model.entities.PromotionType as LegacyPromotionType
import se.velrivik.livescore.legacy.api.model.entities.Team as LegacyTeam
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry as LegacyTournamentTableEntry

/**
 * Maps tournament table entries between the domain model and the legacy API model.
 * */

fun DomainTournamentTableEntry.toLegacyTableEntry(): LegacyTournamentTableEntry {
    // Arguments are passed by position, so this order must match the legacy constructor's
    // parameter order. That order differs from the one used in toTableEntry, so columns cannot be
    // copied across between the two functions without checking each one.
    return LegacyTournamentTableEntry(
        position,
        change,
        points,
        goalDiff,
        games,
        promotionType?.let {
            // The when is the value returned from let, so it must cover every domain constant.
            // Adding a constant to the domain enum stops compilation until a branch is added here.
            // A null promotion type skips the let and stays null.
            when (it) {
                DomainPromotionType.UNKNOWN -> LegacyPromotionType.UNKNOWN
                DomainPromotionType.CHAMPIONS_LEAGUE -> LegacyPromotionType.CHAMPIONS_LEAGUE
                DomainPromotionType.CHAMPIONS_LEAGUE_QUALIFICATION -> LegacyPromotionType.CHAMPIONS_LEAGUE_QUALIFICATION
                DomainPromotionType.UEFA_CUP_QUALIFICATION -> LegacyPromotionType.UEFA_CUP_QUALIFICATION
                DomainPromotionType.PROMOTION -> LegacyPromotionType.PROMOTION
                DomainPromotionType.PROMOTION_PLAYOFFS -> LegacyPromotionType.PROMOTION_PLAYOFFS
                DomainPromotionType.RELEGATION -> LegacyPromotionType.RELEGATION
                DomainPromotionType.RELEGATION_PLAYOFFS -> LegacyPromotionType.RELEGATION_PLAYOFFS
                DomainPromotionType.PLAYOFFS -> LegacyPromotionType.PLAYOFFS
                DomainPromotionType.QUALIFICATION_PLAYOFFS -> LegacyPromotionType.QUALIFICATION_PLAYOFFS
                DomainPromotionType.QUALIFYING_ROUND -> LegacyPromotionType.QUALIFYING_ROUND
                DomainPromotionType.FINAL_ROUND -> LegacyPromotionType.FINAL_ROUND
                DomainPromotionType.COPA_LIBERTADORES -> LegacyPromotionType.COPA_LIBERTADORES
                DomainPromotionType.COPA_SUDAMERICANA -> LegacyPromotionType.COPA_SUDAMERICANA
                DomainPromotionType.CONFEDERATION_CUP -> LegacyPromotionType.CONFEDERATION_CUP
                DomainPromotionType.QUALIFIED -> LegacyPromotionType.QUALIFIED
                DomainPromotionType.TOP_SIX -> LegacyPromotionType.TOP_SIX
                DomainPromotionType.RELEGATION_ROUND -> LegacyPromotionType.RELEGATION_ROUND
                DomainPromotionType.PLACEMENT_MATCHES -> LegacyPromotionType.PLACEMENT_MATCHES
                DomainPromotionType.AFC_CHAMPIONS_LEAGUE -> LegacyPromotionType.AFC_CHAMPIONS_LEAGUE
                DomainPromotionType.UEFA_EUROPA_LEAGUE -> LegacyPromotionType.UEFA_EUROPA_LEAGUE
                DomainPromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION -> LegacyPromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION
                DomainPromotionType.RELEGATION_PLAYOFF -> LegacyPromotionType.RELEGATION_PLAYOFF
                DomainPromotionType.PROMOTION_PLAYOFF -> LegacyPromotionType.PROMOTION_PLAYOFF
                DomainPromotionType.SEMIFINAL -> LegacyPromotionType.SEMIFINAL
                DomainPromotionType.NEXT_GROUP_PHASE -> LegacyPromotionType.NEXT_GROUP_PHASE
                DomainPromotionType.INTERNATIONAL_COMPETITION -> LegacyPromotionType.INTERNATIONAL_COMPETITION
                DomainPromotionType.PROMOTION_ROUND -> LegacyPromotionType.PROMOTION_ROUND
                DomainPromotionType.AFC_CUP -> LegacyPromotionType.AFC_CUP
                DomainPromotionType.CHAMPIONS_ROUND -> LegacyPromotionType.CHAMPIONS_ROUND
                DomainPromotionType.FINALS -> LegacyPromotionType.FINALS
                DomainPromotionType.FINAL_FOUR -> LegacyPromotionType.FINAL_FOUR
                DomainPromotionType.CHAMPIONSHIPS_ROUND -> LegacyPromotionType.CHAMPIONSHIPS_ROUND
            }
        },
        wins,
        draws,
        losses,
        goalsFor,
        goalsAgainst,
        trend,
        LegacyTeam().apply {
            // A legacy team is always built, even when the domain entry has no team. In that case
            // the id is 0, the name null, women and isNational false, and mainColor null.
            id = team?.id ?: 0L
            name = team?.name
            // Only FEMALE sets the flag, so MALE and MIXED both give false, and toTableEntry later
            // reads false as MALE.
            women = team?.sex == Sex.FEMALE
            isNational = team?.isNational ?: false
            // Only a full RGB triple is converted to a color
            mainColor = team?.mainColor?.let {
                // Color.rgb packs the three channels with full alpha, so [255, 0, 0] becomes the
                // opaque int 0xFFFF0000. A list of any other length, including an empty list,
                // leaves mainColor null.
                if (it.size == 3) Color.rgb(it[0], it[1], it[2])
                else null
            }
            // These legacy-only fields get the same values on every call: a new default TeamSuit,
            // a non-placeholder flag and an empty tagline.
            teamSuit = LegacyTeam.TeamSuit()
            isPlaceholder = false
            tagline = ""
        }
    )
}

/**
 * Arguments again go by position, this time in the domain constructor's order, which starts with
 * change instead of position. Any change to either constructor needs this list checked slot by
 * slot.
 */
fun LegacyTournamentTableEntry.toTableEntry(): DomainTournamentTableEntry {
    // The nested domain team is rebuilt from the legacy team. With no legacy team, the id is 0,
    // the name empty, the sex MIXED, the youth age null and the color list empty. Region, both
    // images and the final argument are always the fixed values written below and are never read
    // from the legacy data. The color goes back through Color.red, green and blue, which drop
    // alpha, so 0xFFFF0000 becomes [255, 0, 0]. A youth class whose remainder after removing every
    // U is not a whole number yields null rather than failing.
    return DomainTournamentTableEntry(
        change,
        draws,
        matchesPlayed,
        goalDifference,
        goalsFor,
        goalsAgainst,
        losses,
        points,
        position,
        promotionType?.let {
            // This is the same exhaustive mapping in reverse, so a new legacy constant also needs
            // a branch here. A null value passes through as null.
            when (it) {
                LegacyPromotionType.UNKNOWN -> DomainPromotionType.UNKNOWN
                LegacyPromotionType.CHAMPIONS_LEAGUE -> DomainPromotionType.CHAMPIONS_LEAGUE
                LegacyPromotionType.CHAMPIONS_LEAGUE_QUALIFICATION -> DomainPromotionType.CHAMPIONS_LEAGUE_QUALIFICATION
                LegacyPromotionType.UEFA_CUP_QUALIFICATION -> DomainPromotionType.UEFA_CUP_QUALIFICATION
                LegacyPromotionType.PROMOTION -> DomainPromotionType.PROMOTION
                LegacyPromotionType.PROMOTION_PLAYOFFS -> DomainPromotionType.PROMOTION_PLAYOFFS
                LegacyPromotionType.RELEGATION -> DomainPromotionType.RELEGATION
                LegacyPromotionType.RELEGATION_PLAYOFFS -> DomainPromotionType.RELEGATION_PLAYOFFS
                LegacyPromotionType.PLAYOFFS -> DomainPromotionType.PLAYOFFS
                LegacyPromotionType.QUALIFICATION_PLAYOFFS -> DomainPromotionType.QUALIFICATION_PLAYOFFS
                LegacyPromotionType.QUALIFYING_ROUND -> DomainPromotionType.QUALIFYING_ROUND
                LegacyPromotionType.FINAL_ROUND -> DomainPromotionType.FINAL_ROUND
                LegacyPromotionType.COPA_LIBERTADORES -> DomainPromotionType.COPA_LIBERTADORES
                LegacyPromotionType.COPA_SUDAMERICANA -> DomainPromotionType.COPA_SUDAMERICANA
                LegacyPromotionType.CONFEDERATION_CUP -> DomainPromotionType.CONFEDERATION_CUP
                LegacyPromotionType.QUALIFIED -> DomainPromotionType.QUALIFIED
                LegacyPromotionType.TOP_SIX -> DomainPromotionType.TOP_SIX
                LegacyPromotionType.RELEGATION_ROUND -> DomainPromotionType.RELEGATION_ROUND
                LegacyPromotionType.PLACEMENT_MATCHES -> DomainPromotionType.PLACEMENT_MATCHES
                LegacyPromotionType.AFC_CHAMPIONS_LEAGUE -> DomainPromotionType.AFC_CHAMPIONS_LEAGUE
                LegacyPromotionType.UEFA_EUROPA_LEAGUE -> DomainPromotionType.UEFA_EUROPA_LEAGUE
                LegacyPromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION -> DomainPromotionType.UEFA_EUROPA_LEAGUE_QUALIFICATION
                LegacyPromotionType.RELEGATION_PLAYOFF -> DomainPromotionType.RELEGATION_PLAYOFF
                LegacyPromotionType.PROMOTION_PLAYOFF -> DomainPromotionType.PROMOTION_PLAYOFF
                LegacyPromotionType.SEMIFINAL -> DomainPromotionType.SEMIFINAL
                LegacyPromotionType.NEXT_GROUP_PHASE -> DomainPromotionType.NEXT_GROUP_PHASE
                LegacyPromotionType.INTERNATIONAL_COMPETITION -> DomainPromotionType.INTERNATIONAL_COMPETITION
                LegacyPromotionType.PROMOTION_ROUND -> DomainPromotionType.PROMOTION_ROUND
                LegacyPromotionType.AFC_CUP -> DomainPromotionType.AFC_CUP
                LegacyPromotionType.CHAMPIONS_ROUND -> DomainPromotionType.CHAMPIONS_ROUND
                LegacyPromotionType.FINALS -> DomainPromotionType.FINALS
                LegacyPromotionType.FINAL_FOUR -> DomainPromotionType.FINAL_FOUR
                LegacyPromotionType.CHAMPIONSHIPS_ROUND -> DomainPromotionType.CHAMPIONSHIPS_ROUND
            }
        },
        DomainTeam(
            team?.id ?: 0L,
            team?.name ?: "",
            team?.women?.let {
                // A known flag picks FEMALE for true or MALE for false. Only a null flag, or a
                // null team, falls through the elvis to MIXED.
                if (it) Sex.FEMALE else Sex.MALE
            } ?: Sex.MIXED,
            // Youth classes such as "U21" become their age number
            team?.youthClass?.replace("U", "")?.toIntOrNull(),
            team?.isNational ?: false,
            team?.mainColor?.let { listOf(Color.red(it), Color.green(it), Color.blue(it)) } ?: emptyList(),
            Region(
                0L,
                "regionName",
                Image(null, null, null),
                Image(null, null, null)
            ),
            Image(null, null, null),
            Image(null, null, null),
            null
        ),
        trends,
        wins
    )
}
