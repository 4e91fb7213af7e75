/*
 * Builds a top-scorers ad request, takes the first ad the repository emits and, for native ads,
 * attaches odds rows loaded from the ad's multiball odds URL. Control runs from getAd to
 * createTopScorersAdRequest, then the repository, then fetchOdds, with the work subscribed on the
 * io scheduler. Errors raised anywhere in the chain are logged and turned into a
 * LeaderBoardAdResult.Error, so callers get a result value rather than an error signal.
 */
package se.velrivik.livescore.screens.leader_boards.ad

import arrow.core.Either
import io.reactivex.Single
import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.api.LeaderBoardOddsService
import se.velrivik.livescore.ad_system.api.model.mappers.toDomain
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.errors.AdNotSupportedException
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

internal class LeaderBoardAdInteractorImpl(
    private val adRepository: AdRepository,
    private val schedulers: SchedulersFactory,
    private val leaderBoardOddsService: LeaderBoardOddsService,
    private val adRequestFactory: AdRequestFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val contextualEntity: ContextualEntity,
) : LeaderBoardAdInteractor {

    /**
     * Wrapping the call in fromCallable defers the factory call until subscription, so it runs on
     * the scheduler chosen in getAd. Any exception it throws becomes an error signal instead of
     * escaping the caller.
     */
    private fun createTopScorersAdRequest(tournamentId: Long, ageGroupId: Int?): Single<AdRequest> {
        return Single.fromCallable {
            adRequestFactory.getAdRequest(AdRequestIntent.TopScorers(contextualEntity, tournamentId, ageGroupId))
        }
    }

    private fun fetchOdds(ad: ForzaAd.NativeAd): Single<LeaderBoardAdResult> {
        // An empty odds URL skips the network call and yields the ad with no rows.
        return if (ad.oddsUrlMultiball.isEmpty()) {
            Single.just<LeaderBoardAdResult>(LeaderBoardAdResult.AdAvailable(ad = ad, rows = listOf()))
        } else {
            // Errors thrown here, rather than returned as Left, are logged by doOnError and then
            // reach getAd's onErrorReturn.
            leaderBoardOddsService.getOdds(ad.oddsUrlMultiball)
                .subscribeOn(schedulers.io())
                .map<LeaderBoardAdResult> { oddsResult ->
                    when (oddsResult) {
                        is Either.Left -> {
                            // An odds failure returned as Left is logged but not passed on, so the
                            // ad is still shown, only without odds rows.
                            Timber.e(
                                oddsResult.a.error,
                                "Error = ${oddsResult.a}.",
                            )

                            LeaderBoardAdResult.AdAvailable(
                                ad = ad,
                                rows = listOf(),
                            )
                        }
                        is Either.Right -> {
                            // A null rows list from the service becomes an empty list.
                            LeaderBoardAdResult.AdAvailable(
                                ad = ad,
                                rows = oddsResult.b.rows?.map { it.toDomain() }.orEmpty(),
                            )
                        }
                    }
                }.doOnError { Timber.e(it) }
        }
    }

    override fun getAd(tournamentId: Long, ageGroupId: Int?): Single<LeaderBoardAdResult> {
        return createTopScorersAdRequest(tournamentId, ageGroupId)
            .subscribeOn(schedulers.io())
            .flatMap { request ->
                adRepository.getAd(request)
                    .take(1)
                    .singleOrError()
                    .flatMap {
                        // Only the first emission from the repository is used. If the stream
                        // completes without one, singleOrError fails and the outcome becomes
                        // Error.
                        val adResult = when (it) {
                            is AdResult.Success -> {
                                // Only native ads are supported. Any other type throws, which ends
                                // as Error through onErrorReturn and is tracked as a
                                // NonFatalError.
                                when (val ad = it.ad) {
                                    is ForzaAd.NativeAd -> fetchOdds(ad)
                                    else -> throw AdNotSupportedException(ad)
                                }.exhaustive
                            }
                            is AdResult.NoAd -> Single.just(LeaderBoardAdResult.NoAd).exhaustive
                            is AdResult.Error -> Single.just(LeaderBoardAdResult.Error(it.error)).exhaustive
                        }
                        adResult
                    }
            }
            .doOnError { Timber.e(it) }
            .onErrorReturn {
                // Only errors that reach this point are tracked. An AdResult.Error from the
                // repository is mapped to Error without being tracked.
                analyticsEngine.track(NonFatalError(it))
                LeaderBoardAdResult.Error(it)
            }
    }
}
