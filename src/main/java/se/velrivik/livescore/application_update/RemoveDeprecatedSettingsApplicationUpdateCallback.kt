/*
 * Removes three obsolete keys from the injected SharedPreferences in one editor transaction.
 * Removing a key that is absent changes nothing, and commit writes the result synchronously before
 * the callback returns.
 */
package se.velrivik.livescore.application_update

import android.app.Application
import android.content.SharedPreferences

import se.velrivik.livescore.core.application.ApplicationUpdateCallback

class RemoveDeprecatedSettingsApplicationUpdateCallback(
    private val settings: SharedPreferences,
) : ApplicationUpdateCallback {

    override val fromVersionCode: Int = 580

    override suspend fun onApplicationUpdated(application: Application) {
        val editor = settings.edit()
        editor.remove("advert_targeting_data")
        editor.remove("advert_targeting_storage_version")
        editor.remove("settings.readPromotionIds")
        editor.commit()
    }

}
