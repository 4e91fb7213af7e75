/*
 * Collects ad targeting values and request settings through chained setters, then turns them into
 * a GamAdRequest when build() is called. Most setters write a string key into one shared
 * properties map, so calling a setter again, or calling two setters that use the same key, keeps
 * only the last value. The ad unit id and the placement are lateinit and have no setter defaults,
 * so both must be set before build(), or Kotlin throws UninitializedPropertyAccessException.
 */
package se.velrivik.livescore.ads.ad_request

import com.google.android.gms.ads.AdSize
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdServer
import se.velrivik.livescore.ad_system.model.AdUnitId
import se.velrivik.livescore.ads.gam.GamTemplateId
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.utils.kotlin.exhaustive

class AdRequestBuilder {

    /**
     * Targeting key-values sent with the request; values are Strings, Ints, Booleans, Longs or
     * List<Long>, depending on the setter.
     */
    private val properties = HashMap<String, Any>()
    private val templateIds = mutableListOf<String>()
    private val bannerAdSizes = mutableListOf<AdSize>()
    /**
     * Set only by adUnitId(); read in build().
     */
    private lateinit var adUnitId: String
    private lateinit var adPlacement: AdPlacement
    private var acceptProgrammaticAds = false

    /**
     * Gives "userKey" a default value so the request always carries that key; userKey() overwrites
     * it.
     */
    init {
        properties["userKey"] = "noUserIdFound"
    }

    /**
     * Appends rather than replaces, so repeated calls add to the list and duplicate sizes are
     * kept.
     */
    fun acceptedBannerAdSizes(vararg adSizes: AdSize) = apply {
        adSizes.forEach { bannerAdSizes.add(it) }
    }

    fun acceptProgrammaticAds() = apply {
        acceptProgrammaticAds = true
    }

    fun adPlacement(adPlacement: AdPlacement) = apply {
        this.adPlacement = adPlacement
    }

    fun adServer(adServer: AdServer) = apply {
        properties["ad_server"] = adServer.value
    }

    fun adUnitId(adUnitId: AdUnitId) = apply {
        this.adUnitId = adUnitId.value
    }

    /**
     * Stores only each template's value string, added after any ids already present.
     */
    fun addTemplateIds(vararg templateIds: GamTemplateId) = apply {
        this.templateIds += templateIds.map {
            it.value
        }
    }

    fun advertiserId(advertiserId: String): AdRequestBuilder {
        properties["advertiserId"] = advertiserId
        return this
    }

    fun apiVersion(apiVersion: Int): AdRequestBuilder {
        properties["apiVersion"] = apiVersion
        return this
    }

    fun appTheme(appTheme: AppTheme) = apply {
        properties["theme"] = appTheme.identifier
    }

    fun appVersion(appVersion: String): AdRequestBuilder {
        properties["appVersion"] = appVersion
        return this
    }

    fun appVersionCode(appVersionCode: Int): AdRequestBuilder {
        properties["buildNumber"] = appVersionCode
        return this
    }

    /**
     * Hands the builder's collected map, lists and flags to GamAdRequest as they are at this call.
     */
    fun build(): AdRequest = GamAdRequest(
        adPlacement = adPlacement,
        adUnitId = adUnitId,
        templateIds = templateIds,
        properties = properties,
        acceptProgrammaticAds = acceptProgrammaticAds,
        acceptedBannerAdSizes = bannerAdSizes
    )

    /**
     * For example, false gives "mobile", so no other connection types are told apart.
     */
    fun connectionType(isWifiConnection: Boolean): AdRequestBuilder {
        val connectionType = if (isWifiConnection) {
            "wifi"
        } else {
            "mobile"
        }
        properties["connectionType"] = connectionType
        return this
    }

    fun countryCode(countryCode: String): AdRequestBuilder {
        properties["country"] = countryCode
        return this
    }

    fun followedTeamIds(followedTeamIds: List<Long>): AdRequestBuilder {
        properties["v2_followedTeamIds"] = followedTeamIds
        return this
    }

    fun followedTournamentIds(followedTournamentIds: List<Long>): AdRequestBuilder {
        properties["v2_flwdTournamentIds"] = followedTournamentIds
        return this
    }

    fun homeTeamIds(ids: List<Long>): AdRequestBuilder {
        properties["homeTeamIDs"] = ids
        return this
    }

    /**
     * The limit-ad-tracking flag is sent under the "optOut" key as a Boolean.
     */
    fun isLimitAdTracking(isLimitAdTracking: Boolean): AdRequestBuilder {
        properties["optOut"] = isLimitAdTracking
        return this
    }

    fun language(language: String): AdRequestBuilder {
        properties["language"] = language
        return this
    }

    fun locale(locale: String): AdRequestBuilder {
        properties["locale"] = locale
        return this
    }

    fun match(
        match: Match,
        matchDao: MatchDao
    ): AdRequestBuilder {
        // Sets five keys in one call; the tournament id comes from the match's nested tournament.
        properties["v2_matchId"] = match.id
        properties["v2_tournamentId"] = match.tournament.id
        // Looks up the prediction through the DAO using the match id, and stores its string form.
        properties["prediction"] = matchDao.getMatchPrediction(match.id).string
        // Maps each MatchStatus to a lifecycle label; exhaustive makes adding a new status a
        // compile error here.
        properties["state"] = when (match.status) {
            MatchStatus.BEFORE -> "prematch"
            MatchStatus.LIVE -> "live"
            MatchStatus.AFTER -> "postmatch"
        }.exhaustive
        // Ordered home team first, then away team.
        properties["teamIds"] = listOf(match.homeTeam.id, match.awayTeam.id)
        return this
    }

    /**
     * @param date: "matchlistDate"
     */
    fun matchListDate(date: String): AdRequestBuilder {
        properties["matchlistDate"] = date
        return this
    }

    /**
     * The device kind is chosen only by the tablet flag, for example true gives "android_tablet".
     */
    fun platform(isTablet: Boolean): AdRequestBuilder {
        val platform = if (isTablet) {
            "android_tablet"
        } else {
            "android_phone"
        }
        properties["platform"] = platform
        return this
    }

    /**
     * Replaces the default set in init.
     */
    fun userKey(userKey: String): AdRequestBuilder {
        properties["userKey"] = userKey
        return this
    }
}
