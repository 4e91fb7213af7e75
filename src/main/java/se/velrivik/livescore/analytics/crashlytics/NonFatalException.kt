/*
 * An Exception holding a message and an optional cause, both passed straight to Exception's
 * constructor.
 */
package se.velrivik.livescore.analytics.crashlytics

class NonFatalException(message: String, e: Throwable?) : Exception(message, e)
