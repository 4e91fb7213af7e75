/*
 * Extension operators that unwrap the repository's result streams into plain values. Each maps
 * Success to its payload. Each turns Error into empty data after tracking it as a non-fatal
 * analytics event and logging it, so subscribers receive emptiness rather than a failure.
 */
package se.velrivik.livescore.multiball.persistence.core.database.followed_items

import io.reactivex.Observable

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

import logging.Logger

fun Observable<GetFollowedItemsResult>.mapToTeamsAndTournaments(
    analyticsEngine: AnalyticsEngine
): Observable<Pair<List<Team>, List<Tournament>>> {
    return map {
        when (it) {
            is GetFollowedItemsResult.Success -> it.teams to it.tournaments
            is GetFollowedItemsResult.Error -> {
                val error = it.error
                analyticsEngine.track(NonFatalError(error))
                Logger.error("GetFollowedItemsResult error = $error.")
                // Example: an Error item becomes a pair of empty lists, which downstream code
                // cannot tell apart from a user who follows nothing.
                emptyList<Team>() to emptyList<Tournament>()
            }
        }.exhaustive
    }
}

fun Observable<GetFollowedMatchesIdsResult>.unwrapResultToList(
    analyticsEngine: AnalyticsEngine
): Observable<List<Long>> {
    return map {
        when (it) {
            is GetFollowedMatchesIdsResult.Success -> it.matchIds
            is GetFollowedMatchesIdsResult.Error -> {
                val error = it.error
                analyticsEngine.track(NonFatalError(error))
                Logger.error("GetFollowedMatchesIdsResult error = $error.")
                // An Error yields an empty id list, so downstream code treats it as having no
                // followed matches.
                emptyList<Long>()
            }
        }.exhaustive
    }
}
