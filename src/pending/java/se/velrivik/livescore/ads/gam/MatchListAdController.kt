/*
 * Loads match-list ads through the shared video ad controller base, which is configured for video
 * and web-view ads. requestAdAsync passes one builder through the custom template web controller
 * and the banner controller and adds a GamAdListener. It then sends a request that carries the
 * targeting from properties. When gamWebAdLoaded delivers an ad, the ad is kept in gamAd,
 * converted by the factory and passed to the base onAdLoaded and to any waiting listener. gamAd is
 * also used by click and impression tracking and by destroy.
 */
package se.velrivik.livescore.ads.gam

import android.app.Activity
import android.os.Handler

import com.google.android.gms.ads.a.d_2
import com.google.android.gms.ads.b_2
import com.google.android.gms.ads.formats.i

import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.OnAdLoadedListener
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.model.remote.old_entities.ListTopperAd
import se.velrivik.livescore.utils.country.CountryHelper

/**
 * The default adFactory is built from the same adPlacement passed to the base class.
 */
class MatchListAdController(
    activity: Activity,
    adCard: AdCard,
    adPlacement: AdPlacement,
    handler: Handler,
    private val countryHelper: CountryHelper,
    private val userId: String,
    private val features: Features,
    private val adFactory: AdzerkAdFactory = AdzerkAdFactory(adPlacement),
    private val customTemplateWebAdController: CustomTemplateWebAdController,
    private val bannerAdController: BannerAdController
) : se.velrivik.livescore.ads.controllers.VideoAdController(activity, adPlacement, adCard, listOf(AdConfigType.VIDEO, AdConfigType.WEB_VIEW), handler), GamAdLoadedListener {

    /**
     * This listener fires once. gamWebAdLoaded clears it after the first load it reports.
     */
    private var adListener: OnAdLoadedListener? = null
    /**
     * For example, a remoteName of "today" gives "gam_today".
     */
    private val tag : String = "gam_" + adPlacement.remoteName
    private var gamAd: i? = null

    override fun requestAdAsync() {
        // The base class decides whether a request goes out at all.
        if (shouldRequestAd()) {
            buildAdLoader().a(buildAdRequest())
        }
    }

    private fun buildAdLoader(): b_2 {
        val builder = b_2.Builder(activity, adUnitId)
        // Each controller gets the builder returned by the previous one.
        val webBuilder = customTemplateWebAdController.appendToBuilder(builder, this@MatchListAdController)
        val bannerBuilder = bannerAdController.appendToBuilder(webBuilder)
        bannerBuilder.a(GamAdListener(adUnitId, tag))
        return bannerBuilder.a()
    }

    private fun buildAdRequest(): d_2 {
        val builder = d_2.Builder()
        builder.addCustomTargeting(properties)

        return builder.a()
    }

    /**
     * This getter is evaluated on every access, so a change to gamDebugAds applies to the next
     * request. The debug id is chosen only when the flag value is exactly true; false or null
     * selects production.
     */
    private val adUnitId: String
        get() {
            return when (adPlacement) {
                AdPlacement.MATCHLIST_TODAY -> if (features.gamDebugAds.value == true) "/NETWORK_CODE/Matchlist_debug" else "/NETWORK_CODE/Matchlist_production"
                AdPlacement.MATCHLIST_TOMORROW -> if (features.gamDebugAds.value == true) "/NETWORK_CODE/Matchlist_tomorrow_debug" else "/NETWORK_CODE/Matchlist_tomorrow_production"
                AdPlacement.MATCHLIST_YESTERDAY -> if (features.gamDebugAds.value == true) "/NETWORK_CODE/Matchlist_yesterday_debug" else "/NETWORK_CODE/Matchlist_yesterday_production"
                else -> ""
            }
        }

    override val properties: MutableMap<String, Any>
        get() {
            // Works on a copy, so the base map is not changed. These four keys override any base
            // entries with the same names.
            val sourceParameters = super.properties.toMutableMap()
            sourceParameters["userKey"] = userId
            sourceParameters["ad_server"] = AdServer.GOOGLE_AD_MANAGER.value
            sourceParameters["language"] = countryHelper.getLanguageCode()
            sourceParameters["country"] = countryHelper.getCountryCode()

            return sourceParameters
        }

    override fun trackClick() {
        super.trackClick()
        // The ad name is null when the current ad is not a ListTopperAd.
        val adName = (ad as? ListTopperAd)?.adName

        gamAd?.a(adName)
    }

    override fun trackImpression(): Boolean {
        gamAd?.b()
        // The return value comes only from the base class.
        return super.trackImpression()
    }

    override fun requestAdAsync(listener: OnAdLoadedListener?) {
        adListener = listener
        requestAdAsync()
    }

    override fun gamWebAdLoaded(nativeAd: i) {
        // Re-delivering the same instance does not destroy it.
        if (gamAd !== nativeAd) gamAd?.destroy()
        gamAd = nativeAd
        val ad = adFactory.buildAdzerkWebAd(nativeAd)
        loadAdzerkAd(ad)
        // The listener is called even when the factory returns null.
        adListener?.onAdLoaded(ad)
        adListener = null
    }

    private fun loadAdzerkAd(ad: AdzerkAd?) {
        if (ad != null) {
            // Ads that are not a ListTopperAd reach onAdLoaded as null.
            onAdLoaded(ad as? ListTopperAd)
        } else {
            g.a.b_2.a(tag).b("placement not supported: ${adFactory.adPlacement}")
        }
    }

    override fun destroy() {
        super.destroy()
        // gamAd is not set to null here, so later tracking calls still reach it.
        gamAd?.destroy()
    }
}
