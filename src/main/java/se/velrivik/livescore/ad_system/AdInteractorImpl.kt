/*
 * Turns ad request intents into AdResult streams. The request is built by the factory on the io
 * scheduler and then fetched from the repository. Failures are logged and tracked, then returned
 * as AdResult.Error. Intents passed to emitAdRequest go through a relay to whoever subscribes to
 * observeAds.
 */
package se.velrivik.livescore.ad_system

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.schedulers.SchedulersFactory

class AdInteractorImpl(
    private val adRepository: AdRepository,
    private val schedulers: SchedulersFactory,
    private val adRequestFactory: AdRequestFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : AdInteractor {

    /**
     * A PublishRelay keeps no history, so intents emitted before anyone subscribes to observeAds
     * are lost.
     */
    private val requestIntents: Relay<AdRequestIntent> = PublishRelay.create()

    override fun emitAdRequest(intent: AdRequestIntent) {
        requestIntents.accept(intent)
    }

    override fun getAd(intent: AdRequestIntent): Observable<AdResult> =
        Observable.fromCallable { adRequestFactory.getAdRequest(intent) }
            .subscribeOn(schedulers.io())
            .switchMap { adRepository.getAd(it) }
            .doOnError { timber.log.Timber.d(it) }
            .onErrorReturn {
                // Debug builds rethrow, so the error reaches the subscriber instead of becoming an
                // AdResult.Error.
                if (buildInfo.isDebug) throw it
                analyticsEngine.track(NonFatalError(it))
                AdResult.Error(it)
            }

    override fun observeAds(): Observable<AdResult> {
        // switchMap drops the previous intent's ad stream as soon as a new intent arrives.
        return requestIntents.switchMap { getAd(it) }
    }
}
