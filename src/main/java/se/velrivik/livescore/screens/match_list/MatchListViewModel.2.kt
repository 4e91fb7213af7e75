package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.features.model.ExtendedOdds
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * The when is an expression, so adding an enum value without a branch here stops compilation.
 */
private fun ExtendedOdds.OddsFormat.toDomain(): OddsFormat = when (this) {
    ExtendedOdds.OddsFormat.DECIMAL -> OddsFormat.Decimal
    ExtendedOdds.OddsFormat.FRACTION -> OddsFormat.Fraction
    ExtendedOdds.OddsFormat.AMERICAN -> OddsFormat.American
}.exhaustive
