package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable; CountryConfiguration supplies the fallbacks.
 */
data class CountryConfigurationV1(
    @c_2("provider")
    val provider: String?,
    @c_2("operator")
    val operator: String?,
    @c_2("odds_format")
    val oddsFormat: OddsFormat?,
    @c_2("only_prematch")
    val onlyPrematch: Boolean?,
)
