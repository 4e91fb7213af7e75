/*
 * Turns a match deep link into an Either holding a domain MatchInfo or the error that stopped it.
 * It works in two chained stages: first it resolves the link's match id according to the link
 * version, then it loads that match and maps it to the domain model using the response's URL
 * templates. Errors from either stage come out as Left values rather than stream errors, and the
 * work is subscribed on the io scheduler.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxResult
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

class MatchDeepLinkProcessor(
    private val schedulers: SchedulersFactory,
    private val multiballDataSource: MultiballDataSource,
    private val demuxDataSource: DemuxDataSource) {
    fun fetchMultiballMatch(
        matchDeepLink: MatchDeepLink
    ): Observable<Either<Throwable, MatchInfo>> {
        // The link is wrapped in fromCallable so the version check runs only on subscription, and
        // switchMap replaces the inner lookup with the id result.
        val matchIdResult = Observable.fromCallable { matchDeepLink }
            .switchMap { deepLinkInfo ->
                when (deepLinkInfo.version) {
                    // Version 1 links need a demux lookup of the id for a MATCH entity; Success
                    // becomes a Right id and Error becomes a Left carrying its error.
                    1 -> {
                        demuxDataSource.getForzaId(
                            deepLinkInfo.matchId,
                            EntityType.MATCH
                        ).toObservable()
                            .map { result ->
                                when (result) {
                                    is DemuxResult.Success -> Either.Right(result.id)
                                    is DemuxResult.Error -> {
                                        Either.Left(result.error)
                                    }
                                }.exhaustive
                            }
                    }
                    // Version 2 links already carry the id that the match lookup uses, so it is
                    // emitted directly.
                    2 -> Observable.just(Either.Right(deepLinkInfo.matchId))
                    else -> Observable.just(
                        Either.Left(
                            RuntimeException(
                                "Unsupported deepLinkVersion = ${deepLinkInfo.version}."
                            )
                        )
                    )
                }
            }
        // A Right id triggers the match info fetch, while a Left skips the network and passes its
        // error on. onErrorReturn catches anything thrown in either stage and emits it as a Left.
        return matchIdResult.switchMap { result ->
            when (result) {
                is Either.Right -> {
                    multiballDataSource.getMatchInfo(result.b)
                        .map<Either<Throwable, MatchInfo>> { matchInfo ->
                            val matchData = matchInfo.data
                            val baseUrl = matchInfo.urlTemplates.baseUrl
                            val templates = matchInfo.urlTemplates.templates
                            // The domain mapping needs the base URL and templates from the same
                            // response as the match data.
                            val matchDomain = matchData.toDomain(baseUrl, templates)
                            Either.right(matchDomain)
                        }
                }
                is Either.Left -> Observable.just(Either.Left(result.a))
            }
        }.onErrorReturn { Either.Left(it) }
            .subscribeOn(schedulers.io())
    }
}
