/*
 * Removes a shared-preferences file from the app's storage when the update callback runs, using
 * the Application as the owning Context.
 */
package se.velrivik.livescore.application_update

import android.app.Application

import se.velrivik.livescore.core.application.ApplicationUpdateCallback

class DeleteForzaChallengeRemnantsApplicationUpdateCallback : ApplicationUpdateCallback {

    override val fromVersionCode: Int = 548

    override suspend fun onApplicationUpdated(application: Application) {
        application.deleteSharedPreferences("forza_challenge_ad_cache")
    }
}
