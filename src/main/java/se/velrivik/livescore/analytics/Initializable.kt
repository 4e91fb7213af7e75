package se.velrivik.livescore.analytics

/**
 * Lets callers check isInitialized before calling initialize.
 */
interface Initializable {
    val isInitialized: Boolean
    fun initialize()
}
