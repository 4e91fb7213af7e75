/*
 * Collects everything needed for an AdRequest through chained setters, each returning the builder.
 * Targeting keywords all go into one params map that starts with default userKey and ad_server
 * entries; a later put for the same key overwrites an earlier one. adPlacement must be called
 * before build, because build reads lateinit fields that only that setter assigns. build hands its
 * own map and lists to the AdRequest, so calling setters after build changes the same collections
 * the request holds.
 */
package se.velrivik.livescore.ad_system

import com.google.android.gms.ads.AdSize

import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargeting
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.GamTemplateId
import se.velrivik.livescore.ad_system.model.MatchAdProperties
import se.velrivik.livescore.ad_system.model.MatchEventGoalsProperties
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ContextualEntity

internal class AdRequestBuilder(private val debugMode: Boolean) {
    private lateinit var adPlacement: AdPlacement
    private lateinit var gamAdUnitId: String
    private var prebidAdUnitId: String? = null
    private var acceptProgrammaticAds = false
    private var contextualEntity: ContextualEntity? = null
    private var excludedFromSubscription = false
    private var retriesCount = 0

    /**
     * Defaults that userKey() or advertTargeting() can overwrite.
     */
    private val params = hashMapOf<String, Any>("userKey" to "noUserIdFound", "ad_server" to "google_ad_manager")
    private val templateIds: ArrayList<String> = ArrayList()
    private val acceptedBannerAdSizes: ArrayList<AdSize> = arrayListOf()

    fun contextualEntity(contextualEntity: ContextualEntity) = apply {
        this@AdRequestBuilder.contextualEntity = contextualEntity
    }

    fun retriesCount(value: Int) = apply {
        retriesCount = value
    }

    fun excludeFromSubscription() = apply {
        excludedFromSubscription = true
    }

    fun acceptProgrammaticAds() = apply {
        acceptProgrammaticAds = true
    }

    fun adPlacement(adPlacement: AdPlacement) = apply {
        // The placement chooses the GAM and Prebid unit ids, with debugMode picking which
        // configuration; the Prebid id may be null.
        val (gamAdUnitId, prebidAdUnitId) = adPlacement.getAdUnitConfig(debugMode)
        this.adPlacement = adPlacement
        this.gamAdUnitId = gamAdUnitId
        this.prebidAdUnitId = prebidAdUnitId
    }

    fun advertTargeting(advertTargeting: AdvertTargeting) = apply {
        // Merges the targeting map wholesale, overwriting any keys already set, including the
        // defaults.
        params.putAll(advertTargeting.params)
    }

    fun advertiserId(advertiserId: String) = apply {
        params.put("advertiserId", advertiserId)
    }

    fun ageGroup(value: Int) = apply {
        params.put("ageGroup", value)
    }

    fun apiVersion(value: Int) = apply {
        params.put("apiVersion", value)
    }

    fun appTheme(appTheme: AppTheme) = apply {
        params.put("theme", appTheme.identifier)
    }

    fun appVersion(appVersion: String) = apply {
        params.put("appVersion", appVersion)
    }

    fun appVersionCode(value: Int) = apply {
        params.put("buildNumber", value)
    }

    /**
     * For example, true stores "wifi" and false stores "mobile" under connectionType.
     */
    fun connectionType(isWifiConnected: Boolean) = apply {
        params.put(
            "connectionType", if (isWifiConnected) {
                "wifi"
            } else {
                "mobile"
            }
        )
    }

    fun countryCode(countryCode: String) = apply {
        params.put("country", countryCode)
    }

    fun followedTeamIds(followedTeamIds: List<Long>) = apply {
        params.put("v2_followedTeamIds", followedTeamIds)
    }

    fun followedTournamentIds(followedTournamentIds: List<Long>) = apply {
        params.put("v2_flwdTournamentIds", followedTournamentIds)
    }

    fun homeTeamIds(ids: List<Long>) = apply {
        params.put("v2_homeTeamIDs", ids)
    }

    fun isLimitAdTracking(value: Boolean) = apply {
        params.put("optOut", value)
    }

    fun language(language: String) = apply {
        params.put("language", language)
    }

    fun locale(locale: String) = apply {
        params.put("locale", locale)
    }

    /**
     * Writes the same keys as matchId, tournamentId and teamIds, so calling those afterwards
     * overwrites these values. ageGroup is set only when tournamentAgeGroup is non-null, after
     * toInt conversion.
     */
    fun matchAdProperties(matchAdProperties: MatchAdProperties) = apply {
        matchId(matchAdProperties.matchId)
        params.put("v2_tournamentId", matchAdProperties.tournamentId)
        params.put("state", matchAdProperties.matchStatus.stateValue)
        params.put("v2_teamIds", matchAdProperties.teamIds)
        matchAdProperties.tournamentAgeGroup?.let {
            ageGroup(it.toInt())
        }
    }

    /**
     * Delegates to playerId and tournamentId, so it overwrites any earlier v2_playerId or
     * v2_tournamentId.
     */
    fun matchEventGoalsProperties(matchEventGoalsProperties: MatchEventGoalsProperties) = apply {
        params.put("eventTextAlignment", matchEventGoalsProperties.eventTextAlignment.value)
        params.put("eventType", matchEventGoalsProperties.eventType.value)
        playerId(matchEventGoalsProperties.playerId)
        tournamentId(matchEventGoalsProperties.tournamentId)
    }

    fun matchId(value: Long) = apply {
        params.put("v2_matchId", value)
    }

    fun matchListDate(date: String) = apply {
        params.put("matchlistDate", date)
    }

    /**
     * true means tablet: it stores "android_tablet", and false stores "android_phone".
     */
    fun platform(value: Boolean) = apply {
        params.put("platform", if (value) "android_tablet" else "android_phone")
    }

    fun playerId(value: Long) = apply {
        params.put("v2_playerId", value)
    }

    fun tabName(tabName: String) = apply {
        params.put("selectedTab", tabName)
    }

    fun tableType(type: String) = apply {
        params.put("table_type", type)
    }

    fun teamId(value: Long) = apply {
        params.put("v2_teamId", value)
    }

    fun teamIds(teamIds: List<Long>) = apply {
        params.put("v2_teamIds", teamIds)
    }

    /**
     * Appends each template's value string, so repeated calls accumulate and duplicates are kept.
     */
    fun templateIds(vararg templateIds: GamTemplateId) = apply {
        this@AdRequestBuilder.templateIds.addAll(templateIds.map { it.value })
    }

    fun tournamentId(value: Long) = apply {
        params.put("v2_tournamentId", value)
    }

    fun userKey(userKey: String) = apply {
        params.put("userKey", userKey)
    }

    /**
     * Appends like templateIds; the list stays empty if this is never called.
     */
    fun acceptedBannerAdSizes(vararg adSizes: AdSize) = apply {
        acceptedBannerAdSizes.addAll(adSizes)
    }

    /**
     * Throws UninitializedPropertyAccessException if adPlacement was never called.
     */
    fun build(): AdRequest {
        return AdRequest(
            gamAdUnitId = gamAdUnitId,
            prebidAdUnitId = prebidAdUnitId,
            adPlacement = adPlacement,
            excludedFromSubscription = excludedFromSubscription,
            retriesCount = retriesCount,
            contextualEntity = contextualEntity,
            templateIds = templateIds,
            properties = params,
            acceptProgrammaticAds = acceptProgrammaticAds,
            acceptedBannerAdSizes = acceptedBannerAdSizes
        )
    }
}
