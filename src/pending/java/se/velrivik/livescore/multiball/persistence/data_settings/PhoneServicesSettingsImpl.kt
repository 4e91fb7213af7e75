/*
 * Keeps the result of the Google and Huawei services checks in preferences and exposes it as one
 * PhoneServicesState. initState writes all six values inside preferences.inTransaction. The state
 * property reads them once, lazily, on first access and then caches the result. So initState must
 * run before the first read of state, since later writes are never reflected. If nothing was
 * stored, the reads fall back to false flags and -1 codes, which produce an Error with both
 * services absent.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences

class PhoneServicesSettingsImpl(
    settings: Preferences
) : PhoneServicesSettings {

    /**
     * Google success is checked first, so it wins when both success flags are set. When neither
     * flag is set, the result is Error, carrying the presence flags and both codes.
     */
    override val state: PhoneServicesState by lazy {
        val gmsSuccess = isGmsSuccess
        val hmsSuccess = isHmsSuccess
        val gmsCode = gmsResultCode
        val hmsCode = hmsResultCode
        when {
            gmsSuccess -> PhoneServicesState.Success.Google(
                hmsResult = hmsCode,
                gmsResult = gmsCode
            )

            hmsSuccess -> PhoneServicesState.Success.Huawei(
                hmsResult = hmsCode,
                gmsResult = gmsCode
            )

            else -> PhoneServicesState.Error(
                hasHms = hasHms,
                hasGms = hasGms,
                hmsResult = hmsCode,
                gmsResult = gmsCode
            )
        }
    }

    private val preferences = settings

    /**
     * Each getter reads preferences again on every access. The -1 and false defaults apply when
     * initState has stored nothing.
     */
    private val gmsResultCode: Int
        get() = preferences.getInt(Keys.GMS_RESULT_CODE, -1)

    private val hmsResultCode: Int
        get() = preferences.getInt(Keys.HMS_RESULT_CODE, -1)

    private val hasGms: Boolean
        get() = preferences.getBoolean(Keys.IS_GMS, false)

    private val hasHms: Boolean
        get() = preferences.getBoolean(Keys.IS_HUAWEI, false)

    private val isGmsSuccess: Boolean
        get() = preferences.getBoolean(Keys.IS_GMS_SUCCESS, false)

    private val isHmsSuccess: Boolean
        get() = preferences.getBoolean(Keys.IS_HMS_SUCCESS, false)

    /**
     * The values are stored as given, with no check that a success flag agrees with its presence
     * flag or result code.
     */
    override fun initState(
        hasGms: Boolean,
        hasHms: Boolean,
        gmsResultCode: Int,
        hmsResultCode: Int,
        isGmsSuccess: Boolean,
        isHmsSuccess: Boolean
    ) {
        preferences.inTransaction {
            putBoolean(Keys.IS_GMS, hasGms)
            putBoolean(Keys.IS_HUAWEI, hasHms)
            putInt(Keys.GMS_RESULT_CODE, gmsResultCode)
            putInt(Keys.HMS_RESULT_CODE, hmsResultCode)
            putBoolean(Keys.IS_GMS_SUCCESS, isGmsSuccess)
            putBoolean(Keys.IS_HMS_SUCCESS, isHmsSuccess)
        }
    }
}
