package se.velrivik.livescore.multiball.persistence.data_settings

import kotlinx.coroutines.flow.Flow as e_2
import kotlinx.coroutines.flow.StateFlow as t_2

interface BettingSettings {

    val mustShowAgeGatingPopup: Boolean
    val userHasNeededMinimumAge: Boolean
    val userNeededMinimumAge: Int
    val userHasNeededMinimumAgeFlow: e_2<Boolean>

    val isBettingAllowed: Boolean
    val isBettingAllowedFlow: t_2<Boolean>

    var isOptOut: Boolean

    /**
     * Records the user's confirmed minimum age together with the country it was confirmed for.
     */
    fun setUserMinimumAge(age: Int, countryCode: String)
}
