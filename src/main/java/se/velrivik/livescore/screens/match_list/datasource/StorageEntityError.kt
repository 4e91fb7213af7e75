/*
 * Wraps a Throwable in an unchecked exception, keeping it as the cause.
 */
package se.velrivik.livescore.screens.match_list.datasource

class StorageEntityError(error: Throwable) : RuntimeException(error)
