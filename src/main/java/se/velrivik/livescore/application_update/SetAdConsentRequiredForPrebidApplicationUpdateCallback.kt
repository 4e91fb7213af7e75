/*
 * On update, sets the ad-consent-required flag in the injected DataSettings to true, whatever
 * value was stored before.
 */
package se.velrivik.livescore.application_update

import android.app.Application

import se.velrivik.livescore.core.application.ApplicationUpdateCallback
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings

class SetAdConsentRequiredForPrebidApplicationUpdateCallback(
    private val dataSettings: DataSettings,
) : ApplicationUpdateCallback {

    override val fromVersionCode = 594

    override suspend fun onApplicationUpdated(application: Application) {
        dataSettings.setAdConsentRequiredForPrebid(true)
    }
}
