/*
 * Loads home-placement ads through Google Ad Manager. requestAdAsync builds a loader chained
 * through the web, native and banner sub-controllers and sends it a request targeted with
 * properties. When a custom-template web ad arrives, gamWebAdLoaded keeps it, converts it with the
 * factory and hands the result to onAdLoaded. trackClick, trackImpression and destroy all act on
 * that kept ad, so a newer ad destroys and replaces the older one.
 */
package se.velrivik.livescore.ads.controllers

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.gam.AdServer
import se.velrivik.livescore.ads.gam.AdzerkAdFactory
import se.velrivik.livescore.ads.gam.BannerAdController
import se.velrivik.livescore.ads.gam.CustomTemplateWebAdController
import se.velrivik.livescore.ads.gam.GamAdListener
import se.velrivik.livescore.ads.gam.GamAdLoadedListener
import se.velrivik.livescore.ads.gam.UnifiedNativeAdController
import se.velrivik.livescore.ads.gam.addCustomTargeting
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.settings.HomeSettings
import se.velrivik.livescore.utils.country.CountryHelper
import timber.log.Timber

class GamHomeAdController
    (activity: Activity,
     adContainer: ViewGroup,
     handler: Handler,
     private val homeSettings: HomeSettings,
     private val countryHelper: CountryHelper,
     private val userId: String,
     private val features: Features,
     private val adFactory: AdzerkAdFactory = AdzerkAdFactory(AdPlacement.HOME),
     private val customTemplateWebAdController: CustomTemplateWebAdController,
     private val unifiedNativeAdController: UnifiedNativeAdController,
     private val bannerAdController: BannerAdController
) : WebAdController<AdzerkAd>(activity, AdPlacement.HOME, adContainer, handler = handler), GamAdLoadedListener {

    private val tag = "gam_home"
    // the loaded web ad is kept so that impressions and clicks can be reported on it afterwards
    private var gamAd: NativeCustomTemplateAd? = null

    // Re-read on each access, so a change to the gamDebugAds feature applies from the next loader
    // built.
    private val adUnitId: String
        get() = if (features.gamDebugAds.value) "/21787483995/home_debug" else "/21787483995/home_prod"


    // Each sub-controller's appendToBuilder returns the builder for the next one; the web
    // controller also receives this controller as its GamAdLoadedListener.
    private fun buildAdLoader(): AdLoader {
        val adLoaderBuilder = AdLoader.Builder(activity, adUnitId)
        return customTemplateWebAdController.appendToBuilder(adLoaderBuilder, this).let {
            unifiedNativeAdController.appendToBuilder(it).let {
                bannerAdController.appendToBuilder(it).let {
                    it.a(
                        GamAdListener(adUnitId, tag)
                    )
                    it.a()
                }
            }
        }
    }


    // Targeting comes from the properties map, so the home-specific keys added in the properties
    // getter reach every request.
    private fun buildAdRequest(): PublisherAdRequest {
        return PublisherAdRequest.Builder().also {
            addCustomTargeting(it, properties)
        }.a()
    }

    // After the base cleanup, the kept web ad is destroyed and the native controller's current ad
    // is handled too.
    override fun destroy() {
        super.destroy()
        gamAd?.destroy()
        unifiedNativeAdController.unifiedNativeAd?.a()
    }

    // The identity check keeps a repeated delivery of the same ad from destroying the instance
    // that is about to be stored.
    override fun gamWebAdLoaded(nativeAd: NativeCustomTemplateAd) {
        if (gamAd !== nativeAd) gamAd?.destroy()
        gamAd = nativeAd
        val adzerkAd = adFactory.buildAdzerkWebAd(nativeAd)
        loadAdzerkAd(adzerkAd)
    }

    // A null result from buildAdzerkWebAd is only logged; onAdLoaded is not called.
    private fun loadAdzerkAd(adzerkAd: AdzerkAd?) {
        if (adzerkAd != null) {
            onAdLoaded(adzerkAd)
        } else {
            Timber.tag(tag).e("placement not supported: ${adFactory.adPlacement}")
        }
    }

    override val properties: MutableMap<String, Any>
        get() {
            // Builds on the base controller's map; keys set here override any same-named ones from
            // it.
            val properties = super.properties
            properties["homeTeamIDs"] = homeSettings.favoriteTeams
            properties["userKey"] = userId
            properties["ad_server"] = AdServer.GOOGLE_AD_MANAGER.value
            properties["language"] = countryHelper.getLanguageCode()
            properties["country"] = countryHelper.getCountryCode()
            return properties
        }

    override fun requestAdAsync() {
        // shouldRequestAd gates each request, and a fresh loader and request are built every time.
        if (shouldRequestAd()) {
            buildAdLoader().a(buildAdRequest())
        }
    }

    // Base tracking runs first; the current ad's name, null when no ad is set, is then passed to
    // the kept web ad.
    override fun trackClick() {
        super.trackClick()
        val adName = ad?.adName
        gamAd?.a(adName)
    }

    // The kept ad is called before the base tracking, and the returned result comes only from the
    // base.
    override fun trackImpression(): Boolean {
        gamAd?.b()
        return super.trackImpression()
    }

}
