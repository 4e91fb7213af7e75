package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Supersedes V1 field by field. Null entries in supportedFeatures are removed when merged.
 */
data class CountryConfigurationV2(
    @c_2("provider")
    val provider: String?,
    @c_2("operator")
    val operator: String?,
    @c_2("odds_format")
    val oddsFormat: OddsFormat?,
    @c_2("only_prematch")
    val onlyPrematch: Boolean?,
    @c_2("supported_features")
    val supportedFeatures: Set<SupportedFeature?>?,
    @c_2("outcome_deep_link_template")
    val outcomeDeepLinkTemplate: String?,
    @c_2("website_url")
    val websiteUrl: String?,
)
