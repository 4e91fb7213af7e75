/*
 * Requests a custom-template native ad tied to one match and hands each loaded ad to callers
 * through adData, which requestAd returns. The request carries the caller's targeting plus a
 * country-keyed entry holding the match id. A feature flag picks the debug or production ad unit.
 * No load is started when ads are disabled remotely or by resource config. gamNativeAdLoaded keeps
 * the latest ad so trackImpression can act on it.
 */
package se.velrivik.livescore.ads.controllers.gam

import android.app.Activity
import com.google.android.gms.ads.a.d_2
import com.google.android.gms.ads.formats.i
import com.jakewharton.rxrelay2.b_2
import se.velrivik.livescore.R
import se.velrivik.livescore.ads.gam.CustomTemplateNativeAdController
import se.velrivik.livescore.ads.gam.GamAdListener
import se.velrivik.livescore.ads.gam.GamAdLoadedListener
import se.velrivik.livescore.ads.gam.addCustomTargeting
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.misc.TaplyticsService
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.utils.country.CountryHelper

class PlayerOfTheMatchAdController(
        match: Match,
        features: Features,
        countryHelper: CountryHelper,
        taplyticsService: TaplyticsService,
        private val activity: Activity,
        private val customTemplateNativeAdController: CustomTemplateNativeAdController,
        private val properties: Map<String, Any>
) : GamAdLoadedListener {
    private val tag = "gam_player_of_the_match"

    /**
     * The flag is read once here, so toggling it later does not affect this controller.
     */
    private val adUnitId: String = if (features.gamDebugAds.value) "/AD_NETWORK_ID/Player_of_the_match_debug" else "/AD_NETWORK_ID/Player_of_the_match_production"

    // custom targeting properties for this match
    val contentDbProperties: Map<String, Any> = hashMapOf("player_of_the_match_" + countryHelper.getCountryCode() to match.getId())

    /**
     * Both switches are read only at construction, and shouldRequest reuses these values.
     */
    private val adsDisabled = taplyticsService.isAdsDisabled()
    private val configRunWithoutAds = activity.resources.getBoolean(R.bool.no_ads)
    private val adData = b_2.b<i>()
    private var currentAd: i? = null

    private fun buildAdLoader(): com.google.android.gms.ads.b_2 {
        val builder = com.google.android.gms.ads.b_2.Builder(activity, adUnitId)
        // Passing this routes loaded ads back into gamNativeAdLoaded.
        val templateBuilder = customTemplateNativeAdController.appendToBuilder(builder, this)
        templateBuilder.a(GamAdListener(adUnitId, tag))
        return templateBuilder.a()
    }

    private fun buildAdRequest(): d_2 = d_2.Builder()
            .apply {
                addCustomTargeting(properties.toMutableMap())
                // Example: country code "se" and match id 42 add the key "player_of_the_match_se"
                // with value 42.
                addCustomTargeting(contentDbProperties.toMutableMap())
            }
            .a()

    private val shouldRequest: Boolean
        get() = !adsDisabled && !configRunWithoutAds

    override fun gamNativeAdLoaded(nativeAd: i) {
        currentAd = nativeAd
        adData.accept(nativeAd)
    }

    fun requestAd(): b_2<i> {
        if (shouldRequest) {
            // Each call builds a new loader and request, so repeated calls start repeated loads.
            buildAdLoader().a(buildAdRequest())
        }
        // adData is returned even when nothing was requested, so callers always get the same
        // object.
        return adData
    }

    fun trackImpression() {
        try {
            // Before any ad has loaded, currentAd is null and nothing happens.
            currentAd?.b()
        } catch (t: Throwable) {
            // Any failure is caught here, so trackImpression never throws to its caller.
            g.a.b_2.a("potm_ad_controller").b(t)
        }
    }
}
