/*
 * Startup task that initializes SoLoader with the application, passing false as the native
 * exopackage flag.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import com.facebook.soloader.SoLoader
import se.velrivik.livescore.core.application.ApplicationTask

class InitSoLoaderTask : ApplicationTask {
    override fun start(app: Application) {
        SoLoader.init(app, false)
    }
}
