/*
 * Handles a deep link that reads the custom_locale query parameter and saves it through
 * SettingsHelper when it is well formed. The work runs only once the Observable returned by
 * executeAction is subscribed. The link opens StartActivity with an empty bundle.
 */
package se.velrivik.livescore.screens.deeplink

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import io.reactivex.Observable
import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.settings.SettingsHelper
import timber.log.Timber

class CustomLocaleDeepLink(private val uri: Uri, private val settings: SharedPreferences) : DeepLink {

    override fun executeAction(): Observable<Unit> =
            Observable.fromCallable {
                val customLocale = uri.getQueryParameter("custom_locale")
                customLocale?.let { storeCustomLocale(it) }
            }

    override val startActivityClass: Class<*>
        get() = StartActivity::class.java

    override fun activityParams(): Bundle {
        return Bundle()
    }

    private fun storeCustomLocale(data: String) {
        val localeParts = data.split("_").map { it.trim() }
        // A value such as "sv_SE" splits into two parts and is stored as the original, untrimmed
        // string; "sv" or "sv_SE_x" is only logged.
        if (localeParts.size == 2) {
            SettingsHelper.setCustomLocale(settings, data)
        } else {
            Timber.tag("DeepLink").d("Trying to set invalid locale: $data")
        }
    }

}
