package se.velrivik.livescore.screens.calendar.datasource

/**
 * Wraps a failure of the match storage, so a cache read reports it as a result instead of an error.
 */
class StorageEntityError(error: Throwable) : RuntimeException(error)
