/*
 * Contract for work that is started with the Application instance.
 */
package se.velrivik.livescore.core.application

import android.app.Application

interface ApplicationTask {
    fun start(
        application: Application
    )
}
