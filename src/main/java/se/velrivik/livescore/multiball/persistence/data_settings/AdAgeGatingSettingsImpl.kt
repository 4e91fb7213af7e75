/*
 * Stores the age answer and the time it was written in Preferences. It derives permissions from
 * that answer, the device country and a remote flag. setIsOldEnough writes both keys, and
 * mayReviseIsOldEnough reads the stored time back so that a new answer is allowed only after 180
 * days.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.isSpain

internal class AdAgeGatingSettingsImpl(
    private val remoteFeatures: RemoteFeatures,
    private val preferences: Preferences,
    private val timeProvider: TimeProvider,
    private val countryHelper: CountryHelper,
) : AdAgeGatingSettings {

    override val mayReviseIsOldEnough: Boolean
        get() {
            // -1 marks a timestamp that was never written and maps to null, so a user who has
            // never answered may always answer.
            val isOldEnoughUpdatedAtTimestamp = preferences
                .getLong(Keys.IS_OLD_ENOUGH_UPDATED_AT_MILLIS, -1L)
                .takeIf { it != -1L }

            if (isOldEnoughUpdatedAtTimestamp != null) {
                val now = timeProvider.now()
                val elapsedTimeInMillis = now - isOldEnoughUpdatedAtTimestamp
                val elapsedDays = timeProvider.durationOf(elapsedTimeInMillis).toDays()
                // For example, an answer given 200 days ago gives true, and one given 10 days ago
                // gives false.
                return 180 <= elapsedDays
            } else {
                return true
            }
        }

    /**
     * Only Spain gates betting ads on age, and other countries always show them. By contrast, the
     * odds tab below is hidden outside Spain.
     */
    override val mayShowBettingAds: Boolean
        get() = if (countryHelper.isSpain()) isOldEnough else true

    override val mayShowOddsTab: Boolean
        get() = if (countryHelper.isSpain()) isOldEnough else false

    override val isAdAgeGatingPopupEnabled: Boolean
        get() = remoteFeatures.enableAgeGatingPopup.value

    override val isOldEnough: Boolean
        get() = preferences.getBoolean(Keys.IS_OLD_ENOUGH, false)

    override fun setIsOldEnough(isOldEnough: Boolean) {
        preferences.putBoolean(Keys.IS_OLD_ENOUGH, isOldEnough)
        preferences.putLong(Keys.IS_OLD_ENOUGH_UPDATED_AT_MILLIS, timeProvider.now())
    }

    private object Keys {
        const val IS_OLD_ENOUGH = "adAgeGatingSettings.isOldEnough"
        const val IS_OLD_ENOUGH_UPDATED_AT_MILLIS = "adAgeGatingSettings.isOldEnoughUpdatedAtMillis"
    }

}
