/*
 * Contract for storing the user's age answer and for the ad, odds and popup permissions derived
 * from it.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

interface AdAgeGatingSettings {

    val mayReviseIsOldEnough: Boolean

    val mayShowBettingAds: Boolean

    val mayShowOddsTab: Boolean

    val isAdAgeGatingPopupEnabled: Boolean

    val isOldEnough: Boolean

    fun setIsOldEnough(isOldEnough: Boolean)

}
