/*
 * Merges the V1 and V2 settings for one country into a single view. Each shared field prefers V2,
 * falls back to V1 and then to a fixed default.
 */
package se.velrivik.livescore.remote_config

data class CountryConfiguration(
    private val configurationV1: CountryConfigurationV1?,
    private val configurationV2: CountryConfigurationV2?,
) {

    val provider: String? =
        configurationV2?.provider ?: configurationV1?.provider

    val operator: String? =
        configurationV2?.operator ?: configurationV1?.operator

    /**
     * With neither version giving a format, odds default to American.
     */
    val oddsFormat: OddsFormat =
        configurationV2?.oddsFormat ?: configurationV1?.oddsFormat ?: OddsFormat.AMERICAN

    val onlyPrematch: Boolean =
        configurationV2?.onlyPrematch ?: configurationV1?.onlyPrematch ?: false

    /**
     * Any V2 set wins, even an empty one, with null entries dropped. Only when V2 has no set does
     * the mere presence of V1 grant these two features.
     */
    val supportedFeatures: Set<SupportedFeature> =
        configurationV2?.supportedFeatures?.filterNotNull()?.toSet()
            ?: configurationV1?.let {
                setOf(SupportedFeature.MATCH_ODDS_TAB, SupportedFeature.CALENDAR_ODDS_FILTER)
            }
            ?: emptySet()

    /**
     * Only V2 carries these two fields, so a V1-only country gets null.
     */
    val outcomeDeepLinkTemplate: String? = configurationV2?.outcomeDeepLinkTemplate

    val websiteUrl: String? = configurationV2?.websiteUrl
}
