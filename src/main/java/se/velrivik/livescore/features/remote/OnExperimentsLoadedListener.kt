package se.velrivik.livescore.features.remote

/**
 * Listener which is notified when experiments are loaded.
 */
interface OnExperimentsLoadedListener {
    /**
     * Carries no data; it only signals that experiment loading has finished.
     */
    fun onLoaded()
}
