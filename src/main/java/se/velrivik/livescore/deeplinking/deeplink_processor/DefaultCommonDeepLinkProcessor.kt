/*
 * Resolves a deep link's id into a multiball id, choosing the path by the link's version and
 * reporting failures as a Left value instead of an error signal. A single Observable wraps the
 * link, switchMap picks the source for that version, and the whole chain is subscribed on the io
 * scheduler from SchedulersFactory. For example, a version 3 link yields
 * Left(RuntimeException("Unsupported deepLinkVersion = 3.")).
 */
package se.velrivik.livescore.deeplinking.deeplink_processor

import arrow.core.Either

import io.reactivex.Observable

import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxResult
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

class DefaultCommonDeepLinkProcessor(
    private val demuxDataSource: DemuxDataSource,
    private val schedulers: SchedulersFactory
) : CommonDeepLinkProcessor {

    override fun getMultiballId(id: Long, deepLink: DeepLink, entityType: EntityType): Observable<Either<Throwable, Long>> =
        deepLink.let {
            // fromCallable defers the version check until subscription, so the choice and any
            // demux lookup run after subscribeOn has moved work to io.
            Observable.fromCallable { it }
                .switchMap<Either<Throwable, Long>> {
                    // Version 1 links carry an id that must be resolved to a Forza id; version 2 links carry it directly
                    when (it.version) {
                        1 -> demuxDataSource.getForzaId(id, entityType).toObservable().map { res ->
                            when (res) {
                                is DemuxResult.Success -> Either.right(res.id)
                                is DemuxResult.Error -> Either.left(res.error)
                            }.exhaustive
                        }
                        2 -> Observable.just(Either.right(id))
                        else -> Observable.just(Either.left(RuntimeException("Unsupported deepLinkVersion = ${it.version}.")))
                    }
                }
        }
                .subscribeOn(schedulers.io())
}
