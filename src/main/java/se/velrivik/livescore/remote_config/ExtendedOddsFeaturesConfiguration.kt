/*
 * Remote-config payload that Gson fills from the url_templates and country_config keys; if either
 * key is absent, that field is left null.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExtendedOddsFeaturesConfiguration(
    @SerializedName("url_templates")
    val urlTemplates: UrlTemplates?,
    @SerializedName("country_config")
    val countryConfigurationByCountryCode: Map<String, CountryConfiguration>?
) : Serializable {

    companion object {

        /**
         * Non-null fallback built from stub templates and an empty country map.
         */
        fun stub(): ExtendedOddsFeaturesConfiguration =
            ExtendedOddsFeaturesConfiguration(UrlTemplates.stub(), emptyMap())
    }
}
