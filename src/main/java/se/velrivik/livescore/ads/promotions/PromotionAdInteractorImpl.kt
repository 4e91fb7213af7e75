/*
 * Loads promotion ads for every promotion placement, reduces the results to one PromotionsAdState,
 * and keeps read and presented promotion markers in SharedPreferences. requestAds pushes each
 * state into a BehaviorRelay. observePromotionAdState replays the latest state to subscribers, and
 * replays it again whenever markPromotionsAsRead fires the invalidation relay. Observers receive
 * nothing until requestAds has produced a state.
 */
package se.velrivik.livescore.ads.promotions

import android.content.SharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.threeten.bp.Duration
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.errors.AdNotSupportedException
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.utils.rx.observable.ConstantBackoff
import se.velrivik.livescore.utils.rx.observable.retryWithStrategy
import timber.log.Timber

class PromotionAdInteractorImpl(
    private val adRequestFactory: AdRequestFactory,
    private val adRepository: AdRepository,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo,
    private val settings: SharedPreferences
) : PromotionAdInteractor {

    /**
     * Emits once per markPromotionsAsRead call, so observers get the current state again after the
     * read markers change.
     */
    private val invalidationTracker = PublishRelay.create<Unit>()
    /**
     * Holds the latest state from requestAds and hands it straight to each new subscriber.
     */
    private val promotionAdState = BehaviorRelay.create<PromotionsAdState>()

    override fun markPromotionsAsRead(promotionAdIds: List<Long>) {
        SettingsHelper.markPromotionAdsAsRead(settings, promotionAdIds.map { it.toString() })
        invalidationTracker.accept(Unit)
    }

    override fun observePromotionAdState(): Observable<PromotionsAdState> {
        // startWith lets the first subscription get a state without waiting for an invalidation.
        // switchMap drops the previous relay subscription each time, so one observer never holds
        // two copies of the stream.
        return invalidationTracker
            .startWith(Unit)
            .switchMap { promotionAdState.hide() }
    }

    override fun requestAds(): Disposable {
        // One ad source per promotion placement, requested on the io scheduler and wrapped in a
        // ConstantBackoff retry strategy with a 10-second Duration.
        val requests = Observable.fromIterable(AdPlacement.NoPlacement.Promotion.all)
            .observeOn(schedulers.io())
            .map(AdRequestIntent::Promotion)
            .map(adRequestFactory::getAdRequest)
            .map(adRepository::getAd)
            .retryWithStrategy(ConstantBackoff(2, Duration.ofSeconds(10)))

        // Zip waits for every placement's source and emits a list in placement order, pairing the
        // nth result of each.
        return Observable.zip(requests) { array -> listOf(*array) as List<AdResult> }
            .doOnNext { ads -> if (ads.isNullOrEmpty()) SettingsHelper.clearPresentedPromotions(settings) }
            .observeOn(schedulers.commonPool())
            .map<PromotionsAdState> { adResults ->
                fun forzaAdFromResult(result: AdResult): ForzaAd.WebViewAd.DefaultWebViewAd? {
                    return when (result) {
                        is AdResult.Success -> {
                            when (val ad = result.ad) {
                                is ForzaAd.WebViewAd.DefaultWebViewAd -> ad
                                else -> {
                                    // Any ad type other than the default web-view ad is
                                    // unsupported: debug builds throw, and other builds report it
                                    // and drop the ad.
                                    val error = AdNotSupportedException(ad, ad.placement)
                                    when {
                                        buildInfo.isDebug -> throw error
                                        else -> {
                                            analyticsEngine.track(NonFatalError(error))
                                            null
                                        }
                                    }
                                }
                            }
                        }
                        is AdResult.Error -> {
                            when {
                                buildInfo.isDebug -> throw result.error
                                else -> {
                                    analyticsEngine.track(NonFatalError(result.error))
                                    null
                                }
                            }
                        }
                        is AdResult.NoAd -> null
                    }
                }
                // In a release build, results [Success(web-view ad), NoAd, Error] keep only the
                // web-view ad and give AdAvailable with one ad. If no ad survives, the state is
                // NoAd.
                adResults.mapNotNull(::forzaAdFromResult).takeIf(List<*>::isNotEmpty)?.let(PromotionsAdState::AdAvailable) ?: PromotionsAdState.NoAd
            }
            .doOnError(Timber::e)
            .onErrorReturn { throwable ->
                analyticsEngine.track(NonFatalError(throwable))
                // Any upstream error, including those thrown in debug builds, becomes Error and
                // ends this stream, so requestAds must be called again.
                PromotionsAdState.Error
            }
            .subscribe(promotionAdState)
    }

    override fun getReadPromotionIds(): Set<Long> {
        // Reads through the fully qualified SettingsHelper, not the imported one used elsewhere in
        // this class.
        return se.velrivik.livescore.SettingsHelper.getReadPromotionIds(settings)
    }

    override fun hasPromotionNotifications() = SettingsHelper.isPromotionNotificationsEnabled(settings)
}
