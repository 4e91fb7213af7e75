/*
 * Newer per-country odds settings from Gson JSON. It repeats the V1 fields and adds features, a
 * deep-link template and a website URL. Set entries may be null.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class CountryConfigurationV2(
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("odds_format")
    val oddsFormat: OddsFormat?,
    @SerializedName("only_prematch")
    val onlyPrematch: Boolean?,
    @SerializedName("supported_features")
    val supportedFeatures: Set<SupportedFeature?>?,
    @SerializedName("outcome_deep_link_template")
    val outcomeDeepLinkTemplate: String?,
    @SerializedName("website_url")
    val websiteUrl: String?,
)
