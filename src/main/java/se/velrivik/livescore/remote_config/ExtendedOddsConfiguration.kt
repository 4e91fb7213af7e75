package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Both maps are keyed by the same country code and looked up independently.
 */
data class ExtendedOddsConfiguration(
    @c_2("url_templates")
    val urlTemplates: UrlTemplates?,
    @c_2("country_config")
    val countryConfigurationV1ByCountryCode: Map<String, CountryConfigurationV1>?,
    @c_2("country_config_v2")
    val countryConfigurationV2ByCountryCode: Map<String, CountryConfigurationV2>?
) : Serializable
