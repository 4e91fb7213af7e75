package se.velrivik.livescore.ads.controllers

import android.content.Context

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import se.velrivik.livescore.ad_system.model.TrackingEvent

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.OnAdLoadedListener
import se.velrivik.livescore.ads.toSimpleAdEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdClickEvent
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.utils.tracking.trackClick
import se.velrivik.livescore.utils.tracking.trackImpression

/**
 * The base of the older ad controllers, such as ForzaChallengeAdController (AdController.kt keeps
 * only openAdLink): a controller
 * stands for one placement and the ad config types it asks for; the ad request hands it the ad
 * found for its placement, or null, and the page's displayAd(height) callback shows it. The ad card
 * (ads/AdCard) reports its clicks and its hide button through it.
 */
abstract class AdController<T : AdzerkAd>(
        // A page's activity; the full-screen video's controller (di/AdsModule) has the application's context
        protected val activity: Context,
        val adPlacement: AdPlacement,
        val adConfigTypes: List<AdConfigType>
) {
    /**
     * The placement name sent instead of the placement's remote name; null sends the remote name.
     */
    open val customPlacementString: String? = null

    var ad: T? = null
        private set

    /**
     * Set while the user has hidden the ad (the ad card's hide button); a hidden ad records no
     * clicks.
     */
    var isHidden: Boolean = false
        private set

    private val analyticsEngine: AnalyticsEngine by lazy {
        (activity.applicationContext as KodeinAware).kodein.direct.instance<AnalyticsEngine>()
    }

    /**
     * Where an ad's click and impression note the ad (utils/tracking/AdTracking).
     */
    val crashlytics: Crashlytics by lazy {
        (activity.applicationContext as KodeinAware).kodein.direct.instance<Crashlytics>()
    }

    /**
     * Keeps the ad (a null ad clears the previous one). Returns whether there is an ad.
     */
    open fun onAdLoaded(ad: T?): Boolean {
        this.ad = ad
        return ad != null
    }

    /**
     * Shows the loaded ad at the given height; returns whether it was shown.
     */
    abstract fun displayAd(height: Int): Boolean

    open fun hideAd(hide: Boolean) {
        isHidden = hide
    }

    /**
     * Reports a click on the ad shown (utils/tracking/AdTracking): its click event, with the ad's own
     * click tracking.
     */
    open fun trackClick() = trackClick(analyticsEngine)

    /**
     * Whether a batch request asks for this placement (ads/BatchAdRequestHandler): while it has no ad.
     */
    open fun shouldRequestAd() = ad == null

    /**
     * Asks for this placement's ad and hands the answer (null for none) to the listener. The older
     * ad server these controllers asked (Adzerk) is not reached here: the answer is no ad.
     */
    open fun requestAdAsync(listener: OnAdLoadedListener) {
        onAdLoaded(null)
        listener.onAdLoaded(null)
    }

    /**
     * Reports that the ad is shown (utils/tracking/AdTracking): its impression event; nothing for no
     * ad or a hidden one.
     */
    open fun trackImpression() = trackImpression(analyticsEngine)

    /**
     * Reports one of the shown ad's events (ad_system.model.TrackingEvent: a video's quartiles, pause,
     * resume ...) as its ad event; nothing for no ad or a hidden one.
     */
    open fun trackEvent(event: TrackingEvent) {
        val ad = ad ?: return
        if (isHidden) return
        analyticsEngine.track(ad.toSimpleAdEvent(event.id))
    }

    /**
     * The click event of the ad shown, with the url the click opened (null for none); nothing for
     * no ad or a hidden one.
     */
    protected fun reportClick(customClickUrl: String?) {
        val ad = ad ?: return
        if (isHidden) return
        analyticsEngine.track(
            AdClickEvent(ad.adName, ad.advertiserName, null, ad.placement?.remoteName, ad.nativeTracking, customClickUrl, null)
        )
    }
}
