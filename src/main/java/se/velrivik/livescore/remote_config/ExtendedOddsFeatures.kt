/*
 * Turns a country's remote configuration into odds feature flags and URL builders. The flags are
 * read once from the supported feature set at construction. The init block then copies a URL
 * template only when a feature that uses it is enabled, so a disabled feature leaves its template
 * null and the matching getter returns null. Each getter fills its template by chaining private
 * String extensions, each of which replaces one angle-bracket placeholder. The match-level getters
 * first consult isOddsUrlAvailableForMatch, so finished matches, and live matches under a
 * prematch-only configuration, get no URL.
 */
package se.velrivik.livescore.remote_config

import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.utils.locale.CountryHelper

class ExtendedOddsFeatures(
    private val bridgeVersion: Int,
    private val countryHelper: CountryHelper,
    urlTemplates: UrlTemplates?,
    private val countryConfiguration: CountryConfiguration
) {

    /**
     * Each flag is a membership test on supportedFeatures, evaluated once here, so the Boolean is
     * fixed for the life of this object.
     */
    private val matchOddsTabEnabled: Boolean =
        countryConfiguration.supportedFeatures.isMatchOddsTabEnabled()

    private val matchOddsComparisonTabEnabled: Boolean =
        countryConfiguration.supportedFeatures.isMatchOddsComparisonTabEnabled()

    private val calendarOddsFilterEnabled: Boolean =
        countryConfiguration.supportedFeatures.isCalendarOddsFilterEnabled()

    private val calendarOddsTabEnabled: Boolean =
        countryConfiguration.supportedFeatures.isCalendarOddsTabEnabled()

    /**
     * Null means the feature is off or no template was supplied; these fields are written only in
     * init.
     */
    private var matchOddsTabTemplate: String? = null
    private var matchOddsComparisonTabTemplate: String? = null
    private var calendarOddsFilterBetBuilderTemplate: String? = null
    private var outcomeDeepLinkTemplate: String? = null

    /**
     * A missing provider becomes an empty string, so callers always get a non-null value.
     */
    val provider: String = countryConfiguration.provider ?: ""
    val oddsFormat: se.velrivik.livescore.domain.odds.OddsFormat =
        countryConfiguration.oddsFormat.toDomain()
    val isOnlyPrematch: Boolean =
        countryConfiguration.onlyPrematch
    val websiteUrl: String? =
        countryConfiguration.websiteUrl

    /**
     * True when either the match odds tab or the calendar odds tab is enabled, which is the same
     * condition under which init loads matchOddsTabTemplate.
     */
    val isMatchOddsTabAvailable: Boolean
        get() = matchOddsTabEnabled || calendarOddsTabEnabled

    val isMatchOddsComparisonTabAvailable: Boolean
        get() = matchOddsComparisonTabEnabled

    val isCalendarOddsFilterAvailable: Boolean
        get() = calendarOddsFilterEnabled

    val isCalendarOddsTabAvailable: Boolean
        get() = calendarOddsTabEnabled

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sees
     * the flags already set; placed above them, it would read every flag as false.
     */
    init {
        if (matchOddsTabEnabled || calendarOddsTabEnabled) {
            matchOddsTabTemplate = urlTemplates?.matchOddsTab
        }
        if (matchOddsComparisonTabEnabled) {
            matchOddsComparisonTabTemplate = urlTemplates?.matchOddsComparisonTab
        }
        // The outcome deep link template comes from countryConfiguration rather than urlTemplates,
        // so it is still loaded when urlTemplates is null.
        if (calendarOddsFilterEnabled || calendarOddsTabEnabled) {
            calendarOddsFilterBetBuilderTemplate = urlTemplates?.calendarOddsFilterBetBuilder
            outcomeDeepLinkTemplate = countryConfiguration.outcomeDeepLinkTemplate
        }
    }

    fun getCalendarOddsFilterBetBuilderUrl(
        themeIdentifier: String,
        matchIds: List<Long>,
        selections: List<String>
    ): String? {
        // Returns null when init never loaded the template.
        val urlTemplate = calendarOddsFilterBetBuilderTemplate ?: return null
        // Example: match ids [12, 34] and selections ["a", "b"] fill <match_ids> with "12,34" and
        // <selections> with "a,b". Empty lists insert an empty string, and a placeholder absent
        // from the template leaves it unchanged.
        return urlTemplate
            .platform("android")
            .locale(countryHelper.localeString.orEmpty())
            .deviceBridgeVersion(bridgeVersion)
            .operator(countryConfiguration.operator)
            .theme(themeIdentifier)
            .matchIds(matchIds)
            .selections(selections)
    }

    fun getMatchOddsComparisonTabUrl(
        themeIdentifier: String,
        matchId: Long,
        matchStatus: MatchStatus
    ): String? {
        // The status check comes before the template lookup, so a finished match yields null even
        // when the template exists.
        if (!isOddsUrlAvailableForMatch(matchStatus)) {
            return null
        }
        val urlTemplate = matchOddsComparisonTabTemplate ?: return null

        // This chain fills no <device_bridge_version> or <operator> placeholder, so if the
        // template contains them they remain as literal text.
        return urlTemplate
            .locale(countryHelper.localeString.orEmpty())
            .platform("android")
            .theme(themeIdentifier)
            .matchId(matchId)
            .matchState(matchStatus)
    }

    fun getMatchOddsTabUrl(
        themeIdentifier: String,
        matchId: Long,
        matchStatus: MatchStatus
    ): String? {
        if (!isOddsUrlAvailableForMatch(matchStatus)) {
            return null
        }
        val urlTemplate = matchOddsTabTemplate ?: return null

        return urlTemplate
            .platform("android")
            .locale(countryHelper.localeString.orEmpty())
            .deviceBridgeVersion(bridgeVersion)
            .operator(countryConfiguration.operator)
            .theme(themeIdentifier)
            .matchId(matchId)
            .matchState(matchStatus)
    }

    /**
     * Provides the deep link URL related to an outcome, falling back to the website URL.
     *
     * @param matchSourceId Source id for the match.
     * @param marketSourceId Source id for the market.
     * @param outcomeSourceId Source id for the outcome.
     */
    fun getOutcomeDeepLinkUrl(
        matchSourceId: String?,
        marketSourceId: String?,
        outcomeSourceId: String?,
    ): String? {
        // Any null id, or an absent or empty template, falls back to websiteUrl, which may itself
        // be null.
        matchSourceId ?: return websiteUrl
        marketSourceId ?: return websiteUrl
        outcomeSourceId ?: return websiteUrl
        val baseUrl = outcomeDeepLinkTemplate?.takeIf { it.isNotEmpty() } ?: return websiteUrl

        return baseUrl
            .matchSourceId(matchSourceId)
            .marketSourceId(marketSourceId)
            .outcomeSourceId(outcomeSourceId)
    }

    /**
     * Helpers
     */
    fun isOddsUrlAvailableForMatch(matchStatus: MatchStatus): Boolean {
        // AFTER never gets a URL. LIVE gets one only when the configuration is not prematch-only,
        // and every other status gets one.
        return when (matchStatus) {
            MatchStatus.AFTER -> false
            MatchStatus.LIVE -> !countryConfiguration.onlyPrematch
            else -> true
        }
    }

    /**
     * Extensions
     */

    private fun String.deviceBridgeVersion(deviceBridgeVersion: Int): String {
        // String.replace substitutes every occurrence of the placeholder, not only the first.
        return this.replace("<device_bridge_version>", "$deviceBridgeVersion")
    }

    private fun String.locale(locale: String): String {
        return this.replace("<locale>", locale)
    }

    private fun String.marketSourceId(marketSourceId: String): String {
        return this.replace("<market_source_id>", marketSourceId)
    }

    private fun String.matchId(matchId: Long): String {
        return this.replace("<match_id>", "$matchId")
    }

    private fun String.matchIds(matchIds: List<Long>): String {
        return this.replace("<match_ids>", matchIds.joinToString(","))
    }

    private fun String.matchSourceId(matchSourceId: String): String {
        return this.replace("<match_source_id>", matchSourceId)
    }

    private fun String.matchState(matchStatus: MatchStatus): String {
        // Inserts the status's stateValue, not its enum name.
        return this.replace("<match_state>", matchStatus.stateValue)
    }

    private fun String.operator(operator: String?): String {
        // A null operator is substituted as an empty string rather than the text "null".
        return this.replace("<operator>", operator ?: "")
    }

    private fun String.outcomeSourceId(outcomeSourceId: String): String {
        return this.replace("<outcome_source_id>", outcomeSourceId)
    }

    private fun String.platform(platform: String): String {
        return this.replace("<platform>", platform)
    }

    private fun String.selections(selections: List<String>): String {
        return this.replace("<selections>", selections.joinToString(","))
    }

    private fun String.theme(theme: String): String {
        return this.replace("<theme>", theme)
    }
}

/**
 * Extensions on the feature set, read by the flag properties; any feature absent from the set
 * counts as disabled.
 */
private fun Set<SupportedFeature>.isCalendarOddsFilterEnabled() =
    this.contains(SupportedFeature.CALENDAR_ODDS_FILTER)

private fun Set<SupportedFeature>.isCalendarOddsTabEnabled() =
    this.contains(SupportedFeature.CALENDAR_ODDS_TAB)

private fun Set<SupportedFeature>.isMatchOddsComparisonTabEnabled() =
    this.contains(SupportedFeature.MATCH_ODDS_COMPARISON_TAB)

private fun Set<SupportedFeature>.isMatchOddsTabEnabled() =
    this.contains(SupportedFeature.MATCH_ODDS_TAB)
