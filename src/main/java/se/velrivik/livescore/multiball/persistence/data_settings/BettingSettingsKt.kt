/*
 * Country rules for the betting age gate and opt-out, the preference keys the settings use, and
 * loading of the stored minimum age with a one-time conversion from an older yes/no flag.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.isNetherlands
import se.velrivik.livescore.utils.locale.isSpain

/**
 * Spain and the Netherlands require the age gate even when the remote flag is off.
 */
val CountryHelper.hasBettingAgeGating: Boolean
    get() {
        return isNetherlands() || isSpain()
    }

val CountryHelper.hasBettingOptOut: Boolean
    get() {
        return isNetherlands()
    }

internal const val bettingSettingsImpl_keyUserMinimumAge = "bettingSettings.userMinimumAge"

internal const val bettingSettingsImpl_keyUserMinimumAgeUpdateCountryCode = "bettingSettings.userMinimumAgeUpdateCountryCode"

internal const val bettingSettingsImpl_keyIsOldEnoughUpdatedAt = "adAgeGatingSettings.isOldEnoughUpdatedAtMillis"

internal const val bettingSettingsImpl_keyIsOptOutEnabled = "bettingSettings.isOptOutEnabled"

internal fun getUserMinimumAge(preferences: Preferences): Int {
    // Returns -1 when no age was saved and no legacy flag exists.
    var userAgeMinimum = preferences.getInt(bettingSettingsImpl_keyUserMinimumAge, -1)

    // migrate the bool 'isOldEnough' to an age of 18 or 0
    if (userAgeMinimum < 0 && preferences.contains("adAgeGatingSettings.isOldEnough")) {
        userAgeMinimum = if (preferences.getBoolean("adAgeGatingSettings.isOldEnough")) 18 else 0
        preferences.putInt(bettingSettingsImpl_keyUserMinimumAge, userAgeMinimum)
        // Tags the migrated age with "ES", so it only counts while the current country code equals
        // that value.
        preferences.putString(bettingSettingsImpl_keyUserMinimumAgeUpdateCountryCode, "ES")
        preferences.remove("adAgeGatingSettings.isOldEnough")
    }

    return userAgeMinimum
}
