/*
 * Suspending callback that takes the Application, tagged with an integer fromVersionCode.
 */
package se.velrivik.livescore.core.application

import android.app.Application

interface ApplicationUpdateCallback {
    val fromVersionCode: Int

    suspend fun onApplicationUpdated(
        application: Application
    )
}
