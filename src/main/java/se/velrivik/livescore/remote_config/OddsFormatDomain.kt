/*
 * Converts the remote-config OddsFormat into the domain OddsFormat, one branch per constant. The
 * JvmName keeps ExtendedOddsFeaturesConfigurationKt as the class name Java callers see.
 */
@file:JvmName("ExtendedOddsFeaturesConfigurationKt")

package se.velrivik.livescore.remote_config

import se.velrivik.livescore.domain.odds.OddsFormat as DomainOddsFormat
import se.velrivik.livescore.utils.kotlin.exhaustive

val OddsFormat.domain: DomainOddsFormat
    get() =
        when (this) {
            OddsFormat.DECIMAL -> DomainOddsFormat.Decimal
            OddsFormat.FRACTION -> DomainOddsFormat.Fraction
            OddsFormat.AMERICAN -> DomainOddsFormat.American
        }.exhaustive
