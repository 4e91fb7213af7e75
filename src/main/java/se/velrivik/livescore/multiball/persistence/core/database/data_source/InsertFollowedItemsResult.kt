/*
 * Holds the outcome of inserting followed items: either Success or an Error that carries its
 * Throwable.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

sealed class InsertFollowedItemsResult {

    data class Error(val error: Throwable) : InsertFollowedItemsResult()

    object Success : InsertFollowedItemsResult()
}
