/*
 * Builds the tournament part of the migration as a function from the ID-mapping response to the
 * work to run for it. An empty mapping finishes at once; otherwise the mapped tournaments are
 * fetched, retried under the manager's strategy, converted to domain objects and passed, with the
 * old ID lists and the mapping, to the subscription migration.
 */
package se.velrivik.livescore.screens.multiball_migration

import io.reactivex.Completable
import io.reactivex.CompletableSource
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.utils.rx.observable.retryWithStrategy

internal fun MigrationManager.migrateTournamentsStep(
    monorailTournamentsSubscriptionIds: List<Long>,
    monorailFollowedTournamentsIds: List<Long>,
    monorailDefaultTournamentsIds: List<Long>,
    monorailCustomTournamentsIds: List<Long>,
    monorailTournamentsSubscriptions: List<SubscriptionDao.RawSubscription>,
): (DemuxForzaIdResponse) -> CompletableSource = { demuxForzaIdResponse ->
    val forzaIds = demuxForzaIdResponse.forzaIds

    if (forzaIds.isEmpty()) {
        Completable.complete()
    } else {

        multiballDataSource
            .getTournaments(forzaIds.values)
            .retryWithStrategy(retryStrategy)
            .map { tournaments -> tournaments.toDomainTeams() }
            .switchMapCompletable(
                migrateTournamentsSubscriptions(
                    monorailTournamentsSubscriptionIds,
                    forzaIds,
                    monorailFollowedTournamentsIds,
                    monorailDefaultTournamentsIds,
                    monorailCustomTournamentsIds,
                    monorailTournamentsSubscriptions
                )
            )
    }
}
