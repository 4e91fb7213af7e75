/*
 * Wraps the cause of a followed-items failure in an unchecked exception.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

class FollowedItemsException(cause: Throwable) : RuntimeException(cause)
