/*
 * Runs at application start to initialise Paper storage, then removes stale keys and the
 * "ad_config" entry from the default Paper book.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import io.paperdb.Paper
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.storage.PaperBookLibrary

class InitPaperTask : ApplicationTask {

    override fun start(app: Application) {
        // Paper must be initialised before the Paper.book() calls that follow.
        Paper.init(app)
        PaperBookLibrary.removeOldKeys()

        purgeAdConfigStorage()
    }

    /**
     * Removes the old ad config storage.
     */
    private fun purgeAdConfigStorage() {
        Paper.book().delete("ad_config")
    }
}
