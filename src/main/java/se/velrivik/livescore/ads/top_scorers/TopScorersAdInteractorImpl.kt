/*
 * getAd reads the repository's ad stream on the io scheduler, keeps its first result and resolves
 * it, handing a native ad to withOdds, whose odds call also runs on io. Any throwable on the way,
 * whether thrown in the mapping or emitted by either call, ends as one logged Error state.
 */
package se.velrivik.livescore.ads.top_scorers

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.api.LeaderBoardOddsService
import se.velrivik.livescore.ad_system.api.model.mappers.toDomain
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

/**
 * The top-scorers ad: the first answer to the request; a native ad comes with the odds rows its odds
 * URL gives (none when it has no URL or the odds fail). An ad of another kind or a failed load is an
 * Error, tracked as a non-fatal error.
 */
class TopScorersAdInteractorImpl(
    private val adRepository: AdRepository,
    private val schedulers: SchedulersFactory,
    private val oddsService: LeaderBoardOddsService,
    private val adRequest: AdRequest,
    private val analyticsEngine: AnalyticsEngine
) : TopScorersGamInteractor {

    /**
     * take(1) completes the stream after the first AdResult, so later repository emissions never
     * reach the screen and at most one odds request starts.
     */
    override fun getAd(): Observable<TopScorersAdState> =
        adRepository.getAd(adRequest)
            .subscribeOn(schedulers.io())
            .take(1)
            .flatMap { result ->
                when (result) {
                    is AdResult.Success -> {
                        // A Success holding another ad kind throws here inside flatMap, so
                        // onErrorReturn turns it into Error like any failed load.
                        val ad = result.ad as? ForzaAd.NativeAd
                            ?: throw IllegalStateException("Not a native ad: ${result.ad}")
                        withOdds(ad)
                    }
                    is AdResult.NoAd -> Observable.just(TopScorersAdState.NoAd)
                    is AdResult.Error -> Observable.just(TopScorersAdState.Error)
                }
            }
            .onErrorReturn {
                // An odds call that errors, rather than answering with Either.Left, also lands
                // here and drops the ad with it.
                Timber.e(it)
                analyticsEngine.track(NonFatalError(it))
                TopScorersAdState.Error
            }

    private fun withOdds(ad: ForzaAd.NativeAd): Observable<TopScorersAdState> =
        if (ad.oddsUrlMultiball.isEmpty()) {
            // An empty oddsUrlMultiball skips the odds call and shows the ad with no rows.
            Observable.just(TopScorersAdState.AdAvailable(ad, emptyList()))
        } else {
            oddsService.getOdds(ad.oddsUrlMultiball)
                .subscribeOn(schedulers.io())
                .map<TopScorersAdState> { odds ->
                    when (odds) {
                        is Either.Left -> TopScorersAdState.AdAvailable(ad, emptyList())
                        is Either.Right -> TopScorersAdState.AdAvailable(ad, odds.b.rows?.map { it.toDomain() }.orEmpty())
                    }
                }
                .toObservable()
        }
}
