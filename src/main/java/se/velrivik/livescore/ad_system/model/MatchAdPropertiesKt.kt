/*
 * Builds MatchAdProperties from either a match contract or a match bundle, passing the same five
 * fields in constructor order.
 */
@file:JvmName("MatchAdPropertiesKt")

package se.velrivik.livescore.ad_system.model

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.utils.uikit.models.MatchBundle

/**
 * Team ids are always listed home first, then away, in both builders.
 */
fun MatchContract.toMatchAdProperties() =
        MatchAdProperties(
                id,
                tournament.id,
                status,
                listOf(homeTeam.id, awayTeam.id),
                tournament.ageGroup,
        )

fun MatchBundle.toMatchAdProperties() =
        MatchAdProperties(
                matchId,
                tournamentId,
                matchStatus,
                listOf(homeTeamId, awayTeamId),
                tournamentAgeGroup,
        )
