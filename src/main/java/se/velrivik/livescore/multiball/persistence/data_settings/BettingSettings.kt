/*
 * Contract for the betting age gate and opt-out state, with current values plus observable flows
 * for the age check and betting allowance.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BettingSettings {

    val mustShowAgeGatingPopup: Boolean
    val userHasNeededMinimumAge: Boolean
    val userNeededMinimumAge: Int
    val userHasNeededMinimumAgeFlow: Flow<Boolean>

    val isBettingAllowed: Boolean
    val isBettingAllowedFlow: StateFlow<Boolean>

    var isOptOut: Boolean

    fun setUserMinimumAge(age: Int, countryCode: String)
}
