/*
 * Turns an ad request into a stream of AdResult, gated by whether the request counts as ad-free.
 * getAd first resolves ad-free status, then either emits NoAd or tracks a request event and loads
 * through the AdLoader on the io scheduler. Errors are logged and then emitted as AdResult.Error,
 * so subscribers get a value instead of an error signal.
 */
package se.velrivik.livescore.ad_system.repository

import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.analytics.AdRequestEvent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import io.reactivex.Observable.just
import se.velrivik.livescore.utils.rx.observable.logOnError

class AdRepositoryImpl(
    private val adLoader: AdLoader,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val schedulers: SchedulersFactory,
    private val adsEnabled: Boolean,
    private val analyticsEngine: AnalyticsEngine
) : AdRepository {

    /**
     * Ads switched off overrides everything, a request excluded from subscription always loads,
     * and otherwise the user's subscription status decides and may change over time.
     */
    private fun isAdFreeRequest(excludeUserSubscription: Boolean): Observable<Boolean> =
        when {
            !adsEnabled -> just(true)
            excludeUserSubscription -> just(false)
            else -> subscriptionInteractor.observeIsAdFree()
        }

    /**
     * Wraps the callback-based loader in a Single; tryOnError drops the error instead of passing
     * it to the global handler when the emitter is already disposed.
     */
    private fun loadAd(request: AdRequest) = Single.create<AdResult> {
        try {
            adLoader.loadAd(
                adRequest = request,
                onResult = it::onSuccess
            )
        } catch (e: Throwable) {
            it.tryOnError(e)
        }
    }.subscribeOn(schedulers.io())
        .toObservable()

    /**
     * Each switchMap means a new ad-free value cancels any load still running for the previous
     * one.
     */
    override fun getAd(adRequest: AdRequest) = Observable.fromCallable { adRequest.excludedFromSubscription }
        .switchMap { isAdFreeRequest(it) }
        .subscribeOn(schedulers.io())
        .switchMap { isAdFreeRequest ->
            if (isAdFreeRequest) just(AdResult.NoAd)
            else {
                // Tracked only when an ad will really be requested; the first argument records
                // whether a prebid unit id is set.
                analyticsEngine.track(
                    AdRequestEvent(
                        adRequest.prebidAdUnitId != null,
                        adRequest.adPlacement,
                        adRequest.contextualEntity
                    )
                )
                loadAd(adRequest)
            }

        }
        .logOnError()
        .onErrorReturn { AdResult.Error(it) }
}
