/*
 * Wraps a cache save or read-back failure so that lineup results can tell storage errors apart.
 */
package se.velrivik.livescore.screens.lineup

class StorageEntityError(error: Throwable) : RuntimeException(error)
