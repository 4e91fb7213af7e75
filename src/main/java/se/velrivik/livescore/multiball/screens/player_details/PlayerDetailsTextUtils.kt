/*
 * Builds display text for a player's absence or suspension by passing each bundle's fields to the
 * shared UI kit text helpers.
 */
package se.velrivik.livescore.multiball.screens.player_details

import android.content.Context

import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetailsAbsenceBundle
import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetailsSuspensionBundle
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.uikit.getAbsenceInfoText
import se.velrivik.livescore.utils.uikit.getSuspensionInfoText

/**
 * When expectedReturn is null, both the type and the display text reach the helper as null.
 */
fun PlayerDetailsAbsenceBundle.getInfoText(context: Context): String = getAbsenceInfoText(context, expectedReturn?.type, expectedReturn?.displayText)

fun PlayerDetailsSuspensionBundle.getInfoText(context: Context, timeProvider: TimeProvider): String =
    getSuspensionInfoText(context, timeProvider, type, totalMatchesLeft, tournamentNames, suspendedUntilInMs)
