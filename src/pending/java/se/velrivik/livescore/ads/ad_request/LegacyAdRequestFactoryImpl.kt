/*
 * Builds the ad request for the home placement. It gathers build, device, locale, followed teams
 * and tournaments, theme and stored user identifiers into a map of custom properties, then wraps
 * that map in a GamAdRequest. Creating the factory throws IllegalStateException when the
 * multiballRefactoring feature is on. The match-list banner and coupon requests always return
 * StubAdRequest.
 */
package se.velrivik.livescore.ads.ad_request

import com.google.android.gms.ads.d
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdUnitId
import se.velrivik.livescore.ad_system.model.MatchListDay
import se.velrivik.livescore.ads.gam.GamTemplateId
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.UniqueTournamentRepository
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * A factory for obtaining [AdRequest] objects that contain the necessary request data
 * for ad requests. The returned [AdRequest] can be used for ad queries against the GAM servers.
 *
 * This is the legacy flavour of that class. It's used for requesting Monorail ads only.
 */
class LegacyAdRequestFactoryImpl(
    private val buildInfo: BuildInfo,
    private val isTablet: Boolean,
    private val countryHelper: CountryHelper,
    private val teamRepository: TeamRepository,
    private val uniqueTournamentRepository: UniqueTournamentRepository,
    private val settings: Preferences,
    private val appThemeServiceProxy: AppThemeServiceProxy,
    private val features: Features
) : AdRequestFactory {

    init {
        // The flag is read once, when the factory is created; later changes to it are not checked
        // again.
        check(!features.multiballRefactoring.value) { "LegacyAdRequestFactoryImpl should only be used for Monorail ad requests." }
    }

    /**
     * Each call returns a new mutable map, so callers can add keys for their placement. The theme
     * lookup blocks the calling thread until the theme observable emits its first value, and
     * blockingFirst throws if the observable completes without emitting.
     */
    private fun buildGeneralProperties(): MutableMap<String, Any> {
        val properties = mutableMapOf<String, Any>(
            "apiVersion" to buildInfo.adsApiVersion,
            "appVersion" to buildInfo.versionName,
            "platform" to (if (isTablet) "android_tablet" else "android_phone"),
            "locale" to countryHelper.localeString,
            "country" to countryHelper.countryCode,
            "language" to countryHelper.languageCode,
            "followedTeamIds" to teamRepository.getFollowedTeams().map { it.id } ,
            "flwdTournamentIds" to uniqueTournamentRepository.getFollowedTournaments().map { it.id },
            "theme" to appThemeServiceProxy.observeAppTheme().blockingFirst()
        )
        // Each identifier key is added only when its stored string is non-null, so a missing value
        // leaves the key out instead of sending null.
        settings.getString("settings.androidAdvertisingId")?.let {
            properties["advertiserId"] = it
        }
        settings.getString("settings.userId")?.let {
            properties["userKey"] = it
        }
        return properties
    }

    override fun getHomeAdRequest(): AdRequest {
        val adPlacement = AdPlacement.HOME
        // The gamDebugAds flag decides which ad unit ID the home placement resolves to.
        val key = AdUnitId.getAdUnitFor(adPlacement, features.gamDebugAds.value).value
        val templateIds = listOf(GamTemplateId.WEB_AD.value, GamTemplateId.IMAGE_AD.value)
        val properties = buildGeneralProperties()
        // Favourite teams are sent under their own key, separate from the followed team IDs in the
        // general map.
        properties["homeTeamIDs"] = teamRepository.getFavoriteTeams().map { it.id }
        return GamAdRequest(
            adPlacement = adPlacement,
            key = key,
            templateIds = templateIds,
            customProperties = properties,
            customClick = true,
            supportedSizes = listOf(d.e, d.i)
        )
    }

    /**
     * Both non-home placements ignore their argument.
     */
    override fun getMatchListBannerRequest(matchListDay: MatchListDay): AdRequest {
        return StubAdRequest
    }
    override fun getCouponRequest(date: String): AdRequest {
        return StubAdRequest
    }
}
