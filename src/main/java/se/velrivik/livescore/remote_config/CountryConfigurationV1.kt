/*
 * Older per-country odds settings, filled by Gson from snake_case JSON keys, with every field
 * nullable.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class CountryConfigurationV1(
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("odds_format")
    val oddsFormat: OddsFormat?,
    @SerializedName("only_prematch")
    val onlyPrematch: Boolean?,
)
