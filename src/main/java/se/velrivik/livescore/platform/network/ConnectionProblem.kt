/*
 * Throwable that only wraps an optional cause and passes nothing else along.
 */
package se.velrivik.livescore.platform.network

class ConnectionProblem(e: Throwable? = null): Throwable(e)
