/*
 * Throwable with an optional cause; retrieveConnectionError wraps every failed Result in it.
 */
package se.velrivik.livescore.profile.model

class ConnectionProblem(exception: Throwable? = null) : Throwable(exception)
