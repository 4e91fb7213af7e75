/*
 * Declares crash reporting as a set of custom keys of several types, a user id, logged messages
 * and recorded exceptions, plus the startup pair from Initializable.
 */
package se.velrivik.livescore.analytics.crashlytics

import se.velrivik.livescore.analytics.Initializable

interface Crashlytics : Initializable {
    /**
     * The value may be null here, so each implementation must decide how to handle a missing
     * value.
     */
    fun setString(key: String, value: String?)
    fun setBoolean(key: String, value: Boolean)
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    fun setUserIdentifier(userId: String)
    fun trackEvent(message: String)
    fun trackException(cause: Throwable)

    override fun initialize()
    override fun isInitialized(): Boolean
}
