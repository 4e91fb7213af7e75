/*
 * Outcomes rendered by the view; only Required triggers the dialog.
 */
package se.velrivik.livescore.screens.ad_age_gating

sealed class AdAgeGatingState {
    object Required : AdAgeGatingState()

    object NotRequired : AdAgeGatingState()

    object Error : AdAgeGatingState()
}
