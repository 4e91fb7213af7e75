/*
 * Builds odds-related URLs for the current country by filling placeholder tokens in URL templates,
 * and reports which odds features are turned on. The constructor looks up the country's V1 and V2
 * configuration entries. The init block then keeps only the templates whose features are enabled,
 * so getters for disabled features return null. Each getter checks whether the match qualifies,
 * then chains private String extensions that each swap one token. Nothing changes after
 * construction.
 */
package se.velrivik.livescore.features.model

import android.os.Build
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.utils.locale.CountryHelper

class ExtendedOddsService(
    buildInfo: BuildInfo,
    countryHelper: CountryHelper,
    extendedOdds: ExtendedOdds,
    private val enabled: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.N
) {
    private val adsApiVersion = buildInfo.adsApiVersion
    private val localeString = countryHelper.localeString
    private val urlTemplates = extendedOdds.urlTemplates
    /**
     * Both maps are read with the same country code. A missing entry yields null, which is passed
     * on as it is.
     */
    private val countryConfiguration = CountryConfiguration(
        extendedOdds.countryConfigurationV1ByCountryCode[countryHelper.countryCode],
        extendedOdds.countryConfigurationV2ByCountryCode[countryHelper.countryCode],
    )
    /**
     * A null provider or operator becomes an empty string, so the operator token is then replaced
     * with nothing.
     */
    val provider = countryConfiguration.provider ?: ""
    private val bookmakerOperator = countryConfiguration.operator ?: ""
    val oddsFormat = countryConfiguration.oddsFormat
    private val onlyPrematch = countryConfiguration.onlyPrematch
    internal val websiteUrl = countryConfiguration.websiteUrl
    /**
     * These templates stay null unless init enables them, and a null template makes its getter
     * return null through the safe calls.
     */
    private var matchOddsTabUrl: String? = null
    private var matchOddsComparisonTabUrl: String? = null
    private var calendarOddsFilterBetBuilderUrl: String? = null
    private var outcomeDeepLinkTemplate: String? = null

    init {
        // The match odds tab template is also kept when only the calendar odds tab is on, which
        // matches the condition in isMatchOddsTabEnabledForMatch.
        if (isMatchOddsTabEnabled() || isCalendarOddsTabEnabled()) {
            matchOddsTabUrl = urlTemplates?.matchOddsTab
        }
        if (isMatchOddsComparisonTabEnabled()) {
            matchOddsComparisonTabUrl = urlTemplates?.matchOddsComparisonTab
        }
        // The deep link template is loaded under the same condition as the bet builder URL;
        // otherwise getOutcomeDeepLinkUrl falls back to websiteUrl.
        if (isCalendarOddsFilterEnabled() || isCalendarOddsTabEnabled()) {
            calendarOddsFilterBetBuilderUrl = urlTemplates?.calendarOddsFilterBetBuilder
            outcomeDeepLinkTemplate = countryConfiguration.outcomeDeepLinkTemplate
        }
    }

    /**
     * Each replace swaps every occurrence of its token and leaves the text unchanged if the token
     * is absent. Lists are joined with commas, so match ids [12, 34] become "12,34" and an empty
     * list becomes "".
     */
    fun getCalendarOddsFilterBetBuilderUrl(themeIdentifier: String, matchIds: List<Long>, selections: List<String>) = calendarOddsFilterBetBuilderUrl?.platform("android")
        ?.locale()
        ?.deviceBridgeVersion()
        ?.operator()
        ?.theme(theme = themeIdentifier)
        ?.matchIds(matchIds)
        ?.selections(selections)

    /**
     * Unlike the odds tab, this URL never fills the device bridge version or operator tokens.
     */
    fun getMatchOddsComparisonTabUrl(
        themeIdentifier: String,
        matchId: Long,
        matchState: String,
        isLive: Boolean,
        isPrematch: Boolean,
    ) = if (isOddsUrlEnabledForMatch(isLive, isPrematch)) {
        matchOddsComparisonTabUrl?.platform("android")
            ?.locale()
            ?.theme(theme = themeIdentifier)
            ?.matchId(matchId)
            ?.matchState(matchState)
    } else {
        null
    }

    /**
     * Returns null when the match does not qualify or no template was kept.
     */
    fun getMatchOddsTabUrl(
        themeIdentifier: String,
        matchId: Long, matchState: String,
        isLive: Boolean,
        isPrematch: Boolean,
    ) = if (isOddsUrlEnabledForMatch(isLive, isPrematch)) {
        matchOddsTabUrl?.platform("android")
            ?.locale()
            ?.deviceBridgeVersion()
            ?.operator()
            ?.theme(theme = themeIdentifier)
            ?.matchId(matchId)
            ?.matchState(matchState)
    } else {
        null
    }

    fun getOutcomeDeepLinkUrl(
        matchSourceId: String?,
        marketSourceId: String?,
        outcomeSourceId: String?
    ): String? {
        // Any missing id returns websiteUrl, which may itself be null.
        if (matchSourceId == null) return websiteUrl
        if (marketSourceId == null) return websiteUrl
        if (outcomeSourceId == null) return websiteUrl
        // An empty template is treated like a missing one and also falls back to websiteUrl.
        return outcomeDeepLinkTemplate?.takeIf { it.isNotEmpty() }
            ?.matchSourceId(matchSourceId)
            ?.marketSourceId(marketSourceId)
            ?.outcomeSourceId(outcomeSourceId)
            ?: websiteUrl
    }

    fun isCalendarOddsFilterEnabled() = enabled && countryConfiguration.isCalendarOddsFilterEnabled
    fun isCalendarOddsTabEnabled() = enabled && countryConfiguration.isCalendarOddsTabEnabled
    fun isMatchOddsComparisonTabEnabled() = enabled && countryConfiguration.isMatchOddsComparisonTabEnabled
    fun isMatchOddsComparisonTabEnabledForMatch(isLive: Boolean, isPrematch: Boolean) =
        isMatchOddsComparisonTabEnabled() && isOddsUrlEnabledForMatch(isLive, isPrematch)
    fun isMatchOddsTabEnabled() = enabled && countryConfiguration.isMatchOddsTabEnabled
    /**
     * Passes when either odds tab flag is on and the match qualifies.
     */
    fun isMatchOddsTabEnabledForMatch(isLive: Boolean, isPrematch: Boolean) =
        (isCalendarOddsTabEnabled() || isMatchOddsTabEnabled()) && isOddsUrlEnabledForMatch(isLive, isPrematch)

    /**
     * A live match always qualifies. A prematch match qualifies only when onlyPrematch is false,
     * and a match that is neither fails.
     */
    private fun isOddsUrlEnabledForMatch(
        isLive: Boolean,
        isPrematch: Boolean
    ) = isLive || (isPrematch && !onlyPrematch)

    fun isOnlyPrematch() = onlyPrematch

    /**
     * Fills the token with the ads API version from BuildInfo, converted with toString.
     */
    private fun String.deviceBridgeVersion() = replace("<device_bridge_version>", adsApiVersion.toString())
    /**
     * A null locale string fills the token with an empty string.
     */
    private fun String.locale() = replace("<locale>", localeString.orEmpty())
    private fun String.marketSourceId(marketSourceId: String) = replace("<market_source_id>", marketSourceId)
    private fun String.matchId(matchId: Long) = replace("<match_id>", matchId.toString())
    private fun String.matchIds(matchIds: List<Long>) = replace("<match_ids>", matchIds.joinToString(","))
    private fun String.matchSourceId(matchSourceId: String) = replace("<match_source_id>", matchSourceId)
    private fun String.matchState(matchState: String) = replace("<match_state>", matchState)
    private fun String.operator() = replace("<operator>", bookmakerOperator)
    private fun String.outcomeSourceId(outcomeSourceId: String) = replace("<outcome_source_id>", outcomeSourceId)
    private fun String.platform(platform: String) = replace("<platform>", platform)
    private fun String.selections(selections: List<String>) = replace("<selections>", selections.joinToString(","))
    private fun String.theme(theme: String) = replace("<theme>", theme)
}
