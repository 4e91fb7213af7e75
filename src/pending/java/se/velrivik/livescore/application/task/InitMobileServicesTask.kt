/*
 * At application start, checks whether Google Play services are available, logs the outcome and
 * stores it in PhoneServicesSettings. Only Google services are probed; the other service values
 * are fixed in this code.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import hd.Logger
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings

class InitMobileServicesTask(private val phoneServicesSettings: PhoneServicesSettings) : ApplicationTask {

    override fun start(app: Application) {
        val availability = GoogleApiAvailability.getInstance()
        val gmsResultCode = availability.isGooglePlayServicesAvailable(app)
        // Updating or update-required still counts as present, so hasGms can be true while
        // isGmsSuccess is false; a device needing an update gives hasGms true and isGmsSuccess
        // false.
        val hasGms = gmsResultCode in listOf(
            ConnectionResult.SUCCESS,
            ConnectionResult.SERVICE_UPDATING,
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        )

        // hasHms is always false and hmsResultCode always -1 here, so the matching values saved
        // below come from no real check.
        val hasHms = false
        val hmsResultCode = -1

        Logger.log(
            """
            hasGms = $hasGms,
            hasHms = $hasHms,
            gmsResultCode = $gmsResultCode,
            hmsResultCode = $hasHms,
            isGmsSuccess = ${gmsResultCode == ConnectionResult.SUCCESS},
            isHmsSuccess = $hasHms
            """
        )

        // Settings are written only after logging, and isHmsSuccess is passed as the literal
        // false.
        phoneServicesSettings.initState(
            hasGms = hasGms,
            hasHms = hasHms,
            gmsResultCode = gmsResultCode,
            hmsResultCode = hmsResultCode,
            isGmsSuccess = gmsResultCode == ConnectionResult.SUCCESS,
            isHmsSuccess = false
        )
    }
}
