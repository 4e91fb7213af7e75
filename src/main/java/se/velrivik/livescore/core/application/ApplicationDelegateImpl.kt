package se.velrivik.livescore.core.application

import android.app.Application

class ApplicationDelegateImpl(
        private val app: Application,
        private val tasks: MutableList<out ApplicationTask>
) : ApplicationDelegate {

    // workaround that is used to remove oneShot tasks from list
    private fun removeOneShotDependenciesWorkaround() {
        tasks.clear()
    }

    /**
     * Tasks start in list order; a second call starts none.
     */
    override fun initialize() {
        tasks.forEach {
            it.start(app)
        }
        // This empties the list passed in, so the caller's list is emptied too.
        removeOneShotDependenciesWorkaround()
    }

}
