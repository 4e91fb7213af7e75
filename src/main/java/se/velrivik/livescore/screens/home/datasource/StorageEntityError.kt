/*
 * Wraps a throwable raised while observing the cache, keeping it as the cause.
 */
package se.velrivik.livescore.screens.home.datasource

class StorageEntityError(error: Throwable) : RuntimeException(error)
