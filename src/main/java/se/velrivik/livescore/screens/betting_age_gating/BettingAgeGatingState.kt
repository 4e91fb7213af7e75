/*
 * Outcomes of the gate check; Error marks a settings read that threw.
 */
package se.velrivik.livescore.screens.betting_age_gating

sealed class BettingAgeGatingState {
    object Required : BettingAgeGatingState()
    object NotRequired : BettingAgeGatingState()
    object Error : BettingAgeGatingState()
}
