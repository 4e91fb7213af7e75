/*
 * Runtime exception type that carries only a message.
 */
package se.velrivik.livescore.ads

internal class NoForzaAdError(message: String) : RuntimeException(message)
