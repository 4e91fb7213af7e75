/*
 * Runs one-time upgrade callbacks when the stored app version code is below the build's version
 * code, then stores the new code. It steps through each version code from the stored one up to the
 * current one. At each step it runs the callbacks registered for exactly that code and removes
 * those that have run or can no longer match.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.core.application.ApplicationUpdateCallback
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.signUpEpochMillis

class DispatchApplicationUpdateTask(
    private val dispatchers: CoroutineDispatchers,
    private val scope: CoroutineScope,
    private val buildInfo: BuildInfo,
    private val dataSettings: DataSettings,
    vararg callbacks: ApplicationUpdateCallback
) : ApplicationTask {

    private val callbacks: MutableList<ApplicationUpdateCallback> = callbacks.toMutableList()

    override fun start(app: Application) {
        scope.launch(dispatchers.io) {
            var previousVersionCode = dataSettings.appVersionCode
            val currentVersionCode = buildInfo.versionCode
            if (previousVersionCode >= currentVersionCode) return@launch
            // A fresh install has nothing to migrate, so only the version code is stored.
            if (app.isCleanInstallation()) {
                dataSettings.setAppVersionCode(currentVersionCode)
                return@launch
            }
            // Example: stored 5, current 8, callbacks for 4, 5 and 7. Step 5 drops 4 without
            // running it and runs 5. Step 6 runs none. Step 7 runs 7, the list is now empty, and
            // the loop stops.
            do {
                dispatchApplicationUpdate(callbacks, app, previousVersionCode)
            } while (++previousVersionCode < currentVersionCode && callbacks.isNotEmpty())
            dataSettings.setAppVersionCode(currentVersionCode)
        }
    }

    private suspend fun dispatchApplicationUpdate(
        callbacks: MutableList<ApplicationUpdateCallback>,
        application: Application,
        fromVersionCode: Int
    ) {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback.fromVersionCode < fromVersionCode) {
                iterator.remove()
                continue
            }
            if (callback.fromVersionCode == fromVersionCode) {
                callback.onApplicationUpdated(application)
                iterator.remove()
            }
        }
        Logger.info("Application update from version: $fromVersionCode. Remaining callbacks: ${callbacks.size}")
    }

    /**
     * True when no sign-up time is stored, or when the package was last updated no later than
     * sign-up.
     */
    private fun Application.isCleanInstallation(): Boolean =
        dataSettings.signUpEpochMillis?.let {
            packageManager.getPackageInfo(packageName, 0).lastUpdateTime <= it
        } ?: true
}
