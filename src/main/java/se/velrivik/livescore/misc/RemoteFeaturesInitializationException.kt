/*
 * A RuntimeException carrying only the cause it is given.
 */
package se.velrivik.livescore.misc

class RemoteFeaturesInitializationException(cause: Throwable) : RuntimeException(cause)
