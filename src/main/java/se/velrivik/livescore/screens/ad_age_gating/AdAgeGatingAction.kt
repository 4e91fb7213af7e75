/*
 * User intents from the age dialog; Update carries the answer given.
 */
package se.velrivik.livescore.screens.ad_age_gating

internal sealed class AdAgeGatingAction {
    data class Update(
        val isOldEnough: Boolean,
    ) : AdAgeGatingAction()
}
