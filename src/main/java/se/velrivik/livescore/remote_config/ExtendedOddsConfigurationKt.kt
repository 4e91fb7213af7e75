/*
 * Extension helpers for the parsed config: build one country's merged settings, and map the config
 * odds format onto the domain enum.
 */
package se.velrivik.livescore.remote_config

import se.velrivik.livescore.domain.odds.OddsFormat as DomainOddsFormat
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * Never returns null. A null receiver or an unknown country code yields all-null inputs, which
 * means American odds, no features and no provider.
 */
fun ExtendedOddsConfiguration?.get(countryCode: String): CountryConfiguration {
    return this?.let {
        CountryConfiguration(
            configurationV1 = this.countryConfigurationV1ByCountryCode?.get(countryCode),
            configurationV2 = this.countryConfigurationV2ByCountryCode?.get(countryCode)
        )
    } ?: CountryConfiguration(
        configurationV1 = null,
        configurationV2 = null
    )
}

fun OddsFormat.toDomain(): DomainOddsFormat = when (this) {
    OddsFormat.DECIMAL -> DomainOddsFormat.Decimal
    OddsFormat.FRACTION -> DomainOddsFormat.Fraction
    OddsFormat.AMERICAN -> DomainOddsFormat.American
}.exhaustive
