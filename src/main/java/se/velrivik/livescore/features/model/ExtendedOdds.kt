/*
 * Describes an odds configuration payload for kotlinx.serialization: a top-level object holding
 * optional URL templates and two string-keyed maps of per-entry settings, where the v2 entries
 * repeat every v1 field and add a feature set and two URL strings. Every property has a default,
 * so keys missing from the input decode to null, an empty map or an empty set rather than failing.
 */
package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two maps decode independently from "country_config" and "country_config_v2", and nothing
 * here links an entry in one to the same key in the other.
 */
@Serializable
data class ExtendedOdds(
    @SerialName("url_templates")
    val urlTemplates: UrlTemplates? = null,

    @SerialName("country_config")
    val countryConfigurationV1ByCountryCode: Map<String, CountryConfigurationV1> = emptyMap(),

    @SerialName("country_config_v2")
    val countryConfigurationV2ByCountryCode: Map<String, CountryConfigurationV2> = emptyMap(),
) {
    @Serializable
    data class UrlTemplates(
        @SerialName("match_odds_tab")
        val matchOddsTab: String? = null,
        @SerialName("match_odds_comparison_tab")
        val matchOddsComparisonTab: String? = null,
        @SerialName("calendar_odds_filter_bet_builder")
        val calendarOddsFilterBetBuilder: String? = null,
    )

    /**
     * Each entry's key repeats its serial name, so DECIMAL reads and writes as "decimal" and its
     * key is also "decimal".
     */
    @Serializable
    enum class OddsFormat(val key: String) {
        @SerialName("decimal")
        DECIMAL("decimal"),
        @SerialName("fraction")
        FRACTION("fraction"),
        @SerialName("american")
        AMERICAN("american"),
    }

    @Serializable
    data class CountryConfigurationV1(
        @SerialName("provider")
        val provider: String? = null,
        @SerialName("operator")
        val operator: String? = null,
        @SerialName("odds_format")
        val oddsFormat: OddsFormat? = null,
        @SerialName("only_prematch")
        val onlyPrematch: Boolean? = null,
    )

    /**
     * supportedFeatures is a Set, so a feature listed twice in the input is held once, and an
     * absent list gives no features.
     */
    @Serializable
    data class CountryConfigurationV2(
        @SerialName("provider")
        val provider: String? = null,
        @SerialName("operator")
        val operator: String? = null,
        @SerialName("odds_format")
        val oddsFormat: OddsFormat? = null,
        @SerialName("only_prematch")
        val onlyPrematch: Boolean? = null,
        @SerialName("supported_features")
        val supportedFeatures: Set<SupportedFeature> = emptySet(),
        @SerialName("outcome_deep_link_template")
        val outcomeDeepLinkTemplate: String? = null,
        @SerialName("website_url")
        val websiteUrl: String? = null,
    ) {
        /**
         * As with OddsFormat, each key equals its entry's serial name.
         */
        @Serializable
        enum class SupportedFeature(val key: String) {
            @SerialName("calendar_odds_filter")
            CALENDAR_ODDS_FILTER("calendar_odds_filter"),
            @SerialName("calendar_odds_tab")
            CALENDAR_ODDS_TAB("calendar_odds_tab"),
            @SerialName("match_odds_tab")
            MATCH_ODDS_TAB("match_odds_tab"),
            @SerialName("match_odds_comparison_tab")
            MATCH_ODDS_COMPARISON_TAB("match_odds_comparison_tab"),
        }
    }
}
