package se.velrivik.livescore.ads.controllers

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdView
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.OnAdLoadedListener

/**
 * The controller of an ad card's video ad (a match list's header card, the World Cup page),
 * used by AdvertMatchListFragment, the ads' AdControllerFactory, the pending
 * WorldCupAdController and gam MatchListAdController: it asks for its placement's ad, tells its
 * listener only of an ad that loaded (the match list adds its card then), shows it in its card, and
 * follows the page's pause and resume. The older ad server is not reached (AdController: no ad), so
 * no video plays and pause and resume have nothing to hold. The full-screen video screen
 * (activities/FullScreenVideoActivity) gets one from the container by its ad's placement, with no card:
 * it sets the ad it plays, shows the ad's web overlay in the view this gives and reports the video's
 * events through it.
 */
open class VideoAdController @JvmOverloads constructor(
        activity: Context,
        adPlacement: AdPlacement,
        protected val adCard: AdCard?,
        adConfigTypes: List<AdConfigType> = listOf(AdConfigType.VIDEO),
        protected val handler: Handler? = null
) : AdController<AdzerkAd>(activity, adPlacement, adConfigTypes) {

    override fun requestAdAsync(listener: OnAdLoadedListener) {
        super.requestAdAsync(OnAdLoadedListener { ad -> if (ad != null) listener.onAdLoaded(ad) })
    }

    override fun displayAd(height: Int): Boolean {
        adCard?.visibility = if (ad != null) View.VISIBLE else View.GONE
        return ad != null
    }

    fun setAd(ad: AdzerkAd?) {
        onAdLoaded(ad)
    }

    /**
     * A web view for the ad's overlay, filling its container.
     */
    fun createAdView(): AdView = AdView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    open fun onPause() {
    }

    open fun onResume() {
    }

    /**
     * Drops the ad when the page goes.
     */
    open fun destroy() {
        onAdLoaded(null)
    }
}
