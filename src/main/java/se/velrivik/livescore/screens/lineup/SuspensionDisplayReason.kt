/*
 * Function object that maps a Suspension to its displayReason text.
 */
package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.domain.Suspension

internal object SuspensionDisplayReason : (Suspension) -> CharSequence {
    override fun invoke(suspension: Suspension) = suspension.displayReason
}
