/*
 * Reports whether Google Play services are usable on the device. The check runs once, on the first
 * getState call, and the result is cached for the object's life. The availability code is sorted
 * into either a Google success state or an error state. The Huawei fields are always set to -1,
 * and hasHMS to false.
 */
package se.velrivik.livescore

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import logging.Logger
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesState

class PhoneServicesSettingsImpl(
    val context: Context,
) : PhoneServicesSettings {

    override fun getState(): PhoneServicesState = phoneServicesState

    private val phoneServicesState: PhoneServicesState by lazy {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val gmsResultCode: Int = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Updating or update-required codes still count as present, so hasGMS can be true inside
        // an Error state. Only SUCCESS yields Success.Google.
        val hasGms: Boolean = gmsResultCode in listOf(
            ConnectionResult.SUCCESS,
            ConnectionResult.SERVICE_UPDATING,
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
        )
        val isGmsSuccess = gmsResultCode == ConnectionResult.SUCCESS

        Logger.log(
            """
            hasGms = $hasGms,
            gmsResultCode = $gmsResultCode,
            isGmsSuccess = $isGmsSuccess,
            """
        )

        when {
            isGmsSuccess -> PhoneServicesState.Success.Google(huaweiResult = -1, googleResult = gmsResultCode)
            else -> PhoneServicesState.Error(
                huaweiResult = -1,
                googleResult = gmsResultCode,
                hasHMS = false,
                hasGMS = hasGms,
            )
        }
    }
}
