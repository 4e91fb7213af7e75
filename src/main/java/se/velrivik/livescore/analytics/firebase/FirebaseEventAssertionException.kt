/*
 * An unchecked exception that carries only a message, so methods don't have to declare it.
 */
package se.velrivik.livescore.analytics.firebase

class FirebaseEventAssertionException(message: String) : RuntimeException(message)
