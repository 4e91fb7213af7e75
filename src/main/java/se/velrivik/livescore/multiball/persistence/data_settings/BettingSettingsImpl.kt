/*
 * Decides whether betting and the age-gating popup apply by combining remote flags, the current
 * country and values kept in preferences. Stored age and opt-out are read once and then cached in
 * memory. The setUserMinimumAge method and the isOptOut setter push fresh results into the two
 * state flows, which otherwise keep the value they had on first access.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import kotlinx.coroutines.flow.MutableStateFlow

import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.isNetherlands

class BettingSettingsImpl(
    private val remoteFeatures: RemoteFeatures,
    private val countryHelper: CountryHelper,
    private val preferences: Preferences,
    private val timeProvider: TimeProvider,
) : BettingSettings {

    /**
     * Created lazily, so its starting value is whatever isBettingAllowed returns on first access;
     * later updates come only from the writers below.
     */
    private val bettingAllowedFlow by lazy { MutableStateFlow(isBettingAllowed) }
    private val userHasNeededMinimumAgeFlowState by lazy { MutableStateFlow(userHasNeededMinimumAge) }

    private val hasOptOut: Boolean
        get() = countryHelper.hasBettingOptOut

    /**
     * A stored age counts only if it was saved for the country the helper reports now.
     */
    private val hasUserMinimumAgeForCountry: Boolean
        get() = preferences.getString(bettingSettingsImpl_keyUserMinimumAgeUpdateCountryCode) == countryHelper.countryCode

    /**
     * True when no age is stored for this country, or when the last save is at least 180 days old,
     * so the popup can ask again.
     */
    private val mayReviseUserMinimumAge: Boolean
        get() {
            if (!hasUserMinimumAgeForCountry) return true

            val isOldEnoughUpdatedAt = preferences.getLong(bettingSettingsImpl_keyIsOldEnoughUpdatedAt, -1)
            val diff = timeProvider.durationOf(timeProvider.now() - isOldEnoughUpdatedAt)
            return diff.toDays() >= 180
        }

    private var cachedUserMinimumAge: Int? = null

    private val userMinimumAge: Int
        get() = loadedUserMinimumAge ?: 0

    private var cachedOptOut: Boolean? = null

    private val loadedOptOut: Boolean?
        get() {
            if (cachedOptOut == null) {
                cachedOptOut = preferences.getBoolean(bettingSettingsImpl_keyIsOptOutEnabled, false)
            }
            return cachedOptOut
        }

    /**
     * Loads from preferences once, running the legacy migration; preference changes made elsewhere
     * afterwards are not seen.
     */
    private val loadedUserMinimumAge: Int?
        get() {
            if (cachedUserMinimumAge == null) {
                cachedUserMinimumAge = getUserMinimumAge(preferences)
            }
            return cachedUserMinimumAge
        }

    private val isAgeGatingPopupEnabled: Boolean
        get() = remoteFeatures.enableAgeGatingPopup.value || countryHelper.hasBettingAgeGating

    override val mustShowAgeGatingPopup: Boolean
        get() = isAgeGatingPopupEnabled && !userHasNeededMinimumAge && mayReviseUserMinimumAge

    /**
     * Example: the Netherlands needs 24, so a stored age of 18 fails there; a missing age reads as
     * -1 and never passes either threshold.
     */
    override val userHasNeededMinimumAge: Boolean
        get() = hasUserMinimumAgeForCountry && userNeededMinimumAge <= userMinimumAge

    override val userNeededMinimumAge: Int
        get() = if (countryHelper.isNetherlands()) 24 else 18

    /**
     * When the age gate is off, only opt-out blocks betting.
     */
    override val isBettingAllowed: Boolean
        get() = !isOptOut && (if (isAgeGatingPopupEnabled) userHasNeededMinimumAge else true)

    /**
     * Opt-out counts only where the country offers it, even if true is stored.
     */
    override var isOptOut: Boolean
        get() = hasOptOut && (loadedOptOut ?: false)
        set(value) {
            // Compares against the stored value rather than the country-filtered getter, and skips
            // the write and the flow update when nothing changes.
            if (loadedOptOut == value) return

            cachedOptOut = value
            preferences.putBoolean(bettingSettingsImpl_keyIsOptOutEnabled, value)
            isBettingAllowedFlow.value = isBettingAllowed
        }

    /**
     * Stores age, country and current time together so the country match and the 180-day check use
     * the same save, then refreshes both flows.
     */
    override fun setUserMinimumAge(age: Int, countryCode: String) {
        cachedUserMinimumAge = age
        preferences.putInt(bettingSettingsImpl_keyUserMinimumAge, age)
        preferences.putString(bettingSettingsImpl_keyUserMinimumAgeUpdateCountryCode, countryCode)
        preferences.putLong(bettingSettingsImpl_keyIsOldEnoughUpdatedAt, timeProvider.now())

        isBettingAllowedFlow.value = isBettingAllowed
        userHasNeededMinimumAgeFlow.value = userHasNeededMinimumAge
    }
    override val userHasNeededMinimumAgeFlow: MutableStateFlow<Boolean> get() = userHasNeededMinimumAgeFlowState
    override val isBettingAllowedFlow: MutableStateFlow<Boolean>
        get() = bettingAllowedFlow
}
