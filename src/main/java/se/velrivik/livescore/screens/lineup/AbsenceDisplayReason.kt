/*
 * Function object that turns an Absence into its displayReason text.
 */
package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.domain.Absence

internal object AbsenceDisplayReason : (Absence) -> CharSequence {
    override fun invoke(absence: Absence) = absence.displayReason
}
