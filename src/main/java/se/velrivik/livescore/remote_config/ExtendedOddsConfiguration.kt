/*
 * Top-level extended odds payload: URL templates plus V1 and V2 country maps keyed by country
 * code. Any of these may be absent.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExtendedOddsConfiguration(
    @SerializedName("url_templates")
    val urlTemplates: UrlTemplates?,
    @SerializedName("country_config")
    val countryConfigurationV1ByCountryCode: Map<String, CountryConfigurationV1>?,
    @SerializedName("country_config_v2")
    val countryConfigurationV2ByCountryCode: Map<String, CountryConfigurationV2>?
) : Serializable
