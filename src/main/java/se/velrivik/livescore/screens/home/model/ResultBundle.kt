/*
 * Packs several loaded results into one data class, so they can be passed along and compared as a
 * single value.
 */
package se.velrivik.livescore.screens.home.model

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications

/**
 * The bundle has no failure state of its own; errors travel inside mergedMatchesResult.
 */
data class ResultBundle(
    val homeTeams: List<Team>,
    val followedItems: Pair<List<Team>, List<Tournament>>,
    val mergedMatchesResult: MergedMatchesResult,
    val adResult: AdResult,
    val matchListEntitiesWithNotifications: MatchListEntitiesWithNotifications,
    val mutedMatchIds: List<Long>
)
