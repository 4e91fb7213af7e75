/*
 * Extensions that turn domain absences into parcelable bundles, either one at a time or as a list
 * collected into an ArrayList presized to the input.
 */
@file:JvmName("PlayerDetailsAbsenceBundleKt")

package se.velrivik.livescore.multiball.screens.player_details.model

import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.utils.uikit.models.toBundle

fun Absence.toPlayerDetailsBundle() =
    PlayerDetailsAbsenceBundle(
        type,
        displayReason,
        expectedReturn?.let { it.toBundle() }
    )

fun List<Absence>.toPlayerDetailsBundle() = map { it.toPlayerDetailsBundle() }.toCollection(ArrayList(size))
