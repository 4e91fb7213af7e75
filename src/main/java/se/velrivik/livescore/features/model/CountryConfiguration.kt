/*
 * Merges two optional versions of a country's odds configuration into one view. Each shared value
 * is taken from V2 first and from V1 otherwise. Odds format defaults to AMERICAN and onlyPrematch
 * defaults to false when neither version sets them. Feature flags are computed once at
 * construction from a single feature set and exposed through read-only getters.
 */
package se.velrivik.livescore.features.model

data class CountryConfiguration(
    private val configurationV1: ExtendedOdds.CountryConfigurationV1?,
    private val configurationV2: ExtendedOdds.CountryConfigurationV2?
) {
    /**
     * Null when both versions are missing or neither sets the value.
     */
    val provider: String? = configurationV2?.provider ?: configurationV1?.provider
    val operator: String? = configurationV2?.operator ?: configurationV1?.operator
    val oddsFormat: ExtendedOdds.OddsFormat = configurationV2?.oddsFormat
        ?: configurationV1?.oddsFormat ?: ExtendedOdds.OddsFormat.AMERICAN
    val onlyPrematch: Boolean = configurationV2?.onlyPrematch ?: configurationV1?.onlyPrematch ?: false
    /**
     * These two values have no V1 fallback.
     */
    val outcomeDeepLinkTemplate: String? = configurationV2?.outcomeDeepLinkTemplate
    val websiteUrl: String? = configurationV2?.websiteUrl

    // A V1-only configuration implies the match odds tab and the calendar odds filter
    private val supportedFeatures: Set<ExtendedOdds.CountryConfigurationV2.SupportedFeature> =
        configurationV2?.supportedFeatures
            ?.filterNotNullTo(HashSet())
            ?: if (configurationV1 != null) setOf(
                ExtendedOdds.CountryConfigurationV2.SupportedFeature.MATCH_ODDS_TAB,
                ExtendedOdds.CountryConfigurationV2.SupportedFeature.CALENDAR_ODDS_FILTER
            ) else emptySet()

    /**
     * A non-null V2 feature list, even an empty one, overrides the V1 defaults, and null entries
     * in it are dropped.
     */
    private val calendarOddsFilter: Boolean =
        supportedFeatures.contains(ExtendedOdds.CountryConfigurationV2.SupportedFeature.CALENDAR_ODDS_FILTER)

    /**
     * CALENDAR_ODDS_TAB is not among the V1 defaults, so only a V2 list can enable it.
     */
    private val calendarOddsTab: Boolean =
        supportedFeatures.contains(ExtendedOdds.CountryConfigurationV2.SupportedFeature.CALENDAR_ODDS_TAB)

    private val matchOddsTab: Boolean =
        supportedFeatures.contains(ExtendedOdds.CountryConfigurationV2.SupportedFeature.MATCH_ODDS_TAB)

    private val matchOddsComparisonTab: Boolean =
        supportedFeatures.contains(ExtendedOdds.CountryConfigurationV2.SupportedFeature.MATCH_ODDS_COMPARISON_TAB)

    val isCalendarOddsFilterEnabled: Boolean
        get() = calendarOddsFilter

    val isCalendarOddsTabEnabled: Boolean
        get() = calendarOddsTab

    val isMatchOddsComparisonTabEnabled: Boolean
        get() = matchOddsComparisonTab

    val isMatchOddsTabEnabled: Boolean
        get() = matchOddsTab
}
