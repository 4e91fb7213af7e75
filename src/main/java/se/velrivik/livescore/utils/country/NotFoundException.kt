/*
 * Thrown when a detection step yields nothing, so its catch reports it.
 */
package se.velrivik.livescore.utils.country

internal class NotFoundException : RuntimeException()
