/*
 * Converts a deep link's id into the monorail or multiball id space, choosing by the link's
 * version. In one version the id passes through unchanged; in the other it is looked up through
 * DemuxDataSource. Both methods wrap the link, switch to the matching version branch, and map each
 * DemuxResult to an Either. onErrorReturn turns any stream error into a Left, so subscribers
 * receive failures as values. All work is subscribed on the io scheduler.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.reactivex.Observable
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.model.remote.data_source.DemuxDataSource
import se.velrivik.livescore.model.remote.data_source.DemuxResult
import se.velrivik.livescore.model.remote.data_source.EntityType
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class DefaultCommonDeepLinkProcessor(
    private val demuxDataSource: DemuxDataSource,
    private val schedulers: SchedulersFactory
) : CommonDeepLinkProcessor {

    // Version 1 links already carry the monorail id; version 2 ids are resolved through demux.
    override fun getMonorailId(id: Long, deepLink: DeepLink): Observable<Either<Throwable, Long>> {
        // Wrapping the link defers the version check until subscription, so both the check and any
        // demux call run on the io scheduler set below.
        return Observable.fromCallable { deepLink }
            .switchMap {
                // A version other than 1 or 2 emits a Left rather than failing the stream, e.g.
                // version 3 emits Left(RuntimeException("Unsupported deepLinkVersion = 3.")).
                when (val deepLinkVersion = it.version) {
                    1 -> Observable.just(id.right())
                    // Success becomes Right with the resolved id and Error becomes Left with its
                    // error, so demux failures reach the caller as values.
                    2 -> demuxDataSource.getSportRadarId(id).toObservable().map {
                        when (it) {
                            is DemuxResult.Success -> it.id.right()
                            is DemuxResult.Error -> it.error.left()
                        }.exhaustive
                    }
                    else -> Observable.just(RuntimeException("Unsupported deepLinkVersion = $deepLinkVersion.").left())
                }
            }
            .onErrorReturn { it.left() }
            .subscribeOn(schedulers.io())
    }

    // Version 2 links already carry the multiball id; version 1 ids are resolved through demux.
    override fun getMultiballId(id: Long, deepLink: DeepLink, entityType: EntityType): Observable<Either<Throwable, Long>> {
        return Observable.fromCallable { deepLink }
            .switchMap {
                val deepLinkVersion = it.version

                when (deepLinkVersion) {
                    // The lookup also takes the entityType, e.g. EntityType.TEAM when called from
                    // TeamDeepLinkProcessor, so the same version 1 id can resolve differently per
                    // entity.
                    1 -> demuxDataSource.getForzaId(id, entityType).toObservable().map {
                        when (it) {
                            is DemuxResult.Success -> it.id.right()
                            is DemuxResult.Error -> it.error.left()
                        }.exhaustive
                    }
                    2 -> Observable.just(id.right())
                    else -> Observable.just(RuntimeException("Unsupported deepLinkVersion = $deepLinkVersion.").left())
                }
            }
            .onErrorReturn { it.left() }
            .subscribeOn(schedulers.io())
    }
}
