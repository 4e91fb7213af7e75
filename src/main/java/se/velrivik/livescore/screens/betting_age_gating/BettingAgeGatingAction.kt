/*
 * The single action the age gate accepts: the user's age range, whether the needed minimum was
 * met, and the country code.
 */
package se.velrivik.livescore.screens.betting_age_gating

sealed class BettingAgeGatingAction {
    data class Update(
        val userMinimumAge: Int,
        val userMaximumAge: Int,
        val userHasNeededMinimumAge: Boolean,
        val countryCode: String
    ) : BettingAgeGatingAction()
}
