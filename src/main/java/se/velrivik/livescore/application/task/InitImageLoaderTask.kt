/*
 * Application startup task that hands image loader setup to the injected initializer; the
 * Application argument is not used.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.image_loader.picasso.ImageLoaderInitializer

class InitImageLoaderTask(
    private val imageLoaderInitializer: ImageLoaderInitializer
) : ApplicationTask {

    override fun start(app: Application) {
        imageLoaderInitializer.init()
    }
}
