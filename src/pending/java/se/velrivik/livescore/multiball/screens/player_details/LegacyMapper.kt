/*
 * Translates the domain ExpectedReturn into the legacy Injury.ExpectedReturn by matching constants
 * of the same name.
 */
package se.velrivik.livescore.multiball.screens.player_details

import se.velrivik.livescore.domain.ExpectedReturn
import se.velrivik.livescore.legacy.api.model.entities.Injury

/**
 * Callable on a null receiver, and the return type is nullable. Because the when is an expression,
 * adding a domain constant stops compilation until it gets a branch here.
 */
fun ExpectedReturn?.toLegacy() = when (this) {
    null -> null
    ExpectedReturn.EARLY_MONTH -> Injury.ExpectedReturn.EARLY_MONTH
    ExpectedReturn.MID_MONTH -> Injury.ExpectedReturn.MID_MONTH
    ExpectedReturn.LATE_MONTH -> Injury.ExpectedReturn.LATE_MONTH
    ExpectedReturn.DAY_TO_DAY -> Injury.ExpectedReturn.DAY_TO_DAY
    ExpectedReturn.FEW_WEEKS -> Injury.ExpectedReturn.FEW_WEEKS
    ExpectedReturn.OUT_FOR_SEASON -> Injury.ExpectedReturn.OUT_FOR_SEASON
    ExpectedReturn.BACK_IN_TRAINING -> Injury.ExpectedReturn.BACK_IN_TRAINING
    ExpectedReturn.UNKNOWN -> Injury.ExpectedReturn.UNKNOWN
}
